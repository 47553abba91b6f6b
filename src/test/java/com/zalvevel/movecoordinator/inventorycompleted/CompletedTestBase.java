package com.zalvevel.movecoordinator.inventorycompleted;

import com.zalvevel.movecoordinator.testsupport.Wait;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.testsupport.TestServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubserver.Server;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A signed-in login (the seeded admin account) and the replacement server. */
public abstract class CompletedTestBase {

    /** The seeded admin account's login EDCID (its IACSMobileID), as the login screen keeps it. */
    static final String LOGIN = "EST-0001";
    final Context context = RuntimeEnvironment.getApplication();
    MoveDBHelper db;

    @Before
    public void signIn() {
        TestServer.start();
        for (com.google.gson.JsonElement account : Server.store.list("accounts"))
            if (account.getAsJsonObject().get("IACSMobileID").getAsString().equals(LOGIN))
                Server.store.sessions.put("token-completed", account.getAsJsonObject());
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
                .edit().putString("loginEDCID", LOGIN).putString("token", "token-completed").commit();
        db = new MoveDBHelper(context);
    }

    /**
     * From the start (InventoryTestBase.fromTheStart): the seeded completed shipment JOB-0006 and
     * the items Sam Poe took for it (a sofa A-1, a queen bed A-2) downloaded. Returns the sofa's id.
     */
    String completedJob() {
        com.zalvevel.movecoordinator.inventory.InventoryTestBase.fromTheStart();
        waitFor(() -> "2".equals(value("SELECT COUNT(*) FROM InventoryItem WHERE edcid='JOB-0006'")));
        return value("SELECT id FROM InventoryItem WHERE edcid='JOB-0006' AND lot='A' AND sticker='1'");
    }

    static String pdfText(java.io.File file) throws java.io.IOException {
        com.itextpdf.text.pdf.PdfReader reader = new com.itextpdf.text.pdf.PdfReader(file.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++)
            text.append(com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        return text.toString();
    }

    /** A finger tap on a view (RecyclerItemClickListener reads taps from touches). */
    static void tap(View parent, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    void insert(String table, String... kv) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) cv.put(kv[i], kv[i + 1]);
        if (db.getWritableDatabase().insert(table, null, cv) < 0) throw new AssertionError("insert into " + table);
    }

    String value(String sql, String... args) {
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToNext() ? c.getString(0) : null;
        }
    }

    /** Runs the main looper until the condition holds (the screens work on their own threads). */
    static void waitFor(BooleanSupplier condition) {
        Wait.waitFor(condition);
    }

    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A finger stroke across a view. */
    static void stroke(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 120, 30, 0));
    }
}
