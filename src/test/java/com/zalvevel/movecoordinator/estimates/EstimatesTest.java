/*
 * Robolectric tests of the estimate report, the quick quote, the survey and shipment document
 * templates and the cube sheet, run against the stub server that TestServer starts. Before each
 * test, seed saves the estimator id in preferences and opens the writable database that insert
 * fills. signInAndSync signs in and taps the Survey row of the main menu, which downloads the
 * jobs, catalogs and tariffs that later steps read. waitFor polls through Wait, and nextStarted
 * and started poll the activity's queue of started intents. signInAndSync and syncSurvey are
 * public so the survey tests can run the same sign-in and sync.
 */
package com.zalvevel.movecoordinator.estimates;

import com.zalvevel.movecoordinator.testsupport.Finger;
import com.zalvevel.movecoordinator.testsupport.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.LoginActivity;
import com.zalvevel.movecoordinator.MainMenuActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.document_template.DocumentTemplateActivity;
import com.zalvevel.movecoordinator.document_template.ViewTemplateActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.QuickQuoteTariffActivity;
import com.zalvevel.movecoordinator.survey.SurveyActivity;
import com.zalvevel.movecoordinator.testsupport.TestServer;
import com.zalvevel.movecoordinator.utilities.CreateCubeSheetReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Server;

