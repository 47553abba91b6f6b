/*
 * Runs the end of an inventory job under Robolectric: items are taken on the details screens,
 * every page of the report is signed, the report is submitted, and the outcome is checked both in
 * the local tables through SQL and in the stub server's Store. signAndSubmit is the shared path:
 * it walks InventoryReportByPagesActivity2 page by page through InventoryFinishSignatureActivity
 * and presses FINISH once the merged PDF exists. Offline variants clear the active network on the
 * ConnectivityManager shadow before submitting, restore it, and let tapTileAgain run the sync that
 * must send what was queued in Synchronize. Other tests cover the viewed PDF, steps already done,
 * rescheduling, and a job shared by two specialists.
 */
package com.zalvevel.movecoordinator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.inventory.completePdf.InventoryItemSelectedActivity;
import com.zalvevel.movecoordinator.inventory.iso.InventoryDetailsWithIsoActivity;
import com.zalvevel.movecoordinator.testsupport.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.Server;
import stubserver.Store;

/** The report signed page by page and submitted; the whole report viewed; the finished job at destination. */
@RunWith(RobolectricTestRunner.class)
public class InventoryReportTest extends InventoryTestBase {

    /**
     * From the start: the seeded JOB-0020 (Quinn Avery) of the signed-in specialist alone, in the
     * carrier's full catalogs (the report's symbol table lists 30 conditions, 21 locations), and a
     * sofa taken on the screens.
     */
    private void oneItemJob() {
        fromTheStart();
        InventoryDetailsActivity details = Robolectric.buildActivity(InventoryDetailsActivity.class,
                new Intent(context, InventoryDetailsActivity.class).putExtra("name", "Quinn Avery").putExtra("edcid", "JOB-0020")).setup().get();
        takeItem(details, "A", "1", "Sofa");
        // Waits until the job is marked in_progress after the item is saved, so later steps start
        // from a job in work.
        waitFor(() -> "in_progress".equals(value("SELECT status FROM Jobs WHERE EDCID='JOB-0020'")));
    }

    /** Signs every page through the signature screen, previews the merged report and submits it. */
    private InventoryReportByPagesActivity2 signAndSubmit() {
        // Delegates with the job and name that oneItemJob prepares.
        return signAndSubmit("JOB-0020", "Quinn Avery");
    }

    private InventoryReportByPagesActivity2 signAndSubmit(String edcid, String name) {
        // The report opens in its finish mode, with the same edcid and name extras the other
        // screens receive.
        Intent intent = new Intent(context, InventoryReportByPagesActivity2.class)
                .putExtra("edcid", edcid).putExtra("typeView", "finish").putExtra("name", name);
        InventoryReportByPagesActivity2 report = Robolectric.buildActivity(InventoryReportByPagesActivity2.class, intent).setup().get();
        TextView pages = report.findViewById(R.id.txtCountPages);
        Button next = report.findViewById(R.id.btn_next);
        // Pages are counted only once the first label reads Page 1 of N and Next is usable, so the
        // total is settled before the loop starts.
        waitFor(() -> pages.getText().toString().startsWith("Page 1 of ") && next.isEnabled());
        // Takes the number after the fixed prefix: Page 1 of 3 leaves 3, so total is 3.
        int total = Integer.parseInt(pages.getText().toString().substring("Page 1 of ".length()));
        // With a total of 3, the loop signs pages 1, 2 and 3 and presses Next after each one; it
        // waits for Page 2 of 3 and then Page 3 of 3, and after the last page it waits for the
        // merged file instead.
        for (int page = 1; page <= total; page++) {
            shadowOf(report).clickMenuItem(R.id.signature);
            // The signature screen is started for a result; the next call takes the same start off
            // the plain started-activity queue, so the nextStarted call after FINISH sees what
            // FINISH opened and not a leftover signature intent.
            Intent sign = shadowOf(report).getNextStartedActivityForResult().intent;
            shadowOf(report).getNextStartedActivity();
            // Each signature request names the page it belongs to, and that page must match the
            // loop's page.
            assertEquals(page, sign.getIntExtra("currentPage", 0));
            InventoryFinishSignatureActivity signature = Robolectric.buildActivity(InventoryFinishSignatureActivity.class, sign).setup().get();
            // The pad is the first child of the signature container; draw gives it strokes, so
            // save has an image to store.
            View pad = ((LinearLayout) signature.findViewById(R.id.mysignatureSettings)).getChildAt(0);
            draw(pad);
            signature.findViewById(R.id.imgSignature_save).performClick();
            // Hands the signature screen's result intent back to the report, as the platform does
            // after the screen sets its result, and the report then enables Next again.
            shadowOf(report).receiveResult(sign, Activity.RESULT_OK, shadowOf(signature).getResultIntent());
            waitFor(next::isEnabled);
            next.performClick();
            final int shown = page + 1;
            if (page < total)
                waitFor(() -> pages.getText().toString().equals("Page " + shown + " of " + total) && next.isEnabled());
        }
        // The merged report under the job's folder is written after the last page, and FINISH is
        // pressed only once that file exists.
        waitFor(() -> new File(context.getFilesDir(), edcid + "/InventoryReport.pdf").exists() && next.isEnabled());
        next.performClick(); // FINISH
        return report;
    }

