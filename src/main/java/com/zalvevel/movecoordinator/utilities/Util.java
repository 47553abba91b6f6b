/*
 * Static helpers shared across the app, mostly for reformatting dates. Many methods parse a date
 * string in one SimpleDateFormat pattern and write it in another, usually to or from the 14-digit
 * yyyyMMddHHmmss form used for server values, and return a blank or empty string when parsing
 * fails. Other methods load bundled fonts, check connectivity, telephony and calendar permissions,
 * and build date ranges for report filters. Others keep a cache of move records in a private file
 * and in SharedPreferences, copy files, open an email chooser with an attachment, and draw a
 * one-checkbox PDF. Mutable static fields (selected warehouse, category, chat connection,
 * jsonMoves) are shared by every caller, and many helpers read the system locale on each call, so
 * their output follows device language settings.
 */
package com.zalvevel.movecoordinator.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfAnnotation;
import com.itextpdf.text.pdf.PdfAppearance;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfFormField;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

	public static final String ACTUAL_SERVER2 = "https://test.server.example:61190/coordinator/";
	/**
	 * The selected warehouse id and name live in process-wide mutable statics. They start as empty
	 * strings, and any caller can read or overwrite them, so the last writer wins.
	 */
	public static String WAREHOUSE_ID_SELECTED = "";
	public static String WAREHOUSE_NAME_SELECTED = "";
	/**
	 * Also shared process-wide state. As an int field it reads 0 until some caller assigns it.
	 */
	public static int categoryIdSelected;
	/**
	 * A chat connection from the Smack library, held for the whole process. It stays null until a
	 * caller assigns one, so readers must check for null.
	 */
	public static AbstractXMPPConnection connection;

	/**
	 * Each call creates a new Typeface from the APK assets. The file must exist under assets/fonts
	 * or Android throws at runtime, and callers that reuse the face should keep the returned
	 * object rather than call again.
	 */
	public static Typeface FontArial(Context context) {
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),  "fonts/arial.ttf");
		return myTypeface;
	}

	/**
	 * Works like FontArial with a different asset file, and nothing is cached between calls.
	 */
	public static Typeface FontDroidSansBold(Context context){
		return Typeface.createFromAsset(context.getAssets(),"fonts/DroidSans-Bold.ttf");
	}

	public static Typeface FontDroidSans(Context context){
		return Typeface.createFromAsset(context.getAssets(),"fonts/DroidSans.ttf");
	}

	public static Typeface FontRobotoLight(Context context){
		return Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Light.ttf");
	}

	public static Typeface FontRobotoRegular(Context context){
		return Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Regular.ttf");
	}

	public static Typeface FontRobotoCondensed(Context context){
		return Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Condensed.ttf");
	}

	/**
	 * Reads a date-time in the default SimpleDateFormat pattern of the default locale, the same
	 * pattern getDateForTask writes, and rewrites it as MM/dd/yyyy HH:mm in 24-hour form. A parse
	 * failure returns a single space, not an empty string, so callers testing for "no date" need
	 * trim().
	 */
	public static String convertDateTaskForServer(String dateString){
		String convert_date = "";

		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat sdf=new SimpleDateFormat();
		String pattern=sdf.toLocalizedPattern();
		SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
		DateFormat formatter2 = new SimpleDateFormat("MM/dd/yyyy HH:mm");
		Date dateFromServer;

		try {

			dateFromServer = formatter.parse(dateString);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}

		return convert_date;
	}


	/**
	 * Turns a 14-digit server stamp into US 12-hour text: "20240305140709" gives "03/05/2024 02:07
	 * PM". SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
	 * failing; month 13 of 2024 parses as January 2025. A parse failure returns a single space.
	 */
	public static String convertDate(String strDate){
		String convert_date = "";


		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);
		DateFormat formatter2 = new SimpleDateFormat("MM/dd/yyyy hh:mm a",Locale.US);
		Date dateFromServer;

		try {

			dateFromServer = formatter.parse(strDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}

		return convert_date;
	}

	/**
	 * Uses the same parse as convertDate but keeps only the calendar day: "20240305140709" gives
	 * "03/05/2024". A failed parse gives a single space.
	 */
	public static String convertOnlyDate(String strDate){
		String convert_date = "";


		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);
		DateFormat formatter2 = new SimpleDateFormat("MM/dd/yyyy",Locale.US);
		Date dateFromServer;

		try {

			dateFromServer = formatter.parse(strDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}

		return convert_date;
	}

	/**
	 * Input is MM/dd/yyyy. The output keeps the pattern's literal comma and double space, so
	 * "03/05/2024" becomes "Mar , 5  2024" under an English system locale. Month names follow the
	 * system locale, not the app's.
	 */
	public static String convertDateChatLive(String strDate){
		String convert_date = "";


		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy",locale);
		DateFormat formatter2 = new SimpleDateFormat("MMM , d  yyyy",locale);
		Date dateFromServer;

		try {

			dateFromServer = formatter.parse(strDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}

		return convert_date;
	}

	/**
	 * Expects an 8-digit yyyyMMdd day: "20240305" gives "03-05-24". The fixed US locale keeps the
	 * output the same on every device.
	 */
	public static String convertDateforCharts(String strDate){
		String convert_date = "";


		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",Locale.US);
		DateFormat formatter2 = new SimpleDateFormat("MM-dd-yy",Locale.US);
		Date dateFromServer;

		try {

			dateFromServer = formatter.parse(strDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}

		return convert_date;
	}

	/**
	 * Same as convertDateforCharts but with slashes: "20240305" gives "03/05/24".
	 */
	public static String convertDateforCharts2(String strDate){
		String convert_date = "";


		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",Locale.US);
		DateFormat formatter2 = new SimpleDateFormat("MM/dd/yy",Locale.US);
		Date dateFromServer;

		try {

			dateFromServer = formatter.parse(strDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}

		return convert_date;
	}


	/**
	 * Same output shape as convertDateChatLive, but it reads a 14-digit server stamp.
	 * "20240305140709" gives "Mar , 5  2024" in English, and the time part is parsed and then
	 * dropped.
	 */
	public static String convertDateChat(String strDate){
		String convert_date = "";


		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat sdf=new SimpleDateFormat();
		String pattern=sdf.toLocalizedPattern();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",locale);
		DateFormat formatter2 = new SimpleDateFormat("MMM , d  yyyy",locale);
		Date dateFromServer;

		try {

			dateFromServer = formatter.parse(strDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}

		return convert_date;
	}

	/**
	 * The output pattern pairs 24-hour hours with an AM/PM marker. So "20240305140709" gives
	 * "14:07:09 PM", and a morning time of 09:15:00 gives "09:15:00 AM".
	 */
	public static String convertTimeChat(String strDate){
		String convert_date = "";


		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",locale);
		DateFormat formatter2 = new SimpleDateFormat("HH:mm:ss a",locale);
		Date dateFromServer;

		try {

			dateFromServer = formatter.parse(strDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}

		return convert_date;
	}

	/**
	 * Writes a compact day-month-year with a month abbreviation: "20240305140709" gives
	 * "05Mar2024".
	 */
	public static String convertDateforMilitaryFormat(String strDate){
		String convert_date = "";


		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);
		DateFormat formatter2 = new SimpleDateFormat("ddMMMyyyy",Locale.US);
		Date dateFromServer;

		try {

			dateFromServer = formatter.parse(strDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}

		return convert_date;
	}

	/**
	 * Reverses a 12-hour US display string: "03/05/2024 02:07:09 PM" becomes "20240305140709". The
	 * input must carry both seconds and the AM/PM marker; without them the parse fails and a
	 * single space is returned.
	 */
	public static String convertDateForServer(String strDate){
		String server_date = "";
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a",Locale.US);
		DateFormat formatter2 = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);
		Date dateFromServer;

		try {

			dateFromServer = formatter.parse(strDate);

			server_date = formatter2.format(dateFromServer);



		} catch (ParseException e) {
			server_date = " ";

			e.printStackTrace();
		}

		return server_date;
	}



	/**
	 * Returns the current local time as MM/dd/yyyy HH:mm:ss, e.g. "03/05/2024 14:07:09". Every
	 * helper here builds a new formatter per call, so concurrent callers never share one; this
	 * matters because SimpleDateFormat is not thread-safe.
	 */
	public static String getDate(){
		String DateToStr = "";
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss",Locale.US);

		Date date = new Date();  

		try {

			DateToStr = formatter.format(date);


		} catch (Exception e) {

			DateToStr = "";
			e.printStackTrace();
		}

		return DateToStr;
	}

	/**
	 * Returns today's date only, e.g. "03/05/2024".
	 */
	public static String getDate2(){
		String DateToStr = "";
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy",Locale.US);

		Date date = new Date();

		try {

			DateToStr = formatter.format(date);


		} catch (Exception e) {

			DateToStr = "";
			e.printStackTrace();
		}

		return DateToStr;
	}

	/**
	 * Returns today with dashes, e.g. "03-05-2024": the same digits as getDate2.
	 */
	public static String getDateDashed(){
		String DateToStr = "";
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy",Locale.US);

		Date date = new Date();
		try {
			DateToStr = formatter.format(date);
		} catch (Exception e) {
			DateToStr = "";
			e.printStackTrace();
		}

		return DateToStr;
	}

	/**
	 * Formats the current time in the default date-and-time pattern. convertDateTaskForServer and
	 * getConvertCoordinatorDateToServer build their parsers the same way, so this output can be
	 * fed into either.
	 */
	public static String getDateForTask(){
		String DateToStr = "";

		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat sdf=new SimpleDateFormat();
		String pattern=sdf.toLocalizedPattern();
		SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
		Date date = new Date();

		try {
			DateToStr = formatter.format(date);
		} catch (Exception e) {

			DateToStr = "";
			e.printStackTrace();
		}

		return DateToStr;
	}

	/**
	 * Returns the current local time in the 14-digit server form, using the device time zone.
	 * getUTCLocalDate gives the same form in UTC.
	 */
	public static String getDateForServer(){
		String DateToStr = "";
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);
		Date date = new Date();

		try {

			DateToStr = formatter.format(date);


		} catch (Exception e) {

			DateToStr = "";
			e.printStackTrace();
		}

		return DateToStr;
	}

	/**
	 * Returns the first 8 digits of getDateForServer's form. getDates uses it for the "today"
	 * range.
	 */
	public static String getDateForServerOnlyDate(){
		String DateToStr = "";
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",Locale.US);
		Date date = new Date();

		try {

			DateToStr = formatter.format(date);


		} catch (Exception e) {

			DateToStr = "";
			e.printStackTrace();
		}

		return DateToStr;
	}

	
	/**
	 * Fades the view in over 500 ms. Alpha is forced to 0 before the animation starts, so the view
	 * never shows at full opacity first. setListener(null) drops any listener an earlier animation
	 * left on the view's shared animator.
	 */
	public static void showView(View view,Context context) {
		AnimationUtils.loadAnimation(context, R.anim.slide_down);
		
		view.setVisibility(View.VISIBLE);
		view.setAlpha(0f);
		view.animate().translationY(1).alpha(1.0f).setDuration(500).setListener(null);
	}

	/**
	 * GONE hides the view at once and also releases its layout space, unlike INVISIBLE. showView
	 * makes it visible again.
	 */
	public static void hideView(final View view,Context context) {
		AnimationUtils.loadAnimation(context, R.anim.slide_up);
		view.setVisibility(View.GONE);
	}
	
	/**
	 * Matches serviceClass by fully qualified class name against the running-service list. Since
	 * Android 8.0 the system returns only the caller's own services, which is enough when
	 * serviceClass belongs to this app.
	 */
	public static boolean isMyServiceRunning(final Class<?> serviceClass, Context context) {
	    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (serviceClass.getName().equals(service.service.getClassName())) {
	            return true;
	        }
	    }
	    return false;
	}

	public static boolean checkingForTelephonyHardware(Context context){
		PackageManager packageManager = context.getPackageManager() ;

		// Check telephony
		boolean hasTelephonyHardware = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
		boolean hasGsmTelephonyHardware = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM);
		boolean hasCdmaTelephonyHardware = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA);

		// True when general telephony is present with GSM or CDMA, so a CDMA-only phone counts.
		if (hasTelephonyHardware && hasCdmaTelephonyHardware) {
			return true;
		}else if(hasTelephonyHardware && hasGsmTelephonyHardware){
			return true;
		}else{
			return false;
		}

	}


	/**
	 * Math.round rounds halves up: 3 dp at density 1.5 is 4.5 px, which becomes 5 px.
	 */
	public static int dpToPx(Context context, int dp) {
		// Scales by the screen's logical density, its density bucket over the 160 dpi baseline.
		// With a density of 2, 10 dp gives 20 px.
		int px = Math.round(dp * context.getResources().getDisplayMetrics().density);
		return px;
	}

	/**
	 * Registers a listener that runs on every layout pass of the view tree and shows the cursor
	 * only while the soft keyboard appears open. The listener is not removed here, so each call
	 * adds another one.
	 */
	public static void hideFocus(final EditText editText){
		editText.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			Rect r = new Rect();
			editText.getWindowVisibleDisplayFrame(r);
			int screenHeight = editText.getRootView().getHeight();

			// r.bottom is the position above soft keypad or device button.
			// if keypad is shown, the r.bottom is smaller than that before.
			int keypadHeight = screenHeight - r.bottom;

			// Worked example: with a 2000 px root view and r.bottom at 1200, keypadHeight is 800,
			// above the 300 px threshold, so the cursor shows. A 100 px navigation bar on its own
			// stays below the threshold.
			if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
				// keyboard is opened

				editText.setCursorVisible(true);

			}
			else {
				// keyboard is closed

				editText.setCursorVisible(false);


			}
		});
	}

	/**
	 * Calendar.add rolls across month and year ends, so on March 1, 2024 the result is "20240229".
	 */
	public static String getYesterdayOnlyDate(){
		String DateToStr = "";
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",Locale.US);
		calendar.add(Calendar.DATE, -1);

		try{
			DateToStr = dateFormat.format(calendar.getTime());

		}catch (Exception ex){
			DateToStr = "";
			ex.printStackTrace();
		}

		return DateToStr;
	}


	/**
	 * Returns a map with "startDate" and "endDate" as inclusive yyyyMMdd days in local time.
	 * Option matching ignores case. "other" and any unknown option leave both values empty, and a
	 * null option throws NullPointerException.
	 */
	public static HashMap<String, String> getDates(String startOption){

		HashMap<String, String> map = new HashMap<>();


		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

		String startDate = "";
		String endDate = "";
		//Set start date
		switch (startOption.toLowerCase()){
			// Both ends are the same day, so the range covers just today.
			case "today":

				startDate = getDateForServerOnlyDate();
				endDate = getDateForServerOnlyDate();

				break;
			case "yesterday":

				startDate = getYesterdayOnlyDate();
				endDate = getYesterdayOnlyDate();

				break;
			case "this week":
				//start date
				calendar = Calendar.getInstance(Locale.US);
				// Moves back to the Monday of the current Monday-to-Sunday week, then adding 6 days
				// ends the range on Sunday, giving a 7-day span.
				calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
				// Worked example: on a Sunday DAY_OF_WEEK is 1 and (1+5)%7 is 6, so the start
				// moves back six days to Monday. On a Monday DAY_OF_WEEK is 2, the offset is 0,
				// and the date does not move.
				dateFormat.setCalendar(calendar);
				startDate = dateFormat.format(calendar.getTime());
				//end date
				calendar.add(Calendar.DATE, 6);
				endDate = dateFormat.format(calendar.getTime());

				break;
			case "last week":
				//start date
				Date today = new Date();
				calendar = Calendar.getInstance();
				calendar.setTime(today);
				// DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so offset is how many days today
				// lies past the Monday of its Monday-to-Sunday week, whatever the locale.
				int day = calendar.get(Calendar.DAY_OF_WEEK);
				int offset = (day + 5) % 7;
				// Goes back to the Monday before the current week starts. A Wednesday gives
				// offset 2, so the start is 9 days back and the end, 6 days later, is 3 days back
				// (the previous week's Sunday).
				calendar.add(Calendar.DATE,-offset-7);
				dateFormat.setCalendar(calendar);
				startDate = dateFormat.format(calendar.getTime());
				//end date
				calendar.add(Calendar.DATE, 6);
				endDate = dateFormat.format(calendar.getTime());
				break;
			case "this month":



				Date date2 = new Date();
				Calendar calendar2 = Calendar.getInstance();
				calendar2.setTime(date2);

				// getActualMinimum is always 1 for a day of the month, while getActualMaximum
				// gives the month's length. So February 2024 yields "20240201" to "20240229".
				calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMinimum(Calendar.DAY_OF_MONTH));
				startDate = dateFormat.format(calendar2.getTime());

				calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH));

				endDate = dateFormat.format( calendar2.getTime());
				break;
			case "last month":
				//start date
				Calendar calendar3 = Calendar.getInstance();
				// add clamps the day to the shorter month, so March 31, 2024 becomes February 29
				// rather than overflowing into March. The next step resets it to the first anyway.
				calendar3.add(Calendar.MONTH, -1);

				calendar3.set(Calendar.DAY_OF_MONTH, calendar3.getActualMinimum(Calendar.DAY_OF_MONTH));
				startDate = dateFormat.format(calendar3.getTime());

				calendar3.set(Calendar.DAY_OF_MONTH, calendar3.getActualMaximum(Calendar.DAY_OF_MONTH));
				endDate = dateFormat.format(calendar3.getTime());

				break;
			case "this year":

				Date date4 = new Date();
				Calendar calendar4 = Calendar.getInstance();
				calendar4.setTime(date4);

				// In a leap year getActualMaximum for DAY_OF_YEAR is 366, so 2024 gives "20240101"
				// to "20241231".
				calendar4.set(Calendar.DAY_OF_YEAR, calendar4.getActualMinimum(Calendar.DAY_OF_YEAR));
				startDate = dateFormat.format(calendar4.getTime());

				calendar4.set(Calendar.DAY_OF_YEAR, calendar4.getActualMaximum(Calendar.DAY_OF_YEAR));
				endDate = dateFormat.format(calendar4.getTime());

				break;
			case "last year":
				//start date
				Calendar calendar5 = Calendar.getInstance();
				// Steps back one year first, so the first and last days come from last year's
				// length.
				calendar5.add(Calendar.YEAR, -1);

				calendar5.set(Calendar.DAY_OF_YEAR, calendar5.getActualMinimum(Calendar.DAY_OF_YEAR));
				startDate = dateFormat.format(calendar5.getTime());

				calendar5.set(Calendar.DAY_OF_YEAR, calendar5.getActualMaximum(Calendar.DAY_OF_YEAR));
				endDate = dateFormat.format(calendar5.getTime());

				break;
			// No dates are computed for this option; both values stay empty.
			case "other":

				break;



		}



		// The keys are fixed strings, and callers must read them back exactly as written here.
		map.put("startDate", startDate);
		map.put("endDate", endDate);

		return map;
	}

	/**
	 * Writes the JSON text to "shipments_movestar.txt" in the app's private files directory, and
	 * getJsonMoves reads the same name back. MODE_PRIVATE replaces any earlier content. Errors are
	 * printed and swallowed, so the caller cannot tell that a write failed.
	 */
	public static void CreateFile(Context context, String json){
		FileOutputStream outputStream;

		try {
			Log.d(TAG, "writing file");
			outputStream = context.openFileOutput("shipments_movestar.txt", Context.MODE_PRIVATE);
			try {
				// getBytes uses the platform default charset, which is UTF-8 on Android and
				// matches the FileReader in getJsonMoves.
				outputStream.write(json.getBytes());
				Log.d(TAG, "File completed");
			} finally {
				// Closing in finally releases the file even when write throws.
				outputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static final String TAG = "UTILITIES";
	/**
	 * The merged move list that keepMoves keeps in memory. It is null until keepMoves first
	 * succeeds, and getJsonMoves does not fill it.
	 */
	public static JSONArray jsonMoves;

	/**
	 * Adds the moves of a sync (those changed since the last one) to jsonMoves and the "jsonMoves"
	 * preference: a move already held is replaced by its new copy, so the cache keeps every move.
	 */
	public static void keepMoves(SharedPreferences pref, JSONArray moves) {
		try {
			// A missing preference gives "[]", so the first sync starts empty. Saved text that is
			// not a JSON array throws, and then neither cache changes.
			JSONArray all = new JSONArray(pref.getString("jsonMoves", "[]"));
			for (int i = 0; moves != null && i < moves.length(); i++) {
				// A linear search by the "Id" string. When no match is found, at ends equal to
				// all.length(), and put at that index appends. Worked example: saved ids A and B
				// with incoming B2 (Id B) and C give A, B2, C. Every object in both arrays needs
				// an "Id", or getString throws and nothing is stored.
				int at = 0;
				while (at < all.length() && !all.getJSONObject(at).getString("Id").equals(moves.getJSONObject(i).getString("Id")))
					at++;
				all.put(at, moves.getJSONObject(i));
			}
			// The field is set before the asynchronous apply, so in-memory readers see the new
			// list at once, while the preference reaches disk later.
			jsonMoves = all;
			pref.edit().putString("jsonMoves", all.toString()).apply();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Joins the lines without separators. This does not change the parsed result, because raw line
	 * breaks cannot occur inside JSON strings. A missing file, a read error or non-array content
	 * returns null, so callers must check for null.
	 */
	public static JSONArray getJsonMoves(Context context) {
		StringBuilder text = new StringBuilder();
		File file = new File(context.getFilesDir(), "shipments_movestar.txt");
		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = br.readLine()) != null) {
				text.append(line);
			}
			Log.d(TAG, "completed file");
			return new JSONArray(text.toString());
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	private String [][]getPercentageProgress(int percentageTested){

        double percentageTest_double  = (double)percentageTested;
        double progresviBar = percentageTest_double * 0.01;
        int percentageProgressBar = (int)progresviBar;

		String result [][] = new String[100][1];

		int valueProgressInt = 0;
		for (int i = 1; i<=100;i++){
			result[i][0] = String.valueOf(valueProgressInt + percentageProgressBar);
		}

		return null;
	}

	/**
	 * Permits every operation StrictMode would flag, such as network or disk access, on the
	 * calling thread only. Other threads keep their own policy.
	 */
	public static void policy(){
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
	}

	/**
	 * Uses the system locale rather than the app's, so 1234.5 formats as "1,234.5" in US English
	 * and "1.234,5" in German.
	 */
	public static NumberFormat getNumberFormatLocal(){
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		return NumberFormat.getNumberInstance(locale);
	}

	/**
	 * Converts a 14-digit stamp to the system locale's SHORT date pattern; where that pattern is
	 * M/d/yy, March 5, 2024 gives "3/5/24". The cast works because getDateInstance returns a
	 * SimpleDateFormat, whose toPattern rebuilds the formatter. Blank input or a failed parse
	 * gives a single space, and null input throws.
	 */
	public static String getDateFormatShortfuse(String inputDate){
		String convert_date = " ";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat dfDate = new SimpleDateFormat();
		String pattern = dfDate.toPattern();
		SimpleDateFormat d = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
		pattern = d.toPattern();
		if(!inputDate.trim().equals("")){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",locale);
		DateFormat formatter2 = new SimpleDateFormat(pattern, locale);

		Date dateFromServer;
		try {
			dateFromServer = formatter.parse(inputDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}
		}

		return convert_date;
	}


	/**
	 * Like getDateFormatShortfuse, but the output uses the default date-and-time pattern, so the
	 * time of day is kept.
	 */
	public static String getDateFormatShortfuseAwarded(String inputDate){
		String convert_date = " ";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat dfDate = new SimpleDateFormat();
		String pattern = dfDate.toLocalizedPattern();
		if(!inputDate.trim().equals("")){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",locale);
			DateFormat formatter2 = new SimpleDateFormat(pattern, locale);

			Date dateFromServer;
			try {
				dateFromServer = formatter.parse(inputDate);

				convert_date = formatter2.format(dateFromServer);


			} catch (ParseException e) {
				convert_date = " ";

				e.printStackTrace();
			}
		}

		return convert_date;
	}

	/**
	 * Gives the same 14-digit form as getDateForServer, but the formatter is built with the system
	 * locale.
	 */
	public static String getDateForServerWithLocal(){
		String DateToStr = "";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",locale);
		Date date = new Date();

		try {

			DateToStr = formatter.format(date);


		} catch (Exception e) {

			DateToStr = "";
			e.printStackTrace();
		}

		return DateToStr;
	}

	/**
	 * Only positive amounts are added; zero or negative hours or minutes are ignored. Worked
	 * example: "20240305230000" with 2 and 30 gives "20240306013000", and the day rolls over. A
	 * failed parse returns an empty string.
	 */
	public static String addedHours(String date_current, int hour, int minutes){
		String result = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);
		try {
			Date date = dateFormat.parse(date_current);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			if(hour > 0){
				calendar.add(Calendar.HOUR, hour);
			}

			if(minutes > 0){
				calendar.add(Calendar.MINUTE, minutes);
			}
			result = dateFormat.format(calendar.getTime());

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * True only when condition is strictly later than current. Equal stamps and any parse failure
	 * both give false.
	 */
	public static boolean compareDates(String condition,String current){
		boolean result = false;
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",locale);

		try {
			Date dateCondition = dateFormat.parse(condition);
			Date dateCurrent = dateFormat.parse(current);
			result = dateCondition.after(dateCurrent);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}


	/**
	 * True only when current is at least one full 24-hour span after condition. Integer division
	 * truncates, so 23 h 59 min gives 0 days and false. A current earlier than condition also
	 * gives false.
	 */
	public static boolean calculateDay(String condition,String current){
		boolean result = false;
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",locale);

		try {

			Date date_old=dateFormat.parse(condition);
			Date date_new=dateFormat.parse(current);

			long diff=date_new.getTime() - date_old.getTime();

			//compute number of days
			int numOfDays = (int) (diff / (1000 * 60 * 60 * 24));
			if(numOfDays > 0){
				result = true;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Returns endDate minus startDate in milliseconds, negative when endDate is earlier. Both
	 * arguments must be non-null.
	 */
	public static long getMilisenconds(Date startDate, Date endDate) {

		//milliseconds
		long different = endDate.getTime() - startDate.getTime();

		return different;


	}

	/**
	 * Parses both 14-digit stamps in the system locale and returns date_new minus date_old in ms.
	 * A parse failure returns 0, the same value as equal times.
	 */
	public static long calculateHoursAndSecond(String date_old,String date_new){
		Date date1;
		Date date2;
		long miliseconds_long = 0;

		final Locale locale = Resources.getSystem().getConfiguration().locale;
		DateFormat dateFormat =  new SimpleDateFormat("yyyyMMddHHmmss",locale);

		try {

			date1 = dateFormat.parse(date_old);
			date2 = dateFormat.parse(date_new);

			miliseconds_long = getMilisenconds(date1,date2);

		} catch (ParseException e) {

			e.printStackTrace();
		}

		return miliseconds_long;
	}

	/**
	 * Formats only the clock part as HH:mm. This is the part in which getDifferenceBetwenDates and
	 * getHoursBetweenDates carry an elapsed time.
	 */
	public static String showHoursRemaining(Date date){
		String result = "";

		final Locale locale = Resources.getSystem().getConfiguration().locale;
		DateFormat dateFormat =  new SimpleDateFormat("HH:mm",locale);

		result = dateFormat.format(date);

		return result;
	}


	/**
	 * Packs the span from date1 to date2 into today's clock fields and drops whole days. Worked
	 * example: 93,784,000 ms is 1 day 2 h 3 min 4 s, which gives today at 02:03:04. Milliseconds
	 * keep their current value. A negative span gives negative fields, which the lenient Calendar
	 * rolls into the previous day.
	 */
	public static Date getDifferenceBetwenDates(Date date1,Date date2){
		Date date = Calendar.getInstance().getTime();

		long miliseconds_long;
		int seconds,minutes,hours;

		miliseconds_long = date2.getTime() - date1.getTime();
		Log.d(TAG,"miliseconds_long: "+miliseconds_long);

		// Each field is reduced modulo its unit (60 s, 60 min, 24 h) so it fits the clock field it
		// is set into.
		seconds=(int) (miliseconds_long / 1000) % 60 ;
		minutes=(int) ((miliseconds_long / (1000*60)) % 60);
		hours=(int) ((miliseconds_long / (1000*60*60)) % 24);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.SECOND, seconds);
		calendar.set(Calendar.MINUTE, minutes);
		calendar.set(Calendar.HOUR_OF_DAY, hours);



		date = calendar.getTime();

		return date;
	}


	/**
	 * Like getDifferenceBetwenDates, but it takes the span directly and sets only hours and
	 * minutes, leaving the current seconds. 5,400,000 ms gives today at 01:30.
	 */
	public static Date getHoursBetweenDates(long miliseconds_long){
		Date date = Calendar.getInstance().getTime();

		int seconds,minutes,hours;

		minutes=(int) ((miliseconds_long / (1000*60)) % 60);
		hours=(int) ((miliseconds_long / (1000*60*60)) % 24);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MINUTE, minutes);
		calendar.set(Calendar.HOUR_OF_DAY, hours);



		date = calendar.getTime();

		return date;
	}


	
	//check to see there is Internet WIFI Connection

	public static NetworkCapabilities internetNetworkCapabilities(Context context){

		// getActiveNetwork needs API 23, so wifiUsing calls this only from that level upward.
		// Callers must handle a null result.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm != null){
			 return cm.getNetworkCapabilities(
					cm.getActiveNetwork()
			);
		}else {

			return null;
		}

	}

	/**
	 * The older-API path that wifiUsing uses below Android 6.0. It returns null when no network is
	 * active or the service is missing.
	 */
	public static NetworkInfo internetNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm != null) {
			return cm.getActiveNetworkInfo();
		}else {

			return null;
		}
	}

	public static boolean wifiUsing(Context context){

		boolean result = false;
		// Checks only the active network. A phone whose default network is mobile data gives false
		// even when Wi-Fi is connected, and with no network either path gives false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			NetworkCapabilities cap = internetNetworkCapabilities(context);
			if (cap != null && (cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))) {

				return true;
			}
		}else {

				NetworkInfo network = internetNetworkInfo(context);
				if (network != null) {
					if((network.getType() == ConnectivityManager.TYPE_WIFI)){

						return true;
					}

				}

		}

		return result;
	}

	
	//Date conversion
	
	public static String getConvertTime(String date){
		// Shortens "14:07:09" to "14:07". Null, blank or unparsable input returns an empty string
		// here, not the single space most converters return.
		Log.d(TAG,"Time: "+date);
		String convert_date = "";
		final Locale locale = Resources.getSystem().getConfiguration().locale;

		if(date != null && !date.trim().equals("")){
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss",locale);
			DateFormat formatter2 = new SimpleDateFormat("HH:mm",locale);

			Date dateFromServer;
			try {
				dateFromServer = formatter.parse(date);

				convert_date = formatter2.format(dateFromServer);


			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return convert_date;
	}

	/**
	 * Drops the colon: "14:07" gives "1407". Null, blank or unparsable input gives an empty
	 * string.
	 */
	public static String getConvertTime2(String date){
		Log.d(TAG,"Time: "+date);
		String convert_date = "";
		final Locale locale = Resources.getSystem().getConfiguration().locale;

		if(date != null && !date.trim().equals("")){
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm",locale);
			DateFormat formatter2 = new SimpleDateFormat("HHmm",locale);

			Date dateFromServer;
			try {
				dateFromServer = formatter.parse(date);

				convert_date = formatter2.format(dateFromServer);


			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return convert_date;
	}


	/**
	 * Uses fixed US month names whatever the device language, e.g. "05 March 2024 14:07".
	 */
	public static String getCrewSignatureDate(){

		final Locale locale = Locale.US;
		Date date = Calendar.getInstance().getTime();
		String dateConverted;

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm",locale);

		dateConverted = dateFormat.format(date);

		return dateConverted;
	}
	
	/**
	 * Goes through Double.toString, so the decimal text is rounded, not the binary value.
	 * round(2.675, 2) gives 2.68, whereas new BigDecimal(2.675) would hold 2.67499... and give
	 * 2.67. Negative places throw IllegalArgumentException.
	 */
	public static double round(double value, int places){
		if (places < 0) throw new IllegalArgumentException();
		BigDecimal bd = new BigDecimal(Double.toString(value));
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}

	
	/**
	 * Returns the parsed int, or 0 for null, empty or non-numeric text, so "0" and "abc" look the
	 * same to callers. parseInt does not trim, so " 12" fails and gives 0, while "+12" and "-7"
	 * parse.
	 */
	public static int isNumericInteger(String str){
	    try{
	    	if(str != null && !str.equals("")){
	    		return Integer.parseInt(str);
	    	}
	    	
	    }catch(NumberFormatException nfe){
	    	nfe.printStackTrace();
	    }
	    
	    return 0;
	}

	public static void hideSoftKeyboard(Activity activity) {

	}

	public static String getReportTest(){
		return "";
	}


	/**
	 * Returns today's date in the system locale's SHORT pattern. convertDateToServerFromDate and
	 * convertDateToServerToDate parse this same form back.
	 */
	public static String getDateJob(){
		String DateToStr = "";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat sdf = new SimpleDateFormat();
		String pattern = sdf.toPattern();
		SimpleDateFormat d = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
		pattern = d.toPattern();

		SimpleDateFormat formatter = new SimpleDateFormat(pattern,locale);
		Date date = new Date();

		try {


				DateToStr = formatter.format(date);


		} catch (Exception e) {

			DateToStr = "";
			e.printStackTrace();
		}

		return DateToStr;
	}

	/**
	 * Does the same conversion as getDateFormatShortfuse, from a 14-digit stamp to the SHORT date
	 * pattern. Blank or unparsable input gives a single space, and null throws.
	 */
	public static String getDateFormatCoordinator(String datefromCal){
		String convert_date = " ";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat dfDate = new SimpleDateFormat();
		String pattern = dfDate.toPattern();
		SimpleDateFormat d = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
		pattern = d.toPattern();
		if(!datefromCal.trim().equals("")){

		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",locale);
		DateFormat formatter2 = new SimpleDateFormat(pattern, locale);

		Date dateFromServer;
		try {
			dateFromServer = formatter.parse(datefromCal);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}
		}

		return convert_date;
	}

	/**
	 * Parses a SHORT-pattern date and returns the 14-digit start of that day: with an M/d/yy
	 * pattern, "3/5/24" gives "20240305000000". A yy year resolves to within 80 years before and
	 * 20 years after now. Blank input or a failed parse gives an empty string.
	 */
	public static String convertDateToServerFromDate(String datefromCal){
		String convert_date = "";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat d = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
		String pattern = d.toPattern();
		if(!datefromCal.trim().equals("")){

			SimpleDateFormat formatter = new SimpleDateFormat(pattern,locale);
			DateFormat formatter2 = new SimpleDateFormat("yyyyMMdd", Locale.US);

			Date dateFromServer;
			try {
				dateFromServer = formatter.parse(datefromCal);

				// start of the day
				convert_date = formatter2.format(dateFromServer) + "000000";


			} catch (ParseException e) {
				convert_date = "";

				e.printStackTrace();
			}
		}

		return convert_date;
	}

	/**
	 * Uses the same parse as convertDateToServerFromDate but appends the day's last second:
	 * "3/5/24" gives "20240305235959". Together the two methods bound a whole-day range
	 * inclusively.
	 */
	public static String convertDateToServerToDate(String datefromCal){
		String convert_date = "";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat d = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
		String pattern = d.toPattern();
		if(!datefromCal.trim().equals("")){

			SimpleDateFormat formatter = new SimpleDateFormat(pattern,locale);
			DateFormat formatter2 = new SimpleDateFormat("yyyyMMdd", Locale.US);

			Date dateFromServer;
			try {
				dateFromServer = formatter.parse(datefromCal);

				// end of the day
				convert_date = formatter2.format(dateFromServer) + "235959";


			} catch (ParseException e) {
				convert_date = "";

				e.printStackTrace();
			}
		}

		return convert_date;
	}


	/**
	 * Takes the same steps as getDateFormatCoordinator, from a 14-digit stamp to the SHORT date.
	 */
	public static String getShortDateFormatCoordinator2(String datefromCal){
		String convert_date = " ";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat dfDate = new SimpleDateFormat();
		String pattern = dfDate.toPattern();
		SimpleDateFormat d = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
		pattern = d.toPattern();
		if(!datefromCal.trim().equals("")){

			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",locale);
			DateFormat formatter2 = new SimpleDateFormat(pattern, locale);

			Date dateFromServer;
			try {
				dateFromServer = formatter.parse(datefromCal);

				convert_date = formatter2.format(dateFromServer);


			} catch (ParseException e) {
				convert_date = " ";

				e.printStackTrace();
			}
		}

		return convert_date;
	}

	/**
	 * Takes an 8-digit yyyyMMdd day rather than a full stamp. "20240305" gives "3/5/24" where the
	 * SHORT pattern is M/d/yy.
	 */
	public static String getShortDateFormatCoordinator(String datefromCal){
		String convert_date = " ";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat d = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
		String pattern = d.toPattern();
		if(!datefromCal.trim().equals("")){

			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd",locale);
			DateFormat formatter2 = new SimpleDateFormat(pattern, locale);

			Date dateFromServer;
			try {
				dateFromServer = formatter.parse(datefromCal);

				convert_date = formatter2.format(dateFromServer);


			} catch (ParseException e) {
				convert_date = " ";

				e.printStackTrace();
			}
		}

		return convert_date;
	}

	/**
	 * Gives the same text as getDateJob, formatted directly by the DateFormat without rebuilding
	 * it from its pattern.
	 */
	public static String getOnlyDate(){
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);

		return dateFormat.format(new Date());
	}

	/**
	 * Reverses getDateFormatGogistix: text in the default date-and-time pattern becomes a 14-digit
	 * stamp. Fields the pattern lacks come back as zero. Blank input or a failed parse gives a
	 * single space.
	 */
	public static String getConvertCoordinatorDateToServer(String strDate){
		String convert_date = " ";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat sdf = new SimpleDateFormat();
		String pattern = sdf.toLocalizedPattern();
		if(!strDate.trim().equals("")){
		SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
		DateFormat formatter2 = new SimpleDateFormat("yyyyMMddHHmmss",locale);

		Date dateFromServer;
		try {
			dateFromServer = formatter.parse(strDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}
		}

		return convert_date;
	}
	/**
	 * Formats a Date in the SHORT pattern. A null Date returns null rather than an empty string.
	 */
	public static String getDateFormatGogistixTypedate(Date datenow){
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat dfDate = new SimpleDateFormat();
		String pattern = dfDate.toPattern();
		SimpleDateFormat d = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
		pattern = d.toPattern();
		String DateToStr = null;

			if (datenow != null){
			SimpleDateFormat myformat = new SimpleDateFormat(pattern,locale);
			DateToStr  = myformat.format(datenow);
			}

		return DateToStr;
	}

	/**
	 * True only when both the read and the write calendar permissions are granted; if either is
	 * missing the result is false.
	 */
	public static boolean checkPermissionCalendar(Context context) {
		int permissionReadCalendar = ContextCompat.checkSelfPermission(context,Manifest.permission.READ_CALENDAR);
		int permissionWriteCalendar = ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_CALENDAR);

		return permissionReadCalendar == PackageManager.PERMISSION_GRANTED && permissionWriteCalendar == PackageManager.PERMISSION_GRANTED;

	}


	/**
	 * Adds a signed number of minutes, so negative values move the time earlier: "20240305000500"
	 * with -10 gives "20240304235500". Blank input or a failed parse returns an empty string.
	 */
	public static String addedOrLessMinutesToScheduled(String date_schedule,int minutes){
		String result = "";
		if(!date_schedule.trim().equals("")){

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);
		try {
			Date date = dateFormat.parse(date_schedule);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);

				calendar.add(Calendar.MINUTE, minutes);

			result = dateFormat.format(calendar.getTime());

		} catch (ParseException e) {
			e.printStackTrace();
		}
		}
		return  result;
	}

	/**
	 * Parses with the default locale and time zone into epoch milliseconds. A failed parse returns
	 * 0, which is also the epoch itself.
	 */
	public static long convertDateToMilliSeconds(String string_date){
		String inputPattern = "yyyyMMddHHmmss";

		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);

		Date date = null;
		long date_value = 0;
		try {
			date = inputFormat.parse(string_date);

			if(date != null){
				date_value = date.getTime();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date_value;
	}

	/**
	 * Shows a 14-digit stamp in the default date-and-time pattern, the form
	 * getConvertCoordinatorDateToServer parses back. Blank or unparsable input gives a single
	 * space.
	 */
	public static String getDateFormatGogistix(String strDate){
		String convert_date = " ";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat sdf = new SimpleDateFormat();
		String pattern = sdf.toLocalizedPattern();
		if(!strDate.trim().equals("")){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",locale);
			DateFormat formatter2 = new SimpleDateFormat(pattern, locale);

			Date dateFromServer;
			try {
				dateFromServer = formatter.parse(strDate);

				convert_date = formatter2.format(dateFromServer);


			} catch (ParseException e) {
				convert_date = " ";

				e.printStackTrace();
			}
		}

		return convert_date;
	}

	/**
	 * Like getDateFormatGogistix but with the SHORT date pattern, so the time is dropped.
	 * getConvertGogistixDateToServer reads this form back.
	 */
	public static String getDateFormatGogistixOnlyDate(String strDate){
		String convert_date = " ";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat d = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
		String pattern = d.toPattern();
		if(!strDate.trim().equals("")){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",locale);
			DateFormat formatter2 = new SimpleDateFormat(pattern, locale);

			Date dateFromServer;
			try {
				dateFromServer = formatter.parse(strDate);

				convert_date = formatter2.format(dateFromServer);


			} catch (ParseException e) {
				convert_date = " ";

				e.printStackTrace();
			}
		}

		return convert_date;
	}


	/**
	 * Opens a mail chooser with one attachment from the app's files directory. getUriForFile needs
	 * a FileProvider declared under this authority whose paths cover the file; otherwise it throws
	 * IllegalArgumentException, which propagates to the caller.
	 */
	public static void invokeEmail(String EMAIL,Context context,String emailName){

		String file_attached;


		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		try {

			String path = context.getFilesDir().toString();

			file_attached = emailName;

			Uri uri = FileProvider.getUriForFile(context,"com.zalvevel.movecoordinator",new File(path,file_attached));

			emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
			// The message/rfc822 type narrows the chooser to apps that handle email.
			emailIntent.setType("message/rfc822");

			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{EMAIL});
			// The read grant lets the chosen mail app open the content URI, which it could not
			// read otherwise.
			emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		} catch (android.os.FileUriExposedException|ActivityNotFoundException e){

			// A chooser failure is shown to the user as a toast instead of being passed to the
			// caller.
			Toast.makeText(context, "Error Email", Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * Same as invokeEmail, but the attachment comes from folderpath, which must also lie inside a
	 * path the FileProvider declares.
	 */
	public static void invokeEmailInventory(String email, Context context,String emailName,String folderpath){

		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		try {

			Uri uri = FileProvider.getUriForFile(context,"com.zalvevel.movecoordinator",new File(folderpath,emailName));

			emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
			emailIntent.setType("message/rfc822");

			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
			emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		} catch (android.os.FileUriExposedException|ActivityNotFoundException e){

			Toast.makeText(context, "Error Email", Toast.LENGTH_LONG).show();

		}
	}

	
	/**
	 * Gives the same output as convertDateforCharts but reads a 14-digit stamp: "20240305140709"
	 * gives "03-05-24". Blank or unparsable input gives a single space.
	 */
	public static String getDateFormat(String strDate){
		String convert_date = " ";
		
		if(!strDate.trim().equals("")){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);
			DateFormat formatter2 = new SimpleDateFormat("MM-dd-yy",Locale.US);
			Date dateFromServer;
			try {
				dateFromServer = formatter.parse(strDate);

				convert_date = formatter2.format(dateFromServer);

			} catch (ParseException e) {
				convert_date = " ";

				e.printStackTrace();
			}	
			
		}
		
		return convert_date;
	}

	/**
	 * Copies src over dst, creating missing parent folders first. FileOutputStream truncates an
	 * existing dst, so old content is replaced, not appended to. dst must have a parent path,
	 * since getParentFile returns null for a bare name.
	 */
	public static void copyFile(File src, File dst) throws IOException {
		 
	    FileChannel inChannel = null;
	    FileChannel outChannel = null;
	 
	    try {
	 
	    	if (!dst.getParentFile().exists()) {
	    		dst.getParentFile().mkdirs();
	        }
	 
	        if (!dst.exists()) {
	        	dst.createNewFile();
	        }
	 
	        inChannel = new FileInputStream(src).getChannel();
	        outChannel = new FileOutputStream(dst).getChannel();
	        // Requests all inChannel.size() bytes in one call, written from position 0 of the
	        // target.
	        outChannel.transferFrom(inChannel, 0, inChannel.size());
	 
	    } catch (Exception e) {
	       // Copy errors are printed and rethrown, so the caller sees a failed copy.
	       e.printStackTrace();
	       throw e;
	    } finally {
	        // Closing each channel also closes the stream that opened it. The null checks cover a
	        // failure that happens before either channel was opened.
	        if (inChannel != null) {
	           inChannel.close();
	        }
	 
	        if (outChannel != null) {
	           outChannel.close();
	        }
	    }
	}


	/**
	 * Parses with the default locale, so "1,234.50" gives 1234.5 in US English. Parsing stops at
	 * the first character it cannot use, so "12abc" gives 12. Text that does not start with a
	 * number, such as "$12", gives 0.
	 */
	public static double convertStringToDouble(String price){
		double newPrice = 0;

		NumberFormat nf = DecimalFormat.getNumberInstance();
		try {

			Number number = nf.parse(price);

			newPrice = number.doubleValue();

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return newPrice;
	}

	/**
	 * Asks RestFulClient for a route between the two given points and returns the rounded
	 * distance. An empty key returns 0 without making a request. An empty response, or a
	 * "distance" array with fewer than two entries, also gives 0.
	 */
	public static int getMilesFromMapQuest(Context context,String apiKey,  String latitude_string, String latitude_dest){
		JSONArray array = null;
		JSONObject object = null;
		int miles = 0;
		try {
			if(!apiKey.equals("")){
				String params = "key=" + apiKey +  "&from=" + latitude_string +  "&to=" + latitude_dest +  "&doReverseGeocode=false";
				String result = RestFulClient.serverRequestMapQuest(context,params);

				if(!result.equals("")){
					Log.d(TAG,"result server: "+result);

					// the second entry of "distance" holds the route distance
					object = new JSONObject(result);

					array = object.getJSONArray("distance");
					for (int i = 0; i < array.length(); i++) {
						if(i == 1){
							// Math.round on the float rounds halves up, so 12.5 gives 13.
							miles = Math.round(Float.valueOf(array.get(i).toString()));
						}


					}

				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return miles;
	}

	public static boolean isPeakSeason(String date_strFormat) {

		// Worked examples: "20240514000000" gives false, "20240515000000" gives true,
		// "20240930235959" gives true and "20241001000000" gives false. Null input throws.
		if (!date_strFormat.trim().equals("")) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
			Date date = null;
			try {
				date = sdf.parse(date_strFormat);
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				// True from May 15 through the end of September inclusive. False for empty or
				// unparsable input.
				if (cal.get(Calendar.MONTH) >= Calendar.MAY) {
					if(cal.get(Calendar.MONTH) == Calendar.MAY){
						if(cal.get(Calendar.DAY_OF_MONTH) >= 15){
							return true;

						}else{
							return false;
						}
					}
					if (cal.get(Calendar.MONTH) > Calendar.MAY && cal.get(Calendar.MONTH) <= Calendar.SEPTEMBER) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Parses a SHORT-pattern date into a 14-digit stamp at midnight: under M/d/yy, "3/5/24" gives
	 * "20240305000000". Parsing uses the system locale, but the output uses the US locale. Blank
	 * input or a failed parse gives a single space.
	 */
	public static String getConvertGogistixDateToServer(String strDate){
		String convert_date = " ";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		SimpleDateFormat dfDate = new SimpleDateFormat();
		String pattern = dfDate.toPattern();
		SimpleDateFormat d = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
		pattern = d.toPattern();
		if(!strDate.trim().equals("")){
		SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
		DateFormat formatter2 = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);

		Date dateFromServer;
		try {
			dateFromServer = formatter.parse(strDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}
		}

		return convert_date;
	}

	/**
	 * Day and month names follow the system locale, e.g. "Tue, Mar 05 2024" in English. A null
	 * date is caught and gives an empty string.
	 */
	public static String getFormatCalendarDay(Date date_parameter){

		String result = "";
		final Locale locale = Resources.getSystem().getConfiguration().locale;

			SimpleDateFormat sdf = new SimpleDateFormat("E, MMM dd yyyy", locale);

			try {
				result =  sdf.format(date_parameter);
			}catch (Exception ex){
				ex.printStackTrace();
			}

		return result;
	}


	/**
	 * Uses US names whatever the device language: "20240305140709" gives "Tue, Mar 05 2024". Blank
	 * or unparsable input gives an empty string, and null throws.
	 */
	public static String getOnlyDateFromDateServer(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("E, MMM dd yyyy", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date);
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * "20240305140709" gives "14:07", with seconds dropped.
	 */
	public static String getOnlyTimeFromDServer(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("HH:mm", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date);
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * Keeps the time part of the server stamp: "20240305140709" gives "140709".
	 */
	public static String getOnlyTimeServerFromDateServer(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("HHmmss", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date);
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * Keeps the date part of the server stamp: "20240305140709" gives "20240305".
	 */
	public static String getOnlyDateServerFromDateServer(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date);
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * Reads the display form that getDateConvertCalendarToMobile writes and pads the seconds with
	 * "00": "Tue, Mar 05 2024 14:07" gives "20240305140700".
	 */
	public static String getDateConvertCalendarToServer(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("E, MMM dd yyyy HH:mm", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date) + "00";
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * "Tue, Mar 05 2024" gives "20240305". Blank or unparsable input gives an empty string.
	 */
	public static String getDateConvertCalendarToServer_onlyDate(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("E, MMM dd yyyy", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date);
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * "14:07" gives "140700", a six-digit time with zero seconds.
	 */
	public static String getDateConvertCalendarToServer_onlyHour(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("HH:mm", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("HHmm", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date) + "00";
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * Writes the display form that getDateConvertCalendarToServer reads: "20240305140709" gives
	 * "Tue, Mar 05 2024 14:07", losing the seconds.
	 */
	public static String getDateConvertCalendarToMobile(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("E, MMM dd yyyy HH:mm", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date);
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * Gives the same result as getOnlyDateFromDateServer.
	 */
	public static String getDateFromDateServer(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("E, MMM dd yyyy", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date);
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * Gives the same result as getOnlyTimeFromDServer.
	 */
	public static String getHourFromDateServer(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("HH:mm", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date);
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * Gives the same result as getDateConvertCalendarToServer_onlyHour.
	 */
	public static String getHourFromDateServer_onlyTime(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("HH:mm", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("HHmm", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date) + "00";
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * Formats a Date as yyyyMMdd with the system locale. A null Date throws.
	 */
	public static String getDateFromCalendarDate(Date date_parameter){
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		String result = "";

			SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMdd",locale);

			result = readFormat.format(date_parameter);


		return result;
	}

	/**
	 * Same as getDateConvertCalendarToServer_onlyHour: "14:07" gives "140700".
	 */
	public static String getOnlyTimeFromDateServer(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("HH:mm", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("HHmm", Locale.US);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date) + "00";
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * Writes "checkbox.pdf" to the app's files directory as an A4 page holding one checkbox form
	 * field named "Urgent", overwriting any earlier file. Errors are printed to standard error and
	 * not passed on.
	 */
	public static void newReport(Context context) {

			Document document = new Document(PageSize.A4);

		        try {

			           PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(new File(context.getFilesDir(), "checkbox.pdf")));
			           document.open();

			           PdfContentByte canvas = writer.getDirectContent();
			           canvas.moveTo(0, 0);



			           PdfFormField chkBox = PdfFormField.createCheckBox(writer);

			           // Both appearances are 20 by 20 points, the size of the widget rectangle
			           // set below, so they fill it without scaling.
			           PdfAppearance tp = canvas.createAppearance(20, 20);
			           PdfAppearance tpOn = canvas.createAppearance(20, 20);
			           // Appearance when off
			           float x = 1;
			           float y = 1;
			           float width = 18;
			           float height = 18;
			           // The off look is an 18-point square outline inset one point from the edge.
			           tp.rectangle(x, y, width, height);
			           tp.stroke();
			           // Appearance when on
			           tpOn.setRGBColorFill(0xFF, 0x80, 0x80);
			           tpOn.rectangle(x, y, width, height);
			           tpOn.fillStroke();
			           tpOn.moveTo(x, y);
			           tpOn.lineTo(x + width, y + height);
			           tpOn.moveTo(x, y + height);
			           tpOn.lineTo(x + width, y);
			           tpOn.stroke();
			           // Create the widget annotation connected to the checkbox
			           chkBox.setWidget(new Rectangle(100, 700, 120, 720), PdfAnnotation.HIGHLIGHT_INVERT);
			           chkBox.setFieldName( "Urgent"  );
			           // Set the value
			           chkBox.setValueAsName("Off");
			           // Initial state of the checkbox
			           chkBox.setAppearanceState("Off");
			           // The field
			           chkBox.setAppearance(PdfAnnotation.APPEARANCE_NORMAL, "Off", tp);
			           // Registering appearances under "Off" and "On" lets a viewer switch looks
			           // as the value toggles. The appearance state set above must match one of
			           // these names.
			           chkBox.setAppearance(PdfAnnotation.APPEARANCE_NORMAL, "On", tpOn);
			           writer.addAnnotation(chkBox);



			        } catch (DocumentException de) {
			            System.err.println(de.getMessage());
			        } catch (IOException ioe) {
			            System.err.println(ioe.getMessage());
			        }

			        // Closing the document finishes and flushes the PDF, and it also runs after
			        // either catch.
			        document.close();

	}

	/**
	 * Gives the same result as getOnlyDateFromDateServer.
	 */
	public static String getDateConvertToCrewDetail(String date_parameter){

		String result = "";

		if(!date_parameter.trim().equals("")) {
			SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
			SimpleDateFormat writeFormat = new SimpleDateFormat("E, MMM dd yyyy", Locale.US);

			Date date = null;

			try {
				date = readFormat.parse(date_parameter);
				result = writeFormat.format(date);
			} catch (ParseException pe) {
				pe.printStackTrace();
			}
		}
		return result;
	}

	public static String getUTCLocalDate(){
		String result = "";
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

		// Setting the time zone to UTC shifts the digits: at 14:07:09 local time in a zone five
		// hours behind UTC, the time part reads 190709.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date date = new Date();
		result = dateFormat.format(date);

		return result;
	}

	public static String getUTCLocalDateToClockIn(){
		// The result is the fixed eight-character prefix followed by the current local time as
		// HHmmss, so at 14:07:09 it ends in "140709". The time uses the device time zone.
		String result = "18991230";

		SimpleDateFormat readFormat = new SimpleDateFormat("HHmmss", Locale.US);
		Date date = new Date();

		result = result + readFormat.format(date);

		return result;
	}

	/**
	 * Parses an 8-digit day to a Date at local midnight. Blank or unparsable input returns null,
	 * and null input throws.
	 */
	public static Date getDateFromStringDate(String date_parameter){

		Date result = null;
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMdd", locale);

			try
			{

                result = readFormat.parse( date_parameter );
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;

	}

	/**
	 * Gives the same value as getDateForServerOnlyDate.
	 */
	public static String getActualDateServer(){

		String result = "";
		SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
		Date date = new Date();

		result = readFormat.format(date);

		return result;

	}

	/**
	 * Shifts an 8-digit day by a signed count: "20240228" with 2 gives "20240301". If date does
	 * not parse, the calendar keeps the current time, so the shift counts from today.
	 */
	public static String setNewDate(String date, int days){
		String result = "";
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd",Locale.US);

		Calendar c = Calendar.getInstance();
		try{
			c.setTime(f.parse(date));

		} catch (ParseException e) {
			e.printStackTrace();
		}

		c.add(Calendar.DATE, days);
		result = f.format(c.getTime());

		return result;
	}

	/**
	 * "20240305140709" gives "03-05-2024". A failed parse gives a single space.
	 */
	public static String convertOnlyDateDashed(String strDate){
		String convert_date = "";


		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",Locale.US);
		DateFormat formatter2 = new SimpleDateFormat("MM-dd-yyyy",Locale.US);
		Date dateFromServer;

		try {

			dateFromServer = formatter.parse(strDate);

			convert_date = formatter2.format(dateFromServer);


		} catch (ParseException e) {
			convert_date = " ";

			e.printStackTrace();
		}

		return convert_date;
	}

	/**
	 * Takes an 8-digit day: "20240305" gives "03-05-2024". Blank or unparsable input gives an
	 * empty string.
	 */
	public static String getDateConvertToCrewFilter(String date_parameter){

		String result = "";
		final Locale locale = Resources.getSystem().getConfiguration().locale;
		if(!date_parameter.trim().equals("")){
			SimpleDateFormat readFormat = new SimpleDateFormat("yyyyMMdd", locale);
			SimpleDateFormat writeFormat = new SimpleDateFormat("MM-dd-yyyy", locale);

			Date date = null;

			try
			{
				date = readFormat.parse( date_parameter );
				result = writeFormat.format(date);
			}
			catch ( ParseException pe )
			{
				pe.printStackTrace();
			}

		}
		return result;
	}

	/**
	 * Returns the span from date1 to date2 as zero-padded HH:mm:ss, parsed in the system locale,
	 * with whole days dropped. A parse failure returns an empty string.
	 */
	public static String calculateHoursBetweenDates(String date1,String date2){

		String result = "";

		Log.d("Data1", "" + date1);
		Log.d("Data2", "" + date2);

		final Locale locale = Resources.getSystem().getConfiguration().locale;
		DateFormat dateFormat =  new SimpleDateFormat("yyyyMMddHHmmss",locale);
		Date date01;
		Date date02;


		try {
			date01 = dateFormat.parse(date1);
			date02 = dateFormat.parse(date2);
			long diff = date02.getTime() - date01.getTime();
            long result_milliseconds = 0;
			result_milliseconds = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS);

			Log.d("different ","different : "+ diff);
			Log.d("TimeUnit","" + result_milliseconds);
			Log.d("Data1", "" + date01.getTime());
			Log.d("Data2", "" + date02.getTime());


			long seconds = diff / 1000;
			long minutes = seconds / 60;
			long hours = minutes / 60;
			long days = hours / 24;

			// hours within the day, full days are dropped
			long elapsedHours = days * 24 + hours;
			// Worked example: 93,784,000 ms gives 93784 s, 1563 min, 26 h and 1 day. 24 + 26 is
			// 50, and 50 mod 24 is 2, so the result is "02:03:04".
			elapsedHours = elapsedHours % 24;
			long elapsedMinutes = minutes % 60;
			long elapsedSeconds = seconds % 60;

			Log.d("different ","elapsedHours : "+elapsedHours+":"+elapsedMinutes+":"+elapsedSeconds);

			// Pads single digits to two, so 7 becomes "07".
			String adjHours = elapsedHours < 10 ?  "0"+elapsedHours : ""+elapsedHours;

			String adjMin =  elapsedMinutes < 10 ? "0"+elapsedMinutes : ""+elapsedMinutes;

			String adjSecs = elapsedSeconds < 10 ? "0"+elapsedSeconds : ""+elapsedSeconds;

			result = adjHours + ":" + adjMin + ":" + adjSecs;


		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Returns the span between two HH:mm times on the same day as zero-padded HH:mm, with hours
	 * not wrapped at 24. Worked example: "08:15" and "17:45" differ by 34,200,000 ms, which is 9 h
	 * 30 min and gives "09:30". A parse failure returns an empty string.
	 */
	public static String calculateHoursBetweenTimes(String date1,String date2){

		String result = "";

		Log.d("Data1", "" + date1);
		Log.d("Data2", "" + date2);

		final Locale locale = Resources.getSystem().getConfiguration().locale;
		DateFormat dateFormat =  new SimpleDateFormat("HH:mm",locale);
		Date date01;
		Date date02;


		try {
			date01 = dateFormat.parse(date1);
			date02 = dateFormat.parse(date2);
			long diff = date02.getTime() - date01.getTime();
            long result_milliseconds = 0;
			result_milliseconds = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS);

			Log.d(TAG,"different : "+ diff);


			Log.d(TAG,"Minutes: " + TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS));
			Log.d(TAG,"Time 1: " + date01.getTime());
			Log.d(TAG,"Time 2: " + date02.getTime());


			// Whole hours are taken first, and the milliseconds left after removing them give the
			// minutes.
			long elapsedHours = diff / (60 * 60 * 1000);

			long elapsedMinutes = diff - elapsedHours * (60 * 60 * 1000);

			elapsedMinutes = elapsedMinutes / (60 * 1000);

			long elapsedSeconds = diff - elapsedHours * (60 * 60 * 1000) - elapsedMinutes * (60 * 1000);

			elapsedSeconds = elapsedSeconds / (1000);

			Log.d("different ","elapsedHours : "+elapsedHours+":"+elapsedMinutes+":"+elapsedSeconds);

			String adjHours = elapsedHours < 10 ?  "0"+elapsedHours : ""+elapsedHours;

			String adjMin =  elapsedMinutes < 10 ? "0"+elapsedMinutes : ""+elapsedMinutes;

			String adjSecs = elapsedSeconds < 10 ? "0"+elapsedSeconds : ""+elapsedSeconds;

			result = adjHours + ":" + adjMin ;


		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

}
