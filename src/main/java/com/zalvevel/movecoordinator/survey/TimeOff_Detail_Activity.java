/*
 * Lets the user create or edit a time-off entry, either one time or recurring daily, weekly or
 * monthly, and mirrors it as events in the device calendar. onCreate binds the form, sets up one
 * shared date picker and one shared time picker, and wires rows that open option lists in
 * TimeOff_OptionsActivity. In edit mode it also fills the form from the locally stored item. List
 * picks come back through onActivityResult into fields such as scheduleTypeSelected,
 * occursSelected and colorId, which the save path later reads. The save menu item validates the
 * form and starts TimeoffAsync. That task deletes the item's old calendar events, creates new
 * ones, posts the item as JSON through RestFulClient and writes it to the local store, then the
 * activity finishes with RESULT_OK or shows the error.
 */
package com.zalvevel.movecoordinator.survey;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.survey_functions.EstimatorTimeOffItem;
import com.zalvevel.movecoordinator.utilities.survey_functions.TimeOffFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Activity to create and edit a time off (one time or recurring)
 * and its events in the device calendar
 *
 */

public class TimeOff_Detail_Activity extends AppCompatActivity{

    /**
     * Log tag for the calendar insert, update and delete messages and for the monthly date
     * calculation.
     */
    private final String TAG = "TimeOff_Detail_Activity";

    /**
     * View references, all bound in onCreate; the one-time and recurring containers are shown or
     * hidden to switch between the two forms, and the save path reads its dates, hours and labels
     * back from these TextViews.
     */
    private Toolbar tb;
    private ConstraintLayout llScheduledType, llCalendarColor;
    private TextView txtScheduleType, txtTitleOneTime, txtTitleDate;
    private LinearLayout llOneTime, llFrecuency;
    private TextView txtColor, txtOccur;
    private ConstraintLayout llInfollFrecuency;
    private LinearLayout clRecurringOptions;
    private ConstraintLayout llOneTimeStartHour;
    private TextView txtHour;
    private ConstraintLayout llInfoOneTime;
    private TextView txtDate;
    private TextView txtEndHour;
    private ConstraintLayout llOneTimeEndHour, llFrecuencyStartHour, llFrecuencyEndDate;
    private TextView txtStartDate, txtEndDate;
    private EditText edtDescription;
    private TextView txtStartingAt, txtEndingAt;
    private ConstraintLayout llStartingAt, llEndingAt;
    private CheckBox chkMonday, chkTuesday, chkWednesday, chkThursday, chkFriday, chkSaturday, chkSunday;
    private LinearLayout clRecurringMonthly;
    private ConstraintLayout llMonthly, llMonthlyDay;
    private TextView txtMonthly, txtMonthlyDay;

    /**
     * One date picker and one time picker serve several fields; the selection flags further down
     * decide which TextView a confirmed pick is written to.
     */
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private SimpleDateFormat dateFormatter;
    /**
     * The stored item being edited, loaded in onCreate only when isUpdate is true; in create mode
     * it stays null and TimeoffAsync builds a fresh item instead.
     */
    private EstimatorTimeOffItem timeOffItem;
    private SharedPreferences sharedPref;
    private TimeOffFunctions timeOffFunctions;
    /**
     * Progress dialog for TimeoffAsync, kept on the activity so both onPause and onPostExecute can
     * dismiss it.
     */
    private ProgressDialog processD;
    private String edcid_login = "";
    /**
     * Id of the time-off row being edited, taken from the launching intent; in create mode
     * TimeoffAsync replaces it with a random UUID before the item is filled.
     */
    private String timeoffId = "", eventId;
    /**
     * Colour chosen from the list or loaded from the item: colorId is saved on the item and
     * checked by validation, colorHEx is parsed into every calendar event's colour, and colorName
     * is only shown in txtColor.
     */
    private String colorId = "";
    private String colorHEx = "";
    private String colorName = "";
    /**
     * Text of the chosen schedule type; "Recurring" selects the recurring form and recurring save
     * path, any other non-empty text is treated as one time, and empty means no type was chosen
     * yet.
     */
    private String scheduleTypeSelected = "";
    /**
     * Chosen frequency; doInBackground acts on "Daily", "Weekly" and "Monthly", and any other text
     * leaves the recurring save without an outcome.
     */
    private String occursSelected = "";
    /**
     * Weekday flags copied from the check boxes when the recurring TimeoffAsync is built, then
     * read by its background work when choosing which days get events.
     */
    private boolean isMonday = false, isTuesday = false, isWednesday = false, isThursday = false, isFriday = false, isSaturday = false, isSunday = false;
    /**
     * isUpdate comes from the intent and selects edit over create in onCreate and in the save
     * task; isStartDate routes a one-time time pick to the start hour when true and the end hour
     * when false.
     */
    private boolean isUpdate, isStartDate;
    /**
     * Route a recurring date pick to the start or end date field; each row listener sets one and
     * clears the other, and with neither set the pick is dropped.
     */
    private boolean isStartDateSelected = false, isEndDateSelected = false;
    /**
     * Route a recurring time pick to the starting or ending hour field, in the same way as the
     * date flags above.
     */
    private boolean isStartHourSelected = false, isEndHourSelected = false;
    /**
     * Request codes for TimeOff_OptionsActivity results; each must stay distinct because
     * onActivityResult switches on them to decide which field a pick fills.
     */
    private final int REQUEST_SCHEDULE_TYPE = 1000;
    private final int REQUEST_COLORS = 2000;
    private final int REQUEST_OCCURS = 3000;
    private final int REQUEST_START_DATE = 3500;
    private final int REQUEST_END_DATE = 4000;
    private final int REQUEST_MONTHLY = 5000;
    private final int REQUEST_MONTHLY_DAY = 5500;

    //================================================== FUNCTIONS ACTIVITY ==================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_off__detail_);

        // Lifts all thread-policy checks for the main thread, so disk or network work done there
        // raises no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException at once if the theme supplies no action bar, before any of
        // its options are set.
        Objects.requireNonNull(actionBar);
        // Only the custom-view display option is kept, so no default title is drawn; the
        // navigation icon set below acts as back and arrives as android.R.id.home in
        // onOptionsItemSelected.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        Drawable backArrow = ContextCompat.getDrawable(this,R.drawable.ic_icon_backarrow );
        tb.setTitle("");
        tb.setNavigationIcon(backArrow);
        setSupportActionBar(tb);

        llScheduledType       = findViewById(R.id.llScheduledType);
        llCalendarColor       = findViewById(R.id.llCalendarColor);
        txtScheduleType       = findViewById(R.id.txtScheduleType);
        txtTitleOneTime       = findViewById(R.id.txtTitleOneTime);
        txtTitleDate          = findViewById(R.id.txtTitleDate);
        llOneTime             = findViewById(R.id.llOneTime);
        llFrecuency           = findViewById(R.id.llFrecuency);
        txtColor              = findViewById(R.id.txtColor);
        txtOccur              = findViewById(R.id.txtOccur);
        llInfollFrecuency     = findViewById(R.id.llInfollFrecuency);
        llOneTimeStartHour    = findViewById(R.id.llOneTimeStartHour);
        txtHour               = findViewById(R.id.txtHour);
        llInfoOneTime         = findViewById(R.id.llInfoOneTime);
        txtDate               = findViewById(R.id.txtDate);
        txtEndHour            = findViewById(R.id.txtEndHour);
        llOneTimeEndHour      = findViewById(R.id.llOneTimeEndHour);
        clRecurringOptions     = findViewById(R.id.clRecurringOptions);
        llFrecuencyStartHour  = findViewById(R.id.llFrecuencyStartHour);
        llFrecuencyEndDate    = findViewById(R.id.llFrecuencyEndDate);
        txtStartDate          = findViewById(R.id.txtStartDate);
        txtEndDate            = findViewById(R.id.txtEndDate);
        edtDescription        = findViewById(R.id.edtDescription);
        txtStartingAt         = findViewById(R.id.txtStartingAt);
        txtEndingAt       = findViewById(R.id.txtEndingAt);
        llStartingAt      = findViewById(R.id.llStartingAt);
        llEndingAt        = findViewById(R.id.llEndingAt);
        chkMonday             = findViewById(R.id.chkMonday);
        chkTuesday            = findViewById(R.id.chkTuesday);
        chkWednesday          = findViewById(R.id.chkWednesday);
        chkThursday           = findViewById(R.id.chkThursday);
        chkFriday             = findViewById(R.id.chkFriday);
        chkSaturday           = findViewById(R.id.chkSaturday);
        chkSunday             = findViewById(R.id.chkSunday);
        clRecurringMonthly     = findViewById(R.id.clRecurringMonthly);
        llMonthly             = findViewById(R.id.llMonthly);
        llMonthlyDay          = findViewById(R.id.llMonthlyDay);
        txtMonthly            = findViewById(R.id.txtMonthly);
        txtMonthlyDay         = findViewById(R.id.txtMonthlyDay);

