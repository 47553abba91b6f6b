/*
 * Lets the user switch catalog items on or off for each room of a survey, storing each choice in
 * the local database. onCreate reads edcid from the intent and edcid_login from preferences, then
 * builds a horizontal grid of rooms through getDataSet. It then starts the Items task for the
 * first room. When that task finishes it installs an ItemsAdapter and hooks up the search field.
 * Each item row reads its on/off state from MoveDBHelper every time it is drawn, and tapping its
 * switch icon writes the new state back before all rows are redrawn.
 */
package com.zalvevel.movecoordinator.survey;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements TextWatcher so the activity itself can filter the item list. It is registered as the
 * search field's listener only in Items.onPostExecute, which guarantees itemsAdapter exists before
 * onTextChanged can run.
 */
public class EditItemPerRoomActivity extends AppCompatActivity implements TextWatcher {

    private final String TAG = "EditItemPerRoom";
    /**
     * Set by getDataSet to the ID of the first room returned, and used by onCreate for the first
     * item load; it stays "" when no rooms are found.
     */
    private String selectedRoom = "";

    /**
     * name arrives from the intent and is shown upper-cased as the title, edcid also arrives from
     * the intent, and edcid_login comes from preferences key "loginEDCID" with "" as default.
     */
    private String name, edcid, edcid_login;
    private List<Rooms> rooms;
    private SharedPreferences sharedPref;
    private Toolbar tb;
    private EditText edtItems;
    private RoomsAdapter roomsAdapter;
    private ItemsAdapter itemsAdapter;

    private GridView horizontalGridView;
    /**
     * Overwritten by RoomsAdapter.getView for every row it binds, so it only ever holds the most
     * recently drawn room.
     */
    private Rooms currentRoomItem;
    private ListView listRooms;

