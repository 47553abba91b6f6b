package com.zalvevel.movecoordinator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.LoginActivity;
import com.zalvevel.movecoordinator.MainMenuActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.testsupport.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Server;
import stubserver.Store;

/** The inventory jobs by status, archive and restore, and where a job leads. */
@RunWith(RobolectricTestRunner.class)
public class InventoryListTest extends InventoryTestBase {

    /** From the start: the list the main menu opens, with the jobs it downloaded. */
    private InventoryActivity open() {
        return Robolectric.buildActivity(InventoryActivity.class, fromTheStart()).setup().get();
    }

    @Test
    public void jobsByStatusOpenTheirScreens() {
        // the seeded jobs: scheduled JOB-0002 (Jordan Kim), JOB-0004, JOB-0005 (ISO, Robin Ortiz) and
        // JOB-0020; completed JOB-0006
        InventoryActivity list = open();
        RecyclerView rv = list.findViewById(R.id.rvInventories);
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() > 0);
        insert("Synchronize", "edcidLogin", LOGIN, "edcid", "J9", "type", "inventory", "_action", "sent");
        list.invalidateOptionsMenu();
        waitFor(() -> "To synchronize (1)".contentEquals(shadowOf(list).getOptionsMenu().findItem(R.id.m_inventory_sync).getTitle()));
        assertEquals("Scheduled (4)", shadowOf(list).getOptionsMenu().findItem(R.id.m_inventory_scheduled).getTitle().toString());
        assertEquals("Completed (1)", shadowOf(list).getOptionsMenu().findItem(R.id.m_inventory_completed).getTitle().toString());

        tap(rv, row(rv, "Jordan Kim"));
        Intent next = nextStarted(list);
        assertEquals(InventoryDetailsActivity.class.getName(), component(next));
        assertEquals("JOB-0002", next.getStringExtra("edcid"));
        // each tap a tap of its own, not a double tap
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(rv, row(rv, "Robin Ortiz"));
        assertEquals(com.zalvevel.movecoordinator.inventory.iso.InventoryDetailsWithIsoActivity.class.getName(), component(nextStarted(list)));

        shadowOf(list).clickMenuItem(R.id.m_inventory_completed);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(rv, 0);
        next = nextStarted(list);
        assertEquals(InventoryFinishCompletedActivity.class.getName(), component(next));
        assertEquals("list", next.getStringExtra("from"));
    }

    /** Archive, restore and restore all reach the server, so the next sync keeps the job where the list put it. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void archiveAndRestore() {
        InventoryActivity list = open();
        RecyclerView rv = list.findViewById(R.id.rvInventories);
        for (int restore : new int[]{R.id.imgRestore, R.id.imgRestoreAll}) {
            // each load that lands clears the held job: the list's own load first, then the one the menu starts
            waitFor(() -> list.findViewById(R.id.pbLoadInventory).getVisibility() == View.GONE);
            shadowOf(list).clickMenuItem(R.id.m_inventory_scheduled);
            waitFor(() -> list.findViewById(R.id.pbLoadInventory).getVisibility() == View.GONE
                    && rv.getAdapter().getItemCount() == 4 && rv.getChildCount() > 0);
            hold(rv, row(rv, "Jordan Kim"));
            Finger.tap(list.findViewById(R.id.imgArchive));
            waitFor(() -> "1".equals(value("SELECT archiveQueue FROM Jobs WHERE EDCID='JOB-0002'")));
            waitFor(() -> rv.getAdapter().getItemCount() == 3);
            assertTrue(Store.find(Server.store.list("surveyJobs"), "EDCID", "JOB-0002").get("archiveQueue").getAsBoolean());

            shadowOf(list).clickMenuItem(R.id.m_inventory_archived);
            waitFor(() -> rv.getChildCount() == 1);
            hold(rv, 0);
            Finger.tap(list.findViewById(restore));
            waitFor(() -> "0".equals(value("SELECT archiveQueue FROM Jobs WHERE EDCID='JOB-0002'")));
            waitFor(() -> !Store.find(Server.store.list("surveyJobs"), "EDCID", "JOB-0002").get("archiveQueue").getAsBoolean());
            waitFor(() -> rv.getAdapter().getItemCount() == 0); // the list read again after the restore
        }
    }

    /** A job restored with no network reaches the server at the inventory tile's next sync. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void restoreWithNoNetworkReachesTheServerAtTheNextSync() {
        InventoryActivity list = open();
        RecyclerView rv = list.findViewById(R.id.rvInventories);
        waitFor(() -> list.findViewById(R.id.pbLoadInventory).getVisibility() == View.GONE);
        shadowOf(list).clickMenuItem(R.id.m_inventory_scheduled);
        waitFor(() -> list.findViewById(R.id.pbLoadInventory).getVisibility() == View.GONE
                && rv.getAdapter().getItemCount() == 4 && rv.getChildCount() > 0);
        hold(rv, row(rv, "Jordan Kim"));
        Finger.tap(list.findViewById(R.id.imgArchive));
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(Store.find(Server.store.list("surveyJobs"), "EDCID", "JOB-0002").get("archiveQueue").getAsBoolean());

        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(list).clickMenuItem(R.id.m_inventory_archived);
        waitFor(() -> rv.getChildCount() == 1);
        hold(rv, 0);
        Finger.tap(list.findViewById(R.id.imgRestore));
        waitFor(() -> "0".equals(value("SELECT archiveQueue FROM Jobs WHERE EDCID='JOB-0002'")));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);

        shadowOf(cm).setActiveNetworkInfo(online);
        tapTileAgain();
        assertFalse(Store.find(Server.store.list("surveyJobs"), "EDCID", "JOB-0002").get("archiveQueue").getAsBoolean());
        assertEquals("0", value("SELECT archiveQueue FROM Jobs WHERE EDCID='JOB-0002'"));
    }

    /** From the start: the main menu's inventory tile asks for the initials and signature first, then opens the list. */
    @Test
    public void mainMenuTileAsksForTheSignatureThenOpensTheList() {
        assertEquals(InventoryActivity.class.getName(), component(fromTheStart()));
    }
}
