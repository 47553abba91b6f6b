/*
 * Shows a summary table with one row per key returned by five dashboard charts (shipment, lead,
 * claim, css, billing) for a chosen date range. onCreate sets up the toolbar, reads preferences,
 * prepares the number formatters and the date-option list, then starts a load for "today". Picking
 * an option only records selectedDate, and a load starts when completedFilter is tapped or when
 * the "Other" date dialog is confirmed, which also fills SDate/EDate. AsyncSummary2 sends one
 * request per chart through RestFulClient, groups the rows by key into SummaryItem objects and
 * hands them to ListAdapter2. The activity's formatters, SDate/EDate and selectedDate are shared
 * state that the tasks and adapters read.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag used by the date dialog and the tasks' onPostExecute.
     */
    private final String TAG = "DashboardActivity";

    private Toolbar tb;
    private Context context;
    /**
     * Adapter built by AsyncSummary from the per-chart lists and a row limit.
     */
    private ListAdapter listAdapter;
    /**
     * Adapter built by AsyncSummary2 from merged SummaryItem rows; it replaces whatever adapter
     * listSummary held.
     */
    private ListAdapter2 listAdapter2;
    /**
     * Obtained once in onCreate; the date dialog's confirm handler reads the active network from
     * it on each confirm.
     */
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;

    /**
     * Each NumberFormat comes from Util and is cast to DecimalFormat so a pattern can be applied;
     * the cast throws ClassCastException if Util returns another NumberFormat subclass.
     */
    private NumberFormat nfnd;
    private NumberFormat nfd;
    private NumberFormat nfdM;

    /**
     * Formatters used by both list adapters: dfnd for whole counts, dfd for two-decimal values
     * such as the survey average, dfdM for money with a literal "$" prefix.
     */
    private DecimalFormat dfnd;
    private DecimalFormat dfd;
    private DecimalFormat dfdM;
    /**
     * In these patterns "#" drops leading zeros, "0" forces a digit and "," sets three-digit
     * grouping; for example 1234567 formats as 1,234,567 and 1234.5 as $1,234.50 under dfdM, with
     * the formatter's own grouping and decimal symbols.
     */
    private String patternNodecimal = "###,###,##0";
    private String patternDecimal = "###,###,##0.00";
    private String patternDecimalM = "$###,###,##0.00";
    /**
     * Range the user picked in the date dialog, built as year digits followed by two-digit month
     * and day; both stay empty until the dialog is confirmed, and the tasks read them only when
     * the date option is "other".
     */
    private String SDate = "";
    private String EDate = "";

    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private String loginId;
    private int coordinatorType;
    private String username;
    private ListView listSummary;
    private ListView listOptions;

    private RelativeLayout rlDate;
    private ImageView imgArrow;
    private ImageView imgConfirm;
    private TextView txtDateSelected;
    private TextView txtViewText;
    private RelativeLayout TitleInformation;
    private ProgressBar pbDashboardLoad;
    private RelativeLayout rlDashboardProgress;

    /**
     * True while view_information is shown; only show_hide_view flips it, and the arrow icon
     * follows it.
     */
    private boolean showInformation;
    private RelativeLayout view_information;
    /**
     * Holds the most recently started load task, so onDestroy can cancel it; each new load
     * overwrites the reference.
     */
    private AsyncTask loadChart;
    private String service = CONNECTIVITY_SERVICE;
    /**
     * Chart names sent to the dashboard service, one request each, in this order; the order also
     * decides the order in which keys first appear and so the row order.
     */
    private String[] charts = new String[]{"shipment","lead","claim","css","billing"};

    /**
     * Raw DatePicker values from the last confirmed dialog, with the month zero-based; -1 means
     * the dialog was never confirmed, and they are used only to reopen the dialog on the same
     * dates.
     */
    private int SstartYear = -1;
    private int SstartMonth = -1;
    private int SstartDay = -1;
    private int SendYear = -1;
    private int SendMonth = -1;
    private int SendDay = -1;
    /**
     * String forms of the confirmed dates, with month and day zero-padded to two characters before
     * they are joined into SDate/EDate.
     */
    private String startYear;
    private String startMonth;
    private String startDay;
    private String endYear;
    private String endMonth;
    private String endDay;
    /**
     * Label of the chosen option; it is lowercased before being passed to a task, and "other"
     * makes the task use SDate/EDate in place of Util.getDates.
     */
    private String selectedDate = "Today";
    private MoveDBHelper dbHelper;
    /**
     * Recomputed from the active network each time the date dialog is confirmed.
     */
    private boolean isConnected;

    private String token;

    /**
     * Sets up the screen, reads the login preferences, builds the formatters and the option list,
     * and starts the first load. The formatters must be ready before any adapter binds a row,
     * which this order ensures.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, so rotation does not recreate the activity while a load
        // task is running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_summary);

        // A permit-all thread policy keeps StrictMode from flagging disk or network work done on
        // the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = getSupportActionBar();
        // Only the custom action-bar view is shown, so the title is written into the TextView
        // found by resource name, not into the toolbar title.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        TextView toolbarTitle = (TextView) findViewById(getResources().getIdentifier("action_bar_title",  "id", getPackageName()));
        toolbarTitle.setText("SUMMARY");
        Drawable ic_arrow = ContextCompat.getDrawable(this, R.drawable.ic_left_white);
        // Clears the built-in title so only the custom "SUMMARY" text appears beside the back
        // arrow.
        tb.setTitle("");
        tb.setNavigationIcon(ic_arrow);
        // The toolbar is set as action bar again after its title and navigation icon change.
        setSupportActionBar(tb);

        connectivity = (ConnectivityManager) getSystemService(service);
        context = getApplicationContext();
        // Preferences are read once here; a missing loginId or username gives "", and a missing
        // coordinatorType gives 0.
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();
        loginId = sharedPref.getString("loginId", "");
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        username = sharedPref.getString("username", "");

        // applyPattern changes the cast formatter in place, so each of the three fields keeps the
        // pattern applied to it here.
        nfnd = Util.getNumberFormatLocal();
        dfnd = (DecimalFormat) nfnd;
        dfnd.applyPattern(patternNodecimal);

        nfd = Util.getNumberFormatLocal();
        dfd = (DecimalFormat) nfd;
        dfd.applyPattern(patternDecimal);

        nfdM = Util.getNumberFormatLocal();
        dfdM = (DecimalFormat) nfdM;
        dfdM.applyPattern(patternDecimalM);

        listSummary = (ListView)findViewById(R.id.listItems);
        listOptions = (ListView)findViewById(R.id.listOptions);

        rlDate = (RelativeLayout)findViewById(R.id.rlDate);
        view_information = (RelativeLayout)findViewById(R.id.view_information);
        imgArrow = (ImageView)findViewById(R.id.imgDate);
        imgConfirm = (ImageView)findViewById(R.id.completedFilter);
        TitleInformation = (RelativeLayout)findViewById(R.id.txtTitleSummary);

        txtViewText = (TextView)findViewById(R.id.txtSelectedDate);
        txtDateSelected = (TextView)findViewById(R.id.txtFilterDate);
        rlDashboardProgress = (RelativeLayout)findViewById(R.id.rlSummaryProgress);
        pbDashboardLoad = (ProgressBar)findViewById(R.id.pbSummaryLoad);

        showInformation = false;
        rlDate.setOnClickListener(this);
        imgConfirm.setOnClickListener(this);

        // Option labels in display order; the position of a tapped label is what OptionAdapter
        // highlights, and "Other" is matched after lowercasing.
        List<String> strings = new ArrayList<String>();
        strings.add("Today");
        strings.add("Yesterday");
        strings.add("This week");
        strings.add("Last week");
        strings.add("This month");
        strings.add("Last month");
        strings.add("This year");
        strings.add("Last year");
        strings.add("Other");

        final OptionAdapter adapter = new OptionAdapter(SummaryActivity.this, strings);
        listOptions.setAdapter(adapter);
        // Tapping a label records it, updates the filter text and moves the highlight, but does
        // not reload; the reload comes from completedFilter, or from the date dialog when "Other"
        // is chosen.
        listOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedDate = (String) parent.getItemAtPosition(position);
                // "Other" opens the date dialog at once, and confirming that dialog starts its own
                // load with the picked range.
                if(selectedDate.toLowerCase().equals("other")){
                    showDatePicker();
                }
                txtDateSelected.setText(selectedDate);
                // setSelectedItem only stores the position, so notifyDataSetChanged is needed to
                // redraw the highlight.
                adapter.setSelectedItem(position);
                adapter.notifyDataSetChanged();
            }
        });

        // Both labels start as "Today" to match the first load, which passes the lowercase "today"
        // that completedFilter would send for the same option.
        txtDateSelected.setText("Today");
        txtViewText.setText("Today");
        loadChart = new AsyncSummary2("today").execute();
    }

    /**
     * Dims and disables the date row and title while a task runs, and shows the progress overlay;
     * listSummary is dimmed but stays enabled. onPreExecute of both tasks calls this, and
     * enableControl reverses it.
     */
    private void disableControl(){
        rlDate.setEnabled(false);
        TitleInformation.setEnabled(false);
        rlDate.setAlpha(0.1f);
        TitleInformation.setAlpha(0.1f);
        listSummary.setAlpha(0.1f);
        rlDashboardProgress.setVisibility(View.VISIBLE);
        pbDashboardLoad.setVisibility(View.VISIBLE);
    }

    /**
     * Restores full opacity, re-enables the date row and title and hides the progress overlay;
     * called from onPostExecute of both tasks.
     */
    private void enableControl(){
        rlDate.setEnabled(true);
        TitleInformation.setEnabled(true);
        rlDate.setAlpha(1.0f);
        TitleInformation.setAlpha(1.0f);
        listSummary.setAlpha(1.0f);
        rlDashboardProgress.setVisibility(View.GONE);
        pbDashboardLoad.setVisibility(View.GONE);
    }

    /**
     * rlDate only opens or closes the option panel; completedFilter closes it and reloads with the
     * current selection. If "Other" is still selected, that reload reuses the last confirmed
     * SDate/EDate.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rlDate:
                show_hide_view();
                break;
            case R.id.completedFilter:
                show_hide_view();
                // The header shows the selected label as it stands. selectedDate starts as "Today",
                // matching the initial load.
                txtViewText.setText(selectedDate);
                // The lowercased label is what the task compares with "other" and what it passes
                // to Util.getDates otherwise.
                loadChart = new AsyncSummary2(selectedDate.toLowerCase()).execute();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(loadChart != null){
            loadChart.isCancelled();
        }
    }

    /**
     * cancel(true) interrupts the background thread; once cancelled, AsyncTask calls onCancelled
     * in place of onPostExecute, so the adapter and controls of the destroyed activity are not
     * touched.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loadChart != null){
            loadChart.cancel(true);
        }
    }

    /**
     * The home id comes from the navigation icon set in onCreate; the activity finishes and the
     * item still goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == android.R.id.home){
            if(loadChart != null){
                loadChart.isCancelled();
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles the option panel. Opening it also places the panel below rlDate and the title below
     * the panel. Closing it only calls Util.hideView and swaps the arrow, leaving those layout
     * rules in place.
     */
    public void show_hide_view(){
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        if(showInformation){
            Util.hideView(view_information, getApplicationContext());
            showInformation = false;
            imgArrow.setImageResource(R.drawable.ic_down);
        }
        else{
            Util.showView(view_information, getApplicationContext());
            showInformation = true;
            imgArrow.setImageResource(R.drawable.ic_up);
            param.addRule(RelativeLayout.BELOW, R.id.rlDate);
            view_information.setLayoutParams(param);

            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            param2.addRule(RelativeLayout.BELOW, R.id.view_information);
            TitleInformation.setLayoutParams(param2);
        }
    }

    /**
     * Builds and shows the start/end date dialog. Its confirm button stores both dates in raw and
     * padded form, updates the header, closes the panel and dialog, and starts a load. Dismissing
     * the dialog any other way changes nothing and starts no load.
     */
    public void showDatePicker(){

        // The layout is inflated without a parent because the dialog takes it as its content view.
        final View v2 = getLayoutInflater().inflate(R.layout.dialog_get_date_dashboard, null, false);

        final DatePicker dpStartDate = (DatePicker)v2.findViewById(R.id.dpStartDate);
        final DatePicker dpEndDate = (DatePicker)v2.findViewById(R.id.dpEndDate);
        ImageView imgConfirm = (ImageView) v2.findViewById(R.id.imgConfirm);

        // After a confirm all saved values are set, so the dialog reopens on the last chosen
        // dates; before any confirm they are -1 and the pickers keep their own initial dates.
        if(SstartYear != -1 || SstartMonth != -1 || SstartYear!= -1){
            dpStartDate.updateDate(SstartYear,SstartMonth, SstartDay);
        }

        if(SendYear != -1 || SendMonth != -1 || SendDay != -1){
            dpEndDate.updateDate(SendYear, SendMonth, SendDay);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(SummaryActivity.this);
        builder.setView(v2);
        final AlertDialog dialog = builder.create();
        // The window size is set after show so the full-width layout applies to the visible
        // dialog; getWindow is checked non-null because setLayout needs it.
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        imgConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is read at the moment of confirmation, not when the dialog opened.
                activeNetwork = connectivity.getActiveNetworkInfo();
                isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());

                // Raw values, month still zero-based, are kept only so a later showDatePicker can
                // restore the pickers.
                SstartYear = dpStartDate.getYear();
                SstartMonth = dpStartDate.getMonth();
                SstartDay = dpStartDate.getDayOfMonth();
                SendYear = dpEndDate.getYear();
                SendMonth  = dpEndDate.getMonth();
                SendDay = dpEndDate.getDayOfMonth();

                startYear = String.valueOf(dpStartDate.getYear());
                // DatePicker months run 0 to 11, so one is added; for example getMonth() of 2
                // gives "3", which the padding below turns into "03".
                startMonth = String.valueOf((dpStartDate.getMonth()) + 1);
                startDay = String.valueOf(dpStartDate.getDayOfMonth());

                // Padding keeps month and day at two characters, so the joined string has a fixed
                // layout; a day of 7 becomes "07".
                if(startMonth.length() == 1){
                    startMonth = "0"+startMonth;
                }
                if(startDay.length() == 1){
                    startDay = "0"+startDay;
                }

                endYear = String.valueOf(dpEndDate.getYear());
                endMonth = String.valueOf((dpEndDate.getMonth()) + 1);
                endDay = String.valueOf(dpEndDate.getDayOfMonth());

                if(endMonth.length() == 1){
                    endMonth = "0"+endMonth;
                }
                if(endDay.length() == 1){
                    endDay = "0"+endDay;
                }

                // No separators are used: four year digits, then two month digits, then two day
                // digits, the form the tasks extend with a six-digit time part.
                SDate = startYear + startMonth + startDay;
                EDate = endYear + endMonth + endDay;

                Log.d(TAG, "SDate: " + SDate);
                Log.d(TAG, "EDate: " + EDate);
                show_hide_view();
                // The header shows the range through Util.getShortDateFormatCoordinator, while the
                // option text still reads "Other".
                txtViewText.setText(Util.getShortDateFormatCoordinator(SDate) + " - " + Util.getShortDateFormatCoordinator(EDate));
                dialog.dismiss();
                // The dialog is opened only from the "Other" option, so selectedDate lowercases to
                // "other" here and the task reads the SDate/EDate just written.
                loadChart = new AsyncSummary2(selectedDate.toLowerCase()).execute();
            }
        });
    }

    /**
     * Loads all five charts on a background thread and merges them into one SummaryItem per key.
     * The result goes to ListAdapter2 in onPostExecute. A new instance is needed for each load,
     * since an AsyncTask runs only once.
     */
    private class AsyncSummary2 extends AsyncTask<Void, Void, List<SummaryItem>> {
        private int rowLimit = 0;
        private String date;
        private String startDate;
        private String endDate;

        /**
         * Every distinct key seen in any chart, in the order it was first seen; this list fixes
         * the rows and their order.
         */
        private List<String> keys = new ArrayList<>();
        private List<ShipmentItem> shipments = new ArrayList<>();
        private List<LeadItem> leads = new ArrayList<>();
        private List<ClaimItem> claims = new ArrayList<>();
        private List<CssItem> surveys = new ArrayList<>();
        private List<BillingItem> billings = new ArrayList<>();
        /**
         * Merged rows, one per entry in keys, returned to onPostExecute.
         */
        private List<SummaryItem> summary = new ArrayList<>();

        /**
         * Built on the UI thread, so clearing listSummary's adapter here empties the list before
         * the load begins.
         */
        public AsyncSummary2(String date){
            this.date = date;
            listSummary.setAdapter(null);
        }

        @Override
        protected void onPreExecute() {
            disableControl();
        }

        /**
         * Sends one request per chart with an inclusive date range and that chart's group-by
         * value, collects the rows per chart, and then merges them by key. A JSONException is
         * caught inside the chart loop, so a bad response drops the rest of that chart's rows
         * while later charts still load.
         */
        @Override
        protected List<SummaryItem> doInBackground(Void... voids) {
            HashMap<String, Object> hashMap = new HashMap<>();

            for(String chart : charts) {
                try {
                    // The group-by value for each chart comes from the local database entry for
                    // "Branch".
                    String groupBy = dbHelper.getGroupByPerName(chart, "Branch");
                    JSONArray jsonArray = new JSONArray();
                    JSONObject filtersStr = new JSONObject();
                    JSONObject filters2Str = new JSONObject();
                    JSONObject filters3Str = new JSONObject();
                    // The range is recomputed for every chart; "other" uses the SDate/EDate set on
                    // the UI thread before the task started, and any other label goes to
                    // Util.getDates.
                    if (!date.equals("other")) {
                        HashMap<String, String> dateHashMap = Util.getDates(date);
                        startDate = dateHashMap.get("startDate");
                        endDate = dateHashMap.get("endDate");
                    }
                    else {
                        startDate = SDate;
                        endDate = EDate;
                    }

                    // Two filters on the date field bound the range: "000000" is appended to the
                    // start and "235959" to the end, so both whole end days fall inside the range.
                    filtersStr.put("field", "date");
                    filtersStr.put("type", "date");
                    filtersStr.put("op", "Greater than or equal");
                    filtersStr.put("value", startDate + "000000");
                    jsonArray.put(filtersStr);
                    filters3Str.put("field", "date");
                    filters3Str.put("type", "date");
                    filters3Str.put("op", "Less than or equal");
                    filters3Str.put("value", endDate + "235959");
                    jsonArray.put(filters3Str);
                    JSONObject shipmentObj = new JSONObject();
                    shipmentObj.put("filters", jsonArray);
                    shipmentObj.put("groupby", groupBy);

                    // A null array skips the chart, so its columns stay at zero for every key.
                    JSONArray shipmentArray = RestFulClient.getDashboardMove(getApplicationContext(), shipmentObj, chart);
                    if (shipmentArray != null) {
                        for (int i = 0, n = shipmentArray.length(); i < n; i++) {
                            JSONObject obj = shipmentArray.getJSONObject(i);
                            String key = "";
                            int shipmentCount = 0;
                            int shipmentWeight = 0;

                            int leadCount = 0;
                            int bookedCount = 0;

                            int claimCount = 0;
                            double claimAmount = 0.0;
                            double paidAmount = 0.0;

                            int surveyCount = 0;
                            double avg = 0.0;

                            double expense = 0.0;
                            double revenue = 0.0;

                            // Each branch reads fields by exact name; getString and getInt throw
                            // JSONException when a field is missing, which ends that chart's loop
                            // through the catch below.
                            switch (chart) {
                                case "shipment":
                                    if (obj != null) {
                                        key = obj.getString("key");
                                        shipmentCount = obj.getInt("Count");
                                        shipmentWeight = obj.getInt("Weight");

                                        // contains on a list is a linear scan, so the check keeps
                                        // keys free of duplicates at a cost that grows with the
                                        // number of keys.
                                        if(!keys.contains(key)){
                                            keys.add(key);
                                        }
                                        shipments.add(new ShipmentItem(chart, key, shipmentCount, shipmentWeight));
                                    }
                                    break;
                                case "lead":
                                    // The lead branch also skips an empty object, which the other
                                    // branches would read as a missing "key" and fail on.
                                    if (obj != null && obj.length() > 0) {
                                        key = obj.getString("key");
                                        leadCount = obj.getInt("Count");
                                        bookedCount = obj.getInt("Booked");
                                        leads.add(new LeadItem(chart, key, leadCount, bookedCount));

                                        if (!keys.contains(key)) {
                                            keys.add(key);
                                        }
                                    }
                                    break;
                                case "claim":
                                    if (obj != null) {
                                        key = obj.getString("key");
                                        claimCount = obj.getInt("Count");
                                        claimAmount = obj.getDouble("Claimed");
                                        paidAmount = obj.getDouble("Paid");
                                        claims.add(new ClaimItem(chart, key, claimCount, claimAmount, paidAmount));

                                        if (!keys.contains(key)) {
                                            keys.add(key);
                                        }
                                    }
                                    break;
                                case "css":
                                    if (obj != null) {
                                        key = obj.getString("key");
                                        surveyCount = obj.getInt("Count");
                                        // The average is read with getDouble, so a fractional
                                        // value is kept.
                                        avg = obj.getDouble("Average");
                                        surveys.add(new CssItem(chart, key, surveyCount, avg));

                                        if (!keys.contains(key)) {
                                            keys.add(key);
                                        }
                                    }
                                    break;
                                case "billing":
                                    if (obj != null) {
                                        key = obj.getString("key");
                                        revenue = obj.getDouble("RevenueAmount");
                                        expense = obj.getDouble("ExpenseAmount");
                                        billings.add(new BillingItem(chart, key, revenue, expense));

                                        if (!keys.contains(key)) {
                                            keys.add(key);
                                        }
                                    }
                                    break;

                            }
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            // For each key every chart list is scanned; a key absent from a chart leaves that
            // chart's values at zero, and if a chart holds several rows for one key the last one
            // wins. Example: keys [A, B], shipments with A(3, 100) and leads with B(2, 1) give A =
            // 3 shipments, 100 weight, 0 leads, and B = 0 shipments, 2 leads, 1 booked.
            for(String key : keys){
                int shipmentCount = 0;
                int shipmentWeight = 0;

                int leadCount = 0;
                int bookedCount = 0;

                int claimCount = 0;
                double claimAmount = 0.0;
                double paidAmount = 0.0;

                int surveyCount = 0;
                double avg = 0.0;

                double expense = 0.0;
                double revenue = 0.0;

                for(ShipmentItem shipmentItem: shipments){
                    if(shipmentItem.getKey().equals(key)){
                        shipmentCount = shipmentItem.getCount();
                        shipmentWeight = shipmentItem.getWeight();
                    }
                }

                for(LeadItem leadItem: leads){
                    if(leadItem.getKey().equals(key)){
                        leadCount = leadItem.getCount();
                        bookedCount = leadItem.getBooked();
                    }
                }

                for(ClaimItem claimItem: claims){
                    if(claimItem.getKey().equals(key)){
                        claimCount = claimItem.getCount();
                        claimAmount = claimItem.getClaimed();
                        paidAmount = claimItem.getPaid();
                    }
                }

                for(CssItem cssItem: surveys){
                    if(cssItem.getKey().equals(key)){
                        surveyCount = cssItem.getCount();
                        avg = cssItem.getAverage();
                    }
                }

                for(BillingItem billingItem: billings){
                    if(billingItem.getKey().equals(key)){
                        expense = billingItem.getExpense();
                        revenue = billingItem.getRevenue();
                    }
                }

                // The arguments must follow the SummaryItem constructor order, in which revenue
                // comes before expense, the reverse of the order the billing values were read
                // above.
                summary.add(new SummaryItem(key, shipmentCount, shipmentWeight, leadCount, bookedCount,
                        claimCount, claimAmount, paidAmount, surveyCount, avg, revenue, expense));
            }

            hashMap.put("keys", keys);
            hashMap.put("shipments", shipments);
            hashMap.put("leads", leads);
            hashMap.put("claims", claims);
            hashMap.put("surveys", surveys);
            hashMap.put("billings", billings);
            hashMap.put("summary", summary);

            return summary;
        }

        @Override
        protected void onPostExecute(List<SummaryItem> s) {
            super.onPostExecute(s);
            enableControl();

            List<String> keys = Objects.requireNonNull(this.keys);
            Log.d(TAG,"keys size: "+keys.size());

            listAdapter2 = new SummaryActivity.ListAdapter2(SummaryActivity.this, s);
            listSummary.setAdapter(listAdapter2);
        }
    }

    /**
     * Builds per-chart lists from one request per database row of each chart and returns them in a
     * map with a row limit for ListAdapter. Unlike AsyncSummary2, it reads the survey average as
     * an int, adds zero placeholders in its else branches, and never merges rows by key.
     */
    private class AsyncSummary extends AsyncTask<Void, Void, HashMap<String, Object>> {
        private String date;
        private int totalShipmentCount = 0;
        private int totalShipmentWeight = 0;

        private int totalLeadCount = 0;
        private int totalLeadBooked = 0;

        private int totalClaimCount = 0;
        private double totalClaimclaimed = 0.0;
        private double totalClaimpaid = 0.0;

        private int totalSurveyCount = 0;
        /**
         * Survey average is held as an int in this task, matching the getInt read below.
         */
        private int totalSurveyAverage = 0;

        private double totalBillingExpenseAmount = 0.0 ;
        private double totalBillingRevenueAmount = 0.0 ;

        /**
         * Smallest non-zero list size, computed at the end of doInBackground; ListAdapter uses it
         * to decide which lists it indexes by row position.
         */
        private int rowLimit = 0;
        private String startDate;
        private String endDate;

        private List<String> keys = new ArrayList<>();
        private List<ShipmentItem> shipments = new ArrayList<>();
        private List<LeadItem> leads = new ArrayList<>();
        private List<ClaimItem> claims = new ArrayList<>();
        private List<CssItem> surveys = new ArrayList<>();
        private List<BillingItem> billings = new ArrayList<>();

        public AsyncSummary(String date){
            this.date = date;
            listSummary.setAdapter(null);
        }

        @Override
        protected void onPreExecute() {
            disableControl();
        }

        /**
         * For each chart a cursor from dbHelper.getValues drives one request per row, each with
         * the same date filters and group-by. The cursor is closed in finally whether the chart
         * succeeds or throws. The catch covers the whole chart, so one bad response ends all
         * remaining rows of that chart.
         */
        @Override
        protected HashMap<String, Object> doInBackground(Void... voids) {
            HashMap<String, Object> hashMap = new HashMap<>();

            for(String chart : charts){

                Cursor cursor = dbHelper.getValues(chart);
                try {
                    String groupBy = dbHelper.getGroupByPerName(chart, "Branch");
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            JSONArray tempArray = new JSONArray();
                            JSONObject tempObj = new JSONObject();
                            JSONObject FilterObj = new JSONObject();

                            JSONObject fromDateObj = new JSONObject();
                            // getColumnIndex looks the column up by name on every row.
                            String filterValue = cursor.getString(cursor.getColumnIndex("value"));

                            if (!date.equals("other")) {
                                HashMap<String, String> dateHashMap = Util.getDates(date);
                                startDate = dateHashMap.get("startDate");
                                endDate = dateHashMap.get("endDate");
                            } else {
                                startDate = SDate;
                                endDate = EDate;
                            }

                            FilterObj.put("value", filterValue);
                            fromDateObj.put("field", "date");
                            fromDateObj.put("type", "date");
                            fromDateObj.put("op", "Greater than or equal");
                            fromDateObj.put("value", startDate + "000000");
                            tempArray.put(fromDateObj);

                            JSONObject toDateObj = new JSONObject();
                            toDateObj.put("field", "date");
                            toDateObj.put("type", "date");
                            toDateObj.put("op", "Less than or equal");
                            toDateObj.put("value", endDate + "235959");
                            tempArray.put(toDateObj);

                            tempObj.put("filters", tempArray);
                            tempObj.put("groupby", groupBy);

                            JSONArray loadArray = RestFulClient.getDashboardMove(getApplicationContext(), tempObj, chart);
                            if (loadArray != null) {
                                for (int i = 0, n = loadArray.length(); i < n; i++) {
                                    JSONObject obj = loadArray.getJSONObject(i);
                                    String key = "";
                                    int shipmentCount = 0;
                                    int shipmentWeight = 0;

                                    int leadCount = 0;
                                    int bookedCount = 0;

                                    int claimCount = 0;
                                    double claimAmount = 0.0;
                                    double paidAmount = 0.0;

                                    int surveyCount = 0;
                                    int avg = 0;

                                    double expense = 0.0;
                                    double revenue = 0.0;

                                    switch (chart) {
                                        case "shipment":
                                            if (obj != null) {
                                                key = obj.getString("key");
                                                shipmentCount = obj.getInt("Count");
                                                shipmentWeight = obj.getInt("Weight");

                                                if(!keys.contains(key)){
                                                    keys.add(key);
                                                }
                                                shipments.add(new ShipmentItem("", key, shipmentCount, shipmentWeight));
                                            }
                                            break;
                                        case "lead":
                                            if (obj != null && obj.length() > 0) {
                                                key = obj.getString("key");
                                                leadCount = obj.getInt("Count");
                                                bookedCount = obj.getInt("Booked");
                                                leads.add(new LeadItem("", key, leadCount, bookedCount));

                                                if (!keys.contains(key)) {
                                                    keys.add(key);
                                                }
                                            }
                                            else {
                                                leads.add(new LeadItem("","", 0,0));
                                            }
                                            break;
                                        case "claim":
                                            if (obj != null) {
                                                key = obj.getString("key");
                                                claimCount = obj.getInt("Count");
                                                claimAmount = obj.getDouble("Claimed");
                                                paidAmount = obj.getDouble("Paid");
                                                // Only the claim branch adds to the running totals;
                                                // the other total fields stay at zero.
                                                totalClaimCount += claimCount;
                                                totalClaimclaimed += claimAmount;
                                                totalClaimpaid += paidAmount;
                                                claims.add(new ClaimItem("", key, claimCount, claimAmount, paidAmount));

                                                if (!keys.contains(key)) {
                                                    keys.add(key);
                                                }
                                            }
                                            else {
                                                claims.add(new ClaimItem("","", claimCount, claimAmount, paidAmount));
                                            }
                                            break;
                                        case "css":
                                            if (obj != null) {
                                                key = obj.getString("key");
                                                surveyCount = obj.getInt("Count");
                                                avg = obj.getInt("Average");
                                                surveys.add(new CssItem("", key, surveyCount, avg));

                                                if (!keys.contains(key)) {
                                                    keys.add(key);
                                                }
                                            }
                                            else {
                                                surveys.add(new CssItem("","", surveyCount, avg));
                                            }
                                            break;
                                        case "billing":
                                            if (obj != null) {
                                                key = obj.getString("key");
                                                revenue = obj.getDouble("RevenueAmount");
                                                expense = obj.getDouble("ExpenseAmount");
                                                billings.add(new BillingItem("", key, revenue, expense));

                                                if (!keys.contains(key)) {
                                                    keys.add(key);
                                                }
                                            }
                                            else {
                                                billings.add(new BillingItem("","", expense, revenue));
                                            }
                                            break;

                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            // Map keys must match the names read back in onPostExecute and in the ListAdapter
            // constructor.
            hashMap.put("keys", keys);
            hashMap.put("shipments", shipments);
            hashMap.put("leads", leads);
            hashMap.put("claims", claims);
            hashMap.put("surveys", surveys);
            hashMap.put("billings", billings);

            // rowLimit starts from the key count and drops to any smaller non-empty list size.
            // Example: 5 keys, 5 shipments, 3 leads and no claims give a rowLimit of 3, since
            // empty lists are ignored.
            if(keys.size() != 0){
                rowLimit = keys.size();
            }
            if(shipments.size() != 0 && shipments.size() < rowLimit){
                rowLimit = shipments.size();
            }
            if(leads.size()!=0 && leads.size() < rowLimit){
                rowLimit = leads.size();
            }
            if(claims.size()!=0 && claims.size() < rowLimit){
                rowLimit = claims.size();
            }
            if(surveys.size()!=0 && surveys.size() < rowLimit){
                rowLimit = surveys.size();
            }
            if(billings.size()!=0 && billings.size() < rowLimit){
                rowLimit = billings.size();
            }

            return hashMap;
        }

        /**
         * Runs on the UI thread: it restores the controls and hands the map and rowLimit to a new
         * ListAdapter; the unchecked cast relies on doInBackground having stored a List<String>
         * under "keys".
         */
        @Override
        protected void onPostExecute(HashMap<String, Object> s) {
            super.onPostExecute(s);
            enableControl();

            List<String> keys = Objects.requireNonNull((List<String>)s.get("keys"));
            Log.d(TAG,"keys size: "+keys.size());

            listAdapter = new SummaryActivity.ListAdapter(SummaryActivity.this, keys, s, rowLimit);
            listSummary.setAdapter(listAdapter);
        }
    }

    /**
     * One survey row for a key. Average is a double here even though the older loader passes an integer.
     */
    private class CssItem {
        /**
         * Chart name the row came from; AsyncSummary2 stores the chart string and AsyncSummary
         * stores "".
         */
        private String chart;
        private String key;
        private int count;
        private double average;

        public CssItem(String chart, String key, int count, double average) {
            this.chart = chart;
            this.key = key;
            this.count = count;
            this.average = average;
        }

        public String getChart() {
            return chart;
        }

        public void setChart(String chart) {
            this.chart = chart;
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

        public double getAverage() {
            return average;
        }

        public void setAverage(double average) {
            this.average = average;
        }
    }

    /**
     * One billing row for a key. The constructor takes revenue before expense, and callers must
     * follow that order, since both values are plain doubles and a swap would not be caught.
     */
    private class BillingItem {
        private String chart;
        private String key;
        private double revenue;
        private double expense;


        public BillingItem(String chart, String key, double revenue, double expense) {
            this.key = key;
            this.revenue = revenue;
            this.expense = expense;
            this.chart = chart;
        }

        public String getChart() {
            return chart;
        }

        public void setChart(String chart) {
            this.chart = chart;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public double getRevenue() {
            return revenue;
        }

        public void setRevenue(double revenue) {
            this.revenue = revenue;
        }

        public double getExpense() {
            return expense;
        }

        public void setExpense(double expense) {
            this.expense = expense;
        }
    }

    /**
     * One shipment row for a key: shipment count and weight, both ints; the adapters display
     * weight with a " lbs" suffix.
     */
    private class ShipmentItem {
        private String chart;
        private String key;
        private int count;
        private int weight;

        public ShipmentItem(String chart, String key, int count, int weight) {
            this.chart = chart;
            this.key = key;
            this.count = count;
            this.weight = weight;
        }

        public String getChart() {
            return chart;
        }

        public void setChart(String chart) {
            this.chart = chart;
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
     * One merged row per key, built only by AsyncSummary2; a chart with no row for the key
     * contributes zeros. ListAdapter2 reads it field by field to fill one list item.
     */
    private class SummaryItem {
        private String key;
        private int shipmentCount;
        private int weight;

        private int leadCount;
        private int booked;

        private int claimedCount;
        private double claimed;
        private double paid;

        private int cssCount;
        private double average;

        private double revenue;
        private double expense;

        /**
         * Twelve positional arguments in the order key, shipment count and weight, lead count and
         * booked, claim count, claimed and paid, survey count and average, revenue, expense;
         * several neighbours share a type, so a reordering would still compile.
         */
        public SummaryItem(String key, int shipmentCount, int weight, int leadCount, int booked, int claimedCount, double claimed, double paid, int cssCount, double average, double revenue, double expense) {
            this.key = key;
            this.shipmentCount = shipmentCount;
            this.weight = weight;
            this.leadCount = leadCount;
            this.booked = booked;
            this.claimedCount = claimedCount;
            this.claimed = claimed;
            this.paid = paid;
            this.cssCount = cssCount;
            this.average = average;
            this.revenue = revenue;
            this.expense = expense;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getShipmentCount() {
            return shipmentCount;
        }

        public void setShipmentCount(int shipmentCount) {
            this.shipmentCount = shipmentCount;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getLeadCount() {
            return leadCount;
        }

        public void setLeadCount(int leadCount) {
            this.leadCount = leadCount;
        }

        public int getBooked() {
            return booked;
        }

        public void setBooked(int booked) {
            this.booked = booked;
        }

        public int getClaimedCount() {
            return claimedCount;
        }

        public void setClaimedCount(int claimedCount) {
            this.claimedCount = claimedCount;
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

        public int getCssCount() {
            return cssCount;
        }

        public void setCssCount(int cssCount) {
            this.cssCount = cssCount;
        }

        public double getAverage() {
            return average;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public double getRevenue() {
            return revenue;
        }

        public void setRevenue(double revenue) {
            this.revenue = revenue;
        }

        public double getExpense() {
            return expense;
        }

        public void setExpense(double expense) {
            this.expense = expense;
        }
    }

    /**
     * One lead row for a key: the count and how many were booked; only the count is displayed by
     * either adapter.
     */
    private class LeadItem {
        private String chart;
        private String key;
        private int count;
        private int booked;

        public LeadItem(String chart, String key, int count, int booked) {
            this.key = key;
            this.count = count;
            this.booked = booked;
            this.chart = chart;
        }

        public String getChart() {
            return chart;
        }

        public void setChart(String chart) {
            this.chart = chart;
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
     * One claim row for a key: number of claims and the claimed and paid amounts, shown as money
     * by the adapters.
     */
    private class ClaimItem{
        private String chart;
        private String key;
        private int count;
        private double claimed;
        private double paid;

        public ClaimItem(String chart, String key, int count, double claimed, double paid) {
            this.key = key;
            this.count = count;
            this.claimed = claimed;
            this.paid = paid;
            this.chart = chart;
        }

        public String getChart() {
            return chart;
        }

        public void setChart(String chart) {
            this.chart = chart;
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
     * Shows one list item per merged SummaryItem, in the order keys were first seen; it uses the
     * same item layout as ListAdapter.
     */
    private class ListAdapter2 extends BaseAdapter{

        private Context context;
        private List<SummaryItem> summary;
        /**
         * Overwritten on each getView call; it holds only the row most recently bound.
         */
        private SummaryItem currentSummary;

        public ListAdapter2(Context context, List<SummaryItem> summary) {
            this.context = context;
            this.summary = summary;
        }

        @Override
        public int getCount() {
            return summary.size();
        }

        @Override
        public Object getItem(int position) {
            return summary.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the list provides one and inflates the layout only otherwise;
         * the child views are looked up again on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if(convertView == null){
                view = LayoutInflater.from(context).inflate(R.layout.item_summary_list, parent, false);
            }
            TextView txtTitleItem = (TextView)view.findViewById(R.id.txtTitleItem);
            TextView txtShipment = (TextView)view.findViewById(R.id.txtTShipment);
            TextView txtWeight = (TextView)view.findViewById(R.id.txtTWeight);
            TextView txtLead = (TextView)view.findViewById(R.id.txtTLead);
            TextView txtClaims = (TextView)view.findViewById(R.id.txtTClaims);
            TextView txtClaimedAmt = (TextView)view.findViewById(R.id.txtTClaimed);
            TextView txtPaidAmt = (TextView)view.findViewById(R.id.txtTPaid);
            TextView txtSurvey = (TextView)view.findViewById(R.id.txtTSurvey);
            TextView txtAverage = (TextView)view.findViewById(R.id.txtTAverage);
            TextView txtExpenses = (TextView)view.findViewById(R.id.txtTExpenses);
            TextView txtRevenue = (TextView)view.findViewById(R.id.txtTRevenue);

            currentSummary = summary.get(position);

            txtTitleItem.setText(currentSummary.getKey());
            // Counts use the no-decimal format, money uses the "$" format and the survey average
            // the two-decimal one; for example an average of 4.5 shows as 4.50 and a claimed
            // 1234.5 as $1,234.50.
            txtShipment.setText(dfnd.format(currentSummary.getShipmentCount()));
            txtWeight .setText(dfnd.format(currentSummary.getWeight()) + " lbs");
            txtLead.setText(dfnd.format(currentSummary.getLeadCount()));
            txtClaims.setText(dfnd.format(currentSummary.getClaimedCount()));
            txtClaimedAmt.setText(dfdM.format(currentSummary.getClaimed()));
            txtPaidAmt.setText(dfdM.format(currentSummary.getPaid()));
            txtSurvey.setText(dfnd.format(currentSummary.getCssCount()));
            txtAverage.setText(dfd.format(currentSummary.getAverage()));
            txtExpenses.setText(dfdM.format(currentSummary.getExpense()));
            txtRevenue.setText(dfdM.format(currentSummary.getRevenue()));

            return view;
        }
    }

    /**
     * Shows one row per key from AsyncSummary's separate chart lists. It picks each chart's item
     * by row position, not by matching key. rowLimit decides which lists are indexed.
     */
    private class ListAdapter extends BaseAdapter {

        private Context context;
        private List<String> keys;
        private List<ShipmentItem> shipments;
        private List<LeadItem> leads;
        private List<ClaimItem> claims;
        private List<CssItem> surveys;
        private List<BillingItem> billings;

        /**
         * Items picked for the row most recently bound; they are fields, so they keep their values
         * from one getView call to the next.
         */
        private ShipmentItem currentShipment;
        private LeadItem currentLeads;
        private ClaimItem currentClaims;
        private CssItem currentSurveys;
        private BillingItem currentBillings;

        private int rowLimit = 0;

        /**
         * The list types read from the map must match what AsyncSummary stored under each name;
         * the casts are unchecked, so a mismatch would only fail when an item is used.
         */
        public ListAdapter(Context context, List<String> keys, HashMap<String, Object> data, int rowLimit) {
            this.context = context;
            this.keys = keys;
            this.rowLimit = rowLimit;

            shipments = (List<ShipmentItem>)data.get("shipments");
            leads = (List<LeadItem>)data.get("leads");
            claims = (List<ClaimItem>)data.get("claims");
            surveys = (List<CssItem>) data.get("surveys");
            billings = (List<BillingItem>)data.get("billings");
        }

        @Override
        public int getCount() {
            return keys.size();
        }

        @Override
        public Object getItem(int position) {
            return keys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if(convertView == null){
                view = LayoutInflater.from(context).inflate(R.layout.item_summary_list, parent, false);
            }
            TextView txtTitleItem = (TextView)view.findViewById(R.id.txtTitleItem);
            TextView txtShipment = (TextView)view.findViewById(R.id.txtTShipment);
            TextView txtWeight = (TextView)view.findViewById(R.id.txtTWeight);
            TextView txtLead = (TextView)view.findViewById(R.id.txtTLead);
            TextView txtClaims = (TextView)view.findViewById(R.id.txtTClaims);
            TextView txtClaimedAmt = (TextView)view.findViewById(R.id.txtTClaimed);
            TextView txtPaidAmt = (TextView)view.findViewById(R.id.txtTPaid);
            TextView txtSurvey = (TextView)view.findViewById(R.id.txtTSurvey);
            TextView txtAverage = (TextView)view.findViewById(R.id.txtTAverage);
            TextView txtExpenses = (TextView)view.findViewById(R.id.txtTExpenses);
            TextView txtRevenue = (TextView)view.findViewById(R.id.txtTRevenue);

            try {
                // A chart's list is indexed only when its size is above rowLimit; otherwise a zero
                // placeholder is used. Example: with rowLimit 3, a 5-item shipments list is read
                // at position and a 3-item leads list gives zeros. An index past a list's end is
                // caught and logged, and any field not yet reassigned keeps its earlier item.
                currentShipment = (shipments.size() > 0 && shipments.size() > rowLimit) ? shipments.get(position) : new ShipmentItem("", "", 0, 0);
                currentLeads = (leads.size() > 0 && leads.size() > rowLimit) ? leads.get(position) : new LeadItem("", "", 0, 0);
                currentClaims = (claims.size() > 0 && claims.size() > rowLimit) ? claims.get(position) : new ClaimItem("", "", 0, 0.0, 0.0);
                currentSurveys = (surveys.size() > 0 && surveys.size() > rowLimit) ? surveys.get(position) : new CssItem("", "", 0, 0.0);
                currentBillings = (billings.size() > 0 && billings.size() > rowLimit) ? billings.get(position) : new BillingItem("", "", 0.0, 0.0);
            } catch (IndexOutOfBoundsException ex){
                ex.printStackTrace();
            }

            // The null checks matter only if no item has been assigned yet, which can happen when
            // the first bound row throws before assignment.
            int shipmentCount = currentShipment == null ? 0 : currentShipment.getCount();
            int shipmentWeight = currentShipment == null ? 0 : currentShipment.getWeight();

            int leadCount = currentLeads == null ? 0 : currentLeads.getCount();

            int claimCount = currentClaims == null ? 0 : currentClaims.getCount();
            double claimed = currentClaims == null ? 0.0 : currentClaims.getClaimed();
            double paid = currentClaims == null ? 0.0 : currentClaims.getPaid();

            int surveyCount = currentSurveys == null ? 0 : currentSurveys.getCount();
            double average = currentSurveys == null ? 0.0 : currentSurveys.getAverage();

            double revenue = currentBillings == null ? 0.0 : currentBillings.getRevenue();
            double expense = currentBillings == null ? 0.0 : currentBillings.getExpense();

            // The row title comes from keys, which also sets the row count, independently of the
            // chart lists.
            txtTitleItem.setText((String)getItem(position));
            txtShipment.setText(dfnd.format(shipmentCount));
            txtWeight .setText(dfnd.format(shipmentWeight) + " lbs");
            txtLead.setText(dfnd.format(leadCount));
            txtClaims.setText(dfnd.format(claimCount));
            txtClaimedAmt.setText(dfdM.format(claimed));
            txtPaidAmt.setText(dfdM.format(paid));
            txtSurvey.setText(dfnd.format(surveyCount));
            txtAverage.setText(dfd.format(average));
            txtExpenses.setText(dfdM.format(expense));
            txtRevenue.setText(dfdM.format(revenue));

            return view;
        }
    }

    /**
     * Lists the date options and highlights the one at selectedPosition by swapping background and
     * text colours; the position starts at -1, so no row is highlighted until the user taps one.
     */
    private class OptionAdapter extends BaseAdapter{

        private Context context;
        private List<String> list;
        private String currentItem;
        private int selectedPosition = -1;

        public OptionAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Both branches set background and text colour, so a recycled view never keeps the
         * highlight of the row it last showed.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if(convertView == null){
                view = LayoutInflater.from(context).inflate(R.layout.item_filters_child, parent, false);
            }
            TextView textView = (TextView)view.findViewById(R.id.txtFilterItem);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rlchild);

            textView.setText((String)getItem(position));

            if(selectedPosition == position) {
                relativeLayout.setBackgroundResource(android.R.color.white);
                textView.setTextColor(getResources().getColor(R.color.colorItemList));
            }
            else {
                relativeLayout.setBackgroundResource(R.color.colorItemList);
                textView.setTextColor(getResources().getColor(android.R.color.white));
            }

            return view;
        }

        /**
         * Only stores the position; the caller must call notifyDataSetChanged for the highlight to
         * move, as the option click handler in onCreate does.
         */
        public void setSelectedItem(int selectedPosition){
            this.selectedPosition = selectedPosition;
        }
    }
}
