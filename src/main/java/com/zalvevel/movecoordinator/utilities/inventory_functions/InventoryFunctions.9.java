package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Read-only lookups of carton, item and damage catalogs for one login. Each method opens a
 * readable database, copies every row into a new model object, then closes both database and
 * cursor in finally. No rows or an SQLiteException inside the try gives an empty list, never null.
 */
public class InventoryFunctions{
   private MoveDBHelper db;
   private SQLiteDatabase sqliteDB;

    /**
     * Catalog cartons offered for inventory under this login, sorted by name.
     */
    public List<CatalogCartonItem> getCatalogCarton(String edcid) {
        Cursor cursor = null;
        List<CatalogCartonItem> catalogCartonItems = new ArrayList<>();
        String selection = null;
        sqliteDB = db.getReadableDatabase();
        String table = "CatalogCartons";
        String columns[] = null;
        // Both conditions are exact matches: isInventory must be the text 'YES' in that case, and
        // d must equal "0". Rows with any other value are left out.
        selection = "edcidLogin=? AND isInventory = 'YES' AND d =?";
        // NOCASE folds only ASCII letters, so "box" and "Box" sort together but accented names
        // keep byte order.
        String orderBy = "name COLLATE NOCASE ASC";
        String[] args = {edcid, "0"};
        cursor = sqliteDB.query(table, columns, selection, args, null, null, orderBy);
        try {
            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    double cubic_feet = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicFeet"));

                    CatalogCartonItem catalogCartonItem = new CatalogCartonItem();
                    catalogCartonItem.setId(id);
                    catalogCartonItem.setName(name);
                    catalogCartonItem.setCubic_feet(cubic_feet);

                    // The stored volume is never negative: zero or less becomes 0, e.g. -2.5 is
                    // kept as 0 and 3.0 as 3.0.
                    if (cubic_feet > 0) {
                        catalogCartonItem.setCubic_feet(cubic_feet);
                    } else {
                        catalogCartonItem.setCubic_feet(0);
                    }

                    catalogCartonItems.add(catalogCartonItem);
                }
            }
        } catch (SQLiteException e) {
            // The error is only printed; rows added before the failure stay in the returned list,
            // so a partial list is possible.
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return catalogCartonItems;
    }

    /**
     * Catalog cartons already used by top-level inventory items in one room, excluding excludeId.
     * The edcid argument is bound twice, to both edcidLogin and specialistId, so only items whose
     * specialistId equals the login id match.
     */
    public List<CatalogCartonItem> getCatalogCartonLinked(String edcid, String innerEdcid, String roomId, String excludeId) {
        Cursor cursor = null;
        List<CatalogCartonItem> catalogCartonItems = new ArrayList<>();

        sqliteDB = db.getReadableDatabase();
        try {

            // The left join does not keep unmatched inventory rows: for them cc.id is NULL, so
            // "cc.id <> ?" is not true and the row drops. Only cartons present in CatalogCartons
            // are returned.
            String query = "select cc.ID,cc.name,cc.cubicFeet from InventoryItem i\n" +
                    "left join CatalogCartons  cc on  cc.ID = i.itemId\n" +
                    "where i.edcidLogin=? and i.edcid = ? and i.roomId = ? and i.specialistId = ? and cc.id <> ? and i.parentItemId = '' group by cc.id ";
            // String.valueOf keeps null values bindable, matching them as the text "null"
            String[] args = {String.valueOf(edcid), String.valueOf(innerEdcid), String.valueOf(roomId),
                    String.valueOf(edcid), String.valueOf(excludeId)};

            // parentItemId = '' in the query matches only top-level items; a NULL parentItemId
            // does not equal '' and is excluded too.
            cursor = sqliteDB.rawQuery(query, args);

            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    double cubic_feet = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicFeet"));

                    CatalogCartonItem catalogCartonItem = new CatalogCartonItem();
                    catalogCartonItem.setId(id);
                    catalogCartonItem.setName(name);
                    catalogCartonItem.setCubic_feet(cubic_feet);

                    if (cubic_feet > 0) {
                        catalogCartonItem.setCubic_feet(cubic_feet);
                    } else {
                        catalogCartonItem.setCubic_feet(0);
                    }

                    catalogCartonItems.add(catalogCartonItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return catalogCartonItems;
    }

    /**
     * All ISO cartons for this login with their level-1 group. There is no ORDER BY, so list order
     * is whatever SQLite returns.
     */
    public List<ISOCarton> getIsoCarton(String edcid) {
        Cursor cursor = null;
        List<ISOCarton> isoCartons = new ArrayList<>();
        String selection = null;
        sqliteDB = db.getReadableDatabase();
        String table = "ISOCartons";
        String columns[] = null;
        selection = "edcidLogin=?";
        String orderBy = null;
        String[] args = {edcid};
        cursor = sqliteDB.query(table, columns, selection, args, null, null, orderBy);
        try {
            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level1Code = cursor.getString(cursor.getColumnIndexOrThrow("level1Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    double cubic_feet = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicfeet"));

                    ISOCarton isoCarton = new ISOCarton();
                    isoCarton.setCode(code);
                    isoCarton.setDisplayName(display_name);
                    isoCarton.setLvl1Code(level1Code);
                    isoCarton.setLvl1Name(level1name);

                    // Same rule as the catalog cartons: a volume of zero or less is stored as 0.
                    if (cubic_feet > 0) {
                        isoCarton.setCubic_feet(cubic_feet);
                    } else {
                        isoCarton.setCubic_feet(0);
                    }

                    isoCartons.add(isoCarton);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isoCartons;
    }

    /**
     * Distinct ISO cartons referenced by top-level InventoryItemIso rows; group by ic.code yields
     * one entry per code even when several items use it.
     */
    public List<ISOCarton> getIsoCartonLinked(String edcid) {
        Cursor cursor = null;
        List<ISOCarton> isoCartons = new ArrayList<>();

        sqliteDB = db.getReadableDatabase();
        try {

            // Unlike the catalog lookups, the login filter is on the joined ISOCartons row, and
            // room, edcid and specialist are not checked. Every top-level ISO carton used anywhere
            // under this login is returned.
            String query = "select ic.level1name,ic.level1code,ic.code,ic.display_name, ic.cubicfeet from InventoryItemIso i\n" +
                    "left join ISOCartons  ic on ic.code = i.itemId\n" +
                    "where ic.edcidLogin=? and i.parentItemId = '' group by ic.code ";
            String[] args = {String.valueOf(edcid)};

            cursor = sqliteDB.rawQuery(query, args);

            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level1Code = cursor.getString(cursor.getColumnIndexOrThrow("level1Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    double cubic_feet = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicfeet"));

                    ISOCarton isoCarton = new ISOCarton();
                    isoCarton.setCode(code);
                    isoCarton.setDisplayName(display_name);
                    isoCarton.setLvl1Code(level1Code);
                    isoCarton.setLvl1Name(level1name);

                    if (cubic_feet > 0) {
                        isoCarton.setCubic_feet(cubic_feet);
                    } else {
                        isoCarton.setCubic_feet(0);
                    }

                    isoCartons.add(isoCarton);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isoCartons;
    }

    /**
     * Inventory catalog items for this login, sorted by name with the same 'YES' and d = "0" rules
     * as cartons.
     */
    public List<CatalogItem_I> getCatalogItem(String edcid) {
        Cursor cursor = null;
        List<CatalogItem_I> catalogItems = new ArrayList<>();
        String selection = null;
        sqliteDB = db.getReadableDatabase();
        String table = "CatalogItem";
        String columns[] = null;
        selection = "edcidLogin=? AND isInventory = 'YES' AND d =?";
        String orderBy = "name COLLATE NOCASE ASC";
        String[] args = {edcid, "0"};
        cursor = sqliteDB.query(table, columns, selection, args, null, null, orderBy);
        try {
            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                    double cubic_ft = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicFeet"));

                    CatalogItem_I catalogItem = new CatalogItem_I();
                    catalogItem.setId(id);
                    catalogItem.setName(name);
                    // Unlike cartons, the volume is passed through as read, so zero or negative
                    // values reach the item unchanged.
                    catalogItem.setCubicfeet(cubic_ft);
                    catalogItems.add(catalogItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return catalogItems;
    }

    /**
     * Same filters as getCatalogCartonLinked, against CatalogItem. Unmatched itemIds drop out
     * through "ci.id <> ?", and the login id also stands in for specialistId.
     */
    public List<CatalogItem_I> getCatalogItemLinked(String edcid, String innerEdcid, String roomId, String excludeId) {
        Cursor cursor = null;
        List<CatalogItem_I> catalogItems = new ArrayList<>();

        sqliteDB = db.getReadableDatabase();
        try {

            String query = "select ci.ID,ci.name,ci.cubicFeet from InventoryItem i\n" +
                    "left join CatalogItem ci on  ci.ID = i.itemId\n" +
                    "where i.edcidLogin=? and i.edcid = ? and i.roomId = ? and i.specialistId = ? and ci.id <> ? and i.parentItemId = '' group by ci.id ";
            String[] args = {String.valueOf(edcid), String.valueOf(innerEdcid), String.valueOf(roomId),
                    String.valueOf(edcid), String.valueOf(excludeId)};

            cursor = sqliteDB.rawQuery(query, args);

            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                    double cubic_ft = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicFeet"));

                    CatalogItem_I catalogItem = new CatalogItem_I();
                    catalogItem.setId(id);
                    catalogItem.setName(name);
                    catalogItem.setCubicfeet(cubic_ft);
                    catalogItems.add(catalogItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return catalogItems;
    }

    /**
     * All ISO items for this login with level-1 code and name, no volume and no ordering.
     */
    public List<ISOItem> getIsoItem(String edcid) {
        Cursor cursor = null;
        List<ISOItem> isoItems = new ArrayList<>();
        String selection = null;
        sqliteDB = db.getReadableDatabase();
        String table = "ISOItems";
        String columns[] = null;
        selection = "edcidLogin=?";
        String orderBy = null;
        String[] args = {edcid};
        cursor = sqliteDB.query(table, columns, selection, args, null, null, orderBy);
        try {
            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level1Code = cursor.getString(cursor.getColumnIndexOrThrow("level1Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));

                    ISOItem isoItem = new ISOItem();
                    isoItem.setCode(code);
                    isoItem.setDisplayName(display_name);
                    isoItem.setLvl1Code(level1Code);
                    isoItem.setLvl1Name(level1name);
                    isoItems.add(isoItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isoItems;
    }

    /**
     * Distinct ISO items referenced by top-level InventoryItemIso rows for this login. The same
     * join and filter rules as getIsoCartonLinked apply, and cubic feet are not read.
     */
    public List<ISOItem> getIsoItemLinked(String edcid) {
        Cursor cursor = null;
        List<ISOItem> isoItems = new ArrayList<>();

        sqliteDB = db.getReadableDatabase();
        try {

            String query = "select ii.level1name,ii.level1code,ii.code,ii.display_name from InventoryItemIso i\n" +
                    "left join ISOItems  ii on ii.code = i.itemId\n" +
                    "where ii.edcidLogin=? and i.parentItemId = '' group by ii.code ";
            String[] args = {String.valueOf(edcid)};

            cursor = sqliteDB.rawQuery(query, args);

            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level1Code = cursor.getString(cursor.getColumnIndexOrThrow("level1Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));

                    ISOItem isoItem = new ISOItem();
                    isoItem.setCode(code);
                    isoItem.setDisplayName(display_name);
                    isoItem.setLvl1Code(level1Code);
                    isoItem.setLvl1Name(level1name);
                    isoItems.add(isoItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isoItems;
    }

    /**
     * All ISO damage entries for this login; only level-1 name, code and display name are read, no
     * level-1 code.
     */
    public List<ISODamageItem> getIsoDamages(String edcid) {
        Cursor cursor = null;
        List<ISODamageItem> isoItems = new ArrayList<>();
        String selection = null;
        sqliteDB = db.getReadableDatabase();
        String table = "ISODamages";
        String columns[] = null;
        selection = "edcidLogin=?";
        String orderBy = null;
        String[] args = {edcid};
        cursor = sqliteDB.query(table, columns, selection, args, null, null, orderBy);
        try {
            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));

                    ISODamageItem isoItem = new ISODamageItem();
                    isoItem.setCode(code);
                    isoItem.setDisplayName(display_name);
                    isoItem.setLvl1Name(level1name);
                    isoItems.add(isoItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isoItems;
    }

}
