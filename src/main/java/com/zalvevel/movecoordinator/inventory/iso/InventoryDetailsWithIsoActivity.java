/*
 * Specialises the standard inventory details screen for ISO jobs by overriding its hooks: the
 * layout, the item and damage screens, how rooms and items are read, and how an item is deleted. A
 * horizontal category strip sits above the rooms. Tapping a category stores its name, clears
 * roomId and reloads the rooms, and readRooms then lists only that category's rooms. The
 * categories list is shared: readRooms refills it, and CategoryAdapter draws it, highlighting the
 * entry whose name equals category.
 */
package com.zalvevel.movecoordinator.inventory.iso;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.inventory.InventoryDetailsActivity;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISORoomItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItemList;
import com.zalvevel.movecoordinator.utilities.inventory_functions.RoomsInventory;

import java.util.ArrayList;
import java.util.List;

/**
 * Rooms of an inventory job taken under the ISO standard: the ISO room categories, the rooms of
 * the selected category with their item counts, and the ISO items of the selected room, which
 * open the ISO item and damage screens. Lot, sticker and colour setup, aliases and the way on
 * are those of the standard screen.
 */
public class InventoryDetailsWithIsoActivity extends InventoryDetailsActivity {

    /**
     * Replaced on each readRooms call. CategoryAdapter reads it by position, so the adapter is
     * notified only after the list has been replaced.
     */
    private List<ISORoomItem> categories = new ArrayList<>();
    /**
     * An empty value means no category is chosen yet, which makes readRooms pick one. Selection is
     * matched by name, so two categories with the same Lvl1Name would both highlight.
     */
    private String category = "";
    private RecyclerView rvCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No content view is set here, so the findViewById below depends on super.onCreate having
        // inflated the layout.
        super.onCreate(savedInstanceState);
        rvCategory = findViewById(R.id.rvCategory);
        rvCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setAdapter(new CategoryAdapter());
        rvCategory.addOnItemTouchListener(new RecyclerItemClickListener(this, rvCategory,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Negative positions are skipped so that categories.get is never called
                        // with them.
                        if (position < 0) return;
                        category = categories.get(position).getLvl1Name();
                        // Clears the room picked under the previous category. category is already
                        // set to a non-empty value, so readRooms keeps this choice instead of
                        // picking one itself.
                        roomId = "";
                        // Redraws the strip so the highlight moves before the rooms reload.
                        rvCategory.getAdapter().notifyDataSetChanged();
                        loadRooms();
                    }

                    // Long presses on a category do nothing.
                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));
    }

    @Override
    protected int layout() {
        return R.layout.activity_inventory_details_iso;
    }

    @Override
    protected Class<?> itemScreen() {
        return InventoryItemWithIsoActivity.class;
    }

    @Override
    protected Class<?> damagesScreen() {
        return InventoryDamagesWithIsoActivity.class;
    }

    /**
     * The rooms of the selected category (the first one, or the one holding the current room,
     * when none is selected yet).
     */
    @Override
    protected List<RoomsInventory> readRooms() {
        categories = inventoryFunctions.getCategoryISO(edcid_login);
        // Runs only while no category is chosen and at least one exists. It defaults to the first
        // category, then moves to any category holding a room whose code equals roomId. Example:
        // with categories A and B and the current room in B, category starts as A and ends as B.
        // If several categories match, the last one wins; if none match, A stays.
        if (category.equals("") && categories.size() > 0) {
            category = categories.get(0).getLvl1Name();
            for (ISORoomItem item : categories) {
                for (ISORoomItem room : inventoryFunctions.getRoomISOByCategory(edcid_login, item.getLvl1Name())) {
                    if (room.getCode().equals(roomId)) category = item.getLvl1Name();
                }
            }
        }
        List<RoomsInventory> rooms = new ArrayList<>();
        // Only the selected category's rooms are listed. Each room's code becomes its roomId, its
        // display name the room name, and its item count is carried over.
        for (ISORoomItem item : inventoryFunctions.getRoomISOByCategoryWithItems(edcid_login, category, edcid)) {
            RoomsInventory room = new RoomsInventory();
            room.setRoomId(item.getCode());
            room.setRoomName(item.getDisplayName());
            room.setItemCount(item.getCountItem());
            rooms.add(room);
        }
        // rvCategory is null until onCreate has looked it up, so a call before that skips the
        // redraw.
        if (rvCategory != null) rvCategory.getAdapter().notifyDataSetChanged();
        return rooms;
    }

    @Override
    protected List<InventoryItem> readItems() {
        // Lists the ISO items of the current roomId for this job.
        return new InventoryItemList(this).getListISO(edcid_login, edcid, roomId);
    }

    /**
     * Deletes an ISO item with its pictures and damages.
     */
    @Override
    protected void deleteItem(InventoryItem item) {
        // The item's pictures and conditions are removed before the item row itself. loadRooms
        // then refreshes the rooms, including their item counts.
        inventoryFunctions.deleteInventoryISOItemPicturePerId(edcid_login, edcid, item.getId());
        inventoryFunctions.deleteInventoryISOItemConditionsPerId(edcid_login, edcid, item.getId());
        inventoryFunctions.deleteInventoryISOItemPerId(edcid_login, edcid, item.getId());
        loadRooms();
    }

    /**
     * Draws one cell per category. The holder is an empty anonymous subclass because the views are
     * found on each bind.
     */
    private class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_iso, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String name = categories.get(position).getLvl1Name();
            ((TextView) holder.itemView.findViewById(R.id.room_name)).setText(name);
            // The selected category gets the light colour and all others the dark colour. This is
            // recomputed on every bind, so a recycled view never keeps a stale highlight.
            holder.itemView.findViewById(R.id.lyItemRoom).setBackgroundResource(name.equals(category)
                    ? R.color.InventoryColorPrimaryLight : R.color.InventoryColorPrimaryDark);
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
