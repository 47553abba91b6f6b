/*
 * Shows the bays of the currently selected warehouse as an expandable list, with each bay's rows
 * as children and each row's tiers in a nested list, and records where a set of shipment pieces is
 * stored. onCreate reads the storage id and piece ids from the launching intent and starts
 * LoadLocation. LoadLocation reads the bays in the background, builds the row map through
 * returnGroupChildItemsManager and attaches ListAdapter with every group expanded. Picking a row,
 * or a tier inside a row, writes location records and a copy of each piece's data against its
 * shipment detail, then finishes with "change" set to true. Back and the toolbar home button
 * finish with "change" false.
 */
package com.zalvevel.movecoordinator.warehouse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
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
import java.util.HashMap;
import java.util.List;

public class LocationActivity extends AppCompatActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    public static final int FIRST_LEVEL_COUNT = 6;
    public static final int SECOND_LEVEL_COUNT = 4;
    public static final int THIRD_LEVEL_COUNT = 20;

    private final String TAG = "LocationActivity";
    private ExpandableListView listlocations;
    private List<GroupItem> group;
    private ListAdapter listAdapter;
    private ListView listVault, listType, listWarehouse;
    private Toolbar tb;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private TextView txtType, txtWarehouse, txtVault;
    private ItemAdapter typeAdapter;
    private boolean spType, spVault, spWarehouse;
    private Context context;
    private String username, loginId, token;
    private int coordinatorType, keypadOpen;
    private String TypeRowSelected = "none";
    private String VaultSelected = "none";
    private String warehouseSelected = "none";

    private MoveDBHelper dbHelper;
    /**
     * storageId is passed to insertShipmentDetail whenever a piece has no shipment detail yet.
     */
    private String shipmentId, storageId;
    /**
     * Piece ids from the intent's "ids" extra; both click paths loop over them, so the launching
     * intent must supply this list or the loops throw a NullPointerException.
     */
    private ArrayList<String> listItems;
    private String tier = "";
    private  String row = "";
    private String typeIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so rotation does not recreate the activity or rerun LoadLocation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_location);
        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // With only DISPLAY_SHOW_CUSTOM set, the default title is hidden and the heading comes
        // from the custom view's action_bar_title TextView, which is looked up by resource name
        // below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.WarehouseBar));
        TextView tv = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tv.setText("LOCATIONS");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_left_white);
        // The empty title keeps the toolbar from drawing its own title next to the custom one. The
        // navigation icon's taps arrive in onOptionsItemSelected as android.R.id.home.
        tb.setTitle("");
        tb.setNavigationIcon(drawable);
        setSupportActionBar(tb);

        spType = false;
        spVault = false;
        spWarehouse = false;
        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        // getExtras returns null when the intent carries no extras, so callers must always send
        // shipmentId, storageId and ids.
        Bundle extras = getIntent().getExtras();
        shipmentId = extras.getString("shipmentId");
        storageId  = extras.getString("storageId");
        listItems = extras.getStringArrayList("ids");

        listWarehouse = (ListView) findViewById(R.id.listWarehouse);

        // get the listview
        listlocations = (ExpandableListView) findViewById(R.id.locations);
        // The activity itself handles clicks on groups (bays) and children (rows).
        listlocations.setOnGroupClickListener(this);
        listlocations.setOnChildClickListener(this);

        listWarehouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            }
        });

        // The load runs off the main thread and listAdapter stays null until onPostExecute. The
        // list shows no children before then, so onChildClick cannot run against a null adapter.
        new LoadLocation(Util.WAREHOUSE_ID_SELECTED).execute();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Assigns the tapped row and its bay to every piece, without a tier. For each piece id it
     * finds or creates the shipment detail, upserts the warehouse, bay and row records keyed by
     * that detail id, then upserts the piece's own fields. It sets the result and finishes.
     * Returning false leaves the default child-click handling to ExpandableListView.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {

        final GroupItem parent2 = (GroupItem) listAdapter.getGroup(groupPosition);
        final ChildItem childItem = (ChildItem) listAdapter.getChild(groupPosition, childPosition);

        // The detail id has to be settled first, because every record written below is keyed by
        // it.
        for(String ids: listItems ) {
            String detailId = dbHelper.getDetailIdPerPieceId(ids);

            // An empty string means the piece has no detail yet. A new detail is created under
            // storageId and the id it returns is used for the rest of this iteration.
            if (detailId.equals(""))
                detailId = dbHelper.insertShipmentDetail(storageId);

            HashMap<String, String> values3 = new HashMap<>();
            values3.put("id", Util.WAREHOUSE_ID_SELECTED);
            values3.put("detailId", detailId);
            values3.put("name", Util.WAREHOUSE_NAME_SELECTED);

            // The warehouse record is updated when present and inserted when missing, as on the
            // tier click path.
            if (dbHelper.existsWarehousePieceInDetail(detailId)) {
                dbHelper.updateDetailWarehouse(values3);
            } else {
                dbHelper.insertDetailWarehouse(values3);
            }

            // A fresh map for each level keeps keys from one level out of the next. For example,
            // only the row map carries "capacity".
            values3 = new HashMap<>();
            values3.put("id", parent2.getId());
            values3.put("detailId", detailId);
            values3.put("parent", parent2.getParent());
            values3.put("name", parent2.getName());

            if(dbHelper.existsBayPieceInDetail(detailId)) {
                dbHelper.updateDetailBay(values3, "save");
            }else {
                dbHelper.insertDetailBay(values3);
            }

            values3 = new HashMap<>();
            values3.put("id", childItem.getId());
            values3.put("detailId", detailId);
            values3.put("parent", childItem.getParent());
            values3.put("name", childItem.getName());
            // The row's slot count is stored as text, so a ChildItem with slot 3 writes capacity
            // "3".
            values3.put("capacity", String.valueOf(childItem.getSlot()));

            if (dbHelper.existsRowPieceInDetail(detailId)) {
                dbHelper.updateDetailRow(values3, "save");
            } else {
                dbHelper.insertDetailRow(values3);
            }

            // Only the first cursor row is used. Its fields are copied into the detail's piece
            // record so the detail holds its own snapshot of the piece.
            Cursor cursor = dbHelper.getPieceId(ids);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    cursor.getString(cursor.getColumnIndex("Id"));
                    String ItemNum = cursor.getString(cursor.getColumnIndex("ItemNum"));
                    String ItemDescription = cursor.getString(cursor.getColumnIndex("ItemDescription"));
                    String ItemCondition = cursor.getString(cursor.getColumnIndex("ItemCondition"));
                    int SealNum = cursor.getInt(cursor.getColumnIndex("SealNum"));
                    int VaultNum = cursor.getInt(cursor.getColumnIndex("VaultNum"));
                    int GrossWt = cursor.getInt(cursor.getColumnIndex("GrossWt"));
                    int TareWt = cursor.getInt(cursor.getColumnIndex("TareWt"));
                    int NetWt = cursor.getInt(cursor.getColumnIndex("NetWt"));
                    String Dimensions = cursor.getString(cursor.getColumnIndex("Dimensions"));
                    double Cube = cursor.getDouble(cursor.getColumnIndex("Cube"));

                    // These keys are the names that updateShipmentPiece and insertShipmentPiece
                    // receive. The values stay boxed as String, Integer or Double to match each
                    // column's type.
                    HashMap<String, Object> hash = new HashMap<>();
                    hash.put("itemNum", ItemNum);
                    hash.put("itemDescription", ItemDescription);
                    hash.put("itemCondition", ItemCondition);
                    hash.put("sealNum", SealNum);
                    hash.put("vaultNum", VaultNum);
                    hash.put("gross", GrossWt);
                    hash.put("tare", TareWt);
                    hash.put("net", NetWt);
                    hash.put("dimension", Dimensions);
                    hash.put("cube", Cube);

                    // The piece record is matched on both the detail id and the piece id. Picking
                    // a location again therefore updates the same record instead of adding a
                    // second one.
                    if(dbHelper.existsPieceInDetail(detailId, ids))
                        dbHelper.updateShipmentPiece(detailId, ids, hash);
                    else
                        dbHelper.insertShipmentPiece(detailId, ids, hash);
                }

                cursor.close();
            }
        }

        // The launching intent is handed back with change=true so the caller knows locations were
        // written. finish() only schedules the close, so the lines after it still run.
        Intent i = getIntent();
        i.putExtra("change", true);
        setResult(RESULT_OK, i);
        finish();

        // Stores the tapped group and child as the highlight target; getChildView colours the
        // matching row when the list redraws.
        listAdapter.setSelectedPosition(groupPosition, childPosition);
        listAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; the toolbar only carries the navigation icon.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home is the toolbar's back arrow. It reports change=false just like onBackPressed, then
        // still falls through to the superclass.
        if (id == android.R.id.home) {
            Intent i = getIntent();
            i.putExtra("change", false );
            setResult(RESULT_OK, i);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the child data for ListAdapter by querying the rows of each bay in the shared group
     * list, so group must already be filled, as LoadLocation does. GroupItem does not override
     * equals or hashCode, so keys match by identity. The adapter must look rows up with these same
     * GroupItem instances. An empty group list yields an empty map.
     */
    public HashMap<GroupItem, List<ChildItem>> returnGroupChildItemsManager(){
        HashMap<GroupItem, List<ChildItem>> childList = new HashMap<GroupItem, List<ChildItem>>();

        int i = 0;
        for(GroupItem parent2 : group){
            List<ChildItem> childList2 = new ArrayList<ChildItem>();
            Cursor cursor = dbHelper.getRowsPerBayId(parent2.getId());
            // A null cursor still stores an empty list for the bay. Every group therefore has an
            // entry, and getChildrenCount returns 0 for it instead of failing.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String Id = cursor.getString(cursor.getColumnIndex("Id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String par = cursor.getString(cursor.getColumnIndex("parent"));
                    // The capacity column becomes the ChildItem slot, shown as "N slot available"
                    // and written back as the row capacity on a click.
                    int capacity = cursor.getInt(cursor.getColumnIndex("capacity"));
                    childList2.add(new ChildItem(Id, name, par, capacity));
                }
                cursor.close();
            }

            // i counts in step with the loop, so group.get(i) is the same object as parent2.
            childList.put(group.get(i), childList2);
            i++;
        }
        return childList;
    }

    @Override
    public void onBackPressed() {
        // Leaving without a choice still sets RESULT_OK, but with change=false, so the caller can
        // tell nothing was written.
        Intent i = getIntent();
        i.putExtra("change", false);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // groups stay expanded
        return true;
    }

    /**
     * One bay: its id, display name and parent id, all copied into the bay record when a location
     * is chosen.
     */
    private class GroupItem {

        private String id;

        private String name;

        private String parent;

        public GroupItem(String id, String name, String parent) {
            this.id = id;
            this.name = name;
            this.parent = parent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }
    }

    /**
     * One row of a bay. slot holds the row's capacity column and is shown as the available slot
     * count.
     */
    private class ChildItem {
        private String id;
        private String name;
        private String parent;
        private int slot;

        public ChildItem(String id, String name, String parent, int slot) {
            this.id = id;
            this.name = name;
            this.slot = slot;
            this.parent = parent;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSlot() {
            return slot;
        }

        public void setSlot(int slot) {
            this.slot = slot;
        }
    }

    /**
     * Expandable adapter over the bays and their rows. Groups come from parentDataSource by
     * position, and children come from childDataSource through the GroupItem at that position.
     * selectedGroup and selectedChild start at -1, so no row is highlighted until
     * setSelectedPosition runs.
     */
    private class ListAdapter extends BaseExpandableListAdapter {

        /**
         * Overwritten on every getGroupView or getChildView call, so these fields only hold the
         * item for the view being bound at that moment.
         */
        private GroupItem currentParent;
        private ChildItem currentChild;
        private Context context;
        private List<GroupItem> parentDataSource;
        private int selectedPosition =  -1;
        private String setName = "";
        private int selectedPositionChild =  -1;
        private int selectedGroup = -1;
        private int selectedChild = -1;

        private HashMap<GroupItem, List<ChildItem>> childDataSource;

        public ListAdapter(Context context, List<GroupItem> parentDataSource,
                           HashMap<GroupItem, List<ChildItem>> childDataSource) {
            this.context = context;
            this.parentDataSource = parentDataSource;
            this.childDataSource = childDataSource;
        }


        @Override
        public int getGroupCount() {
            return parentDataSource.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // The map lookup relies on returnGroupChildItemsManager having stored a list for every
            // GroupItem in parentDataSource.
            return childDataSource.get(parentDataSource.get(i)).size();
        }

        @Override
        public Object getGroup(int i) {
            return parentDataSource.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return childDataSource.get(parentDataSource.get(i)).get(i1);
        }

        /**
         * Ids are plain positions, consistent with hasStableIds returning false.
         */
        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int i, boolean b, View view, ViewGroup viewGroup) {
            // Recycled views are reused as they are; only a null view is inflated.
            if (view == null) {
                LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.item_group_location, viewGroup, false);
            }

            currentParent = (GroupItem) getGroup(i);
            final TextView txtGroup = (TextView) view.findViewById(R.id.txtTitleGroup);
            final ImageView imgSelected = (ImageView) view.findViewById(R.id.imgSelected);
            txtGroup.setText(currentParent.getName());
            // setTextSize with a single argument uses sp units.
            txtGroup.setTextSize(18);
            return view;
        }

        /**
         * Binds one row: name, slot text and highlight. It then queries that row's tiers and shows
         * them in a nested ListView whose taps write the full location, tier included. The query
         * runs on the main thread each time the row is bound.
         */
        @Override
        public View getChildView(final int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
            if (view == null) {
                LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.item_child_location, viewGroup, false);
            }
            currentChild = (ChildItem) getChild(i, i1);
            TextView txtChild = (TextView) view.findViewById(R.id.txtTitleChild);
            view.findViewById(R.id.imgSelected);
            TextView txtSlot = (TextView) view.findViewById(R.id.txtTitleSlot);
            final RelativeLayout rlFilter = (RelativeLayout) view.findViewById(R.id.rlFilter);
            ListView list1 = (ListView) view.findViewById(R.id.list1);

            String rowId = currentChild.getId();
            txtChild.setText(currentChild.getName());
            txtSlot.setText(currentChild.getSlot() + " slot available");

            // Only the row stored by setSelectedPosition gets the focused colour. Recycled views
            // are reset to white so an old highlight does not carry over.
            if( selectedGroup == i && selectedChild ==  i1){
                rlFilter.setBackgroundColor(getResources().getColor(R.color.colorButtonFocusedDisable));
            }else{
                rlFilter.setBackgroundColor(getResources().getColor(android.R.color.white));
            }

            List<TierItem> listChild = new ArrayList<>();

            Cursor cursor = dbHelper.getTiersPerRowId(rowId);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String Id = cursor.getString(cursor.getColumnIndex("Id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String par = cursor.getString(cursor.getColumnIndex("parent"));
                    listChild.add(new TierItem(Id, name, par ));
                }
                cursor.close();
            }

            TierAdapter adapter = new TierAdapter(LocationActivity.this, listChild );
            // Nested lists get a fixed height of 40 dp per tier, converted to pixels: 3 tiers give
            // 120 dp, and no tiers give a height of 0.
            final int totalHeight = Util.dpToPx(LocationActivity.this, listChild.size() * 40);
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
            list1.setLayoutParams(params);

            list1.setAdapter(adapter);
            // On touch, the outer ExpandableListView is told not to intercept the event, so the
            // inner list keeps the gesture. Returning false lets the inner list still process the
            // touch and its item clicks.
            list1.setOnTouchListener(new ListView.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });

            // i and i1 are captured from this bind, so the handler writes the row and bay this
            // view was bound to. A recycled view gets a new listener on each bind.
            list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    final ChildItem cItem = (ChildItem) getChild(i, i1);
                    final GroupItem gItem = (GroupItem) getGroup(i);
                    // The tapped entry is a TierItem supplied by the TierAdapter set on this inner
                    // list.
                    final TierItem tItem =  (TierItem) parent.getItemAtPosition(pos);

                    // Same write chain as onChildClick, plus a tier record after the row.
                    for(String ids: listItems ) {
                        String detailId = dbHelper.getDetailIdPerPieceId(ids);

                        if (detailId.equals(""))
                            detailId = dbHelper.insertShipmentDetail(storageId);

                        HashMap<String, String> values3 = new HashMap<>();
                        values3.put("id", Util.WAREHOUSE_ID_SELECTED);
                        values3.put("detailId", detailId);
                        values3.put("name", Util.WAREHOUSE_NAME_SELECTED);

                        if (dbHelper.existsWarehousePieceInDetail(detailId))
                            dbHelper.updateDetailWarehouse(values3);
                        else
                            dbHelper.insertDetailWarehouse(values3);

                        values3 = new HashMap<>();
                        values3.put("id", gItem.getId());
                        values3.put("detailId", detailId);
                        values3.put("parent", gItem.getParent());
                        values3.put("name", gItem.getName());

                        if(dbHelper.existsBayPieceInDetail(detailId)) {
                            dbHelper.updateDetailBay(values3, "save");
                        }else {
                            dbHelper.insertDetailBay(values3);
                        }

                        values3 = new HashMap<>();
                        values3.put("id", cItem.getId());
                        values3.put("detailId", detailId);
                        values3.put("parent", cItem.getParent());
                        values3.put("name", cItem.getName());
                        values3.put("capacity", String.valueOf(cItem.getSlot()));

                        if (dbHelper.existsRowPieceInDetail(detailId)) {
                            dbHelper.updateDetailRow(values3, "save");
                        } else {
                            dbHelper.insertDetailRow(values3);
                        }

                        values3 = new HashMap<>();
                        values3.put("id", tItem.getId());
                        values3.put("detailId", detailId);
                        values3.put("parent", tItem.getParent());
                        values3.put("name", tItem.getName());

                        // The tier record follows the same upsert rule as the levels above: update
                        // when the detail already has one, insert otherwise.
                        if (dbHelper.existsTierPieceInDetail(detailId))
                            dbHelper.updateDetailTier(values3, "save");
                        else
                            dbHelper.insertDetailTier(values3);

                        Cursor cursor = dbHelper.getPieceId(ids);
                        if (cursor != null) {
                            if (cursor.moveToNext()) {
                                cursor.getString(cursor.getColumnIndex("Id"));
                                String ItemNum = cursor.getString(cursor.getColumnIndex("ItemNum"));
                                String ItemDescription = cursor.getString(cursor.getColumnIndex("ItemDescription"));
                                String ItemCondition = cursor.getString(cursor.getColumnIndex("ItemCondition"));
                                int SealNum = cursor.getInt(cursor.getColumnIndex("SealNum"));
                                int VaultNum = cursor.getInt(cursor.getColumnIndex("VaultNum"));
                                int GrossWt = cursor.getInt(cursor.getColumnIndex("GrossWt"));
                                int TareWt = cursor.getInt(cursor.getColumnIndex("TareWt"));
                                int NetWt = cursor.getInt(cursor.getColumnIndex("NetWt"));
                                String Dimensions = cursor.getString(cursor.getColumnIndex("Dimensions"));
                                double Cube = cursor.getDouble(cursor.getColumnIndex("Cube"));

                                HashMap<String, Object> hash = new HashMap<>();
                                hash.put("itemNum", ItemNum);
                                hash.put("itemDescription", ItemDescription);
                                hash.put("itemCondition", ItemCondition);
                                hash.put("sealNum", SealNum);
                                hash.put("vaultNum", VaultNum);
                                hash.put("gross", GrossWt);
                                hash.put("tare", TareWt);
                                hash.put("net", NetWt);
                                hash.put("dimension", Dimensions);
                                hash.put("cube", Cube);

                                if (dbHelper.existsPieceInDetail(detailId, ids))
                                    dbHelper.updateShipmentPiece(detailId, ids, hash);
                                else
                                    dbHelper.insertShipmentPiece(detailId, ids, hash);

                            }

                            cursor.close();
                        }
                        // Separates the log output of each piece processed.
                        Log.d(TAG, "/////////////////////////////////////////////");
                    }

                    // This Intent named i shadows the captured group index i, which is not needed
                    // past this point.
                    Intent i = getIntent();
                    i.putExtra("change", true);
                    setResult(RESULT_OK, i);
                    finish();
                }
            });

            return view;
        }

        /**
         * Children must be selectable, or ExpandableListView would not deliver onChildClick.
         */
        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }

        /**
         * Only the highlight check in getChildView reads these values, so a redraw through
         * notifyDataSetChanged is needed before they show.
         */
        private void setSelectedPosition(int group, int child) {
            selectedGroup = group;
            selectedChild = child;
        }

        public int getSelectedPosition(){
            return selectedPosition;
        }

    }//end ListAdapter

    /**
     * Flat adapter showing the name of each ItemRowType through the item_expadable_list layout, in
     * list order.
     */
    private class ItemAdapter extends BaseAdapter {

        private Context context;
        private List<ItemRowType> items = new ArrayList<>();
        private ItemRowType currentItem;

        public ItemAdapter(Context context, List<ItemRowType> items) {
            this.items = items;
            this.context = context;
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
                convertView = LayoutInflater.from(context).inflate(R.layout.item_expadable_list, parent, false);
            }

            // currentItem is replaced on each call and only holds the item of the view being
            // built.
            currentItem = (ItemRowType) getItem(position);

            final TextView txt = (TextView) convertView.findViewById(R.id.txtSimple);
            String name = currentItem.getName();
            txt.setTextColor(getResources().getColor(R.color.text));
            txt.setText(name);
            return convertView;
        }
    }

    /**
     * Plain id and name pair displayed by ItemAdapter.
     */
    private class ItemRowType {

        private String id;
        private String name;

        public ItemRowType(String id, String name){
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Adapter for the nested tier list in each row view. getItem returns the TierItem that the
     * tier click handler casts and writes.
     */
    private class TierAdapter extends BaseAdapter {

        private Context context;
        private List<TierItem> item;
        private TierItem currentItem;

        public TierAdapter(Context context, List<TierItem> item) {
            this.context = context;
            this.item = item;
        }

        @Override
        public int getCount() {
            return item.size();
        }

        @Override
        public Object getItem(int position) {
            return item.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Views are inflated only when there is no recycled one to reuse.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false);
            }

            final TextView txt = (TextView) convertView.findViewById(R.id.txtSimple);
            currentItem = (TierItem) getItem(position);

            String name = currentItem.getName();
            txt.setTextColor(getResources().getColor(R.color.text));
            txt.setText(name);

            return convertView;
        }
    }

    /**
     * One tier of a row: id, name and parent id, written as the tier record when tapped.
     */
    private class TierItem {

        private String id;
        private String name;
        private String parent;

        public TierItem(String id, String name, String parent){
            this.id = id;
            this.name = name;
            this.parent = parent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }
    }


    /**
     * Loads the bays and their rows off the main thread and then installs the adapter on the main
     * thread. doInBackground queries bays with Util.WAREHOUSE_ID_SELECTED directly.
     */
    private class LoadLocation extends AsyncTask<Void, Void, HashMap<GroupItem, List<ChildItem>>> {

        private String warehouseId;

        public LoadLocation( String warehouseId ){
            this.warehouseId = warehouseId;
        }

        @Override
        protected HashMap<GroupItem, List<ChildItem>> doInBackground(Void... params) {

            // Replaces the activity-wide group list. returnGroupChildItemsManager and
            // onPostExecute both read this same list, so the map keys and the adapter's groups are
            // the same instances.
            group = new ArrayList<GroupItem>();

            Cursor cursor = dbHelper.getBaysPerWarehouseId( Util.WAREHOUSE_ID_SELECTED );
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String Id = cursor.getString(cursor.getColumnIndex("Id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String parent = cursor.getString(cursor.getColumnIndex("parent"));
                    group.add(new GroupItem(Id, name, parent));
                }
                cursor.close();
            }

            //returning the data
            return returnGroupChildItemsManager();
        }

        @Override
        protected void onPostExecute(HashMap<GroupItem, List<ChildItem>> listDataChild) {
            super.onPostExecute(listDataChild);
            listAdapter = new ListAdapter(getApplicationContext(), group, listDataChild);
            listlocations.setAdapter(listAdapter);

            // Every group is expanded by index, from 0 to group.size() - 1. Together with
            // onGroupClick, the list opens fully expanded.
            int i = 0;
            for (GroupItem x : group) {
                listlocations.expandGroup(i);
                i++;
            }

        }
    }


}
