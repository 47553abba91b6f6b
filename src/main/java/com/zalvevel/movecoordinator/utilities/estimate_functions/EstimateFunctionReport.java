/*
 * Reads and writes the local SQLite tables behind move estimates: jobs, automatic tariffs with
 * their services, schedules and charges, saved services, estimate item and packing details,
 * packing discounts, carton prices and fuel billing periods. Each method that touches the database
 * gets its own handle from the MoveDBHelper built in the constructor, keeps it in the shared
 * sqliteDB field and closes it in a finally block before returning. Writes run inside a
 * transaction that is marked successful only after the statement returns, so a failing statement
 * is rolled back. SQL errors are printed and swallowed, so callers receive whatever default or
 * partial result the method had built instead of an exception. calculateServiceSPName is the one
 * pricing routine: it chains schedule, bracket, seed and factor lookups to turn a service, a
 * weight and a ZIP3 prefix into an amount.
 */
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
import android.content.ContentValues;
import android.database.SQLException;
import com.zalvevel.movecoordinator.estimates.EstimatePackingDetailItem;
import com.zalvevel.movecoordinator.survey.BillingFuelItem;
import com.zalvevel.movecoordinator.utilities.Calculations;
import java.util.UUID;

/**
 * Reads estimate-related data (jobs, tariffs, tariff rates and tariff services)
 * from the local database.
 */
public class EstimateFunctionReport {

    private Context context;
    /**
     * Helper created once per instance; every database method asks it for a fresh readable or
     * writable handle on each call, rather than keeping one connection open between calls.
     */
    private MoveDBHelper db;
    /**
     * Shared by all methods. Each call overwrites it with a new handle and closes it in its
     * finally block, so calls on one instance must not overlap: a second call would replace, and
     * later close, the handle the first call is still reading through.
     */
    private SQLiteDatabase sqliteDB;
    /**
     * Log tag used only by getTariffRate; the other methods pass the literal class name to Log.d
     * instead.
     */
    private final String TAG = "EstimateFunctionReport";

    public EstimateFunctionReport(Context context) {
        this.context = context;
        db = new MoveDBHelper(context);
    }

