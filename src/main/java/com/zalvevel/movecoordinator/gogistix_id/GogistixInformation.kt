/*
 * Bundles a person's contact details with device and shipment ids as one immutable value.
 */
package com.zalvevel.movecoordinator.gogistix_id

data class GogistixInformation (
        val firstname : String,
        val lastname : String,
        val email : String,
        val phone : String,
        val deviceId : String,
        val shipmentId : String
)
