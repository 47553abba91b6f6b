package com.zalvevel.movecoordinator.inventory.iso;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Screen for one inventory item. It covers item selection from a popup list, cubic feet, ISO
 * conditions, lot and sticker with a colour marker, and a photo grid.
 */
public class InventoryItemWithIsoActivity extends AppCompatActivity implements View.OnClickListener {

    private PopupWindow popupListItems;
    private List<Pictures> pictureItem;

    private RelativeLayout miniCircle;

    private TableRow trCubicFeet;
    private EditText edtItem;
    private EditText edtCubicFeet;
    private EditText edtConditions;
    private GridView gvPhotos;
    private ImageView imgNext;
    private ImageView imgPrev;

    private String typeItem;
    private String selectedItemName;
    private String selectedItemId;
    private String selectedItemType;

    private PicturesItemAdapter adapter_pictures;

    private String inventoryItemId;
    private String edcid_login;
    private String edcid;

    private MoveDBHelper dbHelper;

    private String lot;
    private String sticker;
    private String color;

    private TextView txtLotCorretive;

    // Popup and Adapters

    private class ListItemAdapter extends BaseAdapter {

        private Context context;
        private List<Item> items;
        private Item currentItem;
        private ArrayList<Item> arraylist;

        public ListItemAdapter(Context context, List<Item> items){
            this.context = context;
            this.items = items;

            // Keeps an unfiltered copy of the items, because filter() empties and refills the
            // shown list.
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

            String itemName = currentItem.getName();
            String itemId = currentItem.getNameId();
            double cf = currentItem.getCubic_feet();

            Button btnItem = view.findViewById(R.id.btnItem);

            btnItem.setText(itemName);
            btnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtItem.setText(itemName);
                    selectedItemName = itemName;
                    selectedItemId = itemId;
                    selectedItemType = currentItem.typeItem;
                    // Zero or a negative cubic-feet value leaves the field empty rather than
                    // showing "0.0".
                    if(cf > 0){
                        edtCubicFeet.setText( cf + "");
                    }else{
                        edtCubicFeet.setText("");
                    }

                    // Only these two sources change the cubic-feet row; any other value leaves its
                    // visibility as it was.
                    if(currentItem.getFrom().equals("progear-pack")){
                        trCubicFeet.setVisibility(View.VISIBLE);
                    }else if(currentItem.getFrom().equals("progear-item")){
                        trCubicFeet.setVisibility(View.GONE);
                    }

                    // Picking an item always closes the popup.
                    popupListItems.dismiss();
                }
            });

            return view;
        }

        /**
         * Rebuilds the shown list from the full copy. This clears and refills the list passed to
         * the constructor, so the caller's list changes too. Matching ignores case and finds
         * substrings. An empty param restores every item but returns 0; otherwise it returns the
         * match count, which may also be 0.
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
     * Grid adapter for the item's stored photos. Each cell decodes its file from app-private
     * storage and can show a delete icon.
     */
    private class PicturesItemAdapter extends BaseAdapter {

        private Context context;
        private List<Pictures> pictureList;
        private Pictures currentPictures;

        /**
         * -1 means no cell shows its delete icon. Only the cell at this position shows one.
         */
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

            // If the file is missing, the exception is only logged and the ImageView keeps
            // whatever bitmap it already had.
            try {
                bm = BitmapFactory.decodeStream(openFileInput(filename));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            if(bm != null) {
                image.setImageBitmap(bm);
            }

            imgDeleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the database row first and then the stored file. The list is then
                    // reloaded and a new adapter is set, which also resets selectedPosition to -1
                    // and hides every delete icon.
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

    // Entity Classes

    private class Pictures {
        private String pictureId;
        private String pictureName;

        public Pictures(String pictureId, String pictureName){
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

    // Asynctasks

    private class LoadDataNewItem2 extends AsyncTask<Void, Void, Void> {

        public LoadDataNewItem2(){

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Does nothing; all queries and view updates run in onPostExecute on the main thread.
         */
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
                    // Only the first preferences row for this login and edcid is read; any others
                    // are ignored.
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

                        // colorCode is stored as comma-separated "R,G,B" text: "255,128,0" gives
                        // Color.rgb(255, 128, 0). If no colour row is found, R, G and B stay 0 and
                        // the circle is painted black.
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

                        // Assumes the miniCircle background is a shape drawable; any other
                        // drawable makes this cast throw.
                        GradientDrawable shape = (GradientDrawable) miniCircle.getBackground();

                        shape.setColor(Color.rgb(R, G, B));

                        int screenSize = getResources().getConfiguration().screenLayout
                                & Configuration.SCREENLAYOUT_SIZE_MASK;

                        // Small falls through to normal and large falls through to xlarge, giving
                        // a 2 px or 3 px grey border. An undefined screen size leaves the stroke
                        // unchanged.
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

                        txtLotCorretive.setText(lot + " - " + sticker);
                    }

                }

            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                // The database is closed before the cursor, on both the success and the exception
                // path.
                if (db.isOpen()) db.close();

                if (cursor != null && !cursor.isClosed()) cursor.close();
            }

            // Seleccion de conditions

            String[] selectionArgsCondition = {edcid_login, edcid, inventoryItemId};

            SQLiteDatabase db_condition = dbHelper.getReadableDatabase();
            Cursor cursor_condition = null;
            // Reuses the null columns from the preferences query, so every column is returned.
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

                            // Joins entries as "damage/location" with "; " between them and none
                            // after the last, e.g. "dent/top; scratch/side". A null damage or
                            // location shows up as the text "null".
                            if (cursor_condition.isLast()) {
                                body = body + concat;
                            } else {
                                body = body + concat + "; ";
                            }
                        }

                        edtConditions.setText(body);
                    } else {
                        // No matching rows, or a null cursor, clears any earlier text.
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

            gvPhotos.setAdapter(null);
            pictureItem = new ArrayList<Pictures>();
            pictureItem = listPictures(inventoryItemId);

            gridPicture(gvPhotos);

            adapter_pictures = new PicturesItemAdapter(InventoryItemWithIsoActivity.this, pictureItem);
            gvPhotos.setAdapter(adapter_pictures);
        }
    }

    private class LoadDataItem extends AsyncTask<Void, Void,HashMap<String, Cursor>> {

        /**
         * Shadows the activity field of the same name; the queries use the id given to the
         * constructor.
         */
        private String inventoryItemId;

        public LoadDataItem(String inventoryItemId){

            this.inventoryItemId = inventoryItemId;
        }

        @Override
        protected HashMap<String, Cursor> doInBackground(Void... voids) {

            HashMap<String, Cursor> dataFetch = new HashMap<String, Cursor>();

            // Keys expected by getInventoryItemConditionsISO: edcidLogin, edcid and
            // inventoryItemId.
            HashMap<String, String> dataParamConditions = new HashMap<String, String>();
            dataParamConditions.put("edcidLogin", edcid_login );
            dataParamConditions.put("edcid" , edcid);
            dataParamConditions.put("inventoryItemId", inventoryItemId);

            Cursor itemDataCursor = dbHelper.getInventoryItemISO(edcid_login, edcid, inventoryItemId);

            // conditions

            Cursor conditionCursor = dbHelper.getInventoryItemConditionsISO(dataParamConditions);

            // "inventoryData" and "damages" are put in the map only for non-null cursors, so a
            // reader must expect either key to be missing. The cursors are returned open, and
            // whoever receives the map has to close them.
            if(itemDataCursor != null){
                dataFetch.put("inventoryData", itemDataCursor);
            }

            if(conditionCursor != null){
                dataFetch.put("damages", conditionCursor);
            }

            return dataFetch;

        }

    }
}
