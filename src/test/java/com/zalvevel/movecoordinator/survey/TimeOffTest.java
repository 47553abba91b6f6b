/*
 * Drives the estimator's time off screens under Robolectric against the stub server. pulledList
 * opens the list from the survey list's menu and reads the SwipeRefreshLayout's private listener
 * by reflection, then calls it to pull TO-0001. The tests add, edit, delete and retype time offs
 * through the detail screen and the options screens it starts, passing each child's result back
 * with receiveResult. They check the local EstimatorTimeOff table, the stub server's timeOff list
 * and the device calendar events recorded by the shadow content resolver.
 */
package com.zalvevel.movecoordinator.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.testsupport.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.Server;
import stubserver.Store;

/** The estimator's time off: pulled from the office, and a new one-time time off sent to it. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class TimeOffTest extends SurveyTestBase {

    /**
     * Picks a date on the latest date dialog and confirms it. The month counts from 0, so (2025,
     * 6, 3) is 3 July 2025. The looper is idled so the listener's work is done before the next
     * step.
     */
    private static void pick(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the hour at minute 0 on the latest time dialog and confirms it. (hour + 1) % 24 keeps
     * the first hour in range, so 23 first goes through 0.
     */
    private static void pick(int hour) {
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // shown again, the picker's face is back at the hour it was made with while its own record
        // keeps the last pick, so the same hour set once may not move it: another hour first
        d.updateTime((hour + 1) % 24, 0);
        d.updateTime(hour, 0);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the schedule types from the detail screen and takes the given row by finger. */
    private void chooseScheduleType(TimeOff_Detail_Activity detail, int row) throws Exception {
        // The schedule type row starts the options screen, which is built from that intent.
        Finger.tap(detail.findViewById(R.id.llScheduledType));
        Intent types = nextStarted(detail);
        TimeOff_OptionsActivity typeList = Robolectric.buildActivity(TimeOff_OptionsActivity.class, types).setup().get();
        RecyclerView rvTypes = typeList.findViewById(R.id.rvTimeOffOption);
        // Two types are listed: row 0 is One time and row 1 is Recurring.
        waitFor(() -> rvTypes.getChildCount() == 2);
        Finger.tap(rvTypes.getChildAt(row));
        // The tapped row sets the options screen's result intent, which is handed back to the
        // detail screen as its answer.
        shadowOf(detail).receiveResult(types, Activity.RESULT_OK, shadowOf(typeList).getResultIntent());
    }

    /** Scrolls the view into the screen, as a user does, and taps it. */
    private static void scrollAndTap(View v) {
        // The rectangle request scrolls the view's parents so the view is on screen. Idling before
        // the tap lets the scroll settle, so the tap lands on the view's new place.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(v);
    }

    /** The days (yyyyMMdd) of the device calendar events the app inserted so far. */
    private String insertedEventDays() {
        StringBuilder days = new StringBuilder();
        // Every insert the app made is recorded. Only those to the Events content URI are kept, in
        // the order they were made.
        for (ShadowContentResolver.InsertStatement i : shadowOf(context.getContentResolver()).getInsertStatements()) {
            ContentValues v = i.getContentValues();
            // DTSTART holds milliseconds. It is formatted in the default time zone to yyyyMMdd,
            // and the days are joined with "|".
            if (i.getUri().equals(CalendarContract.Events.CONTENT_URI))
                days.append(days.length() == 0 ? "" : "|").append(new SimpleDateFormat("yyyyMMdd", Locale.US)
                        .format(new Date(v.getAsLong(CalendarContract.Events.DTSTART))));
        }
        return days.toString();
    }

    /** The time off list opened from the survey list's menu, with the office's TO-0001 pulled by its refresh. */
    private TimeOffActivity pulledList() throws Exception {
        SurveyActivity jobs = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        shadowOf(jobs).clickMenuItem(R.id.m_time_off);
        TimeOffActivity list = Robolectric.buildActivity(TimeOffActivity.class, nextStarted(jobs)).setup().get();

        SwipeRefreshLayout swipe = list.findViewById(R.id.swTimeOff);
        // The refresh listener is the private field mListener. It is read by reflection and called
        // directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh(); // the pull-down gesture
        RecyclerView rv = list.findViewById(R.id.rvTimeoff);
        // Waiting for one adapter item and one laid-out row makes getChildAt(0) usable for the
        // callers.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        return list;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void timeOffIsPulledByRefreshAndANewOneIsSaved() throws Exception {
        // The schedule types come from the catalogs, so this test runs only the catalog part of
        // the sync.
        db.jobCatalogs(LOGIN); // the main menu's survey sync: the time off's schedule types among the catalogs
        TimeOffActivity list = pulledList();
        RecyclerView rv = list.findViewById(R.id.rvTimeoff);
        // The refresh stored TO-0001 locally with its server description.
        assertEquals("Training day", value("SELECT ScheduleDescription FROM EstimatorTimeOff WHERE id='TO-0001'"));

        shadowOf(list).clickMenuItem(R.id.m_add_time_off);
        Intent add = nextStarted(list);
        TimeOff_Detail_Activity detail = Robolectric.buildActivity(TimeOff_Detail_Activity.class, add).setup().get();
        detail.findViewById(R.id.llScheduledType).performClick();
        Intent types = nextStarted(detail);
        TimeOff_OptionsActivity options = Robolectric.buildActivity(TimeOff_OptionsActivity.class, types).setup().get();
        RecyclerView rvTypes = options.findViewById(R.id.rvTimeOffOption);
        waitFor(() -> rvTypes.getChildCount() > 0);
        // the schedule types the screens know
        TimeOff_OptionsActivity.TimeOffOptionAdapter offered = (TimeOff_OptionsActivity.TimeOffOptionAdapter) rvTypes.getAdapter();
        assertEquals(2, offered.getItemCount());
        assertEquals("One time|Recurring", offered.getItem(0).getName() + "|" + offered.getItem(1).getName());
        // A short tap picks One time. Its result intent is then returned to the detail screen.
        touch(rvTypes.getChildAt(0), false);
        shadowOf(detail).receiveResult(types, Activity.RESULT_OK, shadowOf(options).getResultIntent());
        detail.findViewById(R.id.llCalendarColor).performClick();
        // The colour screen's answer is built by hand, with a name, an id and a hex colour.
        shadowOf(detail).receiveResult(nextStarted(detail), Activity.RESULT_OK,
                new Intent().putExtra("itemSelected", "Blue").putExtra("Id", "2").putExtra("color", "#1565C0"));
        ((EditText) detail.findViewById(R.id.edtDescription)).setText("Dentist");
        detail.findViewById(R.id.llInfoOneTime).performClick();
        // Month 6 is July, so the time off falls on 3 July 2025, from 09:00 to 11:00.
        pick(2025, 6, 3);
        detail.findViewById(R.id.llOneTimeStartHour).performClick();
        pick(9);
        detail.findViewById(R.id.llOneTimeEndHour).performClick();
        pick(11);
        shadowOf(detail).clickMenuItem(R.id.m_save_time_off);

        waitFor(() -> value("SELECT DateFrom FROM EstimatorTimeOff WHERE ScheduleDescription='Dentist'") != null);
        // The first 12 characters of DateFrom are yyyyMMddHHmm: 202507030900 is 3 July 2025 at
        // 09:00.
        assertEquals("202507030900", value("SELECT DateFrom FROM EstimatorTimeOff WHERE ScheduleDescription='Dentist'").substring(0, 12));
        // The send to the server is polled for until exactly one server row carries the
        // description. That row's Estimator is the login.
        waitFor(() -> Store.where(Server.store.list("timeOff"), "ScheduleDescription", "Dentist").size() == 1);
        assertEquals(LOGIN, Store.str(Store.find(Server.store.list("timeOff"), "ScheduleDescription", "Dentist"), "Estimator"));

        // back on the list, both time offs are rows of their own: the new one, after TO-0001, opens for editing
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The new time off is the second row, after TO-0001. Tapping it starts the edit screen
        // with the stored id.
        Finger.tap(rv.getChildAt(1));
        Intent edit = nextStarted(list);
        assertEquals(value("SELECT id FROM EstimatorTimeOff WHERE ScheduleDescription='Dentist'"), edit.getStringExtra("timeoffId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void deletedTimeOffNoLongerBlocksAReschedule() throws Exception {
        // The full sync is needed because the reschedule below works on JOB-0001.
        sync(); // JOB-0001 and the catalogs
        // TO-0001 (2025-06-20, 08:00 to 17:00) has no device calendar event: calendar permission not granted
        TimeOffActivity list = pulledList();
        RecyclerView rv = list.findViewById(R.id.rvTimeoff);
        // A held press on the row opens the delete confirmation, and its positive button confirms
        // it.
        touch(rv.getChildAt(0), true);
        Finger.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // The server keeps TO-0001 with Deleted set to "true" rather than dropping the row.
        assertEquals("true", Store.str(Store.find(Server.store.list("timeOff"), "Id", "TO-0001"), "Deleted"));

        Intent fromList = new Intent(context, SurveyInformationActivity.class).putExtra("name", "Dana Brooks")
                .putExtra("edcid", "JOB-0001").putExtra("status", "scheduled").putExtra("editSurvey", "NO");
        SurveyInformationActivity info = Robolectric.buildActivity(SurveyInformationActivity.class, fromList).setup().get();
        Finger.tap(info.findViewById(R.id.txtRescheduleInfo));
        RescheduledActivity reschedule = rescheduled(nextStarted(info));
        // Month 5 is June, so the new appointment is 20 June 2025 at 10:00, inside TO-0001's old
        // 08:00 to 17:00 window.
        pickDateTime(reschedule, R.id.edtReScheduledDate, R.id.edtReScheduledTime, 2025, 5, 20, 10, 0);
        Finger.tap(reschedule.findViewById(R.id.imgReConfirmAppointment));
        // The stored scheduledDate shows the reschedule went through once the time off was
        // deleted.
        assertEquals("20250620100000", value("SELECT scheduledDate FROM Jobs WHERE EDCID='JOB-0001'"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void timeOffShowsItsSeededColourAndRecurringOffersTheFrequenciesItKnows() throws Exception {
        // The colours and frequencies come from the catalogs, so this test runs only that part of
        // the sync.
        db.jobCatalogs(LOGIN); // the colours and frequencies among the catalogs
        TimeOffActivity list = pulledList();
        RecyclerView rv = list.findViewById(R.id.rvTimeoff);
        View strip = rv.getChildAt(0).findViewById(R.id.llColor);
        assertTrue(strip.isShown() && strip.getWidth() > 0 && strip.getHeight() > 0);
        // The strip must be shown with a size, and its background is the seeded colour of TO-0001.
        assertEquals(Color.parseColor("#2E7D32"), ((ColorDrawable) strip.getBackground()).getColor());
        Finger.tap(rv.getChildAt(0));
        TimeOff_Detail_Activity edit = Robolectric.buildActivity(TimeOff_Detail_Activity.class, nextStarted(list)).setup().get();
        assertEquals("Training", ((TextView) edit.findViewById(R.id.txtColor)).getText().toString());
        ((EditText) edit.findViewById(R.id.edtDescription)).setText("Training, afternoon");
        shadowOf(edit).clickMenuItem(R.id.m_save_time_off);
        // The edit updates TO-0001 on the server under its Id, rather than adding a row.
        waitFor(() -> "Training, afternoon".equals(Store.str(Store.find(Server.store.list("timeOff"), "Id", "TO-0001"), "ScheduleDescription")));

        shadowOf(list).clickMenuItem(R.id.m_add_time_off);
        TimeOff_Detail_Activity detail = Robolectric.buildActivity(TimeOff_Detail_Activity.class, nextStarted(list)).setup().get();
        chooseScheduleType(detail, 1); // Recurring
        Finger.tap(detail.findViewById(R.id.llInfollFrecuency));
        TimeOff_OptionsActivity options = Robolectric.buildActivity(TimeOff_OptionsActivity.class, nextStarted(detail)).setup().get();
        RecyclerView rvOccurs = options.findViewById(R.id.rvTimeOffOption);
        waitFor(() -> rvOccurs.getChildCount() > 0);
        TimeOff_OptionsActivity.TimeOffOptionAdapter offered = (TimeOff_OptionsActivity.TimeOffOptionAdapter) rvOccurs.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < offered.getItemCount(); i++)
            names.append(i == 0 ? "" : "|").append(offered.getItem(i).getName());
        // The frequencies are listed in the adapter's order.
        assertEquals("Daily|Weekly|Monthly", names.toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void monthlyTimeOffHasAnEventInEachMonthOfItsDatesAndCanBecomeOneTime() throws Exception {
        // The calendar permission is granted, so the pull and each save write device calendar
        // events.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        db.jobCatalogs(LOGIN);
        TimeOffActivity list = pulledList();
        RecyclerView rv = list.findViewById(R.id.rvTimeoff);

        shadowOf(list).clickMenuItem(R.id.m_add_time_off);
        Intent add = nextStarted(list);
        TimeOff_Detail_Activity detail = Robolectric.buildActivity(TimeOff_Detail_Activity.class, add).setup().get();
        chooseScheduleType(detail, 1); // Recurring
        scrollAndTap(detail.findViewById(R.id.llCalendarColor));
        shadowOf(detail).receiveResult(nextStarted(detail), Activity.RESULT_OK,
                new Intent().putExtra("itemSelected", "Time off").putExtra("Id", "EC-1").putExtra("color", "#C62828"));
        ((EditText) detail.findViewById(R.id.edtDescription)).setText("Monthly review");
        scrollAndTap(detail.findViewById(R.id.llInfollFrecuency));
        shadowOf(detail).receiveResult(nextStarted(detail), Activity.RESULT_OK, new Intent().putExtra("itemSelected", "Monthly"));
        scrollAndTap(detail.findViewById(R.id.llMonthly));
        shadowOf(detail).receiveResult(nextStarted(detail), Activity.RESULT_OK, new Intent().putExtra("itemSelected", "First"));
        scrollAndTap(detail.findViewById(R.id.llMonthlyDay));
        shadowOf(detail).receiveResult(nextStarted(detail), Activity.RESULT_OK, new Intent().putExtra("itemSelected", "Monday"));
        scrollAndTap(detail.findViewById(R.id.llFrecuencyStartHour));
        // The recurrence runs from 15 July 2025 (month 6) to 10 September 2025 (month 8), on the
        // first Monday of each month.
        pick(2025, 6, 15);
        scrollAndTap(detail.findViewById(R.id.llFrecuencyEndDate));
        pick(2025, 8, 10);
        scrollAndTap(detail.findViewById(R.id.llStartingAt));
        pick(9);
        scrollAndTap(detail.findViewById(R.id.llEndingAt));
        pick(11);
        shadowOf(detail).clickMenuItem(R.id.m_save_time_off);
        waitFor(detail::isFinishing); // saved, the screen closes
        // Exactly one server row is expected. For the events checked next, July's first Monday, 7
        // July, falls before the 15 July start, so only 4 August and 1 September are added after
        // TO-0001's 20 June event.
        assertEquals(1, Store.where(Server.store.list("timeOff"), "ScheduleDescription", "Monthly review").size());

        // TO-0001's event from the pull, then the first Mondays from 15 July to 10 September 2025
        assertEquals("20250620|20250804|20250901", insertedEventDays());

        // opened again and changed to a one-time time off, it saves with one event of its own
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        // Once the result is passed back, the list must show two rows. The second row is the new
        // time off.
        waitFor(() -> rv.getChildCount() == 2);
        Finger.tap(rv.getChildAt(1));
        TimeOff_Detail_Activity edit = Robolectric.buildActivity(TimeOff_Detail_Activity.class, nextStarted(list)).setup().get();
        chooseScheduleType(edit, 0); // One time
        scrollAndTap(edit.findViewById(R.id.llInfoOneTime));
        // The retyped time off is on 21 July 2025 (month 6), from 09:00 to 11:00.
        pick(2025, 6, 21);
        scrollAndTap(edit.findViewById(R.id.llOneTimeStartHour));
        pick(9);
        scrollAndTap(edit.findViewById(R.id.llOneTimeEndHour));
        pick(11);
        shadowOf(edit).clickMenuItem(R.id.m_save_time_off);
        waitFor(edit::isFinishing);
        assertEquals("One time", Store.str(Store.find(Server.store.list("timeOff"), "ScheduleDescription", "Monthly review"), "ScheduleType"));
        assertEquals("One time", value("SELECT ScheduleType FROM EstimatorTimeOff WHERE ScheduleDescription='Monthly review'"));
        // DateTo's first 12 characters, 202507211100, are 21 July 2025 at 11:00.
        assertEquals("202507211100", value("SELECT DateTo FROM EstimatorTimeOff WHERE ScheduleDescription='Monthly review'").substring(0, 12));
        // The stored eventId is all digits, the id of the one calendar event inserted for this
        // save.
        assertTrue(value("SELECT eventId FROM EstimatorTimeOff WHERE ScheduleDescription='Monthly review'").matches("[0-9]+"));
    }
}
