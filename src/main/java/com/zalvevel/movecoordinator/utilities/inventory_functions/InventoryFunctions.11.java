package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.zalvevel.movecoordinator.inventory.completePdf.InvItem;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each query method opens sqliteDB from db and closes it in its finally block. Between calls the
 * field holds a closed handle.
 */
public class InventoryFunctions {
    private String TAG = "InventoryFunctions";


    private Context context;

    private MoveDBHelper db;
    private SQLiteDatabase sqliteDB;

    /**
     * Uploads every stored picture for this login and job, one request per row. Returns "ok" if at
     * least one upload got a non-null response, and "" when there are no rows, every upload fails,
     * or an SQLiteException is thrown.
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
                            Bitmap bmp = BitmapFactory.decodeStream(context.openFileInput(stringPictureName));
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The image is decoded and then re-encoded as JPEG at quality 100,
                            // whatever format the file was saved in.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            // Base64.DEFAULT puts line breaks into the output, so the server
                            // receives wrapped text.
                            String imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                            // counter is the row's position in the cursor, not a count of uploads.
                            // With three rows where the second file is missing, the indices sent
                            // are 0 and 2.
                            JSONObject JSONResponseRest = RestFulClient.jobsFileInventoryPictureUpdate(context, edcid, counter, imageBase64);

                            if (JSONResponseRest != null) {
                                try {
                                    // This is set before "data" is read, so a response without
                                    // "data" still leaves the result as "ok".
                                    msgResult = "ok";
                                    JSONResponseRest.getString("data");
                                    Log.d(TAG, "Result ws itemsPictureInventory: " + JSONResponseRest.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (FileNotFoundException e) {
                            // A missing file skips only this row. The loop goes on and counter
                            // still advances below.
                            e.printStackTrace();
                        }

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
     * Returns 1 if at least one InitialSignature row exists for the login, otherwise 0. It also
     * returns 0 when the query throws.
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
     * 0 inserts a new row with signature "YES". 1 changes only nameSignature on existing rows for
     * the login. Any other value commits an empty transaction.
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
            if (sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
        }

    }

    /**
     * Moves the fixed file sg_gogistixView.png in the app files directory to sg_<edcid>.png.
     * Returns false when the source is missing or the rename fails.
     */
    public boolean renameSignatureFile(String edcid) {
        boolean isRenamed = false;

        String sourceFile = "sg_" + edcid + ".png";
        File dir, from, to;
        final String name = "sg_gogistixView.png";

        dir = new File(context.getFilesDir().toString());
        String to_path = dir.toString() + File.separator + sourceFile;
        String from_path = dir.toString() + File.separator + name;

        from = new File(from_path);
        to = new File(to_path);

        if (from.exists()) {
            isRenamed = from.renameTo(to);
        }
        // This runs whether or not the rename succeeded. After a successful rename there is
        // nothing left to delete. After a failed one the source file is removed and no copy
        // remains.
        from.delete();

        return isRenamed;
    }

    /**
     * Reads only the first matching ISO row. sp equal to "yes" in any case gives "S-PRO", any
     * other value gives "M-PRO", and no match gives "".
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
     * Same rule as getProgearItemISO, but it reads InventoryItem instead of InventoryItemIso.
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
     * Returns isISO from the first Jobs row for the job, or 0 when there is none.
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
     * True when the job has at least one picture row with sent=0 for this login.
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
     * One entry per distinct roomId. Without ORDER BY, SQLite gives no order guarantee.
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
     * Builds the report rows for a job, inserting a room header row before an item whenever roomId
     * differs from the previous row's.
     */
    public List<InvItem> getInventoryItemCompletedISOtoReport(String edcid){
        Cursor cursor = null;
        List<InvItem> items = new ArrayList<>();
        String lastRoomId = "";

        sqliteDB = db.getReadableDatabase();

        // The INNER JOINs drop items whose color has no match in Colors or whose room has no match
        // in ISORooms. GROUP BY on the two names collapses items sharing both names into one row,
        // with SQLite taking the other columns from one of them. The CASE expressions turn a
        // missing carton or item name into ''.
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

                        // The "" start value makes the first row always get a header. If roomId is
                        // itself "", lastRoomId stays "" and every row gets its own header.
                        if(lastRoomId.equals("")){
                            // Header row: no id, roomName as its name, and only the tenth flag set
                            // to true.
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

                        // Only the exact lowercase "carton" takes the carton name. Any other
                        // value, including null, takes the item name. A null typeItemSelected
                        // would throw here.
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
     * Only roomId is read, one entry per matching item, so duplicates stay. The selected name
     * columns are not used.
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

}
