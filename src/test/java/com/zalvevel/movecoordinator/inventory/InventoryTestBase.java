package com.zalvevel.movecoordinator.inventory;

import com.zalvevel.movecoordinator.testsupport.Wait;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.testsupport.TestServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubserver.Server;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared set-up of the inventory tests: a signed-in login and the office data a job needs. */
public abstract class InventoryTestBase {

    static final String LOGIN = "ACC-0001";
    final Context context = RuntimeEnvironment.getApplication();
    MoveDBHelper db;

    @Before
    public void signIn() throws Exception {
        // JDK TLS sets up its EC groups before Conscrypt (Robolectric's provider) is asked
        java.security.Provider[] all = java.security.Security.getProviders();
        for (java.security.Provider p : all) if (p.getName().equals("Conscrypt")) java.security.Security.removeProvider(p.getName());
        javax.net.ssl.SSLContext ctx = javax.net.ssl.SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(null, null, null);
        ctx.createSSLEngine();
        for (int i = 0; i < all.length; i++) if (all[i].getName().equals("Conscrypt")) java.security.Security.insertProviderAt(all[i], i + 1);
        TestServer.start();
        // signed in as the seeded "admin" account
        for (com.google.gson.JsonElement account : Server.store.list("accounts"))
            if (account.getAsJsonObject().get("Id").getAsString().equals(LOGIN))
                Server.store.sessions.put("token-inventory", account.getAsJsonObject());
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
                .edit().putString("loginEDCID", LOGIN).putString("token", "token-inventory").commit();
        db = new MoveDBHelper(context);
        // the office catalogs of stubs/server/data/seed-start.json, as the main menu stores them
        insert("Colors", "edcidLogin", LOGIN, "ID", "CL-1", "name", "Black", "colorCode", "0,0,0", "colorOrder", "1", "d", "0");
        insert("CatalogAreas", "edcidLogin", LOGIN, "ID", "RM-1", "name", "Living Room", "roomOrder", "1", "d", "0");
        insert("CatalogAreas", "edcidLogin", LOGIN, "ID", "RM-3", "name", "Kitchen", "roomOrder", "3", "d", "0");
        insert("CatalogItem", "edcidLogin", LOGIN, "ID", "IT-1", "name", "Sofa", "d", "0");
        insert("CatalogCartons", "edcidLogin", LOGIN, "ID", "CT-1", "name", "Small Box", "d", "0");
        insert("ItemsCondition", "edcidLogin", LOGIN, "ID", "IC-1", "name", "Scratched", "conditionCode", "SC", "conditionOrder", "1", "d", "0");
        insert("DamageLocation", "edcidLogin", LOGIN, "ID", "DL-1", "name", "Top", "damageLocationCode", "1", "damageLocationOrder", "1", "d", "0");
    }

    void job(String edcid, String status, int isISO) {
        insert("Jobs", "edcidLogin", LOGIN, "EDCID", edcid, "name", "Job " + edcid, "reference", "BL-" + edcid,
                "status", status, "isInventory", "YES", "isSurvey", "NO", "archiveQueue", "0", "isISO", String.valueOf(isISO),
                "scheduledDate", "20260105100000", "FirstName", "Ann", "LastName", "Lee", "pickUpAddress", "1 Main St");
    }

    void insert(String table, String... kv) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) cv.put(kv[i], kv[i + 1]);
        SQLiteDatabase w = db.getWritableDatabase();
        if (w.insert(table, null, cv) < 0) throw new AssertionError("insert into " + table);
    }

    int count(String sql, String... args) {
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, args)) {
            return c.getCount();
        }
    }

    String value(String sql, String... args) {
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToNext() ? c.getString(0) : null;
        }
    }

    /** Runs the main looper until the condition holds (AsyncTasks work on their own threads). */
    static void waitFor(BooleanSupplier condition) {
        Wait.waitFor(condition);
    }

    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A finger held on a row of a RecyclerView until it counts as a long press. */
    static void hold(RecyclerView rv, int position) {
        View row = rv.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_CANCEL, x, y, 0));
    }

    /** A finger tap on a row of a RecyclerView. */
    static void tap(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = rv.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
