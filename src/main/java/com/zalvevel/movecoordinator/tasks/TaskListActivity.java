/*
 * Shows a list of tasks read from the local database, in one of two launch modes taken from the
 * "from" extra ("shipment" for one shipment, "main" for all shipments), and for coordinatorType 2
 * also by the "filter" extra. Each load runs in TaskListLoad, which dims the screen through
 * disableControl, builds TaskItem rows tagged "n", "g" or "c", installs a new TaskItemAdapter and
 * restores the controls with enableControl. Tapping a row opens EditTaskActivity in shipment mode,
 * or DetailShipmentActivity otherwise; if the shipment is not yet stored,
 * DownloadShipmentBackground fetches it first. In shipment mode a swipe reveals a complete or
 * delete button on the row, and confirming runs ServerAction, which writes to the database and
 * reloads the list. The inProgress flag, the shared taskLoad field and the INTENT_CODE result path
 * tie these background tasks to the UI.
 */
package com.zalvevel.movecoordinator.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.shipments.DetailShipmentActivity;
import com.zalvevel.movecoordinator.utilities.DownloadShipment;
import com.zalvevel.movecoordinator.utilities.Messages;
import com.zalvevel.movecoordinator.utilities.SwipeDetector;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentFunctions;
import com.zalvevel.movecoordinator.utilities.shipment_functions.TaskItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Task list activity for viewing, adding, editing and deleting tasks
 */
public class TaskListActivity extends AppCompatActivity {

    /**
     * Application context, assigned in onCreate and used for the preferences file and for the
     * custom toast.
     */
    private Context context;
    private Toolbar tb;
    private TextView txtName;
    private EditText edtSearch;
    private ImageView imgSearch;
    /**
     * loginId, username and token come from shared preferences in onCreate. ShipId is assigned
     * only when the launching intent carries a "shipmentId" extra, and it is what the
     * shipment-mode queries and the editor intents use.
     */
    private String loginId, username, token, ShipId;
    private String TAG = TaskListActivity.class.getSimpleName();
    private LinearLayout lny;
    private CoordinatorLayout cl;
    private ViewStub vs;
    private ListView task_List;
    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;
    /**
     * from holds the launch mode, and the code branches on the values "shipment" and "main". It is
     * assigned only when the intent has extras. filterList starts as "" and is replaced by the
     * "filter" extra, defaulting to "" when that extra is absent.
     */
    private String from, filterList = "";
    private SharedPreferences.Editor editor;
    /**
     * Read from preferences with a default of 0. Value 2 routes loading through the filter switch
     * and adds coordinator extras to detail intents. Value 1 selects which text goes into each row
     * view in getView.
     */
    private int coordinatorType;
    private TaskItemAdapter itemAdapter;
    /**
     * Records which swipe last revealed buttons on a row in shipment mode. While either is set,
     * the next plain tap only collapses the buttons instead of opening the editor.
     */
    private boolean LEFT = false, RIGHT = false;
    /**
     * Request code used for every startActivityForResult here. onActivityResult reloads the list
     * only when this code comes back with RESULT_OK.
     */
    private int INTENT_CODE = 10;
    private RelativeLayout rl, rlmain;
    private FrameLayout rlt;
    /**
     * Holds the most recently started AsyncTask. Every load, download or server action assigns its
     * new task here, overwriting the previous reference.
     */
    private AsyncTask taskLoad;
    private RelativeLayout rlTaskProgress;
    private ProgressBar pbTaskLoad;

    /**
     * Refreshed from the ConnectivityManager each time getView binds a row, and read later by the
     * complete and delete dialogs' OK handlers.
     */
    private boolean isConnected;
    private String service = Context.CONNECTIVITY_SERVICE;
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;

    /**
     * True from disableControl until enableControl runs. The item click handler ignores taps while
     * it is set, so a second download or edit cannot start during a running task.
     */
    private boolean inProgress = false;

