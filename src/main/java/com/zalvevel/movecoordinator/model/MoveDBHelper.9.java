package com.zalvevel.movecoordinator.model;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.utilities.Util;
import java.util.HashMap;
import java.util.UUID;

/**
 * Helper over the app's SQLite database. Cursor getters return null when nothing matches, never an
 * empty cursor, so callers must null-check and must close any cursor they receive. String getters
 * return "" when nothing matches.
 */
public class MoveDBHelper extends SQLiteOpenHelper {


    // getters
    public String getNameCoordinatorPerId(String coordinatorId){
        String name = "";

        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{coordinatorId};

        Cursor c = db.query("Coordinators", null, "Id=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){
                name = c.getString(c.getColumnIndex("fullname"));
                c.close();
                return name;
            }

        }
        return name;
    }

    /**
     * Only filters with status "stored" for this module. The caller owns and closes the returned
     * cursor.
     */
    public Cursor getFilter(String module){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{module, "stored"};

        // Both sort keys are on _from, so rows are ordered by _from descending.
        Cursor c = db.query("Filters", null, "module=?  AND status=?", args,null,null,"_from DESC, _from ASC");

        if(c!=null && c.getCount() > 0){

            return c;

        }
        return null;
    }

    /**
     * Stored filters whose _from is "app". Filters written by insertFilterLocal carry status
     * "save", so this query does not return them.
     */
    public Cursor getFilterFromApp(String module){
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{module, "app", "stored"};

        c = db.query("Filters", null, "module=? AND _from=? AND status=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){
            return c;
        }

        return null;
    }

    /**
     * Unlike the single-argument overload, this one has no status condition, so both saved and
     * stored app filters match.
     */
    public Cursor getFilterFromApp(String module, String filterId){
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{module, filterId, "app"};

        c = db.query("Filters", null, "module=? AND Id=? AND _from=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){
            return c;
        }

        return null;
    }

    /**
     * If several filters in a module share a name, only the Id of the first row SQLite returns is
     * used.
     */
    public String getFilterIdPerName(String module, String filterName){
        String id = "";
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{module, filterName};

        c = db.query("Filters", null, "module=? AND name=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){

                id = c.getString(c.getColumnIndex("Id"));
                c.close();
                return id;
            }

        }
        return id;
    }

    /**
     * Returns the Id of whichever filter row comes first for the module, or "" if the module has
     * none.
     */
    public String getFilterIdPerModule(String module){
        String id = "";
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{module};

        c = db.query("Filters", null, "module=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){

                id = c.getString(c.getColumnIndex("Id"));
                c.close();
                return id;
            }

        }
        return id;
    }

    /**
     * All child conditions of the filter, whatever their status, including rows marked "delete".
     */
    public Cursor getFilterChildPerId(String id){
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{id};

        c = db.query("FiltersChild", null, "filterId=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            return c;
        }

        return null;
    }

    /**
     * Children with status "save" or "stored". Rows with any other status, such as "delete", are
     * left out.
     */
    public Cursor getFilterChildLocalPerId(String id){
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{id, "save", "stored"};

        c = db.query("FiltersChild", null, "filterId=? AND (status=? OR status=?)", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            return c;
        }

        return null;
    }

    /**
     * A SQLiteException is only printed. The method returns normally whether or not the writes
     * happened.
     */
    public void deleteFilterChild(String id){
        String[] args = new String[]{id};
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("status", "delete");

        try {
            db.beginTransaction();
            db.delete("FiltersChild", null, null);
            db.update("FiltersChild", values, "id=?", args);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole DocumentTemplate table, unfiltered, or null when it is empty.
     */
    public Cursor getDocumentTemplate(){
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();

        c = db.query("DocumentTemplate", null, null, null,null,null,null);

        if(c!=null && c.getCount() > 0){

            return c;
        }

        return null;
    }

    public Cursor getFieldValuesPerId(String fieldId){
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{fieldId};

        c = db.query("FieldsValues", null, "fieldId=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            return c;
        }

        return null;
    }

    public Cursor getFields(String module){
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{module};

        c = db.query("Fields", null, "module=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            return c;
        }

        return null;
    }

    /**
     * Maps a type name to its id, the key getOperator expects. Returns "" when the type is
     * unknown.
     */
    public String getTypeId(String type){
        String id = "";

        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{type};

        c = db.query("Type", null, "type=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){

                id = c.getString(c.getColumnIndex("id"));
                c.close();
                return id;
            }

        }
        return id;
    }

    public Cursor getOperator(String typeId){
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{typeId};

        c = db.query("operators", null, "typeId=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            return c;
        }

        return null;
    }

    /**
     * Rows come back in ascending _order, so the caller gets them in their configured sequence.
     */
    public Cursor getValues(String module){
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{module};

        c = db.query("_Values", null, "module=?", args,null,null,"_order ASC");

        if(c!=null && c.getCount() > 0){

            return c;
        }

        return null;
    }

    /**
     * Looks up the stored value for a display name. getTitlePerValue does the reverse lookup in
     * the same table.
     */
    public String getValuePerName(String module, String name){
        String value = "";
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{module, name};

        c = db.query("_Values", null, "module=? AND displayName=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){

                value = c.getString(c.getColumnIndex("value"));
                c.close();
                return value;
            }

        }
        return value;
    }

    /**
     * Fields are matched on value, type and module together. Returns the first match's Id, or ""
     * if there is none.
     */
    public String getFieldIdForFilters(String value, String type, String module){
        String id = "";

        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{value, type, module};

        c = db.query("Fields", null, "value=? AND type=? AND module=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){
                id = c.getString(c.getColumnIndex("Id"));
                c.close();
                return id;
            }

        }

        return id;
    }

    /**
     * Same lookup as getFieldIdForFilters without the module condition, so a field from any module
     * can match.
     */
    public String getFieldIdForName(String value, String type){
        String id = "";

        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{value, type};

        c = db.query("Fields", null, "value=? AND type=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){
                id = c.getString(c.getColumnIndex("Id"));
                c.close();
                return id;
            }

        }

        return id;
    }

    public String getTitlePerValue(String module, String value){
        String title = "";
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{module, value};

        c = db.query("_Values", null, "module=? AND value=?", args,null,null,null);

        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){
                title = c.getString(c.getColumnIndex("displayName"));
                c.close();
                return title;
            }

        }
        return title;
    }

    /**
     * Returns the Id of an existing filter with this name in the module, or "" when the name is
     * unused.
     */
    public String existsFilterName(String module, String name){
        String id = "";
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{module, name};

        c = db.query("Filters", null, "module=? AND name=?", args,null,null,null);

        if(c!=null && c.getCount() > 0) {

            while (c.moveToNext()) {
                id = c.getString(c.getColumnIndex("Id"));
                c.close();
                return id;
            }
        }
        return id;
    }

    // insert
    public String insertFilterLocal(HashMap<String, String> filter){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        String id;

        String incoming_idFilter = UUID.randomUUID().toString();
        String incoming_name = filter.get("filterName");
        // The module key must be present, because toLowerCase is called on it below.
        String incoming_module = filter.get("module");
        id = incoming_idFilter;

        values = new ContentValues();

        values.put("Id", incoming_idFilter);
        values.put("name", incoming_name);
        // The module is stored in lower case, and "=" comparisons in SQLite are case-sensitive by
        // default, so readers must pass the module in lower case to find this row.
        values.put("module", incoming_module.toLowerCase());
        values.put("_from", "app");
        // _from "app" plus status "save" marks the filter as created on the device.
        values.put("status", "save");

        db.insert("Filters", null, values);

        // child
        String incoming_idField = filter.get("field");
        String incoming_Type = filter.get("type");
        String incoming_Op = filter.get("op");
        String incoming_Value = filter.get("value");

        values = new ContentValues();
        values.put("id", UUID.randomUUID().toString());
        // The child points at the header through filterId. That is how getFilterChildPerId and
        // getFilterChildLocalPerId find it.
        values.put("filterId", incoming_idFilter);
        values.put("field", incoming_idField);
        values.put("type", incoming_Type);
        values.put("op", incoming_Op);
        values.put("value", incoming_Value);
        values.put("status", "save");

        // insert returns the new rowid, or -1 when the row is rejected. The value is only logged,
        // so the transaction is still marked successful and the header commits either way.
        long a = db.insert("FiltersChild", null, values);
        Log.d("MoveDBHelper", "insert child: " + a);

        // Without setTransactionSuccessful, endTransaction rolls back both inserts.
        db.setTransactionSuccessful();

        db.endTransaction();

        return id;
    }

    // warehouse
    public Cursor getWarehouses() {
        // The deleted column is compared with the string "0". Only rows not flagged as deleted are
        // returned.
        final String isDeleted = "0";
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{isDeleted};

        c = db.query("Warehouse", null, "deleted=?", args, null, null, null);

        if (c != null && c.getCount() > 0) {

            return c;
        }

        return null;
    }

    /**
     * True when a temporary bay row with this Id exists in TWSD_Bay.
     */
    public boolean existsBayInTemp(String id){
        boolean isBay = false;
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{id};

        c = db.query("TWSD_Bay", null, "Id=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){
            isBay = true;
        }
        return isBay;
    }

    public boolean existsRowInTemp(String id){
        boolean isRow = false;
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{id};

        c = db.query("TWSD_Row", null, "Id=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){
            isRow = true;
        }
        return isRow;
    }

    public boolean existsTierInTemp(String id){
        boolean isTier = false;
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{id};

        c = db.query("TWSD_Tier", null, "Id=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){
            isTier = true;
        }
        return isTier;
    }

    /**
     * Returns the name of the first Warehouse row with this Id, or "".
     */
    public String getWarehouseName(String warehouseId){
        String name = "";
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{warehouseId};

        c = db.query("Warehouse", null, "Id=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){
                name = c.getString(c.getColumnIndex("name"));
                return name;
            }

        }

        return name;
    }

    /**
     * Bays whose parent is the given warehouse, excluding deleted ones. Returns null when the
     * warehouse has none.
     */
    public Cursor getBaysPerWarehouseId(String warehouseId){
        Cursor c = null;
        final String isDeleted = "0";
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{isDeleted, warehouseId};

        c = db.query("Bays", null, "deleted=? AND parent=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){

            return c;
        }

        return null;
    }

    public String getBaysName(String bayId){
        String nameBay = "";
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{bayId};

        c = db.query("Bays", null, "Id=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){
                nameBay = c.getString(c.getColumnIndex("name"));
                return nameBay;
            }

        }

        return nameBay;
    }

    /**
     * Sets isDownload to 1 on the matching Documents row. An unknown documentId updates nothing
     * and raises no error.
     */
    public void setItsDownloadDocument(String documentId){
        SQLiteDatabase db = this.getWritableDatabase();

        String[] args = new String[]{documentId};

        db.beginTransaction();

        ContentValues values = new ContentValues();
        values.put("isDownload", 1);

        db.update("Documents", values, "Id=?", args);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Rows whose parent is the given bay, excluding deleted ones.
     */
    public Cursor getRowsPerBayId(String bayId){
        Cursor c = null;
        final String isDeleted = "0";
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{isDeleted, bayId};

        c = db.query("Rows", null, "deleted=? AND parent=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){

            return c;
        }

        return null;
    }

    public String getRowName(String rowId){
        String nameRow = "";
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{rowId};

        c = db.query("Rows", null, "Id=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){
                nameRow = c.getString(c.getColumnIndex("name"));
                return nameRow;
            }

        }

        return nameRow;
    }

    /**
     * Tiers whose parent is the given row, excluding deleted ones.
     */
    public Cursor getTiersPerRowId(String rowId){
        Cursor c = null;
        final String isDeleted = "0";
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{isDeleted, rowId};

        c = db.query("Tiers", null, "deleted=? AND parent=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){

            return c;
        }

        return null;
    }

    public String getNameOfRowType(String rowTypeId){
        String nameRowType = "";
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{rowTypeId};

        c = db.query("CatalogRowTypes", null, "Id=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){
                nameRowType = c.getString(c.getColumnIndex("name"));
                c.close();
                return nameRowType;
            }

        }

        return nameRowType;
    }

    /**
     * Both the piece Id and the shipmentId must match. Returns the piece's ItemDescription, or "".
     */
    public String getNameOfPiece(String pieceId, String shipmentId){
        String name = "";
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{pieceId, shipmentId};

        c = db.query("WSShipment_Pieces", null, "Id=? AND shipmentId=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){
                name = c.getString(c.getColumnIndex("ItemDescription"));
                c.close();
                return name;
            }

        }

        return name;
    }

    /**
     * Warehouse units are looked up in the Bays table, so this returns the same name as
     * getBaysName for the same id.
     */
    public String getNameOfWarehouseUnit(String warehouseUnitId){
        String name = "";
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{warehouseUnitId};

        c = db.query("Bays", null, "Id=? ", args,null,null,null);
        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){
                name = c.getString(c.getColumnIndex("name"));
                c.close();
                return name;
            }

        }

        return name;
    }

    /**
     * Returns the first tier under the row. There is no deleted condition here, so a deleted
     * tier's name can be returned.
     */
    public String getNameOfTierPerRowIdParent(String rowIdParent){
        String name = "";
        Cursor c = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] args = new String[]{rowIdParent};

        c = db.query("Tiers", null, "parent=?", args,null,null,null);
        if(c!=null && c.getCount() > 0){

            while(c.moveToNext()){
                name = c.getString(c.getColumnIndex("name"));
                c.close();
                return name;
            }

        }

        return name;
    }

    /**
     * Stores a temporary bay and returns the id the caller supplied, not the SQLite rowid.
     */
    public String insertBayTemp(HashMap<String, String> bay){

        String incoming_idBay;
        String incoming_detailId;
        String incoming_name;
        String incoming_parent;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        values = new ContentValues();

        incoming_idBay = bay.get("id");
        incoming_detailId = bay.get("detailId");
        incoming_name = bay.get("name");
        incoming_parent = bay.get("parent");

        values.put("Id", incoming_idBay);
        values.put("detailId", incoming_detailId);
        values.put("name", incoming_name);
        values.put("parent", incoming_parent);
        // action "save" is the only value deleteTempBay removes. Rows with any other action
        // survive it.
        values.put("action", "save");

        db.insert("TWSD_Bay", null, values);

        db.setTransactionSuccessful();

        db.endTransaction();

        return incoming_idBay;
    }

    /**
     * The map is untyped, so the values are cast. capacity must be an Integer: a missing value
     * throws NullPointerException on unboxing, and any other type throws ClassCastException.
     */
    public String insertRowTemp(HashMap<String, Object> row){

        String incoming_idRow;
        String incoming_detailId;
        String incoming_name;
        int incoming_capacity;
        String incoming_parent;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        values = new ContentValues();

        incoming_idRow = (String) row.get("id");
        incoming_detailId = (String) row.get("detailId");
        incoming_name = (String) row.get("name");
        incoming_capacity = (Integer) row.get("capacity");
        incoming_parent = (String) row.get("parent");


        values.put("Id", incoming_idRow);
        values.put("detailId", incoming_detailId);
        values.put("name", incoming_name);
        values.put("capacity", incoming_capacity);
        values.put("parent", incoming_parent);
        values.put("action", "save");

        db.insert("TWSD_Row", null, values);

        db.setTransactionSuccessful();

        db.endTransaction();

        return incoming_idRow;
    }

    public String insertTierTemp(HashMap<String, String> tier){

        String incoming_idTier;
        String incoming_detailId;
        String incoming_name;
        String incoming_parent;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        values = new ContentValues();

        incoming_idTier = tier.get("id");
        incoming_detailId = tier.get("detailId");
        incoming_name = tier.get("name");
        incoming_parent = tier.get("parent");


        values.put("Id", incoming_idTier);
        values.put("detailId", incoming_detailId);
        values.put("name", incoming_name);
        values.put("parent", incoming_parent);
        values.put("action", "save");

        db.insert("TWSD_Tier", null, values);

        db.setTransactionSuccessful();

        db.endTransaction();

        return incoming_idTier;
    }

    /**
     * Util.getDate is called once, so modifiedOn and timestamp get the same value. parent is ""
     * and deleted is 0.
     */
    public String insertDetailWarehouse(HashMap<String, String> warehouse){

        String incoming_idWarehouse;
        String incoming_detailId;
        String incoming_name;
        String incoming_modifiedOn;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        values = new ContentValues();

        incoming_idWarehouse = warehouse.get("id");
        incoming_detailId = warehouse.get("detailId");
        incoming_name = warehouse.get("name");
        incoming_modifiedOn = Util.getDate();

        values.put("Id", incoming_idWarehouse);
        values.put("detailId", incoming_detailId);
        values.put("name", incoming_name);
        values.put("modifiedOn", incoming_modifiedOn);
        values.put("parent", "");
        values.put("timestamp", incoming_modifiedOn);
        values.put("deleted", 0);
        values.put("action", "save");

        long a=db.insert("WSD_Warehouse", null, values);
        Log.d("MoveDBHelper", "insert w: " + a);

        db.setTransactionSuccessful();

        db.endTransaction();

        return incoming_idWarehouse;
    }

    /**
     * The row is selected by detailId, not Id. Only name, modifiedOn and parent change; timestamp,
     * deleted and action stay as they were.
     */
    public String updateDetailWarehouse(HashMap<String, String> warehouse){

        String incoming_idWarehouse;
        String incoming_detailId;
        String incoming_name;
        String incoming_modifiedOn;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        values = new ContentValues();

        incoming_idWarehouse = warehouse.get("id");
        incoming_detailId = warehouse.get("detailId");
        incoming_name = warehouse.get("name");
        incoming_modifiedOn = Util.getDate();

        values.put("name", incoming_name);
        values.put("modifiedOn", incoming_modifiedOn);
        values.put("parent", "");

        String[] args = new String[]{incoming_detailId};

        // update returns the number of rows changed, so 0 means no WSD_Warehouse row has this
        // detailId. The value is only logged.
        long a=db.update("WSD_Warehouse", values, "detailId=?", args);
        Log.d("MoveDBHelper", "edit w: " + a);

        db.setTransactionSuccessful();

        db.endTransaction();

        // The id is returned from the input map whether or not a row was updated.
        return incoming_idWarehouse;
    }

    /**
     * Adds a plain warehouse row with parent "" and deleted 0. modifiedOn and timestamp share one
     * value.
     */
    public void insertWSWarehouses(String warehouseStorageId, String warehouseId, String warehouseName){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        values = new ContentValues();

        String incoming_timestamp = Util.getDate();

        values.put("Id", warehouseId);
        values.put("warehouseStorageId", warehouseStorageId);
        values.put("name", warehouseName);
        values.put("modifiedOn", incoming_timestamp);
        values.put("parent", "");
        values.put("timestamp", incoming_timestamp);
        values.put("deleted", 0);

        db.insert("WSWarehouse", null, values);

        db.setTransactionSuccessful();

        db.endTransaction();

    }

    /**
     * Same layout as insertWSWarehouses, keyed to a warehouseServiceId and with no parent column.
     */
    public void insertWSStorageType(String warehouseServiceId, String id, String name){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        values = new ContentValues();

        String incoming_timestamp = Util.getDate();

        values.put("Id", id);
        values.put("warehouseServiceId", warehouseServiceId);
        values.put("name", name);
        values.put("modifiedOn", incoming_timestamp);
        values.put("timestamp", incoming_timestamp);
        values.put("deleted", 0);

        db.insert("WSStorageType", null, values);

        db.setTransactionSuccessful();

        db.endTransaction();

    }

    /**
     * Every new detail bay starts with deleted 0, action "save" and transactionType "WI".
     * modifiedOn and timestamp share one Util.getDate value.
     */
    public String insertDetailBay(HashMap<String, String> bay){

        String incoming_idBay;
        String incoming_detailId;
        String incoming_name;
        String incoming_parent;
        String incoming_modifiedOn;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        values = new ContentValues();

        incoming_idBay = bay.get("id");
        incoming_detailId = bay.get("detailId");
        incoming_name = bay.get("name");
        incoming_parent = bay.get("parent");
        incoming_modifiedOn = Util.getDate();

        values.put("Id", incoming_idBay);
        values.put("detailId", incoming_detailId);
        values.put("name", incoming_name);
        values.put("modifiedOn", incoming_modifiedOn);
        values.put("parent", incoming_parent);
        values.put("timestamp", incoming_modifiedOn);
        values.put("deleted", 0);
        values.put("action", "save");
        values.put("transactionType", "WI");

        long a = db.insert("WSD_Bay", null, values);
        Log.d("MoveDBHelper", "insert bid: " + a);

        db.setTransactionSuccessful();

        db.endTransaction();

        return incoming_idBay;
    }

    /**
     * The caller chooses the action. Id, name, modifiedOn and parent are rewritten on every row
     * sharing detailId, while timestamp, deleted and transactionType are left untouched.
     */
    public String updateDetailBay(HashMap<String, String> bay, String action){

        String incoming_idBay;
        String incoming_detailId;
        String incoming_name;
        String incoming_parent;
        String incoming_modifiedOn;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        values = new ContentValues();

        incoming_idBay = bay.get("id");
        incoming_detailId = bay.get("detailId");
        incoming_name = bay.get("name");
        incoming_parent = bay.get("parent");
        incoming_modifiedOn = Util.getDate();

        values.put("Id", incoming_idBay);
        values.put("name", incoming_name);
        values.put("modifiedOn", incoming_modifiedOn);
        values.put("parent", incoming_parent);
        values.put("action", action);

        String[] args = new String[]{incoming_detailId};

        long a=db.update("WSD_Bay", values, "detailId=?", args);
        Log.d("MoveDBHelper", "update bid: " + a);

        db.setTransactionSuccessful();

        db.endTransaction();

        return incoming_idBay;
    }

    /**
     * Removes only the temporary bays for this detailId whose action is still "save".
     */
    public void deleteTempBay(String detailId){

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String[] args = new String[]{detailId, "save"};
        db.delete("TWSD_Bay", "detailId=?  AND action=?", args);

        db.setTransactionSuccessful();

        db.endTransaction();
    }

    /**
     * Same rule as deleteTempBay, applied to TWSD_Row.
     */
    public void deleteTempRow(String detailId){

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String[] args = new String[]{detailId, "save"};
        db.delete("TWSD_Row", "detailId=?  AND action=?", args);

        db.setTransactionSuccessful();

        db.endTransaction();
    }

    /**
     * Same rule as deleteTempBay, applied to TWSD_Tier.
     */
    public void deleteTempTier(String detailId){

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        String[] args = new String[]{detailId, "save"};
        db.delete("TWSD_Tier", "detailId=? AND action=?", args);

        db.setTransactionSuccessful();

        db.endTransaction();
    }

    /**
     * capacity is always stored as 1 here, unlike insertRowTemp, which takes the caller's value.
     */
    public String insertDetailRow(HashMap<String, String> row){

        String incoming_idRow;
        String incoming_detailId;
        String incoming_name;
        String incoming_parent;
        String incoming_modifiedOn;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        values = new ContentValues();

        incoming_idRow = row.get("id");
        incoming_detailId = row.get("detailId");
        incoming_name = row.get("name");
        incoming_parent = row.get("parent");
        incoming_modifiedOn = Util.getDate();

        values.put("Id", incoming_idRow);
        values.put("detailId", incoming_detailId);
        values.put("name", incoming_name);
        values.put("modifiedOn", incoming_modifiedOn);
        values.put("parent", incoming_parent);
        values.put("timestamp", incoming_modifiedOn);
        values.put("capacity", 1);
        values.put("deleted", 0);
        values.put("action", "save");
        values.put("transactionType", "WI");

        long a = db.insert("WSD_Row", null, values);
        Log.d("MoveDBHelper", "insert row: " + a);

        db.setTransactionSuccessful();

        db.endTransaction();

        return incoming_idRow;
    }

    /**
     * Every update also resets capacity to 1, whatever it held before.
     */
    public String updateDetailRow(HashMap<String, String> row, String action){

        String incoming_idRow;
        String incoming_detailId;
        String incoming_name;
        String incoming_parent;
        String incoming_modifiedOn;

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;

        // init transaction
        db.beginTransaction();
        values = new ContentValues();

        incoming_idRow = row.get("id");
        incoming_detailId = row.get("detailId");
        incoming_name = row.get("name");
        incoming_parent = row.get("parent");
        incoming_modifiedOn = Util.getDate();

        values.put("Id", incoming_idRow);
        values.put("name", incoming_name);
        values.put("modifiedOn", incoming_modifiedOn);
        values.put("parent", incoming_parent);
        values.put("capacity", 1);
        values.put("action", action);

        String[] args = new String[]{incoming_detailId};

        long a=db.update("WSD_Row", values, "detailId=?", args);
        Log.d("MoveDBHelper", "edit row: " + a);

        db.setTransactionSuccessful();

        db.endTransaction();

        return incoming_idRow;
    }

}
