package com.zalvevel.movecoordinator.model;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Private helpers that each create one SQLite table for the move database.
public class MoveDBHelper extends SQLiteOpenHelper {

    /*
    ------------------------------------------------------------------------------------------------
    Table Discount Packing
    ------------------------------------------------------------------------------------------------
    */
    private void newTableDiscountPacking(SQLiteDatabase db){
        // Every table here is keyed on _id INTEGER PRIMARY KEY AUTOINCREMENT. Android cursor
        // adapters look up the name _id. AUTOINCREMENT makes SQLite record the largest id used in
        // sqlite_sequence, so the id of a deleted row is never handed out again. A DEFAULT only
        // fills a column the insert leaves out; a column given null explicitly stays null.
        db.execSQL("CREATE TABLE DiscountPacking (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "estimateId TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "discount REAL DEFAULT 0)");
    }

    /*
    ------------------------------------------------------------------------------------------------
    Table Company Formats
    ------------------------------------------------------------------------------------------------
    */
    private void newTableCompanyFormats(SQLiteDatabase db){
        db.execSQL("CREATE TABLE CompanyFormats (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "branchId TEXT DEFAULT ''," +
                "branchName TEXT DEFAULT ''," +
                "estimateTypeId TEXT DEFAULT ''," +
                "resportFormat TEXT DEFAULT ''," +
                "width TEXT DEFAULT ''," +
                "height TEXT DEFAULT '')");
    }

    /*
    ------------------------------------------------------------------------------------------------
    Table Company Tariffs
    ------------------------------------------------------------------------------------------------
    */
    private void newTableCompanyTariffs(SQLiteDatabase db){
        db.execSQL("CREATE TABLE CompanyTariffs (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "branchId TEXT DEFAULT ''," +
                "branchName TEXT DEFAULT ''," +
                "tariffTypeId TEXT DEFAULT ''," +
                "descriptionId TEXT DEFAULT ''," +
                "qtySource TEXT DEFAULT ''," +
                "qtySource2 TEXT DEFAULT ''," +
                "prince REAL DEFAULT 0," +
                "salesTax REAL DEFAULT 0)");
    }

    /**
     * The column is order_ because ORDER is a reserved SQL word and would need quoting in every
     * statement. Being TEXT, it sorts as strings under ORDER BY, so "10" comes before "9" unless
     * the value is cast to a number.
     */
    private void newTableCatalogsDescriptions(SQLiteDatabase db){
    /*------------------------------------------------------------------*/
    /* Table Descriptions */
    /*------------------------------------------------------------------*/
        db.execSQL("CREATE TABLE CatalogDescription ("+
                " _id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                " edcidLogin TEXT DEFAULT '',"+
                " EDCID   TEXT DEFAULT '',"+
                " categoryId TEXT DEFAULT '',"+
                " name TEXT DEFAULT ''," +
                " order_ TEXT DEFAULT ''" +
                ")");
    }

    private void newTableCartonPrices(SQLiteDatabase db){
        db.execSQL("CREATE TABLE CartonPrices (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "cartonId TEXT DEFAULT ''," +
                "branchId TEXT DEFAULT ''," +
                "branchName TEXT DEFAULT ''," +
                "tariffTypeId TEXT DEFAULT ''," +
                "unitPrice REAL DEFAULT 0," +
                "laborPrice REAL DEFAULT 0," +
                "unpackingLaborPrice REAL DEFAULT 0," +
                "salesTax REAL DEFAULT 0)");
    }

    private void newTableCatalogEstimate(SQLiteDatabase db){
    /*------------------------------------------------------------------*/
    /* Table Estimate */
    /*------------------------------------------------------------------*/
        db.execSQL("CREATE TABLE CatalogEstimate ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                " edcidLogin TEXT DEFAULT '',"+
                "EDCID   TEXT DEFAULT '',"+
                "name TEXT DEFAULT ''"+
                ")");
    }

