package com.zalvevel.movecoordinator.estimates;

import com.zalvevel.movecoordinator.testsupport.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.document_template.DocumentTemplateActivity;
import com.zalvevel.movecoordinator.document_template.ViewTemplateActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.QuickQuoteTariffActivity;
import com.zalvevel.movecoordinator.testsupport.TestServer;
import com.zalvevel.movecoordinator.utilities.CreateCubeSheetReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Server;
import stubserver.Store;

/** The estimate report, the quick quote and the document templates. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class EstimatesTest {

    static final String LOGIN = "EST-L1", JOB = "JOB-0003";
    private final Context context = RuntimeEnvironment.getApplication();
    private SQLiteDatabase db;

    @Before
    public void seed() {
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
                .edit().putString("loginEDCID", LOGIN).putString("token", "T-EST").commit();
        db = new MoveDBHelper(context).getWritableDatabase();
        insert("Jobs", "EDCID", JOB, "branch", "B1", "mail", "ann@example.com", "phone", "5550100");
    }

    void insert(String table, Object... kv) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) {
            v.put((String) kv[i], String.valueOf(kv[i + 1]));
        }
        db.insert(table, null, v);
    }

    static void waitFor(BooleanSupplier condition) {
        Wait.waitFor(condition);
    }

    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void startServer() {
        TestServer.start();
        Server.store.sessions.put("T-EST", Store.obj("Id", "1", "EDCID", LOGIN));
    }

    @Test
    public void reportFillsTheCompanyTemplateWithTheEstimate() {
        insert("CatalogCategories", "edcidLogin", LOGIN, "EDCID", "CAT-1", "name", "Transportation");
        insert("CatalogDescription", "edcidLogin", LOGIN, "EDCID", "D-1", "categoryId", "CAT-1", "name", "Linehaul");
        insert("Estimates", "edcidLogin", LOGIN, "edcid", JOB, "idEstimate", "E-1", "estimateType", "Local",
                "tariffType", "Standard", "notes", "Piano on 2nd floor", "correlative", 1);
        insert("EstimatedItemDetail", "edcid_login", LOGIN, "edcid", JOB, "id", "I-1", "estimatedId", "E-1",
                "categoryId", "CAT-1", "itemId", "D-1", "qtySource1", 2, "price", 50, "subtotal", 100, "tax", 10, "total", 110, "description", "");
        insert("CompanyFormats", "edcidLogin", LOGIN, "branchName", "All", "estimateTypeId", "ET-1", "width", "612",
                "height", "792", "resportFormat", "x<!doctype html><html>@note@|@rowCategory@[@categoryName@ "
                        + "@categorySubtotal@:@rowService@(@serviceName@ @serviceQty1@ @serviceTotal@)@rowServiceEnd@"
                        + "@services@]@rowCategoryEnd@@categories@|@totalReport@</html>y");
        Intent intent = new Intent(context, EstimatedReportActivity.class).putExtra("edcid", JOB)
                .putExtra("estimateType", "ET-1").putExtra("estimatedId", "E-1").putExtra("tariffId", "Standard");
        EstimatedReportActivity report = Robolectric.buildActivity(EstimatedReportActivity.class, intent).setup().get();
        WebView wv = report.findViewById(R.id.wv_estimated_report);
        waitFor(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        assertEquals("<!doctype html><html>Piano on 2nd floor|[Transportation 100.00:(Linehaul  2 110.00)]|110.00</html>",
                shadowOf(wv).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void quickQuotePricesLinehaulFullPackAndDiscount() {
        new MoveDBHelper(context).loadMiles(); // the app's table of 3-digit zip pairs: 100 -> 606 is 790 miles
        insert("Automatic_TariffsLinehaul", "edcidLogin", LOGIN, "tariffId", "7", "FromMiles", 701, "ToMiles", 800,
                "FromWeight", 4000, "ToWeight", 4999, "Tariff", 60);
        insert("Automatic_TariffSchedule", "edcidLogin", LOGIN, "tariffId", "7", "ZIP3", "606", "Schedule", 2);
        insert("AutomaticTariffs_FullPack", "edcidLogin", LOGIN, "tariffId", "7", "Schedule", 2, "FromWeight", 4000,
                "ToWeight", 4999, "Type", 1, "PackTariff", 12.5);
        QuickQuoteActivity qq = Robolectric.buildActivity(QuickQuoteActivity.class).setup().get();
        qq.findViewById(R.id.rlQQTariff).performClick();
        Intent picker = shadowOf(qq).getNextStartedActivity();
        assertEquals(QuickQuoteTariffActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("tariff", picker.getStringExtra("type"));
        shadowOf(qq).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("tariffId", "7").putExtra("tariffName", "Interstate 400"));
        ((TextView) qq.findViewById(R.id.edtQQPickupZip)).setText("60601");
        ((TextView) qq.findViewById(R.id.edtQQDeliveryZip)).setText("10001");
        ((TextView) qq.findViewById(R.id.edtQQWeight)).setText("4200");
        ((TextView) qq.findViewById(R.id.edtQQPacking)).setText("100");
        ((TextView) qq.findViewById(R.id.edtQQDiscount)).setText("10");
        ((android.widget.Switch) qq.findViewById(R.id.swPackingYesOrNo)).setChecked(true);
        qq.findViewById(R.id.btnCalculate).performClick();
        // (60 x 42 cwt + 12.5 x 42 cwt + 100) less 10 %
        assertEquals("Interstate 400", ((TextView) qq.findViewById(R.id.txtQQTariff)).getText().toString());
        assertEquals("$ 2,830.50", ((TextView) qq.findViewById(R.id.txtQQTotal)).getText().toString());
    }

    @Test
    public void surveyTemplateIsDownloadedAndShown() {
        startServer();
        insert("Jobs", "edcidLogin", LOGIN, "EDCID", "JOB-9", "shipmentType", "Domestic");
        insert("DocumentTemplate", "Id", "DT-2", "Name", "Estimate Cover Letter", "ShipmentType", "Domestic",
                "FileFormat", "pdf", "AvailableSurvey", 1);
        Intent intent = new Intent(context, DocumentTemplateActivity.class).putExtra("from", "survey").putExtra("edcid", "JOB-9");
        DocumentTemplateActivity docs = Robolectric.buildActivity(DocumentTemplateActivity.class, intent).setup().get();
        ListView list = docs.findViewById(R.id.documentTemplateList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        Intent viewer = nextStarted(docs);
        assertEquals(ViewTemplateActivity.class.getName(), viewer.getComponent().getClassName());
        File file = new File(context.getFilesDir(), viewer.getStringExtra("filename"));
        assertTrue(file.getName(), file.length() > 0);
    }

    @Test
    public void shipmentTemplateOpensTheFileItSaved() {
        startServer();
        insert("Shipments", "id", "SH-1", "type", "Domestic");
        insert("DocumentTemplate", "Id", "DT-1", "Name", "Bill of Lading", "ShipmentType", "Domestic@@@Military",
                "FileFormat", "pdf", "AvailableMovestarMobile", 1);
        Intent intent = new Intent(context, DocumentTemplateActivity.class).putExtra("from", "move").putExtra("shipmentId", "SH-1");
        DocumentTemplateActivity docs = Robolectric.buildActivity(DocumentTemplateActivity.class, intent).setup().get();
        ListView list = docs.findViewById(R.id.documentTemplateList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        Intent viewer = nextStarted(docs);
        assertEquals("Bill of Lading.pdf", viewer.getStringExtra("filename"));
        assertTrue(new File(context.getFilesDir(), "Bill of Lading.pdf").length() > 0);

        ViewTemplateActivity view = Robolectric.buildActivity(ViewTemplateActivity.class, viewer).setup().get();
        shadowOf(view).clickMenuItem(R.id.email);
        Intent mail = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.zalvevel.movecoordinator/Bill of Lading.pdf",
                String.valueOf(mail.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void cubeSheetCountsTheCartonsThatGoAndStay() {
        insert("CatalogCartons", "edcidLogin", LOGIN, "ID", "C-1", "name", "Book carton", "cubicFeet", 1.5);
        for (String[] pack : new String[][]{{"CP", "false"}, {"CP", "false"}, {"CP", "true"}, {"PBO", "false"}}) {
            insert("DetailsItemPack", "edcidLogin", LOGIN, "edcid", JOB, "itemId", "C-1", "typePackage", pack[0], "noGo", pack[1]);
        }
        String html = new CreateCubeSheetReport(LOGIN, JOB,
                "<!doctype html><html>@totalCP@/@totalCPNOGO@ @totalPBO@/@totalPBONOGO@ @cartonsDetail@</html>",
                context, "false", false).createReport();
        assertTrue(html, html.startsWith("<!doctype html><html>2/1 1/0 "));
        assertTrue(html, html.contains("Book carton"));
    }
}
