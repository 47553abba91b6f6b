/*
 * Covers JOB-0001's information screen after SurveyTestBase's sync: rescheduling through
 * RescheduledActivity, editing the job through NewJobActivity, and the access information reached
 * through the navigation dialog. Each change is checked in the local Jobs or AccessInfo table and,
 * once sent, in the stub server's job. The offline and server-down cases check that a change waits
 * as a Synchronize row and is removed once the survey sync runs.
 * changedOfflineThenTheInventoryTileSyncsFirst makes a change online and then again offline, and
 * syncs Inventory before Survey, so the server must end up with the offline value.
 */
package com.zalvevel.movecoordinator.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.estimates.EstimatesTest;
import com.zalvevel.movecoordinator.inventory.InventoryTestBase;
import com.zalvevel.movecoordinator.testsupport.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Server;

/** The job information hub: rescheduling and, through its navigation, the access information. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class JobInformationTest extends SurveyTestBase {

    /** The main menu's survey sync (jobs and catalogs), then the information of JOB-0001 as the list opens it. */
    private SurveyInformationActivity information() throws Exception {
        sync();
        // The extras are the ones the survey list passes when it opens a scheduled job: its name,
        // edcid, status, and editSurvey set to NO.
        Intent fromList = new Intent(context, SurveyInformationActivity.class).putExtra("name", "Dana Brooks")
                .putExtra("edcid", "JOB-0001").putExtra("status", "scheduled").putExtra("editSurvey", "NO");
        return Robolectric.buildActivity(SurveyInformationActivity.class, fromList).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void appointmentIsRescheduledFromTheInformation() throws Exception {
        SurveyInformationActivity info = information();
        Finger.tap(info.findViewById(R.id.txtRescheduleInfo));
        Intent intent = nextStarted(info);
        // The intent is kept so that the result can later be delivered for this same request.
        RescheduledActivity reschedule = rescheduled(intent);
        // the time field shows 24-hour text: 12:30 is half past noon
        pickDateTime(reschedule, R.id.edtReScheduledDate, R.id.edtReScheduledTime, 2025, 5, 23, 12, 30);
        Finger.tap(reschedule.findViewById(R.id.imgReConfirmAppointment));

        waitFor(reschedule::isFinishing);
        // pickDateTime counts months from zero: month 5, day 23, 12:30 is stored as yyyyMMddHHmmss
        // text, 20250623123000, both locally and on the server.
        assertEquals("20250623123000", value("SELECT scheduledDate FROM Jobs WHERE EDCID='JOB-0001'"));
        assertEquals("20250623123000", serverJob("JOB-0001", "scheduledDate"));
        // The two activities were built separately, so the result is handed to the information
        // screen through its shadow. The screen then shows the new time in 12-hour form.
        shadowOf(info).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("06/23/2025 12:30 PM", ((TextView) info.findViewById(R.id.txtDateInformation)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void appointmentRescheduledLateAtNightEndsTheNextDay() throws Exception {
        SurveyInformationActivity info = information();
        Finger.tap(info.findViewById(R.id.txtRescheduleInfo));
        RescheduledActivity reschedule = rescheduled(nextStarted(info));
        pickDateTime(reschedule, R.id.edtReScheduledDate, R.id.edtReScheduledTime, 2025, 5, 23, 23, 30);
        Finger.tap(reschedule.findViewById(R.id.imgReConfirmAppointment));
        waitFor(reschedule::isFinishing);
        // scheduledTo is one hour after scheduledDate, so 23:30 on the 23rd ends at 00:30 on the
        // 24th, 20250624003000.
        assertEquals("20250623233000 / 20250624003000", value("SELECT scheduledDate||' / '||scheduledTo FROM Jobs WHERE EDCID='JOB-0001'"));
        assertEquals("20250624003000", serverJob("JOB-0001", "scheduledTo"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // the main menu lays out all its rows
    public void appointmentRescheduledOfflineReachesTheServerAtTheNextSync() throws Exception {
        SurveyInformationActivity info = information();
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline. The network that was
        // active is kept so it can be restored.
        shadowOf(cm).setActiveNetworkInfo(null);
        info.findViewById(R.id.txtRescheduleInfo).performClick();
        RescheduledActivity reschedule = rescheduled(nextStarted(info));
        pickDateTime(reschedule, R.id.edtReScheduledDate, R.id.edtReScheduledTime, 2025, 6, 10, 14, 0);
        reschedule.findViewById(R.id.imgReConfirmAppointment).performClick();
        waitFor(reschedule::isFinishing);
        // Instead of reaching the server, the reschedule is queued as a Synchronize row whose
        // _action is scheduled.
        assertEquals("scheduled", value("SELECT _action FROM Synchronize WHERE edcid='JOB-0001'"));

        // back online, the main menu's survey sync sends it and empties the queue
        shadowOf(cm).setActiveNetworkInfo(online);
        EstimatesTest.signInAndSync(context);
        // Month 6 is July, so day 10 at 14:00 is sent as 20250710140000. The next line checks that
        // the queue is then empty.
        assertEquals("20250710140000", serverJob("JOB-0001", "scheduledDate"));
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // the main menu lays out all its rows
    public void appointmentRescheduledWhileTheServerIsDownReachesItAtTheNextSync() throws Exception {
        SurveyInformationActivity info = information();
        // Here the network stays reported but requests fail. This must take the same queue path as
        // being offline.
        Server.stop(); // the device still reports its network
        Finger.tap(info.findViewById(R.id.txtRescheduleInfo));
        RescheduledActivity reschedule = rescheduled(nextStarted(info));
        pickDateTime(reschedule, R.id.edtReScheduledDate, R.id.edtReScheduledTime, 2025, 6, 10, 14, 0);
        Finger.tap(reschedule.findViewById(R.id.imgReConfirmAppointment));
        waitFor(reschedule::isFinishing);
        assertEquals("scheduled", value("SELECT _action FROM Synchronize WHERE edcid='JOB-0001'"));

        EstimatesTest.signInAndSync(context); // the server back, the survey sync sends it
        assertEquals("20250710140000", serverJob("JOB-0001", "scheduledDate"));
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void editOfTheCellNumberKeepsTheJobsPlacesAndMiles() throws Exception {
        SurveyInformationActivity info = information();
        // Loads the zip code and miles tables, which the edit form needs.
        db.loadZipCode(); // the zip tables, as the main menu's first survey sync loads them
        db.loadMiles();
        // The edit button opens NewJobActivity for this job.
        Finger.tap(info.findViewById(R.id.m_edit_job));
        NewJobActivity form = Robolectric.buildActivity(NewJobActivity.class, nextStarted(info)).setup().get();
        EditText cell = form.findViewById(R.id.txtCellphone);
        Finger.tap(cell);
        cell.setText("503-555-0177");
        Finger.tap(form.findViewById(R.id.imgConfirmJob));
        waitFor(form::isFinishing);
        // Only the cell number is changed, so the pickup and delivery places and the 180 miles
        // must stay the same both locally and on the server.
        assertEquals("Portland|OR|Eugene|OR|180|503-555-0177", value("SELECT pickUpCity||'|'||pickUpState||'|'||deliveryCity||'|'||"
                + "deliveryState||'|'||miles||'|'||cellphone FROM Jobs WHERE EDCID='JOB-0001'"));
        assertEquals("Portland|OR|Eugene|OR|180", String.join("|", serverJob("JOB-0001", "PickupCity"),
                serverJob("JOB-0001", "PickupState"), serverJob("JOB-0001", "DeliveryCity"), serverJob("JOB-0001", "DeliveryState"),
                serverJob("JOB-0001", "miles")));
    }

    /** A change made on JOB-0001's information, as the list opens it. */
    private interface Change {
        /**
         * The offline flag lets one change enter different values on its online and offline
         * passes.
         */
        void on(SurveyInformationActivity info, boolean offline);
    }

    /** admin, Survey: the change online, then offline; back online, the Inventory tile syncs first, then the Survey tile. */
    private void changedOfflineThenTheInventoryTileSyncsFirst(Change change) throws Exception {
        // The intent that opened the main menu is kept, so both tiles can be run on that menu
        // later.
        Intent toMenu = EstimatesTest.signInAndSync(context);
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The network is set to null at the end of each pass, so the first pass runs online and
        // the second offline.
        for (boolean offline : new boolean[]{false, true}) {
            SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
            RecyclerView rv = list.findViewById(R.id.rvSurveys);
            waitFor(() -> rv.getChildCount() > 0);
            // The first row of the survey list is JOB-0001.
            Finger.tap(rv.getChildAt(0)); // Dana Brooks
            change.on(Robolectric.buildActivity(SurveyInformationActivity.class, nextStarted(list)).setup().get(), offline);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        // Restores the network, then runs the Inventory tile before the Survey tile, so the survey
        // sync comes second.
        shadowOf(cm).setActiveNetworkInfo(online);
        InventoryTestBase.inventoryTile(toMenu);
        EstimatesTest.syncSurvey(toMenu);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // the main menu lays out all its rows
    public void cellEditedOfflineReachesTheServerWhenTheInventoryTileSyncsFirst() throws Exception {
        changedOfflineThenTheInventoryTileSyncsFirst((info, offline) -> {
            Finger.tap(info.findViewById(R.id.m_edit_job));
            NewJobActivity form = Robolectric.buildActivity(NewJobActivity.class, nextStarted(info)).setup().get();
            // Waits until the form shows the job's first name, so the cell number is entered into
            // a form already filled with the job.
            waitFor(() -> "Dana".equals(((EditText) form.findViewById(R.id.txtFirstName)).getText().toString()));
            EditText cell = form.findViewById(R.id.txtCellphone);
            Finger.tap(cell);
            cell.setText(offline ? "971-555-0176" : "971-555-0175");
            Finger.tap(form.findViewById(R.id.imgConfirmJob));
            waitFor(form::isFinishing);
        });
        // The value entered offline must be the one the server ends with, and the queue must be
        // empty afterwards.
        assertEquals("971-555-0176", serverJob("JOB-0001", "cellphone"));
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // the main menu lays out all its rows
    public void rescheduledOfflineReachesTheServerWhenTheInventoryTileSyncsFirst() throws Exception {
        changedOfflineThenTheInventoryTileSyncsFirst((info, offline) -> {
            Finger.tap(info.findViewById(R.id.txtRescheduleInfo));
            RescheduledActivity reschedule = rescheduled(nextStarted(info));
            // Month 7 is August. The offline pass picks the 12th at 14:00, which the server must
            // end with, together with a scheduledTo one hour later.
            pickDateTime(reschedule, R.id.edtReScheduledDate, R.id.edtReScheduledTime, 2025, 7, offline ? 12 : 10, offline ? 14 : 9, 0);
            Finger.tap(reschedule.findViewById(R.id.imgReConfirmAppointment));
            waitFor(reschedule::isFinishing);
        });
        assertEquals("20250812140000 / 20250812150000", serverJob("JOB-0001", "scheduledDate") + " / " + serverJob("JOB-0001", "scheduledTo"));
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void informationLeadsToAccessInfoWhichIsAddedEditedAndDeleted() throws Exception {
        SurveyInformationActivity info = information();
        // The address and the miles come from the synced job.
        assertTrue(((TextView) info.findViewById(R.id.txtFromInformation)).getText().toString().startsWith("12 Oak St"));
        assertEquals("180 miles", ((TextView) info.findViewById(R.id.txtJobInfo_Miles)).getText().toString());

        // the navigation is left by its back arrow, then opened again
        Finger.tap(info.findViewById(R.id.btn_job_information));
        // The back arrow must close the navigation dialog, which is then opened again to reach the
        // access information.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_back_arrow));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Finger.tap(info.findViewById(R.id.btn_job_information));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_menu_access_info));
        Intent accessIntent = nextStarted(info);
        assertEquals(AccessInfoActivity.class.getName(), component(accessIntent));

        AccessInfoActivity access = Robolectric.buildActivity(AccessInfoActivity.class, accessIntent).setup().get();
        GridView grid = access.findViewById(R.id.gvAccessInfo);
        // performItemClick is given a view built by the adapter, so the grid's item listener runs
        // as it would for a tap.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1); // Elevator, Stairs
        Dialog add = ShadowDialog.getLatestDialog();
        // The add dialog shows the description of the chosen entry, Stairs.
        assertEquals("Flights of stairs at the residence", ((TextView) add.findViewById(R.id.txtSecondaryText_AccesInfo)).getText().toString());
        ((EditText) add.findViewById(R.id.editAddText_AccessInfo)).setText("2 flights");
        ((EditText) add.findViewById(R.id.editAddComment_AccessInfo)).setText("narrow");
        add.findViewById(R.id.btnConfirme_AccesInfo).performClick();
        // The row is stored under the job's edcid with accessId AC-1, together with the entered
        // text and comment.
        assertEquals("Stairs|2 flights|narrow", value("SELECT title||'|'||contentDescription||'|'||comments FROM AccessInfo WHERE edcid='JOB-0001' AND accessId='AC-1'"));

        ListView list = access.findViewById(R.id.listAccessInfo);
        // Tapping the first list entry opens the same dialog, filled in with the stored comment.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Dialog edit2 = ShadowDialog.getLatestDialog();
        assertEquals("narrow", ((EditText) edit2.findViewById(R.id.editAddComment_AccessInfo)).getText().toString());
        ((EditText) edit2.findViewById(R.id.editAddComment_AccessInfo)).setText("narrow, no elevator");
        edit2.findViewById(R.id.btnConfirme_AccesInfo).performClick();
        assertEquals("narrow, no elevator", value("SELECT comments FROM AccessInfo WHERE edcid='JOB-0001'"));

        // Edit mode enables the delete icon; clicking it on a view built by the adapter removes
        // the stored row.
        access.findViewById(R.id.btnEditAccessInfo).performClick();
        list.getAdapter().getView(0, null, list).findViewById(R.id.imgDeleteAccesInfo).performClick();
        // value returns null once no AccessInfo row remains for the job.
        assertNull(value("SELECT id FROM AccessInfo WHERE edcid='JOB-0001'"));
    }
}
