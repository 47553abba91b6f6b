/*
 * Stores shipment, coordinator, task and template rows in SQLite and reads shipment and task lists
 * back. Key checks go through exists, writes through write, and list reads through readShipments,
 * readStrings and readTasks, which run raw SQL and map rows by column position or alias. All of
 * them share the sqliteDB field for the connection of the call in progress. A SQLiteException is
 * printed and swallowed, so a failure shows up as false, as no change, or as a short or empty
 * list. An update on a missing key changes nothing, so each crud flag has to follow its exists
 * partner's answer.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the shipment management tables. Each table has a pair of methods: an exists
 * check that counts rows matching the key, and a crud method that inserts (flag 0) or updates
 * (flag 1) one row inside its own transaction. Every method opens the database through the helper
 * and closes it before returning.
 */
public class ShipmentFunctions {
    private Context context;
    /**
     * Built once in the constructor; each method asks it for a database at the start of the call.
     */
    private MoveDBHelper db;
    /**
     * Reassigned at the start of every method and closed in that method's finally block, so
     * outside a call it refers to a closed database or is null.
     */
    private SQLiteDatabase sqliteDB;

    private final String TAG = "ShipmentFunctions";

    public ShipmentFunctions(Context context) {
        this.context = context;
        db = new MoveDBHelper(context);
    }

