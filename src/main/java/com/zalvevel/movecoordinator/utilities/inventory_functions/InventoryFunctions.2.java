package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Database queries and updates for inventory specialists, items and job pictures.
 */
public class InventoryFunctions {
    /**
     * Each method reassigns this field to a fresh handle and closes it before returning, so no
     * handle outlives a single call.
     */
    private SQLiteDatabase sqliteDB;
    private MoveDBHelper db;
    
    // job id of the login's own specialist row for the given shipment
    public String getJobIDFromSpecialist(String edcid_login, String specialistId ) {
        // Stays empty when no row matches or the query throws, so callers get "" rather than null.
        String job_Id = "";
        sqliteDB = db.getReadableDatabase();

        Cursor items = sqliteDB.query("InventorySpecialist",
                null,
                "edcidLogin=? AND edcid=? AND shipment_edcid=?",
                new String[]{ edcid_login, edcid_login, specialistId },
                null,
                null,
                null);

        try {
            // Only the first matching row is read; any further rows for the same login and
            // shipment are ignored.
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
     * Marks the item and its job pictures as sent; both tables are keyed by the same login and
     * edcid.
     */
    public void updateSentInventoryItem(String edcid_login, String edcid ) {
        sqliteDB = db.getWritableDatabase();

        String[] whereArgsAdjustment = new String[] { edcid_login, edcid };
        String[] whereArgsPicture = new String[] { edcid_login, edcid };

        ContentValues cv = new ContentValues();
        ContentValues cv1 = new ContentValues();
        try {
            // One transaction, so the item and picture rows are either both flagged sent or
            // neither is.
            sqliteDB.beginTransaction();

            cv.put("sent", 1);
            // Zero matching rows is not an error; the update simply changes nothing.
            sqliteDB.update("InventoryItem", cv, "edcidLogin=? AND edcid=?", whereArgsAdjustment);

            cv1.put("sent", 1);
            sqliteDB.update("InventoryJobPicture", cv1, "edcidLogin=? AND edcid=?", whereArgsPicture);


            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException sqle) {
            sqle.printStackTrace();

        } finally {
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
    }

    //iso
    public void updateSentInventoryItemISO(String edcid_login, String edcid ) {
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
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
    }

    /**
     * Lists the other specialists' jobs for this login with the given downloaded state, skipping
     * deleted rows and the login's own row.
     */
    public List<Specialist> getAllJobIdToDownload(String edcid_login, int downloaded) {
        List<Specialist> jobIdEntry = new ArrayList<Specialist>();
        sqliteDB = db.getReadableDatabase();

        // The downloaded flag is bound as text, e.g. 0 becomes "0", because query arguments are
        // strings.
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
            // An empty result or a SQLiteException both yield an empty list, never null.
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
     * Like getAllJobIdToDownload, but filtered by shipment instead of downloaded state.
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
        sqliteDB = db.getWritableDatabase();

        String[] whereArgsSpecialist = new String[] { edcid_login, specialist.getEdcid() };

        ContentValues cv = new ContentValues();

        try {
            sqliteDB.beginTransaction();

            // The edit branch leaves edcidLogin, edcid, specialistId, job_Id and Timestamp
            // unchanged; those are set only on insert.
            if (edit) {
                cv.put("ModifiedOn", specialist.getModifiedOn());
                cv.put("AreaID", specialist.getAreaId());
                cv.put("ItemID", specialist.getItemId());
                cv.put("PackingTypeID", specialist.getPackingType());
                // Booleans are stored as 1 or 0 integers in every flag column.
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
                // deleted is reset to 0 on both paths, so editing a row that was marked deleted
                // brings it back.
                cv.put("deleted", 0);

                sqliteDB.update("InventoryItemBySpecialist", cv, "edcidLogin=? AND edcid=?",
                        whereArgsSpecialist);

            } else {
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

                sqliteDB.insert("InventoryItemBySpecialist", null, cv);
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException sqle) {
            sqle.printStackTrace();

        } finally {
            sqliteDB.close();
        }
    }

    /**
     * Despite the parameter name, specialistId is matched against the edcid column, the same key
     * the edit path of crudInventorySpecialist uses.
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
            // Any matching row counts; more than one still yields true.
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
     * After this, the row is no longer returned by getAllJobIdToDownload called with downloaded 0.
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
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();

        }
    }

    /**
     * The job id argument is matched against InventoryItem.edcid, not a job_Id column.
     */
    public List<String> getRoomsBySpecialist(String edcid_login, String specialistId, String job_Id) {
        Log.d(TAG, "edcid_login: " + edcid_login);
        Log.d(TAG, "specialistId: " + specialistId);
        Log.d(TAG, "jobId: " + job_Id);
        sqliteDB = db.getReadableDatabase();

        List<String> list = new ArrayList<String>();

        // DISTINCT returns each room name once even when several items share a room.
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
     * Used as the log tag by getRoomsBySpecialist.
     */
    private String TAG = "InventoryFunctions";
}
