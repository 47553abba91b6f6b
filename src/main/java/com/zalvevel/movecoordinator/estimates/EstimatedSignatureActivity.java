/*
 * Collects a customer's typed name and drawn signature, then books the estimate, renders its
 * signed report and sends or queues it. A save click runs save, which writes the signature image,
 * marks the estimate booked and loads the report HTML into the WebView. When the page finishes
 * loading, writePdf prints it to a PDF, and the print callback calls send. send either pushes the
 * estimate and report on a worker thread or stores a Synchronize row, and both paths end in done,
 * which opens the completion screen. The ids, name and totals read from the launching intent in
 * onCreate are shared by all these steps through fields.
 */
package com.zalvevel.movecoordinator.estimates;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.crew.k_signature.SignatureView;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.CreateEstimateReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

/**
 * The customer signs and books an estimate: the signature is kept as signature.png, the signed
 * report is written to EstimateReport.pdf, and the estimate (booked) and its report are sent; with
 * no network a Synchronize row keeps them for later.
 */
public class EstimatedSignatureActivity extends AppCompatActivity {

    /**
     * Created in onCreate and used from the UI thread and from the worker thread started in send.
     */
    private MoveDBHelper dbHelper;
    /**
     * Everything here except edcid_login comes from intent extras and stays null when the intent
     * carries none.
     */
    private String edcid_login, edcid, name, estimateId, estimateTypeId, tariffName, tariffEDCID;
    /**
     * Passed unchanged into ReportData; both are zero when their extras are missing.
     */
    private int weight;
    private double cubicFeet;
    private SignatureView signatureView;
    private EditText edtName;
    private WebView wv1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimated_signature);
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // Showing only the custom view drops the default title, so the action_bar_title TextView
        // carries the heading.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        tb.setTitle("");
        tb.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow));
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves without saving anything.
                finish();
            }
        });
        ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.estimate_signature_title);

        dbHelper = new MoveDBHelper(getApplicationContext());
        // Empty string when the login EDCID was never stored.
        edcid_login = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename),
                Context.MODE_PRIVATE).getString("loginEDCID", "");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name", "");
            edcid = extras.getString("edcid", "");
            estimateId = extras.getString("estimatedId", "");
            estimateTypeId = extras.getString("estimateType", "");
            // The extra keyed "tariffId" is stored as the tariff name, and that name is what
            // ReportData and CreateEstimateReport receive.
            tariffName = extras.getString("tariffId", "");
            tariffEDCID = extras.getString("tariffEDCID", "");
            weight = extras.getInt("totalweight");
            cubicFeet = extras.getDouble("totalcubic");
        }
        edtName = findViewById(R.id.edtNameSignatureEstimated);
        edtName.setText(name);
        // The pad is built in code and added at full width and a fixed height of 400 pixels.
        signatureView = new SignatureView(this, null);
        LinearLayout pad = findViewById(R.id.mysignatureSettings);
        pad.addView(signatureView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        wv1 = findViewById(R.id.wv1);
        findViewById(R.id.imgSignature_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // A blank name shows an error on the field and stops before any file or database change.
        if (edtName.getText().toString().trim().isEmpty()) {
            edtName.setError(getString(R.string.estimate_signature_name));
            return;
        }
        // An empty pad stops the save with a toast.
        if (!signatureView.hasSignature()) {
            Toast.makeText(this, R.string.estimate_signature_missing, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Overwrites signature.png in the app files directory on each save; an IOException
            // while opening or closing the file aborts before the estimate status changes.
            FileOutputStream out = new FileOutputStream(new File(getFilesDir(), "signature.png"));
            signatureView.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The estimate is marked booked before the report is rendered or sent, so it reads as
        // booked even while those later steps are still running.
        dbHelper.updateStatusEstimate(edcid_login, edcid, estimateId, "booked");
        // The progress overlay is never hidden here; done closes the activity instead.
        findViewById(R.id.rlProgressEstimated).setVisibility(View.VISIBLE);
        // File access lets the page, loaded with a file base URL, reach local files in the files
        // directory.
        wv1.getSettings().setAllowFileAccess(true);
        wv1.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // PDF creation waits for the page load so that the printed document holds the
                // rendered report.
                writePdf();
            }
        });
        wv1.loadDataWithBaseURL("file://" + getFilesDir() + "/logoReport.jpg", createReport(), "text/html", "UTF-8", null);
    }

    /**
     * The signed report, filled as the report screen fills it (EstimatedReportActivity.ReportData).
     */
    private String createReport() {
        EstimatedReportActivity.ReportData rows = new EstimatedReportActivity.ReportData(getApplicationContext(),
                edcid_login, edcid, estimateId, tariffName, weight, cubicFeet);
        HashMap<String, String> data = rows.load();
        // Replaces any signatureName that load put in the map with the trimmed typed name.
        data.put("signatureName", edtName.getText().toString().trim());
        CreateEstimateReport report = new CreateEstimateReport(getApplicationContext(), edcid_login, edcid, tariffName,
                estimateId, estimateTypeId, data, rows.cartons, rows.services, rows.categories, true);
        report.setTariffEDCID(tariffEDCID);
        return report.createReport();
    }

    private void writePdf() {
        // US Letter at 600 by 600 dpi with no minimum margins.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PrintDocumentAdapter adapter = wv1.createPrintDocumentAdapter(getString(R.string.app_name) + " Document");
        if (adapter != null) {
            // PdfPrint writes EstimateReport.pdf into the files directory and calls send when it
            // finishes; without an adapter, send runs with no new PDF written.
            new PdfPrint(attributes, this::send).print(adapter, getFilesDir(), "EstimateReport.pdf");
        } else {
            send();
        }
    }

    /**
     * Sends the booked estimate and its report; offline, a Synchronize row (type "estimate")
     * keeps them for the next synchronization.
     */
    private void send() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as online, so sending may start before the
        // connection is up.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the UI thread in this order: build the estimate JSON, send the
                    // report, then set the sent flag to YES. After that, done is posted back to
                    // the UI thread.
                    dbHelper.createJsonEstimate(edcid_login, edcid, estimateId, "yes");
                    dbHelper.sendEstimatedReport(edcid_login, edcid, "yes", estimateId);
                    dbHelper.updateSentEstimate(edcid_login, edcid, estimateId, "YES");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            done();
                        }
                    });
                }
            }).start();
        } else {
            // This row stores the ids with type "estimate", action "sent" and status
            // "synchronize", so a later synchronization can send the estimate.
            HashMap<String, String> m = new HashMap<>();
            m.put("edcidLogin", edcid_login);
            m.put("edcid", edcid);
            m.put("estimateId", estimateId);
            m.put("type", "estimate");
            m.put("action", "sent");
            m.put("status", "synchronize");
            dbHelper.insertSynchronize(m);
            done();
        }
    }

    private void done() {
        Intent intent = new Intent(this, FinishEstimateCompletedActivity.class);
        // If the completion screen is already on the back stack, the activities above it are
        // cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("name", name);
        intent.putExtra("edcid", edcid);
        intent.putExtra("from", "estimate");
        startActivity(intent);
        // Removes this screen so back navigation cannot return to a signature that was already
        // saved.
        finish();
    }
}
