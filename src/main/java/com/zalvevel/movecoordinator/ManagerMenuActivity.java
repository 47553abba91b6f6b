/*
 * Shows the manager's home screen: three task counts read from local storage, tiles that open
 * shipment, coordinator and task lists, a search box, and a side drawer with Back and Synchronize
 * items. AsyncMenu counts overdue, own and today's tasks off the UI thread and writes them into
 * three labels. SyncShipments pulls shipments with their coordinators and tasks, plus task types,
 * document templates and coordinators, from the web service into local storage, then reruns
 * AsyncMenu. Both tasks dim and disable the tiles and search controls through disableControl and
 * restore them through enableControl. The inProgress flag they share makes taps and the
 * Synchronize item do nothing while either task runs, and a RESULT_OK from any child screen
 * started with CODE triggers a fresh count.
 */
package com.zalvevel.movecoordinator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.zalvevel.movecoordinator.coordinators.CoordinatorsListActivity;
import com.zalvevel.movecoordinator.coordinators.shipments.MyShipmentListActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.tasks.TaskListActivity;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.shipment_functions.CoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.DocumentTemplateItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentCoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentFunctions;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentManagementItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentTaskItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.TaskItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.TaskTypeItem;
import com.zalvevel.movecoordinator.services.DownloadShipmentsService;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import com.google.android.material.navigation.NavigationView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.logging.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the search icon and all seven tiles, so every tap on them is
 * routed through onClick; the fields below are filled once in onCreate and then shared by the two
 * background tasks.
 */
public class ManagerMenuActivity extends AppCompatActivity implements View.OnClickListener {

    private final static int TIME_DELAY = 3000;
    private final String TAG = "ManagerMenu";
    private static long back_pressed;

    /**
     * Headers read by index in returnGroupChildItemsManager, which needs at least four of them.
     */
    private List<GroupItem> group;
    private Handler handler;
    private Runnable refresh;

    private RelativeLayout vi1;
    private RelativeLayout vi2;
    private RelativeLayout vi3;
    private View v1;
    private View v2;
    private View v3;

    private ImageView imgSearch;
    private EditText edt;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private RelativeLayout rlManagerProgress;
    private ProgressBar pbManagerLoad;
    private DrawerLayout drawerLayout;
    private Toolbar tb;
    /**
     * Request code for every child screen started from onClick; onActivityResult recounts only for
     * this value.
     */
    private int CODE = 100;
    private NavigationView navigationView;

    /**
     * Groups digits in threes, shows no fraction digits and keeps at least one digit, so 0 prints
     * as "0" and 1234567 as "1,234,567", using the locale's separator.
     */
    private String pattern = "###,##0";
    private DecimalFormat df;
    private NumberFormat nf;

    private TextView txtCountOverdue;
    private TextView txtCountTodayTasks;
    private TextView txtMyTasks;

    private Context context;
    /**
     * The preferences file holding loginId, coordinatorType, token, username and the
     * synchronizeManagement time that SyncShipments sends back as lastUpdate.
     */
    private SharedPreferences sharedPref;
    /**
     * A single editor kept for the whole activity; SyncShipments writes the sync time through it
     * from its background thread.
     */
    private SharedPreferences.Editor editor;

    private MoveDBHelper dbHelper;
    private ConnectivityManager connectivity;

    private NetworkInfo activeNetwork;
    private boolean isConnected;
    private int cChat;

    private String currentVersion = "";
    private String loginId;
    private String token;
    private String username;

    /**
     * The latest AsyncMenu. Each new count replaces it, and onPause, onBackPressed and the Back
     * item cancel it through this reference.
     */
    private AsyncTask loadMenu;

    private ShipmentFunctions shipmentFunctions;
    private int coordinatorType;
    /**
     * Set by disableControl and cleared by enableControl; onClick and the Synchronize item check
     * it to ignore input while a task runs.
     */
    private boolean inProgress = false;
    private String service = Context.CONNECTIVITY_SERVICE;

