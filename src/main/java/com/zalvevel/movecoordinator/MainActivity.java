/*
 * Runs the home screen, which shows one of two expandable menus chosen by the coordinatorType
 * stored in shared preferences. Type 1 gets chats, shipments and today's open tasks read from the
 * local database, and type 2 gets shipments, my shipments, coordinators and a tasks group.
 * AsyncMenu builds the chosen menu, hides the other list and starts a three-second poll that
 * rebuilds it when the newChat preference flag is set. The drawer's sync item runs SyncShipments,
 * which stores server data through ShipmentFunctions and then reruns AsyncMenu. Both tasks share
 * loadMenu and the inProgress flag, which the click handlers check before acting.
 */
package com.zalvevel.movecoordinator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalvevel.movecoordinator.chat.ChatsListActivity;
import com.zalvevel.movecoordinator.coordinators.CoordinatorsListActivity;
import com.zalvevel.movecoordinator.coordinators.shipments.MyShipmentListActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.shipments.DetailShipmentActivity;
import com.zalvevel.movecoordinator.shipments.ShipmentsList;
import com.zalvevel.movecoordinator.tasks.DetailTaskActivity;
import com.zalvevel.movecoordinator.tasks.TaskListActivity;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.shipment_functions.CoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.DocumentTemplateItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentCoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentFunctions;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentManagementItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentTaskItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.TaskTypeItem;
import com.zalvevel.movecoordinator.services.DownloadShipmentsService;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import com.google.android.material.navigation.NavigationView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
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
import org.json.JSONObject;

