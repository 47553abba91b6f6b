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

// Reads and writes inventory data in the local SQLite database.
public class InventoryFunctions {
    private Context context;
    private MoveDBHelper db;
    private SQLiteDatabase sqliteDB;
    private String TAG = "InventoryFunctions";

    /**
     * The helper is built once; every method opens its own database handle from it and closes that
     * handle in its finally block before returning.
     */
    public InventoryFunctions(Context c) {
        this.context = c;
        db = new MoveDBHelper(context);
    }

    /**
     * Counts active inventory jobs (archiveQueue 0, not surveys) whose status column equals the
     * second argument. Returns 0 when nothing matches or reading fails.
     */
    public int getAmountJobsInventory(String edcidLogin, String isInventoryCompleted) {
        int amount = 0;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "edcidLogin=? AND isInventory='YES' AND isSurvey='NO' AND archiveQueue= 0 AND status=?";
        String[] whereArgs = {edcidLogin, isInventoryCompleted};
        // The query runs before the try, so an exception raised by the query itself goes to the
        // caller; only errors while reading the cursor are caught and logged.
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
     * Counts every Synchronize row of the login. Returns 0 when there are none.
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
     * Same filter as getAmountJobsInventory but for archiveQueue 1 and with no status filter, so
     * jobs of every status are counted.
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
     * Only the first matching row is read. True only when its nameSignature is non-empty; no row
     * gives false.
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
     * Returns "" when no job matches; with several matches only the first row's reference is used.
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
     * Joins FirstName and LastName with one space, so FirstName "A" and LastName "B" give "A B".
     * Returns "" when no job matches.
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
     * The isInventoryCompleted row is a marker read by isACompletedInventory, not a visible step,
     * so it is filtered out here. No rows give an empty list, never null.
     */
    public List<InventoryStepItem> getInventoryStep(String edcidLogin, String job_edcid) {
        List<InventoryStepItem> inventoryStepList = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery = "edcidLogin=? AND edcid=? AND step != ?";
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
     * Returns null when no step of that name exists; with duplicate rows only the first is
     * returned.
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
        sqliteDB = db.getWritableDatabase();
        String whereClause = "edcidLogin=? AND edcid=?";
        String[] whereArgs = {edcidLogin, job_edcid};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();

            switch (typeTransaction) {
                // Nothing here checks for an existing row, so inserting the same step twice stores
                // it twice as far as this code goes.
                case 0:
                    values.put("edcidLogin", edcidLogin);
                    values.put("edcid", job_edcid);
                    values.put("step", inventoryStepItem.getStep());
                    values.put("status", inventoryStepItem.getStatus());
                    sqliteDB.insert("InventorySteps", null, values);
                    break;

                case 1:
                    // Narrows the base where clause by step, so only that step's rows change.
                    String whereClause2 = "edcidLogin=? AND edcid=? AND step=?";
                    String[] whereArgs2 = {edcidLogin, job_edcid, inventoryStepItem.getStep()};
                    values.put("status", inventoryStepItem.getStatus());
                    sqliteDB.update("InventorySteps", values, whereClause2,
                            whereArgs2);
                    break;

                case 2:
                    // Blanks every step of the job, including the isInventoryCompleted marker, so
                    // isACompletedInventory returns false afterwards.
                    values.put("status", "");
                    sqliteDB.update("InventorySteps", values, whereClause,
                            whereArgs);
                    break;

                // An unknown typeTransaction changes nothing but still commits the empty
                // transaction.
                default:
                    break;
            }
            // Marking the transaction successful before ending it is what makes endTransaction
            // commit instead of rolling back.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException sqliteException) {
            sqliteException.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * True when the job has any step row at all, the isInventoryCompleted marker included.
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
     * Reads the marker row of step isInventoryCompleted. True only when its status is exactly
     * "ok"; the match is case-sensitive, and a missing marker or a status blanked by
     * crudInventoryStep case 2 gives false.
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
        sqliteDB = db.getReadableDatabase();
        List<SpecialistInventory> specialistInventoryList = new ArrayList<>();
        Cursor cursor = null;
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
                        // Login and shipment come from the arguments, not the row; both equal the
                        // row values because the where clause matched on them.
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

}
