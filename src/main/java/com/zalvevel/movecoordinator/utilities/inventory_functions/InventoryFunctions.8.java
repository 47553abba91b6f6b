package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the move inventory tables. Every method reassigns the shared sqliteDB field and
 * closes it before returning, so no method can rely on a connection left open by another.
 */
public class InventoryFunctions {
  private SQLiteDatabase sqliteDB;
  private MoveDBHelper db;

  /**
     * This function is used to update CRUD function for ISO Items
     *
     * @param edcidLogin - values to specific edcidLogin
     * @param iSOCartonItem - values to ISOCartonItem field
     * @param action - values to action field (0 : insert | 1 : update | 2 : delete)
     */
    public void crudISOCarton(String edcidLogin, ISOCarton iSOCartonItem, int action) {
        // open database connection
        sqliteDB = db.getWritableDatabase();

        // The order must match the placeholders "edcidLogin=? AND code=?". Update and delete use
        // these arguments, and insert ignores them.
        String[] selectionArgs = { edcidLogin, iSOCartonItem.getCode()};

        ContentValues values = new ContentValues();

        try {
            // Each call runs its own transaction, so a single insert, update or delete is
            // committed or discarded on its own.
            sqliteDB.beginTransaction();
            // Insert Data
            if(action == 0) {
                values.put("edcidLogin", edcidLogin);
                values.put("code", iSOCartonItem.getCode());
                values.put("level1name", iSOCartonItem.getLvl1Name());
                values.put("level1Code", iSOCartonItem.getLvl1Code());
                values.put("level2name", iSOCartonItem.getLvl2Name());
                values.put("level2Code", iSOCartonItem.getLvl2Code());
                values.put("level3name", iSOCartonItem.getLvl3Name());
                values.put("level3Code", iSOCartonItem.getLvl3Code());
                values.put("display_name", iSOCartonItem.getDisplayName());
                values.put("cubicfeet", iSOCartonItem.getCubic_feet());
                // SQLiteDatabase.insert returns -1 on a failed insert, such as a constraint clash,
                // instead of throwing. That result is not checked here, so a duplicate row fails
                // silently.
                sqliteDB.insert("ISOCartons",null, values);
            }

            // Update Data
            else if(action == 1) {
                // edcidLogin and code are left out because they form the match key. Changing them
                // needs a delete followed by an insert.
                values.put("level1name", iSOCartonItem.getLvl1Name());
                values.put("level1Code", iSOCartonItem.getLvl1Code());
                values.put("level2name", iSOCartonItem.getLvl2Name());
                values.put("level2Code", iSOCartonItem.getLvl2Code());
                values.put("level3name", iSOCartonItem.getLvl3Name());
                values.put("level3Code", iSOCartonItem.getLvl3Code());
                values.put("display_name", iSOCartonItem.getDisplayName());
                values.put("cubicfeet", iSOCartonItem.getCubic_feet());
                // If no row matches the key, nothing is updated and no error is raised.
                sqliteDB.update("ISOCartons",values,"edcidLogin=? AND code=?",selectionArgs);
            } else if(action == 2) {
                sqliteDB.delete("ISOCartons","edcidLogin=? AND code=?",selectionArgs);
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            // Only SQLiteException is handled. Other runtime exceptions pass to the caller after
            // the finally block runs.
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Same contract as crudISOCarton for ISOPreparations. Only level_name and display_name are
     * written beyond the key.
     */
    public void crudISOPreparation(String edcidLogin, ISOPreparationItem iSOPreparationItem, int action) {
        // open database connection
        sqliteDB = db.getWritableDatabase();

        String[] selectionArgs = { edcidLogin, iSOPreparationItem.getCode()};

        ContentValues values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            // Insert Data
            if(action == 0) {
                values.put("edcidLogin", edcidLogin);
                values.put("code", iSOPreparationItem.getCode());
                // The column is level_name here, unlike level1name in the other ISO tables.
                // getPreparationISO reads the same name.
                values.put("level_name",iSOPreparationItem.getLvl1Name());
                values.put("display_name",iSOPreparationItem.getDisplayName());
                sqliteDB.insert("ISOPreparations",null, values);
            }

            // Update Data
            else if(action == 1) {
                values.put("level_name",iSOPreparationItem.getLvl1Name());
                values.put("display_name",iSOPreparationItem.getDisplayName());
                sqliteDB.update("ISOPreparations",values,"edcidLogin=? AND code=?",selectionArgs);
            } else if(action == 2) {
                sqliteDB.delete("ISOPreparations","edcidLogin=? AND code=?",selectionArgs);
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Same contract as crudISOCarton for ISODamages, writing level1name and display_name.
     */
    public void crudISODamage(String edcidLogin, ISODamageItem iSODamageItem, int action) {
        // open database connection
        sqliteDB = db.getWritableDatabase();

        String[] selectionArgs = { edcidLogin, iSODamageItem.getCode()};

        ContentValues values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            // Insert Data
            if(action == 0) {
                values.put("edcidLogin", edcidLogin);
                values.put("code", iSODamageItem.getCode());
                values.put("level1name",iSODamageItem.getLvl1Name());
                values.put("display_name",iSODamageItem.getDisplayName());
                sqliteDB.insert("ISODamages",null, values);
            }

            // Update Data
            else if(action == 1) {
                values.put("level1name",iSODamageItem.getLvl1Name());
                values.put("display_name",iSODamageItem.getDisplayName());
                sqliteDB.update("ISODamages",values,"edcidLogin=? AND code=?",selectionArgs);
            } else if(action == 2) {
                sqliteDB.delete("ISODamages","edcidLogin=? AND code=?",selectionArgs);
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Same contract as crudISOCarton for ISODamageLocations, writing level1name and display_name.
     */
    public void crudISODamageLocation(String edcidLogin, ISODamageLocationItem iSODamageLocationItem, int action) {
        // open database connection
        sqliteDB = db.getWritableDatabase();

        String[] selectionArgs = { edcidLogin, iSODamageLocationItem.getCode()};

        ContentValues values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            // Insert Data
            if(action == 0) {
                values.put("edcidLogin", edcidLogin);
                values.put("code", iSODamageLocationItem.getCode());
                values.put("level1name",iSODamageLocationItem.getLvl1Name());
                values.put("display_name",iSODamageLocationItem.getDisplayName());
                sqliteDB.insert("ISODamageLocations",null, values);
            }

            // Update Data
            else if(action == 1) {
                values.put("level1name",iSODamageLocationItem.getLvl1Name());
                values.put("display_name",iSODamageLocationItem.getDisplayName());
                sqliteDB.update("ISODamageLocations",values,"edcidLogin=? AND code=?",selectionArgs);
            } else if(action == 2) {
                sqliteDB.delete("ISODamageLocations","edcidLogin=? AND code=?",selectionArgs);
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns the categories for a login. Each item carries only lvl1Name.
     */
    public List<ISORoomItem> getCategoryISO(String edcidLogin) {
        List<ISORoomItem> isoRoomItemList = new ArrayList<>();
        // open database connection
        sqliteDB = db.getReadableDatabase();

        // Looping through all rows and adding to list
        Cursor cursor = sqliteDB.query(true,"ISORooms",new String[]{"level1name"},"edcidLogin=?",new String[]{edcidLogin},null,null,null,null);

        try {
            // The getCount check only skips the loop for an empty result. moveToNext alone would
            // also return false right away.
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()){
                    // Get Data Cursor
                    String lvl1Name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    ISORoomItem iSORoomItem = new ISORoomItem();

                    // Set data item
                    iSORoomItem.setLvl1Name(lvl1Name);
                    isoRoomItemList.add(iSORoomItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return isoRoomItemList;
    }

    /**
     * Returns every ISORooms row of one category for a login, with no ordering applied.
     */
    public List<ISORoomItem> getRoomISOByCategory(String edcidLogin, String lvl1Name) {
        List<ISORoomItem> isoRoomItemList = new ArrayList<>();
        // open database connection
        sqliteDB = db.getReadableDatabase();

        // Looping through all rows and adding to list
        Cursor cursor = sqliteDB.query(true,"ISORooms",null,"edcidLogin=? AND level1name=?",new String[]{edcidLogin, lvl1Name},null,null,null,null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()){
                    // Get Data Cursor
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level2name = cursor.getString(cursor.getColumnIndexOrThrow("level2name"));
                    String level2Code = cursor.getString(cursor.getColumnIndexOrThrow("level2Code"));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    String level3name = cursor.getString(cursor.getColumnIndexOrThrow("level3name"));
                    String level3Code = cursor.getString(cursor.getColumnIndexOrThrow("level3Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    ISORoomItem iSORoomItem = new ISORoomItem();

                    // Set data item
                    iSORoomItem.setCode(code);
                    iSORoomItem.setLvl1Name(level1name);
                    iSORoomItem.setLvl2Name(level2name);
                    iSORoomItem.setLvl2Code(level2Code);
                    iSORoomItem.setLvl2Name(level2name);
                    iSORoomItem.setLvl2Code(level2Code);
                    iSORoomItem.setLvl3Name(level3name);
                    iSORoomItem.setLvl3Code(level3Code);
                    iSORoomItem.setDisplayName(displayName);
                    isoRoomItemList.add(iSORoomItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return isoRoomItemList;
    }

    /**
     * Lists rooms with their inventory item counts for one login and edcID. Rooms without items
     * are included with a count of 0.
     */
    public List<RoomsInventory> getRoomWithItems(String edcidLogin, String edcID) {
        List<RoomsInventory> roomList = new ArrayList<>();

        // open database connection
        sqliteDB = db.getReadableDatabase();

        // Select All Query
        String selectQuery = "SELECT * FROM (\n" +
                "SELECT ca.*,COUNT(ii.roomId) as TotalItem FROM CatalogAreas ca \n" +
                "INNER JOIN InventoryItem ii ON ii.roomId = ca.ID\n" +
                "WHERE ca.edcidLogin= ?  and ii.edcidLogin= ? AND ii.edcid = ?\n"+
                " AND ca.d = 0 GROUP BY ca.ID,ii.roomId  \n" +
                "UNION\n" +
                "SELECT t1.*,0 as TotalItem \n" +
                "FROM CatalogAreas t1\n" +
                "LEFT JOIN InventoryItem t2 ON t2.roomId = t1.ID\n" +
                "WHERE  t1.edcidLogin= ? AND t2.roomId IS NULL AND t1.d = 0 ) AS m ORDER BY CAST(m.roomOrder as INTEGER), m.name ";

        // There are four placeholders in query order: ca.edcidLogin, ii.edcidLogin, ii.edcid,
        // t1.edcidLogin.
        Cursor cursor = sqliteDB.rawQuery(selectQuery, new String[] {edcidLogin,edcidLogin,edcID,edcidLogin});

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()){
                    // Get Data Cursor
                    String roomId = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                    String roomName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    // TotalItem is COUNT(...) in the first branch and the literal 0 in the second,
                    // so it is never null.
                    int roomItemCount = cursor.getInt(cursor.getColumnIndexOrThrow("TotalItem"));
                    RoomsInventory roomsItem = new RoomsInventory();

                    // Set data item
                    roomsItem.setRoomName(roomName);
                    roomsItem.setRoomId(roomId);
                    roomsItem.setItemCount(roomItemCount);
                    roomList.add(roomsItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return roomList;
    }

    /**
     * ISO version of getRoomWithItems for one category. Here rooms join InventoryItemIso on the
     * room code, not on an ID column.
     */
    public List<ISORoomItem> getRoomISOByCategoryWithItems(String edcidLogin, String lvl1Name, String edcID) {
        List<ISORoomItem> isoRoomItemList = new ArrayList<>();

        // open database connection
        sqliteDB = db.getReadableDatabase();

        // Select All Query
        String selectQuery = "SELECT * FROM (\n" +
                                    "SELECT ir.*,COUNT(ii.roomId) as TotalItem FROM ISORooms ir\n" +
                                    "INNER JOIN InventoryItemIso ii ON ii.roomId = ir.code\n" +
                                    "WHERE ir.edcidLogin= ? AND ir.level1name = ? and ii.edcidLogin=? AND ii.edcid =?\n" +
                                    "GROUP BY ir.code,ii.roomId \n" +
                                    "UNION\n" +
                                    "SELECT t1.*,0 as TotalItem\n" +
                                    "FROM ISORooms t1\n" +
                                    "LEFT JOIN InventoryItemIso t2 ON t2.roomId = t1.code\n" +
                                    "WHERE  t1.edcidLogin= ? AND t1.level1name = ? AND t2.roomId IS NULL)";

        // There are six placeholders in order: ir.edcidLogin, ir.level1name, ii.edcidLogin,
        // ii.edcid, t1.edcidLogin, t1.level1name.
        Cursor cursor = sqliteDB.rawQuery(selectQuery, new String[] {edcidLogin,lvl1Name,edcidLogin,edcID,edcidLogin,lvl1Name});

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()){
                    // Get Data Cursor
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level2name = cursor.getString(cursor.getColumnIndexOrThrow("level2name"));
                    String level2Code = cursor.getString(cursor.getColumnIndexOrThrow("level2Code"));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    String level3name = cursor.getString(cursor.getColumnIndexOrThrow("level3name"));
                    String level3Code = cursor.getString(cursor.getColumnIndexOrThrow("level3Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    int countItem = cursor.getInt(cursor.getColumnIndexOrThrow("TotalItem"));
                    ISORoomItem iSORoomItem = new ISORoomItem();

                    // Set data item
                    iSORoomItem.setCode(code);
                    iSORoomItem.setLvl1Name(level1name);
                    iSORoomItem.setLvl2Name(level2name);
                    iSORoomItem.setLvl2Code(level2Code);
                    iSORoomItem.setLvl2Name(level2name);
                    iSORoomItem.setLvl2Code(level2Code);
                    iSORoomItem.setLvl3Name(level3name);
                    iSORoomItem.setLvl3Code(level3Code);
                    iSORoomItem.setDisplayName(displayName);
                    iSORoomItem.setCountItem(countItem);
                    isoRoomItemList.add(iSORoomItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return isoRoomItemList;
    }

    /**
     * Returns the preparation entries for a login, sorted by code as text.
     */
    public List<ISOPreparationItem> getPreparationISO(String edcidLogin) {
        List<ISOPreparationItem> isoPreparationItemList = new ArrayList<>();

        // open database connection
        sqliteDB = db.getReadableDatabase();

        // Looping through all rows and adding to list
        Cursor cursor = sqliteDB.query("ISOPreparations",null,"edcidLogin=?",new String[]{edcidLogin},null,null, "code ASC");

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()){
                    // Get Data Cursor
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level_name"));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    ISOPreparationItem preparationItem = new ISOPreparationItem();

                    // Set data item
                    preparationItem.setLvl1Name(level1name);
                    preparationItem.setDisplayName(displayName);
                    preparationItem.setCode(code);
                    // Only the entry with code "05" starts out selected. All others are explicitly
                    // cleared.
                    if(code.equals("05")) {
                        preparationItem.setSelected(true);
                    }
                    else {
                        preparationItem.setSelected(false);
                    }

                    isoPreparationItemList.add(preparationItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return isoPreparationItemList;
    }
}
