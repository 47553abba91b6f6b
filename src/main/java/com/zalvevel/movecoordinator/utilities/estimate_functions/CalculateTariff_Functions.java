/*
 * Reads and writes estimate and tariff data in the app's local SQLite database through
 * MoveDBHelper. Each public method opens its own readable or writable handle into the shared
 * sqliteDB field, runs one query or one short transaction, and closes the handle and cursor in a
 * finally block, so callers need nothing beyond construction. Lookups return the first matching
 * row, or an empty string, null or empty list when nothing matches. An SQLiteException caught
 * inside those try blocks is printed, not rethrown. crudEstimated updates an estimate, or deletes
 * it along with its FRVP selection and packing detail rows.
 */
package com.zalvevel.movecoordinator.utilities.estimate_functions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class CalculateTariff_Functions {
    private final String TAG = "Tariff_Functions";

    private Context context;
    /**
     * Reassigned by every method on entry and closed before that method returns, so it holds no
     * open connection between calls.
     */
    private SQLiteDatabase sqliteDB;
    /**
     * Created once in the constructor; each call gets its connection from this helper's
     * getReadableDatabase or getWritableDatabase.
     */
    private MoveDBHelper db;

    public CalculateTariff_Functions(Context mContext){
        this.context = mContext;
        this.db = new MoveDBHelper(context);
    }

    /**
     * Returns true when at least one EstimatePackingDetail row links the given detail id to the
     * item id; packingDetailId is compared against the estimateDetailId column. Several matching
     * rows still give true, while no rows or a null cursor give false.
     */
    public boolean existsFullUnPackOrFullPack(String packingDetailId, String itemId) {
        boolean result = false;
        sqliteDB = db.getReadableDatabase();
        String[] parametros = new String[]{packingDetailId, itemId};
        Cursor c = sqliteDB.query("EstimatePackingDetail", null, "estimateDetailId=? AND itemId=?", parametros, null, null, null);
        try{
            if(c != null){
                if(c.getCount() > 0){
                    result = true;
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            // The database handle is closed before the cursor; each close is guarded, so an
            // already closed handle or a null cursor is skipped.
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(c != null && !c.isClosed()){
                c.close();
            }
        }
        return result;
    }

    /**
     * accion picks the operation: 1 updates the Estimates row matched by edcidLogin, edcid and
     * idEstimate, and 2 deletes that row together with its child rows. Any other value changes
     * nothing but still commits an empty transaction.
     */
    public void crudEstimated(String edcid_login, String edcid, String id, HashMap<String, String> values, int accion) {
        sqliteDB = db.getWritableDatabase();
        // Order must follow the three placeholders in the Estimates where clause: login, job id,
        // estimate id.
        String parametros[] = {edcid_login, edcid, id};
        ContentValues cv = new ContentValues();
        try{
            // All writes of one action share this transaction, so an SQLiteException partway
            // through the three deletes leaves every table unchanged.
            sqliteDB.beginTransaction();
            switch (accion){
                case 1:
                    // Double.valueOf throws NumberFormatException for text such as "abc" and
                    // NullPointerException for a missing key. Neither is an SQLiteException, so it
                    // leaves the method, and the finally block ends the transaction without
                    // marking it successful, which rolls it back. For example, "1250.5" is stored
                    // as 1250.5.
                    cv.put("estimatedWeight", Double.valueOf(values.get("estimatedWeight")));
                    cv.put("totalCubicFeet", Double.valueOf(values.get("totalCubicFeet")));
                    cv.put("totalPacking", Double.valueOf(values.get("totalPacking")));
                    cv.put("subTotal", Double.valueOf(values.get("subTotal")));
                    cv.put("total", Double.valueOf(values.get("total")));
                    cv.put("taxTotal", Double.valueOf(values.get("taxTotal")));
                    // The estimateType column is filled from the map's "estimateId" key, not from
                    // an "estimateType" key.
                    cv.put("estimateType", values.get("estimateId"));
                    cv.put("tariffType", values.get("tariffType"));
                    cv.put("status", values.get("status"));
                    // When no row matches the three keys, the update changes zero rows and the
                    // method still returns normally.
                    sqliteDB.update("Estimates", cv, "edcidLogin=? AND edcid=? AND idEstimate=?", parametros);
                    break;
                case 2:
                    sqliteDB.delete("Estimates", "edcidLogin=? AND edcid=? AND idEstimate=?", parametros);
                    // Child rows are matched by the estimate id alone, without the login and job
                    // filters used for Estimates.
                    sqliteDB.delete("AutomaticTariffs_FRVPSelected", "estimateId=?", new String[]{id});
                    sqliteDB.delete("EstimatePackingDetail", "estimateDetailId=?", new String[]{id});
                    break;
            }
            // Reached only when the chosen action ran without an exception; without this call,
            // endTransaction discards the writes.
            sqliteDB.setTransactionSuccessful();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                // Checking inTransaction keeps endTransaction from being called when
                // beginTransaction itself failed.
                if(sqliteDB.inTransaction()){
                    sqliteDB.endTransaction();
                }
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns the name of the first CatalogBranches row for the login and job id, or an empty
     * string when none matches. With several matches, the row that comes first is not fixed,
     * because the query has no ORDER BY.
     */
    public String getBranches(String edcidLogin, String edcId) {
        String response = "";
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("CatalogBranches", null, "edcidLogin=? AND EDCID=?", new String[]{edcidLogin, edcId}, null, null, null);
        try{
            if(c != null){
                if(c.getCount() > 0){
                    if(c.moveToNext()){
                        response = c.getString(c.getColumnIndex("name"));
                    }
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(c != null && !c.isClosed()){
                c.close();
            }
        }
        return response;
    }

    /**
     * Returns the branch column of the first Jobs row with this EDCID. The match uses no login
     * filter, and an empty string means no row was found.
     */
    public String getBranchFromJob(String edcid) {
        String response = "";
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("Jobs",null,"EDCID=?",new String[]{edcid},null, null, null);
        try{
            if(c != null){
                if(c.getCount() > 0){
                    if(c.moveToNext()){
                        response = c.getString(c.getColumnIndex("branch"));
                    }
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(c != null && !c.isClosed()){
                c.close();
            }
        }
        return response;
    }

    /**
     * Builds one ItemPacking for each packing row of the estimate detail, joined to CatalogCartons
     * for the carton name. The inner join drops rows whose itemId has no carton in the catalog.
     * When nothing matches, the result is an empty list, not null.
     */
    public ArrayList<ItemPacking> getPackingDetail(String packingDetailId) {
        ArrayList<ItemPacking> packings = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        String sqlPackings = "select cc.name as name,ep.itemId as itemId, ep.quantity as quantity, \n" +
                "ep.price as price, ep.laborPrice as laborPrice, ep.subTotalPacking as subTotalPacking,ep.unpackQuantity as unpackQuantity,\n" +
                " ep.unpackLaborPrice as unpackLaborPrice, ep.subtotalUnpacking as subtotalUnpacking,ep.subtotal as subtotal, ep.tax as tax, ep.total as total from EstimatePackingDetail  ep\n" +
                "inner join CatalogCartons cc on ep.itemId = cc.id\n" +
                "where ep.estimateDetailId =?";
        // The column aliases in the SQL must match the names read below, because
        // getColumnIndexOrThrow throws IllegalArgumentException for an unknown name.
        Cursor c = sqliteDB.rawQuery(sqlPackings, new String[]{packingDetailId});
        try{
            if(c != null){
                if(c.getCount() > 0){
                    while(c.moveToNext()){
                        String name = c.getString(c.getColumnIndexOrThrow("name"));
                        String itemId = c.getString(c.getColumnIndexOrThrow("itemId"));
                        // Quantities are read as int and amounts as double; a NULL column reads as
                        // 0 in both cases.
                        int quantity = c.getInt(c.getColumnIndexOrThrow("quantity"));
                        double price = c.getDouble(c.getColumnIndexOrThrow("price"));
                        double laborPrice = c.getDouble(c.getColumnIndexOrThrow("laborPrice"));
                        double subTotalPacking = c.getDouble(c.getColumnIndexOrThrow("subTotalPacking"));
                        int unpackQuantity = c.getInt(c.getColumnIndexOrThrow("unpackQuantity"));
                        double unpackLaborPrice = c.getDouble(c.getColumnIndexOrThrow("unpackLaborPrice"));
                        double subtotalUnpacking = c.getDouble(c.getColumnIndexOrThrow("subtotalUnpacking"));
                        double subtotal = c.getDouble(c.getColumnIndexOrThrow("subtotal"));
                        double tax = c.getDouble(c.getColumnIndexOrThrow("tax"));
                        double total = c.getDouble(c.getColumnIndexOrThrow("total"));
                        packings.add(new ItemPacking(name, itemId, name, quantity, price, laborPrice, subTotalPacking, unpackQuantity, unpackLaborPrice, subtotalUnpacking, subtotal, tax, total));
                    }
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(c != null && !c.isClosed()){
                c.close();
            }
        }
        return packings;
    }

    /**
     * Returns the Schedule of the first Automatic_TariffSchedule row for the login, the tariff and
     * the value matched against the ZIP3 column, or an empty string when none matches. A caller
     * can pass the result to getTariffPacking, which filters on a Schedule column.
     */
    public String getTariffSchedule(String edcidLogin, String tariffId, String zip) {
        String schedule = "";
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("Automatic_TariffSchedule", null, "edcidLogin=? AND tariffId=? AND ZIP3=? ", new String[]{edcidLogin, tariffId, zip}, null, null, null);
        try{
            if(c != null){
                if(c.getCount() > 0){
                    if(c.moveToNext()){
                        schedule = c.getString(c.getColumnIndex("Schedule"));
                    }
                }
            }
        }catch(SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(c != null && !c.isClosed()){
                c.close();
            }
        }
        return schedule;
    }

    /**
     * Returns the unit price and the pack and unpack labor for one carton under a tariff and
     * schedule. It returns null when no row matches, so callers must check for null before using
     * the result.
     */
    public TariffPackingItem getTariffPacking(String edcidLogin, String tariffId, String cartonName, String schedule) {
        TariffPackingItem tariffPacking = null;
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("AutomaticTariffs_Packing", null, "edcidLogin=? AND tariffId=? AND CartonName =? AND Schedule =?", new String[]{edcidLogin, tariffId, cartonName, schedule}, null, null, null);
        try{
            if(c != null){
                if(c.getCount() > 0){
                    if(c.moveToNext()){
                        tariffPacking = new TariffPackingItem();
                        tariffPacking.setId(c.getString(c.getColumnIndex("Id")));
                        tariffPacking.setCartonName(c.getString(c.getColumnIndex("CartonName")));
                        tariffPacking.setPackLabor(c.getDouble(c.getColumnIndex("PackLabor")));
                        tariffPacking.setSchedule(c.getString(c.getColumnIndex("Schedule")));
                        tariffPacking.setUnitPrice(c.getDouble(c.getColumnIndex("UnitPrice")));
                        // Unpack labor is read from the column named unpack_labor, unlike the
                        // capitalized names of the other columns.
                        tariffPacking.setUnpackLabor(c.getDouble(c.getColumnIndex("unpack_labor")));
                    }
                }
            }
        }catch(SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(c != null && !c.isClosed()){
                c.close();
            }
        }
        return tariffPacking;
    }

    /**
     * Finds a tariff by its name within the login, not by id, and copies each listed column into a
     * TariffItem. It returns null when the name is not found. Flag-like columns such as isFullPack
     * and ShowFuelSurchargePercentage are read as ints.
     */
    public TariffItem getAutomaticTariffPerName(String edcidLogin, String tariffName) {
        TariffItem tariffItem = null;
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("Automatic_Tariff", null, "edcidLogin =? AND TariffName =? ", new String[]{edcidLogin, tariffName}, null, null, null);
        try{
            if( c != null ) {
                if (c.getCount() > 0) {
                    if (c.moveToNext()) {
                        tariffItem = new TariffItem();
                        tariffItem.setId(c.getString(c.getColumnIndex("Id")));
                        tariffItem.setName(c.getString(c.getColumnIndex("TariffName")));
                        tariffItem.setRateCycle(c.getString(c.getColumnIndex("RateCycle")));
                        tariffItem.setFuelSurcharge(c.getDouble(c.getColumnIndex("FuelSurcharge")));
                        tariffItem.setInsuranceSurcharge(c.getDouble(c.getColumnIndex("InsuranceSurcharge")));
                        tariffItem.setFrvpBase(c.getDouble(c.getColumnIndex("FRVPBase")));
                        tariffItem.setFrvpMinimun(c.getDouble(c.getColumnIndex("FRVPMinimun")));
                        tariffItem.setFrvpMaximun(c.getDouble(c.getColumnIndex("FRVPMaximun")));
                        tariffItem.setFrvpStorage(c.getDouble(c.getColumnIndex("FRVPStorage")));
                        tariffItem.setTariffType(c.getInt(c.getColumnIndex("TariffType")));
                        tariffItem.setLineHaulType(c.getInt(c.getColumnIndex("LinehaulType")));
                        tariffItem.setIsFullPack(c.getInt(c.getColumnIndex("isFullPack")));
                        tariffItem.setBasicFuelSurcharge(c.getInt(c.getColumnIndex("BasicFuelSurcharge")));
                        tariffItem.setMinWeight(c.getDouble(c.getColumnIndex("MinWeight")));
                        tariffItem.setFuelSurchargeValue(c.getDouble(c.getColumnIndex("FuelSurchargeValue")));
                        tariffItem.setMilesShuttleFactor(c.getInt(c.getColumnIndex("MilesShuttleFactor")));
                        tariffItem.setDestinationShuttleFactor(c.getDouble(c.getColumnIndex("DestinationShuttleFactor")));
                        tariffItem.setIntrastateDescription(c.getInt(c.getColumnIndex("intrastateDescription")));
                        tariffItem.setDeclareValueCalculated(c.getInt(c.getColumnIndex("DeclareValueCalculated")));
                        tariffItem.setFuelBunkerFee(c.getDouble(c.getColumnIndex("FuelBunkerFee")));
                        tariffItem.setShowFuelSurchargePercentage(c.getInt(c.getColumnIndex("ShowFuelSurchargePercentage")));
                    }
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(c != null && !c.isClosed()){
                c.close();
            }
        }
        return tariffItem;
    }

    /**
     * Runs the same AutomaticTariffs_Packing query as getTariffPacking and fills the same six
     * fields, so for equal arguments both return equal values, or both return null.
     */
    public TariffPackingItem getCompanyInfo(String edcidLogin, String tariffId, String cartonName, String schedule) {
        TariffPackingItem tariffPackingItem = null;
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("AutomaticTariffs_Packing", null, "edcidLogin=? AND tariffId=? AND CartonName =? AND Schedule =?", new String[]{edcidLogin, tariffId, cartonName, schedule}, null, null, null);
        try{
            if(c != null){
                if(c.getCount() > 0){
                    if(c.moveToNext()) {
                        tariffPackingItem = new TariffPackingItem();
                        tariffPackingItem.setId(c.getString(c.getColumnIndex("Id")));
                        tariffPackingItem.setCartonName(c.getString(c.getColumnIndex("CartonName")));
                        tariffPackingItem.setPackLabor(c.getDouble(c.getColumnIndex("PackLabor")));
                        tariffPackingItem.setSchedule(c.getString(c.getColumnIndex("Schedule")));
                        tariffPackingItem.setUnitPrice(c.getDouble(c.getColumnIndex("UnitPrice")));
                        tariffPackingItem.setUnpackLabor(c.getDouble(c.getColumnIndex("unpack_labor")));
                    }
                }
            }
        }catch(SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(c != null && !c.isClosed()){
                c.close();
            }
        }
        return tariffPackingItem;
    }
}
