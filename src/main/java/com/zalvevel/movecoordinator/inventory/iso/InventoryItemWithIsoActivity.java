/*
 * Records one room inventory entry at a time, as a pack, a loose item or progear, with flags, text
 * fields, photos, conditions and a color, lot and sticker label. onCreate reads the intent extras
 * and either starts a new entry under a fresh UUID or loads a stored one along with its neighbours
 * for previous and next. Most clicks reach onClick, whose add, copy and confirm cases share one
 * validation ladder and turn the selected* flags into YES/NO map entries. The preparation grid,
 * both loaders and resetPreparationList keep those flags and the grid's checkmarks in step.
 */
package com.zalvevel.movecoordinator.inventory.iso;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.FilePath;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOPreparationItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import android.Manifest;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;
import java.util.HashMap;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOCarton;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOItem;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;
import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.widget.BaseAdapter;
import android.widget.Button;
import java.io.InputStream;
import java.util.Locale;
import android.os.AsyncTask;
import java.io.FileNotFoundException;

/**
 * The activity is the click listener for every icon and layout wired in onCreate, so onClick
 * dispatches on the view id. The fields below outlive a single entry: they are reset by the add
 * button, overwritten by the two loaders, or changed by taps, and each save reads whatever they
 * hold at that moment.
 */
public class InventoryItemWithIsoActivity extends AppCompatActivity implements View.OnClickListener {


	private final String TAG = "InventoryItemISO";
	/**
	 * Form fields of the entry being edited. Each save reads them as text: seal and weight are
	 * parsed as whole numbers with Integer.parseInt and cubic feet with Double.parseDouble. An
	 * empty field is skipped before parsing, so it keeps its default of 0 or an empty string.
	 */
	private EditText edtModel, edtMake, edtContents, edtCubicFeet, edtNotes, edtWeight, edtSerial, edtConditions, edtItemInventoryCaliber, edtItemInventoryCI, edtSeal, edtItem;
	private ImageView imgItem, imgSp, imgProgear, imgCamera, imgCopy, imgAdd;
	private ImageView imgCatalogContidion, imgCatalogItem;
	private ImageView imgPack, imgBack;
	private GridView gvPhotos;
	private LinearLayout ll1, ll2, ll3;
	private ImageView imgHV, imgFA, imgNoGo, imgConfirm;
	private TextView txtLotCorretive, txtItemInv;
	/**
	 * Same value as PHOTO_CAPTURE (100). onActivityResult matches the camera result against
	 * PHOTO_CAPTURE, and the camera and storage permission requests reuse 100 as their request
	 * code.
	 */
	protected static final int REQUEST_IMAGE_CAPTURE = 100;
	private RelativeLayout miniCircle;
	/**
	 * One flag per preparation code, set by taps in the preparation grid and by LoadDataItem, and
	 * written as "YES"/"NO" entries on each save. selectedPBC starts true and selectedPBO false
	 * for every new entry, matching the rule in the grid handler that the two codes exclude each
	 * other.
	 */
	private boolean selectedCD, selectedPBC, selectedPBO, selectedMCU, selectedLocked, selectedOther, selectedOwnerDis, selectedPTP ,
			selectedCO, selectedCW;
	private InventoryFunctions inventoryFunctions;
	/**
	 * Rows shown or hidden by the entry type and flags: tbRow holds weight (progear only),
	 * trCubicFeet cubic feet (packs and carton picks), trMake, trModel, trSerial and trCI the
	 * item-only fields, and trCaliber the firearm caliber.
	 */
	private TableRow tbRow, trMake, trModel, trSerial, trCubicFeet, trCI, trCaliber;
	/**
	 * color, lot and sticker label the entry; they come from the job preferences row in
	 * LoadDataNewItem2 or from the stored row in LoadDataItem. isNew is the intent's "YES" or
	 * "NO". typeItem is "pack", "item" or "progear" and decides which catalog the pickers list and
	 * which rows are visible. edcid_login is the first key of every query.
	 */
	private String color, lot, isNew, selectedItemName, sticker, edcid, roomId, typeItem, edcid_login;

	/**
	 * Request codes for startActivityForResult: the camera capture and the conditions screen.
	 * onActivityResult branches on them, and no other request code is handled there.
	 */
	private static final int PHOTO_CAPTURE = 100;
	private static final int CONDITIONS = 200;
	/**
	 * Rebuilt rather than refreshed whenever the photo list changes, because each instance keeps
	 * its own reference to the list it was created with.
	 */
	private PicturesItemAdapter adapter_pictures;

	/**
	 * Flags that drive validation on save: selectedProgear requires a weight, selectedHighValue a
	 * seal, and selectedFirearm a make, model, serial and caliber. selectedSP can only be switched
	 * on while progear is the chosen type.
	 */
	private boolean selectedSP, selectedProgear, selectedHighValue, selectedFirearm, selectedNoGo;

	/**
	 * Backs the photo grid. After each capture, delete or load it is replaced by listPictures for
	 * the current inventoryItemId, and gridPicture sizes the grid from its length.
	 */
	private List<Pictures> pictureItem;
	/**
	 * Search box of whichever picker popup opened last. Both pickers assign it, and their search
	 * and add listeners read it back, so only the most recently opened picker's box is reachable
	 * through it.
	 */
	private EditText edt;
	private SharedPreferences sharedPref;
	/**
	 * Content URI created just before the camera launches. The camera writes the full photo there,
	 * and onActivityResult decodes it from the same URI, so it must not change between launch and
	 * result.
	 */
	private Uri imageUri;
	private final String JPG = ".jpg";
	/**
	 * Built on the application context in onCreate and used for every read and write on this
	 * screen.
	 */
	private MoveDBHelper dbHelper;

	private ImageView imgPrev, imgNext;
	/**
	 * Created once in onCreate and given new content each time they open, so reopening a picker or
	 * the sticker setup replaces the layout shown before.
	 */
	private PopupWindow popup, popupListItems, popupListItemsLinked;

	/**
	 * Id of the row being edited. A new entry gets a random UUID before its first save, so
	 * isItemUnsaved can tell a first save (no row yet) from a later one, and photos and conditions
	 * can be attached under that id before the row exists.
	 */
	private String inventoryItemId = "";
	
	/**
	 * Ids of the room's entries in the order getInventoryItemsPerRoomISO returns them; the
	 * previous and next buttons step through this list by index.
	 */
	private List<String> listItemIds;

	/**
	 * The same list object is handed to PreparationsISOAdapter, so replacing an element with set
	 * and calling notifyDataSetChanged redraws its checkmark. LoadDataItem assigns a new list and
	 * builds a new adapter for it, which keeps the two pointing at the same list.
	 */
	private List<ISOPreparationItem> preparationItems = new ArrayList<>();

	/**
	 * selectedParentItemId is the parent chosen in the linked picker, or the intent's
	 * parentItemId. selectedItemId and selectedItemType are the catalog code and its "carton" or
	 * "item" kind from the catalog picker; both go into every save map.
	 */
	private String selectedParentItemId = "";
	private String selectedItemId = "";
	private String selectedItemType = "";
	/**
	 * Turns true after confirm inserts a new entry, and false after add, copy or a new UUID. The
	 * copy button checks it to decide whether to save first or only start a new entry from the
	 * current form.
	 */
	private boolean isFinishItem = false;
	private RecyclerView preparationsList;
	private PreparationsISOAdapter preparationsISOAdapter;
	/**
	 * Color adapter of the sticker setup popup; the popup's confirm button reads its
	 * selectedPosition and items directly.
	 */
	private ColorCircle Coloradapter;
	private SymbolsAdapter symbolsAdapter;

	/**
	 * Wires views and listeners, reads the extras and branches on isNew: "YES" starts a new pack
	 * entry, "NO" loads a stored one with navigation. The order matters: edcid_login and the
	 * extras must be read before the preparation list and the loaders query by them.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_inventory_item_with_iso);

		// Every view used later is looked up here; onClick switches on the same ids, so a view
		// added to the layout needs both a listener below and a case there.
		miniCircle = (RelativeLayout) findViewById(R.id.miniCircle);
		imgCatalogContidion = findViewById(R.id.imgCatalogCondition);
		imgCatalogItem = (ImageView) findViewById(R.id.imgCatalogItem);
		imgBack = findViewById(R.id.imgback);
		imgPack = (ImageView) findViewById(R.id.imgpack);
		imgItem = (ImageView) findViewById(R.id.imgItem);
		imgProgear = (ImageView) findViewById(R.id.imgProgear);
		imgSp = (ImageView) findViewById(R.id.imgsp);
		imgCamera = (ImageView) findViewById(R.id.btn_cameraInventory);
		imgCopy = (ImageView) findViewById(R.id.btn_copyItemInventory);
		imgAdd = (ImageView) findViewById(R.id.btn_addItemInventory);
		imgConfirm = (ImageView) findViewById(R.id.imgConfirm);
		imgHV = (ImageView) findViewById(R.id.imgHVInventory);
		imgFA = (ImageView) findViewById(R.id.imgFAInventory);
		imgNoGo = (ImageView) findViewById(R.id.imgNGInventory);
		imgPrev = (ImageView) findViewById(R.id.btn_previousItem);
		imgNext = (ImageView) findViewById(R.id.btn_nextItem);
		tbRow = (TableRow) findViewById(R.id.tbrWeight);
		txtLotCorretive = (TextView) findViewById(R.id.txtItemInventory);

		txtItemInv = (TextView) findViewById(R.id.txtItemInv);
		ll1 = (LinearLayout) findViewById(R.id.ly1);
		ll2 = (LinearLayout) findViewById(R.id.ly2);
		ll3 = (LinearLayout) findViewById(R.id.ly3);
		edtItem = (EditText) findViewById(R.id.edtItemInventory);
		edtContents = (EditText) findViewById(R.id.edtContentInventory);
		edtSeal = (EditText) findViewById(R.id.edtSealInventory);
		edtWeight = (EditText) findViewById(R.id.edtWeightInventory);
		edtConditions = (EditText) findViewById(R.id.edtConditionInventory);
		edtNotes = (EditText) findViewById(R.id.edtNotesInventory);
		trMake = (TableRow) findViewById(R.id.trMake);
		trModel = (TableRow) findViewById(R.id.trModel);
		trSerial = (TableRow) findViewById(R.id.trSerial);
		trCubicFeet = (TableRow) findViewById(R.id.trCf);
		edtCubicFeet = (EditText) findViewById(R.id.edtItemInventoryCF);
		edtMake = (EditText) findViewById(R.id.edtItemInventoryMake);
		edtModel = (EditText) findViewById(R.id.edtItemInventoryModel);
		edtSerial = (EditText) findViewById(R.id.edtItemInventorySerial);
		trCI = (TableRow) findViewById(R.id.trCI);
		trCaliber = (TableRow) findViewById(R.id.trCaliber);
		edtItemInventoryCaliber = (EditText) findViewById(R.id.edtItemInventoryCaliber);
		edtItemInventoryCI = (EditText) findViewById(R.id.edtItemInventoryCI);

		// Item-only and firearm rows start hidden. Picking the item type or turning on FA shows
		// them, and a new entry starts as a pack with only cubic feet shown.
		trMake.setVisibility(View.GONE);
		trModel.setVisibility(View.GONE);
		trSerial.setVisibility(View.GONE);
		trCI.setVisibility(View.GONE);
		trCaliber.setVisibility(View.GONE);

		preparationsList = findViewById(R.id.rvPreparations);

		Util.hideFocus(edtItem);
		Util.hideFocus(edtContents);
		Util.hideFocus(edtSeal);
		Util.hideFocus(edtWeight);
		Util.hideFocus(edtConditions);
		Util.hideFocus(edtNotes);
		Util.hideFocus(edtCubicFeet);
		Util.hideFocus(edtMake);
		Util.hideFocus(edtModel);
		Util.hideFocus(edtSerial);

		gvPhotos = (GridView) findViewById(R.id.gvPhotos);

		// Private preferences file; its loginEDCID entry becomes edcid_login below, and an absent
		// entry gives an empty key.
		sharedPref = this.getApplicationContext().getSharedPreferences(
				getString(R.string.app_preferences_filename),
				Context.MODE_PRIVATE);

		// The helper, picture list, popups and InventoryFunctions exist before any listener can
		// fire, since every click path uses at least one of them.
		dbHelper = new MoveDBHelper(this.getApplicationContext());
		pictureItem = new ArrayList<>();
		popup = new PopupWindow(this);
		popupListItems = new PopupWindow(this);
		popupListItemsLinked = new PopupWindow(this);
		inventoryFunctions = new InventoryFunctions(this);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// When extras are present, each missing key defaults to an empty string. isNew is compared
		// with "YES" and "NO" further down; any other value runs neither branch, so the form stays
		// blank and no loader runs.
		if (bundle != null) {
			edcid = bundle.getString("edcid", "");
			roomId = bundle.getString("roomId", "");
			isNew = bundle.getString("isNew", "");
			selectedParentItemId = bundle.getString("parentItemId", "");
			inventoryItemId = bundle.getString("inventoryItemId", "");

		}

		// Read before the preparation list and the loaders, all of which query by it.
		edcid_login = sharedPref.getString("loginEDCID", "");

		// Every view here routes into onClick. ll1, ll2 and ll3 are tap areas for HV, FA and
		// No-Go, so tapping the row toggles the same flag as tapping its icon.
		imgCatalogContidion.setOnClickListener(this);
		imgCatalogItem.setOnClickListener(this);
		miniCircle.setOnClickListener(this);
		imgBack.setOnClickListener(this);
		imgPack.setOnClickListener(this);
		imgItem.setOnClickListener(this);
		imgProgear.setOnClickListener(this);
		imgSp.setOnClickListener(this);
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

		// Default icons: none of the type choices is marked yet; the new-entry branch marks pack,
		// and LoadDataItem marks the stored type.
		imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
		imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);

		// Navigation starts disabled; the stored-entry branch below recomputes it from the entry's
		// position in the room.
		imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
		imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);

		imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
		imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
		imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);

		listItemIds = new ArrayList<>();

		// Cleared here so a fresh screen starts with none of the flags the save ladder checks.
		selectedHighValue = false;
		selectedFirearm = false;
		selectedNoGo = false;

		selectedSP = false;
		selectedProgear = false;



		// Pressing Done in the item field opens the catalog picker for the current type, filtered
		// by the typed text; the if/else leaves filterStr unchanged either way. Returning true
		// consumes the action; any other action falls through to the default handling.
		edtItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				if (i == EditorInfo.IME_ACTION_DONE) {
					String filterStr = edtItem.getText().toString();

					if (filterStr.equals("")) {
						filterStr = "";
					} else if (filterStr.length() > 0) {
						filterStr = filterStr;
					}
					initiateListItems(InventoryItemWithIsoActivity.this, filterStr, typeItem);

					Util.hideSoftKeyboard(InventoryItemWithIsoActivity.this);
					return true;
				}
				return false;
			}
		});

		// Loaded with the login key before the adapter is built; the three-column grid shows one
		// checkmark per preparation code.
		preparationItems = inventoryFunctions.getPreparationISO(edcid_login);
		preparationsList.setLayoutManager(new GridLayoutManager(this, 3));
		preparationsISOAdapter = new PreparationsISOAdapter(preparationItems);
		preparationsList.setAdapter(preparationsISOAdapter);

		// Each tap edits the tapped entry in place, mirrors it into a selected* flag and redraws.
		// With "05" checked, tapping "06" checks it, sets selectedPBO, then finds "05", unchecks
		// it and clears selectedPBC. Tapping an already checked "05" or "06" changes nothing, so
		// one of the pair can only be cleared by choosing the other.
		preparationsList.addOnItemTouchListener(new RecyclerItemClickListener(this, preparationsList, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Records the position only; the rows draw their checkmark from each entry's
				// isSelected.
				preparationsISOAdapter.setSelectedPosition(position);

				ISOPreparationItem preparationItem = preparationsISOAdapter.getItem(position);

				// Hides the caliber row before handling the tap; the FA case further down shows it
				// again when FA ends up checked.
				disableControlsFirearms();

				// "05" and "06" exclude each other: selecting one clears the other
				if(preparationItem.getCode().equals("05")){
					if(!preparationItem.isSelected()){
						preparationItem.setSelected(true);
						selectedPBC = true;
						// Stops at the first "06" found; the loop assumes at most one entry per
						// code.
						for (ISOPreparationItem preparationItem1 : preparationItems) {
							if(preparationItem1.getCode().equals("06")){
								preparationItem1.setSelected(false);
								selectedPBO = false;
								int indexOfItem = preparationItems.indexOf(preparationItem1);
								preparationItems.set(indexOfItem, preparationItem1);
								break;
							}
						}
					}
				}else if(preparationItem.getCode().equals("06")){
					if(!preparationItem.isSelected()){
						preparationItem.setSelected(true);
						selectedPBO = true;
						for (ISOPreparationItem preparationItem1 : preparationItems) {
							if(preparationItem1.getCode().equals("05")){
								preparationItem1.setSelected(false);
								selectedPBC = false;
								int indexOfItem = preparationItems.indexOf(preparationItem1);
								preparationItems.set(indexOfItem, preparationItem1);
								break;
							}
						}
					}

				}else{
					// Every other code is a plain toggle; the switch then copies the new state
					// into its flag. A code not listed there only changes the grid.
					if(preparationItem.isSelected()){
						preparationItem.setSelected(false);
					}else{
						preparationItem.setSelected(true);
					}

					switch (preparationItem.getCode()){
						case "01":
							selectedCD = preparationItem.isSelected();
							break;
						case "02":
							selectedOwnerDis = preparationItem.isSelected();
							break;
						case "04":
							selectedMCU = preparationItem.isSelected();
							break;
						case "03":
							selectedLocked = preparationItem.isSelected();
							break;
						case "07":
							selectedPTP = preparationItem.isSelected();
							break;
						case "99":
							selectedOther = preparationItem.isSelected();
							break;
						case "HV":
							selectedHighValue = preparationItem.isSelected();
							break;
						case "CO":
							selectedCO = preparationItem.isSelected();
							break;
						case "CW":
							selectedCW = preparationItem.isSelected();
							break;
						// FA also controls the caliber row, which must be filled before a firearm
						// entry saves.
						case "FA":
							selectedFirearm = preparationItem.isSelected();
							if(selectedFirearm){
								enableControlsFirearms();
							}else{
								disableControlsFirearms();
							}
							break;
					}


				}


				// The tapped object was changed in place, so this set keeps the same element;
				// notifyDataSetChanged redraws all rows, including the one unchecked from the
				// 05/06 pair.
				int indexOfItem = preparationItems.indexOf(preparationItem);
				preparationItems.set(indexOfItem, preparationItem);
				preparationsISOAdapter.notifyDataSetChanged();

			}

			@Override
			public void onLongItemClick(View view, int position) {

			}
		}));


		// New entry: the label circle stays tappable so the sticker setup can be opened,
		// navigation is off, and the entry gets its UUID now so photos and conditions taken before
		// the first save attach to it.
		if (isNew.equals("YES")) {

			miniCircle.setEnabled(true);
			imgNext.setEnabled(false);
			imgPrev.setEnabled(false);

			inventoryItemId = UUID.randomUUID().toString();

			// Same defaults the add button restores after each save: PBC on, PBO off.
			selectedPBO = false;
			selectedPBC = true;



			// A new entry starts as a pack: cubic feet shown, weight row hidden.
			trCubicFeet.setVisibility(View.VISIBLE);

			imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
			typeItem = "pack";
			tbRow.setVisibility(View.GONE);

			// Fills lot, sticker and the circle color from the job preferences, clears the
			// conditions text, disables the arrows and loads photos for the new id.
			new LoadDataNewItem2().execute();

		} else if (isNew.equals("NO")) {

			// Stored entry: the label circle is disabled, so its sticker setup cannot be opened
			// from here.
			miniCircle.setEnabled(false);

			// Counts the room's rows and notes the 1-based position of the current id. With ids
			// [a, b, c] and inventoryItemId b, currentPosition ends at 2; an id not in the room
			// leaves it at 0.
			Cursor c = dbHelper.getInventoryItemsPerRoomISO(edcid_login, edcid, roomId);
			int currentPosition = 0;
			try {
				if (c != null) {
					int cont = 0;
					try {
						while(c.moveToNext()) {
							String id = c.getString(c.getColumnIndexOrThrow("id"));
							cont += 1;
							listItemIds.add(id);
							if (inventoryItemId.equals(id)) {
								currentPosition = cont;
							}
						}
					} catch (SQLiteException e) {
						e.printStackTrace();
					}
				}
			} finally {
				if (c != null && !c.isClosed()) {
					c.close();
				}

			}

			// Arrow states by position: 1 of 1 disables both, the first row enables only next, the
			// last only previous, and any middle row both. With 3 rows and position 2 the final
			// else applies.
			if (currentPosition == 1 && currentPosition == c.getCount()) {
				imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
				imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
				imgPrev.setEnabled(false);
				imgNext.setEnabled(false);
			} else if (currentPosition == 1) {
				imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
				imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
				imgPrev.setEnabled(false);
				imgNext.setEnabled(true);
			} else if (currentPosition == c.getCount()) {
				imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
				imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
				imgPrev.setEnabled(true);
				imgNext.setEnabled(false);
			} else {
				imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
				imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
				imgPrev.setEnabled(true);
				imgNext.setEnabled(true);
			}

			// Tapping a photo marks it as selected, which shows its delete icon in
			// PicturesItemAdapter.
			gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					adapter_pictures.setSelectedPosition(position);
					adapter_pictures.notifyDataSetChanged();
				}
			});

			// Runs the two lookups in the background and fills the form, flags, photos and
			// preparation grid when they return.
			new LoadDataItem(inventoryItemId).execute();

		}

		// Opens the linked-parent picker filtered by the item text; with an empty item field it
		// only shows the prompt.
		txtItemInv.setOnClickListener(view -> {

			String filterStr = edtItem.getText().toString();

			if (filterStr.equals("")) {
				filterStr = "";
				showMessage("an item");
			} else if (filterStr.length() > 0) {
				filterStr = filterStr;
				initiateListItemsLinked(InventoryItemWithIsoActivity.this, filterStr, typeItem);
			}

		});



	}

	/**
	 * The firearm helpers without "Pack" touch only the caliber row, which item entries and the
	 * grid's FA toggle use; the Pack variants also touch make, model and serial, which packs and
	 * progear otherwise keep hidden.
	 */
	private void disableControlsFirearms(){
		trCaliber.setVisibility(View.GONE);
	}