    /**
     * Sets up the toolbar, reads session values and extras, wires the list, search and keyboard
     * listeners, and starts the first TaskListLoad last. All views used by disableControl must be
     * found before that load runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);

        // Permits every operation on this thread under StrictMode, so disk and network calls made
        // from the UI thread are not reported or penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //set toolbar (title bar)
        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the activity has no support action bar. The toolbar installed
        // just above supplies one, and only a custom view is displayed in it.
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        //get tool bar text view
        int titleId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        // The id is looked up by name at runtime. getIdentifier returns 0 when the package defines
        // no id with that name.
        TextView toolTitle = (TextView) findViewById(titleId);
        //set toolbar main title
        toolTitle.setText("TASKS");

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(drawable);
        // The support action bar is set a second time after the title is cleared and the
        // navigation icon is changed.
        setSupportActionBar(tb);

        connectivity = (ConnectivityManager) getSystemService(service);

        context = getApplicationContext();
        // Every session value used below (loginId, coordinatorType, token, username, jsonMoves) is
        // read from this private preferences file, whose name comes from a string resource.
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(this.getApplicationContext());
        editor = sharedPref.edit();

        //get login id
        loginId = sharedPref.getString("loginId", null);
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", null);
        username = sharedPref.getString("username", null);

        //set widget
        task_List = (ListView) findViewById(R.id.taskList);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        txtName = (TextView) findViewById(R.id.txtName);
        rl = (RelativeLayout) findViewById(R.id.rlmain1);
        rlt = (FrameLayout) findViewById(R.id.fl);
        rlmain = (RelativeLayout) findViewById(R.id.rl_title);
        cl = (CoordinatorLayout) findViewById(R.id.clItem);
        vs = (ViewStub) findViewById(R.id.empty);

        rlTaskProgress = (RelativeLayout) findViewById(R.id.rlTaskProgress);
        pbTaskLoad = (ProgressBar) findViewById(R.id.pbTaskLoad);

        //check if get passed value
        Bundle extras = getIntent().getExtras();
        // Without extras, filterList stays "" and from is never assigned, and both fields are read
        // by later click, menu and load code.
        if (extras != null) {
            //set to private variable
            filterList = extras.getString("filter", "");
            from = extras.getString("from", "");
            // Shipment mode shows the title row (rlmain) that carries the shipper name and hides
            // rl. Any other value of from does the opposite.
            if (from.equals("shipment")) {
                rl.setVisibility(View.GONE);
                rlmain.setVisibility(View.VISIBLE);
            } else {
                rl.setVisibility(View.VISIBLE);
                rlmain.setVisibility(View.GONE);
            }
            //check if exist
            if (extras.containsKey("shipmentId")) {
                // The header text is the shipper name that the database helper returns for this
                // shipment id.
                ShipId = extras.getString("shipmentId");
                String shipperPerShimentId = dbHelper.getShipperPerShimentId(ShipId);
                txtName.setText(shipperPerShimentId);
            }
        }

        //set adapter and intent when listview item is clicked
        task_List.setItemsCanFocus(true);
        // The detector is installed as the list's touch listener, so it sees each gesture before
        // the click is delivered. The click handler then asks it whether the touch was a swipe and
        // in which direction.
        final SwipeDetector swipeDetector = new SwipeDetector();
        task_List.setItemsCanFocus(true);
        task_List.setOnTouchListener(swipeDetector);
        task_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Taps are dropped while inProgress is true, which covers every AsyncTask here
                // from onPreExecute until onPostExecute or onCancelled.
                if (!inProgress) {

                    TaskItem item = (TaskItem) adapterView.getItemAtPosition(position);
                    String shipmentId = item.getShipmentId();
                    String taskId = item.getId();
                    // The coordinator name and id for the tapped task are looked up before
                    // branching. Only the non-shipment path passes them on, either directly to the
                    // detail screen or through DownloadShipmentBackground.
                    String coordinatorPerTaskId = dbHelper.getNameCoordinatorPerTaskId(taskId);
                    String coordinatorIdPerTaskId = dbHelper.getCoordinatorIdPerTaskId(taskId);

                    // Shipment mode treats swipes as a way to reveal row buttons and taps as
                    // edits. The else branch at the bottom opens shipment details instead.
                    if (from.toLowerCase().equals("shipment")) {

                        if (swipeDetector.swipeDetected()) {
                            // setSelectedPosition takes (position, right, left). An RL swipe
                            // therefore stores right=false, left=true, and getView reveals the
                            // delete button on that row.
                            if (swipeDetector.getAction() == SwipeDetector.Action.RL) {
                                Log.d(TAG, "Swipe Right");
                                RIGHT = true;
                                LEFT = false;
                                itemAdapter.setSelectedPosition(position, false, true);
                                itemAdapter.notifyDataSetChanged();

                            } else if (swipeDetector.getAction() == SwipeDetector.Action.LR) {
                                Log.d(TAG, "Swipe Left");
                                LEFT = true;
                                RIGHT = false;
                                itemAdapter.setSelectedPosition(position, true, false);
                                itemAdapter.notifyDataSetChanged();
                            }
                        } else {

                            // The first tap after a swipe clears both flags here and in the
                            // adapter. selectedPosition is left as it was, but getView reveals
                            // nothing when both flags are false, so the row returns to its plain
                            // layout.
                            if (LEFT || RIGHT) {
                                LEFT = false;
                                RIGHT = false;
                                itemAdapter.setSelectedPosition(position, false, false);
                                itemAdapter.notifyDataSetChanged();
                            } else if (from.toLowerCase().equals("shipment")) {
                                // Opens the editor for the existing task with action "edit". A
                                // RESULT_OK return triggers a reload through onActivityResult.
                                Intent intent = new Intent(TaskListActivity.this, EditTaskActivity.class);
                                intent.putExtra("shipmentId", ShipId);
                                intent.putExtra("taskId", taskId);
                                intent.putExtra("action", "edit");
                                startActivityForResult(intent, INTENT_CODE);
                            }

                            if (from.toLowerCase().equals("main")) {
                                if (dbHelper.shipmentReceived(shipmentId)) {
                                    Intent intent = new Intent(TaskListActivity.this, DetailShipmentActivity.class);
                                    intent.putExtra("shipmentId", shipmentId);
                                    intent.putExtra("from", "task");
                                    startActivity(intent);
                                } else {
                                    taskLoad = new DownloadShipmentBackground(shipmentId, from).execute();
                                }
                            }
                        }
                    } else {
                        // A shipment already stored locally opens straight away in the detail
                        // screen. Otherwise it is downloaded first, and
                        // DownloadShipmentBackground.onPostExecute opens the detail screen once
                        // the download finishes.
                        if (dbHelper.shipmentReceived(shipmentId)) {
                            Intent intent = new Intent(TaskListActivity.this, DetailShipmentActivity.class);
                            intent.putExtra("shipmentId", shipmentId);
                            intent.putExtra("from", "task");
                            // Only coordinatorType 2 sends the coordinator flag, name and id to
                            // the detail screen.
                            if (coordinatorType == 2) {
                                intent.putExtra("isCoordinator", true);
                                intent.putExtra("coordinatorName", coordinatorPerTaskId);
                                intent.putExtra("coordinatorId", coordinatorIdPerTaskId);
                            }
                            startActivityForResult(intent, INTENT_CODE);
                        } else {
                            taskLoad = new DownloadShipmentBackground(shipmentId, from, coordinatorPerTaskId, coordinatorIdPerTaskId).execute();
                        }
                    }
                }
            }
        });

        //set search box background
        edtSearch.getBackground().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);

        //Add listener for the keyboard
        edtSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                edtSearch.getWindowVisibleDisplayFrame(r);
                int screenHeight = edtSearch.getRootView().getHeight();
                double keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    edtSearch.setCursorVisible(true);
                } else {
                    // keyboard is closed
                    edtSearch.setCursorVisible(false);
                }
            }
        });

        //set listener when search button is clicked
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is passed unchanged to the adapter, and filter() lowercases it and
                // matches it against the shipper and task names.
                String txt = edtSearch.getText().toString();
                // itemAdapter is first assigned in TaskListLoad.onPostExecute; disableControl keeps
                // the search off until then.
                itemAdapter.filter(txt);
                //hide keyboard
                Util.hideSoftKeyboard(TaskListActivity.this);
            }
        });

        //actionid configuration for keyboard action button
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true consumes DONE. Any other editor action returns false and is left
                // to the default handling.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String txt = edtSearch.getText().toString();
                    itemAdapter.filter(txt);
                    //hide keyboard
                    Util.hideSoftKeyboard(TaskListActivity.this);
                    return true;
                }
                return false;
            }
        });

        //load task list
        taskLoad = new TaskListLoad().execute();
    }

    /**
     * Restores interaction after any of the three AsyncTasks here finishes or is cancelled. It
     * undoes every change that disableControl makes and clears inProgress.
     */
    private void enableControl() {

        task_List.setEnabled(true);
        edtSearch.setEnabled(true);
        imgSearch.setEnabled(true);
        task_List.setAlpha(1f);
        rlTaskProgress.setVisibility(View.GONE);
        pbTaskLoad.setVisibility(View.GONE);

        inProgress = false;

    }

