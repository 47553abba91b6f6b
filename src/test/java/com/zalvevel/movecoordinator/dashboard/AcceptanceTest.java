/*
 * Drives the shipment-acceptance screens end to end in Robolectric against the in-process stub
 * server. Each test opens a named list screen and reads its rows. From a row it opens an offer's
 * detail screen and taps its buttons and dialog buttons. It then checks the stub store's offer
 * records, the local database and the activity results. All network tasks run inline and each step
 * idles the main looper, so every assertion sees finished work. The server's seed data fixes the
 * offer ids, the customers and the row counts.
 */
package com.zalvevel.movecoordinator.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.shortfuse.DetailAcceptanceActivity;
import com.zalvevel.movecoordinator.shortfuse.Shortfuse_ListsActivity;
import com.zalvevel.movecoordinator.testsupport.Finger;
import com.zalvevel.movecoordinator.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;
import stubserver.Store;

/**
 * Shipment acceptance against the replacement server: the lists (F1) and one offer's answer (F2).
 * Open offers: standard (refusal) OF-3 and OF-11; shortfuse OF-1, OF-2 (expired) and OF-12, OF-13.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AcceptanceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Helper over the app's local database, used to check what snooze and ignore recorded on the
     * device.
     */
    private MoveDBHelper db;

    @Before
    public void setUp() {
        // Runs each AsyncTask's background work on the calling thread, so server calls finish
        // before the next line and the tests need no waiting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestServer.start();
        JsonObject manager = Store.find(Server.store.list("accounts"), "Username", "manager");
        // Registers the manager account under the token the app will send, so requests carrying
        // "acc-token" are accepted as the manager.
        Server.store.sessions.put("acc-token", manager);
        // commit() writes synchronously, so the token and device id are in place before any
        // activity reads them.
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE).edit()
                .putString("token", "acc-token").putString("deviceId", "DEV-ACC").commit();
        db = new MoveDBHelper(context);
    }

    private static void idle() {
        // Robolectric's paused main looper holds posted work until idled; this runs everything
        // queued, including callbacks posted by the inline tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject offer(String id) {
        return Store.find(Server.store.list("acceptanceOffers"), "Id", id);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, and idle() then lets
     * its list load finish before the caller reads rows.
     */
    private static Shortfuse_ListsActivity list(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Shortfuse_ListsActivity.class).putExtra("list", name);
        Shortfuse_ListsActivity list = Robolectric.buildActivity(Shortfuse_ListsActivity.class, intent).setup().get();
        idle();
        return list;
    }

    /**
     * Depth-first search of a view tree for any TextView, buttons included, whose text contains
     * the given string; any other view that is not a group never matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString().contains(text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /** Taps the row of the offer of that customer. */
    private static DetailAcceptanceActivity open(Shortfuse_ListsActivity list, String customer) {
        ListView rows = list.findViewById(R.id.Lists);
        int position = 0;
        // Builds each row afresh from the adapter until one mentions the customer, so the customer
        // must be in the list before this is called.
        while (!shows(rows.getAdapter().getView(position, null, rows), customer))
            position++;
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        // Robolectric records the started intent but does not launch it, so the detail screen is
        // built by hand from that same intent.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailAcceptanceActivity.class.getName(), intent.getComponent().getClassName());
        DetailAcceptanceActivity detail = Robolectric.buildActivity(DetailAcceptanceActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void acceptingAStandardOfferAnswersItAndReturnsToTheList() {
        Shortfuse_ListsActivity list = list("standard");
        // The standard list holds the two open refusal offers, OF-3 and OF-11.
        assertEquals(2, ((ListView) list.findViewById(R.id.Lists)).getAdapter().getCount());

        DetailAcceptanceActivity detail = open(list, "Morgan Blake");
        assertEquals("Morgan Blake", ((TextView) detail.findViewById(R.id.txtShipmentDetailShipper)).getText().toString());
        detail.findViewById(R.id.btnAcceptOffer).performClick();
        clickInDialog(R.id.btnAccept);

        // Morgan Blake's row is offer OF-11; "A" is the response the accept button stores on the
        // server.
        assertEquals("A", Store.str(offer("OF-11"), "Response"));
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("standard", shadowOf(detail).getResultIntent().getStringExtra("nameList"));

        // today's history holds the answered offer
        assertEquals(1, ((ListView) list("history").findViewById(R.id.Lists)).getAdapter().getCount());
    }

    @Test
    public void anAnsweredOfferShowsItsStatusInsteadOfTheChoices() {
        Shortfuse_ListsActivity list = list("standard");
        // The store is changed after the list has loaded but before the detail opens, so the
        // detail has to show the current refused state.
        offer("OF-11").addProperty("Response", "R");
        offer("OF-11").addProperty("ResponseBy", "Other Office");

        DetailAcceptanceActivity detail = open(list, "Morgan Blake");
        assertEquals(View.GONE, detail.findViewById(R.id.rlActionButton).getVisibility());
        assertEquals("Refused by Other Office", ((TextView) detail.findViewById(R.id.txtStatusShipment)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void anOfferAnsweredElsewhereWhileOpenSaysItCouldNotBeAnswered() {
        // The fixed screen size gives the layout real bounds, which the Finger taps below rely on.
        DetailAcceptanceActivity detail = open(list("standard"), "Morgan Blake");
        // another office refuses it meanwhile: the server answers 409
        offer("OF-11").addProperty("Response", "R");
        Finger.tap(detail.findViewById(R.id.btnAcceptOffer));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept));
        // Both answers fail because the offer is already refused in the store, and each failure
        // shows its own toast text.
        assertEquals("The offer could not be accepted, try again", ShadowToast.getTextOfLatestToast());
        Finger.tap(detail.findViewById(R.id.btnRefuseOffer));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept));
        assertEquals("The offer could not be refused, try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void theHistorysDateLabelOpensTheDatesAndItsTypeLabelTheTypes() {
        Shortfuse_ListsActivity history = list("history");
        Finger.tap(history.findViewById(R.id.txtDateLabel));
        // getChildAt counts visible rows, so index 1 is the second row as laid out, here
        // "Yesterday"; the fixed screen size makes that layout exist.
        Finger.tap(((ListView) history.findViewById(R.id.listFilterDate)).getChildAt(1));
        assertEquals("Yesterday", ((TextView) history.findViewById(R.id.txtDateLabel)).getText().toString());
        Finger.tap(history.findViewById(R.id.txtTypeShipmentLabel));
        Finger.tap(((ListView) history.findViewById(R.id.listFilterShipment)).getChildAt(1));
        assertEquals("Standard", ((TextView) history.findViewById(R.id.txtTypeShipmentLabel)).getText().toString());
    }

    @Test
    public void snoozedAndIgnoredOffersLeaveTheirLists() {
        DetailAcceptanceActivity detail = open(list("standard"), "Jamie Fox");
        detail.findViewById(R.id.btnSnooze).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.npHours)).setValue(2);
        clickInDialog(R.id.btnSaveSnooze);
        // Snoozing is kept in the local database only: the server's Response stays empty.
        assertTrue(db.getCountsSnooze("OF-3"));
        assertEquals("", Store.str(offer("OF-3"), "Response"));

        // one standard offer left: the list opens it at once
        Shortfuse_ListsActivity standard = list("standard");
        // With OF-3 snoozed, only OF-11 remains, and the list starts its detail at once without
        // waiting for a tap.
        Intent only = shadowOf(standard).getNextStartedActivity();
        assertTrue(only.getStringExtra("info").contains("OF-11"));

        Shortfuse_ListsActivity shortfuse = list("shortfuse");
        // The four shortfuse offers are OF-1, the expired OF-2, OF-12 and OF-13.
        assertEquals(4, ((ListView) shortfuse.findViewById(R.id.Lists)).getAdapter().getCount());
        DetailAcceptanceActivity ignore = open(shortfuse, "Casey Reed");
        // On a shortfuse offer the snooze button reads "Ignore" and asks for confirmation instead
        // of hours.
        assertEquals("Ignore", ((TextView) ignore.findViewById(R.id.txtSnooze)).getText().toString());
        ignore.findViewById(R.id.btnSnooze).performClick();
        clickInDialog(R.id.btnAccept);
        assertTrue(db.getCountsIgnore("OF-12"));
        // Casey Reed's OF-12 is now ignored locally, so it drops from the shortfuse list: four
        // rows become three.
        assertEquals(3, ((ListView) list("shortfuse").findViewById(R.id.Lists)).getAdapter().getCount());
    }
}
