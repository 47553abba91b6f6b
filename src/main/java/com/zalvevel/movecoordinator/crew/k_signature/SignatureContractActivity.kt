package com.zalvevel.movecoordinator.crew.k_signature

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.crew.ContractFileItem
import com.zalvevel.movecoordinator.crew.CrewLogoItem
import com.zalvevel.movecoordinator.crew.CrewNoteItem
import com.zalvevel.movecoordinator.crew.CrewSignatureItem
import com.zalvevel.movecoordinator.crew.PaperworkVerifyActivity
import com.zalvevel.movecoordinator.utilities.Util
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions
import com.zalvevel.movecoordinator.utilities.crew_functions.PDFHelp
import com.zalvevel.movecoordinator.webservices.RestfulClientCrew
import com.itextpdf.text.PageSize

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

@Suppress("DEPRECATION")
class SignatureContractActivity : AppCompatActivity(), OnSignedCaptureListener, OnPrevSignatureOpenDialog, OnSaveNote {
    /**
     * moveId, reportId, serviceId and report come from the launching intent; without extras they
     * stay empty.
     */
    private var moveId = ""
    private var reportId = ""
    private var edcid_login: String? = ""
    private var serviceId = ""
    /**
     * Unfilled template HTML. The render methods copy it into a local and replace placeholders
     * there, so every render starts again from the raw placeholders.
     */
    private var report = ""
    private val TAG = "SignatureContractActivity"
    /**
     * Id of the signature slot whose link was tapped last. onSignatureCaptured and
     * LoadPrevSignature read it to name both the image file and the stored record.
     */
    private var signatureName = ""
    /**
     * Id of the note link tapped last; saveNote stores the text under this id.
     */
    private var noteName = ""
    var crewFunctions: CrewFunctions? = null
    private var signatures: Collection<CrewSignatureItem>? = null
    private var logos: Collection<CrewLogoItem>? = null
    private var notes: Collection<CrewNoteItem>? = null
    var signatureImage: Bitmap? = null
    /**
     * Set only by countSignatures. The send menu item checks it before it renders for sending.
     */
    private var signatureHasBeenCompleted = false
    private var txtTitleMissingSignatures: TextView? = null
    private var txtProgressSurvey: TextView? = null
    private var rlProgressSurvey: RelativeLayout? = null
    private var pbLoadSurvey: ProgressBar? = null
    /**
     * True between disableControl and enableControl, that is while SendPDF runs; send taps are
     * ignored then.
     */
    private var inSend = false
    /**
     * Set by the send menu item and cleared in onPageFinished just before SendPDF is started, so
     * at most one upload follows each send tap.
     */
    private var sendOnLoad = false
    /**
     * When true, the send menu is not inflated and signature taps do nothing; note taps still open
     * the note dialog.
     */
    private var isCompleted = false
    /**
     * Once true, a signature tap goes straight to the previous-signature picker and skips the
     * verification screen. It is set at startup from stored data, or after verification returns
     * RESULT_OK.
     */
    var signatureValidate = false
    val stringHtml = ""

    /**
     * Built in onCreate as name + "_" + serviceId + ".pdf"; for example "Contract" and "12" give
     * "Contract_12.pdf". The same name is used for the written PDF and for the uploaded record.
     */
    var reportName = ""
    var pdfHelp: PDFHelp? = null

    /**
     * Request code that onActivityResult matches to recognise the return from the verification
     * screen.
     */
    private val REQUEST_SIGNATURE = 1000

