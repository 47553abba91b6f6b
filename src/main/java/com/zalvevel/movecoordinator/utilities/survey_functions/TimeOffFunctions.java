/*
 * Keeps a local SQLite table of an estimator's time-off entries in step with a web service and
 * mirrors each entry as events in the device calendar. getTimeOff fetches either the full list or
 * the changes since a saved server date, and looks up each item's stored row with getTimeOffById
 * and its color with getColorName. It then creates, replaces or updates calendar events through
 * the private event helpers and CalculateMonth, and writes the row through transactionTimeOff.
 * When the loop ends it saves the server's date in shared preferences. An entry's calendar event
 * ids live in its eventId column as one comma-separated string, and every database method opens
 * its own handle from the helper and closes it before returning.
 */
package com.zalvevel.movecoordinator.utilities.survey_functions;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances hold only the context, the database helper and the handle of the database call in
 * progress, so one object can serve many calls in sequence.
 */
public class TimeOffFunctions {

    /**
     * Log tag passed to the Log.d calls in getTimeOff, deleteEvent and CalculateMonth.
     */
    private final String TAG = "TimeOffFunctions";
    /**
     * Used for the content resolver, the shared preferences, the preference file name resource and
     * the calendar permission checks.
     */
    private Context context;
    /**
     * Created once in the constructor; each database method asks it for a fresh readable or
     * writable database.
     */
    private MoveDBHelper db;
    /**
     * Assigned at the start of each database method and closed in that method's cleanup, so it
     * only refers to the handle of the most recent call.
     */
    private SQLiteDatabase sqliteDB;

    /**
     * Only stores the context and builds the helper; no database is opened until a method needs
     * one.
     */
    public TimeOffFunctions(Context context) {
        this.context = context;
        this.db = new MoveDBHelper(context);
    }

    /**
     * Returns the first non-deleted row whose login and id match, built into an item without a
     * color, or null when nothing matches or the query throws SQLiteException. getTimeOff uses the
     * null or non-null result to choose between inserting and updating.
     */
    public EstimatorTimeOffItem getTimeOffById(String edcidLogin, String Id){
        this.sqliteDB = db.getReadableDatabase();
        EstimatorTimeOffItem estimatorTimeOffItem = null;
        // Rows whose Deleted flag is not 0 are not returned, so for this lookup a soft-deleted
        // entry behaves as if absent.
        Cursor cursor = sqliteDB.query("EstimatorTimeOff", null, "edcidLogin=? AND id=? AND Deleted= 0", new String[]{edcidLogin, Id}, null, null, null);
        try {
            if (cursor != null) {
                    // moveToNext moves from before the first row onto the first one; any further
                    // matching rows are not read.
                    if (cursor.getCount() > 0 && cursor.moveToNext()) {
                            String id = cursor.getString(cursor.getColumnIndex("id"));
                            String estimatorCalendarColorTypeId = cursor.getString(cursor.getColumnIndex("ColorTypeId"));
                            String scheduleType = cursor.getString(cursor.getColumnIndex("ScheduleType"));
                            String frequencyType = cursor.getString(cursor.getColumnIndex("FrequencyType"));
                            String dateFrom = cursor.getString(cursor.getColumnIndex("DateFrom"));
                            String dateTo = cursor.getString(cursor.getColumnIndex("DateTo"));
                            int weeklySunday = cursor.getInt(cursor.getColumnIndex("WeeklySunday"));
                            int weeklyMonday = cursor.getInt(cursor.getColumnIndex("WeeklyMonday"));
                            int weeklyTuesday = cursor.getInt(cursor.getColumnIndex("WeeklyTuesday"));
                            int weeklyWednesday = cursor.getInt(cursor.getColumnIndex("WeeklyWednesday"));
                            int weeklyThursday = cursor.getInt(cursor.getColumnIndex("WeeklyThursday"));
                            int weeklyFriday = cursor.getInt(cursor.getColumnIndex("WeeklyFriday"));
                            int weeklySaturday = cursor.getInt(cursor.getColumnIndex("WeeklySaturday"));
                            String montlyDay = cursor.getString(cursor.getColumnIndex("MontlyDay"));
                            String montlyDayDescription = cursor.getString(cursor.getColumnIndex("MontlyDayDescription"));
                            String scheduleDescription = cursor.getString(cursor.getColumnIndex("ScheduleDescription"));
                            String eventId = cursor.getString(cursor.getColumnIndex("eventId"));
                            int deleted = cursor.getInt(cursor.getColumnIndex("Deleted"));

                            // This overload receives no color value, unlike the one used in
                            // getTimeOffByUser, which passes the looked-up background color as a
                            // last argument.
                            estimatorTimeOffItem = new EstimatorTimeOffItem(
                                    id,
                                    estimatorCalendarColorTypeId,
                                    scheduleType,
                                    frequencyType,
                                    dateFrom,
                                    dateTo,
                                    weeklySunday,
                                    weeklyMonday,
                                    weeklyTuesday,
                                    weeklyWednesday,
                                    weeklyThursday,
                                    weeklyFriday,
                                    weeklySaturday,
                                    montlyDay,
                                    montlyDayDescription,
                                    scheduleDescription,
                                    eventId,
                                    deleted
                            );
                    }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // The item has already copied every column it needs, so closing the database and then
            // the cursor here loses nothing from the returned value.
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && (!cursor.isClosed())) {
                cursor.close();
            }
        }
        return estimatorTimeOffItem;
    }

    /**
     * Looks up one calendar color type for the login and returns its Name under key "name" and
     * BackgroundColor under key "color". When no non-deleted row matches, or the query throws, the
     * map is empty, so get("color") yields null and the event helpers then skip setting a color.
     */
    public HashMap<String, String> getColorName(String edcidLogin, String Id) {
        this.sqliteDB = db.getReadableDatabase();
        HashMap<String, String> hashMap = new HashMap<>();
        String[] selectionArgs = {edcidLogin, Id};
        // Passing null as the column list selects every column; only Name and BackgroundColor are
        // read from it.
        Cursor cursor = sqliteDB.query("EstimatorCalendarColor", null, "edcidLogin=? AND id=? AND Deleted= 0", selectionArgs, null, null, null);
        try {
            if (cursor != null) {
                // Only the first matching row is used, so a duplicate color type id cannot add a
                // second pair of entries.
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("Name"));
                    String backgroundColor = cursor.getString(cursor.getColumnIndex("BackgroundColor"));
                    hashMap.put("name", name);
                    hashMap.put("color", backgroundColor);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && (!cursor.isClosed())) {
                cursor.close();
            }
        }