    private void newTableCategories(SQLiteDatabase db){
        // The table created is CatalogCategories, so code that reads it must use that name, not
        // the method's.
        db.execSQL("CREATE TABLE CatalogCategories ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                " edcidLogin TEXT DEFAULT '',"+
                " EDCID   TEXT DEFAULT '',"+
                " name TEXT DEFAULT '',"+
                " order_ TEXT DEFAULT ''"+
                ")");
    }

    private void newTableCatalogsType(SQLiteDatabase db){
        // SQLite has no boolean type, so deleted is an INTEGER that reads 0 whenever an insert
        // leaves it out.
        db.execSQL("CREATE TABLE CatalogsType ("+
                " _id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                " edcidLogin TEXT DEFAULT '',"+
                " EDCID   TEXT DEFAULT '',"+
                " name TEXT DEFAULT '',"+
                " order_ TEXT DEFAULT ''," +
                " deleted INTEGER DEFAULT 0"+
                ")");
    }

    private void newTableEstimatesDetail(SQLiteDatabase db){
        // The column is written edcid here and EDCID in the catalog tables. SQLite treats both
        // spellings as one name, so the same query text works against either table.
        db.execSQL("CREATE TABLE EstimatesDetail("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                " edcidLogin TEXT DEFAULT ''," +
                " edcid TEXT DEFAULT ''," +
                " estimateId TEXT DEFAULT ''," +
                " estimateType TEXT DEFAULT ''," +
                " tariffType TEXT DEFAULT ''," +
                " notes  TEXT DEFAULT ''" +
                ")" );
    }

    private void newTableSRA(SQLiteDatabase db){
        // The table created is Automaticf_TariffSRA, not a name taken from the method. Queries
        // must use the name as written in this string.
        db.execSQL("CREATE TABLE Automaticf_TariffSRA (_id  INTEGER PRIMARY KEY AUTOINCREMENT, edcidLogin TEXT DEFAULT '', " +
                "tariffId TEXT DEFAULT '', Id TEXT  DEFAULT '', Rate  INTEGER  DEFAULT 0, Origin        TEXT          " +
                "DEFAULT '', Destination   TEXT  DEFAULT '', StartDate     TEXT  DEFAULT '', Enddate       TEXT DEFAULT '')");
    }

    private void newTableSITPD(SQLiteDatabase db){
        db.execSQL("CREATE TABLE AutomaticTariffs_SITPD (_id  INTEGER PRIMARY KEY AUTOINCREMENT, edcidLogin TEXT " +
                "DEFAULT '', tariffId TEXT DEFAULT '', Id  TEXT DEFAULT '', Schedule    TEXT DEFAULT '', FromWeight  " +
                "INTEGER DEFAULT 0, ToWeight    INTEGER DEFAULT 0, Tariff      REAL DEFAULT 0)");
    }

    private void newTableShortHaulException(SQLiteDatabase db){
        // This creates AutomaticTariffs_ShuttleExceptions, whose name differs from the method's.
        // Queries must use the table name written here.
        db.execSQL("CREATE TABLE AutomaticTariffs_ShuttleExceptions ( _id  INTEGER PRIMARY KEY AUTOINCREMENT, edcidLogin " +
                "TEXT DEFAULT '', tariffId TEXT DEFAULT '', Id  TEXT DEFAULT '', Schedule    TEXT DEFAULT '', FromWeight " +
                "INTEGER DEFAULT 0, ToWeight    INTEGER DEFAULT 0, Rate        REAL    DEFAULT 0, Zip3        TEXT          " +
                "DEFAULT '')");
    }

    private void newTableShortHaul(SQLiteDatabase db){
        db.execSQL("CREATE TABLE Automatic_TariffShortHaul ( _id  INTEGER PRIMARY KEY AUTOINCREMENT, edcidLogin " +
                "TEXT DEFAULT '', tariffId TEXT DEFAULT '', Id  TEXT DEFAULT '', FromBase   INTEGER DEFAULT 0, ToBase " +
                "    INTEGER DEFAULT 0, Tariff    REAL DEFAULT 0 )");
    }

