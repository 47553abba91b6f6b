/*
 * Shows an estimate report in a WebView and lets the user print it, email it or export it as a
 * PDF. onCreate reads the job and estimate identifiers from the intent extras and starts
 * LoadReportDataAsync, whose ReportData.load reads login, job, branch, packing, category and
 * estimate rows through MoveDBHelper on a worker thread and turns them into a string map and three
 * item lists. That task's onPostExecute passes the results to CreateReportAsync, which builds the
 * HTML with CreateEstimateReport, reads the page width and height configured for the estimate
 * type, and loads the HTML into the WebView. When the page finishes loading, createPDFJob writes
 * EstimateReport.pdf into the app files directory. The print and email menu actions are ignored
 * while the inProgress flag, set around report creation, is true.
 */
package com.zalvevel.movecoordinator.estimates;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.zalvevel.movecoordinator.utilities.CreateEstimateReport;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.estimate_functions.EstimateFunctionReport;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds the intent values, number formats, file names and page size shared by the two background
 * tasks and the menu handlers.
 */
public class EstimatedReportActivity extends AppCompatActivity {
	private static final String TAG = "EstimatedReport";

	private Toolbar tb;
	private WebView wv;
	private ProgressBar pbLoadEstimated;
    /**
     * The progress overlay views are shown by disableControl and hidden by enableControl; they are
     * never touched from a worker thread.
     */
    private TextView txtProgressEstimated;
    private RelativeLayout rlProgressEstimated;

    /**
     * Used by CreateReportAsync.doInBackground for the branch and report-size lookups; ReportData
     * opens its own helper from the application context.
     */
    private MoveDBHelper dbHelper;

	private SharedPreferences sharedPref;
    private EstimateFunctionReport estimateFunctionReport;

	/**
	 * Each NumberFormat/DecimalFormat pair refers to one object, because onCreate casts the US
	 * number instance to DecimalFormat before applying a pattern; nf and df, nfnd and dfnd, and
	 * nfd and dfd therefore share their state.
	 */
	private DecimalFormat df;
	private DecimalFormat dfnd;//no decimal
	private NumberFormat nf;
	private DecimalFormat dfd;//decimal
	private NumberFormat nfnd;//no decimal
	private NumberFormat nfd;
	/**
	 * Groups thousands and keeps two decimals, so 1234.5 formats as "1,234.50".
	 */
	private String pattern = "###,##0.00";
	/**
	 * Keeps two decimals without a grouping separator, so 1234.5 formats as "1234.50".
	 */
	private String patternDecimal = "#####0.00";
	/**
	 * Drops all fraction digits, so 1234.6 formats as "1235".
	 */
	private String patternNodecimal = "######";

	/**
	 * File name under getFilesDir() that both createPDFJob and createPDF write, and that the email
	 * action passes on.
	 */
	private String nameReport = "";
	/**
	 * JPEG snapshot used only by createPDF; it is built from edcid, so when the extra is missing,
	 * string concatenation gives "ernull.jpg".
	 */
	private String nameReportImg = "";
	/**
	 * edcid comes from the intent and identifies the job; edcid_login comes from shared
	 * preferences under "loginEDCID" and defaults to "". Both are keys for nearly every query.
	 */
	private String edcid,edcid_login;

	private String estimateId;

    /**
     * The caller's totals are copied into ReportData and written into the map as _weight and
     * _cubicFeet.
     */
    private int weight;
    private double cubicFeet;

	private String estimateTypeSelected;

    /**
     * width and height hold strings read from report rows in CreateReportAsync; both start at "0",
     * so createPDFJob chooses letter size when no row supplies a value.
     */
    private String tariffTypeSelected,width = "0";
    /**
     * Passed to CreateEstimateReport.setTariffEDCID. The "" start value is overwritten whenever
     * extras exist, and Bundle.getString returns null when the key is absent.
     */
    private String tariffEDCID = "",height = "0";

