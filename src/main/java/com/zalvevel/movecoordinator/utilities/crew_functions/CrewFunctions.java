/*
 * Stores and reads the crew side of moves in the local SQLite database: moves with their dates,
 * locations, services, personnel and contacts, work-log and adjusted-time entries, files,
 * contracts, paperwork with signatures, logos and notes, and schedule types. Each crud method
 * opens a writable connection, applies one insert or update chosen by an integer mode inside a
 * transaction, and closes the connection, and every delete mode there only sets a deleted flag.
 * Many of the read methods skip rows flagged deleted, while the exists methods look only at keys
 * and ignore that flag, and the delete methods empty a whole table for every login. All public
 * methods but the constructor, getTotalHours and getTotalHoursAdjustTime assign the shared
 * sqliteDB field; those two run on the connection that getCrewList hands in, so they can sum hours
 * while its cursors are still open.
 */
package com.zalvevel.movecoordinator.utilities.crew_functions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.crew.ContractFileItem;
import com.zalvevel.movecoordinator.crew.CrewAdjustTimeItem;
import com.zalvevel.movecoordinator.crew.CrewContactsData;
import com.zalvevel.movecoordinator.crew.CrewDatesData;
import com.zalvevel.movecoordinator.crew.CrewJobItemList;
import com.zalvevel.movecoordinator.crew.CrewLocationsData;
import com.zalvevel.movecoordinator.crew.CrewLogoItem;
import com.zalvevel.movecoordinator.crew.CrewMoveData;
import com.zalvevel.movecoordinator.crew.CrewMoveFileItem;
import com.zalvevel.movecoordinator.crew.CrewNoteItem;
import com.zalvevel.movecoordinator.crew.CrewPaperworkItem;
import com.zalvevel.movecoordinator.crew.CrewPersonnelData;
import com.zalvevel.movecoordinator.crew.CrewPersonnelFile;
import com.zalvevel.movecoordinator.crew.CrewScheduleTypeItem;
import com.zalvevel.movecoordinator.crew.CrewServiceData;
import com.zalvevel.movecoordinator.crew.CrewSignatureItem;
import com.zalvevel.movecoordinator.crew.CrewWorkLogData;
import com.zalvevel.movecoordinator.crew.Crew_Contract_Item;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.ArrayList;
import java.util.List;

public class CrewFunctions {

    /**
     * Context passed to the constructor; the helper below is built from it.
     */
    private Context context;
    /**
     * Helper that hands out connections; each method asks it for a fresh readable or writable
     * connection on every call instead of keeping one open.
     */
    private MoveDBHelper db;
    /**
     * Tag for the Log.d output of the home queries, getPaperworkCompleted and getContractDownload.
     */
    private final String TAG = "CrewFunction";
    /**
     * Connection handle shared through this field: each method overwrites it, so calls on one
     * instance must run one after another or they replace each other's handle. The crud and read
     * methods close it in their finally blocks; the delete methods leave it open.
     */
    private SQLiteDatabase sqliteDB;

    /**
     * Keeps the context and builds the one helper that later calls draw their connections from.
     */
    public CrewFunctions(Context context) {
        this.context = context;
        db = new MoveDBHelper(context);
    }