    //region exists / crud helpers
    private boolean exists(String table, String where, String... args) {
        // Opens a readable database and queries the table with where, binding its ? placeholders
        // to args in order; it answers true when at least one row matches, so two or more matching
        // rows also give true.
        sqliteDB = db.getReadableDatabase();
        Cursor c = null;
        try {
            c = sqliteDB.query(table, null, where, args, null, null, null);
            return c != null && c.getCount() > 0;
        } catch (SQLiteException e) {
            // A query error reads as false, the same answer as no matching row.
            e.printStackTrace();
            return false;
        } finally {
            // The cursor is closed before the database it came from.
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * from 0 inserts the values, 1 updates the rows matching where/args with them.
     */
    private void write(String table, ContentValues values, int from, String where, String... args) {
        // Opens a writable database and runs the single insert or update inside a transaction, so
        // the change commits or rolls back as one step.
        sqliteDB = db.getWritableDatabase();
        try {
            sqliteDB.beginTransaction();
            // A from other than 0 or 1 runs neither branch, yet the transaction is still marked
            // successful, so the call commits with nothing changed; for example, from 2 leaves the
            // table as it was.
            switch (from) {
                case 0:
                    // where and args are not used on this path; insert returns the new row id or
                    // -1, and that value is dropped.
                    sqliteDB.insert(table, null, values);
                    break;
                case 1:
                    // Changes every row that matches where; when none match, the table is left as
                    // it was and no row is added.
                    sqliteDB.update(table, values, where, args);
                    break;
            }
            // Reached only when no exception was thrown; without it, endTransaction below rolls
            // the change back.
            sqliteDB.setTransactionSuccessful();
        } catch (SQLiteException e) {
            // The error is printed and not rethrown, so the caller cannot tell a failed write from
            // a successful one.
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                // endTransaction has to run before close; it commits when the transaction is
                // marked successful and rolls back otherwise, and inTransaction covers the case
                // where beginTransaction itself threw.
                if (sqliteDB.inTransaction()) {
                    sqliteDB.endTransaction();
                }
                sqliteDB.close();
            }
        }
    }
    //endregion

    //region shipment sections
    public boolean existsShipmentDate(String id, String shipmentId) {
        // Dates rows are keyed by Id together with shipmentId, so the same Id under another
        // shipment counts as a different row.
        return exists("Dates", "Id=? AND shipmentId=?", id, shipmentId);
    }

    /**
     * Builds the row from the item plus the shipmentId argument and hands it to write, where from
     * 0 inserts and 1 updates the row with the same Id and shipmentId.
     */
    public void crudShipmentDate(ShipmentDatesItem item, String shipmentId, int from) {
        ContentValues cv = new ContentValues();
        cv.put("Id", item.getId());
        cv.put("shipmentId", shipmentId);
        cv.put("DateTypeId", item.getDateTypeId());
        cv.put("DateType", item.getDateType());
        cv.put("DateTypeOrder", item.getDateTypeOrder());
        cv.put("Date", item.getDate());
        cv.put("Deleted", item.getDeleted());
        // On an update the key columns are also among the values, so they are rewritten to the
        // same Id and shipmentId.
        write("Dates", cv, from, "Id=? AND shipmentId=?", item.getId(), shipmentId);
    }

    public boolean existsShipmentLocation(String id, String shipmentId) {
        return exists("Locations", "Id=? AND shipmentId=?", id, shipmentId);
    }

    /**
     * Copies every location field, Timestamp and ModifiedOn included, under the Id and shipmentId
     * key.
     */
    public void crudShipmentLocation(ShipmentLocationItem item, String shipmentId, int from) {
        ContentValues cv = new ContentValues();
        cv.put("Id", item.getId());
        cv.put("shipmentId", shipmentId);
        cv.put("Timestamp", item.getTimestamp());
        cv.put("ModifiedOn", item.getModifiedOn());
        cv.put("LocationTypeId", item.getLocationTypeId());
        cv.put("LocationType", item.getLocationType());
        cv.put("LocationTypeOrder", item.getLocationTypeOrder());
        cv.put("Address1", item.getAddress1());
        cv.put("Address2", item.getAddress2());
        cv.put("Zipcode", item.getZipcode());
        cv.put("City", item.getCity());
        cv.put("Region", item.getRegion());
        cv.put("Country", item.getCountry());
        cv.put("Deleted", item.getDeleted());
        write("Locations", cv, from, "Id=? AND shipmentId=?", item.getId(), shipmentId);
    }

    public boolean existsShipmentStatuses(String id, String shipmentId) {
        return exists("Statuses", "Id=? AND shipmentId=?", id, shipmentId);
    }

    /**
     * Same key and write path as the dates table, with the status type fields and Date copied from
     * the item.
     */
    public void crudShipmentStatuses(ShipmentStatusesItem item, String shipmentId, int from) {
        ContentValues cv = new ContentValues();
        cv.put("Id", item.getId());
        cv.put("shipmentId", shipmentId);
        cv.put("Timestamp", item.getTimestamp());
        cv.put("ModifiedOn", item.getModifiedOn());
        cv.put("StatusTypeId", item.getStatusTypeId());
        cv.put("StatusType", item.getStatusType());
        cv.put("StatusTypeOrder", item.getStatusTypeOrder());
        cv.put("Date", item.getDate());
        cv.put("Deleted", item.getDeleted());
        write("Statuses", cv, from, "Id=? AND shipmentId=?", item.getId(), shipmentId);
    }

    public boolean existsShipmentNotes(String id, String shipmentId) {
        return exists("Notes", "Id=? AND shipmentId=?", id, shipmentId);
    }

    /**
     * Notes written here come from the server, so from_ is "server" (only "app" notes can be
     * deleted from the note list).
     */
    public void crudShipmentNotes(ShipmentNoteItem item, String shipmentId, int from) {
        ContentValues cv = new ContentValues();
        cv.put("Id", item.getId());
        cv.put("shipmentId", shipmentId);
        cv.put("timestamp", item.getTimestamp());
        cv.put("ModifiedOn", item.getModifiedOn());
        cv.put("subject", item.getSubject());
        cv.put("date", item.getDate());
        cv.put("note", item.getNote());
        cv.put("deleted", item.getDeleted());
        cv.put("modifiedBy", item.getModifiedBy());
        // Also set on an update, so an existing Notes row with this key is rewritten to "server"
        // whatever its from_ held before.
        cv.put("from_", "server");
        write("Notes", cv, from, "Id=? AND shipmentId=?", item.getId(), shipmentId);
    }

    public boolean existsShipmentWeights(String id, String shipmentId) {
        return exists("Weights", "Id=? AND shipmentId=?", id, shipmentId);
    }

    /**
     * Weight is copied from the item as it is, under the same Id and shipmentId key as the other
     * sections.
     */
    public void crudShipmentWeights(ShipmentWeightsItem item, String shipmentId, int from) {
        ContentValues cv = new ContentValues();
        cv.put("Id", item.getId());
        cv.put("shipmentId", shipmentId);
        cv.put("Timestamp", item.getTimestamp());
        cv.put("ModifiedOn", item.getModifiedOn());
        cv.put("WeightTypeId", item.getWeightTypeId());
        cv.put("WeightType", item.getWeightType());
        cv.put("WeightTypeOrder", item.getWeightTypeOrder());
        cv.put("Weight", item.getWeight());
        cv.put("Deleted", item.getDeleted());
        write("Weights", cv, from, "Id=? AND shipmentId=?", item.getId(), shipmentId);
    }

    public boolean existsShipmentDocument(String id, String shipmentId) {
        return exists("Documents", "Id=? AND shipmentId=?", id, shipmentId);
    }

    /**
     * isDownload is left as it is, so an update keeps a file already fetched.
     */
    public void crudShipmentDocuments(ShipmentDocumentItem item, String shipmentId, int from) {
        ContentValues cv = new ContentValues();
        cv.put("Id", item.getId());
        cv.put("shipmentId", shipmentId);
        cv.put("filename", item.getFilename());
        cv.put("description", item.getDescription());
        cv.put("date", item.getDate());
        cv.put("Timestamp", item.getTimestamp());
        cv.put("ModifiedOn", item.getModifiedOn());
        cv.put("modifiedBy", item.getModifiedBy());
        // The content goes into Document together with the metadata, so an update replaces it with
        // the item's current value.
        cv.put("Document", item.getDocument());
        cv.put("deleted", item.getDeleted());
        write("Documents", cv, from, "Id=? AND shipmentId=?", item.getId(), shipmentId);
    }

    public boolean existsShipmentMyInfo(String id, String shipmentId) {
        return exists("MyInfo", "Id=? AND shipmentId=?", id, shipmentId);
    }

    /**
     * Copies the contact row including JID; SHIPMENT_FLAGS later joins ChatHistory on this JID to
     * count unread messages and leaves out rows whose JID is empty.
     */
    public void crudShipmentMyInfo(MyInfoItem item, String shipmentId, int from) {
        ContentValues cv = new ContentValues();
        cv.put("Id", item.getId());
        cv.put("shipmentId", shipmentId);
        cv.put("Timestamp", item.getTimestamp());
        cv.put("ModifiedOn", item.getModifiedOn());
        cv.put("ContactTypeId", item.getContactTypeId());
        cv.put("ContactType", item.getContactType());
        cv.put("ContactTypeOrder", item.getContactTypeOrder());
        cv.put("ContactInformation", item.getContactInformation());
        cv.put("JID", item.getJid());
        cv.put("Deleted", item.getDeleted());
        write("MyInfo", cv, from, "Id=? AND shipmentId=?", item.getId(), shipmentId);
    }
    //endregion

    //region shipments, coordinators, tasks, templates
    public boolean existsShipmentManagement(String id) {
        // Shipments are keyed by id alone, with no shipmentId pair as in the section tables.
        return exists("Shipments", "id=?", id);
    }

    /**
     * An insert marks the shipment as not received, so its details are downloaded when it is
     * opened; an update keeps the received flag.
     */
    public void crudShipmentManagement(ShipmentManagementItem item, int from) {
        ContentValues cv = new ContentValues();
        cv.put("id", item.getId());
        cv.put("timeStamp", item.getTimestamp());
        cv.put("modifiedOn", item.getModifiedOn());
        cv.put("branchId", item.getBranchId());
        cv.put("branch", item.getBranch());
        cv.put("code", item.getCode());
        cv.put("company", item.getCompany());
        cv.put("firstName", item.getFirstName());
        cv.put("lastName", item.getLastName());
        cv.put("isMilitary", item.getIsMilitary());
        cv.put("reference", item.getReference());
        cv.put("type", item.getType());
        cv.put("scacId", item.getScacId());
        cv.put("scac", item.getScac());
        cv.put("deleted", item.getDeleted());
        cv.put("militaryRank", item.getMilitaryRank());
        // Only an insert carries received, so an update leaves the stored flag as it was; for
        // example, a row with received 1 still has 1 after an update.
        if (from == 0) {
            cv.put("received", 0);
        }
        write("Shipments", cv, from, "id=?", item.getId());
    }

    public boolean existsCoordinator(String id) {
        return exists("Coordinators", "Id=?", id);
    }

    /**
     * Coordinators are keyed by Id alone; the row takes timestamp, modifiedOn, fullname and
     * deleted from the item.
     */
    public void crudCoordinatorItem(CoordinatorItem item, int from) {
        ContentValues cv = new ContentValues();
        cv.put("Id", item.getId());
        cv.put("timestamp", item.getTimestamp());
        cv.put("modifiedOn", item.getModifiedOn());
        cv.put("fullname", item.getFullname());
        cv.put("deleted", item.getDeleted());
        write("Coordinators", cv, from, "Id=?", item.getId());
    }

    public boolean existsShipmentCoordinator(String coordinatorId, String shipmentId) {
        return exists("ShipmentsCoordinators", "coordinatorId=? AND shipmentId=?", coordinatorId, shipmentId);
    }

    /**
     * The assignment row has no Id column of its own: the item's id goes into coordinatorId and,
     * together with shipmentId, forms the key used by both the check and the update.
     */
    public void crudShipmentCoordinator(ShipmentCoordinatorItem item, String shipmentId, int from) {
        ContentValues cv = new ContentValues();
        cv.put("shipmentId", shipmentId);
        cv.put("coordinatorId", item.getId());
        cv.put("Timestamp", item.getTimestamp());
        cv.put("ModifiedOn", item.getModifiedOn());
        cv.put("FullName", item.getFullName());
        cv.put("Deleted", item.getDeleted());
        write("ShipmentsCoordinators", cv, from, "coordinatorId=? AND shipmentId=?", item.getId(), shipmentId);
    }

    public boolean existsCoordinatorByTask(String coordinatorId, String taskId) {
        return exists("TaskCoordinator", "coordinatorId=? AND TaskId=?", coordinatorId, taskId);
    }

    public void crudShipmentCoordinatorTask(ShipmentCoordinatorItem item, String taskId, int from) {
        ContentValues cv = new ContentValues();
        cv.put("TaskId", taskId);
        cv.put("coordinatorId", item.getId());
        cv.put("Timestamp", item.getTimestamp());
        cv.put("ModifiedOn", item.getModifiedOn());
        cv.put("FullName", item.getFullName());
        // Kept in the server's text form, as the other download paths store it and getMyTask
        // reads it ("false").
        cv.put("Deleted", item.getDeleted() == 1 ? "true" : "false");
        // Keyed by the coordinatorId and TaskId pair, the same pair existsCoordinatorByTask
        // checks.
        write("TaskCoordinator", cv, from, "coordinatorId=? AND TaskId=?", item.getId(), taskId);
    }

    public boolean existsTaskByShipment(String taskId, String shipmentId) {
        return exists("Tasks", "Id=? AND shipmentId=?", taskId, shipmentId);
    }

    /**
     * origin is stored in from_ ("server" for synchronized tasks).
     */
    public void crudTaskByShipment(ShipmentTaskItem item, String origin, int from) {
        // Unlike the section methods, this one takes shipmentId from the item itself, and uses it
        // both as a stored column and in the update key.
        ContentValues cv = new ContentValues();
        cv.put("Id", item.getId());
        cv.put("shipmentId", item.getShipmentId());
        cv.put("Timestamp", item.getTimestamp());
        cv.put("ModifiedOn", item.getModifiedOn());
        cv.put("TaskTypeId", item.getTaskTypeId());
        cv.put("TaskTypeTimestamp", item.getTaskTypeTimestamp());
        cv.put("TaskTypeModifiedOn", item.getTaskTypeModifiedOn());
        cv.put("TaskType", item.getTaskType());
        cv.put("TaskTypeOrder", item.getTaskTypeOrder());
        cv.put("TaskTypeDeleted", item.getTaskTypeDeleted());
        cv.put("IsCoordinatorTask", item.getIsCoordinatorTask());
        cv.put("Task", item.getTask());
        cv.put("Completed", item.getCompleted());
        cv.put("CompleteOn", item.getCompletedOn());
        cv.put("Explanation", item.getExplanation());
        cv.put("Deleted", item.getDeleted());
        cv.put("from_", origin);
        // If the item's shipmentId differs from the stored row's, the update matches nothing and
        // the row stays unchanged.
        write("Tasks", cv, from, "Id=? AND shipmentId=?", item.getId(), item.getShipmentId());
    }

    public boolean existsTaskType(String id) {
        return exists("TaskType", "Id=?", id);
    }

    public void crudTaskType(TaskTypeItem item, int from) {
        ContentValues cv = new ContentValues();
        cv.put("Id", item.getId());
        cv.put("Timestamp", item.getTimestamp());
        cv.put("ModifiedOn", item.getModifiedOn());
        cv.put("Name", item.getName());
        // The order column is named Order_ here but _Order in DocumentTemplate; each name has to
        // match its own table.
        cv.put("Order_", item.getOrder());
        cv.put("Deleted", item.getDeleted());
        write("TaskType", cv, from, "Id=?", item.getId());
    }

    public boolean existsDocumentTemplate(String id) {
        return exists("DocumentTemplate", "Id=?", id);
    }

    public void crudDocumentTemplate(DocumentTemplateItem item, int from) {
        ContentValues cv = new ContentValues();
        cv.put("Id", item.getId());
        cv.put("Timestamp", item.getTimestamp());
        cv.put("ModifiedOn", item.getModifiedOn());
        cv.put("Name", item.getName());
        cv.put("_Order", item.getOrder());
        cv.put("Deleted", item.getDeleted());
        // Three availability flags come from getters of the same name; the warehouse flag is read
        // from getAvailableMovestarWarehouse and stored as AvailableWarehouse.
        cv.put("AvailableMovestarMobile", item.getAvailableMovestarMobile());
        cv.put("AvailableSurvey", item.getAvailableSurvey());
        cv.put("AvailableInventory", item.getAvailableInventory());
        cv.put("AvailableWarehouse", item.getAvailableMovestarWarehouse());
        cv.put("ShipmentType", item.getShipmentType());
        cv.put("FileFormat", item.getFileFormat());
        write("DocumentTemplate", cv, from, "Id=?", item.getId());
    }
    //endregion

    //region reads
    private static final String SHIPMENT_COLUMNS = "s.id,s.branchId,s.branch,s.code,s.firstName,s.lastName,"
            + "s.isMilitary,s.reference,s.scacId,s.scac,s.militaryRank";

    /**
     * Unread chat messages from the shipment's shipper, and open tasks due before the date.
     */
    private static final String SHIPMENT_FLAGS = "(SELECT COUNT(*) FROM ChatHistory h INNER JOIN MyInfo m ON h.jidShipper=m.JID"
            + " WHERE m.shipmentId=s.id AND m.JID!='' AND h.read=0) messages,"
            + "(SELECT COUNT(t.Id) FROM Tasks t WHERE t.shipmentId=s.id AND t.Deleted=0 AND t.Completed=0"
            + " AND t.CompleteOn < ?) taskCount,"
            + "(SELECT sc.FullName FROM ShipmentsCoordinators sc WHERE sc.shipmentId=s.id) coordinatorName";

    /**
     * Runs a query built from SHIPMENT_COLUMNS and SHIPMENT_FLAGS and maps each row to a
     * ShipmentItem, taking the first eleven columns by position and the flags by their aliases.
     */
    private List<ShipmentItem> readShipments(String sql, String... args) {
        List<ShipmentItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor c = null;
        try {
            c = sqliteDB.rawQuery(sql, args);
            while (c != null && c.moveToNext()) {
                String coordinatorName = c.getString(c.getColumnIndex("coordinatorName"));
                // A message count or task count above zero becomes true, and a missing coordinator
                // name becomes "" rather than null; for example, counts of 3 and 0 give true and
                // false.
                list.add(new ShipmentItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8),
                        c.getString(9), c.getString(10), c.getInt(c.getColumnIndex("messages")) > 0,
                        c.getInt(c.getColumnIndex("taskCount")) > 0, coordinatorName == null ? "" : coordinatorName));
            }
        } catch (SQLiteException e) {
            // Rows read before the error stay in the returned list, so a failure can yield a
            // partial list rather than an exception.
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        // Never null: with no rows, or after a failed query, the list is empty or partial.
        return list;
    }

