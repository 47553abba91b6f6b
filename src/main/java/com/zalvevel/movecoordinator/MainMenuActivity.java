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

public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "MainMenuActivity";


    private MenuAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView rvMenu;

    private RelativeLayout btnLogout, rlProgress, rllogo, rlUser;
    private TextView txtVersion, txtUsername, txtProgress;
    private ProgressBar pbLoad;
    /**
     * Request code matched in onActivityResult to decide whether to reload the menu.
     */
    private int CODE_ACTIVITY = 100;
    private AsyncTask loadSurveyTask;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private Context context;
    private int coordinatorType;
    private int isDashboard;
    private int isWarehouse;
    private int isSurvey;
    private int isInventory;
    private int isAcceptance;
    private int isCrew;
    private String isISOStandard;
    private String loginId;
    private String loginEDCID;
    private String username;
    private String movestarUser;
    private String deviceId;
    private String SyncId = "";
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
    private String gogistixId;
    private String licenseName;
    private String licenseColor;
    private ConstraintLayout llHeader;
    private ConstraintLayout clFooter;
    private ImageView imageView4;
    private ImageView imgLogo;
    private Toolbar tb;
    private String versionApp = "";
    private String currentVersion = "";
    private boolean newVersion = false;


    private ConnectivityManager connectivity;
    private String service = Context.CONNECTIVITY_SERVICE;
    private NetworkInfo activeNetwork;
    private boolean isConnected;
    private boolean validate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used for preferences and the database helper so they do not
        // hold a reference to this activity.
        context = getApplicationContext();


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        licenseName = sharedPref.getString("licenseName", "");
        licenseColor = sharedPref.getString("licenseCOlor", "");

        int mColor;

        // An empty license name selects the legacy layout. Any other value selects the licensed
        // layout and sets newVersion. Only the views looked up after this block must exist in both
        // layouts. rllogo is non-null only in the legacy branch, and llHeader, imageView4,
        // clFooter and txtGogistixIdMain only in the licensed branch.
        if (licenseName.equals("")) {
            setContentView(R.layout.activity_main_menu);
            rllogo = (RelativeLayout) findViewById(R.id.rllogo);

        } else {
            // Reached only when licenseName is non-empty. Color.parseColor throws
            // IllegalArgumentException for any value it cannot parse, including an empty stored
            // color.
            mColor = Color.parseColor(licenseColor);
            newVersion = true;
            setContentView(R.layout.content_main_license);
            llHeader = (ConstraintLayout) findViewById(R.id.llHeader);
            imageView4 = (ImageView) findViewById(R.id.imageView4);
            clFooter = (ConstraintLayout) findViewById(R.id.clFooter);

            llHeader.setBackgroundColor(mColor);

            txtGogistixIdMain = (TextView) findViewById(R.id.txtGogistixIdMain);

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


        btnLogout = (RelativeLayout) findViewById(R.id.logout);
        rvMenu = (RecyclerView) findViewById(R.id.rvTariff);
        txtVersion = (TextView) findViewById(R.id.txtVersion);
        txtUsername = (TextView) findViewById(R.id.txtUsername);
        pbLoad = (ProgressBar) findViewById(R.id.pbLoad);
        txtProgress = (TextView) findViewById(R.id.txtProgress);
        rlProgress = (RelativeLayout) findViewById(R.id.rlProgress);
        rlUser = (RelativeLayout) findViewById(R.id.rlUser);
        imgLogo = (ImageView) findViewById(R.id.imgLogo);

        inventoryFunctions = new InventoryFunctions(this);
        crewFunctions = new CrewFunctions(this);
        surveyFunctions = new SurveyFunctions(this);
        shipmentFunctions = new ShipmentFunctions(this);
        warehouseFunctions = new WarehouseFunctions(this);
        dbHelper = new MoveDBHelper(getApplicationContext());


        editor = sharedPref.edit();
        connectivity = (ConnectivityManager)
                getSystemService(service);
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
        getShipment = sharedPref.getBoolean("loadShipments", false);
        gogistixId = sharedPref.getString("GogistixDeviceId", "");

        volleyClient = new VolleyClient(this);

        timeOffFunctions = new TimeOffFunctions(this);

        layoutManager = new LinearLayoutManager(this);
        rvMenu.setLayoutManager(layoutManager);

        PackageManager pm = getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Falls back to "1.0" only when the package lookup fails.
        versionApp = pInfo == null ? "1.0" : pInfo.versionName;

        txtVersion.setText("V. " + versionApp);
        // movestarUser is shown when it is non-blank after trimming, otherwise username is shown.
        if (movestarUser.trim().equals("")) {
            txtUsername.setText(username);
        } else {
            txtUsername.setText(movestarUser);
        }
        btnLogout.setOnClickListener(this);

        rvMenu.addOnItemTouchListener(new RecyclerItemClickListener(this, rvMenu, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // Taps are ignored while the adapter reports itself not clickable.
                if (mAdapter.isClickable()) {
                    // findViewByPosition returns null for an item that is not currently laid out,
                    // and such a tap is dropped.
                    View viewAux = layoutManager.findViewByPosition(position);

                    if (viewAux != null) {
                        TextView txtModule = (TextView) viewAux.findViewById(R.id.txtModule);
                        ImageView imgModule = (ImageView) viewAux.findViewById(R.id.imgModule);

                        String lblName = txtModule.getText().toString();
                        // Every menu item must carry tags on txtModule and imgModule. A missing
                        // tag throws here, and an imgModule tag that is not an integer makes
                        // Integer.valueOf throw NumberFormatException.
                        String tagName = txtModule.getTag().toString();
                        int image = Integer.valueOf(imgModule.getTag().toString());

                        // Check the app version before opening the selected module
                        SyncVersionApp syncVersionApp = new SyncVersionApp();
                        syncVersionApp.execute(tagName);
                    }
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        rvMenu.setHasFixedSize(true);

        // Only this LoadMenu is kept for cancellation in onPause and onDestroy. The one started
        // from onActivityResult is not tracked.
        loadSurveyTask = new LoadMenu().execute();


    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.logout) {
            {
                // Dialogs are built on the activity, not on the application context held in
                // context, because an AlertDialog needs an activity window.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage("Are you sure want to log out?")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Logout runs only after the user confirms. CANCEL just closes the
                                // dialog.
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
                // AlertDialog buttons do not exist until the dialog is shown, so their colors are
                // set in the show listener rather than right after create().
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


    @Override
    protected void onPause() {
        super.onPause();

    // No null check is needed here because onCreate always assigns loadSurveyTask before the first
    // pause. cancel(true) may interrupt the task's worker thread.
    loadSurveyTask.cancel(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadSurveyTask != null) {
            loadSurveyTask.cancel(true);
        }

    }




    private void showGogistixId(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();
        // The dialog cannot be dismissed with back or an outside tap, only with the OK button.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The menu is rebuilt only when a child activity started with request code CODE_ACTIVITY
        // (100) returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == CODE_ACTIVITY) {

            LoadMenu loadMenu = new LoadMenu();
            loadMenu.execute();

        }
    }

    /**
     * Returns the sync Id from a syncLogin response whose status is "ok". It returns "" for a null
     * response, any other status, or a missing "status", "data" or "Id" key, since
     * JSONObject.getString and getJSONObject throw JSONException, which is caught below.
     */
    private String getSyncId() {

        JSONObject response = RestFulClient.syncLogin(this, loginEDCID, deviceId);
        String Id = "";
        try {

            if (response != null) {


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
     * Shows message with a single OK button that opens the initials-and-signature settings screen.
     * Dismissing the dialog any other way does not navigate.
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

    private static final int TIME_DELAY = 3000;
    private static long back_pressed;

    @Override
    public void onBackPressed() {
        // Exits only when back is pressed twice within TIME_DELAY (3000 ms). back_pressed is
        // static and starts at 0, so the first press after process start always shows the toast.
        // Because it is static, a press in an earlier instance of this screen still counts.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            super.onBackPressed();

            this.stopService(new Intent(this, XmppService.class));


            // XmppService is stopped before the process is killed.
            System.exit(0);
        } else Toast.makeText(this, "Press once again to exit!",
                Toast.LENGTH_LONG).show();
        // Runs on every press, including the exiting one, so the 3-second window restarts from the
        // latest press.
        back_pressed = System.currentTimeMillis();
    }
}
