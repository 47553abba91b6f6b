package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.inventory.completePdf.InvItem;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/*
 * Database reads and writes for inventory items, their notes, damages and
 * check flags, and the room alias lookup.
 */
public class InventoryFunctions {

    /**
     * Each method reassigns this field and closes it before returning, so it never holds an open
     * database between calls.
     */
    private SQLiteDatabase sqliteDB;
    private String TAG = "InventoryFunctions";
    private MoveDBHelper db;


    //region consulta db lista items
    public List<InvItem> getInventoryItemCompletedToReportDestination(String edcid)
    {
        // Builds a flat list for the destination report. A room header entry is added each time
        // roomId changes between consecutive rows, followed by that room's item entries. Rows in
        // rooms A, A, B give header A, item, item, header B, item.
        List<InvItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String[] args = {edcid};



        // The LEFT JOIN keeps items with no matching carton code, and the CASE turns their missing
        // names into empty text. The inner join on Colors drops any item whose color has no row in
        // Colors.
        String query="SELECT iit.id," +
                "iit.roomId, " +
                "iit.roomName, " +
                "iit.typeItemSelected, " +
                "iit.lot, " +
                "iit.sticker, " +
                "color.colorCode, " +
                "CASE WHEN ic.level2name IS NULL THEN '' ELSE ic.level2name END as cartonName, " +
                "CASE WHEN iit.itemName IS NULL THEN '' ELSE iit.itemName END as itemName, " +
                "iit.typeItemSelected " +
                "FROM InventoryItem iit " +
                "LEFT JOIN ISOCartons ic ON iit.itemId = ic.code " +
                "inner join Colors color on  color.name =iit.color\n"+
                "WHERE iit.edcid =?";

        Log.d(TAG,"query: "+query);
        cursor = sqliteDB.rawQuery(query,args);
                try {
                    // An empty result returns an empty list.
                    if(cursor != null && cursor.getCount() > 0) {
                        Log.d(TAG,"countList: "+cursor.getCount());
                        String previusRoom="";
                        while(cursor.moveToNext()){
                            String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                            String roomId = cursor.getString(cursor.getColumnIndexOrThrow("roomId"));

                            String roomName = cursor.getString(cursor.getColumnIndexOrThrow("roomName"));
                            String cartonName = cursor.getString(cursor.getColumnIndexOrThrow("cartonName"));
                            String itemName = cursor.getString(cursor.getColumnIndexOrThrow("itemName"));
                            String typeItemSelected = cursor.getString(cursor.getColumnIndexOrThrow("typeItemSelected"));
                            String colorCode = cursor.getString(cursor.getColumnIndexOrThrow("colorCode"));
                            String sticker = cursor.getString(cursor.getColumnIndexOrThrow("sticker"));
                            String lot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));

                            //listar item
                            if(previusRoom.equals("")){
                                // A header entry carries an empty id and name, the room name, and
                                // true in the tenth argument; item entries pass false there.
                                list.add(new InvItem("",roomId,"",
                                        roomName,false,false,false,
                                        false,false,true,"",
                                        "","") );
                                previusRoom = roomId;
                            } else {
                                if(!previusRoom.equals(roomId) ){
                                    list.add(new InvItem("",roomId,"",
                                            roomName,false,false,false,
                                            false,false,true,"",
                                            "","") );
                                    previusRoom = roomId;
                                }
                            }

                            // Only the exact value "carton" takes the carton name; every other
                            // type uses itemName.
                            if(typeItemSelected.equals("carton")){

                                list.add(new InvItem(id,roomId,cartonName,
                                        roomName,false,false,false,
                                        false,false,false,colorCode, lot, sticker));
                            } else { //Item
                                list.add(new InvItem(id,roomId,itemName,
                                        roomName,false,false,false,
                                        false,false,false,colorCode, lot, sticker) );
                            }


                        }
                    }
                }
                catch (SQLiteException e){
                    // A query error is only printed, so the caller gets whatever entries were
                    // built before it.
                    e.printStackTrace();
                }
                finally {
                    if (sqliteDB != null && sqliteDB.isOpen()) {
                        sqliteDB.close();
                    }
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }

        return list;
    }


    //endregion
    //region registro de nota iso completada
    public void saveDetailItemISOCompleted(String itemId,String shipperNotes, int mode)
    {
        // Mode 0 inserts a new destination detail row with a random id, the given shipper note and
        // all four checks off. Mode 1 changes only shipperNotes on every row with this itemId. Any
        // other mode writes nothing but still commits.
        sqliteDB = db.getWritableDatabase();
        try {
            sqliteDB.beginTransaction();

            String[] args = {itemId};

            ContentValues contentValues = new ContentValues();
            switch (mode){
                case 0: //nuevo
                    contentValues.put("id", UUID.randomUUID().toString());
                    contentValues.put("itemId", itemId);
                    contentValues.put("shipperNotes", shipperNotes);
                    contentValues.put("driverNotes","");
                    contentValues.put("isDriverCheck",0);
                    contentValues.put("isShipmentCheck",0);
                    contentValues.put("isWhseCheck",0);
                    contentValues.put("isWhseCross",0);

                    sqliteDB.insert("InventoryItemAtDestination",null,contentValues);
                    break;
                case 1: //edit
                    //Solo nota vendedor
                    contentValues.put("shipperNotes", shipperNotes);

                    // Updating an itemId that has no row changes nothing and raises no error, so
                    // mode 1 only has an effect once a row exists, which existsDetailItemISO
                    // reports.
                    sqliteDB.update("InventoryItemAtDestination", contentValues, "itemId=?", args);
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            // Write errors are printed and swallowed, so the caller cannot tell them apart from
            // success.
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region existsDetalleItemISOCompleted
    public boolean existsDetailItemISO(String itemId)
    {

        // True when at least one destination detail row has this itemId.
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        boolean result=false;
        cursor = sqliteDB.query("InventoryItemAtDestination", null, "itemId=?", new String[]{itemId}, null, null, null);
        try {
            if(cursor != null && cursor.getCount() > 0){
                //obtener  detallem si hay si no false
                if(cursor.moveToNext()){
                result=true;
                }
            }
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }
    //endregion
    //region getNoteOfItemDetail
    public String getNoteOfItemDetail(String itemId)
    {

        // Returns shipperNotes of the first row with this itemId, or empty text when there is
        // none.
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String result="";
        cursor = sqliteDB.query("InventoryItemAtDestination", null, "itemId=?", new String[]{itemId}, null, null, null);
        try {
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    result=cursor.getString(cursor.getColumnIndexOrThrow("shipperNotes"));
                }
            }
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }


    //endregion
    //region guarda checks items dest
    public void saveDetailCheckItemISOCompleted(String itemId,
                                                int isDriverCheck,
                                                int isShipmentCheck,
                                                int isWhseCheck,
                                                int isWhseCross,
                                                int mode
                                                )
    {
        // Follows the same mode rule as saveDetailItemISOCompleted. Mode 0 inserts a row with
        // empty notes and the four given flags. Mode 1 overwrites the four flags on every row with
        // this itemId and leaves the notes alone.
        sqliteDB = db.getWritableDatabase();
        try {
            sqliteDB.beginTransaction();

            String[] args = {itemId};

            ContentValues contentValues = new ContentValues();
            switch (mode){
                case 0: //nuevo
                    contentValues.put("id", UUID.randomUUID().toString());
                    contentValues.put("itemId", itemId);
                    contentValues.put("shipperNotes","");
                    contentValues.put("driverNotes","");

                    contentValues.put("isDriverCheck",isDriverCheck);
                    contentValues.put("isShipmentCheck",isShipmentCheck);
                    contentValues.put("isWhseCheck",isWhseCheck);
                    contentValues.put("isWhseCross",isWhseCross);

                    sqliteDB.insert("InventoryItemAtDestination",null,contentValues);
                    break;
                case 1: //edit

                    contentValues.put("isShipmentCheck", isShipmentCheck);

                    contentValues.put("isDriverCheck", isDriverCheck);
                    contentValues.put("isWhseCheck", isWhseCheck);
                    contentValues.put("isWhseCross", isWhseCross);
                    sqliteDB.update("InventoryItemAtDestination", contentValues, "itemId=?", args);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region getRoomAlias
    public String getRoomAlias(String edcidLogin, String edcid,String roomId)
    {
        // Returns the alias of the first room information row matching login, edcid and room, or
        // empty text when none matches.
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String result="";

        cursor = sqliteDB.query("InventoryRoomInformation", null, "edcidLogin=? AND edcid=? AND roomdId=?", new String[]{edcidLogin,edcid,roomId}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {

                    result = cursor.getString(cursor.getColumnIndexOrThrow("alias"));
                }
            }
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }




    //endregion
    //region updateInventoryIsoNotes
    public void updateInventoryIsoNotes(String edcidLogin, String edcid, String id, String shipperNotes, String driverNotes){
        // Every update method from here on matches on edcidLogin, edcid and id together; if any of
        // them differs, no row changes and no error is raised. This one writes InventoryItemIso
        // and the next writes InventoryItem, and both replace the two notes columns.
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;

        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("shipperNotes",shipperNotes);
            contentValues.put("driverNotes",driverNotes);
            sqliteDB.update("InventoryItemIso",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region updateInventoryNotes
    public void updateInventoryNotes(String edcidLogin, String edcid, String id, String shipperNotes, String driverNotes){
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;

        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("shipperNotes",shipperNotes);
            contentValues.put("driverNotes",driverNotes);
            sqliteDB.update("InventoryItem",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region updateInventoryOriginNotes
    public void updateInventoryOriginNotes(String edcidLogin, String edcid, String id, String shipperNotesOrigin){
        // Touches only shipperNotesOrigin and leaves the destination notes columns unchanged.
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;
        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("shipperNotesOrigin",shipperNotesOrigin);
            sqliteDB.update("InventoryItem",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region updateInventoryOriginIsoNotes
    public void updateInventoryOriginIsoNotes(String edcidLogin, String edcid, String id, String shipperNotesOrigin){
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;
        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("shipperNotesOrigin",shipperNotesOrigin);
            sqliteDB.update("InventoryItemIso",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region updateInventoryDamages
    public void updateInventoryDamages(String edcidLogin, String edcid, String id, String conditions){
        // Replaces the whole conditions value of the matching InventoryItem row; nothing is merged
        // with what was stored.
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;
        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("conditions",conditions);
            sqliteDB.update("InventoryItem",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region updateInventoryIsoDamages
    public void updateInventoryIsoDamages(String edcidLogin, String edcid, String id, String conditions){
        // Does the same as updateInventoryDamages, on the InventoryItemIso table.
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;
        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("conditions",conditions);
            sqliteDB.update("InventoryItemIso",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    //endregion

}
