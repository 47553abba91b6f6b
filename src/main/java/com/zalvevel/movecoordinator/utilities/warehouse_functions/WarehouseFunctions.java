/*
 * Keeps a local SQLite copy of warehouse layout (warehouses, bays, rows, tiers), two catalogs of
 * types, warehouse labels, storage records, shipments with their pieces, and per-detail snapshots
 * of those entities, with one lookup method and one write method per table. Each exists method
 * runs a parameterised select on the table's key columns and reports whether at least one row
 * matched. Each crud method fills a ContentValues from the item and, chosen by the integer from,
 * inserts a full row (0), rewrites the editable columns (1) or, for some tables, changes only the
 * deleted column (2). Every exists and crud method asks the shared MoveDBHelper for a fresh
 * handle, stores it in the sqliteDB field and closes it in its finally block. Writes run inside a
 * transaction that is marked successful only when the switch finishes without an SQLiteException.
 */
package com.zalvevel.movecoordinator.utilities.warehouse_functions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalvevel.movecoordinator.model.MoveDBHelper;

public class WarehouseFunctions {
    private Context context;
    /**
     * Helper built once in the constructor; no handle is kept between calls, because every method
     * below asks it for a readable or writable database on entry.
     */
    private MoveDBHelper db;
    /**
     * Reassigned at the start of every exists and crud method and closed at its end, so its value
     * is only meaningful while one of those calls is running.
     */
    private SQLiteDatabase sqliteDB;

    private final String TAG = "WarehouseFunctions";

    /**
     * Stores the context and builds the helper that all later calls use to obtain database
     * handles.
     */
    public WarehouseFunctions(Context context) {
        this.context = context;

        db = new MoveDBHelper(context);
    }

    /**
     * Selects every column of Warehouse rows whose Id equals id, passed as a bind argument rather
     * than spliced into the SQL. It returns true when the cursor holds one row or more. An empty
     * result, or an SQLiteException while counting, leaves the answer false.
     */
    public boolean existsWarehouse(final String id) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("Warehouse",
                null, "Id=?", new String[]{id}, null, null,
                null);

