package com.zalvevel.movecoordinator.survey;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    
    private String selectedOption;

    private RoomsAdapter roomsAdapter;
    private String edcid_login;
    private String edcid;
    private String name;
    private MoveDBHelper dbHelper;
    private SurveyFunctions surveyFunc;

    private class DetailsAdapter extends BaseAdapter {
        private Context context;
        /**
         * arraylist is a copy of the full list made at construction, while itemList is the
         * caller's list, which filter changes in place.
         */
        private ArrayList<DetailsItem> arraylist;
        private List<DetailsItem> itemList;
        private DetailsItem currentItem;

        public DetailsAdapter(Context context, List<DetailsItem> itemList) {
            this.context = context;
            this.itemList = itemList;
            arraylist = new ArrayList<DetailsItem>();
            arraylist.addAll(itemList);
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int i) {
            return itemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id, so ids change whenever filter reorders or removes
            // items.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled rows are rebound in full, and their click listeners are replaced, so a row
            // never acts on the item it showed before.
            View render = view;
            if (render == null) {
                render = LayoutInflater.from(context).inflate(R.layout.item_box_detail, viewGroup, false);
            }

            TextView txtAmount = (TextView) render.findViewById(R.id.txtAmount);

            ImageView imgAdd = (ImageView) render.findViewById(R.id.imgAdd);
            ImageView imgSubtract = (ImageView) render.findViewById(R.id.imgSubtract);
            TextView txtBoxDescription = (TextView) render.findViewById(R.id.txtBoxDescription);

            // currentItem is overwritten on every bind. The listeners therefore use the final
            // copies taken below rather than this field.
            currentItem = (DetailsItem) getItem(i);

            final String name0 = currentItem.getName();
            int yAmount = currentItem.getAmount();
            // A one-element array lets the click listeners below change the count, since an
            // anonymous class can only capture effectively final locals.
            final int[] amount = {yAmount};
            final String itemId = currentItem.getId();
            final String roomId = currentItem.getRoomId();
            final String typeSelection = currentItem.getTypeSelection();
            txtBoxDescription.setText(name0);
            // Zero is shown as an empty field, which the click handlers below read back as zero.
            if(amount[0] == 0){
                txtAmount.setText("");
            } else{
                txtAmount.setText(amount[0] + "");
            }

            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int add_amount = 0;
                    // An empty field counts as zero, and the field, not the item, holds the
                    // current count once the user has changed it. For example, "3" becomes 4. When
                    // the field is empty, counting resumes from amount[0], which is 0 after a
                    // subtract to zero, so the next add gives 1.
                    if (!txtAmount.getText().toString().equals("")) {
                        add_amount = Integer.parseInt(txtAmount.getText().toString()) + 1;
                        txtAmount.setText(add_amount + "");
                    } else {
                        add_amount = amount[0] + 1;
                        txtAmount.setText(add_amount + "");
                    }
                    // selectedOption, not typeSelection, is passed as the package type for carton
                    // lookups and saves.
                    if(typeSelection.equals("CP") || typeSelection.equals("PBO")){
                        int amountPerRoom = dbHelper.getCartonsPerRooms(edcid_login,edcid, roomId, itemId,  selectedOption);
                        // A value above -1 means a per-room count is already stored, and the
                        // trailing 1 is passed in that case. Otherwise the count is saved with 0
                        // and the detail row is written directly, without checking for an existing
                        // one.
                        if(amountPerRoom > -1){
                            dbHelper.saveCartonItemsPerRoom(edcid_login, edcid, roomId, itemId, selectedOption, add_amount,1);
                            // The detail row is looked up by the new count, so each unit gets its
                            // own detail numbered 1 to n. A detail is created only when none
                            // exists for that number and the pack item row is already present.
                            Cursor detailId = dbHelper.getDetailsItemIdPack(edcid_login, edcid, roomId, itemId, add_amount, selectedOption);
                            if(detailId==null){
                                double cf = dbHelper.getCubicFeetFromCatalogCartons(edcid_login, itemId);
                                Cursor existItemName = dbHelper.getItemPack(edcid_login, edcid, roomId, itemId, selectedOption);
                                if(existItemName != null && existItemName.getCount()>0){
                                    if(existItemName.moveToNext()) {
                                        String edtEachItem = existItemName.getString(existItemName.getColumnIndex("editEachItem"));
                                        HashMap<String, String> maps = new HashMap<>();
                                        maps.put("edcid_login", edcid_login);
                                        maps.put("edcid", edcid);
                                        maps.put("roomId", roomId);
                                        maps.put("itemId", itemId);
                                        maps.put("typePackage", selectedOption);
                                        maps.put("noGo","false");
                                        maps.put("contentList","");
                                        maps.put("noteList","");
                                        maps.put("edtEachItem",edtEachItem);
                                        surveyFunc.saveDetailtsItemPack2(maps, add_amount, cf, 0,3);
                                    }
                                }
                            }
                        } else{
                            double cf = dbHelper.getCubicFeetFromCatalogCartons(edcid_login, itemId);
                            dbHelper.saveCartonItemsPerRoom(edcid_login, edcid, roomId, itemId, selectedOption, add_amount,0);
                            HashMap<String, String> maps = new HashMap<>();
                            maps.put("edcid_login", edcid_login);
                            maps.put("edcid", edcid);
                            maps.put("roomId", roomId);
                            maps.put("itemId", itemId);
                            maps.put("typePackage", selectedOption);
                            maps.put("noGo","false");
                            maps.put("contentList","");
                            maps.put("noteList","");
                            maps.put("edtEachItem","false");
                            surveyFunc.saveDetailtsItemPack2(maps, add_amount, cf, 0, 0);
                        }
                        roomsAdapter.notifyDataSetChanged();
                    } else if(typeSelection.equals("I")){
                        Cursor favItem = dbHelper.getFavoriteItemLocal(edcid_login, roomId, itemId);
                        // A null cursor means the item has no favorite entry yet, so one is
                        // inserted with "NO" and the item is saved with "false" instead of "true".
                        // Only the non-null cursor is closed here.
                        if(favItem != null){
                            if(favItem.moveToNext()){
                                int result = dbHelper.saveItemPerRoom(edcid_login, edcid, roomId, itemId, add_amount);
                                // A result of 0 from the per-room save leads to a full item save
                                // marked "true".
                                if (result == 0) {
                                    dbHelper.saveItems(edcid_login, edcid, roomId, itemId, "true", add_amount, "false", 0);
                                }
                            }
                            favItem.close();
                        } else {
                            dbHelper.insertFavoriteItems_Local(edcid_login, roomId, itemId, "NO");
                            dbHelper.saveItems(edcid_login, edcid, roomId, itemId, "false", add_amount, "false", 0);
                        }
                        Cursor detailId = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, add_amount);
                        if(detailId==null){
                            double cf = dbHelper.getCubicFeetFromCatalogItems(edcid_login, itemId);
                            Cursor existItemName = dbHelper.getItem(edcid_login, edcid, roomId, itemId);
                            if(existItemName != null){
                                if (existItemName.moveToNext()) {
                                    String editEachItem = existItemName.getString(existItemName.getColumnIndex("editEachItem"));
                                    // editEachItem is copied from the existing item so the new
                                    // detail keeps the same per-unit setting. Without an item row
                                    // it defaults to "false".
                                    dbHelper.saveDetailtsItem(edcid_login, edcid, roomId, itemId, add_amount, cf, "false", "", editEachItem, 0);
                                }
                            } else{
                                dbHelper.saveDetailtsItem(edcid_login, edcid, roomId, itemId, add_amount, cf, "false", "","false", 0);
                            }

                        } else{
                            Log.d("JobDetailActivity", "existsDetail != null");
                        }
                        roomsAdapter.notifyDataSetChanged();
                    } else if(typeSelection.equals("B")){
                        int amountPerRoom = dbHelper.getBulkyPerRooms(edcid_login,edcid, roomId, itemId);
                        // Same split as the carton path: an existing bulky per-room count is saved
                        // with 1, and a new one with 0 along with its first detail row.
                        if(amountPerRoom > -1){
                            dbHelper.saveBulkyPerRooms(edcid_login, edcid, roomId, itemId, add_amount,1);

                            Cursor detailId = dbHelper.getDetailsItemIdBulky(edcid_login, edcid, roomId, itemId, add_amount);
                            if(detailId==null){
                                double cf = dbHelper.getCubicFeetFromCatalogItems(edcid_login, itemId);
                                Cursor existItemName = dbHelper.getItemBulky(edcid_login, edcid, roomId, itemId);
                                if(existItemName != null && existItemName.getCount()>0){
                                    if (existItemName.moveToNext()) {
                                        String editEachItem = existItemName.getString(existItemName.getColumnIndex("editEachItem"));
                                        dbHelper.saveDetailtsItemBulky(edcid_login, edcid, roomId, itemId, add_amount, cf, "false", "", 0.0, 0.0, 0.0, editEachItem, 0);
                                    }
                                }
                            }
                        } else{
                            double cf = dbHelper.getCubicFeetFromCatalogItems(edcid_login, itemId);
                            dbHelper.saveBulkyPerRooms(edcid_login, edcid, roomId, itemId, add_amount,0);
                            dbHelper.saveDetailtsItemBulky(edcid_login, edcid, roomId, itemId, add_amount, cf, "false", "", 0.0, 0.0, 0.0,  "false", 0);
                        }
                    }

                }
            });

            imgSubtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty field means the count is already zero, so the click does nothing.
                    if (!txtAmount.getText().toString().equals("")) {

                        int am = Integer.parseInt(txtAmount.getText().toString());
                        amount[0] = am - 1;
                        // amount saved per room never goes below zero
                        int subtract_amount;
                        if (amount[0] > 0) {
                            txtAmount.setText(amount[0] + "");
                            subtract_amount = amount[0];
                        } else {
                            txtAmount.setText("");
                            subtract_amount = 0;
                        }

                        if(typeSelection.equals("CP") || typeSelection.equals("PBO")){
                            // Detail rows are numbered by unit, so removing one unit deletes the
                            // detail numbered with the count before the decrement. For example, at
                            // a count of 3, detail 3 and its pictures are removed and the count
                            // becomes 2. This mirrors the add path, which creates the detail
                            // numbered with the new count.
                            dbHelper.deleteTempDetailsItemPackId(edcid_login, edcid, roomId, itemId, selectedOption, am);
                            dbHelper.deleteDetailsItemPackId(edcid_login, edcid, roomId, itemId, selectedOption, am);
                            // Picture names are read before their rows are deleted below, because
                            // the files can only be located while those rows still exist.
                            Cursor getPictId = dbHelper.getAllPicturePackDetailId(edcid_login, edcid, roomId, itemId, am, selectedOption);
                            if(getPictId != null && getPictId.getCount() > 0){
                                while(getPictId.moveToNext()){
                                    String pictureName = getPictId.getString(getPictId.getColumnIndex("pictureName"));
                                    deletePicture(pictureName);
                                }
                            }
                            dbHelper.deletePicturePackDetailId(edcid_login, edcid, roomId, itemId, selectedOption, am);
                            // Reaching zero removes the whole pack item row, not only its last
                            // detail.
                            if (amount[0] == 0) {
                                dbHelper.deleteItemPack(edcid_login, edcid, roomId, itemId, selectedOption);
                            }
                            int amountPerRoom = dbHelper.getCartonsPerRooms(edcid_login,edcid, roomId, itemId,  typeSelection);
                            if(amountPerRoom > -1){
                                dbHelper.saveCartonItemsPerRoom(edcid_login, edcid, roomId, itemId, typeSelection, subtract_amount,1);
                            } else{
                                if(txtAmount.getText().toString().equals("")){
                                }
                            }
                            roomsAdapter.notifyDataSetChanged();
                        } else if(typeSelection.equals("I")){
                            dbHelper.deleteTempDetailsItemId(edcid_login,edcid, roomId,itemId,am);
                            dbHelper.deleteDetailsItemId(edcid_login,edcid, roomId,itemId,am);
                            Cursor getPictId = dbHelper.getAllPictureItemDetailsId(edcid_login,edcid, roomId,itemId,am);
                            if(getPictId !=null && getPictId.getCount()>0){
                                while(getPictId.moveToNext()){
                                    String pictureName = getPictId.getString(getPictId.getColumnIndex("pictureName"));
                                    deletePicture(pictureName);
                                }
                            }
                            dbHelper.deletePictureItemDetailId(edcid_login,edcid, roomId,itemId,am);
                            // At zero the item row is kept and saved with amount 0 only when
                            // editEachItem is "true".
                            if (amount[0] == 0) {
                                Log.d("JobDetailActivity","subtract_amount 0");
                                Cursor existItemName = dbHelper.getItem(edcid_login, edcid,roomId,itemId);
                                if(existItemName != null && existItemName.getCount()>0){
                                    if (existItemName.moveToNext()) {
                                        String editEachItem = existItemName.getString(existItemName.getColumnIndex("editEachItem"));
                                        if(editEachItem.equals("true")) {
                                            dbHelper.saveItem(edcid_login, edcid, roomId, itemId, amount[0], "true", "false");
                                        }
                                    }
                                }
                            }
                            dbHelper.saveItemPerRoom(edcid_login,edcid, roomId,itemId,subtract_amount);
                            roomsAdapter.notifyDataSetChanged();
                        } else if(typeSelection.equals("B")){
                            dbHelper.deleteTempDetailsItemBulkyId(edcid_login,edcid, roomId,itemId,am);
                            dbHelper.deleteDetailsItemBulkyId(edcid_login,edcid, roomId,itemId,am);
                            Cursor getPictId = dbHelper.getAllPictureBulkyDetailsId(edcid_login,edcid, roomId,itemId,am);
                            if(getPictId !=null && getPictId.getCount()>0){
                                while(getPictId.moveToNext()){
                                    String pictureName = getPictId.getString(getPictId.getColumnIndex("pictureName"));
                                    deletePicture(pictureName);
                                }
                            }
                            dbHelper.deletePictureBulkyDetailId(edcid_login,edcid, roomId,itemId,am);

                            // Reaching zero removes the bulky item row as well.
                            if (amount[0] == 0) {
                                dbHelper.deleteItemBulky(edcid_login,edcid,roomId,itemId);
                            }
                            int amountPerRoom = dbHelper.getBulkyPerRooms(edcid_login,edcid, roomId, itemId);
                            if(amountPerRoom > -1){
                                dbHelper.saveBulkyPerRooms(edcid_login, edcid, roomId, itemId, subtract_amount,1);
                            }
                        }


                    }
                }
            });




            return render;
        }

        /**
         * Matching is a case-insensitive substring test in the default locale. An empty string
         * restores every item, and items keep the order of the full list.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            // The shown list is cleared first, so only matches remain after the loop.
            itemList.clear();
            if (charText.length() == 0) {
                itemList.addAll(arraylist);
            } else {
                for (DetailsItem wp : arraylist) {
                    if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        itemList.add(wp);
                    }
                }
            }
        }

    }

}
