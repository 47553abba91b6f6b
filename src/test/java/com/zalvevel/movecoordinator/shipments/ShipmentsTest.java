/*
 * Robolectric tests of the shipment screens used after sign-in: the shipment list, the detail hub,
 * notes, documents, chat, coordinators and tasks. Most tests start from signIn, which plants a
 * server session and the login's preferences. They then call sync, which runs a home's drawer sync
 * to fill the local database. storeShipmentWithDetails also stores one shipment's sections.
 * Screens are built from hand-made intents, driven through views, menu items, touch events and
 * dialogs, and checked against local SQLite rows and the server store's moves. Some tests block or
 * replace the AsyncTask executor to reproduce slow loads, and one runs a real XMPP chat server.
 */
package com.zalvevel.movecoordinator.shipments;

import com.zalvevel.movecoordinator.testsupport.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.MainActivity;
import com.zalvevel.movecoordinator.ManagerMenuActivity;
import com.zalvevel.movecoordinator.EditNoteActivity;
import com.zalvevel.movecoordinator.NotListActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.chat.ChatActivity;
import com.zalvevel.movecoordinator.coordinators.CoordinatorsListActivity;
import com.zalvevel.movecoordinator.coordinators.shipments.CoorinatorsShipmentListActivity;
import com.zalvevel.movecoordinator.coordinators.shipments.MyShipmentListActivity;
import com.zalvevel.movecoordinator.documents.DocumentListActivity;
import com.zalvevel.movecoordinator.services.XmppService;
import com.zalvevel.movecoordinator.tasks.DetailTaskActivity;
import com.zalvevel.movecoordinator.tasks.EditTaskActivity;
import com.zalvevel.movecoordinator.tasks.TaskListActivity;
import com.zalvevel.movecoordinator.utilities.DownloadShipment;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.shipment_functions.TaskItem;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.testsupport.ChatServer;
import com.zalvevel.movecoordinator.testsupport.Finger;
import com.zalvevel.movecoordinator.testsupport.TestServer;

import org.jivesoftware.smack.packet.Message;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import stubserver.Server;
import stubserver.Store;

