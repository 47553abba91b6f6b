package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.util.HashMap;
import java.util.UUID;

/**
 * Reads and writes inventory rows, damage lookups and item conditions in the local SQLite
 * database. Every method reopens the database through the helper and closes it before returning,
 * so no connection is held between calls. The shared sqliteDB field means two calls on one
 * instance at the same time would use and close the same handle.
 */
public class InventoryFunctions{
	private MoveDBHelper db;
    private SQLiteDatabase sqliteDB;

    /**
     * Returns the "id" of the InventoryItem row that matches all five values, or "" when none
     * matches. If several rows match, only the first one the cursor returns is used.
     */
    public String getInventoryItemId(String edcidLogin, String edcid, String lot, String sticker, String specialistId){
        Cursor c = null;
        String itemId = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[5];
        whereArgs[0] = edcidLogin;
        whereArgs[1] = edcid;
        whereArgs[2] = lot;
        whereArgs[3] = sticker;
        whereArgs[4] = specialistId;

        c = this.sqliteDB.query("InventoryItem", null, "edcidLogin=? AND edcid=?  AND lot=?  AND sticker=?  AND specialistId=?", whereArgs, null, null, null);

        try {

            // An empty result falls through to the else branch, so callers get "" and never null.
            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndex  = c.getColumnIndexOrThrow("id");

                    itemId = c.getString(columnIndex);

                }
            }else{
                itemId = "";
            }


        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return itemId;

    }

    /**
     * Same lookup as getInventoryItemId, but against InventoryItemIso. It returns "" when no row
     * matches.
     */
    public String getInventoryISOItemId(String edcidLogin, String edcid, String lot, String sticker, String specialistId){
        Cursor c = null;
        String itemId = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[5];
        whereArgs[0] = edcidLogin;
        whereArgs[1] = edcid;
        whereArgs[2] = lot;
        whereArgs[3] = sticker;
        whereArgs[4] = specialistId;

        c = this.sqliteDB.query("InventoryItemIso", null, "edcidLogin=? AND edcid=?  AND lot=?  AND sticker=?  AND specialistId=?", whereArgs, null, null, null);

        try {

            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndex  = c.getColumnIndexOrThrow("id");

                    itemId = c.getString(columnIndex);

                }
            }else{
                itemId = "";
            }


        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return itemId;

    }

    /**
     * Builds "code = name" from the ItemsCondition row with this ID. For example, conditionCode
     * "A" and name "Scratch" give "A = Scratch". It returns "" when nothing matches.
     */
    public String getInventoryItemDamage(String edcidLogin, String itemConditionId){
        Cursor c = null;
        String damage = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[2];
        whereArgs[0] = edcidLogin;
        whereArgs[1] = itemConditionId;

        c = this.sqliteDB.query("ItemsCondition", null, "edcidLogin=? AND ID=?", whereArgs, null, null, null);

        try {

            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndex  = c.getColumnIndexOrThrow("conditionCode");

                    String damageCode = c.getString(columnIndex);

                    columnIndex  = c.getColumnIndexOrThrow("name");

                    String damageName = c.getString(columnIndex);

                    damage = damageCode+" = "+damageName;
                }
            }


        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return damage;

    }

    /**
     * Returns the display_name of the ISODamages row whose code matches. Unlike the non-ISO
     * lookup, this matches on "code" rather than "ID".
     */
    public String getInventoryItemISODamage(String edcidLogin, String itemConditionId){
        Cursor c = null;
        String damage = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[2];
        whereArgs[0] = edcidLogin;
        // The trim lets a code padded with spaces still match the stored value. itemConditionId
        // must not be null, because trim is called on it directly.
        whereArgs[1] = itemConditionId.trim();

        c = this.sqliteDB.query("ISODamages", null, "edcidLogin=? AND code=?", whereArgs, null, null, null);

        try {
            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndex  = c.getColumnIndexOrThrow("display_name");

                    damage = c.getString(columnIndex);


                }
            }
        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return damage;

    }

    /**
     * Builds "code = name" from the DamageLocation row with this ID, in the same format as
     * getInventoryItemDamage. It returns "" when nothing matches.
     */
    public String getInventoryItemDamageLocation(String edcidLogin, String locationId){
        Cursor c = null;
        String location = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[2];
        whereArgs[0] = edcidLogin;
        whereArgs[1] = locationId;

        c = this.sqliteDB.query("DamageLocation", null, "edcidLogin=? AND ID=?", whereArgs, null, null, null);

        try {

            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndexCode  = c.getColumnIndexOrThrow("damageLocationCode");

                    String locationCode = c.getString(columnIndexCode);

                    int columnIndexLocation  = c.getColumnIndexOrThrow("name");

                    String locationName = c.getString(columnIndexLocation);

                    location = locationCode+" = "+locationName;
                }
            }

        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return location;

    }

    public String getInventoryItemISODamageLocation(String edcidLogin, String locationId){
        Cursor c = null;
        String location = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[2];
        whereArgs[0] = edcidLogin;
        // The trim works as in getInventoryItemISODamage, and locationId must not be null.
        whereArgs[1] = locationId.trim();

        c = this.sqliteDB.query("ISODamageLocations", null, "edcidLogin=? AND code=?", whereArgs, null, null, null);

        try {

            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndexLocation  = c.getColumnIndexOrThrow("display_name");


                    location = c.getString(columnIndexLocation);

                }
            }

        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return location;

    }

    /**
     * Inserts one InventoryItem row from the map. A key that is absent from the map stores NULL in
     * its column.
     */
    public void insertInventoryItem(HashMap<String, String> data){
        this.sqliteDB = this.db.getWritableDatabase();

        try {

            this.sqliteDB.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("edcidLogin", data.get("edcidLogin"));
            values.put("edcid", data.get("edcid"));
            values.put("id", data.get("id"));
            values.put("roomId", data.get("roomId"));
            values.put("itemId", data.get("itemId"));
            values.put("color", data.get("color"));
            values.put("lot", data.get("lot"));
            values.put("sticker", data.get("sticker"));
            values.put("hv", data.get("hv"));
            values.put("fa", data.get("fa"));
            values.put("ngo", data.get("ngo"));
            values.put("cp", data.get("cp"));
            values.put("pbo", data.get("pbo"));
            values.put("sp", data.get("sp"));
            values.put("conditions", data.get("conditions"));
            values.put("contents", data.get("contents"));
            values.put("seal", data.get("seal"));
            values.put("weight", data.get("weight"));
            values.put("notes", data.get("notes"));
            values.put("typeItem", data.get("typeItem"));

            values.put("bw", data.get("bw"));
            values.put("isColorTV", data.get("isColorTV"));
            values.put("cd", data.get("cd"));
            values.put("dbo", data.get("dbo"));
            values.put("mcu", data.get("mcu"));
            values.put("pb", data.get("pb"));
            values.put("pe", data.get("pe"));
            values.put("pp", data.get("pp"));
            values.put("specialistId", data.get("specialistId"));
            values.put("co", data.get("co"));
            values.put("cw", data.get("cw"));
            values.put("make", data.get("make"));
            values.put("model", data.get("model"));
            values.put("serial", data.get("serial"));
            values.put("caliber", data.get("caliber"));
            // The map keys differ from the column names here: "itemcolor" feeds color_item and
            // "cubicfeet" feeds cubic_feet.
            values.put("color_item", data.get("itemcolor"));
            values.put("cubic_feet", data.get("cubicfeet"));
            // sent is always reset to 0 here, whatever the map holds.
            values.put("sent", 0);
            values.put("parentItemId", data.get("parentItemId"));
            values.put("roomName", data.get("roomName"));
            values.put("itemName", data.get("itemName"));
            values.put("shipperNotesOrigin", data.get("shipperNotesOrigin"));

            // insert reports a failure by returning -1 rather than throwing, so the transaction
            // still commits in that case.
            this.sqliteDB.insert("InventoryItem", null, values);

            this.sqliteDB.setTransactionSuccessful();
            this.sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
        }

    }

    /**
     * Updates the InventoryItem row matched by login, edcid and the map's "inventoryItemId". If no
     * row matches, nothing changes and no error is raised. The id, edcidLogin, edcid, lot, sticker
     * and specialistId columns are not changed by this update.
     */
    public void updateInventoryItem(HashMap<String, String> data){
        String[] whereArgs = new String[3];
        whereArgs[0] = data.get("edcidLogin");
        whereArgs[1] = data.get("edcid");
        whereArgs[2] = data.get("inventoryItemId");

        this.sqliteDB = this.db.getWritableDatabase();

        try {

            this.sqliteDB.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("roomId", data.get("roomId"));
            values.put("itemId", data.get("itemId"));
            values.put("hv", data.get("hv"));
            values.put("fa", data.get("fa"));
            values.put("ngo", data.get("ngo"));
            values.put("cp", data.get("cp"));
            values.put("pbo", data.get("pbo"));
            values.put("sp", data.get("sp"));
            values.put("conditions", data.get("conditions"));
            values.put("contents", data.get("contents"));
            values.put("seal", data.get("seal"));
            values.put("weight", data.get("weight"));
            values.put("notes", data.get("notes"));
            values.put("typeItem", data.get("typeItem"));
            values.put("bw", data.get("bw"));
            values.put("isColorTV", data.get("isColorTV"));
            values.put("cd", data.get("cd"));
            values.put("dbo", data.get("dbo"));
            values.put("mcu", data.get("mcu"));
            values.put("pb", data.get("pb"));
            values.put("pe", data.get("pe"));
            values.put("pp", data.get("pp"));
            values.put("co", data.get("co"));
            values.put("cw", data.get("cw"));
            values.put("make", data.get("make"));
            values.put("model", data.get("model"));
            values.put("serial", data.get("serial"));
            values.put("caliber", data.get("caliber"));
            values.put("color_item", data.get("itemcolor"));

            // The cubic_feet value is read from the key "cubifeet".
            values.put("cubic_feet", data.get("cubifeet"));
            // Every update resets sent to 0, as insert does.
            values.put("sent", 0);
            values.put("parentItemId", data.get("parentItemId"));
            values.put("roomName", data.get("roomName"));
            values.put("itemName", data.get("itemName"));
            values.put("shipperNotesOrigin", data.get("shipperNotesOrigin"));

            this.sqliteDB.update("InventoryItem", values, "edcidLogin=?  AND edcid=? AND id=?", whereArgs);

            this.sqliteDB.setTransactionSuccessful();
            this.sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
        }

    }

    /**
     * Updates the InventoryItemIso row matched by login, edcid and "inventoryItemId". ngo,
     * roomName and itemName are not written here, so those columns keep their stored values.
     */
    public void updateInventoryItemISO(HashMap<String, String> data){
        String[] whereArgs = new String[3];
        whereArgs[0] = data.get("edcidLogin");
        whereArgs[1] = data.get("edcid");
        whereArgs[2] = data.get("inventoryItemId");

        this.sqliteDB = this.db.getWritableDatabase();

        try {

            this.sqliteDB.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("roomId", data.get("roomId"));
            values.put("itemId", data.get("itemId"));
            values.put("hv", data.get("hv"));
            values.put("fa", data.get("fa"));
            values.put("cp", data.get("cp"));
            values.put("pbo", data.get("pbo"));
            values.put("sp", data.get("sp"));
            values.put("conditions", data.get("conditions"));
            values.put("contents", data.get("contents"));
            values.put("seal", data.get("seal"));
            values.put("weight", data.get("weight"));
            values.put("notes", data.get("notes"));
            values.put("typeItem", data.get("typeItem"));
            // The locked column is filled from the map key "l".
            values.put("locked", data.get("l"));
            values.put("cd", data.get("cd"));
            values.put("mcu", data.get("mcu"));
            values.put("other", data.get("other"));
            values.put("ptp", data.get("ptp"));
            values.put("od", data.get("od"));
            values.put("sent", 0);
            values.put("co", data.get("co"));
            values.put("cw", data.get("cw"));
            values.put("make", data.get("make"));
            values.put("model", data.get("model"));
            values.put("serial", data.get("serial"));
            values.put("caliber", data.get("caliber"));
            // In this method color_item reads the key "colorItem", not "itemcolor".
            values.put("color_item", data.get("colorItem"));

            // cubic_feet is stored as a number here, not as the raw string. The "cubicFeet" key
            // must be present, because equals is called on its value. The value must be either
            // empty or text that Double.parseDouble accepts. For example, "" is stored as 0.0 and
            // "12.5" as 12.5. Text that does not parse throws NumberFormatException, which the
            // SQLiteException handler does not catch.
            double cubicFT = 0.0;

            if(data.get("cubicFeet").equals("") == false){
                //is not empty
                cubicFT = Double.parseDouble(data.get("cubicFeet"));
            }else{
                //is empty
                cubicFT = 0.0;
            }


            values.put("cubic_feet", cubicFT);

            values.put("parentItemId", data.get("parentItemId"));
            values.put("shipperNotesOrigin", data.get("shipperNotesOrigin"));

            this.sqliteDB.update("InventoryItemIso", values, "edcidLogin=?  AND edcid=? AND id=?", whereArgs);

            this.sqliteDB.setTransactionSuccessful();
            this.sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
        }

    }

    /**
     * Adds one condition row that links a damage and a location to an inventory item. The map's
     * "inventoryItemId" is stored in itemInventoryId.
     */
    public void insertInventoryItemConditions(HashMap<String, String> data){
        this.sqliteDB = this.db.getWritableDatabase();

        try {

            this.sqliteDB.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("edcidLogin", data.get("edcidLogin"));
            values.put("edcid", data.get("edcid"));
            // A fresh random UUID is used on every call, so calling this twice with the same data
            // creates two separate rows. Duplicates are not detected here.
            values.put("id", UUID.randomUUID().toString());
            values.put("itemInventoryId", data.get("inventoryItemId"));
            values.put("damage", data.get("damage"));
            values.put("location", data.get("location"));

            this.sqliteDB.insert("InventoryItemConditions", null, values);

            this.sqliteDB.setTransactionSuccessful();
            this.sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
        }

    }

}