    /**
     * Builds the screen in a fixed order: toolbar, preferences and database helper, number format,
     * view lookups, saved login values, then the drawer and click listeners, and finally the first
     * AsyncMenu. The drawer has to be set up before the click listeners because onClick calls
     * closeDrawers on drawerLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_menu);

        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar actionBar = getSupportActionBar();
        // Fails at once with a NullPointerException if the theme supplies no action bar, instead
        // of later at the setDisplayOptions call.
        Objects.requireNonNull(actionBar);
        // setDisplayOptions replaces every display flag, so only the custom view stays on and the
        // default title and home items are hidden.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // The title view is found by its resource name at run time, not through a compile-time id.
        int actionBarTitle = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView title_bar = findViewById(actionBarTitle);
        title_bar.setText("MOVE COORDINATOR");

        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_menu);
        // Blanks the toolbar's own title so only the custom title view shows text.
        tb.setTitle("");
        tb.setNavigationIcon(icon);
        setSupportActionBar(tb);

        connectivity = (ConnectivityManager) getSystemService(service);
        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Falls back to "1.0" when the package info could not be read.
        currentVersion = packageInfo == null ? "1.0" : packageInfo.versionName;
        nf = Util.getNumberFormatLocal();
        // The cast does not copy the format, so applying the pattern to df also changes nf, which
        // is what onPostExecute formats the counts with.
        df = (DecimalFormat) nf;
        df.applyPattern(pattern);

        edt = (EditText) findViewById(R.id.edtSearch);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        navigationView = (NavigationView) findViewById(R.id.navigation_main_menu);
        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl3 = (RelativeLayout) findViewById(R.id.rlm3);
        rl4 = (RelativeLayout) findViewById(R.id.rl4);
        vi1 = (RelativeLayout) findViewById(R.id.vi1);
        vi2 = (RelativeLayout) findViewById(R.id.vi2);
        vi3 = (RelativeLayout) findViewById(R.id.vi3);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);
        txtCountOverdue = (TextView) findViewById(R.id.txtCountOverdue);
        txtCountTodayTasks = (TextView) findViewById(R.id.txtCountTodayTasks);
        txtMyTasks = (TextView) findViewById(R.id.txtCountMyTasks);
        rlManagerProgress = (RelativeLayout) findViewById(R.id.rlManagerProgress);
        pbManagerLoad = (ProgressBar) findViewById(R.id.pbManagerLoad);

        // Missing keys give an empty string or 0, so a user who never logged in gets an empty
        // loginId and coordinatorType 0.
        loginId = sharedPref.getString("loginId", "");
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", "");
        username = sharedPref.getString("username", "");
        // Every local read and write of shipments, tasks, coordinators, task types and templates
        // in this activity goes through this helper.
        shipmentFunctions = new ShipmentFunctions(this);

        edt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With a root view 2000 px high the threshold is 300 px: r.bottom at 1200 gives
                // 800 and shows the cursor, while r.bottom at 1900 gives 100, such as a navigation
                // bar, and hides it.
                Rect r = new Rect();
                edt.getWindowVisibleDisplayFrame(r);
                int screenHeight = edt.getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    edt.setCursorVisible(true);
                } else {
                    // keyboard is closed
                    edt.setCursorVisible(false);
                }
            }
        });

        // Tints the search box background white, drawing the color over the drawable with
        // SRC_ATOP.
        edt.getBackground().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        initNavigationDrawer();

        imgSearch.setOnClickListener(this);
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        vi1.setOnClickListener(this);
        vi2.setOnClickListener(this);
        vi3.setOnClickListener(this);

        // The running task is kept in loadMenu so the pause and back handlers can cancel it.
        loadMenu = new AsyncMenu(coordinatorType).execute();

    }

    /**
     * Undoes disableControl: re-enables and fully shows the tiles and search controls, hides the
     * progress overlay and clears inProgress. Each task calls it from both onPostExecute and
     * onCancelled, so the controls return whether the task finishes or is cancelled.
     */
    private void enableControl() {

        rl1.setEnabled(true);
        rl2.setEnabled(true);
        rl3.setEnabled(true);
        rl4.setEnabled(true);
        vi1.setEnabled(true);
        vi2.setEnabled(true);
        vi3.setEnabled(true);
        v1.setEnabled(true);
        v2.setEnabled(true);
        v3.setEnabled(true);
        edt.setEnabled(true);
        imgSearch.setEnabled(true);

        rl1.setAlpha(1.0f);
        rl2.setAlpha(1.0f);
        rl3.setAlpha(1.0f);
        rl4.setAlpha(1.0f);
        vi1.setAlpha(1.0f);
        vi2.setAlpha(1.0f);
        vi3.setAlpha(1.0f);
        v1.setAlpha(1.0f);
        v2.setAlpha(1.0f);
        v3.setAlpha(1.0f);
        edt.setAlpha(1.0f);
        imgSearch.setAlpha(1.0f);

        rlManagerProgress.setVisibility(View.GONE);
        pbManagerLoad.setVisibility(View.GONE);
        inProgress = false;
    }

