package com.zalvevel.movecoordinator.utilities.estimate_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups and one update against the local move database. Each method opens a database from the
 * helper and closes it before it returns, so no connection is kept between calls.
 */
public class EstimateFunctionReport {
    /**
     * Every method overwrites this shared field at its start. Two calls running at once on the
     * same instance therefore use the same reference.
     */
    private SQLiteDatabase sqliteDB;
    private MoveDBHelper db = null;

    /**
     * Sets all five price columns to zero on the packing rows of one estimate detail. The FULLPACK
     * and FULLUNPACK rows are excluded and keep their amounts. Other columns are left as they are.
     */
    public void updatePackingByFullPakOrFullUnPack(String estimateDetailId) {
        sqliteDB = db.getWritableDatabase();
        try {
            sqliteDB.beginTransaction();
            // Only the detail id is bound. The two excluded item ids are literals in the SQL text.
            String where ="estimateDetailId=? AND itemId <> 'FULLPACK' AND itemId <> 'FULLUNPACK' ";
            String[] selectionArg = {estimateDetailId};
            ContentValues values = new ContentValues();
            values.put("total", 0);
            values.put("subtotal", 0);
            values.put("laborPrice", 0);
            values.put("subTotalPacking", 0);
            values.put("subtotalUnpacking", 0);
            sqliteDB.update("EstimatePackingDetail", values, where, selectionArg);
            // Without this call, endTransaction rolls the update back instead of committing it.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            // A failure is only printed. The method still returns normally, so the caller cannot
            // tell that the rows were left unchanged.
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns the EDCID of the first matching CatalogEstimate row. With no match, or after a
     * SQLException, it returns the text "None", not the empty string that the other lookups
     * return.
     */
    public String getEstimateTypeId(String edcidLogin, String nameType) {
        String estimateTypeId = "None";
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CatalogEstimate", null,
                "edcidLogin=? AND name=?", new String[]{edcidLogin, nameType},
                null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // The break reads only the first row. No order is given to the query, so with
                // several matches the chosen row is unspecified.
                while (cursor.moveToNext()) {
                    estimateTypeId = cursor.getString(cursor
                            .getColumnIndex("EDCID"));
                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed before the database it reads from.
            if (null != cursor && !cursor.isClosed())
                cursor.close();
            if (null != sqliteDB && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return estimateTypeId;
    }

    /**
     * True only when the first matching CompanyTariffs row has qtySource "cwt" and qtySource2
     * "day", in any letter case. With no matching row it returns false. Both columns are expected
     * to be non-null.
     */
    public boolean isItemCWT(String edcidLogin, String typeName, String estimateLocationName) {
        boolean isCWT = false;

        sqliteDB = db.getReadableDatabase();
        String where = "edcidLogin=? AND tariffTypeId=? AND descriptionId=?";
        String[] selectionArgs = {edcidLogin, typeName, estimateLocationName};
        Cursor cursor = sqliteDB.query("CompanyTariffs", null, where,
                selectionArgs, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String str_qtySource = cursor.getString(cursor
                            .getColumnIndex("qtySource"));
                    String str_qtySource2 = cursor.getString(cursor
                            .getColumnIndex("qtySource2"));

                    if (str_qtySource.toLowerCase().equals("cwt")
                            && str_qtySource2.toLowerCase().equals("day"))
                        isCWT = true;
                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed())
                cursor.close();
            if (null != sqliteDB && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return isCWT;
    }

    /**
     * Returns the EDCID of the first matching CatalogsType row. It returns an empty string when
     * none matches, so callers test for "" here rather than for "None".
     */
    public String getTariffType(String edcidLogin, String nameType) {
        String catalogTypeId = "";

        sqliteDB = db.getReadableDatabase();
        String where = "edcidLogin=? AND name=?";
        String[] selectionArgs = {edcidLogin, nameType};
        Cursor cursor = sqliteDB.query("CatalogsType", null, where,
                selectionArgs, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    catalogTypeId = cursor.getString(cursor
                            .getColumnIndex("EDCID"));

                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed())
                cursor.close();
            if (null != sqliteDB && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return catalogTypeId;
    }


    /**
     * Returns the Id of the first Automatic_Tariff row with this TariffName, read as text. It
     * returns an empty string when no row matches.
     */
    public String getAutomaticTariffPerName(String edcidLogin, String tariffName) {
        String tariffId = "";
        sqliteDB = db.getReadableDatabase();
        String where = "edcidLogin =? AND TariffName =? ";
        String[] selectionArgs = {edcidLogin, tariffName};
        Cursor cursor = sqliteDB.query("Automatic_Tariff", null, where,
                selectionArgs, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    tariffId = cursor.getString(cursor
                            .getColumnIndex("Id"));

                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed())
                cursor.close();
            if (null != sqliteDB && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return tariffId;

    }


    /**
     * Built from the first matching row only. It returns null when no row matches or the read
     * fails, so callers must check for null.
     */
    public SaveFromTariffItem getFromTariff(String edcidLogin, String edcid, String tariffId) {
        SaveFromTariffItem saveFromTariffItem = null;

        sqliteDB = db.getReadableDatabase();
        String where = "edcidLogin =? AND edcid =? AND tariffId =? ";
        String[] selectionArgs = {edcidLogin, edcid, tariffId};
        Cursor cursor = sqliteDB.query("Automatic_SaveFromTariff", null, where,
                selectionArgs, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String edcid_db = cursor.getString(cursor
                            .getColumnIndex("edcid"));
                    double rate = cursor.getDouble(cursor
                            .getColumnIndex("rate"));
                    String detail = cursor.getString(cursor
                            .getColumnIndex("detail"));
                    int portAkId = cursor.getInt(cursor.
                            getColumnIndex("portAkId"));
                    int portAwId = cursor.getInt(cursor
                            .getColumnIndex("portAwId"));

                    saveFromTariffItem = new SaveFromTariffItem();
                    saveFromTariffItem.setEdcid(edcid_db);
                    saveFromTariffItem.setDetail(detail);
                    saveFromTariffItem.setRate(rate);
                    saveFromTariffItem.setPorAwId(portAwId);
                    saveFromTariffItem.setPortAkId(portAkId);
                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed())
                cursor.close();
            if (null != sqliteDB && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return saveFromTariffItem;
    }

    /**
     * The int id is bound as its decimal text, for example 42 becomes "42". It returns null when
     * no port matches.
     */
    public AkPortsItem getPort(String edcidLogin, int id) {
        AkPortsItem akPortsItem = null;
        sqliteDB = db.getReadableDatabase();
        String where = "edcidLogin=? AND Id=?";
        String[] selectionArgs = {edcidLogin, String.valueOf(id)};
        Cursor cursor = sqliteDB.query("Tariffs_AK_Ports ", null, where,
                selectionArgs, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int id_db = cursor.getInt(cursor
                            .getColumnIndex("Id"));
                    String portName = cursor.getString(cursor
                            .getColumnIndex("PortName"));
                    int isAlaska = cursor.getInt(cursor
                            .getColumnIndex("IsAlaska"));
                    String portZip = cursor.getString(cursor
                            .getColumnIndex("PortZip"));

                    akPortsItem = new AkPortsItem();
                    akPortsItem.setId(id_db);
                    // Only the value 1 maps to true. Any other stored integer, such as 2, gives
                    // false.
                    akPortsItem.setAlaska(isAlaska == 1 ? true : false);
                    akPortsItem.setPortName(portName);
                    akPortsItem.setPorZip(portZip);
                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed())
                cursor.close();
            if (null != sqliteDB && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return akPortsItem;
    }

    // Reads the first matching row but builds no item; always returns null.
    public JobItem getJobForEDCID(String edcid) {
        sqliteDB = db.getReadableDatabase();
        String where = "EDCID=?";
        String[] selectionArgs = {edcid};
        Cursor cursor = sqliteDB.query("Jobs", null, where,
                selectionArgs, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    cursor.getInt(cursor
                            .getColumnIndex("Id"));
                    cursor.getString(cursor
                            .getColumnIndex("PortName"));
                    cursor.getInt(cursor
                            .getColumnIndex("IsAlaska"));
                    cursor.getString(cursor
                            .getColumnIndex("PortZip"));
                    break;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed())
                cursor.close();
            if (null != sqliteDB && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return null;
    }

    /**
     * Collects every row for this tariff whose _Action is "S". The returned list is never null and
     * is empty when nothing matches. A SQLException during the loop leaves the rows already added
     * in the list.
     */
    public List<SaveServiceItem> getTariffSaveService(String edcidLogin, String edcid, String tariffId) {
        List<SaveServiceItem> saveServiceItems = new ArrayList<>();
        SaveServiceItem saveServiceItem;
        sqliteDB = db.getReadableDatabase();
        String where = "edcidLogin=? AND edcid=? AND tariffId=? AND _Action=?";
        String[] selectionArgs = {edcidLogin, edcid, tariffId, "S"};
        Cursor cursor = sqliteDB.query("Automatic_SaveService", null, where,
                selectionArgs, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id_db = cursor.getString(cursor
                            .getColumnIndex("Id"));
                    String serviceId = cursor.getString(cursor
                            .getColumnIndex("ServiceId"));
                    String serviceName = cursor.getString(cursor
                            .getColumnIndex("ServiceName"));
                    String spname = cursor.getString(cursor
                            .getColumnIndex("SPName"));
                    String askLocation = cursor.getString(cursor
                            .getColumnIndex("AskLocation"));
                    int days = cursor.getInt(cursor
                            .getColumnIndex("Days"));
                    int miles = cursor.getInt(cursor
                            .getColumnIndex("Miles"));
                    int weight = cursor.getInt(cursor
                            .getColumnIndex("Weight"));
                    int hours = cursor.getInt(cursor
                            .getColumnIndex("Hours"));
                    double discount = cursor.getDouble(cursor
                            .getColumnIndex("Discount"));
                    String zipcode = cursor.getString(cursor
                            .getColumnIndex("ZipCode"));
                    int overtime = cursor.getInt(cursor
                            .getColumnIndex("Overtime"));
                    double overtimeFactory = cursor.getDouble(cursor
                            .getColumnIndex("OvertimeFactor"));

                    saveServiceItem = new SaveServiceItem();
                    // Set from the argument rather than the row. The where clause binds this same
                    // value, so the two agree.
                    saveServiceItem.setEdcid(edcid);
                    saveServiceItem.setSpname(spname);
                    // spname must be non-null here. For bulky items the service name gets a
                    // prefix, for example "Piano" becomes "Bulky item - Piano".
                    if (spname.equals("BulkyItem")) {
                        serviceName = "Bulky item - " + serviceName;
                    }
                    saveServiceItem.setServiceName(serviceName);
                    saveServiceItem.setTariffId(tariffId);
                    saveServiceItem.setId(id_db);
                    saveServiceItem.setServiceId(serviceId);
                    saveServiceItem.setLocation(askLocation);
                    saveServiceItem.setDay(days);
                    saveServiceItem.setMiles(miles);
                    saveServiceItem.setWeight(weight);
                    saveServiceItem.setHours(hours);
                    saveServiceItem.setDiscount(discount);
                    saveServiceItem.setZipcode(zipcode);
                    saveServiceItem.setOvertime(overtime);
                    saveServiceItem.setOvertime_factor(overtimeFactory);
                    // There is no break here, unlike the single-row lookups, so all matching rows
                    // are returned in the order the query gives them.
                    saveServiceItems.add(saveServiceItem);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (null != cursor && !cursor.isClosed())
                cursor.close();
            if (null != sqliteDB && sqliteDB.isOpen())
                sqliteDB.close();
        }
        return saveServiceItems;
    }
}
