/*
 * Shows one dashboard chart, picked by the "chart" extra, as a list of horizontal bars under a
 * panel of four filter groups: filter, group by, dates and data. AsyncFilters reads the choices
 * for each group from the local database into an expandable list, and on the first build it takes
 * the first row of each group as the default and starts createRequestServer. That task turns the
 * choices into a JSON request made of stored filter conditions, a date range and a group-by id,
 * sends it through RestFulClient, and passes the reply array to the builder task for the chart
 * key. Each builder sums a total, scales every row's bar against the largest row and attaches an
 * adapter to the chart list. The tasks and click handlers share state through activity fields: the
 * choice strings, the picker's date range, the bar lists and the adapters.
 */
package com.zalvevel.movecoordinator.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for the filter list's group headers and children and for the
 * two image views, so all user input goes through onGroupClick, onChildClick and onClick.
 */
public class DashboardActivity extends AppCompatActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, View.OnClickListener {
    private final String TAG = "DashboardActivity";
    private Context context;
    private SharedPreferences sharedPref;
    private ImageView imgFilter, imgDown;
    private Toolbar tb;
    private RelativeLayout rltop, information, rlinfo, rlDashboardProgress;
    private ExpandableListView exFilters;
    /**
     * Four headers in fixed order: 0 filter, 1 group by, 2 dates, 3 data. AsyncFilters replaces
     * this list on each run, and the position numbers used in onChildClick and
     * ListAdapter.getGroupView depend on that order.
     */
    private List<GroupItem> group;
    /**
     * Integer-valued bar rows read by ChartsAdapter; the shipment, lead and survey builders append
     * to it.
     */
    private List<ItemCharts> itemCharts;
    /**
     * Decimal-valued bar rows read by ChartDAdapter; the claim and billing builders append to it.
     */
    private List<ItemChartsD> itemChartD;

    /**
     * Index of the filter group expanded most recently, or -1 before any expansion; the expand
     * listener uses it to keep at most one group open.
     */
    private int coordinatorType, lastExpandedPosition = -1;
    private String loginId, username, token;
    private MoveDBHelper dbHelper;
    private boolean showInformation;
    /**
     * chartSelected is the chart key from the launching intent. It chooses the builder task and is
     * the first argument of every dbHelper lookup, while chartTitle only fills the heading.
     */
    private String chartSelected, chartTitle, service = Context.CONNECTIVITY_SERVICE;
    private TextView txtFilters, txtDates, txtTotal, txtTitle;
    private ListView charts;
    private ChartsAdapter chartsAdapter;
    private ChartDAdapter chartDAdapter;
    private String[] titles = {"SHIPMENTS", "CLAIMS", "LEAD", "BILLING", "CSS"};
    private String[] dates = {"Today", "Yesterday", "This week", "Last week", "This month", "Last month", "This year", "Last year", "Other"};

