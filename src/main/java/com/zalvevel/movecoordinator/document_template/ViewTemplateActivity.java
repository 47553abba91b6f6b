/*
 * Displays a PDF report stored in the app's internal files directory and lets the user print it or
 * hand it to an email app. onCreate reads the intent extras, colours the toolbar by the "from"
 * extra and reads session values from shared preferences. It then starts AsyncTemplate, whose
 * completion callback renders the file in the PDFView. The menu's print item streams the same file
 * into an Android print job, and the email item builds a send intent that points at the report
 * through a content URI. The report name, held in reportSelected, is shared by all three paths.
 */
package com.zalvevel.movecoordinator.document_template;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class ViewTemplateActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private final String TAG = "ViewTemplate";
    private MoveDBHelper dbHelper;
    private Context context;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private String loginId;
    private int coordinatorType;
    private String token;
    private ProgressDialog mDialog;
    private PDFView pdfview;
    private String[] reports = {"CubeSheetReport.pdf", "Estimated_Report.pdf", "InventoryReport.pdf", "report.pdf",
            "CubeSheetReport.pdf"};
    private String username;
    /**
     * Screen that opened this one; "move", "warehouse", "survey" and "inventory" each pick toolbar
     * colours, and any other value keeps the layout's defaults.
     */
    private String from;
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    private boolean isConnected;
    private String service = Context.CONNECTIVITY_SERVICE;
    /**
     * Report file name relative to getFilesDir(); it starts empty and is replaced by the
     * "filename" extra, which is null when that extra is absent.
     */
    private String reportSelected = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_template);

        // Permits every kind of operation, disk and network access included, on the main thread
        // for as long as that thread lives, not only while this activity is shown.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("from");
            reportSelected = extras.getString("filename");
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException here
        // rather than a later failure.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        // Only the custom view is displayed, so the built-in title is hidden and the layout's
        // action_bar_title TextView acts as the title.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        TextView textView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        textView.setText("Print templates");

        // Default back arrow; the survey and inventory branches replace it, so it is put on the
        // toolbar only after the branch.
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_left_white);

        // from is the receiver of equals, so the launching intent is expected to supply it; the
        // title TextView gets the toolbar's colour so the bar reads as one block.
        if(from.equals("move")){
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            textView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }else if(from.equals("warehouse")){
            toolbar.setBackgroundColor(getResources().getColor(R.color.WarehouseBar));
            textView.setBackgroundColor(getResources().getColor(R.color.WarehouseBar));
        }else if(from.equals("survey")){
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            textView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            upArrow = ContextCompat.getDrawable(this, R.drawable.ic_icon_back_arrow);
        }else if(from.equals("inventory")){
            toolbar.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
            textView.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
            upArrow = ContextCompat.getDrawable(this, R.drawable.ic_icon_back_arrow2);
        }

        // The toolbar title is cleared so only the custom TextView shows, and the support action
        // bar is set again once icon and colours are in place.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(upArrow);
        setSupportActionBar(toolbar);

        connectivity = (ConnectivityManager) getSystemService(service);
        context = getApplicationContext();
        // Session values from the app's private preferences; missing keys fall back to empty
        // strings and 0.
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();
        loginId = sharedPref.getString("loginId", "");
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", "");
        username = sharedPref.getString("username", "");

        pdfview = findViewById(R.id.pdfViewTemplate);
        // The report is loaded only when the layout contains the viewer; otherwise no progress
        // dialog is created and nothing is rendered.
        if (pdfview != null) {
            pdfview.setMidZoom(2f);
            pdfview.setMaxZoom(3f);
            pdfview.resetZoomWithAnimation();
            new AsyncTemplate().execute();
        }
    }

    /**
     * Shows a blocking spinner, then loads the report on the main thread in onPostExecute;
     * doInBackground returns at once, so the spinner lasts only until that callback runs.
     */
    private class AsyncTemplate extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new ProgressDialog(ViewTemplateActivity.this);
            // Not cancelable, so back does not close it; it is dismissed in onPostExecute or in
            // onPause.
            mDialog.setCancelable(false);
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void s) {
            super.onPostExecute(s);
            String directory_path = getFilesDir().toString();
            if (mDialog != null) {mDialog.dismiss();}
            // Resolves to getFilesDir()/reportSelected, the same file the print action reads; for
            // example "InventoryReport.pdf" becomes <filesDir>/InventoryReport.pdf.
            File file = new File(directory_path, reportSelected);
            pdfview.fromFile(file)
                    .enableSwipe(true) // allows changing pages using swipe
                    .defaultPage(0).enableDoubletap(true)
                    .enableAnnotationRendering(false) // annotations (such as comments, colors or forms) are not rendered
                    .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                    .load();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.document_template_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch reaches the super call at the end, so its return value is what the
        // framework receives, even after finish().
        switch (item.getItemId()) {
            case android.R.id.home:
                // Hands the launching intent back unchanged with RESULT_OK, so the caller gets its
                // own extras back.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.email:
                invokeEmail("");
                break;
            case R.id.print:
                // The job name is the app name followed by " Document"; the file is final so the
                // anonymous adapter can read it.
                PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
                String jobName = this.getString(R.string.app_name) + " Document";
                final File file = new File(getFilesDir().toString(), reportSelected);
                // The print framework calls onLayout first and then onWrite; passing null
                // attributes leaves paper size and other settings to the print dialog.
                printManager.print(jobName, new PrintDocumentAdapter() {
                    @Override
                    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                        // Copies the stored PDF in 1024-byte chunks; the requested pageRanges are
                        // not consulted, and the whole file is written whatever pages were asked
                        // for.
                        final int BUF_SIZE = 1024;
                        final byte[] buf = new byte[BUF_SIZE];

                        FileInputStream fis = null;
                        OutputStream fos = null;
                        int bytesRead;
                        try {
                            fis = new FileInputStream(file);
                            fos = new FileOutputStream(destination.getFileDescriptor());
                            // read returns -1 at end of file, which ends the loop; each chunk
                            // writes only the bytesRead bytes actually filled.
                            while ((bytesRead = fis.read(buf))>0) {
                                fos.write(buf, 0, bytesRead);
                            }
                            // Completion is reported only after the whole file has been copied;
                            // the catch blocks below report the failure instead.
                            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                        } catch (FileNotFoundException e) {
                            // nothing is written to the print job
                            callback.onWriteFailed(e.toString());
                        } catch (Exception e) {
                            // nothing more is written to the print job
                            callback.onWriteFailed(e.toString());
                        } finally {
                            // Both streams are closed whether the copy succeeded or failed; a
                            // close error is only logged and does not change the result already
                            // reported.
                            try {
                                if (fis != null) {
                                    fis.close();
                                }
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
                        // A cancelled layout is reported through onLayoutCancelled and returns
                        // without any document info.
                        if (cancellationSignal.isCanceled()) {
                            callback.onLayoutCancelled();
                            return;
                        }
                        // Declares a document named after the report file with the page count left
                        // unset; true tells the framework the layout changed, so it goes on to
                        // request onWrite.
                        callback.onLayoutFinished(new PrintDocumentInfo.Builder(reportSelected).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);

                    }
                }, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed here so the spinner does not outlive the window if the user leaves before
        // loading finishes.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void invokeEmail(String emailReceiptRecipientString) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        File directory = new File(Environment.getExternalStorageDirectory(), reportSelected);
        Uri uri2 = Uri.parse(directory.toString());
        // The message/rfc822 type limits the chooser to apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailReceiptRecipientString});
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.zalvevel.movecoordinator/" + reportSelected));

        try {
            // If no activity can be started for the chooser, the catch shows an error toast
            // instead of crashing.
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Error Email", Toast.LENGTH_LONG).show();
        }
    }
}
