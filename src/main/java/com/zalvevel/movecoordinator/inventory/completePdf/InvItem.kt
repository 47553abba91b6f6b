/*
 * Holds one inventory item entry: its id, room and group, its check and damage flags, and its
 * sticker details. Every field is mutable.
 */
package com.zalvevel.movecoordinator.inventory.completePdf

data class InvItem (
    var id : String,
    var roomId : String,
    var itemName : String,
    var groupName : String,
    var wcRef : Boolean,
    var dCheck : Boolean,
    var wCheck : Boolean,
    var shipperCheck : Boolean,
    var hasDamaged : Boolean,
    var isGroup : Boolean,
    var stickerColor : String,
    var lot : String,
    var stickerNumber : String,
)
