/*
 * Reads inventory rows from the app's local SQLite database and turns them into lists of
 * InventoryItem objects for one login, and offers three checks on whether catalog tables hold rows
 * for that login. Each query method asks the MoveDBHelper built in the constructor for a readable
 * database, stores it in the shared sqliteDB field, runs one query, and closes the database and
 * the cursor in its finally block. The list methods form two families. One reads InventoryItem
 * joined with CatalogItem and CatalogCartons; the other reads InventoryItemIso joined with
 * ISOItems and ISOCartons; both join Colors for a colour code. Within each family, a room variant,
 * a completed variant and a review variant differ in their WHERE filters and in which extra
 * columns they copy. Every list method picks one of two SQL texts depending on whether job_edcid
 * is null, and a caught SQLiteException is printed while the list built so far is returned.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.List;

public class InventoryItemList {

    /**
     * Log tag used by the ISO list methods when they write their SQL text with Log.d.
     */
    private final String TAG = "InventoryItemList";
    private Context context;
    /**
     * Created once per instance. The methods ask it for a readable database on every call instead
     * of holding one open between calls.
     */
    private MoveDBHelper db;
    /**
     * Holds only the database opened by the current call. Each method reassigns it at the start
     * and closes it in its own finally block, so it carries no open handle from one call into the
     * next.
     */
    private SQLiteDatabase sqliteDB;

    /**
     * Builds the helper from the given Context. The methods below open the database only when they
     * are called.
     */
    public InventoryItemList(Context context) {
        this.context = context;
        db = new MoveDBHelper(context);
    }

    /**
     * Returns true when Colors holds at least one row whose edcidLogin equals login. It returns
     * false for zero rows, and also returns false when reading the count throws SQLiteException,
     * because the catch leaves existInfo unchanged.
     */
    public boolean existCatalogColorInfo(String login) {

        boolean existInfo = false;
        sqliteDB = db.getReadableDatabase();

        // The login is bound as a ? argument rather than pasted into the text, so SQLite compares
        // it as a plain value.
        String whereClause = "edcidLogin=?";
        String[] whereArgs = new String[]{login};

        // Passing null for the columns selects every column. Only the row count is used
        // afterwards, so the column list does not change the result.
        Cursor cursor = sqliteDB.query("Colors", null, whereClause, whereArgs, null, null, null);

        try {
            if (cursor != null) {
                // getCount walks the whole result to count it. For example, three matching colour
                // rows give 3 and so true, while an empty result gives 0 and leaves existInfo
                // false.
                int resultsCounter = cursor.getCount();
                if (resultsCounter > 0) {
                    existInfo = true;
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {

            // Both the cursor and the database are closed here, so the next call starts from a
            // fresh getReadableDatabase. The isClosed and isOpen checks mean nothing is closed
            // twice.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return existInfo;
    }

    /**
     * Same check as existCatalogColorInfo, run against CatalogItem. It returns true only when at
     * least one row carries this login in edcidLogin.
     */
    public boolean existCatalogItemInfo(String login) {

        boolean existInfo = false;
        sqliteDB = db.getReadableDatabase();

        String whereClause = "edcidLogin=?";
        String[] whereArgs = new String[]{login};

        // Only the CatalogItem table name differs from the colour check; the filter, counting and
        // cleanup are the same.
        Cursor cursor = sqliteDB.query("CatalogItem", null, whereClause, whereArgs, null, null, null);

        try {
            if (cursor != null) {
                // A count of 1 or more sets the result to true; 0 leaves it false.
                int resultsCounter = cursor.getCount();
                if (resultsCounter > 0) {
                    existInfo = true;
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {

            // Cursor first, then database, matching the order used in the other two existence
            // checks.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return existInfo;
    }

    /**
     * Same check again, this time for CatalogCartons. It returns true when that table holds any
     * row for the login and false otherwise, including on a caught SQLiteException.
     */
    public boolean existCatalogCartonsInfo(String login) {

        boolean existInfo = false;
        sqliteDB = db.getReadableDatabase();

        String whereClause = "edcidLogin=?";
        String[] whereArgs = new String[]{login};

        // The query returns every CatalogCartons column for the login, but only its size is
        // inspected.
        Cursor cursor = sqliteDB.query("CatalogCartons", null, whereClause, whereArgs, null, null, null);

        try {
            if (cursor != null) {
                int resultsCounter = cursor.getCount();
                if (resultsCounter > 0) {
                    existInfo = true;
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return existInfo;
    }

    /**
     * Lists one room's InventoryItem rows for the login, each with a display name taken from the
     * catalog tables. login is bound twice, as edcidLogin and as specialistId, so only rows where
     * the specialist id equals the login come back. With a non-null job_edcid the rows are also
     * limited to that edcid; with null, every job for that login and room is included.
     */
    public List<InventoryItem> getList(String login, String job_edcid, String roomId) {

        List<InventoryItem> list = new ArrayList<InventoryItem>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "";
        String[] selectionArgs;

        // The branch is chosen only by job_edcid being null or not; an empty string still takes
        // the filtered branch and matches only rows whose edcid is empty.
        if (job_edcid != null) {
            // The inner join on Colors drops any row whose color name has no Colors entry. The two
            // left joins keep rows with no catalog match, and ifnull turns a missing name into an
            // empty string, which the Java fallback below relies on. group by invi.id returns one
            // row per inventory id even if a join matches several rows, and the order is by
            // colour, then lot, then sticker.
            selectQuery = "select invi.id,invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa, invi.bw,invi.isColorTV,invi.cd,invi.dbo,invi.mcu,invi.pb,invi.pe,invi.pp, invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.name,'') as itemName,ifnull(cCarton.name,'') as cartonName, invi.typeItemSelected, invi.parentItemId, \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "from InventoryItem invi\n" +
                    "inner join Colors color on  color.name =invi.color\n" +
                    "left join CatalogItem citem on  citem.Id =invi.itemId\n" +
                    "left join CatalogCartons cCarton on  cCarton.Id = invi.itemId\n" +
                    "where invi.edcidLogin=? and invi.edcid = ? and invi.roomId = ? and invi.specialistId = ? " +
                    "group by invi.id " +
                    "order by invi.color asc, invi.lot asc, invi.sticker asc ";
            // The order must match the four ? marks: edcidLogin, edcid, roomId, specialistId.
            // String.valueOf turns a null login or roomId into the four-letter text null, which
            // then only matches rows storing that text.
            selectionArgs = new String[]{String.valueOf(login), job_edcid, String.valueOf(roomId), String.valueOf(login)};
        } else {
            // Same columns, joins and ordering, but with no edcid filter and no group by, so the
            // result covers all jobs for the room.
            selectQuery = "select invi.id,invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa, invi.bw,invi.isColorTV,invi.cd,invi.dbo,invi.mcu,invi.pb,invi.pe,invi.pp,invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.name,'') as itemName,ifnull(cCarton.name,'') as cartonName, invi.typeItemSelected, invi.parentItemId, \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "FROM InventoryItem invi\n" +
                    "inner join Colors color on  color.name =invi.color\n" +
                    "left join CatalogItem citem on  citem.Id =invi.itemId\n" +
                    "left join CatalogCartons cCarton on  cCarton.Id = invi.itemId\n" +
                    "where invi.edcidLogin=? and invi.roomId = ? and invi.specialistId = ? " +
                    "order by invi.color asc, invi.lot asc, invi.sticker asc ";
            // Three values for edcidLogin, roomId and specialistId, in that order.
            selectionArgs = new String[]{String.valueOf(login), String.valueOf(roomId), String.valueOf(login)};
        }

        try {
            cursor = sqliteDB.rawQuery(selectQuery, selectionArgs);
            // When the result is empty the loop is skipped and the empty list created above is
            // returned.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Each column is found by name with getColumnIndexOrThrow, which throws
                    // IllegalArgumentException if the name is missing from the result. That
                    // exception is not an SQLiteException, so the catch below does not handle it.
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    String itemId = cursor.getString(cursor.getColumnIndexOrThrow("itemId"));
                    String color = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                    String lot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));
                    String sticker = cursor.getString(cursor.getColumnIndexOrThrow("sticker"));
                    String hv = cursor.getString(cursor.getColumnIndexOrThrow("hv"));
                    String fa = cursor.getString(cursor.getColumnIndexOrThrow("fa"));
                    String ngo = cursor.getString(cursor.getColumnIndexOrThrow("ngo"));
                    String cp = cursor.getString(cursor.getColumnIndexOrThrow("cp"));
                    String pbo = cursor.getString(cursor.getColumnIndexOrThrow("pbo"));
                    String sp = cursor.getString(cursor.getColumnIndexOrThrow("sp"));
                    String conditions = cursor.getString(cursor.getColumnIndexOrThrow("conditions"));
                    String contents = cursor.getString(cursor.getColumnIndexOrThrow("contents"));
                    String seal = cursor.getString(cursor.getColumnIndexOrThrow("seal"));
                    String weight = cursor.getString(cursor.getColumnIndexOrThrow("weight"));
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    String typeItem = cursor.getString(cursor.getColumnIndexOrThrow("typeItem"));
                    // colorCode always has a value from Colors, because the inner join keeps only
                    // rows with a matching colour name.
                    String colorCode = cursor.getString(cursor.getColumnIndexOrThrow("colorCode"));
                    // itemName and cartonName pass through ifnull in the SQL, so they are never
                    // null and the equals calls below cannot throw.
                    String itemName = cursor.getString(cursor.getColumnIndexOrThrow("itemName"));
                    String cartonName = cursor.getString(cursor.getColumnIndexOrThrow("cartonName"));
                    String bw = cursor.getString(cursor.getColumnIndexOrThrow("bw"));
                    String isColorTV = cursor.getString(cursor.getColumnIndexOrThrow("isColorTV"));
                    String cd = cursor.getString(cursor.getColumnIndexOrThrow("cd"));
                    String dbo = cursor.getString(cursor.getColumnIndexOrThrow("dbo"));
                    String mcu = cursor.getString(cursor.getColumnIndexOrThrow("mcu"));
                    String pb = cursor.getString(cursor.getColumnIndexOrThrow("pb"));
                    String pe = cursor.getString(cursor.getColumnIndexOrThrow("pe"));
                    String pp = cursor.getString(cursor.getColumnIndexOrThrow("pp"));
                    String co = cursor.getString(cursor.getColumnIndexOrThrow("co"));
                    String cw = cursor.getString(cursor.getColumnIndexOrThrow("cw"));
                    String selectedItemType = cursor.getString(cursor.getColumnIndexOrThrow("typeItemSelected"));
                    String parentItemId = cursor.getString(cursor.getColumnIndexOrThrow("parentItemId"));

                    // The name falls back from the CatalogItem name to the CatalogCartons name to
                    // the raw itemId. For example, itemName '' with cartonName 'Wardrobe box'
                    // shows 'Wardrobe box'; both empty with itemId 'X12' shows 'X12'. A non-empty
                    // CatalogItem name always wins.
                    if (itemName.equals("")) {
                        itemName = cartonName.equals("") ? itemId : cartonName;
                    }

                    InventoryItem inventoryItem = new InventoryItem();
                    inventoryItem.setId(id);
                    // roomId comes from the argument, not from a column, because this query does
                    // not select the room.
                    inventoryItem.setRoomId(roomId);
                    inventoryItem.setItemId(itemId);
                    inventoryItem.setColor(color);
                    inventoryItem.setLot(lot);
                    inventoryItem.setSticker(sticker);
                    inventoryItem.setHv(hv);
                    inventoryItem.setFa(fa);
                    inventoryItem.setNgo(ngo);
                    inventoryItem.setCp(cp);
                    inventoryItem.setPbo(pbo);
                    inventoryItem.setSp(sp);
                    // These blank values are placeholders. bw, c, dbo, mcu, pb, pe and pp are all
                    // given their column values further down, so only the later setters decide
                    // what the item holds.
                    inventoryItem.setBw("");
                    inventoryItem.setC("");
                    inventoryItem.setCd(cd);
                    inventoryItem.setDbo("");
                    inventoryItem.setMcu("");
                    inventoryItem.setPb("");
                    inventoryItem.setPe("");
                    inventoryItem.setPp("");
                    inventoryItem.setConditions(conditions);
                    inventoryItem.setContents(contents);
                    inventoryItem.setSeal(weight);
                    inventoryItem.setNotes(notes);
                    inventoryItem.setTypeItem(typeItem);
                    inventoryItem.setItemName(itemName);
                    inventoryItem.setColorCode(colorCode);
                    // Specialist id and name are not read from the row; they are set to empty
                    // strings.
                    inventoryItem.setSpecialistId("");
                    inventoryItem.setSpecialistName("");
                    inventoryItem.setBw(bw);
                    // The isColorTV column is stored through setC.
                    inventoryItem.setC(isColorTV);
                    inventoryItem.setDbo(dbo);
                    inventoryItem.setPb(pb);
                    inventoryItem.setMcu(mcu);
                    inventoryItem.setPe(pe);
                    inventoryItem.setPp(pp);
                    inventoryItem.setCo(co);
                    inventoryItem.setCw(cw);
                    inventoryItem.setSelectedItemType(selectedItemType);
                    inventoryItem.setParentItemId(parentItemId);

                    // Items are added in the SQL order: colour, then lot, then sticker.
                    list.add(inventoryItem);

                }
            }
        } catch (SQLiteException e) {
            // An SQLiteException raised by the query or during the loop is printed and not
            // rethrown. The caller gets the rows added before the failure, possibly none.
            e.printStackTrace();
        } finally {

            // The database and the cursor are both released before returning, so the list's items
            // hold plain strings and keep no link to the cursor.
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * ISO counterpart of getList. It uses the same login-as-specialist and room filters and the
     * same job_edcid branching, but reads InventoryItemIso and takes names from display_name in
     * ISOItems and ISOCartons, matched on code rather than Id.
     */
    public List<InventoryItem> getListISO(String login, String job_edcid, String roomId) {

        List<InventoryItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "";
        String[] selectionArgs;

        if (job_edcid != null) {
            // Besides the shared columns, this query selects the ISO-only od, ptp, other and
            // locked columns. The catalog tables are matched by code = itemId, and group by
            // invi.id keeps one row per inventory id.
            selectQuery = "select invi.id,invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa,invi.cd,invi.dbo,invi.mcu,invi.mcu,invi.od,invi.ptp,invi.other,invi.locked,invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.display_name,'') as itemName,ifnull(cCarton.display_name,'') as cartonName,invi.typeItemSelected, invi.parentItemId, \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "from InventoryItemIso invi\n" +
                    "inner join Colors color on  color.name =invi.color\n" +
                    "left join ISOItems citem on  citem.code =invi.itemId\n" +
                    "left join ISOCartons cCarton on  cCarton.code = invi.itemId\n" +
                    "where invi.edcidLogin=? and invi.edcid = ? and invi.roomId = ? and invi.specialistId = ? " +
                    "group by invi.id " +
                    "order by invi.color asc, invi.lot asc, invi.sticker asc ";
            // Four values for edcidLogin, edcid, roomId and specialistId, in the order of the ?
            // marks.
            selectionArgs = new String[]{String.valueOf(login), job_edcid, String.valueOf(roomId), String.valueOf(login)};
        } else {
            // Without a job filter the query covers every ISO job for the login and room, with no
            // group by.
            selectQuery = "select invi.id,invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa, invi.cd,invi.dbo,invi.mcu,invi.od,invi.ptp,invi.other,invi.locked,invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.display_name,'') as itemName,ifnull(cCarton.display_name,'') as cartonName,invi.typeItemSelected, invi.parentItemId , \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "from InventoryItemIso invi\n" +
                    "inner join Colors color on  color.name =invi.color\n" +
                    "left join ISOItems citem on  citem.code =invi.itemId\n" +
                    "left join ISOCartons cCarton on  cCarton.code = invi.itemId\n" +
                    "where invi.edcidLogin=? and invi.roomId = ? and invi.specialistId = ? " +
                    "order by invi.color asc, invi.lot asc, invi.sticker asc ";
            // Three values for edcidLogin, roomId and specialistId.
            selectionArgs = new String[]{String.valueOf(login), String.valueOf(roomId), String.valueOf(login)};
        }
        // Only the SQL text is logged; the bound login, job and room values do not appear in the
        // log.
        Log.d(TAG, "query: " + selectQuery);

        try {
            cursor = sqliteDB.rawQuery(selectQuery, selectionArgs);
            // An empty result skips the loop and returns the empty list.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    String itemId = cursor.getString(cursor.getColumnIndexOrThrow("itemId"));
                    String color = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                    String lot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));
                    String sticker = cursor.getString(cursor.getColumnIndexOrThrow("sticker"));
                    String hv = cursor.getString(cursor.getColumnIndexOrThrow("hv"));
                    String fa = cursor.getString(cursor.getColumnIndexOrThrow("fa"));
                    String ngo = cursor.getString(cursor.getColumnIndexOrThrow("ngo"));
                    String cp = cursor.getString(cursor.getColumnIndexOrThrow("cp"));
                    String pbo = cursor.getString(cursor.getColumnIndexOrThrow("pbo"));
                    String sp = cursor.getString(cursor.getColumnIndexOrThrow("sp"));
                    String conditions = cursor.getString(cursor.getColumnIndexOrThrow("conditions"));
                    String contents = cursor.getString(cursor.getColumnIndexOrThrow("contents"));
                    String seal = cursor.getString(cursor.getColumnIndexOrThrow("seal"));
                    String weight = cursor.getString(cursor.getColumnIndexOrThrow("weight"));
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    String typeItem = cursor.getString(cursor.getColumnIndexOrThrow("typeItem"));
                    String colorCode = cursor.getString(cursor.getColumnIndexOrThrow("colorCode"));
                    String itemName = cursor.getString(cursor.getColumnIndexOrThrow("itemName"));
                    String cartonName = cursor.getString(cursor.getColumnIndexOrThrow("cartonName"));
                    // ptp, other, od and locked exist only in the ISO queries and are read here in
                    // addition to the shared columns.
                    String ptp = cursor.getString(cursor.getColumnIndexOrThrow("ptp"));
                    String other = cursor.getString(cursor.getColumnIndexOrThrow("other"));
                    String cd = cursor.getString(cursor.getColumnIndexOrThrow("cd"));
                    String od = cursor.getString(cursor.getColumnIndexOrThrow("od"));
                    String mcu = cursor.getString(cursor.getColumnIndexOrThrow("mcu"));
                    String locked = cursor.getString(cursor.getColumnIndexOrThrow("locked"));
                    String co = cursor.getString(cursor.getColumnIndexOrThrow("co"));
                    String cw = cursor.getString(cursor.getColumnIndexOrThrow("cw"));
                    String selectedItemType = cursor.getString(cursor.getColumnIndexOrThrow("typeItemSelected"));
                    String parentItemId = cursor.getString(cursor.getColumnIndexOrThrow("parentItemId"));

                    // The name is chosen by the stored selection type, not by which join matched.
                    // Any type other than 'carton' uses the ISOItems name. For example,
                    // typeItemSelected 'carton' with cartonName 'Small box' keeps 'Small box',
                    // while 'item' replaces it with the ISOItems display_name, which is '' when no
                    // ISOItems row matches. A null typeItemSelected would throw
                    // NullPointerException here.
                    if (!selectedItemType.equals("carton")) {//item selected
                        cartonName = itemName;
                    }

                    InventoryItem inventoryItem = new InventoryItem();
                    inventoryItem.setId(id);
                    inventoryItem.setRoomId(roomId);
                    inventoryItem.setItemId(itemId);
                    inventoryItem.setColor(color);
                    inventoryItem.setLot(lot);
                    inventoryItem.setSticker(sticker);
                    inventoryItem.setHv(hv);
                    inventoryItem.setFa(fa);
                    inventoryItem.setNgo(ngo);
                    inventoryItem.setCp(cp);
                    inventoryItem.setPbo(pbo);
                    inventoryItem.setSp(sp);
                    // In the ISO lists, bw, c, dbo, pb, pe and pp are not set from any column and
                    // stay empty strings; the ISO-specific values go to ptp, other, locked and od
                    // instead.
                    inventoryItem.setBw("");
                    inventoryItem.setC("");
                    inventoryItem.setCd(cd);
                    inventoryItem.setDbo("");
                    inventoryItem.setMcu("");
                    inventoryItem.setPb("");
                    inventoryItem.setPe("");
                    inventoryItem.setPp("");
                    inventoryItem.setConditions(conditions);
                    inventoryItem.setContents(contents);
                    inventoryItem.setSeal(weight);
                    inventoryItem.setNotes(notes);
                    inventoryItem.setTypeItem(typeItem);
                    // cartonName now holds whichever display name the selection type chose above,
                    // and it becomes the item's name.
                    inventoryItem.setItemName(cartonName);
                    inventoryItem.setColorCode(colorCode);
                    inventoryItem.setSpecialistId("");
                    inventoryItem.setSpecialistName("");
                    // The ISO-only fields are copied straight from their columns.
                    inventoryItem.setPtp(ptp);
                    inventoryItem.setOther(other);
                    inventoryItem.setLocked(locked);
                    inventoryItem.setOd(od);
                    inventoryItem.setCo(co);
                    inventoryItem.setCw(cw);
                    inventoryItem.setSelectedItemType(selectedItemType);
                    inventoryItem.setParentItemId(parentItemId);

                    list.add(inventoryItem);

                }
            }
        } catch (SQLiteException e) {
            // As in getList, the exception is printed and the partial list is returned.
            e.printStackTrace();
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Lists ISO inventory for the login across every room, reading each item's roomId from its
     * row. With job_edcid, only rows of that edcid are kept, grouped by id; with null, every ISO
     * row stored under the login is returned. Unlike getListISO, neither branch filters by
     * specialistId.
     */
    public List<InventoryItem> getListISOCompleted(String login, String job_edcid) {

        List<InventoryItem> list = new ArrayList<InventoryItem>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "";
        String[] selectionArgs;

        if (job_edcid != null) {
            // invi.roomid is selected here because the method has no room argument to copy onto
            // the items.
            selectQuery = "select invi.id, invi.roomid, invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa,invi.cd,invi.dbo,invi.mcu,invi.mcu,invi.od,invi.ptp,invi.other,invi.locked,invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.display_name,'') as itemName,ifnull(cCarton.display_name,'') as cartonName,invi.typeItemSelected, invi.parentItemId, \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "from InventoryItemIso invi\n" +
                    "inner join Colors color on  color.name =invi.color\n" +
                    "left join ISOItems citem on  citem.code =invi.itemId\n" +
                    "left join ISOCartons cCarton on  cCarton.code = invi.itemId\n" +
                    "where invi.edcidLogin=? and invi.edcid = ? " +
                    "group by invi.id " +
                    "order by invi.color, invi.lot asc , invi.sticker asc ";
            // Two values for edcidLogin and edcid.
            selectionArgs = new String[]{String.valueOf(login), job_edcid};
        } else {
            // The null-job query filters only on edcidLogin, so it spans all jobs and rooms for
            // the login.
            selectQuery = "select invi.id, invi.roomid, invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa, invi.cd,invi.dbo,invi.mcu,invi.od,invi.ptp,invi.other,invi.locked,invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.display_name,'') as itemName,ifnull(cCarton.display_name,'') as cartonName,invi.typeItemSelected, invi.parentItemId , \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "from InventoryItemIso invi\n" +
                    "inner join Colors color on  color.name =invi.color\n" +
                    "left join ISOItems citem on  citem.code =invi.itemId\n" +
                    "left join ISOCartons cCarton on  cCarton.code = invi.itemId\n" +
                    "where invi.edcidLogin=? order by invi.color, invi.lot asc , invi.sticker asc ";
            // A single value, for the one ? mark.
            selectionArgs = new String[]{String.valueOf(login)};
        }
        Log.d(TAG, "query: " + selectQuery);

        try {
            cursor = sqliteDB.rawQuery(selectQuery, selectionArgs);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    // Room id is taken from the row, so items from different rooms can appear in
                    // one list, interleaved by the colour, lot and sticker ordering.
                    String roomId = cursor.getString(cursor.getColumnIndexOrThrow("roomId"));
                    String itemId = cursor.getString(cursor.getColumnIndexOrThrow("itemId"));
                    String color = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                    String lot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));
                    String sticker = cursor.getString(cursor.getColumnIndexOrThrow("sticker"));
                    String hv = cursor.getString(cursor.getColumnIndexOrThrow("hv"));
                    String fa = cursor.getString(cursor.getColumnIndexOrThrow("fa"));
                    String ngo = cursor.getString(cursor.getColumnIndexOrThrow("ngo"));
                    String cp = cursor.getString(cursor.getColumnIndexOrThrow("cp"));
                    String pbo = cursor.getString(cursor.getColumnIndexOrThrow("pbo"));
                    String sp = cursor.getString(cursor.getColumnIndexOrThrow("sp"));
                    String conditions = cursor.getString(cursor.getColumnIndexOrThrow("conditions"));
                    String contents = cursor.getString(cursor.getColumnIndexOrThrow("contents"));
                    String seal = cursor.getString(cursor.getColumnIndexOrThrow("seal"));
                    String weight = cursor.getString(cursor.getColumnIndexOrThrow("weight"));
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    String typeItem = cursor.getString(cursor.getColumnIndexOrThrow("typeItem"));
                    String colorCode = cursor.getString(cursor.getColumnIndexOrThrow("colorCode"));
                    String itemName = cursor.getString(cursor.getColumnIndexOrThrow("itemName"));
                    String cartonName = cursor.getString(cursor.getColumnIndexOrThrow("cartonName"));
                    String ptp = cursor.getString(cursor.getColumnIndexOrThrow("ptp"));
                    String other = cursor.getString(cursor.getColumnIndexOrThrow("other"));
                    String cd = cursor.getString(cursor.getColumnIndexOrThrow("cd"));
                    String od = cursor.getString(cursor.getColumnIndexOrThrow("od"));
                    String mcu = cursor.getString(cursor.getColumnIndexOrThrow("mcu"));
                    String locked = cursor.getString(cursor.getColumnIndexOrThrow("locked"));
                    String co = cursor.getString(cursor.getColumnIndexOrThrow("co"));
                    String cw = cursor.getString(cursor.getColumnIndexOrThrow("cw"));
                    String selectedItemType = cursor.getString(cursor.getColumnIndexOrThrow("typeItemSelected"));
                    String parentItemId = cursor.getString(cursor.getColumnIndexOrThrow("parentItemId"));

                    // Same selection-type rule as getListISO: 'carton' keeps the ISOCartons name,
                    // and any other value takes the ISOItems name.
                    if (!selectedItemType.equals("carton")) {//item selected
                        cartonName = itemName;
                    }

                    InventoryItem inventoryItem = new InventoryItem();
                    inventoryItem.setId(id);
                    inventoryItem.setRoomId(roomId);
                    inventoryItem.setItemId(itemId);
                    inventoryItem.setColor(color);
                    inventoryItem.setLot(lot);
                    inventoryItem.setSticker(sticker);
                    inventoryItem.setHv(hv);
                    inventoryItem.setFa(fa);
                    inventoryItem.setNgo(ngo);
                    inventoryItem.setCp(cp);
                    inventoryItem.setPbo(pbo);
                    inventoryItem.setSp(sp);
                    inventoryItem.setBw("");
                    inventoryItem.setC("");
                    inventoryItem.setCd(cd);
                    inventoryItem.setDbo("");
                    inventoryItem.setMcu("");
                    inventoryItem.setPb("");
                    inventoryItem.setPe("");
                    inventoryItem.setPp("");
                    inventoryItem.setConditions(conditions);
                    inventoryItem.setContents(contents);
                    inventoryItem.setSeal(weight);
                    inventoryItem.setNotes(notes);
                    inventoryItem.setTypeItem(typeItem);
                    // The item name is the display name chosen above.
                    inventoryItem.setItemName(cartonName);
                    inventoryItem.setColorCode(colorCode);
                    inventoryItem.setSpecialistId("");
                    inventoryItem.setSpecialistName("");
                    inventoryItem.setPtp(ptp);
                    inventoryItem.setOther(other);
                    inventoryItem.setLocked(locked);
                    inventoryItem.setOd(od);
                    inventoryItem.setCo(co);
                    inventoryItem.setCw(cw);
                    inventoryItem.setSelectedItemType(selectedItemType);
                    inventoryItem.setParentItemId(parentItemId);

                    list.add(inventoryItem);

                }
            }
        } catch (SQLiteException e) {
            // A caught SQLiteException leaves the rows gathered so far in the returned list.
            e.printStackTrace();
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Lists catalog inventory across rooms. With job_edcid, items are joined to
     * InventorySpecialist on edcid = job_Id and filtered by that record's shipment_edcid and
     * edcidLogin, so job_edcid is compared with shipment_edcid rather than with the item's own
     * edcid. With null, it uses the same edcidLogin and specialistId filter as getList, but
     * without a room. Each item starts unselected.
     */
    public List<InventoryItem> getListCompleted(String login, String job_edcid) {

        List<InventoryItem> list = new ArrayList<InventoryItem>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "";
        String[] selectionArgs;

        if (job_edcid != null) {
            // The InventorySpecialist inner join keeps only items whose edcid appears as a job_Id
            // there, and it can match several specialist rows per item. group by invi.id folds
            // these back to one row per item.
            selectQuery = "select invi.id, invi.roomid, invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa, invi.bw,invi.isColorTV,invi.cd,invi.dbo,invi.mcu,invi.pb,invi.pe,invi.pp, invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.name,'') as itemName,ifnull(cCarton.name,'') as cartonName, invi.typeItemSelected, invi.parentItemId, \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "from InventoryItem invi\n" +
                    "INNER JOIN InventorySpecialist isp ON invi.edcid = isp.job_Id inner join Colors color on  color.name =invi.color\n" +
                    "left join CatalogItem citem on  citem.Id =invi.itemId\n" +
                    "left join CatalogCartons cCarton on  cCarton.Id = invi.itemId\n" +
                    "where invi.edcidLogin=? and isp.shipment_edcid = ? and isp.edcidLogin= ? " +
                    "group by invi.id " +
                    "order by invi.color, invi.lot asc , invi.sticker asc ";
            // Three values: the item's edcidLogin, the shipment_edcid to match, and the specialist
            // record's edcidLogin, which is also the login.
            selectionArgs = new String[]{String.valueOf(login), job_edcid, String.valueOf(login)};
        } else {
            // Without a job, no InventorySpecialist join is made; the rows are those whose
            // specialistId equals the login.
            selectQuery = "select invi.id, invi.roomid, invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa, invi.bw,invi.isColorTV,invi.cd,invi.dbo,invi.mcu,invi.pb,invi.pe,invi.pp,invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.name,'') as itemName,ifnull(cCarton.name,'') as cartonName, invi.typeItemSelected, invi.parentItemId, \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "FROM InventoryItem invi\n" +
                    "inner join Colors color on  color.name =invi.color\n" +
                    "left join CatalogItem citem on  citem.Id =invi.itemId\n" +
                    "left join CatalogCartons cCarton on  cCarton.Id = invi.itemId\n" +
                    "where invi.edcidLogin=? and invi.specialistId = ? order by invi.color, invi.lot asc , invi.sticker asc ";
            // Two values, for edcidLogin and specialistId.
            selectionArgs = new String[]{String.valueOf(login), String.valueOf(login)};
        }
        try {
            cursor = sqliteDB.rawQuery(selectQuery, selectionArgs);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    // roomId comes from each row, because this list spans rooms.
                    String roomId = cursor.getString(cursor.getColumnIndexOrThrow("roomId"));
                    String itemId = cursor.getString(cursor.getColumnIndexOrThrow("itemId"));
                    String color = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                    String lot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));
                    String sticker = cursor.getString(cursor.getColumnIndexOrThrow("sticker"));
                    String hv = cursor.getString(cursor.getColumnIndexOrThrow("hv"));
                    String fa = cursor.getString(cursor.getColumnIndexOrThrow("fa"));
                    String ngo = cursor.getString(cursor.getColumnIndexOrThrow("ngo"));
                    String cp = cursor.getString(cursor.getColumnIndexOrThrow("cp"));
                    String pbo = cursor.getString(cursor.getColumnIndexOrThrow("pbo"));
                    String sp = cursor.getString(cursor.getColumnIndexOrThrow("sp"));
                    String conditions = cursor.getString(cursor.getColumnIndexOrThrow("conditions"));
                    String contents = cursor.getString(cursor.getColumnIndexOrThrow("contents"));
                    String seal = cursor.getString(cursor.getColumnIndexOrThrow("seal"));
                    String weight = cursor.getString(cursor.getColumnIndexOrThrow("weight"));
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    String typeItem = cursor.getString(cursor.getColumnIndexOrThrow("typeItem"));
                    String colorCode = cursor.getString(cursor.getColumnIndexOrThrow("colorCode"));
                    String itemName = cursor.getString(cursor.getColumnIndexOrThrow("itemName"));
                    String cartonName = cursor.getString(cursor.getColumnIndexOrThrow("cartonName"));
                    String bw = cursor.getString(cursor.getColumnIndexOrThrow("bw"));
                    String isColorTV = cursor.getString(cursor.getColumnIndexOrThrow("isColorTV"));
                    String cd = cursor.getString(cursor.getColumnIndexOrThrow("cd"));
                    String dbo = cursor.getString(cursor.getColumnIndexOrThrow("dbo"));
                    String mcu = cursor.getString(cursor.getColumnIndexOrThrow("mcu"));
                    String pb = cursor.getString(cursor.getColumnIndexOrThrow("pb"));
                    String pe = cursor.getString(cursor.getColumnIndexOrThrow("pe"));
                    String pp = cursor.getString(cursor.getColumnIndexOrThrow("pp"));
                    String co = cursor.getString(cursor.getColumnIndexOrThrow("co"));
                    String cw = cursor.getString(cursor.getColumnIndexOrThrow("cw"));
                    String selectedItemType = cursor.getString(cursor.getColumnIndexOrThrow("typeItemSelected"));
                    String parentItemId = cursor.getString(cursor.getColumnIndexOrThrow("parentItemId"));

                    // Same name fallback as getList: the CatalogItem name, then the CatalogCartons
                    // name, then the raw itemId. For example, with both names '' and itemId '7'
                    // the item shows '7'.
                    if (itemName.equals("")) {
                        itemName = cartonName.equals("") ? itemId : cartonName;
                    }

                    InventoryItem inventoryItem = new InventoryItem();
                    inventoryItem.setId(id);
                    inventoryItem.setRoomId(roomId);
                    inventoryItem.setItemId(itemId);
                    inventoryItem.setColor(color);
                    inventoryItem.setLot(lot);
                    inventoryItem.setSticker(sticker);
                    inventoryItem.setHv(hv);
                    inventoryItem.setFa(fa);
                    inventoryItem.setNgo(ngo);
                    inventoryItem.setCp(cp);
                    inventoryItem.setPbo(pbo);
                    inventoryItem.setSp(sp);
                    inventoryItem.setBw("");
                    inventoryItem.setC("");
                    inventoryItem.setCd(cd);
                    inventoryItem.setDbo("");
                    inventoryItem.setMcu("");
                    inventoryItem.setPb("");
                    inventoryItem.setPe("");
                    inventoryItem.setPp("");
                    inventoryItem.setConditions(conditions);
                    inventoryItem.setContents(contents);
                    inventoryItem.setSeal(weight);
                    inventoryItem.setNotes(notes);
                    inventoryItem.setTypeItem(typeItem);
                    inventoryItem.setItemName(itemName);
                    inventoryItem.setColorCode(colorCode);
                    inventoryItem.setSpecialistId("");
                    inventoryItem.setSpecialistName("");
                    // As in getList, these setters replace the placeholder blanks set above with
                    // the row's values.
                    inventoryItem.setBw(bw);
                    inventoryItem.setC(isColorTV);
                    inventoryItem.setDbo(dbo);
                    inventoryItem.setPb(pb);
                    inventoryItem.setMcu(mcu);
                    inventoryItem.setPe(pe);
                    inventoryItem.setPp(pp);
                    inventoryItem.setCo(co);
                    inventoryItem.setCw(cw);
                    inventoryItem.setSelectedItemType(selectedItemType);
                    inventoryItem.setParentItemId(parentItemId);
                    // Each item begins with its selected flag false.
                    inventoryItem.setSelected(false);

                    list.add(inventoryItem);

                }
            }
        } catch (SQLiteException e) {
            // The exception is printed, and the rows read before it are still returned.
            e.printStackTrace();
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Same joins, filters and branching as getListCompleted, but also selects invi.edcid and
     * stores it on each item. A list that spans several jobs therefore keeps each item's own
     * edcid.
     */
    public List<InventoryItem> getListReview(String login, String job_edcid) {

        List<InventoryItem> list = new ArrayList<InventoryItem>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "";
        String[] selectionArgs;

        if (job_edcid != null) {
            // Identical to the getListCompleted job query except for the leading invi.edcid
            // column.
            selectQuery = "select invi.edcid, invi.id, invi.roomid, invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa, invi.bw,invi.isColorTV,invi.cd,invi.dbo,invi.mcu,invi.pb,invi.pe,invi.pp, invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.name,'') as itemName,ifnull(cCarton.name,'') as cartonName, invi.typeItemSelected, invi.parentItemId, \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "from InventoryItem invi\n" +
                    "INNER JOIN InventorySpecialist isp ON invi.edcid = isp.job_Id inner join Colors color on  color.name =invi.color\n" +
                    "left join CatalogItem citem on  citem.Id =invi.itemId\n" +
                    "left join CatalogCartons cCarton on  cCarton.Id = invi.itemId\n" +
                    "where invi.edcidLogin=? and isp.shipment_edcid = ? and isp.edcidLogin= ? " +
                    "group by invi.id " +
                    "order by invi.color, invi.lot asc , invi.sticker asc ";
            // Same three values as getListCompleted: login, shipment edcid, login.
            selectionArgs = new String[]{String.valueOf(login), job_edcid, String.valueOf(login)};
        } else {
            // Null-job branch: items whose edcidLogin and specialistId both equal the login, with
            // edcid still selected.
            selectQuery = "select invi.edcid, invi.id, invi.roomid, invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa, invi.bw,invi.isColorTV,invi.cd,invi.dbo,invi.mcu,invi.pb,invi.pe,invi.pp,invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.name,'') as itemName,ifnull(cCarton.name,'') as cartonName, invi.typeItemSelected, invi.parentItemId, \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "FROM InventoryItem invi\n" +
                    "inner join Colors color on  color.name =invi.color\n" +
                    "left join CatalogItem citem on  citem.Id =invi.itemId\n" +
                    "left join CatalogCartons cCarton on  cCarton.Id = invi.itemId\n" +
                    "where invi.edcidLogin=? and invi.specialistId = ? order by invi.color, invi.lot asc , invi.sticker asc ";
            selectionArgs = new String[]{String.valueOf(login), String.valueOf(login)};
        }
        try {
            cursor = sqliteDB.rawQuery(selectQuery, selectionArgs);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // edcid is read first and passed to setEdcid below; the rest of the mapping
                    // matches getListCompleted.
                    String edcid = cursor.getString(cursor.getColumnIndexOrThrow("edcid"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    String roomId = cursor.getString(cursor.getColumnIndexOrThrow("roomId"));
                    String itemId = cursor.getString(cursor.getColumnIndexOrThrow("itemId"));
                    String color = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                    String lot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));
                    String sticker = cursor.getString(cursor.getColumnIndexOrThrow("sticker"));
                    String hv = cursor.getString(cursor.getColumnIndexOrThrow("hv"));
                    String fa = cursor.getString(cursor.getColumnIndexOrThrow("fa"));
                    String ngo = cursor.getString(cursor.getColumnIndexOrThrow("ngo"));
                    String cp = cursor.getString(cursor.getColumnIndexOrThrow("cp"));
                    String pbo = cursor.getString(cursor.getColumnIndexOrThrow("pbo"));
                    String sp = cursor.getString(cursor.getColumnIndexOrThrow("sp"));
                    String conditions = cursor.getString(cursor.getColumnIndexOrThrow("conditions"));
                    String contents = cursor.getString(cursor.getColumnIndexOrThrow("contents"));
                    String seal = cursor.getString(cursor.getColumnIndexOrThrow("seal"));
                    String weight = cursor.getString(cursor.getColumnIndexOrThrow("weight"));
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    String typeItem = cursor.getString(cursor.getColumnIndexOrThrow("typeItem"));
                    String colorCode = cursor.getString(cursor.getColumnIndexOrThrow("colorCode"));
                    String itemName = cursor.getString(cursor.getColumnIndexOrThrow("itemName"));
                    String cartonName = cursor.getString(cursor.getColumnIndexOrThrow("cartonName"));
                    String bw = cursor.getString(cursor.getColumnIndexOrThrow("bw"));
                    String isColorTV = cursor.getString(cursor.getColumnIndexOrThrow("isColorTV"));
                    String cd = cursor.getString(cursor.getColumnIndexOrThrow("cd"));
                    String dbo = cursor.getString(cursor.getColumnIndexOrThrow("dbo"));
                    String mcu = cursor.getString(cursor.getColumnIndexOrThrow("mcu"));
                    String pb = cursor.getString(cursor.getColumnIndexOrThrow("pb"));
                    String pe = cursor.getString(cursor.getColumnIndexOrThrow("pe"));
                    String pp = cursor.getString(cursor.getColumnIndexOrThrow("pp"));
                    String co = cursor.getString(cursor.getColumnIndexOrThrow("co"));
                    String cw = cursor.getString(cursor.getColumnIndexOrThrow("cw"));
                    String selectedItemType = cursor.getString(cursor.getColumnIndexOrThrow("typeItemSelected"));
                    String parentItemId = cursor.getString(cursor.getColumnIndexOrThrow("parentItemId"));

                    // Name fallback order: the CatalogItem name, then the CatalogCartons name,
                    // then itemId.
                    if (itemName.equals("")) {
                        itemName = cartonName.equals("") ? itemId : cartonName;
                    }

                    InventoryItem inventoryItem = new InventoryItem();
                    // Keeps the item's own job id, which differs from the shipment_edcid used to
                    // filter when job_edcid is given.
                    inventoryItem.setEdcid(edcid);
                    inventoryItem.setId(id);
                    inventoryItem.setRoomId(roomId);
                    inventoryItem.setItemId(itemId);
                    inventoryItem.setColor(color);
                    inventoryItem.setLot(lot);
                    inventoryItem.setSticker(sticker);
                    inventoryItem.setHv(hv);
                    inventoryItem.setFa(fa);
                    inventoryItem.setNgo(ngo);
                    inventoryItem.setCp(cp);
                    inventoryItem.setPbo(pbo);
                    inventoryItem.setSp(sp);
                    inventoryItem.setBw("");
                    inventoryItem.setC("");
                    inventoryItem.setCd(cd);
                    inventoryItem.setDbo("");
                    inventoryItem.setMcu("");
                    inventoryItem.setPb("");
                    inventoryItem.setPe("");
                    inventoryItem.setPp("");
                    inventoryItem.setConditions(conditions);
                    inventoryItem.setContents(contents);
                    inventoryItem.setSeal(weight);
                    inventoryItem.setNotes(notes);
                    inventoryItem.setTypeItem(typeItem);
                    inventoryItem.setItemName(itemName);
                    inventoryItem.setColorCode(colorCode);
                    inventoryItem.setSpecialistId("");
                    inventoryItem.setSpecialistName("");
                    inventoryItem.setBw(bw);
                    inventoryItem.setC(isColorTV);
                    inventoryItem.setDbo(dbo);
                    inventoryItem.setPb(pb);
                    inventoryItem.setMcu(mcu);
                    inventoryItem.setPe(pe);
                    inventoryItem.setPp(pp);
                    inventoryItem.setCo(co);
                    inventoryItem.setCw(cw);
                    inventoryItem.setSelectedItemType(selectedItemType);
                    inventoryItem.setParentItemId(parentItemId);
                    // Items start unselected, as in getListCompleted.
                    inventoryItem.setSelected(false);

                    list.add(inventoryItem);

                }
            }
        } catch (SQLiteException e) {
            // Printed and swallowed; the caller receives the partial list.
            e.printStackTrace();
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * ISO version of getListReview. It joins InventoryItemIso to InventorySpecialist on edcid =
     * job_id, filters by shipment_edcid and the specialist's edcidLogin, takes names from ISOItems
     * and ISOCartons by code, and stores each item's edcid.
     */
    public List<InventoryItem> getListISOReview(String login, String job_edcid) {

        List<InventoryItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "";
        String[] selectionArgs;

        if (job_edcid != null) {
            // group by invi.id collapses the extra rows that the specialist join can produce for
            // one item.
            selectQuery = "select invi.edcid, invi.id, invi.roomid, invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa,invi.cd,invi.dbo,invi.mcu,invi.mcu,invi.od,invi.ptp,invi.other,invi.locked,invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.display_name,'') as itemName,ifnull(cCarton.display_name,'') as cartonName,invi.typeItemSelected, invi.parentItemId, \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "from InventoryItemIso invi\n" +
                    "INNER JOIN InventorySpecialist isp ON invi.edcid = isp.job_id inner join Colors color on  color.name =invi.color\n" +
                    "left join ISOItems citem on  citem.code =invi.itemId\n" +
                    "left join ISOCartons cCarton on  cCarton.code = invi.itemId\n" +
                    "where invi.edcidLogin=? and isp.shipment_edcid = ? and isp.edcidLogin= ? " +
                    "group by invi.id " +
                    "order by invi.color, invi.lot asc , invi.sticker asc ";
            // Three values: login, shipment edcid, login.
            selectionArgs = new String[]{String.valueOf(login), job_edcid, String.valueOf(login)};
        } else {
            // This branch keeps the same join and filters as the one above but drops group by.
            selectQuery = "select invi.edcid, invi.id, invi.roomid, invi.itemId,invi.color,invi.lot,invi.sticker,invi.hv,invi.hv,invi.fa, invi.cd,invi.dbo,invi.mcu,invi.od,invi.ptp,invi.other,invi.locked,invi.co,invi.cw,\n" +
                    "invi.ngo,invi.cp,invi.pbo,invi.sp,invi.conditions,invi.contents,invi.seal,invi.weight,invi.notes,invi.typeItem,\n" +
                    "color.colorCode as colorCode,ifnull(citem.display_name,'') as itemName,ifnull(cCarton.display_name,'') as cartonName,invi.typeItemSelected, invi.parentItemId , \n" +
                    "CASE invi.parentItemId WHEN '' THEN invi.itemId ELSE invi.parentItemId || '-' || invi.parentItemId END newId \n" +
                    "from InventoryItemIso invi\n" +
                    "INNER JOIN InventorySpecialist isp ON invi.edcid = isp.job_id inner join Colors color on  color.name =invi.color\n" +
                    "left join ISOItems citem on  citem.code =invi.itemId\n" +
                    "left join ISOCartons cCarton on  cCarton.code = invi.itemId\n" +
                    "where invi.edcidLogin=? and isp.shipment_edcid = ? and isp.edcidLogin= ? " +
                    "order by invi.color, invi.lot asc , invi.sticker asc ";
            selectionArgs = new String[]{String.valueOf(login), String.valueOf(job_edcid), String.valueOf(login)};
        }
        // Logs the SQL text without its bound values.
        Log.d(TAG, "query: " + selectQuery);

        try {
            cursor = sqliteDB.rawQuery(selectQuery, selectionArgs);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // edcid and roomId are read from each row, since the list spans jobs and
                    // rooms.
                    String edcid = cursor.getString(cursor.getColumnIndexOrThrow("edcid"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    String roomId = cursor.getString(cursor.getColumnIndexOrThrow("roomId"));
                    String itemId = cursor.getString(cursor.getColumnIndexOrThrow("itemId"));
                    String color = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                    String lot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));
                    String sticker = cursor.getString(cursor.getColumnIndexOrThrow("sticker"));
                    String hv = cursor.getString(cursor.getColumnIndexOrThrow("hv"));
                    String fa = cursor.getString(cursor.getColumnIndexOrThrow("fa"));
                    String ngo = cursor.getString(cursor.getColumnIndexOrThrow("ngo"));
                    String cp = cursor.getString(cursor.getColumnIndexOrThrow("cp"));
                    String pbo = cursor.getString(cursor.getColumnIndexOrThrow("pbo"));
                    String sp = cursor.getString(cursor.getColumnIndexOrThrow("sp"));
                    String conditions = cursor.getString(cursor.getColumnIndexOrThrow("conditions"));
                    String contents = cursor.getString(cursor.getColumnIndexOrThrow("contents"));
                    String seal = cursor.getString(cursor.getColumnIndexOrThrow("seal"));
                    String weight = cursor.getString(cursor.getColumnIndexOrThrow("weight"));
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    String typeItem = cursor.getString(cursor.getColumnIndexOrThrow("typeItem"));
                    String colorCode = cursor.getString(cursor.getColumnIndexOrThrow("colorCode"));
                    String itemName = cursor.getString(cursor.getColumnIndexOrThrow("itemName"));
                    String cartonName = cursor.getString(cursor.getColumnIndexOrThrow("cartonName"));
                    String ptp = cursor.getString(cursor.getColumnIndexOrThrow("ptp"));
                    String other = cursor.getString(cursor.getColumnIndexOrThrow("other"));
                    String cd = cursor.getString(cursor.getColumnIndexOrThrow("cd"));
                    String od = cursor.getString(cursor.getColumnIndexOrThrow("od"));
                    String mcu = cursor.getString(cursor.getColumnIndexOrThrow("mcu"));
                    String locked = cursor.getString(cursor.getColumnIndexOrThrow("locked"));
                    String co = cursor.getString(cursor.getColumnIndexOrThrow("co"));
                    String cw = cursor.getString(cursor.getColumnIndexOrThrow("cw"));
                    String selectedItemType = cursor.getString(cursor.getColumnIndexOrThrow("typeItemSelected"));
                    String parentItemId = cursor.getString(cursor.getColumnIndexOrThrow("parentItemId"));

                    // Same selection-type rule as the other ISO lists: only typeItemSelected
                    // 'carton' keeps the ISOCartons display name.
                    if (!selectedItemType.equals("carton")) {//item selected
                        cartonName = itemName;
                    }

                    InventoryItem inventoryItem = new InventoryItem();
                    // Each item's own edcid is stored alongside its other fields.
                    inventoryItem.setEdcid(edcid);
                    inventoryItem.setId(id);
                    inventoryItem.setRoomId(roomId);
                    inventoryItem.setItemId(itemId);
                    inventoryItem.setColor(color);
                    inventoryItem.setLot(lot);
                    inventoryItem.setSticker(sticker);
                    inventoryItem.setHv(hv);
                    inventoryItem.setFa(fa);
                    inventoryItem.setNgo(ngo);
                    inventoryItem.setCp(cp);
                    inventoryItem.setPbo(pbo);
                    inventoryItem.setSp(sp);
                    inventoryItem.setBw("");
                    inventoryItem.setC("");
                    inventoryItem.setCd(cd);
                    inventoryItem.setDbo("");
                    inventoryItem.setMcu("");
                    inventoryItem.setPb("");
                    inventoryItem.setPe("");
                    inventoryItem.setPp("");
                    inventoryItem.setConditions(conditions);
                    inventoryItem.setContents(contents);
                    inventoryItem.setSeal(weight);
                    inventoryItem.setNotes(notes);
                    inventoryItem.setTypeItem(typeItem);
                    // The name set here is the display name chosen by the selection type.
                    inventoryItem.setItemName(cartonName);
                    inventoryItem.setColorCode(colorCode);
                    inventoryItem.setSpecialistId("");
                    inventoryItem.setSpecialistName("");
                    inventoryItem.setPtp(ptp);
                    inventoryItem.setOther(other);
                    inventoryItem.setLocked(locked);
                    inventoryItem.setOd(od);
                    inventoryItem.setCo(co);
                    inventoryItem.setCw(cw);
                    inventoryItem.setSelectedItemType(selectedItemType);
                    inventoryItem.setParentItemId(parentItemId);

                    // Appended in colour, lot and sticker order.
                    list.add(inventoryItem);

                }
            }
        } catch (SQLiteException e) {
            // As elsewhere, an SQLiteException is printed, and the items read before it are
            // returned.
            e.printStackTrace();
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }
}
