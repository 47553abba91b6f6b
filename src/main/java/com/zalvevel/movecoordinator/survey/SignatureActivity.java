/*
 * Collects the customer's signature and turns it into the signed survey reports before sending the
 * survey. onCreate reads the job from the intent extras and the login and token from the app
 * preferences. The save button writes the pad's bitmap to the files directory, records it on the
 * job and starts AsyncSignedReports, which fills the report templates off the main thread and
 * loads the two pages into the hidden WebViews. As each page finishes loading it is printed to a
 * PDF, whose callback sets its ready flag and calls reportReady. Once both flags are set,
 * AsyncSendFiles sends the survey or queues it, then opens the completed screen and closes this
 * one.
 */
package com.zalvevel.movecoordinator.survey;

import com.zalvevel.movecoordinator.crew.k_signature.SignatureView;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.estimates.FinishEstimateCompletedActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.CreateCubeSheetReport;
import com.zalvevel.movecoordinator.utilities.CreateCubeSheetReportCovan;
import com.zalvevel.movecoordinator.utilities.CreateNewSummary;
import com.zalvevel.movecoordinator.utilities.CreateSummaryReport;
import com.zalvevel.movecoordinator.utilities.Util;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Objects;

/**
 * The customer signs the survey on a drawing pad. Saving stores the signature as edcid + ".png"
 * in the files directory and on the job, renders the signed cube sheet and summary in the hidden
 * WebViews as CubeSheetReport.pdf and Summary.pdf, then sends the survey (or queues it offline)
 * and opens the completed screen.
 */
