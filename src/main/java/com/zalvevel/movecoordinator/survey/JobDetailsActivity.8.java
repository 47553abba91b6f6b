package com.zalvevel.movecoordinator.survey;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Screen that lists the items of one room with +/- counters. Every database call is keyed by
 * edcid_login, edcid, the room id and the item id. Pack types ("CP", "PBO") also use
 * selectedOption as the package type.
 */
public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener,
        NumberPicker.OnValueChangeListener {

    private boolean isCfInItems;
    private String edcid_login;
    private String edcid;
    private MoveDBHelper dbHelper;
    private SurveyFunctions surveyFunc;
    private String selectedOption;

    /**
     * Row holder for the ListView adapter. The click listeners are attached once when the holder
     * is built. They act on whatever item setData bound last, so a recycled row updates the item
     * it currently shows.
     */
    private class ViewHolder implements View.OnClickListener {

        TextView txtAmount;
        ImageView imgAdd;
        ImageView imgSubtract;
        TextView txtDescription;
        DetailsItem item;
        String itemId;
        String roomId;
        String typeSelection;

            public ViewHolder(View view) {
                txtAmount = (TextView) view.findViewById(R.id.txtAmount);
                imgAdd = view.findViewById(R.id.imgAdd);
                imgSubtract = view.findViewById(R.id.imgSubtract);
                txtDescription = view.findViewById(R.id.txtBoxDescription);
                imgAdd.setOnClickListener(this);
                imgSubtract.setOnClickListener(this);
            }

            /**
             * The ids and type are copied here because onClick reads these fields and not the
             * item.
             */
            public void setData(DetailsItem item) {
                this.item = item;

                txtDescription.setText(item.getName());
                if(item.getAmount() == 0) {
                    txtAmount.setText("");
                }else {
                    txtAmount.setText("" + item.getAmount());
                }

                itemId = item.getId();
                roomId = item.getRoomId();
                typeSelection = item.getTypeSelection();
            }

        @Override
        public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.imgAdd:
                        int addItemAmount;
                        // An empty field means zero, because setData shows a zero amount as blank.
                        // So the next count falls back to the bound item's amount plus one.
                        if(!txtAmount.getText().toString().equals("")) {
                            addItemAmount = Integer.parseInt(txtAmount.getText().toString());
                            addItemAmount += 1;
                            txtAmount.setText(""+addItemAmount);
                        }else {
                            addItemAmount = item.getAmount() + 1;
                            txtAmount.setText("" + addItemAmount);
                        }

                        if (typeSelection.equals("CP") || typeSelection.equals("PBO")) {

                            int saveCartonPerRoom = dbHelper.getCartonsPerRooms(edcid_login, edcid, roomId, itemId, selectedOption);
                            // Any result above -1 takes the first path, which saves with 1 as the
                            // last argument. The else path saves with 0. Either way the package
                            // type passed is selectedOption.
                            if (saveCartonPerRoom > -1) {
                                dbHelper.saveCartonItemsPerRoom(edcid_login, edcid, roomId, itemId, selectedOption, addItemAmount, 1);

                                // The new count is the id of the detail entry to create. For
                                // example, going from 2 to 3 creates entry 3. A detail row is
                                // written only when this lookup returns null.
                                Cursor existsDetailPack = dbHelper.getDetailsItemIdPack(edcid_login, edcid, roomId, itemId,addItemAmount, selectedOption );

                                if(existsDetailPack == null){
                                    double cubicFeet = dbHelper.getCubicFeetFromCatalogCartons(edcid_login, itemId);
                                    Cursor cr = dbHelper.getItemPack(edcid_login, edcid, roomId, itemId, selectedOption);
                                    // The edtEachItem flag is copied from the stored item pack
                                    // row. If that cursor is null or empty, no detail entry is
                                    // saved for this count.
                                    if(cr != null && cr.getCount() > 0){
                                        if(cr.moveToNext()){
                                            String edtEachItem = cr.getString(cr.getColumnIndex("editEachItem"));
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("edcid_login", edcid_login);
                                            params.put("edcid", edcid);
                                            params.put("roomId", roomId);
                                            params.put("itemId", itemId);
                                            params.put("typePackage", selectedOption);
                                            params.put("noGo", "false");
                                            params.put("contentList", "");
                                            params.put("noteList", "");
                                            params.put("edtEachItem", edtEachItem);
                                            surveyFunc.saveDetailtsItemPack2(params, addItemAmount, cubicFeet,0,0);
                                        }
                                    }
                                }

                            } else {
                                double cubicFeet = dbHelper.getCubicFeetFromCatalogCartons(edcid_login, itemId);

                                dbHelper.saveCartonItemsPerRoom(edcid_login, edcid, roomId, itemId, selectedOption, addItemAmount,0);
                                HashMap<String, String> params = new HashMap<>();
                                params.put("edcid_login", edcid_login);
                                params.put("edcid", edcid);
                                params.put("roomId", roomId);
                                params.put("itemId", itemId);
                                params.put("typePackage", selectedOption);
                                params.put("noGo", "false");
                                params.put("contentList", "");
                                params.put("noteList", "");
                                // This path has no item pack row to read from, so the flag is
                                // written as "false".
                                params.put("edtEachItem", "false");

                                surveyFunc.saveDetailtsItemPack2( params, addItemAmount, cubicFeet,0,0);
                            }
                        } else if (typeSelection.equals("I")) {
                            Cursor cr = dbHelper.getFavoriteItemLocal(edcid_login, roomId, itemId);

                            // A null cursor takes the else path, which inserts the favorite with
                            // "NO" and saves the item with "false". A non-null cursor with no rows
                            // saves nothing here.
                            if(cr != null) {
                                if (cr.moveToNext()) {
                                    int saveItems = dbHelper.saveItemPerRoom(edcid_login, edcid, roomId, itemId, addItemAmount);
                                    // A result of 0 from saveItemPerRoom sends the item through
                                    // saveItems with "true" instead.
                                    if (saveItems == 0) {
                                        dbHelper.saveItems(edcid_login, edcid, roomId, itemId, "true", addItemAmount, "false", 0);
                                    }
                                }
                                cr.close();
                            } else {
                                dbHelper.insertFavoriteItems_Local(edcid_login, roomId, itemId, "NO");
                                dbHelper.saveItems(edcid_login, edcid, roomId, itemId, "false", addItemAmount, "false", 0);
                            }



                            // As with packs, the detail entry id is the new count. An existing
                            // entry is left as it is and only logged.
                            Cursor cr_is_exists = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, addItemAmount);
                            if(cr_is_exists == null) {
                                double cubicFeet = dbHelper.getCubicFeetFromCatalogItems(edcid_login, itemId);
                                Cursor cr_e = dbHelper.getItem(edcid_login, edcid, roomId, itemId);
                                if(cr_e != null) {
                                    if (cr_e.moveToNext()) {
                                        String edtEachItem = cr_e.getString(cr_e.getColumnIndex("editEachItem"));
                                        dbHelper.saveDetailtsItem(edcid_login, edcid, roomId, itemId, addItemAmount, cubicFeet,
                                                "false", "", edtEachItem, 0);

                                    }
                                } else {
                                    dbHelper.saveDetailtsItem(edcid_login, edcid, roomId, itemId, addItemAmount, cubicFeet,
                                            "false", "", "false", 0);

                                }
                            } else {
                                Log.d("JobDetailActivity", "existsDetail != null");
                            }

                        } else if (typeSelection.equals("B")) {

                            int saveBulkyPerRooms = dbHelper.getBulkyPerRooms(edcid_login, edcid, roomId, itemId);
                            if (saveBulkyPerRooms > -1) {
                                dbHelper.saveBulkyPerRooms(edcid_login, edcid, roomId, itemId, addItemAmount, 1);
                                // The bulky path follows the same rule: one detail entry per
                                // count, created only when none exists for the new number.
                                Cursor existsDetailBulky = dbHelper.getDetailsItemIdBulky(edcid_login,
                                        edcid, roomId, itemId, addItemAmount);

                                if(existsDetailBulky == null){
                                    double cubicFeet = dbHelper.getCubicFeetFromCatalogItems(edcid_login, itemId);
                                    Cursor cr_e = dbHelper.getItemBulky(edcid_login, edcid, roomId, itemId);
                                    if(cr_e != null && cr_e.getCount() > 0){
                                        if (cr_e.moveToNext()) {
                                            String edtEachItem = cr_e.getString(cr_e.getColumnIndex("editEachItem"));
                                            dbHelper.saveDetailtsItemBulky(edcid_login, edcid, roomId, itemId, addItemAmount, cubicFeet,
                                                    "false", "", 0.0 ,0.0, 0.0,edtEachItem, 0);
                                        }
                                    }
                                }

                            } else {
                                double cubicFeet = dbHelper.getCubicFeetFromCatalogItems(edcid_login, itemId);
                                dbHelper.saveBulkyPerRooms(edcid_login, edcid, roomId, itemId, addItemAmount, 0);
                                dbHelper.saveDetailtsItemBulky(edcid_login, edcid, roomId, itemId, addItemAmount, cubicFeet,
                                        "false", "", 0.0, 0.0,0.0, "false",0);

                            }
                        }

                        break;
                    case R.id.imgSubtract:

                        // A blank field is a zero count, so there is nothing to remove. Leave
                        // before parsing, because Integer.parseInt would throw on an empty string.
                        if(txtAmount.getText().toString().equals("")){
                            break;
                        }

                        int subtractItemAmount = Integer.parseInt(txtAmount.getText().toString());
                        int subtractedAmount = subtractItemAmount - 1;
                        // Keep the bound item in step with the lowered count so that a later
                        // rebind of this row shows the new value and not the old one.
                        item.setAmount(subtractedAmount);

                        // amount stored per room, never below zero
                        int roomAmount;
                        if(subtractedAmount > 0 ){
                            txtAmount.setText(""+subtractedAmount);
                            roomAmount = subtractedAmount;
                        }else {
                            txtAmount.setText("");
                            roomAmount = 0;
                        }
                        int saveCartonPerRoom = -1;
                        if (typeSelection.equals("CP") || typeSelection.equals("PBO")) {

                            // Detail entries are numbered by amount, and the entry removed is the
                            // one matching the count before subtracting. For example, going from 3
                            // to 2 deletes entry 3 and its pictures, leaving entries 1 and 2.
                            dbHelper.deleteTempDetailsItemPackId(edcid_login, edcid, roomId, itemId, selectedOption, subtractItemAmount);
                            dbHelper.deleteDetailsItemPackId(edcid_login, edcid, roomId, itemId, selectedOption, subtractItemAmount);

                            // Picture names must be read before deletePicturePackDetailId removes
                            // their rows. After that call the files could no longer be found to
                            // delete.
                            Cursor pictureData =  dbHelper.getAllPicturePackDetailId(edcid_login, edcid, roomId, itemId, subtractItemAmount, selectedOption);
                            if(pictureData != null && pictureData.getCount() > 0){
                                while(pictureData.moveToNext()){
                                    String imgName = pictureData.getString(pictureData.getColumnIndex("pictureName"));
                                    deletePicture(imgName);
                                }
                            }

                            dbHelper.deletePicturePackDetailId(edcid_login, edcid, roomId, itemId, selectedOption, subtractItemAmount);

                            // When the count reaches zero, the whole item pack row is dropped. The
                            // per-room count is still saved afterwards, as 0.
                            if(subtractedAmount == 0){
                                dbHelper.deleteItemPack(edcid_login, edcid, roomId, itemId, selectedOption);
                            }

                            saveCartonPerRoom = dbHelper.getCartonsPerRooms(edcid_login, edcid, roomId, itemId, typeSelection);

                            if(saveCartonPerRoom > -1)
                                dbHelper.saveCartonItemsPerRoom(edcid_login, edcid, roomId, itemId, typeSelection, roomAmount, 1);

                        } else if (typeSelection.equals("I")) {
                            dbHelper.deleteTempDetailsItemId(edcid_login, edcid, roomId, itemId, subtractItemAmount);
                            dbHelper.deleteDetailsItemId(edcid_login, edcid, roomId, itemId, subtractItemAmount);

                            Cursor pictureData =  dbHelper.getAllPictureItemDetailsId(edcid_login, edcid, roomId, itemId, subtractItemAmount);
                            if(pictureData != null && pictureData.getCount() > 0){
                                while(pictureData.moveToNext()){
                                    String imgName = pictureData.getString(pictureData.getColumnIndex("pictureName"));
                                    deletePicture(imgName);
                                }
                            }
                            dbHelper.deletePictureItemDetailId(edcid_login, edcid, roomId, itemId, subtractItemAmount);

                            // At zero the item row is kept. It is re-saved with amount 0 only when
                            // its editEachItem flag is "true".
                            if(subtractedAmount == 0){
                                Log.d("JobDetailActivity", "subtract_amount 0");
                                Cursor cr = dbHelper.getItem(edcid_login, edcid, roomId, itemId);
                                if(cr != null && cr.getCount() > 0) {

                                    if (cr.moveToNext()) {
                                        String edtEachItem = cr.getString(cr.getColumnIndex("editEachItem"));

                                        if (edtEachItem.equals("true")) {
                                            dbHelper.saveItem(edcid_login, edcid, roomId, itemId, subtractedAmount, "true", "false");
                                        }
                                    }
                                }
                            }

                            dbHelper.saveItemPerRoom(edcid_login, edcid, roomId, itemId, roomAmount);

                        } else if (typeSelection.equals("B")) {

                            dbHelper.deleteTempDetailsItemBulkyId(edcid_login, edcid, roomId, itemId, subtractItemAmount);
                            dbHelper.deleteDetailsItemBulkyId(edcid_login, edcid, roomId, itemId, subtractItemAmount);

                            Cursor pictureData =  dbHelper.getAllPictureBulkyDetailsId(edcid_login, edcid, roomId, itemId, subtractItemAmount);
                            if(pictureData != null && pictureData.getCount() > 0){
                                while(pictureData.moveToNext()){
                                    String imgName = pictureData.getString(pictureData.getColumnIndex("pictureName"));
                                    deletePicture(imgName);
                                }
                            }
                            dbHelper.deletePictureBulkyDetailId(edcid_login, edcid, roomId, itemId, subtractItemAmount);

                            // At zero the bulky item row is deleted before the per-room count is
                            // updated.
                            if(subtractedAmount == 0){
                                dbHelper.deleteItemBulky(edcid_login,edcid, roomId, itemId);
                            }

                            int saveBulkyPerRooms = dbHelper.getBulkyPerRooms(edcid_login, edcid, roomId, itemId);
                            if(saveBulkyPerRooms > -1) {
                                dbHelper.saveBulkyPerRooms(edcid_login, edcid, roomId, itemId, roomAmount, 1);
                            }
                        }
                        break;
                }
            }
        }

     private class DetailsAdapter2 extends BaseAdapter {

        private Context context;
        private List<DetailsItem> itemList;
        private ArrayList<DetailsItem> arraylist;

        private DetailsItem currentItem;

        public DetailsAdapter2(Context context, List<DetailsItem> itemList) {
            this.context = context;
            this.itemList = itemList;

            // This snapshot is taken once at construction and is never changed by filter.
            // Filtering therefore always searches the full set. itemList is the caller's own list
            // and is cleared and refilled in place.
            this.arraylist = new ArrayList<>();
            this.arraylist.addAll(itemList);
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only a new row inflates a view and builds a holder, which is stored as the view's
            // tag. A recycled view reuses its stored holder.
            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_box_detail, parent, false);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            DetailsItem item = (DetailsItem) getItem(position);
            holder.setData(item);


            return convertView;
        }

         /**
          * Filters the items by name.
          * @param query text to look for
          */
        public void filter(String query) {
            // Both the query and the names are lowered with the default locale, so the match is
            // case-insensitive. For example, "box" matches "Small Box".
            query = query.toLowerCase(Locale.getDefault());
            itemList.clear();
            // An empty query restores every item from the snapshot. This method does not notify
            // the list itself.
            if (query.length() == 0) {
                itemList.addAll(arraylist);
            } else {
                for (DetailsItem wp : arraylist) {
                    String name = wp.getName();
                    if (name.toLowerCase(Locale.getDefault()).contains(query)) {
                        itemList.add(wp);
                    }
                }

            }
        }
    }


    public class DetailsAdapter3 extends RecyclerView.Adapter<DetailsAdapter3.SurveyHolder> {

        private List<DetailsItem> mDatasSet;
        private ArrayList<DetailsItem> arraylist;
        private boolean isSelected = false;
        /**
         * -1 means no position is selected.
         */
        private int selectedPosition = -1;
        private boolean isClickable;

        String itemId;
        String roomId;
        String typeSelection;

        public DetailsAdapter3(List<DetailsItem> mDatasSet) {
            this.isClickable = true;
            this.mDatasSet = mDatasSet;
            this.arraylist = new ArrayList<>();
            this.arraylist.addAll(mDatasSet);
        }

        @Override
        public DetailsAdapter3.SurveyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_box_detail, parent, false);
            return new DetailsAdapter3.SurveyHolder(v);
        }

        @Override
        public void onBindViewHolder(DetailsAdapter3.SurveyHolder holder, final int position) {

            DetailsItem detailIitem = mDatasSet.get(holder.getAdapterPosition());
            // Holders are marked as not recyclable, so a bound row's views are not handed to
            // another position.
            holder.setIsRecyclable(false);
            holder.txtDescription.setText(detailIitem.getName());
            if (isCfInItems) {
                // With isCfInItems set, the label becomes the name followed by " (" + cubic feet +
                // " CF)".
                holder.txtDescription.setText(detailIitem.getName() + " (" + detailIitem.getCubic_feet() + " CF)");
            }

            // The row position is stored on the amount field so it can be read back from the view.
            holder.txtAmount.setTag(position);

            // A zero amount is shown as blank, matching the ListView rows. The add handler relies
            // on blank meaning zero.
            if (detailIitem.getAmount() == 0) {
                holder.txtAmount.setText("");
            } else {
                holder.txtAmount.setText("" + detailIitem.getAmount());
            }

        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }

        private void setSelectedPosition(int position, boolean isSelected) {
            this.selectedPosition = position;
            this.isSelected = isSelected;
        }

        public void setIsClickable(boolean flag) {
            this.isClickable = flag;
        }

        public boolean isClickable() {
            return this.isClickable;
        }

        public DetailsItem getItem(int position) {
            return mDatasSet.get(position);
        }


        public void filter(String value) {
            // The text is lowered with the system locale, and the names with the default locale.
            // Matches are collected into a separate list first, and only then copied into
            // mDatasSet.
            String charText = value.toLowerCase(Resources.getSystem().getConfiguration().locale);
            // An empty filter puts back every item from the snapshot taken in the constructor.
            if (charText.isEmpty()) {
                mDatasSet.clear();
                mDatasSet.addAll(arraylist);
            } else {
                ArrayList<DetailsItem> listWrapper = new ArrayList<>();
                charText = charText.toLowerCase();
                for (DetailsItem wp : arraylist) {
                    String itemName = wp.getName();
                    if (itemName.toLowerCase().contains(charText)) {
                        listWrapper.add(wp);
                    }
                }
                mDatasSet.clear();
                mDatasSet.addAll(listWrapper);
            }
            // mDatasSet is replaced in place, so the whole list is redrawn.
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type. A list of 50 rows therefore has 50 types, and
            // holders are never shared between positions.
            return position;
        }

        public class SurveyHolder extends RecyclerView.ViewHolder {

            private TextView txtAmount;
            private ImageView imgAdd;
            private ImageView imgSubtract;
            private TextView txtDescription;
            private RelativeLayout rlOptionDetail;

            public SurveyHolder(View view) {
                super(view);
                txtAmount = view.findViewById(R.id.txtAmount);
                imgAdd = view.findViewById(R.id.imgAdd);
                imgSubtract = view.findViewById(R.id.imgSubtract);
                txtDescription = view.findViewById(R.id.txtBoxDescription);
            }

        }

    }

   }