/** Shipment management: shipment list, detail hub, notes, documents, chat, coordinators, tasks. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class ShipmentsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        TestServer.start();
    }

    /** Runs the main looper until the condition holds; AsyncTasks and the server work on real threads. */
    static void waitFor(BooleanSupplier condition) {
        Wait.waitFor(condition);
    }

    /**
     * Takes the first started intent whatever its component, without skipping component-less ones.
     */
    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
    }

    /** A signed-in seeded account: a server session and the prefs the login screen writes. */
    private void signIn(String accountId) {
        JsonObject account = Store.find(Server.store.list("accounts"), "Id", accountId);
        String token = "token-" + accountId;
        Server.store.sessions.put(token, account);
        // jidLogin is the username plus "@localhost", the domain the chat tests here use.
        prefs().edit().putString("token", token).putString("loginId", accountId)
                .putString("username", Store.str(account, "Username"))
                .putInt("coordinatorType", account.get("CoordinatorType").getAsInt())
                .putString("jidLogin", Store.str(account, "Username") + "@localhost").commit();
    }

    /** The shipments (details not yet received), their tasks and the coordinators, as the home's drawer sync stores them. */
    private void sync() {
        // A coordinatorType of 2 selects the manager home. Any other value, including a missing
        // one that defaults to 0, selects MainActivity.
        boolean manager = prefs().getInt("coordinatorType", 0) == 2;
        Class<? extends Activity> type = manager ? ManagerMenuActivity.class : MainActivity.class;
        Activity home = Robolectric.buildActivity(type).setup().get();
        // the home's own load first: a sync is ignored while it runs
        waitFor(() -> manager ? home.findViewById(R.id.vi1).isEnabled()
                : ((android.widget.ExpandableListView) home.findViewById(R.id.listCoordinator)).getExpandableListAdapter() != null);
        ((NavigationView) home.findViewById(R.id.navigation_main_menu)).getMenu().performIdentifierAction(R.id.m_synchronize, 0);
        waitFor(() -> shadowOf(home).getNextStartedService() != null); // taken, so a later sync waits for its own
        // The home is finished once its sync has started the download service.
        home.finish();
    }

    /**
     * Returns the number of matching rows. The args fill the ? placeholders in order.
     */
    private int count(String sql, String... args) {
        try (Cursor c = new MoveDBHelper(context).getReadableDatabase().rawQuery(sql, args)) {
            return c.getCount();
        }
    }

    /**
     * Returns the first column of the first row as a string, or null when nothing matches. Tests
     * use this to tell an absent row apart from a stored value.
     */
    private String value(String sql, String... args) {
        try (Cursor c = new MoveDBHelper(context).getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToNext() ? c.getString(0) : null;
        }
    }

    /** The synchronized shipment stored with its sections, as after a tap in the shipment list. */
    private void storeShipmentWithDetails(String moveId) {
        // The sync runs first, so the shipment is stored locally before DownloadLocalShipment2
        // adds its sections.
        sync();
        new DownloadShipment(context).DownloadLocalShipment2(moveId);
    }

    /**
     * Finds the item with the given Id in one of a server move's arrays, such as Notes or Tasks,
     * to check what the app sent.
     */
    private JsonObject serverItem(String moveId, String list, String id) {
        return Store.find(Store.find(Server.store.list("moves"), "Id", moveId).getAsJsonArray(list), "Id", id);
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Waits for an exact row count rather than just an adapter, so callers can detect a reload by
     * its new size.
     */
    private static ListView listOf(Activity activity, int id, int rows) {
        ListView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    private static void click(ListView list, int position) {
        // A fresh row view is made by the adapter and passed with both position and id set to the
        // position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * position is a child index among laid-out views, not an adapter position, so the row must
     * already be on screen.
     */
    private static void tap(RecyclerView rv, int position) {
        View row = rv.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Background work waits behind a task that runs until the latch is counted down, as on a slow network. */
    private static CountDownLatch slowDownloads() {
        // SERIAL_EXECUTOR runs one task at a time, so every AsyncTask queued after this one waits
        // until countDown. An interrupt also ends the wait.
        CountDownLatch busy = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> { try { busy.await(); } catch (InterruptedException e) { } });
        return busy;
    }

    @Test
    public void shipmentNotStoredYetIsDownloadedBeforeItsDetailOpens() {
        signIn("ACC-0001");
        sync();
        ShipmentsList list = Robolectric.buildActivity(ShipmentsList.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.shipmentsList);
        // Waits for all four shipments and at least two laid-out rows, since child 1 is the row
        // that gets tapped.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4 && rv.getChildCount() > 1);
        // by the shipper's last name: Hayes, Ortiz (R-2003), Patel, Reed
        assertEquals("R-2003", ((TextView) rv.getChildAt(1).findViewById(R.id.txtShipmentReference)).getText().toString());
        tap(rv, 1);
        // The tap downloads the shipment first. The counts below show its two dates, one document
        // and two chat entries for the shipper were stored before the detail opened.
        Intent next = nextStarted(list);
        assertEquals(DetailShipmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MV-0003", next.getStringExtra("shipmentId"));
        assertEquals(2, count("SELECT * FROM Dates WHERE shipmentId=?", "MV-0003"));
        assertEquals(1, count("SELECT * FROM Documents WHERE shipmentId=?", "MV-0003"));
        assertEquals(2, count("SELECT * FROM MyInfo WHERE shipmentId=? AND JID='jamie.ortiz@localhost'", "MV-0003"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void shipmentDetailOpensNotesDocumentsChatAndTasksOfTheShipment() {
        signIn("ACC-0001");
        storeShipmentWithDetails("MV-0003");
        Intent open = new Intent(context, DetailShipmentActivity.class).putExtra("shipmentId", "MV-0003").putExtra("from", "shipment");
        DetailShipmentActivity detail = Robolectric.buildActivity(DetailShipmentActivity.class, open).setup().get();
        TextView reference = detail.findViewById(R.id.txtDetailShipmentReference);
        // The reference text appearing marks the end of the detail's load.
        waitFor(() -> reference.getText().toString().equals("R-2003"));

        detail.findViewById(R.id.imgNote).performClick();
        Intent notes = nextStarted(detail);
        assertEquals(NotListActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("MV-0003", notes.getStringExtra("shipmentId"));
        detail.findViewById(R.id.imgDocument).performClick();
        assertEquals(DocumentListActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        detail.findViewById(R.id.imgMsg).performClick();
        Intent chat = nextStarted(detail);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("R-2003", chat.getStringExtra("reference"));
        // back from the chat the screen reloads; its one email still opens the mail at once
        ListView rows = detail.findViewById(R.id.listDetails);
        // The current adapter is kept, so a different adapter object signals that the reload has
        // happened.
        Object loaded = rows.getAdapter();
        // The detail gets RESULT_OK from the chat, as if the chat had just closed.
        shadowOf(detail).receiveResult(chat, Activity.RESULT_OK, chat);
        waitFor(() -> rows.getAdapter() != loaded);
        Finger.tap(detail.findViewById(R.id.imgEmail));
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertTrue("no mail opened", mail != null);
        // The mail intent is wrapped in a chooser. The inner intent's first EXTRA_EMAIL must be
        // the shipper's address.
        assertEquals("jamie.ortiz@mail.example", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        detail.findViewById(R.id.imgOK).performClick();
        Intent tasks = nextStarted(detail);
        assertEquals(TaskListActivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals("shipment", tasks.getStringExtra("from"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void noteWrittenInTheAppGoesToTheServerAndCanBeDeleted() {
        signIn("ACC-0001");
        storeShipmentWithDetails("MV-0003");
        Intent open = new Intent(context, NotListActivity.class).putExtra("from", "shipment").putExtra("shipmentId", "MV-0003");
        NotListActivity notes = Robolectric.buildActivity(NotListActivity.class, open).setup().get();
        // One note, the office's, is seeded on the server.
        ListView list = listOf(notes, R.id.noteList, 1);
        // the office's note cannot be deleted here; a tap on its row opens it
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.rlDelete).getVisibility());
        // Waits until the row is laid out, so it can be tapped on screen.
        waitFor(() -> list.getChildCount() == 1);
        Finger.tap(list.getChildAt(0));
        assertEquals("MV-0003-N1", nextStarted(notes).getStringExtra("noteId"));

        shadowOf(notes).clickMenuItem(R.id.menu_edit);
        Intent add = nextStarted(notes);
        assertEquals(EditNoteActivity.class.getName(), add.getComponent().getClassName());
        EditNoteActivity editor = Robolectric.buildActivity(EditNoteActivity.class, add).setup().get();
        ((EditText) editor.findViewById(R.id.edtSubject)).setText("Stairs");
        ((EditText) editor.findViewById(R.id.edtNote)).setText("Piano & sofa, 2+1 flights, dock #2, 100% crème/café");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        waitFor(editor::isFinishing);
        // from_='app' marks the note written in the app, which sets it apart from the server's
        // notes.
        String noteId = value("SELECT Id FROM Notes WHERE subject='Stairs' AND from_='app'");
        // Text with &, #, %, + and accented letters must reach the server unchanged.
        assertEquals("Piano & sofa, 2+1 flights, dock #2, 100% crème/café", Store.str(serverItem("MV-0003", "Notes", noteId), "Note"));

        // RESULT_OK back from the editor makes the list reload; it must now hold two notes.
        shadowOf(notes).receiveResult(add, Activity.RESULT_OK, new Intent());
        ListView reloaded = listOf(notes, R.id.noteList, 2);
        // No order is assumed: the new note's index is found by its subject.
        int mine = "Stairs".equals(((TextView) reloaded.getAdapter().getView(0, null, reloaded).findViewById(R.id.txtSubject)).getText().toString()) ? 0 : 1;
        View row = reloaded.getAdapter().getView(mine, null, reloaded);
        // the row's WebView is handed the note as written, "#" and "%" included
        assertEquals("Piano & sofa, 2+1 flights, dock #2, 100% crème/café",
                shadowOf((WebView) row.findViewById(R.id.txtNote)).getLastLoadDataWithBaseURL().data);
        View delete = row.findViewById(R.id.rlDelete);
        // Unlike the office's note, the app's own note offers Delete.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The delete asks for confirmation; the positive button confirms it.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        listOf(notes, R.id.noteList, 1);
        // The note row is kept with deleted set to 1 rather than removed, and the server's item is
        // flagged Deleted too.
        assertEquals("1", value("SELECT deleted FROM Notes WHERE Id=?", noteId));
        assertTrue(serverItem("MV-0003", "Notes", noteId).get("Deleted").getAsBoolean());
    }

    @Test
    public void documentIsDownloadedOnceAndOpenedThroughTheDocumentProvider() throws Exception {
        signIn("ACC-0001");
        storeShipmentWithDetails("MV-0003");
        Intent open = new Intent(context, DocumentListActivity.class).putExtra("shipmentId", "MV-0003");
        DocumentListActivity documents = Robolectric.buildActivity(DocumentListActivity.class, open).setup().get();
        // Tapping the only document downloads it and starts a chooser for viewing it.
        click(listOf(documents, R.id.documentsList, 1), 0);
        Intent chooser = nextStarted(documents);
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is handed out through a content URI under the app's provider authority, not as
        // a file path.
        assertEquals("content://com.zalvevel.movecoordinator/bill_of_lading.txt", view.getData().toString());
        // The helper records the document as downloaded, which marks it so it is downloaded only
        // once.
        assertTrue(new MoveDBHelper(context).isDownloadDoc("DOC-3"));
        // The downloaded bytes in the files directory, read as UTF-8, must equal the server's
        // content.
        assertEquals("Bill of lading R-2003: 42 cartons, 3 furniture pieces.\n",
                new String(java.nio.file.Files.readAllBytes(new File(context.getFilesDir(), "bill_of_lading.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void chatShowsTheShipmentHistoryFromTheServerAsRead() {
        signIn("ACC-0001");
        storeShipmentWithDetails("MV-0003");
        Intent open = new Intent(context, ChatActivity.class).putExtra("shipmentId", "MV-0003").putExtra("reference", "R-2003");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // The server's chat history for the shipment has two messages.
        ListView messages = listOf(chat, R.id.msgList, 2);
        assertEquals("Can the crew arrive before 9?",
                ((TextView) messages.getAdapter().getView(0, null, messages).findViewById(R.id.message_text)).getText().toString());
        MoveDBHelper db = new MoveDBHelper(context);
        // The shipment is marked as chat-synchronized (1), and the shipper's unread count is 0,
        // since the downloaded history is stored as read.
        assertEquals(1, db.getSynchronizeChat("MV-0003"));
        assertEquals(0, db.getReadChatPerShipper("jamie.ortiz@localhost"));
    }

    @Test
    public void receivedChatMessageIsStoredOnce() throws Exception {
        signIn("ACC-0001");
        // The service is only created, without startCommand, so storeMessage can be called
        // directly.
        XmppService service = Robolectric.buildService(XmppService.class).create().get();
        Message message = new Message("admin@localhost", "Is the truck on its way?");
        message.setStanzaId("msg-1");
        // The first store returns true and a repeat of the same stanza id returns false. The
        // sender is given in mixed case, and the query below finds it lowercased.
        assertTrue(service.storeMessage("Jamie.Ortiz@localhost", message));
        assertFalse(service.storeMessage("Jamie.Ortiz@localhost", message));
        assertEquals(1, count("SELECT * FROM ChatHistory WHERE jidShipper='jamie.ortiz@localhost' AND messageId='msg-1' AND read=0"));
        // A stored message raises the newChat flag, which the shipment list polls.
        assertTrue(prefs().getBoolean("newChat", false));
    }

    @Test
    public void coordinatorListCountsShipmentsAndOpensACoordinatorsShipments() {
        signIn("ACC-0002");
        sync();
        Intent open = new Intent(context, CoordinatorsListActivity.class).putExtra("from", "menu");
        CoordinatorsListActivity coordinators = Robolectric.buildActivity(CoordinatorsListActivity.class, open).setup().get();
        // The manager sees three coordinators.
        ListView list = listOf(coordinators, R.id.coordinatorList, 3);
        View alex = list.getAdapter().getView(0, null, list);
        assertEquals("Alex Rivera", ((TextView) alex.findViewById(R.id.txtCoordinator)).getText().toString());
        // R-2001 and R-2003, with their three tasks
        assertEquals("Shipments: 2", ((TextView) alex.findViewById(R.id.txtShipments)).getText().toString());
        assertEquals("Tasks: 3", ((TextView) alex.findViewById(R.id.txtTasks)).getText().toString());
        // Tapping the first coordinator opens that coordinator's shipments.
        click(list, 0);
        Intent next = nextStarted(coordinators);
        assertEquals(CoorinatorsShipmentListActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the tapped coordinator's account id and "coordinator" as its origin.
        assertEquals("ACC-0001", next.getStringExtra("coordinatorId"));
        assertEquals("coordinator", next.getStringExtra("from"));
    }

    @Test
    public void managerReassignsAShipmentAndItsTasks() {
        signIn("ACC-0002");
        storeShipmentWithDetails("MV-0003");
        Intent open = new Intent(context, DetailShipmentActivity.class).putExtra("shipmentId", "MV-0003").putExtra("from", "shipment");
        DetailShipmentActivity detail = Robolectric.buildActivity(DetailShipmentActivity.class, open).setup().get();
        // The assign menu opens the coordinators list, with oldC set to the shipment's current
        // coordinator.
        shadowOf(detail).clickMenuItem(R.id.menu_assign);
        Intent assign = nextStarted(detail);
        assertEquals("ACC-0001", assign.getStringExtra("oldC"));
        CoordinatorsListActivity coordinators = Robolectric.buildActivity(CoordinatorsListActivity.class, assign).setup().get();
        // the current coordinator is not offered
        ListView list = listOf(coordinators, R.id.coordinatorList, 2);
        // The manager account's own row is found by name, whichever position the list gives it.
        int morgan = "Morgan Lee".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtCoordinator)).getText().toString()) ? 0 : 1;
        click(list, morgan);
        // The positive button confirms the reassignment; the screen then finishes with the chosen
        // id.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(coordinators::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(coordinators).getResultCode());
        assertEquals("ACC-0002", shadowOf(coordinators).getResultIntent().getStringExtra("id"));
        // The shipment's coordinator row, its task's coordinator row and the server move's
        // CoordinatorId all switch to the chosen account.
        assertEquals("ACC-0002", value("SELECT coordinatorId FROM ShipmentsCoordinators WHERE shipmentId='MV-0003'"));
        assertEquals("Morgan Lee", value("SELECT FullName FROM ShipmentsCoordinators WHERE shipmentId='MV-0003'"));
        assertEquals("ACC-0002", value("SELECT coordinatorId FROM TaskCoordinator WHERE TaskId='MV-0003-T1'"));
        assertEquals("ACC-0002", Store.str(Store.find(Server.store.list("moves"), "Id", "MV-0003"), "CoordinatorId"));
        // and after the next sync
        sync();
        // group_concat over all of the task's coordinator rows would give a comma-joined list if
        // the sync added a second row. A single id shows the row was replaced.
        assertEquals("ACC-0002", value("SELECT group_concat(coordinatorId) FROM TaskCoordinator WHERE TaskId='MV-0003-T1'"));
    }

    @Test
    public void shipmentLeftOutOfTheLastSyncIsStoredWhenOpened() {
        signIn("ACC-0002");
        sync();
        // the office changes R-2001 (MV-0001) after that sync, so the next one returns it alone
        String synced = prefs().getString("synchronizeManagement", "");
        waitFor(() -> Store.now().compareTo(synced) > 0);
        // Sending a note to MV-0001 counts as the office's change to that move.
        assertTrue(RestFulClient.sendNotes(context, "MV-0001", "MV-0001-N9", Util.getDateForServer(), "Gate", "Code 4411", "manager"));
        sync();
        Intent open = new Intent(context, CoorinatorsShipmentListActivity.class).putExtra("coordinatorId", "ACC-0002")
                .putExtra("name", "Morgan Lee").putExtra("from", "coordinator");
        CoorinatorsShipmentListActivity list = Robolectric.buildActivity(CoorinatorsShipmentListActivity.class, open).setup().get();
        // The manager's two shipments are listed.
        ListView rows = listOf(list, R.id.coordinatorShipmentList, 2);
        // The MV-0002 row is picked by its reference, whichever position it has.
        click(rows, "R-2002".equals(((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.txtReference)).getText().toString()) ? 0 : 1);
        assertEquals("MV-0002", nextStarted(list).getStringExtra("shipmentId"));
        // received=1 shows the shipment was stored when it was opened.
        assertEquals("1", value("SELECT received FROM Shipments WHERE id='MV-0002'"));
        // a shipment the kept moves don't hold leaves the database free
        new DownloadShipment(context).DownloadLocalShipment(Util.jsonMoves, "MV-0404");
        assertEquals("ACC-0002", new MoveDBHelper(context).getCoordinatorIdPerShipmentId("MV-0002"));
    }

    @Test
    public void coordinatorsShipmentsLoadBeforeAnySyncKeptTheMoves() {
        // With no kept moves the screen must still finish loading, with zero rows.
        Util.jsonMoves = null;
        signIn("ACC-0002");
        Intent open = new Intent(context, CoorinatorsShipmentListActivity.class).putExtra("coordinatorId", "ACC-0001")
                .putExtra("name", "Alex Rivera").putExtra("from", "coordinator");
        listOf(Robolectric.buildActivity(CoorinatorsShipmentListActivity.class, open).setup().get(), R.id.coordinatorShipmentList, 0);
    }

    @Test
    public void coordinatorsShipmentsKeepOneKeyboardListenerOverLayoutPasses() {
        Util.jsonMoves = null;
        signIn("ACC-0002");
        Intent open = new Intent(context, CoorinatorsShipmentListActivity.class).putExtra("coordinatorId", "ACC-0001")
                .putExtra("name", "Alex Rivera").putExtra("from", "coordinator");
        CoorinatorsShipmentListActivity list = Robolectric.buildActivity(CoorinatorsShipmentListActivity.class, open).setup().get();
        listOf(list, R.id.coordinatorShipmentList, 0);
        View search = list.findViewById(R.id.edtSearch);
        // The observer's private list of global layout listeners is read through reflection to
        // count them.
        Object listeners = ReflectionHelpers.getField(search.getViewTreeObserver(), "mOnGlobalLayoutListeners");
        int before = ReflectionHelpers.callInstanceMethod(listeners, "size");
        // Three forced layout passes must not change the listener count.
        for (int pass = 0; pass < 3; pass++) {
            search.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before, (int) ReflectionHelpers.callInstanceMethod(listeners, "size"));
    }

    @Test
    public void shipmentListStopsPollingForChatsOnceDestroyed() {
        signIn("ACC-0001");
        ActivityController<ShipmentsList> screen = Robolectric.buildActivity(ShipmentsList.class).setup();
        // An enabled list marks the end of the first load.
        waitFor(() -> screen.get().findViewById(R.id.shipmentsList).isEnabled());
        // The activity is taken through pause, stop and destroy in lifecycle order.
        screen.pause().stop().destroy();
        prefs().edit().putBoolean("newChat", true).commit();
        // The flag is set after destroy and four seconds of looper time pass. A running poll would
        // clear it, as the next test shows, so a flag still true means no poll ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(prefs().getBoolean("newChat", false));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void upDuringADownloadOfTheShipmentListOpensNoDetail() {
        signIn("ACC-0001");
        sync();
        ShipmentsList list = Robolectric.buildActivity(ShipmentsList.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.shipmentsList);
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 4);
        // The download the tap starts is queued behind the blocked task, so up is pressed while
        // that download is still pending.
        CountDownLatch busy = slowDownloads();
        Finger.tap(rv.getChildAt(1));
        shadowOf(list).clickMenuItem(android.R.id.home);
        busy.countDown();
        waitFor(rv::isEnabled);
        // Once the download ends after up, no detail screen may have been started.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void shipmentListStopsPollingForChatsAfterUpOnceAChatReloadedIt() {
        signIn("ACC-0001");
        ShipmentsList list = Robolectric.buildActivity(ShipmentsList.class).setup().get();
        waitFor(() -> list.findViewById(R.id.shipmentsList).isEnabled());
        prefs().edit().putBoolean("newChat", true).commit();
        // The list picks up and clears the flag, then reloads. Waiting for both conditions means
        // the chat-triggered reload is finished.
        waitFor(() -> !prefs().getBoolean("newChat", true) && list.findViewById(R.id.shipmentsList).isEnabled());
        // Up is pressed only after that reload, the case this test covers.
        shadowOf(list).clickMenuItem(android.R.id.home);
        prefs().edit().putBoolean("newChat", true).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(prefs().getBoolean("newChat", false));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void upDuringAShipmentDownloadOpensNoDetail() {
        signIn("ACC-0002");
        sync();
        Intent open = new Intent(context, CoorinatorsShipmentListActivity.class).putExtra("coordinatorId", "ACC-0001")
                .putExtra("name", "Alex Rivera").putExtra("from", "coordinator");
        CoorinatorsShipmentListActivity list = Robolectric.buildActivity(CoorinatorsShipmentListActivity.class, open).setup().get();
        ListView rows = listOf(list, R.id.coordinatorShipmentList, 2);
        // Both rows must be laid out, since child 0 is tapped.
        waitFor(() -> rows.getChildCount() == 2);
        CountDownLatch busy = slowDownloads();
        Finger.tap(rows.getChildAt(0));
        shadowOf(list).clickMenuItem(android.R.id.home);
        busy.countDown();
        waitFor(rows::isEnabled);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void taskDetailShowsEveryDateAndPlaceOfTheShipment() {
        signIn("ACC-0001");
        storeShipmentWithDetails("MV-0003");
        // Task T2 of MV-0003, opened from a task list.
        Intent open = new Intent(context, DetailTaskActivity.class).putExtra("shipmentId", "MV-0003").putExtra("taskId", "MV-0003-T2").putExtra("from", "task");
        DetailTaskActivity detail = Robolectric.buildActivity(DetailTaskActivity.class, open).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.txtTask)).getText().length() > 0);
        assertEquals("06/20/2025", ((TextView) detail.findViewById(R.id.txtPDate_)).getText().toString());
        assertEquals("9 Bay Rd,San Francisco,CA", ((TextView) detail.findViewById(R.id.txtTo_)).getText().toString());
    }

    // A row below the first is in reach: the manager's own shipments, and a search of all of them.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void managerSeesOwnShipmentsOrAllShipments() {
        signIn("ACC-0002");
        sync();
        Intent mine = new Intent(context, MyShipmentListActivity.class).putExtra("coordinatorId", "ACC-0002");
        MyShipmentListActivity own = Robolectric.buildActivity(MyShipmentListActivity.class, mine).setup().get();
        RecyclerView ownList = own.findViewById(R.id.listMyShipments);
        // R-2004 (Hayes) and R-2002 (Patel)
        waitFor(() -> ownList.getAdapter() != null && ownList.getAdapter().getItemCount() == 2 && ownList.getChildCount() > 0);
        assertEquals("R-2004", ((TextView) ownList.getChildAt(0).findViewById(R.id.txtShipmentReference)).getText().toString());
        // Both rows must be laid out before child 1 can be tapped.
        waitFor(() -> ownList.getChildCount() == 2);
        Finger.tap(ownList.getChildAt(1));
        assertEquals("MV-0002", nextStarted(own).getStringExtra("shipmentId"));
        MyShipmentListActivity all = Robolectric.buildActivity(MyShipmentListActivity.class,
                new Intent(context, MyShipmentListActivity.class).putExtra("coordinatorId", "")).setup().get();
        RecyclerView allList = all.findViewById(R.id.listMyShipments);
        waitFor(() -> allList.getAdapter() != null && allList.getAdapter().getItemCount() == 4);
        // Taylor Reed and Robin Hayes
        MyShipmentListActivity found = Robolectric.buildActivity(MyShipmentListActivity.class,
                new Intent(context, MyShipmentListActivity.class).putExtra("coordinatorId", "").putExtra("filter", "ay")).setup().get();
        RecyclerView foundList = found.findViewById(R.id.listMyShipments);
        waitFor(() -> foundList.getAdapter() != null && foundList.getAdapter().getItemCount() == 2 && foundList.getChildCount() == 2);
        Finger.tap(foundList.getChildAt(1));
        assertEquals(DetailShipmentActivity.class.getName(), nextStarted(found).getComponent().getClassName());
    }

    /** A finger's swipe over the first row of the list: right to left reveals Delete, left to right Complete. */
    private static void swipe(ListView list, boolean rightToLeft) {
        // The swipe starts 5 px in from the edge it leaves, moves 150 px across and lifts there.
        // The events are 50 ms apart, in the ListView's coordinates.
        View row = list.getChildAt(0);
        float y = row.getY() + row.getHeight() / 2f;
        float from = rightToLeft ? row.getWidth() - 5f : 5f, to = rightToLeft ? from - 150 : from + 150;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void taskOfAShipmentIsDeletedOrCompletedAfterASwipe() {
        signIn("ACC-0001");
        sync();
        Intent open = new Intent(context, TaskListActivity.class).putExtra("from", "shipment").putExtra("filter", "none").putExtra("shipmentId", "MV-0003");
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class, open).setup().get();
        ListView list = listOf(tasks, R.id.taskList, 2);
        waitFor(() -> list.getChildCount() == 2);
        // The first task's id is read before the delete, since the rows shift afterwards.
        String taskId = ((TaskItem) list.getAdapter().getItem(0)).getId();
        swipe(list, true);
        waitFor(() -> list.getChildAt(0).findViewById(R.id.rlDelete).getVisibility() == View.VISIBLE);
        Finger.tap(list.getChildAt(0).findViewById(R.id.rlDelete));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        listOf(tasks, R.id.taskList, 1);
        // The task is kept with Deleted set to 1, and the server item is flagged as well.
        assertEquals("1", value("SELECT Deleted FROM Tasks WHERE Id=?", taskId));
        assertTrue(serverItem("MV-0003", "Tasks", taskId).get("Deleted").getAsBoolean());

        // After the delete, position 0 holds the remaining task.
        String other = ((TaskItem) list.getAdapter().getItem(0)).getId();
        waitFor(() -> list.getChildCount() == 1);
        swipe(list, false);
        waitFor(() -> list.getChildAt(0).findViewById(R.id.rlAction).getVisibility() == View.VISIBLE);
        Finger.tap(list.getChildAt(0).findViewById(R.id.rlAction));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Completed is polled, since the completion is saved after the dialog closes.
        waitFor(() -> "1".equals(value("SELECT Completed FROM Tasks WHERE Id=?", other)));
    }

    @Test
    public void managerTaskFiltersSplitOverdueFromToday() {
        signIn("ACC-0002");
        sync();
        // the seeded tasks: one of each shipment overdue, MV-0003-T2 due today
        TaskListActivity overdue = Robolectric.buildActivity(TaskListActivity.class,
                new Intent(context, TaskListActivity.class).putExtra("from", "main").putExtra("filter", "overdue")).setup().get();
        // Four tasks are overdue, and each id ends in -T1.
        ListView late = listOf(overdue, R.id.taskList, 4);
        for (int i = 0; i < 4; i++)
            assertTrue(((TaskItem) late.getAdapter().getItem(i)).getId().endsWith("-T1"));
        TaskListActivity todays = Robolectric.buildActivity(TaskListActivity.class,
                new Intent(context, TaskListActivity.class).putExtra("from", "main").putExtra("filter", "todayTasks")).setup().get();
        ListView todayList = listOf(todays, R.id.taskList, 1);
        assertEquals("MV-0003-T2", ((TaskItem) todayList.getAdapter().getItem(0)).getId());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void taskSearchTappedBeforeTheListHasLoadedWaitsForIt() {
        signIn("ACC-0002");
        sync();
        // a slow device: the overdue list is still loading when the search is tapped
        List<Runnable> loads = new ArrayList<>();
        // overrideExecutor collects the AsyncTask runnables instead of running them, so the list
        // is still loading when search is tapped.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        TaskListActivity overdue = Robolectric.buildActivity(TaskListActivity.class,
                new Intent(context, TaskListActivity.class).putExtra("from", "main").putExtra("filter", "overdue")).setup().get();
        Finger.tap(overdue.findViewById(R.id.imgSearch));
        // The collected loads are run in the order they were queued.
        loads.forEach(Runnable::run);
        ListView late = listOf(overdue, R.id.taskList, 4);
        ((EditText) overdue.findViewById(R.id.edtSearch)).setText("delivery address");
        // The second tap applies the typed search to the loaded list.
        Finger.tap(overdue.findViewById(R.id.imgSearch));
        // MV-0003-T1 and MV-0004-T1
        assertEquals(2, late.getAdapter().getCount());
    }

    @Test
    public void newTaskWithANewTypeIsSavedAndSent() {
        signIn("ACC-0001");
        sync();
        Intent open = new Intent(context, TaskListActivity.class).putExtra("from", "shipment").putExtra("filter", "none").putExtra("shipmentId", "MV-0003");
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class, open).setup().get();
        listOf(tasks, R.id.taskList, 2);
        shadowOf(tasks).clickMenuItem(R.id.menu_edit);
        Intent add = nextStarted(tasks);
        assertEquals(EditTaskActivity.class.getName(), add.getComponent().getClassName());
        EditTaskActivity editor = Robolectric.buildActivity(EditTaskActivity.class, add).setup().get();
        // Tapping the type field opens the task type dialog.
        editor.findViewById(R.id.spType).performClick();
        AlertDialog types = latestAlert();
        ((EditText) types.findViewById(R.id.edtNewTaskType)).setText("Crate piano");
        // btnAdd submits the typed name. The saved task's TaskType must equal it.
        types.findViewById(R.id.btnAdd).performClick();
        ((EditText) editor.findViewById(R.id.edtTask)).setText("Crate the piano & sofa, 2+1 crème/café");
        editor.findViewById(R.id.edtDate).performClick();
        // the date, then the time
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        waitFor(editor::isFinishing);
        // The new task is found by its new type within MV-0003.
        String taskId = value("SELECT Id FROM Tasks WHERE TaskType='Crate piano' AND shipmentId='MV-0003'");
        JsonObject sent = serverItem("MV-0003", "Tasks", taskId);
        assertEquals("Crate the piano & sofa, 2+1 crème/café", Store.str(sent, "Task"));
        assertEquals("ACC-0001", Store.str(sent, "CoordinatorId"));
        // Accepting both pickers as shown gives a CompleteOn that starts with today's date in the
        // server's format.
        assertTrue(Store.str(sent, "CompleteOn").startsWith(Util.getDateForServerOnlyDate()));
        // The TaskTypeId sent resolves to the new name in the server's task types, so the type was
        // created on the server too.
        assertEquals("Crate piano", Store.str(Store.find(Server.store.list("taskTypes"), "Id", Store.str(sent, "TaskTypeId")), "Name"));
    }

    /** A connection of the given account to the chat server, which makes the account on first use. */
    private static org.jivesoftware.smack.tcp.XMPPTCPConnection xmpp(String user, String password) throws Exception {
        // The property holds host:port, split at the last colon.
        String server = System.getProperty("movecoordinator.xmpp");
        // The connection uses domain localhost and plain TCP with security disabled.
        org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration config = org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost(server.substring(0, server.lastIndexOf(':')))
                .setPort(Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)))
                .setSecurityMode(org.jivesoftware.smack.ConnectionConfiguration.SecurityMode.disabled).build();
        org.jivesoftware.smack.tcp.XMPPTCPConnection connection = new org.jivesoftware.smack.tcp.XMPPTCPConnection(config);
        connection.connect();
        org.jivesoftware.smackx.iqregister.AccountManager accounts = org.jivesoftware.smackx.iqregister.AccountManager.getInstance(connection);
        // Smack refuses account registration over an unencrypted connection unless this is
        // allowed.
        accounts.sensitiveOperationOverInsecureConnection(true);
        try {
            // An XMPP error here means the account already exists, so it is ignored.
            accounts.createAccount(org.jxmpp.jid.parts.Localpart.from(user), password);
        } catch (org.jivesoftware.smack.XMPPException.XMPPErrorException exists) {
            // made by an earlier run
        }
        // After registration the connection is dropped and reopened, then logged in as the
        // account.
        connection.disconnect();
        connection.connect().login(user, password);
        return connection;
    }

    @Test
    public void chatMessagesTravelBothWaysOverXmpp() throws Exception {
        // A real XMPP server process runs for this test and is stopped in finally, even when an
        // assertion fails.
        Process chatServer = ChatServer.start();
        try {
            // The property is set before the app's service starts, matching the disabled security
            // of the test connections.
            System.setProperty("movecoordinator.xmppSecurity", "disabled");
            signIn("ACC-0001");
            storeShipmentWithDetails("MV-0003");
            // Registers the app user's chat account with the session token as its password, then
            // drops that connection.
            xmpp("admin", prefs().getString("token", "")).disconnect();
            org.jivesoftware.smack.tcp.XMPPTCPConnection shipper = xmpp("jamie.ortiz", "shipper-password");
            java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
            // Smack calls listeners on its own threads, so the bodies are collected in a
            // thread-safe list.
            org.jivesoftware.smack.chat2.ChatManager.getInstanceFor(shipper).addIncomingListener((from, message, c) -> received.add(message.getBody()));

            Robolectric.buildService(XmppService.class).create().startCommand(0, 1);
            // Util.connection is the app's own connection, which the service opens; the test waits
            // until it is authenticated.
            waitFor(() -> Util.connection != null && Util.connection.isAuthenticated());
            org.jivesoftware.smack.chat2.ChatManager.getInstanceFor(shipper)
                    .chatWith(org.jxmpp.jid.impl.JidCreate.entityBareFrom("admin@localhost")).send("Is the truck on its way?");
            // The shipper's incoming message must be stored exactly once.
            waitFor(() -> count("SELECT * FROM ChatHistory WHERE jidShipper='jamie.ortiz@localhost' AND message='Is the truck on its way?'") == 1);

            // the shipper now shows in the chat list, which opens the conversation
            com.zalvevel.movecoordinator.chat.ChatsListActivity chats = Robolectric.buildActivity(com.zalvevel.movecoordinator.chat.ChatsListActivity.class).setup().get();
            // The chat list holds one conversation, and it opens MV-0003.
            click(listOf(chats, R.id.chatList, 1), 0);
            Intent open = nextStarted(chats);
            assertEquals("MV-0003", open.getStringExtra("shipmentId"));
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
            // Three messages: the two from the server's history plus the one just received.
            listOf(chat, R.id.msgList, 3);
            ((EditText) chat.findViewById(R.id.edtmessage)).setText("It left the depot at 8");
            chat.findViewById(R.id.btnSendMessage).performClick();
            waitFor(() -> received.contains("It left the depot at 8"));
            // The sent message is added as the fourth row once the shipper has received it.
            listOf(chat, R.id.msgList, 4);
            // Both connections are closed before the server stops.
            Util.connection.disconnect();
            shipper.disconnect();
        } finally {
            ChatServer.stop(chatServer);
        }
    }
}