    @Test
    public void signedPagesAreSubmitted() throws Exception {
        oneItemJob();
        InventoryReportByPagesActivity2 report = signAndSubmit();
        // FINISH returns to the job list.
        Intent next = nextStarted(report);
        assertEquals(InventoryActivity.class.getName(), component(next));
        assertEquals("completed", value("SELECT status FROM Jobs WHERE EDCID='JOB-0020'"));
        assertTrue(Server.store.list("completedInventories").toString().contains("JOB-0020"));
        // One report upload is expected, plus one signature upload for each page of the stored
        // PDF.
        assertEquals(1, Server.store.list("inventoryReports").size());
        int pages = new PdfReader(new File(context.getFilesDir(), "JOB-0020/InventoryReport.pdf").getPath()).getNumberOfPages();
        assertEquals(pages, Server.store.list("inventorySignatures").size());
        // The first item is sent with a sticker number built from lot A and sticker 1, followed by
        // one more part.
        assertEquals("A-1-Black", Server.store.map("inventories").getAsJsonObject("JOB-0020").getAsJsonArray("inventory_item")
                .get(0).getAsJsonObject().get("StickerNo").getAsString());
    }

    /** Submitted offline, the report waits in Synchronize; the inventory tile's next sync sends it as FINISH does. */
    @Test
    public void reportSubmittedOfflineReachesTheServerAtTheNextSync() throws Exception {
        oneItemJob();
        submitOfflineAndSync("JOB-0020", "Quinn Avery");
        assertTrue(Server.store.list("completedInventories").toString().contains("JOB-0020"));
        assertEquals(1, Server.store.list("inventoryReports").size());
        int pages = new PdfReader(new File(context.getFilesDir(), "JOB-0020/InventoryReport.pdf").getPath()).getNumberOfPages();
        assertEquals(pages, Server.store.list("inventorySignatures").size());
        // The sync removed the queued row, so no edcid is left in Synchronize.
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    /** The seeded ISO job JOB-0005 submitted offline: the next sync sends it as the ISO FINISH does. */
    @Test
    public void isoReportSubmittedOfflineReachesTheServerAtTheNextSync() {
        fromTheStart();
        takeIsoItem(Robolectric.buildActivity(InventoryDetailsWithIsoActivity.class, new Intent(context, InventoryDetailsWithIsoActivity.class)
                .putExtra("name", "Robin Ortiz").putExtra("edcid", "JOB-0005")).setup().get(), "C", "3", "Sofa");
        submitOfflineAndSync("JOB-0005", "Robin Ortiz");
        // The leading quote makes the match start at a JSON string value, so C-3- begins a sticker
        // number rather than sitting inside other text.
        assertTrue(String.valueOf(Server.store.map("inventoriesISO").get("JOB-0005")).contains("\"C-3-"));
        assertTrue(Server.store.list("completedInventories").toString().contains("JOB-0005"));
        assertEquals(1, Server.store.list("inventoryReports").size());
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    /** Signed and submitted with the network off (the finish waits in Synchronize), then the inventory tile's sync with it back on. */
    private void submitOfflineAndSync(String edcid, String name) {
        // The active NetworkInfo is kept so that it can be restored after the offline part.
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        nextStarted(signAndSubmit(edcid, name));
        // With no network, FINISH queues the job in Synchronize with the sent action instead of
        // uploading it; the edcid is passed as a bind argument.
        assertEquals("sent", value("SELECT _action FROM Synchronize WHERE edcid=?", edcid));
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back on, the tile's sync must deliver what FINISH queued.
        tapTileAgain();
    }

    /** The seeded Move For Hunger job JOB-0020: the checklist's boxes reach the server with the inventory and its last sticker. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void moveForHungerBoxesAreSent() {
        oneItemJob();
        boxesSent("JOB-0020", "Quinn Avery", "A");
    }

    /** The seeded ISO Move For Hunger job JOB-0005: the ISO finish sends them too. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void isoMoveForHungerBoxesAreSent() {
        fromTheStart();
        takeIsoItem(Robolectric.buildActivity(InventoryDetailsWithIsoActivity.class, new Intent(context, InventoryDetailsWithIsoActivity.class)
                .putExtra("name", "Robin Ortiz").putExtra("edcid", "JOB-0005")).setup().get(), "C", "3", "Sofa");
        boxesSent("JOB-0005", "Robin Ortiz", "C");
    }

    /** 12 boxes given on the finish checklist, the report signed and submitted: the inventory's JSON carries them and the last lot. */
    private void boxesSent(String edcid, String name, String lot) {
        // The finish checklist is built straight for the job, and its boxes button opens the
        // dialog read next.
        FinishInventoryActivity finish = Robolectric.buildActivity(FinishInventoryActivity.class,
                new Intent(context, FinishInventoryActivity.class).putExtra("edcid", edcid).putExtra("name", name)).setup().get();
        Finger.tap(finish.findViewById(R.id.imgmoveForHunger));
        // The dialog the tap opened is the latest one the shadow recorded.
        android.app.Dialog boxes = ShadowDialog.getLatestDialog();
        EditText field = boxes.findViewById(R.id.edtBoxes);
        Finger.tap(field);
        // The text 12 boxes reaches the server as the number 12, as the assertion below shows, so
        // the count is read out of the typed text.
        field.onCreateInputConnection(new EditorInfo()).commitText("12 boxes", 1); // the keyboard the field asks for
        Finger.tap(boxes.findViewById(R.id.btnBoxes));
        nextStarted(signAndSubmit(edcid, name));
        // The uploaded inventory file for a job is named UP_ followed by the edcid and _IN, and
        // its inventory object carries the checklist's answers.
        JsonObject sent = Store.find(Server.store.list("inventoryFiles"), "name", "UP_" + edcid + "_IN").getAsJsonObject("inventory");
        assertEquals("y", sent.getAsJsonObject("moveForHunger").get("isMoveForHunger").getAsString());
        assertEquals(12, sent.getAsJsonObject("moveForHunger").get("boxes").getAsInt());
        // The actual sticker's lot is the lot of the last item taken: A for the plain job and C
        // for the ISO one.
        assertEquals(lot, sent.getAsJsonObject("actualSticker").get("lot").getAsString());
    }

    /** The job finished on the device: its hub opens the at-destination list of the item taken. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void finishedJobOpensAtDestination() {
        oneItemJob();
        // The job is finished first, so the hub built next has a completed job whose
        // at-destination list it can open.
        nextStarted(signAndSubmit());
        // The hub is built with the from extra that the completed list passes when it opens a job.
        InventoryFinishCompletedActivity hub = Robolectric.buildActivity(InventoryFinishCompletedActivity.class,
                new Intent(context, InventoryFinishCompletedActivity.class).putExtra("edcid", "JOB-0020").putExtra("name", "Quinn Avery")
                        .putExtra("from", "list").putExtra("status", "completed")).setup().get();
        Finger.tap(hub.findViewById(R.id.imgInventoryReportDestination));
        InventoryItemSelectedActivity selected = Robolectric.buildActivity(InventoryItemSelectedActivity.class, nextStarted(hub)).setup().get();
        RecyclerView rv = selected.findViewById(R.id.rvInventoryCompletedItems);
        // the room's header, then the sofa A-1
        waitFor(() -> rv.getChildCount() == 2);
        // Row 1 is the item after the room header, and it shows lot and sticker as A-1.
        assertEquals("A-1", ((TextView) rv.getChildAt(1).findViewById(R.id.txtSticker)).getText().toString());
    }

    /** JOB-0020 rescheduled on the list, then finished: the inventory tile's next sync keeps it completed. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void rescheduledJobFinishedStaysCompleted() {
        rescheduleAndFinish(false);
    }

    /** The same with the reschedule queued offline: the sync sends it no more over the finish, on the device or the server. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void rescheduledOfflineJobFinishedStaysCompleted() {
        rescheduleAndFinish(true);
    }

    /**
     * The offline flag turns the network off only around the reschedule confirm; the network is
     * restored before the item is taken and the report submitted, so only the reschedule can be
     * queued.
     */
    private void rescheduleAndFinish(boolean offline) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        InventoryActivity list = Robolectric.buildActivity(InventoryActivity.class, fromTheStart()).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvInventories);
        // Four scheduled jobs must be listed before one is held; the held row is the one the
        // reschedule menu item acts on.
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() > 0);
        hold(rv, row(rv, "Quinn Avery"));
        shadowOf(list).clickMenuItem(R.id.m_inventory_reschedule);
        Inventory_ScheduledActivity schedule = Robolectric.buildActivity(Inventory_ScheduledActivity.class, nextStarted(list)).setup().get();
        TextView date = schedule.findViewById(R.id.edtReScheduledDate);
        // Waits for the job's stored date to load into the field, so the new date set next is not
        // replaced by that load.
        waitFor(() -> date.getText().toString().equals("Sat, Jun 7, 2025"));
        date.setText("Mon, Jun 9, 2025");
        if (offline) shadowOf(cm).setActiveNetworkInfo(null);
        Finger.tap(schedule.findViewById(R.id.imgReConfirmAppointment));
        // The schedule screen finishes once the new appointment has been confirmed.
        waitFor(schedule::isFinishing);
        shadowOf(cm).setActiveNetworkInfo(online);
        takeItem(Robolectric.buildActivity(InventoryDetailsActivity.class, new Intent(context, InventoryDetailsActivity.class)
                .putExtra("name", "Quinn Avery").putExtra("edcid", "JOB-0020")).setup().get(), "A", "1", "Sofa");
        nextStarted(signAndSubmit());

