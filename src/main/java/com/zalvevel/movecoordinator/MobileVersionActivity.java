/*
 * Shown when a newer release exists, this screen lets the user open the store listing or skip.
 * Skipping first copies a module's data from the REST services into local SQLite and then opens
 * that module, chosen by the "dest" extra. Four AsyncTask classes do the syncing: LoadSurvey for
 * estimates and inventory, LoadShipment for the dashboard and a bulk move download, LoadWarehouse
 * for the warehouse module and LoadShipment2 for shipment management. Each task dims the screen
 * and blocks both buttons before running, reports its steps in txtProgress, writes in the
 * background and starts the next activity when it finishes. The tasks share the preferences, whose
 * flags and timestamps decide what is fetched again, as well as the database helper and the
 * connectivity fields.
 */
package com.zalvevel.movecoordinator;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.dashboard.MainDashboardActivity;
import com.zalvevel.movecoordinator.inventory.InventoryActivity;
import com.zalvevel.movecoordinator.inventory.Settings_InitialsSignatureActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.BillingFuelItem;
import com.zalvevel.movecoordinator.survey.CompanyParameterItem;
import com.zalvevel.movecoordinator.survey.SurveyActivity;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.shipment_functions.CoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.DocumentTemplateItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentCoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentFunctions;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentManagementItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentTaskItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.TaskTypeItem;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import com.zalvevel.movecoordinator.utilities.survey_functions.TimeOffFunctions;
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
import com.zalvevel.movecoordinator.warehouse.WarehouseActivity;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the extras "version" and "dest" and the login data kept in the app preferences, then waits
 * for a tap. All later work starts from the two button listeners set up in onCreate.
 */
public class MobileVersionActivity extends AppCompatActivity {
    /**
     * Application context, used for the preference file and the database helper so that neither
     * holds a reference to this activity instance.
     */
    private Context context;
    /**
     * The app's shared preference file. Besides login data it holds the one-time flags
     * (loadCatologs, loadJobs, fileZip, fileMiles and others) and the last-sync timestamps that
     * decide what each task downloads again.
     */
    private SharedPreferences sharedPref;
    /**
     * Shared editor used by LoadShipment, LoadWarehouse and LoadShipment2; LoadShipment replaces
     * it with an editor from a freshly looked-up preference object. Nothing reaches storage until
     * apply() is called on whichever editor the field holds.
     */
    private SharedPreferences.Editor editor;
    /**
     * System connectivity service. Each task constructor asks it for the active network, so the
     * check happens on the UI thread when the Skip tap builds the task, not when the background
     * work starts.
     */
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    /**
     * Written by every task constructor and read in doInBackground by LoadSurvey and LoadShipment,
     * so it reflects whichever task was created last.
     */
    private boolean isConnected;
    /**
     * Helper for the local SQLite database. LoadShipment writes through getWritableDatabase()
     * directly, while LoadSurvey calls its bulk sync methods such as jobCatalogs, catalogs and
     * loadZipCode.
     */
    private MoveDBHelper dbHelper;
    /**
     * Module helpers built in onCreate with this activity. Each sync loop calls an exists method
     * first and passes the answer to the matching crud method, as a boolean or as a 1 or 0 flag.
     */
    private SurveyFunctions surveyFunctions;
    private TimeOffFunctions timeOffFunctions;
    private ShipmentFunctions shipmentFunctions;
    private WarehouseFunctions warehouseFunctions;
    private final String TAG = MobileVersionActivity.class.getSimpleName();

    private LinearLayout rlBtnUpdate;
    private LinearLayout rlBtnSkip;
    private LinearLayout rlInfoUpdate;
    private TextView txtUpdate1;
    private TextView txtVersion;
    /**
     * Release number from the "version" extra, shown in the announcement text. It defaults to
     * "1.0" when extras exist without that key.
     */
    private String version;
    /**
     * Target from the "dest" extra. Survey, shipment, dashboard, warehouse, inventory and
     * acceptance each take their own path in the Skip listener; any other value makes Skip close
     * this screen.
     */
    private String dest;
    private ProgressBar pbLoad;
    private TextView txtProgress;
    private RelativeLayout rlProgress;
    private ImageView imgLogo;
    /**
     * Request code passed to startActivityForResult when opening the acceptance and warehouse
     * screens.
     */
    private int CODE_ACTIVITY = 100;
    /**
     * Device id from the preferences, sent together with loginEDCID to the sync-login request in
     * getSyncId.
     */
    private String deviceId;
    /**
     * Login EDCID from the preferences. LoadSurvey stores catalogs, jobs, fuel and company
     * parameters under it, and the inventory gate uses it to look up the saved initials and
     * signature.
     */
    private String loginEDCID;
    /**
     * Sync session id. It starts as the stored "syncId" and is overwritten from LoadSurvey's
     * background thread by each run's call to getSyncId.
     */
    private String SyncId ="";
    /**
     * Login id passed to getParametersFromServer by LoadShipment, both on the dashboard path and
     * after a bulk download.
     */
    private String loginId;
    /**
     * Coordinator type stored at login, 0 when absent. After a shipment sync, 1 opens
     * MainActivity, 2 opens ManagerMenuActivity and any other value opens nothing.
     */
    private int coordinatorType;
    /**
     * Value of "loadShipments" when onCreate ran; when true, LoadShipment skips the bulk move
     * download. LoadShipment sets the preference afterwards, but this field keeps its old value
     * until the activity is created again.
     */
    private boolean getShipment = false;
    /**
     * Name of the connectivity system service, used once in onCreate to obtain the
     * ConnectivityManager.
     */
    private String service = Context.CONNECTIVITY_SERVICE;
    /**
     * versionName of the installed package, or "1.0" when the package info could not be read. It
     * is shown as "V. " plus that value under the logo.
     */
    private String versionApp = "";
    /**
     * Holds the task started for the dashboard and inventory paths; the survey, shipment and
     * warehouse tasks are started without keeping a reference.
     */
    private AsyncTask loadSurveyTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tasks later change these views' visibility, alpha and clickability from their
        // callbacks, so every id looked up below must exist in this layout.
        setContentView(R.layout.activity_mobile_version);
        rlBtnUpdate = findViewById(R.id.rlBtnUpdate);
        rlBtnSkip = findViewById(R.id.rlBtnSkip);
        txtUpdate1 = findViewById(R.id.txtUpdate1);
        txtVersion = findViewById(R.id.txtVersion);
        pbLoad = findViewById(R.id.pbLoad);
        txtProgress = findViewById(R.id.txtProgress);
        rlProgress = findViewById(R.id.rlProgress);
        imgLogo = findViewById(R.id.imgLogo);
        rlInfoUpdate = findViewById(R.id.rlInfoUpdate);

        context = getApplicationContext();
        // Opens the preference file named by a string resource, in private mode. LoadShipment
        // looks up the same name again when it stores the move list.
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        // This editor is shared with LoadShipment, LoadWarehouse and LoadShipment2; LoadSurvey
        // creates its own instead.
        editor = sharedPref.edit();
        connectivity = (ConnectivityManager) getSystemService(service);
        // Each read falls back to "", false or 0 when the key is missing, so on a device where
        // these were never stored the syncs run with empty ids and coordinator type 0.
        loginId = sharedPref.getString("loginId", "");
        getShipment = sharedPref.getBoolean("loadShipments", false);
        loginEDCID = sharedPref.getString("loginEDCID", "");
        SyncId = sharedPref.getString("syncId", "");
        deviceId = sharedPref.getString("deviceId", "");
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        // These helpers receive the activity itself, and the background tasks call them from
        // worker threads.
        timeOffFunctions = new TimeOffFunctions(this);
        surveyFunctions = new SurveyFunctions(this);
        shipmentFunctions = new ShipmentFunctions(this);
        warehouseFunctions = new WarehouseFunctions(this);

