package com.zalvevel.movecoordinator.utilities.inventory_functions;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads inventory rows from the local SQLite database. Each method reopens a readable database
 * through the shared sqliteDB field and closes it before returning.
 */
public class InventoryFunctions {

    private   String TAG = "InventoryFunctions";

    private MoveDBHelper db;

    private SQLiteDatabase sqliteDB;

    /**
     * Lists the non-deleted items of one specialist on one job, one entry per lot/color/sticker
     * group. The list is sorted by room name, then lot (both case-insensitive), then sticker.
     */
    public List<InventoryItem> getInventoryItemsGroupsBySpecialist(String edcidLogin, String specialistId,
                                                                String jobId) {
        List<InventoryItem> recordsListObj = new ArrayList<InventoryItem>();
        sqliteDB = db.getReadableDatabase();
        String[] params = new String[]{edcidLogin, specialistId, jobId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.name as RoomName,ci.name as ItemName , iis.*");
        query.append(" from InventoryItemBySpecialist iis INNER JOIN CatalogAreas ca ON ca.ID = iis.AreaID  INNER JOIN CatalogItem ci ON ci.ID = iis.ItemID ");
        // Placeholders bind edcidLogin, specialistId and jobId in that order. deleted=0 leaves out
        // soft-deleted rows.
        query.append("WHERE iis.edcidLogin=? AND  iis.specialistId=? AND iis.job_Id=? AND iis.deleted=0");
        // GROUP BY collapses rows that share lot, colorId and sticker into one. The iis.* columns
        // then come from one row of each group, and SQLite does not promise which one.
        query.append(" GROUP BY iis.lot, iis.colorId, iis.sticker ORDER BY ca.name COLLATE NOCASE ASC, iis.lot COLLATE NOCASE ASC, iis.sticker ASC");

        String myQuery = query.toString();

        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            if (cursor1 != null && cursor1.getCount() > 0) {
                while (cursor1.moveToNext()) {

                    String id = cursor1.getString(cursor1.getColumnIndexOrThrow("ItemID"));
                    String sticker = cursor1.getString(cursor1.getColumnIndexOrThrow("sticker"));
                    String lot = cursor1.getString(cursor1.getColumnIndexOrThrow("lot"));
                    String colorId = cursor1.getString(cursor1.getColumnIndexOrThrow("colorId"));
                    String itemName = cursor1.getString(cursor1.getColumnIndexOrThrow("ItemName"));
                    String roomName = cursor1.getString(cursor1.getColumnIndexOrThrow("RoomName"));
                    // Any nonzero flag value becomes "yes", not just 1.
                    String hv = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsHighValueItem")) == 0 ? "no" : "yes";
                    String isFireArm = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsFireArmItem")) == 0 ? "no" : "yes";
                    String isNoGo = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsNoGoItem")) == 0 ? "no" : "yes";
                    // The packing type match is exact and case-sensitive: only "pbo" gives yes
                    // here, and only "cp" gives yes on the next line.
                    String isPbo = cursor1.getString(cursor1.getColumnIndexOrThrow("PackingTypeID")).equals("pbo") ? "yes" : "no";
                    String isCp = cursor1.getString(cursor1.getColumnIndexOrThrow("PackingTypeID")).equals("cp") ? "yes" : "no";
                    String isSpousePG = cursor1.getInt(cursor1.getColumnIndexOrThrow("isSpousePG")) == 0 ? "no" : "yes";
                    String conditionNote = cursor1.getString(cursor1.getColumnIndexOrThrow("ConditionNote"));
                    String sealNumber = cursor1.getString(cursor1.getColumnIndexOrThrow("SealNumber"));
                    String spouseWt = cursor1.getString(cursor1.getColumnIndexOrThrow("Spousewt"));
                    String note = cursor1.getString(cursor1.getColumnIndexOrThrow("Note"));
                    // ProgrearItem = 1 overrides the packing type. For example, ProgrearItem 1
                    // with PackingTypeID "item" gives "progear". With ProgrearItem 0, "item" gives
                    // "item" and any other value gives "pack".
                    String packType = cursor1.getInt(cursor1.getColumnIndexOrThrow("ProgrearItem")) == 1 ? "progear" : cursor1.getString(cursor1.getColumnIndexOrThrow("PackingTypeID")).equals("item") ? "item" : "pack";
                    String isBlackWhiteItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsBlackWhiteItem")) == 0 ? "no" : "yes";
                    String isColorTVItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsColorTVItem")) == 0 ? "no" : "yes";
                    String isCarrierDisassembledItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsCarrierDisassembledItem")) == 0 ? "no" : "yes";
                    String isDisassembledNyOwnerItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsDisassembledNyOwnerItem")) == 0 ? "no" : "yes";
                    String isMechanicalConditionItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsMechanicalConditionItem")) == 0 ? "no" : "yes";
                    String isProfessionalBooksItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsProfessionalBooksItem")) == 0 ? "no" : "yes";
                    String isProfessionalEquipmentItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsProfessionalEquipmentItem")) == 0 ? "no" : "yes";
                    String isProfessionalPaperItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsProfessionalPaperItem")) == 0 ? "no" : "yes";

                    // Create an object of our class and store data in it
                    InventoryItem obj = new InventoryItem( id, roomName, itemName, colorId, lot, sticker, hv, isFireArm, isNoGo, isCp, isPbo, isSpousePG, isBlackWhiteItem, isColorTVItem, isCarrierDisassembledItem, isDisassembledNyOwnerItem, isMechanicalConditionItem,
                            isProfessionalBooksItem, isProfessionalEquipmentItem, isProfessionalPaperItem, "", conditionNote, sealNumber, spouseWt, note, packType);

                    recordsListObj.add(obj);
                }
            }
        } catch (SQLiteException e1) {
            // A read failure partway through returns the rows built so far. A missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException, which is not caught here.
            e1.printStackTrace();
        } finally {

            // Every row has already been copied into InventoryItem objects, so the returned list
            // stays usable once the database and cursor are closed.
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

            if (cursor1 != null && !cursor1.isClosed())
                cursor1.close();
        }

        // An empty result gives an empty list, never null.
        return recordsListObj;

    }

