/*
 * Builds a filled-in HTML summary page for one job from a report template and the local database.
 * The constructor stores the login, job and template strings and stamps today's date. createReport
 * first removes items returned by getItemsToDelete. It then cuts the HTML document out of the
 * template and runs a series of cursor queries, turning each result set into HTML rows from
 * ReportParameters templates and totals such as carton counts and weight. It replaces the page's
 * @token@ placeholders with those rows and values, and writes the branch logo to a private file
 * when the page references one. Row text builds up in instance fields that start empty only at
 * construction, so a second createReport call on the same instance appends to the first call's
 * rows.
 */
package com.zalvevel.movecoordinator.utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the template pieces, the values read for the job and the row accumulators that
 * createReport fills in and then substitutes into the page.
 */
public class CreateNewSummary
{
	/**
	 * Every query and deletion in the report goes through this helper, built from the
	 * constructor's context.
	 */
	private MoveDBHelper dbHelper;

	private final String TAG = "NewSummaryReport";
	private final String initPage = "<!doctype html>";
	private final String endPage = "</html>";
	/**
	 * page is the working copy of the template that each placeholder replacement rewrites; room,
	 * rowAccess, rowOther, rowBulky and rowItem are scratch copies of row templates, reset before
	 * each row is filled.
	 */
	private String page="", room ="",row="",row2="", rowAccess="", rowOther="", rowBulky="", rowItem="";
	private String rowsQuestion="", rowQuestionYes="", rowQuestionNo="";
	private String name="", pickupAddress="", deliveryAddress="", branchId="",token,date = "", pickupDate="";
	/**
	 * access, others, bulkys and items collect finished HTML rows that are joined by plain
	 * concatenation and substituted into the page near the end.
	 */
	private String report, edcid_login, edcid, access = "", others = "", bulkys = "", items = "";
	private String questions="";
	private int miles=0, progear=0, sprogear=0;

	private Context context;

	/**
	 * dfd and nf refer to the same formatter object, so the pattern applied through dfd also
	 * controls how nf formats the weight.
	 */
	private DecimalFormat dfd;
	private NumberFormat nf;
	private String itemsRow = "";
	/**
	 * Two fixed decimals with grouping: 1234.5 formats as 1,234.50 where the formatter's locale
	 * uses comma grouping and a dot decimal.
	 */
	private String patternDecimal = "###,##0.00";

	/**
	 * Object that constructs the summary report page
	 */
	public CreateNewSummary(String new_edcid_login, String new_edcid, String new_report, Context context){
		edcid_login = new_edcid_login;
		edcid = new_edcid;
		report = new_report;
		// The date is captured when the object is built, not when createReport runs, so @date@
		// shows the construction day.
		date = getDate();
		dbHelper = new MoveDBHelper(context);
		this.context = context;
		Log.d(TAG, "create new summary");
	}


