/*
 * Shows a picker screen that hands one choice back to its caller through setResult. When the
 * launching intent has a non-empty "list" extra, the matching option list is loaded for the stored
 * login id and shown in a RecyclerView, and tapping a row returns that item's type, name, id and
 * color. Otherwise, when the "view" extra is non-empty, the list is hidden and a calendar and a
 * 24-hour time picker are shown. Their values are tracked in NewDate and NewTime and returned,
 * together with a server-format conversion, when Done is pressed. The nested adapter only binds
 * each item's name into a one-line text row.
 */
package com.zalvevel.movecoordinator.survey;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.survey_functions.ItemToTimeOff;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TimeOff_OptionsActivity extends AppCompatActivity {

    private final String TAG = "TimeOff_OptionsActivity";
    private Toolbar tb;

    private TimeOffOptionAdapter mAdapter;
    private RecyclerView rvOption;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * typeList and typeDate come from the "list" and "view" extras. typeList is checked first, so
     * when both are set the list mode wins.
     */
    private String typeList, typeDate;

    /**
     * colors, scheduleTypes and occurs start as empty lists in onCreate, while monthly and
     * monthly_day stay null until their list type is chosen. Only the list named by typeList is
     * loaded and handed to the adapter.
     */
    private List<ItemToTimeOff> colors;
    private List<ItemToTimeOff> scheduleTypes;
    private List<ItemToTimeOff> occurs;
    private List<ItemToTimeOff> monthly,monthly_day;

    private LinearLayout llOptionDate;
    private TimePicker TtpTimeOff;
    private CalendarView clTimeOff;
    private TextView txtDate;
    private Button btnDone;

    /**
     * NewDate and NewTime hold the date and HH:mm time now shown in txtDate. The calendar and time
     * listeners below keep them current, and Done returns them.
     */
    private String NewDate,NewDateTime,NewTime;
    private String serverDate = "";

    private SimpleDateFormat dateFormatter;

    SharedPreferences sharedPref;
    String edcid_login;

    public TimeOff_OptionsActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_off__options);
        // Relaxes the main thread's StrictMode policy to permit all operations, so the option
        // lists fetched synchronously in onCreate below are not flagged for any disk or network
        // access they make.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        tb=findViewById(R.id.toolbar);

        setSupportActionBar(tb);
        // requireNonNull fails fast if setSupportActionBar installed no action bar.
        // DISPLAY_SHOW_CUSTOM replaces all other display options, so the default title is not
        // drawn.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));

        @SuppressLint("UseCompatLoadingForDrawables")
        Drawable upArrow = ContextCompat.getDrawable(TimeOff_OptionsActivity.this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(upArrow);
        setSupportActionBar(tb);

        rvOption = findViewById(R.id.rvTimeOffOption);
        llOptionDate = findViewById(R.id.llOptionDate);

        btnDone = findViewById(R.id.btnDone);
        txtDate = findViewById(R.id.txtDate);
        clTimeOff = findViewById(R.id.clTimeOff);
        TtpTimeOff = findViewById(R.id.TtpTimeOff);

        NewDateTime="";
        NewDate="";
        NewTime="";

        sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        // Defaults to an empty string when no login id was stored. Every option list below is
        // queried with this id.
        edcid_login = sharedPref.getString("loginEDCID","");

        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself.
        rvOption.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        rvOption.setLayoutManager(layoutManager);

        colors = new ArrayList<>();
        scheduleTypes = new ArrayList<>();
        occurs = new ArrayList<>();

        SurveyFunctions functions = new SurveyFunctions(this);

        Bundle extras = getIntent().getExtras();
        dateFormatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

        if (extras != null) {
            typeList = extras.getString("list","");
            typeDate = extras.getString("view","");
        }

        Log.d(TAG, "typeList: "+ typeList);

        if(!typeList.equals(""))
        {
            // Each recognised list name selects one SurveyFunctions query for the logged-in id and
            // wraps the result in a new adapter.
            switch(typeList)
            {
                case "colors":
                    colors = functions.getCalendarColor(edcid_login);

                    mAdapter = new TimeOffOptionAdapter(colors);
                    break;
                case "occurs":
                    occurs = functions.getRecurring(edcid_login);

                    mAdapter = new TimeOffOptionAdapter(occurs);
                    break;
                case "scheduleType":
                    scheduleTypes = functions.getScheduleType(edcid_login);

                    mAdapter = new TimeOffOptionAdapter(scheduleTypes);
                    break;
                case "monthly":
                    monthly = functions.getMonthly(edcid_login);

                    mAdapter = new TimeOffOptionAdapter(monthly);
                    break;
                case "monthly_day":
                    monthly_day = functions.getMonthlyDay(edcid_login);

                    mAdapter = new TimeOffOptionAdapter(monthly_day);
                    break;
            }

            rvOption.addOnItemTouchListener(new RecyclerItemClickListener(this, rvOption, new RecyclerItemClickListener.OnItemClickListener() {
                @Override  public void onItemClick(View view, int position) {
                    // The tapped position is resolved through the adapter that the switch above
                    // installed.
                    ItemToTimeOff item = mAdapter.getItem(position);

                    // The launching intent is reused as the result, so its original "list" extra
                    // comes back too, next to "type" with the same value and the tapped item's
                    // name, id and color.
                    Intent mIntent = getIntent();
                    mIntent.putExtra("type",typeList);
                    mIntent.putExtra("itemSelected",item.getName());
                    mIntent.putExtra("Id",item.getId());
                    mIntent.putExtra("color",item.getColor());
                    // setResult has to run before finish, or the caller would not receive
                    // RESULT_OK with these extras.
                    setResult(RESULT_OK, mIntent);
                    finish();
                }

                @Override public void onLongItemClick(View view, int position) {
                }
            }));

            rvOption.setAdapter(mAdapter);
            rvOption.setVisibility(View.VISIBLE);
            // Only one mode is visible at a time: the list replaces the date and time panel.
            llOptionDate.setVisibility(View.GONE);
        }
        else if(!typeDate.equals(""))
        {
            // "StartDate", "EndDate" and any other non-empty value all take the same path below.
            switch (typeDate)
            {
                case "StartDate":
                    break;
                case "EndDate":
                    break;
            }

            rvOption.setVisibility(View.GONE);
            llOptionDate.setVisibility(View.VISIBLE);

            NewDate=Util.getFormatCalendarDay(new Date(clTimeOff.getDate()));
            // %02d zero-pads each field, e.g. hour 9 and minute 5 give "09:05", the same form the
            // time listener builds.
            NewTime=String.format(Locale.US, "%02d:%02d", TtpTimeOff.getCurrentHour(), TtpTimeOff.getCurrentMinute());

            clTimeOff.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                    // Calendar.getInstance starts at the current moment, and only the year, the
                    // zero-based month and the day are replaced. NewTime supplies the time of day
                    // separately.
                    Calendar calendar=Calendar.getInstance();
                    calendar.set(year, month, dayOfMonth);
                    Date d=calendar.getTime();
                    NewDate=Util.getFormatCalendarDay(d);

                    // The date and time are joined by one space, the same form that Done converts.
                    txtDate.setText(NewDate + " " + NewTime);
                }
            });

            // 24-hour mode makes the picker's display match the HH:mm text built below, where
            // hourOfDay runs from 0 to 23.
            TtpTimeOff.setIs24HourView(true);
            TtpTimeOff.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                    String EndHour="";
                    String EndMinute="";

                    // Single digits are padded by hand, e.g. 7 and 3 become "07:03". Values of 10
                    // and above are used as they are.
                    if (hourOfDay < 10)
                        EndHour = "0" + hourOfDay;
                    else
                        EndHour = String.valueOf(hourOfDay);


                    if (minute < 10)
                        EndMinute = "0" + minute;
                    else
                        EndMinute = String.valueOf(minute);

                    NewTime = EndHour+":"+ EndMinute;

                    txtDate.setText(NewDate + " " + NewTime);
                }
            });

            // NewDate and NewTime start from the calendar's and time picker's initial values, so Done
            // returns the shown choice. The server value is built from their space-joined form.
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Util converts the space-joined date and time, and its output is returned as
                    // "serverDate" next to the two separate parts.
                    String i=Util.getDateConvertCalendarToServer(NewDate+" "+NewTime);
                    Intent mIntent = getIntent();
                    mIntent.putExtra("dateSelected",NewDate);
                    mIntent.putExtra("timeSelected",NewTime);
                    mIntent.putExtra("serverDate",i);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            });
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation icon arrives as android.R.id.home. It closes the screen without
        // setting a result, so the caller gets the default RESULT_CANCELED.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter over one ItemToTimeOff list whose rows show only the item name. Taps are handled by
     * the activity's touch listener, which reads items back through getItem.
     */
    public class TimeOffOptionAdapter extends RecyclerView.Adapter<TimeOffOptionAdapter.OptionHolder>{

        /**
         * Overwritten on every bind, so it carries no state from one row to the next.
         */
        private ItemToTimeOff listItem;
        private List<ItemToTimeOff> mDatasSet;
        private boolean isClickable = true;

        public class OptionHolder extends RecyclerView.ViewHolder{
            public TextView txtSimple;

            public OptionHolder(View view)
            {
                super(view);
                txtSimple = view.findViewById(R.id.txtSimple);
            }
        }

        public TimeOffOptionAdapter(List<ItemToTimeOff> data)
        {
            // The list is kept as given, so the rows reflect that same list object.
            mDatasSet = data;
        }

        @NonNull
        @Override
        public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_simple_text, parent, false);
            return new OptionHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
            listItem = mDatasSet.get(holder.getAdapterPosition());

            holder.txtSimple.setText(listItem.getName());
            holder.txtSimple.setTextColor(getResources().getColor(android.R.color.black));
        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }

        public void setIsClickable(boolean clicks) {
            isClickable = clicks;
        }

        public boolean isClickable() {
            return isClickable;
        }

        /**
         * Returns the item at an adapter position. A position outside the list throws from
         * List.get.
         */
        public ItemToTimeOff getItem(int position){
            return mDatasSet.get(position);
        }
    }
}