public class SignatureActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * name, edcid and edit come from the launching intent; edcid_login and token come from the app
     * preferences. edit is passed on to sendSurvey and defaults to "NO" when the extra is absent.
     */
    private String name, edcid, edit, edcid_login, token;
    private MoveDBHelper dbHelper;
    private SignatureView signaturePad;
    private EditText edtNameSignature;
    private WebView wv, wv2;
    private ProgressBar pbLoadSurvey;
    private RelativeLayout rlProgressSurvey;
    private TextView txtProgressSurvey;
    /**
     * The signature's file name in the files directory. It is also the last part of the cube sheet
     * page's base URL.
     */
    private String filename;
    /**
     * cubeReady and summaryReady are set only by the PDF callbacks. sent is set before
     * AsyncSendFiles starts, so a later reportReady call cannot send the survey a second time.
     */
    private boolean cubeReady = false, summaryReady = false, sent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before any WebView exists, which is why it comes before setContentView
        // inflates wv and wv2. It lets the printed PDFs draw the whole page and not only the part
        // on screen.
        WebView.enableSlowWholeDocumentDraw();
        setContentView(R.layout.activity_signature);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tv.setText("Signature");
        Drawable dr = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(dr);
        // The back arrow closes the screen without saving anything.
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With no extras at all, name, edcid and edit stay null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            name = b.getString("name", "");
            edcid = b.getString("edcid", "");
            edit = b.getString("edit", "NO");
        }
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        token = sharedPref.getString(getString(R.string.token_key), "");
        dbHelper = new MoveDBHelper(getApplicationContext());
        filename = edcid + ".png";

        edtNameSignature = findViewById(R.id.edtNameSignature);
        edtNameSignature.setText(name);
        wv = findViewById(R.id.wv);
        wv2 = findViewById(R.id.wv2);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);
        // The overlay starts hidden; it is shown only while the reports are built and while the
        // survey is sent.
        showProgress(false, "");

        LinearLayout mysignature = findViewById(R.id.mysignature);
        // The pad is created in code and stretched to fill the mysignature container.
        signaturePad = new SignatureView(this, null);
        signaturePad.setBackgroundColor(Color.WHITE);
        mysignature.addView(signaturePad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        findViewById(R.id.imgSignature_clear).setOnClickListener(this);
        findViewById(R.id.imgSignature_save).setOnClickListener(this);
    }

    private void showProgress(boolean show, String text) {
        int visibility = show ? View.VISIBLE : View.GONE;
        pbLoadSurvey.setVisibility(visibility);
        rlProgressSurvey.setVisibility(visibility);
        txtProgressSurvey.setVisibility(visibility);
        txtProgressSurvey.setText(text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgSignature_clear:
                signaturePad.clearSignature();
                break;
            case R.id.imgSignature_save:
                // An empty pad only shows a toast, so no file, database row or report is produced.
                if (!signaturePad.hasSignature()) {
                    Toast.makeText(this, "Please sign before saving", Toast.LENGTH_LONG).show();
                    break;
                }
                // The PNG is written first, and the job record and report build happen only when
                // the write succeeded. The cube sheet page is loaded with a base URL that points
                // into the files directory, next to this file.
                if (saveSignatureFile()) {
                    dbHelper.saveSignature(edcid, filename);
                    new AsyncSignedReports(getApplicationContext()).execute();
                } else {
                    Toast.makeText(this, "The signature could not be saved", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Returns true only once the bitmap has been compressed into the stream. MODE_PRIVATE replaces
     * any earlier file with the same name, and the quality value 100 has no effect for PNG, which
     * is lossless. Any exception is printed and gives false, and try-with-resources closes the
     * stream in both cases.
     */
    private boolean saveSignatureFile() {
        Bitmap bitmap = signaturePad.getSignatureBitmap();
        try (FileOutputStream out = openFileOutput(filename, Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Prints the page to Letter size with no margins. Resolution takes 600 horizontal and `height`
     * vertical dpi, so the cube sheet prints at 600 by 600 and the summary at 600 by 800. The
     * output goes to getFilesDir()/fileName, and `written` is handed to PdfPrint as its completion
     * callback.
     */
    private void createPDF(WebView webView, String fileName, int height, Runnable written) {
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, height))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        new PdfPrint(attributes, written).print(webView.createPrintDocumentAdapter(fileName), getFilesDir(), fileName);
    }

    /**
     * Runs as each PDF's write ends; once both are written, the survey is sent.
     */
    private void reportReady() {
        // Both PDFs must exist before sending, but they may finish in either order. Whichever
        // callback comes second is the one that starts AsyncSendFiles.
        if (cubeReady && summaryReady && !sent) {
            sent = true;
            new AsyncSendFiles().execute();
        }
    }

    /**
     * Builds the signed cube sheet and the summary from the stored templates.
     */
    private class AsyncSignedReports extends AsyncTask<Void, Void, HashMap<String, String>> {

        private final Context context;

        AsyncSignedReports(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            showProgress(true, "Wait a moment please");
        }

        @Override
        protected HashMap<String, String> doInBackground(Void... voids) {
            String cube = "", summary = "";
            // If the cursor has several rows of one type, the last one read wins, and rows of
            // other types are ignored. A null cursor leaves both templates empty.
            Cursor c = dbHelper.getReports(edcid_login);
            if (c != null) {
                while (c.moveToNext()) {
                    String type = c.getString(c.getColumnIndex("reportType"));
                    if (type.equals("cube")) {
                        cube = c.getString(c.getColumnIndex("reportFormat"));
                    } else if (type.equals("summary")) {
                        summary = c.getString(c.getColumnIndex("reportFormat"));
                    }
                }
                c.close();
            }
            HashMap<String, String> pages = new HashMap<>();
            // Which builder fills a template depends on the placeholder it contains. A cube
            // template with "@rowsCrating@" goes to CreateCubeSheetReportCovan; any other
            // non-empty one goes to CreateCubeSheetReport.
            if (cube.contains("@rowsCrating@")) {
                pages.put("cube", new CreateCubeSheetReportCovan(edcid_login, edcid, cube, context, "true", "send", true).createReport());
            } else {
                // An empty template produces an empty page without calling a builder, and the
                // WebView still loads it, so a PDF is written anyway.
                pages.put("cube", cube.equals("") ? "" : new CreateCubeSheetReport(edcid_login, edcid, cube, context, "true", true).createReport());
            }
            // A summary template with "@questionRows@" goes to CreateNewSummary; any other
            // non-empty one goes to CreateSummaryReport.
            if (summary.contains("@questionRows@")) {
                pages.put("summary", new CreateNewSummary(edcid_login, edcid, summary, context).createReport());
            } else {
                pages.put("summary", summary.equals("") ? "" : new CreateSummaryReport(edcid_login, edcid, summary, context).createReport());
            }
            return pages;
        }

        @Override
        protected void onPostExecute(HashMap<String, String> pages) {
            // The base URLs below sit in the files directory, so relative links in the pages
            // resolve there. File access is switched on so these file: references can load.
            String dir = "file://" + getFilesDir() + "/";
            wv.getSettings().setAllowFileAccess(true);
            wv2.getSettings().setAllowFileAccess(true);
            // Both clients are set before the loads start, so no onPageFinished call is missed.
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    createPDF(wv, "CubeSheetReport.pdf", 600, () -> {
                        cubeReady = true;
                        reportReady();
                    });
                }
            });
            wv2.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    createPDF(wv2, "Summary.pdf", 800, () -> {
                        summaryReady = true;
                        reportReady();
                    });
                }
            });
            // Both keys were always put by doInBackground, so neither page is null; at most it is
            // "".
            wv.loadDataWithBaseURL(dir + filename, pages.get("cube"), "text/html", "UTF-8", null);
            wv2.loadDataWithBaseURL(dir + "logoReport.jpg", pages.get("summary"), "text/html", "UTF-8", null);
        }
    }

    /**
     * Sends the reports, the survey and its pictures, marks the job completed and drops the
     * working copies; offline it queues one survey/sent Synchronize row instead.
     */
    private class AsyncSendFiles extends AsyncTask<Void, Void, Void> {

        /**
         * Connectivity is read once, on the main thread, when reportReady creates the task.
         */
        private final boolean isConnected;

        AsyncSendFiles() {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }

        @Override
        protected void onPreExecute() {
            showProgress(true, "Sending, please wait a moment...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Online, the survey is sent with the server-formatted date and the job is marked
            // completed, with the signature recorded on it again.
            if (isConnected) {
                dbHelper.sendSurvey(edcid_login, edcid, edit, Util.getDateForServer());
                dbHelper.updateFinish(edcid, "completed", "NO");
                dbHelper.saveSignature(edcid, filename);
            } else {
                // Offline, the job is still marked completed locally, and a Synchronize row tells
                // a later sync to send the survey.
                HashMap<String, String> m = new HashMap<>();
                m.put("edcidLogin", edcid_login);
                m.put("edcid", edcid);
                m.put("estimateId", "");
                m.put("type", "survey");
                m.put("action", "sent");
                m.put("status", "synchronize");
                // An existing row for the same login, job, "survey" and "sent" is updated instead
                // of a new one being inserted, so repeated offline saves leave only one queued
                // send.
                if (dbHelper.getSynchronize(edcid_login, edcid, "survey", "sent") != null) {
                    dbHelper.updateSynchronize(m);
                } else {
                    dbHelper.insertSynchronize(m);
                }
                dbHelper.updateFinish(edcid, "completed", "NO");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            showProgress(false, "");
            Intent intent = new Intent(SignatureActivity.this, FinishEstimateCompletedActivity.class);
            // CLEAR_TOP removes any screens above an existing instance of the completed screen in
            // the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("name", name);
            intent.putExtra("edcid", edcid);
            intent.putExtra(getString(R.string.token_key), token);
            intent.putExtra("edcid_login", edcid_login);
            intent.putExtra("from", "survey");
            startActivity(intent);
            // RESULT_OK tells the caller the survey was signed and sent or queued; finish then
            // closes the signature screen.
            setResult(RESULT_OK);
            finish();
        }
    }
}
