/*
 * Shows the signed-in user's time-off entries in a pull-to-refresh list, opens a detail screen to
 * add or edit an entry, and deletes an entry after a confirmed long press. The user id read from
 * shared preferences in onCreate is passed to every TimeOffFunctions query. A refresh or a delete
 * runs TimeoffAsync, which shows a progress dialog, makes the TimeOffFunctions and RestFulClient
 * calls in doInBackground, and then updates the list on the main thread. The activity, its click
 * listeners and the task all share the fields items and mAdapter, and each reload replaces both
 * together. When the detail screen returns RESULT_OK, the list is reloaded from TimeOffFunctions.
 */
package com.zalvevel.movecoordinator.survey;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.survey_functions.EstimatorTimeOffItem;
import com.zalvevel.movecoordinator.utilities.survey_functions.TimeOffFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields hold the view references, the user id, and the list and adapter that each reload
 * replaces as a pair.
 */
public class TimeOffActivity extends AppCompatActivity
{

    private final String TAG = "TimeOffActivity";
    /**
     * Both startActivityForResult calls pass this code, and onActivityResult reloads only when it
     * comes back with RESULT_OK.
     */
    private final int REQUEST_TIME_OFF = 1000;
    private Toolbar tb;
    private RecyclerView rvTimeOff;
    private TimeOffAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private SwipeRefreshLayout swTimeOff;
    /**
     * Stays "" if the "loginEDCID" preference is absent, and that empty id is then passed to every
     * query and transaction.
     */
    private String edcid_login = "";
    /**
     * Each TimeoffAsync creates this dialog in onPreExecute and dismisses it in onPostExecute.
     */
    private ProgressDialog processD;
    /**
     * The same List instance is handed to TimeOffAdapter, so a removal from items changes what the
     * adapter shows.
     */
    private List<EstimatorTimeOffItem> items;
    private SharedPreferences sharedPref;
    private TimeOffFunctions timeOffFunctions;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_off);

        // The permitAll policy turns off StrictMode detection for this thread, so work done on the
        // main thread raises no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // setSupportActionBar was called just above, so the support action bar exists and
        // requireNonNull does not throw.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, such as the default
        // title.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(upArrow);
        // With the toolbar set as the action bar, a tap on its navigation icon reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(tb);

        sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");

        rvTimeOff = findViewById(R.id.rvTimeoff);
        swTimeOff = findViewById(R.id.swTimeOff);
        // Pull-to-refresh starts a reload task with no item and isDeleted false.
        swTimeOff.setOnRefreshListener(() -> {
            new TimeoffAsync(null,-1, TimeOffActivity.this,false).execute();
        });

        swTimeOff.setColorSchemeColors(Color.BLUE, Color.YELLOW, Color.BLUE);

        items = new ArrayList<>();
        timeOffFunctions = new TimeOffFunctions(this);
        // This tells RecyclerView that changes to the adapter's content do not change the
        // RecyclerView's own size.
        rvTimeOff.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        rvTimeOff.setLayoutManager(layoutManager);

        // The first load is synchronous and replaces the empty list created above before the
        // adapter is built.
        items = timeOffFunctions.getTimeOffByUser(edcid_login);
        mAdapter = new TimeOffAdapter(items);
        rvTimeOff.setAdapter(mAdapter);

        // Both callbacks read the item through mAdapter.getItem at the time of the touch, so they
        // use whichever adapter the latest reload installed.
        rvTimeOff.addOnItemTouchListener(
                new RecyclerItemClickListener(TimeOffActivity.this, rvTimeOff, new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position)
                    {
                        EstimatorTimeOffItem item = mAdapter.getItem(position);
                        Intent intent = new Intent(TimeOffActivity.this, TimeOff_Detail_Activity.class);
                        Log.d(TAG,"TimeOff Id: " + item.getId());
                        // These extras, with isUpdate true, open the detail screen for an existing
                        // entry; the add path in onOptionsItemSelected sends no extras.
                        intent.putExtra("timeoffId", item.getId());
                        intent.putExtra("eventId", item.getEventId());
                        intent.putExtra("isUpdate", true);
                        startActivityForResult(intent, REQUEST_TIME_OFF);
                    }

                    @Override
                    public void onLongItemClick(View view, int position)
                    {
                        // The item is captured before the dialog opens, so YES deletes the row
                        // that was pressed.
                        EstimatorTimeOffItem item = mAdapter.getItem(position);
                        AlertDialog.Builder builder = new AlertDialog.Builder(TimeOffActivity.this);
                        builder.setMessage("Are you sure you want to delete this event?");
                        builder.setCancelable(true);
                        builder.setPositiveButton("YES", (dialog, id) -> {
                            new TimeoffAsync(item,2, TimeOffActivity.this,true).execute();
                        });
                        // Because setCancelable(true) is set, back or a touch outside the dialog
                        // also dismisses it without deleting.
                        builder.setNegativeButton("NO", (dialog, id) -> dialog.cancel());
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }));
    }

    //Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home case is the toolbar's navigation icon and closes the screen; m_add_time_off
        // opens the detail screen with no extras to create a new entry.
        switch(item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            case R.id.m_add_time_off:
                Intent intent = new Intent(TimeOffActivity.this, TimeOff_Detail_Activity.class);
                startActivityForResult(intent, REQUEST_TIME_OFF);
                break;
            default:
                break;
        }
        // Every case falls through to here, so the method reports whatever the base implementation
        // returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen closed with any result other than RESULT_OK leaves the current list
        // unchanged.
        if(requestCode == REQUEST_TIME_OFF && resultCode == RESULT_OK)
        {
            // Clearing empties the list that the old adapter holds before a new list and a new
            // adapter replace both.
            items.clear();
            items = timeOffFunctions.getTimeOffByUser(edcid_login);
            mAdapter = new TimeOffAdapter(items);
            rvTimeOff.setAdapter(mAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // This menu supplies the m_add_time_off item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_add_time_off, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void deleteEvent(int eventId)
    {
        ContentResolver cr = this.getContentResolver();
        ContentValues values = new ContentValues();
        Uri deleteUri = null;
        deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        int rows = this.getContentResolver().delete(deleteUri, null, null);
    }

    // ADAPTER
    public class TimeOffAdapter extends RecyclerView.Adapter<TimeOffAdapter.TimeOffHolder>
    {
        private List<EstimatorTimeOffItem> mDatasSet;
        /**
         * Holds the item bound last; every onBindViewHolder call overwrites it.
         */
        private EstimatorTimeOffItem surveyItem;

        private boolean isSelected = false;
        private int selectedPosition = -1;
        /**
         * Starts true and changes only through setIsClickable.
         */
        private boolean isClickable = true;
        private ArrayList<EstimatorTimeOffItem> arraylist;

        public TimeOffAdapter(List<EstimatorTimeOffItem> items)
        {
            mDatasSet = items;
            arraylist = new ArrayList<>();
            // arraylist is a snapshot, so later removals from items do not change it.
            arraylist.addAll(mDatasSet);
        }

        @NonNull
        @Override
        public TimeOffHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // attachToRoot is false because RecyclerView attaches rows itself; parent is still
            // passed so the XML layout params apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_off, parent, false);
            return new TimeOffHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TimeOffHolder holder, int position)
        {
            // The item is looked up by the holder's adapter position, which matches position when
            // no adapter update is pending.
            surveyItem = mDatasSet.get(holder.getAdapterPosition());

            // The match is exact and case-sensitive, and any other schedule type is shown as
            // recurring below. The delete path instead compares in lower case.
            if(surveyItem.getScheduleType().equals("One time"))
            {
                // An empty or blank description shows "N/A" in both fields. Otherwise the badge shows the
                // first character after trimming, upper-cased, so "  vacation" gives "V".
                if(surveyItem.getScheduleDescription().trim().equals(""))
                {
                    holder.txtDescription.setText("N/A");
                    holder.txtTitleDes.setText("N/A");
                }
                else
                {
                    holder.txtDescription.setText(surveyItem.getScheduleDescription());
                    String firstLetter = String.valueOf(surveyItem.getScheduleDescription().trim().charAt(0));
                    holder.txtTitleDes.setText(firstLetter.toUpperCase());
                }
                holder.txtStartDate.setText("Start date: " + Util.getOnlyDateFromDateServer(surveyItem.getDateFrom()));
                holder.txtEndDate.setText("End date: " + Util.getOnlyDateFromDateServer(surveyItem.getDateTo()));

                String startTime = Util.getOnlyTimeFromDServer(surveyItem.getDateFrom());
                String endTime = Util.getOnlyTimeFromDServer(surveyItem.getDateTo());
                holder.txtStarting.setText("Starting at: "+startTime+ " - Ending at: "+endTime);

                if(surveyItem.getColorName() != null)
                {
                    // Color.parseColor expects a form such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException on text it cannot parse. Each branch checks for
                    // null before parsing.
                    holder.llColor.setBackgroundColor(Color.parseColor(surveyItem.getColorName()));
                }
                // One-time entries show the raw schedule type, while recurring entries show
                // "Recurring: " followed by the frequency.
                holder.txtTypeRecurringTextView.setText(surveyItem.getScheduleType());
            }
            else
            {
                // A switch on a String compares with equals, so only exactly "Daily", "Weekly" or
                // "Monthly" match.
                switch(surveyItem.getFrequencyType())
                {
                    case "Daily":
                        // The Daily branch fills the same fields as the one-time branch and
                        // differs only in the type label.
                        if(surveyItem.getScheduleDescription().trim().equals(""))
                        {
                            holder.txtDescription.setText("N/A");
                            holder.txtTitleDes.setText("N/A");
                        }
                        else
                        {
                            holder.txtDescription.setText(surveyItem.getScheduleDescription());
                            String firstLetter = String.valueOf(surveyItem.getScheduleDescription().trim().charAt(0));
                            holder.txtTitleDes.setText(firstLetter.toUpperCase());
                        }
                        holder.txtStartDate.setText("Start date: " + Util.getOnlyDateFromDateServer(surveyItem.getDateFrom()));
                        holder.txtEndDate.setText("End date: " + Util.getOnlyDateFromDateServer(surveyItem.getDateTo()));

                        String startTimeD = Util.getOnlyTimeFromDServer(surveyItem.getDateFrom());
                        String endTimeD = Util.getOnlyTimeFromDServer(surveyItem.getDateTo());
                        holder.txtStarting.setText("Starting at: "+startTimeD+ " - Ending at: "+endTimeD);

                        if(surveyItem.getColorName() != null)
                            holder.llColor.setBackgroundColor(Color.parseColor(surveyItem.getColorName()));
                        holder.txtTypeRecurringTextView.setText("Recurring: "+surveyItem.getFrequencyType());

                        break;
                    case "Weekly":
                        if(surveyItem.getScheduleDescription().trim().equals(""))
                        {
                            holder.txtDescription.setText("N/A");
                            holder.txtTitleDes.setText("N/A");
                        }
                        else
                        {
                            holder.txtDescription.setText(surveyItem.getScheduleDescription());
                            String firstLetter = String.valueOf(surveyItem.getScheduleDescription().trim().charAt(0));
                            holder.txtTitleDes.setText(firstLetter.toUpperCase());
                        }
                        holder.txtStartDate.setText("Start date: " + Util.getOnlyDateFromDateServer(surveyItem.getDateFrom()));
                        holder.txtEndDate.setText("End date: " + Util.getOnlyDateFromDateServer(surveyItem.getDateTo()));

                        String startTimeW = Util.getOnlyTimeFromDServer(surveyItem.getDateFrom());
                        String endTimeW = Util.getOnlyTimeFromDServer(surveyItem.getDateTo());
                        // Each day whose flag is 1 is added in Sunday-to-Saturday order, with ", "
                        // added only when a later day is also set. For example, Monday, Wednesday
                        // and Friday set to 1 give "Monday, Wednesday, Friday", so the label reads
                        // "Recurring: Weekly - Monday, Wednesday, Friday". With no day set, the
                        // label ends in "Weekly - ".
                        StringBuilder sb = new StringBuilder();
                        if(surveyItem.getWeeklySunday() == 1)
                        {
                            sb.append("Sunday");
                            if(surveyItem.getWeeklyMonday() == 1 || surveyItem.getWeeklyTuesday() ==1 || surveyItem.getWeeklyWednesday() == 1
                                    || surveyItem.getWeeklyThursday() == 1 || surveyItem.getWeeklyFriday() ==1 || surveyItem.getWeeklySaturday() ==1)
                            {
                                sb.append(", ");
                            }
                        }
                        if(surveyItem.getWeeklyMonday() == 1)
                        {
                            sb.append("Monday");
                            if(surveyItem.getWeeklyTuesday() ==1 || surveyItem.getWeeklyWednesday() == 1
                                    || surveyItem.getWeeklyThursday() == 1 || surveyItem.getWeeklyFriday() ==1
                                    || surveyItem.getWeeklySaturday() ==1)
                            {
                                sb.append(", ");
                            }
                        }
                        if(surveyItem.getWeeklyTuesday() == 1)
                        {
                            sb.append("Tuesday");
                            if(surveyItem.getWeeklyWednesday() == 1
                                    || surveyItem.getWeeklyThursday() == 1 || surveyItem.getWeeklyFriday() ==1
                                    || surveyItem.getWeeklySaturday() ==1)
                            {
                                sb.append(", ");
                            }
                        }
                        if(surveyItem.getWeeklyWednesday() == 1)
                        {
                            sb.append("Wednesday");
                            if(surveyItem.getWeeklyThursday() == 1
                                    || surveyItem.getWeeklyFriday() ==1
                                    || surveyItem.getWeeklySaturday() ==1)
                            {
                                sb.append(", ");
                            }
                        }
                        if(surveyItem.getWeeklyThursday() == 1)
                        {
                            sb.append("Thursday");
                            if(surveyItem.getWeeklyFriday() ==1
                                    || surveyItem.getWeeklySaturday() ==1)
                            {
                                sb.append(", ");
                            }
                        }
                        if(surveyItem.getWeeklyFriday() ==1)
                        {
                            sb.append("Friday");
                            if(surveyItem.getWeeklySaturday() ==1)
                            {
                                sb.append(", ");
                            }
                        }
                        // Saturday is the last day in the order, so no separator follows it.
                        if(surveyItem.getWeeklySaturday() ==1)
                        {
                            sb.append("Saturday");
                        }

                        holder.txtStarting.setText("Starting at: "+startTimeW+ " - Ending at: "+endTimeW);
                        if(surveyItem.getColorName() != null)
                            holder.llColor.setBackgroundColor(Color.parseColor(surveyItem.getColorName()));
                        holder.txtTypeRecurringTextView.setText("Recurring: "+surveyItem.getFrequencyType() + " - " + sb.toString());

                        break;
                    case "Monthly":
                        if(surveyItem.getScheduleDescription().trim().equals(""))
                        {
                            holder.txtDescription.setText("N/A");
                            holder.txtTitleDes.setText("N/A");
                        }
                        else
                        {
                            holder.txtDescription.setText(surveyItem.getScheduleDescription());
                            String firstLetter = String.valueOf(surveyItem.getScheduleDescription().trim().charAt(0));
                            holder.txtTitleDes.setText(firstLetter.toUpperCase());
                        }
                        holder.txtStartDate.setText("Start date: " + Util.getOnlyDateFromDateServer(surveyItem.getDateFrom()));
                        holder.txtEndDate.setText("End date: " + Util.getOnlyDateFromDateServer(surveyItem.getDateTo()));

                        String startTimeM = Util.getOnlyTimeFromDServer(surveyItem.getDateFrom());
                        String endTimeM = Util.getOnlyTimeFromDServer(surveyItem.getDateTo());
                        holder.txtStarting.setText("Starting at: "+startTimeM+ " - Ending at: "+endTimeM);

                        if(surveyItem.getColorName() != null)
                            holder.llColor.setBackgroundColor(Color.parseColor(surveyItem.getColorName()));
                        // The label joins the frequency, the monthly day value and its description
                        // with single separators, as "Recurring: Monthly - " + day + " " +
                        // description.
                        holder.txtTypeRecurringTextView.setText("Recurring: "+surveyItem.getFrequencyType() +
                                " - " + surveyItem.getMontlyDay() + " " + surveyItem.getMontlyDayDescription());
                        break;
                }
            }
        }

        @Override
        public int getItemCount()
        {
            // The count comes from the live list, so it drops after items.remove and
            // notifyDataSetChanged.
            return mDatasSet.size();
        }

        private void setSelectedPosition(int position, boolean isSelected)
        {
            this.selectedPosition = position;
            this.isSelected = isSelected;
        }

        public void setIsClickable(boolean isClickable)
        {
            this.isClickable = isClickable;
        }

        public boolean isClickable()
        {
            return this.isClickable;
        }

        /**
         * Indexes the live list directly and throws IndexOutOfBoundsException for a position
         * outside it.
         */
        public EstimatorTimeOffItem getItem(int position)
        {
            return mDatasSet.get(position);
        }

        /**
         * Each holder looks up its row's views once, when the row is inflated; txtDescription is
         * bound to R.id.txtTitle.
         */
        public class TimeOffHolder extends RecyclerView.ViewHolder
        {
            public TextView txtDescription;
            public TextView txtStartDate;
            public TextView txtEndDate;
            public TextView txtTypeRecurringTextView;
            public TextView txtStarting;
            public LinearLayout llColor;
            public TextView txtTitleDes;

            public TimeOffHolder(View view)
            {
                super(view);
                txtDescription = (TextView) view.findViewById(R.id.txtTitle);
                txtStartDate = (TextView) view.findViewById(R.id.txtStartDate);
                txtEndDate = (TextView) view.findViewById(R.id.txtEndDate);
                txtTypeRecurringTextView = (TextView) view.findViewById(R.id.txtTypeRecurring);
                txtStarting = (TextView) view.findViewById(R.id.txtStarting);
                llColor = (LinearLayout) view.findViewById(R.id.llColor);
                txtTitleDes = (TextView) view.findViewById(R.id.txtTitleDes);
            }
        }
    }

    /**
     * As an inner class, the task reads and replaces the activity's items, mAdapter, processD and
     * sharedPref directly. onPreExecute and onPostExecute run on the main thread, and
     * doInBackground runs on a worker thread.
     */
    private class TimeoffAsync extends AsyncTask<Void, Void, Void>
    {
        private EstimatorTimeOffItem timeOff;
        private int action;
        /**
         * The context is used only to show the progress dialog.
         */
        private Context context;
        private boolean isDeleted;

        public TimeoffAsync(EstimatorTimeOffItem timeOff, int action, Context context, boolean isDeleted)
        {
            this.timeOff = timeOff;
            this.action = action;
            this.context = context;
            this.isDeleted = isDeleted;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The swipe spinner stops at once because the modal dialog shows progress from this
            // point on.
            swTimeOff.setRefreshing(false);
            // The last argument, true, makes the dialog indeterminate, so it shows a spinner
            // rather than a percentage.
            processD = ProgressDialog.show(context, "MoveCoordinator", "Wait a moment please", true);
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            // isDeleted chooses the path. When true, the item is sent with Deleted = 1, its
            // calendar events are removed, and it is marked deleted locally; onPostExecute takes
            // it out of the list. When false, time off is fetched and the local list and a new adapter are
            // rebuilt. The action argument is not read here; the transaction type 2 below is a
            // literal.
            if(isDeleted)
            {
                //send timeoff
                JSONObject sMaster = new JSONObject();
                try
                {
                    // The payload copies the item's fields and sets Deleted to 1. If any put
                    // throws, the catch only logs it, and the object built so far is still
                    // serialized and sent.
                    sMaster.put("Id", timeOff.getId());
                    sMaster.put("EstimatorCalendarColorTypeId", timeOff.getEstimatorCalendarColorTypeId());
                    sMaster.put("ScheduleType", timeOff.getScheduleType());
                    sMaster.put("FrequencyType", timeOff.getFrequencyType());
                    sMaster.put("DateFrom", timeOff.getDateFrom());
                    sMaster.put("DateTo", timeOff.getDateTo());
                    sMaster.put("WeeklySunday", timeOff.getWeeklySunday());
                    sMaster.put("WeeklyMonday", timeOff.getWeeklyMonday());
                    sMaster.put("WeeklyTuesday", timeOff.getWeeklyTuesday());
                    sMaster.put("WeeklyWednesday", timeOff.getWeeklyWednesday());
                    sMaster.put("WeeklyThursday", timeOff.getWeeklyThursday());
                    sMaster.put("WeeklyFriday", timeOff.getWeeklyFriday());
                    sMaster.put("WeeklySaturday", timeOff.getWeeklySaturday());
                    sMaster.put("MontlyDay", timeOff.getMontlyDay());
                    sMaster.put("MontlyDayDescription", timeOff.getMontlyDayDescription());
                    sMaster.put("ScheduleDescription", timeOff.getScheduleDescription());
                    sMaster.put("Deleted", 1);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                String strMaster = sMaster.toString();
                // The item is sent as a JSON string before any local change is made.
                RestFulClient.setEstimatorTimeOff(TimeOffActivity.this, strMaster);
            }
            else
            {
                //get timeoff
                if (sharedPref.contains("actualDateTimeOff")) {
                    String yearDate = sharedPref.getString("actualDateTimeOff", "");
                    timeOffFunctions.getTimeOff(edcid_login, yearDate);
                }
                else
                {
                    timeOffFunctions.getTimeOff(edcid_login, "");
                }
            }

            if(isDeleted)
            {
                // Comparing in lower case matches "One time" in any capitalisation. The event id
                // is a single number here, and Integer.parseInt throws NumberFormatException on
                // text that is not an integer.
                if(timeOff.getScheduleType().toLowerCase().equals("one time"))
                {
                    if (timeOff.getEventId() != null)
                        deleteEvent(Integer.parseInt(timeOff.getEventId()));
                    timeOff.setDeleted(1);
                    // The item is marked deleted and then handed to transactionTimeOff with
                    // transaction type 2.
                    timeOffFunctions.transactionTimeOff(edcid_login, timeOff,2);
                }
                else
                {
                    if(timeOff != null)
                    {
                        if (timeOff.getEventId() != null)
                        {
                            // For recurring entries the event id is a comma-separated list.
                            // "101,,102" splits into "101", "" and "102"; the empty piece is
                            // skipped, and split drops any trailing empty pieces.
                            for (String s : timeOff.getEventId().split(","))
                            {
                                if (!s.equals("")) {
                                    deleteEvent(Integer.parseInt(s));
                                }
                            }
                        }

                        timeOff.setDeleted(1);
                        timeOffFunctions.transactionTimeOff(edcid_login, timeOff,2);
                    }
                }
            }
            else
            {
                // The new adapter is built here but attached only in onPostExecute, because views
                // must be changed on the main thread.
                items = timeOffFunctions.getTimeOffByUser(edcid_login);
                mAdapter = new TimeOffAdapter(items);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            if(isDeleted)
            {
                // items is the list the current adapter holds, since every path assigns items and
                // builds mAdapter from it, so this removal takes the row off screen.
                // notifyDataSetChanged then rebinds all rows.
                items.remove(timeOff);
                mAdapter.notifyDataSetChanged();
            }
            else
                rvTimeOff.setAdapter(mAdapter);

            // The null check covers a task whose dialog was never created, and isShowing skips a
            // dialog that is already gone.
            if(processD != null && processD.isShowing())
            {
                processD.dismiss();
            }

        }
    }
}
