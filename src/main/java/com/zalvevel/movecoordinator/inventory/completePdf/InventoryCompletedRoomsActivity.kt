/*
 * Shows a screen titled Rooms with a horizontal strip of specialist names above a three-column
 * grid of room cards, each carrying a room name and an item count. onCreate sets up the toolbar,
 * then loadSpecialistName fills the specialist strip and itself ends by calling
 * loadRoomBySpecialist, so both lists are built once per creation, in that order. Both lists come
 * from fixed in-code data, and a tap on either one only logs the tapped position.
 */
package com.zalvevel.movecoordinator.inventory.completePdf

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.adapters.RoomInventoryAdapter
import com.zalvevel.movecoordinator.adapters.SpecialistNameAdapter
import com.zalvevel.movecoordinator.databinding.ActivityInventoryCompletedRoomsBinding

class InventoryCompletedRoomsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInventoryCompletedRoomsBinding
    private var specialistAdapter: SpecialistNameAdapter? = null
    private var roomAdapter: RoomInventoryAdapter? = null
    private var titleActivity = "Rooms"
    /**
     * Initialized from titleActivity when the object is constructed, so the log tag is "Rooms" and
     * would not follow any later change to titleActivity.
     */
    private val TAG_ACTIVITY = titleActivity
    /**
     * These lists hold whatever was last handed to the adapters; the load methods replace them
     * wholesale rather than appending.
     */
    private var items = ArrayList<SpecialistNameItem>()
    private var roomItems = ArrayList<RoomInventoryItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inventory_completed_rooms)
        binding = ActivityInventoryCompletedRoomsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar's own title is blanked so only the custom actionBarTitle view shows text;
        // setSupportActionBar must come before the next call so the up arrow attaches to this
        // toolbar.
        binding.toolbar.title = ""
        binding.actionBarTitle.text = titleActivity
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        loadSpecialistName()
    }

    private fun loadSpecialistName() {
        val listLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        specialistAdapter = SpecialistNameAdapter()

        items = arrayListOf(
            SpecialistNameItem("1", "Jordan Blake"),
            SpecialistNameItem("2", "Casey Morgan"),
            SpecialistNameItem("3", "Taylor Reed")
        )

        specialistAdapter?.setDataList(items)

        findViewById<RecyclerView>(R.id.rvSpecialistName).apply {
            layoutManager = listLayoutManager
            adapter = specialistAdapter
        }

        // The callback gets the adapter position, not the item id, and nothing beyond logging
        // reacts to the tap.
        specialistAdapter?.setOnItemClick { position ->
            Log.d(TAG_ACTIVITY, "specialist -> position: $position")
        }

        // Called last so the room grid is set up after the specialist strip, which is why onCreate
        // needs no separate call for it.
        loadRoomBySpecialist()

    }

    private fun loadRoomBySpecialist() {
        // Three columns: the eight rooms below fill rows of 3, 3 and 2.
        val roomLayoutManager = GridLayoutManager(this, 3)
        roomAdapter = RoomInventoryAdapter()

        // Several entries share id "2", so the id does not single out a room; the logged position
        // is what tells taps apart.
        roomItems = arrayListOf(
            RoomInventoryItem("1", "Living room", 10),
            RoomInventoryItem("2", "Kitchen1", 5),
            RoomInventoryItem("2", "Kitchen2", 5),
            RoomInventoryItem("2", "Garage", 15),
            RoomInventoryItem("2", "Garage2", 10),
            RoomInventoryItem("2", "Kitchen", 5),
            RoomInventoryItem("2", "bathroom", 2),
            RoomInventoryItem("3", "Bedroom", 6)
        )

        roomAdapter?.setDataList(roomItems)

        findViewById<RecyclerView>(R.id.rvRoomsBySpecialist).apply {
            layoutManager = roomLayoutManager
            adapter = roomAdapter
        }

        roomAdapter?.setOnItemClick { position ->
            Log.d(TAG_ACTIVITY, "room -> position: $position")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives as android.R.id.home; finishing returns to the
        // previous screen, and returning true marks the event as handled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
