/*
 * Lets the user pick a new date, time and reminder for a survey job, then records the reschedule.
 * onCreate wires the views and the two pickers and starts AsyncRescheduled, which fills the fields
 * from the job's current scheduled date and stored reminder. On confirm, onClick builds 14-digit
 * yyyyMMddHHmmss start and end values. It checks them against the estimator's time off and
 * existing bookings. It then either posts the reschedule to the server or, when offline or when
 * the call fails, saves it locally and queues a Synchronize row. Both paths update the job row
 * and, with calendar permission, the device calendar event and its stored record.
 */
package com.zalvevel.movecoordinator.survey;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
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
import com.zalvevel.movecoordinator.utilities.EventsCalendar;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.survey_functions.EstimatorTimeOffItem;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import com.zalvevel.movecoordinator.utilities.survey_functions.TimeOffFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the date field, the time field and the confirm image, told apart by view id.
 */
public class RescheduledActivity extends AppCompatActivity implements
		View.OnClickListener {
	private static final String TAG = "RescheduledActivity";
	/**
	 * Components
	 */
	private Toolbar tb;  
	private ImageView imgConfirm;
	/**
	 * These hold placeholder texts until a value is picked, and onClick compares against those
	 * exact strings to tell whether a pick was made.
	 */
	private TextView edtDate, edtTime;
	private EventsCalendar eventsCalendar;
	private RelativeLayout lny;
	private Spinner spReminder;

	/**
	 * Init Components
	 */
	private MoveDBHelper dbHelper;
	private SharedPreferences sharedPref;
	private SurveyFunctions surveyFunctions;
	private TimePickerDialog timePickerDialog;
	private TimeOffFunctions timeOffFunctions;

	// Variables
	private String edcid_login;
	/**
	 * reminders and minutes are parallel arrays: index i of one matches index i of the other, in
	 * both directions.
	 */
	private String[] reminders,date = new String[1];
	/**
	 * time1 receives the picked HH:mm text, and new_time holds the end time as HHmmss.
	 */
	private String time1, current_time, new_time;
	private DatePickerDialog datePickerDiag;
	private NetworkInfo activeNetwork ;
	private ConnectivityManager connectivity ;
	private boolean isConnected ;
	private int[] minutes;
	/**
	 * edcid, name and status come from the intent extras and stay empty when an extra is missing;
	 * status "unscheduled" selects the branches that treat the job as newly scheduled.
	 */
	private String edcid = "",name="",status = "",scheduled_date;
	/**
	 * scheduled_to is the 14-digit end, one hour after scheduled_date, which is the 14-digit
	 * start; both are set in onClick.
	 */
	private String scheduled_to;
	private String service = Context.CONNECTIVITY_SERVICE;
	private String dateSelected = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rescheduled);
		tb = (Toolbar) findViewById(R.id.toolbar);
		this.setSupportActionBar(tb);

		ActionBar ab = this.getSupportActionBar();
		// Throws at once if the theme supplies no action bar, before setDisplayOptions would use
		// it.
		Objects.requireNonNull(ab);
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
		// The title view is looked up by the resource name "action_bar_title", so the layout must
		// define a view with that id name.
		TextView title = (TextView)findViewById(getResources().getIdentifier("action_bar_title", "id",getPackageName()));

		Bundle b = getIntent().getExtras();
		if (b != null) {
			edcid = b.getString("edcid","");
			name = b.getString("name","");
			status = b.getString("status","");
		}
		title.setText("Rescheduled");
		// permitAll lifts the StrictMode thread checks, so the synchronous server calls made from
		// onClick on the UI thread are not stopped by policy.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		Drawable drawable = ContextCompat.getDrawable(RescheduledActivity.this,R.drawable.ic_icon_backarrow);

		tb.setTitle("");
		tb.setNavigationIcon(drawable);                
		// Set again after the title and navigation icon change, so the action bar uses the updated
		// toolbar.
		this.setSupportActionBar(tb);

		sharedPref = getApplicationContext().getSharedPreferences(
				getString(R.string.app_preferences_filename),
				Context.MODE_PRIVATE);
		connectivity = (ConnectivityManager)getSystemService(service);
		// Null when no login id was stored; it is passed as is to the database and time-off
		// lookups.
		edcid_login = sharedPref.getString("loginEDCID", null);
		edtDate = (TextView) findViewById(R.id.edtReScheduledDate);
		edtTime = (TextView) findViewById(R.id.edtReScheduledTime);
		imgConfirm = (ImageView) findViewById(R.id.imgReConfirmAppointment);
		lny = (RelativeLayout) findViewById(R.id.lyReSchedculedDate);
		spReminder = (Spinner) findViewById(R.id.spReReminders);
		timeOffFunctions = new TimeOffFunctions(this);
		surveyFunctions = new SurveyFunctions(this);
		// Each label maps to the minutes at the same index, for example "1 day" at index 5 maps to
		// 1440.
		reminders = new String[] { "15 minutes", "30 minutes", "45 minutes",
				"1 hour", "2 hours", "1 day", "2 days", "1 week" };
		minutes = new int[]{15,30,45,60,120,1440,2880,10080};
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_list_item_1, reminders);
		spReminder.setAdapter(adapter);
		dbHelper = new MoveDBHelper(getApplicationContext());
		eventsCalendar = new EventsCalendar(getApplicationContext(), dbHelper);

		imgConfirm.setOnClickListener(this);
		edtDate.setOnClickListener(this);
		edtTime.setOnClickListener(this);
		android.content.res.Configuration sysConfig = android.content.res.Resources
				.getSystem().getConfiguration();
		Locale locale = sysConfig.locale;
		SimpleDateFormat sdf = (SimpleDateFormat) DateFormat
				.getDateInstance(DateFormat.SHORT, locale);

		String datePattern = sdf.toPattern();

		Calendar calendar = Calendar.getInstance();

		// The picker writes MM/dd/yy, the same pattern onClick parses, so the two must change
		// together.
		final SimpleDateFormat dateFormatter = new SimpleDateFormat(
				"MM/dd/yy", locale);

		SimpleDateFormat fulldateFormatter = new SimpleDateFormat(
				"MM-dd-yyyy", Locale.US);
		SimpleDateFormat dateInit = new SimpleDateFormat("yyyyMMdd",
				Locale.US);
		// Both dialogs open on today's date and the current time until a value is picked.
		datePickerDiag = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						Calendar newDate = Calendar.getInstance();
						// DatePicker months are zero-based like Calendar's, so monthOfYear is
						// passed straight through.
						newDate.set(year, monthOfYear, dayOfMonth);
						edtDate.setText(dateFormatter.format(newDate
								.getTime()));

						edtDate.setTextColor(getResources().getColor(
								android.R.color.black));
					}
				}, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
