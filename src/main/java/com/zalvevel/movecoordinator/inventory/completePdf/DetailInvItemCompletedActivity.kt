/*
 * Lets the user view and save the shipper notes of one completed inventory item. onCreate reads
 * the item id, name and edcid from the launching intent, builds an InventoryFunctions helper,
 * shows the item name as the title, and then loadData fills the notes field from storage. Tapping
 * the destination button saves the typed notes through the same helper and closes the screen. It
 * passes 1 when a detail record for the item already exists and 0 otherwise.
 */
package com.zalvevel.movecoordinator.inventory.completePdf

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.adapters.DamageLocationAdapter
import com.zalvevel.movecoordinator.adapters.LocationAdapter
import com.zalvevel.movecoordinator.databinding.ActivityDetailInvItemCompleted2Binding
import com.zalvevel.movecoordinator.utilities.Util
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageItem
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageLocationItem
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions

class DetailInvItemCompletedActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDetailInvItemCompleted2Binding
    private var damageAdapter: DamageLocationAdapter? = null
    private var locationAdapter: LocationAdapter? = null
    private var inventoryFunctions: InventoryFunctions? = null
    private var titleActivity: String = ""
    private val TAG_ACTIVITY = "DetailInvItem"
    private var damageItems: List<ISODamageItem> = mutableListOf()
    private var locationItems: List<ISODamageLocationItem> = mutableListOf()
    private var selectedItems: List<String> = mutableListOf()

    lateinit var sharedPreferences: SharedPreferences
    private var edcid: String? = ""
    private var itemId: String? = ""
    private var itemName: String? = ""
    private var edcid_login: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailInvItemCompleted2Binding.inflate(layoutInflater)
        setContentView(binding.root)


        //Evento botón regresar
        binding.root.findViewById<ImageView>(R.id.btn_back_toInventoryItem).setOnClickListener {
            finish()
        }

        // Created before the click handler and loadData use it. Both reach it through safe calls,
        // so a null helper would quietly skip loading and saving.
        inventoryFunctions = InventoryFunctions(this)

        sharedPreferences = getSharedPreferences(
            resources.getString(R.string.app_preferences_filename),
            Context.MODE_PRIVATE
        )
        edcid_login = sharedPreferences.getString("loginEDCID", "")

        // Without extras the three ids stay empty strings. With extras present, a missing key
        // yields null instead.
        if (intent.extras != null) {
            itemId = intent.getStringExtra("itemId")
            itemName = intent.getStringExtra("itemName")
            edcid = intent.getStringExtra("edcid")
        }

        binding.root.findViewById<TextView>(R.id.titleDetail).text = itemName

        Util.hideFocus(binding.edtShipperNotes)

        binding.btnJobAtdestination.setOnClickListener {
            val notas = binding.edtShipperNotes.text.toString()

            var existsRefRecord = false
            // A null result, as when the helper is absent, counts as no existing record, giving
            // flag 0.
            val getInfoItemRecord = inventoryFunctions?.existsDetailItemISO(itemId)
            if (getInfoItemRecord == true) {
                existsRefRecord = true
            }

            inventoryFunctions?.saveDetailItemISOCompleted(
                itemId,
                notas,
                if (existsRefRecord) 1 else 0
            )

            finish()
        }
        // Runs after itemId is read from the intent, because the note lookup is keyed by it.
        loadData()
    }

    private fun loadData() {
        val notes = inventoryFunctions?.getNoteOfItemDetail(itemId)
        // Only an empty note leaves the field as laid out. Any other result, null included,
        // replaces its text.
        if(notes!=""){
            binding.edtShipperNotes.setText(notes)
        }
    }
}
