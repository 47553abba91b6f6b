/*
 * Fills an HTML cube-sheet template for one job by replacing @name@ placeholder tokens with values
 * read through MoveDBHelper. The constructor stores the two ids, the template text, the Context
 * and the signature flags, and createReport does all the work in one pass. It removes items marked
 * for deletion, cuts the page out of the template, and walks each room's carton, item and bulky
 * lines to build room tables and totals. It then adds paired carton lines, services, crating,
 * bulky items, extra addresses, questions, survey method, branch data, the logo and the signature.
 * Row markup comes from ReportParameters templates that are copied fresh before each fill and
 * appended to accumulator strings, each of which finally replaces one page token. The logo and
 * signature images are written as logoReport.jpg and signature.png into the app's files directory,
 * so the returned HTML can refer to them by those names.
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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The accumulator fields (rooms, summaryRows, cartons, services, cratings, bulkys, additional,
 * questions) start empty and createReport only appends to them, so a second call on the same
 * object would carry the previous call's rows into the new page.
 */
public class CreateCubeSheetReportCovan {
    /**
     * Log tag used when the files directory path is logged before the logo is written.
     */
    private final String TAG = "CreateCubeReportCovan";
    /**
     * Full template text from the caller; only the slice from the first "<!doctype html>" through
     * the end of the first "</html>" is filled and returned.
     */
    private String report = "";
    /**
     * Marks where the page starts inside report; it must be present, because indexOf returns -1
     * when it is missing and substring then throws StringIndexOutOfBoundsException.
     */
    private String pageStart = "<!doctype html>";
    /**
     * Closing marker; its seven characters are why createReport adds 7 to the index it finds.
     */
    private String pageEnd = "</html>";
    /**
     * Working copy of the page; each fill assigns it the new string returned by String.replace,
     * since Java strings are immutable.
     */
    private String page = "";
    /**
     * Room-table template, reloaded from ReportParameters.roomRows at the top of each room so
     * every room starts with unreplaced tokens.
     */
    private String room = "";
    private String itemDetail = "";
    /**
     * Template for the first line of a room's table; row2 serves every later line of the same
     * room.
     */
    private String row = "";
    private String row2 = "";
    /**
     * Template for one room's line in the summary table, reset from ReportParameters.summary for
     * each room.
     */
    private String summary = "";
    /**
     * Template for one paired line of the carton table, reset before each line is filled.
     */
    private String rowCarton = "";
    private String rowsCrating = "";
    private String rowsServices = "";
    private String rowsBulky = "";
    private String rowsAdditional = "";
    private String rowsQuestion = "";
    /**
     * Whole markup fragments pasted into question rows as replacement text for the answer slots;
     * they are never changed themselves, so no reset is needed between rows.
     */
    private String rowQuestionYes = "";
    private String rowQuestionNo = "";
    private String name = "";
    private String pickupAddress = "";
    private String deliveryAddress = "";
    private String branchId = "";
    private String branchName = "";
    private String date = "";
    private String pickupDate = "";
    private String packDate = "";
    private int miles = 0;
    private String shipmentType = "";
    private String SCAC = "";
    private String GBL = "";
    private String originAgent = "";
    private String shipperPhone = "";
	/**
	 * "YES" or "NO" from the signature row; together with editSurvey, showSign, from and
	 * isSignature it selects the signature markup.
	 */
	private String hasSignature = "";	
	private String surveyMethod = "";
    private String editSurvey = "";
    /**
     * Caller flag compared with the string "true"; when it matches, a job without a stored
     * signature gets a Sign button in the signature slot.
     */
    private String showSign = "";

    //movestar
    private String shipmentId = "";
    /**
     * Gear weights from the job row, stored as whole numbers; both are printed on their own and
     * added into the total weight.
     */
    private int sprogear = 0;
    private int progear   = 0;
    
    /**
     * Holds the table lines of the room being built; cleared after each room is written into its
     * template.
     */
    private String items = "";
    private String rooms = "";
    private String cartons = "";
    private String summaryRows = "";
    private String cratings = "";
    private String services = "";
    private String bulkys = "";
    private String questions = "";
    private String additional = "";
	private String check = "";
    /**
     * Grouping with exactly two decimals: 1234.5 formats as 1,234.50 and 0 as 0.00, with separator
     * symbols taken from the locale of the format returned by Util.
     */
    private String patternDecimal = "###,##0.00";
    /**
     * nf and dfd point at the same object after the cast, so applying the pattern through dfd
     * changes how every nf.format call in createReport renders numbers.
     */
    private NumberFormat nf;
    private DecimalFormat dfd;
    private String token;
    /**
     * Login id and job id passed to the MoveDBHelper queries; a few queries take only one of them
     * and getLogin takes neither.
     */
    private String edcid_login = "";
    private String edcid = "";
    /**
     * Helper built from the constructor's Context; the cursors it returns are closed inside
     * createReport once they have been read.
     */
    private MoveDBHelper dbHelper;
    /**
     * Supplies the files directory path and the openFileInput and openFileOutput calls used for
     * the logo and signature images.
     */
    private Context context;
    /**
     * When showSign is not "true" and this equals "send", the stored signature image is copied and
     * shown whatever hasSignature holds.
     */
    private String from;
    /**
     * Caller flag that, outside the showSign and "send" branches, makes the stored signature image
     * appear even when the signature row does not say "YES" and "NO".
     */
    private boolean isSignature = false;
    
	//Constructor
    public CreateCubeSheetReportCovan(String edcid_login, String edcid, String report, Context context, String showSign, String from, boolean isSignature){
        this.edcid_login = edcid_login;
        this.edcid = edcid;
        this.report = report;
        // The date is captured once here, so @date@ shows the day the object was constructed, not
        // the day createReport runs.
        date = getDate();
        // The helper is built from the context parameter itself, before the field is assigned on
        // the next line.
        dbHelper = new MoveDBHelper(context);
        this.context = context;
        this.showSign = showSign;
        this.from = from;
        this.isSignature = isSignature;
    }
    
    //Carton entry with its quantity and no-go count
    private class Items{
    	
    	/**
    	 * Carton display name, looked up with getNamePerCarton.
    	 */
    	private String itemName = "";
    	/**
    	 * Count of entries matched with the "true" flag; it fills the NOGO column of the carton
    	 * table.
    	 */
    	private int nogo = 0;
    	/**
    	 * Count of entries matched with the "false" flag; it fills the quantity column of the
    	 * carton table.
    	 */
    	private int qty = 0;
    	
		/**
		 * Parameter order is name, nogo, qty, so callers pass the "true" count before the "false"
		 * count.
		 */
		public Items(String itemName, int nogo, int qty)
		{
			super();
			this.itemName = itemName;
			this.nogo = nogo;
			this.qty = qty;
		}
		
		public String getItemName() {
			return itemName;
		}
		
		public void setItemName(String itemName) {
			this.itemName = itemName;
		}
		
		public int getNogo() {
			return nogo;
		}
		
		public void setNogo(int nogo) {
			this.nogo = nogo;
		}
		
		public int getQty() {
			return qty;
		}
		
		public void setQty(int qty) {
			this.qty = qty;
		}
    	
    	
    }
    
