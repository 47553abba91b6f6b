package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.utilities.Util;
import java.util.HashMap;
import java.util.UUID;

/**
 * Tier, warehouse, bay, row, piece and filter rows carry an "action" or "status" of "save" or
 * "stored". The updateStored* methods move rows to "stored", and the delete* methods remove only
 * rows still at "save". Each write calls setTransactionSuccessful before endTransaction; without
 * that call the transaction rolls back.
 */
public class MoveDBHelper extends SQLiteOpenHelper{

    /**
     * Inserts one WSD_Tier row marked "save" and not deleted, and returns the id taken from the
     * map. Missing map keys become null columns. The return value does not depend on whether the
     * insert succeeded.
     */
    public String insertDetailTier( HashMap<String, String> map ) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        String id = map.get( "id" );
        String detailId = map.get( "detailId" );
        String name = map.get( "name" );
        String parent = map.get( "parent" );
        // The same date fills both modifiedOn and timestamp, so a new row has matching values.
        String modifiedOn = Util.getDate();
        ContentValues values = new ContentValues();
        values.put("Id", id);
        values.put("detailId", detailId);
        values.put("name", name);
        values.put("modifiedOn", modifiedOn);
        values.put("parent", parent);
        values.put("timestamp", modifiedOn);
        values.put("deleted", 0);
        values.put("action", "save");

        db.insert("WSD_Tier", null, values);
        db.setTransactionSuccessful();
        db.endTransaction();

