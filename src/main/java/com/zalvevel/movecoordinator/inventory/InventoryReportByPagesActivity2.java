/*
 * Shows an inventory report as one-page PDFs, lets the user sign each page, merges the pages into
 * one report for preview, print or email, then sends the inventory to the server. AsyncPDF builds
 * or reloads the page in currentPage with iText and caches the report data. On its first run it
 * fills pdfFilesNames and listSignatures in page order, so merging and sending need a page loaded
 * first. Next and Previous move currentPage, while isFinish and isPreview decide whether Next
 * loads, merges or sends. Uploads are tracked as named steps whose status stays empty until a send
 * returns "ok"; offline, a Synchronize row is queued instead.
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
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.model.inventory.report.InventoryStepItem;
import com.zalvevel.movecoordinator.model.inventory.report.itemContainer;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.CreateInventoryReportBySpecialist;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.utilities.inventory_functions.SendInformation;
import com.zalvevel.movecoordinator.utilities.inventory_functions.SpecialistItemList;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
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

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects the extras edcid, typeView and name. Every working file for the job lives in
 * getFilesDir()/edcid: the page PDFs, the signature PNGs and the merged InventoryReport.pdf.
 * Leaving by Home or Back empties that folder.
 */
public class InventoryReportByPagesActivity2 extends AppCompatActivity {

    private static final String TAG = "InventoryReportByPages2";
    /**
     * edcid names the job and its files folder. edcid_login comes from the "loginEDCID"
     * preference, and most database calls take the pair edcid_login and edcid. jobId is looked up
     * from the specialist table in onCreate.
     */
    private String edcid, typeView, name, edcid_login, jobId;

    /**
     * Each send task reads the active network once, before its background work starts, and stores
     * the result in isConnected. That flag picks between uploading now and queuing a Synchronize
     * row.
     */
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;

    private Toolbar tb;
    private PDFView pdfview;
    private Button btnPreviuosPage, btnNextPages;
    private TextView txtCountPages, txtProgress;
    /**
     * currentPage is 1-based. AsyncPDF indexes the sorted pages with pageOf - 1, and the signature
     * flags with currentPage - 1. totalPage stays 0 until the first AsyncPDF counts the pages.
     */
    private int currentPage = 1, totalPage = 0;
    /**
     * Set by AsyncPDF to the last page it built. It is passed as "signaturePic" to the signature
     * screen, so the signature belongs to the page name that AsyncPDF later reads back as
     * "signature_" + name.
     */
    private String currentNamePage = "";
    /**
     * rebuildReport makes AsyncPDF rewrite an existing page file once; it is set after a signature
     * returns and cleared in onPostExecute. readPages keeps the page lists from filling twice.
     * isFinish is true while the last page is shown, so Next merges. isPreview is true while the
     * merged report is shown, so Next sends and Previous returns to the pages.
     */
    private boolean rebuildReport = false, readPages = false, isConnected, isFinish = false, isPreview = false;

    /**
     * Filled on the first AsyncPDF run and reused afterwards. data holds the "pages" list, one
     * list per page keyed by page name, and the "page_pgy" and "page_pgn" lists read by the
     * progear page. headerData feeds the header of every page.
     */
    private HashMap<String, Object> data = null;
    private HashMap<String, String> headerData = null;

    /**
     * isISOStandard holds the string "yes" or "no", not a boolean, and is compared as text
     * throughout. nameReport is the merged file name that print and email use inside the job
     * folder.
     */
    private String isISOStandard, service = Context.CONNECTIVITY_SERVICE, nameReport;

    /**
     * Holds one entry per page in sorted page order. An entry is flagged true once a signature
     * image is found for its page. The merge runs only when every entry is true.
     */
    private List<SignaturePages> listSignatures;

    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;
    private RelativeLayout rlProgress;
    private ProgressBar pbLoad;
    private InventoryFunctions inventoryFunctions;
    /**
     * pdfFilesNames holds the page names without extension, in sorted page order, appended once by
     * AsyncPDF. The merge order and the per-page signature uploads in sendInventory both follow
     * this list.
     */
    private List<String> pdfFilesNames = new ArrayList<>(), signatureFilesNames = new ArrayList<>();
    /**
     * Replaced by the connected branch of the step-upload tasks with the step list read back after
     * the uploads.
     */
    List<InventoryStepItem> InventorySteps = new ArrayList<>();

    /**
     * Set in onCreate. It picks the send path on FINISH: the single-specialist sendInventory, or
     * sendInventoryOfSpecialists through AsyncSendFiles2. It also decides whether a
     * sendItemPictures step is seeded.
     */
    private boolean isOnlyOneSpecialist = false;


