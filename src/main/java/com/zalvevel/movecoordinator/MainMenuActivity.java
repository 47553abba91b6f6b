/*
 * Runs the module menu shown after login. The list is built from the local modules table, and each
 * row gets an enabled or disabled icon from flags saved in shared preferences. A tap first checks
 * the server's current app version, then opens the module or the update screen. Before most
 * modules open, a background task pushes offline changes or pulls catalogs, jobs, shipments or
 * warehouse data into the local database, dimming the screen and blocking taps until it ends.
 * loadSurveyTask holds the task that the lifecycle methods cancel and restart. Logout clears local
 * tables and saved keys, then returns to the login screen.
 */
package com.zalvevel.movecoordinator;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvevel.movecoordinator.inventory.Settings_InitialsSignatureActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.services.XmppService;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentFunctions;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import com.zalvevel.movecoordinator.utilities.survey_functions.TimeOffFunctions;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import com.zalvevel.movecoordinator.webservices.volley.VolleyClient;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.ViewGroup;
import com.zalvevel.movecoordinator.crew.CrewHomeActivity;
import com.zalvevel.movecoordinator.dashboard.MainDashboardActivity;
import com.zalvevel.movecoordinator.inventory.InventoryActivity;
import com.zalvevel.movecoordinator.inventory.InventoryReportByPagesActivity2;
import com.zalvevel.movecoordinator.model.inventory.report.Pages;
import com.zalvevel.movecoordinator.survey.BillingFuelItem;
import com.zalvevel.movecoordinator.survey.CompanyParameterItem;
import com.zalvevel.movecoordinator.survey.RescheduledActivity;
import com.zalvevel.movecoordinator.survey.SurveyActivity;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.Version;
import com.zalvevel.movecoordinator.utilities.inventory_functions.CreateInventoryReportBySpecialist;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOCarton;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageLocationItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOPreparationItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISORoomItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.Specialist;
import com.zalvevel.movecoordinator.utilities.shipment_functions.CoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.DocumentTemplateItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentCoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentManagementItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentTaskItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.TaskTypeItem;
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
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseLabelsItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseRowTypeItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseStorageTypesItem;
import com.zalvevel.movecoordinator.warehouse.WarehouseActivity;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;

/**
 * Registers itself as the click listener for the logout view only. Taps on menu rows go through
 * the RecyclerItemClickListener built in onCreate, so onClick never sees a row. Most work runs in
 * inner AsyncTask classes that read and write this activity's fields from both the main thread and
 * background threads. Each of them dims the screen in onPreExecute and undoes that in its own
 * completion callback.
 */
