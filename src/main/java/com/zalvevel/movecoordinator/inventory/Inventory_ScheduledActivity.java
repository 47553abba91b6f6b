/*
 * Lets the user pick a date, time and reminder for an inventory appointment, then saves it to the
 * local database and the device calendar. onCreate wires the two picker dialogs, the reminder
 * spinner and a confirm handler, then starts AsyncRescheduled, whose onPostExecute fills the
 * fields from the stored job and reminder. On confirm the handler parses the shown date and time
 * into compact yyyyMMddHHmmss start and end strings, rejects a clashing appointment, then either
 * reschedules through dbHelper when a network is active or writes locally and records a pending
 * synchronize entry when not. Both paths end with RESULT_OK and finish, the online one only when
 * rescheduled returns "ok".
 */
package com.zalvevel.movecoordinator.inventory;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.CalendarEventItem;
import com.zalvevel.movecoordinator.utilities.EventsCalendar;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds the screen state shared by the listeners built in onCreate and by AsyncRescheduled; the
 * confirm handler reads the picker text and spinner and sets scheduled_date and scheduled_to
 * before any database call uses them.
 */
public class Inventory_ScheduledActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "InvScheduledActivity";

    private Toolbar tb;
    private TextView edtDate, edtTime;
    private ImageView imgConfirm;
    private DatePickerDialog datePickerDiag;
    private TimePickerDialog timePickerDialog;
    private RelativeLayout lny;
    /**
     * scheduled_date and scheduled_to hold yyyyMMddHHmmss start and end values set on confirm,
     * new_time holds only the HHmmss of the end time, and time1 and current_time are the display
     * and HHmmss forms written by the time picker.
     */
    private String current_time, time1, new_time, scheduled_date;
    private MoveDBHelper dbHelper;
    private Spinner spReminder;
    private EventsCalendar eventsCalendar;
    private NetworkInfo activeNetwork;
    private ConnectivityManager connectivity;
    private boolean isConnected;
    /**
     * reminders and minutes are parallel arrays: the spinner shows reminders[i] and minutes[i] is
     * that choice in minutes, so both must keep the same order and length.
     */
    private String[] reminders;
    private int minutes[];
    private SurveyFunctions surveyFunctions;
    private SharedPreferences sharedPref;
    /**
     * edcid_login comes from shared preferences and is paired with edcid in every event,
     * schedule-check and synchronize call below.
     */
    private String edcid_login, scheduled_to;


    private int SDK_INT = android.os.Build.VERSION.SDK_INT;
    private int VERSION = Build.VERSION_CODES.JELLY_BEAN_MR1;

    /**
     * Filled from intent extras, where a missing key leaves "". A status of "unscheduled" selects
     * the create-event path on confirm; any other value takes the update-event path.
     */
    private String edcid = "";
    private String name = "";
    private String status = "";
    private String service = Context.CONNECTIVITY_SERVICE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory__scheduled);

        this.tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);


        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        // Only the custom view is shown, so the title text is set on the action_bar_title view
        // looked up below rather than through the toolbar's own title, which is cleared.
        ab.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
        @SuppressLint("ResourceType") TextView tv = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.edcid = extras.getString("edcid", "");
            this.name = extras.getString("name", "");
            this.status = extras.getString("status", "");
        }

        surveyFunctions = new SurveyFunctions(this);

        tv.setText("Scheduled");
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Shared Preference File
        sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // Gives "" when no login has been stored.
        edcid_login = sharedPref.getString("loginEDCID", "");


        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_icon_back_arrow2);
        tb.setTitle("");
        tb.setNavigationIcon(upArrow);
        setSupportActionBar(tb);

        // Init Objects
        connectivity = (ConnectivityManager) getSystemService(service);
        edtDate = findViewById(R.id.edtReScheduledDate);
        edtTime = findViewById(R.id.edtReScheduledTime);
        imgConfirm = findViewById(R.id.imgReConfirmAppointment);
        lny = findViewById(R.id.lyReSchedculedDate);
        this.spReminder = findViewById(R.id.spReReminders);

        // Index 3 ("1 hour") maps to 60, the same value the confirm handler falls back to when no
        // label matches.
        reminders = new String[]{"15 minutes", "30 minutes", "45 minutes", "1 hour", "2 hours", "1 day", "2 days", "1 week"};
        minutes = new int[]{15, 30, 45, 60, 120, 1440, 2880, 10080};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, reminders);
        this.spReminder.setAdapter(adapter);

        // Init database helper
        dbHelper = new MoveDBHelper(this.getApplicationContext());
        eventsCalendar = new EventsCalendar(this.getApplicationContext(), dbHelper );

        // Add onClick Listener to datepicker and timepicker
        edtDate.setOnClickListener(this);
        edtTime.setOnClickListener(this);

        // Captured once, so both dialogs open on the date and time at which the activity was
        // created, not on when they are shown.
        final Calendar newCalendar = Calendar.getInstance();
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.US);
        final SimpleDateFormat dateFormatter2 = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        final SimpleDateFormat dateFormatter3 = new SimpleDateFormat("yyyyMMdd", Locale.US);

        // The chosen date is shown as "EEE, MMM d, yyyy", the same pattern dateFormatter4 parses
        // back on confirm, so changing one pattern means changing the other.
        datePickerDiag = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar newDate = Calendar.getInstance();
                // month is zero-based as Calendar expects, so the dialog's value is passed through
                // unchanged.
                newDate.set(year, month, day);
                edtDate.setText(dateFormatter.format(newDate.getTime()));
                edtDate.setTextColor(getResources().getColor(android.R.color.black));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));


        // Time Picker Dialog
        final SimpleDateFormat time_formatter = new SimpleDateFormat("hh:mm a", Locale.US);
        final SimpleDateFormat time_formatter2 = new SimpleDateFormat("HHmmss", Locale.US);

        // The dialog runs in 24-hour mode, but the field shows "hh:mm a", the pattern
        // dateFormatter5 parses on confirm.
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar newTime = Calendar.getInstance();
                // Year, month and day are zeroed because only the hour and minute are formatted
                // from this calendar.
                newTime.set(0, 0, 0, hourOfDay, minute);
                time1 = time_formatter.format(newTime.getTime());
                // The confirm handler reparses the field text and does not read current_time.
                current_time = time_formatter2.format(newTime.getTime());
                edtTime.setText(time1);
                edtTime.setTextColor(getResources().getColor(android.R.color.black));
            }
        }, newCalendar.get(Calendar.HOUR_OF_DAY), newCalendar.get(Calendar.MINUTE), true);

        imgConfirm.setOnClickListener(v -> {

            // Connectivity is sampled at each tap, so the online or offline path follows the
            // network state at that moment.
            this.activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = this.activeNetwork != null && this.activeNetwork.isConnectedOrConnecting();

            String datetime1 = edtDate.getText().toString();
            String datetime2 = edtTime.getText().toString();

            // Text equal to these prompts is rejected here; any other text that does not parse is
            // caught by the ParseException handler below with the same toast.
            if (datetime1.equals("Click to select date") || datetime2.equals("Click to select time")) {
                Toast.makeText(this, "Enter valid date or time", Toast.LENGTH_LONG).show();
                return;
            }

            SimpleDateFormat dateFormatT = new SimpleDateFormat("hh:mm a", Locale.US);
            SimpleDateFormat dateFormatter4 = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.US);
            SimpleDateFormat dateFormatter5 = new SimpleDateFormat("hh:mm a", Locale.US);
            SimpleDateFormat dateFormatter6 = new SimpleDateFormat("yyyyMMdd", Locale.US);
            SimpleDateFormat dateFormatter7 = new SimpleDateFormat("HHmmss", Locale.US);
            String time_from = edtTime.getText().toString();
            String reminder = this.spReminder.getSelectedItem().toString();

            try {
                // Locale.US matches the formatters that wrote the field text, so English day and
                // month names and AM/PM parse on any device locale.
                Date mDate = dateFormatter4.parse(datetime1);
                Date mTime = dateFormatter5.parse(datetime2);
                String new_date = dateFormatter6.format(mDate);
                String new_time = dateFormatter7.format(mTime);
                // Parses the same time text as datetime2, giving a calendar on the formatter's
                // default date with only hour and minute set.
                Date convMinuteTo30Minutes = dateFormatT.parse(time_from);
                Calendar cal = Calendar.getInstance();
                cal.setTime(convMinuteTo30Minutes);
                Calendar day = Calendar.getInstance();
                day.setTime(mDate);
                // The chosen day is copied in before adding minutes so a rollover moves the date
                // too. Example: 11:45 PM plus 30 gives 12:15 AM of the next day, and scheduled_to
                // takes that next day's yyyyMMdd.
                cal.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                // Calendar is lenient by default, so a minute of 75 normalises to 15 in the next
                // hour; e.g. 02:45 PM gives an end of 151500.
                cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + 30);

                this.new_time = dateFormatter7.format(cal.getTime());

                // yyyyMMdd plus HHmmss gives a 14-character yyyyMMddHHmmss string, the layout
                // convertDate parses back. scheduled_to is the start date and time plus 30
                // minutes.
                this.scheduled_date = dateFormatter6.format(mDate) + dateFormatter7.format(mTime);
                this.scheduled_to = dateFormatter6.format(cal.getTime()) + this.new_time;

            } catch (ParseException e) {
                e.printStackTrace();
                Toast.makeText(this, "Enter valid date or time", Toast.LENGTH_LONG).show();
                return;
            }

            // Falls back to 60 when no label matches; otherwise the matching index picks from
            // minutes, e.g. "2 hours" at index 4 gives 120.
            int reminder_minutes = 60;
            for (int m = 0; m < reminders.length; m++ ) {
                if (reminders[m] == reminder)
                    reminder_minutes = minutes[m];
            }
            // Looked up before branching. On the update path an empty id inserts the row (mode 0
            // of crudEventsCalendar2), otherwise the stored row is updated (mode 1).
            String eventId = surveyFunctions.existsEventId2(this.edcid_login, this.edcid);


            // To Verify if have schedule survey
            String addedMinutes = Util.addedOrLessMinutesToScheduled(this.scheduled_date, 59);
            String lessMinutes = Util.addedOrLessMinutesToScheduled(this.scheduled_date, -59);
            boolean verified = this.dbHelper.verifiedScheduleDate(this.edcid_login, this.edcid, addedMinutes, lessMinutes);

            if (verified) {
                Toast.makeText(this, "There is an appointment scheduled for the selected date and time. Please select a different schedule.", Toast.LENGTH_LONG).show();
                return;
            }

            if (isConnected) { // To Online

                // Any response other than "ok" skips every local write and leaves the screen open
                // with no message.
                String response = this.dbHelper.rescheduled(this.edcid, this.scheduled_date);
                if (response.equals("ok")) {

                    // Only the first row of the job is read; it supplies the address and phone for
                    // the calendar event.
                    Cursor cursor = this.dbHelper.getJobForEDCID(this.edcid);
                    if (cursor != null && cursor.getCount() > 0) {

                        if (cursor.moveToNext()) {
                            String pickUpAddress = cursor.getString(cursor.getColumnIndex("pickUpAddress"));
                            String isSurvey = cursor.getString(cursor.getColumnIndex("isSurvey"));
                            String isInventory = cursor.getString(cursor.getColumnIndex("isInventory"));
                            String phone_number = cursor.getString(cursor.getColumnIndex("phone"));
                            String contactSurvey = cursor.getString(cursor.getColumnIndex("phone"));

                            // A job still "unscheduled" gets a new calendar event, created only
                            // when updateScheduledJob changed at least one row and calendar
                            // permission is granted; the new event id is then stored through
                            // crudEventsCalendar2 in mode 0.
                            if (this.status.equals("unscheduled")) {
                                int result = this.dbHelper.updateScheduledJob(this.edcid, this.scheduled_date, this.scheduled_to);
                                if (result > 0) {
                                    if (Util.checkPermissionCalendar(this.getApplicationContext())) {

                                        // Both the event description and the phone number passed
                                        // below come from the job's phone column.
                                        String descriptionEvent = "Inventory for " + contactSurvey;
                                        String insert_event_id = this.eventsCalendar.createEventToSurvey(this.scheduled_date, this.scheduled_to, descriptionEvent, phone_number, pickUpAddress);

                                        CalendarEventItem calendarEventItem = new CalendarEventItem();
                                        calendarEventItem.setEdcid_login(this.edcid_login);
                                        calendarEventItem.setEdcid(this.edcid);
                                        calendarEventItem.setDescription(descriptionEvent);
                                        calendarEventItem.setEventId(insert_event_id);
                                        calendarEventItem.setReminder(reminder_minutes);
                                        calendarEventItem.setReminderId(0);
                                        calendarEventItem.setScheduledDate(this.scheduled_date);
                                        calendarEventItem.setScheduledTo(this.scheduled_to);
                                        surveyFunctions.crudEventsCalendar2(calendarEventItem, 0);

                                    }
                                }

                            } else {

                                // For a job with any other status the row count is not checked,
                                // and the calendar event with eventId is updated in place rather
                                // than created.
                                this.dbHelper.updateScheduledJob(this.edcid, this.scheduled_date, this.scheduled_to);
                                if (Util.checkPermissionCalendar(this.getApplicationContext())) {

                                    String descriptionEvent = "Inventory for " + contactSurvey;
                                    this.eventsCalendar.updateEventToSurvey(this.scheduled_date, this.scheduled_to, descriptionEvent, phone_number, pickUpAddress, eventId);
                                    CalendarEventItem calendarEventItem = new CalendarEventItem();
                                    calendarEventItem.setEdcid_login(this.edcid_login);
                                    calendarEventItem.setEdcid(this.edcid);
                                    calendarEventItem.setDescription(descriptionEvent);
                                    calendarEventItem.setEventId(eventId);
                                    calendarEventItem.setReminder(reminder_minutes);
                                    calendarEventItem.setReminderId(0);
                                    calendarEventItem.setScheduledDate(this.scheduled_date);
                                    calendarEventItem.setScheduledTo(this.scheduled_to);
                                    surveyFunctions.crudEventsCalendar2(calendarEventItem, eventId.equals("") ? 0 : 1);
                                }

                            }
                        }
                    }

                    // Closed after the branch so a cursor that had no rows is released too.
                    if (cursor != null) {
                        cursor.close();
                    }

                    // The caller gets back the intent this screen was started with.
                    setResult(RESULT_OK, getIntent());
                    finish();
                }
            } else { // To Offline

                // Same job, calendar and event-record steps as the online path, without the
                // rescheduled call, so a schedule made offline is still written locally.
                Cursor cursor = this.dbHelper.getJobForEDCID(this.edcid);
                if (cursor != null && cursor.getCount() > 0) {


                    if (cursor.moveToNext()) {
                        String pickUpAddress = cursor.getString(cursor.getColumnIndex("pickUpAddress"));
                        String isSurvey = cursor.getString(cursor.getColumnIndex("isSurvey"));
                        String isInventory = cursor.getString(cursor.getColumnIndex("isInventory"));
                        String phone_number = cursor.getString(cursor.getColumnIndex("phone"));
                        String contactSurvey = cursor.getString(cursor.getColumnIndex("phone"));

                        if (this.status.equals("unscheduled")) {
                            int result = this.dbHelper.updateScheduledJob(this.edcid, this.scheduled_date, this.scheduled_to);
                            if (result > 0) {
                                if (Util.checkPermissionCalendar(this.getApplicationContext())) {

                                    String descriptionEvent = "Inventory for " + contactSurvey;
                                    String insert_event_id = this.eventsCalendar.createEventToSurvey(this.scheduled_date, this.scheduled_to, descriptionEvent, phone_number, pickUpAddress);

                                    CalendarEventItem calendarEventItem = new CalendarEventItem();
                                    calendarEventItem.setEdcid_login(this.edcid_login);
                                    calendarEventItem.setEdcid(this.edcid);
                                    calendarEventItem.setDescription(descriptionEvent);
                                    calendarEventItem.setEventId(insert_event_id);
                                    calendarEventItem.setReminder(reminder_minutes);
                                    calendarEventItem.setReminderId(0);
                                    calendarEventItem.setScheduledDate(this.scheduled_date);
                                    calendarEventItem.setScheduledTo(this.scheduled_to);
                                    surveyFunctions.crudEventsCalendar2(calendarEventItem, 0);

                                }
                            }

                        } else {

                            this.dbHelper.updateScheduledJob(this.edcid, this.scheduled_date, this.scheduled_to);
                            if (Util.checkPermissionCalendar(this.getApplicationContext())) {

                                String descriptionEvent = "Inventory for " + contactSurvey;
                                this.eventsCalendar.updateEventToSurvey(this.scheduled_date, this.scheduled_to, descriptionEvent, phone_number, pickUpAddress, eventId);
                                CalendarEventItem calendarEventItem = new CalendarEventItem();
                                calendarEventItem.setEdcid_login(this.edcid_login);
                                calendarEventItem.setEdcid(this.edcid);
                                calendarEventItem.setDescription(descriptionEvent);
                                calendarEventItem.setEventId(eventId);
                                calendarEventItem.setReminder(reminder_minutes);
                                calendarEventItem.setReminderId(0);
                                calendarEventItem.setScheduledDate(this.scheduled_date);
                                calendarEventItem.setScheduledTo(this.scheduled_to);
                                surveyFunctions.crudEventsCalendar2(calendarEventItem, eventId.equals("") ? 0 : 1);
                            }
                        }
                    }
                }

                if (cursor != null) {
                    cursor.close();
                }

                // This local status shadows the field holding the intent's status; the field is
                // not read past this point.
                String action = "scheduled";
                String status = "synchronize";

                // One synchronize record per login, edcid, type "inventory" and action "scheduled"
                // is kept and set to "synchronize".
                Cursor synchronize = this.dbHelper.getSynchronize(this.edcid_login, this.edcid, "inventory", action);
                // Only a null cursor leads to an insert; a non-null cursor, even one with no rows,
                // takes the update path.
                if (synchronize != null) {
                    HashMap<String, String> value = new HashMap<>();
                    value.put("edcidLogin", this.edcid_login);
                    value.put("edcid", this.edcid);
                    value.put("estimateId", "");
                    value.put("type", "inventory");
                    value.put("action", action);
                    value.put("status", status);
                    this.dbHelper.updateSynchronize(value);
                } else {
                    HashMap<String, String> value = new HashMap<>();
                    value.put("edcidLogin", this.edcid_login);
                    value.put("edcid", this.edcid);
                    value.put("estimateId", "");
                    value.put("type", "inventory");
                    value.put("action", action);
                    value.put("status", status);
                    this.dbHelper.insertSynchronize(value);
                }
                if (synchronize != null) {
                    synchronize.close();
                }

                setResult(RESULT_OK, getIntent());
                finish();
            }
        });

        // Started last so the spinner adapter and minutes exist before onPostExecute selects a
        // position and replaces the date and time text.
        new AsyncRescheduled(this.edcid).execute();
    }

    @Override
    public void onClick(View v) {

        // Only the date and time fields are registered with this listener; each opens its dialog,
        // and the dialog's callback writes the chosen value back into the field.
        switch (v.getId()) {
            case R.id.edtReScheduledDate:
                datePickerDiag.show();
                break;
            case R.id.edtReScheduledTime:
                timePickerDialog.show();
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation arrow set on the toolbar arrives as android.R.id.home and closes the
        // screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Converts a yyyyMMddHHmmss string for display. type "date" gives "EEE, MMM d, yyyy", "time"
     * gives "hh:mm a", and anything else gives "MM-dd-yy  hh:mm a". Returns "" if parsing fails.
     * These formatters use Locale.US, the same locale the confirm handler parses with.
     */
    public String convertDate(String date, String type) {
        String newDate = "";

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM-dd-yy  hh:mm a", Locale.US);
        if (type.equals("date"))
            formatter2 = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.US);
        else if (type.equals("time"))
            formatter2 = new SimpleDateFormat("hh:mm a", Locale.US);

        try {
            // Example: "20xx0305144500" with type "time" gives "02:45 PM"; with type "date" it
            // gives the weekday, month and day form the confirm handler parses.
            Date mDate = formatter.parse(date);
            newDate = formatter2.format(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Loads the job row and its stored reminder off the main thread and returns both cursors,
     * keyed "job" and "reminder"; onPostExecute then fills the date, time and spinner on the main
     * thread and closes both.
     */
    private class AsyncRescheduled extends AsyncTask<Void, Void, HashMap<String, Cursor>> {
        private String _edcid = "";

        public AsyncRescheduled(String edcid) {
            this._edcid = edcid;
        }

        @Override
        protected HashMap<String, Cursor> doInBackground(Void... voids) {
            HashMap<String, Cursor> response = new HashMap<>();
            // Both cursors are returned open; onPostExecute closes them once their values are
            // read.
            Cursor job = Inventory_ScheduledActivity.this.dbHelper.getJobForEDCID(this._edcid);
            Cursor reminder = Inventory_ScheduledActivity.this.dbHelper.findIdEvent(this._edcid);
            response.put("job", job);
            response.put("reminder", reminder);
            return response;
        }

        @Override
        protected void onPostExecute(HashMap<String, Cursor> response) {
            Cursor cursor1 = response.get("job");
            if (cursor1 != null && cursor1.getCount() > 0) {
                cursor1.moveToNext();
                String scheduled_on = cursor1.getString(cursor1.getColumnIndex("scheduledDate"));
                Log.d(TAG, "scheduled_on: " + scheduled_on);
                // Only a compact value with no space, such as the yyyyMMddHHmmss the confirm
                // handler stores, is converted; a value containing a space leaves the fields
                // unchanged.
                if (!scheduled_on.contains(" ")) {
                    edtDate.setText(convertDate(scheduled_on, "date"));
                    edtTime.setText(convertDate(scheduled_on, "time"));
                }
            }

            Cursor cursor2 = response.get("reminder");
            if (cursor2 != null && cursor2.getCount() > 0) {
                cursor2.moveToNext();
                int reminder = cursor2.getInt(cursor2.getColumnIndex("reminder"));
                // Selects the index whose minutes equal the stored value, e.g. a stored 1440
                // selects "1 day"; a value not in minutes leaves the spinner on its current
                // selection.
                for (int ms = 0; ms < minutes.length; ms ++) {
                    if (minutes[ms] == reminder)
                        Inventory_ScheduledActivity.this.spReminder.setSelection(ms);
                }
            }
            if (cursor1 != null) {
                cursor1.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
    }
}
