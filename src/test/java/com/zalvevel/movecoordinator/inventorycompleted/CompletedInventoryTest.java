/*
 * Tests the completed-shipment screens end to end under Robolectric against the stub server's
 * store, which `signIn` fills before each test. Each test first calls `completedJob` to download
 * JOB-0006 and its two items, then builds a screen from an explicit intent with `edcid` and `name`
 * extras and drives it by clicks or synthetic touches. It checks four things: the intent each step
 * starts, the PDFs written under the app's files directory, the rows in the local database and the
 * entries the server store receives. `nextStarted` pops the oldest queued intent, so each call
 * must match the screen action that started it, in order.
 */
package com.zalvevel.movecoordinator.inventorycompleted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.inventory.CompletedInventoryItemsActivity;
import com.zalvevel.movecoordinator.inventory.DamagesInventoryReportActivity;
import com.zalvevel.movecoordinator.inventory.InventoryFinishCompletedActivity;
import com.zalvevel.movecoordinator.inventory.InventoryFinishSignatureActivity;
import com.zalvevel.movecoordinator.inventory.InventoryReportActivity;
import com.zalvevel.movecoordinator.inventory.RemarksActivity;
import com.zalvevel.movecoordinator.inventory.completePdf.DetailInvItemCompletedActivity;
import com.zalvevel.movecoordinator.inventory.completePdf.InventoryItemSelectedActivity;
import com.zalvevel.movecoordinator.inventory.completePdf.PdfAtDestinationActivity;
import com.zalvevel.movecoordinator.inventory.completePdf.PdfInventoryCompletedActivity;
import com.zalvevel.movecoordinator.testsupport.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import stubserver.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The Robolectric runner supplies the Android framework and shadows, and Conscrypt is kept out as
 * the security provider for these tests.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CompletedInventoryTest extends CompletedTestBase {

    /**
     * Reads the class name of an explicit intent's target; an intent with no component throws
     * NullPointerException, which fails the test instead of comparing.
     */
    private static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * `setup()` takes the activity through create, start and resume, so its loading has begun by
     * the time the test gets it; the extras mark the job as completed and opened from the list.
     */
    private InventoryFinishCompletedActivity hub() {
        return Robolectric.buildActivity(InventoryFinishCompletedActivity.class,
                new Intent(context, InventoryFinishCompletedActivity.class).putExtra("edcid", "JOB-0006")
                        .putExtra("name", "Taylor Reed").putExtra("from", "list").putExtra("status", "completed")).setup().get();
    }

    /**
     * Opens the item picker for the DD1850 document straight away, without going through the hub.
     */
    private CompletedInventoryItemsActivity dd1850Items() {
        return Robolectric.buildActivity(CompletedInventoryItemsActivity.class,
                new Intent(context, CompletedInventoryItemsActivity.class).putExtra("edcid", "JOB-0006").putExtra("name", "Taylor Reed")
                        .putExtra("documentName", "DD1850")).setup().get();
    }

    /** Job 1: the hub shows its documents and the office's document history, opens a document and the report. */
    @Test
    public void hubDownloadsHistoryAndReport() {
        // Must run before any screen is built: it seeds the job and waits until both items are in
        // the local database.
        completedJob();
        InventoryFinishCompletedActivity hub = hub();
        // every document's row is on the screen
        RecyclerView documents = hub.findViewById(R.id.rvReports);
        // The adapter count of 4 proves the documents loaded; the child count then proves all 4
        // rows were also laid out on screen.
        waitFor(() -> documents.getAdapter() != null && documents.getAdapter().getItemCount() == 4);
        assertEquals(4, documents.getChildCount());
        RecyclerView history = hub.findViewById(R.id.rvReportsHistory);
        // History rows load on their own, so the wait is on laid-out children, the one office
        // document.
        waitFor(() -> history.getAdapter() != null && history.getChildCount() == 1);
        assertEquals("DD1850.pdf", ((TextView) history.getChildAt(0).findViewById(R.id.txtSimple)).getText().toString());

        // `tap` sends a down and up touch at the row's centre in the parent's coordinates, since
        // the history reacts to touches and not to `performClick`.
        tap(history, history.getChildAt(0));
        Intent next = nextStarted(hub);
        assertEquals(PdfInventoryCompletedActivity.class.getName(), component(next));
        assertEquals("DOC-OFFICE-1", next.getStringExtra("inventoryDocumentId"));
        // The history document is downloaded into a folder named after its document id before the
        // viewer starts.
        assertTrue(new File(context.getFilesDir(), "DOC-OFFICE-1/DD1850.pdf").length() > 0);
        PdfInventoryCompletedActivity pdf = Robolectric.buildActivity(PdfInventoryCompletedActivity.class, next).setup().get();
        // The sign button stays hidden for a PDF opened from the history.
        assertEquals(View.GONE, pdf.findViewById(R.id.btnSign).getVisibility());

        hub.findViewById(R.id.imgInventoryReport).performClick();
        assertEquals(InventoryReportActivity.class.getName(), component(nextStarted(hub)));
        // The job's report is saved under the job's folder before the report screen is started.
        assertTrue(new File(context.getFilesDir(), "JOB-0006/InventoryReport.pdf").length() > 0);

        hub.findViewById(R.id.imgInventoryReportDestination).performClick();
        next = nextStarted(hub);
        assertEquals(InventoryItemSelectedActivity.class.getName(), component(next));
        // The "no" value is passed on as a string, not a boolean.
        assertEquals("no", next.getStringExtra("isIso"));
    }

    /** The main menu's pull keeps each item's cubic feet as the office sent them. */
    @Test
    public void pulledItemsKeepTheirCubicFeet() {
        completedJob();
        // `value` returns the column as a string, so the stored 60 reads back as "60.0", the
        // office's figure kept as a real number.
        assertEquals("60.0", value("SELECT cubic_feet FROM InventoryItem WHERE edcid='JOB-0006' AND sticker='2'"));
    }

    /** A job the office has no report for: nothing is opened. */
    @Test
    public void noReportOpensNothing() {
        completedJob();
        // the office's copy of the report is gone
        Server.store.list("inventoryReportFiles").remove(0);
        InventoryFinishCompletedActivity hub = hub();
        hub.findViewById(R.id.imgInventoryReport).performClick();
        // Waiting for the progress overlay to hide and the button to re-enable makes sure the
        // failed fetch has finished; asserting earlier could pass only because nothing had started
        // yet.
        waitFor(() -> hub.findViewById(R.id.rlProgressInventory).getVisibility() == View.GONE && hub.findViewById(R.id.imgInventoryReport).isEnabled());
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
        assertTrue(!new File(context.getFilesDir(), "JOB-0006/InventoryReport.pdf").exists());
    }

    /** Job 2: picked items make the DD1850; signed, it is sent and joins the job's history. */
    @Test
    public void pickedItemsMakeASignedDocument() throws Exception {
        String sofa = completedJob();
        CompletedInventoryItemsActivity items = dd1850Items();
        ListView list = items.findViewById(R.id.listInventory);
        // Both the adapter's 2 items and at least one laid-out row are needed, since
        // `getChildAt(0)` is null until layout.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && list.getChildCount() > 0);
        // the item's destination notes
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent damages = nextStarted(items);
        assertEquals(DamagesInventoryReportActivity.class.getName(), component(damages));
        DamagesInventoryReportActivity report = Robolectric.buildActivity(DamagesInventoryReportActivity.class, damages).setup().get();
        ((EditText) report.findViewById(R.id.txtShipperNotes)).setText("Dent");
        report.findViewById(R.id.addItemDamage).performClick();
        // Saving the damage screen writes the typed notes to the item's row straight away.
        assertEquals("Dent", value("SELECT shipperNotes FROM InventoryItem WHERE id=?", sofa));

        ((CheckBox) list.getChildAt(0).findViewById(R.id.chkSelectItem)).setChecked(true);
        items.findViewById(R.id.btn_finish).performClick();
        Intent next = nextStarted(items);
        assertEquals(PdfInventoryCompletedActivity.class.getName(), component(next));
        ArrayList<String> ids = next.getStringArrayListExtra("jobsId");
        assertEquals("[" + sofa + "]", ids.toString());

        PdfInventoryCompletedActivity pdf = Robolectric.buildActivity(PdfInventoryCompletedActivity.class, next).setup().get();
        // Building the viewer writes the PDF named document_job into the files directory root.
        File file = new File(context.getFilesDir(), "DD1850_JOB-0006.pdf");
        // `pdfText` re-reads the whole file on each call; "A-1" is the sofa's lot and sticker.
        assertTrue(pdfText(file).contains("A-1") && pdfText(file).contains("Dent"));
        // the item's and its room's names
        assertTrue(pdfText(file), pdfText(file).contains("Sofa") && pdfText(file).contains("Bedroom"));
        pdf.findViewById(R.id.btnSign).performClick();
        Intent sign = shadowOf(pdf).getNextStartedActivity();
        assertEquals(InventoryFinishSignatureActivity.class.getName(), component(sign));
        // The signature screen is told which document it signs through `signaturePic`.
        assertEquals("DD1850", sign.getStringExtra("signaturePic"));

        // what the signature screen leaves behind
        File dir = new File(context.getFilesDir(), "JOB-0006");
        // The signature screen itself is not run, so the test writes the 20 by 10 PNG it would
        // leave; `mkdirs` is harmless when the folder already exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "signature_DD1850.png"))) {
            android.graphics.Bitmap.createBitmap(20, 10, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with page 0 as if the signature screen returned, which makes the
        // viewer stamp the signature and upload.
        shadowOf(pdf).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("currentPage", 0));
        assertTrue(pdfText(file).contains("Signature"));
        // The store already held the office's one document, so a size of 2 means the signed one
        // arrived, and index 1 is that new one.
        waitFor(() -> Server.store.list("inventoryDocuments").size() == 2);
        JsonObject sent = Server.store.list("inventoryDocuments").get(1).getAsJsonObject();
        assertEquals("JOB-0006", sent.get("JobEDCID").getAsString());
        assertEquals("DD1850_JOB-0006.pdf", sent.get("ReportName").getAsString());

        // A new hub reloads the history, which should now list both documents.
        RecyclerView history = hub().findViewById(R.id.rvReportsHistory);
        waitFor(() -> history.getAdapter() != null && history.getChildCount() == 2);
    }

    /** Job 2 by finger: a row of the DD1850 list opens its item's damage report, and its checkbox ticks. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aFingerOnADD1850RowOpensItsItem() {
        // The w360dp-h720dp qualifier gives the screen a fixed size, so rows have real bounds for
        // finger taps to land in.
        String sofa = completedJob();
        InventoryFinishCompletedActivity hub = hub();
        RecyclerView documents = hub.findViewById(R.id.rvReports);
        waitFor(() -> documents.getChildCount() == 4);
        // The first document row is the DD1850, as the extra checked below shows.
        Finger.tap(documents.getChildAt(0));
        Intent dd1850 = nextStarted(hub);
        assertEquals("DD1850", dd1850.getStringExtra("documentName"));
        CompletedInventoryItemsActivity items = Robolectric.buildActivity(CompletedInventoryItemsActivity.class, dd1850).setup().get();
        ListView list = items.findViewById(R.id.listInventory);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && list.getChildCount() > 0);
        Finger.tap(list.getChildAt(0));
        Intent damages = nextStarted(items);
        assertEquals(DamagesInventoryReportActivity.class.getName(), component(damages));
        assertEquals(sofa, damages.getStringExtra("itemId"));
        CheckBox check = list.getChildAt(0).findViewById(R.id.chkSelectItem);
        // A tap on the checkbox inside the row ticks it; it does not open the item again.
        Finger.tap(check);
        assertTrue(check.isChecked());
    }

    /** Job 2 by finger: a damage added to each item, the queen bed's deleted and added again with its typed notes; the sofa's stays. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aDeletedDamageLeavesTheOtherItemsDamage() {
        String sofa = completedJob();
        CompletedInventoryItemsActivity items = dd1850Items();
        ListView list = items.findViewById(R.id.listInventory);
        // Both rows must be laid out, because the loop reads children 0 and 1.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        DamagesInventoryReportActivity report = null;
        // Each item gets the first condition tile and first location tile added; after the loop
        // `report` holds the queen bed's screen, item 1.
        for (int item = 0; item < 2; item++) {
            Finger.tap(list.getChildAt(item));
            report = Robolectric.buildActivity(DamagesInventoryReportActivity.class, nextStarted(items)).setup().get();
            GridView damage = report.findViewById(R.id.gvCondition), location = report.findViewById(R.id.gvDamage);
            ListView shown = report.findViewById(R.id.listSeletecItem);
            waitFor(() -> damage.getChildCount() > 0 && location.getChildCount() > 0 && shown.getAdapter() != null);
            // Counts already shown damages, the sofa's one downloaded damage for instance, so the
            // wait expects exactly one more.
            int before = shown.getAdapter().getCount();
            Finger.tap(damage.getChildAt(0));
            Finger.tap(location.getChildAt(0));
            Finger.tap(report.findViewById(R.id.addItem));
            waitFor(() -> shown.getAdapter().getCount() == before + 1);
        }
        // the queen bed's one damage, deleted while notes are typed and tiles are checked
        ListView bed = report.findViewById(R.id.listSeletecItem);
        GridView damage = report.findViewById(R.id.gvCondition), location = report.findViewById(R.id.gvDamage);
        ((EditText) report.findViewById(R.id.txtShipperNotes)).setText("Dent");
        Finger.tap(damage.getChildAt(0));
        Finger.tap(location.getChildAt(0));
        // With notes typed and tiles checked, tapping the bed's only damage selects it for the
        // cancel button to delete.
        Finger.tap(bed.getChildAt(0));
        Finger.tap(report.findViewById(R.id.cancelItem));
        // A count of 0 shows the bed had no downloaded damage, only the one just added.
        waitFor(() -> bed.getAdapter().getCount() == 0);
        // those tiles checked again and added, then the notes saved
        Finger.tap(damage.getChildAt(0));
        Finger.tap(location.getChildAt(0));
        Finger.tap(report.findViewById(R.id.addItem));
        waitFor(() -> bed.getAdapter().getCount() > 0);
        // Saving after the delete and re-add must still keep the typed notes.
        Finger.tap(report.findViewById(R.id.addItemDamage));
        String bedId = report.getIntent().getStringExtra("itemId");
        // Exactly one condition remains, so the deleted one was not left behind; "1 = Top" comes
        // from the first location tile.
        assertEquals("1", value("SELECT COUNT(*) FROM InventoryItemConditions WHERE itemInventoryId=?", bedId));
        assertEquals("1 = Top", value("SELECT location FROM InventoryItemConditions WHERE itemInventoryId=?", bedId));
        assertEquals("Dent", value("SELECT shipperNotes FROM InventoryItem WHERE id=?", bedId));
        // the sofa's pulled damage and the one added
        assertEquals("2", value("SELECT COUNT(*) FROM InventoryItemConditions WHERE itemInventoryId=?", sofa));
    }

    /** Job 3: the DD619 carries the remarks typed. */
    @Test
    public void remarksGoIntoTheDD619() throws Exception {
        completedJob();
        RemarksActivity remarks = Robolectric.buildActivity(RemarksActivity.class,
                new Intent(context, RemarksActivity.class).putExtra("edcid", "JOB-0006").putExtra("name", "Taylor Reed")
                        .putExtra("documentName", "DD619")).setup().get();
        ((EditText) remarks.findViewById(R.id.txtRemarks)).setText("Extra stairs carry");
        // The typed remarks travel on to the viewer, which writes them into the DD619 PDF.
        remarks.findViewById(R.id.btnNextRemark).performClick();
        Intent next = nextStarted(remarks);
        assertEquals(PdfInventoryCompletedActivity.class.getName(), component(next));
        Robolectric.buildActivity(PdfInventoryCompletedActivity.class, next).setup();
        assertTrue(pdfText(new File(context.getFilesDir(), "DD619_JOB-0006.pdf")).contains("Extra stairs carry"));
    }

    /** Job 4 after a search: the one row shown opens and ticks its own item, the queen bed. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aSearchedRowIsItsOwnItem() {
        completedJob();
        // The queen bed is the job's lot A, sticker 2 item.
        String bed = value("SELECT id FROM InventoryItem WHERE edcid='JOB-0006' AND lot='A' AND sticker='2'");
        InventoryItemSelectedActivity selected = Robolectric.buildActivity(InventoryItemSelectedActivity.class,
                new Intent(context, InventoryItemSelectedActivity.class).putExtra("edcid", "JOB-0006").putExtra("name", "Taylor Reed")
                        .putExtra("isIso", "no")).setup().get();
        RecyclerView rv = selected.findViewById(R.id.rvInventoryCompletedItems);
        // Three rows: the room's header and the two items.
        waitFor(() -> rv.getChildCount() == 3);
        ((SearchView) selected.findViewById(R.id.svInvItems)).setQuery("queen", false);
        waitFor(() -> rv.getChildCount() == 1);
        Finger.tap(rv.getChildAt(0).findViewById(R.id.txtInvItemName));
        // After filtering, row 0 must map to the bed and not to the item that held that position
        // before the search.
        assertEquals(bed, nextStarted(selected).getStringExtra("itemId"));
        Finger.tap(rv.getChildAt(0).findViewById(R.id.rbShipperCheck));
        Finger.tap(selected.findViewById(R.id.btn_job_atdestination));
        // The destination button saves the tick as 1 in the bed's at-destination row.
        assertEquals("1", value("SELECT isShipmentCheck FROM InventoryItemAtDestination WHERE itemId=?", bed));
    }

    /** Job 4: the shipper's check of an item is kept and shown on the at-destination report. */
    @Test
    public void atDestinationChecksReachTheReport() throws Exception {
        String sofa = completedJob();
        InventoryItemSelectedActivity selected = Robolectric.buildActivity(InventoryItemSelectedActivity.class,
                new Intent(context, InventoryItemSelectedActivity.class).putExtra("edcid", "JOB-0006").putExtra("name", "Taylor Reed")
                        .putExtra("isIso", "no")).setup().get();
        RecyclerView rv = selected.findViewById(R.id.rvInventoryCompletedItems);
        // the room's header, then its items: the sofa first
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 1);
        // the item's notes first
        rv.getChildAt(1).performClick();
        Intent detail = nextStarted(selected);
        assertEquals(DetailInvItemCompletedActivity.class.getName(), component(detail));
        assertEquals(sofa, detail.getStringExtra("itemId"));
        DetailInvItemCompletedActivity notes = Robolectric.buildActivity(DetailInvItemCompletedActivity.class, detail).setup().get();
        ((EditText) notes.findViewById(R.id.edtShipperNotes)).setText("Scratch on arm");
        notes.findViewById(R.id.btnJobAtdestination).performClick();
        // Saving the notes closes the detail screen.
        assertTrue(notes.isFinishing());

        rv.getChildAt(1).findViewById(R.id.rbShipperCheck).performClick();
        // The tick may be applied after the click returns, so the test waits for it.
        waitFor(() -> ((CheckBox) rv.getChildAt(1).findViewById(R.id.rbShipperCheck)).isChecked());
        selected.findViewById(R.id.btn_job_atdestination).performClick();
        // one row per item, holding the state shown
        assertEquals("1", value("SELECT COUNT(*) FROM InventoryItemAtDestination WHERE itemId=?", sofa));
        assertEquals("1", value("SELECT isShipmentCheck FROM InventoryItemAtDestination WHERE itemId=?", sofa));
        Intent next = nextStarted(selected);
        assertEquals(PdfAtDestinationActivity.class.getName(), component(next));

        PdfAtDestinationActivity report = Robolectric.buildActivity(PdfAtDestinationActivity.class, next).setup().get();
        // Everything fits on one page, so the page counter reads "1 / 1".
        assertEquals("1 / 1", ((TextView) report.findViewById(R.id.txtCountPages)).getText().toString());
        String text = pdfText(new File(context.getFilesDir(), "InventoryAtDestination_JOB-0006.pdf"));
        // The report's text must hold the sofa's lot and sticker, an X and the typed note.
        assertTrue(text, text.contains("A-1") && text.contains("X") && text.contains("Scratch"));
    }
}
