package com.zalvevel.movecoordinator.shipments;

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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.testsupport.TestServer;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentCoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentFunctions;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentManagementItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.time.Duration;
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
        org.robolectric.shadows.ShadowLog.stream = System.out; // TEMP
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return;
            SystemClock.sleep(10);
        }
        throw new AssertionError("timed out");
    }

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
        prefs().edit().putString("token", token).putString("loginId", accountId)
                .putString("username", Store.str(account, "Username"))
                .putInt("coordinatorType", account.get("CoordinatorType").getAsInt())
                .putString("jidLogin", Store.str(account, "Username") + "@localhost").commit();
    }

    /** The shipment header and coordinator as the shipment sync stores them (details not yet received). */
    private void storeShipment(String moveId) {
        JsonObject move = Store.find(Server.store.list("moves"), "Id", moveId);
        ShipmentFunctions sf = new ShipmentFunctions(context);
        ShipmentManagementItem item = new ShipmentManagementItem();
        item.setId(moveId);
        item.setReference(Store.str(move, "Reference"));
        item.setFirstName(Store.str(move, "FirstName"));
        item.setLastName(Store.str(move, "LastName"));
        sf.crudShipmentManagement(item, 0);
        JsonObject coordinator = Store.find(Server.store.list("accounts"), "Id", Store.str(move, "CoordinatorId"));
        ShipmentCoordinatorItem c = new ShipmentCoordinatorItem();
        c.setId(Store.str(coordinator, "Id"));
        c.setFullName(Store.str(coordinator, "Firstname") + " " + Store.str(coordinator, "Lastname"));
        sf.crudShipmentCoordinator(c, moveId, 0);
    }

    private int count(String sql, String... args) {
        try (Cursor c = new MoveDBHelper(context).getReadableDatabase().rawQuery(sql, args)) {
            return c.getCount();
        }
    }

    private static void tap(RecyclerView rv, int position) {
        View row = rv.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void shipmentNotStoredYetIsDownloadedBeforeItsDetailOpens() {
        signIn("ACC-0001");
        storeShipment("MV-0003");
        ShipmentsList list = Robolectric.buildActivity(ShipmentsList.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.shipmentsList);
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 1);
        tap(rv, 0);
        Intent next = nextStarted(list);
        assertEquals(DetailShipmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MV-0003", next.getStringExtra("shipmentId"));
        assertEquals(2, count("SELECT * FROM Dates WHERE shipmentId=?", "MV-0003"));
        assertEquals(1, count("SELECT * FROM Documents WHERE shipmentId=?", "MV-0003"));
        assertEquals(2, count("SELECT * FROM MyInfo WHERE shipmentId=? AND JID='jamie.ortiz@localhost'", "MV-0003"));
    }
}
