/*
 * Lets the user pick a start time, an end time and a schedule type, then records that span for
 * each crew member ticked in a list. A background task loads the crew members and schedule types,
 * and the list and spinner adapters are built only when it ends. The adjust button runs a second
 * background task that checks the times, posts one JSON record per checked member to the crew web
 * service and stores each accepted record locally. Controls stay dimmed and disabled meanwhile;
 * afterwards the screen either closes with RESULT_OK or shows a message in a dialog.
 */
package com.zalvevel.movecoordinator.crew;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.zalvevel.movecoordinator.webservices.RestfulClientCrew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AdjustTimeActivity extends AppCompatActivity {

    private String TAG = "AdjustTimeActivity";
    private CheckBox chkAllCrew;
    private Spinner spScheduleType;
    private RecyclerView rvClockIn;
    private EditText edtStartTime, edtEndTime;
    private ConstraintLayout btnAdjustTime;
    private Toolbar tb;
    private TextView title;
    private TextView txtStartTime, txtEndTime;
    private View vSeparatorItem;
    private RelativeLayout rlProgressSurvey;
    private ProgressBar pbLoadSurvey;
    private TextView txtProgressSurvey;

    private RecyclerView.LayoutManager layoutManager;
    private ClockInAdapter mAdapter;
    private ScheduleAdapter mSpinnerAdapter;
    private CrewFunctions crewFunctions;
    /**
     * LoadCrew replaces this list, and it is then handed to ClockInAdapter as its live data set,
     * so checking, select-all and filtering all change the same list object that SendAdjustTime
     * later walks.
     */
    private List<Crew_Contract_Item> clockins;
    private List<CrewScheduleTypeItem> scheduleTypeItems;
    /**
     * Mirrors the select-all checkbox. Clicking any single member's box clears it, so the next
     * select-all click checks everyone again instead of clearing them.
     */
    public boolean isCheckAllPersonnel;
    private TimePickerDialog tpdStart, tpdEnd;
    /**
     * Read from the launching intent's extras and copied into every saved record; both stay null
     * if the activity starts without extras.
     */
    private String moveId, serviceId;

    /**
     * The current start and end times as HH:mm text. Zero-padded 24-hour strings sort in the same
     * order as the times, so the String comparisons below order them correctly: for example,
     * "09:30" compares below "14:00".
     */
    private String startDate = "";
    private String endDate = "";
    private String startDate1 = "";
    private String endDate2 = "";
    /**
     * Name and id of the schedule type last reported by the spinner; the id is sent as
     * scheduleTypeId and stays empty until a selection is reported.
     */
    private String SpNameSelected = "";
    private String SpNameIdSelected = "";

    /**
     * Login id read from the app preferences, empty when none is stored; it scopes both the crew
     * and schedule-type queries and is written into each record.
     */
    private String edcid_login;
    private SharedPreferences sharedPref;
    /**
     * True between disableControl and enableControl, that is, while an adjust request is running.
     */
    private boolean inSync = false;

    /**
     * The toolbar gets the crew colour, a custom title and a back icon, then every view field is
     * assigned. init must run last because its listeners and the loading task use those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_time);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));

        // Looked up by name at run time; a layout without an id named action_bar_title leaves
        // title null, and setText then throws.
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("ADJUST TIME");

        Drawable xIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);

        tb.setTitle("");

        tb.setNavigationIcon(xIcon);
        setSupportActionBar(tb);

        rvClockIn = findViewById(R.id.rvAdjustTime);
        chkAllCrew = findViewById(R.id.chkAllCrew);
        spScheduleType = findViewById(R.id.spScheduleType);
        edtStartTime = findViewById(R.id.edtStartTime);
        edtEndTime = findViewById(R.id.edtEndTime);
        btnAdjustTime = findViewById(R.id.btnAdjustTime);
        txtStartTime = findViewById(R.id.txtStartTime);
        txtEndTime = findViewById(R.id.txtEndTime);
        vSeparatorItem = findViewById(R.id.vSeparatorItem);
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        crewFunctions = new CrewFunctions(this);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The back icon returns RESULT_OK with the launching intent unchanged, while a successful
        // adjust returns a new empty intent.
        if (item.getItemId() == android.R.id.home) {
            Intent iBack = getIntent();
            setResult(RESULT_OK, iBack);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Undoes disableControl: it restores full opacity and input on every form control, clears
     * inSync and hides the progress overlay. SendAdjustTime.onPostExecute calls it on both success
     * and failure.
     */
    public void enableControl() {
        chkAllCrew.setAlpha(1);
        spScheduleType.setAlpha(1);
        rvClockIn.setAlpha(1);
        edtStartTime.setAlpha(1);
        edtEndTime.setAlpha(1);
        btnAdjustTime.setAlpha(1);
        txtStartTime.setAlpha(1);
        txtEndTime.setAlpha(1);
        vSeparatorItem.setAlpha(1);
        chkAllCrew.setEnabled(true);
        spScheduleType.setEnabled(true);
        rvClockIn.setEnabled(true);
        edtStartTime.setEnabled(true);
        edtEndTime.setEnabled(true);
        btnAdjustTime.setEnabled(true);
        txtStartTime.setEnabled(true);
        txtEndTime.setEnabled(true);
        vSeparatorItem.setEnabled(true);
        inSync = false;
        txtProgressSurvey.setVisibility(View.GONE);
        rlProgressSurvey.setVisibility(View.GONE);
        pbLoadSurvey.setVisibility(View.GONE);
    }

    public void disableControl() {
        // Dims each control to 10% opacity and disables it, so the adjust button stops accepting
        // clicks while a request runs, then shows the wait message over the form.
        chkAllCrew.setAlpha((float) 0.1);
        spScheduleType.setAlpha((float) 0.1);
        rvClockIn.setAlpha((float) 0.1);
        edtStartTime.setAlpha((float) 0.1);
        edtEndTime.setAlpha((float) 0.1);
        btnAdjustTime.setAlpha((float) 0.1);
        txtStartTime.setAlpha((float) 0.1);
        txtEndTime.setAlpha((float) 0.1);
        vSeparatorItem.setAlpha((float) 0.1);
        chkAllCrew.setEnabled(false);
        spScheduleType.setEnabled(false);
        rvClockIn.setEnabled(false);
        edtStartTime.setEnabled(false);
        edtEndTime.setEnabled(false);
        btnAdjustTime.setEnabled(false);
        txtStartTime.setEnabled(false);
        txtEndTime.setEnabled(false);
        vSeparatorItem.setEnabled(false);
        inSync = true;
        txtProgressSurvey.setVisibility(View.VISIBLE);
        txtProgressSurvey.setText("Wait a moment please");
        rlProgressSurvey.setVisibility(View.VISIBLE);
        pbLoadSurvey.setVisibility(View.VISIBLE);

    }

    /**
     * Reads the ids from the intent, wires every listener, builds both time pickers and finally
     * starts LoadCrew. The pickers are created after the click listeners that show them; this
     * works because those listeners only run later, on a click.
     */
    private void init() {

        // Empty lists keep both fields non-null until LoadCrew replaces them.
        clockins = new ArrayList<>();
        scheduleTypeItems = new ArrayList<>();

        Bundle extra = getIntent().getExtras();

        if (extra != null) {
            moveId = extra.getString("moveId", "");
            serviceId = extra.getString("serviceId", "");
        }

        chkAllCrew.setOnClickListener(v -> {
            // Before LoadCrew finishes there is no adapter, so the click is undone by restoring
            // the box to the stored flag.
            if (mAdapter == null) {
                chkAllCrew.setChecked(isCheckAllPersonnel);
                return;
            }
            // Toggles on the stored flag rather than the box's own state, writes the new value
            // into every item, then redraws.
            if (isCheckAllPersonnel) {
                mAdapter.setCheckAll(false);
                isCheckAllPersonnel = false;
            } else {
                mAdapter.setCheckAll(true);
                isCheckAllPersonnel = true;
            }
            mAdapter.notifyDataSetChanged();
        });

        chkAllCrew.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });

        rvClockIn.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        rvClockIn.setLayoutManager(layoutManager);

        // TYPE_NULL keeps the soft keyboard away, so these fields change only through the time
        // pickers opened on click.
        edtStartTime.setInputType(InputType.TYPE_NULL);
        edtEndTime.setInputType(InputType.TYPE_NULL);

        final Locale locale = Resources.getSystem().getConfiguration().locale;
        final Calendar calendar = Calendar.getInstance();
        // HH:mm is the display and comparison format. The HHmm format feeds the padded server
        // strings built in the pickers.
        final SimpleDateFormat simpleDataInputFormat = new SimpleDateFormat("HH:mm", locale);
        final SimpleDateFormat simpleDataInputFormatServer = new SimpleDateFormat("HHmm", locale);

        edtStartTime.setOnClickListener(v -> {
            tpdStart.show();
        });

        edtEndTime.setOnClickListener(v -> {
            tpdEnd.show();
        });

        // Start picker: it accepts the chosen time only if no end time is shown or the end is not
        // earlier. Example: with end 14:00, picking 09:30 gives "14:00".compareTo("09:30") > 0, so
        // 09:30 is shown; picking 15:00 gives a negative result, so a warning appears and the
        // field keeps its text. Year, month and day are zeroed because only hour and minute are
        // formatted.
        tpdStart = new TimePickerDialog(this, R.style.CrewTimePicker, (view, hourOfDay, minute) -> {

            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(0, 0, 0, hourOfDay, minute);
            // The other bound is re-read from its field, so the comparison uses the time on
            // screen.
            endDate = edtEndTime.getText().toString().trim();

            startDate = simpleDataInputFormat.format(calendar1.getTime());

            startDate1 = "18991231" + simpleDataInputFormatServer.format(calendar1.getTime()) + "00";

            if (!startDate.equals("")) {
                if (endDate.equals("")) {
                    edtStartTime.setText(startDate);
                } else if (endDate.compareTo(startDate) > 0 || endDate.compareTo(startDate) == 0) {

                    edtStartTime.setText(startDate);
                    edtStartTime.setTextColor(getResources().getColor(android.R.color.black));

                } else
                    warningDates("Start date must be less than or equal to end date");

            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);


        // End picker, the mirror of the start picker: it accepts the end time when no start is
        // shown or the start is not later.
        tpdEnd = new TimePickerDialog(this, R.style.CrewTimePicker, (view, hourOfDay, minute) -> {

            Calendar calendar12 = Calendar.getInstance();
            calendar12.set(0, 0, 0, hourOfDay, minute);
            startDate = edtStartTime.getText().toString().trim();

            endDate = simpleDataInputFormat.format(calendar12.getTime());
            endDate2 = "18991231" + simpleDataInputFormatServer.format(calendar12.getTime()) + "00";
            if (!endDate.equals("")) {
                if (startDate.equals("")) {
                    edtEndTime.setText(endDate);
                    edtEndTime.setTextColor(getResources().getColor(android.R.color.black));
                } else if (startDate.compareTo(endDate) < 0 || startDate.compareTo(endDate) == 0) {

                    edtEndTime.setText(endDate);

                } else
                    warningDates("End date must be greater than or equal to start date");

            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

        // Each click starts a new task. Validation happens inside it, so empty or reversed times
        // show up as a dialog after the task ends.
        btnAdjustTime.setOnClickListener(v -> {

            new SendAdjustTime().execute();

        });





        spScheduleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // ScheduleAdapter.getItem returns CrewScheduleTypeItem objects, which is why this
                // cast holds.
                CrewScheduleTypeItem itemSpinner = (CrewScheduleTypeItem) parent.getItemAtPosition(position);

                SpNameSelected = itemSpinner.getName();

                SpNameIdSelected = itemSpinner.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        LoadCrew loadCrew = new LoadCrew();
        loadCrew.execute();


    }

    /**
     * Called only from LoadCrew.onPostExecute on the UI thread, after both lists were replaced.
     * The list adapter receives clockins itself, not a copy.
     */
    private void setUpRecyclerView() {
        mAdapter = new ClockInAdapter(clockins);
        mSpinnerAdapter = new ScheduleAdapter(scheduleTypeItems);
        rvClockIn.setAdapter(mAdapter);
        spScheduleType.setAdapter(mSpinnerAdapter);

    }

    /**
     * Posts the adjusted times for every checked member. msg stays empty on success and otherwise
     * holds the text for the dialog. With no member checked, nothing is posted and msg stays
     * empty, so the screen still closes with RESULT_OK.
     */
    private class SendAdjustTime extends AsyncTask<Void, Void, Void> {

        private String msg = "";
        private String values = "";
        private String personnelId = "";

        public SendAdjustTime() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //Disable control
            disableControl();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Checks run in order: start present, end present, then ordering. The first failing
            // check sets msg and nothing is posted.
            if (!startDate.equals("")) {

                if (!endDate.equals("")) {

                    //Checks again start date is less than or equal to end date
                    if ((startDate.compareTo(endDate) < 0 || startDate.compareTo(endDate) == 0) || (endDate.compareTo(startDate) > 0 || endDate.compareTo(startDate) == 0)) {

                        // A failed post does not stop the loop: later members are still sent, and
                        // msg ends as "Error server". Records from posts that succeeded are
                        // already stored locally.
                        for (Crew_Contract_Item crew: clockins ) {

                            if (crew.isChecked()) {

                                Log.d(TAG, crew.getName());

                                //Calculates total hours between start date and end date
                                String totalHours = Util.calculateHoursBetweenTimes(startDate, endDate);

                                CrewAdjustTimeItem crewAdjustTime = new CrewAdjustTimeItem();
                                // Each record gets a fresh random id, which is also sent as the
                                // JSON id, so the local and server copies share it.
                                String id = UUID.randomUUID().toString();
                                String dateServer = Util.getDateForServer();

                                crewAdjustTime.setId(id);
                                crewAdjustTime.setMoveId(moveId);
                                crewAdjustTime.setEdcid(edcid_login);
                                crewAdjustTime.setTimestamps(dateServer);
                                crewAdjustTime.setModifiedOn(dateServer);
                                crewAdjustTime.setStartDate(startDate);
                                crewAdjustTime.setEndDate(endDate);
                                crewAdjustTime.setPersonnelId(crew.getId());
                                crewAdjustTime.setServiceId(serviceId);
                                crewAdjustTime.setScheduleType(SpNameIdSelected);
                                crewAdjustTime.setTotalHours(totalHours);
                                crewAdjustTime.setDeleted(false);

                                JSONObject jsonObjectAdjustTime = new JSONObject();

                                try {

                                    jsonObjectAdjustTime.put("id", crewAdjustTime.getId());
                                    jsonObjectAdjustTime.put("timestamp", crewAdjustTime.getTimestamps());
                                    jsonObjectAdjustTime.put("modifiedOn", crewAdjustTime.getModifiedOn());
                                    jsonObjectAdjustTime.put("scheduleTypeId", SpNameIdSelected);

                                    // Each server time is the value from Util.getConvertTime2,
                                    // wrapped between a fixed date prefix and a trailing "00". A
                                    // JSONException is only printed, and the request is still
                                    // sent.
                                    jsonObjectAdjustTime.put("checkInDate", "18991230" + Util.getConvertTime2(crewAdjustTime.getStartDate()) + "00");
                                    jsonObjectAdjustTime.put("checkOutDate", "18991230" + Util.getConvertTime2(crewAdjustTime.getEndDate()) + "00");
                                    jsonObjectAdjustTime.put("deleted", false);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Runs on the background thread, keyed by the member id; a null
                                // result counts as failure.
                                Object postAdjustTime = RestfulClientCrew.postAdjustTime(AdjustTimeActivity.this,  crew.getId() , jsonObjectAdjustTime.toString());


                                if (postAdjustTime != null){
                                    // The record is stored locally only after the server returned
                                    // a result for it.
                                    crewFunctions.crudCrewAdjustTime(crewAdjustTime, 0);
                                }
                                else
                                {
                                    msg = "Error server";
                                }

                            }

                        }

                    } else
                        msg = "Invalid time";

                } else
                    msg = "Enter an end time";

            } else
                msg = "Enter a start time";


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            enableControl();

            if (msg.equals("")) {

                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();

            }
            else
                warningDates(msg);

        }
    }

    /**
     * Fetches the crew members for this login, move and service, plus the schedule types, off the
     * UI thread. The adapters are built only in onPostExecute, so the list and spinner never get
     * adapters before the data exists.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadCrew extends AsyncTask<Void, Void, Void> {

        public LoadCrew() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            clockins = crewFunctions.getCrewList(edcid_login, moveId, serviceId);
            scheduleTypeItems = crewFunctions.getScheduleType(edcid_login);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            setUpRecyclerView();
        }
    }

    /**
     * Shows one row per crew member with name, adjusted hours and a check box. The checked state
     * lives in each Crew_Contract_Item, not in the views, so recycled rows still show the right
     * box.
     */
    public class ClockInAdapter extends RecyclerView.Adapter<ClockInAdapter.ClockInHolder> {

        private List<Crew_Contract_Item> mDataSet;
        private Crew_Contract_Item jobItem;

        private boolean isSelected = false;
        private int selectedPosition = -1;
        private boolean isClickable = true;
        private boolean checkAll = false;


        public ClockInAdapter(List<Crew_Contract_Item> myDataSet) {
            this.mDataSet = myDataSet;
            // arraylist is a full copy taken at construction. filter rebuilds mDataSet from it, so
            // members hidden by a filter come back when the query is empty.
            arraylist = new ArrayList<>();
            arraylist.addAll(mDataSet);

        }

        public class ClockInHolder extends RecyclerView.ViewHolder {
            public TextView txtCrewName;
            public CheckBox chkClockIn;
            public TextView txtHour;

            public ClockInHolder(@NonNull View itemView) {
                super(itemView);

                txtCrewName = itemView.findViewById(R.id.txtCrewName);
                chkClockIn = itemView.findViewById(R.id.chkClockIn);
                txtHour = itemView.findViewById(R.id.txtHour);

                chkClockIn.setOnClickListener((View view) -> {

                    // The position is read at click time, not bind time, so it still points to
                    // this row after list changes.
                    int currentPosition = this.getAdapterPosition();
                    Crew_Contract_Item item = mDataSet.get(currentPosition);

                    // Changing any one member breaks select-all, so the header box and the flag
                    // are both cleared.
                    if (isCheckAllPersonnel) {
                        chkAllCrew.setChecked(false);
                        isCheckAllPersonnel = false;
                    }

                    if (item.isChecked()) {
                        item.setChecked(false);
                    } else
                        item.setChecked(true);

                    mDataSet.set(currentPosition, item);
                });

                chkClockIn.setOnCheckedChangeListener((buttonView, isChecked) -> {

                });

            }
        }

        @NonNull
        @Override
        public ClockInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_clock_item_start, parent, false);

            return new ClockInHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ClockInHolder holder, int position) {

            jobItem = mDataSet.get(holder.getAdapterPosition());

            holder.txtCrewName.setText(jobItem.getName());
            // An empty total is shown as 00:00 Hrs instead of a bare suffix.
            if (jobItem.getTotalHoursAdjustTime().equals(""))
                holder.txtHour.setText("00:00 Hrs");
            else
                holder.txtHour.setText(jobItem.getTotalHoursAdjustTime() + " Hrs");

            // Every bind shows the item's own checked flag. setCheckAll writes select-all into
            // the items before notifyDataSetChanged.
            holder.chkClockIn.setChecked(jobItem.isChecked());

        }


        @Override
        public int getItemCount() {
            return mDataSet.size();
        }

        private void setSelectedPosition(int selectedPosition, boolean isSelect) {
            this.selectedPosition = selectedPosition;
            this.isSelected = isSelect;
        }

        /**
         * Sets the flag and the checked state of every item in the current data set; the caller
         * must call notifyDataSetChanged afterwards, as the select-all click does. While a filter
         * is active, only the members shown are changed.
         */
        private void setCheckAll(boolean isSelect) {
            this.checkAll = isSelect;
            for (Crew_Contract_Item item : mDataSet)
                item.setChecked(isSelect);
        }

        public void setIsClickable(boolean status) {
            this.isClickable = status;
        }

        public boolean isClickable() {
            return isClickable;
        }

        public Crew_Contract_Item getItem(int position) {
            return mDataSet.get(position);
        }



        private ArrayList<Crew_Contract_Item> arraylist;


        /**
         * Case-insensitive substring match of member names against the full snapshot. For example,
         * "an" keeps "Dana" and "ANA", and an empty query restores everyone. Because mDataSet is
         * the activity's clockins list, SendAdjustTime iterates over the filtered set.
         */
        public void filter(String charText) {

            final Locale locale = Resources.getSystem().getConfiguration().locale;
            charText = charText.toLowerCase(locale);
            if (charText.isEmpty()) {
                mDataSet.clear();
                mDataSet.addAll(arraylist);
            } else {
                ArrayList<Crew_Contract_Item> arraylistcopy = new ArrayList<>();
                String filterPattern = charText.toLowerCase();
                for (Crew_Contract_Item crew : arraylist) {

                    if (crew.getName().toLowerCase().contains(filterPattern)) {

                        arraylistcopy.add(crew);

                    }
                }
                mDataSet.clear();
                mDataSet.addAll(arraylistcopy);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Shows msg in a cancelable dialog whose Ok button just dismisses it; used for picker
     * validation and for task results.
     */
    public void warningDates(String msg){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Ok",
                (dialog, id) -> dialog.cancel());

        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Spinner adapter that shows each schedule type's name. getItemId is the position, and getItem
     * returns the CrewScheduleTypeItem that the selection listener casts.
     */
    public class ScheduleAdapter extends BaseAdapter {

        // Declare Variables
        private LayoutInflater inflater;
        List<CrewScheduleTypeItem> items;
        CrewScheduleTypeItem currentItem;

        public ScheduleAdapter(List<CrewScheduleTypeItem> items) {
            this.items = items;

        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled view is offered; a reused view has just its text
            // reset.
            if (convertView == null) {
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_simple_text_list, null);
            }
            TextView txtTitle = convertView.findViewById(R.id.txtSimpleText);
            currentItem = items.get(position);
            txtTitle.setText(currentItem.getName());
            return convertView;
        }

    }



}
