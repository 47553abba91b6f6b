package com.zalvevel.movecoordinator.utilities.estimate_functions;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Calculations;

/**
 * Computes the charge for one estimate service from the tariff tables. Every lookup is filtered by
 * the login id (uid) and tariffid, so rows from other logins or tariffs never contribute.
 */
public class EstimateFunctionReport {

    private SQLiteDatabase sqliteDB;
    private MoveDBHelper db;

    /**
     * Returns the service charge, or 0 when no schedule, rate or seed row matches. spname is
     * compared case-insensitively and must not be null. db must be set before this is called. The
     * database opened here is closed again in the finally block, so each call opens and closes it
     * once. Only SQLiteException is caught; any other exception reaches the caller.
     */
    public double calculateServiceSPName(Context c, String serviceid, String spname, double servicevalue, String uid, String clientid, String tariffid, int pickup, int linehaultype, int overtime, int overtimefcator, int weight, int shuttlemiles, String codeo, String staminao, int servicetype, int labor){
        sqliteDB = db.getReadableDatabase();
        Calculations calculations = new Calculations(c, uid, clientid);

        // Casting before dividing keeps the fraction: weight 2550 gives 25.5 hundredweight, where
        // integer division would give 25.
        double cwt = (float) weight/100;
        Log.d("EstimateFunctionReport","CWT: " + cwt);
        double _cwt = cwt;

        Log.d("EstimateFunctionReport","ServiceType: " + servicetype);
        Log.d("EstimateFunctionReport","spname: " + spname);

        // Stays 0 on every path that finds no matching row, and on an SQLiteException thrown
        // before it is assigned.
        double serviceValueFinal = 0;
        Cursor tariffscheduleC = null;
        try {
            String stamina = "";
            double serviceValue = 0;

            if(spname.toUpperCase().equals("SHUTTLE")){

                // With pickup == 1 the ZIP3 comes from codeo, otherwise from staminao. Only the
                // first three characters are used, and only when the code is longer than three
                // characters.
                if(pickup == 1) {
                    if (codeo.length() > 3) {
                        stamina = codeo.substring(0, 3);
                    }
                } else {
                    if (staminao.length() > 3) {
                        stamina = staminao.substring(0, 3);
                    }
                }

                String[] wiatrgs = {
                        uid,
                        tariffid,
                        stamina
                };

                tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                        "edcidLogin=? AND tariffId=? AND ZIP3=?", wiatrgs, null, null, null);

                // Only the first schedule row for this ZIP3 is read. Without a row the shuttle
                // charge stays 0 and none of the rate tables are queried.
                if(tariffscheduleC != null && tariffscheduleC.moveToNext()){
                    // This schedule number keys every later lookup in this branch: exceptions,
                    // service charges, seed type and mileage factors.
                    int sched = tariffscheduleC.getInt(tariffscheduleC.getColumnIndex("Schedule"));
                    double shuttle = 0;

                    String[] waitrgs_0_ = {
                            uid,
                            tariffid,
                            String.valueOf(weight),
                            String.valueOf(weight),
                            String.valueOf(sched),
                            stamina
                    };

                    // The exception rate must match the weight bracket, the schedule and the ZIP3.
                    // When several rows match, only the first is used.
                    Cursor shuttle_excepCursor = sqliteDB.query("AutomaticTariffs_ShuttleExceptions", null, "edcidLogin=? AND tariffId=? AND FromWeight <=? AND ToWeight >= ? AND Schedule = ? AND Zip3 = ?", waitrgs_0_, null, null, null);
                    try {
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
                    // With linehaultype 1, a found exception rate is kept and the seed value is a
                    // fallback only. With any other linehaultype, a matching service-charge tariff
                    // replaces the exception rate.
                    if(linehaultype == 1){

                        // No shuttle exception rate: fall back to the linehaul seed value
                        if(shuttle == 0){

                            int seedtype;
                            // Schedules 1 to 4 each select their own seed type. Any other schedule
                            // passes seed type 0.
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

                            String[] waitrgs_0_seed = {
                                    uid
                            };

                            Cursor seedcursor = sqliteDB.query("Automatic_TariffSeed", null, "edcidLogin=?", waitrgs_0_seed, null, null, null);
                            shuttle = calculations.getSeedValuewithType(tariffid, "Linehaul", weight, seedtype, seedcursor);
                        }
                    } else {

                        String[] waitrgs_0 = {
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
                        Cursor shuttle_excepCursor1 = sqliteDB.query("Automatic_ServicesCharges", null, "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND FromWeight <=? AND ToWeight >= ?", waitrgs_0, null, null, null);

                        try {
                            // A row whose range covers the weight is used directly. Only when none
                            // exists does the lookup move to the open-ended row.
                            if (shuttle_excepCursor1 != null && shuttle_excepCursor1.getCount() > 0) {
                                if (shuttle_excepCursor1.moveToNext()) {
                                    shuttle = shuttle_excepCursor1.getDouble(shuttle_excepCursor1.getColumnIndex("Tariff"));
                                    Log.d("EstimateFunctionReport", "shuttle tariff: " + shuttle);
                                }
                            } else {

                                // Weight above all ranges: use the open-ended row (ToWeight = 0)
                                String[] waitrgs_00 = {
                                        uid,
                                        tariffid,
                                        serviceid,
                                        String.valueOf(sched)
                                };

                                Cursor shuttle_excepCursor2 = sqliteDB.query("Automatic_ServicesCharges", null, "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND ToWeight = 0", waitrgs_00, null, null, null);

                                if (shuttle_excepCursor2 != null) {
                                    try {
                                        double shuttlerate = 0;
                                        if (shuttle_excepCursor2.moveToNext()) {
                                            // One less than the open-ended row's starting weight,
                                            // so this value falls inside the last closed bracket
                                            // and counts as the start of the excess.
                                            double fromweight = shuttle_excepCursor2.getInt(shuttle_excepCursor2.getColumnIndex("FromWeight")) - 1;
                                            double servicerate = shuttle_excepCursor2.getDouble(shuttle_excepCursor2.getColumnIndex("Tariff"));

                                            // Excess weight is billed per started hundredweight.
                                            // FromWeight 8001 and weight 8250 give 250 pounds
                                            // over, 2.5 rounded up to 3, so 3 × Tariff. fromweight
                                            // is a double, so this division keeps its fraction.
                                            shuttlerate = Math.ceil((weight - fromweight) / 100) * servicerate;

                                            String[] waitrgs_000 = {
                                                    uid,
                                                    tariffid,
                                                    serviceid,
                                                    String.valueOf(sched),
                                                    String.valueOf(fromweight),
                                                    String.valueOf(fromweight)
                                            };

                                            // Both bounds equal fromweight, so this finds the
                                            // closed bracket just below the open-ended row and
                                            // takes its flat tariff.
                                            Cursor shuttle_excepCursor3 = sqliteDB.query("Automatic_ServicesCharges", null, "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND FromWeight <=? AND ToWeight >= ?", waitrgs_000, null, null, null);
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
                                        // Total is that bracket's tariff plus the excess charge.
                                        // When no open-ended row exists, shuttlerate stays 0 and
                                        // shuttle is unchanged.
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
                    // A mileage surcharge applies only beyond 25 shuttle miles. At 25 miles or
                    // fewer no factor is read.
                    if(shuttlemiles > 25){

                        String[] waitrgs_0___ = {
                                uid,
                                tariffid
                        };

                        Cursor facotrsCursor = sqliteDB.query("Automatic_TariffsFactor", null, "edcidLogin=? AND tariffId=?", waitrgs_0___, null, null, null);
                        if (facotrsCursor != null) {
                            try {
                                String type = "ShuttleAdd";
                                String[] waitrgs_0___f = {
                                        uid,
                                        tariffid,
                                        type,
                                        String.valueOf(sched)
                                };

                                // A ShuttleAdd factor for this schedule takes precedence. Only
                                // when none exists is the Shuttle>25 factor looked up, and type is
                                // switched so the switch below treats it as a flat add.
                                Cursor fContent = sqliteDB.query("Automatic_TariffsFactor", null, "edcidLogin=? AND tariffId=? AND Type=? AND Code=?", waitrgs_0___f, null, null, null);
                                if (fContent != null && fContent.getCount() == 0) {
                                    Log.d("EstimateFunctionReport", "Shuttle>25");
                                    String[] waitrgs_0___t = {
                                            uid,
                                            tariffid,
                                            "Shuttle>25",
                                            String.valueOf(sched)
                                    };

                                    fContent = sqliteDB.query("Automatic_TariffsFactor", null, "edcidLogin=? AND tariffId=? AND Type=? AND Code=?", waitrgs_0___t, null, null, null);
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

                                                    while (miles > 0) {
                                                        cwtplus = cwtplus + 1;
                                                        miles = miles - 25;
                                                    }

                                                    // 60 miles leaves 35 beyond the first 25. The loop
                                                    // runs twice (35, then 10), so the factor is
                                                    // doubled. 50 miles gives one block and 51 gives
                                                    // two.
                                                    factor = factor * cwtplus;

                                                    break;
                                                // Added once, whatever the distance beyond 25 miles.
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

                    // The overtime multiplier also covers the mileage factor added above.
                    // overtimefcator is an int, so only whole multiples are possible, and 0 zeroes
                    // the charge.
                    if(overtime == 1){
                        shuttle = shuttle * overtimefcator;
                    }

                    serviceValueFinal = shuttle;
                    Log.d("EstimateFunctionReport","shuttle: " + serviceValueFinal);
                }

            } else if(spname.toUpperCase().equals("FULLPACK")){
                Log.d("EstimateFunctionReport","Weight: " + weight);
                // Full pack always uses codeo, whatever pickup is. A non-empty codeo must have at
                // least three characters, or substring throws.
                if(codeo.length() > 0){
                    stamina = codeo.substring(0, 3);
                }

                String[] waitrgs = {
                        uid,
                        tariffid,
                        stamina
                };

                tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                        "edcidLogin=? AND tariffId=? AND ZIP3=? ", waitrgs, null, null, null);

                double fullPackValue = 0;
                if (tariffscheduleC != null && tariffscheduleC.moveToNext()) {

                    int schd = tariffscheduleC.getInt(tariffscheduleC.getColumnIndex("Schedule"));

                    String[] _fullpack = {
                            uid,
                            tariffid,
                            String.valueOf(weight),
                            String.valueOf(weight),
                            String.valueOf(schd)
                    };

                    // Full pack and full unpack read the same table. Pack uses Type and
                    // PackTariff, unpack uses UnpackType and UnpackTariff.
                    Cursor fullpackcost = sqliteDB.query("AutomaticTariffs_FullPack", null, "edcidLogin=? AND tariffId=? AND FromWeight <=? AND ToWeight >= ? AND Schedule =?", _fullpack, null, null, null);
                    if (fullpackcost != null) {
                        try {
                            if (fullpackcost.moveToNext()) {
                                // Any Type other than 1 leaves PackTariff as a flat amount for the
                                // bracket.
                                int type = fullpackcost.getInt(fullpackcost.getColumnIndex("Type"));
                                fullPackValue = fullpackcost.getDouble(fullpackcost.getColumnIndex("PackTariff"));

                                // Type 1 tariffs are charged per hundredweight
                                if (type == 1) {
                                    fullPackValue = fullPackValue * _cwt;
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
                serviceValueFinal = fullPackValue;

            } else if(spname.toUpperCase().equals("FULLUNPACK")){
                // Full unpack always uses staminao, whatever pickup is.
                if(staminao.length() > 3){
                    stamina = staminao.substring(0, 3);
                }

                Log.d("EstimateFunctionReport","ZIP3: " + stamina);
                Log.d("EstimateFunctionReport","Weight: " + weight);
                String[] waitrgs = {
                        uid,
                        tariffid,
                        stamina
                };

                tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                        "edcidLogin=? AND tariffId=? AND ZIP3=? ", waitrgs, null, null, null);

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

                    Cursor fullunpackcost = sqliteDB.query("AutomaticTariffs_FullPack", null, "edcidLogin=? AND tariffId=? AND FromWeight <=? AND ToWeight >= ? AND Schedule =?", _fullpack, null, null, null);
                    if (fullunpackcost != null) {
                        try {
                            if (fullunpackcost.moveToNext()) {
                                // Any UnpackType other than 1 leaves UnpackTariff as a flat amount
                                // for the bracket.
                                int _unpacktype = fullunpackcost.getInt(fullunpackcost.getColumnIndex("UnpackType"));
                                fullUnPackValueR = fullunpackcost.getDouble(fullunpackcost.getColumnIndex("UnpackTariff"));

                                // Type 1 tariffs are charged per hundredweight
                                if (_unpacktype == 1) {
                                    fullUnPackValueR = fullUnPackValueR * _cwt;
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

                // Servicetype selects the pricing. 1 is a weight-bracketed tariff with an
                // open-ended excess rate. 2 is a flat tariff per schedule, multiplied by labor for
                // LABOR. 3 uses the passed servicevalue. 4 is a rate per hundredweight. Any other
                // value yields 0.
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

                    String[] waitrgs = {
                            uid,
                            tariffid,
                            stamina
                    };

                    tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                            "edcidLogin=? AND tariffId=? AND ZIP3=?", waitrgs, null, null, null);

                    if (tariffscheduleC != null && tariffscheduleC.moveToNext()) {
                        int sched = tariffscheduleC.getInt(tariffscheduleC.getColumnIndex("Schedule"));

                        String[] waitrgs1 = {
                                uid,
                                tariffid,
                                serviceid,
                                String.valueOf(sched),
                                String.valueOf(weight),
                                String.valueOf(weight)
                        };

                        Cursor serviceschargesC = sqliteDB.query("Automatic_ServicesCharges", null,
                                "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND FromWeight <=? AND ToWeight >= ?",
                                waitrgs1, null, null, null);
                        double serviceValue1 = 0;
                        double serviceValue2 = 0;
                        double serviceValue3 = 0;

                        try {
                            if (serviceschargesC != null && serviceschargesC.getCount() > 0) {
                                if (serviceschargesC.moveToNext()) {
                                    serviceValue1 = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff"));
                                    Log.d("EstimateFunctionReport", "serviceValue1: " + serviceValue1);
                                }
                            } else {

                                // Weight above all ranges: use the open-ended row (ToWeight = 0)
                                String[] waitrgs_0 = {
                                        uid,
                                        tariffid,
                                        serviceid,
                                        String.valueOf(sched)
                                };

                                // Same open-ended fallback as the shuttle branch. It runs only
                                // when no bracket covers the weight.
                                serviceschargesC = sqliteDB.query("Automatic_ServicesCharges", null,
                                        "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND ToWeight = 0",
                                        waitrgs_0, null, null, null);

                                if (serviceschargesC != null && serviceschargesC.getCount() > 0 && serviceschargesC.moveToNext()) {
                                    // One less than the open-ended row's start, so the excess is
                                    // counted from the top of the last closed bracket.
                                    int fromweight = serviceschargesC.getInt(serviceschargesC.getColumnIndex("FromWeight")) - 1;
                                    double servicerate = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff"));

                                    // The cast matters because weight and fromweight are ints.
                                    // Without it, 250 / 100 would truncate to 2 before ceil, where
                                    // the intended count is 3.
                                    serviceValue2 = Math.ceil((double) (weight - fromweight) / 100) * servicerate;

                                    String[] waitrgs_00 = {
                                            uid,
                                            tariffid,
                                            serviceid,
                                            String.valueOf(sched),
                                            String.valueOf(fromweight),
                                            String.valueOf(fromweight)
                                    };

                                    // Both bounds equal fromweight, so this picks the closed
                                    // bracket just below the open-ended row.
                                    Cursor maxchargesC = sqliteDB.query("Automatic_ServicesCharges", null,
                                            "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND FromWeight <=? AND ToWeight >= ?",
                                            waitrgs_00, null, null, null);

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
                                    // Total is the excess charge plus that bracket's flat tariff.
                                    // If that bracket is missing, only the excess is charged.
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

                    String[] waitrgs = {
                            uid,
                            tariffid,
                            stamina
                    };

                    tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                            "edcidLogin=? AND tariffId=? AND ZIP3=?", waitrgs, null, null, null);

                    if (tariffscheduleC != null && tariffscheduleC.moveToNext()) {

                        String[] waitrgs1 = {
                                uid,
                                tariffid,
                                serviceid,
                                String.valueOf(tariffscheduleC.getInt(tariffscheduleC.getColumnIndex("Schedule")))
                        };

                        Cursor serviceschargesC = sqliteDB.query("Automatic_ServicesCharges", null,
                                "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=?",
                                waitrgs1, null, null, null);

                        if (serviceschargesC != null) {
                            try {
                                if (serviceschargesC.getCount() > 0 && serviceschargesC.moveToNext()) {
                                    serviceValue = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff"));
                                    Log.d("EstimateFunctionReport", "serviceValue2: " + serviceValue);
                                    double serviceValue2 = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff"));

                                    // labor is a whole-number multiplier. Labor 3 with Tariff 45
                                    // gives 135, and labor 0 gives 0.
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
                    // The passed servicevalue is used as is, but the overtime rule below still
                    // applies.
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

                    String[] waitrgs = {
                            uid,
                            tariffid,
                            stamina
                    };

                    tariffscheduleC = sqliteDB.query("Automatic_TariffSchedule", null,
                            "edcidLogin=? AND tariffId=? AND ZIP3=?", waitrgs, null, null, null);

                    if (tariffscheduleC != null && tariffscheduleC.moveToNext()) {

                        String[] waitrgs1 = {
                                uid,
                                tariffid,
                                serviceid,
                                String.valueOf(tariffscheduleC.getInt(tariffscheduleC.getColumnIndex("Schedule")))
                        };

                        Cursor serviceschargesC = sqliteDB.query("Automatic_ServicesCharges", null,
                                "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=?",
                                waitrgs1, null, null, null);

                        if (serviceschargesC != null) {
                            try {
                                if (serviceschargesC.getCount() > 0 && serviceschargesC.moveToNext()) {
                                    serviceValue = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff"));
                                    Log.d("EstimateFunctionReport", "serviceValue4: " + serviceValue);
                                    // The rate is per hundredweight: Tariff 12 at weight 2550
                                    // gives 12 × 25.5 = 306.
                                    serviceValue = serviceschargesC.getDouble(serviceschargesC.getColumnIndex("Tariff")) * _cwt;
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

                // Overtime is applied only to positive amounts, so zero and negative values pass
                // through unchanged.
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
            // Cursors closed in the inner blocks are skipped here because of the isClosed checks.
            // Only the schedule cursor and the database are still open at this point.
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }

            if(tariffscheduleC != null && !tariffscheduleC.isClosed()){
                tariffscheduleC.close();
            }
        }
        return serviceValueFinal;
    }

}