        // tapTileAgain yields the intent that opens the list again after the sync it runs.
        InventoryActivity again = Robolectric.buildActivity(InventoryActivity.class, tapTileAgain()).setup().get();
        // Nothing is left waiting after the sync, whether the reschedule was queued offline or
        // sent at once.
        waitFor(() -> "To synchronize (0)".contentEquals(shadowOf(again).getOptionsMenu().findItem(R.id.m_inventory_sync).getTitle()));
        // The device row and the server record both stay completed, and the Completed count is the
        // seeded completed job plus this one.
        assertEquals("completed", value("SELECT status FROM Jobs WHERE EDCID='JOB-0020'"));
        assertEquals("completed", Store.str(Store.find(Server.store.list("surveyJobs"), "EDCID", "JOB-0020"), "status"));
        assertEquals("Completed (2)", shadowOf(again).getOptionsMenu().findItem(R.id.m_inventory_completed).getTitle().toString());
    }

    /** JOB-0005 finished offline, then rescheduled offline on the Completed list: the sync keeps it scheduled at its new date, on the device and the server. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void finishedOfflineJobRescheduledOfflineStaysScheduled() {
        fromTheStart();
        takeIsoItem(Robolectric.buildActivity(InventoryDetailsWithIsoActivity.class, new Intent(context, InventoryDetailsWithIsoActivity.class)
                .putExtra("name", "Robin Ortiz").putExtra("edcid", "JOB-0005")).setup().get(), "C", "3", "Sofa");
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The report is signed and submitted with the network off, so FINISH queues the job, and
        // the list it returns to is built from that intent.
        InventoryActivity list = Robolectric.buildActivity(InventoryActivity.class, nextStarted(signAndSubmit("JOB-0005", "Robin Ortiz"))).setup().get();
        shadowOf(list).clickMenuItem(R.id.m_inventory_completed);
        RecyclerView rv = list.findViewById(R.id.rvInventories);
        // The Completed list holds the seeded completed job and this one.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        // The row is found by a text it shows.
        hold(rv, row(rv, "S-1005"));
        shadowOf(list).clickMenuItem(R.id.m_inventory_reschedule);
        Inventory_ScheduledActivity schedule = Robolectric.buildActivity(Inventory_ScheduledActivity.class, nextStarted(list)).setup().get();
        TextView date = schedule.findViewById(R.id.edtReScheduledDate);
        // The field leaves its placeholder once the stored date has loaded; setting the new date
        // before that could be overwritten.
        waitFor(() -> !date.getText().toString().equals("Click to select date"));
        date.setText("Wed, Jan 20, 2027");
        Finger.tap(schedule.findViewById(R.id.imgReConfirmAppointment));
        waitFor(schedule::isFinishing);
        shadowOf(cm).setActiveNetworkInfo(online);

        tapTileAgain();
        // Status and date are read as one string joined by a space; the same pair is built from
        // the server's record next, so device and server must agree on both.
        assertEquals("scheduled 20270120090000", value("SELECT status || ' ' || scheduledDate FROM Jobs WHERE EDCID='JOB-0005'"));
        JsonObject job = Store.find(Server.store.list("surveyJobs"), "EDCID", "JOB-0005");
        assertEquals("scheduled 20270120090000", Store.str(job, "status") + " " + Store.str(job, "scheduledDate"));
    }

    @Test
    public void aStepAlreadyDoneIsNotSentAgain() throws Exception {
        oneItemJob();
        // Seeds the step table for the job: a status of ok marks a step as done, and an empty
        // status marks it as still to do.
        for (String[] step : new String[][]{{"sendItemPictures", ""}, {"sendInventoryPictures", ""}, {"sendInventoryReport", "ok"}, {"isInventoryCompleted", ""}})
            insert("InventorySteps", "edcidLogin", LOGIN, "edcid", "JOB-0020", "step", step[0], "status", step[1]);
        nextStarted(signAndSubmit());
        // The report upload, already marked ok, is skipped, so no report reaches the server, while
        // the pending completion step runs and is marked ok.
        assertEquals(0, Server.store.list("inventoryReports").size());
        assertEquals("completed", value("SELECT status FROM Jobs WHERE EDCID='JOB-0020'"));
        assertEquals("ok", value("SELECT status FROM InventorySteps WHERE edcid='JOB-0020' AND step='isInventoryCompleted'"));
    }

    @Test
    public void wholeReportIsViewed() throws Exception {
        oneItemJob();
        FinishInventoryActivity finish = Robolectric.buildActivity(FinishInventoryActivity.class,
                new Intent(context, FinishInventoryActivity.class).putExtra("edcid", "JOB-0020").putExtra("name", "Quinn Avery")).setup().get();
        // The report button opens the whole-report viewer.
        finish.findViewById(R.id.imgInventoryReport).performClick();
        Intent next = nextStarted(finish);
        assertEquals(InventoryReportActivity.class.getName(), component(next));
        InventoryReportActivity report = Robolectric.buildActivity(InventoryReportActivity.class, next).setup().get();
        // The viewer enables its PDF view once the file is written.
        waitFor(() -> report.findViewById(R.id.pdfView).isEnabled());
        File pdf = new File(context.getFilesDir(), "InventoryReport_S-1020_Quinn_Avery.pdf");
        // Only page 1 is read, because the single sofa is expected there.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("Sofa"));
    }

    /** Initials on record but the driver's signature image not on this device: the report is made, without that image. */
    @Test
    public void reportWithoutTheDriversSignatureImageListsTheItems() throws Exception {
        oneItemJob();
        // The delete must succeed, so the test fails if the signature image was not there to
        // remove.
        assertTrue(new File(context.getFilesDir(), "sg_" + LOGIN + ".png").delete());
        FinishInventoryActivity finish = Robolectric.buildActivity(FinishInventoryActivity.class,
                new Intent(context, FinishInventoryActivity.class).putExtra("edcid", "JOB-0020").putExtra("name", "Quinn Avery")).setup().get();
        finish.findViewById(R.id.imgInventoryReport).performClick();
        InventoryReportActivity report = Robolectric.buildActivity(InventoryReportActivity.class, nextStarted(finish)).setup().get();
        waitFor(() -> report.findViewById(R.id.pdfView).isEnabled());
        File pdf = new File(context.getFilesDir(), "InventoryReport_S-1020_Quinn_Avery.pdf");
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("Sofa"));
    }

    /** The seeded shipment JOB-0004: the report holds the signed-in specialist's item and Sam Poe's. */
    @Test
    public void twoSpecialistsReportListsBothItems() throws Exception {
        fromTheStart();
        InventoryDetailsActivity details = Robolectric.buildActivity(InventoryDetailsActivity.class,
                new Intent(context, InventoryDetailsActivity.class).putExtra("name", "Morgan Hale").putExtra("edcid", "JOB-0004")).setup().get();
        takeItem(details, "A", "1", "Queen Bed");
        details.findViewById(R.id.btn_job_InventoryDetails).performClick();
        SpecialistInventoryActivity specialists = Robolectric.buildActivity(SpecialistInventoryActivity.class, nextStarted(details)).setup().get();
        // The specialists' sync menu item pulls the other specialist's items under SPJ-2, and the
        // wait ends once one such row is stored.
        shadowOf(specialists).clickMenuItem(R.id.menu_sync_specialist);
        waitFor(() -> count("SELECT * FROM InventoryItem WHERE edcid='SPJ-2'") == 1);

        FinishInventoryActivity finish = Robolectric.buildActivity(FinishInventoryActivity.class,
                new Intent(context, FinishInventoryActivity.class).putExtra("edcid", "JOB-0004").putExtra("name", "Morgan Hale")).setup().get();
        finish.findViewById(R.id.imgInventoryReport).performClick();
        InventoryReportActivity report = Robolectric.buildActivity(InventoryReportActivity.class, nextStarted(finish)).setup().get();
        waitFor(() -> report.findViewById(R.id.pdfView).isEnabled());
        // The report is found by its file-name prefix and suffix, and exactly one report must have
        // been written.
        File[] pdf = context.getFilesDir().listFiles((dir, name) -> name.startsWith("InventoryReport_") && name.endsWith(".pdf"));
        assertEquals(1, pdf.length);
        PdfReader reader = new PdfReader(pdf[0].getPath());
        StringBuilder text = new StringBuilder();
        // The text of every page is joined because the two items need not share a page.
        for (int page = 1; page <= reader.getNumberOfPages(); page++)
            text.append(PdfTextExtractor.getTextFromPage(reader, page));
        assertTrue(text.toString(), text.toString().contains("Queen Bed"));
        assertTrue(text.toString(), text.toString().contains("Sofa"));
    }

    /** The seeded shipment JOB-0004 of two specialists submitted offline: the next sync sends each one's items as FINISH does. */
    @Test
    public void twoSpecialistsReportSubmittedOfflineReachesTheServerAtTheNextSync() {
        fromTheStart();
        InventoryDetailsActivity details = Robolectric.buildActivity(InventoryDetailsActivity.class,
                new Intent(context, InventoryDetailsActivity.class).putExtra("name", "Morgan Hale").putExtra("edcid", "JOB-0004")).setup().get();
        takeItem(details, "A", "1", "Queen Bed");
        // The other specialist's item under SPJ-2 must be stored before submitting, so that it is
        // sent with the job.
        waitFor(() -> count("SELECT * FROM InventoryItem WHERE edcid='SPJ-2'") == 1);
        submitOfflineAndSync("JOB-0004", "Morgan Hale");
        assertTrue(String.valueOf(Server.store.map("inventories").get("JOB-0004")).contains("\"A-1-"));
        assertTrue(Server.store.list("completedInventories").toString().contains("JOB-0004"));
        assertEquals(1, Server.store.list("inventoryReports").size());
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    /**
     * The seeded shipment JOB-0004 finished: the app sends each specialist's items (Sam Poe's under
     * SPJ-2 too), and a device signed in afresh pulls them back from the main menu.
     */
    @Test
    public void finishedTwoSpecialistsJobIsPulledOnAnotherDevice() {
        fromTheStart();
        InventoryDetailsActivity details = Robolectric.buildActivity(InventoryDetailsActivity.class,
                new Intent(context, InventoryDetailsActivity.class).putExtra("name", "Morgan Hale").putExtra("edcid", "JOB-0004")).setup().get();
        takeItem(details, "A", "1", "Queen Bed");
        waitFor(() -> count("SELECT * FROM InventoryItem WHERE edcid='SPJ-2'") == 1);
        details.findViewById(R.id.btn_job_InventoryDetails).performClick();
        SpecialistInventoryActivity specialists = Robolectric.buildActivity(SpecialistInventoryActivity.class, nextStarted(details)).setup().get();
        // Done on the specialists screen saves the inventory, and the toast marks that the save
        // has finished.
        specialists.findViewById(R.id.btnDoneInventory).performClick();
        waitFor(() -> "Inventory saved".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // FINISH returns to the job list, as it does for a job with one specialist.
        assertEquals(InventoryActivity.class.getName(), component(nextStarted(signAndSubmit("JOB-0004", "Morgan Hale"))));
        assertEquals("completed", value("SELECT status FROM Jobs WHERE EDCID='JOB-0004'"));

        // another device: no data of its own
        db.close();
        // Every database and the app's preferences are deleted, so the next start behaves as a new
        // device with no local data.
        for (String name : context.databaseList()) context.deleteDatabase(name);
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), android.content.Context.MODE_PRIVATE).edit().clear().commit();
        // Dialog records are cleared, so latest-dialog lookups during the fresh start see only
        // that start's own dialogs.
        org.robolectric.shadows.ShadowDialog.reset();
        fromTheStart();
        // The notes of the other specialist's item can only come from the server, so seeing them
        // shows that the main menu pulled the finished job back.
        waitFor(() -> "Leg loose".equals(value("SELECT notes FROM InventoryItem WHERE edcid='SPJ-2' AND lot='B' AND sticker='1'")));
    }
}
