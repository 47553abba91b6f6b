/*
 * Shows the offers menu with three entries (standard, shortfuse, history), each opening
 * Shortfuse_ListsActivity with a different "list" extra, and keeps pending-item counters beside
 * the first two. Counts come from RestFulClient.getCountAcceptance: the server totals are reduced
 * by ids that the local database flags through getCountsSnooze or getCountsIgnore, and snooze rows
 * that Util.compareDates marks are deleted on the way. A one-shot Load task does this on create,
 * on manual sync and after a list screen returns OK. While it runs, the entries are dimmed and
 * inProgress is set, and it also checks the server app version, which may open
 * MobileVersionActivity. A RunMainCount thread, started only after a list screen returns OK,
 * repeats the count every 20 seconds until a pause, destroy or entry click stops it.
 */
package com.zalvevel.movecoordinator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.shortfuse.Shortfuse_ListsActivity;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.Version;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the three entry layouts, and onClick routes clicks by
 * view id.
 */
public class ShortfuseMainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These are the entry rows for the three lists plus the overlay shown while a load runs;
     * enableControl and disableControl switch all of them together.
     */
    private RelativeLayout  rlStandard, rlShortfuse, rlHistory,rlAcceptanceProgress;
    private ProgressBar pbAcceptanceLoad;

    private Toolbar tb;
    private DrawerLayout drawerLayout;

    private final String TAG = "MainShortfuse";

    private MoveDBHelper dbHelper;

    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private Context context;
    private TextView txtCountStandard, txtCountShortfuse;

    private NumberFormat nf;

    /**
     * The periodic count poller is null when none has been started or after it was stopped, and a
     * fresh instance replaces it each time a list screen returns OK.
     */
    private RunMainCount rmain;

    /**
     * The handle of the latest Load is kept so the drawer back item and onDestroy can cancel it;
     * each new execute overwrites it.
     */
    private AsyncTask loadAcceptance;

    /**
     * This is true from Load.onPreExecute until onPostExecute or onCancelled; while set, entry
     * clicks and manual sync are ignored.
     */
    private boolean inProgress = false;

    /**
     * Load.onPreExecute writes this on the UI thread, and doInBackground reads it to decide
     * whether to ask the server for the app version.
     */
    private boolean isConnected;
    private NetworkInfo activeNetwork;
    /**
     * Holds the installed versionName set in onCreate, which Load compares against the server
     * version.
     */
    private String currentVersion= "";

    private ConnectivityManager connectivity;
    private String service = Context.CONNECTIVITY_SERVICE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortfuse_main);
        Util.policy();

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the toolbar gave no action bar; the custom display option is
        // what shows the centered title view looked up below.
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.shortfuse_header));
        // The title view is found by resource name at run time, so the layout must contain an id
        // called action_bar_title or setText fails on a null view.
        TextView centerView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        centerView.setText("NEW OFFERS");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_menu);
        // The default title is cleared so only the centered text shows, then the menu icon becomes
        // the navigation icon, and setSupportActionBar is applied again after these changes.
        tb.setTitle("");
        tb.setNavigationIcon(drawable);
        setSupportActionBar(tb);

        context = getApplicationContext();
        // Load also writes the server version into this preferences file, under the key
        // currentVersion.
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        dbHelper = new MoveDBHelper(getApplicationContext());

        editor = sharedPref.edit();

        rlStandard = findViewById(R.id.rlStandard);
        rlShortfuse = findViewById(R.id.rlShortfuse);
        rlHistory = findViewById(R.id.rlShortfuseHistory);
        txtCountStandard = findViewById(R.id.txtCountStandard);
        txtCountShortfuse = findViewById(R.id.txtCountShortfuse);

        rlAcceptanceProgress= findViewById(R.id.rlAcceptanceProgress);
        pbAcceptanceLoad= findViewById(R.id.pbAcceptanceLoad);

        nf = Util.getNumberFormatLocal();

        // This must be assigned before any Load starts, because Load.onPreExecute reads it to set
        // isConnected.
        connectivity = (ConnectivityManager) getSystemService(service);

        // Besides wiring the menu, this assigns drawerLayout, which the drawer item handlers use.
        initNavigationDrawer();

        rlStandard.setOnClickListener(this);
        rlShortfuse.setOnClickListener(this);
        rlHistory.setOnClickListener(this);

        // Requests the Firebase instance id and only logs that it arrived; passing this ties the
        // listener to this activity's lifecycle.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                Log.d(TAG, "Token received");
            }
        });

        PackageInfo info = null;
        PackageManager mPackageManager = getPackageManager();

        try {
            info = mPackageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Falls back to "1.0" when the package lookup failed, so the version comparison in Load
        // has a value to compare.
        currentVersion = (info == null) ? "1.0" : info.versionName;

        // The first load runs on every creation and keeps the entries disabled until counts and
        // the version check finish.
        loadAcceptance = new Load().execute();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while a Load is running; enableControl clears inProgress again.
        if (!inProgress) {

            // The poller is stopped before leaving for a list screen; onActivityResult creates a
            // new one when that screen returns RESULT_OK.
            if (rmain != null && rmain.isRunning()) {
                rmain.stop();
                rmain = null;
            }

            Intent shortFuseIntent = null;

            switch (v.getId()) {
                case R.id.rlStandard:

                    shortFuseIntent = new Intent(this, Shortfuse_ListsActivity.class);
                    shortFuseIntent.putExtra("list", "standard");
                    // Request code 100 is the one onActivityResult checks; all three entries share
                    // it and differ only in the list extra.
                    startActivityForResult(shortFuseIntent, 100);
                    break;

                case R.id.rlShortfuse:
                    shortFuseIntent = new Intent(this, Shortfuse_ListsActivity.class);
                    shortFuseIntent.putExtra("list", "shortfuse");
                    startActivityForResult(shortFuseIntent, 100);
                    break;
                case R.id.rlShortfuseHistory:
                    shortFuseIntent = new Intent(this, Shortfuse_ListsActivity.class);
                    shortFuseIntent.putExtra("list", "history");
                    startActivityForResult(shortFuseIntent, 100);
                    break;
            }

        }
    }

    /**
     * Enlarges the back and synchronize menu options and handles the selection of the drawer options.
     */
    public void initNavigationDrawer() {

        //Highlight Menu
        NavigationView navigationView = findViewById(R.id.navigation_shortfuse_menu);
        Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);
            if (mi.getItemId() == R.id.m_back) {
                // Each matching item gets its title wrapped in a span drawn at 1.1 times the
                // normal text size, while other items keep their plain title.
                SpannableString sp = new SpannableString(menu.getItem(i).getTitle().toString());
                float proportion = 1.1F;
                int strLen = sp.length();
                sp.setSpan(new RelativeSizeSpan(proportion), 0, strLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mi.setTitle(sp);
            }

            if (mi.getItemId() == R.id.m_synchronize) {
                SpannableString sp = new SpannableString(menu.getItem(i).getTitle().toString());
                float proportion = 1.1F;
                int strLen = sp.length();
                sp.setSpan(new RelativeSizeSpan(proportion), 0, strLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mi.setTitle(sp);
            }
        }

        // Only m_back and m_synchronize_shortfuse act; any other item does nothing but still
        // returns true.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                switch (id) {
                    case R.id.m_back:
                        // Cancelling a running Load first means its onPostExecute, and with it a
                        // possible version screen, does not run after this screen finishes.
                        if (loadAcceptance != null)
                            loadAcceptance.cancel(true);
                        // Returns RESULT_OK to the caller, using the intent that started this
                        // activity as the result data.
                        Intent intent = getIntent();
                        setResult(RESULT_OK, intent);
                        drawerLayout.closeDrawers();
                        finish();
                        break;
                    case R.id.m_synchronize_shortfuse:
                        drawerLayout.closeDrawers();
                        // A manual sync is dropped while a load is running, so the entries stay
                        // locked for only one task from here.
                        if (!inProgress)
                            loadAcceptance = new Load().execute();
                        break;

                }
                return true;
            }
        });

        // This is assigned after the item listener is registered; the listener reads drawerLayout
        // only when an item is tapped, by which time it is set.
        drawerLayout = findViewById(R.id.drawer_main_menu);

        // The toggle ties the toolbar navigation button to the drawer; its overridden open and
        // close callbacks add nothing beyond the base behaviour.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout, tb, R.string.drawer_open,
                R.string.drawe_close) {

            /**
             * Cuando se ha cerrado un drawer se ejecuta este método
             * @param drawerView view
             */
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            /**
             * Cuando se ha abierto un drawer view se ejecuta este metodo
             *
             * @param drawerView vista
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }
        };

        drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toggle's indicator with the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    /**
     * Undoes disableControl: entries are enabled at full opacity, the overlay is hidden, and
     * inProgress is cleared so clicks and sync work again.
     */
    private void enableControl() {
        rlStandard.setEnabled(true);
        rlShortfuse.setEnabled(true);
        rlHistory.setEnabled(true);

        rlStandard.setAlpha(1.0f);
        rlShortfuse.setAlpha(1.0f);
        rlHistory.setAlpha(1.0f);

        rlAcceptanceProgress.setVisibility(View.GONE);
        pbAcceptanceLoad.setVisibility(View.GONE);

        inProgress = false;
    }

    /**
     * Load.onPreExecute calls this to dim the entries to 10 percent opacity, show the progress
     * overlay and set inProgress.
     */
    private void disableControl() {
        rlStandard.setEnabled(false);
        rlShortfuse.setEnabled(false);
        rlHistory.setEnabled(false);

        rlStandard.setAlpha(.1f);
        rlShortfuse.setAlpha(.1f);
        rlHistory.setAlpha(.1f);

        rlAcceptanceProgress.setVisibility(View.VISIBLE);
        pbAcceptanceLoad.setVisibility(View.VISIBLE);

        inProgress = true;
    }

    /**
     * The back press is swallowed, so the screen can only be left through the drawer's back item,
     * which also sets the result.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the poller whenever the screen leaves the foreground; only onActivityResult starts
        // a new one.
        if (rmain != null && rmain.isRunning()) {
            rmain.stop();
            rmain = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rmain != null && rmain.isRunning()) {
            rmain.stop();
            rmain = null;
        }

        // Requests cancellation with interruption, so the task gets onCancelled instead of
        // onPostExecute.
        if (loadAcceptance != null)
            loadAcceptance.cancel(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Polling restarts and a reload runs only for request code 100 with RESULT_OK; other
        // results leave the screen as it is.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {

                // The fresh poller sleeps 20000 ms between requests, so counts refresh every 20
                // seconds plus request time; its running flag is false until run begins, so the
                // check always leads to start here.
                rmain = new RunMainCount(20000, this);
                if (!rmain.isRunning()) {
                    rmain.start();
                }

                // Also runs a one-shot load at once instead of waiting for the poller's first
                // sleep.
                loadAcceptance = new Load().execute();

            }
        }
    }

    /**
     * The runnable owns its worker thread and repeats the count request until stop is called; as
     * an inner class it uses the activity's dbHelper, nf and count views.
     */
    public class RunMainCount implements Runnable {

        private Context context;
        private Thread worker;
        private final String TAG = "RunMainCount";
        /**
         * The flag is shared between the worker, which sets it in run, and the UI thread, which
         * calls stop and isRunning; it turns true only once run has begun.
         */
        private AtomicBoolean running = new AtomicBoolean(false);
        /**
         * interval is the sleep in milliseconds before each request, and the two counts hold the
         * ids excluded locally in the latest pass.
         */
        private int interval, countShortfuse = 0, countStandard = 0;
        private boolean deleteSnooze = false;
        private String moveId = "";

        public RunMainCount(int time, Context context) {
            interval = time;
            this.context = context;
        }

        @Override
        public void run() {
            // Lowers the worker thread's priority so polling competes less with the UI thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            running.set(true);
            // stop only clears the flag, so the loop ends after the current sleep and request
            // finish.
            while (running.get()) {
                try {
                    // Because the sleep comes first, the first update arrives one interval after
                    // start.
                    Thread.sleep(interval);

                    JSONArray jAS = null;
                    JSONArray jARefusals = null;
                    int standard = 0, shortfuse = 0;

                    JSONObject json = RestFulClient.getCountAcceptance(context);

                    // A null reply skips the pass and leaves the labels unchanged.
                    if (json != null) {
                        try {
                            // getInt throws JSONException if either total is missing, which skips
                            // the whole pass; the two id arrays are optional.
                            shortfuse = json.getInt("shortfuses");
                            standard = json.getInt("refusals");

                            if (json.has("refusalsIds"))
                                jARefusals = json.getJSONArray("refusalsIds");

                            if (json.has("shortfusesIds"))
                                jAS = json.getJSONArray("shortfusesIds");

                            // The counter is reset on every pass so it reflects only the latest id
                            // list.
                            countStandard = 0;

                            if (jARefusals != null) {
                                for (int i = 0; i < jARefusals.length(); i++) {
                                    deleteSnooze = false;
                                    moveId = jARefusals.getString(i);

                                    // Only the first snooze row for each refused id is checked:
                                    // when Util.compareDates returns true for the current
                                    // server-format date against its new_datestamp, the row is
                                    // marked for deletion.
                                    Cursor cursor = dbHelper.ShowMoveSnooze(moveId);
                                    try {
                                        if (cursor != null) {
                                            if (cursor.getCount() > 0) {
                                                if (cursor.moveToNext()) {

                                                    if (Util.compareDates(Util.getDateForServerWithLocal(), cursor.getString(cursor.getColumnIndex("new_datestamp")))) {
                                                        deleteSnooze = true;
                                                    }

                                                }
                                            }
                                        }
                                    } catch (SQLiteException e) {
                                        e.printStackTrace();
                                    } finally {
                                        //noinspection ConstantConditions
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                        // The marked snooze row is deleted only after its cursor
                                        // has been closed.
                                        if (deleteSnooze) {
                                            dbHelper.deleteSnooze(moveId);
                                        }
                                    }

                                    // Each id for which getCountsSnooze returns true is counted,
                                    // and that count is later subtracted from the server's
                                    // refusals total.
                                    if (dbHelper.getCountsSnooze(moveId)) {
                                        countStandard++;
                                    }
                                }
                            }

                            countShortfuse = 0;

                            if (jAS != null) {
                                for (int i = 0; i < jAS.length(); i++) {
                                    // Likewise, each id for which getCountsIgnore returns true is
                                    // later subtracted from the shortfuses total.
                                    if (dbHelper.getCountsIgnore(jAS.getString(i))) {
                                        countShortfuse++;
                                    }
                                }
                            }

                            // The server totals are copied into finals for the UI runnable, while
                            // the local counts are read from fields when the runnable runs on the
                            // UI thread.
                            final int finalStandard = standard;
                            final int finalShortfuse = shortfuse;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // For example, shortfuses 5 with 2 ignored ids shows "(3)";
                                    // with 5 of 5 ignored the difference is 0 and the label is
                                    // hidden but keeps its space.
                                    int totalShortfuse = finalShortfuse - countShortfuse;

                                    if (totalShortfuse != 0) {

                                        txtCountShortfuse.setText("(" + nf.format(finalShortfuse - countShortfuse) + ")");
                                        txtCountShortfuse.setVisibility(View.VISIBLE);
                                    } else {
                                        txtCountShortfuse.setVisibility(View.INVISIBLE);
                                    }

                                    int totalStandar = finalStandard - countStandard;

                                    if (totalStandar != 0) {

                                        // The same rule applies to refusals: 4 with 1 snoozed
                                        // shows "(3)", formatted by the locale NumberFormat from
                                        // Util.
                                        txtCountStandard.setText("(" + nf.format(finalStandard - countStandard) + ")");
                                        txtCountStandard.setVisibility(View.VISIBLE);
                                    } else {
                                        txtCountStandard.setVisibility(View.INVISIBLE);
                                    }

                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (InterruptedException e) {
                    // Restores the thread's interrupt flag after the sleep was interrupted.
                    Thread.currentThread().interrupt();
                }
            }
        }

        /**
         * Each call starts a new thread on this runnable, so callers test isRunning before calling
         * it.
         */
        public void start() {
            worker = new Thread(this);
            worker.start();
        }

        /**
         * The worker is not interrupted; it exits the next time it tests the flag.
         */
        public void stop() {
            running.set(false);
        }

        public boolean isRunning() {
            return running.get();
        }
    }

    /**
     * A one-shot task: onPreExecute locks the entries, doInBackground fetches counts and the
     * server version, and onPostExecute or onCancelled unlocks them.
     */
    private class Load extends AsyncTask<Void, Void, Void> {

        private String shortIds = "";
        private String stanIds = "";
        private List<String> shortfuseIds;
        /**
         * These counts start at zero once per task, since each Load is a new instance.
         */
        private int countShortfuse = 0, countStandard = 0;
        private boolean deleteSnooze = false;
        private String moveId = "";
        private String version = "";
        /**
         * Set in doInBackground when the server version is newer by Version ordering, and read in
         * onPostExecute.
         */
        private boolean showForceUpdate = false;

        protected void onPreExecute() {
            super.onPreExecute();
            // Connectivity is sampled once on the UI thread before the background work, so a later
            // change does not affect this task.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            disableControl();
        }

        /**
         * Runs instead of onPostExecute after cancel, so the entries are unlocked and no version
         * screen opens.
         */
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        protected Void doInBackground(Void... arg0) {

            int standard = 0, shortfuse = 0;
            // The count request is made regardless of isConnected; a null reply skips counting and
            // leaves the labels unchanged.
            JSONObject json = RestFulClient.getCountAcceptance(ShortfuseMainActivity.this);
            if (json != null) {
                try {
                    shortfuse = json.getInt("shortfuses");
                    standard = json.getInt("refusals");

                    JSONArray jARefusals = null;
                    if (json.has("refusalsIds")) {
                        jARefusals = json.getJSONArray("refusalsIds");
                    }

                    JSONArray jAS = null;
                    if (json.has("shortfusesIds")) {
                        jAS = json.getJSONArray("shortfusesIds");

                    }

                    // Same snooze pass as RunMainCount.run: a marked snooze row for a refused id
                    // is deleted after its cursor closes, then ids for which getCountsSnooze
                    // returns true are counted.
                    if (jARefusals != null) {
                        for (int i = 0; i < jARefusals.length(); i++) {
                            deleteSnooze = false;
                            moveId = jARefusals.getString(i);
                            Cursor cursor = dbHelper.ShowMoveSnooze(moveId);
                            try {
                                if (cursor != null) {
                                    if (cursor.getCount() > 0) {
                                        if (cursor.moveToNext()) {
                                            if (Util.compareDates(Util.getDateForServerWithLocal(), cursor.getString(cursor.getColumnIndex("new_datestamp")))) {
                                                deleteSnooze = true;
                                            }
                                        }
                                    }
                                }
                            } catch (SQLiteException e) {
                                e.printStackTrace();
                            } finally {
                                //noinspection ConstantConditions
                                if (cursor != null) {
                                    cursor.close();
                                }
                                if (deleteSnooze) {
                                    dbHelper.deleteSnooze(moveId);
                                }
                            }

                            if (dbHelper.getCountsSnooze(jARefusals.getString(i))) {
                                countStandard++;
                            }
                        }
                    }

                    if (jAS != null) {
                        for (int i = 0; i < jAS.length(); i++) {
                            if (dbHelper.getCountsIgnore(jAS.getString(i))) {
                                countShortfuse++;
                            }
                        }
                    }

                    final int finalStandard = standard;
                    final int finalShortfuse = shortfuse;

                    // Label updates are posted to the UI thread from inside doInBackground rather
                    // than waiting for onPostExecute, and the subtraction matches the poller, so 5
                    // shortfuses minus 2 ignored shows "(3)".
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            int totalShortfuse = finalShortfuse - countShortfuse;

                            if (totalShortfuse != 0) {
                                txtCountShortfuse.setText("(" + nf.format(finalShortfuse - countShortfuse) + ")");
                                txtCountShortfuse.setVisibility(View.VISIBLE);
                            } else {
                                txtCountShortfuse.setVisibility(View.INVISIBLE);
                            }

                            int totalStandar = finalStandard - countStandard;

                            if (totalStandar != 0) {
                                txtCountStandard.setText("(" + nf.format(finalStandard - countStandard) + ")");
                                txtCountStandard.setVisibility(View.VISIBLE);
                            } else {
                                txtCountStandard.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The version request is skipped when no network was active in onPreExecute, which
            // leaves showForceUpdate false.
            JSONObject jSVersion = isConnected ? RestFulClient.getCurrentVersionApp(ShortfuseMainActivity.this) : null;

            if (jSVersion != null) {
                try {
                    if (jSVersion != null) {
                        // The server's version; currentVersion keeps the installed versionName
                        // read in onCreate.
                        version = jSVersion.getString("MovestarAndroidVersion");
                        // The server version is saved under currentVersion in preferences before
                        // the comparison.
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putString("currentVersion", version);
                        ed.apply();

                        // Compares only when version is non-empty. A force update is flagged when
                        // the larger of the two by Version ordering is not the installed one. For
                        // example, installed "2.1" and server "2.3" gives max "2.3", so it is
                        // flagged.
                        if (!version.equals("")) {
                            List<Version> list = new ArrayList<>();
                            list.add(new Version(currentVersion));
                            list.add(new Version(version));
                            String maxVersion = Collections.max(list).get();

                            if (!currentVersion.equals(maxVersion)) {
                                showForceUpdate = true;
                            }
                        }
                    } else {
                        currentVersion = sharedPref.getString("currentVersion", "1.0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Unlocks the entries before a possible version screen opens.
            enableControl();

            if (showForceUpdate) {
                // MobileVersionActivity receives the server version string in the version extra.
                Intent i = new Intent(ShortfuseMainActivity.this, MobileVersionActivity.class);
                i.putExtra("version", version);
                startActivity(i);
            }
        }
    }
}