        return hashMap;
    }

    /**
     * Returns every non-deleted entry of the login as a list, each item carrying the background
     * color of its color type. The list is empty when no rows match or the query throws
     * SQLiteException.
     */
    public List<EstimatorTimeOffItem> getTimeOffByUser(String edcidLogin) {
        this.sqliteDB = db.getReadableDatabase();
        List<EstimatorTimeOffItem> listEstimatorTimeOffItem = new ArrayList<>();
        String[] selectionArgs = {edcidLogin};
        // DateFrom is ordered as stored text, so the order follows time only when all stored
        // values share one fixed-width format.
        Cursor cursor = sqliteDB.query("EstimatorTimeOff", null, "edcidLogin=? AND Deleted=0", selectionArgs, null, null, "DateFrom ASC");
        try {
            if (cursor != null) {
                // An empty result skips the loop and returns the empty list created above.
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String estimatorCalendarColorTypeId = cursor.getString(cursor.getColumnIndex("ColorTypeId"));
                        String scheduleType = cursor.getString(cursor.getColumnIndex("ScheduleType"));
                        String frequencyType = cursor.getString(cursor.getColumnIndex("FrequencyType"));
                        String dateFrom = cursor.getString(cursor.getColumnIndex("DateFrom"));
                        String dateTo = cursor.getString(cursor.getColumnIndex("DateTo"));
                        int weeklySunday = cursor.getInt(cursor.getColumnIndex("WeeklySunday"));
                        int weeklyMonday = cursor.getInt(cursor.getColumnIndex("WeeklyMonday"));
                        int weeklyTuesday = cursor.getInt(cursor.getColumnIndex("WeeklyTuesday"));
                        int weeklyWednesday = cursor.getInt(cursor.getColumnIndex("WeeklyWednesday"));
                        int weeklyThursday = cursor.getInt(cursor.getColumnIndex("WeeklyThursday"));
                        int weeklyFriday = cursor.getInt(cursor.getColumnIndex("WeeklyFriday"));
                        int weeklySaturday = cursor.getInt(cursor.getColumnIndex("WeeklySaturday"));
                        String montlyDay = cursor.getString(cursor.getColumnIndex("MontlyDay"));
                        String montlyDayDescription = cursor.getString(cursor.getColumnIndex("MontlyDayDescription"));
                        String scheduleDescription = cursor.getString(cursor.getColumnIndex("ScheduleDescription"));
                        String eventId = cursor.getString(cursor.getColumnIndex("eventId"));
                        int deleted = cursor.getInt(cursor.getColumnIndex("Deleted"));

                        // Runs one extra query per row; the color is null when the row's
                        // ColorTypeId has no non-deleted entry in the color table.
                        HashMap<String, String> hashMap = getColorName(edcidLogin, estimatorCalendarColorTypeId);
                        String color = hashMap.get("color");

                        // The extra color argument is the only difference from the items built by
                        // getTimeOffById and getAvailableTimeOff.
                        listEstimatorTimeOffItem.add(new EstimatorTimeOffItem(
                                id,
                                estimatorCalendarColorTypeId,
                                scheduleType,
                                frequencyType,
                                dateFrom,
                                dateTo,
                                weeklySunday,
                                weeklyMonday,
                                weeklyTuesday,
                                weeklyWednesday,
                                weeklyThursday,
                                weeklyFriday,
                                weeklySaturday,
                                montlyDay,
                                montlyDayDescription,
                                scheduleDescription,
                                eventId,
                                deleted,
                                color
                        ));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && (!cursor.isClosed())) {
                cursor.close();
            }
        }
        return listEstimatorTimeOffItem;
    }

    /**
     * Writes one item inside a transaction, with type choosing the write. 0 inserts a full row
     * including login and id, 1 updates every column except those two key columns, and 2 updates
     * only the Deleted flag. Any other value writes nothing but still commits. getTimeOff in this
     * file passes only 0 or 1.
     */
    public void transactionTimeOff(String edcidLogin, EstimatorTimeOffItem pojo, int type) {
        this.sqliteDB = db.getWritableDatabase();
        // The transaction is begun before the switch so whichever write runs is committed as one
        // unit at the end.
        sqliteDB.beginTransaction();
        ContentValues contentValues = new ContentValues();
        // The login and id form the key used by the update cases; the insert case does not use
        // these arguments.
        String[] selectionArgs = {edcidLogin , pojo.getId()};

        // Cases 1 and 2 match rows without a Deleted filter, so they also reach rows already
        // flagged as deleted.
        switch (type) {
            case 0:
                contentValues.put("edcidLogin", edcidLogin);
                contentValues.put("id", pojo.getId());
                contentValues.put("ColorTypeId", pojo.getEstimatorCalendarColorTypeId());
                contentValues.put("ScheduleType", pojo.getScheduleType());
                contentValues.put("FrequencyType", pojo.getFrequencyType());
                contentValues.put("DateFrom", pojo.getDateFrom());
                contentValues.put("DateTo", pojo.getDateTo());
                contentValues.put("WeeklySunday", pojo.getWeeklySunday());
                contentValues.put("WeeklyMonday", pojo.getWeeklyMonday());
                contentValues.put("WeeklyTuesday", pojo.getWeeklyTuesday());
                contentValues.put("WeeklyWednesday", pojo.getWeeklyWednesday());
                contentValues.put("WeeklyThursday", pojo.getWeeklyThursday());
                contentValues.put("WeeklyFriday", pojo.getWeeklyFriday());
                contentValues.put("WeeklySaturday", pojo.getWeeklySaturday());
                contentValues.put("MontlyDay", pojo.getMontlyDay());
                contentValues.put("MontlyDayDescription", pojo.getMontlyDayDescription());
                contentValues.put("ScheduleDescription", pojo.getScheduleDescription());
                contentValues.put("eventId", pojo.getEventId());
                contentValues.put("Deleted", pojo.getDeleted());
                // SQLiteDatabase.insert reports a failed insert by returning -1 instead of
                // throwing, and that value is not read here.
                sqliteDB.insert("EstimatorTimeOff", null, contentValues);
                break;
            case 1:
                // The eventId put below is the value set on the item by getTimeOff, so a rebuilt
                // schedule replaces the stored id list in one write.
                contentValues.put("ColorTypeId", pojo.getEstimatorCalendarColorTypeId());
                contentValues.put("ScheduleType", pojo.getScheduleType());
                contentValues.put("FrequencyType", pojo.getFrequencyType());
                contentValues.put("DateFrom", pojo.getDateFrom());
                contentValues.put("DateTo", pojo.getDateTo());
                contentValues.put("WeeklySunday", pojo.getWeeklySunday());
                contentValues.put("WeeklyMonday", pojo.getWeeklyMonday());
                contentValues.put("WeeklyTuesday", pojo.getWeeklyTuesday());
                contentValues.put("WeeklyWednesday", pojo.getWeeklyWednesday());
                contentValues.put("WeeklyThursday", pojo.getWeeklyThursday());
                contentValues.put("WeeklyFriday", pojo.getWeeklyFriday());
                contentValues.put("WeeklySaturday", pojo.getWeeklySaturday());
                contentValues.put("MontlyDay", pojo.getMontlyDay());
                contentValues.put("MontlyDayDescription", pojo.getMontlyDayDescription());
                contentValues.put("ScheduleDescription", pojo.getScheduleDescription());
                contentValues.put("eventId", pojo.getEventId());
                contentValues.put("Deleted", pojo.getDeleted());
                // The return value is the number of rows changed; 0 means no row had this login
                // and id.
                int result = sqliteDB.update("EstimatorTimeOff", contentValues, "edcidLogin=? AND id=?", selectionArgs);
                Log.d("TimeOffFunctions", "Deleted: " + result);
                break;
            case 2:
                // Only the flag is written, so dates, flags and event ids of the stored row stay
                // as they were.
                contentValues.put("Deleted", pojo.getDeleted());
                sqliteDB.update("EstimatorTimeOff", contentValues, "edcidLogin=? AND id=?", selectionArgs);
                break;
        }
        // Marking the transaction successful before endTransaction is what makes endTransaction
        // commit rather than roll back.
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if (sqliteDB != null && sqliteDB.isOpen()) {
            sqliteDB.close();
        }
    }

    /**
     * Pulls time-off entries from the server and, for each one, updates the device calendar and
     * the local table. An empty actualDateServer asks for the full list; any other value asks for
     * changes since that date. The new server date is stored under "actualDateTimeOff" only when
     * the response has "actualDate" and the data array parses.
     */
    public void getTimeOff(String edcidLogin, String actualDateServer) {
        Log.d(TAG, "ActualDateServer: " + actualDateServer);
            JSONObject jsonResp = null;
            // equals is called on the argument, so it must not be null.
            if (actualDateServer.equals("")){
                jsonResp = RestFulClient.getTimeOffInitial(context);
            } else {
                jsonResp = RestFulClient.getTimeOffInitialChanges(context, actualDateServer);
            }

            // Preferences are opened before the response is checked but only edited once the whole
            // data array has been handled.
            SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
            if (jsonResp != null) {
                try {
                    // A null response, an empty object or one without "actualDate" leaves both the
                    // table and the saved date unchanged.
                    if (jsonResp.length() > 0 && jsonResp.has("actualDate")) {
                        String serverDatetime = jsonResp.getString("actualDate");


                        // A missing or non-array "data" throws JSONException, which is caught at
                        // the end, so the date is not saved.
                        JSONArray jsonArray = jsonResp.getJSONArray("data");

                        // An empty array skips the loop, but the server date below is still saved,
                        // moving the sync point forward.
                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // action follows transactionTimeOff's type numbers, 0 for insert
                                // and 1 for update; wasRecurring keeps the stored schedule type
                                // before the setters below overwrite it.
                                int action = 0;
                                boolean wasRecurring = false;
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // getString and getBoolean throw JSONException when a field is
                                // missing, which ends the whole loop; items handled before it have
                                // already been written.
                                String id = jsonObject.getString("Id");
                                String estimatorCalendarColorTypeId = jsonObject.getString("EstimatorCalendarColorTypeId");
                                String scheduleType = jsonObject.getString("ScheduleType");
                                String frequencyType = jsonObject.getString("FrequencyType");
                                String dateFrom = jsonObject.getString("DateFrom");
                                String dateTo = jsonObject.getString("DateTo");
                                // Day flags and Deleted arrive as booleans and are stored as 1 or
                                // 0, which is the form the weekly checks below compare against.
                                int weeklySunday = jsonObject.getBoolean("WeeklySunday") ? 1 : 0;
                                int weeklyMonday = jsonObject.getBoolean("WeeklyMonday") ? 1 : 0;
                                int weeklyTuesday = jsonObject.getBoolean("WeeklyTuesday") ? 1 : 0;
                                int weeklyWednesday = jsonObject.getBoolean("WeeklyWednesday") ? 1 : 0;
                                int weeklyThursday = jsonObject.getBoolean("WeeklyThursday") ? 1 : 0;
                                int weeklyFriday = jsonObject.getBoolean("WeeklyFriday") ? 1 : 0;
                                int weeklySaturday = jsonObject.getBoolean("WeeklySaturday") ? 1 : 0;
                                String montlyDay = jsonObject.getString("MontlyDay");
                                String montlyDayDescription = jsonObject.getString("MontlyDayDescription");
                                String scheduleDescription = jsonObject.getString("ScheduleDescription");
                                // A server-side deletion is marked as 1 and later written to the
                                // row, so the read methods, which filter on Deleted=0, stop
                                // returning it.
                                int deleted = jsonObject.getBoolean("Deleted") ? 1 : 0;

                                // Opens and closes its own database handle, so this lookup and the
                                // color lookup below each cost one query.
                                EstimatorTimeOffItem pojo = getTimeOffById(edcidLogin, id);
                                // For an unknown color type the map is empty and every event
                                // created for this item gets no color.
                                HashMap<String, String> hashMap = getColorName(edcidLogin, estimatorCalendarColorTypeId);

                                // An existing row is updated in place, and because the stored item
                                // is reused its previous eventId stays on it until the branches
                                // below replace it.
                                if (pojo != null) {
                                    action = 1;
                                    wasRecurring = "Recurring".equals(pojo.getScheduleType());
                                } else {
                                    // A new item gets its event ids only from the calendar calls
                                    // below; the setters that follow fill every other field.
                                    pojo = new EstimatorTimeOffItem();
                                }

                                pojo.setId(id);
                                pojo.setEstimatorCalendarColorTypeId(estimatorCalendarColorTypeId);
                                pojo.setScheduleType(scheduleType);
                                pojo.setFrequencyType(frequencyType);
                                pojo.setDateFrom(dateFrom);
                                pojo.setDateTo(dateTo);
                                pojo.setWeeklySunday(weeklySunday);
                                pojo.setWeeklyMonday(weeklyMonday);
                                pojo.setWeeklyTuesday(weeklyTuesday);
                                pojo.setWeeklyWednesday(weeklyWednesday);
                                pojo.setWeeklyThursday(weeklyThursday);
                                pojo.setWeeklyFriday(weeklyFriday);
                                pojo.setWeeklySaturday(weeklySaturday);
                                pojo.setMontlyDay(montlyDay);
                                pojo.setMontlyDayDescription(montlyDayDescription);
                                pojo.setScheduleDescription(scheduleDescription);
                                pojo.setDeleted(deleted);

                                // Deleted items skip all calendar work and only have their row
                                // written.
                                if (deleted != 1) {
                                    // Existing rows take one of three paths: now recurring, which
                                    // rebuilds the occurrences; formerly recurring and now single,
                                    // which swaps them for one event; or single before and after,
                                    // which edits the one event.
                                    if (action == 1) {
                                        // The schedule type from the server decides the path,
                                        // while wasRecurring reflects the value stored before this
                                        // sync.
                                        if (scheduleType.equals("Recurring")) {
                                            // With no stored ids the existing recurring entry is
                                            // not rebuilt, and its eventId stays null when the row
                                            // is written.
                                            if (pojo.getEventId() != null) {
                                                // The stored ids are removed before new events are
                                                // created, so an edited schedule does not keep its
                                                // previous occurrences. Empty elements, left by
                                                // events made without the calendar permission, are
                                                // skipped.
                                                String[] elements = pojo.getEventId().split(",");
                                                for (String element : elements) {
                                                    if (!element.equals("")) {
                                                        deleteEvent(Integer.parseInt(element));
                                                    }
                                                }
                                                List<String> eventIds = new ArrayList<>();
                                                // Date and time halves are split so each occurrence
                                                // can be built as a calendar day followed by the
                                                // entry's own start or end time.
                                                String dateFrom1 = Util.getOnlyDateServerFromDateServer(pojo.getDateFrom());
                                                String dateTo1 = Util.getOnlyDateServerFromDateServer(pojo.getDateTo());
                                                String timeFrom1 = Util.getOnlyTimeServerFromDateServer(pojo.getDateFrom());
                                                String timeTo1 = Util.getOnlyTimeServerFromDateServer(pojo.getDateTo());
                                                // These two Date values are the walk's start and end
                                                // days; the loops below advance the start copy one
                                                // day at a time.
                                                Date dateFrom2 = Util.getDateFromStringDate(dateFrom1);
                                                Date dateTo2 = Util.getDateFromStringDate(dateTo1);

                                                // A frequency other than Daily, Weekly or Monthly
                                                // creates no events here, yet the old ones were
                                                // already deleted above.
                                                switch (pojo.getFrequencyType()) {
                                                    case "Daily":
                                                        // The end day is included: a range from the 1st to
                                                        // the 3rd yields three events.
                                                        while (dateFrom2.before(dateTo2) || dateFrom2.compareTo(dateTo2) == 0) {
                                                            String startDate = Util.getDateFromCalendarDate(dateFrom2);
                                                            String sDate = startDate + timeFrom1;
                                                            String eDate = startDate + timeTo1;

                                                            // createEventDaily returns an empty id when the
                                                            // calendar permission is missing; Daily adds it
                                                            // anyway, which is how the empty elements skipped
                                                            // above can arise.
                                                            String eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                            eventIds.add(eventId);
                                                            // Calendar.add carries over month and year ends, so
                                                            // the 31st of January steps to the 1st of February.
                                                            Calendar cal = Calendar.getInstance();
                                                            cal.setTime(dateFrom2);
                                                            cal.add(Calendar.DATE, 1);
                                                            dateFrom2 = cal.getTime();
                                                        }

                                                        // Joins the ids with commas and no trailing comma:
                                                        // 11, 12 and 13 give "11,12,13", and an empty list
                                                        // gives "".
                                                        int count = 1, currentSize = eventIds.size();
                                                        StringBuilder strB = new StringBuilder();
                                                        for(String eventId : eventIds){
                                                            if(count == currentSize){
                                                                strB.append(eventId) ;
                                                            } else {
                                                                strB.append(eventId).append(",");
                                                            }
                                                            count++;
                                                        }
                                                        pojo.setEventId(strB.toString());
                                                        break;
                                                    // Weekly walks every day of the range and makes an
                                                    // event only on days whose flag for that weekday is
                                                    // 1.
                                                    case "Weekly":
                                                        // The same inclusive end rule as Daily applies; a
                                                        // one-week range visits each weekday once.
                                                        while (dateFrom2.before(dateTo2) || dateFrom2.compareTo(dateTo2) == 0) {
                                                            Calendar c = Calendar.getInstance();
                                                            c.setTime(dateFrom2);

                                                            String sDate = "", eDate =  "", eventId =  "";
                                                            String date = Util.getDateFromCalendarDate(dateFrom2);
                                                            sDate = date + timeFrom1;
                                                            eDate = date + timeTo1;

                                                            // DAY_OF_WEEK is read in the device's default time
                                                            // zone, the same calendar that setTime was given.
                                                            switch (c.get(Calendar.DAY_OF_WEEK)) {
                                                                case Calendar.SUNDAY:
                                                                    if (pojo.getWeeklySunday() == 1){
                                                                        eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                    }
                                                                    break;
                                                                case Calendar.MONDAY:
                                                                    if (pojo.getWeeklyMonday() == 1){
                                                                        eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                    }
                                                                    break;
                                                                case Calendar.TUESDAY:
                                                                    if (pojo.getWeeklyTuesday() == 1){
                                                                        eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                    }
                                                                    break;
                                                                case Calendar.WEDNESDAY:
                                                                    if (pojo.getWeeklyWednesday() == 1){
                                                                        eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                    }
                                                                    break;
                                                                case Calendar.THURSDAY:
                                                                    if (pojo.getWeeklyThursday() == 1){
                                                                        eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                    }
                                                                    break;
                                                                case Calendar.FRIDAY:
                                                                    if (pojo.getWeeklyFriday() == 1){
                                                                        eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                    }
                                                                    break;
                                                                case Calendar.SATURDAY:
                                                                    if (pojo.getWeeklySaturday() == 1){
                                                                        eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                    }
                                                                    break;
                                                            }
                                                            // Days not selected, and days where the permission
                                                            // was missing, leave the id empty and add nothing to
                                                            // the list.
                                                            if (!eventId.equals("")) {
                                                                eventIds.add(eventId);
                                                            }
                                                            c.add(Calendar.DATE,1);
                                                            dateFrom2 = c.getTime();
                                                        }

                                                        String[] elements1 = pojo.getEventId().split(",");
                                                        for (String element : elements1) {
                                                            if (!element.equals("")) {
                                                                deleteEvent(Integer.parseInt(element));
                                                            }
                                                        }
                                                        int count3 = 1, currentSize3 = eventIds.size();
                                                        StringBuilder strB3 = new StringBuilder();
                                                        for(String eventId : eventIds){
                                                            if(count3 == currentSize3){
                                                                strB3.append(eventId) ;
                                                            }else{
                                                                strB3.append(eventId).append(",");
                                                            }
                                                            count3++;
                                                        }
                                                        pojo.setEventId(strB3.toString());
                                                        action = 1;
                                                        break;
                                                    // CalculateMonth both creates the events and returns
                                                    // their ids in month order; the old ids were removed
                                                    // before the switch.
                                                    case "Monthly":
                                                        List<String> listEvent = CalculateMonth(
                                                                dateFrom1,
                                                                dateTo1,
                                                                pojo.getMontlyDay(),
                                                                pojo.getMontlyDayDescription(),
                                                                timeFrom1,
                                                                timeTo1,
                                                                pojo.getScheduleDescription(),
                                                                hashMap.get("color")
                                                        );

                                                        // Same comma join as the other cases, so one event
                                                        // id per month ends up in the stored string.
                                                        int count1 = 1, currentSize1 = listEvent.size();
                                                        StringBuilder strB1 = new StringBuilder();
                                                        for(String eventId : listEvent){
                                                            if(count1 == currentSize1){
                                                                strB1.append(eventId) ;
                                                            }else{
                                                                strB1.append(eventId).append(",");
                                                            }
                                                            count1++;
                                                        }
                                                        pojo.setEventId(strB1.toString());
                                                        break;
                                                }
                                            }
                                        } else if (wasRecurring) {
                                            // the former recurring events are replaced by a single event
                                            if (pojo.getEventId() != null) {
                                                // Every stored occurrence is removed first so only
                                                // the single new event remains in the calendar.
                                                for (String element : pojo.getEventId().split(",")) {
                                                    if (!element.equals("")) {
                                                        deleteEvent(Integer.parseInt(element));
                                                    }
                                                }
                                            }
                                            // The id is cleared first so that, if createEvent
                                            // inserts nothing, the row stores null rather than ids
                                            // of events already deleted.
                                            pojo.setEventId(null);
                                            // createEvent writes the new event's id onto the item
                                            // when the insert succeeds.
                                            createEvent(pojo, hashMap.get("color"));
                                        } else {
                                            // The existing event is edited only when a color is
                                            // known and the device runs API level 24 or higher,
                                            // where Map.getOrDefault exists; otherwise only the
                                            // row changes.
                                            if (hashMap.get("color") != null){
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    // updateEvent catches every exception itself, so a
                                                    // missing or non-numeric eventId does not stop the
                                                    // sync loop.
                                                    updateEvent(pojo, hashMap.getOrDefault("color",""));
                                                }
                                            }
                                        }
                                    } else {
                                        // A new recurring item goes through the same Daily, Weekly
                                        // and Monthly generation as an updated one, with nothing
                                        // to delete first.
                                        if (scheduleType.equals("Recurring")) {
                                            List<String> eventIds = new ArrayList<>();
                                            String dateFrom1 = Util.getOnlyDateServerFromDateServer(pojo.getDateFrom());
                                            String dateTo1 = Util.getOnlyDateServerFromDateServer(pojo.getDateTo());
                                            String timeFrom1 = Util.getOnlyTimeServerFromDateServer(pojo.getDateFrom());
                                            String timeTo1 = Util.getOnlyTimeServerFromDateServer(pojo.getDateTo());
                                            Date dateFrom2 = Util.getDateFromStringDate(dateFrom1);
                                            Date dateTo2 = Util.getDateFromStringDate(dateTo1);


                                            // As above, an unmatched frequency leaves the new item
                                            // without event ids.
                                            switch (pojo.getFrequencyType()) {
                                                // One event per day from the start day through the
                                                // end day, including days where the permission check
                                                // returns an empty id.
                                                case "Daily":
                                                    while (dateFrom2.before(dateTo2) || dateFrom2.compareTo(dateTo2) == 0) {

                                                        String startDate = Util.getDateFromCalendarDate(dateFrom2);
                                                        String sDate = startDate + timeFrom1;
                                                        String eDate = startDate + timeTo1;

                                                        String eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                        eventIds.add(eventId);

                                                        Calendar cal = Calendar.getInstance();
                                                        cal.setTime(dateFrom2);
                                                        cal.add(Calendar.DATE, 1);
                                                        dateFrom2 = cal.getTime();
                                                    }
                                                    int count4 = 1, currentSize4 = eventIds.size();
                                                    StringBuilder strB4 = new StringBuilder();
                                                    for(String eventId : eventIds){
                                                        if(count4 == currentSize4){
                                                            strB4.append(eventId) ;
                                                        }else{
                                                            strB4.append(eventId).append(",");
                                                        }
                                                        count4++;
                                                    }
                                                    pojo.setEventId(strB4.toString());

                                                    break;
                                                // Identical day-of-week filtering to the update
                                                // path; only days with a flag of 1 produce an event.
                                                case "Weekly":
                                                    while (dateFrom2.before(dateTo2) || dateFrom2.compareTo(dateTo2) == 0) {
                                                        Calendar c = Calendar.getInstance();
                                                        c.setTime(dateFrom2);

                                                        String sDate = "", eDate =  "", eventId =  "";
                                                        String date = Util.getDateFromCalendarDate(dateFrom2);
                                                        sDate = date + timeFrom1;
                                                        eDate = date + timeTo1;

                                                        switch (c.get(Calendar.DAY_OF_WEEK)) {
                                                            case Calendar.SUNDAY:
                                                                if (pojo.getWeeklySunday() == 1){
                                                                    eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                }
                                                                break;
                                                            case Calendar.MONDAY:
                                                                if (pojo.getWeeklyMonday() == 1){
                                                                    eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                }
                                                                break;
                                                            case Calendar.TUESDAY:
                                                                if (pojo.getWeeklyTuesday() == 1){
                                                                    eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                }
                                                                break;
                                                            case Calendar.WEDNESDAY:
                                                                if (pojo.getWeeklyWednesday() == 1){
                                                                    eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                }
                                                                break;
                                                            case Calendar.THURSDAY:
                                                                if (pojo.getWeeklyThursday() == 1){
                                                                    eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                }
                                                                break;
                                                            case Calendar.FRIDAY:
                                                                if (pojo.getWeeklyFriday() == 1){
                                                                    eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                }
                                                                break;
                                                            case Calendar.SATURDAY:
                                                                if (pojo.getWeeklySaturday() == 1){
                                                                    eventId = createEventDaily(sDate, eDate, pojo.getScheduleDescription(), hashMap.get("color"));
                                                                }
                                                                break;
                                                        }
                                                        // Empty ids are dropped, so the stored list holds
                                                        // only ids of events that were created.
                                                        if (!eventId.equals("")) {
                                                            eventIds.add(eventId);
                                                        }
                                                        c.add(Calendar.DATE,1);
                                                        dateFrom2 = c.getTime();
                                                    }

                                                    int count2 = 1, currentSize2 = eventIds.size();
                                                    StringBuilder strB2 = new StringBuilder();
                                                    for(String eventId : eventIds){
                                                        if(count2 == currentSize2){
                                                            strB2.append(eventId) ;
                                                        }else{
                                                            strB2.append(eventId).append(",");
                                                        }
                                                        count2++;
                                                    }
                                                    pojo.setEventId(strB2.toString());
                                                    break;
                                                // The monthly rule comes from MontlyDay and
                                                // MontlyDayDescription, which CalculateMonth reads
                                                // as the occurrence and the weekday.
                                                case "Monthly":
                                                    List<String> listEvent = CalculateMonth(
                                                            dateFrom1,
                                                            dateTo1,
                                                            pojo.getMontlyDay(),
                                                            pojo.getMontlyDayDescription(),
                                                            timeFrom1,
                                                            timeTo1,
                                                            pojo.getScheduleDescription(),
                                                            hashMap.get("color")
                                                    );

                                                    int count3 = 1, currentSize3 = listEvent.size();
                                                    StringBuilder strB3 = new StringBuilder();
                                                    for(String eventId : listEvent){
                                                        if(count3 == currentSize3){
                                                            strB3.append(eventId) ;
                                                        }else{
                                                            strB3.append(eventId).append(",");
                                                        }
                                                        count3++;
                                                    }
                                                    pojo.setEventId(strB3.toString());
                                                    break;
                                            }
                                        } else {
                                            // A new non-recurring entry becomes one event running
                                            // from its DateFrom to its DateTo.
                                            createEvent(pojo, hashMap.get("color"));
                                        }
                                    }
                                }
                                // Every item, deleted or not, is written here; action 0 inserts
                                // the new row and 1 updates the existing one, carrying the event
                                // ids set above.
                                transactionTimeOff(edcidLogin, pojo, action);
                            }
                        }

                        // The new sync point is saved only after every item is processed. If an
                        // item fails to parse and the loop stops, it stays as it was.
                        SharedPreferences.Editor serverDate = sp.edit();
                        // apply writes the preference in the background and returns at once; the
                        // next call can pass this value as the date of changes to fetch.
                        serverDate.putString("actualDateTimeOff", serverDatetime);
                        serverDate.apply();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Inserts one event into calendar 1 with the subject as both title and description and the
     * device's time zone. It returns the new event's id taken from the URI the provider sends
     * back, or an empty string when the permission is missing or the insert returns null.
     */
    private String createEventDaily(String sDate, String eDate, String Subject, String color) {
        ContentResolver cr = context.getApplicationContext().getContentResolver();
        ContentValues cv = new ContentValues();
        String eventID = "";
        // The start and end strings are the date-plus-time values the callers build, converted to
        // epoch milliseconds for DTSTART and DTEND.
        long startDate = Util.convertDateToMilliSeconds(sDate);
        long endDate = Util.convertDateToMilliSeconds(eDate);

        //TIME
        cv.put(CalendarContract.Events.DTSTART, startDate);
        cv.put(CalendarContract.Events.DTEND, endDate);
        //INFO
        cv.put(CalendarContract.Events.CALENDAR_ID, 1);
        cv.put(CalendarContract.Events.TITLE, Subject);
        cv.put(CalendarContract.Events.DESCRIPTION, Subject);
        // The zone id of the default time zone is stored with the event, which the calendar
        // provider needs for a non-all-day event.
        cv.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
        //COLOR
        if (color != null){
            // Color.parseColor throws IllegalArgumentException for text it cannot read, and that
            // happens before the permission check below.
            cv.put(CalendarContract.Events.EVENT_COLOR, Color.parseColor(color));
        }


        // Without WRITE_CALENDAR nothing is inserted and the empty id is returned, which callers
        // either skip or store as an empty list element.
        int permissionCheck = ActivityCompat.checkSelfPermission(this.context, android.Manifest.permission.WRITE_CALENDAR);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) { return eventID; }
        // The insert URI of the events table; the provider answers with the URI of the new row.
        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, cv);

        try {
            if (uri != null) {
                // The last path segment of the returned URI is the new event's row id, the number
                // deleteEvent and updateEvent later append to the events URI.
                eventID = uri.getLastPathSegment();
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        return eventID;
    }

    /**
     * Creates one event spanning the item's full DateFrom to DateTo and stores the new id on the
     * item instead of returning it. Without the calendar permission it returns early and leaves
     * the item's eventId as it was.
     */
    private void createEvent(EstimatorTimeOffItem pojo, String color) {
        ContentResolver cr = this.context.getContentResolver();
        ContentValues cv = new ContentValues();
        // Unlike the recurring path, these values are the whole server date-times, so one event
        // can span several days.
        long startDate = Util.convertDateToMilliSeconds(pojo.getDateFrom());
        long endDate = Util.convertDateToMilliSeconds(pojo.getDateTo());

        //TIME
        cv.put(CalendarContract.Events.DTSTART, startDate);
        cv.put(CalendarContract.Events.DTEND, endDate);
        //INFO
        cv.put(CalendarContract.Events.CALENDAR_ID, 1);
        cv.put(CalendarContract.Events.TITLE, pojo.getScheduleDescription());
        cv.put(CalendarContract.Events.DESCRIPTION, pojo.getScheduleDescription());
        cv.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
        //COLOR
        if (color != null){
            cv.put(CalendarContract.Events.EVENT_COLOR, Color.parseColor(color));
        }

        // The permission check comes after the values are built, so a bad color string throws here
        // even when the permission is missing.
        int permissionCheck = ActivityCompat.checkSelfPermission(this.context, android.Manifest.permission.WRITE_CALENDAR);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) { return; }

        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, cv);

        try {
            if (uri != null) {
                // The item's eventId now holds this single id, replacing any earlier value.
                pojo.setEventId(uri.getLastPathSegment());
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Rewrites the start, end, title, description and, when given, color of the event whose id is
     * stored on the item; calendar id and time zone are left as they were. Any exception is caught
     * and logged, so the caller goes on to save the row.
     */
    private void updateEvent(EstimatorTimeOffItem pojo, String color) {
        ContentResolver cr = this.context.getContentResolver();
        ContentValues cv = new ContentValues();
        // The try also covers parsing the stored eventId, so a null or comma-joined value ends the
        // method without touching the calendar.
        try {
            long startDate = Util.convertDateToMilliSeconds(pojo.getDateFrom());
            long endDate = Util.convertDateToMilliSeconds(pojo.getDateTo());

            //TIME
            cv.put(CalendarContract.Events.DTSTART, startDate);
            cv.put(CalendarContract.Events.DTEND, endDate);
            //INFO
            cv.put(CalendarContract.Events.TITLE, pojo.getScheduleDescription());
            cv.put(CalendarContract.Events.DESCRIPTION, pojo.getScheduleDescription());
            //COLOR
            if (color != null){
                cv.put(CalendarContract.Events.EVENT_COLOR, Color.parseColor(color));
            }

            Uri updateUri;
            // Long.parseLong needs a single numeric id, which is what createEvent stores for
            // single entries.
            updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(pojo.getEventId()));

            // The number of updated rows is returned by the resolver but not read; 0 means the
            // event no longer exists.
            cr.update(updateUri, cv, null, null);

        } catch (Exception e) {
            // Only the stack trace is printed; the caller has no way to learn that the calendar
            // was not updated.
            e.printStackTrace();
        }
    }

    /**
     * Deletes the calendar event whose row id is given as calendarId, appending that number to the
     * events URI.
     */
    private void deleteEvent(int calendarId){
        ContentResolver cr = this.context.getContentResolver();
        ContentValues values = new ContentValues();
        Uri deleteUri = null;
        // ContentUris.withAppendedId produces the URI of one event row, so only that event is
        // removed.
        deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, calendarId);
        this.context.getContentResolver().delete(deleteUri, null, null);
        Log.d(TAG, "delete event");
    }

    /**
     * Creates one event per month from dateFrom to dateTo, both "yyyyMMdd" and inclusive, when
     * that month's day falls between them. day selects the occurrence ("First" to "Fifth", or
     * "Last"), and month carries the weekday name. Returns the created event ids in month order.
     */
    public List<String> CalculateMonth(String dateFrom, String dateTo, String day, String month, String timeFrom, String timeTo, String subject, String color) {
        List<String> eventsId = new ArrayList<>();

        Log.d(TAG, "datefrom: " + dateFrom);
        Log.d(TAG, "dateto: " + dateTo);
        Log.d(TAG, "weekDay: " + month);

        // Stays 0 when the weekday text is not one of the seven names; the branches below then
        // treat day as a day-of-month number, for example "Third" as the 3rd.
        int dayOfWeek = 0;
        switch (month) {
            case "Monday":
                dayOfWeek = Calendar.MONDAY;
                break;
            case "Tuesday":
                dayOfWeek = Calendar.TUESDAY;
                break;
            case "Wednesday":
                dayOfWeek = Calendar.WEDNESDAY;
                break;
            case "Thursday":
                dayOfWeek = Calendar.THURSDAY;
                break;
            case "Friday":
                dayOfWeek = Calendar.FRIDAY;
                break;
            case "Saturday":
                dayOfWeek = Calendar.SATURDAY;
                break;
            case "Sunday":
                dayOfWeek = Calendar.SUNDAY;
                break;
        }

        Log.d(TAG, "day: " + dayOfWeek);

        // Parses and formats the fixed-width year-month-day form that the range check at the end
        // of the loop compares as text.
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        Calendar sDate = Calendar.getInstance();
        Calendar eDate = Calendar.getInstance();
        Calendar newStartDate = Calendar.getInstance();

        // If either string fails to parse, the matching calendar keeps the current date and time,
        // and the loop still runs.
        try {
            sDate.setTime(df.parse(dateFrom));
            eDate.setTime(df.parse(dateTo));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Steps one month at a time from the first day of the start month, up to the end date.
        sDate.set(Calendar.DAY_OF_MONTH, 1);
        // Parsed dates are at midnight, so an end date on the 1st of a month still admits that
        // month.
        while (!sDate.after(eDate)) {
            String sdt = df.format(sDate.getTime());
            sdt = sdt.toUpperCase();

            int sYear = sDate.get(Calendar.YEAR);
            int sMonth = sDate.get(Calendar.MONTH);

            // A day value outside the six names leaves newStartDate as it was after the previous
            // month, or at the current time on the first pass.
            switch (day.trim()) {
                case "First":
                    if (dayOfWeek != 0) {
                        // Setting DAY_OF_WEEK with DAY_OF_WEEK_IN_MONTH asks Calendar for the nth
                        // such weekday: Tuesday and 2 in March 2024 resolve to 12 March. The
                        // calendar is lenient, so a fifth weekday that a month lacks rolls into
                        // the next month.
                        newStartDate.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                        newStartDate.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
                        newStartDate.set(Calendar.MONTH, sMonth);
                        newStartDate.set(Calendar.YEAR, sYear);
                    } else {
                        // With no weekday the occurrence is a plain day of the month, here the
                        // 1st; the other branches use 2 to 5.
                        newStartDate.set(sYear, sMonth, 1);
                    }
                    break;
                case "Second":
                    if (dayOfWeek != 0) {
                        newStartDate.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                        newStartDate.set(Calendar.DAY_OF_WEEK_IN_MONTH, 2);
                        newStartDate.set(Calendar.MONTH, sMonth);
                        newStartDate.set(Calendar.YEAR, sYear);
                    } else {
                        newStartDate.set(sYear, sMonth, 2);
                    }
                    break;
                case "Third":
                    if (dayOfWeek != 0) {
                        newStartDate.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                        newStartDate.set(Calendar.DAY_OF_WEEK_IN_MONTH, 3);
                        newStartDate.set(Calendar.MONTH, sMonth);
                        newStartDate.set(Calendar.YEAR, sYear);
                    } else {
                        newStartDate.set(sYear, sMonth, 3);
                    }
                    break;
                case "Fourth":
                    if (dayOfWeek != 0) {
                        newStartDate.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                        newStartDate.set(Calendar.DAY_OF_WEEK_IN_MONTH, 4);
                        newStartDate.set(Calendar.MONTH, sMonth);
                        newStartDate.set(Calendar.YEAR, sYear);
                    } else {
                        newStartDate.set(sYear, sMonth, 4);
                    }
                    break;
                case "Fifth":
                    if (dayOfWeek != 0) {
                        newStartDate.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                        newStartDate.set(Calendar.DAY_OF_WEEK_IN_MONTH, 5);
                        newStartDate.set(Calendar.MONTH, sMonth);
                        newStartDate.set(Calendar.YEAR, sYear);
                    } else {
                        newStartDate.set(sYear, sMonth, 5);
                    }
                    break;
                // Last finds the final day of the month and then, when a weekday is given, moves
                // back to that weekday.
                case "Last":
                    // The day is set to 1 before the month so a carried-over day such as 31 cannot
                    // roll April into May when the month field changes.
                    if (dayOfWeek != 0) {
                        newStartDate.set(Calendar.DATE, 1);
                        newStartDate.set(Calendar.MONTH, sMonth);
                        newStartDate.set(Calendar.YEAR, sYear);
                        // getActualMaximum gives the month's real length, for example 29 for
                        // February 2024.
                        newStartDate.set(Calendar.DATE, newStartDate.getActualMaximum(Calendar.DAY_OF_MONTH));

                        int currentDay = newStartDate.get(Calendar.DAY_OF_WEEK);
                        int currentDate;

                        // Calendar numbers Sunday as 1 through Saturday as 7. April 2024 ends on
                        // Tuesday the 30th (3): for Friday (6), 3 < 6 gives 30 - 7 + 6 - 3 = 26;
                        // for Sunday (1) the else branch gives 30 + (1 - 3) = 28.
                        if (currentDay < dayOfWeek) {
                            currentDate = (newStartDate.get(Calendar.DATE) - 7) + dayOfWeek - currentDay;
                            newStartDate.set(Calendar.DATE, currentDate);
                        } else {
                            currentDate = newStartDate.get(Calendar.DATE) + (dayOfWeek - currentDay);
                            newStartDate.set(Calendar.DATE, currentDate);
                        }
                    } else {
                        // Without a weekday, Last is simply the month's final day.
                        newStartDate.set(Calendar.DATE, 1);
                        newStartDate.set(Calendar.MONTH, sMonth);
                        newStartDate.set(Calendar.YEAR, sYear);
                        newStartDate.set(Calendar.DATE, newStartDate.getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                    break;
            }

            //  ..................... to display startDate ............
            String displayStartDate;
            // The date is rebuilt by hand with zero padding, so 26 April 2024 becomes "20240426".
            int lastDate = newStartDate.get(Calendar.DATE);
            // Calendar months count from 0, hence the +1 before formatting.
            int lastMonth = newStartDate.get(Calendar.MONTH) + 1;
            String dd = "", MM = "";

            if (lastDate < 10) {
                dd = "0" + lastDate;
            } else {
                dd = lastDate + "";
            }
            if (lastMonth < 10) {
                MM = "0" + lastMonth;
            } else {
                MM = lastMonth + "";
            }
            String y = newStartDate.get(Calendar.YEAR) + "";

            // The time strings are appended to the date as is, matching the date-plus-time form
            // the recurring loops in getTimeOff pass to createEventDaily.
            displayStartDate = y + MM + dd + timeFrom;
            String displayEndDate = y + MM + dd + timeTo;

            Log.d(TAG, "sDate: " + displayStartDate);
            Log.d(TAG, "eDate: " + displayEndDate);


            // Fixed-width year-month-day text sorts like the dates it names, so these comparisons
            // keep only occurrences from dateFrom through dateTo, both inclusive.
            if ((y + MM + dd).compareTo(dateFrom) >= 0 && (y + MM + dd).compareTo(dateTo) <= 0) {
                // The id may be empty when the calendar permission is missing; it is still added
                // to the list.
                String eventId = createEventDaily(displayStartDate, displayEndDate, subject, color);
                eventsId.add(eventId);
            }
            // Advances one month from day 1 of the current month, so the next pass always starts
            // on the 1st.
            sDate.add(Calendar.MONTH, 1);
        }
        return eventsId;
    }

    /**
     * Returns non-deleted entries whose DateFrom..DateTo range contains date, with both bounds inclusive.
     * BETWEEN compares the values as text, so date must be in the same format as the stored
     * columns for the result to follow time order.
     */
    public List<EstimatorTimeOffItem> getAvailableTimeOff(String edcidLogin, String date){
        // Opens its own readable handle, which the cleanup below closes.
        this.sqliteDB = db.getReadableDatabase();
        List<EstimatorTimeOffItem> listEstimatorTimeOffItems = new ArrayList<>();
        String[] selectionArgs = {edcidLogin, date};
        // The date is the second argument, bound to the "?" before BETWEEN, so the filter tests
        // whether the given date lies within each row's range.
        Cursor cursor = sqliteDB.query("EstimatorTimeOff", null, "edcidLogin=? AND Deleted=0 AND ? BETWEEN DateFrom AND DateTo", selectionArgs,null, null, null);
        try {
            // No matching rows leave the list empty; items are built without a color, as in
            // getTimeOffById.
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String estimatorCalendarColorTypeId = cursor.getString(cursor.getColumnIndex("ColorTypeId"));
                        String scheduleType = cursor.getString(cursor.getColumnIndex("ScheduleType"));
                        String frequencyType = cursor.getString(cursor.getColumnIndex("FrequencyType"));
                        String dateFrom = cursor.getString(cursor.getColumnIndex("DateFrom"));
                        String dateTo = cursor.getString(cursor.getColumnIndex("DateTo"));
                        int weeklySunday = cursor.getInt(cursor.getColumnIndex("WeeklySunday"));
                        int weeklyMonday = cursor.getInt(cursor.getColumnIndex("WeeklyMonday"));
                        int weeklyTuesday = cursor.getInt(cursor.getColumnIndex("WeeklyTuesday"));
                        int weeklyWednesday = cursor.getInt(cursor.getColumnIndex("WeeklyWednesday"));
                        int weeklyThursday = cursor.getInt(cursor.getColumnIndex("WeeklyThursday"));
                        int weeklyFriday = cursor.getInt(cursor.getColumnIndex("WeeklyFriday"));
                        int weeklySaturday = cursor.getInt(cursor.getColumnIndex("WeeklySaturday"));
                        String montlyDay = cursor.getString(cursor.getColumnIndex("MontlyDay"));
                        String montlyDayDescription = cursor.getString(cursor.getColumnIndex("MontlyDayDescription"));
                        String scheduleDescription = cursor.getString(cursor.getColumnIndex("ScheduleDescription"));
                        String eventId = cursor.getString(cursor.getColumnIndex("eventId"));
                        int deleted = cursor.getInt(cursor.getColumnIndex("Deleted"));

                        // Overload without the color argument, so the color of these items is not
                        // looked up.
                        listEstimatorTimeOffItems.add(new EstimatorTimeOffItem(
                                id,
                                estimatorCalendarColorTypeId,
                                scheduleType,
                                frequencyType,
                                dateFrom,
                                dateTo,
                                weeklySunday,
                                weeklyMonday,
                                weeklyTuesday,
                                weeklyWednesday,
                                weeklyThursday,
                                weeklyFriday,
                                weeklySaturday,
                                montlyDay,
                                montlyDayDescription,
                                scheduleDescription,
                                eventId,
                                deleted
                        ));
                    }
                }
            }
        } catch (SQLException e) {
            // android.database.SQLException also covers SQLiteException, so any query error
            // returns whatever rows were collected before it.
            e.printStackTrace();
        } finally {
            // Here the cursor is closed before the database, the reverse of the other read
            // methods; either way both are closed before the list is returned.
            if (cursor != null && (!cursor.isClosed())) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return listEstimatorTimeOffItems;
    }
}
