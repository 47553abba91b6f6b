/*
 * Robolectric tests that sign in through the real login screen against the local stub server, tap
 * the main menu's shipment tile, and follow the home that tile opens. That home is the
 * coordinator's MainActivity or the manager's ManagerMenuActivity. Helpers chain the screens: each
 * started Intent is taken from the previous activity's shadow and the next activity is built from
 * it, so extras pass as they would in the app. Asynchronous loads are awaited with waitFor on view
 * states or database rows. Server.store holds the shared seeded data, which tests read for
 * expected values and sometimes change before a flow.
 */
package com.zalvevel.movecoordinator.shipments;

import com.zalvevel.movecoordinator.testsupport.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.LoginActivity;
import com.zalvevel.movecoordinator.MainActivity;
import com.zalvevel.movecoordinator.MainMenuActivity;
import com.zalvevel.movecoordinator.ManagerMenuActivity;
import com.zalvevel.movecoordinator.MobileVersionActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.coordinators.CoordinatorsListActivity;
import com.zalvevel.movecoordinator.coordinators.shipments.CoorinatorsShipmentListActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.services.DownloadShipmentsService;
import com.zalvevel.movecoordinator.tasks.DetailTaskActivity;
import com.zalvevel.movecoordinator.tasks.EditTaskActivity;
import com.zalvevel.movecoordinator.tasks.TaskListActivity;
import com.zalvevel.movecoordinator.testsupport.Finger;
import com.zalvevel.movecoordinator.testsupport.TestServer;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.shipment_functions.TaskItem;

import com.zalvevel.movecoordinator.dashboard.MainDashboardActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Server;
import stubserver.Store;

