/*
 * Drives the warehouse screens in Robolectric against a freshly seeded replacement server, and
 * checks two things: the app's local database through MoveDBHelper, and the server's Store, which
 * records what the app sent. setUp registers a session token for the manager account and writes
 * the preferences the app reads. Most tests change Server.store first, then sync with syncAndOpen.
 * They then build activities from intents, either their own or the one the previous screen started
 * (next). Because the AsyncTask executor is replaced with Runnable::run, background work runs as
 * soon as it is submitted, and idle() drains whatever it leaves on the main looper.
 */
package com.zalvevel.movecoordinator.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.DocumentProvider;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.testsupport.Finger;
import com.zalvevel.movecoordinator.testsupport.TestServer;
import com.zalvevel.movecoordinator.utilities.Util;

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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stubserver.Server;
import stubserver.Store;

/**
 * The warehouse module against the replacement server: sync (W2), overview (W1), lists with date
 * filters (W3), storage detail (W4), receive (W5), release (W6) and the label PDF (W7).
 * Office data: seed-start.json and seed-warehouse.json (WH-1, bays BY-1/BY-2, rows RW-1 capacity
 * 10 and RW-2 capacity 8; SG-1 = WI of WS-1 with PC-1 stored in RW-1; SG-2 = WI of WS-2 with two
 * pieces not stored; SG-3 = WO of WS-1).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class WarehouseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MoveDBHelper db;

    @Before
    public void setUp() {
        // Background parts of AsyncTasks run at once on the calling thread, so no test waits on
        // another thread. overviewShowsFreeSlotsAndTodaysReceives swaps in a collecting executor
        // later to hold loads back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Must come before any use of Server.store, since it stops the previous run's server and
        // starts one with a freshly seeded store.
        TestServer.start();
        JsonObject manager = Store.find(Server.store.list("accounts"), "Username", "manager");
        // Registers the token wh-token as a session of the manager account in the server's store,
        // so the app's requests can carry it.
        Server.store.sessions.put("wh-token", manager);
        // commit() writes synchronously, so the token, device id and login id are in place before
        // any activity below reads them. loginId is the manager's Id from the store.
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE).edit()
                .putString("token", "wh-token").putString("deviceId", "DEV-WH").putString("loginId", Store.str(manager, "Id")).commit();
        // Opened after the preferences are written and used only to read what the app stored.
        db = new MoveDBHelper(context);
    }

    private static void idle() {
        // Runs everything already queued on the main looper without moving Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** yyyyMMdd of today plus days, as the app's Date columns hold it. */
    private static String day(int days) {
        // Calendar rolls across month and year ends: for example, day(-1) on the 1st of March
        // gives the last day of February.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        // Locale.US keeps the digits ASCII whatever the test JVM's default locale is.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
    }

    private static JsonObject office(String list, String edcid) {
        // Returns the store's own object, not a copy, so changes made to it (as in
        // overviewShowsFreeSlotsAndTodaysReceives) are what the server serves at the next sync.
        return Store.find(Server.store.list(list), "EDCID", edcid);
    }

    /** A copy of office storage SG-2 (receive, no pieces stored) under another id and date. */
    private static void receiveOn(String id, String date) {
        // deepCopy keeps the new record from sharing nested members with SG-2. The Date becomes
        // yyyyMMdd plus 090000, so day(0) gives today at 09:00:00.
        JsonObject copy = office("storages", "SG-2").deepCopy();
        copy.addProperty("EDCID", id);
        copy.addProperty("Date", date + "090000");
        Server.store.list("storages").add(copy);
    }

    /** Syncs from the drawer, then opens the overview again, as after the main menu's sync. */
    private WarehouseActivity syncAndOpen() {
        WarehouseActivity first = Robolectric.buildActivity(WarehouseActivity.class).setup().get();
        NavigationView nav = first.findViewById(R.id.navigation_main_menu);
        // Fires the drawer's sync item as a menu selection, and the idle() after it lets the
        // sync's posted results finish.
        nav.getMenu().performIdentifierAction(R.id.m_synchronize, 0);
        idle();
        // A second overview is built after the sync so that it is created from the synced data.
        // The first instance is simply left behind.
        WarehouseActivity overview = Robolectric.buildActivity(WarehouseActivity.class).setup().get();
        idle();
        return overview;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int count(Cursor c) {
        // A null cursor counts as 0. Any other cursor is closed after counting, so callers must
        // not reuse it.
        if (c == null)
            return 0;
        int n = c.getCount();
        c.close();
        return n;
    }

    private static void clickRow(ListView list, int position) {
        // Builds a fresh row view for the click and passes the position as the id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the last started activity is of the expected class. The new activity is
        // built from that same intent, so its extras arrive as the app set them.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void syncDownloadsWarehousesLocationsAndStorages() {
        syncAndOpen();

        // Seed counts: one warehouse WH-1, and bays BY-1 and BY-2. RW-1 has two tiers, and WS-2
        // has two pieces.
        assertEquals(1, count(db.getWarehouses()));
        assertEquals(2, count(db.getBaysPerWarehouseId("WH-1")));
        assertEquals(2, count(db.getTiersPerRowId("RW-1")));
        assertEquals("Jordan Lee", db.getShipperPerWarehouseShimentId("WS-2"));
        assertEquals(2, count(db.getPiecesPershipmentId("WS-2")));
        assertEquals(1, count(db.getDetailWarehouseStoragePerId("SG-1")));
        // A non-empty synchronizeWarehouse preference shows that the sync completed.
        assertTrue(context.getSharedPreferences(context.getString(R.string.app_preferences_filename), 0)
                .getString("synchronizeWarehouse", "").length() > 0);
    }

    /** More than one page (100) of changed storages: the ones past the first page come too. */
    @Test
    public void syncDownloadsStoragesPastTheFirstPage() {
        // These 100 records plus the seeded storages exceed the 100-record page. SG-P99, the last
        // one added, is checked because it cannot fall on the first page.
        for (int i = 0; i < 100; i++)
            receiveOn("SG-P" + i, day(1));
        syncAndOpen();
        assertEquals(1, count(db.getStoragePerId("SG-P99")));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void overviewShowsFreeSlotsAndTodaysReceives() {
        // Moves SG-2 to today before the sync, so it counts as today's pending receive: (1).
        office("storages", "SG-2").addProperty("Date", day(0) + "090000");

        WarehouseActivity overview = syncAndOpen();

        assertEquals("WH-1", Util.WAREHOUSE_ID_SELECTED);
        // capacity 10 + 8, one slot used by PC-1
        assertEquals("17", text(overview, R.id.txtCountSlot));
        // 17 free of 18 slots: 17/18 = 0.944, shown as 94%.
        assertEquals("94%", text(overview, R.id.txtValueRemaining));
        assertEquals("(1)", text(overview, R.id.txtCountReceiveP));

        // the Capacities panel opens and closes, and with it open the Slots tile stays in reach
        Finger.tap(overview.findViewById(R.id.rl5));
        assertEquals(2, ((ExpandableListView) overview.findViewById(R.id.capacities)).getExpandableListAdapter().getGroupCount());
        Finger.tap(overview.findViewById(R.id.rl5));
        assertEquals(View.GONE, overview.findViewById(R.id.capacities).getVisibility());
        Finger.tap(overview.findViewById(R.id.rl5));
        // Tapping Slots while Capacities is open closes Capacities and leaves Slots visible.
        Finger.tap(overview.findViewById(R.id.rl6));
        assertEquals(View.GONE, overview.findViewById(R.id.capacities).getVisibility());
        assertTrue(overview.findViewById(R.id.slots).isShown());

        // Capacities then Slots tapped again before either panel has loaded
        Finger.tap(overview.findViewById(R.id.rl6));
        List<Runnable> loads = new ArrayList<>();
        // From here, AsyncTasks are only collected, so the Capacities load and the Slots load both
        // finish after the second tap.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Finger.tap(overview.findViewById(R.id.rl5));
        Finger.tap(overview.findViewById(R.id.rl6));
        // Runs the held loads in tap order. The check below shows that the Slots panel still holds
        // its two groups once both loads have finished.
        loads.forEach(Runnable::run);
        idle();
        assertEquals(2, ((ExpandableListView) overview.findViewById(R.id.slots)).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void aReleasedPieceFreesItsSlot() {
        // SGD-1 is PC-1's detail in RW-1. Its copy under the release storage SG-3, in RW-2, stands
        // for a released piece.
        JsonObject released = Store.find(Server.store.list("storageDetails"), "EDCID", "SGD-1").deepCopy();
        released.addProperty("EDCID", "SGD-9");
        released.addProperty("StorageId", "SG-3");
        released.addProperty("RowId", "RW-2");
        released.addProperty("BayId", "BY-2");
        Server.store.list("storageDetails").add(released);

        WarehouseActivity overview = syncAndOpen();

        // Still 17: the released detail takes no RW-2 slot, so only PC-1's original slot in RW-1
        // is used.
        assertEquals("17", text(overview, R.id.txtCountSlot));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void receivesListFollowsTheDateFilter() {
        receiveOn("SG-TODAY", day(0));
        receiveOn("SG-YESTERDAY", day(-1));
        WarehouseActivity overview = syncAndOpen();

        // rl1 opens the receives list, which by default shows only SG-TODAY. SG-YESTERDAY and SG-2
        // do not appear.
        Finger.tap(overview.findViewById(R.id.rl1));
        ReceiveShipmentsActivity receives = next(overview, ReceiveShipmentsActivity.class);
        idle();
        ListView shipments = receives.findViewById(R.id.listShipments);
        assertEquals(1, shipments.getAdapter().getCount());

        // rl_rs_1 opens the filter list. Rows are chosen by position, so a reordering of the
        // filters changes what these clicks pick.
        receives.findViewById(R.id.rl_rs_1).performClick();
        ListView filters = receives.findViewById(R.id.listFilters);
        clickRow(filters, 3); // Yesterday
        assertEquals(1, shipments.getAdapter().getCount());
        clickRow(shipments, 0);
        // Row 0 under the Yesterday filter opens the storage's detail with its id in the extra
        // named id.
        assertEquals("SG-YESTERDAY", shadowOf(receives).getNextStartedActivity().getStringExtra("id"));

        receives.findViewById(R.id.rl_rs_1).performClick();
        clickRow(filters, 1); // Overdue shipments: yesterday and SG-2 (2025)
        // Overdue includes yesterday's receive and SG-2 but not today's receive.
        assertEquals(2, shipments.getAdapter().getCount());
    }

    @Test
    public void storageDetailShowsTheShipmentAndOpensReceiveReleaseAndPrint() {
        receiveOn("SG-TODAY", day(0));
        syncAndOpen();
        // Opens the receives list directly. With SG-TODAY the only receive dated today, row 0 is
        // SG-TODAY.
        Intent open = new Intent(context, ReceiveShipmentsActivity.class).putExtra("transaction", "wi").putExtra("type", "receives");
        ReceiveShipmentsActivity receives = Robolectric.buildActivity(ReceiveShipmentsActivity.class, open).setup().get();
        idle();
        clickRow(receives.findViewById(R.id.listShipments), 0);

        ReceiveActivity storage = next(receives, ReceiveActivity.class);
        // SG-TODAY is a copy of SG-2, so it shows WS-2's shipper and reference.
        assertEquals("Jordan Lee", text(storage, R.id.txtName));
        assertEquals("R-2002", text(storage, R.id.txtReference));
        assertEquals("SIT", text(storage, R.id.txtStorageType));

        storage.findViewById(R.id.btnRelease).performClick();
        Intent release = shadowOf(storage).getNextStartedActivity();
        assertEquals(PieceListActivity.class.getName(), release.getComponent().getClassName());
        // The release button reuses the piece list, telling it the mode through from=release and
        // passing the storage and shipment ids.
        assertEquals("release", release.getStringExtra("from"));
        assertEquals("SG-TODAY", release.getStringExtra("storageId"));
        assertEquals("WS-2", release.getStringExtra("shipmentId"));

        // The print icon starts the report with from=warehouse and the same storage id.
        storage.findViewById(R.id.imgPrint).performClick();
        Intent print = shadowOf(storage).getNextStartedActivity();
        assertEquals("warehouse", print.getStringExtra("from"));
        assertEquals("SG-TODAY", print.getStringExtra("storageId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void receivePiecesIntoARowAndSendThem() {
        syncAndOpen();
        Intent open = new Intent(context, ReceiveActivity.class).putExtra("id", "SG-2").putExtra("shipmentId", "WS-2");
        ReceiveActivity storage = Robolectric.buildActivity(ReceiveActivity.class, open).setup().get();
        PieceListActivity pieces = receiveFirstPieceOfWs2(storage);
        Intent pieceIntent = pieces.getIntent();

        // The save sent a detail placing PC-2 in RW-1 under SG-2, and SG-2's totals on the server
        // now read one piece and 1400 gross weight.
        JsonObject detail = Store.find(Server.store.list("storageDetails"), "PieceId", "PC-2");
        assertNotNull(detail);
        assertEquals("SG-2", Store.str(detail, "StorageId"));
        assertEquals("RW-1", Store.str(detail, "RowId"));
        JsonObject sent = office("storages", "SG-2");
        assertEquals(1, sent.get("PiecesQty").getAsInt());
        assertEquals(1400, sent.get("GrossWt").getAsInt());

        // Robolectric does not pass results between separately built activities, so the piece
        // list's result is handed back to the storage screen by hand. After that, its location
        // list shows one row, Row 1.
        shadowOf(storage).receiveResult(pieceIntent, Activity.RESULT_OK, shadowOf(pieces).getResultIntent());
        ListView locations = storage.findViewById(R.id.listLocations);
        assertEquals(1, locations.getAdapter().getCount());
        View row = locations.getAdapter().getView(0, null, locations);
        assertEquals("Row 1", ((TextView) row.findViewById(R.id.txtRow)).getText().toString());
    }

    /** From SG-2's Receive: its first piece (PC-2) put in Bay A, Row 1 and saved; the piece list. */
    private PieceListActivity receiveFirstPieceOfWs2(ReceiveActivity storage) {
        // The Receive button opens the piece list for WS-2, which holds two pieces.
        storage.findViewById(R.id.btnReceive).performClick();
        Intent pieceIntent = shadowOf(storage).getNextStartedActivity();
        PieceListActivity pieces = Robolectric.buildActivity(PieceListActivity.class, pieceIntent).setup().get();
        idle();
        ListView list = pieces.findViewById(R.id.listPieces);
        assertEquals(2, list.getAdapter().getCount());

        clickRow(list, 0);
        // With the first row selected, tapping the selection text opens the location picker.
        Finger.tap(pieces.findViewById(R.id.txtSelection));
        Intent locate = shadowOf(pieces).getNextStartedActivity();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, locate).setup().get();
        idle();
        ((ExpandableListView) location.findViewById(R.id.locations)).performItemClick(null, 1, 0); // Bay A, Row 1
        // Picking a location finishes the picker at once, and its result is then delivered to the
        // piece list manually.
        assertTrue(location.isFinishing());
        shadowOf(pieces).receiveResult(locate, Activity.RESULT_OK, shadowOf(location).getResultIntent());
        idle();

        clickRow(list, 0);
        // Saving asks for confirmation, which confirm() accepts, and that sends the receive.
        shadowOf(pieces).clickMenuItem(R.id.menu_save);
        confirm();
        return pieces;
    }

    private PieceListActivity releaseFirstPieceOfWs1() {
        syncAndOpen();
        return releaseFirstPiece("WS-1", "SG-1");
    }

    private PieceListActivity releaseFirstPiece(String shipmentId, String storageId) {
        // Opens the piece list in release mode, selects its first row, saves and confirms. Callers
        // must sync first so the list has pieces.
        Intent open = new Intent(context, PieceListActivity.class).putExtra("from", "release")
                .putExtra("shipmentId", shipmentId).putExtra("storageId", storageId);
        PieceListActivity pieces = Robolectric.buildActivity(PieceListActivity.class, open).setup().get();
        idle();
        clickRow(pieces.findViewById(R.id.listPieces), 0);
        shadowOf(pieces).clickMenuItem(R.id.menu_save);
        confirm();
        return pieces;
    }

    @Test
    public void releasePiecesIntoTheShipmentsReleaseStorage() {
        PieceListActivity pieces = releaseFirstPieceOfWs1();

        // A confirmed release finishes the piece list.
        assertTrue(pieces.isFinishing());
        String detailId = db.getDetailIdPerPieceId("PC-1");
        // PC-1's detail now belongs to SG-3, WS-1's release storage, and the old detail SGD-1 no
        // longer has a piece locally.
        assertEquals("SG-3", db.getStorageIdPerDetailId(detailId));
        // one new detail for the one released piece, none left empty
        assertEquals(1, count(db.getDetailWarehouseStoragePerId("SG-3")));
        assertNull(db.getPiecePerDetailId("SGD-1"));
        assertEquals("PC-1", Store.str(Store.find(Server.store.list("storageDetails"), "EDCID", detailId), "PieceId"));
        // sent under the release storage; the receive stays as it was
        assertEquals("SG-3", Store.str(Store.find(Server.store.list("storageDetails"), "EDCID", detailId), "StorageId"));
        // The server holds the new detail under SG-3, and SG-3 counts one piece, while SG-1 keeps
        // its WI transaction type.
        assertEquals(1, office("storages", "SG-3").get("PiecesQty").getAsInt());
        assertEquals("WI", Store.str(office("storages", "SG-1"), "TransactionType"));
    }

    /** The release's date comes back with the next sync in the form the lists read: it is due today. */
    @Test
    public void aReleaseIsDueTodayAfterTheNextSync() {
        releaseFirstPieceOfWs1();
        WarehouseActivity overview = syncAndOpen();
        // After the release and a new sync, the overview shows one release due, so the returned
        // date counts as today.
        assertEquals(View.VISIBLE, overview.findViewById(R.id.txtCountReleaseP).getVisibility());
        assertEquals("(1)", text(overview, R.id.txtCountReleaseP));
    }

    /** A piece received and released before the next sync stays out of the receive's slot after it. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aReceivedThenReleasedPieceStaysReleasedAfterTheNextSync() {
        syncAndOpen();
        Intent open = new Intent(context, ReceiveActivity.class).putExtra("id", "SG-2").putExtra("shipmentId", "WS-2");
        receiveFirstPieceOfWs2(Robolectric.buildActivity(ReceiveActivity.class, open).setup().get());
        // Releases the first row of WS-2's list under SG-2, right after the receive and before any
        // sync.
        releaseFirstPiece("WS-2", "SG-2");
        // capacity 10 + 8, one slot used by PC-1
        assertEquals("17", text(syncAndOpen(), R.id.txtCountSlot));
    }

    @Test
    public void aReleaseWithoutReleaseStorageCreatesOne() {
        // Removing SG-3 from the store before the sync leaves WS-1 without a release storage,
        // locally as well.
        Server.store.list("storages").remove(office("storages", "SG-3"));

        releaseFirstPieceOfWs1();

        String detailId = db.getDetailIdPerPieceId("PC-1");
        // The release put PC-1 under a new storage, not SG-1. That storage is marked as a release
        // and has one row each for warehouse storage, shipment and storage type.
        String woStorage = db.getStorageIdPerDetailId(detailId);
        assertFalse(woStorage.equals("SG-1"));
        assertTrue(db.getStorageRelease(woStorage));
        assertEquals(1, count(db.getWarehouseStoragePerStorageId(woStorage)));
        assertEquals(1, count(db.getShipmentPerStorageId(woStorage)));
        assertEquals(1, count(db.getStorageTypePerStorageId(woStorage)));
    }

    @Test
    public void addAPieceThenEditIt() {
        syncAndOpen();
        Intent open = new Intent(context, ReceiveActivity.class).putExtra("id", "SG-2").putExtra("shipmentId", "WS-2");
        ReceiveActivity storage = Robolectric.buildActivity(ReceiveActivity.class, open).setup().get();
        // imgAdd opens the new-piece form, whose item number 3 is one past WS-2's two seeded
        // pieces.
        storage.findViewById(R.id.imgAdd).performClick();
        NewPieceActivity add = next(storage, NewPieceActivity.class);
        assertEquals("3", text(add, R.id.txtItemNum));
        ((TextView) add.findViewById(R.id.txtItemDescription)).setText("Piano");
        ((TextView) add.findViewById(R.id.txtGross)).setText("500");
        // spType opens the type list; row 1 is sent as RowTypeId RT-2 and named Loose locally.
        add.findViewById(R.id.spType).performClick();
        clickRow(add.findViewById(R.id.listType), 1);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        idle();
        assertTrue(add.isFinishing());

        JsonObject sent = Store.find(Server.store.list("pieces"), "ItemDescription", "Piano");
        assertEquals("WS-2", Store.str(sent, "ShipmentId"));
        assertEquals(500, sent.get("GrossWt").getAsInt());
        assertEquals("RT-2", Store.str(sent, "RowTypeId"));

        // Editing is the same form opened with pieceId, here the EDCID under which the server
        // stored the new piece.
        Intent edit = new Intent(context, NewPieceActivity.class).putExtra("shipmentId", "WS-2").putExtra("pieceId", Store.str(sent, "EDCID"));
        NewPieceActivity change = Robolectric.buildActivity(NewPieceActivity.class, edit).setup().get();
        assertEquals("Loose", text(change, R.id.txtType));
        ((TextView) change.findViewById(R.id.txtItemDescription)).setText("Grand piano");
        shadowOf(change).clickMenuItem(R.id.menu_save);
        idle();
        assertEquals("Grand piano", Store.str(office("pieces", Store.str(sent, "EDCID")), "ItemDescription"));
        // saved without picking the type again, it keeps its type
        assertEquals("RT-2", Store.str(office("pieces", Store.str(sent, "EDCID")), "RowTypeId"));
        assertEquals("Loose", db.nameRowTypePerPiece(Store.str(sent, "EDCID")));
        // The edit changed the piece in place: WS-2 has three pieces, not four.
        assertEquals(3, count(db.getPiecesPershipmentId("WS-2")));
    }

    /** Editing a stored piece (PC-1 of SG-1) sends its own condition and vault with the change. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void anEditedPieceKeepsItsConditionAndVault() {
        syncAndOpen();
        Intent open = new Intent(context, ReceiveActivity.class).putExtra("id", "SG-1").putExtra("shipmentId", "WS-1");
        ReceiveActivity storage = Robolectric.buildActivity(ReceiveActivity.class, open).setup().get();
        // Selects PC-1's location row, and imgEdit then opens the form for that piece.
        clickRow(storage.findViewById(R.id.listLocations), 0);
        Finger.tap(storage.findViewById(R.id.imgEdit));
        NewPieceActivity edit = next(storage, NewPieceActivity.class);
        ((TextView) edit.findViewById(R.id.txtItemDescription)).setText("Vault 1, crated");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        idle();
        JsonObject sent = office("pieces", "PC-1");
        assertEquals("Vault 1, crated", Store.str(sent, "ItemDescription"));
        // Good and 1 are PC-1's own condition and vault, sent although the form changed only the
        // description.
        assertEquals("Good", Store.str(sent, "ItemCondition"));
        assertEquals("1", Store.str(sent, "VaultNum"));
    }

    @Test
    public void labelPdfIsWrittenAndMailedThroughTheProvider() throws Exception {
        syncAndOpen();
        // Registers the provider under the authority the mail URI uses, so the content resolver
        // can open the file below.
        Robolectric.setupContentProvider(DocumentProvider.class, "com.zalvevel.edc_gogistix");
        Intent open = new Intent(context, WarehouseReportActivity.class).putExtra("shipmentId", "WS-2").putExtra("storageId", "SG-2");
        // Creating the report writes Shipment_Label.pdf into the app's files directory.
        WarehouseReportActivity report = Robolectric.buildActivity(WarehouseReportActivity.class, open).setup().get();
        idle();
        File pdf = new File(context.getFilesDir(), "Shipment_Label.pdf");
        assertTrue(pdf.length() > 0);

        shadowOf(report).clickMenuItem(R.id.report_email);
        Intent chooser = shadowOf(report).getNextStartedActivity();
        // The email item starts a chooser whose wrapped intent carries the PDF as EXTRA_STREAM.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.zalvevel.edc_gogistix/Shipment_Label.pdf", uri.toString());
        // Opening the URI through the provider gives the same size as the file on disk.
        assertEquals(pdf.length(), context.getContentResolver().openFileDescriptor(uri, "r").getStatSize());
    }
}