    private void newTableTariffServices(SQLiteDatabase db){
        // LocationType and the Ask columns are INTEGER with a default of 0, so a row inserted
        // without them reads 0 for each.
        db.execSQL("CREATE TABLE Automatic_TariffsServices (_id  INTEGER PRIMARY KEY " +
                "AUTOINCREMENT,edcidLogin  TEXT  DEFAULT '', tariffId     TEXT DEFAULT '', Id    TEXT  DEFAULT '', " +
                "ServiceName TEXT DEFAULT '', ServiceType TEXT  DEFAULT '', SPName      TEXT DEFAULT '', Price       REAL           " +
                " DEFAULT 0, LocationType INTEGER DEFAULT 0, AskLocation  INTEGER DEFAULT 0,AskDays INTEGER DEFAULT 0, " +
                "AskMiles INTEGER DEFAULT 0,AskWeight  INTEGER DEFAULT 0, AskHours INTEGER DEFAULT 0,AskDiscount INTEGER DEFAULT 0,   " +
                "AskZipCode INTEGER DEFAULT 0,  AskOvertime INTEGER DEFAULT 0, OvertimeFactor REAL DEFAULT 0)");
    }

    private void newTableServicesCharges(SQLiteDatabase db){
        db.execSQL("CREATE TABLE Automatic_ServicesCharges ( _id  INTEGER PRIMARY KEY  AUTOINCREMENT, edcidLogin TEXT  DEFAULT '', " +
                "tariffId TEXT DEFAULT '', Id   TEXT          DEFAULT '', ServiceId TEXT DEFAULT '', ServiceType INTEGER DEFAULT 0, " +
                "Schedule INTEGER DEFAULT 0, FromWeight INTEGER DEFAULT 0, ToWeight INTEGER DEFAULT 0, Tariff REAL DEFAULT 0)");
    }

    private void newTableSeed(SQLiteDatabase db){
        db.execSQL("CREATE TABLE Automatic_TariffSeed (_id  INTEGER PRIMARY KEY AUTOINCREMENT, edcidLogin TEXT DEFAULT '', " +
                "tariffId TEXT DEFAULT '', Id  TEXT DEFAULT '', SeedType    TEXT DEFAULT '', FromWeight  INTEGER DEFAULT 0, " +
                "ToWeight    INTEGER DEFAULT 0, BaseWeight  INTEGER DEFAULT 0, BaseRate    REAL    DEFAULT 0, SeedRate     REAL          " +
                "DEFAULT 0)");
    }

    private void newTableSchedule(SQLiteDatabase db){
        db.execSQL("CREATE TABLE Automatic_TariffSchedule (_id  INTEGER PRIMARY KEY AUTOINCREMENT, edcidLogin " +
                "TEXT DEFAULT '', tariffId TEXT DEFAULT '', Id   TEXT DEFAULT '', ZIP3      INTEGER DEFAULT 0, " +
                "Schedule  INTEGER DEFAULT 0 , Schedule2     INTEGER DEFAULT 0, LHFactor     REAL DEFAULT 0," +
                "OriginFactor REAL DEFAULT 0, DeliveryFactor  REAL DEFAULT 0, SITFirstDayFactor REAL " +
                "DEFAULT 0, SITAdditionalDaysFactor REAL DEFAULT 0)");
    }

