package com.zalvevel.movecoordinator.utilities.estimate_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalvevel.movecoordinator.estimates.EstimatePackingDetailItem;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.BillingFuelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Read and write helpers for estimate packing rows, carton prices, fuel billing and tariff names.
 * Each method opens the database through db and closes it in its finally block.
 */
public class EstimateFunctionReport {
    private MoveDBHelper db;

    private SQLiteDatabase sqliteDB;

    //region ---------------------- PACKING DETAIL ---------------------------------------------------
    /*
    * INSERT data for estimateDetail for table EstimatePackingDetail
    *
    * */
    public String createPackingDetailEstimate(HashMap<String, String> insert) {
        // sqliteDB is a shared field that every method reassigns and closes before returning, so
        // each call opens the database afresh.
        sqliteDB = db.getWritableDatabase();
        String idNew = "";
        try {
            idNew = UUID.randomUUID().toString();
            sqliteDB.beginTransaction();
            ContentValues values = new ContentValues();
            // The row is keyed by the estimate id under the column estimateDetailId.
            // getPackingDetail and both update methods filter that column with an estimate id.
            values.put("estimateDetailId", insert.get("estimateId"));
            values.put("itemId", insert.get("itemId"));
            // Every numeric key must be present and parse as a double. A missing key or bad text
            // throws NullPointerException or NumberFormatException, which the SQLiteException
            // handler does not catch. The exception leaves the method, though the finally block
            // still closes the database.
            values.put("quantity", Double.valueOf(insert.get("quantity")));
            values.put("price", Double.valueOf(insert.get("price")));
            values.put("laborPrice", Double.valueOf(insert.get("laborPrice")));
            values.put("subTotalPacking", Double.valueOf(insert.get("subTotalPacking")));
            values.put("unpackQuantity", Double.valueOf(insert.get("unpackQuantity")));
            values.put("unpackLaborPrice", Double.valueOf(insert.get("unpackLaborPrice")));
            values.put("subtotalUnpacking", insert.get("subtotalUnpacking"));
            values.put("subtotal", insert.get("subtotal"));
            values.put("tax", insert.get("tax"));
            values.put("total", insert.get("total"));

            sqliteDB.insert("EstimatePackingDetail", null, values);
            // Without setTransactionSuccessful, endTransaction rolls the insert back.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return idNew;
    }

    /*
    * UPDATE data for estimate table for EstimatePackingDetail
    *
    * */
    public void updatePackingDetailEstimate(String estimateId, String itemId, HashMap<String, String> update, String type) {
        sqliteDB = db.getWritableDatabase();
        String[] args = new String[]{estimateId, itemId};
        String idNew = UUID.randomUUID().toString();
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();

            // type must not be null. Only "dialog" writes quantity and unpackQuantity. Any other
            // value leaves the stored quantities as they are and updates only the prices and
            // totals.
            if(type.equals("dialog")){
                values.put("quantity", Double.valueOf(update.get("quantity")));
                values.put("unpackQuantity", Double.valueOf(update.get("unpackQuantity")));
            }

            // The same rule applies here: each of these keys must be present and numeric, or the
            // method throws past the SQLiteException handler.
            values.put("price", Double.valueOf(update.get("price")));
            values.put("laborPrice", Double.valueOf(update.get("laborPrice")));
            values.put("subTotalPacking", Double.valueOf(update.get("subTotalPacking")));
            values.put("unpackLaborPrice", Double.valueOf(update.get("unpackLaborPrice")));
            values.put("subtotalUnpacking", Double.valueOf(update.get("subtotalUnpacking")));
            values.put("subtotal", Double.valueOf(update.get("subtotal")));
            values.put("tax", Double.valueOf(update.get("tax")));
            values.put("total", Double.valueOf(update.get("total")));

            // This updates every row matching the estimate and item. No match updates nothing and
            // raises no error.
            sqliteDB.update("EstimatePackingDetail", values, "estimateDetailId=? AND itemId=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /*
    *
    * Get data packing detail EstimatePackingDetail
    * */
    public List<EstimatePackingDetailItem> getPackingDetail(String estimateId) {
        sqliteDB = db.getReadableDatabase();
        List<EstimatePackingDetailItem> list = new ArrayList<>();
        Cursor cursor;

        String[] args = new String[]{estimateId};
        cursor = sqliteDB.query("EstimatePackingDetail", null, "estimateDetailId=?", args, null, null, null,null);

        try {
            // No matching rows gives an empty list, never null.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    String itemID = cursor.getString(cursor.getColumnIndex("itemId"));
                    // Quantity is stored as a double but read with getInt, so SQLite truncates any
                    // fraction toward zero: a stored 2.5 comes back as 2. The same applies to
                    // unpackQuantity below.
                    int quantity = cursor.getInt(cursor.getColumnIndex("quantity"));
                    double price = cursor.getDouble(cursor.getColumnIndex("price"));
                    double laborPrice = cursor.getDouble(cursor.getColumnIndex("laborPrice"));
                    double subtotalPacking = cursor.getDouble(cursor.getColumnIndex("subTotalPacking"));
                    int unpackQuantity = cursor.getInt(cursor.getColumnIndex("unpackQuantity"));
                    double unpackLaborPrice = cursor.getDouble(cursor.getColumnIndex("unpackLaborPrice"));
                    double subtotalUnpacking = cursor.getDouble(cursor.getColumnIndex("subtotalUnpacking"));
                    double subtotal = cursor.getDouble(cursor.getColumnIndex("subtotal"));
                    double tax = cursor.getDouble(cursor.getColumnIndex("tax"));
                    double total = cursor.getDouble(cursor.getColumnIndex("total"));

                    EstimatePackingDetailItem i = new EstimatePackingDetailItem();
                    i.setItemId(itemID);
                    i.setQuantity(quantity);
                    i.setUnpackQuantity(unpackQuantity);
                    i.setPrice(price);
                    i.setLaborPrice(laborPrice);
                    i.setUnpackLaborPrice(unpackLaborPrice);
                    i.setSubtotalPacking(subtotalPacking);
                    i.setUnpackLaborPrice( unpackLaborPrice);
                    i.setSubtotalUnpacking(subtotalUnpacking);
                    i.setSubtotal(subtotal);
                    i.setTax(tax);
                    i.setTotal(total);

                    list.add(i);
                }

            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return list;
    }

    /*
* get name of carton from CatalogCartons
* */
    public String getNamePerCarton(String mEDCID, String id) {
        sqliteDB = db.getReadableDatabase();
        String name = "";
        Cursor cursor = null;

        // LOOK FOR THE CARTON ACCORDING TO edcidLogin AND ID
        String[] args = new String[]{mEDCID, id};
        cursor = sqliteDB.query(
                "CatalogCartons",           // TABLE NAME
                null,                       // LIST OF COLUMNS TO RETURN.
                "edcidLogin=? AND ID=?",    // WHERE CLAUSE
                args,                       // VALUES FOR THE queRY
                null,
                null,
                null);
        try{
            if(cursor != null && cursor.getCount() > 0){
                // Only the first matching row is used. The method returns an empty string when no
                // carton matches both the login and the ID.
                if (cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex("name"));
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return name;
    }

    /**
     * Writes only these five columns. Quantities, tax, unpackLaborPrice and subtotalUnpacking keep
     * their stored values.
     */
    public void  updateTotalInEstimatePacking(
                    String estimateId, String itemId,
                    double price, double total, double subtotal, double subtotalPacking,
                    double laborPrice) {
        sqliteDB = db.getWritableDatabase();
        String[] args = new String[]{estimateId, itemId};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();

            values.put("price", price);
            values.put("laborPrice", laborPrice);
            values.put("total", total);
            values.put("subtotal", subtotal);
            values.put("subTotalPacking", subtotalPacking);

            // As in updatePackingDetailEstimate, the match is on estimateDetailId and itemId, and
            // zero matching rows is not an error.
            sqliteDB.update("EstimatePackingDetail", values, "estimateDetailId=? AND itemId=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /*
* getCartonPriceFromId(String edcidLogin, String mEDCID, String mBranchID, String id)
* carton price by EDCID, branchId and cartonId
* */
    public CartonPricesItem getCartonPriceFromId(String edcidLogin, String mEDCID, String mBranchID, String id) {
        CartonPricesItem cartonPricesItem = null;
        Cursor cursor;
        sqliteDB = db.getReadableDatabase();

        String columns="edcidLogin=? AND EDCID=? AND branchId=? AND cartonId=?";
        String[] args = new String[]{edcidLogin, mEDCID, mBranchID, id};
        cursor = sqliteDB.query("CartonPrices", null, columns, args, null, null, null);

        try {
            if(cursor != null && cursor.getCount() > 0){
                if (cursor.moveToNext()){
                    // Only the first matching row is read. The method returns null when there is
                    // none, so callers must check before use.
                    cartonPricesItem = new CartonPricesItem();

                    cartonPricesItem.setCartonId(cursor.getString(cursor.getColumnIndex("cartonId")));
                    cartonPricesItem.setBranchId(cursor.getString(cursor.getColumnIndex("branchId")));
                    cartonPricesItem.setBranchName(cursor.getString(cursor.getColumnIndex("branchName")));
                    cartonPricesItem.setTariffTypeId(cursor.getString(cursor.getColumnIndex("tariffTypeId")));
                    cartonPricesItem.setUnitPrice(cursor.getDouble(cursor.getColumnIndex("unitPrice")));
                    cartonPricesItem.setLaborPrice(cursor.getDouble(cursor.getColumnIndex("laborPrice")));
                    cartonPricesItem.setUnpackingLaborPrice(cursor.getDouble(cursor.getColumnIndex("unpackingLaborPrice")));
                    cartonPricesItem.setSalesTax(cursor.getDouble(cursor.getColumnIndex("salesTax")));
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return cartonPricesItem;
    }

    /*
* getCartonPrice by tariffTypeId and cartonId where branchName = "All"
* */
    public CartonPricesItem getCartonPriceFromName(String edcidLogin, String tariffTypeId, String id) {
        CartonPricesItem cartonPricesItem = null;
        Cursor cursor;
        sqliteDB = db.getReadableDatabase();


        String columns="edcidLogin=? AND tariffTypeId=? AND branchName=? AND cartonId=?";
        // Only rows whose branchName is literally "All" match. Rows for a specific branch are
        // never returned by this lookup, while getCartonPriceFromId selects by branchId instead.
        String[] args = new String[]{edcidLogin, tariffTypeId, "All", id};
        cursor = sqliteDB.query("CartonPrices", null, columns, args, null, null, null);

        try {
            if(cursor != null && cursor.getCount() > 0){
                if (cursor.moveToNext()){
                    // Same as getCartonPriceFromId: the first row only, and null when nothing
                    // matches.
                    cartonPricesItem = new CartonPricesItem();

                    cartonPricesItem.setCartonId(cursor.getString(cursor.getColumnIndex("cartonId")));
                    cartonPricesItem.setBranchId(cursor.getString(cursor.getColumnIndex("branchId")));
                    cartonPricesItem.setBranchName(cursor.getString(cursor.getColumnIndex("branchName")));
                    cartonPricesItem.setTariffTypeId(cursor.getString(cursor.getColumnIndex("tariffTypeId")));
                    cartonPricesItem.setUnitPrice(cursor.getDouble(cursor.getColumnIndex("unitPrice")));
                    cartonPricesItem.setLaborPrice(cursor.getDouble(cursor.getColumnIndex("laborPrice")));
                    cartonPricesItem.setUnpackingLaborPrice(cursor.getDouble(cursor.getColumnIndex("unpackingLaborPrice")));
                    cartonPricesItem.setSalesTax(cursor.getDouble(cursor.getColumnIndex("salesTax")));
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return cartonPricesItem;
    }

    /*
* getBillingFuel(String edcidLogin, String currentDate)
* */
    public BillingFuelItem getBillingFuel(String edcidLogin, String currentDate) {
        BillingFuelItem billingFuelItem = null;
        sqliteDB = db.getReadableDatabase();

        String table = "BillingFuel";
        // Both date bounds are inclusive. The dates are compared as stored, so currentDate must
        // use the same format as from_date and to_date. With text values the comparison goes
        // character by character, not by calendar.
        String columns = "edcidLogin=? AND from_date <= ? AND to_date >= ?" ;
        String[] args = new String[]{edcidLogin, currentDate, currentDate};
        Cursor checkItem = sqliteDB.query(table, null, columns, args, null, null, null);

        try {
            if (checkItem != null && checkItem.getCount() > 0) {
                // There is no ORDER BY, so if several fuel periods cover currentDate, whichever
                // row SQLite returns first is used. The method returns null when no period covers
                // it.
                if (checkItem.moveToNext()) {
                    String EDCID = checkItem.getString(checkItem.getColumnIndex("edcid"));
                    // SECID is never read from the row and is always set to an empty string.
                    String SECID = "";
                    String TIMESTAMP = checkItem.getString(checkItem.getColumnIndex("timestamp"));
                    String DATEMODIFIED = checkItem.getString(checkItem.getColumnIndex("modified_on"));
                    String mFromDate = checkItem.getString(checkItem.getColumnIndex("from_date"));
                    String mToDate = checkItem.getString(checkItem.getColumnIndex("to_date"));
                    double mPrices = checkItem.getDouble(checkItem.getColumnIndex("prices"));
                    double mSurcharge = checkItem.getDouble(checkItem.getColumnIndex("surcharge"));

                    billingFuelItem = new BillingFuelItem();

                    billingFuelItem.setEdcid_login(edcidLogin);
                    billingFuelItem.setEdcid(EDCID);
                    billingFuelItem.setSecid(SECID);
                    billingFuelItem.setTimestamp(TIMESTAMP);
                    billingFuelItem.setModifiedOn(DATEMODIFIED);
                    billingFuelItem.setFrom_date(mFromDate);
                    billingFuelItem.setTo_date(mToDate);
                    billingFuelItem.setPrices(mPrices);
                    billingFuelItem.setSurcharge(mSurcharge);
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (checkItem != null && !checkItem.isClosed()) {
                checkItem.close();
            }
        }

        return billingFuelItem;
    }

    /*
* getTypeTariffName(String edcidLogin, String tariffId)
* */
    public String getTypeTariffName(String edcidLogin, String tariffId){
        sqliteDB = db.getReadableDatabase();
        String tariffName = "";
        String   tCATALOGSTYPETABLE     = "CatalogsType";
        // tariffId is matched against the EDCID column, and rows flagged as deleted are skipped.
        // The method returns an empty string when nothing matches.
        String columns = "edcidLogin=? AND EDCID=? and deleted=0";
        String[] args = new String[]{edcidLogin, tariffId};
        Cursor cursor = sqliteDB.query(tCATALOGSTYPETABLE, null, columns, args, null,null,null);

        try {
            if(cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()){
                    tariffName = cursor.getString(cursor.getColumnIndex("name"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return tariffName;
    }

    // Always returns false
    public boolean isSplitHours(String EstimateDetailId) {
        return false;
    }
}