    /**
     * Order matters here. edcid must be read from the extras before the ISO lookup and the step
     * calls that key on it. The views must be bound before the button listeners and the first
     * AsyncPDF touch them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_report_by_pages);
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
        // The toolbar title view is found by the resource name "action_bar_title" in the app's own
        // package at run time, not through a compile-time R.id constant.
        @SuppressLint("PrivateResource") final int toolbarTitle = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        final TextView tvTitle = findViewById(toolbarTitle);

        final Bundle b = getIntent().getExtras();

        dbHelper        = new MoveDBHelper(getApplicationContext());
        sharedPref      = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        inventoryFunctions = new InventoryFunctions(this);

        // name is only forwarded to the signature screen. Without extras, edcid, typeView and name
        // keep their field defaults.
        if(b != null) {
            edcid = b.getString("edcid", "");
            typeView = b.getString("typeView", "");
            name = b.getString("name", "");
        }
        edcid_login   = sharedPref.getString("loginEDCID", "");

        // Any value above 0 counts as ISO: 1 gives "yes" and 0 gives "no". The flag then selects
        // the ISO data, the ISO page layouts and the ISO send.
        int ISOStandard = inventoryFunctions.getIsISOByJob(edcid);
        isISOStandard = ISOStandard > 0 ? "yes" : "no";

        pdfview = findViewById(R.id.pdfView);
        btnPreviuosPage = findViewById(R.id.btn_previous);
        btnNextPages = findViewById(R.id.btn_next);
        txtCountPages = findViewById(R.id.txtCountPages);
        txtProgress = findViewById(R.id.txtProgressInventory);

        rlProgress = findViewById(R.id.rlProgressInventory);
        pbLoad = findViewById(R.id.pbLoadInventory);
        connectivity = (ConnectivityManager) getSystemService(service);

        tvTitle.setText("Inventory Report");
        Drawable upArrow = ContextCompat.getDrawable(InventoryReportByPagesActivity2.this, R.drawable.ic_icon_back_arrow2);
        tb.setTitle("");
        tb.setNavigationIcon(upArrow);
        setSupportActionBar(tb);



        // Fixed name for the merged report in the job folder. It is written by AsyncPDFCompleted
        // and read by print and email.
        nameReport = "InventoryReport.pdf";

        // Zoom limits for the page viewer: the middle level is 2x and the maximum is 3x.
        pdfview.setMidZoom(2);
        pdfview.setMaxZoom(3);
        listSignatures = new ArrayList<>();

        // Previous starts styled as inactive, with the primary colour and no arrow, because the
        // screen opens on page 1. AsyncPDF.onPostExecute restyles both buttons after every load.
        btnPreviuosPage.setBackgroundResource(R.color.InventoryColorPrimary);
        btnPreviuosPage.setCompoundDrawables(null, null, null, null);

        // Next has three modes. In preview it sends the inventory. On the last page it checks the
        // signatures and merges. Otherwise it advances one page.
        btnNextPages.setOnClickListener(view -> {

			if(isPreview) {

				// One specialist sends per-page signatures through sendInventory. Several
				// specialists go through AsyncSendFiles2, which sends no signature images.
				if(isOnlyOneSpecialist) {

					if (isISOStandard.equals("yes"))
						new SendISOInformation().execute();
					else
						new SendInventoryInformation().execute();

				} else {

					new AsyncSendFiles2().execute();
				}

			} else {



				// isFinish is set by AsyncPDF.onPostExecute when the page just loaded equals
				// totalPage, so merging is only offered from the last page.
				if (isFinish) {

					// Every page must be signed. With flags [true, false, true] the loop stops at
					// the second entry, shows the toast and skips the merge. An empty list leaves
					// isReady true.
					boolean isReady = true;
					for (SignaturePages signature : listSignatures) {
						if (!signature.isSignature()) {
							isReady = false;
							break;
						}
					}

					if (isReady) {
						new AsyncPDFCompleted().execute();
					} else
						Toast.makeText(InventoryReportByPagesActivity2.this, "Please complete the signature", Toast.LENGTH_LONG).show();
				} else {

					// Previous is restyled as active only when the user was already past page 1
					// before this step. onPostExecute styles it again from the new page anyway.
					if (currentPage != 1) {
						btnPreviuosPage.setBackgroundResource(R.color.InventoryColorBackground);
						btnPreviuosPage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.arrow_left_blue), null, null, null);
					}

					currentPage++;

					// With totalPage 3, stepping from page 2 to 3 disables Next. onPostExecute
					// then re-enables it with the label PREVIEW and sets isFinish to true.
					if (currentPage == totalPage) {
						btnNextPages.setBackgroundResource(R.color.InventoryColorPrimary);
						btnNextPages.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
						btnNextPages.setEnabled(false);
					}

					// The worker reuses the page file when one exists, or builds it when missing
					// or when rebuildReport is set.
					new AsyncPDF(currentPage).execute();
				}
			}
		});

        // In preview, Previous does not change the page. It restores the page label and Next's
        // text, leaves preview, and rebuilds the menu back to the signature menu.
        btnPreviuosPage.setOnClickListener(view -> {

			if(isPreview) {
				txtCountPages.setText("Page " + currentPage + " of " + totalPage);
				btnNextPages.setText("Preview");
				isPreview = false;
				invalidateOptionsMenu();
			} else {

				// This branch relies on Previous being disabled on page 1 by
				// AsyncPDF.onPostExecute, which keeps currentPage from dropping below 1.
				currentPage--;

				if (currentPage != 1) {
					btnPreviuosPage.setBackgroundResource(R.color.InventoryColorBackground);
					btnPreviuosPage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.arrow_left_blue), null, null, null);
				} else {
					btnPreviuosPage.setBackgroundResource(R.color.InventoryColorPrimary);
					btnPreviuosPage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
			}

			// Runs in both modes. After leaving preview it reloads the current page in place of
			// the merged report shown before.
			new AsyncPDF(currentPage).execute();

		});

        // The three lookups read the inventory-step and specialist tables for this login and job.
        // They must run before the seeding below and before any send task.
        boolean existsInventoryStep = inventoryFunctions.existsInventoryStep(edcid_login, edcid);
        isOnlyOneSpecialist = inventoryFunctions.isOnlyOneSpecialist(edcid_login, edcid);
        jobId = inventoryFunctions.getJobIDFromSpecialist(edcid_login, edcid);

        // The steps are seeded only once per login and job, each with an empty, pending status.
        // Later runs find them and keep any "ok" status already earned, so a send that failed
        // partway resumes at the pending steps.
        if(!existsInventoryStep) {

			List<InventoryStepItem> inventorySteps = new ArrayList<>();

			// Only a single-specialist job gets a sendItemPictures step. sendInventory uploads
			// item pictures for it; sendInventoryOfSpecialists never does.
			if (isOnlyOneSpecialist)
				inventorySteps.add(new InventoryStepItem("sendItemPictures", ""));

			inventorySteps.add(new InventoryStepItem("sendInventoryPictures", ""));
			inventorySteps.add(new InventoryStepItem("sendInventoryReport", ""));
			inventorySteps.add(new InventoryStepItem("isInventoryCompleted", ""));

			for (InventoryStepItem is : inventorySteps)
				inventoryFunctions.crudInventoryStep(edcid_login, edcid, is, 0);

		} else {
			// For an inventory already marked completed, crudInventoryStep is called with an empty
			// step item and mode 2, unlike the mode 0 used for seeding.
			if(inventoryFunctions.isACompletedInventory(edcid_login, edcid)) {
				InventoryStepItem step = new InventoryStepItem();
				inventoryFunctions.crudInventoryStep(edcid_login, edcid, step, 2);
			}

		}

        // The first load also fills totalPage, pdfFilesNames and listSignatures, which the buttons
        // and the merge depend on.
        new AsyncPDF(currentPage).execute();

    }

    /**
     * Turns Next and Previous back on unconditionally. Each caller's onPostExecute then applies
     * the state the page or mode calls for.
     */
    public void enableControl() {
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
     * Called from every task's onPreExecute. The buttons are disabled and dimmed to 0.1 alpha, so
     * no second task starts from a tap while one runs, and the overlay shows the loading text.
     */
    public void disableControl() {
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


    /**
     * The menu is chosen by mode. The preview inflates the report menu with the email and print
     * items; page view inflates the signature menu. clear stops items piling up when
     * invalidateOptionsMenu calls this again after isPreview changes.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        if(isPreview)
            getMenuInflater().inflate(R.menu.menu_report, menu);
        else
            getMenuInflater().inflate(R.menu.menu_finish_signature, menu);


        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Orders the pages by ascending page number, so pages numbered 3, 1, 2 come out as 1, 2, 3.
     * AsyncPDF indexes the sorted list by position.
     */
    class SortbyPage implements Comparator<com.zalvevel.movecoordinator.model.inventory.report.Pages> {
        public int compare(com.zalvevel.movecoordinator.model.inventory.report.Pages a, com.zalvevel.movecoordinator.model.inventory.report.Pages b) {
            return a.getPage() - b.getPage();
        }
    }

    /**
     * One record per report page: its page number and whether a signature image has been found for
     * it.
     */
    private class SignaturePages {

        private int page;
        private boolean signature;

        public SignaturePages(final int page, final boolean signature) {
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The back arrow discards the session. It empties the job folder and deletes the
            // stored signatures before closing, just like the hardware Back button.
            case android.R.id.home:
                deleteFiles();
                dbHelper.deleteInventorySignature(edcid_login, edcid);
                InventoryReportByPagesActivity2.this.finish();
                break;
            // Request code 100 must match onActivityResult. currentPage is sent along and comes
            // back in the result, so the signed page can be rebuilt.
            case R.id.signature:

                Intent signatureIntent = new Intent(InventoryReportByPagesActivity2.this, InventoryFinishSignatureActivity.class);
                signatureIntent.putExtra("edcid", edcid);
                signatureIntent.putExtra("name", name);
                signatureIntent.putExtra("signaturePic", currentNamePage);
                signatureIntent.putExtra("currentPage", currentPage);
                startActivityForResult(signatureIntent, 100);
                break;
            case R.id.report_email:
                // The report path is given relative to the app's files folder: separator, edcid,
                // separator, InventoryReport.pdf.
                Util.invokeEmail("", InventoryReportByPagesActivity2.this, File.separator + edcid + File.separator + nameReport);
                break;
            case R.id.report_print:
                // Prints the merged file as it is. The adapter streams its bytes to the print
                // framework rather than laying out pages itself.
                PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
                String jobName = getString(R.string.app_name) + " Document";
                String dirt = this.getFilesDir().toString() + File.separator + edcid;

                final File file = new File(dirt, nameReport);

                printManager.print(jobName, new PrintDocumentAdapter() {
                    @Override
                    public void onLayout(PrintAttributes oldAttributes,
                                         PrintAttributes newAttributes,
                                         CancellationSignal cancellationSignal,
                                         LayoutResultCallback callback,
                                         Bundle metadata) {
                        // A cancelled layout must be reported through onLayoutCancelled, and
                        // nothing else should be called on the callback afterwards.
                        if (cancellationSignal.isCanceled()) {
                            callback.onLayoutCancelled();
                            return;
                        }

                        // No page count is set, so the framework treats the count as unknown and
                        // takes the pages from the written PDF.
                        PrintDocumentInfo pdi = new PrintDocumentInfo
                                .Builder(nameReport)
                                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                                .build();

                        // Passing true reports that the layout changed, so the framework goes on
                        // to request the content through onWrite.
                        callback.onLayoutFinished(pdi, true);
                    }

                    @Override
                    public void onWrite(PageRange[] pages,
                                        ParcelFileDescriptor destination,
                                        CancellationSignal cancellationSignal,
                                        WriteResultCallback callback) {
                        InputStream input = null;
                        OutputStream output = null;

                        try {

                            input = new FileInputStream(file);
                            output = new FileOutputStream(destination.getFileDescriptor());

                            // Copies the file in 1 KB chunks. read returns -1 at the end of the
                            // file, and any non-positive value ends the loop.
                            byte[] buf = new byte[1024];
                            int bytesRead;

                            while ((bytesRead = input.read(buf)) > 0) {
                                output.write(buf, 0, bytesRead);
                            }

                            // The whole file is always written, whatever ranges were requested, so
                            // ALL_PAGES is reported.
                            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});


                        } catch (Exception e) {
                            // Any failure, including a missing report file, is reported to the
                            // print framework with the exception message.
                            e.printStackTrace();
                            callback.onWriteFailed(e.getMessage());
                        } finally {
                            // Both streams are closed whether the copy succeeded or not. A failure
                            // while closing is only printed.
                            try {
                                if (input != null)
                                    input.close();
                                if (output != null)
                                    output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, null);

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful signature result rebuilds a page. rebuildReport forces the page file
        // to be rewritten, so it shows the new signature and its flag is set. The page number
        // comes from the result and defaults to 0 when missing.
        if(resultCode == RESULT_OK && requestCode == 100) {
            int currentPage = data.getIntExtra("currentPage",0);
            rebuildReport = true;
            new AsyncPDF(currentPage).execute();
        }
    }

    /**
     * Shown by the send tasks when isOk ends false: in the step-upload tasks, while a step is
     * still pending; in the offline branches, when the Synchronize write throws an
     * SQLiteException.
     */
    private void showDialog() {

        AlertDialog.Builder alert = new AlertDialog.Builder(InventoryReportByPagesActivity2.this);
        alert.setMessage("The inventory has not been finalized, please try again.");
        alert.setPositiveButton("Ok", null);
        alert.create().show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Builds an email intent whose attachment is a content URI for the job's merged report. It
     * grants read permission on that URI and shows a chooser. A toast appears when no activity can
     * handle the intent.
     */
    private void invokeEmail(String email) {

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);

        intent.putExtra(android.content.Intent.EXTRA_STREAM, (Uri.parse("content://com.zalvevel.edc_gogistix/" + edcid + File.separator + nameReport)));

        intent.setType("message/rfc822");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
        try {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(InventoryReportByPagesActivity2.this, "Error Email", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Deletes every file directly inside the job folder: page PDFs, signature PNGs and the merged
     * report. The folder itself stays. A missing folder does nothing, and individual delete
     * results are not checked.
     */
    public void deleteFiles() {
        String dirt = this.getFilesDir().toString() + File.separator + edcid;
        File dirr = new File(dirt);
        if (dirr.isDirectory())
        {
            Log.d(TAG, "directory ");
            String[] children = dirr.list();
            for (int i = 0; i < children.length; i++) {
                new File(dirt, children[i]).delete();
            }
        }
    }

    /**
     * Leaving by Back drops the generated files and stored signatures, so the next visit rebuilds
     * the pages from scratch.
     */
    @Override
    public void onBackPressed() {
        deleteFiles();
        dbHelper.deleteInventorySignature(edcid_login, edcid);
        InventoryReportByPagesActivity2.this.finish();
    }

    /**
     * Merges the per-page PDFs, in pdfFilesNames order (sorted page order), into
     * InventoryReport.pdf and, when that succeeds, switches to preview mode.
     */
    private class AsyncPDFCompleted extends AsyncTask<Void, Void, Void> {

        /**
         * Set to false by the worker when the merge throws, and read on the UI thread in
         * onPostExecute.
         */
        private boolean isOk = true;

        public AsyncPDFCompleted() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Every page file is opened before output starts. A missing page file throws
            // FileNotFoundException, an IOException, so isOk becomes false and no report is shown.
            List<InputStream> list = new ArrayList<InputStream>();
            FileOutputStream out = null;
            try {
                String dir = getFilesDir().toString() + File.separator + edcid;

                for (String fileName : pdfFilesNames) {
                    File pdfFile = new File(dir, fileName + ".pdf");
                    InputStream is = new FileInputStream(pdfFile);
                    list.add(is);
                }

                // An existing InventoryReport.pdf is overwritten on each merge.
                File file = new File(dir, "InventoryReport.pdf");

                Document document = new Document();
                out = new FileOutputStream(file);
                // PdfSmartCopy copies whole pages from the page files and reuses identical
                // resources, such as fonts, across pages, which keeps the merged file smaller.
                PdfCopy copy = new PdfSmartCopy(document, out);
                document.open();
                PdfReader[] readers = new PdfReader[list.size()];

                // Pages are appended in pdfFilesNames order, which is sorted page order.
                // freeReader flushes what was taken from each reader, so every reader can be
                // closed before the next one opens.
                for (int j = 0; j < list.size(); j++) {
                    readers[j] = new PdfReader(list.get(j));
                    copy.addDocument(readers[j]);
                    copy.freeReader(readers[j]);
                    readers[j].close();
                }

                // Closing the document writes the PDF trailer. Without it the merged file would be
                // incomplete.
                document.close();

            } catch (DocumentException | IOException e) {
                isOk = false;
                e.printStackTrace();
            } finally {
                // All input streams and the output stream are closed quietly on both success and
                // failure.
                for (InputStream is : list)
                    IOUtils.closeQuietly(is);
                IOUtils.closeQuietly(out);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            enableControl();
            // On failure the user stays in page view. Next was re-enabled by enableControl, so the
            // merge can be tried again, and Previous is enabled only away from page 1.
            if (!isOk) {
                btnPreviuosPage.setEnabled(currentPage != 1);
                Toast.makeText(InventoryReportByPagesActivity2.this, "The report could not be created, please try again.", Toast.LENGTH_LONG).show();
                return;
            }
            // On success Next becomes the FINISH send button. The page label is cleared and the
            // merged report opens at its first page, index 0.
            btnNextPages.setText("FINISH");
            isPreview = true;
            invalidateOptionsMenu();
            txtCountPages.setText("");

            String dir = getFilesDir().toString() + File.separator + edcid;

            File file = new File(dir, "InventoryReport.pdf");
            pdfview.fromFile(file).defaultPage(0).load();
        }
    }

    /**
     * Uploads the job pictures and the report steps while they are pending, and marks the
     * inventory completed once no step is left. Offline, it queues an inventory "sent" Synchronize
     * row. The network is read in the constructor, on the UI thread.
     */
    public class AsyncSendFilesSpecialist extends AsyncTask<Void, Void, Void> {

        boolean isOk = true;

        public AsyncSendFilesSpecialist() {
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

            if(isConnected) {
                new SendInformation(InventoryReportByPagesActivity2.this);

                InventoryStepItem sendInventoryPicturesItem = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInventoryPictures");
                InventoryStepItem sendInventoryReportItem = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInventoryReport");

                // Only steps still pending are sent, and a step is marked "ok" only when the
                // upload returns "ok". Steps finished on an earlier try are skipped.
                if(sendInventoryPicturesItem.getStatus().equals("")) {
                    if (dbHelper.sendInventoryJobPicturesWithResult(edcid_login, edcid).equals("ok"))
                        inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInventoryPictures", "ok"), 1);
                }

                if(sendInventoryReportItem.getStatus().equals("")) {
                    if (dbHelper.sendInventoryReportWithResult(edcid_login, edcid).equals("ok"))
                        inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInventoryReport", "ok"), 1);
                }


                // Every step row is read back after the uploads. A single empty status fails the
                // send: for example, pictures "ok" and report still "" gives the dialog, and the
                // report stays pending for the next try.
                InventorySteps = inventoryFunctions.getInventoryStep(edcid_login, edcid);
                for (InventoryStepItem is : InventorySteps) {
                    if (is.getStatus().equals("")) {
                        isOk = false;
                        break;
                    }
                }

                // Completion is recorded only when all steps are "ok". The isInventoryCompleted
                // step is set and the job is marked completed locally.
                if(isOk) {
                    inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("isInventoryCompleted", "ok"), 1);
                    dbHelper.updateFinish(edcid, "completed", "NO");
                }

            } else {

                // Offline, an inventory "sent" row set to status "synchronize" is written. It
                // updates the row when one exists, otherwise inserts one, so a second offline
                // finish leaves one row.
                Cursor c = dbHelper.getSynchronize(edcid_login,edcid, "inventory", "sent");
                try {

                    if(c != null && c.getCount() > 0) {
                        HashMap<String, String> synchronize = new HashMap<>();
                        synchronize.put("edcidLogin", edcid_login);
                        synchronize.put("edcid", edcid);
                        synchronize.put("estimateId", "");
                        synchronize.put("type", "inventory");
                        synchronize.put("action", "sent");
                        synchronize.put("status", "synchronize");

                        dbHelper.updateSynchronize(synchronize);
                    } else {
                        HashMap<String, String> synchronize = new HashMap<>();
                        synchronize.put("edcidLogin", edcid_login);
                        synchronize.put("edcid", edcid);
                        synchronize.put("estimateId", "");
                        synchronize.put("type", "inventory");
                        synchronize.put("action", "sent");
                        synchronize.put("status", "synchronize");

                        dbHelper.insertSynchronize(synchronize);
                    }

                    // The job is marked completed locally even offline. isOk stays true, so the
                    // screen closes as after an online send.
                    dbHelper.updateFinish(edcid, "completed", "NO");

                } catch (final SQLiteException ex) {
                    isOk = false;
                    ex.printStackTrace();
                } finally {
                    if(c != null && !c.isClosed())
                        c.close();

                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            enableControl();

            // On success the inventory screen opens with CLEAR_TOP and "mainmenu" false, and this
            // screen closes. Otherwise the dialog appears and the user can press FINISH again.
            if(isOk) {
                Intent intent = new Intent(InventoryReportByPagesActivity2.this, InventoryActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("mainmenu", false);
                startActivity(intent);
                finish();
            } else
                showDialog();

        }
    }

    /**
     * Sends the single specialist's inventory as FINISH does online: the inventory JSON for the
     * specialist first; the step uploads and signature uploads (one per page of pdfFilesNames) run
     * only after the server answers with status "ok". An ISO inventory (iso) goes out with the ISO
     * JSON and ISO item update. Returns false when a step is still left after the uploads. The
     * main menu's inventory sync sends a finish queued offline (an inventory or inventory-iso
     * "sent" Synchronize row) with it too.
     */
    public static boolean sendInventory(Context context, String edcid_login, String edcid, List<String> pdfFilesNames, boolean iso) {
        // Everything here runs on the caller's thread and makes network calls, so callers run it
        // in the background. The helpers are created from the given context.
        MoveDBHelper dbHelper = new MoveDBHelper(context);
        InventoryFunctions inventoryFunctions = new InventoryFunctions(context);
        String jobId = inventoryFunctions.getJobIDFromSpecialist(edcid_login, edcid);
        boolean isOk = true;
        String result = "";
        SendInformation send = new SendInformation(context);

        // result is "ok" only when the reply has a "data" key and its status is "ok". A reply
        // without "data" throws JSONException, and result stays empty.
        JSONObject json = iso ? send.newCreateJsonInventoryISOToSpecialist(edcid_login, jobId)
                : send.newCreateJsonInventoryToSpecialist(edcid_login, jobId);
        if (json != null) {
            try {
                json.getString("data");
                result = json.getString("status").equals("ok") ? "ok" : "";

                Log.d(TAG, "Result ws json Inventory: " + json.toString());

            } catch (JSONException jsone) {
                Log.d(TAG, "Error ws json Inventory");
                jsone.printStackTrace();
            }
        }

        // When result is not "ok", every later upload is skipped and isOk keeps its initial true.
        if(result.equals("ok")) {
            // the job's whole inventory too, with its last sticker and Move For Hunger boxes
            send.newCreateJsonInventoryWithResult(edcid_login, edcid);

            // The step items are read before any upload. A step is sent only while its status is
            // empty, and marked "ok" only when its upload returns "ok".
            InventoryStepItem sendItemPicturesItem = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendItemPictures");
            InventoryStepItem sendInventoryPicturesItem = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInventoryPictures");
            InventoryStepItem sendInventoryReportItem = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInventoryReport");


            // Uploads run in a fixed order: job pictures, then the report, then item pictures. A
            // failure in one does not stop the next.
            if (sendInventoryPicturesItem.getStatus().equals("")) {
                if (dbHelper.sendInventoryJobPicturesWithResult(edcid_login, edcid).equals("ok"))
                    inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInventoryPictures", "ok"), 1);
            }

            if (sendInventoryReportItem.getStatus().equals("")) {
                if (dbHelper.sendInventoryReportWithResult(edcid_login, edcid).equals("ok"))
                    inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInventoryReport", "ok"), 1);
            }

            if (sendItemPicturesItem.getStatus().equals("")) {
                if (dbHelper.sendInventoryItemsPicturesWithResult(edcid_login, edcid).equals("ok"))
                    inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendItemPictures", "ok"), 1);
            }


            // As in the task versions, one pending step makes the result false and leaves
            // completion unsent, so a later FINISH retries only the pending steps.
            List<InventoryStepItem> InventorySteps = inventoryFunctions.getInventoryStep(edcid_login, edcid);
            for (InventoryStepItem is : InventorySteps) {
                if (is.getStatus().equals("")) {
                    isOk = false;
                    break;
                }
            }

            // Completion is posted to the server before the isInventoryCompleted step and the
            // local completed status are written.
            if(isOk) {
                Log.d(TAG, "send postCompletedInventory");
                RestFulClient.postCompleteInventory(context, edcid);

                inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("isInventoryCompleted", "ok"), 1);
                dbHelper.updateFinish(edcid, "completed", "NO");
            }

            // The items are marked sent whenever the specialist JSON was accepted, whether or not
            // every step finished.
            if (iso)
                inventoryFunctions.updateSentInventoryItemISO(edcid_login, edcid);
            else
                inventoryFunctions.updateSentInventoryItem(edcid_login, edcid);

            // The signature images are read from the same job folder AsyncPDF writes its pages
            // into.
            String dir = context.getFilesDir().toString() + File.separator + edcid;

            String signatureFileName;

            // The cursor is advanced one row per page. Once its rows run out, the last initials
            // read are reused: with one row and three pages, all three uploads carry that row's
            // nameSignature.
            Cursor cSignature = dbHelper.getSignatureInitials(edcid_login);
            String signatureInitials = "";

            for(String fileName : pdfFilesNames) {

                // The page tag is the text after the last underscore, in upper case. For example,
                // a page named p_d_1 gives SIGNATURE_ + edcid + _PAGE_1.
                int pos = fileName.lastIndexOf("_");
                String tag = fileName.substring(pos + 1);
                signatureFileName = "SIGNATURE_" + edcid + "_PAGE_" + tag.toUpperCase();

                // Uses the same base name, "signature_" + page name, that AsyncPDF passes to
                // setImageSignature, plus the .png extension.
                String pictureName = "signature_" + fileName + ".png";
                File finalFile = new File(dir, pictureName);

                if(cSignature != null && cSignature.moveToNext()) {
                    signatureInitials = cSignature.getString(cSignature.getColumnIndexOrThrow("nameSignature"));
                }

                try {
                    String picture;
                    // The whole image is read into memory and Base64-encoded with DEFAULT flags,
                    // which insert line breaks into the text.
                    try (FileInputStream fis = new FileInputStream(finalFile)) {
                        picture = Base64.encodeToString(IOUtils.toByteArray(fis), Base64.DEFAULT);
                    }

                    // The reply is only logged. A missing image or a failed post skips that page's
                    // signature and the loop goes on. None of these uploads changes the returned
                    // value.
                    JSONObject jsonOb = RestFulClient.postInventoryAtDestinationSignatures(context, edcid, picture, signatureFileName, signatureInitials);

                    if (jsonOb != null) {
                        try {
                            jsonOb.getString("data");


                            Log.d(TAG, "Result ws postInventoryAtDestinationSignatures: " + jsonOb.toString());

                        } catch (JSONException jsone) {
                            jsone.printStackTrace();
                        }
                    }



                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }

            }

            if (cSignature != null)
                cSignature.close();

        }

        // true also covers the case where the specialist JSON was not accepted and nothing else
        // was sent.
        return isOk;
    }

    /**
     * The non-ISO single-specialist FINISH. It reads connectivity in onPreExecute, on the UI
     * thread, rather than in the constructor.
     */
    private class SendInventoryInformation extends AsyncTask<Void, Void, Void> {

        private boolean showMsg = false;
        boolean isOk = true;

        public SendInventoryInformation() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Online, the whole send runs in sendInventory with iso false, and its result decides
            // the navigation in onPostExecute.
            if(isConnected) {
                isOk = sendInventory(InventoryReportByPagesActivity2.this, edcid_login, edcid, pdfFilesNames, false);
            } else {

				// Offline, an inventory "sent" row set to status "synchronize" is written: updated
				// when one already exists, otherwise inserted.
				Cursor c = dbHelper.getSynchronize(edcid_login,edcid, "inventory", "sent");
				try {

					if(c != null && c.getCount() > 0) {
						HashMap<String, String> synchronize = new HashMap<>();
						synchronize.put("edcidLogin", edcid_login);
						synchronize.put("edcid", edcid);
						synchronize.put("estimateId", "");
						synchronize.put("type", "inventory");
						synchronize.put("action", "sent");
						synchronize.put("status", "synchronize");

						dbHelper.updateSynchronize(synchronize);
					} else {
						HashMap<String, String> synchronize = new HashMap<>();
						synchronize.put("edcidLogin", edcid_login);
						synchronize.put("edcid", edcid);
						synchronize.put("estimateId", "");
						synchronize.put("type", "inventory");
						synchronize.put("action", "sent");
						synchronize.put("status", "synchronize");

						dbHelper.insertSynchronize(synchronize);
					}

                    // The job is marked completed locally even though nothing was uploaded yet.
                    // isOk stays true unless the database write throws.
                    dbHelper.updateFinish(edcid, "completed", "NO");

				} catch (final SQLiteException ex) {
                    isOk = false;
					ex.printStackTrace();
				} finally {
					if(c != null && !c.isClosed())
						c.close();

				}

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            enableControl();

            // The same navigation as the other send tasks: back to the inventory screen on
            // success, otherwise the "not finalized" dialog.
            if(isOk) {
                Intent intent = new Intent(InventoryReportByPagesActivity2.this, InventoryActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("mainmenu", false);
                startActivity(intent);
                finish();
            } else
                showDialog();
        }
    }

    /**
     * Same flow as SendInventoryInformation, using the ISO JSON and ISO item update
     * (sendInventory with iso).
     */
    private class SendISOInformation extends AsyncTask<Void, Void, Void> {

        boolean isOk = true;

        /**
         * The network is read here, on the UI thread, when the task is created in the Next
         * listener.
         */
        public SendISOInformation() {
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

            // Online, the send runs in sendInventory with iso true, so the ISO JSON is posted and
            // the ISO item update runs.
            if(isConnected) {
                isOk = sendInventory(InventoryReportByPagesActivity2.this, edcid_login, edcid, pdfFilesNames, true);
            } else {

                // The offline row uses type "inventory-iso", unlike the non-ISO tasks. It is still
                // updated when one exists and inserted otherwise.
                Cursor c = dbHelper.getSynchronize(edcid_login,edcid, "inventory-iso", "sent");
                try {

                    if(c != null && c.getCount() > 0) {
                        HashMap<String, String> synchronize = new HashMap<>();
                        synchronize.put("edcidLogin", edcid_login);
                        synchronize.put("edcid", edcid);
                        synchronize.put("estimateId", "");
                        synchronize.put("type", "inventory-iso");
                        synchronize.put("action", "sent");
                        synchronize.put("status", "synchronize");

                        dbHelper.updateSynchronize(synchronize);
                    } else {
                        HashMap<String, String> synchronize = new HashMap<>();
                        synchronize.put("edcidLogin", edcid_login);
                        synchronize.put("edcid", edcid);
                        synchronize.put("estimateId", "");
                        synchronize.put("type", "inventory-iso");
                        synchronize.put("action", "sent");
                        synchronize.put("status", "synchronize");

                        dbHelper.insertSynchronize(synchronize);
                    }

                    dbHelper.updateFinish(edcid, "completed", "NO");

                } catch (final SQLiteException ex) {
                    isOk = false;
                    ex.printStackTrace();
                } finally {
                    if(c != null && !c.isClosed())
                        c.close();

                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            enableControl();

            if(isOk) {
                Intent intent = new Intent(InventoryReportByPagesActivity2.this, InventoryActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("mainmenu", false);
                startActivity(intent);
                finish();
            } else
                showDialog();
        }
    }

    /**
     * A variant of the step uploads that also posts the inventory JSON as a "sendInfo" step and
     * uploads item pictures. Each step is sent only while pending; offline it queues an inventory
     * "sent" row.
     */
    public class AsyncSendFiles extends AsyncTask<Void, Void, Void> {

        boolean isOk = true;

        public AsyncSendFiles() {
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

            if(isConnected) {
                SendInformation send = new SendInformation(InventoryReportByPagesActivity2.this);

                InventoryStepItem sendInfoItem = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInfo");
                InventoryStepItem sendItemPicturesItem = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendItemPictures");
                InventoryStepItem sendInventoryPicturesItem = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInventoryPictures");
                InventoryStepItem sendInventoryReportItem = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInventoryReport");

                // Uploads run in a fixed order: sendInfo JSON, item pictures, job pictures,
                // report. Each one is marked "ok" only on an "ok" result, and later steps still
                // run after an earlier failure.
                if(sendInfoItem.getStatus().equals("")) {
                    if (send.newCreateJsonInventoryWithResult(edcid_login, edcid).equals("ok"))
                        inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInfo", "ok"), 1);
                }

                if(sendItemPicturesItem.getStatus().equals("")) {
                    if (dbHelper.sendInventoryItemsPicturesWithResult(edcid_login, edcid).equals("ok"))
                        inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendItemPictures", "ok"), 1);
                }

                if(sendInventoryPicturesItem.getStatus().equals("")) {
                    if (dbHelper.sendInventoryJobPicturesWithResult(edcid_login, edcid).equals("ok"))
                        inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInventoryPictures", "ok"), 1);
                }

                if(sendInventoryReportItem.getStatus().equals("")) {
                    if (dbHelper.sendInventoryReportWithResult(edcid_login, edcid).equals("ok"))
                        inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInventoryReport", "ok"), 1);
                }


                // All step rows are read back. One empty status stops completion and shows the
                // dialog after the task.
                InventorySteps = inventoryFunctions.getInventoryStep(edcid_login, edcid);
                for (InventoryStepItem is : InventorySteps) {
                    if (is.getStatus().equals("")) {
                        isOk = false;
                        break;
                    }
                }

                if(isOk) {
                    inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("isInventoryCompleted", "ok"), 1);
                    dbHelper.updateFinish(edcid, "completed", "NO");
                }


            } else {

                // The offline path matches the other tasks: the Synchronize row is updated or
                // inserted, and the job is marked completed locally.
                Cursor c = dbHelper.getSynchronize(edcid_login,edcid, "inventory", "sent");
                try {

                    if(c != null && c.getCount() > 0) {
                        HashMap<String, String> synchronize = new HashMap<>();
                        synchronize.put("edcidLogin", edcid_login);
                        synchronize.put("edcid", edcid);
                        synchronize.put("estimateId", "");
                        synchronize.put("type", "inventory");
                        synchronize.put("action", "sent");
                        synchronize.put("status", "synchronize");

                        dbHelper.updateSynchronize(synchronize);
                    } else {
                        HashMap<String, String> synchronize = new HashMap<>();
                        synchronize.put("edcidLogin", edcid_login);
                        synchronize.put("edcid", edcid);
                        synchronize.put("estimateId", "");
                        synchronize.put("type", "inventory");
                        synchronize.put("action", "sent");
                        synchronize.put("status", "synchronize");

                        dbHelper.insertSynchronize(synchronize);
                    }

                    dbHelper.updateFinish(edcid, "completed", "NO");

                } catch (final SQLiteException ex) {
                    isOk = false;
                    ex.printStackTrace();
                } finally {
                    if(c != null && !c.isClosed())
                        c.close();

                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            enableControl();

            if(isOk) {
                Intent intent = new Intent(InventoryReportByPagesActivity2.this, InventoryActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("mainmenu", false);
                startActivity(intent);
                finish();
            } else
                showDialog();
        }
    }

    /**
     * Sends a job of several specialists as FINISH does online: the inventory JSON once per
     * specialist (ISO or not, the replies only logged) and the job's whole inventory, then each
     * step still pending, and the completion when none is left. Returns false when a step is still
     * left. The main menu's inventory sync sends such a finish queued offline (an inventory "sent"
     * Synchronize row) with it too.
     */
    public static boolean sendInventoryOfSpecialists(Context context, String edcid_login, String edcid) {
        MoveDBHelper dbHelper = new MoveDBHelper(context);
        InventoryFunctions inventoryFunctions = new InventoryFunctions(context);
        boolean isOk = true;
        SendInformation send = new SendInformation(context);

        // The step items are read before the JSON posts, so their statuses reflect the state at
        // the start of the call.
        InventoryStepItem sendInventoryPicturesItem = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInventoryPictures");
        InventoryStepItem sendInventoryReportItem = inventoryFunctions.getInventoryStepByName(edcid_login, edcid, "sendInventoryReport");

        JSONObject json;

        boolean isISO, isSent;

        // isSent holds the result of existsJobPictureNotSent. When true, a job-picture-only JSON
        // is posted after the inventory posts.
        isSent = inventoryFunctions.existsJobPictureNotSent(edcid, edcid_login);

        // Any value above 0 means ISO and selects the ISO JSON for each specialist.
        int ISOStandard = inventoryFunctions.getIsISOByJob(edcid);
        isISO = ISOStandard > 0;

        if(isISO) {

            List<SpecialistItemList> specialistList = inventoryFunctions.getSpecialistByShipmentId(edcid_login, edcid);

            if(specialistList.size() > 0) {

                // Each specialist is posted with its own job id and id. An empty list goes
                // straight to the post of the whole inventory.
                for(SpecialistItemList specialist : specialistList) {
                    json = send.newCreateJsonInventoryISOToSpecialist2(edcid_login, specialist.getJobId(), specialist.getId());
                    if (json != null) {
                        try {
                            json.getString("data");
                            json.getString("status").equals("ok");

                            Log.d(TAG, "Result ws json Inventory: " + json.toString());

                        } catch (JSONException jsone) {
                            Log.d(TAG, "Error ws json Inventory");
                            jsone.printStackTrace();
                        }
                    }

                }

            }
            // the job's whole inventory too, with its last sticker and Move For Hunger boxes
            send.newCreateJsonInventoryWithResult(edcid_login, edcid);

        } else {

            List<SpecialistItemList> specialistList = inventoryFunctions.getSpecialistByShipmentId(edcid_login, edcid);

            if(specialistList.size() > 0) {

                // The non-ISO loop mirrors the ISO one, with the non-ISO JSON builder.
                for(SpecialistItemList specialist : specialistList) {
                    json = send.newCreateJsonInventoryToSpecialist2(edcid_login, specialist.getJobId(), specialist.getId());
                    if (json != null) {
                        try {
                            json.getString("data");
                            json.getString("status").equals("ok");

                            Log.d(TAG, "Result ws json Inventory: " + json.toString());

                        } catch (JSONException jsone) {
                            Log.d(TAG, "Error ws json Inventory");
                            jsone.printStackTrace();
                        }
                    }

                }

            }
            // the job's whole inventory too, with its last sticker and Move For Hunger boxes
            send.newCreateJsonInventoryWithResult(edcid_login, edcid);

        }

        // The ISO flag is passed on, so the job-picture JSON matches the job's standard.
        if(isSent) {
            send.newCreateJsonInventorySendOnlyJobPicture(edcid_login, edcid, isISO);
        }


        // Only the job-picture and report steps are uploaded here. A sendItemPictures step seeded
        // for this login and job, if any, would stay pending and block completion.
        if(sendInventoryPicturesItem.getStatus().equals("")) {
            if (dbHelper.sendInventoryJobPicturesWithResult(edcid_login, edcid).equals("ok"))
                inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInventoryPictures", "ok"), 1);
        }

        if(sendInventoryReportItem.getStatus().equals("")) {
            if (dbHelper.sendInventoryReportWithResult(edcid_login, edcid).equals("ok"))
                inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("sendInventoryReport", "ok"), 1);
        }


        // One pending step stops completion and makes the result false, so the task shows the
        // dialog.
        List<InventoryStepItem> InventorySteps = inventoryFunctions.getInventoryStep(edcid_login, edcid);
        for (InventoryStepItem is : InventorySteps) {
            if (is.getStatus().equals("")) {
                isOk = false;
                break;
            }
        }

        // The completion post runs first, then the isInventoryCompleted step is marked and the
        // local completed status is written.
        if(isOk) {
			RestFulClient.postCompleteInventory(context, edcid);

            inventoryFunctions.crudInventoryStep(edcid_login, edcid, new InventoryStepItem("isInventoryCompleted", "ok"), 1);
            dbHelper.updateFinish(edcid, "completed", "NO");
        }


        return isOk;
    }

    /**
     * The multi-specialist FINISH. The network is read at construction; online it calls
     * sendInventoryOfSpecialists, offline it queues an inventory "sent" row.
     */
    public class AsyncSendFiles2 extends AsyncTask<Void, Void, Void> {

        boolean isOk = true;

        public AsyncSendFiles2() {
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

            if(isConnected) {
                // The static method does all the uploads. Its boolean decides between leaving the
                // screen and showing the dialog.
                isOk = sendInventoryOfSpecialists(InventoryReportByPagesActivity2.this, edcid_login, edcid);
            } else {

                // The offline row uses type "inventory", updated when one exists and inserted
                // otherwise, and the job is marked completed locally.
                Cursor c = dbHelper.getSynchronize(edcid_login,edcid, "inventory", "sent");
                try {

                    if(c != null && c.getCount() > 0) {
                        HashMap<String, String> synchronize = new HashMap<>();
                        synchronize.put("edcidLogin", edcid_login);
                        synchronize.put("edcid", edcid);
                        synchronize.put("estimateId", "");
                        synchronize.put("type", "inventory");
                        synchronize.put("action", "sent");
                        synchronize.put("status", "synchronize");

                        dbHelper.updateSynchronize(synchronize);
                    } else {
                        HashMap<String, String> synchronize = new HashMap<>();
                        synchronize.put("edcidLogin", edcid_login);
                        synchronize.put("edcid", edcid);
                        synchronize.put("estimateId", "");
                        synchronize.put("type", "inventory");
                        synchronize.put("action", "sent");
                        synchronize.put("status", "synchronize");

                        dbHelper.insertSynchronize(synchronize);
                    }

                    dbHelper.updateFinish(edcid, "completed", "NO");

                } catch (final SQLiteException ex) {
                    isOk = false;
                    ex.printStackTrace();
                } finally {
                    if(c != null && !c.isClosed())
                        c.close();

                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            enableControl();

            // The same exit as the other send tasks: clear to the inventory screen on success,
            // otherwise the dialog.
            if(isOk) {
                Intent intent = new Intent(InventoryReportByPagesActivity2.this, InventoryActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("mainmenu", false);
                startActivity(intent);
                finish();
            } else
                showDialog();
        }
    }

    /**
     * Builds, or reuses, the PDF for one page on a worker thread and loads it into the viewer. The
     * result is the file name "<page>.pdf", or an empty string when there are no pages.
     */
    private class AsyncPDF extends AsyncTask<Void, Void, String> {

        /**
         * The folder path is fixed when the task is created. edcid is set in onCreate before any
         * task is created there.
         */
        private String dir = getFilesDir().toString() + File.separator + edcid;
        /**
         * A 1-based page number. The page at index pageOf - 1 of the sorted list is built.
         */
        private int pageOf = 0;

        public AsyncPDF(int pageOf) {
            this.pageOf = pageOf;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected String doInBackground(Void... voids) {

            CreateInventoryReportBySpecialist inventoryReportBySpecialist = new CreateInventoryReportBySpecialist(edcid_login, edcid,InventoryReportByPagesActivity2.this, dbHelper);
            // The report data is loaded once per activity and reused for every page. ISO jobs use
            // getDataToPdfISO, the others getDataToPdf2.
            if(data == null) {
                if(isISOStandard.toLowerCase().equals("yes"))
                    data = inventoryReportBySpecialist.getDataToPdfISO();
                else
                    data = inventoryReportBySpecialist.getDataToPdf2();
            }

            if(headerData == null)
                headerData = inventoryReportBySpecialist.HeaderData();

            Document document = new Document();
            PdfWriter writer = null;

            String fileName = "";

            com.zalvevel.movecoordinator.model.inventory.report.Pages page = null;

            if(data != null) {
                // The pages are sorted ascending in place, so list position follows page number,
                // matching the order in pdfFilesNames and listSignatures.
                List<com.zalvevel.movecoordinator.model.inventory.report.Pages> listPages = (List<com.zalvevel.movecoordinator.model.inventory.report.Pages>) data.get("pages");
                Collections.sort(listPages, new SortbyPage());
                totalPage = listPages != null ? listPages.size() : 0;

                // The label is set through runOnUiThread because doInBackground runs off the UI
                // thread. totalPage here is the count just computed.
                runOnUiThread(() -> {
					txtCountPages.setText("Page " + pageOf + " of " + totalPage);
				});



                if(listPages != null && listPages.size() > 0) {

                    // The name and signature lists are filled on the first run only. Later page
                    // loads and rebuilds would otherwise add duplicates and shift the signature
                    // flags.
                    if(!readPages) {
                        for (com.zalvevel.movecoordinator.model.inventory.report.Pages item : listPages) {
							listSignatures.add(new SignaturePages(item.getPage(), false));
                            pdfFilesNames.add(item.getName());
                        }

                        readPages = true;
                    }

                    // With pageOf 2 and pages sorted as 1, 2, 3, index 1 gives page 2.
                    page = listPages.get(pageOf - 1);

                    // The page's own job id scopes the container queries in the "c" case. A null
                    // id becomes an empty string.
                    String hereJobId = "";
                    if(page.getJobId() != null)
                        hereJobId = page.getJobId();

                    // The page name is split on underscores, and element 1 picks the layout. A
                    // name like x_d_1 selects "d", the descriptive report.
                    String[] nameF = page.getName().split("_");

                    // The returned name is used by onPostExecute to load the file, even when the
                    // page was not rebuilt.
                    fileName = page.getName() + ".pdf";

                    // mkdir creates the job folder, one level only, when it is missing;
                    // getFilesDir already exists.
                    File file = new File(dir, page.getName() + ".pdf");
                    file.getParentFile().mkdir();

                    // Recorded before any build, so the signature menu item targets this page.
                    currentNamePage = page.getName();

                    // An existing page file is reused unless rebuildReport is set. In that case
                    // only the signature flag is refreshed from the stored image.
                    if (!file.exists() || rebuildReport) {

						try {
							// The writer binds the document to the page file. The page is US
							// Letter, with margins of 15 on the left and right and 20 on the top
							// and bottom, in points.
							writer = PdfWriter.getInstance(document, new FileOutputStream(file));
							document.setPageSize(PageSize.LETTER);
							document.setMargins(15, 15, 20, 20);
							document.open();

							// The stored signature image is looked up once for the page. A
							// non-null image is drawn into the page and marks the page as signed.
							Image image = inventoryReportBySpecialist.setImageSignature(InventoryReportByPagesActivity2.this, "signature_"+ page.getName());

							// the second part of the page name selects the report type
							switch (nameF[1]) {

								// Builds a high-value page from the list stored under the page's
								// name, using the ISO layout for ISO jobs.
								case "hv":

									List list = (List) data.get(page.getName());

									inventoryReportBySpecialist.setImageSignature(InventoryReportByPagesActivity2.this, "signature_" + page.getName());

									if (image != null) {
										inventoryReportBySpecialist.setSignatureF(image);
										listSignatures.get(currentPage - 1).setSignature(true);
									}

									if(isISOStandard.toLowerCase().equals("yes")) {
										inventoryReportBySpecialist.HighValueInventoryReportISO(document, headerData, list, true, pageOf, totalPage);
									} else {
										inventoryReportBySpecialist.HighValueInventoryReport2(document, headerData, list, true, pageOf, totalPage);
                                    }

									break;
								// The progear page reads the two fixed keys page_pgy and page_pgn
								// instead of its page name. It also passes the writer to the
								// layout.
								case "progear":

									List listHighValue = (List) data.get("page_pgy");
									List listDivertible = (List) data.get("page_pgn");


									if (image != null) {
										inventoryReportBySpecialist.setSignatureF(image);
										listSignatures.get(currentPage - 1).setSignature(true);
									}

									if(isISOStandard.toLowerCase().equals("yes")) {
										inventoryReportBySpecialist.ProgearReportISO(document, writer, headerData, listHighValue, listDivertible, true, pageOf, totalPage);
									}
									else
										inventoryReportBySpecialist.ProgearReport2(document, writer, headerData, listHighValue, listDivertible, true, pageOf, totalPage);

									break;
								// The firearms page uses one layout for ISO and non-ISO jobs. It
								// adds the signature initials from the first row of
								// getSignatureInitials, or an empty string when there are none.
								case "fr":


									String nameSignature = "";

									Cursor cSignature = dbHelper.getSignatureInitials(edcid_login);
									if(cSignature != null && cSignature.moveToNext())
										nameSignature = cSignature.getString(cSignature.getColumnIndexOrThrow("nameSignature"));
									if(cSignature != null)
										cSignature.close();

									List listFirearms = (List) data.get(page.getName());

									if (image != null) {
										inventoryReportBySpecialist.setSignatureF(image);
										listSignatures.get(currentPage - 1).setSignature(true);
									}

									inventoryReportBySpecialist.FirearmsInventoryReport2(document, headerData, listFirearms, nameSignature, true, pageOf, totalPage);

									break;
								// Builds a descriptive page from the list under the page's name,
								// choosing the ISO or non-ISO layout.
								case "d":
									List listDescriptive = (List) data.get(page.getName());

									if (image != null) {
										inventoryReportBySpecialist.setSignatureF(image);
										listSignatures.get(currentPage - 1).setSignature(true);
									}

									Log.d(TAG, "pageOf: " + pageOf);
									Log.d(TAG, "totalPage: " + totalPage);

									if(isISOStandard.toLowerCase().equals("yes"))
										inventoryReportBySpecialist.DescriptiveInventoryReportBySpecialistISO(document, headerData, listDescriptive, true, pageOf, totalPage);
									else
										inventoryReportBySpecialist.DescriptiveInventoryReportBySpecialist2(document, headerData, listDescriptive, true, pageOf, totalPage);

									break;
								// Builds the container summary. ISO totals come from the item list
								// in data; non-ISO totals come from the pack query cursor, one row
								// per item.
								case "c":

									Cursor c = dbHelper.getItemsPerReportContainer(edcid_login, hereJobId, "pack");
									List<itemContainer> listContainers = null;
									if (isISOStandard.toLowerCase().equals("yes")) {
										List containerList = (List) data.get(page.getName());

										if (containerList != null) {

											// Totals are summed per item. For example, two items
											// with cp 2 and 1, pbo 0 and 3, and counts 5 and 4
											// give totalCP 3, totalPBO 3 and totalItems 9.
											int totalItems = 0, totalCp = 0, totalPbo = 0;

											// The ISO counts come from getTypeContainerPerItemISO,
											// keyed by the job, not by the page's job id.
											for (Object element : containerList) {
												itemContainer container = (itemContainer) element;

												int totalContainerPerItemCP = dbHelper.getTypeContainerPerItemISO(edcid_login, edcid, container.getItemId(), "cp");
												int totalContainerPerItemPBO = dbHelper.getTypeContainerPerItemISO(edcid_login, edcid, container.getItemId(), "pbo");

												totalCp += totalContainerPerItemCP;
												totalPbo += totalContainerPerItemPBO;
												totalItems += container.getCountItems();
											}

											HashMap<String, String> summary = new HashMap<>();
											summary.put("totalItems", String.valueOf(totalItems));
											summary.put("totalCP", String.valueOf(totalCp));
											summary.put("totalPBO", String.valueOf(totalPbo));

											if (image != null) {
												inventoryReportBySpecialist.setSignatureF(image);
												listSignatures.get(currentPage - 1).setSignature(true);
											}

											inventoryReportBySpecialist.ContainerSummaryInventoryReportISO(document, writer, headerData, containerList, summary, true, pageOf, totalPage);
										}

									} else {
										// Non-ISO totals are read row by row from the cursor:
										// itemId, cp, pbo and the grouped COUNT(itemId). The
										// per-item cp and pbo counts come from
										// getTypeContainerPerItem for the page's job id.
										int totalItems = 0, totalCp = 0, totalPbo = 0;
										listContainers = new ArrayList<>();

										if (c != null) {
											while (c.moveToNext()) {

												String packName = "";
												String itemId  = c.getString(c.getColumnIndexOrThrow("itemId"));
												String cp = c.getString(c.getColumnIndexOrThrow("cp"));
												String pbo = c.getString(c.getColumnIndexOrThrow("pbo"));
												int countItems = c.getInt(c.getColumnIndexOrThrow("COUNT(itemId)"));

												packName = dbHelper.getNamePerCarton(edcid_login, itemId);

												int totalContainerPerItemCP = dbHelper.getTypeContainerPerItem(edcid_login, hereJobId, itemId, "cp");
												int totalContainerPerItemPBO = dbHelper.getTypeContainerPerItem(edcid_login, hereJobId, itemId, "pbo");

												totalCp += totalContainerPerItemCP;
												totalPbo += totalContainerPerItemPBO;
												totalItems += countItems;

												listContainers.add(new itemContainer(itemId, packName, totalContainerPerItemCP, totalContainerPerItemPBO, countItems));
											}
										}

										HashMap<String, String> summary = new HashMap<>();
										summary.put("totalItems", String.valueOf(totalItems));
										summary.put("totalCP", String.valueOf(totalCp));
										summary.put("totalPBO", String.valueOf(totalPbo));

										List listContainer = (List) data.get(page.getName());

										if (image != null) {
											inventoryReportBySpecialist.setSignatureF(image);
											listSignatures.get(currentPage - 1).setSignature(true);
										}

										inventoryReportBySpecialist.ContainerSummaryInventoryReport2(document, writer, headerData, listContainer, summary, true, pageOf, totalPage);
									}
									// The cursor is opened for both branches and closed here in
									// both, even though only the non-ISO branch reads it.
									if (c != null)
										c.close();
									break;
							}
						} catch (DocumentException | FileNotFoundException e) {
							// Layout and file errors are only printed. The file name is still
							// returned, so the viewer loads whatever was written.
							e.printStackTrace();
						} finally {

                            // Closing the document finishes the PDF. The writer is closed after
                            // it, in both the success and failure paths.
                            if(document.isOpen())
                                document.close();

                            if(writer != null)
                                writer.close();
                        }
					} else {
						// For a reused page, only the signature image is checked, to keep the
						// page's signature flag current.
						Log.d(TAG, "page.getName(): " + page.getName());
						Image signatureImage = inventoryReportBySpecialist.setImageSignature(InventoryReportByPagesActivity2.this, "signature_"+ page.getName());
						if(signatureImage != null) {
							inventoryReportBySpecialist.setSignatureF(signatureImage);
							listSignatures.get(currentPage - 1).setSignature(true);
						}
					}
                }
            }

            // The name is empty when no data or no pages were found.
            return fileName;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Button states are restored after enableControl from currentPage and totalPage as
            // they stand now.
            enableControl();

            // Previous is disabled on page 1, which is what stops the Previous listener from going
            // below page 1.
            if(currentPage != 1) {
                btnPreviuosPage.setBackgroundResource(R.color.InventoryColorBackground);
                btnPreviuosPage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.arrow_left_blue), null, null, null);
                btnPreviuosPage.setEnabled(true);
            } else {
                btnPreviuosPage.setBackgroundResource(R.color.InventoryColorPrimary);
                btnPreviuosPage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                btnPreviuosPage.setEnabled(false);
            }

            // On the last page, Next becomes PREVIEW and isFinish turns true, so the next tap
            // checks signatures and merges. With totalPage 3, that is page 3.
            if(currentPage == totalPage) {
                btnNextPages.setBackgroundResource(R.color.InventoryColorBackground);
                btnNextPages.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
                btnNextPages.setEnabled(true);
                btnNextPages.setText("PREVIEW");
                btnNextPages.setTextColor(getResources().getColor(android.R.color.white));
                isFinish = true;
            } else {
                btnNextPages.setBackgroundResource(R.color.InventoryColorBackground);
                btnNextPages.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(R.drawable.arrow_right_blue), null);
                btnNextPages.setEnabled(true);
				btnNextPages.setText("");
				isFinish = false;
            }

			// A rebuild applies to one load only, so later page turns reuse the files again.
			rebuildReport = false;

			// The file is loaded relative to the job folder. With an empty name, the path points
			// to the folder itself.
			File file = new File(dir, s);
			pdfview.fromFile(file).defaultPage(0).load();
        }
    }
}