    /**
     * Every shipment not deleted, by shipper last name; overdue marks are against now.
     */
    public List<ShipmentItem> getAllShipments() {
        // The current date from Util.getDateForServer is the only argument, and it is bound to the
        // taskCount placeholder.
        return readShipments("SELECT " + SHIPMENT_COLUMNS + "," + SHIPMENT_FLAGS + " FROM Shipments s"
                + " WHERE s.deleted=0 ORDER BY s.lastName COLLATE NOCASE ASC", Util.getDateForServer());
    }

    /**
     * Every shipment not deleted, marked when it has an open task due before checkDay.
     */
    public List<ShipmentItem> getAllShipmentsAndTaskToShipmentList(String checkDay) {
        // Same rows as getAllShipments, but the cutoff for taskCount is the caller's checkDay, and
        // on equal last names the most recently modified shipment comes first.
        return readShipments("SELECT " + SHIPMENT_COLUMNS + "," + SHIPMENT_FLAGS + " FROM Shipments s"
                + " WHERE s.deleted=0 ORDER BY s.lastName COLLATE NOCASE ASC,s.modifiedOn DESC", checkDay);
    }

    /**
     * The shipment with this id, or null when it is not stored.
     */
    public ShipmentItem getShipmentPerId(String shipmentId) {
        // Arguments follow placeholder order: the date for taskCount comes first and shipmentId
        // second, because the flag subqueries appear before the WHERE clause.
        List<ShipmentItem> list = readShipments("SELECT " + SHIPMENT_COLUMNS + "," + SHIPMENT_FLAGS
                + " FROM Shipments s WHERE s.id=? AND s.deleted=0", Util.getDateForServer(), shipmentId);
        // The query filters out deleted shipments, so a deleted one also gives null.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Returns the first column of every row and keeps SQL NULLs as null entries; an error leaves
     * the list empty or partial.
     */
    private List<String> readStrings(String sql, String... args) {
        List<String> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor c = null;
        try {
            c = sqliteDB.rawQuery(sql, args);
            while (c != null && c.moveToNext()) {
                list.add(c.getString(0));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return list;
    }

    /**
     * Ids of the shipments assigned to the coordinator.
     */
    public List<String> getCountShipmentsPerCoordinatorId(String coordinatorId) {
        // DISTINCT lists a shipment once even if several rows assign the coordinator to it, and
        // shipments marked deleted are left out; the count is the size of the returned list.
        return readStrings("SELECT DISTINCT sc.shipmentId FROM ShipmentsCoordinators sc INNER JOIN Shipments s"
                + " ON sc.shipmentId=s.id WHERE sc.coordinatorId=? AND s.deleted=0", coordinatorId);
    }

    /**
     * Ids of the tasks assigned to the coordinator; notDeleted leaves out removed assignments.
     */
    public List<String> getCountTaskPerCoordinatorId(String coordinatorId, boolean notDeleted) {
        // Deleted may hold the number 1 or the text 'true', since TaskCoordinator rows are written
        // with text here, so both are excluded; a NULL Deleted also drops out, because NOT IN
        // against NULL is not true.
        return readStrings("SELECT DISTINCT TaskId FROM TaskCoordinator WHERE coordinatorId=?"
                + (notDeleted ? " AND Deleted NOT IN (1,'true')" : ""), coordinatorId);
    }

    /**
     * The coordinator assigned to the shipment, or "" when there is none.
     */
    public String getCoordinatorIdPerShipmentId(String shipmentId) {
        // If several coordinators share the shipment, only the first row returned is used, and a
        // NULL coordinatorId gives "" just as no row does.
        List<String> ids = readStrings("SELECT coordinatorId FROM ShipmentsCoordinators WHERE shipmentId=?", shipmentId);
        return ids.isEmpty() || ids.get(0) == null ? "" : ids.get(0);
    }

    /**
     * readTasks reads these eight columns by position, and the string ends inside the WHERE
     * clause, so callers append further conditions that begin with AND.
     */
    private static final String TASK_SELECT = "SELECT t.Id,s.id,s.firstName,s.lastName,t.Task,t.CompleteOn,t.TaskType,t.Completed"
            + " FROM Tasks t INNER JOIN Shipments s ON t.shipmentId=s.id WHERE t.Deleted=0 AND s.deleted=0";

    /**
     * Maps each task row to a TaskItem, joining first and last name with a space and formatting
     * CompleteOn through Util.getDateFormatCoordinator. A given color overrides the status; with
     * null, completed tasks get "c" and open ones get "g".
     */
    private List<TaskItem> readTasks(String color, String sql, String... args) {
        List<TaskItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor c = null;
        try {
            c = sqliteDB.rawQuery(sql, args);
            while (c != null && c.moveToNext()) {
                // Only the value 1 counts as completed; any other value counts as open.
                boolean completed = c.getInt(7) == 1;
                // String concatenation turns a null first name into the word null, so a missing
                // first name shows as "null" followed by the last name.
                list.add(new TaskItem(c.getString(0), c.getString(1), c.getString(2) + " " + c.getString(3),
                        c.getString(4), Util.getDateFormatCoordinator(c.getString(5)), c.getString(6), completed,
                        color != null ? color : (completed ? "c" : "g")));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return list;
    }

    /**
     * Open tasks due before date (yyyyMMddHHmmss), oldest first, marked overdue ("n").
     */
    public List<TaskItem> getTaskBeforeToday(String date) {
        // The cutoff is exclusive, so a task due exactly at date is not included.
        return readTasks("n", TASK_SELECT + " AND t.Completed=0 AND t.CompleteOn < ? ORDER BY t.CompleteOn ASC", date);
    }

    /**
     * Tasks due on the day (yyyyMMdd); onlyOpen leaves out completed ones.
     */
    public List<TaskItem> getTaskToday(String today, boolean onlyOpen) {
        // The day's bounds are built by suffix: for a day D the range runs from D000000 to D235959
        // inclusive, so a task due at D120000 matches; this relies on CompleteOn holding values in
        // the same fourteen-digit form.
        return readTasks(null, TASK_SELECT + (onlyOpen ? " AND t.Completed=0" : "")
                + " AND t.CompleteOn >= ? AND t.CompleteOn <= ? ORDER BY t.CompleteOn ASC", today + "000000", today + "235959");
    }

    /**
     * The task with this id, or null when it is not stored.
     */
    public TaskItem getTaskPerId(String taskId) {
        // No color is passed, so the item gets "c" or "g" from its completed flag; a deleted task,
        // or a task of a deleted shipment, gives null.
        List<TaskItem> list = readTasks(null, TASK_SELECT + " AND t.Id=?", taskId);
        return list.isEmpty() ? null : list.get(0);
    }
    //endregion
}
