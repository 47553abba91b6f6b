package com.zalvevel.movecoordinator.model;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper class. These methods create the individual tables of the
 * local database by running their SQL statements.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    /**
     * Each method here runs one DDL statement on the database it is given and never opens, closes
     * or wraps that database in a transaction, so the caller owns the handle. Methods that use a
     * plain CREATE TABLE, like this one, throw an android.database.SQLException if the table
     * already exists, so each may run only once against a given database file.
     */
    public void newTableRoom(SQLiteDatabase database) {
        // In every table, "_id INTEGER PRIMARY KEY AUTOINCREMENT" makes _id an alias of the SQLite
        // rowid, and _id is the column name Android's CursorAdapter expects. AUTOINCREMENT stops
        // ids from being reused: with rows 1 to 7, deleting row 7 still gives the next insert id 8
        // rather than 7. SQLite matches column names without regard to case (edcid and EDCID are
        // the same) but not spelling, so roomdId here must be written as it stands.
        String sql = "CREATE TABLE RoomInformation"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "edcid TEXT DEFAULT '',"
                + "roomdId TEXT DEFAULT '',"
                + "alias TEXT DEFAULT '',"
                + "name TEXT DEFAULT ''"
                + ")";
        database.execSQL(sql);
    }

    public void newTableCatalogsArea(SQLiteDatabase database) {
        // The leading underscore in _from, like _order, Order_, order_, Default_ and _action in
        // other tables, keeps the name from being the SQL keyword FROM, ORDER, DEFAULT or ACTION.
        // That lets statements use the name without quoting it.
        String sql = "CREATE TABLE CatalogAreas "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "ID TEXT DEFAULT '',"
                + "name TEXT DEFAULT '',"
                + "roomOrder TEXT DEFAULT '',"
                + "e TEXT DEFAULT '',"
                + "d TEXT DEFAULT '',"
                + "_from TEXT DEFAULT ''"
                + ")";
        database.execSQL(sql);
    }

    /**
     * This creator is private, so only code inside this class can create ArchiveQueue. IF NOT
     * EXISTS makes a repeat call leave an existing table and its rows untouched.
     */
    private void newTableArchiveQueue(SQLiteDatabase database) {
        String sql = "CREATE TABLE IF NOT EXISTS ArchiveQueue"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "edcid TEXT DEFAULT '',"
                + "_from TEXT DEFAULT ''"
                + ")";
        database.execSQL(sql);
    }

    public void newTableAutomaticTariff(SQLiteDatabase database) {
        // The surcharge and FRVP columns are REAL, which SQLite stores as 8-byte binary floating
        // point, so sums built from them can carry rounding: 0.1 + 0.2 reads back as
        // 0.30000000000000004.
        String sql = "CREATE TABLE Automatic_Tariff "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "Id TEXT DEFAULT '',"
                + "TariffName TEXT DEFAULT '',"
                + "RateCycle TEXT DEFAULT '',"
                + "FuelSurcharge REAL DEFAULT 0,"
                + "InsuranceSurcharge REAL DEFAULT 0,"
                + "UnpackPercentage REAL DEFAULT 0,"
                + "FRVPBase REAL DEFAULT 0,"
                + "FRVPMinimun REAL DEFAULT 0,"
                + "FRVPMaximun REAL DEFAULT 0,"
                + "FRVPStorage REAL DEFAULT 0,"
                + "TariffType INTEGER DEFAULT 0,"
                + "LinehaulType INTEGER DEFAULT 0,"
                + "isFullPack INTEGER DEFAULT 0,"
                + "BasicFuelSurcharge INTEGER DEFAULT 0,"
                + "MinWeight REAL DEFAULT 0,"
                + "FuelSurchargeValue REAL DEFAULT 0,"
                + "MilesShuttleFactor INTEGER DEFAULT 0,"
                + "DestinationShuttleFactor REAL DEFAULT 0,"
                + "intrastateDescription INTEGER DEFAULT 0,"
                + "DeclareValueCalculated INTEGER DEFAULT 0,"
                + "FuelBunkerFee REAL DEFAULT 0"
                + ")";
        database.execSQL(sql);
    }

    public void newTableCatalogBranches(SQLiteDatabase database) {
        String sql = "CREATE TABLE CatalogBranches "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "EDCID TEXT DEFAULT '',"
                + "name TEXT DEFAULT '',"
                + "alias TEXT DEFAULT '',"
                + "address TEXT DEFAULT '',"
                + "phone TEXT DEFAULT '',"
                + "email TEXT DEFAULT '',"
                + "fax TEXT DEFAULT '',"
                + "Default_ INTEGER DEFAULT 0"
                + ")";
        database.execSQL(sql);
    }

    public void newTableZipcode(SQLiteDatabase database) {
        // Zip codes, lat and lon are TEXT, so comparisons and ORDER BY on them work on strings
        // rather than numbers. For example, '10' sorts before '9'. Storing a zip as text keeps a
        // leading zero that an INTEGER column would drop, as '02134' would become 2134. This table
        // and ZMiles have no edcidLogin column, unlike most tables here.
        String query = "CREATE TABLE ZipCode "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "zipCode TEXT DEFAULT '',"
                + "city TEXT DEFAULT '',"
                + "county TEXT DEFAULT '',"
                + "state TEXT DEFAULT '',"
                + "lat TEXT DEFAULT '',"
                + "lon TEXT DEFAULT ''"
                + ")";
        database.execSQL(query);
    }

    public void newTableZMiles(SQLiteDatabase database) {
        // miles is TEXT, so numeric comparisons need a cast: as strings, '100' < '20'. Nothing
        // makes a (fromZip, toZip) pair unique, so a lookup by the pair can return several rows.
        String query = "CREATE TABLE ZMiles "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "fromZip TEXT DEFAULT '',"
                + "toZip TEXT DEFAULT '',"
                + "miles TEXT DEFAULT ''"
                + ")";
        database.execSQL(query);
    }

    public void newTableJob(SQLiteDatabase database) {
        // Neither ID nor EDCID carries a UNIQUE constraint, so inserting the same job twice
        // creates two rows. Any replace-or-update behaviour must be done by the statements that
        // write here. The date columns are TEXT and compare as strings, so ordering by them
        // follows the calendar only when every value uses the same sortable layout.
        String sql = "CREATE TABLE Jobs "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "ID TEXT DEFAULT '' ,"
                + "edcidLogin TEXT DEFAULT '' ,"
                + "EDCID TEXT DEFAULT '' ,"
                + "reference TEXT DEFAULT '' ,"
                + "scac TEXT DEFAULT '' ,"
                + "name TEXT DEFAULT '',"
                + "FirstName TEXT DEFAULT '',"
                + "LastName TEXT DEFAULT '',"
                + "date TEXT DEFAULT '',"
                + "packDate TEXT DEFAULT '',"
                + "pickUpDate TEXT DEFAULT '',"
                + "deliveryDate TEXT DEFAULT '',"
                + "packDateTo TEXT DEFAULT '',"
                + "pickUpDateTo TEXT DEFAULT '',"
                + "deliveryDateTo TEXT DEFAULT '',"
                + "shipmentType TEXT DEFAULT '',"
                + "mail TEXT DEFAULT '',"
                + "phone TEXT DEFAULT '',"
                + "cellphone TEXT DEFAULT '',"
                + "pickUpAddress TEXT DEFAULT '',"
                + "deliveryAddress TEXT DEFAULT '',"
                + "pickUpAddress1 TEXT DEFAULT '',"
                + "deliveryAddress1 TEXT DEFAULT '',"
                + "pickUpCity TEXT DEFAULT '',"
                + "deliveryCity TEXT DEFAULT '',"
                + "pickUpCounty TEXT DEFAULT '',"
                + "deliveryCounty TEXT DEFAULT '',"
                + "pickUpCountry TEXT DEFAULT '',"
                + "deliveryCountry TEXT DEFAULT '',"
                + "note TEXT DEFAULT '',"
                + "scheduledDate TEXT DEFAULT '',"
                + "scheduledTo TEXT DEFAULT '',"
                + "pickupX REAL DEFAULT '',"
                + "pickupY REAL DEFAULT '',"
                + "deliveryX REAL DEFAULT '',"
                + "deliveryY REAL DEFAULT '',"
                + "status TEXT DEFAULT '',"
                + "pickUpZipCode TEXT DEFAULT '',"
                + "deliveryZipCode TEXT DEFAULT '',"
                + "pickUpState TEXT DEFAULT '',"
                + "deliveryState TEXT DEFAULT '',"
                + "additionalPickupAddress TEXT DEFAULT '',"
                + "additionalPickupCity TEXT DEFAULT '',"
                + "additionalPickupCounty TEXT DEFAULT '',"
                + "additionalPickupZip TEXT DEFAULT '',"
                + "additionalPickupState TEXT DEFAULT '',"
                + "additionalPickupCountry TEXT DEFAULT '',"
                + "additionalDeliveryAddress TEXT DEFAULT '',"
                + "additionalDeliveryCity TEXT DEFAULT '',"
                + "additionalDeliveryCounty TEXT DEFAULT '',"
                + "additionalDeliveryZip TEXT DEFAULT '',"
                + "additionalDeliveryState TEXT DEFAULT '',"
                + "additionalDeliveryCountry TEXT DEFAULT '',"
                + "OAZip TEXT DEFAULT '',"
                + "OriginAgent TEXT DEFAULT '',"
                + "OriginAgentAddress TEXT DEFAULT '',"
                + "OringAgentPhone TEXT DEFAULT '',"
                + "OringAgentEmail TEXT DEFAULT '',"
                + "DAZip TEXT DEFAULT '',"
                + "DestinationAgent TEXT DEFAULT '',"
                + "DestinationAgentAddress TEXT DEFAULT '',"
                + "DestinationAgentPhone TEXT DEFAULT '',"
                + "BookingAgent TEXT DEFAULT '',"
                + "BookingAddress TEXT DEFAULT '',"
                + "BookingPhone TEXT DEFAULT '',"
                + "BookingEmail TEXT DEFAULT '',"
                + "lineHaulDiscount REAL DEFAULT '',"
                + "sitDiscount REAL DEFAULT '',"
                + "storageRequerid TEXT DEFAULT '',"
                + "branch TEXT DEFAULT '',"
                + "miles INTEGER DEFAULT '',"
                + "omiles INTEGER DEFAULT '',"
                + "dmiles INTEGER DEFAULT '',"
                + "progear INTEGER DEFAULT '',"
                + "sprogear INTEGER DEFAULT '',"
                + "isMoveForHunger INTEGER DEFAULT 0,"
                + "boxesMoveforHunger INTEGER DEFAULT 0,"
                + "sentBoxes INTEGER DEFAULT 0,"
                + "shipmentIdMovestar TEXT DEFAULT '',"
                + "isSurvey TEXT DEFAULT '',"
                + "isInventory TEXT DEFAULT '',"
                + "isRepair TEXT DEFAULT '',"
                + "inCalendar TEXT DEFAULT '',"
                + "hasSignature TEXT DEFAULT '',"
                + "signature TEXT DEFAULT '',"
                + "edit TEXT DEFAULT '',"
                + " archiveQueue INTEGER DEFAULT 0,"
                + "source TEXT DEFAULT '',"
                + "downloadInformation INTEGER DEFAULT 0"
                + ")";
        database.execSQL(sql);
    }


    public void newTableCatalogItem(SQLiteDatabase database) {
        // CatalogItem and CatalogCartons have identical columns in the same order. A column list
        // or cursor index written for one therefore fits the other only while both definitions
        // stay in step.
        String sql = "CREATE TABLE CatalogItem "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "ID TEXT DEFAULT '',"
                + "name TEXT DEFAULT '',"
                + "cubicFeet REAL DEFAULT 0,"
                + "isBulky TEXT DEFAULT '',"
                + "isSurvey TEXT DEFAULT '',"
                + "isInventory TEXT DEFAULT '',"
                + "isRepair TEXT DEFAULT '',"
                + "e TEXT DEFAULT '',"
                + "d TEXT DEFAULT '',"
                + "_from TEXT DEFAULT ''"
                + ")";
        database.execSQL(sql);
    }

    public void newTableCatalogCartons(SQLiteDatabase database) {
        String sql = "CREATE TABLE CatalogCartons "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "ID TEXT DEFAULT '',"
                + "name TEXT DEFAULT '',"
                + "cubicFeet REAL DEFAULT 0,"
                + "isBulky TEXT DEFAULT '',"
                + "isSurvey TEXT DEFAULT '',"
                + "isInventory TEXT DEFAULT '',"
                + "isRepair TEXT DEFAULT '',"
                + "e TEXT DEFAULT '',"
                + "d TEXT DEFAULT '',"
                + "_from TEXT DEFAULT ''"
                + ")";
        database.execSQL(sql);
    }


    public void newTableFavoriteItems(SQLiteDatabase database) {
        // itemEdcid and roomEdcid appear in the opposite order from CatalogsFavoriteItemsLocal,
        // and this table has readed where that one has selected. An INSERT without a column list,
        // or a cursor read by index, does not carry over between the two.
        String sql = "CREATE TABLE CatalogsFavoriteItems "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "itemEdcid TEXT DEFAULT '',"
                + "roomEdcid TEXT DEFAULT '',"
                + "readed TEXT DEFAULT '')";

        database.execSQL(sql);
    }

    public void newTableItems(SQLiteDatabase database) {
        String sql = "CREATE TABLE Item"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "edcid TEXT DEFAULT '',"
                + "roomId TEXT DEFAULT '',"
                + "itemId TEXT DEFAULT '',"
                + "count INTEGER DEFAULT 0,"
                + "visible TEXT DEFAULT '',"
                + "editEachItem TEXT DEFAULT '')";
        database.execSQL(sql);
    }

    public void newTablePack(SQLiteDatabase database) {
        String sql = "CREATE TABLE Pack"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "edcid TEXT DEFAULT '',"
                + "roomId TEXT DEFAULT '',"
                + "itemId TEXT DEFAULT '',"
                + "typePack TEXT DEFAULT '',"
                + "count INTEGER DEFAULT 0,"
                + "editEachItem TEXT DEFAULT '')";
        database.execSQL(sql);
    }

    public void newTableBulky(SQLiteDatabase database) {
        String sql = "CREATE TABLE Bulky"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "edcid TEXT DEFAULT '',"
                + "roomId TEXT DEFAULT '',"
                + "itemId TEXT DEFAULT '',"
                + "count INTEGER DEFAULT 0,"
                + "editEachItem TEXT DEFAULT '')";
        database.execSQL(sql);
    }

    public void newTableDetailsItemPack(SQLiteDatabase database) {
        // weightDefault has INTEGER affinity here but REAL in DetailsItem, DetailsItemBulky and
        // TempItemPack. SQLite still keeps a fractional value such as 12.5 as REAL in this column,
        // but it stores 12.0 as the integer 12.
        String sql = "CREATE TABLE DetailsItemPack "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "edcid TEXT DEFAULT '',"
                + "roomId TEXT DEFAULT '',"
                + "itemId TEXT DEFAULT '',"
                + "detailsItemId INTEGER DEFAULT 0,"
                + "typePackage TEXT DEFAULT '',"
                + "cubicFeet REAL DEFAULT 0,"
                + "noGo TEXT DEFAULT '',"
                + "contentList TEXT DEFAULT '',"
                + "noteList TEXT DEFAULT '',"
                + "editEachItem TEXT DEFAULT '',"
                + "status TEXT DEFAULT '',"
                + "weightDefault INTEGER DEFAULT 0)";

        database.execSQL(sql);
    }

    public void newFavoriteItemslocal(SQLiteDatabase database) {
        String sql = "CREATE TABLE CatalogsFavoriteItemsLocal "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "roomEdcid TEXT DEFAULT '',"
                + "itemEdcid TEXT DEFAULT '',"
                + "selected TEXT DEFAULT '')";

        database.execSQL(sql);
    }

    public void newTableDetailsItem(SQLiteDatabase database) {
        String sql = "CREATE TABLE DetailsItem "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "edcid TEXT DEFAULT '',"
                + "roomId TEXT DEFAULT '',"
                + "itemId TEXT DEFAULT '',"
                + "detailsItemId INTEGER DEFAULT 0,"
                + "cubicFeet REAL DEFAULT 0,"
                + "noGo TEXT DEFAULT '',"
                + "noteList TEXT DEFAULT '',"
                + "status TEXT DEFAULT '',"
                + "editEachItem TEXT DEFAULT '',"
                + "weightDefault REAL DEFAULT 0)";
        database.execSQL(sql);
    }

    public void newTableItemBulky(SQLiteDatabase database) {
        String sql = "CREATE TABLE DetailsItemBulky "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "edcid TEXT DEFAULT '',"
                + "roomId TEXT DEFAULT '',"
                + "itemId TEXT DEFAULT '',"
                + "detailsItemId INTEGER DEFAULT 0,"
                + "cubicFeet REAL DEFAULT 0,"
                + "noteList TEXT DEFAULT '',"
                + "noGo TEXT DEFAULT '',"
                + "lenght INTEGER DEFAULT 0,"
                + "width INTEGER DEFAULT 0,"
                + "height INTEGER DEFAULT 0,"
                + "status TEXT DEFAULT '',"
                + "editEachItem TEXT DEFAULT '',"
                + "weightDefault REAL DEFAULT 0)";
        database.execSQL(sql);
    }

    public void newTableTempItemPack(SQLiteDatabase database) {

        // detailsItemId is TEXT here and INTEGER in the detail tables. Values copied in are stored
        // as text and sort as strings ('10' before '9'). In a comparison with an INTEGER column,
        // SQLite converts them back to numbers, so a join on the two columns still matches 5 with
        // '5'.
        String sql = "CREATE TABLE TempItemPack"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "edcid TEXT DEFAULT '',"
                + "roomId TEXT DEFAULT '',"
                + "itemId TEXT DEFAULT '',"
                + "detailsItemId TEXT DEFAULT '',"
                + "typePack TEXT DEFAULT '',"
                + "cubicFeet REAL DEFAULT 0,"
                + "noGo TEXT DEFAULT '',"
                + "contentList TEXT DEFAULT '',"
                + "noteList TEXT DEFAULT '',"
                + "editEachItem TEXT DEFAULT '',"
                + "_action TEXT DEFAULT '',"
                + "weightDefault REAL DEFAULT 0)";
        database.execSQL(sql);
    }

    public void newTableCalendar(SQLiteDatabase database) {
        /*
        * eventId: en este campo se almacena el Id que le asigna el Calendario cuadno se crea un nuevo Evento.
        * EventId:  In this field the calendar assigns the Id when a new calendar event is made.*/
        String sql = "CREATE TABLE Events "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "EDCID TEXT DEFAULT '',"
                + "eventId INTEGER DEFAULT '',"
                + "event TEXT DEFAULT '',"
                + "description TEXT DEFAULT '',"
                + "scheduledDate TEXT DEFAULT '',"
                + "scheduledTo TEXT DEFAULT '',"
                + "reminderId INTEGER DEFAULT '',"
                + "reminder INTEGER DEFAULT '')";
        database.execSQL(sql);
    }

    public void newTableStandardAndShortfuse(SQLiteDatabase database) {
        // isIgnore and isSnooze default to 0, so a row inserted without them reads as neither
        // ignored nor snoozed.
        String sql = "CREATE TABLE StandardAndShortfuse "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT '',"
                + "create_datestamp TEXT DEFAULT '',"
                + "new_datestamp TEXT DEFAULT '',"
                + "snooze TEXT DEFAULT '',"
                + "isIgnore INTEGER DEFAULT 0,"
                + "isSnooze INTEGER DEFAULT 0, "
                + "data TEXT DEFAULT '', "
                + "OfferDate TEXT DEFAULT '' "
                + ")";
        database.execSQL(sql);
    }

    public void newTableHistoryOffers(SQLiteDatabase database) {
        String sql = "CREATE TABLE HistoryOffers "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT '',"
                + "isShortfuse INTEGER DEFAULT 0,"
                + "isStandard INTEGER DEFAULT 0)";
        database.execSQL(sql);
    }

    public void newTableModule(SQLiteDatabase database) {
        String sql = "CREATE TABLE Module "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT DEFAULT '',"
                + "name TEXT DEFAULT '',"
                + "module TEXT DEFAULT '',"
                + "icon_enable TEXT DEFAULT '',"
                + "icon_disable TEXT DEFAULT '',"
                + "viewed INTEGER DEFAULT 0,"
                + "_order INTEGER DEFAULT 0)";
        database.execSQL(sql);
    }

    public void newTableInitialSignature(SQLiteDatabase database) {
        String sql = "CREATE TABLE InitialSignature "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "signature TEXT DEFAULT '',"
                + "nameSignature TEXT DEFAULT '')";
        database.execSQL(sql);
    }

    public void newEstimatorCalendarColor(SQLiteDatabase database) {
        // From here on, every creator uses CREATE TABLE IF NOT EXISTS, so it can run whether or
        // not the table is already there. When the table exists, the statement changes nothing: a
        // new column added to this SQL never reaches an existing table without a separate ALTER
        // TABLE.
        String sql = "CREATE TABLE IF NOT EXISTS EstimatorCalendarColor "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "id TEXT DEFAULT '',"
                + "Name TEXT DEFAULT '',"
                + "Order_ INTEGER DEFAULT 0,"
                + "BackgroundColor TEXT DEFAULT '',"
                + "ForeColor TEXT DEFAULT '',"
                + "Deleted INTEGER DEFAULT 0)";
        database.execSQL(sql);
    }

    public void newEstimatorCalendarScheduleType(SQLiteDatabase database) {
        String sql = "CREATE TABLE IF NOT EXISTS EstimatorCalendarScheduleType "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "id TEXT DEFAULT '',"
                + "Name TEXT DEFAULT '')";
        database.execSQL(sql);
    }

    public void newEstimatorCalendarRecurringOccur(SQLiteDatabase database) {
        String sql = "CREATE TABLE IF NOT EXISTS EstimatorCalendarRecurringOccur "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "id TEXT DEFAULT '',"
                + "Name TEXT DEFAULT '')";
        database.execSQL(sql);
    }

    public void newEstimatorCalendarMonthlyOccurDay(SQLiteDatabase database) {
        String sql = "CREATE TABLE IF NOT EXISTS EstimatorCalendarMonthlyOccurDay "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "id TEXT DEFAULT '',"
                + "Name TEXT DEFAULT '')";
        database.execSQL(sql);
    }

    public void newEstimatorCalendarMonthlyOccurWeekDay(SQLiteDatabase database) {
        String sql = "CREATE TABLE IF NOT EXISTS EstimatorCalendarMonthlyOccurWeekDay "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "id TEXT DEFAULT '',"
                + "Name TEXT DEFAULT '')";
        database.execSQL(sql);
    }

    public void newEstimatorTimeOff(SQLiteDatabase database) {
        // The seven Weekly* columns are separate INTEGER flags that default to 0, so a row
        // inserted without them has no weekday set.
        String sql = "CREATE TABLE IF NOT EXISTS EstimatorTimeOff "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "id TEXT DEFAULT '',"
                + "ColorTypeId TEXT DEFAULT '',"
                + "ScheduleType TEXT DEFAULT '',"
                + "FrequencyType TEXT DEFAULT '',"
                + "DateFrom TEXT DEFAULT '',"
                + "DateTo TEXT DEFAULT '',"
                + "WeeklySunday INTEGER DEFAULT 0,"
                + "WeeklyMonday INTEGER DEFAULT 0,"
                + "WeeklyTuesday INTEGER DEFAULT 0,"
                + "WeeklyWednesday INTEGER DEFAULT 0,"
                + "WeeklyThursday INTEGER DEFAULT 0,"
                + "WeeklyFriday INTEGER DEFAULT 0,"
                + "WeeklySaturday INTEGER DEFAULT 0,"
                + "MontlyDay TEXT DEFAULT '',"
                + "MontlyDayDescription TEXT DEFAULT '',"
                + "ScheduleDescription TEXT DEFAULT '',"
                + "eventId INTEGER DEFAULT 0,"
                + "Deleted INTEGER DEFAULT 0)";
        database.execSQL(sql);
    }

    public void newCrewMove(SQLiteDatabase database) {
        String sql = "CREATE TABLE IF NOT EXISTS CrewMoves "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT '',"
                + "edcidLogin TEXT DEFAULT '',"
                + "timestamp TEXT DEFAULT '',"
                + "modifiedOn TEXT DEFAULT '',"
                + "reference TEXT DEFAULT '',"
                + "firtsname TEXT DEFAULT '',"
                + "lastname TEXT DEFAULT '',"
                + "deleted INTEGER DEFAULT 0)";
        database.execSQL(sql);
    }

    public void newCrewMoveDates(SQLiteDatabase database) {
        // moveId carries no FOREIGN KEY clause, in this table and in the other CrewMove* tables.
        // SQLite therefore neither checks it against CrewMoves nor removes these rows when a move
        // row is deleted, so any cascade has to be written by hand.
        String sql = "CREATE TABLE IF NOT EXISTS CrewMoveDates "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT '',"
                + "edcidLogin TEXT DEFAULT '',"
                + "moveId TEXT DEFAULT '',"
                + "timestamp TEXT DEFAULT '',"
                + "modifiedOn TEXT DEFAULT '',"
                + "dateType TEXT DEFAULT '',"
                + "order_ INTEGER DEFAULT 0,"
                + "date_ TEXT DEFAULT '',"
                + "deleted INTEGER DEFAULT 0)";
        database.execSQL(sql);
    }

    public void newCrewMoveLocations(SQLiteDatabase database) {
        // order_ is TEXT here but INTEGER in CrewMoveDates, so ORDER BY order_ in this table sorts
        // as strings: '10' comes before '2' unless the column is cast to INTEGER.
        String sql = "CREATE TABLE IF NOT EXISTS CrewMoveLocations "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT '',"
                + "edcidLogin TEXT DEFAULT '',"
                + "moveId TEXT DEFAULT '',"
                + "timestamp TEXT DEFAULT '',"
                + "modifiedOn TEXT DEFAULT '',"
                + "locationType TEXT DEFAULT '',"
                + "order_ TEXT DEFAULT '',"
                + "Address1 TEXT DEFAULT '',"
                + "Address2 TEXT DEFAULT '',"
                + "Zipcode TEXT DEFAULT '',"
                + "City TEXT DEFAULT '',"
                + "Region TEXT DEFAULT '',"
                + "Country TEXT DEFAULT '',"
                + "coordinate_x TEXT DEFAULT '',"
                + "coordinate_y TEXT DEFAULT '',"
                + "deleted INTEGER DEFAULT 0)";
        database.execSQL(sql);
    }

    public void newCrewMoveService(SQLiteDatabase database) {
        // startService, completed and deleted default to 0, so a service row inserted without them
        // reads as not started, not completed and not deleted.
        String sql = "CREATE TABLE IF NOT EXISTS CrewMoveServices "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT '',"
                + "edcidLogin TEXT DEFAULT '',"
                + "moveId TEXT DEFAULT '',"
                + "timestamp TEXT DEFAULT '',"
                + "modifiedOn TEXT DEFAULT '',"
                + "ServiceDate TEXT DEFAULT '',"
                + "Service TEXT DEFAULT '',"
                + "locationType TEXT DEFAULT '',"
                + "startService INTEGER DEFAULT 0,"
                + "completed INTEGER DEFAULT 0,"
                + "deleted INTEGER DEFAULT 0)";
        database.execSQL(sql);
    }

    public void newCrewMovePersonnel(SQLiteDatabase database) {
        String sql = "CREATE TABLE IF NOT EXISTS CrewMovePersonnel "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT '',"
                + "edcidLogin TEXT DEFAULT '',"
                + "moveId TEXT DEFAULT '',"
                + "Name TEXT DEFAULT '',"
                + "serviceId TEXT DEFAULT '',"
                + "PersonnelType TEXT DEFAULT '',"
                + "Description TEXT DEFAULT '',"
                + "deleted INTEGER DEFAULT 0)";
        database.execSQL(sql);
    }
}
