/*
 * Exercises the survey job list end to end against the local database and the test server that
 * sync() fills. Each test downloads the seeded jobs, builds SurveyActivity with Robolectric, then
 * drives rows and toolbar buttons and checks the outcome in up to three places: the Jobs table
 * through value(), the server through serverJob(), and the adapter's item count. The list's loads
 * and database work finish later than the tap, so each check after an action polls with waitFor
 * instead of asserting at once. Within a test the steps depend on order: every selection, archive,
 * restore or search acts on the list state the step before left.
 */
package com.zalvevel.movecoordinator.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.estimates.EstimatesTest;
import com.zalvevel.movecoordinator.testsupport.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/** The survey job list: open a job, archive, restore, copy, search; a completed survey. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class SurveyJobsTest extends SurveyTestBase {

    @Test
    public void jobsDownloadedAtSyncAreListed() throws Exception {
        // The sync runs before the list is built, so the Jobs table already holds the downloaded
        // rows when the activity loads them.
        sync();
        assertEquals("Dana Brooks|scheduled|YES", value("SELECT name||'|'||status||'|'||isSurvey FROM Jobs WHERE EDCID='JOB-0001'"));
        SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvSurveys);
        // Both conditions are awaited: the item count shows the load finished, and at least one
        // laid-out child is needed before getChildAt(0) can be read.
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0); // JOB-0002/3 are no surveys
        assertEquals("Dana Brooks", ((TextView) rv.getChildAt(0).findViewById(R.id.txtNameJob)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void listOpensArchivesRestoresAndCopiesJobs() throws Exception {
        sync(); // JOB-0001 scheduled, JOB-0010 unscheduled, JOB-0007 completed
        SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvSurveys);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0);

        // A touch with false opens the row; only the intent it starts is checked, without
        // launching the screen.
        touch(rv.getChildAt(0), false);
        Intent open = nextStarted(list);
        assertEquals(SurveyInformationActivity.class.getName(), component(open));
        assertEquals("JOB-0001", open.getStringExtra("edcid"));

        // A touch with true selects the row, so the toolbar's archive button acts on it.
        touch(rv.getChildAt(0), true);
        list.findViewById(R.id.imgArchive).performClick();
        // The local flag is awaited first, then the row leaving the list, taking the count from 3
        // to 2.
        waitFor(() -> "1".equals(value("SELECT archiveQueue FROM Jobs WHERE EDCID='JOB-0001'")));
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);
        assertEquals("true", serverJob("JOB-0001", "archiveQueue"));
        // With the server holding the archive, nothing is left waiting in the ArchiveQueue table.
        assertNull(value("SELECT edcid FROM ArchiveQueue"));
        touch(rv.getChildAt(0), true); // JOB-0010 too
        list.findViewById(R.id.imgArchive).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);

        shadowOf(list).clickMenuItem(R.id.m_archived_jobs);
        // The archived view shows exactly the two jobs archived above, both laid out.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        touch(rv.getChildAt(1), true); // JOB-0001, after the job with no appointment
        Finger.tap(list.findViewById(R.id.imgRestore));
        waitFor(() -> "0".equals(value("SELECT archiveQueue FROM Jobs WHERE EDCID='JOB-0001'")));
        waitFor(() -> "false".equals(serverJob("JOB-0001", "archiveQueue"))); // the next sync keeps it on the list
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1); // JOB-0001 gone from the list: Restore All restores the rows shown
        Finger.tap(list.findViewById(R.id.imgRestoreAll));
        waitFor(() -> "0".equals(value("SELECT archiveQueue FROM Jobs WHERE EDCID='JOB-0010'")));
        TextView empty = list.findViewById(R.id.txtProgressSurvey);
        waitFor(() -> rv.getAdapter().getItemCount() == 0 && "No archived jobs".contentEquals(empty.getText())); // its reload done: a reload clears the selection

        // Leaving the archived view reloads the full list, now all three jobs again after the
        // restores.
        shadowOf(list).clickMenuItem(R.id.m_archived_jobs);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0);
        touch(rv.getChildAt(0), true);
        list.findViewById(R.id.imgCopy).performClick();
        // The copy adds a fourth row; its EDCID is looked up by the "(Copy)" name because the app
        // makes the new id.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        String copy = value("SELECT EDCID FROM Jobs WHERE name='Dana Brooks(Copy)'");
        assertEquals("Dana Brooks(Copy)", serverJob(copy, "name"));

        ((android.widget.EditText) list.findViewById(R.id.edtGBLSurvey)).setText("S-1010");
        // Searching this text narrows the four rows to one; the empty search below brings all four
        // back.
        list.findViewById(R.id.imgFindGBLSurvey).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        ((android.widget.EditText) list.findViewById(R.id.edtGBLSurvey)).setText("");
        list.findViewById(R.id.imgFindGBLSurvey).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 4);

        list.findViewById(R.id.imgFindCalendarSurvey).performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based in the date picker, so 5 is June: the filter day is 2025-06-05.
        day.updateDate(2025, 5, 5);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 2); // JOB-0001 and its copy: the unscheduled job has no day
        // Tapping the date field drops the day filter, which restores all four rows.
        list.findViewById(R.id.edtFindDateSurvey).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // the main menu lays out all its rows
    public void jobCopiedOfflineReachesTheServerAtTheNextSync() throws Exception {
        sync();
        SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvSurveys);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0);
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The network goes off before the copy, so the copy can only be kept locally until a later
        // sync.
        shadowOf(cm).setActiveNetworkInfo(null);
        touch(rv.getChildAt(0), true); // JOB-0001 Dana Brooks
        Finger.tap(list.findViewById(R.id.imgCopy));
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        String copy = value("SELECT EDCID FROM Jobs WHERE name='Dana Brooks(Copy)'");

        // back online, the main menu's survey sync sends it and empties the queue
        shadowOf(cm).setActiveNetworkInfo(online);
        // The sign-in and sync of the estimates tests drives the main menu's sync, which sends
        // what was queued offline.
        EstimatesTest.signInAndSync(context);
        assertEquals("Dana", serverJob(copy, "firstname"));
        // An empty Synchronize table shows the queued copy was sent and removed from the queue.
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    @Test
    public void completedSurveyIsFetchedOnceThenOpenedForEditingAndTheEditCancelled() throws Exception {
        // the main menu's survey sync: the jobs (JOB-0007 surveyed on another device) and the catalogs
        sync();
        SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvSurveys);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0);
        // Position 2 is the third row; it is scrolled to because a view holder exists only for a
        // bound row, and the wait below covers the layout.
        rv.scrollToPosition(2); // the completed jobs come after the scheduled and unscheduled ones
        waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        touch(rv.findViewHolderForAdapterPosition(2).itemView, false);
        Intent completed = nextStarted(list);
        assertEquals(FinishSurveyCompletedActivity.class.getName(), component(completed));
        // Opening the completed job fetched its survey details into AccessInfo.
        assertEquals("Stairs|3 flights|No elevator", value("SELECT title||'|'||contentDescription||'|'||comments FROM AccessInfo WHERE edcid='JOB-0007'"));
        // A downloadInformation of 1 marks the details as fetched, so the download happens once.
        assertEquals("1", value("SELECT downloadInformation FROM Jobs WHERE EDCID='JOB-0007'"));

        FinishSurveyCompletedActivity done = Robolectric.buildActivity(FinishSurveyCompletedActivity.class, completed).setup().get();
        // The edit asks for confirmation; the positive button accepts, and idling the main looper
        // runs the posted work before the started intent is read.
        shadowOf(done).clickMenuItem(R.id.edit_estimated);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = nextStarted(done);
        assertEquals(SurveyInformationActivity.class.getName(), component(edit));
        assertEquals("YES", edit.getStringExtra("editSurvey"));
        // Reopening for editing sets the job back to scheduled with the edit flag YES.
        assertEquals("scheduled|YES", value("SELECT status||'|'||edit FROM Jobs WHERE EDCID='JOB-0007'"));
        // The access details are copied into AccessInfoCopy, keeping the survey as it was before
        // the edit.
        assertEquals("3 flights", value("SELECT contentDescription FROM AccessInfoCopy WHERE edcid='JOB-0007'"));

        // the edit is dropped from the finish screen's menu: the survey as it was comes back
        db.getWritableDatabase().execSQL("UPDATE AccessInfo SET comments='changed' WHERE edcid='JOB-0007'");
        // The finish screen is built directly with the name and edcid extras it reads.
        Intent toFinish = new Intent(context, FinishActivity.class).putExtra("name", "Morgan Lee").putExtra("edcid", "JOB-0007");
        FinishActivity finish = Robolectric.buildActivity(FinishActivity.class, toFinish).setup().get();
        shadowOf(finish).clickMenuItem(R.id.ic_icon_cancel);
        assertEquals("com.zalvevel.movecoordinator.estimates.FinishEstimateCompletedActivity", component(nextStarted(finish)));
        // Cancelling brings back the saved copy: the comment changed above reverts to "No
        // elevator", the status to completed and the edit flag to NO.
        assertEquals("No elevator|completed|NO", value("SELECT comments||'|'||status||'|'||edit FROM AccessInfo, Jobs"
                + " WHERE AccessInfo.edcid='JOB-0007' AND Jobs.EDCID='JOB-0007'"));
        // The saved copy is removed once it has been put back.
        assertNull(value("SELECT id FROM AccessInfoCopy WHERE edcid='JOB-0007'"));
    }
}
