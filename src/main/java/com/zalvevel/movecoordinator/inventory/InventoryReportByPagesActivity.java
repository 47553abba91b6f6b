/*
 * Walks the user through an inventory report one PDF page at a time, collects a signature for each
 * page, merges the pages into one report, and then uploads the inventory or queues it for later.
 * onCreate seeds the step-tracking records and starts AsyncPDF for page 1. The Next and Previous
 * buttons move currentPage and start AsyncPDF again, which builds or reuses one file per page
 * under the files directory for edcid and shows it. Once every page is signed, AsyncPDFCompleted
 * joins the page files in sorted order into InventoryReport.pdf and switches to preview mode,
 * where print and email use that file and Next starts AsyncSendFiles. The button handlers and the
 * background tasks share the page counters, mode flags and signature list held on the activity.
 */
package com.zalvevel.movecoordinator.inventory;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.model.inventory.report.InventoryStepItem;
import com.zalvevel.movecoordinator.model.inventory.report.Pages;
import com.zalvevel.movecoordinator.model.inventory.report.itemContainer;
import com.zalvevel.movecoordinator.utilities.CreateInventoryReport;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.utilities.inventory_functions.SendInformation;
import com.github.barteksc.pdfviewer.PDFView;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfSmartCopy;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * All state lives on the activity instance, so every AsyncTask started from it reads and writes
 * the same counters and flags. Each task calls disableControl in onPreExecute, which keeps the
 * page buttons from starting an overlapping run while one is in progress.
 */
public class InventoryReportByPagesActivity extends AppCompatActivity {

    private String TAG = "InventoryReportByPages";
    /**
     * edcid names the per-inventory folder under the files directory. edcid_login comes from the
     * preferences key loginEDCID. The two are passed together to every database and step call.
     */
    private String edcid, typeView, name, edcid_login;//Referencia
    private PDFView pdfview;
    private Button btnPreviuosPage, btnNextPages;
    private TextView txtCountPages, txtProgress;
    /**
     * currentPage is 1-based and runs from 1 to totalPage. totalPage is reset from the size of the
     * page list on each AsyncPDF run, so it stays 0 until the first run has read the pages.
     */
    private int currentPage = 1, totalPage = 0;
    /**
     * Holds the page name, without .pdf, of the page AsyncPDF selected last. The signature menu
     * passes it on as signaturePic, so it must match the page on screen.
     */
    private String currentNamePage  = "";
    /**
     * This is the same file name AsyncPDFCompleted writes, and the print and email actions read
     * it.
     */
    private String nameReport;//Nombre del reporte
    private MoveDBHelper dbHelper;
    /**
     * Filled by the first AsyncPDF run and then kept, so later page changes do not query
     * CreateInventoryReport again. data must hold a "pages" list, plus article lists keyed by page
     * name.
     */
    private HashMap<String, Object> data = null;
    private HashMap<String, String> headerData = null;
    /**
     * Holds one entry per page in sorted page order. Next starts the merge only when every entry
     * is marked signed.
     */
    private List<SignaturePages> listSignatures;
    /**
     * rebuildReport forces the next AsyncPDF run to regenerate its page file even if the file
     * exists; it is set after a signature is captured and cleared in onPostExecute. readPages
     * makes the page lists fill only once. isFinish means the last page is showing, and isPreview
     * means the merged report is showing.
     */
    private boolean rebuildReport = false, readPages = false, isFinish = false, isPreview = false;
    private RelativeLayout rlProgress;
    private ProgressBar pbLoad;
    private SharedPreferences sharedPref;
    private InventoryFunctions inventoryFunctions;
    private Toolbar tb;

    /**
     * Used by the AsyncSendFiles constructor to take a snapshot of the network state.
     */
    private String service = Context.CONNECTIVITY_SERVICE;
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    private boolean isConnected;

