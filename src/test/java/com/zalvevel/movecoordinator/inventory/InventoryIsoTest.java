/*
 * Drives the ISO inventory screens under Robolectric, from the details screen through the item
 * screen to the review, and checks what lands in the InventoryItemIso table. Each test first calls
 * fromTheStart, then builds InventoryDetailsWithIsoActivity for JOB-0005 straight from an intent.
 * It reaches each following screen by building an activity from the intent the previous one
 * started. Results are read back with SQL through value, so the assertions check the stored row
 * rather than only the screen.
 */
package com.zalvevel.movecoordinator.inventory;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.inventory.iso.InventoryDetailsWithIsoActivity;
import com.zalvevel.movecoordinator.inventory.iso.InventoryItemWithIsoActivity;
import com.zalvevel.movecoordinator.inventory.review.ReviewInventoryItemsActivity;
import com.zalvevel.movecoordinator.testsupport.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An item taken under the ISO standard, with its preparation codes; the review of its rooms. */
@RunWith(RobolectricTestRunner.class)
public class InventoryIsoTest extends InventoryTestBase {

    /** The seeded ISO job JOB-0005, with the ISO catalogs the main menu downloads. */
    @Test
    public void isoItemKeepsItsPreparationCodes() {
        fromTheStart();
        // Built from an intent rather than reached through the list, with the name and edcid
        // extras that select the job whose rooms are shown.
        InventoryDetailsWithIsoActivity details = Robolectric.buildActivity(InventoryDetailsWithIsoActivity.class,
                new Intent(context, InventoryDetailsWithIsoActivity.class).putExtra("name", "Robin Ortiz").putExtra("edcid", "JOB-0005")).setup().get();
        assertEquals("LIVING ROOM ITEMS", ((TextView) details.findViewById(R.id.txtApartmentName)).getText().toString());
        GridView colors = details.findViewById(R.id.gvCircles);
        // Clicks the first colour circle by its position; no child view is passed with the click.
        colors.performItemClick(null, 0, 0);
        ((EditText) details.findViewById(R.id.edtLot)).setText("C");
        ((EditText) details.findViewById(R.id.edtSticker)).setText("3");
        // The lot and sticker are confirmed before the add button is pressed, so the item screen
        // opens for lot C, sticker 3, the values the final queries select the row by.
        details.findViewById(R.id.imgConfirmLot).performClick();
        details.findViewById(R.id.imgAddItemInventory).performClick();
        Intent next = nextStarted(details);
        assertEquals(InventoryItemWithIsoActivity.class.getName(), component(next));
        // R01 is the room whose heading was checked above, and the item row is stored under it.
        assertEquals("R01", next.getStringExtra("roomId"));

        InventoryItemWithIsoActivity item = Robolectric.buildActivity(InventoryItemWithIsoActivity.class, next).setup().get();
        RecyclerView preparations = item.findViewById(R.id.rvPreparations);
        // The preparation rows are bound asynchronously, so the taps wait until all four codes are
        // on screen.
        waitFor(() -> preparations.getChildCount() == 4);
        tap(preparations, 1); // 05 packed by carrier
        tap(preparations, 2); // 06 packed by owner clears 05
        tap(preparations, 0); // 01 carrier disassembled
        ((EditText) item.findViewById(R.id.edtItemInventory)).setText("Sofa");
        item.findViewById(R.id.imgConfirm).performClick();

        // The three columns follow the three taps: pbo is YES from the owner-packed tap, cp stays
        // NO because that tap cleared the carrier-packed one, and cd is YES from the disassembled
        // tap.
        assertEquals("YES", value("SELECT pbo FROM InventoryItemIso WHERE edcid='JOB-0005' AND roomId='R01' AND lot='C' AND sticker='3'"));
        assertEquals("NO", value("SELECT cp FROM InventoryItemIso WHERE edcid='JOB-0005'"));
        assertEquals("YES", value("SELECT cd FROM InventoryItemIso WHERE edcid='JOB-0005'"));
    }

    /** JOB-0005: an item given a colour keeps it when it is opened again and finished. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aReopenedIsoItemKeepsItsColour() {
        fromTheStart();
        InventoryDetailsWithIsoActivity details = Robolectric.buildActivity(InventoryDetailsWithIsoActivity.class,
                new Intent(context, InventoryDetailsWithIsoActivity.class).putExtra("name", "Robin Ortiz").putExtra("edcid", "JOB-0005")).setup().get();
        takeIsoItem(details, "C", "3", "Sofa");
        // Reopens the one stored item as an existing one: isNew is NO, the id is read from
        // InventoryItemIso, and parentItemId is empty.
        Intent open = new Intent(context, InventoryItemWithIsoActivity.class).putExtra("edcid", "JOB-0005").putExtra("roomId", "R01")
                .putExtra("isNew", "NO").putExtra("inventoryItemId", value("SELECT id FROM InventoryItemIso")).putExtra("parentItemId", "");
        // Two passes over the same intent: the first sets a colour, the second (null) saves
        // without touching it, so the final assertion shows that a later save keeps the earlier
        // colour instead of blanking it.
        for (String colour : new String[]{"Blue", null}) {
            InventoryItemWithIsoActivity item = Robolectric.buildActivity(InventoryItemWithIsoActivity.class, open).setup().get();
            // The label shows lot and sticker once the stored item has loaded; edits made before
            // that could be replaced by the load.
            waitFor(() -> ((TextView) item.findViewById(R.id.txtItemInventory)).getText().toString().equals("C - 3"));
            if (colour != null) {
                tapInView(item.findViewById(R.id.imgItem));
                ((EditText) item.findViewById(R.id.edtItemInventoryCI)).setText(colour);
            }
            ((EditText) item.findViewById(R.id.edtItemInventory)).setText("Sofa");
            tapInView(item.findViewById(R.id.imgConfirm));
        }
        assertEquals("Blue", value("SELECT color_item FROM InventoryItemIso"));
    }

    /** The seeded ISO job JOB-0005: Next on its rooms reviews the items under the ISO rooms, with their counts. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void reviewShowsTheIsoRooms() {
        fromTheStart();
        InventoryDetailsWithIsoActivity details = Robolectric.buildActivity(InventoryDetailsWithIsoActivity.class,
                new Intent(context, InventoryDetailsWithIsoActivity.class).putExtra("name", "Robin Ortiz").putExtra("edcid", "JOB-0005")).setup().get();
        takeIsoItem(details, "C", "3", "Sofa");
        // Next on the details screen opens the review of the job's rooms.
        Finger.tap(details.findViewById(R.id.btn_job_InventoryDetails));
        ReviewInventoryItemsActivity review = Robolectric.buildActivity(ReviewInventoryItemsActivity.class, nextStarted(details)).setup().get();
        GridView rooms = review.findViewById(R.id.horizontal_dv_rooms);
        // Only the room that holds an item is listed, and its label carries the item count in
        // parentheses.
        assertEquals(1, rooms.getAdapter().getCount());
        assertEquals("Living room (1)", ((TextView) rooms.getChildAt(0).findViewById(R.id.room_name)).getText().toString());
        assertEquals("LIVING ROOM ITEMS", ((TextView) review.findViewById(R.id.txtApartmentName)).getText().toString());
    }
}
