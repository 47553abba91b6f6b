/*
 * Builds an HTML cube-sheet report by filling @name@ placeholder tokens in a template cut from the
 * report string, using survey data read through MoveDBHelper and SurveyFunctions. createReport
 * first runs the report-time deletions, then reads the density factor and added weight, the job
 * row and the notes. It walks every room and its three item groups (packed, item and bulky),
 * building per-room item rows and one summary row per room while adding up grand totals. It then
 * lays the carton counts of the CP and PBO package types side by side and fills the header fields.
 * When the template or the flags call for them, it writes a logo JPEG and a signature PNG into
 * app-private storage before returning the finished page. The rooms, summaryRows and cartons
 * fields are appended to and never cleared at the start of createReport, so a second call on the
 * same instance starts from the rows left by the first.
 */
package com.zalvevel.movecoordinator.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Holds both the inputs of one report and its working strings. The template copies and
 * accumulators are fields rather than locals, so their values persist between createReport's loops
 * and between calls.
 */
public class CreateCubeSheetReport {

    private final String TAG = "CreateCubeReport";

    /**
     * initPage and endPage bound the slice of report that becomes the page. Both are matched
     * case-sensitively by indexOf, and only their first occurrences count.
     */
    private final String initPage = "<!doctype html>";
    private final String endPage = "</html>";

    /**
     * Both flags come from the signature row read near the end of createReport and default to "NO"
     * when that row is missing. Only the exact strings "YES" and "NO" are compared against them.
     */
    private String editSurvey;
    private String hasSignature;

    /**
     * Working copies of the ReportParameters templates. Each copy is reloaded before it is filled,
     * because String.replace consumes the placeholders and a filled copy can't be reused.
     */
    private String page = "", room = "", itemDetail = "", row = "", row2 = "", summary = "", rowCarton = "";
    /**
     * Accumulated HTML. items holds the rows of the current room and is emptied after each room;
     * rooms, cartons and summaryRows grow across the whole report.
     */
    private String items = "", rooms = "", cartons = "", summaryRows = "";
    private String edcid_login, edcid, report = "";

    /**
     * name stays null until a job row is read, while the other text fields start empty, so only
     * name needs the null guard before it is written into the page.
     */
    private String name, pickupAddress = "", deliveryAddress = "", date = "";
    /**
     * progear and sprogear keep 0 unless the job row actually has columns with those names. Their
     * sum is added to the grand total weight.
     */
    private int miles = 0, progear = 0, sprogear = 0;

    /**
     * dfd and nf end up as the same object: dfd is nf cast to DecimalFormat, so the pattern
     * applied through dfd also governs every nf.format call.
     */
    private DecimalFormat dfd;
    private NumberFormat nf;
    private String patternDecimal = "###,##0.00";

    private SurveyFunctions surveyFunctions;

    private SharedPreferences sharedPref;
    private String token;

    private MoveDBHelper dbHelper;

    private Context context;

    private String showSign;
    private boolean isSignature;

    /**
     * Stores the inputs and captures the report date once, at construction, so the date shown is
     * when the instance was created, not when createReport runs. The database helper and the
     * survey helper are both built from the same context.
     */
    public CreateCubeSheetReport(String edcid_login, String edcid, String report, Context context, String showSign,
                                 boolean isSignature) {
        super();
        this.edcid_login = edcid_login;
        this.edcid = edcid;
        this.report = report;
        date = getDate();
        dbHelper = new MoveDBHelper(context);
        this.context = context;
        this.showSign = showSign;
        this.isSignature = isSignature;

        surveyFunctions = new SurveyFunctions(context);

    }

