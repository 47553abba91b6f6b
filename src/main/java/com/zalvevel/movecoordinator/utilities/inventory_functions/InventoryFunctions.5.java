package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.model.inventory.report.itemContainer;
import java.util.ArrayList;
import java.util.List;

/**
 * Read queries over the inventory tables. Each method fetches a readable database into the shared
 * sqliteDB field and closes it in its finally block. The ISO methods repeat the non-ISO queries
 * against InventoryItemIso.
 */
public class InventoryFunctions {

    private String TAG = "InventoryFunctions";

    private SQLiteDatabase sqliteDB;

    private MoveDBHelper db;

    public Cursor getInventoryItemsGroupsBySpecialistPG(String edcid, String shipmentEdcid, String specialistId ){

        sqliteDB = this.db.getReadableDatabase();

        String args[] = {
                edcid,
                edcid,
                edcid,
                shipmentEdcid,
                "progear",
                specialistId
        };

        // Six placeholders bound in order: edcid filters the login on all three tables, then the
        // shipment, the item type, and specialistId is matched against ii.edcid. Reordering args
        // without the WHERE clause silently swaps filters.
        String query = "SELECT " +
                "ca.name as RoomName, isp.firstname " +
                "as Firstname, isp.lastname as " +
                "Lastname , ii.* from InventoryItem " +
                "ii INNER JOIN InventorySpecialist isp " +
                "ON ii.edcid = isp.job_Id  INNER JOIN " +
                "CatalogAreas ca ON ca.ID = ii.roomId " +
                "WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  ii.typeItem=? AND  ii.edcid=? AND  isp.deleted= 0" +
                " GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname " +
                "COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC";

        // Logs the SQL text only. The bound argument values are not included.
        Log.d(TAG,"query progear: " + query);

        Cursor cursor = sqliteDB.rawQuery( query, args);

        try {

            if (cursor == null) {
                return null;
            }
            // An empty result is returned as null, not as an empty cursor, so callers must
            // null-check before iterating.
            if (cursor.getCount() <= 0) {
                return null;
            }
            return cursor;

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return null;
    }


    public Cursor getInventoryItemsGroupsBySpecialistPGISO(String edcid, String shipmentEdcid, String specialistId ){

        sqliteDB = this.db.getReadableDatabase();

        String args[] = {
                edcid,
                edcid,
                edcid,
                shipmentEdcid,
                "progear",
                specialistId
        };

        // Same shape as the non-ISO query, but rooms come from ISORooms matched on code and
        // RoomName is taken from display_name, so callers read identical column aliases.
        String query = "SELECT " +
                "ca.display_name as RoomName, isp.firstname " +
                "as Firstname, isp.lastname as " +
                "Lastname , ii.* from InventoryItemIso " +
                "ii INNER JOIN InventorySpecialist isp " +
                "ON ii.edcid = isp.job_Id  INNER JOIN " +
                "ISORooms ca ON ca.code = ii.roomId " +
                "WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  ii.typeItem=? AND  ii.edcid=? AND  isp.deleted= 0" +
                " GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname " +
                "COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC";


        Cursor cursor = sqliteDB.rawQuery( query, args);

        try {

            if (cursor == null) {
                return null;
            }
            if (cursor.getCount() <= 0) {
                return null;
            }
            return cursor;

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return null;
    }


    public String getStickerOrder( String edcid, String specialistId, String jobId ){

        StringBuilder stickerText = new StringBuilder("");

        sqliteDB = this.db.getReadableDatabase();

        String args [] = {
                edcid,
                specialistId,
                jobId
        };

        // One row per lot and color pair, with the sticker range inside it. Rows are ordered by
        // the sticker column of each group, not by MinValue.
        String query = "SELECT " +
                "lot,color,MIN(sticker) as MinValue,Max" +
                "(sticker) as MaxValue from " +
                "InventoryItem " +
                "WHERE edcidLogin=? AND " +
                "specialistId=? AND edcid=?" +
                " GROUP BY lot, color ORDER BY sticker ASC";


        Cursor cursor = sqliteDB.rawQuery(query, args);

        try {

            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {


                        String txtLot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));
                        String txtColor = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                        String maxValue = cursor.getString(cursor.getColumnIndexOrThrow("MaxValue"));
                        String minValue = cursor.getString(cursor.getColumnIndexOrThrow("MinValue"));

                        // Builds "color lot min - max", e.g. color Red, lot A, stickers 1 to 5
                        // give "Red A 1 - 5". A null column is concatenated as the text "null".
                        String groupText = txtColor + " " + txtLot + " " + minValue + " - " + maxValue;

                        // The comma is added only once text exists, so two groups give "Red A 1 -
                        // 5,Blue B 10 - 12" with no leading or trailing separator.
                        if( !stickerText.toString().equals("")){
                            stickerText.append(",");
                        }

                        stickerText.append(groupText);

                    }
                }
            }
            // No matching rows yields an empty string, never null.
            return  stickerText.toString();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        return stickerText.toString();

    }


    public String getStickerOrderISO( String edcid, String specialistId, String jobId ){

        StringBuilder stickerText = new StringBuilder("");

        sqliteDB = this.db.getReadableDatabase();

        String args [] = {
                edcid,
                specialistId,
                jobId
        };

        // Same grouping as getStickerOrder, read from InventoryItemIso.
        String query = "SELECT " +
                "lot,color,MIN(sticker) as MinValue,Max" +
                "(sticker) as MaxValue from " +
                "InventoryItemIso " +
                "WHERE edcidLogin=? AND " +
                "specialistId=? AND edcid=?" +
                " GROUP BY lot, color ORDER BY sticker ASC";


        Cursor cursor = sqliteDB.rawQuery(query, args);

        try {

            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {


                        String txtLot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));
                        String txtColor = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                        String maxValue = cursor.getString(cursor.getColumnIndexOrThrow("MaxValue"));
                        String minValue = cursor.getString(cursor.getColumnIndexOrThrow("MinValue"));

                        String groupText = txtColor + " " + txtLot + " " + minValue + " - " + maxValue;

                        if( !stickerText.toString().equals("")){
                            stickerText.append(",");
                        }

                        stickerText.append(groupText);

                    }
                }
            }
            return  stickerText.toString();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        return stickerText.toString();

    }



    public String getSignatureInitialsName(String edcidLogin ){

        String signatureName ="";

        sqliteDB = this.db.getReadableDatabase();

        Cursor cursor = sqliteDB.query("InitialSignature",
                null,
                "edcidLogin=?",
                new String[]{edcidLogin},
                null,
                null,
                null);

        try {

            if ( cursor != null ) {

                if (cursor.getCount() > 0) {

                    // Only the first matching row is read. The query has no ordering, so with
                    // several rows the one picked is not fixed. Returns "" when none match.
                    if( cursor.moveToNext()){
                        signatureName       = cursor.getString(cursor.getColumnIndexOrThrow("nameSignature"));
                    }
                }
            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        return signatureName;
    }


    public List<itemContainer> getItemsPerReportContainerBySpecialist(String edcid, String specialistId, String jobId ){

        itemContainer itemCont;
        List<itemContainer> lst_itemCont = new ArrayList<itemContainer>();

        sqliteDB = this.db.getReadableDatabase();

        String args[] = {

                edcid,
                specialistId,
                jobId,
        };

        // TotalCarton counts both 'cp' and 'pbo' rows per carton, so with one CatalogCartons row
        // per ID it equals TotalCP plus TotalPBO below, e.g. 3 cp and 2 pbo give 5.
        String query = "SELECT " +
                "COUNT(iis.CartonID) AS " +
                "TotalCarton, iis.CartonID, " +
                "cc.Name from " +
                "InventoryItemBySpecialist " +
                "iis INNER JOIN CatalogCartons " +
                "cc ON cc.ID == iis.CartonID " +
                "WHERE iis.edcidLogin=? AND " +
                "iis.specialistId=? AND " +
                "iis.job_Id=? AND " +
                "(iis.PackingTypeID='cp' OR " +
                "iis.PackingTypeID='pbo') AND " +
                "iis.deleted=0 " +
                " GROUP BY iis.CartonID";

        Cursor cursor   = sqliteDB.rawQuery(query, args);

        try{

            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {

                        String cartonId = cursor.getString(cursor.getColumnIndexOrThrow("CartonID"));
                        String cartonName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        int totalCarton = cursor.getInt(cursor.getColumnIndexOrThrow("TotalCarton"));

                        // Both stay 0 when the per-carton query finds no rows of that packing
                        // type.
                        int totalCrateProtection = 0;
                        int totalPad = 0;

                        String[] argsCP = {
                                edcid,
                                specialistId,
                                cartonId,
                                jobId
                        };

                        // Runs once per carton row of the outer cursor, with the same login,
                        // specialist, job and deleted filters as the outer query, limited to 'cp'.
                        String queryCP = "SELECT " +
                                "COUNT(CartonID) AS " +
                                "TotalCP from " +
                                "InventoryItemBySpecialist " +
                                "WHERE edcidLogin=? AND " +
                                "specialistId=? AND CartonID=? AND " +
                                "job_Id=? AND " +
                                "PackingTypeID='cp' AND " +
                                "deleted=0" +
                                " GROUP BY CartonID";

                        Cursor cursorCP = sqliteDB.rawQuery(queryCP, argsCP);

                        String[] argsPBO = {
                                edcid,
                                specialistId,
                                cartonId,
                                jobId
                        };

                        // Same as the 'cp' count, limited to 'pbo'.
                        String queryPBO = "SELECT " +
                                "COUNT(CartonID) AS " +
                                "TotalPBO from " +
                                "InventoryItemBySpecialist " +
                                "WHERE edcidLogin=? AND " +
                                "specialistId=? AND CartonID=? AND " +
                                "job_Id=? AND PackingTypeID='pbo' " +
                                "AND deleted=0" +
                                " GROUP BY CartonID";

                        Cursor cursorPBO = sqliteDB.rawQuery(queryPBO, argsPBO);

                        try {

                            if (cursorCP != null) {

                                if (cursorCP.getCount() > 0) {

                                    if (cursorCP.moveToNext()) {
                                        totalCrateProtection = cursorCP.getInt(cursorCP.getColumnIndexOrThrow("TotalCP"));
                                    }

                                }
                            }

                            if (cursorPBO != null) {

                                if (cursorPBO.getCount() > 0) {

                                    if (cursorPBO.moveToNext()) {
                                        totalPad = cursorPBO.getInt(cursorPBO.getColumnIndexOrThrow("TotalPBO"));
                                    }
                                }
                            }

                            // One container per CartonID, in the order the outer GROUP BY returns
                            // them.
                            itemCont = new itemContainer(cartonId,
                                    cartonName,
                                    totalCrateProtection,
                                    totalPad,
                                    totalCarton);

                            lst_itemCont.add(itemCont);

                        }
                        catch (SQLiteException e) {
                            if (cursorCP != null && cursorCP.isClosed() == false)
                                cursorCP.close();
                            if (cursorPBO != null && cursorPBO.isClosed() == false)
                                cursorPBO.close();
                        }

                    }
                }
            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        // Empty list, never null, when no carton rows match.
        return lst_itemCont;
    }


    /**
     * Returns the number of matching rows rather than a flag; 0 means none.
     */
    public int hasInventoryItem(String edcidLogin, String edcid ){

        int total = 0;

        sqliteDB = this.db.getReadableDatabase();

        // All columns are selected, but only the row count is used.
        Cursor cursor = sqliteDB.query("InventoryItem",
                null,
                "edcidLogin=? AND edcid=?",
                new String[]{edcidLogin,  edcid},
                null,
                null,
                null);

        try {

            if ( cursor != null ) {

                if (cursor.getCount() > 0) {
                    total = cursor.getCount();
                }
            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        return  total;
    }


    /**
     * Row count for the ISO table; 0 means none.
     */
    public int hasInventoryItemISO(String edcidLogin, String edcid ){

        int total = 0;

        sqliteDB = this.db.getReadableDatabase();

        Cursor cursor = sqliteDB.query("InventoryItemIso",
                null,
                "edcidLogin=? AND edcid=?",
                new String[]{edcidLogin,  edcid},
                null,
                null,
                null);

        try {

            if ( cursor != null ) {

                if (cursor.getCount() > 0) {
                    total = cursor.getCount();
                }
            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        return  total;
    }


    /**
     * Counts rows still marked sent=0 for this login and edcid.
     */
    public int getInventoryItemToSend(String edcidLogin, String edcid ){

        int total = 0;

        sqliteDB = this.db.getReadableDatabase();

        Cursor cursor = sqliteDB.query("InventoryItem",
                null,
                "edcidLogin=? AND edcid=?  AND sent=0",
                new String[]{edcidLogin, edcid },
                null,
                null,
                null);

        try {

            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    total       = cursor.getCount();
                }

            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }
        return  total;
    }


    /**
     * Counts ISO rows still marked sent=0 for this login and edcid.
     */
    public int getInventoryItemISOToSend(String edcidLogin, String edcid ){

        int total = 0;

        sqliteDB = this.db.getReadableDatabase();

        Cursor cursor = sqliteDB.query("InventoryItemIso",
                null,
                "edcidLogin=? AND edcid=?  AND sent=0",
                new String[]{edcidLogin, edcid },
                null,
                null,
                null);

        try {

            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    total       = cursor.getCount();
                }

            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }
        return  total;
    }

}
