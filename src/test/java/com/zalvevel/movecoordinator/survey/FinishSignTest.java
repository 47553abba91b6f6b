/*
 * Walks through finishing a survey in Robolectric. sync from SurveyTestBase loads JOB-0001 and the
 * catalogs with the report templates. finish then counts one carton on the job details screen and
 * opens FinishActivity, and the tests follow the preview and signing screens it starts. Report
 * pages are checked through the HTML last loaded into each WebView, read from its shadow. Sending
 * a finish offline is checked by inserting the Synchronize row directly and letting the main
 * menu's sync send it.
 */
package com.zalvevel.movecoordinator.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Server;
import stubserver.Store;

/** Finish a survey: the cube sheet and summary previews, then the customer signs. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class FinishSignTest extends SurveyTestBase {

    /** The main menu's survey sync (jobs, then the catalogs with the report templates), a carton counted. */
    private FinishActivity finish() throws Exception {
        // The job and the report templates must be stored before the details screen lists the
        // job's items.
        sync();
        Intent toDetails = new Intent(context, JobDetailsActivity.class).putExtra("name", "Dana Brooks").putExtra("edcid", "JOB-0001");
        JobDetailsActivity details = Robolectric.buildActivity(JobDetailsActivity.class, toDetails).setup().get();
        RecyclerView items = details.findViewById(R.id.rvDetail);
        // The add button is looked up on child 0, so the test waits until the adapter has items
        // and at least one child is laid out.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0 && items.getChildCount() > 0);
        items.getChildAt(0).findViewById(R.id.imgAdd).performClick(); // a Small Box in the Living Room
        // FinishActivity receives the same name and edcid extras as the details screen, so both
        // work on JOB-0001.
        Intent intent = new Intent(context, FinishActivity.class).putExtra("name", "Dana Brooks").putExtra("edcid", "JOB-0001");
        return Robolectric.buildActivity(FinishActivity.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // the main menu lays out all its rows
    public void finishQueuedOfflineReachesTheServerAtTheNextSync() throws Exception {
        finish();
        // Offline, the send after the signature queues the finish; on this host it waits for the
        // pages as PDFs (a real WebView), so the queued row stands in for it here.
        db.getWritableDatabase().execSQL("INSERT INTO Synchronize (edcidLogin, edcid, type, _action, status)"
                + " VALUES (?, 'JOB-0001', 'survey', 'sent', 'synchronize')", new Object[]{LOGIN});

        // Signs in and runs the survey sync, which must pick up the queued row and send the survey
        // with its carton.
        EstimatesTest.signInAndSync(context);
        // the survey with its Small Box (carton CT-1), and the job completed
        assertEquals("CT-1", Store.str(Store.find(Server.store.list("surveys"), "Job", "JOB-0001")
                .getAsJsonArray("SI").get(0).getAsJsonObject(), "EDCID"));
        // Sending the queued finish must also mark the server's job as completed.
        assertEquals("completed", serverJob("JOB-0001", "status"));
        // value returns null when the query finds no row, so this checks that the queue is empty
        // after the sync.
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    private static String page(WebView wv) {
        // The data string of the last loadDataWithBaseURL call, which is the report's HTML.
        return shadowOf(wv).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void summaryPreviewShowsTheFilledTemplate() throws Exception {
        FinishActivity finish = finish();
        finish.findViewById(R.id.imgSummaryReport).performClick();
        // The summary icon must start SummaryReportActivity; its intent is then used to build that
        // screen.
        Intent intent = nextStarted(finish);
        assertEquals(SummaryReportActivity.class.getName(), component(intent));
        SummaryReportActivity summary = Robolectric.buildActivity(SummaryReportActivity.class, intent).setup().get();
        WebView wv = summary.findViewById(R.id.wv_summary_report);
        // The report is filled in after the screen's setup, so the test waits until the WebView
        // has been given a page.
        waitFor(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(wv), page(wv).contains("Shipper: Dana Brooks"));
        // The carton counted in finish must appear as a Small Box row in the filled template.
        assertTrue(page(wv), page(wv).contains("<tr><td>Small Box</td><td>1</td><td>0</td><td>1</td></tr>"));
        // the template's row of other services whole (no answers: one empty row)
        assertTrue(page(wv), page(wv).contains("<td>Service</td><td>Comment</td></tr>\n<tr><td></td><td></td></tr>"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void cubeSheetLeftWhileLoadingShowsTheReportWhenTheUserComesBack() throws Exception {
        // Only the sync runs here; no carton is added before the cube sheet opens.
        sync();
        Intent intent = new Intent(context, FinishActivity.class).putExtra("name", "Dana Brooks").putExtra("edcid", "JOB-0001");
        FinishActivity finish = Robolectric.buildActivity(FinishActivity.class, intent).setup().get();
        Finger.tap(finish.findViewById(R.id.imgCubeSheetReport));
        // the screen goes to the background (another app, the screen off) before its load ends
        ViewCubeReport cube = Robolectric.buildActivity(ViewCubeReport.class, nextStarted(finish)).create().start().resume()
                .pause().stop().restart().resume().visible().get();
        // After the pause, stop and restart above, the report must still arrive and the view must
        // be left enabled.
        WebView cubeView = cube.findViewById(R.id.wv_cube_report);
        waitFor(() -> shadowOf(cubeView).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(cubeView), page(cubeView).contains("Shipper: Dana Brooks"));
        assertTrue(cubeView.isEnabled());
    }

    @Test
    public void finishingOpensTheCubeSheetWhoseSignLinkTakesTheCustomersSignature() throws Exception {
        FinishActivity finish = finish();
        // Finishing asks for confirmation; the positive button on the next line confirms it and
        // starts the cube sheet.
        finish.findViewById(R.id.imgFinish).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent cubeIntent = nextStarted(finish);
        // The extra is the string "true", not a boolean. It is what makes the page below include
        // the Sign link.
        assertEquals("true", cubeIntent.getStringExtra("showSign"));
        ViewCubeReport cube = Robolectric.buildActivity(ViewCubeReport.class, cubeIntent).setup().get();
        WebView cubeView = cube.findViewById(R.id.wv_cube_report);
        waitFor(() -> shadowOf(cubeView).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(cubeView), page(cubeView).contains("<td class=\"titles\">Living Room</td>"));
        assertTrue(page(cubeView), page(cubeView).contains("Small Box - CP"));
        assertTrue(page(cubeView), page(cubeView).contains("<a href=\"signature://signature\" class=\"round-button\">Sign</a>"));

        // Calling the WebView client directly stands for tapping the Sign link, which the
        // unrendered page cannot receive.
        shadowOf(cubeView).getWebViewClient().shouldOverrideUrlLoading(cubeView, "signature://signature");
        Intent signIntent = nextStarted(cube);
        assertEquals(SignatureActivity.class.getName(), component(signIntent));
        assertFalse(cube.isFinishing()); // stays below the signature, whose result rebuilds the report
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class, signIntent).setup().get();

        // Saving an empty pad must show a toast and write no signature file.
        sign.findViewById(R.id.imgSignature_save).performClick();
        assertEquals("Please sign before saving", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(context.getFilesDir(), "JOB-0001.png").exists());

        // The pad's first child receives a down, a move and an up within 20 ms, which draws one
        // stroke.
        ViewGroup pad = sign.findViewById(R.id.mysignature);
        long t = SystemClock.uptimeMillis();
        pad.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 30, 0));
        sign.findViewById(R.id.imgSignature_save).performClick();

        // The signature is saved as edcid plus .png in the files directory, and the job row
        // records YES and that file name.
        assertTrue(new File(context.getFilesDir(), "JOB-0001.png").length() > 0);
        assertEquals("YES|JOB-0001.png", value("SELECT hasSignature||'|'||signature FROM Jobs WHERE EDCID='JOB-0001'"));
        WebView signed = sign.findViewById(R.id.wv);
        // After saving, the signing screen loads the signed page into wv and the summary into wv2.
        waitFor(() -> shadowOf(signed).getLastLoadDataWithBaseURL() != null);
        assertTrue(page(signed), page(signed).contains("signature.png"));
        WebView summary = sign.findViewById(R.id.wv2);
        assertTrue(page(summary), page(summary).contains("Shipper: Dana Brooks"));

        // Writing the pages as PDFs and sending them needs a real WebView (none on this host).
    }
}