    /**
     * Writes one CrewMoves row found by move id and login. Mode 0 inserts the full row, mode 1
     * rewrites reference and both names, mode 2 stores only the deleted flag, and any other mode
     * falls through the switch and commits an empty transaction. Nothing is returned, so the
     * caller cannot tell whether a row was written.
     */
    public void crudCrewMove(String edcid_login, CrewMoveData crewMoveData, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Selection arguments in the order of the ?s in the update clauses below: move id first,
        // then login.
        String[] where = {crewMoveData.getId(), edcid_login};
        ContentValues values = new ContentValues();
        try {
            // The single write runs in a transaction that is committed only once
            // setTransactionSuccessful is reached.
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: //create
                    // The create branch sets the key columns too; the update branches never touch
                    // Id or edcidLogin, so a row keeps its key for life.
                    values.put("Id", crewMoveData.getId());
                    values.put("edcidLogin", edcid_login);
                    values.put("timestamp", crewMoveData.getTimestamp());
                    values.put("modifiedOn", crewMoveData.getModifiedOn());
                    values.put("reference", crewMoveData.getReference());
                    // The column is spelled firtsname in the table, and every reader in this class
                    // uses the same spelling, so a rename has to change all of them together.
                    values.put("firtsname", crewMoveData.getFirstName());
                    values.put("lastname", crewMoveData.getLastName());
                    // Booleans are stored as 1 or 0; the readers turn them back with == 1.
                    values.put("deleted", crewMoveData.getDeleted() ? 1 : 0);
                    // SQLiteDatabase.insert reports a failure such as a constraint conflict by
                    // returning -1 instead of throwing, and the result is not checked, so the
                    // transaction still commits.
                    sqliteDB.insert("CrewMoves", null, values);
                    break;
                case 1: //update
                    values.put("reference", crewMoveData.getReference());
                    values.put("firtsname", crewMoveData.getFirstName());
                    values.put("lastname", crewMoveData.getLastName());
                    // An update whose key matches no row changes nothing and is not reported;
                    // existsMove can tell beforehand whether the row is there.
                    sqliteDB.update("CrewMoves", values, "Id=? AND edcidLogin=?", where );
                    break;
                case 2: //delete
                    // Soft delete: the row stays, and readers that filter on deleted=0 stop
                    // returning it; passing an item whose flag is false through this mode clears
                    // it again.
                    values.put("deleted", crewMoveData.getDeleted() ? 1 : 0);
                    sqliteDB.update("CrewMoves", values, "Id=? AND edcidLogin=?", where);
                    break;
            }
            // Marking success and then ending the transaction commits the write; an
            // SQLiteException thrown earlier jumps to the catch and skips both lines.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // The transaction is still open here only when the try stopped early; ending it
            // without the success mark rolls the write back before the connection is closed.
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Same mode scheme as crudCrewMove for CrewMoveDates, with a row found by its own id, its move
     * id and the login. Mode 1 rewrites date type, order and date; mode 2 stores only the deleted
     * flag; other modes write nothing.
     */
    public void crudCrewMoveDate(String edcid_login,CrewDatesData crewDatesData, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Values in the order of the where clauses: Id, moveId, edcidLogin.
        String[] where = {crewDatesData.getId(), crewDatesData.getMoveId(), edcid_login};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: //create
                    values.put("Id", crewDatesData.getId());
                    values.put("edcidLogin", edcid_login);
                    values.put("moveId", crewDatesData.getMoveId());
                    values.put("timestamp", crewDatesData.getTimestamp());
                    values.put("modifiedOn", crewDatesData.getModifiedOn());
                    values.put("dateType", crewDatesData.getDateType());
                    // order_ and date_ carry a trailing underscore in their column names; readers
                    // must use the same spelling.
                    values.put("order_", crewDatesData.getOrder_());
                    values.put("date_", crewDatesData.getDate_());
                    values.put("deleted", crewDatesData.isDeleted() ? 1 : 0);
                    sqliteDB.insert("CrewMoveDates", null, values);
                    break;
                case 1: //update
                    values.put("dateType", crewDatesData.getDateType());
                    values.put("order_", crewDatesData.getOrder_());
                    values.put("date_", crewDatesData.getDate_());
                    sqliteDB.update("CrewMoveDates", values, "Id=? AND moveId=? AND edcidLogin=?", where );
                    break;
                case 2: //delete
                    values.put("deleted", crewDatesData.isDeleted() ? 1 : 0);
                    sqliteDB.update("CrewMoveDates", values, "Id=? AND moveId=? AND edcidLogin=?", where);
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Inserts or updates a CrewMoveLocations row found by id, move and login. Mode 1 rewrites the
     * location type and every address and coordinate field but leaves moveId and the timestamps
     * alone; mode 2 stores only the deleted flag. The locationType written here is what
     * getCrewMoveToHome matches against a service's locationType.
     */
    public void crudCrewMoveLocation(String edcid_login, CrewLocationsData crewLocationsData, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Same key order as the date rows: Id, moveId, edcidLogin.
        String[] where = {crewLocationsData.getId(), crewLocationsData.getMoveId(), edcid_login};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: //create
                    values.put("Id", crewLocationsData.getId());
                    values.put("edcidLogin", edcid_login);
                    values.put("timestamp", crewLocationsData.getTimestamp());
                    values.put("modifiedOn", crewLocationsData.getModifiedOn());
                    values.put("locationType", crewLocationsData.getLocationType());
                    values.put("moveId", crewLocationsData.getMoveId());
                    values.put("order_", crewLocationsData.getOrder());
                    values.put("Address1", crewLocationsData.getAddress1());
                    values.put("Address2", crewLocationsData.getAddress2());
                    values.put("Zipcode", crewLocationsData.getZipcode());
                    values.put("City", crewLocationsData.getCity());
                    values.put("Region", crewLocationsData.getRegion());
                    values.put("Country", crewLocationsData.getCountry());
                    // Coordinates are stored as the item returns them; getCrewMoveToHome reads
                    // them back as strings.
                    values.put("coordinate_x", crewLocationsData.getCoordinate_x());
                    values.put("coordinate_y", crewLocationsData.getCoordinate_y());
                    values.put("deleted", crewLocationsData.isDeleted() ? 1 : 0);
                    sqliteDB.insert("CrewMoveLocations", null, values);
                    break;
                case 1: //update
                    values.put("locationType", crewLocationsData.getLocationType());
                    values.put("order_", crewLocationsData.getOrder());
                    values.put("Address1", crewLocationsData.getAddress1());
                    values.put("Address2", crewLocationsData.getAddress2());
                    values.put("Zipcode", crewLocationsData.getZipcode());
                    values.put("City", crewLocationsData.getCity());
                    values.put("Region", crewLocationsData.getRegion());
                    values.put("Country", crewLocationsData.getCountry());
                    values.put("coordinate_x", crewLocationsData.getCoordinate_x());
                    values.put("coordinate_y", crewLocationsData.getCoordinate_y());
                    sqliteDB.update("CrewMoveLocations", values, "Id=? AND moveId=? AND edcidLogin=?", where );
                    break;
                case 2: //delete
                    values.put("deleted", crewLocationsData.isDeleted() ? 1 : 0);
                    sqliteDB.update("CrewMoveLocations", values, "Id=? AND moveId=? AND edcidLogin=?", where);
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Writes CrewMoveServices rows with five modes: 0 inserts, 1 rewrites date, service name,
     * completed flag and location type, 2 stores the deleted flag, 3 stores only completed and 4
     * stores only startService. Modes 3 and 4 change one flag while the rest of the row stays as
     * it is.
     */
    public void crudCrewMoveServices(String edcid_login, CrewServiceData crewServiceData, int mode) {
        sqliteDB = db.getWritableDatabase();
        String[] where = {crewServiceData.getId(), crewServiceData.getMoveId(), edcid_login};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: //create
                    values.put("Id", crewServiceData.getId());
                    values.put("edcidLogin", edcid_login);
                    values.put("moveId", crewServiceData.getMoveId());
                    values.put("timestamp", crewServiceData.getTimestamp());
                    values.put("modifiedOn", crewServiceData.getModifiedOn());
                    values.put("ServiceDate", crewServiceData.getServiceDate());
                    values.put("Service", crewServiceData.getService());
                    values.put("locationType", crewServiceData.getLocationType());
                    // isStartJob feeds the startService column; mode 1 leaves it alone and only
                    // mode 4 changes it afterwards.
                    values.put("startService", crewServiceData.isStartJob() ? 1 : 0);
                    values.put("completed", crewServiceData.isCompleted() ? 1 : 0);
                    values.put("deleted", crewServiceData.isDeleted() ? 1 : 0);
                    sqliteDB.insert("CrewMoveServices", null, values);
                    break;
                case 1: //update
                    values.put("ServiceDate", crewServiceData.getServiceDate());
                    values.put("Service", crewServiceData.getService());
                    values.put("completed", crewServiceData.isCompleted() ? 1 : 0);
                    // locationType decides which location rows getCrewMoveToHome pairs with this
                    // service.
                    values.put("locationType", crewServiceData.getLocationType());
                    sqliteDB.update("CrewMoveServices", values, "Id=? AND moveId=? AND edcidLogin=?", where );
                    break;
                case 2: //delete
                    values.put("deleted", crewServiceData.isDeleted() ? 1 : 0);
                    sqliteDB.update("CrewMoveServices", values, "Id=? AND moveId=? AND edcidLogin=?", where);
                    break;
                // Marks completion alone, for example after a job is finished, without rewriting
                // the service name or date.
                case 3: //update
                    values.put("completed", crewServiceData.isCompleted() ? 1 : 0);
                    sqliteDB.update("CrewMoveServices", values, "Id=? AND moveId=? AND edcidLogin=?", where );
                    break;
                case 4:
                    values.put("startService", crewServiceData.isStartJob() ? 1 : 0);
                    sqliteDB.update("CrewMoveServices", values, "Id=? AND moveId=? AND edcidLogin=?", where);
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Writes a CrewMovePersonnel row found by id, move, service and login, so the same person id
     * can hold separate rows per service. Mode 1 changes type and description but not Name; mode 2
     * stores the deleted flag. This table has no timestamp columns in the insert.
     */
    public void crudCrewMovePersonnel(String edcid_login, CrewPersonnelData crewPersonnelData, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Four values for the four ?s: Id, moveId, serviceId, edcidLogin.
        String[] where = {crewPersonnelData.getId(), crewPersonnelData.getMoveId(), crewPersonnelData.getServiceId(), edcid_login};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: //create
                    values.put("Id", crewPersonnelData.getId());
                    values.put("edcidLogin", edcid_login);
                    values.put("moveId", crewPersonnelData.getMoveId());
                    values.put("serviceId", crewPersonnelData.getServiceId());
                    values.put("Name", crewPersonnelData.getName());
                    values.put("PersonnelType", crewPersonnelData.getPersonnelType());
                    values.put("Description", crewPersonnelData.getDescription());
                    values.put("deleted", crewPersonnelData.isDeleted() ? 1 : 0);
                    sqliteDB.insert("CrewMovePersonnel", null, values);
                    break;
                case 1: //update
                    values.put("PersonnelType", crewPersonnelData.getPersonnelType());
                    values.put("Description", crewPersonnelData.getDescription());
                    sqliteDB.update("CrewMovePersonnel", values, "Id=? AND moveId=? AND serviceId=? AND edcidLogin=?", where );
                    break;
                case 2: //delete
                    values.put("deleted", crewPersonnelData.isDeleted() ? 1 : 0);
                    sqliteDB.update("CrewMovePersonnel", values, "Id=? AND moveId=? AND serviceId=? AND edcidLogin=?", where);
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Writes a CrewMoveContacts row found by id, move and login. ContactType and
     * ContactInformation are what getPhoneNumber and getEmail filter on, so a mode 1 change of the
     * type can move a contact between those two lookups.
     */
    public void crudCrewMoveContacts(String edcid_login, CrewContactsData crewContactsData, int mode) {
        sqliteDB = db.getWritableDatabase();
        String[] where = {crewContactsData.getId(), crewContactsData.getMoveId(), edcid_login};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: //create
                    values.put("Id", crewContactsData.getId());
                    values.put("edcidLogin", edcid_login);
                    values.put("moveId", crewContactsData.getMoveId());
                    values.put("timestamp", crewContactsData.getTimestamp());
                    values.put("modifiedOn", crewContactsData.getModifiedOn());
                    values.put("ContactType", crewContactsData.getContact_type());
                    // An empty ContactInformation keeps the contact out of getPhoneNumber and
                    // getEmail, which require non-empty text.
                    values.put("ContactInformation", crewContactsData.getContact_information());
                    values.put("deleted", crewContactsData.isDeleted() ? 1 : 0);
                    sqliteDB.insert("CrewMoveContacts", null, values);
                    break;
                case 1: //update
                    values.put("ContactType", crewContactsData.getContact_type());
                    values.put("ContactInformation", crewContactsData.getContact_information());
                    sqliteDB.update("CrewMoveContacts", values, "Id=? AND moveId=? AND edcidLogin=?", where );
                    break;
                case 2: //delete
                    values.put("deleted", crewContactsData.isDeleted() ? 1 : 0);
                    sqliteDB.update("CrewMoveContacts", values, "Id=? AND moveId=? AND edcidLogin=?", where );
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Records clock entries in CrewWorkLog, taking the login from the item rather than a
     * parameter. Mode 0 inserts an entry, mode 1 closes it by writing end time, total hours and
     * modifiedOn, and mode 2 fills in a row whose start time is still empty. getCrewList treats
     * the latest entry with an empty end time as a clocked-in member.
     */
    public void crudCrewWorkLog(CrewWorkLogData crewWorkLogData, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Key order Id, edcidLogin, moveId, serviceId, personnelId, matching both update clauses
        // below.
        String[] where = {crewWorkLogData.getId(), crewWorkLogData.getEdcid(), crewWorkLogData.getMoveId(), crewWorkLogData.getServiceId(), crewWorkLogData.getPersonnelId()};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: //create
                    values.put("Id", crewWorkLogData.getId());
                    values.put("edcidLogin", crewWorkLogData.getEdcid());
                    values.put("timestamp", crewWorkLogData.getTimestamps());
                    values.put("modifiedOn", crewWorkLogData.getModifiedOn());
                    values.put("moveId", crewWorkLogData.getMoveId());
                    values.put("serviceId", crewWorkLogData.getServiceId());
                    values.put("personnelId", crewWorkLogData.getPersonnelId());
                    values.put("startTime", crewWorkLogData.getStartDate());
                    values.put("endTime", crewWorkLogData.getEndDate());
                    // getTotalHours later sums this column with strftime, so a value SQLite cannot
                    // parse as a time, such as an empty string, gives NULL there and drops out of
                    // the sum.
                    values.put("totalHours", crewWorkLogData.getTotalHours());
                    values.put("deleted", crewWorkLogData.isDeleted() ? 1 : 0);
                    sqliteDB.insert("CrewWorkLog", null, values);
                    break;
                case 1: //update (modifiedOn)
                    // startTime is left as it was; only the end of the entry, its total and the
                    // modification time change.
                    values.put("modifiedOn", crewWorkLogData.getModifiedOn());
                    values.put("endTime", crewWorkLogData.getEndDate());
                    values.put("totalHours", crewWorkLogData.getTotalHours());
                    sqliteDB.update("CrewWorkLog", values, "Id=? AND edcidLogin=? AND moveId=? AND serviceId=? AND personnelId=?", where );
                    break;
                case 2: //update rows without a start time
                    // Same values and order as where, used with a clause that also requires
                    // startTime=''.
                    String[] where2 = {crewWorkLogData.getId(), crewWorkLogData.getEdcid(), crewWorkLogData.getMoveId(), crewWorkLogData.getServiceId(), crewWorkLogData.getPersonnelId()};
                    values.put("startTime", crewWorkLogData.getStartDate());
                    values.put("modifiedOn", crewWorkLogData.getModifiedOn());
                    values.put("endTime", crewWorkLogData.getEndDate());
                    values.put("totalHours", crewWorkLogData.getTotalHours());
                    // The literal startTime='' limits the update to a row that has no start yet;
                    // once a non-empty start is stored, a repeat call matches no row.
                    sqliteDB.update("CrewWorkLog", values, "Id=? AND edcidLogin=? AND moveId=? AND serviceId=? AND startTime='' AND personnelId=?", where2 );
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Same layout as crudCrewWorkLog for CrewAdjustTime, plus a ScheduleType column. Only modes 0
     * and 1 exist: mode 1 rewrites start, end, total and schedule type, and there is no
     * soft-delete mode, so rows leave this table only through deleteAdjustime.
     */
    public void crudCrewAdjustTime(CrewAdjustTimeItem adjustTimeItem, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Key order Id, edcidLogin, moveId, serviceId, personnelId, as in the work-log writer.
        String[] where = {adjustTimeItem.getId(), adjustTimeItem.getEdcid(), adjustTimeItem.getMoveId(), adjustTimeItem.getServiceId(), adjustTimeItem.getPersonnelId()};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: //create
                    values.put("Id", adjustTimeItem.getId());
                    values.put("edcidLogin", adjustTimeItem.getEdcid());
                    values.put("timestamp", adjustTimeItem.getTimestamps());
                    values.put("modifiedOn", adjustTimeItem.getModifiedOn());
                    values.put("moveId", adjustTimeItem.getMoveId());
                    values.put("serviceId", adjustTimeItem.getServiceId());
                    values.put("personnelId", adjustTimeItem.getPersonnelId());
                    values.put("startTime", adjustTimeItem.getStartDate());
                    values.put("endTime", adjustTimeItem.getEndDate());
                    // Summed by getTotalHoursAdjustTime in the same way as the work-log totals, so
                    // it must use the same time format.
                    values.put("totalHours", adjustTimeItem.getTotalHours());
                    values.put("ScheduleType", adjustTimeItem.getScheduleType());
                    values.put("deleted", adjustTimeItem.isDeleted() ? 1 : 0);
                    sqliteDB.insert("CrewAdjustTime", null, values);
                    break;
                case 1: //update
                    values.put("modifiedOn", adjustTimeItem.getModifiedOn());
                    values.put("startTime", adjustTimeItem.getStartDate());
                    values.put("endTime", adjustTimeItem.getEndDate());
                    values.put("totalHours", adjustTimeItem.getTotalHours());
                    values.put("ScheduleType", adjustTimeItem.getScheduleType());
                    sqliteDB.update("CrewAdjustTime", values, "Id=? AND edcidLogin=? AND moveId=? AND serviceId=? AND personnelId=?", where );
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Writes CrewMoveFiles rows found by id, login and move. Mode 1 rewrites name, file, path,
     * description, deleted and sent; mode 2 stores deleted, mode 4 sent_ and mode 5 downloaded.
     * There is no mode 3, so passing 3 commits nothing.
     */
    public void crudCrewMoveFiles(CrewMoveFileItem crewMoveFileItem, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Key order Id, edcidLogin, moveId for every update clause below.
        String[] where = {crewMoveFileItem.getId(), crewMoveFileItem.getEdcid(), crewMoveFileItem.getMoveId()};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: /*create*/
                    values.put("Id", crewMoveFileItem.getId());
                    values.put("edcidLogin", crewMoveFileItem.getEdcid());
                    values.put("timestamp", crewMoveFileItem.getTimestamp());
                    values.put("modifiedOn", crewMoveFileItem.getModifiedOn());
                    values.put("moveId", crewMoveFileItem.getMoveId());
                    values.put("FileName", crewMoveFileItem.getFilename());
                    // file and filePath are separate columns, and getCrewFiles returns both.
                    values.put("file", crewMoveFileItem.getFile());
                    values.put("filePath", crewMoveFileItem.getFilePath());
                    values.put("Description", crewMoveFileItem.getDescription());
                    // Flags go in exactly as the item returns them, without the ? 1 : 0 step used
                    // for the move tables above.
                    values.put("deleted", crewMoveFileItem.getDeleted());
                    values.put("sent_", crewMoveFileItem.getSend());
                    values.put("downloaded", crewMoveFileItem.getDownloaded());
                    sqliteDB.insert("CrewMoveFiles", null, values);
                    break;
                case 1: /*update*/
                    values.put("FileName", crewMoveFileItem.getFilename());
                    values.put("file", crewMoveFileItem.getFile());
                    values.put("filePath", crewMoveFileItem.getFilePath());
                    values.put("Description", crewMoveFileItem.getDescription());
                    // Mode 1 also writes deleted and sent_, so the item must carry their current
                    // values or they are overwritten.
                    values.put("deleted", crewMoveFileItem.getDeleted());
                    values.put("sent_", crewMoveFileItem.getSend());
                    sqliteDB.update("CrewMoveFiles", values, "Id=? AND edcidLogin=? AND moveId=?", where );
                    break;
                case 2: /*delete*/
                    values.put("deleted", crewMoveFileItem.getDeleted());
                    sqliteDB.update("CrewMoveFiles", values, "Id=? AND edcidLogin=? AND moveId=?", where );
                    break;
                case 4: // send
                    // Changes only the sent marker, leaving the file content and description as
                    // stored.
                    values.put("sent_", crewMoveFileItem.getSend());
                    sqliteDB.update("CrewMoveFiles", values, "Id=? AND edcidLogin=? AND moveId=?", where );
                    break;
                case 5: // download
                    values.put("downloaded", crewMoveFileItem.getDownloaded());
                    sqliteDB.update("CrewMoveFiles", values, "Id=? AND edcidLogin=? AND moveId=?", where );
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Writes CrewPersonnelFiles rows found by id, login, service, personnel and move. The modes
     * follow crudCrewMoveFiles with a correlative number added, and mode 6 updates only the
     * description. The correlative stored at insert is whatever the item holds;
     * getPersonnelFileCorrelative reports the highest one for a move.
     */
    public void crudCrewPersonnelFile(CrewPersonnelFile crewPersonnelFile, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Order Id, edcidLogin, serviceId, personnelId, moveId, as the where clauses below expect;
        // it differs from the order used for work-log rows.
        String[] where = {crewPersonnelFile.getId(),crewPersonnelFile.getEdcid(),crewPersonnelFile.getServiceId(),crewPersonnelFile.getPersonnelId(),crewPersonnelFile.getMoveId()};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: /*create*/
                    values.put("Id",crewPersonnelFile.getId());
                    values.put("edcidLogin",crewPersonnelFile.getEdcid());
                    values.put("timestamp",crewPersonnelFile.getTimestamp());
                    values.put("modifiedOn",crewPersonnelFile.getModifiedOn());
                    values.put("moveId",crewPersonnelFile.getMoveId());
                    values.put("serviceId",crewPersonnelFile.getServiceId());
                    values.put("personnelId",crewPersonnelFile.getPersonnelId());
                    values.put("FileName",crewPersonnelFile.getFilename());
                    values.put("file",crewPersonnelFile.getFile());
                    values.put("filePath",crewPersonnelFile.getFilePath());
                    values.put("Description",crewPersonnelFile.getDescription());
                    // Per-move number kept with the file; getPersonnelFileCorrelative sorts on it.
                    values.put("correlative",crewPersonnelFile.getCorrelative());
                    values.put("deleted",crewPersonnelFile.getDeleted());
                    values.put("sent_",crewPersonnelFile.getSend());
                    values.put("downloaded",crewPersonnelFile.getDownloaded());
                    sqliteDB.insert("CrewPersonnelFiles", null, values);
                    break;
                case 1: /*update*/
                    values.put("FileName",crewPersonnelFile.getFilename());
                    values.put("file",crewPersonnelFile.getFile());
                    values.put("filePath",crewPersonnelFile.getFilePath());
                    values.put("Description",crewPersonnelFile.getDescription());
                    values.put("deleted",crewPersonnelFile.getDeleted());
                    values.put("sent_",crewPersonnelFile.getSend());
                    values.put("correlative",crewPersonnelFile.getCorrelative());
                    // Unlike the move-file update, mode 1 here also rewrites downloaded.
                    values.put("downloaded",crewPersonnelFile.getDownloaded());
                    sqliteDB.update("CrewPersonnelFiles", values, "Id=? AND "
                            + "edcidLogin=? AND "
                            + "serviceId=? AND "
                            + "personnelId=? AND "
                            + "moveId=?", where );
                    break;
                case 2: /*delete*/
                    values.put("deleted",crewPersonnelFile.getDeleted());
                    sqliteDB.update("CrewPersonnelFiles", values, "Id=? AND "
                            + "edcidLogin=? AND "
                            + "serviceId=? AND "
                            + "personnelId=? AND "
                            + "moveId=?", where );
                    break;
                case 4: // send
                    values.put("sent_", crewPersonnelFile.getSend());
                    sqliteDB.update("CrewPersonnelFiles", values, "Id=? AND "
                            + "edcidLogin=? AND "
                            + "serviceId=? AND "
                            + "personnelId=? AND "
                            + "moveId=?", where );
                    break;
                case 5: // download
                    values.put("downloaded", crewPersonnelFile.getDownloaded());
                    sqliteDB.update("CrewPersonnelFiles", values, "Id=? AND "
                            + "edcidLogin=? AND "
                            + "serviceId=? AND "
                            + "personnelId=? AND "
                            + "moveId=?", where );
                    break;
                case 6: // update description
                    // Description alone, so a caller can rename a file without resending its
                    // content or flags.
                    values.put("Description", crewPersonnelFile.getDescription());
                    sqliteDB.update("CrewPersonnelFiles", values, "Id=? AND "
                            + "edcidLogin=? AND "
                            + "serviceId=? AND "
                            + "personnelId=? AND "
                            + "moveId=?", where );
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
    }

    /**
     * Writes CrewContractFiles rows found by id, login and move. The item's URL goes into the file
     * column and its template id into ContractTemplateId, which getContractDownload and
     * getPaperworkCompleted read back. Mode 1 rewrites name, file and description; mode 2 stores
     * only downloaded; there is no delete mode.
     */
    public void crudMoveContracts(ContractFileItem contractFileItem, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Key order Id, edcidLogin, moveId for both update clauses.
        String[] where = {contractFileItem.getId(),contractFileItem.getEdcid_login(),contractFileItem.getMoveId()};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: /*create*/
                    values.put("Id",contractFileItem.getId());
                    values.put("edcidLogin",contractFileItem.getEdcid_login());
                    values.put("timestamp",contractFileItem.getTimestamp());
                    values.put("modifiedOn",contractFileItem.getModifiedOn());
                    values.put("moveId",contractFileItem.getMoveId());
                    values.put("FileName",contractFileItem.getFileName());
                    values.put("file",contractFileItem.getFileUrl());
                    values.put("ContractTemplateId",contractFileItem.getContractTemplateId());
                    values.put("Description",contractFileItem.getFileDescription());
                    values.put("deleted",contractFileItem.getDeleted());
                    values.put("downloaded",contractFileItem.getDownload());
                    sqliteDB.insert("CrewContractFiles", null, values);
                    break;
                case 1: /*update*/
                    values.put("FileName",contractFileItem.getFileName());
                    values.put("file",contractFileItem.getFileUrl());
                    values.put("Description",contractFileItem.getFileDescription());
                    sqliteDB.update("CrewContractFiles", values, "Id=? AND "
                            + "edcidLogin=? AND "
                            + "moveId=?", where );
                    break;
                case 2:
                    values.put("downloaded",contractFileItem.getDownload());
                    sqliteDB.update("CrewContractFiles", values, "Id=? AND "
                            + "edcidLogin=? AND "
                            + "moveId=?", where );
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
    }

    /**
     * Writes CrewMoveScheduleTypes rows found by id and login; mode 1 changes the paid flag and
     * name, mode 2 the deleted flag. The column names here are capitalised Timestamp and
     * ModifiedOn, and getScheduleType reads them with the same spelling.
     */
    public void crudCrewScheduleType(CrewScheduleTypeItem crewScheduleTypeItem, int mode) {
        sqliteDB = db.getWritableDatabase();
        String[] where = {crewScheduleTypeItem.getId(),crewScheduleTypeItem.getEdcid_login()};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: /*create*/
                    values.put("Id", crewScheduleTypeItem.getId());
                    values.put("edcidLogin", crewScheduleTypeItem.getEdcid_login());
                    values.put("Timestamp", crewScheduleTypeItem.getTimeStamp());
                    values.put("ModifiedOn", crewScheduleTypeItem.getModifiedOn());
                    values.put("IsPaidTime", crewScheduleTypeItem.isPaidTime() ? 1 : 0);
                    values.put("Name", crewScheduleTypeItem.getName());
                    values.put("deleted", crewScheduleTypeItem.isDeleted() ? 1 : 0);
                    sqliteDB.insert("CrewMoveScheduleTypes", null, values);
                    break;
                case 1: /*update*/
                    values.put("IsPaidTime", crewScheduleTypeItem.isPaidTime() ? 1 : 0);
                    values.put("Name", crewScheduleTypeItem.getName());
                    sqliteDB.update("CrewMoveScheduleTypes", values, "Id=? AND edcidLogin=?", where);
                    break;
                case 2:
                    values.put("deleted", crewScheduleTypeItem.isDeleted() ? 1 : 0);
                    sqliteDB.update("CrewMoveScheduleTypes", values, "Id=? AND edcidLogin=?", where );
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
    }

    /**
     * Writes CrewPaperworkSignatures rows, which have no Id column: a row is found by login, move,
     * signature id and report id. Mode 1 replaces only the image, mode 2 the image and date. An
     * empty image is what getSignatureMissing and existsSignatureInCurrentPaperWork count as
     * unsigned.
     */
    public void crudCrewSignature(CrewSignatureItem crewSignatureItem, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Order follows the where clause, edcidLogin, moveId, signatureId, reportId, which is not
        // the order of the insert columns.
        String[] toWhere = {crewSignatureItem.getEdcid_login(),crewSignatureItem.getMoveId(),crewSignatureItem.getSignatureId(), crewSignatureItem.getReportId()};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: /*create*/
                    values.put("edcidLogin", crewSignatureItem.getEdcid_login());
                    values.put("moveId", crewSignatureItem.getMoveId());
                    values.put("reportId", crewSignatureItem.getReportId());
                    values.put("signatureId", crewSignatureItem.getSignatureId());
                    values.put("signatureImg", crewSignatureItem.getSignatureImg());
                    values.put("signatureDate", crewSignatureItem.getSignatureDate());
                    // Nothing in this class stops a second insert with the same four keys;
                    // existsPaperworkSignature checks only login, move and report.
                    sqliteDB.insert("CrewPaperworkSignatures", null, values);
                    break;
                case 1: /*update*/
                    values.put("signatureImg", crewSignatureItem.getSignatureImg());
                    sqliteDB.update("CrewPaperworkSignatures", values, "edcidLogin=? AND "
                            + "moveId=? AND "
                            + "signatureId=? AND "
                            + "reportId=?", toWhere );
                    break;
                case 2:
                    values.put("signatureImg", crewSignatureItem.getSignatureImg());
                    values.put("signatureDate", crewSignatureItem.getSignatureDate());
                    sqliteDB.update("CrewPaperworkSignatures", values, "edcidLogin=? AND "
                            + "moveId=? AND "
                            + "signatureId=? AND "
                            + "reportId=?", toWhere);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
    }

    /**
     * Writes CrewLogo rows found by login, move, logo id and report id; mode 1 swaps the stored
     * image, and only insert and image update exist.
     */
    public void crudCrewLogo(CrewLogoItem crewLogoItem, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Matched against edcidLogin, moveId, LogoId, reportId in that order.
        String[] toWhere = {crewLogoItem.getEdcid_login(), crewLogoItem.getMoveId(), crewLogoItem.getLogoId(), crewLogoItem.getReportId()};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: /*create*/
                    values.put("edcidLogin", crewLogoItem.getEdcid_login());
                    values.put("moveId", crewLogoItem.getMoveId());
                    values.put("reportId", crewLogoItem.getReportId());
                    values.put("LogoId", crewLogoItem.getLogoId());
                    values.put("LogoImg", crewLogoItem.getLogoImg());
                    sqliteDB.insert("CrewLogo", null, values);
                    break;
                case 1: /*update*/
                    values.put("LogoImg", crewLogoItem.getLogoImg());
                    sqliteDB.update("CrewLogo", values, "edcidLogin=? AND "
                            + "moveId=? AND "
                            + "LogoId=? AND "
                            + "reportId=?", toWhere );
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
    }

    /**
     * Writes CrewReportNotes rows found by login, move, note id and report id; the note id column
     * is named NoteIdId. Mode 2 rewrites the text and date of one note, while mode 3 writes the
     * same text and date into every note of the report, whatever its note id.
     */
    public void crudCrewNote(CrewNoteItem crewNoteItem, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Order edcidLogin, moveId, NoteIdId, reportId as in the where clauses for modes 1 and 2.
        String[] toWhere = {crewNoteItem.getEdcid_login(), crewNoteItem.getMoveId(), crewNoteItem.getNoteId(), crewNoteItem.getReportId()};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: /*create*/
                    values.put("edcidLogin", crewNoteItem.getEdcid_login());
                    values.put("moveId", crewNoteItem.getMoveId());
                    values.put("reportId", crewNoteItem.getReportId());
                    values.put("NoteIdId", crewNoteItem.getNoteId());
                    values.put("note", crewNoteItem.getNote());
                    values.put("noteDate", crewNoteItem.getNoteDate());
                    sqliteDB.insert("CrewReportNotes", null, values);
                    break;
                case 1: /*update*/
                    values.put("NoteIdId", crewNoteItem.getNoteId());
                    sqliteDB.update("CrewReportNotes", values, "edcidLogin=? AND "
                            + "moveId=? AND "
                            + "NoteIdId=? AND "
                            + "reportId=?", toWhere );
                    break;
                case 2:
                    values.put("note", crewNoteItem.getNote());
                    values.put("noteDate", crewNoteItem.getNoteDate());
                    sqliteDB.update("CrewReportNotes", values, "edcidLogin=? AND "
                            + "moveId=? AND "
                            + "NoteIdId=? AND "
                            + "reportId=?", toWhere);
                    break;
                case 3:
                    // Only three keys and no note id, so the update in this mode spans all notes
                    // under the report.
                    String[] toWhere1 = {crewNoteItem.getEdcid_login(), crewNoteItem.getMoveId(), crewNoteItem.getReportId()};
                    values.put("note", crewNoteItem.getNote());
                    values.put("noteDate", crewNoteItem.getNoteDate());
                    sqliteDB.update("CrewReportNotes", values, "edcidLogin=? AND "
                            + "moveId=? AND "
                            + "reportId=?", toWhere1);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
    }

    /**
     * Writes CrewPaperwork rows found by id, move and login. The update and delete modes add
     * deleted=0 to the match, so once a report is flagged deleted neither mode changes it again
     * and mode 2 cannot clear the flag.
     */
    public void crudCrewReport(CrewPaperworkItem crewPaperworkItem, int mode) {
        sqliteDB = db.getWritableDatabase();
        // Order Id, moveId, edcidLogin for both where clauses.
        String[] where = {crewPaperworkItem.getId(),crewPaperworkItem.getMoveId(),crewPaperworkItem.getEdcid_login()};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (mode) {
                case 0: //create
                    values.put("Id", crewPaperworkItem.getId());
                    values.put("edcidLogin", crewPaperworkItem.getEdcid_login());
                    values.put("timestamp", crewPaperworkItem.getTimestamp());
                    values.put("modifiedOn", crewPaperworkItem.getModifiedOn());
                    values.put("moveId", crewPaperworkItem.getMoveId());
                    values.put("name", crewPaperworkItem.getName());
                    values.put("report", crewPaperworkItem.getReport());
                    values.put("deleted", crewPaperworkItem.getDeleted() ? 1 : 0);
                    sqliteDB.insert("CrewPaperwork", null, values);
                    break;
                case 1: //update
                    values.put("name", crewPaperworkItem.getName());
                    values.put("report", crewPaperworkItem.getReport());
                    sqliteDB.update("CrewPaperwork", values, "Id=? AND moveId=? AND edcidLogin=? AND deleted=0", where );
                    break;
                case 2: //delete
                    values.put("deleted", crewPaperworkItem.getDeleted() ? 1 : 0);
                    sqliteDB.update("CrewPaperwork", values, "Id=? AND moveId=? AND edcidLogin=? AND deleted=0", where );
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
    }

    /**
     * Lists jobs of one login whose service date lies between start and end inclusive, newest
     * first. Each row pairs a service of a non-deleted move with a location of the same move
     * having the same locationType, so a move yields one item per matching service and location
     * pair, and a move whose services find no such location is left out. Returns an empty list
     * when nothing matches or on an SQLiteException.
     */
    public List<CrewJobItemList> getCrewMoveToHome(String edcid_login, String start, String end) {
        List<CrewJobItemList> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        // BETWEEN on ServiceDate compares stored values, so with text dates start, end and the
        // column must share a format that sorts in date order.
        String query = "select cm.Id," +
                "cm.firtsname," +
                "cm.lastname," +
                "cm.reference\n, " +
                "cms.ServiceDate\n, " +
                "cms.Id as serviceId\n, " +
                "cms.Service\n, " +
                "cms.startService\n, " +
                "cms.completed\n, " +
                "cml.Address1," +
                "cml.Address2," +
                "cml.city," +
                "cml.Region," +
                "cml.Zipcode, " +
                "cm.deleted\n, " +
                "cml.coordinate_x\n, " +
                "cml.coordinate_y from CrewMoves cm\n" +
                "inner join CrewMoveServices cms on cms.moveId =  cm.Id \n" +
                "inner join CrewMoveLocations cml on cml.moveId = cm.Id \n" +
                "where cm.edcidLogin=? AND " +
                "cm.Deleted=0 AND " +
                "cms.ServiceDate Between ? and ? and " +
                "cms.locationType = cml.locationType Order by cms.ServiceDate DESC";
        // Logs the query, login and range on every call.
        Log.d(TAG, "query: " + query);
        Log.d(TAG, "edcid_login: " + edcid_login);
        Log.d(TAG, "startDate: " + start);
        Log.d(TAG, "endDate: " + end);
        String[] where = {edcid_login, start, end};
        // Bound in the order login, start, end to the three ?s of the query.
        Cursor cursor = sqliteDB.rawQuery(query, where);
        try {
            // getCount() fills the cursor window; an empty result skips the loop and leaves the
            // list empty.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("Id"));
                    String firstname = cursor.getString(cursor.getColumnIndex("firtsname"));
                    String lastname = cursor.getString(cursor.getColumnIndex("lastname"));
                    String reference = cursor.getString(cursor.getColumnIndex("reference"));
                    String serviceId = cursor.getString(cursor.getColumnIndex("serviceId"));
                    String Service = cursor.getString(cursor.getColumnIndex("Service"));
                    String ServiceDate = cursor.getString(cursor.getColumnIndex("ServiceDate"));
                    String Address1 = cursor.getString(cursor.getColumnIndex("Address1"));
                    String Address2 = cursor.getString(cursor.getColumnIndex("Address2"));
                    String City = cursor.getString(cursor.getColumnIndex("City"));
                    String Region = cursor.getString(cursor.getColumnIndex("Region"));
                    String Zipcode = cursor.getString(cursor.getColumnIndex("Zipcode"));
                    String coordinate_x = cursor.getString(cursor.getColumnIndex("coordinate_x"));
                    String coordinate_y = cursor.getString(cursor.getColumnIndex("coordinate_y"));
                    // Flags are read as 1 for true; any other stored value, including 0, gives
                    // false.
                    boolean startService = cursor.getInt(cursor.getColumnIndex("startService")) == 1;
                    boolean completed = cursor.getInt(cursor.getColumnIndex("completed")) == 1;
                    boolean deleted = cursor.getInt(cursor.getColumnIndex("deleted")) == 1;
                    CrewJobItemList cr = new CrewJobItemList(id, firstname, lastname, reference, ServiceDate, serviceId, Service, Address1, Address2, City, Region, Zipcode, coordinate_x, coordinate_y, startService, completed, deleted);
                    list.add(cr);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // The connection is closed before the cursor; by then every row has already been
            // copied into the list.
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }
    /**
     * Counterpart of getCrewMoveToHome for moves that have no row at all in CrewMoveLocations. It
     * keeps the same login, date and deleted filters and the same ordering, and fills the address
     * and coordinate fields of each item with empty strings.
     */
    public List<CrewJobItemList> getCrewMoveToHomeWithoutLocation(String edcid_login, String start, String end){
        List<CrewJobItemList> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        String queryWithoutLocation = "select cm.Id,cm.firtsname,cm.lastname,cm.reference\n, cms.ServiceDate\n, cms.Id as serviceId\n, cms.Service\n, cms.startService\n, cms.completed " +
                ", cm.deleted \n" +
                "from CrewMoves cm\n" +
                "inner join CrewMoveServices cms on cms.moveId =  cm.Id \n" +
                "where cm.edcidLogin=? AND cm.Deleted=0 AND cms.ServiceDate Between ? and ? \n" +
                "AND cm.Id  NOT IN (SELECT cml.moveId  FROM CrewMoveLocations cml) \n" +
                "Order by cms.ServiceDate DESC";
        Log.d(TAG, "queryWithoutLocation: " + queryWithoutLocation);
        String[] where = {edcid_login, start, end};
        Cursor cursor = sqliteDB.rawQuery(queryWithoutLocation, where);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("Id"));
                    String firstname = cursor.getString(cursor.getColumnIndex("firtsname"));
                    String lastname = cursor.getString(cursor.getColumnIndex("lastname"));
                    String reference = cursor.getString(cursor.getColumnIndex("reference"));
                    String serviceId = cursor.getString(cursor.getColumnIndex("serviceId"));
                    String Service = cursor.getString(cursor.getColumnIndex("Service"));
                    String ServiceDate = cursor.getString(cursor.getColumnIndex("ServiceDate"));
                    boolean startService = cursor.getInt(cursor.getColumnIndex("startService")) == 1;
                    boolean completed = cursor.getInt(cursor.getColumnIndex("completed")) == 1;
                    boolean deleted = cursor.getInt(cursor.getColumnIndex("deleted")) == 1;
                    // The seven address, city, region, zip and coordinate slots get empty strings
                    // rather than null.
                    CrewJobItemList cr = new CrewJobItemList(id, firstname, lastname, reference, ServiceDate, serviceId, Service, "", "", "", "", "", "", "", startService, completed, deleted);
                    list.add(cr);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns the first non-deleted move with this id and login, filled with id, names and
     * reference only, or null when there is none or the query fails.
     */
    public CrewJobItemList getCrewMoveById(String edcid_login, String id) {

        CrewJobItemList crewJobItemList = null;
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("CrewMoves",
                null,
                "Id=? AND edcidLogin=? AND deleted=0",
                new String[]{id, edcid_login},
                null,
                null,
                null);
        try {
            // moveToNext on a fresh cursor lands on the first row; any further rows are ignored.
            if (c!= null && c.getCount() > 0 && c.moveToNext()) {
                new CrewJobItemList();
                String idM = c.getString(c.getColumnIndex("Id"));
                String firstname = c.getString(c.getColumnIndex("firtsname"));
                String lastname = c.getString(c.getColumnIndex("lastname"));
                String reference = c.getString(c.getColumnIndex("reference"));
                crewJobItemList = new CrewJobItemList();
                crewJobItemList.setId(idM);
                crewJobItemList.setFirstname(firstname);
                crewJobItemList.setLastname(lastname);
                crewJobItemList.setReference(reference);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return crewJobItemList;
    }

    /**
     * Ids of all non-deleted moves of the login, in the order SQLite returns them; an empty list
     * when there are none.
     */
    public List<String> getMoveIds(String edcid_login) {
        List<String> id = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("CrewMoves",
                null,
                "edcidLogin=? AND deleted=0",
                new String[]{edcid_login},
                null,
                null,
                null);
        try {
            if (c!= null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    String moveId = c.getString(c.getColumnIndex("Id"));
                    id.add(moveId);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return id;
    }

    /**
     * Non-deleted services of one move; each item carries only its service name and date, and its
     * other fields stay as the no-argument constructor leaves them.
     */
    public List<CrewServiceData> getServiceByMoveId(String edcid_login, String moveID) {
        List<CrewServiceData> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("CrewMoveServices", null,
                "moveId=? AND edcidLogin=? AND deleted=0",
                new String[]{moveID, edcid_login},
                null,
                null,
                null);
        try {
            if (c!= null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    CrewServiceData crewServiceData = new CrewServiceData();
                    crewServiceData.setService(c.getString(c.getColumnIndex("Service")));
                    crewServiceData.setServiceDate(c.getString(c.getColumnIndex("ServiceDate")));
                    list.add(crewServiceData);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Non-deleted locations of one move with address parts and location type; id, order and
     * coordinates are not read.
     */
    public List<CrewLocationsData> getLocationByMoveId(String edcid_login, String moveID){
        List<CrewLocationsData> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("CrewMoveLocations", null,
                "moveId=? AND edcidLogin=? AND deleted=0",
                new String[]{moveID, edcid_login},
                null,
                null,
                null);
        try {
            if (c!= null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    CrewLocationsData crewLocationsData = new CrewLocationsData();
                    crewLocationsData.setAddress1(c.getString(c.getColumnIndex("Address1")));
                    crewLocationsData.setAddress2(c.getString(c.getColumnIndex("Address2")));
                    crewLocationsData.setZipcode(c.getString(c.getColumnIndex("Zipcode")));
                    crewLocationsData.setCity(c.getString(c.getColumnIndex("City")));
                    crewLocationsData.setRegion(c.getString(c.getColumnIndex("Region")));
                    crewLocationsData.setCountry(c.getString(c.getColumnIndex("Country")));
                    crewLocationsData.setLocationType(c.getString(c.getColumnIndex("locationType")));
                    list.add(crewLocationsData);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Looks up one service by move, login and service id, skipping deleted rows, and returns its
     * date and name, or null when no row matches.
     */
    public CrewServiceData getCurrentServiceByMoveId(String edcid_login, String moveID, String serviceId){
        CrewServiceData crewServiceData = null;
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("CrewMoveServices", null,
                "moveId=? AND edcidLogin=? AND Id=? AND deleted=0",
                new String[]{moveID, edcid_login, serviceId},
                null,
                null,
                null);
        try {
            if (c != null && c.getCount() > 0 && c.moveToNext()) {
                crewServiceData = new CrewServiceData();
                crewServiceData.setServiceDate(c.getString(c.getColumnIndex("ServiceDate")));
                crewServiceData.setService(c.getString(c.getColumnIndex("Service")));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return crewServiceData;
    }

    /**
     * Returns the ContactInformation of the first contact of the move typed Primary phone or
     * Secondary phone with non-empty text, or an empty string if none matches. With no ORDER BY,
     * which of two such contacts comes first is up to SQLite, and the deleted flag is not part of
     * the match.
     */
    public String getPhoneNumber(String edcid_login, String moveID){
        String number = "";
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("CrewMoveContacts", null,
                "edcidLogin=? AND moveId=? AND ((ContactType='Primary phone' AND ContactInformation <> '') OR (ContactType='Secondary phone' AND ContactInformation <> ''))",
                new String[]{edcid_login, moveID},
                null,
                null,
                null);
        try {
            // Only the first matching row is read.
            if (c!= null && c.getCount() > 0 && c.moveToNext()) {
                number = c.getString(c.getColumnIndex("ContactInformation"));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return number;
    }

    /**
     * Joins first and last name with one space, so A and B give "A B"; a null column is appended
     * as the text null. Returns an empty string when the move is missing or flagged deleted.
     */
    public String getMoveName(String edcid_login, String moveID){
        String name = "";
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("CrewMoves", null,
                "edcidLogin=? AND Id=? AND deleted=0",
                new String[]{edcid_login, moveID},
                null,
                null,
                null);
        try {
            if (c != null && c.getCount() > 0 && c.moveToNext()) {
                name = c.getString(c.getColumnIndex("firtsname")) + " " + c.getString(c.getColumnIndex("lastname"));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return name;
    }

    /**
     * Same lookup as getPhoneNumber for contacts typed Primary email or Secondary email, returning
     * an empty string when none has text.
     */
    public String getEmail(String edcid_login, String moveID) {
        String email = "";
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("CrewMoveContacts", null,
                "edcidLogin=? AND moveId=? AND ((ContactType='Primary email' AND ContactInformation <> '') OR (ContactType='Secondary email' AND ContactInformation <> ''))",
                new String[]{edcid_login, moveID},
                null,
                null,
                null);
        try {
            if (c != null && c.getCount() > 0 && c.moveToNext()) {
                email = c.getString(c.getColumnIndex("ContactInformation"));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return email;
    }

    /**
     * Builds one entry per non-deleted crew member of a service, sorted by personnel type and then
     * name. For each member it reads the latest work-log row to tell whether the member is clocked
     * in, and sums all work-log and adjusted hours on the same open connection. A member with no
     * work-log row comes back with empty times and totals and clockedIn false.
     */
    public List<Crew_Contract_Item> getCrewList(String edcid_login, String moveID, String serviceId) {
        List<Crew_Contract_Item> itemList = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        // The sort groups crew by type first, then alphabetically within each type.
        Cursor cursor = sqliteDB.query("CrewMovePersonnel",
                null,
                "edcidLogin=? AND moveId=? AND serviceId=? AND deleted= 0",
                new String[]{edcid_login, moveID, serviceId},
                null,
                null,
                "PersonnelType ASC, Name ASC");
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String personnelId = cursor.getString(cursor.getColumnIndex("Id"));
                    String name = cursor.getString(cursor.getColumnIndex("Name"));
                    String type = cursor.getString(cursor.getColumnIndex("PersonnelType"));
                    String description = cursor.getString(cursor.getColumnIndex("Description"));
                    // Keys for the nested work-log query, in its where order: login, move,
                    // service, member.
                    String toWhere[] = {edcid_login, moveID, serviceId, personnelId};
                    // latest work log entry of this crew member
                    Cursor response = sqliteDB.query("CrewWorkLog",
                            null,
                            "edcidLogin=? AND " +
                                    "moveId=? AND " +
                                    "serviceId=? AND " +
                                    "personnelId=? AND " +
                                    "deleted=0",

                            toWhere,
                            null,
                            null,
                            "startTime DESC",
                            "1");
                    // Defaults kept for a member who has no work-log row.
                    boolean clockedIn = false;
                    String id = "";
                    String startTime = "";
                    String endTime = "";
                    String totalHours = "";
                    String totalAdjustHours = "";
                    try {
                        if (response != null) {
                            // The nested query asks for one row sorted by startTime DESC as text,
                            // so an entry with an empty start time is picked only when it is the
                            // member's only row.
                            if (response.getCount() > 0 && response.moveToNext()) {
                                id = response.getString(response.getColumnIndex("Id"));
                                startTime = response.getString(response.getColumnIndex("startTime")).trim();
                                endTime = response.getString(response.getColumnIndex("endTime")).trim();
                                // Passing sqliteDB lets both sums run while cursor and response
                                // are still open; those helpers do not close the connection, and
                                // the outer finally does.
                                totalHours = Util.getConvertTime(getTotalHours(edcid_login, moveID, serviceId, personnelId, sqliteDB));
                                totalAdjustHours = Util.getConvertTime(getTotalHoursAdjustTime(edcid_login, moveID, serviceId, personnelId, sqliteDB));
                                // Null totals are replaced so the item gets empty strings rather
                                // than null.
                                if (totalHours == null) totalHours = "";
                                if (totalAdjustHours == null) totalAdjustHours = "";
                                // An entry whose end time is empty, or only spaces since it was
                                // trimmed, means the member is still clocked in.
                                clockedIn = endTime.equals("");
                            }
                        } else {
                            startTime = "";
                            endTime = "";
                            totalHours = "";
                        }
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    } finally {
                        // Each nested cursor is closed inside the loop, so only one is open at a
                        // time beside the outer cursor.
                        if (response != null && !response.isClosed()) {
                            response.close();
                        }
                    }
                    // Built for every member, with or without a work-log row, so the list size
                    // equals the number of non-deleted personnel rows.
                    Crew_Contract_Item item = new Crew_Contract_Item(personnelId, name, type, description, clockedIn, id, startTime, endTime, totalHours, totalAdjustHours);
                    itemList.add(item);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return itemList;
    }

    /**
     * Non-deleted schedule types of a login, with the 1 or 0 columns turned back into booleans.
     */
    public List<CrewScheduleTypeItem> getScheduleType(String edcid_login) {
        List<CrewScheduleTypeItem> list = new ArrayList<>();
        String id,Timestamp,ModifiedOn,Name;
        int IsPaidTime,deleted;
        sqliteDB = db.getReadableDatabase();
        // Name ASC uses SQLite's default binary collation, so upper-case names sort before
        // lower-case ones.
        Cursor cursor = sqliteDB.query("CrewMoveScheduleTypes", null, "edcidLogin=? AND deleted=0", new String[]{edcid_login}, null, null, "Name ASC");
        try {
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    id = cursor.getString(cursor.getColumnIndex("Id"));
                    Timestamp = cursor.getString(cursor.getColumnIndex("Timestamp"));
                    ModifiedOn = cursor.getString(cursor.getColumnIndex("ModifiedOn"));
                    Name = cursor.getString(cursor.getColumnIndex("Name"));
                    IsPaidTime = cursor.getInt(cursor.getColumnIndex("IsPaidTime"));
                    deleted = cursor.getInt(cursor.getColumnIndex("deleted"));
                    CrewScheduleTypeItem item = new CrewScheduleTypeItem(id, edcid_login, Timestamp, ModifiedOn, Name, IsPaidTime == 1, deleted == 1);
                    list.add(item);
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Non-deleted CrewPaperwork reports of a move, ordered by timestamp ascending; the last
     * constructor argument is false for every item.
     */
    public List<CrewPaperworkItem> getPaperwork(String edcid_login, String moveId) {
        List<CrewPaperworkItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewPaperwork", null, "edcidLogin=? AND moveId=? AND deleted=0" , new String[]{edcid_login,moveId}, null, null, "timestamp ASC");
        try {
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    String id = cursor.getString(cursor.getColumnIndex("Id"));
                    String timestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                    String modifiedON = cursor.getString(cursor.getColumnIndex("modifiedOn"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String report = cursor.getString(cursor.getColumnIndex("report"));
                    boolean deleted = (cursor.getInt(cursor.getColumnIndex("deleted")) == 1);
                    CrewPaperworkItem crewPaperworkItem = new CrewPaperworkItem(id, edcid_login, moveId, timestamp, modifiedON, name, report, deleted, false);
                    list.add(crewPaperworkItem);
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Reads CrewContractFiles, not CrewPaperwork, and reshapes each non-deleted contract file of
     * the move into a CrewPaperworkItem: FileName becomes the name, file the report,
     * ContractTemplateId the report id, and a downloaded value of 1 the downloaded flag.
     */
    public List<CrewPaperworkItem> getPaperworkCompleted(String edcid_login, String moveId) {
        List<CrewPaperworkItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewContractFiles", null, "edcidLogin=? AND moveId=? AND deleted=0" , new String[]{edcid_login,moveId}, null, null, "timestamp ASC");
        try {
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    String id = cursor.getString(cursor.getColumnIndex("Id"));
                    String timestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                    String modifiedON = cursor.getString(cursor.getColumnIndex("modifiedOn"));
                    String name = cursor.getString(cursor.getColumnIndex("FileName"));
                    String report = cursor.getString(cursor.getColumnIndex("file"));
                    String reportId = cursor.getString(cursor.getColumnIndex("ContractTemplateId"));
                    boolean deleted = (cursor.getInt(cursor.getColumnIndex("deleted")) == 1);
                    int download = cursor.getInt(cursor.getColumnIndex("downloaded"));
                    // Per-row debug output of name, file and downloaded value.
                    Log.d(TAG, "name: " + name);
                    Log.d(TAG, "report: " + report);
                    Log.d(TAG, "download: " + download);

                    CrewPaperworkItem crewPaperworkItem = new CrewPaperworkItem();
                    crewPaperworkItem.setId(id);
                    crewPaperworkItem.setReportId(reportId);
                    crewPaperworkItem.setEdcid_login(edcid_login);
                    crewPaperworkItem.setMoveId(moveId);
                    crewPaperworkItem.setTimestamp(timestamp);
                    crewPaperworkItem.setModifiedOn(modifiedON);
                    crewPaperworkItem.setName(name);
                    crewPaperworkItem.setReport(report);
                    crewPaperworkItem.setDeleted(deleted);
                    crewPaperworkItem.setDownloaded(download == 1);
                    list.add(crewPaperworkItem);
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return list;
    }

    /**
     * All signature rows of one report of a move, with no deleted filter and no ordering;
     * duplicates of a signature id come back as separate items.
     */
    public List<CrewSignatureItem> getPaperworkSignature(String edcid_login,String moveId,String reportId) {
        List<CrewSignatureItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewPaperworkSignatures", null, "edcidLogin=? AND moveId=? AND reportId=?", new String[]{edcid_login,moveId,reportId}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    String signatureId = cursor.getString(cursor.getColumnIndex("signatureId"));
                    String signatureImg = cursor.getString(cursor.getColumnIndex("signatureImg"));
                    String signatureDate = cursor.getString(cursor.getColumnIndex("signatureDate"));
                    CrewSignatureItem crewSignatureItem = new CrewSignatureItem(edcid_login, moveId, reportId, signatureId, signatureImg, signatureDate);
                    list.add(crewSignatureItem);
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return list;
    }

    /**
     * All logo rows of one report of a move, each with its logo id and image.
     */
    public List<CrewLogoItem> getLogoIds(String edcid_login,String moveId,String reportId) {
        List<CrewLogoItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewLogo", null, "edcidLogin=? AND moveId=? AND reportId=?", new String[]{edcid_login,moveId,reportId}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    String logoId = cursor.getString(cursor.getColumnIndex("LogoId"));
                    String logoImg = cursor.getString(cursor.getColumnIndex("LogoImg"));
                    CrewLogoItem crewLogoItem = new CrewLogoItem(edcid_login,moveId,reportId,logoId,logoImg);
                    list.add(crewLogoItem);
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return list;
    }

    /**
     * All notes of one report of a move, read from the NoteIdId, note and noteDate columns.
     */
    public List<CrewNoteItem> getReportNotes(String edcid_login,String moveId,String reportId) {
        List<CrewNoteItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewReportNotes", null, "edcidLogin=? AND moveId=? AND reportId=?", new String[]{edcid_login,moveId,reportId}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    String noteId = cursor.getString(cursor.getColumnIndex("NoteIdId"));
                    String note = cursor.getString(cursor.getColumnIndex("note"));
                    String noteDate = cursor.getString(cursor.getColumnIndex("noteDate"));
                    CrewNoteItem crewNoteItem = new CrewNoteItem(edcid_login, moveId, reportId, noteId, note, noteDate);
                    list.add(crewNoteItem);
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Counts distinct signature ids of a report: grouping on signatureId leaves one row per id,
     * and the row count is the result. Rows A, A and B give 2; no rows give 0.
     */
    public int getCountSignature(String edcid_login,String moveId,String reportId) {
        int count = 0;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewPaperworkSignatures", null, "edcidLogin=? AND moveId=? AND reportId=?", new String[]{edcid_login,moveId,reportId}, "signatureId", null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                count = cursor.getCount();
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Finds the first non-deleted contract file of a move whose ContractTemplateId equals reportId
     * and copies its id, move, login, name, file URL and downloaded value; returns null when none
     * exists.
     */
    public ContractFileItem getContractDownload(String edcid_login,String moveId,String reportId) {
        ContractFileItem contractFileItem = null;
        sqliteDB = db.getReadableDatabase();
        Log.d(TAG, "edcidLogin: " + edcid_login);
        Log.d(TAG, "moveId: " + moveId);
        Log.d(TAG, "reportId: " + reportId);
        // The reportId parameter is matched against ContractTemplateId, the column
        // crudMoveContracts fills from the template id.
        Cursor cursor = sqliteDB.query("CrewContractFiles", null, "edcidLogin=? AND moveId=? AND ContractTemplateId=? AND deleted= 0", new String[]{edcid_login,moveId,reportId}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()){
                contractFileItem = new ContractFileItem();
                contractFileItem.setId(cursor.getString(cursor.getColumnIndex("Id")));
                contractFileItem.setMoveId(cursor.getString(cursor.getColumnIndex("moveId")));
                contractFileItem.setEdcid_login(cursor.getString(cursor.getColumnIndex("edcidLogin")));
                contractFileItem.setFileName(cursor.getString(cursor.getColumnIndex("FileName")));
                contractFileItem.setFileUrl(cursor.getString(cursor.getColumnIndex("file")));
                contractFileItem.setId(cursor.getString(cursor.getColumnIndex("Id")));
                contractFileItem.setDownload((cursor.getInt(cursor.getColumnIndex("downloaded"))));
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return contractFileItem;
    }

    /**
     * Groups the signature rows of a report by signatureId and counts the groups whose image is
     * not empty. SQLite takes signatureImg from one row of each group, so for a duplicated id that
     * row alone decides. Example: A with an image and B with an empty image give 1.
     */
    public int getSignatureMissing(String edcid_login,String moveId,String reportId) {
        int count = 0;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewPaperworkSignatures", null, "edcidLogin=? AND moveId=? AND reportId=?", new String[]{edcid_login,moveId,reportId}, "signatureId", null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    String signatureImg = cursor.getString(cursor.getColumnIndex("signatureImg"));
                    boolean isMissing = signatureImg.equals("");
                    if (!isMissing){
                        count++;
                    }
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Returns one item per distinct signature image of a report, using DISTINCT plus GROUP BY
     * signatureImg. Every unsigned row shares the empty image and collapses into a single item
     * whose id and date come from one of those rows.
     */
    public List<CrewSignatureItem> getPaperworkSignatureDistinct(String edcid_login,String moveId,String reportId) {
        List<CrewSignatureItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        // The leading true requests DISTINCT, and only image, id and date columns are fetched.
        Cursor cursor = sqliteDB.query(true, "CrewPaperworkSignatures", new String[]{"signatureImg","signatureId","signatureDate"}, "edcidLogin=? AND moveId=? AND reportId=?", new String[]{edcid_login,moveId,reportId}, "signatureImg", null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    String signatureId = cursor.getString(cursor.getColumnIndex("signatureId"));
                    String signatureImg = cursor.getString(cursor.getColumnIndex("signatureImg"));
                    String signatureDate = cursor.getString(cursor.getColumnIndex("signatureDate"));
                    CrewSignatureItem crewSignatureItem = new CrewSignatureItem(edcid_login,moveId,reportId,signatureId, signatureImg, signatureDate);
                    list.add(crewSignatureItem);
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return list;
    }

    /**
     * True when a move with this id exists for the login, whether or not it is flagged deleted;
     * false on an SQLiteException.
     */
    public boolean existsMove(String edcid_login,String id){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewMoves", null, "edcidLogin=? AND Id=?", new String[]{edcid_login,id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * True when the date row exists for this login and move, deleted flag ignored.
     */
    public boolean existsMoveDates(String edcid_login,String move_id,String id){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewMoveDates", null, "edcidLogin=? AND moveId=? AND Id=?", new String[]{edcid_login, move_id, id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * True when the location row exists for this login and move, deleted flag ignored.
     */
    public boolean existsMoveLocations(String edcid_login,String move_id,String id){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewMoveLocations", null, "edcidLogin=? AND moveId=? AND Id=?", new String[]{edcid_login, move_id, id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * True when the service row exists for this login and move, deleted flag ignored.
     */
    public boolean existsMoveService(String edcid_login,String move_id,String id){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewMoveServices", null, "edcidLogin=? AND moveId=? AND Id=?", new String[]{edcid_login, move_id, id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * True when the personnel row exists for this login, move and service; the same id under
     * another service does not count.
     */
    public boolean existsMovePersonnel(String edcid_login,String move_id, String service_id,String id){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewMovePersonnel", null, "edcidLogin=? AND moveId=? AND serviceId=? AND Id=?", new String[]{edcid_login, move_id, service_id,id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * True when the contact row exists for this login and move, deleted flag ignored.
     */
    public boolean existsMoveContact(String edcid_login,String move_id,String id){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewMoveContacts", null, "edcidLogin=? AND moveId=? AND Id=?", new String[]{edcid_login, move_id, id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * True when a schedule type with this id exists for the login, deleted flag ignored.
     */
    public boolean existsScheduleType(String edcid_login,String id){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewMoveScheduleTypes", null, "edcidLogin=? AND Id=?", new String[]{edcid_login, id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * Parameters arrive as id then moveId but are bound as moveId then id to match the where
     * clause.
     */
    public boolean existsPaperwork(String edcid_login,String id, String moveId){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewPaperwork", null, "edcidLogin=? AND moveId=? AND Id=?", new String[]{edcid_login, moveId, id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * Checks CrewMoveFiles for a row with this login, move and id, deleted flag ignored.
     */
    public boolean existsNote(String edcid_login,String moveId, String id){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewMoveFiles", null, "edcidLogin=? AND moveId=? AND Id=?", new String[]{edcid_login, moveId, id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * True when a contract file row with this id exists for the login and move, deleted flag
     * ignored.
     */
    public boolean existsContract(String edcid_login,String moveId, String id){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewContractFiles", null, "edcidLogin=? AND moveId=? AND Id=?", new String[]{edcid_login, moveId, id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * Parameters arrive as move, id, service, member, but are bound as move, member, service, id
     * to follow the where clause.
     */
    public boolean existsWorkLog(String edcid_login, String moveid, String id, String serviceId, String personnelId) {
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewWorkLog", null, "edcidLogin=? AND moveId=? AND personnelId=? AND serviceId=? AND Id=?", new String[]{edcid_login, moveid, personnelId, serviceId, id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                exists = true;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * Same key check as existsWorkLog, against CrewAdjustTime.
     */
    public boolean existsAdjustTime(String edcid_login, String moveid, String id, String serviceId, String personnelId) {
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewAdjustTime", null, "edcidLogin=? AND moveId=? AND personnelId=? AND serviceId=? AND Id=?", new String[]{edcid_login, moveid, personnelId, serviceId, id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                exists = true;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * The id parameter is matched against reportId, so this is true when the report has any
     * signature row at all.
     */
    public boolean existsPaperworkSignature(String edcid_login, String id, String moveId){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewPaperworkSignatures", null, "edcidLogin=? AND moveId=? AND reportId=?", new String[]{edcid_login, moveId, id}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * No file id takes part, so this is true as soon as the crew member has any file row for the
     * service, deleted or not.
     */
    public boolean existsPersonnelFile(String edcid_login,String moveId, String serviceId, String personnelId){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewPersonnelFiles", null, "edcidLogin=? AND moveId=? AND serviceId=? AND personnelId=?", new String[]{edcid_login, moveId, serviceId, personnelId}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * The id parameter is matched against LogoId, and the values are bound as login, move, logo
     * id, report id.
     */
    public boolean existsLogo(String edcid_login,String moveId, String reportId, String id){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewLogo", null, "edcidLogin=? AND moveId=? AND LogoId=? AND reportId=?", new String[]{edcid_login, moveId, id, reportId}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * The id parameter is matched against NoteIdId within the given report.
     */
    public boolean existsReportNote(String edcid_login,String moveId, String reportId, String id){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewReportNotes", null, "edcidLogin=? AND moveId=? AND NoteIdId=? AND reportId=?", new String[]{edcid_login, moveId, id, reportId}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                exists = true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * True once any signature row of the report has a non-empty image; the loop stops at the first
     * such row, and a report with only empty images gives false.
     */
    public boolean existsSignatureInCurrentPaperWork(String edcid_login, String moveId, String reportId){
        boolean exists = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewPaperworkSignatures", null, "edcidLogin=? AND moveId=? AND reportId=?", new String[]{edcid_login, moveId, reportId}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    String signatureImg = cursor.getString(cursor.getColumnIndex("signatureImg"));
                    if (!signatureImg.equals("")){
                        exists = true;
                        break;
                    }
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * Removes every schedule-type row, for all logins, inside one transaction. The connection is
     * not closed here; the next method that runs replaces the handle.
     */
    public void deleteScheduleType(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewMoveScheduleTypes",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // Ends a transaction left open by an exception, which rolls the delete back.
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewPaperworkSignatures for every login and report in one transaction, leaving the
     * connection open.
     */
    public void deletePaperworkSignatures(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewPaperworkSignatures",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewPaperwork for every login; rows flagged deleted go too.
     */
    public void deletePaperwork(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewPaperwork",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewAdjustTime for every login, which is the only way rows leave that table in this
     * class.
     */
    public void deleteAdjustime() {
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewAdjustTime", null, null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewContractFiles for every login in one transaction.
     */
    public void deleteContractFiles(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewContractFiles",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewLogo for every login and report.
     */
    public void deleteCrewLogo(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewLogo",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewMoveFiles for every login and move.
     */
    public void deleteMoveFiles(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewMoveFiles",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewReportNotes for every login and report.
     */
    public void deleteReportNotes(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewReportNotes",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewWorkLog, so getTotalHours afterwards sums no rows until new entries are written.
     */
    public void deleteWorkLog(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewWorkLog",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewMovePersonnel, so getCrewList returns an empty list until crew rows are written
     * again.
     */
    public void deletePersonnel(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewMovePersonnel",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewMoveServices; getCrewMoveToHome joins on this table, so it finds no jobs until
     * services are written again.
     */
    public void deleteService(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewMoveServices",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewMoveContacts, after which getPhoneNumber and getEmail return empty strings.
     */
    public void deleteContacts(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewMoveContacts",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewMoveLocations; afterwards every move with services appears in
     * getCrewMoveToHomeWithoutLocation instead of getCrewMoveToHome.
     */
    public void deleteLocation(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewMoveLocations",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewMoveDates for every login and move.
     */
    public void deleteDates(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewMoveDates",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Empties CrewMoves, leaving the rows of the child tables in place; they are cleared only by
     * their own delete methods.
     */
    public void deleteMoves(){
        sqliteDB = db.getReadableDatabase();
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("CrewMoves",null,null);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }
    }

    /**
     * Sums the totalHours of every work-log row of a member, deleted or not, on the connection
     * passed in, which it leaves open. Each value minus 00:00 becomes seconds, and time(...,
     * 'unixepoch') formats the sum as HH:MM:SS: 01:30 and 02:45 give 5400 + 9900 = 15300 seconds,
     * shown as 04:15:00. The result is a time of day, so 25 hours show as 01:00:00, and with no
     * matching rows the sum is NULL and null is returned.
     */
    public String getTotalHours(String edcid_login,String moveId,String serviceId,String personnelId, SQLiteDatabase db) {
        String totalHours = "";
        String query = "SELECT time (sum(strftime('%s', totalHours) -\n" +
                "           strftime('%s', '00:00')), 'unixepoch') as TotalH\n" +
                "FROM CrewWorkLog\n" +
                "where edcidLogin =? AND moveId =? AND serviceId=? AND personnelId =? ";
        // db here is the parameter, which shadows the helper field of the same name, so the query
        // runs on the caller's connection.
        Cursor cursor = db.rawQuery(query,new String[]{edcid_login, moveId, serviceId, personnelId});
        try {
            // An aggregate query always yields one row, so this branch runs even when no log rows
            // match and reads the NULL sum.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                totalHours = cursor.getString(cursor.getColumnIndex("TotalH"));
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                cursor.close();
            }
        }
        return totalHours;
    }
    /**
     * Same sum over the member's CrewAdjustTime rows, on the caller's connection, with the same
     * wrap past 24 hours and the same null result for no rows.
     */
    public String getTotalHoursAdjustTime(String edcid_login,String moveId,String serviceId,String personnelId, SQLiteDatabase db) {
        String totalHours = "";
        String query = "SELECT time (sum(strftime('%s', totalHours) -\n" +
                "           strftime('%s', '00:00')), 'unixepoch') as TotalH\n" +
                "FROM CrewAdjustTime\n" +
                "where edcidLogin =? AND moveId =? AND serviceId=? AND personnelId =? ";
        Cursor cursor = db.rawQuery(query,new String[]{edcid_login, moveId, serviceId, personnelId});
        try {
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                totalHours = cursor.getString(cursor.getColumnIndex("TotalH"));
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                cursor.close();
            }
        }
        return totalHours;
    }
    /**
     * Stand-alone form of getTotalHours that opens its own connection, runs the same sum and
     * closes the connection afterwards.
     */
    public String getTotalHours2(String edcid_login,String moveId,String serviceId,String personnelId) {
        String totalHours = "";
        sqliteDB = db.getReadableDatabase();
        String query = "SELECT time (sum(strftime('%s', totalHours) -\n" +
                "           strftime('%s', '00:00')), 'unixepoch') as TotalH\n" +
                "FROM CrewWorkLog\n" +
                "where edcidLogin =? AND moveId =? AND serviceId=? AND personnelId =? ";
        Cursor cursor = sqliteDB.rawQuery(query,new String[]{edcid_login, moveId, serviceId, personnelId});
        try {
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                totalHours = cursor.getString(cursor.getColumnIndex("TotalH"));
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        } finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if ((cursor != null) && (!cursor.isClosed())) {
                cursor.close();
            }
        }
        return totalHours;
    }

    /**
     * Non-deleted files of a move, newest timestamp first, each with an extension taken from its
     * name.
     */
    public List<CrewMoveFileItem> getCrewFiles(String edcid_login, String moveId) {
        List<CrewMoveFileItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewMoveFiles", null, "edcidLogin=? AND moveId=? AND deleted= 0" , new String[]{edcid_login,moveId}, null, null, "timestamp DESC");
        try {
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    String id = cursor.getString(cursor.getColumnIndex("Id")),
                            timestamp = cursor.getString(cursor.getColumnIndex("timestamp")),
                            modifiedOn = cursor.getString(cursor.getColumnIndex("modifiedOn")),
                            filename = cursor.getString(cursor.getColumnIndex("FileName")),
                            file = cursor.getString(cursor.getColumnIndex("file")),
                            description = cursor.getString(cursor.getColumnIndex("Description")),
                            filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                    int send = cursor.getInt(cursor.getColumnIndex("sent_")),
                            deleted = cursor.getInt(cursor.getColumnIndex("deleted")),
                            download = cursor.getInt(cursor.getColumnIndex("downloaded"));
                    // The extension runs from the last dot to the end, dot included: photo.v2.jpg
                    // gives .jpg, while a name with no dot or an empty name gives an empty string.
                    String fileExt = (!filename.equals("") && filename.contains(".")) ? filename.substring(filename.lastIndexOf(".")) : "";

                    list.add(new CrewMoveFileItem(id, edcid_login, moveId, timestamp, modifiedOn, filename, file, description, filePath, fileExt, send, deleted, download));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Non-deleted files of one crew member for a service, newest first, with their correlative
     * number and the same extension rule as getCrewFiles.
     */
    public List<CrewPersonnelFile> getPersonnelFiles(String edcid_login, String moveId, String serviceId, String personnelId) {
        List<CrewPersonnelFile> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewPersonnelFiles", null, "edcidLogin=? AND moveId=? AND serviceId=? AND personnelId=? AND deleted= 0" , new String[]{edcid_login,moveId, serviceId, personnelId}, null, null, "timestamp DESC");
        try {
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    String id = cursor.getString(cursor.getColumnIndex("Id")),
                            timestamp = cursor.getString(cursor.getColumnIndex("timestamp")),
                            modifiedOn = cursor.getString(cursor.getColumnIndex("modifiedOn")),
                            filename = cursor.getString(cursor.getColumnIndex("FileName")),
                            file = cursor.getString(cursor.getColumnIndex("file")),
                            description = cursor.getString(cursor.getColumnIndex("Description")),
                            filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                    int send = cursor.getInt(cursor.getColumnIndex("sent_")),
                            deleted = cursor.getInt(cursor.getColumnIndex("deleted")),
                            download = cursor.getInt(cursor.getColumnIndex("downloaded")),
                            correl = cursor.getInt(cursor.getColumnIndex("correlative"));
                    // Same extension rule as getCrewFiles: last dot to the end, or empty.
                    String fileExt = (!filename.equals("") && filename.contains(".")) ? filename.substring(filename.lastIndexOf(".")) : "";

                    list.add(new CrewPersonnelFile(id, moveId, serviceId, personnelId, edcid_login, timestamp, modifiedOn, filename, file, description, filePath, fileExt, correl, send, deleted, download));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Highest correlative among non-deleted personnel files of the move, across all services and
     * members, read from the first row of a descending sort; files numbered 1, 3 and 2 give 3, and
     * no file gives 0.
     */
    public int getPersonnelFileCorrelative(String edcid_login,String moveId){
        int value = 0;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CrewPersonnelFiles", null, "edcidLogin=? AND moveId=? AND deleted= 0" , new String[]{edcid_login,moveId}, null, null, "correlative DESC");
        try {
            if (cursor != null && cursor.getCount() > 0){
                if (cursor.moveToNext()) {
                    int correl = cursor.getInt(cursor.getColumnIndex("correlative"));
                    value = correl;
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if ((sqliteDB != null) && (sqliteDB.isOpen())) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Sets the description of the CrewMovePersonnel row with this move, service and id in one
     * transaction. The login is not part of the match, so a row with the same three keys under
     * another login changes too, whereas mode 1 of crudCrewMovePersonnel also writes PersonnelType
     * and matches on the login.
     */
    public void updatePersonnelDescription(String moveId,String serviceId,String id,String desc) {
        sqliteDB = db.getWritableDatabase();
        // Order moveId, serviceId, Id as in the where clause.
        String[] where = {moveId,serviceId,id};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            values.put("Description", desc);
            sqliteDB.update("CrewMovePersonnel", values, "moveId=? AND serviceId=? AND Id=?", where );
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
    }
}
