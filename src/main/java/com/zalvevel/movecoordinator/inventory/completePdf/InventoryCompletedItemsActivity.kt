/*
 * Shows the completed inventory items screen by inflating its layout. It adds nothing beyond the
 * standard activity lifecycle.
 */
package com.zalvevel.movecoordinator.inventory.completePdf

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zalvevel.movecoordinator.R

class InventoryCompletedItemsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inventory_completed_items)
    }
}
