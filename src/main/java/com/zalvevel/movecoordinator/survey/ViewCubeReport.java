/*
 * Builds a cube-sheet HTML report from the local database in a background task, shows it in a
 * WebView and, once the page finishes loading, renders it to a PDF in app-private storage.
 * Continue is shown only when signing is requested, the survey is marked edited and a signature
 * file is stored. In that case a second task builds a summary page into a hidden WebView and
 * prints it to its own PDF. Continue starts a task that either runs the database helper's send and
 * delete-copy steps or, when offline, records a pending synchronize entry; both paths mark the job
 * completed and open the finish screen. A signature link in the report opens a signature screen,
 * and a successful return reruns the report task; disableControl and enableControl bracket every
 * task, and the inProgress flag they set gates the email and print menu actions.
 */
package com.zalvevel.movecoordinator.survey;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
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
import com.zalvevel.movecoordinator.estimates.FinishEstimateCompletedActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.CreateCubeSheetReport;
import com.zalvevel.movecoordinator.utilities.CreateCubeSheetReportCovan;
import com.zalvevel.movecoordinator.utilities.CreateNewSummary;
import com.zalvevel.movecoordinator.utilities.CreateSummaryReport;
import com.zalvevel.movecoordinator.utilities.Util;
import com.itextpdf.text.PageSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public class ViewCubeReport extends AppCompatActivity {

	/**
	 * Request codes that readStorage and writeStorage pass to requestPermissions, so the
	 * permission result can tell the two requests apart.
	 */
	private static final int READ_STORAGE = 200;
	private static final int WRITE_STORAGE = 300;
	private WebView wv,wv2;
	private Toolbar tb;
	/**
	 * name, edcid, report and showSign come from the intent extras; jemail is filled from the job
	 * record when the report task finishes and is the recipient used by the email menu action;
	 * nameReport is the PDF file name in the files directory.
	 */
	private String name,edcid,report,showSign,nameReport,nameReportImg,jemail;
	private final String TAG = "ViewCubeReport";
	private SharedPreferences sharedPref;
	private ConnectivityManager connectivity;
	private NetworkInfo activeNetwork;
	private boolean isConnected;
	private RelativeLayout btnContinue;
	private ProgressBar pbLoadSurvey;
	private TextView txtProgressSurvey;
	private String filename = "";
	private boolean loadingFinished = true;
	private boolean redirect = false;
	private String service = Context.CONNECTIVITY_SERVICE;
	private MoveDBHelper dbHelper;
	private String token;
	private String edcid_login;
	/**
	 * Holds whichever task was started last, either the cube report task or the summary task it
	 * chains to, so that onDestroy and the back arrow cancel the one that is running.
	 */
	private AsyncTask loadSurvey;
	private String hasSignature;
	private String customerName;
	private String editSurvey;
	private RelativeLayout rlProgressSurvey;
	private RelativeLayout rlContinue;
	/**
	 * True from disableControl until the next enableControl; while it is set, the email and print
	 * menu items do nothing.
	 */
	private boolean inProgress = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// enableSlowWholeDocumentDraw must run before any WebView is created, so it comes before
		// setContentView; it makes the WebView draw the whole document rather than only the
		// visible part, which the PDF and print output need.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			WebView.enableSlowWholeDocumentDraw();
		}
		setContentView(R.layout.activity_view_cube_report);

		// An empty VmPolicy builder has no detections enabled, so this replaces any VM policy set
		// earlier with one that checks nothing.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
		}

		tb =  findViewById(R.id.toolbar);
		setSupportActionBar(tb);
		ActionBar ab = getSupportActionBar();
		Objects.requireNonNull(ab).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));

		// The action bar title view is looked up by resource name at runtime; the layout must
		// contain a view with this id, because tv is used without a null check further down.
		int redId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
		TextView tv = findViewById(redId);

		dbHelper = new MoveDBHelper(getApplicationContext());

		sharedPref = getApplicationContext().getSharedPreferences(
				getString(R.string.app_preferences_filename),
				Context.MODE_PRIVATE);

		connectivity = (ConnectivityManager) getSystemService(service);

		// When the intent carries no extras, name, edcid, report and showSign stay null, yet
		// report and showSign are later compared with equals, so callers must supply them.
		Bundle b = this.getIntent().getExtras();
		if(b!=null){

			name = b.getString("name","");
			edcid = b.getString("edcid","");
			report = b.getString("report","");
			showSign = b.getString("showSign","");

		}

		tv.setText("Cube Sheet Report");
		Drawable dr = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);

		tb.setTitle("");
		tb.setNavigationIcon(dr);
		setSupportActionBar(tb);
		token = sharedPref.getString(getString(R.string.token_key), "");
		edcid_login = sharedPref.getString("loginEDCID", "");

		wv = (WebView) findViewById(R.id.wv_cube_report);
		wv2 = (WebView) findViewById(R.id.wv_summary_gone);

		rlContinue = (RelativeLayout) findViewById(R.id.rlContinue);
		btnContinue = (RelativeLayout) findViewById(R.id.btnOK);

		pbLoadSurvey = (ProgressBar) findViewById(R.id.pbLoadSurvey);
		txtProgressSurvey = (TextView) findViewById(R.id.txtProgressSurvey);
		rlProgressSurvey = (RelativeLayout) findViewById(R.id.rlProgressSurvey);
		// nameReport is fixed, so each rendering overwrites the previous cube-sheet PDF; filename
		// is derived from edcid (edcid "123" gives "123.png") and is stored as the signature file
		// when Continue sends the survey.
		nameReport = "CubeSheetReport.pdf";
		nameReportImg = "vcr" + edcid + ".jpg";


		filename = edcid+".png";

		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new AsyncSendFiles(filename).execute();
			}
		});


		// The task is kept in loadSurvey so that onDestroy and the back arrow can cancel it.
		loadSurvey = new AsyncCubeReport(edcid_login,edcid,report,getApplicationContext()).execute();

	}

	/**
	 * Reverses disableControl, restoring full opacity, re-enabling the WebViews and Continue,
	 * hiding the progress views and clearing inProgress; each task calls it in onPostExecute.
	 */
	public void enableControl (){

		wv.setEnabled(true);
		wv2.setEnabled(true);

		rlContinue.setEnabled(true);
		btnContinue.setEnabled(true);

		wv.setAlpha(1f);
		wv2.setAlpha(1f);

		rlContinue.setAlpha(1f);
		btnContinue.setAlpha(1f);

		txtProgressSurvey.setVisibility(View.GONE);
		rlProgressSurvey.setVisibility(View.GONE);
		pbLoadSurvey.setVisibility(View.GONE);

		inProgress = false;

	}

	/**
	 * Dims the WebViews and Continue to 10% opacity, disables them and shows the progress views
	 * while a task runs; each task calls it in onPreExecute.
	 */
	public void disableControl (){

		wv.setEnabled(false);
		wv2.setEnabled(false);

		rlContinue.setEnabled(false);
		btnContinue.setEnabled(false);

		wv.setAlpha((float) 0.1);
		wv2.setAlpha((float) 0.1);
		rlContinue.setAlpha((float) 0.1);
		btnContinue.setAlpha((float) 0.1);

		txtProgressSurvey.setVisibility(View.VISIBLE);
		pbLoadSurvey.setVisibility(View.VISIBLE);
		rlProgressSurvey.setVisibility(View.VISIBLE);

		inProgress = true;

	}

	/**
	 * Cancelling with interrupt means a task still running does not reach onPostExecute, which
	 * would otherwise touch views of a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(loadSurvey!=null)
			loadSurvey.cancel(true);
	}

	/**
	 * Writes the given WebView to nameReport in the files directory as a US Letter PDF at 600x600
	 * dpi with no margins, deleting any earlier file first. It is called from onPageFinished of
	 * the report page and from the print menu below KitKat.
	 */
	private void createPDFJob(final WebView myWebView) {

		String jobName = getString(R.string.app_name) + " Document";

		PrintAttributes attributes = new PrintAttributes.Builder()
				.setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
				.setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
				.setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

		Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM+"/PDFTest/");

		String filesDir = getFilesDir().toString();

		File file = new File(filesDir, nameReport); // You can store your file any where, depending on requirement.
		if (file.exists()) {
			file.delete();
		}

		// The WebView's print adapter is created and driven on the UI thread, because WebView
		// methods must be called from the thread that owns it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Create a new PDF job with the WebView's document adapter
				PdfPrint myLocalPrinter = new PdfPrint(attributes);

				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
					myLocalPrinter.print(myWebView.createPrintDocumentAdapter(jobName), getFilesDir(), nameReport);
				} else {
					myLocalPrinter.print(myWebView.createPrintDocumentAdapter(), getFilesDir(), nameReport);
				}
			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// home cancels the running task and closes the screen; report_email mails nameReport to
		// jemail; report_print uses the system print dialog on KitKat and later and otherwise
		// writes the PDF directly. Email and print are ignored while inProgress is set.
		switch (id){

			case android.R.id.home:{

				if(loadSurvey!=null)
					loadSurvey.cancel(true);
				finish();

				break;
			}
			case R.id.report_email:{

				if(!inProgress){

					Util.invokeEmail(jemail,ViewCubeReport.this, nameReport);

				}

				break;

			}
			case R.id.report_print:{

				if(!inProgress){

					if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT){

						createWebPrintJob(wv);

					}
					else{
						createPDFJob(wv);
					}

				}

				break;

			}
		}

		return super.onOptionsItemSelected(item);

	}

	/**
	 * Returns the screen width as a percentage of a Letter page width in points, for
	 * setInitialScale. For example, 1080 pixels / 612 points = 1.76, times 100 gives 176.
	 */
	private int getScale(){

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;

		Double val = new Double(width)/new Double(PageSize.LETTER.getWidth());
		val = val * 100d;
		return val.intValue();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_report, menu);
		return super.onCreateOptionsMenu(menu);

	}

	/**
	 * Resolves the last path segment of the uri inside the files directory and opens that file
	 * read-only; a uri ending in "CubeSheetReport.pdf" opens filesDir/CubeSheetReport.pdf. A
	 * canonical path outside the files directory raises IllegalArgumentException.
	 */
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		String Sdir = getFilesDir().toString();
		File file = new File(Sdir, uri.getLastPathSegment());
		try {
			if (!file.getCanonicalPath().startsWith(Sdir)) {
				throw new IllegalArgumentException();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	/**
	 * Create Web Print Job to print or to create a PDF file of the Web View
	 * @param webView WebView containing the document desired to print
	 */
	private void createWebPrintJob(WebView webView) {

		//This code will ONLY work with API 19 or greater

		PrintManager printManager = (PrintManager) this
				.getSystemService(Context.PRINT_SERVICE);

		PrintDocumentAdapter printAdapter;

		// From Lollipop on, the adapter gets a document name; the older overload takes none.
		if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP){
			printAdapter = webView.createPrintDocumentAdapter("View Cube report");
		}
		else{
			printAdapter = webView.createPrintDocumentAdapter();
		}
		String jobName = getString(R.string.app_name) + " Document";

		// Default attributes leave paper size and destination, such as a printer or saving as PDF,
		// to the user in the system print dialog.
		printManager.print(jobName, printAdapter,
				new PrintAttributes.Builder().build());
	}

	/**
	 * Runtime permission is requested only on Marshmallow and later when it is not yet granted; on
	 * older versions the manifest grant applies.
	 */
	public void readStorage() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},READ_STORAGE);
			}
		}
	}

	public void writeStorage() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},WRITE_STORAGE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){

		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 is the one used when the signature link opens SignatureActivity; on
		// success the report is rebuilt so it shows the new signature, and the new task replaces
		// loadSurvey.
		if(requestCode==1 && resultCode==RESULT_OK){
			loadSurvey = new AsyncCubeReport(edcid_login,edcid,report,getApplicationContext()).execute();

		}

	}

	/**
	 * Like createPDFJob but at 600x800 dpi, with the file name passed in and without
	 * runOnUiThread, because its only caller is onPageFinished, which already runs on the UI
	 * thread. Any existing file of that name is deleted first.
	 */
	private void createPDFSummary(final WebView myWebView,String fileName) {

		String jobName = getString(R.string.app_name) + " SummaryR";
		PrintAttributes attributes = new PrintAttributes.Builder()
				.setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
				.setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 800))
				.setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
		Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM
						+ "/PDFTest/");
		String filesDir = getFilesDir().toString();
		File file = new File(filesDir, fileName); // You can store your file any
													// where, depending on
													// requirement.
		if (file.exists()) {
			file.delete();
		}
		// Create a new PDF job with the WebView's document adapter
		PdfPrint pdfPrint = new PdfPrint(attributes);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			pdfPrint.print(myWebView.createPrintDocumentAdapter(jobName),
					getFilesDir(), fileName);
		} else {
			pdfPrint.print(myWebView.createPrintDocumentAdapter(),
					getFilesDir(), fileName);
		}

	}

	/**
	 * Builds the summary HTML in the background, loads it into the hidden WebView wv2 and prints
	 * it to Summary.pdf once the page finishes.
	 */
	private class AsyncCreateReport extends AsyncTask<Void, Void, HashMap<String,String>> {

		private String Cpage;
		private String Spage;
		private Context context;
		private String filename;
		private String Sreport;

		public AsyncCreateReport(Context context, String filename){

			Cpage = "";
			Spage = "";
			this.context = context;
			this.filename = filename;


		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Controls are dimmed and disabled, but the progress overlay is hidden again, so no
			// overlay shows while the summary is built.
			disableControl();
			rlProgressSurvey.setVisibility(View.GONE);

		}

		@Override
		protected HashMap<String,String> doInBackground(Void... voids) {

			HashMap<String,String> Mrep = new HashMap<String, String>();

			// Scans every report template for the login; when several rows have type "summary",
			// the last one read wins.
			Cursor c = dbHelper.getReports(edcid_login);

			if(c!=null){

				while (c.moveToNext()){

					String type = c.getString(c.getColumnIndex("reportType"));

					if(type.equals("cube")){


					}
					else{
						if(type.equals("summary")){
							Sreport = c.getString(c.getColumnIndex("reportFormat"));
						}
					}

				}
				c.close();

			}

			// With no summary template the task returns an empty page, so wv2 loads an empty
			// document.
			if(Sreport == null){
				Mrep.put("summary","");
				return Mrep;
			}

			CreateSummaryReport createSummaryReport = new CreateSummaryReport(edcid_login,edcid,Sreport,context);
			CreateNewSummary newSummary = new CreateNewSummary(edcid_login,edcid,Sreport,context);

			// The "@questionRows@" placeholder in the template chooses the newer summary builder;
			// templates without it go to CreateSummaryReport.
			if(Sreport.contains("@questionRows@")){

				Spage = newSummary.createReport();

			}
			else {

				Spage = createSummaryReport.createReport();

			}

			Mrep.put("summary",Spage);

			return Mrep;

		}

		@Override
		protected void onPostExecute(HashMap<String,String> rep) {

			super.onPostExecute(rep);

			wv2.loadDataWithBaseURL("content://com.zalvevel.edc_gogistix/", rep.get("summary"), "text/html", "UTF-8", null);

			// Each finished load of wv2 writes Summary.pdf through createPDFSummary.
			WebViewClient wvc = new WebViewClient(){

				@Override
				public void onPageFinished(WebView view, String url) {

					createPDFSummary(wv2,"Summary.pdf");

				}

			};

			wv2.setWebViewClient(wvc);

			enableControl();

		}

	}

	/**
	 * Sends the completed survey or, without a connection, queues it; either way it then opens the
	 * finish screen.
	 */
	private class AsyncSendFiles extends AsyncTask<Void, Void, Void> {

		private String filename;

		public AsyncSendFiles(String filename) {

			// Connectivity is read in the constructor, on the UI thread before execute, and stored
			// in the activity's fields for doInBackground.
			activeNetwork = connectivity.getActiveNetworkInfo();
			isConnected = activeNetwork != null &&
					activeNetwork.isConnectedOrConnecting();

			this.filename = filename;

		}

		@Override
		protected void onPreExecute() {

			disableControl();
			txtProgressSurvey.setVisibility(View.VISIBLE);
			txtProgressSurvey.setText("Sending, please wait a moment...");

		}

		@Override
		protected Void doInBackground(Void... voids) {

			if (isConnected) {

				// The edit flag comes from the first job row for edcid and stays "NO" when there
				// is none.
				Cursor c = dbHelper.getJobForEDCID(edcid);
				String editSurvey = "NO";

				if (c != null && c.moveToNext()) {
					editSurvey = c.getString(c.getColumnIndex("edit"));
				}
				if (c != null) {
					c.close();
				}

				// One completion timestamp is taken and passed to every send and JSON call, so all
				// of them carry the same date.
				String completeDate = Util.getDateForServer();

				// The send, JSON and picture calls run first; only after them is the job marked
				// completed and the signature file name saved, and then every working copy for
				// this login and edcid is deleted.
				dbHelper.sendSReport(edcid_login, edcid, editSurvey,completeDate);
				dbHelper.sendCSReport(edcid_login, edcid, editSurvey,completeDate);
				dbHelper.createJson(edcid_login, edcid, editSurvey,completeDate);
				dbHelper.sendSurveyItemsPictures(edcid_login, edcid, editSurvey,completeDate);
				dbHelper.sendSurveyPackItemsPictures(edcid_login, edcid, editSurvey,completeDate);
				dbHelper.sendSurveyBulkyItemsPictures(edcid_login, edcid, editSurvey,completeDate);
				dbHelper.updateFinish(edcid,"completed","NO");
				dbHelper.saveSignature(edcid,filename);
				dbHelper.deleteAccessInfoCopy(edcid_login,edcid);
				dbHelper.deleteOthersCopy(edcid_login,edcid);
				dbHelper.deleteNotesCopy(edcid_login,edcid);
				dbHelper.deleteAdditionalCopy(edcid_login,edcid);
				dbHelper.deleteDensityCopy(edcid_login,edcid);
				dbHelper.deletePackCopy(edcid_login,edcid);
				dbHelper.deleteItemCopy(edcid_login,edcid);
				dbHelper.deleteBulkyCopy(edcid_login,edcid);
				dbHelper.deleteRoomInformationCopy(edcid_login,edcid);
				dbHelper.deleteDetailsItemPackCopy(edcid_login,edcid);
				dbHelper.deletePituresItemPackCopy(edcid_login,edcid);
				dbHelper.deleteDetailsItemCopy(edcid_login,edcid);
				dbHelper.deletePituresItemCopy(edcid_login,edcid);
				dbHelper.deleteDetailsItemBulkyCopy(edcid_login,edcid);
				dbHelper.deletePituresItemBulkyCopy(edcid_login, edcid);


			}
			else{


				HashMap<String, String> m;

				// Offline, a single synchronize row per login, edcid, type "survey" and action
				// "sent" is kept: an existing row is updated, otherwise one is inserted, with
				// status "synchronize".
				if (dbHelper.getSynchronize(edcid_login, edcid, "survey","sent") != null) {
					m = new HashMap<String, String>();
					m.put("edcidLogin", edcid_login);
					m.put("edcid", edcid);
					m.put("estimateId", "");
					m.put("type", "survey");
					m.put("action", "sent");
					m.put("status", "synchronize");

					dbHelper.updateSynchronize(m);
				} else {

					m = new HashMap<String, String>();

					m.put("edcidLogin", edcid_login);
					m.put("edcid", edcid);
					m.put("type", "survey");
					m.put("estimateId", "");
					m.put("action", "sent");
					m.put("status", "synchronize");


					dbHelper.insertSynchronize(m);

				}


				// The job is marked completed in the offline path too, so both paths leave it
				// completed.
				dbHelper.updateFinish(edcid,"completed","NO");

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			enableControl();

			// The finish screen opens whatever path doInBackground took; CLEAR_TOP removes
			// activities above an existing instance, and finish closes this screen.
			Intent intent = new Intent(ViewCubeReport.this,FinishEstimateCompletedActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("name",name);
			intent.putExtra("edcid",edcid);
			intent.putExtra(getString(R.string.token_key),token);
			intent.putExtra("edcid_login",edcid_login);
			intent.putExtra("from","survey");

			startActivity(intent);
			finish();

		}

	}

	/**
	 * Builds the cube-sheet HTML and fetches the job and login cursors in the background;
	 * onPostExecute reads them, loads the page into wv and decides whether Continue appears.
	 */
	private class AsyncCubeReport extends AsyncTask<Void, Void, HashMap<String, Cursor>> {

		private String edcid_login;
		private String edcid;
		private String report;
		private Context context;
		private String page ;


		public AsyncCubeReport(String edcid_login, String edcid, String report, Context context) {

			this.edcid_login = edcid_login;
			this.edcid = edcid;
			this.report = report;
			this.context = context;

			page = "";

		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			disableControl();
			txtProgressSurvey.setVisibility(View.VISIBLE);
			txtProgressSurvey.setText("Wait a moment please");

		}

		@Override
		protected HashMap<String, Cursor> doInBackground(Void... voids) {

			HashMap<String, Cursor> m = new HashMap<String, Cursor>();

			// The cursors are opened on the background thread and closed in onPostExecute on the
			// UI thread.
			m.put("job_information", dbHelper.getJobForEDCID(edcid));
			m.put("login", dbHelper.getLogin());

			// An empty report template leaves page empty, so the WebView shows a blank document.
			if (!report.equals("")) {

				CreateCubeSheetReport toReport = new CreateCubeSheetReport(edcid_login, edcid, report, context,showSign,false);
				CreateCubeSheetReportCovan createCubeSheetReportCovan = new CreateCubeSheetReportCovan(edcid_login, edcid, report, context,showSign,"report",false);

				// The "@rowsCrating@" placeholder in the template selects the second cube-sheet
				// builder; any other template goes to CreateCubeSheetReport.
				if(report.contains("@rowsCrating@")){
					page = createCubeSheetReportCovan.createReport();
				}
				else {
					page = toReport.createReport();
				}
			}

			return m;

		}

		@Override
		protected void onPostExecute(HashMap<String, Cursor> values) {

			super.onPostExecute(values);

			Cursor c = values.get("job_information");
			String name = "";

			//enable control

			enableControl();

			wv.clearCache(true);

			// Only the first job row is read: the loop breaks after one row, taking the customer
			// name and the email address used by the email menu.
			if (c != null && c.getCount() > 0) {
				while (c.moveToNext()) {
					name = c.getString(c.getColumnIndex("name"));
					jemail = c.getString(c.getColumnIndex("mail"));
					break;
				}
			}
			if (c != null) {
				c.close();
			}
			Cursor cLogin = values.get("login");
			if (cLogin != null) {
				cLogin.close();
			}

			hasSignature = "NO";
			customerName = name;
			String addSignature = "";

			// The signature record supplies hasSignature, the signature file name and the edit
			// flag; without a row they stay "NO", "" and "NO".
			Cursor csi = dbHelper.getAsignature_Edit(edcid);
			editSurvey = "NO";

			if(csi!=null && csi.moveToNext()){

				hasSignature = csi.getString(csi.getColumnIndex("hasSignature"));
				addSignature = csi.getString(csi.getColumnIndex("signature"));
				editSurvey = csi.getString(csi.getColumnIndex("edit"));

			}
			if(csi!=null){
				csi.close();
			}

			wv.getSettings().setAllowFileAccess(true);
			String Sdir = getFilesDir().toString();
			wv.loadDataWithBaseURL("file://"+Sdir+"/"+addSignature, page, "text/html", "UTF-8", null);
			wv.loadDataWithBaseURL("file://"+Sdir+"/logoReport.jpg", page, "text/html", "UTF-8", null);
			wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

			WebViewClient wvc = new WebViewClient(){

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
					Log.d(TAG, "shouldOverrideUrlLoading");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

						Log.d(TAG, "signature higher lollipop");
						if (request.getUrl().toString().equals("signature://signature")) {
							Log.d(TAG, "signature");
							Intent intent = new Intent(getApplicationContext(), SignatureActivity.class);
							intent.putExtra("name", customerName);
							intent.putExtra("edcid", edcid);
							intent.putExtra("edit", editSurvey);
							startActivityForResult(intent, 1);
						} else if (request.getUrl().toString().equals("signature://edited")) {

						}

						return true;
					}

					return true;


				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					Log.d(TAG, "shouldOverrideUrlLoading string");
					if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
						Log.d(TAG, "signature higher lollipop");
						if(url.equals("signature://signature")){
							Log.d(TAG, "signature");
							Intent intent = new Intent(getApplicationContext(), SignatureActivity.class);
							intent.putExtra("name",customerName);
							intent.putExtra("edcid",edcid);
							intent.putExtra("edit",editSurvey);
							startActivityForResult(intent, 1);
						}else if(url.equals("signature://edited")){

						}
					}else if(url.equals("signature://signature")){

						Intent intent = new Intent(getApplicationContext(), SignatureActivity.class);
						intent.putExtra("name",customerName);
						intent.putExtra("edcid",edcid);
						intent.putExtra("edit",editSurvey);
						startActivityForResult(intent, 1);

					}
					return true;
				}

				@Override
				public void onPageFinished(WebView view, String url) {

					// Each finished load regenerates the cube-sheet PDF, so the file always
					// matches the page shown, including after a signature is added.
					createPDFJob(wv);

				}

			};

			wv.getSettings().setBuiltInZoomControls(true);
			wv.setWebViewClient(wvc);
			wv.setPadding(0,0,0,0);
			// The initial zoom is the getScale percentage, so a Letter-width page fills the screen
			// width.
			wv.setInitialScale(getScale());

			// The shipment type must not be null, because it is lowercased right away; any type
			// containing "military" hides Continue whatever the signature state.
			String shipmentType = dbHelper.getShipmentype(edcid_login, edcid);

			shipmentType = shipmentType.toLowerCase().trim();

			if(shipmentType.equals("military") ||  shipmentType.contains("military")){

				rlContinue.setVisibility(View.GONE);

			}
			else{

				// Continue appears only when signing is requested, the survey is marked edited
				// ("yes", any case) and a signature file name is stored. The summary task is then
				// started and kept in loadSurvey so onDestroy can cancel it.
				if(showSign.equals("true") && editSurvey.toLowerCase().equals("yes") && !addSignature.trim().equals("")){
					rlContinue.setVisibility(View.VISIBLE);

					loadSurvey = new AsyncCreateReport(ViewCubeReport.this,"").execute();
				}
				else{
					rlContinue.setVisibility(View.GONE);

				}

			}

		}

	}

}