/** The coordinator's and the manager's shipment homes, reached from the main menu's shipment module. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class ShipmentHomesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every flow here talks to the stub server, so it is started before each test.
     */
    @Before
    public void startServer() {
        TestServer.start();
    }

    private static void waitFor(BooleanSupplier condition) {
        Wait.waitFor(condition);
    }

    /** The next screen the activity started (the main menu's permission request is not one). */
    private static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda pass the intent it found back out, because a lambda
        // may only capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Intents without a component, such as the permission request, are drained and
            // discarded. The loop stops at the first intent that names a screen or when the queue
            // is empty, and waitFor retries until such an intent turns up.
            while ((next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() == null)
                ;
            return next[0] != null;
        });
        return next[0];
    }

    /** Logs in on the login screen and taps the main menu's shipment tile; the screen its sync opens. */
    private static Intent fromTheShipmentTile(String user, String password) {
        // setup runs create, start and resume, so the login screen is ready for input.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtLoginUser)).setText(user);
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The main menu is built from the intent the login started, so it gets the extras the
        // login put on it.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, nextStarted(login)).setup().get();
        RecyclerView rv = menu.findViewById(R.id.rvTariff);
        // Waits until every adapter item has a laid-out child view, so the loop below can search
        // all the children.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == rv.getAdapter().getItemCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The shipment row is found by its module tag rather than by position, so the check
            // does not depend on the tile order.
            if ("shipment".equals(row.findViewById(R.id.txtModule).getTag())) {
                // The tap lands at the row's centre in the RecyclerView's coordinates. A DOWN
                // event, then an UP 50 ms later at the same point, goes through the list's touch
                // dispatch as a real finger would, instead of a direct performClick.
                float x = row.getX() + row.getWidth() / 2f;
                float y = row.getY() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // When no row carries the shipment tag, nothing is tapped and nextStarted keeps waiting
        // for an intent.
        return nextStarted(menu);
    }

    /** The manager's home as the shipment tile opens it, once its counts are loaded. */
    private static ManagerMenuActivity managerHome() {
        Intent next = fromTheShipmentTile("manager", "manager123");
        // The manager account's tile leads to the manager home, not to the coordinator home.
        assertEquals(ManagerMenuActivity.class.getName(), next.getComponent().getClassName());
        ManagerMenuActivity home = Robolectric.buildActivity(ManagerMenuActivity.class, next).setup().get();
        // vi1 becomes enabled once the counts are loaded, so it serves as the ready signal.
        waitFor(() -> home.findViewById(R.id.vi1).isEnabled());
        return home;
    }

    private static ListView loaded(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        // Only the adapter's presence is awaited; callers assert the row count themselves.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private void signIn(String accountId) {
        // Plants a session for a seeded account directly in the server store under the token
        // "token-" plus the account id. It also writes the preferences the app reads, so tests can
        // skip the login screen.
        JsonObject account = Store.find(Server.store.list("accounts"), "Id", accountId);
        String token = "token-" + accountId;
        Server.store.sessions.put(token, account);
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // commit writes synchronously, so any activity built afterwards reads these values.
        prefs.edit().putString("token", token).putString("loginId", accountId).putString("username", Store.str(account, "Username"))
                .putInt("coordinatorType", account.get("CoordinatorType").getAsInt()).commit();
    }

    private int rows(String sql) {
        // Each call opens a helper and a cursor. Only the row count is kept, and
        // try-with-resources closes the cursor.
        try (Cursor c = new MoveDBHelper(context).getReadableDatabase().rawQuery(sql, null)) {
            return c.getCount();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void coordinatorHomeListsTodaysTasksAndOpensShipments() {
        // The admin account's shipment tile opens the coordinator home.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, fromTheShipmentTile("admin", "admin123")).setup().get();
        ExpandableListView list = home.findViewById(R.id.listCoordinator);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // The adapter offers three groups, and the children of the last one are checked as today's
        // list.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        // the four overdue tasks first, then the rest of today (MV-0003-T2)
        assertEquals(5, list.getExpandableListAdapter().getChildrenCount(2));
        // Flat position 1 in the expandable list opens the shipment list.
        list.performItemClick(null, 1, 1);
        assertEquals(com.zalvevel.movecoordinator.shipments.ShipmentsList.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void tasksDetailShowsItsShipmentsDatesAndPlacesAndOpensItsEditor() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, fromTheShipmentTile("admin", "admin123")).setup().get();
        ExpandableListView list = home.findViewById(R.id.listCoordinator);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // the drawer's sync has the shipments' dates and places downloaded
        ((NavigationView) home.findViewById(R.id.navigation_main_menu)).getMenu().performIdentifierAction(R.id.m_synchronize, 0);
        Intent[] download = new Intent[1]; // the service that the sync's end starts (the chat's came before)
        // The loop skips started services until one is DownloadShipmentsService. Each
        // getNextStartedService call consumes the service it returns.
        waitFor(() -> (download[0] = shadowOf(home).getNextStartedService()) != null
                && download[0].getComponent().getClassName().equals(DownloadShipmentsService.class.getName()));
        // Robolectric only records a started service, so it is built and run by hand from the
        // captured intent; startCommand passes flags 0 and start id 1.
        Robolectric.buildService(DownloadShipmentsService.class, download[0]).create().startCommand(0, 1);
        // The download is complete once no shipment is left with received=0.
        waitFor(() -> rows("SELECT * FROM Shipments WHERE received=0") == 0);
        waitFor(() -> list.getExpandableListAdapter() != null); // the home list that the sync rebuilds
        // the earliest overdue task: one of a shipment with its pickup date only
        list.performItemClick(null, 3, 3);
        // Flat position 3 is the task the comment above describes.
        Intent detail = nextStarted(home);
        assertEquals(DetailTaskActivity.class.getName(), detail.getComponent().getClassName());
        DetailTaskActivity task = Robolectric.buildActivity(DetailTaskActivity.class, detail).setup().get();
        TextView from = task.findViewById(R.id.txtFrom_);
        waitFor(() -> from.getText().length() > 0);
        // Expected values come from the server store's move whose Id is the shipment the detail
        // was opened with.
        JsonObject move = Store.find(Server.store.list("moves"), "Id", detail.getStringExtra("shipmentId"));
        String pickup = Store.str(Store.find(move.getAsJsonArray("Dates"), "DateType", "Pickup"), "Date");
        JsonObject origin = Store.find(move.getAsJsonArray("Locations"), "LocationType", "Origin");
        // The pickup date is stored as year, month and day digits (characters 0-3, 4-5, 6-7) and
        // shown as month/day/year with slashes.
        assertEquals(pickup.substring(4, 6) + "/" + pickup.substring(6, 8) + "/" + pickup.substring(0, 4),
                ((TextView) task.findViewById(R.id.txtPDate_)).getText().toString());
        // The From text joins the origin's first address line, city and region with bare commas
        // and no spaces.
        assertEquals(Store.str(origin, "Address1") + "," + Store.str(origin, "City") + "," + Store.str(origin, "Region"), from.getText().toString());
        shadowOf(task).clickMenuItem(R.id.menu_edit);
        Intent edit = nextStarted(task);
        assertEquals(EditTaskActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is opened for the same task id the detail was showing.
        assertEquals(detail.getStringExtra("taskId"), edit.getStringExtra("taskId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void coordinatorsShipmentsOpenRightAfterTheShipmentTile() {
        // nothing kept from an earlier sync
        Util.jsonMoves = null;
        ManagerMenuActivity home = managerHome();
        // rlm3 opens the coordinators list, as managerHomeCountsTasksAndOpensTheirLists also
        // checks.
        Finger.tap(home.findViewById(R.id.rlm3));
        CoordinatorsListActivity coordinators = Robolectric.buildActivity(CoordinatorsListActivity.class, nextStarted(home)).setup().get();
        ListView list = loaded(coordinators, R.id.coordinatorList);
        // The first coordinator row is checked by name before being tapped with its own view.
        assertEquals("Alex Rivera", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtCoordinator)).getText().toString());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        CoorinatorsShipmentListActivity shipments = Robolectric.buildActivity(CoorinatorsShipmentListActivity.class, nextStarted(coordinators)).setup().get();
        // Alex Rivera's R-2001 and R-2003
        assertEquals(2, loaded(shipments, R.id.coordinatorShipmentList).getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void coordinatorsShipmentsOpenAfterSkippingAReleasedUpdate() {
        Util.jsonMoves = null;
        // a version newer than the installed one is released
        Server.store.map("app").addProperty("MovestarAndroidVersion", "1.88");
        // Because the released version is newer, the shipment tile opens MobileVersionActivity
        // before the manager home.
        Intent next = fromTheShipmentTile("manager", "manager123");
        assertEquals(MobileVersionActivity.class.getName(), next.getComponent().getClassName());
        MobileVersionActivity update = Robolectric.buildActivity(MobileVersionActivity.class, next).setup().get();
        // Skip moves on to the manager home, whose intent is then taken from the update screen.
        update.findViewById(R.id.rlBtnSkip).performClick();
        ManagerMenuActivity home = Robolectric.buildActivity(ManagerMenuActivity.class, nextStarted(update)).setup().get();
        // back on the update screen, its buttons take taps again
        assertTrue(update.findViewById(R.id.rlBtnSkip).isClickable());
        waitFor(() -> home.findViewById(R.id.vi1).isEnabled());
        Finger.tap(home.findViewById(R.id.rlm3));
        CoordinatorsListActivity coordinators = Robolectric.buildActivity(CoordinatorsListActivity.class, nextStarted(home)).setup().get();
        ListView list = loaded(coordinators, R.id.coordinatorList);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        CoorinatorsShipmentListActivity shipments = Robolectric.buildActivity(CoorinatorsShipmentListActivity.class, nextStarted(coordinators)).setup().get();
        // Alex Rivera's R-2001 and R-2003
        assertEquals(2, loaded(shipments, R.id.coordinatorShipmentList).getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void managersTaskCountIsThatOfItsMyTasksList() {
        ManagerMenuActivity home = managerHome();
        // vi2 opens the manager's own task list, with the filter "myTask".
        Finger.tap(home.findViewById(R.id.vi2));
        Intent open = nextStarted(home);
        assertEquals("myTask", open.getStringExtra("filter"));
        ListView mine = loaded(Robolectric.buildActivity(TaskListActivity.class, open).setup().get(), R.id.taskList);
        // the manager's open tasks of R-2002 and R-2004
        assertEquals(2, mine.getAdapter().getCount());
        // The home's count matches the list's length: both are 2.
        assertEquals("(2)", ((TextView) home.findViewById(R.id.txtCountMyTasks)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void myTasksListTheManagersTasksAfterTheDashboardsSync() {
        managerHome();
        // The dashboard is built without extras. Its drawer sync runs under the manager's login
        // left by managerHome.
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        ((NavigationView) dashboard.findViewById(R.id.navigation_main_menu)).getMenu().performIdentifierAction(R.id.m_synchronize, 0);
        // The latest dialog after the sync starts is the one it shows. Waiting until that dialog
        // is hidden marks the end of the sync.
        android.app.Dialog syncing = ShadowDialog.getLatestDialog();
        waitFor(() -> !syncing.isShowing());
        // A fresh manager home is built after the sync, so its count comes from the synced data.
        ManagerMenuActivity home = Robolectric.buildActivity(ManagerMenuActivity.class,
                new Intent(context, ManagerMenuActivity.class)).setup().get();
        waitFor(() -> home.findViewById(R.id.vi1).isEnabled());
        Finger.tap(home.findViewById(R.id.vi2));
        ListView mine = loaded(Robolectric.buildActivity(TaskListActivity.class, nextStarted(home)).setup().get(), R.id.taskList);
        assertEquals(2, mine.getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void taskCreatedByTheManagerShowsItsCoordinatorInTheTaskList() {
        managerHome();
        createTodaysTaskOnTheEditor();

        // "todayTasks" from the main entry lists the one seeded task due today plus the new one:
        // two rows.
        TaskListActivity today = Robolectric.buildActivity(TaskListActivity.class,
                new Intent(context, TaskListActivity.class).putExtra("from", "main").putExtra("filter", "todayTasks")).setup().get();
        ListView list = loaded(today, R.id.taskList);
        assertEquals(2, list.getAdapter().getCount());
        // The new task's row is found by its name, so no row order is assumed. Its customer line
        // shows "C: " followed by the coordinator's name.
        int mine = "Call the building manager".equals(((TaskItem) list.getAdapter().getItem(0)).getTaskName()) ? 0 : 1;
        assertEquals("C: Morgan Lee", ((TextView) list.getAdapter().getView(mine, null, list).findViewById(R.id.txtCustomer)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void taskCreatedByTheManagerIsInItsMyTasksList() {
        ManagerMenuActivity home = managerHome();
        createTodaysTaskOnTheEditor();
        Finger.tap(home.findViewById(R.id.vi2));
        ListView mine = loaded(Robolectric.buildActivity(TaskListActivity.class, nextStarted(home)).setup().get(), R.id.taskList);
        // the manager's open tasks of R-2002 and R-2004, and the new one
        assertEquals(3, mine.getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void managerHomeRecountsWhenComingBackFromCoordinators() {
        ManagerMenuActivity home = managerHome();
        Finger.tap(home.findViewById(R.id.rlm3));
        Intent open = nextStarted(home);
        CoordinatorsListActivity coordinators = Robolectric.buildActivity(CoordinatorsListActivity.class, open).setup().get();
        loaded(coordinators, R.id.coordinatorList);
        // A task is created while the coordinators screen is open, so on return the home's count
        // must change from (2) to (3).
        createTodaysTaskOnTheEditor();
        // the device's back
        coordinators.onBackPressed();
        // receiveResult delivers the coordinators screen's result code and intent to the home, as
        // the app would on return. That makes the home recount.
        shadowOf(home).receiveResult(open, shadowOf(coordinators).getResultCode(), shadowOf(coordinators).getResultIntent());
        TextView myTasks = home.findViewById(R.id.txtCountMyTasks);
        waitFor(() -> myTasks.getText().toString().equals("(3)"));
        // the toolbar's back arrow likewise
        Finger.tap(home.findViewById(R.id.rlm3));
        CoordinatorsListActivity again = Robolectric.buildActivity(CoordinatorsListActivity.class, nextStarted(home)).setup().get();
        // android.R.id.home is the toolbar's up arrow. It must also set RESULT_OK so the home
        // recounts.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    /** On MV-0004's task list, the editor saves a task of the first type due today, now. */
    private void createTodaysTaskOnTheEditor() {
        // The task list of the single shipment MV-0004, with no date filter.
        Intent open = new Intent(context, TaskListActivity.class).putExtra("from", "shipment").putExtra("filter", "none").putExtra("shipmentId", "MV-0004");
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class, open).setup().get();
        loaded(tasks, R.id.taskList);
        // menu_edit on the task list opens the editor for a new task.
        shadowOf(tasks).clickMenuItem(R.id.menu_edit);
        EditTaskActivity editor = Robolectric.buildActivity(EditTaskActivity.class, nextStarted(tasks)).setup().get();
        // the manager, who will coordinate the new task, is named on the editor
        assertEquals("Morgan Lee", ((TextView) editor.findViewById(R.id.txtAssingCoordinator)).getText().toString());
        // Tapping the type field opens a dialog listing the task types; position 0 is chosen.
        Finger.tap(editor.findViewById(R.id.spType));
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.itemList);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        ((EditText) editor.findViewById(R.id.edtTask)).setText("Call the building manager");
        Finger.tap(editor.findViewById(R.id.edtDate));
        // today, now
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper after the date dialog's OK lets the time dialog open. Its OK then
        // keeps the current time.
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        // The editor finishes once the save is done.
        waitFor(editor::isFinishing);
    }

    /** More than one page (100) of changed shipments: the ones past the first page come too. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void shipmentTileSyncStoresShipmentsPastTheFirstPage() {
        // A hundred copies of the first move are added, each with its own Id and an empty Tasks
        // array. Together with the seeded moves this makes more than one page of 100. deepCopy
        // leaves the original move untouched.
        for (int i = 0; i < 100; i++) {
            JsonObject move = Server.store.list("moves").get(0).getAsJsonObject().deepCopy();
            move.addProperty("Id", "MV-P" + i);
            move.add("Tasks", new com.google.gson.JsonArray());
            Server.store.list("moves").add(move);
        }
        fromTheShipmentTile("admin", "admin123");
        // Every move in the store, seeded and copied, must have its own Shipments row.
        assertEquals(Server.store.list("moves").size(), rows("SELECT * FROM Shipments"));
    }

    @Test
    public void synchronizingStoresTheShipmentsAndStartsTheirDownload() throws Exception {
        // The session and preferences are planted directly, so the login screen is skipped.
        signIn("ACC-0001");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ((ExpandableListView) home.findViewById(R.id.listCoordinator)).getExpandableListAdapter() != null);
        ((NavigationView) home.findViewById(R.id.navigation_main_menu)).getMenu().performIdentifierAction(R.id.m_synchronize, 0);
        // peekNextStartedService does not consume the recorded service, so getNextStartedService
        // can still read it on the next line.
        waitFor(() -> shadowOf(home).peekNextStartedService() != null);
        assertEquals(DownloadShipmentsService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        // Every move is stored with received=0, which marks shipments whose details are not yet
        // downloaded.
        assertEquals(Server.store.list("moves").size(), rows("SELECT * FROM Shipments WHERE received=0"));
        assertEquals(1, rows("SELECT * FROM Tasks WHERE Id='MV-0003-T1'"));
        // the moves are kept for the screens that store a shipment from them
        assertEquals(Server.store.list("moves").size(), new org.json.JSONArray(context.getSharedPreferences(
                context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE).getString("jsonMoves", "[]")).length());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void managerHomeCountsTasksAndOpensTheirLists() {
        ManagerMenuActivity home = managerHome();
        // Four tasks overdue and one due today, matching the seeded tasks.
        assertEquals("(4)", ((TextView) home.findViewById(R.id.txtCountOverdue)).getText().toString());
        assertEquals("(1)", ((TextView) home.findViewById(R.id.txtCountTodayTasks)).getText().toString());
        Finger.tap(home.findViewById(R.id.vi1));
        Intent tasks = nextStarted(home);
        assertEquals(TaskListActivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals("overdue", tasks.getStringExtra("filter"));
        Finger.tap(home.findViewById(R.id.rlm3));
        Intent coordinators = nextStarted(home);
        assertEquals(CoordinatorsListActivity.class.getName(), coordinators.getComponent().getClassName());
        // The "from" extra tells the coordinators list it was opened from the menu.
        assertEquals("menu", coordinators.getStringExtra("from"));
    }
}
