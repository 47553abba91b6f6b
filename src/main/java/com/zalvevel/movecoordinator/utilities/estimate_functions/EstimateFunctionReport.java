package com.zalvevel.movecoordinator.utilities.estimate_functions;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads estimate-related data (jobs, tariffs, tariff rates and tariff services)
 * from the local database.
 */
public class EstimateFunctionReport {

    private Context context;
    private MoveDBHelper db;
    private SQLiteDatabase sqliteDB;
    private final String TAG = "EstimateFunctionReport";

    /**
     * The helper is created once here; each query method opens and closes its own database handle.
     */
    public EstimateFunctionReport(Context context) {
        this.context = context;
        db = new MoveDBHelper(context);
    }

    /**
     * Returns branchId, pickupZip, deliveryZip and miles as strings, taken from the first row that
     * matches both keys. The map is empty when no row matches or a SQLiteException is caught.
     */
    public HashMap<String,String> getJob(String edcid_login, String edcid){
        HashMap<String,String> values = new HashMap<>();
        sqliteDB = db.getReadableDatabase();

        String whereclause = "edcidLogin=? AND EDCID=?";
        String[] whereargs = {edcid_login, edcid};
        Cursor cursor = sqliteDB.query("Jobs", null, whereclause, whereargs, null, null, null);
        try{
            if (cursor != null) {
                // only the first matching row is read
                if (cursor.getCount() > 0 && cursor.moveToNext()) {

                    String pickup = cursor.getString(cursor.getColumnIndex("pickUpZipCode"));
                    String delivery = cursor.getString(cursor.getColumnIndex("deliveryZipCode"));
                    String branch = cursor.getString(cursor.getColumnIndex("branch"));
                    int miles = cursor.getInt(cursor.getColumnIndex("miles"));

                    values.put("branchId", branch);
                    values.put("pickupZip", pickup);
                    values.put("deliveryZip", delivery);
                    // Miles is read as an int and stored as its decimal string, for example 250
                    // becomes "250".
                    values.put("miles",String.valueOf(miles));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();

        }finally {
            // Each method opens the shared handle, reads everything it needs into plain values,
            // then closes it here, so no cursor or handle escapes to the caller.
            if(sqliteDB !=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor !=null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return values;
    }

    /**
     * Returns only line_haul_type, as the string form of the stored int. The map is empty when no
     * tariff matches or a SQLiteException is caught.
     */
    public HashMap<String,String> getTariff(String edcid_login, String tariff_id){

        HashMap<String,String> values = new HashMap<>();

        sqliteDB = db.getReadableDatabase();

        String whereclause = "edcidLogin=? AND Id=? ";
        String[] whereargs = {edcid_login, tariff_id};
        Cursor cursor = sqliteDB.query("Automatic_Tariff", null, whereclause, whereargs, null, null, null);
        try{
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    int linehaultype = cursor.getInt(cursor.getColumnIndex("LinehaulType"));

                    values.put("line_haul_type",String.valueOf(linehaultype));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB !=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor !=null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return values;
    }

    /**
     * Returns the tariff rate as a price multiplier. Returns 0.0 when no row matches or a
     * SQLiteException is caught. A stored rate of 0 or less is returned unchanged.
     */
    public double getTariffRate(String edcid, String department, String tariff_id){

        double rate = 0.0;

        sqliteDB = db.getReadableDatabase();
        String whereclause = "edcidLogin=? AND edcid=? AND tariffId=?";
        // Positional binding: the first parameter is matched against the edcidLogin column and the
        // second against the edcid column.
        String whereargs[] = {edcid, department, tariff_id};
        Cursor cursor = sqliteDB.query("Automatic_SaveFromTariff", null, whereclause, whereargs, null, null, null);
        try{
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    rate = cursor.getDouble(cursor.getColumnIndex("rate"));
                    // stored as a discount percentage; turn it into a multiplier
                    if(rate > 0.0){
                        // Example: a stored 15 becomes 1.0 - 0.15 = 0.85, and a stored 100 becomes
                        // 0.0.
                        rate = 1.0 - (rate / 100);
                        Log.d(TAG, "rate: "+rate);
                    }
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return rate;
    }


    /**
     * Returns the tariff's services sorted by name. The list is empty when none match or a
     * SQLiteException is caught.
     */
    public List<Tariff_Services> getTariffServices(String edcid_login, String tariff_id){

        sqliteDB = db.getReadableDatabase();
        List<Tariff_Services> services = new ArrayList<>();
        // Only services flagged ShowReference = 1 are returned, so every item's ShowReference is
        // 1.
        String whereclause = "edcidLogin=? AND tariffId=? AND ShowReference= 1";
        String whereargs[] = {edcid_login, tariff_id};
        String orderby = "ServiceName ASC";
        Cursor cursor = sqliteDB.query("Automatic_TariffsServices", null, whereclause, whereargs, null, null, orderby);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {

                        String Id = cursor.getString(cursor.getColumnIndex("Id"));
                        String ServiceName = cursor.getString(cursor.getColumnIndex("ServiceName"));
                        int ServiceType = cursor.getInt(cursor.getColumnIndex("ServiceType"));
                        String SPName = cursor.getString(cursor.getColumnIndex("SPName"));
                        double Price = cursor.getDouble(cursor.getColumnIndex("Price"));
                        int LocationType = cursor.getInt(cursor.getColumnIndex("LocationType"));
                        int AskLocation = cursor.getInt(cursor.getColumnIndex("AskLocation"));
                        int AskDays = cursor.getInt(cursor.getColumnIndex("AskDays"));
                        int AskMiles = cursor.getInt(cursor.getColumnIndex("AskMiles"));
                        int AskWeight = cursor.getInt(cursor.getColumnIndex("AskWeight"));
                        int AskHours = cursor.getInt(cursor.getColumnIndex("AskHours"));
                        int AskDiscount = cursor.getInt(cursor.getColumnIndex("AskDiscount"));
                        int AskZipCode = cursor.getInt(cursor.getColumnIndex("AskZipCode"));
                        int AskOvertime = cursor.getInt(cursor.getColumnIndex("AskOvertime"));
                        int OvertimeFactor = cursor.getInt(cursor.getColumnIndex("OvertimeFactor"));
                        int ShowReference = cursor.getInt(cursor.getColumnIndex("ShowReference"));

                        // The login and tariff id come from the arguments rather than from the
                        // row; the query already restricts rows to those values.
                        Tariff_Services tariff_service = new Tariff_Services(edcid_login,Id,tariff_id,ServiceName,ServiceType,SPName,Price,LocationType,AskLocation,AskDays,
                                AskMiles,AskWeight,AskHours,AskDiscount,AskZipCode,AskOvertime,OvertimeFactor,ShowReference);

                        services.add(tariff_service);
                    }
                }

            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return services;
    }



}
