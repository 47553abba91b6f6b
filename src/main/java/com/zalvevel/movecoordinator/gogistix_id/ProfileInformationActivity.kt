/*
 * Collects a user's first name, last name, cellphone and email, requires a signature captured on a
 * separate screen, and sends the details to a portal login endpoint. onCreate wires the confirm
 * button, whose listener checks the fields in a fixed order and, once the signature flag is set,
 * serializes a GogistixInformation to JSON for postSendInformation. The flag is set by
 * onActivityResult when the screen opened by openSignatureActivity returns, and it is carried
 * across recreation through the saved-state methods. postSendInformation encrypts the payload,
 * posts it with Volley and disables the form until a reply or error arrives. On an "ok" status it
 * stores login data, registers the FCM token, ties signature data to the shipment and opens
 * InventoryActivity.
 */
package com.zalvevel.movecoordinator.gogistix_id

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.inventory.InventoryActivity
import com.zalvevel.movecoordinator.inventory.Settings_InitialsSignatureActivity
import com.zalvevel.movecoordinator.utilities.EncryptionOperations
import com.zalvevel.movecoordinator.utilities.Util
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions
import com.zalvevel.movecoordinator.utilities.login_functions.LoginFunctions
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions
import com.zalvevel.movecoordinator.webservices.RestFulClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ProfileInformationActivity : AppCompatActivity() {

    private val TAG = "DownloadShipment"
    private var edtFirstName: EditText? = null
    private var edtLastName: EditText? = null
    private var edtCellphone: EditText? = null
    private var edtEmail: EditText? = null
    private var btnAddSignature: ImageView? = null
    private var btnConfirmProfile: ImageView? = null
    private var pbSendInformation: ProgressBar? = null
    /**
     * Assigned in onCreate before any click or network callback can read it; the success path
     * reads and clears signature keys from it.
     */
    lateinit var sharedPreferences: SharedPreferences

    private var txtAddSignature: TextView? = null
    private var txtPIInformation: TextView? = null

    /**
     * Gate for sending: true only after the signature screen returns RESULT_OK with a true extra,
     * or after the value is restored from saved state.
     */
    private var isSignature: Boolean = false
    /**
     * If the "shipmentId" extra is absent, getStringExtra returns null and toString() turns it
     * into the text "null", which is then sent as the shipment id.
     */
    private var shipmentId: String = ""

    private var inventoryFunctions: InventoryFunctions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_information)
        Util.policy()

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        sharedPreferences = getSharedPreferences(resources.getString(R.string.app_preferences_filename), MODE_PRIVATE)
        inventoryFunctions = InventoryFunctions(this)
        // An empty title leaves the toolbar without the default label while keeping the up arrow.
        toolbar.title = ""
        setSupportActionBar(toolbar)

        //enable the back button on toolbar
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        edtFirstName = findViewById(R.id.edtPIFirstName)
        edtLastName = findViewById(R.id.edtPILastName)
        edtCellphone = findViewById(R.id.edPICellphone)
        edtEmail = findViewById(R.id.edtPiEmail)
        btnAddSignature = findViewById(R.id.imgAddPISignature)
        pbSendInformation = findViewById(R.id.pbProfileInformation)
        btnConfirmProfile = findViewById(R.id.imgConfirmProfile)

        txtAddSignature = findViewById(R.id.txtAddSignature)
        txtPIInformation = findViewById(R.id.txtPIInformation)

        //hide the keyboard by default
        Util.hideFocus(edtFirstName)
        Util.hideFocus(edtLastName)
        Util.hideFocus(edtCellphone)
        Util.hideFocus(edtEmail)

        // Reading the flag here means a recreated activity knows about an earlier signature before
        // the user taps confirm.
        if (savedInstanceState != null) {
            isSignature = savedInstanceState.getBoolean("isSignature")
            Log.d(TAG, "isSignature from Oncreate " + isSignature)
        }

        shipmentId = intent.getStringExtra("shipmentId").toString()

        btnConfirmProfile?.setOnClickListener {

            val firstName: String = edtFirstName?.text.toString()
            val lastName: String = edtLastName?.text.toString()
            val cellphone: String = edtCellphone?.text.toString()
            val email: String = edtEmail?.text.toString()

            // This reads the bundle captured when this listener was created, so it can only turn
            // the flag on from that saved value; it never clears a flag set later by
            // onActivityResult.
            if (savedInstanceState != null && !isSignature)
            {
                isSignature = savedInstanceState.getBoolean("isSignature")
                Log.d(TAG, "isSignature from onclick: " + isSignature)
            }

            // Checks stop at the first failure, so only one field shows an error per tap. For
            // example, with an empty last name and a malformed email, only the last name error
            // appears.
            if (firstName.isNotEmpty()) {
                if (lastName.isNotEmpty()) {
                    if (cellphone.isNotEmpty()) {
                        if (email.isNotEmpty()) {
                            // Format checks run only after all four fields are non-empty.
                            if (validateCellphone(cellphone)) {
                                if (validateEmail(email)) {
                                    // A missing signature is only logged; the user sees no error
                                    // on screen.
                                    if (isSignature){

                                        // The device id, prefixed with "android-", goes into the
                                        // payload and is also passed on so the login can be stored
                                        // against it.
                                        val androidID = "android-" + Settings.Secure.getString(
                                            getContentResolver(),
                                            Settings.Secure.ANDROID_ID
                                        )

                                        val gson = Gson()
                                        val personal = GogistixInformation(firstName, lastName, email, cellphone, androidID, shipmentId)
                                        val objectToJSON = gson.toJson(personal)
                                        Log.d(TAG, "Send information: $objectToJSON")

                                        postSendInformation(objectToJSON, androidID)
                                    }
                                    else{
                                        Log.d(TAG, resources.getString(R.string.profileInfo_signature_error))
                                    }
                                }
                                else {
                                    edtEmail?.error = resources.getString(R.string.profileInfo_validateemail_error)
                                }
                            }
                            else {
                                edtCellphone?.error = resources.getString(R.string.profileInfo_validatecelllphone_error)
                            }
                        }
                        else {
                            edtEmail?.error = resources.getString(R.string.profileInfo_email_error)
                        }
                    }
                    else {
                        edtCellphone?.error = resources.getString(R.string.profileInfo_cellphone_error)
                    }
                }
                else {
                    edtLastName?.error = resources.getString(R.string.profileInfo_lastname_error)
                }
            }
            else {
                edtFirstName?.error = resources.getString(R.string.profileInfo_firstname_error)
            }
        }
    }

    /**
     * Only REQUEST_RESULT with RESULT_OK and non-null data changes the flag; a cancelled signature
     * screen keeps the previous value. A result without the extra sets it to false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RESULT) {
            if (resultCode == Activity.RESULT_OK)
                if (data != null){
                    isSignature = data.getBooleanExtra("isSignature",false)
                    Log.d(TAG, "isSignature: $isSignature")
                }
        }
    }

    /**
     * Saves the flag so that onCreate and onRestoreInstanceState can read it back after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isSignature",  isSignature)
        Log.d(TAG, "isSignature saved: " + isSignature)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isSignature = savedInstanceState.getBoolean("isSignature")
        Log.d(TAG, "isSignature restored: " + isSignature)
    }

    /**
     * The toolbar up arrow closes this screen without sending anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    //region validate e-mail and cellphone
    private fun validateEmail(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun validateCellphone(cellphone: String): Boolean {
        // Patterns.PHONE must match the whole string, which allows digits with spaces, dashes,
        // dots, parentheses and a leading plus: "555-1234" passes, "call me" fails.
        return cellphone.isNotEmpty() && Patterns.PHONE.matcher(cellphone).matches()
    }
    //endregion

    private fun postSendInformation(objectToJSON: String, androidID: String) {
        // Both helpers are only used inside the success callback below.
        val loginFunctions = LoginFunctions(this)
        val functions = SurveyFunctions(this)

        // The spinner and the disabled form stay in place until one of the two Volley listeners
        // calls enableControls.
        pbSendInformation?.visibility = View.VISIBLE

        disableControls()

        val encryptionOperations = EncryptionOperations()
        // The encrypted JSON is not sent bare; it becomes the value of the "gogistixData" field of
        // a plain JSON wrapper.
        val body = encryptionOperations.Encrypt(objectToJSON)

        // The base address comes from a system property with a built-in default. It must end with
        // a slash, because the endpoint path is appended directly.
        val url = System.getProperty("movecoordinator.gogistixPortal", "https://portal.example:6091/") + "api/gogistix/login"

        Log.d(TAG, "url: $url")

        // Params
        val jsonParams = JSONObject()
        jsonParams.put("gogistixData", body)
        val requestBody = jsonParams.toString()

        // A new queue is made for each submission, and each callback stops it after the single
        // request is answered.
        val queue = Volley.newRequestQueue(this)

        // Request a string response from the provided URL.
        val postRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                queue.stop()
                pbSendInformation?.visibility = View.GONE
                enableControls()

                try {
                    // Every double quote is stripped from the raw body before decrypting, and the
                    // decrypted text must parse as a JSON object.
                    val jsonString = encryptionOperations.Decrypt(response.toString().replace("\"",""))
                    val gsonResponse = JSONObject(jsonString)
                    Log.d(TAG, "response: $jsonString")

                    // Status is compared case-insensitively. Any status other than "ok" does
                    // nothing further: the form is already re-enabled and no message is shown.
                    val status = gsonResponse.getString("status").lowercase(Locale.ROOT)
                    if (status == "ok")
                    {
                        Log.d(TAG, "OK")

                        // "data" must hold "Id" and "IACSMobileID"; a missing key throws
                        // JSONException, which is caught below and leaves the user on this form.
                        val dataObject = gsonResponse.getJSONObject("data")

                        loginFunctions.createModules()
                        loginFunctions.setLoginByGOgistixId(dataObject, androidID)

                        val job_id = dataObject.getString("Id")
                        val shipment = dataObject.getString("IACSMobileID")
                        // The token request completes asynchronously, possibly after this activity
                        // has already finished below. A failure is only logged, and nothing is
                        // inserted or added.
                        FirebaseMessaging.getInstance().token
                            .addOnCompleteListener { task ->

                                if (!task.isSuccessful) {
                                    Log.d(TAG, "Fetching FCM registration token failed", task.exception)
                                    return@addOnCompleteListener
                                  }

                                // Get new FCM registration token
                                val token = task.result


                                loginFunctions.insertFCMDevice(job_id, token)

                                if (loginFunctions.addTokenDevice(token)){
                                    Log.d(TAG, "successful fcm token")
                                }
                                else{
                                    Log.d(TAG, "unsuccessful fcm token")
                                }
                            }

                        // Signature initials left in preferences by the signature screen,
                        // defaulting to an empty string.
                        val signatureName = sharedPreferences.getString("signatureInitials", "")
                        // Initials are saved only when existsSignatureInitials returns a non-null
                        // value for this shipment.
                        val rsSignatureInitials = inventoryFunctions?.existsSignatureInitials(shipment)
                        if (rsSignatureInitials != null)
                        {
                            inventoryFunctions?.saveSignatureInitials(shipment, signatureName, rsSignatureInitials)
                        }

                        // The two signature keys are removed from preferences only when the rename
                        // reports success; otherwise they stay as they were.
                        val isSuccessRename = inventoryFunctions?.renameSignatureFile(shipment)
                        if (isSuccessRename!!)
                        {
                            //clean sharedPreferences
                            val preferencesEditor = sharedPreferences.edit()
                            preferencesEditor.remove("signatureNameImg")
                            preferencesEditor.remove("signatureInitials")
                            preferencesEditor.apply()
                        }

                        functions.jobs(shipment, RestFulClient.Jobs(this, shipment))

                        // The inventory screen is told not to load inventory and that this was a
                        // GOgistix login. Calling finish removes this form from the back stack.
                        val intentPP = Intent(this, InventoryActivity::class.java)
                        intentPP.putExtra("loadInventory", false)
                        intentPP.putExtra("gogistixLogin", true)
                        startActivity(intentPP)
                        finish()
                    }

                } catch (e: JSONException) {
                    // Parse failures are only printed; the spinner is already hidden and the form
                    // is usable again.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                queue.stop()
                // error
                error.printStackTrace()
                // Network or server errors restore the form and log the message without showing
                // anything to the user.
                pbSendInformation?.visibility = View.GONE
                enableControls()

                Log.d(TAG, "response: " + error.message)

            }
        ) {
            // The body is the UTF-8 wrapper JSON built above, sent with a JSON content type.
            override fun getBody(): ByteArray {
                return requestBody.toByteArray(Charsets.UTF_8)
            }

            override fun getBodyContentType(): String {
                return "application/json"
            }
        }
        // Each attempt waits up to 20 seconds, with Volley's default retry count and backoff. A
        // slow server can therefore receive the same POST more than once.
        postRequest.retryPolicy = DefaultRetryPolicy(
            20000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(postRequest)

    }

    /**
     * Takes a View so it can serve as a click handler. The result comes back to onActivityResult
     * under REQUEST_RESULT.
     */
    fun openSignatureActivity(view: View) {
        val signatureIntent = Intent(this, Settings_InitialsSignatureActivity::class.java)
        signatureIntent.putExtra("from", "gogistixView")
        startActivityForResult(signatureIntent, REQUEST_RESULT)
    }

    /**
     * Disables the same eight views that enableControls re-enables, dimming them to 10% opacity so
     * the busy state is visible.
     */
    private fun disableControls() {
        edtFirstName?.isEnabled = false
        edtLastName?.isEnabled = false
        edtCellphone?.isEnabled = false
        edtEmail?.isEnabled = false
        btnAddSignature?.isEnabled = false
        btnConfirmProfile?.isEnabled = false

        txtAddSignature?.isEnabled = false
        txtPIInformation?.isEnabled = false

        edtFirstName?.alpha = .1f
        edtLastName?.alpha = .1f
        edtCellphone?.alpha = .1f
        edtEmail?.alpha = .1f
        btnAddSignature?.alpha = .1f
        btnConfirmProfile?.alpha = .1f

        txtAddSignature?.alpha = .1f
        txtPIInformation?.alpha = .1f

    }

    private fun enableControls() {
        edtFirstName?.isEnabled = true
        edtLastName?.isEnabled = true
        edtCellphone?.isEnabled = true
        edtEmail?.isEnabled = true
        btnAddSignature?.isEnabled = true
        btnConfirmProfile?.isEnabled = true

        txtAddSignature?.isEnabled = true
        txtPIInformation?.isEnabled = true

        edtFirstName?.alpha = 1f
        edtLastName?.alpha = 1f
        edtCellphone?.alpha = 1f
        edtEmail?.alpha = 1f
        btnAddSignature?.alpha = 1f
        btnConfirmProfile?.alpha = 1f

        txtAddSignature?.alpha = 1f
        txtPIInformation?.alpha = 1f

    }

    companion object{
        /**
         * Request code shared by openSignatureActivity and onActivityResult; changing one without
         * the other would stop the signature flag from being set.
         */
        private const val REQUEST_RESULT = 1000
    }
}
