package com.zalvevel.movecoordinator.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import stubserver.Server;
import stubserver.Store;

/** The estimator's time off: pulled from the office, and a new one-time time off sent to it. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class TimeOffTest extends SurveyTestBase {

    private static void pick(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(int hour) {
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, 0);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The time off list opened from the survey list's menu, with the office's TO-0001 pulled by its refresh. */
    private TimeOffActivity pulledList() throws Exception {
        SurveyActivity jobs = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        shadowOf(jobs).clickMenuItem(R.id.m_time_off);
        TimeOffActivity list = Robolectric.buildActivity(TimeOffActivity.class, nextStarted(jobs)).setup().get();

        SwipeRefreshLayout swipe = list.findViewById(R.id.swTimeOff);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh(); // the pull-down gesture
        RecyclerView rv = list.findViewById(R.id.rvTimeoff);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        return list;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void timeOffIsPulledByRefreshAndANewOneIsSaved() throws Exception {
        db.jobCatalogs(LOGIN); // the main menu's survey sync: the time off's schedule types among the catalogs
        TimeOffActivity list = pulledList();
        RecyclerView rv = list.findViewById(R.id.rvTimeoff);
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
        touch(rvTypes.getChildAt(0), false);
        shadowOf(detail).receiveResult(types, Activity.RESULT_OK, shadowOf(options).getResultIntent());
        detail.findViewById(R.id.llCalendarColor).performClick();
        shadowOf(detail).receiveResult(nextStarted(detail), Activity.RESULT_OK,
                new Intent().putExtra("itemSelected", "Blue").putExtra("Id", "2").putExtra("color", "#1565C0"));
        ((EditText) detail.findViewById(R.id.edtDescription)).setText("Dentist");
        detail.findViewById(R.id.llInfoOneTime).performClick();
        pick(2025, 6, 3);
        detail.findViewById(R.id.llOneTimeStartHour).performClick();
        pick(9);
        detail.findViewById(R.id.llOneTimeEndHour).performClick();
        pick(11);
        shadowOf(detail).clickMenuItem(R.id.m_save_time_off);

        waitFor(() -> value("SELECT DateFrom FROM EstimatorTimeOff WHERE ScheduleDescription='Dentist'") != null);
        assertEquals("202507030900", value("SELECT DateFrom FROM EstimatorTimeOff WHERE ScheduleDescription='Dentist'").substring(0, 12));
        waitFor(() -> Store.where(Server.store.list("timeOff"), "ScheduleDescription", "Dentist").size() == 1);
        assertEquals(LOGIN, Store.str(Store.find(Server.store.list("timeOff"), "ScheduleDescription", "Dentist"), "Estimator"));

        // back on the list, both time offs are rows of their own: the new one, after TO-0001, opens for editing
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(rv.getChildAt(1));
        Intent edit = nextStarted(list);
        assertEquals(value("SELECT id FROM EstimatorTimeOff WHERE ScheduleDescription='Dentist'"), edit.getStringExtra("timeoffId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void deletedTimeOffNoLongerBlocksAReschedule() throws Exception {
        sync(); // JOB-0001 and the catalogs
        // TO-0001 (2025-06-20, 08:00 to 17:00) has no device calendar event: calendar permission not granted
        TimeOffActivity list = pulledList();
        RecyclerView rv = list.findViewById(R.id.rvTimeoff);
        touch(rv.getChildAt(0), true);
        Finger.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("true", Store.str(Store.find(Server.store.list("timeOff"), "Id", "TO-0001"), "Deleted"));

        Intent fromList = new Intent(context, SurveyInformationActivity.class).putExtra("name", "Dana Brooks")
                .putExtra("edcid", "JOB-0001").putExtra("status", "scheduled").putExtra("editSurvey", "NO");
        SurveyInformationActivity info = Robolectric.buildActivity(SurveyInformationActivity.class, fromList).setup().get();
        Finger.tap(info.findViewById(R.id.txtRescheduleInfo));
        RescheduledActivity reschedule = rescheduled(nextStarted(info));
        pickDateTime(reschedule, R.id.edtReScheduledDate, R.id.edtReScheduledTime, 2025, 5, 20, 10, 0);
        Finger.tap(reschedule.findViewById(R.id.imgReConfirmAppointment));
        assertEquals("20250620100000", value("SELECT scheduledDate FROM Jobs WHERE EDCID='JOB-0001'"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void timeOffShowsItsSeededColourAndRecurringOffersTheFrequenciesItKnows() throws Exception {
        db.jobCatalogs(LOGIN); // the colours and frequencies among the catalogs
        TimeOffActivity list = pulledList();
        RecyclerView rv = list.findViewById(R.id.rvTimeoff);
        View strip = rv.getChildAt(0).findViewById(R.id.llColor);
        assertTrue(strip.isShown() && strip.getWidth() > 0 && strip.getHeight() > 0);
        assertEquals(Color.parseColor("#2E7D32"), ((ColorDrawable) strip.getBackground()).getColor());
        Finger.tap(rv.getChildAt(0));
        TimeOff_Detail_Activity edit = Robolectric.buildActivity(TimeOff_Detail_Activity.class, nextStarted(list)).setup().get();
        assertEquals("Training", ((TextView) edit.findViewById(R.id.txtColor)).getText().toString());
        ((EditText) edit.findViewById(R.id.edtDescription)).setText("Training, afternoon");
        shadowOf(edit).clickMenuItem(R.id.m_save_time_off);
        waitFor(() -> "Training, afternoon".equals(Store.str(Store.find(Server.store.list("timeOff"), "Id", "TO-0001"), "ScheduleDescription")));

        shadowOf(list).clickMenuItem(R.id.m_add_time_off);
        TimeOff_Detail_Activity detail = Robolectric.buildActivity(TimeOff_Detail_Activity.class, nextStarted(list)).setup().get();
        Finger.tap(detail.findViewById(R.id.llScheduledType));
        Intent types = nextStarted(detail);
        TimeOff_OptionsActivity typeList = Robolectric.buildActivity(TimeOff_OptionsActivity.class, types).setup().get();
        RecyclerView rvTypes = typeList.findViewById(R.id.rvTimeOffOption);
        waitFor(() -> rvTypes.getChildCount() == 2);
        Finger.tap(rvTypes.getChildAt(1)); // Recurring
        shadowOf(detail).receiveResult(types, Activity.RESULT_OK, shadowOf(typeList).getResultIntent());
        Finger.tap(detail.findViewById(R.id.llInfollFrecuency));
        TimeOff_OptionsActivity options = Robolectric.buildActivity(TimeOff_OptionsActivity.class, nextStarted(detail)).setup().get();
        RecyclerView rvOccurs = options.findViewById(R.id.rvTimeOffOption);
        waitFor(() -> rvOccurs.getChildCount() > 0);
        TimeOff_OptionsActivity.TimeOffOptionAdapter offered = (TimeOff_OptionsActivity.TimeOffOptionAdapter) rvOccurs.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < offered.getItemCount(); i++)
            names.append(i == 0 ? "" : "|").append(offered.getItem(i).getName());
        assertEquals("Daily|Weekly|Monthly", names.toString());
    }
}
