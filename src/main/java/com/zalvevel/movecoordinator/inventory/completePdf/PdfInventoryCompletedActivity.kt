/*
 * Shows one inventory document, either a stored history PDF or one built on the spot from the job
 * data. In report mode it only displays filesDir/<inventoryDocumentId>/<documentName>.pdf and
 * hides the sign button. Otherwise it writes <documentName>_<edcid>.pdf, whose body depends on
 * documentName, and the sign button opens InventoryFinishSignatureActivity with the document name
 * as signaturePic. On a positive result the PDF is rebuilt with that signature, reloaded in the
 * viewer, and sent by file name through sendInventoryReports on a background thread.
 */
package com.zalvevel.movecoordinator.inventory.completePdf

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.databinding.ActivityPdfInventoryBinding
import com.zalvevel.movecoordinator.inventory.InventoryFinishSignatureActivity
import com.zalvevel.movecoordinator.model.MoveDBHelper
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows one completed-inventory document. A document downloaded from the server's history
 * (typeView "report") is shown as it is. Otherwise the document is built from the job:
 * DD619 with the remarks, DD1850 and the rider with the items picked (jobsId), the Bingo sheet
 * with every sticker of the job. Signing adds the signature and sends the document to the server.
 */
class PdfInventoryCompletedActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPdfInventoryBinding
    private var inventoryFunctions: InventoryFunctions? = null
    private var dbHelper: MoveDBHelper? = null
    private var pdfView: PDFView? = null
    private var edcid = ""
    private var edcidLogin = ""
    private var name = ""
    /**
     * documentName chooses the body in createPdf and names both the output file and the signature
     * PNG.
     */
    private var documentName = ""
    /**
     * remarks is printed only for DD619; jobsId limits the item table, so when it is null that
     * table gets only its header row.
     */
    private var remarks = ""
    private var jobsId: ArrayList<String>? = null
    /**
     * Chosen in onCreate by the view type before anything reads it.
     */
    private var file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfInventoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        edcid = intent.getStringExtra("edcid") ?: ""
        name = intent.getStringExtra("name") ?: ""
        documentName = intent.getStringExtra("documentName") ?: ""
        remarks = intent.getStringExtra("remarks") ?: ""
        jobsId = intent.getStringArrayListExtra("jobsId")

        binding.toolbar.title = ""
        binding.actionBarTitle.text = documentName
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        dbHelper = MoveDBHelper(applicationContext)
        inventoryFunctions = InventoryFunctions(this)
        edcidLogin = getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
            .getString("loginEDCID", "") ?: ""
        pdfView = findViewById(R.id.pdfView)
        val btnSign = findViewById<FloatingActionButton>(R.id.btnSign)
        findViewById<View>(R.id.rlProgressInventory).visibility = View.GONE

        if (intent.getStringExtra("typeView") == "report") {
            // The history document was saved by the hub as filesDir/<id>/<name>.pdf.
            file = File(File(filesDir, intent.getStringExtra("inventoryDocumentId") ?: ""), "$documentName.pdf")
            // A stored history document is only viewed here, so it cannot be signed.
            btnSign.visibility = View.GONE
        } else {
            // documentName DD1850 with edcid 5120 gives DD1850_5120.pdf; each build overwrites the
            // file.
            file = File(filesDir, documentName + "_" + edcid + ".pdf")
            createPdf()
            btnSign.setOnClickListener {
                val intent = Intent(this, InventoryFinishSignatureActivity::class.java)
                intent.putExtra("edcid", edcid)
                intent.putExtra("name", name)
                intent.putExtra("signaturePic", documentName)
                // This viewer is not paged, so page 0 is sent and the page in the result is not
                // read.
                intent.putExtra("currentPage", 0)
                startActivityForResult(intent, SIGNATURE)
            }
        }
        // In report mode a missing history file leaves the viewer empty; in build mode createPdf
        // has just written the file.
        if (file!!.exists()) pdfView?.fromFile(file)?.defaultPage(0)?.load()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SIGNATURE && resultCode == Activity.RESULT_OK) {
            createPdf()
            // The rebuild comes before the reload so that both the viewer and the upload carry the
            // new signature.
            pdfView?.fromFile(file)?.defaultPage(0)?.load()
            Thread {
                val result = dbHelper?.sendInventoryReports(edcidLogin, edcid, file!!.name)
                runOnUiThread {
                    Toast.makeText(this, if (result == "ok") "Document sent" else "The document could not be sent",
                        Toast.LENGTH_SHORT).show()
                }
            }.start()
        }
    }

    /**
     * Writes the document: a header, then the part of the chosen form, then the signature once
     * one has been taken (filesDir/<edcid>/signature_<documentName>.png).
     */
    private fun createPdf() {
        val document = Document()
        // use closes the stream once document.close has written the PDF into it.
        FileOutputStream(file).use { out ->
            PdfWriter.getInstance(document, out)
            document.open()
            document.add(Paragraph(documentName))
            document.add(Paragraph(name))
            // The printed date is the day of the build, in US month/day/year form, so a rebuild on
            // another day changes it.
            document.add(Paragraph(SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date())))
            // ISO jobs use the ISO item query and the others the destination query; the list holds
            // both groups and items, told apart by isGroup.
            val items = if (inventoryFunctions!!.getIsISOByJob(edcid) > 0)
                inventoryFunctions!!.getInventoryItemCompletedISOtoReport(edcid)
            else
                inventoryFunctions!!.getInventoryItemCompletedToReportDestination(edcid)
            when {
                // Names must match exactly: DD619 prints the remarks, "Bingo sheet" prints the
                // sticker grid, and any other name prints the item table.
                documentName == "DD619" -> {
                    document.add(Paragraph("Remarks"))
                    document.add(Paragraph(remarks))
                }
                documentName == "Bingo sheet" -> {
                    // Ten stickers per row; completeRow pads the last row with empty cells, so 23
                    // stickers give three rows with 7 padding cells in the last. With no stickers,
                    // no table is added.
                    val table = PdfPTable(10)
                    val stickers = items.filter { !it.isGroup }
                    stickers.forEach { table.addCell(it.lot + "-" + it.stickerNumber) }
                    table.completeRow()
                    if (stickers.isNotEmpty()) document.add(table)
                }
                else -> {
                    val table = PdfPTable(4)
                    listOf("Lot-Sticker", "Item", "Room", "Destination notes").forEach { table.addCell(it) }
                    // the notes taken at destination (DamagesInventoryReport(Iso)Activity)
                    val itemTable = if (inventoryFunctions!!.getIsISOByJob(edcid) > 0) "InventoryItemIso" else "InventoryItem"
                    // Only items whose id is in jobsId are listed, in the order of the item query
                    // rather than that of jobsId.
                    items.filter { !it.isGroup && jobsId?.contains(it.id) == true }.forEach {
                        table.addCell(it.lot + "-" + it.stickerNumber)
                        table.addCell(it.itemName)
                        table.addCell(it.groupName)
                        // One query runs per listed item, keyed by login and item id, and use
                        // closes each cursor after its row is read.
                        dbHelper!!.readableDatabase.rawQuery("SELECT shipperNotes, driverNotes FROM $itemTable WHERE edcidLogin=? AND id=?",
                            arrayOf(edcidLogin, it.id)).use { notes ->
                            table.addCell(if (notes.moveToNext()) listOf(notes.getString(0), notes.getString(1))
                                .filter { note -> !note.isNullOrEmpty() }.joinToString("; ") else "")
                        }
                    }
                    document.add(table)
                }
            }
            // For documentName DD619 this reads signature_DD619.png from filesDir/<edcid>, the
            // file the signature screen writes for signaturePic DD619.
            val signature = File(File(filesDir, edcid), "signature_$documentName.png")
            if (signature.exists()) {
                val image = Image.getInstance(signature.absolutePath)
                image.scaleToFit(200f, 80f)
                document.add(Paragraph("Signature"))
                document.add(image)
            }
            document.close()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow only closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val SIGNATURE = 100
    }
}
