package com.zalvevel.movecoordinator.model;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper for the app's local database. The schema exists only as SQL text. Any query
 * naming a table or column must match the names here exactly as spelled, though SQLite ignores
 * their letter case.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    /**
     * Builds every table of the local store in one pass, one execSQL per table. An error stops the
     * pass at that statement and leaves the tables made so far, unless the caller holds a
     * transaction. Plain CREATE TABLE throws if the table already exists. Only the statements
     * written with IF NOT EXISTS can be run a second time.
     */
    private void createTables(SQLiteDatabase db){
        // Every INTEGER or REAL column declared DEFAULT '' stores a plain empty text value when an
        // insert leaves it out, because '' has no numeric form and SQLite affinity keeps it as
        // TEXT. Such a row does not match IsDashboardUser = 0, and typeof() reports 'text' for it.
        // The later flags here default to 0 and do match.
        db.execSQL("CREATE TABLE Login (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "username TEXT DEFAULT ''," +
                "firstname TEXT DEFAULT ''," +
                "lastname TEXT DEFAULT ''," +
                "lastAccess TEXT DEFAULT ''," +
                "confirmedPassword INTEGER DEFAULT ''," +
                "token TEXT DEFAULT ''," +
                "tokenCreatedOn TEXT DEFAULT ''," +
                " jid TEXT DEFAULT ''," +
                "coordinatorType TEXT DEFAULT ''," +
                "IsDashboardUser INTEGER DEFAULT '',"+
                "IsWarehouseUser INTEGER DEFAULT '',"+
                "IsAcceptanceUser INTEGER DEFAULT 0,"+
                "IsSurveyUser INTEGER DEFAULT 0,"+
                "IsInventoryUser INTEGER DEFAULT 0,"+
                "IsCrewUser INTEGER DEFAULT 0,"+
                "MapQuestKey TEXT DEFAULT ''," +
                "CubeSheetLegalDisclaimer TEXT DEFAULT ''," +
                "AllowEditSurvey TEXT DEFAULT ''," +
                "CfInItems INTEGER DEFAULT 0," +
                "MinimuWight INTEGER DEFAULT 0," +
                "SplitLaborHours INTEGER DEFAULT 0," +
                "movestaruser TEXT DEFAULT ''," +
                "CompanyName TEXT DEFAULT ''," +
                "CompanyId TEXT DEFAULT ''," +
                "CompanyAddress TEXT DEFAULT ''," +
                "CompanyPhone TEXT DEFAULT ''," +
                "CompanyEmail TEXT DEFAULT ''," +
                "CompanyFax TEXT DEFAULT ''," +
                "IACSMobileID TEXT DEFAULT ''," +
                "deviceId TEXT DEFAULT ''," +
                "gogistixDeviceLicenseId TEXT DEFAULT '')");

        // SQLite checks this FOREIGN KEY only while foreign-key enforcement is on for the
        // connection, and nothing in this method turns it on. Without it, any loginId is accepted.
        // The link targets the text column id, not _id.
        db.execSQL("CREATE TABLE DeviceParameter (_id INTEGER PRIMARY KEY AUTOINCREMENT,loginId TEXT DEFAULT '',"+
                "fcmToken TEXT DEFAULT '',FOREIGN KEY (loginId) REFERENCES Login(id))");
        db.execSQL("CREATE TABLE HistoryOffers (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "isShortfuse INTEGER DEFAULT 0," +
                "isStandard INTEGER DEFAULT 0)");
        // id is the text key that the child tables reference, not _id. deleted and received
        // default to ''. isMilitary is TEXT.
        db.execSQL("CREATE TABLE Shipments (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id TEXT DEFAULT ''," +
                "timeStamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "branchId TEXT DEFAULT ''," +
                "branch TEXT DEFAULT ''," +
                "code TEXT DEFAULT ''," +
                "company TEXT DEFAULT ''," +
                "firstName TEXT DEFAULT ''," +
                "lastName TEXT DEFAULT ''," +
                "isMilitary TEXT DEFAULT ''," +
                "reference TEXT DEFAULT ''," +
                " type TEXT DEFAULT ''," +
                " scacId TEXT DEFAULT ''," +
                "scac TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "received INTEGER DEFAULT ''," +
                "militaryRank TEXT DEFAULT '')");
        // shipmentId links to Shipments.id by text. DateTypeOrder and Deleted default to '', which
        // stays text in their INTEGER columns.
        db.execSQL("CREATE TABLE Dates (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "shipmentId TEXT DEFAULT ''," +
                "DateTypeId TEXT DEFAULT ''," +
                "DateType TEXT DEFAULT ''," +
                "DateTypeOrder INTEGER DEFAULT ''," +
                "Date TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT ''," +
                "FOREIGN KEY (shipmentId) REFERENCES Shipments(id))");
        // Same shipment link as Dates. LocationTypeOrder and Deleted default to '' as text.
        db.execSQL("CREATE TABLE Locations (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "shipmentId TEXT DEFAULT ''," +
                "LocationTypeId TEXT DEFAULT ''," +
                "LocationType TEXT DEFAULT ''," +
                "LocationTypeOrder INTEGER DEFAULT ''," +
                "Address1 TEXT DEFAULT ''," +
                "Address2 TEXT DEFAULT ''," +
                "Zipcode TEXT DEFAULT ''," +
                "City TEXT DEFAULT ''," +
                "Region TEXT DEFAULT ''," +
                "Country TEXT DEFAULT ''," +
                " ModifiedOn TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT ''," +
                "FOREIGN KEY (shipmentId) REFERENCES Shipments(id))");
        // The trailing underscore lets Order_ be a bare column name. ORDER is a reserved word in
        // SQL and would need quoting.
        db.execSQL("CREATE TABLE TaskType (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "Name TEXT DEFAULT ''," +
                "Order_ INTEGER DEFAULT ''," +
                "Deleted INTEGER DEFAULT '')");
        // The TaskType columns here are a stored copy, with no trigger or view behind them. They
        // keep the values they were written with when the TaskType row changes. TaskTypeDeleted is
        // TEXT, while Deleted is INTEGER.
        db.execSQL("CREATE TABLE Tasks (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "shipmentId TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "TaskTypeId TEXT DEFAULT ''," +
                "TaskTypeTimestamp TEXT DEFAULT ''," +
                "TaskTypeModifiedOn TEXT DEFAULT ''," +
                "TaskType TEXT DEFAULT ''," +
                "TaskTypeOrder INTEGER DEFAULT ''," +
                "TaskTypeDeleted TEXT DEFAULT ''," +
                "IsCoordinatorTask INTEGER DEFAULT ''," +
                "Task TEXT DEFAULT ''," +
                "Completed INTEGER DEFAULT ''," +
                "CompleteOn TEXT DEFAULT ''," +
                "Explanation TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT ''," +
                "from_ TEXT DEFAULT ''," +
                "FOREIGN KEY (shipmentId) REFERENCES Shipments(id)," +
                "FOREIGN KEY (TaskTypeId) REFERENCES TaskType(Id))");
        // from_ avoids the reserved word FROM. Other tables such as ChatHistory, Filters and the
        // catalog tables spell the same idea _from, so each query must use the spelling of its own
        // table.
        db.execSQL("CREATE TABLE Notes (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "shipmentId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "subject TEXT DEFAULT ''," +
                "date TEXT DEFAULT ''," +
                "note TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "modifiedBy TEXT DEFAULT ''," +
                "from_ TEXT DEFAULT ''," +
                "FOREIGN KEY (shipmentId) REFERENCES Shipments(id))");
        // isDownload and deleted default to ''. The Document column is TEXT.
        db.execSQL("CREATE TABLE Documents (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "shipmentId TEXT DEFAULT ''," +
                "filename TEXT DEFAULT ''," +
                "description TEXT DEFAULT ''," +
                "date TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "modifiedBy TEXT DEFAULT ''," +
                "Document TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "isDownload INTEGER DEFAULT ''," +
                "FOREIGN KEY (shipmentId) REFERENCES Shipments(id))");
        // Weight has INTEGER affinity and defaults to ''. A fractional weight is still kept as
        // REAL.
        db.execSQL("CREATE TABLE Weights (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "shipmentId TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "WeightTypeId TEXT DEFAULT ''," +
                "WeightType TEXT DEFAULT ''," +
                "WeightTypeOrder INTEGER DEFAULT ''," +
                "Weight INTEGER DEFAULT ''," +
                "Deleted INTEGER DEFAULT ''," +
                "FOREIGN KEY (shipmentId) REFERENCES Shipments(id))");
        // StatusTypeOrder and Deleted default to '' as text.
        db.execSQL("CREATE TABLE Statuses (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "shipmentId TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "StatusTypeId TEXT DEFAULT ''," +
                "StatusType TEXT DEFAULT ''," +
                "StatusTypeOrder INTEGER DEFAULT ''," +
                "Date TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT ''," +
                "FOREIGN KEY (shipmentId) REFERENCES Shipments(id))");
        // JID is TEXT. Its name matches Login's jid, since SQLite ignores case.
        db.execSQL("CREATE TABLE MyInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "shipmentId TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "ContactTypeId TEXT DEFAULT ''," +
                "ContactType TEXT DEFAULT ''," +
                "ContactTypeOrder INTEGER DEFAULT ''," +
                "ContactInformation TEXT DEFAULT ''," +
                "JID TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT ''," +
                "FOREIGN KEY (shipmentId) REFERENCES Shipments(id))");
        // This table spells the column _from, not from_ as in Tasks and Notes. read is an INTEGER
        // flag that defaults to '', so unread checks against 0 miss rows that never set it.
        db.execSQL("CREATE TABLE ChatHistory (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "messageId TEXT DEFAULT ''," +
                "message TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "_from TEXT DEFAULT ''," +
                "jidShipper TEXT DEFAULT ''," +
                "read INTEGER DEFAULT ''," +
                "thread TEXT DEFAULT ''," +
                "subject TEXT DEFAULT '')");
        db.execSQL("CREATE TABLE SynchronizeChat (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "shipmentId TEXT DEFAULT ''," +
                "lastDate TEXT  DEFAULT '')");

        db.execSQL("CREATE TABLE VersionParameters (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "loginId TEXT DEFAULT ''," +
                "versionId TEXT  DEFAULT '')");

        db.execSQL("CREATE TABLE GroupBy (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "display TEXT DEFAULT ''," +
                "value TEXT  DEFAULT ''," +
                "module TEXT  DEFAULT '')");

        // Its columns are lowercase id and type. operators references Type(id), which would also
        // match as Id because SQLite ignores case.
        db.execSQL("CREATE TABLE Type (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id TEXT DEFAULT ''," +
                "type TEXT  DEFAULT '')");

        // typeId links to Type(id), enforced only while foreign keys are switched on.
        db.execSQL("CREATE TABLE operators (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "typeId TEXT  DEFAULT ''," +
                "operator TEXT  DEFAULT ''," +
                "FOREIGN KEY (typeId) REFERENCES Type(id))");

        db.execSQL("CREATE TABLE Fields (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "type TEXT  DEFAULT ''," +
                "value TEXT  DEFAULT ''," +
                "display TEXT  DEFAULT ''," +
                "module TEXT  DEFAULT '')");


        // fieldId links to Fields(Id) by text.
        db.execSQL("CREATE TABLE FieldsValues (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "fieldId TEXT DEFAULT ''," +
                "value TEXT DEFAULT ''," +
                "FOREIGN KEY (fieldId) REFERENCES Fields(Id))");

        // VALUES is a reserved word, so the table needs the leading underscore to be named without
        // quotes. _order is TEXT and sorts by characters: '10' before '2'.
        db.execSQL("CREATE TABLE _Values (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "displayName TEXT DEFAULT ''," +
                "displayTotal TEXT DEFAULT ''," +
                "value TEXT DEFAULT ''," +
                "type TEXT DEFAULT ''," +
                "module TEXT DEFAULT ''," +
                "_order TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE Filters (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "name TEXT DEFAULT '',"+
                "module TEXT DEFAULT ''," +
                "_from TEXT DEFAULT ''," +
                "status TEXT DEFAULT '')");

        // filterId links to Filters(Id). The row key here is a lowercase id.
        db.execSQL("CREATE TABLE FiltersChild (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id TEXT DEFAULT ''," +
                "filterId TEXT DEFAULT ''," +
                "field TEXT DEFAULT ''," +
                "type TEXT DEFAULT ''," +
                "op TEXT DEFAULT ''," +
                "value TEXT DEFAULT ''," +
                "status TEXT DEFAULT ''," +
                "FOREIGN KEY (filterId) REFERENCES Filters(Id))");


        db.execSQL("CREATE TABLE Coordinators (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT '',"+
                "modifiedOn TEXT DEFAULT ''," +
                "fullname TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT '')");


        // No foreign key is declared, so shipmentId and coordinatorId are plain text. Deleted
        // starts at 0.
        db.execSQL("CREATE TABLE ShipmentsCoordinators (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "shipmentId TEXT DEFAULT ''," +
                "coordinatorId TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "FullName TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT 0)");

        // Deleted defaults to '' here but to 0 in ShipmentsCoordinators, so a Deleted = 0 filter
        // matches unset rows in one table and not the other.
        db.execSQL("CREATE TABLE TaskCoordinator (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "TaskId TEXT DEFAULT ''," +
                "coordinatorId TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "FullName TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT '')");

        // MODULO DE WAREHOUSE
        db.execSQL("CREATE TABLE WarehouseUnits (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "parent TEXT DEFAULT ''," +
                "capacity INTEGER DEFAULT '')");

        // The weight and count columns have INTEGER affinity. A fractional weight such as 10.5 is
        // still kept as the REAL 10.5, and only whole values such as 10.0 are stored as integers.
        db.execSQL("CREATE TABLE WarehouseStorage (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "NumDays INTEGER DEFAULT ''," +
                "PiecesQty INTEGER DEFAULT ''," +
                "Grosswt INTEGER DEFAULT ''," +
                "TareWt INTEGER DEFAULT ''," +
                "NetWt INTEGER DEFAULT ''," +
                "Notes TEXT DEFAULT ''," +
                "TransactionType TEXT DEFAULT ''," +
                "Date TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT '')");


        // warehouseServiceId links to WarehouseStorage(Id). IsDomestic and BookedWeight default to
        // '', which stays text.
        db.execSQL("CREATE TABLE WSShipments (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "warehouseServiceId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "FullName TEXT DEFAULT ''," +
                "Reference TEXT DEFAULT ''," +
                "BookedWeight INTEGER DEFAULT ''," +
                "PickupAddress1 TEXT DEFAULT ''," +
                "PickupAddress2 TEXT DEFAULT ''," +
                "DeliveryAddress1 TEXT DEFAULT ''," +
                "DeliveryAddress2 TEXT DEFAULT ''," +
                "PickupCity TEXT DEFAULT ''," +
                "DeliveryCity TEXT DEFAULT ''," +
                "PickupCounty TEXT DEFAULT ''," +
                "DeliveryCounty TEXT DEFAULT ''," +
                "PickupCountry TEXT DEFAULT ''," +
                "DeliveryCountry TEXT DEFAULT ''," +
                "pickupZip TEXT DEFAULT ''," +
                "pickupState TEXT DEFAULT ''," +
                "deliveryZip TEXT DEFAULT ''," +
                "deliveryState TEXT DEFAULT ''," +
                "codeOfService TEXT DEFAULT ''," +
                "type TEXT DEFAULT ''," +
                "IsDomestic INTEGER DEFAULT ''," +
                "FOREIGN KEY (warehouseServiceId) REFERENCES WarehouseStorage(Id))");

        // warehouseStorageId links to WarehouseStorage(Id). It holds the same level columns as
        // Rows, including capacity.
        db.execSQL("CREATE TABLE WSWarehouse (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "warehouseStorageId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "parent TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "capacity INTEGER DEFAULT ''," +
                "FOREIGN KEY (warehouseStorageId) REFERENCES WarehouseStorage(Id))");

        // shipmentId here points to WSShipments(Id), not to Shipments(id) as the same column name
        // does in the shipment tables above.
        db.execSQL("CREATE TABLE WSShipment_Pieces (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "shipmentId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "ItemNum TEXT DEFAULT ''," +
                "ItemDescription TEXT DEFAULT ''," +
                "ItemCondition TEXT DEFAULT ''," +
                "SealNum TEXT DEFAULT ''," +
                "VaultNum TEXT DEFAULT ''," +
                "GrossWt INTEGER DEFAULT ''," +
                "TareWt INTEGER DEFAULT ''," +
                "NetWt INTEGER DEFAULT ''," +
                "Dimensions TEXT DEFAULT ''," +
                "Cube INTEGER DEFAULT ''," +
                "Deleted INTEGER DEFAULT ''," +
                "FOREIGN KEY (shipmentId) REFERENCES WSShipments(Id))");

        // shipmentPiecesId links to WSShipment_Pieces(Id).
        db.execSQL("CREATE TABLE WSS_P_RowType (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "shipmentPiecesId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT ''," +
                "FOREIGN KEY (shipmentPiecesId) REFERENCES WSShipment_Pieces(Id))");


        // storageId links to WarehouseStorage(Id), and the WSD_ tables below hang off this table's
        // Id.
        db.execSQL("CREATE TABLE WSDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "storageId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "action TEXT DEFAULT ''," +
                "transactionType TEXT DEFAULT ''," +
                "FOREIGN KEY (storageId) REFERENCES WarehouseStorage(Id))");

        // detailId links to WSDetail(Id). capacity defaults to '' as text.
        db.execSQL("CREATE TABLE WSD_Row (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "detailId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "parent TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "capacity INTEGER DEFAULT ''," +
                "action TEXT DEFAULT ''," +
                "transactionType TEXT DEFAULT ''," +
                "FOREIGN KEY (detailId) REFERENCES WSDetail(Id))");

        // grossWt and tareWt appear in the opposite order from WSShipment_Pieces. cube is REAL
        // here, while Cube there is INTEGER. A positional copy between the two would swap the
        // weights.
        db.execSQL("CREATE TABLE WSD_ShipmentPiece (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "detailId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "itemNum TEXT DEFAULT ''," +
                "itemDescription TEXT DEFAULT ''," +
                "itemCondition TEXT DEFAULT ''," +
                "sealNum TEXT DEFAULT ''," +
                "vaultNum TEXT DEFAULT ''," +
                "tareWt INTEGER DEFAULT ''," +
                "grossWt INTEGER DEFAULT ''," +
                "netWt INTEGER DEFAULT ''," +
                "dimensions TEXT DEFAULT ''," +
                "cube REAL DEFAULT ''," +
                "action TEXT DEFAULT ''," +
                "sent INTEGER DEFAULT ''," +
                "transactionType TEXT DEFAULT ''," +
                "FOREIGN KEY (detailId) REFERENCES WSDetail(Id))");

        // shipmentPriceId links to WSD_ShipmentPiece(Id) by text.
        db.execSQL("CREATE TABLE WSD_SP_RowType (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "shipmentPriceId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT ''," +
                "FOREIGN KEY (shipmentPriceId) REFERENCES WSD_ShipmentPiece(Id))");

        db.execSQL("CREATE TABLE CatalogRowTypes (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT '')");

        db.execSQL("CREATE TABLE CatalogStorageTypes (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT '')");

        // warehouseServiceId links to WarehouseStorage(Id), like WSShipments.
        db.execSQL("CREATE TABLE WSStorageType (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "warehouseServiceId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "FOREIGN KEY (warehouseServiceId) REFERENCES WarehouseStorage(Id))");

        db.execSQL("CREATE TABLE CatalogWarehouseLabels (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "WarehouseAlias TEXT DEFAULT '')");

        // parent is plain text with no foreign key, and there is no capacity column. Capacity
        // appears only at the Rows and Tiers levels.
        db.execSQL("CREATE TABLE Warehouse (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "parent TEXT DEFAULT '')");

        // Same columns as Warehouse, with no capacity.
        db.execSQL("CREATE TABLE Bays (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "parent TEXT DEFAULT '')");

        // Same as Bays plus capacity, which defaults to ''.
        db.execSQL("CREATE TABLE Rows (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "parent TEXT DEFAULT ''," +
                "capacity INTEGER DEFAULT '')");

        // Same columns as Rows, including capacity.
        db.execSQL("CREATE TABLE Tiers (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "parent TEXT DEFAULT ''," +
                "capacity INTEGER DEFAULT '')");

        // WSD_Warehouse, WSD_Bay and WSD_Tier share one column list, and each links by detailId to
        // WSDetail(Id).
        db.execSQL("CREATE TABLE WSD_Warehouse (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "detailId TEXT DEFAULT ''," +

                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "parent TEXT DEFAULT ''," +
                "action TEXT DEFAULT ''," +
                "transactionType TEXT DEFAULT ''," +
                "FOREIGN KEY (detailId) REFERENCES WSDetail(Id))");
        db.execSQL("CREATE TABLE WSD_Bay (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "detailId TEXT DEFAULT ''," +

                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "parent TEXT DEFAULT ''," +
                "action TEXT DEFAULT ''," +
                "transactionType TEXT DEFAULT ''," +
                "FOREIGN KEY (detailId) REFERENCES WSDetail(Id))");
        // Same columns as WSD_Warehouse and WSD_Bay. There is no capacity column here, even though
        // Tiers has one, so a copy from Tiers must leave it out.
        db.execSQL("CREATE TABLE WSD_Tier (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Id TEXT DEFAULT ''," +
                "detailId TEXT DEFAULT ''," +

                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT ''," +
                "parent TEXT DEFAULT ''," +
                "action TEXT DEFAULT ''," +
                "transactionType TEXT DEFAULT ''," +
                "FOREIGN KEY (detailId) REFERENCES WSDetail(Id))");


       //TABLAS TEMPORALES
        db.execSQL("CREATE TABLE TWSD_Bay (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                 "Id TEXT DEFAULT ''," +
                  "detailId TEXT DEFAULT ''," +
                  "name TEXT DEFAULT ''," +
                  "parent TEXT DEFAULT ''," +
                  "action TEXT DEFAULT '')");
          // Despite the heading, these are ordinary tables, not CREATE TEMP tables. They live in
          // the database file and their rows persist across restarts until deleted. They keep only
          // Id, detailId, name, parent and action, plus capacity for rows.
          db.execSQL("CREATE TABLE TWSD_Row (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Id TEXT DEFAULT ''," +
                    "detailId TEXT DEFAULT ''," +

                    "name TEXT DEFAULT ''," +
                    "parent TEXT DEFAULT ''," +
                    "capacity INTEGER DEFAULT ''," +
                    "action TEXT DEFAULT '')");


          // Same columns as TWSD_Bay, with no capacity, and an ordinary persistent table like the
          // other TWSD_ tables.
          db.execSQL("CREATE TABLE TWSD_Tier (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                       "Id TEXT DEFAULT ''," +
                       "detailId TEXT DEFAULT ''," +
                       "name TEXT DEFAULT ''," +
                       "parent TEXT DEFAULT ''," +
                       "action TEXT DEFAULT '')");

        // _Order is INTEGER and sorts numerically. Deleted and the Available... flags start at 0,
        // unlike the '' defaults in the shipment tables.
        db.execSQL("CREATE TABLE DocumentTemplate ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT ''," + "Timestamp TEXT DEFAULT '',"
                + "ModifiedOn TEXT DEFAULT '',"
                + "Name TEXT DEFAULT '',"
                + "_Order INTEGER DEFAULT 0,"
                + "Deleted INTEGER DEFAULT 0,"
                + "AvailableMovestarMobile INTEGER DEFAULT 0,"
                + "AvailableSurvey INTEGER DEFAULT 0,"
                + "AvailableInventory INTEGER DEFAULT 0,"
                + "AvailableWarehouse INTEGER DEFAULT 0,"
                + "ShipmentType TEXT DEFAULT '',"
                + "FileFormat TEXT DEFAULT '')");

        // isIgnore and isSnooze are INTEGER flags starting at 0. snooze, data and OfferDate are
        // TEXT.
        db.execSQL("CREATE TABLE StandardAndShortfuse ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT ''," + "create_datestamp TEXT DEFAULT '',"
                + "new_datestamp TEXT DEFAULT '',"
                + "snooze TEXT DEFAULT '',"
                + "isIgnore INTEGER DEFAULT 0," + "isSnooze INTEGER DEFAULT 0,"
                + "data TEXT DEFAULT '', OfferDate TEXT DEFAULT '' )");

        // _order is INTEGER, so modules sort numerically. viewed starts at 0.
        db.execSQL("CREATE TABLE Module (_id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "module TEXT DEFAULT ''," +
                "icon_enable TEXT DEFAULT ''," +
                "icon_disable TEXT DEFAULT ''," +
                "viewed INTEGER DEFAULT 0,"+
                "_order INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE InitialSignature (_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT '',"+
                "signature TEXT DEFAULT '',"+
                "nameSignature TEXT DEFAULT '')");
        // The zip columns are TEXT, so leading zeros are kept. miles and the progear columns are
        // INTEGER, and the coordinate and discount columns are REAL, all defaulting to ''. A job
        // saved without coordinates holds empty text, not 0.0, in pickupX to deliveryY.
        db.execSQL("CREATE TABLE Jobs (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "ID TEXT DEFAULT '' ,"+
                "edcidLogin TEXT DEFAULT '' ,"+
                "EDCID TEXT DEFAULT '' ,"+
                "reference TEXT DEFAULT '' ,"+
                "scac TEXT DEFAULT '' ,"+
                "name TEXT DEFAULT ''," +
                "FirstName TEXT DEFAULT ''," +
                "LastName TEXT DEFAULT ''," +
                "date TEXT DEFAULT ''," +
                "packDate TEXT DEFAULT '',"+
                "pickUpDate TEXT DEFAULT ''," +
                "deliveryDate TEXT DEFAULT ''," +
                "packDateTo TEXT DEFAULT '',"+
                "pickUpDateTo TEXT DEFAULT '',"+
                "deliveryDateTo TEXT DEFAULT '',"+
                "shipmentType TEXT DEFAULT ''," +
                "mail TEXT DEFAULT ''," +
                "phone TEXT DEFAULT ''," +
                "cellphone TEXT DEFAULT ''," +
                "pickUpAddress TEXT DEFAULT ''," +
                "deliveryAddress TEXT DEFAULT ''," +
                "pickUpAddress1 TEXT DEFAULT ''," +
                "deliveryAddress1 TEXT DEFAULT ''," +
                "pickUpCity TEXT DEFAULT ''," +
                "deliveryCity TEXT DEFAULT ''," +
                "pickUpCounty TEXT DEFAULT ''," +
                "deliveryCounty TEXT DEFAULT ''," +
                "pickUpCountry TEXT DEFAULT ''," +
                "deliveryCountry TEXT DEFAULT ''," +
                "note TEXT DEFAULT ''," +
                "scheduledDate TEXT DEFAULT ''," +
                "scheduledTo TEXT DEFAULT ''," +
                "pickupX REAL DEFAULT ''," +
                "pickupY REAL DEFAULT ''," +
                "deliveryX REAL DEFAULT ''," +
                "deliveryY REAL DEFAULT ''," +
                "status TEXT DEFAULT ''," +
                "pickUpZipCode TEXT DEFAULT ''," +
                "deliveryZipCode TEXT DEFAULT ''," +
                "pickUpState TEXT DEFAULT ''," +
                "deliveryState TEXT DEFAULT ''," +
                "additionalPickupAddress TEXT DEFAULT ''," +
                "additionalPickupCity TEXT DEFAULT ''," +
                "additionalPickupCounty TEXT DEFAULT ''," +
                "additionalPickupZip TEXT DEFAULT ''," +
                "additionalPickupState TEXT DEFAULT ''," +
                "additionalPickupCountry TEXT DEFAULT ''," +
                "additionalDeliveryAddress TEXT DEFAULT ''," +
                "additionalDeliveryCity TEXT DEFAULT ''," +
                "additionalDeliveryCounty TEXT DEFAULT ''," +
                "additionalDeliveryZip TEXT DEFAULT ''," +
                "additionalDeliveryState TEXT DEFAULT ''," +
                "additionalDeliveryCountry TEXT DEFAULT ''," +
                "OAZip TEXT DEFAULT ''," +
                "OriginAgent TEXT DEFAULT ''," +
                "OriginAgentAddress TEXT DEFAULT ''," +
                "OringAgentPhone TEXT DEFAULT ''," +
                "OringAgentEmail TEXT DEFAULT ''," +
                "DAZip TEXT DEFAULT ''," +
                "DestinationAgent TEXT DEFAULT ''," +
                "DestinationAgentAddress TEXT DEFAULT ''," +
                "DestinationAgentPhone TEXT DEFAULT ''," +
                "BookingAgent TEXT DEFAULT ''," +
                "BookingAddress TEXT DEFAULT ''," +
                "BookingPhone TEXT DEFAULT ''," +
                "BookingEmail TEXT DEFAULT ''," +
                "lineHaulDiscount REAL DEFAULT ''," +
                "sitDiscount REAL DEFAULT ''," +
                "storageRequerid TEXT DEFAULT ''," +
                "branch TEXT DEFAULT ''," +
                "miles INTEGER DEFAULT ''," +
                "omiles INTEGER DEFAULT ''," +
                "dmiles INTEGER DEFAULT ''," +
                "progear INTEGER DEFAULT ''," +
                "sprogear INTEGER DEFAULT ''," +
                "isMoveForHunger INTEGER DEFAULT 0," +
                "boxesMoveforHunger INTEGER DEFAULT 0," +
                "sentBoxes INTEGER DEFAULT 0," +
                "shipmentIdMovestar TEXT DEFAULT ''," +
                "isSurvey TEXT DEFAULT ''," +
                "isInventory TEXT DEFAULT ''," +
                "isRepair TEXT DEFAULT ''," +
                "inCalendar TEXT DEFAULT ''," +
                "hasSignature TEXT DEFAULT ''," +
                "signature TEXT DEFAULT ''," +
                "edit TEXT DEFAULT ''," +
                " archiveQueue INTEGER DEFAULT 0," +
                "source TEXT DEFAULT ''," +
                "downloadInformation INTEGER DEFAULT 0," +
                "referral TEXT DEFAULT ''," +
                "referralDetail TEXT DEFAULT ''," +
                "inventoryId TEXT DEFAULT ''," +
                " isISO INTEGER DEFAULT 0," +
                " movestarShipmentId TEXT DEFAULT ''," +
                " OriginGBLOC TEXT DEFAULT ''," +
                " DestinationGBLOC TEXT DEFAULT ''," +
                " Rank TEXT DEFAULT ''," +
                " NetWeight REAL DEFAULT 0 )");
        // eventId, reminderId and reminder are INTEGER and default to ''. CalendarEvents keeps
        // eventId as TEXT and defaults its reminders to 0.
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "EDCID TEXT DEFAULT ''," +
                "eventId INTEGER DEFAULT ''," +
                "event TEXT DEFAULT ''," +
                "description TEXT DEFAULT ''," +
                "scheduledDate TEXT DEFAULT ''," +
                "scheduledTo TEXT DEFAULT ''," +
                "reminderId INTEGER DEFAULT ''," +
                "reminder INTEGER DEFAULT '')");
        // lat and lon are stored as TEXT. Ordering or bounding-box filters on them compare
        // characters unless they are cast to REAL.
        db.execSQL("CREATE TABLE ZipCode (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "zipCode TEXT DEFAULT ''," +
                "city TEXT DEFAULT ''," +
                "county TEXT DEFAULT ''," +
                "state TEXT DEFAULT ''," +
                "lat TEXT DEFAULT ''," +
                "lon TEXT DEFAULT '')");
        // miles is TEXT, so comparisons and ORDER BY are by characters. '100' sorts before '99',
        // and miles < 99 is true for '100'. Numeric range checks need CAST(miles AS INTEGER).
        db.execSQL("CREATE TABLE ZMiles (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "fromZip TEXT DEFAULT ''," +
                "toZip TEXT DEFAULT ''," +
                "miles TEXT DEFAULT '')");
        // Default_ carries an underscore because DEFAULT is a reserved word. It is an INTEGER flag
        // that starts at 0.
        db.execSQL("CREATE TABLE CatalogBranches (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "alias TEXT DEFAULT ''," +
                "address TEXT DEFAULT ''," +
                "phone TEXT DEFAULT ''," +
                "email TEXT DEFAULT ''," +
                "fax TEXT DEFAULT ''," +
                "Default_ INTEGER DEFAULT 0)");
        // Column names here are matched by text from any query that reads this table. Renaming
        // one, whatever its spelling, breaks every query that still uses the old name. FRVPMinimun
        // and FRVPMaximun differ from the names in AutomaticTariffs_FRVP.
        db.execSQL("CREATE TABLE Automatic_Tariff (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "TariffName TEXT DEFAULT ''," +
                "RateCycle TEXT DEFAULT ''," +
                "FuelSurcharge REAL DEFAULT 0," +
                "InsuranceSurcharge REAL DEFAULT 0," +
                "UnpackPercentage REAL DEFAULT 0," +
                "FRVPBase REAL DEFAULT 0," +
                "FRVPMinimun REAL DEFAULT 0," +
                "FRVPMaximun REAL DEFAULT 0," +
                "FRVPStorage REAL DEFAULT 0," +
                "TariffType INTEGER DEFAULT 0," +
                "LinehaulType INTEGER DEFAULT 0," +
                "isFullPack INTEGER DEFAULT 0," +
                "BasicFuelSurcharge INTEGER DEFAULT 0," +
                "MinWeight REAL DEFAULT 0," +
                "FuelSurchargeValue REAL DEFAULT 0," +
                "MilesShuttleFactor INTEGER DEFAULT 0," +
                "DestinationShuttleFactor REAL DEFAULT 0," +
                "intrastateDescription INTEGER DEFAULT 0," +
                "DeclareValueCalculated INTEGER DEFAULT 0,FuelBunkerFee REAL DEFAULT 0,ShowFuelSurchargePercentage INTEGER DEFAULT 0)");
        // IF NOT EXISTS makes this statement a no-op when the table already exists. The plain
        // CREATE TABLE statements throw in that case.
        db.execSQL("CREATE TABLE IF NOT EXISTS ArchiveQueue" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "_from TEXT DEFAULT '')");


        //ROOMINFORMACTION
        db.execSQL("CREATE TABLE CatalogAreas (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "ID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "roomOrder TEXT DEFAULT ''," +
                "e TEXT DEFAULT ''," +
                "d TEXT DEFAULT ''," +
                "_from TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE RoomInformation"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomdId TEXT DEFAULT ''," +
                "alias TEXT DEFAULT ''," +
                "name TEXT DEFAULT '')");

        // Same column list as CatalogItem. cubicFeet is REAL, while isBulky and the module flags
        // are TEXT.
        db.execSQL("CREATE TABLE CatalogCartons (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "ID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "cubicFeet REAL DEFAULT 0," +
                "isBulky TEXT DEFAULT ''," +
                "isSurvey TEXT DEFAULT ''," +
                "isInventory TEXT DEFAULT ''," +
                "isRepair TEXT DEFAULT ''," +
                "e TEXT DEFAULT ''," +
                "d TEXT DEFAULT ''," +
                "_from TEXT DEFAULT '')");

        // Same columns as CatalogCartons.
        db.execSQL("CREATE TABLE CatalogItem (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "ID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "cubicFeet REAL DEFAULT 0," +
                "isBulky TEXT DEFAULT ''," +
                "isSurvey TEXT DEFAULT ''," +
                "isInventory TEXT DEFAULT ''," +
                "isRepair TEXT DEFAULT ''," +
                "e TEXT DEFAULT ''," +
                "d TEXT DEFAULT ''," +
                "_from TEXT DEFAULT '')");

        // readed is a TEXT flag. Queries use that spelling.
        db.execSQL("CREATE TABLE CatalogsFavoriteItems (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "itemEdcid TEXT DEFAULT ''," +
                "roomEdcid TEXT DEFAULT ''," +
                "readed TEXT DEFAULT '')");

        // count starts at 0, and visible and editEachItem are TEXT flags.
        db.execSQL("CREATE TABLE Item("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "count INTEGER DEFAULT 0," +
                "visible TEXT DEFAULT ''," +
                "editEachItem TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE Pack(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "typePack TEXT DEFAULT ''," +
                "count INTEGER DEFAULT 0," +
                "editEachItem TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE Bulky("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "count INTEGER DEFAULT 0," +
                "editEachItem TEXT DEFAULT '')");

        // weightDefault is INTEGER here but REAL in DetailsItem and DetailsItemBulky. A fractional
        // weight is still stored as REAL by affinity.
        db.execSQL("CREATE TABLE DetailsItemPack ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId INTEGER DEFAULT 0," +
                "typePackage TEXT DEFAULT ''," +
                "cubicFeet REAL DEFAULT 0," +
                "noGo TEXT DEFAULT ''," +
                "contentList TEXT DEFAULT ''," +
                "noteList TEXT DEFAULT ''," +
                "editEachItem TEXT DEFAULT ''," +
                "status TEXT DEFAULT ''," +
                "weightDefault INTEGER DEFAULT 0 )");

        // Same data as CatalogsFavoriteItems, but roomEdcid and itemEdcid come in the opposite
        // order and the flag is called selected, not readed. Copies between the two need named
        // columns.
        db.execSQL("CREATE TABLE CatalogsFavoriteItemsLocal (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "roomEdcid TEXT DEFAULT ''," +
                "itemEdcid TEXT DEFAULT ''," +
                "selected TEXT DEFAULT '')");

        // detailsItemId is INTEGER and starts at 0. The Temp and Picture tables keep the same
        // column as TEXT, and comparisons across them convert the text side to a number.
        db.execSQL("CREATE TABLE DetailsItem ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId INTEGER DEFAULT 0,"+
                "cubicFeet REAL DEFAULT 0," +
                "noGo TEXT DEFAULT ''," +
                "noteList TEXT DEFAULT ''," +
                "status TEXT DEFAULT ''," +
                "editEachItem TEXT DEFAULT '',"+
                "weightDefault REAL DEFAULT 0)");

        db.execSQL("CREATE TABLE DetailsItemBulky ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId INTEGER DEFAULT 0,"+
                "cubicFeet REAL DEFAULT 0,"+
                "noteList TEXT DEFAULT ''," +
                "noGo TEXT DEFAULT ''," +
                "lenght INTEGER DEFAULT 0,"+
                "width INTEGER DEFAULT 0,"+
                "height INTEGER DEFAULT 0,"+
                "status TEXT DEFAULT ''," +
                "editEachItem TEXT DEFAULT '',"+
                "weightDefault REAL DEFAULT 0)");

        // This table names its package column typePack, where DetailsItemPack uses typePackage.
        // Here detailsItemId is TEXT, while DetailsItemPack stores it as INTEGER. Copying rows
        // between the two needs an explicit column list. A join on detailsItemId still matches '3'
        // with 3, because the text side is turned into a number.
        db.execSQL("CREATE TABLE TempItemPack(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId TEXT DEFAULT ''," +
                "typePack TEXT DEFAULT ''," +
                "cubicFeet REAL DEFAULT 0,"+
                "noGo TEXT DEFAULT ''," +
                "contentList TEXT DEFAULT ''," +
                "noteList TEXT DEFAULT ''," +
                "editEachItem TEXT DEFAULT ''," +
                "_action TEXT DEFAULT ''," +
                "weightDefault REAL DEFAULT 0)");

        db.execSQL("CREATE TABLE PictureItemPack(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId TEXT DEFAULT ''," +
                "typePackage TEXT DEFAULT ''," +
                "correlative TEXT DEFAULT ''," +
                "pictureId TEXT DEFAULT ''," +
                "pictureName TEXT DEFAULT ''," +
                "status TEXT DEFAULT ''," +
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT '')");

        // cubicFeet is TEXT here, while DetailsItem stores it as REAL. SUM still adds
        // numeric-looking text, but ORDER BY sorts it by characters. detailsItemId is TEXT here as
        // well.
        db.execSQL("CREATE TABLE TempDetailsItem(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId TEXT DEFAULT ''," +
                "cubicFeet TEXT DEFAULT ''," +
                "noteList TEXT DEFAULT ''," +
                "noGo TEXT DEFAULT ''," +
                "editEachItem TEXT DEFAULT ''," +
                "_action TEXT DEFAULT ''," +
                "weightDefault REAL DEFAULT 0)");

        db.execSQL("CREATE TABLE PictureItem(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId TEXT DEFAULT ''," +
                "correlative TEXT DEFAULT ''," +
                "pictureId TEXT DEFAULT ''," +
                "pictureName TEXT DEFAULT ''," +
                "status TEXT DEFAULT ''," +
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT '')");

        // cubicFeet and detailsItemId are TEXT, while the dimension columns are INTEGER. Copying
        // into DetailsItemBulky turns numeric text back into numbers through that table's
        // affinity.
        db.execSQL("CREATE TABLE TempItemBulky(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId TEXT DEFAULT ''," +
                "cubicFeet TEXT DEFAULT ''," +
                "noteList TEXT DEFAULT ''," +
                "noGo TEXT DEFAULT ''," +
                "lenght INTEGER DEFAULT 0,"+
                "width INTEGER DEFAULT 0,"+
                "height INTEGER DEFAULT 0,"+
                "editEachItem TEXT DEFAULT ''," +
                "_action TEXT DEFAULT ''," +
                "weightDefault REAL DEFAULT 0)");

        db.execSQL("CREATE TABLE PictureItemBulky(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId TEXT DEFAULT ''," +
                "correlative TEXT DEFAULT ''," +
                "pictureId TEXT DEFAULT ''," +
                "pictureName TEXT DEFAULT ''," +
                "status TEXT DEFAULT ''," +
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT '')");

        // _default is TEXT and avoids the reserved word DEFAULT. id is INTEGER here, while most
        // key columns are TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS TypeItemCategory(_id "
                + "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "id INTEGER DEFAULT 0,"+
                "categoryName TEXT DEFAULT ''," +
                "_default TEXT DEFAULT '')");

        // categoryId is INTEGER, which matches TypeItemCategory.id numerically.
        db.execSQL("CREATE TABLE IF NOT EXISTS ItemCategory(_id "
                + "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "categoryId INTEGER DEFAULT 0,"+
                "typeItem TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE ContentList("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '',"
                + "content TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE NoteList ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                " note TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE AccessInfo(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "accessId TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "title TEXT DEFAULT ''," +
                "description TEXT DEFAULT ''," +
                "contentDescription TEXT DEFAULT ''," +
                "comments TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE CatalogAccess (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "ID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "description TEXT DEFAULT ''," +
                "e TEXT DEFAULT ''," +
                "d TEXT DEFAULT ''," +
                "_from TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE CatalogOthers(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "ID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "e TEXT DEFAULT ''," +
                "d TEXT DEFAULT ''," +
                "_from TEXT DEFAULT ''," +
                "type TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE Others (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "othersId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "title TEXT DEFAULT ''," +
                "comment TEXT DEFAULT ''," +
                "type TEXT DEFAULT ''," +
                "question TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE SurveyNotes (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "note TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE Additional (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "extraPickUp TEXT DEFAULT ''," +
                "extraDelivery TEXT DEFAULT '')");

        // Defaults here are 0, so typeDensity, cubicFeet and addWeight start as numbers.
        // DensityCopy gives the same columns '' instead.
        db.execSQL("CREATE TABLE Density ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "typeDensity INTEGER DEFAULT 0,"+
                "cubicFeet REAL DEFAULT 0," +
                "surveyMethod TEXT DEFAULT ''," +
                "addWeight REAL DEFAULT 0," +
                "reason TEXT DEFAULT ''," +
                "progear INTEGER DEFAULT 0," +
                "sprogear INTEGER DEFAULT 0)");

        // This table alone declares no _id. Its rows still have the hidden rowid, but a query
        // selecting _id fails here, and so does a CursorAdapter over it.
        db.execSQL("CREATE TABLE SurveyReports (" +
                "edcidLogin TEXT DEFAULT ''," +
                "reportType TEXT DEFAULT ''," +
                "width TEXT DEFAULT ''," +
                "heigth TEXT DEFAULT ''," +
                "reportFormat TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE Synchronize(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "estimateId TEXT DEFAULT '',"+
                "type TEXT DEFAULT '',"+
                "_action TEXT DEFAULT ''," +
                "status TEXT DEFAULT '')");

        // Same columns and order as AccessInfo, so INSERT ... SELECT * between the two lines up.
        db.execSQL("CREATE TABLE AccessInfoCopy(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "accessId TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "title TEXT DEFAULT ''," +
                "description TEXT DEFAULT ''," +
                "contentDescription TEXT DEFAULT ''," +
                "comments TEXT DEFAULT '')");

        // Matches Additional column for column.
        db.execSQL("CREATE TABLE AdditionalCopy (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "extraPickUp TEXT DEFAULT ''," +
                "extraDelivery TEXT DEFAULT '')");

        // Matches Bulky column for column.
        db.execSQL("CREATE TABLE BulkyCopy("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "count INTEGER DEFAULT 0," +
                "editEachItem TEXT DEFAULT '')");

        // Same columns and order as Density. typeDensity, cubicFeet and addWeight default to ''
        // here but to 0 in Density, so copy rows inserted without them hold empty text.
        db.execSQL("CREATE TABLE DensityCopy ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "typeDensity INTEGER DEFAULT '',"+
                "cubicFeet REAL DEFAULT '',"+
                "surveyMethod TEXT DEFAULT ''," +
                "addWeight REAL DEFAULT ''," +
                "reason TEXT DEFAULT ''," +
                "progear INTEGER DEFAULT 0," +
                "sprogear INTEGER DEFAULT 0)");

        // Same columns and order as DetailsItemBulky, so a positional copy lines up. weightDefault
        // has INTEGER affinity here and REAL there, and detailsItemId defaults to '' instead of 0.
        db.execSQL("CREATE TABLE DetailsItemBulkyCopy ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId INTEGER DEFAULT ''," +
                "cubicFeet REAL DEFAULT 0,"+
                "noteList TEXT DEFAULT ''," +
                "noGo TEXT DEFAULT ''," +
                "lenght INTEGER DEFAULT 0,"+
                "width INTEGER DEFAULT 0,"+
                "height INTEGER DEFAULT 0,"+
                "status TEXT DEFAULT ''," +
                "editEachItem TEXT DEFAULT ''," +
                "weightDefault INTEGER DEFAULT 0)");
        // Same columns in the same order as DetailsItem, so INSERT ... SELECT * between the two
        // lines up. weightDefault is INTEGER here: a copied 12.0 is stored as 12, while 12.5 stays
        // 12.5 as a REAL. detailsItemId defaults to '' instead of 0.
        db.execSQL("CREATE TABLE DetailsItemCopy ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId INTEGER DEFAULT ''," +
                "cubicFeet REAL DEFAULT 0," +
                "noGo TEXT DEFAULT ''," +
                "noteList TEXT DEFAULT ''," +
                "status TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT '',"+
                "weightDefault INTEGER DEFAULT 0)");

        // Matches DetailsItemPack column for column, with weightDefault INTEGER in both.
        // detailsItemId defaults to '' here and to 0 there.
        db.execSQL("CREATE TABLE DetailsItemPackCopy ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId INTEGER DEFAULT ''," +
                "typePackage TEXT DEFAULT ''," +
                "cubicFeet REAL DEFAULT 0,"+
                "noGo TEXT DEFAULT ''," +
                "contentList TEXT DEFAULT ''," +
                "noteList TEXT DEFAULT ''," +
                "editEachItem TEXT DEFAULT ''," +
                "status TEXT DEFAULT '',"+
                "weightDefault INTEGER DEFAULT 0)");



        // Matches Item column for column.
        db.execSQL("CREATE TABLE ItemCopy("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "count INTEGER DEFAULT 0," +
                "visible TEXT DEFAULT ''," +
                "editEachItem TEXT DEFAULT '')");

        // Matches SurveyNotes column for column, despite the name.
        db.execSQL("CREATE TABLE NotesCopy ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "note TEXT DEFAULT '')");

        // Matches Others column for column.
        db.execSQL("CREATE TABLE OthersCopy (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "othersId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "title TEXT DEFAULT ''," +
                "comment TEXT DEFAULT ''," +
                "type TEXT DEFAULT ''," +
                "question TEXT DEFAULT '')");

        // Matches Pack column for column.
        db.execSQL("CREATE TABLE PackCopy("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "typePack TEXT DEFAULT ''," +
                "count INTEGER DEFAULT 0," +
                "editEachItem TEXT DEFAULT '')");

        // Matches PictureItemBulky column for column.
        db.execSQL("CREATE TABLE PictureItemBulkyCopy(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId TEXT DEFAULT ''," +
                "correlative TEXT DEFAULT ''," +
                "pictureId TEXT DEFAULT ''," +
                "pictureName TEXT DEFAULT ''," +
                "status TEXT DEFAULT ''," +
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT '')");

        // Matches PictureItemPack column for column, including typePackage.
        db.execSQL("CREATE TABLE PictureItemPackCopy(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId TEXT DEFAULT ''," +
                "typePackage TEXT DEFAULT ''," +
                "correlative TEXT DEFAULT ''," +
                "pictureId TEXT DEFAULT ''," +
                "pictureName TEXT DEFAULT ''," +
                "status TEXT DEFAULT ''," +
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT '')");

        // Matches PictureItem column for column.
        db.execSQL("CREATE TABLE PictureItemCopy(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "detailsItemId TEXT DEFAULT ''," +
                "correlative TEXT DEFAULT ''," +
                "pictureId TEXT DEFAULT ''," +
                "pictureName TEXT DEFAULT ''," +
                "status TEXT DEFAULT ''," +
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT '')");

        // Matches RoomInformation column for column, including roomdId.
        db.execSQL("CREATE TABLE RoomInformationCopy(_id "+
                "INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomdId TEXT DEFAULT ''," +
                "alias TEXT DEFAULT ''," +
                "name TEXT DEFAULT '')");

        //ESTIMATES
        db.execSQL("CREATE TABLE Estimates(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "idEstimate TEXT DEFAULT ''," +
                "estimatedWeight REAL DEFAULT 0," +
                "totalCubicFeet REAL DEFAULT 0," +
                "totalPacking REAL DEFAULT 0," +
                "subTotal REAL DEFAULT 0," +
                "total REAL DEFAULT 0," +
                "taxTotal REAL DEFAULT 0," +
                "estimateType TEXT DEFAULT ''," +
                "tariffType TEXT DEFAULT ''," +
                "notes TEXT DEFAULT ''," +
                "status TEXT DEFAULT ''," +
                "sentEstimate TEXT DEFAULT ''," +
                "isBooked TEXT DEFAULT ''," +
                "correlative INTEGER DEFAULT 0" +
                ")");

        // Every numeric column here defaults to '', so a partly filled row holds empty text in the
        // missing columns. SUM() counts such text as 0.
        db.execSQL("CREATE TABLE EstimatePackingDetail ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "estimateDetailId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "quantity INTEGER DEFAULT ''," +
                "price REAL DEFAULT ''," +
                "laborPrice REAL DEFAULT ''," +
                "subTotalPacking REAL DEFAULT ''," +
                "unpackQuantity REAL DEFAULT ''," +
                "unpackLaborPrice REAL DEFAULT ''," +
                "subtotalUnpacking REAL DEFAULT ''," +
                "subtotal REAL DEFAULT ''," +
                "tax REAL DEFAULT ''," +
                "total REAL DEFAULT '')");

        // This table spells the login column edcid_login, not edcidLogin, so queries shared with
        // the other tables cannot use one name. description has REAL affinity: numeric text such
        // as '10' is stored as 10.0, while other text stays text.
        db.execSQL("CREATE TABLE EstimatedItemDetail ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcid_login TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "parentId TEXT DEFAULT ''," +
                "estimatedId TEXT DEFAULT ''," +
                "categoryId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "qtySource1 REAL DEFAULT 0," +
                "qtySource2 REAL DEFAULT 0," +
                "price REAL DEFAULT 0," +
                "subtotal REAL DEFAULT 0," +
                "tax REAL DEFAULT 0," +
                "description REAL DEFAULT 0," +
                "total REAL DEFAULT 0," +
                "isPacking INTEGER DEFAULT 0," +
                "isAutomatic TEXT DEFAULT ''," +
                "spname TEXT DEFAULT '')");

        //               INVENTORY
        db.execSQL("CREATE TABLE InventoryItemConditions (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "itemInventoryId TEXT DEFAULT ''," +
                "damage TEXT DEFAULT ''," +
                "location TEXT DEFAULT '')");

        // cubic_feet has TEXT affinity, so its default 0 is stored as the text '0', and numbers
        // written to it are stored as text. Sorting is by characters: '10' comes before '9'.
        db.execSQL("CREATE TABLE InventoryItem (" +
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
                "typeItem TEXT DEFAULT '', " +
                "bw TEXT DEFAULT 'NO',"+
                "isColorTV TEXT DEFAULT 'NO',"+
                "cd TEXT DEFAULT 'NO',"+
                "dbo TEXT DEFAULT 'NO',"+
                "mcu TEXT DEFAULT 'NO',"+
                "pb TEXT DEFAULT 'NO',"+
                "pe TEXT DEFAULT 'NO',"+
                "pp TEXT DEFAULT 'NO',"+
                "co TEXT DEFAULT 'NO',"+
                "cw TEXT DEFAULT 'NO',"+
                "serial TEXT DEFAULT ''," +
                "model TEXT DEFAULT ''," +
                "make TEXT DEFAULT ''," +
                "color_item TEXT DEFAULT ''," +
                "typeItemSelected TEXT DEFAULT ''," +
                "caliber TEXT DEFAULT ''," +
                "cubic_feet TEXT DEFAULT 0," +
                "sent INTEGER DEFAULT 0," +
                "specialistId TEXT DEFAULT ''," +
                "parentItemId TEXT DEFAULT ''," +
                "roomName TEXT DEFAULT ''," +
                "itemName TEXT DEFAULT ''," +
                "shipperNotes TEXT DEFAULT ''," +
                "driverNotes TEXT DEFAULT ''," +
                "shipperNotesOrigin TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE InventoryItemPicture (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "itemInventoryId TEXT DEFAULT ''," +
                "itemId TEXT DEFAULT ''," +
                "pictureName TEXT DEFAULT ''," +
                "sent INTEGER DEFAULT 0)");

        db.execSQL("CREATE TABLE InventoryJobPicture (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "pictureName TEXT DEFAULT ''," +
                "sent INTEGER DEFAULT 0)");

        // lastSticker starts at 0, while InventoryItem.sticker defaults to ''.
        db.execSQL("CREATE TABLE InventoryJobPreferences(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "initialColor TEXT DEFAULT ''," +
                "lastLot TEXT DEFAULT ''," +
                "lastSticker INTEGER DEFAULT 0," +
                "lastColor TEXT DEFAULT '')");

        // Same columns as RoomInformation, including roomdId.
        db.execSQL("CREATE TABLE InventoryRoomInformation"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "roomdId TEXT DEFAULT ''," +
                "alias TEXT DEFAULT ''," +
                "name TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE InventorySignatureFinal(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "initials TEXT DEFAULT ''," +
                "note TEXT DEFAULT ''," +
                "signatureName TEXT DEFAULT ''," +
                "signature TEXT DEFAULT '')");

        // colorOrder is TEXT, so ORDER BY on it sorts by characters: '10' before '2'. A numeric
        // order needs a CAST.
        db.execSQL("CREATE TABLE Colors (_id "
                + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "ID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "colorCode TEXT DEFAULT ''," +
                "colorOrder TEXT DEFAULT ''," +
                "e TEXT DEFAULT ''," +
                "d TEXT DEFAULT '')");

        // conditionOrder is TEXT and sorts by characters unless it is cast.
        db.execSQL("CREATE TABLE ItemsCondition(_id "
                + "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "ID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "conditionCode TEXT DEFAULT ''," +
                "conditionOrder TEXT DEFAULT ''," +
                "e TEXT DEFAULT ''," +
                "d TEXT DEFAULT '')");

        // damageLocationOrder is TEXT and sorts by characters unless it is cast.
        db.execSQL("CREATE TABLE DamageLocation(_id "
                + "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "ID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "damageLocationCode TEXT DEFAULT ''," +
                "damageLocationOrder TEXT DEFAULT ''," +
                "e TEXT DEFAULT ''," +
                "d TEXT DEFAULT '')");

        // IsAlaska is an INTEGER flag, while PortZip is TEXT and keeps leading zeros.
        db.execSQL("CREATE TABLE IF NOT EXISTS Tariffs_AK_Ports "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " edcidLogin TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                " PortName TEXT DEFAULT ''," +
                "IsAlaska INTEGER DEFAULT 0,"+
                "PortZip TEXT DEFAULT '')");

        // RateCycle is INTEGER here, defaulting to '', while Automatic_Tariff keeps RateCycle as
        // TEXT. The column _Values shares its name with the _Values table, which is allowed
        // because the two are different kinds of name.
        db.execSQL("CREATE TABLE IF NOT EXISTS Tariffs_AK_Waterhaul"
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " edcidLogin TEXT DEFAULT '',"+
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                " TariffType TEXT DEFAULT ''," +
                "RateCycle INTEGER DEFAULT '',"+
                "City TEXT DEFAULT ''," +
                "FromWeight INTEGER DEFAULT '',"+
                "ToWeight INTEGER DEFAULT '',"+
                "_Values TEXT DEFAULT '')");

        // tariffId and TariffId_ are two separate columns. SQLite column names ignore case, so
        // without the trailing underscore the second one would clash with the first as a duplicate
        // column.
        db.execSQL("CREATE TABLE Automatic_BranchTariff (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "BranchId TEXT DEFAULT ''," +
                "TariffId_ TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE AutomaticTariffs_CompanyLogos "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "CompanyID TEXT DEFAULT ''," +
                "BranchID TEXT DEFAULT ''," +
                "logo TEXT DEFAULT '')");

        // StartDate and EndDate are TEXT, so date filters compare characters and depend on how the
        // dates are written.
        db.execSQL("CREATE TABLE Automatic_TariffsFactor (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "Type TEXT DEFAULT ''," +
                "Code TEXT DEFAULT ''," +
                "Factor REAL DEFAULT 0,"+
                "StartDate TEXT DEFAULT ''," +
                "EndDate TEXT DEFAULT '')");

        // These FRVP columns are INTEGER, while Automatic_Tariff keeps its FRVP values as REAL. A
        // fractional value stays REAL even in an INTEGER column. The spelling here is FRVPMinimum
        // and FRVPMaximum; Automatic_Tariff uses FRVPMinimun and FRVPMaximun.
        db.execSQL("CREATE TABLE AutomaticTariffs_FRVP "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "FRVPBase INTEGER DEFAULT 0,"+
                "FRVPMinimum INTEGER DEFAULT 0,"+
                "FRVPMaximum INTEGER DEFAULT 0,"+
                "FRVPStorage INTEGER DEFAULT 0)");

        // tariffId is INTEGER here but TEXT in the other tariff tables. An equality join still
        // matches '5' with 5 because the text side is converted to a number. ORDER BY or GROUP BY
        // across both will see different types.
        db.execSQL("CREATE TABLE AutomaticTariffs_FRVPSelected "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "estimateId TEXT DEFAULT ''," +
                "frvpDiscount REAL DEFAULT 0,"+
                "includeStorage INTEGER DEFAULT 0,"+
                "tariffId INTEGER DEFAULT 0,"+
                "protectionId INTEGER DEFAULT 0,"+
                "declareValue REAL DEFAULT 0,"+
                "storageMonthly REAL DEFAULT 0)");

        // PackTariff is INTEGER, while UnpackTariff and UnitPriceTariff are REAL. A fractional
        // pack tariff is still kept as REAL through affinity.
        db.execSQL("CREATE TABLE AutomaticTariffs_FullPack "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "Type INTEGER DEFAULT 0,"+
                "Schedule INTEGER DEFAULT 0,"+
                "FromWeight INTEGER DEFAULT 0,"+
                "ToWeight INTEGER DEFAULT 0,"+
                "UnitPriceTariff REAL DEFAULT 0,"+
                "PackTariff INTEGER DEFAULT 0,"+
                "UnpackTariff REAL DEFAULT 0,"+
                "UnpackType INTEGER DEFAULT 0)");

        // Each row covers a miles range and a weight range, both stored as INTEGER, so range
        // lookups compare numerically.
        db.execSQL("CREATE TABLE Automatic_TariffIntrastates "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "FromMiles INTEGER DEFAULT 0,"+
                "ToMiles INTEGER DEFAULT 0,"+
                "FromWeight INTEGER DEFAULT 0,"+
                "ToWeight INTEGER DEFAULT 0,"+
                "Tariff REAL DEFAULT 0)");

        // Same range columns as Automatic_TariffIntrastates, plus TariffPeak.
        db.execSQL("CREATE TABLE Automatic_TariffsLinehaul "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "FromMiles INTEGER DEFAULT 0,"+
                "ToMiles INTEGER DEFAULT 0,"+
                "FromWeight INTEGER DEFAULT 0,"+
                "ToWeight INTEGER DEFAULT 0,"+
                "Tariff REAL DEFAULT 0,"+
                "TariffPeak REAL DEFAULT 0)");

        // Same ranges as Automatic_TariffsLinehaul, plus AddWtTariff. The key column is a
        // lowercase id, which matches Id in queries since case is ignored.
        db.execSQL("CREATE TABLE Automatic_TariffLinehaulWTExcess (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "FromMiles INTEGER DEFAULT 0,"+
                "ToMiles INTEGER DEFAULT 0,"+
                "FromWeight INTEGER DEFAULT 0,"+
                "ToWeight INTEGER DEFAULT 0,"+
                "Tariff REAL DEFAULT 0,"+
                "TariffPeak REAL DEFAULT 0,"+
                "AddWtTariff REAL DEFAULT 0)");

        // UnitPrice, PackLabor and unpack_labor are REAL but default to '', so a row inserted
        // without them holds empty text.
        db.execSQL("CREATE TABLE AutomaticTariffs_Packing "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "CartonName TEXT DEFAULT ''," +
                "Schedule TEXT DEFAULT ''," +
                "UnitPrice REAL DEFAULT ''," +
                "PackLabor REAL DEFAULT ''," +
                "unpack_labor REAL DEFAULT '')");

        // Same columns as AutomaticTariffs_ProtectionLocal, so rows can move between the two
        // positionally. DeclaredValue is TEXT, while Value1 to Value5 are REAL.
        db.execSQL("CREATE TABLE AutomaticTariffs_Protection "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "MinValue REAL DEFAULT 0,"+
                "MaxValue REAL DEFAULT 0,"+
                "DeclaredValue TEXT DEFAULT ''," +
                "Value1 REAL DEFAULT 0,"+
                "Value2 REAL DEFAULT 0,"+
                "Value3 REAL DEFAULT 0,"+
                "Value4 REAL DEFAULT 0,"+
                "Value5 REAL DEFAULT 0)");

        // _Order is TEXT, so descriptions sorted by it come out in character order.
        db.execSQL("CREATE TABLE Automatic_ProtectionDescription (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "Description TEXT DEFAULT ''," +
                "_Order TEXT DEFAULT '')");

        // Column for column the same as AutomaticTariffs_Protection.
        db.execSQL("CREATE TABLE AutomaticTariffs_ProtectionLocal "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "MinValue REAL DEFAULT 0,"+
                "MaxValue REAL DEFAULT 0,"+
                "DeclaredValue TEXT DEFAULT ''," +
                "Value1 REAL DEFAULT 0,"+
                "Value2 REAL DEFAULT 0,"+
                "Value3 REAL DEFAULT 0,"+
                "Value4 REAL DEFAULT 0,"+
                "Value5 REAL DEFAULT 0)");

        // _Order is TEXT, as in Automatic_ProtectionDescription, and sorts by characters.
        db.execSQL("CREATE TABLE AutomaticTariffs_ProtectionLocalDescription "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "Description TEXT DEFAULT ''," +
                "_Order TEXT DEFAULT '')");

        // Code is INTEGER here, while Automatic_TariffsFactor keeps Code as TEXT.
        db.execSQL("CREATE TABLE Automatic_TariffRSF (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "Code INTEGER DEFAULT 0,"+
                "Factor REAL DEFAULT 0,"+
                "FromWeight INTEGER DEFAULT 0,"+
                "ToWeight INTEGER DEFAULT 0)");

        // portAkId and portAwId are INTEGER, while the Id column of Tariffs_AK_Ports is TEXT.
        // Equality still matches numeric text.
        db.execSQL("CREATE TABLE Automatic_SaveFromTariff (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "rate REAL DEFAULT 0,"+
                "portAkId INTEGER DEFAULT 0,"+
                "portAwId INTEGER DEFAULT 0,"+
                "detail TEXT DEFAULT '')");

        // ServiceType, Price, LocationType and AskLocation default to '', which stays text in
        // their numeric columns. ServiceType is INTEGER here and TEXT in
        // Automatic_TariffsServices.
        db.execSQL("CREATE TABLE Automatic_SaveService (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "ServiceId TEXT DEFAULT ''," +
                "ServiceName TEXT DEFAULT ''," +
                "ServiceType INTEGER DEFAULT ''," +
                "SPName TEXT DEFAULT ''," +
                "Price REAL DEFAULT ''," +
                "LocationType INTEGER DEFAULT ''," +
                "AskLocation INTEGER DEFAULT ''," +
                "Days INTEGER DEFAULT 0,"+
                "Miles INTEGER DEFAULT 0,"+
                "Weight INTEGER DEFAULT 0,"+
                "Hours INTEGER DEFAULT 0,"+
                "Discount INTEGER DEFAULT 0," +
                "ZipCode TEXT DEFAULT ''," +
                "Overtime INTEGER DEFAULT 0,"+
                "OvertimeFactor REAL DEFAULT 0,"+
                "_Action TEXT DEFAULT ''," +
                "ValueOfItem REAL DEFAULT 0)");

        // ZIP3 has INTEGER affinity, so a value inserted as '012' is stored as the integer 12 and
        // reads back as "12". AutomaticTariffs_ShuttleExceptions keeps Zip3 as TEXT. Comparing the
        // two still works, because the text side is converted to a number first.
        db.execSQL("CREATE TABLE Automatic_TariffSchedule (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "ZIP3 INTEGER DEFAULT 0,"+
                "Schedule INTEGER DEFAULT 0,"+
                "Schedule2 INTEGER DEFAULT 0,"+
                "LHFactor REAL DEFAULT 0,"+
                "OriginFactor REAL DEFAULT 0,"+
                "DeliveryFactor REAL DEFAULT 0,"+
                "SITFirstDayFactor REAL DEFAULT 0,"+
                "SITAdditionalDaysFactor REAL DEFAULT 0)");

        db.execSQL("CREATE TABLE Automatic_TariffSeed (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "SeedType TEXT DEFAULT ''," +
                "FromWeight INTEGER DEFAULT 0,"+
                "ToWeight INTEGER DEFAULT 0,"+
                "BaseWeight INTEGER DEFAULT 0,"+
                "BaseRate REAL DEFAULT 0,"+
                "SeedRate REAL DEFAULT 0)");

        // ServiceType is INTEGER here and TEXT in Automatic_TariffsServices. Joins still match
        // numeric text against integers.
        db.execSQL("CREATE TABLE Automatic_ServicesCharges (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "ServiceId TEXT DEFAULT ''," +
                "ServiceType INTEGER DEFAULT 0,"+
                "Schedule INTEGER DEFAULT 0,"+
                "FromWeight INTEGER DEFAULT 0,"+
                "ToWeight INTEGER DEFAULT 0,"+
                "Tariff REAL DEFAULT 0)");

        // The Ask... columns are INTEGER flags starting at 0. ServiceType is TEXT here.
        db.execSQL("CREATE TABLE Automatic_TariffsServices (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "ServiceName TEXT DEFAULT ''," +
                "ServiceType TEXT DEFAULT ''," +
                "SPName TEXT DEFAULT ''," +
                "Price REAL DEFAULT 0,"+
                "LocationType INTEGER DEFAULT 0,"+
                "AskLocation INTEGER DEFAULT 0,"+
                "AskDays INTEGER DEFAULT 0,"+
                "AskMiles INTEGER DEFAULT 0,"+
                "AskWeight INTEGER DEFAULT 0,"+
                "AskHours INTEGER DEFAULT 0,"+
                "AskDiscount INTEGER DEFAULT 0,"+
                "AskZipCode INTEGER DEFAULT 0,"+
                "AskOvertime INTEGER DEFAULT 0,"+
                "OvertimeFactor REAL DEFAULT 0,"+
                "ShowReference INTEGER DEFAULT 0)");

        db.execSQL("CREATE TABLE Automatic_TariffShortHaul (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "FromBase INTEGER DEFAULT 0,"+
                "ToBase INTEGER DEFAULT 0,"+
                "Tariff REAL DEFAULT 0)");

        // Zip3 is TEXT, so leading zeros survive, unlike ZIP3 in Automatic_TariffSchedule.
        // Schedule is TEXT here and INTEGER in the schedule and full-pack tables.
        db.execSQL("CREATE TABLE AutomaticTariffs_ShuttleExceptions "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "Schedule TEXT DEFAULT ''," +
                "FromWeight INTEGER DEFAULT 0,"+
                "ToWeight INTEGER DEFAULT 0,"+
                "Rate REAL DEFAULT 0,"+
                "Zip3 TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE AutomaticTariffs_SITPD "+
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "Schedule TEXT DEFAULT ''," +
                "FromWeight INTEGER DEFAULT 0,"+
                "ToWeight INTEGER DEFAULT 0,"+
                "Tariff REAL DEFAULT 0)");

        // The table name is used exactly as written, Automaticf_TariffSRA. Enddate and EndDate in
        // Automatic_TariffsFactor are the same identifier to SQLite, since case is ignored.
        db.execSQL("CREATE TABLE Automaticf_TariffSRA (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "Rate INTEGER DEFAULT 0,"+
                "Origin TEXT DEFAULT ''," +
                "Destination TEXT DEFAULT ''," +
                "StartDate TEXT DEFAULT ''," +
                "Enddate TEXT DEFAULT ''"+")");

        db.execSQL("CREATE TABLE EstimatesDetail(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "estimateId TEXT DEFAULT ''," +
                "estimateType TEXT DEFAULT ''," +
                "tariffType TEXT DEFAULT ''," +
                "notes TEXT DEFAULT '')");

        // order_ is TEXT here, so sorting is by characters. deleted is an INTEGER flag starting at
        // 0.
        db.execSQL("CREATE TABLE CatalogsType (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "order_ TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT 0)");

        // order_ is TEXT and sorts by characters.
        db.execSQL("CREATE TABLE CatalogCategories (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "order_ TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE CatalogEstimate (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "name TEXT DEFAULT '')");


        db.execSQL("CREATE TABLE CartonPrices (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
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

        // order_ is TEXT and sorts by characters. categoryId is held as TEXT with no foreign key.
        db.execSQL("CREATE TABLE CatalogDescription (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "categoryId TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "order_ TEXT DEFAULT '')");

        // qtySource and qtySource2 are TEXT here, while EstimatedItemDetail keeps qtySource1 and
        // qtySource2 as REAL. The price column is named prince and must be queried under that
        // name.
        db.execSQL("CREATE TABLE CompanyTariffs (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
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

        // The format column here is named resportFormat, while SurveyReports uses reportFormat.
        // Code reading both must use each table's own name.
        db.execSQL("CREATE TABLE CompanyFormats (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "branchId TEXT DEFAULT ''," +
                "branchName TEXT DEFAULT ''," +
                "estimateTypeId TEXT DEFAULT ''," +
                "resportFormat TEXT DEFAULT ''," +
                "width TEXT DEFAULT ''," +
                "height TEXT DEFAULT '')");

        // first_id, actual_id and next_id are TEXT. MAX() over them compares characters, so '9'
        // beats '10'. Arithmetic such as next_id + 1 still converts them to numbers first.
        db.execSQL("CREATE TABLE IF NOT EXISTS NextPictureId(_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "ID TEXT DEFAULT ''," +
                " item_id TEXT DEFAULT '',"+
                "first_id TEXT DEFAULT ''," +
                "actual_id TEXT DEFAULT ''," +
                "next_id TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE CatalogReferal ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "name TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE CatalogReferalDetail ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "referalEdcid TEXT DEFAULT ''," +
                "name TEXT DEFAULT '')");

        //MODULO DE CALENDARIO
        db.execSQL("CREATE TABLE IF NOT EXISTS EstimatorCalendarColor (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "Name TEXT DEFAULT ''," +
                "Order_ INTEGER DEFAULT 0," +
                "BackgroundColor TEXT DEFAULT ''," +
                "ForeColor TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT 0" +
                ")");

        // This table and the three after it share one shape: edcidLogin, id and Name.
        db.execSQL("CREATE TABLE IF NOT EXISTS EstimatorCalendarScheduleType (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "Name TEXT DEFAULT ''" +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS EstimatorCalendarRecurringOccur (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "Name TEXT DEFAULT ''" +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS EstimatorCalendarMonthlyOccurDay (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "Name TEXT DEFAULT ''" +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS EstimatorCalendarMonthlyOccurWeekDay (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "Name TEXT DEFAULT ''" +
                ")");

        // The Weekly... columns are INTEGER flags starting at 0. MontlyDay is TEXT, and the column
        // must be queried under that spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS EstimatorTimeOff (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "ColorTypeId TEXT DEFAULT ''," +
                "ScheduleType TEXT DEFAULT ''," +
                "FrequencyType TEXT DEFAULT ''," +
                "DateFrom TEXT DEFAULT ''," +
                "DateTo TEXT DEFAULT ''," +
                "WeeklySunday INTEGER DEFAULT 0," +
                "WeeklyMonday INTEGER DEFAULT 0," +
                "WeeklyTuesday INTEGER DEFAULT 0," +
                "WeeklyWednesday INTEGER DEFAULT 0," +
                "WeeklyThursday INTEGER DEFAULT 0," +
                "WeeklyFriday INTEGER DEFAULT 0," +
                "WeeklySaturday INTEGER DEFAULT 0," +
                "MontlyDay TEXT DEFAULT ''," +
                "MontlyDayDescription TEXT DEFAULT ''," +
                "ScheduleDescription TEXT DEFAULT ''," +
                "eventId INTEGER DEFAULT 0," +
                "Deleted INTEGER DEFAULT 0" +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS EstimateFavNotes ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT ''," +
                " note TEXT DEFAULT '')");

        //MODULO DE CREW
        db.execSQL("CREATE TABLE IF NOT EXISTS CrewMoves ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "Id TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "reference TEXT DEFAULT ''," +
                "firtsname TEXT DEFAULT ''," +
                "lastname TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT 0)");

        // order_ is INTEGER here and sorts numerically. date_ keeps the underscore form used for
        // the other reserved-looking names.
        db.execSQL("CREATE TABLE IF NOT EXISTS CrewMoveDates (_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "Id TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "dateType TEXT DEFAULT ''," +
                "order_ INTEGER DEFAULT 0," +
                "date_ TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT 0)");

        // order_ is TEXT here but INTEGER in CrewMoveDates, so sorting locations by it compares
        // characters: '10' before '2'. coordinate_x and coordinate_y are also TEXT, so numeric
        // range checks need a CAST.
        db.execSQL("CREATE TABLE IF NOT EXISTS CrewMoveLocations ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "Id TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "locationType TEXT DEFAULT ''," +
                "order_ TEXT DEFAULT ''," +
                "Address1 TEXT DEFAULT ''," +
                "Address2 TEXT DEFAULT ''," +
                "Zipcode TEXT DEFAULT ''," +
                "City TEXT DEFAULT ''," +
                "Region TEXT DEFAULT ''," +
                "Country TEXT DEFAULT ''," +
                "coordinate_x TEXT DEFAULT ''," +
                "coordinate_y TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT 0"+
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS CrewMoveServices ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "Id TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "ServiceDate TEXT DEFAULT ''," +
                "Service TEXT DEFAULT ''," +
                "locationType TEXT DEFAULT ''," +
                "startService INTEGER DEFAULT 0," +
                "completed INTEGER DEFAULT 0," +
                "deleted INTEGER DEFAULT 0)");

        db.execSQL("CREATE TABLE IF NOT EXISTS CrewMovePersonnel ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "serviceId TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "Name TEXT DEFAULT ''," +
                "PersonnelType TEXT DEFAULT ''," +
                "Description TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT 0)");

        db.execSQL("CREATE TABLE IF NOT EXISTS CrewMoveContacts ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "ContactInformation TEXT DEFAULT ''," +
                "ContactType TEXT DEFAULT ''," +
                "Order_ INTEGER DEFAULT 0," +
                "deleted INTEGER DEFAULT 0)");

        // startTime, endTime and totalHours are TEXT. Summing totalHours converts numeric text,
        // but ordering by it compares characters.
        db.execSQL("CREATE TABLE IF NOT EXISTS CrewWorkLog ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "serviceId TEXT DEFAULT ''," +
                "personnelId TEXT DEFAULT ''," +
                "startTime TEXT DEFAULT ''," +
                "endTime TEXT DEFAULT ''," +
                "totalHours TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT 0)");

        // sent_, downloaded and deleted are INTEGER flags starting at 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS CrewMoveFiles ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "Id TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "Description TEXT DEFAULT ''," +
                "FileName TEXT DEFAULT ''," +
                "file TEXT DEFAULT ''," +
                "filePath TEXT DEFAULT ''," +
                "sent_ INTEGER DEFAULT 0,"+
                "downloaded INTEGER DEFAULT 0,"+
                "deleted INTEGER DEFAULT 0)");

        // correlative is INTEGER here, while the picture tables keep correlative as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS CrewPersonnelFiles ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "Id TEXT DEFAULT ''," +
                "correlative INTEGER DEFAULT 0,"+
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
                "sent_ INTEGER DEFAULT 0,"+
                "downloaded INTEGER DEFAULT 0,"+
                "deleted INTEGER DEFAULT 0)");

        db.execSQL("CREATE TABLE IF NOT EXISTS CrewMoveScheduleTypes ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "Id TEXT DEFAULT ''," +
                "edcidLogin TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "Name TEXT DEFAULT ''," +
                "IsPaidTime INTEGER DEFAULT 0,"+
                "deleted INTEGER DEFAULT 0)");

        // Same columns as CrewWorkLog plus ScheduleType. totalHours is TEXT here as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS CrewAdjustTime ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "Id TEXT DEFAULT ''," +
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
                "deleted INTEGER DEFAULT 0)");
        //CALENDARIO SCHEDULE
        db.execSQL("CREATE TABLE IF NOT EXISTS CalendarEvents ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "EDCID_LOGIN TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "eventId TEXT DEFAULT ''," +
                "description TEXT DEFAULT ''," +
                "scheduledDate TEXT DEFAULT ''," +
                "scheduledTo TEXT DEFAULT ''," +
                "reminderId INTEGER DEFAULT 0,"+
                "reminder INTEGER DEFAULT 0)");

        db.execSQL("CREATE TABLE IF NOT EXISTS CrewPaperwork ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "Id TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "timestamp TEXT DEFAULT ''," +
                "modifiedOn TEXT DEFAULT ''," +
                "name TEXT DEFAULT ''," +
                "report TEXT DEFAULT ''," +
                "deleted INTEGER DEFAULT 0)");

        // signatureImg is TEXT, and rows link to a report only through reportId text.
        db.execSQL("CREATE TABLE IF NOT EXISTS CrewPaperworkSignatures ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "reportId TEXT DEFAULT ''," +
                "signatureId TEXT DEFAULT ''," +
                "signatureImg TEXT DEFAULT ''," +
                "signatureDate TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE IF NOT EXISTS CrewContractFiles ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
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
                "deleted INTEGER DEFAULT 0)");

        db.execSQL("CREATE TABLE IF NOT EXISTS CrewLogo ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "reportId TEXT DEFAULT ''," +
                "LogoId TEXT DEFAULT ''," +
                "LogoImg TEXT DEFAULT '')");

        // Uses edcid_login instead of edcidLogin, like EstimatedItemDetail. A query written for
        // the other tables' column name fails here.
        db.execSQL("CREATE TABLE IF NOT EXISTS CompanyParameters ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "Id TEXT DEFAULT ''," +
                "edcid_login TEXT DEFAULT ''," +
                "Timestamp TEXT DEFAULT ''," +
                "ModifiedOn TEXT DEFAULT ''," +
                "ParameterName TEXT DEFAULT ''," +
                "ParameterValue TEXT DEFAULT ''," +
                "Deleted INTEGER DEFAULT 0)");

        // NoteIdId is the column name as queries must spell it.
        db.execSQL("CREATE TABLE IF NOT EXISTS CrewReportNotes ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT ''," +
                "moveId TEXT DEFAULT ''," +
                "reportId TEXT DEFAULT ''," +
                "NoteIdId TEXT DEFAULT ''," +
                "note TEXT DEFAULT ''," +
                "noteDate TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE DiscountPacking (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "EDCID TEXT DEFAULT ''," +
                "estimateId TEXT DEFAULT ''," +
                "tariffId TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "discount REAL DEFAULT 0)");

        db.execSQL("CREATE TABLE IF NOT EXISTS InventorySteps ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT '',"
                + "step TEXT DEFAULT '',"
                + "status TEXT DEFAULT '')");

        // from_date and to_date are TEXT, so period lookups compare characters. prices and
        // surcharge are REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS BillingFuel (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '', edcid TEXT DEFAULT '', secid TEXT DEFAULT '', timestamp TEXT DEFAULT '',"
                + " modified_on TEXT DEFAULT '', from_date TEXT DEFAULT '', to_date TEXT DEFAULT '', prices REAL DEFAULT 0,surcharge REAL DEFAULT 0)");

        // downloaded and deleted are INTEGER flags. job_Id and shipment_edcid are plain text
        // links.
        db.execSQL("CREATE TABLE IF NOT EXISTS InventorySpecialist (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '', edcid TEXT DEFAULT '', shipment_edcid TEXT DEFAULT '',"
                + " job_Id TEXT DEFAULT '',"
                + " firstname TEXT DEFAULT '', lastname TEXT DEFAULT '', email TEXT DEFAULT '', phone TEXT DEFAULT '',downloaded INTEGER DEFAULT 0,deleted INTEGER DEFAULT 0)");

        //ISO
        db.execSQL("CREATE TABLE IF NOT EXISTS ISORooms (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '', code TEXT DEFAULT '', level1name TEXT DEFAULT '',"
                + " level1Code TEXT DEFAULT '', level2name TEXT DEFAULT '', level2Code TEXT DEFAULT '', level3name TEXT DEFAULT '',"
                + " level3Code TEXT DEFAULT '',"
                + " display_name TEXT DEFAULT '')");

        // Same level columns as ISORooms. ISOCartons adds cubicfeet.
        db.execSQL("CREATE TABLE IF NOT EXISTS ISOItems (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '', code TEXT DEFAULT '', level1name TEXT DEFAULT '',"
                + " level1Code TEXT DEFAULT '', level2name TEXT DEFAULT '', level2Code TEXT DEFAULT '', level3name TEXT DEFAULT '',"
                + " level3Code TEXT DEFAULT '',"
                + " display_name TEXT DEFAULT '')");

        // Same as ISOItems plus cubicfeet, which is REAL and starts at 0.
        db.execSQL ("CREATE TABLE IF NOT EXISTS ISOCartons (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '', code TEXT DEFAULT '', level1name TEXT DEFAULT '',"
                + " level1Code TEXT DEFAULT '', level2name TEXT DEFAULT '', level2Code TEXT DEFAULT '', level3name TEXT DEFAULT '',"
                + " level3Code TEXT DEFAULT '',"
                + " cubicfeet REAL DEFAULT 0, display_name TEXT DEFAULT '')");

        // The lone " " fragment only adds a space. This table has a single level_name instead of
        // the numbered levels.
        db.execSQL("CREATE TABLE IF NOT EXISTS ISOPreparations (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '', code TEXT DEFAULT '', level_name TEXT DEFAULT '',"
                + " " +
                "display_name TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE IF NOT EXISTS ISODamages (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '', code TEXT DEFAULT '', level1name TEXT DEFAULT '',"
                + " display_name TEXT DEFAULT '')");

        db.execSQL("CREATE TABLE IF NOT EXISTS ISODamageLocations (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "edcidLogin TEXT DEFAULT '', code TEXT DEFAULT '', level1name TEXT DEFAULT '',"
                + " display_name TEXT DEFAULT '')");

        // Not a column-for-column twin of InventoryItem. Its flag set is locked, other, od and ptp
        // instead of bw, isColorTV, pb, pe and pp. It has no roomName or itemName, its column
        // order differs, and cubic_feet is REAL here but TEXT there. Copies between the two need
        // named columns.
        db.execSQL("CREATE TABLE InventoryItemIso (" +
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
                " locked TEXT DEFAULT 'NO',"+
                "cd TEXT DEFAULT 'NO',"+
                "dbo TEXT DEFAULT 'NO',"+
                "mcu TEXT DEFAULT 'NO',"+
                "other TEXT DEFAULT 'NO',"+
                "od TEXT DEFAULT 'NO',"+
                "ptp TEXT DEFAULT 'NO',"+
                "co TEXT DEFAULT 'NO',"+
                "cw TEXT DEFAULT 'NO',"+
                "make TEXT DEFAULT ''," +
                "model TEXT DEFAULT ''," +
                "serial TEXT DEFAULT ''," +
                "cubic_feet REAL DEFAULT 0," +
                "color_item TEXT DEFAULT ''," +
                "caliber TEXT DEFAULT ''," +
                "sent INTEGER DEFAULT 0," +
                "specialistId TEXT DEFAULT ''," +
                "parentItemId TEXT DEFAULT ''," +
                "shipperNotes TEXT DEFAULT ''," +
                "driverNotes TEXT DEFAULT ''," +
                "shipperNotesOrigin TEXT DEFAULT '')");

        // Same columns as InventoryItemConditions.
        db.execSQL("CREATE TABLE InventoryItemConditionIso (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT ''," +
                "edcid TEXT DEFAULT ''," +
                "id TEXT DEFAULT ''," +
                "itemInventoryId TEXT DEFAULT ''," +
                "damage TEXT DEFAULT ''," +
                "location TEXT DEFAULT '')");
        // Unlike the other inventory tables this one has no edcidLogin column, so its rows cannot
        // be filtered per login. The four is... columns are INTEGER flags starting at 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS InventoryItemAtDestination (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "id TEXT DEFAULT '',"+
                " itemId TEXT DEFAULT '',"+
                " isWhseCross INTEGER DEFAULT 0,"+
                " isDriverCheck INTEGER DEFAULT 0,"+
                " isWhseCheck INTEGER DEFAULT 0,"+
                " isShipmentCheck INTEGER DEFAULT 0,"+
                " driverNotes TEXT DEFAULT '',"+
                " shipperNotes TEXT DEFAULT '')");
    }

}
