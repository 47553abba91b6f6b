/*
 * Holds one room's id, display name and item count for the room grid.
 */
package com.zalvevel.movecoordinator.inventory.completePdf

data class RoomInventoryItem(
    var id: String,
    var roomName: String,
    var countItems: Int
)
