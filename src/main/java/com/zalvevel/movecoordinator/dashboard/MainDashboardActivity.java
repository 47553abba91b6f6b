/*
 * Runs the main dashboard screen. onCreate sets up the toolbar, reads the installed version name
 * and builds the navigation drawer. It then routes all six dashboard rows to onClick and, only
 * when a network is active, starts SyncVersionApp to compare the installed version with the
 * server's. Rows 1 to 5 open DashboardActivity with "chart" and "title" extras, and row 6 opens
 * SummaryActivity. The drawer returns to MainMenuActivity, starts a SyncShipments download or
 * opens CustomFiltersActivity. Both background tasks show their spinner through the shared mDialog
 * field, which onPause and each task's onPostExecute dismiss only if it is still showing.
 */
package com.zalvevel.movecoordinator.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalvevel.movecoordinator.MainMenuActivity;
import com.zalvevel.movecoordinator.MobileVersionActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Version;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MainDashboardActivity extends AppCompatActivity implements View.OnClickListener {

    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private String loginId, token, username;
    private Toolbar tb;
    private Context context;
    /**
     * Shared by SyncShipments and SyncVersionApp: each onPreExecute assigns a new dialog here, so
     * the field holds whichever task started last.
     */
    private ProgressDialog mDialog;
    private MoveDBHelper dbHelper;
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    private boolean isConnected;

    /**
     * System-service name passed to getSystemService in onCreate to get the ConnectivityManager.
     */
    private String service = Context.CONNECTIVITY_SERVICE;

    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private static long back_pressed;

    private int coordinatorType;

    private static final int TIME_DELAY = 3000;
    /**
     * Set in onCreate before SyncVersionApp starts, and read by that task on its worker thread; it
     * falls back to "1.0" when the package lookup fails.
     */
    private String currentVersion = "";

    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6;

    private final String TAG = "MainDashboard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);

        connectivity = (ConnectivityManager) getSystemService(service);

        tb = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(tb);

        // Throws NullPointerException at once if the activity has no support action bar, instead
        // of failing later.
        ActionBar ab = Objects.requireNonNull(getSupportActionBar());

        // Keeps only the custom view in the action bar, so the title shown is the custom TextView
        // set below.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // Looks up the "action_bar_title" id by name at runtime; if the layout has no such view,
        // toolbarTitle is null and setText throws.
        TextView toolbarTitle = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        toolbarTitle.setText("DASHBOARD");

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_menu);
        // The empty toolbar title keeps the custom TextView as the only title text next to the
        // menu icon.
        tb.setTitle("");
        tb.setNavigationIcon(drawable);

        setSupportActionBar(tb);

        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If getPackageInfo threw, info is still null and "1.0" becomes the version that
        // SyncVersionApp compares against.
        currentVersion = info == null ? "1.0" : info.versionName;

        // Must run before any back press, because onBackPressed and the drawer items use
        // drawerLayout, which is assigned here.
        initNavigationDrawer();

        rl1 = (RelativeLayout) findViewById(R.id.row1);
        rl2 = (RelativeLayout) findViewById(R.id.row2);
        rl3 = (RelativeLayout) findViewById(R.id.row3);
        rl4 = (RelativeLayout) findViewById(R.id.row4);
        rl5 = (RelativeLayout) findViewById(R.id.row5);
        rl6 = (RelativeLayout) findViewById(R.id.row6);

        // All six rows share this activity as their listener; onClick tells them apart by view id.
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        rl5.setOnClickListener(this);
        rl6.setOnClickListener(this);

        //-- check for internet connection
        //==================================================================
        activeNetwork = connectivity.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        //==================================================================

        if (isConnected)
            new SyncVersionApp().execute();
    }

    @Override
    public void onClick(View v) {
        // Starts as the chart screen; an unmatched id reaches the default case and launches it
        // with no extras.
        Intent intent = new Intent(this, DashboardActivity.class);

        switch (v.getId()) {
            case R.id.row1:
                // DashboardActivity gets the chart key under "chart" and the heading text under
                // "title".
                intent.putExtra("chart", "shipment"); // SHIPMENT CHART
                intent.putExtra("title", "SHIPMENTS");
                break;

            case R.id.row2:
                intent.putExtra("chart", "lead"); // LEAD CHART
                intent.putExtra("title", "LEADS");
                break;

            case R.id.row3:
                intent.putExtra("chart", "claim"); // CLAIM CHART
                intent.putExtra("title", "CLAIMS");
                break;

            case R.id.row4:
                intent.putExtra("chart", "css"); // CSS CHART
                intent.putExtra("title", "SURVEYS");
                break;

            case R.id.row5:
                intent.putExtra("chart", "billing"); // BILLING CHART
                intent.putExtra("title", "BILLING");
                break;

            case R.id.row6:
                // Replaces the intent entirely, so the summary screen gets no chart or title
                // extras.
                intent = new Intent(this, SummaryActivity.class);
                break;

            default:
                break;
        }
        startActivity(intent);
    }

    //initialization of navigation drawer
    public void initNavigationDrawer() {

        navigationView = (NavigationView) findViewById(R.id.navigation_main_menu);

        Menu navDrawerMenu = navigationView.getMenu();

        // Only the back and filter items are enlarged: a RelativeSizeSpan of 1.1 over the whole
        // title draws them 10% larger than the other items.
        for (int i = 0; i < navDrawerMenu.size(); i++) {
            MenuItem item = navDrawerMenu.getItem(i);
            if (item.getItemId() == R.id.m_back) {
                SpannableString mNewTitle = new SpannableString(navDrawerMenu.getItem(i).getTitle().toString());
                int mNewTitleLength = mNewTitle.length();
                mNewTitle.setSpan(new RelativeSizeSpan(1.1f), 0, mNewTitleLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                item.setTitle(mNewTitle);
            }

            if (item.getItemId() == R.id.m_filter) {
                SpannableString mNewTitle = new SpannableString(navDrawerMenu.getItem(i).getTitle().toString());
                int mNewTitleLength = mNewTitle.length();
                mNewTitle.setSpan(new RelativeSizeSpan(1.1f), 0, mNewTitleLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                item.setTitle(mNewTitle);
            }
        }

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        int id = menuItem.getItemId();

                        switch (id) {
                            case R.id.m_back:
                                Intent i = new Intent(MainDashboardActivity.this, MainMenuActivity.class);
                                // Finishing this screen and then starting MainMenuActivity with
                                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing main menu
                                // instance and clears the activities above it.
                                MainDashboardActivity.this.finish();
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                drawerLayout.closeDrawers();
                                break;
                            case R.id.m_synchronize: //synchronize-----------------------------------------
                                // Each tap starts a new SyncShipments task, and its non-cancelable
                                // dialog blocks the screen until the download ends.
                                new SyncShipments().execute();
                                drawerLayout.closeDrawers();
                                break;
                            case R.id.m_filter:
                                Intent intent = new Intent(MainDashboardActivity.this, CustomFiltersActivity.class);
                                startActivity(intent);
                                drawerLayout.closeDrawers();
                                break;
                        }
                        return true;
                    }
                }
        );

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_main_menu);

        // Links the toolbar's navigation icon to the drawer so that tapping it opens or closes the
        // drawer; the overrides only call through to super.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, tb, R.string.drawer_open, R.string.drawe_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }
        };

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Matches the toggle's icon to the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }

    /*========================================================================================*/
        /*Navigation Drawer Category : Main Menu-Sync Shipments [download updated shipments from server]
        */
    private class SyncShipments extends AsyncTask<Void, Void, Void> {
        /**
         * Runs on the UI thread before doInBackground, so the spinner is visible for the whole
         * download.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        /*SHOW PROGRESS DIALOG WHILE SYNCING*/
            mDialog = new ProgressDialog(MainDashboardActivity.this);
            // The user cannot dismiss this dialog; only onPostExecute or onPause removes it.
            mDialog.setCancelable(false);
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a worker thread; any result of getShipmentsFromServer is discarded and the
            // task returns null.
            dbHelper.getShipmentsFromServer();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The check is needed because onPause may already have dismissed the dialog, or the
            // field may have been reset to null.
            if ((mDialog != null) && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the spinner when the screen leaves the foreground; the background task keeps
        // running and skips its own dismiss later if the dialog is no longer showing.
        if ((mDialog != null) && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to MainMenuActivity the same way as the drawer's back item, instead of
        // the default back behaviour.
        Intent i = new Intent(MainDashboardActivity.this, MainMenuActivity.class);
        MainDashboardActivity.this.finish();
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        drawerLayout.closeDrawers();
    }

    /*========================================================================================*/
        /*================================================================
                    PRIVATE CLASS - CHECK APP VERSION
        /*================================================================ */
    private class SyncVersionApp extends AsyncTask<Void, Void, Boolean> {

        /**
         * The server-reported version; it stays "" when the request returns null or the key is
         * missing, and then no comparison is made.
         */
        private String version = "";
        private boolean showForceUpdate = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new ProgressDialog(MainDashboardActivity.this);
            // Unlike the shipment sync, this spinner can be cancelled by the user; the task itself
            // keeps running.
            mDialog.setCancelable(true);
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            // Network call on the worker thread; a null result skips the comparison, so
            // showForceUpdate stays false.
            JSONObject jsonObject = RestFulClient.getCurrentVersionApp(MainDashboardActivity.this);
            if (jsonObject != null) {
                try {
                    // A JSONException is only printed, and version keeps its "" value, so the
                    // empty check below skips the comparison.
                    version = jsonObject.getString("MovestarAndroidVersion");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!version.equals("")) {
                    List<Version> list = new ArrayList<Version>();
                    list.add(new Version(currentVersion));
                    list.add(new Version(version));
                    // Collections.max picks the larger version by Version's ordering; for example,
                    // installed "1.2" and server "1.3" set the flag if Version ranks "1.3" higher,
                    // because the maximum then differs from currentVersion.
                    Version higher = Collections.max(list);

                    if (!currentVersion.equals(higher.get())) {
                        showForceUpdate = true;
                    }
                }
            }
            // The returned Boolean is not used; onPostExecute reads the showForceUpdate field
            // instead.
            return showForceUpdate;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            if ((mDialog != null) && mDialog.isShowing()) {
                mDialog.dismiss();
            }

            // Opens MobileVersionActivity only after the dialog is dismissed, passing the server's
            // version string under "version".
            if (showForceUpdate) {
                Intent i = new Intent(MainDashboardActivity.this, MobileVersionActivity.class);
                i.putExtra("version", version);
                startActivity(i);
            }
        }
    }
}