    /**
     * Looks up the job row for one login and EDCID and copies four columns into a string map under
     * the keys branchId, pickupZip, deliveryZip and miles. Miles is read as an int and stored as
     * its decimal text, so a stored 350 becomes "350". With no matching row or on a SQLite error
     * the map is empty, so callers must check for a key before parsing it.
     */
    public HashMap<String,String> getJob(String edcid_login, String edcid){
        HashMap<String,String> values = new HashMap<>();
        sqliteDB = db.getReadableDatabase();

        String whereclause = "edcidLogin=? AND EDCID=?";
        String[] whereargs = {edcid_login, edcid};
        // A null projection returns every column; getColumnIndex below finds each one by name, so
        // the column order of Jobs does not matter here.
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
                    values.put("miles",String.valueOf(miles));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();

        }finally {
            // Both closes are guarded, so a handle or cursor that is already closed is skipped and
            // the collected map is still returned.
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
     * Reads only LinehaulType from the Automatic_Tariff row matching the login and tariff Id and
     * returns it as text under "line_haul_type"; a stored 1 gives the single entry "1". With no
     * row or on error the map is empty.
     */
    public HashMap<String,String> getTariff(String edcid_login, String tariff_id){

        HashMap<String,String> values = new HashMap<>();

        sqliteDB = db.getReadableDatabase();

        // Placeholders are filled in array order, so whereargs must list the login before the
        // tariff Id to match this clause.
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
     * Returns the first matching stored rate turned into a multiplier. The first argument binds to
     * edcidLogin and department binds to the edcid column. A rate of 15 becomes 0.85; a stored 0,
     * a negative value, a missing row and a SQLite error all leave the result unconverted, so 0.0
     * comes back both for "no row" and for a zero rate.
     */
    public double getTariffRate(String edcid, String department, String tariff_id){

        double rate = 0.0;

        sqliteDB = db.getReadableDatabase();
        String whereclause = "edcidLogin=? AND edcid=? AND tariffId=?";
        String whereargs[] = {edcid, department, tariff_id};
        Cursor cursor = sqliteDB.query("Automatic_SaveFromTariff", null, whereclause, whereargs, null, null, null);
        try{
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    rate = cursor.getDouble(cursor.getColumnIndex("rate"));
                    // stored as a discount percentage; turn it into a multiplier
                    if(rate > 0.0){
                        // The division runs in double, so fractional percentages survive: 12.5
                        // gives 1.0 - 0.125 = 0.875.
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
     * Builds one Tariff_Services per service of the tariff whose ShowReference is 1, in ascending
     * ServiceName order. Services with any other ShowReference are left out. The list is empty
     * when nothing matches or a SQLite error occurs; rows read before an error are kept.
     */
    public List<Tariff_Services> getTariffServices(String edcid_login, String tariff_id){

        sqliteDB = db.getReadableDatabase();
        List<Tariff_Services> services = new ArrayList<>();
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

                        // The login and tariff id passed to the constructor come from the call
                        // arguments, not from the row; the ask flags, types and factor are the raw
                        // integers of the row.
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

    /**
     * Prices one tariff service. spname SHUTTLE, FULLPACK or FULLUNPACK (matched
     * case-insensitively) selects its own path; any other spname is priced by servicetype 1 to 4,
     * and other servicetype values yield 0. Most paths first map a three-character prefix of codeo
     * or staminao to a Schedule in Automatic_TariffSchedule, then read weight-bracketed rows for
     * that schedule. uid is bound to every edcidLogin filter. spname must be non-null, and codeo
     * or staminao must be non-null where the chosen path reads it, since only SQLite errors are
     * caught.
     */
    public double calculateServiceSPName(Context c, String serviceid, String spname, double servicevalue, String uid, String clientid, String tariffid, int pickup, int linehaultype, int overtime, int overtimefcator, int weight, int shuttlemiles, String codeo, String staminao, int servicetype, int labor){
        // One readable handle serves every nested query below; it and the schedule cursor are
        // closed in the outer finally block, while each nested cursor is closed where it is used.
        sqliteDB = db.getReadableDatabase();
        // Used only by the linehaul seed fallback of the shuttle path.
        Calculations calculations = new Calculations(c, uid, clientid);

        // Hundredweight: the int weight is divided as a float and widened to double, so 4550 gives
        // 45.5. The per-hundredweight branches (FULLPACK and FULLUNPACK type 1, service type 4)
        // multiply a tariff by this value.
        double cwt = (float) weight/100;
        Log.d("EstimateFunctionReport","CWT: " + cwt);

        Log.d("EstimateFunctionReport","ServiceType: " + servicetype);
        Log.d("EstimateFunctionReport","spname: " + spname);

        double serviceValueFinal = 0;
        Cursor tariffscheduleC = null;
        try {
            // ZIP3 key for the schedule lookup; it stays empty unless the chosen source string is
            // long enough. serviceValue collects the result of the generic service-type branches
            // only.
            String stamina = "";
            double serviceValue = 0;

            // Shuttle price: a shuttle exception rate, or a seed value (linehaul type 1) or a
            // service charge (other types), then a mileage factor above 25 miles, then overtime.
            if(spname.toUpperCase().equals("SHUTTLE")){

                // pickup == 1 takes the prefix from codeo, any other value from staminao. The test
                // is strictly longer than three characters, so "77001" gives "770" while "770"
                // leaves stamina empty.
                if(pickup == 1) {
                    if (codeo.length() > 3) {
                        stamina = codeo.substring(0, 3);
                    }
                } else {
                    if (staminao.length() > 3) {
                        stamina = staminao.substring(0, 3);
                    }
                }

                String[] scheduleArgs = {
                        uid,
                        tariffid,
                        stamina
                };

                tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                        "edcidLogin=? AND tariffId=? AND ZIP3=?", scheduleArgs, null, null, null);

                // Only the first schedule row for the ZIP3 is used. With no row the whole shuttle
                // calculation is skipped and the method returns 0.
                if(tariffscheduleC != null && tariffscheduleC.moveToNext()){
                    int sched = tariffscheduleC.getInt(tariffscheduleC.getColumnIndex("Schedule"));
                    double shuttle = 0;

                    // weight is bound twice so the same value is tested as FromWeight <= weight
                    // and ToWeight >= weight; both ends are inclusive, so 5000 matches a 4001 to
                    // 5000 row. The bracket is also narrowed to the schedule and the ZIP3.
                    String[] shuttleExceptionArgs = {
                            uid,
                            tariffid,
                            String.valueOf(weight),
                            String.valueOf(weight),
                            String.valueOf(sched),
                            stamina
                    };

                    Cursor shuttle_excepCursor = sqliteDB.query("AutomaticTariffs_ShuttleExceptions", null, "edcidLogin=? AND tariffId=? AND FromWeight <=? AND ToWeight >= ? AND Schedule = ? AND Zip3 = ?", shuttleExceptionArgs, null, null, null);
                    try {
                        // A found exception rate becomes the starting shuttle amount; without one
                        // it stays 0, which the linehaul branch below treats as "no exception".
                        if (shuttle_excepCursor != null && shuttle_excepCursor.moveToNext()) {
                            shuttle = shuttle_excepCursor.getDouble(shuttle_excepCursor.getColumnIndex("Rate"));
                        }
                    } catch (SQLiteException sx9){
                        sx9.printStackTrace();
                    } finally {
                        if (shuttle_excepCursor != null && !shuttle_excepCursor.isClosed()) {
                            shuttle_excepCursor.close();
                        }
                    }

                    Log.d("EstimateFunctionReport","LineHaulType: " + linehaultype);
                    // Linehaul type 1 keeps a found exception rate and consults the seed table
                    // only when it is 0. Any other type reads Automatic_ServicesCharges, whose
                    // bracket tariff replaces the exception rate whenever a matching row exists.
                    if(linehaultype == 1){

                        // No shuttle exception rate: fall back to the linehaul seed value
                        if(shuttle == 0){

                            // Schedules 1, 2, 3 and 4 map to seed types 41, 61, 81 and 121; any
                            // other schedule passes 0.
                            int seedtype;
                            if(sched == 1){
                                seedtype = 41;
                            } else if(sched == 2){
                                seedtype = 61;
                            } else if(sched == 3){
                                seedtype = 81;
                            } else if(sched == 4){
                                seedtype = 121;
                            } else {
                                seedtype = 0;
                            }

                            String[] seedArgs = {
                                    uid
                            };

                            // getSeedValuewithType receives every seed row of the login together
                            // with tariffid, the "Linehaul" label, weight and seedtype, and its
                            // return value becomes the shuttle amount. The cursor is closed right
                            // after the call.
                            Cursor seedcursor = sqliteDB.query("Automatic_TariffSeed", null, "edcidLogin=?", seedArgs, null, null, null);
                            shuttle = calculations.getSeedValuewithType(tariffid, "Linehaul", weight, seedtype, seedcursor);
                            seedcursor.close();
                        }
                    } else {

                        // Order matches the placeholders: login, tariff, service, schedule, then
                        // weight twice for the inclusive bracket test.
                        String[] serviceChargeArgs = {
                                uid,
                                tariffid,
                                serviceid,
                                String.valueOf(sched),
                                String.valueOf(weight),
                                String.valueOf(weight)
                        };

                        Log.d("EstimateFunctionReport", "schedule: " + sched);
                        Log.d("EstimateFunctionReport", "serviceId: " + serviceid);
                        Log.d("EstimateFunctionReport", "weight: " + weight);
                        Cursor shuttle_excepCursor1 = sqliteDB.query("Automatic_ServicesCharges", null, "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND FromWeight <=? AND ToWeight >= ?", serviceChargeArgs, null, null, null);

                        try {
                            // The row count decides the route: a bracket containing the weight is
                            // used as is, otherwise the weight lies beyond every closed bracket
                            // and the open-ended fallback below prices the excess.
                            if (shuttle_excepCursor1 != null && shuttle_excepCursor1.getCount() > 0) {
                                if (shuttle_excepCursor1.moveToNext()) {
                                    shuttle = shuttle_excepCursor1.getDouble(shuttle_excepCursor1.getColumnIndex("Tariff"));
                                    Log.d("EstimateFunctionReport", "shuttle tariff: " + shuttle);
                                }
                            } else {

                                // Weight above all ranges: use the open-ended row (ToWeight = 0)
                                String[] openEndedChargeArgs = {
                                        uid,
                                        tariffid,
                                        serviceid,
                                        String.valueOf(sched)
                                };

                                // The open-ended row of the schedule is the one stored with
                                // ToWeight 0; its FromWeight marks where the last closed bracket
                                // ends.
                                Cursor shuttle_excepCursor2 = sqliteDB.query("Automatic_ServicesCharges", null, "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND ToWeight = 0", openEndedChargeArgs, null, null, null);

                                if (shuttle_excepCursor2 != null) {
                                    try {
                                        double shuttlerate = 0;
                                        if (shuttle_excepCursor2.moveToNext()) {
                                            // Worked case: open-ended row FromWeight 8001 and
                                            // Tariff 5, weight 8250. fromweight is 8000, (8250 -
                                            // 8000) / 100 = 2.5, ceil gives 3, so shuttlerate =
                                            // 15: each started block of 100 above the last closed
                                            // bracket is charged in full. The bracket containing
                                            // 8000 then supplies the base, say 400, for a shuttle
                                            // of 415.
                                            double fromweight = shuttle_excepCursor2.getInt(shuttle_excepCursor2.getColumnIndex("FromWeight")) - 1;
                                            double servicerate = shuttle_excepCursor2.getDouble(shuttle_excepCursor2.getColumnIndex("Tariff"));

                                            // fromweight is a double, so the subtraction and
                                            // division keep the fraction until Math.ceil; int
                                            // arithmetic would turn 250 / 100 into 2 and drop a
                                            // block.
                                            shuttlerate = Math.ceil((weight - fromweight) / 100) * servicerate;

                                            String[] lastBracketArgs = {
                                                    uid,
                                                    tariffid,
                                                    serviceid,
                                                    String.valueOf(sched),
                                                    String.valueOf(fromweight),
                                                    String.valueOf(fromweight)
                                            };

                                            // fromweight is bound to both bounds, so this selects
                                            // the closed bracket that contains FromWeight - 1, the
                                            // last weight before the open-ended range.
                                            Cursor shuttle_excepCursor3 = sqliteDB.query("Automatic_ServicesCharges", null, "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND FromWeight <=? AND ToWeight >= ?", lastBracketArgs, null, null, null);
                                            if (shuttle_excepCursor3 != null) {
                                                try {
                                                    if (shuttle_excepCursor3.moveToNext()) {
                                                        shuttle = shuttle_excepCursor3.getDouble(shuttle_excepCursor3.getColumnIndex("Tariff"));
                                                    }
                                                } catch (SQLiteException sx10){
                                                    sx10.printStackTrace();
                                                } finally {
                                                    if (shuttle_excepCursor3 != null && !shuttle_excepCursor3.isClosed()) {
                                                        shuttle_excepCursor3.close();
                                                    }
                                                }
                                            }
                                        }
                                        // Runs whenever the open-ended cursor exists: with no
                                        // open-ended row shuttlerate is 0 and shuttle keeps its
                                        // previous value; with no closed bracket for fromweight
                                        // the excess is added to whatever shuttle already held.
                                        shuttle = shuttle + shuttlerate;
                                    } catch (SQLiteException sx12){
                                        sx12.printStackTrace();
                                    } finally {
                                        if (shuttle_excepCursor2 != null && !shuttle_excepCursor2.isClosed()) {
                                            shuttle_excepCursor2.close();
                                        }
                                    }
                                }
                            }
                        } catch (SQLiteException sx11){
                            sx11.printStackTrace();
                        } finally {
                            if (shuttle_excepCursor1 != null && !shuttle_excepCursor1.isClosed()) {
                                shuttle_excepCursor1.close();
                            }
                        }
                    }

                    int cwtplus =0;
                    // The mileage surcharge starts only above 25 miles; 25 or less adds nothing.
                    if(shuttlemiles > 25){

                        String[] factorArgs = {
                                uid,
                                tariffid
                        };

                        // The lookups below run only when this cursor is non-null; each one opens
                        // and closes its own cursor.
                        Cursor facotrsCursor = sqliteDB.query("Automatic_TariffsFactor", null, "edcidLogin=? AND tariffId=?", factorArgs, null, null, null);
                        if (facotrsCursor != null) {
                            try {
                                String type = "ShuttleAdd";
                                String[] shuttleAddArgs = {
                                        uid,
                                        tariffid,
                                        type,
                                        String.valueOf(sched)
                                };

                                // Code is compared with the schedule number as text. ShuttleAdd is
                                // tried first; Shuttle>25 is queried only when no ShuttleAdd row
                                // exists, and type is switched with it so the switch below applies
                                // the matching rule.
                                Cursor fContent = sqliteDB.query("Automatic_TariffsFactor", null, "edcidLogin=? AND tariffId=? AND Type=? AND Code=?", shuttleAddArgs, null, null, null);
                                if (fContent != null && fContent.getCount() == 0) {
                                    Log.d("EstimateFunctionReport", "Shuttle>25");
                                    String[] shuttleOver25Args = {
                                            uid,
                                            tariffid,
                                            "Shuttle>25",
                                            String.valueOf(sched)
                                    };

                                    // The empty ShuttleAdd cursor is closed before the variable is
                                    // pointed at the second query, because the finally block below
                                    // closes only the cursor the variable holds last.
                                    fContent.close();
                                    fContent = sqliteDB.query("Automatic_TariffsFactor", null, "edcidLogin=? AND tariffId=? AND Type=? AND Code=?", shuttleOver25Args, null, null, null);
                                    type = "Shuttle>25";
                                }

                                if (fContent != null) {
                                    try {
                                        if (fContent.moveToNext()) {
                                            double factor = fContent.getDouble(fContent.getColumnIndex("Factor"));

                                            switch (type) {
                                                case "ShuttleAdd":
                                                    Log.d("EstimateFunctionReport", "ShuttleAdd");
                                                    // One factor per started 25 miles beyond the first 25
                                                    int miles = shuttlemiles - 25;

                                                    // Worked case: shuttlemiles 60 gives miles 35, so
                                                    // cwtplus becomes 1 and miles 10, then 2 and miles
                                                    // -15, and the loop stops: the factor is doubled.
                                                    // shuttlemiles 50 gives 25, then 0, so the factor is
                                                    // applied once.
                                                    while (miles > 0) {
                                                        cwtplus = cwtplus + 1;
                                                        miles = miles - 25;
                                                    }

                                                    factor = factor * cwtplus;

                                                    break;
                                                // Shuttle>25 adds its factor once, whatever the
                                                // distance, while ShuttleAdd adds it once per
                                                // counted block.
                                                case "Shuttle>25":
                                                    Log.d("EstimateFunctionReport", "Shuttle>25 factor: " + factor);
                                                    break;
                                            }

                                            shuttle = shuttle + factor;
                                        }
                                    } catch (SQLException ex) {
                                        ex.printStackTrace();
                                    } finally {
                                        if (fContent != null && !fContent.isClosed()) {
                                            fContent.close();
                                        }
                                    }
                                }
                            } catch (SQLiteException sx13){
                                sx13.printStackTrace();
                            } finally {
                                if (facotrsCursor != null && !facotrsCursor.isClosed()) {
                                    facotrsCursor.close();
                                }
                            }
                        }
                    }

                    // Overtime multiplies the whole shuttle amount, mileage included, by the
                    // integer factor: 415 with factor 2 gives 830.
                    if(overtime == 1){
                        shuttle = shuttle * overtimefcator;
                    }

                    // Reached only when a schedule row was found; otherwise serviceValueFinal
                    // keeps its initial 0.
                    serviceValueFinal = shuttle;
                    Log.d("EstimateFunctionReport","shuttle: " + serviceValueFinal);
                }

            } else if(spname.toUpperCase().equals("FULLPACK")){
                // Full pack price: schedule from the codeo prefix, then the
                // AutomaticTariffs_FullPack bracket containing the weight, charged flat or per
                // hundredweight. Overtime is not applied on this path.
                Log.d("EstimateFunctionReport","Weight: " + weight);
                // Full pack always uses codeo, whatever pickup is. A codeo shorter than three
                // characters leaves the ZIP3 empty.
                if(codeo.length() >= 3){
                    stamina = codeo.substring(0, 3);
                }

                String[] scheduleArgs = {
                        uid,
                        tariffid,
                        stamina
                };

                tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                        "edcidLogin=? AND tariffId=? AND ZIP3=? ", scheduleArgs, null, null, null);

                double fullPackValue = 0;
                // Only the first schedule row is used; with no schedule fullPackValue stays 0.
                if (tariffscheduleC != null && tariffscheduleC.moveToNext()) {

                    int schd = tariffscheduleC.getInt(tariffscheduleC.getColumnIndex("Schedule"));

                    // weight is bound twice for the inclusive FromWeight and ToWeight test,
                    // followed by the schedule.
                    String[] _fullpack = {
                            uid,
                            tariffid,
                            String.valueOf(weight),
                            String.valueOf(weight),
                            String.valueOf(schd)
                    };

                    Cursor fullpackcost = sqliteDB.query("AutomaticTariffs_FullPack", null, "edcidLogin=? AND tariffId=? AND FromWeight <=? AND ToWeight >= ? AND Schedule =?", _fullpack, null, null, null);
                    if (fullpackcost != null) {
                        try {
                            if (fullpackcost.moveToNext()) {
                                int type = fullpackcost.getInt(fullpackcost.getColumnIndex("Type"));
                                // Worked case: PackTariff 12 with Type 1 and weight 4550 gives 12
                                // * 45.5 = 546; any other Type keeps 12 as a flat amount.
                                fullPackValue = fullpackcost.getDouble(fullpackcost.getColumnIndex("PackTariff"));

                                // Type 1 tariffs are charged per hundredweight
                                if (type == 1) {
                                    fullPackValue = fullPackValue * cwt;
                                }
                            }
                        } catch (SQLiteException sx5){
                            sx5.printStackTrace();
                        } finally {
                            if (fullpackcost != null && !fullpackcost.isClosed()) {
                                fullpackcost.close();
                            }
                        }
                    }
                }

                Log.d("EstimateFunctionReport", "fullPackValue: " + fullPackValue);
                // 0 when no schedule or no bracket row matched.
                serviceValueFinal = fullPackValue;

            } else if(spname.toUpperCase().equals("FULLUNPACK")){
                // Full unpack always uses staminao, whatever pickup is, and needs more than three
                // characters, unlike the three-or-more test on codeo in the full pack path.
                if(staminao.length() > 3){
                    stamina = staminao.substring(0, 3);
                }

                Log.d("EstimateFunctionReport","ZIP3: " + stamina);
                Log.d("EstimateFunctionReport","Weight: " + weight);
                String[] scheduleArgs = {
                        uid,
                        tariffid,
                        stamina
                };

                tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                        "edcidLogin=? AND tariffId=? AND ZIP3=? ", scheduleArgs, null, null, null);

                double fullUnPackValueR = 0;
                if (tariffscheduleC != null && tariffscheduleC.moveToNext()) {

                    int schd = tariffscheduleC.getInt(tariffscheduleC.getColumnIndex("Schedule"));

                    String[] _fullpack = {
                            uid,
                            tariffid,
                            String.valueOf(weight),
                            String.valueOf(weight),
                            String.valueOf(schd)
                    };

                    // Reads the same bracket row as the full pack path; only the UnpackType and
                    // UnpackTariff columns differ.
                    Cursor fullunpackcost = sqliteDB.query("AutomaticTariffs_FullPack", null, "edcidLogin=? AND tariffId=? AND FromWeight <=? AND ToWeight >= ? AND Schedule =?", _fullpack, null, null, null);
                    if (fullunpackcost != null) {
                        try {
                            if (fullunpackcost.moveToNext()) {
                                int _unpacktype = fullunpackcost.getInt(fullunpackcost.getColumnIndex("UnpackType"));
                                fullUnPackValueR = fullunpackcost.getDouble(fullunpackcost.getColumnIndex("UnpackTariff"));

                                // Type 1 tariffs are charged per hundredweight
                                if (_unpacktype == 1) {
                                    // Worked case: UnpackTariff 8 with UnpackType 1 and weight
                                    // 4550 gives 8 * 45.5 = 364.
                                    fullUnPackValueR = fullUnPackValueR * cwt;
                                }
                            }
                        } catch (SQLiteException sx4){
                            sx4.printStackTrace();
                        } finally {
                            if (fullunpackcost != null && !fullunpackcost.isClosed()) {
                                fullunpackcost.close();
                            }
                        }
                    }
                }

                Log.d("EstimateFunctionReport", "fullUnPackValueR: " + fullUnPackValueR);
                serviceValueFinal = fullUnPackValueR;

            } else {

                // Service type 1: a charge from the weight bracket of the schedule, with the same
                // open-ended fallback as the shuttle path for weights beyond every closed bracket.
                if(servicetype == 1){

                    if(pickup == 1) {
                        if (codeo.length() > 3) {
                            stamina = codeo.substring(0, 3);
                        }
                    } else {
                        if (staminao.length() > 3) {
                            stamina = staminao.substring(0, 3);
                        }
                    }

                    String[] scheduleArgs = {
                            uid,
                            tariffid,
                            stamina
                    };

                    tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                            "edcidLogin=? AND tariffId=? AND ZIP3=?", scheduleArgs, null, null, null);

                    // Without a schedule row serviceValue stays 0, and the overtime step below is
                    // skipped because it needs a positive value.
                    if (tariffscheduleC != null && tariffscheduleC.moveToNext()) {
                        int sched = tariffscheduleC.getInt(tariffscheduleC.getColumnIndex("Schedule"));

                        String[] serviceChargeArgs = {
                                uid,
                                tariffid,
                                serviceid,
                                String.valueOf(sched),
                                String.valueOf(weight),
                                String.valueOf(weight)
                        };

                        Cursor serviceschargesC = sqliteDB.query("Automatic_ServicesCharges", null,
                                "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND FromWeight <=? AND ToWeight >= ?",
                                serviceChargeArgs, null, null, null);
                        double serviceValue1 = 0;
                        double serviceValue2 = 0;
                        double serviceValue3 = 0;

                        try {
                            // A bracket containing the weight gives a flat charge taken straight
                            // from its Tariff column.
                            if (serviceschargesC != null && serviceschargesC.getCount() > 0) {
                                if (serviceschargesC.moveToNext()) {
                                    serviceValue1 = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff"));
                                    Log.d("EstimateFunctionReport", "serviceValue1: " + serviceValue1);
                                }
                            } else {

                                // Weight above all ranges: use the open-ended row (ToWeight = 0)
                                String[] openEndedChargeArgs = {
                                        uid,
                                        tariffid,
                                        serviceid,
                                        String.valueOf(sched)
                                };

                                // The first cursor is closed before the variable is reused; the
                                // finally block below closes only the cursor the variable holds
                                // last.
                                if (serviceschargesC != null) {
                                    serviceschargesC.close();
                                }
                                serviceschargesC = sqliteDB.query("Automatic_ServicesCharges", null,
                                        "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND ToWeight = 0",
                                        openEndedChargeArgs, null, null, null);

                                if (serviceschargesC != null && serviceschargesC.getCount() > 0 && serviceschargesC.moveToNext()) {
                                    // fromweight is an int here, so the cast to double before
                                    // dividing keeps the fraction. Worked case: FromWeight 10001,
                                    // Tariff 3, weight 10420 gives fromweight 10000, 420 / 100 =
                                    // 4.2, ceil 5, so serviceValue2 = 15.
                                    int fromweight = serviceschargesC.getInt(serviceschargesC.getColumnIndex("FromWeight")) - 1;
                                    double servicerate = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff"));

                                    serviceValue2 = Math.ceil((double) (weight - fromweight) / 100) * servicerate;

                                    String[] lastBracketArgs = {
                                            uid,
                                            tariffid,
                                            serviceid,
                                            String.valueOf(sched),
                                            String.valueOf(fromweight),
                                            String.valueOf(fromweight)
                                    };

                                    // Finds the closed bracket containing fromweight, whose Tariff
                                    // is the base charge that the excess is added to.
                                    Cursor maxchargesC = sqliteDB.query("Automatic_ServicesCharges", null,
                                            "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND FromWeight <=? AND ToWeight >= ?",
                                            lastBracketArgs, null, null, null);

                                    if (maxchargesC != null) {
                                        try {
                                            if (maxchargesC.getCount() > 0 && maxchargesC.moveToNext()) {
                                                serviceValue3 = maxchargesC.getDouble(maxchargesC.getColumnIndex("Tariff"));
                                            }
                                        } catch (SQLiteException sex2){
                                            sex2.printStackTrace();
                                        } finally {
                                            if (maxchargesC != null && !maxchargesC.isClosed()) {
                                                maxchargesC.close();
                                            }
                                        }
                                    }
                                    // Base plus excess; with no closed bracket serviceValue3 stays
                                    // 0, and with no open-ended row serviceValue1 stays 0.
                                    serviceValue1 = serviceValue2 + serviceValue3;
                                }
                            }
                        } catch (SQLiteException sex1){
                            sex1.printStackTrace();
                        } finally {
                            if (serviceschargesC != null && !serviceschargesC.isClosed()) {
                                serviceschargesC.close();
                            }
                        }
                        serviceValue = serviceValue1;
                    }

                } else if(servicetype == 2){

                    if(pickup == 1) {
                        if(codeo.length() > 3){
                            stamina = codeo.substring(0, 3);
                        }
                    } else {
                        if(staminao.length() > 3){
                            stamina = staminao.substring(0, 3);
                        }
                    }

                    String[] scheduleArgs = {
                            uid,
                            tariffid,
                            stamina
                    };

                    tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                            "edcidLogin=? AND tariffId=? AND ZIP3=?", scheduleArgs, null, null, null);

                    // Service type 2: one charge per schedule with no weight filter; the first row
                    // found for the service and schedule is used.
                    if (tariffscheduleC != null && tariffscheduleC.moveToNext()) {

                        String[] serviceChargeArgs = {
                                uid,
                                tariffid,
                                serviceid,
                                String.valueOf(tariffscheduleC.getInt(tariffscheduleC.getColumnIndex("Schedule")))
                        };

                        Cursor serviceschargesC = sqliteDB.query("Automatic_ServicesCharges", null,
                                "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=?",
                                serviceChargeArgs, null, null, null);

                        if (serviceschargesC != null) {
                            try {
                                if (serviceschargesC.getCount() > 0 && serviceschargesC.moveToNext()) {
                                    serviceValue = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff"));
                                    Log.d("EstimateFunctionReport", "serviceValue2: " + serviceValue);
                                    double serviceValue2 = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff"));

                                    // LABOR (any case) multiplies the tariff by the labor count:
                                    // Tariff 45 with labor 3 gives 135. Every other spname uses
                                    // the tariff as a flat amount.
                                    if (spname.toUpperCase().equals("LABOR")) {
                                        serviceValue = labor * serviceValue2;
                                        Log.d("EstimateFunctionReport", "LABOR serviceValue2: " + serviceValue);
                                    } else {
                                        Log.d("EstimateFunctionReport", "serviceValue2: " + serviceValue2);
                                        serviceValue = serviceValue2;
                                    }
                                }
                            } catch (SQLiteException sx){
                                sx.printStackTrace();
                            } finally {
                                if (serviceschargesC != null && !serviceschargesC.isClosed()) {
                                    serviceschargesC.close();
                                }
                            }
                        }
                    }

                } else if(servicetype == 3){
                    // Service type 3 performs no lookup: the caller's servicevalue is used as is,
                    // still subject to overtime below.
                    serviceValue = servicevalue;
                    Log.d("EstimateFunctionReport","serviceValue3: " + serviceValue);

                } else if(servicetype == 4){

                    if(pickup == 1) {
                        if(codeo.length() > 3){
                            stamina = codeo.substring(0, 3);
                        }
                    } else {
                        if(staminao.length() > 3){
                            stamina = staminao.substring(0, 3);
                        }
                    }

                    String[] scheduleArgs = {
                            uid,
                            tariffid,
                            stamina
                    };

                    tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                            "edcidLogin=? AND tariffId=? AND ZIP3=?", scheduleArgs, null, null, null);

                    if (tariffscheduleC != null && tariffscheduleC.moveToNext()) {

                        String[] serviceChargeArgs = {
                                uid,
                                tariffid,
                                serviceid,
                                String.valueOf(tariffscheduleC.getInt(tariffscheduleC.getColumnIndex("Schedule")))
                        };

                        Cursor serviceschargesC = sqliteDB.query("Automatic_ServicesCharges", null,
                                "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=?",
                                serviceChargeArgs, null, null, null);

                        if (serviceschargesC != null) {
                            try {
                                if (serviceschargesC.getCount() > 0 && serviceschargesC.moveToNext()) {
                                    serviceValue = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff"));
                                    Log.d("EstimateFunctionReport", "serviceValue4: " + serviceValue);
                                    // Service type 4 charges per hundredweight: Tariff 2 with
                                    // weight 4550 gives 2 * 45.5 = 91.
                                    serviceValue = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff")) * cwt;
                                }
                            } catch (SQLiteException ex3){
                                ex3.printStackTrace();
                            } finally {
                                if (serviceschargesC != null && !serviceschargesC.isClosed()) {
                                    serviceschargesC.close();
                                }
                            }
                        }
                    }
                }

                // Overtime applies only to a positive amount from the generic branches: 91 with
                // overtime 1 and factor 2 gives 182. A zero result, including any servicetype
                // outside 1 to 4, stays 0.
                if(serviceValue > 0){
                    Log.d("EstimateFunctionReport","overtime: " + overtime);
                    if(overtime == 1){
                        serviceValue = serviceValue * overtimefcator;

                        Log.d("EstimateFunctionReport","overtimefactor: " + overtimefcator);
                        Log.d("EstimateFunctionReport","overtime serviceValueFinal: " + serviceValue);
                    }
                }

                serviceValueFinal = serviceValue;
            }
        } catch (SQLiteException sx) {
            sx.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if(tariffscheduleC != null && !tariffscheduleC.isClosed()){
                tariffscheduleC.close();
            }
        }
        return serviceValueFinal;
    }