        // When extras exist but lack the keys, version becomes "1.0" and dest "", and Skip then
        // only closes the screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            version = bundle.getString("version", "1.0");
            dest = bundle.getString("dest", "");
        }

        PackageManager manager = getPackageManager();
        PackageInfo info = null;

        // Looks up this package's own info; if that throws, info stays null and the fallback below
        // is used.
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Example: an installed versionName of 3.2 is shown as "V. 3.2"; without package info the
        // text is "V. 1.0".
        versionApp = info != null ? info.versionName : "1.0";
        txtVersion.setText("V. " + versionApp);
        // The number in this sentence comes from the extra, that is the released version, while
        // txtVersion above shows the installed one.
        txtUpdate1.setText("EDC-MoveStar® Mobile version " + version + " has been released");

        // Update sends the user to the store listing for this package. The screen itself stays
        // open underneath, so returning shows it again.
        rlBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market: URI is handled by an installed store app. When no activity
                    // accepts it, startActivity throws ActivityNotFoundException and the catch
                    // opens the same listing over https in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zalvevel.movecoordinator")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zalvevel.movecoordinator")));
                }
            }
        });

        // Skip cannot be tapped while a task runs, because each task's onPreExecute makes this
        // view unclickable until it is re-enabled.
        rlBtnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each destination first syncs what its module needs, and the task's onPostExecute
                // then opens the module. Any other dest closes this screen.
                switch (dest) {
                    case "survey" : {
                        // true selects the estimates path. Estimates catalogs, tariffs, time off,
                        // company parameters, zip codes and miles are synced as well, and
                        // SurveyActivity opens afterwards.
                        new LoadSurvey(loginEDCID, true).execute();
                        break;
                    }
                    case "shipment" : {
                        // Shipment management uses LoadShipment2. That task syncs moves changed
                        // since the stored synchronizeManagement time and then opens the menu
                        // matching coordinatorType.
                        new LoadShipment2("shipment", coordinatorType).execute();
                        break;
                    }
                    case "dashboard" : {
                        // The dashboard path passes coordinatorType 0, because LoadShipment reads
                        // it only in its "shipment" case. For "dashboard" it loads parameters and
                        // then opens MainDashboardActivity.
                        loadSurveyTask = new LoadShipment("dashboard", 0).execute();
                        break;
                    }
                    case "warehouse" : {
                        // LoadWarehouse syncs the warehouse tree and the storages and then opens
                        // WarehouseActivity for a result.
                        new LoadWarehouse().execute();
                        break;
                    }
                    case "inventory" : {
                        // Inventory opens only when the user has saved a non-empty signature name.
                        // can starts false, so a null cursor, no rows or a database error all lead
                        // to the alert instead.
                        boolean can = false;
                        Cursor cursorInitials = dbHelper.getSignatureInitials(loginEDCID);
                        try {
                            // Only the first row returned for this login is examined.
                            if (cursorInitials != null && cursorInitials.moveToNext()) {
                                String name = cursorInitials.getString(cursorInitials.getColumnIndex("nameSignature"));
                                // The name must be non-empty; a blank string keeps can false and
                                // shows the alert.
                                if (!name.equals("") && name.length() > 0) {
                                    can = true;
                                }
                            }
                        } catch (SQLiteException e) {
                            // A database error keeps can false, so the user is sent to the
                            // initials screen rather than into inventory.
                            e.printStackTrace();
                        } finally {
                            // The cursor is closed whether the read succeeded or threw.
                            if (cursorInitials != null) {
                                cursorInitials.close();
                            }
                        }

                        if (can) {
                            // false selects the inventory path. Only the shared catalogs,
                            // favorites, jobs and categories are synced before InventoryActivity
                            // opens.
                            loadSurveyTask = new LoadSurvey(loginEDCID, false).execute();
                        } else {
                            // The alert's OK button opens the initials and signature settings. No
                            // sync runs on this path.
                            Alert("You must complete your initials and signature to access the inventory app. Please tap 'OK' below to proceed.");
                        }
                        break;
                    }
                    case "acceptance" : {
                        // Acceptance runs no sync. It opens its screen directly, using the shared
                        // request code.
                        Intent intent = new Intent(MobileVersionActivity.this, ShortfuseMainActivity.class);
                        startActivityForResult(intent, CODE_ACTIVITY);
                        break;
                    }
                    default:
                        // Opened from inside a module (no dest): skipping goes back to it.
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Syncs what the estimates module (isSurvey true) or the inventory module (false) needs, in a
     * fixed order, then opens that module. One-time steps are guarded by preference flags that are
     * set after they run. Later launches mostly repeat only the per-run steps: tariffs for
     * estimates, then favorites, jobs and categories. When offline nothing is fetched, but the
     * module still opens on the local data.
     */
    private class LoadSurvey extends AsyncTask<Void, String, Void> {
        /**
         * Login EDCID under which every synced row is stored and requested.
         */
        private String _edcid_login;
        private boolean isSurvey;

        public LoadSurvey(String _edcid_login, boolean isSurvey) {
            this._edcid_login = _edcid_login;
            this.isSurvey = isSurvey;
            // Connectivity is sampled here, on the UI thread, when the Skip tap builds the task;
            // doInBackground reads the shared isConnected field later.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the progress views, fades the logo, text and buttons to 10% opacity and makes
            // both buttons unclickable. A second tap therefore cannot start another task while
            // this one runs.
            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            imgLogo.setAlpha((float) 0.1);
            rlInfoUpdate.setAlpha((float) 0.1);
            rlBtnUpdate.setAlpha((float) 0.1);
            rlBtnSkip.setAlpha((float) 0.1);
            rlBtnUpdate.setClickable(false);
            rlBtnSkip.setClickable(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Only the first published string is shown; each publishProgress call in this task
            // passes exactly one.
            txtProgress.setText(values[0]);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Offline, the whole body is skipped and onPostExecute still opens the module, which
            // then works from whatever the local database already holds.
            if (isConnected) {
                // A local editor that hides the activity's editor field. Its edits reach storage
                // through the apply() call after each step.
                SharedPreferences.Editor editor = sharedPref.edit();
                // There are three cases. With loadCatologs absent (first run), catalogs and
                // billing fuel are synced. With it present but false, catalogs only are synced.
                // With it true, both are skipped.
                if (sharedPref.contains("loadCatologs")) {
                    boolean loadC = sharedPref.getBoolean("loadCatologs", false);
                    if (!loadC) {
                        publishProgress("Synchronizing catalogs");
                        // Catalogs are re-synced here only because the flag was explicitly false;
                        // the fuel list is not fetched on this path.
                        dbHelper.jobCatalogs(_edcid_login);
                        editor.putBoolean("loadCatologs", true);
                        editor.apply();
                    }
                } else {
                    publishProgress("Synchronizing catalogs");
                    // First-run path: the job catalogs are loaded before the fuel list is
                    // requested.
                    dbHelper.jobCatalogs(_edcid_login);

                    /* Catalog Fuel */
                    JSONObject jsonObjectFuel = RestFulClient.getBillingFuel(MobileVersionActivity.this, _edcid_login);
                    if (jsonObjectFuel != null) {
                        try {
                            // Rows are stored only when status is "ok". Any other status logs the
                            // server's description and stores nothing.
                            String status = jsonObjectFuel.getString("status");
                            if (status.equals("ok")) {
                                // getJSONArray throws when "data" is missing. The catch is inside
                                // this block, so a parse error stops at the failing item, keeps
                                // the items stored before it, and still lets loadCatologs be set
                                // below, which means fuel is not fetched again.
                                JSONArray jsonArray = jsonObjectFuel.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    // Each fuel entry becomes one item tagged with the login
                                    // EDCID; Price and Surcharge must be numbers, or getDouble
                                    // throws.
                                    BillingFuelItem item = new BillingFuelItem();
                                    item.setEdcid_login(_edcid_login);
                                    item.setEdcid(obj.getString("EDCID"));
                                    item.setSecid(obj.getString("SECID"));
                                    item.setTimestamp(obj.getString("Timestamp"));
                                    item.setModifiedOn(obj.getString("ModifiedOn"));
                                    item.setFrom_date(obj.getString("FromDate"));
                                    item.setTo_date(obj.getString("ToDate"));
                                    item.setPrices(obj.getDouble("Price"));
                                    item.setSurcharge(obj.getDouble("Surcharge"));

                                    // Looks up an existing row for this login and fuel EDCID, and
                                    // hands the boolean result to crudBillingFuel together with
                                    // the item.
                                    boolean exits = surveyFunctions.existsBillingFuel(item.getEdcid_login(), item.getEdcid());
                                    surveyFunctions.crudBillingFuel(item, exits);
                                }
                            } else {
                                // A non-ok response must still carry a "description" key; without
                                // it getString throws into the catch below.
                                Log.d(TAG, "Description exception: " + jsonObjectFuel.getString("description"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Set even when the fuel response was null or failed to parse, so the
                    // first-run branch runs only once per preference file.
                    editor.putBoolean("loadCatologs", true);
                    editor.apply();
                }

                // The estimates catalogs are needed only by the survey module, so inventory runs
                // skip this block.
                if (isSurvey) {
                    // The test checks for loadCatologs, which the block above has left present,
                    // while the value read is loadEstimatesCatologs. Estimates catalogs therefore
                    // sync while that second flag is absent or false, and are skipped once it is
                    // true.
                    if (sharedPref.contains("loadCatologs")) {
                        boolean loadC = sharedPref.getBoolean("loadEstimatesCatologs", false);
                        if (!loadC) {
                            publishProgress("Synchronizing catalog  of estimates");
                            // catalogs differs from jobCatalogs above and runs only for estimates;
                            // both are keyed by the login EDCID.
                            dbHelper.catalogs(_edcid_login);
                            editor.putBoolean("loadEstimatesCatologs", true);
                            editor.apply();
                        }
                    } else {
                        publishProgress("Synchronizing catalog  of estimates");
                        dbHelper.catalogs(_edcid_login);
                        editor.putBoolean("loadEstimatesCatologs", true);
                        editor.apply();
                    }
                }

                try {
                    if (isSurvey) {
                        publishProgress("Synchronizing tariffs");
                        // Tariffs are refreshed on every estimates run, using the fixed arguments
                        // "tariff" and "0".
                        dbHelper.automaticTarrifs(_edcid_login, "tariff", "0");

                        // Time off is requested only while no actualDateTimeOff key exists in the
                        // preferences.
                        if (!sharedPref.contains("actualDateTimeOff")) {
                            timeOffFunctions.getTimeOff(_edcid_login, "");
                        }

                        // Company parameters are fetched once. The flag below is set even when the
                        // response was null.
                        if (!sharedPref.contains("loadCompanyParameters")) {
                            /* Company Parameter */
                            JSONArray jsonArrayCP = RestFulClient.getCompanyParameters(MobileVersionActivity.this);
                            if (jsonArrayCP != null) {
                                try {
                                    for (int i = 0; i < jsonArrayCP.length(); i++) {
                                        JSONObject obj = jsonArrayCP.getJSONObject(i);
                                        CompanyParameterItem item = new CompanyParameterItem();
                                        item.setEdcid_login(_edcid_login);
                                        item.setId(obj.getString("Id"));
                                        item.setTimestamp(obj.getString("Timestamp"));
                                        item.setModifiedOn(obj.getString("ModifiedOn"));
                                        item.setParameterName(obj.getString("ParameterName"));
                                        item.setParameterValue(obj.getString("ParameterValue"));
                                        item.setDeleted(obj.getBoolean("Deleted"));
                                        // A parameter counts as existing when a row with this
                                        // login, id and parameter name is found. The result goes
                                        // to crudCompanyParameters as 1 or 0.
                                        boolean exist = surveyFunctions.existsCompanyParameters(_edcid_login,
                                                item.getId(), item.getParameterName());
                                        surveyFunctions.crudCompanyParameters(item, exist ? 1 : 0);
                                    }
                                } catch (JSONException e) {
                                    // A parse error stops at the failing parameter. Earlier
                                    // parameters stay stored and loadCompanyParameters is still
                                    // set, so the list is not fetched again.
                                    e.printStackTrace();
                                }
                            }
                            editor.putBoolean("loadCompanyParameters", true);
                            editor.apply();
                        }
                    }

                    publishProgress("Synchronizing favorite items");
                    // Favorites sync on every run, for both modules.
                    dbHelper.newFavoriteItems(_edcid_login);

                    publishProgress("Synchronizing jobs");
                    // getSyncId makes a blocking network call and returns "" when no session was
                    // obtained. The result is also stored under "syncId".
                    SyncId = getSyncId();
                    // The new id replaces the stored one even when it is "", so the next onCreate
                    // starts from an empty syncId.
                    editor.putString("syncId", SyncId);
                    editor.apply();

                    JSONObject jsonObject;
                    // Only the first estimates run (no loadJobs key) downloads the full job list
                    // unconditionally. Inventory runs never take this branch because isSurvey is
                    // false.
                    if (!sharedPref.contains("loadJobs") && isSurvey) {
                        // The full list is stored through surveyFunctions.jobs, and loadJobs then
                        // marks this step as done.
                        jsonObject = RestFulClient.Jobs(MobileVersionActivity.this, _edcid_login);
                        surveyFunctions.jobs(_edcid_login, jsonObject);
                        editor.putBoolean("loadJobs", true);
                        editor.apply();
                    } else  {
                        // Later runs, and every inventory run, use the incremental request when a
                        // sync session was obtained. They fall back to the full list when
                        // getSyncId returned "".
                        if (SyncId.equals("")) {
                            jsonObject = RestFulClient.Jobs(MobileVersionActivity.this, _edcid_login);
                            surveyFunctions.jobs(_edcid_login, jsonObject);
                        } else {
                            // The incremental response is handed to jobsBySync rather than jobs,
                            // so the two response shapes are kept apart.
                            jsonObject = RestFulClient.JobsBySyncLogin(MobileVersionActivity.this, _edcid_login, SyncId);
                            surveyFunctions.jobsBySync(_edcid_login, jsonObject);
                        }
                    }

                    publishProgress("Synchronizing categories");
                    // Item categories sync on every run, for both modules.
                    dbHelper.ItemsCategory(_edcid_login);

                    if (isSurvey) {
                        // Zip codes and miles are each loaded once, under their own flag. An
                        // exception before one of them leaves it for the next estimates run.
                        if (!sharedPref.getBoolean("fileZip", false)) {
                            publishProgress("Synchronizing Zip Codes");
                            dbHelper.loadZipCode();
                            editor.putBoolean("fileZip", true);
                            editor.apply();
                        }

                        if (!sharedPref.getBoolean("fileMiles", false)) {
                            // No progress message is published for miles, so the text still shows
                            // the previous step.
                            dbHelper.loadMiles();
                            editor.putBoolean("fileMiles", true);
                            editor.apply();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The result is unused; the outcome lives only in the database and preferences.
            return null;
        }

        @Override
        protected void onCancelled() {
            // Hides the progress views only; the 10% opacity and unclickable buttons set in
            // onPreExecute are left as they are.
            super.onCancelled();
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            // Runs on the UI thread after doInBackground, whether or not the sync completed or was
            // skipped offline.
            rlProgress.setVisibility(View.GONE);

            // Restores the text and buttons to full opacity and makes them clickable; the logo
            // keeps the faded alpha from onPreExecute.
            rlInfoUpdate.setAlpha((float) 1);
            rlBtnUpdate.setAlpha((float) 1);
            rlBtnSkip.setAlpha((float) 1);
            rlBtnUpdate.setClickable(true);
            rlBtnSkip.setClickable(true);

            Intent intent;
            // This activity is not finished, so pressing back in the opened module returns here.
            if (isSurvey) { // ESTIMATES APP
                intent = new Intent(MobileVersionActivity.this, SurveyActivity.class);
            } else { // INVENTORY APP
                intent = new Intent(MobileVersionActivity.this, InventoryActivity.class);
                intent.putExtra("loadInventory", false);
            }

            startActivity(intent);
        }
    }

    /**
     * For app "dashboard" this task only loads server parameters. For any other app, and only
     * while the loadShipments flag read in onCreate is false, it downloads moves, tasks,
     * coordinators, warehouse structure, storages and document templates in one response and
     * writes them with SQL inside one transaction. Rows are upserted by id, and child rows of a
     * storage, shipment or detail by their own id plus the parent's id. The server is acknowledged
     * only if every move was stored.
     */
    private class LoadShipment extends AsyncTask<Void, String, Void> {

        private int val = 0;
        /**
         * Percentage step per move: 100 divided by the move count.
         */
        private double param = 0;
        private int percentage = 0;
        /**
         * Running percentage shown in the progress text; it starts at 0 for each task instance.
         */
        private double percentage2 = 0;
        /**
         * The Moves array of the download. It is read from the response and later stored in the
         * preferences and in Util.
         */
        private JSONArray jsonMoves;
        /**
         * Selects what doInBackground syncs and which activity onPostExecute opens.
         */
        private String app;
        /**
         * Hides the activity field of the same name; onPostExecute reads this copy in the
         * "shipment" case.
         */
        private int coordinatorType;
        private int shipment = 0;

        public LoadShipment(String app, int coordinatorType) {
            // Connectivity is captured on the UI thread when the task is created.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            this.app = app;
            this.coordinatorType = coordinatorType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            imgLogo.setAlpha((float) 0.1);
            rlInfoUpdate.setAlpha((float) 0.1);
            rlBtnUpdate.setAlpha((float) 0.1);
            rlBtnSkip.setAlpha((float) 0.1);
            rlBtnUpdate.setClickable(false);
            rlBtnSkip.setClickable(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            txtProgress.setText(values[0]);
        }

        @SuppressLint("Recycle")
        @Override
        protected Void doInBackground(Void... params) {
            // Recomputed from the NetworkInfo captured in the constructor, not from a new lookup.
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            if (isConnected) {
                // The dashboard path ends here: only the server parameters for loginId are loaded.
                if (app.equals("dashboard")) {
                    publishProgress("Loading parameters...");
                    dbHelper.getParametersFromServer(loginId);
                } else {
                    // The bulk download runs only while the flag read in onCreate is false. The
                    // flag is set after the first attempt below, whatever its outcome.
                    if (!getShipment) {
                        publishProgress("Downloading data...");
                        // One request returns every array used below, plus actualDate, which is
                        // sent back with the acknowledgement.
                        JSONObject object = RestFulClient.getMoves(MobileVersionActivity.this);

                        SQLiteDatabase db = null;
                        try {
                            // A null or empty response writes nothing, but loadShipments is still
                            // set below.
                            if (object != null && object.length() > 0) {
                                // Every write below goes into one transaction. It is committed
                                // only after the whole response is stored, and any JSONException
                                // ends it in the finally block without success, which rolls all of
                                // it back.
                                db = dbHelper.getWritableDatabase();
                                db.beginTransaction();
                                Log.d(TAG, "All Moves size: " + object.length());
                                // getJSONArray and getString throw JSONException when a key is
                                // missing or has another type. A response lacking any of these
                                // keys is therefore dropped before anything is written.
                                jsonMoves = object.getJSONArray("Moves");
                                JSONArray jsonTasks = object.getJSONArray("Tasks");
                                JSONArray jsonCoordinator = object.getJSONArray("Coordinators");
                                JSONArray jsonWarehouse = object.getJSONArray("Warehouses");
                                JSONArray jsonBays = object.getJSONArray("Bays");
                                JSONArray jsonRows = object.getJSONArray("Rows");
                                JSONArray jsonTiers = object.getJSONArray("Tiers");
                                JSONArray jsonWarehouseStorages = object.getJSONArray("WarehouseStorages");
                                JSONArray jsonCatalogRowTypes = object.getJSONArray("CatalogRowTypes");
                                JSONArray jsonCatalogStorageTypes = object.getJSONArray("CatalogStorageTypes");
                                JSONArray jsonWarehouseLabels = object.getJSONArray("WarehouseLabels");
                                JSONArray jsonDocumentTemplate = object.getJSONArray("DocumentTemplate");
                                // The server date is kept until the end, where it is sent only if
                                // every move was stored.
                                String actualDate = object.getString("actualDate");

                                // Upsert pattern used throughout: update by Id, and when update
                                // reports 0 affected rows, add Id to the same values and insert.
                                // Id is added only for the insert, so an update never changes a
                                // row's key.
                                if (jsonTasks != null) {
                                    for (int i = 0; i < jsonTasks.length(); i++) {
                                        JSONObject jsonObject = jsonTasks.getJSONObject(i);
                                        String id = jsonObject.getString("Id");
                                        String[] parameters = {id};
                                        ContentValues values = new ContentValues();
                                        values.put("Timestamp", jsonObject.getString("Timestamp"));
                                        values.put("ModifiedOn", jsonObject.getString("ModifiedOn"));
                                        values.put("Name", jsonObject.getString("Name"));
                                        // The server's Order goes into column Order_.
                                        values.put("Order_", jsonObject.getString("Order"));
                                        values.put("Deleted", jsonObject.getBoolean("Deleted"));

                                        int updateTaskT = db.update("TaskType", values, "Id=?", parameters);

                                        if (updateTaskT == 0) {
                                            values.put("Id", id);
                                            db.insert("TaskType", null, values);
                                        }
                                    }
                                }

                                // Only a few steps publish progress, so the text can stay on one
                                // message across several tables.
                                publishProgress("Loading Warehouse...");
                                if (jsonWarehouse != null) {
                                    for (int i = 0; i < jsonWarehouse.length(); i++) {
                                        JSONObject jsonObject = jsonWarehouse.getJSONObject(i);
                                        // Warehouse, bay, row and tier records use the server's
                                        // EDCID as the local Id.
                                        String id = jsonObject.getString("EDCID");
                                        String[] parameters = {id};
                                        ContentValues values = new ContentValues();
                                        values.put("timestamp", jsonObject.getString("Timestamp"));
                                        values.put("modifiedOn", jsonObject.getString("ModifiedOn"));
                                        values.put("name", jsonObject.getString("Name"));
                                        values.put("deleted", jsonObject.getBoolean("Deleted"));
                                        values.put("parent", jsonObject.getString("Parent"));

                                        // Warehouses are matched by Id; when none is found the
                                        // same values plus Id are inserted.
                                        int updateW = db.update("Warehouse", values, "Id=?", parameters);

                                        if (updateW == 0) {
                                            values.put("Id", id);
                                            db.insert("Warehouse", null, values);
                                        }
                                    }
                                }

                                if (jsonBays != null) {
                                    for (int i = 0; i < jsonBays.length(); i++) {
                                        JSONObject jsonObject = jsonBays.getJSONObject(i);
                                        String id = jsonObject.getString("EDCID");
                                        String[] parameters = {id};
                                        ContentValues values = new ContentValues();
                                        values.put("timestamp", jsonObject.getString("Timestamp"));
                                        values.put("modifiedOn", jsonObject.getString("ModifiedOn"));
                                        values.put("name", jsonObject.getString("Name"));
                                        values.put("deleted", jsonObject.getBoolean("Deleted"));
                                        values.put("parent", jsonObject.getString("Parent"));

                                        int bayU = db.update("Bays", values, "Id=?", parameters);

                                        if (bayU == 0) {
                                            values.put("Id", id);
                                            db.insert("Bays", null, values);
                                        }
                                    }
                                }

                                if (jsonRows != null) {
                                    for (int i = 0; i < jsonRows.length(); i++) {
                                        JSONObject jsonObject = jsonRows.getJSONObject(i);
                                        String id = jsonObject.getString("EDCID");
                                        String[] parameters = {id};
                                        ContentValues values = new ContentValues();
                                        values.put("timestamp", jsonObject.getString("Timestamp"));
                                        values.put("modifiedOn", jsonObject.getString("ModifiedOn"));
                                        values.put("name", jsonObject.getString("Name"));
                                        values.put("deleted", jsonObject.getBoolean("Deleted"));
                                        values.put("parent", jsonObject.getString("Parent"));
                                        // Rows also carry Capacity; getInt throws when it is
                                        // missing or not a number, which rolls back the download.
                                        values.put("capacity", jsonObject.getInt("Capacity"));

                                        int rowU = db.update("Rows", values, "Id=?", parameters);

                                        if (rowU == 0) {
                                            values.put("Id", id);
                                            db.insert("Rows", null, values);
                                        }
                                    }
                                }

                                if (jsonTiers != null) {
                                    for (int i = 0; i < jsonTiers.length(); i++) {
                                        JSONObject jsonObject = jsonTiers.getJSONObject(i);
                                        String id = jsonObject.getString("EDCID");
                                        String[] parameters = {id};
                                        ContentValues values = new ContentValues();
                                        values.put("timestamp", jsonObject.getString("Timestamp"));
                                        values.put("modifiedOn", jsonObject.getString("ModifiedOn"));
                                        values.put("name", jsonObject.getString("Name"));
                                        values.put("deleted", jsonObject.getBoolean("Deleted"));
                                        values.put("parent", jsonObject.getString("Parent"));

                                        // Tiers follow the same upsert as bays and rows, with the
                                        // same five columns.
                                        int tierU = db.update("Tiers", values, "Id=?", parameters);

                                        if (tierU == 0) {
                                            values.put("Id", id);
                                            db.insert("Tiers", null, values);
                                        }
                                    }
                                }

                                publishProgress("Loading coordinators...");
                                if (jsonCoordinator != null) {
                                    for (int i = 0; i < jsonCoordinator.length(); i++) {
                                        JSONObject jsonObject = jsonCoordinator.getJSONObject(i);
                                        // Coordinators use the server's Id field instead of EDCID.
                                        String id = jsonObject.getString("Id");
                                        String[] parameters = {id};
                                        ContentValues values = new ContentValues();
                                        values.put("timestamp", jsonObject.getString("Timestamp"));
                                        values.put("modifiedOn", jsonObject.getString("ModifiedOn"));
                                        values.put("fullname", jsonObject.getString("FullName"));
                                        values.put("deleted", jsonObject.getBoolean("Deleted"));

                                        // An existing coordinator gets its name, dates and deleted
                                        // flag replaced by the server's values.
                                        int updateC = db.update("Coordinators", values, "Id=?", parameters);

                                        if (updateC == 0) {
                                            values.put("Id", id);
                                            db.insert("Coordinators", null, values);
                                        }
                                    }
                                }

                                // Row types are logged by count, then upserted by EDCID like the
                                // other catalogs.
                                if (jsonCatalogRowTypes != null) {
                                    Log.d(TAG, "jsonCatalogRowTypes size: " + jsonCatalogRowTypes.length());
                                    for (int i = 0; i < jsonCatalogRowTypes.length(); i++) {
                                        JSONObject jsonObject = jsonCatalogRowTypes.getJSONObject(i);
                                        String id = jsonObject.getString("EDCID");
                                        String[] parameters = {id};
                                        ContentValues values = new ContentValues();
                                        values.put("timestamp", jsonObject.getString("Timestamp"));
                                        values.put("modifiedOn", jsonObject.getString("ModifiedOn"));
                                        values.put("name", jsonObject.getString("Name"));
                                        values.put("deleted", jsonObject.getBoolean("Deleted"));

                                        int updateR = db.update("CatalogRowTypes", values, "Id=?", parameters);

                                        if (updateR == 0) {
                                            values.put("Id", id);
                                            db.insert("CatalogRowTypes", null, values);
                                        }
                                    }
                                }

                                if (jsonCatalogStorageTypes != null) {
                                    for (int i = 0; i < jsonCatalogStorageTypes.length(); i++) {
                                        JSONObject jsonObject = jsonCatalogStorageTypes.getJSONObject(i);
                                        String id = jsonObject.getString("EDCID");
                                        String[] parameters = {id};
                                        ContentValues values = new ContentValues();
                                        values.put("timestamp", jsonObject.getString("Timestamp"));
                                        values.put("modifiedOn", jsonObject.getString("ModifiedOn"));
                                        values.put("name", jsonObject.getString("Name"));
                                        values.put("deleted", jsonObject.getBoolean("Deleted"));

                                        // Storage types use the same columns and upsert as row
                                        // types.
                                        int updateSt = db.update("CatalogStorageTypes", values, "Id=?", parameters);

                                        if (updateSt == 0) {
                                            values.put("Id", id);
                                            db.insert("CatalogStorageTypes", null, values);
                                        }
                                    }
                                }

                                if (jsonWarehouseLabels != null) {
                                    for (int i = 0; i < jsonWarehouseLabels.length(); i++) {
                                        JSONObject jsonObject = jsonWarehouseLabels.getJSONObject(i);
                                        // Labels are keyed by a lowercase "id" field, and only the
                                        // Alias is stored.
                                        String id = jsonObject.getString("id");
                                        String[] parameters = {id};
                                        ContentValues values = new ContentValues();
                                        values.put("WarehouseAlias", jsonObject.getString("Alias"));
                                        int updateL = db.update("CatalogWarehouseLabels", values, "Id=?", parameters);

                                        if (updateL == 0) {
                                            values.put("Id", id);
                                            db.insert("CatalogWarehouseLabels", null, values);
                                        }
                                    }
                                }

                                if (jsonDocumentTemplate != null) {
                                    for (int i = 0; i < jsonDocumentTemplate.length(); i++) {
                                        JSONObject jsonObject = jsonDocumentTemplate.getJSONObject(i);
                                        // The template Id is the key for both the update and the
                                        // later insert.
                                        String[] parameters = {jsonObject.getString("Id")};
                                        ContentValues values = new ContentValues();
                                        values.put("Name", jsonObject.getString("Name"));
                                        values.put("_Order", jsonObject.getString("Order"));
                                        // Deleted is read with getString, so it is stored as the
                                        // text of the JSON value, such as "true", unlike the
                                        // boolean columns below.
                                        values.put("Deleted", jsonObject.getString("Deleted"));
                                        values.put("AvailableMovestarMobile",
                                                jsonObject.getBoolean("AvailableMovestarMobile"));
                                        values.put("AvailableSurvey",
                                                jsonObject.getBoolean("AvailableSurvey"));
                                        values.put("AvailableInventory", jsonObject.getBoolean("AvailableInventory"));
                                        // The warehouse flag is optional here: a template without
                                        // AvailableMovestarWarehouse gets false.
                                        values.put("AvailableWarehouse",
                                                jsonObject.has("AvailableMovestarWarehouse") &&
                                                        jsonObject.getBoolean("AvailableMovestarWarehouse"));
                                        values.put("ModifiedOn", jsonObject.getString("ModifiedOn"));
                                        values.put("FileFormat", jsonObject.getString("FileFormat"));
                                        JSONArray jsonArray = jsonObject.getJSONArray("ShipmentType");
                                        // ShipmentType values are joined with "@@@" and no
                                        // trailing separator: ["A","B","C"] becomes "A@@@B@@@C", a
                                        // single value stays as it is, and an empty array gives
                                        // "".
                                        String text = "";
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            text += jsonArray.getString(j);
                                            if (j + 1 != jsonArray.length()) {
                                                text += "@@@";
                                            }
                                        }
                                        values.put("ShipmentType", text);
                                        int updateD = db.update("DocumentTemplate", values, "Id=?", parameters);

                                        if (updateD == 0) {
                                            // Id and Timestamp are written only when inserting, so
                                            // an update keeps the Timestamp stored when the
                                            // template was first seen.
                                            values.put("Id", jsonObject.getString("Id"));
                                            values.put("Timestamp", jsonObject.getString("Timestamp"));
                                            db.insert("DocumentTemplate", null, values);
                                        }
                                    }
                                }

                                // Each storage writes its own row first, then its warehouse,
                                // storage type, shipment with pieces and row types, and detail
                                // entries with their locations. Each child is keyed by its own id
                                // plus its parent's id.
                                if (jsonWarehouseStorages != null) {
                                    for (int i = 0; i < jsonWarehouseStorages.length(); i++) {
                                        JSONObject jsonObject = jsonWarehouseStorages.getJSONObject(i);
                                        String id = jsonObject.getString("EDCID");
                                        String[] parameters = {id};
                                        ContentValues values = new ContentValues();
                                        values.put("timestamp", jsonObject.getString("Timestamp"));
                                        values.put("modifiedOn", jsonObject.getString("ModifiedOn"));
                                        values.put("NumDays", jsonObject.getInt("NumDays"));
                                        values.put("PiecesQty", jsonObject.getInt("PiecesQty"));
                                        values.put("Grosswt", jsonObject.getInt("GrossWt"));
                                        values.put("TareWt", jsonObject.getInt("TareWt"));
                                        values.put("NetWt", jsonObject.getInt("NetWt"));
                                        values.put("Notes", jsonObject.getString("Notes"));
                                        // TransactionType is trimmed here and in every copy made
                                        // into the detail tables below.
                                        values.put("TransactionType", jsonObject.getString("TransactionType").trim());
                                        values.put("Date", jsonObject.getString("Date"));
                                        values.put("deleted", jsonObject.getBoolean("Deleted"));

                                        // All four sub-values must be present; a missing one
                                        // throws and rolls back the whole download.
                                        JSONObject jsonWarehouse1 = jsonObject.getJSONObject("Warehouse");
                                        JSONObject jsonShipmentObject = jsonObject.getJSONObject("Shipment");
                                        JSONObject jsonStorageTypes = jsonObject.getJSONObject("StorageType");
                                        JSONArray jsonDetail = jsonObject.getJSONArray("Detail");

                                        // The storage row is upserted before its children are
                                        // read, all inside the same transaction.
                                        int warehouseStorageU = db.update("WarehouseStorage", values, "Id=?", parameters);
                                        if (warehouseStorageU == 0) {
                                            values.put("Id", id);
                                            db.insert("WarehouseStorage", null, values);
                                        }

                                        // An empty Warehouse object means no warehouse for this
                                        // storage and is skipped.
                                        if (jsonWarehouse1.length() > 0) {
                                            ContentValues values1 = new ContentValues();
                                            id = jsonWarehouse1.getString("EDCID");
                                            // The link is keyed by warehouse id and storage EDCID,
                                            // so the same warehouse under two storages becomes two
                                            // rows.
                                            String[] parameters1 = {id, jsonObject.getString("EDCID")};
                                            values1.put("timestamp", jsonWarehouse1.getString("Timestamp"));
                                            values1.put("modifiedOn", jsonWarehouse1.getString("ModifiedOn"));
                                            values1.put("name", jsonWarehouse1.getString("Name"));
                                            values1.put("parent", jsonWarehouse1.getString("Parent"));
                                            values1.put("deleted", jsonWarehouse1.getBoolean("Deleted"));

                                            int updateWS = db.update("WSWarehouse", values1,
                                                    "Id=? AND warehouseStorageId=?", parameters1);

                                            if (updateWS == 0) {
                                                values1.put("Id", id);
                                                values1.put("warehouseStorageId", jsonObject.getString("EDCID"));
                                                db.insert("WSWarehouse", null, values1);
                                            }
                                        }

                                        // The storage type is written the same keyed way, under
                                        // column warehouseServiceId holding the storage EDCID.
                                        if (jsonStorageTypes != null) {
                                            ContentValues values1 = new ContentValues();
                                            id = jsonStorageTypes.getString("EDCID");
                                            String[] parameters1 = {id, jsonObject.getString("EDCID")};
                                            values1.put("timestamp", jsonStorageTypes.getString("Timestamp"));
                                            values1.put("modifiedOn", jsonStorageTypes.getString("ModifiedOn"));
                                            values1.put("name", jsonStorageTypes.getString("Name"));
                                            values1.put("deleted", jsonStorageTypes.getBoolean("Deleted"));

                                            int updateST = db.update("WSStorageType", values1,
                                                    "Id=? AND warehouseServiceId=?", parameters1);

                                            if (updateST == 0) {
                                                values1.put("Id", id);
                                                values1.put("warehouseServiceId", jsonObject.getString("EDCID"));
                                                db.insert("WSStorageType", null, values1);
                                            }
                                        }

                                        // An empty Shipment object is skipped together with its
                                        // pieces.
                                        if (jsonShipmentObject.length() > 0) {
                                            ContentValues values1 = new ContentValues();

                                            id = jsonShipmentObject.getString("EDCID");
                                            String[] parameters1 = {id, jsonObject.getString("EDCID")};
                                            values1.put("timestamp", jsonShipmentObject.getString("Timestamp"));
                                            values1.put("modifiedOn", jsonShipmentObject.getString("ModifiedOn"));
                                            values1.put("FullName", jsonShipmentObject.getString("FullName"));
                                            values1.put("Reference", jsonShipmentObject.getString("Reference"));
                                            // BookedWeight is read as an integer; a missing or
                                            // non-numeric value throws and rolls back the
                                            // download.
                                            values1.put("BookedWeight", jsonShipmentObject.getInt("BookedWeight"));
                                            values1.put("PickupAddress1", jsonShipmentObject.getString("PickupAddress1"));
                                            values1.put("PickupAddress2", jsonShipmentObject.getString("PickupAddress2"));
                                            values1.put("DeliveryAddress1", jsonShipmentObject.getString("DeliveryAddress1"));
                                            values1.put("DeliveryAddress2", jsonShipmentObject.getString("DeliveryAddress2"));
                                            values1.put("PickupCity", jsonShipmentObject.getString("PickupCity"));
                                            values1.put("DeliveryCity", jsonShipmentObject.getString("DeliveryCity"));
                                            values1.put("PickupCounty", jsonShipmentObject.getString("PickupCounty"));
                                            values1.put("DeliveryCounty", jsonShipmentObject.getString("DeliveryCounty"));
                                            values1.put("PickupCountry", jsonShipmentObject.getString("PickupCountry"));
                                            values1.put("DeliveryCountry", jsonShipmentObject.getString("DeliveryCountry"));
                                            values1.put("pickupZip", jsonShipmentObject.getString("PickupZip"));
                                            values1.put("pickupState", jsonShipmentObject.getString("PickupState"));
                                            values1.put("deliveryZip", jsonShipmentObject.getString("DeliveryZip"));
                                            values1.put("deliveryState", jsonShipmentObject.getString("DeliveryState"));
                                            values1.put("codeOfService", jsonShipmentObject.getString("CodeOfService"));
                                            // Type is optional and defaults to an empty string;
                                            // the other shipment fields are required.
                                            values1.put("type", jsonShipmentObject.has("Type") ? jsonShipmentObject.getString("Type") : "");
                                            values1.put("IsDomestic", jsonShipmentObject.getBoolean("IsDomestic"));

                                            int updateS = db.update("WSShipments", values1,
                                                    "Id=? AND warehouseServiceId=?", parameters1);

                                            if (updateS == 0) {
                                                values1.put("Id", id);
                                                values1.put("warehouseServiceId", jsonObject.getString("EDCID"));
                                                db.insert("WSShipments", null, values1);
                                            }

                                            // Pieces are keyed by piece id plus the shipment's
                                            // EDCID; each piece's row type is then keyed by its id
                                            // plus the piece EDCID.
                                            JSONArray jsonPieces = jsonShipmentObject.getJSONArray("Pieces");
                                            if (jsonPieces != null) {
                                                for (int k = 0; k < jsonPieces.length(); k++) {
                                                    values1 = new ContentValues();
                                                    JSONObject jsonP = jsonPieces.getJSONObject(k);
                                                    id = jsonP.getString("EDCID");
                                                    // parameters1 is rebuilt per piece so each update
                                                    // targets only that piece under this shipment.
                                                    parameters1 = new String[]{id, jsonShipmentObject.getString("EDCID")};
                                                    values1.put("timestamp", jsonP.getString("Timestamp"));
                                                    values1.put("modifiedOn", jsonP.getString("ModifiedOn"));
                                                    values1.put("ItemNum", jsonP.getString("ItemNum"));
                                                    values1.put("ItemDescription", jsonP.getString("ItemDescription"));
                                                    values1.put("ItemCondition", jsonP.getString("ItemCondition"));
                                                    values1.put("SealNum", jsonP.getString("SealNum"));
                                                    values1.put("VaultNum", jsonP.getString("VaultNum"));
                                                    values1.put("GrossWt", jsonP.getInt("GrossWt"));
                                                    values1.put("TareWt", jsonP.getInt("TareWt"));
                                                    values1.put("NetWt", jsonP.getInt("NetWt"));
                                                    values1.put("Dimensions", jsonP.getString("Dimensions"));
                                                    values1.put("Cube", jsonP.getInt("Cube"));
                                                    values1.put("Deleted", jsonP.getBoolean("Deleted"));

                                                    int updateSP = db.update("WSShipment_Pieces", values1,
                                                            "Id=? AND shipmentId=?", parameters1);

                                                    if (updateSP == 0) {
                                                        values1.put("Id", id);
                                                        values1.put("shipmentId", jsonShipmentObject.getString("EDCID"));
                                                        db.insert("WSShipment_Pieces", null, values1);
                                                    }

                                                    // Every piece must carry a RowType object; a missing
                                                    // key throws and rolls back the download.
                                                    JSONObject jsonRowType = jsonP.getJSONObject("RowType");
                                                    if (jsonRowType != null) {
                                                        values1 = new ContentValues();
                                                        id = jsonRowType.getString("EDCID");
                                                        parameters1 = new String[]{id, jsonP.getString("EDCID")};
                                                        values1.put("timestamp", jsonRowType.getString("Timestamp"));
                                                        values1.put("modifiedOn", jsonRowType.getString("ModifiedOn"));
                                                        values1.put("name", jsonRowType.getString("Name"));
                                                        values1.put("Deleted", jsonRowType.getBoolean("Deleted"));

                                                        int updateRW = db.update("WSS_P_RowType", values1,
                                                                "Id=? AND shipmentPiecesId=?", parameters1);

                                                        if (updateRW == 0) {
                                                            values1.put("Id", id);
                                                            values1.put("shipmentPiecesId", jsonP.getString("EDCID"));
                                                            db.insert("WSS_P_RowType", null, values1);
                                                        }
                                                    }

                                                }
                                            }
                                        }

                                        // Detail entries are keyed by detail id plus storage
                                        // EDCID, and each is marked with action "stored".
                                        if (jsonDetail != null) {
                                            for (int k = 0; k < jsonDetail.length(); k++) {
                                                JSONObject jsonD = jsonDetail.getJSONObject(k);
                                                ContentValues values1 = new ContentValues();

                                                id = jsonD.getString("EDCID");
                                                String[] parameters1 = new String[]{id, jsonObject.getString("EDCID")};
                                                values1.put("timestamp", jsonD.getString("Timestamp"));
                                                values1.put("modifiedOn", jsonD.getString("ModifiedOn"));
                                                values1.put("deleted", jsonD.getBoolean("Deleted"));
                                                values1.put("action", "stored");
                                                // The transaction type is copied from the parent
                                                // storage, not read from the detail itself.
                                                values1.put("transactionType", jsonObject.getString("TransactionType").trim());

                                                int updateD = db.update("WSDetail", values1,
                                                        "Id=? AND storageId=?", parameters1);

                                                if (updateD == 0) {
                                                    values1.put("Id", id);
                                                    values1.put("storageId", jsonObject.getString("EDCID"));
                                                    db.insert("WSDetail", null, values1);
                                                }

                                                // All five location objects must be present in each
                                                // detail; a missing key throws and rolls back the
                                                // transaction.
                                                JSONObject jsonWs = jsonD.getJSONObject("Warehouse");
                                                JSONObject jsonBay = jsonD.getJSONObject("Bay");
                                                JSONObject jsonRow = jsonD.getJSONObject("Row");
                                                JSONObject jsonTier = jsonD.getJSONObject("Tier");
                                                JSONObject jsonSP = jsonD.getJSONObject("ShipmentPiece");

                                                // Each location table is keyed by the location's id
                                                // plus the detail EDCID, so one bay used by many
                                                // details gets one row per detail.
                                                if (jsonWs != null) {
                                                    values1 = new ContentValues();
                                                    id = jsonWs.getString("EDCID");
                                                    parameters1 = new String[]{id, jsonD.getString("EDCID")};
                                                    values1.put("timestamp", jsonWs.getString("Timestamp"));
                                                    values1.put("modifiedOn", jsonWs.getString("ModifiedOn"));
                                                    values1.put("name", jsonWs.getString("Name"));
                                                    values1.put("parent", jsonWs.getString("Parent"));
                                                    values1.put("deleted", jsonWs.getBoolean("Deleted"));
                                                    values1.put("action", "stored");
                                                    values1.put("transactionType", jsonObject.getString("TransactionType").trim());

                                                    int updateWD = db.update("WSD_Warehouse", values1,
                                                            "Id=? AND detailId=?", parameters1);

                                                    if (updateWD == 0) {
                                                        values1.put("Id", id);
                                                        values1.put("detailId", jsonD.getString("EDCID"));
                                                        db.insert("WSD_Warehouse", null, values1);
                                                    }
                                                }

                                                if (jsonBay != null) {
                                                    values1 = new ContentValues();
                                                    id = jsonBay.getString("EDCID");
                                                    parameters1 = new String[]{id, jsonD.getString("EDCID")};
                                                    values1.put("timestamp", jsonBay.getString("Timestamp"));
                                                    values1.put("modifiedOn", jsonBay.getString("ModifiedOn"));
                                                    values1.put("name", jsonBay.getString("Name"));
                                                    values1.put("parent", jsonBay.getString("Parent"));
                                                    values1.put("deleted", jsonBay.getBoolean("Deleted"));
                                                    values1.put("action", "stored");

                                                    int updateB = db.update("WSD_Bay", values1,
                                                            "Id=? AND detailId=?", parameters1);

                                                    if (updateB == 0) {
                                                        values1.put("Id", id);
                                                        values1.put("detailId", jsonD.getString("EDCID"));
                                                        db.insert("WSD_Bay", null, values1);
                                                    }
                                                }

                                                if (jsonRow != null) {
                                                    values1 = new ContentValues();
                                                    id = jsonRow.getString("EDCID");
                                                    parameters1 = new String[]{id, jsonD.getString("EDCID")};
                                                    values1.put("timestamp", jsonRow.getString("Timestamp"));
                                                    values1.put("modifiedOn", jsonRow.getString("ModifiedOn"));
                                                    values1.put("name", jsonRow.getString("Name"));
                                                    values1.put("parent", jsonRow.getString("Parent"));
                                                    // The row copy also keeps its capacity, as the Rows
                                                    // table above does.
                                                    values1.put("capacity", jsonRow.getInt("Capacity"));
                                                    values1.put("deleted", jsonRow.getBoolean("Deleted"));
                                                    values1.put("action", "stored");
                                                    values1.put("transactionType", jsonObject.getString("TransactionType").trim());

                                                    int updateR = db.update("WSD_Row", values1,
                                                            "Id=? AND detailId=?", parameters1);

                                                    if (updateR == 0) {
                                                        values1.put("Id", id);
                                                        values1.put("detailId", jsonD.getString("EDCID"));
                                                        db.insert("WSD_Row", null, values1);
                                                    }
                                                }

                                                if (jsonTier != null) {
                                                    values1 = new ContentValues();
                                                    id = jsonTier.getString("EDCID");
                                                    parameters1 = new String[]{id, jsonD.getString("EDCID")};
                                                    values1.put("timestamp", jsonTier.getString("Timestamp"));
                                                    values1.put("modifiedOn", jsonTier.getString("ModifiedOn"));
                                                    values1.put("name", jsonTier.getString("Name"));
                                                    values1.put("parent", jsonTier.getString("Parent"));
                                                    values1.put("deleted", jsonTier.getBoolean("Deleted"));
                                                    values1.put("action", "stored");
                                                    values1.put("transactionType", jsonObject.getString("TransactionType").trim());

                                                    int updateT = db.update("WSD_Tier", values1,
                                                            "Id=? AND detailId=?", parameters1);

                                                    if (updateT == 0) {
                                                        values1.put("Id", id);
                                                        values1.put("detailId", jsonD.getString("EDCID"));
                                                        db.insert("WSD_Tier", null, values1);
                                                    }
                                                }

                                                if (jsonSP != null) {
                                                    values1 = new ContentValues();
                                                    id = jsonSP.getString("EDCID");
                                                    parameters1 = new String[]{id, jsonD.getString("EDCID")};
                                                    values1.put("timestamp", jsonSP.getString("Timestamp"));
                                                    values1.put("modifiedOn", jsonSP.getString("ModifiedOn"));
                                                    values1.put("itemNum", jsonSP.getString("ItemNum"));
                                                    values1.put("itemDescription", jsonSP.getString("ItemDescription"));
                                                    values1.put("itemCondition", jsonSP.getString("ItemCondition"));
                                                    values1.put("sealNum", jsonSP.getString("SealNum"));
                                                    values1.put("vaultNum", jsonSP.getString("VaultNum"));
                                                    values1.put("grossWt", jsonSP.getInt("GrossWt"));
                                                    values1.put("tareWt", jsonSP.getInt("TareWt"));
                                                    values1.put("netWt", jsonSP.getInt("NetWt"));
                                                    values1.put("dimensions", jsonSP.getString("Dimensions"));
                                                    // Cube is read as a double here, so fractional
                                                    // values are kept in this table.
                                                    values1.put("cube", jsonSP.getDouble("Cube"));
                                                    values1.put("action", "stored");
                                                    values1.put("transactionType", jsonObject.getString("TransactionType").trim());
                                                    // sent is written as 0 on update as well as on
                                                    // insert, so re-syncing a piece resets it.
                                                    values1.put("sent", 0);

                                                    int updateSD = db.update("WSD_ShipmentPiece", values1,
                                                            "Id=? AND detailId=?", parameters1);

                                                    if (updateSD == 0) {
                                                        values1.put("Id", id);
                                                        values1.put("detailId", jsonD.getString("EDCID"));
                                                        db.insert("WSD_ShipmentPiece", null, values1);
                                                    }

                                                    // The detail piece must also carry a RowType object,
                                                    // or the download is rolled back.
                                                    JSONObject jsonSPRowType = jsonSP.getJSONObject("RowType");

                                                    if (jsonSPRowType != null) {
                                                        values1 = new ContentValues();
                                                        id = jsonSPRowType.getString("EDCID");
                                                        parameters1 = new String[]{id, jsonSP.getString("EDCID")};
                                                        values1.put("timestamp", jsonSPRowType.getString("Timestamp"));
                                                        values1.put("modifiedOn", jsonSPRowType.getString("ModifiedOn"));
                                                        values1.put("name", jsonSPRowType.getString("Name"));
                                                        values1.put("Deleted", jsonSPRowType.getBoolean("Deleted"));

                                                        // The row type of a detail piece is keyed by column
                                                        // shipmentPriceId, which holds the piece's EDCID.
                                                        int updateFR = db.update("WSD_SP_RowType", values1,
                                                                "Id=? AND shipmentPriceId=?", parameters1);

                                                        if (updateFR == 0) {
                                                            values1.put("Id", id);
                                                            values1.put("shipmentPriceId", jsonSP.getString("EDCID"));
                                                            db.insert("WSD_SP_RowType", null, values1);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                publishProgress("Loading shipments...");

                                // Server parameters for loginId are loaded here as well, while the
                                // transaction is still open.
                                dbHelper.getParametersFromServer(loginId);
                                // countMoves is 0 when no Moves array was read, so the whole
                                // shipment block is skipped and nothing is acknowledged.
                                int countMoves = jsonMoves != null ? jsonMoves.length() : 0;
                                if (countMoves > 0) {
                                    int received = 0;
                                    Log.d(TAG, "jsonMoves size: " + countMoves);
                                    SharedPreferences sharedPreferences = MobileVersionActivity.this.context.getSharedPreferences(
                                            getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
                                    // The raw move list is stored, and Util.jsonMoves set, only
                                    // when no jsonMoves entry exists yet. Later downloads leave
                                    // the first stored list in place.
                                    if (!sharedPreferences.contains("jsonMoves")) {
                                        editor = sharedPreferences.edit();
                                        editor.putString("jsonMoves", jsonMoves.toString());
                                        editor.apply();
                                        Util.jsonMoves = jsonMoves;
                                    }

                                    // Example: 4 moves give param 25, so the text shows 25%, 50%,
                                    // 75% and 100%.
                                    double receipt = 100;
                                    param = (receipt / countMoves);
                                    for (int i = 0; i < countMoves; i++) {
                                        percentage2 = percentage2 + param;
                                        // The cap keeps rounding in the running sum from showing
                                        // more than 100%.
                                        if (percentage2 >= 100) {
                                            publishProgress("Loading shipments... (100%)");
                                        } else {
                                            publishProgress("Loading shipments... (" + (int) percentage2 + "%)");
                                        }

                                        JSONObject jsonObject = jsonMoves.getJSONObject(i);
                                        JSONArray tasks = null;
                                        // Tasks are optional per move; without them only the
                                        // shipment and coordinator rows are written.
                                        if (jsonObject.has("Tasks")) {
                                            tasks = jsonObject.getJSONArray("Tasks");
                                        }
                                        String id = jsonObject.getString("Id");
                                        String[] parameters = {id};
                                        // The Shipments table uses a lowercase id column, unlike
                                        // the Id of the other tables.
                                        String where = "id=?";
                                        ContentValues values = new ContentValues();
                                        values.put("branch",
                                                jsonObject.getString("Branch"));
                                        values.put("branchId",
                                                jsonObject.getString("BranchId"));
                                        values.put("reference",
                                                jsonObject.getString("Reference"));
                                        values.put("firstName",
                                                jsonObject.getString("FirstName"));
                                        values.put("lastName",
                                                jsonObject.getString("LastName"));
                                        values.put("scac",
                                                jsonObject.getString("Scac"));
                                        values.put("scacId",
                                                jsonObject.getString("ScacId"));
                                        values.put("code",
                                                jsonObject.getString("Code"));
                                        values.put("type",
                                                jsonObject.getString("Type"));
                                        values.put("company",
                                                jsonObject.getString("company"));
                                        values.put("timeStamp",
                                                jsonObject.getString("Timestamp"));
                                        values.put("modifiedOn",
                                                jsonObject.getString("ModifiedOn"));
                                        values.put("deleted",
                                                jsonObject.getBoolean("Deleted"));
                                        values.put("isMilitary",
                                                jsonObject.getBoolean("IsMilitary"));
                                        // received is written as 0 on every download, updates
                                        // included.
                                        values.put("received", 0);
                                        JSONObject jsonCoordinator1 = jsonObject.getJSONObject("Coordinator");
                                        // A move with an empty Coordinator object gets no
                                        // coordinator link.
                                        if (jsonCoordinator1.length() > 0) {
                                            String coordinatorId = jsonCoordinator1.getString("Id");
                                            String timestamp = jsonCoordinator1.getString("Timestamp");
                                            String modifiedOn = jsonCoordinator1.getString("ModifiedOn");
                                            String fullName = jsonCoordinator1.getString("FullName");
                                            boolean deleted = jsonCoordinator1.getBoolean("Deleted");

                                            String[] parameters1 = new String[]{jsonObject.getString("Id"), coordinatorId};
                                            String whereShipmentCoordinator = "shipmentId=? AND coordinatorId=?";
                                            ContentValues values1 = new ContentValues();
                                            values1.put("Timestamp", timestamp);
                                            values1.put("ModifiedOn", modifiedOn);
                                            values1.put("FullName", fullName);
                                            values1.put("Deleted", deleted);

                                            // The shipment–coordinator link is keyed by both ids,
                                            // so one shipment can hold several coordinators.
                                            int updateC = db.update("ShipmentsCoordinators", values1, whereShipmentCoordinator, parameters1);

                                            if (updateC == 0) {
                                                values1.put("coordinatorId", coordinatorId);
                                                values1.put("shipmentId", jsonObject.getString("Id"));
                                                db.insert("ShipmentsCoordinators", null, values1);
                                            }

                                            String table = "Coordinators";
                                            String[] columns = null;
                                            String where2 = "Id=?";
                                            String[] parametersCoordinator = {coordinatorId};
                                            String groupBy = null;
                                            String having = null;
                                            String oderBy = null;

                                            // The coordinator itself is inserted into Coordinators
                                            // only when absent; an existing row is not updated
                                            // from this move's data.
                                            Cursor cursorCoordinator = db.query(table, columns, where2, parametersCoordinator,
                                                    groupBy, having, oderBy);
                                            try {
                                                if (cursorCoordinator.getCount() <= 0) {
                                                    ContentValues values2 = new ContentValues();
                                                    values2.put("Id", coordinatorId);
                                                    values2.put("timestamp", timestamp);
                                                    values2.put("modifiedOn", modifiedOn);
                                                    values2.put("fullname", fullName);
                                                    values2.put("deleted", deleted);

                                                    db.insert("Coordinators", null, values2);
                                                }
                                            } catch (SQLiteException e) {
                                                // A query error only skips this coordinator insert;
                                                // the move keeps its link row and the loop goes on.
                                                e.printStackTrace();
                                            } finally {
                                                if (cursorCoordinator != null) {
                                                    cursorCoordinator.close();
                                                }
                                            }
                                        }

                                        if (tasks != null) {
                                            for (int j = 0; j < tasks.length(); j++) {
                                                JSONObject jsonTask = tasks.getJSONObject(j);
                                                String taskId = jsonTask.getString("Id");
                                                String[] taskParameters = new String[]{taskId};
                                                ContentValues values1 = new ContentValues();
                                                values1.put("Timestamp", jsonTask.getString("Timestamp"));
                                                values1.put("ModifiedOn", jsonTask.getString("ModifiedOn"));
                                                values1.put("TaskTypeId", jsonTask.getString("TaskTypeId"));
                                                values1.put("TaskTypeTimestamp", jsonTask.getString("TaskTypeTimestamp"));
                                                values1.put("TaskTypeModifiedOn", jsonTask.getString("TaskTypeModifiedOn"));
                                                values1.put("TaskType", jsonTask.getString("TaskType"));
                                                // TaskTypeOrder must be a number; the other
                                                // task-type fields are stored as read.
                                                values1.put("TaskTypeOrder", jsonTask.getInt("TaskTypeOrder"));
                                                values1.put("TaskTypeDeleted", jsonTask.getString("TaskTypeDeleted"));
                                                values1.put("IsCoordinatorTask", jsonTask.getBoolean("IsCoordinatorTask"));
                                                values1.put("Task", jsonTask.getString("Task"));
                                                values1.put("Completed", jsonTask.getBoolean("Completed"));
                                                values1.put("CompleteOn", jsonTask.getString("CompleteOn"));
                                                values1.put("Explanation", jsonTask.getString("Explanation"));
                                                values1.put("Deleted", jsonTask.getBoolean("Deleted"));
                                                // Tasks written here are marked as coming from the
                                                // server.
                                                values1.put("from_", "server");

                                                JSONObject coordFromTask = null;
                                                // A task's Coordinator is optional; when present,
                                                // its link is keyed by task id and coordinator id.
                                                if (jsonTask.has("Coordinator")) {
                                                    coordFromTask = jsonTask.getJSONObject("Coordinator");
                                                }
                                                if (coordFromTask != null) {
                                                    String coId = coordFromTask.getString("Id");
                                                    String coTimestamp = coordFromTask.getString("Timestamp");
                                                    String coModifiedOn = coordFromTask.getString("ModifiedOn");
                                                    String coFullName = coordFromTask.getString("FullName");
                                                    // Deleted is read as text here, as in the document
                                                    // templates.
                                                    String coDeleted = coordFromTask.getString("Deleted");

                                                    String[] parameters1 = new String[]{jsonTask.getString("Id"), coId};
                                                    String whereTaskCoordinator = "TaskId=? AND coordinatorId=?";

                                                    ContentValues values2 = new ContentValues();
                                                    values2.put("Timestamp", coTimestamp);
                                                    values2.put("ModifiedOn", coModifiedOn);
                                                    values2.put("FullName", coFullName);
                                                    values2.put("Deleted", coDeleted);

                                                    int updateC = db.update("TaskCoordinator", values2, whereTaskCoordinator, parameters1);

                                                    if (updateC == 0) {
                                                        values2.put("coordinatorId", coId);
                                                        values2.put("TaskId", jsonTask.getString("Id"));
                                                        db.insert("TaskCoordinator", null, values2);
                                                    }
                                                }

                                                // Tasks are matched by Id alone; shipmentId is
                                                // written only on insert, so an existing task keeps
                                                // its original shipment.
                                                int exito = db.update("Tasks", values1, "Id=?", taskParameters);

                                                if (exito == 0) {
                                                    values1.put("Id", taskId);
                                                    values1.put("shipmentId", jsonObject.getString("Id"));
                                                    db.insert("Tasks", null, values1);
                                                }
                                            }
                                        }

                                        // Existence is checked just before the shipment row is
                                        // written, and the cursor is closed in the finally below.
                                        Cursor cursor = db.query("Shipments",
                                                null, where, parameters, null, null, null);
                                        try {
                                            // Unlike the other tables, shipments are checked with
                                            // a query first. A successful update or insert counts
                                            // toward received, and a failed insert (-1) does not.
                                            if (cursor != null && cursor.getCount() > 0) {
                                                int num = db.update("Shipments", values, where, parameters);
                                                if (num != 0) {
                                                    received += 1;
                                                }
                                            } else {
                                                values.put("id", id);
                                                long f = db.insert("Shipments", null, values);
                                                if (f != -1) {
                                                    received += 1;
                                                }
                                            }
                                        } catch (SQLiteException e) {
                                            // A database error on one shipment leaves received
                                            // short, which later blocks the acknowledgement.
                                            e.printStackTrace();
                                        } finally {
                                            if (cursor != null) {
                                                cursor.close();
                                            }
                                        }
                                    }
                                    // The acknowledgement with the server's actualDate is sent
                                    // only when every move was stored: with 10 moves and 9 stored,
                                    // nothing is acknowledged. It is sent before the transaction
                                    // is committed.
                                    if (countMoves == received) {
                                        RestFulClient.setMovesAck(MobileVersionActivity.this, actualDate);
                                    }
                                }
                                // Commits everything written since beginTransaction.
                                db.setTransactionSuccessful();
                                db.endTransaction();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // The transaction is still open here only after an exception. Ending
                            // it without setTransactionSuccessful rolls back every write of this
                            // download.
                            if (db != null && db.inTransaction()) {
                                db.endTransaction();
                            }
                        }

                        // Set after any attempt, including an empty response or a rolled-back one,
                        // so a later onCreate skips the bulk download.
                        if (!sharedPref.getBoolean("loadShipments", false)) {
                            editor.putBoolean("loadShipments", true);
                            editor.apply();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Re-enables the screen before leaving, so it is usable when the user comes back.
            showButtonsReady();

            switch (app) {
                case "shipment" : {
                    // Coordinator types other than 1 and 2 open nothing and leave this screen
                    // showing.
                    switch (coordinatorType) {
                        case 1 : {
                            Intent intent = new Intent(MobileVersionActivity.this, MainActivity.class);
                            startActivity(intent);
                            break;
                        }
                        case 2 : {
                            Intent intent = new Intent(MobileVersionActivity.this, ManagerMenuActivity.class);
                            startActivity(intent);
                            break;
                        }
                    }

                    break;
                }
                case "dashboard" : {
                    Intent intent = new Intent(MobileVersionActivity.this, MainDashboardActivity.class);
                    startActivity(intent);
                    break;
                }

                case "warehouse" : {
                    Intent intent = new Intent(MobileVersionActivity.this, WarehouseActivity.class);
                    // The warehouse screen is opened for a result with the shared request code.
                    startActivityForResult(intent, CODE_ACTIVITY);
                    break;
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancellation restores the screen without opening anything.
            showButtonsReady();
        }
    }

    /**
     * Syncs the warehouse module. Labels, row types and storage types are fetched in full,
     * warehouses and storages are fetched as changed since the last synchronizeWarehouse time, and
     * each warehouse's bays, rows and tiers come from one request per level. Writes go through
     * WarehouseFunctions with an exists check per record, and this task opens no transaction, so a
     * parse error keeps what was already written. WarehouseActivity opens afterwards in every
     * case.
     */
    private class LoadWarehouse extends AsyncTask<Void, String, Void> {
        private String lastUpdate;

        public LoadWarehouse() {
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            // lastUpdate is "" before the first successful sync; afterwards it is the stored time,
            // passed to the warehouse and storage requests.
            if (sharedPref.contains("synchronizeWarehouse")) {
                lastUpdate = sharedPref.getString("synchronizeWarehouse", "");
            } else {
                lastUpdate = "";
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            imgLogo.setAlpha((float) 0.1);
            rlInfoUpdate.setAlpha((float) 0.1);
            rlBtnUpdate.setAlpha((float) 0.1);
            rlBtnSkip.setAlpha((float) 0.1);
            rlBtnUpdate.setClickable(false);
            rlBtnSkip.setClickable(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            txtProgress.setText(values[0]);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            publishProgress("Downloading data...");
            // All five lists are requested before any is parsed. The storage request also takes
            // the fixed arguments 1 and 100.
            JSONArray jsonWarehouse = RestFulClient.getMoveWarehouse(MobileVersionActivity.this, lastUpdate);
            JSONArray jsonWarehouseLabels = RestFulClient.getMoveWarehouse_labels(MobileVersionActivity.this);
            JSONArray jsonWarehouseRowTypes = RestFulClient.getMoveWarehouse_RowTypes(MobileVersionActivity.this);
            JSONArray jsonWarehouseStorageTypes = RestFulClient.getMoveWarehouse_StorageTypes(MobileVersionActivity.this);
            JSONArray jsonWarehouseStorages = RestFulClient.getMoveWarehouse_Storages(MobileVersionActivity.this, lastUpdate,1, 100);

            try {
                /* Warehouse labels */
                publishProgress("Synchronizing label...");
                // A null list, for example from a failed request, is skipped and the next section
                // still runs.
                if (jsonWarehouseLabels != null) {
                    for (int i = 0; i< jsonWarehouseLabels.length(); i++) {
                        JSONObject obj = jsonWarehouseLabels.getJSONObject(i);
                        String id = obj.getString("id");
                        String alias = obj.getString("Alias");
                        // Labels are matched by id alone and hold only their alias; the exists
                        // result goes to the crud method as 1 or 0.
                        boolean exist = warehouseFunctions.existsWarehouseLabel(id);
                        WarehouseLabelsItem item = new WarehouseLabelsItem();
                        item.setId(id);
                        item.setAlias(alias);
                        warehouseFunctions.crudWarehouseLabels(item, exist ? 1 : 0);
                    }
                }

                /* Warehouse RowTypes */
                publishProgress("Synchronizing catalog...");
                if (jsonWarehouseRowTypes != null) {
                    for (int i = 0; i < jsonWarehouseRowTypes.length(); i++) {
                        JSONObject obj = jsonWarehouseRowTypes.getJSONObject(i);
                        String edcid = obj.getString("EDCID");
                        String timestamp = obj.getString("Timestamp");
                        String modifiedOn = obj.getString("ModifiedOn");
                        String name = obj.getString("Name");
                        boolean deleted = obj.getBoolean("Deleted");
                        boolean exists = warehouseFunctions.existsWarehouseRowTypes(edcid);
                        WarehouseRowTypeItem item = new WarehouseRowTypeItem();
                        item.setEdcid(edcid);
                        item.setTimestamp(timestamp);
                        item.setModifiedOn(modifiedOn);
                        item.setName(name);
                        // Deleted flags are stored as 1 or 0 in every item built by this task.
                        item.setDeleted(deleted ? 1 : 0);

                        warehouseFunctions.crudWarehouseRowTypes(item, exists ? 1 : 0);
                    }
                }

                /* Warehouse Storage Types */
                if (jsonWarehouseStorageTypes != null) {
                    for (int i = 0; i < jsonWarehouseStorageTypes.length(); i++) {
                        JSONObject obj = jsonWarehouseStorageTypes.getJSONObject(i);
                        String edcid = obj.getString("EDCID");
                        String timestamp = obj.getString("Timestamp");
                        String modifiedOn = obj.getString("ModifiedOn");
                        String name = obj.getString("Name");
                        boolean deleted = obj.getBoolean("Deleted");
                        // Storage types are matched by EDCID, the same way as row types above.
                        boolean exists = warehouseFunctions.existsWarehouseStorageType(edcid);
                        WarehouseStorageTypesItem item = new WarehouseStorageTypesItem();
                        item.setEdcid(edcid);
                        item.setTimestamp(timestamp);
                        item.setModifiedOn(modifiedOn);
                        item.setName(name);
                        item.setDeleted(deleted ? 1 : 0);

                        warehouseFunctions.crudWarehouseStorageType(item, exists ? 1 : 0);
                    }
                }

                /* Warehouse */
                publishProgress("Synchronizing warehouses...");
                // Each warehouse triggers a bay request, each bay a row request and each row a
                // tier request. For example, 2 warehouses with 3 bays each and 4 rows per bay cost
                // 2 + 6 + 24 = 32 extra requests.
                if (jsonWarehouse != null) {
                    for (int i = 0; i < jsonWarehouse.length(); i++) {
                        JSONObject warehouseObject = jsonWarehouse.getJSONObject(i);
                        String edcid = warehouseObject.getString("EDCID");
                        String timestamp = warehouseObject.getString("Timestamp");
                        String modifiedOn = warehouseObject.getString("ModifiedOn");
                        String name = warehouseObject.getString("Name");
                        int deleted = warehouseObject.getBoolean("Deleted") ? 1 : 0;
                        String parent = warehouseObject.getString("Parent");
                        WarehouseItem item = new WarehouseItem();
                        item.setEdcid(edcid);
                        item.setTimestamp(timestamp);
                        item.setModifiedOn(modifiedOn);
                        item.setName(name);
                        item.setParent(parent);
                        item.setDeleted(deleted);
                        // The warehouse is written before its bays are requested, so children are
                        // stored after their parent.
                        boolean updateW = warehouseFunctions.existsWarehouse(edcid);
                        warehouseFunctions.crudWarehouse(item, updateW ? 1 : 0);

                        /* Bays in warehouse */
                        JSONArray jsonBay = RestFulClient.getMoveWarehouse_Bay(MobileVersionActivity.this, edcid);
                        if (jsonBay != null) {
                            for (int j = 0; j < jsonBay.length(); j++) {
                                JSONObject obj = jsonBay.getJSONObject(j);
                                String bayId = obj.getString("EDCID");
                                String bayTimestamp = obj.getString("Timestamp");
                                String bayModifiedOn = obj.getString("ModifiedOn");
                                String bayName = obj.getString("Name");
                                int bayDeleted = obj.getBoolean("Deleted") ? 1 : 0;
                                String bayParent = obj.getString("Parent");
                                WarehouseBayItem itemBay = new WarehouseBayItem();
                                itemBay.setEDCID(bayId);
                                itemBay.setTimestamp(bayTimestamp);
                                itemBay.setModifiedOn(bayModifiedOn);
                                itemBay.setName(bayName);
                                itemBay.setParent(bayParent);
                                itemBay.setDeleted(bayDeleted);
                                // Each bay records its warehouse id; rows add the bay id, and
                                // tiers the row id as well.
                                itemBay.setWarehouseId(edcid);

                                // Existence is checked by bay id alone.
                                boolean bayUpdate = warehouseFunctions.existsWarehouseBay(bayId);
                                warehouseFunctions.crudWarehouseBay(itemBay, bayUpdate ? 1 : 0);

                                /* Rows in bay */
                                JSONArray jsonRows = RestFulClient.getMoveWarehouse_Bay_Row(MobileVersionActivity.this,
                                        edcid, bayId);

                                // Rows are requested with both the warehouse and bay ids.
                                if (jsonRows != null) {
                                    for (int k = 0; k < jsonRows.length(); k++) {
                                        JSONObject rowObject = jsonRows.getJSONObject(k);
                                        String rowId = rowObject.getString("EDCID");
                                        String rowTimestamp = rowObject.getString("Timestamp");
                                        String rowModifiedOn = rowObject.getString("ModifiedOn");
                                        String rowName = rowObject.getString("Name");
                                        int rowDeleted = rowObject.getBoolean("Deleted") ? 1 : 0;
                                        String rowParent = rowObject.getString("Parent");
                                        int rowCapacity = rowObject.getInt("Capacity");
                                        WarehouseBaysRowsItem itemRow = new WarehouseBaysRowsItem();
                                        itemRow.setEDCID(rowId);
                                        itemRow.setTimestamp(rowTimestamp);
                                        itemRow.setModifiedOn(rowModifiedOn);
                                        itemRow.setName(rowName);
                                        itemRow.setParent(rowParent);
                                        itemRow.setDeleted(rowDeleted);
                                        itemRow.setWarehouseId(edcid);
                                        itemRow.setBayId(bayId);
                                        itemRow.setCapacity(rowCapacity);

                                        // Rows are matched by row id alone, even though they are
                                        // stored with their warehouse and bay ids.
                                        boolean update = warehouseFunctions.existsWarehouseBayRow(rowId);
                                        warehouseFunctions.crudWarehouseBayRow(itemRow, update ? 1 : 0);

                                        /* Tiers in row in bay in warehouse */
                                        JSONArray jsonTiers = RestFulClient.getMoveWarehouse_Bay_Row_Tiers(MobileVersionActivity.this,
                                                edcid, bayId, rowId);

                                        // Tiers are requested with warehouse, bay and row ids and
                                        // stored with all three.
                                        if (jsonTiers != null) {
                                            for (int l = 0; l < jsonTiers.length(); l++) {
                                                JSONObject tierObject = jsonTiers.getJSONObject(l);
                                                String tierId = tierObject.getString("EDCID");
                                                String tierTimestamp = tierObject.getString("Timestamp");
                                                String tierModifiedOn = tierObject.getString("ModifiedOn");
                                                String tierName = tierObject.getString("Name");
                                                int tierDeleted = tierObject.getBoolean("Deleted") ? 1 : 0;
                                                String tierParent = tierObject.getString("Parent");
                                                WarehouseBaysRowsTiersItem itemTier = new WarehouseBaysRowsTiersItem();
                                                itemTier.setEdcid(tierId);
                                                itemTier.setTimestamp(tierTimestamp);
                                                itemTier.setModifiedOn(tierModifiedOn);
                                                itemTier.setName(tierName);
                                                itemTier.setParent(tierParent);
                                                itemTier.setDeleted(tierDeleted);
                                                itemTier.setWarehouseId(edcid);
                                                itemTier.setBayId(bayId);
                                                itemTier.setRowId(rowId);

                                                boolean exists = warehouseFunctions.existsWarehouseBayRowTier(tierId);
                                                warehouseFunctions.crudWarehouseBayRowTier(itemTier, exists ? 1 : 0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                /* Warehouse Storages */
                publishProgress("Synchronizing shipments...");
                // Storages follow the bulk download's nesting: the storage row, then its
                // warehouse, storage type, shipment with pieces and row types, and detail entries
                // with their locations.
                if (jsonWarehouseStorages != null) {
                    for (int i = 0; i < jsonWarehouseStorages.length(); i++) {
                        JSONObject obj = jsonWarehouseStorages.getJSONObject(i);
                        String id = obj.getString("EDCID");
                        String timestamp = obj.getString("Timestamp");
                        String modifiedOn = obj.getString("ModifiedOn");
                        int numDays = obj.getInt("NumDays");
                        int piecesQty = obj.getInt("PiecesQty");
                        int grossWt = obj.getInt("GrossWt");
                        int tareWt = obj.getInt("TareWt");
                        int netWt = obj.getInt("NetWt");
                        String notes = obj.getString("Notes");
                        boolean deleted = obj.getBoolean("Deleted");
                        String date = obj.getString("Date");
                        String transactionType = obj.getString("TransactionType").trim();

                        // Checked before the item is built; the flag decides the crud mode.
                        boolean storageUpdate = warehouseFunctions.existsWarehouseStorage(id);
                        StorageItem item = new StorageItem();
                        item.setId(id);
                        item.setTimestamp(timestamp);
                        item.setModifiedOn(modifiedOn);
                        item.setNumDay(numDays);
                        item.setPiecesQty(piecesQty);
                        item.setGrossWt(grossWt);
                        item.setTareWt(tareWt);
                        item.setNetWt(netWt);
                        item.setNotes(notes);
                        item.setDate(date);
                        item.setTransactionType(transactionType);
                        item.setDeleted(deleted ? 1 : 0);
                        warehouseFunctions.crudWarehouseStorage(item, storageUpdate ? 1 : 0);

                        JSONObject jsonW = obj.getJSONObject("Warehouse");
                        // An empty sub-object stands for no value and is skipped. The key itself
                        // must exist, or getJSONObject throws and ends the sync.
                        if (jsonW.length() > 0) {
                            String idW = jsonW.getString("EDCID");
                            String timestampW = jsonW.getString("Timestamp");
                            String modifiedOnW = jsonW.getString("ModifiedOn");
                            String nameW = jsonW.getString("Name");
                            boolean deletedW = jsonW.getBoolean("Deleted");
                            String parentW = jsonW.getString("Parent");

                            // The link is checked by storage id and warehouse id.
                            boolean update= warehouseFunctions.existsStorageWarehouse(id, idW);
                            StorageWarehouseItem itemW = new StorageWarehouseItem();
                            itemW.setId(idW);
                            itemW.setStorageId(id);
                            itemW.setTimestamp(timestampW);
                            itemW.setModifiedOn(modifiedOnW);
                            itemW.setName(nameW);
                            itemW.setDeleted(deletedW ? 1 : 0);
                            itemW.setParent(parentW);

                            warehouseFunctions.crudStorageWarehouse(itemW, update ? 1 : 0);
                        }

                        JSONObject jsonST = obj.getJSONObject("StorageType");
                        if (jsonST.length() > 0) {
                            String idST = jsonST.getString("EDCID");
                            String timestampST = jsonST.getString("Timestamp");
                            String modifiedOnST = jsonST.getString("ModifiedOn");
                            String nameST = jsonST.getString("Name");
                            boolean deletedST = jsonST.getBoolean("Deleted");

                            // The storage type check takes the type id first and the storage id
                            // second.
                            boolean update= warehouseFunctions.existsStorageType(idST, id);
                            StorageTypeItem itemST = new StorageTypeItem();
                            itemST.setId(idST);
                            itemST.setTimestamp(timestampST);
                            itemST.setModifiedOn(modifiedOnST);
                            itemST.setName(nameST);
                            itemST.setStorageId(id);
                            itemST.setDeleted(deletedST ? 1 : 0);

                            warehouseFunctions.crudStorageType(itemST, update ? 1 : 0);
                        }

                        JSONObject jsonS = obj.getJSONObject("Shipment");
                        if (jsonS.length() > 0) {
                            String idS = jsonS.getString("EDCID");
                            String timestampS = jsonS.getString("Timestamp");
                            String modifiedOnS = jsonS.getString("ModifiedOn");
                            String referenceS = jsonS.getString("Reference");
                            String fullNameS = jsonS.getString("FullName");
                            int bookedWeightS = jsonS.getInt("BookedWeight");
                            String pickupAddress1S = jsonS.getString("PickupAddress1");
                            String pickupAddress2S =jsonS.getString("PickupAddress2");
                            String deliveryAddress1S = jsonS.getString("DeliveryAddress1");
                            String deliveryAddress2S = jsonS.getString("DeliveryAddress2");
                            String pickupCityS = jsonS.getString("PickupCity");
                            String deliveryCityS = jsonS.getString("DeliveryCity");
                            String pickupCountyS = jsonS.getString("PickupCounty");
                            String deliveryCountyS = jsonS.getString("DeliveryCounty");
                            String pickupCountryS = jsonS.getString("PickupCountry");
                            String deliveryCountryS = jsonS.getString("DeliveryCountry");
                            String pickupZipS = jsonS.getString("PickupZip");
                            String deliveryZipS = jsonS.getString("DeliveryZip");
                            String pickupStateS = jsonS.getString("PickupState");
                            String deliveryStateS = jsonS.getString("DeliveryState");
                            // Type is required here; a shipment without it throws and stops the
                            // sync.
                            String typeS = jsonS.getString("Type");
                            boolean isDomesticS = jsonS.getBoolean("IsDomestic");
                            String codeOfServiceS = jsonS.getString("CodeOfService");

                            boolean update= warehouseFunctions.existsStorageShipment(idS, id);
                            StorageShipment itemS = new StorageShipment();
                            itemS.setId(idS);
                            itemS.setStorageId(id);
                            itemS.setTimestamp(timestampS);
                            itemS.setModifiedOn(modifiedOnS);
                            itemS.setReference(referenceS);
                            itemS.setFullname(fullNameS);
                            itemS.setBookedWeight(bookedWeightS);
                            itemS.setPickupAddress1(pickupAddress1S);
                            itemS.setPickupAddress2(pickupAddress2S);
                            itemS.setDeliveryAddress1(deliveryAddress1S);
                            itemS.setDeliveryAddress2(deliveryAddress2S);
                            itemS.setPickupCity(pickupCityS);
                            itemS.setDeliveryCity(deliveryCityS);
                            itemS.setPickupCounty(pickupCountyS);
                            itemS.setDeliveryCounty(deliveryCountyS);
                            itemS.setPickupCountry(pickupCountryS);
                            itemS.setDeliveryCountry(deliveryCountryS);
                            itemS.setPickupZip(pickupZipS);
                            itemS.setDeliveryZip(deliveryZipS);
                            itemS.setPickupState(pickupStateS);
                            itemS.setDeliveryState(deliveryStateS);
                            itemS.setType(typeS);
                            itemS.setIsDomestic(isDomesticS ? 1 : 0);
                            itemS.setCodeOfService(codeOfServiceS);

                            // The shipment is written before its pieces, which refer to it by idS.
                            warehouseFunctions.crudStorageShipment(itemS, update ? 1 : 0);

                            JSONArray jsonSP = jsonS.getJSONArray("Pieces");
                            // An empty Pieces array skips this block; a missing key throws.
                            if (jsonSP.length() > 0) {
                                for (int p = 0; p < jsonSP.length(); p++) {
                                    JSONObject obj2 = jsonSP.getJSONObject(p);

                                    String idSP = obj2.getString("EDCID");
                                    String timestampSP = obj2.getString("Timestamp");
                                    String modifiedOnSP = obj2.getString("ModifiedOn");
                                    String itemNumSP = obj2.getString("ItemNum");
                                    String itemDescriptionSP = obj2.getString("ItemDescription");
                                    String itemConditionSP = obj2.getString("ItemCondition");
                                    String sealNumSP = obj2.getString("SealNum");
                                    String vaultNumSP = obj2.getString("VaultNum");
                                    int grossWtSP = obj2.getInt("GrossWt");
                                    int tareWtSP = obj2.getInt("TareWt");
                                    int netWtSP = obj2.getInt("NetWt");
                                    String dimensionsSP = obj2.getString("Dimensions");
                                    int cubeSP = obj2.getInt("Cube");
                                    boolean deletedSP = obj2.getBoolean("Deleted");

                                    // Pieces are checked by piece id and shipment id.
                                    boolean update2 = warehouseFunctions.existsStorageShipmentPieces(idSP, idS);
                                    StorageShipmentPieces itemSP = new StorageShipmentPieces();
                                    itemSP.setId(idSP);
                                    itemSP.setWshipmentId(idS);
                                    itemSP.setTimestamp(timestampSP);
                                    itemSP.setModifiedOn(modifiedOnSP);
                                    itemSP.setItemNum(itemNumSP);
                                    itemSP.setItemDescription(itemDescriptionSP);
                                    itemSP.setItemCondition(itemConditionSP);
                                    itemSP.setSealNum(sealNumSP);
                                    itemSP.setVaultNum(vaultNumSP);
                                    itemSP.setGrossWt(grossWtSP);
                                    itemSP.setTareWt(tareWtSP);
                                    itemSP.setNetWt(netWtSP);
                                    itemSP.setDimensions(dimensionsSP);
                                    itemSP.setCube(cubeSP);
                                    itemSP.setDeleted(deletedSP ? 1 : 0);

                                    warehouseFunctions.crudStorageShipmentPieces(itemSP, update2 ? 1 : 0);

                                    JSONObject jsonRT = obj2.getJSONObject("RowType");
                                    if (jsonRT.length() > 0) {
                                        String idRT = jsonRT.getString("EDCID");
                                        String timestampRT = jsonRT.getString("Timestamp");
                                        String modifiedOnRT = jsonRT.getString("ModifiedOn");
                                        String nameRT = jsonRT.getString("Name");
                                        boolean deletedRT = jsonRT.getBoolean("Deleted");

                                        boolean update3 = warehouseFunctions.existsStorageShipmentPieceRowType(idRT, idSP);
                                        StorageShipmentRowType itemRT = new StorageShipmentRowType();
                                        itemRT.setId(idRT);
                                        itemRT.setTimestamp(timestampRT);
                                        itemRT.setModifiedOn(modifiedOnRT);
                                        itemRT.setName(nameRT);
                                        itemRT.setDeleted(deletedRT ? 1 : 0);

                                        // The row type is stored against the piece id, passed
                                        // separately.
                                        warehouseFunctions.crudStorageShipmentPieceRowType(itemRT, idSP, update3 ? 1 : 0);
                                    }
                                }
                            }
                        }

                        // Detail entries are written with action "stored" and the storage's
                        // trimmed transaction type.
                        JSONArray jsonD = obj.getJSONArray("Detail");
                        if (jsonD.length() > 0) {
                            for (int k = 0; k < jsonD.length(); k++) {
                                JSONObject obj3 = jsonD.getJSONObject(k);
                                String idD = obj3.getString("EDCID");
                                String timestampD = obj3.getString("Timestamp");
                                String modifiedOnD = obj3.getString("ModifiedOn");
                                boolean deletedD = obj3.getBoolean("Deleted");

                                StorageDetailItem itemD = new StorageDetailItem();
                                itemD.setId(idD);
                                itemD.setTimestamp(timestampD);
                                itemD.setModifiedOn(modifiedOnD);
                                itemD.setDeleted(deletedD ? 1 : 0);
                                itemD.setStorageId(id);
                                itemD.setTransactionType(transactionType);

                                // Existence is decided from the whole detail item, which already
                                // carries the storage id.
                                boolean update3 = warehouseFunctions.existsStorageShipmentDetail(itemD);
                                warehouseFunctions.crudStorageShipmentDetail(itemD, "stored", update3 ? 1 : 0);

                                JSONObject jsonDW = obj3.getJSONObject("Warehouse");
                                if (jsonDW.length() > 0) {
                                    String idDW = jsonDW.getString("EDCID");
                                    String timestampDW = jsonDW.getString("Timestamp");
                                    String modifiedOnDW = jsonDW.getString("ModifiedOn");
                                    String nameDW = jsonDW.getString("Name");
                                    boolean deletedDW = jsonDW.getBoolean("Deleted");
                                    String parentDW = jsonDW.getString("Parent");

                                    StorageWarehouseItem itemDW = new StorageWarehouseItem();
                                    itemDW.setId(idDW);
                                    itemDW.setTimestamp(timestampDW);
                                    itemDW.setModifiedOn(modifiedOnDW);
                                    itemDW.setName(nameDW);
                                    itemDW.setParent(parentDW);
                                    itemDW.setDeleted(deletedDW ? 1 : 0);

                                    boolean update4 = warehouseFunctions.existsStorageShipmentDetailWarehouse(itemDW, idD);
                                    // Each location copy also gets the storage's transaction type
                                    // and the action "stored".
                                    warehouseFunctions.crudStorageShipmentDetailWarehouse(itemDW, idD, transactionType, "stored", update4 ? 1 : 0);
                                }

                                JSONObject jsonDB = obj3.getJSONObject("Bay");
                                if (jsonDB.length() > 0) {
                                    String idDB = jsonDB.getString("EDCID");
                                    String timestampDB = jsonDB.getString("Timestamp");
                                    String modifiedOnDB = jsonDB.getString("ModifiedOn");
                                    String nameDB = jsonDB.getString("Name");
                                    boolean deletedDB = jsonDB.getBoolean("Deleted");
                                    String parentDB = jsonDB.getString("Parent");

                                    WarehouseBayItem itemDB = new WarehouseBayItem();
                                    itemDB.setEDCID(idDB);
                                    itemDB.setTimestamp(timestampDB);
                                    itemDB.setModifiedOn(modifiedOnDB);
                                    itemDB.setName(nameDB);
                                    itemDB.setParent(parentDB);
                                    itemDB.setDeleted(deletedDB ? 1 : 0);

                                    boolean update4 = warehouseFunctions.existsStorageShipmentDetailBay(itemDB, idD);
                                    warehouseFunctions.crudStorageShipmentDetailBay(itemDB, idD, transactionType, "stored", update4 ? 1 : 0);
                                }

                                JSONObject jsonDR = obj3.getJSONObject("Row");
                                // Row and Tier also need an EDCID key; a non-empty object without
                                // it is skipped instead of throwing.
                                if (jsonDR.length() > 0 && jsonDR.has("EDCID")) {
                                    String idDR = jsonDR.getString("EDCID");
                                    String timestampDR = jsonDR.getString("Timestamp");
                                    String modifiedOnDR = jsonDR.getString("ModifiedOn");
                                    String nameDR = jsonDR.getString("Name");
                                    boolean deletedDR = jsonDR.getBoolean("Deleted");
                                    String parentDR = jsonDR.getString("Parent");
                                    int capacityDR = jsonDR.getInt("Capacity");

                                    WarehouseBaysRowsItem itemDR = new WarehouseBaysRowsItem();
                                    itemDR.setEDCID(idDR);
                                    itemDR.setTimestamp(timestampDR);
                                    itemDR.setModifiedOn(modifiedOnDR);
                                    itemDR.setName(nameDR);
                                    itemDR.setParent(parentDR);
                                    itemDR.setCapacity(capacityDR);
                                    itemDR.setDeleted(deletedDR ? 1 : 0);

                                    boolean update4 = warehouseFunctions.existsStorageShipmentDetailRow(itemDR, idD);
                                    warehouseFunctions.crudStorageShipmentDetailRow(itemDR, idD, transactionType, "stored", update4 ? 1 : 0);
                                }

                                JSONObject jsonDT = obj3.getJSONObject("Tier");
                                if (jsonDT.length() > 0 && jsonDT.has("EDCID")) {
                                    String idDT = jsonDT.getString("EDCID");
                                    String timestampDT = jsonDT.getString("Timestamp");
                                    String modifiedOnDT = jsonDT.getString("ModifiedOn");
                                    String nameDT = jsonDT.getString("Name");
                                    boolean deletedDT = jsonDT.getBoolean("Deleted");
                                    String parentDT = jsonDT.getString("Parent");

                                    WarehouseBaysRowsTiersItem itemDT = new WarehouseBaysRowsTiersItem();
                                    itemDT.setEdcid(idDT);
                                    itemDT.setTimestamp(timestampDT);
                                    itemDT.setModifiedOn(modifiedOnDT);
                                    itemDT.setName(nameDT);
                                    itemDT.setParent(parentDT);
                                    itemDT.setDeleted(deletedDT ? 1 : 0);

                                    boolean update4 = warehouseFunctions.existsStorageShipmentDetailTier(itemDT, idD);
                                    warehouseFunctions.crudStorageShipmentDetailTier(itemDT, idD, transactionType, "stored", update4 ? 1 : 0);
                                }

                                JSONObject jsonDSP = obj3.getJSONObject("ShipmentPiece");
                                // A non-empty ShipmentPiece is stored with its row type, keyed
                                // first by the detail id and then by the piece id.
                                if (jsonDSP.length() > 0) {

                                    String idDSP = jsonDSP.getString("EDCID");
                                    String timestampDSP = jsonDSP.getString("Timestamp");
                                    String modifiedOnDSP = jsonDSP.getString("ModifiedOn");
                                    String itemNumDSP = jsonDSP.getString("ItemNum");
                                    String itemDescriptionDSP = jsonDSP.getString("ItemDescription");
                                    String itemConditionDSP = jsonDSP.getString("ItemCondition");
                                    String sealNumDSP = jsonDSP.getString("SealNum");
                                    String vaultNumDSP = jsonDSP.getString("VaultNum");
                                    int grossWtDSP = jsonDSP.getInt("GrossWt");
                                    int tareWtDSP = jsonDSP.getInt("TareWt");
                                    int netWtDSP = jsonDSP.getInt("NetWt");
                                    int cubeDSP = jsonDSP.getInt("Cube");
                                    String dimensionsDSP = jsonDSP.getString("Dimensions");
                                    boolean deletedDSP = jsonDSP.getBoolean("Deleted");

                                    StorageShipmentPieces itemDSP = new StorageShipmentPieces();
                                    itemDSP.setId(idDSP);
                                    itemDSP.setTimestamp(timestampDSP);
                                    itemDSP.setModifiedOn(modifiedOnDSP);
                                    itemDSP.setItemNum(itemNumDSP);
                                    itemDSP.setItemDescription(itemDescriptionDSP);
                                    itemDSP.setItemCondition(itemConditionDSP);
                                    itemDSP.setSealNum(sealNumDSP);
                                    itemDSP.setVaultNum(vaultNumDSP);
                                    itemDSP.setGrossWt(grossWtDSP);
                                    itemDSP.setTareWt(tareWtDSP);
                                    itemDSP.setNetWt(netWtDSP);
                                    itemDSP.setCube(cubeDSP);
                                    itemDSP.setDimensions(dimensionsDSP);
                                    itemDSP.setDeleted(deletedDSP ? 1 : 0);

                                    boolean update4 = warehouseFunctions.existsStorageShipmentDetailPieces(itemDSP, idD);
                                    warehouseFunctions.crudStorageShipmentDetailPieces(itemDSP, idD, transactionType, "stored", update4 ? 1 : 0);

                                    JSONObject jsonDSPRT = jsonDSP.getJSONObject("RowType");
                                    if (jsonDSPRT.length() > 0) {
                                        String idDSPRT = jsonDSPRT.getString("EDCID");
                                        String timestampDSPRT = jsonDSPRT.getString("Timestamp");
                                        String modifiedOnDSPRT = jsonDSPRT.getString("ModifiedOn");
                                        String nameDSPRT = jsonDSPRT.getString("Name");
                                        boolean deletedDSPRT = jsonDSPRT.getBoolean("Deleted");

                                        StorageShipmentRowType itemDSPRT = new StorageShipmentRowType();
                                        itemDSPRT.setId(idDSPRT);
                                        itemDSPRT.setTimestamp(timestampDSPRT);
                                        itemDSPRT.setModifiedOn(modifiedOnDSPRT);
                                        itemDSPRT.setName(nameDSPRT);
                                        itemDSPRT.setDeleted(deletedDSPRT ? 1 : 0);

                                        boolean update5 = warehouseFunctions.existsStorageShipmentDetailPiecesRowType(itemDSPRT, idDSP);
                                        // The detail piece's row type is checked and stored
                                        // against the piece id.
                                        warehouseFunctions.crudStorageShipmentDetailPiecesRowType(itemDSPRT, idDSP, update5 ? 1 : 0);
                                    }
                                }
                            }
                        }
                    }
                }

                // The timestamp is saved only when the warehouse and storage lists arrived and every
                // array parsed. Otherwise the next run asks again from the previous lastUpdate, and
                // rows already written by this run are written again.
                if (jsonWarehouse != null && jsonWarehouseStorages != null) {
                    editor.putString("synchronizeWarehouse", Util.getUTCLocalDate());
                    editor.apply();
                }
            } catch (JSONException e) {
                // A parse error stops the sync at that record and skips the timestamp update;
                // everything written before it stays.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // WarehouseActivity opens whether or not the sync completed.
            showButtonsReady();

            Intent intent = new Intent(MobileVersionActivity.this, WarehouseActivity.class);
            startActivityForResult(intent, CODE_ACTIVITY);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Only the progress views are hidden on cancel; the buttons stay faded and
            // unclickable.
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Shipment-management sync. Moves changed since synchronizeManagement, plus full lists of task
     * types, document templates and coordinators, are written through ShipmentFunctions with an
     * exists check per record. Each move triggers its own task request. Afterwards the task opens
     * the menu for coordinatorType.
     */
    private class LoadShipment2 extends AsyncTask<Void, String, Void> {

        private String app;
        private int coordinatorType;
        private String lastUpdate;

        public LoadShipment2(String app, int coordinatorType) {
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            this.app = app;
            this.coordinatorType = coordinatorType;
            // lastUpdate is "" until a successful run has stored a time.
            if (sharedPref.contains("synchronizeManagement")) {
                lastUpdate = sharedPref.getString("synchronizeManagement", "");
            } else {
                lastUpdate = "";
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            imgLogo.setAlpha((float) 0.1);
            rlInfoUpdate.setAlpha((float) 0.1);
            rlBtnUpdate.setAlpha((float) 0.1);
            rlBtnSkip.setAlpha((float) 0.1);
            rlBtnUpdate.setClickable(false);
            rlBtnSkip.setClickable(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            txtProgress.setText(values[0]);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only moves use lastUpdate; the other three lists are requested in full on every run.
            // The fixed arguments 1 and 100 are passed as they stand.
            JSONArray jsonMoves = RestFulClient.getMoves_shipmentManagement(MobileVersionActivity.this, lastUpdate, 1, 100);
            JSONArray jsonTaskType = RestFulClient.getMoveTaskType_shipmentManagement(MobileVersionActivity.this);
            JSONArray jsonCoordinator = RestFulClient.getMoveCoordinators_shipmentManagement(MobileVersionActivity.this);
            JSONArray jsonDocs = RestFulClient.getMoveDocumentTemplates_shipmentManagement(MobileVersionActivity.this);
            // The moves are kept for the screens that store a shipment from them
            // (DownloadShipment.DownloadLocalShipment with Util.jsonMoves, pref jsonMoves).
            Util.keepMoves(sharedPref, jsonMoves);

            try {
                if (jsonMoves != null) {
                    for (int i = 0; i < jsonMoves.length(); i++) {
                        JSONObject jsonObject = jsonMoves.getJSONObject(i);
                        // Coordinator, MilitaryRank and the other fields are required; a missing
                        // one throws and stops the sync at this move.
                        JSONObject jsonCoordinator1 = jsonObject.getJSONObject("Coordinator");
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
                        boolean isMilitary = jsonObject.getBoolean("IsMilitary");
                        String type = jsonObject.getString("Type");
                        boolean deleted = jsonObject.getBoolean("Deleted");
                        String militaryRank = jsonObject.getString("MilitaryRank");

                        ShipmentManagementItem item = new ShipmentManagementItem();
                        item.setId(id);
                        item.setTimestamp(timestamp);
                        item.setModifiedOn(modifiedOn);
                        item.setCompany(company);
                        item.setBranchId(branchId);
                        item.setBranch(branch);
                        item.setScacId(scacId);
                        item.setScac(scac);
                        item.setReference(reference);
                        item.setFirstName(firstName);
                        item.setLastName(lastName);
                        item.setCode(code);
                        item.setIsMilitary(isMilitary ? 1 : 0);
                        item.setType(type);
                        item.setDeleted(deleted ? 1 : 0);
                        item.setMilitaryRank(militaryRank);

                        // The move is written before its coordinator and tasks.
                        boolean exist = shipmentFunctions.existsShipmentManagement(id);
                        shipmentFunctions.crudShipmentManagement(item, exist ? 1 : 0);

                        // An empty Coordinator object stores no link.
                        if (jsonCoordinator1.length() > 0) {
                            String idC = jsonCoordinator1.getString("Id");
                            String timestampC = jsonCoordinator1.getString("Timestamp");
                            String modifiedOnC = jsonCoordinator1.getString("ModifiedOn");
                            String fullNameC = jsonCoordinator1.getString("FullName");
                            String username = jsonCoordinator1.getString("Username");
                            boolean deleted1 = jsonCoordinator1.getBoolean("Deleted");

                            ShipmentCoordinatorItem coordinatorItem = new ShipmentCoordinatorItem();
                            coordinatorItem.setId(idC);
                            coordinatorItem.setFullName(fullNameC);
                            coordinatorItem.setTimestamp(timestampC);
                            coordinatorItem.setModifiedOn(modifiedOnC);
                            coordinatorItem.setUsername(username);
                            coordinatorItem.setDeleted(deleted1 ? 1 : 0);

                            // The coordinator link is checked by coordinator id and move id, so
                            // one coordinator can be linked to many moves.
                            exist = shipmentFunctions.existsShipmentCoordinator(idC, id);
                            shipmentFunctions.crudShipmentCoordinator(coordinatorItem, id, exist ? 1 : 0);
                        }

                        /* Task */
                        JSONArray jsonTasksArray = RestFulClient.getMoveTask_ShipmentManagement(MobileVersionActivity.this, id);

                        // One task request per move: 50 moves mean 50 extra requests after the
                        // four initial ones.
                        if (jsonTasksArray != null) {
                            for (int m = 0; m < jsonTasksArray.length(); m++) {
                                JSONObject task = jsonTasksArray.getJSONObject(m);
                                String idTask= task.getString("Id");
                                String timestampTask = task.getString("Timestamp");
                                String modifiedOnTask = task.getString("ModifiedOn");
                                String taskTypeId = task.getString("TaskTypeId");
                                String taskTypeTimestamp = task.getString("TaskTypeTimestamp");
                                String taskTypeModifiedOn = task.getString("TaskTypeModifiedOn");
                                String taskType = task.getString("TaskType");
                                int taskTypeOrder = task.getInt("TaskTypeOrder");
                                boolean taskTypeDeleted = task.getBoolean("TaskTypeDeleted");
                                boolean isCoordinatorTask = task.getBoolean("IsCoordinatorTask");
                                String taskText = task.getString("Task");
                                boolean completedTask = task.getBoolean("Completed");
                                String completeOnTask = task.getString("CompleteOn");
                                String explanationTask = task.getString("Explanation");
                                boolean deletedTask = task.getBoolean("Deleted");

                                // Every task must carry a Coordinator key; an empty object stores
                                // no task coordinator.
                                JSONObject jsonCoordinatorTask = task.getJSONObject("Coordinator");
                                if (jsonCoordinatorTask.length() > 0) {
                                    String idCT = jsonCoordinatorTask.getString("Id");
                                    String timestampCT = jsonCoordinatorTask.getString("Timestamp");
                                    String modifiedOnCT = jsonCoordinatorTask.getString("ModifiedOn");
                                    String fullNameCT = jsonCoordinatorTask.getString("FullName");
                                    String username1 = jsonCoordinatorTask.getString("Username");
                                    boolean deleted2 = jsonCoordinatorTask.getBoolean("Deleted");

                                    ShipmentCoordinatorItem coordinatorItemTask = new ShipmentCoordinatorItem();
                                    coordinatorItemTask.setId(idCT);
                                    coordinatorItemTask.setTimestamp(timestampCT);
                                    coordinatorItemTask.setModifiedOn(modifiedOnCT);
                                    coordinatorItemTask.setFullName(fullNameCT);
                                    coordinatorItemTask.setUsername(username1);
                                    coordinatorItemTask.setDeleted(deleted2 ? 1 : 0);

                                    // Checked by coordinator id and task id.
                                    boolean exist1 = shipmentFunctions.existsCoordinatorByTask(idCT, idTask);
                                    shipmentFunctions.crudShipmentCoordinatorTask(coordinatorItemTask, idTask, exist1 ? 1 : 0);
                                }

                                ShipmentTaskItem itemTask = new ShipmentTaskItem();
                                itemTask.setId(idTask);
                                itemTask.setTimestamp(timestampTask);
                                itemTask.setModifiedOn(modifiedOnTask);
                                itemTask.setTaskTypeId(taskTypeId);
                                itemTask.setTaskTypeTimestamp(taskTypeTimestamp);
                                itemTask.setTaskTypeModifiedOn(taskTypeModifiedOn);
                                itemTask.setTaskType(taskType);
                                itemTask.setTaskTypeOrder(taskTypeOrder);
                                itemTask.setTaskTypeDeleted(taskTypeDeleted ? 1 : 0);
                                itemTask.setIsCoordinatorTask(isCoordinatorTask ? 1 : 0);
                                itemTask.setTask(taskText);
                                itemTask.setCompleted(completedTask ? 1: 0);
                                itemTask.setCompletedOn(completeOnTask);
                                itemTask.setExplanation(explanationTask);
                                itemTask.setDeleted(deletedTask ? 1 : 0);
                                itemTask.setShipmentId(id);

                                // Tasks are keyed by task id and move id and written with origin
                                // "server".
                                boolean exist1 = shipmentFunctions.existsTaskByShipment(idTask, id);
                                shipmentFunctions.crudTaskByShipment(itemTask, "server", exist1 ? 1 : 0);
                            }
                        }
                    }
                }

                if (jsonTaskType != null) {
                    for (int i = 0; i < jsonTaskType.length(); i++) {
                        JSONObject jsonObject = jsonTaskType.getJSONObject(i);

                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String name = jsonObject.getString("Name");
                        int order = jsonObject.getInt("Order");
                        boolean deleted = jsonObject.getBoolean("Deleted");

                        TaskTypeItem item = new TaskTypeItem();
                        item.setId(id);
                        item.setTimestamp(timestamp);
                        item.setModifiedOn(modifiedOn);
                        item.setName(name);
                        item.setOrder(order);
                        item.setDeleted(deleted ? 1 : 0);

                        boolean exist = shipmentFunctions.existsTaskType(id);
                        // Task types are matched by id alone.
                        shipmentFunctions.crudTaskType(item, exist ? 1 : 0);
                    }
                }

                if (jsonDocs != null) {
                    for (int i = 0; i < jsonDocs.length(); i++) {
                        JSONObject obj = jsonDocs.getJSONObject(i);

                        String id = obj.getString("Id");
                        String timestamp = obj.getString("Timestamp");
                        String modifiedOn = obj.getString("ModifiedOn");
                        String name = obj.getString("Name");
                        int order = obj.getInt("Order");
                        boolean deleted = obj.getBoolean("Deleted");
                        boolean availableMobile = obj.getBoolean("AvailableMovestarMobile");
                        boolean availableSurvey = obj.getBoolean("AvailableSurvey");
                        boolean availableInventory = obj.getBoolean("AvailableInventory");
                        // Here AvailableMovestarWarehouse is required; a template without it
                        // throws and stops the sync.
                        boolean availableWarehouse = obj.getBoolean("AvailableMovestarWarehouse");
                        String fileFormat = obj.getString("FileFormat");

                        JSONArray jsonArray = obj.getJSONArray("ShipmentType");
                        String text = "";
                        // Joined with "@@@" as in LoadShipment: ["A","B"] gives "A@@@B".
                        for (int j = 0; j < jsonArray.length(); j++) {
                            text += jsonArray.getString(j);
                            if (j + 1 != jsonArray.length()) {
                                text += "@@@";
                            }
                        }

                        DocumentTemplateItem item = new DocumentTemplateItem();
                        item.setId(id);
                        item.setTimestamp(timestamp);
                        item.setModifiedOn(modifiedOn);
                        item.setName(name);
                        item.setOrder(order);
                        item.setDeleted(deleted ? 1 : 0);
                        item.setAvailableMovestarMobile(availableMobile ? 1 : 0);
                        item.setAvailableSurvey(availableSurvey ? 1 : 0);
                        item.setAvailableInventory(availableInventory ? 1 : 0);
                        item.setAvailableMovestarWarehouse(availableWarehouse ? 1 : 0);
                        item.setFileFormat(fileFormat);
                        item.setShipmentType(text);

                        boolean exist = shipmentFunctions.existsDocumentTemplate(id);
                        // Templates are matched by id alone, and the whole item is passed on every
                        // run.
                        shipmentFunctions.crudDocumentTemplate(item, exist ? 1 : 0);
                    }
                }

                // Coordinators from the full list are stored with their username.
                if (jsonCoordinator != null) {
                    for (int i = 0; i < jsonCoordinator.length(); i++) {
                        JSONObject jsonObject = jsonCoordinator.getJSONObject(i);

                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String fullName = jsonObject.getString("FullName");
                        String username = jsonObject.getString("Username");
                        boolean deleted = jsonObject.getBoolean("Deleted");

                        CoordinatorItem item = new CoordinatorItem();
                        item.setId(id);
                        item.setTimestamp(timestamp);
                        item.setModifiedOn(modifiedOn);
                        item.setFullname(fullName);
                        item.setUsername(username);
                        item.setDeleted(deleted ? 1 : 0);

                        boolean exist = shipmentFunctions.existsCoordinator(id);
                        shipmentFunctions.crudCoordinatorItem(item, exist ? 1 : 0);
                    }
                }

                // This is saved only when the moves arrived and every array parsed. After a failure
                // the next run requests moves again from the previous lastUpdate.
                if (jsonMoves != null)
                    editor.putString("synchronizeManagement", Util.getUTCLocalDate());
                // apply() runs even when no timestamp was put, persisting any other pending edits
                // on the shared editor.
                editor.apply();
            } catch (JSONException e) {
                // A parse error stops at the failing record; records written before it stay, and
                // onPostExecute still runs.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Routing matches LoadShipment.onPostExecute: the shipment case picks the menu by
            // coordinatorType.
            showButtonsReady();

            switch (app) {
                case "shipment" : {
                    // Types other than 1 and 2 open nothing.
                    switch (coordinatorType) {
                        case 1 : {
                            Intent intent = new Intent(MobileVersionActivity.this, MainActivity.class);
                            startActivity(intent);
                            break;
                        }
                        case 2 : {
                            Intent intent = new Intent(MobileVersionActivity.this, ManagerMenuActivity.class);
                            startActivity(intent);
                            break;
                        }
                    }

                    break;
                }
                case "dashboard" : {
                    Intent intent = new Intent(MobileVersionActivity.this, MainDashboardActivity.class);
                    startActivity(intent);
                    break;
                }

                case "warehouse" : {
                    Intent intent = new Intent(MobileVersionActivity.this, WarehouseActivity.class);
                    startActivityForResult(intent, CODE_ACTIVITY);
                    break;
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancel hides the progress views only; the faded, unclickable buttons stay as
            // onPreExecute left them.
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the progress views and gives the logo, the update text and the Update and Skip
     * buttons full opacity and taps back, after a load has finished or was cancelled.
     */
    private void showButtonsReady() {
        pbLoad.setVisibility(View.GONE);
        txtProgress.setVisibility(View.GONE);
        rlProgress.setVisibility(View.GONE);
        imgLogo.setAlpha((float) 1);
        rlInfoUpdate.setAlpha((float) 1);
        rlBtnUpdate.setAlpha((float) 1);
        rlBtnSkip.setAlpha((float) 1);
        rlBtnUpdate.setClickable(true);
        rlBtnSkip.setClickable(true);
    }

    /**
     * Used only by the inventory gate; the dialog's OK button leads the user to the screen where
     * initials and signature are saved.
     */
    private void Alert(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(message);
        alert.setPositiveButton("OK", (dialog, which) -> {
            Intent intent = new Intent(MobileVersionActivity.this, Settings_InitialsSignatureActivity.class);
            intent.putExtra("name", "Initials and signature");
            startActivity(intent);
        });
        AlertDialog dialog = alert.create();
        // The button colour is set in the show listener because getButton returns null until the
        // dialog has been shown.
        dialog.setOnShowListener((DialogInterface dialogInterface) -> {
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setTextColor(Color.GRAY);
        });
        dialog.show();
    }

    /**
     * Returns data.Id only when status is "ok"; a null response, another status or a parse error
     * all give "". It performs a request, so it must run off the UI thread, as it does from
     * LoadSurvey.doInBackground.
     */
    private String getSyncId() {
        JSONObject obj = RestFulClient.syncLogin(this, loginEDCID, deviceId);
        // Local variable that hides the field of the same name; the caller assigns the result to
        // the field.
        String SyncId = "";
        if (obj != null) {
            try {
                String status = obj.getString("status");
                if (status.equals("ok")) {
                    // The server's description is only logged.
                    Log.d(TAG, obj.getString("description") + " it's ok");
                    JSONObject jsonData = obj.getJSONObject("data");
                    SyncId = jsonData.getString("Id");
                } else {
                    Log.d(TAG, "error");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Example: {"status":"ok","data":{"Id":"x"}} yields "x"; {"status":"error"} yields "".
        return SyncId;
    }
}
