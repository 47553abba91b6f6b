package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import com.zalvevel.movecoordinator.utilities.EncryptionOperations;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local SQLite access for jobs, surveys and inventory. Most methods are scoped by a login id plus
 * a job id, and each "Copy" table mirrors a source table for one such pair.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    private Context _context;

    public Cursor getItemsPerRoom(String edcidLogin, String jobId) {

        SQLiteDatabase db = this.getReadableDatabase();
        // UNION (not UNION ALL) drops rows that are identical across all four columns, so the same
        // item stored twice with the same values comes back only once. Only DetailsItemPack keeps
        // its stored typePackage; the other two tables label their rows with the literals 'item'
        // and 'bulky'.
        String GET_ROOM_DATA = "SELECT " +
                "itemId , " +
                "roomId , " +
                "editEachItem , " +
                "typePackage " +
                "FROM DetailsItemPack  WHERE edcidLogin= ? AND edcid=? " +
                "UNION SELECT " +
                "itemId , " +
                "roomId , " +
                "editEachItem , " +
                "'item' AS typePackage " +
                "FROM DetailsItem  WHERE edcidLogin= ? AND edcid=? " +
                "UNION SELECT " +
                "itemId , " +
                "roomId , " +
                "editEachItem , " +
                "'bulky' AS typePackage " +
                "FROM DetailsItemBulky  WHERE edcidLogin= ? AND edcid=? ";
        // There are six placeholders, one login/job pair per SELECT, so the pair is repeated three
        // times in the same order as the query.
        String[] args = new String[]{edcidLogin, jobId, edcidLogin, jobId, edcidLogin, jobId};

        Cursor c = db.rawQuery(GET_ROOM_DATA, args);
        Cursor result;
        result = null;

        // An empty result is reported as null
        if (c != null && c.getCount() > 0) {
            // The caller owns the returned cursor and must close it. A null return means no rows
            // in any of the three tables.
            result = c;
        }

        return result;
    }

    public void sendSurveyItemsPictures(String edcidLogin, String jobId, String numofItems, String numofInventoryItems) {

        new EncryptionOperations();

        SQLiteDatabase db = this.getReadableDatabase();

        String[] Args = new String[]{edcidLogin, jobId};
        // Each row gives one picture for the login/job pair. Its name column selects the file and
        // its correlative column identifies it to the service.
        Cursor itemsPictureInventory = db.query("PictureItem", null, "edcidLogin=? AND edcid=?", Args, null, null, null);


        if (itemsPictureInventory != null && itemsPictureInventory.getCount() > 0) {

            Log.d("MoveDBHelper", "itemsPictureInventory: " + itemsPictureInventory.getCount());
            while (itemsPictureInventory.moveToNext()) {

                String pictureName = itemsPictureInventory.getString(itemsPictureInventory.getColumnIndex("pictureName"));
                String correlative = itemsPictureInventory.getString(itemsPictureInventory.getColumnIndex("correlative"));

                Log.d("MoveDBHelper", "Result ws itemsPictureSurvey filename: " + pictureName);

                try {
                    // The file name stored in the row is opened from the app's private file
                    // storage through _context, which must be set before any send method runs. A
                    // missing file only skips this row and the loop continues with the next
                    // picture.
                    Bitmap decodedBitmap = BitmapFactory.decodeStream(_context.openFileInput(pictureName));
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    // The stored image is decoded and re-encoded as JPEG at quality 100, so the
                    // uploaded bytes are not the file's original bytes and may be larger than it.
                    decodedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    byte[] mybyte = outStream.toByteArray();
                    // Base64.DEFAULT inserts line breaks into the output, so the receiving service
                    // must accept wrapped Base64.
                    String base64Picture = Base64.encodeToString(mybyte, Base64.DEFAULT);

                    // Every picture is sent in its own call, and the two count arguments are
                    // passed through unchanged for each one.
                    JSONObject itemsPictureSurvey = RestFulClient.jobsFileSurveyItemPictureUpdate(_context, jobId, correlative, base64Picture, numofItems, numofInventoryItems);

                    if (itemsPictureSurvey != null) {
                        try {
                            // The value is discarded. The call only checks that "data" is present,
                            // because a missing key throws JSONException and skips the success
                            // log.
                            itemsPictureSurvey.getString("data");
                            Log.d("MoveDBHelper", "Result ws itemsPictureSurvey: " + itemsPictureSurvey.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Log.d("MoveDBHelper", "Result ws itemsPictureSurvey error: " + e.getMessage());
                }
            }
        }
    }

    public void sendSurveyPackItemsPictures(String edcidLogin, String jobId, String numofItems, String numofInventoryItems) {

        new EncryptionOperations();

        SQLiteDatabase db = this.getReadableDatabase();

        String[] Args = new String[]{edcidLogin, jobId};
        // Same upload flow as sendSurveyItemsPictures, but the rows come from PictureItemPack and
        // go to the same service call.
        Cursor itemsPictureInventory = db.query("PictureItemPack", null, "edcidLogin=? AND edcid=?", Args, null, null, null);


        if (itemsPictureInventory != null && itemsPictureInventory.getCount() > 0) {

            Log.d("MoveDBHelper", "itemsPictureInventory: " + itemsPictureInventory.getCount());
            while (itemsPictureInventory.moveToNext()) {

                String pictureName = itemsPictureInventory.getString(itemsPictureInventory.getColumnIndex("pictureName"));
                String correlative = itemsPictureInventory.getString(itemsPictureInventory.getColumnIndex("correlative"));

                Log.d("MoveDBHelper", "Result ws itemsPictureSurvey filename: " + pictureName);

                try {
                    Bitmap decodedBitmap = BitmapFactory.decodeStream(_context.openFileInput(pictureName));
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    decodedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    byte[] mybyte = outStream.toByteArray();
                    String base64Picture = Base64.encodeToString(mybyte, Base64.DEFAULT);

                    JSONObject itemsPictureSurvey = RestFulClient.jobsFileSurveyItemPictureUpdate(_context, jobId, correlative, base64Picture, numofItems, numofInventoryItems);

                    if (itemsPictureSurvey != null) {
                        try {
                            itemsPictureSurvey.getString("data");
                            Log.d("MoveDBHelper", "Result ws itemsPictureSurvey: " + itemsPictureSurvey.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Log.d("MoveDBHelper", "Result ws itemsPictureSurvey error: " + e.getMessage());
                }
            }
        }
    }

    public void sendSurveyBulkyItemsPictures(String edcidLogin, String jobId, String numofItems, String numofInventoryItems) {

        new EncryptionOperations();

        SQLiteDatabase db = this.getReadableDatabase();

        String[] Args = new String[]{edcidLogin, jobId};
        // Same upload flow as sendSurveyItemsPictures, but the rows come from PictureItemBulky and
        // go to the same service call.
        Cursor itemsPictureInventory = db.query("PictureItemBulky", null, "edcidLogin=? AND edcid=?", Args, null, null, null);


        if (itemsPictureInventory != null && itemsPictureInventory.getCount() > 0) {

            Log.d("MoveDBHelper", "itemsPictureInventory: " + itemsPictureInventory.getCount());
            while (itemsPictureInventory.moveToNext()) {

                String pictureName = itemsPictureInventory.getString(itemsPictureInventory.getColumnIndex("pictureName"));
                String correlative = itemsPictureInventory.getString(itemsPictureInventory.getColumnIndex("correlative"));

                Log.d("MoveDBHelper", "Result ws itemsPictureSurvey filename: " + pictureName);

                try {
                    Bitmap decodedBitmap = BitmapFactory.decodeStream(_context.openFileInput(pictureName));
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    decodedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    byte[] mybyte = outStream.toByteArray();
                    String base64Picture = Base64.encodeToString(mybyte, Base64.DEFAULT);

                    JSONObject itemsPictureSurvey = RestFulClient.jobsFileSurveyItemPictureUpdate(_context, jobId, correlative, base64Picture, numofItems, numofInventoryItems);

                    if (itemsPictureSurvey != null) {
                        try {
                            itemsPictureSurvey.getString("data");
                            Log.d("MoveDBHelper", "Result ws itemsPictureSurvey: " + itemsPictureSurvey.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Log.d("MoveDBHelper", "Result ws itemsPictureSurvey error: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Matches on EDCID alone, so every Jobs row with this id is updated regardless of login.
     * downloadInformation is always set to 1 here.
     */
    public void updateFinish(String edcid, String status, String edit) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues sc = new ContentValues();
        String where = "EDCID=?";
        String[] argWhere = new String[]{edcid};
        sc.put("status", status);
        sc.put("edit", edit);
        sc.put("downloadInformation", 1);
        db.beginTransaction();
        db.update("Jobs", sc, where, argWhere);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Stores the signature on the job and always sets edit to "NO", whatever its earlier value.
     */
    public void saveSignature(String edcid, String savedSignature) {
        String UPDATE_JOB = "EDCID=?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        String[] jobId = new String[]{edcid};
        ContentValues jobTmp = new ContentValues();
        jobTmp.put("hasSignature", "YES");
        jobTmp.put("signature", savedSignature);
        jobTmp.put("edit", "NO");
        db.update("Jobs", jobTmp, UPDATE_JOB, jobId);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Removes only this login/job pair's rows from the copy table. If no rows match, nothing is
     * deleted.
     */
    public void deleteAccessInfoCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("AccessInfoCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deleteOthersCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("OthersCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deleteNotesCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("NotesCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deleteAdditionalCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("AdditionalCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deleteDensityCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("DensityCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deletePackCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("PackCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deleteItemCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("ItemCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deleteBulkyCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("BulkyCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deleteRoomInformationCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("RoomInformationCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deleteDetailsItemPackCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("DetailsItemPackCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * The table is PictureItemPackCopy; the method name spells it differently.
     */
    public void deletePituresItemPackCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("PictureItemPackCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deleteDetailsItemCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("DetailsItemCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * The table is PictureItemCopy; the method name spells it differently.
     */
    public void deletePituresItemCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("PictureItemCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deleteDetailsItemBulkyCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("DetailsItemBulkyCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * The table is PictureItemBulkyCopy; the method name spells it differently.
     */
    public void deletePituresItemBulkyCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "edcidLogin=? AND edcid=?";
        db.beginTransaction();
        db.delete("PictureItemBulkyCopy", where, new String[]{edcidLogin, edcid});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public int getCountItemsPerType(String edcidLogin, String edcid, String roomId, String itemId, String itemType) {
        String QUERY_ITEMS_AND_CARTONS = "";
        String table = "";
        String[] args = new String[]{edcidLogin, edcid, roomId, itemId};
        Cursor total;
        int result = 0;

        // itemType must be one of the four cases. "carton" and "cartonPBO" read the same table and
        // differ only by the typePackage filter ('CP' versus 'PBO'). Any other value leaves the
        // table name and where clause empty.
        switch (itemType) {
            case "carton":
                QUERY_ITEMS_AND_CARTONS = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage='CP'";
                table = "DetailsItemPack";
                break;
            case "item":
                QUERY_ITEMS_AND_CARTONS = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";
                table = "DetailsItem";
                break;
            case "bulky":
                QUERY_ITEMS_AND_CARTONS = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";
                table = "DetailsItemBulky";
                break;
            case "cartonPBO":
                QUERY_ITEMS_AND_CARTONS = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage='PBO'";
                table = "DetailsItemPack";
                break;
        }
        total = getReadableDatabase().query(table, null, QUERY_ITEMS_AND_CARTONS, args, null, null, null);

        try {
            if (total != null) {
                if (total.getCount() > 0) {
                    // A count of zero, or a null cursor, leaves the result at 0, so 0 means "no
                    // matching rows" and not an error.
                    result = total.getCount();
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (total != null) {
                total.close();
            }
        }

        return result;
    }

    /**
     * Updates every Estimates row for the login/job pair and always marks it booked, whatever
     * sentEstimate holds.
     */
    public void updateAllSentEstimate(String edcidLogin, String edcid, String sentEstimate) {
        String UPDATE_GPS = "edcidLogin=? AND edcid=?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        String[] jobId = new String[]{edcidLogin, edcid};
        ContentValues estimateTmp = new ContentValues();
        estimateTmp.put("sentEstimate", sentEstimate);
        estimateTmp.put("isBooked", "YES");
        db.update("Estimates", estimateTmp, UPDATE_GPS, jobId);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void insertFromAccessInfo(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String INSERT_DATA = "";
        String WHERE_CLAUSE = "edcidLogin=? AND edcid=?";
        String[] VALUES = new String[]{edcidLogin, edcid};

        // SELECT * copies by column position, so AccessInfoCopy must have the same column count
        // and order as AccessInfo. Running this twice for the same job inserts the rows again
        // unless the copy table has a unique constraint.
        INSERT_DATA = "INSERT INTO AccessInfoCopy SELECT * FROM AccessInfo" + " WHERE " + WHERE_CLAUSE;

        try {
            db.beginTransaction();
            db.execSQL(INSERT_DATA, VALUES);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromOthers(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String INSERT_DATA = "";
        String WHERE_CLAUSE = "edcidLogin=? AND edcid=?";
        String[] VALUES = new String[]{edcidLogin, edcid};

        INSERT_DATA = "INSERT INTO OthersCopy SELECT * FROM Others" + " WHERE " + WHERE_CLAUSE;

        try {
            db.beginTransaction();
            db.execSQL(INSERT_DATA, VALUES);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    public void insertFromNotes(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String INSERT_DATA = "";
        String WHERE_CLAUSE = "edcidLogin=? AND edcid=?";
        String[] VALUES = new String[]{edcidLogin, edcid};

        // The source table is SurveyNotes, not a table called Notes. Column count and order must
        // match NotesCopy.
        INSERT_DATA = "INSERT INTO NotesCopy SELECT * FROM SurveyNotes" + " WHERE " + WHERE_CLAUSE;

        try {
            db.beginTransaction();
            db.execSQL(INSERT_DATA, VALUES);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    public void insertFromAdditional(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String INSERT_DATA = "";
        String WHERE_CLAUSE = "edcidLogin=? AND edcid=?";
        String[] VALUES = new String[]{edcidLogin, edcid};

        INSERT_DATA = "INSERT INTO AdditionalCopy SELECT * FROM Additional" + " WHERE " + WHERE_CLAUSE;

        try {
            db.beginTransaction();
            db.execSQL(INSERT_DATA, VALUES);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    public void insertFromDensity(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String INSERT_DATA = "";
        String WHERE_CLAUSE = "edcidLogin=? AND edcid=?";
        String[] VALUES = new String[]{edcidLogin, edcid};

        INSERT_DATA = "INSERT INTO DensityCopy SELECT * FROM Density" + " WHERE " + WHERE_CLAUSE;

        try {
            db.beginTransaction();
            db.execSQL(INSERT_DATA, VALUES);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    public void insertFromPack(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String INSERT_DATA = "";
        String WHERE_CLAUSE = "edcidLogin=? AND edcid=?";
        String[] VALUES = new String[]{edcidLogin, edcid};

        INSERT_DATA = "INSERT INTO PackCopy SELECT * FROM Pack" + " WHERE " + WHERE_CLAUSE;

        try {
            db.beginTransaction();
            db.execSQL(INSERT_DATA, VALUES);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    public void insertFromItem(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String INSERT_DATA = "";
        String WHERE_CLAUSE = "edcidLogin=? AND edcid=?";
        String[] VALUES = new String[]{edcidLogin, edcid};

        // Item and ItemCopy must have the same columns in the same order, because SELECT * copies
        // by position.
        INSERT_DATA = "INSERT INTO ItemCopy SELECT * FROM Item" + " WHERE " + WHERE_CLAUSE;

        try {
            db.beginTransaction();
            db.execSQL(INSERT_DATA, VALUES);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    public void insertFromBulky(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String INSERT_DATA = "";
        String WHERE_CLAUSE = "edcidLogin=? AND edcid=?";
        String[] VALUES = new String[]{edcidLogin, edcid};

        // Bulky and BulkyCopy must have the same columns in the same order, because SELECT *
        // copies by position.
        INSERT_DATA = "INSERT INTO BulkyCopy SELECT * FROM Bulky" + " WHERE " + WHERE_CLAUSE;

        try {
            db.beginTransaction();
            db.execSQL(INSERT_DATA, VALUES);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    public void insertFromRoomInformation(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String INSERT_DATA = "";
        String WHERE_CLAUSE = "edcidLogin=? AND edcid=?";
        String[] VALUES = new String[]{edcidLogin, edcid};

        INSERT_DATA = "INSERT INTO RoomInformationCopy SELECT * FROM RoomInformation" + " WHERE " + WHERE_CLAUSE;

        try {
            db.beginTransaction();
            db.execSQL(INSERT_DATA, VALUES);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    public void insertFromDetailsItemPack(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String INSERT_DATA = "";
        String WHERE_CLAUSE = "edcidLogin=? AND edcid=?";
        String[] VALUES = new String[]{edcidLogin, edcid};

        // DetailsItemPack and DetailsItemPackCopy must have matching column layouts. The copy
        // keeps the stored typePackage values.
        INSERT_DATA = "INSERT INTO DetailsItemPackCopy SELECT * FROM DetailsItemPack" + " WHERE " + WHERE_CLAUSE;

        try {
            db.beginTransaction();
            db.execSQL(INSERT_DATA, VALUES);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    public void insertFromPictureItemPack(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getWritableDatabase();

        String INSERT_DATA = "";
        String WHERE_CLAUSE = "edcidLogin=? AND edcid=?";
        String[] VALUES = new String[]{edcidLogin, edcid};

        // PictureItemPack and PictureItemPackCopy must have matching column layouts. Only the
        // picture rows are copied, not the image files they name.
        INSERT_DATA = "INSERT INTO PictureItemPackCopy SELECT * FROM PictureItemPack" + " WHERE " + WHERE_CLAUSE;

        try {
            db.beginTransaction();
            db.execSQL(INSERT_DATA, VALUES);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

}
