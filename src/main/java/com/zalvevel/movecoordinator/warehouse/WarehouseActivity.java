/*
 * Runs the warehouse dashboard screen. On start it picks the first warehouse stored locally, then
 * a LoadWarehouseInfo background task reads bays, rows and storage records from the local database
 * and fills the receive, in-storage and release counters plus the free-capacity figures. The tiles
 * open ReceiveShipmentsActivity for a result, and a RESULT_OK reply runs the dashboard task again.
 * Two other tiles toggle expandable lists of bays and rows, built by LoadLocation and
 * LoadLocation2 through returnGroupChildItemsManager. The drawer's synchronize entry runs
 * SyncShipments, which pulls JSON from RestFulClient, upserts it through WarehouseFunctions, then
 * reloads the dashboard. The field loadWarehouse holds the latest task so back, pause and destroy
 * can cancel it, and inProgress blocks clicks while a sync runs.
 */
package com.zalvevel.movecoordinator.warehouse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalvevel.movecoordinator.MobileVersionActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageDetailItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageShipment;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageShipmentPieces;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageShipmentRowType;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageTypeItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageWarehouseItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseBayItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseBaysRowsItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseBaysRowsTiersItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseFunctions;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseLabelsItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseRowTypeItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseStorageTypesItem;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener, so a single onClick switch keyed on view ids serves every
 * tile, and onGroupClick is shared by both expandable lists.
 */
