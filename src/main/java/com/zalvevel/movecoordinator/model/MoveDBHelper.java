package com.zalvevel.movecoordinator.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MoveDBHelper extends SQLiteOpenHelper {
	private final String TAG = "MoveDBHelper";
	
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored and new versions
     * on the next open. A block keyed on the new number is where its changes go. Lowering it
     * reaches onDowngrade, which by default throws.
     */
    private static final int DATABASE_VERSION = 32;

    int i = 0;
    // Database Name
    private static final String DATABASE_NAME = "EDC_MoveCoordinator.db";

    private Context _context;

    // Constructor
    public MoveDBHelper(Context context) {
        // A null CursorFactory means default cursors. The file is opened or created on the first
        // getReadableDatabase or getWritableDatabase call, not here.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this._context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the database file does not exist yet, so a new install never passes
        // through onUpgrade. Any column added in an upgrade block has to be in createTables too,
        // or new and upgraded installs end up with different schemas.
        createTables(db);
    }


    /**
     * SQLiteOpenHelper runs this inside one transaction. If any execSQL throws, every change made
     * here is rolled back, the stored version stays at oldVersion, and the database does not open.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The first three steps need an exact old and new pair. For example, they run only for a
        // single-step upgrade from 2, 3 or 4.
        if (oldVersion == 2 && newVersion == 3) {
            // ADD COLUMN leaves existing rows reading the DEFAULT value. Here, shipments already
            // stored get received = 0.
            db.execSQL("ALTER TABLE Shipments ADD received INTEGER DEFAULT 0");
        }
        if (oldVersion == 3 && newVersion == 4) {
            db.execSQL("ALTER TABLE DocumentTemplate ADD AvailableWarehouse INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE WSShipments ADD type INTEGER DEFAULT 0");
        }
        if (oldVersion == 4 && newVersion == 5) {
            db.execSQL("ALTER TABLE Documents ADD isDownload INTEGER DEFAULT 0");
        }
        // From here on, each block tests newVersion alone. It runs only when the target is exactly
        // that version, whatever oldVersion is. A block never runs for a later target.
        if (newVersion == 6) {
            db.execSQL("ALTER TABLE Login ADD IsAcceptanceUser INTEGER DEFAULT 0");
            newTableStandardAndShortfuse(db);
            newTableHistoryOffers(db);
        }
        if (newVersion == 7) {
            newTableModule(db);
            newTableJob(db);
            newTableCalendar(db);
            newTableInitialSignature(db);
            newTableZipcode(db);
            newTableZMiles(db);
            newTableCatalogBranches(db);
            newTableAutomaticTariff(db);
            newTableArchiveQueue(db);
            newTableRoom(db);
            newTableCatalogsArea(db);
            newTableCatalogCartons(db);
            newTableCatalogItem(db);
            newTableFavoriteItems(db);
            newTableItems(db);
            newTableBulky(db);
            newTablePack(db);
            newFavoriteItemslocal(db);
            newTableDetailsItemPack(db);
            newTableItemBulky(db);
            newTableTempItemPack(db);
            newTableDetailsItem(db);
            newTablePictureItemPack(db);
            newTableTempDetailsItems(db);
            newTablePictureItem(db);
            newTableTempItemBulky(db);
            newTablePictureItemBulky(db);
            newTablesItemCategory(db);
            newTablesContentList(db);
            newTablesNoteList(db);
            newTablesAccessInfo(db);
            newTablesCatalogAccess(db);
            newTablesCataloOthers(db);
            newTablesOthers(db);
            newTablesSurveyNotes(db);
            newTablesAdditional(db);
            newTablesDensity(db);
            newTableReport(db);
            newTableSync(db);
            newTableNextPictureId(db);
            newTableAccessInfoCopy(db);
            newTableAdditionalCopy(db);
            newTableBulkyCopy(db);
            newTableDensityCopy(db);
            newTableDetailsItemBulkyCopy(db);
            newTableDetailsItemCopy(db);
            newTableDetailsItemPackCopy(db);
            newTableItemCopy(db);
            newTableNotesCopy(db);
            newTableOthersCopy(db);
            newTablePackCopy(db);
            newTableItemBulkyCopy(db);
            newTableItemPackCopy(db);
            newTablePicturesItemCopy(db);
            newTableRoomInformationCopy(db);
            newTableEstimates(db);
            newTableEstimatePackingDetail(db);
            newTableEstimatedItemDetai(db);
            newTableInventoryItemConditions(db);
            newTableInventoryItem(db);
            newTableInventoryItemPicture(db);
            newTableInventoryJobPictures(db);
            newTableInventoryJobPreferences(db);
            newTableInventoryRoomInformation(db);
            newTableInventorySignature(db);
            newTableInventoryColor(db);
            newTableItemsCondition(db);
            newTableDamageLocation(db);
            newTableTariffAKPorts(db);
            newTableTariffAKWaterhaul(db);
            newTableAutomatic_BranchTariff(db);

            newTableCompanyLogos(db);
            newTableAutomaticTariffs_Factor(db);
            newTableAutomaticTariffs_FRVP(db);
            newTableTariffs_FRVPSelected(db);
            newTableTariffs_FullPack(db);
            newTableTariffs_Intrastates(db);
            newTableTariffs_Linehaul(db);
            newTableLinehaulWTExcess(db);
            newTableTariffs_Packing(db);
            newTableProtection(db);
            newTableProtectionDescription(db);
            newTableProtectionLocal(db);
            newTableProtectionLocalDescription(db);
            newTableTariffs_RSF(db);
            newTableSaveFromTariff(db);
            newTableSaveService(db);
            newTableSchedule(db);
            newTableSeed(db);
            newTableServicesCharges(db);
            newTableTariffServices(db);
            newTableShortHaul(db);
            newTableShortHaulException(db);
            newTableSITPD(db);
            newTableSRA(db);
            newTableEstimatesDetail(db);
            newTableCatalogsType(db);
            newTableCategories(db);
            newTableCatalogEstimate(db);
            newTableCartonPrices(db);
            newTableCatalogsDescriptions(db);
            newTableCompanyTariffs(db);
            newTableCompanyFormats(db);
            // Existing Login rows get 0 for the flags and an empty string for the text columns.
            db.execSQL("ALTER TABLE Login ADD IsSurveyUser INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE Login ADD IsInventoryUser INTEGER DEFAULT 0");


            db.execSQL("ALTER TABLE Login ADD MapQuestKey TEXT DEFAULT ''");

            db.execSQL("ALTER TABLE Login ADD CubeSheetLegalDisclaimer TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Login ADD AllowEditSurvey TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Login ADD SplitLaborHours INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE Login ADD MinimuWight INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE Login ADD CfInItems INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE Login ADD movestaruser TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Login ADD CompanyName TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Login ADD CompanyId TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Login ADD CompanyAddress TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Login ADD CompanyPhone TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Login ADD CompanyEmail TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Login ADD CompanyFax TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Login ADD IACSMobileID TEXT DEFAULT ''");


        }
        if (newVersion == 8) {
            db.execSQL("ALTER TABLE EstimatedItemDetail ADD isAutomatic TEXT DEFAULT ''");
        }
        if (newVersion == 9) {
            db.execSQL("ALTER TABLE CatalogsType ADD deleted INTEGER DEFAULT 0");
        }
        if (newVersion == 10) {
            changeColumns_Sticker_lot(db);
            changeColumns_Item_Sticker_lot(db);
        }
        if (newVersion == 11) {
          //Into InventoryItem
            db.execSQL("ALTER TABLE InventoryItem ADD bw TEXT DEFAULT 'NO'");
            db.execSQL("ALTER TABLE InventoryItem ADD isColorTV TEXT DEFAULT 'NO'");
            db.execSQL("ALTER TABLE InventoryItem ADD cd TEXT DEFAULT 'NO'");
            db.execSQL("ALTER TABLE InventoryItem ADD dbo TEXT DEFAULT 'NO'");
            db.execSQL("ALTER TABLE InventoryItem ADD mcu TEXT DEFAULT 'NO'");
            db.execSQL("ALTER TABLE InventoryItem ADD pb TEXT DEFAULT 'NO'");
            db.execSQL("ALTER TABLE InventoryItem ADD pe TEXT DEFAULT 'NO'");
            db.execSQL("ALTER TABLE InventoryItem ADD pp TEXT DEFAULT 'NO'");

        }

        if (newVersion == 12) {
            newTableReferal(db);
            newTableReferalDetail(db);

            // Jobs rows stored before this upgrade get an empty referral and referralDetail.
            db.execSQL("ALTER TABLE Jobs ADD referral TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Jobs ADD referralDetail TEXT DEFAULT ''");
        }

        if (newVersion == 13) {
            db.execSQL("ALTER TABLE Shipments ADD militaryRank TEXT DEFAULT ''");
        }

        if (newVersion == 14) {
            db.execSQL("ALTER TABLE Automatic_Tariff ADD ShowFuelSurchargePercentage INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE Automatic_TariffsServices ADD ShowReference INTEGER DEFAULT 0");
        }

        if (newVersion == 15) {
            newEstimatorCalendarColor(db);
            newEstimatorCalendarScheduleType(db);
            newEstimatorCalendarRecurringOccur(db);
            newEstimatorCalendarMonthlyOccurDay(db);
            newEstimatorCalendarMonthlyOccurWeekDay(db);
            newEstimatorTimeOff(db);
            newTableEstimateFavNotes(db);
        }

        if (newVersion == 16) {
            newSurveyCalendars(db);

        }
        if (newVersion == 17) {
            // This repeats the version-16 table because the version-16 block does not run when the
            // target is 17.
            newSurveyCalendars(db);
            newCrewMove(db);
            newCrewMoveDates(db);
            newCrewMoveLocations(db);
            newCrewMoveService(db);
            newCrewMovePersonnel(db);
            newCrewMoveContacts(db);
            newCrewWorkLog(db);
            newCrewMoveFile(db);
            newCrewScheduleType(db);
            newCrewAdjustTime(db);
            newCrewPaperwork(db);
            newCrewPaperworkSignature(db);
            newCrewContractFiles(db);
            newCrewLogo(db);
            newCrewNote(db);
            newCompanyParameters(db);
            newTableDiscountPacking(db);
            newCrewPersonnelFile(db);
            db.execSQL("ALTER TABLE Login ADD IsCrewUser INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE Automatic_SaveService ADD ValueOfItem REAL DEFAULT 0");
            db.execSQL("ALTER TABLE EstimatedItemDetail ADD spname TEXT DEFAULT ''");

        }
        if (newVersion == 18) {

            newInventoryStep(db);

        }
        if (newVersion == 19) {

            // Existing temp and copy item rows get weightDefault 0.
            db.execSQL("ALTER TABLE TempItemPack ADD weightDefault INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE TempDetailsItem ADD weightDefault INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE TempItemBulky ADD weightDefault INTEGER DEFAULT 0");

            db.execSQL("ALTER TABLE DetailsItemPackCopy ADD weightDefault INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE DetailsItemCopy ADD weightDefault INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE DetailsItemBulkyCopy ADD weightDefault INTEGER DEFAULT 0");

        }

        if (newVersion == 20) {
            newTableBillingFuel(db);
        }
        if (newVersion == 21) {
            newTableInventorySpecialist(db);
            newTableInventoryISOCarton(db);
            newTableInventoryISOItems(db);
            newTableInventoryISORooms(db);
            newTableInventoryISOPreparations(db);
            newTableInventoryISODamages(db);
            newTableInventoryISODamageLocation(db);
            newTableInventoryISOItemAndDamage(db);
            // Existing inventory rows and pictures start with sent = 0.
            db.execSQL("ALTER TABLE InventoryItem ADD sent INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE InventoryItemPicture ADD sent INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE InventoryJobPicture ADD sent INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE Jobs ADD inventoryId TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE InventoryItem ADD specialistId TEXT DEFAULT ''");
        }

        if (newVersion == 22) {
            // These columns go on InventoryItemIso, whose table is created by the version-21
            // block.
            db.execSQL("ALTER TABLE InventoryItemIso ADD co TEXT DEFAULT 'NO'");
            db.execSQL("ALTER TABLE InventoryItemIso ADD cw TEXT DEFAULT 'NO'");
            db.execSQL("ALTER TABLE InventoryItemIso ADD make TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE InventoryItemIso ADD model TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE InventoryItemIso ADD serial TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE InventoryItemIso ADD cubic_feet REAL DEFAULT 0");
            db.execSQL("ALTER TABLE ISOCartons ADD cubicfeet REAL DEFAULT 0");

        }

        if (newVersion == 23) {
            db.execSQL("ALTER TABLE InventoryItemIso ADD typeItemSelected TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE Jobs ADD isISO INTERGER DEFAULT 0");
            newTableInventoryItemAtDestination(db);
        }

        if (newVersion == 24) {
            // These mirror the InventoryItemIso columns of versions 22 and 23 onto InventoryItem.
            db.execSQL("ALTER TABLE InventoryItem ADD co TEXT DEFAULT 'NO'");
            db.execSQL("ALTER TABLE InventoryItem ADD cw TEXT DEFAULT 'NO'");
            db.execSQL("ALTER TABLE InventoryItem ADD serial TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE InventoryItem ADD model TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE InventoryItem ADD make TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE InventoryItem ADD color_item TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE InventoryItem ADD cubic_feet TEXT DEFAULT 0");
            db.execSQL("ALTER TABLE InventoryItem ADD typeItemSelected TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE InventoryItem ADD caliber TEXT DEFAULT ''");

            db.execSQL("ALTER TABLE InventoryItemIso ADD color_item TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE InventoryItemIso ADD caliber TEXT DEFAULT ''");
        }

        // Applies the steps of versions 25 to 29 that lie between the old version and 30
        if (newVersion == 30) {
            // Worked example: from 26 the loop visits 26 to 30, so it applies steps 26, 27, 28 and
            // 29 (29 runs because 29 is not 26). Values 30 and below 25 match no step. The loop
            // variable hides the field i.
            for (int i = oldVersion; i <= newVersion; i++) {
                if(i == 25){
                    db.execSQL("ALTER TABLE InventoryItem ADD parentItemId TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE InventoryItemIso ADD parentItemId TEXT DEFAULT ''");
                }
                if(i == 26){
                    db.execSQL("ALTER TABLE Jobs ADD movestarShipmentId TEXT DEFAULT ''");
                }
                if(i == 27){
                    db.execSQL("ALTER TABLE Jobs ADD OriginGBLOC TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE Jobs ADD DestinationGBLOC TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE Jobs ADD Rank TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE Jobs ADD NetWeight REAL DEFAULT 0");
                }
                if(i == 28){
                    db.execSQL("ALTER TABLE InventoryItem ADD itemName TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE InventoryItem ADD roomName TEXT DEFAULT ''");

                    db.execSQL("ALTER TABLE Login ADD gogistixDeviceLicenseId TEXT DEFAULT ''");
                }
                // The loop starts at oldVersion itself, so the step numbered oldVersion also runs,
                // except step 29, which is skipped when the database is already at 29. Upgrading
                // from 29 to 30 therefore adds nothing, and the 29 columns are not added a second
                // time.
                if(i == 29 && i != oldVersion){
                    db.execSQL("ALTER TABLE InventoryItemIso ADD shipperNotes TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE InventoryItemIso ADD driverNotes TEXT DEFAULT ''");

                    db.execSQL("ALTER TABLE InventoryItem ADD shipperNotes TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE InventoryItem ADD driverNotes TEXT DEFAULT ''");
                }
            }
        }

        // Adds whichever columns of versions 25 to 29 are still missing
        if (newVersion == 31) {
            // Each column is checked before it is added. SQLite rejects ADD COLUMN for a name that
            // already exists, and that exception would abort the whole upgrade. This makes the
            // block correct both for databases that ran the version-30 loop and for those that did
            // not.
            if (!existsColumnInTable(db, "InventoryItem", "parentItemId"))
            {
                db.execSQL("ALTER TABLE InventoryItem ADD parentItemId TEXT DEFAULT ''");
                // Logs only when a column was missing and has just been added.
                Log.d(TAG, "Creating columnInventoryItemParentId...");
            }
            if (!existsColumnInTable(db, "InventoryItemIso", "parentItemId"))
            {
                db.execSQL("ALTER TABLE InventoryItemIso ADD parentItemId TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnInventoryItemParentIdISO...");
            }

            if (!existsColumnInTable(db, "Jobs", "movestarShipmentId"))
            {
                db.execSQL("ALTER TABLE Jobs ADD movestarShipmentId TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnMovestarShipmentId...");
            }

            if (!existsColumnInTable(db, "Jobs", "OriginGBLOC"))
            {
                db.execSQL("ALTER TABLE Jobs ADD OriginGBLOC TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnOriginGBLOC...");
            }

            if (!existsColumnInTable(db, "Jobs", "DestinationGBLOC"))
            {
                db.execSQL("ALTER TABLE Jobs ADD DestinationGBLOC TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnDestinationGBLOC...");
            }

            if (!existsColumnInTable(db, "Jobs", "Rank"))
            {
                db.execSQL("ALTER TABLE Jobs ADD Rank TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnRank...");
            }

            if (!existsColumnInTable(db, "Jobs", "NetWeight"))
            {
                db.execSQL("ALTER TABLE Jobs ADD NetWeight REAL DEFAULT 0");
                Log.d(TAG, "Creating columnNetWeight...");
            }

            if (!existsColumnInTable(db, "InventoryItem", "itemName"))
            {
                db.execSQL("ALTER TABLE InventoryItem ADD itemName TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnInventoryItemItemName...");
            }

            if (!existsColumnInTable(db, "InventoryItem", "roomName"))
            {
                db.execSQL("ALTER TABLE InventoryItem ADD roomName TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnInventoryItemRoomName...");
            }

            if (!existsColumnInTable(db, "Login", "gogistixDeviceLicenseId"))
            {
                db.execSQL("ALTER TABLE Login ADD gogistixDeviceLicenseId TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnGogistixDeviceLicenseId...");
            }

            // These check the same notes columns that step 29 of the version-30 loop adds, so they
            // cover databases that skipped that step.
            if (!existsColumnInTable(db, "InventoryItemIso", "shipperNotes"))
            {
                db.execSQL("ALTER TABLE InventoryItemIso ADD shipperNotes TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnInventoryItemISOShipperNotes...");
            }

            if (!existsColumnInTable(db, "InventoryItemIso", "driverNotes"))
            {
                db.execSQL("ALTER TABLE InventoryItemIso ADD driverNotes TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnInventoryItemISODriverNotes...");
            }

            //Inventory Item
            if (!existsColumnInTable(db, "InventoryItem", "shipperNotes"))
            {
                db.execSQL("ALTER TABLE InventoryItem ADD shipperNotes TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnInventoryItemShipperNotes...");
            }

            if (!existsColumnInTable(db, "InventoryItem", "driverNotes"))
            {
                db.execSQL("ALTER TABLE InventoryItem ADD driverNotes TEXT DEFAULT ''");
                Log.d(TAG, "Creating columnInventoryItemDriverNotes...");
            }
        }

        // These columns are added without an existence check. If either column is already present,
        // the ALTER throws and the upgrade does not complete.
        if(newVersion == 32){

            db.execSQL("ALTER TABLE InventoryItem ADD shipperNotesOrigin TEXT DEFAULT ''");
            db.execSQL("ALTER TABLE InventoryItemIso ADD shipperNotesOrigin TEXT DEFAULT ''");
        }

    }
}
