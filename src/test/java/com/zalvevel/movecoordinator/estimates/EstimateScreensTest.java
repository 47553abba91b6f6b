/*
 * Drives the estimate screens of the seeded job under Robolectric, each test first signing in and
 * syncing through EstimatesTest so the local database holds the server's catalogs, tariffs and
 * fuel rates. Tests build activities from the intents earlier screens started and work their
 * dialogs through ShadowDialog.getLatestDialog. Results are checked three ways: text on screen,
 * rows in the local SQLite tables read by value and num, and the estimate the stub server
 * received. The helpers chain: openNewEstimate starts an empty estimate, addItem and protection
 * add priced rows, and sign finishes, signs and saves it, which books it and sends or queues it.
 */
package com.zalvevel.movecoordinator.estimates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.MainMenuActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.testsupport.Finger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubserver.Server;
import stubserver.Store;

/** The job's estimates, the estimate screen with its pricing rules, and signing an estimate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // the main menu lays out all its rows
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class EstimateScreensTest {

    /**
     * Login and job ids shared with EstimatesTest, so both classes work on the same seeded job.
     */
    private static final String LOGIN = EstimatesTest.LOGIN, JOB = EstimatesTest.JOB;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Writable handle on the app's database, used both to seed rows and to read what the screens
     * saved.
     */
    private SQLiteDatabase db;

    /** The seeded job JOB-0001 of branch BR-1 with the server's catalogs, tariffs and billing fuel. */
    @Before
    public void seed() throws Exception {
        // Signs in and syncs before every test, filling the local tables the estimate screens read
        // their catalogs from.
        EstimatesTest.signInAndSync(context);
        db = new MoveDBHelper(context).getWritableDatabase();
    }

    private void insert(String table, Object... kv) {
        ContentValues v = new ContentValues();
        // kv alternates column names and values; every value is stored as its String.valueOf text,
        // so 330 goes in as "330", and an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) {
            v.put((String) kv[i], String.valueOf(kv[i + 1]));
        }
        // SQLiteDatabase.insert returns -1 rather than throwing when a row is rejected, so a bad
        // seed shows up only in later assertions.
        db.insert(table, null, v);
    }

    private String value(String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            // The first column of the first row, or null when the query returns nothing; the
            // cursor is closed either way.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private double num(String sql) {
        // Throws NullPointerException when the query finds no row, since value returns null then.
        return Double.parseDouble(value(sql));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the positive button of the number dialog the screen opened, after typing value. */
    private static void answer(String value) {
        // Takes the newest dialog, so this must directly follow the click that opened the number
        // dialog; the first EditText found depth-first receives the value.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(value);
        // The positive button runs the dialog's listener, and idle then lets the screen's posted
        // updates finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first search returning the first view of the given type in child order, or null when
     * there is none.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    private EstimateActivity openNewEstimate() {
        // No estimateId extra, so the screen creates a new estimate for the job.
        Intent intent = new Intent(context, EstimateActivity.class).putExtra("edcid", JOB).putExtra("name", "Ann Smith");
        return Robolectric.buildActivity(EstimateActivity.class, intent).setup().get();
    }

    /** Taps the category, then the item of its list (and answers the quantity when asked). */
    private void addItem(EstimateActivity screen, int category, int position, String quantity) {
        ExpandableListView list = screen.findViewById(R.id.listExp);
        // The click position picks the category, and the screen answers with a dialog listing that
        // category's items.
        shadowOf(list).performItemClick(category);
        Dialog items = ShadowDialog.getLatestDialog();
        shadowOf((ListView) items.findViewById(R.id.listItemEstimate)).performItemClick(position);
        idle();
        // Null means the item asks for no quantity, so no dialog is answered.
        if (quantity != null)
            answer(quantity);
    }

    /** The report screen the estimate's Report opens, and the page it loads. */
    private static String report(EstimateActivity screen) {
        // The click only records the start; the report activity is then built from that intent by
        // hand.
        screen.findViewById(R.id.imgReportEstimate).performClick();
        EstimatedReportActivity report = Robolectric.buildActivity(EstimatedReportActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        WebView wv = report.findViewById(R.id.wv_estimated_report);
        // The page is produced asynchronously, so this polls until loadDataWithBaseURL has been
        // called and then returns its HTML.
        EstimatesTest.waitFor(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        return shadowOf(wv).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void estimatesOfTheJobAreListedAddedAndCopied() {
        // One estimate already saved and sent, with correlative 1; its ids ET-1 and TY-1 resolve
        // to Binding and Interstate 2025 through the synced catalogs.
        insert("Estimates", "edcidLogin", LOGIN, "edcid", JOB, "idEstimate", "E-1", "estimateType", "ET-1",
                "tariffType", "TY-1", "total", 330, "correlative", 1, "sentEstimate", "YES");
        Intent intent = new Intent(context, FinishEstimateCompletedActivity.class).putExtra("name", "Ann Smith")
                .putExtra("edcid", JOB).putExtra("from", "survey");
        FinishEstimateCompletedActivity screen = Robolectric.buildActivity(FinishEstimateCompletedActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listEstimated);
        assertEquals(1, list.getAdapter().getCount());
        // Each adapter item is a String array whose second entry is the row's title, built from
        // correlative, type name and tariff name.
        assertEquals("Estimate #1 - Binding / Interstate 2025", ((String[]) list.getAdapter().getItem(0))[1]);
        screen.findViewById(R.id.imgAddEstimate).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(EstimateActivity.class.getName(), add.getComponent().getClassName());
        // Adding starts the estimate screen without an estimateId, which makes it a new estimate.
        assertNull(add.getStringExtra("estimateId"));

        shadowOf(list).performItemClick(0);
        // Copying the selected row adds a second estimate whose correlative is the next after 1.
        screen.findViewById(R.id.imgCopyEstimate).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", value("SELECT correlative FROM Estimates WHERE idEstimate <> 'E-1'"));
        // Selecting the copy at position 1 and opening it starts the estimate screen.
        shadowOf(list).performItemClick(1);
        screen.findViewById(R.id.imgEstimate).performClick();
        assertEquals(EstimateActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void estimateIsBuiltFromTheLocalTariffWithFuelSurcharge() {
        EstimateActivity screen = openNewEstimate();
        // A new estimate starts on the estimate type and tariff read from the synced catalogs.
        assertEquals("Binding", text(screen, R.id.txtEstimateType));
        assertEquals("Interstate 2025", text(screen, R.id.txtTypeTariff));

        // Category 0, second item: DE-1, the line haul, with 20 as its quantity.
        addItem(screen, 0, 1, "20");
        assertEquals(900, num("SELECT subtotal FROM EstimatedItemDetail WHERE itemId = 'DE-1'"), 0.001);
        // DE-3, the first item, is the fuel surcharge and asks for no quantity.
        addItem(screen, 0, 0, null);
        // 20 cwt of line haul x 45 = 900, and the fuel surcharge of today: 4.5 % of the category's 900
        assertEquals(40.5, num("SELECT subtotal FROM EstimatedItemDetail WHERE itemId = 'DE-3'"), 0.001);
        // 900 + 40.50 = 940.50, shown with two decimals and saved as the estimate's total.
        assertEquals("Total: $ 940.50", text(screen, R.id.txtTotalEstimateP));
        assertEquals(940.5, num("SELECT total FROM Estimates"), 0.001);
        screen.findViewById(R.id.imgReportEstimate).performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(EstimatedReportActivity.class.getName(), report.getComponent().getClassName());
        // The report is started with the ids of the estimate type and tariff the screen shows.
        assertEquals("ET-1", report.getStringExtra("estimateType"));
        assertEquals("TY-1", report.getStringExtra("tariffEDCID"));
    }

    @Test
    public void perCwtItemIsPricedByTheWeight() {
        EstimateActivity screen = openNewEstimate();
        // Weight is typed in pounds through the number dialog: 4200 lb is 42 cwt at 100 lb each.
        screen.findViewById(R.id.txtValWeight).performClick();
        answer("4200");
        addItem(screen, 0, 2, null); // "Storage in transit, first day", per cwt: no quantity asked
        // 42 cwt x 3 of Interstate 2025, and again at the new weight
        assertEquals(126, num("SELECT subtotal FROM EstimatedItemDetail WHERE itemId = 'DE-4'"), 0.001);
        screen.findViewById(R.id.txtValWeight).performClick();
        // Changing the weight reprices the row already added: 5000 lb is 50 cwt, and 50 x 3 gives
        // 150.
        answer("5000");
        assertEquals(150, num("SELECT subtotal FROM EstimatedItemDetail WHERE itemId = 'DE-4'"), 0.001);
    }

    @Test
    public void anotherTariffTypeRepricesTheItems() {
        EstimateActivity screen = openNewEstimate();
        // Category 1, first item, 3 hours; under Interstate 2025 it prices at 0.00, as the
        // subtotal shows.
        addItem(screen, 1, 0, "3");
        assertEquals("Subtotal: $ 0.00", text(screen, R.id.txtSubTotalEstimate));
        screen.findViewById(R.id.rlyTariff).performClick();
        // The tariff dialog's second row is the Local tariff, TY-2, which is then saved on the
        // estimate.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_tariffType)).performItemClick(1);
        idle();
        assertEquals("Local", text(screen, R.id.txtTypeTariff));
        assertEquals("TY-2", value("SELECT tariffType FROM Estimates"));
        // 3 hours of packing labor x 120 of the Local tariff
        assertEquals("Subtotal: $ 360.00", text(screen, R.id.txtSubTotalEstimate));
    }

    @Test
    public void packingDiscountLowersTheGoingCartonsPricedForTheJobsBranch() {
        // the survey's cartons (CT-1, priced 3.50 + 4.00 labor for branch BR-1)
        insert("DetailsItemPack", "edcidLogin", LOGIN, "edcid", JOB, "itemId", "CT-1", "detailsItemId", 1, "typePackage", "CP", "noGo", "false");
        insert("DetailsItemPack", "edcidLogin", LOGIN, "edcid", JOB, "itemId", "CT-1", "detailsItemId", 2, "typePackage", "CP", "noGo", "false");
        insert("DetailsItemPack", "edcidLogin", LOGIN, "edcid", JOB, "itemId", "CT-1", "detailsItemId", 3, "typePackage", "PBO", "noGo", "false");
        insert("DetailsItemPack", "edcidLogin", LOGIN, "edcid", JOB, "itemId", "CT-1", "detailsItemId", 4, "typePackage", "CP", "noGo", "true");
        EstimateActivity screen = openNewEstimate();
        // Three going cartons at 3.50 + 4.00 = 7.50 each give 22.50.
        assertEquals("Packing: $ 22.50", text(screen, R.id.txtTotalPacking));

        screen.findViewById(R.id.txtTotalPacking).performClick();
        Dialog packing = ShadowDialog.getLatestDialog();
        ((EditText) packing.findViewById(R.id.edtDiscountPacking)).setText("25");
        packing.findViewById(R.id.btnApplyDiscount).performClick();
        idle();
        // A 25 % discount leaves 22.50 x 0.75 = 16.875, shown rounded to 16.88; the packing row
        // keeps quantity 3 and the discount is stored in its own table.
        assertEquals("Packing: $ 16.88", text(screen, R.id.txtTotalPacking));
        assertEquals("3", value("SELECT quantity FROM EstimatePackingDetail"));
        assertEquals(25, num("SELECT discount FROM DiscountPacking"), 0.001);
    }

    /**
     * By the valuation icon: the declared value 50,000 picked (the second local protection bracket,
     * 25,001 to 50,000: 250), the FRVP discount typed, storage switched on, saved.
     */
    private static void protection(EstimateActivity screen, String discount) {
        // Each tap opens a dialog over the last one, so getLatestDialog returns the one just
        // opened.
        Finger.tap(screen.findViewById(R.id.imgFRVPEstimate));
        Dialog frvp = ShadowDialog.getLatestDialog();
        Finger.tap(frvp.findViewById(R.id.txtDeclaredValue));
        Dialog declared = ShadowDialog.getLatestDialog();
        // The second row of the declared-value list is 50,000; choosing it closes that dialog,
        // which waitFor polls for.
        Finger.tap(((ListView) declared.findViewById(R.id.listDeclared)).getChildAt(1));
        EstimatesTest.waitFor(() -> !declared.isShowing());
        // The first row of the protection list shows the bracket's charge for the chosen value.
        assertEquals("Local full value protection: $ 250.00",
                ((ListView) frvp.findViewById(R.id.list_frvp)).getAdapter().getItem(0));
        ((EditText) frvp.findViewById(R.id.edtFRVPDiscount)).setText(discount);
        // Switches storage on, which the sent estimate carries as includeStorage YES.
        Finger.tap(frvp.findViewById(R.id.imgStorageEnable));
        Finger.tap(frvp.findViewById(R.id.imgConfirm_frvp));
    }

    @Test
    public void protectionChargesTheBracketOfTheDeclaredValue() {
        EstimateActivity screen = openNewEstimate();
        protection(screen, "10");
        assertEquals("Total: $ 225.00", text(screen, R.id.txtTotalEstimateP)); // 250 less the FRVP discount of 10 %
        // the report (and the signed page, and the estimate sent) reads it from the item rows
        String html = report(screen);
        // The report row carries the protection after its discount, at quantity 1.
        assertTrue(html, html.contains("Declared value 50,000.00</td><td class=\"r\">1</td><td class=\"r\">225.00</td>"));
        // Finishes and signs this screen's estimate, then takes the screen started after signing.
        EstimatesTest.nextStarted(sign(screen));
        JsonObject sent = Store.find(Server.store.list("estimates"), "Job", JOB);
        // The three fields are joined with | so one assertion shows all of them on failure.
        assertEquals("50000|10|YES", Store.str(sent, "declaredValue") + "|" + Store.str(sent, "frvpDiscount")
                + "|" + Store.str(sent, "includeStorage"));
    }

    @Test
    public void favouriteNoteIsKeptAndAddedToTheEstimateNote() {
        EstimateActivity screen = openNewEstimate();
        // The notes dialog stays open while the favourites dialogs open over it, so the same
        // EditText is used throughout.
        screen.findViewById(R.id.imgNotesEstimate).performClick();
        Dialog notes = ShadowDialog.getLatestDialog();
        EditText note = notes.findViewById(R.id.edtNoteAndCommentEstimate);
        note.setText("Fragile items");
        // Opening the favourites dialog and pressing add stores the typed note as a favourite.
        notes.findViewById(R.id.imgAddNoteList).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAddNoteList).performClick();
        assertEquals("Fragile items", value("SELECT note FROM EstimateFavNotes"));

        note.setText("Piano");
        notes.findViewById(R.id.imgAddNoteList).performClick();
        // Picking the saved favourite appends it on a new line after the typed text, as the saved
        // note shows.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_NoteList)).performItemClick(0);
        notes.findViewById(R.id.imgConfirm_notesEstimate).performClick();
        assertEquals("Piano\nFragile items", value("SELECT notes FROM Estimates"));
    }

    /**
     * A new estimate of 20 cwt of line haul, declared value 50,000, at the automatic tariff's rate of
     * 25 %, finished and signed.
     */
    private EstimatedSignatureActivity sign() {
        EstimateActivity estimate = openNewEstimate();
        addItem(estimate, 0, 1, "20");
        protection(estimate, "0");
        // The tariff dialog sets the estimate's rate to 25 %.
        estimate.findViewById(R.id.imgTariff).performClick();
        Dialog fromTariff = ShadowDialog.getLatestDialog();
        ((EditText) fromTariff.findViewById(R.id.edtRateTariff)).setText("25");
        fromTariff.findViewById(R.id.imgConfirm_getFromTariff).performClick();
        return sign(estimate);
    }

    /** The estimate finished and signed. */
    private EstimatedSignatureActivity sign(EstimateActivity estimate) {
        // Finishing starts the signature screen, which is built from that intent.
        estimate.findViewById(R.id.imgFinishEstimate).performClick();
        Intent intent = shadowOf(estimate).getNextStartedActivity();
        EstimatedSignatureActivity screen = Robolectric.buildActivity(EstimatedSignatureActivity.class, intent).setup().get();
        View pad = ((LinearLayout) screen.findViewById(R.id.mysignatureSettings)).getChildAt(0);
        // Down, move and up events draw one stroke, so the pad holds a signature.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 20, 0));
        // Signals that the page has loaded, so the signature screen treats its page as ready
        // before saving.
        shadowOf((WebView) screen.findViewById(R.id.wv1)).performSuccessfulPageLoadClientCallbacks();
        // Saving writes signature.png into the app's files directory and sets the estimate's
        // status to booked; the idle afterwards lets the send to the server finish.
        screen.findViewById(R.id.imgSignature_save).performClick();
        assertTrue(new File(context.getFilesDir(), "signature.png").length() > 0);
        assertEquals("booked", value("SELECT status FROM Estimates"));
        idle();
        return screen;
    }

    @Test
    public void signedEstimateIsBookedAndSent() {
        EstimatedSignatureActivity screen = sign();
        // the signed page is filled as the report screen fills it: the branch, the job's miles
        String page = shadowOf((WebView) screen.findViewById(R.id.wv1)).getLastLoadDataWithBaseURL().data;
        // The branch code and the job's miles are filled into the page from the synced job.
        assertTrue(page, page.contains("<h2>PDX</h2>") && page.contains("Miles: 180"));
        assertTrue(page, page.contains("<b>Total: $ 1150.00</b>")); // 900 of line haul and 250 of protection
        // The screen after signing is the job's estimate list.
        Intent next = EstimatesTest.nextStarted(screen);
        assertEquals(FinishEstimateCompletedActivity.class.getName(), next.getComponent().getClassName());
        JsonObject sent = Store.find(Server.store.list("estimates"), "Job", JOB);
        assertEquals("true", Store.str(sent, "Booked"));
        // ids of the estimate type and tariff type, the item's quantity sources of the tariff, the rate
        assertEquals("ET-1", Store.str(sent.getAsJsonObject("estimateType"), "EDCID"));
        assertEquals("Binding", Store.str(sent.getAsJsonObject("estimateType"), "name"));
        assertEquals("TY-1", Store.str(sent.getAsJsonObject("tariffType"), "EDCID"));
        JsonObject item = sent.getAsJsonArray("estimateItems").get(0).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("item");
        // Four fields joined with |: the tariff id, the first quantity source cwt, the quantity 20
        // and the price 45 of the line haul.
        assertEquals("TY-1|cwt|20|45", Store.str(item, "tariffTypeEDCID") + "|" + Store.str(item, "qtySource1")
                + "|" + Store.str(item, "qty1") + "|" + Store.str(item, "price"));
        JsonObject protection = sent.getAsJsonArray("estimateItems").get(0).getAsJsonObject()
                .getAsJsonArray("items").get(1).getAsJsonObject().getAsJsonObject("item");
        // The protection is sent as the second item, with its description and the 250 charge.
        assertEquals("Declared value 50,000.00|250", Store.str(protection, "customDescription") + "|" + Store.str(protection, "price"));
        // The 25 % rate typed in the tariff dialog is sent with the estimate.
        assertEquals(25, sent.get("rate").getAsDouble(), 0.001);
        assertEquals("YES", value("SELECT sentEstimate FROM Estimates"));
    }

    @Test
    public void signedEstimateStaysBookedWhenOpened() {
        Intent next = EstimatesTest.nextStarted(sign());
        FinishEstimateCompletedActivity estimates = Robolectric.buildActivity(FinishEstimateCompletedActivity.class, next).setup().get();
        // Selects the signed estimate, the list's first child, then opens it in the estimate
        // screen.
        Finger.tap(((ListView) estimates.findViewById(R.id.listEstimated)).getChildAt(0));
        Finger.tap(estimates.findViewById(R.id.imgEstimate));
        Robolectric.buildActivity(EstimateActivity.class, shadowOf(estimates).getNextStartedActivity()).setup();
        // Opening a booked estimate must leave its status booked.
        assertEquals("booked", value("SELECT status FROM Estimates"));
    }

    @Test
    public void signedEstimateBookedOfflineReachesTheServerAtTheNextSync() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app sees itself offline; the real network info is kept to
        // restore later.
        shadowOf(cm).setActiveNetworkInfo(null);
        EstimatedSignatureActivity screen = sign();
        // Offline signing queues a Synchronize row of type estimate holding the estimate's id, and
        // still moves on to the estimate list.
        assertEquals(value("SELECT idEstimate FROM Estimates"), value("SELECT estimateId FROM Synchronize WHERE type = 'estimate'"));
        assertEquals(FinishEstimateCompletedActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // back online, the main menu's survey sync sends it as the online signature does and empties the queue
        shadowOf(cm).setActiveNetworkInfo(online);
        EstimatesTest.syncSurvey(new Intent(context, MainMenuActivity.class));
        assertEquals("true", Store.str(Store.find(Server.store.list("estimates"), "Job", JOB), "Booked"));
        assertEquals("YES", value("SELECT sentEstimate FROM Estimates"));
        // No Synchronize row remains once the queued estimate has been sent.
        assertNull(value("SELECT edcid FROM Synchronize"));
    }

    /** A new estimate with the tariff's rate of 25 % and the service "Appliance service" (75). */
    private EstimateActivity estimateWithService() {
        EstimateActivity screen = openNewEstimate();
        // The first tariff dialog only saves the 25 % rate; it is opened again to add a service.
        screen.findViewById(R.id.imgTariff).performClick();
        Dialog fromTariff = ShadowDialog.getLatestDialog();
        ((EditText) fromTariff.findViewById(R.id.edtRateTariff)).setText("25");
        fromTariff.findViewById(R.id.imgConfirm_getFromTariff).performClick();
        screen.findViewById(R.id.imgTariff).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgAddServie).performClick();
        // The first service listed is Appliance service, priced 75.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listServices)).performItemClick(0);
        Dialog service = ShadowDialog.getLatestDialog();
        // The service's detail dialog hides its miles row, so it is confirmed without miles.
        assertEquals(View.GONE, service.findViewById(R.id.rlyMiles).getVisibility());
        service.findViewById(R.id.imgConfirm_ItemDetail).performClick();
        idle();
        return screen;
    }

    @Test
    public void automaticTariffServiceIsPricedWithTheSavedRate() {
        EstimateActivity screen = estimateWithService();
        // The picked service is saved in Automatic_SaveService with action S.
        assertEquals("Appliance service", value("SELECT ServiceName FROM Automatic_SaveService WHERE _Action = 'S'"));
        // the 75 of the service less the 25 % rate of the tariff "Interstate 2025"
        assertEquals("Total: $ 56.25", text(screen, R.id.txtTotalEstimateP));
        // the report (and the estimate sent) reads the estimate's item rows: the service is one
        String html = report(screen);
        // The report lists the service at quantity 1 and the same total as the screen.
        assertTrue(html, html.contains("Appliance service</td><td class=\"r\">1</td>") && html.contains("<b>Total: $ 56.25</b>"));
    }

    @Test
    public void copyOfAnEstimateWithAServiceIsPricedAsTheOriginal() {
        EstimateActivity screen = estimateWithService();
        // Adds protection for the 50,000 declared value with no discount, which charges 250.
        protection(screen, "0");
        Finger.tap(screen.findViewById(R.id.imgCopyEstimate));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        EstimateActivity copy = Robolectric.buildActivity(EstimateActivity.class, intent).setup().get();
        // The copy totals as the original: 56.25 for the service plus 250 for protection.
        assertEquals("Total: $ 306.25", text(copy, R.id.txtTotalEstimateP));
        // the service's and the protection's rows alone: no blank item row in the first category
        assertEquals(0, ((ExpandableListView) copy.findViewById(R.id.listExp)).getExpandableListAdapter().getChildrenCount(0));
        // Exactly two item rows belong to the copy, found by the estimateId its intent carries.
        assertEquals("2", value("SELECT COUNT(*) FROM EstimatedItemDetail WHERE estimatedId = '"
                + intent.getStringExtra("estimateId") + "'"));
    }
}
