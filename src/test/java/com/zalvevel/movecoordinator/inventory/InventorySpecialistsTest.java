package com.zalvevel.movecoordinator.inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;

/** J5: two specialists on one shipment; one pushes its items and pulls the other's. */
@RunWith(RobolectricTestRunner.class)
public class InventorySpecialistsTest extends InventoryTestBase {

    @Test
    public void pushOwnItemsAndPullTheOthers() {
        job("J1", "in_progress", 0);
        specialists();
        item("J1", "IT-1", "A", "1");
        insert("InventoryItemConditions", "edcidLogin", LOGIN, "edcid", "J1", "id", "D1", "itemInventoryId", "J1-1",
                "damage", "SC = Scratched", "location", "1 = Top");

        InventoryActivity list = Robolectric.buildActivity(InventoryActivity.class, new Intent(context, InventoryActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvInventories);
        shadowOf(list).clickMenuItem(R.id.m_inventory_in_progress);
        waitFor(() -> rv.getChildCount() == 1);
        tap(rv, 0);
        Intent next = nextStarted(list);
        assertEquals(SpecialistInventoryActivity.class.getName(), component(next));

        SpecialistInventoryActivity specialists = Robolectric.buildActivity(SpecialistInventoryActivity.class, next).setup().get();
        specialists.findViewById(R.id.btnDoneInventory).performClick();
        waitFor(() -> "Inventory saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", value("SELECT sent FROM InventoryItem WHERE edcid='J1'"));
        JsonObject sent = Server.store.map("inventories").getAsJsonObject("J1").getAsJsonArray("inventory_item").get(0).getAsJsonObject();
        assertEquals("A-1-Black", sent.get("StickerNo").getAsString());
        assertEquals("IT-1", sent.get("ItemID").getAsString());
        JsonObject damage = sent.getAsJsonArray("condition").get(0).getAsJsonObject();
        assertEquals("IC-1", damage.get("ItemConditionID").getAsString());
        assertEquals("DL-1", damage.getAsJsonArray("locations").get(0).getAsJsonObject().get("DamageLocationID").getAsString());

        shadowOf(specialists).clickMenuItem(R.id.menu_sync_specialist);
        waitFor(() -> count("SELECT * FROM InventoryItem WHERE edcid='SPJ-2'") == 1);
        assertEquals("B", value("SELECT lot FROM InventoryItem WHERE edcid='SPJ-2' AND roomId='RM-3' AND sticker='1'"));
        assertEquals("SC = Scratched", value("SELECT damage FROM InventoryItemConditions WHERE edcid='SPJ-2'"));
    }

    void specialists() {
        insert("InventorySpecialist", "edcidLogin", LOGIN, "edcid", LOGIN, "shipment_edcid", "J1", "job_Id", "J1",
                "firstname", "Alex", "lastname", "Rivera");
        insert("InventorySpecialist", "edcidLogin", LOGIN, "edcid", "ACC-0002", "shipment_edcid", "J1", "job_Id", "SPJ-2",
                "firstname", "Sam", "lastname", "Poe");
    }

    void item(String edcid, String itemId, String lot, String sticker) {
        insert("InventoryItem", "edcidLogin", LOGIN, "edcid", edcid, "id", edcid + "-" + sticker, "roomId", "RM-1", "itemId", itemId,
                "color", "Black", "lot", lot, "sticker", sticker, "hv", "NO", "fa", "NO", "ngo", "NO", "cp", "NO", "pbo", "NO",
                "sp", "NO", "conditions", "NO", "contents", "", "seal", "0", "weight", "0", "notes", "", "typeItem", "item",
                "bw", "NO", "isColorTV", "NO", "cd", "NO", "dbo", "NO", "mcu", "NO", "pb", "NO", "pe", "NO", "pp", "NO",
                "specialistId", LOGIN);
    }
}