/** The estimate report, the quick quote and the document templates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // the main menu lays out all its rows
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class EstimatesTest {

    /**
     * LOGIN goes into preferences and into the login column of each row inserted here; JOB is the
     * job those rows and the screens' intents point to.
     */
    static final String LOGIN = "EST-0001", JOB = "JOB-0001";
    private final Context context = RuntimeEnvironment.getApplication();
    private SQLiteDatabase db;

    @Before
    public void seed() {
        // commit writes synchronously, so the id is already stored when any screen or helper of
        // the test reads it.
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
                .edit().putString("loginEDCID", LOGIN).commit();
        // Opened before each test so insert writes to the same database the screens query.
        db = new MoveDBHelper(context).getWritableDatabase();
    }

    /**
     * kv alternates column name and value, so its length must be even; each value is stored as
     * text through String.valueOf, so the number 2 is written as "2".
     */
    void insert(String table, Object... kv) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) {
            v.put((String) kv[i], String.valueOf(kv[i + 1]));
        }
        // SQLiteDatabase.insert returns -1 instead of throwing when a row cannot be written, and
        // the result is not checked, so such a row only surfaces when a later assertion fails.
        db.insert(table, null, v);
    }

    /**
     * Gives the static helpers and the tests one short name for the shared polling wait.
     */
    static void waitFor(BooleanSupplier condition) {
        Wait.waitFor(condition);
    }

    static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda hand back the intent it found, because a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        // Each call to getNextStartedActivity removes the intent it returns, so this yields the
        // first intent started, whatever its class.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Signs in as the seeded estimator (admin, EST-0001) and opens Survey on the main menu: its sync
     * downloads the jobs, the estimate catalogs, the tariffs and the billing fuel from the server.
     * Public for the survey tests (what was done offline goes out at this sync). Returns the main menu's intent.
     */
    public static Intent signInAndSync(Context context) throws Exception {
        // The stub server must be running before any screen makes a request.
        TestServer.start();
        // The stub's app record carries this build's own versionName, so the version the server
        // reports matches the one being run.
        Server.store.map("app").addProperty("MovestarAndroidVersion",
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        // setup takes the activity through create, start and resume, so its views exist before the
        // text is typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtLoginUser)).setText("admin");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("admin123");
        login.findViewById(R.id.btn_login).performClick();
        // Intents of other classes that the login starts first, such as permission requests, are
        // skipped and discarded on the way.
        Intent toMenu = started(login, MainMenuActivity.class);
        // The menu is built from the very intent the login started, so it gets the same extras it
        // would after a real sign-in.
        syncSurvey(toMenu);
        return toMenu;
    }

    /** Opens Survey on the main menu, back there signed in: its sync first sends what was done offline. */
    public static void syncSurvey(Intent toMenu) {
        // The main menu is built again from the sign-in's intent, so a later sync reuses the same
        // signed-in state.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, toMenu).setup().get();
        RecyclerView rv = menu.findViewById(R.id.rvTariff);
        // Waits until every adapter item has a laid-out child; the tall screen set in @Config
        // leaves room for all rows, and otherwise the loop below could miss the survey row.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == rv.getAdapter().getItemCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The row is found by the tag on its txtModule view, not by its position or text.
            if ("survey".equals(row.findViewById(R.id.txtModule).getTag())) {
                tap(rv, row);
            }
        }
        // Returns once the menu has started SurveyActivity, discarding any intents started in
        // between.
        started(menu, SurveyActivity.class);
    }

    /** A finger tapping the row of the list. */
    private static void tap(RecyclerView rv, View row) {
        // Event times come from uptimeMillis, the clock MotionEvent times use.
        long now = SystemClock.uptimeMillis();
        // getX and getY are relative to the RecyclerView, which receives the events; a row at y
        // 100 with height 60 is tapped at y 130.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        // A down and an up at the same point 50 ms apart, with no move between, reads as a tap
        // rather than a drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The main menu's download of the automatic tariffs (MainMenuActivity's sync), for the signed-in estimator. */
    static void downloadTariffs(Context context) throws Exception {
        TestServer.start();
        // The token written next is accepted only because this session maps it to the first
        // account in the stub's store.
        Server.store.sessions.put("T-ESTIMATES", Server.store.list("accounts").get(0).getAsJsonObject());
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
                .edit().putString("token", "T-ESTIMATES").commit();
        // The helper sends the stored token with the request for LOGIN's automatic tariffs.
        new MoveDBHelper(context).automaticTarrifs(LOGIN, "tariff", "0");
    }

    /** The next screen of this class the activity started (skipping others, such as permission requests). */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent[] next = new Intent[1];
        // Keeps taking intents off the queue, dropping those of other classes, until one names the
        // wanted screen.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(screen.getName()));
        return next[0];
    }

    @Test
    public void reportFillsTheCompanyTemplateWithTheEstimate() throws Exception {
        // The sync supplies the job and the catalogs that the report reads.
        signInAndSync(context);
        // Estimate E-1 of type ET-1; the item row below links to it through estimatedId.
        insert("Estimates", "edcidLogin", LOGIN, "edcid", JOB, "idEstimate", "E-1", "estimateType", "ET-1",
                "tariffType", "TY-1", "notes", "Piano on 2nd floor", "correlative", 1);
        // Quantity 2 at price 50 gives subtotal 100, and tax 10 brings the total to 110.
        insert("EstimatedItemDetail", "edcid_login", LOGIN, "edcid", JOB, "id", "I-1", "estimatedId", "E-1",
                "categoryId", "CA-1", "itemId", "DE-1", "qtySource1", 2, "price", 50, "subtotal", 100, "tax", 10, "total", 110, "description", "");
        // The tariffId extra is text, and it appears in the report's heading.
        Intent intent = new Intent(context, EstimatedReportActivity.class).putExtra("edcid", JOB)
                .putExtra("estimateType", "ET-1").putExtra("estimatedId", "E-1").putExtra("tariffId", "Interstate 2025");
        EstimatedReportActivity report = Robolectric.buildActivity(EstimatedReportActivity.class, intent).setup().get();
        WebView wv = report.findViewById(R.id.wv_estimated_report);
        // The shadow's last loadDataWithBaseURL stays null until the activity has handed its HTML
        // to the WebView.
        waitFor(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        // the template of estimate type ET-1 for the job's branch BR-1
        String html = shadowOf(wv).getLastLoadDataWithBaseURL().data;
        // The HTML is the assertion message, so a failure prints the whole page.
        assertTrue(html, html.startsWith("<!doctype html>") && html.endsWith("</html>"));
        assertTrue(html, html.contains("<h3>Estimate (Binding, Interstate 2025)"));
        // The row shows qtySource1 as 2 and the price as 50.00, with two decimals.
        assertTrue(html, html.contains("<td>Line haul </td><td class=\"r\">2</td><td class=\"r\">50.00</td>"));
        // Total 110 is shown as 110.00, followed by the estimate's notes.
        assertTrue(html, html.contains("<b>Total: $ 110.00</b></p><p>Notes: Piano on 2nd floor</p>"));
    }

    @Test
    public void quickQuotePricesLinehaulFullPackFullUnpackAndDiscount() throws Exception {
        // Miles come from the app's zip3 table, so it is loaded before the quote looks up a
        // distance.
        new MoveDBHelper(context).loadMiles(); // the app's table of 3-digit zip pairs: 100 -> 606 is 790 miles
        downloadTariffs(context); // TRF-1 "Interstate 2025": its 701-800 miles line haul, schedule 2 of zips 606 and 100, full pack
        // No intent extras: the tariff is chosen through the picker.
        QuickQuoteActivity qq = Robolectric.buildActivity(QuickQuoteActivity.class).setup().get();
        qq.findViewById(R.id.rlQQTariff).performClick();
        // The picker is checked before it is built, because its "type" extra decides what it
        // lists.
        Intent picker = shadowOf(qq).getNextStartedActivity();
        assertEquals(QuickQuoteTariffActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("tariff", picker.getStringExtra("type"));
        QuickQuoteTariffActivity tariffs = Robolectric.buildActivity(QuickQuoteTariffActivity.class, picker).setup().get();
        RecyclerView rv = tariffs.findViewById(R.id.rvTariff);
        // Exactly one tariff was downloaded, so the list has a single row.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 1);
        tap(rv, rv.getChildAt(0));
        // Tapping the row sets the picker's result and finishes it.
        waitFor(tariffs::isFinishing);
        // The result is handed back to the quick quote by hand, because the two activities were
        // built separately.
        shadowOf(qq).receiveResult(picker, Activity.RESULT_OK, shadowOf(tariffs).getResultIntent());
        ((TextView) qq.findViewById(R.id.edtQQPickupZip)).setText("60601");
        ((TextView) qq.findViewById(R.id.edtQQDeliveryZip)).setText("10001");
        ((TextView) qq.findViewById(R.id.edtQQWeight)).setText("4200");
        ((TextView) qq.findViewById(R.id.edtQQPacking)).setText("100");
        ((TextView) qq.findViewById(R.id.edtQQDiscount)).setText("10");
        View unpack = qq.findViewById(R.id.swUnpackingYesOrNo);
        // Scrolls the switches onto the screen so the taps below land on them.
        unpack.requestRectangleOnScreen(new Rect(0, 0, unpack.getWidth(), unpack.getHeight()), true); // scrolled to the switches
        // Turns on full pack, then full unpack.
        Finger.tap(qq.findViewById(R.id.swPackingYesOrNo));
        Finger.tap(unpack);
        Finger.tap(qq.findViewById(R.id.btnCalculate));
        // (60 x 42 cwt + 12.5 x 42 cwt of full pack + 4 x 42 cwt of full unpack + 100) less 10 %
        assertEquals("Interstate 2025", ((TextView) qq.findViewById(R.id.txtQQTariff)).getText().toString());
        // 60 x 42 = 2,520, plus 12.5 x 42 = 525, plus 4 x 42 = 168, plus packing 100, makes 3,313;
        // less 10 % (331.30) leaves 2,981.70.
        assertEquals("$ 2,981.70", ((TextView) qq.findViewById(R.id.txtQQTotal)).getText().toString());
        // a pickup zip too short for a zip3: no miles (95 x 42 cwt of 0-250 miles), no full pack
        ((TextView) qq.findViewById(R.id.edtQQPickupZip)).setText("60");
        Finger.tap(qq.findViewById(R.id.btnCalculate));
        // 95 x 42 = 3,990, plus unpack 168, plus packing 100, makes 4,258; less 425.80 leaves
        // 3,832.20, as unpack still counts and full pack no longer does.
        assertEquals("$ 3,832.20", ((TextView) qq.findViewById(R.id.txtQQTotal)).getText().toString());
    }

    @Test
    public void surveyTemplateIsDownloadedAndShown() throws Exception {
        signInAndSync(context); // the survey catalogs hold the template DT-2 of domestic jobs
        // With from set to survey, the templates are chosen by the job's edcid.
        Intent intent = new Intent(context, DocumentTemplateActivity.class).putExtra("from", "survey").putExtra("edcid", JOB);
        DocumentTemplateActivity docs = Robolectric.buildActivity(DocumentTemplateActivity.class, intent).setup().get();
        ListView list = docs.findViewById(R.id.documentTemplateList);
        // The synced catalogs hold a single template for this job.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        Intent viewer = nextStarted(docs);
        assertEquals(ViewTemplateActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer's filename extra names a file in the app's files directory.
        File file = new File(context.getFilesDir(), viewer.getStringExtra("filename"));
        // The name is trimmed before it is compared.
        assertEquals("Survey Agreement.pdf", file.getName().trim());
        // A non-empty file shows the template was actually downloaded and saved.
        assertTrue(file.getName(), file.length() > 0);
    }

    @Test
    public void shipmentTemplateOpensTheFileItSaved() throws Exception {
        signInAndSync(context);
        // Fills the local shipments and their templates, as the sign-in sync does not.
        new MoveDBHelper(context).getShipmentsFromServer(); // as the dashboard downloads the shipments and templates
        // With from set to move, templates are chosen by shipmentId, not by edcid.
        Intent intent = new Intent(context, DocumentTemplateActivity.class).putExtra("from", "move").putExtra("shipmentId", "MV-0001");
        DocumentTemplateActivity docs = Robolectric.buildActivity(DocumentTemplateActivity.class, intent).setup().get();
        ListView list = docs.findViewById(R.id.documentTemplateList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        Intent viewer = nextStarted(docs);
        assertEquals("Bill of Lading.pdf", viewer.getStringExtra("filename"));
        // The file sits in the files directory under the same name the viewer receives.
        assertTrue(new File(context.getFilesDir(), "Bill of Lading.pdf").length() > 0);

        ViewTemplateActivity view = Robolectric.buildActivity(ViewTemplateActivity.class, viewer).setup().get();
        // The email menu item starts a chooser that wraps the actual mail intent.
        shadowOf(view).clickMenuItem(R.id.email);
        // A chooser carries its target intent in EXTRA_INTENT.
        Intent mail = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The attachment is a content Uri with the file name written unencoded, spaces included.
        assertEquals("content://com.zalvevel.movecoordinator/Bill of Lading.pdf",
                String.valueOf(mail.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void cubeSheetCountsTheCartonsThatGoAndStay() throws Exception {
        signInAndSync(context); // the job and the carton CT-1 "Small Box" of the survey catalogs
        // Three CP rows, one with noGo true, and one PBO row that goes.
        for (String[] pack : new String[][]{{"CP", "false"}, {"CP", "false"}, {"CP", "true"}, {"PBO", "false"}}) {
            insert("DetailsItemPack", "edcidLogin", LOGIN, "edcid", JOB, "itemId", "CT-1", "typePackage", pack[0], "noGo", pack[1]);
        }
        // A small template made only of the placeholders whose replacements are checked.
        String html = new CreateCubeSheetReport(LOGIN, JOB,
                "<!doctype html><html>@totalCP@/@totalCPNOGO@ @totalPBO@/@totalPBONOGO@ @cartonsDetail@</html>",
                context, "false", false).createReport();
        // @totalCP@ counts the two CP cartons that go and @totalCPNOGO@ the one that stays; PBO
        // gives 1 and 0.
        assertTrue(html, html.startsWith("<!doctype html><html>2/1 1/0 "));
        // The carton detail names CT-1 by its catalog description.
        assertTrue(html, html.contains("Small Box"));
    }
}
