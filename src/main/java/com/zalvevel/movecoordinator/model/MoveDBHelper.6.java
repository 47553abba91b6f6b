package com.zalvevel.movecoordinator.model;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

/**
 * Provides helper methods for using SQLite Relational Database.
 */
public class MoveDBHelper
        extends SQLiteOpenHelper {

    /**
     * Context passed to the web client by addTokenDevice. Nothing shown here assigns it, so it
     * holds whatever the rest of the class sets.
     */
    private Context _context;


    /**
     * Every CREATE TABLE in this class uses IF NOT EXISTS unless noted. Running it again is a
     * no-op, but it never changes a table that already exists. A column added to one of these
     * strings reaches only fresh databases, not installs that already have the table.
     */
    public void newCrewMoveContacts(SQLiteDatabase db)
    {
        // Text columns default to '' and flags default to 0, so a row inserted without a value
        // reads back as an empty string or 0, not NULL. _id is the column name Android cursor
        // adapters expect.
        String sql = "CREATE TABLE IF NOT EXISTS CrewMoveContacts (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "ContactInformation TEXT DEFAULT ''," +
                "ContactType TEXT DEFAULT ''," +
                "Order_ INTEGER DEFAULT 0," +
                "deleted INTEGER DEFAULT 0)";

        db.execSQL(sql);
    }

    public void newCrewWorkLog(SQLiteDatabase db)
    {
        String sql = "CREATE TABLE IF NOT EXISTS CrewWorkLog (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "serviceId TEXT DEFAULT ''," +
                "personnelId TEXT DEFAULT ''," +
                "startTime TEXT DEFAULT ''," +
                "endTime TEXT DEFAULT ''," +
                "totalHours TEXT DEFAULT '',"+
                "deleted INTEGER DEFAULT 0)";

        db.execSQL(sql);
    }
    
    public void newCrewMoveFile(SQLiteDatabase db)
    {
        String sql = "CREATE TABLE IF NOT EXISTS CrewMoveFiles (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "Description TEXT DEFAULT ''," +
                "FileName TEXT DEFAULT ''," +
                "file TEXT DEFAULT ''," +
                "filePath TEXT DEFAULT ''," +
                "sent_ INTEGER DEFAULT 0," +
                "downloaded INTEGER DEFAULT 0," +
                "deleted INTEGER DEFAULT 0)";
        db.execSQL(sql);
    }

    public void newCrewPersonnelFile(SQLiteDatabase db)
    {
        String sql = "CREATE TABLE IF NOT EXISTS CrewPersonnelFiles (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "correlative INTEGER DEFAULT 0," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "serviceId TEXT DEFAULT ''," +
                "personnelId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "Description TEXT DEFAULT ''," +
                "FileName TEXT DEFAULT ''," +
                "file TEXT DEFAULT ''," +
                "filePath TEXT DEFAULT ''," +
                "sent_ INTEGER DEFAULT 0," +
                "downloaded INTEGER DEFAULT 0," +
                "deleted INTEGER DEFAULT 0)";
        db.execSQL(sql);
    }

    public void newCrewScheduleType(SQLiteDatabase db)
    {
        // SQLite column names are case-insensitive, so Timestamp and ModifiedOn here still match
        // queries written as timestamp and modifiedOn.
        String sql = "CREATE TABLE IF NOT EXISTS CrewMoveScheduleTypes (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "Name TEXT DEFAULT ''," +
                "IsPaidTime INTEGER DEFAULT 0," +
                "deleted INTEGER DEFAULT 0)";

        db.execSQL(sql);
    }

    public void newCrewAdjustTime(SQLiteDatabase db)
    {
        String sql = "CREATE TABLE IF NOT EXISTS CrewAdjustTime (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "serviceId TEXT DEFAULT ''," +
                "personnelId TEXT DEFAULT ''," +
                "startTime TEXT DEFAULT ''," +
                "endTime TEXT DEFAULT ''," +
                "totalHours TEXT DEFAULT ''," +
                "ScheduleType TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT 0)";

        db.execSQL(sql);
    }

    public void newSurveyCalendars(SQLiteDatabase db)
    {
        // The table is named CalendarEvents, not after this method. Queries must use the table
        // name.
        String sql = "CREATE TABLE IF NOT EXISTS CalendarEvents (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "EDCID_LOGIN TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "eventId TEXT DEFAULT ''," +
                "description TEXT DEFAULT ''," +
                "scheduledDate TEXT DEFAULT ''," +
                "scheduledTo TEXT DEFAULT ''," +
                "reminderId INTEGER DEFAULT 0," +
                "reminder INTEGER DEFAULT 0)";

        db.execSQL(sql);
    }


    public void newCrewPaperwork(SQLiteDatabase db)
    {
        String sql = "CREATE TABLE IF NOT EXISTS CrewPaperwork (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "report TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT 0)";

        db.execSQL(sql);
    }

    public void newCrewContractFiles(SQLiteDatabase db)
    {
        String sql = "CREATE TABLE IF NOT EXISTS CrewContractFiles (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "Description TEXT DEFAULT ''," +
                "FileName TEXT DEFAULT ''," +
                "ContractTemplateId TEXT DEFAULT ''," +
                "file TEXT DEFAULT ''," +
                "downloaded INTEGER DEFAULT 0," +
                "deleted INTEGER DEFAULT 0)";

        db.execSQL(sql);
    }

    public void newCrewPaperworkSignature(SQLiteDatabase db)
    {
        // Unlike most tables here, this one and CrewLogo, CrewReportNotes and InventorySteps have
        // no deleted column.
        String sql = "CREATE TABLE IF NOT EXISTS CrewPaperworkSignatures (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "reportId TEXT DEFAULT ''," +
                "signatureId TEXT DEFAULT ''," +
                "signatureImg TEXT DEFAULT ''," +
                "signatureDate TEXT DEFAULT '')";

        db.execSQL(sql);
    }

    private void   newCrewLogo(SQLiteDatabase db)
    {
        String sql = "CREATE TABLE IF NOT EXISTS CrewLogo (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "reportId TEXT DEFAULT ''," +
                "LogoId TEXT DEFAULT ''," +
                "LogoImg TEXT DEFAULT '')";

        db.execSQL(sql);
    }

    private void   newCrewNote(SQLiteDatabase db)
    {
        String sql = "CREATE TABLE IF NOT EXISTS CrewReportNotes (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "reportId TEXT DEFAULT ''," +
                "NoteIdId TEXT DEFAULT ''," +
                "note TEXT DEFAULT ''," +
                "noteDate TEXT DEFAULT '')";

        db.execSQL(sql);
    }

    private void   newInventoryStep(SQLiteDatabase db)
    {
        String sql = "CREATE TABLE IF NOT EXISTS InventorySteps (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "step TEXT DEFAULT ''," +
                "status TEXT DEFAULT '')";

        db.execSQL(sql);
    }

    private void newCompanyParameters(SQLiteDatabase db) {
        // The login column is spelled edcid_login here, while every other table uses edcidLogin.
        // Queries must match this spelling.
        String sql = "CREATE TABLE IF NOT EXISTS CompanyParameters (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "edcid_login TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "ParameterName TEXT DEFAULT ''," +
                "ParameterValue TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT 0)";
        db.execSQL(sql);
    }


    /**
     * Rebuilds InventoryJobPreferences with the schema below, keeping its rows. The CREATE has no
     * IF NOT EXISTS, so it only succeeds after step 1 has freed the name.
     */
    private void changeColumns_Sticker_lot(SQLiteDatabase db) {
        String TEMP_TABLE_NAME = "temp_InventoryJobPreferences";
        // INSERT ... SELECT * copies by position, not by name. This schema must keep the same
        // number and order of columns as the existing table, or the insert fails. Because
        // lastSticker has INTEGER affinity, a copied text value such as '12' is stored as the
        // integer 12.
        String CREATE_DATABASE_SCRIPT = "CREATE TABLE InventoryJobPreferences (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "initialColor TEXT DEFAULT ''," +
                "lastLot TEXT DEFAULT ''," +
                "lastSticker INTEGER DEFAULT 0," +
                "lastColor TEXT DEFAULT '')";



        // Order matters. The rename must come first so the new table can take the original name,
        // and the temp table is dropped only after its rows are copied. The rename and create run
        // before beginTransaction, so they are not part of the transaction.
        try {
            //Steps
            //1- Rename the table to keep a copy
            db.execSQL("ALTER TABLE " + "InventoryJobPreferences" + " RENAME TO " + TEMP_TABLE_NAME);

            //2- Create the new Table
            db.execSQL(CREATE_DATABASE_SCRIPT);

            //3 - Insert info from the copy table
            db.beginTransaction();
            // using the source table to populate the target table
            db.execSQL("INSERT INTO InventoryJobPreferences SELECT * FROM " + TEMP_TABLE_NAME);
            // drop the source table
            db.execSQL("DROP TABLE " + TEMP_TABLE_NAME);
            // Marks the copy and drop for commit. Without this call, endTransaction would roll
            // both back and leave the temp table in place.
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            // SQLiteException is logged and not rethrown, so the caller carries on whether or not
            // the rebuild finished.
            e.printStackTrace();
        }
    }


    /**
     * Same rebuild as changeColumns_Sticker_lot, applied to InventoryItem. The new table must keep
     * the existing column count and order because rows are copied with SELECT *. The sticker
     * column has INTEGER affinity, so integer-looking text such as '7' is stored as the integer 7.
     */
    private void changeColumns_Item_Sticker_lot(SQLiteDatabase db) {
        String TEMP_TABLE_NAME = "temp_InventoryItem";
        String CREATE_DATABASE_SCRIPT = "CREATE TABLE InventoryItem (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "color TEXT DEFAULT ''," +
                "lot TEXT DEFAULT ''," +
                "sticker INTEGER DEFAULT 0," +
                "hv TEXT DEFAULT ''," +
                "fa TEXT DEFAULT ''," +
                "ngo TEXT DEFAULT ''," +
                "cp TEXT DEFAULT ''," +
                "pbo TEXT DEFAULT ''," +
                "sp TEXT DEFAULT ''," +
                "conditions TEXT DEFAULT ''," +
                "contents TEXT DEFAULT ''," +
                "seal INTEGER DEFAULT 0," +
                "weight INTEGER DEFAULT 0," +
                "notes TEXT DEFAULT ''," +
                "typeItem TEXT DEFAULT '' " +
                ")";

        // Rename first so the name is free for the CREATE, then copy, then drop the temp table.
        // Only the copy and the drop are inside the transaction.
        try {
            //Steps
            //1- Rename the table to keep a copy
            db.execSQL("ALTER TABLE " + "InventoryItem" + " RENAME TO " + TEMP_TABLE_NAME);

            //2- Create the new Table
            db.execSQL(CREATE_DATABASE_SCRIPT);

            //3 - Insert info from the copy table
            db.beginTransaction();
            // using the source table to populate the target table
            db.execSQL("INSERT INTO InventoryItem SELECT * FROM " + TEMP_TABLE_NAME);
            // drop the source table
            db.execSQL("DROP TABLE " + TEMP_TABLE_NAME);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            // Failures are only logged, and the method returns normally either way.
            e.printStackTrace();
        }
    }

    public void newTableReferal(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS CatalogReferal (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "name TEXT DEFAULT '')";

        db.execSQL(sql);
    }

    public void newTableReferalDetail(SQLiteDatabase db) {
        String sql = "CREATE TABLE  IF NOT EXISTS CatalogReferalDetail (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "referalEdcid TEXT DEFAULT ''," +
                "name TEXT DEFAULT '')";

        db.execSQL(sql);
    }

    public void newTableEstimateFavNotes(SQLiteDatabase db) {
        // No IF NOT EXISTS here. Calling this when EstimateFavNotes already exists throws
        // SQLiteException, so it must run only against a database without that table.
        String sql = "CREATE TABLE EstimateFavNotes (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " note TEXT DEFAULT '')"
                ;

        db.execSQL(sql);
    }


    public void newTableBillingFuel(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS BillingFuel (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " edcid TEXT DEFAULT ''," +
                " secid TEXT DEFAULT ''," +
                " timestamp TEXT DEFAULT ''," +
                " modified_on TEXT DEFAULT ''," +
                " from_date TEXT DEFAULT ''," +
                " to_date TEXT DEFAULT ''," +
                " prices REAL DEFAULT 0," +
                "surcharge REAL DEFAULT 0)"
                ;

        db.execSQL(sql);
    }



    public void newTableInventorySpecialist(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS InventorySpecialist (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " edcid TEXT DEFAULT ''," +
                " shipment_edcid TEXT DEFAULT ''," +
                " job_Id TEXT DEFAULT ''," +
                " firstname TEXT DEFAULT ''," +
                " lastname TEXT DEFAULT ''," +
                " email TEXT DEFAULT ''," +
                " phone TEXT DEFAULT ''," +
                "downloaded INTEGER DEFAULT 0," +
                "deleted INTEGER DEFAULT 0)"
                ;

        db.execSQL(sql);
    }


    public void newTableInventoryItemBySpecialist(SQLiteDatabase db) {
        // The column list ends with the closing parenthesis of the CREATE statement. Any column
        // added here must go before deleted and keep that final ")".
        String columns = "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " edcid TEXT DEFAULT ''," +
                " specialistId TEXT DEFAULT ''," +
                " job_Id TEXT DEFAULT ''," +
                " Timestamp TEXT DEFAULT ''," +
                " ModifiedOn TEXT DEFAULT ''," +
                " AreaID TEXT DEFAULT ''," +
                " ItemID TEXT DEFAULT ''," +
                "PackingTypeID TEXT DEFAULT ''," +
                "IsHighValueItem INTEGER DEFAULT 0," +
                "SealNumber TEXT DEFAULT ''," +
                "Note TEXT DEFAULT ''," +
                "Quantity INTEGER DEFAULT 0," +
                "StickerNo TEXT DEFAULT ''," +
                "CartonID TEXT DEFAULT ''," +
                "CartonQty INTEGER DEFAULT 0," +
                "ProgrearItem INTEGER DEFAULT 0," +

                "IsFireArmItem INTEGER DEFAULT 0," +
                "IsNoGoItem INTEGER DEFAULT 0," +
                "IsBlackWhiteItem INTEGER DEFAULT 0," +
                "IsColorTVItem INTEGER DEFAULT 0," +
                "IsCarrierDisassembledItem INTEGER DEFAULT 0," +
                "IsDisassembledNyOwnerItem INTEGER DEFAULT 0," +
                "IsMechanicalConditionItem INTEGER DEFAULT 0," +
                "IsProfessionalBooksItem INTEGER DEFAULT 0," +
                "IsProfessionalEquipmentItem INTEGER DEFAULT 0," +
                "IsProfessionalPaperItem INTEGER DEFAULT 0," +

                "isSpousePG INTEGER DEFAULT 0," +
                "Spousewt INTEGER DEFAULT 0," +
                "ConditionNote TEXT DEFAULT ''," +
                "lot TEXT DEFAULT ''," +
                "sticker TEXT DEFAULT ''," +
                "colorId TEXT DEFAULT ''," +
                "generalNotes TEXT DEFAULT ''," +


                "deleted INTEGER DEFAULT 0)";

        // IF NOT EXISTS means an existing InventoryItemBySpecialist keeps its old columns even if
        // the list above changes.
        String sql = "CREATE TABLE IF NOT EXISTS InventoryItemBySpecialist (" + columns;
        db.execSQL(sql);
    }


    public void newTableInventoryConditionBySpecialist(SQLiteDatabase db) {
        // The column list ends with the closing parenthesis, which the prefix below relies on.
        String columns = "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " edcid TEXT DEFAULT ''," +
                " specialistId TEXT DEFAULT ''," +
                " ItemID TEXT DEFAULT ''," +
                " Timestamp TEXT DEFAULT ''," +
                " ModifiedOn TEXT DEFAULT ''," +
                " ItemConditionID TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT 0)"
        ;
        String sql = "CREATE TABLE IF NOT EXISTS InventoryConditionBySpecialist (" + columns;
        db.execSQL(sql);
    }

    public void newTableInventoryDamageBySpecialist(SQLiteDatabase db) {
        // The column list ends with the closing parenthesis, which the prefix below relies on.
        String columns = "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " edcid TEXT DEFAULT ''," +
                " specialistId TEXT DEFAULT ''," +
                " condition_id TEXT DEFAULT ''," +
                " Timestamp TEXT DEFAULT ''," +
                " ModifiedOn TEXT DEFAULT ''," +
                " DamageLocationID TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT 0)"
        ;
        String sql = "CREATE TABLE IF NOT EXISTS InventoryDamageBySpecialist (" + columns;
        db.execSQL(sql);
    }




    public void newTableInventoryISORooms(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS ISORooms (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " code TEXT DEFAULT ''," +
                " level1name TEXT DEFAULT ''," +
                " level1Code TEXT DEFAULT ''," +
                " level2name TEXT DEFAULT ''," +
                " level2Code TEXT DEFAULT ''," +
                " level3name TEXT DEFAULT ''," +
                " level3Code TEXT DEFAULT ''," +
                " display_name TEXT DEFAULT '')"
                ;

        db.execSQL(sql);
    }


    public void newTableInventoryISOItems(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS ISOItems (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " code TEXT DEFAULT ''," +
                " level1name TEXT DEFAULT ''," +
                " level1Code TEXT DEFAULT ''," +
                " level2name TEXT DEFAULT ''," +
                " level2Code TEXT DEFAULT ''," +
                " level3name TEXT DEFAULT ''," +
                " level3Code TEXT DEFAULT ''," +
                " display_name TEXT DEFAULT '')"
                ;

        db.execSQL(sql);
    }


    public void newTableInventoryISOCarton(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS ISOCartons (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " code TEXT DEFAULT ''," +
                " level1name TEXT DEFAULT ''," +
                " level1Code TEXT DEFAULT ''," +
                " level2name TEXT DEFAULT ''," +
                " level2Code TEXT DEFAULT ''," +
                " level3name TEXT DEFAULT ''," +
                " level3Code TEXT DEFAULT ''," +
                " cubicfeet REAL DEFAULT 0," +
                " display_name TEXT DEFAULT '')"
                ;

        db.execSQL(sql);
    }


    public void newTableInventoryISOPreparations(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS ISOPreparations (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " code TEXT DEFAULT ''," +
                " level_name TEXT DEFAULT ''," +
                " display_name TEXT DEFAULT '')"
                ;

        db.execSQL(sql);
    }


    public void newTableInventoryISODamages(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS ISODamages (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " code TEXT DEFAULT ''," +
                " level1name TEXT DEFAULT ''," +
                " display_name TEXT DEFAULT '')"
                ;

        db.execSQL(sql);
    }


    public void newTableInventoryISODamageLocation(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS ISODamageLocations (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                " code TEXT DEFAULT ''," +
                " level1name TEXT DEFAULT ''," +
                " display_name TEXT DEFAULT '')"
                ;

        db.execSQL(sql);
    }


    public void newTableInventoryISOItemAndDamage(SQLiteDatabase db) {
        // Neither CREATE in this method uses IF NOT EXISTS. If InventoryItemIso already exists,
        // the first execSQL throws and InventoryItemConditionIso is never created. The method must
        // run only once per database.
        String CREATE_DATABASE_INVENTORY_ITEM_SCRIPT = "CREATE TABLE InventoryItemIso (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "color TEXT DEFAULT ''," +
                "lot TEXT DEFAULT ''," +
                "sticker INTEGER DEFAULT ''," +
                "hv TEXT DEFAULT ''," +
                "fa TEXT DEFAULT ''," +
                "ngo TEXT DEFAULT ''," +
                "cp TEXT DEFAULT ''," +
                "pbo TEXT DEFAULT ''," +
                "sp TEXT DEFAULT ''," +
                "conditions TEXT DEFAULT ''," +
                "contents TEXT DEFAULT ''," +
                "seal INTEGER DEFAULT 0," +
                "weight INTEGER DEFAULT 0," +
                "notes TEXT DEFAULT ''," +
                "typeItem TEXT DEFAULT ''," +
                " typeItemSelected TEXT DEFAULT ''," +
                " od TEXT DEFAULT 'NO'," +
                "cd TEXT DEFAULT 'NO'," +
                "dbo TEXT DEFAULT 'NO'," +
                "mcu TEXT DEFAULT 'NO'," +
                "other TEXT DEFAULT 'NO'," +
                "locked TEXT DEFAULT 'NO'," +
                "ptp TEXT DEFAULT 'NO'," +
                "co TEXT DEFAULT 'NO'," +
                "cw TEXT DEFAULT 'NO'," +
                "make TEXT DEFAULT ''," +
                "model TEXT DEFAULT ''," +
                "serial TEXT DEFAULT ''," +
                "cubic_feet REAL DEFAULT 0," +
                "color_item TEXT DEFAULT ''," +
                "caliber TEXT DEFAULT ''," +
                "sent INTEGER DEFAULT 0,"+
                "specialistId TEXT DEFAULT ''," +
                "parentItemId TEXT DEFAULT ''," +
                "roomName TEXT DEFAULT ''," +
                "itemName TEXT DEFAULT ''" +
                ")";

        String CREATE_DATABASE_ITEM_CONDITION_SCRIPT = "CREATE TABLE InventoryItemConditionIso (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "itemInventoryId TEXT DEFAULT ''," +
                "damage TEXT DEFAULT ''," +
                "location TEXT DEFAULT ''" +
                ")";

        // InventoryItemIso is created before InventoryItemConditionIso. The second statement runs
        // only if the first succeeds.
        db.execSQL(CREATE_DATABASE_INVENTORY_ITEM_SCRIPT);
        db.execSQL(CREATE_DATABASE_ITEM_CONDITION_SCRIPT);
    }



    public void newTableInventoryItemAtDestination(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS InventoryItemAtDestination (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id TEXT DEFAULT ''," +
                " itemId TEXT DEFAULT ''," +
                " isWhseCross INTEGER DEFAULT 0," +
                " isDriverCheck INTEGER DEFAULT 0," +
                " isWhseCheck INTEGER DEFAULT 0," +
                " isShipmentCheck INTEGER DEFAULT 0," +
                " driverNotes TEXT DEFAULT ''," +
                " shipperNotes TEXT DEFAULT '')"
                ;

        db.execSQL(sql);
    }
    /**
     * Returns a Cursor over all rows of the Login table.
     * We can iterate over it.
     *
     * @return Cursor
     */
    public Cursor getLogin() {
        // The query passes null for the column list and every clause, so it returns every column
        // of every Login row.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query("Login", null, null, null, null, null, null);

        // The caller owns the cursor and must close it. It reads from the helper's shared
        // database, which must stay open until the cursor is consumed.
        return c;
    }


    /**
     * Sends the device token to the web service.
     *
     * @param token the device token
     * @return result
     */
    public boolean addTokenDevice(String token) {

        // The result mirrors the boolean from RestFulClient.addTokenDevice. This method reads and
        // writes no local table.
        boolean result = false;

        if(RestFulClient.addTokenDevice(_context, token))
        {
            result = true;
        }

        return result;
    }
}
