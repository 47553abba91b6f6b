/*
 * Shows a survey's summary report and lets the user e-mail or print it. onCreate reads the job and
 * the summary template from the extras and starts AsyncSummaryReport. That task looks up the job's
 * e-mail address and fills the template off the main thread, then loads the page into the WebView.
 * When the page finishes loading, it is written to Summary.pdf and the progress overlay is hidden.
 * The e-mail and print menu items work only after that point, and onPause and onResume cancel and
 * restart the task so a load interrupted by leaving the screen is run again.
 */
package com.zalvevel.movecoordinator.survey;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.CreateNewSummary;
import com.zalvevel.movecoordinator.utilities.CreateSummaryReport;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.Objects;

/**
 * Preview of a survey's summary report: the "report" extra is the summary template, filled from
 * the job's rows and shown in a WebView; the menu e-mails the PDF (Summary.pdf) or prints it.
 */
public class SummaryReportActivity extends AppCompatActivity {

    /**
     * The e-mail item attaches the PDF by this name, so it must match the file createPDFSummary
     * writes.
     */
    private static final String NAME_REPORT = "Summary.pdf";
    private WebView wvSummaryReport;
    private ProgressBar pbLoadSurvey;
    private RelativeLayout rlProgressSurvey;
    private TextView txtProgressSurvey;
    /**
     * jemail is filled by the background task from the job's "mail" column and stays null if the
     * job has no row.
     */
    private String name, edcid, report, edcid_login, jemail;
    private MoveDBHelper dbHelper;
    /**
     * Kept so onPause and the back arrow can cancel the load and onResume can check whether it was
     * cancelled.
     */
    private AsyncTask loadReport;
    /**
     * True while the overlay is up; the e-mail and print items do nothing until it is false again.
     */
    private boolean inProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView.enableSlowWholeDocumentDraw();
        setContentView(R.layout.activity_summary_report);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tv.setText("Summary Report");
        Drawable dr = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(dr);
        setSupportActionBar(tb);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            name = b.getString("name", "");
            edcid = b.getString("edcid", "");
            report = b.getString("report", "");
        }
        // If there were no extras, report is still null here, so it is set to "" to make the
        // equals and contains checks in the task safe.
        if (report == null) {
            report = "";
        }
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        dbHelper = new MoveDBHelper(getApplicationContext());

        wvSummaryReport = findViewById(R.id.wv_summary_report);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);

        loadReport = new AsyncSummaryReport(getApplicationContext()).execute();
    }

    private void showProgress(boolean show) {
        // inProgress is changed together with the overlay, so the menu guards always match what is
        // on screen.
        inProgress = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        pbLoadSurvey.setVisibility(visibility);
        rlProgressSurvey.setVisibility(visibility);
        txtProgressSurvey.setVisibility(visibility);
        txtProgressSurvey.setText("Wait a moment please");
    }

    /**
     * Letter size with no margins at 600 by 800 dpi, written to getFilesDir()/Summary.pdf and
     * overwriting the copy made by any earlier load.
     */
    private void createPDFSummary(WebView myWebView) {
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 800))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        String jobName = getString(R.string.app_name) + " SummaryR";
        new PdfPrint(attributes).print(myWebView.createPrintDocumentAdapter(jobName), getFilesDir(), NAME_REPORT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The load is cancelled before finishing so its onPostExecute does not touch the
                // WebView of a closed screen.
                if (loadReport != null) {
                    loadReport.cancel(true);
                }
                finish();
                break;
            case R.id.report_email:
                // Waiting for inProgress to clear means the PDF has been written and jemail has
                // been read before the mail is composed.
                if (!inProgress) {
                    Util.invokeEmail(jemail, this, NAME_REPORT);
                }
                break;
            case R.id.report_print:
                if (!inProgress) {
                    // Prints straight from the WebView with default attributes, separately from
                    // the Summary.pdf copy.
                    PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                    String jobName = getString(R.string.app_name) + " Document";
                    printManager.print(jobName, wvSummaryReport.createPrintDocumentAdapter(jobName),
                            new PrintAttributes.Builder().build());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Templates that contain "@questionRows@" are filled by CreateNewSummary, the others by
     * CreateSummaryReport.
     */
    private class AsyncSummaryReport extends AsyncTask<Void, Void, String> {

        private final Context context;

        AsyncSummaryReport(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            showProgress(true);
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Only the first row of the job is used for the e-mail address.
            Cursor c = dbHelper.getJobForEDCID(edcid);
            if (c != null) {
                if (c.moveToNext()) {
                    jemail = c.getString(c.getColumnIndex("mail"));
                }
                c.close();
            }
            // An empty template returns "" without calling any builder, so an empty page is loaded
            // and the PDF is still written.
            if (report.equals("")) {
                return "";
            }
            if (report.contains("@questionRows@")) {
                return new CreateNewSummary(edcid_login, edcid, report, context).createReport();
            }
            return new CreateSummaryReport(edcid_login, edcid, report, context).createReport();
        }

        @Override
        protected void onPostExecute(String page) {
            wvSummaryReport.getSettings().setAllowFileAccess(true);
            wvSummaryReport.getSettings().setBuiltInZoomControls(true);
            wvSummaryReport.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The PDF is written and the overlay hidden only after the page has fully
                    // loaded, which is what unlocks the menu items.
                    createPDFSummary(wvSummaryReport);
                    showProgress(false);
                }
            });
            // The base URL sits in the files directory, so relative image links in the page
            // resolve there; file access is switched on above for that.
            wvSummaryReport.loadDataWithBaseURL("file://" + getFilesDir() + "/logoReport.jpg", page,
                    "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A task cancelled in onPause never reaches onPostExecute, so inProgress stays true. That
        // combination means the load was cut short, and the task is started again. A load that had
        // already finished leaves inProgress false, so it is not repeated.
        if (inProgress && loadReport != null && loadReport.isCancelled()) {
            loadReport = new AsyncSummaryReport(getApplicationContext()).execute();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loadReport != null) {
            loadReport.cancel(true);
        }
    }
}
