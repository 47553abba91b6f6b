package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.model.inventory.report.InventoryStepItem;
import java.util.ArrayList;
import java.util.List;
import android.util.Log;
import com.zalvevel.movecoordinator.model.inventory.report.itemContainer;
import java.util.HashMap;
import java.util.UUID;
import com.zalvevel.movecoordinator.inventory.iso.ItemConditionsISO;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import com.zalvevel.movecoordinator.inventory.completePdf.InvItem;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

// Reads and writes inventory data in the local SQLite database.
public class InventoryFunctions {
    /**
     * Used outside the database for file access (openFileInput, getFilesDir) and handed to the
     * REST client when pictures are uploaded; it is also the context the helper is built from.
     */
    private Context context;
    /**
     * Created once per instance in the constructor. Every database method asks it for a fresh
     * readable or writable handle instead of keeping one open between calls.
     */
    private MoveDBHelper db;
    /**
     * Holds only the handle of the call in progress. It is reassigned at the start of each
     * database method and closed in that method's finally block, so a second call made while one
     * is still running on the same instance replaces the handle the first call will close.
     */
    private SQLiteDatabase sqliteDB;
    /**
     * Tag for the debug logging done by the room, query and picture-upload methods.
     */
    private String TAG = "InventoryFunctions";

    /**
     * Only builds the helper; no database is opened until the first method call, so constructing
     * the object is cheap and cannot fail on database errors.
     */
    public InventoryFunctions(Context c) {
        this.context = c;
        db = new MoveDBHelper(context);
    }