    /**
     * Called from each task's onPreExecute on the UI thread. Alpha 0.1 leaves the tiles faint, and
     * setting inProgress is what blocks the Synchronize item, since the drawer itself stays
     * enabled.
     */
    private void disableControl() {

        rl1.setEnabled(false);
        rl2.setEnabled(false);
        rl3.setEnabled(false);
        rl4.setEnabled(false);
        vi1.setEnabled(false);
        vi2.setEnabled(false);
        vi3.setEnabled(false);
        edt.setEnabled(false);
        imgSearch.setEnabled(false);
        v1.setEnabled(false);
        v2.setEnabled(false);
        v3.setEnabled(false);

        rl1.setAlpha(0.1f);
        rl2.setAlpha(0.1f);
        rl3.setAlpha(0.1f);
        rl4.setAlpha(0.1f);
        vi1.setAlpha(0.1f);
        vi2.setAlpha(0.1f);
        vi3.setAlpha(0.1f);
        v1.setAlpha(0.1f);
        v2.setAlpha(0.1f);
        v3.setAlpha(0.1f);
        edt.setAlpha(0.1f);
        imgSearch.setAlpha(0.1f);

        rlManagerProgress.setVisibility(View.VISIBLE);
        pbManagerLoad.setVisibility(View.VISIBLE);
        inProgress = true;
    }

