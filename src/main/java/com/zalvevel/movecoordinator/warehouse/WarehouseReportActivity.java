/*
 * Builds a shipment label PDF on a background task from the local database, shows it, and lets the
 * user print or email it. onCreate reads storageId and shipmentId from the launch intent and
 * starts AsyncPDF. That task queries the shipment and its pieces and passes a map of label fields
 * and a list of Item objects to WarehouseReport.createPDF. onPostExecute then loads the file named
 * by reportName from the app's files directory into the PDF view. The print and email actions use
 * a file of that same name. While the task runs, inProgress is set and menu selections do nothing
 * until enableControl clears it.
 */
package com.zalvevel.movecoordinator.warehouse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.warehouse.Reports.WarehouseReport;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class WarehouseReportActivity extends AppCompatActivity {

    //UI Components
    private ProgressBar pbWarehouseLoad;
    /**
     * Overlay shown together with the progress bar while the report is being built.
     */
    private RelativeLayout rlWarehouseProgress;
    private PDFView pdfview;

    //Widgets
    private Toolbar tb;

    // Activity and View Objects
    private final String TAG = "ReportActivity";
    private Context context;
    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    /**
     * Handle to the running AsyncPDF, kept so onBackPressed can cancel it.
     */
    private AsyncTask loadWarehouse;
        /**
         * One file name shared by the PDF view, the print job's file and document name, and the
         * email attachment URI, so changing it changes all of them together.
         */
        private String reportName = "Shipment_Label.pdf";



    //Local Variables
    private String shipmentId, loginId, token, username, storageId;

    // Control Variables
    private int coordinatorType;
    /**
     * True from disableControl to enableControl; while true, onOptionsItemSelected skips every
     * action, including the home button.
     */
    private boolean inProgress = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_warehouse_report);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException here if no action bar was installed, rather than failing on
        // the next line.
        Objects.requireNonNull(actionBar);
        // With only DISPLAY_SHOW_CUSTOM set, the default title and home display are off, so the
        // visible title is the custom text view set below.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.WarehouseBar));

        // The title view is found by resource name at run time; if no id of that name exists,
        // getIdentifier returns 0, findViewById returns null and setText throws.
        TextView barTitle = (TextView)findViewById(this.getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        barTitle.setText("SHIPMENT LABEL");

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(drawable);


        setSupportActionBar(tb);

        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        pdfview = findViewById(R.id.pdfView);
        rlWarehouseProgress = findViewById(R.id.rlWarehouseProgress);
        pbWarehouseLoad = findViewById(R.id.pbWarehouseLoad);

        // Without extras both IDs stay null; with extras, a missing key gives an empty string.
        // Either value goes to the database queries as is.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            storageId = extras.getString("storageId", "");
            shipmentId = extras.getString("shipmentId", "");
        }

        // Started last because onPreExecute and doInBackground use the views and dbHelper assigned
        // above.
        loadWarehouse = new AsyncPDF().execute();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_print_report, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void enableControl() {
        pdfview.setEnabled(true);
        pdfview.setAlpha((float) 1);
        rlWarehouseProgress.setVisibility(View.GONE);
        pbWarehouseLoad.setVisibility(View.GONE);
        inProgress = false;
    }

    private void disableControl() {
        pdfview.setEnabled(false);
        // Dims the PDF view to 10% opacity so the progress overlay stands out.
        pdfview.setAlpha((float) .10);
        rlWarehouseProgress.setVisibility(View.VISIBLE);
        pbWarehouseLoad.setVisibility(View.VISIBLE);
        inProgress = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!inProgress) {
            int id = item.getItemId();

            switch (id) {
                case android.R.id.home:
                    // The caller gets back the intent that launched this screen.
                    setResult(RESULT_OK, getIntent());
                    finish();

                    break;
                case R.id.report_print:
                    PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
                    String jobName = getString(R.string.app_name) + " Document";

                    // The file is only named here; onWrite opens it later, when the print
                    // framework asks for the content.
                    final File file = new File(getFilesDir().toString(), reportName);

                    // Passing null attributes lets the print dialog start from its default
                    // settings.
                    printManager.print(jobName, new PrintDocumentAdapter() {

                        @Override
                        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                            InputStream in = null;
                            OutputStream out = null;
                            try {
                                in = new FileInputStream(file);
                                out = new FileOutputStream(destination.getFileDescriptor());

                                // Copies the file in 1024-byte chunks until read returns -1 at end
                                // of file; a 2500-byte file goes out as 1024, 1024 and 452 bytes.
                                byte[] buf = new byte[1024];
                                int bytesRead;

                                while ((bytesRead = in.read(buf)) > 0) {
                                    out.write(buf, 0, bytesRead);
                                }

                                // The whole file is copied whatever pages were asked for, so the
                                // result reports all pages.
                                callback.onWriteFinished(new PageRange[]{
                                        PageRange.ALL_PAGES
                                });

                            } catch (Exception e) {
                                // reported as failed; the streams are closed below
                                callback.onWriteFailed(e.toString());
                            } finally {
                                try {
                                    if (in != null) in.close();
                                    if (out != null) out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                            // A layout cancelled before it starts must be reported through
                            // onLayoutCancelled and must not also finish.
                            if (cancellationSignal.isCanceled()) {
                                callback.onLayoutCancelled();
                                return;
                            }

                            // No page count is set, so the print framework works it out from the
                            // written PDF.
                            PrintDocumentInfo pdi = new PrintDocumentInfo.Builder(reportName)
                                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                                    .build();

                            // Passing true says the content changed, so the framework calls
                            // onWrite for this layout.
                            callback.onLayoutFinished(pdi, true);

                        }
                    }, null);

                    break;
                case R.id.report_email:
                    invokeEmail("");
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a mail chooser with the report attached; the given address is the only recipient, and
     * the menu passes an empty string so the user fills it in.
     */
    private void invokeEmail(String email) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        File outputFile = new File(getFilesDir(), reportName);
        // The attachment goes as a content URI ending in reportName, not as a file path.
        Uri uri = Uri.parse("content://com.zalvevel.edc_gogistix/"+reportName);

        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The rfc822 type limits the chooser to apps that handle mail messages.
        emailIntent.setType("message/rfc822");

        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ email });


        try {
            // ActivityNotFoundException is caught for the case where no app can take the intent,
            // and a toast is shown instead.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "Error Email", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Cancelling makes the task run onCancelled, which calls enableControl, in place of
        // onPostExecute.
        if (loadWarehouse != null) {
            loadWarehouse.cancel(true);
        }

        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
        finish();
    }

    /**
     * Gathers the label fields and pieces off the main thread, then shows the PDF on it. items and
     * created persist on the instance, so onPostExecute decides from them what to show.
     */
    private class AsyncPDF extends AsyncTask<Void, Void, HashMap<String,Object>> {

        private String shipper = "", from = "", to = "", reference = "", code = "";
        private List<Item> items = new ArrayList<>();
        private boolean created;

        @Override
        protected void onPreExecute() {
            disableControl();
        }

        @Override
        protected HashMap<String,Object> doInBackground(Void... voids) {
            HashMap<String,Object> report = new HashMap<>();
            // The report writer gets the activity and the same database helper the queries below
            // use.
            WarehouseReport pdf = new WarehouseReport(WarehouseReportActivity.this, dbHelper);

            Cursor cur = dbHelper.getShipmentWarehousePerId(shipmentId);

            // Only the first shipment row is read. With no row the map stays empty, but the pieces
            // are still loaded and createPDF still runs if any exist.
            if (cur != null && cur.moveToNext()) {
                String shipper2 = cur.getString(cur.getColumnIndex("FullName"));
                String reference = cur.getString(cur.getColumnIndex("Reference"));
                int weight = cur.getInt(cur.getColumnIndex("BookedWeight"));
                String from1 = cur.getString(cur.getColumnIndex("PickupAddress1"));
                String from2 = cur.getString(cur.getColumnIndex("PickupAddress2"));
                String to1 = cur.getString(cur.getColumnIndex("DeliveryAddress1"));
                String to2 = cur.getString(cur.getColumnIndex("DeliveryAddress2"));
                String pickupCity = cur.getString(cur.getColumnIndex("PickupCity"));
                String deliveryCity = cur.getString(cur.getColumnIndex("DeliveryCity"));
                String pickupCounty = cur.getString(cur.getColumnIndex("PickupCounty"));
                String deliveryCounty = cur.getString(cur.getColumnIndex("DeliveryCounty"));
                String PickupCountry = cur.getString(cur.getColumnIndex("PickupCountry"));
                String DeliveryCountry = cur.getString(cur.getColumnIndex("DeliveryCountry"));

                String pickupZip = cur.getString(cur.getColumnIndex("pickupZip"));
                String pickupState = cur.getString(cur.getColumnIndex("pickupState"));
                String deliveryZip = cur.getString(cur.getColumnIndex("deliveryZip"));
                String deliveryState = cur.getString(cur.getColumnIndex("deliveryState"));

                String codeOfService = cur.getString(cur.getColumnIndex("codeOfService"));
                int IsDomestic = cur.getInt(cur.getColumnIndex("IsDomestic"));

                shipper = shipper2;
                this.reference = reference;
                // Parts are joined with single spaces and a null column appears as the text
                // "null".
                from = from1 + " " + pickupCity + " " + pickupState + " " + pickupZip + " " + PickupCountry;
                // Unlike from, a comma separates city and state: "12 Main St", "Springfield",
                // "IL", "62701", "US" gives "12 Main St Springfield,IL 62701 US".
                to = to1 + " " + deliveryCity + "," + deliveryState + " " + deliveryZip + " " + DeliveryCountry;
                code = codeOfService;

                report.put("shipper", shipper);
                report.put("reference", reference);
                report.put("from", from);
                report.put("to", to);
                report.put("code", code);
            }

            if (cur != null) {
                cur.close();
            }

            Cursor pcs = dbHelper.getPiecesPershipmentId(shipmentId);

            if (pcs != null) {
                // Each Item is numbered by its position in the cursor, starting at 1, not by a
                // column value.
                int count = 1;

                while(pcs.moveToNext()) {
                    String id = pcs.getString(pcs.getColumnIndex("Id"));
                    // A non-numeric or null ItemNum throws NumberFormatException here, which ends
                    // doInBackground with that exception.
                    int num = Integer.valueOf(pcs.getString(pcs.getColumnIndex("ItemNum")));
                    int gross = pcs.getInt(pcs.getColumnIndex("GrossWt"));
                    int tare = pcs.getInt(pcs.getColumnIndex("TareWt"));
                    int net = pcs.getInt(pcs.getColumnIndex("NetWt"));
                    double cube = pcs.getDouble(pcs.getColumnIndex("Cube"));

                    items.add(new Item(count, shipmentId, gross, tare, net, cube));

                    count++;
                }

                pcs.close();
            }

            // The PDF is written only when the shipment has at least one piece; otherwise created
            // stays false.
            if (items.size()> 0)
                created = pdf.createPDF(report, items);

            return report;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(HashMap<String, Object> berakdown) {
            enableControl();

            // Loaded only when the PDF was written whole: with no pieces there is no file to load,
            // and the view stays blank; a failed write says so instead.
            if (items.size() > 0 && !created)
                Toast.makeText(WarehouseReportActivity.this, "The report could not be created, please try again.", Toast.LENGTH_LONG).show();
            else if (items.size() > 0) {
                // Same directory and name as the print and email actions, so all three use the one
                // file.
                String root = getFilesDir().toString();
                File manualFile = new File(root, reportName);

                // Opens on the first page with swiping and double-tap zoom on; annotations are not
                // drawn.
                pdfview.fromFile(manualFile)
                        .enableSwipe(true)
                        .defaultPage(0)
                        .enableDoubletap(true)
                        .enableAnnotationRendering(false)
                        .enableAntialiasing(true)
                        .load();
            }
        }
    }

    /**
     * Weights and cube of one shipment piece, as passed to WarehouseReport. id holds the piece's
     * 1-based position from AsyncPDF, and shipmentId holds the activity's shipmentId.
     */
    public class Item {
        private int id;
        private String shipmentId;
        private int gross;
        private int tare;
        private int net;
        private double cube;

        public Item(int id, String shipmentId, int gross, int tare, int net, double cube) {
            this.id = id;
            this.shipmentId = shipmentId;
            this.gross = gross;
            this.tare = tare;
            this.net = net;
            this.cube = cube;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShipmentId() {
            return shipmentId;
        }

        public void setShipmentId(String shipmentId) {
            this.shipmentId = shipmentId;
        }

        public int getGross() {
            return gross;
        }

        public void setGross(int gross) {
            this.gross = gross;
        }

        public int getTare() {
            return tare;
        }

        public void setTare(int tare) {
            this.tare = tare;
        }

        public int getNet() {
            return net;
        }

        public void setNet(int net) {
            this.net = net;
        }

        public double getCube() {
            return cube;
        }

        public void setCube(double cube) {
            this.cube = cube;
        }
    }
}
