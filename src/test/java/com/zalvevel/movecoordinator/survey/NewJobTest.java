package com.zalvevel.movecoordinator.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.estimates.EstimatesTest;
import com.zalvevel.movecoordinator.testsupport.Finger;
import com.zalvevel.movecoordinator.utilities.login_functions.LoginFunctions;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import com.zalvevel.movecoordinator.utilities.survey_functions.TimeOffFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new job from the survey list: required fields, place and miles from the zip tables, time off. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class NewJobTest extends SurveyTestBase {

    /** The new-job form, opened from the list's menu as the estimator opens it. */
    private NewJobActivity openForm() {
        db.loadZipCode();
        db.loadMiles();
        SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.m_new_job);
        Intent intent = nextStarted(list);
        assertEquals("new", intent.getStringExtra("action"));
        return Robolectric.buildActivity(NewJobActivity.class, intent).setup().get();
    }

    private static void type(Activity form, int id, String text) {
        EditText field = form.findViewById(id);
        field.setText(text);
        if (field.getOnFocusChangeListener() != null) {
            field.getOnFocusChangeListener().onFocusChange(field, false); // leaving the field
        }
    }

    private void fill(NewJobActivity form) {
        type(form, R.id.txtPickUpZip, "90210");
        type(form, R.id.txtDeliveryZip, "10001");
        type(form, R.id.txtFirstName, "Ann");
        type(form, R.id.txtLastName, "Lee");
        type(form, R.id.txtPhone, "310-555-0101");
        type(form, R.id.txtEmail, "ann@mail.example");
    }

    @Test
    public void newJobIsSavedWithPlaceAndMilesFromTheZipTablesAndSent() throws Exception {
        db.catalogs(LOGIN); // the main menu's estimate catalogs: the login's default branch BR-1
        NewJobActivity form = openForm();
        fill(form);
        type(form, R.id.txtPickUpStreet, "881 Lakeshore Dr");
        assertEquals("Beverly Hills Los Angeles, CA", ((TextView) form.findViewById(R.id.txtLabelPickUpZip)).getText().toString());
        form.findViewById(R.id.imgConfirmJob).performClick();

        waitFor(() -> form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        String job = value("SELECT EDCID FROM Jobs WHERE firstname='Ann'");
        assertEquals("2789", value("SELECT miles FROM Jobs WHERE EDCID=?", job));
        assertEquals("Beverly Hills", value("SELECT pickUpCity FROM Jobs WHERE EDCID=?", job));
        assertEquals("unscheduled", value("SELECT status FROM Jobs WHERE EDCID=?", job));
        assertEquals("2789", serverJob(job, "miles"));
        assertEquals("NY", serverJob(job, "DeliveryState"));

        // the list and the job's information show the address once
        SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvSurveys);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() > 0);
        assertEquals("881 Lakeshore Dr Beverly Hills CA 90210",
                ((TextView) rv.getChildAt(0).findViewById(R.id.txtAddressJob)).getText().toString());
        touch(rv.getChildAt(0), false);
        SurveyInformationActivity info = Robolectric.buildActivity(SurveyInformationActivity.class, nextStarted(list)).setup().get();
        assertEquals("881 Lakeshore Dr\nBeverly Hills, CA 90210",
                ((TextView) info.findViewById(R.id.txtFromInformation)).getText().toString());

        // the next sync of the login's changes takes the job back in the form it reads
        String syncId = RestFulClient.syncLogin(context, LOGIN, "android-test").getJSONObject("data").getString("Id");
        assertTrue(new SurveyFunctions(context).jobsBySync(LOGIN, RestFulClient.JobsBySyncLogin(context, LOGIN, syncId)));
        assertEquals("Quick Quote", value("SELECT source FROM Jobs WHERE EDCID=?", job));
    }

    /** The app's sign-in keeps the Login row (its MapQuest key) and its id, as LoginActivity does. */
    private void signInWithMapQuestKey() {
        new LoginFunctions(context).login("admin", "admin123", "DEV-1");
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
                .edit().putString("loginId", "ACC-0001").commit();
    }

    /** 95014 is two cities in the zip table: the estimator picks one of them from the list. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aZipOfTwoCitiesIsPickedFromTheList() {
        NewJobActivity form = openForm();
        type(form, R.id.txtPickUpZip, "95014");
        RecyclerView cities = ShadowDialog.getLatestDialog().findViewById(R.id.rvCities);
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(cities.getChildAt(1));
        assertEquals("Monte Vista Santa Clara, CA", ((TextView) form.findViewById(R.id.txtLabelPickUpZip)).getText().toString());
    }

    /** Ann Lee saved from the new-job form with the network off (left off); her EDCID. */
    private String newJobMadeOffline(ConnectivityManager cm) throws Exception {
        db.catalogs(LOGIN);
        NewJobActivity form = openForm();
        shadowOf(cm).setActiveNetworkInfo(null);
        fill(form);
        form.findViewById(R.id.imgConfirmJob).performClick();
        waitFor(form::isFinishing);
        return value("SELECT EDCID FROM Jobs WHERE firstname='Ann'");
    }

    /** Ann Lee's job of the list's row, edited from its information: one field typed and saved. */
    private void editFromItsInformation(SurveyActivity list, View row, int field, String text) {
        touch(row, false);
        SurveyInformationActivity info = Robolectric.buildActivity(SurveyInformationActivity.class, nextStarted(list)).setup().get();
        shadowOf(info).clickMenuItem(R.id.m_edit_job);
        NewJobActivity edit = Robolectric.buildActivity(NewJobActivity.class, nextStarted(info)).setup().get();
        waitFor(() -> "Ann".equals(((EditText) edit.findViewById(R.id.txtFirstName)).getText().toString()));
        type(edit, field, text);
        edit.findViewById(R.id.imgConfirmJob).performClick();
        waitFor(edit::isFinishing);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // the main menu lays out all its rows
    public void newJobMadeOfflineReachesTheServerAtTheNextSync() throws Exception {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        String job = newJobMadeOffline(cm);
        assertEquals("new", value("SELECT _action FROM Synchronize WHERE edcid=?", job));

        // back online, the main menu's survey sync sends it and empties the queue
        shadowOf(cm).setActiveNetworkInfo(online);
        EstimatesTest.signInAndSync(context);
        assertEquals("Ann", serverJob(job, "firstname"));
        assertEquals("NY", serverJob(job, "DeliveryState"));
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // the main menu lays out all its rows
    public void offlineEditTheServerRefusesStaysQueued() throws Exception {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        String job = newJobMadeOffline(cm);

        // back online before a sync, a copy of it: the server, not knowing the job yet, makes no copy
        shadowOf(cm).setActiveNetworkInfo(online);
        SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvSurveys);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() > 0);
        touch(rv.getChildAt(0), true);
        Finger.tap(list.findViewById(R.id.imgCopy));
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        String copy = value("SELECT EDCID FROM Jobs WHERE name='Ann Lee(Copy)'");

        // offline again, the copy's phone is edited from its information
        shadowOf(cm).setActiveNetworkInfo(null);
        editFromItsInformation(list, rv.getChildAt("Ann Lee(Copy)".contentEquals(((TextView) rv.getChildAt(0).findViewById(R.id.txtNameJob)).getText()) ? 0 : 1),
                R.id.txtPhone, "503-555-0199");

        // back online, the sync sends the job; the server refuses the edit of the copy it doesn't know: it stays queued
        shadowOf(cm).setActiveNetworkInfo(online);
        EstimatesTest.signInAndSync(context);
        assertEquals("Ann", serverJob(job, "firstname"));
        assertEquals("edit", value("SELECT _action FROM Synchronize WHERE edcid=?", copy));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // the main menu lays out all its rows
    public void newJobEditedTwiceOfflineReachesTheServerAtTheNextSync() throws Exception {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        String job = newJobMadeOffline(cm);

        // still offline, its phone and then its email are edited from its information
        for (int field : new int[]{R.id.txtPhone, R.id.txtEmail}) {
            SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
            RecyclerView rv = list.findViewById(R.id.rvSurveys);
            waitFor(() -> rv.getChildCount() > 0);
            editFromItsInformation(list, rv.getChildAt(0), field, field == R.id.txtPhone ? "503-555-0199" : "ann@new.example");
        }

        // back online, the sync sends the job made offline first, then its edits
        shadowOf(cm).setActiveNetworkInfo(online);
        EstimatesTest.signInAndSync(context);
        assertEquals("ann@new.example", serverJob(job, "mail"));
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    @Test
    public void milesInOneStateAreAskedOfTheMapQuestServer() {
        signInWithMapQuestKey();
        db.catalogs(LOGIN);
        NewJobActivity form = openForm();
        fill(form);
        type(form, R.id.txtDeliveryZip, "94105"); // Beverly Hills to San Francisco: the zip table says 380
        form.findViewById(R.id.imgConfirmJob).performClick();
        waitFor(form::isFinishing);
        assertEquals("339", value("SELECT miles FROM Jobs WHERE firstname='Ann'"));
    }

    @Test
    public void requiredFieldsAreAskedForInTheirOrder() {
        NewJobActivity form = openForm();
        String[][] steps = {{"Please select branch", null, null}, {"Please complete pickup zipcode", "", ""},
                {"Please complete delivery zipcode", "txtPickUpZip", "90210"}, {"Please complete firstname", "txtDeliveryZip", "10001"},
                {"Please complete lastname", "txtFirstName", "Ann"}, {"Please complete phone", "txtLastName", "Lee"},
                {"Please complete mail", "txtPhone", "310-555-0101"}};
        for (String[] step : steps) {
            if (step[1] == null) {
                // nothing to fill: the login has no branch yet
            } else if (step[1].isEmpty()) {
                ((TextView) form.findViewById(R.id.txtValueBranch)).setText("Portland");
            } else {
                type(form, form.getResources().getIdentifier(step[1], "id", form.getPackageName()), step[2]);
            }
            form.findViewById(R.id.imgConfirmJob).performClick();
            assertEquals(step[0], dialogMessage());
        }
        assertNull(value("SELECT EDCID FROM Jobs"));
    }

    @Test
    public void appointmentInTheEstimatorsTimeOffIsRefused() {
        // the main menu's sync: the branches, and the estimator's time off (TO-0001: 2025-06-20, 08:00 to 17:00)
        db.catalogs(LOGIN);
        new TimeOffFunctions(context).getTimeOff(LOGIN, "");
        NewJobActivity form = openForm();
        fill(form);
        form.findViewById(R.id.txtDateAppointment).performClick();
        Intent appointment = nextStarted(form);
        assertEquals(EditAppointmentActivity.class.getName(), component(appointment));

        shadowOf(form).receiveResult(appointment, Activity.RESULT_OK,
                new Intent().putExtra("scheduled_date", "20250620100000").putExtra("scheduled_to", "20250620110000"));
        form.findViewById(R.id.imgConfirmJob).performClick();
        assertEquals("Estimator is not available on the selected date/time.", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());

        // the time off ends at 17:00: an appointment then is free (picked on the appointment screen)
        EditAppointmentActivity edit = Robolectric.buildActivity(EditAppointmentActivity.class, appointment).setup().get();
        pickDateTime(edit, R.id.edtScheduledDate, R.id.edtScheduledTime, 2025, 5, 20, 17, 0);
        edit.findViewById(R.id.imgConfirmAppointment).performClick();
        shadowOf(form).receiveResult(appointment, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        form.findViewById(R.id.imgConfirmJob).performClick();
        waitFor(() -> form.isFinishing());
        assertEquals("scheduled|20250620170000", value("SELECT status||'|'||scheduledDate FROM Jobs WHERE firstname='Ann'"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void appointmentLateInTheEveningEndsOnTheNextDay() {
        db.catalogs(LOGIN);
        NewJobActivity form = openForm();
        fill(form);
        View date = form.findViewById(R.id.txtDateAppointment);
        date.requestRectangleOnScreen(new Rect(0, 0, date.getWidth(), date.getHeight()), true); // scrolled down to it
        Finger.tap(date);
        Intent appointment = nextStarted(form);
        EditAppointmentActivity edit = Robolectric.buildActivity(EditAppointmentActivity.class, appointment).setup().get();
        pickDateTime(edit, R.id.edtScheduledDate, R.id.edtScheduledTime, 2025, 5, 21, 23, 30);
        Finger.tap(edit.findViewById(R.id.imgConfirmAppointment));
        shadowOf(form).receiveResult(appointment, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        View save = form.findViewById(R.id.imgConfirmJob);
        save.requestRectangleOnScreen(new Rect(0, 0, save.getWidth(), save.getHeight()), true); // back up to it
        Finger.tap(save);
        waitFor(form::isFinishing);
        // the hour from 23:30 ends at 00:30 of the next day
        assertEquals("20250621233000|20250622003000", value("SELECT scheduledDate||'|'||scheduledTo FROM Jobs WHERE firstname='Ann'"));
    }

    @Test
    public void jobEditedFromItsInformationIsUpdatedAndSent() throws Exception {
        signInWithMapQuestKey();
        sync(); // JOB-0010 of the server: from 90210 to 94103
        db.catalogs(LOGIN);
        db.loadZipCode();
        Intent fromList = new Intent(context, SurveyInformationActivity.class).putExtra("name", "Riley Chen")
                .putExtra("edcid", "JOB-0010").putExtra("status", "unscheduled").putExtra("editSurvey", "NO");
        SurveyInformationActivity info = Robolectric.buildActivity(SurveyInformationActivity.class, fromList).setup().get();
        shadowOf(info).clickMenuItem(R.id.m_edit_job);
        Intent edit = nextStarted(info);
        NewJobActivity form = Robolectric.buildActivity(NewJobActivity.class, edit).setup().get();
        waitFor(() -> "Riley".equals(((EditText) form.findViewById(R.id.txtFirstName)).getText().toString()));
        assertEquals("San Francisco San Francisco, CA", ((TextView) form.findViewById(R.id.txtDeliveryZipLabel)).getText().toString());

        type(form, R.id.txtPhone, "503-555-0199");
        form.findViewById(R.id.imgConfirmJob).performClick();
        waitFor(form::isFinishing);
        assertEquals("503-555-0199", value("SELECT phone FROM Jobs WHERE EDCID='JOB-0010'"));
        assertEquals("503-555-0199", serverJob("JOB-0010", "phone"));
        assertEquals("380", serverJob("JOB-0010", "miles")); // the MapQuest server's route for the job's points, as seeded
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, edit);
        assertEquals("503-555-0199", ((TextView) info.findViewById(R.id.txtphoneInte)).getText().toString());
    }
}
