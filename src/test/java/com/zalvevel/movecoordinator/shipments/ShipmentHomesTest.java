package com.zalvevel.movecoordinator.shipments;

import com.zalvevel.movecoordinator.testsupport.Wait;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.MainActivity;
import com.zalvevel.movecoordinator.ManagerMenuActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.coordinators.CoordinatorsListActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.services.DownloadShipmentsService;
import com.zalvevel.movecoordinator.tasks.DetailTaskActivity;
import com.zalvevel.movecoordinator.tasks.EditTaskActivity;
import com.zalvevel.movecoordinator.tasks.TaskListActivity;
import com.zalvevel.movecoordinator.testsupport.TestServer;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentCoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentFunctions;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentManagementItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentTaskItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.Server;
import stubserver.Store;

/** The coordinator's and the manager's shipment homes, reached from the main menu's shipment module. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class ShipmentHomesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        TestServer.start();
    }

    private static void waitFor(BooleanSupplier condition) {
        Wait.waitFor(condition);
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private void signIn(String accountId) {
        JsonObject account = Store.find(Server.store.list("accounts"), "Id", accountId);
        String token = "token-" + accountId;
        Server.store.sessions.put(token, account);
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        prefs.edit().putString("token", token).putString("loginId", accountId).putString("username", Store.str(account, "Username"))
                .putInt("coordinatorType", account.get("CoordinatorType").getAsInt()).commit();
    }

    private void storeShipment(String moveId, String coordinatorId) {
        ShipmentFunctions sf = new ShipmentFunctions(context);
        ShipmentManagementItem item = new ShipmentManagementItem();
        item.setId(moveId);
        item.setFirstName(moveId);
        item.setLastName("");
        sf.crudShipmentManagement(item, 0);
        ShipmentCoordinatorItem c = new ShipmentCoordinatorItem();
        c.setId(coordinatorId);
        c.setFullName(coordinatorId);
        sf.crudShipmentCoordinator(c, moveId, 0);
    }

    private void storeTask(String moveId, String taskId, String completeOn, String coordinatorId) {
        ShipmentTaskItem t = new ShipmentTaskItem();
        t.setId(taskId);
        t.setShipmentId(moveId);
        t.setTaskType("Schedule pickup");
        t.setTask("Task " + taskId);
        t.setCompletedOn(completeOn);
        t.setExplanation("");
        ShipmentFunctions sf = new ShipmentFunctions(context);
        sf.crudTaskByShipment(t, "server", 0);
        ShipmentCoordinatorItem c = new ShipmentCoordinatorItem();
        c.setId(coordinatorId);
        c.setFullName(coordinatorId);
        sf.crudShipmentCoordinatorTask(c, taskId, 0);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private static String yesterday() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() - 86_400_000L)) + "120000";
    }

    private int rows(String sql) {
        try (Cursor c = new MoveDBHelper(context).getReadableDatabase().rawQuery(sql, null)) {
            return c.getCount();
        }
    }

    @Test
    public void coordinatorHomeListsTodaysTasksAndOpensShipments() {
        signIn("ACC-0001");
        storeShipment("MV-0003", "ACC-0001");
        storeTask("MV-0003", "T-late", yesterday(), "ACC-0001");
        storeTask("MV-0003", "T-today", today() + "235800", "ACC-0001");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = home.findViewById(R.id.listCoordinator);
        waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        // overdue first, then the rest of today
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(2));
        list.performItemClick(null, 1, 1);
        assertEquals(com.zalvevel.movecoordinator.shipments.ShipmentsList.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void todaysTaskOpensItsDetailAndEditor() {
        signIn("ACC-0001");
        storeShipment("MV-0003", "ACC-0001");
        storeTask("MV-0003", "T-today", today() + "235800", "ACC-0001");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = home.findViewById(R.id.listCoordinator);
        waitFor(() -> list.getExpandableListAdapter() != null);
        list.performItemClick(null, 3, 3);
        Intent detail = nextStarted(home);
        assertEquals(DetailTaskActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T-today", detail.getStringExtra("taskId"));
        DetailTaskActivity task = Robolectric.buildActivity(DetailTaskActivity.class, detail).setup().get();
        shadowOf(task).clickMenuItem(R.id.menu_edit);
        Intent edit = nextStarted(task);
        assertEquals(EditTaskActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("T-today", edit.getStringExtra("taskId"));
    }

    @Test
    public void synchronizingStoresTheShipmentsAndStartsTheirDownload() throws Exception {
        signIn("ACC-0001");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ((ExpandableListView) home.findViewById(R.id.listCoordinator)).getExpandableListAdapter() != null);
        ((NavigationView) home.findViewById(R.id.navigation_main_menu)).getMenu().performIdentifierAction(R.id.m_synchronize, 0);
        waitFor(() -> shadowOf(home).peekNextStartedService() != null);
        assertEquals(DownloadShipmentsService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertEquals(Server.store.list("moves").size(), rows("SELECT * FROM Shipments WHERE received=0"));
        assertEquals(1, rows("SELECT * FROM Tasks WHERE Id='MV-0003-T1'"));
        // the moves are kept for the screens that store a shipment from them
        assertEquals(Server.store.list("moves").size(), new org.json.JSONArray(context.getSharedPreferences(
                context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE).getString("jsonMoves", "[]")).length());
    }

    @Test
    public void managerHomeCountsTasksAndOpensTheirLists() {
        signIn("ACC-0002");
        storeShipment("MV-0004", "ACC-0002");
        storeTask("MV-0004", "T-late", yesterday(), "ACC-0002");
        storeTask("MV-0004", "T-today", today() + "235800", "ACC-0002");
        ManagerMenuActivity home = Robolectric.buildActivity(ManagerMenuActivity.class).setup().get();
        TextView overdue = home.findViewById(R.id.txtCountOverdue);
        waitFor(() -> overdue.getText().toString().equals("(1)"));
        assertEquals("(1)", ((TextView) home.findViewById(R.id.txtCountTodayTasks)).getText().toString());
        home.findViewById(R.id.vi1).performClick();
        Intent tasks = nextStarted(home);
        assertEquals(TaskListActivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals("overdue", tasks.getStringExtra("filter"));
        home.findViewById(R.id.rlm3).performClick();
        Intent coordinators = nextStarted(home);
        assertEquals(CoordinatorsListActivity.class.getName(), coordinators.getComponent().getClassName());
        assertEquals("menu", coordinators.getStringExtra("from"));
    }
}