    /**
     * Defaults taken from the first database row of each group during the initial build, and the
     * first request is sent with them. selectedDates is set to Today on every build.
     */
    private String selectFilter = "", selectedGroupField = "", selectedDates = "", selectedValue = "";
    /**
     * Header texts shown for groups that are not selected, each made of a prefix such as "Group
     * by: " followed by the current choice.
     */
    private String titleFilter = "", titleGroupField = "", titleDates = "", titleValue = "";
    /**
     * Values that a Completed tap sends to createRequestServer; onClick refuses to send while any
     * of the four is still empty.
     */
    private String valueFilter = "", valueGroupField = "", valueDates = "", valueValue = "";
    private SharedPreferences.Editor editor;
    private ProgressBar pbDashboardLoad;
    /**
     * dfnd formats whole numbers with grouping, and dfd formats money with two decimals. For
     * example, where the locale groups with commas, 1234567 becomes 1,234,567 and 1234.5 becomes
     * $1,234.50.
     */
    private DecimalFormat dfnd, dfd;
    private NumberFormat nfnd, nfd;
    private String patternNodecimal = "###,###,##0";
    private String patternDecimal = "$###,###,##0.00";
    /**
     * Custom range as eight-digit yyyyMMdd strings. They are set when the date picker is confirmed
     * and read only when the date choice is Other.
     */
    private String SDate = "", EDate = "";
    private String startMonth, startDay, startYear, endMonth, endDay, endYear;
    private NetworkInfo activeNetwork;
    private ConnectivityManager connectivity;
    private boolean isConnected;
    /**
     * Last values confirmed in the picker, with the month 0-based as DatePicker reports it. -1
     * means nothing was picked yet, and the pickers then open on their defaults.
     */
    private int SstartYear = -1, SstartMonth = -1, SstartDay = -1, SendYear = -1, SendMonth = -1, SendDay = -1;
    /**
     * Recreated by each AsyncFilters run; the click handlers read the current instance for
     * children and for the selected header.
     */
    private ListAdapter listAdapter;
    /**
     * Handle of the latest request task. It is assigned when AsyncFilters starts the first request
     * and on each Completed tap, and the toolbar back arrow cancels it.
     */
    private AsyncTask loadChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_dashboard);
        // Replaces this thread's StrictMode policy with one that permits every operation, so disk
        // and network calls made on the UI thread are not reported by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        //TOOLBAR
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // requireNonNull throws if no action bar was installed. setDisplayOptions with
        // DISPLAY_SHOW_CUSTOM replaces all other display flags, so only the custom view shows.
        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The title TextView is looked up by resource name at run time, so the layout must contain
        // a view with id action_bar_title, or setText throws NullPointerException.
        TextView mtitleTxt = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        mtitleTxt.setText("DASHBOARD");
        Drawable backButton = ContextCompat.getDrawable(this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(backButton);
        setSupportActionBar(tb);

        // Connectivity manager kept for the network check done when a custom date range is
        // confirmed.
        connectivity = (ConnectivityManager) getSystemService(service);
        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());

        editor = sharedPref.edit();

        // Session values from the private preferences file; an absent key yields an empty string
        // or 0.
        loginId = sharedPref.getString("loginId", "");
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", "");
        username = sharedPref.getString("username", "");

        exFilters = findViewById(R.id.listfilters);
        imgDown = findViewById(R.id.arrowDown);
        imgFilter = findViewById(R.id.completedFilter);
        information = findViewById(R.id.view_information);
        charts = findViewById(R.id.charts);

        txtTitle = findViewById(R.id.txtDashboard);
        txtTotal = findViewById(R.id.txtTotal);
        txtDates = findViewById(R.id.txtDate);
        txtFilters = findViewById(R.id.txtFilter);
        rltop = findViewById(R.id.rltop);
        rlinfo = findViewById(R.id.rlinfo);
        rlDashboardProgress = findViewById(R.id.rlDashboardProgress);
        pbDashboardLoad = findViewById(R.id.pbDashboardLoad);

        // Both filter-list click listeners are this activity; the expand listener below is a
        // separate object.
        exFilters.setOnGroupClickListener(this);
        exFilters.setOnChildClickListener(this);

        // The chart key arrives as the "chart" extra. Without extras chartSelected stays null, and
        // the switch in createRequestServer.onPostExecute throws NullPointerException on a null
        // string, so the caller must supply it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chartSelected = bundle.getString("chart", "");
            chartTitle = bundle.getString("title", "");
            txtTitle.setText(chartTitle);
        }

        // Expanding a group collapses the one opened before it. For example, with group 0 open,
        // expanding group 2 collapses 0 and records 2; re-expanding the same group collapses
        // nothing.
        exFilters.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    exFilters.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });
        // The information panel starts hidden, and show_hide_view flips this flag on each call.
        showInformation = false;

        nfnd = Util.getNumberFormatLocal();
        // Each format object gets its own pattern. The cast requires Util.getNumberFormatLocal to
        // return a DecimalFormat, otherwise it throws ClassCastException.
        dfnd = (DecimalFormat) nfnd;
        dfnd.applyPattern(patternNodecimal);

        nfd = Util.getNumberFormatLocal();
        dfd = (DecimalFormat) nfd;
        dfd.applyPattern(patternDecimal);

        imgDown.setOnClickListener(this);
        imgFilter.setOnClickListener(this);

        // These are prefixes only. The initial build appends the first row of each group, giving
        // headers such as "Filter: " followed by a filter name.
        titleFilter = "Filter: ";
        titleGroupField = "Group by: ";
        titleDates = "Dates: ";
        titleValue = "Data: ";
        // The "yes" flag makes the first build choose defaults and, once the list is shown, send
        // the first chart request.
        new AsyncFilters(titleFilter, titleGroupField, titleDates, titleValue, "yes").execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar back arrow. cancel(true) interrupts the request task,
        // but a chart builder task that the request has already started keeps running.
        if (item.getItemId() == android.R.id.home) {
            loadChart.cancel(true);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long l) {
        // The group closes as soon as a child is picked.
        parent.collapseGroup(groupPosition);
        ChildItem item = (ChildItem) listAdapter.getChild(groupPosition, childPosition);
        // The first three groups store the child's name. Only the data group stores the row's
        // value column, read here as processkey.
        String value = item.getName();
        String processkey = item.getValue();

        // Picking Other in the dates group only opens the picker. The date title and value change
        // later, when the picker is confirmed.
        if (groupPosition == 2 && value.toLowerCase().equals("other")) {
            showDatePicker();
        } else {
            // Positions follow the fixed header order. Each case updates both the title shown and
            // the value to send.
            switch (groupPosition) {
                case 0:
                    titleFilter = "Filter: " + value;
                    valueFilter = value;
                    break;
                case 1:
                    titleGroupField = "Group by: " + value;
                    valueGroupField = value;
                    break;
                case 2:
                    titleDates = "Dates: " + value;
                    valueDates = value;
                    break;
                case 3:
                    titleValue = "Data: " + value;
                    valueValue = processkey;
                    break;
            }
            // onGroupClick marked this group as selected when it was opened, so the usual path
            // clears the mark and rebuilds the list with "no". That keeps all choices and only
            // refreshes the header titles; the chart itself waits for the Completed tap.
            if (listAdapter.getSelectedPosition() == groupPosition) {
                listAdapter.setSelectedPosition(-1);
                new AsyncFilters(titleFilter, titleGroupField, titleDates, titleValue, "no").execute();

            } else {
                listAdapter.setSelectedPosition(groupPosition);
            }
            // Redraws the headers so the arrow and prompt match the new selection.
            listAdapter.notifyDataSetChanged();
        }
        // Returning true tells the list that the click was handled.
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long l) {
        // Tapping a header toggles its selected mark, and a selected header shows a prompt and an
        // up arrow instead of its title. For example, tapping the Dates header twice sets the mark
        // to 2 and then back to -1.
        int elementSelectedInPosition = listAdapter.getSelectedPosition();

        if (elementSelectedInPosition == groupPosition) {
            listAdapter.setSelectedPosition(-1);
        } else {
            listAdapter.setSelectedPosition(groupPosition);
        }
        listAdapter.notifyDataSetChanged();
        // Returning false lets the list expand or collapse the group as usual.
        return false;
    }

    @Override
    public void onClick(View view) {
        // The arrow toggles the information panel. The completed icon checks the four choices in
        // the order filter, group by, date, data, shows a toast for the first one still empty, and
        // starts a request only when all four are set.
        switch (view.getId()) {
            case R.id.arrowDown:
                show_hide_view();
                break;
            case R.id.completedFilter:
                if (!valueFilter.equals("")) {
                    if (!valueGroupField.equals("")) {
                        if (!valueDates.equals("")) {
                            if (!valueValue.equals("")) {
                                // init "no" makes the task's constructor toggle the information
                                // panel before the request begins.
                                loadChart = new createRequestServer(valueFilter, valueGroupField, valueDates, valueValue, "no").execute();
                            } else {
                                Toast.makeText(DashboardActivity.this, "Select a value", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(DashboardActivity.this, "Select a date", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(DashboardActivity.this, "Select a group field", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(DashboardActivity.this, "Select a filter", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the chosen filter, grouping and date range to the server and hands the reply to the
     * chart builder for chartSelected. The constructor and onPreExecute run on the UI thread, and
     * doInBackground runs on a worker thread.
     */
    private class createRequestServer extends AsyncTask<Void, Void, HashMap<String, Object>> {
        /**
         * init is "yes" for the automatic first request and "no" for a Completed tap; the other
         * strings are display names from the filter list.
         */
        private String filter, groupby, date, init, value;
        private int totalCount = 0, totalWeight = 0;

        public createRequestServer(String filter, String groupby, String date, String value, String init) {
            this.filter = filter;
            this.groupby = groupby;
            this.date = date;
            this.value = value;
            this.init = init;
            // The toggle happens when the task is created, before execute is called.
            if (init.equals("no")) {
                show_hide_view();
            }
        }

        @Override
        protected void onPreExecute() {
            // Dims and disables the filter controls until onPostExecute re-enables them.
            disableControl();
        }

        @Override
        protected HashMap<String, Object> doInBackground(Void... voids) {
            JSONArray json;
            JSONArray filterArr;
            HashMap<String, Object> map = new HashMap<>();
            // The filter name is turned into its stored id, then into a cursor over that filter's
            // condition rows; a null cursor adds no conditions.
            String filterId = dbHelper.getFilterIdPerName(chartSelected, filter);
            Cursor crsFilter = dbHelper.getFilterChildPerId(filterId);
            try {
                filterArr = new JSONArray();
                JSONObject jsFilter;
                JSONObject request = new JSONObject();
                JSONObject jsonValue = new JSONObject();
                JSONObject jsonStartDate = new JSONObject();
                JSONObject jsonEndDate = new JSONObject();

                if (crsFilter != null) {
                    while (crsFilter.moveToNext()) {
                        jsFilter = new JSONObject();
                        // Each condition row copies its field, type, op and value columns into one
                        // JSON object.
                        String field = crsFilter.getString(crsFilter.getColumnIndex("field"));
                        String type = crsFilter.getString(crsFilter.getColumnIndex("type"));
                        String op = crsFilter.getString(crsFilter.getColumnIndex("op"));
                        // This local value hides the task's value field only inside the loop; the
                        // data lookup after the loop reads the field.
                        String value = crsFilter.getString(crsFilter.getColumnIndex("value"));

                        jsFilter.put("field", field);
                        jsFilter.put("type", type);
                        jsFilter.put("op", op);
                        jsFilter.put("value", value);
                        filterArr.put(jsFilter);
                    }
                }

                // The group-by display name is turned into the id sent as groupby.
                String groupId = dbHelper.getGroupByPerName(chartSelected, groupby);

                jsonValue.put("value", dbHelper.getValuePerName(chartSelected, value));

                String startDate = null;
                String endDate = null;

                // Every computed boundary is an eight-digit yyyyMMdd day. Appending 000000 to the
                // start and 235959 to the end gives fourteen-digit values that cover whole days,
                // from the first second of the start day to the last second of the end day.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.US);


                // Lower-bound condition; its value is added after the switch works out the range.
                jsonStartDate.put("field", "date");
                jsonStartDate.put("type", "date");
                jsonStartDate.put("op", "Greater than or equal");

                // Labels are matched in lower case, so they must equal the date children built in
                // returnGroupChildItemsManager. An unknown label gives empty days, and the bounds
                // become just 000000 and 235959.
                switch (date.toLowerCase()) {
                    case "today":
                        Log.d(TAG, "Today");
                        // Today and yesterday take both ends from the same Util helper, so each
                        // range covers one day.
                        startDate = Util.getDateForServerOnlyDate();
                        endDate = Util.getDateForServerOnlyDate();
                        Log.d(TAG, "startDate: " + startDate + "000000");
                        Log.d(TAG, "endDate: " + endDate + "235959");
                        break;
                    case "yesterday":
                        Log.d(TAG, "Yesterday");
                        startDate = Util.getYesterdayOnlyDate();
                        endDate = Util.getYesterdayOnlyDate();
                        Log.d(TAG, "startDate: " + startDate + "000000");
                        Log.d(TAG, "endDate: " + endDate + "235959");
                        break;
                    case "this week":
                        Log.d(TAG, "This Week");
                        Calendar currentCalendar = GregorianCalendar.getInstance(Locale.US);
                        // The start is the Monday of the current Monday-to-Sunday week.
                        // The end is six days after that Monday.
                        currentCalendar.add(Calendar.DAY_OF_MONTH, -((currentCalendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                        // Worked case: on a Sunday DAY_OF_WEEK is 1, so the step is (1 + 5) % 7 =
                        // 6 days back; on a Monday it is (2 + 5) % 7 = 0. The formatter is given
                        // this calendar before the two days are formatted.
                        df.setCalendar(currentCalendar);
                        startDate = df.format(currentCalendar.getTime());

                        // Six days after the Monday is that week's Sunday.
                        currentCalendar.add(Calendar.DAY_OF_MONTH, 6);
                        endDate = df.format(currentCalendar.getTime());
                        Log.d(TAG, "startDate: " + startDate + "000000");
                        Log.d(TAG, "endDate: " + endDate + "235959");
                        break;
                    case "last week":
                        Date nowLWD = new Date();
                        Log.d(TAG, "Last Week");

                        Calendar today = Calendar.getInstance();
                        today.setTime(nowLWD);

                        int currentDOW = today.get(Calendar.DAY_OF_WEEK);
                        // This steps back to the Monday of the current week and then seven more
                        // days. On a Wednesday (DAY_OF_WEEK 4), that is 2 + 7 = 9 days back,
                        // landing on the previous Monday. The end then adds 6 days to reach the
                        // Sunday after it. Weeks run Monday to Sunday whatever the locale.
                        today.add(Calendar.DAY_OF_MONTH, -((currentDOW + 5) % 7) - 7);
                        df.setCalendar(today);
                        startDate = df.format(today.getTime());

                        today.add(Calendar.DAY_OF_MONTH, 6);
                        endDate = df.format(today.getTime());
                        Log.d(TAG, "startDate: " + startDate + "000000");
                        Log.d(TAG, "endDate: " + endDate + "235959");
                        break;
                    case "this month":
                        Log.d(TAG, "This Month");
                        Date nowM = new Date();

                        Calendar mdf = Calendar.getInstance();
                        mdf.setTime(nowM);

                        // First day of the current month, then its last day; getActualMaximum
                        // gives 28, 29, 30 or 31 depending on the month and on leap years.
                        mdf.set(Calendar.DAY_OF_MONTH, mdf.getActualMinimum(Calendar.DAY_OF_MONTH));
                        startDate = df.format(mdf.getTime());

                        mdf.set(Calendar.DAY_OF_MONTH, mdf.getActualMaximum(Calendar.DAY_OF_MONTH));
                        endDate = df.format(mdf.getTime());
                        Log.d(TAG, "startDate: " + startDate + "000000");
                        Log.d(TAG, "endDate: " + endDate + "235959");
                        break;
                    case "last month":
                        Log.d(TAG, "Last Month");
                        Calendar cal2 = Calendar.getInstance();
                        // Stepping back from January lands in December of the previous year. A day
                        // that does not exist is clamped: day 31 stepping back into a 30-day month
                        // becomes day 30, before it is reset to 1.
                        cal2.add(Calendar.MONTH, -1);

                        cal2.set(Calendar.DAY_OF_MONTH, cal2.getActualMinimum(Calendar.DAY_OF_MONTH));
                        startDate = df.format(cal2.getTime());

                        cal2.set(Calendar.DAY_OF_MONTH, cal2.getActualMaximum(Calendar.DAY_OF_MONTH));
                        endDate = df.format(cal2.getTime());
                        Log.d(TAG, "startDate: " + startDate + "000000");
                        Log.d(TAG, "endDate: " + endDate + "235959");
                        break;
                    case "this year":
                        Log.d(TAG, "This Year");
                        Date nowY = new Date();

                        Calendar ydf = Calendar.getInstance();
                        ydf.setTime(nowY);

                        // DAY_OF_YEAR runs from 1 to 365, or 366 in a leap year, so these give the
                        // first and last day of the current year.
                        ydf.set(Calendar.DAY_OF_YEAR, ydf.getActualMinimum(Calendar.DAY_OF_YEAR));
                        startDate = df.format(ydf.getTime());

                        ydf.set(Calendar.DAY_OF_YEAR, ydf.getActualMaximum(Calendar.DAY_OF_YEAR));
                        endDate = df.format(ydf.getTime());
                        Log.d(TAG, "startDate: " + startDate + "000000");
                        Log.d(TAG, "endDate: " + endDate + "235959");
                        break;
                    case "last year":
                        Log.d(TAG, "Last Year");

                        Calendar ldf = Calendar.getInstance();
                        // Same as the current year, after moving back one year.
                        ldf.add(Calendar.YEAR, -1);

                        ldf.set(Calendar.DAY_OF_YEAR, ldf.getActualMinimum(Calendar.DAY_OF_YEAR));
                        startDate = df.format(ldf.getTime());

                        ldf.set(Calendar.DAY_OF_YEAR, ldf.getActualMaximum(Calendar.DAY_OF_YEAR));
                        endDate = df.format(ldf.getTime());
                        Log.d(TAG, "startDate: " + startDate + "000000");
                        Log.d(TAG, "endDate: " + endDate + "235959");
                        break;
                    case "other":
                        // SDate and EDate come from the picker. valueDates becomes Other only
                        // inside the picker's confirm handler, which sets both strings first.
                        startDate = SDate;
                        endDate = EDate;
                        break;
                    default:
                        startDate = "";
                        endDate = "";
                        break;
                }
                jsonStartDate.put("value", startDate + "000000");
                filterArr.put(jsonStartDate);

                jsonEndDate.put("field", "date");
                jsonEndDate.put("type", "date");
                jsonEndDate.put("op", "Less than or equal");
                jsonEndDate.put("value", endDate + "235959");
                filterArr.put(jsonEndDate);

                // Final shape: filters holds the stored conditions followed by the start and end
                // conditions, and groupby holds the looked-up id.
                request.put("filters", filterArr);
                request.put("groupby", groupId);

                // Sent through RestFulClient with the chart key. The reply array is stored under
                // json, and a null reply reaches the builders as no data.
                json = RestFulClient.getDashboardMove(getApplicationContext(), request, chartSelected);
                map.put("json", json);
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The filter cursor is closed whether the request succeeds or throws.
                if (crsFilter != null) {
                    crsFilter.close();
                }
            }
            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> map) {
            JSONArray jsonDashboard = (JSONArray) map.get("json");
            enableControl();
            // The summary reads as the filter name, "by", then the group-by name.
            txtFilters.setText(filter + " by " + groupby);
            // A custom range shows both picker days converted by Util.convertDateforCharts2; any
            // other choice shows its label.
            if (date.toLowerCase().equals("other")) {
                txtDates.setText("Dates: " + Util.convertDateforCharts2(SDate) + " - " + Util.convertDateforCharts2(EDate));
            } else {
                txtDates.setText(date);
            }

            // Each chart build fills fresh lists, so the displayed adapter's list is left alone.
            itemCharts = new ArrayList<>();
            itemChartD = new ArrayList<>();
            switch (chartSelected) {
                case "summary":
                    break;
                case "shipment":
                    new buildChartShipments(jsonDashboard, value).execute();
                    break;
                case "lead":
                    new buildChartLeads(jsonDashboard, value).execute();
                    break;
                case "claim":
                    new buildChartClaims(jsonDashboard, value).execute();
                    break;
                case "css":
                    new buildChartSurvey(jsonDashboard, value).execute();
                    break;
                case "billing":
                    new buildChartBilling(jsonDashboard, value).execute();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Greys the filter area to 10% opacity and disables it. The chart list is dimmed but not
     * disabled, and the progress overlay stays until enableControl.
     */
    private void disableControl() {
        rltop.setEnabled(false);
        rlinfo.setEnabled(false);
        imgDown.setEnabled(false);
        exFilters.setEnabled(false);
        rltop.setAlpha((float) 0.1);
        rlinfo.setAlpha((float) 0.1);
        imgDown.setAlpha((float) 0.1);
        exFilters.setAlpha((float) 0.1);
        charts.setAlpha((float) 0.1);
        rlDashboardProgress.setVisibility(View.VISIBLE);
        pbDashboardLoad.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses disableControl: full opacity, controls enabled and the progress overlay hidden.
     */
    private void enableControl() {
        rltop.setEnabled(true);
        rlinfo.setEnabled(true);
        imgDown.setEnabled(true);
        exFilters.setEnabled(true);
        rltop.setAlpha(1);
        rlinfo.setAlpha(1);
        imgDown.setAlpha(1f);
        exFilters.setAlpha(1);
        charts.setAlpha(1);
        rlDashboardProgress.setVisibility(View.GONE);
        pbDashboardLoad.setVisibility(View.GONE);
    }

    // Show the Date Picker Dialog
    public void showDatePicker() {
        // Dialog content holding a start DatePicker, an end DatePicker and a confirm icon.
        View dialog = getLayoutInflater().inflate(R.layout.dialog_get_date_dashboard, null, false);
        final DatePicker dpStartDate = dialog.findViewById(R.id.dpStartDate);
        final DatePicker dpEndDate = dialog.findViewById(R.id.dpEndDate);
        ImageView imgConfirm = dialog.findViewById(R.id.imgConfirm);

        // Days confirmed earlier are restored so the dialog reopens on them.
        if (SstartYear != -1 || SstartMonth != -1 || SstartYear != -1) {
            dpStartDate.updateDate(SstartYear, SstartMonth, SstartDay);
        }

        if (SendYear != -1 || SendMonth != -1 || SendDay != -1) {
            dpEndDate.updateDate(SendYear, SendMonth, SendDay);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialog);

        final AlertDialog ad = builder.create();
        ad.show();

        Window window = ad.getWindow();
        // The dialog window is widened to the screen width after show(), and its height wraps the
        // content.
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Confirm stores the picks, formats them, marks the dates choice as Other and rebuilds the
        // filter headers. No chart is requested until Completed is tapped.
        imgConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeNetwork = connectivity.getActiveNetworkInfo();
                isConnected = activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();

                // Raw picker values, with the month still 0-based, kept for reopening the dialog.
                SstartYear = dpStartDate.getYear();
                SstartMonth = dpStartDate.getMonth();
                SstartDay = dpStartDate.getDayOfMonth();

                SendYear = dpEndDate.getYear();
                SendMonth = dpEndDate.getMonth();
                SendDay = dpEndDate.getDayOfMonth();

                startYear = String.valueOf(dpStartDate.getYear());
                // DatePicker months are 0-based, hence the +1. Single digits get a leading zero,
                // so month index 2 and day 7 become 03 and 07 and the result is always eight
                // digits.
                startMonth = String.valueOf((dpStartDate.getMonth() + 1));
                startDay = String.valueOf(dpStartDate.getDayOfMonth());

                if (startMonth.length() == 1) {
                    startMonth = "0" + startMonth;
                }

                if (startDay.length() == 1) {
                    startDay = "0" + startDay;
                }

                endYear = String.valueOf(dpEndDate.getYear());
                endMonth = String.valueOf((dpEndDate.getMonth() + 1));
                endDay = String.valueOf(dpEndDate.getDayOfMonth());

                if (endMonth.length() == 1) {
                    endMonth = "0" + endMonth;
                }

                if (endDay.length() == 1) {
                    endDay = "0" + endDay;
                }

                // These yyyyMMdd strings become the custom range's bounds in createRequestServer.
                SDate = startYear + startMonth + startDay;
                EDate = endYear + endMonth + endDay;

                // valueDates set to Other is what makes the next request use SDate and EDate.
                titleDates = "Other";
                valueDates = "Other";

                // init "no" keeps every current choice and only refreshes the header titles.
                new AsyncFilters(titleFilter, titleGroupField, titleDates, titleValue, "no").execute();
                ad.dismiss();
            }
        });
    }

    /**
     * Toggles the information panel and its arrow icon: ic_down while hidden, ic_up while shown.
     * The new layout params place the panel below rltop, and only the show branch applies them.
     */
    public void show_hide_view() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (showInformation) {
            Util.hideView(information, getApplicationContext());
            showInformation = false;
            imgDown.setImageResource(R.drawable.ic_down);
            lp.addRule(RelativeLayout.BELOW, R.id.rltop);
        } else {
            Util.showView(information, getApplicationContext());
            showInformation = true;
            imgDown.setImageResource(R.drawable.ic_up);
            lp.addRule(RelativeLayout.BELOW, R.id.rltop);
            information.setLayoutParams(lp);
        }
    }

    /**
     * Builds the child list for each of the four headers from dbHelper rows for chartSelected:
     * filter names, group-by rows, nine fixed date labels and data rows. The group list must
     * already hold the four new headers, as AsyncFilters arranges. With init "yes" the first row
     * of each database group becomes the default choice and is appended to its title; with "no"
     * each header takes the current title string. It is called from doInBackground, so these
     * shared fields are written off the UI thread.
     */
    public HashMap<GroupItem, List<ChildItem>> returnGroupChildItemsManager(String init) {
        // GroupItem does not override equals or hashCode, so the map matches headers by identity.
        // Only these same instances, passed to ListAdapter along with the map, find their
        // children.
        HashMap<GroupItem, List<ChildItem>> returnGoM = new HashMap();

        List<ChildItem> listFilter = new ArrayList();
        Cursor crsFilter = dbHelper.getFilter(chartSelected);
        if (crsFilter != null) {
            // count starts at 1, so only the first cursor row can set the defaults; it is also
            // each child's id.
            int count = 1;
            while (crsFilter.moveToNext()) {
                String name = crsFilter.getString(crsFilter.getColumnIndex("name"));
                if (count == 1 && init.equals("yes")) {
                    // With no filter rows these stay at their empty initial values.
                    selectFilter = name;
                    valueFilter = name;
                    titleFilter = titleFilter + selectFilter;
                    group.get(0).setName(titleFilter);
                }
                // Filter children carry only a name; their value is empty.
                listFilter.add(new ChildItem(count, name, ""));
                count++;
            }
            crsFilter.close();
        }
        returnGoM.put(group.get(0), listFilter);

        List<ChildItem> listGroupBy = new ArrayList();
        Cursor crsGroupBy = dbHelper.getGroupBy(chartSelected);
        if (crsGroupBy != null) {
            int count = 1;
            while (crsGroupBy.moveToNext()) {
                // Group-by rows pair a display name with a value column.
                String name = crsGroupBy.getString(crsGroupBy.getColumnIndex("display"));
                String value = crsGroupBy.getString(crsGroupBy.getColumnIndex("value"));
                listGroupBy.add(new ChildItem(count, name, value));
                if (count == 1 && init.equals("yes")) {
                    // For group by, the group title shows the row's value. valueGroupField keeps the
                    // display name, which the first request sends, as a chosen group does.
                    selectedGroupField = value;
                    valueGroupField = name;
                    titleGroupField = titleGroupField + selectedGroupField;
                    group.get(1).setName(titleGroupField);
                }
                count++;
            }
            crsGroupBy.close();
        }
        returnGoM.put(group.get(1), listGroupBy);

        List<ChildItem> listDates = new ArrayList();
        // Today is the fixed default date, whatever the database holds.
        selectedDates = "Today";

        listDates.add(new ChildItem(1, "Today", "Today"));
        listDates.add(new ChildItem(2, "Yesterday", "Yesterday"));
        listDates.add(new ChildItem(3, "This week", "This week"));
        listDates.add(new ChildItem(4, "Last week", "Last week"));
        listDates.add(new ChildItem(5, "This month", "This month"));
        listDates.add(new ChildItem(6, "Last month", "Last month"));
        listDates.add(new ChildItem(7, "This year", "This year"));
        listDates.add(new ChildItem(8, "Last year", "Last year"));
        // These labels must match, in lower case, the cases of the date switch in
        // createRequestServer; Other opens the picker instead.
        listDates.add(new ChildItem(9, "Other", "Other"));

        returnGoM.put(group.get(2), listDates);

        List<ChildItem> listValue = new ArrayList();
        Cursor crsValues = dbHelper.getValues(chartSelected);
        if (crsValues != null) {
            int count = 1;
            while (crsValues.moveToNext()) {
                String name = crsValues.getString(crsValues.getColumnIndex("displayName"));
                String value = crsValues.getString(crsValues.getColumnIndex("value"));
                listValue.add(new ChildItem(count, name, value));
                if (count == 1 && init.equals("yes")) {
                    // Data rows keep their value column as the value to send, while the title
                    // shows the display name.
                    selectedValue = value;
                    valueValue = value;
                    titleValue = titleValue + name;
                    group.get(3).setName(titleValue);
                }
                count++;
            }
            crsValues.close();
        }
        returnGoM.put(group.get(3), listValue);

        // The dates title is filled only after all groups are read. On later builds every header
        // is reset from the title strings, which onChildClick and the picker keep current.
        if (init.equals("yes")) {
            valueDates = selectedDates;
            titleDates = titleDates + selectedDates;
            group.get(2).setName(titleDates);
        } else {
            group.get(0).setName(titleFilter);
            group.get(1).setName(titleGroupField);
            group.get(2).setName(titleDates);
            group.get(3).setName(titleValue);
        }
        return returnGoM;
    }

    /**
     * Rebuilds the four filter headers and their children on a worker thread, then installs a new
     * ListAdapter on the UI thread. Header texts come from the activity's title fields through
     * returnGroupChildItemsManager.
     */
    private class AsyncFilters extends AsyncTask<Void, Void, HashMap<GroupItem, List<ChildItem>>> {
        private String filter, groupBy, value, dates, init;

        public AsyncFilters(String filter, String groupBy, String dates, String value, String init) {
            this.filter = filter;
            this.groupBy = groupBy;
            this.dates = dates;
            this.value = value;
            this.init = init;
        }

        @Override
        protected HashMap<GroupItem, List<ChildItem>> doInBackground(Void... voids) {
            // A fresh header list is made before the children are read, because
            // returnGroupChildItemsManager sets names on these exact objects.
            group = new ArrayList<>();
            // The chart builders only append to itemCharts and itemChartD. These lists are emptied
            // here, at the same time as the four filter groups are recreated, and before each build.
            itemCharts = new ArrayList<>();
            itemChartD = new ArrayList<>();
            group.add(new GroupItem(1, ""));
            group.add(new GroupItem(2, ""));
            group.add(new GroupItem(3, ""));
            group.add(new GroupItem(4, ""));

            return returnGroupChildItemsManager(init);
        }

        @Override
        protected void onPostExecute(HashMap<GroupItem, List<ChildItem>> m) {
            // A new adapter starts with no selected header, so every header shows its title.
            listAdapter = new ListAdapter(getApplicationContext(), group, m);
            exFilters.setAdapter(listAdapter);

            // Only the initial build sends a request, and its arguments are the defaults taken
            // from the first rows.
            if (init.equals("yes")) {
                loadChart = new createRequestServer(selectFilter, valueGroupField, selectedDates, selectedValue, "yes").execute();
            }
        }
    }

    /**
     * Adapter for the four filter headers and their children. selectedPosition marks the header
     * opened by the last tap, or -1 for none.
     */
    private class ListAdapter extends BaseExpandableListAdapter {
        private Context context;

        private List<GroupItem> parentDataSource;
        private HashMap<GroupItem, List<ChildItem>> childDataSource;
        private GroupItem currentParent;
        private ChildItem currentChild;
        private int selectedPosition = -1;
        private String setName = "";
        private int selectedPositionChild = -1;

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
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public int getChildrenCount(int i) {
            // Children are found by looking up the header object in the map;
            // returnGroupChildItemsManager gives every header an entry, even when its list is
            // empty.
            return childDataSource.get(parentDataSource.get(i)).size();
        }

        @Override
        public Object getGroup(int position) {
            return parentDataSource.get(position);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childDataSource.get(parentDataSource.get(groupPosition)).get(
                    childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions and hasStableIds returns false, so the list does not rely on
            // ids across rebuilds.
            return childPosition;
        }

        /**
         * Reuses convertView when one is given. The selected header shows an up arrow and a prompt
         * for its position, and the others show a down arrow and their stored title; for example,
         * after tapping the Dates header it reads "Select type date: ".
         */
        @Override
        public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
            View v = convertView;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.item_filters_group, viewGroup, false);
            }
            currentParent = (GroupItem) getGroup(groupPosition);
            ImageView icon = v.findViewById(R.id.imgFilter);
            TextView name = v.findViewById(R.id.txtFilterGroup);

            if(groupPosition == selectedPosition){
                icon.setImageResource(R.drawable.ic_up);
                switch (groupPosition){
                    case 0:
                        name.setText("Select filter: ");
                        break;
                    case 1:
                        name.setText("Select group by: ");
                        break;
                    case 2:
                        name.setText("Select type date: ");
                        break;
                    case 3:
                        name.setText("Select type data: ");
                        break;
                }
            }else{
                icon.setImageResource(R.drawable.ic_down);
                name.setText(currentParent.getName());
            }


            return v;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            View v = convertView;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.item_filters_child, parent, false);
            }
            // Child rows show only the name; the value stays in the ChildItem for onChildClick.
            currentChild = (ChildItem) getChild(groupPosition, childPosition);
            TextView name = v.findViewById(R.id.txtFilterItem);
            RelativeLayout r = v.findViewById(R.id.rlchild);
            name.setText(currentChild.getName());
            return v;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }

        /**
         * Called from the click handlers, which then call notifyDataSetChanged to redraw.
         */
        private void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }

    /**
     * Header of one filter group: id is its 1-based order and name is the text shown when it is
     * not selected.
     */
    private class GroupItem {
        private int id;
        private String name;

        public GroupItem(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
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
     * One choice within a group. name is shown and is what filter, group-by and date choices
     * store; value is the database value column, used for data choices.
     */
    private class ChildItem {
        private int id;
        private String name;
        private String value;

        public ChildItem(int id, String name, String value) {
            this.id = id;
            this.name = name;
            this.value = value;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One integer bar: row is the group key, row2 the value shown, percentage the bar width in
     * pixels already worked out by the builder, and type a unit tag, where "weight" adds " lbs".
     */
    private class ItemCharts {
        private String row, type;
        private int percentage, row2;

        public ItemCharts(String row, int row2, int percentage, String type) {
            this.row = row;
            this.row2 = row2;
            this.percentage = percentage;
            this.type = type;
        }

        public String getRow() {
            return row;
        }

        public void setRow(String row) {
            this.row = row;
        }

        public int getPercentage() {
            return percentage;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        public int getRow2() {
            return row2;
        }

        public void setRow2(int row2) {
            this.row2 = row2;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Draws each ItemCharts row as a label, a grouped whole number and a bar whose width in pixels
     * is the row's percentage field.
     */
    private class ChartsAdapter extends BaseAdapter {
        private List<ItemCharts> list;
        private Context context;
        private ItemCharts currentItem;

        public ChartsAdapter(List<ItemCharts> list, Context context) {
            this.list = list;
            this.context = context;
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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = view;
            if (v == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                v = inflater.inflate(R.layout.item_charts, viewGroup, false);
            }
            TextView txtRow = v.findViewById(R.id.txtRow);
            TextView txtRow2 = v.findViewById(R.id.txtRow2);
            TextView txtRow3 = v.findViewById(R.id.txtRow3);
            RelativeLayout lay = v.findViewById(R.id.rl2);
            RelativeLayout inner = v.findViewById(R.id.rlInner);

            currentItem = (ItemCharts) getItem(i);

            String row = currentItem.getRow();
            String type = currentItem.getType();
            int row2 = currentItem.getRow2();
            int percentage = currentItem.getPercentage();

            txtRow.setText(row);
            txtRow2.setText(dfnd.format(row2));
            if (type.equals("weight")) {
                // Only the weight measure gets a unit; counts, bookings and averages show bare
                // numbers.
                txtRow3.setText(" lbs");
            } else {
                txtRow3.setText("");
            }
            // The bar width comes straight from the item, its height fills the row, and it has a
            // 5-pixel left margin.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    percentage, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(5, 0, 0, 0);
            inner.setLayoutParams(params);
            return v;
        }
    }

    /**
     * One decimal bar for claims and billing: row is the key, row2 the amount, percentage the bar
     * width in pixels.
     */
    private class ItemChartsD {
        private String row;
        private double row2;
        private int percentage;

        public ItemChartsD(String row, double row2, int percentage) {
            this.row = row;
            this.row2 = row2;
            this.percentage = percentage;
        }

        public String getRow() {
            return row;
        }

        public void setRow(String row) {
            this.row = row;
        }

        public int getPercentage() {
            return percentage;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        public double getRow2() {
            return row2;
        }

        public void setRow2(double row2) {
            this.row2 = row2;
        }
    }

    /**
     * Works like ChartsAdapter but for decimal values. typeValue "double" formats money with dfd,
     * and "int" formats a grouped whole number with dfnd.
     */
    private class ChartDAdapter extends BaseAdapter {
        private List<ItemChartsD> list;
        private Context context;
        private ItemChartsD currentItem;
        private String typeValue;

        public ChartDAdapter(List<ItemChartsD> list, Context context, String typeValue) {
            this.list = list;
            this.context = context;
            this.typeValue = typeValue;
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
            return i;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = view;
            if (v == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                v = inflater.inflate(R.layout.item_charts, viewGroup, false);
            }
            TextView txtRow = v.findViewById(R.id.txtRow);
            TextView txtRow2 = v.findViewById(R.id.txtRow2);
            RelativeLayout lay = v.findViewById(R.id.rl2);
            RelativeLayout inner = v.findViewById(R.id.rlInner);

            currentItem = (ItemChartsD) getItem(i);

            String row = currentItem.getRow();
            double row2 = currentItem.getRow2();
            int percentage = currentItem.getPercentage();

            txtRow.setText(row);
            if (typeValue.equals("double")) {
                txtRow2.setText(dfd.format(row2));
            } else if (typeValue.equals("int")) {
                txtRow2.setText(dfnd.format(row2));
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    percentage, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(5, 0, 0, 0);
            inner.setLayoutParams(params);
            return v;
        }
    }

    /**
     * Parsed lead row: the key with its Count and Booked fields.
     */
    private class ItemLeads {
        private String key;
        private int count, booked;

        public ItemLeads(String key, int count, int booked) {
            this.key = key;
            this.count = count;
            this.booked = booked;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getBooked() {
            return booked;
        }

        public void setBooked(int booked) {
            this.booked = booked;
        }
    }

    /**
     * Parsed shipment row: the key with its Count and Weight fields.
     */
    private class Item {
        private String key;
        private int count, weight;

        public Item(String key, int count, int weight) {
            this.key = key;
            this.count = count;
            this.weight = weight;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

    /**
     * Parsed claim row: the key, an integer Count, and decimal Claimed and Paid amounts.
     */
    private class ItemClaims {
        private String key;
        private int count;
        private double claimed, paid;

        public ItemClaims(String key, int count, double claimed, double paid) {
            this.key = key;
            this.count = count;
            this.claimed = claimed;
            this.paid = paid;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getClaimed() {
            return claimed;
        }

        public void setClaimed(double claimed) {
            this.claimed = claimed;
        }

        public double getPaid() {
            return paid;
        }

        public void setPaid(double paid) {
            this.paid = paid;
        }
    }

    /**
     * Parsed survey row: the key, Count and an integer Average.
     */
    private class ItemSurvey {
        private String key;
        private int count, average;

        public ItemSurvey(String key, int count, int average) {
            this.key = key;
            this.count = count;
            this.average = average;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAverage() {
            return average;
        }

        public void setAverage(int average) {
            this.average = average;
        }
    }

    /**
     * Parsed billing row: the key with decimal revenue and expense amounts.
     */
    private class ItemBilling {
        private String key;
        private double RevenueAmount, ExpenseAmount;

        public ItemBilling(String key, double RevenueAmount, double ExpenseAmount) {
            this.key = key;
            this.RevenueAmount = RevenueAmount;
            this.ExpenseAmount = ExpenseAmount;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public double getRevenueAmount() {
            return RevenueAmount;
        }

        public void setRevenueAmount(double revenueAmount) {
            RevenueAmount = revenueAmount;
        }

        public double getExpenseAmount() {
            return ExpenseAmount;
        }

        public void setExpenseAmount(double expenseAmount) {
            ExpenseAmount = expenseAmount;
        }
    }

    /**
     * Turns the shipment reply into bars for the chosen measure, count or weight. doInBackground
     * parses the rows, sums the totals, scales each bar against the largest row and creates the
     * adapter; onPostExecute shows the total and attaches the adapter.
     */
    private class buildChartShipments extends AsyncTask<Void, Void, HashMap<String, Object>> {
        private int totalCount = 0, totalWeight = 0;
        private String value;
        private JSONArray jsonDashboard;

        public buildChartShipments(JSONArray jsonDashboard, String value) {
            this.jsonDashboard = jsonDashboard;
            this.value = value;
        }

        @Override
        protected HashMap<String, Object> doInBackground(Void... voids) {
            HashMap<String, Object> map = new HashMap<>();
            List<Item> list = new ArrayList<>();

            // Screen width in pixels is the full bar length before scaling.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            double screenWidth = displayMetrics.widthPixels;
            int width = (int) screenWidth;

            if (jsonDashboard != null) {
                // A row that is not an object, or that lacks key, Count or Weight, is printed and
                // skipped, so it adds nothing to totals or bars.
                for (int i = 0; i < jsonDashboard.length(); i++) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = jsonDashboard.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        try {
                            String key = jsonObject.getString("key");
                            int count = jsonObject.getInt("Count");
                            int weight = jsonObject.getInt("Weight");
                            totalCount = totalCount + count;
                            totalWeight = totalWeight + weight;
                            list.add(new Item(key, count, weight));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The total matches the measure: summed counts or summed weights.
                if (value.toLowerCase().equals("count")) {
                    map.put("total", totalCount);
                } else if (value.toLowerCase().equals("weight")) {
                    map.put("total", totalWeight);
                }

                // The largest value of each measure is found first, and bars are scaled against
                // it.
                if (list.size() > 0) {
                    int maxValueCount = list.get(0).getCount();
                    int minValueCount = list.get(0).getCount();

                    int maxValueWeight = list.get(0).getWeight();
                    int minValueWeight = list.get(0).getWeight();
                    for (Item i : list) {
                        if (i.getCount() < minValueCount) {
                            minValueCount = i.getCount();
                        }
                        if (i.getCount() > maxValueCount) {
                            maxValueCount = i.getCount();
                        }

                        if (i.getWeight() < minValueWeight) {
                            minValueWeight = i.getWeight();
                        }
                        if (i.getWeight() > maxValueWeight) {
                            maxValueWeight = i.getWeight();
                        }
                    }

                    for (Item i : list) {
                        String att1 = i.getKey();
                        int att2 = i.getCount();
                        int att3 = i.getWeight();
                        int percentage = 0;
                        double porc;
                        if (value.toLowerCase().equals("count")) {
                            // Worked case with a max of 200 on a 1080-pixel screen. A row of 3
                            // gives 1.5, truncated to 1, so its bar is 1080 / 100 * 1 = 10 pixels.
                            // A row of 1 gives 0.5, which is raised to 1 so it still shows. The
                            // max row gives 100, which is 10 * 100 = 1000 pixels, because width /
                            // 100 is integer division. When every row is 0, 0.0 / 0.0 is NaN, no
                            // test holds, and (int) NaN is 0.
                            porc = ((double) att2 / (double) maxValueCount) * 100;
                            if (porc > 0 && porc < 1) {
                                percentage = 1;
                            } else if (porc == 0) {
                                percentage = 0;
                            } else {
                                percentage = (int) porc;
                            }
                            itemCharts.add(new ItemCharts(att1, att2, width / 100 * percentage, "count"));
                        } else if (value.toLowerCase().equals("weight")) {
                            porc = ((double) att3 / (double) maxValueWeight) * 100;
                            if (porc > 0 && porc < 1) {
                                percentage = 1;
                            } else if (porc == 0) {
                                percentage = 0;
                            } else {
                                percentage = (int) porc;
                            }
                            itemCharts.add(new ItemCharts(att1, att3, width / 100 * percentage, "weight"));
                        }
                    }
                } else {
                    // An array with no usable rows still sets the total to the Integer 0, so
                    // onPostExecute can unbox it.
                    map.put("total", 0);
                }
            } else {
                map.put("total", 0);
            }
            // The heading for the total comes from the database by chart and measure. The adapter
            // is built here over itemCharts but attached only in onPostExecute.
            map.put("title", dbHelper.getTitlePerValue(chartSelected, value));
            chartsAdapter = new ChartsAdapter(itemCharts, DashboardActivity.this);
            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> m) {
            String tr = (String) m.get("title");
            // The total is an Integer in every path, so the unboxing cast matches.
            int totalInt = (int) m.get("total");

            if (value.toLowerCase().equals("count")) {
                txtTotal.setText(tr + ": " + dfnd.format(totalInt));
            } else if (value.toLowerCase().equals("weight")) {
                txtTotal.setText(tr + ": " + dfnd.format(totalInt) + " lbs");
            }
            charts.setAdapter(chartsAdapter);
        }
    }

    /**
     * Same flow as buildChartShipments, for leads, with the measures count or booked; the total
     * has no unit.
     */
    private class buildChartLeads extends AsyncTask<Void, Void, HashMap<String, Object>> {
        private int totalCount = 0, totalBooked = 0;
        private String value;
        private JSONArray jsonDashboard;

        public buildChartLeads(JSONArray jsonDashboard, String value) {
            this.jsonDashboard = jsonDashboard;
            this.value = value;
        }

        @Override
        protected HashMap<String, Object> doInBackground(Void... voids) {
            HashMap<String, Object> map = new HashMap<>();
            List<ItemLeads> list = new ArrayList<>();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            double screenWidth = displayMetrics.widthPixels;
            int width = (int) screenWidth;

            // A null reply skips parsing: the total is 0 and the adapter is built over the empty
            // itemCharts list.
            if (jsonDashboard != null) {
                for (int i = 0; i < jsonDashboard.length(); i++) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = jsonDashboard.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        try {
                            String key = jsonObject.getString("key");
                            int count = jsonObject.getInt("Count");
                            // Rows without Count or Booked are printed and skipped.
                            int booked = jsonObject.getInt("Booked");
                            totalCount = totalCount + count;
                            totalBooked = totalBooked + booked;
                            list.add(new ItemLeads(key, count, booked));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The total is summed counts or summed bookings, matching the measure.
                if (value.toLowerCase().equals("count")) {
                    map.put("total", totalCount);
                } else if (value.toLowerCase().equals("booked")) {
                    map.put("total", totalBooked);
                }

                if (list.size() > 0) {
                    int maxValueCount = list.get(0).getCount();
                    int minValueCount = list.get(0).getCount();

                    int maxValueBooked = list.get(0).getBooked();
                    int minValueBooked = list.get(0).getBooked();
                    for (ItemLeads i : list) {
                        if (i.getCount() < minValueCount) {
                            minValueCount = i.getCount();
                        }
                        if (i.getCount() > maxValueCount) {
                            maxValueCount = i.getCount();
                        }

                        if (i.getBooked() < minValueBooked) {
                            minValueBooked = i.getBooked();
                        }
                        if (i.getBooked() > maxValueBooked) {
                            maxValueBooked = i.getBooked();
                        }
                    }

                    for (ItemLeads i : list) {
                        String att1 = i.getKey();
                        int att2 = i.getCount();
                        int att3 = i.getBooked();
                        int percentage = 0;
                        double porc;
                        if (value.toLowerCase().equals("count")) {
                            porc = ((double) att2 / (double) maxValueCount) * 100;
                            if (porc > 0 && porc < 1) {
                                percentage = 1;
                            } else if (porc == 0) {
                                percentage = 0;
                            } else {
                                percentage = (int) porc;
                            }
                            itemCharts.add(new ItemCharts(att1, att2, width / 100 * percentage, "count"));
                        } else if (value.toLowerCase().equals("booked")) {
                            // Booked bars scale against the largest booked value with the same
                            // rounding as counts; for example, 1 against a max of 250 gives 0.4,
                            // which is drawn as a 1% bar.
                            porc = ((double) att3 / (double) maxValueBooked) * 100;
                            if (porc > 0 && porc < 1) {
                                percentage = 1;
                            } else if (porc == 0) {
                                percentage = 0;
                            } else {
                                percentage = (int) porc;
                            }
                            // Type booked adds no unit in ChartsAdapter.
                            itemCharts.add(new ItemCharts(att1, att3, width / 100 * percentage, "booked"));
                        }
                    }
                } else {
                    map.put("total", 0);
                }
            } else {
                map.put("total", 0);
            }
            map.put("title", dbHelper.getTitlePerValue(chartSelected, value));
            chartsAdapter = new ChartsAdapter(itemCharts, DashboardActivity.this);
            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> m) {
            String tr = (String) m.get("title");
            int totalInt = (int) m.get("total");
            txtTotal.setText(tr + ": " + dfnd.format(totalInt));
            charts.setAdapter(chartsAdapter);
        }
    }

    /**
     * Claim chart over decimal bars. Count totals are stored under "totalt" as an integer, and
     * claimed and paid totals under "total" as a double; onPostExecute chooses the format by which
     * key exists. typeValue follows the measure so that the adapter formats bars to match.
     */
    private class buildChartClaims extends AsyncTask<Void, Void, HashMap<String, Object>> {
        private int totalCount = 0;
        private double totalclaimed = 0, totalpaid = 0;
        private String value, typeValue;
        private JSONArray jsonDashboard;

        public buildChartClaims(JSONArray jsonDashboard, String value) {
            this.jsonDashboard = jsonDashboard;
            this.value = value;
        }

        @Override
        protected HashMap<String, Object> doInBackground(Void... voids) {
            HashMap<String, Object> map = new HashMap<>();
            List<ItemClaims> list = new ArrayList<>();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            double screenWidth = displayMetrics.widthPixels;
            int width = (int) screenWidth;

            if (jsonDashboard != null) {
                for (int i = 0; i < jsonDashboard.length(); i++) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = jsonDashboard.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        try {
                            String key = jsonObject.getString("key");
                            int count = jsonObject.getInt("Count");
                            // Claimed and Paid are read as doubles, and Count as an integer.
                            double claimed = jsonObject.getDouble("Claimed");
                            double paid = jsonObject.getDouble("Paid");
                            totalCount = totalCount + count;
                            totalclaimed = totalclaimed + claimed;
                            totalpaid = totalpaid + paid;
                            list.add(new ItemClaims(key, count, claimed, paid));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The key name differs by type so that onPostExecute can tell an Integer total
                // from a Double one.
                if (value.toLowerCase().equals("count")) {
                    map.put("totalt", totalCount);
                } else if (value.toLowerCase().equals("claimed")) {
                    map.put("total", totalclaimed);
                } else if (value.toLowerCase().equals("paid")) {
                    map.put("total", totalpaid);
                }

                if (list.size() > 0) {
                    int maxValueCount = list.get(0).getCount();
                    int minValueCount = list.get(0).getCount();

                    double maxValueClaimed = list.get(0).getClaimed();
                    double minValueClaimed = list.get(0).getClaimed();

                    double maxValuePaid = list.get(0).getPaid();
                    double minValuePaid = list.get(0).getPaid();

                    for (ItemClaims i : list) {
                        if (i.getCount() < minValueCount) {
                            minValueCount = i.getCount();
                        }
                        if (i.getCount() > maxValueCount) {
                            maxValueCount = i.getCount();
                        }

                        if (i.getClaimed() < minValueClaimed) {
                            minValueClaimed = i.getClaimed();
                        }
                        if (i.getClaimed() > maxValueClaimed) {
                            maxValueClaimed = i.getClaimed();
                        }

                        if (i.getPaid() < minValuePaid) {
                            minValuePaid = i.getPaid();
                        }
                        if (i.getPaid() > maxValuePaid) {
                            maxValuePaid = i.getPaid();
                        }
                    }
                    for (ItemClaims i : list) {
                        String att1 = i.getKey();
                        int att2 = i.getCount();
                        double att3 = i.getClaimed();
                        double att4 = i.getPaid();
                        int percentage = 0;
                        double porc;

                        if (value.toLowerCase().equals("count")) {
                            porc = ((double) att2 / (double) maxValueCount) * 100;
                            if (porc > 0 && porc < 1) {
                                percentage = 1;
                            } else if (porc == 0) {
                                percentage = 0;
                            } else {
                                percentage = (int) porc;
                            }
                            // Counts are drawn with the integer format even though ItemChartsD
                            // stores them as doubles.
                            typeValue = "int";
                            itemChartD.add(new ItemChartsD(att1, (double) att2, width / 100 * percentage));
                        } else if (value.toLowerCase().equals("claimed")) {
                            porc = (att3 / maxValueClaimed) * 100;
                            if (porc > 0 && porc < 1) {
                                percentage = 1;
                            } else if (porc == 0) {
                                percentage = 0;
                            } else {
                                percentage = (int) porc;
                            }
                            typeValue = "double";
                            itemChartD.add(new ItemChartsD(att1, att3, width / 100 * percentage));
                        } else if (value.toLowerCase().equals("paid")) {
                            porc = (att4 / maxValuePaid) * 100;
                            if (porc > 0 && porc < 1) {
                                percentage = 1;
                            } else if (porc == 0) {
                                percentage = 0;
                            } else {
                                percentage = (int) porc;
                            }
                            typeValue = "double";
                            itemChartD.add(new ItemChartsD(att1, att4, width / 100 * percentage));
                        }
                    }
                } else {
                    // With no rows the adapter is empty and uses the integer format.
                    typeValue = "int";
                }
                map.put("title", dbHelper.getTitlePerValue(chartSelected, value));
                chartDAdapter = new ChartDAdapter(itemChartD, DashboardActivity.this, typeValue);
            } else {
                // No reply gives a total of 0 under the integer key and the integer format.
                map.put("totalt", 0);
                map.put("title", dbHelper.getTitlePerValue(chartSelected, value));
                chartDAdapter = new ChartDAdapter(itemChartD, DashboardActivity.this, "int");
            }
            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> m) {
            String tr = (String) m.get("title");

            // totalt means an Integer count; otherwise the total is a Double amount shown with the
            // dollar pattern.
            if (m.containsKey("totalt")) {
                int totalInt = (int) m.get("totalt");
                txtTotal.setText(tr + ": " + dfnd.format(totalInt));
            } else {
                double totalDob = (double) m.get("total");
                txtTotal.setText(tr + ": " + dfd.format(totalDob));
            }
            charts.setAdapter(chartDAdapter);
        }
    }

    /**
     * Survey chart with the measures count or average; the average total is weighted by each row's
     * count.
     */
    private class buildChartSurvey extends AsyncTask<Void, Void, HashMap<String, Object>> {
        private int totalCount = 0, totalAverage = 0;
        private String value;
        private JSONArray jsonDashboard;

        public buildChartSurvey(JSONArray jsonDashboard, String value) {
            this.jsonDashboard = jsonDashboard;
            this.value = value;
        }

        @Override
        protected HashMap<String, Object> doInBackground(Void... voids) {
            HashMap<String, Object> map = new HashMap<>();
            List<ItemSurvey> list = new ArrayList<>();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            double screenWidth = displayMetrics.widthPixels;
            int width = (int) screenWidth;

            if (jsonDashboard != null) {
                for (int i = 0; i < jsonDashboard.length(); i++) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = jsonDashboard.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        try {
                            String key = jsonObject.getString("key");
                            int count = jsonObject.getInt("Count");
                            int average = jsonObject.getInt("Average");
                            totalCount = totalCount + count;
                            // Each row adds count times average; the total shown is that sum over
                            // the total count. For example, rows (count 2, average 4) and
                            // (count 3, average 5) give (8 + 15) / 5 = 4.6, shown as 5.
                            totalAverage = totalAverage + (count * average);
                            list.add(new ItemSurvey(key, count, average));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Totals are set only when rows exist; with none the total is 0.
                if (list.size() > 0) {
                    Log.d(TAG, "value: " + value);
                    if (value.toLowerCase().equals("count")) {
                        map.put("total", totalCount);
                    } else if (value.toLowerCase().equals("average")) {
                        // Math.round of a float returns an int, boxed as an Integer like the count
                        // total. If every count is 0, 0f / 0 is NaN and Math.round(NaN) is 0.
                        map.put("total", Math.round((float) totalAverage / totalCount));
                    }
                    int maxValueCount = list.get(0).getCount();
                    int minValueCount = list.get(0).getCount();

                    // The largest average is kept as a double so that the later division is
                    // decimal.
                    double maxValueAverage = list.get(0).getAverage();
                    double minValueAverage = list.get(0).getAverage();
                    for (ItemSurvey i : list) {
                        if (i.getCount() < minValueCount) {
                            minValueCount = i.getCount();
                        }
                        if (i.getCount() > maxValueCount) {
                            maxValueCount = i.getCount();
                        }
                        if (i.getAverage() < minValueAverage) {
                            minValueAverage = i.getAverage();
                        }
                        if (i.getAverage() > maxValueAverage) {
                            maxValueAverage = i.getAverage();
                        }
                    }

                    for (ItemSurvey i : list) {
                        String att1 = i.getKey();
                        int att2 = i.getCount();
                        int att3 = i.getAverage();
                        int percentage = 0;
                        double porc;
                        if (value.toLowerCase().equals("count")) {
                            porc = ((double) att2 / (double) maxValueCount) * 100;
                            if (porc > 0 && porc < 1) {
                                percentage = 1;
                            } else if (porc == 0) {
                                percentage = 0;
                            } else {
                                percentage = (int) porc;
                            }
                            itemCharts.add(new ItemCharts(att1, att2, width / 100 * percentage, "count"));

                        } else if (value.toLowerCase().equals("average")) {
                            // Average bars scale against the largest row average, not against the
                            // weighted total; a row averaging 3 against a max of 4 gets a 75% bar.
                            porc = ((double) att3 / maxValueAverage) * 100;
                            if (porc > 0 && porc < 1) {
                                percentage = 1;
                            } else if (porc == 0) {
                                percentage = 0;
                            } else {
                                percentage = (int) porc;
                            }
                            itemCharts.add(new ItemCharts(att1, att3, width / 100 * percentage, "average"));
                        }
                    }
                } else {
                    map.put("total", 0);
                }
            } else {
                map.put("total", 0);
            }
            map.put("title", dbHelper.getTitlePerValue(chartSelected, value));
            chartsAdapter = new ChartsAdapter(itemCharts, DashboardActivity.this);
            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> m) {
            String tr = (String) m.get("title");
            // Every path stores an Integer total, so the cast holds.
            int totalInt = (int) m.get("total");
            txtTotal.setText(tr + ": " + dfnd.format(totalInt));
            charts.setAdapter(chartsAdapter);
        }
    }

    /**
     * Billing chart over decimal bars for the revenueamount or expenseamount measure. Amounts and
     * totals are doubles and are always shown with the dollar format.
     */
    private class buildChartBilling extends AsyncTask<Void, Void, HashMap<String, Object>> {
        private double totalExpenseAmount = 0, totalRevenueAmount = 0;
        private String value;
        private JSONArray jsonDashboard;

        public buildChartBilling(JSONArray jsonDashboard, String value) {
            this.jsonDashboard = jsonDashboard;
            this.value = value;
        }

        @Override
        protected HashMap<String, Object> doInBackground(Void... voids) {
            HashMap<String, Object> map = new HashMap<>();
            List<ItemBilling> listBilling = new ArrayList<>();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            double screenWidth = displayMetrics.widthPixels;
            int width = (int) screenWidth;

            if (jsonDashboard != null) {
                for (int i = 0; i < jsonDashboard.length(); i++) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = jsonDashboard.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        try {
                            String key = jsonObject.getString("key");
                            double revenueAmount = jsonObject.getDouble("RevenueAmount");
                            double expenseAmount = jsonObject.getDouble("ExpenseAmount");
                            totalRevenueAmount = totalRevenueAmount + revenueAmount;
                            totalExpenseAmount = totalExpenseAmount + expenseAmount;
                            listBilling.add(new ItemBilling(key, revenueAmount, expenseAmount));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Measure names are compared in lower case, so RevenueAmount and revenueamount
                // both match.
                if (listBilling.size() > 0) {

                    Log.d(TAG, "value: " + value.toLowerCase());
                    if (value.toLowerCase().equals("expenseamount")) {
                        map.put("total", totalExpenseAmount);
                    } else if (value.toLowerCase().equals("revenueamount")) {
                        map.put("total", totalRevenueAmount);
                    }
                    // Revenue and expense maxima are found separately, and each measure scales
                    // against its own.
                    double maxValueInvoice = listBilling.get(0).getRevenueAmount();
                    double minValueInvoice = listBilling.get(0).getRevenueAmount();
                    double maxValueExpenseAmount = listBilling.get(0).getExpenseAmount();
                    double minValueExpenseAmount = listBilling.get(0).getExpenseAmount();

                    for (ItemBilling i : listBilling) {
                        if (i.getRevenueAmount() < minValueInvoice) {
                            minValueInvoice = i.getRevenueAmount();
                        }
                        if (i.getRevenueAmount() > maxValueInvoice) {
                            maxValueInvoice = i.getRevenueAmount();
                        }
                        if (i.getExpenseAmount() < minValueExpenseAmount) {
                            minValueExpenseAmount = i.getExpenseAmount();
                        }
                        if (i.getExpenseAmount() > maxValueExpenseAmount) {
                            maxValueExpenseAmount = i.getExpenseAmount();
                        }
                    }

                    for (ItemBilling i : listBilling) {
                        String att1 = i.getKey();
                        double att2 = i.getRevenueAmount();
                        double att3 = i.getExpenseAmount();
                        int percentage = 0;
                        double porc;
                        if (value.toLowerCase().equals("expenseamount")) {
                            porc = (att3 / maxValueExpenseAmount) * 100;
                            if (porc > 0 && porc < 1) {
                                percentage = 1;
                            } else if (porc == 0) {
                                percentage = 0;
                            } else {
                                percentage = (int) porc;
                            }
                            itemChartD.add(new ItemChartsD(att1, att3, width / 100 * percentage));

                        } else if (value.toLowerCase().equals("revenueamount")) {
                            // Example: revenue 250.0 against a max of 1000.0 is 25%, which on a
                            // 1080-pixel screen is a bar of 10 * 25 = 250 pixels.
                            porc = (att2 / maxValueInvoice) * 100;
                            if (porc > 0 && porc < 1) {
                                percentage = 1;
                            } else if (porc == 0) {
                                percentage = 0;
                            } else {
                                percentage = (int) porc;
                            }
                            itemChartD.add(new ItemChartsD(att1, att2, width / 100 * percentage));
                        }
                    }
                } else {
                    // 0.0 rather than 0 keeps the boxed total a Double, matching the cast in
                    // onPostExecute.
                    map.put("total", 0.0);
                }
            } else {
                map.put("total", 0.0);
            }
            map.put("title", dbHelper.getTitlePerValue(chartSelected, value));
            // Always the dollar format, whatever the measure.
            chartDAdapter = new ChartDAdapter(itemChartD, DashboardActivity.this, "double");
            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> m) {
            String tr = (String) m.get("title");
            // Every path stores a Double total, so the cast holds.
            double totalInt = (double) m.get("total");
            txtTotal.setText(tr + ": " + dfd.format(totalInt));
            charts.setAdapter(chartDAdapter);
        }
    }

    /**
     * Back finishes the activity directly, without going through onOptionsItemSelected, which also
     * cancels loadChart.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