    private void newTableSaveService(SQLiteDatabase db){
        // _Action keeps the column name off the SQL keyword ACTION, so inserts and queries must
        // include the underscore.
        db.execSQL("CREATE TABLE Automatic_SaveService ( _id INTEGER PRIMARY KEY AUTOINCREMENT"+
                ", edcidLogin TEXT DEFAULT ''"+
                ", edcid  TEXT          DEFAULT ''"+
                ", tariffId  TEXT          DEFAULT ''"+
                ", Id  TEXT          DEFAULT ''"+
                ", ServiceId  TEXT          DEFAULT '' "+
                ", ServiceName    TEXT           "+
                "	DEFAULT '',ServiceType  INTEGER  DEFAULT '',SPName TEXT "+
                "	DEFAULT ''"+
                ",Price  REAL  DEFAULT ''"+
                ",LocationType INTEGER   DEFAULT ''"+
                ",AskLocation INTEGER   DEFAULT ''  "+
                ",Days  INTEGER    DEFAULT 0,  Miles INTEGER    DEFAULT 0"+
                ", Weight  INTEGER    DEFAULT 0,  Hours INTEGER    DEFAULT 0"+
                ", Discount  INTEGER    DEFAULT 0,  ZipCode TEXT "+
                "	DEFAULT ''  "+
                ",Overtime  INTEGER    DEFAULT 0,  OvertimeFactor REAL "+
                "	DEFAULT 0  "+
                ",_Action TEXT "+
                "	DEFAULT '',ValueOfItem REAL    DEFAULT 0  "+
                ")");

    }

    private void newTableSaveFromTariff(SQLiteDatabase db){
        db.execSQL("CREATE TABLE Automatic_SaveFromTariff (_id     INTEGER PRIMARY KEY  AUTOINCREMENT," +
                " edcidLogin TEXT DEFAULT '', edcid       TEXT DEFAULT '', tariffId   TEXT DEFAULT '', rate           " +
                "REAL DEFAULT 0, portAkId    INTEGER DEFAULT 0 , portAwId   INTEGER DEFAULT 0, detail     TEXT DEFAULT '')");
    }

    private void newTableTariffs_RSF(SQLiteDatabase db){
        db.execSQL("CREATE TABLE Automatic_TariffRSF (_id INTEGER PRIMARY KEY AUTOINCREMENT,edcidLogin TEXT DEFAULT ''," +
                "	tariffId TEXT DEFAULT '',Id TEXT DEFAULT '', Code INTEGER DEFAULT 0," +
                "	Factor REAL DEFAULT 0,FromWeight INTEGER DEFAULT 0, ToWeight INTEGER DEFAULT 0)");
    }

    /**
     * _Order steps around the keyword ORDER, and the underscore is part of the name queries must
     * use. Being TEXT, it also sorts "10" before "9".
     */
    private void newTableProtectionLocalDescription(SQLiteDatabase db){
        db.execSQL("CREATE TABLE AutomaticTariffs_ProtectionLocalDescription ( _id  INTEGER PRIMARY KEY " +
                "AUTOINCREMENT, edcidLogin TEXT DEFAULT '', tariffId TEXT DEFAULT '', Id  TEXT DEFAULT '', Description TEXT " +
                "DEFAULT '', _Order   TEXT DEFAULT '')");
    }

    private void newTableProtectionLocal(SQLiteDatabase db){
        db.execSQL("CREATE TABLE AutomaticTariffs_ProtectionLocal (_id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "edcidLogin TEXT DEFAULT '', tariffId TEXT DEFAULT '', Id  TEXT DEFAULT '', MinValue  REAL DEFAULT 0, " +
                "MaxValue  REAL DEFAULT 0, DeclaredValue   TEXT DEFAULT '', Value1      REAL DEFAULT 0, Value2      REAL " +
                "DEFAULT 0, Value3      REAL DEFAULT 0, Value4      REAL DEFAULT 0, Value5      REAL DEFAULT 0)");
    }

    private void newTableProtectionDescription(SQLiteDatabase db){
        db.execSQL("CREATE TABLE Automatic_ProtectionDescription (_id  INTEGER PRIMARY KEY AUTOINCREMENT," +
                " edcidLogin TEXT DEFAULT '', tariffId TEXT DEFAULT ''," +
                " Id TEXT DEFAULT '', Description TEXT DEFAULT '', _Order   TEXT DEFAULT '')");
    }

