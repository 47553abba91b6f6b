/*
 * Lets the user pick a new date, time and reminder lead time for an appointment, then hands them
 * back to the calling screen as a result. onCreate fills the labels and the spinner from the
 * launching intent's extras. It also builds a date dialog and a time dialog whose callbacks store
 * formatted copies of the chosen values in fields. onClick opens those dialogs from the two
 * labels. From the confirm image, it joins the stored date and time into a 14-digit start, asks
 * MoveDBHelper whether the logged-in id already has something near it, and either finishes with
 * the values or shows a toast.
 */
package com.zalvevel.movecoordinator.survey;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import com.zalvevel.movecoordinator.utilities.Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as its own click listener, and onClick tells the date label, time label and confirm image
 * apart by view id.
 */
public class EditAppointmentActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "EditAppoinmentDay";
    private Spinner spReminder;
    private ImageView imgConfirm;
    private TextView edtDate;
    private RelativeLayout lny;
    private Toolbar tb;
    private DatePickerDialog datePickerDiag;
    private TimePickerDialog timePickerDialog ;
    private TimePicker timePicker;
    private DatePicker datePicker;
    private TextView edtTime;
    /**
     * time1 is the chosen time as shown to the user, and current_time is the same time as HHmmss
     * for the start string. Both stay null until the time dialog reports a choice.
     */
    private String time1 , current_time;
    private String reminders[];
    private int reminder_minutes ;
    private int minutes[];
    /**
     * date[0] holds the chosen date in the system locale's short pattern and stays null until the
     * date dialog fires; the confirm step tests it to decide whether a date was picked.
     */
    private String[] date = new String[1];
    private SharedPreferences sharedPref;
    private String edcid_login;
    private MoveDBHelper dbHelper;
    /**
     * Holds the chosen date as yyyyMMdd, which becomes the first eight digits of the start string.
     */
    private String dateformat;
    private int SDK_INT = Build.VERSION.SDK_INT,VERSION = 17;
    private String scheduled_date, scheduled_to;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_appointment);
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        final ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        // Shows only the custom view, so the name appears in the action_bar_title view filled
        // below rather than as the toolbar title.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        TextView action_bar_title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        //get intent value
        Intent intent = getIntent();
        Bundle extra = intent.getExtras();
        String name = "";
        String date_label_appointment = "";
        String time_label_list = "";
        // This local shadows the field of the same name and only drives the initial spinner
        // selection; the field itself is set from the spinner on confirm.
        int reminder_minutes = 0;
        if(extra != null){
            name = extra.getString("name", "");
            date_label_appointment = extra.getString("date_label_appointment", "");
            time_label_list = extra.getString("time_label_list", "");
            reminder_minutes = extra.getInt("reminder_minutes", 0);
        }
        action_bar_title.setText(name);
        Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(backArrow);
        setSupportActionBar(tb);
        datePicker = (DatePicker)findViewById(R.id.datePicker);
        edtDate = (TextView)findViewById(R.id.edtScheduledDate);
        edtTime = (TextView)findViewById(R.id.edtScheduledTime);
        imgConfirm = (ImageView)findViewById(R.id.imgConfirmAppointment);
        lny = (RelativeLayout)findViewById(R.id.lySchedculedDate);
        spReminder = findViewById(R.id.spReminders);
        dbHelper = new MoveDBHelper(getApplicationContext());
        reminders = new String[]{"15 minutes","30 minutes","45 minutes","1 hour", "2 hours", "1 day", "2 days", "1 week"};
        // Parallel to reminders, so minutes[i] is the lead time for the label at index i; for
        // example, 1440 matches "1 day" and 10080 matches "1 week".
        minutes = new int[]{15,30,45,60,120,1440,2880,10080};
        sharedPref = getApplicationContext().getSharedPreferences(this.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // Login id that scopes the conflict query; a missing preference yields an empty string.
        edcid_login = sharedPref.getString("loginEDCID", "");
        ArrayAdapter<String> adapter =  new ArrayAdapter<>(
                this, android.R.layout.simple_list_item_1,
                reminders);
        spReminder.setAdapter(adapter);


        // Prefilled labels change only what is shown. date[0], dateformat, time1 and current_time
        // stay null, so both values must still be picked in the dialogs before confirming
        // succeeds.
        if(!date_label_appointment.equals("")){
            edtDate.setText(date_label_appointment);
            edtDate.setTextColor(getResources().getColor(android.R.color.black));
        }

        if(!time_label_list.equals("")){
            edtTime.setText(time_label_list);
            edtTime.setTextColor(getResources().getColor(android.R.color.black));
        }

        // Selects the entry whose lead time matches the passed minutes; for example, 60 selects "1
        // hour" at index 3. With no match, including the default 0, the spinner keeps its initial
        // selection.
        for(int i = 0; i < minutes.length; i++){
            if(minutes[i] == reminder_minutes){
                spReminder.setSelection(i);
            }
        }

        imgConfirm.setOnClickListener(this);

        edtDate.setOnClickListener(this);

        edtTime.setOnClickListener(this);
        // The locale comes from the system configuration rather than the app's resources, so the
        // short date pattern follows the device setting.
        Resources res = Resources.getSystem();
        final Configuration conf = res.getConfiguration();
        final Locale local = conf.locale;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat shortDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, local);
        final String pattern = shortDateFormat.toPattern();

        //for edtDate in design format
        Calendar newCalendar = Calendar.getInstance();
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.US);
        final SimpleDateFormat dateFormatter2 = new SimpleDateFormat(pattern, local);
        //for date to pass retrieved date from picker (yyyyMMdd)
        final  SimpleDateFormat dateFormatter3 = new SimpleDateFormat("yyyyMMdd", Locale.US);

        // Opens on today's date. The callback writes three renderings of the pick: the locale
        // short form into date[0], yyyyMMdd into dateformat, and the US "EEE, MMM d, yyyy" form
        // into the label.
        datePickerDiag = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                date[0] = dateFormatter2.format(newDate.getTime());
                dateformat = dateFormatter3.format(newDate.getTime());
                edtDate.setText(dateFormatter.format(newDate.getTime()));
                edtDate.setTextColor(getResources().getColor(android.R.color.black));
            }
        },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", local);
        final SimpleDateFormat sdf2 = new SimpleDateFormat("HHmmss", Locale.US);
        int hh = newCalendar.get(Calendar.HOUR_OF_DAY);
        int mm = newCalendar.get(Calendar.MINUTE);


        // Opens at the current hour and minute in 24-hour mode, and only the time fields of
        // datetime matter. For 14:05 it stores "02:05" plus the locale's PM marker in time1 and
        // "140500" in current_time.
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
              Calendar datetime = Calendar.getInstance();
              datetime.set(0,0,0,hourOfDay,minute,0);
              time1 = sdf.format(datetime.getTime());
              current_time = sdf2.format(datetime.getTime());
              edtTime.setText(time1);
              edtTime.setTextColor(getResources().getColor(android.R.color.black));
            }
        },hh, mm, true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing without setResult gives the caller RESULT_CANCELED and none of the new
                // values; super is still called afterwards.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edtScheduledDate:
                datePickerDiag.show();
                break;
            case R.id.edtScheduledTime:
                timePickerDialog.show();
                break;
            case R.id.imgConfirmAppointment:
                // The label text is returned as shown, so after a pick it is the US display form
                // written by the date callback.
                String date_label_appointment = edtDate.getText().toString();
                String new_time2 = edtTime.getText().toString();
                if (date[0] != null) {
                    if (time1 != null) {
                        // Each scheduled string is yyyyMMdd followed by HHmmss, 14 digits. The end
                        // is one hour after the start and moves to the next day past midnight.
                        scheduled_date = dateformat + current_time;
                        scheduled_to = Util.addedOrLessMinutesToScheduled(scheduled_date, 60);

                        // The spinner index maps straight into minutes; for example, index 4 gives
                        // 120.
                        int position = spReminder.getSelectedItemPosition();
                        reminder_minutes = minutes[position];

                        // The window is passed as start plus 59 minutes, then start minus 59
                        // minutes, in that order. A true answer from verifiedScheduleDate2 counts
                        // as a clash and blocks the save with a toast.
                        String date_from = Util.addedOrLessMinutesToScheduled(scheduled_date, 59);
                        String date_to = Util.addedOrLessMinutesToScheduled(scheduled_date, -59);
                        Boolean validation = dbHelper.verifiedScheduleDate2(edcid_login, date_from, date_to);
                        if(!validation) {
                            // The result travels on the launching intent, so extras it arrived
                            // with, such as name, come back alongside the new values.
                            Intent intent = getIntent();
                            intent.putExtra("scheduled_date", scheduled_date);
                            intent.putExtra("scheduled_to", scheduled_to);
                            intent.putExtra("date_label_list", date[0]);
                            intent.putExtra("time_label_list", time1);
                            intent.putExtra("date_label_appointment", date_label_appointment);
                            intent.putExtra("reminder_minutes", reminder_minutes);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            Toast.makeText(EditAppointmentActivity.this, "The selected date and time is already reserved", Toast.LENGTH_SHORT ).show();
                        }
                    } else {
                        Toast.makeText(EditAppointmentActivity.this, "Invalid time format", Toast.LENGTH_SHORT ).show();
                    }
                } else {
                    Toast.makeText(EditAppointmentActivity.this, "Invalid date format", Toast.LENGTH_SHORT ).show();
                }
                break;
            default:
                break;
        }

    }


}
