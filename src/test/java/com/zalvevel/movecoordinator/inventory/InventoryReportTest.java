package com.zalvevel.movecoordinator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.zalvevel.movecoordinator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Server;

/** J8 and J9: the report signed page by page and submitted; the whole report viewed. */
@RunWith(RobolectricTestRunner.class)
public class InventoryReportTest extends InventoryTestBase {

    private void oneItemJob() throws Exception {
        job("J1", "in_progress", 0);
        // the specialist's own signature, as the initials-and-signature set-up leaves it
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "sg_" + LOGIN + ".png"))) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        InventorySpecialistsTest data = new InventorySpecialistsTest();
        data.db = db;
        data.item("J1", "IT-1", "A", "1");
        insert("InventorySpecialist", "edcidLogin", LOGIN, "edcid", LOGIN, "shipment_edcid", "J1", "job_Id", "J1");
        // the report's symbol table lists the carrier's full catalogs (30 conditions, 21 locations)
        for (int i = 2; i <= 30; i++)
            insert("ItemsCondition", "edcidLogin", LOGIN, "ID", "IC-" + i, "name", "Condition " + i, "conditionCode", "C" + i,
                    "conditionOrder", String.valueOf(i), "d", "0");
        for (int i = 2; i <= 21; i++)
            insert("DamageLocation", "edcidLogin", LOGIN, "ID", "DL-" + i, "name", "Location " + i, "damageLocationCode",
                    String.valueOf(i), "damageLocationOrder", String.valueOf(i), "d", "0");
    }

    /** Signs every page through the signature screen, previews the merged report and submits it. */
    private InventoryReportByPagesActivity2 signAndSubmit() {
        Intent intent = new Intent(context, InventoryReportByPagesActivity2.class)
                .putExtra("edcid", "J1").putExtra("typeView", "finish").putExtra("name", "Job J1");
        InventoryReportByPagesActivity2 report = Robolectric.buildActivity(InventoryReportByPagesActivity2.class, intent).setup().get();
        TextView pages = report.findViewById(R.id.txtCountPages);
        Button next = report.findViewById(R.id.btn_next);
        waitFor(() -> pages.getText().toString().startsWith("Page 1 of ") && next.isEnabled());
        int total = Integer.parseInt(pages.getText().toString().substring("Page 1 of ".length()));
        for (int page = 1; page <= total; page++) {
            shadowOf(report).clickMenuItem(R.id.signature);
            Intent sign = shadowOf(report).getNextStartedActivityForResult().intent;
            shadowOf(report).getNextStartedActivity();
            assertEquals(page, sign.getIntExtra("currentPage", 0));
            InventoryFinishSignatureActivity signature = Robolectric.buildActivity(InventoryFinishSignatureActivity.class, sign).setup().get();
            View pad = ((LinearLayout) signature.findViewById(R.id.mysignatureSettings)).getChildAt(0);
            long now = SystemClock.uptimeMillis();
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 90, 20, 0));
            signature.findViewById(R.id.imgSignature_save).performClick();
            shadowOf(report).receiveResult(sign, Activity.RESULT_OK, shadowOf(signature).getResultIntent());
            waitFor(next::isEnabled);
            next.performClick();
            final int shown = page + 1;
            if (page < total)
                waitFor(() -> pages.getText().toString().equals("Page " + shown + " of " + total) && next.isEnabled());
        }
        waitFor(() -> new File(context.getFilesDir(), "J1/InventoryReport.pdf").exists() && next.isEnabled());
        next.performClick(); // FINISH
        return report;
    }

    @Test
    public void signedPagesAreSubmitted() throws Exception {
        oneItemJob();
        InventoryReportByPagesActivity2 report = signAndSubmit();
        Intent next = nextStarted(report);
        assertEquals(InventoryActivity.class.getName(), component(next));
        assertEquals("completed", value("SELECT status FROM Jobs WHERE EDCID='J1'"));
        assertTrue(Server.store.list("completedInventories").toString().contains("J1"));
        assertEquals(1, Server.store.list("inventoryReports").size());
        int pages = new PdfReader(new File(context.getFilesDir(), "J1/InventoryReport.pdf").getPath()).getNumberOfPages();
        assertEquals(pages, Server.store.list("inventorySignatures").size());
        assertEquals("A-1-Black", Server.store.map("inventories").getAsJsonObject("J1").getAsJsonArray("inventory_item")
                .get(0).getAsJsonObject().get("StickerNo").getAsString());
    }

    @Test
    public void aStepAlreadyDoneIsNotSentAgain() throws Exception {
        oneItemJob();
        for (String[] step : new String[][]{{"sendItemPictures", ""}, {"sendInventoryPictures", ""}, {"sendInventoryReport", "ok"}, {"isInventoryCompleted", ""}})
            insert("InventorySteps", "edcidLogin", LOGIN, "edcid", "J1", "step", step[0], "status", step[1]);
        nextStarted(signAndSubmit());
        assertEquals(0, Server.store.list("inventoryReports").size());
        assertEquals("completed", value("SELECT status FROM Jobs WHERE EDCID='J1'"));
        assertEquals("ok", value("SELECT status FROM InventorySteps WHERE edcid='J1' AND step='isInventoryCompleted'"));
    }

    @Test
    public void wholeReportIsViewed() throws Exception {
        oneItemJob();
        FinishInventoryActivity finish = Robolectric.buildActivity(FinishInventoryActivity.class,
                new Intent(context, FinishInventoryActivity.class).putExtra("edcid", "J1").putExtra("name", "Job J1")).setup().get();
        finish.findViewById(R.id.imgInventoryReport).performClick();
        Intent next = nextStarted(finish);
        assertEquals(InventoryReportActivity.class.getName(), component(next));
        InventoryReportActivity report = Robolectric.buildActivity(InventoryReportActivity.class, next).setup().get();
        waitFor(() -> report.findViewById(R.id.pdfView).isEnabled());
        File pdf = new File(context.getFilesDir(), "InventoryReport_BL-J1_Ann_Lee.pdf");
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
        shadowOf(specialists).clickMenuItem(R.id.menu_sync_specialist);
        waitFor(() -> count("SELECT * FROM InventoryItem WHERE edcid='SPJ-2'") == 1);

        FinishInventoryActivity finish = Robolectric.buildActivity(FinishInventoryActivity.class,
                new Intent(context, FinishInventoryActivity.class).putExtra("edcid", "JOB-0004").putExtra("name", "Morgan Hale")).setup().get();
        finish.findViewById(R.id.imgInventoryReport).performClick();
        InventoryReportActivity report = Robolectric.buildActivity(InventoryReportActivity.class, nextStarted(finish)).setup().get();
        waitFor(() -> report.findViewById(R.id.pdfView).isEnabled());
        File[] pdf = context.getFilesDir().listFiles((dir, name) -> name.startsWith("InventoryReport_") && name.endsWith(".pdf"));
        assertEquals(1, pdf.length);
        PdfReader reader = new PdfReader(pdf[0].getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++)
            text.append(PdfTextExtractor.getTextFromPage(reader, page));
        assertTrue(text.toString(), text.toString().contains("Queen Bed"));
        assertTrue(text.toString(), text.toString().contains("Sofa"));
    }
}
