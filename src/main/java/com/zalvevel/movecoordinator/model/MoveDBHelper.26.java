package com.zalvevel.movecoordinator.model;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;
import com.zalvevel.movecoordinator.utilities.EncryptionOperations;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report queries over the local move database. Each query is limited by edcidLogin, and most also
 * by edcid. Most Cursor methods return null instead of an empty cursor, and a returned cursor
 * stays open for the caller to close.
 */
public class MoveDBHelper extends SQLiteOpenHelper {
    int i;
    private Context _context;

    /**
     * Deletes every Item row for this login, job and itemId inside one transaction.
     */
    public void deletedForReport(String edcidLogin, String edcid, String itemId) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();

        //Crea el where
        String where = "edcidLogin=? AND edcid=? AND itemId=?";

        //Borra
        db.delete("Item", where,
                new String[]{edcidLogin, edcid, itemId});

        // Marking the transaction successful before endTransaction is what commits the delete.
        // Without it, endTransaction rolls the delete back.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    //REPORTE DETALLADO
    //Retorna los DetailsItem de un item
    public Cursor getItemPerReport(String edcidLogin, String edcid, String itemId) {
        String TABLE_NAME = "DetailsItem";
        // Returns null when the item has no DetailsItem rows, otherwise an open cursor.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, "edcidLogin=? AND edcid=? AND itemId=?", new String[]{edcidLogin, edcid, itemId}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    public Cursor getPackDetailsForReport(String edcidLogin, String edcid) {
        String TABLE_NAME = "DetailsItemPack";

        // Gives each itemId once, sorted ignoring ASCII case. Returns null for a job with no
        // packs.
        Cursor cursor = getReadableDatabase().query(true,
                TABLE_NAME,
                new String[]{"itemId"},
                "edcidLogin=? AND edcid=?",
                new String[]{edcidLogin, edcid},
                null,
                null,
                "itemId" + " COLLATE NOCASE ASC ",
                null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    public String getNamePerCarton(String edcidLogin, String CartonID) {
        String TABLE_NAME = "CatalogCartons";
        String result = "";
        Cursor cursor = this.getReadableDatabase().query(TABLE_NAME, null, "edcidLogin=? AND ID=?", new String[]{edcidLogin, CartonID}, null, null, null);
        try {
            if (cursor != null) {
                // Takes the name from the first matching carton only. Returns an empty string when
                // the ID is unknown or SQLite throws.
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    result = cursor.getString(cursor.getColumnIndex("name"));
                }
            }
        } catch (SQLiteException sqlex) {
            sqlex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public String getNamePerCartonISO(String edcidLogin, String code) {
        String TABLE_NAME = "ISOCartons";
        String result = "";
        Cursor cursor = this.getReadableDatabase().query(TABLE_NAME, null, "edcidLogin=? AND code=?", new String[]{edcidLogin, code}, null, null, null);
        try {
            if (cursor != null) {
                // Takes the display_name from the first matching ISO carton only. Returns an empty
                // string when the code is unknown.
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    result = cursor.getString(cursor.getColumnIndex("display_name"));
                }
            }
        } catch (SQLiteException sqlex) {
            sqlex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    //DETALLADO
    public Cursor getItemDetailsPack(String edcidLogin, String edcid, String itemId) {
        String TABLE_NAME = "DetailsItemPack";
        // noGo is compared with the text 'false', so rows holding any other value are left out.
        // Returns null when no rows match.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, "edcidLogin=? AND edcid=? AND itemId=? AND noGo='false'", new String[]{edcidLogin, edcid, itemId}, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    //HOJA DE DIMENSIONES
    //cargan los rooms que tienen algun item, pack, bulky
    public Cursor getRoomsForCubeReport(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        // UNION drops repeated roomIds, so a room with packs, items and bulky rows shows up once.
        // Item rows count only when visible is the text 'true' or 'false' and count is above 0.
        String query = "SELECT roomId " +
                "FROM Pack " +
                "WHERE edcidLogin=? AND edcid=?" +
                " UNION " +
                "SELECT roomId " +
                "FROM Item " +
                "WHERE edcidLogin=? AND edcid=? "
                + "AND ((visible='true' AND count > 0 ) OR (visible='false' AND count > 0 ))"
                + " UNION " +
                "SELECT roomId " +
                "FROM Bulky " +
                "WHERE edcidLogin=? AND edcid=?";

        // The login and job pair is repeated once per SELECT, matching the six placeholders in
        // order.
        Cursor cursor = db.rawQuery(query, new String[]{edcidLogin, edcid, edcidLogin, edcid, edcidLogin, edcid});

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    public String getRoomName(String edcidLogin, String CartonID) {
        String[] result = new String[1];
        result[0] = "name";
        String TABLE_NAME = "CatalogAreas";
        String nombre = "";
        Cursor cursor = this.getReadableDatabase().query(TABLE_NAME, null, "edcidLogin=? AND ID=?", new String[]{edcidLogin, CartonID}, null, null, null);
        try {
            if (cursor != null) {
                // Takes the first matching area name. Returns an empty string when there is no
                // match.
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    nombre = cursor.getString(cursor.getColumnIndex("name"));
                }
            }
        } catch (SQLiteException sqlex) {
            sqlex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return nombre;
    }

    public String getRoomNameISO(String edcidLogin, String code) {
        String[] result = new String[1];
        result[0] = "display_name";
        String TABLE_NAME = "ISORooms";
        String nombre = "";
        Cursor cursor = this.getReadableDatabase().query(TABLE_NAME, null, "edcidLogin=? AND code=?", new String[]{edcidLogin, code}, null, null, null);
        try {
            if (cursor != null) {
                // Takes the first matching ISO room display_name. Returns an empty string when
                // there is no match.
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    nombre = cursor.getString(cursor.getColumnIndex("display_name"));
                }
            }
        } catch (SQLiteException sqlex) {
            sqlex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return nombre;
    }

    //Retorna los items y sus DetailsItemPack de un room
    public Cursor getItemsDetailsPack(String edcidLogin, String edcid, String roomID) {

        SQLiteDatabase db = this.getReadableDatabase();
        // The inner join leaves out pack rows whose itemId has no CatalogCartons entry. DISTINCT
        // folds identical detail rows, and results are sorted by carton name, ignoring case.
        String query = "SELECT DISTINCT " +
                "d." + "itemId" + " , " +
                "d." + "typePackage" + " , " +
                "d." + "cubicFeet" + " , " +
                "d." + "weightDefault" + " , " +
                "d." + "editEachItem" +
                " FROM " + "DetailsItemPack" +
                " d INNER JOIN " + "CatalogCartons" +
                " c ON d." + "itemId" +
                " = c." + "ID" +
                " WHERE d." + "edcidLogin" + "=?" +
                " AND d." + "edcid" + "=?" +
                " AND d." + "roomId" + "=?" +
                " ORDER BY c." + "name" + " COLLATE NOCASE ASC";

        Cursor cursor = db.rawQuery(query, new String[]{edcidLogin, edcid, roomID});

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    public Cursor getCountItemsDetailsPack(String edcidLogin, String edcid, String roomID, String itemId, double cubicFeet, String typePackage, String noGo) {
        // cubicFeet is bound as the text that String.valueOf gives, so 2.5 binds "2.5" and 4 binds
        // "4.0". The distinct query returns null when nothing matches on all seven fields.
        String[] whereArgs = {edcidLogin, edcid, roomID, itemId, String.valueOf(cubicFeet), typePackage, noGo};
        Cursor cursor = getReadableDatabase().query(true, "DetailsItemPack",
                null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND cubicFeet=? AND typePackage=? AND noGo=?",
                whereArgs,
                null,
                null,
                null,
                null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    //Item//
    //Retorna los items y sus DetailsItem de un room
    public Cursor getItemsDetailsItem(String edcidLogin, String edcid, String roomID) {

        SQLiteDatabase db = this.getReadableDatabase();
        // Rows need a matching Item row and a CatalogItem row, or they drop out. The Item join is
        // on itemId alone, and DISTINCT folds the repeated rows this gives. Results are sorted by
        // catalog name, ignoring case.
        String query = "SELECT DISTINCT " +
                "d." + "itemId" + " , " +
                "d." + "cubicFeet" + " , " +
                "d." + "weightDefault" + " , " +
                "d." + "editEachItem" +
                " FROM " + "DetailsItem" +
                " d INNER JOIN " + "Item" +
                " c ON d." + "itemId" +
                " = c." + "itemId" +
                " INNER JOIN " + "CatalogItem" +
                " ci ON c." + "itemId" +
                " = ci." + "ID" +
                " WHERE d." + "edcidLogin" + "=?" +
                " AND d." + "edcid" + "=?" +
                " AND d." + "roomId" + "=?" +
                " ORDER BY ci." + "name" + " COLLATE NOCASE ASC";
        Cursor cursor = db.rawQuery(query, new String[]{edcidLogin, edcid, roomID});

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    public Cursor getCountItemsDetailsItem(String edcidLogin, String edcid, String roomID, String itemId, double cubicFeet, String noGo) {

        String[] whereArgs = {edcidLogin, edcid, roomID, itemId, String.valueOf(cubicFeet), noGo};

        Cursor cursor = getReadableDatabase().query(true, "DetailsItem",
                null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND cubicFeet=? AND noGo=?",
                whereArgs,
                null,
                null,
                null,
                null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    //METODOS DE BULKY//
    //BULKY//
    //Retorna los items y sus DetailsItemBulky de un room
    public Cursor getItemsDetailsBulky(String edcidLogin, String edcid, String roomID) {

        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT DISTINCT " +
                "d." + "itemId" + " , " +
                "d." + "cubicFeet" + " , " +
                "d." + "weightDefault" + " , " +
                "d." + "editEachItem" +
                " FROM " + "DetailsItemBulky" +
                " d INNER JOIN " + "CatalogItem" +
                " c ON d." + "itemId" +
                " = c." + "ID" +
                " WHERE d." + "edcidLogin" + "=?" +
                " AND d." + "edcid" + "=?" +
                " AND d." + "roomId" + "=?" +
                " ORDER BY c." + "name" + " COLLATE NOCASE ASC";
        Cursor cursor = db.rawQuery(query, new String[]{edcidLogin, edcid, roomID});

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    public Cursor getCountItemsDetailsBulky(String edcidLogin, String edcid, String roomID, String itemId, double cubicFeet, String noGo) {
        String[] whereArgs = {edcidLogin, edcid, roomID, itemId, String.valueOf(cubicFeet), noGo};
        Cursor cursor = getReadableDatabase().query(true, "DetailsItemBulky",
                null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND cubicFeet=? AND noGo=?",
                whereArgs,
                null,
                null,
                null,
                null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    //CATALOG BRANCHES//
    public Cursor getBranches(String edcidLogin, String edcid) {
        String TABLE_NAME = "CatalogBranches";
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, "edcidLogin=? AND EDCID=?", new String[]{edcidLogin, edcid}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    //Item Details Item//
    public int getCountItemPerRoomItem(String edcidLogin, String edcid, String RoomID, String itemId) {
        int result = 0;
        String[] resultColumns = new String[1];
        resultColumns[0] = "count";

        String[] whereArgs = {edcidLogin, edcid, RoomID, itemId, "true"};
        Cursor cursor = getReadableDatabase().query("Item", resultColumns,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND visible=?",
                whereArgs,
                null,
                null,
                null,
                null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToNext()) {
                Log.d("MoveDBHelper", "Count: " + cursor.getInt(cursor.getColumnIndex("count")));
                int count = cursor.getInt(cursor.getColumnIndex("count"));
                cursor.close();
                return count;
            }
        } else {
            Log.d("MoveDBHelper", "NO count");
            whereArgs = new String[]{edcidLogin, edcid, RoomID, itemId, "false"};
            cursor = getReadableDatabase().query("Item", resultColumns,
                    "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND visible=?",
                    whereArgs,
                    null,
                    null,
                    null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    Log.d("MoveDBHelper", "Count: " + cursor.getInt(cursor.getColumnIndex("count")));
                    int count = cursor.getInt(cursor.getColumnIndex("count"));
                    cursor.close();
                    return count;
                }
            }
        }
        return result;
    }

    //CountItemDetailsBulky//
    public int getCountItemPerRoomBulky(String edcidLogin, String edcid, String RoomID, String itemId) {
        String[] result = new String[1];
        result[0] = "count";
        // Returns count from the first Bulky row that matches, or 0 when there is none.
        Cursor cursor = getReadableDatabase().query("Bulky", result,
                        "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?",
                        new String[]{edcidLogin, edcid, RoomID, itemId},
                        null,
                        null,
                        null,
                        null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToNext()) {
                return cursor.getInt(cursor.getColumnIndex("count"));
            }
        }
        return 0;
    }

    /**
     * Counts the distinct full rows that match, not the sum of a column. Returns 0 when none match
     * or when SQLite throws.
     */
    public int getCountCartonNogo(String edcidLogin, String edcid, String itemId, String typePackage, String noGo) {
        String TABLE_NAME = "DetailsItemPack";
        int result = 0;
        Cursor cursor = this.getReadableDatabase().query(true, TABLE_NAME, null, "edcidLogin=? AND edcid=? AND itemId=? AND typePackage=? AND noGo=?", new String[]{edcidLogin, edcid, itemId, typePackage, noGo}, null, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    result = cursor.getCount();
                }
            }
        } catch (SQLiteException sqlex) {
            sqlex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public Cursor getAsignature_Edit(String edcid) {
        // Calling getCount makes the query run now. The cursor comes back even when it is empty,
        // and the caller must close it.
        Cursor cursor = getReadableDatabase().query("Jobs", new String[]{"signature", "hasSignature", "edit"}, "EDCID=?", new String[]{edcid}, null, null, null);
        if (cursor != null) {
            cursor.getCount();
        }
        return cursor;
    }

    public Cursor getIdCratePerItemName(String edcidLogin) {
        // LIKE '%crate%' matches crate anywhere in the name, ignoring ASCII case. Only rows with
        // isSurvey equal to "YES" are included.
        Cursor cursor = getReadableDatabase().query("CatalogItem", null, "edcidLogin=? AND name like '%crate%' AND isSurvey=?", new String[]{edcidLogin, "YES"}, null, null, null);
        if (cursor != null) {
            // Calling getCount makes the query run now. The cursor is returned even with no rows,
            // and the caller closes it.
            cursor.getCount();
        }
        return cursor;
    }

    public Cursor getItemCrate(String edcidLogin, String edcid, String itemId) {
        Cursor cursor = getReadableDatabase().query(true, "Bulky", new String[]{"editEachItem", "count"}, "edcidLogin" + "=? AND " + "edcid" + "=? AND " + "itemId" + "=?", new String[]{edcidLogin, edcid, itemId}, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    public Cursor getItemBulkyNotCreate(String edcidLogin, String edcid, String except) {
        // The except text goes straight into the NOT IN list without binding, so the caller must
        // pass ready-quoted SQL literals separated by commas, for example "'12','15'". Returns
        // null when no Bulky row is left.
        Cursor cursor = getReadableDatabase().query(true, "Bulky", new String[]{"itemId", "editEachItem", "count"}, "edcidLogin" + "=? AND " + "edcid" + "=? AND " + "itemId" + " NOT IN (" + except + ")", new String[]{edcidLogin, edcid}, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    public Cursor getQuestionsFromOther(String edcidLogin, String edcid) {
        // Keeps only questions whose type is "yes/no" or "weight". Returns null when there are
        // none.
        Cursor cursor = getReadableDatabase().query("Others", null, "edcidLogin" + "=? AND " + "edcid" + "=? AND (" + "type" + "=? OR " + "type" + "=?)", new String[]{edcidLogin, edcid, "yes/no", "weight"}, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    public String getLegalDisclaimer() {
        // With no where clause, this reads the disclaimer from the first Login row. Returns an
        // empty string when the table is empty.
        Cursor cursor = this.getReadableDatabase().query("Login", new String[]{"CubeSheetLegalDisclaimer"}, null, null, null, null, null);
        String result = "";
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToNext()) {
                result = cursor.getString(cursor.getColumnIndex("CubeSheetLegalDisclaimer"));
            }
        }
        return result;
    }

    //Enviar Summary report
    public void sendSReport(String edcidLogin, String edcid, String email, String jobCode) {
        // Reads Summary.pdf from the app's private files, Base64-encodes the whole file and posts
        // it with the job. If the file is missing or a read fails, the IOException is printed and
        // nothing is sent.
        EncryptionOperations encrypt = new EncryptionOperations();
        String base64 = "";
        try {
            InputStream inputStream = _context.openFileInput("Summary.pdf");
            //Inicio conversion
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int length = 0;
            // read returns -1 at end of file. Writing only length bytes keeps the last short chunk
            // from adding stale buffer bytes.
            while ((length = inputStream.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, length);
            }
            output.flush();
            // Base64.DEFAULT adds line breaks. A 3000-byte file gives 4000 characters before those
            // breaks.
            base64 = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
            Log.d("MoveDBHelper", "Encoded Summary: " + base64.length());
            base64.equals("");
            JSONObject json = RestFulClient.jobsSummaryReport(_context, edcid, base64, email, jobCode);
            String result;
            // A null reply means nothing is parsed. The data field is read here only around the
            // log line.
            if (json != null) {
                try {
                    result = json.getString("data");
                    Log.d("MoveDBHelper", "Result ws sendSReport: " + json.toString());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    //Enviar CubeSheet report
    public void sendCSReport(String edcidLogin, String edcid, String email, String jobCode) {
        // Does the same as sendSReport, but for CubeSheetReport.pdf and the cube sheet endpoint.
        EncryptionOperations encrypt = new EncryptionOperations();
        String base64 = "";
        try {
            InputStream inputStream = _context.openFileInput("CubeSheetReport.pdf");
            //Inicio conversion
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int length = 0;
            while ((length = inputStream.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, length);
            }
            output.flush();
            // Base64.DEFAULT adds line breaks. Every 3 input bytes become 4 characters.
            base64 = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
            Log.d("MoveDBHelper", "Encoded CubeSheetReport: " + base64.length());
            base64.equals("");
            JSONObject json = RestFulClient.jobsCubeSheetReport(_context, edcid, base64, email, jobCode);
            String result;
            if (json != null) {
                try {
                    result = json.getString("data");
                    Log.d("MoveDBHelper", "Result ws sendCSReport: " + json.toString());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
