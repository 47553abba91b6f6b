/*
 * Drives the app's start screens in Robolectric against a stub server that is started before each
 * test. Each test then checks what reached the server's store, the shared preferences and the
 * local database. The helpers build on each other: typeLogin fills in and submits the login form,
 * nextStarted waits for an activity to start another screen, and signIn joins them to open the
 * main menu with its rows laid out. row, tap and icon then find a module row by the tag on its
 * txtModule view. Tests that depend on server data, such as the app version, change Server.store
 * before the tap that reads it.
 */
package com.zalvevel.movecoordinator.start;

import com.zalvevel.movecoordinator.testsupport.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.LoginActivity;
import com.zalvevel.movecoordinator.MainMenuActivity;
import com.zalvevel.movecoordinator.MobileVersionActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.ShortfuseMainActivity;
import com.zalvevel.movecoordinator.SplashActivity;
import com.zalvevel.movecoordinator.gogistix_id.DownloadShipmentActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Server;

/** The start of the app: launcher, log in, main menu, log out, forced update. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class StartTest {

    /**
     * The application context that prefs and rows use, so they read the same preference file and
     * database that the activities write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        // Runs before every test, so the stub server is up before any activity built in the test
        // sends a request.
        TestServer.start();
    }

    /** Runs the main looper until the condition holds (AsyncTasks work on their own threads). */
    private static void waitFor(BooleanSupplier condition) {
        Wait.waitFor(condition);
    }

    /** The next screen the activity started (the main menu's permission request is not one). */
    private static Intent started(Activity activity) {
        // Intents are popped from the shadow's queue, so each one is consumed. Those with no
        // component, such as the permission request, are dropped. The loop stops at the first
        // intent that names a class, or returns null when the queue is empty; it never waits.
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() == null)
            ;
        return next;
    }

    private static Intent nextStarted(Activity activity) {
        // A lambda can only capture effectively final locals, so a one-slot array holds the
        // intent. Storing it inside the condition matters because started consumes what it pops:
        // calling it again after the wait would return the next intent, not this one.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(activity)) != null);
        return next[0];
    }

    private SharedPreferences prefs() {
        // Tests read deviceId, GogistixDeviceId, token and loginId from this file, which is named
        // by the app_preferences_filename string resource.
        return context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
    }

    private int rows(String table) {
        // Counts rows by loading the whole table through a new MoveDBHelper. The table name is
        // joined into the SQL text, and callers pass only fixed names. try-with-resources closes
        // the cursor even if the count fails.
        try (Cursor c = new MoveDBHelper(context).getReadableDatabase().rawQuery("SELECT * FROM " + table, null)) {
            return c.getCount();
        }
    }

    private LoginActivity typeLogin(String user, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled. The login request the click sends completes later, so callers
        // must wait for its result.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtLoginUser)).setText(user);
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Signs in through the login screen and opens the main menu it starts, with its rows laid out. */
    private MainMenuActivity signIn(String user, String password) {
        // Fails here, rather than in a later lookup, if the login leads anywhere other than the
        // main menu.
        Intent next = nextStarted(typeLogin(user, password));
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        RecyclerView rv = menu.findViewById(R.id.rvTariff);
        // The menu is ready only when the adapter exists and every item has a laid-out child. The
        // class's w360dp-h720dp qualifier gives the screen room for all of them; otherwise row
        // could not find the lower modules.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == rv.getAdapter().getItemCount());
        return menu;
    }

    private static View row(MainMenuActivity menu, String module) {
        RecyclerView rv = menu.findViewById(R.id.rvTariff);
        // Rows are matched by the tag on txtModule, not by position, so the order of the modules
        // does not matter. Only laid-out children are searched.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (module.equals(rv.getChildAt(i).findViewById(R.id.txtModule).getTag()))
                return rv.getChildAt(i);
        throw new AssertionError("no row " + module);
    }

    private static void tap(MainMenuActivity menu, String module) {
        RecyclerView rv = menu.findViewById(R.id.rvTariff);
        View row = row(menu, module);
        // getX and getY are relative to the RecyclerView, so this is the row's centre in the
        // coordinates the RecyclerView expects. The down and up events, 50 ms apart, are
        // dispatched to the list so that its own touch handling sees a tap.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int icon(MainMenuActivity menu, String module) {
        ImageView image = row(menu, module).findViewById(R.id.imgModule);
        // Returns the resource id the drawable was inflated from, so a test can tell an enabled,
        // off or disabled module by comparing it with R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startWithoutLoginOpensLoginScreen() {
        // With no stored login, the splash screen must lead to the login screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // it asked the server for this device's GOgistix device id and kept it
        JsonObject device = Server.store.list("gogistixDevices").get(0).getAsJsonObject();
        assertEquals(prefs().getString("deviceId", ""), device.get("deviceId").getAsString());
        assertEquals(device.get("GogistixDeviceId").getAsString(), prefs().getString("GogistixDeviceId", ""));
    }

    @Test
    public void startWithStoredLoginOpensMainMenu() {
        signIn("admin", "admin123").finish();
        // Only the token is removed; the rest of what signIn stored stays. The assertion below
        // then shows that the splash obtained a token the server holds as a live session.
        prefs().edit().remove("token").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Server.store.sessions.containsKey(prefs().getString("token", "")));
    }

    @Test
    public void logInWithSeededAccountReachesMainMenuWithItsModules() {
        MainMenuActivity menu = signIn("manager", "manager123");
        // The manager account has seven modules: four enabled icons, survey and inventory shown as
        // off, and crew disabled.
        assertEquals(7, ((RecyclerView) menu.findViewById(R.id.rvTariff)).getAdapter().getItemCount());
        assertEquals(R.drawable.ic_home_dashborad_enable, icon(menu, "dashboard"));
        assertEquals(R.drawable.ic_home_warehouse_enable, icon(menu, "warehouse"));
        assertEquals(R.drawable.ic_home_shipment_acceptance_enable, icon(menu, "acceptance"));
        assertEquals(R.drawable.ic_home_shipment_enable, icon(menu, "shipment"));
        assertEquals(R.drawable.ic_home_survey_off, icon(menu, "survey"));
        assertEquals(R.drawable.ic_home_inventory_off, icon(menu, "inventory"));
        assertEquals(R.drawable.ic_crew_main_menu_disabled, icon(menu, "crew"));
        assertEquals("manager", ((TextView) menu.findViewById(R.id.txtUsername)).getText().toString());
        // the session the server issued, and the push token registered for this device
        assertTrue(Server.store.sessions.containsKey(prefs().getString("token", "")));
        // The first deviceTokens entry on the server must carry the same deviceId that the
        // preferences hold.
        assertEquals(prefs().getString("deviceId", ""), Server.store.list("deviceTokens").get(0).getAsJsonObject().get("deviceId").getAsString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = typeLogin("admin", "wrong");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the server's status code followed by its message.
        assertEquals("401 - Invalid username or password", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // started does not wait, so this only checks that nothing was started by the time the
        // dialog appeared. The following asserts confirm that no Login row and no token were
        // stored.
        assertNull(started(login));
        assertEquals(0, rows("Login"));
        assertFalse(prefs().contains("token"));
    }

    @Test
    public void gogistixLinkOpensShipperSignUp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link starts its screen during the click itself, so started is read without waiting.
        // The intent must carry fromLogin set to true.
        login.findViewById(R.id.txtLogInWithCode).performClick();
        Intent next = started(login);
        assertEquals(DownloadShipmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromLogin", false));
    }

    @Test
    public void logOutReturnsToLoginWithTablesCleared() {
        MainMenuActivity menu = signIn("admin", "admin123");
        String token = prefs().getString("token", "");
        // Logging out asks for confirmation; the positive button on the next line confirms it.
        menu.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = nextStarted(menu);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out must clear both the Login and Module tables and the token and loginId
        // preferences.
        assertEquals(0, rows("Login"));
        assertEquals(0, rows("Module"));
        assertFalse(prefs().contains("token"));
        assertFalse(prefs().contains("loginId"));
        // The token was read before logging out, so the server can be checked for having ended
        // that exact session.
        assertFalse(Server.store.sessions.containsKey(token));
    }

    @Test
    public void newerServerVersionOpensMobileVersionAndSkipOpensModule() {
        MainMenuActivity menu = signIn("admin", "admin123");
        // The server's version is raised before the tap, because the tap on a module is what
        // compares it with the installed version.
        Server.store.map("app").addProperty("MovestarAndroidVersion", "99.0");
        tap(menu, "acceptance");
        Intent next = nextStarted(menu);
        assertEquals(MobileVersionActivity.class.getName(), next.getComponent().getClassName());
        MobileVersionActivity update = Robolectric.buildActivity(MobileVersionActivity.class, next).setup().get();
        assertTrue(((TextView) update.findViewById(R.id.txtUpdate1)).getText().toString().contains("version 99.0 has been released"));
        // Skip must continue to the acceptance module's screen, ShortfuseMainActivity.
        update.findViewById(R.id.rlBtnSkip).performClick();
        assertEquals(ShortfuseMainActivity.class.getName(), nextStarted(update).getComponent().getClassName());
    }

    @Test
    public void sameVersionAsServerOpensModuleDirectly() throws Exception {
        MainMenuActivity menu = signIn("admin", "admin123");
        // Setting the server version to the installed versionName makes the two equal, so the tap
        // must open the module with no update screen in between.
        String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        Server.store.map("app").addProperty("MovestarAndroidVersion", installed);
        tap(menu, "acceptance");
        assertEquals(ShortfuseMainActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
    }

    @Test
    public void moduleWithoutPermissionShowsContactMessage() {
        MainMenuActivity menu = signIn("manager", "manager123");
        // Survey is off for manager, so tapping it shows the contact message, and started confirms
        // that no screen was opened.
        tap(menu, "survey");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("To enable access please contact your"));
        assertNull(started(menu));
    }
}