    private void newTableProtection(SQLiteDatabase db){
        db.execSQL("CREATE TABLE AutomaticTariffs_Protection ( _id  INTEGER PRIMARY KEY " +
                "AUTOINCREMENT, edcidLogin TEXT DEFAULT '', tariffId TEXT DEFAULT '', Id  TEXT DEFAULT '', MinValue  REAL " +
                "DEFAULT 0, MaxValue  REAL DEFAULT 0, DeclaredValue   TEXT DEFAULT '', Value1      REAL DEFAULT 0, Value2      " +
                "REAL DEFAULT 0, Value3      REAL DEFAULT 0, Value4      REAL DEFAULT 0, Value5      REAL DEFAULT 0)");
    }
    private void newTableTariffs_Packing(SQLiteDatabase db){
        db.execSQL("CREATE TABLE AutomaticTariffs_Packing (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '', tariffId TEXT DEFAULT '', Id TEXT DEFAULT '', CartonName TEXT DEFAULT '', Schedule" +
                " TEXT DEFAULT '', UnitPrice REAL DEFAULT '', PackLabor REAL DEFAULT '', unpack_labor REAL DEFAULT '')");
    }

    private void newTableLinehaulWTExcess(SQLiteDatabase db){
        db.execSQL("CREATE TABLE Automatic_TariffLinehaulWTExcess (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " edcidLogin TEXT DEFAULT '', tariffId TEXT DEFAULT '', id TEXT DEFAULT '', FromMiles " +
                "   INTEGER DEFAULT 0, ToMiles     INTEGER DEFAULT 0, FromWeight  INTEGER DEFAULT 0, ToWeight    INTEGER " +
                "DEFAULT 0, Tariff      REAL DEFAULT 0, TariffPeak  REAL DEFAULT 0,AddWtTariff  REAL DEFAULT 0)");
    }

    private void newTableTariffs_Linehaul(SQLiteDatabase db){
        // The string pieces are joined with no separator, so the space before each closing quote
        // is what keeps words apart. Dropping the one after KEY gives KEYAUTOINCREMENT and the
        // CREATE fails. Runs of extra spaces inside a piece are ignored by the parser.
        db.execSQL("CREATE TABLE Automatic_TariffsLinehaul (_id  INTEGER PRIMARY KEY " +
                "AUTOINCREMENT, edcidLogin TEXT DEFAULT '', tariffId TEXT DEFAULT '', Id  TEXT DEFAULT '', FromMiles    " +
                "INTEGER DEFAULT 0, ToMiles      INTEGER DEFAULT 0, FromWeight  INTEGER DEFAULT 0, ToWeight    " +
                "INTEGER DEFAULT 0, Tariff      REAL    DEFAULT 0, TariffPeak  REAL    DEFAULT 0)");
    }

    private void newTableTariffs_Intrastates(SQLiteDatabase db){
        db.execSQL("CREATE TABLE Automatic_TariffIntrastates (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " edcidLogin TEXT DEFAULT ''," +
                " tariffId TEXT DEFAULT ''," + "Id TEXT DEFAULT ''," +
                " FromMiles INTEGER DEFAULT 0, ToMiles INTEGER DEFAULT 0," + "FromWeight INTEGER DEFAULT 0," +
                " ToWeight INTEGER DEFAULT 0," + "Tariff REAL DEFAULT 0)");
    }

    /**
     * PackTariff has integer affinity while the other tariff amounts here are REAL. A value such
     * as 3.0 is stored as 3, while 3.5 stays a REAL.
     */
    private void newTableTariffs_FullPack(SQLiteDatabase db){
        db.execSQL("CREATE TABLE AutomaticTariffs_FullPack ( _id  INTEGER PRIMARY KEY " +
                "AUTOINCREMENT, edcidLogin TEXT DEFAULT '', tariffId TEXT DEFAULT '', Id  TEXT DEFAULT '', Type INTEGER " +
                "DEFAULT 0, Schedule  INTEGER DEFAULT 0, FromWeight  INTEGER DEFAULT 0, ToWeight    INTEGER " +
                "DEFAULT 0, UnitPriceTariff   REAL DEFAULT 0, PackTariff    INTEGER DEFAULT 0, UnpackTariff  REAL DEFAULT 0, UnpackType     INTEGER DEFAULT 0)");
    }


