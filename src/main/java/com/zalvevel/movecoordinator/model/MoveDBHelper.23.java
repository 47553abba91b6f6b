package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Every read and write keys its rows by edcidLogin first, so data is kept apart per login. Caller
 * values always reach SQL as bound ? arguments; only fixed status literals are written into the
 * clauses.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    // actionState: 0 inserts a new row, 1 updates the row, 2 only marks the row's _action
    public void saveTempItemPack(String edcidLogin, String edcid, String roomId,
                                 String itemId, int detailsItemId,
                                 String typePack, double cubicFeet, String noGo, String contentList,
                                 String notelist, String editeachItem, String action, int actionState) {

        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        db.beginTransaction();
        // detailsItemId is bound as text, so 42 becomes "42". The five values follow the
        // placeholder order of the update clauses below; only cases 1 and 2 use them.
        String[] args = { edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};


        long r = 0;
        ContentValues cv = new ContentValues();

        switch (actionState){

            case 0:
                // Only the insert writes the five key columns. Cases 1 and 2 leave the keys
                // untouched and change only rows matching all five.
                cv.put("edcidLogin", edcidLogin);
                cv.put("edcid", edcid);
                cv.put("roomId", roomId);
                cv.put("itemId", itemId);
                cv.put("detailsItemId", detailsItemId);
                cv.put("typePack", typePack);
                cv.put("cubicFeet", cubicFeet);
                cv.put("noGo", noGo);
                cv.put("contentList", contentList);
                cv.put("noteList", notelist);
                cv.put("editEachItem", editeachItem);
                cv.put("_action", action);
                // insert returns the new row id, or -1 on failure. Either result is only logged.
                r = db.insert("TempItemPack", null, cv);
                Log.d("MoveDBHelper", "create saveTempItemPack: " + r);
                break;
            case 1:
                cv.put("typePack", typePack);
                cv.put("cubicFeet", cubicFeet);
                cv.put("noGo", noGo);
                cv.put("contentList",contentList);
                cv.put("noteList", notelist);
                cv.put("editEachItem",editeachItem);
                cv.put("_action", action);
                r = db.update("TempItemPack", cv, "edcidLogin=? AND "
                        + "edcid=? AND "
                        + "roomId=? AND "
                        + "itemId=? AND "
                        + "detailsItemId=?", args );
                Log.d("MoveDBHelper", "update saveTempItemPack: " + r);
                break;
            case 2:
                cv.put("_action", action);
                r = db.update("TempItemPack", cv, "edcidLogin=? AND "
                        + "edcid=? AND "
                        + "roomId=? AND "
                        + "itemId=? AND "
                        + "detailsItemId=?", args);
                Log.d("MoveDBHelper", "prepare delete saveTempItemPack: " + r);
                break;
        }



        // setTransactionSuccessful must come before endTransaction. Without it, endTransaction
        // rolls back everything done since beginTransaction. An actionState outside 0 to 2 writes
        // nothing and commits an empty transaction.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public Cursor getTempAllDetailItemPack(String edcidLogin, String edcid, String roomId, String itemId, String typePack) {

        SQLiteDatabase db = null;
        db = this.getReadableDatabase();
        // This matches every temp row of one package type for the item, across all detailsItemId
        // values.
        String args[] = {edcidLogin, edcid, roomId, itemId, typePack};
        Cursor cursor = db.query("TempItemPack", null, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId =? AND "
                + "itemId =? AND "
                + "typePack =?", args, null, null, null);
        // Returns null rather than an empty cursor, so callers test for null instead of
        // getCount(). A returned cursor sits before its first row, and the caller closes it.
        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;
    }


    // actionState: 0 inserts a new row, 1 updates count and editEachItem
    public void saveItemPack(String edcidLogin, String edcid, String roomId,
                             String itemId, String typePack, int count,
                             String editeachItem, int actionState) {
        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        db.beginTransaction();
        // The order here is edcidLogin, edcid, roomId, typePack, itemId, unlike the other methods,
        // because it must follow the placeholder order in the update clause below. Reordering only
        // one of the two silently binds values to the wrong columns.
        String[] args = { edcidLogin, edcid, roomId, typePack, itemId};

        long r = 0;
        ContentValues cv = new ContentValues();

        try {
            switch (actionState){
                case 0:
                    cv.put("edcidLogin", edcidLogin);
                    cv.put("edcid", edcid);
                    cv.put("roomId", roomId);
                    cv.put("itemId", itemId);
                    cv.put("typePack", typePack);
                    cv.put("count", count);
                    cv.put("editEachItem", editeachItem);
                    // A failed insert returns -1, which is only logged, and the transaction is
                    // still marked successful.
                    r = db.insert("Pack", null, cv);
                    Log.d("MoveDBHelper", "create saveItemPack: " + r);
                    break;
                case 1:
                    cv.put("count", count);
                    cv.put("editEachItem", editeachItem);
                    r = db.update("Pack", cv, "edcidLogin=? AND "
                            + "edcid=? AND "
                            + "roomId =? AND "
                            + "typePack =? AND "
                            + "itemId =?", args);
                    Log.d("MoveDBHelper", "update saveItemPack: " + r);
                    break;
            }

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // The database is closed here, so the next getWritableDatabase or getReadableDatabase
            // call on this helper opens it again.
            db.close();
        }
    }

    public void deleteDetailsItemPackStatus(String edcidLogin, String edcid, String roomId,
                                            String itemId, String typePackage) {
        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        String args[] = { edcidLogin, edcid, roomId, itemId, typePackage};
        // Only rows already marked status 'delete' are removed. Rows in any other state for the
        // same item and package stay.
        db.beginTransaction();
        // This table names the column typePackage, while TempItemPack uses typePack. The clause
        // must use the name of the table being changed.
        db.delete("DetailsItemPack", "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=? AND "
                + "typePackage=? AND "
                + "status='delete'", args);
        db.setTransactionSuccessful();
        db.endTransaction();
    }


    public void deleteAllTempDetailsItemPack() {
        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        db.beginTransaction();
        // A null where clause deletes every row in TempItemPack, for all logins.
        db.delete("TempItemPack", null, null);
        db.setTransactionSuccessful();
        db.endTransaction();
    }


    public void deletePicturePackId(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId, String typePackage, String pictureId) {

        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        db.beginTransaction();
        String[] args = { edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId),typePackage, pictureId};
        // Only rows matching all seven keys are removed. The logged count is 0 when none matched.
        long d =  db.delete("PictureItemPack", "edcidLogin=? AND " +
                "edcid=? AND " +
                "roomId=? AND " +
                "itemId=? AND " +
                "detailsItemId=? AND "+
                "typePackage=? AND " +
                "pictureId=?", args);
        Log.d("MoveDBHelper", "delete photo: " + d);
        db.setTransactionSuccessful();
        db.endTransaction();
    }



    public void deleteTempDetailsItemPack(String edcidLogin, String edcid, String roomId,
                                          String itemId,
                                          String typePackage) {

        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        String args[] = { edcidLogin, edcid, roomId,
                itemId, typePackage};
        db.beginTransaction();
        // Removes every temp row for the item and package type, whatever its detailsItemId or
        // _action.
        db.delete("TempItemPack", "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=? AND "
                + "typePack=?", args);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deleteDetailsItemPack(String edcidLogin, String edcid, String roomId,
                                      String itemId, String typePackage) {
        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        String args[] = { edcidLogin, edcid, roomId,
                itemId, typePackage};
        db.beginTransaction();
        // Every detail row for the item and package goes, whatever its status, unlike in
        // deleteDetailsItemPackStatus.
        db.delete("DetailsItemPack", "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=? AND "
                + "typePackage=?", args);
        db.setTransactionSuccessful();
        db.endTransaction();
    }


    public Cursor detelePictureWithoutSaving(String edcidLogin, String edcid, String roomId, String itemId, String typePackage) {
        SQLiteDatabase db = null;
        db = this.getReadableDatabase();
        String args[] = { edcidLogin, edcid, roomId, itemId, typePackage};

        // This only reads PictureItemPack rows with status 'save'; nothing is deleted here. It
        // returns null when there are none.
        Cursor cursor = db.query("PictureItemPack", null, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=? AND "
                + "typePackage=? AND "
                + "status='save'", args,null,null, null);


        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;
    }


    public Cursor getPictureItem(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId) {

        SQLiteDatabase db = null;
        db = this.getReadableDatabase();
        String args[] = { edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};

        // The parentheses around the two status tests matter. AND binds tighter than OR, so
        // without them every row with status 'stored' would match whatever its login, edcid, room
        // or item.
        Cursor cursor = db.query("PictureItem", null, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=? AND "
                + "detailsItemId=? AND ("
                + "status='save' OR status='stored')", args, null, null,null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;

    }

    public Cursor getDetailsItems(String edcidLogin, String edcid, String roomId, String itemId, String editEachItem) {

        SQLiteDatabase db = null;
        db = this.getReadableDatabase();
        // Only rows with status 'save' and the given editEachItem are returned.
        Cursor cursor = db.query("DetailsItem", null,
                "edcidLogin=? AND "
                        + "edcid=? AND "
                        + "roomId=? AND "
                        + "itemId=? AND "
                        + "status='save' AND "
                        + "editEachItem=?",
                new String[] { edcidLogin, edcid, roomId, itemId, editEachItem }, null, null, null, null);


        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;
    }

    public Cursor getAllPictureItem(String edcidLogin, String edcid, String roomId, String itemId) {


        SQLiteDatabase db = null;
        db = this.getReadableDatabase();
        String args[] = { edcidLogin, edcid, roomId, itemId};

        // There is no status filter, so rows in every status, including 'delete', are returned.
        Cursor cursor = db.query("PictureItem", null, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=?", args, null, null,null);


        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;



    }

    public void updateAllStatusPictureItem(String edcidLogin, String edcid, String roomId,String itemId, String actionState) {

        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        db.beginTransaction();
        String args[] = { edcidLogin, edcid, roomId, itemId};
        ContentValues cv = new ContentValues();
        // Both tempStatus and status get the same value on every picture of the item, across all
        // detailsItemId values. When no row matches, nothing changes.
        cv.put("tempStatus", actionState);
        cv.put("status", actionState);


        db.update("PictureItem", cv, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=?", args);

        db.setTransactionSuccessful();
        db.endTransaction();



    }


    // status is written to both status columns when actionState is "save" or "delete"
    public void updateStatusPictureItem(String edcidLogin, String edcid, String roomId,  String itemId, int detailsItemId,String pictureId, String status,String actionState) {

        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        db.beginTransaction();
        String args[] = { edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId), pictureId};
        ContentValues cv = new ContentValues();
        // Any other actionState leaves cv empty, and SQLiteDatabase.update rejects empty values
        // with IllegalArgumentException before any row is touched.
        switch (actionState) {
            case "save":
                cv.put("status", status);
                cv.put("tempStatus", status);
                break;
            case "delete":
                cv.put("tempStatus", status);
                cv.put("status", status);
                break;
        }


        db.update("PictureItem", cv, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=? AND "
                + "detailsItemId=? AND "
                + "pictureId=?", args);

        db.setTransactionSuccessful();
        db.endTransaction();

    }





    public int setDeleteDetailsItemId(String edcidLogin, String edcid, String roomId,
                                      String itemId, int detailsItemId, String action) {

        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        db.beginTransaction();

        String args[] = { edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};
        ContentValues cv = new ContentValues();

        cv.put("_action", action);

        // Returns the number of rows changed, which is 0 when no row matches all five keys.
        int r = db.update("TempDetailsItem", cv, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=? AND "
                + "detailsItemId=?", args);

        db.setTransactionSuccessful();
        db.endTransaction();
        return r;
    }

    public Cursor getTempDetailItem(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId) {

        SQLiteDatabase db = null;
        db = this.getReadableDatabase();
        Cursor c = db.query("TempDetailsItem", null,
                "edcidLogin=? AND "
                        + "edcid=? AND "
                        + "roomId=? AND "
                        + "itemId=? AND "
                        + "detailsItemId=?",
                new String[] { edcidLogin, edcid, roomId, itemId,
                        String.valueOf(detailsItemId) }, null, null, null, null);


        if (c != null && c.getCount() > 0) {
            return c;
        }
        return null;
    }


    // actionState: 0 inserts a new row, 1 updates the row, 2 only marks the row's _action
    public void saveTempItem(String edcidLogin, String edcid, String roomId,
                             String itemId, int detailsItemId, double cubicFeet,
                             String noGo, String noteList, String editeachItem
            , String action, int actionState) {
        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        db.beginTransaction();
        String[] args = { edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};

        ContentValues cv = new ContentValues();

        // This has the same actionState contract as saveTempItemPack, but without typePack or
        // contentList. The row id or count returned by insert and update is not checked.
        switch (actionState){

            case 0:
                cv.put("edcidLogin", edcidLogin);
                cv.put("edcid", edcid);
                cv.put("roomId", roomId);
                cv.put("itemId", itemId);
                cv.put("detailsItemId", detailsItemId);
                cv.put("cubicFeet", cubicFeet);
                cv.put("noGo", noGo);
                cv.put("noteList", noteList);
                cv.put("editEachItem", editeachItem);
                cv.put("_action", action);
                db.insert("TempDetailsItem", null, cv);
                break;
            case 1:
                cv.put("cubicFeet", cubicFeet);
                cv.put("noGo", noGo);
                cv.put("noteList", noteList);
                cv.put("editEachItem",editeachItem);
                cv.put("_action", action);
                db.update("TempDetailsItem", cv, "edcidLogin=? AND "
                        + "edcid=? AND "
                        + "roomId=? AND "
                        + "itemId=? AND "
                        + "detailsItemId=?", args );
                break;
            case 2:
                cv.put("_action", action);
                db.update("TempDetailsItem", cv, "edcidLogin=? AND "
                        + "edcid=? AND "
                        + "roomId=? AND "
                        + "itemId=? AND "
                        + "detailsItemId=?", args);
                break;
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public Cursor getTempAllDetailItem(String edcidLogin, String edcid, String roomId, String itemId) {

        SQLiteDatabase db = null;
        db = this.getReadableDatabase();
        String args[] = { edcidLogin, edcid, roomId, itemId};
        Cursor c = db.query("TempDetailsItem", null, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=?", args, null, null, null);
        if (c != null && c.getCount() > 0) {
            return c;
        }
        return null;
    }



    public void deleteDetailsItemStatus(String edcidLogin, String edcid, String roomId, String itemId) {

        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        String[] args = { edcidLogin, edcid, roomId, itemId };

        db.beginTransaction();
        // Only rows marked status 'delete' are removed. Other DetailsItem rows for the item stay.
        db.delete("DetailsItem", "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=? AND "
                + "status='delete'", args);

        db.setTransactionSuccessful();
        db.endTransaction();

    }


    public void deleteAllTempDetailsItem() {

        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        db.beginTransaction();
        // A null where clause deletes every row in TempDetailsItem, for all logins.
        db.delete("TempDetailsItem", null, null);
        db.setTransactionSuccessful();
        db.endTransaction();
    }


    public void deletePictureItemId(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId, String pictureId) {
        SQLiteDatabase db = null;


        db = this.getWritableDatabase();
        db.beginTransaction();

        // This deletes from PictureItem; pack pictures live in PictureItemPack and are removed by
        // deletePicturePackId.
        db.delete("PictureItem", "edcidLogin=? AND " +
                "edcid=? AND " +
                "roomId=? AND " +
                "itemId=? AND " +
                "detailsItemId=? AND "+
                "pictureId=?", new String[] { edcidLogin, edcid, roomId,itemId, String.valueOf(detailsItemId), pictureId });
        db.setTransactionSuccessful();
        db.endTransaction();

    }


    public void deleteTempDetailsItem(String edcidLogin, String edcid, String roomId, String itemId) {
        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        String[] args = { edcidLogin, edcid, roomId, itemId};
        db.beginTransaction();
        // Removes every temp row for the item, whatever its detailsItemId or _action.
        db.delete("TempDetailsItem", "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=?", args);
        db.setTransactionSuccessful();
        db.endTransaction();

    }


    public void deleteDetailsItem(String edcidLogin, String edcid, String roomId, String itemId) {
        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        String[] args = { edcidLogin, edcid, roomId, itemId};
        db.beginTransaction();
        // Every DetailsItem row for the item goes, whatever its status, unlike in
        // deleteDetailsItemStatus.
        db.delete("DetailsItem", "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=?", args);
        db.setTransactionSuccessful();
        db.endTransaction();

    }


    public Cursor detelePictureItemWithoutSaving(String edcidLogin, String edcid, String roomId, String itemId) {
        SQLiteDatabase db = null;
        db = this.getReadableDatabase();
        String args[] = { edcidLogin, edcid, roomId, itemId};
        // This only reads PictureItem rows with status 'save' and deletes nothing. It returns null
        // when there are none.
        Cursor c = db.query("PictureItem", null,
                "edcidLogin=? AND "
                        + "edcid=? AND "
                        + "roomId=? AND "
                        + "itemId=? AND "
                        + "status='save'",
                args, null, null, null);


        if (c != null && c.getCount() > 0) {
            return c;
        }
        return null;

    }

    public String getNamePerItem(String edcidLogin, String itemId) {
        String itemName = "";
        String args[] = { edcidLogin, itemId};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query("CatalogItem", null,"edcidLogin=? AND "
                + "ID=?", args, null,null, null);
        try {
            // Only the first matching row is read, and the method returns the empty string when
            // none matches. The finally block closes both cursor and database, even on the return
            // inside try.
            if (c != null && c.getCount() > 0 && c.moveToNext()) {

                itemName = c.getString(c.getColumnIndexOrThrow("name"));
            }

            return itemName;
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            db.close();
        }

        return itemName;
    }

    public String getNamePerItemISO(String edcidLogin, String code) {
        String itemName = "";
        String args[] = { edcidLogin, code};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query("ISOItems", null,"edcidLogin=? AND "
                + "code=?", args, null,null, null);
        try {
            // This follows the same first-row rule as getNamePerItem. It returns "" when no
            // ISOItems row has this code, and closes the cursor and database in finally.
            if (c != null && c.getCount() > 0 && c.moveToNext()) {

                itemName = c.getString(c.getColumnIndexOrThrow("display_name"));
            }

            return itemName;
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            db.close();
        }

        return itemName;
    }

    public String getTypePerItem(String edcidLogin, String itemId) {
        String itemtype = "";
        String args[] = { edcidLogin, itemId};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query("InventoryItem", null,"edcidLogin=? AND "
                + "itemId=?", args, null,null, null);
        try {
            // This follows the same first-row rule. It returns "" when the item has no
            // InventoryItem row.
            if (c != null && c.getCount() > 0 && c.moveToNext()) {

                itemtype = c.getString(c.getColumnIndexOrThrow("typeItemSelected"));
            }

            return itemtype;
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            db.close();
        }

        return itemtype;
    }

    public String getTypePerISOItem(String edcidLogin, String itemId) {
        String itemtype = "";
        String args[] = { edcidLogin, itemId};

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query("InventoryItemIso", null,"edcidLogin=? AND "
                + "itemId=?", args, null,null, null);
        try {
            // This follows the same first-row rule against InventoryItemIso. It returns "" when no
            // row matches.
            if (c != null && c.getCount() > 0 && c.moveToNext()) {

                itemtype = c.getString(c.getColumnIndexOrThrow("typeItemSelected"));
            }

            return itemtype;
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            db.close();
        }

        return itemtype;
    }


    public Cursor getPictureBulky(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId) {

        SQLiteDatabase db = null;
        db = this.getReadableDatabase();
        String args[] = { edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};

        // This uses the same grouping as getPictureItem. Removing the parentheses lets any
        // 'stored' row match across all keys.
        Cursor cursor = db.query("PictureItemBulky", null, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=? AND "
                + "detailsItemId=? AND ("
                + "status='save' OR status='stored')", args, null, null,null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;

    }

    public Cursor getDetailsItemBulky(String edcidLogin, String edcid, String roomId, String itemId, String editEachItem) {

        SQLiteDatabase db = null;
        db = this.getReadableDatabase();
        // Only bulky rows with status 'save' and the given editEachItem are returned.
        Cursor cursor = db.query("DetailsItemBulky", null,
                "edcidLogin=? AND "
                        + "edcid=? AND "
                        + "roomId=? AND "
                        + "itemId=? AND "
                        + "editEachItem=? AND "
                        + "status='save'",
                new String[] { edcidLogin, edcid, roomId, itemId, editEachItem }, null, null, null);


        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;
    }
    public Cursor getAllPictureBulky(String edcidLogin, String edcid, String roomId, String itemId) {


        SQLiteDatabase db = null;
        db = this.getReadableDatabase();
        String args[] = { edcidLogin, edcid, roomId, itemId};

        // There is no status filter, so bulky pictures in every status are returned.
        Cursor cursor = db.query("PictureItemBulky", null, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=?", args, null, null,null);


        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;



    }

    public void updateAllStatusPictureBulky(String edcidLogin, String edcid, String roomId,String itemId, String actionState) {

        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        db.beginTransaction();
        String args[] = { edcidLogin, edcid, roomId, itemId};
        ContentValues cv = new ContentValues();
        // Both status columns get actionState on every bulky picture of the item, across all
        // detailsItemId values.
        cv.put("tempStatus", actionState);
        cv.put("status", actionState);


        db.update("PictureItemBulky", cv, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=?", args);

        db.setTransactionSuccessful();
        db.endTransaction();



    }
    // status is written to both status columns when actionState is "save" or "delete"
    public void updateStatusPictureBulky(String edcidLogin, String edcid, String roomId,  String itemId, int detailsItemId,String pictureId, String status,String actionState) {

        SQLiteDatabase db = null;
        db = this.getWritableDatabase();
        db.beginTransaction();
        String args[] = { edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId), pictureId};
        ContentValues cv = new ContentValues();
        // As in updateStatusPictureItem, an actionState other than "save" or "delete" leaves cv
        // empty, and update then throws IllegalArgumentException.
        switch (actionState) {
            case "save":
                cv.put("status", status);
                cv.put("tempStatus", status);
                break;
            case "delete":
                cv.put("tempStatus", status);
                cv.put("status", status);
                break;
        }


        // update returns an int row count, which is boxed here only for the log line.
        Long c = Long.valueOf(db.update("PictureItemBulky", cv, "edcidLogin=? AND "
                + "edcid=? AND "
                + "roomId=? AND "
                + "itemId=? AND "
                + "detailsItemId=? AND "
                + "pictureId=?", args));

        Log.d("MoveDBHelper", "update: " + c + " status: " + status);

        db.setTransactionSuccessful();
        db.endTransaction();

    }
}
