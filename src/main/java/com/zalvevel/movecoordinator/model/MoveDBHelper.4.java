package com.zalvevel.movecoordinator.model;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helpers that each create one table in the SQLite database, using the given database handle.
 */
public class MoveDBHelper extends SQLiteOpenHelper{

    /**
     * Two tables here have no UNIQUE constraint besides _id, so nothing stops duplicate rows for
     * the same itemId or itemInventoryId. Callers that want one row per item must check for one
     * before inserting.
     */
    private void newTableInventoryJobPictures(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE InventoryItemPicture (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "id TEXT DEFAULT '',"+
                "itemInventoryId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "pictureName TEXT DEFAULT '',"+
                "pictureName INTEGER DEFAULT 0"+
                ")");
    }

    private void newTableInventoryItemPicture(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE InventoryItemPicture (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "id TEXT DEFAULT '',"+
                "itemInventoryId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "pictureName TEXT DEFAULT '',"+
                "pictureName INTEGER DEFAULT 0"+
                ")");
    }

    /**
     * Columns follow SQLite type affinity, not strict types. sticker is INTEGER but defaults to
     * '', which SQLite keeps as TEXT. cubic_feet is TEXT, so its default 0 is stored as the text
     * '0'. Filters must compare against the stored form, not the declared type.
     */
    private void newTableInventoryItem(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE InventoryItem (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "id TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "color TEXT DEFAULT '',"+
                "lot TEXT DEFAULT '',"+
                "sticker INTEGER DEFAULT '',"+
                "hv TEXT DEFAULT '',"+
                "fa TEXT DEFAULT '',"+
                "ngo TEXT DEFAULT '',"+
                "cp TEXT DEFAULT '',"+
                "pbo TEXT DEFAULT '',"+
                "sp TEXT DEFAULT '',"+
                "conditions TEXT DEFAULT '',"+
                "contents TEXT DEFAULT '',"+
                "seal INTEGER DEFAULT 0,"+
                "weight INTEGER DEFAULT 0,"+
                "notes TEXT DEFAULT '',"+
                "typeItem TEXT DEFAULT '', "+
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
                "serial TEXT DEFAULT '',"+
                "model TEXT DEFAULT '',"+
                "make TEXT DEFAULT '',"+
                "color_item TEXT DEFAULT '',"+
                "cubic_feet TEXT DEFAULT 0,"+
                "typeItemSelected TEXT DEFAULT '',"+
                "caliber TEXT DEFAULT '',"+
                "sent INTEGER DEFAULT 0,"+
                "specialistId TEXT DEFAULT '',"+
                "parentItemId TEXT DEFAULT '',"+
                "roomName TEXT DEFAULT '',"+
                "itemName TEXT DEFAULT ''"+
                ")"
        );
    }

    /**
     * No column besides _id is unique, so several rows may share one itemInventoryId. Reading
     * "the" condition for an item needs its own rule for picking a row.
     */
    private void newTableInventoryItemConditions(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE InventoryItemConditions (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "id TEXT DEFAULT '',"+
                "itemInventoryId TEXT DEFAULT '',"+
                "damage TEXT DEFAULT '',"+
                "location TEXT DEFAULT ''"+
                ")");
    }

    /**
     * This table names the login column edcid_login, where the other tables use edcidLogin. Query
     * code shared across tables must switch the column name here.
     */
    private void newTableEstimatedItemDetai(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE EstimatedItemDetail (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcid_login TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "id TEXT DEFAULT '',"+
                "parentId TEXT DEFAULT '',"+
                "estimatedId TEXT DEFAULT '',"+
                "categoryId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "qtySource1 REAL DEFAULT 0,"+
                "qtySource2 REAL DEFAULT 0,"+
                "price REAL DEFAULT 0,"+
                "subtotal REAL DEFAULT 0,"+
                "tax REAL DEFAULT 0,"+
                "description REAL DEFAULT 0,"+
                "total REAL DEFAULT 0,"+
                "isPacking INTEGER DEFAULT 0,"+
                "isAutomatic TEXT DEFAULT '',"+
                "spname TEXT DEFAULT ''"+
                ")");
    }