    /**
     * Does nothing while inProgress is set. Shipment and coordinator entries close the drawer
     * after starting the child screen; the three task tiles leave it as it is.
     */
    @Override
    public void onClick(View v) {
        if (!inProgress) {
            String filter;
            Intent in;
            switch (v.getId()) {
                case R.id.imgSearch:
                    // An empty box starts nothing; the text is not trimmed, so a search of only
                    // spaces is still sent as the filter.
                    filter = edt.getText().toString();
                    if (!filter.equals("")) {
                        in = new Intent(ManagerMenuActivity.this, MyShipmentListActivity.class);
                        // The search and rl1 pass an empty coordinatorId while rl2 passes loginId;
                        // that value is the only difference between the two shipment lists opened
                        // here.
                        in.putExtra("coordinatorId", "");
                        in.putExtra("filter", filter);
                        startActivityForResult(in, CODE);
                        drawerLayout.closeDrawers();
                    }
                    break;
                case R.id.rl1:
                    in = new Intent(ManagerMenuActivity.this, MyShipmentListActivity.class);
                    in.putExtra("coordinatorId", "");
                    startActivityForResult(in, CODE);
                    drawerLayout.closeDrawers();
                    break;
                case R.id.rl2:
                    in = new Intent(ManagerMenuActivity.this, MyShipmentListActivity.class);
                    in.putExtra("coordinatorId", loginId);
                    startActivityForResult(in, CODE);
                    drawerLayout.closeDrawers();
                    break;
                case R.id.rlm3:
                    in = new Intent(ManagerMenuActivity.this, CoordinatorsListActivity.class);
                    // CoordinatorsListActivity receives "menu" in the from extra to mark where it
                    // was opened.
                    in.putExtra("from", "menu");
                    startActivityForResult(in, CODE);
                    drawerLayout.closeDrawers();
                    break;

                // The three task tiles open the same list and differ only in the filter extra:
                // "overdue" for vi1, "myTask" for vi2 and "todayTasks" for vi3. These strings must
                // match what TaskListActivity reads.
                case R.id.vi1:
                    in = new Intent(ManagerMenuActivity.this, TaskListActivity.class);
                    in.putExtra("from", "main");
                    in.putExtra("filter", "overdue");
                    startActivityForResult(in, CODE);
                    break;
                case R.id.vi2:
                    in = new Intent(ManagerMenuActivity.this, TaskListActivity.class);
                    in.putExtra("from", "main");
                    in.putExtra("filter", "myTask");
                    startActivityForResult(in, CODE);
                    break;
                case R.id.vi3:
                    in = new Intent(ManagerMenuActivity.this, TaskListActivity.class);
                    in.putExtra("from", "main");
                    in.putExtra("filter", "todayTasks");
                    startActivityForResult(in, CODE);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a load still running is cancelled; onResume starts it again.
        if (loadMenu != null && loadMenu.getStatus() != AsyncTask.Status.FINISHED) {
            loadMenu.cancel(true);
        }
    }

    /**
     * Restarts the count only when onPause cancelled it. A task that had already finished is not
     * cancelled, so coming back to the screen does not recount. On first start the task from
     * onCreate is still running, so no second one is started.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (loadMenu != null && loadMenu.isCancelled()) {
            loadMenu = new AsyncMenu(coordinatorType).execute();
        }
    }

    /**
     * Any child that returns RESULT_OK for CODE refreshes the three counts; other results, such as
     * pressing back in the child, leave the labels unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE) {
            if (resultCode == RESULT_OK) {
                loadMenu = new AsyncMenu(coordinatorType).execute();
            }
        }
    }

    /**
     * Builds a header-to-children map from group: the first three headers get empty lists and the
     * fourth gets three children numbered 1 to 3, all with count 0. GroupItem does not override
     * equals or hashCode, so lookups in the map need the same GroupItem instances.
     */
    public HashMap<GroupItem, List<ChildItemManager>> returnGroupChildItemsManager() {

        HashMap<GroupItem, List<ChildItemManager>> data1 = new HashMap<>();
        List<ChildItemManager> cmOverDue = new ArrayList<>();
        data1.put(group.get(0), cmOverDue);

        List<ChildItemManager> cmTaskToDo = new ArrayList<>();
        data1.put(group.get(1), cmTaskToDo);

        List<ChildItemManager> cmTodayTaskToDo = new ArrayList<>();
        data1.put(group.get(2), cmTodayTaskToDo);

        List<ChildItemManager> cmTodayTaskCompleted = new ArrayList<>();
        cmTodayTaskCompleted.add(new ChildItemManager(1, "Overdue Tasks", 0));
        cmTodayTaskCompleted.add(new ChildItemManager(2, "My Tasks", 0));
        cmTodayTaskCompleted.add(new ChildItemManager(3, "Today's Tasks", 0));
        data1.put(group.get(3), cmTodayTaskCompleted);

        return data1;
    }

    /**
     * Enlarges the Back and Synchronize titles, handles their selection, and ties drawerLayout to
     * the toolbar's navigation icon. drawerLayout is first assigned here, so this must run before
     * any handler calls closeDrawers.
     */
    public void initNavigationDrawer() {

        NavigationView nv = (NavigationView) findViewById(R.id.navigation_main_menu);
        Menu m = nv.getMenu();

        // Walks only the menu's top-level items; items inside a submenu are not visited.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            if (mi.getItemId() == R.id.m_back) {
                SpannableString spannableString = new SpannableString(m.getItem(i).getTitle().toString());
                int end = spannableString.length();
                // RelativeSizeSpan 1.10 makes the whole title ten percent larger, so 16sp text
                // draws at 17.6sp.
                spannableString.setSpan(new RelativeSizeSpan(1.10f), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mi.setTitle(spannableString);
            }
            if (mi.getItemId() == R.id.m_synchronize) {
                SpannableString spannableString = new SpannableString(m.getItem(i).getTitle().toString());
                int end = spannableString.length();
                spannableString.setSpan(new RelativeSizeSpan(1.10f), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mi.setTitle(spannableString);
            }
        }

        nv.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                switch (id) {
                    case R.id.m_back:
                        // Back cancels the count, finishes this screen and starts MainMenuActivity
                        // with CLEAR_TOP, which brings an existing instance forward and removes
                        // the activities above it.
                        if (loadMenu != null) {
                            loadMenu.cancel(true);
                        }
                        Intent in = new Intent(ManagerMenuActivity.this, MainMenuActivity.class);
                        finish();
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.m_synchronize:
                        // Ignored while a count or sync runs, so two syncs cannot overlap; the
                        // drawer is closed before the sync dims the screen.
                        if (!inProgress) {
                            drawerLayout.closeDrawers();
                            new SyncShipments().execute();
                        }
                        break;
                }
                // Returns true for every item, so the tapped item is shown as selected even when
                // nothing was done.
                return true;
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_main_menu);
        // The two string resources are the accessibility descriptions announced when the drawer
        // opens and closes.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, tb, R.string.drawer_open, R.string.drawe_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                // Code here will be triggered once the drawer closes as we don't want anything to happen so we leave this blank
                super.onDrawerClosed(drawerView);
            }


            @Override
            public void onDrawerOpened(View drawerView) {
                // Code here will be triggered once the drawer open as we don't want anything to happen so we leave this blank
                super.onDrawerOpened(drawerView);
            }
        };

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Makes the navigation icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }

    /**
     * Does the same as the Back item; super is not called, so the default back action is replaced
     * by this explicit return to MainMenuActivity.
     */
    @Override
    public void onBackPressed() {
        if (loadMenu != null) {
            loadMenu.cancel(true);
        }
        Intent intent = new Intent(ManagerMenuActivity.this, MainMenuActivity.class);
        finish();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        drawerLayout.closeDrawers();
    }

    /**
     * Counts tasks off the UI thread. The keys "overdue", "mytaks" and "today" written in
     * doInBackground must match those read in onPostExecute, because a missing key unboxes null
     * and throws.
     */
    private class AsyncMenu extends AsyncTask<Void, Void, HashMap<String, Integer>> {

        private int type;
        private int countChat = 0;
        private boolean showForceUpdate;
        private int totalOverdueTasks = 0;
        private int totalMyTasks = 0;
        private int totalTodayTasks = 0;
        private String version = "";

        /**
         * Runs on the thread that creates the task and stores the current network state in the
         * activity's activeNetwork and isConnected fields.
         */
        public AsyncMenu(int type) {
            this.type = type;
            this.showForceUpdate = false;
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            this.showForceUpdate = false;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread as soon as execute is called, before any background work.
            disableControl();
        }

        @Override
        protected HashMap<String, Integer> doInBackground(Void... params) {

            HashMap<String, Integer> map = new HashMap<>();
            List<TaskItem> taskItemsUntilYesterday = shipmentFunctions.getTaskBeforeToday(Util.getDateForServer());
            List<TaskItem> taskItemsToday = shipmentFunctions.getTaskToday(Util.getDateForServerOnlyDate(), true);
            List<String> listCoordinatorsIdServer = shipmentFunctions.getCountTaskPerCoordinatorId(loginId, true);

            // The try covers only the counting, so a SQLException from a lookup stops it but keeps
            // the counts reached so far; the queries above sit outside it.
            try {

                if (taskItemsUntilYesterday != null) {
                    totalOverdueTasks = taskItemsUntilYesterday.size();
                }

                if (taskItemsToday != null) {
                    totalTodayTasks = taskItemsToday.size();
                }

                // Each id is looked up with getTaskPerId. Every item that exists adds to
                // totalMyTasks, as the My Tasks list shows it; null items are skipped.
                for (String coordinatorId : listCoordinatorsIdServer) {
                    TaskItem taskItem = shipmentFunctions.getTaskPerId(coordinatorId);
                    if (taskItem != null) {
                        totalMyTasks += 1;
                    }
                }

            } catch (SQLException se) {
                se.printStackTrace();
            }

            // All three keys are always put, with 0 for any list that was null, so onPostExecute
            // can unbox each of them.
            map.put("overdue", totalOverdueTasks);
            map.put("mytaks", totalMyTasks);
            map.put("today", totalTodayTasks);

            return map;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(HashMap<String, Integer> map) {

            int totalMytask = map.get("mytaks");
            int totalTodayTask = map.get("today");
            int totalOverdueTasks = map.get("overdue");

            // Every label is rewritten, so a count that drops to zero shows "(0)".
            // For example, 1234 is shown as "(1,234)".
            txtMyTasks.setText("(" + nf.format(totalMytask) + ")");

            txtCountTodayTasks.setText("(" + nf.format(totalTodayTask) + ")");

            txtCountOverdue.setText("(" + nf.format(totalOverdueTasks) + ")");

            // Controls are restored only after all three labels are written.
            enableControl();

            if (showForceUpdate) {
                Intent mv = new Intent(ManagerMenuActivity.this, MobileVersionActivity.class);
                mv.putExtra("version", version);
                startActivity(mv);
            }
        }
    }

    /**
     * Holds one header's id, name and total for returnGroupChildItemsManager.
     */
    private class GroupItem {

        private String categoryId;
        private String name;
        private int total;

        public GroupItem(String categoryId, String name, int total) {
            this.categoryId = categoryId;
            this.name = name;
            this.total = total;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Holds one child row's position, name and count under a header.
     */
    private class ChildItemManager {
        private int position;
        private String name;
        private int count;

        public ChildItemManager(int position, String name, int count) {
            this.position = position;
            this.name = name;
            this.count = count;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }


    /**
     * Downloads changes from the web service and writes each record into local storage, then
     * recounts and starts DownloadShipmentsService once it succeeds.
     */
    private class SyncShipments extends AsyncTask<Void, Void, Void> {

        private String lastUpdate;

        /**
         * Reads the last sync time on the thread that creates the task; when the key is absent
         * lastUpdate is the empty string.
         */
        public SyncShipments() {

            if (sharedPref.contains("synchronizeManagement")) {
                lastUpdate = sharedPref.getString("synchronizeManagement", "");
            } else {
                lastUpdate = "";
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Only this request carries lastUpdate; task types, coordinators and document
            // templates are fetched without it.
            JSONArray jsonShipmentManagement = RestFulClient.getMoves_shipmentManagement(ManagerMenuActivity.this, lastUpdate, 1, 100);
            JSONArray jsonTaskType = RestFulClient.getMoveTaskType_shipmentManagement(ManagerMenuActivity.this);
            JSONArray jsonCoordinator = RestFulClient.getMoveCoordinators_shipmentManagement(ManagerMenuActivity.this);
            JSONArray jsonDocumentTemplate = RestFulClient.getMoveDocumentTemplates_shipmentManagement(ManagerMenuActivity.this);
            // The moves are kept for the screens that store a shipment from them
            // (DownloadShipment.DownloadLocalShipment with Util.jsonMoves, pref jsonMoves).
            Util.keepMoves(sharedPref, jsonShipmentManagement);

            try {

                // A null response skips its section and the loop goes on to the next one.
                if (jsonShipmentManagement != null) {
                    for (int i = 0; i < jsonShipmentManagement.length(); i++) {

                        // getJSONObject, getString and getBoolean throw a JSONException when a key
                        // is missing, which ends the whole sync, including the sections that
                        // follow.
                        JSONObject jsonObject = jsonShipmentManagement.getJSONObject(i);
                        JSONObject jsonShipmentCoordinator = jsonObject.getJSONObject("Coordinator");
                        String id = jsonObject.getString("Id"); // ShipmentId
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
                        // Booleans from the server are stored as 1 for true and 0 for false, here
                        // and in every record below.
                        shipmentManagementItem.setIsMilitary(isMilitary ? 1 : 0);
                        shipmentManagementItem.setType(type);
                        shipmentManagementItem.setDeleted(deleted ? 1 : 0);
                        shipmentManagementItem.setMilitaryRank(militaryRank);

                        boolean existsShipmentManagementItem = shipmentFunctions.existsShipmentManagement(id);
                        shipmentFunctions.crudShipmentManagement(shipmentManagementItem, existsShipmentManagementItem ? 1 : 0);

                        // coordinator per shipment
                        if (jsonShipmentCoordinator.length() > 0) {
                            String coordinatorId = jsonShipmentCoordinator.getString("Id");
                            String coordinatorTimestamp = jsonShipmentCoordinator.getString("Timestamp");
                            String coordinatorModifiedOn = jsonShipmentCoordinator.getString("ModifiedOn");
                            String coordinatorFullName = jsonShipmentCoordinator.getString("FullName");
                            String coordinatorUsername = jsonShipmentCoordinator.getString("Username");
                            boolean coordinatorDeleted = jsonShipmentCoordinator.getBoolean("Deleted");

                            ShipmentCoordinatorItem shipmentCoordinatorItem = new ShipmentCoordinatorItem();
                            shipmentCoordinatorItem.setId(coordinatorId);
                            shipmentCoordinatorItem.setFullName(coordinatorFullName);
                            shipmentCoordinatorItem.setTimestamp(coordinatorTimestamp);
                            shipmentCoordinatorItem.setModifiedOn(coordinatorModifiedOn);
                            shipmentCoordinatorItem.setUsername(coordinatorUsername);
                            shipmentCoordinatorItem.setDeleted(coordinatorDeleted ? 1 : 0);

                            // Existence is checked for the pair of coordinator and shipment, so
                            // one coordinator can have a row for each shipment.
                            boolean existShipmentCoordinator = shipmentFunctions.existsShipmentCoordinator(coordinatorId, id);
                            shipmentFunctions.crudShipmentCoordinator(shipmentCoordinatorItem, id, existShipmentCoordinator ? 1 : 0);
                        }

                        // Tasks are fetched once per shipment, so a page of 20 shipments makes 20
                        // task requests on top of the four made at the start.
                        JSONArray jsonTask = RestFulClient.getMoveTask_ShipmentManagement(ManagerMenuActivity.this, id);

                        if (jsonTask != null) {
                            for (int j = 0; j < jsonTask.length(); j++) {

                                JSONObject jsonObjectTask = jsonTask.getJSONObject(j);

                                String taskId = jsonObjectTask.getString("Id");
                                String taskTimestamp = jsonObjectTask.getString("Timestamp");
                                String taskModifiedOn = jsonObjectTask.getString("ModifiedOn");
                                String taskTaskTypeId = jsonObjectTask.getString("TaskTypeId");
                                String taskTaskTypeTimestamp = jsonObjectTask.getString("TaskTypeTimestamp");
                                String taskTaskTypeModifiedOn = jsonObjectTask.getString("TaskTypeModifiedOn");
                                String taskType = jsonObjectTask.getString("TaskType");
                                int taskTypeOrder = jsonObjectTask.getInt("TaskTypeOrder");
                                boolean isTaskTypeDeleted = jsonObjectTask.getBoolean("TaskTypeDeleted");
                                boolean isCoordinatorTask = jsonObjectTask.getBoolean("IsCoordinatorTask");
                                String task = jsonObjectTask.getString("Task");
                                boolean isCompleted = jsonObjectTask.getBoolean("Completed");
                                String completedOn = jsonObjectTask.getString("CompleteOn");
                                String explanation = jsonObjectTask.getString("Explanation");
                                boolean isTaskDeleted = jsonObjectTask.getBoolean("Deleted");

                                JSONObject jsonCoordinatorTask = jsonObjectTask.getJSONObject("Coordinator");
                                // A task's coordinator is written, keyed by the task id, before
                                // the task itself.
                                if (jsonCoordinatorTask.length() > 0) {
                                    String coordinatorTaskId = jsonCoordinatorTask.getString("Id");
                                    String coordinatorTaskTimestamp = jsonCoordinatorTask.getString("Timestamp");
                                    String coordinatorTaskModifiedOn = jsonCoordinatorTask.getString("ModifiedOn");
                                    String coordinatorTaskFullName = jsonCoordinatorTask.getString("FullName");
                                    String coordinatorTaskUser = jsonCoordinatorTask.getString("Username");
                                    boolean coordinatorTaskIsDeleted = jsonCoordinatorTask.getBoolean("Deleted");

                                    ShipmentCoordinatorItem shipmentCoordinator = new ShipmentCoordinatorItem();
                                    shipmentCoordinator.setId(coordinatorTaskId);
                                    shipmentCoordinator.setTimestamp(coordinatorTaskTimestamp);
                                    shipmentCoordinator.setModifiedOn(coordinatorTaskModifiedOn);
                                    shipmentCoordinator.setFullName(coordinatorTaskFullName);
                                    shipmentCoordinator.setUsername(coordinatorTaskUser);
                                    shipmentCoordinator.setDeleted(coordinatorTaskIsDeleted ? 1 : 0);

                                    boolean isCoordinator = shipmentFunctions.existsCoordinatorByTask(coordinatorTaskId, taskId);
                                    shipmentFunctions.crudShipmentCoordinatorTask(shipmentCoordinator, taskId, isCoordinator ? 1 : 0);
                                }

                                ShipmentTaskItem shipmentTaskItem = new ShipmentTaskItem();
                                shipmentTaskItem.setId(taskId);
                                shipmentTaskItem.setTimestamp(taskTimestamp);
                                shipmentTaskItem.setModifiedOn(taskModifiedOn);
                                shipmentTaskItem.setTaskTypeId(taskTaskTypeId);
                                shipmentTaskItem.setTaskTypeTimestamp(taskTaskTypeTimestamp);
                                shipmentTaskItem.setTaskTypeModifiedOn(taskTaskTypeModifiedOn);
                                shipmentTaskItem.setTaskType(taskType);
                                shipmentTaskItem.setTaskTypeOrder(taskTypeOrder);
                                shipmentTaskItem.setTaskTypeDeleted(isTaskTypeDeleted ? 1 : 0);
                                shipmentTaskItem.setIsCoordinatorTask(isCoordinatorTask ? 1 : 0);
                                shipmentTaskItem.setTask(task);
                                shipmentTaskItem.setCompleted(isCompleted ? 1 : 0);
                                shipmentTaskItem.setCompletedOn(completedOn);
                                shipmentTaskItem.setExplanation(explanation);
                                shipmentTaskItem.setDeleted(isTaskDeleted ? 1 : 0);
                                // Links the task to the shipment being processed, since the task
                                // JSON is read without a shipment id.
                                shipmentTaskItem.setShipmentId(id);

                                boolean isExistingTask = shipmentFunctions.existsTaskByShipment(taskId, id);
                                // Passes "server" as the source of the task along with the exists
                                // flag.
                                shipmentFunctions.crudTaskByShipment(shipmentTaskItem, "server", isExistingTask ? 1 : 0);

                            }

                        }
                    }
                }

                // Task types are written after all shipments and their tasks.
                if (jsonTaskType != null) {
                    for (int i = 0; i < jsonTaskType.length(); i++) {

                        JSONObject jsonObject = jsonTaskType.getJSONObject(i);

                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String name = jsonObject.getString("Name");
                        int order = jsonObject.getInt("Order");
                        boolean isDeleted = jsonObject.getBoolean("Deleted");

                        TaskTypeItem taskTypeItem = new TaskTypeItem();
                        taskTypeItem.setId(id);
                        taskTypeItem.setTimestamp(timestamp);
                        taskTypeItem.setModifiedOn(modifiedOn);
                        taskTypeItem.setName(name);
                        taskTypeItem.setOrder(order);
                        taskTypeItem.setDeleted(isDeleted ? 1 : 0);

                        boolean isExisting = shipmentFunctions.existsTaskType(id);
                        shipmentFunctions.crudTaskType(taskTypeItem, isExisting ? 1 : 0);
                    }
                }

                if (jsonDocumentTemplate != null) {
                    for (int i = 0; i < jsonDocumentTemplate.length(); i++) {

                        JSONObject jsonObject = jsonDocumentTemplate.getJSONObject(i);
                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String name = jsonObject.getString("Name");
                        int order = jsonObject.getInt("Order");
                        boolean isDeleted = jsonObject.getBoolean("Deleted");
                        boolean availableMovestarMobile = jsonObject.getBoolean("AvailableMovestarMobile");
                        boolean availableSurvey = jsonObject.getBoolean("AvailableSurvey");
                        boolean availableInventory = jsonObject.getBoolean("AvailableInventory");
                        boolean availableMovestarWarehouse = jsonObject.getBoolean("AvailableMovestarWarehouse");
                        String fileFormat = jsonObject.getString("FileFormat");
                        JSONArray shipmentTypes = jsonObject.getJSONArray("ShipmentType");
                        String shipmentTypeProcessed = "";
                        // Joins the array with "@@@" between items and none at the end:
                        // ["A","B","C"] becomes "A@@@B@@@C", ["A"] becomes "A", and an empty array
                        // leaves "".
                        for (int j = 0; j < shipmentTypes.length(); j++) {
                            shipmentTypeProcessed += shipmentTypes.getString(j);

                            if ((j + 1) != shipmentTypes.length()) {
                                shipmentTypeProcessed += "@@@";
                            }
                        }

                        DocumentTemplateItem documentTemplateItem = new DocumentTemplateItem();
                        documentTemplateItem.setId(id);
                        documentTemplateItem.setTimestamp(timestamp);
                        documentTemplateItem.setModifiedOn(modifiedOn);
                        documentTemplateItem.setName(name);
                        documentTemplateItem.setOrder(order);
                        documentTemplateItem.setDeleted(isDeleted ? 1 : 0);
                        documentTemplateItem.setAvailableMovestarMobile(availableMovestarMobile ? 1 : 0);
                        documentTemplateItem.setAvailableSurvey(availableSurvey ? 1 : 0);
                        documentTemplateItem.setAvailableInventory(availableInventory ? 1 : 0);
                        documentTemplateItem.setAvailableMovestarWarehouse(availableMovestarWarehouse ? 1 : 0);
                        documentTemplateItem.setFileFormat(fileFormat);
                        documentTemplateItem.setShipmentType(shipmentTypeProcessed);

                        boolean isExisting = shipmentFunctions.existsDocumentTemplate(id);
                        shipmentFunctions.crudDocumentTemplate(documentTemplateItem, isExisting ? 1 : 0);
                    }
                }

                // Coordinators come last, so a parse error in any earlier section leaves them
                // unchanged.
                if (jsonCoordinator != null) {
                    for (int i = 0; i < jsonCoordinator.length(); i++) {
                        JSONObject jsonObject = jsonCoordinator.getJSONObject(i);
                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String fullName = jsonObject.getString("FullName");
                        String username = jsonObject.getString("Username");
                        boolean isDeleted = jsonObject.getBoolean("Deleted");

                        CoordinatorItem coordinatorItem = new CoordinatorItem();
                        coordinatorItem.setId(id);
                        coordinatorItem.setTimestamp(timestamp);
                        coordinatorItem.setModifiedOn(modifiedOn);
                        coordinatorItem.setFullname(fullName);
                        coordinatorItem.setUsername(username);
                        coordinatorItem.setDeleted(isDeleted ? 1 : 0);

                        boolean isExisting = shipmentFunctions.existsCoordinator(id);
                        shipmentFunctions.crudCoordinatorItem(coordinatorItem, isExisting ? 1 : 0);
                    }
                }

                // The sync time is stored only when the shipments arrived and every section parsed
                // without a JSONException, and the next SyncShipments sends it as lastUpdate. apply
                // writes it to disk asynchronously.
                if (jsonShipmentManagement != null)
                    editor.putString("synchronizeManagement", Util.getUTCLocalDate());
                editor.apply();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            enableControl();
            loadMenu = new AsyncMenu(coordinatorType).execute();
            // The details of the shipments that the sync added are downloaded in the background.
            startService(new Intent(ManagerMenuActivity.this, DownloadShipmentsService.class));
        }
    }
}