        //Hidding all options
        llOneTime.setVisibility(View.GONE);
        llFrecuency.setVisibility(View.GONE);
        clRecurringOptions.setVisibility(View.GONE);

        timeOffFunctions     = new TimeOffFunctions(this);
        // loginEDCID keys every local time-off and colour lookup.
        sharedPref           = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login          = sharedPref.getString("loginEDCID", "");

        // Extras are optional; without them the activity opens in create mode with timeoffId empty
        // and eventId left null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            timeoffId = bundle.getString("timeoffId", "");
            eventId = bundle.getString("eventId", "");
            isUpdate = bundle.getBoolean("isUpdate", false);
        }

        // Until the start-hour row is tapped, a one-time time pick goes to the end hour field.
        isStartDate = false;

        dateFormatter = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        // Both pickers open on the current date and time, read once here; they keep these starting
        // values for the life of the activity.
        Calendar newCalendar = Calendar.getInstance();

        int yearCurrent = newCalendar.get(Calendar.YEAR);
        int monthCurrent = newCalendar.get(Calendar.MONTH);
        int dayCurrent = newCalendar.get(Calendar.DAY_OF_MONTH);

        int hourCurrent = newCalendar.get(Calendar.HOUR_OF_DAY);
        int minCurrent = newCalendar.get(Calendar.MINUTE);

        datePickerDialog = new DatePickerDialog(this, R.style.SurveyDatePicker, new DatePickerDialog.OnDateSetListener()
        {
            // The month arrives zero-based, which Calendar.set also expects, so it is passed
            // through unchanged.
            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth)
            {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                // The display form comes from Util; the save path later reads this text back and
                // passes it to Util's converters, so the two must agree.
                String formatDate = Util.getFormatCalendarDay(calendar.getTime());

                // A recurring pick goes to whichever date row opened the dialog; with neither flag
                // set the pick is ignored.
                if(scheduleTypeSelected.equals("Recurring"))
                {
                    if(isStartDateSelected)
                    {
                        txtStartDate.setText(formatDate);
                    }
                    else if(isEndDateSelected)
                    {
                        txtEndDate.setText(formatDate);
                    }
                }
                else
                {
                    // Any type other than Recurring, including none chosen yet, writes the single
                    // one-time date.
                    txtDate.setText(formatDate);
                }
            }

        }, yearCurrent, monthCurrent, dayCurrent);

        // A 24-hour picker whose result is written as HH:mm, e.g. hour 9 and minute 5 become
        // 09:05.
        timePickerDialog = new TimePickerDialog(this, R.style.SurveyDatePicker, (view, hourOfDay, minute) -> {

            String time_hour, time_min;

            // Hours and minutes below 10 get a leading zero so the text always has two digits on
            // each side of the colon.
            if(hourOfDay < 10 )
            {
                time_hour = "0"+hourOfDay;
            }
            else
            {
                time_hour = String.valueOf(hourOfDay);
            }

            if(minute < 10)
            {
                time_min = "0"+minute;
            }
            else
            {
                time_min = String.valueOf(minute);
            }

            // Routing mirrors the date picker: a recurring type uses the start and end hour flags,
            // one time uses isStartDate.
            if(scheduleTypeSelected.equals("Recurring"))
            {
                if (isStartHourSelected)
                {
                    txtStartingAt.setText(time_hour + ":" + time_min);
                }
                else if (isEndHourSelected)
                {
                    txtEndingAt.setText(time_hour + ":" + time_min);
                }
            }
            else
            {
                if (isStartDate)
                {
                    txtHour.setText(time_hour + ":" + time_min);
                }
                else
                {
                    txtEndHour.setText(time_hour + ":" + time_min);
                }
            }

        }, hourCurrent, minCurrent, true);
        //Yes 24 hour time

        //when you click on the button, show Scheduled Type Listview
        llScheduledType.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The "list" extra tells the options screen which list to show; the pick returns
                // through onActivityResult under the request code given here, and the other list
                // rows below follow the same pattern.
                Intent newIntent = new Intent(TimeOff_Detail_Activity.this, TimeOff_OptionsActivity.class);
                newIntent.putExtra("list", "scheduleType");
                startActivityForResult(newIntent, REQUEST_SCHEDULE_TYPE);
            }
        });

        //when you click on the button, show Colors Listview
        llCalendarColor.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent newIntent = new Intent(TimeOff_Detail_Activity.this, TimeOff_OptionsActivity.class);
                newIntent.putExtra("list", "colors");
                startActivityForResult(newIntent, REQUEST_COLORS);
            }
        });

        //when you click on the button, show Occurs Listview
        llInfollFrecuency.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent newIntent = new Intent(TimeOff_Detail_Activity.this, TimeOff_OptionsActivity.class);
                newIntent.putExtra("list", "occurs");
                startActivityForResult(newIntent, REQUEST_OCCURS);
            }
        });

        //when you click on the button, show monthly day Listview
        llMonthly.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent newIntent = new Intent(TimeOff_Detail_Activity.this, TimeOff_OptionsActivity.class);
                newIntent.putExtra("list", "monthly");
                startActivityForResult(newIntent, REQUEST_MONTHLY);
            }
        });

        //when you click on the button, show monthly week day Listview
        llMonthlyDay.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent newIntent = new Intent(TimeOff_Detail_Activity.this, TimeOff_OptionsActivity.class);
                newIntent.putExtra("list", "monthly_day");
                startActivityForResult(newIntent, REQUEST_MONTHLY_DAY);
            }
        });

        // The one-time date row opens the shared date picker; with a non-recurring type the pick
        // lands in txtDate.
        llInfoOneTime.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                datePickerDialog.show();
            }
        });

        llOneTimeStartHour.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                //when you click on the button, open timepickerdialog
                timePickerDialog.show();
                // show() returns at once and the callback runs only after the user confirms, so
                // setting the flag after show() still routes this pick to the start hour.
                isStartDate = true;
            }
        });

        llFrecuencyStartHour.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                //when you click on the button, open datepickerdialog for the start date
                isStartDateSelected = true;
                // Both flags are written on every tap so a flag left over from an earlier end-date
                // pick cannot redirect this one.
                isEndDateSelected = false;
                datePickerDialog.show();
            }
        });

        llFrecuencyEndDate.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                //when you click on the button, open datepickerdialog for the end date
                isStartDateSelected = false;
                isEndDateSelected = true;
                datePickerDialog.show();
            }
        });

        llOneTimeEndHour.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                //when you click on the button, open timepickerdialog
                timePickerDialog.show();
                isStartDate = false;
            }
        });

        llStartingAt.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                //when you click on the button, open timepickerdialog
                timePickerDialog.show();
                isStartHourSelected = true;
                isEndHourSelected = false;
            }
        });

        llEndingAt.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                //when you click on the button, open timepickerdialog
                timePickerDialog.show();
                isStartHourSelected = false;
                isEndHourSelected = true;
            }
        });

        // Edit mode loads the stored item by login and id, then fills the form from it.
        if(isUpdate)
        {
            timeOffItem = timeOffFunctions.getTimeOffById(edcid_login, timeoffId);

            llOneTime.setVisibility(View.GONE);
            // The recurring layout is shown first; the one-time branch below swaps it back.
            llFrecuency.setVisibility(View.VISIBLE);

            // The colour lookup returns a map whose "color" entry feeds event colours and whose
            // "name" entry is the label shown.
            HashMap<String, String> colors = timeOffFunctions.getColorName(edcid_login, timeOffItem.getEstimatorCalendarColorTypeId());
            colorId         = timeOffItem.getEstimatorCalendarColorTypeId();
            colorHEx        = colors.get("color");
            colorName       = colors.get("name");

            // Restoring the stored type into this field lets the save path take the same branch
            // without the user picking the type again.
            scheduleTypeSelected = timeOffItem.getScheduleType();

            txtScheduleType.setText(scheduleTypeSelected);
            txtColor.setText(colorName);
            edtDescription.setText(timeOffItem.getScheduleDescription());

            if(timeOffItem != null)
            {
                if(timeOffItem.getScheduleType().equals("Recurring"))
                {
                    // DateFrom and DateTo each carry a date and an hour; they are split into the
                    // recurring form's date rows and hour rows.
                    String dateFrom = timeOffItem.getDateFrom();
                    String dateTo = timeOffItem.getDateTo();

                    String dFrom = Util.getOnlyDateFromDateServer(dateFrom);
                    String dTo = Util.getOnlyDateFromDateServer(dateTo);

                    String hFrom = Util.getHourFromDateServer(dateFrom);
                    String hTo = Util.getHourFromDateServer(dateTo);

                    txtStartDate.setText(dFrom);
                    txtStartDate.setText(dFrom);
                    txtEndDate.setText(dTo);

                    txtStartingAt.setText(hFrom);
                    txtEndingAt.setText(hTo);

                    // The frequency is restored into occursSelected as well as the label, because
                    // doInBackground switches on the field and not on the view.
                    occursSelected = timeOffItem.getFrequencyType();
                    txtOccur.setText(occursSelected);

                    // Only the sub-form for the stored frequency is shown; any other frequency
                    // text leaves both sub-forms' visibility unchanged.
                    switch (timeOffItem.getFrequencyType()) {

                        case "Weekly":

                            clRecurringOptions.setVisibility(View.VISIBLE);
                            clRecurringMonthly.setVisibility(View.GONE);

                            // A stored flag of 1 ticks the day; any other value leaves the box
                            // unchecked.
                            chkSunday.setChecked(timeOffItem.getWeeklySunday() == 1);
                            chkMonday.setChecked(timeOffItem.getWeeklyMonday() == 1);
                            chkTuesday.setChecked(timeOffItem.getWeeklyTuesday() == 1);
                            chkWednesday.setChecked(timeOffItem.getWeeklyWednesday() == 1);
                            chkThursday.setChecked(timeOffItem.getWeeklyThursday() == 1);
                            chkFriday.setChecked(timeOffItem.getWeeklyFriday() == 1);
                            chkSaturday.setChecked(timeOffItem.getWeeklySaturday() == 1);

                            break;

                        case "Monthly":

                            clRecurringOptions.setVisibility(View.GONE);
                            clRecurringMonthly.setVisibility(View.VISIBLE);

                            // Restores the ordinal and weekday labels, which the monthly save
                            // later reads back from these same views.
                            txtMonthly.setText(timeOffItem.getMontlyDay());
                            txtMonthlyDay.setText(timeOffItem.getMontlyDayDescription());

                            break;

                        case "Daily":

                            clRecurringOptions.setVisibility(View.GONE);
                            clRecurringMonthly.setVisibility(View.GONE);

                            break;
                    }
                }
                else
                {
                    llOneTime.setVisibility(View.VISIBLE);
                    llFrecuency.setVisibility(View.GONE);
                    clRecurringOptions.setVisibility(View.GONE);

                    // A one-time entry shows only the start date; both hours come from DateFrom
                    // and DateTo, and the save path recombines that one date with each hour.
                    String date = Util.getDateFromDateServer(timeOffItem.getDateFrom());
                    String hFrom = Util.getHourFromDateServer(timeOffItem.getDateFrom());
                    String hTo = Util.getHourFromDateServer(timeOffItem.getDateTo());

                    txtDate.setText(date);

                    txtHour.setText(hFrom);
                    txtEndHour.setText(hTo);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Supplies the save item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_save_time_off, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled list, leaves the form unchanged.
        if(resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_SCHEDULE_TYPE:
                {
                    if(data != null)
                    {
                        // This value both drives the visibility switch below and selects the
                        // branch the save path takes.
                        scheduleTypeSelected = data.getStringExtra("itemSelected");
                        txtScheduleType.setText(scheduleTypeSelected);

                        if(scheduleTypeSelected.equals("Recurring"))
                        {
                            llOneTime.setVisibility(View.GONE);
                            llFrecuency.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // Any type other than Recurring is treated as one time, and the weekly
                            // options are hidden along with the recurring form.
                            llOneTime.setVisibility(View.VISIBLE);
                            llFrecuency.setVisibility(View.GONE);
                            clRecurringOptions.setVisibility(View.GONE);
                        }
                    }
                    break;
                }

                case REQUEST_COLORS:
                {
                    if(data != null)
                    {
                        // The list returns the hex colour, display name and id; the id is what
                        // validation checks, while the hex text is parsed later for event colours.
                        String hexColor = data.getStringExtra("color");
                        String ItemSelected = data.getStringExtra("itemSelected");
                        colorId = data.getStringExtra("Id");
                        colorHEx = data.getStringExtra("color");
                        colorName = ItemSelected;

                        txtColor.setText(ItemSelected);
                    }
                    break;
                }

                case REQUEST_OCCURS:
                {
                    if(data != null)
                    {
                        occursSelected = data.getStringExtra("itemSelected");
                        txtOccur.setText(occursSelected);

                        // Only the options for the chosen frequency are shown; Daily needs none,
                        // so both sub-forms are hidden.
                        if(occursSelected.equals("Weekly"))
                        {
                            clRecurringOptions.setVisibility(View.VISIBLE);
                            clRecurringMonthly.setVisibility(View.GONE);
                        }
                        else if(occursSelected.equals("Monthly"))
                        {
                            clRecurringOptions.setVisibility(View.GONE);
                            clRecurringMonthly.setVisibility(View.VISIBLE);
                        }
                        else if(occursSelected.equals("Daily"))
                        {
                            clRecurringOptions.setVisibility(View.GONE);
                            clRecurringMonthly.setVisibility(View.GONE);
                        }
                    }
                    break;
                }

                case REQUEST_START_DATE:
                {
                    if(data != null)
                    {
                        String date = data.getStringExtra("dateSelected");
                        String time = data.getStringExtra("timeSelected");
                        String serverFormat = data.getStringExtra("serverDate");

                        txtStartDate.setText(date + " " + time);
                    }
                    break;
                }

                case REQUEST_END_DATE:
                {
                    if(data != null)
                    {
                        String date = data.getStringExtra("dateSelected");
                        String time = data.getStringExtra("timeSelected");
                        String serverFormat = data.getStringExtra("serverDate");

                        txtEndDate.setText(date + " " + time);
                    }
                    break;
                }

                case REQUEST_MONTHLY:
                {
                    if(data != null)
                    {
                        // The label set here is read back during the save and must match
                        // CalculateMonth's spellings, such as "Last" or "Friday", for the event
                        // day to be found.
                        String ItemSelected = data.getStringExtra("itemSelected");
                        txtMonthly.setText(ItemSelected);
                    }
                    break;
                }

                case REQUEST_MONTHLY_DAY:
                {
                    if(data != null)
                    {
                        String ItemSelected = data.getStringExtra("itemSelected");
                        txtMonthlyDay.setText(ItemSelected);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            // Checks run in order: type, description, colour, then the per-type date and hour
            // fields; an empty type ends the handler with no message.
            case R.id.m_save_time_off:

                //Checking if the scheduled type was selected
                if(!scheduleTypeSelected.equals(""))
                {
                    //Checking if the description is not empty
                    if(!edtDescription.getText().toString().equals(""))
                    {
                        //Checking if the color was selected
                        if(!colorId.equals(""))
                        {
                            //checking if the schedule type is Recurring
                            if (scheduleTypeSelected.equals("Recurring"))
                            {
                                //Getting fields selected

                                String sDate = txtStartDate.getText().toString();
                                String eDate = txtEndDate.getText().toString();
                                String sHour = txtStartingAt.getText().toString();
                                String eHour = txtEndingAt.getText().toString();

                                String description = edtDescription.getText().toString();

                                // All four recurring fields are required and the text "Detail"
                                // counts as unset; if any is missing the tap does nothing and
                                // shows no warning.
                                if (!sDate.equals("") && !sDate.equals("Detail")
                                        && !eDate.equals("") && !eDate.equals("Detail")
                                        && !sHour.equals("") && !sHour.equals("Detail")
                                        && !eHour.equals("") && !eHour.equals("Detail"))
                                {
                                    // Raw display dates and hours are passed; each frequency
                                    // branch of the task converts them itself.
                                    TimeoffAsync ta = new TimeoffAsync(timeOffItem, sDate, eDate, sHour, eHour, description );
                                    ta.execute();
                                }
                            }
                            else //checking if the schedule type is One Time
                            {
                                // One time has a single date, so start and end are both built on
                                // it.
                                String sDate = txtDate.getText().toString();
                                String sHour = txtHour.getText().toString();
                                String eHour = txtEndHour.getText().toString();
                                String description = edtDescription.getText().toString();

                                if (!sDate.equals("") && !sDate.equals("Detail"))
                                {
                                    if (!sHour.equals("") && !sHour.equals("Detail"))
                                    {
                                        if (!eHour.equals("") && !eHour.equals("Detail"))
                                        {
                                            // Date and hour are joined and converted to Util's
                                            // server form before the task starts; the task then
                                            // only compares and stores these two strings.
                                            String StartDateServer = Util.getDateConvertCalendarToServer(sDate + " " + sHour);
                                            String EndDateServer = Util.getDateConvertCalendarToServer(sDate + " " + eHour);

                                            TimeoffAsync ta = new TimeoffAsync(timeOffItem, StartDateServer, EndDateServer, description);
                                            ta.execute();
                                        }
                                        else
                                        {
                                            warningMSG("Select a end hour");
                                        }
                                    }
                                    else
                                    {
                                        warningMSG("Select a start hour");
                                    }
                                }
                                else
                                {
                                    warningMSG("Select a date");
                                }
                            }
                        }
                        else
                        {
                            warningMSG("Select a color");
                        }
                    }
                    else
                    {
                        warningMSG("Type a description");
                    }
                }

                break;

            // The toolbar back arrow closes the form without saving and without setting a result.
            case android.R.id.home:

                finish();
                break;
        }
        // Both handled items still fall through to the superclass, and its return value is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the progress dialog when the activity pauses mid-save so it does not outlive
        // the window.
        if (processD != null && processD.isShowing())
            processD.dismiss();
    }

    //================================================== AYNC TASK ACTIVITY ==================================================
    private class TimeoffAsync extends AsyncTask<Void, Void, Void>
    {
        /**
         * Item being saved: the edited item, or in create mode a new item made inside
         * doInBackground once the date checks pass.
         */
        private EstimatorTimeOffItem timeOff;

        private String startDate, endDate;
        private String startHour, endHour;
        private String StartDateServer, EndDateServer;
        private String description;
        /**
         * Set only when every check passed and the item was filled; it gates the calendar, network
         * and local writes and decides between finishing and warning.
         */
        private boolean completed;
        /**
         * Error text shown by onPostExecute; paths that fail without setting it leave it empty.
         */
        private String msg = "";

        private int action;

        public TimeoffAsync(EstimatorTimeOffItem timeOff, int action)
        {
            this.timeOff = timeOff;
            this.action = action;
        }

        /**
         * One-time constructor: start and end arrive already in server form.
         */
        public TimeoffAsync(EstimatorTimeOffItem timeOff, String StartDateServer, String EndDateServer, String description)
        {
            this.StartDateServer = StartDateServer;
            this.EndDateServer = EndDateServer;
            this.description = description;
            this.timeOff = timeOff;
            this.completed = false;
        }

        /**
         * Recurring constructor: dates and hours arrive as shown in the form and are converted per
         * frequency in doInBackground.
         */
        public TimeoffAsync(EstimatorTimeOffItem timeOff, String startDate, String endDate, String startHour, String endHour, String description)
        {
            this.startDate = startDate;
            this.endDate = endDate;
            this.startHour = startHour;
            this.endHour = endHour;
            this.description = description;
            this.completed = false;
            this.timeOff = timeOff;

            //Weekdays
            isMonday = chkMonday.isChecked();
            // The check boxes are read here, on the thread that builds the task, into the
            // activity's flags that doInBackground later reads.
            isTuesday = chkTuesday.isChecked();
            isWednesday = chkWednesday.isChecked();
            isThursday = chkThursday.isChecked();
            isFriday = chkFriday.isChecked();
            isSaturday = chkSaturday.isChecked();
            isSunday = chkSunday.isChecked();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored on the activity so onPause as well as onPostExecute can close it.
            processD = ProgressDialog.show(TimeOff_Detail_Activity.this, "MoveCoordinator", "Wait a moment please", true);
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // action is 0 for a new item and 1 for an edit and is handed to transactionTimeOff at
            // the end; wasRecurring marks an edit that turns a recurring entry into one time.
            int action = 0;
            boolean wasRecurring = false;

            // Branches on the activity's current type, which the save handler also used when it
            // chose the constructor.
            if(scheduleTypeSelected.equals("Recurring"))
            {
                switch (occursSelected)
                {
                    //Checking what frequency type was selected
                    case "Daily":

                        // These locals are declared under this label but the switch body is one
                        // scope, so the Monthly and Weekly cases reuse them by assignment.
                        String sDate, eDate;
                        sDate  = startDate+" "+startHour;
                        eDate = endDate+" "+endHour;

                        // The full date-and-hour strings become DateFrom and DateTo, while the
                        // date-only and hour-only parts below drive the per-day loop.
                        String sDateTime = Util.getDateConvertCalendarToServer(sDate);
                        String eDateTime = Util.getDateConvertCalendarToServer(eDate);
                        //yyyyMMdd format
                       sDate = Util.getDateConvertCalendarToServer_onlyDate(startDate);
                       eDate = Util.getDateConvertCalendarToServer_onlyDate(endDate);

                        String sHStart = Util.getHourFromDateServer_onlyTime(startHour);
                        String sHEnd = Util.getHourFromDateServer_onlyTime(endHour);

                        // Dates are compared as text, which follows date order because both sides
                        // share the fixed-width yyyyMMdd form; equal dates give a single day.
                        if(eDate.compareTo(sDate) > 0 || eDate.compareTo(sDate) == 0)
                        {
                            Date tsDate = Util.getDateFromStringDate(sDate);
                            Date teDate = Util.getDateFromStringDate(eDate);

                            List<String> MultipleEventId = new ArrayList<>();
                            if(isUpdate)
                            {
                                //Deleting all events previously created
                                String[] eventIdList = timeOff.getEventId() == null ? new String[0] : timeOff.getEventId().split(",");

                                // Ids come from the comma list saved earlier; empty parts, which a
                                // failed create can leave, are skipped.
                                for(String eventId: eventIdList)
                                {
                                    if(eventId.isEmpty()) continue;
                                    // Each remaining part must be a numeric calendar row id, since
                                    // Integer.parseInt throws on anything else.
                                    int EventIdInt = Integer.parseInt(eventId);
                                    deleteEvent(EventIdInt);
                                }
                                action = 1;

                                // Deleting event finished
                            }
                            else
                            {
                                // Create mode stores a fresh UUID on the activity field, which
                                // setId reads below.
                                TimeOff_Detail_Activity.this.timeoffId = UUID.randomUUID().toString();
                                timeOff = new EstimatorTimeOffItem();
                                action = 0;
                            }

                            //One event for every day between the dates
                            while (tsDate.before(teDate) || tsDate.compareTo(teDate) == 0)
                            {
                                //Getting current day as string
                                String mDate = Util.getDateFromCalendarDate(tsDate);

                                //Adding start hour and end hour to the current day
                                String startDateTime = mDate+sHStart;
                                String endDateTime = mDate+sHEnd;

                                // Every day adds an entry even when creation fails, so the list
                                // can hold "" items; with no calendar permission, three days give
                                // the id text ",,".
                                MultipleEventId.add(createEventDaily(startDateTime, endDateTime, description));

                                // Steps one day through Calendar so month and year boundaries roll
                                // over; the walk includes the end date.
                                Calendar c = Calendar.getInstance();
                                c.setTime(tsDate);
                                c.add(Calendar.DATE, 1);
                                tsDate = c.getTime();
                            }

                            //converting list to string separating all items with commas ","
                            StringBuilder sb = new StringBuilder();
                            // index counts from 1 so no comma follows the last id, e.g. 12, 15 and
                            // 18 give "12,15,18"; an empty list gives "".
                            int index = 1, size = MultipleEventId.size();

                            for (String name : MultipleEventId)
                            {
                                if(index == size)
                                {
                                    sb.append(name);
                                }
                                else
                                {
                                    sb.append(name).append(",");
                                }

                                index++;
                            }

                            // Every field is overwritten, including weekly flags set to 0 and
                            // monthly texts set to "", so a change of frequency leaves no stale
                            // values behind.
                            timeOff.setId(timeoffId);
                            timeOff.setEstimatorCalendarColorTypeId(colorId);

                            timeOff.setFrequencyType(occursSelected);
                            timeOff.setScheduleType(scheduleTypeSelected);
                            timeOff.setDateFrom(sDateTime);
                            timeOff.setDateTo(eDateTime);

                            timeOff.setWeeklySunday(0);
                            timeOff.setWeeklyMonday(0);
                            timeOff.setWeeklyTuesday(0);
                            timeOff.setWeeklyWednesday(0);
                            timeOff.setWeeklyThursday(0);
                            timeOff.setWeeklyFriday(0);
                            timeOff.setWeeklySaturday(0);

                            timeOff.setMontlyDay("");
                            timeOff.setMontlyDayDescription("");

                            timeOff.setScheduleDescription(description);
                            // Replaces the old id list, whose events were deleted above, with the
                            // ids just created.
                            timeOff.setEventId(sb.toString());
                            timeOff.setDeleted(0);
                            completed = true;
                        }
                        else
                        {
                            msg = "Start date must be less than or equal to end date";
                        }

                        break;

                    case "Monthly":

                        // Read straight from the views, which hold the labels picked through the
                        // monthly lists or restored in edit mode.
                        String monthly = txtMonthly.getText().toString();
                        String monthlyDay = txtMonthlyDay.getText().toString();

                        // Both labels are required; if either is empty nothing is saved, completed
                        // stays false and msg stays empty.
                        if (!monthly.equals("") && !monthlyDay.equals(""))
                        {

                        sDate  = startDate+" "+startHour;
                        eDate = endDate+" "+endHour;

                        sDateTime = Util.getDateConvertCalendarToServer(sDate);
                        eDateTime = Util.getDateConvertCalendarToServer(eDate);
                        //yyyyMMdd format
                        sDate = Util.getDateConvertCalendarToServer_onlyDate(startDate);
                        eDate = Util.getDateConvertCalendarToServer_onlyDate(endDate);

                        sHStart = Util.getHourFromDateServer_onlyTime(startHour);
                        sHEnd = Util.getHourFromDateServer_onlyTime(endHour);

                            if (eDate.compareTo(sDate) > 0 || eDate.compareTo(sDate) == 0)
                            {
                                if(isUpdate)
                                {
                                    //Deleting all events previously created
                                    String[] eventIdList = timeOff.getEventId() == null ? new String[0] : timeOff.getEventId().split(",");

                                    for(String eventId: eventIdList)
                                    {
                                        if(eventId.isEmpty()) continue;
                                        int EventIdInt = Integer.parseInt(eventId);
                                        deleteEvent(EventIdInt);
                                    }
                                    action = 1;

                                    // Deleting event finished
                                }
                                else
                                {
                                    TimeOff_Detail_Activity.this.timeoffId = UUID.randomUUID().toString();
                                    timeOff = new EstimatorTimeOffItem();
                                    action = 0;
                                }

                                // CalculateMonth creates the calendar events itself and returns
                                // their ids in creation order.
                                List<String> eventList = CalculateMonth(sDate, eDate, monthly, monthlyDay, sHStart, sHEnd, description);

                                //converting list to string separating all items with commas ","
                                StringBuilder sb = new StringBuilder();
                                int index = 1, size = eventList.size();

                                for (String name : eventList)
                                {
                                    if(index == size)
                                    {
                                        sb.append(name);
                                    }
                                    else
                                    {
                                        sb.append(name).append(",");
                                    }

                                    index++;
                                }

                                timeOff.setId(timeoffId);
                                timeOff.setEstimatorCalendarColorTypeId(colorId);

                                timeOff.setFrequencyType(occursSelected);
                                timeOff.setScheduleType(scheduleTypeSelected);
                                timeOff.setDateFrom(sDateTime);
                                timeOff.setDateTo(eDateTime);

                                timeOff.setWeeklySunday(0);
                                timeOff.setWeeklyMonday(0);
                                timeOff.setWeeklyTuesday(0);
                                timeOff.setWeeklyWednesday(0);
                                timeOff.setWeeklyThursday(0);
                                timeOff.setWeeklyFriday(0);
                                timeOff.setWeeklySaturday(0);

                                // The monthly labels are stored as shown so edit mode can put them
                                // straight back into the views.
                                timeOff.setMontlyDay(monthly);
                                timeOff.setMontlyDayDescription(monthlyDay);

                                timeOff.setScheduleDescription(description);
                                timeOff.setEventId(sb.toString());
                                timeOff.setDeleted(0);
                                completed = true;
                            }
                            else
                                {
                                msg = "Start date must be less than or equal to end date";
                            }
                        }

                        break;

                    case "Weekly":

                        // At least one weekday must be ticked; otherwise nothing is saved and msg
                        // asks for a frequency.
                        if(isMonday || isTuesday || isWednesday || isThursday || isFriday || isSaturday || isSunday)
                        {
                            sDate  = startDate+" "+startHour;
                            eDate = endDate+" "+endHour;

                            sDateTime = Util.getDateConvertCalendarToServer(sDate);
                            eDateTime = Util.getDateConvertCalendarToServer(eDate);
                            //yyyyMMdd format
                            sDate = Util.getDateConvertCalendarToServer_onlyDate(startDate);
                            eDate = Util.getDateConvertCalendarToServer_onlyDate(endDate);

                            sHStart = Util.getHourFromDateServer_onlyTime(startHour);
                            sHEnd = Util.getHourFromDateServer_onlyTime(endHour);

                            if(eDate.compareTo(sDate) > 0 || eDate.compareTo(sDate) == 0)
                            {
                                Date tsDate = Util.getDateFromStringDate(sDate);
                                Date teDate = Util.getDateFromStringDate(eDate);

                                List<String> MultipleEventId = new ArrayList<>();

                                if(isUpdate)
                                {
                                    //Deleting all events previously created
                                    String[] eventIdList = timeOff.getEventId() == null ? new String[0] : timeOff.getEventId().split(",");

                                    for(String eventId: eventIdList)
                                    {
                                        if(eventId.isEmpty()) continue;
                                        int EventIdInt = Integer.parseInt(eventId);
                                        deleteEvent(EventIdInt);
                                    }
                                    action = 1;

                                    // Deleting event finished
                                }
                                else
                                {
                                    TimeOff_Detail_Activity.this.timeoffId = UUID.randomUUID().toString();
                                    timeOff = new EstimatorTimeOffItem();
                                    action = 0;
                                }

                                // Walks every day of the range, end date included, and creates an
                                // event only on ticked weekdays.
                                while (tsDate.before(teDate) || tsDate.compareTo(teDate) == 0)
                                {
                                    Calendar c = Calendar.getInstance();
                                    c.setTime(tsDate);
                                    //Getting current day as string
                                    String mDate = Util.getDateFromCalendarDate(tsDate);

                                    //Adding start hour and end hour to the current day
                                    String startDateTime = mDate + sHStart;
                                    String endDateTime = mDate + sHEnd;

                                    boolean day = false;
                                    String eventIdNEw = "";

                                    // The weekday comes from c, which holds the loop date set just
                                    // above.
                                    switch (c.get(Calendar.DAY_OF_WEEK))
                                    {
                                        case Calendar.MONDAY:

                                            if(isMonday)
                                            {
                                                day = true;
                                            }
                                            break;

                                        case Calendar.TUESDAY:

                                            if(isTuesday)
                                            {
                                                day = true;
                                            }
                                            break;

                                        case Calendar.WEDNESDAY:

                                            if(isWednesday)
                                            {
                                                day = true;
                                            }
                                            break;

                                        case Calendar.THURSDAY:

                                            if(isThursday)
                                            {
                                                day = true;
                                            }
                                            break;

                                        case Calendar.FRIDAY:

                                            if(isFriday)
                                            {
                                                day = true;
                                            }
                                            break;

                                        case Calendar.SATURDAY:

                                            if(isSaturday)
                                            {
                                                day = true;
                                            }
                                            break;

                                        case Calendar.SUNDAY:

                                            if(isSunday)
                                            {
                                                day = true;
                                            }
                                            break;
                                    }

                                    if(day)
                                    {
                                        eventIdNEw = createEventDaily(startDateTime, endDateTime, description);
                                    }

                                    // Only non-empty ids are kept, so unticked days and failed
                                    // creates add nothing to the list.
                                    if(!eventIdNEw.equals(""))
                                    {
                                        Log.d(TAG, "new event: " + eventIdNEw);
                                        MultipleEventId.add(eventIdNEw);
                                    }

                                    // Advances c, already on the loop date, by one day and carries
                                    // it back into tsDate.
                                    c.add(Calendar.DATE, 1);
                                    tsDate = c.getTime();
                                }

                                //converting list to string separating all items with commas ","
                                StringBuilder sb = new StringBuilder();
                                int index = 1, size = MultipleEventId.size();

                                for (String name : MultipleEventId)
                                {
                                    if(index == size)
                                    {
                                        sb.append(name);
                                    }
                                    else
                                    {
                                        sb.append(name).append(",");
                                    }

                                    index++;
                                }

                                timeOff.setId(timeoffId);
                                timeOff.setEstimatorCalendarColorTypeId(colorId);

                                timeOff.setFrequencyType(occursSelected);
                                timeOff.setScheduleType(scheduleTypeSelected);
                                timeOff.setDateFrom(sDateTime);
                                timeOff.setDateTo(eDateTime);

                                // Flags are stored as 1 or 0, the form that edit mode reads back
                                // with == 1.
                                timeOff.setWeeklySunday(isSunday ? 1 : 0);
                                timeOff.setWeeklyMonday(isMonday ? 1 : 0);
                                timeOff.setWeeklyTuesday(isTuesday ? 1 : 0);
                                timeOff.setWeeklyWednesday(isWednesday ? 1 : 0);
                                timeOff.setWeeklyThursday(isThursday ? 1 : 0);
                                timeOff.setWeeklyFriday(isFriday ? 1 : 0);
                                timeOff.setWeeklySaturday(isSaturday ? 1 : 0);

                                timeOff.setMontlyDay("");
                                timeOff.setMontlyDayDescription("");

                                timeOff.setScheduleDescription(description);
                                timeOff.setEventId(sb.toString());
                                timeOff.setDeleted(0);
                                completed = true;

                            }
                            else
                            {
                                msg = "Start date must be less than or equal to end date";
                            }
                        }
                        else
                        {
                            msg = "Select a frequency";
                        }

                        break;
                }
            }
            else
            {
                // Server-form strings are compared as text; an end equal to the start is accepted.
                if(EndDateServer.compareTo(StartDateServer) > 0 || EndDateServer.compareTo(StartDateServer) == 0)
                {
                    if(isUpdate)
                    {
                        // Whether the stored item was recurring is recorded before the fields
                        // below overwrite its type, since the event handling after the checks
                        // depends on it.
                        wasRecurring = "Recurring".equals(timeOff.getScheduleType());
                        action = 1;
                    }
                    else
                    {
                        TimeOff_Detail_Activity.this.timeoffId = UUID.randomUUID().toString();
                        timeOff = new EstimatorTimeOffItem();
                        action = 0;
                    }

                    // The description is read from the view here rather than from the copy the
                    // constructor received.
                    String description = edtDescription.getText().toString();

                    timeOff.setId(timeoffId);
                    timeOff.setEstimatorCalendarColorTypeId(colorId);

                    // One-time entries clear the frequency, weekdays and monthly texts so no
                    // recurring data survives a type change.
                    timeOff.setFrequencyType("");
                    timeOff.setScheduleType(scheduleTypeSelected);
                    timeOff.setDateFrom(StartDateServer);
                    timeOff.setDateTo(EndDateServer);

                    timeOff.setWeeklySunday(0);
                    timeOff.setWeeklyMonday(0);
                    timeOff.setWeeklyTuesday(0);
                    timeOff.setWeeklyWednesday(0);
                    timeOff.setWeeklyThursday(0);
                    timeOff.setWeeklyFriday(0);
                    timeOff.setWeeklySaturday(0);

                    timeOff.setMontlyDay("");
                    timeOff.setMontlyDayDescription("");

                    timeOff.setScheduleDescription(description);
                    timeOff.setDeleted(0);
                    completed = true;
                }
                else
                {
                    msg = "Start date must be less than or equal to end date";
                }
            }

            // Calendar events are handled before the JSON and local writes, so an id set by
            // createEvent is already on the item when it is stored locally.
            if (completed)
            {
                if(isUpdate)
                {
                    // Recurring edits rebuilt their events inside the switch above, so only
                    // one-time edits need calendar work here.
                    if(!scheduleTypeSelected.equals("Recurring") && wasRecurring)
                    {
                        // the former recurring events are replaced by a single event
                        String[] eventIdList = timeOff.getEventId() == null ? new String[0] : timeOff.getEventId().split(",");
                        for(String eventId: eventIdList)
                        {
                            if(!eventId.isEmpty()) deleteEvent(Integer.parseInt(eventId));
                        }
                        // Clearing the ids first leaves exactly one id once createEvent inserts;
                        // if it returns early for lack of permission the id stays null.
                        timeOff.setEventId(null);
                        createEvent(timeOff);
                    }
                    // an entry pulled without the calendar permission has no event to update
                    else if(!scheduleTypeSelected.equals("Recurring") && timeOff.getEventId() != null)
                    {
                        updateEvent(timeOff);
                    }
                }
                else
                {
                    // New recurring entries created their events in the loops above, so only a new
                    // one-time entry needs its single event here.
                    if(!scheduleTypeSelected.equals("Recurring"))
                    {
                        createEvent(timeOff);
                    }
                }

                // The JSON carries the item's schedule fields; the calendar event ids are not
                // among its keys.
                JSONObject jsonObj = new JSONObject();

                try
                {
                    jsonObj.put("Id", 	                timeOff.getId());
                    jsonObj.put("EstimatorCalendarColorTypeId", 	timeOff.getEstimatorCalendarColorTypeId());
                    jsonObj.put("ScheduleType", 	    timeOff.getScheduleType());
                    jsonObj.put("FrequencyType", 	timeOff.getFrequencyType());
                    jsonObj.put("DateFrom", 	            timeOff.getDateFrom());
                    jsonObj.put("DateTo", 	            timeOff.getDateTo());

                    jsonObj.put("WeeklySunday", 	                timeOff.getWeeklySunday());
                    jsonObj.put("WeeklyMonday", 	            timeOff.getWeeklyMonday());
                    jsonObj.put("WeeklyTuesday", 	            timeOff.getWeeklyTuesday());
                    jsonObj.put("WeeklyWednesday", 	    timeOff.getWeeklyWednesday());
                    jsonObj.put("WeeklyThursday", 	    timeOff.getWeeklyThursday());
                    jsonObj.put("WeeklyFriday", 	timeOff.getWeeklyFriday());
                    jsonObj.put("WeeklySaturday", 	            timeOff.getWeeklySaturday());

                    jsonObj.put("MontlyDay", 	            timeOff.getMontlyDay());
                    jsonObj.put("MontlyDayDescription", 	timeOff.getMontlyDayDescription());
                    jsonObj.put("ScheduleDescription", 	            timeOff.getScheduleDescription());
                    jsonObj.put("Deleted", 	            timeOff.getDeleted());
                } catch (JSONException je) {
                    je.printStackTrace();
                }

                String json = jsonObj.toString();

                // Sends the item to the server, then updates the local store with action 0 for a
                // new item or 1 for an edit.
                RestFulClient.setEstimatorTimeOff(TimeOff_Detail_Activity.this, json);
                //Updating local database
                timeOffFunctions.transactionTimeOff(edcid_login, timeOff, action);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // Dismissed before either outcome so the dialog is gone when the form closes or the
            // warning appears.
            if (processD != null && processD.isShowing())
                processD.dismiss();

            if(completed)
            {
                // The launching intent is returned as is with RESULT_OK; no extras are added.
                Intent pIntent = getIntent();

                setResult(Activity.RESULT_OK, pIntent);
                finish();
            }
            else
            {
                //Showing msg error
                warningMSG(msg);
            }
        }
    }

    //================================================== FUNCTIONS ACTIVITY ==================================================

    private void createEvent(EstimatorTimeOffItem timeOffItem)
    {
        // Inserts one event spanning the item's DateFrom to DateTo and records the new row id on
        // the item as its event id.
        ContentResolver cr = getApplicationContext().getContentResolver();
        ContentValues values = new ContentValues();

        long dtStart = Util.convertDateToMilliSeconds(timeOffItem.getDateFrom());
        long dtEnd = Util.convertDateToMilliSeconds(timeOffItem.getDateTo());

        values.put(CalendarContract.Events.DTSTART, dtStart);
        values.put(CalendarContract.Events.DTEND, dtEnd);
        // Events always go to calendar row id 1 and take the device's current time zone.
        values.put(CalendarContract.Events.CALENDAR_ID, 1);
        values.put(CalendarContract.Events.TITLE, timeOffItem.getScheduleDescription());
        values.put(CalendarContract.Events.DESCRIPTION, timeOffItem.getScheduleDescription());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
        // Color.parseColor throws IllegalArgumentException when colorHEx is not a colour string,
        // which would end the background task.
        values.put(CalendarContract.Events.EVENT_COLOR, Color.parseColor(colorHEx));

        // The permission is checked only after the values are built; when it is missing the item
        // keeps whatever event id it already had.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED)
        {
            // No event is created without the calendar permission
            return;
        }

        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

        if(uri != null)
        {
            try
            {
                // The inserted row's URI ends in its numeric id, e.g. a URI ending in /57 gives
                // "57", the text updateEvent and deleteEvent later parse.
                String segment = uri.getLastPathSegment();
                Log.d(TAG, "create event: " + segment);

                timeOffItem.setEventId(segment);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates one calendar event and returns its row id as text, or "" when the calendar permission
     * is missing or the insert returned no URI.
     */
    private String createEventDaily(String startDate, String endDate, String description)
    {
        ContentResolver cr = getApplicationContext().getContentResolver();
        ContentValues values = new ContentValues();

        // Start and end are date-plus-hour strings the callers build by concatenation; Util turns
        // each into epoch milliseconds.
        long dtStart = Util.convertDateToMilliSeconds(startDate);
        long dtEnd = Util.convertDateToMilliSeconds(endDate);

        values.put(CalendarContract.Events.DTSTART, dtStart);
        values.put(CalendarContract.Events.DTEND, dtEnd);
        values.put(CalendarContract.Events.CALENDAR_ID, 1);
        values.put(CalendarContract.Events.TITLE, description);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
        values.put(CalendarContract.Events.EVENT_COLOR, Color.parseColor(colorHEx));

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED)
        {
            return "";
        }

        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        String eventId = "";

        if(uri != null)
        {
            try
            {
                String segment = uri.getLastPathSegment();
                Log.d(TAG, "create event: " + segment);

                eventId = segment;

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        return eventId;
    }

    private void updateEvent(EstimatorTimeOffItem timeOffItem)
    {
        // Rewrites the times, title, description and colour of the item's event; its calendar and
        // time zone stay as inserted.
        ContentResolver cr = getContentResolver();
        ContentValues values = new ContentValues();
        long dtStart = Util.convertDateToMilliSeconds(timeOffItem.getDateFrom());
        long dtEnd = Util.convertDateToMilliSeconds(timeOffItem.getDateTo());

        values.put(CalendarContract.Events.DTSTART, dtStart);
        values.put(CalendarContract.Events.DTEND, dtEnd);
        values.put(CalendarContract.Events.TITLE, timeOffItem.getScheduleDescription());
        values.put(CalendarContract.Events.DESCRIPTION, timeOffItem.getScheduleDescription());
        values.put(CalendarContract.Events.EVENT_COLOR, Color.parseColor(colorHEx));

        Uri updateUri = null;
        // Long.parseLong needs a single numeric id; the save path calls this only for one-time
        // items whose id is not null.
        updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(timeOffItem.getEventId()));
        // update returns the number of rows changed, logged below, and 0 when no event has that
        // id.
        int rows = cr.update(updateUri, values, null, null);
        Log.d(TAG, "Rows updated: " + rows);
    }

    private void updateEventByEvent(String startDate, String endDate, String description, String eventId)
    {
        // Works like updateEvent, but the event id, times and text are passed in directly instead
        // of read from an item.
        ContentResolver cr = getContentResolver();
        ContentValues values = new ContentValues();
        long dtStart = Util.convertDateToMilliSeconds(startDate);
        long dtEnd = Util.convertDateToMilliSeconds(endDate);

        values.put(CalendarContract.Events.DTSTART, dtStart);
        values.put(CalendarContract.Events.DTEND, dtEnd);
        values.put(CalendarContract.Events.TITLE, description);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.EVENT_COLOR, Color.parseColor(colorHEx));

        Uri updateUri = null;
        updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(eventId));
        int rows = cr.update(updateUri, values, null, null);
        Log.d(TAG, "Rows updated: " + rows);
    }

    private void deleteEvent(int EventIdInt)
    {
        ContentResolver cr = getContentResolver();
        ContentValues values = new ContentValues();
        Uri deleteUri = null;
        // Builds the event's content URI from its id; delete returns the rows removed, 0 when the
        // event is already gone.
        deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, EventIdInt);
        int rows = getContentResolver().delete(deleteUri, null, null);
        Log.d(TAG, "event deleted: " + EventIdInt + " action: " + rows);
    }

    public void warningMSG(String msg)
    {
        AlertDialog.Builder alertDialogBuilder;
        // Builds and shows a dialog, so it must run on the main thread; it is called from the menu
        // handler and from onPostExecute.
        alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // Ok only closes the dialog; the form stays open so the field can be corrected and
                // saved again.
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Makes one event per visited month on the chosen Nth or last weekday, at the given hours,
     * when that day falls between the dates.
     */
    private List<String> CalculateMonth(String sDate, String eDate, String monthInterval, String weekDay, String sHStart, String sHEnd, String description)
    {
        // Holds Calendar's weekday constant, SUNDAY 1 through SATURDAY 7; the "Last" arithmetic
        // below depends on that numbering.
        int day = 0;
        // Ids are returned in the order the events were created, one per month whose event falls
        // between the dates, including "" when no event could be created.
        List<String> MultipleEventId = new ArrayList<>();

        switch (weekDay)
        {
            case "Monday":
                // Any other text leaves day at 0, and that selects the else branches below.
                day = Calendar.MONDAY;
                break;

            case "Tuesday":
                day = Calendar.TUESDAY;
                break;

            case "Wednesday":
                day = Calendar.WEDNESDAY;
                break;

            case "Thursday":
                day = Calendar.THURSDAY;
                break;

            case "Friday":
                day = Calendar.FRIDAY;
                break;

            case "Saturday":
                day = Calendar.SATURDAY;
                break;

            case "Sunday":
                day = Calendar.SUNDAY;
                break;
        }

        // Parses the same yyyyMMdd text the caller passes as sDate and eDate.
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance(); //start date
        Calendar endCalendar = Calendar.getInstance(); //end date
        Calendar c = Calendar.getInstance(); //event date

        try {
            // If parsing fails the error is only printed and that calendar keeps the current date
            // and time.
            calendar.setTime(format.parse(sDate));
            endCalendar.setTime(format.parse(eDate));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // one event for every month between the dates
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Visits each month whose first day is not after the end date, so a range starting
        // mid-month still visits that month, and the exact date is filtered below.
        while (!calendar.after(endCalendar))
        {

            String sMonth = format.format(calendar.getTime()).toUpperCase();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            // An ordinal not listed here leaves c as it was, so the previous month's date, or the
            // current date on the first pass, is checked again.
            switch (monthInterval.trim())
            {
                case "First" :

                    if(day != 0)
                    {
                        // With a weekday, DAY_OF_WEEK together with DAY_OF_WEEK_IN_MONTH picks the
                        // Nth such weekday of the given month and year.
                        c.set(Calendar.DAY_OF_WEEK, day);
                        c.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
                        c.set(Calendar.MONTH, month );
                        c.set(Calendar.YEAR, year);
                    }
                    else
                    {
                        // Without a weekday the ordinal is read as a day number: First is day 1,
                        // Second day 2, and so on up to Fifth.
                        c.set(year, month, 1);
                    }

                    break;

                case "Second" :

                    if(day != 0)
                    {
                        c.set(Calendar.DAY_OF_WEEK, day);
                        c.set(Calendar.DAY_OF_WEEK_IN_MONTH, 2);
                        c.set(Calendar.MONTH, month );
                        c.set(Calendar.YEAR, year);
                    }
                    else
                    {
                        c.set(year, month, 2);
                    }

                    break;

                case "Third" :

                    if(day != 0)
                    {
                        c.set(Calendar.DAY_OF_WEEK, day);
                        c.set(Calendar.DAY_OF_WEEK_IN_MONTH, 3);
                        c.set(Calendar.MONTH, month );
                        c.set(Calendar.YEAR, year);
                    }
                    else
                    {
                        c.set(year, month,3);
                    }

                    break;

                case "Fourth" :

                    if(day != 0)
                    {
                        c.set(Calendar.DAY_OF_WEEK, day);
                        c.set(Calendar.DAY_OF_WEEK_IN_MONTH, 4);
                        c.set(Calendar.MONTH, month );
                        c.set(Calendar.YEAR, year);
                    }
                    else
                    {
                        c.set(year, month,4);
                    }

                    break;

                case "Fifth" :

                    if(day != 0)
                    {
                        // The lenient Calendar rolls a fifth weekday that the month lacks into the
                        // following month.
                        c.set(Calendar.DAY_OF_WEEK, day);
                        c.set(Calendar.DAY_OF_WEEK_IN_MONTH, 5);
                        c.set(Calendar.MONTH, month );
                        c.set(Calendar.YEAR, year);
                    }
                    else
                    {
                        c.set(year, month,5);
                    }

                    break;

                case "Last" :

                    if(day != 0)
                    {
                        // Day 1 is set before month and year so a day kept from an earlier pass,
                        // such as 31, cannot spill into the next month when the target month is
                        // shorter.
                        c.set(Calendar.DAY_OF_MONTH, 1);
                        c.set(Calendar.MONTH, month);
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                        int weekDayName = c.get(Calendar.DAY_OF_WEEK);

                        // Steps back from the month's last day to the wanted weekday, e.g. last
                        // day 31 on a Tuesday (3) with Friday (6) wanted gives 31 - 7 + 6 - 3 =
                        // 27; last day 31 on a Saturday (7) with Monday (2) wanted gives 31 + 2 -
                        // 7 = 26.
                        if (weekDayName < day)
                        {
                            c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 7 + day - weekDayName);
                        }
                        else
                        {
                            c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH)+ day - weekDayName);
                        }
                    }
                    else
                    {
                        // Without a weekday, Last simply means the month's last day.
                        c.set(Calendar.DAY_OF_MONTH, 1);
                        c.set(Calendar.MONTH, month );
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                    }

                    Log.d(TAG, "EventDay: " + c.get(Calendar.DATE));

                    break;
            }

            Log.d(TAG,"Month: " + c.get(Calendar.MONTH));
            Log.d(TAG,"Year: " + c.get(Calendar.YEAR));
            Log.d(TAG,"startHour: " + sHStart);
            Log.d(TAG,"endHour: " + sHEnd);

            int eventDay = c.get(Calendar.DATE);
            // Calendar months are zero-based, so 1 is added before formatting.
            int eventMonth = c.get(Calendar.MONTH)+1;
            String eventDate = "";
            String eventMonthc = "";

            // Day and month get two digits so the date text matches the yyyyMMdd range strings,
            // e.g. day 7 of month index 2 gives 0307.
            if(eventDay < 10)
            {
                eventDate = "0"+eventDay;
            }
            else
            {
                eventDate = ""+eventDay;
            }

            if(eventMonth < 10)
            {
                eventMonthc = "0"+eventMonth;
            }
            else
            {
                eventMonthc = ""+eventMonth;
            }

            // Appends the caller's hour parts to the yyyyMMdd date, the same concatenation the
            // daily and weekly loops use.
            String startDate = c.get(Calendar.YEAR)+eventMonthc+eventDate+sHStart;
            String endDate = c.get(Calendar.YEAR)+eventMonthc+eventDate+sHEnd;

            Log.d(TAG,"startDate: " + startDate);
            Log.d(TAG,"endDate: " + endDate);

            String eventYmd = c.get(Calendar.YEAR)+eventMonthc+eventDate;
            // Keeps only event days inside the range, both ends included, compared as yyyyMMdd
            // text; e.g. a first Monday that falls before a mid-month start date is skipped.
            if (eventYmd.compareTo(sDate) >= 0 && eventYmd.compareTo(eDate) <= 0)
            {
                //Creating event
                String eventId = createEventDaily(startDate, endDate, description);

                MultipleEventId.add(eventId); //Adding event to a list tu use whan the new list is created and it will have all the events
            }

            // The loop date stays on day 1 of each month, so adding a month always lands on the
            // first day of the next month.
            calendar.add(Calendar.MONTH, 1); // increment every month
        }

        // Empty when no month's event day fell inside the range.
        return MultipleEventId;
    }

}
