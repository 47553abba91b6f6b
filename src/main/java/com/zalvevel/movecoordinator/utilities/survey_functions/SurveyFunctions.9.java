package com.zalvevel.movecoordinator.utilities.survey_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.BillingFuelItem;

/**
 * Helpers over the local SQLite tables for survey items and billing fuel. Every method opens its
 * own database handle through db and closes it in finally, so no handle stays open between calls.
 */
public class SurveyFunctions {

    private MoveDBHelper db;
    private SQLiteDatabase sqliteDB;

    /**
     * Returns the TempItemBulky row matching all five keys, or null when no row matches or the
     * query throws SQLiteException.
     */
    public DetailBulkyItem getTempDetailItemBulky(String edcidLogin, String edcid, String roomId,
                                                  String itemId, int detailsItemId) {

        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("TempItemBulky", null, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)}, null, null, null);

        DetailBulkyItem itemResult = null;
        try {
            if (null != c) {
                if (c.getCount() > 0) {
                    // If several rows match, only the first one is used.
                    if (c.moveToNext()) {
                        String noteList = c.getString(c.getColumnIndex("noteList"));
                        String noGo = c.getString(c.getColumnIndex("noGo"));

                        double cubicFeet = c.getDouble(c.getColumnIndex("cubicFeet"));
                        double weightDefault = c.getDouble(c.getColumnIndex("weightDefault"));
                        // Dimensions are read with getInt, so a stored 12.5 comes back as 12.
                        int width = c.getInt(c.getColumnIndex("width"));
                        // The column is spelled lenght in the table and must be queried with that
                        // spelling.
                        int lenght = c.getInt(c.getColumnIndex("lenght"));
                        int height = c.getInt(c.getColumnIndex("height"));

                        itemResult = new DetailBulkyItem();
                        itemResult.setDetailItemId(detailsItemId);
                        itemResult.setNoteList(noteList);
                        itemResult.setNoGo(noGo);
                        itemResult.setCubicFeet(cubicFeet);
                        itemResult.setWeightDefault(weightDefault);
                        itemResult.setWidth(width);
                        itemResult.setHeight(height);
                        itemResult.setLength(lenght);
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {
            // The cursor is closed before the database that produced it.
            if (null != c && !c.isClosed()) {
                c.close();
            }

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return itemResult;

    }

    //Bulky items
    public void saveDetailtsItemBulky2(String edcidLogin, String edcid, String roomId,
                                       String itemId, int detailsItemId, double cubicFeet,
                                       String noGo, String noteList, double multression_1, double multression_2,
                                       double multression_3, String editEachItem, int weight,
                                       int typeAction
    ) {
        //type 0 = INSERT, 1 = EDIT, 2 = DELETE, 3 = UPDATE_;

        sqliteDB = db.getWritableDatabase();

        // The order of these values must match the placeholder order edcidLogin, edcid, roomId,
        // itemId, detailsItemId in every where clause below.
        String[] where = new String[]{
                edcidLogin,
                edcid,
                roomId,
                itemId,
                String.valueOf(detailsItemId)
        };

        ContentValues values = new ContentValues();

        try {
            // All writes run in one transaction. It is committed only because
            // setTransactionSuccessful is called before endTransaction.
            sqliteDB.beginTransaction();

            switch (typeAction) {

                case 0:
                    values.put("edcidLogin", edcidLogin);
                    values.put("edcid", edcid);
                    values.put("roomId", roomId);
                    values.put("itemId", itemId);
                    values.put("detailsItemId", detailsItemId);

                    values.put("cubicFeet", cubicFeet);
                    values.put("noteList", noteList);
                    values.put("noGo", noGo);
                    // multression_1, _2 and _3 are stored as lenght, width and height in that
                    // order.
                    values.put("lenght", multression_1);
                    values.put("width", multression_2);
                    values.put("height", multression_3);
                    values.put("editEachItem", editEachItem);
                    values.put("weightDefault", weight);
                    values.put("status", "save");
                    sqliteDB.insert("DetailsItemBulky", null, values);
                    break;

                // An edit changes only measurement, note and weight fields; the key columns and
                // status keep their inserted values.
                case 1:
                    values.put("cubicFeet", cubicFeet);
                    values.put("noteList", noteList);
                    values.put("noGo", noGo);
                    values.put("lenght", multression_1);
                    values.put("width", multression_2);
                    values.put("height", multression_3);

                    values.put("weightDefault", weight);
                    values.put("editEachItem", editEachItem);
                    sqliteDB.update("DetailsItemBulky", values,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", where);
                    break;

                // Delete is a status change, not a row removal. The row stays in DetailsItemBulky,
                // and getCountTotalItemBulkyWithWeight does not filter on status, so marked rows
                // are still counted.
                case 2:
                    values.put("status", "delete");
                    sqliteDB.update("DetailsItemBulky", values,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", where);
                    break;

                // Sets status back to "save", which undoes a prior delete mark on the same keys.
                case 3:
                    values.put("status", "save");
                    sqliteDB.update("DetailsItemBulky", values,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", where);
                    break;

                // Any other typeAction commits an empty transaction and changes nothing.
                default:
                    break;

            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and SQLiteException, so the handle is always released.
            sqliteDB.close();
        }

    }

    /**
     * Writes the temporary copy of a bulky item detail in TempItemBulky, which
     * getTempDetailItemBulky reads back. typeAction 0 inserts, 1 updates all detail fields, and 2
     * updates only _action. Any other value writes nothing.
     */
    public void saveTempItemBulky(String edcidLogin, String edcid, String roomId, String itemId,
                                  int detailsItemId, double pies_cubicos_sum, double length, double width,
                                  double height, String noGo, String notelist, String editeachitem,
                                  String action, int tip, int typeAction
    ) {

        //type 0 = INSERT, 1 = EDIT, 2 = UPDATE_ACTION
        sqliteDB = db.getWritableDatabase();

        String[] where = new String[]{
                edcidLogin,
                edcid,
                roomId,
                itemId,
                String.valueOf(detailsItemId)
        };

        ContentValues values = new ContentValues();

        try {

            sqliteDB.beginTransaction();

            switch (typeAction) {

                case 0:
                    values.put("edcidLogin", edcidLogin);
                    values.put("edcid", edcid);
                    values.put("roomId", roomId);
                    values.put("itemId", itemId);
                    values.put("detailsItemId", detailsItemId);

                    values.put("cubicFeet", pies_cubicos_sum);
                    values.put("noteList", notelist);
                    values.put("noGo", noGo);
                    values.put("lenght", length);
                    values.put("width", width);
                    values.put("height", height);
                    values.put("editEachItem", editeachitem);
                    // The tip argument is stored in the weightDefault column.
                    values.put("weightDefault", tip);
                    values.put("_action", action);
                    sqliteDB.insert("TempItemBulky", null, values);
                    break;

                case 1:
                    values.put("cubicFeet", pies_cubicos_sum);
                    values.put("noteList", notelist);
                    values.put("noGo", noGo);
                    values.put("width", width);
                    values.put("lenght", length);
                    values.put("height", height);
                    values.put("editEachItem", editeachitem);
                    values.put("weightDefault", tip);
                    values.put("_action", action);
                    sqliteDB.update("TempItemBulky", values,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", where);
                    break;

                // Only the _action column changes; measurements and notes are left as they were.
                case 2:
                    values.put("_action", action);
                    sqliteDB.update("TempItemBulky", values,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", where);
                    break;

                default:
                    break;

            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {
            sqliteDB.close();
        }

    }

    /**
     * COUNT PACK WEIGHT
     */
    public int getCountTotalPackItemWithWeight(String edcidLogin, String edcid, String roomId,
                                               String itemId, int wieghtDefault, String tipoEmpaque,
                                               String noGo) {

        int count = 0;
        sqliteDB = db.getReadableDatabase();
        // The weight is compared as text, so it must equal the stored value in its string form. A
        // null in any selection argument makes the query throw IllegalArgumentException, which is
        // not caught here.
        Cursor c = sqliteDB.query("DetailsItemPack", null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND weightDefault=? AND typePackage=? AND noGo=?",
                new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(wieghtDefault), tipoEmpaque, noGo}, null, null, null);

        try {
            if (null != c) {
                if (c.getCount() > 0) {
                    count = c.getCount();
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (null != c && !c.isClosed()) {
                c.close();
            }
        }

        return count;
    }

    /**
     * Same count as the pack version but over DetailsItem, without a package type filter.
     */
    public int getCountTotalItemWithWeight(String edcidLogin, String edcid, String roomId,
                                           String itemId, int wieghtDefault, String noGo) {
        int count = 0;

        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("DetailsItem", null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND weightDefault=? AND noGo=?",
                new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(wieghtDefault), noGo}, null, null, null);

        try {

            if (null != c) {
                if (c.getCount() > 0) {
                    count = c.getCount();
                }

            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (null != c && !c.isClosed()) {
                c.close();
            }

        }
        return count;
    }

    /**
     * Same count over DetailsItemBulky. Rows with status "delete" are included because status is
     * not part of the filter.
     */
    public int getCountTotalItemBulkyWithWeight(String edcidLogin, String edcid, String roomId,
                                                String itemId, int wieghtDefault, String noGo) {
        int count = 0;

        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("DetailsItemBulky", null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND weightDefault=? AND noGo=?",
                new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(wieghtDefault), noGo}, null, null, null);

        try {

            if (null != c) {
                if (c.getCount() > 0) {
                    count = c.getCount();
                }

            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (null != c && !c.isClosed()) {
                c.close();
            }

        }
        return count;
    }

    //Billing fuel
    public boolean existsBillingFuel(String edcidEdcidLogin, String edcid) {
        // True when at least one BillingFuel row exists for this login and edcid pair. The first
        // parameter is matched against edcidLogin.
        boolean exists = false;

        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("BillingFuel", null, "edcidLogin=? AND edcid=?",
                new String[]{edcidEdcidLogin, edcid}, null, null, null);
        try {

            if (null != c) {
                if (c.getCount() > 0) {
                    exists = true;
                }

            }

        } catch (SQLiteException e) {

            e.printStackTrace();

        } finally {

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (null != c && !c.isClosed()) {
                c.close();
            }

        }
        return exists;
    }

    /**
     * When typeAction is false, inserts a full row. When it is true, updates the dates, prices and
     * surcharge of the row for the same edcidLogin and edcid. secid and timestamp are written only
     * on insert, so an edit leaves them unchanged.
     */
    public void crudBillingFuel(BillingFuelItem data, boolean typeAction) {
        //false = INSERT, true = EDIT
        sqliteDB = db.getWritableDatabase();
        // The order matches "edcidLogin=? AND edcid=?" in the update.
        String[] where = new String[]{
                data.getEdcid_login(),
                data.getEdcid()
        };
        ContentValues values = new ContentValues();

        try {

            sqliteDB.beginTransaction();
            if (typeAction) {

                values.put("modified_on", data.getModifiedOn());
                values.put("from_date", data.getFrom_date());
                values.put("to_date", data.getTo_date());
                values.put("prices", Double.valueOf(data.getPrices()));
                values.put("surcharge", Double.valueOf(data.getSurcharge()));

                sqliteDB.update("BillingFuel", values, "edcidLogin=? AND edcid=?", where);
            } else {

                values.put("edcidLogin", data.getEdcid_login());
                values.put("edcid", data.getEdcid());
                values.put("secid", data.getSecid());
                values.put("timestamp", data.getTimestamp());
                values.put("modified_on", data.getModifiedOn());
                values.put("from_date", data.getFrom_date());
                values.put("to_date", data.getTo_date());
                values.put("prices", Double.valueOf(data.getPrices()));
                values.put("surcharge", Double.valueOf(data.getSurcharge()));

                sqliteDB.insert("BillingFuel", null, values);
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {
            sqliteDB.close();
        }
    }

    /**
     * True only when the first Login row with this IACSMobileID has CfInItems greater than zero.
     * No matching row, a zero, a negative value or a null column all give false, since getInt
     * reads null as 0.
     */
    public boolean getCfInItem(String iacsMobileId) {

        boolean showCfInItem = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("Login", null,
                "IACSMobileID=?",
                new String[]{iacsMobileId}, null, null,
                null);
        try {
            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        int cfInItem = cursor.getInt(cursor.getColumnIndex("CfInItems"));
                        showCfInItem = cfInItem > 0;
                    }
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return showCfInItem;
    }

}
