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
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtLoginUser)).setText("admin");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("admin123");
        login.findViewById(R.id.btn_login).performClick();
        Intent next = nextStarted(login);
        assertEquals(MainMenuActivity.class.getName(), component(next));
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        // the permissions the main menu asks for
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(menu).getNextStartedActivity().getAction());
        RecyclerView rv = menu.findViewById(R.id.rvTariff);
        waitFor(() -> rv.getChildCount() > 0);
        int tile = 0;
        while (!"inventory".equals(rv.getChildAt(tile).findViewById(R.id.txtModule).getTag())) tile++;

        tap(rv, tile);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You must complete your initials and signature to access the inventory app. Please tap 'OK' below to proceed.",
                ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next = nextStarted(menu);
        assertEquals(Settings_InitialsSignatureActivity.class.getName(), component(next));
        Settings_InitialsSignatureActivity signature = Robolectric.buildActivity(Settings_InitialsSignatureActivity.class, next).setup().get();
        ((EditText) signature.findViewById(R.id.edtNameSignature)).setText("AL");
        View pad = ((LinearLayout) signature.findViewById(R.id.mysignatureSettings)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 90, 20, 0));
        signature.findViewById(R.id.imgSignature_save).performClick();
        assertTrue(signature.isFinishing());

        // a second tap, not a double tap
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(rv, tile);
        assertEquals(InventoryActivity.class.getName(), component(nextStarted(menu)));
    }
}