    private MoveDBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_item_per_room);

        //Actionbar settings
        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException at once if the theme supplies no support action bar, rather
        // than failing later on actionBar calls.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimarySettings));
        // Resolves the view ID by name at runtime; the layout must contain a view named
        // action_bar_title, since title.setText below relies on it.
        int actionBarTitleId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView title = (TextView) findViewById(actionBarTitleId);
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        //name and edcid from previous activity
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The two-argument getString returns "" when the key is absent, so toUpperCase has a
            // non-null string to work on.
            name = bundle.getString("name", "").toUpperCase();
            edcid = bundle.getString("edcid");
        }

        title.setText(name);
        edcid_login = sharedPref.getString("loginEDCID", "");

        Drawable cancel = ContextCompat.getDrawable(this, R.drawable.ic_icon_back_arrow2);
        tb.setTitle("");
        tb.setNavigationIcon(cancel);
        // Set again after the navigation icon and empty title have been applied to the toolbar.
        setSupportActionBar(tb);

        //edittext Items Find
        edtItems = (EditText) findViewById(R.id.edtFindItem);
        // Plain text with suggestions turned off, so typed letters reach onTextChanged unchanged.
        edtItems.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        Util.hideFocus(edtItems);

        rooms = new ArrayList<>();
        dbHelper = new MoveDBHelper(getApplicationContext());

        horizontalGridView = (GridView) findViewById(R.id.horizontal_dv_perRoom);
        listRooms = (ListView) findViewById(R.id.listItems);
        listRooms.setDivider(null);
        // Position 0 is highlighted because getDataSet records the first room as selectedRoom,
        // which is the room whose items load first.
        int selectedPosition = 0;
        BuildListHorizontal(selectedPosition);
        // When an item is clicked
        horizontalGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Rooms items = (Rooms) parent.getItemAtPosition(position);
                roomsAdapter.setSelectedPosition(position);
                roomsAdapter.notifyDataSetChanged();
                // Reloads the item list for the tapped room; onPostExecute replaces the list
                // adapter with a fresh one.
                new Items(items.getRoomId()).execute();
            }
        });

        listRooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only moves the row highlight; toggling an item happens through its switch icon
                // in ItemsAdapter.getView.
                itemsAdapter.setSelectedPosition(position);
                itemsAdapter.notifyDataSetChanged();
            }
        });

        // Must come after BuildListHorizontal, because getDataSet is what sets selectedRoom.
        new Items(selectedRoom).execute();
    }

    /**
     * Loads rooms before gridViewSetting runs, because the grid width and column count are
     * computed from rooms.size().
     */
    public void BuildListHorizontal(final int selectedPosition) {
        rooms = getDataSet();
        gridViewSetting(horizontalGridView);
        roomsAdapter = new RoomsAdapter(this, rooms);
        roomsAdapter.setSelectedPosition(selectedPosition);
        horizontalGridView.setAdapter(roomsAdapter);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        itemsAdapter.filter(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Lays the rooms out in a single row by giving the grid one column per room and a total width
     * of rooms × 177 dp. For example, 4 rooms at density 2.0 give 4 × 177 × 2 = 1416 px of width
     * and 354 px per column. The 2 px spacing is not scaled by density.
     */
    private void gridViewSetting(GridView gridView) {

        int roomSize = rooms.size();
        int columnWidth = 177;
        int horizontalSpace = 2;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        gridView.setLayoutParams(new LinearLayout.LayoutParams((int) (roomSize * columnWidth * density), LinearLayout.LayoutParams.MATCH_PARENT));
        gridView.setColumnWidth((int) (columnWidth * density));
        gridView.setHorizontalSpacing(horizontalSpace);
        gridView.setStretchMode(GridView.STRETCH_SPACING);
        gridView.setNumColumns(roomSize);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home ID is delivered when the back-arrow navigation icon set in onCreate is tapped.
        if (item.getItemId() == android.R.id.home) {
            EditItemPerRoomActivity.this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the room list from the catalog. For each room it looks up an alias for this login and
     * edcid, and uses the first alias row when any exist; otherwise it uses the catalog name. A
     * SQLiteException on one room's alias lookup drops only that room. One on the outer cursor
     * stops reading further rooms but keeps those already collected.
     */
    private List<EditItemPerRoomActivity.Rooms> getDataSet() {

        List<Rooms> rooms = new ArrayList<>();
        List<Rooms> roomList = new ArrayList<>();
        Cursor cursor = dbHelper.getCatalogRooms(edcid_login, "rn");
        Cursor cursorItems;
        int counter = 0;
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String roomId = cursor.getString(cursor.getColumnIndex("ID"));
                    String roomName = cursor.getString(cursor.getColumnIndex("name"));
                    // counter makes only the first row returned set selectedRoom.
                    if (counter < 1) {
                        selectedRoom = roomId;
                        counter++;
                    }
                    cursorItems = dbHelper.getAliasRoom(edcid_login, edcid, roomId);
                    try {
                        if (cursorItems != null && cursorItems.getCount() > 0) {
                            // Only the first alias row is used, even if the query returns several.
                            if (cursorItems.moveToNext()) {
                                String aliasName = cursorItems.getString(cursorItems.getColumnIndex("alias"));
                                roomList.add(new Rooms(roomId, aliasName));
                            }
                        } else {
                            roomList.add(new Rooms(roomId, roomName));
                        }
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    } finally {
                        if (cursorItems != null) {
                            cursorItems.close();
                        }
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Copies each entry into a new Rooms object, in the same order and with the same values.
        for (int i = 0; i < roomList.size(); i++) {
            Rooms data = roomList.get(i);
            rooms.add(i, new Rooms(data.getRoomId(), data.getRoomName()));
        }
        return rooms;
    }


    /**
     * Holds a room's ID and its display name, which is either the alias or the catalog name; the
     * one-argument constructor leaves roomId null.
     */
    private class Rooms {
        private String roomId, roomName;

        Rooms(String roomName) {
            this.roomName = roomName;
        }

        public Rooms(String roomId, String roomName) {
            this.roomId = roomId;
            this.roomName = roomName;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }

    /**
     * Feeds the horizontal room grid; selectedPosition −1 means no cell is highlighted until
     * setSelectedPosition is called.
     */
    private class RoomsAdapter extends BaseAdapter {

        private Context context;
        private List<Rooms> roomList;
        private int selectedPosition = -1;

        public RoomsAdapter(Context context, List<Rooms> roomList) {
            this.context = context;
            this.roomList = roomList;
        }

        @Override
        public int getCount() {
            return roomList.size();
        }

        @Override
        public Object getItem(int position) {
            return roomList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row ID, since rooms carry string IDs.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            View rowView = view;
            // Inflates a layout only when the grid hands back no recycled view to reuse.
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                rowView = inflater.inflate(R.layout.item_per_room, parent, false);

            }
            final TextView textView = (TextView) rowView.findViewById(R.id.txtper_room);
            RelativeLayout lyPerRoom = (RelativeLayout) rowView.findViewById(R.id.lyPerRoom);
            currentRoomItem = (Rooms) getItem(position);
            textView.setText(currentRoomItem.getRoomName());

            // Exactly one cell, the selected one, gets the accent colour, and every other cell is
            // reset, because recycled views keep their old background.
            if (position == selectedPosition) {
                lyPerRoom.setBackgroundResource(R.color.SurveyColorAccent);
            } else {
                lyPerRoom.setBackgroundResource(R.color.colorPrimarySettings);
            }
            return rowView;
        }


        private void setSelectedPosition(int position) {
            selectedPosition = position;
        }
    }

    /**
     * Reads the survey item list off the UI thread, then builds the list adapter on the UI thread
     * in onPostExecute.
     */
    private class Items extends AsyncTask<Void, Void, List<EditItemPerRoomActivity.ItemsList>> {

        private String roomId;

        public Items(String roomId) {
            this.roomId = roomId;
        }

        @Override
        protected List<ItemsList> doInBackground(Void... params) {

            List<ItemsList> PerItems = new ArrayList<>();
            // The query takes only the login, so each room gets the same item list; attaching
            // roomId to every entry makes each row's database lookups room-specific.
            Cursor cursor = dbHelper.getItemsIsSurvey(edcid_login);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String itemId = cursor.getString(cursor.getColumnIndex("ID"));
                    String itemName = cursor.getString(cursor.getColumnIndex("name"));
                    // The false flag is only an initial value; the switch state a row shows is
                    // recomputed from the database in getView.
                    PerItems.add(new ItemsList(roomId, itemId, itemName, false));
                }
                cursor.close();
            }
            return PerItems;
        }

        @Override
        protected void onPostExecute(List<ItemsList> result) {
            // Each run builds a new adapter whose filter source is this run's full result list.
            itemsAdapter = new ItemsAdapter(EditItemPerRoomActivity.this, result);
            listRooms.setAdapter(itemsAdapter);
            edtItems.addTextChangedListener(EditItemPerRoomActivity.this);
        }
    }

    /**
     * One row of the item list: the room it belongs to, the item's ID and name, and a selected
     * flag that getView does not read.
     */
    private class ItemsList {
        private String roomId, itemName, itemId;
        private boolean isSelected;

        public ItemsList(String roomId, String itemId, String itemName, boolean isSelected) {
            this.roomId = roomId;
            this.itemId = itemId;
            this.itemName = itemName;
            this.isSelected = isSelected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
    }

    /**
     * Shows the items and drives the switches. itemsList is the visible list and is the same List
     * object the task returned. arraylist is a separate full copy that filter rebuilds itemsList
     * from.
     */
    private class ItemsAdapter extends BaseAdapter {

        private Context context;
        private List<ItemsList> itemsList;
        /**
         * A copy rather than the same reference, so itemsList.clear() in filter does not also
         * empty the source.
         */
        private ArrayList<ItemsList> arraylist;
        private ItemsList currentItems;
        /**
         * −1 means no row is highlighted until a row is tapped.
         */
        private int selectedPosition = -1;

        public ItemsAdapter(Context context, List<ItemsList> itemsList) {
            this.context = context;
            this.itemsList = itemsList;
            this.arraylist = new ArrayList<>();
            arraylist.addAll(itemsList);
        }

        @Override
        public int getCount() {
            return itemsList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            View rowView = view;
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                rowView = inflater.inflate(R.layout.item_list_per_room, parent, false);

            }
            final TextView txtItemPerRoom = (TextView) rowView.findViewById(R.id.txtItemPerRoom);
            final ImageView imgItemPerRoom = (ImageView) rowView.findViewById(R.id.imgItemPerRoom);
            LinearLayout rlItemPerRoom = (LinearLayout) rowView.findViewById(R.id.rlItemPerRoom);
            // currentItems is overwritten on every bind, so it only holds the last row drawn.
            currentItems = (ItemsList) getItem(position);
            final String room_id = currentItems.getRoomId();
            final String item_id = currentItems.getItemId();
            txtItemPerRoom.setText(currentItems.getItemName());
            // The switch starts on only if the local favorite flag for this login, room and item
            // reads "YES".
            boolean isSelected = false;
            String method = dbHelper.getFavoriteItemLocalSelected(edcid_login, room_id, item_id);
            if (method.equals("YES")) {
                isSelected = true;
            }

            // When getFavoriteItem reports true, the row marks that record read, shows the switch
            // on, and writes "YES" to the local favorite table. It updates when
            // getFavoriteItemLocal returns a cursor and inserts when it returns null. These writes
            // happen during drawing.
            boolean readed = dbHelper.getFavoriteItem(edcid_login, room_id, item_id);
            if (readed) {
                dbHelper.updateFavoriteItems_Readed(edcid_login, room_id, item_id);
                isSelected = true;

                Cursor cursorFav = dbHelper.getFavoriteItemLocal(edcid_login, room_id, item_id);
                try {
                    if (cursorFav != null) {
                        dbHelper.updateCatalogFavoriteItemsLocal(edcid_login, room_id, item_id, "YES");
                    } else {
                        dbHelper.insertFavoriteItems_Local(edcid_login, room_id, item_id, "YES");
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                } finally {
                    if (cursorFav != null) {
                        cursorFav.close();
                    }
                }
            }

            // Clears or sets the highlight explicitly, because recycled rows keep the previous
            // background.
            if (position == selectedPosition) {
                rlItemPerRoom.setBackgroundResource(R.color.colorLineDark);
            } else {
                rlItemPerRoom.setBackgroundResource(android.R.color.white);
            }

            if (isSelected) {
                imgItemPerRoom.setImageResource(R.drawable.ic_icon_switch_on_settings);
            } else {
                imgItemPerRoom.setImageResource(R.drawable.ic_icon_switch_off);
            }

            // Captures the state as drawn so the click handler knows which way to flip;
            // notifyDataSetChanged below rebinds the row, so the next click sees the fresh
            // database state.
            final boolean switchedOn = isSelected;
            imgItemPerRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching off writes "NO" to the local favorite table and "false" to the
                    // item's selected value. Each table is updated when its lookup returns a
                    // cursor, otherwise a new row is inserted (saveItems fills the other values
                    // with 0 and "false").
                    if (switchedOn) {
                        imgItemPerRoom.setImageResource(R.drawable.ic_icon_switch_off);
                        Cursor cursorFav = dbHelper.getFavoriteItemLocal(edcid_login, room_id, item_id);
                        Cursor cursorItems = dbHelper.existsItem(edcid_login, room_id, item_id);
                        try {
                            if (cursorFav != null) {
                                dbHelper.updateCatalogFavoriteItemsLocal(edcid_login, room_id, item_id, "NO");
                            } else {
                                dbHelper.insertFavoriteItems_Local(edcid_login, room_id, item_id, "NO");
                            }
                            if (cursorItems != null) {
                                dbHelper.updateItemSelected(edcid_login, room_id, item_id, "false");
                            } else {
                                dbHelper.saveItems(edcid_login, edcid, room_id, item_id, "false", 0, "false", 0);
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (cursorFav != null) {
                                cursorFav.close();
                            }
                            if (cursorItems != null) {
                                cursorItems.close();
                            }
                        }
                    } else {
                        // Switching on mirrors the branch above with "YES" and "true"; saveItems
                        // still passes "false" for its second flag.
                        imgItemPerRoom.setImageResource(R.drawable.ic_icon_switch_on_settings);
                        Cursor cursorFav = dbHelper.getFavoriteItemLocal(edcid_login, room_id, item_id);
                        Cursor cursorItems = dbHelper.existsItem(edcid_login, room_id, item_id);
                        try {
                            if (cursorFav != null) {
                                dbHelper.updateCatalogFavoriteItemsLocal(edcid_login, room_id, item_id, "YES");
                            } else {
                                dbHelper.insertFavoriteItems_Local(edcid_login, room_id, item_id, "YES");
                            }
                            if (cursorItems != null) {
                                dbHelper.updateItemSelected(edcid_login, room_id, item_id, "true");
                            } else {
                                dbHelper.saveItems(edcid_login, edcid, room_id, item_id, "true", 0, "false", 0);
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (cursorFav != null) {
                                cursorFav.close();
                            }
                            if (cursorItems != null) {
                                cursorItems.close();
                            }
                        }
                    }
                    // Redraws every row, so getView rereads the database and updates both the icon
                    // and the captured switchedOn value.
                    notifyDataSetChanged();
                }
            });
            return rowView;
        }

        /**
         * Matches names by case-insensitive substring in the default locale, and an empty query
         * restores every item. For example, "so" keeps "Sofa" because "sofa" contains "so". The
         * visible list is rebuilt in place from arraylist, so earlier filters don't narrow later
         * ones.
         */
        public void filter(String charText) {

            charText = charText.toLowerCase(Locale.getDefault());
            itemsList.clear();
            if (charText.length() == 0) {
                itemsList.addAll(arraylist);
            } else {
                for (ItemsList fp : arraylist) {
                    if (fp.getItemName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        itemsList.add(fp);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Called from the list click listener, which then calls notifyDataSetChanged to repaint
         * the highlight.
         */
        private void setSelectedPosition(int position) {
            selectedPosition = position;
        }
    }
}
