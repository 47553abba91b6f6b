package com.zalvevel.movecoordinator.inventory;

import com.zalvevel.movecoordinator.testsupport.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.LoginActivity;
import com.zalvevel.movecoordinator.MainMenuActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.inventory.iso.InventoryDetailsWithIsoActivity;
import com.zalvevel.movecoordinator.inventory.iso.InventoryItemWithIsoActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.testsupport.Finger;
import com.zalvevel.movecoordinator.testsupport.TestServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Server;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared set-up of the inventory tests: a signed-in login; the office data comes from the server (fromTheStart). */
public abstract class InventoryTestBase {

    /** The seeded admin account's login EDCID (its IACSMobileID), as the login screen keeps it. */
    static final String LOGIN = "EST-0001";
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
            if (account.getAsJsonObject().get("IACSMobileID").getAsString().equals(LOGIN))
                Server.store.sessions.put("token-inventory", account.getAsJsonObject());
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
                .edit().putString("loginEDCID", LOGIN).putString("token", "token-inventory").commit();
        db = new MoveDBHelper(context);
    }

    /**
     * From the start: signs in as the seeded admin, sets up the initials and signature the inventory
     * tile asks for and taps the tile again, so the main menu downloads the jobs, the catalogs (ISO
     * ones too) and then the other specialists' items of those jobs from the server. Returns the screen it then opens.
     * Public for the completed-inventory tests.
     */
    public static Intent fromTheStart() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtLoginUser)).setText("admin");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("admin123");
        login.findViewById(R.id.btn_login).performClick();
        Intent next = nextStarted(login);
        assertEquals(MainMenuActivity.class.getName(), component(next));
        return inventoryTile(next);
    }

    /** The same on the main menu of the intent, signed in already (public for the survey tests). */
    public static Intent inventoryTile(Intent toMenu) {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, toMenu).setup().get();
        // the permissions the main menu asks for
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(menu).getNextStartedActivity().getAction());
        RecyclerView rv = menu.findViewById(R.id.rvTariff);
        waitFor(() -> rv.getChildCount() > 0);
        int tile = 0;
        while (!"inventory".equals(rv.getChildAt(tile).findViewById(R.id.txtModule).getTag())) tile++;

        tap(rv, tile);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog); // the menu's, not one left from a screen before
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You must complete your initials and signature to access the inventory app. Please tap 'OK' below to proceed.",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = nextStarted(menu);
        assertEquals(Settings_InitialsSignatureActivity.class.getName(), component(next));
        Settings_InitialsSignatureActivity signature = Robolectric.buildActivity(Settings_InitialsSignatureActivity.class, next).setup().get();
        ((EditText) signature.findViewById(R.id.edtNameSignature)).setText("AL");
        View pad = ((LinearLayout) signature.findViewById(R.id.mysignatureSettings)).getChildAt(0);
        draw(pad);
        signature.findViewById(R.id.imgSignature_save).performClick();
        assertTrue(signature.isFinishing());

        InventoryTestBase.menu = menu;
        InventoryTestBase.tile = tile;
        return tapTileAgain();
    }

    private static MainMenuActivity menu;
    private static int tile;

    /** The main menu fromTheStart opened, its inventory tile tapped again (a second tap, not a double tap): its sync, then the screen it opens. */
    static Intent tapTileAgain() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(menu.findViewById(R.id.rvTariff), tile);
        return nextStarted(menu);
    }

    /** An item taken on the screens in the room the details screen shows: lot, colour and sticker set up, then the item. */
    static Inventory_ItemActivity takeItem(InventoryDetailsActivity details, String lot, String sticker, String name) {
        GridView colors = details.findViewById(R.id.gvCircles);
        colors.performItemClick(colors.getAdapter().getView(0, null, colors), 0, 0);
        ((EditText) details.findViewById(R.id.edtLot)).setText(lot);
        ((EditText) details.findViewById(R.id.edtSticker)).setText(sticker);
        details.findViewById(R.id.imgConfirmLot).performClick();
        details.findViewById(R.id.imgAddItemInventory).performClick();
        Inventory_ItemActivity item = Robolectric.buildActivity(Inventory_ItemActivity.class, nextStarted(details)).setup().get();
        waitFor(() -> ((TextView) item.findViewById(R.id.txtItemInventory)).getText().toString().equals(lot + " - " + sticker));
        ((EditText) item.findViewById(R.id.edtItemInventory)).setText(name);
        item.findViewById(R.id.btn_confirmItemInventory).performClick();
        return item;
    }

    /** The same on an ISO job's details screen (ISO items, in the room it shows). */
    static void takeIsoItem(InventoryDetailsWithIsoActivity details, String lot, String sticker, String name) {
        GridView colors = details.findViewById(R.id.gvCircles);
        colors.performItemClick(null, 0, 0);
        ((EditText) details.findViewById(R.id.edtLot)).setText(lot);
        ((EditText) details.findViewById(R.id.edtSticker)).setText(sticker);
        details.findViewById(R.id.imgConfirmLot).performClick();
        details.findViewById(R.id.imgAddItemInventory).performClick();
        InventoryItemWithIsoActivity item = Robolectric.buildActivity(InventoryItemWithIsoActivity.class, nextStarted(details)).setup().get();
        waitFor(() -> ((TextView) item.findViewById(R.id.txtItemInventory)).getText().toString().equals(lot + " - " + sticker));
        ((EditText) item.findViewById(R.id.edtItemInventory)).setText(name);
        item.findViewById(R.id.imgConfirm).performClick();
    }

    /** Scrolls a RecyclerView until a shown row holds the text (a job's name, say); returns that row's place among the shown ones. */
    static int row(RecyclerView rv, String text) {
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < rv.getChildCount(); i++) {
                java.util.ArrayList<View> found = new java.util.ArrayList<>();
                rv.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) return i;
            }
        }
        throw new AssertionError("no row shows " + text);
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

    /** A finger held on a row of a list (RecyclerView, ListView) until it counts as a long press. */
    static void hold(android.view.ViewGroup rv, int position) {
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

    /** Scrolled into view, as a user does, then tapped. */
    static void tapInView(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Finger.tap(view);
    }

    static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** A stroke on a signature pad (public for the GOgistix sign-up). */
    public static void draw(View pad) {
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 90, 20, 0));
    }
}