    /**
     * Called from each AsyncTask's onPreExecute on the UI thread. It disables the list and search,
     * dims the list to 10% opacity, shows the progress overlay and sets inProgress so that taps
     * are ignored.
     */
    private void disableControl() {

        task_List.setEnabled(false);
        edtSearch.setEnabled(false);
        imgSearch.setEnabled(false);
        task_List.setAlpha(0.10f);
        rlTaskProgress.setVisibility(View.VISIBLE);
        pbTaskLoad.setVisibility(View.VISIBLE);

        inProgress = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (taskLoad != null) {
            taskLoad.isCancelled();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (taskLoad != null) {
            taskLoad.isCancelled();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (from.toLowerCase().equals("shipment")) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.edit_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the editor in "new" mode with an empty taskId for ShipId. A RESULT_OK return
            // reloads the list.
            case R.id.menu_edit:
                //cancel previous load
                if (taskLoad != null) {
                    //cancel for prev
                    taskLoad.isCancelled();
                }

                Intent intent = new Intent(TaskListActivity.this, EditTaskActivity.class);
                intent.putExtra("shipmentId", ShipId);
                intent.putExtra("taskId", "");
                intent.putExtra("action", "new");
                startActivityForResult(intent, INTENT_CODE);
                break;
            // The up button returns RESULT_OK with the original launching intent before finishing,
            // the same result that onBackPressed sets.
            case android.R.id.home:
                if (taskLoad != null) {
                    //cancel for prev
                    taskLoad.isCancelled();
                }

                setResult(RESULT_OK, getIntent());
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any screen started with INTENT_CODE that returns RESULT_OK triggers a fresh
        // TaskListLoad. That load replaces the adapter with the full list, so a typed search
        // filter no longer applies afterwards.
        if (requestCode == INTENT_CODE && resultCode == RESULT_OK) {
            new TaskListLoad().execute();
        }
    }

    //message pop alert
    public void toastMessage(String error) {
        LayoutInflater inflater = getLayoutInflater();
        View toastLayout = inflater.inflate(R.layout.alert_message, (ViewGroup) findViewById(R.id.llMain));
        LinearLayout llMain = (LinearLayout) toastLayout.findViewById(R.id.llMain);
        TextView tv = (TextView) toastLayout.findViewById(R.id.txtMessage);
        tv.setText(error);
        tv.setTextColor(getResources().getColor(android.R.color.white));
        llMain.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toast.show();
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard and sets RESULT_OK with the launching intent before the default back
        // handling closes the activity.
        Util.hideSoftKeyboard(TaskListActivity.this);
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
        finish();
    }

    /**
     * Builds the task rows on a background thread. onPreExecute and onPostExecute run on the UI
     * thread, and they disable the controls and then install the new adapter. The result is never
     * null: every path returns at least an empty list.
     */
    private class TaskListLoad extends AsyncTask<Void, Void, List<TaskItem>> {
        ShipmentFunctions sf;

        public TaskListLoad() {
            // Created on the UI thread when the task is constructed, and used only by the
            // "overdue" filter case.
            sf = new ShipmentFunctions(TaskListActivity.this);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected List<TaskItem> doInBackground(Void... voids) {

            //list task
            List<TaskItem> list = new ArrayList<>();

            //list task for getting past task
            List<TaskItem> list2 = new ArrayList<>();

            //list task for today and completed
            List<TaskItem> list3 = new ArrayList<>();

            //task list
            Cursor task = null, task2 = null, task3 = null;

            //check if jsonMoves is null
            if (Util.jsonMoves == null) {
                //try to convert to json
                if (sharedPref.contains("jsonMoves")) {
                    try {
                        Util.jsonMoves = new JSONArray(sharedPref.getString("jsonMoves", null));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The filter switch runs only for coordinatorType 2 with a filter other than "none". A
            // missing filter ("") also enters it, reaches the default case and returns an empty
            // list.
            if (coordinatorType == 2 && !filterList.equals("none")) {

                // Declared outside the try so that the finally block can close whichever cursors
                // the last loop iteration opened.
                Cursor crBeforeToday = null, crHigherToday = null, crCompletedToday = null;

                try {
                    switch (filterList) {
                        // For each task id returned by getMyTask, three queries fetch that task's
                        // rows before today, for today and completed today. Past rows go to list2
                        // tagged "n" and the rest to list3 tagged "g", and the past rows are
                        // placed first in the final list.
                        case "myTask":

                            //personal task
                            task = dbHelper.getMyTask(loginId);
                            if (task != null) {
                                while (task.moveToNext()) {
                                    String taskId = task.getString(task.getColumnIndex("TaskId"));

                                    // These cursors are reassigned on every iteration. Each one is
                                    // closed right after it is read, and the finally block closes
                                    // the last set again.
                                    crBeforeToday = dbHelper.getTaskPerTaskIdBeforeToday(taskId, Util.getDateForServerOnlyDate());
                                    crHigherToday = dbHelper.getTaskPerTaskIdToday(taskId, Util.getDateForServerOnlyDate());
                                    crCompletedToday = dbHelper.getCompletedTaskPerTaskIdToday(taskId, Util.getDateForServerOnlyDate());

                                    if (crBeforeToday != null) {
                                        while (crBeforeToday.moveToNext()) {
                                            String shipmentId = crBeforeToday.getString(crBeforeToday.getColumnIndex("shipmentId"));
                                            crBeforeToday.getString(crBeforeToday.getColumnIndex("Id"));
                                            String completeOn = crBeforeToday.getString(crBeforeToday.getColumnIndex("CompleteOn"));
                                            String task1 = crBeforeToday.getString(crBeforeToday.getColumnIndex("Task"));
                                            String taskType = crBeforeToday.getString(crBeforeToday.getColumnIndex("TaskType"));
                                            int completed = crBeforeToday.getInt(crBeforeToday.getColumnIndex("Completed"));
                                            String shipperPerShimentId = dbHelper.getShipperPerShimentId(shipmentId);

                                            // Rows built here use the outer task id rather than
                                            // the row's "Id" column. A Completed value of 1 maps
                                            // to true and any other integer to false.
                                            list2.add(new TaskItem(taskId, shipmentId, shipperPerShimentId, task1, Util.getDateFormatCoordinator(completeOn), taskType, ((completed == 1) ? true : false), "n"));
                                        }
                                        crBeforeToday.close();
                                    }

                                    if (crHigherToday != null) {
                                        while (crHigherToday.moveToNext()) {
                                            String shipmentId = crHigherToday.getString(crHigherToday.getColumnIndex("shipmentId"));
                                            crHigherToday.getString(crHigherToday.getColumnIndex("Id"));
                                            String completeOn = crHigherToday.getString(crHigherToday.getColumnIndex("CompleteOn"));
                                            String task1 = crHigherToday.getString(crHigherToday.getColumnIndex("Task"));
                                            String taskType = crHigherToday.getString(crHigherToday.getColumnIndex("TaskType"));
                                            int completed = crHigherToday.getInt(crHigherToday.getColumnIndex("Completed"));

                                            String shipperPerShimentId = dbHelper.getShipperPerShimentId(shipmentId);

                                            list3.add(new TaskItem(taskId, shipmentId, shipperPerShimentId, task1, Util.getDateFormatCoordinator(completeOn), taskType, ((completed == 1) ? true : false), "g"));
                                        }
                                        crHigherToday.close();
                                    }

                                    if (crCompletedToday != null) {
                                        while (crCompletedToday.moveToNext()) {
                                            String shipmentId = crCompletedToday.getString(crCompletedToday.getColumnIndex("shipmentId"));
                                            crCompletedToday.getString(crCompletedToday.getColumnIndex("Id"));
                                            String completeOn = crCompletedToday.getString(crCompletedToday.getColumnIndex("CompleteOn"));
                                            String task1 = crCompletedToday.getString(crCompletedToday.getColumnIndex("Task"));
                                            String taskType = crCompletedToday.getString(crCompletedToday.getColumnIndex("TaskType"));
                                            int completed = crCompletedToday.getInt(crCompletedToday.getColumnIndex("Completed"));

                                            String shipperPerShimentId = dbHelper.getShipperPerShimentId(shipmentId);

                                            // Rows completed today are tagged "g" rather than "c"
                                            // in this filter, so they show the active icon instead
                                            // of the completed one.
                                            list3.add(new TaskItem(taskId, shipmentId, shipperPerShimentId, task1, Util.getDateFormatCoordinator(completeOn), taskType, ((completed == 1) ? true : false), "g"));
                                        }
                                        crCompletedToday.close();
                                    }
                                }

                                list.addAll(list2);
                                list.addAll(list3);
                            }

                            break;
                        case "overdue":

                            //getting past task
                            list = sf.getTaskBeforeToday(Util.getDateForServer());

                            break;
                        case "todayTasks": {

                            // Today's tasks are fetched by the date-only string, and each row is
                            // then coloured by comparing its CompleteOn with the current time.
                            task = dbHelper.getTaskToday(Util.getDateForServerOnlyDate());

                            // Both CompleteOn and Util.getDateForServer() are parsed with this
                            // 14-digit year-to-second pattern, so a row's timestamp must be in
                            // that form for the row to appear.
                            SimpleDateFormat localFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                            if (task != null) {
                                while (task.moveToNext()) {
                                    String shipmentId = task.getString(task.getColumnIndex("shipmentId"));
                                    String ID = task.getString(task.getColumnIndex("Id"));
                                    String completeOn = task.getString(task.getColumnIndex("CompleteOn"));
                                    String taskName = task.getString(task.getColumnIndex("Task"));
                                    String taskType = task.getString(task.getColumnIndex("TaskType"));
                                    int completed = task.getInt(task.getColumnIndex("Completed"));
                                    String shipperPerShimentId = dbHelper.getShipperPerShimentId(shipmentId);

                                    //add either red and green colored
                                    String today = Util.getDateForServer();
                                    try {
                                        Date strDate = localFormat.parse(completeOn);
                                        Date currentDate = localFormat.parse(today);
                                        // A completeOn later than now is marked "g" (active) and
                                        // one that is now or earlier "n" (overdue).
                                        if (strDate.after(currentDate)) {
                                            list3.add(new TaskItem(ID, shipmentId, shipperPerShimentId, taskName, Util.getDateFormatCoordinator(completeOn), taskType, ((completed == 1) ? true : false), "g"));
                                        } else {
                                            list3.add(new TaskItem(ID, shipmentId, shipperPerShimentId, taskName, Util.getDateFormatCoordinator(completeOn), taskType, ((completed == 1) ? true : false), "n"));
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            list.addAll(list3);
                            break;
                        }

                        default:
                            break;
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                } finally {
                    if (task != null) {
                        task.close();
                    }
                    if (crCompletedToday != null) {
                        crCompletedToday.close();
                    }
                    if (crHigherToday != null) {
                        crHigherToday.close();
                    }
                    if (crBeforeToday != null) {
                        crBeforeToday.close();
                    }
                }

            } else {

                try {
                    // Shipment mode uses the full timestamp for the past and today queries and the
                    // date-only string for completed tasks. Main mode uses the date-only string
                    // for both the higher and completed queries. Any other mode leaves all three
                    // cursors null and returns an empty list.
                    if (from.toLowerCase().equals("shipment")) {
                        //getting past task
                        task = dbHelper.getTaskPerShipmentIdBeforeToday(ShipId, Util.getDateForServer());
                        task2 = dbHelper.getTaskPerShipmentIdToday(ShipId, Util.getDateForServer());
                        task3 = dbHelper.getCompletedTaskPerShipmentIdToday(ShipId, Util.getDateForServerOnlyDate());
                    } else if (from.toLowerCase().equals("main")) {
                        //getting past task
                        task = dbHelper.getTaskBeforeToday(Util.getDateForServer());
                        task2 = dbHelper.getTaskHigherToday(Util.getDateForServerOnlyDate());
                        task3 = dbHelper.getCompletedTaskToday(Util.getDateForServerOnlyDate());
                    }

                    if (task != null) {
                        Log.d(TAG, "task1 : " + task.getCount());

                        while (task.moveToNext()) {
                            // The shipment id is read from the lowercase "id" column and the task
                            // id from "Id", which the three query methods must both supply.
                            String shipmentId = task.getString(task.getColumnIndex("id"));
                            String firstName = task.getString(task.getColumnIndex("firstName"));
                            String lastName = task.getString(task.getColumnIndex("lastName"));
                            String ID = task.getString(task.getColumnIndex("Id"));
                            String completeOn = task.getString(task.getColumnIndex("CompleteOn"));
                            String taskName = task.getString(task.getColumnIndex("Task"));
                            String taskType = task.getString(task.getColumnIndex("TaskType"));
                            int completed = task.getInt(task.getColumnIndex("Completed"));

                            // The shipper label joins the first and last names with a space. Java
                            // concatenation turns a null name into the text "null". Rows from this
                            // cursor are tagged "n" (overdue).
                            list.add(new TaskItem(ID, shipmentId, firstName + " " + lastName, taskName, Util.getDateFormatCoordinator(completeOn), taskType, ((completed == 1) ? true : false), "n"));
                        }
                    }

                    if (task2 != null) {

                        Log.d(TAG, "task2 : " + task2.getCount());

                        while (task2.moveToNext()) {
                            String shipmentId = task2.getString(task2.getColumnIndex("id"));
                            String firstName = task2.getString(task2.getColumnIndex("firstName"));
                            String lastName = task2.getString(task2.getColumnIndex("lastName"));
                            String ID = task2.getString(task2.getColumnIndex("Id"));
                            String completeOn = task2.getString(task2.getColumnIndex("CompleteOn"));
                            String taskName = task2.getString(task2.getColumnIndex("Task"));
                            String taskType = task2.getString(task2.getColumnIndex("TaskType"));
                            int completed = task2.getInt(task2.getColumnIndex("Completed"));

                            // Rows from the second cursor are tagged "g" (active) and are appended
                            // after the overdue rows.
                            list.add(new TaskItem(ID, shipmentId, firstName + " " + lastName, taskName, Util.getDateFormatCoordinator(completeOn), taskType, ((completed == 1) ? true : false), "g"));
                        }
                    }

                    if (task3 != null) {
                        Log.d(TAG, "task3 : " + task3.getCount());

                        while (task3.moveToNext()) {
                            String shipmentId = task3.getString(task3.getColumnIndex("id"));
                            String firstName = task3.getString(task3.getColumnIndex("firstName"));
                            String lastName = task3.getString(task3.getColumnIndex("lastName"));
                            String ID = task3.getString(task3.getColumnIndex("Id"));
                            String completeOn = task3.getString(task3.getColumnIndex("CompleteOn"));
                            String taskName = task3.getString(task3.getColumnIndex("Task"));
                            String taskType = task3.getString(task3.getColumnIndex("TaskType"));
                            int completed = task3.getInt(task3.getColumnIndex("Completed"));

                            // Completed rows are tagged "c" and come last, so this path shows
                            // overdue, then active, then completed tasks.
                            list.add(new TaskItem(ID, shipmentId, firstName + " " + lastName, taskName, Util.getDateFormatCoordinator(completeOn), taskType, ((completed == 1) ? true : false), "c"));
                        }
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                } finally {
                    if (task != null) task.close();
                    if (task2 != null) task2.close();
                    if (task3 != null) task3.close();
                }
            }

            return list;
        }

        @Override
        protected void onCancelled() {
            // Cancelling restores the controls. No adapter is installed, so any previous list
            // stays on screen.
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(List<TaskItem> list) {
            //create adapter
            itemAdapter = new TaskItemAdapter(getApplicationContext(), list);
            //set list view adapter
            task_List.setAdapter(itemAdapter);

            // Shipment mode makes the title row visible and leaves rl as onCreate set it. Main
            // mode shows rl and hides the title row again.
            if (from.toLowerCase().equals("shipment")) {
                rlmain.setVisibility(View.VISIBLE);
            } else if (from.toLowerCase().equals("main")) {
                rl.setVisibility(View.VISIBLE);
                rlmain.setVisibility(View.GONE);
            }

            enableControl();
        }
    }

    /**
     * Stores a shipment locally on a background thread and then opens its detail screen. The
     * controls are disabled while it runs.
     */
    private class DownloadShipmentBackground extends AsyncTask<Void, Void, Void> {
        /**
         * This from shadows the activity field. The value passed in decides which kind of detail
         * intent onPostExecute starts.
         */
        private String shipmentId, from, coordinatorName, coordinatorId;

        /**
         * The two-argument form leaves coordinatorName and coordinatorId null.
         */
        public DownloadShipmentBackground(String shipmentId, String from) {
            this.shipmentId = shipmentId;
            this.from = from;
        }

        public DownloadShipmentBackground(String shipmentId, String from, String coordinatorName, String coordinatorId) {
            this.shipmentId = shipmentId;
            this.from = from;
            this.coordinatorName = coordinatorName;
            this.coordinatorId = coordinatorId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            //try to download local
            new DownloadShipment(TaskListActivity.this).DownloadLocalShipment(Util.jsonMoves, shipmentId);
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

            // In main mode, empty coordinator name and id open the detail screen without expecting
            // a result. Any other values use startActivityForResult, so a RESULT_OK return reloads
            // the list. Non-main modes always start for a result.
            if (from.equals("main")) {
                if (coordinatorName.equals("") && coordinatorId.equals("")) {
                    Intent intent = new Intent(TaskListActivity.this, DetailShipmentActivity.class);
                    intent.putExtra("shipmentId", shipmentId);
                    intent.putExtra("from", "task");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TaskListActivity.this, DetailShipmentActivity.class);
                    intent.putExtra("shipmentId", shipmentId);
                    intent.putExtra("from", "task");
                    if (coordinatorType == 2) {
                        intent.putExtra("isCoordinator", true);
                        intent.putExtra("coordinatorName", coordinatorName);
                        intent.putExtra("coordinatorId", coordinatorId);
                    }
                    startActivityForResult(intent, INTENT_CODE);
                }
            } else {
                Intent intent = new Intent(TaskListActivity.this, DetailShipmentActivity.class);
                intent.putExtra("shipmentId", shipmentId);
                intent.putExtra("from", "task");
                if (coordinatorType == 2) {
                    intent.putExtra("isCoordinator", true);
                    intent.putExtra("coordinatorName", coordinatorName);
                    intent.putExtra("coordinatorId", coordinatorId);
                }
                startActivityForResult(intent, INTENT_CODE);
            }
        }
    }

    /**
     * Binds TaskItem rows and filters them. list is what the ListView shows, and arraylist is the
     * full snapshot that filter() rebuilds from. It also holds the swipe selection that decides
     * which row shows a complete or delete button.
     */
    private class TaskItemAdapter extends BaseAdapter {
        private Context context;
        /**
         * The constructor replaces this empty list with the caller's own list object, so filter()
         * clears and refills that same object.
         */
        private List<TaskItem> list = new ArrayList<>();
        private TaskItem currentItem;
        private ArrayList<TaskItem> arraylist;
        /**
         * These fields are reassigned on every getView call and point to the views of the row
         * being bound at that moment.
         */
        private ImageView chk, action, img;
        private boolean left, right;
        /**
         * -1 means no row is selected. The activity's swipe handling sets it through
         * setSelectedPosition.
         */
        private int selectedPosition = -1;

        /**
         * The parameter order is right then left. An RL swipe passes (pos, false, true), and
         * getView reads that as left, which shows the delete button.
         */
        private void setSelectedPosition(int position, boolean right, boolean left) {
            selectedPosition = position;
            this.right = right;
            this.left = left;
        }

        public TaskItemAdapter(android.content.Context context, List<TaskItem> list) {
            this.context = context;
            this.list = list;

            arraylist = new ArrayList<>();
            // A copy made at construction time. Because filter() always rebuilds from it,
            // narrowing the search never loses items.
            arraylist.addAll(list);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id, since TaskItem ids are strings.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.item_task_list, viewGroup, false);
            }

            final TextView date = view.findViewById(R.id.txTaskDate);
            final TextView customer = view.findViewById(R.id.txtCustomer);
            TextView task = view.findViewById(R.id.txtTaskType);
            final RelativeLayout rlAction = (RelativeLayout) view.findViewById(R.id.rlAction);
            final RelativeLayout rlDelete = (RelativeLayout) view.findViewById(R.id.rlDelete);
            RelativeLayout rlMain = (RelativeLayout) view.findViewById(R.id.rlInformation);
            chk = view.findViewById(R.id.imgCheck);
            action = view.findViewById(R.id.imgAction);
            img = view.findViewById(R.id.imgSelected);

            currentItem = (TaskItem) getItem(i);

            final String id = currentItem.getId();
            final String shipID = currentItem.getShipmentId();
            final String taskName = currentItem.getTaskName();
            final String taskType = currentItem.getTaskType();
            String taskDate = currentItem.getTaskDate();
            String shipper = currentItem.getShipper();
            currentItem.isCompleted();
            final String color = currentItem.getColor();

            //condition checking
            if (coordinatorType == 1 && from.equals("shipment")) {
                date.setText(taskName);
                customer.setText(taskDate);
                task.setText(taskType);
            } else if (coordinatorType == 1 && from.equals("main")) {
                customer.setText(shipper);
                date.setText(taskDate);
                task.setText(taskType + " - " + taskName);
            } else if (coordinatorType == 2) {

                if (filterList.equals("myTask")) {

                    customer.setText(shipper);
                    date.setText(taskDate);
                    task.setText(taskType + " - " + taskName);
                } else {

                    //checking
                    if (from.equals("shipment")) {
                        customer.setText(taskDate);
                        date.setText(taskName);
                        task.setText(taskType);
                    } else {
                        // Each bind queries the database for the task's coordinator name and
                        // prefixes it with "C: ".
                        customer.setText("C: " + dbHelper.getCoordinatorPerTaskId(id));
                        date.setText(taskDate);
                        task.setText(taskType + " - " + taskName);
                    }
                }
            }

            //controlling network
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            //controlling when shipment detail
            if (from.toLowerCase().equals("shipment")) {
                img.setVisibility(View.GONE);
                rlAction.setVisibility(View.GONE);
                rlDelete.setVisibility(View.GONE);

                // childParam is built but never applied to a view. The margins here and below are
                // raw pixels, not dp.
                RelativeLayout.LayoutParams childParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                childParam.addRule(RelativeLayout.END_OF, R.id.imgAction);
                childParam.addRule(RelativeLayout.BELOW, R.id.txTaskDate);
                childParam.setMargins(70, 1, 0, 10);

                //main
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.ALIGN_PARENT_START);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                param.setMargins(70, 0, 0, 0);
                rlMain.setLayoutParams(param);
            } else if (from.toLowerCase().equals("main")) {
                rlAction.setVisibility(View.GONE);
                rlDelete.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                img.setEnabled(false);
                action.setVisibility(View.GONE);

                //make adjusment from left to right
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.ALIGN_PARENT_START);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                param.setMargins(70, 0, 0, 0);
                rlMain.setLayoutParams(param);
            }


            //checking if task is completed
            if (color.equals("c")) {
                chk.setImageResource(R.drawable.ic_task_completed);
                chk.setEnabled(false);
            } else if (color.equals("n")) {
                chk.setImageResource(R.drawable.ic_task_overdue_circle);
                chk.setEnabled(true);

            } else {
                chk.setImageResource(R.drawable.ic_task_active);
                chk.setEnabled(true);
            }

            //check if selected to edit or delete
            if (from.toLowerCase().equals("shipment")) {
                // Only shipment mode uses the swipe state. The selected row with right set shows
                // the complete button, and the information block is laid out to its end. With left
                // set, the row shows the delete button instead.
                if (i == selectedPosition && right && !left) {
                    img.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.GONE);
                    rlAction.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    param.addRule(RelativeLayout.END_OF, R.id.rlAction);
                    param.addRule(RelativeLayout.CENTER_VERTICAL);
                    param.setMargins(70, 0, 0, 0);
                    rlMain.setLayoutParams(param);
                } else if (i == selectedPosition && !right && left) {
                    rlDelete.setVisibility(View.VISIBLE);
                    rlAction.setVisibility(View.GONE);
                    img.setVisibility(View.GONE);

                    //adjustment when there is no action button
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    param.addRule(RelativeLayout.ALIGN_PARENT_START);
                    param.addRule(RelativeLayout.CENTER_VERTICAL);
                    param.addRule(RelativeLayout.START_OF, R.id.rlDelete);
                    param.setMargins(70, 0, 0, 0);
                    rlMain.setLayoutParams(param);
                } else if (!right && !left) {
                    img.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.GONE);
                    rlAction.setVisibility(View.GONE);
                }
            }

            rlAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation and an optional note before marking this row's task as
                    // completed.
                    AlertDialog.Builder builder = new AlertDialog.Builder(TaskListActivity.this);
                    builder.setMessage("Are you sure want to complete the task?");

                    // The note typed here is sent as "explanation" and may be empty.
                    final EditText input = new EditText(TaskListActivity.this);
                    RelativeLayout rl = new RelativeLayout(TaskListActivity.this);
                    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    p.leftMargin = 50;
                    p.rightMargin = 50;
                    input.setBackgroundResource(R.drawable.edittext_green_border);
                    input.setHint("Note");
                    input.setLayoutParams(p);
                    rl.addView(input);

                    builder.setView(rl)
                            // Add action buttons
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (isConnected) {
                                        String explanation = input.getText().toString();

                                        // The keys must match the ones ServerAction reads,
                                        // including the lowercase "shipmentid".
                                        HashMap<String, String> map = new HashMap<String, String>();

                                        //add note
                                        map.put("explanation", explanation);
                                        map.put("taskId", id);
                                        map.put("shipmentid", shipID);
                                        map.put("subject", taskType);
                                        map.put("description", taskName);
                                        map.put("username", username);
                                        // Action "new" makes ServerAction call completedTask.
                                        // Assigning to taskLoad replaces the reference to the
                                        // previous task.
                                        taskLoad = new ServerAction("new", map).execute();
                                    } else {
                                        // When offline, only an error message is shown and nothing
                                        // is written.
                                        Messages.messageError("No internet connection", "Problem connecting to MoveCoordinator®", TaskListActivity.this);
                                    }
                                }
                            })
                            .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });

                    // Create the AlertDialog
                    final AlertDialog dialog = builder.create();
                    // The buttons are recoloured in the show listener because they exist only
                    // after the dialog is shown.
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                        }
                    });
                    dialog.show();
                }
            });

            rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TaskListActivity.this);
                    builder.setMessage("Are you sure want to delete the task?");

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            //remove the item in local

                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("taskId", id);
                            map.put("shipmentid", shipID);
                            if (isConnected) {
                                taskLoad = new ServerAction("delete", map).execute();
                            } else {
                                Messages.messageError("No internet connection", "Problem connecting to MoveCoordinator®", TaskListActivity.this);
                            }
                        }
                    }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    // Create the AlertDialog
                    final AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                        }
                    });
                    dialog.show();
                }
            });

            return view;
        }

        /**
         * Matches the lowercased text as a substring of the shipper name first, then of the task
         * name, using the default locale. The else-if adds each item at most once. An empty string
         * restores the full snapshot. For example, "box" keeps a task named "Pack boxes".
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            list.clear();
            if (charText.length() == 0) {
                list.addAll(arraylist);
            } else {
                for (TaskItem productDetail : arraylist) {
                    if (productDetail.getShipper().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(productDetail);
                    } else if (productDetail.getTaskName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(productDetail);
                    }
                }
            }
            // Redraws the list after its contents have been replaced in place.
            notifyDataSetChanged();
        }
    }

    //async task to handle completing and deleting a task
    private class ServerAction extends AsyncTask<Void, Void, Void> {
        private String action;
        private HashMap<String, String> map;

        public ServerAction(String action, HashMap<String, String> map) {
            this.action = action;
            this.map = map;
        }

        @Override
        protected void onPreExecute() {
            disableControl();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {


            String shipmentId = map.get("shipmentid");
            String taskId = map.get("taskId");

            // The action is compared in lowercase. Any other value writes nothing but still
            // triggers the reload in onPostExecute.
            if (action.toLowerCase().equals("delete")) {
                dbHelper.deleteTask(taskId, shipmentId);
            } else if (action.toLowerCase().equals("new")) {

                String explanation = map.get("explanation");
                String subject = map.get("subject");
                String description = map.get("description");
                String username = map.get("username");

                // Stores the note, the task type as subject, the task name as description and the
                // session username with the completion.
                dbHelper.completedTask(taskId, shipmentId, explanation, subject, description, username);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // enableControl runs before the reload, and the new TaskListLoad's onPreExecute
            // disables the controls again right away.
            enableControl();
            new TaskListLoad().execute();
        }
    }
}
