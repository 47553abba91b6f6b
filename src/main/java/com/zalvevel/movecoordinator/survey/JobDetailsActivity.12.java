package com.zalvevel.movecoordinator.survey;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;

public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener
        , NumberPicker.OnValueChangeListener{

    private List<DetailsItem> detailItems;

    private String edcid_login;
    private String edcid;

    private boolean isSeletedEachitem;

    private String roomIdSelected;

    private MoveDBHelper dbHelper;

    private DetailsAdapter3 adapter2;

    /**
     * Rebuilds the detail rows for one selection type, room and name filter off the UI thread.
     * Controls stay disabled from onPreExecute until onPostExecute.
     */
    private class DetailItemFilterAsync extends AsyncTask<Void, Void, HashMap<String, List>> {

        private String selection_type = "CP";
        private String roomId = "";
        private String itemName = "";

        public DetailItemFilterAsync(String selection_type, String roomId, String itemName) {
            this.selection_type = selection_type;
            this.roomId = roomId;
            this.itemName = itemName;
        }

        @Override
        protected void onPreExecute() {
            // The list is cleared on the UI thread before doInBackground refills it. The returned
            // map holds this same list object, not a copy.
            detailItems.clear();
            disableControl();
        }

        @Override
        protected HashMap<String, List> doInBackground(Void... params) {

            // An empty roomId means the caller gave no room. The room picked in the activity is
            // used first; otherwise the first row of getCatalogRooms is used. If that cursor has
            // no rows, roomId stays empty and the queries below run with "".
            if (roomId.equals("")) {

                if (roomIdSelected.equals("")) {
                    Cursor cursorRoom = dbHelper.getCatalogRooms(edcid_login, "rn");

                    if (cursorRoom != null && cursorRoom.getCount() > 0) {
                        if (cursorRoom.moveToNext()) {
                            roomId = cursorRoom.getString(cursorRoom
                                    .getColumnIndex("ID"));
                        }
                    }

                } else {
                    roomId = roomIdSelected;
                }
            }
            HashMap<String, List> results = new HashMap<String, List>();

            // All three cursors are opened whatever the selection type, though only one is read.
            // try-with-resources closes each of them, also when a query throws.
            try (Cursor cursorCartons = dbHelper.getCatalogCartonsFilter(edcid_login, itemName);
                 Cursor cursorBulky = dbHelper.getItemsIsBulkyFilter(edcid_login, itemName);
                 Cursor cursorItems = dbHelper.getItemsIsSurveyPerRoomFilter(edcid_login, edcid, roomId, itemName)) {

                // "CP" and "PBO" list the same carton catalogue. The type is passed on to
                // getCartonsPerRooms so that each keeps its own per-room count.
                switch (selection_type) {
                    case "CP":
                    case "PBO":
                        if (cursorCartons != null) {
                            while (cursorCartons.moveToNext()) {
                                String id = cursorCartons.getString(cursorCartons.getColumnIndex("ID"));
                                String name = cursorCartons.getString(cursorCartons.getColumnIndex("name"));
                                double cubicFeet = cursorCartons.getDouble(cursorCartons.getColumnIndex("cubicFeet"));
                                String isSurvey = cursorCartons.getString(cursorCartons.getColumnIndex("e"));
                                String isBulky = cursorCartons.getString(cursorCartons.getColumnIndex("d"));

                                int quantity = dbHelper.getCartonsPerRooms(edcid_login, edcid, roomId, id, selection_type);


                                // Negative counts are shown as zero, so -1 becomes 0 and 3 stays
                                // 3.
                                detailItems.add(new DetailsItem((quantity > 0 ? quantity : 0), id, name, cubicFeet, isSurvey, isBulky, selection_type, roomId));
                            }
                        }
                        break;
                    case "B":

                        if (cursorBulky != null) {
                            while (cursorBulky.moveToNext()) {
                                String id = cursorBulky.getString(cursorBulky.getColumnIndex("ID"));
                                String name = cursorBulky.getString(cursorBulky.getColumnIndex("name"));
                                double cubicFeet = cursorBulky.getDouble(cursorBulky.getColumnIndex("cubicFeet"));
                                String isSurvey = cursorBulky.getString(cursorBulky.getColumnIndex("isSurvey"));
                                String isBulky = cursorBulky.getString(cursorBulky.getColumnIndex("isBulky"));
                                String isInventory = cursorBulky.getString(cursorBulky.getColumnIndex("isInventory"));
                                String isRepair = cursorBulky.getString(cursorBulky.getColumnIndex("isRepair"));
                                String cid = cursorBulky.getString(cursorBulky.getColumnIndex("e"));
                                String did = cursorBulky.getString(cursorBulky.getColumnIndex("d"));


                                int quantity = dbHelper.getBulkyPerRooms(edcid_login, edcid, roomId, id);

                                // The "e" and "d" columns fill the same two slots as in the carton
                                // branch.
                                detailItems.add(new DetailsItem((quantity > 0 ? quantity : 0), id, name, cubicFeet, cid, did, selection_type, roomId));
                            }
                        }
                        break;

                    case "I":
                        if (cursorItems != null) {
                            while (cursorItems.moveToNext()) {
                                String id = cursorItems.getString(cursorItems.getColumnIndex("ID"));
                                String name = cursorItems.getString(cursorItems.getColumnIndex("name"));
                                double cubicFeet = cursorItems.getDouble(cursorItems.getColumnIndex("cubicFeet"));
                                String cid = cursorItems.getString(cursorItems.getColumnIndex("e"));
                                String did = cursorItems.getString(cursorItems.getColumnIndex("d"));

                                int quantity = dbHelper.getCountItemsPerRoomFalse(edcid_login, edcid, roomId, id);
                                // Unlike the carton and bulky branches, this count is passed on
                                // without clamping.
                                detailItems.add(new DetailsItem((quantity), id, name, cubicFeet, cid, did, selection_type, roomId));
                            }
                        }

                        break;

                }

            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            // This key must match the one read in onPostExecute, or the list comes back null.
            results.put("detailtItems", detailItems);

            return results;
        }

        @Override
        protected void onPostExecute(HashMap<String, List> results) {

            // The per-item selection is reset and controls are re-enabled before the new adapter
            // is built.
            isSeletedEachitem = false;
            enableControl();

            List<DetailsItem> detailsItemsList = results.get("detailtItems");


            adapter2 = new DetailsAdapter3(detailsItemsList);
        }
    }



    /*-----------------Picture Item Classes -----------------------------------------*/

    private class PicturesItemAdapter extends BaseAdapter {

        private Context context;
        private List<PictureItem> pictureList;
        private PictureItem currentPictures;

        /**
         * -1 means no photo has been selected yet.
         */
        private int selectedPhoto = -1;

        public PicturesItemAdapter(Context context, List<PictureItem> pictureList) {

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
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled view is reused as is, and only inflated when none is given.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.item_picture, parent, false);
            }

            ImageView imgPicture = convertView.findViewById(R.id.img_picture);

            LinearLayout lyPhoto = convertView.findViewById(R.id.lyPhoto);




            // Overwritten on every getView call, so this holds the last row drawn, not a selected
            // one.
            currentPictures = (PictureItem) getItem(position);

            String pictureName = currentPictures.getPictureName();

            Bitmap bitmapImage = null;

            try {
                // The name is resolved against the app's private files directory. A missing file
                // is logged, and the image view is left unchanged.
                FileInputStream fis = openFileInput(pictureName);
                bitmapImage = BitmapFactory.decodeStream(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            if (bitmapImage != null) {
                imgPicture.setImageBitmap(bitmapImage);
            }

            // Both branches set a background, so a recycled row never keeps the previous row's
            // highlight.
            if (pictureList.get(position).isChecked()) {
                lyPhoto.setBackgroundResource(R.color.SurveyColorAccent);
            } else {
                lyPhoto.setBackgroundResource(android.R.color.white);
            }

            return convertView;
        }

        /**
         * Only stores and logs the index. getView colours rows from isChecked(), not from this
         * value.
         */
        private void setSelectedPosition(int position) {
            selectedPhoto = position;
            Log.d("JobDetailActivity", "adapter selected: " + selectedPhoto);
        }

    }

    /*-----------------ItemCategory-----------------------------------------*/

    private class ItemCategory {
        private int id;
        private String categoryName;
        private String defaultValue;

        public ItemCategory(int id, String categoryName, String defaultValue) {
            this.id = id;
            this.categoryName = categoryName;
            this.defaultValue = defaultValue;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String get_default() {
            return defaultValue;
        }

        public void set_default(String defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    /**
     * Lists the category names, one text row per ItemCategory, with the position used as the id.
     */
    private class ItemAdapter extends BaseAdapter {

        private ItemCategory currentItem;
        private List<ItemCategory> items;

        private Context context;

        public ItemAdapter(Context context, List<ItemCategory> items) {
            this.context = context;
            this.items = items;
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
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.item_simple_text_list, parent, false);
            }

            TextView txtSimpleText = convertView.findViewById(R.id.txtSimpleText);

            RelativeLayout relativeLayout = convertView.findViewById(R.id.rlText);
            // White is set on every bind so that a recycled row starts from the same background.
            relativeLayout.setBackgroundColor(getResources().getColor(android.R.color.white));

            currentItem = items.get(position);
            txtSimpleText.setText(currentItem.getCategoryName());

            return convertView;
        }



    }
}
