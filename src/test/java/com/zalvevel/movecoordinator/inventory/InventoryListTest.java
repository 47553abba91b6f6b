package com.zalvevel.movecoordinator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J1: the inventory jobs by status, archive and restore, and where a job leads. */
@RunWith(RobolectricTestRunner.class)
public class InventoryListTest extends InventoryTestBase {

    private InventoryActivity open() {
        Intent intent = new Intent(context, InventoryActivity.class).putExtra("loadInventory", false);
        return Robolectric.buildActivity(InventoryActivity.class, intent).setup().get();
    }

    @Test
    public void jobsByStatusOpenTheirScreens() {
        job("J1", "scheduled", 0);
        job("J2", "completed", 0);
        job("J3", "scheduled", 1);
        InventoryActivity list = open();
        RecyclerView rv = list.findViewById(R.id.rvInventories);
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        insert("Synchronize", "edcidLogin", LOGIN, "edcid", "J9", "type", "inventory", "_action", "sent");
        list.invalidateOptionsMenu();
        waitFor(() -> "To synchronize (1)".contentEquals(shadowOf(list).getOptionsMenu().findItem(R.id.m_inventory_sync).getTitle()));
        assertEquals("Scheduled (2)", shadowOf(list).getOptionsMenu().findItem(R.id.m_inventory_scheduled).getTitle().toString());
        assertEquals("Completed (1)", shadowOf(list).getOptionsMenu().findItem(R.id.m_inventory_completed).getTitle().toString());

        tap(rv, 0);
        Intent next = nextStarted(list);
        assertEquals(InventoryDetailsActivity.class.getName(), component(next));
        assertEquals("J1", next.getStringExtra("edcid"));
        tap(rv, 1);
        assertEquals(com.zalvevel.movecoordinator.inventory.iso.InventoryDetailsWithIsoActivity.class.getName(), component(nextStarted(list)));

        shadowOf(list).clickMenuItem(R.id.m_inventory_completed);
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        tap(rv, 0);
        next = nextStarted(list);
        assertEquals(InventoryFinishCompletedActivity.class.getName(), component(next));
        assertEquals("list", next.getStringExtra("from"));
    }

    @Test
    public void archiveAndRestore() {
        job("J1", "scheduled", 0);
        InventoryActivity list = open();
        RecyclerView rv = list.findViewById(R.id.rvInventories);
        waitFor(() -> rv.getChildCount() == 1);
        hold(rv, 0);
        list.findViewById(R.id.imgArchive).performClick();
        waitFor(() -> "1".equals(value("SELECT archiveQueue FROM Jobs WHERE EDCID='J1'")));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);

        shadowOf(list).clickMenuItem(R.id.m_inventory_archived);
        waitFor(() -> rv.getChildCount() == 1);
        list.findViewById(R.id.imgRestoreAll).performClick();
        waitFor(() -> "0".equals(value("SELECT archiveQueue FROM Jobs WHERE EDCID='J1'")));
    }

    /** From the start: the main menu's inventory tile asks for the initials and signature first, then opens the list. */
    @Test
    public void mainMenuTileAsksForTheSignatureThenOpensTheList() {
        assertEquals(InventoryActivity.class.getName(), component(fromTheStart()));
    }
}
