/*
 * Lists the crew members of one move and service and lets the user clock each member in or out, or
 * open screens that clock in the whole crew or adjust times. LoadCrew reads the crew list from
 * CrewFunctions on a background thread, then setUpRecyclerView builds the adapter and sets the
 * look of the main clock button. A tap on a row's clock icon builds a work log, stores it through
 * crudCrewWorkLog, updates the row in place and starts SendWorkLog to post it. While a post runs,
 * inSync blocks further row taps and the controls are dimmed. When it finishes, the main button is
 * set again from the list. The adapter and the activity share the same clockins list, so changes
 * made to rows are seen by both.
 */
package com.zalvevel.movecoordinator.crew;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ClockInActivity extends AppCompatActivity {
    private Toolbar tb;
    private TextView title;
    private RecyclerView rvClockIn;
    private RecyclerView.LayoutManager layoutManager;
    private ClockInAdapter mAdapter;
    private ConstraintLayout btnClockInJobCrew;
    private ConstraintLayout btnAdjustCrew;

    /**
     * The same list object is passed to the adapter as its data set, so row changes and filtering
     * act on this field; each reload replaces it with a new list.
     */
    private List<Crew_Contract_Item> clockins;
    private CrewFunctions crewFunctions;

    /**
     * Empty when no login id is stored; it is sent with every work log and used for every crew
     * query.
     */
    private String edcid_login;
    private String moveId;
    private String serviceId;
    private SharedPreferences sharedPref;

    private RelativeLayout rlProgressSurvey;
    private ProgressBar pbLoadSurvey;
    private TextView txtProgressSurvey;

    /**
     * True while a SendWorkLog post is in flight; row clock taps are ignored while it is set.
     */
    private boolean inSync = false;

    /**
     * Shared by the main button and the row taps to record which state the main button was last
     * switched to; it is also passed to ClockInStartActivity.
     */
    private boolean sendAllMark = false;

    /**
     * When true, the screen is read-only: both action buttons and every row's clock icon are
     * hidden.
     */
    private boolean isCompleted = false;

    /**
     * Request codes used to recognise results from the start and adjust screens in
     * onActivityResult.
     */
    private int REQUEST_CLOCK_IN = 1000;
    private int REQUEST_ADJUST_TIME = 2000;

    private View vSeparatorItem;
    private TextView txtClockTitle;
    private TextView txtClockInTitle;
    private ImageView imgClockIn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in);
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        // Only the custom view is shown, so the title comes from the action_bar_title view found
        // below rather than from the toolbar title.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        // The title view is looked up by resource name at runtime inside the app's own package.
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("CLOCK IN");
        Drawable back = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(back);
        setSupportActionBar(tb);
        sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        crewFunctions = new CrewFunctions(this);
        rvClockIn = findViewById(R.id.rvClockIn);
        btnClockInJobCrew = findViewById(R.id.btnClockInJobCrew);
        btnAdjustCrew = findViewById(R.id.btnAdjustCrew);
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);
        vSeparatorItem = findViewById(R.id.vSeparatorItem);
        txtClockTitle = findViewById(R.id.txtClockTitle);
        txtClockInTitle = findViewById(R.id.txtClockInTitle);
        imgClockIn = findViewById(R.id.imgClockIn);
        init();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            setResult(RESULT_OK, getIntent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Undoes disableControl: restores full opacity, re-enables the controls, clears inSync so row
     * taps work again, and hides the progress overlay.
     */
    public void enableControl() {
        btnClockInJobCrew.setAlpha(1);
        btnAdjustCrew.setAlpha(1);
        rvClockIn.setAlpha(1);
        vSeparatorItem.setAlpha(1);
        txtClockTitle.setAlpha(1);

        btnClockInJobCrew.setEnabled(true);
        btnAdjustCrew.setEnabled(true);
        rvClockIn.setEnabled(true);
        vSeparatorItem.setEnabled(true);
        inSync = false;
        txtProgressSurvey.setVisibility(View.GONE);
        rlProgressSurvey.setVisibility(View.GONE);
        pbLoadSurvey.setVisibility(View.GONE);
    }

    /**
     * Dims the controls to 10% opacity, disables them and sets inSync, which the row click handler
     * checks. It also shows the wait message with a progress bar.
     */
    public void disableControl() {
        btnClockInJobCrew.setAlpha(0.1f);
        btnAdjustCrew.setAlpha(0.1f);
        rvClockIn.setAlpha(0.1f);
        vSeparatorItem.setAlpha(0.1f);
        txtClockTitle.setAlpha(0.1f);

        btnClockInJobCrew.setEnabled(false);
        btnAdjustCrew.setEnabled(false);
        rvClockIn.setEnabled(false);
        vSeparatorItem.setEnabled(false);

        inSync = true;
        txtProgressSurvey.setVisibility(View.VISIBLE);
        txtProgressSurvey.setText("Wait a moment please");
        rlProgressSurvey.setVisibility(View.VISIBLE);
        pbLoadSurvey.setVisibility(View.VISIBLE);

    }

    private void init() {
        clockins = new ArrayList<>();
        // With no extras, moveId and serviceId stay null and isCompleted stays false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            moveId = extras.getString("moveId", "");
            serviceId = extras.getString("serviceId", "");
            isCompleted = extras.getBoolean("isCompleted", false);
        }

        rvClockIn.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        rvClockIn.setLayoutManager(layoutManager);

        // INVISIBLE rather than GONE keeps the space of the hidden buttons in the layout.
        if (isCompleted){
            btnAdjustCrew.setVisibility(View.INVISIBLE);
            btnClockInJobCrew.setVisibility(View.INVISIBLE);
        } else {
            btnAdjustCrew.setVisibility(View.VISIBLE);
            btnClockInJobCrew.setVisibility(View.VISIBLE);
        }

        btnClockInJobCrew.setOnClickListener(v -> {
            Intent i = new Intent(ClockInActivity.this, ClockInStartActivity.class);
            i.putExtra("moveId", moveId);
            i.putExtra("serviceId", serviceId);
            // The flag starts true and becomes false once any member has a start time and no end
            // time. Two idle members give true; one member clocked in makes it false. An empty
            // list gives true.
            sendAllMark = true;
            for (Crew_Contract_Item item: clockins){
                if (!(item.getCurrent_startTime().equals("") || !item.getCurrent_endTime().equals(""))) {
                    sendAllMark = false;
                    break;
                }
            }
            i.putExtra("sendAllMark", sendAllMark);
            startActivityForResult(i, REQUEST_CLOCK_IN);
        });
        btnAdjustCrew.setOnClickListener(v -> {
            Intent i = new Intent(ClockInActivity.this, AdjustTimeActivity.class);
            i.putExtra("moveId", moveId);
            i.putExtra("serviceId", serviceId);
            startActivityForResult(i, REQUEST_ADJUST_TIME);
        });
        // The list is filled asynchronously, so the adapter does not exist until LoadCrew has
        // finished.
        new LoadCrew().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when the start or adjust screen returns RESULT_OK; other
        // results leave the shown data as it is.
        if (resultCode == RESULT_OK){
            if (requestCode == REQUEST_CLOCK_IN || requestCode == REQUEST_ADJUST_TIME) {
                new LoadCrew().execute();
            }
        }
    }

    private void setUpRecyclerView(){
        // A new adapter is built on every load, so its filter snapshot matches the latest list.
        mAdapter = new ClockInAdapter(clockins, isCompleted);
        rvClockIn.setAdapter(mAdapter);

        // The main button shows clock out when any member has an open interval (start set, end
        // empty); that case breaks the loop and sets sendAllMark. Otherwise it shows clock in.
        // With an empty list the button is not changed.
        for (Crew_Contract_Item item : clockins) {
            if (item.getCurrent_startTime().equals("") || !item.getCurrent_endTime().equals("")) {
                imgClockIn.setImageResource(R.drawable.ic_play_clock);
                btnClockInJobCrew.setBackgroundResource(R.drawable.button_default_blue_light);
                txtClockInTitle.setText("Clock in crew");
            } else {
                imgClockIn.setImageResource(R.drawable.ic_stop_clock);
                btnClockInJobCrew.setBackgroundResource(R.drawable.button_default_orange2);
                txtClockInTitle.setText("Clock out crew");
                sendAllMark = true;
                break;
            }
        }
    }


    /**
     * Binds crew items to rows and handles the per-row clock in and clock out. It also offers a
     * name filter over a snapshot taken at construction.
     */
    public class ClockInAdapter extends RecyclerView.Adapter<ClockInAdapter.ClockInHolder> {

        private List<Crew_Contract_Item> mDataSet;

        /**
         * Copy of the data set taken at construction; filter rebuilds the shared list from it.
         */
        private ArrayList<Crew_Contract_Item> arraylist;
        private Crew_Contract_Item jobItem;
        private boolean isSelected=false;
        private int selectedPosition= -1;

        private boolean isClickable=true;
        private boolean noShow = false;

        public class ClockInHolder extends RecyclerView.ViewHolder {

            public TextView txtCrewName;
            public ImageView imgClockIn;
            public TextView txtHour;
            public TextView txtAdjustTimeHours;

            public ClockInHolder(View v) {
                super(v);
                txtCrewName = v.findViewById(R.id.txtCrewName);
                imgClockIn = v.findViewById(R.id.imgClockIn);
                txtHour = v.findViewById(R.id.txtHour);
                txtAdjustTimeHours = v.findViewById(R.id.txtAdjustTimeHours);
                // Inside the holder, imgClockIn is the row's own icon field, which hides the
                // activity's field of the same name.
                imgClockIn.setOnClickListener(v1 -> {
                    int i = getAdapterPosition();
                    if (!inSync){
                        Crew_Contract_Item item = mDataSet.get(i);
                        String clockInDate = "";
                        String clockOutDate = "";
                        boolean clockIn = true;
                        String workLogId = "";
                        // A row starts a new interval when its start and end are both empty, or
                        // both set (a finished interval). Start set with end empty goes to the
                        // closing branch, and so does start empty with end set.
                        if (item.getCurrent_startTime().equals("") && item.getCurrent_endTime().equals("") || !item.getCurrent_startTime().equals("") && !item.getCurrent_endTime().equals("")){
                            clockIn = true;
                            imgClockIn.setImageResource(R.drawable.ic_stop_clock);
                            CrewWorkLogData data = new CrewWorkLogData();
                            // Each new interval gets a fresh random id. It is stored on the item
                            // so the later clock-out updates the same log.
                            workLogId = UUID.randomUUID().toString();
                            clockInDate = Util.getUTCLocalDateToClockIn();
                            clockOutDate = "";
                            String timestamp = Util.getUTCLocalDate();
                            data.setTimestamps(timestamp);
                            data.setModifiedOn(timestamp);
                            data.setEdcid(edcid_login);
                            data.setId(workLogId);
                            data.setMoveId(moveId);
                            data.setServiceId(serviceId);
                            data.setPersonnelId(item.getId());
                            data.setStartDate(clockInDate);
                            data.setEndDate(clockOutDate);
                            data.setTotalHours("");
                            data.setDeleted(false);
                            // Stored with mode 0 here; the closing branch uses mode 1 for the same
                            // log id.
                            crewFunctions.crudCrewWorkLog(data, 0);
                            // Switches the main button to clock out the first time any member is
                            // clocked in.
                            if (!sendAllMark)  {
                                imgClockIn.setImageResource(R.drawable.ic_stop_clock);
                                btnClockInJobCrew.setBackgroundResource(R.drawable.button_default_orange3);
                                txtClockInTitle.setText("Clock out crew");
                                sendAllMark = true;
                            }

                            // Payload for the post. A put failure is only printed, and the partly
                            // built object is still sent.
                            JSONObject logCrew = new JSONObject();
                            try {
                                logCrew.put("id", data.getId());
                                logCrew.put("timestamp", data.getTimestamps());
                                logCrew.put("modifiedOn", data.getModifiedOn());
                                logCrew.put("checkInDate", data.getStartDate());
                                logCrew.put("checkOutDate", data.getEndDate());
                                logCrew.put("deleted", false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Posting disables the controls until it returns, which prevents a
                            // second tap from starting an overlapping toggle.
                            new SendWorkLog(logCrew.toString(), item.getId()).execute();
                        } else {
                            imgClockIn.setImageResource(R.drawable.ic_play_clock);
                            CrewWorkLogData data = new CrewWorkLogData();
                            clockInDate = item.getCurrent_startTime();
                            clockOutDate = Util.getUTCLocalDateToClockIn();
                            // Hours between the stored start and now; it is converted with
                            // getConvertTime before storing.
                            String totalHours = Util.calculateHoursBetweenDates(clockInDate, clockOutDate);
                            workLogId = item.getWorkLogId();
                            clockIn = false;
                            data.setModifiedOn(Util.getUTCLocalDate());
                            data.setEdcid(edcid_login);
                            data.setId(workLogId);
                            data.setMoveId(moveId);
                            data.setServiceId(serviceId);
                            data.setPersonnelId(item.getId());
                            data.setStartDate(clockInDate);
                            data.setEndDate(clockOutDate);
                            data.setTotalHours(Util.getConvertTime(totalHours));
                            data.setDeleted(false);
                            crewFunctions.crudCrewWorkLog(data, 1);

                            // The row's displayed total is read back from crewFunctions after the
                            // update is stored, rather than taken from the single interval
                            // computed above.
                            String mTotalTime = crewFunctions.getTotalHours2(edcid_login, moveId, serviceId, item.getId());
                            item.setTotalHours(Util.getConvertTime(mTotalTime));

                            JSONObject logCrew = new JSONObject();
                            try {
                                logCrew.put("id", data.getId());
                                logCrew.put("timestamp", data.getTimestamps());
                                logCrew.put("modifiedOn", data.getModifiedOn());
                                logCrew.put("checkInDate", data.getStartDate());
                                logCrew.put("checkOutDate", data.getEndDate());
                                logCrew.put("deleted", false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Returns the main button to clock in when it was in the clock-out
                            // state. SendWorkLog then sets it again from the whole list.
                            if (sendAllMark) {
                                imgClockIn.setImageResource(R.drawable.ic_play_clock);
                                btnClockInJobCrew.setBackgroundResource(R.drawable.button_default_blue_light);
                                txtClockInTitle.setText("Clock in crew");
                                // Indicador de envio completo
                                sendAllMark = false;
                            }
                            new SendWorkLog(logCrew.toString(), item.getId()).execute();
                        }
                        // Writes the new times, state and log id back to the item. Since the list
                        // is shared, the activity's list sees them too.
                        item.setCurrent_startTime(clockInDate);
                        item.setCurrent_endTime(clockOutDate);
                        item.setClockIn(clockIn);
                        item.setWorkLogId(workLogId);
                        mDataSet.set(i, item);
                        // The whole list is rebound so the row icons and hour totals reflect the
                        // change.
                        notifyDataSetChanged();
                    }
                });
            }
        }

        /**
         * Keeps a reference to the given list, not a copy; only arraylist is a separate copy.
         */
        public ClockInAdapter(List<Crew_Contract_Item> objects, boolean isCompleted) {
            mDataSet = objects;
            arraylist = new ArrayList<>();
            arraylist.addAll(mDataSet);
            noShow = isCompleted;

        }

        @Override
        public ClockInHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.clock_in_item, parent, false);
            return new ClockInHolder(v);
        }

        @Override
        public void onBindViewHolder(ClockInHolder holder, final int position) {
            // Reads the holder's adapter position rather than the position parameter.
            int i = holder.getAdapterPosition();
            jobItem = mDataSet.get(i);
            holder.txtCrewName.setText(jobItem.getName());

            // For completed services the clock icon is hidden but still takes its space.
            if (noShow) {
                holder.imgClockIn.setVisibility(View.INVISIBLE);
            } else {
                holder.imgClockIn.setVisibility(View.VISIBLE);
            }

            // Stop icon only for an open interval (start set, end empty); every other combination
            // shows play.
            if  (!jobItem.getCurrent_startTime().equals("") && jobItem.getCurrent_endTime().equals("")){
                holder.imgClockIn.setImageResource(R.drawable.ic_stop_clock);
            } else  {
                holder.imgClockIn.setImageResource(R.drawable.ic_play_clock);
            }

            // The adjusted-time line appears only when an adjusted total exists; otherwise it is
            // removed from the layout.
            if (jobItem.getTotalHoursAdjustTime().equals("")){
                holder.txtAdjustTimeHours.setVisibility(View.GONE);
            } else{
                holder.txtAdjustTimeHours.setVisibility(View.VISIBLE);
                holder.txtAdjustTimeHours.setText("Adjusted time: " + jobItem.getTotalHoursAdjustTime() + " Hrs");
            }

            if (jobItem != null) {
                // An empty total shows as "00:00 Hrs".
                if (!jobItem.getTotalHours().equals("")) {
                    String totalHours = jobItem.getTotalHours() + " Hrs";
                    holder.txtHour.setText(totalHours);
                } else {
                    holder.txtHour.setText("00:00 Hrs");
                }
            }

        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
        }
        private void setSelectedPosition(int selectedPosition, boolean selected) {
            this.selectedPosition = selectedPosition;
            this.isSelected = selected;
        }

        public void setIsClickable(boolean click) {
            this.isClickable = click;
        }

        public boolean isClickable() {
            return this.isClickable;
        }

        public Crew_Contract_Item getItem(int position) {
            return mDataSet.get(position);
        }

        /**
         * Filters by a case-insensitive substring of the name. An empty query restores the full
         * snapshot, and both paths clear and refill the shared list in place.
         */
        public void filter(String charText) {
            // Lowercased first with the system locale; the non-empty branch lowercases it again
            // with the default locale.
            charText = charText.toLowerCase(Resources.getSystem().getConfiguration().locale);
            if (charText.isEmpty()) {
                mDataSet.clear();
                mDataSet.addAll(arraylist);
            } else {
                List<Crew_Contract_Item> tempList = new ArrayList<>();
                charText = charText.toLowerCase();
                for (Crew_Contract_Item it : arraylist) {
                    if (it.getName().toLowerCase().contains(charText)) {
                        tempList.add(it);
                    }
                }
                mDataSet.clear();
                mDataSet.addAll(tempList);
            }
            notifyDataSetChanged();
        }

    }

    private class LoadCrew extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the UI thread and only replaces the list. Views are touched afterwards in
            // onPostExecute.
            clockins = crewFunctions.getCrewList(edcid_login, moveId, serviceId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread once the list is loaded.
            setUpRecyclerView();
        }
    }

    /**
     * Posts one member's work log JSON and keeps the screen locked until the call returns.
     */
    private class SendWorkLog extends AsyncTask<Void, Void, Void>{

        private String values;
        private String personnelId;

        public SendWorkLog(String values, String personnelId) {
            this.values = values;
            this.personnelId = personnelId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs before the post, so inSync is already set when the background call starts.
            disableControl();
        }


        @Override
        protected Void doInBackground(Void... voids) {
            // Posts the log for the given personnel id.
            RestfulClientCrew.postWorkLogs(ClockInActivity.this, personnelId, values);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Controls are re-enabled whatever the post returned.
            enableControl();
            // Same rule as setUpRecyclerView: any open interval puts the main button in the
            // clock-out state and sets sendAllMark. Here, imgClockIn is the activity's main button
            // icon.
            for (Crew_Contract_Item item : clockins) {
                if (item.getCurrent_startTime().equals("") || !item.getCurrent_endTime().equals("")) {
                    imgClockIn.setImageResource(R.drawable.ic_play_clock);
                    btnClockInJobCrew.setBackgroundResource(R.drawable.button_default_blue_light);
                    txtClockInTitle.setText("Clock in crew");
                } else {
                    imgClockIn.setImageResource(R.drawable.ic_stop_clock);
                    btnClockInJobCrew.setBackgroundResource(R.drawable.button_default_orange3);
                    txtClockInTitle.setText("Clock out crew");
                    sendAllMark = true;
                    break;
                }
            }


        }
    }
}
