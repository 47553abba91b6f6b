package com.zalvevel.movecoordinator.survey;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.view.View;
import android.widget.NumberPicker;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    private RecyclerView rvRooms, rvItems; // RecyclerView for Room and Items
    private List<DetailsItem> detailItems;
    private RoomsAdapter2 roomsAdapter2; // RecyclerView Adapter for Room
    private DetailsAdapter3 adapter2; // RecyclerView Adapter for Items

    private MoveDBHelper dbHelper;

    private String edcid_login;
    private DecimalFormat df;

    private String edcid;
    private String roomIdSelected;
    private boolean isSeletedEachitem;

    private class DetailItemsAsync extends AsyncTask<Void, Void, HashMap<String, List>> {

        private String selection_type;
        private String room_id;
        private boolean isCategoryItem;
        private int cat_id;
        private boolean cfInItems;
        private boolean isLoadRooms;
        private int position;
        private boolean isRefreshRoom;

        public DetailItemsAsync(String selection_type, String room_id, boolean isCategoryItem, int cat_id, boolean isLoadRooms, int position, boolean isRefreshRoom) {
            this.selection_type = selection_type;
            this.room_id = room_id;
            this.isCategoryItem = isCategoryItem;
            this.cat_id = cat_id;
            // Read on the thread that builds the task, not in doInBackground, so the CF-label
            // choice is fixed for the whole run.
            this.cfInItems = dbHelper.jobIsCFinItems(edcid_login);
            this.isLoadRooms = isLoadRooms;
            this.position = position;
            this.isRefreshRoom = isRefreshRoom;
        }

        @Override
        protected void onPreExecute() {
            // Controls stay disabled until onPostExecute. A cancelled task runs onCancelled
            // instead, so nothing re-enables them.
            disableControl();
        }

        @Override
        protected HashMap<String, List> doInBackground(Void... voids) {

            if (isLoadRooms) {
                // The adapter is built here, but it is only notified and attached in
                // onPostExecute, on the UI thread.
                roomsAdapter2 = new RoomsAdapter2(getDataSet());
                roomsAdapter2.setSelectedPosition(position, true);
            }

            // The activity's own list is cleared and refilled in the background, then returned.
            // The new adapter in onPostExecute therefore gets this same list instance.
            detailItems.clear();

            // No room given: fall back to the first catalog room
            if (room_id.equals("")) {
                // Only the first row is used. roomIdSelected is updated too, so the activity knows
                // which room was picked. If the cursor is null or empty, room_id stays empty for
                // every query below.
                Cursor rooms = dbHelper.getCatalogRooms(edcid_login, "rn");
                if (rooms != null) {
                    if (rooms.getCount() > 0) {
                        if (rooms.moveToNext()) {
                            room_id = rooms.getString(rooms.getColumnIndex("ID"));
                            roomIdSelected = room_id;
                        }
                    }
                }
            }

            Cursor items;
            Cursor itemWithCategory;

            if (isCategoryItem) {
                // cat_id 0 takes the same queries as the non-category path.
                if (cat_id == 0) {
                    items = dbHelper.getCatalogCartons(edcid_login);
                    itemWithCategory = dbHelper.getItemsSurveyPerRoomAndLocal(edcid_login, edcid, room_id);
                } else {
                    items = dbHelper.getCartonsWithCategory(edcid_login, room_id, cat_id);
                    itemWithCategory = dbHelper.getItemWithCategory(edcid_login, room_id, cat_id, edcid);
                }
            } else {
                items = dbHelper.getCatalogCartons(edcid_login);
                itemWithCategory = dbHelper.getItemsSurveyPerRoomAndLocal(edcid_login, edcid, room_id);
            }

            // The bulky cursor is queried whatever the selection type is.
            Cursor itemsIsBulky = dbHelper.getItemsIsBulky(edcid_login);

            HashMap<String, List> details = new HashMap<>();
            // CP and PBO share the carton catalog. The count lookup is told which of the two it
            // is.
            if (selection_type.equals("CP") || selection_type.equals("PBO")) {
                if (items != null) {
                    try {
                        while (items.moveToNext()) {
                            String id = items.getString(items.getColumnIndex("ID"));
                            String name = items.getString(items.getColumnIndex("name"));
                            double cubicFeet = items.getDouble(items.getColumnIndex("cubicFeet"));
                            String detailE = items.getString(items.getColumnIndex("e"));
                            String detailD = items.getString(items.getColumnIndex("d"));

                            int countItems = dbHelper.getCartonsPerRooms(edcid_login, edcid, room_id, id, selection_type);
                            // Negative counts are shown as 0.
                            if (countItems <= 0) {
                                countItems = 0;
                            }

                            detailItems.add(new DetailsItem(countItems, id, name, cubicFeet, detailE, detailD, selection_type, room_id));
                        }
                    } catch (SQLiteException e) {
                        // Rows read before the exception stay in detailItems, so a partial list is
                        // still returned.
                        e.printStackTrace();
                    } finally {
                        if (items != null)
                            items.close();
                    }
                    // This key must match the one read in onPostExecute.
                    details.put("detailtItems", detailItems);
                    return details;
                }
                if (items != null)
                    items.close();
            } else if (selection_type.equals("I")) {
                if (itemWithCategory != null) {
                    try {
                        while (itemWithCategory.moveToNext()) {
                            String id = itemWithCategory.getString(itemWithCategory.getColumnIndex("ID"));
                            String name = itemWithCategory.getString(itemWithCategory.getColumnIndex("name"));
                            double cubicFeet = itemWithCategory.getDouble(itemWithCategory.getColumnIndex("cubicFeet"));
                            String detailE = itemWithCategory.getString(itemWithCategory.getColumnIndex("e"));
                            String detailD = itemWithCategory.getString(itemWithCategory.getColumnIndex("d"));

                            int countItems = 0;
                            // A positive count from getCountItemsPerRoom wins. Otherwise the
                            // getCountItemsPerRoomFalse result is used as is, with no clamp to
                            // zero.
                            int countAdd = dbHelper.getCountItemsPerRoom(edcid_login, edcid, room_id, id);
                            if (countAdd > 0) {
                                countItems = countAdd;
                            } else {
                                countAdd = dbHelper.getCountItemsPerRoomFalse(edcid_login, edcid, room_id, id);
                                countItems = countAdd;
                            }

                            // The label shows the volume, e.g. "Sofa" becomes "Sofa (<df-formatted
                            // cubicFeet> CF)". cubicFeet itself is stored unformatted.
                            if (cfInItems) {
                                String cfItems = df.format(cubicFeet);
                                detailItems.add(new DetailsItem(countItems, id, name + " (" + cfItems + " CF)", cubicFeet, detailE, detailD, selection_type, room_id));
                            } else {
                                detailItems.add(new DetailsItem(countItems, id, name, cubicFeet, detailE, detailD, selection_type, room_id));
                            }
                        }
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    } finally {
                        if (itemWithCategory != null)
                            itemWithCategory.close();
                    }
                    details.put("detailtItems", detailItems);
                    return details;
                }
                if (itemWithCategory != null)
                    itemWithCategory.close();
            } else if (selection_type.equals("B")) {
                if (itemsIsBulky != null) {
                    try {
                        while (itemsIsBulky.moveToNext()) {
                            String id = itemsIsBulky.getString(itemsIsBulky.getColumnIndex("ID"));
                            String name = itemsIsBulky.getString(itemsIsBulky.getColumnIndex("name"));
                            double cubicFeet = itemsIsBulky.getDouble(itemsIsBulky.getColumnIndex("cubicFeet"));
                            String isSurvey = itemsIsBulky.getString(itemsIsBulky.getColumnIndex("isSurvey"));
                            String bulky = itemsIsBulky.getString(itemsIsBulky.getColumnIndex("isBulky"));
                            String isExtraInv = itemsIsBulky.getString(itemsIsBulky.getColumnIndex("isInventory"));
                            String isRepair = itemsIsBulky.getString(itemsIsBulky.getColumnIndex("isRepair"));
                            String detailE = itemsIsBulky.getString(itemsIsBulky.getColumnIndex("e"));
                            String detailD = itemsIsBulky.getString(itemsIsBulky.getColumnIndex("d"));

                            int countItems = 0;
                            // Only positive bulky counts are kept; anything else shows 0.
                            int countAdd = dbHelper.getBulkyPerRooms(edcid_login, edcid, room_id, id);
                            if (countAdd > 0) {
                                countItems = countAdd;
                            }

                            detailItems.add(new DetailsItem(countItems, id, name, cubicFeet, detailE, detailD, selection_type, room_id));
                        }
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    } finally {
                        if (itemsIsBulky != null)
                            itemsIsBulky.close();
                    }
                    details.put("detailtItems", detailItems);
                    return details;
                }
                if (itemsIsBulky != null)
                    itemsIsBulky.close();
            }

            // Reached for an unknown selection type or a null cursor. The result is then the
            // cleared, empty list.
            details.put("detailtItems", detailItems);
            return details;
        }

        @Override
        protected void onPostExecute(HashMap<String, List> pack) {
            // Resets per-item selection and undoes disableControl from onPreExecute.
            isSeletedEachitem = false;
            enableControl();
            if (isLoadRooms) {
                // Notified before it is attached, then scrolled so the selected room is visible.
                roomsAdapter2.notifyDataSetChanged();
                rvRooms.setAdapter(roomsAdapter2);
                rvRooms.scrollToPosition(position);
            }

            List list = pack.get("detailtItems");

            // A new adapter is built on every run rather than updating the previous one.
            adapter2 = new DetailsAdapter3(list);
            rvItems.setAdapter(adapter2);
        }

    }
}