/**
 * Serves as the click listener for the search icon and as the group and child listener of both
 * expandable lists; the handlers tell the lists apart by which one is visible.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener
{
    //region Fields
    private final String TAG = "MainActivity";
    /**
     * Search text; its cursor is shown only while the soft keyboard is judged open by the layout
     * listener set up in onCreate.
     */
    private EditText edt;
    private ImageView imgSearch;
    private NavigationView navigationView;
    private ListAdapterManager adapterManager;
    private ListAdapterCoordinator adapterCoordinator;
    /**
     * After AsyncMenu.onPostExecute, exCoordinator is visible for type 1 and exManager for type 2,
     * with the other gone; the click handlers read these visibilities to decide what a position
     * means.
     */
    private ExpandableListView exManager, exCoordinator;
    /**
     * Group list of the menu being built. createHomeManager and createHomeCoordinator replace it,
     * and the returnGroupChildItems methods index it by position, so it must be filled before they
     * run; the adapters receive this same list.
     */
    private List<GroupItem> group;
    private DrawerLayout drawerLayout;
    private RelativeLayout rlMainProgress;
    private ProgressBar pbMainLoad;
    private TextView txtLogout;
    /**
     * The preferences file holds the login values, the last sync time and the newChat flag that
     * the poll reads.
     */
    private SharedPreferences sharedPref;
    /**
     * Shared editor: SyncShipments saves the last sync time through it and the refresh runnable
     * clears the newChat flag through it.
     */
    private SharedPreferences.Editor editor;
    /**
     * Set in the AsyncMenu constructor from the active network at the moment a menu load is
     * created.
     */
    private boolean isConnected;
    private MoveDBHelper dbHelper;
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    /**
     * Holds the most recently started task, either AsyncMenu or SyncShipments, so that back
     * navigation, the drawer's back item and onDestroy can cancel it.
     */
    private AsyncTask loadMenu;
    private Toolbar tb;
    private String loginId;
    private String token;
    private String username;
    /**
     * handler and refresh drive the polling loop created in AsyncMenu.onPostExecute; refresh is
     * removed before a child screen opens, when the menu is reloaded and in onDestroy.
     */
    private Handler handler;
    private Runnable refresh;
    /**
     * Poll interval in milliseconds, so the chat check runs every 3 seconds.
     */
    private static final int TIME_DELAY = 3000;
    private static long back_pressed;
    /**
     * Request code for the child screens opened from the search icon and the menus;
     * onActivityResult reloads the menu only for this code together with RESULT_OK.
     */
    private int CODE = 100;
    /**
     * coordinatorType selects the menu, 1 or 2, and any other value builds none; cChat is the chat
     * count last shown in the Chats group and the baseline the poll compares against.
     */
    private int coordinatorType, cChat;
    private Context context;
    private String pattern = "###,##0";
    /**
     * df is the same object as nf cast to DecimalFormat, with the pattern ###,##0 applied in
     * onCreate, so counts print with grouping and no decimals: 1234567 becomes 1,234,567 where the
     * format's locale groups with commas.
     */
    private DecimalFormat df;
    private NumberFormat nf;
    /**
     * True from disableControl to enableControl; while set, clicks on the lists, the search icon
     * and the sync item do nothing.
     */
    private boolean inProgress = false;
    private ShipmentFunctions shipmentFunctions;
    // Get Current App version
    private String currentVersion = "";
    /**
     * The string value of Context.CONNECTIVITY_SERVICE, used in onCreate to get the
     * ConnectivityManager.
     */
    private String service = "connectivity";
    //endregion

    //region OnCreate Stuff
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize toolbar
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // Throws if the activity has no support action bar; setSupportActionBar above supplies one
        // from the toolbar.
        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        // With only DISPLAY_SHOW_CUSTOM set, the action bar's default title and home icon are not
        // displayed.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The title view's id is looked up by name at run time, so the activity layout must
        // contain a view with id action_bar_title or setText below fails on a null view.
        @SuppressLint("InflateParams") TextView tv_title_bar_text = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tv_title_bar_text.setText("MOVE COORDINATOR");
        // Change icon menu to ic_menu
        Drawable dMenu = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_menu);
        // The toolbar's own title is emptied so only the custom title text shows, and the menu
        // drawable replaces the navigation icon.
        tb.setTitle("");
        tb.setNavigationIcon(dMenu);

        setSupportActionBar(tb);

        // The connectivity manager is kept for AsyncMenu, which reads the active network each time
        // one is constructed.
        connectivity = (ConnectivityManager) getSystemService(service);
        context = getApplicationContext();
        // Private preferences file whose name comes from a string resource; the same file is read
        // by SyncShipments and the poll.
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        // Initialize controls
        exManager = findViewById(R.id.listmanager);
        exCoordinator = findViewById(R.id.listCoordinator);
        edt = findViewById(R.id.edtSearch);
        imgSearch = findViewById(R.id.imgSearch);
        navigationView = findViewById(R.id.navigation_main_menu);
        rlMainProgress = findViewById(R.id.rlMainProgress);
        pbMainLoad = findViewById(R.id.pbMainLoad);

        // Filed get from the shared Preferences
        loginId = sharedPref.getString("loginId", "");
        // Missing values default to empty strings and coordinatorType to 0; with 0 neither menu is
        // built in AsyncMenu.onPostExecute, so both lists stay without an adapter.
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", "");
        username = sharedPref.getString("username", "");

        // Reads this app's own package info for its version name; the catch only logs, leaving p
        // null.
        PackageManager m = getPackageManager();
        PackageInfo p = null;
        try
        {
            p = m.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        shipmentFunctions = new ShipmentFunctions(this);
        // Falls back to "1.0" when the package info was not found.
        currentVersion = p == null ? "1.0" : p.versionName;
        // Get action view of button
        txtLogout = (TextView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.m_back));
        nf = Util.getNumberFormatLocal();
        // The cast needs Util.getNumberFormatLocal to return a DecimalFormat, or it throws
        // ClassCastException; applyPattern changes that one object, so nf and df both use the
        // pattern.
        df = (DecimalFormat) nf;
        df.applyPattern(pattern);

        // implement this lister to detect if keyboard is hide or show
        edt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            // Runs on every global layout pass and compares the visible window frame with the root
            // view height to judge whether the soft keyboard is up.
            @SuppressLint("LongLogTag")
            public void onGlobalLayout()
            {
                // Example: root height 2000 and visible bottom 1200 give a keypad height of 800,
                // above 2000 * 0.15 = 300, so the cursor is shown; a bottom of 1950 gives 50 and
                // hides it.
                Rect r = new Rect();
                edt.getWindowVisibleDisplayFrame(r);
                int screenHeight = edt.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // 0.15 ratio is perhaps enough to determine keypad height.
                if (keypadHeight > screenHeight * 0.15)
                {
                    // keyboard is opened
                    edt.setCursorVisible(true);
                } else
                {
                    // keyboard is closed
                    edt.setCursorVisible(false);
                }
            }
        });

        // Solve problem with search bar in the line under the bar
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT)
        {
            // Runs only above API level 19 (KITKAT); SRC_ATOP tints the edit text's background
            // drawable white, which recolours the line drawn under the search text.
            edt.getBackground().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        }

        // Init navigation drawer
        initNavigationDrawer();
        // Assing onGroupClick and onChildClick Listener
        exManager.setOnGroupClickListener(this);
        // Both lists share these handlers, which use the visibility set by AsyncMenu to tell which
        // list was clicked.
        exManager.setOnChildClickListener(this);
        exCoordinator.setOnGroupClickListener(this);
        exCoordinator.setOnChildClickListener(this);
        // Assign onClick Listener
        imgSearch.setOnClickListener(this);
        // Run async task to create the menu
        loadMenu = new AsyncMenu(coordinatorType).execute();
    }
    //endregion

    private void enableControl()
    {
        // Undoes disableControl: the lists and search become usable and opaque, the progress
        // overlay is hidden and inProgress is cleared so the click handlers act again.
        exManager.setEnabled(true);
        exCoordinator.setEnabled(true);

        edt.setEnabled(true);
        imgSearch.setEnabled(true);

        exManager.setAlpha(1.0f);
        exCoordinator.setAlpha(1.0f);

        edt.setAlpha(1.0f);
        imgSearch.setAlpha(1.0f);

        rlMainProgress.setVisibility(View.GONE);
        pbMainLoad.setVisibility(View.GONE);
        inProgress = false;
    }

    /**
     * Called from onPreExecute of both tasks; dims the lists and search to 10% opacity, disables
     * them, shows the progress overlay and sets inProgress, which the click handlers and the sync
     * item check.
     */
    private void disableControl()
    {
        exManager.setEnabled(false);
        exCoordinator.setEnabled(false);

        edt.setEnabled(false);
        imgSearch.setEnabled(false);

        exManager.setAlpha(0.1f);
        exCoordinator.setAlpha(0.1f);

        edt.setAlpha(0.1f);
        imgSearch.setAlpha(0.1f);

        rlMainProgress.setVisibility(View.VISIBLE);
        pbMainLoad.setVisibility(View.VISIBLE);
        inProgress = true;
    }

    //region ExpandableLIstView Stuff
    public void createHomeManager()
    {
        // Group ids "1" to "4" choose the icons in ListAdapterManager.getGroupView; every total is
        // 0, and the adapter hides the group count for all four ids anyway.
        group = new ArrayList<>();
        group.add(new GroupItem("1", "Shipments", 0));
        group.add(new GroupItem("2", "My Shipments", 0));
        group.add(new GroupItem("3", "Coordinators", 0));
        group.add(new GroupItem("4", "Tasks", 0));

        // Needs group filled above, because the child map is keyed by these same GroupItem
        // objects.
        HashMap<GroupItem, List<ChildItemManager>> hasChildMng = returnGroupChildItemsManager();
        // Instantiate our custom adapter
        adapterManager = new ListAdapterManager(getApplicationContext(), group, hasChildMng);
        exManager.setAdapter(adapterManager);
        // Index 3 is the Tasks group, the only one with children; group clicks are consumed in
        // onGroupClick, so it stays expanded.
        exManager.expandGroup(3);
    }

    /**
     * Every group gets a list, because the adapter's getChildrenCount would fail on a group
     * missing from the map. Keys are GroupItem instances without equals or hashCode overrides, so
     * lookups match by identity and only the objects in group find their lists.
     */
    public HashMap<GroupItem, List<ChildItemManager>> returnGroupChildItemsManager()
    {
        HashMap<GroupItem, List<ChildItemManager>> hasChildMng = new HashMap<>();

        List<ChildItemManager> t1 = new ArrayList<>();
        hasChildMng.put(group.get(0), t1);
        List<ChildItemManager> t3 = new ArrayList<>();
        hasChildMng.put(group.get(1), t3);
        List<ChildItemManager> t4 = new ArrayList<>();
        hasChildMng.put(group.get(2), t4);

        // Positions 1 to 3 choose the icons in ListAdapterManager.getChildView; the counts are 0,
        // so no count text appears.
        List<ChildItemManager> t2 = new ArrayList<>();
        t2.add(new ChildItemManager(1, "Overdue Tasks", 0));
        t2.add(new ChildItemManager(2, "My Tasks", 0));
        t2.add(new ChildItemManager(3, "Today's Tasks", 0));


        hasChildMng.put(group.get(3), t2);

        return hasChildMng;
    }


    /**
     * chatCount becomes the Chats group's total, shown in parentheses when it is not 0.
     */
    public void createHomeCoordinator(int chatCount)
    {
        // group is replaced before returnGroupChildItemsCoordinator reads it by index, so these
        // three objects become the map keys.
        group = new ArrayList<>();
        group.add(new GroupItem("1", "Chats", chatCount));
        group.add(new GroupItem("2", "Shipments", 0));
        group.add(new GroupItem("3", "Today's Tasks", 0));

        // Open tasks due before the end of today: the overdue ones and today's remaining ones.
        HashMap<GroupItem, List<ChildItem>> hasChildE = returnGroupChildItemsCoordinator(dbHelper.getTaskBeforeToday(Util.getDateForServerOnlyDate() + "235959"));
        adapterCoordinator = new ListAdapterCoordinator(getApplicationContext(), group, hasChildE);
        exCoordinator.setAdapter(adapterCoordinator);
        // Index 2 is Today's Tasks, opened so the day's open tasks show without a tap.
        exCoordinator.expandGroup(2);
    }

    /**
     * Reads and closes the cursor. Rows with Completed equal to 1 are skipped; the rest are split
     * by their CompleteOn time against now and the end of today, and overdue tasks are listed
     * before the ones still due today.
     */
    public HashMap<GroupItem, List<ChildItem>> returnGroupChildItemsCoordinator(Cursor c)
    {
        HashMap<GroupItem, List<ChildItem>> hasChild = new HashMap<>();
        List<ChildItem> t1 = new ArrayList<>();
        // Chats and Shipments get empty lists so the adapter reports no children for them.
        hasChild.put(group.get(0), t1);
        List<ChildItem> t2 = new ArrayList<>();
        hasChild.put(group.get(1), t2);

        List<ChildItem> taskList = new ArrayList<>();
        List<ChildItem> overdueTask = new ArrayList<>();
        List<ChildItem> activeTask = new ArrayList<>();

        if (c != null)
        {
            while (c.moveToNext())
            {
                // The shipment id comes from the column named id and the task id from the column
                // named Id of the same row.
                String shipmentId = c.getString((c.getColumnIndex("id")));
                String firstName = c.getString((c.getColumnIndex("firstName")));
                String lastName = c.getString((c.getColumnIndex("lastName")));

                String taskId = c.getString(c.getColumnIndex("Id"));
                String taskTypeId = c.getString(c.getColumnIndex("TaskTypeId"));
                String task = c.getString(c.getColumnIndex("Task"));
                String dateServer = c.getString(c.getColumnIndex("CompleteOn"));
                int completed = ((c.getInt(c.getColumnIndex("Completed"))));
                String fullName = firstName + " " + lastName;

                if (completed != 1)
                {
                    // A formatter is made for each open row; CompleteOn and both current-time
                    // strings must be in yyyyMMddHHmmss form to parse.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                    String dateNowServer = Util.getDateForServer();
                    String dateNowOnly = Util.getDateForServerOnlyDate();
                    String currentDate = dateNowOnly + "235959";

                    try
                    {
                        Date dateCompleted = dateFormat.parse(dateServer);
                        Date dateNow = dateFormat.parse(dateNowServer);
                        Date endOfDay = dateFormat.parse(currentDate);

                        // Example with now at 10:00: a task due at 15:00 today is after now and
                        // before 23:59:59, so it becomes active with code g; one due at 08:00 is
                        // before now and becomes overdue with code n. A task due exactly now, or
                        // at 23:59:59 or later, goes in neither list and is not shown.
                        if (dateCompleted.compareTo(dateNow) > 0 && dateCompleted.compareTo(endOfDay) < 0)
                        {
                            activeTask.add(new ChildItem(shipmentId, fullName, taskId, taskTypeId, task, completed, dateServer, "g"));
                        } else if (dateCompleted.compareTo(dateNow) < 0)
                        {
                            overdueTask.add(new ChildItem(shipmentId, fullName, taskId, taskTypeId, task, completed, dateServer, "n"));
                        }

                    } catch (ParseException e)
                    {
                        // A CompleteOn that does not parse skips only that row; the loop goes on
                        // with the next one.
                        e.printStackTrace();
                    }
                }
            }
            // Overdue tasks come first, then today's, each group in cursor order.
            taskList.addAll(overdueTask);
            taskList.addAll(activeTask);
            // Closed here, so the caller must not use the cursor afterwards; a null cursor skips
            // this block and Today's Tasks gets an empty list.
            c.close();
        }
        // Group 2 always gets a list, even when it is empty.
        hasChild.put(group.get(2), taskList);
        return hasChild;
    }

    /**
     * Menu group row. categoryId chooses the icon and count visibility in the adapters, and total
     * is the number shown in parentheses. It is a HashMap key without equals or hashCode, so two
     * instances with the same values are different keys.
     */
    private class GroupItem
    {
        private String categoryId;
        private String name;
        private int total;

        public GroupItem(String categoryId, String name, int total)
        {
            this.categoryId = categoryId;
            this.name = name;
            this.total = total;
        }

        public String getCategoryId()
        {
            return categoryId;
        }

        public void setCategoryId(String categoryId)
        {
            this.categoryId = categoryId;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public int getTotal()
        {
            return total;
        }

        public void setTotal(int total)
        {
            this.total = total;
        }
    }

    /**
     * Task row of the coordinator menu. isOverdue holds a display code:
     * returnGroupChildItemsCoordinator sets g for tasks still due today and n for overdue ones,
     * and getChildView also maps c to the completed icon.
     */
    private class ChildItem
    {
        private String shimentId, name, taskId, taskTypeId, task, completedOn, isOverdue;
        private int completed;

        public ChildItem(String shimentId, String name, String taskId, String taskTypeId, String task, int completed, String completedOn, String isOverdue)
        {
            this.shimentId = shimentId;
            this.name = name;
            this.taskId = taskId;
            this.taskTypeId = taskTypeId;
            this.task = task;
            this.completed = completed;
            this.isOverdue = isOverdue;
            this.completedOn = completedOn;
        }

        public String getCompletedOn()
        {
            return completedOn;
        }

        public void setCompletedOn(String completedOn)
        {
            this.completedOn = completedOn;
        }

        public String getShimentId()
        {
            return shimentId;
        }

        public void setShimentId(String shimentId)
        {
            this.shimentId = shimentId;
        }

        public String getTaskId()
        {
            return taskId;
        }

        public void setTaskId(String taskId)
        {
            this.taskId = taskId;
        }

        public String getTaskTypeId()
        {
            return taskTypeId;
        }

        public void setTaskTypeId(String taskTypeId)
        {
            this.taskTypeId = taskTypeId;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getTask()
        {
            return task;
        }

        public void setTask(String task)
        {
            this.task = task;
        }

        public int getCompleted()
        {
            return completed;
        }

        public void setCompleted(int completed)
        {
            this.completed = completed;
        }

        public String getIsOverdue()
        {
            return isOverdue;
        }

        public void setIsOverdue(String isOverdue)
        {
            this.isOverdue = isOverdue;
        }
    }

    /**
     * Child row of the manager's Tasks group; position 1 to 3 picks the icon, and a count other
     * than 0 is shown formatted by df.
     */
    private class ChildItemManager
    {
        private int position, count;
        private String name;

        public ChildItemManager(int position, String name, int count)
        {
            this.position = position;
            this.name = name;
            this.count = count;
        }

        public int getPosition()
        {
            return position;
        }

        public void setPosition(int position)
        {
            this.position = position;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public int getCount()
        {
            return count;
        }

        public void setCount(int count)
        {
            this.count = count;
        }
    }

    /**
     * Adapter over the list and map it is handed, which it keeps by reference; every group in the
     * list must have a map entry, or getChildrenCount and getChild fail on a null list.
     */
    private class ListAdapterCoordinator extends BaseExpandableListAdapter
    {
        private List<GroupItem> parentDataSource;
        private HashMap<GroupItem, List<ChildItem>> childDataSource;
        private Context context;
        /**
         * Overwritten on each getGroupView and getChildView call; they only hold the row being
         * drawn at that moment.
         */
        private GroupItem currentParent;
        private ChildItem currentChild;

        public ListAdapterCoordinator(Context context, List<GroupItem> parentItem, HashMap<GroupItem, List<ChildItem>> childItem)
        {
            this.context = context;
            parentDataSource = parentItem;
            childDataSource = childItem;
        }

        @Override
        public int getGroupCount()
        {
            return parentDataSource.size();
        }

        @Override
        public int getChildrenCount(int groupPosition)
        {
            return childDataSource.get(parentDataSource.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition)
        {
            return parentDataSource.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition)
        {
            return childDataSource.get(parentDataSource.get(groupPosition)).get(childPosition);
        }

        /**
         * Ids are plain positions, and hasStableIds returns false, reporting that an id does not
         * stay with the same item.
         */
        @Override
        public long getGroupId(int groupPosition)
        {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition)
        {
            return childPosition;
        }

        @Override
        public boolean hasStableIds()
        {
            return false;
        }

        @SuppressLint({"ViewHolder", "SetTextI18n"})
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
        {
            // Inflates only when no recycled row is passed in; for ids "1" to "3" the switch below
            // sets the count visibility and icon again, so a recycled row keeps nothing from its
            // last use.
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_group_list, parent, false);
            }

            currentParent = (GroupItem) getGroup(groupPosition);

            ImageView imgGroup = convertView.findViewById(R.id.imgGroup);
            TextView txtGroup = convertView.findViewById(R.id.txtGroup);
            TextView txtCountGroup = convertView.findViewById(R.id.txtCountGroup);
            txtGroup.setText(currentParent.getName());

            // Example: a total of 4 shows as (4); the switch below hides it when the total is 0,
            // and always for Shipments.
            txtCountGroup.setText("(" + currentParent.getTotal() + ")");

            switch (currentParent.getCategoryId())
            {
                case "1":
                {
                    if (currentParent.getTotal() == 0)
                    {
                        txtCountGroup.setVisibility(View.INVISIBLE);
                    } else
                    {
                        txtCountGroup.setVisibility(View.VISIBLE);
                    }
                    imgGroup.setImageResource(R.drawable.ic_menu_chat);
                    break;
                }
                case "2":
                {
                    txtCountGroup.setVisibility(View.INVISIBLE);
                    imgGroup.setImageResource(R.drawable.ic_menu_shipments);
                    break;
                }
                case "3":
                {
                    if (currentParent.getTotal() == 0)
                    {
                        txtCountGroup.setVisibility(View.INVISIBLE);
                    } else
                    {
                        txtCountGroup.setVisibility(View.VISIBLE);
                    }
                    imgGroup.setImageResource(R.drawable.ic_menu_taks);
                    break;
                }

            }
            return convertView;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent)
        {
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_child_list, parent, false);
            }

            currentChild = (ChildItem) getChild(groupPosition, childPosition);

            ImageView img_check = convertView.findViewById(R.id.imgChild);

            TextView txtName = convertView.findViewById(R.id.txtName);
            TextView txtTask = convertView.findViewById(R.id.txtTask);
            String isOverdue = currentChild.getIsOverdue();

            txtName.setText(currentChild.getName());
            txtTask.setText(currentChild.getTask());
            currentChild.getCompleted();
            // Codes g, n and c select the active, overdue and completed icons; with any other code
            // a recycled row keeps the icon it already had.
            if (isOverdue.equals("g"))
            {
                img_check.setImageResource(R.drawable.ic_task_active);
            } else if (isOverdue.equals("n"))
            {
                img_check.setImageResource(R.drawable.ic_task_overdue_circle);
            } else if (isOverdue.equals("c"))
            {
                img_check.setImageResource(R.drawable.ic_task_completed);
            }
            return convertView;
        }

        /**
         * Returning true lets child rows receive clicks, which reach onChildClick.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition)
        {
            return true;
        }
    }

    /**
     * Adapter for the manager menu, built like ListAdapterCoordinator but with ChildItemManager
     * children and the manager row layouts.
     */
    private class ListAdapterManager extends BaseExpandableListAdapter
    {
        private List<GroupItem> parentDataSource;
        private HashMap<GroupItem, List<ChildItemManager>> childDataSource;
        private Context context;
        private GroupItem currentParent;
        private ChildItemManager currentChild;

        public ListAdapterManager(Context context, List<GroupItem> parentItem, HashMap<GroupItem, List<ChildItemManager>> childItem)
        {
            this.context = context;
            parentDataSource = parentItem;
            childDataSource = childItem;
        }

        @Override
        public int getGroupCount()
        {
            return parentDataSource.size();
        }

        @Override
        public int getChildrenCount(int groupPosition)
        {
            return childDataSource.get(parentDataSource.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition)
        {
            return parentDataSource.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition)
        {
            return childDataSource.get(parentDataSource.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition)
        {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition)
        {
            return childPosition;
        }

        @Override
        public boolean hasStableIds()
        {
            return false;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_group_list, parent, false);
            }

            currentParent = (GroupItem) getGroup(groupPosition);

            ImageView imgGroup = convertView.findViewById(R.id.imgGroup);
            // imgSelecte is shown on the three groups that open another screen and hidden on
            // Tasks, which only lists its children.
            ImageView imgSeletec = convertView.findViewById(R.id.imgSelecte);
            TextView txtGroup = convertView.findViewById(R.id.txtGroup);
            TextView txtCountGroup = convertView.findViewById(R.id.txtCountGroup);
            txtGroup.setText(currentParent.getName());

            txtCountGroup.setText("(" + currentParent.getTotal() + ")");

            switch (currentParent.getCategoryId())
            {
                case "1":
                {
                    txtCountGroup.setVisibility(View.INVISIBLE);
                    imgSeletec.setVisibility(View.VISIBLE);
                    imgGroup.setImageResource(R.drawable.ic_menu_shipments);
                    break;
                }
                case "2":
                {
                    txtCountGroup.setVisibility(View.INVISIBLE);
                    imgSeletec.setVisibility(View.VISIBLE);
                    imgGroup.setImageResource(R.drawable.ic_menu_myshipments);
                    break;
                }
                case "3":
                {
                    txtCountGroup.setVisibility(View.INVISIBLE);
                    imgSeletec.setVisibility(View.VISIBLE);
                    imgGroup.setImageResource(R.drawable.ic_menu_coordinators);
                    break;
                }
                case "4":
                {
                    txtCountGroup.setVisibility(View.INVISIBLE);
                    imgSeletec.setVisibility(View.INVISIBLE);
                    imgGroup.setImageResource(R.drawable.ic_menu_taks);
                    break;
                }

            }
            return convertView;
        }

        @SuppressLint({"InflateParams", "ViewHolder", "SetTextI18n"})
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent)
        {
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_child_manager, parent, false);
            }
            currentChild = (ChildItemManager) getChild(groupPosition, childPosition);
            ImageView img_child = convertView.findViewById(R.id.imgManager);

            TextView txtTitle = convertView.findViewById(R.id.txtTitle);
            TextView txt_count = convertView.findViewById(R.id.txtCount);

            txtTitle.setText(currentChild.getName());
            // Example: a count of 1500 prints as (1,500) with comma grouping; a count of 0 is
            // hidden just below.
            txt_count.setText("(" + df.format(currentChild.getCount()) + ")");

            if (currentChild.getCount() == 0)
            {
                txt_count.setVisibility(View.INVISIBLE);
            } else
            {
                txt_count.setVisibility(View.VISIBLE);
            }

            // Positions 2 and 3 share the green icon; position 1 uses the overdue icon.
            switch (currentChild.getPosition())
            {
                case 1:
                {
                    img_child.setImageResource(R.drawable.ic_check_overdue);
                    break;
                }
                case 2:
                {
                    img_child.setImageResource(R.drawable.ic_check_action_green);
                    break;
                }
                case 3:
                {
                    img_child.setImageResource(R.drawable.ic_check_action_green);
                    break;
                }
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition)
        {
            return true;
        }
    }
    //endregion

    //region Navigation Drawable
    public void initNavigationDrawer()
    {
        // Enlarges the back and sync item titles, sets the actions of the drawer items and links a
        // toggle to the toolbar so the navigation icon opens the drawer.
        NavigationView navigationView = findViewById(R.id.navigation_main_menu);
        //region CHANGE TEXT SIZE OF MENU ITEMS
        Menu m = navigationView.getMenu();
        for (int i = 0; i < m.size(); i++)
        {
            MenuItem mi = m.getItem(i);
            if (mi.getItemId() == R.id.m_back)
            {
                // Wraps the whole title in a span at 1.1 times the normal size;
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text inserted at
                // either edge.
                SpannableString s = new SpannableString(m.getItem(i).getTitle().toString());
                int length = s.length();
                s.setSpan(new RelativeSizeSpan(1.1f), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mi.setTitle(s);
            }

            if (mi.getItemId() == R.id.m_synchronize)
            {
                SpannableString s = new SpannableString(m.getItem(i).getTitle().toString());
                int length = s.length();
                s.setSpan(new RelativeSizeSpan(1.1f), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mi.setTitle(s);
            }

        }

        //endregion

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem)
            {
                switch (menuItem.getItemId())
                {
                    case R.id.m_back:
                    {
                        if (loadMenu != null)
                        {
                            // cancel(false) lets a running doInBackground finish, but onCancelled
                            // then runs instead of onPostExecute, so no menu is built after
                            // leaving.
                            loadMenu.cancel(false);
                        }

                        // Finishes this screen and opens MainMenuActivity; FLAG_ACTIVITY_CLEAR_TOP
                        // closes any activities stacked above an existing instance of it.
                        Intent back = new Intent(MainActivity.this, MainMenuActivity.class);
                        finish();
                        back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(back);
                        drawerLayout.closeDrawers();
                        break;
                    }

                    case R.id.m_synchronize:
                    {
                        // Ignored while inProgress is set, so a sync does not start on top of a
                        // menu load or another sync.
                        if (!inProgress)
                        {
                            // Kept in loadMenu so back navigation and onDestroy can cancel the
                            // sync.
                            loadMenu = new SyncShipments().execute();
                            drawerLayout.closeDrawers();
                        }
                        break;
                    }
                }
                return true;
            }
        });

        // Assigned after the listener above is created; the listener only reads it when an item is
        // tapped.
        drawerLayout = findViewById(R.id.drawer_main_menu);

        // The two strings are the accessibility descriptions for opening and closing the drawer.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                tb, R.string.drawer_open, R.string.drawe_close)
        {
            @Override
            public void onDrawerClosed(final View drawerView)
            {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(final View drawerView)
            {
                super.onDrawerOpened(drawerView);
                hideSoftKeyboard(MainActivity.this);
            }
        };

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Matches the toggle's icon to the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();

    }
    //endregion

    //region Basic Stuff
    @Override
    protected void onDestroy()
    {
        // Cancels a running menu load or sync and removes the pending poll, which would otherwise
        // keep reposting itself every 3 seconds after this screen is gone.
        if (loadMenu != null)
        {
            loadMenu.cancel(false);
        }
        if (handler != null)
        {
            handler.removeCallbacks(refresh);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        // Nothing is started while a load or sync is in progress.
        if (!inProgress)
        {
            switch (v.getId())
            {
                case R.id.imgSearch:
                {
                    String text_search = edt.getText().toString();

                    // Only the empty string is rejected; text made of spaces is still sent as the
                    // filter.
                    if (!text_search.equals(""))
                    {
                        Intent sh = new Intent(MainActivity.this, ShipmentsList.class);
                        sh.putExtra("filter", text_search);
                        // Started for CODE, so coming back with RESULT_OK reloads the menu.
                        startActivityForResult(sh, CODE);
                        drawerLayout.closeDrawers();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        if (!inProgress)
        {
            int coordinatorVisibility = exCoordinator.getVisibility();
            int managerVisibility = exManager.getVisibility();

            hideSoftKeyboard(this);

            // The visibilities tell which list is showing, because only one list is visible after
            // a load.
            switch (groupPosition)
            {
                case 2:
                {
                    // Only the coordinator list holds ChildItem children
                    if (coordinatorVisibility == View.VISIBLE && managerVisibility == View.GONE)
                    {
                        // The child at group 2 is a ChildItem only in the coordinator menu; the
                        // visibility check above guards this cast.
                        ChildItem childItem = (ChildItem) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
                        String shipId = childItem.getShimentId();
                        String taskId = childItem.getTaskId();

                        // Opens the task with its shipment id, task id and from=task.
                        Intent task = new Intent(MainActivity.this, DetailTaskActivity.class);
                        task.putExtra("shipmentId", shipId);
                        task.putExtra("taskId", taskId);
                        task.putExtra("from", "task");
                        // Polling stops while the task screen is open; it starts again only when
                        // onActivityResult reruns AsyncMenu after RESULT_OK.
                        handler.removeCallbacks(refresh);
                        startActivityForResult(task, CODE);
                    }
                    break;
                }
            }
        }
        // Returning true marks the click as handled, even when nothing was opened.
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        if (!inProgress)
        {
            int coordinatorVisibility = exCoordinator.getVisibility();
            int managerVisibility = exManager.getVisibility();

            hideSoftKeyboard(this);

            // Which list is visible was set by AsyncMenu.onPostExecute, and it decides how group
            // positions map to screens. Manager position 3 opens nothing here.
            if (coordinatorVisibility == View.GONE && managerVisibility == View.VISIBLE) // Manager
            {
                // Polling stops on any manager group click, including Tasks at position 3, which
                // opens nothing; it resumes only when AsyncMenu runs again.
                handler.removeCallbacks(refresh);
                switch (groupPosition)
                {
                    case 0:
                    {
                        Intent sh = new Intent(MainActivity.this, ShipmentsList.class);
                        startActivityForResult(sh, CODE);
                        break;
                    }
                    case 1:
                    {
                        // MyShipmentListActivity gets the logged-in user's loginId as
                        // coordinatorId.
                        Intent mine = new Intent(MainActivity.this, MyShipmentListActivity.class);
                        mine.putExtra("coordinatorId", loginId);
                        startActivityForResult(mine, CODE);
                        break;
                    }
                    case 2:
                    {
                        Intent coord = new Intent(MainActivity.this, CoordinatorsListActivity.class);
                        startActivityForResult(coord, CODE);
                        break;
                    }
                }
            } else // Coordinator
            {
                // Any visibility pair other than manager visible with coordinator gone lands here,
                // and positions are read as the coordinator menu's groups.
                handler.removeCallbacks(refresh);
                switch (groupPosition)
                {
                    case 0:
                    {
                        Intent chat = new Intent(MainActivity.this, ChatsListActivity.class);
                        startActivityForResult(chat, CODE);
                        break;
                    }
                    case 1:
                    {
                        Intent sh = new Intent(MainActivity.this, ShipmentsList.class);
                        startActivityForResult(sh, CODE);
                        break;
                    }
                    case 2:
                    {
                        // Opens the full task list with from=main, while task rows in onChildClick
                        // open DetailTaskActivity with from=task.
                        Intent task = new Intent(MainActivity.this, TaskListActivity.class);
                        task.putExtra("from", "main");
                        startActivityForResult(task, CODE);
                        break;
                    }
                }
            }
        }
        // Returning true consumes the click, so a tap never expands or collapses a group; only the
        // expandGroup calls in the create methods open them.
        return true;
    }

    public static void hideSoftKeyboard(Activity activity)
    {
    }

    /**
     * Today's local date as yyyyMMdd, using Locale.US so the digits are ASCII whatever the device
     * language.
     */
    @SuppressLint("SimpleDateFormat")
    public String getDateToServer()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return sdf.format(new Date());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only child screens started with CODE that finish with RESULT_OK trigger a rebuild; any
        // other result leaves the menu as it is and the poll stopped if a click stopped it.
        if (requestCode == CODE)
        {
            if (resultCode == RESULT_OK)
            {
                loadMenu = new AsyncMenu(coordinatorType).execute();
            }
        }
    }

    //endregion

    //region Services
    private boolean isMyServiceRunning(Class<?> serviceClass)
    {
        // Scans the running services that ActivityManager reports and matches on the fully
        // qualified class name.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (serviceClass.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }

    //endregion

    //region ASYNCTASKS
    private class SyncShipments extends AsyncTask<Void, Void, Void>
    {
        /**
         * Downloads shipments with their coordinators and tasks, then task types, document
         * templates and coordinators, and writes each record to the local database through
         * ShipmentFunctions, passing each crud call a flag that tells whether the record already
         * exists.
         */
        private String lastSync;

        /**
         * lastSync is the time saved after the last sync whose shipment request returned an array,
         * or empty on the first run, and it is sent with the shipment request.
         */
        public SyncShipments()
        {
            if (sharedPref.contains("synchronizeManagement"))
            {
                lastSync = sharedPref.getString("synchronizeManagement", "");
            } else
            { // First Time
                lastSync = "";
            }
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Locks the screen and sets inProgress for the whole sync.
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            // Shipments come in pages of 100; getMoves_shipmentManagement follows every full page.
            int page = 1;
            int limit = 100;
            // Get shipments, task types, coordinators and document templates
            JSONArray m1 = RestFulClient.getMoves_shipmentManagement(MainActivity.this, lastSync, page, limit);
            JSONArray m2 = RestFulClient.getMoveTaskType_shipmentManagement(MainActivity.this);
            JSONArray m3 = RestFulClient.getMoveCoordinators_shipmentManagement(MainActivity.this);
            JSONArray m5 = RestFulClient.getMoveDocumentTemplates_shipmentManagement(MainActivity.this);
            // The moves are kept for the screens that store a shipment from them
            // (DownloadShipment.DownloadLocalShipment with Util.jsonMoves, pref jsonMoves).
            Util.keepMoves(sharedPref, m1);

            // Variables for insert into DB
            String shimentId, shimentTimestamp, shimentModifiedOn, shimentCompany, shimentBranchId, shimentBranch, shimentScacId, shimentScac,
                    shimentReference, shimentFirstName, shimentLastName, shimentCode, shimentType, shimentMilitaryRank;
            boolean isMilitary, deleted;
            // A JSONException anywhere stops the rest of the sync and skips saving the sync time,
            // while records already written stay in the database.
            try
            {
                if (m1 != null)
                {
                    for (int i = 0; i < m1.length(); i++)
                    {
                        JSONObject shi = m1.getJSONObject(i);

                        // getJSONObject throws if Coordinator is missing or not an object, which
                        // ends the whole sync through the catch below.
                        JSONObject coord = shi.getJSONObject("Coordinator");

                        // getString and getBoolean also throw on a missing key, so every field
                        // read here must be present in each shipment.
                        shimentId = shi.getString("Id");
                        shimentTimestamp = shi.getString("Timestamp");
                        shimentModifiedOn = shi.getString("ModifiedOn");
                        shimentCompany = shi.getString("company");
                        shimentBranchId = shi.getString("BranchId");
                        shimentBranch = shi.getString("Branch");
                        shimentScacId = shi.getString("ScacId");
                        shimentScac = shi.getString("Scac");
                        shimentReference = shi.getString("Reference");
                        shimentFirstName = shi.getString("FirstName");
                        shimentLastName = shi.getString("LastName");
                        shimentCode = shi.getString("Code");
                        isMilitary = shi.getBoolean("IsMilitary");
                        shimentType = shi.getString("Type");
                        deleted = shi.getBoolean("Deleted");
                        shimentMilitaryRank = shi.getString("MilitaryRank");

                        ShipmentManagementItem shipment = new ShipmentManagementItem();
                        shipment.setId(shimentId);
                        shipment.setTimestamp(shimentTimestamp);
                        shipment.setModifiedOn(shimentModifiedOn);
                        shipment.setCompany(shimentCompany);
                        shipment.setBranchId(shimentBranchId);
                        shipment.setBranch(shimentBranch);
                        shipment.setScacId(shimentScacId);
                        shipment.setScac(shimentScac);
                        shipment.setReference(shimentReference);
                        shipment.setFirstName(shimentFirstName);
                        shipment.setLastName(shimentLastName);
                        shipment.setCode(shimentCode);
                        // Booleans are stored as 1 or 0.
                        shipment.setIsMilitary(isMilitary ? 1 : 0);
                        shipment.setType(shimentType);
                        shipment.setDeleted(deleted ? 1 : 0);
                        shipment.setMilitaryRank(shimentMilitaryRank);

                        // Verify if shipment exists on db
                        boolean exists = shipmentFunctions.existsShipmentManagement(shimentId);
                        // The existence check sets the flag for the crud call: 1 when
                        // existsShipmentManagement finds the shipment and 0 otherwise. Every
                        // record below follows the same pattern.
                        shipmentFunctions.crudShipmentManagement(shipment, exists ? 1 : 0);

                        // An empty Coordinator object means the shipment has no coordinator, so
                        // nothing is stored for it.
                        if (coord.length() > 0)
                        {
                            String coordinatorId = coord.getString("Id");
                            String coordinatorTimestamp = coord.getString("Timestamp");
                            String coordinatorModifieOn = coord.getString("ModifiedOn");
                            String coordinatorFullName = coord.getString("FullName");
                            String coordinatorUsername = coord.getString("Username");
                            int coordinatorDeleted = coord.getBoolean("Deleted") ? 1 : 0;

                            ShipmentCoordinatorItem inserCoord = new ShipmentCoordinatorItem();
                            inserCoord.setId(coordinatorId);
                            inserCoord.setFullName(coordinatorFullName);
                            inserCoord.setTimestamp(coordinatorTimestamp);
                            inserCoord.setModifiedOn(coordinatorModifieOn);
                            inserCoord.setUsername(coordinatorUsername);
                            inserCoord.setDeleted(coordinatorDeleted);

                            boolean existsCoord = shipmentFunctions.existsShipmentCoordinator(coordinatorId, shimentId);
                            shipmentFunctions.crudShipmentCoordinator(inserCoord, shimentId, existsCoord ? 1 : 0);
                        }

                        // One extra request per shipment: a sync that returns 100 shipments makes
                        // 100 task calls, one after another on this background thread.
                        JSONArray m4 = RestFulClient.getMoveTask_ShipmentManagement(MainActivity.this, shimentId);

                        //region Task Coordinator
                        if (m4 != null)
                        {
                            // Variables for insert into DB
                            String taskId, taskTimestamp, taskModifiedOn, taskTaskTypeId, taskTaskTypeTimestamp, taskTaskTypeModifiedOn,
                                    taskTaskType, task_task, task_completed, task_completedOn, task_explanation, task_deleted;
                            int taskTaskTypeOrder;
                            boolean taskTaskTypeDeleted, taskIsCoordinatorTask;

                            String coordinatorId, coordinatorTimestamp, coordinatorMbfifiedOn, coordinatorFullName,
                                    coordinatorUsername, coordinatorDeleted;

                            for (int x = 0; x < m4.length(); x++)
                            {

                                JSONObject ta = m4.getJSONObject(x);

                                // GET Task Data information
                                taskId = ta.getString("Id");
                                taskTimestamp = ta.getString("Timestamp");
                                taskModifiedOn = ta.getString("ModifiedOn");
                                taskTaskTypeId = ta.getString("TaskTypeId");
                                taskTaskTypeTimestamp = ta.getString("TaskTypeTimestamp");
                                taskTaskTypeModifiedOn = ta.getString("TaskTypeModifiedOn");
                                taskTaskType = ta.getString("TaskType");
                                taskTaskTypeOrder = ta.getInt("TaskTypeOrder");
                                taskTaskTypeDeleted = ta.getBoolean("TaskTypeDeleted");
                                taskIsCoordinatorTask = ta.getBoolean("IsCoordinatorTask");
                                // GET Task information
                                task_task = (ta.getString("Task"));
                                // The completed flag passes through the string "true" or "false"
                                // and is turned back into 1 or 0 when the item is filled.
                                task_completed = String.valueOf(ta.getBoolean("Completed"));

                                task_completedOn = ta.getString("CompleteOn");
                                task_explanation = ta.getString("Explanation");
                                // Deleted becomes "1" or "0" here and is parsed back into an int
                                // when the item is filled.
                                task_deleted = ta.getBoolean("Deleted") ? "1" : "0";
                                // GET COORDINATOR JSON Object from Task

                                JSONObject coordinn = ta.getJSONObject("Coordinator");

                                // The task's coordinator is stored against the task id, apart from
                                // the shipment's coordinator stored above.
                                if (coordinn.length() > 0)
                                {
                                    coordinatorId = coordinn.getString("Id");
                                    coordinatorTimestamp = coordinn.getString("Timestamp");
                                    coordinatorMbfifiedOn = coordinn.getString("ModifiedOn");
                                    coordinatorFullName = coordinn.getString("FullName");
                                    coordinatorUsername = coordinn.getString("Username");
                                    coordinatorDeleted = coordinn.getBoolean("Deleted") ? "1" : "0";

                                    ShipmentCoordinatorItem coordinator = new ShipmentCoordinatorItem();
                                    coordinator.setId(coordinatorId);
                                    coordinator.setTimestamp(coordinatorTimestamp);
                                    coordinator.setModifiedOn(coordinatorMbfifiedOn);
                                    coordinator.setFullName(coordinatorFullName);
                                    coordinator.setUsername(coordinatorUsername);
                                    coordinator.setDeleted(Integer.parseInt(coordinatorDeleted));

                                    boolean existTaskCoordinator = shipmentFunctions.existsCoordinatorByTask(coordinatorId, taskId);

                                    shipmentFunctions.crudShipmentCoordinatorTask(coordinator, taskId, existTaskCoordinator ? 1 : 0);

                                }

                                // Insert task into DB
                                ShipmentTaskItem tt = new ShipmentTaskItem();

                                tt.setId(taskId);
                                tt.setTimestamp(taskTimestamp);
                                tt.setModifiedOn(taskModifiedOn);
                                tt.setTaskTypeId(taskTaskTypeId);
                                tt.setTaskTypeTimestamp(taskTaskTypeTimestamp);
                                tt.setTaskTypeModifiedOn(taskTaskTypeModifiedOn);
                                tt.setTaskType(taskTaskType);
                                tt.setTaskTypeOrder(taskTaskTypeOrder);
                                tt.setTaskTypeDeleted(taskTaskTypeDeleted ? 1 : 0);
                                tt.setIsCoordinatorTask(taskIsCoordinatorTask ? 1 : 0);

                                tt.setTask(task_task);
                                tt.setCompleted(Boolean.parseBoolean(task_completed) ? 1 : 0);
                                tt.setCompletedOn(task_completedOn);
                                tt.setExplanation(task_explanation);
                                tt.setDeleted(Integer.parseInt(task_deleted));
                                // Links the task to the shipment being processed.
                                tt.setShipmentId(shimentId);

                                boolean existTask = shipmentFunctions.existsTaskByShipment(taskId, shimentId);

                                // Saved with the source string server; the flag is 1 when
                                // existsTaskByShipment finds the task for this shipment and 0
                                // otherwise.
                                shipmentFunctions.crudTaskByShipment(tt, "server", existTask ? 1 : 0);

                            }
                        }
                        //endregion
                    }
                }

                //region Task Type Variables
                String taskTypeId, taskTypeTimestamp, taskTypeModifiedOn, taskTypeName, taskTypeOrder, taskTimeDeleted;
                //endregion

                //region Task Type Logic
                if (m2 != null)
                {
                    for (int l = 0; l < m2.length(); l++)
                    {
                        JSONObject tt = m2.getJSONObject(l);

                        // get Task Type id
                        taskTypeId = tt.getString("Id");

                        // get Task type timestamp
                        taskTypeTimestamp = tt.getString("Timestamp");

                        // get Task type modified on
                        taskTypeModifiedOn = tt.getString("ModifiedOn");

                        // get Task type name
                        taskTypeName = tt.getString("Name");
                        // Order and Deleted pass through strings and are parsed back into ints
                        // when the item is filled; getInt throws if Order is not numeric.
                        taskTypeOrder = String.valueOf(tt.getInt("Order"));
                        taskTimeDeleted = String.valueOf(tt.getBoolean("Deleted") ? 1 : 0);

                        TaskTypeItem taskType = new TaskTypeItem();
                        taskType.setId(taskTypeId);
                        taskType.setTimestamp(taskTypeTimestamp);
                        taskType.setModifiedOn(taskTypeModifiedOn);
                        taskType.setName(taskTypeName);
                        taskType.setOrder(Integer.parseInt(taskTypeOrder));
                        taskType.setDeleted(Integer.parseInt(taskTimeDeleted));

                        boolean existsTaskType = shipmentFunctions.existsTaskType(taskTypeId);

                        shipmentFunctions.crudTaskType(taskType, existsTaskType ? 1 : 0);
                    }
                }

                //endregion

                //region Document Templates Variables
                String documentId, documnentTimestampo, documentModifiedOn, documentName, documentOrder, documentFileFormat, documentShipment;
                boolean documentDeleted;
                boolean on_line_forms_AvailableMovestarMobile, on_line_forms_AvailableSurvey, on_line_forms_AvailableInventory, on_line_forms_AvailableMovestarWarehouse;
                //endregion

                //region Document Templates Logic
                if (m5 != null)
                {
                    for (int count = 0; count < m5.length(); count++)
                    {
                        JSONObject doct = m5.getJSONObject(count);

                        // Get data information
                        documentId = doct.getString("Id");
                        documnentTimestampo = doct.getString("Timestamp");
                        documentModifiedOn = doct.getString("ModifiedOn");
                        documentName = doct.getString("Name");
                        documentOrder = String.valueOf(doct.getInt("Order"));
                        documentDeleted = doct.getBoolean("Deleted");
                        on_line_forms_AvailableMovestarMobile = doct.getBoolean("AvailableMovestarMobile");
                        on_line_forms_AvailableSurvey = doct.getBoolean("AvailableSurvey");
                        on_line_forms_AvailableInventory = doct.getBoolean("AvailableInventory");
                        on_line_forms_AvailableMovestarWarehouse = doct.getBoolean("AvailableMovestarWarehouse");
                        documentFileFormat = doct.getString("FileFormat");
                        documentShipment = "";
                        // ShipmentType values are joined with @@@ between them: [A, B, C] becomes
                        // A@@@B@@@C, a single value stays as it is, and an empty array gives an
                        // empty string.
                        JSONArray shipmentTypeJSONArray = doct.getJSONArray("ShipmentType");
                        for (int i = 0; i < shipmentTypeJSONArray.length(); i++)
                        {
                            documentShipment += shipmentTypeJSONArray.getString(i);
                            if (i + 1 != shipmentTypeJSONArray.length())
                            {
                                documentShipment += "@@@";
                            }
                        }

                        DocumentTemplateItem document = new DocumentTemplateItem();
                        document.setId(documentId);
                        document.setTimestamp(documnentTimestampo);
                        document.setModifiedOn(documentModifiedOn);
                        document.setName(documentName);
                        document.setOrder(Integer.parseInt(documentOrder));
                        document.setDeleted(documentDeleted ? 1 : 0);
                        document.setAvailableMovestarMobile(on_line_forms_AvailableMovestarMobile ? 1 : 0);
                        document.setAvailableSurvey(on_line_forms_AvailableSurvey ? 1 : 0);
                        document.setAvailableInventory(on_line_forms_AvailableInventory ? 1 : 0);
                        document.setAvailableMovestarWarehouse(on_line_forms_AvailableMovestarWarehouse ? 1 : 0);
                        document.setFileFormat(documentFileFormat);
                        document.setShipmentType(documentShipment);

                        boolean exists = shipmentFunctions.existsDocumentTemplate(documentId);

                        shipmentFunctions.crudDocumentTemplate(document, exists ? 1 : 0);

                    }
                }
                //endregion

                //region Coordinator Logic
                String coordinatorId, coordinatorTimestamp, coordinatorModifiedOn, coordinatorFullName, coordinatorUsername;
                String coordinatorDeleted;

                if (m3 != null)
                {

                    // Coordinators from this request are stored through crudCoordinatorItem,
                    // separately from the shipment and task coordinators handled above.
                    for (int k = 0; k < m3.length(); k++)
                    {
                        JSONObject coordi = m3.getJSONObject(k);

                        coordinatorId = coordi.getString("Id");
                        coordinatorTimestamp = coordi.getString("Timestamp");
                        coordinatorModifiedOn = coordi.getString("ModifiedOn");
                        coordinatorFullName = coordi.getString("FullName");
                        coordinatorUsername = coordi.getString("Username");
                        coordinatorDeleted = coordi.getBoolean("Deleted") ? "1" : "0";

                        CoordinatorItem coordinator = new CoordinatorItem();
                        coordinator.setId(coordinatorId);
                        coordinator.setTimestamp(coordinatorTimestamp);
                        coordinator.setModifiedOn(coordinatorModifiedOn);
                        coordinator.setFullname(coordinatorFullName);
                        coordinator.setUsername(coordinatorUsername);
                        coordinator.setDeleted(Integer.parseInt(coordinatorDeleted));

                        boolean existsCoordinator = shipmentFunctions.existsCoordinator(coordinatorId);

                        shipmentFunctions.crudCoordinatorItem(coordinator, existsCoordinator ? 1 : 0);
                    }
                }
                //endregion

                if (m1 != null)
                    editor.putString("synchronizeManagement", Util.getUTCLocalDate());
                // The sync time is put only when the shipment request returned an array, so after
                // a failed fetch the next sync sends the previous lastSync again; apply writes the
                // preferences in the background.
                editor.apply();
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled()
        {
            // Reached when the sync is cancelled by back navigation or onDestroy; controls are
            // unlocked but the menu is not reloaded.
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            // Controls are unlocked and the new AsyncMenu locks them again at once in its
            // onPreExecute, until the rebuilt menu is shown.
            enableControl();
            loadMenu = new AsyncMenu(coordinatorType).execute();
            // The details of the shipments that the sync added are downloaded in the background.
            startService(new Intent(MainActivity.this, DownloadShipmentsService.class));
        }
    }

    /**
     * Loads the home menu for a coordinator type. The background step only returns the type, so
     * all the work, including the database query for today's tasks, runs in onPostExecute on the
     * UI thread.
     */
    private class AsyncMenu extends AsyncTask<Void, Void, Integer>
    {
        private int type;
        private int countChat = 0;
        private String version = "";
        private boolean showForceUpdate;

        public AsyncMenu(int type)
        {
            this.type = type;
            showForceUpdate = false;
            // Runs on the thread that creates the task and updates the shared isConnected field
            // before the load starts.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }

        @Override
        protected void onPreExecute()
        {
            // Adapters are detached first so the lists show nothing during the load.
            adapterManager = null;
            adapterCoordinator = null;

            exManager.setAdapter(adapterManager);
            exCoordinator.setAdapter(adapterCoordinator);

            disableControl();
        }

        @Override
        protected Integer doInBackground(Void... voids)
        {
            return type;
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(Integer integer)
        {
            super.onPostExecute(integer);
            // 1 builds the coordinator menu and 2 the manager menu; any other type builds neither,
            // yet polling still starts and controls are unlocked.
            switch (integer)
            {
                case 1:
                {
                    // cChat becomes the baseline that the poll compares the count from
                    // dbHelper.getReadChat against.
                    cChat = countChat;
                    createHomeCoordinator(countChat);
                    exCoordinator.setVisibility(View.VISIBLE);
                    exManager.setVisibility(View.GONE);
                    break;
                }
                case 2:
                {
                    createHomeManager();
                    exCoordinator.setVisibility(View.GONE);
                    exManager.setVisibility(View.VISIBLE);
                    break;
                }
            }

            // Removing the old runnable before replacing handler keeps a single poll running when
            // the menu is reloaded.
            if (handler != null)
            {
                handler.removeCallbacks(refresh);
            }
            handler = new Handler();

            refresh = new Runnable()
            {
                @Override
                public void run()
                {
                    // Reposts itself first, so the poll keeps its TIME_DELAY rhythm whichever
                    // branch runs below.
                    handler.postDelayed(this, TIME_DELAY);
                    if (sharedPref.contains("newChat"))
                    {
                        // Acts only when the newChat flag is present and true.
                        if (sharedPref.getBoolean("newChat", false))
                        {
                            int cchat = dbHelper.getReadChat();
                            // Example for type 1: cChat 2 and a database count of 5 rebuild the
                            // menu with 5 and store 5; a count of 2 or less only clears the flag.
                            if (cchat > cChat)
                            {
                                switch (coordinatorType)
                                {
                                    case 1:
                                    {
                                        cChat = cchat;
                                        createHomeCoordinator(cchat);
                                        exCoordinator.setVisibility(View.VISIBLE);
                                        exManager.setVisibility(View.GONE);
                                        break;
                                    }
                                    case 2:
                                    {
                                        // The manager branch rebuilds without updating cChat, so
                                        // each later flag with a count above it rebuilds the
                                        // manager menu again.
                                        createHomeManager();
                                        exCoordinator.setVisibility(View.GONE);
                                        exManager.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                }
                            }
                            // commit writes synchronously on the UI thread, so the flag is already
                            // cleared when the next poll reads it.
                            editor.putBoolean("newChat", false);
                            editor.commit();
                        }
                    }
                }
            };
            // The first check runs TIME_DELAY after the menu is shown.
            handler.postDelayed(refresh, TIME_DELAY);
            enableControl();
            if (showForceUpdate)
            {
                Intent updateVersion = new Intent(MainActivity.this, MobileVersionActivity.class);
                updateVersion.putExtra("version", version);
                startActivity(updateVersion);
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Replaces the default back behaviour without calling super: cancels any running task and
        // returns to MainMenuActivity the same way as the drawer's back item.
        if (loadMenu != null)
        {
            loadMenu.cancel(false);
        }
        Intent back = new Intent(MainActivity.this, MainMenuActivity.class);
        finish();
        back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(back);
        drawerLayout.closeDrawers();
    }
    //endregion
}
