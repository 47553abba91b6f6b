package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public class MoveDBHelper extends SQLiteOpenHelper {

    int i;

    //==================================================================================================================
    //=                                       Signature and initials                                                   =
    //==================================================================================================================
    public Cursor getSignatureInitialsFinal(String loginUserId, String edcid){
        Cursor cSignatureInitialsFinal;
        SQLiteDatabase db = getReadableDatabase();
        String selection= "edcidLogin=? AND edcid=?";
        String[] selectionArgs = new String[]{ loginUserId, edcid };

        cSignatureInitialsFinal = db.query("InventorySignatureFinal", null, selection, selectionArgs, null, null, null);

        //Get the count of the cursor
        if(cSignatureInitialsFinal != null){
            // Callers get null instead of an empty cursor. A cursor that is returned is open, and
            // the caller must close it.
            if(cSignatureInitialsFinal.getCount() > 0){
                return cSignatureInitialsFinal;
            }
        }
        return null;
    }

    //Gets the inventory items that have an itemId

    public Cursor getInventoryItem(String loginUserId, String edcid){
        Cursor cInventoryItem;
        SQLiteDatabase db = getReadableDatabase();
        // NOTNULL is the SQLite postfix form of IS NOT NULL. Together with <> '' it drops rows
        // whose itemId is empty or NULL.
        String selection= "edcidLogin=? AND edcid=? AND itemId <> '' AND itemId NOTNULL";
        String[] selectionArgs = new String[]{loginUserId, edcid};

        cInventoryItem = db.query("InventoryItem", null, selection, selectionArgs, null, null, null);

        //Get the count of the cursor
        if(cInventoryItem != null){
            if(cInventoryItem.getCount() > 0){
                return cInventoryItem;
            }
        }
        return null;
    }

    public void saveSignatureInitialsFinal(String loginUserId, String edcid, String initials, String note, String signatureName, int typeSaved){
        SQLiteDatabase db = getWritableDatabase();
        String whereClause;
        String[] whereArgs;
        ContentValues content;
        long result = 0;


        db.beginTransaction();

        whereClause= "edcidLogin=? AND edcid=?";
        whereArgs = new String[]{loginUserId, edcid};
        content = new ContentValues();

        // A typeSaved of 0 inserts a new row with signature set to "YES". A typeSaved of 1 updates
        // only the name, initials and note of the existing row. Any other value writes nothing.
        switch (typeSaved){
            case 0: //insert
                content.put("edcidLogin", loginUserId);
                content.put("edcid", edcid);
                content.put("signature", "YES");
                content.put("signatureName", signatureName);
                content.put("initials", initials);
                content.put("note", note);
                // insert returns the new row id, or -1 if the row could not be inserted. The value
                // is only logged.
                result = db.insert("InventorySignatureFinal", null, content);
                Log.d("MoveDBHelper", "save signature initials: " + result );
                break;
            case 1: //update
                content.put("signatureName", signatureName);
                content.put("initials", initials);
                content.put("note", note);
                // For an update, result is the number of rows changed, so 0 means no row matched
                // this login and edcid.
                result = db.update("InventorySignatureFinal", content, whereClause, whereArgs);
                Log.d("MoveDBHelper", "update signature initials: " + result);
                break;
            default:
                break;
        }
        //Set the successful operation of the transaction
        db.setTransactionSuccessful();
        //End The Transaction
        db.endTransaction();
    }

    //get the ItemConditions per conditionCode

    public Cursor getItemConditionsPerCode(String loginUserId, String conditionCode){
        Cursor cItemsCondition;
        SQLiteDatabase db = getReadableDatabase();
        String selection= "edcidLogin=? AND conditionCode=?";
        String[] selectionArgs = new String[]{loginUserId, conditionCode};

        cItemsCondition = db.query("ItemsCondition", null, selection, selectionArgs, null, null, null);

        //Get the count of the cursor
        if(cItemsCondition != null){
            if(cItemsCondition.getCount() > 0){
                return cItemsCondition;
            }
        }
        return null;
    }


    public Cursor getCatalogCarton(String loginUserId, String idCarton){
        Cursor cCatalogCarton;
        SQLiteDatabase db = getReadableDatabase();
        String selection= "edcidLogin=? AND ID=?";
        String[] selectionArgs = new String[]{loginUserId, idCarton };
        cCatalogCarton = db.query("CatalogCartons", null, selection, selectionArgs, null, null, null);
        try{
            // Returns null when no carton matches. If counting throws SQLiteException, the cursor
            // is returned anyway.
            if(cCatalogCarton.getCount() > 0){
                return cCatalogCarton;
            }else{
                return null;
            }
        }catch (SQLiteException sqle){
            sqle.printStackTrace();
            return cCatalogCarton;
        }finally {
            db.close();
        }

    }


//get the Catalog of item
    public Cursor getCatalogItem(String loginUserId, String idItem){
        Cursor cCatalogItem;
        SQLiteDatabase db = getReadableDatabase();
        String selection= "edcidLogin=? AND ID=?";
        String[] selectionArgs = new String[]{loginUserId, idItem };

        cCatalogItem = db.query("CatalogItem", null, selection, selectionArgs, null, null, null);
        try{
            // Returns null when no item matches. If counting throws SQLiteException, the cursor is
            // returned anyway.
            if(cCatalogItem.getCount() > 0){
                return cCatalogItem;
            }else{
                return null;
            }
        }catch (SQLiteException sqle){
            sqle.printStackTrace();
            return cCatalogItem;
        }finally {
            db.close();
        }

    }

    public Cursor getDamageLocationPerCode(String loginUserId, String damageLocationCode, String name){
        Cursor cDamageLocation;
        SQLiteDatabase db = getReadableDatabase();
        String selection= "edcidLogin=? AND damageLocationCode=? AND name=?";
        String[] selectionArgs = new String[]{loginUserId, damageLocationCode, name};

        // Ordering by name has no effect on the result, because name is fixed by the filter.
        cDamageLocation = db.query("DamageLocation", null, selection, selectionArgs, null, null, "name ASC");

        //Get the count of the cursor
        if(cDamageLocation != null){
            if(cDamageLocation.getCount() > 0){
                return cDamageLocation;
            }
        }
        return null;
    }


    //==================================================================================================================
    //=                                                  Estimates Screen                                              =
    //==================================================================================================================

    public int getEstimatedSent(String loginUserId, String edcid, String idEstimate){

         Cursor cursor;
         SQLiteDatabase db = getReadableDatabase();
         int records = 0;

         String selection= "edcidLogin=? AND edcid=? AND idEstimate=? AND sentEstimate=?";
         String[] whereClause = new String[]{loginUserId, edcid, idEstimate, "YES"};

         cursor = db.query("Estimates",null, selection, whereClause, null, null, null, null);

                if(cursor != null){
                    if(cursor.getCount() > 0){
                        // Every pass assigns the same count, so records ends up as the number of
                        // estimates marked sentEstimate = "YES", or 0 when there are none.
                        while (cursor.moveToNext()){
                            records = cursor.getCount();
                        }

                        cursor.close();
                    }
                }

         return records;
    }

    public String getTypeTariffName(String loginUserId, String edcid){

        Cursor cursor;
        SQLiteDatabase db = getReadableDatabase();
        // "None" is returned when no row is found. Callers compare against this exact text, so a
        // real name of "None" cannot be told apart from a missing one.
        String returnValues="None";
        // Rows flagged deleted are left out, so a soft-deleted tariff type yields "None".
        String selection= "edcidLogin=? AND EDCID=? and deleted=0";
        String[] whereClause = new String[]{loginUserId, edcid};

        cursor = db.query("CatalogsType",null, selection, whereClause, null, null, null);

        if(cursor != null){
            if(cursor.getCount() > 0){
                // Only the first matching row is read. The query has no ordering, so if several
                // rows match, which one is read is not fixed.
                if (cursor.moveToNext()){
                    // getColumnIndex returns -1 when the column is absent, and reading index -1
                    // throws, so the table must have a name column.
                    returnValues = cursor.getString(cursor.getColumnIndex("name"));
                }

            }
        }
        return returnValues;
    }


    //get the categories for an estimate
    public Cursor getEstimateCategories(String loginUserId){

        Cursor cCatalogCategories;
        SQLiteDatabase db = getReadableDatabase();
        String selection= "edcidLogin=?";
        String[] selectionArgs = new String[]{loginUserId };

        cCatalogCategories = db.query("CatalogCategories", null, selection, selectionArgs, null, null, null);

        // Unlike the other cursor getters, this returns the cursor even when it has no rows, so
        // callers must check its count.
        return cCatalogCategories;
    }

    public double getSubtotalCategoryId(String edcid, String estimatedId, String categoryId){
        Cursor cursor;
        SQLiteDatabase db = getReadableDatabase();
        DecimalFormat formatDecimal = new DecimalFormat("######0.00");
        // The formatter is pinned to Locale.US so it always writes '.' as the decimal separator,
        // which Double.parseDouble needs; a default-locale formatter could write ',' and make the
        // parse fail.
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        formatter.applyPattern("######0.00");

        //Sums the subtotals of the items of the category
        String whereClause = "edcid=? AND estimatedId=? AND categoryId=?";
        String[] whereArgs = new String[]{edcid, estimatedId, categoryId};

        cursor = db.query("EstimatedItemDetail", null, whereClause, whereArgs, null, null, null);
        double returnValues = 0.0;

        try {
            if(cursor != null){
                if(cursor.getCount() > 0){
                    while(cursor.moveToNext()){
                        // Each subtotal is rounded to two decimals before it is added, so the sum
                        // is a sum of rounded values. For example, rows of 1.234 and 2.236 add up
                        // as 1.23 + 2.24 = 3.47.
                        returnValues = returnValues + Double.parseDouble(formatter.format(cursor.getDouble(cursor.getColumnIndex("subtotal"))));
                    }
                }
            }
        }catch (SQLException sqle){
            sqle.printStackTrace();
        }finally{
            if(cursor != null )
                if(!cursor.isClosed())
                    cursor.close();
        }

        return returnValues;
    }

    public void crudEstimated(String loginUserId, String edcid, String idEstimate, HashMap<String,String> hashValues, int estimatedStatus){
        SQLiteDatabase db = getWritableDatabase();
        String whereClause;
        String[] whereArgs;
        ContentValues content;
        long result = 0;

        db.beginTransaction();
        whereClause = "edcidLogin=? AND edcid=? AND idEstimate=?";
        whereArgs = new String[]{loginUserId, edcid, idEstimate};
        content = new ContentValues();

        switch (estimatedStatus){
            // Removes the estimate and its dependent rows inside one transaction. The FRVP and
            // packing rows are matched only by the estimate id, with no login filter.
            case 2: //delete
                //Delete estimate related to this estimateId
                db.delete("Estimates", whereClause, whereArgs);
                //Delete referenced FVRP and Packing Details
                db.delete("AutomaticTariffs_FRVPSelected", "estimateId=?", new String[]{idEstimate});
                // Packing detail rows use the estimate id as their estimateDetailId.
                db.delete("EstimatePackingDetail", "estimateDetailId=?", new String[]{idEstimate});

                break;
            case 1: //update
                // Every numeric key must be present and parse as a double. If a value is null or
                // not a number, Double.valueOf throws and the exception leaves this method before
                // the transaction is marked successful.
                content.put("estimatedWeight", Double.valueOf(hashValues.get("estimatedWeight")));
                content.put("totalCubicFeet", Double.valueOf(hashValues.get("totalCubicFeet")));
                content.put("totalPacking", Double.valueOf(hashValues.get("totalPacking")));
                content.put("subTotal", Double.valueOf(hashValues.get("subTotal")));
                content.put("total", Double.valueOf(hashValues.get("total")));
                content.put("taxTotal",Double.valueOf(hashValues.get("taxTotal")));

                // The estimateType column is filled from the map key "estimateId", not from a key
                // named "estimateType".
                content.put("estimateType", hashValues.get("estimateId"));
                content.put("tariffType", hashValues.get("tariffType"));
                content.put("status",  hashValues.get("status"));

                result = db.update("Estimates", content, whereClause, whereArgs);
                Log.d("MoveDBHelper", "update estimate: " + result);
                break;
        }

        // Any status other than 1 or 2 matches no case and commits an empty transaction.
        db.setTransactionSuccessful();
        db.endTransaction();

    }

    //get EstimateType
    public String getEstimateTypeId(String loginUserId, String name){

        Cursor cursor;
        SQLiteDatabase db = getReadableDatabase();
        // Returns the EDCID of the estimate type with this name, or "None" when no row matches.
        String returnValues="None";
        String selection= "edcidLogin=? AND name=?";
        String[] whereClause = new String[]{loginUserId, name};

        cursor = db.query("CatalogEstimate",null, selection, whereClause, null, null, null);

        try{

            if(cursor != null){
                if(cursor.getCount() > 0){
                    if (cursor.moveToNext()){
                        returnValues = cursor.getString(cursor.getColumnIndex("EDCID"));
                    }

                }
            }

        }catch(SQLException sqle){
            sqle.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }

        return returnValues;
    }

    //get Estimated per EDCID
    public Cursor getEstimatedPerEDCID(String loginUserId, String edcid){
        Cursor cEstimated;
        SQLiteDatabase db = getReadableDatabase();
        String selection= "edcidLogin=? AND edcid=?";
        String[] selectionArgs = new String[]{loginUserId, edcid  };

        cEstimated = db.query("Estimates", null, selection, selectionArgs, null, null, null, null);

        //Get the count of the cursor
        if(cEstimated != null){
            if(cEstimated.getCount() > 0){
                return cEstimated;
            }
        }

        return null;
    }

    //get the Estimate Type name
    public String getEstimateTypeName(String loginUserId, String edcid){

        Cursor cursor;
        SQLiteDatabase db = getReadableDatabase();
        // Reverse of getEstimateTypeId: looks up the name by EDCID, with "None" when no row
        // matches.
        String returnValues="None";
        String selection= "edcidLogin=? AND EDCID=?";
        String[] whereClause = new String[]{loginUserId, edcid};

        cursor = db.query("CatalogEstimate",null, selection, whereClause, null, null, null);

        if(cursor != null){
            if(cursor.getCount() > 0){
                if (cursor.moveToNext()){
                    returnValues = cursor.getString(cursor.getColumnIndex("name"));
                }

            }
        }
        return returnValues;
    }

    //get Type tariff
    public String getTypeTariffId(String loginUserId, String name){
        Cursor cursor;
        SQLiteDatabase db = getReadableDatabase();
        String returnValues="None";
        // Looks up the id of a tariff type by name, skipping deleted rows. Returns "None" when
        // nothing matches.
        String selection= "edcidLogin=? AND name=? and deleted=0";
        String[] whereClause = new String[]{loginUserId, name};

        cursor = db.query("CatalogsType",null, selection, whereClause, null, null, null);

        if(cursor != null){
            if(cursor.getCount() > 0){
                if (cursor.moveToNext()){
                    returnValues = cursor.getString(cursor.getColumnIndex("EDCID"));
                }

            }
        }
        return returnValues;
    }

    public Cursor getCartonPrice(String loginUserId, String idCarton, String tariffTypeId, String branchId){
        Cursor estimatePriceCarton;
        SQLiteDatabase db = getReadableDatabase();

        // Matches the price of one carton for a single branch id and tariff type. Returns null
        // when there is no row.
        String selection= "edcidLogin=? AND cartonId=? AND tariffTypeId=? AND branchId=?";
        String[] selectionArgs = new String[]{loginUserId , idCarton, tariffTypeId, branchId};

        estimatePriceCarton = db.query("CartonPrices", null, selection, selectionArgs, null, null, null);

        //Get the count of the cursor
        if(estimatePriceCarton != null){

            if(estimatePriceCarton.getCount() > 0){
                return estimatePriceCarton;
            }
        }
        return null;
    }

    public Cursor getCartonPriceName(String loginUserId, String idCarton,String tariffTypeId, String branchName){
        Cursor estimatePriceCarton;
        SQLiteDatabase db = getReadableDatabase();

        String selection= "edcidLogin=? AND cartonId=? AND tariffTypeId=? AND branchName=?";
        // Only prices whose branchName is "All" are matched.
        String[] selectionArgs = new String[]{loginUserId , idCarton, tariffTypeId, "All"};

        estimatePriceCarton = db.query("CartonPrices", null, selection, selectionArgs, null, null, null);

        //Get the count of the cursor
        if(estimatePriceCarton != null){

            if(estimatePriceCarton.getCount() > 0){
                return estimatePriceCarton;
            }
        }
        return null;
    }

    public Cursor existsPackingDetail(String idEstimateDetail, String itemId){
        Cursor existPackingDetail;
        SQLiteDatabase db = getReadableDatabase();

        String selection= "estimateDetailId=? AND itemId=?" ;
        String[] selectionArgs = new String[]{ idEstimateDetail, itemId };

        // Returns the open cursor for the single packing line of this estimate detail and item, or
        // null when there is none.
        existPackingDetail =  db.query("EstimatePackingDetail", null, selection, selectionArgs, null, null, null, null);

        //Get the count of the cursor
        if(existPackingDetail != null){

            if(existPackingDetail.getCount() > 0){
                return existPackingDetail;
            }
        }

        return null;
    }

    public void updatePackingDetailEstimate (String idEstimateDetail, String itemId, HashMap<String, String> hashText, String status){
        SQLiteDatabase db = getWritableDatabase();

        String whereClause;
        String[] whereArgs;
        ContentValues content;

        db.beginTransaction();

        whereClause= "estimateDetailId=? AND itemId=?";
        whereArgs = new String[]{ idEstimateDetail, itemId};

        UUID.randomUUID().toString();
        content = new ContentValues();

        // unpackQuantity is written only when status is "dialog"; for other statuses the stored
        // value stays as it was. A null status throws here.
        if(status.equals("dialog")){
            content.put("unpackQuantity", Double.valueOf(hashText.get("unpackQuantity")));
        }

        // All of these keys must hold numeric strings, because a missing or non-numeric value
        // throws from Double.valueOf.
        content.put("quantity", Double.valueOf(hashText.get("quantity")));
        content.put("price", Double.valueOf(hashText.get("price")));
        content.put("laborPrice", Double.valueOf(hashText.get("laborPrice")));
        content.put("subTotalPacking", Double.valueOf(hashText.get("subTotalPacking")));
        content.put("unpackLaborPrice", Double.valueOf(hashText.get("unpackLaborPrice")));
        content.put("subtotalUnpacking", Double.valueOf(hashText.get("subtotalUnpacking")));
        content.put("subtotal", Double.valueOf(hashText.get("subtotal")));
        content.put("tax", Double.valueOf(hashText.get("tax")));
        content.put("total", Double.valueOf(hashText.get("total")));

        db.update("EstimatePackingDetail", content, whereClause, whereArgs);

        db.setTransactionSuccessful();
        db.endTransaction();
    }
    //Function to know if there is a fullpack list of items in the estimate
    public boolean existsPackingFullpackEstimate(String idEstimateDetail){
        Cursor existPackingFullPack;
        SQLiteDatabase db = getReadableDatabase();

        // 'FULLPACK' is a reserved itemId that marks a packing line covering the whole estimate.
        // The finally block closes the cursor after either return.
        String selection= "estimateDetailId=? and itemId='FULLPACK'" ;
        String[] selectionArgs = new String[]{ idEstimateDetail };

        existPackingFullPack = db.query("EstimatePackingDetail", null, selection, selectionArgs, null, null, null);
        try{
            if(existPackingFullPack != null){
                if(existPackingFullPack.getCount() > 0){
                    return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }catch (SQLiteException sqle){
            sqle.printStackTrace();
            return  false;
        }finally {
            if(existPackingFullPack != null && !existPackingFullPack.isClosed())
                existPackingFullPack.close();
        }
    }
    //Function to know if there is a full unpack list of items in the estimate
    public boolean existsPackingFullUnPackEstimate(String idEstimateDetail){
        Cursor existPackingFullUnPack;
        SQLiteDatabase db = getReadableDatabase();

        // Same check as the FULLPACK one, for the reserved 'FULLUNPACK' itemId.
        String selection= "estimateDetailId=? and itemId='FULLUNPACK'" ;
        String[] selectionArgs = new String[]{ idEstimateDetail };
        existPackingFullUnPack = db.query("EstimatePackingDetail", null, selection, selectionArgs, null, null, null);
        try{
            if(existPackingFullUnPack != null){
                if(existPackingFullUnPack.getCount() > 0){
                    return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }catch (SQLiteException sqle){
            sqle.printStackTrace();
            return  false;
        }finally {
            if(existPackingFullUnPack != null && !existPackingFullUnPack.isClosed())
                existPackingFullUnPack.close();
        }



    }
    //Returns the total of the FULLPACK packing detail of a selected Estimate
    public double getTotalFullpack(String idEstimateDetail){

        Cursor cEstimatedPackingDetail;
        SQLiteDatabase db = getReadableDatabase();
        double totalShipment=0.0;

        //Queries the EstimatePackingDetail for the FULLPACK item
        String selection= "estimateDetailId=? and itemId='FULLPACK'" ;
        String[] selectionArgs = new String[]{ idEstimateDetail };

        cEstimatedPackingDetail = db.query("EstimatePackingDetail", null, selection, selectionArgs, null,null, null);

        try{
            if(cEstimatedPackingDetail != null){
                if(cEstimatedPackingDetail.getCount() > 0){
                    // Reads the total of the first FULLPACK row; the result is 0.0 when there is
                    // none.
                    if(cEstimatedPackingDetail.moveToNext()){
                        totalShipment = cEstimatedPackingDetail.getDouble(cEstimatedPackingDetail.getColumnIndex("total"));
                    }
                }
            }
        }catch (SQLiteException sqle){
            sqle.printStackTrace();
        }finally {
            if(cEstimatedPackingDetail != null)
                cEstimatedPackingDetail.close();
        }

        return totalShipment;
    }

    //Returns the total of the FULLUNPACK packing detail of a selected Estimate
    public double getTotalFullUnPack(String idEstimateDetail){

        Cursor cEstimatedPackingDetail;
        SQLiteDatabase db = getReadableDatabase();
        double totalShipment=0.0;

        //Queries the EstimatePackingDetail for the FULLUNPACK item
        String selection= "estimateDetailId=? and itemId='FULLUNPACK'" ;
        String[] selectionArgs = new String[]{ idEstimateDetail };

        cEstimatedPackingDetail = db.query("EstimatePackingDetail", null, selection, selectionArgs, null,null, null);

        try{
            if(cEstimatedPackingDetail != null){
                if(cEstimatedPackingDetail.getCount() > 0){
                    // Reads the total of the first FULLUNPACK row; the result is 0.0 when there is
                    // none.
                    if(cEstimatedPackingDetail.moveToNext()){
                        totalShipment = cEstimatedPackingDetail.getDouble(cEstimatedPackingDetail.getColumnIndex("total"));
                    }
                }
            }
        }catch (SQLiteException sqle){
            sqle.printStackTrace();
        }finally {
            if(cEstimatedPackingDetail != null)
                cEstimatedPackingDetail.close();
        }

        return totalShipment;
    }

    public double getTotalTaxCategoryId(String loginUserId, String estimatedId, String categoryId){

        Cursor cursor;
        SQLiteDatabase db = getReadableDatabase();

        //Sums the taxes of the items of the category
        String whereClause =  "edcid=? AND estimatedId=? AND categoryId=?";
        String[] whereArgs = new String[]{loginUserId, estimatedId, categoryId};
        double returnValues = 0.0;
        double tax = 0.0;
        double price = 0.0;
        int qtySource1 = 0;
        int qtySource2 = 0;
        double priceItems = 0.0;
        double taxWeights = 0.0;

        //Query for the items of the estimate and category
        cursor = db.query("EstimatedItemDetail", null, whereClause, whereArgs, null, null, null);

        try{
            if(cursor != null) {
                if (cursor.getCount() > 0){
                    while (cursor.moveToNext()){
                        tax = cursor.getDouble(cursor.getColumnIndex("tax"));
                        price = cursor.getDouble(cursor.getColumnIndex("price"));
                        qtySource1 = cursor.getInt(cursor.getColumnIndex("qtySource1"));
                        qtySource2 = cursor.getInt(cursor.getColumnIndex("qtySource2"));

                        // The tax column holds a percentage, so this is the tax on one unit. For
                        // example, price 50 and tax 8 give 4.0.
                        priceItems = (price) *  (tax / 100);
                        // The row's tax counts once for each unit from both quantity sources. For
                        // example, qtySource1 = 2 and qtySource2 = 1 give a weight of 3, so the
                        // row above adds 4.0 * 3 = 12.0.
                        taxWeights = qtySource1 + qtySource2;
                        returnValues = returnValues + priceItems * taxWeights;

                    }
                }
            }
        }catch(SQLException sqle){
            sqle.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return returnValues;
    }

    //Gets the items and itemdetail acording the category selected
    public Cursor getEstimateItemCategories(String loginUserId, String estimatedId, String categoryId){

        Cursor cursor;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cReturnValues;

        //Query for the items per estimate
        String selection = "edcid=? AND estimatedId=? AND categoryId=?";
        String[] selectionArgs = new String[]{loginUserId, estimatedId, categoryId};

        cursor = db.query("EstimatedItemDetail", null, selection, selectionArgs, null, null, "itemId ASC");

        //Get the count of the cursor
        if(cursor != null){
            // Rows come back sorted by itemId. The result is null when the estimate has no items
            // in the category.
            if(cursor.getCount() > 0){
                cReturnValues = cursor;
            }else{
                cReturnValues = null;
            }

        }else{
            cReturnValues = null;
        }

        return cReturnValues;
    }

    //Gets the name of a catalog description by its EDCID
    public String getCategoryItemNameForId(String loginUserId, String EDCID){

        Cursor cursor;
        SQLiteDatabase db = getReadableDatabase();

        //Gets the category description
        String whereClause = "edcidLogin=? AND EDCID=?";
        String[] whereArgs = new String[]{loginUserId, EDCID};
        // An empty string, rather than "None", means no description was found.
        String returnValues = "";

        cursor = db.query("CatalogDescription", null, whereClause, whereArgs, null, null, null);
        try{
            if(cursor != null){
                if(cursor.getCount() > 0){
                    if (cursor.moveToNext()){
                        returnValues = cursor.getString(cursor.getColumnIndex("name"));
                    }

                }
            }
        }catch(SQLiteException sqle){
            sqle.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed())
            cursor.close();
        }

        return returnValues;
    }

    public void updateNoteEstimate(String loginUserId, String edcid, String idEstimate,String notes){
        SQLiteDatabase db = getWritableDatabase();
        String[] whereArgs;
        ContentValues content;
        db.beginTransaction();

        // Only the notes column of the matched estimate changes.
        String whereClause= "edcidLogin=? AND edcid=? AND idEstimate=?";
        whereArgs = new String[]{loginUserId, edcid, idEstimate};

        content = new ContentValues();
        content.put("notes", notes);
        db.update("Estimates", content, whereClause, whereArgs);

        db.setTransactionSuccessful();

        //End the transaction
        db.endTransaction();

    }

    //===============================================================================================
    //=                                      Automatic Tariffs                                      =
    //===============================================================================================

    //Returns the id of the automatic tariff with the given name
    public String getAutomaticTariffId(String loginUserId, String tariffName){
        Cursor cursor;
        SQLiteDatabase db = getReadableDatabase();
        // This lookup returns a lowercase "none" when nothing matches, unlike the "None" used by
        // the catalog lookups.
        String tariffId= "none";
        String selection= "edcidLogin =? AND TariffName =? ";
        String[] whereClause = new String[]{loginUserId, tariffName};

        cursor = db.query("Automatic_Tariff",null, selection, whereClause, null, null, null);
        try{
            if(cursor != null){
                if(cursor.getCount() > 0){
                    if (cursor.moveToNext()){
                        tariffId = cursor.getString(cursor.getColumnIndex("Id"));
                    }
                }
            }
        }catch (SQLiteException sqle){
            sqle.printStackTrace();
        }
        finally {
            if(cursor != null)
                cursor.close();
        }

        return tariffId;
    }

    //get the Tariff FRVP
    public String getTariffFRVPLocalId(String loginUserId){
        Cursor cursor;
        SQLiteDatabase database = getReadableDatabase();
        // The first FRVP row for the login supplies the tariff id; "none" is returned when there
        // is no row.
        String tariffFRVP = "none";
        String selection= "edcidLogin=?";
        String[] whereClause = new String[]{loginUserId};

        cursor = database.query("AutomaticTariffs_FRVP", null, selection, whereClause, null, null, null);
        try {
            if(cursor != null){
                if(cursor.getCount() > 0){
                    if (cursor.moveToNext()){
                        tariffFRVP = cursor.getString(cursor.getColumnIndex("tariffId"));
                    }
                }
            }
        }catch (SQLiteException sqle){
            sqle.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return tariffFRVP;
    }

    public Cursor getProtectionLocalDeclaredValue(String loginUserId, String tariffId){
        Cursor cursorFRPV;
        SQLiteDatabase db = getReadableDatabase();

        String selection= "edcidLogin =? AND tariffId=?";
        String[] selectionArgs = new String[]{loginUserId, tariffId };

        // Returns local protection rows for the tariff, or null when there are none.
        cursorFRPV = db.query("AutomaticTariffs_ProtectionLocal", null, selection, selectionArgs, null, null, null);

        //Get the count of the cursor
        if(cursorFRPV != null){
            if(cursorFRPV.getCount() > 0){
                return cursorFRPV;
            }
        }
        return null;
    }

    //Get the Protection per DeclaredValue
    public Cursor getProtectionDeclaredValue(String loginUserId, String tariffId){

        Cursor cursorFRPV;
        SQLiteDatabase db = getReadableDatabase();

        String selection= "edcidLogin =? AND tariffId =?";
        String[] selectionArgs = new String[]{loginUserId, tariffId};

        // Returns protection rows for the tariff, or null when there are none.
        cursorFRPV = db.query("AutomaticTariffs_Protection", null, selection, selectionArgs, null, null, null);

        //Get the count of the cursor
        if(cursorFRPV != null){
            if(cursorFRPV.getCount() > 0){
                return cursorFRPV;
            }
        }
        return null;
    }

}