    /**
     * This table has no edcidLogin or edcid column, so its rows can only be scoped through
     * estimateDetailId. Every numeric column defaults to '', which SQLite stores as TEXT even
     * under INTEGER or REAL affinity. A row that omits quantity reads back '' from getString and 0
     * from getInt.
     */
    private void newTableEstimatePackingDetail(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE EstimatePackingDetail (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "estimateDetailId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "quantity INTEGER DEFAULT '',"+
                "price REAL DEFAULT '',"+
                "laborPrice REAL DEFAULT '',"+
                "subTotalPacking REAL DEFAULT '',"+
                "unpackQuantity REAL DEFAULT '',"+
                "unpackLaborPrice REAL DEFAULT '',"+
                "subtotalUnpacking REAL DEFAULT '',"+
                "subtotal REAL DEFAULT '',"+
                "tax REAL DEFAULT '',"+
                "total REAL DEFAULT ''"+
                ")");
    }

    /**
     * The estimate key is idEstimate here, while Synchronize uses estimateId and
     * EstimatedItemDetail uses estimatedId. Joins must name each side explicitly.
     */
    private void newTableEstimates(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Estimates(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "idEstimate TEXT DEFAULT '',"+
                "estimatedWeight REAL DEFAULT 0,"+
                "totalCubicFeet REAL DEFAULT 0,"+
                "totalPacking REAL DEFAULT 0,"+
                "subTotal REAL DEFAULT 0,"+
                "total REAL DEFAULT 0,"+
                "taxTotal REAL DEFAULT 0,"+
                "estimateType TEXT DEFAULT '',"+
                "tariffType TEXT DEFAULT '',"+
                "notes TEXT DEFAULT '',"+
                "status TEXT DEFAULT '',"+
                "sentEstimate TEXT DEFAULT '',"+
                "isBooked TEXT DEFAULT '',"+
                "correlative INTEGER DEFAULT 0"+
                ")");
    }

