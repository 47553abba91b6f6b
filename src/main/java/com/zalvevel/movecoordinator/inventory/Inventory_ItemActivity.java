/*
 * Lets a user create, edit, copy and browse the inventory entries of one room, storing each entry
 * as a row keyed by the login id, the job id edcid and an entry id. onCreate reads the intent
 * extras: for isNew "YES" it gives the entry a random UUID before any row exists, and for "NO" it
 * collects the room's entry ids for previous/next and starts LoadDataItem to fill the form.
 * onClick handles the screen's buttons: the type and cp/pbo selectors change shared fields, while
 * add, confirm and copy validate the form and insert or update through MoveDBHelper, often ending
 * with a reset to a fresh id and a run of LoadDataNewItem2, which reloads the last lot, sticker
 * and color. Condition rows, picture rows and picture files use the same entry id, so they can
 * exist before the entry row, and the back button removes those rows when the entry was never
 * saved. The boolean symbol flags and symbolList hold the same choices, and LoadDataItem rebuilds
 * the list from the flags.
 */
package com.zalvevel.movecoordinator.inventory;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.FilePath;
import com.zalvevel.movecoordinator.utilities.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/**
 * The inner adapters, value classes and AsyncTasks are non-static, so they read and write this
 * activity's fields directly: a list button sets selectedItemId, LoadDataItem sets typeItem, lot,
 * sticker and color, and a picture's delete icon replaces adapter_pictures. Their view work runs
 * on the UI thread, in getView, click listeners or onPostExecute.
 */
