/*
 * Pairs a specialist id with the display name shown in the list.
 */
package com.zalvevel.movecoordinator.inventory.completePdf

data class SpecialistNameItem(
    var specialistId: String,
    var specialistName: String
)