    /**
     * Zeroes total, subtotal, laborPrice, subTotalPacking and subtotalUnpacking on every packing
     * detail row of the estimate detail except the FULLPACK and FULLUNPACK rows; quantities,
     * price, unpack labor and tax are left as they are.
     */
    public void updatePackingByFullPakOrFullUnPack(String estimateDetailId) {
        sqliteDB = db.getWritableDatabase();
        try {
            // The update is committed only once setTransactionSuccessful is reached. If it throws,
            // the finally block ends the still-open transaction without that mark, which rolls it
            // back; the inTransaction check keeps a committed transaction from being ended twice.
            sqliteDB.beginTransaction();
            String where ="estimateDetailId=? AND itemId <> 'FULLPACK' AND itemId <> 'FULLUNPACK' ";
            String[] selectionArg = {estimateDetailId};
            ContentValues values = new ContentValues();
            values.put("total", 0);
            values.put("subtotal", 0);
            values.put("laborPrice", 0);
            values.put("subTotalPacking", 0);
            values.put("subtotalUnpacking", 0);
            sqliteDB.update("EstimatePackingDetail", values, where, selectionArg);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns the EDCID of the first CatalogEstimate row with that name, or "None" when no row
     * matches or a SQL error occurs; the similar lookups below return an empty string instead.
     */
    public String getEstimateTypeId(String edcidLogin, String nameType) {
        String estimateTypeId = "None";
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CatalogEstimate", null,
                "edcidLogin=? AND name=?", new String[]{edcidLogin, nameType},
                null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // The loop breaks after its first pass, so at most one row is read even when
                // several share the name.
                while (cursor.moveToNext()) {
                    estimateTypeId = cursor.getString(cursor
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
        return estimateTypeId;
    }

    /**
     * Reads the first CompanyTariffs row matching the login, tariffTypeId (typeName) and
     * descriptionId (estimateLocationName). The result is true only when qtySource is "cwt" and
     * qtySource2 is "day", compared after lower-casing, so "CWT" and "Day" also match; any other
     * pair or no row gives false. A null in either column throws a NullPointerException, which the
     * SQLException handler does not catch.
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
     * Returns the EDCID of the first CatalogsType row with that name, or "" when none; unlike
     * getTypeTariffId it does not skip rows marked deleted.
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
     * Returns the Id of the first Automatic_Tariff row with that TariffName, or "" when none
     * matches.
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
     * Returns the first Automatic_SaveFromTariff row for the login, edcid and tariff as an item,
     * or null when none. Here the second argument binds to the edcid column, and the rate is the
     * raw stored percentage, not the multiplier getTariffRate derives from the same column.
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
     * Returns the first port row for the login and Id, or null when none.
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
                    // IsAlaska is stored as an integer: 1 gives true, 0 or any other value false.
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
        // Unlike getJob, the lookup filters by EDCID alone, without the login.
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
     * Returns one SaveServiceItem per saved service of the login, edcid and tariff whose _Action
     * is "S"; rows with other actions are left out. edcid and tariffId on each item come from the
     * arguments. The list is empty when nothing matches.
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
                    saveServiceItem.setEdcid(edcid);
                    saveServiceItem.setSpname(spname);
                    // The test is exact and case-sensitive: spname "BulkyItem" turns "Piano" into
                    // "Bulky item - Piano". A null SPName throws a NullPointerException, which the
                    // handler does not catch.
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

    /**
     * Returns the first service of the tariff with that SPName as an item, or null when none. No
     * ShowReference filter is applied here, unlike getTariffServices.
     */
    public TariffServiceItem getSPNameService(String edcidLogin
            , String tariffId, String spName) {
        Cursor cursor = null;
        TariffServiceItem tariffServiceItem = null;
        sqliteDB = db.getReadableDatabase();
        cursor = sqliteDB.query("Automatic_TariffsServices"
                , null, "edcidLogin=? AND tariffId=? AND SPName=?"
                , new String[]{edcidLogin, tariffId,spName}, null, null, null);
        try{
            if(cursor != null && cursor.getCount()>0){
                while (cursor.moveToNext()){
                    tariffServiceItem = new TariffServiceItem();
                    tariffServiceItem.setEdcid(edcidLogin);
                    tariffServiceItem.setTariffId(tariffId);
                    tariffServiceItem.setId(cursor.getString(cursor.getColumnIndex("Id")));
                    tariffServiceItem.setServiceName(cursor.getString(cursor.getColumnIndex("ServiceName")));
                    tariffServiceItem.setServiceType(cursor.getInt(cursor.getColumnIndex("ServiceType")));
                    tariffServiceItem.setSpname(cursor.getString(cursor.getColumnIndex("SPName")));
                    tariffServiceItem.setPrice(cursor.getDouble(cursor.getColumnIndex("Price")));
                    tariffServiceItem.setLocationType(cursor.getString(cursor.getColumnIndex("LocationType")));
                    // Location and Zipcode are fixed to "0" rather than read from the row;
                    // LocationType is read as text.
                    tariffServiceItem.setLocation("0");
                    tariffServiceItem.setDay(cursor.getInt(cursor.getColumnIndex("AskDays")));
                    tariffServiceItem.setMiles(cursor.getInt(cursor.getColumnIndex("AskMiles")));
                    tariffServiceItem.setWeight(cursor.getInt(cursor.getColumnIndex("AskWeight")));
                    tariffServiceItem.setHours(cursor.getInt(cursor.getColumnIndex("AskHours")));
                    tariffServiceItem.setDiscount(cursor.getInt(cursor.getColumnIndex("AskDiscount")));
                    tariffServiceItem.setZipcode("0");
                    tariffServiceItem.setOvertime(cursor.getInt(cursor.getColumnIndex("AskOvertime")));
                    tariffServiceItem.setOvertime_factor(cursor.getDouble(cursor.getColumnIndex("OvertimeFactor")));
                    tariffServiceItem.setShowReference(cursor.getInt(cursor.getColumnIndex("ShowReference")));
                    break;
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return tariffServiceItem;
    }

    /**
     * Joins the bulky item details of one edcid with the catalog items of the login, so each item
     * carries its catalog name. One entry is produced per joined row, so an itemId matching
     * several catalog rows appears once for each.
     */
    public List<EstimateBulkyItem> getBulkyItemsToService(String edcidLogin
            , String edcid){
        Cursor cursor = null;
        List<EstimateBulkyItem> list = new ArrayList<EstimateBulkyItem>();
        sqliteDB = db.getReadableDatabase();
        final String query = "select dib.itemId, ci.name, dib.roomId, dib.cubicFeet, " +
                "dib.lenght, dib.width, dib.height " +
                "from " + "CatalogItem" + " ci\n" +
                "inner join " + "DetailsItemBulky" + " dib on dib.itemId = ci.id\n" +
                "where ci.edcidLogin =? and dib.edcid = ?\n";
        Log.d("EstimateFunctionReport", "Query: " + query);
        cursor = sqliteDB.rawQuery(query
                , new String[]{edcidLogin, edcid});
        try{
            if(cursor != null && cursor.getCount()>0){
                while (cursor.moveToNext()){
                    String itemId = cursor.getString(cursor.getColumnIndex("itemId"));
                    String itemName = cursor.getString(cursor.getColumnIndex("name"));
                    String roomId = cursor.getString(cursor.getColumnIndex("roomId"));
                    double cubicFeert = cursor.getDouble(cursor.getColumnIndex("cubicFeet"));
                    int length = cursor.getInt(cursor.getColumnIndex("lenght"));
                    int width = cursor.getInt(cursor.getColumnIndex("width"));
                    int height = cursor.getInt(cursor.getColumnIndex("height"));

                    EstimateBulkyItem estimateBulkyItem = new EstimateBulkyItem();
                    estimateBulkyItem.setEdcid(edcid);
                    estimateBulkyItem.setItemId(itemId);
                    estimateBulkyItem.setRoomId(roomId);
                    estimateBulkyItem.setItemName(itemName);
                    estimateBulkyItem.setCubic_feet(cubicFeert);
                    estimateBulkyItem.setHeight(height);
                    estimateBulkyItem.setLength(length);
                    estimateBulkyItem.setWidth(width);
                    list.add(estimateBulkyItem);
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Only action 0 writes: it inserts a row with a fresh random Id, the login from the argument
     * and every other field from the item, including _Action. Any other action commits an empty
     * transaction and changes nothing.
     */
    public void crudSaveServices(String edcidLogin, SaveServiceItem saveServiceItem, int action){
        sqliteDB = db.getWritableDatabase();
        ContentValues values = new ContentValues();
        try{
            sqliteDB.beginTransaction();
            if (action == 0){//Guardar
                String idSaveService = UUID.randomUUID().toString();
                values.put("edcidLogin", edcidLogin);
                values.put("edcid", saveServiceItem.getEdcid());
                values.put("tariffId", saveServiceItem.getTariffId());
                values.put("Id", idSaveService);
                values.put("ServiceId", saveServiceItem.getServiceId());
                values.put("ServiceName", saveServiceItem.getServiceName());
                values.put("ServiceType", saveServiceItem.getServiceType());
                values.put("SPName", saveServiceItem.getSpname());
                values.put("Price", saveServiceItem.getPrice());
                values.put("LocationType", saveServiceItem.getLocationType());
                values.put("AskLocation", saveServiceItem.getLocation());
                values.put("Days", saveServiceItem.getDay());
                values.put("Miles", saveServiceItem.getMiles());
                values.put("Weight", saveServiceItem.getWeight());
                values.put("Hours", saveServiceItem.getHours());
                values.put("Discount", saveServiceItem.getDiscount());
                values.put("ZipCode", saveServiceItem.getZipcode());
                values.put("Overtime", saveServiceItem.getOvertime());
                values.put("OvertimeFactor", saveServiceItem.getOvertime_factor());
                values.put("_Action", saveServiceItem.getAction());
                values.put("ValueOfItem", saveServiceItem.getValue_of_item());
                sqliteDB.insert("Automatic_SaveService", null, values);
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }

    }

    /**
     * Deletes every saved service row for the login, edcid, tariff and SPName, not a single item:
     * spName "BulkyItem" removes all bulky item services of that tariff at once.
     */
    public void deleteBulkyItemToService(String edcidLogin, String edcidUserlogin
            , String tariffId, String spName){
        String conditional = "edcidLogin=? AND edcid=? AND tariffId=? AND SPName=?";
        sqliteDB = db.getWritableDatabase();
        try{
            sqliteDB.beginTransaction();
            sqliteDB.delete("Automatic_SaveService", conditional
                    , new String[]{edcidLogin, edcidUserlogin, tariffId, spName});
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Deletes the EstimatedItemDetail rows of one estimate that carry the given spname. This table
     * names its columns edcid_login and estimatedId, so the clause differs from the Automatic
     * tables.
     */
    public void deleteBulkyItemOfLocal(String edcidLogin, String edcidUserLogin, String estimateId, String spName){
        String conditional = "edcid_login=? AND edcid=? " +
                "AND estimatedId=? AND spname=?";
        sqliteDB = db.getWritableDatabase();
        try{
            sqliteDB.beginTransaction();
            sqliteDB.delete("EstimatedItemDetail", conditional
                    , new String[]{edcidLogin, edcidUserLogin, estimateId, spName});
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * True when at least one Automatic_Tariff row has that name for the login; several matches
     * still give true.
     */
    public boolean isAutomaticTariff(String edcidLogin, String tariffName){
        boolean exists = false;
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();
        cursor = sqliteDB.query("Automatic_Tariff", null,
                "edcidLogin=? AND TariffName=?", new String[]{edcidLogin, tariffName}
                ,null, null, null);
        try{
            if(cursor != null && cursor.getCount()>0){
                exists = true;
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return exists;
    }

    /**
     * Returns the EDCID of the first CatalogDescription row for the category and name, or "" when
     * none matches; callers receive the id rather than a flag.
     */
    public String existBulkyItemLocal(String edcid, String categoryId, String name){
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();
        String catalogItemId = "";
        cursor = sqliteDB.query("CatalogDescription", null
                , "edcidLogin=? AND categoryId=? AND name=?"
                ,new String[]{edcid, categoryId, name}
                , null, null, null);
        try{
            if (cursor != null && cursor.getCount()>0){
                while (cursor.moveToNext()){
                    catalogItemId = cursor.getString(cursor.getColumnIndex("EDCID"));
                    break;
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return catalogItemId;
    }

    /**
     * Returns the EDCID of the first CatalogCategories row with that name; the edcid argument
     * binds to edcidLogin, and "" means no match.
     */
    public String getCategoryIdByName(String edcid, String categoryName){
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();
        String categoryId = "";
        cursor = sqliteDB.query("CatalogCategories", null
                , "edcidLogin=? AND name=?"
                ,new String[]{edcid, categoryName}
                ,null, null, null);
        try{
            if(cursor != null && cursor.getCount()>0){
                while (cursor.moveToNext()){
                    categoryId = cursor.getString(cursor.getColumnIndex("EDCID"));
                    break;
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return categoryId;
    }

    /**
     * Builds the row before the transaction starts. The keys qtySource1, qtySource2, price,
     * subtotal, tax and total must be present and numeric, or Double.valueOf throws a
     * NullPointerException or NumberFormatException that the handler does not catch. Each call
     * gets a fresh random id, so repeated calls insert separate rows. Only action 0 inserts.
     */
    public void crudEstimateItemDetail(HashMap<String, String> hashMap
            , int action){
        sqliteDB = db.getWritableDatabase();
        String idEDCID = UUID.randomUUID().toString();
        ContentValues contentValues = new ContentValues();
        contentValues.put("edcid_login", hashMap.get("edcidLogin"));
        contentValues.put("edcid", hashMap.get("edcid"));
        contentValues.put("id", idEDCID);
        contentValues.put("parentId", hashMap.get("parentId"));
        contentValues.put("estimatedId", hashMap.get("estimateId"));
        contentValues.put("categoryId", hashMap.get("categoryId"));
        contentValues.put("itemId", hashMap.get("itemId"));
        contentValues.put("qtySource1", Double.valueOf(hashMap.get("qtySource1")));
        contentValues.put("qtySource2", Double.valueOf(hashMap.get("qtySource2")));
        contentValues.put("price", Double.valueOf(hashMap.get("price")));
        contentValues.put("subtotal", Double.valueOf(hashMap.get("subtotal")));
        contentValues.put("tax", Double.valueOf(hashMap.get("tax")));
        contentValues.put("description", hashMap.get("description"));
        contentValues.put("total", Double.valueOf(hashMap.get("total")));
        if(hashMap.containsKey("isPacking")){
            // isPacking is optional but, when present, must be an integer string such as "1".
            contentValues.put("isPacking", Integer.valueOf(hashMap.get("isPacking")));
        }
        if (hashMap.containsKey("automatic")){
            contentValues.put("isAutomatic", hashMap.get("automatic"));
        }
        if(hashMap.containsKey("spname")){
            contentValues.put("spname", hashMap.get("spname"));
        }else{
            contentValues.put("spname", "");
        }
      try{
          sqliteDB.beginTransaction();
          if (action == 0){//Insertar
              sqliteDB.insert("EstimatedItemDetail", null
                      , contentValues);
          }
          sqliteDB.setTransactionSuccessful();
          sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
      }finally {
          if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
          if (sqliteDB!=null && sqliteDB.isOpen()){
              sqliteDB.close();
          }
      }
    }

    /**
     * Returns the "prince" column of the first CompanyTariffs row for the login, tariff type and
     * item, or 0 when none matches, which is indistinguishable from a stored price of 0.
     */
    public double getPriceOfTariffLocal(String edcidLogin
            , String tariffTypeId, String itemId){
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();
        double _prince = 0;
        cursor = sqliteDB.query("CompanyTariffs", null
                , "edcidLogin=? AND tariffTypeId=? AND descriptionId=?"
                , new String[]{edcidLogin, tariffTypeId, itemId}
                , null, null, null);
        try{
            if(cursor!=null && cursor.getCount()>0){
                while (cursor.moveToNext()){
                    _prince = cursor.getDouble(cursor.getColumnIndex("prince"));
                    break;
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return _prince;
    }

    /**
     * Deletes every item detail row of the estimate for that login and EDCID, whatever its spname.
     */
    public void deleteEstimateDetail(String edcid_login, String EDCID, String estimatedId) {
        sqliteDB = db.getWritableDatabase();
        String t[] = {edcid_login, EDCID, estimatedId};
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("EstimatedItemDetail", "edcid_login=? AND edcid=? AND estimatedId=?", t);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException iof1) {
            iof1.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * The row is identified by login, EDCID, tariff and estimate. Insert does not check for an
     * existing row, so inserting twice leaves two rows and getDiscountPacking reads whichever
     * comes first. Any operacion other than 0 or 1 commits without changes.
     */
    public void crudDiscountPacking(String edcidLogin, String EDCID, String estimateId, String tariffId, double discount, int operacion) {
        sqliteDB = db.getWritableDatabase();
        // Order follows the update clause below (tariff before estimate), which differs from the
        // parameter order of the method.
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
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns the discount of the first matching row, or 0 when none; existsDiscountPacking tells
     * a missing row from a stored 0.
     */
    public double getDiscountPacking(String edcidLogin, String edcid, String estimateId, String tariffId) {
        sqliteDB = db.getReadableDatabase();

        double discount = 0;
        final Cursor triggerCursor = sqliteDB.query("DiscountPacking", null, "edcidLogin=? AND EDCID=? AND tariffId=? AND estimateId=?", new String[] {edcidLogin, edcid, tariffId, estimateId}, null, null, null);
        if (triggerCursor != null) {
            try {
                if (triggerCursor.getCount() > 0) {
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
     * True when any DiscountPacking row exists for the login, EDCID, tariff and estimate.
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
     * No tariff filter, so the discount rows of every tariff of that estimate are removed.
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
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns the distinct itemIds packed for the edcid, ordered case-insensitively: three rows
     * for the same itemId give one entry.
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

    /**
     * Counts the rows for the item, package type and noGo value. The query is SELECT DISTINCT *,
     * so rows identical in every column are counted once; 0 when none match.
     */
    public int getCountCartonNogo(String edcidLogin, String edcid, String itemId, String typePackage, String noGo) {
        sqliteDB = db.getReadableDatabase();
        int totalQty = 0;

        final Cursor triggerCursor = sqliteDB.query(true, "DetailsItemPack", null, "edcidLogin=? AND edcid=? AND itemId=? AND typePackage=? AND noGo=?", new String[] {
                edcidLogin, edcid, itemId, typePackage, noGo
        }, null, null, null, null);
        if (triggerCursor != null) {
            try {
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
     * Returns the EDCID of the first non-deleted CatalogsType row with that name, or "" when none.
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
     * Carton price for one specific branch; null when that branch has no row.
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
     * Same as getCartonPrice, but selects the row whose branchName is "All" instead of a branch
     * id.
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
     * Returns the stored quantities and prices of the packing row for the item, or null when none
     * exists; itemId and the totals are not copied onto the item.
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

    //region ---------------------- PACKING DETAIL ---------------------------------------------------
    /*
    * INSERT data for estimateDetail for table EstimatePackingDetail
    *
    * */
    public String createPackingDetailEstimate(HashMap<String, String> insert) {
        // The map's "estimateId" is written to estimateDetailId. quantity, price, laborPrice,
        // subTotalPacking, unpackQuantity and unpackLaborPrice must be numeric strings;
        // subtotalUnpacking, subtotal, tax and total are stored as the given strings. The returned
        // id is generated before the transaction starts.
        sqliteDB = db.getWritableDatabase();
        String idNew = "";
        try {
            idNew = UUID.randomUUID().toString();
            sqliteDB.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("estimateDetailId", insert.get("estimateId"));
            values.put("itemId", insert.get("itemId"));
            values.put("quantity", Double.valueOf(insert.get("quantity")));
            values.put("price", Double.valueOf(insert.get("price")));
            values.put("laborPrice", Double.valueOf(insert.get("laborPrice")));
            values.put("subTotalPacking", Double.valueOf(insert.get("subTotalPacking")));
            values.put("unpackQuantity", Double.valueOf(insert.get("unpackQuantity")));
            values.put("unpackLaborPrice", Double.valueOf(insert.get("unpackLaborPrice")));
            values.put("subtotalUnpacking", insert.get("subtotalUnpacking"));
            values.put("subtotal", insert.get("subtotal"));
            values.put("tax", insert.get("tax"));
            values.put("total", insert.get("total"));

            sqliteDB.insert("EstimatePackingDetail", null, values);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return idNew;
    }

    /*
    * UPDATE data for estimate table for EstimatePackingDetail
    *
    * */
    public void updatePackingDetailEstimate(String estimateId, String itemId, HashMap<String, String> update, String type) {
        // type "dialog" also rewrites quantity and unpackQuantity; any other type changes only
        // prices and totals. type must be non-null and all eight price and total keys must be
        // numeric. Every row matching the estimate detail and item is updated.
        sqliteDB = db.getWritableDatabase();
        String[] args = new String[]{estimateId, itemId};
        String idNew = UUID.randomUUID().toString();
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();

            if(type.equals("dialog")){
                values.put("quantity", Double.valueOf(update.get("quantity")));
                values.put("unpackQuantity", Double.valueOf(update.get("unpackQuantity")));
            }

            values.put("price", Double.valueOf(update.get("price")));
            values.put("laborPrice", Double.valueOf(update.get("laborPrice")));
            values.put("subTotalPacking", Double.valueOf(update.get("subTotalPacking")));
            values.put("unpackLaborPrice", Double.valueOf(update.get("unpackLaborPrice")));
            values.put("subtotalUnpacking", Double.valueOf(update.get("subtotalUnpacking")));
            values.put("subtotal", Double.valueOf(update.get("subtotal")));
            values.put("tax", Double.valueOf(update.get("tax")));
            values.put("total", Double.valueOf(update.get("total")));

            sqliteDB.update("EstimatePackingDetail", values, "estimateDetailId=? AND itemId=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /*
    *
    * Get data packing detail EstimatePackingDetail
    * */
    public List<EstimatePackingDetailItem> getPackingDetail(String estimateId) {
        // Returns every packing row of the estimate detail in the order SQLite yields them;
        // quantity and unpackQuantity are read as ints. Empty when none.
        sqliteDB = db.getReadableDatabase();
        List<EstimatePackingDetailItem> list = new ArrayList<>();
        Cursor cursor;

        String[] args = new String[]{estimateId};
        cursor = sqliteDB.query("EstimatePackingDetail", null, "estimateDetailId=?", args, null, null, null,null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    String itemID = cursor.getString(cursor.getColumnIndex("itemId"));
                    int quantity = cursor.getInt(cursor.getColumnIndex("quantity"));
                    double price = cursor.getDouble(cursor.getColumnIndex("price"));
                    double laborPrice = cursor.getDouble(cursor.getColumnIndex("laborPrice"));
                    double subtotalPacking = cursor.getDouble(cursor.getColumnIndex("subTotalPacking"));
                    int unpackQuantity = cursor.getInt(cursor.getColumnIndex("unpackQuantity"));
                    double unpackLaborPrice = cursor.getDouble(cursor.getColumnIndex("unpackLaborPrice"));
                    double subtotalUnpacking = cursor.getDouble(cursor.getColumnIndex("subtotalUnpacking"));
                    double subtotal = cursor.getDouble(cursor.getColumnIndex("subtotal"));
                    double tax = cursor.getDouble(cursor.getColumnIndex("tax"));
                    double total = cursor.getDouble(cursor.getColumnIndex("total"));

                    EstimatePackingDetailItem i = new EstimatePackingDetailItem();
                    i.setItemId(itemID);
                    i.setQuantity(quantity);
                    i.setUnpackQuantity(unpackQuantity);
                    i.setPrice(price);
                    i.setLaborPrice(laborPrice);
                    i.setUnpackLaborPrice(unpackLaborPrice);
                    i.setSubtotalPacking(subtotalPacking);
                    i.setUnpackLaborPrice( unpackLaborPrice);
                    i.setSubtotalUnpacking(subtotalUnpacking);
                    i.setSubtotal(subtotal);
                    i.setTax(tax);
                    i.setTotal(total);

                    list.add(i);
                }

            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return list;
    }

    /*
* get name of carton from CatalogCartons
* */
    public String getNamePerCarton(String mEDCID, String id) {
        // Returns the name of the first carton with that ID for the login, or "" when none.
        sqliteDB = db.getReadableDatabase();
        String name = "";
        Cursor cursor = null;

        // LOOK FOR THE CARTON ACCORDING TO edcidLogin AND ID
        String[] args = new String[]{mEDCID, id};
        cursor = sqliteDB.query(
                "CatalogCartons",           // TABLE NAME
                null,                       // LIST OF COLUMNS TO RETURN.
                "edcidLogin=? AND ID=?",    // WHERE CLAUSE
                args,                       // VALUES FOR THE queRY
                null,
                null,
                null);
        try{
            if(cursor != null && cursor.getCount() > 0){
                if (cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex("name"));
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return name;
    }

    public void  updateTotalInEstimatePacking(
                    String estimateId, String itemId,
                    double price, double total, double subtotal, double subtotalPacking,
                    double laborPrice) {
        // Rewrites only price, laborPrice, total, subtotal and subTotalPacking, leaving
        // quantities, unpacking and tax values untouched. The parameters come in a different order
        // from the columns, so callers must pass them by position.
        sqliteDB = db.getWritableDatabase();
        String[] args = new String[]{estimateId, itemId};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();

            values.put("price", price);
            values.put("laborPrice", laborPrice);
            values.put("total", total);
            values.put("subtotal", subtotal);
            values.put("subTotalPacking", subtotalPacking);

            sqliteDB.update("EstimatePackingDetail", values, "estimateDetailId=? AND itemId=?", args);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /*
* getCartonPriceFromId(String edcidLogin, String mEDCID, String mBranchID, String id)
* carton price by EDCID, branchId and cartonId
* */
    public CartonPricesItem getCartonPriceFromId(String edcidLogin, String mEDCID, String mBranchID, String id) {
        // Looks the carton price up by the EDCID column and branch rather than by tariff type,
        // and, unlike getCartonPrice, also fills the id, branch and tariff type fields. null when
        // no row matches.
        CartonPricesItem cartonPricesItem = null;
        Cursor cursor;
        sqliteDB = db.getReadableDatabase();

        String columns="edcidLogin=? AND EDCID=? AND branchId=? AND cartonId=?";
        String[] args = new String[]{edcidLogin, mEDCID, mBranchID, id};
        cursor = sqliteDB.query("CartonPrices", null, columns, args, null, null, null);

        try {
            if(cursor != null && cursor.getCount() > 0){
                if (cursor.moveToNext()){
                    cartonPricesItem = new CartonPricesItem();

                    cartonPricesItem.setCartonId(cursor.getString(cursor.getColumnIndex("cartonId")));
                    cartonPricesItem.setBranchId(cursor.getString(cursor.getColumnIndex("branchId")));
                    cartonPricesItem.setBranchName(cursor.getString(cursor.getColumnIndex("branchName")));
                    cartonPricesItem.setTariffTypeId(cursor.getString(cursor.getColumnIndex("tariffTypeId")));
                    cartonPricesItem.setUnitPrice(cursor.getDouble(cursor.getColumnIndex("unitPrice")));
                    cartonPricesItem.setLaborPrice(cursor.getDouble(cursor.getColumnIndex("laborPrice")));
                    cartonPricesItem.setUnpackingLaborPrice(cursor.getDouble(cursor.getColumnIndex("unpackingLaborPrice")));
                    cartonPricesItem.setSalesTax(cursor.getDouble(cursor.getColumnIndex("salesTax")));
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return cartonPricesItem;
    }

    /*
* getCartonPrice by tariffTypeId and cartonId where branchName = "All"
* */
    public CartonPricesItem getCartonPriceFromName(String edcidLogin, String tariffTypeId, String id) {
        // Like getCartonPriceFromId but selects the row whose branchName is "All" for the tariff
        // type; null when none.
        CartonPricesItem cartonPricesItem = null;
        Cursor cursor;
        sqliteDB = db.getReadableDatabase();


        String columns="edcidLogin=? AND tariffTypeId=? AND branchName=? AND cartonId=?";
        String[] args = new String[]{edcidLogin, tariffTypeId, "All", id};
        cursor = sqliteDB.query("CartonPrices", null, columns, args, null, null, null);

        try {
            if(cursor != null && cursor.getCount() > 0){
                if (cursor.moveToNext()){
                    cartonPricesItem = new CartonPricesItem();

                    cartonPricesItem.setCartonId(cursor.getString(cursor.getColumnIndex("cartonId")));
                    cartonPricesItem.setBranchId(cursor.getString(cursor.getColumnIndex("branchId")));
                    cartonPricesItem.setBranchName(cursor.getString(cursor.getColumnIndex("branchName")));
                    cartonPricesItem.setTariffTypeId(cursor.getString(cursor.getColumnIndex("tariffTypeId")));
                    cartonPricesItem.setUnitPrice(cursor.getDouble(cursor.getColumnIndex("unitPrice")));
                    cartonPricesItem.setLaborPrice(cursor.getDouble(cursor.getColumnIndex("laborPrice")));
                    cartonPricesItem.setUnpackingLaborPrice(cursor.getDouble(cursor.getColumnIndex("unpackingLaborPrice")));
                    cartonPricesItem.setSalesTax(cursor.getDouble(cursor.getColumnIndex("salesTax")));
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return cartonPricesItem;
    }

    /*
* getBillingFuel(String edcidLogin, String currentDate)
* */
    public BillingFuelItem getBillingFuel(String edcidLogin, String currentDate) {
        // Returns the fuel billing period containing currentDate, both ends inclusive, or null
        // when none does. SQLite compares the argument with the stored from_date and to_date
        // values, so currentDate must be written in the same form as those columns for the range
        // test to hold. Overlapping periods yield the first row; secid is always set to "".
        BillingFuelItem billingFuelItem = null;
        sqliteDB = db.getReadableDatabase();

        String table = "BillingFuel";
        String columns = "edcidLogin=? AND from_date <= ? AND to_date >= ?" ;
        String[] args = new String[]{edcidLogin, currentDate, currentDate};
        Cursor checkItem = sqliteDB.query(table, null, columns, args, null, null, null);

        try {
            if (checkItem != null && checkItem.getCount() > 0) {
                if (checkItem.moveToNext()) {
                    String EDCID = checkItem.getString(checkItem.getColumnIndex("edcid"));
                    String SECID = "";
                    String TIMESTAMP = checkItem.getString(checkItem.getColumnIndex("timestamp"));
                    String DATEMODIFIED = checkItem.getString(checkItem.getColumnIndex("modified_on"));
                    String mFromDate = checkItem.getString(checkItem.getColumnIndex("from_date"));
                    String mToDate = checkItem.getString(checkItem.getColumnIndex("to_date"));
                    double mPrices = checkItem.getDouble(checkItem.getColumnIndex("prices"));
                    double mSurcharge = checkItem.getDouble(checkItem.getColumnIndex("surcharge"));

                    billingFuelItem = new BillingFuelItem();

                    billingFuelItem.setEdcid_login(edcidLogin);
                    billingFuelItem.setEdcid(EDCID);
                    billingFuelItem.setSecid(SECID);
                    billingFuelItem.setTimestamp(TIMESTAMP);
                    billingFuelItem.setModifiedOn(DATEMODIFIED);
                    billingFuelItem.setFrom_date(mFromDate);
                    billingFuelItem.setTo_date(mToDate);
                    billingFuelItem.setPrices(mPrices);
                    billingFuelItem.setSurcharge(mSurcharge);
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (checkItem != null && !checkItem.isClosed()) {
                checkItem.close();
            }
        }

        return billingFuelItem;
    }

    /*
* getTypeTariffName(String edcidLogin, String tariffId)
* */
    public String getTypeTariffName(String edcidLogin, String tariffId){
        // Reverse of getTypeTariffId: returns the name of the non-deleted CatalogsType row whose
        // EDCID is tariffId, or "" when none.
        sqliteDB = db.getReadableDatabase();
        String tariffName = "";
        String   tCATALOGSTYPETABLE     = "CatalogsType";
        String columns = "edcidLogin=? AND EDCID=? and deleted=0";
        String[] args = new String[]{edcidLogin, tariffId};
        Cursor cursor = sqliteDB.query(tCATALOGSTYPETABLE, null, columns, args, null,null,null);

        try {
            if(cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()){
                    tariffName = cursor.getString(cursor.getColumnIndex("name"));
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
        return tariffName;
    }

    // Always returns false
    public boolean isSplitHours(String EstimateDetailId) {
        return false;
    }



}