        try {
            if (c != null) {
                // getCount makes the query run over the whole result, so a duplicated Id still
                // reads as existing: two matches give count 2 and the method returns true, the
                // same as for one.
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // Both the handle and the cursor are released in finally, so they are freed whether
            // counting succeeded or threw.
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return exists;
    }

    /**
     * Writes one Warehouse row keyed by the item's Edcid. With from 0 it inserts Id, timestamp,
     * modifiedOn, name, parent and deleted. With from 1 it rewrites all of those except Id and
     * timestamp. With from 2 it writes only deleted. Any other value matches no case, runs no
     * statement and still commits an empty transaction.
     */
    public void crudWarehouse(final WarehouseItem item, int from) {
        sqliteDB = db.getWritableDatabase();
        // Built before the switch but read only by cases 1 and 2; its single element binds to the
        // one placeholder in Id=?.
        String[] where = new String[]{item.getEdcid()};
        ContentValues wcv = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wcv.put("Id", item.getEdcid());
                    wcv.put("timestamp", item.getTimestamp());
                    wcv.put("modifiedOn", item.getModifiedOn());
                    wcv.put("name", item.getName());
                    wcv.put("parent", item.getParent());
                    wcv.put("deleted", item.getDeleted());

                    // Android's insert returns -1 on a constraint failure instead of throwing; the
                    // return value is not read here, so such a failure does not reach the catch
                    // block.
                    sqliteDB.insert("Warehouse", null, wcv);
                    break;
                case 1:
                    wcv.put("modifiedOn", item.getModifiedOn());
                    wcv.put("name", item.getName());
                    wcv.put("parent", item.getParent());
                    wcv.put("deleted", item.getDeleted());

                    // Because case 1 leaves out Id and timestamp, an update keeps the row's
                    // original key and creation timestamp and only modifiedOn moves. For example,
                    // an item with modifiedOn 1700 produces UPDATE Warehouse SET modifiedOn=1700,
                    // name=…, parent=…, deleted=… WHERE Id=<edcid>. An update that matches no row
                    // changes nothing and raises no error.
                    sqliteDB.update("Warehouse", wcv, "Id=?", where);
                    break;
                case 2:
                    // Only the deleted column changes here, so stored name and parent stay as they
                    // were even when the item carries newer values.
                    wcv.put("deleted", item.getDeleted());

                    sqliteDB.update("Warehouse", wcv, "Id=?", where);
                    break;
            }

            // The success flag has to be set before endTransaction; ending without it rolls back
            // every statement made since beginTransaction.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // An open transaction can remain here only when an SQLiteException skipped the two
            // lines above. Ending it then, without the success flag, discards the write. On the
            // normal path endTransaction has already run, so this check is false.
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Same single-key lookup as for warehouses, run against the Bays table; any row count of one
     * or more gives true.
     */
    public boolean existsWarehouseBay(final String id) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        // The selection string and the one-element argument array must stay in step: one ? and one
        // value.
        Cursor c = sqliteDB.query("Bays",
                null, "Id=?", new String[]{id}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Bay rows carry the same six columns as warehouse rows, and from has the same three meanings.
     * The key is read through getEDCID and is both the inserted Id and the sole where argument.
     */
    public void crudWarehouseBay(final WarehouseBayItem item, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getEDCID()};
        ContentValues bcv = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    bcv.put("Id", item.getEDCID());
                    bcv.put("timestamp", item.getTimestamp());
                    bcv.put("modifiedOn", item.getModifiedOn());
                    bcv.put("name", item.getName());
                    bcv.put("deleted", item.getDeleted());
                    bcv.put("parent", item.getParent());

                    // A single insert inside the transaction still gets the commit-or-rollback
                    // handling below, so the bay row is either fully written or not at all.
                    sqliteDB.insert("Bays", null, bcv);
                    break;
                case 1:
                    bcv.put("modifiedOn", item.getModifiedOn());
                    bcv.put("name", item.getName());
                    bcv.put("deleted", item.getDeleted());
                    // ContentValues pairs values with columns by name, so the order of these puts
                    // has no effect on the SQL result.
                    bcv.put("parent", item.getParent());

                    sqliteDB.update("Bays", bcv, "Id=?", where);
                    break;
                case 2:
                    bcv.put("deleted", item.getDeleted());

                    // The deleted-only update mirrors the one for warehouses; for an item whose
                    // getDeleted returns 1, it becomes UPDATE Bays SET deleted=1 WHERE Id=<edcid>.
                    sqliteDB.update("Bays", bcv, "Id=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            // The handle is closed after each write, so the next call asks the helper for a handle
            // again rather than reusing this one.
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Looks up the Rows table by Id alone, with the same empty-is-false and
     * count-above-zero-is-true rule as the other single-key lookups.
     */
    public boolean existsWarehouseBayRow(final String id) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("Rows",
                null, "Id=?", new String[]{id}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Row records add a capacity column to the bay-style fields. Capacity is written on insert and
     * on the full update (from 1) but is left untouched by the deleted-only update (from 2).
     */
    public void crudWarehouseBayRow(final WarehouseBaysRowsItem item, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getEDCID()};
        ContentValues wbr = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wbr.put("Id", item.getEDCID());
                    wbr.put("timestamp", item.getTimestamp());
                    wbr.put("modifiedOn", item.getModifiedOn());
                    wbr.put("name", item.getName());
                    wbr.put("deleted", item.getDeleted());
                    wbr.put("parent", item.getParent());
                    // Capacity is stored as the item reports it; nothing here checks it against
                    // the tiers under the row.
                    wbr.put("capacity", item.getCapacity());

                    sqliteDB.insert("Rows", null, wbr);
                    break;
                case 1:
                    wbr.put("modifiedOn", item.getModifiedOn());
                    wbr.put("name", item.getName());
                    wbr.put("deleted", item.getDeleted());
                    wbr.put("parent", item.getParent());
                    wbr.put("capacity", item.getCapacity());

                    // The update rewrites name, parent and capacity together, so moving a row to
                    // another parent and resizing it happen in one statement.
                    sqliteDB.update("Rows", wbr, "Id=?", where);
                    break;
                case 2:
                    wbr.put("deleted", item.getDeleted());

                    sqliteDB.update("Rows", wbr, "Id=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Tier lookup against the Tiers table, keyed only by Id; the parent is not part of the match,
     * so the same Id under two parents reads as one existing tier.
     */
    public boolean existsWarehouseBayRowTier(final String id) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("Tiers",
                null, "Id=?", new String[]{id}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Tier rows hold the same columns as bays; the key comes from getEdcid, and from 0, 1 and 2
     * insert, fully update and update only deleted, as for the other layout tables.
     */
    public void crudWarehouseBayRowTier(final WarehouseBaysRowsTiersItem item, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getEdcid()};
        ContentValues wtv = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wtv.put("Id", item.getEdcid());
                    wtv.put("timestamp", item.getTimestamp());
                    wtv.put("modifiedOn", item.getModifiedOn());
                    wtv.put("name", item.getName());
                    wtv.put("deleted", item.getDeleted());
                    wtv.put("parent", item.getParent());

                    // On insert the timestamp is fixed once; the later update cases never write it
                    // again.
                    sqliteDB.insert("Tiers", null, wtv);
                    break;
                case 1:
                    wtv.put("modifiedOn", item.getModifiedOn());
                    wtv.put("name", item.getName());
                    wtv.put("deleted", item.getDeleted());
                    wtv.put("parent", item.getParent());

                    sqliteDB.update("Tiers", wtv, "Id=?", where);
                    break;
                case 2:
                    wtv.put("deleted", item.getDeleted());

                    sqliteDB.update("Tiers", wtv, "Id=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Checks CatalogRowTypes for an entry with the given Id.
     */
    public boolean existsWarehouseRowTypes(final String id) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("CatalogRowTypes",
                null, "Id=?", new String[]{id}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Catalog row types have no parent column, so insert writes Id, timestamp, modifiedOn, name
     * and deleted, and the full update rewrites modifiedOn, name and deleted.
     */
    public void crudWarehouseRowTypes(final WarehouseRowTypeItem item, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getEdcid()};
        ContentValues wrt = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wrt.put("Id", item.getEdcid());
                    wrt.put("timestamp", item.getTimestamp());
                    wrt.put("modifiedOn", item.getModifiedOn());
                    wrt.put("name", item.getName());
                    wrt.put("deleted", item.getDeleted());

                    sqliteDB.insert("CatalogRowTypes", null, wrt);
                    break;
                case 1:
                    wrt.put("modifiedOn", item.getModifiedOn());
                    wrt.put("name", item.getName());
                    wrt.put("deleted", item.getDeleted());

                    sqliteDB.update("CatalogRowTypes", wrt, "Id=?", where);
                    break;
                case 2:
                    wrt.put("deleted", item.getDeleted());

                    // With from 2 a row type keeps its name and modifiedOn and only the deleted
                    // value is replaced.
                    sqliteDB.update("CatalogRowTypes", wrt, "Id=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Checks CatalogWarehouseLabels for an entry with the given Id.
     */
    public boolean existsWarehouseLabel(final String id) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("CatalogWarehouseLabels",
                null, "Id=?", new String[]{id}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Labels hold just an Id and a WarehouseAlias, with no timestamp, modifiedOn or deleted column
     * written. Only from 0 and 1 are handled; from 2 matches no case and commits an empty
     * transaction, leaving the label as stored.
     */
    public void crudWarehouseLabels(final WarehouseLabelsItem item, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getId()};
        ContentValues wlbl = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wlbl.put("Id", item.getId());
                    wlbl.put("WarehouseAlias", item.getAlias());

                    sqliteDB.insert("CatalogWarehouseLabels", null, wlbl);
                    break;
                case 1:
                    // An update replaces only the alias. For example, for an item with id L1 and
                    // alias Dock, the statement is UPDATE CatalogWarehouseLabels SET
                    // WarehouseAlias='Dock' WHERE Id='L1'.
                    wlbl.put("WarehouseAlias", item.getAlias());

                    sqliteDB.update("CatalogWarehouseLabels", wlbl, "Id=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Checks CatalogStorageTypes for an entry with the given Id.
     */
    public boolean existsWarehouseStorageType(final String id) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("CatalogStorageTypes",
                null, "Id=?", new String[]{id}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Storage-type catalog entries share the row-type layout: no parent, and the three from cases
     * write the same column groups as crudWarehouseRowTypes.
     */
    public void crudWarehouseStorageType(final WarehouseStorageTypesItem item, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getEdcid()};
        ContentValues wst = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wst.put("Id", item.getEdcid());
                    wst.put("timestamp", item.getTimestamp());
                    wst.put("modifiedOn", item.getModifiedOn());
                    wst.put("name", item.getName());
                    wst.put("deleted", item.getDeleted());

                    // The Id written here is the same value later used as the where argument, so
                    // an insert followed by an update with the same item addresses the same row.
                    sqliteDB.insert("CatalogStorageTypes", null, wst);
                    break;
                case 1:
                    wst.put("modifiedOn", item.getModifiedOn());
                    wst.put("name", item.getName());
                    wst.put("deleted", item.getDeleted());

                    sqliteDB.update("CatalogStorageTypes", wst, "Id=?", where);
                    break;
                case 2:
                    wst.put("deleted", item.getDeleted());

                    sqliteDB.update("CatalogStorageTypes", wst, "Id=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Checks WarehouseStorage for a record with the given Id.
     */
    public boolean existsWarehouseStorage(final String id) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WarehouseStorage",
                null, "Id=?", new String[]{id}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Storage records hold day count, piece quantity, gross, tare and net weight, notes,
     * transaction type and date besides the usual timestamps and deleted flag. The key is read
     * through getId, and from keeps its three meanings.
     */
    public void crudWarehouseStorage(final StorageItem item, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getId()};
        ContentValues ws = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    ws.put("Id", item.getId());
                    ws.put("timestamp", item.getTimestamp());
                    ws.put("modifiedOn", item.getModifiedOn());
                    ws.put("NumDays", item.getNumDay());
                    ws.put("PiecesQty", item.getPiecesQty());
                    // SQLite compares column names without regard to case, so the spelling Grosswt
                    // matches a column declared with any casing of that name.
                    ws.put("Grosswt", item.getGrossWt());
                    ws.put("TareWt", item.getTareWt());
                    // NetWt is taken from the item as given, not derived here from gross minus
                    // tare, so the three weights are stored exactly as the item holds them.
                    ws.put("NetWt", item.getNetWt());
                    ws.put("Notes", item.getNotes());
                    ws.put("TransactionType", item.getTransactionType());
                    ws.put("Date", item.getDate());
                    ws.put("deleted", item.getDeleted());

                    sqliteDB.insert("WarehouseStorage", null, ws);
                    break;
                case 1:
                    ws.put("modifiedOn", item.getModifiedOn());
                    ws.put("NumDays", item.getNumDay());
                    ws.put("PiecesQty", item.getPiecesQty());
                    ws.put("Grosswt", item.getGrossWt());
                    ws.put("TareWt", item.getTareWt());
                    ws.put("NetWt", item.getNetWt());
                    ws.put("Notes", item.getNotes());
                    ws.put("TransactionType", item.getTransactionType());
                    ws.put("Date", item.getDate());
                    ws.put("deleted", item.getDeleted());

                    // The full update writes every stored field except Id and timestamp, so a
                    // record's date and transaction type can be changed after creation.
                    sqliteDB.update("WarehouseStorage", ws, "Id=?", where);
                    break;
                case 2:
                    ws.put("deleted", item.getDeleted());

                    sqliteDB.update("WarehouseStorage", ws, "Id=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Two-part key: a row counts only when both Id and warehouseStorageId match. The argument
     * array is {id, storageId} to line up with Id=? then warehouseStorageId=?, the reverse of the
     * parameter order. For example, existsStorageWarehouse("S2", "W5") checks Id='W5' AND
     * warehouseStorageId='S2'.
     */
    public boolean existsStorageWarehouse(final String storageId, final String id) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSWarehouse",
                null, "Id=? AND warehouseStorageId=?", new String[]{id, storageId}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Links a warehouse to a storage record in WSWarehouse. With from 0 it inserts both keys plus
     * timestamps, name, deleted and parent. With from 1 it updates the row matching both keys.
     * There is no deleted-only case, so other values write nothing.
     */
    public void crudStorageWarehouse(final StorageWarehouseItem item, final int from) {
        sqliteDB = db.getWritableDatabase();
        // Order matters here as well: Id first and storage id second, matching the two
        // placeholders of the update clause below.
        String[] where = new String[]{item.getId(), item.getStorageId()};
        ContentValues wws = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wws.put("Id", item.getId());
                    wws.put("warehouseStorageId", item.getStorageId());
                    wws.put("timestamp", item.getTimestamp());
                    wws.put("modifiedOn", item.getModifiedOn());
                    wws.put("name", item.getName());
                    wws.put("deleted", item.getDeleted());
                    wws.put("parent", item.getParent());

                    sqliteDB.insert("WSWarehouse", null, wws);
                    break;
                case 1:
                    wws.put("modifiedOn", item.getModifiedOn());
                    wws.put("name", item.getName());
                    wws.put("deleted", item.getDeleted());
                    wws.put("parent", item.getParent());

                    // The lower-case and in this clause is the same SQL operator as AND; neither
                    // key column is in the values, so an update cannot move the link to another
                    // storage record.
                    sqliteDB.update("WSWarehouse", wws, "Id=? and warehouseStorageId=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * WSStorageType rows are keyed by Id together with warehouseServiceId, which is supplied as
     * wsId; the array order {id, wsId} follows the placeholders.
     */
    public boolean existsStorageType(final String id, String wsId) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSStorageType",
                null, "Id=? AND warehouseServiceId=?", new String[]{id, wsId}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * The item's getStorageId value fills warehouseServiceId on insert and forms the second where
     * argument on update, so both operations address the same composite key.
     */
    public void crudStorageType(final StorageTypeItem item, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getId(), item.getStorageId()};
        ContentValues sst = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    sst.put("Id", item.getId());
                    sst.put("warehouseServiceId", item.getStorageId());
                    sst.put("timestamp", item.getTimestamp());
                    sst.put("modifiedOn", item.getModifiedOn());
                    sst.put("name", item.getName());
                    sst.put("deleted", item.getDeleted());

                    sqliteDB.insert("WSStorageType", null, sst);
                    break;
                case 1:
                    sst.put("modifiedOn", item.getModifiedOn());
                    sst.put("name", item.getName());
                    sst.put("deleted", item.getDeleted());

                    // Only modifiedOn, name and deleted change on update; the two key columns and
                    // timestamp keep their inserted values.
                    sqliteDB.update("WSStorageType", sst, "Id=? and warehouseServiceId=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Looks for a WSShipments row matching both the shipment Id and warehouseServiceId.
     */
    public boolean existsStorageShipment(final String id, String wsId) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSShipments",
                null, "Id=? AND warehouseServiceId=?", new String[]{id, wsId}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Stores one shipment under a warehouse service: contact name, reference, booked weight, two
     * address lines, city, country and county on each side, pickup and delivery zip and state,
     * service code, type and the domestic flag. This table's writes include no deleted column, and
     * only from 0 and 1 are handled.
     */
    public void crudStorageShipment(final StorageShipment item, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getId(), item.getStorageId()};
        ContentValues sss = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    sss.put("Id", item.getId());
                    // The storage id from the item becomes warehouseServiceId, the same column the
                    // lookup and the update filter on.
                    sss.put("warehouseServiceId", item.getStorageId());
                    sss.put("timestamp", item.getTimestamp());
                    sss.put("modifiedOn", item.getModifiedOn());
                    sss.put("FullName", item.getFullname());
                    sss.put("Reference", item.getReference());
                    sss.put("BookedWeight", item.getBookedWeight());
                    sss.put("PickupAddress1", item.getPickupAddress1());
                    sss.put("PickupAddress2", item.getPickupAddress2());
                    sss.put("DeliveryAddress1", item.getDeliveryAddress1());
                    sss.put("DeliveryAddress2", item.getDeliveryAddress2());
                    sss.put("PickupCity", item.getPickupCity());
                    sss.put("DeliveryCity", item.getDeliveryCity());
                    sss.put("PickupCountry", item.getPickupCountry());
                    sss.put("DeliveryCountry", item.getDeliveryCountry());
                    sss.put("PickupCounty", item.getPickupCounty());
                    sss.put("DeliveryCounty", item.getDeliveryCounty());
                    sss.put("pickupZip", item.getPickupZip());
                    sss.put("pickupState", item.getPickupState());
                    sss.put("deliveryZip", item.getDeliveryZip());
                    sss.put("deliveryState", item.getDeliveryState());
                    sss.put("codeOfService", item.getCodeOfService());
                    sss.put("type", item.getType());
                    sss.put("IsDomestic", item.getIsDomestic());

                    sqliteDB.insert("WSShipments", null, sss);
                    break;
                case 1:
                    sss.put("modifiedOn", item.getModifiedOn());
                    sss.put("FullName", item.getFullname());
                    sss.put("Reference", item.getReference());
                    sss.put("BookedWeight", item.getBookedWeight());
                    sss.put("PickupAddress1", item.getPickupAddress1());
                    sss.put("PickupAddress2", item.getPickupAddress2());
                    sss.put("DeliveryAddress1", item.getDeliveryAddress1());
                    sss.put("DeliveryAddress2", item.getDeliveryAddress2());
                    sss.put("PickupCity", item.getPickupCity());
                    sss.put("DeliveryCity", item.getDeliveryCity());
                    sss.put("PickupCountry", item.getPickupCountry());
                    sss.put("DeliveryCountry", item.getDeliveryCountry());
                    sss.put("PickupCounty", item.getPickupCounty());
                    sss.put("DeliveryCounty", item.getDeliveryCounty());
                    sss.put("pickupZip", item.getPickupZip());
                    sss.put("pickupState", item.getPickupState());
                    sss.put("deliveryZip", item.getDeliveryZip());
                    sss.put("deliveryState", item.getDeliveryState());
                    sss.put("codeOfService", item.getCodeOfService());
                    sss.put("type", item.getType());
                    sss.put("IsDomestic", item.getIsDomestic());

                    // The update writes every insert column except Id, warehouseServiceId and
                    // timestamp, so the two keys in the where clause never change through it; the
                    // trailing space in the clause has no effect.
                    sqliteDB.update("WSShipments", sss, "Id=? AND warehouseServiceId=? ", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Piece lookup: a row counts only when its Id and its shipmentId both match, so the same piece
     * Id under another shipment is reported as absent.
     */
    public boolean existsStorageShipmentPieces(final String id, final String sId) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSShipment_Pieces",
                null, "Id=? AND shipmentId=?", new String[]{id, sId}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Writes one piece of a shipment into WSShipment_Pieces, with the owning shipment read from
     * getWshipmentId both as the inserted shipmentId and as the second where argument. Here the
     * deleted flag is stored in a column spelled Deleted.
     */
    public void crudStorageShipmentPieces(final StorageShipmentPieces item, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getId(), item.getWshipmentId()};
        ContentValues sspc = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    sspc.put("Id", item.getId());
                    sspc.put("shipmentId", item.getWshipmentId());
                    sspc.put("timestamp", item.getTimestamp());
                    sspc.put("modifiedOn", item.getModifiedOn());
                    sspc.put("ItemNum", item.getItemNum());
                    sspc.put("ItemDescription", item.getItemDescription());
                    sspc.put("ItemCondition", item.getItemCondition());
                    sspc.put("SealNum", item.getSealNum());
                    sspc.put("VaultNum", item.getVaultNum());
                    sspc.put("GrossWt", item.getGrossWt());
                    sspc.put("TareWt", item.getTareWt());
                    sspc.put("NetWt", item.getNetWt());
                    sspc.put("Dimensions", item.getDimensions());
                    // Dimensions and Cube are both stored from the item; nothing here derives one
                    // from the other.
                    sspc.put("Cube", item.getCube());
                    sspc.put("Deleted", item.getDeleted());

                    sqliteDB.insert("WSShipment_Pieces", null, sspc);
                    break;
                case 1:
                    sspc.put("modifiedOn", item.getModifiedOn());
                    sspc.put("ItemNum", item.getItemNum());
                    sspc.put("ItemDescription", item.getItemDescription());
                    sspc.put("ItemCondition", item.getItemCondition());
                    sspc.put("SealNum", item.getSealNum());
                    sspc.put("VaultNum", item.getVaultNum());
                    sspc.put("GrossWt", item.getGrossWt());
                    sspc.put("TareWt", item.getTareWt());
                    sspc.put("NetWt", item.getNetWt());
                    sspc.put("Dimensions", item.getDimensions());
                    sspc.put("Cube", item.getCube());
                    sspc.put("Deleted", item.getDeleted());

                    // A full update rewrites item number, description, condition, seal and vault
                    // numbers, weights, size and the Deleted value in one statement, leaving Id,
                    // shipmentId and timestamp as inserted.
                    sqliteDB.update("WSShipment_Pieces", sspc, "Id=? and shipmentId=? ", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }


    /**
     * Checks WSS_P_RowType for a row type attached to one piece, matching Id and shipmentPiecesId.
     */
    public boolean existsStorageShipmentPieceRowType(final String id, final String spId) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSS_P_RowType",
                null, "Id=? AND shipmentPiecesId=?", new String[]{id, spId}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * The owning piece's id arrives as pId instead of coming from the item, so the same row-type
     * item can be stored under several pieces. pId is written to shipmentPiecesId on insert and is
     * the second where argument on update.
     */
    public void crudStorageShipmentPieceRowType(final StorageShipmentRowType item, final String pId, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getId(), pId};
        ContentValues wspc = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wspc.put("Id", item.getId());
                    wspc.put("shipmentPiecesId", pId);
                    wspc.put("timestamp", item.getTimestamp());
                    wspc.put("modifiedOn", item.getModifiedOn());
                    wspc.put("name", item.getName());
                    wspc.put("Deleted", item.getDeleted());

                    sqliteDB.insert("WSS_P_RowType", null, wspc);
                    break;
                case 1:
                    wspc.put("modifiedOn", item.getModifiedOn());
                    wspc.put("name", item.getName());
                    wspc.put("Deleted", item.getDeleted());

                    // A row type under one piece is updated without touching the same Id stored
                    // under any other piece, because pId narrows the match.
                    sqliteDB.update("WSS_P_RowType", wspc, "Id=? AND shipmentPiecesId=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /* Warehouse service detail data */
    public boolean existsStorageShipmentDetail(final StorageDetailItem item) {
        // This lookup takes the whole detail item and reads both keys from it: Id from getId and
        // storageId from getStorageId.
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSDetail",
                null, "Id=? AND storageId=?", new String[]{item.getId(), item.getStorageId()}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Records one WSDetail entry for a storage record. The action string comes from the caller
     * rather than the item and is written on both insert and update, so each update replaces the
     * previous action along with transactionType, modifiedOn and deleted.
     */
    public void crudStorageShipmentDetail(final StorageDetailItem item, final String action, final int from) {
        sqliteDB = db.getWritableDatabase();
        // The detail's own Id and its storage id form the composite key used by the update in case
        // 1.
        String[] where = new String[]{item.getId(), item.getStorageId()};
        ContentValues wd = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wd.put("Id", item.getId());
                    wd.put("storageId", item.getStorageId());
                    wd.put("timestamp", item.getTimestamp());
                    wd.put("modifiedOn", item.getModifiedOn());
                    wd.put("transactionType", item.getTransactionType());
                    wd.put("action", action);
                    wd.put("deleted", item.getDeleted());

                    sqliteDB.insert("WSDetail", null, wd);
                    break;
                case 1:
                    wd.put("modifiedOn", item.getModifiedOn());
                    wd.put("transactionType", item.getTransactionType());
                    wd.put("action", action);
                    wd.put("deleted", item.getDeleted());

                    sqliteDB.update("WSDetail", wd, "Id=? AND storageId=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Detail snapshots are keyed by the source warehouse's Id plus detailId, so one warehouse can
     * be stored once per detail and checked separately for each.
     */
    public boolean existsStorageShipmentDetailWarehouse(final StorageWarehouseItem item, final String detailId) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSD_Warehouse",
                null, "Id=? AND detailId=?", new String[]{item.getId(), detailId}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Copies a warehouse's name, parent, deleted flag and timestamps into WSD_Warehouse under
     * detailId, together with the caller's action and transactionType. From 1 rewrites all of
     * these except Id, detailId and timestamp for the row matching both keys.
     */
    public void crudStorageShipmentDetailWarehouse(final StorageWarehouseItem item, final String detailId, final String transactionType, final String action, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getId(), detailId};
        ContentValues wdw = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wdw.put("Id", item.getId());
                    wdw.put("detailId", detailId);
                    wdw.put("timestamp", item.getTimestamp());
                    wdw.put("modifiedOn", item.getModifiedOn());
                    wdw.put("name", item.getName());
                    wdw.put("parent", item.getParent());
                    wdw.put("deleted", item.getDeleted());
                    wdw.put("action", action);
                    // transactionType is a separate argument, so the snapshot records the caller's
                    // transaction type rather than anything stored on the warehouse item.
                    wdw.put("transactionType", transactionType);

                    sqliteDB.insert("WSD_Warehouse", null, wdw);
                    break;
                case 1:
                    wdw.put("modifiedOn", item.getModifiedOn());
                    wdw.put("name", item.getName());
                    wdw.put("parent", item.getParent());
                    wdw.put("deleted", item.getDeleted());
                    wdw.put("action", action);
                    wdw.put("transactionType", transactionType);

                    sqliteDB.update("WSD_Warehouse", wdw, "Id=? AND detailId=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Looks up a bay snapshot in WSD_Bay by the bay's getEDCID and detailId.
     */
    public boolean existsStorageShipmentDetailBay(final WarehouseBayItem item, final String detailId) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSD_Bay",
                null, "Id=? AND detailId=?", new String[]{item.getEDCID(), detailId}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Copies a bay's name, parent, deleted flag and timestamps plus the caller's action into
     * WSD_Bay under detailId. From 0 inserts, 1 updates the row matching both keys, and other
     * values write nothing.
     */
    public void crudStorageShipmentDetailBay(final WarehouseBayItem item, final String detailId, final String transactionType, final String action, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getEDCID(), detailId};
        ContentValues wdb = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wdb.put("Id", item.getEDCID());
                    wdb.put("detailId", detailId);
                    wdb.put("timestamp", item.getTimestamp());
                    wdb.put("modifiedOn", item.getModifiedOn());
                    wdb.put("name", item.getName());
                    wdb.put("parent", item.getParent());
                    wdb.put("deleted", item.getDeleted());
                    wdb.put("action", action);

                    sqliteDB.insert("WSD_Bay", null, wdb);
                    break;
                case 1:
                    wdb.put("modifiedOn", item.getModifiedOn());
                    wdb.put("name", item.getName());
                    wdb.put("parent", item.getParent());
                    wdb.put("deleted", item.getDeleted());
                    wdb.put("action", action);

                    // detailId and the bay Id together select the row, so updating a bay snapshot
                    // for one detail leaves its copies under other details unchanged.
                    sqliteDB.update("WSD_Bay", wdb, "Id=? AND detailId=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Looks up a row snapshot in WSD_Row by the row's getEDCID and detailId.
     */
    public boolean existsStorageShipmentDetailRow(final WarehouseBaysRowsItem item, final String detailId) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSD_Row",
                null, "Id=? AND detailId=?", new String[]{item.getEDCID(), detailId}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Row snapshots carry capacity in addition to the fields copied for bays, and store both
     * action and transactionType on insert and on update.
     */
    public void crudStorageShipmentDetailRow(final WarehouseBaysRowsItem item, final String detailId, final String transactionType, final String action, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getEDCID(), detailId};
        ContentValues wdr = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wdr.put("Id", item.getEDCID());
                    wdr.put("detailId", detailId);
                    wdr.put("timestamp", item.getTimestamp());
                    wdr.put("modifiedOn", item.getModifiedOn());
                    wdr.put("name", item.getName());
                    wdr.put("parent", item.getParent());
                    // Capacity is copied at the moment of writing; a later change to the Rows
                    // table does not flow into this snapshot unless this method runs again with
                    // from 1.
                    wdr.put("capacity", item.getCapacity());
                    wdr.put("deleted", item.getDeleted());
                    wdr.put("action", action);
                    wdr.put("transactionType", transactionType);

                    sqliteDB.insert("WSD_Row", null, wdr);
                    break;
                case 1:
                    wdr.put("modifiedOn", item.getModifiedOn());
                    wdr.put("name", item.getName());
                    wdr.put("parent", item.getParent());
                    wdr.put("capacity", item.getCapacity());
                    wdr.put("deleted", item.getDeleted());
                    wdr.put("action", action);
                    wdr.put("transactionType", transactionType);

                    sqliteDB.update("WSD_Row", wdr, "Id=? AND detailId=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Looks up a tier snapshot in WSD_Tier by the tier's getEdcid and detailId.
     */
    public boolean existsStorageShipmentDetailTier(final WarehouseBaysRowsTiersItem item, final String detailId) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSD_Tier",
                null, "Id=? AND detailId=?", new String[]{item.getEdcid(), detailId}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Tier snapshots take the same column set as warehouse snapshots: name, parent, deleted,
     * timestamps, action and transactionType, keyed by tier Id and detailId.
     */
    public void crudStorageShipmentDetailTier(final WarehouseBaysRowsTiersItem item, final String detailId, final String transactionType, final String action, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getEdcid(), detailId};
        ContentValues wdt = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    wdt.put("Id", item.getEdcid());
                    wdt.put("detailId", detailId);
                    wdt.put("timestamp", item.getTimestamp());
                    wdt.put("modifiedOn", item.getModifiedOn());
                    wdt.put("name", item.getName());
                    wdt.put("parent", item.getParent());
                    wdt.put("deleted", item.getDeleted());
                    wdt.put("action", action);
                    wdt.put("transactionType", transactionType);

                    sqliteDB.insert("WSD_Tier", null, wdt);
                    break;
                case 1:
                    wdt.put("modifiedOn", item.getModifiedOn());
                    wdt.put("name", item.getName());
                    wdt.put("parent", item.getParent());
                    wdt.put("deleted", item.getDeleted());
                    wdt.put("action", action);
                    wdt.put("transactionType", transactionType);

                    // As with the other snapshot tables, the composite where keeps the update to
                    // the single detail named by detailId.
                    sqliteDB.update("WSD_Tier", wdt, "Id=? AND detailId=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Looks up a piece snapshot in WSD_ShipmentPiece by the piece's Id and detailId.
     */
    public boolean existsStorageShipmentDetailPieces(final StorageShipmentPieces item, String detailId) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSD_ShipmentPiece",
                null, "Id=? AND detailId=?", new String[]{item.getId(), detailId}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Copies a shipment piece's descriptive fields, weights, dimensions and cube into
     * WSD_ShipmentPiece under detailId, with the caller's action and transactionType. The column
     * names here start in lower case, unlike those in WSShipment_Pieces.
     */
    public void crudStorageShipmentDetailPieces(final StorageShipmentPieces item, String detailId, final String transactionType, final String action, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getId(), detailId};
        ContentValues spcs = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    spcs.put("Id", item.getId());
                    spcs.put("detailId", detailId);
                    spcs.put("timestamp", item.getTimestamp());
                    spcs.put("modifiedOn", item.getModifiedOn());
                    spcs.put("itemNum", item.getItemNum());
                    spcs.put("itemDescription", item.getItemDescription());
                    spcs.put("itemCondition", item.getItemCondition());
                    spcs.put("sealNum", item.getSealNum());
                    spcs.put("vaultNum", item.getVaultNum());
                    spcs.put("grossWt", item.getGrossWt());
                    spcs.put("tareWt", item.getTareWt());
                    spcs.put("netWt", item.getNetWt());
                    spcs.put("dimensions", item.getDimensions());
                    spcs.put("cube", item.getCube());
                    spcs.put("action", action);
                    spcs.put("transactionType", transactionType);
                    // Every insert starts the row with sent = 0.
                    spcs.put("sent", 0);

                    sqliteDB.insert("WSD_ShipmentPiece", null, spcs);
                    break;
                case 1:
                    spcs.put("modifiedOn", item.getModifiedOn());
                    spcs.put("itemNum", item.getItemNum());
                    spcs.put("itemDescription", item.getItemDescription());
                    spcs.put("itemCondition", item.getItemCondition());
                    spcs.put("sealNum", item.getSealNum());
                    spcs.put("vaultNum", item.getVaultNum());
                    spcs.put("grossWt", item.getGrossWt());
                    spcs.put("tareWt", item.getTareWt());
                    spcs.put("netWt", item.getNetWt());
                    spcs.put("dimensions", item.getDimensions());
                    spcs.put("cube", item.getCube());
                    spcs.put("action", action);
                    spcs.put("transactionType", transactionType);
                    // The update also writes sent = 0, so a row whose sent value had been changed
                    // returns to 0 after any edit through this method.
                    spcs.put("sent", 0);

                    sqliteDB.update("WSD_ShipmentPiece", spcs, "Id=? AND detailId=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Matches the shipmentPriceId column against the value passed as detailId, with Id taken from
     * the row-type item.
     */
    public boolean existsStorageShipmentDetailPiecesRowType(final StorageShipmentRowType item, final String detailId) {
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        Cursor c = sqliteDB.query("WSD_SP_RowType",
                null, "Id=? AND shipmentPriceId=?", new String[]{item.getId(), detailId}, null, null,
                null);

        try {
            if (c != null) {
                int count = c.getCount();
                if (count > 0) {
                    exists = true;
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

        return exists;
    }

    /**
     * Stores a row type under WSD_SP_RowType, using pId as the shipmentPriceId value on insert and
     * as the second where argument on update. That column is the same one the lookup above filters
     * on.
     */
    public void crudStorageShipmentDetailPiecesRowType(final StorageShipmentRowType item, final String pId, final int from) {
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{item.getId(), pId};
        ContentValues spr = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (from) {
                case 0:
                    spr.put("Id", item.getId());
                    spr.put("shipmentPriceId", pId);
                    spr.put("timestamp", item.getTimestamp());
                    spr.put("modifiedOn", item.getModifiedOn());
                    spr.put("name", item.getName());
                    spr.put("Deleted", item.getDeleted());

                    sqliteDB.insert("WSD_SP_RowType", null, spr);
                    break;
                case 1:
                    spr.put("modifiedOn", item.getModifiedOn());
                    spr.put("name", item.getName());
                    spr.put("Deleted", item.getDeleted());

                    // Only modifiedOn, name and Deleted change; Id, shipmentPriceId and timestamp
                    // keep their inserted values.
                    sqliteDB.update("WSD_SP_RowType", spr, "Id=? AND shipmentPriceId=?", where);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB.inTransaction()) {
                sqliteDB.endTransaction();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
}
