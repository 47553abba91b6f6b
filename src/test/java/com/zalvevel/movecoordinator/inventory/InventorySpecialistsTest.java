/*
 * Covers a shipment shared by two specialists: the signed-in one takes an item with a damage,
 * pushes it with the Done button on the specialists screen, then syncs from the menu to pull the
 * other specialist's items. The push is checked on the stub server's stored JSON, and the pull is
 * checked in the local InventoryItem and InventoryItemConditions tables. fromTheStart runs first
 * so that the catalogs and the other specialist's job data are in place.
 */
package com.zalvevel.movecoordinator.inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;

/** Two specialists on one shipment; one pushes its items and pulls the other's. */
@RunWith(RobolectricTestRunner.class)
public class InventorySpecialistsTest extends InventoryTestBase {

    /** The seeded shipment JOB-0004 of two specialists (Alex Rivera, signed in, and Sam Poe, SPJ-2). */
    @Test
    public void pushOwnItemsAndPullTheOthers() {
        fromTheStart();
        // The room screen is opened directly by intent, for job JOB-0004.
        InventoryDetailsActivity details = Robolectric.buildActivity(InventoryDetailsActivity.class,
                new Intent(context, InventoryDetailsActivity.class).putExtra("name", "Morgan Hale").putExtra("edcid", "JOB-0004")).setup().get();
        takeItem(details, "A", "1", "Sofa");
        // The damage row is written straight into the table and linked to the item just saved
        // through that item's id.
        insert("InventoryItemConditions", "edcidLogin", LOGIN, "edcid", "JOB-0004", "id", "D1",
                "itemInventoryId", value("SELECT id FROM InventoryItem WHERE edcid='JOB-0004'"), "damage", "SC = Scratched", "location", "1 = Top");
        // This button starts the specialists screen, whose rows list each specialist on the
        // shipment.
        details.findViewById(R.id.btn_job_InventoryDetails).performClick();
        Intent next = nextStarted(details);
        assertEquals(SpecialistInventoryActivity.class.getName(), component(next));

        SpecialistInventoryActivity specialists = Robolectric.buildActivity(SpecialistInventoryActivity.class, next).setup().get();
        RecyclerView rv = specialists.findViewById(R.id.rvSpecialistInventory);
        // both specialists' rows are on the screen
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Both rows are laid out, not only counted by the adapter.
        assertEquals(2, rv.getChildCount());
        specialists.findViewById(R.id.btnDoneInventory).performClick();
        waitFor(() -> "Inventory saved".equals(ShadowToast.getTextOfLatestToast()));
        // A successful push marks the local item as sent, stored as "1".
        assertEquals("1", value("SELECT sent FROM InventoryItem WHERE edcid='JOB-0004'"));
        JsonObject sent = Server.store.map("inventories").getAsJsonObject("JOB-0004").getAsJsonArray("inventory_item").get(0).getAsJsonObject();
        // The pushed sticker number joins lot, sticker and colour: A, 1 and Black give
        // "A-1-Black".
        assertEquals("A-1-Black", sent.get("StickerNo").getAsString());
        JsonObject damage = sent.getAsJsonArray("condition").get(0).getAsJsonObject();
        // The stored damage and location texts are sent as their catalog IDs.
        assertEquals("IC-1", damage.get("ItemConditionID").getAsString());
        assertEquals("DL-1", damage.getAsJsonArray("locations").get(0).getAsJsonObject().get("DamageLocationID").getAsString());

        // Sam Poe's items, as he sent them
        shadowOf(specialists).clickMenuItem(R.id.menu_sync_specialist);
        // the sync shows its progress at once and hides it when done (it rewrites the rows pulled already)
        waitFor(() -> specialists.findViewById(R.id.rlProgressInventory).getVisibility() == View.GONE);
        // The pulled rows are stored under the other specialist's edcid, with the lot and room he
        // sent.
        assertEquals("B", value("SELECT lot FROM InventoryItem WHERE edcid='SPJ-2' AND roomId='RM-3' AND sticker='1'"));
        assertEquals("SC = Scratched", value("SELECT damage FROM InventoryItemConditions WHERE edcid='SPJ-2'"));
    }
}
