/*
 * Drives the rescheduling of a held job with Robolectric: a long press on the list row and the
 * reschedule menu item start the schedule screen, whose confirm button writes the new start to the
 * local Jobs table. With no active network the change is also queued in Synchronize as a
 * "scheduled" action. The first test then restores the saved network and taps the main-menu tile
 * again, and that sync pushes the date to the stub server. fromTheStart must run before
 * tapTileAgain, because it records the menu and tile that tapTileAgain reuses. The second test
 * sets a late time with the picker and checks that the half-hour slot ends on the next day.
 */
package com.zalvevel.movecoordinator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** A held job is rescheduled; offline the change waits in Synchronize for the next sync. */
@RunWith(RobolectricTestRunner.class)
public class InventoryRescheduleTest extends InventoryTestBase {

    @Test
    public void rescheduleOffline() {
        // the seeded JOB-0002 (Jordan Kim), from the start
        InventoryActivity list = Robolectric.buildActivity(InventoryActivity.class, fromTheStart()).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvInventories);
        // row() reads laid-out children, so the wait needs the four jobs loaded and at least one
        // row drawn.
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() > 0);
        // The long press selects the job, and the reschedule menu item acts on that selection.
        hold(rv, row(rv, "Jordan Kim"));
        shadowOf(list).clickMenuItem(R.id.m_inventory_reschedule);
        Intent next = nextStarted(list);
        assertEquals(Inventory_ScheduledActivity.class.getName(), component(next));

        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // The current network is kept so that it can be restored later, once the offline save has
        // been checked.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The network is cleared before the schedule screen is built, so its confirm sees no
        // connection and queues the change instead of sending it.
        shadowOf(cm).setActiveNetworkInfo(null);
        Inventory_ScheduledActivity schedule = Robolectric.buildActivity(Inventory_ScheduledActivity.class, next).setup().get();
        TextView date = schedule.findViewById(R.id.edtReScheduledDate);
        // The field is filled asynchronously with the job's seeded date; text typed before that
        // load finishes would be overwritten.
        waitFor(() -> date.getText().toString().equals("Fri, Jun 6, 2025"));
        date.setText("Mon, Jun 9, 2025");
        ((TextView) schedule.findViewById(R.id.edtReScheduledTime)).setText("09:00 AM");
        schedule.findViewById(R.id.imgReConfirmAppointment).performClick();

        // Dates are stored as yyyyMMddHHmmss, so "09:00 AM" becomes the time part 090000.
        assertEquals("20250609090000", value("SELECT scheduledDate FROM Jobs WHERE EDCID='JOB-0002'"));
        // Offline, the change survives only as this queued row, which the next sync sends.
        assertEquals("scheduled", value("SELECT _action FROM Synchronize WHERE edcid='JOB-0002' AND type='inventory'"));
        assertEquals(Activity.RESULT_OK, shadowOf(schedule).getResultCode());
        assertTrue(schedule.isFinishing());

        // back online, the inventory tile's sync sends it; the list has nothing left to synchronize
        shadowOf(cm).setActiveNetworkInfo(online);
        // A second tap on the stored tile runs the tile's sync now that the network is back.
        InventoryActivity again = Robolectric.buildActivity(InventoryActivity.class, tapTileAgain()).setup().get();
        assertEquals("20250609090000", Store.str(Store.find(Server.store.list("surveyJobs"), "EDCID", "JOB-0002"), "scheduledDate"));
        // The sync menu title carries the pending count; 0 means the queued row was sent and
        // removed.
        waitFor(() -> "To synchronize (0)".contentEquals(shadowOf(again).getOptionsMenu().findItem(R.id.m_inventory_sync).getTitle()));
    }

    /** JOB-0002 rescheduled offline to 11:45 PM by the pickers: its half hour ends at 12:15 AM the next day. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void lateRescheduleEndsTheNextDay() {
        InventoryActivity list = Robolectric.buildActivity(InventoryActivity.class, fromTheStart()).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvInventories);
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() > 0);
        hold(rv, row(rv, "Jordan Kim"));
        shadowOf(list).clickMenuItem(R.id.m_inventory_reschedule);
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        Inventory_ScheduledActivity schedule = Robolectric.buildActivity(Inventory_ScheduledActivity.class, nextStarted(list)).setup().get();
        TextView time = schedule.findViewById(R.id.edtReScheduledTime);
        // The time field holds a placeholder until the job loads; tapping earlier would open the
        // picker on empty data.
        waitFor(() -> !time.getText().toString().equals("Click to select time"));
        Finger.tap(time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes 24-hour values, so 23, 45 is 11:45 PM, as the next check shows.
        picker.updateTime(23, 45);
        Finger.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("11:45 PM", time.getText().toString());
        Finger.tap(schedule.findViewById(R.id.imgReConfirmAppointment));
        waitFor(schedule::isFinishing);

        // scheduledTo is the start plus 30 minutes: 23:45 plus 0:30 is 24:15, so it rolls over to
        // 00:15 and the date part moves forward one day, while scheduledDate keeps the seeded day
        // at 234500.
        assertEquals("20250606234500 20250607001500", value("SELECT scheduledDate || ' ' || scheduledTo FROM Jobs WHERE EDCID='JOB-0002'"));
    }
}
