/*
 * Exercises the two home screens and the push-driven offer alerts against the stub server, with a
 * manager session planted in preferences so each screen starts signed in. AsyncTask work runs
 * inline and the main looper is idled after each step, so server answers and database writes have
 * landed before assertions read them. The server's reported app version is set per test through
 * the store's "app" map, and it decides whether a home screen starts the update screen. Alert
 * tests start FCMMessageService directly with a push intent and count the notifications the shadow
 * NotificationManager recorded.
 */
package com.zalvevel.movecoordinator.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.MobileVersionActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.ShortfuseMainActivity;
import com.zalvevel.movecoordinator.SplashActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.notifications_services.FCMMessageService;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.Server;
import stubserver.Store;

/**
 * The dashboard home (D1), the shipment-acceptance home (F, counts) and the new-offer alerts (F3)
 * against the replacement server. The installed app is version 1.87 (the manifest's versionName).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opened over the app database so tests can seed snoozes and ignores and read what sync and
     * pushes wrote.
     */
    private MoveDBHelper db;

    @Before
    public void setUp() {
        // Makes every AsyncTask run on the calling thread, so its result is there as soon as
        // execute returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestServer.start();
        JsonObject manager = Store.find(Server.store.list("accounts"), "Username", "manager");
        // Registers "home-token" as the manager's session so the stub server accepts requests that
        // carry it.
        Server.store.sessions.put("home-token", manager);
        // commit() writes synchronously, so the token, device id and connected flag are in place
        // before any activity reads them.
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE).edit()
                .putString("token", "home-token").putString("deviceId", "DEV-HOME")
                .putString(context.getString(R.string.isConnectKey), context.getString(R.string.isConnectAnswer)).commit();
        db = new MoveDBHelper(context);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void serverVersion(String version) {
        // Replaces the version the stub server reports; each home screen built afterwards compares
        // it with the installed 1.87.
        Server.store.map("app").addProperty("MovestarAndroidVersion", version);
    }

    private static MainDashboardActivity dashboardHome() {
        MainDashboardActivity home = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        // The idle lets the version check and other posted work finish before the caller inspects
        // started activities.
        idle();
        return home;
    }

    @Test
    public void dashboardHomeOpensTheChartsTheFiltersAndSyncs() {
        serverVersion("1.0");
        MainDashboardActivity home = dashboardHome();
        // Server 1.0 is older than 1.87, so no update screen is started.
        assertNull(shadowOf(home).getNextStartedActivity());

        // performClick calls the row's listener directly; each start is taken off the activity's
        // queue before the next click.
        home.findViewById(R.id.row3).performClick();
        Intent chart = shadowOf(home).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("claim", chart.getStringExtra("chart"));
        home.findViewById(R.id.row6).performClick();
        assertEquals(SummaryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        NavigationView drawer = home.findViewById(R.id.navigation_main_menu);
        // performIdentifierAction fires the drawer item as a tap would, without opening the
        // drawer.
        drawer.getMenu().performIdentifierAction(R.id.m_filter, 0);
        assertEquals(CustomFiltersActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        drawer.getMenu().performIdentifierAction(R.id.m_synchronize, 0);
        idle();
        // After the sync the Shipments table must hold exactly one row per move in the server's
        // store.
        Cursor moves = db.getReadableDatabase().rawQuery("SELECT id FROM Shipments", null);
        assertEquals(Server.store.list("moves").size(), moves.getCount());
        moves.close();
    }

    @Test
    public void onlyANewerServerVersionAsksForTheUpdate() {
        // Equal (1.87.0 against 1.87) and older versions start nothing, while 1.100 must count as
        // newer, so the parts compare as whole numbers (100 above 87), not as a decimal in which
        // 1.100 would sit below 1.87.
        serverVersion("1.87.0");
        assertNull(shadowOf(dashboardHome()).getNextStartedActivity());
        serverVersion("0.9");
        assertNull(shadowOf(dashboardHome()).getNextStartedActivity());

        serverVersion("1.100");
        Intent update = shadowOf(dashboardHome()).getNextStartedActivity();
        assertEquals(MobileVersionActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1.100", update.getStringExtra("version"));

        // The server still reports 1.100, so the acceptance home must start the update screen too;
        // its intent is read as soon as setup returns.
        Intent fromAcceptance = shadowOf(Robolectric.buildActivity(ShortfuseMainActivity.class).setup().get()).getNextStartedActivity();
        idle();
        assertEquals(MobileVersionActivity.class.getName(), fromAcceptance.getComponent().getClassName());
    }

    private static String shown(ShortfuseMainActivity home, int id) {
        TextView count = home.findViewById(id);
        // A hidden count reads as an empty string, so an assertion compares only what the user can
        // see.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void acceptanceCountsLeaveOutSnoozedAndIgnoredOffers() {
        serverVersion("1.0");
        // OF-3, snoozed, and OF-12, ignored, must both drop out of the counts.
        db.createSnooze("OF-3", 2, 0, "{}", "");
        db.createIgnore("OF-12", "{}", "");
        // a snooze whose time is up counts again, and its row goes
        db.createSnooze("OF-11", 1, 0, "{}", "");
        // Backdating the snooze's datestamp to 2020 puts its end in the past before the home
        // screen reads the counts.
        db.getWritableDatabase().execSQL("UPDATE StandardAndShortfuse SET new_datestamp = ? WHERE Id = ?", new Object[]{"20200101000000", "OF-11"});

        ShortfuseMainActivity home = Robolectric.buildActivity(ShortfuseMainActivity.class).setup().get();
        idle();
        // These are the offers left once the snoozed and ignored ones are taken out.
        assertEquals("(1)", shown(home, R.id.txtCountStandard));
        assertEquals("(3)", shown(home, R.id.txtCountShortfuse));
        // getCountsSnooze returning false shows the expired snooze row was deleted while the
        // counts were read.
        assertFalse(db.getCountsSnooze("OF-11"));

        Finger.tap(home.findViewById(R.id.rlShortfuse));
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(Shortfuse_ListsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("shortfuse", list.getStringExtra("list"));
    }

    @Test
    public void aPushPostsOneAlertPerNewOfferThatOpensTheApp() {
        Intent push = new Intent(context, FCMMessageService.class).putExtra("moveId", "AS-3011");
        // create() and then startCommand deliver the push as the system would; startId 1 here and
        // 2 later mark separate deliveries.
        Robolectric.buildService(FCMMessageService.class, push).create().startCommand(0, 1);
        idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int offers = 0;
        // Counts the offers still unanswered (empty Response); one alert is expected for each.
        for (JsonObject o : Store.where(Server.store.list("acceptanceOffers"), "Response", ""))
            offers++;
        assertEquals(offers, shadowOf(manager).getAllNotifications().size());
        Notification alert = shadowOf(manager).getAllNotifications().get(0);
        // The alert's PendingIntent wraps a start of SplashActivity carrying action "sync", so
        // tapping it opens the app.
        Intent tap = shadowOf(alert.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("sync", tap.getStringExtra("action"));
        // OF-11, one of the alerted offers, must be in the move history after the push.
        assertTrue(db.existsMoveInHistory("OF-11"));

        // the same offers again: nothing new to tell
        manager.cancelAll();
        // cancelAll just above cleared the recorded notifications, so the count after this second
        // push is only what it posts, and the same offers must post none.
        Robolectric.buildService(FCMMessageService.class, push).create().startCommand(0, 2);
        idle();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aLaterPushKeepsTheAlertsStillShown() {
        Intent push = new Intent(context, FCMMessageService.class).putExtra("moveId", "AS-3011");
        Robolectric.buildService(FCMMessageService.class, push).create().startCommand(0, 1);
        idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The number of alerts the first push left shown.
        int shown = shadowOf(manager).getAllNotifications().size();

        // one more offer while the first alerts are still unread: its alert is added to them
        JsonObject offer = Store.find(Server.store.list("acceptanceOffers"), "Id", "OF-11").deepCopy();
        // The copy was made with deepCopy, so renaming it OF-99 leaves the stored OF-11 unchanged
        // and adds one offer no alert has covered yet.
        offer.addProperty("Id", "OF-99");
        Server.store.list("acceptanceOffers").add(offer);
        Robolectric.buildService(FCMMessageService.class, push).create().startCommand(0, 2);
        idle();
        // The earlier alerts are neither replaced nor cleared: the second push adds exactly one.
        assertEquals(shown + 1, shadowOf(manager).getAllNotifications().size());
    }
}
