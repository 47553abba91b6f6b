package com.zalvevel.movecoordinator.model;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class MoveDBHelper extends SQLiteOpenHelper {

    /**
     * Adds a bulky inventory item to the CatalogItem table, created in the app.
     */

    public void createItemCatalogItems_BulkyInventory(String login,  String id, String name, double cubicFeet) {
        // The row is always flagged as bulky inventory, not survey or repair, and tagged with
        // _from "app". That keeps it apart from catalog rows that are not created on the device.
        SQLiteDatabase dbw = this.getWritableDatabase();
        dbw.beginTransaction();
        ContentValues values = new ContentValues();

        values.put("ID", id);
        values.put("edcidLogin", login);
        values.put("name", name);
        values.put("cubicFeet",cubicFeet);
        // Flags are stored as the text "YES" or "NO", not as booleans, so readers must compare
        // strings.
        values.put("isBulky","YES");
        values.put("isSurvey","NO");
        values.put("isInventory","YES");
        values.put("isRepair","NO");
        values.put("e","0");
        values.put("d","0");
        values.put("_from","app");
        // The id passed in becomes the ID column as given. No id is generated here.
        dbw.insert("CatalogItem", null, values);
        // Without setTransactionSuccessful before endTransaction, the insert would be rolled back.
        dbw.setTransactionSuccessful();
        dbw.endTransaction();

    }



    /**
     * pictureItemPackCopy table pictures; null when there are none
     */
    public Cursor getPicturePackCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql_ = "edcidLogin=? AND edcid=?";
        // A null column list returns every column of PictureItemPackCopy.
        Cursor getPicturePackCopy = db.query("PictureItemPackCopy", null, sql_, new String[]{edcidLogin, edcid}, null, null, null);
        if (getPicturePackCopy != null && getPicturePackCopy.getCount() > 0) {
            // The cursor is returned open and positioned before the first row. The caller owns it
            // and must close it.
            return getPicturePackCopy;
        }
        // A null return means the query matched no row, so callers must check for null before
        // iterating.
        return null;

    }

    /**
     * pictureItemCopy table pictures; null when there are none
     */
    public Cursor getPictureItemCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql_ = "edcidLogin=? AND edcid=?";
        Cursor getPictureItemCopy = db.query("PictureItemCopy", null, sql_, new String[]{edcidLogin, edcid}, null, null, null);
        // Only a non-empty cursor is handed back. The caller owns it and closes it.
        if (getPictureItemCopy != null && getPictureItemCopy.getCount() > 0) {
            return getPictureItemCopy;
        }
        return null;
    }

    /**
     * pictureBulkyCopy table pictures; null when there are none
     */
    public Cursor getPictureBulkyCopy(String edcidLogin, String edcid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql_ = "edcidLogin=? AND edcid=?";
        Cursor getPictureBulkyCopy = db.query("PictureItemBulkyCopy", null, sql_, new String[]{edcidLogin, edcid}, null, null, null);
        // Only a non-empty cursor is handed back. The caller owns it and closes it.
        if (getPictureBulkyCopy != null && getPictureBulkyCopy.getCount() > 0) {
            return getPictureBulkyCopy;
        }
        return null;

    }



    public int existsPicturePackId(String edcidLogin, String edcid, String pictureId) {
        int getIdCount = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql_ = "edcidLogin=? AND edcid=? AND pictureId=?";
        Cursor cursor = db.query("PictureItemPack", null, sql_, new String[]{edcidLogin, edcid, pictureId}, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    // getCount is the total number of matching rows, not just 1, so callers get
                    // how many rows share this picture id. moveToNext only serves to confirm that
                    // a row exists first.
                    getIdCount = cursor.getCount();
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // This is 0 when nothing matches or a SQLiteException is caught. Any non-zero value means
        // at least one row was found.
        return getIdCount;

    }


    public int existsPictureItemId(String edcidLogin, String edcid, String pictureId) {
        int getIdCount = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql_ = "edcidLogin=? AND edcid=? AND pictureId=?";
        Cursor cursor = db.query("PictureItem", null, sql_, new String[]{edcidLogin, edcid, pictureId}, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    // This counts every PictureItem row for the login, edcid and pictureId, so
                    // duplicates give a value above 1.
                    getIdCount = cursor.getCount();
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return getIdCount;

    }

    public int existsPictureBulkyId(String edcidLogin, String edcid, String pictureId) {
        int getIdCount = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql_ = "edcidLogin=? AND edcid=? AND pictureId=?";
        Cursor cursor = db.query("PictureItemBulky", null, sql_, new String[]{edcidLogin, edcid, pictureId}, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    // This counts every PictureItemBulky row for the login, edcid and pictureId,
                    // so duplicates give a value above 1.
                    getIdCount = cursor.getCount();
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return getIdCount;

    }

    public void deletePicturePackCopy(String edcidLogin, String edcid, String pictureId) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        dbw.beginTransaction();
        // Only the one picture matching all three keys is removed from the copy table. Other
        // pictures of the job stay.
        dbw.delete("PictureItemPackCopy", "edcidLogin=? AND edcid=? AND pictureId=?", new String[]{edcidLogin, edcid, pictureId});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();

    }


    public void deletePictureItemCopy(String edcidLogin, String edcid, String pictureId) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        dbw.beginTransaction();
        dbw.delete("PictureItemCopy", "edcidLogin=? AND edcid=? AND pictureId=?", new String[]{edcidLogin, edcid, pictureId});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    /**
     * delete bulky picture copy
     */
    public void deletePictureBulkyCopy(String edcidLogin, String edcid, String pictureId) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        dbw.beginTransaction();
        dbw.delete("PictureItemBulkyCopy", "edcidLogin=? AND edcid=? AND pictureId=?", new String[]{edcidLogin, edcid, pictureId});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }


    public void deleteAccessInfo(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        // Every AccessInfo row for this login and edcid is removed. A pair with no rows is not an
        // error.
        dbw.delete("AccessInfo", deleteStatement, new String[]{edcidLogin, edcid});
        // endTransaction commits only because this call comes first. Reversing the two would roll
        // the delete back.
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    public void deleteOthers(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();

        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        dbw.delete("Others", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    public void deleteAdditional(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        dbw.delete("Additional", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    public void deleteDensity(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        dbw.delete("Density", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    public void deletePack(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        // Clearing Pack for the pair before insertFromPackCopy runs leaves only the copied rows in
        // place.
        dbw.delete("Pack", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    public void deleteBulky(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        dbw.delete("Bulky", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    public void deleteRoomInformation(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        dbw.delete("RoomInformation", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    public void deleteItem(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        dbw.delete("Item", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }


    public void deleteDetailsItemPack(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        dbw.delete("DetailsItemPack", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    public void deletePituresItemPack(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        // Every picture of the job is removed, whatever its pictureId.
        dbw.delete("PictureItemPack", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    public void deleteDetailsItem(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        dbw.delete("DetailsItem", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    public void deletePituresItem(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        dbw.delete("PictureItem", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    /**
     * delete bulky detailsItem
     */
    public void deleteDetailsItemBulky(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        dbw.delete("DetailsItemBulky", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }

    /**
     * delete bulky pictureItem
     */
    public void deletePituresItemBulky(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String deleteStatement = "edcidLogin=? AND edcid=?";
        dbw.beginTransaction();
        dbw.delete("PictureItemBulky", deleteStatement, new String[]{edcidLogin, edcid});
        dbw.setTransactionSuccessful();
        dbw.endTransaction();
    }


    public void insertFromAccessInfoCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        // INSERT ... SELECT * maps columns by position, not by name, so AccessInfo and
        // AccessInfoCopy must keep the same columns in the same order. Rows already in AccessInfo
        // for the pair are kept, and deleteAccessInfo is the call that clears them.
        String insertStatement = "INSERT INTO " + "AccessInfo" + " SELECT " + "*" + " FROM " + "AccessInfoCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            // The two arguments bind, in order, to the edcidLogin and edcid placeholders, so only
            // that pair's rows are copied. A pair with no rows in the copy table inserts nothing
            // and raises no error.
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromOthersCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        // Columns are copied by position, so Others and OthersCopy must share their column layout.
        String insertStatement = "INSERT INTO " + "Others" + " SELECT " + "*" + " FROM " + "OthersCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromNotesCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        // The target is SurveyNotes, not a table named Notes, and both tables must share their
        // column layout.
        String insertStatement = "INSERT INTO " + "SurveyNotes" + " SELECT " + "*" + " FROM " + "NotesCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromAdditionalCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        String insertStatement = "INSERT INTO " + "Additional" + " SELECT " + "*" + " FROM " + "AdditionalCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromDensityCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        String insertStatement = "INSERT INTO " + "Density" + " SELECT " + "*" + " FROM " + "DensityCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }


    public void insertFromPackCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        // Columns are copied by position, so Pack and PackCopy must share their column layout.
        String insertStatement = "INSERT INTO " + "Pack" + " SELECT " + "*" + " FROM " + "PackCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromItemCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        // Columns are copied by position, so Item and ItemCopy must share their column layout.
        String insertStatement = "INSERT INTO " + "Item" + " SELECT " + "*" + " FROM " + "ItemCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromBulkyCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        // Columns are copied by position, so Bulky and BulkyCopy must share their column layout.
        String insertStatement = "INSERT INTO " + "Bulky" + " SELECT " + "*" + " FROM " + "BulkyCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromRoomInformationCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        // Columns are copied by position, so RoomInformation and RoomInformationCopy must share
        // their column layout.
        String insertStatement = "INSERT INTO " + "RoomInformation" + " SELECT " + "*" + " FROM " + "RoomInformationCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromDetailsItemPackCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        String insertStatement = "INSERT INTO " + "DetailsItemPack" + " SELECT " + "*" + " FROM " + "DetailsItemPackCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromPictureItemPackCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        // Columns are copied by position, so PictureItemPack and PictureItemPackCopy must share
        // their column layout.
        String insertStatement = "INSERT INTO " + "PictureItemPack" + " SELECT " + "*" + " FROM " + "PictureItemPackCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromDetailsItemCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        String insertStatement = "INSERT INTO " + "DetailsItem" + " SELECT " + "*" + " FROM " + "DetailsItemCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void insertFromPictureItemCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        // Columns are copied by position, so PictureItem and PictureItemCopy must share their
        // column layout.
        String insertStatement = "INSERT INTO " + "PictureItem" + " SELECT " + "*" + " FROM " + "PictureItemCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * insert bulky detailsItem
     */
    public void insertFromDetailsItemBulkyCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        String insertStatement = "INSERT INTO " + "DetailsItemBulky" + " SELECT " + "*" + " FROM " + "DetailsItemBulkyCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * insert bulky picture item
     */
    public void insertFromPictureItemBulkyCopy(String edcidLogin, String edcid) {
        SQLiteDatabase dbw = this.getWritableDatabase();
        String selectStatement = "edcidLogin=? AND edcid=?";
        // Columns are copied by position, so PictureItemBulky and PictureItemBulkyCopy must share
        // their column layout.
        String insertStatement = "INSERT INTO " + "PictureItemBulky" + " SELECT " + "*" + " FROM " + "PictureItemBulkyCopy" + " WHERE " + selectStatement + "";
        try {
            dbw.beginTransaction();
            dbw.execSQL(insertStatement, new String[]{edcidLogin, edcid});
            dbw.setTransactionSuccessful();
            dbw.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public String getReferenceByEDCID(String EDCID) {
        String reference = "";

        SQLiteDatabase db = this.getReadableDatabase();
        String sql_ = "EDCID=?";
        // Only the first Jobs row with this EDCID is used for the reference.
        Cursor cursor = db.query("Jobs", null, sql_, new String[]{EDCID}, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        reference = cursor.getString(cursor.getColumnIndex("reference"));

                    }
                }

            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // This is "" when no job matches or the query throws SQLiteException, so an empty string
        // cannot tell those cases apart.
        return reference;
    }

    public String getSurveyorNameByEDCID(String EDCID) {
        String surveyorName = "";

        SQLiteDatabase db = this.getReadableDatabase();
        // The EDCID argument is matched against the IACSMobileID column of Login, not a column
        // named EDCID.
        String sql_ = "IACSMobileID=?";
        Cursor cursor = db.query("Login", null, sql_, new String[]{EDCID}, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        // Each part is trimmed before joining. When both names are empty, the
                        // result is a single space, e.g. "" + " " + "" gives " ".
                        surveyorName = cursor.getString(cursor.getColumnIndex("firstname")).trim() + " " + cursor.getString(cursor.getColumnIndex("lastname")).trim();
                        // fall back to the user name when no first or last name is stored
                        if (surveyorName.trim().equals("")) {
                            surveyorName = cursor.getString(cursor.getColumnIndex("movestaruser")).trim();

                        }

                    }
                }

            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // This is "" when no Login row matches or the query throws SQLiteException.
        return surveyorName;
    }

}
