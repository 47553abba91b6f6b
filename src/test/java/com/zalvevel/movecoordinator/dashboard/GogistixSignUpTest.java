/*
 * Drives the GOgistix sign-up through four screens under Robolectric against the stub server,
 * building each activity from the intent the previous one started. Screens that follow a server
 * answer are reached through next(), which pumps the main looper until a start is recorded. A
 * start made inside a tap is read straight from the application's queue. Each test checks the
 * outcome in a different place: the saved preference and the server's account, the inventory list,
 * or a fresh launch through the splash screen. The signature result is handed back to the profile
 * screen by hand, because the two activities are built separately.
 */
package com.zalvevel.movecoordinator.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.MainMenuActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.SplashActivity;
import com.zalvevel.movecoordinator.gogistix_id.DownloadShipmentActivity;
import com.zalvevel.movecoordinator.gogistix_id.ProfileInformationActivity;
import com.zalvevel.movecoordinator.inventory.InventoryActivity;
import com.zalvevel.movecoordinator.inventory.InventoryTestBase;
import com.zalvevel.movecoordinator.inventory.Settings_InitialsSignatureActivity;
import com.zalvevel.movecoordinator.testsupport.Finger;
import com.zalvevel.movecoordinator.testsupport.TestServer;
import com.zalvevel.movecoordinator.testsupport.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.time.Duration;
import java.util.function.Supplier;

import stubserver.Server;
import stubserver.Store;