    //Report creation
    public String createReport(){
        //Delete the items marked for deletion
        for(String item : dbHelper.getItemsToDelete(edcid_login, edcid)){
            // The deletions run before every read below, so each later query in this method sees
            // the store as it is after them.
            dbHelper.deletedForReport(edcid_login, edcid, item);
        }

        //Get the piece of the document
        int start = report.indexOf(pageStart);
        // Adding 7, the length of "</html>", makes end point just past the closing tag; for a tag
        // found at index 500 the slice ends at 507 and keeps the whole tag.
        int end = report.indexOf(pageEnd) + 7;       
        page = report.substring(start, end);
        // Templates are loaded here once, and the per-row and per-room ones are reloaded again
        // inside their loops, because after one fill a working field no longer contains its
        // placeholders.
        room = ReportParameters.roomRows;
        itemDetail = ReportParameters.itemDetails;
        row = ReportParameters.row;
        row2 = ReportParameters.row2;
        summary = ReportParameters.summary;
        rowCarton = ReportParameters.rowCarton;
        rowsCrating = ReportParameters.rowsCrating;
        rowsServices = ReportParameters.rowsServices;
        rowsBulky = ReportParameters.rowBulky;
        rowsAdditional = ReportParameters.rowsAdditional;
        rowsQuestion = ReportParameters.rowsQuestions;
        rowQuestionYes = ReportParameters.questionYes;
        rowQuestionNo = ReportParameters.questionNO;

        //Get the default format number
        nf = Util.getNumberFormatLocal();
        dfd = (DecimalFormat)nf;
        dfd.applyPattern(patternDecimal);

        // Both values stay 0 when the density row is missing or unreadable; every weight computed
        // below is then 0.00 while cubic feet still add up normally.
        double addWeight = 0.0;
        double densidadOrg = 0;
        //Get item parameters
        Cursor cursorDensity = dbHelper.getDensity(edcid_login, edcid);
        if(cursorDensity != null){
            try{
                // Only the first row of the density query is used.
                if(cursorDensity.moveToNext()){
                    // This "cubicFeet" value is the weight factor: each line's weight is its cubic
                    // feet times this value, and it is printed as the survey and summary factor.
                    densidadOrg = cursorDensity.getDouble(cursorDensity.getColumnIndex("cubicFeet"));
                    addWeight = cursorDensity.getDouble(cursorDensity.getColumnIndex("addWeight"));
                }
            }catch (SQLiteException e){
                // A read error is only printed; the method carries on with the defaults.
                e.printStackTrace();
            }finally {
                if(cursorDensity != null)
                    cursorDensity.close();
            }
        }

        //Get the name and the weight by room
        String roomId = "";
        String roomName = "";

        //Get the data for the cube report page of the shipper
        //JOB
        Cursor cursorJob = dbHelper.getJobForEDCID(edcid);
        if(cursorJob != null){
            try {
                if(cursorJob.getCount() > 0){
                    if(cursorJob.moveToNext()){
                        name = cursorJob.getString(cursorJob.getColumnIndex("name"));
                        pickupAddress = cursorJob.getString(cursorJob.getColumnIndex("pickUpAddress"));
                        pickupDate = cursorJob.getString(cursorJob.getColumnIndex("pickUpDate"));
                        packDate = cursorJob.getString(cursorJob.getColumnIndex("packDate"));
                        deliveryAddress = cursorJob.getString(cursorJob.getColumnIndex("deliveryAddress"));
                        miles = cursorJob.getInt(cursorJob.getColumnIndex("miles"));
                        branchId = cursorJob.getString(cursorJob.getColumnIndex("branch"));
                        GBL = cursorJob.getString(cursorJob.getColumnIndex("reference"));
                        originAgent = cursorJob.getString(cursorJob.getColumnIndex("OriginAgent"));
                        shipperPhone = cursorJob.getString(cursorJob.getColumnIndex("phone"));
                        shipmentType = cursorJob.getString(cursorJob.getColumnIndex("shipmentType"));
                        SCAC = cursorJob.getString(cursorJob.getColumnIndex("scac"));


                        //MovestarJob
                        shipmentId = cursorJob.getString(cursorJob.getColumnIndex("shipmentIdMovestar"));

                        // The two gear weights are read here and later both printed and added into
                        // the total weight.
                        sprogear = cursorJob.getInt(cursorJob.getColumnIndex("sprogear"));
                        progear = cursorJob.getInt(cursorJob.getColumnIndex("progear"));
                    }
                }
            }catch (SQLiteException e){
                e.printStackTrace();
            }finally {
                if(cursorJob != null)
                    cursorJob.close();
            }
        }

        //Get the room and the weight by room
        double totalCF = 0.0;
        int totalQty = 0;
        int totaNoGo = 0;
        double totalWeightRoom = 0.0;
        // One pass per room; each room's carton, item and bulky lines feed one room table and one
        // summary line.
        Cursor cursorRoom = dbHelper.getRoomsForCubeReport(edcid_login, edcid);
        if(cursorRoom != null){
            while (cursorRoom.moveToNext()){
                // Both templates are reset because the previous room's fill replaced their
                // placeholders; without the reset the second room would repeat the first room's
                // text.
                room = ReportParameters.roomRows;
                summary = ReportParameters.summary;
                roomId = cursorRoom.getString(cursorRoom.getColumnIndex("roomId"));
                // The stored room name is the default; an alias row for this room and job replaces
                // it when one exists.
                roomName = dbHelper.getRoomName(edcid_login, roomId);

                Cursor cursorAliasRoom = dbHelper.getAliasRoom(edcid_login, edcid, roomId);
                if(cursorAliasRoom != null && cursorAliasRoom.getCount() > 0){
                    if (cursorAliasRoom.moveToNext()){
                        roomName = cursorAliasRoom.getString(cursorAliasRoom.getColumnIndex("alias"));
                    }
                }
                if(cursorAliasRoom != null){
                    cursorAliasRoom.close();
                }

                //Get the item by room and by package
                Cursor cursorItemsPack = dbHelper.getItemsDetailsPack(edcid_login, edcid, roomId);
                // The carton, item and bulky loops share this flag and the four sums, so room
                // totals cover all three sources and only the very first line of the room,
                // whichever loop supplies it, uses the row template.
                boolean firstRow = true;
                int sumQty = 0;
                int sumNogo = 0;
                double sumCubic = 0.0;
                double sumWeight = 0.0;
                if(cursorItemsPack != null){
                    try {
                        while (cursorItemsPack.moveToNext()){
                            // Fresh copies of both line templates, since each fill consumes their
                            // placeholders.
                            row = ReportParameters.row;
                            row2 = ReportParameters.row2;
                            String itemId = cursorItemsPack.getString(cursorItemsPack.getColumnIndex("itemId"));
                            String packageType = cursorItemsPack.getString(cursorItemsPack.getColumnIndex("typePackage"));
                            cursorItemsPack.getString(cursorItemsPack.getColumnIndex("editEachItem"));
                            double CF = cursorItemsPack.getDouble(cursorItemsPack.getColumnIndex("cubicFeet"));
                            // Carton lines take their name from getNamePerCarton, while item and
                            // bulky lines use getNamePerItem.
                            String name = dbHelper.getNamePerCarton(edcid_login, itemId);

                            // Quantities are row counts: rows flagged "false" give the regular
                            // quantity and rows flagged "true" the no-go count, both for the same
                            // room, item, cubic feet and package type.
                            Cursor getCountFalse = dbHelper.getCountItemsDetailsPack(edcid_login, edcid, roomId, itemId, CF, packageType, "false");
                            int qty = 0;
                            if(getCountFalse != null){
                                qty = getCountFalse.getCount();
                                sumQty += qty;
                                getCountFalse.close();
                            }
                            Cursor getCountTrue = dbHelper.getCountItemsDetailsPack(edcid_login, edcid, roomId, itemId, CF, packageType, "true");
                            int nogo = 0;
                            if(getCountTrue != null){
                                nogo = getCountTrue.getCount();
                                sumNogo += nogo;
                                getCountTrue.close();
                            }

                            // Only the regular quantity adds volume and weight; no-go entries are
                            // counted but excluded. With qty 3, CF 4.5 and density 7 the line
                            // shows 13.50 cubic feet and 94.50 weight.
                            double sumCF = qty * CF;
                            double sumW = (qty * CF) * densidadOrg;
                            sumCubic += sumCF;
                            sumWeight += sumW;


                            // Only the first line of the room takes the row template; every later
                            // line takes row2.
                            if(firstRow == true){
                                // Carton lines show the name followed by " - " and the package
                                // type.
                                row = row.replace("@itemName@", name + " - " + packageType);
                                row = row.replace("@itemCubicFeet@", "" + nf.format(CF));
                                row = row.replace("@itemQty@", "" + qty);
                                row = row.replace("@itemNoGo@", "" + nogo);
                                row = row.replace("@itemTotalCF@", "" + nf.format(sumCF));
                                row = row.replace("@itemTotalW@", "" + nf.format(sumW));
                                items += row;
                                firstRow = false;
                            }
                            else{
                                row2 = row2.replace("@itemName@", name + " - " + packageType);
                                row2 = row2.replace("@itemCubicFeet@", "" + nf.format(CF));
                                row2 = row2.replace("@itemQty@", "" + qty);
                                row2 = row2.replace("@itemNoGo@", "" + nogo);
                                row2 = row2.replace("@itemTotalCF@", "" + nf.format(sumCF));
                                row2 = row2.replace("@itemTotalW@", "" + nf.format(sumW));
                                items += row2;
                            }
                        }
                    }
                    catch (SQLiteException e){
                        e.printStackTrace();
                    }
                    finally {
                        if(cursorItemsPack != null){
                            cursorItemsPack.close();
                        }
                    }
                }

                //Get the item by room and by item
                Cursor cursorItemsetails = dbHelper.getItemsDetailsItem(edcid_login, edcid, roomId);
                if(cursorItemsetails != null){
                    try {
                        while (cursorItemsetails.moveToNext()){
                            row = ReportParameters.row;
                            row2 = ReportParameters.row2;
                            String itemId = cursorItemsetails.getString(cursorItemsetails.getColumnIndex("itemId"));
                            double CF = cursorItemsetails.getDouble(cursorItemsetails.getColumnIndex("cubicFeet"));
                            String eachItem = cursorItemsetails.getString(cursorItemsetails.getColumnIndex("editEachItem"));
                            int qty = 0;
                            int nogo = 0;
                            String name = dbHelper.getNamePerItem(edcid_login, itemId);

                            //Determine the number of items
                            if(eachItem.equals("true")){
                                Cursor getCountFalse = dbHelper.getCountItemsDetailsItem(edcid_login, edcid, roomId, itemId, CF, "false");
                                if(getCountFalse != null){
                                    qty = getCountFalse.getCount();
                                    sumQty += qty;
                                    getCountFalse.close();
                                }
                                Cursor getCountTrue = dbHelper.getCountItemsDetailsItem(edcid_login, edcid, roomId, itemId, CF, "true");
                                if(getCountTrue != null){
                                    nogo = getCountTrue.getCount();
                                    sumNogo += nogo;
                                    getCountTrue.close();
                                }
                            }
                            else{
                                // This count goes straight into qty and sumQty; this path has no
                                // no-go split.
                                int countItemPerRoom = dbHelper.getCountItemPerRoomItem(edcid_login, edcid, roomId, itemId);
                                sumQty += countItemPerRoom;
                                qty = countItemPerRoom;
                            }

                            // Same rule as carton lines: quantity times cubic feet, then times the
                            // density factor for the weight.
                            double sumCF = qty * CF;
                            double sumW = (qty * CF) * densidadOrg;
                            sumCubic += sumCF;
                            sumWeight += sumW;

                            if(firstRow == true){
                                // Item lines show the name alone, without a package type suffix.
                                row = row.replace("@itemName@", name);
                                row = row.replace("@itemCubicFeet@", "" + nf.format(CF));
                                row = row.replace("@itemQty@", "" + qty);
                                row = row.replace("@itemNoGo@", "" + nogo);
                                row = row.replace("@itemTotalCF@", "" + nf.format(sumCF));
                                row = row.replace("@itemTotalW@", "" + nf.format(sumW));
                                items += row;
                                firstRow = false;
                            }
                            else{
                                row2 = row2.replace("@itemName@", name);
                                row2 = row2.replace("@itemCubicFeet@", "" + nf.format(CF));
                                row2 = row2.replace("@itemQty@", "" + qty);
                                row2 = row2.replace("@itemNoGo@", "" + nogo);
                                row2 = row2.replace("@itemTotalCF@", "" + nf.format(sumCF));
                                row2 = row2.replace("@itemTotalW@", "" + nf.format(sumW));
                                items += row2;
                            }
                        }
                    }
                    catch (SQLiteException e){
                        e.printStackTrace();
                    }
                    finally {
                        if(cursorItemsetails != null){
                            cursorItemsetails.close();
                        }
                    }
                }

                //Get the item by room and by bulky
                Cursor cursorItemsBulky = dbHelper.getItemsDetailsBulky(edcid_login, edcid, roomId);
                if(cursorItemsBulky != null){
                    try {
                        while (cursorItemsBulky.moveToNext()){
                            row = ReportParameters.row;
                            row2 = ReportParameters.row2;
                            String itemId = cursorItemsBulky.getString(cursorItemsBulky.getColumnIndex("itemId"));
                            double CF = cursorItemsBulky.getDouble(cursorItemsBulky.getColumnIndex("cubicFeet"));
                            String eachItem = cursorItemsBulky.getString(cursorItemsBulky.getColumnIndex("editEachItem"));
                            int qty = 0;
                            int nogo = 0;
                            String name = dbHelper.getNamePerItem(edcid_login, itemId);

                            //Determine the number of items
                            if(eachItem.equals("true")){
                                Cursor getCountFalse = dbHelper.getCountItemsDetailsBulky(edcid_login, edcid, roomId, itemId, CF, "false");
                                if(getCountFalse != null){
                                    qty = getCountFalse.getCount();
                                    sumQty += qty;
                                    getCountFalse.close();
                                }
                                Cursor getCountTrue = dbHelper.getCountItemsDetailsBulky(edcid_login, edcid, roomId, itemId, CF, "true");
                                if(getCountTrue != null){
                                    nogo = getCountTrue.getCount();
                                    sumNogo += nogo;
                                    getCountTrue.close();
                                }
                            }
                            else{
                                // Per-room count for bulky items whose entries are not counted one
                                // by one.
                                int countItemPerRoom = dbHelper.getCountItemPerRoomBulky(edcid_login, edcid, roomId, itemId);
                                sumQty += countItemPerRoom;
                                qty = countItemPerRoom;
                            }

                            double sumCF = qty * CF;
                            double sumW = (qty * CF) * densidadOrg;
                            sumCubic += sumCF;
                            sumWeight += sumW;

                            if(firstRow == true){
                                row = row.replace("@itemName@", name);
                                row = row.replace("@itemCubicFeet@", "" + nf.format(CF));
                                row = row.replace("@itemQty@", "" + qty);
                                row = row.replace("@itemNoGo@", "" + nogo);
                                row = row.replace("@itemTotalCF@", "" + nf.format(sumCF));
                                row = row.replace("@itemTotalW@", "" + nf.format(sumW));
                                items += row;
                                firstRow = false;
                            }
                            else{
                                row2 = row2.replace("@itemName@", name);
                                row2 = row2.replace("@itemCubicFeet@", "" + nf.format(CF));
                                row2 = row2.replace("@itemQty@", "" + qty);
                                row2 = row2.replace("@itemNoGo@", "" + nogo);
                                row2 = row2.replace("@itemTotalCF@", "" + nf.format(sumCF));
                                row2 = row2.replace("@itemTotalW@", "" + nf.format(sumW));
                                items += row2;
                            }
                        }
                    }catch (SQLiteException e){
                        e.printStackTrace();
                    }finally {
                        if(cursorItemsBulky != null){
                            cursorItemsBulky.close();
                        }
                    }
                }
                // Room sums roll into the grand totals before the room text is built.
                totalQty += sumQty;
                totaNoGo += sumNogo;
                totalCF += sumCubic;
                totalWeightRoom += sumWeight;

                // The room table receives this room's lines through @itemDetail@ along with its
                // own totals.
                room = room.replace("@roomName@", roomName);
                room = room.replace("@itemDetail@", items);
                room = room.replace("@roomTotalQty@", "" + sumQty);
                room = room.replace("@roomTotalNoGo@", "" + sumNogo);
                room = room.replace("@roomTotalCF@", "" + nf.format(sumCubic));
                room = room.replace("@roomTotalW@", "" + nf.format(sumWeight));
                rooms += room;

                // The summary line repeats the room totals and shows the same density factor for
                // every room.
                summary = summary.replace("@roomName@", roomName);
                summary = summary.replace("@roomTotalQty@", "" + sumQty);
                summary = summary.replace("@roomTotalNoGo@", "" + sumNogo);
                summary = summary.replace("@roomTotalCF@", "" + nf.format(sumCubic));
                summary = summary.replace("@surveyFactor@", "" + nf.format(densidadOrg));
                summary = summary.replace("@roomTotalW@", "" + nf.format(sumWeight));
                summaryRows += summary;
                // Clearing items keeps each room's table limited to its own lines; rooms and
                // summaryRows keep growing across the loop.
                items = "";
            }
            cursorRoom.close();
        }

        //Total weight: room weight plus the additional weight plus the pro-gear weights
        double tw = totalWeightRoom + addWeight;
        double parameterGear = progear+sprogear;
        tw += parameterGear;

        page = page.replace("@summaryQty@", "" + totalQty);
        page = page.replace("@summaryNoGo@", "" + totaNoGo);
        page = page.replace("@summaryCF@", "" + nf.format(totalCF));
        page = page.replace("@summaryFactor@", "" + nf.format(densidadOrg));
        // @summaryW@ shows only the room weight; @totalWeight@, @estimateweight@ and
        // @total_weight@ carry the sum that includes the extras.
        page = page.replace("@summaryW@", "" + nf.format(totalWeightRoom));
        page = page.replace("@additionalWeight@", "" + nf.format(addWeight));
        page = page.replace("@totalWeight@", "" + nf.format(tw));
        
        //Get the details of the packages (CP and PBO)
        int totalCP = 0;
        int totalCPNOGO = 0;
        int totalPBO = 0;
        int totalPBONOGO = 0;
        Cursor cursorPackDetails = dbHelper.getPackDetailsForReport(edcid_login, edcid);
        // Entries of each package type are gathered first so the table can pair them line by line
        // afterwards.
        List<Items> itemCP = new ArrayList();
        List<Items> itemPBO = new ArrayList();
        if(cursorPackDetails != null && cursorPackDetails.getCount() > 0){
            try {
                while (cursorPackDetails.moveToNext()){
                    String itemId = cursorPackDetails.getString(cursorPackDetails.getColumnIndex("itemId"));
                    String name = dbHelper.getNamePerCarton(edcid_login, itemId);
                    //CP package counts
                    int countCubicFalse = dbHelper.getCountCartonNogo(edcid_login, edcid, itemId, "CP", "false");
                    totalCP += countCubicFalse;
                    int countCubicTrue = dbHelper.getCountCartonNogo(edcid_login, edcid, itemId, "CP", "true");
                    totalCPNOGO += countCubicTrue;

                    // An item enters a list only when at least one of its two counts for that type
                    // is nonzero, so the lists can differ in length and a line's two cells need
                    // not belong to the same item.
                    if(countCubicFalse != 0 || countCubicTrue != 0) {
                        // The "true" count goes in as nogo and the "false" count as qty, matching
                        // the constructor's parameter order.
                        itemCP.add(new Items(name, countCubicTrue, countCubicFalse));
                    }

                    //PBO package counts
                    int countBulkFalse = dbHelper.getCountCartonNogo(edcid_login, edcid, itemId, "PBO", "false");
                    totalPBO += countBulkFalse;
                    int countBulkTrue = dbHelper.getCountCartonNogo(edcid_login, edcid, itemId, "PBO", "true");
                    totalPBONOGO += countBulkTrue;

                    if(countBulkFalse != 0 || countBulkTrue != 0) {
                        itemPBO.add(new Items(name, countBulkTrue, countBulkFalse));
                    }
                }

                //Pair the CP and PBO entries row by row
                if(itemCP.size() > itemPBO.size()){
                    for (int i = 0; i < itemCP.size(); i++){
                        rowCarton = ReportParameters.rowCarton;
                        if(i < itemPBO.size()){
                            Items valueItem = itemCP.get(i);
                            Items valueBulk = itemPBO.get(i);
                            String cp = valueItem.getItemName();
                            int qty = valueItem.getQty();
                            int nm = valueItem.getNogo();
                            String bu = valueBulk.getItemName();
                            int qtyBu = valueBulk.getQty();
                            int nmBu = valueBulk.getNogo();
                            rowCarton = rowCarton.replace("@itemNameCP@", cp);
                            rowCarton = rowCarton.replace("@itemQtyCP@", "" + qty);
                            rowCarton = rowCarton.replace("@itemQtyCPNOGO@", "" + nm);
                            rowCarton = rowCarton.replace("@itemNamePBO@", bu);
                            rowCarton = rowCarton.replace("@itemQtyPBO@", "" + qtyBu);
                            rowCarton = rowCarton.replace("@itemQtyPBONOGO@", "" + nmBu);
                        }
                        else{
                            Items valueItem = itemCP.get(i);
                            String cp = valueItem.getItemName();
                            int qty = valueItem.getQty();
                            int nm = valueItem.getNogo();
                            rowCarton = rowCarton.replace("@itemNameCP@", cp);
                            rowCarton = rowCarton.replace("@itemQtyCP@", "" + qty);
                            rowCarton = rowCarton.replace("@itemQtyCPNOGO@", "" + nm);
                            rowCarton = rowCarton.replace("@itemNamePBO@", "");
                            rowCarton = rowCarton.replace("@itemQtyPBO@", "");
                            rowCarton = rowCarton.replace("@itemQtyPBONOGO@", "");
                        }

                        cartons += rowCarton;
                    }
                }else if (itemCP.size() < itemPBO.size()){
                    if(itemCP.size() < itemPBO.size()){
                        // Mirror case with more PBO entries than CP entries; the extra lines leave
                        // the CP cells blank.
                        for (int i = 0; i < itemPBO.size(); i++){
                            rowCarton = ReportParameters.rowCarton;
                            if(i < itemCP.size()){
                                Items valueItem = itemCP.get(i);
                                Items valueBulk = itemPBO.get(i);
                                String cp = valueItem.getItemName();
                                int qty = valueItem.getQty();
                                int nm = valueItem.getNogo();
                                String bu = valueBulk.getItemName();
                                int qtyBu = valueBulk.getQty();
                                int nmBu = valueBulk.getNogo();
                                rowCarton = rowCarton.replace("@itemNameCP@", cp);
                                rowCarton = rowCarton.replace("@itemQtyCP@", "" + qty);
                                rowCarton = rowCarton.replace("@itemQtyCPNOGO@", "" + nm);
                                rowCarton = rowCarton.replace("@itemNamePBO@", bu);
                                rowCarton = rowCarton.replace("@itemQtyPBO@", "" + qtyBu);
                                rowCarton = rowCarton.replace("@itemQtyPBONOGO@", "" + nmBu);
                            }
                            else{
                                // Here cp, qty and nm hold the PBO entry's values, and they go
                                // into the PBO cells.
                                Items valueItem = itemPBO.get(i);
                                String cp = valueItem.getItemName();
                                int qty = valueItem.getQty();
                                int nm = valueItem.getNogo();
                                rowCarton = rowCarton.replace("@itemNameCP@", "");
                                rowCarton = rowCarton.replace("@itemQtyCP@", "");
                                rowCarton = rowCarton.replace("@itemQtyCPNOGO@", "");
                                rowCarton = rowCarton.replace("@itemNamePBO@", cp);
                                rowCarton = rowCarton.replace("@itemQtyPBO@", "" + qty);
                                rowCarton = rowCarton.replace("@itemQtyPBONOGO@", "" + nm);
                            }

                            cartons += rowCarton;
                        }
                    }
                }else{
                    // Equal lengths: every line is paired, and with both lists empty no line is
                    // written and cartons stays empty.
                    for (int i = 0; i < itemPBO.size(); i++){
                        rowCarton = ReportParameters.rowCarton;
                        Items valueItem = itemCP.get(i);
                        Items valueBulk = itemPBO.get(i);
                        String cp = valueItem.getItemName();
                        int qty = valueItem.getQty();
                        int nm = valueItem.getNogo();
                        String bu = valueBulk.getItemName();
                        int qtyBu = valueBulk.getQty();
                        int nmBu = valueBulk.getNogo();
                        rowCarton = rowCarton.replace("@itemNameCP@", cp);
                        rowCarton = rowCarton.replace("@itemQtyCP@", "" + qty);
                        rowCarton = rowCarton.replace("@itemQtyCPNOGO@", "" + nm);
                        rowCarton = rowCarton.replace("@itemNamePBO@", bu);
                        rowCarton = rowCarton.replace("@itemQtyPBO@", "" + qtyBu);
                        rowCarton = rowCarton.replace("@itemQtyPBONOGO@", "" + nmBu);
                        cartons += rowCarton;
                    }
                }

                // The carton lines and the four totals go into the page in one step after all
                // pairing is done.
                page = page.replace("@cartonsDetail@", "" + cartons);
                page = page.replace("@totalCP@", "" + totalCP);
                page = page.replace("@totalCPNOGO@", "" + totalCPNOGO);
                page = page.replace("@totalPBO@", "" + totalPBO);
                page = page.replace("@totalPBONOGO@", "" + totalPBONOGO);
            }catch (SQLiteException e){
                e.printStackTrace();
            }finally {
                if(cursorPackDetails != null){
                    cursorPackDetails.close();
                }
            }
        }
        else{
            // With no pack rows the carton table is empty and all four totals print as 0.
            page = page.replace("@cartonsDetail@", cartons);
            page = page.replace("@totalCP@", "" + 0);
            page = page.replace("@totalCPNOGO@", "" + 0);
            page = page.replace("@totalPBO@", "" + 0);
            page = page.replace("@totalPBONOGO@", "" + 0);
            if(cursorPackDetails != null){
                cursorPackDetails.close();
            }
        }
        
        //Get the additional services
        Cursor cursorAccessInfo = dbHelper.getAccessInfo(edcid_login, edcid);
        if (cursorAccessInfo != null){
        	try {
				while(cursorAccessInfo.moveToNext()){
				    // Reset for each service, as the previous fill replaced both placeholders.
				    rowsServices = ReportParameters.rowsServices;
				    String serviceTitle = cursorAccessInfo.getString(cursorAccessInfo.getColumnIndex("title"));
                    cursorAccessInfo.getString(cursorAccessInfo.getColumnIndex("description"));
                    String serviceContentDescription = cursorAccessInfo.getString(cursorAccessInfo.getColumnIndex("contentDescription"));
                    String serviceComments = cursorAccessInfo.getString(cursorAccessInfo.getColumnIndex("comments"));
                    rowsServices = rowsServices.replace("@serviceName@", serviceTitle);
                    rowsServices = rowsServices.replace("@serviceDescription@", serviceContentDescription+" "+serviceComments);
                    services += rowsServices;
                }
			} catch (SQLiteException e) {
				e.printStackTrace();
			}finally{
				if(cursorAccessInfo != null){
					cursorAccessInfo.close();
				}
			}
        }else{
        	// With no cursor the services slot is filled with an empty string.
        	services = "";
        }

        //Get the crating
        List<String> arrayListID = new ArrayList<String>();
        // Crate ids are looked up by login only; the job filter comes from the per-id queries
        // below.
        Cursor cursorIDCrates = dbHelper.getIdCratePerItemName(edcid_login);
        if(cursorIDCrates != null){
            try {
                while(cursorIDCrates.moveToNext()){
                    String itemId = cursorIDCrates.getString(cursorIDCrates.getColumnIndex("ID"));
                    cursorIDCrates.getString(cursorIDCrates.getColumnIndex("name"));

                    arrayListID.add("'" + itemId + "'");
                    // Crate rows for this job and item; each one decides, through editEachItem,
                    // how many entries become crating lines.
                    Cursor cursorCrates = dbHelper.getItemCrate(edcid_login, edcid, itemId);
                    if(cursorCrates != null){
                        try {
                            while (cursorCrates.moveToNext()){
                                // With editEachItem "true" every bulky entry of the item becomes
                                // its own crating line; otherwise only the first entry is used.
                                String eachItem = cursorCrates.getString(cursorCrates.getColumnIndex("editEachItem"));
                                if(eachItem.equals("true")){
                                    Cursor cursorBulkyList = dbHelper.getItemBulky(edcid_login, edcid, itemId);
                                    if(cursorBulkyList != null){
                                        try {
                                            while (cursorBulkyList.moveToNext()){
                                                rowsCrating = ReportParameters.rowsCrating;
                                                double l = cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("lenght"));
                                                double h = cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("height"));
                                                double w = cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("width"));
                                                String notas = cursorBulkyList.getString(cursorBulkyList.getColumnIndex("noteList"));
                                                // Dimensions are cut to whole numbers toward zero,
                                                // so 48.9, 30.2 and 20.0 print as "48 x 30 x 20" in
                                                // length, width, height order.
                                                int lint = Double.valueOf(l).intValue();
                                                int wint = Double.valueOf(w).intValue();
                                                int hint = Double.valueOf(h).intValue();
                                                String dimension = lint + " x " + wint + " x " + hint;
                                                // The crating name cell takes the entry's notes, not
                                                // the item name.
                                                rowsCrating = rowsCrating.replace("@itemNameCrating@", notas);
                                                rowsCrating = rowsCrating.replace("@dimensions@", dimension);
                                                cratings += rowsCrating;
                                            }
                                            cursorBulkyList.close();
                                        }catch (SQLiteException e){
                                            e.printStackTrace();
                                        }finally {
                                            if(cursorBulkyList != null){
                                                cursorBulkyList.close();
                                            }
                                        }

                                    }
                                }
                                else{
                                    Cursor cursorBulkyList = dbHelper.getItemBulky(edcid_login, edcid, itemId);
                                    if(cursorBulkyList != null){
                                        try {
                                            // Only the first bulky entry is turned into a crating
                                            // line on this path.
                                            if (cursorBulkyList.moveToNext()){
                                                rowsCrating = ReportParameters.rowsCrating;
                                                double l = cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("lenght"));
                                                double h = cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("height"));
                                                double w = cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("width"));
                                                String notas = cursorBulkyList.getString(cursorBulkyList.getColumnIndex("noteList"));
                                                int lint = Double.valueOf(l).intValue();
                                                int wint = Double.valueOf(w).intValue();
                                                int hint = Double.valueOf(h).intValue();
                                                String dimension = lint + " x " + wint + " x " + hint;
                                                rowsCrating = rowsCrating.replace("@itemNameCrating@", notas);
                                                rowsCrating = rowsCrating.replace("@dimensions@", dimension);
                                                cratings += rowsCrating;
                                            }
                                        }catch (SQLiteException e){
                                            e.printStackTrace();
                                        }finally {
                                            if(cursorBulkyList != null){
                                                cursorBulkyList.close();
                                            }
                                        }
                                    }
                                }
                            }
                        }catch (SQLiteException e){
                            e.printStackTrace();
                        }finally {
                            if(cursorCrates != null){
                                cursorCrates.close();
                            }
                        }
                    }
                    else{
                        cratings = "";
                    }
                }
            }
            catch (SQLiteException e){
                e.printStackTrace();
            }finally {
                if(cursorIDCrates != null){
                    cursorIDCrates.close();
                }
            }
        }

        //Bulk and item bulk
        String arrayListIDBulky = arrayListID.toString().replace("[", "").replace("]", "");
        // Bulky items for the job, queried with the quoted crate id string built above.
        Cursor cursorBulky = dbHelper.getItemBulkyNotCreate(edcid_login, edcid, arrayListIDBulky);
        if(cursorBulky != null){
            try {
                while (cursorBulky.moveToNext()){
                    String itemId = cursorBulky.getString(cursorBulky.getColumnIndex("itemId"));
                    String bulkId = cursorBulky.getString(cursorBulky.getColumnIndex("editEachItem"));
                    cursorBulky.getInt(cursorBulky.getColumnIndex("count"));
                    String name = dbHelper.getNamePerItem(edcid_login, itemId);

                    // Same rule as crating: editEachItem "true" gives a line per entry, otherwise
                    // only the first entry; each line shows the item name and that entry's notes.
                    if(bulkId.equals("true")){
                        Cursor cursorBulkyList = dbHelper.getItemBulky(edcid_login, edcid, itemId);
                        if(cursorBulkyList != null){
                            try {
                                while (cursorBulkyList.moveToNext()){
                                    cursorBulkyList.getString(cursorBulkyList.getColumnIndex("itemId"));
                                    rowsBulky = ReportParameters.rowBulky;
                                    cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("lenght"));
                                    cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("width"));
                                    cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("height"));
                                    String notas = cursorBulkyList.getString(cursorBulkyList.getColumnIndex("noteList"));
                                    rowsBulky = rowsBulky.replace("@BulkyItem@", name);
                                    rowsBulky = rowsBulky.replace("@BulkyDescription@", notas);
                                    bulkys += rowsBulky;
                                }
                            }catch (SQLiteException e){
                                e.printStackTrace();
                            }finally {
                                if(cursorBulkyList != null){
                                    cursorBulkyList.close();
                                }
                            }

                        }
                    }
                    else{
                        Cursor cursorBulkyList = dbHelper.getItemBulky(edcid_login, edcid, itemId);
                        if(cursorBulkyList != null){
                            try {
                                if (cursorBulkyList.moveToNext()){
                                    rowsBulky = ReportParameters.rowBulky;
                                    cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("lenght"));
                                    cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("width"));
                                    cursorBulkyList.getDouble(cursorBulkyList.getColumnIndex("height"));
                                    String notas = cursorBulkyList.getString(cursorBulkyList.getColumnIndex("noteList"));
                                    rowsBulky = rowsBulky.replace("@BulkyItem@", name);
                                    rowsBulky = rowsBulky.replace("@BulkyDescription@", notas);
                                    bulkys += rowsBulky;
                                }
                            }catch (SQLiteException e){
                                e.printStackTrace();
                            }finally {
                                if(cursorBulkyList != null){
                                    cursorBulkyList.close();
                                }
                            }
                        }
                    }
                }
            }catch (SQLiteException e){
                e.printStackTrace();
            }finally {
                if(cursorBulky != null){
                    cursorBulky.close();
                }
            }
        }
        else{
            // With no cursor the bulky slot gets a single space, while an empty cursor leaves the
            // accumulated string empty.
            bulkys = " ";
        }

        //Get the additional information
        Cursor cursorAdditional = dbHelper.getAdditionalInformation(edcid_login, edcid);
        if(cursorAdditional != null){
            try {
                // Only the first row is read; each non-empty extra address adds a labelled line,
                // so the section holds zero, one or two lines.
                if(cursorAdditional.moveToNext()){
                    String extraPickUp = cursorAdditional.getString(cursorAdditional.getColumnIndex("extraPickUp"));
                    String extraDelivery = cursorAdditional.getString(cursorAdditional.getColumnIndex("extraDelivery"));

                    if(!extraPickUp.equals("")){
                        rowsAdditional = ReportParameters.rowsAdditional;
                        rowsAdditional = rowsAdditional.replace("@additional@", "Additional Pickup");
                        rowsAdditional = rowsAdditional.replace("@address@", extraPickUp);
                        additional += rowsAdditional;
                    }
                    if(!extraDelivery.equals("")){
                        rowsAdditional = ReportParameters.rowsAdditional;
                        rowsAdditional = rowsAdditional.replace("@additional@", "Additional Delivery");
                        rowsAdditional = rowsAdditional.replace("@address@", extraDelivery);
                        additional += rowsAdditional;
                    }
                }
            }catch (SQLiteException e){
                e.printStackTrace();
            }finally {
                if(cursorAdditional != null){
                    cursorAdditional.close();
                }
            }

        }
        else{
            // With no cursor the section becomes a single space.
            additional = " ";
        }
        
        String commentQuestion = "";
        String typeQuestion = "";
        String methodQuestion = "";
        
        //Get the questions for the cube sheet report
        Cursor cursorQuestions = dbHelper.getQuestionsFromOther(edcid_login, edcid);
        if(cursorQuestions != null){
        	try {
				while(cursorQuestions.moveToNext()){
				    // Reset for every question, since the previous row's fill consumed the
				    // placeholders.
				    rowsQuestion = ReportParameters.rowsQuestions;
                    typeQuestion = cursorQuestions.getString(cursorQuestions.getColumnIndex("type"));
                    commentQuestion = cursorQuestions.getString(cursorQuestions.getColumnIndex("comment"));
                    methodQuestion = cursorQuestions.getString(cursorQuestions.getColumnIndex("question"));
                    String question = cursorQuestions.getString(cursorQuestions.getColumnIndex("title"));
                    
                    // Only "yes/no" questions are filled; a row of any other type is still
                    // appended, with every placeholder blanked.
                    if(typeQuestion.equals("yes/no")){
                        rowsQuestion = rowsQuestion.replace("@question@", question);
                        // Matching is case-insensitive: "yes" puts the questionYes fragment in the
                        // yes slot and the questionNO fragment in the no slot, "no" swaps them,
                        // and any other answer puts the questionNO fragment in both.
                        if(methodQuestion.toLowerCase().equals("yes")){
                            rowsQuestion = rowsQuestion.replace("@answerYes@", rowQuestionYes);
                            rowsQuestion = rowsQuestion.replace("@answerNO@", rowQuestionNo);
                        }else if(methodQuestion.toLowerCase().equals("no")){
                            rowsQuestion = rowsQuestion.replace("@answerYes@", rowQuestionNo);
                            rowsQuestion = rowsQuestion.replace("@answerNO@", rowQuestionYes);
                        }else{
                            rowsQuestion = rowsQuestion.replace("@answerYes@", rowQuestionNo);
                            rowsQuestion = rowsQuestion.replace("@answerNO@", rowQuestionNo);
                        }

                        rowsQuestion = rowsQuestion.replace("@commentQuestion@", commentQuestion);
                    }
                    else{
                        rowsQuestion = rowsQuestion.replace("@question@", "");
                        rowsQuestion = rowsQuestion.replace("@answerYes@", "");
                        rowsQuestion = rowsQuestion.replace("@answerNO@", "");
                        rowsQuestion = rowsQuestion.replace("@commentQuestion@", "");
                    }

                    questions += rowsQuestion;
                }
			} catch (SQLiteException e) {
				e.printStackTrace();
			}finally{
				if (cursorQuestions != null){
					cursorQuestions.close();
				}
			}
        }else{
            // No cursor leaves the questions string as it was.
            questions = questions + "";
        }
        
        //See if the estimator is by email or by phone or in person
        Cursor cursorForSurveyMethood = dbHelper.getDensity(edcid_login, edcid);
        if(cursorForSurveyMethood != null){
        	try {
				if(cursorForSurveyMethood.moveToNext()){
					surveyMethod = cursorForSurveyMethood.getString(cursorForSurveyMethood.getColumnIndex("surveyMethod"));
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			}finally{
				if(cursorForSurveyMethood != null){
					cursorForSurveyMethood.close();
				}
			}
        }
        
        Cursor logoQuery = null;
        
        //Get data for the Cube sheet report
        Cursor cursorBranch = null;
        // The login cursor is only positioned when no branch row is found; it is closed in the
        // finally block with the branch cursor.
        Cursor cursorLogin = dbHelper.getLogin();
        // The branch id comes from the job row read earlier, so the job must be read before this
        // query.
        cursorBranch = dbHelper.getBranches(edcid_login, branchId);
        try {
            if(cursorBranch != null && cursorBranch.getCount() > 0) {
                if(cursorBranch.moveToNext()){
                    // The branch name fills @scac_Branch@ for non-military jobs, and the alias
                    // fills @companyName@.
                    branchName= cursorBranch.getString(cursorBranch.getColumnIndex("name"));
                    check = cursorBranch.getString(cursorBranch.getColumnIndex("alias"));
                }
            }
            else{
            	if (cursorLogin != null){
            		if (cursorLogin.getCount() > 0) {
            			cursorLogin.moveToNext();
					}
            	}
                // No branch row: the company name slot is left empty.
                check = "";
            }
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (cursorLogin != null){
            	cursorLogin.close();
            }
            if(cursorBranch != null){
                cursorBranch.close();
            }
        }

        // Each section goes in as one string; an empty section simply removes its placeholder.
        page = page.replace("@rowsServices@", services);
        page = page.replace("@rowsCrating@", cratings);
        page = page.replace("@rowBulkys@", bulkys);
        page = page.replace("@rowsadditional@", additional);
        page = page.replace("@rowQuestions@", questions);

        // Only these three stored values are recognized; any other value leaves @method@ in the
        // page unreplaced.
        switch (surveyMethod){
            case "inPerson" :{
                page = page.replace("@method@", "In Person");
                break;
            }
            case "byPhone" :{
                page = page.replace("@method@", "by Phone");
                break;
            }
            case "byEmail" :{
                page = page.replace("@method@", "by Email");
                break;
            }
        }

		// Military jobs are labelled SCAC and show the SCAC code; all others are labelled BRANCH
		// and show the branch name.
		if(shipmentType.toLowerCase().equals("military")){
            page = page.replace("@typeShipment@", "SCAC");
            page = page.replace("@scac_Branch@", SCAC);
        }
        else{
            page = page.replace("@typeShipment@", "BRANCH");
            page = page.replace("@scac_Branch@", branchName);
        }

        
        
        page = page.replace("@shipperName@", name);
        page = page.replace("@pickupAddress@", pickupAddress);
        page = page.replace("@deliveryAddress@", deliveryAddress);
        // The contains check leaves a template without @miles@ untouched.
        if(page.contains("@miles@")){
            page = page.replace("@miles@", "" + miles);
        }

        page = page.replace("@companyName@", check);
        page = page.replace("@membercontact@", shipperPhone);
        page = page.replace("@gbl@", GBL);
        page = page.replace("@reg@", shipmentId);
        // Pickup and pack dates pass through Util.getDateFormat before insertion.
        page = page.replace("@loaddate@", Util.getDateFormat(pickupDate));
        page = page.replace("@originagent@", originAgent);
        // The estimate shows the same total as @totalWeight@, including added and gear weights.
        page = page.replace("@estimateweight@", nf.format(tw));
        page = page.replace("@packsp@", Util.getDateFormat(packDate));
        page = page.replace("@progear@", String.valueOf(progear));
        page = page.replace("@sprogear@", String.valueOf(sprogear));
        page = page.replace("@date@", date);
        page = page.replace("@roomRows@", rooms);
        page = page.replace("@signatureName@", name);
        page = page.replace("@summaryRows@", summaryRows);
        // The legal disclaimer is inserted after the main fields, so any tokens inside it are
        // handled only by the checks that follow.
        page = page.replace("@legaldisclaimer@", dbHelper.getLegalDisclaimer());
        
        // String.replace already replaced every @progear@ above, so this check only finds tokens
        // brought in by text inserted later, such as the disclaimer.
        if(page.contains("@progear@")){
            page = page.replace("@progear@", String.valueOf(progear));
        }

        if(page.contains("@sprogear@")){
            page = page.replace("@sprogear@", String.valueOf(sprogear));
        }

        // A second spelling of the total weight token, filled with the same value as
        // @totalWeight@.
        if(page.contains("@total_weight@")){
            page = page.replace("@total_weight@", nf.format(tw));
        }

        // The surveyor and order number lookups run only when their tokens are present.
        if(page.contains("@surveyor@")){
            page = page.replace("@surveyor@", dbHelper.getSurveyorNameByEDCID(edcid_login));
        }

        if(page.contains("@orderNumber@")){
            page = page.replace("@orderNumber@", dbHelper.getReferenceByEDCID(edcid));
        }
		
        // The logo is written only when the template refers to logoReport.jpg, so the HTML can
        // load it from the files directory under that name.
        if(page.contains("logoReport.jpg")){
            logoQuery = dbHelper.getLogo(edcid_login);
            if(logoQuery != null){
                try {
                    // Only the first logo row is used; with none, no file is written.
                    if (logoQuery.moveToNext()) {
                        String imageEncodeString = logoQuery.getString(logoQuery.getColumnIndex("logo"));
                        String path = context.getFilesDir().toString();
                        Log.d(TAG, path);
                        try {
                            // The stored logo is Base64 text; flag 0 is Base64.DEFAULT.
                            byte[] decode = Base64.decode(imageEncodeString, 0);
                            Bitmap image = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            // Any old logo file is removed before the new one is written under the
                            // same name.
                            File fileDelete = new File(path, "logoReport.jpg");
                            //Delete the file if it exist 
                            if(fileDelete.exists()){
                                fileDelete.delete();
                            }
                            String nameImage = "logoReport.jpg";
                            FileOutputStream fos = context.openFileOutput(nameImage, Context.MODE_PRIVATE);
                            try {
                                // JPEG at quality 100; the stream is closed in the finally block
                                // even when compression throws.
                                image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            } finally {
                                fos.close();
                            }
                        }catch (Exception e){
                            // Any failure while decoding or writing the logo is printed, and the
                            // report is still built and returned.
                            e.printStackTrace();
                        }
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }finally {
                    if(logoQuery != null){
                        logoQuery.close();
                    }
                }
            }
        }

        // signature

        //Path of the app's files directory
        String path = context.getFilesDir().toString();
        // Defaults for a job without a signature row: no signature, not edited, empty value.
        hasSignature = "NO";
        editSurvey = "NO";
        String signatureValue= "";


        // The signature row is looked up by job id alone; signatureValue holds the stored image's
        // file name in the app's private files until it is swapped for markup.
        Cursor cursorFile = dbHelper.getAsignature_Edit(edcid);
        if(cursorFile != null && cursorFile.moveToNext())
        {
            hasSignature = cursorFile.getString(cursorFile.getColumnIndex("hasSignature"));
            signatureValue = cursorFile.getString(cursorFile.getColumnIndex("signature"));
            editSurvey = cursorFile.getString(cursorFile.getColumnIndex("edit"));
        }
        if(cursorFile != null){
            cursorFile.close();
        }

        // With showSign "true": an unedited stored signature is shown, an edited one is hidden for
        // military jobs and shown otherwise, and a job without one gets a Sign button. Otherwise
        // "send" shows the stored image, and any other caller shows it only when isSignature is
        // set or the signature exists unedited.
        if(showSign.equals("true")){
            if (hasSignature.equals("YES") && editSurvey.equals("NO")){
                //Get the foto
                //Get the image from the storage
                try {
                    // The stored image is read back and saved again as signature.png; PNG is
                    // lossless, so the quality value 50 does not reduce it.
                    FileInputStream streamInput = context.openFileInput(signatureValue);
                    Bitmap bitmap = BitmapFactory.decodeStream(streamInput);
                    streamInput.close();

                    File fileDelete = new File(path, "signature.png");
                    //Delete the file if it exist
                    if(fileDelete.exists()){
                        fileDelete.delete();
                    }
                    FileOutputStream fos = context.openFileOutput("signature.png", Context.MODE_PRIVATE);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                    fos.close();

                } catch (IOException e) {
                    // Only IOException is caught here; the image markup is inserted on the next
                    // line even when the copy failed.
                    e.printStackTrace();
                }

                signatureValue = "<a href=\"signature://img\"><img src='signature.png?%f' height=40 " +
                        "width=100/></a>";
            }
            else if (hasSignature.equals("YES") && editSurvey.equals("YES")){

                    //Get the foto
                    //Get the image from the storage
                if(dbHelper.getShipmentype(edcid_login, edcid).trim().toLowerCase().equals("military")){
                    // For military jobs, read through getShipmentype and trimmed before the
                    // case-insensitive comparison, an edited signature leaves the slot empty.
                    signatureValue = "";
                }else{
                    // Non-military jobs with an edited signature get the same copy-and-show steps
                    // as an unedited one.
                    if(editSurvey.equals("YES")){
                        try {
                            FileInputStream streamInput = context.openFileInput(signatureValue);
                            Bitmap bitmap = BitmapFactory.decodeStream(streamInput);
                            streamInput.close();

                            File fileDelete = new File(path, "signature.png");
                            //Delete the file if it exist
                            if(fileDelete.exists()){
                                fileDelete.delete();
                            }
                            FileOutputStream fos = context.openFileOutput("signature.png", Context.MODE_PRIVATE);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                            fos.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Same image markup as the unedited case, pointing at the freshly written
                        // signature.png.
                        signatureValue = "<a href=\"signature://img\"><img src='signature.png?%f' height=40 " +
                                "width=100/></a>";
                    }
                }
            }else{
                signatureValue = "<a href=\"signature://signature\" class=\"round-button\">Sign</a>";
            }
        }
        else if(from.equals("send")){
            // The "send" path copies and shows the stored image without checking hasSignature or
            // editSurvey.
            try {
                FileInputStream streamInput = context.openFileInput(signatureValue);
                Bitmap bitmap = BitmapFactory.decodeStream(streamInput);
                streamInput.close();

                File fileDelete = new File(path, "signature.png");
                //Delete the file if it exist
                if(fileDelete.exists()){
                    fileDelete.delete();
                }
                FileOutputStream fos = context.openFileOutput("signature.png", Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Same image markup as the other branches that show a stored signature.
            signatureValue = "<a href=\"signature://img\"><img src='signature.png?%f' height=40 " +
                    "width=100/></a>";
        }
        else{
            // && binds tighter than ||, so this reads as isSignature, or a stored signature that
            // has not been edited.
            if(isSignature == true || hasSignature.equals("YES") && editSurvey.equals("NO")){
                try {
                    FileInputStream streamInput = context.openFileInput(signatureValue);
                    Bitmap bitmap = BitmapFactory.decodeStream(streamInput);
                    streamInput.close();

                    File fileDelete = new File(path, "signature.png");
                    //Delete the file if it exist
                    if(fileDelete.exists()){
                        fileDelete.delete();
                    }
                    FileOutputStream fos = context.openFileOutput("signature.png", Context.MODE_PRIVATE);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                signatureValue = "<a href=\"signature://img\"><img src='signature.png?%f' height=40 " +
                        "width=100/></a>";
            }
            else{
                // Any other case leaves the signature slot empty.
                signatureValue = "";
            }
        }

        // The signature is the last section inserted, after every file it depends on has been
        // written.
        page = page.replace("@signature@", signatureValue);


		// The returned HTML refers to logoReport.jpg and signature.png by relative name, so those
		// files have to stay in the app's files directory while it is shown.
		return page;
	}
	
    //Get the system date
    public String getDate() {
        // US locale, with a two-digit month, a two-digit day and a four-digit year joined by
        // hyphens; Calendar.getInstance and SimpleDateFormat both use the device's default time
        // zone.
        SimpleDateFormat format1 = new SimpleDateFormat("MM-dd-yyyy",
                Locale.US);
        Calendar calendar = Calendar.getInstance();
        return format1.format(calendar.getTime());
    }
}