	private void enableControlsFirearms(){
		trCaliber.setVisibility(View.VISIBLE);
	}

	/**
	 * Rows that only item entries use. The pack and progear buttons hide them, and LoadDataItem
	 * shows them for stored entries of type item.
	 */
	private void enableControlItemOptions(){
		trCI.setVisibility(View.VISIBLE);
		trMake.setVisibility(View.VISIBLE);
		trModel.setVisibility(View.VISIBLE);
		trSerial.setVisibility(View.VISIBLE);
	}

	private void disableControlItemOptions(){
		trCI.setVisibility(View.GONE);
		trMake.setVisibility(View.GONE);
		trModel.setVisibility(View.GONE);
		trSerial.setVisibility(View.GONE);
	}

	private void disableControlsFirearmsPack(){
		trMake.setVisibility(View.GONE);
		trModel.setVisibility(View.GONE);
		trSerial.setVisibility(View.GONE);
		trCaliber.setVisibility(View.GONE);
	}

	private void enableControlsFirearmsPack(){
		trMake.setVisibility(View.VISIBLE);
		trModel.setVisibility(View.VISIBLE);
		trSerial.setVisibility(View.VISIBLE);
		trCaliber.setVisibility(View.VISIBLE);
	}



	/**
	 * One stored photo: the database row id and the file name that PicturesItemAdapter opens with
	 * openFileInput from the app's files directory.
	 */
	private class Pictures {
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
     * Dispatches on view id. Add, copy and confirm repeat the same checks: an item name is
     * required, then progear needs a weight, then high value needs a seal, otherwise firearm needs
     * make, model, serial and caliber in that order. Only the first missing field is prompted, and
     * nothing is written until all pass.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Add: saves the current entry if it has no row yet, then clears the form into a new
            // pack entry under a fresh UUID. When the entry is already stored it only clears the
            // form.
            case R.id.btn_addItemInventory:

