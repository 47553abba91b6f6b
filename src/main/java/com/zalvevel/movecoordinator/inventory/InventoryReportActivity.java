/*
 * Shows an inventory PDF for one job in a PDF viewer, with menu actions to email it, print it or
 * open a signature screen. onCreate reads the job id, finish flag and view type from the intent
 * extras and the login id from shared preferences. It then chooses the ISO or standard layout from
 * the job's ISO count and starts AsyncPDF. That task dims the viewer, builds the PDF off the main
 * thread unless the report is finished, and sets nameReport and pathReport. When it completes, it
 * re-enables the controls and loads the file, and email and print do nothing until both fields are
 * set.
 */
package com.zalvevel.movecoordinator.inventory;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.CreateInventoryReportBySpecialist;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class InventoryReportActivity extends AppCompatActivity {

    private String TAG = "InventoryReport";

    private Toolbar tb;
    private PDFView pdfview;
    private TextView txtProgress;
    private RelativeLayout rlProgress;
    private ProgressBar pbLoad;
    private MoveDBHelper dbHelper;
    private InventoryFunctions inventoryFunctions;

    /**
     * nameReport and pathReport stay null until AsyncPDF.doInBackground assigns them, which is why
     * the email and print actions check both first.
     */
    private String nameReport;
    private String pathReport;
    private String edcid;
    private String edcid_login;
    /**
     * Holds "yes" or "no", and the task compares it case-insensitively.
     */
    private String isISOStandard;
    private String typeView;

    private SharedPreferences sharedPref;

    /**
     * True means a report already sits in a per-job folder, so generation is skipped and that file
     * is shown instead.
     */
    private boolean isFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_report);
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
        // The title view is found by resource name at runtime, and its text is set further down.
        TextView tv = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        Bundle bundle = getIntent().getExtras();

        dbHelper = new MoveDBHelper(getApplicationContext());

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        if(bundle!=null){
            edcid = bundle.getString("edcid");
            isFinish = bundle.getBoolean("isFinish", false);
            typeView = bundle.getString("typeView");
        }

        // Falls back to an empty string when no login id has been stored.
        edcid_login = sharedPref.getString("loginEDCID", "");

        inventoryFunctions = new InventoryFunctions(this);

        // A positive count selects the ISO layout, and zero or less selects the standard one.
        if(inventoryFunctions.getIsISOByJob(edcid) > 0){
            isISOStandard = "yes";
        }else{
            isISOStandard = "no";
        }

        pdfview = (PDFView)findViewById(R.id.pdfView);
        txtProgress = (TextView) findViewById(R.id.txtProgressInventory);
        rlProgress = (RelativeLayout) findViewById(R.id.rlProgressInventory);
        pbLoad = (ProgressBar) findViewById(R.id.pbLoadInventory);

        tv.setText("Inventory Report");
        Drawable backIcon = ContextCompat.getDrawable(this, R.drawable.ic_icon_back_arrow2);
        tb.setTitle("");
        tb.setNavigationIcon(backIcon);
        setSupportActionBar(tb);

        // Caps zoom at 5x, with 2x as the intermediate zoom level.
        pdfview.setMaxZoom(5F);
        pdfview.setMidZoom(2f);

        new AsyncPDF().execute();
    }

    /**
     * Mirror of disableControl, and the two are called from AsyncPDF's pre- and post-execute
     * callbacks on the main thread.
     */
    public void enableControl(){
        pdfview.setAlpha(1f);
        pdfview.setEnabled(true);
        rlProgress.setVisibility(View.GONE);
        pbLoad.setVisibility(View.GONE);
        txtProgress.setVisibility(View.GONE);
    }

    public void disableControl(){
        // Dims the viewer to 10% opacity and blocks input while the progress overlay is shown.
        pdfview.setAlpha(0.1f);
        pdfview.setEnabled(false);
        rlProgress.setVisibility(View.VISIBLE);
        pbLoad.setVisibility(View.VISIBLE);
        txtProgress.setVisibility(View.VISIBLE);
        txtProgress.setText("Loading Report, please wait ...");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // "report" selects menu_report, and any other value selects menu_report_inventory.
        if(typeView.equals("report"))
            getMenuInflater().inflate(R.menu.menu_report,menu);
        else
            getMenuInflater().inflate(R.menu.menu_report_inventory, menu);
        
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            // Home returns result code 100 with the launching intent before finishing.
            case android.R.id.home:
                setResult(100,getIntent());
                finish();
                break;
            case R.id.report_email:
                // Does nothing until the background task has set both the report name and its
                // folder.
                if (pathReport != null && nameReport != null)
                    Util.invokeEmailInventory("",InventoryReportActivity.this, nameReport, pathReport);
                break;
            case R.id.report_print:
                PrintManager printManager = (PrintManager) this
                        .getSystemService(Context.PRINT_SERVICE);

                String jobName = getString(R.string.app_name) + " Document";
                if (pathReport == null || nameReport == null) {
                    break;
                }
                // Uses the same folder and name the viewer loaded, so the printed file matches the
                // one on screen.
                final File file = new File(pathReport, nameReport);

                // Set job name, which will be displayed in the print queue
                printManager.print(jobName, new PrintDocumentAdapter() {
                    @Override
                    public void onWrite(
                            PageRange[] pages,
                            ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal,
                            WriteResultCallback callback) {
                        InputStream input = null;
                        OutputStream output = null;

                        try {

                            input = new FileInputStream(file);
                            output = new FileOutputStream(destination.getFileDescriptor());

                            byte[] buf = new byte[1024];
                            int bytesRead;

                            // Copies in 1 KB chunks until read returns -1 at end of file.
                            while ((bytesRead = input.read(buf)) > 0) {
                                output.write(buf, 0, bytesRead);
                            }

                            // Reports all pages whatever range was requested, since the whole file
                            // was copied.
                            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Hands the exception message to the print framework as the failure
                            // reason.
                            callback.onWriteFailed(e.getMessage());

                        } finally {
                            try {
                                if (input != null) {
                                    input.close();
                                }
                                if (output != null) {
                                    output.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onLayout(PrintAttributes oldAttributes,
                                         PrintAttributes newAttributes,
                                         CancellationSignal cancellationSignal,
                                         LayoutResultCallback callback,
                                         Bundle metadata) {
                        // Stops layout early if the user cancelled the print job.
                        if (cancellationSignal.isCanceled()) {
                            callback.onLayoutCancelled();
                            return;
                        }

                        PrintDocumentInfo info = new PrintDocumentInfo.Builder(nameReport)
                                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                                .build();

                        // Passing true marks the content as changed, so the framework asks for a
                        // fresh write.
                        callback.onLayoutFinished(info, true);
                    }
                }, null);
                break;
            case R.id.signature:
                // Opens the signature screen for the same job id.
                Intent i = new Intent(InventoryReportActivity.this, InventoryFinishSignatureActivity.class);
                i.putExtra("edcid",edcid);
                startActivity(i);
                break;
        }
        // Every item, handled or not, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads and writes the activity's fields directly, and the file field carries the result from
     * the background step to onPostExecute.
     */
    private class AsyncPDF extends AsyncTask<Void, Void, Void> {


        File file = null;

        public AsyncPDF() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... strings) {

            // Both lookups use the login id together with the job id.
            String refInvetory = inventoryFunctions.getReference(edcid_login, edcid);
            String refJob = inventoryFunctions.getJobName(edcid_login, edcid);

            String strJob = refJob;

            // Spaces become underscores, so reference "R12" with job "Main Street" gives
            // "InventoryReport_R12_Main_Street.pdf".
            if(strJob.contains(" "))
                strJob = strJob.replace(" ", "_");

            nameReport = "InventoryReport_"+refInvetory+"_"+strJob+".pdf";


            // The outer if has no braces and governs the whole if/else below it, so a finished
            // report is never regenerated.
            if(!isFinish)
                if(isISOStandard.toLowerCase().equals("yes"))
                    new CreateInventoryReportBySpecialist(edcid_login,edcid,InventoryReportActivity.this,dbHelper).createPDFISO(nameReport);
                else
                    new CreateInventoryReportBySpecialist(edcid_login,edcid,InventoryReportActivity.this,dbHelper).createPDF(nameReport);

            // An unfinished report is opened under the files directory root with the generated
            // name. A finished one is opened from a subfolder named by the job id with a fixed
            // name, for example files/42/InventoryReport.pdf for job "42".
            String path = getFilesDir().toString();
            if(isFinish) {
                path = getFilesDir().toString()+ File.separator +edcid;
                nameReport = "InventoryReport.pdf";
            }
            pathReport = path;
            file = new File(path, nameReport);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                enableControl();

                // Runs on the main thread after generation and opens the file at its first page
                // with swiping enabled.
                pdfview.fromFile(file)
                        .enableSwipe(true)
                        .defaultPage(0)
                    .load();
        }
    }
}
