/*
 * Shows one of three shipment-offer lists and opens a detail screen for a tapped row. The list is
 * standard, shortfuse or acceptance history, chosen by the list extra. The inner LoadList task
 * fetches data through RestFulClient on a background thread, reconciles it with the local history,
 * snooze and ignore tables in MoveDBHelper, and builds Shipments rows. Its onPostExecute binds
 * them to ShortfuseItemAdapter2 or ShortfuseHistoryAdapter, or opens the single offer directly.
 * The shipment-type and date-range dropdowns update the shared fields shipmentTypeSelected,
 * fromDate and toDate, then start a fresh LoadList. disableControl and enableControl bracket each
 * load, and row adapters run a one-second CountDownTimer per offer that writes the remaining time
 * back into its Shipments item.
 */
package com.zalvevel.movecoordinator.shortfuse;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for imgSetDates, rlBtn1 and rlBtn2 through onClick; the three
 * list views get anonymous item listeners in onCreate. The fields hold the current filter state,
 * which each new LoadList copies when it is constructed, so a filter change only takes effect on
 * the next load.
 */
public class Shortfuse_ListsActivity extends AppCompatActivity implements View.OnClickListener{
    private final String TAG = "ShortfuseLists";
    private Toolbar tb;
    private String username;
    private String token;
    private String loginId;

    /**
     * Application context set in onCreate and used to open the preferences file and the database
     * helper; the adapters receive the activity itself instead.
     */
    private Context context;
    private SharedPreferences sharedPref;

    /*ASYNC TO LOAD LIST*/
    private AsyncTask loadAcceptance;

    /*COUNTDOWN*/
    private CountDownTimer cdt;
    /*DATABASE*/
    private MoveDBHelper dbHelper;
    private SharedPreferences.Editor editor;

    /*LIST*/
    private ListView shortfuseList;
    /**
     * Dropdown of shipment types, filled by onClick when rlBtn1 opens it and given an empty
     * adapter when it closes.
     */
    private ListView listFiltersShipment;
    /**
     * Dropdown of date ranges, filled by onClick when rlBtn2 opens it; picking Other in it reveals
     * the custom range panel rlDates.
     */
    private ListView listFiltersDate;

    /*INTERFACE*/
    private TextView txtTypShipmentLabel;
    /**
     * The labels show the chosen filter text, and the two arrow images flip between up and down to
     * mirror selectedType and selectedDates.
     */
    private ImageView imgSelect;
    private TextView txtDateLabel;
    private ImageView imgSelect2;

    /**
     * Grouping pattern applied to dfI for the estimated weight. In an English locale 12500 formats
     * as 12,500 and 950 as 950, since only the last digit is forced.
     */
    private String patternInt = "###,###,##0";
    private DecimalFormat dfI;
    private NumberFormat nfI;
    /**
     * List name from the list extra: standard, shortfuse, or any other value, which the title
     * treats as history. It is forwarded to every LoadList started from the filters and to the
     * detail screen as nameList.
     */
    private String namaList = "";
    private RelativeLayout rlDates;
    /**
     * True while the date or the type dropdown is open. Opening one closes the other, so after any
     * onClick at most one of the two is true.
     */
    private boolean selectedDates = false;
    private boolean selectedType = false;
    /**
     * Adapters for the date and type dropdowns; a new one is built every time a dropdown opens or
     * closes.
     */
    private ItemAdapter item = null;
    private ItemAdapter item2 = null;
    /**
     * Type filter sent to the history service and used to pick the local snooze and ignore
     * cursors. Its values are all, standard or shortfuse.
     */
    private String shipmentTypeSelected = "all";
    /**
     * Raw label of the last picked date option, set by the date dropdown listener.
     */
    private String dateSelected = "today";
    /**
     * The default range is the date part from Util.getDateForServerOnlyDate with the suffix 235959
     * for the to bound and 000000 for the from bound. The date listener, imgSetDates and
     * onActivityResult overwrite both.
     */
    private String toDate = Util.getDateForServerOnlyDate() + "235959";
    private String fromDate = Util.getDateForServerOnlyDate() + "000000";
    /**
     * Set once a detail screen returns RESULT_OK. After that, onPostExecute shows the list even
     * for zero or one result, instead of opening the single offer again.
     */
    private boolean reloadList = false;

    /*LIST ADAPTER*/
    private ShortfuseItemAdapter2 adapter;
    /**
     * ShortfuseItemAdapter2 serves the standard and shortfuse lists, and onDestroy walks its
     * holders to cancel their timers; adapterHistory is used only for the history list.
     */
    private ShortfuseHistoryAdapter adapterHistory;

    /*DATES*/
    private ImageView imgCalendarFrom,imgCalendarTo;
    /**
     * Custom range controls inside rlDates. The calendar icons open date pickers that fill edtFrom
     * and edtTo, and imgSetDates applies the range.
     */
    private EditText edtFrom,edtTo;
    private ImageView imgSetDates;

    /*BUTTONS AND PROGRESS BAR*/
    private RelativeLayout rlButtons;
    private RelativeLayout rlBtn1;
    private RelativeLayout rlBtn2;
    /**
     * Spinner overlay made visible by disableControl during a load and hidden again by
     * enableControl.
     */
    private RelativeLayout rlAcceptanceProgress;
    private ProgressBar pbAcceptanceLoad;

    /**
     * True between disableControl and enableControl; onClick ignores the filter buttons and
     * imgSetDates while it is set.
     */
    private boolean inProgress = false;

    /**
     * Binds the views, sets the title from the list extra, wires the date pickers and the three
     * list item listeners, and only then starts the first LoadList. Every view field must be found
     * before that call, because execute runs onPreExecute at once and disableControl touches them
     * all.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity and restart a
        // load.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_shortfuse__lists);
        Util.policy();

        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        // setDisplayOptions replaces the whole option mask, leaving only the custom view flag on.
        // requireNonNull throws if the call above installed no action bar.
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.shortfuse_header));

        // Looks up a view named action_bar_title by resource name at run time. The layout must
        // contain it, because the title setText calls below use the result without a null check.
        int actionBarTitlteId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView toolBarTitle = findViewById(actionBarTitlteId);

        // The toolbar title is blanked and a white left arrow becomes the navigation icon. A tap
        // on it arrives in onOptionsItemSelected as android.R.id.home.
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(drawable);
        setSupportActionBar(tb);

        //USER INFORMATION
        context = getApplicationContext();
        // Private preferences file whose name comes from the app_preferences_filename string
        // resource.
        sharedPref = context.getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // Database helper shared by the UI thread and LoadList's background thread for the
        // history, snooze and ignore tables.
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        /*INSTANCES*/
        listFiltersShipment = (ListView) findViewById(R.id.listFilterShipment);
        // Main list of offers. Its adapter is set to null before each reload so stale rows vanish
        // while loading, and its layout params are replaced to sit below whichever panel is open.
        shortfuseList = (ListView) findViewById(R.id.Lists);
        listFiltersDate = (ListView) findViewById(R.id.listFilterDate);

        rlDates = (RelativeLayout) findViewById(R.id.rlDates);
        imgCalendarFrom = (ImageView) findViewById(R.id.imgFrom);
        imgCalendarTo = (ImageView) findViewById(R.id.imgTo);
        edtFrom = (EditText) findViewById(R.id.edtFrom);
        edtTo = (EditText) findViewById(R.id.edtTo);
        imgSetDates = (ImageView) findViewById(R.id.imgSetDates);

        // Wraps the two filter buttons; onPostExecute shows it only for the history list.
        rlButtons = (RelativeLayout) findViewById(R.id.rlButtons);
        rlBtn1 = (RelativeLayout) findViewById(R.id.rlBtn1);
        rlBtn2 = (RelativeLayout) findViewById(R.id.rlBtn2);

        rlAcceptanceProgress = (RelativeLayout) findViewById(R.id.rlAcceptanceProgress);
        pbAcceptanceLoad = (ProgressBar) findViewById(R.id.pbAcceptanceLoad);

        txtTypShipmentLabel = (TextView) findViewById(R.id.txtTypeShipmentLabel);
        imgSelect = (ImageView) findViewById(R.id.imgSelect);
        txtDateLabel = (TextView) findViewById(R.id.txtDateLabel);
        imgSelect2 = (ImageView) findViewById(R.id.imgSelect2);

        /*FORMATS DECIMAL USING LOCALIZATION DEVICE*/
        nfI = Util.getNumberFormatLocal();
        // The cast requires Util to return a DecimalFormat, otherwise a ClassCastException ends
        // onCreate. nfI and dfI then refer to the same object, so applyPattern changes both.
        dfI = (DecimalFormat) nfI;
        dfI.applyPattern(patternInt);

        /*GET BUNDLE*/
        final Bundle bundle = getIntent().getExtras();

        /*CHECK EXTRAS*/
        if (bundle != null) {
            // namaList takes the list extra as is. If the key is absent it becomes null and the
            // requireNonNull calls below throw. Any value other than standard and shortfuse gets
            // the history title.
            namaList = bundle.getString("list");
            if (Objects.requireNonNull(bundle.getString("list")).equals("standard")) {
                toolBarTitle.setText("STANDARD OFFERS");
            } else if (Objects.requireNonNull(bundle.getString("list")).equals("shortfuse")) {
                toolBarTitle.setText("SHORTFUSE OFFERS");
            } else {
                toolBarTitle.setText("ACCEPTANCE HISTORY");
            }
        }else{
            // Without extras the title is List and no load starts below, so loadAcceptance stays
            // null and list taps do nothing.
            toolBarTitle.setText("List");
        }

        // Both custom range fields start with Util.getOnlyDate, so applying them unchanged queries
        // a single day.
        edtTo.setText(Util.getOnlyDate());
        edtFrom.setText(Util.getOnlyDate());

        // One Calendar is shared by both pickers and both listeners, so after a from date is
        // picked the to picker opens on that same day.
        final Calendar myCalendar = Calendar.getInstance();