        return id;
    }

    /**
     * Matches on detailId, not Id, so every tier row sharing that detailId gets the same Id, name,
     * parent and action. timestamp and deleted are left unchanged.
     */
    public String updateDetailTier( HashMap<String, String> map, String action ) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        String id = map.get( "id" );
        String detailId = map.get( "detailId" );
        String whereColumnDetailId = "detailId=?";
        String[] whereArgDetailId = {detailId};
        String name = map.get( "name" );
        String parent = map.get( "parent" );
        String modifiedOn = Util.getDate();
        ContentValues values = new ContentValues();
        values.put( "Id", id );
        values.put( "name", name );
        values.put( "modifiedOn", modifiedOn);
        values.put( "parent", parent );
        values.put( "action", action );

        db.update( "WSD_Tier", values, whereColumnDetailId, whereArgDetailId );
        db.setTransactionSuccessful();
        db.endTransaction();

        return id;
    }

    /**
     * Marks every warehouse row of the detail as "stored", which keeps it out of
     * deleteDetailWarehouse. The logged count is 0 when no row matches.
     */
    public void updateStoredDetailWarehouse( String detailId ) {
        String whereColmn = "detailId=?";
        String[] whereArg = { detailId };
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put( "action", "stored" );
        try {
            db.beginTransaction();
            int rowUpdate = db.update( "WSD_Warehouse", values, whereColmn, whereArg );
            Log.d( "MoveDBHelper", "stored warehouse: " + rowUpdate );
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    public void updateStoredDetailBay( String detailId ) {
        String whereColmn = "detailId=?";
        String[] whereArg = { detailId };
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put( "action", "stored" );
        try {
            db.beginTransaction();
            int rowUpdate = db.update( "WSD_Bay", values, whereColmn, whereArg );
            Log.d( "MoveDBHelper", "stored bay: " + rowUpdate );
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    public void updateStoredDetailRow( String detailId ) {
        String whereColmn = "detailId=?";
        String[] whereArg = { detailId };
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put( "action", "stored" );
        try {
            db.beginTransaction();
            int rowUpdate = db.update( "WSD_Row", values, whereColmn, whereArg );
            Log.d( "MoveDBHelper", "stored row: " + rowUpdate );
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    public void updateStoredDetailTier( String detailId ) {
        String whereColmn = "detailId=?";
        String[] whereArg = { detailId };
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put( "action", "stored" );
        try {
            db.beginTransaction();
            int rowUpdate = db.update( "WSD_Tier", values, whereColmn, whereArg );
            Log.d( "MoveDBHelper", "stored tier: " + rowUpdate );
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    /**
     * Targets WSD_ShipmentPiece, and is the piece counterpart of the updateStoredDetail* methods.
     */
    public void updateDetailPiece( String detailId ) {
        String whereColmn = "detailId=?";
        String[] whereArg = { detailId };
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put( "action", "stored" );
        try {
            db.beginTransaction();
            int rowUpdate = db.update( "WSD_ShipmentPiece", values, whereColmn, whereArg );
            Log.d( "MoveDBHelper", "stored piece: " + rowUpdate );
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    /**
     * WSDetail is matched on its own Id, while the child tables are matched on detailId.
     */
    public void updateDetail( String detailId ) {
        String whereColumnId = "Id=?";
        String[] whereArgId = { detailId };
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put( "action", "stored" );
        try {
            db.beginTransaction();
            int rowUpdate = db.update( "WSDetail", values, whereColumnId, whereArgId );
            Log.d( "MoveDBHelper", "stored detail: " + rowUpdate );
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    /**
     * Removes only warehouse rows still at "save"; rows already marked "stored" are kept.
     */
    public void deleteDetailWarehouse(){
        String whereColumn = "action=?";
        String[] whereArgs = { "save" };
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();
            db.delete( "WSD_Warehouse", whereColumn, whereArgs );
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    public void deleteDetailShipmentPiece(){
        String whereColumn = "action=?";
        String[] whereArgs = { "save" };
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();
            db.delete( "WSD_ShipmentPiece", whereColumn, whereArgs );
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    public void deleteDetailBay(){
        String whereColumn = "action=?";
        String[] whereArgs = { "save" };
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();
            db.delete( "WSD_Bay", whereColumn, whereArgs );
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    public void deleteDetailRow(){
        String whereColumn = "action=?";
        String[] whereArgs = { "save" };
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();
            db.delete( "WSD_Row", whereColumn, whereArgs );
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    public void deleteDetailTier(){
        String whereColumn = "action=?";
        String[] whereArgs = { "save" };
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();
            db.delete( "WSD_Tier", whereColumn, whereArgs );
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    /**
     * Rewrites name and module on the matching filter whatever its status. module is lower-cased,
     * so a map without "module" throws NullPointerException before any update.
     */
    public void updateFilterLocal( HashMap<String, String> map, String filterId ) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereColumn = "Id=?";
        String[] whereArgs = { filterId };
        db.beginTransaction();

        String filterName = map.get( "filterName" );
        String module = map.get( "module" );

        ContentValues values = new ContentValues();
        values.put( "name", filterName );
        values.put( "module", module.toLowerCase() );

        db.update( "Filters", values, whereColumn, whereArgs );

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Only filters whose status is "save" or "stored" are updated. They end up as "stored" with
     * _from set to "app".
     */
    public void updateFilterLocalStored( HashMap<String, String> map, String filterId ){
        SQLiteDatabase db = this.getWritableDatabase();
        String whereCondition = "Id=? AND (status=? OR status=?)";
        String[] whereArgs = { filterId, "save", "stored" };
        db.beginTransaction();

        String filterName = map.get( "filterName" );
        String module = map.get( "module" );

        ContentValues values = new ContentValues();
        values.put( "name", filterName );
        values.put( "module", module.toLowerCase() );
        values.put( "_from", "app" );
        values.put( "status", "stored" );

        db.update( "Filters", values, whereCondition, whereArgs );

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Moves only this filter's children that are still at "save" to "stored"; children already
     * stored keep their status.
     */
    public void updateFilterChildLocalStored( String filterId ){
        SQLiteDatabase db = this.getWritableDatabase();
        String column = "filterId=? AND status=?";
        String[] whereArgs = { filterId, "save" };
        db.beginTransaction();

        ContentValues values = new ContentValues();
        values.put( "status", "stored" );

        db.update( "FiltersChild", values, column, whereArgs );

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Each call generates a fresh random id, so calling it twice with the same map inserts two
     * child rows. New children start at "save" until updateFilterChildLocalStored runs.
     */
    public void insertFilterChildLocal( HashMap<String, String> map, String filterId ) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String field = map.get( "field" );
        String type = map.get( "type" );
        String op = map.get( "op" );
        String value = map.get( "value" );

        ContentValues values = new ContentValues();
        values.put( "id", UUID.randomUUID().toString() );
        values.put( "filterId", filterId );
        values.put( "field", field );
        values.put( "type", type );
        values.put( "op", op );
        values.put( "value", value );
        values.put( "status", "save" );

        db.insert( "FiltersChild", null, values );

        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
