package com.zalvevel.movecoordinator.utilities.estimate_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Each method opens its own database handle from the helper and closes it before returning. The
 * handle is stored in a shared field that every call overwrites.
 */
public class EstimateFunctionReport {

    private SQLiteDatabase sqliteDB;
    private MoveDBHelper db;

    /**
     * Returns the first service matching login, tariff and SPName, or null when none matches or a
     * SQLiteException is caught. Location and zipcode are always set to "0" rather than read from
     * the row.
     */
    public TariffServiceItem getSPNameService(String edcidLogin
            , String tariffId, String spName) {
        Cursor cursor = null;
        TariffServiceItem tariffServiceItem = null;
        sqliteDB = db.getReadableDatabase();
        cursor = sqliteDB.query("Automatic_TariffsServices"
                , null, "edcidLogin=? AND tariffId=? AND SPName=?"
                , new String[]{edcidLogin, tariffId,spName}, null, null, null);
        try{
            // A null or empty cursor leaves the result null.
            if(cursor != null && cursor.getCount()>0){
                while (cursor.moveToNext()){
                    tariffServiceItem = new TariffServiceItem();
                    tariffServiceItem.setEdcid(edcidLogin);
                    tariffServiceItem.setTariffId(tariffId);
                    tariffServiceItem.setId(cursor.getString(cursor.getColumnIndex("Id")));
                    tariffServiceItem.setServiceName(cursor.getString(cursor.getColumnIndex("ServiceName")));
                    tariffServiceItem.setServiceType(cursor.getInt(cursor.getColumnIndex("ServiceType")));
                    tariffServiceItem.setSpname(cursor.getString(cursor.getColumnIndex("SPName")));
                    tariffServiceItem.setPrice(cursor.getDouble(cursor.getColumnIndex("Price")));
                    tariffServiceItem.setLocationType(cursor.getString(cursor.getColumnIndex("LocationType")));
                    tariffServiceItem.setLocation("0");
                    tariffServiceItem.setDay(cursor.getInt(cursor.getColumnIndex("AskLocation")));
                    tariffServiceItem.setMiles(cursor.getInt(cursor.getColumnIndex("AskLocation")));
                    tariffServiceItem.setWeight(cursor.getInt(cursor.getColumnIndex("AskLocation")));
                    tariffServiceItem.setHours(cursor.getInt(cursor.getColumnIndex("AskLocation")));
                    tariffServiceItem.setDiscount(cursor.getInt(cursor.getColumnIndex("AskDiscount")));
                    tariffServiceItem.setZipcode("0");
                    tariffServiceItem.setOvertime(cursor.getInt(cursor.getColumnIndex("AskOvertime")));
                    tariffServiceItem.setOvertime_factor(cursor.getDouble(cursor.getColumnIndex("OvertimeFactor")));
                    tariffServiceItem.setShowReference(cursor.getInt(cursor.getColumnIndex("ShowReference")));
                    // Only the first matching row is used. The query has no ordering, so with
                    // several matches the chosen row is not fixed.
                    break;
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return tariffServiceItem;
    }

    /**
     * Returns one entry per bulky-item detail joined to its catalog item. The list is empty when
     * nothing matches, and may hold only the rows read before a SQLiteException.
     */
    public List<EstimateBulkyItem> getBulkyItemsToService(String edcidLogin
            , String edcid){
        Cursor cursor = null;
        List<EstimateBulkyItem> list = new ArrayList<EstimateBulkyItem>();
        sqliteDB = db.getReadableDatabase();
        // The table column is spelled "lenght", and the read below uses the same spelling, so both
        // must change together.
        final String query = "select dib.itemId, ci.name, dib.roomId, dib.cubicFeet, " +
                "dib.lenght, dib.width, dib.height " +
                "from " + "CatalogItem" + " ci\n" +
                "inner join " + "DetailsItemBulky" + " dib on dib.itemId = ci.id\n" +
                "where ci.edcidLogin =? and dib.edcid = ?\n";
        // Only the SQL text is logged; the bound login and edcid values are not.
        Log.d("EstimateFunctionReport", "Query: " + query);
        cursor = sqliteDB.rawQuery(query
                , new String[]{edcidLogin, edcid});
        try{
            if(cursor != null && cursor.getCount()>0){
                while (cursor.moveToNext()){
                    String itemId = cursor.getString(cursor.getColumnIndex("itemId"));
                    String itemName = cursor.getString(cursor.getColumnIndex("name"));
                    String roomId = cursor.getString(cursor.getColumnIndex("roomId"));
                    double cubicFeert = cursor.getDouble(cursor.getColumnIndex("cubicFeet"));
                    int length = cursor.getInt(cursor.getColumnIndex("lenght"));
                    int width = cursor.getInt(cursor.getColumnIndex("width"));
                    int height = cursor.getInt(cursor.getColumnIndex("height"));

                    EstimateBulkyItem estimateBulkyItem = new EstimateBulkyItem();
                    estimateBulkyItem.setEdcid(edcid);
                    estimateBulkyItem.setItemId(itemId);
                    estimateBulkyItem.setRoomId(roomId);
                    estimateBulkyItem.setItemName(itemName);
                    estimateBulkyItem.setCubic_feet(cubicFeert);
                    estimateBulkyItem.setHeight(height);
                    estimateBulkyItem.setLength(length);
                    estimateBulkyItem.setWidth(width);
                    list.add(estimateBulkyItem);
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return list;
    }

    public void crudSaveServices(String edcidLogin, SaveServiceItem saveServiceItem, int action){
        sqliteDB = db.getWritableDatabase();
        ContentValues values = new ContentValues();
        try{
            sqliteDB.beginTransaction();
            // Only action 0 writes anything; any other value commits an empty transaction.
            if (action == 0){//Guardar
                // A fresh UUID is generated on every call, so saving the same service twice
                // inserts a second row rather than replacing the first.
                String idSaveService = UUID.randomUUID().toString();
                values.put("edcidLogin", edcidLogin);
                values.put("edcid", saveServiceItem.getEdcid());
                values.put("tariffId", saveServiceItem.getTariffId());
                values.put("Id", idSaveService);
                values.put("ServiceId", saveServiceItem.getServiceId());
                values.put("ServiceName", saveServiceItem.getServiceName());
                values.put("ServiceType", saveServiceItem.getServiceType());
                values.put("SPName", saveServiceItem.getSpname());
                values.put("Price", saveServiceItem.getPrice());
                values.put("LocationType", saveServiceItem.getLocationType());
                values.put("AskLocation", saveServiceItem.getLocation());
                values.put("Days", saveServiceItem.getDay());
                values.put("Miles", saveServiceItem.getMiles());
                values.put("Weight", saveServiceItem.getWeight());
                values.put("Hours", saveServiceItem.getHours());
                values.put("Discount", saveServiceItem.getDiscount());
                values.put("ZipCode", saveServiceItem.getZipcode());
                values.put("Overtime", saveServiceItem.getOvertime());
                values.put("OvertimeFactor", saveServiceItem.getOvertime_factor());
                values.put("_Action", saveServiceItem.getAction());
                values.put("ValueOfItem", saveServiceItem.getValue_of_item());
                sqliteDB.insert("Automatic_SaveService", null, values);
            }
            // Without marking the transaction successful, endTransaction rolls the insert back.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }

    }

    /**
     * Deletes every saved-service row matching all four keys. edcidUserlogin is matched against
     * the edcid column.
     */
    public void deleteBulkyItemToService(String edcidLogin, String edcidUserlogin
            , String tariffId, String spName){
        String conditional = "edcidLogin=? AND edcid=? AND tariffId=? AND SPName=?";
        sqliteDB = db.getWritableDatabase();
        try{
            sqliteDB.beginTransaction();
            sqliteDB.delete("Automatic_SaveService", conditional
                    , new String[]{edcidLogin, edcidUserlogin, tariffId, spName});
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * This table uses different column names from Automatic_SaveService: edcid_login, estimatedId
     * and spname.
     */
    public void deleteBulkyItemOfLocal(String edcidLogin, String edcidUserLogin, String estimateId, String spName){
        String conditional = "edcid_login=? AND edcid=? " +
                "AND estimatedId=? AND spname=?";
        sqliteDB = db.getWritableDatabase();
        try{
            sqliteDB.beginTransaction();
            sqliteDB.delete("EstimatedItemDetail", conditional
                    , new String[]{edcidLogin, edcidUserLogin, estimateId, spName});
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * True when at least one tariff row has this name for the login; duplicates do not change the
     * result.
     */
    public boolean isAutomaticTariff(String edcidLogin, String tariffName){
        boolean exists = false;
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();
        cursor = sqliteDB.query("Automatic_Tariff", null,
                "edcidLogin=? AND TariffName=?", new String[]{edcidLogin, tariffName}
                ,null, null, null);
        try{
            if(cursor != null && cursor.getCount()>0){
                exists = true;
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return exists;
    }

    /**
     * Returns the EDCID of the first matching catalog description, or an empty string when none
     * matches. The catch takes android.database.SQLException, which also covers SQLiteException.
     */
    public String existBulkyItemLocal(String edcid, String categoryId, String name){
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();
        String catalogItemId = "";
        cursor = sqliteDB.query("CatalogDescription", null
                , "edcidLogin=? AND categoryId=? AND name=?"
                ,new String[]{edcid, categoryId, name}
                , null, null, null);
        try{
            if (cursor != null && cursor.getCount()>0){
                while (cursor.moveToNext()){
                    catalogItemId = cursor.getString(cursor.getColumnIndex("EDCID"));
                    break;
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return catalogItemId;
    }

    /**
     * Returns the EDCID of the first category with this name for the login, or an empty string
     * when none matches.
     */
    public String getCategoryIdByName(String edcid, String categoryName){
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();
        String categoryId = "";
        cursor = sqliteDB.query("CatalogCategories", null
                , "edcidLogin=? AND name=?"
                ,new String[]{edcid, categoryName}
                ,null, null, null);
        try{
            if(cursor != null && cursor.getCount()>0){
                while (cursor.moveToNext()){
                    categoryId = cursor.getString(cursor.getColumnIndex("EDCID"));
                    break;
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return categoryId;
    }

    /**
     * Every numeric entry is parsed with Double.valueOf before the transaction begins, so a
     * missing or non-numeric value throws NullPointerException or NumberFormatException to the
     * caller. The map key "estimateId" is written to the column "estimatedId".
     */
    public void crudEstimateItemDetail(HashMap<String, String> hashMap
            , int action){
        sqliteDB = db.getWritableDatabase();
        String idEDCID = UUID.randomUUID().toString();
        ContentValues contentValues = new ContentValues();
        contentValues.put("edcid_login", hashMap.get("edcidLogin"));
        contentValues.put("edcid", hashMap.get("edcid"));
        contentValues.put("id", idEDCID);
        contentValues.put("parentId", hashMap.get("parentId"));
        contentValues.put("estimatedId", hashMap.get("estimateId"));
        contentValues.put("categoryId", hashMap.get("categoryId"));
        contentValues.put("itemId", hashMap.get("itemId"));
        contentValues.put("qtySource1", Double.valueOf(hashMap.get("qtySource1")));
        contentValues.put("qtySource2", Double.valueOf(hashMap.get("qtySource2")));
        contentValues.put("price", Double.valueOf(hashMap.get("price")));
        contentValues.put("subtotal", Double.valueOf(hashMap.get("subtotal")));
        contentValues.put("tax", Double.valueOf(hashMap.get("tax")));
        contentValues.put("description", hashMap.get("description"));
        contentValues.put("total", Double.valueOf(hashMap.get("total")));
        // When the key is absent the column is left out of the insert entirely.
        if(hashMap.containsKey("isPacking")){
            contentValues.put("isPacking", Integer.valueOf(hashMap.get("isPacking")));
        }
        if (hashMap.containsKey("automatic")){
            contentValues.put("isAutomatic", hashMap.get("automatic"));
        }
        // An absent spname is stored as an empty string rather than NULL, so a later delete with
        // spname=? and an empty argument still matches the row.
        if(hashMap.containsKey("spname")){
            contentValues.put("spname", hashMap.get("spname"));
        }else{
            contentValues.put("spname", "");
        }
      try{
          sqliteDB.beginTransaction();
          if (action == 0){//Insertar
              sqliteDB.insert("EstimatedItemDetail", null
                      , contentValues);
          }
          sqliteDB.setTransactionSuccessful();
          sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
      }finally {
          if (sqliteDB!=null && sqliteDB.isOpen()){
              sqliteDB.close();
          }
      }
    }

    /**
     * Returns the "prince" column of the first matching tariff row, or 0 when there is none. A
     * real price of 0 therefore cannot be told apart from a missing tariff. itemId is matched
     * against descriptionId.
     */
    public double getPriceOfTariffLocal(String edcidLogin
            , String tariffTypeId, String itemId){
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();
        double _prince = 0;
        cursor = sqliteDB.query("CompanyTariffs", null
                , "edcidLogin=? AND tariffTypeId=? AND descriptionId=?"
                , new String[]{edcidLogin, tariffTypeId, itemId}
                , null, null, null);
        try{
            if(cursor!=null && cursor.getCount()>0){
                while (cursor.moveToNext()){
                    _prince = cursor.getDouble(cursor.getColumnIndex("prince"));
                    break;
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return _prince;
    }

}
