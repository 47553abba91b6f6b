package com.zalvevel.movecoordinator.model;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;
import com.zalvevel.movecoordinator.utilities.EncryptionOperations;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local SQLite access for estimates and tariffs. Methods returning a Cursor return null when no
 * row matches. Otherwise the cursor is left open and the caller must close it.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    int i;
    private Context _context;

    public void deleteFullUnPackEstimate(String idEstimateDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        // Only this estimate detail's rows with itemId 'FULLUNPACK' are removed; other packing
        // rows stay.
        db.delete("EstimatePackingDetail", "estimateDetailId=? and itemId='FULLUNPACK'", new String[]{idEstimateDetail});

        // Marking the transaction successful before endTransaction commits the delete; without it
        // endTransaction rolls the delete back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void updateStatusEstimate(String EDCID_LOGIN, String EDCID, String idEstimate, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        Log.d("MoveDBHelper","status estimated: "+status);

        String[] args = {EDCID_LOGIN, EDCID, idEstimate};

        ContentValues values = new ContentValues();
        values.put("status", status);

        // All three keys must match; nupdate is 0 when no estimate row matched and nothing
        // changed.
        int nupdate = db.update("Estimates", values, "edcidLogin=? AND edcid=? AND idEstimate=?", args);
        Log.d("MoveDBHelper","update status estimate: "+nupdate);

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public Cursor getTypeTariff(String EDCID_LOGIN, String tariffType) {
        // The EDCID column is matched against the tariff type id, and soft-deleted rows (deleted
        // other than 0) are excluded.
        String where = "edcidLogin=? AND EDCID=? and deleted=0";
        String argWhere[] = {EDCID_LOGIN, tariffType};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor sfBranch = db.query("CatalogsType", null, where, argWhere, null, null, null);
        if (sfBranch != null) {
            if (sfBranch.getCount() > 0) {
                return sfBranch;
            }
        }

        return null;
    }

    /**
     * Returns the first matching row's Id, or "" when nothing matches or the query throws.
     */
    public String getTariffTypeId(String edcidLogin, String name) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "edcidLogin=? AND TariffName=?";
        String[] args = {edcidLogin, name};
        Cursor cursor = db.query("Automatic_Tariff", null, where, args, null, null, null);
        String id = "";
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndex("Id"));
                    }
                }
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return id;
    }

    /**
     * Returns the first matching rate, or 0.0 when there is no row or the query throws.
     */
    public double getDiscountTariff(String edcidLogin, String edcid, String idTariff) {
        double res = 0.0;

        SQLiteDatabase db = this.getReadableDatabase();
        String where = "edcidLogin =? AND edcid =? AND tariffId =? ";
        String[] args = {edcidLogin, edcid, idTariff};
        Cursor cursor = db.query("Automatic_SaveFromTariff", null, where, args, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        res = cursor.getDouble(cursor.getColumnIndex("rate"));
                    }
                }
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return res;
    }

    public Cursor getEstimateItemCategory(String EDCID, String EstimateId, String categoryId) {

        String where = "edcid=? AND estimatedId=? AND categoryId=?";
        String argWhere[] = {EDCID, EstimateId, categoryId};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("EstimatedItemDetail", null, where, argWhere, null, null, null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                return cursor;
            }
        }

        return null;
    }

    public Cursor tariffDescription(String EDCID_LOGIN, String edcid) {
        String where = "edcidLogin=? AND EDCID=?";
        String[] arg = {EDCID_LOGIN, edcid};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("CatalogDescription", null, where, arg, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                return cursor;
            }
        }
        return null;
    }

    /**
     * Returns the first row's declareValue, or 0.0 when the estimate has no FRVP selection.
     */
    public double getFRVP_DeclareValue(String edcidLogin, String edcid, String id) {
        double decValue = 0.0;

        String where = "edcidLogin=?  AND edcid=?  AND estimateId=?";
        String arg[] = {edcidLogin, edcid, id};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("AutomaticTariffs_FRVPSelected", null, where, arg, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    decValue = cursor.getDouble(cursor.getColumnIndex("declareValue"));
                }
            }
        }

        return decValue;
    }

    /**
     * Builds the estimate JSON from local tables and posts it through RestFulClient. Missing
     * lookup rows leave empty strings, empty objects or 0.0 in place. A JSONException at any step
     * drops the upload and only prints the stack trace.
     */
    public void createJsonEstimate(String EDCID_LOGIN, String EDCID, final String estimateId, String endEstimate){

        JSONObject jsonObjEstimated = new JSONObject();
        // Locale.US keeps the decimal separator a period, so Double.valueOf can parse what
        // format() returns. The pattern has no grouping and rounds to two places, so 1234.5
        // becomes "1234.50" and 3.14159 becomes "3.14".
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        formatter.applyPattern("####0.00");
        int needRB = 0;
        try {

            Cursor cursor = getEstimatedPerID(EDCID_LOGIN, EDCID,estimateId);

            String notes= "";
            String estimateType_id="";
            String tariffType_id="";

            if (cursor != null && cursor.moveToNext()) {
                notes = cursor.getString(cursor.getColumnIndex("notes"));
                estimateType_id= cursor.getString(cursor.getColumnIndex("estimateType"));
                tariffType_id= cursor.getString(cursor.getColumnIndex("tariffType"));
                // needRB comes from the "correlative" column and stays 0 when no estimate row is
                // found. sendEstimatedReport defaults the same value to 1.
                needRB= cursor.getInt(cursor.getColumnIndex("correlative"));
                cursor.close();
            }

            Cursor cFRVP = getFRVP(EDCID_LOGIN, EDCID, estimateId);


            String tariffName="";

            double fltFRVP = 0.0;
            int fltInclude = 0;
            if(cFRVP!=null){
                if(cFRVP.moveToNext()){
                    fltFRVP = cFRVP.getDouble(cFRVP.getColumnIndex("frvpDiscount"));
                    fltInclude = cFRVP.getInt(cFRVP.getColumnIndex("includeStorage"));
                    cFRVP.close();
                }
            }

            JSONObject objEstimateType = new JSONObject();
            String estimateTypeDescription = getEstimateTypeName(EDCID_LOGIN,estimateType_id);

            objEstimateType.put("EDCID", estimateType_id);
            objEstimateType.put("name", estimateTypeDescription);

            JSONObject objTariffType = new JSONObject();
            Cursor cTariffType = getTypeTariff(EDCID_LOGIN, tariffType_id);

            if (cTariffType != null && cTariffType.moveToNext()) {
                tariffName= cTariffType.getString(cTariffType.getColumnIndex("name"));
                String order = cTariffType.getString(cTariffType.getColumnIndex("order_"));
                String stateTariffType = "0";
                objTariffType.put("EDCID", tariffType_id);
                objTariffType.put("d", stateTariffType);
                objTariffType.put("order", order);
                objTariffType.put("name", tariffName);
                cTariffType.close();
            }
            // When no tariff type row was found, tariffName is "" and the id lookup falls back to
            // "". Then no discount row matches and rate is sent as 0.0.
            String iDTariffType = getTariffTypeId(EDCID_LOGIN, tariffName);
            double discount;
            discount = getDiscountTariff(EDCID_LOGIN, EDCID, iDTariffType);

            JSONArray jsonArrayCategories = new JSONArray();

            Cursor cursorCategory = getEstimateCategories(EDCID_LOGIN);
            JSONArray jsonArrayItems = new JSONArray();

            if (cursorCategory != null) {
                while (cursorCategory.moveToNext()) {
                    JSONObject objestimateCategory = new JSONObject();
                    JSONObject objTariffCategory = new JSONObject();

                    // A new array per category keeps each category's items from piling into the
                    // previous one's list.
                    jsonArrayItems = new JSONArray();


                    String EDCIDCategory = cursorCategory.getString(cursorCategory.getColumnIndex("EDCID"));
                    String nameCategory = cursorCategory.getString(cursorCategory.getColumnIndex("name"));
                    String orderCategory = cursorCategory.getString(cursorCategory.getColumnIndex("order_"));

                    objTariffCategory.put("EDCID", EDCIDCategory);
                    objTariffCategory.put("d", "0");
                    objTariffCategory.put("order", orderCategory);
                    objTariffCategory.put("name", nameCategory);
                    String categoryId = EDCIDCategory;

                    Cursor cursorItemsDetail = getEstimateItemCategory(EDCID, estimateId, categoryId);
                    if (cursorItemsDetail != null) {
                        if (cursorItemsDetail.getCount() > 0) {
                            while (cursorItemsDetail.moveToNext()) {
                                JSONObject objEstimatedItem = new JSONObject();
                                JSONObject objTariffDescription = new JSONObject();
                                JSONObject objItem = new JSONObject();

                                cursorItemsDetail.getString(cursorItemsDetail.getColumnIndex("id"));
                                String itemId = cursorItemsDetail.getString(cursorItemsDetail.getColumnIndex("itemId"));
                                double price = cursorItemsDetail.getDouble(cursorItemsDetail.getColumnIndex("price"));
                                double tax = cursorItemsDetail.getDouble(cursorItemsDetail.getColumnIndex("tax"));
                                int qty = cursorItemsDetail.getInt(cursorItemsDetail.getColumnIndex("qtySource1"));
                                double total = cursorItemsDetail.getDouble(cursorItemsDetail.getColumnIndex("total"));
                                int qty2 = cursorItemsDetail.getInt(cursorItemsDetail.getColumnIndex("qtySource2"));
                                double subtotal = cursorItemsDetail.getDouble(cursorItemsDetail.getColumnIndex("subtotal"));
                                String description = cursorItemsDetail.getString(cursorItemsDetail.getColumnIndex("description"));

                                // description must be non-null, since only JSONException is caught
                                // around this method. Only hyphens become spaces and only the ends
                                // are trimmed, so "-Sofa-" becomes "Sofa" but "A-B" becomes "A B".
                                String customDescription = description.replace("-", " ").trim();
                                getCategoryItemNameForId(EDCID_LOGIN, itemId);

                                String branchId = "";
                                // branchId stays "" when the job has no row, and that empty value
                                // is then passed to the company tariff lookups.
                                Cursor cJob = getJobForEDCID(EDCID);
                                if(cJob!=null){
                                    if(cJob.getCount()>0){
                                        if(cJob.moveToNext()){
                                            branchId = cJob.getString(cJob.getColumnIndex("branch"));
                                            cJob.close();
                                        }
                                    }
                                }
                                String qtySource = "Qty";
                                String qtySource2 = "";
                                Cursor cctraiff = getCompanyTariffs(EDCID_LOGIN, branchId, tariffType_id, itemId);
                                // Falls back to the name-based lookup only when the first lookup
                                // returns null. Without a match the item keeps qtySource "Qty" and
                                // an empty qtySource2.
                                if(cctraiff==null) cctraiff = getCompanyTariffsName(EDCID_LOGIN, branchId, tariffType_id, itemId);
                                if(cctraiff!=null){
                                    if(cctraiff.getCount()>0){
                                        if(cctraiff.moveToNext()){
                                            qtySource = cctraiff.getString(cctraiff.getColumnIndex("qtySource"));
                                            qtySource2 = cctraiff.getString(cctraiff.getColumnIndex("qtySource2"));
                                            cctraiff.close();
                                        }
                                    }
                                }

                                objItem.put("tariffTypeEDCID", tariffType_id);
                                objItem.put("qtySource1", qtySource);
                                objItem.put("customDescription", customDescription);
                                objItem.put("tariffDescriptionEDCID", itemId);
                                objItem.put("price", price);
                                objItem.put("salesTax", tax);
                                objItem.put("qty1", qty);
                                objItem.put("subtotal", subtotal);
                                objItem.put("total", total);
                                objItem.put("qty2", qty2);
                                objItem.put("qtySource2", qtySource2);

                                objEstimatedItem.put("item", objItem);

                                Cursor cursorDescription = tariffDescription(EDCID_LOGIN, itemId);
                                if (cursorDescription != null) {
                                    if (cursorDescription.moveToNext()) {

                                        String descriptionCategoryId = cursorDescription.getString(cursorDescription.getColumnIndex("categoryId"));

                                        String orderDescription = cursorDescription.getString(cursorDescription.getColumnIndex("order_"));
                                        String nameDescription = cursorDescription.getString(cursorDescription.getColumnIndex("name"));

                                        String EDCIDDescription = cursorDescription.getString(cursorDescription.getColumnIndex("EDCID"));
                                        objTariffDescription.put("EDCID", EDCIDDescription);
                                        objTariffDescription.put("CategoryId", descriptionCategoryId);
                                        objTariffDescription.put("order", orderDescription);
                                        objTariffDescription.put("name", nameDescription);
                                    }
                                }

                                // The key is always present; it holds an empty object when no
                                // catalog description row exists for the item.
                                objEstimatedItem.put("tariffDescription", objTariffDescription);

                                jsonArrayItems.put(objEstimatedItem);
                            }
                        }
                    }

                    objestimateCategory.put("items", jsonArrayItems);
                    objestimateCategory.put("tariffCategory", objTariffCategory);

                    jsonArrayCategories.put(objestimateCategory);
                }
            }

            Cursor cursorItemPacking = getPackingDetail(estimateId);
            JSONArray jsonArrayPackings = new JSONArray();
            if (cursorItemPacking != null) {
                while (cursorItemPacking.moveToNext()) {
                    JSONObject objCarton = new JSONObject();
                    JSONObject objCarton2 = new JSONObject();
                    JSONObject objCarton3 = new JSONObject();

                    double unpackingLaborPrice = cursorItemPacking.getDouble(cursorItemPacking.getColumnIndex("unpackLaborPrice"));
                    int unpackQty = cursorItemPacking.getInt(cursorItemPacking.getColumnIndex("unpackQuantity"));
                    double total = cursorItemPacking.getDouble(cursorItemPacking.getColumnIndex("total"));
                    double subtotalPack = cursorItemPacking.getDouble(cursorItemPacking.getColumnIndex("subTotalPacking"));
                    int qty = cursorItemPacking.getInt(cursorItemPacking.getColumnIndex("quantity"));
                    double subtotal = cursorItemPacking.getDouble(cursorItemPacking.getColumnIndex("subtotal"));
                    double laborPrice = cursorItemPacking.getDouble(cursorItemPacking.getColumnIndex("laborPrice"));
                    double tax = cursorItemPacking.getDouble(cursorItemPacking.getColumnIndex("tax"));
                    double unitPrice = cursorItemPacking.getDouble(cursorItemPacking.getColumnIndex("price"));
                    double subtotalUnpack = cursorItemPacking.getDouble(cursorItemPacking.getColumnIndex("subtotalUnpacking"));
                    String itemId = cursorItemPacking.getString(cursorItemPacking.getColumnIndex("itemId"));

                    objCarton.put("tariffTypeEDCID", tariffType_id);
                    objCarton.put("unpackingLaborPrice", unpackingLaborPrice);
                    objCarton.put("unpackQty", unpackQty);
                    // Only these money fields pass through the two-decimal formatter;
                    // unpackingLaborPrice and the quantities are sent as stored.
                    objCarton.put("total", Double.valueOf(formatter.format(total)));
                    objCarton.put("subtotalPack", Double.valueOf(formatter.format(subtotalPack)));
                    objCarton.put("qty", qty);
                    objCarton.put("subtotal", Double.valueOf(formatter.format(subtotal)));
                    objCarton.put("laborPrice", Double.valueOf(formatter.format(laborPrice)));
                    objCarton.put("salesTax", Double.valueOf(formatter.format(tax)));
                    objCarton.put("unitPrice", Double.valueOf(formatter.format(unitPrice)));
                    objCarton.put("subtotalUnpack", Double.valueOf(formatter.format(subtotalUnpack)));
                    objCarton.put("cartonEDCID", itemId);

                    objCarton2.put("cartonEstimate", objCarton);

                    Cursor cursorCarton = getCatalogCarton(EDCID_LOGIN, itemId);
                    if (cursorCarton != null) {
                        if (cursorCarton.moveToNext()) {
                            String isBulky = cursorCarton.getString(cursorCarton.getColumnIndex("isBulky"));
                            double cubicFeet = cursorCarton.getDouble(cursorCarton.getColumnIndex("cubicFeet"));
                            String isInventory = cursorCarton.getString(cursorCarton.getColumnIndex("isInventory"));
                            String isRepair = cursorCarton.getString(cursorCarton.getColumnIndex("isRepair"));
                            String d = cursorCarton.getString(cursorCarton.getColumnIndex("d"));
                            String e = cursorCarton.getString(cursorCarton.getColumnIndex("e"));
                            String isSurvey = cursorCarton.getString(cursorCarton.getColumnIndex("isSurvey"));
                            String id = cursorCarton.getString(cursorCarton.getColumnIndex("ID"));
                            String name = cursorCarton.getString(cursorCarton.getColumnIndex("name"));

                            objCarton3.put("IsBulky", isBulky);
                            objCarton3.put("cubicFeet", cubicFeet);
                            objCarton3.put("IsInventory", isInventory);
                            objCarton3.put("IsRepair", isRepair);
                            objCarton3.put("d", d);
                            objCarton3.put("e", e);
                            objCarton3.put("IsSurvey", isSurvey);
                            objCarton3.put("ID", id);
                            objCarton3.put("name", name);
                        }
                    }
                    // The "carton" key is always sent, as an empty object when the carton catalog
                    // has no matching row.
                    objCarton2.put("carton", objCarton3);

                    jsonArrayPackings.put(objCarton2);
                }
                cursorItemPacking.close();
            }

            jsonObjEstimated.put("finish", "YES");
            jsonObjEstimated.put("frvpDiscount", fltFRVP);
            jsonObjEstimated.put("rate", discount);
            jsonObjEstimated.put("note", notes);
            jsonObjEstimated.put("estimateItems", jsonArrayCategories);
            // Only a stored value of exactly 1 yields "YES"; any other value, or no FRVP row,
            // yields "NO".
            if (fltInclude==1) {
                jsonObjEstimated.put("includeStorage", "YES");
            } else {
                jsonObjEstimated.put("includeStorage", "NO");
            }
            jsonObjEstimated.put("estimatePacking", jsonArrayPackings);
            jsonObjEstimated.put("estimateType", objEstimateType);
            jsonObjEstimated.put("tariffType", objTariffType);

            // endEstimate must be non-null and the match is case-sensitive. For any other value
            // the "booked" key is left out rather than set to "NO".
            if(endEstimate.equals("yes")){
                jsonObjEstimated.put("booked", "YES");
            }

            double decRate = getFRVP_DeclareValue(EDCID_LOGIN, EDCID, estimateId);
            jsonObjEstimated.put("declaredValue", decRate);

            JSONObject jsonResultEstimated = RestFulClient.jobsFileUpdateEstimate(_context, EDCID, jsonObjEstimated.toString(), endEstimate, needRB);

            if (jsonResultEstimated != null) {
                try {
                    // getString throws when the response has no "data" key, so the result is
                    // logged only for responses that carry it.
                    jsonResultEstimated.getString("data");
                    Log.d("MoveDBHelper", "Result web ServicesIEstimated: " + jsonResultEstimated.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * needRB defaults to 1 when the estimate row is absent. Requires _context to be set, since
     * both the file read and the upload use it.
     */
    public void sendEstimatedReport(String EDCID_LOGIN, final String EDCID, String reportFileName, final String estimateId) {
        new EncryptionOperations();
        try {

            int needRB = 1;
            Cursor cursor = getEstimatedPerID(EDCID_LOGIN, EDCID,estimateId);
            if (cursor != null && cursor.moveToNext()) {
                needRB = cursor.getInt(cursor.getColumnIndex("correlative"));
                cursor.close();
            }

            InputStream inputFile;
            //Read the file in bytes, put it in input stream
            inputFile = _context.openFileInput("EstimateReport.pdf");

            //Byte array to receive the content of the file
            byte[] byteArray = IOUtils.toByteArray(inputFile);
            // The whole file is held in memory and Base64 grows it by about 4/3, so 300 KB of PDF
            // becomes about 400 KB of text. DEFAULT also wraps lines at 76 characters.
            String selectedFilePath=Base64.encodeToString(byteArray, Base64.DEFAULT);

            Log.d("MoveDBHelper","UP_"+EDCID+"_RB_"+needRB);

            JSONObject jsonResultEstimated = RestFulClient.jobsEstimatedReport(_context, EDCID, selectedFilePath, reportFileName, needRB);

            if (jsonResultEstimated != null) {
                try {
                    jsonResultEstimated.getString("data");
                    Log.d("MoveDBHelper", "Result ws sendEstimateReport: " + jsonResultEstimated.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The row's StartDate must be on or before strShipDate and its EndDate on or after
     * endShipDate, so the factor's window has to cover the whole shipment span. Returns null when
     * no row matches; otherwise the caller must close the cursor.
     */
    public Cursor getTariffFactor_PerType(String EDCID_LOGIN, String IdTariff, String type, String code, String strShipDate, String endShipDate) {
        String where = "edcidLogin=? AND tariffId=? AND Type=? AND Code=? AND StartDate <= ? AND EndDate >= ?";
        String[] arg = {EDCID_LOGIN, IdTariff, type, code, strShipDate,endShipDate};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Automatic_TariffsFactor", null, where, arg, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                return cursor;
            }
        }
        return null;
    }

    /**
     * A row matches when FromWeight <= weight and ToWeight >= perModality, so the two bounds are
     * tested against different values. With weight 1200 and perModality 1200, a 1000–1999 row
     * matches. Returns null when nothing matches; otherwise the caller owns the open cursor and
     * must close it.
     */
    public Cursor getTariffRSFPerCode(String EDCID_LOGIN, String IdTariff, String code, int weight, int perModality) {
        String where = "edcidLogin=? AND tariffId=? AND Code=? AND FromWeight <=? AND ToWeight >= ?";
        String[] arg = {EDCID_LOGIN, IdTariff, code, String.valueOf(weight), String.valueOf(perModality)};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Automatic_TariffRSF", null, where, arg, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                return cursor;
            }
        }

        return null;
    }

    /**
     * Only existence matters here, so the query is limited to one row. Returns false when the
     * tariff has no rows or the query throws.
     */
    public boolean getContainSRA(String EDCID_LOGIN, String IdTariff) {
        boolean have = false;

        Cursor cursor = null;
        String where = "edcidLogin=? AND tariffId=?";
        String[] arg = {EDCID_LOGIN, IdTariff};
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.query("Automaticf_TariffSRA", null, where, arg, null, null, null, "1");

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    have = true;
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return have;
    }

    /**
     * Origin and Destination must both match and the rate window must cover the ship dates. Reads
     * the same "Automaticf_TariffSRA" table as getContainSRA, so the two names must stay
     * identical. Returns null when no row matches.
     */
    public Cursor getTariffSRAPerDates(String EDCID_LOGIN, String IdTariff, String fromState, String toState, String strShipDate, String endShipDate) {
        String where = "edcidLogin=? AND tariffId=? AND Origin=? AND Destination=? AND StartDate <= ? AND Enddate >= ?";
        String[] arg = {EDCID_LOGIN, IdTariff, fromState, toState, strShipDate, endShipDate};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("Automaticf_TariffSRA", null, where, arg, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                return cursor;
            }
        }
        return null;
    }

    public Cursor getPackingDetail2(String idEstimateDetail, String EDCIDLogin, String EDCID) {
        // UNION pairs columns by position, so both selects must list the same number of columns in
        // the same order. Plain UNION also collapses rows that are identical in every column into
        // one. Item rows report quantity as qtySource1+qtySource2 (3 and 2 give 5), reuse subtotal
        // as subTotalPacking, and fix the labor and unpack columns at 0.
        String where ="select ep.itemId as itemId,ep.quantity as quantity,ep.price as price,ep.laborPrice as laborPrice,ep.subTotalPacking as subTotalPacking,ep.unpackQuantity as unpackQuantity,ep.unpackLaborPrice as unpackLaborPrice,ep.subtotalUnpacking as subtotalUnpacking,ep.subtotal as subtotal,ep.tax as tax,ep.total as total,1 as ispacking from EstimatePackingDetail ep\n" +
                "where ep.estimateDetailId=?\n" +
                "union\n" +
                "select ei.itemId as itemId,(ei.qtySource1+ei.qtySource2) as quantity,ei.price as price ,0 as laborPrice,ei.subtotal as subTotalPacking,0 as unpackQuantity,0 as unpackLaborPrice,0 as subtotalUnpacking,ei.subtotal as subtotal,ei.tax as tax,ei.total as total,ei.ispacking as ispacking from EstimatedItemDetail ei\n" +
                "where ei.EDCID_LOGIN=? and ei.edcid=? and ei.isPacking =1";
        // String.valueOf keeps a null argument bound as the text "null"
        String[] args = {String.valueOf(idEstimateDetail), String.valueOf(EDCIDLogin), String.valueOf(EDCID)};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(where, args);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                return cursor;
            }
        }

        return null;
    }

    /**
     * Returns the first matching name, or "" when there is no row or the query throws.
     */
    public String getNameServices(String EDCID_LOGIN, final String EDCID) {
        String nameServices = "";
        String where = "edcidLogin=? AND EDCID=?";
        String arg[] = {EDCID_LOGIN, EDCID};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("CatalogDescription", null, where, arg, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        nameServices = cursor.getString(cursor.getColumnIndex("name"));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return nameServices;
    }

    /**
     * isPacking is bound as the text "0", so packing items are left out; rows come back ordered by
     * itemId.
     */
    public Cursor getEstimateItemCategoriesNotPacking(String EDCID, String EstimateId, String categoryId) {
        String where = "edcid=? AND estimatedId=? AND categoryId=? AND isPacking=?";
        String argWhere[] = {EDCID, EstimateId, categoryId,"0"};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("EstimatedItemDetail", null, where, argWhere, null, null, "itemId ASC");

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                return cursor;
            }
        }

        return null;
    }

    public Cursor getReportsEstimatePerBranchId(String EDCID_LOGIN, String branchType, String branchId) {
        // NULL <> '' is not true in SQL, so rows with a NULL resportFormat are excluded along with
        // empty ones.
        String where = "edcidLogin=? AND estimateTypeId=? AND branchId=? AND resportFormat<> ''";
        String argWhere[] = {EDCID_LOGIN, branchType,branchId};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("CompanyFormats", null, where, argWhere, null, null, null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                return cursor;
            }
        }

        return null;
    }
}
