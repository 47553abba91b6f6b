/*
 * Builds the at-destination PDF for one job in filesDir, shows it one page at a time with previous
 * and next buttons and a page counter, and lets the shipper sign it. onCreate builds the file and
 * shows page 0. The sign button opens InventoryFinishSignatureActivity with signaturePic
 * "atdestination", and that screen stores the PNG that createPdf embeds. On a positive result the
 * PDF is rebuilt with the signature, the page the signer left from is shown again, and the file
 * name is sent through sendInventoryReports on a background thread, with the outcome shown as a
 * toast on the UI thread.
 */
package com.zalvevel.movecoordinator.inventory.completePdf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.inventory.InventoryFinishSignatureActivity
import com.zalvevel.movecoordinator.model.MoveDBHelper
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions
import java.io.File
import java.io.FileOutputStream

/**
 * The at-destination report of a job: every checked-off item with its driver, shipper, warehouse
 * and warehouse-cross checks and the shipper's notes, shown page by page. Signing adds the
 * signature and sends the report to the server.
 */
class PdfAtDestinationActivity : AppCompatActivity() {
    private var inventoryFunctions: InventoryFunctions? = null
    private var dbHelper: MoveDBHelper? = null
    private var pdfView: PDFView? = null
    private var txtCountPages: TextView? = null
    private var edcid = ""
    private var edcidLogin = ""
    private var name = ""
    /**
     * currentPage and pages bound the navigation; pages starts at 1 and is set from the written
     * file by createPdf before showPage first runs.
     */
    private var currentPage = 0
    private var pages = 1
    /**
     * Assigned in onCreate before createPdf or showPage read it.
     */
    private lateinit var file: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_at_destination)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)

        edcid = intent.getStringExtra("edcid") ?: ""
        name = intent.getStringExtra("name") ?: ""
        findViewById<TextView>(R.id.action_bar_title).text = name
        edcidLogin = getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
            .getString("loginEDCID", "") ?: ""
        dbHelper = MoveDBHelper(applicationContext)
        inventoryFunctions = InventoryFunctions(this)
        pdfView = findViewById(R.id.pdfView)
        txtCountPages = findViewById(R.id.txtCountPages)
        // The progress overlay is hidden at once because the PDF is built synchronously in
        // onCreate.
        findViewById<View>(R.id.rlProgressInventory).visibility = View.GONE
        // An edcid of 5120 gives InventoryAtDestination_5120.pdf; each build overwrites the file.
        file = File(filesDir, "InventoryAtDestination_$edcid.pdf")

        findViewById<Button>(R.id.btn_previous).setOnClickListener { showPage(currentPage - 1) }
        findViewById<Button>(R.id.btn_next).setOnClickListener { showPage(currentPage + 1) }
        findViewById<FloatingActionButton>(R.id.btnSign).setOnClickListener {
            val intent = Intent(this, InventoryFinishSignatureActivity::class.java)
            intent.putExtra("edcid", edcid)
            intent.putExtra("name", name)
            intent.putExtra("signaturePic", "atdestination")
            // The current page goes out with the request and comes back in the result, so after
            // signing the viewer returns to it.
            intent.putExtra("currentPage", currentPage)
            startActivityForResult(intent, SIGNATURE)
        }
        createPdf()
        showPage(0)
    }

    private fun showPage(page: Int) {
        // Out-of-range pages are ignored, so previous on page 0 and next on the last page do
        // nothing; the counter is 1-based, so index 2 of 5 pages shows "3 / 5".
        if (page < 0 || page >= pages) return
        currentPage = page
        // The whole file is reloaded on each page change, with defaultPage choosing where it
        // opens.
        pdfView?.fromFile(file)?.defaultPage(page)?.load()
        txtCountPages?.text = "${page + 1} / $pages"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SIGNATURE && resultCode == Activity.RESULT_OK) {
            // The rebuild comes first so the new signature is in the file before it is shown and
            // sent.
            createPdf()
            showPage(data?.getIntExtra("currentPage", 0) ?: 0)
            // The send runs off the main thread; only the reply "ok" counts as success, and a null
            // helper or any other reply gives the failure toast.
            Thread {
                val result = dbHelper?.sendInventoryReports(edcidLogin, edcid, file.name)
                runOnUiThread {
                    Toast.makeText(this, if (result == "ok") "Report sent" else "The report could not be sent",
                        Toast.LENGTH_SHORT).show()
                }
            }.start()
        }
    }

    private fun createPdf() {
        val document = Document()
        // The writer is attached before open, and use closes the stream after document.close has
        // written the PDF into it.
        FileOutputStream(file).use { out ->
            PdfWriter.getInstance(document, out)
            document.open()
            document.add(Paragraph("Inventory at destination"))
            document.add(Paragraph(name))
            // Seven columns match the seven header cells and the seven cells added per row: room,
            // lot-sticker, four check marks and notes.
            val table = PdfPTable(7)
            listOf("Room", "Lot-Sticker", "Driver", "Shipper", "Whse", "Whse cross", "Shipper notes").forEach { table.addCell(it) }
            // Jobs with an ISO count above zero read their items from the ISO query and the others
            // from the regular one; both supply the columns read below.
            val cursor = if (inventoryFunctions!!.getIsISOByJob(edcid) > 0)
                inventoryFunctions!!.getInventoryItemsGroupsBySpecialist_ISOAtDestination(edcidLogin, edcid)
            else
                inventoryFunctions!!.getInventoryItemsGroupsBySpecialist2AtDestination(edcidLogin, edcid)
            cursor?.use {
                while (it.moveToNext()) {
                    table.addCell(it.getString(it.getColumnIndexOrThrow("RoomName")))
                    // Lot A with sticker 12 becomes "A-12".
                    table.addCell(it.getString(it.getColumnIndexOrThrow("lot")) + "-" + it.getString(it.getColumnIndexOrThrow("sticker")))
                    listOf("isDriverCheck", "isShipmentCheck", "isWhseCheck", "isWhseCross").forEach { column ->
                        table.addCell(if (it.getInt(it.getColumnIndexOrThrow(column)) == 1) "X" else "")
                    }
                    // A null note gives an empty cell, so every row keeps all seven cells.
                    table.addCell(inventoryFunctions!!.getNoteOfItemDetail(it.getString(it.getColumnIndexOrThrow("id"))) ?: "")
                }
            }
            document.add(table)
            // This is the file the signature screen writes for signaturePic "atdestination";
            // before signing it does not exist, and no signature block is added.
            val signature = File(File(filesDir, edcid), "signature_atdestination.png")
            if (signature.exists()) {
                val image = Image.getInstance(signature.absolutePath)
                // The image is scaled to fit within 200 by 80 points, keeping its aspect ratio.
                image.scaleToFit(200f, 80f)
                document.add(Paragraph("Signature"))
                document.add(image)
            }
            document.close()
        }
        // The page count is read back from the finished file because it is only known once iText
        // has laid out the table.
        val reader = PdfReader(file.absolutePath)
        try {
            pages = reader.numberOfPages
        } finally {
            reader.close()
        }
    }

    companion object {
        private const val SIGNATURE = 100
    }
}