    private void newTableTariffs_FRVPSelected(SQLiteDatabase db){
        // tariffId and protectionId are INTEGER here, while tariffId is TEXT in the tariff tables.
        // Under SQLite column affinity, a numeric string such as '42' inserted here is stored as
        // the integer 42. The embedded \n characters are plain whitespace to the SQL parser.
        db.execSQL("CREATE TABLE AutomaticTariffs_FRVPSelected (\n" +
                "    _id      INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    edcidLogin TEXT DEFAULT '',\n" +
                "    edcid     TEXT DEFAULT '',\n" +
                "    estimateId TEXT DEFAULT '',\n" +
                "    frvpDiscount REAL    DEFAULT 0,\n" +
                "    includeStorage   INTEGER DEFAULT 0,\n" +
                "    tariffId     INTEGER DEFAULT 0,\n" +
                "    protectionId INTEGER DEFAULT 0,\n" +
                "    declareValue   REAL DEFAULT 0,\n" +
                "    storageMonthly REAL DEFAULT 0\n" +
                ")");
    }

    private void newTableAutomaticTariffs_FRVP(SQLiteDatabase db){
        // The FRVP columns have integer affinity, so a value of 2.0 is stored as 2, while 2.5
        // cannot convert without loss and stays a REAL.
        db.execSQL("CREATE TABLE AutomaticTariffs_FRVP ( " +
                "_id  INTEGER PRIMARY KEY " +
                    "    AUTOINCREMENT," +
                    "    edcidLogin TEXT DEFAULT ''," +
                    "    tariffId    TEXT DEFAULT ''," +
                    "Id  TEXT DEFAULT ''," +
                    "FRVPBase  INTEGER DEFAULT 0," +
                    "FRVPMinimum   INTEGER DEFAULT 0," +
                    "FRVPMaximum   INTEGER DEFAULT 0," +
                    "FRVPStorage   INTEGER DEFAULT 0" +
                ")");
    }

    private void newTableAutomaticTariffs_Factor(SQLiteDatabase db){
        db.execSQL("CREATE TABLE Automatic_TariffsFactor (\n" +
                "    _id    INTEGER PRIMARY KEY\n" +
                "                   AUTOINCREMENT,\n" +
                "    edcidLogin TEXT DEFAULT '',\n" +
                "    tariffId    TEXT DEFAULT '',\n" +
                "    Id    TEXT DEFAULT '',\n" +
                "    Type  TEXT DEFAULT '',\n" +
                "    Code    TEXT DEFAULT '',\n" +
                "    Factor REAL DEFAULT 0,\n" +
                "    StartDate  TEXT DEFAULT '',\n" +
                "    EndDate    TEXT DEFAULT ''\n" +
                ")");
    }

    private void newTableCompanyLogos(SQLiteDatabase db){
        db.execSQL("CREATE TABLE AutomaticTariffs_CompanyLogos (" +
                "_id  INTEGER PRIMARY KEY " +
                "AUTOINCREMENT," +
                " edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "CompanyID  TEXT DEFAULT ''," +
                "BranchID  TEXT DEFAULT ''," +
                "logo   TEXT DEFAULT '')");
    }

    private void newTableAutomatic_BranchTariff(SQLiteDatabase db){
        // SQLite compares column names without regard to case, so tariffId and TariffId would be
        // the same name and this CREATE would fail with a duplicate column error. The trailing
        // underscore is what keeps TariffId_ a separate column, and every insert and query must
        // spell it that way.
        db.execSQL( "CREATE TABLE Automatic_BranchTariff ( _id  INTEGER PRIMARY KEY " +
                        "AUTOINCREMENT, edcidLogin   TEXT DEFAULT '', tariffId TEXT DEFAULT '', BranchId    TEXT DEFAULT '', TariffId_ TEXT DEFAULT '')"
                );
    }