    /**
     * Fills the template in a fixed order: the deletions come first so every later count sees
     * their effect, then density, job and notes, then the room loop, then the page totals, then
     * cartons, header text, logo and signature. The returned page has every handled placeholder
     * replaced.
     */
    public String createReport() {
        HashMap<String, String> mHash = new HashMap<String, String>();
        // If initPage is absent, start is -1 and the substring call throws
        // StringIndexOutOfBoundsException. If endPage is absent, end is -1 plus its length of 7,
        // which is 6.
        int start = report.indexOf(initPage);
        int end = report.indexOf(endPage) + endPage.length();

        // deletedForReport runs for every id returned by getItemsToDelete before any count query
        // below, so all quantities are read from the database after those calls.
        List<String> list = dbHelper.getItemsToDelete(edcid_login, edcid);
        for (String s : list) {
            dbHelper.deletedForReport(edcid_login, edcid, s);
        }

        page = report.substring(start, end);

        room = ReportParameters.roomRows;

        itemDetail = ReportParameters.itemDetails;
        row = ReportParameters.row;
        row2 = ReportParameters.row2;
        summary = ReportParameters.summary;
        rowCarton = ReportParameters.rowCarton;

        // With the pattern "###,##0.00", every number is shown with exactly two decimals and
        // grouping every three digits. In an English locale, 1234.5 becomes "1,234.50".
        // Util.getNumberFormatLocal must return a DecimalFormat, or the cast throws
        // ClassCastException.
        nf = Util.getNumberFormatLocal();
        dfd = (DecimalFormat) nf;
        dfd.applyPattern(patternDecimal);

        // Only the first density row is read. With no row, cubicFact and addWeight_total stay 0,
        // so every weight derived from volume comes out as 0.
        Cursor cursorDensity = dbHelper.getDensity(edcid_login, edcid);
        double cubicFact = 0, addWeight_total = 0;

        if (cursorDensity != null && cursorDensity.getCount() > 0) {
            if (cursorDensity.moveToNext()) {
                cubicFact = cursorDensity.getDouble(cursorDensity
                        .getColumnIndex("cubicFeet"));

                addWeight_total = cursorDensity.getDouble(cursorDensity
                        .getColumnIndex("addWeight"));
            }
        }
        if (cursorDensity != null) {
            cursorDensity.close();
        }

        // branch stays "" when no job row exists. That empty value later leaves companyName empty
        // and skips the logo lookup entirely.
        Cursor cursorJob = dbHelper.getJobForEDCID(edcid);
        String branch = "";
        if (cursorJob != null && cursorJob.getCount() > 0) {
            if (cursorJob.moveToNext()) {
                String[] names = cursorJob.getColumnNames();
                name = cursorJob.getString(cursorJob.getColumnIndex("name"));
                pickupAddress = cursorJob.getString(cursorJob
                        .getColumnIndex("pickUpAddress"));
                deliveryAddress = cursorJob.getString(cursorJob
                        .getColumnIndex("deliveryAddress"));
                miles = cursorJob.getInt(cursorJob.getColumnIndex("miles"));
                branch = cursorJob.getString(cursorJob.getColumnIndex("branch"));

                // The column names are checked before reading, because getColumnIndex returns -1
                // for a column that doesn't exist and getInt with -1 would throw. Job rows without
                // these columns therefore leave progear and sprogear at 0.
                for (String s : names) {
                    if (s.equals("progear")) {
                        progear = cursorJob.getInt(cursorJob.getColumnIndex("progear"));
                    }

                    if (s.equals("sprogear")) {
                        sprogear = cursorJob.getInt(cursorJob.getColumnIndex("sprogear"));
                    }
                }
            }
        }

        if (cursorJob != null) {
            cursorJob.close();
        }

        // Each note is followed by "<br/> ", including the last one, so two notes "a" and "b" give
        // "a<br/> b<br/> ".
        Cursor cursorNote = dbHelper.getNotes(edcid_login, edcid);

        String txtNote = "";

        if (cursorNote != null) {
            while (cursorNote.moveToNext()) {
                txtNote = txtNote
                        + cursorNote.getString(cursorNote.getColumnIndex("note"))
                        + "<br/> ";
            }
        }

        if (cursorNote != null) {
            cursorNote.close();
        }

        Cursor cursorRoom = dbHelper.getRoomsForCubeReport(edcid_login, edcid);

        double qtyRoomTotalCF = 0, qtyRoomTotalW = 0, totalCV = 0, totalW = 0;
        double summaryCF = 0, summaryW = 0;
        String itemName = "";
        int qtyRoomtotal = 0, qtyRoomNoGo = 0;
        int summaryQty = 0, summaryNoGo = 0;
        int qty = 0, no_go = 0;
        int weight_default = 0;
        int flagRow = 1;
        if (cursorRoom != null && cursorRoom.getCount() > 0) {

            while (cursorRoom.moveToNext()) {

                // Both templates are reloaded for every room, since the previous iteration's
                // replace calls left them filled in.
                room = ReportParameters.roomRows;
                summary = ReportParameters.summary;

                String roomId = cursorRoom.getString(cursorRoom
                        .getColumnIndex("roomId"));
                // The default room name is replaced by the alias whenever an alias row exists for
                // this room.
                String roomName = dbHelper.getRoomName(edcid_login, roomId);

                Cursor cursorRoomName = dbHelper.getAliasRoom(edcid_login,
                        edcid, roomId);

                if (cursorRoomName != null && cursorRoomName.getCount() > 0) {
                    if (cursorRoomName.moveToNext()) {
                        roomName = cursorRoomName.getString(cursorRoomName
                                .getColumnIndex("alias"));
                    }
                }

                if (cursorRoomName != null) {
                    cursorRoomName.close();
                }

                // Resets the room totals. flagRow is also reset, and because it is shared by the
                // packed, item and bulky groups, only the room's very first row of any group uses
                // the row template.
                qtyRoomtotal = qtyRoomNoGo = 0;
                qtyRoomTotalCF = qtyRoomTotalW = qty = no_go = 0;
                // The first item row of each room uses the "row" template, the following ones "row2"
                flagRow = 1;

                // Packed items: each row is one itemId, cubic-foot size and package type. Its
                // quantity and no-go count come from matching count queries, with "false"
                // selecting items that go and "true" selecting no-go items.
                Cursor cursorItemDetailsPack = dbHelper
                        .getItemsDetailsPack(edcid_login, edcid, roomId);
                if (cursorItemDetailsPack != null
                        && cursorItemDetailsPack.getCount() > 0) {
                    while (cursorItemDetailsPack.moveToNext()) {

                        row = ReportParameters.row;
                        row2 = ReportParameters.row2;

                        qty = no_go = 0;

                        String itemId = cursorItemDetailsPack
                                .getString(cursorItemDetailsPack
                                        .getColumnIndex("itemId"));
                        String type = cursorItemDetailsPack
                                .getString(cursorItemDetailsPack
                                        .getColumnIndex("typePackage"));

                        String origin = cursorItemDetailsPack.getString(cursorItemDetailsPack.getColumnIndex("editEachItem"));

                        double cubicFeet = cursorItemDetailsPack
                                .getDouble(cursorItemDetailsPack
                                        .getColumnIndex("cubicFeet"));

                        weight_default = cursorItemDetailsPack.getInt(cursorItemDetailsPack.getColumnIndex("weightDefault"));

                        itemName = dbHelper.getNamePerCarton(edcid_login,
                                itemId);

                        // The row count of this cursor is the quantity only when weight_default is
                        // 0. A positive default weight takes the quantity from SurveyFunctions
                        // instead, while this cursor serves just as a null check.
                        Cursor cursorCountItem = dbHelper.getCountItemsDetailsPack
                                (edcid_login, edcid, roomId,
                                        itemId, cubicFeet, type, "false");

                        if (cursorCountItem != null) {
                            if (weight_default > 0) {
                                qty = surveyFunctions.getCountTotalPackItemWithWeight(edcid_login,
                                        edcid, roomId, itemId,
                                        weight_default, type, "false");
                            } else {
                                qty = cursorCountItem.getCount();
                            }

                            qtyRoomtotal = qtyRoomtotal + qty;
                            cursorCountItem.close();
                        }

                        Cursor cursorCountNOGO = dbHelper.getCountItemsDetailsPack(edcid_login, edcid,
                                roomId, itemId, cubicFeet, type, "true");
                        if (cursorCountNOGO != null) {
                            no_go = cursorCountNOGO.getCount();
                            qtyRoomNoGo = qtyRoomNoGo + no_go;
                            cursorCountNOGO.close();
                        }

                        // totalCV is always quantity times cubic feet and is shown as the row's
                        // total cubic feet, whichever weight rule applies.
                        totalCV = qty * cubicFeet;

                        // Items with a default weight are weighed per unit and add nothing to the
                        // room's cubic feet. For example, qty 3, cubicFeet 10 and weight_default
                        // 50 give totalCV 30 and totalW 150, with no change to room CF. With
                        // weight_default 0 and cubicFact 7, the same item gives totalW 210 and
                        // adds 30 to room CF.
                        if (weight_default > 0) {
                            qtyRoomTotalCF = qtyRoomTotalCF + 0;
                            totalW = qty * weight_default;

                            Log.d(TAG, "weight_default: " + weight_default);
                            Log.d(TAG, "qty: " + qty);

                        } else {
                            totalW = totalCV * cubicFact;
                            qtyRoomTotalCF = qtyRoomTotalCF + totalCV;
                        }

                        Log.d(TAG, "totalWeightPerItem: " + totalW);

                        qtyRoomTotalW = qtyRoomTotalW + totalW;

                        // The first row of the room uses the row template and every later row uses
                        // row2. Packed rows show the name as itemName plus " - " plus the package
                        // type.
                        if (flagRow == 1) {
                            row = row.replace("@itemTotalCF@", "" + nf.format(totalCV));
                            row = row.replace("@itemCubicFeet@", "" + nf.format(cubicFeet));
                            row = row.replace("@itemTotalW@", "" + nf.format(totalW));
                            row = row.replace("@itemName@", itemName + " - " + type);
                            row = row.replace("@itemQty@", "" + qty);
                            row = row.replace("@itemNoGo@", "" + no_go);

                            items = items + row;
                            flagRow++;
                        } else {
                            row2 = row2.replace("@itemTotalCF@", "" + nf.format(totalCV));
                            row2 = row2.replace("@itemCubicFeet@", "" + nf.format(cubicFeet));
                            row2 = row2.replace("@itemTotalW@", "" + nf.format(totalW));
                            row2 = row2.replace("@itemName@", itemName + " - " + type);
                            row2 = row2.replace("@itemQty@", "" + qty);
                            row2 = row2.replace("@itemNoGo@", "" + no_go);

                            items = items + row2;
                        }
                    }
                }

                if (cursorItemDetailsPack != null) {
                    cursorItemDetailsPack.close();
                }

                // Item group. Names come from getNamePerItem and carry no package-type suffix.
                Cursor cursorBoxes = dbHelper.getItemsDetailsItem(edcid_login, edcid, roomId);

                if (cursorBoxes != null && cursorBoxes.getCount() > 0) {
                    while (cursorBoxes.moveToNext()) {

                        row = ReportParameters.row;
                        row2 = ReportParameters.row2;

                        no_go = qty = 0;

                        String itemId = cursorBoxes.getString(cursorBoxes.getColumnIndex
                                ("itemId"));

                        double cubicFeet = cursorBoxes.getDouble(cursorBoxes.getColumnIndex
                                ("cubicFeet"));

                        String editEachItem = cursorBoxes.getString(cursorBoxes.getColumnIndex
                                ("editEachItem"));

                        itemName = dbHelper.getNamePerItem(edcid_login, itemId);

                        weight_default = cursorBoxes.getInt(cursorBoxes.getColumnIndex("weightDefault"));

                        // When editEachItem is "true", quantity and no-go are counted from
                        // individual detail rows. Otherwise one per-room count gives the quantity
                        // and no_go stays 0. Any value other than exactly "true" takes the
                        // per-room path.
                        if (editEachItem.equals("true")) {
                            Cursor cur = dbHelper.getCountItemsDetailsItem(edcid_login, edcid, roomId, itemId, cubicFeet, "false");

                            if (cur != null) {

                                if (weight_default > 0) {
                                    qty = surveyFunctions.getCountTotalItemWithWeight(edcid_login,
                                            edcid, roomId, itemId, weight_default, "false");
                                } else {
                                    qty = cur.getCount();
                                }

                                qtyRoomtotal = qtyRoomtotal + qty;
                                cur.close();
                            }

                            Cursor cursorCountItemNOGO = dbHelper.getCountItemsDetailsItem(edcid_login, edcid, roomId, itemId, cubicFeet, "true");

                            if (cursorCountItemNOGO != null) {
                                no_go = cursorCountItemNOGO.getCount();
                                qtyRoomNoGo = qtyRoomNoGo + no_go;
                                cursorCountItemNOGO.close();
                            }
                        } else {
                            qty = dbHelper.getCountItemPerRoomItem(edcid_login, edcid, roomId, itemId);
                            qtyRoomtotal = qtyRoomtotal + qty;
                        }


                        totalCV = qty * cubicFeet;

                        if (weight_default > 0) {
                            qtyRoomTotalCF = qtyRoomTotalCF + 0;
                            totalW = qty * weight_default;
                        } else {
                            totalW = totalCV * cubicFact;
                            qtyRoomTotalCF = qtyRoomTotalCF + totalCV;
                        }

                        qtyRoomTotalW = qtyRoomTotalW + totalW;

                        if (flagRow == 1) {
                            row = row.replace("@itemTotalCF@", "" + nf.format(totalCV));
                            row = row.replace("@itemCubicFeet@", "" + nf.format(cubicFeet));
                            row = row.replace("@itemTotalW@", "" + nf.format(totalW));
                            row = row.replace("@itemName@", itemName);
                            row = row.replace("@itemQty@", "" + qty);
                            row = row.replace("@itemNoGo@", "" + no_go);

                            items = items + row;
                            flagRow++;
                        } else {
                            row2 = row2.replace("@itemTotalCF@", "" + nf.format(totalCV));
                            row2 = row2.replace("@itemCubicFeet@", "" + nf.format(cubicFeet));
                            row2 = row2.replace("@itemTotalW@", "" + nf.format(totalW));
                            row2 = row2.replace("@itemName@", itemName);
                            row2 = row2.replace("@itemQty@", "" + qty);
                            row2 = row2.replace("@itemNoGo@", "" + no_go);

                            items = items + row2;
                        }
                    }
                }

                if (cursorBoxes != null) {
                    cursorBoxes.close();
                }

                // Bulky group. It follows the same counting and weight rules as the item group,
                // but uses the bulky queries and the bulky SurveyFunctions count.
                Cursor cursorBulkyDetail = dbHelper.getItemsDetailsBulky(edcid_login, edcid, roomId);

                if (cursorBulkyDetail != null && cursorBulkyDetail.getCount() > 0) {
                    while (cursorBulkyDetail.moveToNext()) {

                        row = ReportParameters.row;
                        row2 = ReportParameters.row2;

                        qty = no_go = 0;

                        String itemId = cursorBulkyDetail.getString(cursorBulkyDetail.getColumnIndex
                                ("itemId"));
                        double cubicFeet = cursorBulkyDetail.getDouble(cursorBulkyDetail.getColumnIndex
                                ("cubicFeet"));
                        String editEachItem = cursorBulkyDetail.getString(cursorBulkyDetail.getColumnIndex
                                ("editEachItem"));

                        weight_default = cursorBulkyDetail.getInt(cursorBulkyDetail.getColumnIndex("weightDefault"));

                        itemName = dbHelper.getNamePerItem(edcid_login, itemId);

                        if (editEachItem.equals("true")) {
                            Cursor cur = dbHelper.getCountItemsDetailsBulky(edcid_login, edcid, roomId, itemId, cubicFeet, "false");

                            if (cur != null) {

                                if (weight_default > 0) {
                                    qty = surveyFunctions.getCountTotalItemBulkyWithWeight(edcid_login,
                                            edcid, roomId, itemId, weight_default, "false");
                                } else {
                                    qty = cur.getCount();
                                }

                                qtyRoomtotal = qtyRoomtotal + qty;
                                cur.close();
                            }

                            Cursor cursorCountItemNOGO = dbHelper.getCountItemsDetailsBulky(edcid_login, edcid, roomId, itemId, cubicFeet, "true");

                            if (cursorCountItemNOGO != null) {
                                no_go = cursorCountItemNOGO.getCount();
                                qtyRoomNoGo = qtyRoomNoGo + no_go;
                                cursorCountItemNOGO.close();
                            }

                        } else {
                            qty = dbHelper.getCountItemPerRoomBulky(edcid_login, edcid, roomId, itemId);
                            qtyRoomtotal = qtyRoomtotal + qty;
                        }

                        totalCV = qty * cubicFeet;

                        if (weight_default > 0) {
                            qtyRoomTotalCF = qtyRoomTotalCF + 0;
                            totalW = qty * weight_default;
                        } else {
                            totalW = totalCV * cubicFact;
                            qtyRoomTotalCF = qtyRoomTotalCF + totalCV;
                        }

                        qtyRoomTotalW = qtyRoomTotalW + totalW;

                        if (flagRow == 1) {
                            Log.d(TAG, "Only row");
                            row = row.replace("@itemTotalCF@", "" + nf.format(totalCV));
                            row = row.replace("@itemCubicFeet@", "" + nf.format(cubicFeet));
                            row = row.replace("@itemTotalW@", "" + nf.format(totalW));
                            row = row.replace("@itemName@", itemName);
                            row = row.replace("@itemQty@", "" + qty);
                            row = row.replace("@itemNoGo@", "" + no_go);

                            items = items + row;
                            flagRow++;
                        } else {
                            row2 = row2.replace("@itemTotalCF@", "" + nf.format(totalCV));
                            row2 = row2.replace("@itemCubicFeet@", "" + nf.format(cubicFeet));
                            row2 = row2.replace("@itemTotalW@", "" + nf.format(totalW));
                            row2 = row2.replace("@itemName@", itemName);
                            row2 = row2.replace("@itemQty@", "" + qty);
                            row2 = row2.replace("@itemNoGo@", "" + no_go);

                            items = items + row2;
                        }
                    }
                }

                if (cursorBulkyDetail != null) {
                    cursorBulkyDetail.close();
                }

                // Room totals are added to the grand totals before the room and summary templates
                // are filled. The grand totals feed the page-level placeholders after the loop.
                summaryQty = summaryQty + qtyRoomtotal;
                summaryNoGo = summaryNoGo + qtyRoomNoGo;
                summaryCF = summaryCF + qtyRoomTotalCF;
                summaryW = summaryW + qtyRoomTotalW;

                // The room block receives this room's accumulated item rows through @itemDetail@.
                // items is emptied only after the summary row is also built.
                room = room.replace("@roomName@", roomName);
                room = room.replace("@itemDetail@", items);
                room = room.replace("@roomTotalQty@", "" + qtyRoomtotal);
                room = room.replace("@roomTotalNoGo@", "" + qtyRoomNoGo);
                room = room.replace("@roomTotalCF@", "" + nf.format(qtyRoomTotalCF));
                room = room.replace("@roomTotalW@", "" + nf.format(qtyRoomTotalW));

                rooms = rooms + room;

                // The summary row repeats the room totals and also shows the survey factor, which
                // is the same cubicFact in every row.
                summary = summary.replace("@roomName@", roomName);
                summary = summary.replace("@roomTotalQty@", "" + qtyRoomtotal);
                summary = summary.replace("@roomTotalNoGo@", "" + qtyRoomNoGo);
                summary = summary.replace("@roomTotalCF@", "" + nf.format(qtyRoomTotalCF));
                summary = summary.replace("@surveyFactor@", "" + nf.format(cubicFact));
                summary = summary.replace("@roomTotalW@", "" + nf.format(qtyRoomTotalW));

                summaryRows = summaryRows + summary;
                items = "";

            }
        }

        if (cursorRoom != null) {
            cursorRoom.close();
        }

        // Total weight is the summed item weight plus the added weight plus both pro gear values.
        // For example, 1000 + 200 + (300 + 100) gives 1600. @additionalWeight@ shows only
        // addWeight_total, without the pro gear.
        int total = progear + sprogear;

        double totalA = 0;
        totalA = summaryW + addWeight_total + (double) total;

        page = page.replace("@summaryQty@", "" + summaryQty);
        page = page.replace("@summaryNoGo@", "" + summaryNoGo);
        page = page.replace("@summaryCF@", "" + nf.format(summaryCF));
        page = page.replace("@summaryFactor@", "" + nf.format(cubicFact));
        page = page.replace("@summaryW@", "" + nf.format(summaryW));
        page = page.replace("@additionalWeight@", "" + nf.format(addWeight_total));
        page = page.replace("@totalWeight@", "" + nf.format(totalA));

        // Each carton itemId gets four counts: CP and PBO, each split into going ("false") and
        // no-go ("true"). The totals include every count, but an item joins a type's list only
        // when at least one of that type's two counts is non-zero.
        Cursor cursorCartons = dbHelper.getPackDetailsForReport(edcid_login, edcid);
        int totalCartonCP = 0, totalCartonPBO = 0, totalcartonCPNoGo = 0, totalcartonCPBONoGo = 0;

        List<Items> listCP = new ArrayList<Items>();
        List<Items> listPBO = new ArrayList<Items>();

        if (cursorCartons != null && cursorCartons.getCount() > 0) {
            while (cursorCartons.moveToNext()) {

                int qtyCartonCP = 0, qtyCartonPBO = 0, qtyCartonCP_NoGo = 0, qtyCartonPBO_NoGo = 0;

                String itemId = cursorCartons.getString(cursorCartons.getColumnIndex("itemId"));
                itemName = dbHelper.getNamePerCarton(edcid_login, itemId);

                qtyCartonCP = dbHelper.getCountCartonNogo(edcid_login, edcid, itemId, "CP", "false");
                totalCartonCP = totalCartonCP + qtyCartonCP;

                qtyCartonCP_NoGo = dbHelper.getCountCartonNogo(edcid_login, edcid, itemId, "CP",
                        "true");
                totalcartonCPNoGo = totalcartonCPNoGo + qtyCartonCP_NoGo;

                if (qtyCartonCP != 0 || qtyCartonCP_NoGo != 0) {
                    // The Items constructor takes the no-go count before the quantity, matching
                    // its parameter order (itemName, nogo, qty).
                    listCP.add(new Items(itemName, qtyCartonCP_NoGo, qtyCartonCP));
                }

                qtyCartonPBO = dbHelper.getCountCartonNogo(edcid_login, edcid, itemId, "PBO",
                        "false");
                totalCartonPBO = totalCartonPBO + qtyCartonPBO;

                qtyCartonPBO_NoGo = dbHelper.getCountCartonNogo(edcid_login, edcid, itemId, "PBO",
                        "true");
                totalcartonCPBONoGo = totalcartonCPBONoGo + qtyCartonPBO_NoGo;

                if (qtyCartonPBO != 0 || qtyCartonPBO_NoGo != 0) {
                    listPBO.add(new Items(itemName, qtyCartonPBO_NoGo, qtyCartonPBO));
                }

            }
        }

        String itemPBO = "", itemCP = "";
        int qtypbo = 0, qtypboNgo = 0, qtycp = 0, qtycpNgo = 0;

        // CP and PBO entries are paired by list position, not by itemId, so one carton row can
        // show two different items. The longer list sets the number of rows, and the shorter side
        // gets empty cells. For example, 3 CP entries and 1 PBO entry give three rows, and rows 2
        // and 3 have blank PBO cells.
        if (listCP.size() > listPBO.size()) {
            for (int i = 0; i < listCP.size(); i++) {
                rowCarton = ReportParameters.rowCarton;

                if (i < listPBO.size()) {
                    itemCP = listCP.get(i).getItemName();
                    itemPBO = listPBO.get(i).getItemName();

                    qtycp = listCP.get(i).getQty();
                    qtypbo = listPBO.get(i).getQty();

                    qtycpNgo = listCP.get(i).getNogo();
                    qtypboNgo = listPBO.get(i).getNogo();

                    rowCarton = rowCarton.replace("@itemNameCP@", itemCP);
                    rowCarton = rowCarton.replace("@itemQtyCP@", "" + qtycp);
                    rowCarton = rowCarton.replace("@itemQtyCPNOGO@", "" + qtycpNgo);

                    rowCarton = rowCarton.replace("@itemNamePBO@", itemPBO);
                    rowCarton = rowCarton.replace("@itemQtyPBO@", "" + qtypbo);
                    rowCarton = rowCarton.replace("@itemQtyPBONOGO@", "" + qtypboNgo);

                } else {
                    itemCP = listCP.get(i).getItemName();
                    qtycp = listCP.get(i).getQty();
                    qtycpNgo = listCP.get(i).getNogo();

                    rowCarton = rowCarton.replace("@itemNameCP@", itemCP);
                    rowCarton = rowCarton.replace("@itemQtyCP@", "" + qtycp);
                    rowCarton = rowCarton.replace("@itemQtyCPNOGO@", "" + qtycpNgo);

                    rowCarton = rowCarton.replace("@itemNamePBO@", "");
                    rowCarton = rowCarton.replace("@itemQtyPBO@", "");
                    rowCarton = rowCarton.replace("@itemQtyPBONOGO@", "");
                }

                cartons = cartons + rowCarton;
            }
        } else if (listCP.size() < listPBO.size()) {
            for (int i = 0; i < listPBO.size(); i++) {
                rowCarton = ReportParameters.rowCarton;

                if (i < listCP.size()) {
                    itemCP = listCP.get(i).getItemName();
                    itemPBO = listPBO.get(i).getItemName();

                    qtycp = listCP.get(i).getQty();
                    qtypbo = listPBO.get(i).getQty();

                    qtycpNgo = listCP.get(i).getNogo();
                    qtypboNgo = listPBO.get(i).getNogo();

                    rowCarton = rowCarton.replace("@itemNameCP@", itemCP);
                    rowCarton = rowCarton.replace("@itemQtyCP@", "" + qtycp);
                    rowCarton = rowCarton.replace("@itemQtyCPNOGO@", "" + qtycpNgo);

                    rowCarton = rowCarton.replace("@itemNamePBO@", itemPBO);
                    rowCarton = rowCarton.replace("@itemQtyPBO@", "" + qtypbo);
                    rowCarton = rowCarton.replace("@itemQtyPBONOGO@", "" + qtypboNgo);

                } else {
                    itemPBO = listPBO.get(i).getItemName();
                    qtypbo = listPBO.get(i).getQty();
                    qtypboNgo = listPBO.get(i).getNogo();

                    rowCarton = rowCarton.replace("@itemNameCP@", "");
                    rowCarton = rowCarton.replace("@itemQtyCP@", "");
                    rowCarton = rowCarton.replace("@itemQtyCPNOGO@", "");

                    rowCarton = rowCarton.replace("@itemNamePBO@", itemPBO);
                    rowCarton = rowCarton.replace("@itemQtyPBO@", "" + qtypbo);
                    rowCarton = rowCarton.replace("@itemQtyPBONOGO@", "" + qtypboNgo);
                }

                cartons = cartons + rowCarton;
            }
        } else {
            // When both lists are the same size, every row has both sides. Two empty lists produce
            // no rows at all.
            for (int i = 0; i < listPBO.size(); i++) {
                rowCarton = ReportParameters.rowCarton;

                itemCP = listCP.get(i).getItemName();
                itemPBO = listPBO.get(i).getItemName();

                qtycp = listCP.get(i).getQty();
                qtypbo = listPBO.get(i).getQty();

                qtycpNgo = listCP.get(i).getNogo();
                qtypboNgo = listPBO.get(i).getNogo();

                rowCarton = rowCarton.replace("@itemNameCP@", itemCP);
                rowCarton = rowCarton.replace("@itemQtyCP@", "" + qtycp);
                rowCarton = rowCarton.replace("@itemQtyCPNOGO@", "" + qtycpNgo);

                rowCarton = rowCarton.replace("@itemNamePBO@", itemPBO);
                rowCarton = rowCarton.replace("@itemQtyPBO@", "" + qtypbo);
                rowCarton = rowCarton.replace("@itemQtyPBONOGO@", "" + qtypboNgo);

                cartons = cartons + rowCarton;
            }
        }

        // When the carton cursor has rows, the counted totals are shown. Otherwise the four totals
        // are written as the literal "0".
        if (cursorCartons != null && cursorCartons.getCount() > 0) {
            page = page.replace("@cartonsDetail@", "" + cartons);
            page = page.replace("@totalCP@", "" + totalCartonCP);
            page = page.replace("@totalCPNOGO@", "" + totalcartonCPNoGo);

            page = page.replace("@totalPBO@", "" + totalCartonPBO);
            page = page.replace("@totalPBONOGO@", "" + totalcartonCPBONoGo);
        } else {
            page = page.replace("@cartonsDetail@", cartons);

            page = page.replace("@totalCP@", "0");
            page = page.replace("@totalCPNOGO@", "0");

            page = page.replace("@totalPBO@", "0");
            page = page.replace("@totalPBONOGO@", "0");
        }

        if (cursorCartons != null) {
            cursorCartons.close();
        }

        // companyName is taken from the alias of the job's branch row. With no branch row, it
        // stays empty.
        Cursor cursorLogin = dbHelper.getLogin();
        Cursor cursorBranch = dbHelper.getBranches(edcid_login, branch);
        String companyName = "";

        if (cursorBranch != null && cursorBranch.getCount() > 0) {
            if (cursorBranch.moveToNext()) {
                companyName = cursorBranch
                        .getString(cursorBranch.getColumnIndex("alias"));
            }
        } else {
            if (cursorLogin != null && cursorLogin.getCount() > 0) {
                cursorLogin.moveToNext();
            }
        }

        if (cursorBranch != null) {
            cursorBranch.close();
        }
        if (cursorLogin != null) {
            cursorLogin.close();
        }

        // name is set only when a job row exists for edcid; without one it is written as an
        // empty string.
        if (name == null) {
            name = "";
        }
        page = page.replace("@shipperName@", name);
        page = page.replace("@pickupAddress@", pickupAddress);
        page = page.replace("@deliveryAddress@", deliveryAddress);

        // These contains checks make each placeholder optional in the template. Where the check
        // calls the database, as for the surveyor and order number, it also avoids that query when
        // the template doesn't use the token.
        if (page.contains("@miles@")) {
            page = page.replace("@miles@", "" + miles);
        }

        page = page.replace("@companyName@", companyName);
        page = page.replace("@date@", date);
        page = page.replace("@roomRows@", rooms);
        // The signature name shown on the page is the shipper name.
        page = page.replace("@signatureName@", name);
        page = page.replace("@summaryRows@", summaryRows);

        if (page.contains("@progear@")) {
            page = page.replace("@progear@", String.valueOf(progear));
        }

        if (page.contains("@sprogear@")) {
            page = page.replace("@sprogear@", String.valueOf(sprogear));
        }

        if (page.contains("@notes@")) {
            page = page.replace("@notes@", txtNote);
        }

        if (page.contains("@surveyor@")) {
            page = page.replace("@surveyor@", dbHelper.getSurveyorNameByEDCID(edcid_login));
        }

        if (page.contains("@orderNumber@")) {
            page = page.replace("@orderNumber@", dbHelper.getReferenceByEDCID(edcid));
        }

        // The logo is written only when the template references logoReport.jpg, and only when the
        // job has a branch. getLogo is used as a fallback only when getLogoByBranch returns null,
        // not when it returns an empty cursor.
        if (page.contains("logoReport.jpg")) {

            Cursor cursorLogo = null;
            Log.d(TAG, "BranchId: " + branch);

            if (!branch.equals("")) {
                //Exists a branch
                cursorLogo = dbHelper.getLogoByBranch(edcid_login, branch);

                if (cursorLogo == null) {
                    //Should get organization logo
                    cursorLogo = dbHelper.getLogo(edcid_login);
                }
            }

            try {
                if (cursorLogo != null) {
                    if (cursorLogo.moveToNext()) {
                        String logo = cursorLogo.getString(cursorLogo.getColumnIndex("logo"));
                        String dir = context.getFilesDir().toString();
                        String fileName = "logoReport.jpg";

                        Log.d(TAG, dir);

                        try {
                            // The logo column holds Base64 text that is decoded to a bitmap and
                            // written back as a JPEG at quality 100 into app-private files under
                            // the same name the template refers to. Any exception here is printed
                            // and not rethrown, so the report is still returned.
                            byte[] imageAsBytes = Base64.decode(logo, Base64.DEFAULT);
                            Bitmap bm = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);

                            File tmp = new File(dir, fileName);

                            if (tmp.exists()) {
                                tmp.delete();
                            }

                            FileOutputStream fOut = context.openFileOutput(fileName, Context.MODE_PRIVATE);

                            try {
                                // The finally block closes the output stream even when compress
                                // throws.
                                bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            } finally {
                                fOut.close();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (cursorLogo != null) {
                    cursorLogo.close();
                }
            }
        }

        String dir = context.getFilesDir().toString();
        String dirSignature = dir;
        String signatureFile = "";

        // These defaults apply when no signature row exists, which sends the flow to the Sign
        // button or to an empty signature.
        hasSignature = "NO";
        editSurvey = "NO";

        // Only the first row is read. The signature column holds the name of an app-private file
        // that the branches below open with openFileInput.
        Cursor cursorSign = dbHelper.getAsignature_Edit(edcid);
        if (cursorSign != null) {
            if (cursorSign.moveToNext()) {
                hasSignature = cursorSign.getString(cursorSign
                        .getColumnIndex("hasSignature"));

                signatureFile = cursorSign.getString(cursorSign
                        .getColumnIndex("signature"));

                editSurvey = cursorSign.getString(cursorSign.getColumnIndex
                        ("edit"));
            }
            cursorSign.close();
        }

        String pageSignature = "";

        // With showSign "true", the choice is as follows. A signature that is not being edited
        // shows the image. A signature being edited shows the Sign link for shipment types
        // containing "military" and the image for others. No signature shows the Sign link.
        if (showSign.equals("true")) {

            if (hasSignature.equals("YES") && editSurvey.equals("NO")) {

                // Copies the stored signature file to signature.png by decoding and re-encoding
                // it. PNG is lossless, so the quality value 50 has no effect. An IOException,
                // including a missing file, is printed, and the image link is still emitted.
                try {

                    InputStream in;
                    in = context.openFileInput(signatureFile);
                    Bitmap bmp = BitmapFactory.decodeStream(in);
                    in.close();

                    File tmp = new File(dirSignature, "signature.png");

                    if (tmp.exists()) {
                        tmp.delete();
                    }

                    FileOutputStream fOut = context.openFileOutput("signature.png", Context.MODE_PRIVATE);

                    bmp.compress(Bitmap.CompressFormat.PNG, 50, fOut);
                    fOut.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                pageSignature = "<a href=\"signature://img\"><img src='signature.png?%f' height=40 width=100/></a>";

            } else if (hasSignature.equals("YES") && editSurvey.equals("YES")) {
                // The shipment type is lowercased and trimmed first, so " Military HHG " becomes
                // "military hhg" and matches the contains test. The equals test is already covered
                // by contains.
                String shipmentType = dbHelper.getShipmentype(edcid_login, edcid).toLowerCase().trim();

                if (shipmentType.equals("military") || shipmentType.contains("military")) {
                    pageSignature = "<a href=\"signature://signature\" class=\"round-button\">Sign</a>";
                } else {
                    try {

                        InputStream in;
                        in = context.openFileInput(signatureFile);
                        Bitmap bmp = BitmapFactory.decodeStream(in);
                        in.close();

                        File tmp = new File(dirSignature, "signature.png");

                        if (tmp.exists()) {
                            tmp.delete();
                        }

                        FileOutputStream fOut = context.openFileOutput("signature.png", Context.MODE_PRIVATE);

                        bmp.compress(Bitmap.CompressFormat.PNG, 50, fOut);
                        fOut.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    pageSignature = "<a href=\"signature://img\"><img src='signature.png?%f' height=40 width=100/></a>";
                }
            } else {
                pageSignature = "<a href=\"signature://signature\" class=\"round-button\">Sign</a>";
            }
        } else {

            // && binds tighter than ||, so isSignature alone is enough, and otherwise the row must
            // be signed and not being edited. When neither holds, pageSignature stays "" and the
            // placeholder is simply removed.
            if (isSignature || hasSignature.equals("YES") && editSurvey.equals("NO")) {

                try {

                    InputStream in;
                    in = context.openFileInput(signatureFile);
                    Bitmap bmp = BitmapFactory.decodeStream(in);
                    in.close();

                    File tmp = new File(dirSignature, "signature.png");

                    if (tmp.exists()) {
                        tmp.delete();
                    }

                    FileOutputStream fOut = context.openFileOutput("signature.png", Context.MODE_PRIVATE);

                    bmp.compress(Bitmap.CompressFormat.PNG, 50, fOut);
                    fOut.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                pageSignature = "<a href=\"signature://img\"><img src='signature.png?%f' height=40 width=100/></a>";
            }
        }

        // Every branch above leaves pageSignature set, at least to "", so @signature@ never
        // remains in the returned page.
        page = page.replace("@signature@", pageSignature);

        return page;
    }

    /**
     * Formats the current time as a zero-padded two-digit month and day followed by a four-digit
     * year, separated by hyphens. Locale.US keeps the digits in ASCII whatever the device locale
     * is.
     */
    public String getDate() {
        Calendar currentDate = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        return formatter.format(currentDate.getTime());
    }

    /**
     * Holds one carton list entry: the carton name with its going and no-go counts for a single
     * package type.
     */
    private class Items {
        private String itemName;
        private int nogo;
        private int qty;

        public Items(String itemName, int nogo, int qty) {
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
}
