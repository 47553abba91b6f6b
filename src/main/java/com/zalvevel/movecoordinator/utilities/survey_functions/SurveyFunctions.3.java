package com.zalvevel.movecoordinator.utilities.survey_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the survey item tables. Every method opens its own database handle from db and
 * closes it before returning, so no open handle is kept between calls.
 */
public class SurveyFunctions {

    private SQLiteDatabase sqliteDB;
    private MoveDBHelper db;


    public boolean getExistsDetailsItemIdBulky(String edcidLogin,   String edcid, String roomId, String itemId,
                                               int detailsItemId){

        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        // Only rows with status 'save' count, so a row soft-deleted through saveDetailtsItemBulky
        // op 2 is reported as absent until op 3 restores it.
        Cursor c = sqliteDB.query("DetailsItemBulky",null,
                        "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND status='save' " +
                                "AND detailsItemId=?",
                        new String[]{edcidLogin, edcid, roomId, itemId,  String.valueOf(detailsItemId)}
                        ,null,null,null);
        try {
           if(c != null) {
               if (c.getCount() > 0) {
                   exists = true;
               }
           }
        } catch (SQLiteException e) {
            e.printStackTrace();

        }finally {
            // The cursor is closed before the database that produced it.
            if(c!=null && !c.isClosed()){
                c.close();
            }
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        // Also false when the count throws SQLiteException, since that is caught and logged.
        return exists;
    }

    public String getEachItemBulky(String edcidLogin,  String edcid,String roomId,String itemId){
        // Stays "" when no row matches or the query throws SQLiteException.
        String editEachItem = "";
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("Bulky",null,
                        "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?",
                        new String[]{edcidLogin, edcid, roomId, itemId}
                        ,null,null,null);
        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    // only the first matching row is read
                    if (c.moveToNext()) {
                        editEachItem = c.getString(c.getColumnIndex("editEachItem"));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(c!=null && !c.isClosed()){
                c.close();
            }
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return editEachItem;
    }

    /**
     * op selects the action on DetailsItemBulky. 0 inserts a row with status 'save'. 1 overwrites
     * the measurements and note fields. 2 marks the row 'delete' but keeps it. 3 sets it back to
     * 'save'. Any other value writes nothing but still commits an empty transaction.
     */
    public void saveDetailtsItemBulky(String edcidLogin,   String edcid, String roomId, String itemId,
                                      int detailsItemId, double cubicFeet, String noGo, String noteList,
                                      double lenght, double width, double height, String editEachItem,
                                      int op) {
        sqliteDB = db.getWritableDatabase();
        String whereClause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?";
        String[] whereArgs = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};
        // A fresh ContentValues is filled only by the chosen branch, so an update touches just the
        // columns put there. Key columns and status are left as they were.
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (op) {
                case 0://insert

                    values.put("edcidLogin", edcidLogin);
                    values.put("edcid", edcid);
                    values.put("roomId", roomId);
                    values.put("itemId", itemId);
                    values.put("detailsItemId", detailsItemId);
                    values.put("cubicFeet", cubicFeet);
                    values.put("noteList", noteList);
                    values.put("noGo", noGo);
                    values.put("lenght",lenght);
                    values.put("width",width);
                    values.put("height",height);
                    values.put("editEachItem",editEachItem);
                    values.put("status", "save");
                    sqliteDB.insert("DetailsItemBulky", null, values);
                    break;
                case 1://update

                    values.put("cubicFeet", cubicFeet);
                    values.put("noteList", noteList);
                    values.put("noGo", noGo);
                    values.put("lenght",lenght);
                    values.put("width",width);
                    values.put("height",height);
                    values.put("editEachItem",editEachItem);
                    // The where clause matches on all five key columns, so every row sharing those
                    // keys is changed, not only one.
                    sqliteDB.update("DetailsItemBulky", values, whereClause, whereArgs);

                    break;
                case 2://delete

                    // This is a soft delete: the row stays and only its status changes. The
                    // delete*Id methods below remove rows outright.
                    values.put("status", "delete");

                    sqliteDB.update("DetailsItemBulky", values, whereClause, whereArgs);
                    break;
                case 3://recover
                    values.put("status", "save");
                    sqliteDB.update("DetailsItemBulky", values, whereClause, whereArgs);
                    break;
                default:
                    break;
            }
            // Changes are kept only if the transaction is marked successful before it ends.
            // Without this call, endTransaction rolls the work back.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Uses the same op codes and key matching as saveDetailtsItemBulky, but on DetailsItem and
     * without the length, width and height columns.
     */
    public void saveDetailtsItem(String edcidLogin,   String edcid, String roomId, String itemId,
                                  int detailsItemId, double cubicFeet, String noGo, String noteList,
                                  String editEachItem, int op) {
        sqliteDB = db.getWritableDatabase();
        String whereClause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?";
        String[] whereArgs = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};

        try {
            sqliteDB.beginTransaction();
            ContentValues values = new ContentValues();
            switch (op) {
                case 0://insert

                    values.put("edcidLogin", edcidLogin);
                    values.put("edcid", edcid);
                    values.put("roomId", roomId);
                    values.put("itemId", itemId);
                    values.put("detailsItemId", detailsItemId);
                    values.put("cubicFeet", cubicFeet);
                    values.put("noGo", noGo);
                    values.put("noteList", noteList);
                    values.put("editEachItem",editEachItem);
                    values.put("status", "save");
                    // insert returns the new row id, or -1 if the row could not be written. The
                    // value is logged, not checked.
                    long r0 = sqliteDB.insert("DetailsItem", null, values);
                    Log.d("SurveyFunctions","saveDetailtsItem OK: "+ r0);
                    break;
                case 1://update

                    values.put("cubicFeet", cubicFeet);
                    values.put("noGo", noGo);
                    values.put("noteList", noteList);
                    values.put("editEachItem",editEachItem);
                    // update returns the number of rows changed. 0 means no row had these keys.
                    long r1 = sqliteDB.update("DetailsItem", values, whereClause, whereArgs);

                    Log.d("SurveyFunctions","saveDetailtsItem OK update: "+ r1);
                    break;
                case 2://delete

                    values.put("status", "delete");
                    long r2 = sqliteDB.update("DetailsItem", values, whereClause, whereArgs);
                    Log.d("SurveyFunctions","saveDetailtsItem OK delete: "+ r2);
                    break;
                case 3://recover
                    values.put("status", "save");
                    long r3 = sqliteDB.update("DetailsItem", values, whereClause, whereArgs);
                    Log.d("SurveyFunctions","saveDetailtsItem OK save: "+ r3);
                    break;
                default:
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }
    public void deleteTempDetailsItemPackId(String edcidLogin,  String edcid, String roomId, String itemId,
                                            String typePack, int detailsItemId){
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("TempItemPack","edcidLogin=? AND edcid=? AND roomId=? AND itemId=?" +
                        " AND typePack=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId ,typePack,String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }



    public void deleteDetailsItemPackId(String edcidLogin,  String edcid, String roomId, String itemId,
                                        String typePack, int detailsItemId){
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        // In DetailsItemPack the type column is typePackage, while TempItemPack uses typePack. The
        // same argument is bound to whichever column each table has.
        sqliteDB.delete("DetailsItemPack","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? " +
                        "AND typePackage=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId ,typePack,String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }


    /**
     * Collects pictureName from every matching row. No order is requested, so the list order is
     * not guaranteed. An empty list means no match or a caught SQLiteException.
     */
    public List<String> getAllPicturePackDetailId(String edcidLogin,  String edcid, String roomId, String itemId,
                                                  int detailsItemId, String typePackage){
        sqliteDB = db.getReadableDatabase();
        List<String>  values = new ArrayList<>();
        // The argument order must follow the placeholders in the selection, with detailsItemId
        // before typePackage.
        String[] whereArgs = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId),
                typePackage};
        Cursor c = sqliteDB.query("PictureItemPack",null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?" +
                        " AND typePackage=?"
                ,whereArgs,
                null,null,null);
        try {
            if(c != null){
                if(c.getCount() > 0){
                    while(c.moveToNext()){
                        String s1 = c.getString(c.getColumnIndex("pictureName"));
                        values.add(s1);
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(c!=null && !c.isClosed()){
                c.close();
            }
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return values;
    }

    public void deletePicturePackDetailId(String edcidLogin,  String edcid, String roomId, String itemId,
                                          String typePack, int detailsItemId){
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        // Here typePack is bound before detailsItemId, which matches this clause's placeholder
        // order rather than the one in getAllPicturePackDetailId.
        sqliteDB.delete("PictureItemPack","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? " +
                        "AND typePackage=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId ,typePack,String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }

    /**
     * No detailsItemId filter is applied, so every Pack row for this item and type is removed.
     */
    public void deleteItemPack(String edcidLogin,  String edcid, String roomId, String itemId, String typePack) {
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("Pack","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePack=?",
                new String[]{edcidLogin, edcid, roomId, itemId, typePack});

        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();

        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }

    /**
     * idSec is matched against the detailsItemId column.
     */
    public void deleteTempDetailsItemId(String edcidLogin,  String edcid, String roomId, String itemId,
                                         int idSec){
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("TempDetailsItem","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId ,String.valueOf(idSec)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }

    public void deleteDetailsItemId(String edcidLogin,  String edcid, String roomId, String itemId,
                                    int idSec){
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        // Removes the row physically, unlike saveDetailtsItem op 2, which only marks status
        // 'delete'. A row removed here cannot be recovered with op 3.
        sqliteDB.delete("DetailsItem","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId ,String.valueOf(idSec)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }


    /**
     * Gives an empty list when nothing matches. No ordering is applied to the names.
     */
    public List<String> getAllPictureItemDetailsId(String edcidLogin,  String edcid
            , String roomId, String itemId,
                                                    int detailsItemId){
        sqliteDB = db.getReadableDatabase();
        List<String>  picturesDB=new ArrayList<>();
        Cursor c = sqliteDB.query("PictureItem",null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?"
                ,new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)},null
                ,null,null);
        try {
            if(c != null){
                if(c.getCount() > 0){
                    while(c.moveToNext()){
                        String strName = c.getString(c.getColumnIndex("pictureName"));
                        picturesDB.add(strName);
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(c!=null && !c.isClosed()){
                c.close();
            }
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return picturesDB;
    }

    public void deletePictureItemDetailId(String edcidLogin,  String edcid
            , String roomId, String itemId,
                                          int detailsItemId){
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("PictureItem","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?"
                ,new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }

    public void deleteTempDetailsItemBulkyId(String edcidLogin,  String edcid
            , String roomId, String itemId,
                                              int detailsItemId){
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("TempItemBulky","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId
                        ,String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }

    public void deleteDetailsItemBulkyId(String edcidLogin,  String edcid
            , String roomId, String itemId,
                                          int detailsItemId){
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("DetailsItemBulky","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId
                        ,String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }
}