	/**
	 * Create the page for the summary report per edcid
	 */
	public String createReport() {

		// Deletions run before any query below, so the rows and totals built afterwards no longer
		// see those items.
		for(String itemToDelete : dbHelper.getItemsToDelete(edcid_login, edcid)){
			dbHelper.deletedForReport(edcid_login, edcid, itemToDelete);
		}

		// The cast on the next line requires Util.getNumberFormatLocal to return a DecimalFormat;
		// any other NumberFormat would throw ClassCastException.
		nf = Util.getNumberFormatLocal();
		dfd = (DecimalFormat)nf;
		dfd.applyPattern(patternDecimal);

		// Both markers are matched case-sensitively. If "<!doctype html>" is absent, start is -1
		// and substring throws. If "</html>" is absent, end becomes -1 + 7 = 6.
		int start = report.indexOf(initPage);
		int end = report.indexOf(endPage) + endPage.length();

		// Keeps only the document itself: for "xx<!doctype html>…</html>yy" the leading "xx" and
		// trailing "yy" are dropped.
		page = report.substring(start, end);

		room = ReportParameters.summaryRoomRows;
		rowAccess = ReportParameters.summaryRowAccess;
		rowOther = ReportParameters.summaryRowOther;
		rowBulky = ReportParameters.summaryRowBulky;
		rowItem = ReportParameters.summaryRowItem;
		rowQuestionYes = ReportParameters.questionYes;
		rowQuestionNo = ReportParameters.questionNO;


		/**Get notes per report*/
		Cursor cursor = dbHelper.getNotes(edcid_login, edcid);
		// Notes are joined with a "<br/> " after each one, including the last; no notes leave an
		// empty string for @notes@.
		String notes="";
		if(cursor != null){
			while(cursor.moveToNext()) {			
				notes += cursor.getString(cursor.getColumnIndex("note")) + "<br/> ";

			}
		}

		/**Get the name and address of the job*/
		if(cursor != null) cursor.close();
		// The job is looked up by edcid alone, and only its first row is read; without a row the
		// name, dates and addresses stay empty and miles stays 0.
		cursor = dbHelper.getJobForEDCID(edcid);
		if(cursor != null && cursor.getCount() > 0) {
			if(cursor.moveToNext()){
				name = cursor.getString(cursor.getColumnIndex("name"));

				// convertDate returns an empty string when the stored value does not match
				// yyyyMMddHHmmss, so a bad date shows as blank rather than failing the report.
				pickupDate = convertDate(cursor.getString(cursor.getColumnIndex("pickUpDate")));
				pickupAddress = cursor.getString(cursor.getColumnIndex("pickUpAddress"));
				deliveryAddress = cursor.getString(cursor.getColumnIndex("deliveryAddress"));
				miles = cursor.getInt(cursor.getColumnIndex("miles"));	
				branchId = cursor.getString(cursor.getColumnIndex("branch"));

				progear = cursor.getInt(cursor.getColumnIndex("progear"));	
				sprogear = cursor.getInt(cursor.getColumnIndex("sprogear"));	
			}
		}

		/**Get access info*/
		if(cursor != null) cursor.close();
		cursor = dbHelper.getAccessInfo(edcid_login, edcid);
		if(cursor != null) {
			while(cursor.moveToNext()){
				// Resetting to the template before each row makes every row start with fresh
				// placeholders; otherwise the second row would find nothing left to replace.
				rowAccess = ReportParameters.summaryRowAccess;

				String accessName = cursor.getString(cursor.getColumnIndex("title"));
				String accessDescriptionLabel = cursor.getString(cursor.getColumnIndex("description"));
				String accessDescription = cursor.getString(cursor.getColumnIndex("contentDescription"));
				String accessComment = cursor.getString(cursor.getColumnIndex("comments"));

				// String.replace needs a non-null replacement, so a null title, description or
				// comment column throws NullPointerException here; the same holds for the other
				// row replacements.
				rowAccess = rowAccess.replace("@accessName@", accessName);
				rowAccess = rowAccess.replace("@accessDescriptionLabel@", accessDescriptionLabel);
				rowAccess = rowAccess.replace("@accessDescription@", accessDescription);
				rowAccess = rowAccess.replace("@accessComment@",accessComment);

				access += rowAccess;
			}
		}

		/*Get Observation*/
		if(cursor != null) cursor.close();
		cursor = dbHelper.getOthers(edcid_login, edcid, "comment");
		if(cursor != null) {
			while(cursor.moveToNext()){
				rowOther = ReportParameters.summaryRowOther;

				String otherName = cursor.getString(cursor.getColumnIndex("title"));
				String otherComment = cursor.getString(cursor.getColumnIndex("comment"));

				rowOther = rowOther.replace("@otherName@", otherName);
				rowOther = rowOther.replace("@otherComment@", otherComment);

				others += rowOther;
			}
		}else{
			// A null cursor yields one observation row with blank name and comment. A non-null
			// cursor with no rows yields no observation rows at all.
			rowOther = ReportParameters.summaryRowOther;

			String otherName = "";
			String otherComment = "";

			rowOther = rowOther.replace("@otherName@", otherName);
			rowOther = rowOther.replace("@otherComment@", otherComment);

			others += rowOther;
		}

		/*Get Questions*/
		if(cursor != null) cursor.close();
		cursor = dbHelper.getOthers(edcid_login, edcid, "yes/no");
		if(cursor != null) {
			while(cursor.moveToNext()){
				// Each question row starts from the template. Only rows whose type is exactly
				// "yes/no" are filled in; any other type still adds a row with all four
				// placeholders blanked.
				rowsQuestion = ReportParameters.summaryRowQuestion;
				String type = cursor.getString(cursor.getColumnIndex("type"));
				String comment = cursor.getString(cursor.getColumnIndex("comment"));
				String question = cursor.getString(cursor.getColumnIndex("question"));
				String title = cursor.getString(cursor.getColumnIndex("title"));

				if(type.equals("yes/no")){
					rowsQuestion = rowsQuestion.replace("@question@", title);
					// The answer is matched case-insensitively. "Yes" puts the yes marker in the
					// @answerYes@ slot and the no marker in @answerNO@, "no" swaps them, and any
					// other answer puts the no marker in both slots.
					if(question.toLowerCase().equals("yes")){
						rowsQuestion = rowsQuestion.replace("@answerYes@", rowQuestionYes);
						rowsQuestion = rowsQuestion.replace("@answerNO@", rowQuestionNo);
					}else if(question.toLowerCase().equals("no")){
						rowsQuestion = rowsQuestion.replace("@answerYes@", rowQuestionNo);
						rowsQuestion = rowsQuestion.replace("@answerNO@", rowQuestionYes);
					}else{
						rowsQuestion = rowsQuestion.replace("@answerYes@", rowQuestionNo);
						rowsQuestion = rowsQuestion.replace("@answerNO@", rowQuestionNo);
					}
					rowsQuestion = rowsQuestion.replace("@commentQuestion@", comment);
				}else{
					rowsQuestion = rowsQuestion.replace("@question@", "");
					rowsQuestion = rowsQuestion.replace("@answerYes@", "");
					rowsQuestion = rowsQuestion.replace("@answerNO@", "");
					rowsQuestion = rowsQuestion.replace("@commentQuestion@", "");
				}

				questions += rowsQuestion;

			}
		}

		/**Additional information*/
		if(cursor != null) cursor.close();
		cursor = dbHelper.getAdditionalInformation(edcid_login, edcid);
		// Only the first additional-information row is used; with no row, both extra placeholders
		// are cleared so no raw token remains.
		if(cursor != null && cursor.moveToNext()) {
			String pickUp = cursor.getString(cursor.getColumnIndex("extraPickUp"));
			String delivery = cursor.getString(cursor.getColumnIndex("extraDelivery"));

			page = page.replace("@extraPickup@", pickUp);
			page = page.replace("@extraDelivery@", delivery);
		}else{
			page = page.replace("@extraPickup@", "");
			page = page.replace("@extraDelivery@", "");
		}

		/**Look for items from bulky*/
		if(cursor != null) cursor.close();
		cursor = dbHelper.getItemBulky(edcid_login, edcid);
		if(cursor != null){
			while(cursor.moveToNext()){
				String itemId = cursor.getString(cursor.getColumnIndex("itemId"));
				// editEachItem is compared to the text "true", so any other value, including
				// "false", takes the single-row branch below.
				String multiple = cursor.getString(cursor.getColumnIndex("editEachItem"));
				int yes = cursor.getInt(cursor.getColumnIndex("count"));

				String itemName = dbHelper.getNamePerItem(edcid_login, itemId);

				// Per-unit mode lists each record of the item as its own row with quantity 1,
				// skipping records whose noGo is not exactly "false".
				if(multiple.equals("true")){
					Cursor cItem = dbHelper.getItemBulky(edcid_login, edcid, itemId);
					if(cItem != null){

						while(cItem.moveToNext()){
							String noGo = cItem.getString(cItem.getColumnIndex("noGo"));
							cItem.getString(cItem.getColumnIndex("itemId"));
							if(noGo.equals("false")){
								rowBulky = ReportParameters.summaryRowBulky;
								/**get measures*/
								int widthBulk = (int)cItem.getDouble(cItem.getColumnIndex("lenght"));
								int heightBulk = (int)cItem.getDouble(cItem.getColumnIndex("width"));
								int depthBulk = (int)cItem.getDouble(cItem.getColumnIndex("height"));									

								String comment = cItem.getString(cItem.getColumnIndex("noteList"));

								rowBulky = rowBulky.replace("@bulkyName@", itemName);
								rowBulky = rowBulky.replace("@bulkyQty@", "1");
								rowBulky = rowBulky.replace("@bulkyL@", "" + widthBulk);
								rowBulky = rowBulky.replace("@bulkyW@", "" + heightBulk);
								rowBulky = rowBulky.replace("@bulkyH@", "" + depthBulk);

								rowBulky = rowBulky.replace("@bulkyComment@", comment);

								bulkys += rowBulky;
							}
						}
						cItem.close();
					}

				}else{
					// Grouped mode reads only the item's first record and prints the summary row's
					// count as quantity, again only when noGo is "false".
					Cursor cItem = dbHelper.getItemBulky(edcid_login, edcid, itemId);
					if(cItem != null && cItem.moveToNext()){
						rowBulky = ReportParameters.summaryRowBulky;
						/**get measures*/
						int widthBulk = (int)cItem.getDouble(cItem.getColumnIndex("lenght"));
						int heightBulk = (int)cItem.getDouble(cItem.getColumnIndex("width"));
						int depthBulk = (int)cItem.getDouble(cItem.getColumnIndex("height"));									

						String comment = cItem.getString(cItem.getColumnIndex("noteList"));
						String noGo = cItem.getString(cItem.getColumnIndex("noGo"));

						if(noGo.equals("false")){
							rowBulky = rowBulky.replace("@bulkyName@", itemName);
							rowBulky = rowBulky.replace("@bulkyQty@", ""+yes);
							rowBulky = rowBulky.replace("@bulkyL@", "" + widthBulk);
							rowBulky = rowBulky.replace("@bulkyW@", "" + heightBulk);
							rowBulky = rowBulky.replace("@bulkyH@", "" + depthBulk);

							rowBulky = rowBulky.replace("@bulkyComment@", comment);

							bulkys += rowBulky;
						}
					}
					if(cItem != null) cItem.close();
				}
			}
		}

		/**Look for items*/
		if(cursor != null) cursor.close();
		cursor = dbHelper.getItem(edcid_login, edcid);
		if(cursor != null){
			while(cursor.moveToNext()){
				String itemId = cursor.getString(cursor.getColumnIndex("itemId"));
				String multiple = cursor.getString(cursor.getColumnIndex("editEachItem"));
				int yes = cursor.getInt(cursor.getColumnIndex("count"));

				String itemName = dbHelper.getNamePerItem(edcid_login, itemId);

				// Items whose count is 0 or less are left out entirely. An editEachItem value
				// other than "true" or "false" is also skipped.
				if(multiple.equals("true") && yes > 0){
					Cursor cItem = dbHelper.getItemPerReport(edcid_login, edcid, itemId);
					if(cItem != null){
						// As with bulky items, per-unit mode gives one quantity-1 row per record
						// and omits records whose noGo is not "false".
						while(cItem.moveToNext()){
							rowItem = ReportParameters.summaryRowItem;

							String comment = cItem.getString(cItem.getColumnIndex("noteList"));
							String noGo = cItem.getString(cItem.getColumnIndex("noGo"));

							if(noGo.equals("false")){
								rowItem = rowItem.replace("@itemName@", itemName);
								rowItem = rowItem.replace("@itemQty@", "1" );
								rowItem = rowItem.replace("@itemComment@", comment);

								items += rowItem;
							}
						}
						cItem.close();
					}
				}else if(multiple.equals("false") && yes > 0){
					Cursor cItem = dbHelper.getItemPerReport(edcid_login, edcid, itemId);
					// Grouped mode uses the first record's note and the count as quantity, and
					// does not check noGo.
					if(cItem!=null && cItem.moveToNext()){
						rowItem = ReportParameters.summaryRowItem;

						String comment = cItem.getString(cItem.getColumnIndex("noteList"));

						rowItem = rowItem.replace("@itemName@", itemName);
						rowItem = rowItem.replace("@itemQty@", "" + yes);
						rowItem = rowItem.replace("@itemComment@", comment);
						items += rowItem;
					}
					if(cItem != null) cItem.close();
				}
			}
		}

		/**Cartons and qty*/
		if(cursor != null) cursor.close();
		int tCP = 0, tPBO = 0, tTotalCartons = 0;
		Cursor cartonsc = dbHelper.getPackDetailsForReport(edcid_login, edcid);
		if(cartonsc != null && cartonsc.getCount() > 0){

			// One carton row per item id: its pack records are counted by type, with "CP" and
			// "PBO" counted and any other type ignored. For example, 3 CP and 2 PBO records give
			// CP 3, PBO 2 and total 5, and add those numbers to the page totals.
			while(cartonsc.moveToNext()){
				room = ReportParameters.summaryRoomRows;
				int cp = 0, pbo = 0;
				String itemId = cartonsc.getString(cartonsc.getColumnIndex("itemId"));

				String carton = dbHelper.getNamePerCarton(edcid_login, itemId);

				Cursor pack = dbHelper.getItemDetailsPack(edcid_login, edcid, itemId);
				// When the pack cursor is null, no row is written for that carton and the totals
				// are unchanged.
				if(pack != null){
					while(pack.moveToNext()){
						String typePackage = pack.getString(pack.getColumnIndex("typePackage"));
						if(typePackage.equals("CP")){
							cp += 1;
						}else if(typePackage.equals("PBO")){
							pbo += 1;
						}
					}
					pack.close();

					room = room.replace("@cartonName@", ""+carton);
					room = room.replace("@cartonCP@", "" + cp);
					room = room.replace("@cartonPBO@", ""+pbo);
					int totalRoom = cp + pbo;
					room = room.replace("@cartonTotal@", "" + totalRoom);


					itemsRow = itemsRow + room;

					tCP = tCP+ cp;
					tPBO = tPBO + pbo;
					tTotalCartons = tTotalCartons + totalRoom;
				}

			}
			page = page.replace("@totalCP@", ""+tCP);
			page = page.replace("@totalPBO@", "" + tPBO);
			page = page.replace("@totalCartons@", "" + tTotalCartons);

		}else{
			// With no pack details, the totals show 0 instead of leaving the placeholders in the
			// page.
			page = page.replace("@totalCP@", "0");
			page = page.replace("@totalPBO@", "0");
			page = page.replace("@totalCartons@", "0");

		}
		if(cartonsc != null) cartonsc.close();


		/**Get total weight*/
		double weight = 0, weightItemsRoom = 0;

		double cubicFeet = 0, addWeight = 0;

		// cubicFeet from the density row acts as the weight per cubic foot in the sums below;
		// addWeight is a fixed amount added once.
		Cursor cursorCubeFeet = dbHelper.getDensity(edcid_login, edcid);
		if(cursorCubeFeet != null && cursorCubeFeet.getCount() > 0){
			if(cursorCubeFeet.moveToNext()){
				cubicFeet = cursorCubeFeet.getDouble(cursorCubeFeet.getColumnIndex("cubicFeet"));
				addWeight = cursorCubeFeet.getDouble(cursorCubeFeet.getColumnIndex("addWeight"));
			}
		}
		if(cursorCubeFeet != null) cursorCubeFeet.close();
		Cursor cursorRooms = dbHelper.getRoomsForCubeReport(edcid_login, edcid);
		// All weight is added inside this block, so a job with no rooms reports 0, even if
		// addWeight, progear or sprogear are set.
		if(cursorRooms != null && cursorRooms.getCount() > 0){
			while(cursorRooms.moveToNext()){
				String roomId = cursorRooms.getString(cursorRooms.getColumnIndex("roomId"));

				dbHelper.getRoomName(edcid_login, roomId);

				/**Get info from the pack view*/
				Cursor cursorItemsPack = dbHelper.getItemsDetailsPack(edcid_login, edcid, roomId);
				if(cursorItemsPack != null && cursorItemsPack.getCount() > 0){
					while(cursorItemsPack.moveToNext()){
						String itemId = cursorItemsPack.getString(cursorItemsPack.getColumnIndex("itemId"));
						String typePackage = cursorItemsPack.getString(cursorItemsPack.getColumnIndex("typePackage"));
						double cubicFeetItems = cursorItemsPack.getDouble(cursorItemsPack.getColumnIndex("cubicFeet"));
						int weightDef = cursorItemsPack.getInt(cursorItemsPack.getColumnIndex("weightDefault"));

						// total is the number of matching detail rows whose last argument is
						// "false". The estimated weight is item cubic feet × total × density, e.g.
						// 10 × 3 × 7 = 210.
						Cursor cursorCount = dbHelper.getCountItemsDetailsPack(edcid_login, edcid, roomId, itemId, cubicFeetItems, typePackage, "false");

						int total = 0;
						if(cursorCount != null){
							total = cursorCount.getCount();
							cursorCount.close();
						}
						double temp = cubicFeetItems * total * cubicFeet;
						// A positive weightDefault replaces that estimate and is added once, not
						// multiplied by total, so the same entry with weightDefault 50 adds 50
						// instead of 210.
						if(weightDef > 0){
							weightItemsRoom = weightItemsRoom + weightDef;
						}else{
							weightItemsRoom = weightItemsRoom + temp;
						}
					}
				}
				if(cursorItemsPack != null) cursorItemsPack.close();
				/**Get info from the items view */
				Cursor cursorItemsItem = dbHelper.getItemsDetailsItem(edcid_login, edcid, roomId);
				if(cursorItemsItem != null && cursorItemsItem.getCount() > 0){
					while(cursorItemsItem.moveToNext()){
						String itemId = cursorItemsItem.getString(cursorItemsItem.getColumnIndex("itemId"));
						double cubicFeetItem = cursorItemsItem.getDouble(cursorItemsItem.getColumnIndex("cubicFeet"));
						int weightDef = cursorItemsItem.getInt(cursorItemsItem.getColumnIndex("weightDefault"));

						Cursor cursorCount = dbHelper.getCountItemsDetailsItem(edcid_login, edcid, roomId, itemId, cubicFeetItem, "false");

						int total = 0;
						if(cursorCount != null){
							total = cursorCount.getCount();
							cursorCount.close();
						}

						double temp = cubicFeetItem * total * cubicFeet;
						if(weightDef > 0){
							weightItemsRoom = weightItemsRoom + weightDef;
						}else{
							weightItemsRoom = weightItemsRoom + temp;
						}
					}
				}
				if(cursorItemsItem != null) cursorItemsItem.close();
				/**Get info from the bulky view*/
				Cursor cursorItemsBulky = dbHelper.getItemsDetailsBulky(edcid_login, edcid, roomId);
				if(cursorItemsBulky != null && cursorItemsBulky.getCount() > 0){
					while(cursorItemsBulky.moveToNext()){
						String itemId = cursorItemsBulky.getString(cursorItemsBulky.getColumnIndex("itemId"));
						double cubicFeetItem = cursorItemsBulky.getDouble(cursorItemsBulky.getColumnIndex("cubicFeet"));
						int weightDef = cursorItemsBulky.getInt(cursorItemsBulky.getColumnIndex("weightDefault"));

						Cursor cursorCount = dbHelper.getCountItemsDetailsBulky(edcid_login, edcid, roomId, itemId, cubicFeetItem, "false");

						int total = 0;
						if(cursorCount != null){
							total = cursorCount.getCount();
							cursorCount.close();
						}

						double temp = cubicFeetItem * total * cubicFeet;
						if(weightDef > 0){
							weightItemsRoom = weightItemsRoom + weightDef;
						}else{
							weightItemsRoom = weightItemsRoom + temp;
						}
					}
				}
				if(cursorItemsBulky != null) cursorItemsBulky.close();
			}

			double progears = progear + sprogear;

			// Final weight = sum over the rooms' items + addWeight + progear + sprogear, e.g. 210
			// + 50 + 100 + 40 = 400, printed as 400.00 by the formatter.
			weight = weight + weightItemsRoom + addWeight + progears;
		}
		if(cursorRooms != null) cursorRooms.close();

		// Row blocks go into the page before the scalar placeholders below are replaced.
		page = page.replace("@notes@", notes);
		page = page.replace("@accessRows@", access);
		page = page.replace("@otherRows@", others);
		page = page.replace("@questionRows@", questions);
		page = page.replace("@bulkyRows@", bulkys);
		page = page.replace("@itemRows@", items);
		page = page.replace("@cartonRows@", itemsRow);
		page = page.replace("@weight@", "" + nf.format(weight));


		Cursor cursorLogin = dbHelper.getLogin();

		// The company name is the branch alias when a branch row exists; otherwise it stays empty.
		Cursor cursor_branch = dbHelper.getBranches(edcid_login, branchId);
		String companyName = "";
		if(cursor_branch != null && cursor_branch.getCount() > 0){
			if(cursor_branch.moveToNext()){
				companyName = cursor_branch.getString(cursor_branch.getColumnIndex("alias"));
			}
		}else{
			if(cursorLogin != null && cursorLogin.getCount() > 0) {
				cursorLogin.moveToNext();
			}
		}

		String username = "";
		// moveToFirst repositions the cursor, so the username always comes from the first login
		// row, as first name, a space and last name.
		if(cursorLogin != null && cursorLogin.getCount() > 0) {
			if(cursorLogin.moveToFirst()){

				username = cursorLogin.getString(cursorLogin.getColumnIndex("firstname")) + " ";
				username = username + cursorLogin.getString(cursorLogin.getColumnIndex("lastname"));
			}
		}
		if(cursorLogin != null) cursorLogin.close();
		if(cursor_branch != null) cursor_branch.close();

		page = page.replace("@shipperName@", name);
		page = page.replace("@username@", username);
		page = page.replace("@pickupDate@", pickupDate);
		page = page.replace("@pickupAddress@", pickupAddress);
		page = page.replace("@deliveryAddress@", deliveryAddress);
		// miles is written only when the template has the token; when it is absent, no replacement
		// is made.
		if(page.contains("@miles@"))
			page = page.replace("@miles@", "" + miles);
		page = page.replace("@companyName@", companyName);
		page = page.replace("@date@", date);

		// Runs after every substitution, so inserted values are normalized as well; the "<br/>"
		// separators between notes do not match and stay as they are.
		page = page.replace("<br>", "<br />");

		// The surveyor name is queried only for templates that show it.
		if(page.contains("@surveyor@")){
			page = page.replace("@surveyor@", dbHelper.getSurveyorNameByEDCID(edcid_login));
		}

		//Bitmap logo
		if(page.contains("logoReport.jpg")){
			Cursor c_logo = null;
			Log.d(TAG, "BranchId: " + branchId);
			// An empty branchId leaves c_logo null, so no logo file is written. The general logo
			// is the fallback only when the branch query returns a null cursor, not an empty one.
			if (!branchId.equals("")){
				c_logo = dbHelper.getLogoByBranch(edcid_login, branchId);
				if (c_logo == null){
					c_logo = dbHelper.getLogo(edcid_login);
				}
			}
			if(c_logo != null){
				try{
					if(c_logo.moveToNext()){
						String imageB64 = c_logo.getString(c_logo.getColumnIndex("logo"));
						String filesDir = context.getFilesDir().toString();
						Log.d(TAG, filesDir);
						try{
							// Flag 0 is Base64.DEFAULT. If the bytes do not decode to an image,
							// decodeByteArray returns null and compress fails; the catch below
							// prints that error and the report is still returned.
							byte[] imageAsBytes = Base64.decode(imageB64,0);

							Bitmap fileLogo = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);

							File fileLogoFile = new File(filesDir,"logoReport.jpg");
							if(fileLogoFile.exists())
								fileLogoFile.delete();

							// MODE_PRIVATE writes into the app's files directory, the same
							// directory the existence check above uses, as a JPEG at quality 100.
							FileOutputStream stream = context.openFileOutput("logoReport.jpg", Context.MODE_PRIVATE);

							try{
								fileLogo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
							}finally{
								stream.close();
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}catch(SQLiteException e){
					e.printStackTrace();
				}finally{
					// The logo cursor is closed on every path once a query has returned one,
					// including after an SQLite error while reading it.
					if (c_logo != null)
						c_logo.close();
				}
			}
		}


		return page;
	}

	/**
	 * Get the date
	 * @return the current date formatted as MM-dd-yyyy
	 */
	public String getDate(){
		// Formats the current local time with a US-locale month-day-year pattern, e.g. "07-03-"
		// followed by the four-digit year.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
		return df.format(c.getTime());

	}

	/**convert the date*/
	public String convertDate(String d){

		// Input is 14 digits: year, month, day, hour, minute, second. The output keeps only
		// month-day-year, so the time of day is dropped.
		SimpleDateFormat dfInput = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
		DateFormat outputFormatter = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
		String output = "";
		// On a ParseException the stack trace is printed and the empty string is returned, which
		// callers place directly into the page.
		try {
			Date date = dfInput.parse(d);
			output = outputFormatter.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return output;
	}

}
