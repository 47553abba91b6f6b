package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.zalvevel.movecoordinator.inventory.iso.ItemConditionsISO;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class InventoryFunctions {

    /**
     * Every method reassigns this shared handle and closes it before returning, so no open
     * connection is kept between calls.
     */
    private SQLiteDatabase sqliteDB;
    private MoveDBHelper db;

    /**
     * Returns one entry per stored location for the login. The list is empty when there are no
     * rows or when a SQLite error occurs.
     */
    public List<ISODamageLocationItem> getIsoDamagesLocations(String edcidLogin) {
        List<ISODamageLocationItem> damageLocations = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("ISODamageLocations",null,
                "edcidLogin=?",new String[]{edcidLogin},null,null,null);
        try {
            if (c!=null){
                if (c.getCount()>0){
                    while (c.moveToNext()){
                        String level1name = c.getString(c.getColumnIndexOrThrow("level1name"));
                        String code = c.getString(c.getColumnIndexOrThrow("code"));
                        String displayName = c.getString(c.getColumnIndexOrThrow("display_name"));

                        ISODamageLocationItem item = new ISODamageLocationItem();
                        item.setCode(code);
                        item.setDisplayName(displayName);
                        item.setLvl1Name(level1name);
                        damageLocations.add(item);
                    }
                }
            }

        } catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if (c!=null && !c.isClosed()){
                c.close();
            }
        }

        return damageLocations;
    }


    /**
     * Removes every condition row attached to one inventory item. The statement is the same as in
     * deleteInventoryISOItemConditionsPerId.
     */
    public void deleteAllConditionsPerInventoryItemISO(String edcidLogin, String edcid, String itemInventoryId) {
        sqliteDB = db.getWritableDatabase();

        String[] whereClause = {edcidLogin, edcid, itemInventoryId};
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("InventoryItemConditionIso", "edcidLogin=? AND edcid=? AND itemInventoryId=?",
                    whereClause);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            sqliteDB.close();
        }
    }

    public void insertInventoryItemISO(HashMap<String, String> inventoryItemIso) {
        sqliteDB = db.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            sqliteDB.beginTransaction();

            values.put("edcidLogin", inventoryItemIso.get("edcidLogin"));
            values.put("edcid", inventoryItemIso.get("edcid"));
            values.put("id", inventoryItemIso.get("id"));
            values.put("roomId", inventoryItemIso.get("roomId"));
            values.put("itemId", inventoryItemIso.get("itemId"));
            values.put("color", inventoryItemIso.get("color"));
            values.put("lot", inventoryItemIso.get("lot"));
            values.put("sticker", inventoryItemIso.get("sticker"));
            values.put("hv", inventoryItemIso.get("hv"));
            values.put("fa", inventoryItemIso.get("fa"));
            // Every new ISO item is stored with ngo and dbo set to "NO", whatever the map holds.
            values.put("ngo", "NO");
            // Column names and map keys differ here and below: "cp" reads key "pbc", "locked"
            // reads "l", "color_item" reads "colorItem" and "typeItemSelected" reads
            // "itemTypeSelected". Callers must use the key names.
            values.put("cp", inventoryItemIso.get("pbc"));
            values.put("pbo", inventoryItemIso.get("pbo"));
            values.put("sp", inventoryItemIso.get("sp"));
            values.put("conditions", inventoryItemIso.get("conditions"));
            values.put("contents", inventoryItemIso.get("contents"));
            values.put("seal", inventoryItemIso.get("seal"));
            values.put("weight", inventoryItemIso.get("weight"));
            values.put("notes", inventoryItemIso.get("notes"));
            values.put("typeItem", inventoryItemIso.get("typeItem"));
            values.put("od", inventoryItemIso.get("od"));
            values.put("cd", inventoryItemIso.get("cd"));
            values.put("dbo", "NO");
            values.put("mcu", inventoryItemIso.get("mcu"));
            values.put("locked", inventoryItemIso.get("l"));
            values.put("other", inventoryItemIso.get("other"));
            values.put("ptp", inventoryItemIso.get("ptp"));
            values.put("co", inventoryItemIso.get("co"));
            values.put("cw", inventoryItemIso.get("cw"));
            values.put("make", inventoryItemIso.get("make"));
            values.put("model", inventoryItemIso.get("model"));
            values.put("serial", inventoryItemIso.get("serial"));
            values.put("caliber", inventoryItemIso.get("caliber"));
            values.put("color_item", inventoryItemIso.get("colorItem"));
            // The map must hold a "cubicFeet" entry. An empty string is stored as 0.0, and other
            // text is parsed, so "12.5" becomes 12.5. A missing entry or non-numeric text throws
            // an exception that the SQLiteException catch does not handle, although the finally
            // block still ends the transaction and closes the database.
            values.put("cubic_feet", inventoryItemIso.get("cubicFeet").equals("") ? 0.0 : Double.parseDouble(inventoryItemIso.get("cubicFeet")));

            // Specialist
            values.put("specialistId", inventoryItemIso.get("specialistId"));
            values.put("typeItemSelected", inventoryItemIso.get("itemTypeSelected"));
            // Every inserted row starts with sent = 0.
            values.put("sent", 0);

            values.put("parentItemId", inventoryItemIso.get("parentItemId"));
            values.put("shipperNotesOrigin", inventoryItemIso.get("shipperNotesOrigin"));

            // Insertar el item ISO
            sqliteDB.insert("InventoryItemIso", null, values);
            sqliteDB.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // This runs in finally, so if setTransactionSuccessful was not reached the insert is
            // rolled back.
            sqliteDB.endTransaction();
            // Cerrar la base de datos al final
            sqliteDB.close();
        }
    }


    public void insertInventoryItemConditionsISO(HashMap<String, String> inventoryItemCondition) {
        sqliteDB = db.getWritableDatabase();

        try {
            sqliteDB.beginTransaction();

            ContentValues valuesConditions = new ContentValues();
            valuesConditions.put("edcidLogin", inventoryItemCondition.get("edcidLogin"));
            valuesConditions.put("edcid", inventoryItemCondition.get("edcid"));
            // Each call generates a new random id, so calling again with the same damage and
            // location adds a second row rather than replacing the first.
            valuesConditions.put("id", UUID.randomUUID().toString());
            // The itemInventoryId column is filled from the map key "inventoryItemId", the same
            // key the query below reads.
            valuesConditions.put("itemInventoryId", inventoryItemCondition.get("inventoryItemId"));
            valuesConditions.put("damage", inventoryItemCondition.get("damage"));
            valuesConditions.put("location", inventoryItemCondition.get("location"));

            sqliteDB.insert("InventoryItemConditionIso", null, valuesConditions);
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

    public void deleteConditionsISO(String edcidLogin, String edcid, String id) {
        String[] whereClause = {edcidLogin, edcid, id};

        sqliteDB = db.getWritableDatabase();
        try {
            sqliteDB.beginTransaction();

            // Removes a single condition by its own id, unlike the per-item deletes that match
            // itemInventoryId.
            sqliteDB.delete("InventoryItemConditionIso", "edcidLogin=? AND edcid=? AND id=?", whereClause);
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

    /**
     * The map must supply "edcidLogin", "edcid" and "inventoryItemId". Results are returned in the
     * order SQLite yields them, since no ordering is given.
     */
    public List<ItemConditionsISO> getInventoryItemConditionsISO(HashMap<String, String> values) {
        String[] whereClauseValues = {values.get("edcidLogin"), values.get("edcid"), values.get("inventoryItemId")};
        sqliteDB = db.getReadableDatabase();

        List<ItemConditionsISO> list = new ArrayList<>();
        Cursor c = sqliteDB.query("InventoryItemConditionIso", null,
                "edcidLogin=? AND edcid=? AND itemInventoryId=?",
                whereClauseValues, null, null, null, null);

        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        String id = c.getString(c.getColumnIndexOrThrow("id"));
                        String damage = c.getString(c.getColumnIndexOrThrow("damage"));
                        String location = c.getString(c.getColumnIndexOrThrow("location"));
                        ItemConditionsISO itemCond = new ItemConditionsISO(id, damage, location);
                        list.add(itemCond);
                    }
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return list;
    }

    /**
     * Looks up the display name of an item code, scoped to the login.
     */
    public String getNamePerItem(String edcidLogin, String code) {
        sqliteDB = db.getReadableDatabase();

        String display_name = "";
        Cursor c = sqliteDB.query("ISOItems", null,
                "edcidLogin=? AND code=?",
                new String[]{edcidLogin, code}, null, null, null);

        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    // Only the first matching row is read. If nothing matches, the result is the
                    // empty string.
                    if (c.moveToNext()) {
                        display_name = c.getString(c.getColumnIndexOrThrow("display_name"));
                    }
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return display_name;
    }

    public String getNamePerCarton(String edcidLogin, String code) {
        sqliteDB = db.getReadableDatabase();

        String display_name = "";
        Cursor c = sqliteDB.query("ISOCartons", null,
                "edcidLogin=? AND code=?", new String[]{edcidLogin, code}, null, null, null);

        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    if (c.moveToNext()) {
                        // Only the first matching row is read. If nothing matches, the result is
                        // the empty string.
                        display_name = c.getString(c.getColumnIndexOrThrow("display_name"));
                    }
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return display_name;
    }

    /**
     * Finds the room by display name rather than by code, then builds a group label from that row.
     */
    public String getGroupNameByRoom(String edcidLogin, String displayName) {
        sqliteDB = db.getReadableDatabase();

        String groupName = "";
        Cursor c = sqliteDB.query("ISORooms", null,
                "edcidLogin=? AND display_name=?", new String[]{edcidLogin, displayName}, null, null, null);

        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    if (c.moveToNext()) {
                        String code = c.getString(c.getColumnIndexOrThrow("code"));
                        String level1name = c.getString(c.getColumnIndexOrThrow("level1name"));
                        String display_name = c.getString(c.getColumnIndexOrThrow("display_name"));

                        // Joins three columns with single spaces, so code "R1", level1name "Main"
                        // and display_name "Kitchen" give "R1 Main Kitchen". A null column appears
                        // as the text "null".
                        groupName = code + " " + level1name + " " + display_name;
                    }
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return groupName;
    }

    // True when no other non-deleted specialist is assigned to the shipment
    public boolean isOnlyOneSpecialist(String edcidLogin, String shipmentEdcid) {
        sqliteDB = db.getReadableDatabase();

        boolean onlyOne = false;
        // edcidLogin is bound twice, once to match the login and once to exclude the login's own
        // specialist row. If the cursor is null or an error occurs, the method returns false.
        Cursor c = sqliteDB.query("InventorySpecialist", null,
                "edcidLogin=? AND edcid!=? AND shipment_edcid=? AND deleted = 0 ",
                new String[]{edcidLogin, edcidLogin, shipmentEdcid}, null, null, null);

        try {
            if (c != null) {
                if (c.getCount() == 0) {
                    onlyOne = true;
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }

            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return onlyOne;
    }

    public void updateInventoryItemSpecialist(String edcidLogin) {
        sqliteDB = db.getWritableDatabase();

        String[] whereClause = {edcidLogin};
        String[] whereClauseIso = {edcidLogin};
        ContentValues values = new ContentValues();
        ContentValues valuesIso = new ContentValues();
        try {
            sqliteDB.beginTransaction();

            values.put("specialistId", edcidLogin);
            valuesIso.put("specialistId", edcidLogin);
            // Only rows whose specialistId is exactly '' are assigned to this login. Rows with
            // NULL there do not match. Both tables are updated in the same transaction.
            sqliteDB.update("InventoryItem", values, "edcidLogin=? AND specialistId=''", whereClause);
            sqliteDB.update("InventoryItemIso", valuesIso, "edcidLogin=? AND specialistId=''", whereClauseIso);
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

    public void deleteInventoryISOItemPicturePerId(String edcidLogin, String edcid, String itemInventoryId) {
        sqliteDB = db.getWritableDatabase();

        String[] whereClause = {edcidLogin, edcid, itemInventoryId};
        try {
            sqliteDB.beginTransaction();

            // Removes all pictures stored for one inventory item, matched by the same three keys
            // as the condition deletes.
            sqliteDB.delete("InventoryItemPicture", "edcidLogin=? AND edcid=? AND itemInventoryId=?", whereClause);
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

    public void deleteInventoryISOItemConditionsPerId(String edcidLogin, String edcid, String itemInventoryId) {
        sqliteDB = db.getWritableDatabase();

        String[] whereClause = {edcidLogin, edcid, itemInventoryId};
        try {
            sqliteDB.beginTransaction();

            sqliteDB.delete("InventoryItemConditionIso", "edcidLogin=? AND edcid=? AND itemInventoryId=?",
                    whereClause);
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

    public void deleteInventoryISOItemPerId(String edcidLogin, String edcid, String id) {
        sqliteDB = db.getWritableDatabase();

        String[] whereClause = {edcidLogin, edcid, id};
        try {
            sqliteDB.beginTransaction();

            // This touches only InventoryItemIso. The item's conditions and pictures are removed
            // by the two methods above.
            sqliteDB.delete("InventoryItemIso", "edcidLogin=? AND edcid=? AND id=?", whereClause);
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

}