// Create TimePickerDialog:

		final SimpleDateFormat timeFormatter = new SimpleDateFormat(
				"HH:mm", locale);
		SimpleDateFormat timeInit = new SimpleDateFormat("HHmmss",
				Locale.US);
		// The last argument true gives a 24-hour picker, in keeping with the HH:mm format.
		timePickerDialog = new TimePickerDialog(this,
				new TimePickerDialog.OnTimeSetListener() {
					public void onTimeSet(TimePicker view, int hourOfDay,
							int minute) {

						Calendar c = Calendar.getInstance();
						// Only hour and minute matter because the result is formatted as HH:mm;
						// for example hour 14, minute 5 gives "14:05".
						c.set(0, 0, 0, hourOfDay, minute);

						time1 = timeFormatter.format(c.getTime());
						edtTime.setText(time1);

						edtTime.setTextColor(getResources().getColor(
								android.R.color.black));

					}
				}, calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), true);

		// Loads the job and reminder rows off the UI thread to prefill the fields.
		new AsyncRescheduled(edcid).execute();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			// After finish() the case falls through to the superclass call, which still returns
			// its own result.
			case android.R.id.home: {
				finish();
			}   
		}
		return super.onOptionsItemSelected(menuItem);
	}   

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edtReScheduledDate:
			datePickerDiag.show();
			break;
		case R.id.edtReScheduledTime:
			timePickerDialog.show();
			break;
		case R.id.imgReConfirmAppointment:
			// Connectivity is read at the moment of confirming, not when the screen opened.
			activeNetwork = connectivity.getActiveNetworkInfo();
			isConnected = activeNetwork != null &&
					activeNetwork.isConnectedOrConnecting();

			String date = edtDate.getText().toString();
			String time = edtTime.getText().toString();

			// These are the placeholders AsyncRescheduled writes for an unscheduled job; either
			// one left unchanged blocks the confirm.
			if (date.equals("Click to select the date")
					|| time.equals("Click to select the time")) {
				Toast.makeText(this, "Select Date or Time", Toast.LENGTH_SHORT).show();
			} else {
				Locale locale = Resources.getSystem().getConfiguration().locale;
				SimpleDateFormat time_conv = new SimpleDateFormat("HH:mm",locale);
				// sdf and time_store mirror the picker output patterns, MM/dd/yy and HH:mm, so the
				// shown texts parse back.
				SimpleDateFormat sdf = new SimpleDateFormat(
						"MM/dd/yy",locale);
				SimpleDateFormat time_store = new SimpleDateFormat(
						"HH:mm",locale);
				SimpleDateFormat fulldateFormatter = new SimpleDateFormat(
						"MM-dd-yyyy",locale);
				SimpleDateFormat dateInit = new SimpleDateFormat("yyyyMMdd",
						Locale.US);
				SimpleDateFormat timeInit = new SimpleDateFormat("HHmmss",
						Locale.US);
				Date d = null, t = null;
				int minutes_selected = 0;
				String date1 = "";

				String spinner_selected = spReminder.getSelectedItem()
						.toString();

				try {
					d = sdf.parse(date);
					t = time_store.parse(time);
					sdf.applyPattern("yyyyMMdd");
					String date_z = dateInit.format(d);
					// The start is the date part followed by the time in seconds, for example a
					// picked 14:30 gives a value ending in 143000.
					date1 = date_z + timeInit.format(t);
					// The appointment ends one hour after the selected time
					Date date_to_conv = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(date1);
					Calendar c = Calendar.getInstance();
					c.setTime(date_to_conv);
					// The end is one hour after the start, moving to the next day past midnight. For
					// example, a start ending in 143000 gives an end ending in 153000.
					c.add(Calendar.MINUTE, 60);
					new_time = timeInit.format(c.getTime());
					// The end's date is taken from the shifted calendar, so a start at 23:30 ends
					// on the next day's date at 003000.
					scheduled_to = dateInit.format(c.getTime()) + new_time;

					scheduled_date = date1;

				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Finds the minutes for the selected label; if no label matches, minutes_selected
				// stays 0.
				for (int i = 0; i < reminders.length; i++) {
					if (reminders[i].equals(spinner_selected)) {
						minutes_selected = minutes[i];
					}
				}
				// The event id is read before any change. An empty string means no calendar event
				// is recorded, so its row is inserted (0); otherwise it is updated (1).
				String eventId = surveyFunctions.existsEventId2(edcid_login,edcid);


				// Bounds 59 minutes after and before the start are passed to verifiedScheduleDate,
				// and a true result means the slot is taken.
				String plusScheduledDate = Util.addedOrLessMinutesToScheduled(scheduled_date,59);
				String lessScheduledDate = Util.addedOrLessMinutesToScheduled(scheduled_date,-59);
				boolean dateAvailable = true;
				// An empty start skips the time-off check and counts as available.
				if(!scheduled_date.equals("")){
					dateAvailable = validateTimeOff(scheduled_date);

				}
				// Time off is checked first, then existing bookings; only when both pass is
				// anything written.
				if(dateAvailable){
					if(!dbHelper.verifiedScheduleDate(edcid_login,edcid,plusScheduledDate,lessScheduledDate)){
						// Online path: the server is called right away on this thread. When it fails
						// or does not answer, the reschedule is kept and queued as when offline.
						String ws_result = isConnected ? dbHelper.rescheduled(edcid,scheduled_date) : "";
						if (ws_result.equals("ok")) {
							// After the server accepts, the same start and end are also posted
							// through createJsonRescheduled, and its return value is ignored.
							createJsonRescheduled(this,scheduled_date,scheduled_to,edcid);
							if(ws_result.equals("ok")){
								// Only the first job row is read for contact details and the
								// address used in the calendar event.
								Cursor cur2 = dbHelper.getJobForEDCID(edcid);
								if (cur2 != null && cur2.getCount() > 0) {
									if (cur2.moveToNext()) {
										String pickUpAddress = cur2.getString(cur2.getColumnIndex("pickUpAddress"));
										String is_survey = cur2.getString(cur2.getColumnIndex("isSurvey"));
										String is_inventory = cur2.getString(cur2.getColumnIndex("isInventory"));
										String phone = cur2.getString(cur2.getColumnIndex("phone"));
										String name = cur2.getString(cur2.getColumnIndex("name"));
										// An unscheduled job gets its times written, but this
										// branch only asks for calendar permission and writes no
										// event.
										if(status.equals("unscheduled")){
											int insert_scheduled = dbHelper.updateScheduledJob(edcid, scheduled_date, scheduled_to);
											if(insert_scheduled > 0 ){
												Util.checkPermissionCalendar(getApplicationContext());
											}
										}else{
											// A scheduled job's calendar event, found by eventId,
											// is moved to the new times and its stored record is
											// saved with the chosen reminder.
											int update_scheduled = dbHelper.updateScheduledJob(edcid, scheduled_date, scheduled_to);
											if(Util.checkPermissionCalendar(getApplicationContext())){
												String description = "Survey for " + name;

												eventsCalendar.updateEventToSurvey(scheduled_date, scheduled_to, description, phone, pickUpAddress, eventId);

												CalendarEventItem item = new CalendarEventItem();
												item.setEdcid_login(edcid_login);
												item.setEdcid(edcid);
												item.setDescription(description);
												item.setEventId(eventId);
												item.setReminder(minutes_selected);
												item.setReminderId(0);
												item.setScheduledDate(scheduled_date);
												item.setScheduledTo(scheduled_to);
												surveyFunctions.crudEventsCalendar2(item, eventId.equals("") ? 0: 1);
											}
										}
									}
								}
								// Closed whether or not a row was read, since the cursor may be
								// non-null with no rows.
								if (cur2 != null) {
									cur2.close();
								}
							}
							// Tells the caller the reschedule was recorded.
							setResult(Activity.RESULT_OK, getIntent());
						}else{
							// Offline or failed path: the local job row and the calendar are
							// updated just as in the online path, and then a sync row is queued.
							Cursor cur2 = dbHelper.getJobForEDCID(edcid);
							if (cur2 != null && cur2.getCount() > 0) {
								if (cur2.moveToNext()) {
									String pickUpAddress = cur2.getString(cur2.getColumnIndex("pickUpAddress"));
									String is_survey = cur2.getString(cur2.getColumnIndex("isSurvey"));
									String is_inventory = cur2.getString(cur2.getColumnIndex("isInventory"));
									String phone = cur2.getString(cur2.getColumnIndex("phone"));
									String name = cur2.getString(cur2.getColumnIndex("name"));
									if(status.equals("unscheduled")){
										int insert_scheduled = dbHelper.updateScheduledJob(edcid, scheduled_date, scheduled_to);
										if(insert_scheduled > 0 ){
											if(Util.checkPermissionCalendar(getApplicationContext())){
												// save in calendar
												String description = "Survey for " + name;

												// For an unscheduled job a new calendar event is
												// created, and its id is stored with mode 0, which
												// inserts.
												String eventId2 = eventsCalendar.createEventToSurvey(scheduled_date,scheduled_to,
														description,phone,pickUpAddress);
												CalendarEventItem item = new CalendarEventItem();
												item.setEdcid_login(edcid_login);
												item.setEdcid(edcid);
												item.setDescription(description);
												item.setEventId(eventId2);
												item.setReminder(minutes_selected);
												item.setReminderId(0);
												item.setScheduledDate(scheduled_date);
												item.setScheduledTo(scheduled_to);
												surveyFunctions.crudEventsCalendar2(item, 0);
											}
										}
									}else{
										int update_scheduled = dbHelper.updateScheduledJob(edcid, scheduled_date, scheduled_to);
										if(Util.checkPermissionCalendar(getApplicationContext())){
											String description = "Survey for " + name;

											eventsCalendar.updateEventToSurvey(scheduled_date, scheduled_to, description, phone, pickUpAddress, eventId);

											CalendarEventItem item = new CalendarEventItem();
											item.setEdcid_login(edcid_login);
											item.setEdcid(edcid);
											item.setDescription(description);
											item.setEventId(eventId);
											item.setReminder(minutes_selected);
											item.setReminderId(0);
											item.setScheduledDate(scheduled_date);
											item.setScheduledTo(scheduled_to);
											surveyFunctions.crudEventsCalendar2(item, eventId.equals("") ? 0: 1);
										}
									}
								}
							}
							if (cur2 != null) {
								cur2.close();
							}
							// Any non-null cursor, even an empty one, takes the update branch;
							// only a null cursor inserts a new Synchronize row.
							Cursor cur = dbHelper.getSynchronize(edcid_login,edcid,"survey","scheduled");
							if(cur != null){
								HashMap<String, String> maps = new HashMap<String, String>();
								maps.put("edcidLogin", edcid_login);
								maps.put("edcid",edcid);
								maps.put("estimateId","");
								maps.put("type","survey");
								maps.put("action","scheduled");
								maps.put("status","synchronize");
								dbHelper.updateSynchronize(maps);
							}else{
								HashMap<String, String> maps = new HashMap<String, String>();
								maps.put("edcidLogin", edcid_login);
								maps.put("edcid",edcid);
								maps.put("estimateId","");
								maps.put("type","survey");
								maps.put("action","scheduled");
								maps.put("status","synchronize");
								dbHelper.insertSynchronize(maps);
							}
							if (cur != null) {
								cur.close();
							}

							setResult(Activity.RESULT_OK, getIntent());
						}
						// Both save paths close the screen, while a reserved slot or unavailable
						// estimator keeps it open with a toast.
						finish();
					}else{
						Toast.makeText(this,"The selected date and time is already reserved",Toast.LENGTH_SHORT).show();
					}
				}else{

					Toast.makeText(this, "Estimator is not available on the selected date/time.", Toast.LENGTH_LONG).show();
				}
			} 
			break; 
		default:
			break;
		}
	}

	/**
	 * This builds the body {rescheduledDate, rescheduledDateTo} from the two 14-digit values and
	 * posts it synchronously. It returns the JSON that was sent, not the server reply. The reply
	 * is only logged. The main menu's survey sync sends an offline reschedule (a survey
	 * "scheduled" Synchronize row) with it too.
	 */
	public static JSONObject createJsonRescheduled(Context context, String scheduled_date, String scheduled_to, String edcid) {

		JSONObject json = new JSONObject();
		try {
			json.put("rescheduledDate", scheduled_date);
			json.put("rescheduledDateTo", scheduled_to);
			// edcid identifies the job in the request, and the body is the JSON string built
			// above.
			JSONObject result = RestFulClient.jobsFileUpdateRescheduled(context, edcid,json.toString());
			if(result != null){
				try {
					// If the reply lacks "data", getString throws, and the catch skips the log
					// line below.
					String data = result.getString("data");
					Log.d(TAG, "Result ws rescheduled: " + result.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Returned even when the post or the reply handling failed.
		return json;

	}

	/**
	 * Reads a 14-digit yyyyMMddHHmmss value and reformats it. "date" gives a weekday, month and
	 * year form, and "time" gives HH:mm, so a value ending in 143000 gives "14:30". Any other type
	 * gives "MM-dd-yy  hh:mm". A parse failure returns "".
	 */
	public String convertDate(String datetime, String type) {

		android.content.res.Configuration sysConfig = android.content.res.Resources
				.getSystem().getConfiguration();
		Locale locale = sysConfig.locale;
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.US);
		SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd-yy  hh:mm", locale);
		String output = "";
		if (type.equals("date")) {
			sdf2 = new SimpleDateFormat("EEE, MMM d, yyyy", locale);
		} else if (type.equals("time")) {
			sdf2 = new SimpleDateFormat("HH:mm", locale);
		}
		try {
			output = sdf2.format(sdf1.parse(datetime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return output;
	}

	// Validate

	private boolean validateTimeOff(String scheduled_date){
		// Returns false when a time-off entry covers the start. If a ParseException occurs, the
		// loop ends and true is returned, because every earlier entry that set false has already
		// ended the loop.
		boolean dateAvailable = true;
		List<EstimatorTimeOffItem> timeOffItemList = timeOffFunctions.getAvailableTimeOff(edcid_login,scheduled_date);
		// Uses the default locale, unlike the Locale.US formatters used for the time-off parts
		// below.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		Date d = null;
		String dayAppt = "";
		int day = 0;
		try {
			d = format.parse(scheduled_date);
			SimpleDateFormat format2 = new SimpleDateFormat("EEEE");
			dayAppt = format2.format(d);
			Log.d(TAG,"Day: "+dayAppt);
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			// Calendar's day-of-week number picks the weekly flag below; the weekday name above is
			// only logged.
			day = c.get(Calendar.DAY_OF_WEEK);
			Log.d(TAG,"DayY: "+day);
			// The date part must parse with "E, MMM dd yyyy" and the hour part with "HH:mm" below,
			// or the check ends through the catch.
			String dateScheduledFormat = Util.getDateFromDateServer(scheduled_date);
			String hourScheduledFormat = Util.getHourFromDateServer(scheduled_date);
			for (EstimatorTimeOffItem item :timeOffItemList){
				// For recurring entries only the time of day is compared, and the entry's dates
				// are not used.
				if(item.getScheduleType().equals("Recurring")){
					boolean inTime = false;
					Log.d(TAG,"Recurring");
					SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.US);
					String dateTOFromFormat = Util.getDateFromDateServer(item.getDateFrom());
					String dateTOToFormat = Util.getDateFromDateServer(item.getDateTo());

					String hourTOFromFormat = Util.getHourFromDateServer(item.getDateFrom());
					String hourTOToFormat = Util.getHourFromDateServer(item.getDateTo());
					Date dateSchedule = formatTime.parse(hourScheduledFormat);
					Date dateTOFrom = formatTime.parse(hourTOFromFormat);
					Date dateTOTo = formatTime.parse(hourTOToFormat);
					// The window includes its start and excludes its end: with time off 12:00 to
					// 13:00, 12:00 and 12:30 are blocked and 13:00 is free.
					if(dateSchedule.compareTo(dateTOFrom) == 0 || (dateSchedule.compareTo(dateTOFrom)>0 &&
							dateSchedule.compareTo(dateTOTo)<0)){
						inTime = true;
					}
					// Daily blocks any start in the window. The break leaves only this switch, and
					// the check after it then ends the loop. Frequency types other than Daily and
					// Weekly never block.
					switch (item.getFrequencyType()){
						case "Daily":
							if(!inTime){
								continue;
							}else{
								dateAvailable = false;
								break;
							}

						case "Weekly":

							// Weekly blocks only when that weekday's flag is 1 and the time is in
							// the window.
							switch (day) {
								case Calendar.SUNDAY:
									if(item.getWeeklySunday() == 1 && inTime){
										dateAvailable = false;
									}
									break;
								case Calendar.MONDAY:
									if(item.getWeeklyMonday() == 1 && inTime){
										dateAvailable = false;
									}
									break;
								case Calendar.TUESDAY:
									if(item.getWeeklyTuesday() == 1 && inTime){
										dateAvailable = false;
									}
									break;
								case Calendar.WEDNESDAY:
									if(item.getWeeklyWednesday() == 1 && inTime){
										dateAvailable = false;
									}
									break;
								case Calendar.THURSDAY:
									if(item.getWeeklyThursday() == 1 && inTime){
										dateAvailable = false;
									}
									break;
								case Calendar.FRIDAY:
									if(item.getWeeklyFriday() == 1 && inTime){
										dateAvailable = false;
									}
									break;
								case Calendar.SATURDAY:
									if(item.getWeeklySaturday() == 1 && inTime){
										dateAvailable = false;
									}
									break;
							}
					}

				}else{
					SimpleDateFormat format3 = new SimpleDateFormat("E, MMM dd yyyy",Locale.US);
					SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.US);
					String dateTOFromFormat = Util.getDateFromDateServer(item.getDateFrom());
					String dateTOToFormat = Util.getDateFromDateServer(item.getDateTo());

					String hourTOFromFormat = Util.getHourFromDateServer(item.getDateFrom());
					String hourTOToFormat = Util.getHourFromDateServer(item.getDateTo());
					Date datefS = format3.parse(dateScheduledFormat);
					Date dateTOFrom = format3.parse(dateTOFromFormat);
					Date dateTOTo = format3.parse(dateTOToFormat);

					Date hourScheduled = formatTime.parse(hourScheduledFormat);
					Date hourTOFrom = formatTime.parse(hourTOFromFormat);
					Date hourTOTo = formatTime.parse(hourTOToFormat);

					boolean inDate = false,inTime = false;
					// One-off entries cover their dates inclusive at both ends; a start on another
					// date skips to the next entry.
					if(datefS.compareTo(dateTOFrom) == 0 || (datefS.compareTo(dateTOFrom)>0 &&
							datefS.compareTo(dateTOTo)<=0)){
						inDate = true;
					}else{
						continue;
					}
					// The same time window as above, checked only on dates inside the entry's
					// range.
					if(hourScheduled.compareTo(hourTOFrom) == 0 || (hourScheduled.compareTo(hourTOFrom)>0 &&
							hourScheduled.compareTo(hourTOTo)<0 && inDate)){
						inTime = true;
					}
					if(inTime){
						dateAvailable = false;
						break;
					}
				}
				// Stops at the first blocking entry, so later entries are not examined.
				if(!dateAvailable){
					break;
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateAvailable;

	}
	/**
	 * Queries run in doInBackground, and onPostExecute writes the views on the UI thread and
	 * closes both cursors.
	 */
	private class AsyncRescheduled extends AsyncTask<Void, Void, HashMap<String, Cursor>> {
		private String _edcid;
		public AsyncRescheduled(String edcid){
			_edcid = edcid;
		}

		@Override
		protected HashMap<String, Cursor> doInBackground(Void... arg0) {
			HashMap<String, Cursor> result = new HashMap<String, Cursor>();
			Cursor jobs, reminders;
			jobs = dbHelper.getJobForEDCID(_edcid);
			// This cursor carries the stored reminder, in minutes, for the job's calendar event.
			reminders = dbHelper.findIdEvent(_edcid);
			result.put("job", jobs);
			result.put("reminder", reminders);

			return result;
		}

		@Override
		protected void onPostExecute(HashMap<String, Cursor> result) {

			Cursor cur = result.get("job");
			if (cur != null && cur.getCount() > 0) {
				cur.moveToNext();
				// A blank value, or one containing a space, is treated as unscheduled and shows
				// the placeholders. Otherwise it is read as a 14-digit value. The date text shown
				// must match MM/dd/yy, or onClick cannot parse it unless a new date is picked.
				String scheduled_on = cur.getString(cur.getColumnIndex("scheduledDate")).trim();
				Log.d(TAG, "scheduled_on: " + scheduled_on);
				if (scheduled_on.contains(" ")
						|| scheduled_on.equals("")) {
					edtDate.setText("Click to select the date");
					edtTime.setText("Click to select the time");
				} else {
					edtDate.setText(Util.getDateFormatGogistixOnlyDate(scheduled_on));
					edtTime.setText( convertDate(scheduled_on , "time"));
				}
			}
			if (cur != null) {
				cur.close();
			}
			cur = result.get("reminder");
			if(cur != null && cur.getCount() > 0){
				cur.moveToNext();
				int reminder = cur.getInt(cur.getColumnIndex("reminder"));
				// Maps the stored minutes back to a spinner index; with no match the spinner keeps
				// its first item, "15 minutes".
				for(int i = 0; i < minutes.length; i++){
					if(minutes[i] == reminder){
						spReminder.setSelection(i);
					}
				}
			}
			if (cur != null) {
				cur.close();
			}
		}

	}

}