    /**
     * Set by disableControl and cleared by enableControl; while it is true, the print and email
     * menu items do nothing.
     */
    private boolean inProgress = false;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estimated_report);

		tb = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(tb);
		ActionBar ab = getSupportActionBar();
		// With DISPLAY_SHOW_CUSTOM as the only display option, the built-in title is hidden; the
		// title text goes into the view resolved through the "action_bar_title" identifier below.
		Objects.requireNonNull(ab).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		int actionBarTitle;
		tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        TextView tvTitle;
		// Resolves the view id by name at runtime; getIdentifier returns 0 when the package has no
		// id with that name.
		actionBarTitle = getResources().getIdentifier("action_bar_title", "id", getPackageName());
		tvTitle = findViewById(actionBarTitle);
        dbHelper = new MoveDBHelper(getApplicationContext());
        // Private preferences file named by a string resource; this activity reads only loginEDCID
        // from it.
        sharedPref = getApplicationContext().getSharedPreferences(getString(
                R.string.app_preferences_filename),Context.MODE_PRIVATE);

        estimateFunctionReport = new EstimateFunctionReport(this);

        // Extras are optional. Without them, every string taken from the intent stays null and
        // weight and cubic feet stay 0, and the report queries run with those values.
        Bundle intent = getIntent().getExtras();
		if (intent != null){
			edcid = intent.getString("edcid");
            estimateTypeSelected = intent.getString("estimateType");
            weight = intent.getInt("totalweight");
            cubicFeet = intent.getDouble("totalcubic");
            // The extra keys differ from the field names: "estimatedId" fills estimateId, and
            // "tariffId" fills tariffTypeSelected.
            estimateId = intent.getString("estimatedId");
            tariffTypeSelected = intent.getString("tariffId");
            tariffEDCID = intent.getString("tariffEDCID");
            Log.d(TAG,"tariffName: " + tariffTypeSelected);
		}
        tvTitle.setText("Estimate Report");
        Drawable drawableTB = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(drawableTB);
        setSupportActionBar(tb);

		// Locale.US fixes the decimal point and the grouping comma whatever the device locale is;
		// the cast relies on getNumberInstance returning a DecimalFormat for that locale.
		nfd = NumberFormat.getNumberInstance(Locale.US);
		dfd = (DecimalFormat)nfd;
		dfd.applyPattern(patternDecimal);

		nfnd = NumberFormat.getNumberInstance(Locale.US);
		dfnd = (DecimalFormat)nfnd;
		dfnd.applyPattern(patternNodecimal);

		nf = NumberFormat.getNumberInstance(Locale.US);
		df = (DecimalFormat)nf;
		df.applyPattern(pattern);

		// This read must come before the task is created below, because LoadReportDataAsync copies
		// edcid_login into its ReportData at construction.
		edcid_login = sharedPref.getString("loginEDCID","");

		wv= (WebView) findViewById(R.id.wv_estimated_report);


        pbLoadEstimated = (ProgressBar) findViewById(R.id.pbLoadEstimated);
        txtProgressEstimated = (TextView) findViewById(R.id.txtProgressEstimated);
        rlProgressEstimated = (RelativeLayout) findViewById(R.id.rlProgressEstimated);

		nameReport = "EstimateReport.pdf";

        // The snapshot name depends on edcid, so it can only be built after the extras have been
        // read.
        nameReportImg = "er"+edcid+".jpg";

        Log.d(TAG,"estimateTypeSelected: " + estimateTypeSelected);

        // Starts the two-stage load. The task's field initializer builds ReportData from the
        // fields assigned above, so this must stay after all of them.
        loadSurvey =  new LoadReportDataAsync().execute();

	}

    /**
     * Points at the most recently started task: first LoadReportDataAsync, then CreateReportAsync
     * once the first stage finishes. This is how the home action cancels whichever stage was
     * started last.
     */
    private AsyncTask loadSurvey;

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// menu_report supplies the report_print and report_email items handled in
		// onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.menu_report, menu);
		return super.onCreateOptionsMenu(menu);

	}
    /**
     * Hides the progress overlay and clears inProgress. It is called on the UI thread from
     * CreateReportAsync.onPostExecute, just before the HTML is loaded.
     */
    public void enableControl(){
        wv.setEnabled(true);
        wv.setAlpha(1f);
        rlProgressEstimated.setVisibility(View.GONE);
        txtProgressEstimated.setVisibility(View.GONE);
        pbLoadEstimated.setVisibility(View.GONE);
        inProgress = false;
    }

    /**
     * Shows the overlay with a waiting message and sets inProgress, which blocks print and email;
     * it is called from CreateReportAsync.onPreExecute.
     */
    public void disableControl(){
        wv.setEnabled(true);
        wv.setAlpha(1f);
        rlProgressEstimated.setVisibility(View.VISIBLE);
        txtProgressEstimated.setVisibility(View.VISIBLE);
        txtProgressEstimated.setText("Wait a moment please");
        pbLoadEstimated.setVisibility(View.VISIBLE);
        inProgress = true;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:

            // Cancelling the current stage makes AsyncTask skip its onPostExecute, so a cancelled
            // LoadReportDataAsync never starts CreateReportAsync.
            if (loadSurvey != null)
                loadSurvey.cancel(true);
			finish();
			break;
		case R.id.report_print:
            if (!inProgress) {
                // KitKat and later hand the WebView to the system print framework. Older versions
                // use createPDF, which draws the WebView into a bitmap and builds a PDF with
                // iText.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    createWebPrintJob(wv);
                } else {
                    createPDF();
                }
            }
			break;
		case R.id.report_email:
            if (!inProgress) {
                // Only the file name is passed on; the PDF itself is whatever createPDFJob or
                // createPDF last wrote under that name in the files directory.
                Util.invokeEmail("", this, nameReport);
            }
		}

		// No case returns true directly; every item, handled or not, returns the superclass
		// result.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Derives the WebView's initial scale, in percent, as screen width in pixels over letter page
	 * width in points, times 70. For example, 1080 px over 612 pt is about 1.765; times 70 gives
	 * 123.5, which intValue truncates to 123.
	 */
	private int getScale(){
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		double widthScreen = displaymetrics.widthPixels ;
		double widthPT = PageSize.LETTER.getWidth();
		double widthreported = widthScreen/widthPT;
		double recommendedScale = widthreported * 70;

		Double val = recommendedScale;
		return val.intValue();
	}

	/**
	 * Formats the current time as month-day-year in the device's default time zone and locale. It
	 * is static so that the static nested ReportData can call it.
	 */
	public static String getDate(){
		//get the current date
		final Calendar c = Calendar.getInstance();
		SimpleDateFormat dfFrom = new SimpleDateFormat("MM-dd-yyyy");
		return dfFrom.format(c.getTime());
	}

    /**
     * Reformats a fourteen-digit timestamp (year, month, day, hour, minute, second) as
     * month-day-year. A string that throws ParseException logs its stack trace and yields "".
     */
    public static String convertDate(String date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		DateFormat df = new SimpleDateFormat("MM-dd-yyyy");
        String time = "";
        try {
            time = df.format(dateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return time;

    }


	/**
	 * Writes the loaded page to getFilesDir()/nameReport through PdfPrint without showing a print
	 * dialog. It is called from onPageFinished, so it runs again after every completed page load
	 * in the WebView.
	 */
	private void createPDFJob(WebView wv1) {
        // An empty height string skips the export entirely; any other value must parse as an int.
        if(!height.equals("")){
            int _height = Integer.parseInt(height);
            int _width = Integer.parseInt(width);
            PrintAttributes.MediaSize sizePrinter;
            // Any height below 800, including the default 0, selects NA_LETTER; 800 or more
            // selects NA_LEGAL. For example, "1000" from the report row gives legal size.
            if(_height == 0 || (_height <800 && _height != 0)) {
                sizePrinter = PrintAttributes.MediaSize.NA_LETTER;
            }else{
                sizePrinter = PrintAttributes.MediaSize.NA_LEGAL;
            }

            String jobName = getString(R.string.app_name) + " Document";

            // The generated PDF gets a fixed 600 by 600 dpi resolution and no minimum margins.
            PrintAttributes printAttrs = new PrintAttributes.Builder().
                    setMediaSize(sizePrinter).
                    setResolution(new
                            PrintAttributes.Resolution("pdf", "pdf", 600, 600)).
                    setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            PrintDocumentAdapter printAdapter;

            String appDataDir = getFilesDir().toString();
            File fileInput = new File(appDataDir, nameReport);
            // Removes the previous export before PdfPrint writes a new one under the same name.
            if (fileInput.exists()){
                fileInput.delete();
            }


            PdfPrint pdfPrint = new PdfPrint(printAttrs);

            // The labelled createPrintDocumentAdapter exists only from Lollipop; older devices use
            // the no-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                printAdapter = wv1.createPrintDocumentAdapter(jobName);
            } else {
                printAdapter = wv1.createPrintDocumentAdapter();
            }
            // Output goes to the same directory and name that the email action refers to.
            pdfPrint.print(printAdapter, getFilesDir(), nameReport);
        }
    }

	/**
	 * Opens the system print dialog for the WebView content with default attributes, so the user
	 * chooses printer and paper; nothing is written to the files directory here.
	 */
	private void createWebPrintJob(WebView webView) {


		PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);

		// Get a print adapter instance
		PrintDocumentAdapter printAdapter;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			printAdapter = webView.createPrintDocumentAdapter("Estimated report");
		} else {
			printAdapter = webView.createPrintDocumentAdapter();
		}

		// Create a print job with name and adapter instance
		String jobName = getString(R.string.app_name) + " Document";
		printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
	}

	/**
	 * Requests read access only on Marshmallow and later, and only when it is not yet granted.
	 * requestPermissions is asynchronous, so the caller continues before the user answers.
	 */
	public void readStorage()
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{

			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
						READ_STORAGE);
			}

		}
	}

	/**
	 * Same pattern as readStorage, for write access; the caller does not wait for the user's
	 * answer.
	 */
	public void writeStorage()
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						WRITE_STORAGE);
			}
		}
	}

	/**
	 * Request codes that tell the two permission requests apart.
	 */
	private static final int READ_STORAGE = 200,WRITE_STORAGE = 300;

	/**
	 * Export path for devices before KitKat. It renders the whole WebView into a bitmap, saves
	 * that as a JPEG, then cuts the image into horizontal strips and adds each strip to a
	 * letter-size iText document saved as nameReport.
	 */
	private void createPDF()
	{

		readStorage();
		writeStorage();

		// Measuring with UNSPECIFIED specs makes the WebView report its full content size rather
		// than its on-screen size, so the bitmap covers the whole report.
		wv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		wv.layout(0, 0, wv.getMeasuredWidth(), wv.getMeasuredHeight());
		wv.setDrawingCacheEnabled(true);
		wv.buildDrawingCache();
		// The full-size ARGB_8888 bitmap takes width × height × 4 bytes; for example, 1080 × 8000
		// px is about 34.6 MB.
		Bitmap bitmap = Bitmap.createBitmap(wv.getMeasuredWidth(), wv.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), paint);
		// Paints the WebView content into the bitmap through the canvas.
		wv.draw(canvas);

		String extStorageDirectory = Environment.getExternalStorageDirectory().toString();

		String appDataDir = getFilesDir().toString();

		// The JPEG snapshot and the PDF both live in the app's private files directory.
		File fileImg = new File(appDataDir,"/"+nameReportImg);
		File fileOutput = new File(appDataDir,"/"+nameReport);

		OutputStream output = null;

		if (bitmap != null) {

			try {
				if(fileImg.exists()){
					Log.d(TAG,"Exists file jpg");
					fileImg.delete();
				}
				// Any failure while writing the snapshot is only logged; the PDF step below still
				// runs.
				output = new FileOutputStream(fileImg);

				// Compress into jpeg format image at quality 100
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
				output.flush();
				output.close();
				// Frees the full-size pixels once the JPEG is on disk; the slicing below decodes
				// the file again instead of reusing this bitmap.
				bitmap.recycle();

			}
			catch (Exception e) {
				e.printStackTrace();
			}


		}
        // Letter page with margins in points: 0.5 on the left, right and bottom, and 0.75 on top.
        Document document= new Document(PageSize.LETTER,0.5f,0.5f,0.75f,0.5f);
        document.open();
		try {
            if (fileOutput.exists()){
                Log.d(TAG,"Exists file");
                fileOutput.delete();
            }
			// Binds the document to the output file, whose previous copy was deleted just above.
			PdfWriter.getInstance(document,new FileOutputStream(fileOutput.getAbsolutePath()));
			document.open();

            // This iText image only supplies the snapshot height for the slice count; the pixel
            // data comes from the decode further down.
            Image image = Image.getInstance(fileImg.getAbsolutePath());
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int height1 = metrics.heightPixels;
            int width = metrics.widthPixels;

            // maximum height in pixels of each slice of the captured page
            int chunkHeight = 1775;

            int width1 = (int) image.getWidth();
            int height2 = (int)image.getHeight();

            int totalHeight = (int) image.getHeight();

            // Counts slices. A height of 4000 with chunkHeight 1775 goes 4000 → 2225 → 450, so
            // chunk is 3 and 450 is left in totalHeight. A height of exactly 3550 gives chunk 2
            // with 1775 left.
            int chunk = 1;
            while (totalHeight > chunkHeight) {
                totalHeight -= chunkHeight;
                chunk++;
            }


            Bitmap bm = BitmapFactory.decodeFile(fileImg.getAbsolutePath());
            bm = Bitmap.createScaledBitmap(bm, bm.getWidth(), bm.getHeight(), true);

            int startPosY = 0;
            int startPosX = 0;

            int remainAmount = 0,subPortions = chunk;
            // remainAmount is the height of the last slice, as left by the loop above; it is zero
            // only for an image of zero height.
            remainAmount = totalHeight;

            List<Bitmap> bitmapsList=new ArrayList<Bitmap>();
            int heightCut = bm.getHeight()/ subPortions, widthCut = bm.getWidth()/subPortions;
            for (int x = 0; x < chunk; x++) {

                // Only the last slice shrinks to the remainder. In the 4000 px example, the slices
                // are 1775, 1775 and 450 px tall and start at y 0, 1775 and 3550.
                if ((x == (chunk-1))&&(remainAmount != 0))
                    chunkHeight =remainAmount;
                // Each slice is cut from the left edge, with a width equal to the screen width in
                // pixels taken from the display metrics above.
                bitmapsList.add(Bitmap.createBitmap(bm, startPosX, startPosY, width, chunkHeight));
                startPosY += chunkHeight;
            }

            // Each slice is re-encoded as a JPEG in memory and wrapped as an iText Image, so no
            // temporary file is created per slice.
            for(Bitmap bitmapedn:bitmapsList){
                ByteArrayOutputStream stream =new ByteArrayOutputStream();
                bitmapedn.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                com.itextpdf.text.Image imgpdf = com.itextpdf.text.Image.getInstance(stream.toByteArray());

                // Scale percent that fits a slice into the page width minus the margins. For
                // example, 612 − 0.5 − 0.5 = 611 pt over a 1080 px slice gives about 56.57
                // percent.
                float scaler = ((document.getPageSize().getWidth() - document.leftMargin()
                        - document.rightMargin() - 0) / imgpdf.getWidth()) * 100;

                imgpdf.scalePercent(scaler);
                document.add(imgpdf);
            }

            document.close();
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The document is closed here only if it is still open, which covers the exception
            // paths; a RuntimeException from close is logged.
            if (document.isOpen()) {
                try {
                    document.close();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
	}

	/**
	 * Reads login, job, branch, packing, category and estimate rows and turns them into a string
	 * map plus carton, service and category lists for the HTML report; the signed report
	 * (EstimatedSignatureActivity) is filled from the same.
	 */
	static class ReportData {
        /**
         * The helper and the report functions are built from the context passed in, so load needs
         * no activity reference and can run off the UI thread.
         */
        private final MoveDBHelper dbHelper;
        private final EstimateFunctionReport estimateFunctionReport;
        private final String edcid_login, edcid, estimateId, tariffTypeSelected;
        /**
         * Gets the "#####0.00" pattern in the constructor and formats every numeric total placed
         * in the map.
         */
        private final DecimalFormat dfd = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        /**
         * Set from the login row's "SplitLaborHours" column when that column is above 0. When it
         * is true, the item named exactly as the fuel surcharge text skips the CWT quantity rule
         * in load.
         */
        private boolean ShowFuelSurchargePercentage = false;

		private String username = "";
		private String reference = "";
		private String shipperName = "";
		private String shipperPhone = "";
		private String shipmetType = "";
		private String branchId = "";
		private String note = "";
		private String cellphone ="";
		private String currentDate ="";
        private String signature = "";
        private String companyId = "";
        private String companyName = "";
        private String companyAddress = "";
        private String companyPhone = "";
        private String companyFax = "";
        private String companyEmail = "";

        private String bookingAgent = "";
        private String bookingAddress = "";
        private String bookingPhone = "";
        private String bookingEmail = "";
        private String packDate = "";
        private String packDateTo = "";
        private String pickUpDate = "";
        private String pickUpDateTo = "";
        private String pickUpState = "";
        private String pickUpZipCode = "";
        private String pickUpCity = "";
        private String pickUpAddress = "";
        private String pickUpAddress1 = "";
        private String deliveryCity = "";
        private String deliveryState = "";
        private String deliveryZipCode = "";
        private String deliveryAddress = "";
        private String deliveryAddress1 = "";
        private String deliveryDate = "";
        private String deliveryDateTo = "";
        private String AdditionalPickupZip = "";
        private String AdditionalPickupAddress = "";
        private String AdditionalDeliveryZip = "";
        private String AdditionalDeliveryAddress = "";
        private double _cubicFeet = 0;
        private double _weight = 0;
        private int miles = 0;
        private String originAgent = "";
        private String originAgentAddress = "";
        private String originAgentPhone = "";
        private String originAgentEmail = "";
        private String destinationAgent = "";
        private String destinationAgentAddress = "";
        private String destinationAgentPhone = "";
        private String mail = "";

        /**
         * Running totals built up across the packing rows and category items; load adds to them
         * and to the lists without resetting, so each instance supports a single load call.
         */
        private int TotalQty = 0;
        private double totalPricePacking = 0;
        private double totalLaborPacking = 0;
        private double totalSubtotalPacking = 0;

        private int TotalUnQty = 0;
        private double totalLaborUnPacking = 0;
        private double totalSubtotalUnPacking = 0;

        private double totalAllPacking = 0;
        private double totalPerCategory = 0;
        private double totalTax = 0;

        /**
         * Read from the login column "MinimuWight" and written into the map as companyMinWeight.
         */
        private int minWeight = 0;

        // Cartones
        List<CreateEstimateReport.Cartons> cartons;
        /**
         * Filled by load; LoadReportDataAsync.onPostExecute passes these same list objects to
         * CreateReportAsync.
         */
        List<CreateEstimateReport.Services> services;
        List<CreateEstimateReport.Categories> categories;

        /**
         * The estimate (its tariff type by name) and the totals passed in the intent.
         */
        ReportData(Context context, String edcid_login, String edcid, String estimateId, String tariffTypeSelected,
                   int weight, double cubicFeet) {
            dbHelper = new MoveDBHelper(context);
            estimateFunctionReport = new EstimateFunctionReport(context);
            this.edcid_login = edcid_login;
            this.edcid = edcid;
            this.estimateId = estimateId;
            this.tariffTypeSelected = tariffTypeSelected;
            // With this pattern, 12 formats as "12.00" and 1234.5 as "1234.50".
            dfd.applyPattern("#####0.00");
            _cubicFeet = cubicFeet;
            _weight = weight;

            TotalQty = 0;
            totalPricePacking = 0;
            totalLaborPacking = 0;
            totalSubtotalPacking = 0;

            TotalUnQty = 0;
            totalLaborUnPacking = 0;
            totalSubtotalUnPacking = 0;

            totalAllPacking = 0;
            totalPerCategory = 0;
            totalTax = 0;


            cartons = new ArrayList<>();
            services = new ArrayList<>();
            categories = new ArrayList<>();
        }

		/**
		 * Runs on the worker thread. It reads the five cursors opened up front plus a branch
		 * cursor, fills the fields, then converts every field to a string in a new map. An
		 * SQLiteException inside the try is logged, and the map is still built from what was read,
		 * with defaults for the rest. The finally block closes each top-level cursor that is open.
		 */
		HashMap<String,String> load() {

            Cursor cursorJob = dbHelper.getJobForEDCID(edcid);
            Cursor cursorLogin = dbHelper.getLogin();
            Cursor cursorPacking = dbHelper.getPackingDetail2(estimateId, edcid_login, edcid);
            Cursor cursorCategories = dbHelper.getEstimateCategories(edcid_login);
            Cursor cursorEstimated = dbHelper.getEstimatedPerID(edcid_login,edcid,estimateId);

            HashMap<String,String> data = new HashMap<String, String>();

            Cursor cursorBranch = null;

            try {
                if (cursorLogin != null)
                {
                    // Only the first login row is read.
                    if ((cursorLogin.getCount() > 0) && (cursorLogin.moveToNext())) {

                        // First and last name are joined with one space.
                        username = cursorLogin.getString(cursorLogin.getColumnIndex("firstname")) +
                                " " + cursorLogin.getString(cursorLogin.getColumnIndex("lastname"));

                        companyId = cursorLogin.getString(cursorLogin.getColumnIndex("CompanyId"));
                        companyName = cursorLogin.getString(cursorLogin.getColumnIndex("CompanyName"));
                        companyAddress = cursorLogin.getString(cursorLogin.getColumnIndex("CompanyAddress"));
                        companyPhone = cursorLogin.getString(cursorLogin.getColumnIndex("CompanyPhone"));
                        companyEmail = cursorLogin.getString(cursorLogin.getColumnIndex("CompanyEmail"));
                        companyFax = cursorLogin.getString(cursorLogin.getColumnIndex("CompanyFax"));
                        minWeight = cursorLogin.getInt(cursorLogin.getColumnIndex("MinimuWight"));

                        ShowFuelSurchargePercentage = cursorLogin.getInt(cursorLogin.getColumnIndex("SplitLaborHours")) > 0;

                    }

                }

                // Only the first job row is read. Its branch value keys the branch lookup below,
                // so the job must be read before the branch.
                if (cursorJob != null) {
                    if ((cursorJob.getCount() > 0) && (cursorJob.moveToNext())) {
                        reference = cursorJob.getString(cursorJob.getColumnIndex("reference"));
                        shipmetType = cursorJob.getString(cursorJob.getColumnIndex("shipmentType"));

                        shipperName = cursorJob.getString(cursorJob.getColumnIndex("name"));
                        cellphone = cursorJob.getString(cursorJob.getColumnIndex("cellphone"));
                        shipperPhone = cursorJob.getString(cursorJob.getColumnIndex("phone"));

                        branchId = cursorJob.getString(cursorJob.getColumnIndex("branch"));

                        bookingAgent = cursorJob.getString(cursorJob.getColumnIndex("BookingAgent"));
                        bookingAddress = cursorJob.getString(cursorJob.getColumnIndex("BookingAddress"));
                        bookingPhone = cursorJob.getString(cursorJob.getColumnIndex("BookingPhone"));
                        bookingEmail = cursorJob.getString(cursorJob.getColumnIndex("BookingEmail"));


                        packDate = cursorJob.getString(cursorJob.getColumnIndex("packDate"));
                        packDateTo = cursorJob.getString(cursorJob.getColumnIndex("packDateTo"));
                        pickUpDate = cursorJob.getString(cursorJob.getColumnIndex("pickUpDate"));
                        pickUpDateTo = cursorJob.getString(cursorJob.getColumnIndex("pickUpDateTo"));
                        pickUpState = cursorJob.getString(cursorJob.getColumnIndex("pickUpState"));
                        pickUpZipCode = cursorJob.getString(cursorJob.getColumnIndex("pickUpZipCode"));
                        pickUpCity = cursorJob.getString(cursorJob.getColumnIndex("pickUpCity"));
                        pickUpAddress = cursorJob.getString(cursorJob.getColumnIndex("pickUpAddress"));
                        pickUpAddress1 = cursorJob.getString(cursorJob.getColumnIndex("pickUpAddress1"));
                        deliveryCity = cursorJob.getString(cursorJob.getColumnIndex("deliveryCity"));
                        deliveryDate = cursorJob.getString(cursorJob.getColumnIndex("deliveryDate"));
                        deliveryDateTo = cursorJob.getString(cursorJob.getColumnIndex("deliveryDateTo"));
                        deliveryZipCode = cursorJob.getString(cursorJob.getColumnIndex("deliveryZipCode"));
                        deliveryState = cursorJob.getString(cursorJob.getColumnIndex("deliveryState"));
                        deliveryAddress = cursorJob.getString(cursorJob.getColumnIndex("deliveryAddress"));
                        deliveryAddress1 = cursorJob.getString(cursorJob.getColumnIndex("deliveryAddress1"));

                        miles = cursorJob.getInt(cursorJob.getColumnIndex("miles"));

                        AdditionalPickupZip = cursorJob.getString(cursorJob.getColumnIndex("additionalPickupZip"));
                        AdditionalPickupAddress = cursorJob.getString(cursorJob.getColumnIndex("additionalPickupAddress"));
                        AdditionalDeliveryZip = cursorJob.getString(cursorJob.getColumnIndex("additionalDeliveryZip"));
                        AdditionalDeliveryAddress = cursorJob.getString(cursorJob.getColumnIndex("additionalDeliveryAddress"));


                        originAgent = cursorJob.getString(cursorJob.getColumnIndex("OriginAgent"));
                        originAgentAddress = cursorJob.getString(cursorJob.getColumnIndex("OriginAgentAddress"));
                        originAgentPhone = cursorJob.getString(cursorJob.getColumnIndex("OringAgentPhone"));
                        originAgentEmail = cursorJob.getString(cursorJob.getColumnIndex("OringAgentEmail"));

                        destinationAgent = cursorJob.getString(cursorJob.getColumnIndex("DestinationAgent"));
                        destinationAgentAddress = cursorJob.getString(cursorJob.getColumnIndex("DestinationAgentAddress"));
                        destinationAgentPhone = cursorJob.getString(cursorJob.getColumnIndex("DestinationAgentPhone"));

                        mail = cursorJob.getString(cursorJob.getColumnIndex("mail"));
                    }
                }

                // When no job row was found, branchId is still "" and the lookup runs with that
                // value.
                cursorBranch = dbHelper.getBranches(edcid_login, branchId);
                if ((cursorBranch != null) && (cursorBranch.getCount() > 0)) {
                    if ((cursorBranch != null) && (cursorBranch.moveToNext())) {

                        String branchName = cursorBranch.getString(cursorBranch.getColumnIndex("name"));
                        String alias = cursorBranch.getString(cursorBranch.getColumnIndex("alias"));
                        String address = cursorBranch.getString(cursorBranch.getColumnIndex("address"));
                        String phone = cursorBranch.getString(cursorBranch.getColumnIndex("phone"));
                        String email = cursorBranch.getString(cursorBranch.getColumnIndex("email"));
                        String fax = cursorBranch.getString(cursorBranch.getColumnIndex("fax"));

                        // the branch data replaces the company data when the branch has a name and an alias
                        if((!branchName.equals(""))&&(!alias.equals(""))){
                            companyId = branchName;
                            companyName = alias;
                            companyAddress = address;
                            companyPhone = phone;
                            companyEmail = email;
                            companyFax = fax;
                        }

                    }

                }


                // Each packing row becomes one Cartons entry and adds to the running totals.
                if (cursorPacking != null) {
                    if (cursorPacking.getCount() > 0) {
                        while (cursorPacking.moveToNext()) {

                            String itemId = cursorPacking.getString(cursorPacking.getColumnIndex("itemId"));
                            int q = cursorPacking.getInt(cursorPacking.getColumnIndex("quantity"));
                            double price = cursorPacking.getDouble(cursorPacking.getColumnIndex("price"));
                            double laborPrice = cursorPacking.getDouble(cursorPacking.getColumnIndex("laborPrice"));
                            double subTotalPacking = cursorPacking.getDouble(cursorPacking.getColumnIndex("subTotalPacking"));
                            int unpackQuantity = cursorPacking.getInt(cursorPacking.getColumnIndex("unpackQuantity"));
                            double unpackLaborPrice = cursorPacking.getDouble(cursorPacking.getColumnIndex("unpackLaborPrice"));
                            double subtotalUnpacking = cursorPacking.getDouble(cursorPacking.getColumnIndex("subtotalUnpacking"));
                            double subTotal = cursorPacking.getDouble(cursorPacking.getColumnIndex("subtotal"));
                            double tax = cursorPacking.getDouble(cursorPacking.getColumnIndex("tax"));
                            double total = cursorPacking.getDouble(cursorPacking.getColumnIndex("total"));


                            // The display name comes from the carton table, falling back to the
                            // services table when the carton lookup returns "".
                            String nameCarton = dbHelper.getNamePerCarton(edcid_login, itemId);

                            if(nameCarton.equals("")){
                                nameCarton = dbHelper.getNameServices(edcid_login, itemId);
                            }

                            // Tax per row is the tax percentage of the unit price times the
                            // quantity. With tax 8, price 25 and q 4, that is 0.08 × 25 = 2, times
                            // 4 = 8 added to totalTax; labor is not taxed here.
                            double taxes_ = tax / 100 * price;

                            taxes_ = (double) q * taxes_;

                            totalTax += taxes_;

                            TotalQty += q;
                            totalPricePacking += price;
                            totalLaborPacking += laborPrice;
                            totalSubtotalPacking += subTotalPacking;
                            TotalUnQty +=unpackQuantity;
                            // Unpack labor counts only for rows with a positive unpack quantity,
                            // while the unpack subtotal is summed for every row.
                            if (unpackQuantity > 0)
                                totalLaborUnPacking += unpackLaborPrice;

                            totalSubtotalUnPacking +=subtotalUnpacking;
                            // Sums the stored "total" column; the tax computed above goes only
                            // into totalTax.
                            totalAllPacking += total;

                            cartons.add(new CreateEstimateReport.Cartons(itemId,nameCarton,q,price,
                                    laborPrice,subTotalPacking,unpackQuantity,unpackLaborPrice,subtotalUnpacking,
                                    subTotal, tax, total));

                        }
                    }
                }

                String tariffTypeName = "";

                // Resolved once from tariffTypeSelected and reused for every isItemCWT check
                // below.
                tariffTypeName = estimateFunctionReport.getTariffType(edcid_login,tariffTypeSelected);

                if (cursorCategories != null) {


                    // For each estimate category, the estimate's non-packing items are queried; a
                    // category with no items adds neither a Categories entry nor a subtotal.
                    while (cursorCategories.moveToNext()) {
                        String CategoryId = cursorCategories.getString(cursorCategories.getColumnIndex("EDCID"));
                        Cursor cursorItemCategories = dbHelper.getEstimateItemCategoriesNotPacking(edcid, estimateId, CategoryId);
                        String catName = dbHelper.getCategoryNameForId(edcid_login, CategoryId);

                        try {
                            if (cursorItemCategories != null) {
                                if (cursorItemCategories.getCount() > 0) {
                                    // The category subtotal comes from a separate query rather
                                    // than from summing the item rows; it feeds both
                                    // totalPerCategory and the Categories entry.
                                    double subtotal = dbHelper.getSubtotalCategoryId(edcid, estimateId, CategoryId);
                                    totalPerCategory += subtotal;
                                    categories.add(new CreateEstimateReport.Categories(CategoryId,catName,subtotal));

                                    while (cursorItemCategories != null && cursorItemCategories.moveToNext()) {
                                        String itemId = cursorItemCategories.getString(cursorItemCategories.getColumnIndex("itemId"));
                                        int qty1 = cursorItemCategories.getInt(cursorItemCategories.getColumnIndex("qtySource1"));
                                        int qty2 = cursorItemCategories.getInt(cursorItemCategories.getColumnIndex("qtySource2"));
                                        double price = cursorItemCategories.getDouble(cursorItemCategories.getColumnIndex("price"));
                                        double subtotalPer = cursorItemCategories.getDouble(cursorItemCategories.getColumnIndex("subtotal"));
                                        double tax = cursorItemCategories.getDouble(cursorItemCategories.getColumnIndex("tax"));
                                        String description = cursorItemCategories.getString(cursorItemCategories.getColumnIndex("description"));
                                        double total = cursorItemCategories.getDouble(cursorItemCategories.getColumnIndex("total"));

                                        String itemName = dbHelper.getCategoryItemNameForId(edcid_login, itemId);

                                        // Same tax rule as for packing, with qty1 + qty2 as the
                                        // quantity. With tax 10, price 50 and quantities 1 and 2,
                                        // that is 5 × 3 = 15.
                                        double taxes_ = tax / 100 * price;

                                        taxes_ = (double) (qty1 + qty2) * taxes_;

                                        totalTax += taxes_;

                                        Log.d(TAG, "itemName: " + itemName);

                                        // When the flag is set, the item named exactly as the fuel
                                        // surcharge text keeps its bare name and real quantities.
                                        // Every other item goes through the same CWT rule as the
                                        // else branch.
                                        if(ShowFuelSurchargePercentage){
                                            if(itemName.equals("Fuel surcharge on transportation")){
                                                services.add(new CreateEstimateReport.Services(CategoryId, catName, itemId, itemName, qty1, qty2,
                                                    price, subtotalPer, tax, description, total));
                                            }else{
                                                // A CWT item is listed with quantities 1 and 0 and
                                                // keeps its price, subtotal and total; other items
                                                // keep qtySource1 and qtySource2. Both kinds get the
                                                // description appended after a space.
                                                if (estimateFunctionReport.isItemCWT(edcid_login, tariffTypeName,itemId)) {
                                                    services.add(new CreateEstimateReport.Services(CategoryId, catName, itemId, itemName + " " +description, 1, 0,
                                                            price, subtotalPer, tax, description, total));

                                                } else
                                                    services.add(new CreateEstimateReport.Services(CategoryId, catName, itemId, itemName + " " +description, qty1, qty2,
                                                            price, subtotalPer, tax, description, total));
                                            }
                                        }else {
                                            if (estimateFunctionReport.isItemCWT(edcid_login, tariffTypeName, itemId)) {
                                                services.add(new CreateEstimateReport.Services(CategoryId, catName, itemId, itemName + " " + description, 1, 0,
                                                        price, subtotalPer, tax, description, total));

                                            } else
                                                services.add(new CreateEstimateReport.Services(CategoryId, catName, itemId, itemName + " " + description, qty1, qty2,
                                                        price, subtotalPer, tax, description, total));
                                        }

                                    }
                                }
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            // The item cursor is closed per category in its own finally, so an
                            // SQLiteException in one category is logged and the loop goes on with
                            // the next one.
                            if (cursorItemCategories != null && !cursorItemCategories.isClosed())
                                cursorItemCategories.close();
                        }
                    }
                }

                if (cursorEstimated != null) {
                    // Notes come from the first estimate row only.
                    if ((cursorEstimated.getCount() > 0) && (cursorEstimated.moveToNext())) {
                        note = cursorEstimated.getString(cursorEstimated.getColumnIndex("notes"));
                    }
                }

            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (cursorLogin != null && !cursorLogin.isClosed())
                    cursorLogin.close();
                if (cursorJob != null && !cursorJob.isClosed())
                    cursorJob.close();
                if (cursorBranch != null && !cursorBranch.isClosed())
                    cursorBranch.close();
                if (cursorPacking != null && !cursorPacking.isClosed())
                    cursorPacking.close();
                if (cursorCategories != null && !cursorCategories.isClosed())
                    cursorCategories.close();
                if (cursorEstimated != null && !cursorEstimated.isClosed())
                    cursorEstimated.close();
            }

            // The current date on the device, not a value from the database.
            currentDate = getDate();

            data.put("username",username);
            data.put("reference",reference);
            data.put("shipperName",shipperName);
            data.put("shipperPhone",shipperPhone);
            data.put("shipmetType",shipmetType);
            data.put("cellphone",cellphone);
            data.put("branchId",branchId);
            data.put("currentDate",currentDate);
            data.put("companyId",companyId);
            data.put("companyName",companyName);
            data.put("companyAddress",companyAddress);
            data.put("companyPhone",companyPhone);
            data.put("companyFax",companyFax);
            data.put("companyEmail",companyEmail);

            data.put("bookingAgent",bookingAgent);
            data.put("bookingAddress",bookingAddress);
            data.put("bookingPhone",bookingPhone);
            data.put("bookingEmail",bookingEmail);

            // Each date goes through convertDate. A result equal to the compared string and an
            // unparseable value both end up as "".
            data.put("packDate",
                    convertDate(packDate).equals("01-01-1900")?"":convertDate(packDate));

            data.put("pickUpDate",
                    convertDate(pickUpDate).equals("01-01-1900")?"":convertDate(pickUpDate));

            data.put("pickUpDateTo",
                    convertDate(pickUpDateTo).equals("01-01-1900")?"":convertDate(pickUpDateTo));

            data.put("pickUpState",pickUpState);
            data.put("pickUpZipCode",pickUpZipCode);
            data.put("pickUpCity",pickUpCity);
            data.put("packDateTo", convertDate(packDateTo).equals("01-01-1900")?"":convertDate(packDateTo));
            data.put("pickUpAddress1", pickUpAddress1);
            data.put("pickUpAddress",pickUpAddress);
            data.put("deliveryCity",deliveryCity);
            data.put("deliveryDateTo", convertDate(deliveryDateTo).equals("01-01-1900")?"":convertDate(deliveryDateTo));
            data.put("deliveryState",deliveryState);
            data.put("deliveryZipCode",deliveryZipCode);
            data.put("deliveryAddress",deliveryAddress);
            data.put("deliveryAddress1",deliveryAddress1);
            data.put("deliveryDate", convertDate(deliveryDate).equals("01-01-1900")?"":convertDate(deliveryDate));
            data.put("AdditionalPickupZip",AdditionalPickupZip);
            data.put("AdditionalPickupAddress",AdditionalPickupAddress);
            data.put("AdditionalDeliveryZip",AdditionalDeliveryZip);
            data.put("AdditionalDeliveryAddress",AdditionalDeliveryAddress);
            // String.valueOf on a double uses Java notation. The int weight is widened to double,
            // so 1200 is written as "1200.0".
            data.put("_cubicFeet",String.valueOf(_cubicFeet));

            data.put("_weight",String.valueOf(_weight));
            data.put("miles",String.valueOf(miles));
            data.put("originAgent",originAgent);
            data.put("originAgentAddress",originAgentAddress);
            data.put("originAgentPhone",originAgentPhone);
            data.put("originAgentEmail",originAgentEmail);
            data.put("destinationAgent",destinationAgent);
            data.put("destinationAgentAddress",destinationAgentAddress);
            data.put("destinationAgentPhone",destinationAgentPhone);

            data.put("companyMinWeight",String.valueOf(minWeight));

            data.put("mail",mail);


            // Integer counts are also written with two decimals, so a TotalQty of 12 becomes
            // "12.00".
            data.put("TotalQty",dfd.format(TotalQty));

            data.put("totalPricePacking",dfd.format(totalPricePacking));
            data.put("totalLaborPacking",dfd.format(totalLaborPacking));
            data.put("totalSubtotalPacking",dfd.format(totalSubtotalPacking));

            data.put("TotalUnQty",dfd.format(TotalUnQty));

            data.put("totalLaborUnPacking",dfd.format(totalLaborUnPacking));
            data.put("totalSubtotalUnPacking",dfd.format(totalSubtotalUnPacking));
            data.put("totalAllPacking",dfd.format(totalAllPacking));

            // The subtotal is packing totals plus category subtotals, and the total adds tax. For
            // example, 150 + 300 with tax 12 gives subtotal "450.00" and total "462.00".
            data.put("subtotalReport",dfd.format(totalAllPacking+totalPerCategory));
            data.put("totalTaxReport",dfd.format(totalTax));
            data.put("totalReport",dfd.format(totalAllPacking+totalPerCategory+totalTax));
            data.put("note",note);


			return data;
		}
	}

	/**
	 * First stage: reads the database in the background, then chains to CreateReportAsync on the
	 * UI thread.
	 */
	private class LoadReportDataAsync extends AsyncTask<Void, Void, HashMap<String,String>> {
        /**
         * The initializer runs on the UI thread when onCreate constructs the task and captures the
         * field values of that moment; later changes to the activity fields do not reach it.
         */
        private final ReportData report = new ReportData(getApplicationContext(), edcid_login, edcid, estimateId,
                tariffTypeSelected, weight, cubicFeet);

		@Override
		protected HashMap<String,String> doInBackground(Void... params) {
			return report.load();
		}

		@Override
		protected void onPostExecute(HashMap<String,String> data) {
            // Replacing loadSurvey here keeps the home action pointed at the second stage.
            loadSurvey = new CreateReportAsync(data,report.cartons,report.services,report.categories).execute();

		}

	}
    /**
     * Second stage: builds the HTML and reads the page size in the background, then displays the
     * result and enables the controls.
     */
    private class CreateReportAsync extends AsyncTask<Void, Void, String> {

        /**
         * These empty defaults are replaced by the constructor arguments.
         */
        private List<CreateEstimateReport.Cartons> cartons = new ArrayList<>();
        private List<CreateEstimateReport.Services> services = new ArrayList<>();
        private List<CreateEstimateReport.Categories> categories = new ArrayList<>();
        private HashMap<String,String> map = new HashMap<>();
        public CreateReportAsync(

                HashMap<String,String> map,
                List<CreateEstimateReport.Cartons> cartons,
                List<CreateEstimateReport.Services> services,
                List<CreateEstimateReport.Categories> categories){

            this.cartons = cartons;
            this.services = services;
            this.categories = categories;
            this.map = map;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so the overlay is visible
            // and inProgress is set for the whole HTML build.
            disableControl();
        }

        @Override
        protected String doInBackground(Void... params){
            // Receives the map and lists produced by ReportData together with the identifiers;
            // createReport returns the HTML string that becomes this task's result.
            CreateEstimateReport createReport = new CreateEstimateReport(getApplicationContext(),
                    edcid_login, edcid, tariffTypeSelected,
                    estimateId, estimateTypeSelected, this.map,
                    this.cartons, this.services, this.categories,
                    false);
            createReport.setTariffEDCID(tariffEDCID);

            String stringReport = createReport.createReport();

            // The branch id is read again from the job row to find the page size configured for
            // that branch; it stays "" when there is no job row.
            Cursor cursorJob = dbHelper.getJobForEDCID(edcid);
            String branchId_ = "";

            if ((cursorJob != null) && (cursorJob.getCount() > 0) && (cursorJob.moveToNext())) {
                branchId_ = cursorJob.getString(cursorJob.getColumnIndex("branch"));
            }
            if (cursorJob != null)
                cursorJob.close();

            Cursor cursorBranch = dbHelper.getBranches(edcid_login, branchId_);

            if ((cursorBranch != null) && (cursorBranch.getCount() > 0) && (cursorBranch.moveToNext())) {

                String name = cursorBranch.getString(cursorBranch.getColumnIndex("name"));
            }
            if (cursorBranch != null)
                cursorBranch.close();
            Cursor cursorReportBranch,cursorReportAll;
            // Two lookups: one keyed by the branch id, and one for the branch named "All".
            cursorReportBranch = dbHelper.getReportsEstimatePerBranchId(edcid_login,estimateTypeSelected, branchId_);
            cursorReportAll = dbHelper.getReportsEstimatePerBranchName(edcid_login,estimateTypeSelected,"All");
            // The "All" row is used only when the branch query returns null. A non-null branch
            // cursor with no rows leaves width and height at their previous values.
            if (cursorReportBranch != null) {

                if (cursorReportBranch.moveToNext()) {
                    // These activity fields are written on the worker thread. onPostExecute starts
                    // the page load after they are written, and that load's onPageFinished reads
                    // height in createPDFJob.
                    width = cursorReportBranch.getString(cursorReportBranch.getColumnIndex("width"));
                    height = cursorReportBranch.getString(cursorReportBranch.getColumnIndex("height"));
                }

            }
            else if(cursorReportAll != null) {

                if (cursorReportAll.moveToNext()) {
                    width = cursorReportAll.getString(cursorReportAll.getColumnIndex("width"));
                    height = cursorReportAll.getString(cursorReportAll.getColumnIndex("height"));
                }

            }else{
                Log.d(TAG,"NO Report");
            }
            if (cursorReportBranch != null)
                cursorReportBranch.close();
            if (cursorReportAll != null)
                cursorReportAll.close();

            return stringReport;
        }

        @Override
        protected void onPostExecute(String result){
            super.onPostExecute(result);
            // Clears inProgress before the HTML loads, so print and email become available as soon
            // as loading begins.
            enableControl();

            wv.clearCache(true);
            // File access lets the HTML reference files relative to the file-scheme base URL.
            wv.getSettings().setAllowFileAccess(true);

            String rootPath = "";

            String appDataDir = getFilesDir().toString();

            // The base URL points at logoReport.jpg in the files directory, so relative URLs in
            // the HTML resolve against that directory.
            rootPath = "file://" + appDataDir + "/logoReport.jpg";

            Log.d(TAG,"Logo Dir: " + appDataDir);

            // Loads the HTML string as UTF-8 with no history URL.
            wv.loadDataWithBaseURL(rootPath, result, "text/html", "UTF-8", null);
            wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            // onPageFinished calls createPDFJob each time a page load in this WebView completes.
            WebViewClient impl = new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    createPDFJob(wv);
                }

            };

            wv.getSettings().setBuiltInZoomControls(true);
            wv.setWebViewClient(impl);
            wv.setPadding(0, 0, 0, 0);
            // Sets the initial scale, in percent, from getScale.
            wv.setInitialScale(getScale());
        }
    }
}