                if (isItemUnsaved()) {

                    String makeValue = "";
                    String modelValue = "";
                    String serialValue = "";
                    String caliberValue = "";
                    // The catalog code and linked parent chosen for this entry; both may still be
                    // empty strings.
                    String itemId = selectedItemId;
                    String parentItemId = selectedParentItemId;
                    double cubicFeet = 0;

                    // break leaves the switch with nothing saved and the form untouched.
                    if (edtItem.getText().length() <= 0) {
                        showMessage("an item");
                        break;
                    }

                    int seal = 0;
                    int weight = 0;

                    // Every flag starts as "NO" and the ladder below only decides hv and insert;
                    // the remaining flags are set from their fields after it.
                    String hv = "NO";
                    String fa = "NO";
                    String sp = "NO";
                    String pbc = "NO";
                    String pbo = "NO";
                    String co = "NO";
                    String cw = "NO";
                    String od = "NO";
                    String cd = "NO";
                    String mcu = "NO";
                    String l = "NO";
                    String ptp = "NO";
                    String other = "NO";
                    String conditions = "NO";
                    String contents = "";
                    String notes = "";
                    String colorItem = "";
                    boolean insert = true;
                    // High value is checked before firearm, so with both set only the seal is
                    // required. Example: progear, weight 40, HV and FA on, seal empty: weight
                    // parses to 40, the HV branch shows the seal prompt and insert becomes false,
                    // so the make, model, serial and caliber checks never run.
                    if (selectedProgear) {
                        if (edtWeight.getText().length() > 0) {
                            weight = Integer.parseInt(edtWeight.getText().toString());

                            if (selectedHighValue) {
                                if (edtSeal.getText().length() > 0) {
                                    seal = Integer.parseInt(edtSeal.getText().toString());
                                    hv = "YES";
                                    insert = true;
                                } else {
                                    insert = false;
                                    showMessage("a seal number");
                                    hv = "YES";
                                }
                            } else if (selectedFirearm) {
                                // Each firearm field is trimmed before the emptiness check, so a
                                // field of spaces counts as empty, but the stored value keeps its
                                // original spacing.
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {

                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }

                        } else {
                            insert = false;
                            showMessage("a weight");
                            hv = "NO";

                        }
                    } else {
                        if (selectedHighValue) {
                            if (edtSeal.getText().length() > 0) {
                                seal = Integer.parseInt(edtSeal.getText().toString());
                                hv = "YES";
                                insert = true;
                            } else {
                                insert = false;
                                showMessage("a seal number");
                                hv = "YES";

                            }
                        } else {
                            if (selectedFirearm) {
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }
                        }
                    }

                    // The seal is read again outside the ladder, so a seal typed without HV is
                    // still saved.
                    if (edtSeal.getText().length() > 0) {
                        seal = Integer.parseInt(edtSeal.getText().toString());
                    }

                    if (edtContents.getText().length() > 0) {
                        contents = edtContents.getText().toString();
                    }

                    if (edtNotes.getText().length() > 0) {
                        notes = edtNotes.getText().toString();
                    }

                    // Cubic feet stays 0 when empty and is stored as double text, such as "0.0" or
                    // "4.5".
                    if (edtCubicFeet.getText().length() > 0) {
                        cubicFeet = Double.parseDouble(edtCubicFeet.getText().toString());
                    }


                    // Item entries store make, model, serial and the CI field even without the
                    // firearm flag; for packs and progear these stay empty unless the firearm
                    // checks filled them.
                    if (typeItem.equals("item")) {
                        if (edtItemInventoryCI.getText().length() > 0) {
                            colorItem = edtItemInventoryCI.getText().toString();
                        }

                        if (edtMake.getText().length() > 0) {
                            makeValue = edtMake.getText().toString();
                        }

                        if (edtModel.getText().length() > 0) {
                            modelValue  = edtModel.getText().toString();
                        }

                        if (edtSerial.getText().length() > 0) {
                            serialValue = edtSerial.getText().toString();
                        }

                    }


                    // Each flag becomes the "YES" or "NO" text the insert map stores.
                    if (selectedFirearm) {
                        fa = "YES";
                    } else {
                        fa = "NO";
                    }

                    if (selectedSP) {
                        sp = "YES";
                    } else {
                        sp = "NO";
                    }

                    if (selectedCD) {
                        cd = "YES";
                    } else {
                        cd = "NO";
                    }

                    if (selectedOwnerDis) {
                        od = "YES";
                    } else {
                        od = "NO";
                    }

                    if (selectedMCU) {
                        mcu = "YES";
                    } else {
                        mcu = "NO";
                    }

                    if (selectedLocked) {
                        l = "YES";
                    } else {
                        l = "NO";
                    }

                    if (selectedOther) {
                        other = "YES";
                    } else {
                        other = "NO";
                    }

                    if (selectedPTP) {
                        ptp = "YES";
                    } else {
                        ptp = "NO";
                    }
                    if (selectedPBC) {
                        pbc = "YES";
                    } else {
                        pbc = "NO";
                    }
                    if (selectedPBO) {
                        pbo = "YES";
                    } else {
                        pbo = "NO";
                    }
                    if (selectedCO) {
                        co = "YES";
                    } else {
                        co = "NO";
                    }
                    if (selectedCW) {
                        cw = "YES";
                    } else {
                        cw = "NO";
                    }
                    // Reached with insert false after a prompt; the form is left as it was so the
                    // user can fill the missing field and tap again.
                    if (insert) {

                        HashMap<String, String> hashConditions = new HashMap<>();
                        hashConditions.put("edcidLogin", edcid_login);
                        hashConditions.put("edcid", edcid);
                        hashConditions.put("inventoryItemId", inventoryItemId);
                        // conditions is "YES" whenever the helper returns a cursor, which is
                        // closed at once; a null cursor gives "NO".
                        Cursor resultConditions = dbHelper.getInventoryItemConditionsISO(hashConditions);
                        if (resultConditions != null) {
                            resultConditions.close();
                            conditions = "YES";
                        } else {
                            conditions = "NO";
                        }

                        // Insert map: id is this entry's UUID, itemId the catalog code picked from
                        // the list, parentItemId the linked parent. lot, sticker and color are the
                        // label values loaded from the job preferences or chosen in the sticker
                        // setup.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("edcidLogin", edcid_login);
                        hashMap.put("edcid", edcid);
                        hashMap.put("id", inventoryItemId);
                        hashMap.put("roomId", roomId);
                        hashMap.put("itemId", itemId);
                        hashMap.put("color", color);
                        hashMap.put("lot", String.valueOf(lot));
                        hashMap.put("sticker", String.valueOf(sticker));
                        hashMap.put("hv", hv);
                        hashMap.put("fa", fa);
                        hashMap.put("sp", sp);
                        hashMap.put("conditions", conditions);
                        hashMap.put("contents", contents);
                        hashMap.put("seal", String.valueOf(seal));
                        hashMap.put("weight", String.valueOf(weight));
                        hashMap.put("notes", notes);
                        hashMap.put("typeItem", typeItem);
                        hashMap.put("od", od);
                        hashMap.put("cd", cd);
                        hashMap.put("mcu", mcu);
                        hashMap.put("ptp", ptp);
                        hashMap.put("other", other);
                        hashMap.put("l", l);
                        hashMap.put("specialistId", edcid_login);
                        hashMap.put("pbc", pbc);
                        hashMap.put("pbo", pbo);
                        hashMap.put("co", co);
                        hashMap.put("cw", cw);
                        hashMap.put("make", makeValue);
                        hashMap.put("model", modelValue);
                        hashMap.put("serial", serialValue);
                        hashMap.put("caliber", caliberValue);
                        hashMap.put("colorItem", colorItem);
                        hashMap.put("cubicFeet", String.valueOf(cubicFeet));
                        hashMap.put("itemTypeSelected", selectedItemType);
                        hashMap.put("parentItemId", parentItemId);

                        inventoryFunctions.insertInventoryItemISO(hashMap);

                        // Advances the job's sticker counter so the next entry is numbered one
                        // higher: sticker "41" stores lastSticker "42", and a sticker that is not
                        // an integer counts as 0 and stores "1". lot and color are saved
                        // unchanged.
                        HashMap<String,String> hashPreference = new HashMap<>();
                        hashPreference.put("edcidLogin",edcid_login);
                        hashPreference.put("edcid",edcid);
                        hashPreference.put("lastLot", String.valueOf(lot));
                        hashPreference.put("lastSticker",String.valueOf(isNumericInteger(sticker)+1));
                        hashPreference.put("lastColor",color);
                        dbHelper.updateInventoryPreference(hashPreference);

                        // Resets to a new pack entry: icons, every flag with PBC back on, grid
                        // checkmarks via resetPreparationList, and the caliber row.
                        imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                        imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                        imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                        imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                        imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                        imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                        selectedHighValue = false;
                        selectedFirearm = false;
                        selectedNoGo = false;
                        selectedSP = false;
                        selectedProgear = false;
                        selectedCD = false;
                        selectedOwnerDis = false;
                        selectedMCU = false;
                        selectedPBC = true;
                        selectedPBO = false;
                        selectedLocked = false;
                        selectedCO = false;
                        selectedCW = false;
                        selectedPTP = false;
                        selectedOther = false;
                        // Must follow the flag resets, because it copies the flags into the grid
                        // entries.
                        resetPreparationList();
                        disableControlsFirearms();
                        miniCircle.setEnabled(true);
                        isFinishItem = false;
                        // A new UUID so the next save inserts instead of finding this entry's row.
                        inventoryItemId = UUID.randomUUID().toString();

                        edtItem.setText("");
                        edtContents.setText("");
                        edtSeal.setText("");
                        edtWeight.setText("");
                        edtNotes.setText("");
                        edtMake.setText("");
                        edtModel.setText("");
                        edtSerial.setText("");
                        edtItemInventoryCaliber.setText("");
                        edtItemInventoryCI.setText("");
                        edtCubicFeet.setText("");

                        // The form returns to the pack type with the weight row hidden and cubic
                        // feet shown, as a new screen starts.
                        imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                        typeItem = "pack";

                        selectedItemId = "";
                        tbRow.setVisibility(View.GONE);
                        trCubicFeet.setVisibility(View.VISIBLE);
                        // Every insert path makes this call for the job's edcid before loading the
                        // next entry.
                        dbHelper.updateFinish(edcid, "in_progress", "NO");
                        // Reloads the preferences just written, so the label shows the advanced
                        // sticker, then clears the conditions text and photos for the new UUID.
                        new InventoryItemWithIsoActivity.LoadDataNewItem2().execute();
                    }
                } else {
                    // Entry already stored: nothing is written. The form is cleared to a new pack
                    // entry the same way, except that the cubic-feet and caliber rows keep their
                    // current visibility.
                    imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                    imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                    imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                    imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedHighValue = false;
                    selectedFirearm = false;
                    selectedNoGo = false;
                    selectedSP = false;
                    selectedProgear = false;
                    selectedCD = false;
                    selectedOwnerDis = false;
                    selectedMCU = false;
                    selectedPBC = true;
                    selectedPBO = false;
                    selectedLocked = false;
                    selectedCO = false;
                    selectedCW = false;
                    selectedPTP = false;
                    selectedOther = false;
                    resetPreparationList();
                    miniCircle.setEnabled(true);
                    isFinishItem = false;
                    inventoryItemId = UUID.randomUUID().toString();

                    edtItem.setText("");
                    edtContents.setText("");
                    edtSeal.setText("");
                    edtWeight.setText("");
                    edtNotes.setText("");
                    edtMake.setText("");
                    edtModel.setText("");
                    edtSerial.setText("");
                    edtCubicFeet.setText("");

                    edtItemInventoryCaliber.setText("");
                    edtItemInventoryCI.setText("");

                    imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                    typeItem = "pack";

                    selectedItemId = "";
                    tbRow.setVisibility(View.GONE);
                    new InventoryItemWithIsoActivity.LoadDataNewItem2().execute();

                }

                break;
            case R.id.imgback: {
                // An item that was never saved leaves no conditions behind
                if (isItemUnsaved()) {
                    dbHelper.deleteAllConditionsPerInventoryItem(edcid_login, edcid, inventoryItemId);
                    inventoryFunctions.deleteAllConditionsPerInventoryItemISO(edcid_login, edcid, inventoryItemId);
                }
                // The caller gets RESULT_OK and the room id, added to the intent that opened this
                // screen.
                Intent intent = getIntent();
                intent.putExtra("roomId", roomId);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            // Copy: an unsaved new entry is first saved like add, then the item name, type, flags
            // and cubic feet stay for the next entry. For an entry already saved or loaded it only
            // switches to new-entry mode with the form intact, so the next add or confirm inserts
            // a copy.
            case R.id.btn_copyItemInventory:
                // Opened here and closed in the finally below, which also runs on the early
                // return.
                SQLiteDatabase database = dbHelper.getReadableDatabase();
                Cursor cursor = database.query("InventoryItemIso", null,
                        "edcidLogin=? AND edcid=? AND id=? ", new String[]{edcid_login, edcid, inventoryItemId},
                        null, null, null);
                // An unsaved item is stored first; the form keeps its values for the next item
                if (!isFinishItem && !isNew.equals("NO")) {

                    String makeValue = "";
                    String modelValue = "";
                    String serialValue = "";
                    String caliberValue = "";


                    String itemId = selectedItemId;
                    String parentItemId = selectedParentItemId;
                    double cubicFeet = 0;

                    try {
                        // Saves only while no row has this id; if one exists, nothing happens in
                        // this branch.
                        if (cursor != null && cursor.getCount() <= 0) {
                            Log.d("InventoryItemISO", "inventoryItemId: " + inventoryItemId);
                            if (edtItem.getText().length() <= 0) {
                                showMessage("an item");
                                // return leaves onClick, but the finally still closes the cursor
                                // and database.
                                return;
                            }

                            // Same validation as add: weight for progear, then seal for HV, then
                            // the four firearm fields.
                            int seal = 0;
                            int weight = 0;

                            String hv = "NO";
                            String fa = "NO";
                            String sp = "NO";

                            String od = "NO";
                            String cd = "NO";
                            String mcu = "NO";
                            String l = "NO";
                            String ptp = "NO";
                            String other = "NO";
                            String conditions = "NO";
                            String contents = "";
                            String notes = "";
                            String colorItem = "";


                            String pbc = "NO";
                            String pbo = "NO";
                            String co = "NO";
                            String cw = "NO";
                            boolean insert = true;
                            if (selectedProgear) {
                                if (edtWeight.getText().length() > 0) {
                                    weight = Integer.parseInt(edtWeight.getText().toString());
                                    if (selectedHighValue) {
                                        if (edtSeal.getText().length() > 0) {
                                            seal = Integer.parseInt(edtSeal.getText().toString());
                                            hv = "YES";
                                            insert = true;
                                        } else {
                                            insert = false;
                                            showMessage("a seal number");
                                            hv = "YES";

                                        }
                                    } else if (selectedFirearm) {
                                        if (!edtMake.getText().toString().trim().equals("")) {
                                            makeValue = edtMake.getText().toString();
                                            if (!edtModel.getText().toString().trim().equals("")) {
                                                modelValue = edtModel.getText().toString();
                                                if (!edtSerial.getText().toString().trim().equals("")) {
                                                    serialValue = edtSerial.getText().toString();
                                                    if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                        caliberValue = edtItemInventoryCaliber.getText().toString();
                                                        hv = "NO";
                                                        insert = true;
                                                    } else {
                                                        insert = false;
                                                        showMessage("a Caliber");
                                                        hv = "NO";
                                                    }
                                                } else {
                                                    insert = false;
                                                    showMessage("a Serial number");
                                                    hv = "NO";
                                                }
                                            } else {
                                                insert = false;
                                                showMessage("a model");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a make");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = true;
                                        hv = "NO";
                                    }

                                } else {
                                    insert = false;
                                    showMessage("a weight");
                                    hv = "NO";
                                }
                            } else {
                                if (selectedHighValue) {
                                    if (edtSeal.getText().length() > 0) {
                                        seal = Integer.parseInt(edtSeal.getText().toString());
                                        hv = "YES";
                                        insert = true;
                                    } else {
                                        insert = false;
                                        showMessage("a seal number");
                                        hv = "YES";
                                    }
                                } else {
                                    if (selectedFirearm) {
                                        if (!edtMake.getText().toString().trim().equals("")) {
                                            makeValue = edtMake.getText().toString();
                                            if (!edtModel.getText().toString().trim().equals("")) {
                                                modelValue = edtModel.getText().toString();
                                                if (!edtSerial.getText().toString().trim().equals("")) {
                                                    serialValue = edtSerial.getText().toString();
                                                    if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                        caliberValue = edtItemInventoryCaliber.getText().toString();
                                                        hv = "NO";
                                                        insert = true;
                                                    } else {
                                                        insert = false;
                                                        showMessage("a Caliber");
                                                        hv = "NO";
                                                    }
                                                } else {
                                                    insert = false;
                                                    showMessage("a Serial number");
                                                    hv = "NO";
                                                }
                                            } else {
                                                insert = false;
                                                showMessage("a model");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a make");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = true;
                                        hv = "NO";
                                    }
                                }
                            }


                            // The seal comes only from the high-value check above; a seal typed
                            // without HV is stored as 0.
                            if (edtContents.getText().length() > 0) {
                                contents = edtContents.getText().toString();
                            }

                            if (edtNotes.getText().length() > 0) {
                                notes = edtNotes.getText().toString();
                            }

                            if (edtCubicFeet.getText().length() > 0) {
                                cubicFeet = Double.parseDouble(edtCubicFeet.getText().toString());
                            }

                            if (typeItem.equals("item")) {
                                if (edtItemInventoryCI.getText().length() > 0) {
                                    colorItem = edtItemInventoryCI.getText().toString();
                                }

                                if (edtMake.getText().length() > 0) {
                                    makeValue = edtMake.getText().toString();
                                }

                                if (edtModel.getText().length() > 0) {
                                    modelValue  = edtModel.getText().toString();
                                }

                                if (edtSerial.getText().length() > 0) {
                                    serialValue = edtSerial.getText().toString();
                                }

                            }


                            if (selectedFirearm) {
                                fa = "YES";
                            } else {
                                fa = "NO";
                            }

                            if (selectedSP) {
                                sp = "YES";
                            } else {
                                sp = "NO";
                            }

                            if (selectedCD) {
                                cd = "YES";
                            } else {
                                cd = "NO";
                            }

                            if (selectedOwnerDis) {
                                od = "YES";
                            } else {
                                od = "NO";
                            }

                            if (selectedMCU) {
                                mcu = "YES";
                            } else {
                                mcu = "NO";
                            }

                            if (selectedLocked) {
                                l = "YES";
                            } else {
                                l = "NO";
                            }

                            if (selectedOther) {
                                other = "YES";
                            } else {
                                other = "NO";
                            }

                            if (selectedPTP) {
                                ptp = "YES";
                            } else {
                                ptp = "NO";
                            }
                            if (selectedPBC) {
                                pbc = "YES";
                            } else {
                                pbc = "NO";
                            }
                            if (selectedPBO) {
                                pbo = "YES";
                            } else {
                                pbo = "NO";
                            }
                            if (selectedCO) {
                                co = "YES";
                            } else {
                                co = "NO";
                            }
                            if (selectedCW) {
                                cw = "YES";
                            } else {
                                cw = "NO";
                            }
                            if (insert) {

                                HashMap<String, String> hashConditions = new HashMap<>();
                                hashConditions.put("edcidLogin", edcid_login);
                                hashConditions.put("edcid", edcid);
                                hashConditions.put("inventoryItemId", inventoryItemId);
                                // Here the row count decides: an empty cursor stores conditions
                                // "NO", and the cursor is closed in the finally.
                                Cursor resultConditions = dbHelper.getInventoryItemConditionsISO(hashConditions);
                                if (resultConditions != null) {
                                    try {
                                        if (resultConditions.getCount() > 0) {
                                            conditions = "YES";
                                        } else {
                                            conditions = "NO";
                                        }
                                    } catch (SQLiteException e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (resultConditions != null && !resultConditions.isClosed()) {
                                            resultConditions.close();
                                        }
                                    }
                                } else {
                                    conditions = "NO";
                                }


                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("edcidLogin", edcid_login);
                                hashMap.put("edcid", edcid);
                                hashMap.put("id", inventoryItemId);
                                hashMap.put("roomId", roomId);
                                hashMap.put("itemId", itemId);
                                hashMap.put("color", color);
                                hashMap.put("lot", String.valueOf(lot));
                                // The sticker passes through isNumericInteger, so "007" is stored
                                // as "7" and non-numeric text as "0".
                                hashMap.put("sticker", String.valueOf(isNumericInteger(sticker)));
                                hashMap.put("hv", hv);
                                hashMap.put("fa", fa);
                                hashMap.put("sp", sp);
                                hashMap.put("conditions", conditions);
                                hashMap.put("contents", contents);
                                hashMap.put("seal", String.valueOf(seal));
                                hashMap.put("weight", String.valueOf(weight));
                                hashMap.put("notes", notes);
                                hashMap.put("typeItem", typeItem);
                                hashMap.put("od", od);
                                hashMap.put("cd", cd);
                                hashMap.put("l", l);
                                hashMap.put("mcu", mcu);
                                hashMap.put("other", other);
                                hashMap.put("ptp", ptp);
                                hashMap.put("specialistId", edcid_login);
                                hashMap.put("pbc", pbc);
                                hashMap.put("pbo", pbo);
                                hashMap.put("co", co);
                                hashMap.put("cw", cw);
                                hashMap.put("make", makeValue);
                                hashMap.put("model", modelValue);
                                hashMap.put("serial", serialValue);
                                hashMap.put("caliber", caliberValue);
                                hashMap.put("colorItem", colorItem);
                                hashMap.put("cubicFeet", String.valueOf(cubicFeet));
                                hashMap.put("itemTypeSelected", selectedItemType);
                                hashMap.put("parentItemId", parentItemId);

                                inventoryFunctions.insertInventoryItemISO(hashMap);

                                HashMap<String, String> hashPreference = new HashMap<>();
                                hashPreference.put("edcidLogin", edcid_login);
                                hashPreference.put("edcid", edcid);
                                hashPreference.put("lastLot", String.valueOf(lot));
                                // Same counter step as add: the stored sticker plus one becomes
                                // the job's next sticker.
                                hashPreference.put("lastSticker", String.valueOf(isNumericInteger(sticker) + 1));
                                hashPreference.put("lastColor", color);
                                dbHelper.updateInventoryPreference(hashPreference);

                                // Only per-entry fields are cleared; item name, type, cubic feet,
                                // caliber, CI and all flags stay, which is what makes the next
                                // entry a copy. The fresh UUID makes its save an insert.
                                isFinishItem = false;
                                inventoryItemId = UUID.randomUUID().toString();

                                edtContents.setText("");
                                edtSeal.setText("");
                                edtWeight.setText("");
                                edtNotes.setText("");
                                edtMake.setText("");
                                edtModel.setText("");
                                edtSerial.setText("");

                                // The new entry's label can be changed again through the sticker
                                // setup.
                                miniCircle.setEnabled(true);

                                dbHelper.updateFinish(edcid, "in_progress", "NO");
                                new InventoryItemWithIsoActivity.LoadDataNewItem2().execute();
                            }
                        }
                    } catch (SQLiteException ex) {
                        ex.printStackTrace();
                    } finally {
                        if (database.isOpen()) {
                            database.close();
                        }
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                } else {
                    // Already saved or loaded entry: setting isNew to "YES" and taking a new UUID
                    // turns the current form into a new unsaved entry. The reload sets the label
                    // from the preferences and clears conditions and photos, and the next add or
                    // confirm inserts the copy.
                    isFinishItem = false;
                    isNew = "YES";
                    inventoryItemId = UUID.randomUUID().toString();
                    new InventoryItemWithIsoActivity.LoadDataNewItem2().execute();
                }
                break;
            case R.id.btn_cameraInventory:
                // From API 23 the camera permission is checked at runtime; when missing it is
                // requested and no photo is taken on this tap. dispatchTakePictureIntent then
                // checks storage permission the same way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                    } else {
                        dispatchTakePictureIntent();
                    }
                } else {
                    dispatchTakePictureIntent();
                }
                break;
            case R.id.imgCatalogItem:
                String obj = edtItem.getText().toString();
                String search = "";
                // search ends up equal to the typed text whether or not it is empty;
                // initiateListItems filters only when it is non-empty.
                if (obj.length() > 0 || !obj.equals("")) {
                    search = obj;
                }
                initiateListItems(this, search, typeItem);
                break;
            // These three toggles flip a flag and its icon only; the preparation grid's checkmarks
            // are not changed here.
            case R.id.ly2:
            case R.id.imgFAInventory:
                if (selectedFirearm) {
                    imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedFirearm = false;
                } else {
                    imgFA.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedFirearm = true;
                }
                break;
            case R.id.imgNGInventory:
            case R.id.ly3:
                if (selectedNoGo) {
                    imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedNoGo = false;
                } else {
                    imgNoGo.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedNoGo = true;
                }
                break;
            case R.id.ly1:
            case R.id.imgHVInventory:
                if (selectedHighValue) {
                    imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedHighValue = false;
                } else {
                    imgHV.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedHighValue = true;
                }
                break;
            // Confirm: inserts a new entry and keeps it on screen with navigation updated, or
            // updates the stored row when it already exists. Either way the form stays filled.
            case R.id.imgConfirm:
                Util.hideSoftKeyboard(this);



                String makeValue = "";
                String modelValue = "";
                String serialValue = "";
                String caliberValue = "";
                // Gives a new entry whose id is still empty a UUID before the row lookup, so the
                // insert never uses an empty id.
                if (!isFinishItem && isNew.equals("YES") && inventoryItemId.equals("")) {
                    inventoryItemId = UUID.randomUUID().toString();
                }
                // No row yet: insert, then rebuild the room list and arrows. A stored row goes to
                // the update branch below.
                if (isItemUnsaved()) {


                    String itemId = selectedItemId;

                    String parentItemId = selectedParentItemId;
                    double cubicFeet = 0;
                    if (edtItem.getText().length() <= 0) {
                        showMessage("an item");
                        break;
                    }


                    // From here to the insert map the steps match add: the same validation ladder,
                    // optional fields and YES/NO flags.
                    int seal = 0;
                    int weight = 0;

                    String hv = "NO";
                    String fa = "NO";
                    String sp = "NO";

                    String od = "NO";
                    String cd = "NO";
                    String mcu = "NO";
                    String l = "NO";
                    String ptp = "NO";
                    String other = "NO";
                    String conditions = "NO";
                    String contents = "";
                    String notes = "";
                    String colorItem = "";
                    boolean insert = true;

                    String pbc = "NO";
                    String pbo = "NO";
                    String co = "NO";
                    String cw = "NO";
                    if (selectedProgear) {
                        if (edtWeight.getText().length() > 0) {
                            weight = Integer.parseInt(edtWeight.getText().toString());
                            if (selectedHighValue) {
                                if (edtSeal.getText().length() > 0) {
                                    seal = Integer.parseInt(edtSeal.getText().toString());
                                    hv = "YES";
                                    insert = true;
                                } else {
                                    insert = false;
                                    showMessage("a seal number");
                                    hv = "YES";

                                }
                            } else if (selectedFirearm) {
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }

                        } else {
                            insert = false;
                            showMessage("a weight");
                            hv = "NO";
                        }
                    } else {
                        if (selectedHighValue) {
                            if (edtSeal.getText().length() > 0) {
                                seal = Integer.parseInt(edtSeal.getText().toString());
                                hv = "YES";
                                insert = true;
                            } else {
                                insert = false;
                                showMessage("a seal number");
                                hv = "YES";

                            }
                        } else {
                            if (selectedFirearm) {
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }

                        }
                    }

                    if (edtContents.getText().length() > 0) {
                        contents = edtContents.getText().toString();
                    }

                    if (edtNotes.getText().length() > 0) {
                        notes = edtNotes.getText().toString();
                    }

                    if (edtCubicFeet.getText().length() > 0) {
                        cubicFeet = Double.parseDouble(edtCubicFeet.getText().toString());
                    }
                    if (typeItem.equals("item")) {
                        if (edtItemInventoryCI.getText().length() > 0) {
                            colorItem = edtItemInventoryCI.getText().toString();
                        }

                        if (edtMake.getText().length() > 0) {
                            makeValue = edtMake.getText().toString();
                        }

                        if (edtModel.getText().length() > 0) {
                            modelValue  = edtModel.getText().toString();
                        }

                        if (edtSerial.getText().length() > 0) {
                            serialValue = edtSerial.getText().toString();
                        }
                    }


                    if (selectedFirearm) {
                        fa = "YES";
                    } else {
                        fa = "NO";
                    }

                    if (selectedSP) {
                        sp = "YES";
                    } else {
                        sp = "NO";
                    }

                    if (selectedCD) {
                        cd = "YES";
                    } else {
                        cd = "NO";
                    }

                    if (selectedOwnerDis) {
                        od = "YES";
                    } else {
                        od = "NO";
                    }

                    if (selectedMCU) {
                        mcu = "YES";
                    } else {
                        mcu = "NO";
                    }

                    if (selectedLocked) {
                        l = "YES";
                    } else {
                        l = "NO";
                    }

                    if (selectedOther) {
                        other = "YES";
                    } else {
                        other = "NO";
                    }

                    if (selectedPTP) {
                        ptp = "YES";
                    } else {
                        ptp = "NO";
                    }

                    if (selectedPBC) {
                        pbc = "YES";
                    } else {
                        pbc = "NO";
                    }
                    if (selectedPBO) {
                        pbo = "YES";
                    } else {
                        pbo = "NO";
                    }
                    if (selectedCO) {
                        co = "YES";
                    } else {
                        co = "NO";
                    }
                    if (selectedCW) {
                        cw = "YES";
                    } else {
                        cw = "NO";
                    }
                    if (insert) {

                        HashMap<String, String> hashConditions = new HashMap<>();
                        hashConditions.put("edcidLogin", edcid_login);
                        hashConditions.put("edcid", edcid);
                        hashConditions.put("inventoryItemId", inventoryItemId);
                        // Same conditions rule as add: any returned cursor gives "YES".
                        Cursor resultConditions = dbHelper.getInventoryItemConditionsISO(hashConditions);
                        if (resultConditions != null) {
                            resultConditions.close();
                            conditions = "YES";
                        } else {
                            conditions = "NO";
                        }

                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("edcidLogin", edcid_login);
                        hashMap.put("edcid", edcid);
                        hashMap.put("id", inventoryItemId);
                        hashMap.put("roomId", roomId);
                        hashMap.put("itemId", itemId);
                        hashMap.put("color", color);
                        hashMap.put("lot", String.valueOf(lot));
                        // Unlike copy, the sticker is stored as the raw text.
                        hashMap.put("sticker", String.valueOf(sticker));
                        hashMap.put("hv", hv);
                        hashMap.put("fa", fa);
                        hashMap.put("sp", sp);
                        hashMap.put("conditions", conditions);
                        hashMap.put("contents", contents);
                        hashMap.put("seal", String.valueOf(seal));
                        hashMap.put("weight", String.valueOf(weight));
                        hashMap.put("notes", notes);
                        hashMap.put("typeItem", typeItem);
                        hashMap.put("cd", cd);
                        hashMap.put("mcu", mcu);
                        hashMap.put("od", od);
                        hashMap.put("ptp", ptp);
                        hashMap.put("other", other);
                        hashMap.put("l", l);
                        hashMap.put("specialistId", edcid_login);
                        hashMap.put("pbc", pbc);
                        hashMap.put("pbo", pbo);
                        hashMap.put("co", co);
                        hashMap.put("cw", cw);
                        hashMap.put("make", makeValue);
                        hashMap.put("model", modelValue);
                        hashMap.put("serial", serialValue);
                        hashMap.put("caliber", caliberValue);
                        hashMap.put("colorItem", colorItem);
                        hashMap.put("cubicFeet", String.valueOf(cubicFeet));
                        hashMap.put("itemTypeSelected", selectedItemType);
                        hashMap.put("parentItemId", parentItemId);

                        inventoryFunctions.insertInventoryItemISO(hashMap);

                        HashMap<String,String> hashPreference = new HashMap<>();
                        hashPreference.put("edcidLogin",edcid_login);
                        hashPreference.put("edcid",edcid);
                        hashPreference.put("lastLot", String.valueOf(lot));
                        hashPreference.put("lastSticker",String.valueOf(isNumericInteger(sticker)+1));
                        hashPreference.put("lastColor",color);
                        dbHelper.updateInventoryPreference(hashPreference);



                        // Same call as the other insert paths, made before the room list is
                        // rebuilt.
                        dbHelper.updateFinish(edcid, "in_progress", "NO");

                        // Rebuilds the room's id list so the new entry is included, and finds its
                        // 1-based position. With two earlier rows and the new one returned last,
                        // position is 3 of 3, so only previous is enabled.
                        listItemIds = new ArrayList<>();
                        int position = 0;
                        int listCount = 0;
                        Cursor list = dbHelper.getInventoryItemsPerRoomISO(edcid_login, edcid, roomId);
                        if (list != null) {

                            int i = 0;
                            while (list.moveToNext()) {
                                String id_elem = list.getString(list.getColumnIndexOrThrow("id"));
                                i++;
                                listItemIds.add(id_elem);
                                if (inventoryItemId.equals(id_elem)) {
                                    position = i;
                                }
                            }
                            // The count is taken before closing, and the arrow checks below use
                            // these two numbers only.
                            listCount = list.getCount();
                            list.close();
                        }

                        // Enable the navigation arrows by the saved item's position in the room
                        if (position == 1 && position == listCount) {

                            imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                            imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);

                            imgPrev.setEnabled(false);
                            imgNext.setEnabled(false);

                        } else if (position == 1) {

                            imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                            imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);

                            imgPrev.setEnabled(false);
                            imgNext.setEnabled(true);

                        } else if (position == listCount) {

                            imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                            imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);

                            imgPrev.setEnabled(true);
                            imgNext.setEnabled(false);

                        } else {
                            imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                            imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);

                            imgPrev.setEnabled(true);
                            imgNext.setEnabled(true);

                        }

                        // Marks the entry as saved in this session, so copy treats it as finished
                        // and starts a new entry from it.
                        isFinishItem = true;

                    }
                    break;
                } else {
                    // Update path: the same checks as the insert, but make, model and serial are
                    // read for every type, and the map carries no lot, sticker, color or
                    // specialist entry.
                    String itemId = selectedItemId;
                    String parentItemId = selectedParentItemId;
                    double cubicFeet = 0;

                    if (edtItem.getText().length() <= 0) {
                        showMessage("an item");
                        break;
                    }


                    int seal = 0;
                    int weight = 0;

                    String hv = "NO";
                    String fa = "NO";
                    String sp = "NO";

                    String od = "NO";
                    String cd = "NO";
                    String mcu = "NO";
                    String l = "NO";
                    String ptp = "NO";
                    String other = "NO";
                    String conditions = "NO";
                    String contents = "";
                    String notes = "";
                    String colorItem = "";
                    boolean insert = true;

                    String pbc = "NO";
                    String pbo = "NO";
                    String co = "NO";
                    String cw = "NO";
                    if (selectedProgear) {
                        if (edtWeight.getText().length() > 0) {
                            weight = Integer.parseInt(edtWeight.getText().toString());
                            if (selectedHighValue) {
                                if (edtSeal.getText().length() > 0) {
                                    seal = Integer.parseInt(edtSeal.getText().toString());
                                    hv = "YES";
                                    insert = true;
                                } else {
                                    insert = false;
                                    showMessage("a seal number");
                                    hv = "YES";

                                }
                            } else if (selectedFirearm) {
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }

                        } else {
                            insert = false;
                            showMessage("a weight");
                            hv = "NO";
                        }
                    } else {
                        if (selectedHighValue) {
                            if (edtSeal.getText().length() > 0) {
                                seal = Integer.parseInt(edtSeal.getText().toString());
                                hv = "YES";
                                insert = true;
                            } else {
                                insert = false;
                                showMessage("a seal number");
                                hv = "YES";

                            }
                        } else {
                            if (selectedFirearm) {
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }

                        }
                    }

                    if (edtContents.getText().length() > 0) {
                        contents = edtContents.getText().toString();
                    }

                    if (edtNotes.getText().length() > 0) {
                        notes = edtNotes.getText().toString();
                    }

                    if (edtCubicFeet.getText().length() > 0) {
                        cubicFeet = Double.parseDouble(edtCubicFeet.getText().toString());
                    }

                    // Read for every type here, so a pack or progear row keeps whatever make,
                    // model and serial the fields hold.
                    if (edtMake.getText().length() > 0) {
                        makeValue = edtMake.getText().toString();
                    }

                    if (edtModel.getText().length() > 0) {
                        modelValue  = edtModel.getText().toString();
                    }

                    if (edtSerial.getText().length() > 0) {
                        serialValue = edtSerial.getText().toString();
                    }

                    if (typeItem.equals("item") && edtItemInventoryCI.getText().length() > 0) {
                        colorItem = edtItemInventoryCI.getText().toString();
                    }


                    if (selectedFirearm) {
                        fa = "YES";
                    } else {
                        fa = "NO";
                    }

                    if (selectedSP) {
                        sp = "YES";
                    } else {
                        sp = "NO";
                    }

                    if (selectedCD) {
                        cd = "YES";
                    } else {
                        cd = "NO";
                    }

                    if (selectedOwnerDis) {
                        od = "YES";
                    } else {
                        od = "NO";
                    }

                    if (selectedMCU) {
                        mcu = "YES";
                    } else {
                        mcu = "NO";
                    }

                    if (selectedLocked) {
                        l = "YES";
                    } else {
                        l = "NO";
                    }

                    if (selectedOther) {
                        other = "YES";
                    } else {
                        other = "NO";
                    }

                    if (selectedPTP) {
                        ptp = "YES";
                    } else {
                        ptp = "NO";
                    }

                    if (selectedPBC) {
                        pbc = "YES";
                    } else {
                        pbc = "NO";
                    }
                    if (selectedPBO) {
                        pbo = "YES";
                    } else {
                        pbo = "NO";
                    }
                    if (selectedCO) {
                        co = "YES";
                    } else {
                        co = "NO";
                    }
                    if (selectedCW) {
                        cw = "YES";
                    } else {
                        cw = "NO";
                    }
                    if (insert) {

                        HashMap<String, String> hashConditions = new HashMap<>();
                        hashConditions.put("edcidLogin", edcid_login);
                        hashConditions.put("edcid", edcid);
                        hashConditions.put("inventoryItemId", inventoryItemId);
                        Cursor resultConditions = dbHelper.getInventoryItemConditionsISO(hashConditions);
                        if (resultConditions != null) {
                            resultConditions.close();
                            conditions = "YES";
                        } else {
                            conditions = "NO";
                        }

                        // The item is already stored, so its row is updated
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("edcidLogin", edcid_login);
                        hashMap.put("edcid", edcid);
                        // Keyed as inventoryItemId, where the insert maps use id.
                        hashMap.put("inventoryItemId", inventoryItemId);
                        hashMap.put("roomId", roomId);
                        hashMap.put("itemId", itemId);
                        hashMap.put("hv", hv);
                        hashMap.put("fa", fa);
                        hashMap.put("sp", sp);
                        hashMap.put("conditions", conditions);
                        hashMap.put("contents", contents);
                        hashMap.put("seal", String.valueOf(seal));
                        hashMap.put("weight", String.valueOf(weight));
                        hashMap.put("notes", notes);
                        hashMap.put("typeItem", typeItem);
                        hashMap.put("cd", cd);
                        hashMap.put("mcu", mcu);
                        hashMap.put("od", od);
                        hashMap.put("ptp", ptp);
                        hashMap.put("other", other);
                        hashMap.put("l", l);
                        hashMap.put("pbc", pbc);
                        hashMap.put("pbo", pbo);
                        hashMap.put("co", co);
                        hashMap.put("cw", cw);
                        hashMap.put("make", makeValue);
                        hashMap.put("model", modelValue);
                        hashMap.put("serial", serialValue);
                        hashMap.put("caliber", caliberValue);
                        hashMap.put("colorItem", colorItem);
                        hashMap.put("cubicFeet", String.valueOf(cubicFeet));
                        hashMap.put("itemTypeSelected", selectedItemType);
                        hashMap.put("parentItemId", parentItemId);

                        // Writes the edited fields to the stored row; the form and navigation stay
                        // as they are.
                        dbHelper.updateInventoryItemISO(hashMap);
                    }

                }
                break;
            // Progear: shows weight, hides cubic feet and item-only rows, clears SP. The item name
            // is kept, while pack and item clear it.
            case R.id.imgProgear:
                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory_progear);
                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                disableControlItemOptions();
                selectedProgear = true;
                selectedSP = false;
                typeItem = "progear";
                trCubicFeet.setVisibility(View.GONE);
                if (tbRow.getVisibility() == View.GONE) {
                    tbRow.setVisibility(View.VISIBLE);
                }

                break;
            // SP toggles only while progear is chosen; otherwise the tap is ignored.
            case R.id.imgsp:

                if(selectedProgear) {
                    if(selectedSP) {
                        imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                        selectedSP = false;
                    } else {
                        imgSp.setImageResource(R.drawable.ic_icon_inventory_sp_selected);
                        selectedSP = true;
                    }
                }

                break;
            // Pack: hides weight and item-only rows, shows cubic feet, and clears the item name
            // because the picker's catalog changes with the type.
            case R.id.imgpack:

                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                selectedProgear = false;
                selectedSP = false;
                typeItem = "pack";
                tbRow.setVisibility(View.GONE);
                disableControlItemOptions();
                trCubicFeet.setVisibility(View.VISIBLE);
                edtItem.setText("");
                break;
            // Item: shows make, model, serial and CI, hides weight and cubic feet, and clears the
            // item name.
            case R.id.imgItem:

                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_seleted);
                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                tbRow.setVisibility(View.GONE);
                trCubicFeet.setVisibility(View.GONE);
                enableControlItemOptions();
                selectedProgear = false;
                selectedSP = false;
                typeItem = "item";
                edtItem.setText("");
                break;
            // Opens the conditions screen for this id; its RESULT_OK rebuilds the conditions text
            // in onActivityResult.
            case R.id.imgCatalogCondition:
                Intent intent = new Intent(this, InventoryDamagesWithIsoActivity.class);
                intent.putExtra("itemId", inventoryItemId);
                intent.putExtra("edcid", edcid);
                startActivityForResult(intent, CONDITIONS);
                break;
            // The circle is disabled for stored entries, so this opens only for a new entry.
            case R.id.miniCircle:
                initiateStickerSetup(this);
                break;
            // Steps to the following id and loads it. With ids [a, b, c] on b (index 1), c is
            // loaded, and since 2 equals size minus 1, next is disabled.
            case R.id.btn_nextItem:
                int posNext = listItemIds.indexOf(inventoryItemId);
                if (posNext < listItemIds.size()) {
                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                    imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);

                    inventoryItemId = listItemIds.get(posNext + 1);

                    imgPrev.setEnabled(true);
                    imgNext.setEnabled(true);
                    new InventoryItemWithIsoActivity.LoadDataItem(inventoryItemId).execute();
                    if (posNext + 1 == listItemIds.size() - 1) {
                        imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                        imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
                        imgPrev.setEnabled(true);
                        imgNext.setEnabled(false);
                    }
                } else {
                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                    imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
                    imgPrev.setEnabled(true);
                    imgNext.setEnabled(false);
                }
                break;
            // Steps to the preceding id. On b (index 1) of [a, b, c], a is loaded and, now at
            // index 0, previous is disabled; starting at index 0 the tap only resets the arrows.
            case R.id.btn_previousItem:
                int posPrev = listItemIds.indexOf(inventoryItemId);
                if (posPrev > 0) {

                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                    imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                    inventoryItemId = listItemIds.get(posPrev - 1);
                    imgPrev.setEnabled(true);
                    imgNext.setEnabled(true);
                    new InventoryItemWithIsoActivity.LoadDataItem(inventoryItemId).execute();

                    if (posPrev - 1 == 0) {
                        imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                        imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                        imgPrev.setEnabled(false);
                        imgNext.setEnabled(true);
                    }
                } else {
                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                    imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                    imgPrev.setEnabled(false);
                    imgNext.setEnabled(true);
                }
                break;



        }


    }

    /**
     * Handles the camera and conditions results; any other result, or a result that is not
     * RESULT_OK, only reaches the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: photo taken, 200: conditions edited
        if (requestCode == PHOTO_CAPTURE && resultCode == RESULT_OK) {
            // The photo at imageUri is decoded at a reduced size aimed at 512 by 512, EXIF-rotated
            // and stored under the current entry.
            try {
                Bitmap thumbnail = handleSamplingAndRotationBitmap(this, imageUri);
                savePicture(thumbnail);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The grid is rebuilt from the database, so it shows the new photo only if savePicture
            // stored it.
            pictureItem.clear();
            gvPhotos.setAdapter(null);
            pictureItem = listPictures(inventoryItemId);
            gridPicture(gvPhotos);
            adapter_pictures = new PicturesItemAdapter(this, pictureItem);
            gvPhotos.setAdapter(adapter_pictures);
        }else if (requestCode == CONDITIONS && resultCode == RESULT_OK) {
            // Joins each condition as damage/location with "; " between rows: two rows d1/l1 and
            // d2/l2 give "d1/l1; d2/l2". A cursor with no rows leaves the field empty.
            HashMap<String, String> pertama = new HashMap<String, String>();
            pertama.put("edcidLogin", edcid_login);
            pertama.put("edcid", edcid);
            pertama.put("inventoryItemId", inventoryItemId);
            Cursor data_Conditions = dbHelper.getInventoryItemConditionsISO(pertama);
            String x = "";
            if (data_Conditions != null) {
                while (data_Conditions.moveToNext()) {
                    String id = data_Conditions.getString(data_Conditions.getColumnIndexOrThrow("id"));
                    String damage = data_Conditions.getString(data_Conditions.getColumnIndexOrThrow("damage"));
                    String location = data_Conditions.getString(data_Conditions.getColumnIndexOrThrow("location"));
                    String gabungan = damage + "/" + location;
                    if (data_Conditions.isLast()){
                        x += gabungan;
                    }else{
                        x += gabungan + "; ";
                    }
                }
                edtConditions.setText(x);
            }else{
                edtConditions.setText("");
            }
        }
    }

    /**
     * The picture row is inserted first and its returned id names the file, so id "42" is written
     * as "42.jpg" in the app's files directory. When the insert returns null, no file is written.
     * A file that cannot be written takes its row away again.
     */
    public void savePicture(Bitmap gambar) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("edcidLogin", edcid_login);
        map.put("edcid", edcid);
        map.put("inventoryItemId", inventoryItemId);
        String lastId = dbHelper.insertInventoryItemPictures(map);
        if(lastId != null) {
            if(!saveFile(lastId + ".jpg", gambar)){
                // The name is "IM_<edcid>_<row id>".
                dbHelper.deletePictureItem(edcid_login, edcid, lastId.substring(lastId.lastIndexOf('_') + 1));
                deleteFile(lastId + ".jpg");
                Toast.makeText(this, "The picture could not be saved", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A null bitmap writes nothing. The bitmap is stored as JPEG at quality 100. Returns whether
     * the picture was written.
     */
    public boolean saveFile(String namaFile, Bitmap gambar){
        OutputStream outputStream;
        // The app's private files directory; PicturesItemAdapter reads from the same place with
        // openFileInput.
        String path = InventoryItemWithIsoActivity.this.getFilesDir().toString();
        if(gambar != null) {
            try {
                File dirsFile = new File(path);
                File imageFile = new File(path, namaFile);
                //create needed dirs
                if (!dirsFile.exists()) {
                    dirsFile.mkdir();
                }
                // An existing file of the same name is overwritten. The compress result is
                // returned after the stream is closed, so false means the encoder did not write
                // the picture.
                outputStream = new FileOutputStream(imageFile);
                boolean written = gambar.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                //close the OutputStream
                outputStream.close();
                return written;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reads the entry's photo rows in cursor order; a null cursor yields an empty list.
     */
    private List<Pictures> listPictures(String inventoryItemId) {
        Pictures pictures = null;
        HashMap<String, String> map = new HashMap<String, String>();
        List<Pictures> list = new ArrayList<Pictures>();
        map.put("edcidLogin", edcid_login);
        map.put("edcid", edcid);
        map.put("inventoryItemId", inventoryItemId);
        Cursor data_pictures = dbHelper.getInventoryItemPictures(map);
        if(data_pictures != null) {
            while (data_pictures.moveToNext()) {
                String pictureId = data_pictures.getString(data_pictures.getColumnIndexOrThrow("id"));
                String pictureName = data_pictures.getString(data_pictures.getColumnIndexOrThrow("pictureName"));
                pictures = new Pictures(pictureId, pictureName);
                list.add(pictures);
            }
        }
        return list;
    }

    /**
     * Lays the photos out in one horizontal row, count times 80 dp wide. With 3 photos at density
     * 2.0 the grid is 480 px wide with 160 px columns.
     */
    private void gridPicture(GridView gridview){
        final int jumlahData = pictureItem.size();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        int size = (int)(jumlahData * 80 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size , ViewGroup.LayoutParams.FILL_PARENT);
        gridview.setLayoutParams(params);
        gridview.setColumnWidth((int)(80 * density));
        gridview.setHorizontalSpacing(2);
        gridview.setStretchMode(GridView.STRETCH_SPACING);
        gridview.setNumColumns(jumlahData);
    }

    /**
     * Sticker setup popup, 90% of screen width by 52% of height, shown 25 px right and 100 px down
     * from the window's corner. Confirming stores lot, sticker and color as the job preferences,
     * and the new entry's label is then reloaded from them.
     */
    private void initiateStickerSetup(final Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height2 = displayMetrics.heightPixels;
        int width2 = displayMetrics.widthPixels;
        double persenHeight = 0.52;
        double persenWidth = 0.9;
        double theHeight = persenHeight * height2;
        double theWidth = persenWidth * width2;


        //initiate layout for popup windows
        RelativeLayout viewGroup = activity.findViewById(R.id.lyStickerSetup);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        View layout = inflater.inflate(R.layout.dialog_sticker_setup, viewGroup);

        //set view layout and attributes for the popup windows
        popup.setContentView(layout);
        popup.setWidth((int) (theWidth));
        popup.setHeight((int) (theHeight));
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAtLocation(layout, Gravity.NO_GRAVITY, 25, 100);

        EditText edtSticker = layout.findViewById(R.id.edtStickerInventory);
        EditText edtLot = layout.findViewById(R.id.edtLotInventory);
        ImageView btnBack = layout.findViewById(R.id.btnBackSticker);
        ImageView imgConfirm = layout.findViewById(R.id.imgConfirmStickerSetup);
        GridView gvCircles = layout.findViewById(R.id.gvCirclesSetup);
        // The login's color table; each row's colorCode is "r,g,b" text, parsed below.
        Cursor data_colors = dbHelper.getColors(edcid_login);
        edtSticker.setText(sticker + "");
        edtLot.setText(lot + "");

        // Four columns on normal and large screens, five on xlarge, two on small or undefined
        // sizes.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                gvCircles.setNumColumns(4);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                gvCircles.setNumColumns(4);
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                gvCircles.setNumColumns(2);
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                gvCircles.setNumColumns(5);
                break;
            default:
                gvCircles.setNumColumns(2);
                break;
        }
        // Parses each color and preselects the one named like the current color, ignoring case.
        // With rows Red, Blue, Green and color "blue", posisi becomes 1; when none matches it
        // stays 0, the first color.
        List<Colors> listColors = new ArrayList<Colors>();
        int posisi = 0, x = -1;
        if (data_colors != null) {
            while (data_colors.moveToNext()) {
                x++;
                String colorId = data_colors.getString(data_colors.getColumnIndexOrThrow("ID"));
                String name = data_colors.getString(data_colors.getColumnIndexOrThrow("name"));
                String colorCode = data_colors.getString(data_colors.getColumnIndexOrThrow("colorCode"));
                String colorOrder = data_colors.getString(data_colors.getColumnIndexOrThrow("colorOrder"));
                String csvValues = colorCode;
                String[] tiga_warna = csvValues.split(",");
                int r = Integer.parseInt((tiga_warna[0]));
                int g = Integer.parseInt(tiga_warna[1]);
                int b = Integer.parseInt(tiga_warna[2]);
                int colorItem = Color.rgb(r, g, b);
                // Two hex digits per channel, so 255,128,0 becomes "#ff8000".
                String hexColor = String.format("#%02x%02x%02x", r, g, b);
                Colors colors = new Colors(name, colorCode, hexColor, r, g, b);
                listColors.add(colors);
                if(name.toLowerCase().equals(color.toLowerCase())){
                    posisi = x;
                }
            }
        }
        Coloradapter = new ColorCircle(InventoryItemWithIsoActivity.this, listColors);
        Coloradapter.setSelectedPosition(posisi);
        gvCircles.setAdapter(Coloradapter);
        imgConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves only with a lot, a sticker and a selected color; otherwise the tap does
                // nothing and the popup stays open.
                if(edtLot.getText().length() >0 && edtSticker.getText().length() > 0 && Coloradapter.selectedPosition != -1) {
                    Colors color = Coloradapter.items.get(Coloradapter.selectedPosition);
                    String inputLot = edtLot.getText().toString();
                    // Parsing drops leading zeros, so "007" is saved as "7".
                    int inputSticker = Integer.parseInt(edtSticker.getText().toString());
                    String colorLast = color.getColorName();
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("edcidLogin", edcid_login);
                    map.put("edcid", edcid);
                    map.put("lastLot", inputLot);
                    map.put("lastSticker", String.valueOf(inputSticker));
                    map.put("lastColor", colorLast);
                    dbHelper.updateInventoryPreference(map);
                    popup.dismiss();
                    // A new loader instance each time, because an AsyncTask can execute only once.
                    LoadDataNewItem2 loadDataNewItem2 = new LoadDataNewItem2();
                    loadDataNewItem2.execute();
                }
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        // A tap only moves the highlight; nothing is saved until confirm.
        gvCircles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Coloradapter.setSelectedPosition(position);
                Coloradapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Catalog picker, 65% of the screen by 55%, shown at (500, 350). Packs list cartons, items
     * list items, and progear lists cartons then items tagged progear-pack and progear-item, so a
     * pick can show or hide cubic feet. Tapping a row fills the item field, code, type and cubic
     * feet.
     */
    private void initiateListItems(final Activity activity, String itemName, final String typeCD) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double width2 = displayMetrics.widthPixels;
        double persenWidth = 0.65;
        double height2 = displayMetrics.heightPixels;
        double persenHeight = 0.55;
        int theWidth = (int) (persenWidth * width2);
        int theHeight = (int) (persenHeight * height2);

        //initiate layout for popup windows
        RelativeLayout viewGroup = activity.findViewById(R.id.rlyListItem);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_list_item_inventory, viewGroup);

        //set view layout and attributes for the popup windows
        popupListItems.setContentView(layout);
        popupListItems.setWidth(theWidth);
        popupListItems.setHeight(theHeight);
        popupListItems.setFocusable(true);
        popupListItems.setAnimationStyle(R.style.dialogAnimation_secondDialog);
        popupListItems.setBackgroundDrawable(new BitmapDrawable());
        popupListItems.showAtLocation(layout, Gravity.NO_GRAVITY, 500, 350);

        final ImageView btnBack = layout.findViewById(R.id.btnBackListItem);
        final ImageView imgAdd = layout.findViewById(R.id.imgAddItem);
        edt = layout.findViewById(R.id.edtSearchItem);
        final ListView listItems = layout.findViewById(R.id.listItem);
        List<Item> list = new ArrayList<Item>();

        // The add-new button starts hidden; its listener further down creates a catalog entry only
        // when the search box has text.
        imgAdd.setVisibility(View.INVISIBLE);
        if(typeItem.toLowerCase().equals("pack")) {
            List<ISOCarton> listIso = inventoryFunctions.getIsoCarton(edcid_login);
            for(ISOCarton isocartons : listIso){
                Item items_new = new Item();
                items_new.setFrom("");
                items_new.setNameId(isocartons.getCode());
                items_new.setName(isocartons.getDisplayName());
                items_new.setTypeItem("carton");
                items_new.setId(0);
                // Cubic feet of 0 or less is stored as 0, which the adapter shows as an empty
                // field.
                if(isocartons.getCubic_feet() > 0.0) {
                    items_new.setCubic_feet(isocartons.getCubic_feet());
                }else{
                    items_new.setCubic_feet(0);
                }
                list.add(items_new);
            }
        }else if(typeItem.toLowerCase().equals("item")) {
            List<ISOItem> listIso = inventoryFunctions.getIsoItem(edcid_login);
            for(ISOItem isoItems : listIso){
                Item items_new = new Item();
                items_new.setFrom("");
                items_new.setNameId(isoItems.getCode());
                items_new.setTypeItem("item");
                items_new.setName(isoItems.getDisplayName());
                items_new.setId(0);
                list.add(items_new);
            }
        }else if (typeItem.toLowerCase().equals("progear")){
            List<ISOCarton> listIso = inventoryFunctions.getIsoCarton(edcid_login);
            for(ISOCarton isocartons : listIso){
                Item items_new = new Item();
                items_new.setFrom("progear-pack");
                items_new.setNameId(isocartons.getCode());
                items_new.setName(isocartons.getDisplayName());
                items_new.setTypeItem("carton");
                items_new.setId(0);
                if(isocartons.getCubic_feet() > 0.0) {
                    items_new.setCubic_feet(isocartons.getCubic_feet());
                }else{
                    items_new.setCubic_feet(0);
                }
                list.add(items_new);
            }
            List<ISOItem> listIso2 = inventoryFunctions.getIsoItem(edcid_login);
            for(ISOItem isoItems : listIso2){
                Item items_new = new Item();
                items_new.setFrom("progear-item");
                items_new.setNameId(isoItems.getCode());
                items_new.setName(isoItems.getDisplayName());
                items_new.setTypeItem("item");
                items_new.setId(0);
                list.add(items_new);
            }
        }

        // The adapter keeps this list as its shown list and copies it as the full list for
        // filtering.
        final ListItemAdapter adapter = new ListItemAdapter(InventoryItemWithIsoActivity.this, list);
        listItems.setAdapter(adapter);

        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String search = edt.getText().toString();
                    // This condition leaves search unchanged; an empty search restores the full
                    // list in filter.
                    if(search.equals("") && !(search.length() > 0)) {
                        search = "";
                    }
                    adapter.filter(search);
                    Util.hideSoftKeyboard(InventoryItemWithIsoActivity.this);
                    handled = true;
                }
                return handled;
            }
        });
        // Opening with text pre-filters the list and puts the same text in the search box.
        if (!itemName.equals("")){
            adapter.filter(itemName);
            edt.setText(itemName);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupListItems.dismiss();
            }
        });
        // Adds the typed name to the catalog, puts it in the item field and closes the picker;
        // with no text it only closes.
        imgAdd.setOnClickListener(view -> {
            String nama_item = edt.getText().toString();
            if (!nama_item.equals("") && nama_item.length() > 0){
                createNewItemInventory(typeCD, nama_item);
                edtItem.setText(nama_item);
            }
            popupListItems.dismiss();
        });

    }

    /**
     * Linked-parent picker: sized like the catalog picker but shown at (200, 350), fed from the
     * linked catalogs, and for packs and items both cartons and items are listed. A pick sets
     * selectedParentItemId and cubic feet, and leaves the item name alone.
     */
    private void initiateListItemsLinked(final Activity activity, String itemName, final String typeCD) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double width2 = displayMetrics.widthPixels;
        double persenWidth = 0.65;
        double height2 = displayMetrics.heightPixels;
        double persenHeight = 0.55;
        int theWidth = (int) (persenWidth * width2);
        int theHeight = (int) (persenHeight * height2);

        //initiate layout for popup windows
        RelativeLayout viewGroup = activity.findViewById(R.id.rlyListItemLinked);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_list_linked_item_inventory, viewGroup);

        //set view layout and attributes for the popup windows
        popupListItemsLinked.setContentView(layout);
        popupListItemsLinked.setWidth(theWidth);
        popupListItemsLinked.setHeight(theHeight);
        popupListItemsLinked.setFocusable(true);
        popupListItemsLinked.setAnimationStyle(R.style.dialogAnimation_secondDialog);
        popupListItemsLinked.setBackgroundDrawable(new BitmapDrawable());
        popupListItemsLinked.showAtLocation(layout, Gravity.NO_GRAVITY, 200, 350);

        final ImageView btnBack = layout.findViewById(R.id.btnBackListItemLinked);
        final ImageView imgAdd = layout.findViewById(R.id.imgAddItemLinked);
        edt = layout.findViewById(R.id.edtSearchItemLinked);
        final ListView listItems = layout.findViewById(R.id.listItemLinked);
        List<Item> list = new ArrayList<Item>();


        imgAdd.setVisibility(View.INVISIBLE);
        if(typeItem.toLowerCase().equals("pack")) {
            List<ISOCarton> listIso = inventoryFunctions.getIsoCartonLinked(edcid_login);
            for(ISOCarton isocartons : listIso){
                Item items_new = new Item();
                items_new.setFrom("");
                items_new.setNameId(isocartons.getCode());
                items_new.setName(isocartons.getDisplayName());
                items_new.setTypeItem("carton");
                items_new.setId(0);
                if(isocartons.getCubic_feet() > 0.0) {
                    items_new.setCubic_feet(isocartons.getCubic_feet());
                }else{
                    items_new.setCubic_feet(0);
                }
                list.add(items_new);
            }

            // Linked items listed under a pack carry the progear-item tag, so picking one hides
            // the cubic-feet row.
            List<ISOItem> listIso2 = inventoryFunctions.getIsoItemLinked(edcid_login);
            for(ISOItem isoItems : listIso2){
                Item items_new = new Item();
                items_new.setFrom("progear-item");
                items_new.setNameId(isoItems.getCode());
                items_new.setName(isoItems.getDisplayName());
                items_new.setTypeItem("item");
                items_new.setId(0);
                list.add(items_new);
            }
        }else if(typeItem.toLowerCase().equals("item")) {
            List<ISOItem> listIso = inventoryFunctions.getIsoItemLinked(edcid_login);
            for(ISOItem isoItems : listIso){
                Item items_new = new Item();
                items_new.setFrom("");
                items_new.setNameId(isoItems.getCode());
                items_new.setTypeItem("item");
                items_new.setName(isoItems.getDisplayName());
                items_new.setId(0);
                list.add(items_new);
            }

            List<ISOCarton> listIso2 = inventoryFunctions.getIsoCartonLinked(edcid_login);
            for(ISOCarton isocartons : listIso2){
                Item items_new = new Item();
                items_new.setFrom("");
                items_new.setNameId(isocartons.getCode());
                items_new.setName(isocartons.getDisplayName());
                items_new.setTypeItem("carton");
                items_new.setId(0);
                if(isocartons.getCubic_feet() > 0.0) {
                    items_new.setCubic_feet(isocartons.getCubic_feet());
                }else{
                    items_new.setCubic_feet(0);
                }
                list.add(items_new);
            }
        }else if(typeItem.toLowerCase().equals("progear")) {
            List<ISOCarton> listIso = inventoryFunctions.getIsoCartonLinked(edcid_login);
            for(ISOCarton isocartons : listIso){
                Item items_new = new Item();
                items_new.setFrom("progear-pack");
                items_new.setNameId(isocartons.getCode());
                items_new.setName(isocartons.getDisplayName());
                items_new.setTypeItem("carton");
                items_new.setId(0);
                if(isocartons.getCubic_feet() > 0.0) {
                    items_new.setCubic_feet(isocartons.getCubic_feet());
                }else{
                    items_new.setCubic_feet(0);
                }
                list.add(items_new);
            }
            List<ISOItem> listIso2 = inventoryFunctions.getIsoItemLinked(edcid_login);
            for(ISOItem isoItems : listIso2){
                Item items_new = new Item();
                items_new.setFrom("progear-item");
                items_new.setNameId(isoItems.getCode());
                items_new.setName(isoItems.getDisplayName());
                items_new.setTypeItem("item");
                items_new.setId(0);
                list.add(items_new);
            }
        }

        final ListItemLinkedAdapter adapter = new ListItemLinkedAdapter(InventoryItemWithIsoActivity.this, list);
        listItems.setAdapter(adapter);

        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String search = edt.getText().toString();
                    if(search.equals("") && !(search.length() > 0)) {
                        search = "";
                    }
                    adapter.filter(search);
                    Util.hideSoftKeyboard(InventoryItemWithIsoActivity.this);
                    handled = true;
                }
                return handled;
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupListItemsLinked.dismiss();
            }
        });
        imgAdd.setOnClickListener(view -> {
            String nama_item = edt.getText().toString();
            if (!nama_item.equals("") && nama_item.length() > 0){
                createNewItemInventory(typeCD, nama_item);
                edtItem.setText(nama_item);
            }
            popupListItems.dismiss();
        });
    }

    /**
     * Adds a free-typed name to the login's catalog with cubic feet 0.0 and uses the name itself
     * as the item code. Pack adds a carton, item and progear add an item; for any other type only
     * selectedItemId changes.
     */
    public void createNewItemInventory(String typeNew, String nama_item){
        if(!(nama_item.equals("")) && nama_item.length() > 0) {
            selectedItemId = nama_item;
            if (typeNew.equals("pack")){

                selectedItemType = "carton";
                dbHelper.createItemCatalogCartonsInventory(edcid_login, nama_item, nama_item, 0.0);
            }else if(typeNew.equals("item") || typeNew.equals("progear")){
                dbHelper.createItemCatalogItemsInventory(edcid_login, nama_item, nama_item, 0.0);
                selectedItemType = "item";
            }
        }
    }

    /**
     * True when no row exists for the current inventoryItemId. A returned cursor is closed here.
     */
    private boolean isItemUnsaved() {
        // The helper's null return is what marks an entry as unsaved; every add, copy, confirm and
        // back path depends on it.
        Cursor c = dbHelper.getInventoryItemISO(edcid_login, edcid, inventoryItemId);
        if (c == null) {
            return true;
        }
        c.close();
        return false;
    }

    /**
     * Prompt that reads "Please enter " plus msg after a fixed first line, so showMessage("a
     * weight") asks for a weight. The single OK button has an empty listener and just closes the
     * dialog.
     */
    private void showMessage(String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("EDC-Movestar\u00AE\nPlease enter " + msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                // Colors the OK button red once the dialog is shown, since the button exists only
                // after show.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });
        dialog.show();
    }


    /**
     * Below API 23 it always runs. From API 23 it runs only when write permission is already
     * granted; otherwise it asks for it and launches nothing. The MediaStore row is created first so the
     * camera can write the full-size photo into it through EXTRA_OUTPUT. imageUri keeps that
     * address for the result that arrives under request code 100.
     */
    private void dispatchTakePictureIntent() {
        // Stays true below API 23, where permissions are granted at install time.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED;
            if (!result) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
        if (result) {

            // TITLE and DESCRIPTION label the MediaStore row that will receive the camera's photo.
            ContentValues values = new ContentValues();

            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera");
            imageUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, PHOTO_CAPTURE);
        }
    }

    /**
     * Decodes a content URI twice, first for its size only, then at a sample size aimed at 512 by
     * 512, and finally applies EXIF rotation. The result is null when the rotation step cannot
     * read the image.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {
        int MAX_HEIGHT = 512;
        int MAX_WIDTH = 512;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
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

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // A second stream is needed because the first was read to its end and closed by the size
        // pass.
        imageStream = context.getContentResolver().openInputStream(selectedImage);
        Bitmap img;
        try {
            img = BitmapFactory.decodeStream(imageStream, null, options);
        } finally {
            if (imageStream != null) {
                imageStream.close();
            }
        }

        img = rotateImageIfRequired(context, img, selectedImage);
        return img;
    }


    /**
     * Example: a 4000x3000 photo gives 3000/512 rounded to 6 and 4000/512 rounded to 8, so 6;
     * 12,000,000/36 is about 333,000, under the cap of 524,288, so 6 is returned and BitmapFactory
     * rounds it down to 4. A panorama of 8000x1000 starts at 2 and the loop raises it to 4, where
     * 8,000,000/16 = 500,000 fits. Images within 512 in both sides return 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            // This offers some additional logic in case the image has a strange aspect ratio. For example, a panorama may have a much larger width than height. In these cases the total pixels might still end up being too large to fit into memory. So we should be more aggressive with sample down the image (=larger inSampleSize)
            final float totalPixels = width * height;
            // Anything more than 2x the requested pixels we'll sample down further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            while ((totalPixels / (inSampleSize * inSampleSize)) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Rotate an image if required.
     *
     * @param img           The image bitmap
     * @param selectedImage Image URI
     * @return The resulted Bitmap after manipulation
     */
    private static Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) {

        // Returns null for a null URI, a stream that cannot be opened, or any exception;
        // savePicture's saveFile then writes nothing and the picture row is removed.
        if (selectedImage != null) {
            try {
                // A third stream of the same URI, read only for the orientation tag and closed in
                // the finally.
                InputStream input = context.getContentResolver().openInputStream(selectedImage);
                if (input != null) {
                    ExifInterface ei;
                    int orientation;
                    try {
                        // The InputStream constructor of ExifInterface exists only from API 24, so
                        // older devices read the tags from the file path that the URI resolves to.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                            ei = new ExifInterface(input);
                        else
                            ei = new ExifInterface(Objects.requireNonNull(FilePath.getPath(context, selectedImage)));

                        orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    } finally {
                        input.close();
                    }

                    // Only the three pure rotations are handled; other orientation values,
                    // including flips, return the bitmap unrotated.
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
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        return null;
    }

    /**
     * Rotates with a filtered copy and recycles the source, so callers must use only the returned
     * bitmap. A 90 degree turn swaps the sides: 384x512 becomes 512x384.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }

    /**
     * Parses a whole number, returning 0 for null or non-numeric text: "12" gives 12, while "12a"
     * and "" give 0 because the NumberFormatException is caught.
     */
    public int isNumericInteger(String str) {
        int result = 0;

        if (str != null) {
            try {
                result = Integer.parseInt(str);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Rebuilds each grid entry in place from the flags, so after the add button's resets only PBC
     * is checked. An entry whose code matches none of these cases is replaced by a blank
     * ISOPreparationItem. Positions and list identity are kept, so notifyDataSetChanged redraws
     * the adapter that holds this list.
     */
    private void resetPreparationList() {
        int count = 0;
        for (ISOPreparationItem isoPreparationItem : preparationItems) {
            ISOPreparationItem mIsoPreparationItem = new ISOPreparationItem();
            if (isoPreparationItem.getCode().equals("01")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedCD);
            }
            if (isoPreparationItem.getCode().equals("02")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedOwnerDis);
            }
            if (isoPreparationItem.getCode().equals("03")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedLocked);
            }
            if (isoPreparationItem.getCode().equals("04")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedMCU);
            }
            if (isoPreparationItem.getCode().equals("05")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedPBC);
            }
            if (isoPreparationItem.getCode().equals("06")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedPBO);
            }
            if (isoPreparationItem.getCode().equals("07")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedPTP);
            }
            if (isoPreparationItem.getCode().equals("99")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedOther);
            }
            if (isoPreparationItem.getCode().equals("FA")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedFirearm);
            }
            if (isoPreparationItem.getCode().equals("HV")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedHighValue);
            }
            if (isoPreparationItem.getCode().equals("CO")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedCO);
            }

            if (isoPreparationItem.getCode().equals("CW")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedCW);
            }


            // set by index during a for-each is allowed, because it replaces elements without
            // changing the list's size.
            preparationItems.set(count, mIsoPreparationItem);
            count++;
        }

        preparationsISOAdapter.notifyDataSetChanged();
    }


    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    /**
     * One row of the pickers: nameId is the catalog code, typeItem "carton" or "item", and from is
     * empty or a progear tag that decides cubic-feet visibility on pick. The pickers set id to 0
     * on each row they build.
     */
    private class Item {

        private int id;
        private String nameId;
        private String name;
        private String from;
        private double cubic_feet;
        private String typeItem;

        public Item() {
            super();
        }

        Item(int id, String nameId, String name, String from) {
            this.id = id;
            this.nameId = nameId;
            this.name = name;
            this.from = from;
        }

        public double getCubic_feet() {
            return cubic_feet;
        }

        public void setCubic_feet(double cubic_feet) {
            this.cubic_feet = cubic_feet;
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


        public String getTypeItem() {
            return typeItem;
        }

        public void setTypeItem(String typeItem) {
            this.typeItem = typeItem;
        }
    }

    /**
     * Linked-parent picker adapter. items is the list passed in, which filter clears and refills,
     * and arraylist is a separate copy of the full list that filtering draws from.
     */
    private class ListItemLinkedAdapter extends BaseAdapter {

        private Context context;
        private Item currentItem;
        private List<Item> items;
        private ArrayList<Item> arraylist;

        public ListItemLinkedAdapter(Context context, List<Item> items) {
            this.context = context;
            this.items = items;

            arraylist = new ArrayList<>();
            arraylist.addAll(items);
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
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            if (view == null) {
                // Views are recycled, so every field of the row is set below, including the
                // background for rows that are not the current parent.
                view = LayoutInflater.from(context).inflate(R.layout.item_list_inventory_item_linked, parent, false);
            }

            // currentItem is overwritten by every row bound, so the click listener uses the final
            // locals captured here.
            currentItem = (Item) getItem(position);

            final Item boundItem = currentItem;
            final String name = currentItem.getName();
            final String itemId = currentItem.getNameId();

            final double cf = currentItem.getCubic_feet();

            Button btnItem = view.findViewById(R.id.btnItem);
            btnItem.setText(name);
            btnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a parent also copies its cubic feet into the form, or clears the
                    // field when the value is 0.
                    if (cf > 0) {
                        edtCubicFeet.setText(cf + "");
                    } else {
                        edtCubicFeet.setText("");
                    }

                    if (boundItem.getFrom().equals("progear-pack")) {
                        trCubicFeet.setVisibility(View.VISIBLE);
                    } else if (boundItem.getFrom().equals("progear-item")) {
                        trCubicFeet.setVisibility(View.GONE);
                    }
                    // Only the parent link changes; selectedItemId and the item field stay as they
                    // were.
                    selectedParentItemId = itemId;
                    popupListItemsLinked.dismiss();
                }
            });

            // The current parent is drawn pressed with a link icon; the else resets recycled rows
            // to the plain look.
            final Drawable mDrawableLink = btnItem.getContext().getResources().getDrawable(R.drawable.link_hdpi);
            if (itemId.equals(selectedParentItemId)) {
                btnItem.setBackground(getResources().getDrawable(R.drawable.button_inventoryparentselected_pressed));
                btnItem.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawableLink, null);
            } else {
                btnItem.setBackground(getResources().getDrawable(R.drawable.button_estimatetype_unpressed));
                btnItem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            return view;

        }

        /**
         * Case-insensitive substring match on the name in the default locale: "ch" keeps "Chair"
         * and "Couch". An empty query restores all rows and returns 0; otherwise it returns the
         * match count.
         */
        public int filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            items.clear();
            int count;
            if (charText.length() == 0) {
                items.addAll(arraylist);
                count = 0;
            } else {
                for (Item item : arraylist) {
                    if (item.getName().toLowerCase(Locale.getDefault())
                            .contains(charText)) {
                        items.add(item);
                    }
                }
                count = items.size();

            }
            notifyDataSetChanged();
            return count;

        }

    }

    /**
     * Check-list adapter over Symbols: each row shows the name with a checked or unchecked icon
     * taken from its select flag.
     */
    private class SymbolsAdapter extends BaseAdapter {

        private Context context;
        private List<Symbols> list;

        private Symbols currentItem;

        public SymbolsAdapter(Context context, List<Symbols> list) {
            this.context = context;
            this.list = list;
        }

        private boolean isSelected = false;
        private int selectedPosition = -1;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null)
                view = LayoutInflater.from(context).inflate(R.layout.item_symbols, viewGroup, false);

            TextView txtSymbol = view.findViewById(R.id.txtSymbol);
            ImageView imgSymbol = view.findViewById(R.id.imgNewSymbolInv);

            currentItem = (Symbols) getItem(i);

            if (currentItem.isSelect()) {
                imgSymbol.setImageResource(R.drawable.ic_icon_over_check_inventory);
            } else {
                imgSymbol.setImageResource(R.drawable.ic_icon_disable_check_inventory);
            }
            txtSymbol.setText(currentItem.getName());

            return view;


        }

    }

    /**
     * A named row for SymbolsAdapter with the select flag that decides its icon.
     */
    private class Symbols {
        private String Id;
        private String name;
        private boolean select;

        public Symbols(String Id, String name, boolean select) {

            super();
            this.Id = Id;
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
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Color grid of the sticker popup. selectedPosition starts at -1 and is read directly by the
     * popup's confirm button, which saves only when it is not -1.
     */
    private class ColorCircle extends BaseAdapter {
        private Context context;
        private List<Colors> items;

        private Colors currentItem;

        public ColorCircle(Context context, List<Colors> items) {
            this.items = items;
            this.context = context;
        }

        private int selectedPosition = -1;

        private void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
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
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_circle_color_setup, viewGroup, false);
            }

            currentItem = (Colors) getItem(i);
            TextView textColor = view.findViewById(R.id.textColor);
            RelativeLayout container_circle = view.findViewById(R.id.container_circle);
            // The circle's background must be a GradientDrawable in the layout, or this cast
            // throws; fill and stroke are set on it for each row.
            GradientDrawable drawable = (GradientDrawable) container_circle.getBackground();

            int red = currentItem.getColorR();
            int green = currentItem.getColorG();
            int blue = currentItem.getColorB();
            String colorName = currentItem.getColorName();


            drawable.setColor(Color.rgb(red, green, blue));
            textColor.setText(colorName);

            // Stroke is 4 px on large and xlarge screens and 3 px on normal and small; the
            // selected circle uses the inventory light color, the others gray 128. An undefined
            // size leaves the stroke unchanged.
            final int screenSize = getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;

            if (i == selectedPosition) {
                // Context.getColor exists only from API 23; older devices use the Resources
                // method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    switch (screenSize) {
                        case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                            drawable.setStroke(4, getColor(R.color.InventoryColorPrimaryLight));
                            break;
                        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        case Configuration.SCREENLAYOUT_SIZE_SMALL:
                            drawable.setStroke(3, getColor(R.color.InventoryColorPrimaryLight));
                            break;

                    }

                } else {

                    switch (screenSize) {
                        case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                            drawable.setStroke(4, getResources().getColor(R.color.InventoryColorPrimaryLight));
                            break;
                        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        case Configuration.SCREENLAYOUT_SIZE_SMALL:
                            drawable.setStroke(3, getResources().getColor(R.color.InventoryColorPrimaryLight));
                            break;

                    }
                }

            } else {
                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        drawable.setStroke(4, Color.rgb(128, 128, 128));
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        drawable.setStroke(4, Color.rgb(128, 128, 128));
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    case Configuration.SCREENLAYOUT_SIZE_SMALL:
                        drawable.setStroke(3, Color.rgb(128, 128, 128));
                        break;

                }
            }

            // White and yellow circles get black labels; every other color gets white text so the
            // name stays readable.
            if (colorName.toLowerCase().equals("white")) {
                textColor.setTextColor(Color.BLACK);
            } else if (colorName.toLowerCase().equals("yellow")) {
                textColor.setTextColor(Color.BLACK);
            } else {
                textColor.setTextColor(Color.WHITE);
            }

            return view;
        }
    }

    /**
     * A color row: its name, the raw "r,g,b" code, the "#rrggbb" text and the parsed channels.
     */
    private class Colors {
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
     * Draws the preparation grid from the list it is given; each row's checkmark comes from that
     * entry's isSelected.
     */
    public class PreparationsISOAdapter extends RecyclerView.Adapter<PreparationsISOAdapter.PreparationHolder>
    {

        private List<ISOPreparationItem> mDatasSet;
        private ISOPreparationItem currentItem;

        public PreparationsISOAdapter(List<ISOPreparationItem> isoPreparationItems) {

            // Keeps the caller's list rather than a copy, which is why edits made through
            // preparationItems show after notifyDataSetChanged.
            mDatasSet = isoPreparationItems;
        }

        public class PreparationHolder extends RecyclerView.ViewHolder
        {
            TextView txtSymbol;
            ImageView imgSymbol;

            public PreparationHolder(View itemView) {
                super(itemView);

                txtSymbol = itemView.findViewById(R.id.txtSymbol);
                imgSymbol =  itemView.findViewById(R.id.imgNewSymbolInv);

            }

        }

        @Override
        public PreparationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symbols, parent, false);
            return new PreparationHolder(view);
        }

        @Override
        public void onBindViewHolder(PreparationHolder holder, int position) {

            // Reads by the holder's adapter position, which equals position for a normal bind.
            currentItem = mDatasSet.get(holder.getAdapterPosition());

            holder.txtSymbol.setText(currentItem.getDisplayName());

            if (currentItem.isSelected()) {
                holder.imgSymbol.setImageResource(R.drawable.ic_icon_over_check_inventory);
            } else {
                holder.imgSymbol.setImageResource(R.drawable.ic_icon_disable_check_inventory);
            }


        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }

        private boolean isSelected = false;
        private int selectedPosition = -1;

        private void setSelectedPosition(int selectedPosition, boolean isSelected) {
            this.selectedPosition = selectedPosition;
            this.isSelected = isSelected;
        }

        private boolean isClickable = true;

        public void setIsClickable(boolean isClickable) {
            this.isClickable = isClickable;
        }

        public boolean isClickable() {
            return isClickable;
        }


        private void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        /**
         * Direct access for the tap handler in onCreate, which edits the returned object in place.
         */
        public ISOPreparationItem getItem(int position) {

            return mDatasSet.get(position);
        }

    }

    // Popup and Adapters

    private class ListItemAdapter extends BaseAdapter {

        /**
         * Catalog picker adapter: items is the shown list, the one passed in and reshaped by
         * filter, and arraylist the full copy.
         */
        private Context context;
        private List<Item> items;
        private Item currentItem;
        private ArrayList<Item> arraylist;

        public ListItemAdapter(Context context, List<Item> items){
            this.context = context;
            this.items = items;

            this.arraylist =  new ArrayList<>();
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
            View view = convertView;
            if(view == null){
                view = LayoutInflater.from(context).inflate(R.layout.item_list_inventory_item, parent, false);
            }
            currentItem = (Item) getItem(position);
            final Item boundItem = currentItem;

            String itemName = currentItem.getName();
            String itemId = currentItem.getNameId();
            double cf = currentItem.getCubic_feet();

            Button btnItem = view.findViewById(R.id.btnItem);

            btnItem.setText(itemName);
            btnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A pick fills the item field and records the name, code and "carton" or
                    // "item" type for the next save. Cubic feet over 0 is filled, otherwise
                    // cleared, and progear picks show or hide the cubic-feet row by whether a
                    // carton or an item was chosen.
                    edtItem.setText(itemName);
                    selectedItemName = itemName;
                    selectedItemId = itemId;
                    selectedItemType = boundItem.typeItem;
                    if(cf > 0){
                        edtCubicFeet.setText( cf + "");
                    }else{
                        edtCubicFeet.setText("");
                    }

                    if(boundItem.getFrom().equals("progear-pack")){
                        trCubicFeet.setVisibility(View.VISIBLE);
                    }else if(boundItem.getFrom().equals("progear-item")){
                        trCubicFeet.setVisibility(View.GONE);
                    }

                    popupListItems.dismiss();
                }
            });

            return view;
        }

        /**
         * Same matching as the linked adapter's filter: an empty query restores all rows and
         * returns 0, otherwise it returns the match count.
         */
        public int filter(String param) {
            param = param.toLowerCase(Locale.getDefault());
            int count = 0;
            // Reset array list
            items.clear();

            if(param.length() == 0){
                items.addAll(arraylist);
            }else {
                for (Item item : arraylist) {
                    if (item.getName().toLowerCase(Locale.getDefault()).contains(param)) {
                        items.add(item);
                    }
                }
                count =  items.size();
            }

            notifyDataSetChanged();

            return count;
        }
    }

    /**
     * Photo grid adapter; selectedPosition, -1 for none, decides which cell shows its delete icon.
     */
    private class PicturesItemAdapter extends BaseAdapter {

        private Context context;
        private List<Pictures> pictureList;
        private Pictures currentPictures;

        private int selectedPosition = -1;

        public PicturesItemAdapter(Context context, List<Pictures> pictureList){
            this.context = context;
            this.pictureList = pictureList;
        }

        @Override
        public int getCount() {
            return pictureList.size();
        }

        @Override
        public Object getItem(int position) {
            return pictureList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;

            if(view == null){
                view = LayoutInflater.from(context).inflate(R.layout.item_picture_inventory, parent, false);
            }

            ImageView image = view.findViewById(R.id.img_picture);
            RelativeLayout lyPhoto = view.findViewById(R.id.lyPhoto);
            ImageView imgDeleteImg = view.findViewById(R.id.imgDeleteImg);

            currentPictures = (Pictures) getItem(position);

            String filename = currentPictures.getPictureName();
            final String pictureId = currentPictures.getPictureId();

            Bitmap bm = null;

            if(position == selectedPosition){
                imgDeleteImg.setVisibility(View.VISIBLE);
            }else{
                imgDeleteImg.setVisibility(View.INVISIBLE);
            }

            // Files are opened by name from the app's files directory, where saveFile wrote them;
            // a file that cannot be read is printed and the cell's image is left as it was.
            try (InputStream in = openFileInput(filename)) {
                bm = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if(bm != null) {
                image.setImageBitmap(bm);
            }

            imgDeleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the row and the file, then reloads the list and installs a new
                    // adapter, which also clears the selection.
                    dbHelper.deletePictureItem(edcid_login, edcid, pictureId);
                    deleteFile(filename);
                    pictureItem = new ArrayList<Pictures>();
                    pictureItem = listPictures(inventoryItemId);
                    adapter_pictures = new PicturesItemAdapter(InventoryItemWithIsoActivity.this, pictureItem);
                    gvPhotos.setAdapter(adapter_pictures);
                }
            });

            return view;
        }

        private void setSelectedPosition(int position) {
            selectedPosition = position;
        }
    }

    // Asynctasks

    private class LoadDataNewItem2 extends AsyncTask<Void, Void, Void> {

        /**
         * Loads the new-entry state. doInBackground does nothing, so all queries run in
         * onPostExecute on the main thread; each run needs a new instance.
         */
        public LoadDataNewItem2(){

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Seleccion del color y lot

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;

            String columns[] = null; // null devuelve todas las columnas
            String selection = "edcidLogin=? AND edcid=?";
            String[] selectionArgs = {edcid_login, edcid};
            String groupBy = null;
            String having = null;
            String orderBy = null;

            // Only the first preferences row is used: its lot, sticker and color become the fields
            // the next save stores.
            cursor = db.query(
                    "InventoryJobPreferences",
                    columns,
                    selection,
                    selectionArgs,
                    groupBy,
                    having,
                    orderBy
            );

            try {

                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        String lastColor = cursor.getString(cursor.getColumnIndexOrThrow("lastColor"));
                        String lastLot = cursor.getString(cursor.getColumnIndexOrThrow("lastLot"));
                        String lastSticker = cursor.getString(cursor.getColumnIndexOrThrow("lastSticker"));

                        lot = lastLot;
                        sticker = lastSticker;

                        color = lastColor;

                        Cursor cursorColors;
                        int R = 0;
                        int G = 0;
                        int B = 0;

                        // The circle falls back to black (0, 0, 0) when the color is not in the
                        // login's table.
                        if ((cursorColors = dbHelper.getColors(edcid_login, lastColor)) != null) {
                            if (cursorColors.moveToNext()) {

                                String userColor = cursorColors.getString(cursorColors.getColumnIndexOrThrow("colorCode"));

                                String[] colors = userColor.split(",");

                                String strColorR = colors[0];
                                String strColorG = colors[1];
                                String strColorB = colors[2];

                                R = Integer.parseInt(strColorR);
                                G = Integer.parseInt(strColorG);
                                B = Integer.parseInt(strColorB);
                            }
                        }

                        GradientDrawable shape = (GradientDrawable) miniCircle.getBackground();

                        shape.setColor(Color.rgb(R, G, B));

                        int screenSize = getResources().getConfiguration().screenLayout
                                & Configuration.SCREENLAYOUT_SIZE_MASK;

                        // Gray stroke of 2 px on small and normal screens and 3 px on large and
                        // xlarge; other sizes keep the stroke the background already has.
                        switch (screenSize) {
                            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                                // on a small screen device ...
                            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                                // on a normal screen device ...
                                shape.setStroke(2, Color.rgb(128, 128, 128));
                                break;
                            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                                // on a large screen device ...
                            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                                // on an extra large screen device ...
                                shape.setStroke(3, Color.rgb(128, 128, 128));
                                break;
                        }

                        // Label as lot, dash, sticker: lot "3" and sticker "42" show "3 - 42".
                        txtLotCorretive.setText(lot + " - " + sticker);
                    }

                }

            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (db.isOpen()) db.close();

                if (cursor != null && !cursor.isClosed()) cursor.close();
            }

            // Seleccion de conditions

            String[] selectionArgsCondition = {edcid_login, edcid, inventoryItemId};

            SQLiteDatabase db_condition = dbHelper.getReadableDatabase();
            Cursor cursor_condition = null;
            cursor_condition = db_condition.query(
                    "InventoryItemConditionIso",  // The table to query
                    columns,             // The array of columns to return (pass null to get all)
                    "edcidLogin=? AND edcid=? AND itemInventoryId=?",              // The columns for the WHERE clause
                    selectionArgsCondition,          // The values for the WHERE clause
                    null,                   // don't group the rows
                    null,                   // don't filter by row groups
                    null,               // The sort order
                    null                // no row limit
            );

            try {
                String body = "";
                if (cursor_condition != null) {
                    if (cursor_condition.getCount() > 0) {
                        while (cursor_condition.moveToNext()) {
                            String id = cursor_condition.getString(cursor_condition.getColumnIndexOrThrow("id"));
                            String damage = cursor_condition.getString(cursor_condition.getColumnIndexOrThrow("damage"));
                            String location = cursor_condition.getString(cursor_condition.getColumnIndexOrThrow("location"));

                            String concat = damage + "/" + location;

                            if (cursor_condition.isLast()) {
                                body = body + concat;
                            } else {
                                body = body + concat + "; ";
                            }
                        }

                        edtConditions.setText(body);
                    } else {
                        edtConditions.setText("");
                    }
                } else {
                    edtConditions.setText("");
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (db_condition.isOpen()) db_condition.close();

                if (cursor_condition != null && !cursor_condition.isClosed()) cursor_condition.close();
            }

            // Seleccion de photo

            imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
            imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);

            imgPrev.setEnabled(false);
            imgNext.setEnabled(false);

            // Photos are reloaded for the current id and the grid is resized to their count.
            gvPhotos.setAdapter(null);
            pictureItem = new ArrayList<Pictures>();
            pictureItem = listPictures(inventoryItemId);

            gridPicture(gvPhotos);

            adapter_pictures = new PicturesItemAdapter(InventoryItemWithIsoActivity.this, pictureItem);
            gvPhotos.setAdapter(adapter_pictures);
        }
    }

    /*
     * Fills the item screen from the loaded inventory and damage cursors, then sets up
     * the photo grid and the preparation list.
     */
    private class LoadDataItem extends AsyncTask<Void, Void,HashMap<String, Cursor>> {

        /**
         * The id to load, captured at construction so a later change to the activity's field does
         * not affect this run.
         */
        private String inventoryItemId;

        public LoadDataItem(String inventoryItemId){

            this.inventoryItemId = inventoryItemId;
        }

        /**
         * Runs both lookups off the main thread and returns only the cursors that are not null;
         * onPostExecute reads them and closes them.
         */
        @Override
        protected HashMap<String, Cursor> doInBackground(Void... voids) {

            HashMap<String, Cursor> dataFetch = new HashMap<String, Cursor>();

            HashMap<String, String> dataParamConditions = new HashMap<String, String>();
            dataParamConditions.put("edcidLogin", edcid_login );
            dataParamConditions.put("edcid" , edcid);
            dataParamConditions.put("inventoryItemId", inventoryItemId);

            Cursor itemDataCursor = dbHelper.getInventoryItemISO(edcid_login, edcid, inventoryItemId);

            // conditions

            Cursor conditionCursor = dbHelper.getInventoryItemConditionsISO(dataParamConditions);

            if(itemDataCursor != null){
                dataFetch.put("inventoryData", itemDataCursor);
            }

            if(conditionCursor != null){
                dataFetch.put("damages", conditionCursor);
            }

            return dataFetch;

        }

        @Override
        protected void onPostExecute(HashMap<String, Cursor> data) {
            super.onPostExecute(data);


            // A missing key gives null, and each later use checks for it.
            Cursor inventoryData = data.get("inventoryData");
            Cursor damages = null;
            if (data.containsKey("damages")) {
                damages = data.get("damages");
            }

            String strDamages = "";

            try {

                String itemId = "";

                if (inventoryData != null) {

                    if (inventoryData.getCount() > 0) {
                        if (inventoryData.moveToNext()) {
                            inventoryData.getString(inventoryData.getColumnIndexOrThrow("roomId"));
                            itemId = inventoryData.getString(inventoryData.getColumnIndexOrThrow("itemId"));

                            String color = inventoryData.getString(inventoryData.getColumnIndexOrThrow("color"));
                            String lot = inventoryData.getString(inventoryData.getColumnIndexOrThrow("lot"));
                            String sticker = inventoryData.getString(inventoryData.getColumnIndexOrThrow("sticker"));
                            String hv = inventoryData.getString(inventoryData.getColumnIndexOrThrow("hv"));
                            String fa = inventoryData.getString(inventoryData.getColumnIndexOrThrow("fa"));
                            String ngo = inventoryData.getString(inventoryData.getColumnIndexOrThrow("ngo"));
                            String cp = inventoryData.getString(inventoryData.getColumnIndexOrThrow("cp"));
                            String pbo = inventoryData.getString(inventoryData.getColumnIndexOrThrow("pbo"));

                            String sp = inventoryData.getString(inventoryData.getColumnIndexOrThrow("sp"));
                            inventoryData.getString(inventoryData.getColumnIndexOrThrow("conditions"));
                            String contents = inventoryData.getString(inventoryData.getColumnIndexOrThrow("contents"));
                            // seal and weight are stored as integer text; 0 is shown as an empty
                            // field below.
                            int seal = Integer.parseInt(inventoryData.getString(inventoryData.getColumnIndexOrThrow("seal")));
                            int weight = Integer.parseInt(inventoryData.getString(inventoryData.getColumnIndexOrThrow("weight")));
                            String notes = inventoryData.getString(inventoryData.getColumnIndexOrThrow("notes"));
                            // typeItem is replaced by the stored type, and the branches below
                            // redraw the type buttons and rows for it.
                            typeItem = inventoryData.getString(inventoryData.getColumnIndexOrThrow("typeItem"));
                            InventoryItemWithIsoActivity.this.lot = lot;
                            InventoryItemWithIsoActivity.this.sticker = sticker;
                            InventoryItemWithIsoActivity.this.color = color;

                            String od = inventoryData.getString(inventoryData.getColumnIndexOrThrow("od"));
                            String cd = inventoryData.getString(inventoryData.getColumnIndexOrThrow("cd"));
                            String dbo = inventoryData.getString(inventoryData.getColumnIndexOrThrow("dbo"));
                            String mcu = inventoryData.getString(inventoryData.getColumnIndexOrThrow("mcu"));
                            String locked = inventoryData.getString(inventoryData.getColumnIndexOrThrow("locked"));
                            String other = inventoryData.getString(inventoryData.getColumnIndexOrThrow("other"));
                            String ptp = inventoryData.getString(inventoryData.getColumnIndexOrThrow("ptp"));
                            String co = inventoryData.getString(inventoryData.getColumnIndexOrThrow("co"));
                            String cw = inventoryData.getString(inventoryData.getColumnIndexOrThrow("cw"));
                            String make = inventoryData.getString(inventoryData.getColumnIndexOrThrow("make"));
                            String model = inventoryData.getString(inventoryData.getColumnIndexOrThrow("model"));
                            String serial = inventoryData.getString(inventoryData.getColumnIndexOrThrow("serial"));
                            String caliber = inventoryData.getString(inventoryData.getColumnIndexOrThrow("caliber"));
                            String colorItem = inventoryData.getString(inventoryData.getColumnIndexOrThrow("color_item"));
                            double cubicFeet = inventoryData.getDouble(inventoryData.getColumnIndexOrThrow("cubic_feet"));

                            // Circle color from the stored color name; black when the name is not
                            // found.
                            Cursor rgbColor = dbHelper.getColors(edcid_login, color);

                            int red = 0, green = 0, blue = 0;

                            if (rgbColor != null) {

                                try {
                                    if (rgbColor.getCount() > 0) {
                                        if (rgbColor.moveToNext()) {
                                            String rgb = rgbColor.getString(rgbColor.getColumnIndexOrThrow("colorCode"));
                                            String[] rgbArray = rgb.split(",");

                                            red = Integer.parseInt(rgbArray[0]);
                                            green = Integer.parseInt(rgbArray[1]);
                                            blue = Integer.parseInt(rgbArray[2]);
                                        }
                                    }
                                } catch (SQLiteException e) {
                                    e.printStackTrace();
                                } finally {

                                    if (rgbColor != null) {
                                        if (!rgbColor.isClosed()) rgbColor.close();
                                    }
                                }
                            }

                            GradientDrawable gd = (GradientDrawable) miniCircle.getBackground();

                            gd.setColor(Color.rgb(red, green, blue));

                            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

                            switch(screenSize) {
                                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                                    gd.setStroke(2, Color.rgb(128, 128, 128));
                                    break;
                                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                                    gd.setStroke(4, Color.rgb(128, 128, 128));
                                    break;
                            }

                            txtLotCorretive.setText(lot + " - " + sticker);

                            // The name is looked up in the item catalog, then the carton catalog;
                            // when both return empty, the stored code is shown as the name and the
                            // type is set to carton.
                            if (itemId != null) {
                                if (!itemId.trim().equals("")) {
                                    selectedItemId = itemId;
                                    selectedItemName = inventoryFunctions.getNamePerItem(edcid_login, itemId);
                                    selectedItemType = "item";

                                    if (selectedItemName.equals("")) {
                                        selectedItemName = inventoryFunctions.getNamePerCarton(edcid_login, itemId);
                                        if (selectedItemName.equals("")) {
                                            selectedItemType = "carton";
                                            selectedItemName = itemId;
                                        }
                                    }
                                }
                            }

                            edtItem.setText(selectedItemName);

                            edtContents.setText(contents);
                            edtMake.setText(make);
                            edtModel.setText(model);
                            edtSerial.setText(serial);
                            edtItemInventoryCaliber.setText(caliber);
                            edtItemInventoryCI.setText(colorItem);
                            // Cubic feet is always written, so a zero shows as "0.0".
                            edtCubicFeet.setText("" + cubicFeet);

                            if (seal == 0) edtSeal.setText("");
                            else edtSeal.setText("" + seal);

                            if (weight != 0) edtWeight.setText("" + weight);
                            else edtWeight.setText("");

                            edtNotes.setText("" + notes);

                            if (typeItem.equals("pack")) {
                                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                                selectedProgear = false;
                                selectedSP = false;
                                typeItem = "pack";
                                trCubicFeet.setVisibility(View.VISIBLE);
                                tbRow.setVisibility(View.GONE);
                                disableControlItemOptions();
                            } else if (typeItem.equals("item")) {
                                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                                imgItem.setImageResource(R.drawable.ic_icon_furniture_seleted);
                                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                                tbRow.setVisibility(View.GONE);
                                enableControlItemOptions();
                                selectedProgear = false;
                                selectedSP = false;
                                typeItem = "item";
                            } else if (typeItem.equals("progear")) {
                                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory_progear);
                                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                                selectedProgear = true;
                                selectedSP = false;
                                typeItem = "progear";
                                disableControlItemOptions();

                                if (sp.equals("YES")) {
                                    selectedSP = true;
                                    imgSp.setImageResource(R.drawable.ic_icon_inventory_sp_selected);
                                } else {
                                    selectedSP = false;
                                    imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                                }

                                if (tbRow.getVisibility() == View.GONE) {
                                    tbRow.setVisibility(View.VISIBLE);
                                }

                                // For progear, the cubic-feet row depends on whether the stored
                                // code is a carton.
                                if (inventoryFunctions.existsISOCarton(edcid_login, itemId)) {
                                    trCubicFeet.setVisibility(View.VISIBLE);
                                } else
                                    trCubicFeet.setVisibility(View.GONE);
                            }

                            if (hv.equals("YES")) {
                                imgHV.setImageResource(R.drawable.ic_icon_over_check_inventory);
                                selectedHighValue = true;
                            } else {
                                imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                                selectedHighValue = false;
                            }

                            // Item entries already show make, model and serial, so only caliber is
                            // added; packs and progear show all four firearm rows.
                            if (fa.equals("YES")) {
                                imgFA.setImageResource(R.drawable.ic_icon_over_check_inventory);
                                selectedFirearm = true;

                                if (typeItem.equals("item")) {
                                    enableControlsFirearms();
                                } else {
                                    enableControlsFirearmsPack();
                                }
                            } else {
                                imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                                selectedFirearm = false;
                            }

                            if (ngo.equals("YES")) {
                                imgNoGo.setImageResource(R.drawable.ic_icon_over_check_inventory);
                                selectedNoGo = true;
                            } else {
                                imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                                selectedNoGo = false;
                            }

                            // Each flag is set from its column, so a value left from an earlier
                            // item does not carry over. Both od and dbo feed selectedOwnerDis.
                            selectedPTP = ptp.equals("YES");
                            selectedLocked = locked.equals("YES");
                            selectedOwnerDis = od.equals("YES") || dbo.equals("YES");
                            selectedOther = other.equals("YES");
                            selectedCD = cd.equals("YES");
                            selectedMCU = mcu.equals("YES");
                            selectedPBO = pbo.equals("YES");
                            selectedPBC = cp.equals("YES");
                            selectedCO = co.equals("YES");
                            selectedCW = cw.equals("YES");


                        }
                    }
                }

                // Builds the conditions text as damage/location joined by "; ", with no separator
                // after the last row.
                if (damages != null) {
                    while (damages.moveToNext()) {
                        damages.getString(damages.getColumnIndexOrThrow("id"));
                        String damage = damages.getString(damages.getColumnIndexOrThrow("damage")) + "/" + damages.getString(damages.getColumnIndexOrThrow("location"));

                        String semicolon = "; ";

                        if (damages.isLast())
                            semicolon = "";

                        strDamages += damage + semicolon;
                    }

                    edtConditions.setText(strDamages);
                } else
                    edtConditions.setText("");

            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                // Both cursors are closed here, after every read and even when a read throws
                // SQLiteException.
                if (inventoryData != null) {
                    inventoryData.close();
                }
                if (damages != null) {
                    damages.close();
                }
            }

            // Photo grid for the loaded id, sized to its count.
            gvPhotos.setAdapter(null);
            pictureItem = new ArrayList<>();
            pictureItem = listPictures(inventoryItemId);

            gridPicture(gvPhotos);

            adapter_pictures = new PicturesItemAdapter(InventoryItemWithIsoActivity.this, pictureItem);
            gvPhotos.setAdapter(adapter_pictures);

            // Reloads the preparation list and sets each entry from the flags just read, then
            // installs a new adapter for the new list. onCreate's tap handler reads the adapter
            // field, so it follows the replacement. Entries with other codes become blank
            // ISOPreparationItem objects, as in resetPreparationList.
            preparationItems = inventoryFunctions.getPreparationISO(edcid_login);

            int index = 0;

            for (ISOPreparationItem item: preparationItems) {

                ISOPreparationItem isoPreparationItem = new ISOPreparationItem();

                if (item.getCode().equals("01")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedCD);
                }

                if (item.getCode().equals("02")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedOwnerDis);
                }

                if (item.getCode().equals("03")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedLocked);
                }

                if (item.getCode().equals("04")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedMCU);
                }

                if (item.getCode().equals("05")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedPBC);
                }

                if (item.getCode().equals("06")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedPBO);
                }

                if (item.getCode().equals("07")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedPTP);
                }

                if (item.getCode().equals("99")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedOther);
                }

                if (item.getCode().equals("FA")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedFirearm);
                }

                if (item.getCode().equals("HV")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedHighValue);
                }

                if (item.getCode().equals("CO")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedCO);
                }

                if (item.getCode().equals("CW")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedCW);
                }

                preparationItems.set(index, isoPreparationItem);

                index++;
            }

            preparationsList.setLayoutManager(new GridLayoutManager(InventoryItemWithIsoActivity.this, 3));
            preparationsISOAdapter = new PreparationsISOAdapter(preparationItems);
            preparationsList.setAdapter(preparationsISOAdapter);

        }

    }

}