    private var PRIVATE_MODE = Context.MODE_PRIVATE
    private var PREF_NAME = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signature_contract)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar!!.let {
            it.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        }
        toolbar.setBackgroundColor(resources.getColor(R.color.CrewColorPrimary))
        // The title view is looked up by its resource name at run time. The layout must contain a
        // TextView with that id, or the cast fails.
        val resourceId = resources.getIdentifier("action_bar_title", "id", packageName)
        (findViewById<View>(resourceId) as TextView).text = "PAPERWORK"
        crewFunctions = CrewFunctions(this)
        pdfHelp = PDFHelp(this)

        txtTitleMissingSignatures = findViewById(R.id.txtTitleMissingSignatures)
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey)
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey)
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey)
        val backIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_menu)
        toolbar.title = ""
        toolbar.navigationIcon = backIcon
        setSupportActionBar(toolbar)
        PREF_NAME = getString(R.string.app_preferences_filename)
        val preferences = getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        val extras = intent.extras
        // Without extras every key stays empty and reportName stays "", because the "_" +
        // serviceId + ".pdf" suffix is only added inside this block.
        if (extras != null) {
            moveId = extras.getString("moveId", "")
            report = extras.getString("report", "")
            reportId = extras.getString("reportId", "")
            isCompleted = extras.getBoolean("isCompleted", false)
            serviceId = extras.getString("serviceId", "")
            reportName = extras.getString("reportName", "") + "_" + serviceId + ".pdf"
        }

        // The login id defaults to "" when the preference is absent. It is the first key of every
        // CrewFunctions lookup below.
        if (preferences != null) {
            edcid_login = preferences.getString("loginEDCID", "")
        }
        // A note item carrying only the login, move and report keys, with empty text and date,
        // goes to crudCrewNote with code 3. This happens before the first render, so
        // getReportNotes sees the result.
        val note = CrewNoteItem()
        note.edcid_login = edcid_login
        note.moveId = moveId
        note.reportId = reportId
        note.note = ""
        note.noteDate = ""
        crewFunctions?.crudCrewNote(note, 3)
        // Sets the starting value of signatureValidate, which decides the route a signature tap
        // takes.
        signatureValidate = crewFunctions!!.existsSignatureInCurrentPaperWork(edcid_login, moveId, reportId)
        // First render with isFinish false, so empty notes show their prompt text.
        setSignatureToHtml(false)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Completed paperwork gets no send action at all.
        if (!isCompleted)
            menuInflater.inflate(R.menu.send_pdf_crew, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The back arrow only closes the screen; nothing is saved or sent.
            android.R.id.home -> finish()
            R.id.m_send_pdf -> {
                if (!inSend) {
                    if (signatureHasBeenCompleted) {
                        // Re-renders with isFinish = true so empty notes show no prompt text. The
                        // page load that follows rewrites the PDF, then starts SendPDF.
                        setSignatureToHtml(true)
                        sendOnLoad = true
                    } else {
                        Alert("Contract muest be fully signed before sending to EDC-Movestar®")
                    }
                }
            }

        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Shows a one-button message dialog. The button exists only after show, which is why its
     * colour is set in the show listener.
     */
    private fun Alert(msg: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(msg)
        val alert = builder.create()

        alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ -> alert.dismiss() }
        alert.setOnShowListener { _ -> alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GRAY) }
        alert.show()
    }

    /**
     * Percent zoom that fits a US Letter page width to the screen. For example, 1080 px / 612 pt =
     * 1.7647, times 100, gives 176. setMultiplesSignature uses it as the WebView's initial scale.
     */
    private val scale: Int
        get() {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val margin = (displayMetrics.widthPixels / PageSize.LETTER.width).toDouble()
            return (margin * 100.0).toInt()
        }

    /**
     * Opens the drawing dialog for a new signature. The activity passes itself, and the captured
     * drawing comes back in onSignatureCaptured.
     */
    private fun showDialog() {
        val dialogFragment = SignatureDialogFragment(this)
        dialogFragment.show(supportFragmentManager, "signature")
    }

    /**
     * Opens the previous-signature picker with the login, move and report keys in its arguments.
     * The choice comes back in LoadPrevSignature, and a request for a fresh drawing comes back in
     * openNewSignature.
     */
    private fun showDialog2() {
        val dialogFragment = Signature_PrevSignaturefragment(this)
        val args = Bundle()
        args.putString("edcid_login", edcid_login)
        args.putString("moveId", moveId)
        args.putString("reportId", reportId)
        dialogFragment.setArguments(args)
        dialogFragment.show(supportFragmentManager, "signaturePrev")
    }

    /**
     * Opens the note editor; the entered text comes back through saveNote.
     */
    private fun showDialog_Note() {
        val dialogFragment = NoteFragment(this)
        dialogFragment.show(supportFragmentManager, "NoteFragment")
    }

    /**
     * fileUri is not used. The bitmap is written as JPEG at quality 100 to
     * filesDir/<moveId>/<signatureName>.jpg, which replaces any earlier image for that slot. The
     * slot record then points at that file name.
     */
    override fun onSignatureCaptured(bitmap: Bitmap, fileUri: String) {
        signatureImage = bitmap
        val signatureImageName = "$signatureName.jpg"
        if (signatureImage != null) {
            val signaturesFolder = filesDir.toString() + File.separator + moveId
            val signaturesFile = File(signaturesFolder)
            val tempFile = File(signaturesFolder, signatureImageName)
            if (!signaturesFile.exists()) {
                signaturesFile.mkdir() // crear la carpeta si no existe
            }
            // A failed write is only logged; the record below is still saved with the file name.
            try {
                val out = FileOutputStream(tempFile)
                signatureImage!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val signature = CrewSignatureItem()
            Log.d(TAG, "moveId: $moveId")
            Log.d(TAG, "edcid_login: $edcid_login")
            Log.d(TAG, "reportId: $reportId")
            Log.d(TAG, "signatureName: $signatureName")
            signature.edcid_login = edcid_login
            signature.moveId = moveId
            signature.reportId = reportId
            signature.signatureId = signatureName
            signature.signatureImg = signatureImageName
            signature.signatureDate = Util.getCrewSignatureDate()
            // Saved with code 2, the same code LoadPrevSignature uses. The re-render after it also
            // recounts signatures, so the banner and the send gate update.
            crewFunctions?.crudCrewSignature(signature, 2)
            setSignatureToHtml(false)
        }
    }

    /**
     * Builds a placeholder-to-HTML map, replaces every key in a copy of the template, and loads
     * the result. isFinish true hides the prompts on empty notes, for the PDF that is sent.
     * Signature images come from the move's folder, logos from the login's folder.
     */
    private fun setSignatureToHtml(isFinish: Boolean) {
        // Runs before the page is built, so the banner and signatureHasBeenCompleted always match
        // the stored slots being drawn.
        countSignatures()
        val wvHtml = findViewById<WebView>(R.id.wvHtml)!!
        val signaturesFolder = filesDir.toString() + File.separator + moveId
        val logosFolder = filesDir.toString() + File.separator + edcid_login
        var report = this.report
        signatures = crewFunctions?.getPaperworkSignature(edcid_login, moveId, reportId)
        logos = crewFunctions?.getLogoIds(edcid_login, moveId, reportId)
        notes = crewFunctions?.getReportNotes(edcid_login, moveId, reportId)
        val strings: MutableMap<String, String> = mutableMapOf()

        // Data values go in first and are HTML-escaped inside changeParameters. Signature, logo
        // and note entries are added afterwards, so their markup is never escaped.
        changeParameters(strings)

        // the encoded image is reset for each signed slot
        var imgBase64 = ""
        for (signatureItem in signatures!!) {
            // Key format: a slot id "sig1" gives the placeholder "@sig1@".
            val signatureId = "@" + signatureItem.signatureId + "@"
            val signatureHtml: String
            val signatureDate = "<p id=\"" + signatureItem.signatureId + "_date\" style=\"text-align:center;font-size:10px;margin: 0 auto;\">" + signatureItem.signatureDate + "</p>"
            if (signatureItem.signatureImg == ""){
                signatureHtml = "<a id=\"" + signatureItem.signatureId + "\" style=\"margin: 0 auto; \" href=\"signature://" + signatureItem.signatureId + "\">" + "Please sign here" + "</a>"
            }else {
                imgBase64 = ""
                try {
                    val signatureImage = File(signaturesFolder, signatureItem.signatureImg)
                    // The stored JPEG is decoded and re-encoded as PNG Base64 for an inline data
                    // URI. A missing file throws FileNotFoundException, which is caught here and
                    // leaves an empty image source.
                    val bitmap = FileInputStream(signatureImage).use { BitmapFactory.decodeStream(it) }
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    val imageBytes: ByteArray = baos.toByteArray()
                    imgBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val img2 = "<img style=\"height:90px;width:90px;vertical-align:center;margin:0px 0px\" src='data:image/gif;base64," + imgBase64 + "'/>"
                // A signed slot keeps the same link around its image and date, so tapping it lets
                // the slot be signed again.
                signatureHtml = "<table>\n" +
                        "\t<td align=\"center\"><a id=\"" + signatureItem.signatureId + "\" style=\"margin: 0 auto; \" href=\"signature://" + signatureItem.signatureId + "\">" + img2 + "</a>" + signatureDate + "</td>\n" +
                        "\t</table>"
            }
            strings[signatureId] = signatureHtml
        }

        var logoBase64 = ""
        // A logo with an empty image name maps to "", so its placeholder disappears from the page.
        // A missing logo file is caught below and gives an empty image source.
        for (logoId in logos!!) {
            val logoIdReplace = "@" + logoId.logoId + "@"
            var logoHtml = ""
            if (logoId.logoImg != "") {
                logoBase64 = ""
                try {
                    val signatureImage = File(logosFolder, logoId.logoImg)
                    val signatureFile = FileInputStream(signatureImage)
                    if (signatureImage.exists()) {

                        val bitmap = signatureFile.use { BitmapFactory.decodeStream(it) }
                        val baos = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                        val imageBytes: ByteArray = baos.toByteArray()
                        logoBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                logoHtml = "<img style=\"height:50%;width:75%;vertical-align:center;margin:0px 0px\" src='data:image/gif;base64," + logoBase64 + "'/>"
            }
            strings[logoIdReplace] = logoHtml
        }

        for (note in notes!!) {
            val noteId = "@" + note.noteId + "@"
            val noteHtml: String
            if (note.note == ""){
                val tempMessage = if(isFinish)"" else "Please enter a note here"
                noteHtml = "<a id=\"" + note.noteId + "\" style=\"margin: 0 auto; \" href=\"note://" + note.noteId + "\">" + tempMessage + "</a>"
            } else
                noteHtml = TextUtils.htmlEncode(note.note!!)
            strings.put(noteId, noteHtml)
        }

        // Replaces every occurrence of each key, in insertion order. A placeholder with no map
        // entry stays in the page as literal @key@ text.
        if (strings.size > 0) {
            for (key in strings.keys) {
                report = report.replace(key, strings[key]!!)
            }
        }
        wvHtml.loadDataWithBaseURL("", report, "text/html", "UTF-8", null)
        // One intent is built per render and reused by every signature tap on that page.
        val paperworkVerifyActivity = Intent(this, PaperworkVerifyActivity::class.java)
        // A new client is installed on each render, so its callbacks always see the current
        // fields.
        wvHtml.webViewClient = object : WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, view1: WebResourceRequest?): Boolean {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) TODO("VERSION.SDK_INT < LOLLIPOP")
                val urlRef = view1?.url.toString()
                if (urlRef.contains("signature://")) {
                    signatureName = urlRef.substring("signature://".length)
                    signatureName = signatureName.trim { it <= ' ' }
                    Log.d(TAG, "signatureName: $signatureName")
                    // On completed paperwork the tap is still consumed (true below) but opens
                    // nothing.
                    if (!isCompleted) {
                        if (signatureValidate) {
                            showDialog2()
                        } else {
                            // Verification comes first. Its RESULT_OK is handled in
                            // onActivityResult, which then opens the drawing dialog for the slot
                            // stored in signatureName.
                            paperworkVerifyActivity.putExtra("moveId", moveId)
                            paperworkVerifyActivity.putExtra("reportId", reportId)
                            startActivityForResult(paperworkVerifyActivity, REQUEST_SIGNATURE)
                        }

                    }

                } else if (urlRef.contains("note://")) {
                    noteName = urlRef.substring("note://".length)
                    noteName = noteName.trim { it <= ' ' }
                    Log.d(TAG, "noteId: $noteName")
                    // Note taps are not gated by isCompleted.
                    showDialog_Note()
                } else {
                    // Links other than the two custom schemes return false, so the WebView loads
                    // them itself.
                    return false
                }
                return true
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Log.d(TAG, "Got Error! $error")
                super.onReceivedError(view, request, error)
            }

            // Fires after every load, so each call to setSignatureToHtml writes the PDF again
            // under reportName in the move's folder; after a send tap, the written PDF is uploaded.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                val webView = view
                if (pdfHelp != null)
                    pdfHelp!!.createPDF(webView, reportName, moveId)
                if (sendOnLoad) {
                    sendOnLoad = false
                    SendPDF(this@SignatureContractActivity).execute()
                }
            }
        }
        wvHtml.settings.setSupportZoom(true)
        wvHtml.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        wvHtml.settings.builtInZoomControls = true
        wvHtml.settings.displayZoomControls = true
        wvHtml.setPadding(0, 0, 0, 0)
        // The page starts at 50 percent zoom; built-in zoom controls let the user enlarge it.
        wvHtml.setInitialScale(50)
    }

    /**
     * Only RESULT_OK from verification matters. It marks the user verified for later taps and goes
     * straight to a new drawing; any other result leaves the slot unsigned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_SIGNATURE -> if (resultCode == Activity.RESULT_OK) {
                signatureValidate = true
                showDialog()
            }
        }
    }

    /**
     * Hands the WebView's print adapter to the system print service, with job name "<app name>
     * Document" and default attributes.
     */
    private fun createWebPrintJob(webView: WebView) {
        val printManager = this.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAdapter = webView.createPrintDocumentAdapter("Report")
        printManager.print(getString(R.string.app_name) + " Document", printAdapter,
                PrintAttributes.Builder().build())
    }

    /**
     * Adds an entry only for keys that the raw template contains, so the map holds just the
     * placeholders in use. Where the source data is missing, the key maps to "" and the
     * placeholder prints blank.
     */
    private fun changeParameters(strings: MutableMap<String, String>) {
        val move = crewFunctions?.getCrewMoveById(edcid_login, moveId)
        val listService = crewFunctions?.getServiceByMoveId(edcid_login, moveId)
        val listLocation = crewFunctions?.getLocationByMoveId(edcid_login, moveId)
        val service = crewFunctions?.getCurrentServiceByMoveId(edcid_login, moveId, serviceId)

        //region move
        if (move != null) {
            // Reference and shipper name both come from the single move record; the name is first
            // + " " + last.
            if (report.contains("@Reference@")) {
                val referenceMove = move.reference
                strings.put("@Reference@", referenceMove)
            }
            if (report.contains("@ShipperName@")) {
                strings.put("@ShipperName@", move.firstname + " " + move.lastname)
            }

        } else {
            if (report.contains("@Reference@"))
                strings.put("@Reference@", "")
            if (report.contains("@ShipperName@"))
                strings.put("@ShipperName@", "")
        }
        //endregion

        //region Service
        if (listService != null && listService.size > 0) {
            // A later service of the same type overwrites an earlier one; two "Load" items leave
            // the last date. If the list is non-empty but has no "Deliver" item, @DeliveryDate@
            // gets no entry and stays literal in the page.
            for (item in listService) {
                val serviceData = item.getService()

                when (serviceData) {
                    "Load" -> {
                        if (report.contains("@PickupDate@")) {
                            val pickUpDate = Util.getDateConvertToCrewDetail(item.getServiceDate())
                            strings.put("@PickupDate@", pickUpDate)
                        }
                    }
                    "Pack" -> {
                        if (report.contains("@PackData@")) {
                            val packDateTemp = Util.getDateConvertToCrewDetail(item.getServiceDate())
                            strings.put("@PackData@", packDateTemp)
                        }
                        // @PackData@ and @PackDate@ both receive the pack date.
                        if (report.contains("@PackDate@")) {
                            val packDateTemp = Util.getDateConvertToCrewDetail(item.getServiceDate())
                            strings.put("@PackDate@", packDateTemp)
                        }
                    }
                    "Deliver" -> {
                        if (report.contains("@DeliveryDate@")) {
                            val deliveryDateDelivery = Util.getDateConvertToCrewDetail(item.getServiceDate())
                            strings.put("@DeliveryDate@", deliveryDateDelivery)
                        }
                    }
                }


            }
        } else {
            if (report.contains("@PackData@"))
                strings.put("@PackData@", "")
            if (report.contains("@PackDate@"))
                strings.put("@PackDate@", "")
            if (report.contains("@PickupDate@"))
                strings.put("@PickupDate@", "")
            if (report.contains("@DeliveryDate@"))
                strings.put("@DeliveryDate@", "")
        }
        //endregion

        //region Location
        if (listLocation != null && listLocation.size > 0) {
            // Only "Origin" and "Destination" locations are used; the plain Address key and
            // Address1 both take address1. As with services, a missing type leaves its keys
            // unmapped.
            for (item in listLocation) {
                val location = item.locationType
                if (location == "Origin") {

                    if (report.contains("@PickupAddress@")) {
                        val addressPickup = item.address1
                        strings.put("@PickupAddress@", addressPickup)
                    }
                    if (report.contains("@PickupAddress1@")) {
                        val addressPickup1 = item.address1
                        strings.put("@PickupAddress1@", addressPickup1)
                    }
                    if (report.contains("@PickupAddress2@")) {
                        val addressPickup2 = item.address2
                        strings.put("@PickupAddress2@", addressPickup2)
                    }
                    if (report.contains("@PickupZipcode@")) {
                        val zipCodePickup = item.zipcode
                        strings.put("@PickupZipcode@", zipCodePickup)
                    }
                    if (report.contains("@PickupCity@")) {
                        val cityPickup = item.city
                        strings.put("@PickupCity@", cityPickup)
                    }
                    if (report.contains("@PickupRegion@")) {
                        val statePickup = item.region
                        strings.put("@PickupRegion@", statePickup)
                    }
                    if (report.contains("@PickupCountry@")) {
                        val countryPickup = item.country
                        strings.put("@PickupCountry@", countryPickup)
                    }

                } else if (location == "Destination") {
                    if (report.contains("@DeliveryAddress@")) {
                        val address1Delivery = item.address1
                        strings.put("@DeliveryAddress@", address1Delivery)
                    }
                    if (report.contains("@DeliveryAddress1@")) {
                        val address1Delivery = item.address1
                        strings.put("@DeliveryAddress1@", address1Delivery)
                    }
                    if (report.contains("@DeliveryAddress2@")) {
                        val address2Delivery = item.address2
                        strings.put("@DeliveryAddress2@", address2Delivery)
                    }
                    if (report.contains("@DeliveryZipcode@")) {
                        val zipCodeDelivery = item.zipcode
                        strings.put("@DeliveryZipcode@", zipCodeDelivery)
                    }
                    if (report.contains("@DeliveryCity@")) {
                        val cityDelivery = item.city
                        strings.put("@DeliveryCity@", cityDelivery)
                    }
                    if (report.contains("@DeliveryRegion@")) {
                        val stateDelivery = item.region
                        strings.put("@DeliveryRegion@", stateDelivery)
                    }
                    if (report.contains("@DeliveryCountry@")) {
                        val countryDelivery = item.country
                        strings.put("@DeliveryCountry@", countryDelivery)
                    }
                }
            }
        } else {

            if (report.contains("@PickupAddress@"))
                strings.put("@PickupAddress@", "")
            if (report.contains("@PickupAddress1@"))
                strings.put("@PickupAddress1@", "")
            if (report.contains("@PickupAddress2@"))
                strings.put("@PickupAddress2@", "")
            if (report.contains("@PickupZipcode@"))
                strings.put("@PickupZipcode@", "")
            if (report.contains("@PickupCity@"))
                strings.put("@PickupCity@", "")
            if (report.contains("@PickupRegion@"))
                strings.put("@PickupRegion@", "")
            if (report.contains("@PickupCountry@"))
                strings.put("@PickupCountry@", "")
            if (report.contains("@DeliveryAddress@"))
                strings.put("@DeliveryAddress@", "")
            if (report.contains("@DeliveryAddress1@"))
                strings.put("@DeliveryAddress1@", "")
            if (report.contains("@DeliveryAddress2@"))
                strings.put("@DeliveryAddress2@", "")
            if (report.contains("@DeliveryZipcode@"))
                strings.put("@DeliveryZipcode@", "")
            if (report.contains("@DeliveryCity@"))
                strings.put("@DeliveryCity@", "")
            if (report.contains("@DeliveryRegion@"))
                strings.put("@DeliveryRegion@", "")
            if (report.contains("@DeliveryCountry@"))
                strings.put("@DeliveryCountry@", "")
        }
        //endregion

        //region CurrentService
        if (service != null) {
            // The current service is chosen by serviceId from the intent, not from the loop above.
            if (report.contains("@ServiceName@")) {
                val serviceDetail = service.getService()
                strings.put("@ServiceName@", serviceDetail)
            }
            if (report.contains("@ServiceDate@")) {
                val serviceDate = Util.getDateConvertToCrewDetail(service.getServiceDate())
                strings.put("@ServiceDate@", serviceDate)
            }
        } else {
            if (report.contains("@ServiceName@"))
                // With no current service, "@ServiceName@" and the date both become empty.
                strings.put("@ServiceName@", "")
            if (report.contains("@ServiceDate@"))
                strings.put("@ServiceDate@", "")
        }
        //endregion

        val phone = crewFunctions!!.getPhoneNumber(edcid_login, moveId)
        // Both branches store the phone text, so a move with no number gets "".
        if (phone != "") {
            if (report.contains("@Phone@")) {
                strings.put("@Phone@", phone)
            }
        } else {
            if (report.contains("@Phone@")){
                strings.put("@Phone@", "")
            }
        }

        val email = crewFunctions!!.getEmail(edcid_login, moveId)
        if (email != "") {
            if (report.contains("@Email@")) {
                strings.put("@Email@", email)
            }
        } else {
            if (report.contains("@Email@")){
                strings.put("@Email@", "")
            }
        }

        // Escapes only the values present at this point, which are the move, service, location,
        // phone and email texts. For example, "A & B" becomes "A &amp; B".
        for (entry in strings.entries) {
            entry.setValue(TextUtils.htmlEncode(entry.value))
        }
    }

    /**
     * Renders every signature slot as an unsigned link, whatever images are stored, at the scale
     * fit zoom. Data, logo and note placeholders are left as they are. Its taps go straight to the
     * previous-signature picker, with no isCompleted or verification check.
     */
    private fun setMultiplesSignature() {
        signatures = crewFunctions?.getPaperworkSignature(edcid_login, moveId, reportId)
        countSignatures()
        var report = this.report
        val strings: MutableMap<String, String> = mutableMapOf()
        for (signatureItem in signatures!!) {
            val signatureHtml = "<a id=\"" + signatureItem.signatureId + "\" style=\"margin: 0 auto; \" href=\"signature://" + signatureItem.signatureId + "\">" + "Please sign here" + "</a>"
            strings["@" + signatureItem.signatureId + "@"] = signatureHtml
        }
        if (strings.size > 0) {
            for (key in strings.keys) {
                report = report.replace(key, strings[key]!!)
            }
        }
        val wvHtml = findViewById<WebView>(R.id.wvHtml)!!
        wvHtml.loadDataWithBaseURL("", report, "text/html", "UTF-8", null)
        wvHtml.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        wvHtml.settings.builtInZoomControls = true
        wvHtml.setPadding(0, 0, 0, 0)
        wvHtml.setInitialScale(scale)
        val paperworkVerifyActivity = Intent(this, PaperworkVerifyActivity::class.java)
        wvHtml.webViewClient = object : WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, view1: WebResourceRequest?): Boolean {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) TODO("VERSION.SDK_INT < LOLLIPOP")
                val Ref = view1?.url.toString()
                Log.d(TAG, "Ref: $Ref")
                var returnPagina = false
                if (Ref.contains("signature://")) {
                    returnPagina = true
                    signatureName = Ref.substring("signature://".length)
                    signatureName = signatureName.trim { it <= ' ' }
                    Log.d(TAG, "signatureName: $signatureName")
                    showDialog2()
                }
                return returnPagina
            }

            override fun shouldOverrideUrlLoading(view: WebView?, sPago: String?): Boolean {
                var returnPagina = false
                if (sPago?.contains("signature://")!!) {
                    returnPagina = true
                    signatureName = sPago!!.substring("signature://".length)
                    signatureName = signatureName.trim { it <= ' ' }
                    Log.d(TAG, "signatureName: $signatureName")
                    showDialog2()
                }
                return returnPagina
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Log.d(TAG, "Got Error! $error")
                super.onReceivedError(view, request, error)
            }

            // Writes the PDF like the main render does, but never starts a send.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                val webView = view
                if (pdfHelp != null)
                    pdfHelp!!.createPDF(webView, reportName, moveId)
            }
        }

    }

    /**
     * The picker asked for a fresh drawing instead of reusing an earlier one.
     */
    override fun openNewSignature() {
        showDialog()
    }

    /**
     * Reuses an earlier signature image: it is copied to the current slot's file name, then
     * recorded exactly like a new drawing. A failed copy, such as a missing source, is only
     * logged; the record is still saved.
     */
    override fun LoadPrevSignature(nameSignature: String) {
        val Signature = CrewSignatureItem()
        val signaturesFolder = filesDir.toString() + File.separator + moveId
        try {
            val from = File(signaturesFolder, nameSignature)
            val to = File(signaturesFolder, "$signatureName.jpg")
            // copyTo replaces any existing image for this slot. Choosing the slot's own file
            // leaves it as it is.
            if (from != to)
                from.copyTo(to, overwrite = true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Signature.edcid_login = edcid_login
        Signature.moveId = moveId
        Signature.reportId = reportId
        Signature.signatureId = signatureName
        Signature.signatureImg = "$signatureName.jpg"
        Signature.signatureDate = Util.getCrewSignatureDate()
        crewFunctions?.crudCrewSignature(Signature, 2)
        setSignatureToHtml(false)
    }

    /**
     * Compares getCountSignature with getSignatureMissing, and the difference is shown as the
     * missing count. For example, 3 and 1 give "Missing signatures 2 of 3", and 3 and 3 mark the
     * contract complete. A total of 0 always keeps sending blocked.
     */
    private fun countSignatures() {
        var totalSignatures = 0
        var totalCurrentSignatures = 0
        val signatures = crewFunctions!!.getCountSignature(edcid_login, moveId, reportId)
        totalSignatures = signatures
        val currentSignatures = crewFunctions!!.getSignatureMissing(edcid_login, moveId, reportId)
        totalCurrentSignatures = currentSignatures
        Log.d(TAG, "total= $totalSignatures")
        Log.d(TAG, "current= $totalCurrentSignatures")
        if (totalSignatures == 0) {
            txtTitleMissingSignatures!!.text = "The contract cannot be signed."
            signatureHasBeenCompleted = false
        } else {
            if (totalSignatures == totalCurrentSignatures) {
                txtTitleMissingSignatures!!.text = "The contract has been signed."
                signatureHasBeenCompleted = true
            } else {
                signatureHasBeenCompleted = false
                val signaturesLeft = totalSignatures - totalCurrentSignatures
                txtTitleMissingSignatures!!.text = "Missing signatures $signaturesLeft" + " of " + totalSignatures
            }
        }
    }

    /**
     * Undoes disableControl after an upload: shows the page again, hides the progress views and
     * clears inSend.
     */
    fun enableControl() {
        txtTitleMissingSignatures?.alpha = 1.0f
        txtProgressSurvey?.visibility = View.GONE
        rlProgressSurvey?.visibility = View.GONE
        pbLoadSurvey?.visibility = View.GONE
        val wvHTML = findViewById<WebView>(R.id.wvHtml)!!
        wvHTML.visibility = View.VISIBLE
        inSend = false
    }

    /**
     * Dims the banner, shows the progress views, hides the page and sets inSend, so send taps are
     * ignored until enableControl.
     */
    fun disableControl() {
        txtTitleMissingSignatures?.alpha = 0.1f
        txtProgressSurvey?.visibility = View.VISIBLE
        rlProgressSurvey?.visibility = View.VISIBLE
        pbLoadSurvey?.visibility = View.VISIBLE
        inSend = true
        val wvHTML = findViewById<WebView>(R.id.wvHtml)!!
        wvHTML.visibility = View.GONE
    }

    /**
     * Stores the entered text under the note id tapped last, with the current signature date,
     * using code 2. The re-render then shows it escaped in place of the link.
     */
    override fun saveNote(note: String) {
        val noteItem = CrewNoteItem()
        noteItem.edcid_login = edcid_login
        noteItem.moveId = moveId
        noteItem.reportId = reportId
        noteItem.noteId = noteName
        noteItem.note = note
        noteItem.noteDate = Util.getCrewSignatureDate()
        crewFunctions?.crudCrewNote(noteItem, 2)
        setSignatureToHtml(false)
    }

    /**
     * Upload task. onPreExecute and onPostExecute run on the UI thread around doInBackground.
     */
    private class SendPDF(activity: SignatureContractActivity) : AsyncTask<Void, Void, Void>() {
        private var activity: SignatureContractActivity? = activity

        protected override fun onPreExecute() {
            super.onPreExecute()
            activity?.disableControl()
        }

        /**
         * Runs whatever the upload result was: the controls are restored and the activity closes.
         */
        protected override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            activity?.enableControl()
            activity?.finish()
        }

        /**
         * Builds one contract file record. It gets a random UUID, one server timestamp shared by
         * timestamp, modifiedOn and date, reportName as both name and description, and reportId as
         * the template id.
         */
        protected override fun doInBackground(vararg params: Void): Void? {
            val currentTimeString: String = Util.getDateForServer()
            val contractFile = ContractFileItem()
            contractFile.id = UUID.randomUUID().toString()
            contractFile.edcid_login = activity?.edcid_login
            contractFile.moveId = activity?.moveId
            contractFile.timestamp = currentTimeString
            contractFile.modifiedOn = currentTimeString
            contractFile.date = currentTimeString
            contractFile.fileName = activity?.reportName
            contractFile.fileDescription = activity?.reportName
            contractFile.deleted = 0
            contractFile.download = 1
            contractFile.contractTemplateId = activity?.reportId
            // Runs once the page reload has finished and its PDF is written.
            Log.d(activity?.TAG, "send files")
            val url: String = RestfulClientCrew.postContractFile(activity?.applicationContext, contractFile)
            // An empty response stores nothing locally. Otherwise the response must be JSON with a
            // "file" field; a parse failure or a missing field throws JSONException, which is only
            // logged.
            if (url != "") {
                try {
                    val jsonObject = JSONObject(url)
                    contractFile.fileUrl = jsonObject["file"].toString()
                    // Saves the record, now holding the returned file URL, through
                    // crudMoveContracts with code 0.
                    activity?.crewFunctions?.crudMoveContracts(contractFile, 0)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return null
        }

    }
}