    /**
     * The room key column is spelled roomdId here, unlike roomId in the other tables. Queries
     * against this table must use that spelling.
     */
    private void newTableRoomInformationCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE RoomInformationCopy(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomdId TEXT DEFAULT '',"+
                "alias TEXT DEFAULT '',"+
                "name TEXT DEFAULT ''" +
                ")");
    }

    /**
     * The column list matches PictureItem exactly, so a change to either table should be made to
     * both.
     */
    private void newTablePicturesItemCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PictureItemCopy(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "detailsItemId TEXT DEFAULT '',"+
                "correlative TEXT DEFAULT '',"+
                "pictureId TEXT DEFAULT '',"+
                "pictureName TEXT DEFAULT '',"+
                "status TEXT DEFAULT '',"+
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT ''"+
                ")");
    }

    /**
     * The column list matches PictureItemPack exactly, so a change to either table should be made
     * to both.
     */
    private void newTableItemPackCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PictureItemPackCopy(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "detailsItemId TEXT DEFAULT '',"+
                "typePackage TEXT DEFAULT '',"+
                "correlative TEXT DEFAULT '',"+
                "pictureId TEXT DEFAULT '',"+
                "pictureName TEXT DEFAULT '',"+
                "status TEXT DEFAULT '',"+
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT ''"+
                ")");
    }

    /**
     * The column list matches PictureItemBulky exactly, so a change to either table should be made
     * to both.
     */
    private void newTableItemBulkyCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PictureItemBulkyCopy(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "detailsItemId TEXT DEFAULT '',"+
                "correlative TEXT DEFAULT '',"+
                "pictureId TEXT DEFAULT '',"+
                "pictureName TEXT DEFAULT '',"+
                "status TEXT DEFAULT '',"+
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT ''"+
                ")");
    }

    private void newTablePackCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PackCopy(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "typePack TEXT DEFAULT '',"+
                "count INTEGER DEFAULT 0,"+
                "editEachItem TEXT DEFAULT ''"+
                ")");
    }

    /**
     * Id is a separate column from _id. SQLite matches column names without regard to case, so id
     * or ID in a query also reaches Id.
     */
    private void newTableOthersCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE OthersCopy (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "othersId TEXT DEFAULT '',"+
                "Id TEXT DEFAULT '',"+
                "title TEXT DEFAULT '',"+
                "comment TEXT DEFAULT '',"+
                "type TEXT DEFAULT '',"+
                "question TEXT DEFAULT ''"+
                ")");
    }

    private void newTableNotesCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE NotesCopy (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "note TEXT DEFAULT ''"+
                ")");
    }

    private void newTableItemCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ItemCopy(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "count INTEGER DEFAULT 0,"+
                "visible TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT ''"+
                ")");
    }

    /**
     * detailsItemId is INTEGER here but defaults to ''; that default stays TEXT. The same column
     * is TEXT in PictureItemPack, so comparisons between the two tables depend on which side's
     * affinity applies.
     */
    private void newTableDetailsItemPackCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DetailsItemPackCopy (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "detailsItemId INTEGER DEFAULT '',"+
                "typePackage TEXT DEFAULT '',"+
                "cubicFeet REAL DEFAULT 0,"+
                "noGo TEXT DEFAULT '',"+
                "contentList TEXT DEFAULT '',"+
                "noteList TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT '',"+
                "status TEXT DEFAULT '',"+
                "weightDefault INTEGER DEFAULT 0"+
                ")");
    }

    private void newTableDetailsItemCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DetailsItemCopy (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "detailsItemId INTEGER DEFAULT '',"+
                "cubicFeet REAL DEFAULT 0,"+
                "noGo TEXT DEFAULT '',"+
                "noteList TEXT DEFAULT '',"+
                "status TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT '',"+
                "weightDefault INTEGER DEFAULT 0"+
                ")");
    }

    /**
     * The length column is spelled lenght, here and in TempItemBulky. Queries must use that
     * spelling.
     */
    private void newTableDetailsItemBulkyCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DetailsItemBulkyCopy (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "detailsItemId INTEGER DEFAULT '',"+
                "cubicFeet REAL DEFAULT 0,"+
                "noteList TEXT DEFAULT '',"+
                "noGo TEXT DEFAULT '',"+
                "lenght INTEGER DEFAULT 0,"+
                "width INTEGER DEFAULT 0,"+
                "height INTEGER DEFAULT 0,"+
                "status TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT '',"+
                "weightDefault INTEGER DEFAULT 0"+
                ")");
    }

    /**
     * Unlike Density, the numeric columns here default to '' rather than 0. A row that omits
     * typeDensity, cubicFeet or addWeight reads back differently from the two tables.
     */
    private void newTableDensityCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DensityCopy (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "typeDensity INTEGER DEFAULT '',"+
                "cubicFeet REAL DEFAULT '',"+
                "surveyMethod TEXT DEFAULT '',"+
                "addWeight REAL DEFAULT '',"+
                "reason TEXT DEFAULT '',"+
                "progear INTEGER DEFAULT 0,"+
                "sprogear INTEGER DEFAULT 0"+
                ")");
    }

    private void newTableBulkyCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE BulkyCopy(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "count INTEGER DEFAULT 0,"+
                "editEachItem TEXT DEFAULT ''"+
                ")");
    }

    private void newTableAdditionalCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE AdditionalCopy (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "extraPickUp TEXT DEFAULT '',"+
                "extraDelivery TEXT DEFAULT ''"+
                ")");
    }

    private void newTableAccessInfoCopy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE AccessInfoCopy(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "accessId TEXT DEFAULT '',"+
                "id TEXT DEFAULT '',"+
                "title TEXT DEFAULT '',"+
                "description TEXT DEFAULT '',"+
                "contentDescription TEXT DEFAULT '',"+
                "comments TEXT DEFAULT ''"+
                ")");
    }

    /**
     * Only this table and the two category tables use IF NOT EXISTS, so calling this on a database
     * that already holds the table does nothing. Every other method here throws SQLiteException
     * when its table already exists.
     */
    private void newTableNextPictureId(SQLiteDatabase db){
        db.execSQL("CREATE TABLE IF NOT EXISTS NextPictureId(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "ID TEXT DEFAULT '', "+
                "item_id TEXT DEFAULT '',"+
                "first_id TEXT DEFAULT '',"+
                "actual_id TEXT DEFAULT '',"+
                "next_id TEXT DEFAULT ''"+
                ")");
    }

    private void newTableSync(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Synchronize(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "estimateId TEXT DEFAULT '',"+
                "type TEXT DEFAULT '',"+
                "_action TEXT DEFAULT '',"+
                "status TEXT DEFAULT ''"+
                ")");
    }

    /**
     * This is the only table here without an _id INTEGER PRIMARY KEY. Rows still have SQLite's
     * hidden rowid, but a Cursor over it has no _id column, which CursorAdapter requires, unless
     * the query selects rowid AS _id. width and heigth are TEXT, and heigth must be queried as
     * spelled.
     */
    private void newTableReport(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SurveyReports (" +
                "edcidLogin TEXT DEFAULT '',"+
                "reportType TEXT DEFAULT '',"+
                "width TEXT DEFAULT '',"+
                "heigth TEXT DEFAULT '',"+
                "reportFormat TEXT DEFAULT ''"+
                ")");
    }

    /**
     * Numeric columns default to 0 here, while DensityCopy uses ''. Code reading both tables must
     * accept either form.
     */
    private void newTablesDensity(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Density (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "typeDensity INTEGER DEFAULT 0,"+
                "cubicFeet REAL DEFAULT 0,"+
                "surveyMethod TEXT DEFAULT '',"+
                "addWeight REAL DEFAULT 0,"+
                "reason TEXT DEFAULT '',"+
                "progear INTEGER DEFAULT 0,"+
                "sprogear INTEGER DEFAULT 0"+
                ")");
    }

    private void newTablesAdditional(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Additional (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "extraPickUp TEXT DEFAULT '',"+
                "extraDelivery TEXT DEFAULT ''"+
                ")");
    }

    private void newTablesSurveyNotes(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SurveyNotes (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "note TEXT DEFAULT ''"+
                ")");
    }

    private void newTablesOthers(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Others (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "othersId TEXT DEFAULT '',"+
                "Id TEXT DEFAULT '',"+
                "title TEXT DEFAULT '',"+
                "comment TEXT DEFAULT '',"+
                "type TEXT DEFAULT '',"+
                "question TEXT DEFAULT ''"+
                ")");
    }

    private void newTablesCataloOthers(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE CatalogAccess (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "ID TEXT DEFAULT '',"+
                "name TEXT DEFAULT '',"+
                "description TEXT DEFAULT '',"+
                "e TEXT DEFAULT '',"+
                "d TEXT DEFAULT '',"+
                "_from TEXT DEFAULT ''"+
                ")");
    }

    /**
     * FROM is a reserved SQL word, so _from keeps its underscore. The bare name would break this
     * statement unless quoted.
     */
    private void newTablesCatalogAccess(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE CatalogAccess (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "ID TEXT DEFAULT '',"+
                "name TEXT DEFAULT '',"+
                "description TEXT DEFAULT '',"+
                "e TEXT DEFAULT '',"+
                "d TEXT DEFAULT '',"+
                "_from TEXT DEFAULT ''"+
                ")");
    }

    private void newTablesAccessInfo(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE AccessInfo(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "accessId TEXT DEFAULT '',"+
                "id TEXT DEFAULT '',"+
                "title TEXT DEFAULT '',"+
                "description TEXT DEFAULT '',"+
                "contentDescription TEXT DEFAULT '',"+
                "comments TEXT DEFAULT ''"+
                ")");
    }

    private void newTablesContentList(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ContentList(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT '',"+
                "content TEXT DEFAULT ''"+
                ")");
    }

    private void newTablesNoteList(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ContentList(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "edcidLogin TEXT DEFAULT '',"+
                "content TEXT DEFAULT ''"+
                ")");
    }

    /**
     * execSQL runs a single statement, so each table gets its own call. The two calls are not
     * atomic: if the second fails, TypeItemCategory stays unless the caller wraps both in a
     * transaction.
     */
    private void newTablesItemCategory(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TypeItemCategory(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "id INTEGER DEFAULT 0,"+
                "categoryName TEXT DEFAULT '',"+
                "_default TEXT DEFAULT ''"+
                ")");
        // categoryId is INTEGER here, matching TypeItemCategory.id, so joins between them compare
        // numbers, not text.
        db.execSQL("CREATE TABLE IF NOT EXISTS ItemCategory(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "categoryId INTEGER DEFAULT 0,"+
                "typeItem TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT ''"+
                ")");
    }

    /**
     * Unlike most helpers here, this method is public and can be called with any writable database
     * handle. It has no IF NOT EXISTS, so a second call on the same database throws.
     */
    public void newTablePictureItemBulky(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PictureItemBulky(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "detailsItemId TEXT DEFAULT '',"+
                "correlative TEXT DEFAULT '',"+
                "pictureId TEXT DEFAULT '',"+
                "pictureName TEXT DEFAULT '',"+
                "status TEXT DEFAULT '',"+
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT ''" +
                ")");
    }

    /**
     * cubicFeet is TEXT and weightDefault REAL here, while DetailsItemBulkyCopy stores them as
     * REAL and INTEGER. Copying a row changes the stored type: a weight of 40.0 stays 40.0 here
     * but becomes the integer 40 there, while 40.5 stays REAL in both.
     */
    public void newTableTempItemBulky(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TempItemBulky(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "detailsItemId TEXT DEFAULT '',"+
                "cubicFeet TEXT DEFAULT '',"+
                "noteList TEXT DEFAULT '',"+
                "noGo TEXT DEFAULT '',"+
                "lenght INTEGER DEFAULT 0,"+
                "width INTEGER DEFAULT 0,"+
                "height INTEGER DEFAULT 0,"+
                "editEachItem TEXT DEFAULT '',"+
                "_action TEXT DEFAULT '',"+
                "weightDefault REAL DEFAULT 0"+
                ")");
    }

    /**
     * correlative and pictureId are TEXT, so ordering by them is by string. For example, '10'
     * sorts before '9', and numeric order needs CAST(correlative AS INTEGER).
     */
    public void newTablePictureItem(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PictureItem(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "detailsItemId TEXT DEFAULT '',"+
                "correlative TEXT DEFAULT '',"+
                "pictureId TEXT DEFAULT '',"+
                "pictureName TEXT DEFAULT '',"+
                "status TEXT DEFAULT '',"+
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT ''"+
                ")");
    }

    /**
     * cubicFeet is TEXT here but REAL in DetailsItemCopy, and weightDefault is REAL here but
     * INTEGER there. Moving rows between the two tables changes how values are stored.
     */
    public void newTableTempDetailsItems(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TempDetailsItem(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "detailsItemId TEXT DEFAULT '',"+
                "cubicFeet TEXT DEFAULT '',"+
                "noteList TEXT DEFAULT '',"+
                "noGo TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT '',"+
                "_action TEXT DEFAULT '',"+
                "weightDefault REAL DEFAULT 0"+
                ")");
    }

    /**
     * Same column list as PictureItemPackCopy. Ordering by correlative here follows the same
     * string rule as PictureItem.
     */
    public void newTablePictureItemPack(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PictureItemPack(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "edcidLogin TEXT DEFAULT '',"+
                "edcid TEXT DEFAULT '',"+
                "roomId TEXT DEFAULT '',"+
                "itemId TEXT DEFAULT '',"+
                "detailsItemId TEXT DEFAULT '',"+
                "typePackage TEXT DEFAULT '',"+
                "correlative TEXT DEFAULT '',"+
                "pictureId TEXT DEFAULT '',"+
                "pictureName TEXT DEFAULT '',"+
                "status TEXT DEFAULT '',"+
                "tempStatus TEXT DEFAULT '',"+
                "editEachItem TEXT DEFAULT ''"+
                ")");
    }

}
