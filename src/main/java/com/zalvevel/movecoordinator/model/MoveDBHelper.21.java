package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * This is the local store for room items, pack, bulky and detail rows, and favorites. Rows are
 * always scoped by edcidLogin, usually with edcid, room and item ids.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    /**
     * return
     * getCountItemsPackage
     *
     * @param edcidLogin
     * @param roomEdcid
     * @param typePack
     * @return
     */
    public int getCountItemsPack(String edcidLogin, String roomEdcid, String typePack) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // Rows whose count is zero or negative are excluded. For example, counts of 2, 0 and 3
        // give 5. No matching row gives 0.
        String where = "edcidLogin=? AND roomId=? AND typePack=? AND count > 0  ";
        String[] whereArg = new String[]{edcidLogin, roomEdcid, typePack};

        c = db.query("Pack", null, where, whereArg, null, null, null);
        int countItems = 0;
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                countItems += c.getInt(c.getColumnIndex("count"));
            }
            c.close();
        }
        return countItems;
    }

    /**
     * return
     * getCountItemsPerRoom
     *
     * @param edcidLogin
     * @param roomEdcid
     * @return
     */
    public int getFullCountItemsPerRoom(String edcidLogin, String roomEdcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // Every Item row for the room is summed whatever its edcid, and zero counts are included.
        // For example, rows with counts 1 and 4 give 5. No row gives 0.
        String where = "edcidLogin=? AND roomId=?";
        String[] whereArg = new String[]{edcidLogin, roomEdcid};
        c = db.query("Item", null, where, whereArg, null, null, null, null);
        int countItems = 0;
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                countItems += c.getInt(c.getColumnIndex("count"));
            }
            c.close();
        }
        return countItems;
    }

    /**
     * return count of bulky items
     *
     * @param edcidLogin
     * @param roomEdcid
     * @return
     */
    public int getFullCountBulkyItemsPerRoom(String edcidLogin, String roomEdcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // This is the same sum as for Item but over the Bulky table, with no filter on count. No
        // row gives 0.
        String where = "edcidLogin=? AND roomId=?";
        String[] whereArg = new String[]{edcidLogin, roomEdcid};
        c = db.query("Bulky", null, where, whereArg, null, null, null, null);
        int countItems = 0;
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                countItems += c.getInt(c.getColumnIndex("count"));
            }
            c.close();
        }
        return countItems;
    }

    /**
     * get detailsItemPack using detailsItemId
     *
     * @param edcidLogin
     * @param edcid
     * @param roomId
     * @param itemId
     * @param detailsItemId
     * @return
     */
    public Cursor getDetailsItemIdPack(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId, String typePackage) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // Only rows with status 'save' are returned, so rows hidden by saveDetailtsItemPack with
        // tipo 2 do not appear. This table names the column typePackage, while Pack and
        // TempItemPack use typePack.
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=? AND status='save' AND typePackage=?";
        String[] whereArg = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId), typePackage};
        c = db.query("DetailsItemPack", null, where, whereArg, null, null, null);
        // The cursor is returned before its first row, and the caller must move it and close it. A
        // query with no match returns null rather than an empty cursor.
        if (c != null && c.getCount() > 0) {
            return c;
        } else {
            return null;
        }
    }

    /**
     * return itemPack
     *
     * @param edcidLogin
     * @param edcid
     * @param roomEdcid
     * @param itemEdcid
     * @param tipoPack
     * @return
     */
    public Cursor getItemPack(String edcidLogin, String edcid, String roomEdcid, String itemEdcid, String tipoPack) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        String where = "edcidLogin =? AND edcid =? AND roomId =? AND itemId =? AND typePack =?";
        String[] whereArg = new String[]{edcidLogin, edcid, roomEdcid, itemEdcid, tipoPack};
        // There is no status or count filter here, so every Pack row for the key is returned. No
        // match gives null.
        c = db.query("Pack", null, where, whereArg, null, null, null);
        if (c != null && c.getCount() > 0) {
            return c;
        } else {
            return null;
        }
    }

    public double getCubicFeetFromCatalogCartons(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] projection = {"cubicFeet"};
        Cursor c = null;
        // The ID column is matched against edcid. Only the first matching row is read, and no
        // match gives 0.
        String where = "edcidLogin=? AND ID=?";
        String[] whereArg = new String[]{edcidLogin, edcid};
        c = db.query("CatalogCartons", projection, where, whereArg, null, null, null);
        if (c != null && c.getCount() > 0 && c.moveToNext()) {
            return c.getDouble(c.getColumnIndex("cubicFeet"));
        }
        return 0d;
    }

    /**
     * save details items pack
     *
     * @param edcidLogin
     * @param edcid
     * @param roomId
     * @param itemId
     * @param detailsItemId
     * @param typePackage
     * @param cubicFeets
     * @param noGo
     * @param contentList
     * @param noteList
     * @param editEachitem
     * @param tipo          => 0 insert, 1 update tipo carton, 2 mark as deleted, 3 mark as saved
     */
    public void saveDetailtsItemPack(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId, String typePackage,
                                     double cubicFeets, String noGo, String contentList, String noteList, String editEachitem, int tipo) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        // typePackage is both a match key here and a value set in case 1, so an update only
        // reaches rows already of that type and leaves their type unchanged.
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?";
        // Selection arguments are strings, so the int detailsItemId is passed as its decimal text.
        // The order must follow the placeholders in where.
        String[] whereArg = new String[]{edcidLogin, edcid, roomId, itemId, typePackage, String.valueOf(detailsItemId)};
        ContentValues cv = new ContentValues();
        try {
            long result;
            // tipo selects the action. 0 inserts a new row marked 'save', 1 rewrites the editable
            // fields, 2 sets status to 'delete', and 3 sets it back to 'save'. Any other value
            // writes nothing but still commits the empty transaction.
            switch (tipo) {
                case 0:

                    cv.put("edcidLogin", edcidLogin);
                    cv.put("edcid", edcid);
                    cv.put("roomId", roomId);
                    cv.put("itemId", itemId);
                    cv.put("detailsItemId", detailsItemId);
                    cv.put("typePackage", typePackage);
                    cv.put("cubicFeet", cubicFeets);
                    cv.put("noGo", noGo);
                    cv.put("contentList", contentList);
                    cv.put("noteList", noteList);
                    cv.put("editEachItem", editEachitem);
                    cv.put("status", "save");
                    result = sqLiteDatabase.insert("DetailsItemPack", null, cv);
                    Log.d("MoveDBHelper", "create saveDetailtsItem: " + result);

                    break;
                case 1:

                    cv.put("typePackage", typePackage);
                    cv.put("cubicFeet", cubicFeets);
                    cv.put("noGo", noGo);
                    cv.put("contentList", contentList);
                    cv.put("noteList", noteList);
                    cv.put("editEachItem", editEachitem);
                    result = sqLiteDatabase.update("DetailsItemPack", cv, where, whereArg);
                    Log.d("MoveDBHelper", "update saveDetailtsItem: " + result);

                    break;
                // This is a soft delete. The row stays in the table, but getDetailsItemIdPack
                // filters on status='save' and stops returning it until case 3 restores it.
                case 2:

                    cv.put("status", "delete");
                    result = sqLiteDatabase.update("DetailsItemPack", cv, where, whereArg);
                    Log.d("MoveDBHelper", "update delete item: " + result);
                    break;
                case 3:
                    cv.put("status", "save");
                    result = sqLiteDatabase.update("DetailsItemPack", cv, where, whereArg);
                    Log.d("MoveDBHelper", "update no delete item: " + result);
                    break;
                default:
                    break;
            }
            // setTransactionSuccessful has to come before endTransaction, or every write in the
            // block is rolled back.
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.close();
        }
    }


    /**
     * Get Favorite items pora sabr si el item esta ya en Favoritos
     *
     * @param edcidLogin
     * @param roomEdcid
     * @param itemEdcid
     * @return
     */
    public Cursor getFavoriteItemLocal(String edcidLogin, String roomEdcid, String itemEdcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        // This table names its columns roomEdcid and itemEdcid, where the Item, Pack and Bulky
        // tables use roomId and itemId.
        String where = "edcidLogin=? AND roomEdcid=? AND itemEdcid=?";
        String[] whereArg = new String[]{edcidLogin, roomEdcid, itemEdcid};
        // The cursor is returned open. A null result means the item is not among the favorites for
        // this room and login.
        Cursor c = db.query("CatalogsFavoriteItemsLocal", null, where, whereArg, null, null, null, null);
        if (c != null && c.getCount() > 0) {
            return c;
        }
        return null;
    }

    /**
     * Get Favorite items pora sabr si el item esta ya en Favoritos
     *
     * @param edcidLogin edcid user
     * @param roomId     id room
     * @param ItemEdcid  id del item
     * @return way to know if this item is already to be saved
     */
    public boolean getFavoriteItemLocal2(String edcidLogin, String roomId, String ItemEdcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean isSaved = false;
        String where = "edcidLogin=? AND roomEdcid=? AND itemEdcid=?";
        String[] whereArg = new String[]{edcidLogin, roomId, ItemEdcid};
        Cursor c = db.query("CatalogsFavoriteItemsLocal", null, where, whereArg, null, null, null, null);
        try {
            // Any matching row counts as saved, so duplicates still give true. The cursor is
            // closed here, unlike the variant above that returns it.
            if (c != null && c.getCount() > 0) {
                isSaved = true;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return isSaved;
    }


    /**
     * update item quantity
     *
     * @param itemEdcid
     * @param edcidLogin
     * @param edcid
     * @param roomId
     * @param qty
     * @return
     */
    public int saveItemPerRoom(String edcidLogin, String edcid, String roomId, String itemEdcid, int qty) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";
        String[] whereArg = new String[]{edcidLogin, edcid, roomId, itemEdcid};
        ContentValues cv = new ContentValues();
        cv.put("count", qty);
        // update returns the number of rows changed, not an inserted id. A result of 0 means no
        // Item row matched, and no row is created in that case.
        int idIsertado = sqLiteDatabase.update("Item", cv, where, whereArg);
        Log.d("MoveDBHelper", "saveItemPerRoom: " + idIsertado);
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        return idIsertado;
    }

    /**
     * save items pora un cuarto
     *
     * @param edcidLogin
     * @param edcid
     * @param roomId
     * @param itemId
     * @param count
     * @param tipo
     */
    public void saveItems(String edcidLogin, String edcid, String roomId, String itemId, String visible, int count,
                          String editEachItem, int tipo) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";
        String[] whereArg = new String[]{edcidLogin, edcid, roomId, itemId};
        ContentValues cv = new ContentValues();
        try {
            // tipo 0 inserts a full row. tipo 1 changes only visible, so count and editEachItem
            // are ignored for it. Any other value writes nothing.
            switch (tipo) {
                case 0:
                    cv.put("edcidLogin", edcidLogin);
                    cv.put("edcid", edcid);
                    cv.put("roomId", roomId);
                    cv.put("itemId", itemId);
                    cv.put("count", count);
                    cv.put("visible", visible);
                    cv.put("editEachItem", editEachItem);
                    sqLiteDatabase.insert("Item", null, cv);
                    break;
                case 1:
                    cv.put("visible", visible);
                    sqLiteDatabase.update("Item", cv, where, whereArg);
                    break;
                default:
                    break;
            }
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.close();
        }
    }

    /**
     * Insert Favorite items to database
     */
    public void insertFavoriteItems_Local(String edcidLogin, String rommEdcid, String itemEdcid, String fecha) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        try {
            sqLiteDatabase.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("edcidLogin", edcidLogin);
            cv.put("roomEdcid", rommEdcid);
            cv.put("itemEdcid", itemEdcid);
            // The fecha argument is stored in the selected column. Each call adds a new row even
            // if an identical one exists, and getFavoriteItemLocal2 reports whether one is
            // present.
            cv.put("selected", fecha);
            sqLiteDatabase.insert("CatalogsFavoriteItemsLocal", null, cv);
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * get detailsItem using detailsItemId
     *
     * @param edcidLogin
     * @param edcid
     * @param roomId
     * @param itemId
     * @param detailsItemId
     * @return
     */
    public Cursor getDetailsItemId(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // Unlike the Pack and Bulky lookups, this query has no status filter, so rows marked
        // 'delete' by saveDetailtsItem are returned as well.
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?";
        String[] whereArg = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};
        c = db.query("DetailsItem", null, where, whereArg, null, null, null);
        if (c != null && c.getCount() > 0) {
            return c;
        } else {
            return null;
        }
    }


    public double getCubicFeetFromCatalogItems(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] projection = {"cubicFeet"};
        Cursor c = null;
        // The ID column is matched against edcid, and only the first row's cubicFeet is read. No
        // match gives 0.
        String where = "edcidLogin=? AND ID=?";
        String[] whereArg = new String[]{edcidLogin, edcid};
        c = db.query("CatalogItem", projection,
                where, whereArg, null, null, null);
        double valorEnCubicFeet = 0;
        try {
            if (c != null && c.getCount() > 0 && c.moveToNext()) {
                valorEnCubicFeet = c.getDouble(c.getColumnIndex("cubicFeet"));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return valorEnCubicFeet;
    }

    /**
     * return item
     *
     * @param edcidLogin
     * @param roomEdcid
     * @param itemEdcid
     * @return
     */
    public Cursor getItem(String edcidLogin, String edcid, String roomEdcid, String itemEdcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";
        String[] whereArg = new String[]{edcidLogin, edcid, roomEdcid, itemEdcid};
        // The cursor is returned unmoved for the caller to position and close. No match gives
        // null.
        Cursor c = db.query("Item", null, where, whereArg, null, null, null, null);
        if (c != null && c.getCount() > 0) {
            return c;
        } else {
            return null;
        }
    }

    /**
     * save details items
     *
     * @param edcidLogin
     * @param edcid
     * @param roomEdcid
     * @param itemEdcid
     * @param detailsItemId
     * @param cubicFeets
     * @param noGo
     * @param noteList
     * @param editEachitem
     * @param tipo          =  0 insert, 1 update tipo carton, 2 mark as deleted, 3 mark as saved
     */
    public void saveDetailtsItem(String edcidLogin, String edcid, String roomEdcid, String itemEdcid, int detailsItemId,
                                 double cubicFeets, String noGo, String noteList, String editEachitem, int tipo) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?";
        String[] whereArg = new String[]{edcidLogin, edcid, roomEdcid, itemEdcid, String.valueOf(detailsItemId)};
        ContentValues cv = new ContentValues();
        long result;
        try {
            // tipo codes are as in saveDetailtsItemPack, except this table has no typePackage
            // column, so a row is keyed by login, edcid, room, item and detailsItemId.
            switch (tipo) {
                case 0:
                    cv.put("edcidLogin", edcidLogin);
                    cv.put("edcid", edcid);
                    cv.put("roomId", roomEdcid);
                    cv.put("itemId", itemEdcid);
                    cv.put("detailsItemId", detailsItemId);
                    cv.put("cubicFeet", cubicFeets);
                    cv.put("noGo", noGo);
                    cv.put("noteList", noteList);
                    cv.put("editEachItem", editEachitem);
                    cv.put("status", "save");
                    result = sqLiteDatabase.insert("DetailsItem", null, cv);
                    Log.d("MoveDBHelper", "saveDetailtsItem OK: " + result);
                    break;
                case 1:
                    cv.put("cubicFeet", cubicFeets);
                    cv.put("noGo", noGo);
                    cv.put("noteList", noteList);
                    cv.put("editEachItem", editEachitem);
                    result = sqLiteDatabase.update("DetailsItem", cv, where, whereArg);
                    Log.d("MoveDBHelper", "saveDetailtsItem OK update: " + result);
                    break;
                case 2:
                    cv.put("status", "delete");
                    result = sqLiteDatabase.update("DetailsItem", cv, where, whereArg);
                    Log.d("MoveDBHelper", "saveDetailtsItem OK delete: " + result);
                    break;
                case 3:
                    cv.put("status", "save");
                    result = sqLiteDatabase.update("DetailsItem", cv, where, whereArg);
                    Log.d("MoveDBHelper", "saveDetailtsItem OK save: " + result);
                    break;
                default:
                    break;
            }
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.close();
        }
    }

    /**
     * save items bulky per room
     *
     * @param edcidLogin
     * @param edcid
     * @param roomEdcid
     * @param itemEdcid
     * @param count
     * @param tipo
     */
    public void saveBulkyPerRooms(String edcidLogin, String edcid, String roomEdcid, String itemEdcid, int count, int tipo) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";
        String[] whereArg = new String[]{edcidLogin, edcid, roomEdcid, itemEdcid};
        ContentValues cv = new ContentValues();
        // tipo 0 inserts with editEachItem fixed to the text "false". tipo 1 changes only count.
        // Any other value writes nothing.
        switch (tipo) {
            case 0:
                cv.put("edcidLogin", edcidLogin);
                cv.put("edcid", edcid);
                cv.put("roomId", roomEdcid);
                cv.put("itemId", itemEdcid);
                cv.put("count", count);
                cv.put("editEachItem", "false");
                sqLiteDatabase.insert("Bulky", null, cv);
                break;
            case 1:
                cv.put("count", count);
                sqLiteDatabase.update("Bulky", cv, where, whereArg);
                break;
            default:
                break;
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
    }

    /**
     * get detailsItemBulky using detailsItemId
     *
     * @param edcidLogin
     * @param edcid
     * @param roomEdcid
     * @param itemEdcid
     * @param detailsItemId
     * @return
     */
    public Cursor getDetailsItemIdBulky(String edcidLogin, String edcid, String roomEdcid, String itemEdcid, int detailsItemId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        // Only rows with status 'save' are returned, so rows set to 'delete' by
        // saveDetailtsItemBulky with tipo 2 are skipped. No match gives null.
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND status='save' AND detailsItemId=?";
        String[] whereArg = new String[]{edcidLogin, edcid, roomEdcid, itemEdcid, String.valueOf(detailsItemId)};
        c = db.query("DetailsItemBulky", null, where, whereArg, null, null, null);
        if (c != null && c.getCount() > 0) {
            return c;
        } else {
            return null;
        }
    }

    /**
     * return bulky items
     *
     * @param edcidLogin
     * @param edcid
     * @param roomEdcid
     * @param itemEdcid
     * @return
     */
    public Cursor getItemBulky(String edcidLogin, String edcid, String roomEdcid, String itemEdcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";
        String[] whereArg = new String[]{edcidLogin, edcid, roomEdcid, itemEdcid};
        // The cursor is returned unmoved for the caller to position and close. No match gives
        // null.
        Cursor c = db.query("Bulky", null, where, whereArg, null, null, null);
        if (c != null && c.getCount() > 0) {
            return c;
        } else {
            return null;
        }
    }

    /**
     * save details bulky items
     *
     * @param edcidLogin
     * @param edcid
     * @param roomEdcid
     * @param itemEdcid
     * @param detailsItemId
     * @param cubicFeets
     * @param noGo
     * @param noteList
     * @param lenght
     * @param width
     * @param height
     * @param editEachitem
     * @param tipo         = 0 insert, 1 update tipo carton, 2 mark as deleted, 3 mark as saved
     */
    public void saveDetailtsItemBulky(String edcidLogin, String edcid, String roomEdcid, String itemEdcid, int detailsItemId,
                                      double cubicFeets, String noGo, String noteList, double lenght, double width, double height, String editEachitem, int tipo) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?";
        String[] whereArg = new String[]{edcidLogin, edcid, roomEdcid, itemEdcid, String.valueOf(detailsItemId)};
        ContentValues cv = new ContentValues();
        try {
            // tipo codes are the same as in saveDetailtsItemPack. The dimension column is spelled
            // lenght, and the key has to match that spelling.
            switch (tipo) {
                case 0:
                    cv.put("edcidLogin", edcidLogin);
                    cv.put("edcid", edcid);
                    cv.put("roomId", roomEdcid);
                    cv.put("itemId", itemEdcid);
                    cv.put("detailsItemId", detailsItemId);
                    cv.put("cubicFeet", cubicFeets);
                    cv.put("noteList", noteList);
                    cv.put("noGo", noGo);
                    cv.put("lenght", lenght);
                    cv.put("width", width);
                    cv.put("height", height);
                    cv.put("editEachItem", editEachitem);
                    cv.put("status", "save");
                    sqLiteDatabase.insert("DetailsItemBulky", null, cv);
                    break;
                case 1:
                    cv.put("cubicFeet", cubicFeets);
                    cv.put("noteList", noteList);
                    cv.put("noGo", noGo);
                    cv.put("lenght", lenght);
                    cv.put("width", width);
                    cv.put("height", height);
                    cv.put("editEachItem", editEachitem);
                    sqLiteDatabase.update("DetailsItemBulky", cv, where, whereArg);
                    break;
                case 2:
                    cv.put("status", "delete");
                    sqLiteDatabase.update("DetailsItemBulky", cv, where, whereArg);
                    break;
                case 3:
                    cv.put("status", "save");
                    sqLiteDatabase.update("DetailsItemBulky", cv, where, whereArg);
                    break;
                default:
                    break;
            }
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.close();
        }
    }

    public void deleteTempDetailsItemPackId(String cEdcidLogin, String cEdcid, String cRoomId, String cItemId,
                                            String typePack, int idDetailsItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] whereArgs = new String[]{cEdcidLogin, cEdcid, cRoomId, cItemId, typePack, String.valueOf(idDetailsItem)};
        db.beginTransaction();
        // TempItemPack matches on typePack, unlike DetailsItemPack, which uses typePackage.
        db.delete("TempItemPack", "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePack=? AND detailsItemId=?", whereArgs);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Delete detailsItem Pack
     */
    public void deleteDetailsItemPackId(String cEdcidLogin, String cEdcid, String cRoomId, String cItemId,
                                        String type, int idDetailsItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] whereArgs = new String[]{cEdcidLogin, cEdcid, cRoomId, cItemId, type, String.valueOf(idDetailsItem)};
        db.beginTransaction();
        // This removes the row outright. The status 'delete' set by saveDetailtsItemPack can be
        // undone with tipo 3, but this cannot.
        db.delete("DetailsItemPack", "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?", whereArgs);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

}
