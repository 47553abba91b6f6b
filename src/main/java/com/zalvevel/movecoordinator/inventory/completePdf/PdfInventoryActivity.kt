/*
 * Hosts a PDF viewer for an inventory document, with a toolbar title taken from the launching
 * intent's documentName extra. onCreate reads the edcid extra and the stored loginEDCID
 * preference, creates a MoveDBHelper and an InventoryFunctions bound to this activity, looks up
 * the progress views and sets the viewer's zoom levels. The options menu adds an entry that opens
 * InventoryItemSelectedActivity, and the up arrow closes the screen.
 */
package com.zalvevel.movecoordinator.inventory.completePdf

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.databinding.ActivityPdfInventoryBinding
import com.zalvevel.movecoordinator.model.MoveDBHelper
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions
import com.github.barteksc.pdfviewer.PDFView

class PdfInventoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPdfInventoryBinding
    private var titleActivity: String? = ""
    private val TAG_ACTIVITY = "PdfInventoryActivity"

    private var dbHelper: MoveDBHelper? = null
    private var sharedPref: SharedPreferences? = null

    var inventoryFunctions: InventoryFunctions? = null

    private var pdfview: PDFView? = null
    private var txtProgress: TextView? = null
    private var rlProgress: RelativeLayout? = null
    private var pbLoad: ProgressBar? = null
    /**
     * edcid stays null when the intent carries no extras or no "edcid" key; edcid_login always
     * gets a value, from preferences.
     */
    var edcid: String? = null
    var edcid_login: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_inventory)
        binding = ActivityPdfInventoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getStringExtra returns null when the extra is absent, so the title view may be given
        // null.
        titleActivity = intent.getStringExtra("documentName")

        binding.toolbar.title = ""
        binding.actionBarTitle.text = titleActivity
        setSupportActionBar(binding.toolbar)

        val extras = intent.extras
        dbHelper = MoveDBHelper(applicationContext)
        sharedPref = applicationContext.getSharedPreferences(
            getString(R.string.app_preferences_filename), Context.MODE_PRIVATE
        )
        if (extras != null) {
            edcid = extras.getString("edcid")
        }
        // The !! cannot fail here because sharedPref was assigned just above; a missing key yields
        // the empty string.
        edcid_login = sharedPref!!.getString("loginEDCID", "")
        pdfview = findViewById(R.id.pdfView)
        txtProgress = findViewById(R.id.txtProgressInventory)
        rlProgress = findViewById(R.id.rlProgressInventory)
        pbLoad = findViewById(R.id.pbLoadInventory)
        // Zoom allows up to 5x, with 2x set as the middle level between the default and that
        // maximum.
        pdfview?.maxZoom = 5.0f
        pdfview?.setMidZoom(2.0f)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        inventoryFunctions = InventoryFunctions(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_item_inventory_completed, menu)
        // Inflating first and then returning the superclass result keeps the added menu entry
        // visible.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_add_item_inventory_completed -> {
                // Starts the item selection screen without extras, so neither edcid value is
                // passed on from here.
                startActivity(Intent(this, InventoryItemSelectedActivity::class.java))
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
