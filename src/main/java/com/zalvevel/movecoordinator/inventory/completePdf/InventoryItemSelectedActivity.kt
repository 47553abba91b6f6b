/*
 * Shows the completed inventory items of one job in a RecyclerView with four checkbox columns per
 * row, and sends the chosen flags on to the at-destination PDF screen. onCreate reads the job from
 * the intent, decides from the stored job whether it is ISO, wires the back button, the four
 * select-all header boxes and the search box, and then loads the list. The adapter and the `items`
 * field share the same InvItem objects, and both the row handlers and the header boxes change
 * flags on those objects in place. The destination button saves every item's flags through
 * InventoryFunctions and only then starts PdfAtDestinationActivity.
 */
package com.zalvevel.movecoordinator.inventory.completePdf

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.adapters.InvItemAdapter
import com.zalvevel.movecoordinator.databinding.ActivityInventoryItemSelectedBinding
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions

/**
 * The list must be loaded by loadISOItemList or loadItemList before the checkbox, search and
 * destination handlers have anything to work on; onCreate does this as its last step.
 */
class InventoryItemSelectedActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInventoryItemSelectedBinding
    /**
     * Created in onCreate before either load method runs, which is why the later `!!` and safe
     * calls find it set.
     */
    var inventoryFunctions: InventoryFunctions? = null
    /**
     * name, edcid and isISO come from the launching intent and are passed on to the next screens;
     * edcid is also the key for every query on this screen.
     */
    var name = ""
    var edcid = ""
    var isISO = ""

    /**
     * Stays null until a load method creates it, so the header boxes and the search box do nothing
     * through the safe calls until then.
     */
    private var invItemAdapter: InvItemAdapter? = null
    private var titleActivity: String = ""
    private val TAG_ACTIVITY = "InventoryItemSelected"
    /**
     * The full list returned by the query; the header boxes and the destination button walk this
     * list, not the filtered rows the adapter shows.
     */
    private var items: List<InvItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInventoryItemSelectedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getStringExtra returns null for a missing key, and calling toString on that null gives
        // the text "null" rather than an empty string.
        name = intent.getStringExtra("name").toString()
        edcid = intent.getStringExtra("edcid").toString()
        isISO = intent.getStringExtra("isIso").toString()
        inventoryFunctions = InventoryFunctions(this)
        // The value read from the intent is replaced by the stored job: a count of 2 from
        // getIsISOByJob gives "yes", and 0 gives "no". This choice picks which query fills the
        // list further down.
        isISO = if (inventoryFunctions!!.getIsISOByJob(edcid) > 0) {
            "yes"
        } else {
            "no"
        }

        findViewById<ImageView>(R.id.btn_back_toInventory).setOnClickListener {
            finish()
        }
        // Saves the flags of every loaded item, then opens the PDF screen in its "finish" mode.
        findViewById<ImageView>(R.id.btn_job_atdestination).setOnClickListener {
            // Each item gets two saves: first a reset of all four flags to 0, then its current
            // values.
            items.forEachIndexed { index, items ->
                Log.d(
                    TAG_ACTIVITY,
                    "itemName: " + items.itemName + " itemSelected: " + items.shipperCheck
                )
                if (isISO.lowercase() == "yes") {
                    // Looked up once per item before the first save, which inserts the row when
                    // there is none; the second save then always updates that row.
                    val existsItem = if (inventoryFunctions?.existsDetailItemISO(items.id) == true) 1 else 0
                    inventoryFunctions?.saveDetailCheckItemISOCompleted(
                        items.id,
                        0,
                        0,
                        0,
                        0,
                        existsItem
                    )
                    // Writes dCheck, shipperCheck, wCheck and wcRef, in that order, as 1 or 0,
                    // with the last argument 1 because the first save has just made sure the row
                    // exists.
                    inventoryFunctions?.saveDetailCheckItemISOCompleted(
                        items.id,
                        if (items.dCheck) 1 else 0,
                        if (items.shipperCheck) 1 else 0,
                        if (items.wCheck) 1 else 0,
                        if (items.wcRef) 1 else 0,
                        1
                    )
                } else {
                    // The non-ISO path stores its flags through the same save calls and the same
                    // two-step order as the ISO path.
                    val existsItem = if (inventoryFunctions?.existsDetailItemISO(items.id) == true) 1 else 0
                    inventoryFunctions?.saveDetailCheckItemISOCompleted(
                        items.id,
                        0,
                        0,
                        0,
                        0,
                        existsItem
                    )
                    inventoryFunctions?.saveDetailCheckItemISOCompleted(
                        items.id,
                        if (items.dCheck) 1 else 0,
                        if (items.shipperCheck) 1 else 0,
                        if (items.wCheck) 1 else 0,
                        if (items.wcRef) 1 else 0,
                        1
                    )
                }
            }
            // Starts only after the loop has gone through every item, so an empty list still opens
            // the PDF screen without saving anything.
            val intent = Intent(this, PdfAtDestinationActivity::class.java)
            intent.putExtra("edcid", edcid)
            intent.putExtra("typeView","finish")
            intent.putExtra("name", name)
            startActivity(intent)
        }
        // Each header box sets one flag on every item in the full list to the box's own state,
        // including items hidden by a search. It then redraws all rows at once.
        findViewById<CheckBox>(R.id.chAllItem).setOnClickListener {
            items.forEachIndexed { index, item ->
                item.shipperCheck = findViewById<CheckBox>(R.id.chAllItem).isChecked
                items.toMutableList().set(index, item)
            }
            // A full refresh is used because any number of rows may have changed.
            invItemAdapter?.notifyDataSetChanged()
        }
        findViewById<CheckBox>(R.id.chAllWhseCheck).setOnClickListener {
            items.forEachIndexed { index, item ->
                item.wCheck = findViewById<CheckBox>(R.id.chAllWhseCheck).isChecked
                items.toMutableList().set(index, item)
            }
            invItemAdapter?.notifyDataSetChanged()
        }
        findViewById<CheckBox>(R.id.chAllDriverCheck).setOnClickListener {
            items.forEachIndexed { index, item ->
                item.dCheck = findViewById<CheckBox>(R.id.chAllDriverCheck).isChecked
                items.toMutableList().set(index, item)
            }
            invItemAdapter?.notifyDataSetChanged()
        }
        findViewById<CheckBox>(R.id.chAllWhseCross).setOnClickListener {
            items.forEachIndexed { index, item ->
                item.wcRef = findViewById<CheckBox>(R.id.chAllWhseCross).isChecked
                items.toMutableList().set(index, item)
            }
            invItemAdapter?.notifyDataSetChanged()
        }

        // The object implements both the platform and the appcompat listener interfaces; it is
        // given to the platform SearchView that this file imports.
        findViewById<SearchView>(R.id.svInvItems)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener,
                androidx.appcompat.widget.SearchView.OnQueryTextListener {
                // Filters on submit as well as on each change. Returning false lets the SearchView
                // go on with its default submit handling.
                override fun onQueryTextSubmit(query: String): Boolean {
                    invItemAdapter?.filter(query)
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    invItemAdapter?.filter(newText)
                    return false
                }
            })
        // Compares the exact lowercase "yes" set above. The destination handler lowercases before
        // it compares, and it gets the same result.
        if (isISO == "yes") {
            loadISOItemList()
        } else {
            loadItemList()
        }
    }

    /**
     * Only calls the default, so this screen adds no menu items of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Closes the screen when the toolbar's home or up button is pressed; any other menu item goes
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Fills the list from the ISO query and registers the row handlers on a new adapter;
     * loadItemList registers the same handlers and differs only in the query it uses.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadISOItemList() {
        val layoutManager = LinearLayoutManager(this)
        invItemAdapter = InvItemAdapter()
        // The cast throws a ClassCastException if the query result is not a List; the element type
        // is not checked at run time.
        items = inventoryFunctions?.getInventoryItemCompletedISOtoReport(edcid) as List<InvItem>
        invItemAdapter?.setDataList(items)
        findViewById<RecyclerView>(R.id.rvInventoryCompletedItems).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvInventoryCompletedItems).adapter = invItemAdapter
        // Position indexes the list the adapter shows (after a search, the rows found), so a row
        // maps to the item it shows.
        invItemAdapter?.setOnItemClick { position ->
            val cache = invItemAdapter!!.dataList[position]

            // Opens the detail screen for the tapped item, keyed by its id, with its name and the
            // job id.
            val intent = Intent(this, DetailInvItemCompletedActivity::class.java)
            intent.putExtra("itemId", cache.id)
            intent.putExtra("itemName", cache.itemName)
            intent.putExtra("edcid", edcid)
            startActivity(intent)
        }
        // Each row checkbox handler toggles one flag on the tapped item and clears the matching
        // header box, which no longer holds for every row.
        invItemAdapter?.setOnCheckClick { position ->
            val cache = invItemAdapter!!.dataList[position]
            Log.d(
                TAG_ACTIVITY,
                "itemName: " + cache.itemName + " position: " + position + " selected:" + cache.shipperCheck
            )

            // Unchecking is one-way: ticking every row by hand does not tick the header box again.
            if (findViewById<CheckBox>(R.id.chAllItem).isChecked) {
                findViewById<CheckBox>(R.id.chAllItem).isChecked = false
            }
            // Read before the loop, so the new value is the opposite of the current one: a
            // shipperCheck of false becomes true.
            val isSelected = !cache.shipperCheck
            // Finds the tapped item by reference (===), so only that exact object is changed, even
            // when two items have equal contents. If no element is that object, no flag changes.
            items.forEachIndexed { index, items ->
                if (items === cache) {
                    items.shipperCheck = isSelected
                    this@InventoryItemSelectedActivity.items.toMutableList().set(index, items)
                    Log.d(TAG_ACTIVITY, "index: $index position: $position")
                }
            }
            // Redraws all rows so the tapped row shows its new state.
            invItemAdapter?.notifyDataSetChanged()
        }
        // Same toggle as the shipper column, applied to wCheck and the chAllWhseCheck header box.
        invItemAdapter?.setOnWhseCheckClick { position ->
            val cache = invItemAdapter!!.dataList[position]
            Log.d(
                TAG_ACTIVITY,
                "itemName: " + cache.itemName + " position: " + position + " selected:" + cache.shipperCheck
            )

            if (findViewById<CheckBox>(R.id.chAllWhseCheck).isChecked) {
                findViewById<CheckBox>(R.id.chAllWhseCheck).isChecked = false
            }
            val isSelected = !cache.wCheck
            items.forEachIndexed { index, items ->
                // Itera sobre la lista de items
                if (items === cache) {
                    // Cambia el estado del CheckBox para el item en la posición especificada
                    items.wCheck = isSelected
                    this@InventoryItemSelectedActivity.items.toMutableList().set(index, items)
                    Log.d(TAG_ACTIVITY, "index: $index position: $position")
                }
            }
            invItemAdapter?.notifyDataSetChanged()
        }
        // Same toggle applied to dCheck and the chAllDriverCheck header box.
        invItemAdapter?.setOnDriverCheckClick { position ->
            val cache = invItemAdapter!!.dataList[position]
            Log.d(
                TAG_ACTIVITY,
                "itemName: " + cache.itemName + " position: " + position + " selected:" + cache.shipperCheck
            )

            if (findViewById<CheckBox>(R.id.chAllDriverCheck).isChecked) {
                findViewById<CheckBox>(R.id.chAllDriverCheck).isChecked = false
            }
            val isSelected = !cache.dCheck
            items.forEachIndexed { index, items ->
                // Itera sobre la lista de items
                if (items === cache) {
                    // Cambia el estado del CheckBox para el item en la posición especificada
                    items.dCheck = isSelected
                    this@InventoryItemSelectedActivity.items.toMutableList().set(index, items)
                    Log.d(TAG_ACTIVITY, "index: $index position: $position")
                }
            }
            invItemAdapter?.notifyDataSetChanged()
        }
        // Same toggle applied to wcRef and the chAllWhseCross header box.
        invItemAdapter?.setOnWhseCrossCheckClick { position ->
            val cache = invItemAdapter!!.dataList[position]
            Log.d(
                TAG_ACTIVITY,
                "itemName: " + cache.itemName + " position: " + position + " selected:" + cache.shipperCheck
            )

            if (findViewById<CheckBox>(R.id.chAllWhseCross).isChecked) {
                findViewById<CheckBox>(R.id.chAllWhseCross).isChecked = false
            }
            val isSelected = !cache.wcRef
            items.forEachIndexed { index, items ->
                // Itera sobre la lista de items
                if (items === cache) {
                    // Cambia el estado del CheckBox para el item en la posición especificada
                    items.wcRef = isSelected
                    this@InventoryItemSelectedActivity.items.toMutableList().set(index, items)
                    Log.d(TAG_ACTIVITY, "index: $index position: $position")
                }
            }
            invItemAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Same setup as loadISOItemList, but the list comes from the destination report query used for
     * jobs that are not ISO.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadItemList() {
        val layoutManager = LinearLayoutManager(this)
        invItemAdapter = InvItemAdapter()
        // The same cast rule applies: anything that is not a List throws, and the element type is
        // taken on trust.
        items = inventoryFunctions?.getInventoryItemCompletedToReportDestination(edcid) as List<InvItem>
        invItemAdapter?.setDataList(items)
        findViewById<RecyclerView>(R.id.rvInventoryCompletedItems).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvInventoryCompletedItems).adapter = invItemAdapter
        // The position indexes the adapter's current rows, so after a search the tap maps to the
        // item that row shows.
        invItemAdapter?.setOnItemClick { position ->
            val cache = invItemAdapter!!.dataList[position]

            val intent = Intent(this, DetailInvItemCompletedActivity::class.java)
            intent.putExtra("itemId", cache.id)
            intent.putExtra("itemName", cache.itemName)
            intent.putExtra("edcid", edcid)
            startActivity(intent)
        }
        // Toggles shipperCheck for the tapped item and clears the chAllItem header box if it was
        // checked.
        invItemAdapter?.setOnCheckClick { position ->
            val cache = invItemAdapter!!.dataList[position]
            Log.d(
                TAG_ACTIVITY,
                "itemName: " + cache.itemName + " position: " + position + " selected:" + cache.shipperCheck
            )

            if (findViewById<CheckBox>(R.id.chAllItem).isChecked) {
                findViewById<CheckBox>(R.id.chAllItem).isChecked = false
            }
            // The toggle value is fixed before the loop, so only the single matching item flips:
            // true becomes false.
            val isSelected = !cache.shipperCheck
            items.forEachIndexed { index, items ->
                if (items === cache) {
                    items.shipperCheck = isSelected
                    this@InventoryItemSelectedActivity.items.toMutableList().set(index, items)
                    Log.d(TAG_ACTIVITY, "index: $index position: $position")
                }
            }
            // Redraws every row after the change.
            invItemAdapter?.notifyDataSetChanged()
        }
        invItemAdapter?.setOnWhseCheckClick { position ->
            val cache = invItemAdapter!!.dataList[position]
            Log.d(
                TAG_ACTIVITY,
                "itemName: " + cache.itemName + " position: " + position + " selected:" + cache.shipperCheck
            )

            if (findViewById<CheckBox>(R.id.chAllWhseCheck).isChecked) {
                findViewById<CheckBox>(R.id.chAllWhseCheck).isChecked = false
            }
            val isSelected = !cache.wCheck
            items.forEachIndexed { index, items ->
                // Itera sobre la lista de items
                if (items === cache) {
                    // Cambia el estado del CheckBox para el item en la posición especificada
                    items.wCheck = isSelected
                    this@InventoryItemSelectedActivity.items.toMutableList().set(index, items)
                    Log.d(TAG_ACTIVITY, "index: $index position: $position")
                }
            }
            invItemAdapter?.notifyDataSetChanged()
        }
        invItemAdapter?.setOnDriverCheckClick { position ->
            val cache = invItemAdapter!!.dataList[position]
            Log.d(
                TAG_ACTIVITY,
                "itemName: " + cache.itemName + " position: " + position + " selected:" + cache.shipperCheck
            )

            if (findViewById<CheckBox>(R.id.chAllDriverCheck).isChecked) {
                findViewById<CheckBox>(R.id.chAllDriverCheck).isChecked = false
            }
            val isSelected = !cache.dCheck
            items.forEachIndexed { index, items ->
                // Itera sobre la lista de items
                if (items === cache) {
                    // Cambia el estado del CheckBox para el item en la posición especificada
                    items.dCheck = isSelected
                    this@InventoryItemSelectedActivity.items.toMutableList().set(index, items)
                    Log.d(TAG_ACTIVITY, "index: $index position: $position")
                }
            }
            invItemAdapter?.notifyDataSetChanged()
        }
        // Toggles wcRef on the tapped item by reference and clears the chAllWhseCross header box
        // if it was checked.
        invItemAdapter?.setOnWhseCrossCheckClick { position ->
            val cache = invItemAdapter!!.dataList[position]
            Log.d(
                TAG_ACTIVITY,
                "itemName: " + cache.itemName + " position: " + position + " selected:" + cache.shipperCheck
            )

            if (findViewById<CheckBox>(R.id.chAllWhseCross).isChecked) {
                findViewById<CheckBox>(R.id.chAllWhseCross).isChecked = false
            }
            val isSelected = !cache.wcRef
            items.forEachIndexed { index, items ->
                // Itera sobre la lista de items
                if (items === cache) {
                    // Cambia el estado del CheckBox para el item en la posición especificada
                    items.wcRef = isSelected
                    this@InventoryItemSelectedActivity.items.toMutableList().set(index, items)
                    Log.d(TAG_ACTIVITY, "index: $index position: $position")
                }
            }
            // Redraws all rows so that the cross-reference column shows the new value.
            invItemAdapter?.notifyDataSetChanged()
        }
    }

}