public class WarehouseActivity extends AppCompatActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    //region OBJECT
    private WarehouseAdapter wAdapter;
    /**
     * Obtained once in onCreate; each LoadWarehouseInfo constructor asks it for the active network
     * and stores the answer in activeNetwork and isConnected.
     */
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    private Toolbar tb;
    private Context context;
    /**
     * Built with this activity in onCreate; SyncShipments uses it for every existence check and
     * every insert or update of synchronized records.
     */
    private WarehouseFunctions warehouseFunctions;
    /**
     * Preferences file holding the session values read in onCreate and the "synchronizeWarehouse"
     * date that SyncShipments reads and writes.
     */
    private SharedPreferences sharedPref;
    /**
     * Created once in onCreate and reused by SyncShipments to store the new sync date; changes are
     * applied asynchronously with apply.
     */
    private SharedPreferences.Editor editor;
    /**
     * Source of every local query in this screen; the code that opens a cursor from it is the code
     * that closes it.
     */
    private MoveDBHelper dbHelper;
    //endregion

    //region CONTROL
    private TextView txtValueRemaining, txtWarehouse, txtCountSlot, txtCountReceiveN, txtCountInStorageN, txtCountReceiveP,
            txtCountInStorageP, txtReleaseN, txtCountReleaseP;
    /**
     * Search box for the imgSearch tile; a global layout listener turns its cursor on and off as
     * the soft keyboard height changes.
     */
    private EditText edt;
    private ImageView imgSearch, imgDown;
    private ListView listWarehouse;

    /**
     * Tile containers; rlWarehouse is bound to R.id.rl4 and opens or closes the warehouse
     * dropdown, the others launch screens or toggle lists.
     */
    private RelativeLayout rl1, rl2, rl3, rl5, rl6, rlWarehouse, rlWarehouseProgress;
    private ProgressBar pbWarehouseLoad;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private String username;
    //endregion

    //region VARIABLE
    private String loginId;
    /**
     * keypadOpen holds the keyboard height in pixels measured on the previous layout pass, so the
     * next pass can tell whether the gap grew.
     */
    private int coordinatorType, keypadOpen;
    /**
     * Selected warehouse id; it starts empty, is set from the first stored warehouse or a dropdown
     * pick, and is handed to every LoadWarehouseInfo.
     */
    private String token, warehouseId = "";
    /**
     * spWarehouse is true while the dropdown list is shown; showCapacities and showLocations track
     * which expandable list is open, and opening one closes the other.
     */
    private boolean isConnected, spWarehouse, showCapacities, showLocations;
    //endregion

    //region ADAPTERS
    private List<GroupItem> group;
    private ListAdapter listAdapter;
    /**
     * Shares its name with its class; both LoadLocation and LoadLocation2 store their new adapter
     * here.
     */
    private ListCapacitiesAdapter ListCapacitiesAdapter;
    /**
     * The names cross over: listlocations is bound to R.id.capacities and toggled by rl5,
     * listCapacities is bound to R.id.slots and toggled by rl6.
     */
    private ExpandableListView listlocations, listCapacities;
    //endregion

    //region TASK
    private AsyncTask loadWarehouse;
    //endregion

    //region GLOBALS
    private final String TAG = "MainWarehouse";
    /**
     * Request code sent with every ReceiveShipmentsActivity launch; onActivityResult reacts only
     * to this code.
     */
    private final int CODE = 100;
    /**
     * Set by disableControl and cleared by enableControl; while true, tile clicks, dropdown picks
     * and the sync entry are ignored.
     */
    private boolean inProgress = false;
    /**
     * Filled from the package version name in onCreate, with "1.0" when the package lookup fails.
     */
    private String currentVersion = "";
    private String service = Context.CONNECTIVITY_SERVICE;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse);

        //region TOOL BAR REGION
        tb = findViewById(R.id.toolbar);
        // The toolbar must be installed as the action bar before getSupportActionBar is read;
        // requireNonNull throws if no action bar is present.
        setSupportActionBar(tb);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        // Showing only the custom view hides the default title, so the caption comes from the view
        // looked up by name just below.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.WarehouseBar));
        // The id is resolved by name at run time, so the inflated layout must contain a view
        // called action_bar_title for the setText call to work.
        int resId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView action_bar_title = findViewById(resId);
        action_bar_title.setText("WAREHOUSE");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_menu);
        // An empty title keeps the toolbar from drawing its own text next to the custom caption;
        // the toolbar is set again after these changes.
        tb.setTitle("");
        tb.setNavigationIcon(drawable);
        setSupportActionBar(tb);
        //endregion

        //region INITIALIZING REGION

        connectivity = (ConnectivityManager) getSystemService(service);
        // The application context, not the activity, backs the preferences and the database
        // helper, so they do not keep this screen alive.
        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        PackageManager pm = getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A failed lookup leaves pInfo null and falls back to "1.0"; otherwise the manifest
        // version name is kept.
        currentVersion = (pInfo == null) ? "1.0" : pInfo.versionName;
        // Both expandable lists start closed, so the first tap on rl5 or rl6 opens its list.
        showCapacities = false;
        showLocations = false;

        //region GET COMPONENTS REGION
        txtWarehouse = findViewById(R.id.txtNameWarehouse);
        txtValueRemaining = findViewById(R.id.txtValueRemaining);
        txtCountSlot = findViewById(R.id.txtCountSlot);
        txtCountReceiveN = findViewById(R.id.txtCountReceiveN);
        txtCountInStorageN = findViewById(R.id.txtCountInStorageN);
        txtReleaseN = findViewById(R.id.txtReleaseN);
        txtCountReceiveP = findViewById(R.id.txtCountReceiveP);
        txtCountInStorageP = findViewById(R.id.txtCountInStorageP);
        txtCountReleaseP = findViewById(R.id.txtCountReleaseP);
        edt = findViewById(R.id.edtSearch);
        imgSearch = findViewById(R.id.imgSearch);
        imgDown = findViewById(R.id.imgDown);
        listWarehouse = findViewById(R.id.listWarehouses);
        rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);
        rl3 = findViewById(R.id.rl3);
        rl5 = findViewById(R.id.rl5);
        rl6 = findViewById(R.id.rl6);
        rlWarehouse = findViewById(R.id.rl4);
        listlocations = findViewById(R.id.capacities);
        listCapacities = findViewById(R.id.slots);
        navigationView = findViewById(R.id.navigation_main_menu);
        rlWarehouseProgress = findViewById(R.id.rlWarehouseProgress);
        pbWarehouseLoad = findViewById(R.id.pbWarehouseLoad);
        //endregion

        loginId = sharedPref.getString("loginId", "");
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", "");
        username = sharedPref.getString("username", "");
        warehouseFunctions = new WarehouseFunctions(this);


        // On each layout pass the keyboard height is the root view height minus the bottom of the
        // visible frame; for example 1920 minus 1200 gives 720 pixels.
        edt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                edt.getWindowVisibleDisplayFrame(r);
                int screenHeight = edt.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;

                // A gap larger than last time, such as 0 rising to 720, shows the cursor; a
                // shrinking gap, such as 720 falling to 0, hides it, and an unchanged gap takes
                // the else branch too.
                if (keypadHeight > keypadOpen) {
                    keypadOpen = keypadHeight;
                    edt.setCursorVisible(true);
                } else {
                    keypadOpen = keypadHeight;
                    edt.setCursorVisible(false);
                }

            }
        });

        //endregion

        //region CREATE NAVIGATION DRAWER
        initNavigationDrawer();
        //endregion

        //region LOAD LOCALLY DATA
        spWarehouse = false;
        // Only the first warehouse row becomes the default selection; it is also copied into
        // Util's static fields, which the location tasks read. An empty cursor leaves warehouseId
        // as "" and the label unchanged, while only a null cursor sets the "Warehouse" caption.
        Cursor warehouse = dbHelper.getWarehouses();
        try {
            if (warehouse != null) {
                if (warehouse.moveToFirst()) {
                    String id = warehouse.getString(warehouse.getColumnIndex("Id"));
                    String name = warehouse.getString(warehouse.getColumnIndex("name"));
                    warehouseId = id;
                    txtWarehouse.setText(name);
                    Util.WAREHOUSE_NAME_SELECTED = name;
                    Util.WAREHOUSE_ID_SELECTED = id;
                }
            } else {
                txtWarehouse.setText("Warehouse");
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            if (warehouse != null) {
                warehouse.close();
            }
        }
        //endregion

        //region EVENT LIST WAREHOUSE THAT IS SHOW FROM POINT CONTROL
        listWarehouse.setOnItemClickListener((parent, view, position, id) -> {
            if (!inProgress) {
                ItemWarehouse obj = (ItemWarehouse) parent.getItemAtPosition(position);
                warehouseId = obj.getId();
                txtWarehouse.setText(obj.getWarehouse());
                Util.WAREHOUSE_NAME_SELECTED = obj.getWarehouse();
                Util.WAREHOUSE_ID_SELECTED = warehouseId;
                spWarehouse = false;
                listWarehouse.setVisibility(View.GONE);
                imgDown.setImageResource(R.drawable.ic_arrow_drop_down);
                // loadWarehouse now points at the new task, so later cancel calls reach this one.
                loadWarehouse = new LoadWarehouseInfo(warehouseId).execute();
            }
        });
        //endregion

        //region CLICK EVENTS
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl5.setOnClickListener(this);
        rl6.setOnClickListener(this);

        // Group clicks on both lists go to onGroupClick.
        listlocations.setOnGroupClickListener(this);
        listCapacities.setOnGroupClickListener(this);
        rlWarehouse.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        //endregion

        //region LOAD DATA REGION

        loadWarehouse = new LoadWarehouseInfo(warehouseId).execute();
        //endregion


    }

    /**
     * Restores every control to enabled and full opacity, hides the progress overlay and clears
     * inProgress. SyncShipments calls it when it finishes or is cancelled, and it mirrors
     * disableControl, so a control added to one list belongs in the other.
     */
    private void enableControl() {
        txtWarehouse.setEnabled(true);
        txtValueRemaining.setEnabled(true);
        txtCountSlot.setEnabled(true);
        txtCountReceiveN.setEnabled(true);
        txtCountInStorageN.setEnabled(true);
        txtReleaseN.setEnabled(true);
        txtCountReceiveP.setEnabled(true);
        txtCountInStorageP.setEnabled(true);
        txtCountReleaseP.setEnabled(true);
        edt.setEnabled(true);
        imgSearch.setEnabled(true);
        imgDown.setEnabled(true);
        listWarehouse.setEnabled(true);
        rl1.setEnabled(true);
        rl2.setEnabled(true);
        rl3.setEnabled(true);
        rl5.setEnabled(true);
        rl6.setEnabled(true);
        rlWarehouse.setEnabled(true);
        listlocations.setEnabled(true);
        listCapacities.setEnabled(true);

        txtWarehouse.setAlpha(1.0f);
        txtValueRemaining.setAlpha(1.0f);
        txtCountSlot.setAlpha(1.0f);
        txtCountReceiveN.setAlpha(1.0f);
        txtCountInStorageN.setAlpha(1.0f);
        txtReleaseN.setAlpha(1.0f);
        txtCountReceiveP.setAlpha(1.0f);
        txtCountInStorageP.setAlpha(1.0f);
        txtCountReleaseP.setAlpha(1.0f);
        edt.setAlpha(1.0f);
        imgSearch.setAlpha(1.0f);
        imgDown.setAlpha(1.0f);
        listWarehouse.setAlpha(1.0f);
        rl1.setAlpha(1.0f);
        rl2.setAlpha(1.0f);
        rl3.setAlpha(1.0f);
        rl5.setAlpha(1.0f);
        rl6.setAlpha(1.0f);
        rlWarehouse.setAlpha(1.0f);
        listlocations.setAlpha(1.0f);
        listCapacities.setAlpha(1.0f);

        rlWarehouseProgress.setVisibility(View.GONE);
        pbWarehouseLoad.setVisibility(View.GONE);

        inProgress = false;
    }

    /**
     * Disables and dims every control to 0.1 opacity, shows the progress overlay and sets
     * inProgress. SyncShipments calls it from onPreExecute on the UI thread, before its background
     * work starts.
     */
    private void disableControl() {
        txtWarehouse.setEnabled(false);
        txtValueRemaining.setEnabled(false);
        txtCountSlot.setEnabled(false);
        txtCountReceiveN.setEnabled(false);
        txtCountInStorageN.setEnabled(false);
        txtReleaseN.setEnabled(false);
        txtCountReceiveP.setEnabled(false);
        txtCountInStorageP.setEnabled(false);
        txtCountReleaseP.setEnabled(false);
        edt.setEnabled(false);
        imgSearch.setEnabled(false);
        imgDown.setEnabled(false);
        listWarehouse.setEnabled(false);
        rl1.setEnabled(false);
        rl2.setEnabled(false);
        rl3.setEnabled(false);
        rl5.setEnabled(false);
        rl6.setEnabled(false);
        rlWarehouse.setEnabled(false);
        listlocations.setEnabled(false);
        listCapacities.setEnabled(false);

        txtWarehouse.setAlpha(0.1f);
        txtValueRemaining.setAlpha(0.1f);
        txtCountSlot.setAlpha(0.1f);
        txtCountReceiveN.setAlpha(0.1f);
        txtCountInStorageN.setAlpha(0.1f);
        txtReleaseN.setAlpha(0.1f);
        txtCountReceiveP.setAlpha(0.1f);
        txtCountInStorageP.setAlpha(0.1f);
        txtCountReleaseP.setAlpha(0.1f);
        edt.setAlpha(0.1f);
        imgSearch.setAlpha(0.1f);
        imgDown.setAlpha(0.1f);
        listWarehouse.setAlpha(0.1f);
        rl1.setAlpha(0.1f);
        rl2.setAlpha(0.1f);
        rl3.setAlpha(0.1f);
        rl5.setAlpha(0.1f);
        rl6.setAlpha(0.1f);
        rlWarehouse.setAlpha(0.1f);
        listlocations.setAlpha(0.1f);
        listCapacities.setAlpha(0.1f);

        rlWarehouseProgress.setVisibility(View.VISIBLE);
        pbWarehouseLoad.setVisibility(View.VISIBLE);

        inProgress = true;
    }

    //region NAVIGATION DRAWER METHODS
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Enlarges the back and synchronize titles, wires the drawer item handler and attaches a
     * toggle that opens the drawer from the toolbar icon. It assigns drawerLayout, which later
     * handlers dereference.
     */
    public void initNavigationDrawer()  {
        // This local shadows the field of the same name; both are looked up from the same view id.
        NavigationView navigationView = findViewById(R.id.navigation_main_menu);
        Menu navigationMenu = navigationView.getMenu();

        for (int i = 0; i < navigationMenu.size(); i++)
        {
            MenuItem item = navigationMenu.getItem(i);
            if (item.getItemId() == R.id.m_back) {
                // The span covers the whole title, from 0 to its length, at 1.1 times the normal
                // size; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                SpannableString title = new SpannableString(navigationMenu.getItem(i).getTitle().toString());
                int start = 0;
                int end = title.length();
                title.setSpan(new RelativeSizeSpan(1.1f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                item.setTitle(title);
            }

            if (item.getItemId() == R.id.m_synchronize) {
                SpannableString title = new SpannableString(navigationMenu.getItem(i).getTitle().toString());
                int start = 0;
                int end = title.length();
                title.setSpan(new RelativeSizeSpan(1.1f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                item.setTitle(title);
            }
        }

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {

                    // Back cancels the current task, hands the launching intent back with
                    // RESULT_OK, and finishes the screen.
                    case R.id.m_back:
                        if (loadWarehouse != null) {
                            loadWarehouse.cancel(true);
                        }
                        Intent output = getIntent();
                        setResult(RESULT_OK, output);
                        finish();
                        drawerLayout.closeDrawers();
                        break;
                    // Sync starts only when nothing is in progress; the drawer closes first, and
                    // the task is stored in loadWarehouse so pause or back can cancel it.
                    case R.id.m_synchronize:
                        if (!inProgress) {
                            drawerLayout.closeDrawers();
                            loadWarehouse = new SyncShipments().execute();
                        }
                        break;

                }
                // Returning true marks the tapped item as handled and selected.
                return true;
            }
        });

        drawerLayout = findViewById(R.id.drawer_main_menu);
        // Binds the drawer to the toolbar navigation button; the open and close overrides only
        // defer to the parent.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, tb,  R.string.drawer_open, R.string.drawe_close) {

            //Called when a drawer has settled in a completely close state
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            //Called when a drawer has settled in a completely open state
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        drawerLayout.addDrawerListener(drawerToggle);
        // Aligns the toolbar icon with the drawer's current open or closed state.
        drawerToggle.syncState();
    }
    //endregion

    //region EVENT CONTROLS

    @Override
    public void onClick(View v) {
        // Every tile click is dropped while a sync holds inProgress.
        if (!inProgress) {
            switch (v.getId()) {

                // Each of the three tiles opens the same shipment screen; "wi" with "receives" or
                // "storages", or "wo" with "releases", chooses what it shows, matching the
                // transaction codes the dashboard counts.
                case R.id.rl1://RECEIVES
                    Intent receive = new Intent(this, ReceiveShipmentsActivity.class);
                    receive.putExtra("transaction", "wi");
                    receive.putExtra("type", "receives");
                    startActivityForResult(receive, CODE);
                    break;

                case R.id.rl2://IN STORAGE
                    Intent storages = new Intent(this, ReceiveShipmentsActivity.class);
                    storages.putExtra("transaction", "wi");
                    storages.putExtra("type", "storages");
                    startActivityForResult(storages, CODE);
                    break;

                case R.id.rl3://RELEASES
                    Intent releases = new Intent(this, ReceiveShipmentsActivity.class);
                    releases.putExtra("transaction", "wo");
                    releases.putExtra("type", "releases");
                    startActivityForResult(releases, CODE);
                    break;

                // Toggles the list bound to R.id.capacities; opening it closes the other list and
                // reloads bays and rows from the database each time.
                case R.id.rl5://CAPACITIES
                    if (showLocations) {
                        showLocations = false;
                        listlocations.setVisibility(View.GONE);
                    } else {
                        showLocations = true;
                        if (showCapacities) {
                            showCapacities = false;
                            listCapacities.setVisibility(View.GONE);
                        }
                        listlocations.setVisibility(View.VISIBLE);
                        new LoadLocation(Util.WAREHOUSE_ID_SELECTED).execute();
                    }
                    break;
                // Toggles the list bound to R.id.slots the same way, closing the other list when
                // needed and reloading through LoadLocation2.
                case R.id.rl6://SLOT
                    if (showCapacities) {
                        showCapacities = false;
                        listCapacities.setVisibility(View.GONE);
                    } else {
                        if (showLocations) {
                            showLocations = false;
                            listlocations.setVisibility(View.GONE);
                        }
                        listCapacities.setVisibility(View.VISIBLE);
                        showCapacities = true;
                        new LoadLocation2(Util.WAREHOUSE_ID_SELECTED).execute();
                    }
                    break;
                // Only a non-empty filter opens the search; whitespace alone is not empty, so it
                // still launches the "wi" storages screen with that filter.
                case R.id.imgSearch://SEARCH
                    String filter = edt.getText().toString();
                    if (!filter.equals("")) {
                        Intent search = new Intent(this, ReceiveShipmentsActivity.class);
                        search.putExtra("filter", filter);
                        search.putExtra("transaction", "wi");
                        search.putExtra("type", "storages");
                        startActivityForResult(search, CODE);
                        drawerLayout.closeDrawers();
                    }
                    break;
                // Closing the dropdown removes its adapter; opening it rebuilds the list from
                // every stored warehouse, so a sync shows up on the next open.
                case R.id.rl4: //SHOW WAREHOUSES

                    List<ItemWarehouse> listTemp = new ArrayList<>();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
                    if (spWarehouse) {
                        spWarehouse = false;
                        listWarehouse.setVisibility(View.GONE);
                        imgDown.setImageResource(R.drawable.ic_arrow_drop_down);
                        listWarehouse.setAdapter(null);
                    } else {
                        spWarehouse = true;
                        listWarehouse.setVisibility(View.VISIBLE);
                        imgDown.setImageResource(R.drawable.ic_arrow_drop_up);
                        Cursor warehouses = dbHelper.getWarehouses();
                        try {
                            if (warehouses != null) {
                                // Rows are copied into ItemWarehouse objects before the cursor
                                // closes, so the adapter never reads the cursor.
                                while (warehouses.moveToNext()) {
                                    String id = warehouses.getString(warehouses.getColumnIndex("Id"));
                                    String warehouse = warehouses.getString(warehouses.getColumnIndex("name"));
                                    listTemp.add(new ItemWarehouse(id, warehouse));
                                }
                            }
                        } catch (SQLiteException ex) {
                            ex.printStackTrace();
                        } finally {
                            if (warehouses != null) {
                                warehouses.close();
                            }
                        }
                        // The adapter receives the activity as context, which it uses to inflate
                        // item rows.
                        wAdapter = new WarehouseAdapter(this, listTemp);
                        listWarehouse.setAdapter(wAdapter);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;
    }

    // Consumes group clicks so the groups stay expanded
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    //endregion

    //region CLASSES


    public HashMap<GroupItem, List<ChildItem>> returnGroupChildItemsManager() {

        HashMap<GroupItem, List<ChildItem>> listManager = new HashMap<>();
        int x = 0;
        for (GroupItem searchGroup : group) {
            List<ChildItem> child = new ArrayList<ChildItem>();
            Cursor rows = dbHelper.getRowsPerBayId(searchGroup.getId());
            if (rows != null) {
                while (rows.moveToNext()) {
                    String rid = rows.getString(rows.getColumnIndex("Id"));
                    String rname = rows.getString(rows.getColumnIndex("name"));
                    String rparent = rows.getString(rows.getColumnIndex("parent"));
                    int totCapacity=rows.getInt(rows.getColumnIndex("capacity"));
                    // Units already placed in this row of this bay, counted from stored detail
                    // records.
                    int usedUnits =  dbHelper.existsWarehouseUnitsInDetail(rid, searchGroup.getId());
                    int totalSlot = totCapacity - usedUnits;
                    if (!(totalSlot >= 0)) {
                        totalSlot = 0;
                    }
                    child.add(new ChildItem(rid, rname, rparent, totalSlot));
                }
                rows.close();
            }
            // group.get(x) is the same instance as searchGroup, because x advances once per loop;
            // the map is keyed by that instance.
            listManager.put(group.get(x), child);
            x++;
        }
        return listManager;
    }

    //region ADAPTER FOR WAREHOUSES
    private class WarehouseAdapter extends BaseAdapter {

        private Context context;
        /**
         * The empty starting list is replaced by the constructor argument.
         */
        private List<ItemWarehouse> items = new ArrayList<>();
        private ItemWarehouse currentItem;

        public WarehouseAdapter(Context context, List<ItemWarehouse> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions double as ids.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and a new one is inflated only when none is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false);
            }

            TextView txtWarehouse = convertView.findViewById(R.id.txtSimple);

            currentItem = (ItemWarehouse) getItem(position);
            String warehouse = currentItem.getWarehouse();
            txtWarehouse.setTextColor(getResources().getColor(R.color.text));
            txtWarehouse.setText(warehouse);
            return convertView;
        }
    }
    //endregion


    private class ItemWarehouse {
        private String id, warehouse;

        public ItemWarehouse(String id, String warehouse) {
            this.id = id;
            this.warehouse = warehouse;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWarehouse() {
            return warehouse;
        }

        public void setWarehouse(String warehouse) {
            this.warehouse = warehouse;
        }
    }


    /**
     * Id, name and parent of one tier, read from the tiers table for a row.
     */
    private class TierItem {
        private String id, name, parent;

        public TierItem(String id, String name, String parent) {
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
     * Fills the small list inside a ListAdapter child row with the tier names of that row.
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
        public Object getItem(int i) {
            return item.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false);
            }

            TextView txtWarehouse = convertView.findViewById(R.id.txtSimple);

            currentItem = (TierItem) getItem(position);
            String warehouse = currentItem.getName();
            txtWarehouse.setTextColor(getResources().getColor(R.color.text));
            txtWarehouse.setText(warehouse);

            return convertView;
        }
    }


    //region EXPANDABLE LIST
    private class GroupItem {
        private String id, name, parent;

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
     * One row in a bay, with slot holding the free spaces computed by
     * returnGroupChildItemsManager, never below zero.
     */
    private class ChildItem {
        private String id, name, parent;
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
     * Expandable adapter with bays as groups and rows as children, and each child row also lists
     * its tiers in an inner list.
     */
    private class ListAdapter extends BaseExpandableListAdapter {

        private Context context;
        private List<GroupItem> parentDataSource;
        private HashMap<GroupItem, List<ChildItem>> childDataSource;
        private GroupItem currentParent;
        private ChildItem currentChild;
        private int selectedPosition = -1;
        private String setName = "";
        private ListView list;
        private int selectedPositionChild = -1, selectedGroup = -1, selectedChild = -1;

        public ListAdapter(Context context, List<GroupItem> parentDataSource, HashMap<GroupItem, List<ChildItem>> childDataSource) {
            this.context = context;
            this.parentDataSource = parentDataSource;
            this.childDataSource = childDataSource;
        }

        @Override
        public int getGroupCount() {
            return parentDataSource.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The lookup uses the same GroupItem instance that returnGroupChildItemsManager
            // stored, which is why that method adds an entry for every bay.
            return this.childDataSource.get(parentDataSource.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return parentDataSource.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return this.childDataSource.get(this.parentDataSource.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positional ids; hasStableIds returns false to match.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.item_group_location, parent, false);
            }
            currentParent = (GroupItem) getGroup(groupPosition);

            TextView txtTitleGroup = convertView.findViewById(R.id.txtTitleGroup);
            ImageView img = convertView.findViewById(R.id.imgSelected);

            txtTitleGroup.setText(currentParent.getName());
            txtTitleGroup.setTextSize(18);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.item_child_location, parent, false);
            }
            currentChild = (ChildItem) getChild(groupPosition, childPosition);

            TextView txtTitleChild = convertView.findViewById(R.id.txtTitleChild);
            View imgSelected = convertView.findViewById(R.id.imgSelected);
            TextView txtTitleSlot = convertView.findViewById(R.id.txtTitleSlot);
            RelativeLayout rlFilter = convertView.findViewById(R.id.rlFilter);
            list = convertView.findViewById(R.id.list1);


            String childId = currentChild.getId();
            txtTitleChild.setText(currentChild.getName());


            //SET SPACES AVAILABLE
            if (currentChild.getSlot() > 1) {
                txtTitleSlot.setText(currentChild.getSlot() + " spaces available");
            } else {
                if (currentChild.getSlot() == 1) {
                    txtTitleSlot.setText("one space available");
                } else {
                    txtTitleSlot.setText("");
                }
            }

            //ITEM SELECTED
            if (selectedGroup == groupPosition && (selectedChild == childPosition)) {
                rlFilter.setBackgroundColor(getResources().getColor(R.color.colorButtonFocusedDisable));
            } else {
                rlFilter.setBackgroundColor(getResources().getColor(android.R.color.white));
            }


            //SETTING CHILD'S CHILD
            List<TierItem> listTemp = new ArrayList<>();
            Cursor tiers = dbHelper.getTiersPerRowId(childId);
            if (tiers != null) {
                while (tiers.moveToNext()) {
                    String tierId = tiers.getString(tiers.getColumnIndex("Id"));
                    String tierName = tiers.getString(tiers.getColumnIndex("name"));
                    String tierParent = tiers.getString(tiers.getColumnIndex("parent"));
                    listTemp.add(new TierItem(tierId, tierName, tierParent));
                }
                tiers.close();
            }

            TierAdapter tierAdapter = new TierAdapter(WarehouseActivity.this, listTemp);
            list.setAdapter(tierAdapter);


            return convertView;
        }

        /**
         * Stores the highlighted group and child pair; the colour changes on the next bind of
         * those views.
         */
        private void setSelectedPosition(int groupPosition, int childPosition) {
            selectedGroup = groupPosition;
            selectedChild = childPosition;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Same bay and row structure as ListAdapter, without the tier list; both location tasks bind
     * this adapter.
     */
    private class ListCapacitiesAdapter extends BaseExpandableListAdapter {

        private Context context;
        private List<GroupItem> parentDataSource;
        private HashMap<GroupItem, List<ChildItem>> childDataSource;
        private GroupItem currentParent;
        private ChildItem currentChild;
        private int selectedPosition = -1;
        private String setName = "";
        private ListView list;
        private int selectedPositionChild = -1, selectedGroup = -1, selectedChild = -1;

        //region CONSTRUCTOR
        public ListCapacitiesAdapter(Context context, List<GroupItem> parentDataSource, HashMap<GroupItem, List<ChildItem>> childDataSource) {
            this.context = context;
            this.parentDataSource = parentDataSource;
            this.childDataSource = childDataSource;

        }
        //endregion

        @Override
        public int getGroupCount() {
            return parentDataSource.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            return this.childDataSource.get(parentDataSource.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return parentDataSource.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return this.childDataSource.get(this.parentDataSource.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.item_group_location, parent, false);
            }
            currentParent = (GroupItem) getGroup(groupPosition);

            TextView txtTitleGroup = convertView.findViewById(R.id.txtTitleGroup);
            ImageView img = convertView.findViewById(R.id.imgSelected);

            txtTitleGroup.setText(currentParent.getName());
            txtTitleGroup.setTextSize(18);

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.item_child_location, parent, false);
            }

            currentChild = (ChildItem) getChild(groupPosition, childPosition);
            TextView txtTitleChild = convertView.findViewById(R.id.txtTitleChild);
            View imgSelected = convertView.findViewById(R.id.imgSelected);
            TextView txtTitleSlot = convertView.findViewById(R.id.txtTitleSlot);
            RelativeLayout rlFilter = convertView.findViewById(R.id.rlFilter);
            list = convertView.findViewById(R.id.list1);

            // Image and slot text are made visible on every bind, because the view may be
            // recycled.
            imgSelected.setVisibility(View.VISIBLE);
            txtTitleSlot.setVisibility(View.VISIBLE);
            String childId = currentChild.getId();

            txtTitleChild.setText(currentChild.getName());

            //SET SPACES AVAILABLE
            if (currentChild.getSlot() > 1) {
                txtTitleSlot.setText(currentChild.getSlot() + " space available");
            } else {
                if (currentChild.getSlot() == 1) {
                    txtTitleSlot.setText("one space available");
                } else {
                    txtTitleSlot.setText("");
                }
            }

            // Highlight rule is the same as ListAdapter's; with both indices at -1 every row is
            // white.
            if (selectedGroup == groupPosition && (selectedChild == childPosition)) {
                rlFilter.setBackgroundColor(getResources().getColor(R.color.colorButtonFocusedDisable));
            } else {
                rlFilter.setBackgroundColor(getResources().getColor(android.R.color.white));
            }

            return convertView;
        }

        private void setSelectedPosition(int groupPosition, int childPosition) {
            selectedGroup = groupPosition;
            selectedChild = childPosition;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


    }

    //endregion

    //region METHODS FOR LOCATION
    private class LoadLocation extends AsyncTask<Void, Void, HashMap<GroupItem, List<ChildItem>>> {

        private String warehouseId;
        private List<GroupItem> loadedGroup;

        public LoadLocation(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        @Override
        protected HashMap<GroupItem, List<ChildItem>> doInBackground(Void... params) {

            // group is the activity field, not a local list. returnGroupChildItemsManager reads
            // it, so it is replaced here before the map is built. onPostExecute reads this task's
            // own loadedGroup, the list the map is keyed by, as another task may replace group.
            group = loadedGroup = new ArrayList<>();

            // Bays are queried by the selected id in Util as it stands when the task runs.
            Cursor bays = dbHelper.getBaysPerWarehouseId(Util.WAREHOUSE_ID_SELECTED);
            if (bays != null) {
                while (bays.moveToNext()) {
                    String id = bays.getString(bays.getColumnIndex("Id"));
                    String name = bays.getString(bays.getColumnIndex("name"));
                    String parent = bays.getString(bays.getColumnIndex("parent"));
                    group.add(new GroupItem(id, name, parent));
                }
                bays.close();
            }

            // Rows and free slots for the bays just collected, keyed by those GroupItem instances.
            return returnGroupChildItemsManager();
        }

        @Override
        protected void onPostExecute(HashMap<GroupItem, List<ChildItem>> result) {
            super.onPostExecute(result);

            // The adapter gets the same list the map was keyed by; groups are then expanded at
            // positions 0 up to its size minus one.
            ListCapacitiesAdapter = new ListCapacitiesAdapter(getApplicationContext(), loadedGroup, result);
            listlocations.setAdapter(ListCapacitiesAdapter);
            int i =0;
            for (GroupItem g:loadedGroup) {
                listlocations.expandGroup(i);
                i++;
            }

        }


    }
   //endregion

    //region METHODS FOR SLOTS
    private class LoadLocation2 extends AsyncTask<Void, Void, HashMap<GroupItem, List<ChildItem>>> {

        private String warehouseId;
        private List<GroupItem> loadedGroup;

        public LoadLocation2(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        @Override
        protected HashMap<GroupItem, List<ChildItem>> doInBackground(Void... params) {

            // Same shared-field assignment as in LoadLocation, for the same reason.
            group = loadedGroup = new ArrayList<>();

            Cursor bays = dbHelper.getBaysPerWarehouseId(Util.WAREHOUSE_ID_SELECTED);

            if (bays != null) {

                while (bays.moveToNext()) {
                    String id = bays.getString(bays.getColumnIndex("Id"));
                    String name = bays.getString(bays.getColumnIndex("name"));
                    String parent = bays.getString(bays.getColumnIndex("parent"));
                    group.add(new GroupItem(id, name, parent));
                }
                bays.close();
            }

            return returnGroupChildItemsManager();
        }

        @Override
        protected void onPostExecute(HashMap<GroupItem, List<ChildItem>> result) {
            super.onPostExecute(result);

            // Replaces the shared adapter field, so it holds whichever location task finished
            // last.
            ListCapacitiesAdapter = new ListCapacitiesAdapter(getApplicationContext(), loadedGroup, result);
            listCapacities.setAdapter(ListCapacitiesAdapter);

            int i =0;
            for (GroupItem g:loadedGroup) {
                listCapacities.expandGroup(i);
                i++;
            }

        }


    }
    //endregion

    //endregion

    //region INTENT METHODS
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Only a RESULT_OK reply to CODE reloads the dashboard for the current warehouse; any
        // other result leaves the counters as they were.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case CODE:
                if (resultCode == RESULT_OK) {
                        loadWarehouse = new LoadWarehouseInfo(warehouseId).execute();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // cancel(true) also interrupts a running background thread; a cancelled task runs
        // onCancelled instead of onPostExecute, so a dashboard load leaves the labels unchanged
        // and a sync re-enables the controls.
        super.onPause();
        if (loadWarehouse != null) {
            loadWarehouse.cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Same cancel on teardown, so no finished task touches views after destroy.
        super.onDestroy();
        if (loadWarehouse != null) {
            loadWarehouse.cancel(true);
        }
    }

    @Override
    public void onBackPressed() {
        if (loadWarehouse != null) {
            loadWarehouse.cancel(true);
        }
        finish();
    }

    //endregion

    //region ASYNC TASK

    private class LoadWarehouseInfo extends AsyncTask<Void, Void, Void> {

        private String warehouseId;
        private int todayReceived, overdueReceived, todayInStorage, overdueInStorage, todayRelease, overdueRelease;
        private int capacityTotal = 0, totalSlotUsed = 0;
        private String version = "";
        private boolean showForceUpdate;

        public LoadWarehouseInfo(String warehouseId) {
            this.warehouseId = warehouseId;
            showForceUpdate = false;
            // The constructor runs on the thread that creates the task, and it refreshes the
            // activity's network fields at that moment.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
        }

        @Override
        protected Void doInBackground(Void... params) {
            //region FREE SPACE
            Cursor bays = dbHelper.getBaysPerWarehouseId(warehouseId);
            // The cutoff is today's date from Util with "000000" appended; the overdue and
            // upcoming queries below take the same cutoff.
            Cursor storages = dbHelper.getAllWarehouseStorageOverdue(warehouseId, Util.getDateForServerOnlyDate() + "000000", "wi");
            Cursor rows = null;
            Cursor detail = null;
            try {
                if (bays != null) {
                    while (bays.moveToNext()) {
                        String bayId = bays.getString(bays.getColumnIndex("Id"));
                        rows = dbHelper.getRowsPerBayId(bayId);
                        if (rows != null) {
                            while (rows.moveToNext()) {
                                String id = rows.getString(rows.getColumnIndex("Id"));
                                int capacity = rows.getInt(rows.getColumnIndex("capacity"));
                                capacityTotal += capacity;

                                int used = dbHelper.existsWarehouseUnitsInDetail(id, bayId);
                                totalSlotUsed += used;
                            }
                        }
                    }
                }

                // A "wi" storage counts as an overdue receive when getDetailWarehouseStoragePerId
                // returns null for it; the same test counts today's receives below.
                if (storages != null) {
                    while (storages.moveToNext()) {
                        String storageId = storages.getString(storages.getColumnIndex("Id"));
                        detail = dbHelper.getDetailWarehouseStoragePerId(storageId);
                        if (detail == null) {
                            overdueReceived++;
                        }
                    }
                }

                storages = dbHelper.getAllWarehouseStorageUpcoming(warehouseId, Util.getDateForServerOnlyDate() + "000000", "wi");
                if (storages != null) {
                    while (storages.moveToNext()) {
                        String storageId = storages.getString(storages.getColumnIndex("Id"));
                        detail = dbHelper.getDetailWarehouseStoragePerId(storageId);
                        if (detail == null) {
                            todayReceived++;
                        }
                    }
                }

                // A "WI" storage counts as in storage when it has a first detail row and
                // getDetailRelease reports no release for that detail.
                storages = dbHelper.getAllWarehouseStoragePerTransactionType(warehouseId, "WI");
                if (storages != null) {
                    while (storages.moveToNext()) {
                        String storageId = storages.getString(storages.getColumnIndex("Id"));
                        detail = dbHelper.existsDetailStorageId(storageId);
                        // This inner try closes the detail cursor on each pass and logs a database
                        // error for one storage, so the loop moves on to the next.
                        try {
                            if (detail != null) {
                                if (detail.moveToNext()) {
                                    String detailStorage = detail.getString(detail.getColumnIndex("Id"));
                                    if (!dbHelper.getDetailRelease(detailStorage, storageId)) {
                                        todayInStorage++;
                                    }
                                }
                            }
                        } catch (SQLiteException ex) {
                            ex.printStackTrace();
                        } finally {
                            if (detail != null && !detail.isClosed()) {
                                detail.close();
                            }
                        }

                    }
                }

                // Release counts are simply the row counts of the "wo" overdue and upcoming
                // cursors, with no detail checks.
                storages = dbHelper.getAllWarehouseStorageOverdue(warehouseId, Util.getDateForServerOnlyDate() + "000000", "wo");
                if (storages != null) {
                    overdueRelease = storages.getCount();
                }

                storages = dbHelper.getAllWarehouseStorageUpcoming(warehouseId, Util.getDateForServerOnlyDate() + "000000", "wo");
                if (storages != null) {
                    todayRelease = storages.getCount();
                }

            } catch (SQLiteException ex) {
                ex.printStackTrace();
            } finally {
                if (bays != null) {
                    bays.close();
                }

                if (rows != null) {
                    rows.close();
                }
                if (storages != null) {
                    storages.close();
                }

                if (detail != null) {
                    detail.close();
                }
            }
            //endregion

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // A zero count hides its label with INVISIBLE, which keeps its layout space; a count
            // of 4 shows "(4)".
            if (todayReceived == 0) {
                txtCountReceiveP.setVisibility(View.INVISIBLE);
            } else {
                txtCountReceiveP.setVisibility(View.VISIBLE);
                txtCountReceiveP.setText("(" + todayReceived + ")");
            }

            if (todayRelease == 0) {
                txtCountReleaseP.setVisibility(View.INVISIBLE);
            } else {
                txtCountReleaseP.setVisibility(View.VISIBLE);
                txtCountReleaseP.setText("(" + todayRelease + ")");
            }

            if (overdueReceived == 0) {
                txtCountReceiveN.setVisibility(View.INVISIBLE);
            } else {
                txtCountReceiveN.setVisibility(View.VISIBLE);
                txtCountReceiveN.setText("(" + overdueReceived + ")");
            }

            if (overdueRelease == 0) {
                txtReleaseN.setVisibility(View.INVISIBLE);
            } else {
                txtReleaseN.setVisibility(View.VISIBLE);
                txtReleaseN.setText("(" + overdueRelease + ")");
            }

            if (todayInStorage == 0) {
                txtCountInStorageP.setVisibility(View.INVISIBLE);
            } else {
                txtCountInStorageP.setVisibility(View.VISIBLE);
                txtCountInStorageP.setText("(" + todayInStorage + ")");
            }
            // This label is hidden no matter what the counts are.
            txtCountInStorageN.setVisibility(View.INVISIBLE);


            //region FREE SPACE
            int freeS = (int) ((1.0 - totalSlotUsed / (double) capacityTotal) * 100);
            int free = capacityTotal - totalSlotUsed;
            // Overuse is clamped: capacity 30 with 36 used gives -20% and -6 free, both shown as
            // 0.
            freeS = (freeS < 0) ? 0 : freeS;
            free = (free < 0) ? 0 : free;
            txtValueRemaining.setText(freeS + "%");
            txtCountSlot.setText(free + "");
            //endregion

            if (showForceUpdate) {
                Intent mainMove = new Intent(WarehouseActivity.this, MobileVersionActivity.class);
                mainMove.putExtra("version", version);
                startActivity(mainMove);
            }
        }


    }

    // ASYNC TASK TO LOAD INFORMATION FROM API AND SAVE DATA IN LOCAL DATABASE
    private class SyncShipments extends AsyncTask<Void, Void, Void> {

        private String lastUpdate;

        /**
         * The last sync date, or "" when none was saved, is sent with the warehouse and storage
         * requests.
         */
        public SyncShipments() {
            if (sharedPref.contains("synchronizeWarehouse")) {
                lastUpdate = sharedPref.getString("synchronizeWarehouse", "");
            } else {
                lastUpdate = "";
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work, so the controls are disabled
            // before any request starts.
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... params) {

            //region GENERAL INFORMATION
            JSONArray warehouses = RestFulClient.getMoveWarehouse(WarehouseActivity.this, lastUpdate);
            JSONArray items = RestFulClient.getMoveWarehouse_labels(WarehouseActivity.this);
            JSONArray details = RestFulClient.getMoveWarehouse_RowTypes(WarehouseActivity.this);
            JSONArray details2 = RestFulClient.getMoveWarehouse_StorageTypes(WarehouseActivity.this);
            JSONArray storages = RestFulClient.getMoveWarehouse_Storages(WarehouseActivity.this, lastUpdate, 1, 100);

            //endregion

            //region WAREHOUSE
            boolean exists;
            WarehouseItem warehouse;

            // Any parsing error stops the whole synchronization and keeps the previous sync date
            try {
                //SAVE INFORMATION IN LOCAL STORAGE
                //region WAREHOUSE LABELS
                WarehouseLabelsItem detailItem;
                String idDetail, alias;
                // Labels use the keys "id" and "Alias"; every other section reads "EDCID".
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject arr = items.getJSONObject(i);
                        idDetail = arr.getString("id");
                        alias = arr.getString("Alias");
                        exists = warehouseFunctions.existsWarehouseLabel(idDetail);
                        detailItem = new WarehouseLabelsItem();
                        detailItem.setId(idDetail);
                        detailItem.setAlias(alias);
                        warehouseFunctions.crudWarehouseLabels(detailItem, (exists ? 1 : 0));
                    }
                }
                //endregion

                //region WAREHOUSE ROW TYPES
                WarehouseRowTypeItem detailItem2;
                String eDCID2, timeStamp2, modifiedOn2, Name2;
                Boolean delete2;
                // Row types: the JSON boolean Deleted is stored as 1 or 0, like every other
                // Deleted flag in this method.
                if (details != null) {
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject arr2 = details.getJSONObject(i);
                        eDCID2 = arr2.getString("EDCID");
                        timeStamp2 = arr2.getString("Timestamp");
                        modifiedOn2 = arr2.getString("ModifiedOn");
                        Name2 = arr2.getString("Name");
                        delete2 = arr2.getBoolean("Deleted");
                        exists = warehouseFunctions.existsWarehouseRowTypes(eDCID2);
                        detailItem2 = new WarehouseRowTypeItem();
                        detailItem2.setEdcid(eDCID2);
                        detailItem2.setTimestamp(timeStamp2);
                        detailItem2.setModifiedOn(modifiedOn2);
                        detailItem2.setName(Name2);
                        detailItem2.setDeleted((delete2 ? 1 : 0));
                        warehouseFunctions.crudWarehouseRowTypes(detailItem2, (exists ? 1 : 0));
                    }
                }

                //endregion

                //region STORAGE TYPES
                WarehouseStorageTypesItem detailItem3;
                String id3, eDCID3, timeStamp3, modifiedOn3, Name3;
                Boolean delete3;

                //SAVE STORAGE TYPES
                if (details2 != null) {
                    for (int i = 0; i < details2.length(); i++) {
                        JSONObject arr3 = details2.getJSONObject(i);
                        eDCID3 = arr3.getString("EDCID");
                        timeStamp3 = arr3.getString("Timestamp");
                        modifiedOn3 = arr3.getString("ModifiedOn");
                        Name3 = arr3.getString("Name");
                        delete3 = arr3.getBoolean("Deleted");
                        exists = warehouseFunctions.existsWarehouseStorageType(eDCID3);
                        detailItem3 = new WarehouseStorageTypesItem();
                        detailItem3.setEdcid(eDCID3);
                        detailItem3.setTimestamp(timeStamp3);
                        detailItem3.setModifiedOn(modifiedOn3);
                        detailItem3.setName(Name3);
                        detailItem3.setDeleted((delete3 ? 1 : 0));
                        warehouseFunctions.crudWarehouseStorageType(detailItem3, (exists ? 1 : 0));

                    }
                }

                //endregion

                //region WAREHOUSES

                String id, eDCID, timeStamp, modifiedOn, Name, Parent;
                Boolean delete;

                // Each warehouse is upserted and then fetches its bays, each bay its rows and each
                // row its tiers, one request apiece; two warehouses with three bays of four rows
                // take 2 + 6 + 24 = 32 extra calls.
                if (warehouses != null) {
                    for (int i = 0; i < warehouses.length(); i++) {
                        JSONObject arr = warehouses.getJSONObject(i);
                        eDCID = arr.getString("EDCID");
                        timeStamp = arr.getString("Timestamp");
                        modifiedOn = arr.getString("ModifiedOn");
                        Name = arr.getString("Name");
                        delete = arr.getBoolean("Deleted");
                        Parent = arr.getString("Parent");
                        warehouse = new WarehouseItem();
                        warehouse.setEdcid(eDCID);
                        warehouse.setTimestamp(timeStamp);
                        warehouse.setModifiedOn(modifiedOn);
                        warehouse.setName(Name);
                        warehouse.setParent(Parent);
                        warehouse.setDeleted((delete ? 1 : 0));
                        exists = warehouseFunctions.existsWarehouse(eDCID);

                        warehouseFunctions.crudWarehouse(warehouse, (exists ? 1 : 0));

                        //region LOAD AND SAVE INFORMATION BAYS FOR EACH WAREHOUSE
                        JSONArray bays = RestFulClient.getMoveWarehouse_Bay(WarehouseActivity.this, eDCID);
                        String EDCID5, Timestamp5, ModifiedOn5, Name5, Parent5;
                        Boolean Deleted5;
                        WarehouseBayItem detailItem5;

                        //SAVE INFORMATION IN LOCAL STORAGE
                        if (bays != null) {
                            for (int j = 0; j < bays.length(); j++) {
                                JSONObject obj = bays.getJSONObject(j);
                                EDCID5 = obj.getString("EDCID");
                                Timestamp5 = obj.getString("Timestamp");
                                ModifiedOn5 = obj.getString("ModifiedOn");
                                Name5 = obj.getString("Name");
                                Deleted5 = obj.getBoolean("Deleted");
                                Parent5 = obj.getString("Parent");
                                detailItem5 = new WarehouseBayItem();
                                detailItem5.setEDCID(EDCID5);
                                detailItem5.setTimestamp(Timestamp5);
                                detailItem5.setModifiedOn(ModifiedOn5);
                                detailItem5.setName(Name5);
                                detailItem5.setParent(Parent5);
                                detailItem5.setDeleted((Deleted5 ? 1 : 0));
                                detailItem5.setWarehouseId(eDCID);
                                exists = warehouseFunctions.existsWarehouseBay(EDCID5);
                                warehouseFunctions.crudWarehouseBay(detailItem5, (exists ? 1 : 0));
                                //region LOAD AND SAVE INFORMATION ROWS FOR EACH BAY
                                JSONArray rows = RestFulClient.getMoveWarehouse_Bay_Row(WarehouseActivity.this, eDCID, EDCID5);
                                if (rows != null) {
                                    WarehouseBaysRowsItem detailItem6;
                                    String EDCIDRow, TimestampRow, ModifiedOnRow, NameRow, ParentRow;
                                    Boolean DeletedRow;
                                    int CapacityRow;
                                    for (int k = 0; k < rows.length(); k++) {
                                        JSONObject objRow = rows.getJSONObject(k);
                                        EDCIDRow = objRow.getString("EDCID");
                                        TimestampRow = objRow.getString("Timestamp");
                                        ModifiedOnRow = objRow.getString("ModifiedOn");
                                        NameRow = objRow.getString("Name");
                                        DeletedRow = objRow.getBoolean("Deleted");
                                        ParentRow = objRow.getString("Parent");
                                        CapacityRow = objRow.getInt("Capacity");
                                        detailItem6 = new WarehouseBaysRowsItem();
                                        detailItem6.setEDCID(EDCIDRow);
                                        detailItem6.setTimestamp(TimestampRow);
                                        detailItem6.setModifiedOn(ModifiedOnRow);
                                        detailItem6.setName(NameRow);
                                        detailItem6.setParent(ParentRow);
                                        detailItem6.setDeleted((DeletedRow ? 1 : 0));
                                        detailItem6.setWarehouseId(eDCID);
                                        detailItem6.setBayId(EDCID5);
                                        detailItem6.setCapacity(CapacityRow);
                                        exists = warehouseFunctions.existsWarehouseBayRow(EDCIDRow);
                                        warehouseFunctions.crudWarehouseBayRow(detailItem6, (exists ? 1 : 0));
                                        //region LOAD AND SAVE INFORMATION TIERS FOR EACH ROW
                                        JSONArray tiers = RestFulClient.getMoveWarehouse_Bay_Row_Tiers(WarehouseActivity.this, eDCID, EDCID5, EDCIDRow);
                                        if (tiers != null) {
                                            WarehouseBaysRowsTiersItem detailItem7;
                                            String EDCIDTiers, TimestampTiers, ModifiedOnTiers, NameTiers, ParentTiers;
                                            Boolean DeletedTiers;
                                            for (int l = 0; l < tiers.length(); l++) {
                                                JSONObject objTiers = tiers.getJSONObject(l);
                                                EDCIDTiers = objTiers.getString("EDCID");
                                                TimestampTiers = objTiers.getString("Timestamp");
                                                ModifiedOnTiers = objTiers.getString("ModifiedOn");
                                                NameTiers = objTiers.getString("Name");
                                                DeletedTiers = objTiers.getBoolean("Deleted");
                                                ParentTiers = objTiers.getString("Parent");
                                                detailItem7 = new WarehouseBaysRowsTiersItem();
                                                detailItem7.setEdcid(EDCIDTiers);
                                                detailItem7.setTimestamp(TimestampTiers);
                                                detailItem7.setModifiedOn(ModifiedOnTiers);
                                                detailItem7.setName(NameTiers);
                                                detailItem7.setParent(ParentTiers);
                                                detailItem7.setDeleted((DeletedTiers ? 1 : 0));
                                                detailItem7.setWarehouseId(eDCID);
                                                detailItem7.setBayId(EDCID5);
                                                detailItem7.setRowId(EDCIDRow);
                                                exists = warehouseFunctions.existsWarehouseBayRowTier(EDCIDTiers);
                                                warehouseFunctions.crudWarehouseBayRowTier(detailItem7, (exists ? 1 : 0));

                                            }
                                        }
                                        //endregion
                                    }
                                }
                                //endregion
                            }
                        }
                        //endregion
                    }
                }
                //endregion

                //region STORAGES

                String id8, Timestamp8, ModifiedOn8, Reference8, PickupAddress18, PickupAddress28, DeliveryAddress18,
                        DeliveryAddress28, PickupCity8, DeliveryCity8, PickupCounty8, DeliveryCounty8, PickupCountry8,
                        DeliveryCountry8, PickupZip8, DeliveryZip8, PickupState8, DeliveryState8, Type8, CodeOfService8,
                        Fullname8;
                int BookedWeight8;
                Boolean IsDomestic8;
                StorageShipment detailItem8;
                JSONObject objStorageWarehouse, objStorageType, objShipment, objPieceRowType;
                JSONArray pieces, storageDetails;

                //SAVE INFORMATION IN LOCAL STORAGE
                if (storages != null) {

                    StorageItem detailItem0;
                    String eDCID0, timeStamp0, modifiedOn0;
                    int numDay0, piecesQty0, grossWt0, tareWt0, netWt0;
                    String Notes0;
                    Boolean delete0;

                    for (int i = 0; i < storages.length(); i++) {
                        JSONObject arr = storages.getJSONObject(i);
                        eDCID0 = arr.getString("EDCID");
                        timeStamp0 = arr.getString("Timestamp");
                        modifiedOn0 = arr.getString("ModifiedOn");
                        numDay0 = arr.getInt("NumDays");
                        piecesQty0 = arr.getInt("PiecesQty");
                        grossWt0 = arr.getInt("GrossWt");
                        tareWt0 = arr.getInt("TareWt");
                        netWt0 = arr.getInt("NetWt");
                        Notes0 = arr.getString("Notes");
                        delete0 = arr.getBoolean("Deleted");
                        String date = arr.getString("Date");
                        // The trimmed transaction type is stored on the storage and passed to each
                        // of its detail records.
                        String transaction = arr.getString("TransactionType").trim();

                        exists = warehouseFunctions.existsWarehouseStorage(eDCID0);
                        detailItem0 = new StorageItem();
                        detailItem0.setId(eDCID0);
                        detailItem0.setTimestamp(timeStamp0);
                        detailItem0.setModifiedOn(modifiedOn0);
                        detailItem0.setNumDay(numDay0);
                        detailItem0.setPiecesQty(piecesQty0);
                        detailItem0.setGrossWt(grossWt0);
                        detailItem0.setTareWt(tareWt0);
                        detailItem0.setNetWt(netWt0);
                        detailItem0.setNotes(Notes0);
                        detailItem0.setDate(date);
                        detailItem0.setTransactionType(transaction);
                        detailItem0.setDeleted((delete0 ? 1 : 0));
                        warehouseFunctions.crudWarehouseStorage(detailItem0, (exists ? 1 : 0));

                        //SAVE WAREHOUSE
                        objStorageWarehouse = arr.getJSONObject("Warehouse");
                        if (objStorageWarehouse.length() > 0) {
                            id = objStorageWarehouse.getString("EDCID");
                            timeStamp = objStorageWarehouse.getString("Timestamp");
                            modifiedOn = objStorageWarehouse.getString("ModifiedOn");
                            Name = objStorageWarehouse.getString("Name");
                            delete = objStorageWarehouse.getBoolean("Deleted");
                            Parent = objStorageWarehouse.getString("Parent");
                            // Existence is checked on the pair of storage id and warehouse id, so
                            // one warehouse can be linked to many storages.
                            exists = warehouseFunctions.existsStorageWarehouse(eDCID0, id);
                            StorageWarehouseItem detailItem1 = new StorageWarehouseItem();
                            detailItem1.setId(id);
                            detailItem1.setStorageId(eDCID0);
                            detailItem1.setTimestamp(timeStamp);
                            detailItem1.setModifiedOn(modifiedOn);
                            detailItem1.setName(Name);
                            detailItem1.setDeleted((delete ? 1 : 0));
                            detailItem1.setParent(Parent);
                            warehouseFunctions.crudStorageWarehouse(detailItem1, (exists ? 1 : 0));

                        }
                        //SAVE STORAGE TYPE
                        objStorageType = arr.getJSONObject("StorageType");
                        // The storage-type variables from the earlier section are reused here,
                        // since that section has finished.
                        if (objStorageType.length() > 0) {
                            id3 = objStorageType.getString("EDCID");
                            timeStamp3 = objStorageType.getString("Timestamp");
                            modifiedOn3 = objStorageType.getString("ModifiedOn");
                            Name3 = objStorageType.getString("Name");
                            delete3 = objStorageType.getBoolean("Deleted");

                            exists = warehouseFunctions.existsStorageType(id3, eDCID0);
                            StorageTypeItem storageTypeItem = new StorageTypeItem();
                            storageTypeItem.setId(id3);
                            storageTypeItem.setTimestamp(timeStamp3);
                            storageTypeItem.setModifiedOn(modifiedOn3);
                            storageTypeItem.setName(Name3);
                            storageTypeItem.setStorageId(eDCID0);
                            storageTypeItem.setDeleted((delete3 ? 1 : 0));
                            warehouseFunctions.crudStorageType(storageTypeItem, (exists ? 1 : 0));
                        }

                        //SAVE SHIPMENT
                        objShipment = arr.getJSONObject("Shipment");
                        if (objShipment.length() > 0) {

                            id8 = objShipment.getString("EDCID");
                            Timestamp8 = objShipment.getString("Timestamp");
                            ModifiedOn8 = objShipment.getString("ModifiedOn");
                            Reference8 = objShipment.getString("Reference");
                            Fullname8 = objShipment.getString("FullName");
                            BookedWeight8 = objShipment.getInt("BookedWeight");
                            PickupAddress18 = objShipment.getString("PickupAddress1");
                            PickupAddress28 = objShipment.getString("PickupAddress2");
                            DeliveryAddress18 = objShipment.getString("DeliveryAddress1");
                            DeliveryAddress28 = objShipment.getString("DeliveryAddress2");
                            PickupCity8 = objShipment.getString("PickupCity");
                            DeliveryCity8 = objShipment.getString("DeliveryCity");
                            PickupCounty8 = objShipment.getString("PickupCounty");
                            DeliveryCounty8 = objShipment.getString("DeliveryCounty");
                            PickupCountry8 = objShipment.getString("PickupCountry");
                            DeliveryCountry8 = objShipment.getString("DeliveryCountry");
                            PickupZip8 = objShipment.getString("PickupZip");
                            DeliveryZip8 = objShipment.getString("DeliveryZip");
                            PickupState8 = objShipment.getString("PickupState");
                            DeliveryState8 = objShipment.getString("DeliveryState");
                            Type8 = objShipment.getString("Type");
                            IsDomestic8 = objShipment.getBoolean("IsDomestic");
                            CodeOfService8 = objShipment.getString("CodeOfService");

                            // A shipment is identified by its own id together with the storage id.
                            exists = warehouseFunctions.existsStorageShipment(id8, eDCID0);
                            detailItem8 = new StorageShipment();
                            detailItem8.setId(id8);
                            detailItem8.setStorageId(eDCID0);
                            detailItem8.setTimestamp(Timestamp8);
                            detailItem8.setModifiedOn(ModifiedOn8);
                            detailItem8.setReference(Reference8);
                            detailItem8.setFullname(Fullname8);
                            detailItem8.setBookedWeight(BookedWeight8);
                            detailItem8.setPickupAddress1(PickupAddress18);
                            detailItem8.setPickupAddress2(PickupAddress28);

                            detailItem8.setDeliveryAddress1(DeliveryAddress18);
                            detailItem8.setDeliveryAddress2(DeliveryAddress28);
                            detailItem8.setPickupCity(PickupCity8);
                            detailItem8.setDeliveryCity(DeliveryCity8);
                            detailItem8.setPickupCounty(PickupCounty8);
                            detailItem8.setDeliveryCounty(DeliveryCounty8);
                            detailItem8.setPickupCountry(PickupCountry8);
                            detailItem8.setDeliveryCountry(DeliveryCountry8);
                            detailItem8.setPickupZip(PickupZip8);
                            detailItem8.setDeliveryZip(DeliveryZip8);
                            detailItem8.setPickupState(PickupState8);
                            detailItem8.setDeliveryState(DeliveryState8);
                            detailItem8.setType(Type8);
                            detailItem8.setIsDomestic((IsDomestic8 ? 1 : 0));
                            detailItem8.setCodeOfService(CodeOfService8);

                            warehouseFunctions.crudStorageShipment(detailItem8, (exists ? 1 : 0));


                            //SAVE PIECE
                            pieces = objShipment.getJSONArray("Pieces");
                            if (pieces.length() > 0) {
                                StorageShipmentPieces detailItem9;
                                String eDCID9, Timestamp9, ModifiedOn9, ItemNum9, ItemDescription9,
                                        ItemCondition9, SealNum9, VaultNum9;
                                int GrossWt9, TareWt9, NetWt9, Cube9;
                                String Dimensions9;
                                Boolean Deleted9;

                                for (int j = 0; j < pieces.length(); j++) {
                                    JSONObject arr9 = pieces.getJSONObject(j);

                                    eDCID9 = arr9.getString("EDCID");
                                    Timestamp9 = arr9.getString("Timestamp");
                                    ModifiedOn9 = arr9.getString("ModifiedOn");
                                    ItemNum9 = arr9.getString("ItemNum");
                                    ItemDescription9 = arr9.getString("ItemDescription");
                                    ItemCondition9 = arr9.getString("ItemCondition");
                                    SealNum9 = arr9.getString("SealNum");
                                    VaultNum9 = arr9.getString("VaultNum");
                                    GrossWt9 = arr9.getInt("GrossWt");
                                    TareWt9 = arr9.getInt("TareWt");
                                    NetWt9 = arr9.getInt("NetWt");
                                    Dimensions9 = arr9.getString("Dimensions");
                                    Cube9 = arr9.getInt("Cube");
                                    Deleted9 = arr9.getBoolean("Deleted");

                                    exists = warehouseFunctions.existsStorageShipmentPieces(eDCID9, id8);
                                    detailItem9 = new StorageShipmentPieces();
                                    detailItem9.setId(eDCID9);
                                    detailItem9.setWshipmentId(id8);
                                    detailItem9.setTimestamp(Timestamp9);
                                    detailItem9.setModifiedOn(ModifiedOn9);
                                    detailItem9.setItemNum(ItemNum9);
                                    detailItem9.setItemDescription(ItemDescription9);
                                    detailItem9.setItemCondition(ItemCondition9);
                                    detailItem9.setSealNum(SealNum9);
                                    detailItem9.setVaultNum(VaultNum9);
                                    detailItem9.setGrossWt(GrossWt9);
                                    detailItem9.setTareWt(TareWt9);
                                    detailItem9.setNetWt(NetWt9);
                                    detailItem9.setDimensions(Dimensions9);
                                    detailItem9.setCube(Cube9);
                                    detailItem9.setDeleted((Deleted9 ? 1 : 0));

                                    warehouseFunctions.crudStorageShipmentPieces(detailItem9, (exists ? 1 : 0));

                                    // A piece's row type is identified by the row type id together
                                    // with the piece id, and the crud call receives the piece id
                                    // separately.
                                    objPieceRowType = arr9.getJSONObject("RowType");
                                    if (objPieceRowType.length() > 0) {
                                        StorageShipmentRowType detailItem10;
                                        String id10, Timestamp10, ModifiedOn10, Name10;
                                        Boolean Deleted10;

                                        id10 = objPieceRowType.getString("EDCID");
                                        Timestamp10 = objPieceRowType.getString("Timestamp");
                                        ModifiedOn10 = objPieceRowType.getString("ModifiedOn");
                                        Name10 = objPieceRowType.getString("Name");
                                        Deleted10 = objPieceRowType.getBoolean("Deleted");

                                        exists = warehouseFunctions.existsStorageShipmentPieceRowType(id10, eDCID9);
                                        detailItem10 = new StorageShipmentRowType();
                                        detailItem10.setId(id10);
                                        detailItem10.setTimestamp(Timestamp10);
                                        detailItem10.setModifiedOn(ModifiedOn10);
                                        detailItem10.setName(Name10);
                                        detailItem10.setDeleted((Deleted10 ? 1 : 0));
                                        warehouseFunctions.crudStorageShipmentPieceRowType(detailItem10, eDCID9, (exists ? 1 : 0));
                                    }
                                }
                            }
                        }
                        //SAVE DETAIL
                        storageDetails = arr.getJSONArray("Detail");
                        // Each detail is saved with the storage id, the transaction type and the
                        // status string "stored".
                        if (storageDetails.length() > 0) {
                            StorageDetailItem detailItem4;
                            StorageWarehouseItem item;
                            StorageShipmentPieces item8;
                            WarehouseBaysRowsItem item6;
                            WarehouseBayItem item4;

                            WarehouseBaysRowsTiersItem item7;
                            String EDCID4, Timestamp4, ModifiedOn4;
                            Boolean Deleted4;

                            for (int j = 0; j < storageDetails.length(); j++) {
                                JSONObject arr8 = storageDetails.getJSONObject(j);
                                EDCID4 = arr8.getString("EDCID");
                                Timestamp4 = arr8.getString("Timestamp");
                                ModifiedOn4 = arr8.getString("ModifiedOn");
                                Deleted4 = arr8.getBoolean("Deleted");
                                detailItem4 = new StorageDetailItem();
                                detailItem4.setId(EDCID4);
                                detailItem4.setTimestamp(Timestamp4);
                                detailItem4.setModifiedOn(ModifiedOn4);
                                detailItem4.setDeleted((Deleted4 ? 1 : 0));
                                detailItem4.setStorageId(eDCID0);
                                detailItem4.setTransactionType(transaction);
                                exists = warehouseFunctions.existsStorageShipmentDetail(detailItem4);
                                warehouseFunctions.crudStorageShipmentDetail(detailItem4, "stored", (exists ? 1 : 0));

                                //region WAREHOUSE
                                JSONObject objWarehouse = arr8.getJSONObject("Warehouse");
                                if (objWarehouse.length() > 0) {
                                    item = new StorageWarehouseItem();
                                    String eDCIDw, TimestampW, ModifiedOnw, Namew, Parentw;
                                    Boolean Deletedw;
                                    eDCIDw = objWarehouse.getString("EDCID");
                                    TimestampW = objWarehouse.getString("Timestamp");
                                    ModifiedOnw = objWarehouse.getString("ModifiedOn");
                                    Namew = objWarehouse.getString("Name");
                                    Deletedw = objWarehouse.getBoolean("Deleted");
                                    Parentw = objWarehouse.getString("Parent");
                                    item.setId(eDCIDw);
                                    item.setTimestamp(TimestampW);
                                    item.setModifiedOn(ModifiedOnw);
                                    item.setName(Namew);
                                    item.setParent(Parentw);
                                    item.setDeleted((Deletedw ? 1 : 0));
                                    exists = warehouseFunctions.existsStorageShipmentDetailWarehouse(item, EDCID4);
                                    warehouseFunctions.crudStorageShipmentDetailWarehouse(item, EDCID4, transaction, "stored", (exists ? 1 : 0));
                                }
                                //endregion

                                //region BAY
                                JSONObject objBay = arr8.getJSONObject("Bay");
                                if (objBay.length() > 0) {
                                    item4 = new WarehouseBayItem();
                                    String eDCIDw, TimestampW, ModifiedOnw, Namew, Parentw;
                                    Boolean Deletedw;
                                    eDCIDw = objBay.getString("EDCID");
                                    TimestampW = objBay.getString("Timestamp");
                                    ModifiedOnw = objBay.getString("ModifiedOn");
                                    Namew = objBay.getString("Name");
                                    Deletedw = objBay.getBoolean("Deleted");
                                    Parentw = objBay.getString("Parent");
                                    item4.setEDCID(eDCIDw);
                                    item4.setTimestamp(TimestampW);
                                    item4.setModifiedOn(ModifiedOnw);
                                    item4.setName(Namew);
                                    item4.setParent(Parentw);
                                    item4.setDeleted((Deletedw ? 1 : 0));

                                    exists = warehouseFunctions.existsStorageShipmentDetailBay(item4, EDCID4);
                                    warehouseFunctions.crudStorageShipmentDetailBay(item4, EDCID4, transaction, "stored", (exists ? 1 : 0));
                                }
                                //endregion

                                //region ROW
                                JSONObject objRow = arr8.getJSONObject("Row");
                                // Row and Tier also require an EDCID key, whereas Warehouse and
                                // Bay check only the length; an object without EDCID is skipped.
                                if (objRow.length() > 0 && objRow.has("EDCID")) {
                                    item6 = new WarehouseBaysRowsItem();
                                    String eDCIDw, TimestampW, ModifiedOnw, Namew, Parentw;
                                    int CapacityRow;
                                    Boolean Deletedw;

                                    eDCIDw = objRow.getString("EDCID");
                                    TimestampW = objRow.getString("Timestamp");
                                    ModifiedOnw = objRow.getString("ModifiedOn");
                                    Namew = objRow.getString("Name");

                                    Deletedw = objRow.getBoolean("Deleted");
                                    Parentw = objRow.getString("Parent");
                                    CapacityRow = objRow.getInt("Capacity");

                                    item6.setEDCID(eDCIDw);
                                    item6.setTimestamp(TimestampW);
                                    item6.setModifiedOn(ModifiedOnw);
                                    item6.setName(Namew);
                                    item6.setParent(Parentw);
                                    item6.setCapacity(CapacityRow);
                                    item6.setDeleted((Deletedw ? 1 : 0));


                                    exists = warehouseFunctions.existsStorageShipmentDetailRow(item6, EDCID4);
                                    warehouseFunctions.crudStorageShipmentDetailRow(item6, EDCID4, transaction, "stored", (exists ? 1 : 0));
                                }
                                //endregion

                                //region TIER
                                JSONObject objTier = arr8.getJSONObject("Tier");
                                if (objTier.length() > 0 && objTier.has("EDCID")) {
                                    item7 = new WarehouseBaysRowsTiersItem();
                                    String eDCIDw, TimestampW, ModifiedOnw, Namew, Parentw;
                                    Boolean Deletedw;
                                    eDCIDw = objTier.getString("EDCID");
                                    TimestampW = objTier.getString("Timestamp");
                                    ModifiedOnw = objTier.getString("ModifiedOn");
                                    Namew = objTier.getString("Name");
                                    Deletedw = objTier.getBoolean("Deleted");
                                    Parentw = objTier.getString("Parent");
                                    item7.setEdcid(eDCIDw);
                                    item7.setTimestamp(TimestampW);
                                    item7.setModifiedOn(ModifiedOnw);
                                    item7.setName(Namew);
                                    item7.setParent(Parentw);
                                    item7.setDeleted((Deletedw ? 1 : 0));
                                    exists = warehouseFunctions.existsStorageShipmentDetailTier(item7, EDCID4);
                                    warehouseFunctions.crudStorageShipmentDetailTier(item7, EDCID4, transaction, "stored", (exists ? 1 : 0));

                                }
                                //endregion

                                //region ShipmentPiece
                                JSONObject objShipmentPiece = arr8.getJSONObject("ShipmentPiece");
                                // The detail's piece is saved against the detail id, separately
                                // from the shipment pieces above.
                                if (objShipmentPiece.length() > 0) {
                                    String eDCIDw, TimestampW, ModifiedOnw, ItemNum, ItemDescription,
                                            ItemCondition, SealNum, VaultNum;
                                    int GrossWt, TareWt, NetWt, Cube9;
                                    String Dimensions9;
                                    Boolean Deleted9;
                                    eDCIDw = objShipmentPiece.getString("EDCID");
                                    TimestampW = objShipmentPiece.getString("Timestamp");
                                    ModifiedOnw = objShipmentPiece.getString("ModifiedOn");
                                    ItemNum = objShipmentPiece.getString("ItemNum");
                                    ItemDescription = objShipmentPiece.getString("ItemDescription");
                                    ItemCondition = objShipmentPiece.getString("ItemCondition");
                                    SealNum = objShipmentPiece.getString("SealNum");
                                    VaultNum = objShipmentPiece.getString("VaultNum");
                                    GrossWt = objShipmentPiece.getInt("GrossWt");
                                    TareWt = objShipmentPiece.getInt("TareWt");
                                    NetWt = objShipmentPiece.getInt("NetWt");
                                    Cube9 = objShipmentPiece.getInt("Cube");
                                    Dimensions9 = objShipmentPiece.getString("Dimensions");
                                    Deleted9 = objShipmentPiece.getBoolean("Deleted");

                                    item8 = new StorageShipmentPieces();
                                    item8.setId(eDCIDw);
                                    item8.setTimestamp(TimestampW);
                                    item8.setModifiedOn(ModifiedOnw);
                                    item8.setItemNum(ItemNum);
                                    item8.setItemDescription(ItemDescription);
                                    item8.setItemCondition(ItemCondition);
                                    item8.setSealNum(SealNum);
                                    item8.setVaultNum(VaultNum);
                                    item8.setCube(Cube9);
                                    item8.setDimensions(Dimensions9);
                                    item8.setGrossWt(GrossWt);
                                    item8.setTareWt(TareWt);
                                    item8.setNetWt(NetWt);
                                    item8.setDeleted((Deleted9 ? 1 : 0));

                                    exists = warehouseFunctions.existsStorageShipmentDetailPieces(item8, EDCID4);
                                    warehouseFunctions.crudStorageShipmentDetailPieces(item8, EDCID4, transaction, "stored", (exists ? 1 : 0));

                                    //region RowType
                                    JSONObject objShipmentPieceRow = objShipmentPiece.getJSONObject("RowType");
                                    if (objShipmentPieceRow.length() > 0) {
                                        StorageShipmentRowType item10;
                                        String id10, Timestamp10, ModifiedOn10, Name10;
                                        Boolean Deleted10;

                                        id10 = objShipmentPieceRow.getString("EDCID");
                                        Timestamp10 = objShipmentPieceRow.getString("Timestamp");
                                        ModifiedOn10 = objShipmentPieceRow.getString("ModifiedOn");
                                        Name10 = objShipmentPieceRow.getString("Name");
                                        Deleted10 = objShipmentPieceRow.getBoolean("Deleted");

                                        item10 = new StorageShipmentRowType();
                                        item10.setId(id10);
                                        item10.setTimestamp(Timestamp10);
                                        item10.setModifiedOn(ModifiedOn10);
                                        item10.setName(Name10);
                                        item10.setDeleted((Deleted10 ? 1 : 0));
                                        // the row type belongs to the shipment piece, not to the detail
                                        exists = warehouseFunctions.existsStorageShipmentDetailPiecesRowType(item10, eDCIDw);
                                        warehouseFunctions.crudStorageShipmentDetailPiecesRowType(item10, eDCIDw, (exists ? 1 : 0));

                                    }
                                    //endregion

                                }
                            }
                            //endregion

                        }
                    }
                    //endregion

                }
                //endregion

                // The date is saved only when the warehouse and storage lists, the two asked for
                // by lastUpdate, arrived. It is whatever Util.getUTCLocalDate returns after all
                // parsing has finished, not when the requests began.
                if (warehouses != null && storages != null) {
                    editor.putString("synchronizeWarehouse", Util.getUTCLocalDate());
                    editor.apply();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the UI thread after a cancel, in place of onPostExecute; it re-enables the
         * controls but does not reload the dashboard.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        /**
         * Also runs after a caught JSON error, so the controls always come back; the new dashboard
         * task replaces loadWarehouse.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            enableControl();
            loadWarehouse = new LoadWarehouseInfo(warehouseId).execute();
        }

    }

    //endregion

}
