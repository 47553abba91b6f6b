package com.zalvevel.movecoordinator.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MoveDBHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Names are lowercased because SQLite matches table names case-insensitively. The caller
     * therefore compares against lowercased names.
     */
    private static Set<String> tables(SQLiteDatabase db) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0).toLowerCase());
            }
        }
        return names;
    }

    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(1));
            }
        }
        return names;
    }

    @Test
    public void newDatabaseHoldsEveryTableThatTheCodeReads() {
        SQLiteDatabase db = new MoveDBHelper(context).getWritableDatabase();
        Set<String> tables = tables(db);
        for (String t : new String[]{"Login", "Module", "Jobs", "Shipments", "Tasks", "InventoryItem",
                "InventoryItemIso", "InventoryItemBySpecialist", "InventoryConditionBySpecialist",
                "InventoryDamageBySpecialist", "CrewMoves", "CrewWorkLog", "WSWarehouse", "Synchronize",
                "EstimatorTimeOff", "HistoryOffers"}) {
            assertTrue(t, tables.contains(t.toLowerCase()));
        }
        assertTrue(columns(db, "InventoryItem").contains("shipperNotesOrigin"));
    }

    @Test
    public void version31DatabaseIsUpgraded() {
        // The file must have the name MoveDBHelper opens, so the helper finds this old database
        // instead of creating a new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("EDC_MoveCoordinator.db"), null);
        old.execSQL("CREATE TABLE InventoryItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, EDCID TEXT DEFAULT '')");
        old.execSQL("CREATE TABLE InventoryItemIso (_id INTEGER PRIMARY KEY AUTOINCREMENT, EDCID TEXT DEFAULT '')");
        old.execSQL("INSERT INTO InventoryItem (EDCID) VALUES ('kept')");
        // Setting version 31 makes the next getWritableDatabase through the helper run onUpgrade
        // from 31 to its current version, asserted as 32.
        old.setVersion(31);
        old.close();

        SQLiteDatabase db = new MoveDBHelper(context).getWritableDatabase();
        assertEquals(32, db.getVersion());
        assertTrue(columns(db, "InventoryItem").contains("shipperNotesOrigin"));
        assertTrue(columns(db, "InventoryItemIso").contains("shipperNotesOrigin"));
        assertTrue(tables(db).contains("inventorydamagebyspecialist"));
        try (Cursor c = db.rawQuery("SELECT EDCID, shipperNotesOrigin FROM InventoryItem", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("kept", c.getString(0));
            // The column added by the upgrade reads as an empty string, not null, for the row that
            // existed before.
            assertEquals("", c.getString(1));
        }
    }
}