        // Writes the picked day into edtFrom in the short date style of the system locale.
        // Util.convertDateToServerFromDate later receives that exact text when imgSetDates is
        // tapped.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DateFormat dateFormatDate = DateFormat.getDateInstance(DateFormat.SHORT, Resources.getSystem().getConfiguration().locale);
                String date = dateFormatDate.format(myCalendar.getTime());
                edtFrom.setText(date);
            }

        };
        // Same as the from listener but fills edtTo; both update the shared myCalendar.
        final DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DateFormat dateFormatDate = DateFormat.getDateInstance(DateFormat.SHORT, Resources.getSystem().getConfiguration().locale);
                String date = dateFormatDate.format(myCalendar.getTime());
                edtTo.setText(date);
            }

        };

        // Each tap builds a new dialog with the DateTheme style, seeded from the shared calendar.
        imgCalendarFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Shortfuse_ListsActivity.this,R.style.DateTheme, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        imgCalendarTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Shortfuse_ListsActivity.this,R.style.DateTheme, date2, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Opens DetailAcceptanceActivity for a tapped offer, passing the raw JSON as info plus
        // extras that depend on the row kind. Request code 200 is the code onActivityResult
        // checks.
        shortfuseList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps do nothing until a load has been started; loadAcceptance becomes non-null
                // with the first LoadList and is cancelled by onPause and the home button.
                if (loadAcceptance != null){
                    Shipments shipments = (Shipments)parent.getItemAtPosition(position);
                    Intent intent = new Intent(Shortfuse_ListsActivity.this,DetailAcceptanceActivity.class);
                    intent.putExtra("info",shipments.getInfo().toString());
                    // cdt holds only the timer most recently created by
                    // ShortfuseItemAdapter.getView. Timers owned by ShortfuseItemAdapter2 holders
                    // are cancelled through the holders in onDestroy instead.
                    if (cdt != null) {
                        cdt.cancel();
                    }
                    // History rows carry the current filters and the row's response data.
                    // onActivityResult reads fromDate, toDate and type back from the result and
                    // reloads with them.
                    if (shipments.isHistory()) {
                        intent.putExtra("detail","history");
                        intent.putExtra("type",shipmentTypeSelected);
                        intent.putExtra("fromDate",fromDate);
                        intent.putExtra("toDate",toDate);
                        intent.putExtra("nameList",namaList);
                        intent.putExtra("responseDate",shipments.getResponseDatestamp());
                        intent.putExtra("responseSnooze",shipments.getResponse());
                        intent.putExtra("isStandard",shipments.isStandard());
                        intent.putExtra("isShortfuse",shipments.isShortfuse());
                    }else{
                        // Standard offers pass only the stored millisecond countdown. Shortfuse
                        // offers add the actual and expiring stamps. millisec is the value the row
                        // timers last wrote, not the value computed at load time.
                        if(shipments.isStandard()){
                            intent.putExtra("detail","standard");
                            intent.putExtra("miliseconds",shipments.getMillisec());
                            intent.putExtra("nameList",namaList);
                        }else{
                            intent.putExtra("nameList",namaList);
                            intent.putExtra("detail","shortfuse");
                            intent.putExtra("actualDate",shipments.getActualDate());
                            intent.putExtra("miliseconds",shipments.getMillisec());
                            intent.putExtra("expiring",shipments.getExpiringDate());
                        }
                    }
                    startActivityForResult(intent,200);
                }
            }
        });

        // Date filter. A preset label goes to Util.getDates, and its startDate and endDate receive
        // the suffixes 000000 and 235959. For example, picking Today sets fromDate to startDate
        // followed by 000000, closes the dropdown and reloads. Other only reveals the custom range
        // panel and waits for imgSetDates.
        listFiltersDate.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (loadAcceptance != null){
                    String item = (String)parent.getItemAtPosition(position);
                    dateSelected = item;
                    // The comparison ignores case and matches the option text Other added in
                    // onClick.
                    if (!item.toLowerCase().equals("other")){
                        rlDates.setVisibility(View.GONE);
                        listFiltersDate.setVisibility(View.GONE);
                        HashMap<String,String> dates = Util.getDates(item);
                        fromDate = dates.get("startDate") + "000000";
                        toDate = dates.get("endDate") + "235959";
                        if (selectedDates){
                            selectedDates = false;
                            imgSelect2.setImageResource(R.drawable.ic_arrow_drop_down_white);
                        }
                        txtDateLabel.setText(item);
                        // Clearing the adapter first empties the list while the new load runs.
                        adapter = null;
                        shortfuseList.setAdapter(adapter);
                        loadAcceptance = new LoadList(namaList,fromDate,toDate,shipmentTypeSelected).execute();
                    }else{
                        // Other keeps the dropdown open and places the offer list under the custom
                        // range panel instead.
                        rlDates.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT
                        );
                        lParam.addRule(RelativeLayout.BELOW,R.id.rlDates);
                        shortfuseList.setLayoutParams(lParam);
                    }
                }
            }
        });

        // Type filter. Maps the visible label to the value sent to the service, closes the
        // dropdown and reloads with the current date range. A label outside the three cases leaves
        // shipmentTypeSelected unchanged.
        listFiltersShipment.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (loadAcceptance != null){
                    String item = (String)parent.getItemAtPosition(position);
                    listFiltersShipment.setVisibility(View.GONE);
                    if (selectedType){
                        selectedType = false;
                        imgSelect.setImageResource(R.drawable.ic_arrow_drop_down_white);
                    }
                    txtTypShipmentLabel.setText(item);
                    switch (item.toLowerCase()) {
                        case "all shipments":
                            shipmentTypeSelected = "all";
                            break;
                        case "standard":
                            shipmentTypeSelected = "standard";
                            break;
                        case "shortfuse":
                            shipmentTypeSelected = "shortfuse";
                            break;
                    }
                    adapter = null;
                    shortfuseList.setAdapter(adapter);
                    RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    lParam.addRule(RelativeLayout.BELOW,R.id.listFilterShipment);
                    shortfuseList.setLayoutParams(lParam);
                    loadAcceptance = new LoadList(namaList,fromDate,toDate,shipmentTypeSelected).execute();
                }
            }
        });

        // The activity's own onClick handles these three controls.
        imgSetDates.setOnClickListener(this);
        rlBtn1.setOnClickListener(this);
        rlBtn2.setOnClickListener(this);

        //LOAD DATA
        if (bundle != null){
            // First load with the defaults: all types and the default range. The range and type
            // are read only by the history branch of LoadList.
            loadAcceptance = new LoadList(namaList,fromDate,toDate,shipmentTypeSelected).execute();
        }
    }

    /**
     * Called from LoadList.onPreExecute on the UI thread. Disables every filter control and the
     * list, dims them to 10 percent opacity, shows the progress overlay and sets inProgress.
     */
    private void disableControl(){
        listFiltersShipment.setEnabled(false);
        shortfuseList.setEnabled(false);
        listFiltersDate.setEnabled(false);

        rlDates.setEnabled(false);
        imgCalendarFrom.setEnabled(false);
        imgCalendarTo.setEnabled(false);
        edtFrom.setEnabled(false);
        edtTo.setEnabled(false);
        imgSetDates.setEnabled(false);

        rlButtons.setEnabled(false);
        rlBtn1.setEnabled(false);
        rlBtn2.setEnabled(false);

        listFiltersShipment.setAlpha(.1f);
        shortfuseList.setAlpha(.1f);
        listFiltersDate.setAlpha(.1f);

        rlDates.setAlpha(.1f);
        imgCalendarFrom.setAlpha(.1f);
        imgCalendarTo.setAlpha(.1f);
        edtFrom.setAlpha(.1f);
        edtTo.setAlpha(.1f);
        imgSetDates.setAlpha(.1f);

        rlButtons.setAlpha(.1f);
        rlBtn1.setAlpha(.1f);
        rlBtn2.setAlpha(.1f);

        rlAcceptanceProgress.setVisibility(View.VISIBLE);
        pbAcceptanceLoad.setVisibility(View.VISIBLE);

        inProgress = true;
    }

    /**
     * Reverses disableControl item for item. LoadList calls it from both onPostExecute and
     * onCancelled, so a finished or a cancelled load leaves the screen usable.
     */
    private void enableControl(){
        listFiltersShipment.setEnabled(true);
        shortfuseList.setEnabled(true);
        listFiltersDate.setEnabled(true);

        rlDates.setEnabled(true);
        imgCalendarFrom.setEnabled(true);
        imgCalendarTo.setEnabled(true);
        edtFrom.setEnabled(true);
        edtTo.setEnabled(true);
        imgSetDates.setEnabled(true);

        rlButtons.setEnabled(true);
        rlBtn1.setEnabled(true);
        rlBtn2.setEnabled(true);

        listFiltersShipment.setAlpha(1.0f);
        shortfuseList.setAlpha(1.0f);
        listFiltersDate.setAlpha(1.0f);

        rlDates.setAlpha(1.0f);
        imgCalendarFrom.setAlpha(1.0f);
        imgCalendarTo.setAlpha(1.0f);
        edtFrom.setAlpha(1.0f);
        edtTo.setAlpha(1.0f);
        imgSetDates.setAlpha(1.0f);

        rlButtons.setAlpha(1.0f);
        rlBtn1.setAlpha(1.0f);
        rlBtn2.setAlpha(1.0f);

        rlAcceptanceProgress.setVisibility(View.GONE);
        pbAcceptanceLoad.setVisibility(View.GONE);

        inProgress = false;
    }

    /**
     * Handles the two filter buttons and the apply-range icon. The option lists and layout params
     * are local and rebuilt on each click, and nothing happens while a load is in progress.
     */
    @Override
    public void onClick(View view) {
        List<String> optionsDate = new ArrayList<>();
        List<String> optionsShipment = new ArrayList<>();
        RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        if (!inProgress){
            switch (view.getId()){
                // Applies the custom range. Hides the panels, then reloads only when both fields
                // have text, converting them with Util into server from and to bounds. With an
                // empty field the panels close and the previous range stays.
                case R.id.imgSetDates:
                    listFiltersDate.setVisibility(View.GONE);
                    rlDates.setVisibility(View.GONE);
                    if (!edtFrom.getText().toString().equals("") && !edtTo.getText().toString().equals("")) {
                        String from = edtFrom.getText().toString();
                        String to = edtTo.getText().toString();
                        if (selectedDates){
                            selectedDates = false;
                            imgSelect2.setImageResource(R.drawable.ic_arrow_drop_down_white);
                        }
                        txtDateLabel.setText("Other");
                        adapter = null;
                        shortfuseList.setAdapter(adapter);
                        fromDate = Util.convertDateToServerFromDate(from);
                        toDate = Util.convertDateToServerToDate(to);
                        loadAcceptance = new LoadList(namaList,fromDate,toDate,shipmentTypeSelected).execute();
                    }
                    break;
                // Toggles the type dropdown. Closing binds an empty adapter and hides it. Opening
                // first closes the date dropdown so only one is open, then shows the three type
                // options and moves the list below them.
                case R.id.rlBtn1:
                    if (selectedType){
                        selectedType = false;
                        imgSelect.setImageResource(R.drawable.ic_arrow_drop_down_white);
                        // optionsShipment is a fresh empty list here, so the closing adapter has
                        // no rows.
                        optionsShipment.clear();
                        item2 = new ItemAdapter(this,optionsShipment);
                        listFiltersShipment.setAdapter(item2);
                        item2.notifyDataSetChanged();
                        listFiltersShipment.setVisibility(View.GONE);
                    }else{
                        selectedType = true;
                        imgSelect.setImageResource(R.drawable.ic_arrow_drop_up_white);
                        optionsShipment.clear();
                        if (selectedDates){
                            selectedDates = false;
                            imgSelect2.setImageResource(R.drawable.ic_arrow_drop_down_white);
                            optionsDate.clear();
                            item = new ItemAdapter(this,optionsDate);
                            listFiltersDate.setAdapter(item);
                            item.notifyDataSetChanged();
                            listFiltersDate.setVisibility(View.GONE);
                        }
                        listFiltersShipment.setVisibility(View.VISIBLE);
                        // These labels must match, ignoring case, the switch in the type listener:
                        // all shipments, standard and shortfuse.
                        optionsShipment.add("All shipments");
                        optionsShipment.add("Standard");
                        optionsShipment.add("Shortfuse");
                        item2 = new ItemAdapter(this,optionsShipment);
                        listFiltersShipment.setAdapter(item2);
                        lParam.addRule(RelativeLayout.BELOW,R.id.listFilterShipment);
                        shortfuseList.setLayoutParams(lParam);
                    }
                    break;
                // Toggles the date dropdown the same way. Closing it also hides the custom range
                // panel, which an earlier Other pick may have left open.
                case R.id.rlBtn2:
                    if (selectedDates){
                        selectedDates = false;
                        imgSelect2.setImageResource(R.drawable.ic_arrow_drop_down_white);
                        optionsDate.clear();
                        item = new ItemAdapter(this,optionsDate);
                        listFiltersDate.setAdapter(item);
                        item.notifyDataSetChanged();
                        listFiltersDate.setVisibility(View.GONE);
                        rlDates.setVisibility(View.GONE);
                    }else{
                        selectedDates = true;
                        imgSelect2.setImageResource(R.drawable.ic_arrow_drop_up_white);
                        optionsDate.clear();
                        if (selectedType){
                            selectedType = false;
                            imgSelect.setImageResource(R.drawable.ic_arrow_drop_down_white);
                            optionsShipment.clear();
                            item2 = new ItemAdapter(this,optionsShipment);
                            listFiltersShipment.setAdapter(item2);
                            item2.notifyDataSetChanged();
                            listFiltersShipment.setVisibility(View.GONE);
                        }
                        listFiltersDate.setVisibility(View.VISIBLE);
                        // Each preset label is passed unchanged to Util.getDates when picked;
                        // Other is the one label handled locally.
                        optionsDate.add("Today");
                        optionsDate.add("Yesterday");
                        optionsDate.add("This week");
                        optionsDate.add("Last week");
                        optionsDate.add("This month");
                        optionsDate.add("Last month");
                        optionsDate.add("This year");
                        optionsDate.add("Last year");
                        optionsDate.add("Other");
                        item = new ItemAdapter(this,optionsDate);
                        listFiltersDate.setAdapter(item);
                        lParam.addRule(RelativeLayout.BELOW,R.id.listFilterDate);
                        shortfuseList.setLayoutParams(lParam);
                    }
                    break;
            }
        }
    }

    /**
     * Reloads after a detail screen returns RESULT_OK under request code 200. The list to reload
     * comes from the returned nameList extra rather than namaList, and that extra must be present,
     * since equals is called on it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 200){
            if(resultCode == RESULT_OK){
                // reloadList stays true from here on, so later loads with one result show the list
                // instead of reopening that offer.
                reloadList = true;
                if (data != null){
                    String message = data.getStringExtra("nameList");
                    adapter = null;
                    shortfuseList.setAdapter(adapter);
                    // A history return restores the filters the detail screen received. Other
                    // lists clear the range, which their branches of LoadList do not read.
                    if (message.equals("history")) {
                        fromDate = data.getStringExtra("fromDate");
                        toDate = data.getStringExtra("toDate");
                        shipmentTypeSelected = data.getStringExtra("type");
                    }else{
                        fromDate = "";
                        toDate = "";
                    }
                    loadAcceptance = new LoadList(message,fromDate,toDate,shipmentTypeSelected).execute();
                }
            }
        }
    }

    /**
     * Stops the last row timer and cancels the running load with interruption.
     * LoadList.onCancelled then calls enableControl, so the screen is not left dimmed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (cdt != null) {
            cdt.cancel();
        }
        if (loadAcceptance != null){
            loadAcceptance.cancel(true);
        }
    }

    /**
     * Cancels the timer of every holder ShortfuseItemAdapter2 created. Each holder gets its timer
     * in the same getView call that adds it to lstHolders, so none is null here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            for (ViewHolder h : adapter.lstHolders) {
                h.timer.cancel();
            }
        }
    }

    /**
     * The home arrow cancels the timer and the load, then returns RESULT_OK with the launching
     * intent, so the caller receives its own extras back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            if (cdt != null) {
                cdt.cancel();
            }
            if (loadAcceptance != null){
                loadAcceptance.cancel(true);
            }
            setResult(RESULT_OK,getIntent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches and builds one list off the UI thread. onPreExecute dims the screen, doInBackground
     * fills list and returns its size, and onPostExecute or onCancelled restores the screen. The
     * date and type fields shadow the activity's, so a running task keeps the values it was
     * created with even if a filter changes meanwhile.
     */
    private class LoadList extends AsyncTask<Void, Void, Integer> {

        private String listName;
        private String toDate = "";
        private String fromDate = "";
        private String type = "";
        /**
         * Reset for each standard shipment and set only when a passed snooze has been consumed, so
         * the snooze row is deleted after the shipment is added.
         */
        private boolean deleteSnooze = false;
        /**
         * Filled only in doInBackground and handed to an adapter in onPostExecute, which runs
         * after doInBackground returns, so the two threads do not touch it at the same time.
         */
        private List<Shipments> list;


        public LoadList(String listName, String fromDate, String toDate, String type) {
            this.listName = listName;
            this.list = new ArrayList<>();
            this.type = type;
            this.fromDate = fromDate;
            this.toDate = toDate;
        }

        /**
         * Runs on the UI thread before the background work, so the controls are dimmed before any
         * network call starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        /**
         * Picks a branch by listName: standard refusals, shortfuse offers, or history; any other
         * name returns 0 with an empty list. A JSONException outside the inner catches ends the
         * current branch, but rows already added stay and their count is still returned.
         */
        @Override
        protected Integer doInBackground(Void... voids) {
            // An empty company string is passed to both fetch calls.
            String company = "";
            JSONArray shipments;
            JSONArray arrayShortfuseHistory;

            try {
                // Standard offers. Each id gets a history row with the argument pair 1, 0 if it
                // lacks one. Without a snooze row the shipment is listed with a countdown from its
                // stamps. With a snooze row it is listed only under the condition below, with a
                // countdown of 0.
                if (listName.equals("standard")) {
                    shipments = RestFulClient.getRefusals(Shortfuse_ListsActivity.this, company);
                    if (shipments != null) {
                        JSONObject json;
                        String edcid;
                        for (int i = 0; i < shipments.length(); i++) {
                            json = shipments.getJSONObject(i);
                            edcid = json.getString("Id");

                            if (!dbHelper.existsMoveInHistory(edcid)) {
                                dbHelper.insertMoveInHistory(edcid, 1, 0);
                            }

                            deleteSnooze = false;

                            Cursor cursor = dbHelper.ShowMoveSnooze(edcid);
                            String origin;
                            JSONObject objOrigin;
                            String destination;
                            JSONObject objDestination;
                            long miliseconds = 0;
                            try {
                                if (cursor != null && cursor.getCount() > 0) {
                                    // a snoozed shipment is listed again only once its snooze date has passed
                                    if (cursor.moveToNext()) {
                                        // compareDates receives the current local server-format
                                        // time first and the stored new_datestamp second; a true
                                        // result lists the shipment and marks its snooze for
                                        // deletion.
                                        if (Util.compareDates(Util.getDateForServerWithLocal(), cursor.getString(cursor.getColumnIndex("new_datestamp")))) {
                                            objOrigin = json.getJSONObject("PickupLocation");
                                            // A non-empty Country equal to us or united states,
                                            // ignoring case, marks a US address. US addresses show
                                            // Address1 on one line and City, Region and Zipcode on
                                            // the next; other countries show only City and
                                            // Country. In this snoozed branch the pickup puts a
                                            // comma before Zipcode, where the other branches use a
                                            // space.
                                            if (!objOrigin.getString("Country").equals("") && (objOrigin.getString("Country").toLowerCase().equals("us") || objOrigin.getString("Country").toLowerCase().equals("united states"))) {
                                                origin = objOrigin.getString("Address1") + "\n" + objOrigin.getString("City") + ", " + objOrigin.getString("Region") + ", " + objOrigin.getString("Zipcode");
                                            } else {
                                                origin = objOrigin.getString("City") + ", " + objOrigin.getString("Country");
                                            }

                                            objDestination = json.getJSONObject("DeliveryLocation");
                                            if (!objDestination.getString("Country").equals("") && (objDestination.getString("Country").toLowerCase().equals("us") || objDestination.getString("Country").toLowerCase().equals("united states"))) {
                                                destination = objDestination.getString("Address1") + "\n" + objDestination.getString("City") + ", " + objDestination.getString("Region") + " " + objDestination.getString("Zipcode");
                                            } else {
                                                destination = objDestination.getString("City") + ", " + objDestination.getString("Country");
                                            }

                                            // Flags true, false, false mark a standard,
                                            // non-history row. OfferDatestamp fills both awarded
                                            // and offerDate, and user, response and
                                            // responseDatestamp stay empty.
                                            list.add(new Shipments(
                                                    json.getString("Id"),
                                                    json.getString("CustomerName"),
                                                    json.getString("OfferDatestamp"),
                                                    json.getString("SCAC"),
                                                    json.getString("PickupDate"),
                                                    json.getString("RDD"),
                                                    origin,
                                                    destination,
                                                    json.getInt("EstimatedWeight"),
                                                    json.getString("OriginGBLOC"),
                                                    json.getString("DestinationGBLOC"),
                                                    true,
                                                    false,
                                                    false,
                                                    json,
                                                    json.getString("OfferDatestamp"),
                                                    json.getString("ExpirationDatestamp"),
                                                    json.getString("actualDatestamp"),
                                                    miliseconds,
                                                    json.getString("Company"),
                                                    "standard",
                                                    "",
                                                    "",
                                                    ""
                                            ));

                                            // Set only after the row was added, so a JSON failure
                                            // while building this shipment leaves its snooze in
                                            // place.
                                            deleteSnooze = true;
                                        }
                                    }
                                } else {
                                    objOrigin = json.getJSONObject("PickupLocation");
                                    if (!objOrigin.getString("Country").equals("") && (objOrigin.getString("Country").toLowerCase().equals("us") || objOrigin.getString("Country").toLowerCase().equals("united states"))) {
                                        origin = objOrigin.getString("Address1") + "\n" + objOrigin.getString("City") + ", " + objOrigin.getString("Region") + " " + objOrigin.getString("Zipcode");
                                    } else {
                                        origin = objOrigin.getString("City") + ", " + objOrigin.getString("Country");
                                    }

                                    objDestination = json.getJSONObject("DeliveryLocation");
                                    if (!objDestination.getString("Country").equals("") && (objDestination.getString("Country").toLowerCase().equals("us") || objDestination.getString("Country").toLowerCase().equals("united states"))) {
                                        destination = objDestination.getString("Address1") + "\n" + objDestination.getString("City") + ", " + objDestination.getString("Region") + " " + objDestination.getString("Zipcode");
                                    } else {
                                        destination = objDestination.getString("City") + ", " + objDestination.getString("Country");
                                    }

                                    miliseconds = 0;
                                    // The countdown is the span Util.calculateHoursAndSecond
                                    // derives from actualDatestamp and ExpirationDatestamp. Either
                                    // stamp empty gives 0, and a 0 countdown makes
                                    // ShortfuseItemAdapter2 show Expired at once.
                                    if (!json.getString("actualDatestamp").equals("") && !json.getString("ExpirationDatestamp").equals("")) {
                                        miliseconds = Util.calculateHoursAndSecond(json.getString("actualDatestamp"), json.getString("ExpirationDatestamp"));
                                    } else {
                                        miliseconds = 0;
                                    }

                                    list.add(new Shipments(
                                            json.getString("Id"),
                                            json.getString("CustomerName"),
                                            json.getString("OfferDatestamp"),
                                            json.getString("SCAC"),
                                            json.getString("PickupDate"),
                                            json.getString("RDD"),
                                            origin,
                                            destination,
                                            json.getInt("EstimatedWeight"),
                                            json.getString("OriginGBLOC"),
                                            json.getString("DestinationGBLOC"),
                                            true,
                                            false,
                                            false,
                                            json,
                                            json.getString("OfferDatestamp"),
                                            json.getString("ExpirationDatestamp"),
                                            json.getString("actualDatestamp"),
                                            miliseconds,
                                            json.getString("Company"),
                                            "standard",
                                            "",
                                            "",
                                            ""
                                    ));
                                }

                                // Reached only after a successful row build; an exception jumps
                                // past this to the catch below.
                                if(deleteSnooze) {
                                    dbHelper.deleteSnooze(edcid);
                                }
                            } catch (SQLException | JSONException e) {
                                // An SQL failure or a missing field skips only the current
                                // shipment, and the loop goes on with the next one. The cursor is
                                // closed in finally on every path.
                                e.printStackTrace();
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                    }
                } else if (listName.equals("shortfuse")) {
                    // Shortfuse offers. First gathers ignored ids for which Util.calculateDay,
                    // given new_datestamp and the current local time, returns true. Those ids are
                    // deleted only after the cursor is closed.
                    shipments = RestFulClient.getShortfuse(Shortfuse_ListsActivity.this, company);
                    Cursor cursor = dbHelper.getIgnoreMove();
                    List<String> oldIgnox = new ArrayList<>();
                    String edcid;
                    try {
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                while (cursor.moveToNext()) {
                                    edcid = cursor.getString(cursor.getColumnIndex("Id"));
                                    if (Util.calculateDay(cursor.getString(cursor.getColumnIndex("new_datestamp")),Util.getDateForServerWithLocal())) {
                                        oldIgnox.add(edcid);
                                    }
                                }
                            }
                        }
                    } catch (SQLException e) {
                        // A failure here stops the scan, but the ids gathered so far are still
                        // deleted below.
                        e.printStackTrace();
                    } finally {
                        if(cursor != null){
                            cursor.close();
                        }
                    }

                    // Runs after the finally block, so no deletion happens while the ignore cursor
                    // is open.
                    for(String no : oldIgnox){
                        dbHelper.deleteIgnore(no);
                    }

                    if (shipments != null) {
                        for (int i = 0; i < shipments.length(); i++) {
                            JSONObject json = shipments.getJSONObject(i);
                            edcid = json.getString("Id");

                            // Ensures a history row with the argument pair 0, 1, where the
                            // standard branch uses 1, 0.
                            if (!dbHelper.existsMoveInHistory(edcid)) {
                                dbHelper.insertMoveInHistory(edcid, 0, 1);
                            }

                            // Shipments still on the ignore list after the purge above are left
                            // out of the list.
                            if (!dbHelper.IgnoreMove(edcid)) {
                                String origin;
                                JSONObject objOrigin = json.getJSONObject("PickupLocation");
                                if (!objOrigin.getString("Country").equals("") && (objOrigin.getString("Country").toLowerCase().equals("us") || objOrigin.getString("Country").toLowerCase().equals("united states"))) {
                                    origin = objOrigin.getString("Address1") + "\n" + objOrigin.getString("City") + ", " + objOrigin.getString("Region") + " " + objOrigin.getString("Zipcode");
                                } else {
                                    origin = objOrigin.getString("City") + ", " + objOrigin.getString("Country");
                                }

                                String destination;
                                JSONObject objDestination = json.getJSONObject("DeliveryLocation");
                                if (!objDestination.getString("Country").equals("") && (objDestination.getString("Country").toLowerCase().equals("us") || objDestination.getString("Country").toLowerCase().equals("united states"))) {
                                    destination = objDestination.getString("Address1") + "\n" + objDestination.getString("City") + ", " + objDestination.getString("Region") + " " + objDestination.getString("Zipcode");
                                } else {
                                    destination = objDestination.getString("City") + ", " + objDestination.getString("Country");
                                }

                                long miliseconds = 0;
                                if (!json.getString("actualDatestamp").equals("") && !json.getString("ExpirationDatestamp").equals("")) {
                                    miliseconds = Util.calculateHoursAndSecond(json.getString("actualDatestamp"), json.getString("ExpirationDatestamp"));
                                } else {
                                    miliseconds = 0;
                                }

                                // Flags false, true, false mark a shortfuse row. The adapter
                                // starts its countdown from miliseconds.
                                list.add(new Shipments(
                                        json.getString("Id"),
                                        json.getString("CustomerName"),
                                        json.getString("OfferDatestamp"),
                                        json.getString("SCAC"),
                                        json.getString("PickupDate"),
                                        json.getString("RDD"),
                                        origin,
                                        destination,
                                        json.getInt("EstimatedWeight"),
                                        json.getString("OriginGBLOC"),
                                        json.getString("DestinationGBLOC"),
                                        false,
                                        true,
                                        false,
                                        json,
                                        json.getString("OfferDatestamp"),
                                        json.getString("ExpirationDatestamp"),
                                        json.getString("actualDatestamp"),
                                        miliseconds,
                                        json.getString("Company"),
                                        "shortfuse",
                                        "",
                                        "",
                                        ""
                                ));
                            }
                        }
                    }
                } else if (listName.equals("history")) {
                    // History: server entries for the range and type come first, then local
                    // snoozes and ignores. Before a server entry is added, the local snooze and
                    // ignore rows for its id are deleted, so an offer answered on the server no
                    // longer comes back from the local tables in this or later loads.
                    arrayShortfuseHistory = RestFulClient.getHistory(Shortfuse_ListsActivity.this,fromDate,toDate,type);
                    if (arrayShortfuseHistory != null) {
                        for (int j = 0; j < arrayShortfuseHistory.length(); j++) {
                            JSONObject jo = arrayShortfuseHistory.getJSONObject(j);
                            String origin_command = "";
                            String destination_command = "";

                            String edcid = jo.getString("Id");

                            JSONObject objOrigin = jo.getJSONObject("PickupLocation");
                            if (!objOrigin.getString("Country").equals("") && (objOrigin.getString("Country").toLowerCase().equals("us") || objOrigin.getString("Country").toLowerCase().equals("united states"))) {
                                origin_command = objOrigin.getString("Address1") + "\n" + objOrigin.getString("City") + ", " + objOrigin.getString("Region") + " " + objOrigin.getString("Zipcode");
                            } else {
                                origin_command = objOrigin.getString("City") + ", " + objOrigin.getString("Country");
                            }

                            JSONObject objDestination = jo.getJSONObject("DeliveryLocation");
                            if (!objDestination.getString("Country").equals("") && (objDestination.getString("Country").toLowerCase().equals("us") || objDestination.getString("Country").toLowerCase().equals("united states"))) {
                                destination_command = objDestination.getString("Address1") + "\n" + objDestination.getString("City") + ", " + objDestination.getString("Region") + " " + objDestination.getString("Zipcode");
                            } else {
                                destination_command = objDestination.getString("City") + ", " + objDestination.getString("Country");
                            }

                            dbHelper.deleteSnooze(edcid);
                            dbHelper.deleteIgnore(edcid);

                            // Flags false, false, true mark a server history row. Type, user,
                            // Response and ResponseDatestamp come from the server, and the
                            // countdown is 0.
                            list.add(new Shipments(
                                    jo.getString("Id"),
                                    jo.getString("CustomerName"),
                                    jo.getString("OfferDatestamp"),
                                    jo.getString("SCAC"),
                                    jo.getString("PickupDate"),
                                    jo.getString("RDD"),
                                    origin_command,
                                    destination_command,
                                    jo.getInt("EstimatedWeight"),
                                    jo.getString("OriginGBLOC"),
                                    jo.getString("DestinationGBLOC"),
                                    false,
                                    false,
                                    true,
                                    jo,
                                    jo.getString("OfferDatestamp"),
                                    jo.getString("ExpirationDatestamp"),
                                    jo.getString("actualDatestamp"),
                                    0,
                                    jo.getString("Company"),
                                    jo.getString("type"),
                                    jo.getString("user"),
                                    jo.getString("Response"),
                                    jo.getString("ResponseDatestamp")
                            ));
                        }
                    }
                    // Local entries, read only after the server entries have cleared matching ids.
                    Cursor snoozes = null;
                    Cursor ignoxes = null;
                    String origin_command = "";
                    String destination_command = "";
                    // The all type reads both tables, standard reads only snoozes and shortfuse
                    // reads only ignores; any other type reads neither and both cursors stay null.
                    switch (type) {
                        case "all":
                                snoozes = dbHelper.getAllSnooze(fromDate, toDate);
                                ignoxes = dbHelper.getAllIgnore(fromDate, toDate);
                            break;
                        case "standard":
                                snoozes = dbHelper.getAllSnooze(fromDate, toDate);
                            break;
                        case "shortfuse":
                                ignoxes = dbHelper.getAllIgnore(fromDate, toDate);
                            break;
                    }
                    try {
                        if (snoozes != null) {
                            if (snoozes.getCount() > 0) {
                                while (snoozes.moveToNext()) {
                                    // The data column holds the shipment as JSON text, and an
                                    // empty object is skipped. new_datestamp becomes the shown
                                    // response date.
                                    String jsonText = snoozes.getString(snoozes.getColumnIndex("data"));
                                    JSONObject jo = new JSONObject(jsonText);
                                    String responseDate = snoozes.getString(snoozes.getColumnIndex("new_datestamp"));
                                    if (jo.length() > 0) {
                                        JSONObject objOrigin = jo.getJSONObject("PickupLocation");
                                        if (!objOrigin.getString("Country").equals("") && (objOrigin.getString("Country").toLowerCase().equals("us") || objOrigin.getString("Country").toLowerCase().equals("united states"))) {
                                            origin_command = objOrigin.getString("Address1") + "\n" + objOrigin.getString("City") + ", " + objOrigin.getString("Region") + " " + objOrigin.getString("Zipcode");
                                        } else {
                                            origin_command = objOrigin.getString("City") + ", " + objOrigin.getString("Country");
                                        }

                                        JSONObject objDestination = jo.getJSONObject("DeliveryLocation");
                                        if (!objDestination.getString("Country").equals("") && (objDestination.getString("Country").toLowerCase().equals("us") || objDestination.getString("Country").toLowerCase().equals("united states"))) {
                                            destination_command = objDestination.getString("Address1") + "\n" + objDestination.getString("City") + ", " + objDestination.getString("Region") + " " + objDestination.getString("Zipcode");
                                        } else {
                                            destination_command = objDestination.getString("City") + ", " + objDestination.getString("Country");
                                        }

                                        // Flags true, false, true with type snooze and response S.
                                        // ShortfuseHistoryAdapter maps S to Snoozed and, because
                                        // isStandard is set, captions the row STANDARD.
                                        list.add(new Shipments(
                                                jo.getString("Id"),
                                                jo.getString("CustomerName"),
                                                jo.getString("OfferDatestamp"),
                                                jo.getString("SCAC"),
                                                jo.getString("PickupDate"),
                                                jo.getString("RDD"),
                                                origin_command,
                                                destination_command,
                                                jo.getInt("EstimatedWeight"),
                                                jo.getString("OriginGBLOC"),
                                                jo.getString("DestinationGBLOC"),
                                                true,
                                                false,
                                                true,
                                                jo,
                                                jo.getString("OfferDatestamp"),
                                                jo.getString("ExpirationDatestamp"),
                                                jo.getString("actualDatestamp"),
                                                0,
                                                jo.getString("Company"),
                                                "snooze",
                                                "",
                                                "S",
                                                responseDate
                                        ));
                                    }
                                }
                            }
                        }
                        if (ignoxes != null) {
                            if (ignoxes.getCount() > 0) {
                                while (ignoxes.moveToNext()) {
                                    // Ignores use create_datestamp instead of new_datestamp as the
                                    // response date.
                                    String jsonText = ignoxes.getString(ignoxes.getColumnIndex("data"));
                                    JSONObject jo = new JSONObject(jsonText);
                                    String responseDate = ignoxes.getString(ignoxes.getColumnIndex("create_datestamp"));
                                    if (jo.length() > 0) {
                                        JSONObject objOrigin = jo.getJSONObject("PickupLocation");
                                        if (!objOrigin.getString("Country").equals("") && (objOrigin.getString("Country").toLowerCase().equals("us") || objOrigin.getString("Country").toLowerCase().equals("united states"))) {
                                            origin_command = objOrigin.getString("Address1") + "\n" + objOrigin.getString("City") + ", " + objOrigin.getString("Region") + " " + objOrigin.getString("Zipcode");
                                        } else {
                                            origin_command = objOrigin.getString("City") + ", " + objOrigin.getString("Country");
                                        }

                                        JSONObject objDestination = jo.getJSONObject("DeliveryLocation");
                                        if (!objDestination.getString("Country").equals("") && (objDestination.getString("Country").toLowerCase().equals("us") || objDestination.getString("Country").toLowerCase().equals("united states"))) {
                                            destination_command = objDestination.getString("Address1") + "\n" + objDestination.getString("City") + ", " + objDestination.getString("Region") + " " + objDestination.getString("Zipcode");
                                        } else {
                                            destination_command = objDestination.getString("City") + ", " + objDestination.getString("Country");
                                        }

                                        // Flags false, true, true with type ignored and response
                                        // I, shown as Ignored and captioned SHORTFUSE.
                                        list.add(new Shipments(
                                                jo.getString("Id"),
                                                jo.getString("CustomerName"),
                                                jo.getString("OfferDatestamp"),
                                                jo.getString("SCAC"),
                                                jo.getString("PickupDate"),
                                                jo.getString("RDD"),
                                                origin_command,
                                                destination_command,
                                                jo.getInt("EstimatedWeight"),
                                                jo.getString("OriginGBLOC"),
                                                jo.getString("DestinationGBLOC"),
                                                false,
                                                true,
                                                true,
                                                jo,
                                                jo.getString("OfferDatestamp"),
                                                jo.getString("ExpirationDatestamp"),
                                                jo.getString("actualDatestamp"),
                                                0,
                                                jo.getString("Company"),
                                                "ignored",
                                                "",
                                                "I",
                                                responseDate
                                        ));
                                    }
                                }
                            }
                        }
                    } catch (SQLiteException e) {
                        // Unlike the standard branch, one bad row here ends the remaining local
                        // reads. Rows already added stay, and finally closes both cursors.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        if(snoozes != null){
                            snoozes.close();
                        }
                        if(ignoxes != null){
                            ignoxes.close();
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The size drives onPostExecute: the history list ignores it, and the other lists use
            // it to choose between showing the list and opening a detail screen.
            return list.size();
        }

        /**
         * onPostExecute does not run for a cancelled task, so the controls are restored here. The
         * list keeps whatever adapter it had, which a filter change has already set to null.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        /**
         * Runs on the UI thread. History shows the filter buttons and the history adapter for any
         * count. Otherwise the buttons are hidden. More than one row, or any count once reloadList
         * is set, shows ShortfuseItemAdapter2. Exactly one row on a first load opens its detail
         * directly, and zero rows leaves the list without an adapter. For example, a first
         * shortfuse load returning one offer goes straight to detail; a RESULT_OK return then sets
         * reloadList, so the reload shows that offer in the list.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            //RESTORE INTERFACE
            enableControl();
            if (listName.equals("history")) {
                rlButtons.setVisibility(View.VISIBLE);
                adapterHistory = new ShortfuseHistoryAdapter(Shortfuse_ListsActivity.this,list);
                shortfuseList.setAdapter(adapterHistory);
            } else {
                rlButtons.setVisibility(View.GONE);
                if (integer > 1 || reloadList) {
                    adapter = new ShortfuseItemAdapter2(Shortfuse_ListsActivity.this, list);
                    shortfuseList.setAdapter(adapter);
                } else if (integer == 1) {
                    Shipments shipments = list.get(0);

                    // On the single-offer path the shortfuse countdown is recomputed from the
                    // stamps at this moment, while the standard path passes the value stored at
                    // load time.
                    long miliseconds = 0;
                    if (!shipments.getActualDate().equals("") && !shipments.getExpiringDate().equals("")) {
                        miliseconds = Util.calculateHoursAndSecond(shipments.getActualDate(), shipments.getExpiringDate());
                    } else {
                        miliseconds = 0;
                    }
                    Intent intent = new Intent(Shortfuse_ListsActivity.this, DetailAcceptanceActivity.class);
                    intent.putExtra("info", shipments.getInfo().toString());
                    if (shipments.isStandard()) {
                        intent.putExtra("detail", "standard");
                        intent.putExtra("miliseconds", shipments.getMillisec());
                        intent.putExtra("nameList", namaList);
                    } else {
                        intent.putExtra("nameList", namaList);
                        intent.putExtra("detail", "shortfuse");
                        intent.putExtra("actualDate", shipments.getActualDate());
                        intent.putExtra("miliseconds", miliseconds);
                        intent.putExtra("expiring", shipments.getExpiringDate());
                    }
                    startActivityForResult(intent, 200);
                }
            }
        }
    }

    /**
     * Variant of ShortfuseItemAdapter2 without a view holder: it binds the same row layout and
     * looks up each view on every call. Each getView call starts a new CountDownTimer and stores
     * it in the activity's cdt, so cdt refers only to the timer of the row bound last.
     */
    private class ShortfuseItemAdapter extends BaseAdapter {
        private Context context;
        private List<Shipments> shipments;
        private Shipments currentItem;

        public ShortfuseItemAdapter(Context context, List<Shipments> shipments){
            this.context = context;
            this.shipments = shipments;
        }

        @Override
        public int getCount() {
            return shipments.size();
        }

        @Override
        public Object getItem(int position) {
            return shipments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates only when no view is offered for reuse, then rebinds all fields of the reused
         * or new view for the item at position.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            if (view == null){
                view = LayoutInflater.from(context).inflate(R.layout.item_standard_and_shortfuse,parent,false);
            }

            TextView txtCrewName = (TextView) view.findViewById(R.id.txtCrewName);
            TextView txtAwarded = (TextView) view.findViewById(R.id.txtAwarded);
            TextView txtAwarded2 = (TextView) view.findViewById(R.id.txtAwarded2);
            TextView txtScac2 = (TextView) view.findViewById(R.id.txtScac2);
            TextView txtExpiring = (TextView) view.findViewById(R.id.txtExpiring);
            TextView txtPickupDateLabel = (TextView) view.findViewById(R.id.txtPickupDateLabel);
            TextView txtPickupDate = (TextView) view.findViewById(R.id.txtPickupDate);
            TextView txtDeliveryDateLabel = (TextView) view.findViewById(R.id.txtDeliveryDateLabel);
            TextView txtDeliveryDate = (TextView) view.findViewById(R.id.txtDeliveryDate);
            TextView txtFrom = (TextView) view.findViewById(R.id.txtFrom);
            TextView txtTo = (TextView) view.findViewById(R.id.txtTo);
            TextView txtEstimatedWeight = (TextView) view.findViewById(R.id.txtEstimatedWeight);
            TextView txtOriginGbloc = (TextView) view.findViewById(R.id.txtOriginGbloc);
            TextView txtDestinationGbloc = (TextView) view.findViewById(R.id.txtDestinationGbloc);
            TextView txtCompany = (TextView) view.findViewById(R.id.txtCompany);
            TextView txtCompanyLabel2 = (TextView) view.findViewById(R.id.txtCompanyLabel2);
            TextView txtCompanyName2 = (TextView) view.findViewById(R.id.txtCompanyName2);

            RelativeLayout rlScac = (RelativeLayout) view.findViewById(R.id.rlScac);
            RelativeLayout rlExpiring = (RelativeLayout) view.findViewById(R.id.rlExpiring);
            RelativeLayout rlOriginGbloc = (RelativeLayout) view.findViewById(R.id.rlOriginGbloc);
            RelativeLayout rlDestinationGbloc = (RelativeLayout) view.findViewById(R.id.rlDestinationGbloc);
            RelativeLayout rlEstimatedWeight = (RelativeLayout) view.findViewById(R.id.rlEstimatedWeight);
            RelativeLayout rlCompany = (RelativeLayout) view.findViewById(R.id.rlCompany);

            // currentItem is a field overwritten on each call; the timer below reaches the item
            // through position instead.
            currentItem = shipments.get(position);

            // History rows show the SCAC in the awarded slot and colour the expiring strip by
            // kind. A row flagged both standard and shortfuse keeps its current background.
            if (currentItem.isHistory()){
                rlScac.setVisibility(View.GONE);
                rlExpiring.setVisibility(View.VISIBLE);
                rlOriginGbloc.setVisibility(View.GONE);
                rlDestinationGbloc.setVisibility(View.GONE);
                txtAwarded.setText("SCAC:");
                txtAwarded2.setText(currentItem.getScac());
                txtOriginGbloc.setText(currentItem.getOriginGbloc());
                txtDestinationGbloc.setText(currentItem.getDestinationGbloc());
                if (currentItem.isStandard() && !currentItem.isShortfuse()){
                    rlExpiring.setBackgroundResource(R.color.shortfuse_header);
                }else if(currentItem.isShortfuse() && !currentItem.isStandard()){
                    rlExpiring.setBackgroundResource(R.color.shortfuse_offer_expiring);
                }
            }else{
                if (currentItem.isStandard() && !currentItem.isShortfuse()){
                    rlScac.setVisibility(View.VISIBLE);
                    rlExpiring.setVisibility(View.GONE);
                    rlOriginGbloc.setVisibility(View.VISIBLE);
                    rlDestinationGbloc.setVisibility(View.VISIBLE);
                    txtAwarded.setText("Awarded:");
                    txtAwarded2.setText(Util.getDateFormatShortfuseAwarded(currentItem.getAwarded()));
                    txtScac2.setText(currentItem.getScac());
                    txtOriginGbloc.setText(currentItem.getOriginGbloc());
                    txtDestinationGbloc.setText(currentItem.getDestinationGbloc());
                    txtCompanyLabel2.setVisibility(View.GONE);
                    txtCompanyName2.setVisibility(View.GONE);
                    if (currentItem.getCompany().equals("")){
                        rlCompany.setVisibility(View.GONE);
                    }else{
                        rlCompany.setVisibility(View.VISIBLE);
                        txtCompany.setText(currentItem.getCompany());
                    }
                }else if (currentItem.isShortfuse() && !currentItem.isStandard()){
                    rlScac.setVisibility(View.GONE);
                    rlExpiring.setVisibility(View.VISIBLE);
                    rlOriginGbloc.setVisibility(View.GONE);
                    rlDestinationGbloc.setVisibility(View.GONE);
                    txtAwarded.setText("SCAC:");
                    txtAwarded2.setText(currentItem.getScac());
                    // Shortfuse rows anchor the weight block below rlTo with a 20 dp bottom margin
                    // and 20 dp side padding, converted to pixels by Util.dpToPx.
                    RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lParams.addRule(RelativeLayout.BELOW,R.id.rlTo);
                    lParams.setMargins(0, 0, 0, Util.dpToPx(Shortfuse_ListsActivity.this, 20));
                    rlEstimatedWeight.setLayoutParams(lParams);
                    rlEstimatedWeight.setPadding(Util.dpToPx(Shortfuse_ListsActivity.this, 20),0,Util.dpToPx(Shortfuse_ListsActivity.this, 20),0);
                    rlCompany.setVisibility(View.GONE);
                    if (currentItem.getCompany().equals("")){
                        txtCompanyLabel2.setVisibility(View.GONE);
                        txtCompanyName2.setVisibility(View.GONE);
                    }else{
                        txtCompanyLabel2.setVisibility(View.VISIBLE);
                        txtCompanyName2.setVisibility(View.VISIBLE);
                        txtCompanyName2.setText(currentItem.getCompany());
                    }
                }
            }

            // A non-empty pickup date is formatted by Util.getDateFormatShortfuse and shown with
            // its label; an empty one hides the value text.
            if (!currentItem.getPickupDate().equals("")){
                txtPickupDate.setText(Util.getDateFormatShortfuse(currentItem.getPickupDate()));
                txtPickupDate.setVisibility(View.VISIBLE);
                txtPickupDateLabel.setVisibility(View.VISIBLE);
            }else{
                txtPickupDate.setVisibility(View.GONE);
            }

            if (!currentItem.getDeliveryDate().equals("")){
                txtDeliveryDate.setText(Util.getDateFormatShortfuse(currentItem.getDeliveryDate()));
                txtDeliveryDate.setVisibility(View.VISIBLE);
                txtDeliveryDateLabel.setVisibility(View.VISIBLE);
            }else{
                txtDeliveryDate.setVisibility(View.GONE);
            }

            txtCrewName.setText(currentItem.getShipperName());
            txtFrom.setText(currentItem.getPickup());
            txtTo.setText(currentItem.getDelivery());
            // Weight uses dfI with the grouping pattern, so 12500 shows as 12,500 lbs in an
            // English locale.
            txtEstimatedWeight.setText(dfI.format(currentItem.getEstimateWeight()) + " lbs");

            // A timer starts when the stored countdown is non-zero or the row is shortfuse, so a
            // shortfuse row with 0 ms also gets one and shows Expired.
            if ((currentItem.getMillisec() != 0) || (currentItem.isShortfuse())) {
                // Counts down from millisec with a one-second tick. onTick writes the remaining
                // time back into the Shipments item, so a rebind starts from what is left, not
                // from the load-time value.
                cdt = new CountDownTimer(currentItem.getMillisec(),1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Shipments current = shipments.get(position);
                        current.setMillisec(millisUntilFinished);
                        shipments.set(position,current);
                        // Formats the remaining whole seconds as mm:ss with zero padding. For
                        // example, 754000 ms is 754 s, giving 12 minutes and 34 seconds, shown as
                        // 12:34; 65000 ms gives 01:05 and 9000 ms gives 00:09. Minutes are not
                        // folded into hours, so 3600000 ms shows 60:00.
                        long secondsInMilli = millisUntilFinished/1000;
                        if(secondsInMilli >= 60){
                            long minute = secondsInMilli/60;
                            long seconds = secondsInMilli - (minute*60);
                            if(minute > 9){
                                if(seconds > 9){
                                    txtExpiring.setText(String.valueOf(minute) + ":" + String.valueOf(seconds));
                                }else{
                                    txtExpiring.setText(String.valueOf(minute) + ":0" + String.valueOf(seconds));
                                }
                            }else{
                                if(seconds > 9){
                                    txtExpiring.setText("0" + String.valueOf(minute) + ":" + String.valueOf(seconds));
                                }else{
                                    txtExpiring.setText("0" + String.valueOf(minute) + ":0" + String.valueOf(seconds));
                                }
                            }
                        }else{
                            if(secondsInMilli > 9){
                                txtExpiring.setText("00" + ":" + String.valueOf(secondsInMilli));
                            }else{
                                txtExpiring.setText("00" + ":0" + String.valueOf(secondsInMilli));
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Shown once the countdown reaches zero, or at once when it started at 0.
                        txtExpiring.setText("Expired");
                    }
                }.start();
            }

            return view;
        }
    }

    /**
     * String adapter for both filter dropdowns: one item_filters_child row per option, with the
     * text in txtFilterItem.
     */
    private class ItemAdapter extends BaseAdapter {

        private Context context;
        private List<String> options;
        private String currentItem;

        public ItemAdapter(Context context, List<String> options){
            this.context = context;
            this.options = options;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a row view when one is offered and only replaces its text.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null){
                view = LayoutInflater.from(context).inflate(R.layout.item_filters_child,parent,false);
            }

            currentItem = (String) getItem(position);

            TextView txtFilterItem = (TextView) view.findViewById(R.id.txtFilterItem);
            RelativeLayout rlchild = (RelativeLayout) view.findViewById(R.id.rlchild);

            txtFilterItem.setText(currentItem);

            return view;
        }
    }

    /**
     * Binds history rows to item_history. Each row shows a coloured type strip, the response icon
     * and label, the response date, a type caption, the route and the weight.
     */
    private class ShortfuseHistoryAdapter extends BaseAdapter {

        private Context context;
        private List<Shipments> shipments;
        private Shipments currentItem;

        public ShortfuseHistoryAdapter(Context context, List<Shipments> shipments){
            this.context = context;
            this.shipments = shipments;
        }

        @Override
        public int getCount() {
            return shipments.size();
        }

        @Override
        public Object getItem(int position) {
            return shipments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Every row of the history list comes from LoadList's history branch with isHistory set,
         * so the type strip is shown for each row.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null){
                view = LayoutInflater.from(context).inflate(R.layout.item_history,parent,false);
            }

            ImageView imgActionShipment = (ImageView) view.findViewById(R.id.imgActionShipment);
            TextView txtCrewName = (TextView) view.findViewById(R.id.txtCrewName);
            TextView txtAwarded2 = (TextView) view.findViewById(R.id.txtAwarded2);
            TextView txtExpiringLabel = (TextView) view.findViewById(R.id.txtExpiringLabel);
            TextView txtExpiring = (TextView) view.findViewById(R.id.txtExpiring);
            TextView txtTypeShipment = (TextView) view.findViewById(R.id.txtTypeShipment);
            TextView txtPickup = (TextView) view.findViewById(R.id.txtPickup);
            TextView txtDelivery = (TextView) view.findViewById(R.id.txtDelivery);
            TextView txtFrom = (TextView) view.findViewById(R.id.txtFrom);
            TextView txtTo = (TextView) view.findViewById(R.id.txtTo);
            TextView txtEstimatedWeight = (TextView) view.findViewById(R.id.txtEstimatedWeight);

            RelativeLayout rlTypeShipment = (RelativeLayout) view.findViewById(R.id.rlTypeShipment);

            currentItem = shipments.get(position);

            // Standard and snooze types use the header colour, and shortfuse and ignored use the
            // expiring colour. Other type strings from the server leave the background as the view
            // had it.
            if (currentItem.isHistory()){
                rlTypeShipment.setVisibility(View.VISIBLE);
                if(currentItem.getType().equals("standard")){
                    rlTypeShipment.setBackgroundResource(R.color.shortfuse_header);
                }else if (currentItem.getType().equals("shortfuse") || currentItem.getType().equals("ignored")){
                    rlTypeShipment.setBackgroundResource(R.color.shortfuse_offer_expiring);
                }else if (currentItem.getType().equals("snooze")){
                    rlTypeShipment.setBackgroundResource(R.color.shortfuse_header);
                }
            }

            if (!currentItem.getPickupDate().equals("")){
                txtPickup.setText(Util.getDateFormatShortfuse(currentItem.getPickupDate()));
                txtPickup.setVisibility(View.VISIBLE);
            }else{
                txtPickup.setVisibility(View.GONE);
            }

            if (!currentItem.getDeliveryDate().equals("")){
                txtDelivery.setText(Util.getDateFormatShortfuse(currentItem.getDeliveryDate()));
                txtDelivery.setVisibility(View.VISIBLE);
            }else{
                txtDelivery.setVisibility(View.GONE);
            }

            txtCrewName.setText(currentItem.getShipperName());
            txtAwarded2.setText(currentItem.getScac());

            // Response codes map to labels and icons: A is Accepted, R Refused, S Snoozed and I
            // Ignored. Any other code gets an empty label with the ignore icon.
            if (currentItem.getResponse().equals("A")){
                txtExpiringLabel.setText("Accepted: ");
                imgActionShipment.setImageResource(R.drawable.ic_shortfuse_accept);
            }else if (currentItem.getResponse().equals("R")){
                txtExpiringLabel.setText("Refused: ");
                imgActionShipment.setImageResource(R.drawable.ic_shortfuse_refuse);
            }else if (currentItem.getResponse().equals("S")){
                txtExpiringLabel.setText("Snoozed: ");
                imgActionShipment.setImageResource(R.drawable.ic_shortfuse_snooze);
            }else if (currentItem.getResponse().equals("I")){
                txtExpiringLabel.setText("Ignored: ");
                imgActionShipment.setImageResource(R.drawable.ic_shortfuse_ignore);
            }else{
                txtExpiringLabel.setText("");
                imgActionShipment.setImageResource(R.drawable.ic_shortfuse_ignore);
            }

            // Responses S and I, which the local snooze and ignore rows carry, use the awarded
            // formatter; all other responses use getDateFormatShortfuse.
            if(currentItem.getResponse().equals("S") || currentItem.getResponse().equals("I")){
                txtExpiring.setText(Util.getDateFormatShortfuseAwarded(currentItem.getResponseDatestamp()));
            }else{
                txtExpiring.setText(Util.getDateFormatShortfuse(currentItem.getResponseDatestamp()));
            }

            // Local snoozes, flagged standard and history, read STANDARD, and local ignores read
            // SHORTFUSE. Server rows have neither flag and show their type in upper case.
            if(currentItem.isHistory() && currentItem.isStandard()){
                txtTypeShipment.setText("STANDARD");
            }else if(currentItem.isHistory() && currentItem.isShortfuse()){
                txtTypeShipment.setText("SHORTFUSE");
            }else{
                txtTypeShipment.setText(currentItem.getType().toUpperCase());
            }


            txtFrom.setText(currentItem.getPickup());
            txtTo.setText(currentItem.getDelivery());
            txtEstimatedWeight.setText(dfI.format(currentItem.getEstimateWeight()) + " lbs");

            return view;
        }
    }

    /**
     * View-holder adapter for the standard and shortfuse lists. Each new holder is recorded in
     * lstHolders so onDestroy can cancel its timer. A recycled holder cancels its old timer before
     * a new one starts, so at most one timer updates a given row view.
     */
    private class ShortfuseItemAdapter2 extends BaseAdapter {
        private Context context;
        private List<Shipments> shipments;
        private Shipments currentItem;
        private List<ViewHolder> lstHolders = new ArrayList<>();
        private Handler mHandler = new Handler();

        public ShortfuseItemAdapter2(Context context, List<Shipments> shipments){
            this.context = context;
            this.shipments = shipments;
        }

        @Override
        public int getCount() {
            return shipments.size();
        }

        @Override
        public Object getItem(int position) {
            return shipments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * New views get a holder with all views looked up once, tagged on the view and added to
         * lstHolders. Recycled views reuse the tag and stop its timer. The holder is then bound
         * and a fresh timer started.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null){

                holder = new ViewHolder();

                convertView = LayoutInflater.from(context).inflate(R.layout.item_standard_and_shortfuse,parent,false);
                holder.txtShipperName = (TextView) convertView.findViewById(R.id.txtCrewName);
                holder.txtAwardedLabel = (TextView) convertView.findViewById(R.id.txtAwarded);
                holder.txtAwarded = (TextView) convertView.findViewById(R.id.txtAwarded2);
                holder.txtScac = (TextView) convertView.findViewById(R.id.txtScac2);
                holder.txtExpiring = (TextView) convertView.findViewById(R.id.txtExpiring);
                holder.txtPickupDateLabel = (TextView) convertView.findViewById(R.id.txtPickupDateLabel);
                holder.txtPickupDate = (TextView) convertView.findViewById(R.id.txtPickupDate);
                holder.txtDeliveryDateLabel = (TextView) convertView.findViewById(R.id.txtDeliveryDateLabel);
                holder.txtDeliveryDate = (TextView) convertView.findViewById(R.id.txtDeliveryDate);
                holder.txtPickup = (TextView) convertView.findViewById(R.id.txtFrom);
                holder.txtDelivery = (TextView) convertView.findViewById(R.id.txtTo);
                holder.txtEstimatedWeight = (TextView) convertView.findViewById(R.id.txtEstimatedWeight);
                holder.txtOriginGbloc = (TextView) convertView.findViewById(R.id.txtOriginGbloc);
                holder.txtDestinationGbloc = (TextView) convertView.findViewById(R.id.txtDestinationGbloc);
                holder.txtCompanyName = (TextView) convertView.findViewById(R.id.txtCompany);
                holder.txtCompanyLabel2 = (TextView) convertView.findViewById(R.id.txtCompanyLabel2);
                holder.txtCompanyName2 = (TextView) convertView.findViewById(R.id.txtCompanyName2);

                holder.rlScac = (RelativeLayout) convertView.findViewById(R.id.rlScac);
                holder.rlExpiring = (RelativeLayout) convertView.findViewById(R.id.rlExpiring);
                holder.rlOriginGbloc = (RelativeLayout) convertView.findViewById(R.id.rlOriginGbloc);
                holder.rlDestinationGbloc = (RelativeLayout) convertView.findViewById(R.id.rlDestinationGbloc);
                holder.rlEstimatedWeight = (RelativeLayout) convertView.findViewById(R.id.rlEstimatedWeight);
                holder.rlCompany = (RelativeLayout) convertView.findViewById(R.id.rlCompany);

                convertView.setTag(holder);
                lstHolders.add(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
                // The timer is non-null here because every holder gets one at the end of the
                // getView call that created it.
                holder.timer.cancel();
            }

            // setData must run before the timer is built, because the timer's duration comes from
            // holder.shipment.
            holder.setData((Shipments)getItem(position));

            final ViewHolder finalHolder = holder;
            // The duration is the item's current millisec, which onTick keeps lowering, so a row
            // scrolled off and back resumes near where it was. A duration of 0 makes the platform
            // timer call onFinish at once, showing Expired; standard rows hide that strip.
            holder.timer = new CountDownTimer(holder.shipment.getMillisec(),1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // position is captured when the view is bound. When the view is recycled its
                    // old timer is cancelled, so only the current position is written.
                    Shipments current = shipments.get(position);
                    current.setMillisec(millisUntilFinished);
                    shipments.set(position,current);
                    long secondsInMilli = millisUntilFinished/1000;
                    if(secondsInMilli >= 60){
                        long minute = secondsInMilli/60;
                        long seconds = secondsInMilli - (minute*60);
                        if(minute > 9){
                            if(seconds > 9){
                                finalHolder.txtExpiring.setText(String.valueOf(minute) + ":" + String.valueOf(seconds));
                            }else{
                                finalHolder.txtExpiring.setText(String.valueOf(minute) + ":0" + String.valueOf(seconds));
                            }
                        }else{
                            if(seconds > 9){
                                finalHolder.txtExpiring.setText("0" + String.valueOf(minute) + ":" + String.valueOf(seconds));
                            }else{
                                finalHolder.txtExpiring.setText("0" + String.valueOf(minute) + ":0" + String.valueOf(seconds));
                            }
                        }
                    }else{
                        if(secondsInMilli > 9){
                            finalHolder.txtExpiring.setText("00" + ":" + String.valueOf(secondsInMilli));
                        }else{
                            finalHolder.txtExpiring.setText("00" + ":0" + String.valueOf(secondsInMilli));
                        }
                    }
                }

                @Override
                public void onFinish() {
                    finalHolder.txtExpiring.setText("Expired");
                }
            }.start();

            return convertView;
        }
    }

    /**
     * Caches one row's views together with its running timer and the bound Shipments, so rebinding
     * does not search the view tree again.
     */
    private class ViewHolder{

        /*COUNTDOWN*/
        CountDownTimer timer;

        /*INTERFACE INSTANCES*/
        TextView txtShipperName;
        TextView txtAwardedLabel;
        TextView txtAwarded;
        TextView txtScac;
        TextView txtExpiring;
        TextView txtPickupDateLabel;
        TextView txtPickupDate;
        TextView txtDeliveryDateLabel;
        TextView txtDeliveryDate;
        TextView txtPickup;
        TextView txtDelivery;
        TextView txtEstimatedWeight;
        TextView txtOriginGbloc;
        TextView txtDestinationGbloc;
        TextView txtCompanyName;
        TextView txtCompanyLabel2;
        TextView txtCompanyName2;
        RelativeLayout rlScac;
        RelativeLayout rlExpiring;
        RelativeLayout rlOriginGbloc;
        RelativeLayout rlDestinationGbloc;
        RelativeLayout rlEstimatedWeight;
        RelativeLayout rlCompany;
        Shipments shipment;

        /**
         * Applies the same per-kind layout as ShortfuseItemAdapter.getView to the cached views.
         * History, standard and shortfuse rows differ in which blocks are shown, what the awarded
         * slot holds and where the company appears.
         */
        public void setData(Shipments shipment){
            this.shipment = shipment;

            if (shipment.isHistory()){
                rlScac.setVisibility(View.GONE);
                rlExpiring.setVisibility(View.VISIBLE);
                rlOriginGbloc.setVisibility(View.GONE);
                rlDestinationGbloc.setVisibility(View.GONE);
                txtAwardedLabel.setText("SCAC:");
                txtAwarded.setText(this.shipment.getScac());
                txtOriginGbloc.setText(this.shipment.getOriginGbloc());
                txtDestinationGbloc.setText(this.shipment.getDestinationGbloc());

                if (this.shipment.isStandard() && !this.shipment.isShortfuse()){
                    rlExpiring.setBackgroundResource(R.color.shortfuse_header);
                }else if(this.shipment.isShortfuse() && !this.shipment.isStandard()){
                    rlExpiring.setBackgroundResource(R.color.shortfuse_offer_expiring);
                }
            }else{
                // Standard rows show the SCAC and GBLOC blocks and the formatted award date, and
                // show the company in rlCompany only when it is non-empty.
                if (this.shipment.isStandard() && !this.shipment.isShortfuse()){
                    rlScac.setVisibility(View.VISIBLE);
                    rlExpiring.setVisibility(View.GONE);
                    rlOriginGbloc.setVisibility(View.VISIBLE);
                    rlDestinationGbloc.setVisibility(View.VISIBLE);
                    txtAwardedLabel.setText("Awarded:");
                    txtAwarded.setText(Util.getDateFormatShortfuseAwarded(this.shipment.getAwarded()));
                    txtScac.setText(this.shipment.getScac());
                    txtOriginGbloc.setText(this.shipment.getOriginGbloc());
                    txtDestinationGbloc.setText(this.shipment.getDestinationGbloc());
                    txtCompanyLabel2.setVisibility(View.GONE);
                    txtCompanyName2.setVisibility(View.GONE);
                    if (this.shipment.getCompany().equals("")){
                        rlCompany.setVisibility(View.GONE);
                    }else{
                        rlCompany.setVisibility(View.VISIBLE);
                        txtCompanyName.setText(this.shipment.getCompany());
                    }
                }else if (this.shipment.isShortfuse() && !this.shipment.isStandard()){
                    // Shortfuse rows show the expiring strip and SCAC and move the weight block
                    // below rlTo with 20 dp spacing. They show the company beside the second label
                    // instead of in rlCompany.
                    rlScac.setVisibility(View.GONE);
                    rlExpiring.setVisibility(View.VISIBLE);
                    rlOriginGbloc.setVisibility(View.GONE);
                    rlDestinationGbloc.setVisibility(View.GONE);
                    txtAwardedLabel.setText("SCAC:");
                    txtAwarded.setText(this.shipment.getScac());
                    RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lParams.addRule(RelativeLayout.BELOW,R.id.rlTo);
                    lParams.setMargins(0, 0, 0, Util.dpToPx(Shortfuse_ListsActivity.this, 20));
                    rlEstimatedWeight.setLayoutParams(lParams);
                    rlEstimatedWeight.setPadding(Util.dpToPx(Shortfuse_ListsActivity.this, 20),0,Util.dpToPx(Shortfuse_ListsActivity.this, 20),0);
                    rlCompany.setVisibility(View.GONE);
                    if (this.shipment.getCompany().equals("")){
                        txtCompanyLabel2.setVisibility(View.GONE);
                        txtCompanyName2.setVisibility(View.GONE);
                    }else{
                        txtCompanyLabel2.setVisibility(View.VISIBLE);
                        txtCompanyName2.setVisibility(View.VISIBLE);
                        txtCompanyName2.setText(this.shipment.getCompany());
                    }
                }
            }

            if (!this.shipment.getPickupDate().equals("")){
                txtPickupDate.setText(Util.getDateFormatShortfuse(this.shipment.getPickupDate()));
                txtPickupDate.setVisibility(View.VISIBLE);
                txtPickupDateLabel.setVisibility(View.VISIBLE);
            }else{
                txtPickupDate.setVisibility(View.GONE);
            }

            if (!this.shipment.getDeliveryDate().equals("")){
                txtDeliveryDate.setText(Util.getDateFormatShortfuse(this.shipment.getDeliveryDate()));
                txtDeliveryDate.setVisibility(View.VISIBLE);
                txtDeliveryDateLabel.setVisibility(View.VISIBLE);
            }else{
                txtDeliveryDate.setVisibility(View.GONE);
            }

            txtShipperName.setText(this.shipment.getShipperName());
            txtPickup.setText(this.shipment.getPickup());
            txtDelivery.setText(this.shipment.getDelivery());
            // Same weight formatting as the simpler adapter, through the activity's dfI.
            txtEstimatedWeight.setText(dfI.format(this.shipment.getEstimateWeight()) + " lbs");
        }

        /**
         * Shows how far the given millis exceed the stored millisec, as hours, minutes and
         * seconds. For example, 3725000 against a stored 0 gives 3725 s: 5 sec, 62 minutes wrapped
         * to 2 mins, and 1 hrs, shown as 1 hrs 2 mins 5 sec. Hours wrap at 24, and a difference of
         * 0 or less shows Expired.
         */
        public void updateTimeRemaining(long millisUntilFinished){
            long diff = millisUntilFinished - this.shipment.getMillisec();
            if (diff > 0){
                int secs = (int) (diff / 1000) % 60 ;
                int mins = (int) ((diff / (1000*60)) % 60);
                int hours   = (int) ((diff / (1000*60*60)) % 24);
                txtExpiring.setText(hours + " hrs " + mins + " mins " + secs + " sec");
            }else{
                txtExpiring.setText("Expired");
            }
        }
    }

    /**
     * Row model for all three lists. LoadList sets isStandard, isShortfuse and isHistory as
     * follows: standard true, false, false; shortfuse false, true, false; server history false,
     * false, true; local snooze true, false, true; local ignore false, true, true. Timers update
     * millisec in place.
     */
    private class Shipments {

        private String actualDate;
        private String awarded;
        private String company;
        private String delivery;
        private String deliveryDate;
        private String destinationGbloc;
        private String edcid;
        private String expiringDate;
        private int estimateWeight;
        /**
         * Raw JSON of the shipment, sent to the detail screen through toString as the info extra.
         */
        private JSONObject info;
        private boolean isHistory;
        private boolean isShortfuse;
        private boolean isStandard;
        /**
         * Remaining countdown in milliseconds, set at load time and lowered on each timer tick.
         */
        private long millisec;
        private String offerDate;
        private String originGbloc;
        private String pickup;
        private String pickupDate;
        private String scac;
        private String shipperName;
        /**
         * Kind string: standard, shortfuse, snooze, ignored, or the server's type for history
         * rows. The history adapter uses it for colour and caption.
         */
        private String type;
        private String user;
        /**
         * Response code read by the history adapter: A, R, S or I. Live offers carry an empty
         * string.
         */
        private String response;
        private String responseDatestamp;

        /**
         * The parameters come in this order: identity and display fields, the three flags, the raw
         * JSON, the three stamps, the countdown, company, kind, user and response data. Each call
         * in LoadList passes OfferDatestamp as both awarded and offerDate.
         */
        public Shipments(String edcid, String shipperName, String awarded, String scac, String pickupDate, String deliveryDate, String pickup, String delivery, int estimateWeight, String originGbloc, String destinationGbloc, boolean isStandard, boolean isShortfuse, boolean isHistory, JSONObject info, String offerDate, String expiringDate, String actualDate, long millisec, String company, String type, String user, String response, String responseDatestamp) {
            this.edcid = edcid;
            this.shipperName = shipperName;
            this.awarded = awarded;
            this.scac = scac;
            this.pickupDate = pickupDate;
            this.deliveryDate = deliveryDate;
            this.pickup = pickup;
            this.delivery = delivery;
            this.estimateWeight = estimateWeight;
            this.originGbloc = originGbloc;
            this.destinationGbloc = destinationGbloc;
            this.isStandard = isStandard;
            this.isShortfuse = isShortfuse;
            this.isHistory = isHistory;
            this.info = info;
            this.offerDate = offerDate;
            this.expiringDate = expiringDate;
            this.actualDate = actualDate;
            this.millisec = millisec;
            this.company = company;
            this.type = type;
            this.user = user;
            this.response = response;
            this.responseDatestamp = responseDatestamp;
        }

        /**
         * Shipment Id from the JSON; the same value is the key LoadList passes to the history,
         * snooze and ignore calls of dbHelper.
         */
        public String getEdcid() {
            return edcid;
        }

        public void setEdcid(String edcid) {
            this.edcid = edcid;
        }

        public String getShipperName() {
            return shipperName;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        /**
         * Offer stamp that standard rows show through Util.getDateFormatShortfuseAwarded.
         */
        public String getAwarded() {
            return awarded;
        }

        public void setAwarded(String awarded) {
            this.awarded = awarded;
        }

        public String getScac() {
            return scac;
        }

        public void setScac(String scac) {
            this.scac = scac;
        }

        public String getPickupDate() {
            return pickupDate;
        }

        public void setPickupDate(String pickup) {
            this.pickupDate = pickup;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String delivery) {
            this.deliveryDate = delivery;
        }

        public String getPickup() {
            return pickup;
        }

        public void setPickup(String pickup) {
            this.pickup = pickup;
        }

        public String getDelivery() {
            return delivery;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public int getEstimateWeight() {
            return estimateWeight;
        }

        public void setEstimateWeight(int estimateWeight) {
            this.estimateWeight = estimateWeight;
        }

        public String getOriginGbloc() {
            return originGbloc;
        }

        public void setOriginGbloc(String originGbloc) {
            this.originGbloc = originGbloc;
        }

        public String getDestinationGbloc() {
            return destinationGbloc;
        }

        public void setDestinationGbloc(String destinationGbloc) {
            this.destinationGbloc = destinationGbloc;
        }

        public boolean isStandard() {
            return isStandard;
        }

        public void setStandard(boolean standard) {
            isStandard = standard;
        }

        public boolean isShortfuse() {
            return isShortfuse;
        }

        public void setShortfuse(boolean shortfuse) {
            isShortfuse = shortfuse;
        }

        public boolean isHistory() {
            return isHistory;
        }

        public void setHistory(boolean history) {
            isHistory = history;
        }

        public JSONObject getInfo() {
            return info;
        }

        public void setInfo(JSONObject info) {
            this.info = info;
        }

        public String getOfferDate() {
            return offerDate;
        }

        public void setOfferDate(String offerDate) {
            this.offerDate = offerDate;
        }

        /**
         * ExpirationDatestamp from the JSON. With actualDate it yields the shortfuse countdown on
         * onPostExecute's single-offer path.
         */
        public String getExpiringDate() {
            return expiringDate;
        }

        public void setExpiringDate(String expiringDate) {
            this.expiringDate = expiringDate;
        }

        /**
         * actualDatestamp from the JSON, passed to the detail screen for shortfuse offers.
         */
        public String getActualDate() {
            return actualDate;
        }

        public void setActualDate(String actualDate) {
            this.actualDate = actualDate;
        }

        /**
         * Read by the timers for their duration and by the item click for the miliseconds extra.
         */
        public long getMillisec() {
            return millisec;
        }

        /**
         * Called from onTick with the remaining time. The adapters then set the same object back
         * into their list at that position.
         */
        public void setMillisec(long millisec) {
            this.millisec = millisec;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        /**
         * Server ResponseDatestamp for history rows, or the local new_datestamp for snoozes and
         * create_datestamp for ignores.
         */
        public String getResponseDatestamp() {
            return responseDatestamp;
        }

        public void setResponseDatestamp(String responseDatestamp) {
            this.responseDatestamp = responseDatestamp;
        }
    }
}