public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag used only by getSyncId. The other log calls in this class pass the class name as a
     * literal, so changing this value moves only those two messages.
     */
    private final String TAG = "MainMenuActivity";


    /**
     * Null until LoadMenu.onPostExecute builds it from the modules read in the background, and
     * onResume takes a null here as the sign that the first load never finished. Every task except
     * LogoutAsync calls setIsClickable on it without a null check. Those tasks start only from a
     * row tap, and rows exist only once an adapter is set, so they always find it built.
     */
    private MenuAdapter mAdapter;
    /**
     * Kept as a field because the tap listener asks it for the row view at the tapped position.
     * findViewByPosition returns null for a position with no laid-out view, and the tap is then
     * ignored.
     */
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView rvMenu;

    /**
     * rllogo is looked up only in the legacy layout and stays null in the licensed one, while
     * rlUser is looked up in both. The dim and restore code in every task branches on newVersion,
     * so it never touches rllogo in the licensed layout, or llHeader and clFooter in the legacy
     * one.
     */
    private RelativeLayout btnLogout, rlProgress, rllogo, rlUser;
    private TextView txtVersion, txtUsername, txtProgress;
    private ProgressBar pbLoad;
    /**
     * Request code for the warehouse and acceptance screens, the two screens started for a result.
     * onActivityResult rebuilds the menu only when a screen started with this code returns
     * RESULT_OK. Screens started with plain startActivity never reach that callback, so returning
     * from them leaves the list as it is.
     */
    private int CODE_ACTIVITY = 100;
    /**
     * Holds the task that onPause and onDestroy cancel. onCreate stores LoadMenu here, and later
     * taps replace it with the inventory LoadSurvey or the dashboard LoadShipment. Tasks started
     * without being stored here are not cancelled when the screen pauses. These are the survey
     * LoadSurvey, LoadWarehouse, LoadShipment2, SyncVersionApp and the reload from
     * onActivityResult.
     */
    private AsyncTask loadSurveyTask;
    private SharedPreferences sharedPref;
    /**
     * Editor on the preference file, shared by the tasks. LoadShipment replaces it with an editor
     * it opens on the same file name, so later writes through this field still land in the same
     * preferences.
     */
    private SharedPreferences.Editor editor;
    private Context context;
    /**
     * Read once in onCreate. A value above zero enables the shipment icon and lets a tap through.
     * After LoadShipment2 finishes, 1 opens MainActivity and 2 opens ManagerMenuActivity, while
     * any other positive value restores the menu and opens nothing.
     */
    private int coordinatorType;
    /**
     * These flags only pick the enabled or disabled icon in onBindViewHolder, where exactly 1
     * means enabled and the default 0 or any other value means disabled. Whether a tap opens a
     * module is decided separately by the dbHelper permission checks in SyncVersionApp. Changing
     * one of these flags therefore changes the icon, not the access.
     */
    private int isDashboard;
    private int isWarehouse;
    private int isSurvey;
    private int isInventory;
    private int isAcceptance;
    private int isCrew;
    private String isISOStandard;
    /**
     * loginId feeds the dbHelper permission checks and the parameter download. loginEDCID is the
     * login id passed to synchronization, catalog, job, specialist and initials calls. Both
     * default to an empty string when no login has been saved.
     */
    private String loginId;
    private String loginEDCID;
    private String username;
    private String movestarUser;
    /**
     * Sent with loginEDCID to the sync-login request in getSyncId. Logout removes the key, so a
     * later login must store a new one before that request can carry it.
     */
    private String deviceId;
    /**
     * Starts from the saved syncId and is overwritten with getSyncId's result on every connected
     * LoadSurvey run. An empty result is saved as well. It sends the job download through the full
     * list rather than the incremental one.
     */
    private String SyncId = "";
    /**
     * Snapshot of loadShipments taken in onCreate. LoadShipment downloads every move only while
     * this is false. It sets the preference to true when done but does not change this field, so
     * the field changes only when the activity is created again.
     */
    private boolean getShipment = false;
    private CrewFunctions crewFunctions;
    private ShipmentFunctions shipmentFunctions;
    private InventoryFunctions inventoryFunctions;
    private SurveyFunctions surveyFunctions;
    private WarehouseFunctions warehouseFunctions;
    private TimeOffFunctions timeOffFunctions;
    private MoveDBHelper dbHelper;
    private VolleyClient volleyClient;
    private TextView txtGogistixIdMain;
    /**
     * Device id shown under the menu and in showGogistixId. While it is empty, LoadMenu asks the
     * server for one and saves it under GogistixDeviceId, a key that logout does not remove. After
     * one successful fetch it is read back from preferences instead.
     */
    private String gogistixId;
    private String licenseName;
    /**
     * Passed to Color.parseColor in onCreate whenever licenseName is not empty, so it must then
     * hold a colour that method accepts, such as "#336699". An empty or unrecognised value makes
     * parseColor throw IllegalArgumentException, and onCreate does not complete.
     */
    private String licenseColor;
    private ConstraintLayout llHeader;
    private ConstraintLayout clFooter;
    private ImageView imageView4;
    private ImageView imgLogo;
    private Toolbar tb;
    /**
     * The installed versionName, or "1.0" when the package lookup fails. SyncVersionApp compares
     * it with currentVersion before opening every module except crew.
     */
    private String versionApp = "";
    /**
     * Last server version learned by SyncVersionApp. When the fetch is skipped or returns null, it
     * is read from the saved currentVersion key instead, defaulting to "1.0". That key survives
     * logout.
     */
    private String currentVersion = "";
    /**
     * True only when the licensed layout was inflated. Every dim and restore step reads it to
     * decide which header views exist and may be touched.
     */
    private boolean newVersion = false;


    private ConnectivityManager connectivity;
    /**
     * Service name handed to getSystemService in onCreate to obtain the ConnectivityManager that
     * the tasks query before downloading.
     */
    private String service = Context.CONNECTIVITY_SERVICE;
    private NetworkInfo activeNetwork;
    /**
     * Shared connectivity result, written by several tasks. LoadShipment and LoadSurvey read it in
     * doInBackground after setting it in their constructors. SyncVersionApp reads it after its
     * onPreExecute. LoadMenu and LogoutAsync write it on their background threads. Since any task
     * may overwrite it, the value read is the latest check made by any of them.
     */
    private boolean isConnected;
    /**
     * Checked before the permission lookups of the inventory and survey modules. While it is
     * false, both modules show the access dialog without asking dbHelper. It starts true.
     */
    private boolean validate = true;

    /**
     * Preferences are read first because licenseName picks the layout. Then the views are looked
     * up, the helpers created, and the saved flags and ids read. The version and user are shown,
     * the taps wired, LoadMenu started and permissions requested. These are the only assignments
     * of the view fields, so the tasks below rely on this method having run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application context, which outlives this activity. The adapter uses it for resources,
        // and LoadShipment and LoadMenu use it to reopen the preference file by name.
        context = getApplicationContext();


        // Fixed to portrait, so the menu is always laid out in portrait whatever the device's
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The file name comes from a string resource. LoadShipment and LoadMenu reopen the same
        // name, so all three read and write one preference file.
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        licenseName = sharedPref.getString("licenseName", "");
        // The key is spelled licenseCOlor here and in LogoutAsync. Both spellings must stay
        // identical, or logout would not remove the stored colour.
        licenseColor = sharedPref.getString("licenseCOlor", "");

        int mColor;

        // An empty license name selects the legacy layout. Any other value selects the licensed
        // layout and sets newVersion. Only the views looked up after this block must exist in both
        // layouts. rllogo is non-null only in the legacy branch, and llHeader, imageView4 and
        // clFooter only in the licensed branch.
        if (licenseName.equals("")) {
            setContentView(R.layout.activity_main_menu);
            rllogo = (RelativeLayout) findViewById(R.id.rllogo);

        } else {
            // Parsed before setContentView, so a colour parseColor rejects stops onCreate before
            // any layout is set. The parsed value tints llHeader below.
            mColor = Color.parseColor(licenseColor);
            newVersion = true;
            setContentView(R.layout.content_main_license);
            llHeader = (ConstraintLayout) findViewById(R.id.llHeader);
            imageView4 = (ImageView) findViewById(R.id.imageView4);
            clFooter = (ConstraintLayout) findViewById(R.id.clFooter);

            llHeader.setBackgroundColor(mColor);

            // Header logo depends on the license edition
            switch (licenseName.toLowerCase()) {
                case "easydps":
                    imageView4.setImageResource(R.drawable.movestar_logo_easydps);
                    break;
                case "pro":
                    imageView4.setImageResource(R.drawable.movestar_logo_pro);
                    break;
                case "enterprise":
                    imageView4.setImageResource(R.drawable.movestar_logo_enterprise);
                    break;
                case "movestar":
                    imageView4.setImageResource(R.drawable.movestar_logo_legacy);
                    break;
                case "premium":
                    imageView4.setImageResource(R.drawable.movestar_logo_premium);
                    break;
            }
        }


        // Looked up after the layout branch because both layouts contain these ids. The tasks dim
        // and restore them through these fields, and the list, progress and logout views must be
        // present in either layout.
        btnLogout = (RelativeLayout) findViewById(R.id.logout);
        rvMenu = (RecyclerView) findViewById(R.id.rvTariff);
        txtVersion = (TextView) findViewById(R.id.txtVersion);
        txtUsername = (TextView) findViewById(R.id.txtUsername);
        pbLoad = (ProgressBar) findViewById(R.id.pbLoad);
        txtProgress = (TextView) findViewById(R.id.txtProgress);
        rlProgress = (RelativeLayout) findViewById(R.id.rlProgress);
        rlUser = (RelativeLayout) findViewById(R.id.rlUser);
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        txtGogistixIdMain = (TextView) findViewById(R.id.txtGogistixIdMain);

        // The helper objects take this activity, and the database helper takes the application
        // context. The tasks below call all of them from background threads.
        inventoryFunctions = new InventoryFunctions(this);
        crewFunctions = new CrewFunctions(this);
        surveyFunctions = new SurveyFunctions(this);
        shipmentFunctions = new ShipmentFunctions(this);
        warehouseFunctions = new WarehouseFunctions(this);
        dbHelper = new MoveDBHelper(getApplicationContext());


        editor = sharedPref.edit();
        connectivity = (ConnectivityManager)
                getSystemService(service);
        // Every flag defaults to 0, so a missing key disables its icon. coordinatorType 0 also
        // blocks the shipment module outright.
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        isDashboard = sharedPref.getInt("isDashboard", 0);
        isWarehouse = sharedPref.getInt("isWarehouse", 0);
        isSurvey = sharedPref.getInt("isSurvey", 0);
        isInventory = sharedPref.getInt("isInventory", 0);
        isAcceptance = sharedPref.getInt("isAcceptance", 0);
        isCrew = sharedPref.getInt("isCrew", 0);
        loginId = sharedPref.getString("loginId", "");
        loginEDCID = sharedPref.getString("loginEDCID", "");
        username = sharedPref.getString("username", "");
        movestarUser = sharedPref.getString("movestaruser", "");
        SyncId = sharedPref.getString("syncId", "");
        deviceId = sharedPref.getString("deviceId", "");
        // Defaults to false, so after a fresh login LoadShipment downloads every move the first
        // time it runs on a non-dashboard path.
        getShipment = sharedPref.getBoolean("loadShipments", false);
        gogistixId = sharedPref.getString("GogistixDeviceId", "");

        volleyClient = new VolleyClient(this);

        timeOffFunctions = new TimeOffFunctions(this);

        layoutManager = new LinearLayoutManager(this);
        rvMenu.setLayoutManager(layoutManager);

        // Asks for the installed package's versionName. NameNotFoundException is only printed, and
        // pInfo stays null, which the next step turns into "1.0".
        PackageManager pm = getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionApp = pInfo == null ? "1.0" : pInfo.versionName;

        txtVersion.setText("V. " + versionApp);
        // trim makes an empty or space-only movestarUser fall back to username for the name shown
        // under the header.
        if (movestarUser.trim().equals("")) {
            txtUsername.setText(username);
        } else {
            txtUsername.setText(movestarUser);
        }
        btnLogout.setOnClickListener(this);

        // Row taps are handled here rather than in the adapter. The module key is read back from
        // the row's views, so the adapter must keep setting the tags this handler reads.
        rvMenu.addOnItemTouchListener(new RecyclerItemClickListener(this, rvMenu, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // isClickable is false while any task runs, so a tap during a load is dropped
                // rather than queued.
                if (mAdapter.isClickable()) {
                    View viewAux = layoutManager.findViewByPosition(position);

                    if (viewAux != null) {
                        TextView txtModule = (TextView) viewAux.findViewById(R.id.txtModule);
                        ImageView imgModule = (ImageView) viewAux.findViewById(R.id.imgModule);

                        String lblName = txtModule.getText().toString();
                        // The tag holds the module key set in onBindViewHolder, such as
                        // "warehouse". It becomes the destination that SyncVersionApp switches on.
                        // A key that switch does not list still runs the version check, then opens
                        // nothing.
                        String tagName = txtModule.getTag().toString();
                        // The image tag holds the row's viewed count, stored as an Integer and
                        // parsed back from its string. A tag of 3 gives "3" and then 3.
                        int image = Integer.valueOf(imgModule.getTag().toString());

                        // Check the app version before opening the selected module
                        SyncVersionApp syncVersionApp = new SyncVersionApp();
                        // A new task per tap, because an AsyncTask instance can execute only once.
                        // It is not stored in loadSurveyTask, so onPause does not cancel the
                        // version check.
                        syncVersionApp.execute(tagName);
                    }
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // Declares that the list's own size does not depend on its contents, so RecyclerView can
        // skip re-measuring itself when items change.
        rvMenu.setHasFixedSize(true);

        // Stored so that onPause can cancel the load, and onResume can restart it when the cancel
        // came before the adapter was built.
        loadSurveyTask = new LoadMenu().execute();

        // Camera, storage, phone and calendar are used by the modules opened from here.
        ActivityCompat.requestPermissions(this, PERMS, RESULT_PERMS_INITIAL);

    }

    /**
     * Only the logout view is registered with this listener, so any other id falls through without
     * action. Logout asks for confirmation first, because LogoutAsync clears the local tables,
     * files and saved keys.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.logout) {
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage("Are you sure want to log out?")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Runs the wipe off the main thread. LogoutAsync dims the screen
                                // and blocks taps until it finishes and opens the login screen.
                                LogoutAsync logout = new LogoutAsync();
                                logout.execute();

                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });


                final AlertDialog dialog = builder.create();
                // Button colours are set in onShow because an AlertDialog creates its buttons when
                // it is shown, and getButton has nothing to return before that.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                    }
                });


                dialog.show();
            }
        }
    }


    /**
     * cancel(true) interrupts the running task, and AsyncTask then calls onCancelled instead of
     * onPostExecute. For LoadMenu this leaves mAdapter null, which onResume uses to restart it.
     * For the inventory LoadSurvey or the dashboard LoadShipment, it restores the menu without
     * opening the module. Cancelling a task that already finished changes nothing it delivered.
     */
    @Override
    protected void onPause() {
        super.onPause();

    loadSurveyTask.cancel(true);

    }

    /**
     * On first start onResume follows onCreate with mAdapter still null, but the task is not
     * cancelled, so this check starts no second load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A menu load cancelled by onPause before it finished is started again.
        if (mAdapter == null && loadSurveyTask != null && loadSurveyTask.isCancelled()) {
            loadSurveyTask = new LoadMenu().execute();
        }
    }

    /**
     * Cancels whichever task loadSurveyTask holds at that moment, which is the last of LoadMenu,
     * the inventory LoadSurvey or the dashboard LoadShipment to be stored there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadSurveyTask != null) {
            loadSurveyTask.cancel(true);
        }

    }




    /**
     * Non-cancelable dialog, so back presses and outside taps are ignored and only the OK button
     * closes it. alertDialog is final so that the button's listener can dismiss it.
     */
    private void showGogistixId(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();
        builder.setCancelable(false);
        View v = inflater.inflate(R.layout.dialog_show_gogistix_id, null);
        builder.setView(v);

        final AlertDialog alertDialog = builder.create();

        ((TextView) v.findViewById(R.id.txtDialogGogistixId)).setText("Gogistix Id: " + gogistixId);
        ((Button) v.findViewById(R.id.btnOKGogistix)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Only a RESULT_OK from a screen started with CODE_ACTIVITY rebuilds the list. LoadMenu then
     * reads the modules again and sets a new adapter. This reload is not stored in loadSurveyTask.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == CODE_ACTIVITY) {

            LoadMenu loadMenu = new LoadMenu();
            loadMenu.execute();

        }
    }

    /**
     * Makes a network request on the calling thread, so it may only run off the main thread;
     * LoadSurvey calls it from doInBackground. Returns data.Id of a response whose status is "ok":
     * {"status":"ok","data":{"Id":"42"}} gives "42". A null response, another status, or a missing
     * key that throws JSONException all give an empty string.
     */
    private String getSyncId() {

        JSONObject response = RestFulClient.syncLogin(this, loginEDCID, deviceId);
        String Id = "";
        try {

            if (response != null) {


                // The status is compared with lowercase "ok" and is case-sensitive, so "OK" counts
                // as a failure here.
                if (response.getString("status").equals("ok")) {
                    Log.d(TAG, response.getString("description") + " it's ok");
                    JSONObject data = response.getJSONObject("data");

                    Id = data.getString("Id");

                } else {
                    Log.d(TAG, "error");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Id;
    }

    /**
     * Sends what was done offline in one module (the login's Synchronize rows of type "survey",
     * or "inventory" and "inventory-iso") with the calls its screens make online, and drops the
     * job's rows once sent; the inventory list's "To synchronize (N)" counts what is left. The
     * estimates booked offline (type "estimate") go out with the survey's.
     */
    @SuppressWarnings("unchecked")
    private void sendSynchronize(String edcidLogin, boolean isSurvey) {
        // Cursor over the login's pending rows, in the order getSynchronize returns them. A null
        // cursor skips the loop and the close below.
        Cursor rows = dbHelper.getSynchronize(edcidLogin);
        HashMap<String, String> statusAtStart = new HashMap<>(); // each job's status before any of its rows is sent
        // Several rows may name the same job, for example an edit followed by a send. Each row is
        // handled on its own pass with its own result.
        while (rows != null && rows.moveToNext()) {
            String edcid = rows.getString(rows.getColumnIndex("edcid"));
            String type = rows.getString(rows.getColumnIndex("type"));
            String action = rows.getString(rows.getColumnIndex("_action"));
            // With isSurvey true, a row of type "estimate" passes the second test and gets a job
            // cursor, while a row of type "inventory" gets null and is skipped. With isSurvey
            // false the reverse holds.
            Cursor job = type.equals(isSurvey ? "survey" : "inventory") || type.equals(isSurvey ? "estimate" : "inventory-iso") ? dbHelper.getJobForEDCID(edcid) : null;
            // A row whose type belongs to the other module, or whose job is no longer in the local
            // table, is skipped without being deleted. It waits for a later sync.
            if (job == null || !job.moveToNext()) {
                if (job != null) {
                    job.close();
                }
                continue;
            }
            // Read before the branches because only the reschedule branch uses it, and the job
            // cursor is closed right after them.
            String scheduledDate = job.getString(job.getColumnIndex("scheduledDate"));
            // Only the first row seen for a job records the status. Later rows of the same job
            // reuse it even if an earlier row in this loop changed the job's local state.
            if (!statusAtStart.containsKey(edcid)) {
                statusAtStart.put(edcid, job.getString(job.getColumnIndex("status")));
            }
            // Stays false for any action no branch matches and for a failed send. The row is then
            // kept.
            boolean sent = false;
            // An estimate row counts as sent once the three calls return. The estimate JSON is
            // built, sent, and marked sent with "YES", and none of their results is checked.
            if (type.equals("estimate")) {
                String estimateId = rows.getString(rows.getColumnIndex("estimateId"));
                dbHelper.createJsonEstimate(edcidLogin, edcid, estimateId, "yes");
                dbHelper.sendEstimatedReport(edcidLogin, edcid, "yes", estimateId);
                dbHelper.updateSentEstimate(edcidLogin, edcid, estimateId, "YES");
                sent = true;
            } else if (action.equals("new") || action.equals("edit")) {
                // createJsonNewJob reports its own success. "new" is passed unchanged, and "edit"
                // is passed as "update".
                sent = dbHelper.createJsonNewJob(edcidLogin, edcid, action.equals("new") ? "new" : "update");
            } else if (action.equals("scheduled") && statusAtStart.get(edcid).equals("completed")
                    && DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), "Synchronize", "edcidLogin=? AND edcid=? AND _action=?", new String[]{edcidLogin, edcid, "sent"}) == 0) {
                // completed on the device when the sync began (not by a finish this loop sent), the finish
                // already with the server: sent now, it would set the job scheduled again (while the finish waits, it goes first)
                sent = true;
            } else if (action.equals("scheduled")) {
                // Only an exact "ok" from rescheduled marks the row sent. For the survey module
                // createJsonRescheduled also runs, whatever that result was.
                sent = dbHelper.rescheduled(edcid, scheduledDate).equals("ok");
                if (isSurvey) {
                    RescheduledActivity.createJsonRescheduled(this, scheduledDate, job.getString(job.getColumnIndex("scheduledTo")), edcid);
                }
            } else if (action.equals("archive") || action.equals("restore")) {
                // archive passes true and restore passes false. A null result, or any status other
                // than "ok", keeps the row.
                JSONObject result = RestFulClient.setArchiveQueue(this, edcidLogin, edcid, action.equals("archive"));
                sent = result != null && result.optString("status").equals("ok");
            } else if (action.equals("sent") && isSurvey) {
                // The job's edit column and the server-format date go with the survey. The row
                // counts as sent once sendSurvey returns.
                dbHelper.sendSurvey(edcidLogin, edcid, job.getString(job.getColumnIndex("edit")), Util.getDateForServer());
                sent = true;
            } else if (action.equals("sent") && (type.equals("inventory-iso") || inventoryFunctions.isOnlyOneSpecialist(edcidLogin, edcid))) {
                boolean iso = type.equals("inventory-iso");
                CreateInventoryReportBySpecialist report = new CreateInventoryReportBySpecialist(edcidLogin, edcid, this, dbHelper);
                List<String> pages = new ArrayList<>();
                // The report map is raw, so its "pages" entry is cast to List<Pages>. Only the
                // page names are kept, in report order, and handed to sendInventory.
                for (Pages page : (List<Pages>) (iso ? report.getDataToPdfISO() : report.getDataToPdf2()).get("pages")) {
                    pages.add(page.getName());
                }
                sent = InventoryReportByPagesActivity2.sendInventory(this, edcidLogin, edcid, pages, iso);
            } else if (action.equals("sent")) {
                // Reached only by non-ISO inventory rows whose isOnlyOneSpecialist check returned
                // false.
                sent = InventoryReportByPagesActivity2.sendInventoryOfSpecialists(this, edcidLogin, edcid);
            }
            // Closed on every path that got past the skip above, and before the deletion, so no
            // job cursor stays open across passes.
            job.close();
            if (sent) {
                // Deletion happens only after a confirmed send. A failure leaves the row to be
                // tried again on the next connected LoadSurvey.
                dbHelper.deleteSynchronizeByEDCID(edcidLogin, edcid);
            }
        }
        if (rows != null) {
            rows.close();
        }
    }

    /**
     * Hides the progress views and gives the menu, the header views of the current layout and
     * logout full opacity and taps back, after a load has finished or was cancelled.
     */
    private void showMenuReady() {
        pbLoad.setVisibility(View.GONE);
        txtProgress.setVisibility(View.GONE);
        rlProgress.setVisibility(View.GONE);
        rvMenu.setAlpha(1f);
        if (newVersion) {
            llHeader.setAlpha(1f);
            clFooter.setAlpha(1f);
        } else {
            rllogo.setAlpha(1f);
            rlUser.setAlpha(1f);
            imgLogo.setAlpha(1f);
        }
        btnLogout.setEnabled(true);
        // mAdapter must exist by now. The tasks that call this start only from row taps, and those
        // need the adapter.
        mAdapter.setIsClickable(true);
    }

    /**
     * Shown when the inventory module is opened without saved initials and signature. The OK
     * button opens the initials and signature settings screen with the name extra. The dialog
     * stays cancelable, so backing out of it opens nothing.
     */
    private void Alert(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                Intent intent = new Intent(MainMenuActivity.this, Settings_InitialsSignatureActivity.class);
                intent.putExtra("name", "Initials and signature");
                MainMenuActivity.this.startActivity(intent);
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
            }
        });

        dialog.show();

    }

    /**
     * Request code passed with PERMS. The system hands it back together with the user's answers.
     */
    private static final int RESULT_PERMS_INITIAL = 1000;
    // Storage Permissions
    private static final String[] PERMS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Window, in milliseconds, within which a second back press exits the app.
     */
    private static final int TIME_DELAY = 3000;
    /**
     * Static, so the time of the last back press is shared by every instance of this activity in
     * the process. It starts at 0, so the first press can never exit.
     */
    private static long back_pressed;

    /**
     * A press at time 10,000 shows the toast and records 10,000. A second press at 12,500 passes
     * the test, since 10,000 + 3,000 > 12,500, and exits. A press at 13,500 instead shows the
     * toast again and records 13,500. The time is recorded after both branches.
     */
    @Override
    public void onBackPressed() {
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            super.onBackPressed();

            // XmppService is stopped explicitly here because System.exit on the next step leaves
            // no later point to stop it.
            this.stopService(new Intent(this, XmppService.class));


            // Ends the whole process after super.onBackPressed has started finishing this
            // activity, so no other activity of the app stays open.
            System.exit(0);
        } else Toast.makeText(this, "Press once again to exit!",
                Toast.LENGTH_LONG).show();
        back_pressed = System.currentTimeMillis();
    }

    /**
     * Runs on every row tap. When online it fetches the server's current app version, then in
     * onPostExecute opens the tapped module, or the update screen when the app is older. The
     * destination string passes through doInBackground unchanged.
     */
    private class SyncVersionApp extends AsyncTask<String,Void,String>{

        private String version = "";
        private boolean showForceUpdate = false;

        public SyncVersionApp(){ }

        /**
         * Connectivity is checked here on the main thread, before doInBackground reads
         * isConnected, so the fetch is skipped when the device is offline at tap time.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);

            // The list fades to 0.05 and the header to 0.1, and onPostExecute sets them back to 1.
            // In the licensed layout only llHeader fades here.
            rvMenu.setAlpha(0.05f);

            if(newVersion){
                llHeader.setAlpha(0.1f);
            }else{
                imgLogo.setAlpha(0.1f);
                rllogo.setAlpha(0.1f);
                rlUser.setAlpha(0.1f);
            }

            // Taps and logout stay blocked until onPostExecute enables them again.
            mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);

            //Check internet
            activeNetwork  = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }

        @Override
        protected String doInBackground(String... strings) {

            String destino = strings[0];

            JSONObject currentVersionApp = null;

            if(isConnected){
                currentVersionApp = RestFulClient.getCurrentVersionApp(MainMenuActivity.this);
            }

            // When offline or when the fetch returns null, currentVersion is read back from the
            // value stored under "currentVersion", or "1.0" when none was stored.
            if(currentVersionApp != null){
                try {
                    if (currentVersionApp != null) {
                        // A response missing MovestarAndroidVersion throws JSONException, which is
                        // caught. currentVersion then keeps its value from the previous run, which
                        // is empty on the first.
                        currentVersion = currentVersionApp.getString("MovestarAndroidVersion");
                        SharedPreferences.Editor editor = sharedPref.edit();
                        // Saved so that later offline taps compare against the last version
                        // learned online.
                        editor.putString("currentVersion", currentVersion);
                        editor.apply();
                    } else {
                        currentVersion = sharedPref.getString("currentVersion", "1.0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                currentVersion = sharedPref.getString("currentVersion", "1.0");
            }

            return destino;
        }

        @Override
        protected void onPostExecute(final String destino) {
            super.onPostExecute(destino);

            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);

            if(newVersion){
                llHeader.setAlpha(1.0f);
            }else{
                rllogo.setAlpha(1.0f);
                rlUser.setAlpha(1.0f);
                imgLogo.setAlpha(1.0f);
            }

            rvMenu.setAlpha(1.0f);

            btnLogout.setEnabled(true);
            mAdapter.setIsClickable(true);

            // The cases match the module keys set as tags in onBindViewHolder. Any other key falls
            // through, and nothing opens.
            switch (destino){

                case "warehouse":
                    // Access comes from the local database for loginId, not from the isWarehouse
                    // icon flag, and 0 means denied.
                    if(dbHelper.getPermissionWarehouse(loginId) != 0) {
                        Log.d("MainMenuActivity","cv: "+currentVersion);
                        Log.d("MainMenuActivity","va: "+versionApp);

                        Version currentVer = new Version(currentVersion);
                        Version appVer = new Version(versionApp);

                        // The update screen opens when Version ranks the app below the current
                        // version. App "2.3" against current "2.4" gives a negative compareTo and
                        // unequal versions, so MobileVersionActivity opens. "2.4" against "2.4" is
                        // equal and "2.5" against "2.4" ranks above, so both load the warehouse.
                        if (appVer.compareTo(currentVer) <= 0 && !currentVer.equals(appVer)) {
                            // The update screen receives the destination and the required version
                            // as the dest and version extras.
                            Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                            intent.putExtra("dest", "warehouse");
                            intent.putExtra("version", currentVersion);
                            startActivity(intent);
                        } else {
                            // Not stored in loadSurveyTask, so leaving the screen does not cancel
                            // the warehouse download.
                            new LoadWarehouse().execute();
                        }
                    } else{
                        // Denied access shows a dialog whose only button dismisses it, and nothing
                        // else changes.
                        AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                        builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                        builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick( DialogInterface di, int which )
                            {
                                di.dismiss();
                            }
                        } );

                        final AlertDialog dialog = builder.create();

                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                            }
                        });
                        dialog.show();

                    }

                    break;
                 case "inventory":
                     if(validate) {
                         if(dbHelper.getPermissionInventory(loginId) != 0) {
                             Log.d("MainMenuActivity","cv: "+currentVersion);
                             Log.d("MainMenuActivity","va: "+versionApp);

                         // Only this branch turns an empty currentVersion into "1.0" before
                         // parsing. The other modules hand Version the value as it is.
                         if (currentVersion.equals("")) {
                             currentVersion = "1.0";
                         }

                         Version currentVer = new Version(currentVersion);
                         Version appVer = new Version(versionApp);

                         if (appVer.compareTo(currentVer) <= 0 && !currentVer.equals(appVer)) {
                             Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                             intent.putExtra("dest", "inventory");
                             intent.putExtra("version", currentVersion);
                             startActivity(intent);
                         } else{

                        // The inventory needs saved initials and signature for loginEDCID. Without
                        // them, Alert sends the user to the settings screen instead of loading.
                        if(inventoryFunctions.getSignatureInitials(loginEDCID)) {
                            // Stored in loadSurveyTask, so onPause cancels this load.
                            // LoadSurvey.onCancelled then restores the menu, and the inventory
                            // screen is not opened.
                            loadSurveyTask = new LoadSurvey(loginEDCID, false).execute();
                        }else {
                            Alert("You must complete your initials and signature to access the inventory app. Please tap 'OK' below to proceed." );
                        }
                         }

                     } else
                     {
                         AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                         builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                         builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                         {
                             @Override
                             public void onClick( DialogInterface di, int which )
                             {
                                 di.dismiss();
                             }
                         } );

                         final AlertDialog dialog = builder.create();

                         dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                             @Override
                             public void onShow(DialogInterface dialogInterface) {
                                 dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                             }
                         });
                         dialog.show();

                     }
                }else
                {
                    AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                    builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                    builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick( DialogInterface di, int which )
                        {
                            di.dismiss();
                        }
                    } );

                    final AlertDialog dialog = builder.create();

                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                        }
                    });
                    dialog.show();


                }
                 break;
                case "survey":

                    if(validate) {

                        // Survey access comes from the local database for loginId, as for
                        // warehouse and inventory.
                        if(dbHelper.getPermissionSurvey(loginId) != 0) {
                            Log.d("MainMenuActivity","cv: "+currentVersion);
                            Log.d("MainMenuActivity","va: "+versionApp);

                            Version currentVer = new Version(currentVersion);
                            Version appVer = new Version(versionApp);

                        if (appVer.compareTo(currentVer) <= 0 && !currentVer.equals(appVer)) {
                            Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                            intent.putExtra("dest", "survey");
                            intent.putExtra("version", currentVersion);
                            startActivity(intent);
                        } else{

                            // Not stored, so the survey load keeps running when the screen pauses,
                            // unlike the inventory load.
                            new LoadSurvey(loginEDCID, true).execute();

                        }
                        }else{
                            AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                            builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                            builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick( DialogInterface di, int which )
                                {
                                    di.dismiss();
                                }
                            } );

                            final AlertDialog dialog = builder.create();

                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                                }
                            });
                            dialog.show();
                        }
                    }
                    else
                        {
                            AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                            builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                            builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick( DialogInterface di, int which )
                                {
                                    di.dismiss();
                                }
                            } );

                            final AlertDialog dialog = builder.create();

                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                                }
                            });
                            dialog.show();


                    }
                    break;
                case "shipment":
                     // Shipment access uses the saved coordinatorType, not a database permission.
                     // Any value above 0 lets it through.
                     if(coordinatorType > 0) {
                         Log.d("MainMenuActivity", "cv: " + currentVersion);
                         Log.d("MainMenuActivity", "va: " + versionApp);

                         Version currentVer = new Version(currentVersion);
                         Version appVer = new Version(versionApp);

                         if (appVer.compareTo(currentVer) <= 0 && !currentVer.equals(appVer)) {
                             Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                             intent.putExtra("dest", "shipment");
                             intent.putExtra("version", currentVersion);
                             startActivity(intent);
                         } else {
                             // LoadShipment2 receives the type so that its onPostExecute can
                             // choose between the coordinator screen and the manager screen.
                             new LoadShipment2(coordinatorType).execute();
                         }

                    }
                    else
                    {
                        AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                        builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                        builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick( DialogInterface di, int which )
                            {
                                di.dismiss();
                            }
                        } );

                        final AlertDialog dialog = builder.create();

                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                            }
                        });
                        dialog.show();


                    }
                    break;
                case "dashboard":
                     if(dbHelper.getPermissionDashboard(loginId) != 0) {
                         Log.d("MainMenuActivity", "cv: " + currentVersion);
                         Log.d("MainMenuActivity", "va: " + versionApp);

                         Version currentVer = new Version(currentVersion);
                         Version appVer = new Version(versionApp);

                     if (appVer.compareTo(currentVer) <= 0 && !appVer.equals(currentVer)) {
                         Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                         intent.putExtra("dest", "dashboard");
                         intent.putExtra("version", currentVersion);
                         startActivity(intent);
                     } else {
                         // Coordinator type 0 is passed because the dashboard path of LoadShipment
                         // only downloads parameters and then opens the dashboard. Stored in
                         // loadSurveyTask, so pausing cancels it and the dashboard is not opened.
                         loadSurveyTask = new LoadShipment("dashboard", 0).execute();
                     }
                     }else{
                         AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                         builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                         builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                         {
                             @Override
                             public void onClick( DialogInterface di, int which )
                             {
                                 di.dismiss();
                             }
                         } );

                         final AlertDialog dialog = builder.create();

                         dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                             @Override
                             public void onShow(DialogInterface dialogInterface) {
                                 dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                             }
                         });
                         dialog.show();

                 }
                    break;
                case "crew":
                    // Crew opens right after the permission check, with no version comparison and
                    // no download first.
                    if(dbHelper.getPermissionCrew(loginId) != 0) {
                        Intent intent = new Intent(MainMenuActivity.this, CrewHomeActivity.class);
                        startActivity(intent);
                    }else{
                        AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                        builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                        builder.setPositiveButton( "OK", (di, which) -> {
                            di.dismiss();
                        } );

                        final AlertDialog dialog = builder.create();

                        dialog.setOnShowListener(di -> {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                        });
                        dialog.show();


                    }
                    break;
                case  "acceptance":
                    if(dbHelper.getPermissionAcceptance(loginId) != 0) {
                        Log.d("MainMenuActivity","cv: "+currentVersion);
                        Log.d("MainMenuActivity","va: "+versionApp);
                        Version currentVer = new Version(currentVersion);
                        Version appVer = new Version(versionApp);
                    if (appVer.compareTo(currentVer) <= 0 && !currentVer.equals(appVer)) {
                        Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                        intent.putExtra("dest", "acceptance");
                        intent.putExtra("version", currentVersion);
                        startActivity(intent);
                    } else{
                        Intent intent = new Intent(MainMenuActivity.this, ShortfuseMainActivity.class);
                        // Started for a result with CODE_ACTIVITY, so a RESULT_OK from it rebuilds
                        // the menu.
                        startActivityForResult(intent, CODE_ACTIVITY);
                    }
                    }
                    else {

                        AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                        builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                        builder.setPositiveButton( "OK", (di, which) -> {
                            di.dismiss();
                        } );

                        final AlertDialog dialog = builder.create();

                        dialog.setOnShowListener(di -> {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                        });
                        dialog.show();

                    }
                    break;
            }

        }
    }

    /**
     * One menu row as read from the modules table. module is the key used by the tap handler and
     * the icon switch. The icon fields are drawable names resolved at bind time, and viewed
     * travels in the image tag. last marks the final row so that its vModule view is hidden.
     */
    private class Item{

        private String id;
        private String name;
        private String icon_enable;
        private String icon_disable;
        private String module;
        private boolean last;
        private int viewed;

        public Item(String id, String name, String module, String icon_enable,String icon_disable, int viewed,boolean last) {
            this.id = id;
            this.name = name;
            this.module = module;
            this.icon_enable = icon_enable;
            this.icon_disable = icon_disable;
            this.viewed = viewed;
            this.last = last;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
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

        public int getViewed() {
            return viewed;
        }

        public void setViewed(int viewed) {
            this.viewed = viewed;
        }

        public String getIcon_enable() {
            return icon_enable;
        }

        public void setIcon_enable(String icon_enable) {
            this.icon_enable = icon_enable;
        }

        public String getIcon_disable() {
            return icon_disable;
        }

        public void setIcon_disable(String icon_disable) {
            this.icon_disable = icon_disable;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }

    /**
     * Binds Item rows to item_menu views and carries the isClickable flag that the tap handler
     * checks. The tasks turn that flag off while they run.
     */
    public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

        private List<Item> mDataSet;
        /**
         * Overwritten on every bind and read only within that bind.
         */
        private Item item;
        private boolean isClickable = true;

        public class MenuHolder extends RecyclerView.ViewHolder {
            public TextView txtModule;
            public ImageView imgModule;
            public View vModule;

            public MenuHolder(View view) {
                super(view);
                txtModule = (TextView) view.findViewById(R.id.txtModule);
                imgModule = (ImageView) view.findViewById(R.id.imgModule);
                vModule = view.findViewById(R.id.vModule);
            }

        }

        /**
         * Keeps the list it is given rather than copying it. LoadMenu hands over a list it no
         * longer changes after onPostExecute.
         */
        public MenuAdapter(List<Item> _dataSet) {
            this.mDataSet = _dataSet;
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_menu, parent, false);
            return new MenuHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, int position) {
            item = mDataSet.get(position);

            holder.txtModule.setText(item.getName());
            // These tags are what the tap handler reads back: the module key on the text and the
            // viewed count on the image.
            holder.txtModule.setTag(item.getModule());
            holder.imgModule.setTag(item.getViewed());
            Resources res = context.getResources();
            // Icon names are resolved to drawable ids by name within this package. getIdentifier
            // returns 0 when no drawable has that name, so the names in the modules table must
            // match drawable resources.
            int iconEnable = res.getIdentifier(item.getIcon_enable(), "drawable", context.getPackageName());
            int iconDisable = res.getIdentifier(item.getIcon_disable(), "drawable", context.getPackageName());

            // The icon follows the flags read in onCreate. Exactly 1 enables it, except for
            // shipment, where any coordinatorType above 0 does. Access on tap is checked
            // separately in SyncVersionApp.
            switch(item.getModule()){
                case "dashboard":
                    if(isDashboard == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "acceptance":
                    if(isAcceptance == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "shipment":
                    if(coordinatorType > 0) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "crew":
                    if(isCrew == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "warehouse":
                    if(isWarehouse == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "inventory":
                    if(isInventory == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "survey":
                    if(isSurvey == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
            }

            // Set in both branches because RecyclerView reuses holders. A holder last bound to the
            // final row would otherwise keep vModule hidden when reused.
            if(item.isLast()){
                holder.vModule.setVisibility(View.GONE);
            }else{
                holder.vModule.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
        }

        /**
         * Set to false by each task's onPreExecute, and back to true when the task ends.
         */
        public void setIsClickable(boolean isClickable) {
            this.isClickable = isClickable;
        }

        public boolean isClickable() {
            return this.isClickable;
        }

    }

    /**
     * Downloads warehouse catalogs, the warehouse-bay-row-tier tree and storages changed since the
     * last warehouse sync, writes them through warehouseFunctions, then opens WarehouseActivity
     * for a result. Each record goes through an exists check and then a crud call, which gets 1
     * when the id was found and 0 when not.
     */
    private class LoadWarehouse extends AsyncTask<Void, String, Void> {
        /**
         * Value of synchronizeWarehouse, sent with the warehouse and storage downloads. It is
         * empty on the first run, or after logout removes the key.
         */
        private String lastUpdate;

        /**
         * Runs on the main thread when SyncVersionApp creates the task, so the preference read and
         * connectivity check happen before doInBackground starts.
         */
        public LoadWarehouse() {

            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            if(sharedPref.contains("synchronizeWarehouse")) {
                this.lastUpdate = sharedPref.getString("synchronizeWarehouse", "");
            }else{
                this.lastUpdate = "";
            }

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // All five top-level downloads finish before anything is written locally. A null
            // result only skips its own section below. The other sections still run.
            publishProgress("Downloading data...");
            // The downloads run one after another on this thread. Only the warehouse and storage
            // calls pass lastUpdate, while labels, row types and storage types arrive whole on
            // every run.
            JSONArray moveWarehouse = RestFulClient.getMoveWarehouse(MainMenuActivity.this, this.lastUpdate);
            JSONArray moveWarehouseLabels = RestFulClient.getMoveWarehouse_labels(MainMenuActivity.this);
            JSONArray moveWarehouseRowTypes = RestFulClient.getMoveWarehouse_RowTypes(MainMenuActivity.this);
            JSONArray moveWarehouseStorageTypes = RestFulClient.getMoveWarehouse_StorageTypes(MainMenuActivity.this);
            // Storages come in pages of 75; getMoveWarehouse_Storages follows every full page.
            JSONArray moveWarehouseStorages = RestFulClient.getMoveWarehouse_Storages(MainMenuActivity.this, this.lastUpdate, 1, 75);

            try {
                this.publishProgress("Synchronizing label...");
                // Labels use lowercase "id" and "Alias" keys, unlike the EDCID keys elsewhere. A
                // missing key throws JSONException, which ends the whole sync.
                if (moveWarehouseLabels != null) {
                    for (int i = 0; i < moveWarehouseLabels.length(); i++) {
                        JSONObject label = moveWarehouseLabels.getJSONObject(i);

                        String id = label.getString("id");
                        String alias = label.getString("Alias");
                        boolean exists = warehouseFunctions.existsWarehouseLabel(id);
                        WarehouseLabelsItem labelItem = new WarehouseLabelsItem();
                        labelItem.setId(id);
                        labelItem.setAlias(alias);

                        // Mode 1 when existsWarehouseLabel found the id, 0 when not.
                        // crudWarehouseLabels chooses its write from that value.
                        warehouseFunctions.crudWarehouseLabels(labelItem, exists ? 1 : 0);
                    }
                }

                this.publishProgress("Synchronizing catalog...");
                if (moveWarehouseRowTypes != null) {
                    for (int i = 0; i < moveWarehouseRowTypes.length(); i++) {
                        JSONObject moveWarehouseRow = moveWarehouseRowTypes.getJSONObject(i);

                        String edcid = moveWarehouseRow.getString("EDCID");
                        String timestamp = moveWarehouseRow.getString("Timestamp");
                        String modifeidOn = moveWarehouseRow.getString("ModifiedOn");
                        String name = moveWarehouseRow.getString("Name");
                        // Deleted arrives as a boolean and is stored as 1 or 0, the mapping used
                        // for every record in this task.
                        boolean deleted = moveWarehouseRow.getBoolean("Deleted");
                        boolean exists = warehouseFunctions.existsWarehouseRowTypes(edcid);

                        WarehouseRowTypeItem warehouseRowTypeItem = new WarehouseRowTypeItem();
                        warehouseRowTypeItem.setEdcid(edcid);
                        warehouseRowTypeItem.setTimestamp(timestamp);
                        warehouseRowTypeItem.setModifiedOn(modifeidOn);
                        warehouseRowTypeItem.setName(name);
                        warehouseRowTypeItem.setDeleted(deleted ? 1 : 0);

                        warehouseFunctions.crudWarehouseRowTypes(warehouseRowTypeItem, (exists ? 1 : 0));
                    }
                }

                if (moveWarehouseStorageTypes != null) {
                    for (int i = 0; i < moveWarehouseStorageTypes.length(); i++) {
                        JSONObject moveWarehouseStorageType = moveWarehouseStorageTypes.getJSONObject(i);

                        String edcid = moveWarehouseStorageType.getString("EDCID");
                        String timestamp = moveWarehouseStorageType.getString("Timestamp");
                        String modifeidOn = moveWarehouseStorageType.getString("ModifiedOn");
                        String name = moveWarehouseStorageType.getString("Name");
                        boolean deleted = moveWarehouseStorageType.getBoolean("Deleted");
                        boolean exists = warehouseFunctions.existsWarehouseStorageType(edcid);

                        WarehouseStorageTypesItem warehouseStorageTypesItem = new WarehouseStorageTypesItem();
                        warehouseStorageTypesItem.setEdcid(edcid);
                        warehouseStorageTypesItem.setTimestamp(timestamp);
                        warehouseStorageTypesItem.setModifiedOn(modifeidOn);
                        warehouseStorageTypesItem.setName(name);
                        warehouseStorageTypesItem.setDeleted(deleted ? 1 : 0);

                        warehouseFunctions.crudWarehouseStorageType(warehouseStorageTypesItem, (exists ? 1 : 0));
                    }
                }


                this.publishProgress("Synchronizing warehouses...");
                if (moveWarehouse != null) {
                    for (int i = 0; i < moveWarehouse.length(); i++) {
                        JSONObject moveWarehouseElement = moveWarehouse.getJSONObject(i);

                        String edcid = moveWarehouseElement.getString("EDCID");
                        String timestamp = moveWarehouseElement.getString("Timestamp");
                        String modifeidOn = moveWarehouseElement.getString("ModifiedOn");
                        String name = moveWarehouseElement.getString("Name");
                        int deleted = moveWarehouseElement.getBoolean("Deleted") ? 1 : 0;
                        String parent = moveWarehouseElement.getString("Parent");

                        WarehouseItem warehouseItem = new WarehouseItem();
                        warehouseItem.setEdcid(edcid);
                        warehouseItem.setTimestamp(timestamp);
                        warehouseItem.setModifiedOn(modifeidOn);
                        warehouseItem.setName(name);
                        warehouseItem.setParent(parent);
                        warehouseItem.setDeleted(deleted);

                        boolean exists = warehouseFunctions.existsWarehouse(edcid);

                        // The warehouse is written before its bays are requested, so each bay
                        // written below belongs to a warehouse already stored.
                        warehouseFunctions.crudWarehouse(warehouseItem, (exists ? 1 : 0));

                        // One request per warehouse, one per bay and one per row. Two warehouses
                        // with 3 bays each and 4 rows per bay make 2 + 6 + 24 = 32 requests on top
                        // of the five above. A null answer skips only that subtree.
                        JSONArray moveWarehouseBay = RestFulClient.getMoveWarehouse_Bay(MainMenuActivity.this, edcid);
                        if (moveWarehouseBay != null) {
                            for (int j = 0; j < moveWarehouseBay.length(); j++) {
                                JSONObject moveWarehouseBayElement = moveWarehouseBay.getJSONObject(j);

                                String edcidBay = moveWarehouseBayElement.getString("EDCID");
                                String timestampBay = moveWarehouseBayElement.getString("Timestamp");
                                String modifeidOnBay = moveWarehouseBayElement.getString("ModifiedOn");
                                String nameBay = moveWarehouseBayElement.getString("Name");
                                int deletedBay = moveWarehouseBayElement.getBoolean("Deleted") ? 1 : 0;
                                String parentBay = moveWarehouseBayElement.getString("Parent");

                                WarehouseBayItem warehouseBayItem = new WarehouseBayItem();
                                warehouseBayItem.setEDCID(edcidBay);
                                warehouseBayItem.setTimestamp(timestampBay);
                                warehouseBayItem.setModifiedOn(modifeidOnBay);
                                warehouseBayItem.setName(nameBay);
                                warehouseBayItem.setParent(parentBay);
                                warehouseBayItem.setDeleted(deletedBay);
                                // Each bay stores the id of the warehouse it was requested for.
                                warehouseBayItem.setWarehouseId(edcid);

                                boolean existsBay = warehouseFunctions.existsWarehouseBay(edcidBay);

                                warehouseFunctions.crudWarehouseBay(warehouseBayItem, (existsBay ? 1 : 0));

                                // The row request needs both the warehouse id and the bay id.
                                JSONArray moveWarehouseBayRow = RestFulClient.getMoveWarehouse_Bay_Row(MainMenuActivity.this, edcid, edcidBay);
                                if (moveWarehouseBayRow != null) {
                                    for (int k = 0; k < moveWarehouseBayRow.length(); k++) {
                                        JSONObject moveWarehouseBayRowElement = moveWarehouseBayRow.getJSONObject(k);


                                        String edcidBayRow = moveWarehouseBayRowElement.getString("EDCID");
                                        String timestampBayRow = moveWarehouseBayRowElement.getString("Timestamp");
                                        String modifeidOnBayRow = moveWarehouseBayRowElement.getString("ModifiedOn");
                                        String nameBayRow = moveWarehouseBayRowElement.getString("Name");
                                        int deletedBayRow = moveWarehouseBayRowElement.getBoolean("Deleted") ? 1 : 0;
                                        String parentBayRow = moveWarehouseBayRowElement.getString("Parent");
                                        // Capacity must be an int in the response; a missing key
                                        // throws JSONException.
                                        int capacityBayRow = moveWarehouseBayRowElement.getInt("Capacity");

                                        WarehouseBaysRowsItem warehouseBaysRowsItem = new WarehouseBaysRowsItem();
                                        warehouseBaysRowsItem.setEDCID(edcidBayRow);
                                        warehouseBaysRowsItem.setTimestamp(timestampBayRow);
                                        warehouseBaysRowsItem.setModifiedOn(modifeidOnBayRow);
                                        warehouseBaysRowsItem.setName(nameBayRow);
                                        warehouseBaysRowsItem.setParent(parentBayRow);
                                        warehouseBaysRowsItem.setDeleted(deletedBayRow);
                                        warehouseBaysRowsItem.setWarehouseId(edcid);
                                        warehouseBaysRowsItem.setBayId(edcidBay);
                                        warehouseBaysRowsItem.setCapacity(capacityBayRow);

                                        boolean existsBayRow = warehouseFunctions.existsWarehouseBayRow(edcidBayRow);

                                        warehouseFunctions.crudWarehouseBayRow(warehouseBaysRowsItem, (existsBayRow ? 1 : 0));

                                        JSONArray moveWarehouseBayRowTiers = RestFulClient.getMoveWarehouse_Bay_Row_Tiers(MainMenuActivity.this, edcid, edcidBay, edcidBayRow);
                                        if (moveWarehouseBayRowTiers != null) {
                                            for (int l = 0; l < moveWarehouseBayRowTiers.length(); l++) {
                                                JSONObject moveWarehouseBayRowTiersElement = moveWarehouseBayRowTiers.getJSONObject(l);

                                                String edcidBayRowTiers = moveWarehouseBayRowTiersElement.getString("EDCID");
                                                String timestampBayRowTiers = moveWarehouseBayRowTiersElement.getString("Timestamp");
                                                String modifeidOnBayRowTiers = moveWarehouseBayRowTiersElement.getString("ModifiedOn");
                                                String nameBayRowTiers = moveWarehouseBayRowTiersElement.getString("Name");
                                                int deletedBayRowTiers = moveWarehouseBayRowTiersElement.getBoolean("Deleted") ? 1 : 0;
                                                String parentBayRowTiers = moveWarehouseBayRowTiersElement.getString("Parent");

                                                WarehouseBaysRowsTiersItem warehouseBayRowTiersItem = new WarehouseBaysRowsTiersItem();
                                                warehouseBayRowTiersItem.setEdcid(edcidBayRowTiers);
                                                warehouseBayRowTiersItem.setTimestamp(timestampBayRowTiers);
                                                warehouseBayRowTiersItem.setModifiedOn(modifeidOnBayRowTiers);
                                                warehouseBayRowTiersItem.setName(nameBayRowTiers);
                                                warehouseBayRowTiersItem.setParent(parentBayRowTiers);
                                                warehouseBayRowTiersItem.setDeleted(deletedBayRowTiers);
                                                warehouseBayRowTiersItem.setWarehouseId(edcid);
                                                warehouseBayRowTiersItem.setBayId(edcidBay);
                                                // Each tier stores the warehouse, bay and row ids of
                                                // the path that led to it.
                                                warehouseBayRowTiersItem.setRowId(edcidBayRow);

                                                boolean existsBayRowTier = warehouseFunctions.existsWarehouseBayRowTier(edcidBayRowTiers);

                                                warehouseFunctions.crudWarehouseBayRowTier(warehouseBayRowTiersItem, (existsBayRowTier ? 1 : 0));
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }

                }

                this.publishProgress("Synchronizing shipments...");
                // Storages are the collection with nested records. Each storage writes its own
                // row, then its warehouse, storage type, shipment with pieces and detail entries.
                if (moveWarehouseStorages != null) {
                    for (int i = 0; i < moveWarehouseStorages.length(); i++) {
                        JSONObject moveWarehouseStoragesItem = moveWarehouseStorages.getJSONObject(i);
                        String edcid = moveWarehouseStoragesItem.getString("EDCID");
                        String timestamp = moveWarehouseStoragesItem.getString("Timestamp");
                        String modifiedOn = moveWarehouseStoragesItem.getString("ModifiedOn");
                        int numDay = moveWarehouseStoragesItem.getInt("NumDays");
                        int piecesQty = moveWarehouseStoragesItem.getInt("PiecesQty");
                        int grossWt = moveWarehouseStoragesItem.getInt("GrossWt");
                        int tareWt = moveWarehouseStoragesItem.getInt("TareWt");
                        int netWt = moveWarehouseStoragesItem.getInt("NetWt");
                        String notes = moveWarehouseStoragesItem.getString("Notes");
                        boolean deleted = moveWarehouseStoragesItem.getBoolean("Deleted");
                        String date = moveWarehouseStoragesItem.getString("Date");
                        // Trimmed once here and copied onto every detail record of this storage.
                        String transactionType = moveWarehouseStoragesItem.getString("TransactionType").trim();

                        boolean exists = warehouseFunctions.existsWarehouseStorage(edcid);
                        StorageItem storageItem = new StorageItem();
                        storageItem.setId(edcid);
                        storageItem.setTimestamp(timestamp);
                        storageItem.setModifiedOn(modifiedOn);
                        storageItem.setNumDay(numDay);
                        storageItem.setPiecesQty(piecesQty);
                        storageItem.setGrossWt(grossWt);
                        storageItem.setTareWt(tareWt);
                        storageItem.setNetWt(netWt);
                        storageItem.setNotes(notes);
                        storageItem.setDate(date);
                        storageItem.setTransactionType(transactionType);

                        storageItem.setDeleted(deleted ? 1 : 0);

                        warehouseFunctions.crudWarehouseStorage(storageItem, (exists ? 1 : 0));

                        // Warehouse, StorageType and Shipment must be present as objects, since
                        // getJSONObject throws when a key is missing. An empty object {} is
                        // allowed and only skips that part.
                        JSONObject storageItemWarehouse = moveWarehouseStoragesItem.getJSONObject("Warehouse");
                        if (storageItemWarehouse.length() > 0) {
                            String storageItemWarehouseEdcid = storageItemWarehouse.getString("EDCID");
                            String storageItemWarehouseTimestamp = storageItemWarehouse.getString("Timestamp");
                            String storageItemWarehouseModifiedOn = storageItemWarehouse.getString("ModifiedOn");
                            String storageItemWarehouseName = storageItemWarehouse.getString("Name");
                            boolean storageItemWarehouseDeleted = storageItemWarehouse.getBoolean("Deleted");
                            String storageItemWarehouseParent = storageItemWarehouse.getString("Parent");

                            // The existence check pairs the storage id with the warehouse id, so
                            // the same warehouse under two storages is checked as two separate
                            // records.
                            boolean existsStorageWarehouse = warehouseFunctions.existsStorageWarehouse(edcid, storageItemWarehouseEdcid);

                            StorageWarehouseItem storageWarehouseItem = new StorageWarehouseItem();
                            storageWarehouseItem.setId(storageItemWarehouseEdcid);
                            storageWarehouseItem.setStorageId(edcid);
                            storageWarehouseItem.setTimestamp(storageItemWarehouseTimestamp);
                            storageWarehouseItem.setModifiedOn(storageItemWarehouseModifiedOn);
                            storageWarehouseItem.setName(storageItemWarehouseName);
                            storageWarehouseItem.setDeleted(storageItemWarehouseDeleted ? 1 : 0);
                            storageWarehouseItem.setParent(storageItemWarehouseParent);

                            warehouseFunctions.crudStorageWarehouse(storageWarehouseItem, (existsStorageWarehouse ? 1 : 0));
                        }

                        JSONObject storageItemType = moveWarehouseStoragesItem.getJSONObject("StorageType");
                        if (storageItemType.length() > 0) {
                            String storageItemTypeEdcid = storageItemType.getString("EDCID");
                            String storageItemTypeTimestamp = storageItemType.getString("Timestamp");
                            String storageItemTypeModifiedOn = storageItemType.getString("ModifiedOn");
                            String storageItemTypeName = storageItemType.getString("Name");
                            boolean storageItemTypeDeleted = storageItemType.getBoolean("Deleted");

                            // Checked by storage type id and storage id, the reverse argument
                            // order of the warehouse check above.
                            boolean existsStorageType = warehouseFunctions.existsStorageType(storageItemTypeEdcid, edcid);
                            StorageTypeItem storageTypeItem = new StorageTypeItem();
                            storageTypeItem.setId(storageItemTypeEdcid);
                            storageTypeItem.setTimestamp(storageItemTypeTimestamp);
                            storageTypeItem.setModifiedOn(storageItemTypeModifiedOn);
                            storageTypeItem.setName(storageItemTypeName);
                            storageTypeItem.setStorageId(edcid);
                            storageTypeItem.setDeleted(storageItemTypeDeleted ? 1 : 0);

                            warehouseFunctions.crudStorageType(storageTypeItem, (existsStorageType ? 1 : 0));

                        }

                        JSONObject storageItemShipment = moveWarehouseStoragesItem.getJSONObject("Shipment");

                        if (storageItemShipment.length() > 0) {
                            String storageItemShipmentEdcid = storageItemShipment.getString("EDCID");
                            String storageItemShipmentTimestamp = storageItemShipment.getString("Timestamp");
                            String storageItemShipmentModifiedOn = storageItemShipment.getString("ModifiedOn");
                            String storageItemShipmentReference = storageItemShipment.getString("Reference");
                            String storageItemShipmentFullName = storageItemShipment.getString("FullName");
                            int storageItemShipmentBookedWeight = storageItemShipment.getInt("BookedWeight");
                            String storageItemShipmentPickupAddress1 = storageItemShipment.getString("PickupAddress1");
                            String storageItemShipmentPickupAddress2 = storageItemShipment.getString("PickupAddress2");
                            String storageItemShipmentDeliveryAddress1 = storageItemShipment.getString("DeliveryAddress1");
                            String storageItemShipmentDeliveryAddress2 = storageItemShipment.getString("DeliveryAddress2");
                            String storageItemShipmentPickupCity = storageItemShipment.getString("PickupCity");
                            String storageItemShipmentDeliveryCity = storageItemShipment.getString("DeliveryCity");
                            String storageItemShipmentPickupCounty = storageItemShipment.getString("PickupCounty");
                            String storageItemShipmentDeliveryCounty = storageItemShipment.getString("DeliveryCounty");
                            String storageItemShipmentPickupCountry = storageItemShipment.getString("PickupCountry");
                            String storageItemShipmentDeliveryCountry = storageItemShipment.getString("DeliveryCountry");
                            String storageItemShipmentPickupZip = storageItemShipment.getString("PickupZip");
                            String storageItemShipmentDeliveryZip = storageItemShipment.getString("DeliveryZip");
                            String storageItemShipmentPickupState = storageItemShipment.getString("PickupState");
                            String storageItemShipmentDeliveryState = storageItemShipment.getString("DeliveryState");
                            String storageItemShipmentType = storageItemShipment.getString("Type");
                            boolean storageItemShipmentIsDomestic = storageItemShipment.getBoolean("IsDomestic");
                            String storageItemShipmentCodeOfService = storageItemShipment.getString("CodeOfService");

                            // The shipment is checked by its own id together with the storage id,
                            // and its pieces below by piece id and shipment id.
                            boolean existsStorageShipment = warehouseFunctions.existsStorageShipment(storageItemShipmentEdcid, edcid);
                            StorageShipment storageShipment = new StorageShipment();
                            storageShipment.setId(storageItemShipmentEdcid);
                            storageShipment.setStorageId(edcid);
                            storageShipment.setTimestamp(storageItemShipmentTimestamp);
                            storageShipment.setModifiedOn(storageItemShipmentModifiedOn);
                            storageShipment.setReference(storageItemShipmentReference);
                            storageShipment.setFullname(storageItemShipmentFullName);
                            storageShipment.setBookedWeight(storageItemShipmentBookedWeight);
                            storageShipment.setPickupAddress1(storageItemShipmentPickupAddress1);
                            storageShipment.setPickupAddress2(storageItemShipmentPickupAddress2);
                            storageShipment.setDeliveryAddress1(storageItemShipmentDeliveryAddress1);
                            storageShipment.setDeliveryAddress2(storageItemShipmentDeliveryAddress2);
                            storageShipment.setPickupCity(storageItemShipmentPickupCity);
                            storageShipment.setDeliveryCity(storageItemShipmentDeliveryCity);
                            storageShipment.setPickupCounty(storageItemShipmentPickupCounty);
                            storageShipment.setDeliveryCounty(storageItemShipmentDeliveryCounty);
                            storageShipment.setPickupCountry(storageItemShipmentPickupCountry);
                            storageShipment.setDeliveryCountry(storageItemShipmentDeliveryCountry);
                            storageShipment.setPickupZip(storageItemShipmentPickupZip);
                            storageShipment.setDeliveryZip(storageItemShipmentDeliveryZip);
                            storageShipment.setPickupState(storageItemShipmentPickupState);
                            storageShipment.setDeliveryState(storageItemShipmentDeliveryState);
                            storageShipment.setType(storageItemShipmentType);
                            storageShipment.setIsDomestic(storageItemShipmentIsDomestic ? 1 : 0);
                            storageShipment.setCodeOfService(storageItemShipmentCodeOfService);

                            warehouseFunctions.crudStorageShipment(storageShipment, (existsStorageShipment ? 1 : 0));

                            // A non-empty Shipment object must carry a Pieces array, even an empty
                            // one.
                            JSONArray storageItemShipmentPieces = storageItemShipment.getJSONArray("Pieces");

                            if (storageItemShipmentPieces.length() > 0) {
                                for (int k = 0; k < storageItemShipmentPieces.length(); k++) {
                                    JSONObject storageItemShipmentPiece = storageItemShipmentPieces.getJSONObject(k);

                                    String storageItemPieceEdcid = storageItemShipmentPiece.getString("EDCID");
                                    String storageItemPieceTimestamp = storageItemShipmentPiece.getString("Timestamp");
                                    String storageItemPieceModifiedOn = storageItemShipmentPiece.getString("ModifiedOn");
                                    String storageItemPieceItemNum = storageItemShipmentPiece.getString("ItemNum");
                                    String storageItemPieceItemDescription = storageItemShipmentPiece.getString("ItemDescription");
                                    String storageItemPieceItemCondition = storageItemShipmentPiece.getString("ItemCondition");
                                    String storageItemPieceItemSealNum = storageItemShipmentPiece.getString("SealNum");
                                    String storageItemPieceItemVaultNum = storageItemShipmentPiece.getString("VaultNum");
                                    int storageItemPieceItemGrossWt = storageItemShipmentPiece.getInt("GrossWt");
                                    int storageItemPieceItemTareWt = storageItemShipmentPiece.getInt("TareWt");
                                    int storageItemPieceItemNetWt = storageItemShipmentPiece.getInt("NetWt");
                                    String storageItemPieceItemDimensions = storageItemShipmentPiece.getString("Dimensions");
                                    int storageItemPieceItemCube = storageItemShipmentPiece.getInt("Cube");
                                    boolean storageItemPiecesDeleted = storageItemShipmentPiece.getBoolean("Deleted");

                                    boolean existsStorageShipmentPiece = warehouseFunctions.existsStorageShipmentPieces(storageItemPieceEdcid, storageItemShipmentEdcid);
                                    StorageShipmentPieces storageShipmentPieces = new StorageShipmentPieces();
                                    storageShipmentPieces.setId(storageItemPieceEdcid);
                                    storageShipmentPieces.setWshipmentId(storageItemShipmentEdcid);
                                    storageShipmentPieces.setTimestamp(storageItemPieceTimestamp);
                                    storageShipmentPieces.setModifiedOn(storageItemPieceModifiedOn);
                                    storageShipmentPieces.setItemNum(storageItemPieceItemNum);
                                    storageShipmentPieces.setItemDescription(storageItemPieceItemDescription);
                                    storageShipmentPieces.setItemCondition(storageItemPieceItemCondition);
                                    storageShipmentPieces.setSealNum(storageItemPieceItemSealNum);
                                    storageShipmentPieces.setVaultNum(storageItemPieceItemVaultNum);
                                    storageShipmentPieces.setGrossWt(storageItemPieceItemGrossWt);
                                    storageShipmentPieces.setTareWt(storageItemPieceItemTareWt);
                                    storageShipmentPieces.setNetWt(storageItemPieceItemNetWt);
                                    storageShipmentPieces.setDimensions(storageItemPieceItemDimensions);
                                    storageShipmentPieces.setCube(storageItemPieceItemCube);
                                    storageShipmentPieces.setDeleted(storageItemPiecesDeleted ? 1 : 0);

                                    warehouseFunctions.crudStorageShipmentPieces(storageShipmentPieces, (existsStorageShipmentPiece ? 1 : 0));

                                    // Each piece must carry a RowType object. An empty one writes
                                    // nothing.
                                    JSONObject storageItemShipmentPieceType = storageItemShipmentPiece.getJSONObject("RowType");
                                    if (storageItemShipmentPieceType.length() > 0) {
                                        String storageItemShipmentPieceTypeEdcid = storageItemShipmentPieceType.getString("EDCID");
                                        String storageItemShipmentPieceTypeTimestamp = storageItemShipmentPieceType.getString("Timestamp");
                                        String storageItemShipmentPieceTypeModifiedOn = storageItemShipmentPieceType.getString("ModifiedOn");
                                        String storageItemShipmentPieceTypeName = storageItemShipmentPieceType.getString("Name");
                                        boolean storageItemShipmentPieceTypeDeleted = storageItemShipmentPieceType.getBoolean("Deleted");

                                        boolean existsStorageShipmentPieceRowType = warehouseFunctions.existsStorageShipmentPieceRowType(storageItemShipmentPieceTypeEdcid, storageItemPieceEdcid);
                                        StorageShipmentRowType storageShipmentRowType = new StorageShipmentRowType();
                                        storageShipmentRowType.setId(storageItemShipmentPieceTypeEdcid);
                                        storageShipmentRowType.setTimestamp(storageItemShipmentPieceTypeTimestamp);
                                        storageShipmentRowType.setModifiedOn(storageItemShipmentPieceTypeModifiedOn);
                                        storageShipmentRowType.setName(storageItemShipmentPieceTypeName);
                                        storageShipmentRowType.setDeleted(storageItemShipmentPieceTypeDeleted ? 1 : 0);

                                        // The crud call takes the piece id as its own argument
                                        // because the row type record is built without it.
                                        warehouseFunctions.crudStorageShipmentPieceRowType(storageShipmentRowType, storageItemPieceEdcid, (existsStorageShipmentPieceRowType ? 1 : 0));
                                    }
                                }

                            }

                        }


                        // Detail must be present as an array. Each entry is written with the
                        // storage id and the storage's trimmed transaction type.
                        JSONArray storageItemDetail = moveWarehouseStoragesItem.getJSONArray("Detail");
                        if (storageItemDetail.length() > 0) {
                            for (int l = 0; l < storageItemDetail.length(); l++) {
                                JSONObject storageItemDetailItem = storageItemDetail.getJSONObject(l);

                                String storageItemDetailItemEdcid = storageItemDetailItem.getString("EDCID");
                                String storageItemDetailItemTimestamp = storageItemDetailItem.getString("Timestamp");
                                String storageItemDetailItemModifiedOn = storageItemDetailItem.getString("ModifiedOn");
                                boolean storageItemDetailItemDeleted = storageItemDetailItem.getBoolean("Deleted");

                                StorageDetailItem storageDetailItem = new StorageDetailItem();
                                storageDetailItem.setId(storageItemDetailItemEdcid);
                                storageDetailItem.setTimestamp(storageItemDetailItemTimestamp);
                                storageDetailItem.setModifiedOn(storageItemDetailItemModifiedOn);
                                storageDetailItem.setDeleted(storageItemDetailItemDeleted ? 1 : 0);
                                storageDetailItem.setStorageId(edcid);
                                storageDetailItem.setTransactionType(transactionType);

                                boolean existsStorageDetailItem = warehouseFunctions.existsStorageShipmentDetail(storageDetailItem);

                                // Detail records and their children are all written with the
                                // action "stored".
                                warehouseFunctions.crudStorageShipmentDetail(storageDetailItem, "stored", (existsStorageDetailItem ? 1 : 0));

                                // The detail's warehouse, bay, row, tier and shipment piece are
                                // each written against the detail id, and only when their object
                                // is non-empty.
                                JSONObject storageDetailItemWarehouse = storageItemDetailItem.getJSONObject("Warehouse");
                                if (storageDetailItemWarehouse.length() > 0) {
                                    String storageDetailItemWarehouseEdcid = storageDetailItemWarehouse.getString("EDCID");
                                    String storageDetailItemWarehouseTimestamp = storageDetailItemWarehouse.getString("Timestamp");
                                    String storageDetailItemWarehouseModifiedOn = storageDetailItemWarehouse.getString("ModifiedOn");
                                    String storageDetailItemWarehouseName = storageDetailItemWarehouse.getString("Name");
                                    boolean storageDetailItemWarehouseDeleted = storageDetailItemWarehouse.getBoolean("Deleted");
                                    String storageDetailItemWarehouseParent = storageDetailItemWarehouse.getString("Parent");

                                    StorageWarehouseItem storageDetailItemWarehouseItem = new StorageWarehouseItem();
                                    storageDetailItemWarehouseItem.setId(storageDetailItemWarehouseEdcid);
                                    storageDetailItemWarehouseItem.setTimestamp(storageDetailItemWarehouseTimestamp);
                                    storageDetailItemWarehouseItem.setModifiedOn(storageDetailItemWarehouseModifiedOn);
                                    storageDetailItemWarehouseItem.setName(storageDetailItemWarehouseName);
                                    storageDetailItemWarehouseItem.setParent(storageDetailItemWarehouseParent);
                                    storageDetailItemWarehouseItem.setDeleted(storageDetailItemWarehouseDeleted ? 1 : 0);

                                    boolean existsStorageDetailWarehouseItem = warehouseFunctions.existsStorageShipmentDetailWarehouse(storageDetailItemWarehouseItem, storageItemDetailItemEdcid);

                                    warehouseFunctions.crudStorageShipmentDetailWarehouse(storageDetailItemWarehouseItem, storageItemDetailItemEdcid, transactionType, "stored", (existsStorageDetailWarehouseItem ? 1 : 0));
                                }

                                JSONObject storageDetailItemBay = storageItemDetailItem.getJSONObject("Bay");
                                if (storageDetailItemBay.length() > 0) {
                                    String storageDetailItemBayEdcid = storageDetailItemBay.getString("EDCID");
                                    String storageDetailItemBayTimestamp = storageDetailItemBay.getString("Timestamp");
                                    String storageDetailItemBayModifiedOn = storageDetailItemBay.getString("ModifiedOn");
                                    String storageDetailItemBayName = storageDetailItemBay.getString("Name");
                                    boolean storageDetailItemBayDeleted = storageDetailItemBay.getBoolean("Deleted");
                                    String storageDetailItemBayParent = storageDetailItemBay.getString("Parent");

                                    WarehouseBayItem storageDetailItemBayItem = new WarehouseBayItem();
                                    storageDetailItemBayItem.setEDCID(storageDetailItemBayEdcid);
                                    storageDetailItemBayItem.setTimestamp(storageDetailItemBayTimestamp);
                                    storageDetailItemBayItem.setModifiedOn(storageDetailItemBayModifiedOn);
                                    storageDetailItemBayItem.setName(storageDetailItemBayName);
                                    storageDetailItemBayItem.setParent(storageDetailItemBayParent);
                                    storageDetailItemBayItem.setDeleted(storageDetailItemBayDeleted ? 1 : 0);

                                    boolean existsStorageDetailBayItem = warehouseFunctions.existsStorageShipmentDetailBay(storageDetailItemBayItem, storageItemDetailItemEdcid);

                                    warehouseFunctions.crudStorageShipmentDetailBay(storageDetailItemBayItem, storageItemDetailItemEdcid, transactionType, "stored", (existsStorageDetailBayItem ? 1 : 0));
                                }

                                JSONObject storageDetailItemRow = storageItemDetailItem.getJSONObject("Row");
                                // Row and Tier also need an EDCID key. A non-empty object without
                                // one is skipped instead of throwing.
                                if (storageDetailItemRow.length() > 0 && storageDetailItemRow.has("EDCID")) {
                                    String storageDetailItemRowEdcid = storageDetailItemRow.getString("EDCID");
                                    String storageDetailItemRowTimestamp = storageDetailItemRow.getString("Timestamp");
                                    String storageDetailItemRowModifiedOn = storageDetailItemRow.getString("ModifiedOn");
                                    String storageDetailItemRowName = storageDetailItemRow.getString("Name");
                                    boolean storageDetailItemRowDeleted = storageDetailItemRow.getBoolean("Deleted");
                                    String storageDetailItemRowParent = storageDetailItemRow.getString("Parent");
                                    int storageDetailItemRowCapacity = storageDetailItemRow.getInt("Capacity");

                                    WarehouseBaysRowsItem storageDetailItemRowItem = new WarehouseBaysRowsItem();
                                    storageDetailItemRowItem.setEDCID(storageDetailItemRowEdcid);
                                    storageDetailItemRowItem.setTimestamp(storageDetailItemRowTimestamp);
                                    storageDetailItemRowItem.setModifiedOn(storageDetailItemRowModifiedOn);
                                    storageDetailItemRowItem.setName(storageDetailItemRowName);
                                    storageDetailItemRowItem.setParent(storageDetailItemRowParent);
                                    storageDetailItemRowItem.setCapacity(storageDetailItemRowCapacity);
                                    storageDetailItemRowItem.setDeleted(storageDetailItemRowDeleted ? 1 : 0);

                                    boolean existsStorageDetailRowItem = warehouseFunctions.existsStorageShipmentDetailRow(storageDetailItemRowItem, storageItemDetailItemEdcid);

                                    warehouseFunctions.crudStorageShipmentDetailRow(storageDetailItemRowItem, storageItemDetailItemEdcid, transactionType, "stored", (existsStorageDetailRowItem ? 1 : 0));

                                }

                                JSONObject storageDetailItemTier = storageItemDetailItem.getJSONObject("Tier");
                                if (storageDetailItemTier.length() > 0 && storageDetailItemTier.has("EDCID")) {
                                    String storageDetailItemTierEdcid = storageDetailItemTier.getString("EDCID");
                                    String storageDetailItemTierTimestamp = storageDetailItemTier.getString("Timestamp");
                                    String storageDetailItemTierModifiedOn = storageDetailItemTier.getString("ModifiedOn");
                                    String storageDetailItemTierName = storageDetailItemTier.getString("Name");
                                    boolean storageDetailItemTierDeleted = storageDetailItemTier.getBoolean("Deleted");
                                    String storageDetailItemTierParent = storageDetailItemTier.getString("Parent");

                                    WarehouseBaysRowsTiersItem storageDetailItemTierItem = new WarehouseBaysRowsTiersItem();
                                    storageDetailItemTierItem.setEdcid(storageDetailItemTierEdcid);
                                    storageDetailItemTierItem.setTimestamp(storageDetailItemTierTimestamp);
                                    storageDetailItemTierItem.setModifiedOn(storageDetailItemTierModifiedOn);
                                    storageDetailItemTierItem.setName(storageDetailItemTierName);
                                    storageDetailItemTierItem.setParent(storageDetailItemTierParent);
                                    storageDetailItemTierItem.setDeleted(storageDetailItemTierDeleted ? 1 : 0);

                                    boolean existsStorageDetailTierItem = warehouseFunctions.existsStorageShipmentDetailTier(storageDetailItemTierItem, storageItemDetailItemEdcid);

                                    warehouseFunctions.crudStorageShipmentDetailTier(storageDetailItemTierItem, storageItemDetailItemEdcid, transactionType, "stored", (existsStorageDetailTierItem ? 1 : 0));

                                }

                                // Read with the same field names as the shipment pieces above. Its
                                // RowType is written against this piece's id.
                                JSONObject storageDetailItemShipmentPiece = storageItemDetailItem.getJSONObject("ShipmentPiece");
                                if (storageDetailItemShipmentPiece.length() > 0) {
                                    String storageDetailItemShipmentPieceEdcid = storageDetailItemShipmentPiece.getString("EDCID");
                                    String storageDetailItemShipmentPieceTimestamp = storageDetailItemShipmentPiece.getString("Timestamp");
                                    String storageDetailItemShipmentPieceModifiedOn = storageDetailItemShipmentPiece.getString("ModifiedOn");
                                    String storageDetailItemShipmentPieceItemNum = storageDetailItemShipmentPiece.getString("ItemNum");
                                    String storageDetailItemShipmentPieceItemDescription = storageDetailItemShipmentPiece.getString("ItemDescription");
                                    String storageDetailItemShipmentPieceItemCondition = storageDetailItemShipmentPiece.getString("ItemCondition");
                                    String storageDetailItemShipmentPieceItemSealNum = storageDetailItemShipmentPiece.getString("SealNum");
                                    String storageDetailItemShipmentPieceItemVaultNum = storageDetailItemShipmentPiece.getString("VaultNum");
                                    int storageDetailItemShipmentPieceItemGrossWt = storageDetailItemShipmentPiece.getInt("GrossWt");
                                    int storageDetailItemShipmentPieceItemTareWt = storageDetailItemShipmentPiece.getInt("TareWt");
                                    int storageDetailItemShipmentPieceItemNetWt = storageDetailItemShipmentPiece.getInt("NetWt");

                                    int storageDetailItemShipmentPieceItemCube = storageDetailItemShipmentPiece.getInt("Cube");
                                    String storageDetailItemShipmentPieceItemDimensions = storageDetailItemShipmentPiece.getString("Dimensions");
                                    boolean storageDetailItemShipmentPieceItemDeleted = storageDetailItemShipmentPiece.getBoolean("Deleted");

                                    StorageShipmentPieces storageDetailItemShipmentPieceItem = new StorageShipmentPieces();
                                    storageDetailItemShipmentPieceItem.setId(storageDetailItemShipmentPieceEdcid);
                                    storageDetailItemShipmentPieceItem.setTimestamp(storageDetailItemShipmentPieceTimestamp);
                                    storageDetailItemShipmentPieceItem.setModifiedOn(storageDetailItemShipmentPieceModifiedOn);
                                    storageDetailItemShipmentPieceItem.setItemNum(storageDetailItemShipmentPieceItemNum);
                                    storageDetailItemShipmentPieceItem.setItemDescription(storageDetailItemShipmentPieceItemDescription);
                                    storageDetailItemShipmentPieceItem.setItemCondition(storageDetailItemShipmentPieceItemCondition);
                                    storageDetailItemShipmentPieceItem.setSealNum(storageDetailItemShipmentPieceItemSealNum);
                                    storageDetailItemShipmentPieceItem.setVaultNum(storageDetailItemShipmentPieceItemVaultNum);
                                    storageDetailItemShipmentPieceItem.setGrossWt(storageDetailItemShipmentPieceItemGrossWt);
                                    storageDetailItemShipmentPieceItem.setTareWt(storageDetailItemShipmentPieceItemTareWt);
                                    storageDetailItemShipmentPieceItem.setNetWt(storageDetailItemShipmentPieceItemNetWt);
                                    storageDetailItemShipmentPieceItem.setCube(storageDetailItemShipmentPieceItemCube);
                                    storageDetailItemShipmentPieceItem.setDimensions(storageDetailItemShipmentPieceItemDimensions);
                                    storageDetailItemShipmentPieceItem.setDeleted(storageDetailItemShipmentPieceItemDeleted ? 1 : 0);

                                    boolean existsStorageDetailShipmentPiecesItem = warehouseFunctions.existsStorageShipmentDetailPieces(storageDetailItemShipmentPieceItem, storageItemDetailItemEdcid);

                                    warehouseFunctions.crudStorageShipmentDetailPieces(storageDetailItemShipmentPieceItem, storageItemDetailItemEdcid, transactionType, "stored", (existsStorageDetailShipmentPiecesItem ? 1 : 0));

                                    JSONObject storageDetailShipmentPiecesItemRowType = storageDetailItemShipmentPiece.getJSONObject("RowType");
                                    if (storageDetailShipmentPiecesItemRowType.length() > 0) {

                                        String storageDetailShipmentPiecesItemRowTypeEdcid = storageDetailShipmentPiecesItemRowType.getString("EDCID");
                                        String storageDetailShipmentPiecesItemRowTypeTimestamp = storageDetailShipmentPiecesItemRowType.getString("Timestamp");
                                        String storageDetailShipmentPiecesItemRowTypeModifiedOn = storageDetailShipmentPiecesItemRowType.getString("ModifiedOn");
                                        String storageDetailShipmentPiecesItemRowTypeName = storageDetailShipmentPiecesItemRowType.getString("Name");
                                        boolean storageDetailShipmentPiecesItemRowTypeDeleted = storageDetailShipmentPiecesItemRowType.getBoolean("Deleted");

                                        StorageShipmentRowType storageDetailShipmentPiecesItemRowTypeItem = new StorageShipmentRowType();
                                        storageDetailShipmentPiecesItemRowTypeItem.setId(storageDetailShipmentPiecesItemRowTypeEdcid);
                                        storageDetailShipmentPiecesItemRowTypeItem.setTimestamp(storageDetailShipmentPiecesItemRowTypeTimestamp);
                                        storageDetailShipmentPiecesItemRowTypeItem.setModifiedOn(storageDetailShipmentPiecesItemRowTypeModifiedOn);
                                        storageDetailShipmentPiecesItemRowTypeItem.setName(storageDetailShipmentPiecesItemRowTypeName);
                                        storageDetailShipmentPiecesItemRowTypeItem.setDeleted(storageDetailShipmentPiecesItemRowTypeDeleted ? 1 : 0);

                                        boolean existsStorageDetailShipmentPiecesItemRowType = warehouseFunctions.existsStorageShipmentDetailPiecesRowType(storageDetailShipmentPiecesItemRowTypeItem, storageDetailItemShipmentPieceEdcid);

                                        warehouseFunctions.crudStorageShipmentDetailPiecesRowType(storageDetailShipmentPiecesItemRowTypeItem, storageDetailItemShipmentPieceEdcid, (existsStorageDetailShipmentPiecesItemRowType ? 1 : 0));
                                    }
                                }
                            }
                        }
                    }

                }


                // Reached only when no JSONException occurred. The time is stored only when the
                // warehouse and storage lists, the two asked for by lastUpdate, arrived.
                if (moveWarehouse != null && moveWarehouseStorages != null) {
                    editor.putString("synchronizeWarehouse", Util.getUTCLocalDate());
                    editor.apply();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            rvMenu.setAlpha(0.05f);
            if(newVersion){
                llHeader.setAlpha(0.1f);
                clFooter.setAlpha(0.1f);
            }
            else{
                rllogo.setAlpha(0.1f);
                rlUser.setAlpha(0.1f);
                imgLogo.setAlpha(0.1f);
            }
            mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            txtProgress.setText(values[0]);
        }

        @Override
        protected void onPostExecute(Void argVoid) {
            super.onPostExecute(argVoid);
            showMenuReady();
            Intent intent = new Intent(MainMenuActivity.this, WarehouseActivity.class);
            startActivityForResult(intent, CODE_ACTIVITY);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Signs out in three stages. When online it tells the server, then it clears local files,
     * tables and saved keys on a background thread. Finally it stops XmppService and returns to
     * the login screen.
     */
    private class LogoutAsync extends AsyncTask<Void, Void, Void> {

        public LogoutAsync() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.VISIBLE);

            if(newVersion) {
                llHeader.setAlpha(0.1f);
                clFooter.setAlpha(0.1f);
            }else{
                rllogo.setAlpha(0.1f);
                rlUser.setAlpha(0.1f);
                imgLogo.setAlpha(0.1f);
            }
            rvMenu.setAlpha(0.05f);
            if(mAdapter != null)
                mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Connectivity is checked again on the background thread, at the moment of logout.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (isConnected) {
                // Only the server call depends on connectivity. The local wipe below always runs,
                // so logging out offline still clears the device.
                RestFulClient.logout(MainMenuActivity.this);
            }
            // The database helper's deletions run first, then the crew tables through
            // crewFunctions.
            dbHelper.deleteFiles();
            dbHelper.deleteAllTables();
            dbHelper.deleteHistoryOffer();
            dbHelper.deleteStandardShortfuse();
            crewFunctions.deleteScheduleType();
            crewFunctions.deletePaperworkSignatures();
            crewFunctions.deletePaperwork();
            crewFunctions.deleteAdjustime();
            crewFunctions.deleteContractFiles();
            crewFunctions.deleteCrewLogo();
            crewFunctions.deleteMoveFiles();
            crewFunctions.deleteReportNotes();
            crewFunctions.deleteWorkLog();
            crewFunctions.deletePersonnel();
            crewFunctions.deleteContacts();
            crewFunctions.deleteLocation();
            crewFunctions.deleteDates();
            crewFunctions.deleteService();
            crewFunctions.deleteMoves();
            // These two flags are set to false rather than removed. LoadSurvey treats a false
            // loadCatologs like a missing one, so job catalogs reload after the next login. For
            // loadEstimatesCatologs, false runs only the catalog call, because the billing fuel
            // download needs that key to be missing.
            editor.putBoolean("loadEstimatesCatologs", false);
            editor.putBoolean("loadCatologs", false);
            editor.apply();
            // Removed keys read as their defaults on the next start, so coordinatorType goes back
            // to 0, for example. Keys not listed here survive logout, such as currentVersion,
            // fileZip, fileMiles, isCrew and GogistixDeviceId.
            editor.remove("deviceId");
            editor.remove("loginId");
            editor.remove("isDashboard");
            editor.remove("isWarehouse");
            editor.remove("isAcceptance");
            editor.remove("isInventory");
            editor.remove("isSurvey");
            editor.remove("coordinatorType");
            editor.remove(getString(R.string.isConnectKey));
            editor.remove("token");
            editor.remove("jidLogin");
            editor.remove("movestaruser");
            editor.remove("newChat");
            editor.remove("jsonMoves");
            editor.remove("loginEDCID");
            editor.remove("syncId");
            editor.remove("loadShipments");
            editor.remove("validate");
            editor.remove("actualDateTimeOff");
            editor.remove("synchronizeCrew");
            editor.remove("synchronizeManagement");
            editor.remove("synchronizeWarehouse");
            editor.remove("licenseName");
            editor.remove("licenseCOlor");
            editor.remove("isISOStandard");
            editor.remove("loadJobs");
            editor.remove("loadCompanyParameters");
            editor.remove("loadISOCatalogs");
            // commit writes synchronously on this background thread, so the keys are gone before
            // onPostExecute opens the login screen.
            editor.commit();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
            rvMenu.setAlpha(1f);
            if(newVersion) {
                llHeader.setAlpha(1f);
                clFooter.setAlpha(1f);
            }else{
                imgLogo.setAlpha(1f);
                rllogo.setAlpha(1f);
                rlUser.setAlpha(1f);
            }
            Intent stopIntent = new Intent(MainMenuActivity.this, XmppService.class);
            // XmppService is stopped before the login screen opens.
            stopService(stopIntent);
            Intent intent = new Intent(MainMenuActivity.this, LoginActivity.class);
            // finish runs before startActivity. FLAG_ACTIVITY_CLEAR_TOP brings an existing
            // LoginActivity to the top and clears the activities above it.
            finish();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Downloads shipments changed since the last shipment sync, with their coordinators and tasks,
     * plus task types, document templates and coordinators. It writes them through
     * shipmentFunctions, then opens the coordinator or manager screen according to
     * coordinatorType.
     */
    private class LoadShipment2 extends AsyncTask<Void, String, Void> {
        /**
         * Value of synchronizeManagement, passed to the shipment download. It is empty on the
         * first run, or after logout removes the key.
         */
        private String lastUpdate;
        /**
         * Own copy of the type, fixed when the task is created from SyncVersionApp.
         */
        private int coordinatorType;

        public LoadShipment2(int coordinatorType) {
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            this.coordinatorType = coordinatorType;
            if(sharedPref.contains("synchronizeManagement")){
                lastUpdate = sharedPref.getString("synchronizeManagement", "");
            }
            else{
                lastUpdate = "";
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            int existsShipment, existsCoordinator, existsTask, existsDocument, existsTaskType;
            JSONArray shipments, moveTaskType, moveCoordinator, moveDocumentTemplate;
            try {
                // Shipments come in pages of 100; getMoves_shipmentManagement follows every full page.
                shipments = RestFulClient.getMoves_shipmentManagement(MainMenuActivity.this, lastUpdate, 1, 100);
                moveTaskType = RestFulClient.getMoveTaskType_shipmentManagement(MainMenuActivity.this);
                moveCoordinator = RestFulClient.getMoveCoordinators_shipmentManagement(MainMenuActivity.this);
                moveDocumentTemplate = RestFulClient.getMoveDocumentTemplates_shipmentManagement(MainMenuActivity.this);
                // The moves are kept for the screens that store a shipment from them
                // (DownloadShipment.DownloadLocalShipment with Util.jsonMoves, pref jsonMoves).
                Util.keepMoves(sharedPref, shipments);
                if(shipments != null) {
                    for (int i = 0; i < shipments.length(); i++) {
                        JSONObject jsonObject = shipments.getJSONObject(i);
                        // Coordinator must be present as an object, because getJSONObject throws
                        // when it is missing.
                        JSONObject jsonCoordinator = jsonObject.getJSONObject("Coordinator");
                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String company = jsonObject.getString("company");
                        String branchId = jsonObject.getString("BranchId");
                        String branch = jsonObject.getString("Branch");
                        String scacId = jsonObject.getString("ScacId");
                        String scac = jsonObject.getString("Scac");
                        String reference = jsonObject.getString("Reference");
                        String firstName = jsonObject.getString("FirstName");
                        String lastName = jsonObject.getString("LastName");
                        String code = jsonObject.getString("Code");
                        int isMilitary = jsonObject.getBoolean("IsMilitary") ? 1 : 0;
                        String type = jsonObject.getString("Type");
                        int deleted = jsonObject.getBoolean("Deleted") ? 1 : 0;
                        String militaryRank = jsonObject.getString("MilitaryRank");

                        ShipmentManagementItem shipmentManagementItem = new ShipmentManagementItem();
                        shipmentManagementItem.setId(id);
                        shipmentManagementItem.setTimestamp(timestamp);
                        shipmentManagementItem.setModifiedOn(modifiedOn);
                        shipmentManagementItem.setCompany(company);
                        shipmentManagementItem.setBranchId(branchId);
                        shipmentManagementItem.setBranch(branch);
                        shipmentManagementItem.setScacId(scacId);
                        shipmentManagementItem.setScac(scac);
                        shipmentManagementItem.setReference(reference);
                        shipmentManagementItem.setFirstName(firstName);
                        shipmentManagementItem.setLastName(lastName);
                        shipmentManagementItem.setCode(code);
                        shipmentManagementItem.setIsMilitary(isMilitary);
                        shipmentManagementItem.setType(type);
                        shipmentManagementItem.setDeleted(deleted);
                        shipmentManagementItem.setMilitaryRank(militaryRank);
                        // Mode 1 when the shipment id already exists, 0 when not, as for every
                        // record in this task.
                        existsShipment = shipmentFunctions.existsShipmentManagement(id) ? 1 : 0;
                        shipmentFunctions.crudShipmentManagement(shipmentManagementItem, existsShipment);
                        // An empty coordinator object writes nothing. A non-empty one is stored
                        // against this shipment's id.
                        if(jsonCoordinator.length() > 0) {
                            String coordinatorId = jsonCoordinator.getString("Id");
                            String coordinatorTimestamp = jsonCoordinator.getString("Timestamp");
                            String coordinatorModifiedOn = jsonCoordinator.getString("ModifiedOn");
                            String fullName = jsonCoordinator.getString("FullName");
                            String username = jsonCoordinator.getString("Username");
                            int deletedCoordinator = jsonCoordinator.getBoolean("Deleted") ? 1 : 0;
                            ShipmentCoordinatorItem shipmentCoordinatorItem = new ShipmentCoordinatorItem();
                            shipmentCoordinatorItem.setId(coordinatorId);
                            shipmentCoordinatorItem.setFullName(fullName);
                            shipmentCoordinatorItem.setTimestamp(coordinatorTimestamp);
                            shipmentCoordinatorItem.setModifiedOn(coordinatorModifiedOn);
                            shipmentCoordinatorItem.setUsername(username);
                            shipmentCoordinatorItem.setDeleted(deletedCoordinator);
                            existsCoordinator = shipmentFunctions.existsShipmentCoordinator(coordinatorId, id) ? 1 : 0;
                            shipmentFunctions.crudShipmentCoordinator(shipmentCoordinatorItem, id, existsCoordinator);
                        }
                        // One task request per shipment, so a page of 100 shipments means 100 more
                        // requests. A null answer skips only that shipment's tasks.
                        JSONArray tasks = RestFulClient.getMoveTask_ShipmentManagement(MainMenuActivity.this, id);
                        if (tasks != null) {
                            for (int j = 0; j < tasks.length(); j++) {
                                JSONObject task = tasks.getJSONObject(j);
                                String idTask = task.getString("Id");
                                String timestampTask = task.getString("Timestamp");
                                String modifiedOnTask = task.getString("ModifiedOn");
                                String taskTypeId = task.getString("TaskTypeId");
                                String taskTypeTimestamp = task.getString("TaskTypeTimestamp");
                                String taskTypeModifiedOn = task.getString("TaskTypeModifiedOn");
                                String taskType = task.getString("TaskType");
                                int taskTypeOrder = task.getInt("TaskTypeOrder");
                                boolean taskTypeDeleted = task.getBoolean("TaskTypeDeleted");
                                boolean isCoordinatorTask = task.getBoolean("IsCoordinatorTask");
                                String taskDescription = task.getString("Task");
                                boolean isComplete = task.getBoolean("Completed");
                                String completedOn = task.getString("CompleteOn");
                                String explanation = task.getString("Explanation");
                                int deletedTask = task.getBoolean("Deleted") ? 1 : 0;
                                // Every task must carry a Coordinator object. An empty one is
                                // skipped, and a filled one is stored against the task id.
                                JSONObject coordinatorTask = task.getJSONObject("Coordinator");
                                if (coordinatorTask.length() > 0) {
                                    String coordinatorTaskId = coordinatorTask.getString("Id");
                                    String coordinatorTaskTimestamp = coordinatorTask.getString("Timestamp");
                                    String coordinatorTaskModifiedOn = coordinatorTask.getString("ModifiedOn");
                                    String coordinatorTaskFullName = coordinatorTask.getString("FullName");
                                    String coordinatorTaskUsername = coordinatorTask.getString("Username");
                                    boolean coordinatorTaskDeleted = coordinatorTask.getBoolean("Deleted");
                                    ShipmentCoordinatorItem shipmentCoordinatorTaskItem = new ShipmentCoordinatorItem();
                                    shipmentCoordinatorTaskItem.setId(coordinatorTaskId);
                                    shipmentCoordinatorTaskItem.setTimestamp(coordinatorTaskTimestamp);
                                    shipmentCoordinatorTaskItem.setModifiedOn(coordinatorTaskModifiedOn);
                                    shipmentCoordinatorTaskItem.setFullName(coordinatorTaskFullName);
                                    shipmentCoordinatorTaskItem.setUsername(coordinatorTaskUsername);
                                    shipmentCoordinatorTaskItem.setDeleted(coordinatorTaskDeleted ? 1 : 0);
                                    existsCoordinator = shipmentFunctions.existsCoordinatorByTask(coordinatorTaskId, idTask) ? 1 : 0;
                                    shipmentFunctions.crudShipmentCoordinatorTask(shipmentCoordinatorTaskItem, idTask, existsCoordinator);
                                }

                                ShipmentTaskItem shipmentTaskItem = new ShipmentTaskItem();
                                shipmentTaskItem.setId(idTask);
                                shipmentTaskItem.setTimestamp(timestampTask);
                                shipmentTaskItem.setModifiedOn(modifiedOnTask);
                                shipmentTaskItem.setTaskTypeId(taskTypeId);
                                shipmentTaskItem.setTaskTypeTimestamp(taskTypeTimestamp);
                                shipmentTaskItem.setTaskTypeModifiedOn(taskTypeModifiedOn);
                                shipmentTaskItem.setTaskType(taskType);
                                shipmentTaskItem.setTaskTypeOrder(taskTypeOrder);
                                shipmentTaskItem.setTaskTypeDeleted(taskTypeDeleted ? 1 : 0);
                                shipmentTaskItem.setIsCoordinatorTask(isCoordinatorTask ? 1 : 0);
                                shipmentTaskItem.setTask(taskDescription);
                                shipmentTaskItem.setCompleted(isComplete ? 1 : 0);
                                shipmentTaskItem.setCompletedOn(completedOn);
                                shipmentTaskItem.setExplanation(explanation);
                                shipmentTaskItem.setDeleted(deletedTask);
                                shipmentTaskItem.setShipmentId(id);
                                existsTask = shipmentFunctions.existsTaskByShipment(idTask, id) ? 1 : 0;
                                // Tasks from this download are written with the origin "server".
                                shipmentFunctions.crudTaskByShipment(shipmentTaskItem, "server", existsTask);
                            }
                        }
                    }
                }
                if(moveTaskType != null){
                    for (int i = 0; i < moveTaskType.length(); i++){
                        JSONObject jsonObject = moveTaskType.getJSONObject(i);
                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String name = jsonObject.getString("Name");
                        int order = jsonObject.getInt("Order");
                        boolean deleted = jsonObject.getBoolean("Deleted");
                        TaskTypeItem taskTypeItem = new TaskTypeItem();
                        taskTypeItem.setId(id);
                        taskTypeItem.setTimestamp(timestamp);
                        taskTypeItem.setModifiedOn(modifiedOn);
                        taskTypeItem.setName(name);
                        taskTypeItem.setOrder(order);
                        taskTypeItem.setDeleted(deleted ? 1 : 0);
                        existsTaskType = shipmentFunctions.existsTaskType(id)? 1 : 0;
                        shipmentFunctions.crudTaskType(taskTypeItem, existsTaskType);
                    }
                }
                if(moveDocumentTemplate != null){
                    for (int i = 0; i < moveDocumentTemplate.length(); i++){
                        JSONObject jsonObject = moveDocumentTemplate.getJSONObject(i);
                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String name = jsonObject.getString("Name");
                        int order = jsonObject.getInt("Order");
                        boolean deleted = jsonObject.getBoolean("Deleted");
                        boolean availableMovestarMobile = jsonObject.getBoolean("AvailableMovestarMobile");
                        boolean availableSurvey = jsonObject.getBoolean("AvailableSurvey");
                        boolean availableInventory = jsonObject.getBoolean("AvailableInventory");
                        boolean availableMovestarWarehouse = jsonObject.getBoolean("AvailableMovestarWarehouse");
                        String fileFormat = jsonObject.getString("FileFormat");
                        JSONArray shipmentType = jsonObject.getJSONArray("ShipmentType");
                        String shipmentTypeString = "";
                        // Shipment types are joined with "@@@" between entries
                        for (int j = 0; j < shipmentType.length(); j++){
                            shipmentTypeString += shipmentType.getString(j);
                            // ["A","B","C"] becomes "A@@@B@@@C", a single entry stays as it is,
                            // and an empty array gives "".
                            if(j + 1 != shipmentType.length()){
                                shipmentTypeString += "@@@";
                            }
                        }
                        DocumentTemplateItem documentTemplateItem = new DocumentTemplateItem();
                        documentTemplateItem.setId(id);
                        documentTemplateItem.setTimestamp(timestamp);
                        documentTemplateItem.setModifiedOn(modifiedOn);
                        documentTemplateItem.setName(name);
                        documentTemplateItem.setOrder(order);
                        documentTemplateItem.setDeleted(deleted ? 1 : 0);
                        documentTemplateItem.setAvailableMovestarMobile(availableMovestarMobile ? 1 : 0);
                        documentTemplateItem.setAvailableSurvey(availableSurvey ? 1 : 0);
                        documentTemplateItem.setAvailableInventory(availableInventory ? 1 : 0);
                        documentTemplateItem.setAvailableMovestarWarehouse(availableMovestarWarehouse ? 1 : 0);
                        documentTemplateItem.setFileFormat(fileFormat);
                        documentTemplateItem.setShipmentType(shipmentTypeString);
                        existsDocument = shipmentFunctions.existsDocumentTemplate(id) ? 1 : 0;
                        shipmentFunctions.crudDocumentTemplate(documentTemplateItem, existsDocument);
                    }
                }
                if(moveCoordinator != null){
                    for (int i = 0; i < moveCoordinator.length(); i++){
                        JSONObject jsonObject = moveCoordinator.getJSONObject(i);
                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String fullName = jsonObject.getString("FullName");
                        String username = jsonObject.getString("Username");
                        boolean deleted = jsonObject.getBoolean("Deleted");
                        CoordinatorItem coordinatorItem = new CoordinatorItem();
                        coordinatorItem.setId(id);
                        coordinatorItem.setTimestamp(timestamp);
                        coordinatorItem.setModifiedOn(modifiedOn);
                        coordinatorItem.setFullname(fullName);
                        coordinatorItem.setUsername(username);
                        coordinatorItem.setDeleted(deleted ? 1 : 0);
                        existsCoordinator = shipmentFunctions.existsCoordinator(id) ? 1 : 0;
                        shipmentFunctions.crudCoordinatorItem(coordinatorItem, existsCoordinator);
                    }
                }
                // Stamped only after all four collections are processed without a JSONException,
                // so a failed run leaves the previous value and the next run asks again from the
                // same point. A null shipment array, the one asked for by lastUpdate, leaves it too.
                if(shipments != null)
                    editor.putString("synchronizeManagement", Util.getUTCLocalDate());
                editor.apply();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            rvMenu.setAlpha((float) 0.05);
            if (newVersion) {
                llHeader.setAlpha((float) 0.1);
                clFooter.setAlpha((float) 0.1);
            } else {
                rllogo.setAlpha((float) 0.1);
                rlUser.setAlpha((float) 0.1);
                imgLogo.setAlpha((float) 0.1);
            }
            mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            txtProgress.setText(values[0]);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showMenuReady();

            Intent intent;

            switch (coordinatorType) {
                case 1:
                    intent = new Intent(MainMenuActivity.this, MainActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(MainMenuActivity.this, ManagerMenuActivity.class);
                    startActivity(intent);
                    break;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);

        }
    }

    /**
     * Two paths, chosen by app. "dashboard" downloads only parameters. Anything else downloads
     * every move with its catalogs in one database transaction, acknowledges them to the server
     * and marks loadShipments. onPostExecute then opens the screen named by app.
     */
    private class LoadShipment extends AsyncTask<Void, String, Void> {

        private int val = 0;
        /**
         * Share of the progress percentage that each move adds: 100 divided by the move count.
         */
        private double param = 0.0;
        private int percentage = 0;
        /**
         * Running total of param. It starts at 0 for every new task.
         */
        private double percentage2 = 0.0;
        private int shipment = 0;

        //Members
        private int coordinatorType;
        /**
         * Screen to open afterwards and the switch for the download path. Only "dashboard" skips
         * the move download.
         */
        private String app;
        /**
         * Moves array taken from the download. It is kept in preferences and Util.jsonMoves only
         * when no copy has been saved yet.
         */
        private JSONArray jsonMoves;

        /**
         * Connectivity is checked here, on the main thread, when the task is created, and
         * doInBackground relies on that result.
         */
        public LoadShipment(String app, int coordinatorType) {
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            this.app = app;
            this.coordinatorType = coordinatorType;
            Log.d("MainMenuActivity", "coordinatorType: " + coordinatorType);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            rvMenu.setAlpha((float) 0.05);
            if (newVersion) {
                llHeader.setAlpha((float) 0.1);
                clFooter.setAlpha((float) 0.1);
            } else {
                rllogo.setAlpha((float) 0.1);
                rlUser.setAlpha((float) 0.1);
                imgLogo.setAlpha((float) 0.1);
            }
            mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            txtProgress.setText(values[0]);
        }

        @Override
        protected Void doInBackground(Void... voidArr) {
            // Offline, nothing is downloaded or written, yet onPostExecute still opens the screen
            // with the data already stored.
            if(isConnected){
                if(app.equals("dashboard")){
                    publishProgress("Loading parameters...");
                    dbHelper.getParametersFromServer(loginId);
                }else{
                // Uses the loadShipments value read in onCreate.
                if (!getShipment){
                    publishProgress("Downloading data...");
                    JSONObject joAllMoves = RestFulClient.getMoves(MainMenuActivity.this);
                    // A null or empty response skips every write, but loadShipments is still set
                    // to true further down.
                    if (joAllMoves != null && joAllMoves.length() > 0) {
                        // One transaction covers every write of this download. A JSONException
                        // leaves setTransactionSuccessful unreached, and endTransaction then rolls
                        // everything back.
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        db.beginTransaction();
                        try {
                            int progress = 0;
                            Log.d("MainMenuActivity", "All Moves size: "+joAllMoves.length());
                            // Every listed array and actualDate must be present. A missing key
                            // throws JSONException and rolls back the whole download.
                            jsonMoves = joAllMoves.getJSONArray("Moves");
                            JSONArray jsonTasks = joAllMoves.getJSONArray("Tasks");
                            JSONArray jsonCoordinators = joAllMoves.getJSONArray("Coordinators");
                            JSONArray jsonWarehouses = joAllMoves.getJSONArray("Warehouses");
                            JSONArray jsonBays = joAllMoves.getJSONArray("Bays");
                            JSONArray jsonRows = joAllMoves.getJSONArray("Rows");
                            JSONArray jsonTiers = joAllMoves.getJSONArray("Tiers");
                            JSONArray jsonWarehouseStorages = joAllMoves.getJSONArray("WarehouseStorages");
                            JSONArray jsonCatalogRowTypes = joAllMoves.getJSONArray("CatalogRowTypes");
                            JSONArray jsonCatalogStorageTypes = joAllMoves.getJSONArray("CatalogStorageTypes");
                            JSONArray jsonWarehouseLabels = joAllMoves.getJSONArray("WarehouseLabels");
                            JSONArray jsonFormTemplates = joAllMoves.getJSONArray("DocumentTemplate");
                            // Server time of this download, sent back with the acknowledgement
                            // once every move is stored.
                            final String actualDate = joAllMoves.getString("actualDate");

                            // Tasks
                            String where;
                            if(jsonTasks != null){
                                for (int i = 0; i < jsonTasks.length(); i++) {
                                    JSONObject jTask = jsonTasks.getJSONObject(i);
                                    String idTaskType = jTask.getString("Id");
                                    where = "Id=?";
                                    String[] whereArgs = {idTaskType};

                                    ContentValues cvTaskType = new ContentValues();
                                    cvTaskType.put("Timestamp", jTask.getString("Timestamp"));
                                    cvTaskType.put("ModifiedOn", jTask.getString("ModifiedOn"));
                                    cvTaskType.put("Name", jTask.getString("Name"));
                                    // The Tasks array fills the TaskType table, with Order stored
                                    // as a string in the Order_ column.
                                    cvTaskType.put("Order_", jTask.getString("Order"));
                                    cvTaskType.put("Deleted", jTask.getBoolean("Deleted"));

                                    // Upsert by id: update first, and only when no row matched,
                                    // add the Id and insert. A task type already stored updates
                                    // one row and is not inserted. A new one updates none and is
                                    // inserted with its Id.
                                    int updCount = db.update("TaskType", cvTaskType, where, whereArgs);
                                    if (updCount == 0) {
                                        cvTaskType.put("Id", idTaskType);
                                        db.insert("TaskType", null, cvTaskType);
                                    }
                                }
                            }

                            // Warehouse
                            publishProgress("Loading Warehouse...");
                            if (jsonWarehouses != null) {
                                for (int i = 0; i < jsonWarehouses.length(); i++) {
                                    JSONObject jWarehouse = jsonWarehouses.getJSONObject(i);
                                    String idWarehouse = jWarehouse.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idWarehouse};

                                    ContentValues cvWarehouse = new ContentValues();
                                    cvWarehouse.put("timestamp", jWarehouse.getString("Timestamp"));
                                    cvWarehouse.put("modifiedOn", jWarehouse.getString("ModifiedOn"));
                                    cvWarehouse.put("name", jWarehouse.getString("Name"));
                                    cvWarehouse.put("deleted", jWarehouse.getBoolean("Deleted"));
                                    cvWarehouse.put("parent", jWarehouse.getString("Parent"));
                                    // Same update-then-insert on Id as the other catalogs, with
                                    // the warehouse columns in lower case.
                                    int updCount = db.update("Warehouse", cvWarehouse, where, whereArgs);
                                    if (updCount == 0) {
                                        cvWarehouse.put("Id", idWarehouse);
                                        db.insert("Warehouse", null, cvWarehouse);
                                    }
                                }
                            }

                            // Bays
                            if (jsonBays != null) {
                                for (int i = 0; i < jsonBays.length(); i++) {
                                    JSONObject jBays = jsonBays.getJSONObject(i);
                                    String idBays = jBays.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idBays};

                                    ContentValues cvBays = new ContentValues();
                                    cvBays.put("timestamp", jBays.getString("Timestamp"));
                                    cvBays.put("modifiedOn", jBays.getString("ModifiedOn"));
                                    cvBays.put("name", jBays.getString("Name"));
                                    cvBays.put("deleted", jBays.getBoolean("Deleted"));
                                    cvBays.put("parent", jBays.getString("Parent"));
                                    int updCount = db.update("Bays", cvBays, where, whereArgs);
                                    if (updCount == 0) {
                                        cvBays.put("Id", idBays);
                                        db.insert("Bays", null, cvBays);
                                    }
                                }
                            }

                            // Rows
                            if (jsonRows != null) {
                                for (int i = 0; i < jsonRows.length(); i++) {
                                    JSONObject jRow = jsonRows.getJSONObject(i);
                                    String idRow = jRow.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idRow};

                                    ContentValues cvRow = new ContentValues();
                                    cvRow.put("timestamp", jRow.getString("Timestamp"));
                                    cvRow.put("modifiedOn", jRow.getString("ModifiedOn"));
                                    cvRow.put("name", jRow.getString("Name"));
                                    cvRow.put("deleted", jRow.getBoolean("Deleted"));
                                    cvRow.put("parent", jRow.getString("Parent"));
                                    // Rows also carry capacity, read as an int.
                                    cvRow.put("capacity", jRow.getInt("Capacity"));
                                    int updCount = db.update("Rows", cvRow, where, whereArgs);
                                    if (updCount == 0) {
                                        cvRow.put("Id", idRow);
                                        db.insert("Rows", null, cvRow);
                                    }
                                }
                            }

                            // Tiers
                            if (jsonTiers != null) {
                                for (int i = 0; i < jsonTiers.length(); i++) {
                                    JSONObject jTiers = jsonTiers.getJSONObject(i);
                                    String idTiers = jTiers.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idTiers};

                                    ContentValues cvTiers = new ContentValues();
                                    cvTiers.put("timestamp", jTiers.getString("Timestamp"));
                                    cvTiers.put("modifiedOn", jTiers.getString("ModifiedOn"));
                                    cvTiers.put("name", jTiers.getString("Name"));
                                    cvTiers.put("deleted", jTiers.getBoolean("Deleted"));
                                    cvTiers.put("parent", jTiers.getString("Parent"));
                                    int updCount = db.update("Tiers", cvTiers, where, whereArgs);
                                    if (updCount == 0) {
                                        cvTiers.put("Id", idTiers);
                                        db.insert("Tiers", null, cvTiers);
                                    }
                                }
                            }

                            // Coordinators
                            publishProgress("Loading coordinators...");
                            if (jsonCoordinators != null) {
                                for (int i = 0; i < jsonCoordinators.length(); i++) {
                                    JSONObject jCoordinator = jsonCoordinators.getJSONObject(i);
                                    String idCoordinator = jCoordinator.getString("Id");
                                    where = "Id=?";
                                    String[] whereArgs = {idCoordinator};

                                    ContentValues cvCoordinator = new ContentValues();
                                    cvCoordinator.put("timestamp", jCoordinator.getString("Timestamp"));
                                    cvCoordinator.put("modifiedOn", jCoordinator.getString("ModifiedOn"));
                                    cvCoordinator.put("fullname", jCoordinator.getString("FullName"));
                                    cvCoordinator.put("deleted", jCoordinator.getBoolean("Deleted"));

                                    int updCount = db.update("Coordinators", cvCoordinator, where, whereArgs);
                                    if (updCount == 0) {
                                        cvCoordinator.put("Id", idCoordinator);
                                        db.insert("Coordinators", null, cvCoordinator);
                                    }
                                }
                            }

                            // Catalog Row Type
                            if (jsonCatalogRowTypes != null) {
                                Log.d("MainMenuActivity", "jsonCatalogRowTypes size: "+jsonCatalogRowTypes.length());
                                for (int i = 0; i < jsonCatalogRowTypes.length(); i++) {
                                    JSONObject jCatalogRowType = jsonCatalogRowTypes.getJSONObject(i);
                                    String idCatalogRowType = jCatalogRowType.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idCatalogRowType};

                                    ContentValues cvCatalogRowType = new ContentValues();
                                    cvCatalogRowType.put("timestamp", jCatalogRowType.getString("Timestamp"));
                                    cvCatalogRowType.put("modifiedOn", jCatalogRowType.getString("ModifiedOn"));
                                    cvCatalogRowType.put("name", jCatalogRowType.getString("Name"));
                                    cvCatalogRowType.put("deleted", jCatalogRowType.getBoolean("Deleted"));

                                    int updCount = db.update("CatalogRowTypes", cvCatalogRowType, where, whereArgs);
                                    if (updCount == 0) {
                                        cvCatalogRowType.put("Id", idCatalogRowType);
                                        db.insert("CatalogRowTypes", null, cvCatalogRowType);
                                    }
                                }
                            }

                            // Catalog Storage Types
                            if (jsonCatalogStorageTypes != null) {
                                for (int i = 0; i < jsonCatalogStorageTypes.length(); i++) {
                                    JSONObject jCatalogStorageType = jsonCatalogStorageTypes.getJSONObject(i);
                                    String idCatalogStorageType = jCatalogStorageType.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idCatalogStorageType};

                                    ContentValues cvCatalogStorageType = new ContentValues();
                                    cvCatalogStorageType.put("timestamp", jCatalogStorageType.getString("Timestamp"));
                                    cvCatalogStorageType.put("modifiedOn", jCatalogStorageType.getString("ModifiedOn"));
                                    cvCatalogStorageType.put("name", jCatalogStorageType.getString("Name"));
                                    cvCatalogStorageType.put("deleted", jCatalogStorageType.getBoolean("Deleted"));

                                    int updCount = db.update("CatalogStorageTypes", cvCatalogStorageType, where, whereArgs);
                                    if (updCount == 0) {
                                        cvCatalogStorageType.put("Id", idCatalogStorageType);
                                        db.insert("CatalogStorageTypes", null, cvCatalogStorageType);
                                    }
                                }
                            }

                            // Catalog Warehouse Labels
                            if (jsonWarehouseLabels != null) {
                                for (int i = 0; i < jsonWarehouseLabels.length(); i++) {
                                    JSONObject jCatalogWarehouseLabels = jsonWarehouseLabels.getJSONObject(i);
                                    String idCatalogWarehouseLabels = jCatalogWarehouseLabels.getString("id");
                                    where = "Id=?";
                                    String[] whereArgs = {idCatalogWarehouseLabels};

                                    ContentValues cvCatalogWarehouseLabels = new ContentValues();
                                    // Labels store only the alias, in the WarehouseAlias column,
                                    // keyed by the lowercase id key.
                                    cvCatalogWarehouseLabels.put("WarehouseAlias", jCatalogWarehouseLabels.getString("Alias"));
                                    int updCount = db.update("CatalogWarehouseLabels", cvCatalogWarehouseLabels, where, whereArgs);
                                    if (updCount == 0) {
                                        cvCatalogWarehouseLabels.put("Id", idCatalogWarehouseLabels);
                                        db.insert("CatalogWarehouseLabels", null, cvCatalogWarehouseLabels);
                                    }
                                }
                            }

                            // Form Templates
                            if (jsonFormTemplates != null) {
                                for (int i = 0; i < jsonFormTemplates.length(); i++) {
                                    JSONObject jFormTemplate = jsonFormTemplates.getJSONObject(i);
                                    String idFormTemplate = jFormTemplate.getString("Id");
                                    where = "Id=?";
                                    String[] whereArgs = {idFormTemplate};

                                    ContentValues cvFormTemplate = new ContentValues();
                                    cvFormTemplate.put("Name", jFormTemplate.getString("Name"));
                                    // Order and Deleted are stored as strings here.
                                    // AvailableWarehouse falls back to false when the response
                                    // lacks AvailableMovestarWarehouse.
                                    cvFormTemplate.put("_Order", jFormTemplate.getString("Order"));
                                    cvFormTemplate.put("Deleted", jFormTemplate.getString("Deleted"));
                                    cvFormTemplate.put("AvailableMovestarMobile", jFormTemplate.getBoolean("AvailableMovestarMobile"));
                                    cvFormTemplate.put("AvailableSurvey", jFormTemplate.getBoolean("AvailableSurvey"));
                                    cvFormTemplate.put("AvailableInventory", jFormTemplate.getBoolean("AvailableInventory"));
                                    cvFormTemplate.put("AvailableWarehouse", jFormTemplate.has("AvailableMovestarWarehouse") ? jFormTemplate.getBoolean("AvailableMovestarWarehouse") : false);
                                    cvFormTemplate.put("ModifiedOn", jFormTemplate.getString("ModifiedOn"));
                                    cvFormTemplate.put("FileFormat", jFormTemplate.getString("FileFormat"));

                                    JSONArray jSTArr = jFormTemplate.getJSONArray("ShipmentType");
                                    String types = "";
                                    for (int j = 0; j < jSTArr.length(); j++) {
                                        types += jSTArr.getString(j);
                                        // Same "@@@" joining as in LoadShipment2, so both
                                        // downloads store ShipmentType in one form.
                                        if ((j + 1) != jSTArr.length()) {
                                            types += "@@@";
                                        }
                                    }
                                    cvFormTemplate.put("ShipmentType", types);

                                    int updCount = db.update("DocumentTemplate", cvFormTemplate, where, whereArgs);
                                    if (updCount == 0) {
                                        // Id and Timestamp are written only on insert, so an
                                        // update keeps the stored Timestamp.
                                        cvFormTemplate.put("Id", jFormTemplate.getString("Id"));
                                        cvFormTemplate.put("Timestamp", jFormTemplate.getString("Timestamp"));
                                        db.insert("DocumentTemplate", null, cvFormTemplate);
                                    }
                                }
                            }

                            // Warehouse Storage and WS Children
                            if (jsonWarehouseStorages != null) {
                                for (int i = 0; i < jsonWarehouseStorages.length(); i++) {
                                    JSONObject jWarehouseStorage = jsonWarehouseStorages.getJSONObject(i);
                                    String idWarehouseStorage = jWarehouseStorage.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idWarehouseStorage};

                                    ContentValues cvWarehouseStorage = new ContentValues();
                                    cvWarehouseStorage.put("timestamp", jWarehouseStorage.getString("Timestamp"));
                                    cvWarehouseStorage.put("modifiedOn", jWarehouseStorage.getString("ModifiedOn"));
                                    cvWarehouseStorage.put("NumDays", jWarehouseStorage.getInt("NumDays"));
                                    cvWarehouseStorage.put("PiecesQty", jWarehouseStorage.getInt("PiecesQty"));
                                    cvWarehouseStorage.put("Grosswt", jWarehouseStorage.getInt("GrossWt"));
                                    cvWarehouseStorage.put("TareWt", jWarehouseStorage.getInt("TareWt"));
                                    cvWarehouseStorage.put("NetWt", jWarehouseStorage.getInt("NetWt"));
                                    cvWarehouseStorage.put("Notes", jWarehouseStorage.getString("Notes"));
                                    cvWarehouseStorage.put("TransactionType", jWarehouseStorage.getString("TransactionType").trim());
                                    cvWarehouseStorage.put("Date", jWarehouseStorage.getString("Date"));
                                    cvWarehouseStorage.put("deleted", jWarehouseStorage.getBoolean("Deleted"));

                                    JSONObject jWarehouse = jWarehouseStorage.getJSONObject("Warehouse");
                                    JSONObject jShipment = jWarehouseStorage.getJSONObject("Shipment");
                                    JSONObject jStorageType = jWarehouseStorage.getJSONObject("StorageType");
                                    JSONArray jDetailArr = jWarehouseStorage.getJSONArray("Detail");

                                    // The storage row is written before its children, which are
                                    // keyed by its id.
                                    int updCount = db.update("WarehouseStorage", cvWarehouseStorage, where, whereArgs);
                                    if (updCount == 0) {
                                        cvWarehouseStorage.put("Id", idWarehouseStorage);
                                        db.insert("WarehouseStorage", null, cvWarehouseStorage);
                                    }

                                    if (jWarehouse.length() > 0) {
                                        ContentValues cvWarehouse = new ContentValues();
                                        String idWarehouse = jWarehouse.getString("EDCID");
                                        where = "Id=? AND warehouseStorageId=?";
                                        String[] whereArgsWarehouse = {idWarehouse, idWarehouseStorage};

                                        cvWarehouse.put("timestamp", jWarehouse.getString("Timestamp"));
                                        cvWarehouse.put("modifiedOn", jWarehouse.getString("ModifiedOn"));
                                        cvWarehouse.put("name", jWarehouse.getString("Name"));
                                        cvWarehouse.put("parent", jWarehouse.getString("Parent"));
                                        cvWarehouse.put("deleted", jWarehouse.getBoolean("Deleted"));

                                        int updCountWarehouse = db.update("WSWarehouse", cvWarehouse, where, whereArgsWarehouse);
                                        if (updCountWarehouse == 0) {
                                            cvWarehouse.put("Id", idWarehouse);
                                            cvWarehouse.put("warehouseStorageId", idWarehouseStorage);
                                            db.insert("WSWarehouse", null, cvWarehouse);
                                        }
                                    }

                                    if (jStorageType != null) {
                                        ContentValues cvStorageType = new ContentValues();
                                        String idStorageType = jStorageType.getString("EDCID");
                                        where = "Id=? AND warehouseServiceId=?";
                                        // Storage type and shipment children keep the storage id
                                        // in a column named warehouseServiceId.
                                        String[] whereArgsStorageType = {idStorageType, idWarehouseStorage};

                                        cvStorageType.put("timestamp", jStorageType.getString("Timestamp"));
                                        cvStorageType.put("modifiedOn", jStorageType.getString("ModifiedOn"));
                                        cvStorageType.put("name", jStorageType.getString("Name"));
                                        cvStorageType.put("deleted", jStorageType.getBoolean("Deleted"));

                                        int updCountStorageType = db.update("WSStorageType", cvStorageType, where, whereArgsStorageType);
                                        if (updCountStorageType == 0) {
                                            cvStorageType.put("Id", idStorageType);
                                            cvStorageType.put("warehouseServiceId", idWarehouseStorage);
                                            db.insert("WSStorageType", null, cvStorageType);
                                        }
                                    }

                                    if (jShipment.length() > 0) {
                                        ContentValues cvShipments = new ContentValues();
                                        String idShipments = jShipment.getString("EDCID");
                                        where = "Id=? AND warehouseServiceId=?";
                                        String[] whereArgsShipments = {idShipments, idWarehouseStorage};

                                        cvShipments.put("timestamp", jShipment.getString("Timestamp"));
                                        cvShipments.put("modifiedOn", jShipment.getString("ModifiedOn"));
                                        cvShipments.put("FullName", jShipment.getString("FullName"));
                                        cvShipments.put("Reference", jShipment.getString("Reference"));
                                        cvShipments.put("BookedWeight", jShipment.getInt("BookedWeight"));
                                        cvShipments.put("PickupAddress1", jShipment.getString("PickupAddress1"));
                                        cvShipments.put("PickupAddress2", jShipment.getString("PickupAddress2"));
                                        cvShipments.put("DeliveryAddress1", jShipment.getString("DeliveryAddress1"));
                                        cvShipments.put("DeliveryAddress2", jShipment.getString("DeliveryAddress2"));
                                        cvShipments.put("PickupCity", jShipment.getString("PickupCity"));
                                        cvShipments.put("DeliveryCity", jShipment.getString("DeliveryCity"));
                                        cvShipments.put("PickupCounty", jShipment.getString("PickupCounty"));
                                        cvShipments.put("DeliveryCounty", jShipment.getString("DeliveryCounty"));
                                        cvShipments.put("PickupCountry", jShipment.getString("PickupCountry"));
                                        cvShipments.put("DeliveryCountry", jShipment.getString("DeliveryCountry"));
                                        cvShipments.put("pickupZip", jShipment.getString("PickupZip"));
                                        cvShipments.put("pickupState", jShipment.getString("PickupState"));
                                        cvShipments.put("deliveryZip", jShipment.getString("DeliveryZip"));
                                        cvShipments.put("deliveryState", jShipment.getString("DeliveryState"));
                                        cvShipments.put("codeOfService", jShipment.getString("CodeOfService"));
                                        // Type is optional and stored as "" when missing. The
                                        // other shipment keys are required.
                                        cvShipments.put("type", jShipment.has("Type") ? jShipment.getString("Type") : "");
                                        cvShipments.put("IsDomestic", jShipment.getBoolean("IsDomestic"));

                                        int updCountShipments = db.update("WSShipments", cvShipments, where, whereArgsShipments);
                                        if (updCountShipments == 0) {
                                            cvShipments.put("Id", idShipments);
                                            cvShipments.put("warehouseServiceId", idWarehouseStorage);
                                            db.insert("WSShipments", null, cvShipments);
                                        }

                                        JSONArray jShipmentPieces = jShipment.getJSONArray("Pieces");
                                        if (jShipmentPieces != null) {
                                            for (int j = 0; j < jShipmentPieces.length(); j++) {
                                                ContentValues cvWSShipmentPieces = new ContentValues();
                                                JSONObject jWSShipmentPieces = jShipmentPieces.getJSONObject(j);
                                                String idWSShipmentPieces = jWSShipmentPieces.getString("EDCID");
                                                where = "Id=? AND shipmentId=?";
                                                String[] whereArgsWSShipmentPieces = {idWSShipmentPieces, idShipments};

                                                cvWSShipmentPieces.put("timestamp", jWSShipmentPieces.getString("Timestamp"));
                                                cvWSShipmentPieces.put("modifiedOn", jWSShipmentPieces.getString("ModifiedOn"));
                                                cvWSShipmentPieces.put("ItemNum", jWSShipmentPieces.getString("ItemNum"));
                                                cvWSShipmentPieces.put("ItemDescription", jWSShipmentPieces.getString("ItemDescription"));
                                                cvWSShipmentPieces.put("ItemCondition", jWSShipmentPieces.getString("ItemCondition"));
                                                cvWSShipmentPieces.put("SealNum", jWSShipmentPieces.getString("SealNum"));
                                                cvWSShipmentPieces.put("VaultNum", jWSShipmentPieces.getString("VaultNum"));
                                                cvWSShipmentPieces.put("GrossWt", jWSShipmentPieces.getInt("GrossWt"));
                                                cvWSShipmentPieces.put("TareWt", jWSShipmentPieces.getInt("TareWt"));
                                                cvWSShipmentPieces.put("NetWt", jWSShipmentPieces.getInt("NetWt"));
                                                cvWSShipmentPieces.put("Dimensions", jWSShipmentPieces.getString("Dimensions"));
                                                cvWSShipmentPieces.put("Cube", jWSShipmentPieces.getInt("Cube"));
                                                cvWSShipmentPieces.put("Deleted", jWSShipmentPieces.getBoolean("Deleted"));

                                                int updCountWSShipmentPieces = db.update("WSShipment_Pieces", cvWSShipmentPieces, where, whereArgsWSShipmentPieces);
                                                if (updCountWSShipmentPieces == 0) {
                                                    cvWSShipmentPieces.put("Id", idWSShipmentPieces);
                                                    cvWSShipmentPieces.put("shipmentId", idShipments);
                                                    db.insert("WSShipment_Pieces", null, cvWSShipmentPieces);
                                                }

                                                JSONObject jRowType = jWSShipmentPieces.getJSONObject("RowType");
                                                if (jRowType != null) {
                                                    ContentValues cvRowType = new ContentValues();
                                                    String idRowType = jRowType.getString("EDCID");
                                                    where = "Id=? AND shipmentPiecesId=?";
                                                    String[] whereArgsRowType = {idRowType, idWSShipmentPieces};

                                                    cvRowType.put("timestamp", jRowType.getString("Timestamp"));
                                                    cvRowType.put("modifiedOn", jRowType.getString("ModifiedOn"));
                                                    cvRowType.put("name", jRowType.getString("Name"));
                                                    cvRowType.put("Deleted", jRowType.getBoolean("Deleted"));

                                                    int updCountRowType = db.update("WSS_P_RowType", cvRowType, where, whereArgsRowType);
                                                    if (updCountRowType == 0) {
                                                        cvRowType.put("Id", idRowType);
                                                        cvRowType.put("shipmentPiecesId", idWSShipmentPieces);
                                                        db.insert("WSS_P_RowType", null, cvRowType);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (jDetailArr != null) {
                                        for (int j = 0; j < jDetailArr.length(); j++) {
                                            JSONObject jDetail = jDetailArr.getJSONObject(j);
                                            ContentValues cvDetail = new ContentValues();
                                            String idDetail = jDetail.getString("EDCID");
                                            where = "Id=? AND storageId=?";
                                            String[] whereArgsDetail = {idDetail, idWarehouseStorage};

                                            cvDetail.put("timestamp", jDetail.getString("Timestamp"));
                                            cvDetail.put("modifiedOn", jDetail.getString("ModifiedOn"));
                                            cvDetail.put("deleted", jDetail.getBoolean("Deleted"));
                                            cvDetail.put("action", "stored");
                                            cvDetail.put("transactionType", jWarehouseStorage.getString("TransactionType").trim());

                                            int updCountDetail = db.update("WSDetail", cvDetail, where, whereArgsDetail);
                                            if (updCountDetail == 0) {
                                                cvDetail.put("Id", idDetail);
                                                cvDetail.put("storageId", idWarehouseStorage);
                                                db.insert("WSDetail", null, cvDetail);
                                            }

                                            // All five sub-objects are read before any of them is
                                            // written, so a missing key throws before any of this
                                            // detail's children change. The detail row itself is
                                            // already written by then, inside the transaction that
                                            // the exception rolls back.
                                            JSONObject jDWarehouse = jDetail.getJSONObject("Warehouse");
                                            JSONObject jDBay = jDetail.getJSONObject("Bay");
                                            JSONObject jDRow = jDetail.getJSONObject("Row");
                                            JSONObject jDTier = jDetail.getJSONObject("Tier");
                                            JSONObject jDShipmentPiece = jDetail.getJSONObject("ShipmentPiece");

                                            if (jDWarehouse != null) {
                                                ContentValues cvDWarehouse = new ContentValues();
                                                String idDWarehouse = jDWarehouse.getString("EDCID");
                                                where = "Id=? AND detailId=?";
                                                String[] whereArgsDWarehouse = {idDWarehouse, idDetail};

                                                cvDWarehouse.put("timestamp", jDWarehouse.getString("Timestamp"));
                                                cvDWarehouse.put("modifiedOn", jDWarehouse.getString("ModifiedOn"));
                                                cvDWarehouse.put("name", jDWarehouse.getString("Name"));
                                                cvDWarehouse.put("parent", jDWarehouse.getString("Parent"));
                                                cvDWarehouse.put("deleted", jDWarehouse.getBoolean("Deleted"));
                                                cvDWarehouse.put("action", "stored");
                                                cvDWarehouse.put("transactionType", jWarehouseStorage.getString("TransactionType").trim());

                                                int updCountDWarehouse = db.update("WSD_Warehouse", cvDWarehouse, where, whereArgsDWarehouse);
                                                if (updCountDWarehouse == 0) {
                                                    cvDWarehouse.put("Id", idDWarehouse);
                                                    cvDWarehouse.put("detailId", idDetail);
                                                    db.insert("WSD_Warehouse", null, cvDWarehouse);
                                                }
                                            }

                                            if (jDBay != null) {
                                                ContentValues cvDBay = new ContentValues();
                                                String idDBay = jDBay.getString("EDCID");
                                                where = "Id=? AND detailId=?";
                                                String[] whereArgsDBay = {idDBay, idDetail};

                                                cvDBay.put("timestamp", jDBay.getString("Timestamp"));
                                                cvDBay.put("modifiedOn", jDBay.getString("ModifiedOn"));
                                                cvDBay.put("name", jDBay.getString("Name"));
                                                cvDBay.put("parent", jDBay.getString("Parent"));
                                                cvDBay.put("deleted", jDBay.getBoolean("Deleted"));
                                                cvDBay.put("action", "stored");

                                                int updCountDBay = db.update("WSD_Bay", cvDBay, where, whereArgsDBay);
                                                if (updCountDBay == 0) {
                                                    cvDBay.put("Id", idDBay);
                                                    cvDBay.put("detailId", idDetail);
                                                    db.insert("WSD_Bay", null, cvDBay);
                                                }
                                            }

                                            if (jDRow != null) {
                                                ContentValues cvDRow = new ContentValues();
                                                String idDRow = jDRow.getString("EDCID");
                                                where = "Id=? AND detailId=?";
                                                String[] whereArgsDRow = {idDRow, idDetail};

                                                cvDRow.put("timestamp", jDRow.getString("Timestamp"));
                                                cvDRow.put("modifiedOn", jDRow.getString("ModifiedOn"));
                                                cvDRow.put("name", jDRow.getString("Name"));
                                                cvDRow.put("parent", jDRow.getString("Parent"));
                                                cvDRow.put("capacity", jDRow.getInt("Capacity"));
                                                cvDRow.put("deleted", jDRow.getBoolean("Deleted"));
                                                cvDRow.put("action", "stored");
                                                cvDRow.put("transactionType", jWarehouseStorage.getString("TransactionType").trim());

                                                int updCountDRow = db.update("WSD_Row", cvDRow, where, whereArgsDRow);
                                                if (updCountDRow == 0) {
                                                    cvDRow.put("Id", idDRow);
                                                    cvDRow.put("detailId", idDetail);
                                                    db.insert("WSD_Row", null, cvDRow);
                                                }
                                            }

                                            if (jDTier != null) {
                                                ContentValues cvDTier = new ContentValues();
                                                String idDTier = jDTier.getString("EDCID");
                                                where = "Id=? AND detailId=?";
                                                String[] whereArgsDTier = {idDTier, idDetail};

                                                cvDTier.put("timestamp", jDTier.getString("Timestamp"));
                                                cvDTier.put("modifiedOn", jDTier.getString("ModifiedOn"));
                                                cvDTier.put("name", jDTier.getString("Name"));
                                                cvDTier.put("parent", jDTier.getString("Parent"));
                                                cvDTier.put("deleted", jDTier.getBoolean("Deleted"));
                                                cvDTier.put("action", "stored");
                                                cvDTier.put("transactionType", jWarehouseStorage.getString("TransactionType").trim());

                                                int updCountDTier = db.update("WSD_Tier", cvDTier, where, whereArgsDTier);
                                                if (updCountDTier == 0) {
                                                    cvDTier.put("Id", idDTier);
                                                    cvDTier.put("detailId", idDetail);
                                                    db.insert("WSD_Tier", null, cvDTier);
                                                }
                                            }

                                            if (jDShipmentPiece != null) {
                                                ContentValues cvDShipmentPieces = new ContentValues();
                                                String idDShipmentPieces = jDShipmentPiece.getString("EDCID");
                                                where = "Id=? AND detailId=?";
                                                String[] whereArgsDShipmentPieces = {idDShipmentPieces, idDetail};

                                                cvDShipmentPieces.put("timestamp", jDShipmentPiece.getString("Timestamp"));
                                                cvDShipmentPieces.put("modifiedOn", jDShipmentPiece.getString("ModifiedOn"));
                                                cvDShipmentPieces.put("itemNum", jDShipmentPiece.getString("ItemNum"));
                                                cvDShipmentPieces.put("itemDescription", jDShipmentPiece.getString("ItemDescription"));
                                                cvDShipmentPieces.put("itemCondition", jDShipmentPiece.getString("ItemCondition"));
                                                cvDShipmentPieces.put("sealNum", jDShipmentPiece.getString("SealNum"));
                                                cvDShipmentPieces.put("vaultNum", jDShipmentPiece.getString("VaultNum"));
                                                cvDShipmentPieces.put("grossWt", jDShipmentPiece.getInt("GrossWt"));
                                                cvDShipmentPieces.put("tareWt", jDShipmentPiece.getInt("TareWt"));
                                                cvDShipmentPieces.put("netWt", jDShipmentPiece.getInt("NetWt"));
                                                cvDShipmentPieces.put("dimensions", jDShipmentPiece.getString("Dimensions"));
                                                // Cube is read as a double for this table.
                                                cvDShipmentPieces.put("cube", jDShipmentPiece.getDouble("Cube"));
                                                cvDShipmentPieces.put("action", "stored");
                                                cvDShipmentPieces.put("transactionType", jWarehouseStorage.getString("TransactionType").trim());
                                                // sent is set to 0 on update as well as on insert,
                                                // so a piece downloaded again is marked unsent.
                                                cvDShipmentPieces.put("sent", 0);

                                                int updCountDShipmentPieces = db.update("WSD_ShipmentPiece", cvDShipmentPieces, where, whereArgsDShipmentPieces);
                                                if (updCountDShipmentPieces == 0) {
                                                    cvDShipmentPieces.put("Id", idDShipmentPieces);
                                                    cvDShipmentPieces.put("detailId", idDetail);
                                                    db.insert("WSD_ShipmentPiece", null, cvDShipmentPieces);
                                                }

                                                JSONObject jDRowType = jDShipmentPiece.getJSONObject("RowType");
                                                if (jDRowType != null) {
                                                    ContentValues cvDRowType = new ContentValues();
                                                    String idDRowType = jDRowType.getString("EDCID");
                                                    where = "Id=? AND shipmentPriceId=?";
                                                    String[] whereArgsShipmentPriceId = {idDRowType, idDShipmentPieces};

                                                    cvDRowType.put("timestamp", jDRowType.getString("Timestamp"));
                                                    cvDRowType.put("modifiedOn", jDRowType.getString("ModifiedOn"));
                                                    cvDRowType.put("name", jDRowType.getString("Name"));
                                                    cvDRowType.put("Deleted", jDRowType.getBoolean("Deleted"));

                                                    int updCountShipmentPriceId = db.update("WSD_SP_RowType", cvDRowType, where, whereArgsShipmentPriceId);
                                                    if (updCountShipmentPriceId == 0) {
                                                        cvDRowType.put("Id", idDRowType);
                                                        cvDRowType.put("shipmentPriceId", idDShipmentPieces);
                                                        db.insert("WSD_SP_RowType", null, cvDRowType);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            long insert = 0, update = 0;
                            Cursor cursor = null;
                            publishProgress("Loading shipments...");
                            // Parameters load here too, while the transaction is still open and
                            // before the moves.
                            dbHelper.getParametersFromServer(loginId);
                            int jsonMovesSize = jsonMoves != null?jsonMoves.length():0;
                            if(jsonMovesSize > 0){
                                Log.d("MainMenuActivity", "jsonMoves size: "+jsonMovesSize);
                                SharedPreferences sharedPreferences = context.getSharedPreferences(
                                        getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
                                // The moves are saved only when no copy exists. Util.jsonMoves is
                                // set in the same step, so an existing copy also leaves
                                // Util.jsonMoves as it was.
                                if(!sharedPreferences.contains("jsonMoves")){
                                    // Replaces the activity's editor field with one for the same
                                    // file.
                                    editor = sharedPreferences.edit();
                                    editor.putString("jsonMoves", jsonMoves.toString());
                                    editor.apply();
                                    Util.jsonMoves = jsonMoves;
                                }
                                // With 4 moves, param is 25.0 and the label shows 25%, 50%, 75%
                                // and then 100%. With 3 moves, the int cast truncates 33.33 to 33%
                                // and 66.66 to 66%.
                                param = 100.0/jsonMovesSize;
                                for (int j = 0; j < jsonMovesSize; j++) {

                                    percentage2 = percentage2 + param;
                                    // Floating sums can land slightly above 100, and this branch
                                    // shows such a total as 100%.
                                    if(percentage2 >= 100){
                                        publishProgress("Loading shipments... (100%)");
                                    }else {
                                        publishProgress("Loading shipments... (" + (int) percentage2 + "%)");
                                    }

                                    // Move from json array.
                                    JSONObject jMove = jsonMoves.getJSONObject(j);
                                    // Tasks are optional on a move. Coordinator is required.
                                    JSONArray jTasks = null;
                                    if(jMove.has("Tasks")){
                                        jTasks = jMove.getJSONArray("Tasks");
                                    }
                                    String idMove = jMove.getString("Id");
                                    where = "id=?";
                                    String[] whereArgsMove = {idMove};

                                    ContentValues cvMove = new ContentValues();
                                    cvMove.put("branch", jMove.getString("Branch"));
                                    cvMove.put("branchId", jMove.getString("BranchId"));
                                    cvMove.put("reference", jMove.getString("Reference"));
                                    cvMove.put("firstName", jMove.getString("FirstName"));
                                    cvMove.put("lastName", jMove.getString("LastName"));
                                    cvMove.put("scac", jMove.getString("Scac"));
                                    cvMove.put("scacId", jMove.getString("ScacId"));
                                    cvMove.put("code", jMove.getString("Code"));
                                    cvMove.put("type", jMove.getString("Type"));
                                    cvMove.put("company", jMove.getString("company"));
                                    cvMove.put("timeStamp", jMove.getString("Timestamp"));
                                    cvMove.put("modifiedOn", jMove.getString("ModifiedOn"));
                                    cvMove.put("deleted", jMove.getBoolean("Deleted"));
                                    cvMove.put("isMilitary", jMove.getBoolean("IsMilitary"));
                                    // received is reset to 0 on every insert and every update of a
                                    // move.
                                    cvMove.put("received", 0);
                                    cvMove.put("militaryRank", jMove.getString("MilitaryRank"));

                                    JSONObject jCoordinator = jMove.getJSONObject("Coordinator");
                                    if (jCoordinator.length() > 0) {
                                        String idCoordinator = jCoordinator.getString("Id");
                                        String tsCoordinator = jCoordinator.getString("Timestamp");
                                        String moCoordinator = jCoordinator.getString("ModifiedOn");
                                        String fnCoordinator = jCoordinator.getString("FullName");
                                        boolean dlCoordinator = jCoordinator.getBoolean("Deleted");

                                        where = "shipmentId=? AND coordinatorId=?";
                                        String[] whereArgs = {idMove, idCoordinator};
                                        ContentValues cvMovesCoordinators = new ContentValues();
                                        cvMovesCoordinators.put("Timestamp", tsCoordinator);
                                        cvMovesCoordinators.put("ModifiedOn", moCoordinator);
                                        cvMovesCoordinators.put("FullName", fnCoordinator);
                                        cvMovesCoordinators.put("Deleted", dlCoordinator);
                                        update = db.update("ShipmentsCoordinators", cvMovesCoordinators, where, whereArgs);
                                        if (update == 0) {
                                            cvMovesCoordinators.put("coordinatorId", idCoordinator);
                                            cvMovesCoordinators.put("shipmentId", idMove);
                                            db.insert("ShipmentsCoordinators", null, cvMovesCoordinators);
                                        }
                                        String coordinatorsWhere = "Id=?";
                                        // A coordinator named on a move but missing from the
                                        // Coordinators list gets its own row from the move's data.
                                        // An existing row is left unchanged.
                                        Cursor cursorCoord = db.query("Coordinators", null, coordinatorsWhere, new String[]{idCoordinator}, null, null, null);
                                        ContentValues cvCoord = new ContentValues();
                                        try{
                                            /*
                                            * Check if exist this coordinator into Coordinator table
                                            * */
                                            if(cursorCoord.getCount() > 0){ // exist

                                            }else{
                                                cvCoord.put("Id", idCoordinator);
                                                cvCoord.put("timestamp", tsCoordinator);
                                                cvCoord.put("modifiedOn", moCoordinator);
                                                cvCoord.put("fullname", fnCoordinator);
                                                cvCoord.put("deleted", dlCoordinator);
                                                db.insert("Coordinators", null, cvCoord);
                                            }
                                        }catch (SQLiteException e){
                                            // An SQLite error here is printed, and work on the
                                            // move continues.
                                            e.printStackTrace();
                                        }finally {
                                            if(cursorCoord != null){
                                                cursorCoord.close();
                                            }
                                        }

                                    }

                                    if(jTasks != null){
                                        for (int i = 0; i < jTasks.length(); i++) {
                                            JSONObject jTask = jTasks.getJSONObject(i);
                                            String idTask = jTask.getString("Id");
                                            where = "Id=?";
                                            String[] whereArgs = {idTask};

                                            ContentValues cvTask = new ContentValues();
                                            cvTask.put("Timestamp", jTask.getString("Timestamp"));
                                            cvTask.put("ModifiedOn", jTask.getString("ModifiedOn"));
                                            cvTask.put("TaskTypeId", jTask.getString("TaskTypeId"));
                                            cvTask.put("TaskTypeTimestamp", jTask.getString("TaskTypeTimestamp"));
                                            cvTask.put("TaskTypeModifiedOn", jTask.getString("TaskTypeModifiedOn"));
                                            cvTask.put("TaskType", jTask.getString("TaskType"));
                                            cvTask.put("TaskTypeOrder", jTask.getInt("TaskTypeOrder"));
                                            // TaskTypeDeleted is stored as the JSON value's string
                                            // form, while the task's other flags are stored as
                                            // booleans.
                                            cvTask.put("TaskTypeDeleted", jTask.getString("TaskTypeDeleted"));
                                            cvTask.put("IsCoordinatorTask", jTask.getBoolean("IsCoordinatorTask"));
                                            cvTask.put("Task", jTask.getString("Task"));
                                            cvTask.put("Completed", jTask.getBoolean("Completed"));
                                            cvTask.put("CompleteOn", jTask.getString("CompleteOn"));
                                            cvTask.put("Explanation", jTask.getString("Explanation"));
                                            cvTask.put("Deleted", jTask.getBoolean("Deleted"));
                                            // Marks the task as coming from the server.
                                            cvTask.put("from_", "server");

                                            // Task coordinators are optional. When present they
                                            // are linked by task id and coordinator id.
                                            JSONObject coordinatorTask = jTask.has("Coordinator")?jTask.getJSONObject("Coordinator"):null;
                                            if(coordinatorTask != null){
                                                String idCoordTask = coordinatorTask.getString("Id");
                                                String tsCoordTask = coordinatorTask.getString("Timestamp");
                                                String moCoordTask = coordinatorTask.getString("ModifiedOn");
                                                String fnCoordTask = coordinatorTask.getString("FullName");
                                                String dlCoordTask = coordinatorTask.getString("Deleted");
                                                where = "TaskId=? AND coordinatorId=?";
                                                String[] whereArgsCT = {idTask, idCoordTask};
                                                ContentValues cvTaskCoordinator = new ContentValues();
                                                cvTaskCoordinator.put("Timestamp", tsCoordTask);
                                                cvTaskCoordinator.put("ModifiedOn", moCoordTask);
                                                cvTaskCoordinator.put("FullName", fnCoordTask);
                                                cvTaskCoordinator.put("Deleted", dlCoordTask);
                                                update = db.update("TaskCoordinator", cvTaskCoordinator, where, whereArgsCT);
                                                if (update == 0) {
                                                    cvTaskCoordinator.put("coordinatorId", idCoordTask);
                                                    cvTaskCoordinator.put("TaskId", idTask);
                                                    db.insert("TaskCoordinator", null, cvTaskCoordinator);
                                                }
                                            }

                                            // shipmentId goes only into inserts, so an existing
                                            // task keeps the shipment it was first stored with.
                                            update = db.update("Tasks", cvTask, "Id=?", whereArgs);
                                            if (update == 0) {
                                                cvTask.put("Id", idTask);
                                                cvTask.put("shipmentId", idMove);
                                                db.insert("Tasks", null, cvTask);
                                            }
                                        }
                                    }

                                    // The existence check runs after the move's coordinator and
                                    // tasks are written, which do not touch Shipments. Its result
                                    // decides insert or update below.
                                    cursor = db.query("Shipments", null, "id=?", whereArgsMove, null, null, null);
                                    try {
                                        // A null cursor counts as not found, so the move is
                                        // inserted.
                                        if (cursor == null || cursor.getCount() <= 0) {
                                            cvMove.put("id", idMove);
                                            insert = db.insert("Shipments", null, cvMove);
                                            // A -1 result skips progress++, which keeps the
                                            // count short and blocks the ack below.
                                            if (insert == -1) {
                                                continue;
                                            }
                                            progress++;
                                        } else {
                                            // An update that matches no row skips progress, the
                                            // same way a failed insert does.
                                            update = db.update("Shipments", cvMove, "id=?", whereArgsMove);
                                            if (update == 0) {
                                                continue;
                                            }
                                            progress++;
                                        }
                                    } catch (SQLiteException e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    }
                                }
                                // The ack goes to the server only if every move was counted. A
                                // move whose insert fails or whose update returns zero, or that throws
                                // SQLiteException, leaves progress short, and then no ack is sent.
                                // The call happens inside the open transaction, before the commit
                                // at the next step.
                                if (jsonMoves.length() == progress) {
                                    RestFulClient.setMovesAck(MainMenuActivity.this, actualDate);
                                }
                            }
                            // Reached only when every array parsed. The writes commit at
                            // endTransaction below.
                            db.setTransactionSuccessful();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Commits when the transaction was marked successful, and otherwise
                            // rolls back every write of this download.
                            db.endTransaction();
                        }
                    }
                    // Set true once a download was attempted, even when the response was null or
                    // rolled back. An activity created later reads true and skips the move
                    // download.
                    if(!sharedPref.getBoolean("loadShipments", false)) {
                        editor.putBoolean("loadShipments", true);
                        editor.apply();
                    }
                }

                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            showMenuReady();

            switch (app){
                case "warehouse":
                    Intent i = new Intent(MainMenuActivity.this, WarehouseActivity.class);
                    startActivityForResult(i, CODE_ACTIVITY);
                    break;
                case "shipment":
                    switch (coordinatorType) {
                        case 1:
                            Intent i_coord = new Intent(MainMenuActivity.this, MainActivity.class);
                            startActivity(i_coord);
                            break;
                        case 2:
                            Intent intent = new Intent(MainMenuActivity.this, ManagerMenuActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                    break;
                case "dashboard":
                    Intent i_dashboard = new Intent(MainMenuActivity.this, MainDashboardActivity.class);
                    startActivity(i_dashboard);
                    break;
                default: break;
            }
        }
        @Override
        protected void onCancelled(){
            super.onCancelled();
            showMenuReady();
        }


    }

    /**
     * Loads what the survey or inventory module needs, then opens it. When connected it first
     * sends pending offline work, then catalogs, time off, company parameters, ISO catalogs,
     * tariffs, favourites, jobs and categories. The survey also gets zip codes and miles, the
     * inventory its specialists' data. Offline it loads nothing and still opens the module.
     */
    private class LoadSurvey extends AsyncTask<Void, String, Void>{

        /**
         * Login id passed to every download and to sendSynchronize.
         */
        private String _edcid_login;
        /**
         * true for the survey, false for the inventory. It picks the sync rows, the survey-only
         * steps and the screen opened at the end.
         */
        private boolean isSurvey;

        /**
         * Connectivity is checked when the task is created, on the main thread.
         */
        public LoadSurvey(String _edcid_login, boolean isSurvey){
            this._edcid_login = _edcid_login;
            this.isSurvey = isSurvey;
            //Connection
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            rvMenu.setAlpha(0.05F);

            if (newVersion){
                llHeader.setAlpha(0.1F);
                clFooter.setAlpha(0.1F);
            }else {
                rllogo.setAlpha(0.1F);
                rlUser.setAlpha(0.1F);
                imgLogo.setAlpha(0.1F);
            }

            mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            txtProgress.setText(values[0]);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            JSONObject jsonObject;
            // Local editor that shadows the activity's field. It is created only when connected.
            SharedPreferences.Editor editor;

            //Cargamos solo si no lo ha hecho antes
            if(isConnected) {
                // What was done offline goes out first, before the jobs are read back.
                publishProgress("Synchronizing changes");
                sendSynchronize(_edcid_login, isSurvey);

                editor = sharedPref.edit();
                //Cargamos los catalogos de JOBS
                if (sharedPref.contains("loadCatologs")) {
                    if (!sharedPref.getBoolean("loadCatologs", false)) {
                        //Publish a progress step
                        publishProgress("Synchronizing catalogs");

                        dbHelper.jobCatalogs(_edcid_login);

                        editor.putBoolean("loadCatologs", true);
                        editor.apply();
                    }
                }
                else
                {
                    //Publish a progress step
                    publishProgress("Synchronizing catalogs");

                    dbHelper.jobCatalogs(_edcid_login);

                    editor.putBoolean("loadCatologs", true);
                    editor.apply();
                }

                // Present but false runs catalogs only. Missing runs catalogs and also the billing
                // fuel download, so billing fuel is fetched only while the key has never been set.
                if(sharedPref.contains("loadEstimatesCatologs"))
                {
                    if(!sharedPref.getBoolean("loadEstimatesCatologs", false))
                    {
                        publishProgress("Synchronizing catalog  of estimates");

                        dbHelper.catalogs(_edcid_login);

                        editor.putBoolean("loadEstimatesCatologs", true);
                        editor.apply();
                    }
                }
                else
                {
                    publishProgress("Synchronizing catalog  of estimates");

                    dbHelper.catalogs(_edcid_login);

                    jsonObject = RestFulClient.getBillingFuel(MainMenuActivity.this, _edcid_login);

                    if(jsonObject != null)
                    {
                        try {

                            // Compared with lowercase "ok". Any other status logs the description
                            // and writes nothing.
                            if (jsonObject.getString("status").equals("ok")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsonChildNode = jsonArray.getJSONObject(i);

                                    BillingFuelItem item = new BillingFuelItem();

                                    item.setEdcid_login(_edcid_login);
                                    item.setEdcid(jsonChildNode.getString("EDCID"));
                                    item.setSecid(jsonChildNode.getString("SECID"));
                                    item.setTimestamp(jsonChildNode.getString("Timestamp"));
                                    item.setModifiedOn(jsonChildNode.getString("ModifiedOn"));
                                    item.setFrom_date(jsonChildNode.getString("FromDate"));
                                    item.setTo_date(jsonChildNode.getString("ToDate"));
                                    item.setPrices(jsonChildNode.getDouble("Price"));
                                    item.setSurcharge(jsonChildNode.getDouble("Surcharge"));

                                    // The exists result goes straight to crudBillingFuel as a
                                    // boolean, unlike the 1 or 0 modes used elsewhere.
                                    boolean exist = surveyFunctions.existsBillingFuel(item.getEdcid_login(), item.getEdcid());

                                    surveyFunctions.crudBillingFuel(item, exist);
                                }

                            } else {
                                Log.d("MainMenuActivity", "Description exception: " + jsonObject.getString("description"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Set to true even when the response was null or failed to parse.
                    editor.putBoolean("loadEstimatesCatologs", true);
                    editor.apply();
                }

                //TimeOff
                if(!sharedPref.contains("actualDateTimeOff"))
                {
                    timeOffFunctions.getTimeOff(_edcid_login, "");
                }

                //Company Parameters
                if(!sharedPref.contains("loadCompanyParameters"))
                {
                    JSONArray jsonArray = RestFulClient.getCompanyParameters(MainMenuActivity.this);

                    if(jsonArray != null )
                    {
                        try
                        {
                            for(int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject object = jsonArray.getJSONObject(i);
                                //Insert CompanyParameters
                                CompanyParameterItem item = new CompanyParameterItem();
                                item.setEdcid_login(_edcid_login);
                                item.setId(object.getString("Id"));
                                item.setTimestamp(object.getString("Timestamp"));
                                item.setModifiedOn(object.getString("ModifiedOn"));
                                item.setParameterName(object.getString("ParameterName"));
                                item.setParameterValue(object.getString("ParameterValue"));
                                item.setDeleted(object.getBoolean("Deleted"));
                                boolean exist = surveyFunctions.existsCompanyParameters(_edcid_login, item.getId(), item.getParameterName());
                                surveyFunctions.crudCompanyParameters(item, exist ? 1:0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    editor.putBoolean("loadCompanyParameters", true);
                    editor.apply();
                }

                //Catalog of ISO
                if(!sharedPref.contains("loadISOCatalogs"))
                {
                    try
                    {
                        publishProgress("Synchronizing ISO");

                        JSONObject jsonObject1 = RestFulClient.getInventoryISO(MainMenuActivity.this);

                        if (jsonObject1 != null) {

                            if (jsonObject1.getString("status").equals("ok")) {

                                JSONObject jsonObject2 = jsonObject1.getJSONObject("data");

                                // All six arrays must be present, or the whole ISO load is
                                // abandoned before any write.
                                JSONArray array1 = jsonObject2.getJSONArray("IsoRooms");
                                JSONArray array2 = jsonObject2.getJSONArray("IsoItems");
                                JSONArray array3 = jsonObject2.getJSONArray("IsoCartons");
                                JSONArray array4 = jsonObject2.getJSONArray("IsoPreparations");
                                JSONArray array5 = jsonObject2.getJSONArray("IsoDamages");
                                JSONArray array6 = jsonObject2.getJSONArray("IsoDamagesLocations");

                                //Insert RoomsISO
                                for(int i = 0; i < array1.length(); i++)
                                {
                                    JSONObject object = array1.getJSONObject(i);

                                    ISORoomItem item = new ISORoomItem();
                                    // Every code and name is trimmed before storing, and the
                                    // exists check uses the trimmed code.
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setLvl1Code(object.getString("Level1Code").trim());
                                    item.setLvl2Name(object.getString("Level2Name").trim());
                                    item.setLvl2Code(object.getString("Level2Code").trim());
                                    item.setLvl3Name(object.getString("Level3Name").trim());
                                    item.setLvl3Code(object.getString("Level3Code").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());

                                    boolean exist = inventoryFunctions.existsISORoom(_edcid_login,item.getCode());
                                    inventoryFunctions.crudISORoom(_edcid_login, item,exist ? 1:0);
                                }

                                //Insert ItemsISO
                                for(int i = 0; i < array2.length(); i++){

                                    JSONObject object = array2.getJSONObject(i);

                                    ISOItem item = new ISOItem();
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setLvl1Code(object.getString("Level1Code").trim());
                                    item.setLvl2Name(object.getString("Level2Name").trim());
                                    item.setLvl2Code(object.getString("Level2Code").trim());
                                    item.setLvl3Name(object.getString("Level3Name").trim());
                                    item.setLvl3Code(object.getString("Level3Code").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());

                                    boolean exist = inventoryFunctions.existsISOItem(_edcid_login,item.getCode());
                                    inventoryFunctions.crudISOItem(_edcid_login, item, exist ? 1:0);
                                }

                                //Insert CartonsISO
                                for(int i = 0; i < array3.length(); i++){

                                    JSONObject object = array3.getJSONObject(i);

                                    ISOCarton item = new ISOCarton();
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setLvl1Code(object.getString("Level1Code").trim());
                                    item.setLvl2Name(object.getString("Level2Name").trim());
                                    item.setLvl2Code(object.getString("Level2Code").trim());
                                    item.setLvl3Name(object.getString("Level3Name").trim());
                                    item.setLvl3Code(object.getString("Level3Code").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());
                                    // CubicFeet is optional. A positive value is kept, zero or a
                                    // negative value becomes 0.0, and a missing key leaves the
                                    // item's default.
                                    if(object.has("CubicFeet")) {
                                        if (object.getDouble("CubicFeet") > 0)
                                            item.setCubic_feet(object.getDouble("CubicFeet"));
                                        else
                                            item.setCubic_feet(0.0);
                                    }

                                    boolean exist = inventoryFunctions.existsISOCarton(_edcid_login,item.getCode());
                                    inventoryFunctions.crudISOCarton(_edcid_login, item, exist ? 1:0);
                                }

                                //Insert PreparationsISO
                                for(int i = 0; i < array4.length(); i++){

                                    JSONObject object = array4.getJSONObject(i);

                                    ISOPreparationItem item = new ISOPreparationItem();
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());

                                    boolean exist = inventoryFunctions.existsISOPreparations(_edcid_login,item.getCode());
                                    inventoryFunctions.crudISOPreparation(_edcid_login, item, exist ? 1:0);
                                }

                                //Insert DamagesISO
                                for(int i = 0; i < array5.length(); i++){

                                    JSONObject object = array5.getJSONObject(i);

                                    ISODamageItem item = new ISODamageItem();
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());

                                    boolean exist = inventoryFunctions.existsISODamages(_edcid_login,item.getCode());
                                    inventoryFunctions.crudISODamage(_edcid_login, item, exist ? 1:0);
                                }

                                //Insert DamageLocationsISO
                                for(int i = 0; i < array6.length(); i++){

                                    JSONObject object = array6.getJSONObject(i);

                                    ISODamageLocationItem item = new ISODamageLocationItem();
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());

                                    boolean exist = inventoryFunctions.existsISODamageLocations(_edcid_login,
                                            item.getCode());
                                    inventoryFunctions.crudISODamageLocation(_edcid_login, item, exist ? 1:0);
                                }
                            }
                        }

                        editor.putBoolean("loadISOCatalogs", true);
                        editor.apply();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    //Cargamos los tarrifs
                    if(isSurvey) {
                        //Publish a progress step
                        publishProgress("Synchronizing tariffs");

                        dbHelper.automaticTarrifs(_edcid_login, "tariff", "0");
                    }

                    //Cargando los favorite items

                    //Publish a progress step
                    publishProgress("Synchronizing favorite items");

                    dbHelper.newFavoriteItems(_edcid_login);

                    //Cargando los jobs
                    //Publish a progress step
                    publishProgress("Synchronizing jobs");

                    // The sync id is fetched and saved on every connected run, and an empty result
                    // is saved too.
                    SyncId = getSyncId();
                    editor.putString("syncId", SyncId);
                    editor.apply();

                    // Jobs download in full unless loadJobs is true and the sync id is non-empty.
                    // A first login, with the key missing, fetches the full Jobs list. A later run
                    // with sync id "42" uses JobsBySyncLogin. An empty sync id falls back to full
                    // Jobs.
                    if(sharedPref.contains("loadJobs"))
                    {
                        if(sharedPref.getBoolean("loadJobs", false))
                        {
                            if(SyncId.equals(""))
                            {
                                jsonObject = RestFulClient.Jobs(MainMenuActivity.this, _edcid_login);

                                surveyFunctions.jobs(_edcid_login, jsonObject);

                                editor.putBoolean("loadJobs", true);
                                editor.apply();
                            }
                            else
                            {
                                jsonObject = RestFulClient.JobsBySyncLogin(MainMenuActivity.this, _edcid_login, SyncId);

                                surveyFunctions.jobsBySync(_edcid_login, jsonObject);

                            }
                        }
                        else
                        {
                            jsonObject = RestFulClient.Jobs(MainMenuActivity.this, _edcid_login);

                            surveyFunctions.jobs(_edcid_login, jsonObject);

                            editor.putBoolean("loadJobs", true);
                            editor.apply();
                        }
                    }
                    else
                    {
                        jsonObject = RestFulClient.Jobs(MainMenuActivity.this, _edcid_login);

                        surveyFunctions.jobs(_edcid_login, jsonObject);

                        editor.putBoolean("loadJobs", true);
                        editor.apply();
                    }

                    //Cargamos las categorias
                    publishProgress("Synchronizing categories");

                    dbHelper.ItemsCategory(_edcid_login);

                    if(isSurvey)
                    {
                        // Zip codes and miles load once each, guarded by fileZip and fileMiles,
                        // keys that logout does not remove.
                        if(!sharedPref.getBoolean("fileZip", false))
                        {
                            //Cargando los zip code a la DB
                            //Publish a progress step
                            publishProgress("Synchronizing Zip Codes");

                            dbHelper.loadZipCode();

                            editor.putBoolean("fileZip", true);
                            editor.apply();
                        }

                        if(!sharedPref.getBoolean("fileMiles", false))
                        {
                            //Cargamos los miles
                            dbHelper.loadMiles();

                            editor.putBoolean("fileMiles", true);
                            editor.apply();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //Load Specialists signature /*Survey,usuarios móviles*/
                if(!isSurvey)
                {
                    try {
                        //Publish a progress step
                        publishProgress("Synchronizing specialists");

                        List<Specialist> jobList;
                        // Jobs whose specialist data still needs downloading, for this login.
                        jobList = inventoryFunctions.getAllJobIdToDownload(_edcid_login, 0);

                        if(jobList.size() >0)
                        {
                            for(Specialist specialist: jobList)
                            {
                                //Inventory information
                                boolean isISO = false;
                                int thisIsISO = inventoryFunctions.getIsISOByJob(specialist.getJobId());

                                if(thisIsISO > 0) isISO = true;

                                if(isISO){ //For ISO Jobs
                                    jsonObject = RestFulClient.getInventoryInformationISO(MainMenuActivity.this, specialist.getJobId());

                                    if(jsonObject != null) {

                                        // Compared with uppercase "OK" here and in the non-ISO
                                        // path, but with lowercase "ok" in the catalog steps.
                                        // Comparisons are case-sensitive.
                                        if (jsonObject.getString("status").equals("OK")) {

                                            JSONObject data = jsonObject.getJSONObject("data");

                                            //Inventory signature
                                            JSONObject inventory_signature = data.getJSONObject("inventory_signature");

                                            //Fields of signature
                                            String signatureOwner = inventory_signature.getString("signatureOwner");
                                            String signature = inventory_signature.getString("signature");

                                            // An empty signature skips the file and the initials
                                            // record, and the items are still loaded.
                                            if (!signature.equals("")) {

                                                JSONArray jsonArray = inventory_signature.getJSONArray("signatureBinary");

                                                // Each JSON number becomes one byte. Values above
                                                // 127 wrap, so 255 becomes -1, the same bit pattern
                                                // 0xFF, and the file bytes match the numbers.
                                                byte[] byteArray = new byte[jsonArray.length()];

                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    byteArray[i] = (byte) jsonArray.getInt(i);
                                                }
                                                //write the signature image bytes to a file
                                                ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArray);
                                                BufferedInputStream bis = new BufferedInputStream(inputStream);

                                                String root = MainMenuActivity.this.getFilesDir().toString();
                                                // The file is named sg_, then the owner, an
                                                // underscore and the job id. Owner "7" and job "J9"
                                                // give sg_7_J9.png in the app's files directory.
                                                File mypath = new File(root, "sg_" + signatureOwner + "_" + specialist.getJobId() + ".png");

                                                // A path whose owner or job id resolves outside the
                                                // files directory is not written. The initials
                                                // record below is still updated.
                                                if (isInsideDirectory(new File(root), mypath)) {
                                                    FileOutputStream fos = new FileOutputStream(mypath);

                                                    // Copied in 512-byte blocks until read returns -1.
                                                    byte[] data2 = new byte[512];
                                                    int read;
                                                    while ((read = bis.read(data2)) != -1)
                                                        fos.write(data2, 0, read);

                                                    fos.close();
                                                }
                                                bis.close();

                                                //Initial signature database
                                                boolean existInitialSignature = inventoryFunctions.existsInitialSignature(signatureOwner);
                                                inventoryFunctions.crudInitialSignature(signatureOwner, signature, existInitialSignature ? 1 : 0);
                                            }

                                            //Inventory Items
                                            JSONArray inventoryItem = data.getJSONArray("inventory_item");

                                            //Load inventory items
                                            String inventoryItemId;
                                            int idItemInt;
                                            String roomId, color, hv, fa, pbc, pbo, sp,
                                                    conditions, contents, seal, weight, notes, typeItem, cd,
                                                    od, mcu, other, l, ptp, specialistId, co, itemTypeSelected, cw,
                                                    make, model, serial, caliber, itemcolor;
                                            String lot, sticker;
                                            double cubicFeet;

                                            for(int i = 0; i < inventoryItem.length(); i++) {
                                                JSONObject child = inventoryItem.getJSONObject(i);

                                                //The name and lot number should be separately
                                                //Separate stickerNo
                                                String stickerString = child.getString("StickerNo");
                                                // "12-0,045-3" splits into lot "12", sticker "0045"
                                                // once commas are removed, and colour "3". A value
                                                // without "-" gives the whole string as lot, with
                                                // empty sticker and colour.
                                                String[] stickerArray = stickerString.split("-");

                                                lot = stickerArray.length > 0 ? stickerArray[0] : "";
                                                sticker = stickerArray.length > 1 ? stickerArray[1].replace(",", "") : "";
                                                color = stickerArray.length > 2 ? stickerArray[2] : "";

                                                //Actualizar Inventory Item ID
                                                inventoryItemId = inventoryFunctions.getInventoryISOItemId(_edcid_login,
                                                        specialist.getJobId(),lot,sticker,
                                                        specialist.getSpecialistId());

                                                if(inventoryItemId.equals(""))
                                                {
                                                    inventoryItemId = UUID.randomUUID().toString();
                                                    idItemInt = 1;
                                                }
                                                else
                                                {
                                                    idItemInt = 0;
                                                }

                                                JSONArray jsonArray2 = child.getJSONArray("condition");

                                                // Boolean fields become "YES" or "NO" strings, the
                                                // form in which these values go into the inventory
                                                // map.
                                                hv = child.getBoolean("IsHighValueItem")?"YES":"NO";
                                                fa = child.getBoolean("IsFirearmItem")?"YES":"NO";
                                                pbc = child.getString("PackingTypeID").equals("cp")?"YES":"NO";
                                                pbo = child.getString("PackingTypeID").equals("pbo")?"YES":"NO";
                                                // Case-sensitive: only a note containing "Spouse"
                                                // with that capital marks the item.
                                                sp = child.getString("generalNote").contains("Spouse")?"YES":"NO";
                                                seal = String.valueOf(Util.isNumericInteger(child.getString("SealNumber")));
                                                contents = child.getString("contentNote");
                                                weight = String.valueOf(child.getInt("spouseWt"));
                                                notes = child.getString("Note");
                                                conditions = jsonArray2.length() > 0?"YES":"NO";

                                                roomId = child.getString("AreaID");
                                                specialistId = specialist.getSpecialistId();
                                                cubicFeet = child.getDouble("CubicFeet");

                                                cd = child.getBoolean("IsCarrierDisasembled")?"YES":"NO";
                                                od = child.getBoolean("IsDisassembledByOwner")?"YES":"NO";
                                                mcu = child.getBoolean("IsMechanicalConditionUnknown")?"YES":"NO";
                                                other = child.getBoolean("IsOther")?"YES":"NO";
                                                l = child.getBoolean("IsLocked")?"YES":"NO";
                                                ptp = child.getBoolean("IsPackedByThirdParty")?"YES":"NO";

                                                co = child.getBoolean("ProgearConsumables")?"YES":"NO";
                                                cw = child.getBoolean("ContainerizedWarehouse")?"YES":"NO";

                                                itemcolor = child.getString("ItemColor");
                                                make = child.getString("ItemMake");
                                                model = child.getString("ItemModel");
                                                serial = child.getString("ItemSerial");
                                                caliber = child.getString("ItemCaliber");

                                                HashMap<String, String> values = new HashMap<String, String>();

                                                // A progear item is a carton when CartonID is
                                                // non-empty, and an item otherwise. Packing types cp
                                                // and pbo make a carton of type pack, and everything
                                                // else is an item.
                                                if(child.getBoolean("ProgrearItem"))
                                                {
                                                    typeItem = "progear";

                                                    if(!child.getString("CartonID").equals(""))
                                                    {
                                                        values.put("itemId",child.getString("CartonID").trim());
                                                        itemTypeSelected = "carton";
                                                    }
                                                    else
                                                    {
                                                        values.put("itemId",child.getString("ItemID").trim());
                                                        itemTypeSelected = "item";
                                                    }
                                                }
                                                else if (child.getString("PackingTypeID").equals("cp") ||
                                                        child.getString("PackingTypeID").equals("pbo"))
                                                {
                                                    itemTypeSelected = "carton";
                                                    typeItem = "pack";

                                                    values.put("itemId",child.getString("CartonID").trim());
                                                }
                                                else
                                                {
                                                    itemTypeSelected = "item";
                                                    typeItem = "item";

                                                    values.put("itemId",child.getString("ItemID").trim());
                                                }

                                                // put key/value pairs in a HashMap
                                                values.put("edcidLogin",_edcid_login);
                                                values.put("edcid", specialist.getJobId().trim());
                                                values.put("id", inventoryItemId.trim());
                                                values.put("roomId", roomId.trim());
                                                values.put("CartonID", child.getString("CartonID").trim());
                                                values.put("color",color.trim());
                                                values.put("lot",String.valueOf(lot));
                                                values.put("sticker",String.valueOf(Util.isNumericInteger(sticker)).trim());
                                                values.put("hv",hv);
                                                values.put("fa",fa);
                                                values.put("ngo","NO");
                                                values.put("pbc",pbc);
                                                values.put("pbo",pbo);
                                                values.put("sp",sp);
                                                values.put("conditions",conditions.trim());
                                                values.put("contents",contents.trim());
                                                values.put("seal",seal);
                                                values.put("weight",weight);
                                                values.put("notes",notes.trim());
                                                values.put("typeItem",typeItem.trim());
                                                values.put("cd",cd);
                                                values.put("od",od);
                                                values.put("mcu",mcu);
                                                values.put("other",other);
                                                values.put("l",l);
                                                values.put("ptp",ptp);
                                                values.put("specialistId", specialistId.trim());
                                                values.put("cubicFeet", String.valueOf(cubicFeet));
                                                values.put("itemTypeSelected", itemTypeSelected);
                                                values.put("co", co);
                                                values.put("cw", cw);
                                                values.put("make", make);
                                                values.put("model", model);
                                                values.put("serial", serial);
                                                values.put("caliber", caliber);
                                                values.put("itemcolor", itemcolor);

                                                // Stored conditions are deleted and rewritten only
                                                // when the response has some, so an empty condition
                                                // array leaves them as they were.
                                                if(jsonArray2.length() > 0)
                                                {
                                                    inventoryFunctions.deleteAllConditionsPerInventoryItemISO(_edcid_login,
                                                            specialist.getJobId(), inventoryItemId);

                                                    for (int j = 0; j < jsonArray2.length(); j++)
                                                    {
                                                        String stringDamages = "";

                                                        JSONObject jsonChildNodeCondition = jsonArray2.getJSONObject(j);

                                                        String itemConditioId = jsonChildNodeCondition.getString("ItemConditionID").trim();
                                                        String damage = inventoryFunctions.getInventoryItemISODamage(_edcid_login, itemConditioId);


                                                        //Inserting locations of damage
                                                        JSONArray jsonArray3  = jsonChildNodeCondition.getJSONArray("locations");

                                                        if(jsonArray3.length() > 0)
                                                        {
                                                            for(int k = 0; k < jsonArray3.length(); k++)
                                                            {
                                                                String detailConditionId = jsonArray3.getJSONObject(k).getString("DamageLocationID").trim();

                                                                String damageLocation = inventoryFunctions.getInventoryItemISODamageLocation(_edcid_login, detailConditionId);

                                                                // Locations are joined with ", ", so two locations A
                                                                // and B give "A, B".
                                                                if(k > 0) {
                                                                    stringDamages += ", " + damageLocation;
                                                                } else {
                                                                    stringDamages += damageLocation;
                                                                }
                                                            }
                                                        }

                                                        HashMap<String, String> valuesCondition = new HashMap<String, String>();

                                                        valuesCondition.put("edcidLogin",_edcid_login);
                                                        valuesCondition.put("edcid", specialist.getJobId());
                                                        valuesCondition.put("inventoryItemId",inventoryItemId);
                                                        valuesCondition.put("damage", damage);
                                                        valuesCondition.put("location", stringDamages.trim());

                                                        inventoryFunctions.insertInventoryItemISOConditions(valuesCondition);
                                                    }
                                                }

                                                // Insert for a new UUID, update for an item found
                                                // locally.
                                                if(idItemInt != 0)
                                                {
                                                    inventoryFunctions.insertInventoryItemISO(values);
                                                }
                                                else
                                                {
                                                    inventoryFunctions.updateInventoryItemISO(values);
                                                }

                                                //Se utiliza para saber que se descargo bien la info
                                                inventoryFunctions.updateSetDownloadInventorySpecialist(_edcid_login, specialist.getSpecialistId());
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    jsonObject = RestFulClient.getInventoryInformation(
                                            MainMenuActivity.this, specialist.getJobId());

                                    // A null response, or a status other than "OK", skips this
                                    // job.
                                    if(jsonObject == null) continue;

                                    if(!jsonObject.getString("status").equals("OK")) continue;

                                    JSONObject data = jsonObject.getJSONObject("data");

                                    //Inventory signature
                                    JSONObject inventory_signature = data.getJSONObject("inventory_signature");

                                    //Fields of signature
                                    String signatureOwner = inventory_signature.getString("signatureOwner");
                                    String signature = inventory_signature.getString("signature");

                                    if(!signature.equals("")) {

                                        JSONArray jsonArray = inventory_signature.getJSONArray("signatureBinary");

                                        byte[] byteArray = new byte[jsonArray.length()];

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            byteArray[i] = (byte) jsonArray.getInt(i);
                                        }
                                        //write the signature image bytes to a file
                                        ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArray);
                                        BufferedInputStream bis = new BufferedInputStream(inputStream);

                                        String root = MainMenuActivity.this.getFilesDir().toString();
                                        File mypath = new File(root, "sg_" + signatureOwner + "_" + specialist.getJobId() + ".png");

                                        if (isInsideDirectory(new File(root), mypath)) {
                                            FileOutputStream fos = new FileOutputStream(mypath);

                                            byte[] data2 = new byte[512];
                                            Log.d("MainMenuActivity", "Save signature file");
                                            int read;
                                            while ((read = bis.read(data2)) != -1)
                                                fos.write(data2, 0, read);

                                            fos.close();
                                            Log.d("MainMenuActivity", "Save signature file completed");
                                        }
                                        bis.close();
                                        //Initial signature database
                                        boolean existInitialSignature = inventoryFunctions.existsInitialSignature(signatureOwner);
                                        inventoryFunctions.crudInitialSignature(signatureOwner, signature, existInitialSignature? 1:0);
                                    }

                                    //Inventory Items
                                    JSONArray inventoryItem = data.getJSONArray("inventory_item");

                                    //Load inventory items
                                    String inventoryItemId;
                                    int idItemInt;
                                    String color, hv, fa, ngo, cp, pbo, sp, conditions, contents,
                                            seal, weight, notes, typeItem, bw, colorTV, cd, dbo, mcu, pb, pe, pp, specialistId, co;
                                    String lot, sticker;

                                    double cubicFeet;
                                    String itemColor, make, model, serial, caliber, containerizedWarehouse;

                                    for(int i = 0; i < inventoryItem.length(); i++) {
                                        JSONObject child = inventoryItem.getJSONObject(i);

                                        //The name and lot number should be separately
                                        //Separate stickerNo
                                        String stickerString = child.getString("StickerNo");
                                        String[] stickerArray = stickerString.split("-");

                                        lot = stickerArray.length > 0 ? stickerArray[0] : "";
                                        sticker = stickerArray.length > 1 ? stickerArray[1].replace(",", "") : "";
                                        color = stickerArray.length > 2 ? stickerArray[2] : "";

                                        //Actualizar Inventory Item ID
                                        inventoryItemId = child.getString("EDCID");
                                        if(inventoryItemId.equals(""))
                                        {
                                            inventoryItemId = inventoryFunctions.getInventoryItemId(_edcid_login,
                                                    specialist.getJobId(),lot,sticker,
                                                    specialist.getSpecialistId());
                                        }

                                        if(inventoryItemId.equals(""))
                                        {
                                            inventoryItemId = UUID.randomUUID().toString();
                                            idItemInt = 1;
                                        }
                                        else
                                        {
                                            idItemInt = 0;
                                        }

                                        JSONArray jsonArray2 = child.getJSONArray("condition");

                                        hv = child.getBoolean("IsHighValueItem")?"YES":"NO";
                                        fa = child.getBoolean("IsFirearmItem")?"YES":"NO";
                                        ngo = child.getBoolean("IsNoGoItem")?"YES":"NO";
                                        cp = child.getString("PackingTypeID").equals("cp")?"YES":"NO";
                                        pbo = child.getString("PackingTypeID").equals("pbo")?"YES":"NO";
                                        sp = child.getString("generalNote").contains("Spouse")?"YES":"NO";
                                        seal = String.valueOf(Util.isNumericInteger(child.getString("SealNumber")));
                                        contents = child.getString("contentNote");
                                        weight = String.valueOf(child.getInt("spouseWt"));
                                        notes = child.getString("Note");
                                        bw = child.getBoolean("IsBlackWhiteTV")?"YES":"NO";
                                        colorTV = child.getBoolean("IsColorTV")?"YES":"NO";

                                        cd = child.getBoolean("IsCarrierDisasembled")?"YES":"NO";
                                        dbo = child.getBoolean("IsDisassembledByOwner")?"YES":"NO";
                                        mcu = child.getBoolean("IsMechanicalConditionUnknown")?"YES":"NO";
                                        pb = child.getBoolean("IsProfessionalBooks")?"YES":"NO";
                                        pe = child.getBoolean("IsProfessionalEquipment")?"YES":"NO";
                                        pp = child.getBoolean("IsProfessionalPapers")?"YES":"NO";
                                        conditions = jsonArray2.length() > 0?"YES":"NO";
                                        specialistId = specialist.getSpecialistId();

                                        cubicFeet = child.getDouble("CubicFeet");

                                        itemColor = child.getString("ItemColor");
                                        make = child.getString("ItemMake");
                                        model = child.getString("ItemModel");
                                        serial = child.getString("ItemSerial");
                                        caliber = child.getString("ItemCaliber");
                                        containerizedWarehouse = child.getBoolean("ContainerizedWarehouse")?"YES":"NO";
                                        co = child.getBoolean("ProgearConsumables")?"YES":"NO";

                                        // Same typeItem rules as the ISO path, without choosing
                                        // between carton and item.
                                        if(child.getBoolean("ProgrearItem"))
                                        {
                                            typeItem = "progear";
                                        }
                                        else if (child.getString("PackingTypeID").equals("cp") ||
                                                child.getString("PackingTypeID").equals("pbo"))
                                        {
                                            typeItem = "pack";
                                        }
                                        else
                                        {
                                            typeItem = "item";
                                        }

                                        // put key/value pairs in a HashMap
                                        HashMap<String, String> values = new HashMap<String, String>();

                                        values.put("edcidLogin",_edcid_login);
                                        values.put("edcid", specialist.getJobId());
                                        values.put("id", inventoryItemId);
                                        values.put("roomId",child.getString("AreaID").trim());
                                        values.put("itemId",child.getString("ItemID").trim());
                                        values.put("color",color);
                                        values.put("lot",String.valueOf(lot));
                                        values.put("sticker",String.valueOf(Util.isNumericInteger(sticker)));
                                        values.put("hv",hv);
                                        values.put("fa",fa);
                                        values.put("ngo",ngo);
                                        values.put("cp",cp);
                                        values.put("pbo",pbo);
                                        values.put("sp",sp);
                                        values.put("conditions",conditions);
                                        values.put("contents",contents);
                                        values.put("seal",seal);
                                        values.put("weight",weight);
                                        values.put("notes",notes);
                                        values.put("typeItem",typeItem);
                                        values.put("bw",bw);
                                        values.put("isColorTV",colorTV);
                                        values.put("cd",cd);
                                        values.put("dbo",dbo);
                                        values.put("mcu",mcu);
                                        values.put("pb",pb);
                                        values.put("pe",pe);
                                        values.put("pp",pp);
                                        values.put("specialistId", specialistId);
                                        values.put("co",co);
                                        values.put("cw",containerizedWarehouse);

                                        values.put("make", make);
                                        values.put("model", model);
                                        values.put("serial", serial);
                                        values.put("caliber", caliber);
                                        values.put("itemcolor", itemColor);
                                        values.put("cubifeet", String.valueOf(cubicFeet));
                                        // Room and item names are looked up in the local catalogs
                                        // by the trimmed AreaID and ItemID.
                                        values.put("roomName", dbHelper.getRoomName(_edcid_login, child.getString("AreaID").trim()));
                                        values.put("itemName", dbHelper.getNamePerItem(_edcid_login, child.getString("ItemID").trim()));

                                        if(jsonArray2.length() > 0)
                                        {
                                            inventoryFunctions.deleteAllInventoryItemConditions(_edcid_login,
                                                    specialist.getJobId(), inventoryItemId);

                                            for (int j = 0; j < jsonArray2.length(); j++)
                                            {
                                                String stringDamages = "";

                                                JSONObject jsonChildNodeCondition = jsonArray2.getJSONObject(j);

                                                String itemConditioId = jsonChildNodeCondition.getString("ItemConditionID");
                                                String damage = inventoryFunctions.getInventoryItemDamage(_edcid_login, itemConditioId);

                                                //Inserting locations of damage
                                                JSONArray jsonArray3  = jsonChildNodeCondition.getJSONArray("locations");

                                                if(jsonArray3.length() > 0)
                                                {
                                                    for(int k = 0; k < jsonArray3.length(); k++)
                                                    {
                                                        String detailConditionId = jsonArray3.getJSONObject(k).getString("DamageLocationID");

                                                        String damageLocation = inventoryFunctions.getInventoryItemDamageLocation(_edcid_login, detailConditionId);
                                                        if(k > 0) {
                                                            stringDamages += ", " + damageLocation;
                                                        } else {
                                                            stringDamages += damageLocation;
                                                        }
                                                    }
                                                }

                                                HashMap<String, String> valuesCondition = new HashMap<String, String>();

                                                valuesCondition.put("edcidLogin",_edcid_login);
                                                valuesCondition.put("edcid", specialist.getJobId());
                                                valuesCondition.put("inventoryItemId",inventoryItemId);
                                                valuesCondition.put("damage", damage);
                                                valuesCondition.put("location", stringDamages);

                                                inventoryFunctions.insertInventoryItemConditions(valuesCondition);
                                            }
                                        }

                                        if(idItemInt != 0)
                                        {

                                            inventoryFunctions.insertInventoryItem(values);
                                        }
                                        else
                                        {
                                            inventoryFunctions.updateInventoryItem(values);
                                        }

                                        //Se utiliza para saber que se descargo bien la info
                                        inventoryFunctions.updateSetDownloadInventorySpecialist(_edcid_login, specialist.getSpecialistId());
                                    }
                                }
                            }
                        }
                    }
                    catch (JSONException | IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        /**
         * Compares canonical paths, which resolve "." and "..". The base gets a trailing separator
         * before the prefix test. With base /base/files, /base/files/sg_1_2.png passes and
         * /base/files2/x does not.
         */
        private boolean isInsideDirectory(File base, File file) throws IOException {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            showMenuReady();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            showMenuReady();

            // Open the survey or the inventory screen
            Intent i;
            if (isSurvey) {
                i = new Intent(MainMenuActivity.this, SurveyActivity.class);
            } else {
                i = new Intent(MainMenuActivity.this, InventoryActivity.class);
                i.putExtra("loadInventory", false);
            }

            startActivity(i);
        }
    }

    private class ValidateMenu extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }

    /**
     * Builds the menu. It fetches the device id when none is saved, refreshes specialist data on
     * inventory items for the login, reads the modules table into Items, and hands them to a new
     * adapter.
     */
    private class LoadMenu extends AsyncTask<Void, String, Void> {

        /**
         * Filled in doInBackground and passed to the adapter in onPostExecute.
         */
        List<Item> item = new ArrayList<>();

        public LoadMenu() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            mAdapter = new MenuAdapter(item);
            rvMenu.setAdapter(mAdapter);
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            txtGogistixIdMain.setText("Device GogistiX ID: " + gogistixId);
        }

        @Override
        protected Void doInBackground(Void... strings) {
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            // Asked only while no id is saved. A null response, or a status other than "OK",
            // leaves it empty, and the next LoadMenu asks again.
            if (gogistixId.equals("")) {
                JSONObject jsonObject = RestFulClient.getGogistixId(MainMenuActivity.this);
                try {
                    SharedPreferences pref = context.getSharedPreferences(
                            getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    if (jsonObject != null && jsonObject.getString("status").equals("OK")) {
                        gogistixId = jsonObject.getString("data");
                        editor.putString("GogistixDeviceId", gogistixId);
                        editor.apply();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            inventoryFunctions.updateInventoryItemSpecialist(loginEDCID);
            // Modules come in the cursor's order, which becomes the menu order.
            Cursor modules = dbHelper.getModules();
            try {
                if (modules != null && modules.getCount() > 0) {
                    while (modules.moveToNext()) {
                        String id = modules.getString(modules.getColumnIndexOrThrow("id"));
                        String name = modules.getString(modules.getColumnIndexOrThrow("name"));
                        String module = modules.getString(modules.getColumnIndexOrThrow("module"));
                        String icon_enable = modules.getString(modules.getColumnIndexOrThrow("icon_enable"));
                        String icon_disable = modules.getString(modules.getColumnIndexOrThrow("icon_disable"));
                        int viewed = modules.getInt(modules.getColumnIndexOrThrow("viewed"));
                        // isLast is checked on the cursor, so only the final module gets last
                        // true, and its vModule is hidden.
                        if (modules.isLast()) {
                            item.add(new Item(id, name, module, icon_enable, icon_disable, viewed, true));
                        } else {
                            item.add(new Item(id, name, module, icon_enable, icon_disable, viewed, false));
                        }
                    }
                }
            } catch (SQLiteException ex) {
                ex.printStackTrace();
            } finally {
                if (modules != null) modules.close();
            }
            return null;
        }
    }
}