    private void newTableTariffAKWaterhaul(SQLiteDatabase db){
        // Only this table and Tariffs_AK_Ports use IF NOT EXISTS. Running either against a
        // database that already has the table does nothing, while every other helper here throws
        // SQLiteException when its table exists. The column is _Values, with an underscore,
        // because VALUES is a reserved SQL word.
        db.execSQL("CREATE TABLE IF NOT EXISTS Tariffs_AK_Waterhaul" +
                "(_id   INTEGER PRIMARY KEY AUTOINCREMENT," +
                " edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                " TariffType TEXT DEFAULT ''," +
                "RateCycle INTEGER DEFAULT ''," +
                "City TEXT DEFAULT ''," +
                "FromWeight INTEGER DEFAULT ''," +
                "ToWeight INTEGER DEFAULT ''," +
                "_Values TEXT DEFAULT '')");
    }

    private void newTableTariffAKPorts(SQLiteDatabase db){
        // IF NOT EXISTS turns a repeat call into a no-op, but it also leaves an existing table
        // exactly as it was. A column added to this string never reaches a database where
        // Tariffs_AK_Ports was already created.
        db.execSQL("CREATE TABLE IF NOT EXISTS Tariffs_AK_Ports " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " edcidLogin TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                " PortName TEXT DEFAULT ''," +
                "IsAlaska INTEGER DEFAULT 0," +
                "PortZip TEXT DEFAULT '')");
    }

    private void newTableDamageLocation(SQLiteDatabase db){
        // _id is the row key and ID is a separate text column. The leading underscore is what
        // makes them distinct, since SQLite ignores case in names. The same holds for _id and Id
        // in the tariff tables.
        db.execSQL("CREATE TABLE DamageLocation(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " edcidLogin  TEXT DEFAULT ''," +
                " ID             TEXT DEFAULT ''," +
                "name         TEXT DEFAULT ''," +
                "damageLocationCode     TEXT DEFAULT ''," +
                "damageLocationOrder         TEXT DEFAULT ''," +
                "e         TEXT DEFAULT ''," +
                "d         TEXT DEFAULT ''" +
                ")");
    }

    private void newTableItemsCondition(SQLiteDatabase db){
        db.execSQL("CREATE TABLE ItemsCondition(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " edcidLogin  TEXT DEFAULT ''," +
                " ID             TEXT DEFAULT ''," +
                "name         TEXT DEFAULT ''," +
                "conditionCode     TEXT DEFAULT ''," +
                "conditionOrder         TEXT DEFAULT ''," +
                "e         TEXT DEFAULT ''," +
                "d         TEXT DEFAULT ''" +
                ")");
    }

     private void newTableInventoryColor(SQLiteDatabase db){
        // The table is named Colors, not after the method, and queries must use Colors.
        db.execSQL("CREATE TABLE Colors (" +
                "_id  INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "ID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "colorCode TEXT DEFAULT ''," +
                "colorOrder TEXT DEFAULT ''," +
                "e TEXT DEFAULT ''," +
                "d TEXT DEFAULT ''" +
                ")");
    }



    private void newTableInventorySignature(SQLiteDatabase db){
        // The table created is InventorySignatureFinal. Queries must use that full name.
        db.execSQL("CREATE TABLE InventorySignatureFinal(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "initials TEXT DEFAULT ''," +
                "note TEXT DEFAULT ''," +
                "signatureName TEXT DEFAULT ''," +
                "signature TEXT DEFAULT '')");
    }

    private void newTableInventoryRoomInformation(SQLiteDatabase db){
        db.execSQL("CREATE TABLE InventoryRoomInformation(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomdId TEXT DEFAULT ''," +
                "alias TEXT DEFAULT ''," +
                "name TEXT DEFAULT '')");
    }

    private void newTableInventoryJobPreferences(SQLiteDatabase db){
        db.execSQL("CREATE TABLE InventoryJobPreferences(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "initialColor TEXT DEFAULT ''," +
                "lastLot TEXT DEFAULT ''," +
                "lastSticker INTEGER DEFAULT 0," +
                "lastColor TEXT DEFAULT '')");
    }

}
