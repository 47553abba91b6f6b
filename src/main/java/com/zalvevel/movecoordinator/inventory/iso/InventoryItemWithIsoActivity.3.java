package com.zalvevel.movecoordinator.inventory.iso;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOCarton;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class InventoryItemWithIsoActivity extends AppCompatActivity implements View.OnClickListener {

    private String edcid_login, edcid, inventoryItemId, typeItem;
    private PopupWindow popup, popupListItems, popupListItemsLinked;
    private GridView gvPhotos;
    private Uri imageUri;
    private InventoryFunctions inventoryFunctions;
    private PicturesItemAdapter adapter_pictures;
    private List<Pictures> pictureItem;
    private String sticker, lot, color;
    private ColorCircle Coloradapter;
    private EditText edt, edtConditions, edtItem;
    private MoveDBHelper dbHelper;
    private String selectedItemType, selectedItemId;

    /**
     * Holds one stored picture row: its id and its pictureName.
     */
    private class Pictures {
        private String pictureId, pictureName;

        public Pictures (String pictureId, String pictureName){  //constructor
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
     * Request 100 follows a camera capture into imageUri and request 200 follows editing the
     * conditions. Any other code or a cancelled result changes nothing on screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: photo taken, 200: conditions edited
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                // An IOException only skips saving the photo. The grid is still rebuilt from
                // whatever rows are stored.
                Bitmap thumbnail = handleSamplingAndRotationBitmap(this, imageUri);
                savePicture(thumbnail);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Order matters here. gridPicture sizes the grid from pictureItem, so the list has to
            // be reloaded before the grid is measured and before the new adapter is attached.
            pictureItem.clear();
            gvPhotos.setAdapter(null);
            pictureItem = listPictures(inventoryItemId);
            gridPicture(gvPhotos);
            adapter_pictures = new PicturesItemAdapter(this, pictureItem);
            gvPhotos.setAdapter(adapter_pictures);
        }else if (requestCode == 200 && resultCode == RESULT_OK) {
            HashMap<String, String> pertama = new HashMap<String, String>();
            pertama.put("edcidLogin", edcid_login);
            pertama.put("edcid", edcid);
            pertama.put("inventoryItemId", inventoryItemId);
            Cursor data_Conditions = dbHelper.getInventoryItemConditionsISO(pertama);
            String x = "";
            // A null cursor clears the field instead of keeping the old text. A cursor with no
            // rows also ends up as an empty string.
            if (data_Conditions != null) {
                while (data_Conditions.moveToNext()) {
                    String id = data_Conditions.getString(data_Conditions.getColumnIndexOrThrow("id"));
                    String damage = data_Conditions.getString(data_Conditions.getColumnIndexOrThrow("damage"));
                    String location = data_Conditions.getString(data_Conditions.getColumnIndexOrThrow("location"));
                    String gabungan = damage + "/" + location;
                    // isLast keeps the separator off the final entry, so the rows "Scratch","Top"
                    // and "Dent","Side" become "Scratch/Top; Dent/Side".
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
     */
    public void savePicture(Bitmap gambar) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("edcidLogin", edcid_login);
        map.put("edcid", edcid);
        map.put("inventoryItemId", inventoryItemId);
        String lastId = dbHelper.insertInventoryItemPictures(map);
        if(lastId != null) {
            saveFile(lastId + ".jpg", gambar);
        }
    }

    /**
     * A null bitmap writes nothing. The bitmap is stored as JPEG at quality 100, and an
     * IOException is only printed, so the caller never learns that the write failed.
     */
    public void saveFile(String namaFile, Bitmap gambar){
        OutputStream outputStream;
        String path = InventoryItemWithIsoActivity.this.getFilesDir().toString();
        if(gambar != null) {
            try {
                File dirsFile = new File(path);
                File imageFile = new File(path, namaFile);
                //create needed dirs
                if (!dirsFile.exists()) {
                    dirsFile.mkdir();
                }
                outputStream = new FileOutputStream(imageFile);
                gambar.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                //close the OutputStream
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This always returns a list and never null. A null cursor gives an empty list.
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
     * All pictures sit in one horizontal row, one column per picture, and each column is 80 dp
     * wide. With 3 pictures at density 2.0 the grid is 480 px wide and each column is 160 px.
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
     * The popup takes 90% of the screen width and 52% of its height. On a 1080x1920 display that
     * is 972x998 px, drawn at offset 25,100.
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
        // This fails straight away with a NullPointerException if the inflater service is
        // unavailable, before any popup setup runs.
        Objects.requireNonNull(inflater);
        View layout = inflater.inflate(R.layout.dialog_sticker_setup, viewGroup);

        //set view layout and attributes for the popup windows
        popup.setContentView(layout);
        popup.setWidth((int) (theWidth));
        popup.setHeight((int) (theHeight));
        popup.setFocusable(true);
        // The popup has a non-null background and is focusable, so an outside touch or Back can
        // close it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAtLocation(layout, Gravity.NO_GRAVITY, 25, 100);

        EditText edtSticker = layout.findViewById(R.id.edtStickerInventory);
        EditText edtLot = layout.findViewById(R.id.edtLotInventory);
        ImageView btnBack = layout.findViewById(R.id.btnBackSticker);
        ImageView imgConfirm = layout.findViewById(R.id.imgConfirmStickerSetup);
        GridView gvCircles = layout.findViewById(R.id.gvCirclesSetup);
        Cursor data_colors = dbHelper.getColors(edcid_login);
        edtSticker.setText(sticker + "");
        edtLot.setText(lot + "");

        // Only the size bits of screenLayout are kept. Small and undefined sizes get 2 color
        // columns, normal and large get 4, and xlarge gets 5.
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
        List<Colors> listColors = new ArrayList<Colors>();
        // x starts at -1 so that it equals the row's position in listColors after the increment.
        // posisi stays 0 when no name matches, so the first color is preselected.
        int posisi = 0, x = -1;
        if (data_colors != null) {
            while (data_colors.moveToNext()) {
                x++;
                String colorId = data_colors.getString(data_colors.getColumnIndexOrThrow("ID"));
                String name = data_colors.getString(data_colors.getColumnIndexOrThrow("name"));
                String colorCode = data_colors.getString(data_colors.getColumnIndexOrThrow("colorCode"));
                String colorOrder = data_colors.getString(data_colors.getColumnIndexOrThrow("colorOrder"));
                String csvValues = colorCode;
                // colorCode must hold three comma-separated decimal integers. For example
                // "255,0,0" gives r=255, g=0, b=0 and "#ff0000". Fewer parts or non-numeric parts
                // throw an exception.
                String[] tiga_warna = csvValues.split(",");
                int r = Integer.parseInt((tiga_warna[0]));
                int g = Integer.parseInt(tiga_warna[1]);
                int b = Integer.parseInt(tiga_warna[2]);
                int colorItem = Color.rgb(r, g, b);
                String hexColor = String.format("#%02x%02x%02x", r, g, b);
                Colors colors = new Colors(name, colorCode, hexColor, r, g, b);
                listColors.add(colors);
                // The name is compared case-insensitively against the stored color. If several
                // names match, the last one wins.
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
                // Confirm does nothing until the lot and the sticker are non-empty and a color is
                // selected.
                if(edtLot.getText().length() >0 && edtSticker.getText().length() > 0 && Coloradapter.selectedPosition != -1) {
                    Colors color = (Colors) Coloradapter.items.get(Coloradapter.selectedPosition);
                    String inputLot = edtLot.getText().toString();
                    // The sticker text must parse as an int. Parsing also drops leading zeros, so
                    // "007" is saved as "7".
                    int inputSticker = Integer.parseInt(edtSticker.getText().toString());
                    String colorLast = color.getColorName();
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("edcidLogin", edcid_login);
                    map.put("edcid", edcid);
                    map.put("lastLot", inputLot);
                    map.put("lastSticker", String.valueOf(inputSticker));
                    map.put("lastColor", colorLast);
                    // The preference is written before the popup closes and the reload task
                    // starts, so the reload sees the new lot, sticker and color.
                    dbHelper.updateInventoryPreference(map);
                    popup.dismiss();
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
        gvCircles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The selection lives in the adapter. notifyDataSetChanged redraws the circles so
                // the highlight moves.
                Coloradapter.setSelectedPosition(position);
                Coloradapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The popup is 65% wide and 55% tall and is drawn at offset 500,350. Its entries come from
     * typeItem, compared case-insensitively. "pack" lists cartons, "item" lists items, and
     * "progear" lists cartons followed by items, tagged "progear-pack" and "progear-item". Any
     * other type gives an empty list.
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
        // edt is a shared field. Each list popup rebinds it, so the popup opened last owns it and
        // also the imgAdd handler's read of it.
        edt = layout.findViewById(R.id.edtSearchItem);
        final ListView listItems = layout.findViewById(R.id.listItem);
        List<Item> list = new ArrayList<Item>();

        List<MoveDBHelper.Cartons> cartons = new ArrayList<MoveDBHelper.Cartons>();
        List<MoveDBHelper.Items> items = new ArrayList<MoveDBHelper.Items>();
        // The add button is hidden but keeps its click handler.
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
                // A carton's cubic feet is stored only when it is positive. Zero or a negative
                // value is stored as 0.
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

        final ListItemAdapter adapter = new ListItemAdapter(InventoryItemWithIsoActivity.this, list);
        listItems.setAdapter(adapter);

        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The list is filtered only on the Done action. Other actions return false so the
                // default handling still runs.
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
        // A non-empty itemName prefills the search box and filters the list at once.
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
     * Same popup geometry as initiateListItems, drawn at offset 200,350, but filled from the
     * linked lookups. "pack" lists cartons followed by items tagged "progear-item", "item" lists
     * items followed by cartons, and "progear" matches the unlinked layout.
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

        List<MoveDBHelper.Cartons> cartons = new ArrayList<MoveDBHelper.Cartons>();
        List<MoveDBHelper.Items> items = new ArrayList<MoveDBHelper.Items>();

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
     * typeNew is compared case-sensitively here, while the popups lower-case typeItem. The typed
     * name is used as both code and display name, with 0.0 cubic feet. "pack" creates a carton,
     * and "item" or "progear" creates an item. For any other value selectedItemId still changes,
     * but nothing is created and selectedItemType keeps its old value.
     */
    public void createNewItemInventory(String typeNew, String nama_item){
        if(!(nama_item.equals("")) && nama_item.length() > 0) {
            // selectedItemId holds the typed name itself, not a database id.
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
     * msg is appended after "Please enter ", so callers pass only the missing field's name.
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
        // The button colors are set in onShow because the dialog's buttons do not exist until it
        // is shown.
        dialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });
        dialog.show();
    }

}
