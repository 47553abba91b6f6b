/*
 * Creates, updates and deletes events and their alert reminders in the Android calendar provider,
 * and on some paths mirrors the resulting ids into the local MoveDBHelper store. Date strings
 * arrive either as fourteen-digit yyyyMMddHHmmss text, which is parsed here and rebuilt field by
 * field into local-time milliseconds, or in whatever form Util.convertDateToMilliSeconds accepts
 * for the V2 and survey methods. Most create and update paths first insert or change the event row
 * and then call setReminders with that event id. The three update paths that set a reminder remove
 * the earlier one first, so alerts do not pile up. createEventOnCalendar matches provider events
 * by title, compares the match with the event id stored under a key, and either leaves things
 * alone or deletes the event and recreates it through createEvent.
 */
package com.zalvevel.movecoordinator.utilities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class EventsCalendar {

    /**
     * Column positions into EVENT_PROJECTION. Each must match the order of that array, because
     * getCalendar reads cursor columns by these numbers rather than by name.
     */
    private static final int PROJECTION_ID_INDEX = 0;
    private static final int PROJECTION_ACCOUNT_NAME_INDEX = 1;
    private static final int PROJECTION_DISPLAY_NAME_INDEX = 2;
    private static final int PROJECTION_OWNER_ACCOUNT_INDEX = 3;

    public static final String[] EVENT_PROJECTION = new String[]{
            CalendarContract.Calendars._ID,                   // 0
            CalendarContract.Calendars.ACCOUNT_NAME,          // 1
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, // 2
            CalendarContract.Calendars.OWNER_ACCOUNT          // 3
    };

    /**
     * These are the same authority and paths that CalendarContract.Events.CONTENT_URI and
     * Reminders.CONTENT_URI point at, so writes through either form reach the same provider
     * tables.
     */
    private final String URL_CALENDAR = "content://com.android.calendar/events";
    private final String URL_REMINDERS = "content://com.android.calendar/reminders";

    private String TAG = "EventsCalendar";
    private Context _context;
    /**
     * Stays null with the one-argument constructor. updateEventCalendar, createEvent and
     * createEventOnCalendar dereference it, so they need the two-argument form.
     */
    private MoveDBHelper _dbHelper;

    public EventsCalendar(Context context){
        this._context = context;
    }
    public EventsCalendar(Context context, MoveDBHelper dbHelper){
        this._context = context;
        this._dbHelper = dbHelper;
    }


    /**
     * Writes the calendars registered under one fixed account name to the debug log and nothing
     * else. It returns without querying when READ_CALENDAR has not been granted.
     */
    public static void getCalendar(Context context){
        ContentResolver contentResolver = context.getContentResolver();
        Uri CALENDAR_URI = CalendarContract.Calendars.CONTENT_URI;
        String selection = "((" + CalendarContract.Events.ACCOUNT_NAME + " = ?))";
        String[] selectionArgs = new String[] {"calendar.account@mail.example"};

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Cursor cur = null;
        if(contentResolver != null) {
            try {
                cur = contentResolver.query(CALENDAR_URI, EVENT_PROJECTION, selection, selectionArgs, null);
                if(cur != null) {
                // Each row is one calendar; its columns are read through the fixed
                // PROJECTION_*_INDEX positions.
                while (cur.moveToNext()) {
                    // Get the field values
                    long calID = cur.getLong(PROJECTION_ID_INDEX);
                    String displayName = cur.getString(PROJECTION_DISPLAY_NAME_INDEX);
                    String accountName = cur.getString(PROJECTION_ACCOUNT_NAME_INDEX);
                    String ownerName = cur.getString(PROJECTION_OWNER_ACCOUNT_INDEX);

                    Log.d("EventsCalendar", "calID: " + calID);
                    Log.d("EventsCalendar", "accountName: " + accountName);
                    Log.d("EventsCalendar", "displayName: " + displayName);
                    Log.d("EventsCalendar", "ownerName: " + ownerName);
                }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally{
                // Runs whether or not the query threw, so the cursor is released on every path.
                if(cur != null){
                    cur.close();
                }
            }
        }
    }

    /**
     * Inserts one event titled "Survey for " plus project, with flag_name as both description and
     * location, then attaches a reminder reminderTime minutes before it. Unlike createEvent, it
     * writes nothing to _dbHelper.
     */
    public void CreateEventCalendar(Context context, String eventKey, String register_date, String endDate, String project, String flag_name, int reminderTime){

        try {
            // Both dates must be fourteen-digit yyyyMMddHHmmss text. An unparsable value throws a
            // ParseException, which is caught at the end, so no event is inserted.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

            Date startDate = formatter.parse(register_date);
            Date endDate2;
            // Only the exact empty string takes the default branch; whitespace-only text goes to
            // parse and fails.
            if (!endDate.equals("")) {
                endDate2 = formatter2.parse(endDate);
            } else {
                // no end date: end 30 minutes after the start
                Date dateRegister = formatter2.parse(register_date);

                Calendar c = Calendar.getInstance();
                c.setTime(dateRegister);
                // Calendar.add rolls over to the next day, so a start of 23:45 gives an end of
                // 00:15 on the following day.
                c.add(Calendar.MINUTE, 30);
                endDate2 = c.getTime();
            }

            Calendar cal = Calendar.getInstance();

            int yearStart = 0, monthStart = 0, dayStart = 0, hourStart = 0, minuteStart = 0;
            int yearEnd = 0, monthEnd = 0, dayEnd = 0, hourEnd = 0, minuteEnd = 0;
            // parse either returns a Date or throws, so once execution reaches here both dates are
            // set.
            if (startDate != null) {
                cal.setTime(startDate);
                yearStart = cal.get(Calendar.YEAR);
                monthStart = cal.get(Calendar.MONTH);
                dayStart = cal.get(Calendar.DATE);
                hourStart = cal.get(Calendar.HOUR_OF_DAY);
                minuteStart = cal.get(Calendar.MINUTE);
            }

            if (endDate2 != null) {
                cal.setTime(endDate2);
                yearEnd = cal.get(Calendar.YEAR);
                monthEnd = cal.get(Calendar.MONTH);
                dayEnd = cal.get(Calendar.DATE);
                hourEnd = cal.get(Calendar.HOUR_OF_DAY);
                minuteEnd = cal.get(Calendar.MINUTE);
            }

            Calendar calDate = Calendar.getInstance();
            // set() with five fields overwrites only those fields. The seconds of the input are
            // dropped, and the seconds and milliseconds are the ones left from getInstance. The
            // result is in epoch milliseconds for local time.
            calDate.set(yearStart, monthStart, dayStart, hourStart, minuteStart);
            long startTime = calDate.getTimeInMillis();

            Calendar calEndDate = Calendar.getInstance();
            calEndDate.set(yearEnd, monthEnd, dayEnd, hourEnd, minuteEnd);
            long endTime = calEndDate.getTimeInMillis();

            // The device default zone is stored because DTSTART and DTEND were built from
            // local-time fields.
            TimeZone timeZone = TimeZone.getDefault();
            ContentResolver cr = context.getContentResolver();
            ContentValues contentValue = new ContentValues();
            contentValue.put(CalendarContract.Events.DTSTART, startTime);
            contentValue.put(CalendarContract.Events.DTEND, endTime);
            contentValue.put(CalendarContract.Events.TITLE, "Survey for " + project);
            contentValue.put(CalendarContract.Events.DESCRIPTION, flag_name);
            contentValue.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
            // Every event from this method goes into calendar row 3; the id is fixed, not looked
            // up.
            contentValue.put(CalendarContract.Events.CALENDAR_ID, 3L);
            contentValue.put(CalendarContract.Events.EVENT_LOCATION, flag_name);

            // Without WRITE_CALENDAR the method stops silently after building the values: no event
            // or reminder is written and the caller is not told.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Uri rowUri = cr.insert(CalendarContract.Events.CONTENT_URI, contentValue);

            // If the provider returns no row URI, the id stays 0 and setReminders is still called
            // with event id 0.
            long eventID = 0;
            if (rowUri != null) {
                eventID = Long.parseLong(rowUri.getLastPathSegment());
            }

            setReminders(eventID, reminderTime);
        }catch(ParseException e){
            e.printStackTrace();
        }


    }

    /**
     * Rewrites the start and end of existing event row id_event and replaces reminder reminder_id
     * with a new one of reminder_time minutes. Title, description and location are left unchanged,
     * and nothing at all happens without WRITE_CALENDAR.
     */
    public void updateEvent(String flag_name, long id_event, String dtStart,String dtEnd,long reminder_id,int reminder_time) {
        if(ContextCompat.checkSelfPermission(_context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

            Date startDate = null;
            Date endDate = null;
            try {
                startDate = formatter.parse(dtStart);
                if (dtEnd.equals("")) {
                    endDate = null;
                } else {
                    endDate = formatter2.parse(dtEnd);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // A bad start returns early. A bad end is only printed, leaves endDate null and so
                // falls through to the one-hour default below.
                if (startDate == null) {
                    return;
                }
            }

            Calendar cal = Calendar.getInstance();

            ContentResolver cr = _context.getContentResolver();
            ContentValues cv = new ContentValues();

            int year = 0, month = 0, day = 0, hour = 0, minute = 0;
            int yearEnd = 0, monthEnd = 0, dayEnd = 0, hourEnd = 0, minuteEnd = 0;
            GregorianCalendar calDate = null;
            if (startDate != null) {
                cal.setTime(startDate);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DATE);
                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);
                // The GregorianCalendar constructor zeroes seconds and milliseconds, so 09:15:40
                // is stored as 09:15:00 local time.
                calDate = new GregorianCalendar(year, month, day, hour, minute);
                long startTime = calDate.getTimeInMillis();
                cv.put(CalendarContract.Events.DTSTART, startTime);
            }

            if (endDate != null) {
                cal.setTime(endDate);
                yearEnd = cal.get(Calendar.YEAR);
                monthEnd = cal.get(Calendar.MONTH);
                dayEnd = cal.get(Calendar.DATE);
                hourEnd = cal.get(Calendar.HOUR_OF_DAY);
                minuteEnd = cal.get(Calendar.MINUTE);
                GregorianCalendar calEndDate = new GregorianCalendar(yearEnd, monthEnd, dayEnd, hourEnd, minuteEnd);
                long endTime = calEndDate.getTimeInMillis();
                cv.put(CalendarContract.Events.DTEND, endTime);
            } else {
                // An empty or unparsable end becomes start plus 3,600,000 ms, one hour, so 10:00
                // ends at 11:00. calDate is set here because a missing start has already returned.
                cv.put(CalendarContract.Events.DTEND, calDate.getTimeInMillis() + 3600000L);
            }

            // The old reminder is deleted by its reminder row id, not by event, so any other
            // reminders on this event remain.
            deleteReminder(reminder_id);
            Uri uri_calendar = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id_event);
            _context.getApplicationContext().getContentResolver().update(uri_calendar, cv, null, null);
            setReminders(id_event, reminder_time);
        }
    }

    /**
     * Moves event row rowEvent to new times, swaps its reminder and records the result under
     * eventKey in _dbHelper. The row updated is rowEvent. The int id_event is passed to
     * updateEvents and also becomes the reminder minutes.
     */
    public void updateEventCalendar(Context context, String eventKey, String dtStart, String dtEnd, int id_event, int rowEvent, long reminder_id, String flag, String id_project){
        try {
            // Widened to long for setReminders. This value is both the reminder offset and what
            // insertNewEvents receives as the reminder time.
            long reminder_time = id_event;

            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

            Date startDate = formatter.parse(dtStart);
            Date endDate2;
            // As in CreateEventCalendar, only an exact empty end string gets the default; any
            // other text must parse.
            if (!dtEnd.equals("")) {
                endDate2 = formatter2.parse(dtEnd);
            } else {
                // no end date: end 30 minutes after the start
                Date dateStart = formatter2.parse(dtStart);

                Calendar c = Calendar.getInstance();
                c.setTime(dateStart);
                c.add(Calendar.MINUTE, 30);
                endDate2 = c.getTime();
            }

            Calendar cal = Calendar.getInstance();

            int yearStart = 0, monthStart = 0, dayStart = 0, hourStart = 0, minuteStart = 0;
            int yearEnd = 0, monthEnd = 0, dayEnd = 0, hourEnd = 0, minuteEnd = 0;
            if (startDate != null) {
                cal.setTime(startDate);
                yearStart = cal.get(Calendar.YEAR);
                monthStart = cal.get(Calendar.MONTH);
                dayStart = cal.get(Calendar.DATE);
                hourStart = cal.get(Calendar.HOUR_OF_DAY);
                minuteStart = cal.get(Calendar.MINUTE);
            }

            if (endDate2 != null) {
                cal.setTime(endDate2);
                yearEnd = cal.get(Calendar.YEAR);
                monthEnd = cal.get(Calendar.MONTH);
                dayEnd = cal.get(Calendar.DATE);
                hourEnd = cal.get(Calendar.HOUR_OF_DAY);
                minuteEnd = cal.get(Calendar.MINUTE);
            }

            Calendar calDate = Calendar.getInstance();
            calDate.set(yearStart, monthStart, dayStart, hourStart, minuteStart);
            long startTime = calDate.getTimeInMillis();

            Calendar calEndDate = Calendar.getInstance();
            calEndDate.set(yearEnd, monthEnd, dayEnd, hourEnd, minuteEnd);
            long endTime = calEndDate.getTimeInMillis();

            TimeZone timeZone = TimeZone.getDefault();
            ContentValues contentValue = new ContentValues();
            contentValue.put(CalendarContract.Events.DTSTART, startTime);
            contentValue.put(CalendarContract.Events.DTEND, endTime);
            contentValue.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
            contentValue.put(CalendarContract.Events.CALENDAR_ID, 3L);

            // The permission check comes before deleteReminder, so without WRITE_CALENDAR neither
            // the provider nor the local store changes.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            deleteReminder(reminder_id);
            long eventID = rowEvent;
            context.getContentResolver().update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID), contentValue, null, null);

            setReminders(eventID, reminder_time);

            // getEvent tells whether a local row exists for eventKey. An existing row is updated;
            // otherwise a new row is inserted with the provider event id and the reminder_id
            // passed in.
            if (_dbHelper.getEvent(eventKey)){
                _dbHelper.updateEvents(eventKey, dtStart, dtEnd, eventID, reminder_id, id_event);
            }else{
                _dbHelper.insertNewEvents(eventKey, eventID, flag, id_project,dtStart, dtEnd, reminder_id, reminder_time);
            }

        }catch(ParseException e){
            e.printStackTrace();
        }
    }

    /**
     * Inserts an event with the given title, meet as location and meetFull as description, then
     * adds a reminder `reminder` minutes ahead and logs both ids. It records nothing in _dbHelper
     * and returns nothing.
     */
    public void createEventV2(String eventKey, String attendee, String dtStart, String dtEnd, String meet, String meetFull, int reminder, String title){
        ContentResolver cr = _context.getApplicationContext().getContentResolver();
        ContentValues values = new ContentValues();

        long startMillis = Util.convertDateToMilliSeconds(dtStart);
        long endMillis = Util.convertDateToMilliSeconds(dtEnd);

        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, endMillis);
        values.put(CalendarContract.Events.CALENDAR_ID, 3);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, meetFull);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
        values.put(CalendarContract.Events.EVENT_LOCATION, meet);

        // Without WRITE_CALENDAR it returns before the insert, silently.
        if (ActivityCompat.checkSelfPermission(_context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        // Retrieve ID for new event
        long eventID = Long.parseLong(uri.getLastPathSegment());
        long reminderID = setReminders(eventID, reminder);
        Log.d(TAG, "create reminderId: " + reminderID);
        Log.d(TAG, "create event: " + eventID);
    }

    /**
     * Updates times, title and description of event rowEvent and replaces its reminders with one
     * of `reminder` minutes; location and timezone stay unchanged. No permission check happens
     * here, so the caller must already hold WRITE_CALENDAR or the provider calls fail.
     */
    public void updateEventV2(Context context, String eventKey, String dtStart, String dtEnd, int reminder, int rowEvent, String title, String meet, String meetFull){
        ContentResolver cr = _context.getApplicationContext().getContentResolver();
        ContentValues values = new ContentValues();

        long startMillis = Util.convertDateToMilliSeconds(dtStart);
        long endMillis = Util.convertDateToMilliSeconds(dtEnd);

        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, endMillis);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, meetFull);
        cr.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, rowEvent), values, null, null);
        // Reminders are deleted by EVENT_ID rather than by reminder id. This clears every reminder
        // on the event, leaving only the one setReminders adds next.
        cr.delete(CalendarContract.Reminders.CONTENT_URI, CalendarContract.Reminders.EVENT_ID + "=?", new String[]{String.valueOf(rowEvent)});
        setReminders(rowEvent, reminder);
    }

    /**
     * Inserts an event from fourteen-digit start and end strings and adds a reminder. It then
     * stores the event id, reminder id and minutes under keyEvent in _dbHelper, updating an
     * existing row or inserting a new one. idProject becomes the description and location the
     * event location.
     */
    public void createEvent(String keyEvent,
                            String idFlag,
                            String registered,
                            String closed,
                            String location,
                            String idProject, int minutes, String Title){

        SimpleDateFormat formatter =
                new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);

        SimpleDateFormat formatter2 =
                new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);

        // Zero is treated as unset and becomes 45, so this method cannot request a reminder at the
        // event start itself.
        if (minutes == 0){
            minutes = 45;
        }

        Date dateRegisters = null;
        Date endDate = null;

        try {
            dateRegisters = formatter.parse(registered);
            // Unlike the other parsers here, the end is trimmed, so whitespace-only text also
            // counts as no end.
            if (closed.trim().equals("")) {
                endDate = null;
            }else{
                endDate = formatter2.parse(closed);
            }

        } catch (ParseException e) {
            // A failure is only printed. A bad start leaves both dates null, so neither DTSTART
            // nor DTEND is put. A bad end falls back to the one-hour default below.
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        GregorianCalendar calDate = null;

        ContentValues values = new ContentValues();
        int year = 0,month =0,day=0,hour = 0,minute=0;
        int yearEnd = 0,monthEnd =0,dayEnd=0,hourEnd = 0,minuteEnd=0;
        if (dateRegisters != null) {
            cal.setTime(dateRegisters);
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DATE);
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
            // As in updateEvent, the constructor zeroes seconds and milliseconds.
            calDate = new GregorianCalendar(year, month, day, hour, minute);
            long startTime = calDate.getTimeInMillis();
            values.put(CalendarContract.Events.DTSTART,startTime);
        }
        if (endDate != null) {
            cal.setTime(endDate);
            yearEnd = cal.get(Calendar.YEAR);
            monthEnd = cal.get(Calendar.MONTH);
            dayEnd = cal.get(Calendar.DATE);
            hourEnd = cal.get(Calendar.HOUR_OF_DAY);
            minuteEnd = cal.get(Calendar.MINUTE);
            GregorianCalendar calEndDate = new GregorianCalendar(yearEnd,monthEnd,dayEnd,hourEnd,minuteEnd);
            long endTime =calEndDate.getTimeInMillis();
            values.put(CalendarContract.Events.DTEND,endTime);
        } else if (calDate != null) {
            values.put(CalendarContract.Events.DTEND, calDate.getTimeInMillis() + 3600000L);
        }

        try {
            values.put(CalendarContract.Events.CALENDAR_ID, 3);
            values.put(CalendarContract.Events.TITLE, Title);
            values.put(CalendarContract.Events.DESCRIPTION, idProject);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
            values.put(CalendarContract.Events.EVENT_LOCATION, location);
            Context appContext = _context.getApplicationContext();


            // The last path segment of the returned URI is the new event's _ID.
            Uri uri_event = appContext.getContentResolver().insert(Uri.parse(URL_CALENDAR), values);
            // get the event ID that is the last element in the Uri
            long eventID = Long.parseLong(uri_event.getLastPathSegment());

            long reminderID = setReminders(eventID, minutes);

            Log.d(TAG, "create reminderId: " + reminderID);
            Log.d(TAG, "create event: " + eventID);

            if (_dbHelper.getEvent(keyEvent)){
                // The local row keeps registered and closed as the original strings, not as
                // millisecond values.
                _dbHelper.updateEvents(keyEvent, registered, closed, eventID, reminderID, minutes);
            }else{
                _dbHelper.insertNewEvents(keyEvent, eventID, idFlag, location,registered, closed, reminderID, minutes);
            }

        }catch(Exception e){
            // Any failure after the inserts began, such as a missing permission, a null URI or a
            // provider or database error, is only logged. An event or reminder already inserted is
            // not removed.
            Log.e(TAG, "Error in adding event on calendar: " + e.getMessage());
        }

    }

    /**
     * Adds one alert reminder `minutes` before event eventID and returns the new reminder row id,
     * or 0 when the provider returns no URI. It checks neither permission nor whether the event
     * exists.
     */
    public long setReminders(long eventID, long minutes){
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventID);
        values.put(CalendarContract.Reminders.MINUTES, minutes);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri rowUri = _context.getApplicationContext().getContentResolver().insert(Uri.parse(URL_REMINDERS), values);
        long reminderId = 0;
        if (rowUri != null) {
            try {
                reminderId = Long.parseLong(rowUri.getLastPathSegment());
            }catch (NullPointerException e){
                e.printStackTrace();
            }

        }
        return reminderId;
    }

    /**
     * Deletes the single reminder row with this id and returns the number of rows removed, 0 when
     * nothing matched, for example when the reminder was already deleted.
     */
    public int deleteReminder(long id_reminder){
        Uri rowCalendar = ContentUris.withAppendedId(CalendarContract.Reminders.CONTENT_URI, id_reminder);
        int rows = _context.getApplicationContext().getContentResolver().delete(rowCalendar, null, null);
        Log.d(TAG, "Deleted reminder: " + rows);
        return rows;
    }

    /**
     * Deletes the provider event whose _ID equals the argument; the row count is only logged.
     */
    public void deleteEvent(int reminder_id){
        Uri rowCalendar = ContentUris.withAppendedId(Uri.parse(URL_CALENDAR), reminder_id);
        String where = String.valueOf(reminder_id);
        int rows = _context.getApplicationContext().getContentResolver().delete(rowCalendar, null, null);
        Log.d(TAG, "Deleted event: " + reminder_id + " rows: " + rows);
    }

    /**
     * Makes sure the calendar holds the event titled for idProject and that the local row under
     * keyEvent points at it. When needed it recreates the event through createEvent with a
     * 45-minute reminder.
     */
    public void createEventOnCalendar(String keyEvent, String smallReminder, String largeReminder, String registrationDate,
                                      String endDate, String idProject, String location, String idFlag){

        final String[] SURVEY_PROJECTION =
                new String[]{
                        CalendarContract.Events._ID,
                        CalendarContract.Events.DESCRIPTION,
                        CalendarContract.Events.EVENT_LOCATION,
                        CalendarContract.Events.TITLE
                };

        String selectColum = null;
        String selection = CalendarContract.Events.TITLE + "=?";
        String suveyValue = "";

        // smallReminder wins over largeReminder. For example, "YES" with idProject "P7" gives
        // "Survey for P7", the same title CreateEventCalendar writes for project "P7". With
        // neither flag set, the empty title is searched and used.
        if (smallReminder.equals("YES"))
        {
            suveyValue = "Survey for " + idProject;
        }else if (largeReminder.equals("YES"))
        {
            suveyValue =  "Inventory for " + idProject;
        }
        String[] selectArgs = new String[] {suveyValue};

        // The title match is exact, and only the first matching event is examined below.
        Cursor cursor_events = _context.getContentResolver().query(Uri.parse(URL_CALENDAR), SURVEY_PROJECTION, selection, selectArgs, selectColum);

        Cursor cursor_db = _dbHelper.findIdEvent(keyEvent);
        try {
            if (cursor_events != null && cursor_events.getCount() > 0){
                if (cursor_events.moveToNext()){
                    int rowEvent = cursor_events.getInt(cursor_events.getColumnIndex(CalendarContract.Events._ID));
                    String description = cursor_events.getString(cursor_events.getColumnIndex(CalendarContract.Events.DESCRIPTION));
                    String eventLocation = cursor_events.getString(cursor_events.getColumnIndex(CalendarContract.Events.EVENT_LOCATION));
                    String title = cursor_events.getString(cursor_events.getColumnIndex(CalendarContract.Events.TITLE));

                    if (cursor_db != null){
                        if (cursor_db.moveToNext()){
                            long reminderId = cursor_db.getLong(cursor_db.getColumnIndex("reminderId"));
                            int minutes = cursor_db.getInt(cursor_db.getColumnIndex("reminder"));
                            int rowEvent_db = cursor_db.getInt(cursor_db.getColumnIndex("eventId"));
                            // A stored eventId equal to the provider row means both already agree
                            // and nothing changes. A local cursor with no rows also leaves the
                            // calendar as it is.
                            if (rowEvent != rowEvent_db){
                                deleteEvent(rowEvent);
                                createEvent(keyEvent, idFlag, registrationDate, endDate, location, idProject, 45, suveyValue);
                            }
                        }
                    }else{
                        // With no local cursor, the found event is replaced so that createEvent
                        // records the new id under keyEvent.
                        deleteEvent(rowEvent);
                        createEvent(keyEvent, idFlag, registrationDate, endDate, location, idProject, 45, suveyValue);
                    }
                }
            }else{
                // No event has that title, so one is created; createEvent also writes or updates
                // the local row.
                createEvent(keyEvent, idFlag, registrationDate, endDate, location, idProject, 45, suveyValue);
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            // Both cursors are closed here on every path, including after createEvent ran or a
            // SQLiteException was caught.
            if (cursor_events != null){
                cursor_events.close();
            }
            if (cursor_db != null){
                cursor_db.close();
            }
        }
    }


    /**
     * Inserts an event into calendar 1 with a fixed colour, id_project as title and
     * id_project_survey as description, and adds no reminder. It returns the new event id as text,
     * or "" when WRITE_CALENDAR is missing or the insert gave no URI.
     */
    public String createEventToSurvey(String dateStart, String dateEnd, String id_project, String id_project_survey, String place){

        ContentResolver cr = _context.getContentResolver();
        ContentValues values = new ContentValues();

        long startMillis = Util.convertDateToMilliSeconds(dateStart);
        long endMillis = Util.convertDateToMilliSeconds(dateEnd);

        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, endMillis);
        values.put(CalendarContract.Events.CALENDAR_ID, 1);
        values.put(CalendarContract.Events.TITLE, id_project);
        values.put(CalendarContract.Events.DESCRIPTION, id_project_survey);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
        values.put(CalendarContract.Events.EVENT_COLOR, Color.parseColor("#5C8A5D"));
        values.put(CalendarContract.Events.EVENT_LOCATION, place);

        if (ActivityCompat.checkSelfPermission(_context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        String eventId = "";
        if (uri != null) {
            try {
                // Retrieve ID for new event
                eventId = uri.getLastPathSegment();
                Log.d(TAG, "create event: " + eventId);
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }
        return eventId;
    }

    /**
     * Rewrites times, title, description, colour and location of event eventId and logs the row
     * count, 0 if no such event exists. eventId must be numeric: the "" returned by
     * createEventToSurvey makes Long.parseLong throw NumberFormatException.
     */
    public void updateEventToSurvey(String dateStart, String dateEnd, String id_project, String id_survey, String place, String eventId){
        ContentResolver cr = _context.getContentResolver();
        ContentValues values = new ContentValues();

        long startMillis = Util.convertDateToMilliSeconds(dateStart);
        long endMillis = Util.convertDateToMilliSeconds(dateEnd);

        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, endMillis);
        values.put(CalendarContract.Events.TITLE, id_project);
        values.put(CalendarContract.Events.DESCRIPTION, id_survey);
        values.put(CalendarContract.Events.EVENT_COLOR, Color.parseColor("#5C8A5D"));
        values.put(CalendarContract.Events.EVENT_LOCATION, place);

        int rows = cr.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(eventId)), values, null, null);
        Log.d(TAG, "Rows updated: " + rows);
    }

    /**
     * Deletes the event with this id through Events.CONTENT_URI; only the row count is logged.
     */
    private void deleteEventToSurvey(int eventId){
        Uri rowCalendar = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        int rows = _context.getContentResolver().delete(rowCalendar, null, null);
        Log.d(TAG, "event deleted: " + eventId + " action: " + rows);
    }

}