/**
 * GOgistix ID sign-up (gogistix_id/): the shipper types the id of seed-start.json (GX-2001 for
 * shipment JOB-0003), fills the profile, signs, and lands in the inventory logged in, which lists
 * the shipment. Started again, the app opens the shipper's main menu.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GogistixSignUpTest {

    /**
     * The application whose shadow records the activities the screens built here start; next() and
     * the signature step both read that shared queue.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Starts the stub server the screens talk to before each test.
        TestServer.start();
    }

    /** Runs the main looper until an activity is started (Volley answers on its own threads). */
    private Intent next() {
        // Deadline of 20 seconds of real time; each pass idles the looper for 20 ms and then
        // sleeps 10 ms, so Volley's worker threads can post their answers before the next check.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // getNextStartedActivity removes the intent from the queue, so each start is returned
            // once, and an intent without a component is dropped.
            Intent started = shadowOf(context).getNextStartedActivity();
            if (started != null && started.getComponent() != null)
                return started;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and falls through to the same failure as a
                // timeout.
                break;
            }
        }
        throw new AssertionError("nothing started");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The sign-up from the login screen with GX-2001, a profile and a signature; returns the inventory it opens. */
    private Intent signUp() {
        return signUp(false);
    }

    /** The same, the profile screen turned (made again) first when {@code turned}. */
    private Intent signUp(boolean turned) {
        // The fromLogin extra opens the download screen as the login screen would for a new
        // shipper.
        Intent fromLogin = new Intent(context, DownloadShipmentActivity.class).putExtra("fromLogin", true);
        DownloadShipmentActivity download = Robolectric.buildActivity(DownloadShipmentActivity.class, fromLogin).setup().get();
        type(download, R.id.edtGogistixId, "GX-2001");
        // The profile screen starts only after the server answers for GX-2001, so it is picked up
        // through next() and must carry JOB-0003.
        Finger.tap(download.findViewById(R.id.clDownladShipment));

        Intent profileIntent = next();
        assertEquals(ProfileInformationActivity.class.getName(), profileIntent.getComponent().getClassName());
        assertEquals("JOB-0003", profileIntent.getStringExtra("shipmentId"));
        // setup() runs create, start and resume, so the views exist before the fields are typed.
        ActivityController<ProfileInformationActivity> profileScreen = Robolectric.buildActivity(ProfileInformationActivity.class, profileIntent).setup();
        // recreate() destroys and rebuilds the activity as a configuration change does; get() then
        // returns the new instance, so the typing and the signature below go to it.
        if (turned)
            profileScreen.recreate();
        ProfileInformationActivity profile = profileScreen.get();
        type(profile, R.id.edtPIFirstName, "Robin");
        type(profile, R.id.edtPILastName, "Hale");
        type(profile, R.id.edPICellphone, "5035550142");
        type(profile, R.id.edtPiEmail, "robin.hale@mail.example");

        Finger.tap(profile.findViewById(R.id.imgAddPISignature));
        // Read at once without pumping the looper, so the signature screen must start within the
        // tap itself, told by "gogistixView" where it came from.
        Intent sign = shadowOf(context).getNextStartedActivity();
        assertEquals(Settings_InitialsSignatureActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("gogistixView", sign.getStringExtra("from"));
        Settings_InitialsSignatureActivity signature = Robolectric.buildActivity(Settings_InitialsSignatureActivity.class, sign).setup().get();
        type(signature, R.id.edtNameSignature, "RH");
        // Draws a stroke on the pad view that the signature screen puts as the first child of its
        // container.
        InventoryTestBase.draw(((LinearLayout) signature.findViewById(R.id.mysignatureSettings)).getChildAt(0));
        Finger.tap(signature.findViewById(R.id.imgSignature_save));
        // Delivers the signature screen's result to the profile as if it had finished; Robolectric
        // finds the request code from the intent the profile started.
        shadowOf(profile).receiveResult(sign, Activity.RESULT_OK, shadowOf(signature).getResultIntent());

        // Confirming sends the profile, and the inventory opens only after the server's answer, so
        // it too goes through next().
        Finger.tap(profile.findViewById(R.id.imgConfirmProfile));
        Intent inventory = next();
        assertEquals(InventoryActivity.class.getName(), inventory.getComponent().getClassName());
        assertTrue(inventory.getBooleanExtra("gogistixLogin", false));
        return inventory;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void shipperSignsUpWithTheIdAndLandsInTheInventory() {
        Intent inventory = signUp();
        // The same preferences file the app reads; loginEDCID must hold the shipment id once
        // signed up.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        assertEquals("JOB-0003", prefs.getString("loginEDCID", ""));
        // The server's account for the shipment must now carry the typed email as its user name.
        assertEquals("robin.hale@mail.example", Store.str(Store.find(Server.store.list("accounts"), "IACSMobileID", "JOB-0003"), "Username"));

        // the shipment downloaded at sign-up, not given a day yet, is listed
        InventoryActivity list = Robolectric.buildActivity(InventoryActivity.class, inventory).setup().get();
        // The unscheduled filter shows shipments with no day set; the list fills asynchronously,
        // so waitFor polls until it holds the one shipment.
        shadowOf(list).clickMenuItem(R.id.m_inventory_unscheduled);
        RecyclerView rv = list.findViewById(R.id.rvInventories);
        Wait.waitFor(() -> rv.getAdapter().getItemCount() == 1);
    }

    /** The profile screen turned before signing: the signature still counts and the profile is sent. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void shipperWhoTurnsTheScreenBeforeSigningIsSignedUp() {
        signUp(true);
        assertEquals("robin.hale@mail.example", Store.str(Store.find(Server.store.list("accounts"), "IACSMobileID", "JOB-0003"), "Username"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void shipperStartingTheAppAgainGetsTheMainMenu() {
        signUp();
        // The launcher intent of the package resolves to SplashActivity, the screen a real restart
        // opens.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // With the sign-up done earlier in this test, the splash must forward to the main menu
        // rather than to login.
        Intent toMenu = next();
        assertEquals(MainMenuActivity.class.getName(), toMenu.getComponent().getClassName());
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, toMenu).setup().get();
        RecyclerView rv = menu.findViewById(R.id.rvTariff);
        // Seven tiles appear only when the menu has room to lay all its rows out, which the 360 by
        // 720 dp qualifier gives.
        Wait.waitFor(() -> rv.getChildCount() == 7);
        // the GOgistix id the server issued to this device
        assertEquals("Device GogistiX ID: " + Store.str(Server.store.list("gogistixDevices").get(0).getAsJsonObject(), "GogistixDeviceId"),
                ((TextView) menu.findViewById(R.id.txtGogistixIdMain)).getText().toString());

        // Tile order is not assumed: the loop finds the inventory tile by its label's tag, and if
        // no tile has it getChildAt returns null past the last child and the test fails with a
        // NullPointerException.
        int tile = 0;
        while (!"inventory".equals(rv.getChildAt(tile).findViewById(R.id.txtModule).getTag())) tile++;
        Finger.tap(rv.getChildAt(tile));
        assertEquals(InventoryActivity.class.getName(), next().getComponent().getClassName());
    }
}