    /**
     * Returns item rows with the specialist's name and room name, grouped per specialist, lot,
     * color and sticker. Rows are ordered by specialist first name. Returns null when nothing
     * matches.
     */
    public Cursor getInventoryItemsGroupsBySpecialist2(String edcidLogin, String jobId
                                                       ) {
        sqliteDB = db.getReadableDatabase();

        // The same login filters all three joined tables, so it is bound three times. jobId
        // matches isp.shipment_edcid, not an item column.
        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin, jobId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.*");
        query.append(" from InventoryItem ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN CatalogAreas ca ON ca.ID = ii.roomId ");
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  isp.deleted= 0");
        // Grouping includes specialistId, so identical lot/color/sticker entries from different
        // specialists stay separate.
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");

        String myQuery = query.toString();

        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            // A query failure also returns null, so callers cannot tell an error from an empty
            // result.
            cursor1 = null;
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }

        return cursor1;

    }

    //get inventory items for iso
    public Cursor getInventoryItemsGroupsBySpecialist_ISO(String edcidLogin, String jobId
    ) {
        sqliteDB = db.getReadableDatabase();

        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin, jobId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.display_name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.*");
        // ISO items use ISORooms keyed by code and expose display_name under the same RoomName
        // alias, so callers read both variants alike.
        query.append(" from InventoryItemIso ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN ISORooms ca ON ca.code = ii.roomId ");
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  isp.deleted= 0");
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");

        String myQuery = query.toString();

        // Debug logging prints the full query and both bound values.
        Log.d(TAG, "query: " + myQuery);
        Log.d(TAG, "edcid_login: " + edcidLogin);
        Log.d(TAG, "jobId: " + jobId);

        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            cursor1 = null;
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
        return cursor1;
    }

    //get inventory items for iso at destination
    public Cursor getInventoryItemsGroupsBySpecialist_ISOAtDestination(String edcidLogin, String jobId
    ) {
        sqliteDB = db.getReadableDatabase();

        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin, jobId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.display_name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.* , iad.isWhseCross , iad.isDriverCheck, iad.isWhseCheck, iad.isShipmentCheck ");
        // The inner join on InventoryItemAtDestination drops any item that has no destination row,
        // and adds its four check columns.
        query.append(" from InventoryItemIso ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN ISORooms ca ON ca.code = ii.roomId  INNER JOIN InventoryItemAtDestination iad ON iad.itemId = ii.id ");
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  isp.deleted= 0");
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");

        String myQuery = query.toString();

        Log.d(TAG, "query: " + myQuery);
        Log.d(TAG, "edcid_login: " + edcidLogin);
        Log.d(TAG, "jobId: " + jobId);

        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            cursor1 = null;
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
        return cursor1;
    }

    public Cursor getInventoryItemsGroupsBySpecialist2AtDestination(String edcidLogin, String jobId
    ) {
        sqliteDB = db.getReadableDatabase();

        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin, jobId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.* , iad.isWhseCross , iad.isDriverCheck, iad.isWhseCheck, iad.isShipmentCheck ");
        query.append(" from InventoryItem ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN CatalogAreas ca ON ca.ID = ii.roomId  INNER JOIN InventoryItemAtDestination iad ON iad.itemId = ii.id ");
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  isp.deleted= 0");
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");

        String myQuery = query.toString();

        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            cursor1 = null;
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
        return cursor1;
    }

    public Cursor getInventoryItemsGroupsBySpecialistHV(String edcidLogin, String jobId,
                                                          String specialistId) {
        sqliteDB = db.getReadableDatabase();
        // Parameter order must match the placeholders. The login is bound three times, then jobId
        // goes to isp.shipment_edcid, the literal "YES" to ii.hv, and specialistId to ii.edcid.
        // The hv match is exact and case-sensitive, so a stored "yes" does not match.
        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin,
                jobId, "YES", specialistId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.*");
        query.append(" from InventoryItem ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN CatalogAreas ca ON ca.ID = ii.roomId ");
        // Unlike the other cursor queries, this one also requires the high-value flag and matches
        // ii.edcid against the given specialistId.
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  ii.hv=? AND  ii.edcid=? AND  isp.deleted= 0");
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");
        String myQuery = query.toString();
        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            cursor1 = null;
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return cursor1;
    }

    public Cursor getInventoryItemsGroupsBySpecialistHVISO(String edcidLogin, String jobId,
                                                              String specialistId) {
        sqliteDB = db.getReadableDatabase();
        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin,
                jobId, "YES", specialistId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.display_name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.*");
        // SQLite table names are case-insensitive, so InventoryItemISO names the same table as
        // InventoryItemIso above.
        query.append(" from InventoryItemISO ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN ISORooms ca ON ca.code = ii.roomId ");
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  ii.hv=? AND  ii.edcid=? AND  isp.deleted= 0");
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");
        String myQuery = query.toString();
        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            cursor1 = null;
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return cursor1;
    }

}
