package com.zalvevel.movecoordinator.utilities.estimate_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalvevel.movecoordinator.estimates.EstimatePackingDetailItem;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Every method opens its own handle from the helper into the shared sqliteDB field and closes it
 * before returning, so no method leaves the database open for the next one.
 */
public class EstimateFunctionReport {
    private MoveDBHelper db;
    private SQLiteDatabase sqliteDB;

    /**
     * Removes all detail rows of one estimate for the given login and EDCID in a single
     * transaction.
     */
    public void deleteEstimateDetail(String edcid_login, String EDCID, String estimatedId) {
        sqliteDB = db.getWritableDatabase();
        String t[] = {edcid_login, EDCID, estimatedId};
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("EstimatedItemDetail", "edcid_login=? AND edcid=? AND estimatedId=?", t);
            // Marking the transaction successful before endTransaction is what commits the change.
            // Without it, endTransaction rolls the work back.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException iof1) {
            iof1.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    public void crudDiscountPacking(String edcidLogin, String EDCID, String estimateId, String tariffId, double discount, int operacion) {
        sqliteDB = db.getWritableDatabase();
        // Bind order is login, EDCID, tariffId, estimateId, which differs from the parameter
        // order. It must match the placeholder order in the update's where clause below.
        String t[] = {edcidLogin, EDCID, tariffId, estimateId};
        ContentValues iContent = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            // 0 inserts a new row, 1 updates the discount of the existing one
            switch (operacion) {
                case 0:
                    String id = UUID.randomUUID().toString();
                    iContent.put("edcidLogin", edcidLogin);
                    iContent.put("EDCID", EDCID);
                    // The row key is a fresh random UUID on every call. Inserting twice for the
                    // same login, EDCID, tariff and estimate therefore stores two rows, so callers
                    // can check existsDiscountPacking first and use operacion 1 when a row exists.
                    iContent.put("id", UUID.randomUUID().toString());
                    iContent.put("tariffId", tariffId);
                    iContent.put("estimateId", estimateId);
                    iContent.put("discount", discount);
                    sqliteDB.insert("DiscountPacking", null, iContent);
                    break;
                case 1:
                    iContent.put("discount", discount);
                    sqliteDB.update("DiscountPacking", iContent, "edcidLogin=? AND EDCID=? AND tariffId=? AND estimateId=?", t);
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException iof1) {
            iof1.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns the stored discount for one tariff of one estimate, or 0 when no row matches or the
     * query fails. A stored discount of 0 and a missing row look the same to the caller.
     */
    public double getDiscountPacking(String edcidLogin, String edcid, String estimateId, String tariffId) {
        sqliteDB = db.getReadableDatabase();

        double discount = 0;
        // Arguments are passed as tariffId then estimateId to match the placeholder order, not the
        // parameter order.
        final Cursor triggerCursor = sqliteDB.query("DiscountPacking", null, "edcidLogin=? AND EDCID=? AND tariffId=? AND estimateId=?", new String[] {edcidLogin, edcid, tariffId, estimateId}, null, null, null);
        if (triggerCursor != null) {
            try {
                if (triggerCursor.getCount() > 0) {
                    // Only the first matching row is read. With duplicate rows and no ORDER BY,
                    // which row wins is left to SQLite.
                    if (triggerCursor.moveToNext()) {
                        discount = triggerCursor.getDouble(triggerCursor.getColumnIndex("discount"));
                    }
                }

            } catch (SQLException iof1) {
                iof1.printStackTrace();
            } finally {
                if (triggerCursor != null && !triggerCursor.isClosed()) {
                    triggerCursor.close();
                }
                if (sqliteDB != null && sqliteDB.isOpen()) {
                    sqliteDB.close();
                }
            }
        } else if (sqliteDB != null && sqliteDB.isOpen()) {
            sqliteDB.close();
        }
        return discount;
    }


    /**
     * True when at least one row matches, including when duplicates exist. False on no match or a
     * failed query.
     */
    public boolean existsDiscountPacking(String edcidLogin, String edcid, String estimateId, String tariffId) {
        sqliteDB = db.getReadableDatabase();

        boolean result = false;
        final Cursor triggerCursor = sqliteDB.query("DiscountPacking", null, "edcidLogin=? AND EDCID=? AND tariffId=? AND estimateId=?", new String[] {edcidLogin, edcid, tariffId, estimateId}, null, null, null);
        if (triggerCursor != null) {
            try {
                if (triggerCursor.getCount() > 0) {
                    result = true;
                }
            } catch (SQLException iof1) {
                iof1.printStackTrace();
            } finally {
                if (triggerCursor != null && !triggerCursor.isClosed()) {
                    triggerCursor.close();
                }
                if (sqliteDB != null && sqliteDB.isOpen()) {
                    sqliteDB.close();
                }
            }
        } else if (sqliteDB != null && sqliteDB.isOpen()) {
            sqliteDB.close();
        }
        return result;
    }

    /**
     * tariffId is not in the filter, so this removes the discounts of every tariff on the
     * estimate.
     */
    public void deleteDiscountPacking(String edcid_login, String EDCID, String estimateId) {
        sqliteDB = db.getWritableDatabase();
        String t[] = {edcid_login, EDCID, estimateId};
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("DiscountPacking", "edcidLogin=? AND EDCID=? AND estimateId=?", t);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException iof1) {
            iof1.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns each distinct itemId once, sorted ascending without regard to case. The list is
     * empty, never null, when nothing matches.
     */
    public List<String> getPackIdDetailsForReport(String edcidLogin, String edcid) {
        List<String> getItemId = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();
        final Cursor cursor = sqliteDB.query(true, "DetailsItemPack", new String[] {"itemId"}, "edcidLogin=? AND edcid=?", new String[] {edcidLogin, edcid}, null, null, "itemId COLLATE NOCASE ASC ", null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        getItemId.add(cursor.getString(cursor.getColumnIndex("itemId")));
                    }
                }
            } catch (SQLException iof) {
                iof.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                if (sqliteDB != null && sqliteDB.isOpen()) {
                    sqliteDB.close();
                }
            }
        } else if (sqliteDB != null && sqliteDB.isOpen()) {
            sqliteDB.close();
        }
        return getItemId;
    }

    public int getCountCartonNogo(String edcidLogin, String edcid, String itemId, String typePackage, String noGo) {
        sqliteDB = db.getReadableDatabase();
        int totalQty = 0;

        // This is a DISTINCT query over all columns, so the result counts distinct matching rows
        // rather than summing any quantity column. noGo is bound as a string and compared against
        // the stored value.
        final Cursor triggerCursor = sqliteDB.query(true, "DetailsItemPack", null, "edcidLogin=? AND edcid=? AND itemId=? AND typePackage=? AND noGo=?", new String[] {
                edcidLogin, edcid, itemId, typePackage, noGo
        }, null, null, null, null);
        if (triggerCursor != null) {
            try {
                // Returns 0 when nothing matches.
                if (triggerCursor.getCount() > 0) {
                    totalQty = triggerCursor.getCount();
                }
            } catch (SQLiteException iof1) {
                iof1.printStackTrace();
            } finally {
                if (triggerCursor != null && !triggerCursor.isClosed()) {
                    triggerCursor.close();
                }
                if (sqliteDB != null && sqliteDB.isOpen()) {
                    sqliteDB.close();
                }
            }
        } else if (sqliteDB != null && sqliteDB.isOpen()) {
            sqliteDB.close();
        }
        return totalQty;
    }

    /**
     * Looks up a non-deleted catalog type by name and returns its EDCID column. Returns an empty
     * string when no row matches; if several match, only the first is used.
     */
    public String getTypeTariffId(String edcidLogin, String typeTariff) {
        sqliteDB = db.getReadableDatabase();
        String keyUnico = "";

        final Cursor cursor = sqliteDB.query("CatalogsType", null, "edcidLogin=? AND name=? and deleted= 0", new String[] {edcidLogin, typeTariff}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        keyUnico = cursor.getString(cursor.getColumnIndex("EDCID"));
                    }
                }
            } catch (SQLException iof) {
                iof.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                if (sqliteDB != null && sqliteDB.isOpen()) {
                    sqliteDB.close();
                }
            }
        } else if (sqliteDB != null && sqliteDB.isOpen()) {
            sqliteDB.close();
        }
        return keyUnico;
    }

    /**
     * Returns null when no price row exists for this carton, tariff type and branch, so callers
     * must check before use. Only the unit, labor, unpacking labor and sales tax fields are
     * filled.
     */
    public CartonPricesItem getCartonPrice(String edcidLogin, String cartonId, String tariffTypeId, String branchId) {
        CartonPricesItem cartonPrice = null;
        sqliteDB = db.getReadableDatabase();
        final Cursor cursor = sqliteDB.query("CartonPrices", null, "edcidLogin=? AND cartonId=? AND tariffTypeId=? AND branchId=?", new String[] {edcidLogin, cartonId, tariffTypeId, branchId}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        cartonPrice = new CartonPricesItem();
                        double unitPrice = cursor.getDouble(cursor.getColumnIndex("unitPrice"));
                        double laborPrice = cursor.getDouble(cursor.getColumnIndex("laborPrice"));
                        double unpackingLaborPrice = cursor.getDouble(cursor.getColumnIndex("unpackingLaborPrice"));
                        double salesTax = cursor.getDouble(cursor.getColumnIndex("salesTax"));

                        cartonPrice.setUnitPrice(unitPrice);
                        cartonPrice.setLaborPrice(laborPrice);
                        cartonPrice.setUnpackingLaborPrice(unpackingLaborPrice);
                        cartonPrice.setSalesTax(salesTax);
                    }
                }
            } catch (SQLException iof) {
                iof.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                if (sqliteDB != null && sqliteDB.isOpen()) {
                    sqliteDB.close();
                }
            }
        } else if (sqliteDB != null && sqliteDB.isOpen()) {
            sqliteDB.close();
        }
        return cartonPrice;
    }

    /**
     * Same as getCartonPrice, except it matches rows whose branchName is the literal "All" instead
     * of a specific branchId. It returns null when no such row exists.
     */
    public CartonPricesItem getCartonPriceName(String edcidLogin, String cartonId, String tariffTypeId) {
        CartonPricesItem cartonPrice = null;
        sqliteDB = db.getReadableDatabase();
        final Cursor cursor = sqliteDB.query("CartonPrices", null, "edcidLogin=? AND cartonId=? AND tariffTypeId=? AND branchName=?", new String[] {edcidLogin, cartonId, tariffTypeId, "All"}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        cartonPrice = new CartonPricesItem();
                        double unitPrice = cursor.getDouble(cursor.getColumnIndex("unitPrice"));
                        double laborPrice = cursor.getDouble(cursor.getColumnIndex("laborPrice"));
                        double unpackingLaborPrice = cursor.getDouble(cursor.getColumnIndex("unpackingLaborPrice"));
                        double salesTax = cursor.getDouble(cursor.getColumnIndex("salesTax"));

                        cartonPrice.setUnitPrice(unitPrice);
                        cartonPrice.setLaborPrice(laborPrice);
                        cartonPrice.setUnpackingLaborPrice(unpackingLaborPrice);
                        cartonPrice.setSalesTax(salesTax);
                    }
                }
            } catch (SQLException iof) {
                iof.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                if (sqliteDB != null && sqliteDB.isOpen()) {
                    sqliteDB.close();
                }
            }
        } else if (sqliteDB != null && sqliteDB.isOpen()) {
            sqliteDB.close();
        }
        return cartonPrice;
    }

    /**
     * Despite the name, this returns the first packing detail row for the estimate detail and
     * item, or null when none exists. Only quantities and the three prices are copied; every other
     * field keeps its default.
     */
    public EstimatePackingDetailItem existsPackingDetail(String estimateDetailId, String itemId) {
        EstimatePackingDetailItem packingDetail = null;
        sqliteDB = db.getReadableDatabase();
        final Cursor cursor = sqliteDB.query("EstimatePackingDetail", null, "estimateDetailId=? AND itemId=?", new String[] {estimateDetailId, itemId}, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        packingDetail = new EstimatePackingDetailItem();
                        int quantity = cursor.getInt(cursor.getColumnIndex("quantity"));
                        int unpackQuantity = cursor.getInt(cursor.getColumnIndex("unpackQuantity"));
                        double price = cursor.getDouble(cursor.getColumnIndex("price"));
                        double laborPrice = cursor.getDouble(cursor.getColumnIndex("laborPrice"));
                        double unpackLaborPrice = cursor.getDouble(cursor.getColumnIndex("unpackLaborPrice"));

                        packingDetail.setQuantity(quantity);
                        packingDetail.setUnpackQuantity(unpackQuantity);
                        packingDetail.setPrice(price);
                        packingDetail.setLaborPrice(laborPrice);
                        packingDetail.setUnpackLaborPrice(unpackLaborPrice);
                    }
                }
            } catch (SQLException iof) {
                iof.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                if (sqliteDB != null && sqliteDB.isOpen()) {
                    sqliteDB.close();
                }
            }
        } else if (sqliteDB != null && sqliteDB.isOpen()) {
            sqliteDB.close();
        }
        return packingDetail;
    }
}
