/*
 * Shows a review of an inventory job: a horizontal strip of room tiles on top and a list of the
 * job's items below, each row marked with its sticker, colour dot and condition icons. onCreate
 * reads the job from the launching intent and asks the database whether the job follows the ISO
 * layout. It then builds the room strip on the main thread and starts AsyncListItem2 to load the
 * items in the background. Tapping a room reselects it and reloads through AsyncInitial. Tapping
 * an item opens the matching damages review screen for a result, and a RESULT_OK answer reloads
 * the list; the fields roomId, items and isISOStandard carry state between these steps.
 */
package com.zalvevel.movecoordinator.inventory.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.inventory.FinishInventoryActivity;
import com.zalvevel.movecoordinator.inventory.InventoryDetailsActivity;
import com.zalvevel.movecoordinator.inventory.completePdf.PdfInventoryCompletedActivity;
import com.zalvevel.movecoordinator.inventory.iso.InventoryDetailsWithIsoActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISORoomItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItemList;
import com.zalvevel.movecoordinator.utilities.inventory_functions.RoomsInventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The activity is the click listener only for the back button; the finish button gets its own
 * lambda in onCreate.
 */
public class ReviewInventoryItemsActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "ReviewInventoryItems";
    private static final int ITEMS = 200;
    /**
     * Request code used for both damages review screens; onActivityResult reloads the list only
     * for this code.
     */
    private static final int CONDITIONS = 200;

    /**
     * Id of the room selected in the strip. It is set from the intent, then overwritten by
     * BuildListHorizontal, by a tile tap and by a returned result, and it is sent back to the
     * caller when the back button returns a result.
     */
    private String roomId = "";

    private Toolbar tb;
    private Button btn_backInformation, btn_job_InventoryDetails, btn_finish;
    private GridView horizontalGridView;
    private TextView txtTitleItem;

    private List<RoomsInventory> rooms;
    private ListView listItems;
    private RoomsAdapter roomsAdapter;
    private InvItem InventoryAdapter;
    /**
     * Written by RoomsAdapter.getView for each tile it binds, so it holds whichever tile was drawn
     * last, not necessarily the selected one.
     */
    private RoomsInventory currentRoomItem;
    /**
     * Items bound to the list. It starts empty in onCreate and is replaced only when
     * AsyncListItem2 finds all three catalogs, so a failed check leaves the previous list on
     * screen.
     */
    List<InventoryItem> items;

    private MoveDBHelper dbHelper;

    private SharedPreferences sharedPref;
    /**
     * isISOStandard holds "yes" or "no" and picks the room source, the item query and the damages
     * screen; edcid is the job id from the intent, edcid_login the id stored under loginEDCID in
     * shared preferences.
     */
    private String name, edcid,token,edcid_login,isISOStandard;
    ArrayList<String> jobsId;
    /**
     * Set true by AsyncInitial when the job has more than one specialist; nothing in this class
     * sets it back to false.
     */
    private boolean showInventorySpecialistScreen = false;
    private CheckBox chkSelectItem;
    /**
     * Position of the selected tile; onCreate builds the strip while it is still 0, so the first
     * room starts selected.
     */
    private int roomIndex=0;
    private InventoryFunctions inventoryFunctions;
    /**
     * Chooses how the back button leaves: false simply finishes, true also hands a RESULT_OK
     * intent back to the caller.
     */
    private boolean isFromOneSpecialist = false;

    /**
     * Order matters: edcid must come from the extras before the ISO lookup and getDataSet use it,
     * and the views and edcid_login must be set before BuildListHorizontal fills the strip and
     * picks roomId. Without extras, name and edcid stay null, and a roomId from the intent is
     * replaced as soon as the strip has at least one room.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_review_inventory_items);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        // requireNonNull throws at once if setSupportActionBar installed no bar; with only
        // DISPLAY_SHOW_CUSTOM set, the standard title is not displayed.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));

        // The title view is found by resource name at runtime; it receives the job name once the
        // extras have been read.
        int actionBarTitleId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView actionBarTitle = findViewById(actionBarTitleId);

        Bundle b = this.getIntent().getExtras();
        items = new ArrayList<>();

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        if(b != null){
            name = b.getString("name","");
            edcid = b.getString("edcid", "");
            isFromOneSpecialist = b.getBoolean("isFromOneSpecialist",false);
            roomId = b.getString("roomId");
        }

        inventoryFunctions = new InventoryFunctions(this);
        // Any positive result marks the job as ISO; 0 or a negative value gives "no".
        int isISO = inventoryFunctions.getIsISOByJob(edcid);
        isISOStandard = isISO>0?"yes":"no";

        // A missing login id falls back to an empty string, which is then passed to every catalog
        // and room query.
        edcid_login = sharedPref.getString("loginEDCID","");

        actionBarTitle.setText(name);

        // dbHelper is only used by AsyncInitial, for the preference cursor.
        dbHelper = new MoveDBHelper(getApplicationContext());

        btn_backInformation = findViewById(R.id.btn_back_toInventoryInformation);
        btn_finish = findViewById(R.id.btnFinish);

        horizontalGridView = findViewById(R.id.horizontal_dv_rooms);
        txtTitleItem = findViewById(R.id.txtApartmentName);
        listItems = findViewById(R.id.listInventory);

        btn_backInformation.setOnClickListener(this);

        btn_job_InventoryDetails = findViewById(R.id.btn_job_InventoryDetails);
        horizontalGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Tile tap: remember the position, repaint the strip so only this tile shows as
                // selected, retitle the list and reload through AsyncInitial.
                roomIndex=position;

                // This local variable shadows the field of the same name, so the field keeps
                // whatever RoomsAdapter last bound.
                RoomsInventory currentRoomItem= (RoomsInventory) parent.getItemAtPosition(position);
                roomId = currentRoomItem.getRoomId();

                roomsAdapter.setSelectedPosition(position);
                roomsAdapter.notifyDataSetChanged();

                // A room named "Kitchen" gives the title "KITCHEN ITEMS".
                txtTitleItem.setText(currentRoomItem.getRoomName().toUpperCase()+" ITEMS");

                AsyncInitial initial = new AsyncInitial();
                initial.execute();
            }
        });

        listItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The row's own edcid is forwarded, not the activity's job id.
                InventoryItem inventoryItem = (InventoryItem) parent.getItemAtPosition(position);
                String inventoryId = inventoryItem.getId();
                String inventoryEdcid = inventoryItem.getEdcid();
                Intent damageIntent;
                // ISO jobs open the ISO damages screen with isFromCompleted set; other jobs open
                // the plain screen with only the item and job ids. Both are started with
                // CONDITIONS, so onActivityResult can reload when the screen returns.
                if(isISOStandard.toLowerCase().equals("yes")){
                    damageIntent = new Intent(ReviewInventoryItemsActivity.this, DamagesInventoryReviewIsoActivity.class);
                    damageIntent.putExtra("itemId",inventoryId);
                    damageIntent.putExtra("edcid",inventoryEdcid);
                    damageIntent.putExtra("isFromCompleted",true);
                    startActivityForResult(damageIntent,CONDITIONS);
                }else{
                    damageIntent = new Intent(ReviewInventoryItemsActivity.this, DamagesInventoryReviewActivity.class);
                    damageIntent.putExtra("itemId",inventoryId);
                    damageIntent.putExtra("edcid",inventoryEdcid);
                    startActivityForResult(damageIntent,CONDITIONS);
                }
            }
        });

        jobsId = new ArrayList<>();

        // Opens the finish screen with the job id and name; an exception from starting it is only
        // logged, and this activity stays open.
        btn_finish.setOnClickListener(view -> {
         try{
             Intent mIntent = new Intent(ReviewInventoryItemsActivity.this, FinishInventoryActivity.class);
             mIntent.putExtra("edcid", edcid);
             mIntent.putExtra("name", name);
             startActivity(mIntent);
         }catch (Exception e){
             Log.d(TAG, e.toString());
         }
        });

        // getDataSet runs here on the main thread; only the item list is loaded in the background.
        BuildListHorizontal(roomIndex);
        AsyncListItem2 asyncListItem = new AsyncListItem2();
        asyncListItem.execute();
    }

    /**
     * Sizes the grid so every room fits in one row: one column per room, each 177 dp wide
     * converted to pixels with the display density. For 4 rooms at density 2.0 a column is 354 px
     * and the grid 1416 px; the int casts drop any fraction. STRETCH_SPACING puts leftover width
     * into the gaps rather than widening columns. The params are LinearLayout ones, so the grid's
     * parent must be a LinearLayout, and rooms must already be loaded.
     */
    private void gridViewSetting(GridView gridViewHV){
        int size = rooms.size();
        int width = 177;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float multi = metrics.density;
        int gridWidth = (int) (width * size * multi);
        int itemWidth = (int) (width * multi);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        gridViewHV.setLayoutParams(params);
        gridViewHV.setColumnWidth(itemWidth);
        gridViewHV.setHorizontalSpacing(2);
        gridViewHV.setStretchMode(GridView.STRETCH_SPACING);
        gridViewHV.setNumColumns(size);
    }

    /**
     * Copies each room (an ISO job's: the ISO rooms of every category, by code), using its alias as
     * the name when the alias is non-empty. getRoomAlias must not return null. add(i, room)
     * appends, because i always equals the list size at that point.
     */
    private List<RoomsInventory> getDataSet(){
        List<RoomsInventory> listRoot = new ArrayList<>();
        List<RoomsInventory> rooms = new ArrayList<>();
        // The ISO path copies code, display name and item count of each room, category by
        // category, into new RoomsInventory objects; the other path receives them already built.
        if(isISOStandard.toLowerCase().equals("yes")){
            for(ISORoomItem category : inventoryFunctions.getCategoryISO(edcid_login)){
                for(ISORoomItem isoRoom : inventoryFunctions.getRoomISOByCategoryWithItems(edcid_login, category.getLvl1Name(), edcid)){
                    RoomsInventory room = new RoomsInventory();
                    room.setRoomId(isoRoom.getCode());
                    room.setRoomName(isoRoom.getDisplayName());
                    room.setItemCount(isoRoom.getCountItem());
                    rooms.add(room);
                }
            }
        }else
            rooms = inventoryFunctions.getRoomWithItems(edcid_login,edcid);
        for(int i=0; i < rooms.size(); i++){
            RoomsInventory roomItem = rooms.get(i);
            RoomsInventory room = new RoomsInventory();
            room.setRoomId(roomItem.getRoomId());
            // The alias is looked up per room with login id, job id and room id; only the
            // displayed name changes, the room id stays the original.
            String roomAlias = inventoryFunctions.getRoomAlias(edcid_login, edcid, roomItem.getRoomId());
            if(roomAlias.equals(""))
                room.setRoomName(roomItem.getRoomName());
            else
                room.setRoomName(roomAlias);

            room.setItemCount(roomItem.getItemCount());
            listRoot.add(i,room);
        }
        return listRoot;
    }

    @Override
    public void onClick(View providerView) {
        Intent mIntent;

        switch (providerView.getId()){
            case R.id.btnFinish:
                mIntent = new Intent(ReviewInventoryItemsActivity.this, PdfInventoryCompletedActivity.class);
                startActivity(mIntent);
                break;

            case R.id.btn_back_toInventoryInformation:
                Intent intent;
                // When not opened from one specialist the screen just closes. Otherwise the result
                // intent gets name, job id and the currently selected roomId and is returned with
                // RESULT_OK.
                if(!isFromOneSpecialist) {
                    finish();
                }else {
                    if (isISOStandard.toLowerCase().equals("yes")){
                        intent = new Intent(ReviewInventoryItemsActivity.this, InventoryDetailsWithIsoActivity.class);
                    }
                    else{
                        intent = new Intent(ReviewInventoryItemsActivity.this, InventoryDetailsActivity.class);
                    }
                    intent = getIntent();
                    intent.putExtra("name", name);
                    intent.putExtra("edcid", edcid);
                    intent.putExtra("roomId", roomId);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                // finish() only schedules the close, so hiding the keyboard afterwards still works
                // on this activity.
                Util.hideSoftKeyboard(ReviewInventoryItemsActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == CONDITIONS)
        {
            if(resultCode== Activity.RESULT_OK){
                if(data.getExtras() != null){
                    jobsId = new ArrayList<>();
                    roomId = data.getExtras().getString("roomId");
                    AsyncListItem2 asyncListItem = new AsyncListItem2();
                    asyncListItem.execute();
                }
            }
        }
    }

    /**
     * Reloads rooms through getDataSet. With at least one room it sizes the grid, marks position
     * as selected and takes roomId and the title from that room. position must lie inside the new
     * list or getItem throws; with no rooms the grid, roomId and title keep their previous state.
     */
    public void BuildListHorizontal(int position){
        rooms = getDataSet();

        if(rooms.size() > 0){
            gridViewSetting(horizontalGridView);
            roomsAdapter = new RoomsAdapter(ReviewInventoryItemsActivity.this,rooms);
            roomsAdapter.setSelectedPosition(position);
            horizontalGridView.setAdapter(roomsAdapter);

            RoomsInventory currentRoomItem= (RoomsInventory) roomsAdapter.getItem(roomsAdapter.selectedPosition);
            roomId = currentRoomItem.getRoomId();
            txtTitleItem.setText(currentRoomItem.getRoomName().toUpperCase()+" ITEMS");
        }
    }

    /**
     * Runs the preference query and the specialist count off the main thread, then hands off to
     * AsyncListItem2. A null cursor means no reload at all; otherwise the cursor only acts as a
     * gate and is not read.
     */
    private class AsyncInitial extends AsyncTask<Void, Void, Cursor> {
        public AsyncInitial() { }

        @Override
        protected Cursor doInBackground(Void... voids) {
            Cursor c = dbHelper.getInventoryPreference(edcid_login,edcid);
            // More than one specialist sets the flag; one or none leaves it unchanged.
            if(inventoryFunctions.getSpecialistInventory(edcid_login,edcid).size() > 1){
                showInventorySpecialistScreen = true;
            }
            return c;
        }

        @Override
        protected void onPostExecute(Cursor item) {
            super.onPostExecute(item);

            try {
                if (item != null) {
                    int screenSize = getResources().getConfiguration().screenLayout;
                    AsyncListItem2 items = new AsyncListItem2();
                    items.execute();
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the cursor even when starting the reload throws
                // SQLiteException.
                if (item != null) {
                    item.close();
                }
            }
        }
    }

    /**
     * Loads the review items only when the login's carton, item and colour catalogs all exist,
     * using the ISO review query for ISO jobs. The queries take the login and job ids only, not
     * roomId. Each run builds a new adapter over the items field.
     */
    private class AsyncListItem2 extends AsyncTask<Void, Void, Void> {
        /**
         * Set in the background when a catalog is missing and read in onPostExecute; every new
         * task starts with it false.
         */
        boolean showWarning;
        public  AsyncListItem2(){
            this.showWarning = false;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            InventoryItemList inventoryItemList = new InventoryItemList(ReviewInventoryItemsActivity.this);
            boolean catalogCartons = inventoryItemList.existCatalogCartonsInfo(edcid_login);
            boolean catalogItem = inventoryItemList.existCatalogItemInfo(edcid_login);
            boolean catalogColor = inventoryItemList.existCatalogColorInfo(edcid_login);
            if(catalogCartons && catalogItem && catalogColor){
                if(isISOStandard.toLowerCase().equals("yes")){
                    items = inventoryItemList.getListISOReview(edcid_login,edcid);
                }else{
                    items = inventoryItemList.getListReview(edcid_login,edcid);
                }

            }else{
                // items is left untouched here, so onPostExecute rebinds the last loaded list, or
                // the empty list from onCreate on the first run.
                this.showWarning = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            InventoryAdapter = new InvItem(ReviewInventoryItemsActivity.this, items);
            listItems.setAdapter(InventoryAdapter);

            int totalItems = items.size();
            // The warning is only a toast; the list has already been rebound above.
            if(showWarning){
                Toast.makeText(ReviewInventoryItemsActivity.this,"Download inventory catalogs from synchronize option",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Adapter for the room strip. selectedPosition starts at -1, which matches no tile, until
     * setSelectedPosition is called.
     */
    private class RoomsAdapter extends BaseAdapter {

        List<RoomsInventory> roomList;
        private Context context;
        private int selectedPosition = -1;

        public RoomsAdapter(Context c, List<RoomsInventory> roomList) {
            context = c;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.item_per_room_inventory, parent, false);
            }

            TextView txtRoomName = v.findViewById(R.id.room_name);
            ImageView imgEditRoom = v.findViewById(R.id.imgEditRoom);
            RelativeLayout lyItemRoom = v.findViewById(R.id.lyItemRoom);

            // This writes the activity's currentRoomItem field on every bind.
            currentRoomItem = (RoomsInventory) getItem(position);
            String roomName = currentRoomItem.getRoomName();
            String id = currentRoomItem.getRoomId();

            imgEditRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // The selected tile gets the accent colour and the selected icon. Unselected tiles
            // first get the light colour, which the check below replaces with the dark one, so
            // they end up dark with the unselected icon.
            if(position == selectedPosition){
                lyItemRoom.setBackgroundResource(R.color.SurveyColorAccent);
                imgEditRoom.setImageResource(R.drawable.ic_icon_alias_blue_selected);
            }else{
                lyItemRoom.setBackgroundResource(R.color.InventoryColorPrimaryLight);
                imgEditRoom.setImageResource(R.drawable.ic_icon_alias_blue_unselected);
            }

            if(position != selectedPosition)
                lyItemRoom.setBackgroundResource(R.color.InventoryColorPrimaryDark);

            // The count is appended only when positive: "Kitchen" with 3 items reads "Kitchen
            // (3)", with 0 items just "Kitchen".
            if(currentRoomItem.getItemCount()>0) {
                txtRoomName.setText(roomName + " (" + currentRoomItem.getItemCount() + ")");
            }else{
                txtRoomName.setText(roomName);
            }

            return v;
        }

        private void setSelectedPosition(int position){
            selectedPosition = position;
        }
    }

    /**
     * Adapter for the item list; each row view may be recycled, so its icons are reset and then
     * shown again from the item's flags.
     */
    private class InvItem extends BaseAdapter {

        private List<InventoryItem> list;
        private InventoryItem currentItem;
        private Context context;

        public InvItem(Context c, List<InventoryItem> list) {
            context = c;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.item_list_inventory, parent, false);
            }

            RelativeLayout miniCircle = v.findViewById(R.id.miniCircle);
            TextView txtSticker = v.findViewById(R.id.txtSticker);
            TextView txtItem = v.findViewById(R.id.txtItem);
            ImageView imgDamage = v.findViewById(R.id.imgDamage);
            ImageView imgCP_PBO = v.findViewById(R.id.imgCP_PBO);
            ImageView imgHV = v.findViewById(R.id.imgHV);
            ImageView imgFA = v.findViewById(R.id.imgFA);
            ImageView imgNGO = v.findViewById(R.id.imgNGO);
            ImageButton imgDeleteInventory = (ImageButton) v.findViewById(R.id.imgDeleteInventory);
            ImageView imgBW = (ImageView) v.findViewById(R.id.imgBW);
            ImageView imgC = (ImageView) v.findViewById(R.id.imgC);
            ImageView imgCD = (ImageView) v.findViewById(R.id.imgCD);
            ImageView imgDBO = (ImageView) v.findViewById(R.id.imgDBO);
            ImageView imgMCU = (ImageView) v.findViewById(R.id.imgMCU);
            ImageView imgPB = (ImageView) v.findViewById(R.id.imgPB);
            ImageView imgPE = (ImageView) v.findViewById(R.id.imgPE);
            ImageView imgPP = (ImageView) v.findViewById(R.id.imgPP);

            ImageView imgLocked = (ImageView) v.findViewById(R.id.imgLocked);
            ImageView imgOther = (ImageView) v.findViewById(R.id.imgOther);
            ImageView imgPTP = (ImageView) v.findViewById(R.id.imgPTP);
            ImageView imgOD = (ImageView) v.findViewById(R.id.imgOD);
            ImageView imgCO = (ImageView) v.findViewById(R.id.imgCO);
            ImageView imgCW = (ImageView) v.findViewById(R.id.imgCW);
            // mutate() gives this row its own drawable state, so setting its colour and stroke
            // does not change other rows that share the same background.
            GradientDrawable shape =  (GradientDrawable) miniCircle.getBackground().mutate();

            // Everything is hidden first because convertView may come from another row, whose
            // icons would otherwise stay visible.
            imgDamage.setVisibility(View.GONE);
            imgCP_PBO.setVisibility(View.GONE);
            imgHV.setVisibility(View.GONE);
            imgFA.setVisibility(View.GONE);
            imgNGO.setVisibility(View.GONE);
            imgBW.setVisibility(View.GONE);
            imgC.setVisibility(View.GONE);
            imgCD.setVisibility(View.GONE);
            imgDBO.setVisibility(View.GONE);
            imgMCU.setVisibility(View.GONE);
            imgPB.setVisibility(View.GONE);
            imgPE.setVisibility(View.GONE);
            imgPP.setVisibility(View.GONE);
            imgLocked.setVisibility(View.GONE);
            imgOther.setVisibility(View.GONE);
            imgPTP.setVisibility(View.GONE);
            imgOD.setVisibility(View.GONE);
            imgCO.setVisibility(View.GONE);
            imgCW.setVisibility(View.GONE);

            imgDeleteInventory.setVisibility(View.GONE);

            currentItem = (InventoryItem) getItem(position);
            String conditions = currentItem.getConditions();
            String hv = currentItem.getHv();
            String fa = currentItem.getFa();
            String ngo = currentItem.getNgo();
            String cp = currentItem .getCp();
            String pbo = currentItem .getPbo();
            String typeItem = currentItem.getTypeItem();
            String color = currentItem.getColor();
            String sticker = currentItem.getSticker();
            String id, edcid, itemId;
            itemId = currentItem.getItemId();
            id = currentItem.getId();
            edcid = currentItem.getEdcid();
            String colorCode = currentItem.getColorCode();

            // With an empty colour code the circle stays black (0, 0, 0). A code such as
            // "255,128,0" sets red 255, green 128, blue 0; fewer than three parts or a part that
            // is not an integer makes parsing throw.
            int r=0, g=0, b=0;

            // colorCode holds "r,g,b"
            if(!colorCode.equals("")) {
                String parts[] = colorCode.split(",");
                r = Integer.parseInt(parts[0]);
                g = Integer.parseInt(parts[1]);
                b = Integer.parseInt(parts[2]);
            }
            // The mask keeps only the size bits of screenLayout. Small and normal screens get a 2
            // px grey stroke, large and extra-large 4 px; an undefined size keeps whatever stroke
            // the drawable already had.
            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            switch(screenSize) {
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    shape.setStroke(2, Color.rgb(128, 128, 128));
                    break;
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    shape.setStroke(4, Color.rgb(128, 128, 128));
                    break;
            }
            shape.setColor(Color.rgb(r,g,b));

            // Each flag must equal the exact upper-case string "YES"; any other value, such as
            // "yes", leaves its icon hidden, and a null flag throws here.
            if(conditions.equals("YES"))
                imgDamage.setVisibility(View.VISIBLE);

            if(hv.equals("YES"))
                imgHV.setVisibility(View.VISIBLE);

            if(fa.equals("YES"))
                imgFA.setVisibility(View.VISIBLE);

            if(ngo.equals("YES"))
                imgNGO.setVisibility(View.VISIBLE);

            if(currentItem.getBw().equals("YES"))
                imgBW.setVisibility(View.VISIBLE);

            if(currentItem.getC().equals("YES"))
                imgC.setVisibility(View.VISIBLE);

            if(currentItem.getCd().equals("YES"))
                imgCD.setVisibility(View.VISIBLE);

            if(currentItem.getDbo().equals("YES"))
                imgDBO.setVisibility(View.VISIBLE);

            if(currentItem.getMcu().equals("YES"))
                imgMCU.setVisibility(View.VISIBLE);

            if(currentItem.getPb().equals("YES"))
                imgPB.setVisibility(View.VISIBLE);

            if(currentItem.getPe().equals("YES"))
                imgPE.setVisibility(View.VISIBLE);

            if(currentItem.getPp().equals("YES"))
                imgPP.setVisibility(View.VISIBLE);

            if(currentItem.getCo().equals("YES"))
                imgCO.setVisibility(View.VISIBLE);

            if(currentItem.getCw().equals("YES"))
                imgCW.setVisibility(View.VISIBLE);

            // Only pack and progear items show the CP/PBO bullet, with the same rule for both: CP
            // when cp is "YES" or pbo is "NO", else PBO when cp is "NO" or pbo is "YES". For cp
            // "NO" and pbo "NO" the first test already matches, so CP wins. If neither test
            // matches, the image keeps what it had, possibly from a recycled row.
            if(typeItem.equals("pack")){
                imgCP_PBO.setVisibility(View.VISIBLE);
                if(cp.equals("YES") || pbo.equals("NO"))
                    imgCP_PBO.setImageResource(R.drawable.ic_icon_bullet_cp);
                else if(cp.equals("NO") || pbo.equals("YES"))
                    imgCP_PBO.setImageResource(R.drawable.ic_icon_bullet_pbo);
            }else if(typeItem.equals("progear")){
                imgCP_PBO.setVisibility(View.VISIBLE);
                if(cp.equals("YES") || pbo.equals("NO"))
                    imgCP_PBO.setImageResource(R.drawable.ic_icon_bullet_cp);
                else if(cp.equals("NO") || pbo.equals("YES"))
                    imgCP_PBO.setImageResource(R.drawable.ic_icon_bullet_pbo);
            }

            // A sticker "12" is shown as "12 -", with the item name in the next view.
            String sticker1 = sticker + " -";
            txtSticker.setText(sticker1);
            txtItem.setText(currentItem.getItemName());
            imgDeleteInventory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return v;
        }
    }
}
