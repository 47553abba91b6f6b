/*
 * Lets a move crew clock in or out together for one move and service. A background load fetches
 * the crew list, decides from each member's open or closed work log whether the button clocks in
 * or out, and fills a checkbox list. Pressing the button runs a second background task that, for
 * each checked member, either opens a new work log or closes the open one. It saves each log
 * through CrewFunctions, posts it with RestfulClientCrew, then ends the screen with RESULT_OK. The
 * clockins list is shared by reference between both tasks and the adapter, and inSync blocks
 * checkbox write-back while the send runs.
 */
package com.zalvevel.movecoordinator.crew;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ClockInStartActivity extends AppCompatActivity {


    /**
     * Login id written into every crew lookup and into each work log sent.
     */
    private String edcid_login;
    /**
     * Both ids come from the launching intent's extras; they stay null if the intent has no extras
     * at all, otherwise they default to an empty string.
     */
    private String serviceId;
    private String moveId;

    private RecyclerView rvClockIn;
    private RecyclerView.LayoutManager layoutManager;
    private ClockInAdapter mAdapter;
    /**
     * Crew rows for this move and service. LoadCrew replaces the list, and the adapter then keeps
     * this same list object as its data set, so filtering in the adapter also changes what
     * SendWorkLog iterates.
     */
    private List<Crew_Contract_Item> clockins;
    private ConstraintLayout btnClockInStartCrew;
    private ImageView imgClockIn;
    private TextView txtClockInTitle;
    private View vSeparatorItem;
    private ProgressBar pbLoadSurvey;
    private TextView txtProgressSurvey;
    private RelativeLayout rlProgressSurvey;

    private Toolbar tb;
    private TextView title;
    private SharedPreferences sharedPref;

    /**
     * Read from the intent; when true every crew row starts checked, otherwise only members with
     * an open log do.
     */
    private boolean sendAllMark = false;
    /**
     * Set by LoadCrew when any member has a start time and no end time; it selects clock-out both
     * in the button labels and in SendWorkLog.
     */
    private boolean isClockIn = false;
    /**
     * True while SendWorkLog runs, so the checkbox listener leaves item flags alone.
     */
    private boolean inSync = false;
    private CrewFunctions crewFunctions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in_start);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar bar = Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));

        // Finds the title view by its resource name at runtime; if this layout has no view with
        // that name, findViewById returns null and the setText below throws.
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("CLOCK IN");

        Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(backArrow);
        setSupportActionBar(tb);

        crewFunctions = new CrewFunctions(this);

        rvClockIn = findViewById(R.id.rvAdjustTime);
        // The app-wide preferences file is named by a string resource; a missing loginEDCID gives
        // an empty string.
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        btnClockInStartCrew = findViewById(R.id.btnClockInStartCrew);
        imgClockIn = findViewById(R.id.imgClockIn);
        txtClockInTitle = findViewById(R.id.txtClockInTitle);
        vSeparatorItem = findViewById(R.id.vSeparatorItem);
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);

        // Must come after every findViewById above, since init wires the button and starts loading
        // into rvClockIn.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The back arrow returns RESULT_OK with the launching intent unchanged, so the caller gets
        // the same result code as after a send.
        if (id == android.R.id.home) {
            setResult(RESULT_OK, getIntent());
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void init() {

        clockins = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            moveId = bundle.getString("moveId", "");
            serviceId = bundle.getString("serviceId", "");
            sendAllMark = bundle.getBoolean("sendAllMark", false);
        }

        rvClockIn.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        rvClockIn.setLayoutManager(layoutManager);
        // Each press starts a new SendWorkLog. Its onPreExecute runs synchronously inside execute
        // on the UI thread, so the button is disabled before another press can be handled.
        btnClockInStartCrew.setOnClickListener(view -> new SendWorkLog().execute());
        // Until this load finishes, clockins is the empty list created above.
        new LoadCrew().execute();
    }

    /**
     * Reverses disableControl: restores full opacity, re-enables the button, separator and list,
     * clears inSync and hides the progress overlay.
     */
    public void enableControl() {

        btnClockInStartCrew.setAlpha(1f);
        vSeparatorItem.setAlpha(1f);
        rvClockIn.setAlpha(1f);

        btnClockInStartCrew.setEnabled(true);
        vSeparatorItem.setEnabled(true);
        rvClockIn.setEnabled(true);


        inSync = false;
        txtProgressSurvey.setVisibility(View.GONE);
        rlProgressSurvey.setVisibility(View.GONE);
        pbLoadSurvey.setVisibility(View.GONE);

    }

    /**
     * Dims the controls to 10% opacity and disables them, sets inSync, and shows the progress
     * overlay with a wait message.
     */
    public void disableControl() {

        btnClockInStartCrew.setAlpha(0.1f);
        vSeparatorItem.setAlpha(0.1f);
        rvClockIn.setAlpha(0.1f);

        btnClockInStartCrew.setEnabled(false);
        rvClockIn.setEnabled(false);
        vSeparatorItem.setEnabled(false);

        inSync = true;
        txtProgressSurvey.setVisibility(View.VISIBLE);
        txtProgressSurvey.setText("Wait a moment please");
        rlProgressSurvey.setVisibility(View.VISIBLE);
        pbLoadSurvey.setVisibility(View.VISIBLE);
    }


    /**
     * Must run only after clockins has been replaced, because the adapter keeps the list object it
     * is given; building the adapter also presets each item's checked flag.
     */
    private void setUpRecyclerView() {
        mAdapter = new ClockInAdapter(clockins);
        rvClockIn.setAdapter(mAdapter);
    }


    private class LoadCrew extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Only the shared field is reassigned here; the adapter is built in onPostExecute
            // because views may only be touched on the UI thread.
            clockins = crewFunctions.getCrewList(edcid_login, moveId, serviceId);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            setUpRecyclerView();

            // Sets clock-in labels for each closed row until it meets the first open row, then
            // switches to clock-out and stops. Example: rows closed, open, closed give Clock in,
            // then Clock out and break, so one open member is enough for clock-out mode. With an
            // empty list the button keeps its layout look and isClockIn stays false.
            for (Crew_Contract_Item crewItem : clockins) {

                if (!crewItem.getCurrent_startTime().equals("")
                        && crewItem.getCurrent_endTime().equals("")) {

                    imgClockIn.setImageResource(R.drawable.ic_stop_clock);
                    btnClockInStartCrew.setBackgroundResource(R.drawable.button_default_orange3);
                    txtClockInTitle.setText("Clock out");
                    isClockIn = true;

                    break;
                } else {
                    imgClockIn.setImageResource(R.drawable.ic_play_clock);
                    btnClockInStartCrew.setBackgroundResource(R.drawable.button_default_blue_light);
                    txtClockInTitle.setText("Clock in");
                    isClockIn = false;
                }

            }


        }
    }

    /**
     * Writes one work log per selected member on a background thread while the controls are
     * disabled, then closes the screen.
     */
    private class SendWorkLog extends AsyncTask<Void, Void, Void> {

        private String values = "";
        private String personnelId = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // A single CrewWorkLogData is created once and refilled for each member before it is
            // saved and posted.
            CrewWorkLogData data = new CrewWorkLogData();
            for (Crew_Contract_Item crewItem : clockins) {

                // A member is sent only if checked; in clock-out mode it must also still have a
                // start time and no end time, while in clock-in mode every checked member gets a
                // new log.
                if (crewItem.isChecked() && (!isClockIn || (!crewItem.getCurrent_startTime().equals("")
                        && crewItem.getCurrent_endTime().equals("")))) {

                    if (isClockIn) {

                        // Closing an open log: the end is now, the start is the one stored on the
                        // row, and total hours come from Util's difference between the two. The
                        // log keeps the row's existing work log id.
                        String end_time = Util.getUTCLocalDateToClockIn();
                        String start_time = crewItem.getCurrent_startTime();
                        String totalHours = Util.calculateHoursBetweenDates(start_time, end_time);
                        String workLogId = crewItem.getWorkLogId();
                        String timestamps = Util.getUTCLocalDate();

                        data.setModifiedOn(timestamps);
                        data.setEdcid(edcid_login);
                        data.setId(workLogId);
                        data.setMoveId(moveId);
                        data.setServiceId(serviceId);
                        data.setPersonnelId(crewItem.getId());
                        data.setStartDate(start_time);
                        data.setEndDate(end_time);
                        data.setTotalHours(totalHours);
                        data.setDeleted(false);

                        // Saved with mode 1 here and mode 0 for a new log; the row's totalHours is
                        // then replaced with what getTotalHours2 returns for this member.
                        crewFunctions.crudCrewWorkLog(data, 1);
                        crewItem.setTotalHours(crewFunctions.getTotalHours2(edcid_login, moveId, serviceId, crewItem.getId()));

                        // A JSONException is only printed, and the partly filled object is still
                        // posted.
                        JSONObject objectWorkLogs = new JSONObject();
                        try {
                            objectWorkLogs.put("id", data.getId());
                            objectWorkLogs.put("timestamp", data.getTimestamps());
                            objectWorkLogs.put("modifiedOn", data.getModifiedOn());
                            objectWorkLogs.put("checkInDate", data.getStartDate());
                            objectWorkLogs.put("checkOutDate", data.getEndDate());
                            objectWorkLogs.put("deleted", false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Posted for each member, keyed by the member's id, right after the local
                        // save.
                        RestfulClientCrew.postWorkLogs(ClockInStartActivity.this, crewItem.getId(), objectWorkLogs.toString());

                    } else {

                        // Opening a new log: a fresh random UUID becomes its id, the start is now,
                        // and end date and total hours stay empty until clock-out.
                        String workLogId = UUID.randomUUID().toString();
                        String datetime = Util.getUTCLocalDateToClockIn();
                        String timestamp = Util.getUTCLocalDate();

                        data.setTimestamps(timestamp);
                        data.setModifiedOn(timestamp);
                        data.setEdcid(edcid_login);
                        data.setId(workLogId);
                        data.setMoveId(moveId);
                        data.setServiceId(serviceId);
                        data.setPersonnelId(crewItem.getId());
                        data.setStartDate(datetime);
                        data.setEndDate("");
                        data.setTotalHours("");

                        crewFunctions.crudCrewWorkLog(data, 0);

                        // Same JSON shape as the clock-out body, with an empty checkOutDate.
                        JSONObject objectWorkLogs = new JSONObject();
                        try {
                            objectWorkLogs.put("id", data.getId());
                            objectWorkLogs.put("timestamp", data.getTimestamps());
                            objectWorkLogs.put("modifiedOn", data.getModifiedOn());
                            objectWorkLogs.put("checkInDate", data.getStartDate());
                            objectWorkLogs.put("checkOutDate", data.getEndDate());
                            objectWorkLogs.put("deleted", false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        RestfulClientCrew.postWorkLogs(ClockInStartActivity.this, crewItem.getId(), objectWorkLogs.toString());

                    }
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Controls are restored before finishing, then RESULT_OK is returned with a new empty
            // intent rather than the launching one.
            enableControl();

            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();


        }
    }


    /**
     * Shows one checkbox row per crew member and writes each checkbox change back to the item's
     * checked flag, which SendWorkLog reads.
     */
    public class ClockInAdapter extends RecyclerView.Adapter<ClockInAdapter.ClockInHolder> {

        private List<Crew_Contract_Item> mDataSet;
        /**
         * Copy of the rows taken at construction; filter restores the full list from it.
         */
        private ArrayList<Crew_Contract_Item> arraylist;
        private boolean isSelected = false;
        private int selectedPosition = -1;
        private Crew_Contract_Item jobItem;
        private boolean isClickable = true;

        /**
         * Presets each item's checked flag: every item when sendAllMark is set, otherwise only
         * those with a start time and no end time.
         */
        public ClockInAdapter(List<Crew_Contract_Item> data) {

            mDataSet = data;
            arraylist = new ArrayList<Crew_Contract_Item>();
            arraylist.addAll(data);
            for (Crew_Contract_Item item : data) {
                item.setChecked(sendAllMark || (!item.getCurrent_startTime().equals("")
                        && item.getCurrent_endTime().equals("")));
            }

        }

        @NonNull
        @Override
        public ClockInAdapter.ClockInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clock_item_start, parent, false);
            return new ClockInHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ClockInAdapter.ClockInHolder holder, int position) {

            Crew_Contract_Item item = mDataSet.get(holder.getAdapterPosition());

            holder.txtCrewName.setText(item.getName());

            // An empty total shows as 00:00 Hrs; any other value is shown as stored with " Hrs"
            // added.
            if (!item.getTotalHours().equals("")) {
                holder.txtHour.setText(item.getTotalHours() + " Hrs");
            } else {
                holder.txtHour.setText("00:00 Hrs");
            }

            // With sendAllMark, every row starts checked whatever its stored state. Without it, only
            // members with an open log start checked; in clock-out mode the others are unchecked
            // and their box disabled, while in clock-in mode every box stays free to check.
            if (sendAllMark || !isClockIn) {

                holder.chkClockIn.setChecked(item.isChecked());

            } else {

                if (!item.getCurrent_startTime().equals("")
                        && item.getCurrent_endTime().equals("")) {

                    holder.chkClockIn.setChecked(item.isChecked());

                } else {

                    holder.chkClockIn.setEnabled(false);
                    holder.chkClockIn.setChecked(false);
                    item.setChecked(false);

                }

            }

            mDataSet.set(holder.getAdapterPosition(), item);


        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
        }

        private void setSelectedPosition(int selectedPosition, boolean isSelected) {
            this.selectedPosition = selectedPosition;
            this.isSelected = isSelected;
        }

        public void setIsClickable(boolean isClickable) {
            this.isClickable = isClickable;
        }

        public boolean isClickable() {
            return isClickable;
        }

        public Crew_Contract_Item getItem(int position) {
            return mDataSet.get(position);
        }

        /**
         * Keeps rows whose name contains the text, ignoring case; for example "an" keeps "Dan" and
         * "ANNA". An empty text restores every row from the copy. mDataSet is cleared and refilled
         * in place, so the activity's clockins changes too.
         */
        public void filter(String charText) {
            String charText1 = charText.toLowerCase(Resources.getSystem().getConfiguration().locale);
            if (charText1.isEmpty()) {
                mDataSet.clear();
                mDataSet.addAll(arraylist);
            } else {
                ArrayList<Crew_Contract_Item> templist = new ArrayList<Crew_Contract_Item>();
                String search = charText1.toLowerCase();
                for (Crew_Contract_Item item : arraylist) {
                    if (item.getName().toLowerCase().contains(search)) {
                        templist.add(item);

                    }

                }


                mDataSet.clear();
                mDataSet.addAll(templist);
            }
            notifyDataSetChanged();
        }

        public class ClockInHolder extends RecyclerView.ViewHolder {

            public TextView txtCrewName;
            public TextView txtHour;
            public CheckBox chkClockIn;

            public ClockInHolder(View itemView) {
                super(itemView);


                txtCrewName = itemView.findViewById(R.id.txtCrewName);
                txtHour = itemView.findViewById(R.id.txtHour);
                chkClockIn = itemView.findViewById(R.id.chkClockIn);

                // Looks up the row by its current adapter position and stores the new state on
                // that item, except while a send is running.
                chkClockIn.setOnCheckedChangeListener((buttonView, isChecked) -> {

                    int position = getAdapterPosition();

                    if (!inSync) {

                        Crew_Contract_Item item = mDataSet.get(position);
                        item.setChecked(isChecked);
                        mDataSet.set(position, item);

                    }

                });

            }
        }

    }


}
