/*
 * Holds one room of an inventory, its id, its display name and the count of items taken there, as
 * a mutable bean.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

/**
 * A room of an inventory with the number of items taken in it.
 */
public class RoomsInventory {

    private String roomId;
    private String roomName;
    /**
     * An int defaulting to 0, so a room whose count was never set reads as empty.
     */
    private int itemCount;

    public RoomsInventory() {
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
