package com.zalvevel.movecoordinator.survey;

import com.zalvevel.movecoordinator.testsupport.Wait;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.testsupport.TestServer;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Server;
import stubserver.Store;

/** A signed-in estimator (EST-0001 of the server's seed) and the helpers of the survey tests. */
public abstract class SurveyTestBase {

    static final String LOGIN = "EST-0001";
    final Context context = RuntimeEnvironment.getApplication();
    MoveDBHelper db;

    @Before
    public void signIn() {
        TestServer.start();
        Server.store.sessions.put("T-SURVEY", Server.store.list("accounts").get(0).getAsJsonObject());
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
                .edit().putString("loginEDCID", LOGIN).putString("token", "T-SURVEY").commit();
        db = new MoveDBHelper(context);
    }

    /** The main menu's survey sync: the login's jobs, then the survey catalogs (the report templates among them). */
    void sync() throws Exception {
        new SurveyFunctions(context).jobs(LOGIN, RestFulClient.Jobs(context, LOGIN));
        db.jobCatalogs(LOGIN);
    }

    String value(String sql, String... args) {
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToNext() ? c.getString(0) : null;
        }
    }

    /** Runs the main looper until the condition holds (AsyncTasks work on their own threads). */
    static void waitFor(BooleanSupplier condition) {
        Wait.waitFor(condition);
    }

    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A finger on a view: a tap, or a press held past the long-press time. */
    static void touch(View v, boolean hold) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View parent = (View) v.getParent();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, v.getLeft() + x, v.getTop() + y, 0));
        if (hold) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, v.getLeft() + x, v.getTop() + y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The reschedule screen the intent opens, once its fields show the job's appointment, as a user sees it before picking. */
    static RescheduledActivity rescheduled(Intent intent) {
        RescheduledActivity screen = Robolectric.buildActivity(RescheduledActivity.class, intent).setup().get();
        TextView time = screen.findViewById(R.id.edtReScheduledTime);
        waitFor(() -> time.length() > 0);
        return screen;
    }

    /** Picks a day (month from 0) and a time on the screen's date and time fields, as their dialogs offer them. */
    static void pickDateTime(Activity screen, int dateField, int timeField, int year, int month, int day, int hour, int minute) {
        screen.findViewById(dateField).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(timeField).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static String serverJob(String edcid, String key) {
        return Store.str(Store.find(Server.store.list("surveyJobs"), "EDCID", edcid), key);
    }
}