    /**
     * Holds page names in sorted order, filled once. AsyncPDFCompleted appends .pdf to each name
     * and merges the files in this order.
     */
    private List<String> pdfFilesNames = new ArrayList<>();
    /**
     * Overwritten by AsyncSendFiles with the step records it reads back after its upload attempts.
     */
    List<InventoryStepItem> InventorySteps = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_report_by_pages);

        tb = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(this.tb);

        ActionBar bar = Objects.requireNonNull(getSupportActionBar());
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));

        // The title view is looked up by its resource name at runtime rather than through a
        // compile-time id.
        @SuppressLint("DiscouragedApi")
        TextView TV = (TextView)findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        Bundle extras = getIntent().getExtras();

        dbHelper = new MoveDBHelper(this.getApplicationContext());
        sharedPref = this.getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        inventoryFunctions = new InventoryFunctions(this);

        // A missing key falls back to an empty string.
        if(extras != null){
            this.edcid = extras.getString("edcid", "");
            this.typeView = extras.getString("typeView", "");
            this.name = extras.getString("name", "");
        }

        edcid_login = sharedPref.getString("loginEDCID", "");

        pdfview = (PDFView)findViewById(R.id.pdfView);
        btnPreviuosPage = (Button)findViewById(R.id.btn_previous);
        btnNextPages = (Button)findViewById(R.id.btn_next);
        txtCountPages = (TextView)findViewById(R.id.txtCountPages);
        txtProgress = (TextView)findViewById(R.id.txtProgressInventory);
        rlProgress = (RelativeLayout)findViewById(R.id.rlProgressInventory);
        pbLoad = (ProgressBar)findViewById(R.id.pbLoadInventory);

        connectivity = (ConnectivityManager) getSystemService(service);

        TV.setText("Inventory Report");
        Drawable DRW = ContextCompat.getDrawable(this,R.drawable.ic_icon_back_arrow2);
        tb.setTitle("");
        tb.setNavigationIcon(DRW);
        setSupportActionBar(tb);

        nameReport = "InventoryReport.pdf";
        // Zoom limits for the page viewer: a double tap reaches 2x, and pinching is capped at 3x.
        pdfview.setMidZoom(2f);
        pdfview.setMaxZoom(3);
        listSignatures = new ArrayList<>();
        // Page 1 is shown first, so Previous starts in its inactive look, with no arrow and the
        // primary color.
        btnPreviuosPage.setBackgroundResource(R.color.InventoryColorPrimary);
        btnPreviuosPage.setCompoundDrawables(null, null, null, null);

        btnNextPages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap is handled in three modes, checked in order: in preview it sends the
                // inventory; on the last page it merges the pages if all are signed; otherwise it
                // moves to the next page.
                if(isPreview){
                    new AsyncSendFiles().execute();
                }else {

                    if (isFinish) {

                        boolean isCompleted = true;

                        // The loop stops at the first unsigned page. With an empty list,
                        // isCompleted stays true.
                        for (SignaturePages signaturePage : listSignatures) {
                            if (!signaturePage.isSignature()) {
                                isCompleted = false;
                                break;
                            }
                        }

                        if (isCompleted) {
                            new AsyncPDFCompleted().execute();
                        } else {
                            Toast.makeText(InventoryReportByPagesActivity.this, "Please complete the signature", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        // This check runs before the increment, so leaving page 1 does not switch
                        // Previous to its active look here. AsyncPDF's onPostExecute resets both
                        // buttons after the render anyway.
                        if (currentPage != 1) {
                            btnPreviuosPage.setBackgroundResource(R.color.InventoryColorBackground);
                            btnPreviuosPage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.arrow_left_blue), null, null, null);
                        }

                        currentPage++;

                        // With totalPage 3, moving from page 2 to page 3 disables Next here.
                        // onPostExecute then re-enables it as PREVIEW, because currentPage equals
                        // totalPage.
                        if (currentPage == totalPage) {
                            btnNextPages.setBackgroundResource(R.color.InventoryColorPrimary);
                            btnNextPages.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            btnNextPages.setEnabled(false);
                        }
                        new InventoryReportByPagesActivity.AsyncPDF(currentPage).execute();

                    }
                }
            }
        });

        btnPreviuosPage.setOnClickListener(v -> {

            // In preview, Previous does not change the page. It leaves preview, restores the page
            // counter and the signature menu, and re-renders the current page through the call
            // after the if/else, which runs in both branches.
            if(isPreview){
                txtCountPages.setText("Page " + currentPage + " of " + totalPage);
                btnNextPages.setText("Preview");
                isPreview = false;
                invalidateOptionsMenu();
            }else {

                // onPostExecute disables Previous on page 1, so this path does not normally take
                // currentPage below 1.
                currentPage--;

                if (currentPage != 1) {
                    btnPreviuosPage.setBackgroundResource(R.color.InventoryColorBackground);
                    btnPreviuosPage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.arrow_left_blue), null, null, null);
                } else {
                    btnPreviuosPage.setBackgroundResource(R.color.InventoryColorPrimary);
                    btnPreviuosPage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

            }

            new AsyncPDF(currentPage).execute();
        });

        // The step records track which upload stages have already succeeded, so a later send
        // repeats only the stages whose status is still empty.
        if(inventoryFunctions.existsInventoryStep(edcid_login, edcid)) {

            // For an inventory the helper reports as completed, an empty step item is passed with
            // mode 2.
            if (inventoryFunctions.isACompletedInventory(edcid_login, edcid)) {
                InventoryStepItem inventoryStepItem = new InventoryStepItem();
                inventoryFunctions.crudInventoryStep(edcid_login, edcid, inventoryStepItem, 2);
            }

        }else {

            // On the first visit, five records are created with an empty status using mode 0.
            // AsyncSendFiles later marks each stage "ok" using mode 1.
            List<InventoryStepItem> inventoryStep = new ArrayList<>();
            inventoryStep.add(new InventoryStepItem("sendInfo", ""));
            inventoryStep.add(new InventoryStepItem("sendItemPictures", ""));
            inventoryStep.add(new InventoryStepItem("sendInventoryPictures", ""));
            inventoryStep.add(new InventoryStepItem("sendInventoryReport", ""));
            inventoryStep.add(new InventoryStepItem("isInventoryCompleted", ""));

            for (InventoryStepItem item : inventoryStep) {
                inventoryFunctions.crudInventoryStep(edcid_login, edcid, item, 0);
            }
        }

        // Renders page 1. currentPage is still 1 at this point.
        new AsyncPDF( currentPage).execute();

    }

    /**
     * Reverses disableControl: it restores full opacity and input on the viewer, counter and
     * buttons, and hides the progress overlay. It turns Previous on unconditionally, so callers
     * that need Previous off on page 1 must set that after calling it.
     */
    public void enableControl(){

        pdfview.setEnabled(true);
        pdfview.setAlpha(1.0f);
        btnPreviuosPage.setEnabled(true);
        btnPreviuosPage.setAlpha(1.0f);
        btnNextPages.setEnabled(true);
        btnNextPages.setAlpha(1.0f);
        txtCountPages.setEnabled(true);
        txtCountPages.setAlpha(1.0f);
        rlProgress.setVisibility(View.GONE);
        pbLoad.setVisibility(View.GONE);
        txtProgress.setVisibility(View.GONE);
    }

    /**
     * Dims the viewer, counter and buttons to 10% opacity, disables them, and shows the progress
     * overlay with a loading message. Every task calls it from onPreExecute, on the UI thread.
     */
    public void disableControl(){

        pdfview.setEnabled(false);
        pdfview.setAlpha(0.1f);
        btnPreviuosPage.setEnabled(false);
        btnPreviuosPage.setAlpha(0.1f);
        btnNextPages.setEnabled(false);
        btnNextPages.setAlpha(0.1f);
        txtCountPages.setEnabled(false);
        txtCountPages.setAlpha(0.1f);
        rlProgress.setVisibility(View.VISIBLE);
        pbLoad.setVisibility(View.VISIBLE);
        txtProgress.setVisibility(View.VISIBLE);
        txtProgress.setText("Loading, please wait ...");

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first because invalidateOptionsMenu makes this run again when the
        // mode changes; without the clear, both menus would stack.
        menu.clear();

        // Preview mode gets the print and email menu. Page mode gets the signature menu.
        if(isPreview){
            getMenuInflater().inflate(R.menu.menu_report, menu);
        }else {
            //Make menu inside this page correspond to res/menu/menu_finish_signature.xml
            getMenuInflater().inflate(R.menu.menu_finish_signature, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Only the print item uses super's return value; every handled case falls through to
        // super.onOptionsItemSelected.
        Intent i = null;

        switch(item.getItemId()){
            // Opens the signature screen for the page on screen. Request code 100 is the one
            // onActivityResult matches.
            case R.id.signature:
                i = new Intent(InventoryReportByPagesActivity.this, InventoryFinishSignatureActivity.class);
                i.putExtra("edcid", edcid);
                i.putExtra("name", name);
                i.putExtra("signaturePic", currentNamePage);
                i.putExtra("currentPage", currentPage);
                startActivityForResult(i, 100);
                break;
            case R.id.report_print:
                // Printing streams the merged InventoryReport.pdf from the inventory folder
                // unchanged. The menu holding this item is inflated only in preview mode, which
                // starts after the merge has written that file.
                PrintManager printManager = (PrintManager) InventoryReportByPagesActivity.this.getSystemService(Context.PRINT_SERVICE);
                String jobName = InventoryReportByPagesActivity.this.getString(R.string.app_name) + " Document";
                String path = getFilesDir().toString() + File.separator + edcid;
                final File file = new File(path, nameReport);
                printManager.print(jobName, new PrintDocumentAdapter() {

                    @Override
                    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {

                        InputStream in = null;
                        OutputStream out = null;
                        try {
                            in = new FileInputStream(file);
                            out = new FileOutputStream(destination.getFileDescriptor());
                            byte[] buf = new byte[1024];
                            int bytesRead;
                            // read returns -1 at the end of the stream, and the > 0 test also
                            // stops on a 0-byte read.
                            while ((bytesRead = in.read(buf)) > 0) {
                                out.write(buf, 0, bytesRead);
                            }
                            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onWriteFailed(e.getMessage());
                        }finally {
                            try {
                                if(in != null){
                                    in.close();
                                }
                                if(out != null){
                                    out.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
                        // No page count is given in the document info. Every layout that is not
                        // cancelled reports the content as changed (true), so the framework asks
                        // for a fresh write.
                        if (cancellationSignal.isCanceled()) {
                            callback.onLayoutCancelled();
                        } else {
                            PrintDocumentInfo printDocumentInfo = new PrintDocumentInfo.Builder(nameReport).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
                            callback.onLayoutFinished(printDocumentInfo, true);
                        }
                    }

                }, null);
                break;
            case R.id.report_email:
                // Passes the report as a path relative to the app files directory: separator,
                // edcid, separator, then the report name.
                Util.invokeEmail("", InventoryReportByPagesActivity.this, File.separator+edcid+File.separator+nameReport);
                break;
            // Home acts like Back. It removes the generated page files and the stored signatures
            // for this inventory before closing, so a later visit starts from unsigned, freshly
            // built pages.
            case android.R.id.home:
                deleteFiles();
                dbHelper.deleteInventorySignature(edcid_login, edcid);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 100 is handled. The page number comes from the result extra (0 when
        // absent), and rebuildReport is set so that page's existing file is regenerated with the
        // new signature.
        if(resultCode == RESULT_OK){
            switch(requestCode){
                case 100:
                    int page = data.getIntExtra("currentPage",0);
                    rebuildReport = true;
                    new InventoryReportByPagesActivity.AsyncPDF(page).execute();
                    break;
            }
        }

    }

    /**
     * Shown when AsyncSendFiles ends with isOk false, either after a failed upload stage or after
     * a database error while offline.
     */
    private void showDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(InventoryReportByPagesActivity.this);
        builder.setMessage("The inventory has not been finalized, please try again.");
        builder.setPositiveButton("Ok", null);
        builder.create().show();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /***
     * Invokes the email intent
     */
    private void invokeEmail(String to){

        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.zalvevel.edc_gogistix/"+edcid+File.separator+nameReport));
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[] {to});

        try{
            email.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(email, "Send mail..."));

        }catch(ActivityNotFoundException ex){
            Toast.makeText(InventoryReportByPagesActivity.this, "Error Email", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Deletes each entry directly inside the inventory folder: the page PDFs and the merged
     * report. The folder itself stays, and File.delete fails on any subfolder that is not empty.
     */
    public void deleteFiles(){ //Deleting internal pdf

        String path = getFilesDir().toString()+File.separator+edcid;
        File directory = new File(path);

        if (directory.isDirectory()) {
            Log.d(TAG,"directory ");
            String[] children = directory.list();
            for (int i = 0; i < children.length; i++) {
                new File(path, children[i]).delete();
            }
        }

    }

    /**
     * Back runs the same cleanup as Home: it deletes the generated files and the stored
     * signatures, then closes.
     */
    @Override
    public void onBackPressed() {
        deleteFiles();
        dbHelper.deleteInventorySignature(edcid_login, edcid);
        finish();
    }

    /**
     * Builds or reuses the PDF file for one page and shows it. pageOf is the 1-based page to
     * render. doInBackground returns that page's file name, and onPostExecute loads it from dir.
     */
    private class AsyncPDF extends AsyncTask<Void,Void,String >{

        /**
         * Evaluated when the task is constructed on the UI thread; it points to the edcid folder
         * inside the app files directory.
         */
        private String dir = InventoryReportByPagesActivity.this.getFilesDir().toString() + File.separator + InventoryReportByPagesActivity.this.edcid;
        private int pageOf = 0;

        public AsyncPDF(int page) {
            pageOf = page;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected String doInBackground(Void... voids) {

            // A new report builder is made on each run. The signature and page content for this
            // page are set on it below.
            CreateInventoryReport cInventoryReport = new CreateInventoryReport(edcid_login, edcid, InventoryReportByPagesActivity.this, InventoryReportByPagesActivity.this.dbHelper);

            // Loaded only when the activity fields are still null, so only the first run pays for
            // the query.
            if(data == null)
                data = cInventoryReport.getDataToPdf(); //Called in order to fill the HashMap

            if(headerData == null)
                headerData = cInventoryReport.HeaderData();

            final Document document = new Document();
            String namePdf = "";

            if(data != null){

                //Sorting by page
                List<Pages> pages = (List<Pages>) data.get("pages");
                // Sorting by page number makes list index pageOf - 1 hold page pageOf.
                Collections.sort(pages, new SortbyPage());
                // totalPage is written from the background thread and later read by the button
                // handlers and onPostExecute on the UI thread.
                totalPage = pages != null ? pages.size() : 0;

                // Views cannot be touched from doInBackground, so the counter text is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtCountPages.setText("Page "+pageOf+" of "+totalPage);
                    }
                });

                if(pages != null && pages.size() > 0){

                    // Only the first run fills both lists, in sorted order, so index i in
                    // listSignatures and in pdfFilesNames refers to the same page.
                    if(!readPages){

                        for(Pages page : pages){
                            listSignatures.add(new SignaturePages(page.getPage(), false));
                            pdfFilesNames.add(page.getName());
                        }

                        readPages = true;
                    }

                    // pageOf is 1-based. For example, pageOf 2 gives index 1, the second page
                    // after sorting.
                    Pages p = pages.get(pageOf - 1);

                    // The second underscore-separated token of the page name picks the builder in
                    // the switch below.
                    String[] split = p.getName().split("_");
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();

                    /*
                         An already built page is reused instead of being rebuilt
                         (saves resources and processing time)
                     */
                    File file = new File(dir, p.getName() +".pdf");

                    // mkdir creates only the last folder level, here the edcid folder inside the
                    // files directory. It does nothing if the folder already exists.
                    file.getParentFile().mkdir(); //Create directory of report if not exists (just at the first time, but prevent fails)

                    namePdf = p.getName() + ".pdf";
                    currentNamePage = p.getName();

                    // The page is regenerated when its file is missing, or when rebuildReport was
                    // set after a new signature. Otherwise the file from an earlier visit is shown
                    // as it is.
                    if(!file.exists() || rebuildReport){

                        PdfWriter writer = null;

                        try {

                            // The writer is bound to the document before open. Page size and
                            // margins are set before open so they apply to the first page.
                            writer = PdfWriter.getInstance(document, new FileOutputStream(file));
                            document.setPageSize(PageSize.LETTER);
                            document.setMargins(15f,15f, 20f, 20f);
                            document.open();

                            /*
                            Setup the signature of the user
                             */
                            Image signature = null;
                            // The signature image is looked up by "signature_" plus the page name.
                            // When one exists, each case hands it to the builder and marks the
                            // page signed at index currentPage - 1, the activity's current page.
                            signature = cInventoryReport.setImageSignature(InventoryReportByPagesActivity.this, "signature_"+p.getName());

                            switch (split[1]){
                                case "progear":
                                    // The progear page reads two lists stored under page_pgy and
                                    // page_pgn. It is one of two builders that also receive the
                                    // writer.
                                    List pgc = (List) data.get("page_pgy");
                                    List pgn = (List) data.get("page_pgn");

                                    if(signature != null){
                                        cInventoryReport.setSignatureF(signature);
                                        listSignatures.get(currentPage - 1).setSignature(true);
                                    }

                                    cInventoryReport.ProgearReport(document, writer, headerData, pgc, pgn, true, pageOf, totalPage);

                                    break;
                                case "hv":
                                    /*
                                    Methods to build the High Value pdf page, must include the headerData which contains
                                    all the associated information to fill the header region in the pdf.
                                    */
                                    List articles = (List) data.get(p.getName()); //Get the articles of current col

                                    cInventoryReport.setImageSignature(InventoryReportByPagesActivity.this, "signature_"+p.getName());

                                    if(signature != null){
                                        cInventoryReport.setSignatureF(signature);
                                        listSignatures.get(currentPage - 1).setSignature(true);
                                    }

                                    cInventoryReport.HighValueInventoryReport(document, headerData, articles, true, pageOf, totalPage);

                                    break;
                                case "d":
                                    /*
                                    Methods to build the Descriptive pdf page, must include the headerData which contains
                                    all the associated information to fill the header region in the pdf.
                                    */
                                    articles = (List) data.get(p.getName()); //Get the articles of current col

                                    if(signature != null){
                                        cInventoryReport.setSignatureF(signature);
                                        listSignatures.get(currentPage - 1).setSignature(true);
                                    }

                                    Log.d(TAG, "pageOf: "+pageOf);
                                    Log.d(TAG, "totalPage: "+totalPage);

                                    cInventoryReport.DescriptiveInventoryReport(document, headerData, articles, true, pageOf, totalPage);

                                    break;
                                case "fr":
                                    /*
                                    Methods to build the Firearms pdf page, must include the headerData which contains
                                    all the associated information to fill the header region in the pdf.
                                    */
                                    articles = (List) data.get(p.getName()); //Get the articles of current col

                                    // The firearms page shows the signer's name, read from the
                                    // first row of the signature-initials query. It is an empty
                                    // string when there is no row, and the cursor is closed either
                                    // way.
                                    Cursor infoUser = dbHelper.getSignatureInitials(edcid_login);
                                    String nameUser = "";

                                    if(infoUser != null && infoUser.moveToNext()){
                                        nameUser = infoUser.getString(infoUser.getColumnIndex("nameSignature"));
                                    }
                                    if(infoUser != null){
                                        infoUser.close();
                                    }

                                    if(signature != null){
                                        cInventoryReport.setSignatureF(signature);
                                        listSignatures.get(currentPage - 1).setSignature(true);
                                    }

                                    cInventoryReport.FirearmsInventoryReport(document, headerData, articles, nameUser, true, pageOf, totalPage);

                                    break;
                                case "c":
                                    /*
                                    Methods to build the Container page, must include the headerData which contains
                                    all the associated information to fill the header region in the pdf.
                                    */
                                    Cursor itemsPerContainer = dbHelper.getItemsPerReportContainer(edcid_login, edcid, "pack");
                                    List<itemContainer> containers = new ArrayList<>();
                                    int totalItems = 0, totalCP = 0, totalPBO = 0;

                                    if(itemsPerContainer != null){

                                        while (itemsPerContainer.moveToNext()){

                                            String itemId = itemsPerContainer.getString(itemsPerContainer.getColumnIndex("itemId"));
                                            String cp = itemsPerContainer.getString(itemsPerContainer.getColumnIndex("cp"));
                                            String pbo = itemsPerContainer.getString(itemsPerContainer.getColumnIndex("pbo"));
                                            int itemCount = itemsPerContainer.getInt(itemsPerContainer.getColumnIndex("COUNT(itemId)"));
                                            String container = dbHelper.getNamePerCarton(edcid_login, itemId);
                                            int filedCP = dbHelper.getTypeContainerPerItem(edcid_login, edcid, itemId, "cp");
                                            int filedPBO = dbHelper.getTypeContainerPerItem(edcid_login, edcid, itemId, "pbo");
                                            totalCP += filedCP;
                                            totalPBO += filedPBO;

                                            totalItems += itemCount;
                                            containers.add(new itemContainer(itemId, container, filedCP, filedPBO, itemCount));
                                        }
                                        itemsPerContainer.close();
                                    }

                                    // The totals are handed to the builder as strings in a map.
                                    HashMap<String, String> dataCount = new HashMap<>();
                                    dataCount.put("totalItems", String.valueOf(totalItems));
                                    dataCount.put("totalCP", String.valueOf(totalCP));
                                    dataCount.put("totalPBO", String.valueOf(totalPBO));

                                    articles = (List) data.get(p.getName()); //Get the articles of current col

                                    if(signature != null){
                                        cInventoryReport.setSignatureF(signature);
                                        listSignatures.get(currentPage - 1).setSignature(true);
                                    }

                                    cInventoryReport.ContainerSummaryInventoryReport(document, writer, headerData, articles, dataCount, true, pageOf, totalPage);

                                    break;
                            }

                        } catch (DocumentException | FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {

                            // Closing the document first flushes the page content through the
                            // writer. The writer is closed after that.
                            if(document.isOpen()) {
                                document.close();
                            }

                            if(writer != null){
                                writer.close();
                            }

                        }
                    }else{
                        /*
                        Do not modify anything but it's important use the signature to check every time if the file
                        has or not. In case the pdf has nothing, be able to the operator updates the current file.
                         */
                        Log.d(TAG, "page.getName(): "+p.getName());
                        // Even when the file is reused, the signature lookup still runs, so a page
                        // signed on an earlier run is marked signed in listSignatures.
                        Image signature = cInventoryReport.setImageSignature(InventoryReportByPagesActivity.this, "signature_"+p.getName());

                        if(signature != null){
                            cInventoryReport.setSignatureF(signature);
                            listSignatures.get(currentPage - 1).setSignature(true);
                        }
                    }

                }

            }

            // Stays empty when data or the page list is missing.
            return namePdf;
        }

        @Override
        protected void onPostExecute(String pageName) {
            super.onPostExecute(pageName);

            enableControl();

            // This must come after enableControl, because that call has just turned Previous on
            // even for page 1.
            if(currentPage != 1){
                btnPreviuosPage.setBackgroundResource(R.color.InventoryColorBackground);
                btnPreviuosPage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.arrow_left_blue), null, null, null);
                btnPreviuosPage.setEnabled(true);
            }else{
                btnPreviuosPage.setBackgroundResource(R.color.InventoryColorPrimary);
                btnPreviuosPage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                btnPreviuosPage.setEnabled(false);
            }

            // On the last page, Next becomes PREVIEW and isFinish is set, so the next tap checks
            // the signatures and merges the pages instead of advancing.
            if(currentPage == totalPage){

                btnNextPages.setBackgroundResource(R.color.InventoryColorBackground);
                btnNextPages.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                btnNextPages.setEnabled(true);
                btnNextPages.setText("PREVIEW");
                btnNextPages.setTextColor(getResources().getColor(android.R.color.white));
                isFinish = true;

            }else {

                btnNextPages.setBackgroundResource(R.color.InventoryColorBackground);
                btnNextPages.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_right_blue), null);
                btnNextPages.setEnabled(true);
                btnNextPages.setText("");
                isFinish = false;

            }

            // Cleared so a later visit to any page reuses its cached file unless another signature
            // sets the flag again.
            rebuildReport = false; //Disable the option to build

            File file = new File(dir, pageName);
            // Each page file is opened at its first page in the viewer.
            pdfview.fromFile(file).defaultPage(0).load();

        }
    }

    /**
     * Pairs a page number with whether a signature image was found for it. Next reads only the
     * signature flag.
     */
    private class SignaturePages{

        private int page;
        private boolean signature;
        
        public SignaturePages(int page, boolean signature) {
            this.page = page;
            this.signature = signature;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public boolean isSignature() {
            return signature;
        }

        public void setSignature(boolean signature) {
            this.signature = signature;
        }

    }

    /**
     * Orders pages by ascending page number. Comparing page 3 with page 1 gives 2, a positive
     * result, so page 1 sorts first.
     */
    class SortbyPage implements Comparator<Pages> {
        // Sorting in ascending order of page
        @Override
        public int compare(Pages a, Pages b) {
            return a.getPage() - b.getPage();
        }
    }

    /**
     * Merges the page files into InventoryReport.pdf in the background. failed tells onPostExecute
     * whether to enter preview or stay in page mode.
     */
    private class AsyncPDFCompleted extends AsyncTask<Void, Void, Void>{

        private boolean failed = false;

        public AsyncPDFCompleted() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // All input streams are opened up front and kept in this list, so finally can close
            // them even if the merge stops partway.
            List<InputStream> list = new ArrayList<InputStream>();
            FileOutputStream out = null;

            try {

                String path = getFilesDir().toString() + File.separator + edcid;

                // Files are read in pdfFilesNames order, which is the sorted page order. A missing
                // page file throws FileNotFoundException, an IOException, which sets failed.
                for (String name : pdfFilesNames) {

                    File reportFile = new File(path, name + ".pdf");
                    InputStream input = new FileInputStream(reportFile);
                    list.add(input);

                }

                File file = new File(path, "InventoryReport.pdf");
                Document document = new Document();
                out = new FileOutputStream(file);
                // PdfSmartCopy writes resources that repeat across the page files, such as
                // identical images or fonts, only once in the merged file.
                PdfCopy copy = new PdfSmartCopy(document, out);
                document.open();
                PdfReader[] reader = new PdfReader[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    reader[i] = new PdfReader(list.get(i));
                    copy.addDocument(reader[i]);
                    // freeReader writes out this reader's pages and releases their data before the
                    // next file is read, so memory use does not grow with the page count.
                    copy.freeReader(reader[i]);
                    reader[i].close();
                }
                // Closing the document completes the merged file. The output stream is closed
                // afterwards in finally.
                document.close();

            } catch (DocumentException | IOException e) {
                failed = true;
                e.printStackTrace();
            } finally {
                for (InputStream input : list) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            enableControl();

            // On failure, the view stays in page mode. Previous is set again because enableControl
            // turned it on even for page 1.
            if (failed) {
                btnPreviuosPage.setEnabled(currentPage != 1);
                Toast.makeText(InventoryReportByPagesActivity.this, "The report could not be created, please try again.", Toast.LENGTH_LONG).show();
                return;
            }

            // On success, Next reads FINISH and isPreview is set, so the next tap sends the
            // inventory. The menu is rebuilt with the print and email items.
            btnNextPages.setText("FINISH");
            isPreview = true;
            invalidateOptionsMenu();

            txtCountPages.setText("");

            String path = getFilesDir().toString() + File.separator + edcid;
            File file = new File(path, "InventoryReport.pdf");
            pdfview.fromFile(file).defaultPage(0).load();

        }
    }

    /**
     * Uploads the inventory when online, or queues it for synchronization when offline, and then
     * either leaves for InventoryActivity or shows the retry dialog.
     */
    public class AsyncSendFiles extends AsyncTask<Void, Void, Void>{

        boolean isOk = true;

        public AsyncSendFiles() {

            /**Checking the network status, if isn't connected dont call the method to create and update the module*/
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            Log.d(TAG, "In background");

            // Each of the four stages runs only if its step status is still empty, and it is
            // marked "ok" only when it returns "ok". A failed stage keeps its empty status and is
            // tried again on the next tap.
            if(isConnected){

                SendInformation sendInformation = new SendInformation(InventoryReportByPagesActivity.this);

                InventoryStepItem inventoryStepItemSI = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInfo");
                InventoryStepItem inventoryStepItemSIP = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendItemPictures");
                InventoryStepItem inventoryStepItemSIRP = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInventoryPictures");
                InventoryStepItem inventoryStepItemSIR = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInventoryReport");

                //Sending information inventory
                if(inventoryStepItemSI.getStatus().equals("")){
                    if(sendInformation.newCreateJsonInventoryWithResult(edcid_login, edcid).equals("ok")){
                        inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInfo", "ok"), 1);
                    }
                }

                //Sending information Items Pictures
                if(inventoryStepItemSIP.getStatus().equals("")){
                    if(dbHelper.sendInventoryItemsPicturesWithResult(edcid_login, edcid).equals("ok")){
                        inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendItemPictures", "ok"), 1);
                    }
                }

                //Sending information Inventory Pictures
                if(inventoryStepItemSIRP.getStatus().equals("")){
                    if(dbHelper.sendInventoryJobPicturesWithResult(edcid_login, edcid).equals("ok")){
                        inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInventoryPictures", "ok"), 1);
                    }
                }

                //Sending information Inventory Report (PDF)
                if(inventoryStepItemSIR.getStatus().equals("")){
                    if(dbHelper.sendInventoryReportWithResult(edcid_login, edcid).equals("ok")){
                        inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInventoryReport", "ok"), 1);
                    }
                }

                // The step records are re-read after the attempts. Any step left with an empty
                // status makes isOk false, and the loop stops at the first one.
                InventorySteps = inventoryFunctions.getInventoryStep(edcid_login, edcid);

                for (InventoryStepItem item : InventorySteps) {
                    if (item.getStatus().equals("")) {
                        isOk = false;
                        break;
                    }
                }

                // When no step is pending, the completion step is marked "ok" and the inventory is
                // marked finished.
                if(isOk){
                    inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("isInventoryCompleted", "ok"), 1);
                    dbHelper.updateFinish(edcid,"completed", "NO");
                }

            }else {

                // Offline, the inventory is recorded as a pending "inventory"/"sent" synchronize
                // entry, updating an existing entry or inserting a new one with the same fields,
                // and it is marked finished. Only an SQLiteException here sets isOk to false.
                Cursor isSynchronize = dbHelper.getSynchronize(edcid_login, edcid, "inventory", "sent");

                try{

                    if(isSynchronize != null && isSynchronize.getCount() > 0) {

                        HashMap<String, String> inventorySynchronize = new HashMap<>();
                        inventorySynchronize.put("edcidLogin", edcid_login);
                        inventorySynchronize.put("edcid", edcid);
                        inventorySynchronize.put("estimateId", "");
                        inventorySynchronize.put("type", "inventory");
                        inventorySynchronize.put("action", "sent");
                        inventorySynchronize.put("status", "synchronize");

                        dbHelper.updateSynchronize(inventorySynchronize);

                    }else{

                        HashMap<String, String> inventorySynchronize = new HashMap<>();
                        inventorySynchronize.put("edcidLogin", edcid_login);
                        inventorySynchronize.put("edcid", edcid);
                        inventorySynchronize.put("estimateId", "");
                        inventorySynchronize.put("type", "inventory");
                        inventorySynchronize.put("action", "sent");
                        inventorySynchronize.put("status", "synchronize");

                        dbHelper.insertSynchronize(inventorySynchronize);

                    }

                    dbHelper.updateFinish(edcid,"completed", "NO");

                }catch (SQLiteException e){
                    isOk = false;
                    e.printStackTrace();
                }finally {
                    // The cursor is closed whether the update or insert succeeded or threw.
                    if(isSynchronize != null && !isSynchronize.isClosed()){
                        isSynchronize.close();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            enableControl();

            // On success, opens InventoryActivity with FLAG_ACTIVITY_CLEAR_TOP, which drops the
            // activities above an existing instance, and passes mainmenu false before closing this
            // screen.
            if(isOk){

                Intent i = new Intent(InventoryReportByPagesActivity.this, InventoryActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("mainmenu", false);
                startActivity(i);
                finish();

            }else{
                showDialog();
            }


        }
    }

}
