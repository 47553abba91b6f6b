/*
 * Shows a settings screen where the logged-in user marks catalog items as favorites, room by room,
 * and stores each choice in the local database. onCreate loads the rooms into a single-row
 * horizontal grid and remembers the first room's ID, then starts an Items task for that room. The
 * task reads the item catalog off the main thread and gives it to an ItemsAdapter, which draws
 * each row's switch from the database and writes toggles back. Typing in the search field filters
 * the current adapter's rows by name, and tapping another room reloads the items tagged with that
 * room's ID.
 */
package com.zalvevel.movecoordinator;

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

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SettingsFavoriteItems extends AppCompatActivity implements TextWatcher {

    private final String TAG = SettingsFavoriteItems.class.getSimpleName();
    private Toolbar tb;
    private SharedPreferences sharedPref;
    private MoveDBHelper dbHelper;
    /**
     * edcid_login comes from the "loginEDCID" preference and is the key for every database query
     * and write here; edcid is passed to saveItems.
     */
    private String name,edcid_login,edcid;
    private GridView horizontalGridView;
    /**
     * Reassigned by RoomsAdapter.getView to whichever room row was drawn last, so it does not
     * track the selected room.
     */
    private Rooms currentRoomItem;
    /**
     * Reassigned by ItemsAdapter.getView to the item of the row being drawn.
     */
    private ItemsList currentItems;
    private List<Rooms> rooms;
    private RoomsAdapter roomsAdapter;
    private ItemsAdapter itemsAdapter;
    /**
     * Empty until getDataSet copies the first room's ID into it, so onCreate must build the room
     * list before starting the first Items task.
     */
    private String selectedRoom = "";
    private EditText edtItems;
    private ListView listRooms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_favorite_items);
        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimarySettings));
        // The title view is looked up by resource name at run time, since the action bar shows
        // only the custom view set by the display options above.
        TextView mTitle = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        Bundle extras = getIntent().getExtras();
        // The name extra is upper-cased for the title, and a missing key falls back to an empty
        // string.
        if (extras != null)
            this.name = extras.getString("name", "").toUpperCase();
        mTitle.setText(name);
        edcid_login = sharedPref.getString("loginEDCID","");
        Drawable yourdrawableicon = ContextCompat.getDrawable(this,R.drawable.ic_icon_back_arrow2);
        tb.setTitle("");
        tb.setNavigationIcon(yourdrawableicon);
        setSupportActionBar(tb);
        edtItems = findViewById(R.id.edtFindItem);
        edtItems.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        Util.hideFocus(edtItems);
        rooms = new ArrayList<>();
        dbHelper = new MoveDBHelper(getApplicationContext());
        horizontalGridView = findViewById(R.id.horizontal_dv_perRoom);
        listRooms = findViewById(R.id.listItems);
        listRooms.setDivider(null);
        // Loads the rooms, highlights position 0 and sets selectedRoom as a side effect; the Items
        // task at the end of onCreate relies on that value.
        BuildListHorizontal(0);
        horizontalGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Rooms i = (Rooms) parent.getItemAtPosition(position);
                roomsAdapter.setSelectedPosition(position);
                roomsAdapter.notifyDataSetChanged();
                // Each tap starts a new task that replaces the item adapter, so the search filter
                // and any highlighted item row are reset.
                new Items(i.getRoomId()).execute();
            }
        });
        listRooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemsAdapter.setSelectedPosition(position);
                itemsAdapter.notifyDataSetChanged();
            }
        });
        // Loads items for the first room found by BuildListHorizontal, or for an empty room ID
        // when there are no rooms.
        new Items(selectedRoom).execute();
    }

    /**
     * Rebuilds the room list from the database, sizes the grid to fit it, and makes pos the
     * highlighted room.
     */
    public void BuildListHorizontal(int pos){
        rooms = getDataSet();
        gridViewSetting(horizontalGridView);
        roomsAdapter = new RoomsAdapter(this,rooms);
        roomsAdapter.setSelectedPosition(pos);
        horizontalGridView.setAdapter(roomsAdapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only registered once an Items task has created itemsAdapter, so itemsAdapter is set
        // whenever this runs.
        itemsAdapter.filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Lays all rooms out in one row by making the grid 177 dp wide per room with one column per
     * room. For example, with 4 rooms at density 2.0 the grid is 177*4*2 = 1416 px wide and each
     * column is 354 px; with no rooms both the width and the column count are 0.
     */
    private void gridViewSetting(GridView gridView){
        int numCols, size;
        size = rooms.size();
        numCols = size;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float density = displaymetrics.density;
        // Density converts the 177 dp per room into pixels; the cast truncates any fraction.
        int totalWidth = (int)(177 * size * density );
        gridView.setLayoutParams(new LinearLayout.LayoutParams(totalWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        gridView.setColumnWidth((int)(177*density ));
        gridView.setHorizontalSpacing(2);
        gridView.setStretchMode(GridView.STRETCH_SPACING);
        gridView.setNumColumns(numCols);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's back arrow, which closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the catalog rooms for the logged-in user (the "rn" argument is passed through to
     * getCatalogRooms) and returns them in cursor order. The first row's ID also becomes
     * selectedRoom. On an SQLiteException the trace is printed and the rooms read so far are still
     * returned; the cursor is closed in every case.
     */
    private List<Rooms> getDataSet() {
        List<Rooms> results = new ArrayList<>();
        List<Rooms> results1 = new ArrayList<>();
        String ID, name;
        Cursor isRooms = dbHelper.getCatalogRooms(edcid_login,"rn");
        int cont = 0;
        try {
            if (isRooms != null) {
                if (isRooms.getCount() > 0) {
                    while (isRooms.moveToNext()) {
                        ID = isRooms.getString(isRooms.getColumnIndex("ID"));
                        name = isRooms.getString(isRooms.getColumnIndex("name"));
                        // The counter lets only the first row set selectedRoom.
                        if (cont < 1) {
                            selectedRoom = ID;
                            cont++;
                        }
                        results1.add(new Rooms(ID, name));
                    }
                }
            }
        } catch (SQLiteException sqlex) {
            sqlex.printStackTrace();
        } finally {
            if (isRooms != null)
                isRooms.close();
        }
        // Copies each room into a new Rooms object at the same index, so the result matches
        // results1 in order and content.
        for (int i = 0; i < results1.size(); i++) {
            Rooms rItem = results1.get(i);
            Rooms obj = new Rooms(rItem.getRoomId(), rItem.getRoomName());
            results.add(i, obj);
        }
        return results;
    }

    /**
     * Holds a room's ID and display name; the one-argument constructor leaves roomId null.
     */
    private class Rooms {
        private String roomId;
        private String roomName;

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

    private class RoomsAdapter extends BaseAdapter {

        private Context context;
        private List<Rooms> roomList;
        /**
         * -1 means no room is highlighted until setSelectedPosition is called.
         */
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            // Reuses the recycled row view when the grid offers one, and inflates item_per_room
            // only otherwise.
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                rowView = inflater.inflate(R.layout.item_per_room, parent, false);
            }
            TextView room = rowView.findViewById(R.id.txtper_room);
            RelativeLayout layoutHorizontal = rowView.findViewById(R.id.lyPerRoom);
            currentRoomItem = (Rooms) getItem(position);
            room.setText(currentRoomItem.getRoomName());
            // Only the selected room gets the accent background; every other row is reset to the
            // primary color, because recycled views keep their old background.
            if(position==selectedPosition)
                layoutHorizontal.setBackgroundResource(R.color.colorAccent);
            else
                layoutHorizontal.setBackgroundResource(R.color.colorPrimarySettings);
            return rowView;
        }

        private void setSelectedPosition(int position) {
            selectedPosition = position;
        }
    }

    /**
     * Loads the item list for one room in the background and installs a fresh ItemsAdapter on the
     * main thread when done.
     */
    private class Items extends AsyncTask<Void, Void, List<ItemsList>> {

        private String roomId;

        public Items(String roomId) {
            this.roomId = roomId;
        }

        @Override
        protected List<ItemsList> doInBackground(Void... voids) {
            List<ItemsList> results = new ArrayList<>();
            String ID, name;
            // The query is keyed only by the login ID, so every room gets the same item rows, told
            // apart only by the roomId stored in each ItemsList.
            Cursor survey = dbHelper.getItemsIsSurvey(edcid_login);
            try {
                if (survey != null) {
                    if (survey.getCount() > 0) {
                        while (survey.moveToNext()) {
                            ID = survey.getString(survey.getColumnIndex("ID"));
                            name = survey.getString(survey.getColumnIndex("name"));
                            results.add(new ItemsList(roomId,ID, name));
                        }
                    }
                }
            } catch (SQLiteException sqlex) {
                sqlex.printStackTrace();
            } finally {
                if (survey != null)
                    survey.close();
            }
            return results;
        }

        @Override
        protected void onPostExecute(List<ItemsList> data) {
            // A new adapter is made for every load, which drops the previous search filter and
            // selection.
            itemsAdapter = new ItemsAdapter(SettingsFavoriteItems.this, data);
            listRooms.setAdapter(itemsAdapter);
            edtItems.addTextChangedListener(SettingsFavoriteItems.this);
        }
    }

    /**
     * Holds one item row together with the room ID it was loaded for; the pair room ID and item ID
     * is the key for every favorite read and write.
     */
    private class ItemsList {

        private String itemName;
        private String itemId;
        private String roomId;

        public ItemsList(String roomId, String itemId,String itemName) {
            this.roomId = roomId;
            this.itemId = itemId;
            this.itemName = itemName;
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

    private class ItemsAdapter extends BaseAdapter {

        private Context context;
        private List<ItemsList> itemsList;
        /**
         * A fixed copy of the full list made at construction; filter rebuilds itemsList from it,
         * so the original rows survive any search.
         */
        private ArrayList<ItemsList> arraylist;
        private int selectedPosition = -1;

        public ItemsAdapter(Context context, List<ItemsList> itemsList){
            this.context = context;
            // This list is the same one the Items task returned, and filter clears and refills it
            // in place.
            this.itemsList = itemsList;
            arraylist = new ArrayList<>();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                rowView = inflater.inflate(R.layout.item_list_per_room, parent, false);
            }
            TextView item = rowView.findViewById(R.id.txtItemPerRoom);
            ImageView status = rowView.findViewById(R.id.imgItemPerRoom);
            LinearLayout linearLayout = rowView.findViewById(R.id.rlItemPerRoom);
            currentItems = (ItemsList) getItem(position);
            final String room_id = currentItems.getRoomId();
            final String item_id = currentItems.getItemId();
            item.setText(currentItems.getItemName());
            // Starts from the locally stored flag: the switch is on only when
            // getFavoriteItemLocalSelected returns "YES".
            boolean sh = dbHelper.getFavoriteItemLocalSelected(edcid_login,room_id,item_id).equals("YES");
            // When getFavoriteItem returns true, the row is marked read, the local flag is set to
            // "YES" (updated if a local row exists, inserted if not), and the switch is shown on
            // no matter what the local flag said.
            if(dbHelper.getFavoriteItem(edcid_login,room_id,item_id)) {
                dbHelper.updateFavoriteItems_Readed(edcid_login, room_id, item_id);
                Cursor isFL = dbHelper.getFavoriteItemLocal(edcid_login,room_id,item_id);
                // A non-null cursor means a local favorite row already exists, so it is updated;
                // otherwise a new row is inserted.
                if(isFL != null){
                    dbHelper.updateCatalogFavoriteItemsLocal(edcid_login,room_id,item_id,"YES");
                    isFL.close();
                }else{
                    dbHelper.insertFavoriteItems_Local(edcid_login,room_id,item_id,"YES");
                }
                sh = true;
            }
            // Recycled rows keep old backgrounds, so both branches set the background each time.
            if(position==selectedPosition)
                linearLayout.setBackgroundResource(R.color.colorLineDark);
            else
                linearLayout.setBackgroundResource(android.R.color.white);
            if(sh)
                status.setImageResource(R.drawable.ic_icon_switch_on_settings);
            else
                status.setImageResource(R.drawable.ic_icon_switch_off);
            // Fixes the state this row was drawn with, so a tap always flips it relative to what
            // the user saw.
            final boolean isSelected = sh;
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Turning off writes "NO" to the local favorite flag and "false" to the item's
                    // selected flag, updating an existing row or inserting one with zero and
                    // "false" for the remaining saveItems arguments.
                    if(isSelected){
                        status.setImageResource(R.drawable.ic_icon_switch_off);
                        Cursor isFLocal = dbHelper.getFavoriteItemLocal(edcid_login,room_id,item_id);
                        if(isFLocal != null){
                            dbHelper.updateCatalogFavoriteItemsLocal(edcid_login,room_id,item_id,"NO");
                            isFLocal.close();
                        }else{
                            dbHelper.insertFavoriteItems_Local(edcid_login,room_id,item_id,"NO");
                        }
                        Cursor isItem = dbHelper.existsItem(edcid_login,room_id,item_id);
                        if(isItem != null){
                            dbHelper.updateItemSelected(edcid_login,room_id,item_id,"false");
                            isItem.close();
                        }else{
                            dbHelper.saveItems(edcid_login,edcid,room_id,item_id,"false",0,"false",0);
                        }
                    }else{
                        // Turning on mirrors the branch above with "YES" and "true".
                        status.setImageResource(R.drawable.ic_icon_switch_on);
                        Cursor isFLocal = dbHelper.getFavoriteItemLocal(edcid_login,room_id,item_id);
                        if(isFLocal != null){
                            dbHelper.updateCatalogFavoriteItemsLocal(edcid_login,room_id,item_id,"YES");
                            isFLocal.close();
                        }else{
                            dbHelper.insertFavoriteItems_Local(edcid_login,room_id,item_id,"YES");
                        }
                        Cursor isItem = dbHelper.existsItem(edcid_login,room_id,item_id);
                        if(isItem != null){
                            dbHelper.updateItemSelected(edcid_login,room_id,item_id,"true");
                            isItem.close();
                        }else{
                            dbHelper.saveItems(edcid_login,edcid,room_id,item_id,"true",0,"false",0);
                        }
                    }
                    // Redraws every row so each switch is set again from the database, replacing
                    // the icon set by the tap.
                    ItemsAdapter.this.notifyDataSetChanged();
                }
            });
            return rowView;
        }

        private void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        /**
         * Matches case-insensitively with the default locale and refills itemsList in place from
         * the full copy. For example, with items Sofa, Table and Lamp, typing "TA" becomes "ta"
         * and keeps only Table; an empty string brings all three back.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            itemsList.clear();
            if (charText.length() == 0) {
                itemsList.addAll(arraylist);
            } else {
                for (ItemsList wp : arraylist){
                    if (wp.getItemName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        itemsList.add(wp);
                    }
                }
            }
            // Redraws the list; selectedPosition is not changed, so the highlight follows the
            // position and not the item after filtering.
            notifyDataSetChanged();
        }
    }
}
