/*
 * Lets the user type an identifier and, when the download area is tapped, posts it encrypted to a
 * remote API, opening ProfileInformationActivity when the decrypted reply reports success.
 * onCreate wires the views and the tap handler, getGOgistixID builds and queues a Volley POST, and
 * both Volley listeners undo the loading state that disableControls sets. The queue is kept in a
 * field so repeated taps share one queue and onDestroy can stop it. A single EncryptionOperations
 * instance per request both encrypts the body and decrypts the reply.
 */
package com.zalvevel.movecoordinator.gogistix_id

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.utilities.EncryptionOperations
import com.zalvevel.movecoordinator.utilities.Util
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class DownloadShipmentActivity : AppCompatActivity() {

    private var fromLogin : Boolean = false
    private val TAG : String = "DownloadShipment"
    private var requestQueue: RequestQueue? = null
    private var progressBar : ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_download_shipment)

        val edtGOgistixId = findViewById<EditText>(R.id.edtGogistixId)
        val clDownloadShipment = findViewById<ConstraintLayout>(R.id.clDownladShipment)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        progressBar = findViewById<ProgressBar?>(R.id.pbDownloadShipment)

        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Util.hideFocus(edtGOgistixId)

        // Read from the launching Intent; it is false when the extra is absent.
        fromLogin = intent.getBooleanExtra("fromLogin", false)

        clDownloadShipment.setOnClickListener {
            val value = edtGOgistixId.text.toString().trim()
            // Blank or whitespace-only input is dropped here, so no request is sent and the
            // controls stay enabled.
            if (value != "")
                getGOgistixID(value)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Stops the queue's dispatchers and clears the field, so a later call to getGOgistixID
        // would build a fresh queue.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    /**
     * The id is trimmed again before encryption, but the value passed on to the next screen is the
     * argument exactly as given.
     */
    private fun getGOgistixID(GOgistixId : String) {

        progressBar?.visibility = View.VISIBLE
        disableControls()

        val encryption = EncryptionOperations()
        val cipherText = encryption.Encrypt(GOgistixId.trim())

        // The base URL comes from a JVM system property, falling back to a built-in default, and
        // the endpoint path is appended directly, so the property value must end with a slash.
        val url = System.getProperty("movecoordinator.gogistixApi", "https://api.example:6091/") + "api/gogistix/gogistixid"
        Log.d(TAG, "url: $url")

        val jsonBody = JSONObject()
        jsonBody.put("gogistixData", cipherText)

        val requestBody = jsonBody.toString()

        // Creates the queue on first use and caches it in the field; this local name shadows the
        // field, so the lines below use the local.
        val requestQueue = this.requestQueue ?: Volley.newRequestQueue(applicationContext).also { this.requestQueue = it }

        val request = object : StringRequest(
                Method.POST, url, Response.Listener { response ->
            progressBar?.visibility = View.GONE
            // Controls are restored before parsing, so the form is usable again even when the
            // status is not ok or parsing fails.
            enableControls()
            try {

                // Every double quote is stripped from the reply before decryption, and the
                // plaintext is expected to be a JSON object.
                val data = encryption.Decrypt(response.toString().replace("\"", ""))
                val jsonObject = JSONObject(data)
                Log.d(TAG, "response: $data")

                val status = jsonObject.getString("status")
                // The comparison ignores case, so "OK" and "ok" both navigate; any other status
                // does nothing visible.
                if (status.lowercase(Locale.ROOT) == "ok") {

                    // Load the profile information activity.
                    val gogistixDataObject = jsonObject.getJSONObject("data")
                    // The string at data.data is what gets passed on under the shipmentId extra.
                    val shipmentDate = gogistixDataObject.getString("data")

                    val intent = Intent(this, ProfileInformationActivity::class.java)
                    intent.putExtra("gogistixId", GOgistixId)
                    intent.putExtra("shipmentId", shipmentDate)
                    startActivity(intent)
                }
            } catch (ex: JSONException) {
                // Missing keys or malformed JSON end up here, with a stack trace and no message to
                // the user.
                ex.printStackTrace()
            }
        }, Response.ErrorListener {
            it.printStackTrace()
            progressBar?.visibility = View.GONE
            enableControls()
            Log.d(TAG, "response: ${it.message}")
        }) {

            override fun getBodyContentType(): String {
                return "application/json"
            }

            @Throws(AuthFailureError::class)
            override fun getBody(): ByteArray {
                return requestBody.toByteArray(Charsets.UTF_8)
            }
        }
        // Each attempt waits 20000 ms and one retry is allowed. Volley's default multiplier of 1
        // doubles the retry's timeout to 40000 ms, so an unresponsive server takes about 60 s to
        // reach the error listener.
        request.retryPolicy = DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        requestQueue.add(request)
    }

    private fun disableControls() {
        val edtGOgistixId = findViewById<EditText>(R.id.edtGogistixId)
        val clDownloadShipment = findViewById<ConstraintLayout>(R.id.clDownladShipment)

        edtGOgistixId.isEnabled = false
        clDownloadShipment.isEnabled = false

        // An alpha of 0.1 dims both views to show they are locked while the request runs.
        edtGOgistixId.alpha = 0.1f
        clDownloadShipment.alpha = 0.1f
    }

    private fun enableControls() {
        val edtGOgistixId = findViewById<EditText>(R.id.edtGogistixId)
        val clDownloadShipment = findViewById<ConstraintLayout>(R.id.clDownladShipment)

        edtGOgistixId.isEnabled = true
        clDownloadShipment.isEnabled = true

        edtGOgistixId.alpha = 1f
        clDownloadShipment.alpha = 1f
    }
}