    /**
     * Counts the login's Jobs rows that are inventory jobs (isInventory='YES'), not surveys, not
     * queued for archive (archiveQueue=0) and whose status column equals the second argument.
     * isInventoryCompleted is compared with status as plain text, so the caller passes the exact
     * status string to count. The result is cursor.getCount(), 0 when nothing matches or a
     * SQLiteException is caught. Opening the database happens before the try block, so a failure
     * there propagates to the caller.
     */
    public int getAmountJobsInventory(String edcidLogin, String isInventoryCompleted) {
        int amount = 0;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        // The YES/NO and 0 values are literals in the selection; only the login and the status are
        // bound as arguments, in the order of the two placeholders.
        String selectQuery = "edcidLogin=? AND isInventory='YES' AND isSurvey='NO' AND archiveQueue= 0 AND status=?";
        String[] whereArgs = {edcidLogin, isInventoryCompleted};
        cursor = sqliteDB.query("Jobs", null,
                selectQuery, whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    amount = cursor.getCount();
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return amount;

    }

    /**
     * Number of Synchronize rows stored for the login, taken from the cursor's row count; 0 when
     * there are none or a SQLiteException is caught.
     */
    public int getCountSynchronize(String edcidLogin) {
        int count = 0;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "edcidLogin=?";
        String[] whereArgs = {edcidLogin};
        cursor = sqliteDB.query("Synchronize", null, selectQuery, whereArgs,
                null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    count = cursor.getCount();
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return count;

    }

    /**
     * Same shape as getAmountJobsInventory but counts the jobs with archiveQueue=1 and applies no
     * status filter. This one catches android.database.SQLException, the parent of
     * SQLiteException, so it absorbs a wider set of database errors than its neighbours.
     */
    public int getAmountJobsInventoryArchive(String edcidLogin) {
        int amount = 0;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "edcidLogin=? AND isSurvey='NO' AND isInventory='YES' AND archiveQueue=1";
        String[] whereArgs = {edcidLogin};
        cursor = sqliteDB.query("Jobs", null,
                selectQuery, whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    amount = cursor.getCount();
                }
            }
        } catch (SQLException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return amount;
    }

    /**
     * True only when the login's first InitialSignature row holds a non-empty nameSignature; a row
     * with an empty name, or no row at all, gives false. existsInitialSignature, by contrast, is
     * true for any row. nameSignature is expected to be non-NULL: a NULL value reaches equals and
     * the resulting NullPointerException is not caught by the SQLException handler.
     */
    public boolean getSignatureInitials(String edcidLogin) {
        boolean isInitials = false;

        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "edcidLogin=?";

        String[] where_arguments = {edcidLogin};

        cursor = sqliteDB.query("InitialSignature", null,
                selectQuery,
                where_arguments, null, null, null);

        try {

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        String nameSignature = cursor.getString(cursor.getColumnIndexOrThrow("nameSignature"));
                        // Both halves of the test reject the same value, the empty string; any
                        // other text, even a single space, counts as initials.
                        if (!nameSignature.equals("") && nameSignature.length() > 0) {
                            isInitials = true;
                        }
                    }

                }
            }

        } catch (SQLException sqliteException) {
            sqliteException.printStackTrace();

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return isInitials;
    }

    /**
     * Returns the reference column of the first Jobs row matching both the login and the job
     * EDCID, or "" when no job matches. If several rows match, only the first one returned by
     * SQLite is read.
     */
    public String getReference(String edcidLogin, String edcid) {
        String reference = "";
        sqliteDB = db.getReadableDatabase();
        String selectQuery = "edcidLogin=? AND EDCID=?";

        String[] where_arguments = {edcidLogin, edcid};
        Cursor cursor = null;
        cursor = sqliteDB.query("Jobs", null, selectQuery,
                where_arguments, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        reference = cursor.getString(cursor
                                .getColumnIndexOrThrow("reference"));
                    }
                }
            }
        } catch (SQLiteException sqlException) {
            sqlException.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return reference;
    }

    /**
     * Joins FirstName and LastName of the matching job with one space. Java string concatenation
     * turns a NULL name into the text "null", so FirstName "Ana" with a NULL LastName gives "Ana
     * null". When no job matches, the result is "".
     */
    public String getJobName(String edcidLogin, String edcid) {
        String jobName = "";
        sqliteDB = db.getReadableDatabase();
        String selectQuery = "edcidLogin=? AND EDCID=?";

        String[] where_arguments = {edcidLogin, edcid};
        Cursor cursor = null;
        cursor = sqliteDB.query("Jobs", null, selectQuery,
                where_arguments, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        String firstName = cursor.getString(cursor
                                .getColumnIndexOrThrow("FirstName"));
                        String lastName = cursor.getString(cursor
                                .getColumnIndexOrThrow("LastName"));
                        jobName = firstName + " " + lastName;
                    }
                }
            }
        } catch (SQLiteException sqlException) {
            sqlException.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return jobName;
    }

    /**
     * Lists the step/status pairs of one job, leaving out the row named isInventoryCompleted,
     * which isACompletedInventory reads on its own. There is no ORDER BY, so the list follows
     * SQLite's row order, and it is empty when the job has no steps.
     */
    public List<InventoryStepItem> getInventoryStep(String edcidLogin, String job_edcid) {
        List<InventoryStepItem> inventoryStepList = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "edcidLogin=? AND edcid=? AND step != ?";
        // The excluded step name is bound as the third argument rather than written into the SQL,
        // so the literal appears only here and in isACompletedInventory.
        String[] whereArgs = {edcidLogin, job_edcid, "isInventoryCompleted"};
        cursor = sqliteDB.query("InventorySteps", null, selectQuery,
                whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        InventoryStepItem inventoryStepItem = new InventoryStepItem();
                        inventoryStepItem.setStep(cursor.getString(cursor.getColumnIndexOrThrow("step")));
                        inventoryStepItem.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
                        inventoryStepList.add(inventoryStepItem);
                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return inventoryStepList;
    }

    /**
     * Returns the first step row whose name matches exactly, or null when the job has no such
     * step. Unlike getInventoryStep, which returns an empty list, this result must be null-checked
     * by the caller.
     */
    public InventoryStepItem getInventoryStepByName(String edcidLogin, String job_edcid, String step) {
        InventoryStepItem inventoryStepItem = null;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "edcidLogin=? AND edcid=? AND step=?";
        String[] whereArgs = {edcidLogin, job_edcid, step};
        cursor = sqliteDB.query("InventorySteps", null, selectQuery,
                whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        inventoryStepItem = new InventoryStepItem();
                        inventoryStepItem.setStep(cursor.getString(cursor.getColumnIndexOrThrow("step")));
                        inventoryStepItem.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return inventoryStepItem;
    }

    // typeTransaction: 0 inserts a step, 1 updates the status of one step, 2 clears the status of all steps of the job
    public void crudInventoryStep(String edcidLogin, String job_edcid, InventoryStepItem inventoryStepItem,
                                  int typeTransaction) {
        // All three actions run inside one transaction on a writable handle. Case 0 inserts
        // without checking for an existing row, so inserting the same step twice leaves two rows;
        // existsInventoryStep is the query that tells whether the job already has steps.
        sqliteDB = db.getWritableDatabase();
        // Used only by case 2, which targets every step of the job; case 1 builds its own clause
        // that adds the step name.
        String whereClause = "edcidLogin=? AND edcid=?";
        String[] whereArgs = {edcidLogin, job_edcid};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();

            switch (typeTransaction) {
                case 0:
                    values.put("edcidLogin", edcidLogin);
                    values.put("edcid", job_edcid);
                    values.put("step", inventoryStepItem.getStep());
                    values.put("status", inventoryStepItem.getStatus());
                    sqliteDB.insert("InventorySteps", null, values);
                    break;

                case 1:
                    String whereClause2 = "edcidLogin=? AND edcid=? AND step=?";
                    String[] whereArgs2 = {edcidLogin, job_edcid, inventoryStepItem.getStep()};
                    values.put("status", inventoryStepItem.getStatus());
                    sqliteDB.update("InventorySteps", values, whereClause2,
                            whereArgs2);
                    break;

                // Blanks the status of every step row of the job, the isInventoryCompleted row
                // included, so isACompletedInventory returns false afterwards until that row is
                // set back to "ok".
                case 2:
                    values.put("status", "");
                    sqliteDB.update("InventorySteps", values, whereClause,
                            whereArgs);
                    break;

                // Any other typeTransaction value writes nothing, and the empty transaction is
                // still marked successful and ended.
                default:
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            // Reached with a transaction still open only when the try block threw before its own
            // endTransaction; because setTransactionSuccessful was not called in that case, ending
            // it here rolls back the partial change.
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * True when the job has at least one InventorySteps row of any name, the isInventoryCompleted
     * row included, so it stays true even after case 2 of crudInventoryStep blanks all statuses.
     */
    public boolean existsInventoryStep(String edcidLogin, String job_edcid) {
        boolean inventoryStepItemExist = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "edcidLogin=? AND edcid=?";
        String[] whereArgs = {edcidLogin, job_edcid};
        cursor = sqliteDB.query("InventorySteps", null, selectQuery,
                whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    inventoryStepItemExist = true;
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return inventoryStepItemExist;
    }

    /**
     * Reads the isInventoryCompleted row of the job and returns true only when its status is
     * exactly "ok"; "OK", "", or a missing row all give false.
     */
    public boolean isACompletedInventory(String edcidLogin, String job_edcid) {
        boolean isACompletedInventory = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "edcidLogin=? AND edcid=? AND step=?";
        String[] whereArgs = {edcidLogin, job_edcid, "isInventoryCompleted"};
        cursor = sqliteDB.query("InventorySteps", null, selectQuery,
                whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        // A case-sensitive comparison. After crudInventoryStep case 2 the status
                        // is "", which fails this test.
                        if (status.equals("ok")) {
                            isACompletedInventory = true;
                        }
                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isACompletedInventory;
    }

    // Specialist
    public List<SpecialistInventory> getSpecialistInventory(String edcidLogin, String shipmentEdcid) {
        // Lists every non-deleted InventorySpecialist row of the shipment, including the login's
        // own row, because there is no edcid!=login filter as in getJobIdToSync. The login and
        // shipment ids are copied into each object from the parameters instead of being read from
        // the row.
        sqliteDB = db.getReadableDatabase();
        List<SpecialistInventory> specialistInventoryList = new ArrayList<>();
        Cursor cursor = null;
        // deleted=0 is a literal, so rows marked deleted are never returned; only the login and
        // shipment are bound.
        String selectQuery = "edcidLogin=? AND deleted=0 AND shipment_edcid=?";
        String[] whereArgs = {edcidLogin, shipmentEdcid};
        cursor = sqliteDB.query("InventorySpecialist", null, selectQuery, whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String edcid = cursor.getString(cursor.getColumnIndexOrThrow("edcid"));
                        String firstname = cursor.getString(cursor.getColumnIndexOrThrow("firstname"));
                        String lastname = cursor.getString(cursor.getColumnIndexOrThrow("lastname"));
                        String email = cursor.getString(cursor.getColumnIndexOrThrow("email"));
                        String job_id = cursor.getString(cursor.getColumnIndexOrThrow("job_Id"));
                        String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        SpecialistInventory specialistInventory = new SpecialistInventory();
                        specialistInventory.setEdcid(edcid);
                        specialistInventory.setEdcid_login(edcidLogin);
                        specialistInventory.setShipment_edcid(shipmentEdcid);
                        specialistInventory.setFirst_name(firstname);
                        specialistInventory.setLast_name(lastname);
                        specialistInventory.setEmail(email);
                        specialistInventory.setPhone(phone);
                        specialistInventory.setJobId(job_id);
                        specialistInventoryList.add(specialistInventory);
                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return specialistInventoryList;
    }
    
    // job id of the login's own specialist row for the given shipment
    public String getJobIDFromSpecialist(String edcid_login, String specialistId ) {
        String job_Id = "";
        sqliteDB = db.getReadableDatabase();

        // The login id fills both the edcidLogin and edcid placeholders, and the second parameter
        // is matched against shipment_edcid, not against a specialist id column. The deleted flag
        // is not checked here. An empty string comes back when no row matches.
        Cursor items = sqliteDB.query("InventorySpecialist",
                null,
                "edcidLogin=? AND edcid=? AND shipment_edcid=?",
                new String[]{ edcid_login, edcid_login, specialistId },
                null,
                null,
                null);

        try {
            if (items != null && items.getCount() > 0 && items.moveToNext())
                job_Id = items.getString(items.getColumnIndexOrThrow("job_Id"));

        } catch (SQLiteException sqle) {
            sqle.printStackTrace();

        } finally {
            if (items != null && !items.isClosed())
                items.close();

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }

        return job_Id;
    }

    /**
     * Marks every InventoryItem row and every InventoryJobPicture row of the job as sent=1 inside
     * one transaction, so both tables change together or neither does. getInventoryItemToSend and
     * existsJobPictureNotSent look for sent=0 and will stop reporting these rows.
     */
    public void updateSentInventoryItem(String edcid_login, String edcid ) {
        sqliteDB = db.getWritableDatabase();

        String[] whereArgsAdjustment = new String[] { edcid_login, edcid };
        String[] whereArgsPicture = new String[] { edcid_login, edcid };

        ContentValues cv = new ContentValues();
        ContentValues cv1 = new ContentValues();
        try {
            sqliteDB.beginTransaction();

            cv.put("sent", 1);
            sqliteDB.update("InventoryItem", cv, "edcidLogin=? AND edcid=?", whereArgsAdjustment);

            cv1.put("sent", 1);
            sqliteDB.update("InventoryJobPicture", cv1, "edcidLogin=? AND edcid=?", whereArgsPicture);


            // Committed only when both updates returned without a SQLiteException; the finally
            // block rolls back otherwise.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException sqle) {
            sqle.printStackTrace();

        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
    }

    //iso
    public void updateSentInventoryItemISO(String edcid_login, String edcid ) {
        // ISO counterpart of updateSentInventoryItem. It flips InventoryItemIso rows instead of
        // InventoryItem rows, and it flips the same InventoryJobPicture table, which both item
        // flavours share.
        sqliteDB = db.getWritableDatabase();

        String[] whereArgs1 = new String[] { edcid_login, edcid };
        String[] whereArgs2 = new String[] { edcid_login, edcid };

        ContentValues cv = new ContentValues();
        ContentValues cv1 = new ContentValues();
        try {
            sqliteDB.beginTransaction();

            cv.put("sent", 1);
            sqliteDB.update("InventoryItemIso", cv, "edcidLogin=? AND edcid=?", whereArgs1);

            cv1.put("sent", 1);
            sqliteDB.update("InventoryJobPicture", cv1, "edcidLogin=? AND edcid=?", whereArgs2);


            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException sqle) {
            sqle.printStackTrace();

        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
    }

    /**
     * Returns jobId/specialistId pairs for every non-deleted specialist row of the login except
     * the login's own row (edcid != login), across all shipments, whose downloaded flag equals the
     * argument. updateSetDownloadInventorySpecialist sets that flag to 1, so passing 0 lists the
     * rows not yet marked.
     */
    public List<Specialist> getAllJobIdToDownload(String edcid_login, int downloaded) {
        List<Specialist> jobIdEntry = new ArrayList<Specialist>();
        sqliteDB = db.getReadableDatabase();

        // The login appears twice, first for edcidLogin= and then for edcid!=; the int flag is
        // bound as its decimal text, for example 0 becomes "0".
        String[] whereArgsDownload = new String[] {
                edcid_login, edcid_login, String.valueOf(downloaded)
        };

        Cursor items = sqliteDB.query("InventorySpecialist",
                null,
                "edcidLogin=? AND edcid!=? AND deleted=0 AND downloaded=?",
                whereArgsDownload,
                null,
                null,
                null);

        try {
            if (items != null && items.getCount() > 0) {
                while (items.moveToNext()) {
                    String specialistId = items.getString(items.getColumnIndexOrThrow("edcid"));
                    String job_Id = items.getString(items.getColumnIndexOrThrow("job_Id"));

                    Specialist specialist = new Specialist();
                    specialist.setJobId(job_Id);
                    specialist.setSpecialistId(specialistId);

                    jobIdEntry.add(specialist);
                }
            }

        } catch (SQLiteException sqle) {
            sqle.printStackTrace();

        } finally {
            if (items != null && !items.isClosed())
                items.close();

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }

        return jobIdEntry;
    }

    /**
     * Same pairs as getAllJobIdToDownload but limited to one shipment and ignoring the downloaded
     * flag; the login's own row is still excluded.
     */
    public List<Specialist> getJobIdToSync(String edcid_login, String speId ) {
        List<Specialist> jobIdEntry = new ArrayList<Specialist>();
        sqliteDB = db.getReadableDatabase();

        Cursor items = sqliteDB.query("InventorySpecialist",
                null,
                "edcidLogin=? AND edcid!=? AND deleted=0 AND shipment_edcid=?",
                new String[]{ edcid_login, edcid_login, speId },
                null,
                null,
                null);

        try {
            if (items != null && items.getCount() > 0) {
                while (items.moveToNext()) {
                    String specialistId = items.getString(items.getColumnIndexOrThrow("edcid"));
                    String job_Id = items.getString(items.getColumnIndexOrThrow("job_Id"));

                    Specialist specialist = new Specialist();
                    specialist.setJobId(job_Id);
                    specialist.setSpecialistId(specialistId);

                    jobIdEntry.add(specialist);
                }
            }

        } catch (SQLiteException sqle) {
            sqle.printStackTrace();

        } finally {
            if (items != null && !items.isClosed())
                items.close();

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }

        return jobIdEntry;
    }

    // inventory items by specialist
    public void crudInventorySpecialist(InventoryItemBySpecialist specialist, String edcid_login, boolean edit ) {
        // With edit true, updates the row keyed by login plus the item's edcid; otherwise inserts
        // a new row that also carries the identity fields (edcid, specialistId, job_Id,
        // Timestamp), which the update path never changes. existsInventoryItemSpecialist answers
        // the same login+edcid question and can decide which branch to take. Both branches reset
        // deleted to 0, so editing a row that was marked deleted makes it visible again.
        sqliteDB = db.getWritableDatabase();

        String[] whereArgsSpecialist = new String[] { edcid_login, specialist.getEdcid() };

        ContentValues cv = new ContentValues();

        try {
            sqliteDB.beginTransaction();

            // The edit branch has no WHERE on specialist or job, so the item's edcid alone,
            // together with the login, identifies the row to change.
            if (edit) {
                cv.put("ModifiedOn", specialist.getModifiedOn());
                cv.put("AreaID", specialist.getAreaId());
                cv.put("ItemID", specialist.getItemId());
                cv.put("PackingTypeID", specialist.getPackingType());
                // Boolean flags are stored as 1 or 0. getInventoryItemsGroupsBySpecialist reads
                // them back with getInt, treating 0 as "no" and anything else as "yes".
                cv.put("IsHighValueItem", specialist.isHV() ? 1 : 0);
                cv.put("SealNumber", specialist.getSealNumber());
                cv.put("Note", specialist.getNote());
                cv.put("Quantity", specialist.getQuantity());
                cv.put("StickerNo", specialist.getStickerNo());
                cv.put("CartonID", specialist.getCartonId());
                cv.put("CartonQty", specialist.getCartonQuantity());
                cv.put("ProgrearItem", specialist.isPgrear() ? 1 : 0);
                cv.put("IsFireArmItem", specialist.isFA() ? 1 : 0);
                cv.put("IsNoGoItem", specialist.isNGO() ? 1 : 0);
                cv.put("IsBlackWhiteItem", specialist.isBW() ? 1 : 0);
                cv.put("IsColorTVItem", specialist.isC() ? 1 : 0);
                cv.put("IsCarrierDisassembledItem", specialist.isCD() ? 1 : 0);
                cv.put("IsDisassembledNyOwnerItem", specialist.isDBO() ? 1 : 0);
                cv.put("IsMechanicalConditionItem", specialist.isMCU() ? 1 : 0);
                cv.put("IsProfessionalBooksItem", specialist.isPB() ? 1 : 0);
                cv.put("IsProfessionalEquipmentItem", specialist.isPE() ? 1 : 0);
                cv.put("IsProfessionalPaperItem", specialist.isPP() ? 1 : 0);
                cv.put("isSpousePG", specialist.isSPG() ? 1 : 0);
                cv.put("generalNotes", specialist.getGeneralNotes());
                // Column names differ from the getters here: getWeight goes to Spousewt and
                // getContents to ConditionNote, which the grouped report reads back as the
                // condition note.
                cv.put("Spousewt", specialist.getWeight());
                cv.put("ConditionNote", specialist.getContents());
                cv.put("lot", specialist.getLot());
                cv.put("sticker", specialist.getSticker());
                cv.put("colorId", specialist.getColor());
                cv.put("deleted", 0);

                sqliteDB.update("InventoryItemBySpecialist", cv, "edcidLogin=? AND edcid=?",
                        whereArgsSpecialist);

            } else {
                // Only the insert path writes the key and link columns; after insertion they can
                // change only through a new insert.
                cv.put("edcidLogin", edcid_login);
                cv.put("edcid", specialist.getEdcid());
                cv.put("specialistId", specialist.getSpecialistId());
                cv.put("job_Id", specialist.getJobId());
                cv.put("Timestamp", specialist.getTimestamp());
                cv.put("ModifiedOn", specialist.getModifiedOn());
                cv.put("ModifiedOn", specialist.getModifiedOn());
                cv.put("AreaID", specialist.getAreaId());
                cv.put("ItemID", specialist.getItemId());
                cv.put("PackingTypeID", specialist.getPackingType());
                cv.put("IsHighValueItem", specialist.isHV() ? 1 : 0);
                cv.put("SealNumber", specialist.getSealNumber());
                cv.put("Note", specialist.getNote());
                cv.put("Quantity", specialist.getQuantity());
                cv.put("StickerNo", specialist.getStickerNo());
                cv.put("CartonID", specialist.getCartonId());
                cv.put("CartonQty", specialist.getCartonQuantity());
                cv.put("ProgrearItem", specialist.isPgrear() ? 1 : 0);
                cv.put("IsFireArmItem", specialist.isFA() ? 1 : 0);
                cv.put("IsNoGoItem", specialist.isNGO() ? 1 : 0);
                cv.put("IsBlackWhiteItem", specialist.isBW() ? 1 : 0);
                cv.put("IsColorTVItem", specialist.isC() ? 1 : 0);
                cv.put("IsCarrierDisassembledItem", specialist.isCD() ? 1 : 0);
                cv.put("IsDisassembledNyOwnerItem", specialist.isDBO() ? 1 : 0);
                cv.put("IsMechanicalConditionItem", specialist.isMCU() ? 1 : 0);
                cv.put("IsProfessionalBooksItem", specialist.isPB() ? 1 : 0);
                cv.put("IsProfessionalEquipmentItem", specialist.isPE() ? 1 : 0);
                cv.put("IsProfessionalPaperItem", specialist.isPP() ? 1 : 0);
                cv.put("isSpousePG", specialist.isSPG() ? 1 : 0);
                cv.put("generalNotes", specialist.getGeneralNotes());
                cv.put("Spousewt", specialist.getWeight());
                cv.put("ConditionNote", specialist.getContents());
                cv.put("lot", specialist.getLot());
                cv.put("sticker", specialist.getSticker());
                cv.put("colorId", specialist.getColor());
                cv.put("deleted", 0);

                // SQLiteDatabase.insert reports a failure by returning -1 rather than throwing, so
                // a rejected row still lets the transaction commit without error.
                sqliteDB.insert("InventoryItemBySpecialist", null, cv);
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException sqle) {
            sqle.printStackTrace();

        } finally {
            // Ends the transaction only when the try block threw before reaching endTransaction;
            // the change is rolled back in that case.
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            sqliteDB.close();
        }
    }

    /**
     * The second parameter is compared with the edcid column, not with specialistId, so this
     * checks whether an item row with that edcid exists for the login. Rows marked deleted still
     * count as existing.
     */
    public boolean existsInventoryItemSpecialist(String edcid_login, String specialistId ) {
        sqliteDB = db.getReadableDatabase();
        boolean flag = false;

        String[] whereArgs = new String[] { edcid_login, specialistId };
        Cursor items = sqliteDB.query("InventoryItemBySpecialist",
                null,
                "edcidLogin=? AND edcid=?",
                whereArgs,
                null,
                null,
                null);

        try {
            if (items != null && items.getCount() > 0) {
                // exists on database
                flag = true;
            }

        } catch (SQLiteException sqle) {
            sqle.printStackTrace();

        } finally {
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

            if (items != null && !items.isClosed())
                items.close();
        }

        return flag;
    }

    /**
     * Sets downloaded=1 on the specialist row keyed by login plus edcid, which removes it from
     * getAllJobIdToDownload(login, 0) results.
     */
    public void updateSetDownloadInventorySpecialist(String edcid_login, String edcid ) {
        sqliteDB = db.getWritableDatabase();

        String[] whereArgs = new String[] { edcid_login, edcid };

        ContentValues cv = new ContentValues();
        try {
            sqliteDB.beginTransaction();

            cv.put("downloaded", 1);
            sqliteDB.update("InventorySpecialist", cv, "edcidLogin=? AND edcid=?", whereArgs);

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException sqle) {
            sqle.printStackTrace();

        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
    }

    /**
     * Returns the distinct CatalogAreas names of the rooms that hold items of one specialist in
     * one job. job_Id is matched against InventoryItem.edcid, and the list is sorted
     * case-insensitively. Items whose roomId has no catalog area are dropped by the inner join.
     * The three ids are logged at debug level first.
     */
    public List<String> getRoomsBySpecialist(String edcid_login, String specialistId, String job_Id) {
        Log.d(TAG, "edcid_login: " + edcid_login);
        Log.d(TAG, "specialistId: " + specialistId);
        Log.d(TAG, "jobId: " + job_Id);
        sqliteDB = db.getReadableDatabase();

        List<String> list = new ArrayList<String>();

        // DISTINCT plus the ORDER BY means two items in the same room contribute one name, and
        // "bedroom" sorts next to "Bedroom".
        String sql = "SELECT DISTINCT " + "cc.name" +
                " FROM InventoryItem iis INNER JOIN CatalogAreas cc on iis.roomId = cc.ID " +
                "WHERE iis.edcidLogin=? AND  iis.specialistId=? AND iis.edcid=?" +
                " ORDER BY cc.name COLLATE NOCASE ASC";

        Cursor items = sqliteDB.rawQuery(sql, new String[] {
                edcid_login,
                specialistId,
                job_Id
        });

        try {
            if (items != null && items.getCount() > 0)
                while (items.moveToNext())
                    list.add(items.getString(items.getColumnIndexOrThrow("name")));

        } catch (SQLiteException sqle) {
            sqle.printStackTrace();

        } finally {
            if (items != null && !items.isClosed())
                items.close();

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }

        return list;
    }

    /**
     * ISO counterpart of getRoomsBySpecialist. It joins InventoryItemIso.roomId to ISORooms by
     * code and returns the display names. SQLite column names are case-insensitive, so cc.CODE
     * refers to the code column used elsewhere.
     */
    public List<String> getRoomsISOBySpecialist(String edcid_login, String specialistId, String jobId) {
        Log.d(TAG, "edcid_login: " + edcid_login);
        Log.d(TAG, "specialistId: " + specialistId);
        Log.d(TAG, "jobId: " + jobId);
        sqliteDB = db.getReadableDatabase();
        List<String> itemList = new ArrayList<>();
        Cursor cursor = null;

        String[] selectionArgs = {edcid_login, specialistId, jobId};

        // Items whose roomId has no ISORooms row, for example one removed by crudISORoom action 2,
        // are left out by the inner join.
        String query = "SELECT DISTINCT " +
                "cc.display_name" +
                " FROM " +
                "InventoryItemIso iis INNER JOIN ISORooms cc on iis.roomId = cc.CODE " +
                "WHERE " +
                "iis.edcidLogin=? AND  " +
                "iis.specialistId=? AND " +
                "iis.edcid=?" +
                " ORDER BY " +
                "cc.display_name COLLATE NOCASE ASC";

        cursor = sqliteDB.rawQuery(query, selectionArgs);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String roomName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "display_name"));
                        itemList.add(roomName);
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return itemList;
    }

    /**
     * Builds one SpecialistItemList per non-deleted specialist of the shipment, the login's own
     * row included. job_Id is copied into jobId.
     */
    public List<SpecialistItemList> getSpecialistByShipmentId(String edcid_login, String shipment_edcid) {
        List<SpecialistItemList> itemList = new ArrayList<>();
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();

        String selection =
                "edcidLogin=? AND " +
                        "deleted=0 AND " +
                        "shipment_edcid=?";

        String[] selectionArgs = {edcid_login, shipment_edcid};

        cursor =
                sqliteDB.query(
                        "InventorySpecialist",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String specialistId =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "edcid"));
                        String firstName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "firstname"));
                        String lastName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "lastname"));
                        String job_edcid =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "job_Id"));

                        SpecialistItemList item = new SpecialistItemList();
                        item.setId(specialistId);
                        item.setFirstname(firstName);
                        item.setLastname(lastName);
                        item.setJobId(job_edcid);
                        // Status, sticker number and rooms start empty so every entry is fully
                        // initialised; this method does not compute them.
                        item.setStatus("");
                        item.setSticker_number("");
                        item.setRooms(new ArrayList<>());
                        itemList.add(item);
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return itemList;
    }

    /**
     * Differs from getSpecialistByShipmentId in two ways: the login's own row is excluded through
     * edcid!=login, and no deleted filter is applied, so specialists marked deleted are listed
     * too.
     */
    public List<SpecialistItemList> getSpecialistByShipmentId2(String edcid_login, String shipment_edcid) {
        List<SpecialistItemList> itemList = new ArrayList<>();
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();

        // The login is bound twice, once to select the login's rows and once to exclude the row
        // whose edcid is the login itself.
        String selection =
                "edcidLogin=? AND " +
                        "edcid!=? AND " +
                        "shipment_edcid=?";

        String[] selectionArgs = {edcid_login, edcid_login, shipment_edcid};

        cursor =
                sqliteDB.query(
                        "InventorySpecialist",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String specialistId =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "edcid"));
                        String firstName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "firstname"));
                        String lastName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "lastname"));
                        String job_edcid =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "job_Id"));

                        SpecialistItemList item = new SpecialistItemList();
                        item.setId(specialistId);
                        item.setFirstname(firstName);
                        item.setLastname(lastName);
                        item.setJobId(job_edcid);
                        item.setStatus("");
                        item.setSticker_number("");
                        item.setRooms(new ArrayList<>());
                        itemList.add(item);
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return itemList;
    }

    /**
     * Reads InventoryItem rather than InventorySpecialist. It selects the login's rows whose
     * specialistId equals the second parameter and whose edcid is not the login, and maps each row
     * to a SpecialistItemList. getColumnIndexOrThrow throws IllegalArgumentException for a column
     * the result lacks, and that exception is not a SQLiteException, so it would pass through the
     * catch to the caller.
     */
    public List<SpecialistItemList> getSpecialistByInventoryItem(String edcid_login, String shipmentId) {
        List<SpecialistItemList> itemList = new ArrayList<>();
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();

        // Each selected item row becomes its own entry, so a specialist with five items yields
        // five entries.
        String selection =
                "edcidLogin=? AND " +
                        "edcid!=? AND " +
                        "specialistId=?";

        String[] selectionArgs = {edcid_login, edcid_login, shipmentId};

        cursor =
                sqliteDB.query(
                        "InventoryItem",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String specialistId =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "edcid"));
                        String firstName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "firstname"));
                        String lastName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "lastname"));
                        String job_edcid =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "job_Id"));

                        SpecialistItemList item = new SpecialistItemList();
                        item.setId(specialistId);
                        item.setFirstname(firstName);
                        item.setLastname(lastName);
                        item.setJobId(job_edcid);
                        item.setStatus("");
                        item.setSticker_number("");
                        item.setRooms(new ArrayList<>());
                        itemList.add(item);
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return itemList;
    }

    /**
     * True as soon as the login has any InitialSignature row, whatever its nameSignature holds;
     * getSignatureInitials is the stricter check that also requires a non-empty name.
     */
    public boolean existsInitialSignature(String edcid_login) {
        sqliteDB = db.getReadableDatabase();

        String selection = "edcidLogin=?";

        String[] selectionArgs = {edcid_login};

        Cursor cursor =
                sqliteDB.query(
                        "InitialSignature",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        boolean existo = false;

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    existo = true;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return existo;
    }

    /**
     * method 0 inserts the login's signature row with the signature flag "YES" and the given name;
     * method 1 rewrites only nameSignature of every row of the login; any other value commits an
     * empty transaction. Insert does not look for an existing row, so existsInitialSignature is
     * the check that avoids a second row. saveSignatureInitials performs the same two operations.
     */
    public void crudInitialSignature(
            String edcid_login,
            String nameSignature,
            int method) {
        sqliteDB = db.getWritableDatabase();

        String whereClause = "edcidLogin" +
                "=?";

        String[] whereArgs = {
                edcid_login
        };

        ContentValues query_values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            // The switch has no default, so an unknown method value simply falls through to commit
            // nothing.
            switch (method) {
                case 0:
                    query_values.put("edcidLogin", edcid_login);
                    query_values.put("signature", "YES");
                    query_values.put("nameSignature", nameSignature);

                    sqliteDB.insert("InitialSignature", null, query_values);
                    break;
                // The update keeps the existing signature flag, which only the insert sets.
                case 1:
                    query_values.put("nameSignature", nameSignature);

                    sqliteDB.update("InitialSignature", query_values, whereClause, whereArgs);
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * True when any InventoryConditionBySpecialist row exists for the login, item edcid and
     * specialist, including rows marked deleted.
     */
    public boolean existsCondition(String edcid_login, String edcid, String specialistId) {
        sqliteDB = db.getReadableDatabase();

        String selection = "edcidLogin=? AND " +
                "edcid=? AND " +
                "specialistId=?";

        String[] selectionArgs = {edcid_login, edcid, specialistId};

        Cursor cursor =
                sqliteDB.query(
                        "InventoryConditionBySpecialist",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        boolean existo = false;

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    existo = true;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return existo;
    }

    /**
     * Same presence check as existsCondition, against InventoryDamageBySpecialist.
     */
    public boolean existsDamageLocation(String edcid_login, String edcid, String specialistId) {
        sqliteDB = db.getReadableDatabase();

        String selection = "edcidLogin=? AND " +
                "edcid=? AND " +
                "specialistId=?";

        String[] selectionArgs = {edcid_login, edcid, specialistId};

        Cursor cursor =
                sqliteDB.query(
                        "InventoryDamageBySpecialist",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        boolean existe = false;

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    existe = true;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return existe;
    }

    public void crudInitialCondition(
            String edcid_login,
            String edcid,
            String specialistId,
            InventoryConditionBySpecialist condition,
            int method) {
        // method 0 inserts a condition row for the login, item edcid and specialist; method 1
        // updates by the same three keys, so every row sharing them receives the new values.
        // ItemID is written only on insert and is not part of the update key. deleted is forced
        // back to 0 in both cases.
        sqliteDB = db.getWritableDatabase();

        String whereClause = "edcidLogin" +
                "=? AND " +
                "edcid" +
                "=? AND " +
                "specialistId" + "=?";

        String[] whereArgs = {
                edcid_login,
                edcid,
                specialistId
        };

        ContentValues query_values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (method) {
                case 0:
                    query_values.put("edcidLogin", edcid_login);
                    query_values.put("edcid", edcid);
                    query_values.put("specialistId",
                            specialistId);
                    query_values.put("ItemID",
                            condition.getItemId());
                    query_values.put("Timestamp",
                            condition.getTimestamp());
                    query_values.put("ModifiedOn",
                            condition.getModifiedOn());
                    query_values.put("ItemConditionID",
                            condition.getItemCondition());
                    query_values.put("deleted", 0);

                    sqliteDB.insert("InventoryConditionBySpecialist", null, query_values);
                    break;
                // The update writes Timestamp, ModifiedOn, ItemConditionID and deleted; the key
                // columns and ItemID keep their inserted values.
                case 1:
                    query_values.put("Timestamp",
                            condition.getTimestamp());
                    query_values.put("ModifiedOn",
                            condition.getTimestamp());
                    query_values.put("ItemConditionID",
                            condition.getItemCondition());
                    query_values.put("deleted", 0);

                    sqliteDB.update("InventoryConditionBySpecialist", query_values,
                            whereClause, whereArgs);
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    public void crudInitialDamage(
            String edcid_login,
            String edcid,
            String specialistId,
            InventoryDamageBySpecialist damage,
            int method) {
        // Mirrors crudInitialCondition for damage locations. condition_id is written only on
        // insert, and method 1 changes Timestamp, ModifiedOn, DamageLocationID and deleted for
        // every row matching login, item edcid and specialist.
        sqliteDB = db.getWritableDatabase();

        String whereClause = "edcidLogin" +
                "=? AND " +
                "edcid" +
                "=? AND " +
                "specialistId" + "=?";

        String[] whereArgs = {
                edcid_login,
                edcid,
                specialistId
        };

        ContentValues query_values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (method) {
                case 0:
                    query_values.put("edcidLogin", edcid_login);
                    query_values.put("edcid", edcid);
                    query_values.put("specialistId",
                            specialistId);
                    query_values.put("condition_id",
                            damage.getConditionId());
                    query_values.put("Timestamp",
                            damage.getTimestamp());
                    query_values.put("ModifiedOn",
                            damage.getModifiedOn());
                    query_values.put("DamageLocationID",
                            damage.getDamageLocationId());
                    query_values.put("deleted", 0);

                    sqliteDB.insert("InventoryDamageBySpecialist", null, query_values);
                    break;
                // Other method values fall through the switch without writing, and the empty
                // transaction commits.
                case 1:
                    query_values.put("Timestamp",
                            damage.getTimestamp());
                    query_values.put("ModifiedOn",
                            damage.getModifiedOn());
                    query_values.put("DamageLocationID",
                            damage.getDamageLocationId());
                    query_values.put("deleted", 0);

                    sqliteDB.update("InventoryDamageBySpecialist", query_values, whereClause,
                            whereArgs);
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns one InventoryItem per lot/colorId/sticker group of a specialist's non-deleted items
     * in one job, with room and item names from the catalogs. Each 0/1 flag column becomes
     * "no"/"yes" text. Rows whose AreaID or ItemID has no catalog match are dropped by the inner
     * joins.
     */
    public List<InventoryItem> getInventoryItemsGroupsBySpecialist(String edcidLogin, String specialistId,
                                                                String jobId) {
        List<InventoryItem> recordsListObj = new ArrayList<InventoryItem>();
        sqliteDB = db.getReadableDatabase();
        String[] params = new String[]{edcidLogin, specialistId, jobId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.name as RoomName,ci.name as ItemName , iis.*");
        // ca.ID must match iis.AreaID and ci.ID must match iis.ItemID; RoomName and ItemName are
        // aliases so they do not clash with the name columns of iis.*.
        query.append(" from InventoryItemBySpecialist iis INNER JOIN CatalogAreas ca ON ca.ID = iis.AreaID  INNER JOIN CatalogItem ci ON ci.ID = iis.ItemID ");
        query.append("WHERE iis.edcidLogin=? AND  iis.specialistId=? AND iis.job_Id=? AND iis.deleted=0");
        // Rows sharing lot, colorId and sticker collapse into one. SQLite then takes the other
        // columns from one row of the group, so two items with lot "A", color "1" and sticker "5"
        // appear once. Ordering is by room name, then lot case-insensitively, then sticker.
        query.append(" GROUP BY iis.lot, iis.colorId, iis.sticker ORDER BY ca.name COLLATE NOCASE ASC, iis.lot COLLATE NOCASE ASC, iis.sticker ASC");

        String myQuery = query.toString();

        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            if (cursor1 != null && cursor1.getCount() > 0) {
                while (cursor1.moveToNext()) {

                    // The id passed to the InventoryItem is the catalog ItemID, not a per-row item
                    // key.
                    String id = cursor1.getString(cursor1.getColumnIndexOrThrow("ItemID"));
                    String sticker = cursor1.getString(cursor1.getColumnIndexOrThrow("sticker"));
                    String lot = cursor1.getString(cursor1.getColumnIndexOrThrow("lot"));
                    String colorId = cursor1.getString(cursor1.getColumnIndexOrThrow("colorId"));
                    String itemName = cursor1.getString(cursor1.getColumnIndexOrThrow("ItemName"));
                    String roomName = cursor1.getString(cursor1.getColumnIndexOrThrow("RoomName"));
                    // Any non-zero stored value reads as "yes"; only 0 reads as "no".
                    String hv = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsHighValueItem")) == 0 ? "no" : "yes";
                    String isFireArm = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsFireArmItem")) == 0 ? "no" : "yes";
                    String isNoGo = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsNoGoItem")) == 0 ? "no" : "yes";
                    // PackingTypeID is compared with the exact lowercase codes, so "pbo" sets
                    // isPbo and "cp" sets isCp; at most one of them can be "yes".
                    String isPbo = cursor1.getString(cursor1.getColumnIndexOrThrow("PackingTypeID")).equals("pbo") ? "yes" : "no";
                    String isCp = cursor1.getString(cursor1.getColumnIndexOrThrow("PackingTypeID")).equals("cp") ? "yes" : "no";
                    String isSpousePG = cursor1.getInt(cursor1.getColumnIndexOrThrow("isSpousePG")) == 0 ? "no" : "yes";
                    String conditionNote = cursor1.getString(cursor1.getColumnIndexOrThrow("ConditionNote"));
                    String sealNumber = cursor1.getString(cursor1.getColumnIndexOrThrow("SealNumber"));
                    String spouseWt = cursor1.getString(cursor1.getColumnIndexOrThrow("Spousewt"));
                    String note = cursor1.getString(cursor1.getColumnIndexOrThrow("Note"));
                    // Progear wins: ProgrearItem equal to 1 gives "progear" whatever PackingTypeID
                    // holds. Otherwise PackingTypeID "item" gives "item", and any other value
                    // gives "pack". For example, ProgrearItem 0 with PackingTypeID "cp" gives
                    // "pack".
                    String packType = cursor1.getInt(cursor1.getColumnIndexOrThrow("ProgrearItem")) == 1 ? "progear" : cursor1.getString(cursor1.getColumnIndexOrThrow("PackingTypeID")).equals("item") ? "item" : "pack";
                    String isBlackWhiteItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsBlackWhiteItem")) == 0 ? "no" : "yes";
                    String isColorTVItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsColorTVItem")) == 0 ? "no" : "yes";
                    String isCarrierDisassembledItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsCarrierDisassembledItem")) == 0 ? "no" : "yes";
                    String isDisassembledNyOwnerItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsDisassembledNyOwnerItem")) == 0 ? "no" : "yes";
                    String isMechanicalConditionItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsMechanicalConditionItem")) == 0 ? "no" : "yes";
                    String isProfessionalBooksItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsProfessionalBooksItem")) == 0 ? "no" : "yes";
                    String isProfessionalEquipmentItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsProfessionalEquipmentItem")) == 0 ? "no" : "yes";
                    String isProfessionalPaperItem = cursor1.getInt(cursor1.getColumnIndexOrThrow("IsProfessionalPaperItem")) == 0 ? "no" : "yes";

                    // Create an object of our class and store data in it
                    InventoryItem obj = new InventoryItem( id, roomName, itemName, colorId, lot, sticker, hv, isFireArm, isNoGo, isCp, isPbo, isSpousePG, isBlackWhiteItem, isColorTVItem, isCarrierDisassembledItem, isDisassembledNyOwnerItem, isMechanicalConditionItem,
                            isProfessionalBooksItem, isProfessionalEquipmentItem, isProfessionalPaperItem, "", conditionNote, sealNumber, spouseWt, note, packType);

                    recordsListObj.add(obj);
                }
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

            if (cursor1 != null && !cursor1.isClosed())
                cursor1.close();
        }

        return recordsListObj;

    }

    public Cursor getInventoryItemsGroupsBySpecialist2(String edcidLogin, String jobId
                                                       ) {
        // Returns an open cursor over the shipment's items grouped per specialist, lot, color and
        // sticker, with room and specialist names added; the caller owns the cursor and must close
        // it. The jobId parameter is matched against isp.shipment_edcid, and items are tied to
        // specialists through ii.edcid = isp.job_Id.
        sqliteDB = db.getReadableDatabase();

        // The login fills the first three placeholders, one each for the item, specialist and area
        // tables, and the shipment id fills the fourth.
        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin, jobId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.*");
        // Only CatalogAreas rows of the same login match, because ca.edcidLogin is also filtered
        // in the WHERE clause.
        query.append(" from InventoryItem ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN CatalogAreas ca ON ca.ID = ii.roomId ");
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  isp.deleted= 0");
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");

        String myQuery = query.toString();

        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1.close();
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            cursor1 = null;
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }

        return cursor1;

    }

    //get inventory items for iso
    public Cursor getInventoryItemsGroupsBySpecialist_ISO(String edcidLogin, String jobId
    ) {
        // ISO counterpart of getInventoryItemsGroupsBySpecialist2: it reads InventoryItemIso and
        // takes RoomName from ISORooms.display_name joined by code. The caller owns the returned
        // cursor. The query and the two ids are written to the debug log before it runs.
        sqliteDB = db.getReadableDatabase();

        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin, jobId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.display_name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.*");
        // The same four bindings as the standard variant: the login three times, then the shipment
        // id.
        query.append(" from InventoryItemIso ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN ISORooms ca ON ca.code = ii.roomId ");
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  isp.deleted= 0");
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");

        String myQuery = query.toString();

        Log.d(TAG, "query: " + myQuery);
        Log.d(TAG, "edcid_login: " + edcidLogin);
        Log.d(TAG, "jobId: " + jobId);

        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1.close();
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            cursor1 = null;
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
        return cursor1;
    }

    //get inventory items for iso at destination
    public Cursor getInventoryItemsGroupsBySpecialist_ISOAtDestination(String edcidLogin, String jobId
    ) {
        // Adds an inner join to InventoryItemAtDestination on iad.itemId = ii.id, so only items
        // that already have a destination detail row appear. Such rows are created by
        // saveDetailItemISOCompleted or saveDetailCheckItemISOCompleted in mode 0. The four check
        // columns of that row are added to each result.
        sqliteDB = db.getReadableDatabase();

        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin, jobId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.display_name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.* , iad.isWhseCross , iad.isDriverCheck, iad.isWhseCheck, iad.isShipmentCheck ");
        // The destination detail row is keyed only by item id, with no login or job column, so the
        // item id alone links the two tables.
        query.append(" from InventoryItemIso ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN ISORooms ca ON ca.code = ii.roomId  INNER JOIN InventoryItemAtDestination iad ON iad.itemId = ii.id ");
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  isp.deleted= 0");
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");

        String myQuery = query.toString();

        Log.d(TAG, "query: " + myQuery);
        Log.d(TAG, "edcid_login: " + edcidLogin);
        Log.d(TAG, "jobId: " + jobId);

        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1.close();
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            cursor1 = null;
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
        return cursor1;
    }

    public Cursor getInventoryItemsGroupsBySpecialist2AtDestination(String edcidLogin, String jobId
    ) {
        // Standard-catalog counterpart of the ISO destination query: InventoryItem with
        // CatalogAreas names plus the four check columns, limited to items that have an
        // InventoryItemAtDestination row. The caller owns the returned cursor.
        sqliteDB = db.getReadableDatabase();

        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin, jobId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.* , iad.isWhseCross , iad.isDriverCheck, iad.isWhseCheck, iad.isShipmentCheck ");
        query.append(" from InventoryItem ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN CatalogAreas ca ON ca.ID = ii.roomId  INNER JOIN InventoryItemAtDestination iad ON iad.itemId = ii.id ");
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  isp.deleted= 0");
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");

        String myQuery = query.toString();

        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1.close();
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            cursor1 = null;
        } finally {

            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
        return cursor1;
    }

    public Cursor getInventoryItemsGroupsBySpecialistHV(String edcidLogin, String jobId,
                                                          String specialistId) {
        // Returns the high-value items of one shipment as an open cursor that the caller must
        // close. Parameter roles are easy to swap: jobId is matched against isp.shipment_edcid,
        // and specialistId against ii.edcid.
        sqliteDB = db.getReadableDatabase();
        // Six bindings in placeholder order: the login three times, then the shipment id, then the
        // literal "YES" for ii.hv, then the value for ii.edcid. The hv match is an exact,
        // case-sensitive text comparison, so "yes" or "Yes" is not selected.
        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin,
                jobId, "YES", specialistId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.*");
        query.append(" from InventoryItem ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN CatalogAreas ca ON ca.ID = ii.roomId ");
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  ii.hv=? AND  ii.edcid=? AND  isp.deleted= 0");
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");
        String myQuery = query.toString();
        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1.close();
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            cursor1 = null;
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return cursor1;
    }

    public Cursor getInventoryItemsGroupsBySpecialistHVISO(String edcidLogin, String jobId,
                                                              String specialistId) {
        // ISO counterpart of the high-value query. SQLite table names are case-insensitive, so
        // InventoryItemISO names the same table as InventoryItemIso elsewhere.
        sqliteDB = db.getReadableDatabase();
        String[] params = new String[]{edcidLogin, edcidLogin, edcidLogin,
                jobId, "YES", specialistId};

        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("ca.display_name as RoomName, isp.firstname as Firstname, isp.lastname as Lastname , ii.*");
        // Room names come from ISORooms.display_name joined on code; items with an unknown room
        // code are dropped.
        query.append(" from InventoryItemISO ii INNER JOIN InventorySpecialist isp ON ii.edcid = isp.job_Id  INNER JOIN ISORooms ca ON ca.code = ii.roomId ");
        query.append("WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  ii.hv=? AND  ii.edcid=? AND  isp.deleted= 0");
        query.append(" GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC");
        String myQuery = query.toString();
        Cursor cursor1 = sqliteDB
                .rawQuery(myQuery, params);
        try {
            // an empty result is reported as null
            if (cursor1 != null && cursor1.getCount() <= 0) {
                cursor1.close();
                cursor1 = null;
            }
        } catch (SQLiteException e1) {
            e1.printStackTrace();
            cursor1 = null;
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return cursor1;
    }

    public Cursor getInventoryItemsGroupsBySpecialistPG(String edcid, String shipmentEdcid, String specialistId ){

        // Returns progear items (typeItem exactly "progear") of one shipment as a cursor owned by
        // the caller. The parameter named edcid is the login id; it is bound three times, followed
        // by the shipment id, the literal and the value for ii.edcid.
        sqliteDB = this.db.getReadableDatabase();

        String args[] = {
                edcid,
                edcid,
                edcid,
                shipmentEdcid,
                "progear",
                specialistId
        };

        String query = "SELECT " +
                "ca.name as RoomName, isp.firstname " +
                "as Firstname, isp.lastname as " +
                "Lastname , ii.* from InventoryItem " +
                "ii INNER JOIN InventorySpecialist isp " +
                "ON ii.edcid = isp.job_Id  INNER JOIN " +
                "CatalogAreas ca ON ca.ID = ii.roomId " +
                "WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  ii.typeItem=? AND  ii.edcid=? AND  isp.deleted= 0" +
                " GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname " +
                "COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC";

        Log.d(TAG,"query progear: " + query);

        Cursor cursor = sqliteDB.rawQuery( query, args);

        try {

            if (cursor == null) {
                return null;
            }
            // An empty result is closed here and reported as null; the finally block still closes
            // the database before either return takes effect.
            if (cursor.getCount() <= 0) {
                cursor.close();
                return null;
            }
            return cursor;

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        // Reached only after a SQLiteException was caught in the try block, since every normal
        // path returns earlier.
        return null;
    }


    public Cursor getInventoryItemsGroupsBySpecialistPGISO(String edcid, String shipmentEdcid, String specialistId ){

        // ISO counterpart of getInventoryItemsGroupsBySpecialistPG over InventoryItemIso and
        // ISORooms, with the same six bindings and the same null-on-empty contract.
        sqliteDB = this.db.getReadableDatabase();

        String args[] = {
                edcid,
                edcid,
                edcid,
                shipmentEdcid,
                "progear",
                specialistId
        };

        String query = "SELECT " +
                "ca.display_name as RoomName, isp.firstname " +
                "as Firstname, isp.lastname as " +
                "Lastname , ii.* from InventoryItemIso " +
                "ii INNER JOIN InventorySpecialist isp " +
                "ON ii.edcid = isp.job_Id  INNER JOIN " +
                "ISORooms ca ON ca.code = ii.roomId " +
                "WHERE ii.edcidLogin=? AND  isp.edcidLogin=? AND ca.edcidLogin=? AND isp.shipment_edcid=? AND  ii.typeItem=? AND  ii.edcid=? AND  isp.deleted= 0" +
                " GROUP BY ii.specialistId,ii.lot, ii.color, ii.sticker  ORDER BY isp.firstname " +
                "COLLATE NOCASE ASC, ii.lot COLLATE NOCASE ASC, ii.sticker ASC";


        Cursor cursor = sqliteDB.rawQuery( query, args);

        try {

            if (cursor == null) {
                return null;
            }
            if (cursor.getCount() <= 0) {
                cursor.close();
                return null;
            }
            return cursor;

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return null;
    }


    /**
     * Summarises a specialist's stickers as comma-separated ranges, one per lot and color pair, in
     * the form "color lot min - max". For example, rows with lot "A", color "Red" and stickers "3"
     * and "7" give "Red A 3 - 7". The first parameter is the login, and jobId is matched against
     * the edcid column. An empty string is returned when there are no rows.
     */
    public String getStickerOrder( String edcid, String specialistId, String jobId ){

        StringBuilder stickerText = new StringBuilder("");

        sqliteDB = this.db.getReadableDatabase();

        String args [] = {
                edcid,
                specialistId,
                jobId
        };

        // MIN and MAX follow the column's stored type. If stickers are stored as text they compare
        // as text, so "10" comes before "9".
        String query = "SELECT " +
                "lot,color,MIN(sticker) as MinValue,Max" +
                "(sticker) as MaxValue from " +
                "InventoryItem " +
                "WHERE edcidLogin=? AND " +
                "specialistId=? AND edcid=?" +
                " GROUP BY lot, color ORDER BY sticker ASC";


        Cursor cursor = sqliteDB.rawQuery(query, args);

        try {

            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {


                        String txtLot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));
                        String txtColor = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                        String maxValue = cursor.getString(cursor.getColumnIndexOrThrow("MaxValue"));
                        String minValue = cursor.getString(cursor.getColumnIndexOrThrow("MinValue"));

                        // Every group text contains " - ", so it is never empty and the separator
                        // test below always sees the text of earlier groups.
                        String groupText = txtColor + " " + txtLot + " " + minValue + " - " + maxValue;

                        // A comma goes only between groups: the first group is appended bare,
                        // later ones are prefixed, so three groups give "g1,g2,g3".
                        if( !stickerText.toString().equals("")){
                            stickerText.append(",");
                        }

                        stickerText.append(groupText);

                    }
                }
            }
            // Returning from inside try still runs the finally block, which closes the database
            // and the cursor before the value reaches the caller.
            return  stickerText.toString();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        return stickerText.toString();

    }


    /**
     * ISO counterpart of getStickerOrder over InventoryItemIso, with the same "color lot min -
     * max" groups joined by commas and the same parameter roles.
     */
    public String getStickerOrderISO( String edcid, String specialistId, String jobId ){

        StringBuilder stickerText = new StringBuilder("");

        sqliteDB = this.db.getReadableDatabase();

        String args [] = {
                edcid,
                specialistId,
                jobId
        };

        String query = "SELECT " +
                "lot,color,MIN(sticker) as MinValue,Max" +
                "(sticker) as MaxValue from " +
                "InventoryItemIso " +
                "WHERE edcidLogin=? AND " +
                "specialistId=? AND edcid=?" +
                " GROUP BY lot, color ORDER BY sticker ASC";


        Cursor cursor = sqliteDB.rawQuery(query, args);

        try {

            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {


                        String txtLot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));
                        String txtColor = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                        String maxValue = cursor.getString(cursor.getColumnIndexOrThrow("MaxValue"));
                        String minValue = cursor.getString(cursor.getColumnIndexOrThrow("MinValue"));

                        String groupText = txtColor + " " + txtLot + " " + minValue + " - " + maxValue;

                        if( !stickerText.toString().equals("")){
                            stickerText.append(",");
                        }

                        stickerText.append(groupText);

                    }
                }
            }
            return  stickerText.toString();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        return stickerText.toString();

    }



    /**
     * Returns nameSignature of the login's first InitialSignature row, "" when the login has none.
     * A NULL column value is returned as null.
     */
    public String getSignatureInitialsName(String edcidLogin ){

        String signatureName ="";

        sqliteDB = this.db.getReadableDatabase();

        Cursor cursor = sqliteDB.query("InitialSignature",
                null,
                "edcidLogin=?",
                new String[]{edcidLogin},
                null,
                null,
                null);

        try {

            if ( cursor != null ) {

                if (cursor.getCount() > 0) {

                    if( cursor.moveToNext()){
                        signatureName       = cursor.getString(cursor.getColumnIndexOrThrow("nameSignature"));
                    }
                }
            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        return signatureName;
    }


    /**
     * Builds one itemContainer per carton type used by the specialist's non-deleted cp or pbo
     * items in one job. The outer query counts all such items per CartonID, then two extra queries
     * per carton count the cp and pbo items separately. For example, carton X used by 2 cp items
     * and 3 pbo items gives crate-protection 2, pad 3 and total 5.
     */
    public List<itemContainer> getItemsPerReportContainerBySpecialist(String edcid, String specialistId, String jobId ){

        itemContainer itemCont;
        List<itemContainer> lst_itemCont = new ArrayList<itemContainer>();

        sqliteDB = this.db.getReadableDatabase();

        String args[] = {

                edcid,
                specialistId,
                jobId,
        };

        // SQLite accepts == as equality, so cc.ID == iis.CartonID joins like a single =. Cartons
        // without a CatalogCartons row are dropped by the inner join.
        String query = "SELECT " +
                "COUNT(iis.CartonID) AS " +
                "TotalCarton, iis.CartonID, " +
                "cc.Name from " +
                "InventoryItemBySpecialist " +
                "iis INNER JOIN CatalogCartons " +
                "cc ON cc.ID == iis.CartonID " +
                "WHERE iis.edcidLogin=? AND " +
                "iis.specialistId=? AND " +
                "iis.job_Id=? AND " +
                "(iis.PackingTypeID='cp' OR " +
                "iis.PackingTypeID='pbo') AND " +
                "iis.deleted=0 " +
                " GROUP BY iis.CartonID";

        Cursor cursor   = sqliteDB.rawQuery(query, args);

        try{

            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {

                        String cartonId = cursor.getString(cursor.getColumnIndexOrThrow("CartonID"));
                        String cartonName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        int totalCarton = cursor.getInt(cursor.getColumnIndexOrThrow("TotalCarton"));

                        int totalCrateProtection = 0;
                        int totalPad = 0;

                        // Both inner queries group by the single CartonID they filter on, so each
                        // returns at most one row; when a carton has no cp or no pbo items the
                        // matching count stays 0.
                        String[] argsCP = {
                                edcid,
                                specialistId,
                                cartonId,
                                jobId
                        };

                        String queryCP = "SELECT " +
                                "COUNT(CartonID) AS " +
                                "TotalCP from " +
                                "InventoryItemBySpecialist " +
                                "WHERE edcidLogin=? AND " +
                                "specialistId=? AND CartonID=? AND " +
                                "job_Id=? AND " +
                                "PackingTypeID='cp' AND " +
                                "deleted=0" +
                                " GROUP BY CartonID";

                        Cursor cursorCP = sqliteDB.rawQuery(queryCP, argsCP);

                        String[] argsPBO = {
                                edcid,
                                specialistId,
                                cartonId,
                                jobId
                        };

                        String queryPBO = "SELECT " +
                                "COUNT(CartonID) AS " +
                                "TotalPBO from " +
                                "InventoryItemBySpecialist " +
                                "WHERE edcidLogin=? AND " +
                                "specialistId=? AND CartonID=? AND " +
                                "job_Id=? AND PackingTypeID='pbo' " +
                                "AND deleted=0" +
                                " GROUP BY CartonID";

                        Cursor cursorPBO = sqliteDB.rawQuery(queryPBO, argsPBO);

                        try {

                            if (cursorCP != null) {

                                if (cursorCP.getCount() > 0) {

                                    if (cursorCP.moveToNext()) {
                                        totalCrateProtection = cursorCP.getInt(cursorCP.getColumnIndexOrThrow("TotalCP"));
                                    }

                                }
                            }

                            if (cursorPBO != null) {

                                if (cursorPBO.getCount() > 0) {

                                    if (cursorPBO.moveToNext()) {
                                        totalPad = cursorPBO.getInt(cursorPBO.getColumnIndexOrThrow("TotalPBO"));
                                    }
                                }
                            }

                            // Created only after both inner cursors were read. A SQLiteException
                            // in that step is swallowed by the empty catch, and that carton is
                            // left out of the list without any log entry.
                            itemCont = new itemContainer(cartonId,
                                    cartonName,
                                    totalCrateProtection,
                                    totalPad,
                                    totalCarton);

                            lst_itemCont.add(itemCont);

                        }
                        catch (SQLiteException e) {
                        }
                        finally {
                            if (cursorCP != null && cursorCP.isClosed() == false)
                                cursorCP.close();
                            if (cursorPBO != null && cursorPBO.isClosed() == false)
                                cursorPBO.close();
                        }

                    }
                }
            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        return lst_itemCont;
    }


    /**
     * Despite the name, returns the number of InventoryItem rows of the login and job, sent or
     * not, and 0 when there are none.
     */
    public int hasInventoryItem(String edcidLogin, String edcid ){

        int total = 0;

        sqliteDB = this.db.getReadableDatabase();

        Cursor cursor = sqliteDB.query("InventoryItem",
                null,
                "edcidLogin=? AND edcid=?",
                new String[]{edcidLogin,  edcid},
                null,
                null,
                null);

        try {

            if ( cursor != null ) {

                if (cursor.getCount() > 0) {
                    total = cursor.getCount();
                }
            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        return  total;
    }


    /**
     * Number of InventoryItemIso rows for the login and job, regardless of their sent flag.
     */
    public int hasInventoryItemISO(String edcidLogin, String edcid ){

        int total = 0;

        sqliteDB = this.db.getReadableDatabase();

        Cursor cursor = sqliteDB.query("InventoryItemIso",
                null,
                "edcidLogin=? AND edcid=?",
                new String[]{edcidLogin,  edcid},
                null,
                null,
                null);

        try {

            if ( cursor != null ) {

                if (cursor.getCount() > 0) {
                    total = cursor.getCount();
                }
            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }

        return  total;
    }


    /**
     * Counts the job's items still waiting to be sent (sent=0). insertInventoryItem and
     * updateInventoryItem both write sent=0, so any edit makes an item pending again until
     * updateSentInventoryItem sets it back to 1.
     */
    public int getInventoryItemToSend(String edcidLogin, String edcid ){

        int total = 0;

        sqliteDB = this.db.getReadableDatabase();

        Cursor cursor = sqliteDB.query("InventoryItem",
                null,
                "edcidLogin=? AND edcid=?  AND sent=0",
                new String[]{edcidLogin, edcid },
                null,
                null,
                null);

        try {

            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    total       = cursor.getCount();
                }

            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }
        return  total;
    }


    /**
     * ISO counterpart of getInventoryItemToSend: pending InventoryItemIso rows, cleared by
     * updateSentInventoryItemISO.
     */
    public int getInventoryItemISOToSend(String edcidLogin, String edcid ){

        int total = 0;

        sqliteDB = this.db.getReadableDatabase();

        Cursor cursor = sqliteDB.query("InventoryItemIso",
                null,
                "edcidLogin=? AND edcid=?  AND sent=0",
                new String[]{edcidLogin, edcid },
                null,
                null,
                null);

        try {

            if (cursor != null) {

                if (cursor.getCount() > 0) {

                    total       = cursor.getCount();
                }

            }

        }
        catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if( cursor != null && cursor.isClosed() == false)
                cursor.close();
        }
        return  total;
    }

    /**
     * Finds the id of the item identified by login, job, lot, sticker and specialist. When several
     * rows share these values the first one is returned, and "" when none matches. All five
     * arguments are bound as text, so they must not be null.
     */
    public String getInventoryItemId(String edcidLogin, String edcid, String lot, String sticker, String specialistId){
        Cursor c = null;
        String itemId = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[5];
        whereArgs[0] = edcidLogin;
        whereArgs[1] = edcid;
        whereArgs[2] = lot;
        whereArgs[3] = sticker;
        whereArgs[4] = specialistId;

        c = this.sqliteDB.query("InventoryItem", null, "edcidLogin=? AND edcid=?  AND lot=?  AND sticker=?  AND specialistId=?", whereArgs, null, null, null);

        try {

            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndex  = c.getColumnIndexOrThrow("id");

                    itemId = c.getString(columnIndex);

                }
            }else{
                itemId = "";
            }


        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return itemId;

    }

    /**
     * Same lookup over InventoryItemIso, returning the ISO item's id or "".
     */
    public String getInventoryISOItemId(String edcidLogin, String edcid, String lot, String sticker, String specialistId){
        Cursor c = null;
        String itemId = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[5];
        whereArgs[0] = edcidLogin;
        whereArgs[1] = edcid;
        whereArgs[2] = lot;
        whereArgs[3] = sticker;
        whereArgs[4] = specialistId;

        c = this.sqliteDB.query("InventoryItemIso", null, "edcidLogin=? AND edcid=?  AND lot=?  AND sticker=?  AND specialistId=?", whereArgs, null, null, null);

        try {

            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndex  = c.getColumnIndexOrThrow("id");

                    itemId = c.getString(columnIndex);

                }
            }else{
                itemId = "";
            }


        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return itemId;

    }

    /**
     * Looks up a condition in ItemsCondition by ID and formats it as "code = name". For example,
     * code "X1" with name "Sample" gives "X1 = Sample". An empty string is returned when the id is
     * unknown.
     */
    public String getInventoryItemDamage(String edcidLogin, String itemConditionId){
        Cursor c = null;
        String damage = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[2];
        whereArgs[0] = edcidLogin;
        whereArgs[1] = itemConditionId;

        c = this.sqliteDB.query("ItemsCondition", null, "edcidLogin=? AND ID=?", whereArgs, null, null, null);

        try {

            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndex  = c.getColumnIndexOrThrow("conditionCode");

                    String damageCode = c.getString(columnIndex);

                    columnIndex  = c.getColumnIndexOrThrow("name");

                    String damageName = c.getString(columnIndex);

                    // A NULL code or name would appear as the text "null" inside the joined
                    // string.
                    damage = damageCode+" = "+damageName;
                }
            }


        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return damage;

    }

    /**
     * ISO damages return the display_name alone, without the "code = name" form used for the
     * standard table. The code is trimmed before matching, so " 12 " finds code "12". A null code
     * would fail at trim before the query runs.
     */
    public String getInventoryItemISODamage(String edcidLogin, String itemConditionId){
        Cursor c = null;
        String damage = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[2];
        whereArgs[0] = edcidLogin;
        whereArgs[1] = itemConditionId.trim();

        c = this.sqliteDB.query("ISODamages", null, "edcidLogin=? AND code=?", whereArgs, null, null, null);

        try {
            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndex  = c.getColumnIndexOrThrow("display_name");

                    damage = c.getString(columnIndex);


                }
            }
        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return damage;

    }

    /**
     * Same "code = name" formatting as getInventoryItemDamage, from DamageLocation's
     * damageLocationCode and name columns, or "" when the id is unknown.
     */
    public String getInventoryItemDamageLocation(String edcidLogin, String locationId){
        Cursor c = null;
        String location = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[2];
        whereArgs[0] = edcidLogin;
        whereArgs[1] = locationId;

        c = this.sqliteDB.query("DamageLocation", null, "edcidLogin=? AND ID=?", whereArgs, null, null, null);

        try {

            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndexCode  = c.getColumnIndexOrThrow("damageLocationCode");

                    String locationCode = c.getString(columnIndexCode);

                    int columnIndexLocation  = c.getColumnIndexOrThrow("name");

                    String locationName = c.getString(columnIndexLocation);

                    location = locationCode+" = "+locationName;
                }
            }

        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return location;

    }

    /**
     * ISO damage locations are matched by the trimmed code and returned as display_name only, ""
     * when no row matches.
     */
    public String getInventoryItemISODamageLocation(String edcidLogin, String locationId){
        Cursor c = null;
        String location = "";

        this.sqliteDB = this.db.getReadableDatabase();

        String[] whereArgs = new String[2];
        whereArgs[0] = edcidLogin;
        whereArgs[1] = locationId.trim();

        c = this.sqliteDB.query("ISODamageLocations", null, "edcidLogin=? AND code=?", whereArgs, null, null, null);

        try {

            if(c != null && c.getCount() > 0){
                if(c.moveToNext()){
                    int columnIndexLocation  = c.getColumnIndexOrThrow("display_name");


                    location = c.getString(columnIndexLocation);

                }
            }

        }catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
            if(c != null){
                if(!c.isClosed()){
                    c.close();
                }
            }
        }

        return location;

    }

    /**
     * Inserts one InventoryItem row from a map keyed mostly by column name. Keys the map lacks
     * read as null and are stored as NULL, except roomName and itemName, which are skipped. The
     * item id is taken from the map, so the caller chooses it, unlike the condition rows that
     * receive a random UUID here.
     */
    public void insertInventoryItem(HashMap<String, String> data){
        this.sqliteDB = this.db.getWritableDatabase();

        try {

            this.sqliteDB.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("edcidLogin", data.get("edcidLogin"));
            values.put("edcid", data.get("edcid"));
            values.put("id", data.get("id"));
            values.put("roomId", data.get("roomId"));
            values.put("itemId", data.get("itemId"));
            values.put("color", data.get("color"));
            values.put("lot", data.get("lot"));
            values.put("sticker", data.get("sticker"));
            values.put("hv", data.get("hv"));
            values.put("fa", data.get("fa"));
            values.put("ngo", data.get("ngo"));
            values.put("cp", data.get("cp"));
            values.put("pbo", data.get("pbo"));
            values.put("sp", data.get("sp"));
            values.put("conditions", data.get("conditions"));
            values.put("contents", data.get("contents"));
            values.put("seal", data.get("seal"));
            values.put("weight", data.get("weight"));
            values.put("notes", data.get("notes"));
            values.put("typeItem", data.get("typeItem"));

            values.put("bw", data.get("bw"));
            values.put("isColorTV", data.get("isColorTV"));
            values.put("cd", data.get("cd"));
            values.put("dbo", data.get("dbo"));
            values.put("mcu", data.get("mcu"));
            values.put("pb", data.get("pb"));
            values.put("pe", data.get("pe"));
            values.put("pp", data.get("pp"));
            values.put("specialistId", data.get("specialistId"));
            values.put("co", data.get("co"));
            values.put("cw", data.get("cw"));
            values.put("make", data.get("make"));
            values.put("model", data.get("model"));
            values.put("serial", data.get("serial"));
            values.put("caliber", data.get("caliber"));
            // The map keys differ from the column names here: "itemcolor" feeds color_item and
            // "cubifeet" (as the pulls and updateInventoryItem name it) feeds cubic_feet.
            values.put("color_item", data.get("itemcolor"));
            values.put("cubic_feet", data.get("cubifeet"));
            // Every new item starts as pending upload; updateSentInventoryItem is what flips it to
            // 1.
            values.put("sent", 0);
            values.put("parentItemId", data.get("parentItemId"));
            // a map without roomName/itemName keeps the columns' default '' (the at-destination lists read them)
            if (data.get("roomName") != null) values.put("roomName", data.get("roomName"));
            if (data.get("itemName") != null) values.put("itemName", data.get("itemName"));
            values.put("shipperNotesOrigin", data.get("shipperNotesOrigin"));

            // insert returns -1 rather than throwing when SQLite rejects the row, for example on a
            // duplicate key, so the transaction still commits and the failure is not reported.
            this.sqliteDB.insert("InventoryItem", null, values);

            this.sqliteDB.setTransactionSuccessful();
            this.sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if (this.sqliteDB != null && this.sqliteDB.isOpen() && this.sqliteDB.inTransaction()) this.sqliteDB.endTransaction();
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
        }

    }

    public void updateInventoryItem(HashMap<String, String> data){
        // The update key comes from the map: edcidLogin, edcid and inventoryItemId in that order,
        // matching the three placeholders of the WHERE clause.
        String[] whereArgs = new String[3];
        whereArgs[0] = data.get("edcidLogin");
        whereArgs[1] = data.get("edcid");
        whereArgs[2] = data.get("inventoryItemId");

        this.sqliteDB = this.db.getWritableDatabase();

        try {

            this.sqliteDB.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("roomId", data.get("roomId"));
            values.put("itemId", data.get("itemId"));
            values.put("hv", data.get("hv"));
            values.put("fa", data.get("fa"));
            values.put("ngo", data.get("ngo"));
            values.put("cp", data.get("cp"));
            values.put("pbo", data.get("pbo"));
            values.put("sp", data.get("sp"));
            values.put("conditions", data.get("conditions"));
            values.put("contents", data.get("contents"));
            values.put("seal", data.get("seal"));
            values.put("weight", data.get("weight"));
            values.put("notes", data.get("notes"));
            values.put("typeItem", data.get("typeItem"));
            values.put("bw", data.get("bw"));
            values.put("isColorTV", data.get("isColorTV"));
            values.put("cd", data.get("cd"));
            values.put("dbo", data.get("dbo"));
            values.put("mcu", data.get("mcu"));
            values.put("pb", data.get("pb"));
            values.put("pe", data.get("pe"));
            values.put("pp", data.get("pp"));
            values.put("co", data.get("co"));
            values.put("cw", data.get("cw"));
            values.put("make", data.get("make"));
            values.put("model", data.get("model"));
            values.put("serial", data.get("serial"));
            values.put("caliber", data.get("caliber"));
            values.put("color_item", data.get("itemcolor"));

            values.put("cubic_feet", data.get("cubifeet"));
            // Any update resets the item to pending, so it is counted by getInventoryItemToSend
            // again. edcidLogin, edcid, id, color, lot, sticker and specialistId are not in the
            // value set and keep their inserted values.
            values.put("sent", 0);
            values.put("parentItemId", data.get("parentItemId"));
            // a map without roomName/itemName keeps the columns' default '' (the at-destination lists read them)
            if (data.get("roomName") != null) values.put("roomName", data.get("roomName"));
            if (data.get("itemName") != null) values.put("itemName", data.get("itemName"));
            values.put("shipperNotesOrigin", data.get("shipperNotesOrigin"));

            this.sqliteDB.update("InventoryItem", values, "edcidLogin=?  AND edcid=? AND id=?", whereArgs);

            this.sqliteDB.setTransactionSuccessful();
            this.sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if (this.sqliteDB != null && this.sqliteDB.isOpen() && this.sqliteDB.inTransaction()) this.sqliteDB.endTransaction();
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
        }

    }

    /**
     * ISO update uses different map keys from the standard one: "l" feeds locked, "colorItem"
     * feeds color_item and "cubicFeet" is parsed into a number. It has no ngo, bw, dbo, pb, pe or
     * pp columns, and it also resets sent to 0.
     */
    public void updateInventoryItemISO(HashMap<String, String> data){
        String[] whereArgs = new String[3];
        whereArgs[0] = data.get("edcidLogin");
        whereArgs[1] = data.get("edcid");
        whereArgs[2] = data.get("inventoryItemId");

        this.sqliteDB = this.db.getWritableDatabase();

        try {

            this.sqliteDB.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("roomId", data.get("roomId"));
            values.put("itemId", data.get("itemId"));
            values.put("hv", data.get("hv"));
            values.put("fa", data.get("fa"));
            values.put("cp", data.get("cp"));
            values.put("pbo", data.get("pbo"));
            values.put("sp", data.get("sp"));
            values.put("conditions", data.get("conditions"));
            values.put("contents", data.get("contents"));
            values.put("seal", data.get("seal"));
            values.put("weight", data.get("weight"));
            values.put("notes", data.get("notes"));
            values.put("typeItem", data.get("typeItem"));
            // The single-letter key "l" is read as given and stored in the locked column.
            values.put("locked", data.get("l"));
            values.put("cd", data.get("cd"));
            values.put("mcu", data.get("mcu"));
            values.put("other", data.get("other"));
            values.put("ptp", data.get("ptp"));
            values.put("od", data.get("od"));
            values.put("sent", 0);
            values.put("co", data.get("co"));
            values.put("cw", data.get("cw"));
            values.put("make", data.get("make"));
            values.put("model", data.get("model"));
            values.put("serial", data.get("serial"));
            values.put("caliber", data.get("caliber"));
            values.put("color_item", data.get("colorItem"));

            double cubicFT = 0.0;

            // The cubicFeet key must be present and hold "" or a decimal: "12.5" stores 12.5 and
            // "" stores 0.0. A missing key causes a NullPointerException, and text such as "abc"
            // causes a NumberFormatException; neither is caught here.
            if(data.get("cubicFeet").equals("") == false){
                //is not empty
                cubicFT = Double.parseDouble(data.get("cubicFeet"));
            }else{
                //is empty
                cubicFT = 0.0;
            }


            values.put("cubic_feet", cubicFT);

            values.put("parentItemId", data.get("parentItemId"));
            values.put("shipperNotesOrigin", data.get("shipperNotesOrigin"));

            this.sqliteDB.update("InventoryItemIso", values, "edcidLogin=?  AND edcid=? AND id=?", whereArgs);

            this.sqliteDB.setTransactionSuccessful();
            this.sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if (this.sqliteDB != null && this.sqliteDB.isOpen() && this.sqliteDB.inTransaction()) this.sqliteDB.endTransaction();
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
        }

    }

    /**
     * Adds one condition row for an item. The map's inventoryItemId key fills the itemInventoryId
     * column, and damage and location are copied as given.
     */
    public void insertInventoryItemConditions(HashMap<String, String> data){
        this.sqliteDB = this.db.getWritableDatabase();

        try {

            this.sqliteDB.beginTransaction();

            ContentValues values = new ContentValues();

            values.put("edcidLogin", data.get("edcidLogin"));
            values.put("edcid", data.get("edcid"));
            // Each call generates a new random id, so calling twice with the same damage and
            // location stores two rows. Replacing an item's conditions means
            // deleteAllInventoryItemConditions first, then inserting again.
            values.put("id", UUID.randomUUID().toString());
            values.put("itemInventoryId", data.get("inventoryItemId"));
            values.put("damage", data.get("damage"));
            values.put("location", data.get("location"));

            this.sqliteDB.insert("InventoryItemConditions", null, values);

            this.sqliteDB.setTransactionSuccessful();
            this.sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if (this.sqliteDB != null && this.sqliteDB.isOpen() && this.sqliteDB.inTransaction()) this.sqliteDB.endTransaction();
            if(this.sqliteDB != null){
                if(this.sqliteDB.isOpen()){
                    this.sqliteDB.close();
                }
            }
        }

    }

    /**
     * Writes the same columns as insertInventoryItemConditions into InventoryItemConditionIso,
     * with a fresh UUID per row; insertInventoryItemConditionsISO below has the same effect.
     */
    public void insertInventoryItemISOConditions(HashMap<String, String> item){
        sqliteDB = db.getWritableDatabase();
        try{
            sqliteDB.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("edcidLogin", item.get("edcidLogin"));
            cv.put("edcid",item.get("edcid"));
            cv.put("id", UUID.randomUUID().toString());
            cv.put("itemInventoryId", item.get("inventoryItemId"));
            cv.put("damage", item.get("damage") );
            cv.put("location", item.get("location"));
            sqliteDB.insert("InventoryItemConditionIso", null, cv);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Removes every condition row of one item, matched by login, job and the item id stored in
     * itemInventoryId.
     */
    public void deleteAllInventoryItemConditions(String edcidLogin, String edcid, String inventoryItemId){
        sqliteDB = db.getWritableDatabase();
        String[] whereArgs = {edcidLogin, edcid, inventoryItemId};
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("InventoryItemConditions", "edcidLogin=?  AND edcid=? AND itemInventoryId=?", whereArgs);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns the inventoryId column of the job with that EDCID, or "" when the job is absent.
     * Only jobId filters the query; inventoryIdLogin is written to the log but not used in the
     * selection.
     */
    public String getInventoryIdFromJobId(String inventoryIdLogin,String jobId){
        sqliteDB = db.getReadableDatabase();
        Log.d(TAG,"get inventoryIdLogin: " + inventoryIdLogin);
        Log.d(TAG,"get inventoryId: " + jobId);
        String[] select = {jobId};
        // No login filter is applied, so a job EDCID stored under two logins resolves to whichever
        // row SQLite returns first.
        Cursor cursor = sqliteDB.query("Jobs", null, "EDCID=?", select, null, null, null);
        String inventoryId="";
        try{
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    inventoryId= cursor.getString(cursor.getColumnIndexOrThrow("inventoryId"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return inventoryId;
    }

    /**
     * True when the specialist has no unsent (sent=0) items in the job, which includes the case of
     * no items at all. It turns false as soon as one pending item exists.
     */
    public boolean itemsHasBeenSent(String edcidLogin, String specialistId, String edcid){
        boolean isEmpty = true;
        sqliteDB = db.getReadableDatabase();
        String[] args= new String[]{
                edcidLogin,
                specialistId,
                edcid
        };
        Cursor cursor = sqliteDB.query("InventoryItem", null, "edcidLogin=? AND specialistId=? AND edcid=? AND sent= 0", args, null, null, null);
        try{
            if(cursor != null){
                // With no rows, getCount() is 0 and the result stays true; one pending row makes
                // it false.
                isEmpty = (cursor.getCount() > 0)? false : true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return isEmpty;
    }

    /**
     * ISO counterpart of itemsHasBeenSent over InventoryItemIso rows.
     */
    public boolean itemsHasBeenSentISO(String edcidLogin, String specialistId, String edcid){
        boolean isEmpty = true;
        sqliteDB = db.getReadableDatabase();
        String[] args= new String[]{
                edcidLogin,
                specialistId,
                edcid
        };
        Cursor cursor = sqliteDB.query("InventoryItemIso", null, "edcidLogin=? AND specialistId=? AND edcid=? AND sent= 0", args, null, null, null);
        try{
            if(cursor != null){
                isEmpty = (cursor.getCount() > 0)? false : true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return isEmpty;
    }

    /**
     * True when the login already has an ISORooms row with this code. crudISORoom takes 0 to
     * insert and 1 to update that code.
     */
    public boolean existsISORoom(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISORooms", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return found;
    }

    /**
     * Presence test for a code in ISOItems of the login, the counterpart of crudISOItem's
     * insert/update choice.
     */
    public boolean existsISOItem(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISOItems", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return found;
    }

    /**
     * Presence test for a code in ISOCartons of the login.
     */
    public boolean existsISOCarton(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISOCartons", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return found;
    }

    /**
     * Presence test for a code in ISOPreparations of the login.
     */
    public boolean existsISOPreparations(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISOPreparations", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return found;
    }

    /**
     * Presence test for a code in ISODamages of the login.
     */
    public boolean existsISODamages(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISODamages", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return found;

    }

    /**
     * Presence test for a code in ISODamageLocations of the login.
     */
    public boolean existsISODamageLocations(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISODamageLocations", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return found;
    }

    /**
     * action 0 inserts the room with its three level names and codes and display name; 1 rewrites
     * those fields for login plus code; 2 deletes that room; any other value commits nothing. The
     * code itself is only written on insert because it is the update and delete key.
     */
    public void crudISORoom(String edcidLogin, ISORoomItem item, int action){
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{ edcidLogin, item.getCode() };
        ContentValues cv = new ContentValues();
        try{
            sqliteDB.beginTransaction();
            // Insert does not check for an existing code, so existsISORoom is the check that
            // avoids duplicates.
            switch (action){
                case 0:
                    cv.put("edcidLogin", edcidLogin);
                    cv.put("code",item.getCode());
                    cv.put("level1name", item.getLvl1Name());
                    cv.put("level1Code",item.getLvl1Code());
                    cv.put("level2name", item.getLvl2Name());
                    cv.put("level2Code", item.getLvl2Code());
                    cv.put("level3name", item.getLvl3Name());
                    cv.put("level3Code", item.getLvl3Code());
                    cv.put("display_name", item.getDisplayName());
                    sqliteDB.insert("ISORooms", null, cv);
                    break;
                case 1:
                    cv.put("level1name", item.getLvl1Name());
                    cv.put("level1Code",item.getLvl1Code());
                    cv.put("level2name", item.getLvl2Name());
                    cv.put("level2Code", item.getLvl2Code());
                    cv.put("level3name", item.getLvl3Name());
                    cv.put("level3Code", item.getLvl3Code());
                    cv.put("display_name", item.getDisplayName());
                    sqliteDB.update("ISORooms", cv, "edcidLogin=? AND code=?", where);
                    break;
                case 2:
                    // Deleting a room leaves InventoryItemIso rows that use its code in place; the
                    // joined room queries then drop those items.
                    sqliteDB.delete("ISORooms", "edcidLogin=? AND code=?", where);
                    break;
                default:
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Same insert/update/delete scheme as crudISORoom for the ISOItems catalog, keyed by login
     * plus code.
     */
    public void crudISOItem(String edcidLogin, ISOItem item, int action){
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{ edcidLogin, item.getCode() };
        ContentValues cv = new ContentValues();
        try{
            sqliteDB.beginTransaction();
            switch (action){
                case 0:
                    cv.put("edcidLogin", edcidLogin);
                    cv.put("code",item.getCode());
                    cv.put("level1name", item.getLvl1Name());
                    cv.put("level1Code",item.getLvl1Code());
                    cv.put("level2name", item.getLvl2Name());
                    cv.put("level2Code", item.getLvl2Code());
                    cv.put("level3name", item.getLvl3Name());
                    cv.put("level3Code", item.getLvl3Code());
                    cv.put("display_name", item.getDisplayName());
                    sqliteDB.insert("ISOItems", null, cv);
                    break;
                case 1:
                    cv.put("level1name", item.getLvl1Name());
                    cv.put("level1Code",item.getLvl1Code());
                    cv.put("level2name", item.getLvl2Name());
                    cv.put("level2Code", item.getLvl2Code());
                    cv.put("level3name", item.getLvl3Name());
                    cv.put("level3Code", item.getLvl3Code());
                    cv.put("display_name", item.getDisplayName());
                    sqliteDB.update("ISOItems", cv, "edcidLogin=? AND code=?", where);
                    break;
                case 2:
                    sqliteDB.delete("ISOItems", "edcidLogin=? AND code=?", where);
                    break;
                default:
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

  /**
     * This function is used to update CRUD function for ISO Items
     *
     * @param edcidLogin - values to specific edcidLogin
     * @param iSOCartonItem - values to ISOCartonItem field
     * @param action - values to action field (0 : insert | 1 : update | 2 : delete)
     */
    public void crudISOCarton(String edcidLogin, ISOCarton iSOCartonItem, int action) {
        // open database connection
        sqliteDB = db.getWritableDatabase();

        // Used only by the update and delete branches; the insert writes the login and code as
        // values instead.
        String[] selectionArgs = { edcidLogin, iSOCartonItem.getCode()};

        ContentValues values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            // Insert Data
            if(action == 0) {
                values.put("edcidLogin", edcidLogin);
                values.put("code", iSOCartonItem.getCode());
                values.put("level1name", iSOCartonItem.getLvl1Name());
                values.put("level1Code", iSOCartonItem.getLvl1Code());
                values.put("level2name", iSOCartonItem.getLvl2Name());
                values.put("level2Code", iSOCartonItem.getLvl2Code());
                values.put("level3name", iSOCartonItem.getLvl3Name());
                values.put("level3Code", iSOCartonItem.getLvl3Code());
                values.put("display_name", iSOCartonItem.getDisplayName());
                // The column is the lowercase cubicfeet, which getIsoCarton reads back; the other
                // carton tables use cubicFeet.
                values.put("cubicfeet", iSOCartonItem.getCubic_feet());
                sqliteDB.insert("ISOCartons",null, values);
            }

            // Update Data
            else if(action == 1) {
                values.put("level1name", iSOCartonItem.getLvl1Name());
                values.put("level1Code", iSOCartonItem.getLvl1Code());
                values.put("level2name", iSOCartonItem.getLvl2Name());
                values.put("level2Code", iSOCartonItem.getLvl2Code());
                values.put("level3name", iSOCartonItem.getLvl3Name());
                values.put("level3Code", iSOCartonItem.getLvl3Code());
                values.put("display_name", iSOCartonItem.getDisplayName());
                values.put("cubicfeet", iSOCartonItem.getCubic_feet());
                sqliteDB.update("ISOCartons",values,"edcidLogin=? AND code=?",selectionArgs);
            } else if(action == 2) {
                sqliteDB.delete("ISOCartons","edcidLogin=? AND code=?",selectionArgs);
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Same action scheme for ISOPreparations. This table stores the level-1 name in a column named
     * level_name, which getPreparationISO reads back into lvl1Name.
     */
    public void crudISOPreparation(String edcidLogin, ISOPreparationItem iSOPreparationItem, int action) {
        // open database connection
        sqliteDB = db.getWritableDatabase();

        String[] selectionArgs = { edcidLogin, iSOPreparationItem.getCode()};

        ContentValues values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            // Insert Data
            if(action == 0) {
                values.put("edcidLogin", edcidLogin);
                values.put("code", iSOPreparationItem.getCode());
                // The preparation catalog keeps only one level name, so no level codes are stored.
                values.put("level_name",iSOPreparationItem.getLvl1Name());
                values.put("display_name",iSOPreparationItem.getDisplayName());
                sqliteDB.insert("ISOPreparations",null, values);
            }

            // Update Data
            else if(action == 1) {
                values.put("level_name",iSOPreparationItem.getLvl1Name());
                values.put("display_name",iSOPreparationItem.getDisplayName());
                sqliteDB.update("ISOPreparations",values,"edcidLogin=? AND code=?",selectionArgs);
            } else if(action == 2) {
                sqliteDB.delete("ISOPreparations","edcidLogin=? AND code=?",selectionArgs);
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Action scheme for ISODamages: the code is the key, and only level1name and display_name are
     * stored.
     */
    public void crudISODamage(String edcidLogin, ISODamageItem iSODamageItem, int action) {
        // open database connection
        sqliteDB = db.getWritableDatabase();

        String[] selectionArgs = { edcidLogin, iSODamageItem.getCode()};

        ContentValues values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            // Insert Data
            if(action == 0) {
                values.put("edcidLogin", edcidLogin);
                values.put("code", iSODamageItem.getCode());
                values.put("level1name",iSODamageItem.getLvl1Name());
                values.put("display_name",iSODamageItem.getDisplayName());
                sqliteDB.insert("ISODamages",null, values);
            }

            // Update Data
            else if(action == 1) {
                values.put("level1name",iSODamageItem.getLvl1Name());
                values.put("display_name",iSODamageItem.getDisplayName());
                sqliteDB.update("ISODamages",values,"edcidLogin=? AND code=?",selectionArgs);
            } else if(action == 2) {
                sqliteDB.delete("ISODamages","edcidLogin=? AND code=?",selectionArgs);
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Action scheme for ISODamageLocations, storing level1name and display_name per code.
     */
    public void crudISODamageLocation(String edcidLogin, ISODamageLocationItem iSODamageLocationItem, int action) {
        // open database connection
        sqliteDB = db.getWritableDatabase();

        String[] selectionArgs = { edcidLogin, iSODamageLocationItem.getCode()};

        ContentValues values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            // Insert Data
            if(action == 0) {
                values.put("edcidLogin", edcidLogin);
                values.put("code", iSODamageLocationItem.getCode());
                values.put("level1name",iSODamageLocationItem.getLvl1Name());
                values.put("display_name",iSODamageLocationItem.getDisplayName());
                sqliteDB.insert("ISODamageLocations",null, values);
            }

            // Update Data
            else if(action == 1) {
                values.put("level1name",iSODamageLocationItem.getLvl1Name());
                values.put("display_name",iSODamageLocationItem.getDisplayName());
                sqliteDB.update("ISODamageLocations",values,"edcidLogin=? AND code=?",selectionArgs);
            } else if(action == 2) {
                sqliteDB.delete("ISODamageLocations","edcidLogin=? AND code=?",selectionArgs);
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns one ISORoomItem per distinct level1name of the login's rooms, the categories; only
     * lvl1Name is set on each. The first argument true makes the query DISTINCT, and without ORDER
     * BY the order is SQLite's.
     */
    public List<ISORoomItem> getCategoryISO(String edcidLogin) {
        List<ISORoomItem> isoRoomItemList = new ArrayList<>();
        // open database connection
        sqliteDB = db.getReadableDatabase();

        // Looping through all rows and adding to list
        Cursor cursor = sqliteDB.query(true,"ISORooms",new String[]{"level1name"},"edcidLogin=?",new String[]{edcidLogin},null,null,null,null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()){
                    // Get Data Cursor
                    String lvl1Name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    ISORoomItem iSORoomItem = new ISORoomItem();

                    // Set data item
                    iSORoomItem.setLvl1Name(lvl1Name);
                    isoRoomItemList.add(iSORoomItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return isoRoomItemList;
    }

    /**
     * Returns every room of one category with its codes and names. DISTINCT over all columns only
     * matters if two identical rows exist. lvl1Code is not read, so it stays unset on the returned
     * objects.
     */
    public List<ISORoomItem> getRoomISOByCategory(String edcidLogin, String lvl1Name) {
        List<ISORoomItem> isoRoomItemList = new ArrayList<>();
        // open database connection
        sqliteDB = db.getReadableDatabase();

        // Looping through all rows and adding to list
        Cursor cursor = sqliteDB.query(true,"ISORooms",null,"edcidLogin=? AND level1name=?",new String[]{edcidLogin, lvl1Name},null,null,null,null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()){
                    // Get Data Cursor
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level2name = cursor.getString(cursor.getColumnIndexOrThrow("level2name"));
                    String level2Code = cursor.getString(cursor.getColumnIndexOrThrow("level2Code"));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    String level3name = cursor.getString(cursor.getColumnIndexOrThrow("level3name"));
                    String level3Code = cursor.getString(cursor.getColumnIndexOrThrow("level3Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    ISORoomItem iSORoomItem = new ISORoomItem();

                    // Set data item
                    iSORoomItem.setCode(code);
                    iSORoomItem.setLvl1Name(level1name);
                    iSORoomItem.setLvl2Name(level2name);
                    iSORoomItem.setLvl2Code(level2Code);
                    iSORoomItem.setLvl2Name(level2name);
                    iSORoomItem.setLvl2Code(level2Code);
                    iSORoomItem.setLvl3Name(level3name);
                    iSORoomItem.setLvl3Code(level3Code);
                    iSORoomItem.setDisplayName(displayName);
                    isoRoomItemList.add(iSORoomItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return isoRoomItemList;
    }

    /**
     * Lists every active catalog area of the login (d = 0) with its number of items in the job.
     * The first half of the UNION counts rooms that have items, and the second half adds rooms
     * without items with a count of 0. For example, a kitchen with 3 items gives TotalItem 3 and
     * an empty garage gives 0. Rows are ordered by roomOrder read as an integer, then by name.
     */
    public List<RoomsInventory> getRoomWithItems(String edcidLogin, String edcID) {
        List<RoomsInventory> roomList = new ArrayList<>();

        // open database connection
        sqliteDB = db.getReadableDatabase();

        // Select All Query
        String selectQuery = "SELECT * FROM (\n" +
                "SELECT ca.*,COUNT(ii.roomId) as TotalItem FROM CatalogAreas ca \n" +
                "INNER JOIN InventoryItem ii ON ii.roomId = ca.ID\n" +
                "WHERE ca.edcidLogin= ?  and ii.edcidLogin= ? AND ii.edcid = ?\n"+
                " AND ca.d = 0 GROUP BY ca.ID,ii.roomId  \n" +
                "UNION\n" +
                "SELECT t1.*,0 as TotalItem \n" +
                "FROM CatalogAreas t1\n" +
                "LEFT JOIN InventoryItem t2 ON t2.roomId = t1.ID AND t2.edcidLogin= ? AND t2.edcid = ?\n" +
                "WHERE  t1.edcidLogin= ? AND t2.roomId IS NULL AND t1.d = 0 ) AS m ORDER BY CAST(m.roomOrder as INTEGER), m.name ";

        // There are six placeholders in query order: ca.edcidLogin, ii.edcidLogin, ii.edcid,
        // t2.edcidLogin, t2.edcid, t1.edcidLogin.
        Cursor cursor = sqliteDB.rawQuery(selectQuery, new String[] {edcidLogin,edcidLogin,edcID,edcidLogin,edcID,edcidLogin});

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()){
                    // Get Data Cursor
                    String roomId = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                    String roomName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    int roomItemCount = cursor.getInt(cursor.getColumnIndexOrThrow("TotalItem"));
                    RoomsInventory roomsItem = new RoomsInventory();

                    // Set data item
                    roomsItem.setRoomName(roomName);
                    roomsItem.setRoomId(roomId);
                    roomsItem.setItemCount(roomItemCount);
                    roomList.add(roomsItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return roomList;
    }

    /**
     * ISO counterpart of getRoomWithItems, limited to one category: rooms of that level1name with
     * their InventoryItemIso count, plus rooms of the category without items at 0. There is no
     * ORDER BY and no deleted-style filter, and lvl1Code is not read.
     */
    public List<ISORoomItem> getRoomISOByCategoryWithItems(String edcidLogin, String lvl1Name, String edcID) {
        List<ISORoomItem> isoRoomItemList = new ArrayList<>();

        // open database connection
        sqliteDB = db.getReadableDatabase();

        // Select All Query
        String selectQuery = "SELECT * FROM (\n" +
                                    "SELECT ir.*,COUNT(ii.roomId) as TotalItem FROM ISORooms ir\n" +
                                    "INNER JOIN InventoryItemIso ii ON ii.roomId = ir.code\n" +
                                    "WHERE ir.edcidLogin= ? AND ir.level1name = ? and ii.edcidLogin=? AND ii.edcid =?\n" +
                                    "GROUP BY ir.code,ii.roomId \n" +
                                    "UNION\n" +
                                    "SELECT t1.*,0 as TotalItem\n" +
                                    "FROM ISORooms t1\n" +
                                    "LEFT JOIN InventoryItemIso t2 ON t2.roomId = t1.code AND t2.edcidLogin=? AND t2.edcid =?\n" +
                                    "WHERE  t1.edcidLogin= ? AND t1.level1name = ? AND t2.roomId IS NULL)";

        // There are eight placeholders in order: ir.edcidLogin, ir.level1name, ii.edcidLogin,
        // ii.edcid, t2.edcidLogin, t2.edcid, t1.edcidLogin, t1.level1name.
        Cursor cursor = sqliteDB.rawQuery(selectQuery, new String[] {edcidLogin,lvl1Name,edcidLogin,edcID,edcidLogin,edcID,edcidLogin,lvl1Name});

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()){
                    // Get Data Cursor
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level2name = cursor.getString(cursor.getColumnIndexOrThrow("level2name"));
                    String level2Code = cursor.getString(cursor.getColumnIndexOrThrow("level2Code"));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    String level3name = cursor.getString(cursor.getColumnIndexOrThrow("level3name"));
                    String level3Code = cursor.getString(cursor.getColumnIndexOrThrow("level3Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    int countItem = cursor.getInt(cursor.getColumnIndexOrThrow("TotalItem"));
                    ISORoomItem iSORoomItem = new ISORoomItem();

                    // Set data item
                    iSORoomItem.setCode(code);
                    iSORoomItem.setLvl1Name(level1name);
                    iSORoomItem.setLvl2Name(level2name);
                    iSORoomItem.setLvl2Code(level2Code);
                    iSORoomItem.setLvl2Name(level2name);
                    iSORoomItem.setLvl2Code(level2Code);
                    iSORoomItem.setLvl3Name(level3name);
                    iSORoomItem.setLvl3Code(level3Code);
                    iSORoomItem.setDisplayName(displayName);
                    iSORoomItem.setCountItem(countItem);
                    isoRoomItemList.add(iSORoomItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return isoRoomItemList;
    }

    /**
     * Returns the login's preparation codes ordered by code ascending, compared as text. Only the
     * entry whose code is exactly "05" starts selected, and every other entry starts unselected.
     */
    public List<ISOPreparationItem> getPreparationISO(String edcidLogin) {
        List<ISOPreparationItem> isoPreparationItemList = new ArrayList<>();

        // open database connection
        sqliteDB = db.getReadableDatabase();

        // Looping through all rows and adding to list
        Cursor cursor = sqliteDB.query("ISOPreparations",null,"edcidLogin=?",new String[]{edcidLogin},null,null, "code ASC");

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()){
                    // Get Data Cursor
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level_name"));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    ISOPreparationItem preparationItem = new ISOPreparationItem();

                    // Set data item
                    preparationItem.setLvl1Name(level1name);
                    preparationItem.setDisplayName(displayName);
                    preparationItem.setCode(code);
                    // Exact string comparison: a code stored as "5" would not be preselected.
                    if(code.equals("05")) {
                        preparationItem.setSelected(true);
                    }
                    else {
                        preparationItem.setSelected(false);
                    }

                    isoPreparationItemList.add(preparationItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return isoPreparationItemList;
    }

    /**
     * Returns the login's active inventory cartons (isInventory = 'YES', d = 0) sorted by name
     * case-insensitively. getDouble reads a NULL cubicFeet as 0.0, and any value that is not
     * positive is stored as 0, so -2.0 becomes 0.
     */
    public List<CatalogCartonItem> getCatalogCarton(String edcid) {
        Cursor cursor = null;
        List<CatalogCartonItem> catalogCartonItems = new ArrayList<>();
        String selection = null;
        sqliteDB = db.getReadableDatabase();
        String table = "CatalogCartons";
        String columns[] = null;
        // The 0 for d is bound as the text "0"; only the login and that value are bound.
        selection = "edcidLogin=? AND isInventory = 'YES' AND d =?";
        String orderBy = "name COLLATE NOCASE ASC";
        String[] args = {edcid, "0"};
        cursor = sqliteDB.query(table, columns, selection, args, null, null, orderBy);
        try {
            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    double cubic_feet = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicFeet"));

                    CatalogCartonItem catalogCartonItem = new CatalogCartonItem();
                    catalogCartonItem.setId(id);
                    catalogCartonItem.setName(name);
                    catalogCartonItem.setCubic_feet(cubic_feet);

                    // Replaces the value set just above, so the object keeps the stored volume
                    // only when it is greater than zero.
                    if (cubic_feet > 0) {
                        catalogCartonItem.setCubic_feet(cubic_feet);
                    } else {
                        catalogCartonItem.setCubic_feet(0);
                    }

                    catalogCartonItems.add(catalogCartonItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return catalogCartonItems;
    }

    /**
     * Lists the cartons already used by the login's top-level items (parentItemId '') in one room
     * of one job, minus the carton excludeId, one entry per carton id. The first parameter is
     * bound both as the login and as specialistId, so only items recorded under the login itself
     * count.
     */
    public List<CatalogCartonItem> getCatalogCartonLinked(String edcid, String innerEdcid, String roomId, String excludeId) {
        Cursor cursor = null;
        List<CatalogCartonItem> catalogCartonItems = new ArrayList<>();

        sqliteDB = db.getReadableDatabase();
        try {

            // cc.id <> ? is false or NULL for items whose itemId has no carton row, so those items
            // drop out despite the LEFT JOIN, and the result holds real cartons only. group by
            // removes repeats when several items use the same carton.
            String query = "select cc.ID,cc.name,cc.cubicFeet from InventoryItem i\n" +
                    "left join CatalogCartons  cc on  cc.ID = i.itemId\n" +
                    "where i.edcidLogin=? and i.edcid = ? and i.roomId = ? and i.specialistId = ? and cc.id <> ? and i.parentItemId = '' group by cc.id ";
            // String.valueOf keeps null values bindable, matching them as the text "null"
            String[] args = {String.valueOf(edcid), String.valueOf(innerEdcid), String.valueOf(roomId),
                    String.valueOf(edcid), String.valueOf(excludeId)};

            cursor = sqliteDB.rawQuery(query, args);

            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    double cubic_feet = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicFeet"));

                    CatalogCartonItem catalogCartonItem = new CatalogCartonItem();
                    catalogCartonItem.setId(id);
                    catalogCartonItem.setName(name);
                    catalogCartonItem.setCubic_feet(cubic_feet);

                    if (cubic_feet > 0) {
                        catalogCartonItem.setCubic_feet(cubic_feet);
                    } else {
                        catalogCartonItem.setCubic_feet(0);
                    }

                    catalogCartonItems.add(catalogCartonItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return catalogCartonItems;
    }

    /**
     * Returns every ISO carton of the login with codes, names and cubicfeet, in SQLite's row
     * order. The volume follows the same rule as getCatalogCarton, where anything not above 0
     * becomes 0.
     */
    public List<ISOCarton> getIsoCarton(String edcid) {
        Cursor cursor = null;
        List<ISOCarton> isoCartons = new ArrayList<>();
        String selection = null;
        sqliteDB = db.getReadableDatabase();
        String table = "ISOCartons";
        String columns[] = null;
        selection = "edcidLogin=?";
        String orderBy = null;
        String[] args = {edcid};
        cursor = sqliteDB.query(table, columns, selection, args, null, null, orderBy);
        try {
            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level1Code = cursor.getString(cursor.getColumnIndexOrThrow("level1Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    double cubic_feet = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicfeet"));

                    ISOCarton isoCarton = new ISOCarton();
                    isoCarton.setCode(code);
                    isoCarton.setDisplayName(display_name);
                    isoCarton.setLvl1Code(level1Code);
                    isoCarton.setLvl1Name(level1name);

                    if (cubic_feet > 0) {
                        isoCarton.setCubic_feet(cubic_feet);
                    } else {
                        isoCarton.setCubic_feet(0);
                    }

                    isoCartons.add(isoCarton);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isoCartons;
    }

    /**
     * Lists ISO cartons referenced by any top-level InventoryItemIso row (parentItemId ''),
     * filtered only by the carton's login, with no job or room restriction, one entry per code.
     * The WHERE on ic.edcidLogin drops items that have no carton match.
     */
    public List<ISOCarton> getIsoCartonLinked(String edcid) {
        Cursor cursor = null;
        List<ISOCarton> isoCartons = new ArrayList<>();

        sqliteDB = db.getReadableDatabase();
        try {

            // Volumes come from ic.cubicfeet and are clamped to 0 when not positive, as in
            // getIsoCarton.
            String query = "select ic.level1name,ic.level1code,ic.code,ic.display_name, ic.cubicfeet from InventoryItemIso i\n" +
                    "left join ISOCartons  ic on ic.code = i.itemId\n" +
                    "where ic.edcidLogin=? and i.parentItemId = '' group by ic.code ";
            String[] args = {String.valueOf(edcid)};

            cursor = sqliteDB.rawQuery(query, args);

            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level1Code = cursor.getString(cursor.getColumnIndexOrThrow("level1Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    double cubic_feet = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicfeet"));

                    ISOCarton isoCarton = new ISOCarton();
                    isoCarton.setCode(code);
                    isoCarton.setDisplayName(display_name);
                    isoCarton.setLvl1Code(level1Code);
                    isoCarton.setLvl1Name(level1name);

                    if (cubic_feet > 0) {
                        isoCarton.setCubic_feet(cubic_feet);
                    } else {
                        isoCarton.setCubic_feet(0);
                    }

                    isoCartons.add(isoCarton);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isoCartons;
    }

    /**
     * Returns the login's active inventory catalog items (isInventory 'YES', d 0) sorted by name
     * case-insensitively. Unlike the carton reader, the cubic-feet value is kept as read, so a
     * negative stored value is returned unchanged.
     */
    public List<CatalogItem_I> getCatalogItem(String edcid) {
        Cursor cursor = null;
        List<CatalogItem_I> catalogItems = new ArrayList<>();
        String selection = null;
        sqliteDB = db.getReadableDatabase();
        String table = "CatalogItem";
        String columns[] = null;
        selection = "edcidLogin=? AND isInventory = 'YES' AND d =?";
        String orderBy = "name COLLATE NOCASE ASC";
        String[] args = {edcid, "0"};
        cursor = sqliteDB.query(table, columns, selection, args, null, null, orderBy);
        try {
            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                    double cubic_ft = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicFeet"));

                    CatalogItem_I catalogItem = new CatalogItem_I();
                    catalogItem.setId(id);
                    catalogItem.setName(name);
                    catalogItem.setCubicfeet(cubic_ft);
                    catalogItems.add(catalogItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return catalogItems;
    }

    /**
     * Items counterpart of getCatalogCartonLinked: catalog items already used by the login's
     * top-level items in one room of one job, excluding excludeId, one per id. null arguments are
     * bound as the text "null", as the carton method's existing comment explains.
     */
    public List<CatalogItem_I> getCatalogItemLinked(String edcid, String innerEdcid, String roomId, String excludeId) {
        Cursor cursor = null;
        List<CatalogItem_I> catalogItems = new ArrayList<>();

        sqliteDB = db.getReadableDatabase();
        try {

            String query = "select ci.ID,ci.name,ci.cubicFeet from InventoryItem i\n" +
                    "left join CatalogItem ci on  ci.ID = i.itemId\n" +
                    "where i.edcidLogin=? and i.edcid = ? and i.roomId = ? and i.specialistId = ? and ci.id <> ? and i.parentItemId = '' group by ci.id ";
            String[] args = {String.valueOf(edcid), String.valueOf(innerEdcid), String.valueOf(roomId),
                    String.valueOf(edcid), String.valueOf(excludeId)};

            cursor = sqliteDB.rawQuery(query, args);

            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                    double cubic_ft = cursor.getDouble(cursor.getColumnIndexOrThrow("cubicFeet"));

                    CatalogItem_I catalogItem = new CatalogItem_I();
                    catalogItem.setId(id);
                    catalogItem.setName(name);
                    catalogItem.setCubicfeet(cubic_ft);
                    catalogItems.add(catalogItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return catalogItems;
    }

    /**
     * Returns every ISOItems row of the login with level-1 name and code, code and display name,
     * in SQLite's row order.
     */
    public List<ISOItem> getIsoItem(String edcid) {
        Cursor cursor = null;
        List<ISOItem> isoItems = new ArrayList<>();
        String selection = null;
        sqliteDB = db.getReadableDatabase();
        String table = "ISOItems";
        String columns[] = null;
        selection = "edcidLogin=?";
        String orderBy = null;
        String[] args = {edcid};
        cursor = sqliteDB.query(table, columns, selection, args, null, null, orderBy);
        try {
            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level1Code = cursor.getString(cursor.getColumnIndexOrThrow("level1Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));

                    ISOItem isoItem = new ISOItem();
                    isoItem.setCode(code);
                    isoItem.setDisplayName(display_name);
                    isoItem.setLvl1Code(level1Code);
                    isoItem.setLvl1Name(level1name);
                    isoItems.add(isoItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isoItems;
    }

    /**
     * Returns the ISO items referenced by any top-level InventoryItemIso row, filtered by the
     * catalog row's login only and grouped per code; items without a catalog match are removed by
     * the WHERE on ii.edcidLogin.
     */
    public List<ISOItem> getIsoItemLinked(String edcid) {
        Cursor cursor = null;
        List<ISOItem> isoItems = new ArrayList<>();

        sqliteDB = db.getReadableDatabase();
        try {

            String query = "select ii.level1name,ii.level1code,ii.code,ii.display_name from InventoryItemIso i\n" +
                    "left join ISOItems  ii on ii.code = i.itemId\n" +
                    "where ii.edcidLogin=? and i.parentItemId = '' group by ii.code ";
            String[] args = {String.valueOf(edcid)};

            cursor = sqliteDB.rawQuery(query, args);

            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String level1Code = cursor.getString(cursor.getColumnIndexOrThrow("level1Code"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));

                    ISOItem isoItem = new ISOItem();
                    isoItem.setCode(code);
                    isoItem.setDisplayName(display_name);
                    isoItem.setLvl1Code(level1Code);
                    isoItem.setLvl1Name(level1name);
                    isoItems.add(isoItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isoItems;
    }

    /**
     * Returns the login's ISO damage catalog as code, display name and level-1 name, with no
     * ordering.
     */
    public List<ISODamageItem> getIsoDamages(String edcid) {
        Cursor cursor = null;
        List<ISODamageItem> isoItems = new ArrayList<>();
        String selection = null;
        sqliteDB = db.getReadableDatabase();
        String table = "ISODamages";
        String columns[] = null;
        selection = "edcidLogin=?";
        String orderBy = null;
        String[] args = {edcid};
        cursor = sqliteDB.query(table, columns, selection, args, null, null, orderBy);
        try {
            if (cursor != null && (cursor.getCount() > 0)) {
                while (cursor.moveToNext()) {
                    String level1name = cursor.getString(cursor.getColumnIndexOrThrow("level1name"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String display_name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));

                    ISODamageItem isoItem = new ISODamageItem();
                    isoItem.setCode(code);
                    isoItem.setDisplayName(display_name);
                    isoItem.setLvl1Name(level1name);
                    isoItems.add(isoItem);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isoItems;
    }

    /**
     * Returns the login's ISO damage-location catalog as code, display name and level-1 name, with
     * no ordering.
     */
    public List<ISODamageLocationItem> getIsoDamagesLocations(String edcidLogin) {
        List<ISODamageLocationItem> damageLocations = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("ISODamageLocations",null,
                "edcidLogin=?",new String[]{edcidLogin},null,null,null);
        try {
            if (c!=null){
                if (c.getCount()>0){
                    while (c.moveToNext()){
                        String level1name = c.getString(c.getColumnIndexOrThrow("level1name"));
                        String code = c.getString(c.getColumnIndexOrThrow("code"));
                        String displayName = c.getString(c.getColumnIndexOrThrow("display_name"));

                        ISODamageLocationItem item = new ISODamageLocationItem();
                        item.setCode(code);
                        item.setDisplayName(displayName);
                        item.setLvl1Name(level1name);
                        damageLocations.add(item);
                    }
                }
            }

        } catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if (c!=null && !c.isClosed()){
                c.close();
            }
        }

        return damageLocations;
    }


    /**
     * Removes all ISO condition rows of one item, matched on the itemInventoryId column;
     * deleteInventoryISOItemConditionsPerId below has the same effect.
     */
    public void deleteAllConditionsPerInventoryItemISO(String edcidLogin, String edcid, String itemInventoryId) {
        sqliteDB = db.getWritableDatabase();

        String[] whereClause = {edcidLogin, edcid, itemInventoryId};
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("InventoryItemConditionIso", "edcidLogin=? AND edcid=? AND itemInventoryId=?",
                    whereClause);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            sqliteDB.close();
        }
    }

    /**
     * Inserts one InventoryItemIso row from the map. Several columns do not follow key names: ngo
     * and dbo are always "NO", the "pbc" key fills cp, "l" fills locked, "colorItem" fills
     * color_item and "itemTypeSelected" fills typeItemSelected. sent starts at 0, so the item
     * counts as pending for getInventoryItemISOToSend.
     */
    public void insertInventoryItemISO(HashMap<String, String> inventoryItemIso) {
        sqliteDB = db.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            sqliteDB.beginTransaction();

            values.put("edcidLogin", inventoryItemIso.get("edcidLogin"));
            values.put("edcid", inventoryItemIso.get("edcid"));
            values.put("id", inventoryItemIso.get("id"));
            values.put("roomId", inventoryItemIso.get("roomId"));
            values.put("itemId", inventoryItemIso.get("itemId"));
            values.put("color", inventoryItemIso.get("color"));
            values.put("lot", inventoryItemIso.get("lot"));
            values.put("sticker", inventoryItemIso.get("sticker"));
            values.put("hv", inventoryItemIso.get("hv"));
            values.put("fa", inventoryItemIso.get("fa"));
            values.put("ngo", "NO");
            // The cp column is fed from the map key "pbc", not "cp".
            values.put("cp", inventoryItemIso.get("pbc"));
            values.put("pbo", inventoryItemIso.get("pbo"));
            values.put("sp", inventoryItemIso.get("sp"));
            values.put("conditions", inventoryItemIso.get("conditions"));
            values.put("contents", inventoryItemIso.get("contents"));
            values.put("seal", inventoryItemIso.get("seal"));
            values.put("weight", inventoryItemIso.get("weight"));
            values.put("notes", inventoryItemIso.get("notes"));
            values.put("typeItem", inventoryItemIso.get("typeItem"));
            values.put("od", inventoryItemIso.get("od"));
            values.put("cd", inventoryItemIso.get("cd"));
            values.put("dbo", "NO");
            values.put("mcu", inventoryItemIso.get("mcu"));
            values.put("locked", inventoryItemIso.get("l"));
            values.put("other", inventoryItemIso.get("other"));
            values.put("ptp", inventoryItemIso.get("ptp"));
            values.put("co", inventoryItemIso.get("co"));
            values.put("cw", inventoryItemIso.get("cw"));
            values.put("make", inventoryItemIso.get("make"));
            values.put("model", inventoryItemIso.get("model"));
            values.put("serial", inventoryItemIso.get("serial"));
            values.put("caliber", inventoryItemIso.get("caliber"));
            values.put("color_item", inventoryItemIso.get("colorItem"));
            // Same rule as the ISO update: "" stores 0.0, "3.5" stores 3.5, while a missing key or
            // non-numeric text throws an exception that is not caught here.
            values.put("cubic_feet", inventoryItemIso.get("cubicFeet").equals("") ? 0.0 : Double.parseDouble(inventoryItemIso.get("cubicFeet")));

            // Specialist
            values.put("specialistId", inventoryItemIso.get("specialistId"));
            // The report readers compare this value with "carton" to decide whether an entry is
            // named after its carton or its item.
            values.put("typeItemSelected", inventoryItemIso.get("itemTypeSelected"));
            values.put("sent", 0);

            values.put("parentItemId", inventoryItemIso.get("parentItemId"));
            values.put("shipperNotesOrigin", inventoryItemIso.get("shipperNotesOrigin"));

            // Insertar el item ISO
            sqliteDB.insert("InventoryItemIso", null, values);
            sqliteDB.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // The transaction is ended once, here, on every path; it commits only when
            // setTransactionSuccessful was reached, so a failed insert call leaves nothing behind.
            sqliteDB.endTransaction();
            // Cerrar la base de datos al final
            sqliteDB.close();
        }
    }


    /**
     * Inserts one InventoryItemConditionIso row with a new random id, copying damage and location
     * and storing the map's inventoryItemId as itemInventoryId.
     */
    public void insertInventoryItemConditionsISO(HashMap<String, String> inventoryItemCondition) {
        sqliteDB = db.getWritableDatabase();

        try {
            sqliteDB.beginTransaction();

            ContentValues valuesConditions = new ContentValues();
            valuesConditions.put("edcidLogin", inventoryItemCondition.get("edcidLogin"));
            valuesConditions.put("edcid", inventoryItemCondition.get("edcid"));
            valuesConditions.put("id", UUID.randomUUID().toString());
            valuesConditions.put("itemInventoryId", inventoryItemCondition.get("inventoryItemId"));
            valuesConditions.put("damage", inventoryItemCondition.get("damage"));
            valuesConditions.put("location", inventoryItemCondition.get("location"));

            sqliteDB.insert("InventoryItemConditionIso", null, valuesConditions);
            sqliteDB.setTransactionSuccessful();

            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Removes a single ISO condition by its own id, the UUID generated on insert and returned by
     * getInventoryItemConditionsISO, rather than all conditions of an item.
     */
    public void deleteConditionsISO(String edcidLogin, String edcid, String id) {
        String[] whereClause = {edcidLogin, edcid, id};

        sqliteDB = db.getWritableDatabase();
        try {
            sqliteDB.beginTransaction();

            sqliteDB.delete("InventoryItemConditionIso", "edcidLogin=? AND edcid=? AND id=?", whereClause);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Reads the conditions of one ISO item using the map keys edcidLogin, edcid and
     * inventoryItemId. Each row becomes an id/damage/location triple, and the id is what
     * deleteConditionsISO needs to remove a single condition.
     */
    public List<ItemConditionsISO> getInventoryItemConditionsISO(HashMap<String, String> values) {
        String[] whereClauseValues = {values.get("edcidLogin"), values.get("edcid"), values.get("inventoryItemId")};
        sqliteDB = db.getReadableDatabase();

        List<ItemConditionsISO> list = new ArrayList<>();
        Cursor c = sqliteDB.query("InventoryItemConditionIso", null,
                "edcidLogin=? AND edcid=? AND itemInventoryId=?",
                whereClauseValues, null, null, null, null);

        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        String id = c.getString(c.getColumnIndexOrThrow("id"));
                        String damage = c.getString(c.getColumnIndexOrThrow("damage"));
                        String location = c.getString(c.getColumnIndexOrThrow("location"));
                        ItemConditionsISO itemCond = new ItemConditionsISO(id, damage, location);
                        list.add(itemCond);
                    }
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

        return list;
    }

    /**
     * Display name of an ISO item code for the login, or "" when the code is unknown.
     */
    public String getNamePerItem(String edcidLogin, String code) {
        sqliteDB = db.getReadableDatabase();

        String display_name = "";
        Cursor c = sqliteDB.query("ISOItems", null,
                "edcidLogin=? AND code=?",
                new String[]{edcidLogin, code}, null, null, null);

        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    if (c.moveToNext()) {
                        display_name = c.getString(c.getColumnIndexOrThrow("display_name"));
                    }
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

        return display_name;
    }

    /**
     * Display name of an ISO carton code for the login, or "" when the code is unknown.
     */
    public String getNamePerCarton(String edcidLogin, String code) {
        sqliteDB = db.getReadableDatabase();

        String display_name = "";
        Cursor c = sqliteDB.query("ISOCartons", null,
                "edcidLogin=? AND code=?", new String[]{edcidLogin, code}, null, null, null);

        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    if (c.moveToNext()) {
                        display_name = c.getString(c.getColumnIndexOrThrow("display_name"));
                    }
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

        return display_name;
    }

    /**
     * Finds a room by its display name and returns "code level1name display_name" joined with
     * single spaces. For example, code "R1", category "Living" and display "Sofa area" give "R1
     * Living Sofa area". When two rooms share a display name, the first returned row wins, and ""
     * is returned when none matches.
     */
    public String getGroupNameByRoom(String edcidLogin, String displayName) {
        sqliteDB = db.getReadableDatabase();

        String groupName = "";
        Cursor c = sqliteDB.query("ISORooms", null,
                "edcidLogin=? AND display_name=?", new String[]{edcidLogin, displayName}, null, null, null);

        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    if (c.moveToNext()) {
                        String code = c.getString(c.getColumnIndexOrThrow("code"));
                        String level1name = c.getString(c.getColumnIndexOrThrow("level1name"));
                        String display_name = c.getString(c.getColumnIndexOrThrow("display_name"));

                        // A NULL part would appear as the text "null" in the joined string.
                        groupName = code + " " + level1name + " " + display_name;
                    }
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

        return groupName;
    }

    // True when no other non-deleted specialist is assigned to the shipment
    public boolean isOnlyOneSpecialist(String edcidLogin, String shipmentEdcid) {
        // The login fills both the edcidLogin and edcid!= placeholders, so the login's own
        // specialist row does not count. If the cursor is null the method keeps its initial false.
        sqliteDB = db.getReadableDatabase();

        boolean onlyOne = false;
        Cursor c = sqliteDB.query("InventorySpecialist", null,
                "edcidLogin=? AND edcid!=? AND shipment_edcid=? AND deleted = 0 ",
                new String[]{edcidLogin, edcidLogin, shipmentEdcid}, null, null, null);

        try {
            if (c != null) {
                if (c.getCount() == 0) {
                    onlyOne = true;
                }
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

        return onlyOne;
    }

    /**
     * Assigns the login as specialist to every item in both item tables whose specialistId is the
     * empty string, in one transaction.
     */
    public void updateInventoryItemSpecialist(String edcidLogin) {
        sqliteDB = db.getWritableDatabase();

        String[] whereClause = {edcidLogin};
        String[] whereClauseIso = {edcidLogin};
        ContentValues values = new ContentValues();
        ContentValues valuesIso = new ContentValues();
        try {
            sqliteDB.beginTransaction();

            values.put("specialistId", edcidLogin);
            valuesIso.put("specialistId", edcidLogin);
            // ='' does not match NULL in SQL, so rows whose specialistId is NULL keep it.
            sqliteDB.update("InventoryItem", values, "edcidLogin=? AND specialistId=''", whereClause);
            sqliteDB.update("InventoryItemIso", valuesIso, "edcidLogin=? AND specialistId=''", whereClauseIso);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Removes the picture rows of one item from InventoryItemPicture, the same table the picture
     * upload reads. Only database rows are deleted; the stored image files are left in place.
     */
    public void deleteInventoryISOItemPicturePerId(String edcidLogin, String edcid, String itemInventoryId) {
        sqliteDB = db.getWritableDatabase();

        String[] whereClause = {edcidLogin, edcid, itemInventoryId};
        try {
            sqliteDB.beginTransaction();

            sqliteDB.delete("InventoryItemPicture", "edcidLogin=? AND edcid=? AND itemInventoryId=?", whereClause);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Removes all ISO condition rows of one item by itemInventoryId, the same rows
     * deleteAllConditionsPerInventoryItemISO targets.
     */
    public void deleteInventoryISOItemConditionsPerId(String edcidLogin, String edcid, String itemInventoryId) {
        sqliteDB = db.getWritableDatabase();

        String[] whereClause = {edcidLogin, edcid, itemInventoryId};
        try {
            sqliteDB.beginTransaction();

            sqliteDB.delete("InventoryItemConditionIso", "edcidLogin=? AND edcid=? AND itemInventoryId=?",
                    whereClause);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Deletes only the InventoryItemIso row itself; the two preceding methods remove that item's
     * pictures and conditions.
     */
    public void deleteInventoryISOItemPerId(String edcidLogin, String edcid, String id) {
        sqliteDB = db.getWritableDatabase();

        String[] whereClause = {edcidLogin, edcid, id};
        try {
            sqliteDB.beginTransaction();

            sqliteDB.delete("InventoryItemIso", "edcidLogin=? AND edcid=? AND id=?", whereClause);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Uploads each picture of the job in turn. For every InventoryItemPicture row it opens the
     * named file from app-private storage, decodes it, re-encodes it as JPEG at quality 100,
     * Base64-encodes it and posts it with a running index. It returns "ok" when at least one call
     * returned a non-null response, otherwise "". The database handle stays open until every
     * upload has finished.
     */
    public String sendInventoryItemsPicturesWithResult(String edcidLogin, String edcid) {
        Cursor cursorFiles = null;
        String msgResult = "";

        sqliteDB = db.getReadableDatabase();

        cursorFiles = sqliteDB.query("InventoryItemPicture", null, "edcidLogin=? AND edcid=?", new String[]{edcidLogin, edcid}, null, null, null);

        try {
            if (cursorFiles != null) {
                if (cursorFiles.getCount() > 0) {

                    int counter = 0;

                    while (cursorFiles.moveToNext()) {
                        int pictureNameIndex = cursorFiles.getColumnIndexOrThrow("pictureName");

                        String stringPictureName = cursorFiles.getString(pictureNameIndex);

                        try {
                            // openFileInput resolves the name inside the app's private files
                            // directory; a missing file raises FileNotFoundException, which skips
                            // only this picture.
                            FileInputStream pictureStream = context.openFileInput(stringPictureName);
                            Bitmap bmp;
                            try {
                                bmp = BitmapFactory.decodeStream(pictureStream);
                            } finally {
                                try {
                                    pictureStream.close();
                                } catch (IOException closeException) {
                                    closeException.printStackTrace();
                                }
                            }
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // Quality 100 is the maximum JPEG setting, so the uploaded bytes can
                            // be larger than the original file.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            // Base64.DEFAULT inserts line breaks into the output, so the text sent
                            // contains newlines.
                            String imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                            // The index passed here counts cursor rows, so with three rows the
                            // files are posted as 0, 1 and 2.
                            JSONObject JSONResponseRest = RestFulClient.jobsFileInventoryPictureUpdate(context, edcid, counter, imageBase64);

                            if (JSONResponseRest != null) {
                                try {
                                    // Set before the data key is read, so a response without
                                    // "data" still yields "ok"; the JSONException is only logged.
                                    msgResult = "ok";
                                    JSONResponseRest.getString("data");
                                    Log.d(TAG, "Result ws itemsPictureInventory: " + JSONResponseRest.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Incremented for skipped files as well, so the upload indices keep
                        // matching the row positions and a gap marks a missing file.
                        counter++;

                    }
                }

            }

        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();

        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
            if (cursorFiles != null && !cursorFiles.isClosed()) cursorFiles.close();
        }
        return msgResult;
    }

    /**
     * Returns 1 when the login has any InitialSignature row and 0 otherwise; the loop sets the
     * same value on every row.
     */
    public int existsSignatureInitials(String edcidLogin) {
        Cursor cursor = null;
        int msgResult = 0;

        sqliteDB = db.getReadableDatabase();

        cursor = sqliteDB.query("InitialSignature", null, "edcidLogin=?", new String[]{edcidLogin}, null, null, null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        msgResult = 1;
                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return msgResult;
    }

    /**
     * Same two operations as crudInitialSignature: 0 inserts the row with the signature flag "YES"
     * and the name, 1 updates only nameSignature for the login, and other values commit nothing.
     */
    public void saveSignatureInitials(String edcidLogin, String nameSignature, int operationInsertOrUpdate) {

        sqliteDB = db.getWritableDatabase();

        try {
            sqliteDB.beginTransaction();

            String[] args = {edcidLogin};
            ContentValues contentValues = new ContentValues();

            switch (operationInsertOrUpdate) {
                //Insert
                case 0:
                    contentValues.put("edcidLogin", edcidLogin);
                    contentValues.put("signature", "YES");
                    contentValues.put("nameSignature", nameSignature);
                    sqliteDB.insert("InitialSignature", null, contentValues);

                    break;
                //Update 'nameSignature'
                case 1:
                    contentValues.put("nameSignature", nameSignature);
                    sqliteDB.update("InitialSignature", contentValues, "edcidLogin=?", args);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
        }

    }

    /**
     * Moves the fixed-name signature image in the app's files directory to "sg_<edcid>.png", so
     * edcid "J42" gives sg_J42.png. Returns true only when the rename succeeded. No database
     * handle is opened here.
     */
    public boolean renameSignatureFile(String edcid) {
        boolean isRenamed = false;

        String sourceFile = "sg_" + edcid + ".png";
        File dir, from, to;
        // The source name is a constant, so only one pending signature image can exist at a time
        // before it is renamed.
        final String name = "sg_gogistixView.png";

        dir = new File(context.getFilesDir().toString());
        String to_path = dir.toString() + File.separator + sourceFile;
        String from_path = dir.toString() + File.separator + name;

        from = new File(from_path);
        to = new File(to_path);

        // When the source file is absent, nothing is renamed and the result stays false.
        if (from.exists()) {
            isRenamed = from.renameTo(to);
        }
        // Runs whether or not the rename happened. After a successful rename the source path no
        // longer exists, so this removes only a file the rename left behind.
        from.delete();

        return isRenamed;
    }

    /**
     * For an ISO item whose typeItem is "progear", returns "S-PRO" when its sp column is "yes" in
     * any letter case and "M-PRO" otherwise. Returns "" when the id is not a progear item. For
     * example, sp "YES" gives S-PRO and sp "NO" gives M-PRO.
     */
    public String getProgearItemISO(String edcidLogin, String id) {
        Cursor cursor = null;
        String msgResult = "";

        sqliteDB = db.getReadableDatabase();

        cursor = sqliteDB.query("InventoryItemIso", null, "edcidLogin=? AND id=? AND typeItem=?", new String[]{edcidLogin, id, "progear"}, null, null, null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        int spaIndex = cursor.getColumnIndexOrThrow("sp");

                        String myNumSpa = cursor.getString(spaIndex);

                        // The value is lower-cased before comparing, so the sp column must hold
                        // text; any value other than yes, such as "", gives M-PRO.
                        if (myNumSpa.toLowerCase().equals("yes")) {
                            msgResult = "S-PRO";
                        } else {
                            msgResult = "M-PRO";
                        }
                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return msgResult;
    }

    /**
     * Standard-table counterpart of getProgearItemISO with the same S-PRO/M-PRO rule over
     * InventoryItem.
     */
    public String getProgearItem(String edcidLogin, String id) {
        Cursor cursor = null;
        String msgResult = "";

        sqliteDB = db.getReadableDatabase();

        cursor = sqliteDB.query("InventoryItem", null, "edcidLogin=? AND id=? AND typeItem=?", new String[]{edcidLogin, id, "progear"}, null, null, null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        int spaIndex = cursor.getColumnIndexOrThrow("sp");

                        String myNumSpa = cursor.getString(spaIndex);

                        if (myNumSpa.toLowerCase().equals("yes")) {
                            msgResult = "S-PRO";
                        } else {
                            msgResult = "M-PRO";
                        }
                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return msgResult;
    }

    /**
     * Returns the stored isISO integer of the job, matched by EDCID alone. A missing job also
     * returns 0, so it cannot be told apart from a job whose value is 0.
     */
    public int getIsISOByJob(String edcid) {
        Cursor cursor = null;
        int msgResult = 0;

        sqliteDB = db.getReadableDatabase();

        cursor = sqliteDB.query("Jobs", null, "EDCID=?", new String[]{edcid}, null, null, null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        int isISOIndex = cursor.getColumnIndexOrThrow("isISO");

                        msgResult = cursor.getInt(isISOIndex);
                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return msgResult;
    }

    /**
     * True when the job has at least one InventoryJobPicture row with sent=0;
     * updateSentInventoryItem and its ISO variant flip these rows and make this false.
     */
    public boolean existsJobPictureNotSent(String edcid, String edcidLogin) {
        Cursor cursor = null;
        boolean result = false;

        sqliteDB = db.getReadableDatabase();

        cursor = sqliteDB.query("InventoryJobPicture", null, "edcidLogin=? AND edcid=? AND sent=0", new String[]{edcidLogin, edcid}, null, null, null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        result = true;
                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return result;
    }

    /**
     * Distinct roomId values used by InventoryItemIso rows of the job, filtered by job only, in
     * SQLite's row order.
     */
    public List<String> getDistinctRoomIso(String edcid){
        Cursor cursor = null;
        List<String> items = new ArrayList<>();

        sqliteDB = db.getReadableDatabase();

        String queryRooms="SELECT DISTINCT iii.roomId FROM InventoryItemIso iii\n" +
                "where iii.edcid=?";

        cursor = sqliteDB.rawQuery(queryRooms, new String[]{edcid});

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        int roomIdIndex = cursor.getColumnIndexOrThrow("roomId");

                        String roomId = cursor.getString(roomIdIndex);

                        items.add(roomId);
                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return items;
    }

    /**
     * Builds the flat list for the ISO completed-inventory report. Whenever the roomId changes it
     * adds a room header entry, marked by the tenth argument true and an empty id, followed by one
     * entry per item row named after its carton or item. For example, rows (R1,a), (R1,b), (R2,c)
     * produce header R1, a, b, header R2, c.
     */
    public List<InvItem> getInventoryItemCompletedISOtoReport(String edcid){
        Cursor cursor = null;
        List<InvItem> items = new ArrayList<>();
        String lastRoomId = "";

        sqliteDB = db.getReadableDatabase();

        // Items whose color has no Colors row, or whose room has no ISORooms row, are dropped by
        // the inner joins. GROUP BY on the two names merges rows with the same carton and item
        // name into one entry, so two identical chairs appear once. With no ORDER BY, a room whose
        // rows are not adjacent gets more than one header.
        String query= "SELECT color.colorCode, iii.lot, iii.sticker, iii.id,iii.roomId, ir.level1name as roomName,\n" +
                "CASE WHEN ic.level2name IS NULL THEN '' ELSE ic.level2name END as cartonName,\n" +
                "CASE WHEN ii.level2name IS NULL THEN '' ELSE ii.level2name END as itemName,\n" +
                "iii.typeItemSelected FROM InventoryItemIso iii\n" +
                "LEFT JOIN ISOCartons ic ON iii.itemId = ic.code\n" +
                "LEFT JOIN ISOItems ii ON iii.itemId = ii.code\n" +
                "inner join Colors color on  color.name =iii.color\n" +
                "INNER JOIN ISORooms ir ON iii.roomId = ir.code\n" +
                "WHERE iii.edcid =? GROUP  BY ic.level2name,\n" +
                "ii.level2name";

        Log.d(TAG,"query: "+query);

        cursor = sqliteDB.rawQuery(query, new String[]{edcid});

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    Log.d(TAG,"countList: "+cursor.getCount());

                    while (cursor.moveToNext()) {
                        int idIndex = cursor.getColumnIndexOrThrow("id");
                        int roomIdIndex = cursor.getColumnIndexOrThrow("roomId");
                        int roomNameIndex = cursor.getColumnIndexOrThrow("roomName");
                        int cartonNameIndex = cursor.getColumnIndexOrThrow("cartonName");
                        int itemNameIndex = cursor.getColumnIndexOrThrow("itemName");
                        int typeItemSelectedIndex = cursor.getColumnIndexOrThrow("typeItemSelected");
                        int colorCodeIndex = cursor.getColumnIndexOrThrow("colorCode");
                        int stickerIndex = cursor.getColumnIndexOrThrow("sticker");
                        int lotIndex = cursor.getColumnIndexOrThrow("lot");

                        String id = cursor.getString(idIndex);
                        String roomId = cursor.getString(roomIdIndex);
                        String roomName = cursor.getString(roomNameIndex);
                        String cartonName = cursor.getString(cartonNameIndex);
                        String itemName = cursor.getString(itemNameIndex);
                        String typeItemSelected = cursor.getString(typeItemSelectedIndex);
                        String colorCode = cursor.getString(colorCodeIndex);
                        String sticker = cursor.getString(stickerIndex);
                        String lot = cursor.getString(lotIndex);

                        // The empty string marks "no room seen yet", so the first row always opens
                        // a header; after that a header is added only when roomId differs from the
                        // previous row.
                        if(lastRoomId.equals("")){
                            items.add(new InvItem(
                                    "",
                                    roomId,
                                    "",
                                    roomName,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    true,
                                    "",
                                    "",
                                    ""));

                            lastRoomId = roomId;
                        }else if (!lastRoomId.equals(roomId)){

                            items.add(new InvItem(
                                    "",
                                    roomId,
                                    "",
                                    roomName,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    true,
                                    "",
                                    "",
                                    ""));

                            lastRoomId =roomId;
                        }

                        // typeItemSelected must be non-null; exactly "carton" takes the carton's
                        // level2 name, and anything else, for example "item", takes the ISO item's
                        // level2 name.
                        if(typeItemSelected.equals(("carton"))){
                            items.add(new InvItem(
                                    id,
                                    roomId,
                                    cartonName,
                                    roomName,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    colorCode,
                                    lot,
                                    sticker));
                        }
                        else{
                            items.add(new InvItem(
                                    id,
                                    roomId,
                                    itemName,
                                    roomName,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    colorCode,
                                    lot,
                                    sticker));
                        }

                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }

        return items;
    }

    /**
     * Returns only the roomId of each InventoryItem row of the job that has an ISORooms match, one
     * entry per item with duplicates kept; the other selected columns are not read.
     */
    public List<String> getInventoryItemCompletedToReport(String edcid){
        Cursor cursor = null;
        List<String> items = new ArrayList<>();

        sqliteDB = db.getReadableDatabase();

        String query="SELECT iit.id,iit.roomId, CASE WHEN ic.level2name IS NULL THEN '' ELSE ic.level2name END,\n" +
                "CASE WHEN ii.level2name IS NULL THEN '' ELSE ii.level2name END FROM InventoryItem iit\n" +
                "LEFT JOIN ISOCartons ic ON iit.itemId = ic.code\n" +
                "LEFT JOIN ISOItems ii ON iit.itemId = ii.code\n" +
                "INNER JOIN ISORooms ir ON iit.roomId = ir.code\n" +
                "WHERE iit.edcid =?";

        cursor = sqliteDB.rawQuery(query, new String[]{edcid});

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        int roomIdIndex = cursor.getColumnIndexOrThrow("roomId");

                        String roomId = cursor.getString(roomIdIndex);

                        items.add(roomId);
                    }
                }
            }
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return items;
    }


    //region consulta db lista items
    public List<InvItem> getInventoryItemCompletedToReportDestination(String edcid)
    {
        // Builds the destination report list from InventoryItem with the same header-plus-entries
        // layout as the ISO report. Room and item names come from the item row's own roomName and
        // itemName columns, which the item insert and update write when the map supplies them.
        // Carton names come from ISOCartons. No GROUP BY is applied, so every item row gives one
        // entry.
        List<InvItem> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String[] args = {edcid};



        // The CASE expressions turn a missing carton match or an empty itemName into '', so the
        // names put into InvItem are never NULL. The inner join on Colors still drops items whose
        // color name is unknown.
        String query="SELECT iit.id," +
                "iit.roomId, " +
                "iit.roomName, " +
                "iit.typeItemSelected, " +
                "iit.lot, " +
                "iit.sticker, " +
                "color.colorCode, " +
                "CASE WHEN ic.level2name IS NULL THEN '' ELSE ic.level2name END as cartonName, " +
                "CASE WHEN iit.itemName IS NULL THEN '' ELSE iit.itemName END as itemName, " +
                "iit.typeItemSelected " +
                "FROM InventoryItem iit " +
                "LEFT JOIN ISOCartons ic ON iit.itemId = ic.code " +
                "inner join Colors color on  color.name =iit.color\n"+
                "WHERE iit.edcid =?";

        Log.d(TAG,"query: "+query);
        cursor = sqliteDB.rawQuery(query,args);
                try {
                    if(cursor != null && cursor.getCount() > 0) {
                        Log.d(TAG,"countList: "+cursor.getCount());
                        // Tracks the room of the previous row; the empty start value forces a
                        // header before the first item, and each later roomId change adds another.
                        String previusRoom="";
                        while(cursor.moveToNext()){
                            String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                            String roomId = cursor.getString(cursor.getColumnIndexOrThrow("roomId"));

                            String roomName = cursor.getString(cursor.getColumnIndexOrThrow("roomName"));
                            String cartonName = cursor.getString(cursor.getColumnIndexOrThrow("cartonName"));
                            String itemName = cursor.getString(cursor.getColumnIndexOrThrow("itemName"));
                            String typeItemSelected = cursor.getString(cursor.getColumnIndexOrThrow("typeItemSelected"));
                            String colorCode = cursor.getString(cursor.getColumnIndexOrThrow("colorCode"));
                            String sticker = cursor.getString(cursor.getColumnIndexOrThrow("sticker"));
                            String lot = cursor.getString(cursor.getColumnIndexOrThrow("lot"));

                            //listar item
                            if(previusRoom.equals("")){
                                list.add(new InvItem("",roomId,"",
                                        roomName,false,false,false,
                                        false,false,true,"",
                                        "","") );
                                previusRoom = roomId;
                            } else {
                                if(!previusRoom.equals(roomId) ){
                                    list.add(new InvItem("",roomId,"",
                                            roomName,false,false,false,
                                            false,false,true,"",
                                            "","") );
                                    previusRoom = roomId;
                                }
                            }

                            // Carton rows are named from the joined ISOCartons level2 name, and
                            // every other type from the row's own itemName.
                            if(typeItemSelected.equals("carton")){

                                list.add(new InvItem(id,roomId,cartonName,
                                        roomName,false,false,false,
                                        false,false,false,colorCode, lot, sticker));
                            } else { //Item
                                list.add(new InvItem(id,roomId,itemName,
                                        roomName,false,false,false,
                                        false,false,false,colorCode, lot, sticker) );
                            }


                        }
                    }
                }
                catch (SQLiteException e){
                    e.printStackTrace();
                }
                finally {
                    if (sqliteDB != null && sqliteDB.isOpen()) {
                        sqliteDB.close();
                    }
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }

        return list;
    }


    //endregion
    //region registro de nota iso completada
    public void saveDetailItemISOCompleted(String itemId,String shipperNotes, int mode)
    {
        // mode 0 inserts the destination detail row of an item with a new UUID, the shipper note,
        // an empty driver note and all four checks at 0. mode 1 changes only shipperNotes on every
        // row with that itemId. existsDetailItemISO tells which mode applies, and any other mode
        // commits nothing.
        sqliteDB = db.getWritableDatabase();
        try {
            sqliteDB.beginTransaction();

            String[] args = {itemId};

            ContentValues contentValues = new ContentValues();
            switch (mode){
                case 0: //nuevo
                    contentValues.put("id", UUID.randomUUID().toString());
                    contentValues.put("itemId", itemId);
                    contentValues.put("shipperNotes", shipperNotes);
                    contentValues.put("driverNotes","");
                    contentValues.put("isDriverCheck",0);
                    contentValues.put("isShipmentCheck",0);
                    contentValues.put("isWhseCheck",0);
                    contentValues.put("isWhseCross",0);

                    sqliteDB.insert("InventoryItemAtDestination",null,contentValues);
                    break;
                // No break follows, but this is the last case, so control simply leaves the
                // switch.
                case 1: //edit
                    //Solo nota vendedor
                    contentValues.put("shipperNotes", shipperNotes);

                    sqliteDB.update("InventoryItemAtDestination", contentValues, "itemId=?", args);
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region existsDetalleItemISOCompleted
    public boolean existsDetailItemISO(String itemId)
    {

        // True when an InventoryItemAtDestination row exists for the item id; the id alone is the
        // key, with no login or job filter.
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        boolean result=false;
        cursor = sqliteDB.query("InventoryItemAtDestination", null, "itemId=?", new String[]{itemId}, null, null, null);
        try {
            if(cursor != null && cursor.getCount() > 0){
                //obtener  detallem si hay si no false
                if(cursor.moveToNext()){
                result=true;
                }
            }
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }
    //endregion
    //region getNoteOfItemDetail
    public String getNoteOfItemDetail(String itemId)
    {

        // Returns shipperNotes of the item's destination detail row, or "" when the item has none.
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String result="";
        cursor = sqliteDB.query("InventoryItemAtDestination", null, "itemId=?", new String[]{itemId}, null, null, null);
        try {
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    result=cursor.getString(cursor.getColumnIndexOrThrow("shipperNotes"));
                }
            }
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }


    //endregion
    //region guarda checks items dest
    public void saveDetailCheckItemISOCompleted(String itemId,
                                                int isDriverCheck,
                                                int isShipmentCheck,
                                                int isWhseCheck,
                                                int isWhseCross,
                                                int mode
                                                )
    {
        // mode 0 inserts a destination detail row with empty notes and the four given check
        // values; mode 1 rewrites only the four checks on every row of the item, keeping both
        // notes. The values are stored as the ints passed in, and the destination cursor queries
        // return them unchanged.
        sqliteDB = db.getWritableDatabase();
        try {
            sqliteDB.beginTransaction();

            String[] args = {itemId};

            ContentValues contentValues = new ContentValues();
            // Other mode values fall out of the switch without writing, and the empty transaction
            // commits.
            switch (mode){
                case 0: //nuevo
                    contentValues.put("id", UUID.randomUUID().toString());
                    contentValues.put("itemId", itemId);
                    contentValues.put("shipperNotes","");
                    contentValues.put("driverNotes","");

                    contentValues.put("isDriverCheck",isDriverCheck);
                    contentValues.put("isShipmentCheck",isShipmentCheck);
                    contentValues.put("isWhseCheck",isWhseCheck);
                    contentValues.put("isWhseCross",isWhseCross);

                    sqliteDB.insert("InventoryItemAtDestination",null,contentValues);
                    break;
                case 1: //edit

                    contentValues.put("isShipmentCheck", isShipmentCheck);

                    contentValues.put("isDriverCheck", isDriverCheck);
                    contentValues.put("isWhseCheck", isWhseCheck);
                    contentValues.put("isWhseCross", isWhseCross);
                    sqliteDB.update("InventoryItemAtDestination", contentValues, "itemId=?", args);
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region getRoomAlias
    public String getRoomAlias(String edcidLogin, String edcid,String roomId)
    {
        // Returns the alias stored for one room of a job, or "" when none is stored. The room is
        // matched through the roomdId column, as the table names it.
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String result="";

        cursor = sqliteDB.query("InventoryRoomInformation", null, "edcidLogin=? AND edcid=? AND roomdId=?", new String[]{edcidLogin,edcid,roomId}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {

                    result = cursor.getString(cursor.getColumnIndexOrThrow("alias"));
                }
            }
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }




    //endregion
    //region updateInventoryIsoNotes
    public void updateInventoryIsoNotes(String edcidLogin, String edcid, String id, String shipperNotes, String driverNotes){
        // Rewrites both note columns of one ISO item. Unlike updateInventoryItemISO, it leaves
        // sent unchanged, so a note edit alone does not mark the item pending again.
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;

        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("shipperNotes",shipperNotes);
            contentValues.put("driverNotes",driverNotes);
            sqliteDB.update("InventoryItemIso",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region updateInventoryNotes
    public void updateInventoryNotes(String edcidLogin, String edcid, String id, String shipperNotes, String driverNotes){
        // Standard-table counterpart of updateInventoryIsoNotes: shipperNotes and driverNotes of
        // one InventoryItem row, without touching sent.
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;

        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("shipperNotes",shipperNotes);
            contentValues.put("driverNotes",driverNotes);
            sqliteDB.update("InventoryItem",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region updateInventoryOriginNotes
    public void updateInventoryOriginNotes(String edcidLogin, String edcid, String id, String shipperNotesOrigin){
        // Rewrites only shipperNotesOrigin of one InventoryItem row, the same column the item
        // insert and update take from the map key of that name.
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;
        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("shipperNotesOrigin",shipperNotesOrigin);
            sqliteDB.update("InventoryItem",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region updateInventoryOriginIsoNotes
    public void updateInventoryOriginIsoNotes(String edcidLogin, String edcid, String id, String shipperNotesOrigin){
        // ISO counterpart of updateInventoryOriginNotes, writing shipperNotesOrigin of one
        // InventoryItemIso row.
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;
        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("shipperNotesOrigin",shipperNotesOrigin);
            sqliteDB.update("InventoryItemIso",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region updateInventoryDamages
    public void updateInventoryDamages(String edcidLogin, String edcid, String id, String conditions){
        // Replaces the whole conditions text column of one InventoryItem row; rows in
        // InventoryItemConditions are not affected, and sent keeps its value.
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;
        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("conditions",conditions);
            sqliteDB.update("InventoryItem",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }
    //endregion
    //region updateInventoryIsoDamages
    public void updateInventoryIsoDamages(String edcidLogin, String edcid, String id, String conditions){
        // ISO counterpart of updateInventoryDamages, replacing the conditions text of one
        // InventoryItemIso row without touching the condition rows or sent.
        sqliteDB = db.getWritableDatabase();
        String[] args = {edcidLogin,edcid,id};
        ContentValues contentValues;
        try {
            sqliteDB.beginTransaction();
            contentValues = new ContentValues();
            contentValues.put("conditions",conditions);
            sqliteDB.update("InventoryItemIso",contentValues,"edcidLogin=? AND edcid=? AND id=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }
        catch (SQLiteException e){
            e.printStackTrace();
        }
        finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    //endregion



}