public class Inventory_ItemActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Log tag; the copy button logs the entry id with it before inserting.
     */
    private final String TAG = "InventoryItem";
    /**
     * Request code for the camera result and for both permission requests: the camera permission
     * in onClick and the write storage permission in dispatchTakePictureIntent. onActivityResult
     * acts on it only together with RESULT_OK, so a cancelled capture changes nothing.
     */
    private static final int PHOTO_CAPTURE = 100;
    /**
     * Request code for the conditions screen. When that screen returns RESULT_OK, onActivityResult
     * rebuilds the condition text of the current entry from the database rather than from the
     * returned intent.
     */
    private static final int CONDITIONS = 200;
    protected final static int REQUEST_IMAGE_CAPTURE = 100;
    private ImageView imgBack,imgPack, imgItem, imgProgear, imgSp, imgCp, imgPbo, imgCamera, imgCopy, imgAdd, imgConfirm;
    private ImageView imgCatalogContidion,imgCatalogItem;
    /**
     * containerCPPBO holds the cp and pbo choice and is INVISIBLE only while the type is "item".
     * The pack and progear handlers test that visibility to decide whether to reset cp to "YES"
     * and pbo to "NO"; when it is already visible they keep the current choice. miniCircle shows
     * the sticker color and opens the sticker setup popup.
     */
    private RelativeLayout containerCPPBO,miniCircle;
    private EditText edtItem, edtContents, edtSeal, edtWeight, edtNotes, edtConditions;
    /**
     * Weight row. It is visible only for the progear type, the one type for which a weight is
     * required before an entry can be saved.
     */
    private TableRow tbRow;
    private GridView gvPhotos;
    private LinearLayout ll1,ll2,ll3;
    /**
     * Replaced by a new adapter whenever the picture list changes: after a capture, after a delete
     * and in both loaders.
     */
    private PicturesItemAdapter adapter_pictures;
    /**
     * Media store entry created in dispatchTakePictureIntent for the camera to write into;
     * onActivityResult decodes the photo from it. It holds only the most recent capture.
     */
    private Uri imageUri;
    /**
     * Eight of the eleven symbol flags; the other three (high value, firearm, no go) are declared
     * below. Each is saved as "YES" or "NO" in its own column and matches one entry of symbolList,
     * whose order is HV, F, NGO, BW, C, CD, DBO, MCU, PB, PE, PP.
     */
    private boolean selectedBW, selectedColorTV, selectedCD, selectedDBO, selectedMCU, selectedPB, selectedPE, selectedPP;
    /**
     * Shows the current lot and sticker as "lot - sticker", for example "B - 14".
     */
    private TextView txtLotCorretive;
    private SharedPreferences sharedPref;
    /**
     * Ids of the room's stored entries in the order the room query returns them; previous and next
     * move through it by index. A new entry is absent from it until confirm reloads it.
     */
    private List<String> listItemIds;
    /**
     * Catalog list popup, made once and reused; initiateListItems gives it a fresh content view
     * each time it opens.
     */
    private PopupWindow popupListItems;
    /**
     * Search field of the catalog popup that opened last. Its done-key handler and the popup's add
     * button both read it.
     */
    private EditText edt;
    /**
     * edcid and roomId come from the intent and edcid_login from the preferences; together with
     * inventoryItemId they key the entry, picture and condition rows used here. inventoryItemId
     * starts as "" and gets a random UUID for each new entry before anything is stored. isNew is
     * the text "YES" or "NO".
     */
    private String edcid, edcid_login, roomId, inventoryItemId = "", isNew;
    /**
     * typeItem is "pack", "item" or "progear" and picks both the catalog the list popup shows and
     * the fields that validation checks. lot, sticker and color hold the job preference values
     * that are written into each new entry. cp and pbo are "YES"/"NO" and every handler here sets
     * them as a pair. selectedItemId is the catalog id of the chosen item, "" when none is chosen.
     */
    private String typeItem, lot, sticker, color, cp, pbo, selectedItemId = "", selectedItemName;
    /**
     * selectedProgear is true only while the type is progear; selectedSP can be toggled only then,
     * and the pack and item handlers clear it.
     */
    private boolean selectedFirearm, selectedSP, selectedProgear, selectedNoGo, selectedHighValue;
    private ImageView imgHV, imgFA, imgNoGo,imgPrev, imgNext;
    /**
     * Suffix added to the picture names when savePicture writes files.
     */
    private final String JPG = ".jpg";
    /**
     * Pictures of the current entry as listed from the database; the photo grid adapter shows this
     * list.
     */
    private List<Pictures> pictureItem;
    private GridView gvSymbols;
    private SymbolsAdapter symbolsAdapter;
    private ColorCircle colorAdapter;
    /**
     * Created with the application context, so the helper does not hold on to this activity.
     */
    private MoveDBHelper dbHelper;
    /**
     * Sticker setup popup, made once and reused by initiateStickerSetup.
     */
    private PopupWindow popup;
    /**
     * Set true after confirm inserts a new entry, and reset by add and copy. While it is true,
     * copy starts a fresh entry instead of inserting; a second confirm takes the update path
     * because a row now exists for the id.
     */
    private boolean isFinishItem;

    /**
     * Symbol entries shown by gvSymbols. Both builders use the fixed order HV, F, NGO, BW, C, CD,
     * DBO, MCU, PB, PE, PP, but the grid click handler picks the flag by the entry id, not by the
     * position.
     */
    protected List<Symbols> symbolList = new ArrayList<>();
    /**
     * Binds views and listeners first, then reads the extras and branches on isNew: "YES" prepares
     * an empty entry and runs LoadDataNewItem2, and "NO" loads the stored entry and sets up
     * navigation. Any other non-null text, such as the "" default, runs neither branch and leaves
     * the form unfilled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory__item);
        miniCircle = findViewById(R.id.miniCircle);
        imgCatalogContidion =(ImageView)findViewById(R.id.imgCatalogCondition);
        imgCatalogItem = findViewById(R.id.imgCatalogItem);

        imgBack = (ImageView)findViewById(R.id.imgBackInventoryJob);
        imgPack = (ImageView)findViewById(R.id.imgpack);
        imgItem = (ImageView)findViewById(R.id.imgItem);
        imgProgear = (ImageView)findViewById(R.id.imgProgear);
        imgSp = (ImageView)findViewById(R.id.imgsp);
        imgCp = (ImageView)findViewById(R.id.imgcpInventory);
        imgPbo= (ImageView)findViewById(R.id.imgpboInventory);
        imgCamera= (ImageView)findViewById(R.id.btn_cameraInventory);
        imgCopy = (ImageView)findViewById(R.id.btn_copyItemInventory);
        imgAdd = (ImageView)findViewById(R.id.btn_addItemInventory);
        imgConfirm = (ImageView)findViewById(R.id.btn_confirmItemInventory);
        imgHV = (ImageView)findViewById(R.id.imgHVInventory);
        imgFA = (ImageView)findViewById(R.id.imgFAInventory);
        imgNoGo = (ImageView)findViewById(R.id.imgNGInventory);
        imgPrev = (ImageView)findViewById(R.id.btn_previousItem);
        imgNext = (ImageView)findViewById(R.id.btn_nextItem);

        containerCPPBO = (RelativeLayout)findViewById(R.id.containerCPPBO);
        tbRow = (TableRow)findViewById(R.id.tbrWeight);
        txtLotCorretive = (TextView)findViewById(R.id.txtItemInventory);

        ll1 = (LinearLayout)findViewById(R.id.ly1);
        ll2 = (LinearLayout)findViewById(R.id.ly2);
        ll3 = (LinearLayout)findViewById(R.id.ly3);

        edtItem = (EditText)findViewById(R.id.edtItemInventory);
        edtContents = (EditText)findViewById(R.id.edtContentInventory);
        edtSeal = (EditText)findViewById(R.id.edtSealInventory);
        edtWeight = (EditText)findViewById(R.id.edtWeightInventory);
        edtConditions = (EditText)findViewById(R.id.edtConditionInventory);
        edtNotes = (EditText)findViewById(R.id.edtNotesInventory);

        //mode activity hide keyboard in edittext
        Util.hideFocus(edtItem);
        Util.hideFocus(edtContents);
        Util.hideFocus(edtSeal);
        Util.hideFocus(edtWeight);
        Util.hideFocus(edtConditions);
        Util.hideFocus(edtNotes);

        gvPhotos = (GridView)findViewById(R.id.gvPhotos);
        gvSymbols = (GridView)findViewById(R.id.glSymbols);

        // The preferences are read only for loginEDCID.
        sharedPref= getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        dbHelper = new MoveDBHelper(getApplicationContext());
        pictureItem = new ArrayList<>();

        //popups for sticker setup and item list
        popup = new PopupWindow(this);
        popupListItems = new PopupWindow(this);
        // Each extra falls back to "" when its key is missing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            edcid = extras.getString("edcid","");
            roomId = extras.getString("roomId","");
            isNew = extras.getString("isNew", "");
            inventoryItemId = extras.getString("inventoryItemId","");
        }

        // Login id, "" when absent. It scopes the catalog, color and preference queries as well as
        // the entry rows.
        edcid_login = sharedPref.getString("loginEDCID","");
        imgCatalogContidion.setOnClickListener(this);
        imgCatalogItem.setOnClickListener(this);
        miniCircle.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgPack.setOnClickListener(this);
        imgItem.setOnClickListener(this);
        imgProgear.setOnClickListener(this);
        imgSp.setOnClickListener(this);
        imgCp.setOnClickListener(this);
        imgPbo.setOnClickListener(this);
        imgCamera.setOnClickListener(this);
        imgCopy.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        imgConfirm.setOnClickListener(this);
        imgHV.setOnClickListener(this);
        imgFA.setOnClickListener(this);
        imgNoGo.setOnClickListener(this);
        imgPrev.setOnClickListener(this);
        imgNext.setOnClickListener(this);
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);

        // Start state: type images unselected, previous and next disabled, and the high value,
        // firearm and no go checks cleared. The isNew branches and the loaders then change these.
        imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
        imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
        imgPbo.setImageResource(R.drawable.ic_icon_inventory_pbo);
        imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
        imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);

        imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
        imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
        imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);

        // Stays empty for a new entry, which keeps previous and next useless until confirm reloads
        // it.
        listItemIds = new ArrayList<>();

        selectedHighValue = false;
        selectedFirearm = false;
        selectedNoGo =false;
        selectedSP = false;
        selectedProgear = false;

        // The done key on the item field opens the catalog popup already filtered by the typed
        // text and hides the keyboard. Other editor actions return false, so the default handling
        // runs.
        edtItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String textSearch = edtItem.getText().toString();
                    if(!textSearch.equals("") && textSearch.length() <= 0){
                        textSearch = "";
                    }
                    // The field typeItem decides which catalog the popup lists.
                    initiateListItems(Inventory_ItemActivity.this, textSearch,typeItem);
                    Util.hideSoftKeyboard(Inventory_ItemActivity.this);
                    return true;
                }
                return false;
            }
        });

        // A tap flips one symbol. For example, tapping the unselected "CD" entry sets selectedCD
        // to true. HV, F and NGO share their flags with the high value, firearm and no go checks,
        // but a grid tap does not change those check images.
        gvSymbols.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
                final Symbols symbol= (Symbols) parent.getItemAtPosition(position);
                final boolean isSelected = !symbol.isSelect();
                final String symbolCode = symbol.getId();
                switch (symbolCode){
                    case "HV":
                        selectedHighValue= isSelected;
                        break;
                    case "F":
                        selectedFirearm = isSelected;
                        break;
                    case "NGO":
                        selectedNoGo= isSelected;
                        break;
                    case "BW":
                        selectedBW = isSelected;
                        break;
                    case "C":
                        selectedColorTV = isSelected;
                        break;
                    case "CD":
                        selectedCD = isSelected;
                        break;
                    case "DBO":
                        selectedDBO = isSelected;
                        break;
                    case "MCU":
                        selectedMCU = isSelected;
                        break;
                    case "PB":
                        selectedPB = isSelected;
                        break;
                    case "PE":
                        selectedPE = isSelected;
                        break;
                    case "PP":
                        selectedPP = isSelected;
                        break;
                }
                // Replaces the tapped entry with a new object that keeps its id and name, so the
                // list order stays fixed. The adapter holds the same list object and shows the
                // change after notifyDataSetChanged.
                Symbols symbolUpdate = new Symbols(symbol.getId(),symbol.getName(),isSelected);
                symbolList.set(position,symbolUpdate);
                symbolsAdapter.notifyDataSetChanged();
            }
        });

        // New entry: navigation is off because the entry is not in listItemIds, and the sticker
        // circle can be opened.
        if(isNew.equals("YES")){
            miniCircle.setEnabled(true);
            imgNext.setEnabled(false);
            imgPrev.setEnabled(false);

            // The id exists before any row does. Pictures and conditions made now are stored under
            // it, and the insert later finds them by the same id.
            inventoryItemId = UUID.randomUUID().toString();
            // Every flag is still false here, so each symbol starts unchecked.
            symbolList.add(new Symbols("HV","High Value", selectedHighValue));
            symbolList.add(new Symbols("F","Firearm", selectedFirearm));
            symbolList.add(new Symbols("NGO","No Go", selectedNoGo));
            symbolList.add(new Symbols("BW","Black & White TV", selectedBW));
            symbolList.add(new Symbols("C","Color TV", selectedColorTV));
            symbolList.add(new Symbols("CD","Carrier disassembled", selectedCD));
            symbolList.add(new Symbols("DBO","Disassembled by owner", selectedDBO));
            symbolList.add(new Symbols("MCU","Mechanical condition unknown", selectedMCU));
            symbolList.add(new Symbols("PB","Professional books", selectedPB));
            symbolList.add(new Symbols("PE","Professional equipment", selectedPE));
            symbolList.add(new Symbols("PP","Professional papers", selectedPP));

            // A new entry starts as type pack with cp chosen, the same defaults the add, confirm
            // and copy resets use.
            imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
            imgCp.setImageResource(R.drawable.ic_icon_cp_seleted);
            typeItem= "pack";
            cp = "YES";
            pbo = "NO";

            // The weight row is hidden because pack entries need no weight.
            tbRow.setVisibility(View.GONE);
            // Loads the last lot, sticker and color from the job preferences and binds the symbol
            // grid to symbolList.
            new LoadDataNewItem2().execute();

        }else if(isNew.equals("NO")){
            miniCircle.setEnabled(false);
            // Lists every stored entry of this room so previous and next can walk them.
            Cursor cHeader= dbHelper.getInventoryItemsPerRoom(edcid_login,edcid,roomId);
            // Ends as the 1-based index of the current id in the room list, or 0 if the id is not
            // found. For ids [a, b, c] with current b, counter is 2 at b, so position is 2.
            int position= 0;
            if(cHeader!= null){
                try{
                    int counter= 0;
                    while (cHeader.moveToNext()) {
                        String itemId = cHeader.getString(cHeader.getColumnIndexOrThrow("id"));
                        counter += 1;
                        listItemIds.add(itemId);
                        if(inventoryItemId.equals(itemId)){
                            position = counter;
                        }
                    }
                }catch (SQLiteException e){
                    e.printStackTrace();
                }finally {
                    if (cHeader != null && !cHeader.isClosed()) {
                        cHeader.close();
                    }
                }
            }
           // Sets the navigation buttons from position and the row count. With 4 rows, position 1
           // enables only next, position 4 only previous, 2 or 3 both, and with a single row both
           // are disabled.
           if(position== 1 && position == cHeader.getCount()){
                imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
                imgPrev.setEnabled(false);
                imgNext.setEnabled(false);
            }else if(position == 1){
                imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                imgPrev.setEnabled(false);
                imgNext.setEnabled(true);
            }else if(position == cHeader.getCount()){
                imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
                imgPrev.setEnabled(true);
                imgNext.setEnabled(false);
           }else{
                imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                imgPrev.setEnabled(true);
                imgNext.setEnabled(true);
           }

            // Tapping a picture marks it selected, which shows its delete icon. This listener is
            // set only when a stored entry is opened.
            gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
                    adapter_pictures.setSelectedPosition(position);
                    adapter_pictures.notifyDataSetChanged();
                }
            });

            // Fills the form, condition text, photos and symbols of this entry from the database,
            // with the reads in the background.
            new LoadDataItem(inventoryItemId).execute();
        }

    }
    /**
     * Dispatches by view id. The add, confirm and copy cases each repeat the same validation and
     * build similar column maps, so a change to the saved columns has to be made in each of them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackInventoryJob:
                // A null cursor from getInventoryItem is taken to mean no stored row. If the entry
                // was never saved, its condition and picture rows, kept under the unsaved id, are
                // deleted before leaving. In both cases roomId goes back with RESULT_OK.
                Cursor cItem= dbHelper.getInventoryItem(edcid_login, edcid, inventoryItemId);
                if(cItem != null){
                    cItem.close();
                    Intent intent = getIntent();
                    intent.putExtra("roomId",roomId);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    // Both deletes are scoped by the login, edcid and the current id.
                    dbHelper.deleteAllConditionsPerInventoryItem(edcid_login, edcid, inventoryItemId);
                    dbHelper.deleteAllPicturesPerInventoryItem(edcid_login, edcid, inventoryItemId);
                    Intent intent = getIntent();
                    intent.putExtra("roomId",roomId);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
            // Pack type: clears progear and sp, hides the weight row and clears the typed item.
            case R.id.imgpack:
                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                selectedProgear = false;
                selectedSP = false;
                typeItem = "pack";
                tbRow.setVisibility(View.GONE);
                // cp goes back to "YES" only when coming from the item type, where the container
                // was hidden and both values were "NO". Otherwise the current cp or pbo choice
                // stays.
                if(containerCPPBO.getVisibility() == View.INVISIBLE){
                    containerCPPBO.setVisibility(View.VISIBLE);
                    imgCp.setImageResource(R.drawable.ic_icon_cp_seleted);
                    imgPbo.setImageResource(R.drawable.ic_icon_inventory_pbo);
                    cp= "YES";
                    pbo= "NO";
                }
                edtItem.setText("");
                break;
            // Item type: cp and pbo are hidden and both saved as "NO". The weight row is hidden
            // and not required.
            case R.id.imgItem:
                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_seleted);
                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                containerCPPBO.setVisibility(View.INVISIBLE);
                tbRow.setVisibility(View.GONE);
                selectedProgear = false;
                selectedSP = false;
                typeItem = "item";
                cp= "NO";
                pbo= "NO";
                edtItem.setText("");
                break;
            // Progear type: shows the weight row, which saving then requires. Unlike pack and
            // item, the typed item text is kept.
            case R.id.imgProgear:
                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory_progear);
                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                selectedProgear = true;
                selectedSP = false;
                typeItem= "progear";
                if(containerCPPBO.getVisibility() == View.INVISIBLE){
                    containerCPPBO.setVisibility(View.VISIBLE);
                    imgCp.setImageResource(R.drawable.ic_icon_cp_seleted);
                    imgPbo.setImageResource(R.drawable.ic_icon_inventory_pbo);
                    cp= "YES";
                    pbo= "NO";
                }
                if(tbRow.getVisibility() == View.GONE){
                    tbRow.setVisibility(View.VISIBLE);
                }
                break;
            // The sp toggle works only while progear is chosen; for other types a tap does
            // nothing.
            case R.id.imgsp:
                if(selectedProgear) {
                    if (selectedSP) {
                        imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                        selectedSP = false;
                    } else {
                        imgSp.setImageResource(R.drawable.ic_icon_inventory_sp_selected);
                        selectedSP = true;
                    }
                }
                break;
            // cp and pbo exclude each other: choosing one sets the other to "NO" and swaps the
            // images.
            case R.id.imgcpInventory:
                imgCp.setImageResource(R.drawable.ic_icon_cp_seleted);
                imgPbo.setImageResource(R.drawable.ic_icon_inventory_pbo);
                cp= "YES";
                pbo= "NO";
                break;
            case R.id.imgpboInventory:
                imgPbo.setImageResource(R.drawable.ic_icon_pbo_seleted);
                imgCp.setImageResource(R.drawable.ic_icon_inventory_cp);
                cp= "NO";
                pbo= "YES";
                break;
            // From API 23 the camera permission is checked first. If it is missing, only the
            // permission request runs and no camera starts on this tap. dispatchTakePictureIntent
            // then checks the write storage permission the same way.
            case R.id.btn_cameraInventory:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        dispatchTakePictureIntent();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, PHOTO_CAPTURE);
                    }
                } else {
                    dispatchTakePictureIntent();
                }
                break;
            // Add: when the current id has no row yet, validates and inserts the form, then resets
            // everything for a fresh entry. When a row already exists, for example after confirm,
            // it only resets and does not write the form.
            case R.id.btn_addItemInventory:
                Cursor c= dbHelper.getInventoryItem(edcid_login, edcid,inventoryItemId);
                if(c== null){
                    // A catalog id chosen in the list popup, or "" when the item was only typed.
                    String itemId=  selectedItemId;;
                    // Validation order: item text first, then the weight for progear, then the
                    // seal for a high value entry. Each failure shows a "Please enter ..." dialog
                    // and stores nothing. For example, a progear entry with no weight shows "a
                    // weight" and never reaches the seal check.
                    if (edtItem.getText().length() > 0) {
                        if(itemId.equals("")){
                            // With no catalog choice, the typed name becomes a new catalog entry
                            // whose id is the name itself, and selectedItemId takes that name.
                            createNewItemInventory(typeItem, edtItem.getText().toString());
                            itemId= selectedItemId;
                        }
                        // seal and weight default to 0 and are stored as "0"; LoadDataItem shows 0
                        // as an empty field.
                        int seal = 0;
                        if (edtSeal.getText().length() > 0 ){
                            seal= Integer.parseInt(edtSeal.getText().toString());
                        }
                        int weight = 0;
                        boolean blCreate= true;
                        String hv= "NO", fa= "NO", ngo= "NO", sp= "NO", bw= "NO", colorTV= "NO", cd= "NO", dbo= "NO", mcu= "NO", pb= "NO", pe= "NO", pp= "NO";
                        // Only progear reads the weight. Other types store 0 even if text was
                        // typed into the hidden field.
                        if(selectedProgear){
                            if (edtWeight.getText().length() > 0){
                                weight= Integer.parseInt(edtWeight.getText().toString());

                                if(selectedHighValue == true){
                                    if (edtSeal.getText().length() > 0 ){
                                        seal = Integer.parseInt(edtSeal.getText().toString());
                                        hv= "YES";
                                    }else{
                                        blCreate = false;
                                        hv= "YES";
                                        showMessage("a seal number");
                                    }
                                }

                            }else{
                                blCreate  = false;
                                showMessage("a weight");
                            }
                        }else {
                            if(selectedHighValue == true){
                                if (edtSeal.getText().length()>0){
                                    seal = Integer.parseInt(edtSeal.getText().toString());
                                    hv= "YES";
                                }else{
                                    blCreate = false;
                                    hv= "YES";
                                    showMessage("a seal number");
                                }
                            }
                        }
                        String contents= "";
                        if (edtContents.getText().length() > 0){
                            contents = edtContents.getText().toString();
                        }
                        String notes= "";
                        if (edtNotes.getText().length() > 0){
                            notes = edtNotes.getText().toString();
                        }

                        if(selectedFirearm == true){
                            fa= "YES";
                        }
                        if(selectedNoGo == true){
                            ngo= "YES";
                        }

                        if(selectedSP == true){
                            sp= "YES";
                        }

                        if(selectedBW == true){
                            bw= "YES";
                        }

                        if(selectedColorTV == true){
                            colorTV= "YES";
                        }

                        if(selectedCD == true){
                            cd= "YES";
                        }

                        if(selectedDBO == true){
                            dbo= "YES";
                        }

                        if(selectedMCU == true){
                            mcu= "YES";
                        }

                        if(selectedPB == true){
                            pb= "YES";
                        }

                        if(selectedPE == true){
                            pe= "YES";
                        }

                        if(selectedPP == true){
                            pp= "YES";
                        }

                        if(blCreate== true){

                            HashMap<String,String> dataConditions = new HashMap<>();
                            dataConditions.put("edcidLogin",edcid_login);
                            dataConditions.put("edcid",edcid);
                            dataConditions.put("inventoryItemId",inventoryItemId);

                            // Here conditions becomes "YES" whenever getInventoryItemConditions
                            // returns a non-null cursor for this id; the copy button instead
                            // requires at least one row.
                            String conditions = "NO";
                            Cursor cConditions= dbHelper.getInventoryItemConditions(dataConditions);
                            if(cConditions!= null){
                                conditions = "YES";
                            }

                            //insert data inventory item
                            HashMap<String,String> dataInventoryItem = new HashMap<>();
                            // Inserted under key "id", with specialistId set to the login id. lot,
                            // sticker and color are the values LoadDataNewItem2 last read from the
                            // preferences.
                            dataInventoryItem.put("edcidLogin",edcid_login);
                            dataInventoryItem.put("edcid",edcid);
                            dataInventoryItem.put("id",inventoryItemId);
                            dataInventoryItem.put("roomId",roomId);
                            dataInventoryItem.put("itemId",itemId);
                            dataInventoryItem.put("color",color);
                            dataInventoryItem.put("lot",String.valueOf(lot));
                            dataInventoryItem.put("sticker", String.valueOf(sticker));
                            dataInventoryItem.put("hv",hv);
                            dataInventoryItem.put("fa",fa);
                            dataInventoryItem.put("ngo",ngo);
                            dataInventoryItem.put("cp",cp);
                            dataInventoryItem.put("pbo",pbo);
                            dataInventoryItem.put("sp",sp);
                            dataInventoryItem.put("conditions",conditions);
                            dataInventoryItem.put("contents",contents);
                            dataInventoryItem.put("seal",String.valueOf(seal));
                            dataInventoryItem.put("weight",String.valueOf(weight));
                            dataInventoryItem.put("notes",notes);
                            dataInventoryItem.put("typeItem",typeItem);
                            dataInventoryItem.put("bw",bw);
                            dataInventoryItem.put("isColorTV",colorTV);
                            dataInventoryItem.put("cd",cd);
                            dataInventoryItem.put("dbo",dbo);
                            dataInventoryItem.put("mcu",mcu);
                            dataInventoryItem.put("pb",pb);
                            dataInventoryItem.put("pe",pe);
                            dataInventoryItem.put("pp",pp);
                            dataInventoryItem.put("specialistId",edcid_login);
                            dbHelper.insertInventoryItem(dataInventoryItem);

                            // Moves the job preference forward: same lot and color, sticker plus
                            // one. For sticker "41" the preference becomes "42". A sticker that is
                            // not an integer parses to 0, which gives "1".
                            HashMap<String,String> dataPreference = new HashMap<>();
                            dataPreference.put("edcidLogin",edcid_login);
                            dataPreference.put("edcid",edcid);
                            dataPreference.put("lastLot",String.valueOf(lot));
                            dataPreference.put("lastSticker",String.valueOf(isNumericInteger(sticker)+1));
                            dataPreference.put("lastColor",color);
                            dbHelper.updateInventoryPreference(dataPreference);

                            // Resets the form for the next entry: checks off, type pack with cp,
                            // weight row hidden and all texts cleared.
                            imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                            imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                            imgPbo.setImageResource(R.drawable.ic_icon_inventory_pbo);
                            imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);

                            imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                            imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                            imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                            selectedHighValue = false;
                            selectedFirearm= false;
                            selectedNoGo= false;
                            selectedSP= false;
                            selectedProgear= false;

                            // Together with the three assignments above, all eleven flags are now
                            // false, matching the list entries that are cleared next.
                            clearSymbolFlags();

                            isFinishItem  = false;

                            for(Symbols sbl: symbolList){
                                sbl.setSelect(false);
                            }
                            symbolsAdapter.notifyDataSetChanged();

                            containerCPPBO.setVisibility(View.VISIBLE);
                            miniCircle.setEnabled(true);

                            // The next entry's id; nothing is stored under it yet.
                            inventoryItemId = UUID.randomUUID().toString();

                            edtItem.setText("");
                            edtContents.setText("");
                            edtSeal.setText("");
                            edtWeight.setText("");
                            edtNotes.setText("");

                            imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                            imgCp.setImageResource(R.drawable.ic_icon_cp_seleted);
                            typeItem= "pack";
                            selectedItemId = "";
                            cp = "YES";
                            pbo = "NO";
                            tbRow.setVisibility(View.GONE);

                            // updateFinish is called with edcid, "in_progress" and "NO" after each
                            // insert in this class.
                            dbHelper.updateFinish(edcid, "in_progress","NO");
                            // Reads back the preference written above, so the label already shows
                            // the next sticker, for example "B - 42".
                            new LoadDataNewItem2().execute();
                        }

                    }else{
                        showMessage("an item");
                    }

                }else{
                    imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                    imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                    imgPbo.setImageResource(R.drawable.ic_icon_inventory_pbo);
                    imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);

                    imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedHighValue = false;
                    selectedFirearm= false;
                    selectedNoGo= false;
                    selectedSP= false;
                    selectedProgear= false;

                    clearSymbolFlags();

                    isFinishItem  = false;

                    for(Symbols sbl: symbolList){
                        sbl.setSelect(false);
                    }
                    symbolsAdapter.notifyDataSetChanged();

                    containerCPPBO.setVisibility(View.VISIBLE);
                    miniCircle.setEnabled(true);

                    inventoryItemId = UUID.randomUUID().toString();

                    edtItem.setText("");
                    edtContents.setText("");
                    edtSeal.setText("");
                    edtWeight.setText("");
                    edtNotes.setText("");

                    imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                    imgCp.setImageResource(R.drawable.ic_icon_cp_seleted);
                    typeItem= "pack";
                    selectedItemId = "";
                    cp = "YES";
                    pbo = "NO";
                    tbRow.setVisibility(View.GONE);

                    new LoadDataNewItem2().execute();
                }

                break;
            // Confirm: inserts the entry if it has no row yet and keeps it on screen, or updates
            // the existing row. Unlike add, the form is never reset.
            case R.id.btn_confirmItemInventory:
                Util.hideSoftKeyboard(this);

                // Gives an unsaved new entry an id if it has none.
                if(isFinishItem == false && isNew.equals("YES") ){
                    if(inventoryItemId.equals("")){
                        inventoryItemId = UUID.randomUUID().toString();
                    }
                }
                // The cursor is closed at once, but the variable keeps its reference, so the null
                // test below still tells whether a row came back.
                Cursor cInventory= dbHelper.getInventoryItem(edcid_login, edcid,inventoryItemId);
                if(cInventory != null){
                    cInventory.close();
                }
                if(cInventory== null){
                    // Insert path: the same validation and column map as add.
                    String itemId=  selectedItemId;;
                    if (edtItem.getText().length() > 0) {
                        if(itemId.equals("")){
                            createNewItemInventory(typeItem, edtItem.getText().toString());
                            itemId= selectedItemId;
                        }
                        int seal = 0;
                        if (edtSeal.getText().length() > 0 ){
                            seal= Integer.parseInt(edtSeal.getText().toString());
                        }
                        int weight = 0;
                        boolean blCreate= true;
                        String hv= "NO", fa= "NO", ngo= "NO", sp= "NO", bw= "NO", colorTV= "NO", cd= "NO", dbo= "NO", mcu= "NO", pb= "NO", pe= "NO", pp= "NO";
                        if(selectedProgear){
                            if (edtWeight.getText().length() > 0){
                                weight= Integer.parseInt(edtWeight.getText().toString());

                                if(selectedHighValue == true){
                                    if (edtSeal.getText().length() > 0 ){
                                        seal = Integer.parseInt(edtSeal.getText().toString());
                                        hv= "YES";
                                    }else{
                                        blCreate = false;
                                        hv= "YES";
                                        showMessage("a seal number");
                                    }
                                }

                            }else{
                                blCreate  = false;
                                showMessage("a weight");
                            }
                        }else {
                            if(selectedHighValue == true){
                                if (edtSeal.getText().length()>0){
                                    seal = Integer.parseInt(edtSeal.getText().toString());
                                    hv= "YES";
                                }else{
                                    blCreate = false;
                                    hv= "YES";
                                    showMessage("a seal number");
                                }
                            }
                        }
                        String contents= "";
                        if (edtContents.getText().length() > 0){
                            contents = edtContents.getText().toString();
                        }
                        String notes= "";
                        if (edtNotes.getText().length() > 0){
                            notes = edtNotes.getText().toString();
                        }

                        if(selectedFirearm == true){
                            fa= "YES";
                        }
                        if(selectedNoGo == true){
                            ngo= "YES";
                        }

                        if(selectedSP == true){
                            sp= "YES";
                        }

                        if(selectedBW == true){
                            bw= "YES";
                        }

                        if(selectedColorTV == true){
                            colorTV= "YES";
                        }

                        if(selectedCD == true){
                            cd= "YES";
                        }

                        if(selectedDBO == true){
                            dbo= "YES";
                        }

                        if(selectedMCU == true){
                            mcu= "YES";
                        }

                        if(selectedPB == true){
                            pb= "YES";
                        }

                        if(selectedPE == true){
                            pe= "YES";
                        }

                        if(selectedPP == true){
                            pp= "YES";
                        }

                        if(blCreate== true){

                            HashMap<String,String> dataConditions = new HashMap<>();
                            dataConditions.put("edcidLogin",edcid_login);
                            dataConditions.put("edcid",edcid);
                            dataConditions.put("inventoryItemId",inventoryItemId);

                            String conditions = "NO";
                            Cursor cConditions= dbHelper.getInventoryItemConditions(dataConditions);
                            if(cConditions!= null){
                                conditions = "YES";
                                // Closed here once the conditions answer is known.
                                cConditions.close();
                            }

                            //insert data inventory item
                            HashMap<String,String> dataInventoryItem = new HashMap<>();
                            dataInventoryItem.put("edcidLogin",edcid_login);
                            dataInventoryItem.put("edcid",edcid);
                            dataInventoryItem.put("id",inventoryItemId);
                            dataInventoryItem.put("roomId",roomId);
                            dataInventoryItem.put("itemId",itemId);
                            dataInventoryItem.put("color",color);
                            dataInventoryItem.put("lot",String.valueOf(lot));
                            dataInventoryItem.put("sticker", String.valueOf(sticker));
                            dataInventoryItem.put("hv",hv);
                            dataInventoryItem.put("fa",fa);
                            dataInventoryItem.put("ngo",ngo);
                            dataInventoryItem.put("cp",cp);
                            dataInventoryItem.put("pbo",pbo);
                            dataInventoryItem.put("sp",sp);
                            dataInventoryItem.put("conditions",conditions);
                            dataInventoryItem.put("contents",contents);
                            dataInventoryItem.put("seal",String.valueOf(seal));
                            dataInventoryItem.put("weight",String.valueOf(weight));
                            dataInventoryItem.put("notes",notes);
                            dataInventoryItem.put("typeItem",typeItem);
                            dataInventoryItem.put("bw",bw);
                            dataInventoryItem.put("isColorTV",colorTV);
                            dataInventoryItem.put("cd",cd);
                            dataInventoryItem.put("dbo",dbo);
                            dataInventoryItem.put("mcu",mcu);
                            dataInventoryItem.put("pb",pb);
                            dataInventoryItem.put("pe",pe);
                            dataInventoryItem.put("pp",pp);
                            dataInventoryItem.put("specialistId",edcid_login);
                            dbHelper.insertInventoryItem(dataInventoryItem);

                            HashMap<String,String> dataPreference= new HashMap<>();
                            dataPreference.put("edcidLogin",edcid_login);
                            dataPreference.put("edcid",edcid);
                            dataPreference.put("lastLot",String.valueOf(lot));
                            dataPreference.put("lastSticker",String.valueOf(isNumericInteger(sticker)+1));
                            dataPreference.put("lastColor",color);
                            dbHelper.updateInventoryPreference(dataPreference);

                            // Same updateFinish call as after every insert.
                            dbHelper.updateFinish(edcid, "in_progress","NO");

                            //update list item ids
                            listItemIds = new ArrayList<>();
                            int counter= 0;
                            int position= 0;
                            Cursor cHeader= dbHelper.getInventoryItemsPerRoom(edcid_login,edcid,roomId);
                            if(cHeader!= null){
                                while (cHeader.moveToNext()) {
                                    String itemId_ = cHeader.getString(cHeader.getColumnIndexOrThrow("id"));
                                    counter += 1;
                                    listItemIds.add(itemId_);
                                    if(inventoryItemId.equals(itemId_)){
                                        position = counter;
                                    }
                                }
                            }

                            if(position== 1 && position == cHeader.getCount()){
                                imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                                imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
                                imgPrev.setEnabled(false);
                                imgNext.setEnabled(false);
                            }else if(position == 1){
                                imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                                imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                                imgPrev.setEnabled(false);
                                imgNext.setEnabled(true);
                            }else if(position == cHeader.getCount()){
                                imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                                imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
                                imgPrev.setEnabled(true);
                                imgNext.setEnabled(false);
                            }else{
                                imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                                imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                                imgPrev.setEnabled(true);
                                imgNext.setEnabled(true);
                            }

                            if(cHeader != null){
                                cHeader.close();
                            }

                            // The entry is now stored: copy will start a fresh entry, and another
                            // confirm goes to the update path.
                            isFinishItem =  true;

                        }

                    }else{
                        showMessage("an item");
                    }
                }else{

                    String itemId=  selectedItemId;;
                    if (edtItem.getText().length() > 0) {
                        if(itemId.equals("")){
                            createNewItemInventory(typeItem, edtItem.getText().toString());
                            itemId= selectedItemId;
                        }
                        int seal = 0;
                        if (edtSeal.getText().length() > 0 ){
                            seal= Integer.parseInt(edtSeal.getText().toString());
                        }
                        int weight = 0;
                        boolean blCreate= true;
                        String hv= "NO", fa= "NO", ngo= "NO", sp= "NO", bw= "NO", colorTV= "NO", cd= "NO", dbo= "NO", mcu= "NO", pb= "NO", pe= "NO", pp= "NO";
                        if(selectedProgear){
                            if (edtWeight.getText().length() > 0){
                                weight= Integer.parseInt(edtWeight.getText().toString());

                                if(selectedHighValue == true){
                                    if (edtSeal.getText().length() > 0 ){
                                        seal = Integer.parseInt(edtSeal.getText().toString());
                                        hv= "YES";
                                    }else{
                                        blCreate = false;
                                        hv= "YES";
                                        showMessage("a seal number");
                                    }
                                }

                            }else{
                                blCreate  = false;
                                showMessage("a weight");
                            }
                        }else {
                            if(selectedHighValue == true){
                                if (edtSeal.getText().length()>0){
                                    seal = Integer.parseInt(edtSeal.getText().toString());
                                    hv= "YES";
                                }else{
                                    blCreate = false;
                                    hv= "YES";
                                    showMessage("a seal number");
                                }
                            }
                        }
                        String contents= "";
                        if (edtContents.getText().length() > 0){
                            contents = edtContents.getText().toString();
                        }
                        String notes= "";
                        if (edtNotes.getText().length() > 0){
                            notes = edtNotes.getText().toString();
                        }

                        if(selectedFirearm == true){
                            fa= "YES";
                        }
                        if(selectedNoGo == true){
                            ngo= "YES";
                        }

                        if(selectedSP == true){
                            sp= "YES";
                        }

                        if(selectedBW == true){
                            bw= "YES";
                        }

                        if(selectedColorTV == true){
                            colorTV= "YES";
                        }

                        if(selectedCD == true){
                            cd= "YES";
                        }

                        if(selectedDBO == true){
                            dbo= "YES";
                        }

                        if(selectedMCU == true){
                            mcu= "YES";
                        }

                        if(selectedPB == true){
                            pb= "YES";
                        }

                        if(selectedPE == true){
                            pe= "YES";
                        }

                        if(selectedPP == true){
                            pp= "YES";
                        }

                        if(blCreate== true){

                            HashMap<String,String> dataConditions = new HashMap<>();
                            dataConditions.put("edcidLogin",edcid_login);
                            dataConditions.put("edcid",edcid);
                            dataConditions.put("inventoryItemId",inventoryItemId);

                            String conditions = "NO";
                            Cursor cConditions= dbHelper.getInventoryItemConditions(dataConditions);
                            if(cConditions!= null){
                                conditions = "YES";
                                cConditions.close();
                            }

                            //update data inventory item
                            HashMap<String,String> dataInventoryItem = new HashMap<>();
                            dataInventoryItem.put("edcidLogin",edcid_login);
                            dataInventoryItem.put("edcid",edcid);
                            dataInventoryItem.put("inventoryItemId",inventoryItemId);
                            dataInventoryItem.put("roomId",roomId);
                            dataInventoryItem.put("itemId",itemId);
                            dataInventoryItem.put("hv",hv);
                            dataInventoryItem.put("fa",fa);
                            dataInventoryItem.put("ngo",ngo);
                            dataInventoryItem.put("cp",cp);
                            dataInventoryItem.put("pbo",pbo);
                            dataInventoryItem.put("sp",sp);
                            dataInventoryItem.put("conditions",conditions);
                            dataInventoryItem.put("contents",contents);
                            dataInventoryItem.put("seal",String.valueOf(seal));
                            dataInventoryItem.put("weight",String.valueOf(weight));
                            dataInventoryItem.put("notes",notes);
                            dataInventoryItem.put("typeItem",typeItem);
                            dataInventoryItem.put("bw",bw);
                            dataInventoryItem.put("isColorTV",colorTV);
                            dataInventoryItem.put("cd",cd);
                            dataInventoryItem.put("dbo",dbo);
                            dataInventoryItem.put("mcu",mcu);
                            dataInventoryItem.put("pb",pb);
                            dataInventoryItem.put("pe",pe);
                            dataInventoryItem.put("pp",pp);
                            dbHelper.updateInventoryItem(dataInventoryItem);

                        }
                    }else{
                        showMessage("an item");
                    }
                }

                break;
            // Copy: queries the InventoryItem table directly for the current id, scoped by login
            // and edcid.
            case R.id.btn_copyItemInventory:
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor cursor = db.query(
                        "InventoryItem",
                        null,
                        "edcidLogin=? AND edcid=? AND id=? ",
                        new String[] {edcid_login, edcid, inventoryItemId},
                        null,
                        null,
                        null
                );

                // After a confirm, or while a stored entry is open, copy starts a new unsaved
                // entry with a fresh id and leaves every field, flag and type on screen; they
                // become the new entry's values once it is saved.
                if(isFinishItem == true || isNew.equals("NO") ){ //create a new item
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                    if (db.isOpen()) {
                        db.close();
                    }

                    isFinishItem= false;
                    // From now on the screen behaves like a new entry, so later copies follow the
                    // insert path.
                    isNew = "YES";
                    inventoryItemId = UUID.randomUUID().toString();
                    new LoadDataNewItem2().execute();

                }else{
                    if(cursor != null){
                        try {
                            // Inserts only when no row exists for the id. If a row exists while
                            // the entry is unfinished, the copy does nothing.
                            if(cursor.getCount() <= 0){
                                Log.d(TAG,"inventoryItemId: "+ inventoryItemId);

                                String itemId=  selectedItemId;
                                if (edtItem.getText().length() > 0) {
                                    if(itemId.equals("")){
                                        createNewItemInventory(typeItem, edtItem.getText().toString());
                                        itemId= selectedItemId;
                                    }
                                    int seal = 0;
                                    if (edtSeal.getText().length() > 0 ){
                                        seal= Integer.parseInt(edtSeal.getText().toString());
                                    }
                                    int weight = 0;
                                    boolean blCreate= true;
                                    String hv= "NO", fa= "NO", ngo= "NO", sp= "NO", bw= "NO", colorTV= "NO", cd= "NO", dbo= "NO", mcu= "NO", pb= "NO", pe= "NO", pp= "NO";
                                    if(selectedProgear){
                                        if (edtWeight.getText().length() > 0){
                                            weight= Integer.parseInt(edtWeight.getText().toString());

                                            if(selectedHighValue == true){
                                                if (edtSeal.getText().length() > 0 ){
                                                    seal = Integer.parseInt(edtSeal.getText().toString());
                                                    hv= "YES";
                                                    blCreate= true;
                                                }else{
                                                    blCreate = false;
                                                    hv= "YES";
                                                    showMessage("a seal number");
                                                }
                                            }

                                        }else{
                                            blCreate  = false;
                                            showMessage("a weight");
                                        }
                                    }else {
                                        if(selectedHighValue == true){
                                            if (edtSeal.getText().length()>0){
                                                seal = Integer.parseInt(edtSeal.getText().toString());
                                                hv= "YES";
                                            }else{
                                                blCreate = false;
                                                hv= "YES";
                                                showMessage("a seal number");
                                            }
                                        }
                                    }
                                    String contents= "";
                                    if (edtContents.getText().length() > 0){
                                        contents = edtContents.getText().toString();
                                    }
                                    String notes= "";
                                    if (edtNotes.getText().length() > 0){
                                        notes = edtNotes.getText().toString();
                                    }

                                    if(selectedFirearm == true){
                                        fa= "YES";
                                    }
                                    if(selectedNoGo == true){
                                        ngo= "YES";
                                    }


                                    if(selectedSP == true){
                                        sp= "YES";
                                    }

                                   if(selectedBW == true){
                                        bw= "YES";
                                    }

                                    if(selectedColorTV == true){
                                        colorTV= "YES";
                                    }

                                    if(selectedCD == true){
                                        cd= "YES";
                                    }

                                    if(selectedDBO == true){
                                        dbo= "YES";
                                    }

                                    if(selectedMCU == true){
                                        mcu= "YES";
                                    }

                                    if(selectedPB == true){
                                        pb= "YES";
                                    }

                                    if(selectedPE == true){
                                        pe= "YES";
                                    }

                                    if(selectedPP == true){
                                        pp= "YES";
                                    }

                                    if(blCreate== true){

                                        // Conditions saved for this id before the insert.
                                        HashMap<String,String> dataConditions = new HashMap<>();
                                        dataConditions.put("edcidLogin",edcid_login);
                                        dataConditions.put("edcid",edcid);
                                        dataConditions.put("inventoryItemId",inventoryItemId);

                                        // Here conditions is "YES" only when the cursor has at
                                        // least one row.
                                        String conditions = "NO";
                                        Cursor cConditions= dbHelper.getInventoryItemConditions(dataConditions);
                                        if(cConditions!= null){
                                            try{
                                                 int counter_conditions= cConditions.getCount();
                                                 if(counter_conditions > 0){
                                                     conditions = "YES";
                                                 }
                                            }catch (SQLiteException e){
                                                e.printStackTrace();
                                            }finally {
                                                if (cConditions != null && !cConditions.isClosed()) {
                                                    cConditions.close();
                                                }
                                            }
                                        }

                                        //insert data inventory item
                                        HashMap<String,String> dataInventoryItem = new HashMap<>();
                                        dataInventoryItem.put("edcidLogin",edcid_login);
                                        dataInventoryItem.put("edcid",edcid);
                                        dataInventoryItem.put("id",inventoryItemId);
                                        dataInventoryItem.put("roomId",roomId);
                                        dataInventoryItem.put("itemId",itemId);
                                        dataInventoryItem.put("color",color);
                                        dataInventoryItem.put("lot",String.valueOf(lot));
                                        // The sticker goes through isNumericInteger, so "41" is
                                        // stored as "41" and a non-numeric sticker as "0"; add and
                                        // confirm store the text itself.
                                        dataInventoryItem.put("sticker", String.valueOf(isNumericInteger(sticker)));
                                        dataInventoryItem.put("hv",hv);
                                        dataInventoryItem.put("fa",fa);
                                        dataInventoryItem.put("ngo",ngo);
                                        dataInventoryItem.put("cp",cp);
                                        dataInventoryItem.put("pbo",pbo);
                                        dataInventoryItem.put("sp",sp);
                                        dataInventoryItem.put("conditions",conditions);
                                        dataInventoryItem.put("contents",contents);
                                        dataInventoryItem.put("seal",String.valueOf(seal));
                                        dataInventoryItem.put("weight",String.valueOf(weight));
                                        dataInventoryItem.put("notes",notes);
                                        dataInventoryItem.put("typeItem",typeItem);
                                        dataInventoryItem.put("bw",bw);
                                        dataInventoryItem.put("isColorTV",colorTV);
                                        dataInventoryItem.put("cd",cd);
                                        dataInventoryItem.put("dbo",dbo);
                                        dataInventoryItem.put("mcu",mcu);
                                        dataInventoryItem.put("pb",pb);
                                        dataInventoryItem.put("pe",pe);
                                        dataInventoryItem.put("pp",pp);
                                        dataInventoryItem.put("specialistId",edcid_login);
                                        dbHelper.insertInventoryItem(dataInventoryItem);

                                        // The same sticker-plus-one preference step as in add.
                                        HashMap<String,String> dataPreference= new HashMap<>();
                                        dataPreference.put("edcidLogin",edcid_login);
                                        dataPreference.put("edcid",edcid);
                                        dataPreference.put("lastLot",String.valueOf(lot));
                                        dataPreference.put("lastSticker",String.valueOf(isNumericInteger(sticker)+1));
                                        dataPreference.put("lastColor",color);
                                        dbHelper.updateInventoryPreference(dataPreference);

                                        //start a new inventory item keeping the copied fields
                                        isFinishItem= false;
                                        inventoryItemId = UUID.randomUUID().toString();

                                        edtContents.setText("");
                                        edtSeal.setText("");
                                        edtWeight.setText("");
                                        edtNotes.setText("");
                                        // The sticker circle is enabled so lot, sticker or color
                                        // can be changed for the copy.
                                        miniCircle.setEnabled(true);

                                        dbHelper.updateFinish(edcid, "in_progress","NO");
                                        new LoadDataNewItem2().execute();

                                    }
                                }else{
                                    showMessage("an item");
                                }
                            }
                        }catch (SQLiteException e){
                            e.printStackTrace();
                        }finally{
                            // The database from getReadableDatabase and the cursor are closed on
                            // every path out of the insert branch.
                            if (db.isOpen()) {
                                db.close();
                            }
                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                        }
                    }else{
                        if (db.isOpen()) {
                            db.close();
                        }
                    }
                }

                break;
            // Moves to the previous id in listItemIds. indexOf gives -1 when the current id is not
            // in the list, which only sets the buttons. For [a, b, c] with current b, index 1
            // loads a, and since the new index is 0, previous is disabled.
            case R.id.btn_previousItem:
                int indexFirst = listItemIds.indexOf(inventoryItemId);
                if(indexFirst > 0){
                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                    imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                    inventoryItemId = listItemIds.get(indexFirst - 1);
                    imgPrev.setEnabled(true);
                    imgNext.setEnabled(true);
                    // The load runs in the background while the button states below are set at
                    // once.
                    new LoadDataItem(inventoryItemId).execute();
                    if((indexFirst-1) == 0){
                        imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                        imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                        imgPrev.setEnabled(false);
                        imgNext.setEnabled(true);
                    }
                }else{
                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                    imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                    imgPrev.setEnabled(false);
                    imgNext.setEnabled(true);
                }

                break;
            // Moves to the next id. For [a, b, c] with current b, index 1 loads c, and since 2
            // equals size minus 1, next is disabled.
            case R.id.btn_nextItem:
                int indexNext = listItemIds.indexOf(inventoryItemId);
                if(indexNext< listItemIds.size()){
                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                    imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                    inventoryItemId = listItemIds.get((indexNext+1));
                    imgPrev.setEnabled(true);
                    imgNext.setEnabled(true);
                    new LoadDataItem(inventoryItemId).execute();
                    if((indexNext+1) == listItemIds.size()-1){
                        imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                        imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
                        imgPrev.setEnabled(true);
                        imgNext.setEnabled(false);
                    }
                }else{
                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                    imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
                    imgPrev.setEnabled(true);
                    imgNext.setEnabled(false);
                }

                break;
            // ly1, ly2 and ly3 toggle the high value, firearm and no go flags and their check
            // images. The matching symbol grid entries keep their state until LoadDataItem
            // rebuilds the grid from the flags.
            case R.id.ly1:
                if (selectedHighValue == true) {
                    imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedHighValue = false;
                } else {
                    imgHV.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedHighValue = true;
                }
                break;
            case R.id.ly2:
                if (selectedFirearm == true) {
                    imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedFirearm = false;
                } else {
                    imgFA.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedFirearm = true;
                }
                break;
            case R.id.ly3:
                if (selectedNoGo== true) {
                    imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedNoGo = false;
                } else {
                    imgNoGo.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedNoGo= true;
                }
                break;
            // Opens the sticker setup. The circle is disabled when a stored entry is opened and
            // enabled for new entries.
            case R.id.miniCircle:
                initiateStickerSetup(Inventory_ItemActivity.this);
                break;

            // Opens the catalog popup filtered by the current item text; an empty text lists the
            // whole catalog.
            case R.id.imgCatalogItem:
                String temp_text= edtItem.getText().toString();
                if(temp_text.length() > 0 || !temp_text.equals("")){
                    temp_text= temp_text;
                }else{
                    temp_text = "";
                }
                initiateListItems(this,temp_text,typeItem);
                break;

            // The check images themselves toggle the same flags as ly3, ly2 and ly1.
            case R.id.imgNGInventory:
                if (selectedNoGo== true) {
                    imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedNoGo = false;
                } else {
                    imgNoGo.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedNoGo= true;
                }
                break;
            case R.id.imgFAInventory:
                if (selectedFirearm == true) {
                    imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedFirearm = false;
                } else {
                    imgFA.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedFirearm = true;
                }
                break;
            case R.id.imgHVInventory:
                if (selectedHighValue == true) {
                    imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedHighValue = false;
                } else {
                    imgHV.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedHighValue = true;
                }
                break;
            // Opens the conditions screen for the current id, even before the entry is saved. The
            // login is not passed. On RESULT_OK onActivityResult reloads the text.
            case R.id.imgCatalogCondition:
                Intent intent = new Intent(this, DamagesInventoryActivity.class);
                intent.putExtra("itemId",inventoryItemId);
                intent.putExtra("edcid",edcid);
                startActivityForResult(intent,CONDITIONS);
                break;
        }
    }

    /**
     * System back is ignored; imgBack is the exit here, which removes the rows of an unsaved entry
     * and returns roomId.
     */
    @Override
    public void onBackPressed(){
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_CAPTURE && resultCode == RESULT_OK) {
            final Bitmap bitmap;
            try {
                // rotateImageIfRequired returns null on any failure. saveFile then writes nothing,
                // so savePicture deletes the new picture row and shows a toast.
                bitmap = handleSamplingAndRotationBitmap(this, imageUri);
                savePicture (bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Whatever happened to the save, the picture list is reloaded from the database and
            // the grid is resized to the new count.
            pictureItem.clear();
            gvPhotos.setAdapter(null);
            //get picture
            pictureItem = new ArrayList<>(listPictures(inventoryItemId));
            gridPicture(gvPhotos);
            adapter_pictures = new PicturesItemAdapter(this,pictureItem);
            gvPhotos.setAdapter(adapter_pictures);
        }else if(requestCode == CONDITIONS && resultCode == RESULT_OK){
            // Rebuilds the condition text from the rows stored for this id.
            HashMap <String,String > data_ = new HashMap<>();
            data_.put("edcidLogin", edcid_login);
            data_.put("edcid", edcid);
            data_.put("inventoryItemId", inventoryItemId);

            Cursor cursor = dbHelper.getInventoryItemConditions(data_);
            String itemConditions = "";
            if(cursor != null){
                while (cursor.moveToNext()) {
                    String conditionId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    String location = cursor.getString(cursor.getColumnIndexOrThrow("damage"))
                            + "/" + cursor.getString(cursor.getColumnIndexOrThrow("location"));
                    // Joins rows as "damage/location" with "; " between them. Rows ("Scratch",
                    // "Top") and ("Dent", "Left") give "Scratch/Top; Dent/Left".
                    if(cursor.isLast()){ //to eliminate the last separator
                        itemConditions = itemConditions + location  ;
                    }else{
                        itemConditions = itemConditions + location  + "; ";
                    }
                }
                // A null cursor empties the field.
                edtConditions.setText(itemConditions);
            }else{
                edtConditions.setText("");
            }
        }
    }
    /**
     * The picture row is inserted first. Its returned name, plus ".jpg", names the file, and a
     * null name writes no file. A file that cannot be written takes its row away again.
     */
    public void savePicture(Bitmap bitmap){

        // The picture row is keyed by the login, edcid and the current entry id.
        HashMap<String, String> data = new HashMap<>();

        data.put("edcidLogin", edcid_login);
        data.put("edcid", edcid);
        data.put("inventoryItemId", inventoryItemId);

        //save the data in the database
        String photoName = dbHelper.insertInventoryItemPictures(data);
        if(photoName != null) {
            if(!saveFile(photoName + JPG, bitmap)){
                // The name is "IM_<edcid>_<row id>".
                dbHelper.deletePictureItem(edcid_login, edcid, photoName.substring(photoName.lastIndexOf('_') + 1));
                // Removes any partial file left by the failed write.
                deleteFile(photoName + JPG);
                Toast.makeText(this, "The picture could not be saved", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes into the app's private files directory at JPEG quality 100. An existing file with the
     * same name is replaced. A null bitmap writes nothing. Returns whether the picture was written.
     */
    public boolean saveFile(String name, Bitmap bitmap) {
        // Files go to the app's private files directory, the same place openFileInput and
        // deleteFile use.
        String path = getFilesDir().toString();
        if(bitmap != null) {
            try {
                File file = new File(path);
                File mypath = new File(path, name);
                // Creates the directory if it does not exist yet.
                if(!file.exists()) {
                    file.mkdir();
                }
                FileOutputStream fos = new FileOutputStream(mypath);
                // compress reports whether the JPEG was written, and that result is what saveFile
                // returns.
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                return written;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns (id, pictureName) pairs for one entry in query order, or an empty list when the
     * cursor is null. pictureName is passed unchanged to openFileInput and deleteFile later.
     */
    private List<Pictures> listPictures(String inventoryItemId){

        HashMap<String, String> params = new HashMap<>();
        List<Pictures> list = new ArrayList<>();
        params.put("edcidLogin", edcid_login);
        params.put("edcid", edcid);
        params.put("inventoryItemId", inventoryItemId);

        Cursor cursor = dbHelper.getInventoryItemPictures(params);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String pictureName = cursor.getString(cursor.getColumnIndexOrThrow("pictureName"));
                list.add(new Pictures(id, pictureName));
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Makes the photo grid one row wide enough for every picture: 80 dp per picture times the
     * density. For 3 pictures at density 2.0 the grid is 480 px wide with 160 px columns; zero
     * pictures give width 0.
     */
    private void gridPicture(GridView gridPictureCapture){
        int size = pictureItem.size();
        int itemWidth = 80;

        // gets the density of the display
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float fpixels = metrics.density;

        // set properties of the gridview
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams((int)(itemWidth * size * fpixels),
                ViewGroup.LayoutParams.MATCH_PARENT);
        gridPictureCapture.setLayoutParams(params);
        gridPictureCapture.setColumnWidth((int)(itemWidth*fpixels));
        gridPictureCapture.setHorizontalSpacing(2);
        gridPictureCapture.setStretchMode(GridView.STRETCH_SPACING);
        gridPictureCapture.setNumColumns(size);
    }
    /**
     * Picture row: the database id used for deletion and the file name to load.
     */
    private class Pictures{
        private String pictureId;
        private String pictureName;

        public Pictures(String pictureId, String pictureName) {
            this.pictureId = pictureId;
            this.pictureName = pictureName;
        }

        public String getPictureId() {
            return pictureId;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPictureName() {
            return pictureName;
        }

        public void setPictureName(String pictureName) {
            this.pictureName = pictureName;
        }
    }

    /**
     * Opens the sticker setup popup at 90% of the screen width and 52% of its height, at (25,
     * 100). The user edits lot and sticker and picks a color. Confirm writes them to the job
     * preference and reloads them through LoadDataNewItem2; stored entries are not changed.
     */
    private void initiateStickerSetup(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int height = dm.heightPixels;
        int width = dm.widthPixels;

        double extraLarge = 0.9;
        double top = 0.52;

        RelativeLayout relativeLayout = context.findViewById(R.id.lyStickerSetup);
        LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(context
                .getSystemService(LAYOUT_INFLATER_SERVICE));
        View layout = inflater.inflate(R.layout.dialog_sticker_setup, relativeLayout);

        //open popup
        popup.setContentView(layout);
        popup.setWidth((int) (width * extraLarge));
        popup.setHeight((int) (height * top));
        popup.setFocusable(true);
        // A background drawable is set so the focusable popup shows over the screen.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAtLocation(layout, Gravity.NO_GRAVITY, 25, 100);

        final EditText edtSticker = (EditText) layout.findViewById(R.id.edtStickerInventory);
        final EditText edtLot = (EditText) layout.findViewById(R.id.edtLotInventory);
        ImageView imgBack = (ImageView) layout.findViewById(R.id.btnBackSticker);
        ImageView imgConfirm = (ImageView) layout.findViewById(R.id.imgConfirmStickerSetup);
        GridView gvCircle = (GridView) layout.findViewById(R.id.gvCirclesSetup);

        Cursor cursor = dbHelper.getColors(edcid_login);
        // Prefilled from the current lot and sticker fields.
        edtSticker.setText("" + sticker);
        edtLot.setText("" + lot);

        // Column count by screen size class: 2 for small and unknown sizes, 4 for normal and
        // large, 5 for extra large.
        int typeDevice= (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        switch (typeDevice) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                gvCircle.setNumColumns(2);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                gvCircle.setNumColumns(4);
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                gvCircle.setNumColumns(4);
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                gvCircle.setNumColumns(5);
                break;
            default:
                gvCircle.setNumColumns(2);
                break;
        }

        // counter tracks the index of each color as it is added. positionColor ends at the last
        // color whose name matches color ignoring case, or stays 0 when none does.
        List<Colors> listColors = new ArrayList<>();
        int positionColor= 0;
        int counter= -1;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String colorId = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                String colorName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String colorCode = cursor.getString(cursor.getColumnIndexOrThrow("colorCode"));
                String colorOrder = cursor.getString(cursor.getColumnIndexOrThrow("colorOrder"));

                // colorCode is "r,g,b" in decimal: "255,128,0" gives r 255, g 128, b 0 and hex
                // "#ff8000".
                String[] parts = colorCode.split(",");
                int r = Integer.parseInt(parts[0]);
                int g = Integer.parseInt(parts[1]);
                int b = Integer.parseInt(parts[2]);

                int circleColor = Color.rgb(r, g, b);
                String hex = String.format("#%02x%02x%02x", r, g, b);
                listColors.add(new Colors(colorName, colorCode, hex, r, g, b));
                counter= counter+1;
                if(colorName.toLowerCase().equals(color.toLowerCase())){
                    positionColor= counter;
                }

            }
            cursor.close();
        }

        colorAdapter= new ColorCircle(this,listColors);
        // Highlights the current color before the grid is shown.
        colorAdapter.setSelectedPosition(positionColor);
        gvCircle.setAdapter(colorAdapter);

        imgConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs lot text, sticker text and a selected color.
                if(edtLot.getText().length() > 0 && edtSticker.getText().length() > 0){
                    if(colorAdapter.selectedPosition != -1){

                        Colors selectedColor= colorAdapter.items.get(colorAdapter.selectedPosition);

                        String lot = edtLot.getText().toString();
                        // The sticker is stored as the parsed integer, so "007" becomes "7".
                        int sticker= Integer.parseInt(edtSticker.getText().toString());
                        String color= selectedColor.getColorName();

                        // updateInventoryPreference
                        HashMap<String,String> data= new HashMap<>();
                        data.put("edcidLogin",edcid_login);
                        data.put("edcid",edcid);
                        data.put("lastLot",lot);
                        data.put("lastSticker",String.valueOf(sticker));
                        data.put("lastColor",color);
                        // Only the job preference changes; entries already stored keep their own
                        // lot, sticker and color.
                        dbHelper.updateInventoryPreference(data);

                        popup.dismiss();
                        // Reads the new preference back into lot, sticker and color and redraws
                        // the circle and label.
                        new LoadDataNewItem2().execute();
                    }
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup without saving.
                popup.dismiss();
            }
        });

        // A tap only moves the highlight; nothing is saved until confirm.
        gvCircle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
                colorAdapter.setSelectedPosition(position);
                colorAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Color choice: name, raw "r,g,b" text, hex text and the parsed channels.
     */
    private class Colors{
        private String colorName;
        private String colorCode;
        private String colorHex;
        private int colorR;
        private int colorG;
        private int colorB;

        public Colors(String colorName, String colorCode, String colorHex, int colorR, int colorG, int colorB) {
            this.colorName = colorName;
            this.colorCode = colorCode;
            this.colorHex = colorHex;
            this.colorR = colorR;
            this.colorG = colorG;
            this.colorB = colorB;
        }

        public String getColorName() {
            return colorName;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }

        public String getColorCode() {
            return colorCode;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public String getColorHex() {
            return colorHex;
        }

        public void setColorHex(String colorHex) {
            this.colorHex = colorHex;
        }

        public int getColorR() {
            return colorR;
        }

        public void setColorR(int colorR) {
            this.colorR = colorR;
        }

        public int getColorG() {
            return colorG;
        }

        public void setColorG(int colorG) {
            this.colorG = colorG;
        }

        public int getColorB() {
            return colorB;
        }

        public void setColorB(int colorB) {
            this.colorB = colorB;
        }

    }

    /**
     * Adapter for the color circles. selectedPosition is the highlighted index, -1 until it is
     * set.
     */
    private class ColorCircle extends BaseAdapter {

        private List<Colors> items;
        private Colors currentItem;
        private Context context;
        private int selectedPosition = -1;

        public ColorCircle(Context context, List<Colors> listData) {
            this.items= listData;
            this.context= context;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View vi;
            if (convertView == null){
                LayoutInflater li = LayoutInflater.from(context);
                vi = li.inflate(R.layout.item_circle_color_setup, parent, false);
            }else{
                vi = convertView;
            }
            currentItem = (Colors) getItem(position);
            TextView textColor = (TextView) vi.findViewById(R.id.textColor);
            RelativeLayout container_circle = vi.findViewById(R.id.container_circle);

            // The circle is the layout's GradientDrawable background, recolored to the item's rgb
            // on each bind.
            GradientDrawable shapeColor = (GradientDrawable) container_circle.getBackground();

            int r = currentItem.getColorR();
            int g = currentItem.getColorG();
            int b = currentItem.getColorB();
            // Holds the color name, shown as the label.
            String hexColor = currentItem.getColorName();

            shapeColor.setColor(Color.rgb(r, g, b));
            textColor.setText(hexColor);

            int typeDevice= (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
            // The selected circle gets a stroke in InventoryColorPrimaryLight and the others a
            // grey (128, 128, 128) stroke, 3 px wide on small and normal screens and 4 px on large
            // and extra large. The two selected branches differ only in how the color resource is
            // read before and from API 23.
            if(position == selectedPosition){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    switch (typeDevice) {
                        case Configuration.SCREENLAYOUT_SIZE_SMALL:
                            shapeColor.setStroke(3, getColor(R.color.InventoryColorPrimaryLight));
                            break;
                        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                            shapeColor.setStroke(3, getColor(R.color.InventoryColorPrimaryLight));
                            break;
                        case Configuration.SCREENLAYOUT_SIZE_LARGE:
                            shapeColor.setStroke(4, getColor(R.color.InventoryColorPrimaryLight));
                            break;
                        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                            shapeColor.setStroke(4, getColor(R.color.InventoryColorPrimaryLight));
                            break;
                    }
                }else {
                    switch (typeDevice) {
                        case Configuration.SCREENLAYOUT_SIZE_SMALL:
                            shapeColor.setStroke(3, getResources().getColor(R.color.InventoryColorPrimaryLight));
                            break;
                        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                            shapeColor.setStroke(3, getResources().getColor(R.color.InventoryColorPrimaryLight));
                            break;
                        case Configuration.SCREENLAYOUT_SIZE_LARGE:
                            shapeColor.setStroke(4, getResources().getColor(R.color.InventoryColorPrimaryLight));
                            break;
                        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                            shapeColor.setStroke(4, getResources().getColor(R.color.InventoryColorPrimaryLight));
                            break;
                    }
                }

            }else{
                switch (typeDevice) {
                    case Configuration.SCREENLAYOUT_SIZE_SMALL:
                        shapeColor.setStroke(3, Color.rgb(128, 128, 128));
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        shapeColor.setStroke(3, Color.rgb(128, 128, 128));
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        shapeColor.setStroke(4, Color.rgb(128, 128, 128));
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        shapeColor.setStroke(4, Color.rgb(128, 128, 128));
                        break;
                }
            }

            // White and yellow circles get a black label and all others a white one, matched on
            // the name ignoring case.
            if(hexColor.toLowerCase().equals("white")){
                textColor.setTextColor(Color.BLACK);
            }else if(hexColor.toLowerCase().equals("yellow")){
                textColor.setTextColor(Color.BLACK);
            }else{
                textColor.setTextColor(Color.WHITE);
            }

            return vi;
        }

        private void setSelectedPosition(int position) {
            selectedPosition = position;
        }

    }
    /**
     * Opens the catalog list popup at 65% by 55% of the screen at (500, 350). It lists the catalog
     * for the current type, filters it by name, and lets the user pick an entry or add the search
     * text as a new one.
     */
    private void initiateListItems(Activity context,String searchName,String typeItem_) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        double extraLarge = 0.65;
        double top = 0.55;

        RelativeLayout relativeLayout = context.findViewById(R.id.rlyListItem);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_list_item_inventory, relativeLayout);

        //open popup
        popupListItems.setContentView(layout);
        popupListItems.setWidth((int) (width * extraLarge));
        popupListItems.setHeight((int) (height * top));
        popupListItems.setFocusable(true);
            // The popup uses the dialogAnimation_secondDialog animation style.
            popupListItems.setAnimationStyle(R.style.dialogAnimation_secondDialog);
        popupListItems.setBackgroundDrawable(new BitmapDrawable());
        popupListItems.showAtLocation(layout, Gravity.NO_GRAVITY, 500, 350);

        ImageView imgBack = (ImageView) layout.findViewById(R.id.btnBackListItem);
        final ImageView imgAdd= (ImageView) layout.findViewById(R.id.imgAddItem);
        edt = (EditText)layout.findViewById(R.id.edtSearchItem);

        ListView lstItemPerInventoryJob = (ListView) layout.findViewById(R.id.listItem);
        List<Item> listItem = new ArrayList<>();

        //add button stays hidden until a search finds nothing
        imgAdd.setVisibility(View.INVISIBLE);

        //get the items from the method sqlite
        Cursor cursor;
        // The catalog follows the typeItem field; typeItem_ is used only by the add button. pack
        // lists cartons, item lists inventory items, and any other type lists progear.
        if(typeItem.toLowerCase().equals("pack")){
            cursor=  dbHelper.getItemsIsCartons(edcid_login);
        }else if(typeItem.toLowerCase().equals("item")){
            cursor=  dbHelper.getItemsIsInventory(edcid_login);
        }else{
            cursor=  dbHelper.getItemsIsProgear(edcid_login);
        }

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Each row gives the row id, the catalog ID, the name and _from.
                int rowId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                String packageId = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                String from = cursor.getString(cursor.getColumnIndexOrThrow("_from"));
                String packageName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                listItem.add(new Item(rowId, packageId, packageName, from));
            }
        }

        // The adapter keeps a full copy of listItem for filtering.
        ListItemAdapter itemAdapter = new ListItemAdapter(this, listItem);
        lstItemPerInventoryJob.setAdapter(itemAdapter);
        // The done key filters the list; when filter returns 0 the add button appears.
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = edt.getText().toString();
                    if(text.equals("") && text.length()<= 0){
                        text = "";
                    }
                    int counterSearch= itemAdapter.filter(text);
                    if(counterSearch== 0){
                        imgAdd.setVisibility(View.VISIBLE);
                    }
                    Util.hideSoftKeyboard(Inventory_ItemActivity.this);
                    return true;
                }
                return false;
            }
        });

        // An initial search is applied to the list before its text is put into the field.
        if(!searchName.equals("")){
           int counterSearch = itemAdapter.filter(searchName);
           if(counterSearch== 0){
               imgAdd.setVisibility(View.VISIBLE);
           }
            edt.setText(searchName);

        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupListItems.dismiss();
            }
        });

        // Adds the search text to the catalog as a new item for typeItem_ and puts it in the item
        // field; an empty text only closes the popup.
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameItem= edt.getText().toString();
                if(nameItem.equals("") || nameItem.length()<= 0){
                }else{
                    createNewItemInventory(typeItem_, nameItem);
                    edtItem.setText(nameItem);
                }
                popupListItems.dismiss();
            }
        });
    }

    /**
     * Uses the name as the catalog id and sets selectedItemId to it. pack goes to the cartons
     * catalog, item and progear to the items catalog, and any other type value only sets
     * selectedItemId. An empty name does nothing.
     */
    public void createNewItemInventory(String typeItem,String nameItem){
        if(nameItem.equals("") || nameItem.length()<= 0){

        }else{
            String itemId = nameItem;
            //pack, item, progear
            selectedItemId = nameItem;
            if(typeItem.equals("pack")){
                dbHelper.createItemCatalogCartonsInventory(edcid_login, itemId,nameItem,0);
            }else if(typeItem.equals("item") || typeItem.equals("progear") ){
                dbHelper.createItemCatalogItemsInventory(edcid_login, itemId,nameItem,0);
            }
        }
    }
    /**
     * items is the list shown and is the same list object the caller passed. arraylist is a full
     * copy taken at construction, from which filter rebuilds items.
     */
    private class ListItemAdapter extends BaseAdapter {
        private Context context;
        private List<Item> items;
        private Item currentItem;
        private ArrayList<Item> arraylist;
        public ListItemAdapter(Context context,List<Item> items){
            this.context= context;
            this.items= items;
            this.arraylist = new ArrayList<Item>();
            this.arraylist.addAll(items);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null){
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                view = layoutInflater.inflate(R.layout.item_list_inventory_item, parent, false);
            }else{
                view = convertView;
            }

            //get the component item
            currentItem = (Item) getItem(position);
            String itemName = currentItem.getName();
            final String itemId = currentItem.getNameId();
            Button btnItem = (Button) view.findViewById(R.id.btnItem);
            btnItem.setText(itemName);
            // Picking an item fills the item field and sets selectedItemId to the catalog ID
            // column, which the save paths store as itemId.
            btnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtItem.setText(itemName);
                    selectedItemName = itemName;
                    selectedItemId = itemId;
                    popupListItems.dismiss();
                }
            });
            return view;
        }

        /**
         * Case-insensitive substring match in the default locale over the full copy. It returns
         * the number of matches for non-empty text, and 0 for empty text, which shows every item.
         * For "ch" over "Chair", "Couch" and "Box" it shows two rows and returns 2.
         */
        public int filter(String text) {
            text = text.toLowerCase(Locale.getDefault());
            int counter= 0;
            items.clear();
            if (text.length() == 0) {
                items.addAll(arraylist);
            } else {
                for (Item item : arraylist) {
                    if (item.getName().toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault()))) {
                        items.add(item);
                    }
                }
                counter= items.size();
            }
            // Tells the list to redraw from the rebuilt items.
            notifyDataSetChanged();
            return counter;
        }
    }
    /**
     * Catalog row: row id, catalog ID, name and _from.
     */
    private class Item {
        private int id;
        private String nameId;
        private String name;
        private String from;

        Item(int id, String nameId, String name, String from){
            this.id = id;
            this.nameId = nameId;
            this.name = name;
            this.from= from;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNameId() {
            return nameId;
        }

        public void setNameId(String nameId) {
            this.nameId = nameId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }
    }
    /** Clears the eight symbol flags (BW, color TV, CD, DBO, MCU, PB, PE, PP). */
    private void clearSymbolFlags(){
        selectedBW = false;
        selectedColorTV = false;
        selectedCD = false;
        selectedDBO = false;
        selectedMCU = false;
        selectedPB = false;
        selectedPE = false;
        selectedPP = false;
    }

    /**
     * Shows a one-button dialog reading "Please enter " followed by info, below a title line. The
     * button colors are set in onShow because getButton works only once the dialog is shown.
     */
    private void showMessage(String info){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Acme Relocator®" + "\n" + "Please enter "+info);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        final AlertDialog dialog= alert.create();
        dialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });
        dialog.show();
    }

    /**
     * Launches the camera below API 23, or from API 23 with write storage permission granted.
     * Without that permission it asks for it and launches nothing.
     */
    private void dispatchTakePictureIntent() {
        // the camera writes the full-size picture to a new media store entry
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PHOTO_CAPTURE);
        } else {
            ContentValues values = new ContentValues();
            values.put("title", "New Picture");
            values.put("description", "From the Camera");
            // Stored in imageUri for onActivityResult, since the camera writes the picture to this
            // entry.
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, PHOTO_CAPTURE);
        }
    }

    /**
     * Decodes a downsampled, upright bitmap from a content URI in two passes: first only the
     * bounds, to choose a sample size for about 512 by 512, then the pixels. It then rotates by
     * the EXIF orientation and may return null.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {
        // first decode only the bounds to compute the sample size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
        try {
            BitmapFactory.decodeStream(imageStream, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (imageStream != null) {
                imageStream.close();
            }
        }

        // The sample size is chosen from the bounds read in the first pass.
        options.inSampleSize = calculateInSampleSize(options, 512, 512);
        options.inJustDecodeBounds = false;
        // The stream is opened again because the first pass consumed it.
        imageStream = context.getContentResolver().openInputStream(selectedImage);
        Bitmap img = BitmapFactory.decodeStream(imageStream, null, options);
        if (imageStream != null) {
            imageStream.close();
        }
        // Opens the URI a third time to read the orientation.
        return rotateImageIfRequired(context, img, selectedImage);
    }

    /**
     * Takes the smaller of the rounded height and width ratios, then raises it until the sampled
     * pixel count is at most twice 512 by 512. For 4000 by 3000 the ratios are 8 and 6, giving 6,
     * and 12,000,000 / 36 is about 333,333, below 524,288, so 6 is returned. Pictures within the
     * requested size use 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize;
        if (height <= reqHeight && width <= reqWidth) {
            inSampleSize = 1;
        } else {
            inSampleSize = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);
            if (inSampleSize >= widthRatio) {
                inSampleSize = widthRatio;
            }
            // keep increasing the sample size while the picture is above twice the requested pixels
            float totalPixels = width * height;
            // With 512 by 512 requested the cap is 524,288 pixels.
            float totalReqPixelsCap = reqWidth * reqHeight * 2;
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Rotates by the EXIF orientation of the source. From API 24 it reads from the stream; earlier
     * it uses the file path that the URI resolves to. It returns the picture unrotated for other
     * orientations and null for a null URI, a null stream or any failure.
     */
    private static Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) {
        if (selectedImage != null) {
            try {
                InputStream input = context.getContentResolver().openInputStream(selectedImage);
                if (input != null) {
                    ExifInterface ei;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        ei = new ExifInterface(input);
                    } else {
                        String path = FilePath.getPath(context, selectedImage);
                        Objects.requireNonNull(path);
                        ei = new ExifInterface(path);
                    }
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    input.close();
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            return rotateImage(img, 90);
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            return rotateImage(img, 180);
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            return rotateImage(img, 270);
                        default:
                            return img;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns a rotated copy and recycles the source, so callers keep only the returned bitmap.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }

    /**
     * Loads one stored entry: the queries run in doInBackground, and the cursors are read and
     * closed in onPostExecute on the UI thread. The task's own inventoryItemId field shadows the
     * activity's.
     */
    private class LoadDataItem extends AsyncTask<Void, Void, HashMap<String,Cursor>> {
        private String inventoryItemId;
        public LoadDataItem(String inventoryItemId) {
            this.inventoryItemId = inventoryItemId;
        }
        @Override
        protected HashMap<String, Cursor> doInBackground(Void... params) {

            HashMap<String,Cursor> inventory= new HashMap<>();
            HashMap<String,String> data= new HashMap<>();
            data.put("edcidLogin",edcid_login);
            data.put("edcid",edcid);
            data.put("inventoryItemId",inventoryItemId);

            Cursor cursorInventoryItemId= dbHelper.getInventoryItem(edcid_login,edcid,inventoryItemId);
            Cursor cursorDamages = dbHelper.getInventoryItemConditions(data);
            // A missing cursor is left out of the map, and onPostExecute then gets null for it.
            if(cursorInventoryItemId != null){
                inventory.put("inventoryData",cursorInventoryItemId);
            }
            if(cursorDamages != null){
                inventory.put("damages",cursorDamages);
            }
            return inventory;
        }

        @Override
        protected void onPostExecute(HashMap<String,Cursor>inventoryJobsInfo) {
            // Fills the form from the first row, rebuilds the condition text, photos and symbol
            // grid, and closes both cursors in finally.
            super.onPostExecute(inventoryJobsInfo);

            Cursor cursor= inventoryJobsInfo.get("inventoryData");
            Cursor cursorDamages = null;

            if(inventoryJobsInfo.containsKey("damages")){
                cursorDamages = inventoryJobsInfo.get("damages");
            }

            String itemsConditions= "";
            try{
                if(cursor != null){
                    if(cursor.getCount() > 0){
                        if (cursor.moveToNext()) {
                            String roomId = cursor.getString(cursor.getColumnIndexOrThrow("roomId"));
                            String itemId = cursor.getString(cursor.getColumnIndexOrThrow("itemId"));
                            String color = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                            String lot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));
                            String sticker = cursor.getString(cursor.getColumnIndexOrThrow("sticker"));
                            String hv = cursor.getString(cursor.getColumnIndexOrThrow("hv"));
                            String fa = cursor.getString(cursor.getColumnIndexOrThrow("fa"));
                            String ngo = cursor.getString(cursor.getColumnIndexOrThrow("ngo"));
                            String cp = cursor.getString(cursor.getColumnIndexOrThrow("cp"));
                            String pbo = cursor.getString(cursor.getColumnIndexOrThrow("pbo"));
                            String sp = cursor.getString(cursor.getColumnIndexOrThrow("sp"));
                            String conditions = cursor.getString(cursor.getColumnIndexOrThrow("conditions"));
                            String contents = cursor.getString(cursor.getColumnIndexOrThrow("contents"));
                            // seal and weight are stored as integer text; 0 shows as an empty
                            // field below.
                            int seal = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("seal")));
                            int weight = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("weight")));
                            String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                            String typeItem = cursor.getString(cursor.getColumnIndexOrThrow("typeItem"));

                            // Writes these values into the activity fields so later saves and the
                            // sticker popup use them.
                            Inventory_ItemActivity.this.typeItem = typeItem;
                            Inventory_ItemActivity.this.lot = lot;
                            Inventory_ItemActivity.this.sticker = sticker;
                            Inventory_ItemActivity.this.color = color;

                            String bw = cursor.getString(cursor.getColumnIndexOrThrow("bw"));
                            String colorTV = cursor.getString(cursor.getColumnIndexOrThrow("isColorTV"));
                            String cd = cursor.getString(cursor.getColumnIndexOrThrow("cd"));
                            String dbo = cursor.getString(cursor.getColumnIndexOrThrow("dbo"));
                            String mcu = cursor.getString(cursor.getColumnIndexOrThrow("mcu"));
                            String pb = cursor.getString(cursor.getColumnIndexOrThrow("pb"));
                            String pe = cursor.getString(cursor.getColumnIndexOrThrow("pe"));
                            String pp = cursor.getString(cursor.getColumnIndexOrThrow("pp"));

                            //circle for color
                            Cursor cColor = dbHelper.getColors(edcid_login,color);
                            int colorR= 0;
                            int colorG= 0;
                            int colorB= 0;
                            if(cColor != null){
                                try{
                                    if(cColor.getCount() > 0){
                                        if(cColor.moveToNext()){
                                            String colorCode = cColor.getString(cColor.getColumnIndexOrThrow("colorCode"));
                                            String[] parts = colorCode.split(",");
                                            colorR = Integer.parseInt(parts[0]);
                                            colorG = Integer.parseInt(parts[1]);
                                            colorB = Integer.parseInt(parts[2]);
                                        }
                                    }
                                }catch (SQLiteException e){
                                    e.printStackTrace();
                                }finally {
                                    if (cColor != null && !cColor.isClosed()) {
                                        cColor.close();
                                    }
                                }
                            }

                            GradientDrawable shapeColor = (GradientDrawable) miniCircle.getBackground();
                            shapeColor.setColor(Color.rgb(colorR, colorG, colorB));
                            // Grey stroke, 2 px on small and normal screens and 4 px on large and
                            // extra large.
                            int typeDevice= (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
                            switch (typeDevice) {
                                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                                    shapeColor.setStroke(2, Color.rgb(128,128,128));
                                    break;
                                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                                    shapeColor.setStroke(2, Color.rgb(128,128,128));
                                    break;
                                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                                    shapeColor.setStroke(4, Color.rgb(128,128,128));
                                    break;
                                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                                    shapeColor.setStroke(4, Color.rgb(128,128,128));
                                    break;
                            }

                            txtLotCorretive.setText(lot +" - "+sticker);

                            // The shown name is looked up in the items catalog, then in cartons,
                            // and falls back to the id itself.
                            if(itemId == null || itemId.trim().equals("") ){
                            }else{
                                selectedItemId = itemId;
                                selectedItemName = dbHelper.getNamePerItem(edcid_login,itemId);
                                if(selectedItemName.equals("")){
                                    selectedItemName = dbHelper.getNamePerCarton(edcid_login,itemId);
                                    if(selectedItemName.equals("")){
                                        selectedItemName = itemId;
                                    }
                                }
                            }

                            edtItem.setText(selectedItemName);
                            edtContents.setText(contents);
                            if(seal != 0){
                                edtSeal.setText(""+seal);
                            }else{
                                edtSeal.setText("");
                            }

                            if(weight != 0){
                                edtWeight.setText(""+weight);
                            }else{
                                edtWeight.setText("");
                            }
                            edtNotes.setText(""+notes);

                            // Restores the type controls the same way the type handlers in onClick
                            // do.
                            if(typeItem.equals("pack")){
                                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                                selectedProgear= false;
                                selectedSP = false;
                                Inventory_ItemActivity.this.typeItem= "pack";
                                tbRow.setVisibility(View.GONE);
                                // This sets cp to "YES" only when the container was hidden; the
                                // stored cp/pbo choice is applied further down.
                                if(containerCPPBO.getVisibility() == View.INVISIBLE){
                                    containerCPPBO.setVisibility(View.VISIBLE);
                                    imgCp.setImageResource(R.drawable.ic_icon_cp_seleted);
                                    imgPbo.setImageResource(R.drawable.ic_icon_inventory_pbo);
                                    Inventory_ItemActivity.this.cp= "YES";
                                    Inventory_ItemActivity.this.pbo= "NO";
                                }

                            }else if(typeItem.equals("item")){
                                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                                imgItem.setImageResource(R.drawable.ic_icon_furniture_seleted);
                                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                                containerCPPBO.setVisibility(View.INVISIBLE);
                                tbRow.setVisibility(View.GONE);
                                selectedProgear= false;
                                selectedSP = false;
                                Inventory_ItemActivity.this.typeItem= "item";
                                Inventory_ItemActivity.this.cp= "NO";
                                Inventory_ItemActivity.this.pbo= "NO";

                            }else if(typeItem.equals("progear")){
                                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory_progear);
                                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);

                                selectedProgear= true;
                                selectedSP = false;
                                Inventory_ItemActivity.this.typeItem= "progear";
                                if(containerCPPBO.getVisibility() == View.INVISIBLE){
                                    containerCPPBO.setVisibility(View.VISIBLE);
                                    imgCp.setImageResource(R.drawable.ic_icon_cp_seleted);
                                    imgPbo.setImageResource(R.drawable.ic_icon_inventory_pbo);
                                    Inventory_ItemActivity.this.cp= "YES";
                                    Inventory_ItemActivity.this.pbo= "NO";
                                }
                                // sp is restored only for progear entries; the other types clear
                                // it.
                                if(sp.equals("YES")){
                                    selectedSP= true;
                                    imgSp.setImageResource(R.drawable.ic_icon_inventory_sp_selected);
                                }else{
                                    selectedSP= false;
                                    imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                                }

                                if(tbRow.getVisibility() == View.GONE){
                                    tbRow.setVisibility(View.VISIBLE);
                                }
                            }

                            // The three check images follow the stored hv, fa and ngo values.
                            if(hv.equals("YES")){
                                imgHV.setImageResource(R.drawable.ic_icon_over_check_inventory);
                                selectedHighValue = true;
                            }else{
                                imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                                selectedHighValue = false;
                            }
                            //fa
                            if(fa.equals("YES")){
                                imgFA.setImageResource(R.drawable.ic_icon_over_check_inventory);
                                selectedFirearm = true;
                            }else{
                                imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                                selectedFirearm = false;
                            }

                            //ngo
                            if(ngo.equals("YES")){
                                imgNoGo.setImageResource(R.drawable.ic_icon_over_check_inventory);
                                selectedNoGo= true;
                            }else{
                                imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                                selectedNoGo= false;
                            }

                            //symbol
                            clearSymbolFlags();
                            if(bw.equals("YES")){
                                // These symbol flags are cleared above and set to true here. The grid below is
                                // then rebuilt from all the flags.
                                selectedBW= true;
                            }

                            if(colorTV.equals("YES")){
                                selectedColorTV = true;
                            }


                            if(cd.equals("YES")){
                                selectedCD = true;
                            }

                            if(dbo.equals("YES")){
                                selectedDBO = true;
                            }

                            if(mcu.equals("YES")){
                                selectedMCU = true;
                            }

                            if(pb.equals("YES")){
                                selectedPB = true;
                            }

                            if(pe.equals("YES")){
                                selectedPE = true;
                            }

                            if(pp.equals("YES")){
                                selectedPP = true;
                            }

                            //cp
                            if(cp.equals("YES")){
                                imgCp.setImageResource(R.drawable.ic_icon_cp_seleted);
                                imgPbo.setImageResource(R.drawable.ic_icon_inventory_pbo);
                                Inventory_ItemActivity.this.cp= "YES";
                                Inventory_ItemActivity.this.pbo= "NO";
                            }else if(pbo.equals("YES")){
                                imgPbo.setImageResource(R.drawable.ic_icon_pbo_seleted);
                                imgCp.setImageResource(R.drawable.ic_icon_inventory_cp);
                                Inventory_ItemActivity.this.cp= "NO";
                                Inventory_ItemActivity.this.pbo= "YES";
                            }

                        }
                    }
                }

                // The same "damage/location; ..." joining as in onActivityResult.
                if(cursorDamages != null){
                    while (cursorDamages.moveToNext()) {
                        String conditionId = cursorDamages.getString(cursorDamages.getColumnIndexOrThrow("id"));
                        String location = cursorDamages.getString(cursorDamages.getColumnIndexOrThrow("damage"))
                                + "/" + cursorDamages.getString(cursorDamages.getColumnIndexOrThrow("location"));

                        if(cursorDamages.isLast()){
                            itemsConditions= itemsConditions+location;
                        }else{
                            itemsConditions= itemsConditions+location+"; ";
                        }
                    }
                    edtConditions.setText(itemsConditions);
                }else{
                    edtConditions.setText("");
                }

            }catch (SQLiteException e){
                e.printStackTrace();
            }finally{
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                if (cursorDamages != null && !cursorDamages.isClosed()) {
                    cursorDamages.close();
                }
            }

            //get images
            gvPhotos.setAdapter(null);
            pictureItem = new ArrayList<>();
            pictureItem = new ArrayList<>(listPictures(inventoryItemId));
            gridPicture(gvPhotos);

            adapter_pictures = new PicturesItemAdapter(Inventory_ItemActivity.this,pictureItem);
            gvPhotos.setAdapter(adapter_pictures);

            //load symbols
            symbolList = new ArrayList<>();
            symbolsAdapter = new SymbolsAdapter(Inventory_ItemActivity.this,symbolList);
            gvSymbols.setAdapter(symbolsAdapter);

            symbolList.add(new Symbols("HV","High Value", selectedHighValue));
            symbolList.add(new Symbols("F","Firearm", selectedFirearm));
            symbolList.add(new Symbols("NGO","No Go", selectedNoGo));
            symbolList.add(new Symbols("BW","Black & White TV", selectedBW));
            symbolList.add(new Symbols("C","Color TV", selectedColorTV));
            symbolList.add(new Symbols("CD","Carrier disassembled", selectedCD));
            symbolList.add(new Symbols("DBO","Disassembled by owner", selectedDBO));
            symbolList.add(new Symbols("MCU","Mechanical condition unknown", selectedMCU));
            symbolList.add(new Symbols("PB","Professional books", selectedPB));
            symbolList.add(new Symbols("PE","Professional equipment", selectedPE));
            symbolList.add(new Symbols("PP","Professional papers", selectedPP));

            symbolsAdapter = new SymbolsAdapter(Inventory_ItemActivity.this,symbolList);
            gvSymbols.setAdapter(symbolsAdapter);

        }
                
    }

    /**
     * Prepares the screen for an unsaved entry. doInBackground does nothing, so the preference,
     * color, condition and picture reads for the current id all run in onPostExecute on the UI
     * thread.
     */
    private class LoadDataNewItem2 extends AsyncTask<Void, Void, Void> {
        public LoadDataNewItem2() {

        }

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            //load symbols
            symbolsAdapter = new SymbolsAdapter(Inventory_ItemActivity.this,symbolList);
            gvSymbols.setAdapter(symbolsAdapter);

            // The first preference row gives lot, sticker and color; with no row, these fields
            // keep their earlier values.
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.query(
                    "InventoryJobPreferences",
                    null,
                    "edcidLogin=? AND edcid=?",
                    new String[] {edcid_login, edcid},
                    null,
                    null,
                    null
            );
            if(cursor != null){
                try{
                    if(cursor.getCount() > 0){
                        if(cursor.moveToNext()){
                            String lastColor = cursor.getString(cursor.getColumnIndexOrThrow("lastColor"));
                            String lastLot = cursor.getString(cursor.getColumnIndexOrThrow("lastLot"));
                            String lastSticker = cursor.getString(cursor.getColumnIndexOrThrow("lastSticker"));
                            lot = lastLot;
                            sticker= lastSticker;
                            color= lastColor;

                            //circle for color
                            Cursor cColor = dbHelper.getColors(edcid_login,lastColor);
                            int colorR= 0;
                            int colorG= 0;
                            int colorB= 0;
                            if(cColor != null){
                                if(cColor.moveToNext()){
                                    String colorCode = cColor.getString(cColor.getColumnIndexOrThrow("colorCode"));
                                    String[] parts = colorCode.split(",");
                                    colorR = Integer.parseInt(parts[0]);
                                    colorG = Integer.parseInt(parts[1]);
                                    colorB = Integer.parseInt(parts[2]);
                                }
                                cColor.close();
                            }
                            GradientDrawable shapeColor = (GradientDrawable) miniCircle.getBackground();
                            shapeColor.setColor(Color.rgb(colorR, colorG, colorB));

                            // Here the stroke is 2 px on small and normal screens and 3 px on
                            // large and extra large.
                            int typeDevice= (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
                            switch (typeDevice) {
                                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                                    shapeColor.setStroke(2, Color.rgb(128,128,128));
                                    break;
                                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                                    shapeColor.setStroke(2, Color.rgb(128,128,128));
                                    break;
                                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                                    shapeColor.setStroke(3, Color.rgb(128,128,128));
                                    break;
                                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                                    shapeColor.setStroke(3, Color.rgb(128,128,128));
                                    break;
                            }

                            txtLotCorretive.setText(lot +" - "+sticker);

                        }
                    }

                }catch (SQLiteException e){
                    e.printStackTrace();
                }finally{
                    if (db.isOpen()) {
                        db.close();
                    }
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }else{
                if (db.isOpen()) {
                    db.close();
                }
            }

            //add list of conditions
            String [] paramCondition ={edcid_login,edcid,inventoryItemId};
            SQLiteDatabase dbCondition = dbHelper.getReadableDatabase();
            Cursor cursorDamages = dbCondition.query(
                    "InventoryItemConditions",
                    null,
                    "edcidLogin=? AND edcid=? AND itemInventoryId=?",
                    paramCondition,
                    null,
                    null,
                    null,
                    null
            );
            String itemsConditions= "";

            try{
                if(cursorDamages != null && cursorDamages.getCount() > 0){
                    while (cursorDamages.moveToNext()) {
                        String conditionId = cursorDamages.getString(cursorDamages.getColumnIndexOrThrow("id"));
                        String location = cursorDamages.getString(cursorDamages.getColumnIndexOrThrow("damage"))
                                + "/" + cursorDamages.getString(cursorDamages.getColumnIndexOrThrow("location"));

                        if(cursorDamages.isLast()){
                            itemsConditions= itemsConditions+location;
                        }else{
                            itemsConditions= itemsConditions+location+"; ";
                        }
                    }
                    edtConditions.setText(itemsConditions);
                }else{
                    edtConditions.setText("");
                }
            }catch (SQLiteException e){
                e.printStackTrace();
            }finally {
                if (dbCondition.isOpen()) {
                    dbCondition.close();
                }
                if (cursorDamages != null && !cursorDamages.isClosed()) {
                    cursorDamages.close();
                }
            }

            //disable previous and next button
            imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
            imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
            imgPrev.setEnabled(false);
            imgNext.setEnabled(false);

            //get images
            gvPhotos.setAdapter(null);
            pictureItem = new ArrayList<>();
            pictureItem = new ArrayList<>(listPictures(inventoryItemId));
            gridPicture(gvPhotos);

            adapter_pictures = new PicturesItemAdapter(Inventory_ItemActivity.this,pictureItem);
            gvPhotos.setAdapter(adapter_pictures);

        }
    }

    /**
     * Photo grid adapter. selectedPosition marks the picture whose delete icon is visible, -1 for
     * none.
     */
    private class PicturesItemAdapter extends BaseAdapter {
        private Context context;
        private List<Pictures> pictureList;
        private Pictures currentPictures;
        private int selectedPosition = -1;

        public PicturesItemAdapter(Context context, List<Pictures> pictureList) {
            this.context = context;
            this.pictureList = pictureList;

        }

        public int getCount() {
            return pictureList.size();
        }

        public Object getItem(int position) {
            return pictureList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            Bitmap bitmap = null;
            if (convertView == null){
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                view = layoutInflater.inflate(R.layout.item_picture_inventory, parent, false);
            }else{
                view = convertView;
            }
            ImageView imgePicture = (ImageView) view.findViewById(R.id.img_picture);
            RelativeLayout lyPhoto = view.findViewById(R.id.lyPhoto);
            ImageView imgDeleteImg = view.findViewById(R.id.imgDeleteImg);
            currentPictures = (Pictures) getItem(position);
            String fileImage = currentPictures.getPictureName();
            final String pictureId = currentPictures.getPictureId();
            final String filename= fileImage;

            // Only the tapped picture shows its delete icon.
            if(position == selectedPosition){
                imgDeleteImg.setVisibility(View.VISIBLE);
            }else{
                imgDeleteImg.setVisibility(View.INVISIBLE);
            }

            // Decodes the whole file from private storage on each bind; if the file cannot be
            // opened, the image is left unset.
            try {
                InputStream fileStream = openFileInput(fileImage);
                bitmap = BitmapFactory.decodeStream(fileStream);
                fileStream.close();
            } catch (IOException e) {
                // log the exception
                e.printStackTrace();
            }
            if (bitmap != null) {
                imgePicture.setImageBitmap(bitmap);
            }

            // Deletes the picture row and its file, reloads the list and binds a new adapter,
            // which also clears the selection.
            imgDeleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dbHelper.deletePictureItem(edcid_login,edcid,pictureId);
                    deleteFile(filename);

                    pictureItem = new ArrayList<>();
                    pictureItem = listPictures(inventoryItemId);
                    adapter_pictures = new PicturesItemAdapter(Inventory_ItemActivity.this,pictureItem);
                    gvPhotos.setAdapter(adapter_pictures);
                }
            });

            return view;
        }

        private void setSelectedPosition(int position) {
            selectedPosition = position;
        }

    }
    /**
     * Symbol entry: code, label and whether it is checked.
     */
    private class Symbols{
        private String id;
        private String name;
        private boolean select;

        public Symbols(String id, String name, boolean select) {
            this.id = id;
            this.name = name;
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Shows each symbol label with a check image that follows the entry's select value.
     */
    private class SymbolsAdapter extends BaseAdapter {
        private List<Symbols> list;
        private Context context;
        private Symbols currentItem;
        private boolean isSelected = false;
        private int selectedPosition = -1;

        public SymbolsAdapter(Context context, List<Symbols> listData) {
            this.context= context;
            this.list = listData;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return  list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View vi;

            if (convertView == null){
                LayoutInflater li = LayoutInflater.from(context);
                vi = li.inflate(R.layout.item_symbols, parent, false);
            }else{
                vi = convertView;
            }

            final TextView txtSymbol = (TextView) vi.findViewById(R.id.txtSymbol);
            final ImageView imgSymbol = (ImageView) vi.findViewById(R.id.imgNewSymbolInv);
            currentItem = (Symbols) getItem(position);

            final boolean isSelect= currentItem.isSelect();
            String nameSymbol = currentItem.getName();

            if(isSelect == true){
                imgSymbol.setImageResource(R.drawable.ic_icon_over_check_inventory);
            }else{
                imgSymbol.setImageResource(R.drawable.ic_icon_disable_check_inventory);
            }
            txtSymbol.setText(nameSymbol);
            return vi;
        }

    }

    /**
     * Parses an integer and returns 0 for null or non-numeric text: "12" gives 12 and "A7" gives
     * 0.
     */
    public int isNumericInteger(String input) {
       if(input != null){
           try {
               return Integer.parseInt(input);
           } catch (NumberFormatException e) {
               e.printStackTrace();
           }
       }
        return 0;
    }

}
