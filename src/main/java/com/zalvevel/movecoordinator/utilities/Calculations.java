/*
 * Computes a move's rate from tariff seed tables in the local database, and sums extra zip-to-zip
 * miles for intermediate stops. getSeedValuewithType finds the weight bracket for the move and a
 * neighbouring bracket, rounds weight and miles to tariff steps, interpolates between the two
 * brackets' rates, adds surcharges for heavy weights and long distances, then rounds to a whole
 * number. Every lookup goes through one MoveDBHelper built from the Context. One DecimalFormat,
 * shared by all calls, rounds intermediate values to two decimals; its pattern is switched for the
 * final rounding and then restored. getAdditionalMiles adds leg distances between three-character
 * zip prefixes.
 */
package com.zalvevel.movecoordinator.utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Calculations {

    private final String TAG = Calculations.class.getSimpleName();
    private MoveDBHelper dbHelper;
    /**
     * pattern rounds to two decimals with no grouping separator; pattern2 rounds to a whole
     * number. edcid_login scopes the tariff queries, edcid the job lookup.
     */
    private String pattern = "#####0.00", pattern2 = "######", edcid_login, edcid;
    private NumberFormat nf;
    private DecimalFormat df;

    public Calculations(Context context, String edcid_login, String edcid)
    {
        dbHelper = new MoveDBHelper(context);
        this.edcid_login = edcid_login;
        this.edcid = edcid;
        // The US locale keeps '.' as the decimal separator, so text from df can be read back with
        // Double.parseDouble. nf and df are the same object, so changing df's pattern changes nf
        // too.
        nf = NumberFormat.getNumberInstance(Locale.US);
        df = (DecimalFormat) nf;
        df.applyPattern(pattern);
    }

    /**
     * Reads the pick-up date of the job for edcid, then each tariff-type row for edcid_login, into
     * local variables. Each cursor is closed whether or not it returned rows, and the method
     * returns nothing.
     */
    public void calculateTariff()
    {
        Cursor jobsCur = dbHelper.getJobForEDCID(edcid);
        String moveDate;
        if(jobsCur!=null&&jobsCur.getCount()>0&&jobsCur.moveToNext())
        {
            moveDate = jobsCur.getString(jobsCur.getColumnIndex("pickUpDate"));
        }
        if(jobsCur!=null)
        {
            jobsCur.close();
        }
        Cursor tariffsCur = dbHelper.getTariffType(edcid_login);//get the tariff types for the user login

        if(tariffsCur!=null&&tariffsCur.getCount()>0)
        {
            String id, code, type, factor, startDate, endDate;
            while(tariffsCur.moveToNext())// cycle through the user types of tariffs
            {
                id = tariffsCur.getString(tariffsCur.getColumnIndex("Id"));
                code = tariffsCur.getString(tariffsCur.getColumnIndex("Code"));
                type = tariffsCur.getString(tariffsCur.getColumnIndex("Type"));
                factor = tariffsCur.getString(tariffsCur.getColumnIndex("Factor"));

                startDate = tariffsCur.getString(tariffsCur.getColumnIndex("StartDate"));
                endDate = tariffsCur.getString(tariffsCur.getColumnIndex("EndDate"));
            }
        }
        if(tariffsCur!=null)
        {
            tariffsCur.close();
        }
    }

    /**
     * weight is in pounds. moveCur is only checked for null; when it is null, no lookup runs and 0
     * is returned. Otherwise the result is the interpolated rate with any surcharges, rounded to a
     * whole number.
     */
    public double getSeedValuewithType(String edcCode, String tariffType, int weight, int totalMiles, Cursor moveCur)
    {
        double calculatedRate = 0;

        int roundedWeight = 0;

        if(moveCur!=null)
        {
            // weight is passed as both bounds, and the first matching row becomes tSeedItem. With
            // no row, tSeedItem keeps the default all-zero fields: toWeight 0 takes the filter3
            // branch, and base and seed rates count as 0.
            Cursor seedCur = dbHelper.getTariffsSeedFilter1(edcid_login, edcCode, tariffType, weight, weight);

            TariffsSeedItem tSeedItem = new TariffsSeedItem(), tSeedItem2 = new TariffsSeedItem();

            if(seedCur!=null)
            {
                if(seedCur.moveToNext())//first row only
                {
                    String id = seedCur.getString(seedCur.getColumnIndex("Id"));
                    String seedType = seedCur.getString(seedCur.getColumnIndex("SeedType"));
                    int fromWeight = seedCur.getInt(seedCur.getColumnIndex("FromWeight"));
                    int toWeight = seedCur.getInt(seedCur.getColumnIndex("ToWeight"));
                    int baseWeight = seedCur.getInt(seedCur.getColumnIndex("BaseWeight"));
                    double baseRate = seedCur.getDouble(seedCur.getColumnIndex("BaseRate"));
                    double seedRate = seedCur.getDouble(seedCur.getColumnIndex("SeedRate"));
                    tSeedItem = new TariffsSeedItem(id, seedType, fromWeight, toWeight, baseWeight, baseRate, seedRate);
                }

                seedCur.close();

            }

            // A toWeight of 99999 marks the open-ended top bracket, so the neighbour is searched
            // below it by fromWeight rather than above it by toWeight.
            if(tSeedItem.getToWeight()==99999)
            {
                // seedCur was closed above, so reusing the variable leaves no cursor open.
                seedCur = dbHelper.getTariffsSeedFilter2(edcid_login, edcCode, tariffType, tSeedItem.getFromWeight());

                if(seedCur!=null&&seedCur.getCount()>0)
                {
                    // the open-ended bracket becomes the upper one, the bracket found becomes the lower one
                    tSeedItem2 = tSeedItem;
                    // tSeedItem is replaced by a new object, so tSeedItem2 still holds the
                    // open-ended row.
                    if(seedCur.moveToPosition(0))//first row only
                    {
                        String id = seedCur.getString(seedCur.getColumnIndex("Id"));
                        String seedType = seedCur.getString(seedCur.getColumnIndex("SeedType"));
                        int fromWeight = seedCur.getInt(seedCur.getColumnIndex("FromWeight"));
                        int toWeight = seedCur.getInt(seedCur.getColumnIndex("ToWeight"));
                        int baseWeight = seedCur.getInt(seedCur.getColumnIndex("BaseWeight"));
                        double baseRate = seedCur.getDouble(seedCur.getColumnIndex("BaseRate"));
                        double seedRate = seedCur.getDouble(seedCur.getColumnIndex("SeedRate"));
                        tSeedItem = new TariffsSeedItem(id, seedType, fromWeight, toWeight, baseWeight, baseRate, seedRate);
                    }

                    seedCur.close();
                }else
                {
                    if(seedCur!=null)
                    {
                        seedCur.close();
                    }
                    // With no lower bracket, both names hold the same row, so upperRate equals
                    // lowerRate and seedCounter comes out 0.
                    tSeedItem2 = tSeedItem;
                }
            }
            else
            {
                // Looks for the bracket above, keyed on this bracket's toWeight. If no row is
                // found, tSeedItem2 stays all-zero, so upperRate is 0.
                seedCur = dbHelper.getTariffsSeedFilter3(edcid_login, edcCode, tariffType, tSeedItem.getToWeight());

                if(seedCur!=null&&seedCur.getCount()>0)
                {
                    if(seedCur.moveToPosition(0))//first row only
                    {
                        String id = seedCur.getString(seedCur.getColumnIndex("Id"));
                        String seedType = seedCur.getString(seedCur.getColumnIndex("SeedType"));
                        int fromWeight = seedCur.getInt(seedCur.getColumnIndex("FromWeight"));
                        int toWeight = seedCur.getInt(seedCur.getColumnIndex("ToWeight"));
                        int baseWeight = seedCur.getInt(seedCur.getColumnIndex("BaseWeight"));
                        double baseRate = seedCur.getDouble(seedCur.getColumnIndex("BaseRate"));
                        double seedRate = seedCur.getDouble(seedCur.getColumnIndex("SeedRate"));
                        tSeedItem2 = new TariffsSeedItem(id, seedType, fromWeight, toWeight, baseWeight, baseRate, seedRate);
                    }
                }
                if(seedCur!=null)
                {
                    seedCur.close();
                }
            }

            // Move Weight is in Pounds

            int factor;

            // factor is the rounding step in pounds: 100 below 4000, 200 below 12000, 500 above
            // that.
            if(weight<4000)
            {
                factor = 100;
            }else if(weight<12000)
            {
                factor = 200;
            }else
            {
                factor = 500;
            }

			// minimum is 10cwt
			if(weight<1000)
			{
			    roundedWeight = 1000;
            }else if(weight>=24000)
            {
                roundedWeight = 23500;
            }else
            {
                // weight/factor is integer division, so the quotient is already whole before
                // Math.floor. For example, 5300/200 = 26, so roundedWeight is 5200 and
                // getBaseWeight becomes 5300.
                double quotient =weight/factor;

                roundedWeight = (int)(factor*Math.floor(quotient));
            }

            // Find the base rate for the 'upto' column
            // this should be the middle of the standard bracket
            int getBaseWeight = (int) (roundedWeight + factor/2.0f);

            // weight above the tariff base weight, in CWT
            double seedWeight;

            if(weight>=16000)
            {
                seedWeight = 37.5;
            }else
            {
                // Example: getBaseWeight 5300 and a bracket base weight of 5000 give (5300 -
                // 5000)/100 = 3.0 cwt.
                seedWeight = (getBaseWeight - tSeedItem.getBaseWeight())/100.0f;
            }

            //CALCULATE moves miles rounding to 20, 50 or 100
            int rateToUse =20;
            // The mileage step is 20 up to 200 miles, 50 from 201 to 1000, and 100 from 1001.
            if(totalMiles>=201)
            {
                rateToUse =50;
            }
            if(totalMiles>=1001)
            {
                rateToUse=100;
            }

            int roundMiles = 0;

            if(totalMiles>=3801)
            {
                roundMiles = 3800;
            }else
            {
                // Example: 430 miles uses step 50, ceil(8.6) = 9, so roundMiles is 450.
                roundMiles =(int)(rateToUse * Math.ceil((double)totalMiles/(double)rateToUse));
            }

            // This is the midpoint of the rounded step: 450 - 25 = 425.
            int givenWeightArray=roundMiles - rateToUse / 2;

            // number of seed steps for the rounded miles
            double seedMiles;

            // Examples: 137 miles gives 140 - 10 = 130, so 13.0. 430 miles gives (425 - 200)/20 +
            // 20 = 31.25. 1234 miles gives 1250, so 10 + 60 = 70. Zero or negative miles, and
            // anything over 3800, take 170.
            if(totalMiles>=1 && totalMiles<=200)
            {
                seedMiles = (float)(givenWeightArray)/(float)10;
            }
            else if(totalMiles>=201 && totalMiles<=1000)
            {
                seedMiles = (givenWeightArray - 200)/(float)20+(float)20;
            }
            else if(totalMiles>=1001 && totalMiles<=3800)
            {
                seedMiles = (givenWeightArray-1000)/(float)25+(float)60;
            }
            else
            {
                seedMiles = 170;
            }

            // rates of the lower and the upper weight bracket for these miles
            double lowerRate = Double.parseDouble(df.format(tSeedItem.getBaseRate() + tSeedItem.getSeedRate() * seedMiles));

            // Each rate is rounded to two decimals by formatting and parsing back. Example: base
            // rate 100 and seed rate 2 at 31.25 seed miles give 162.50.
            double upperRate = Double.parseDouble(df.format(tSeedItem2.getBaseRate() + tSeedItem2.getSeedRate() * seedMiles));

            //divide the difference between 10 if less than 20cwt, 20 if less than 40cwt and 40 otherwise
            double divider = weight<2000 ? 10 : weight<4000 ? 20 : 40;

            // Example: lower 162.50, upper 202.50 and weight 5300 (divider 40) give a step of 1.0
            // per cwt. weightedRate is then 162.50 + 1.0 * 3.0 = 165.50.
            double seedCounter = (upperRate - lowerRate) / divider;

            double weightedRate = Double.parseDouble(df.format(lowerRate + seedCounter * seedWeight));

            // adjustedRate starts equal to weightedRate. weightedRate stays as the base for the
            // heavy-weight step, while adjustedRate is overwritten.
            double adjustedRate = Double.parseDouble(df.format(lowerRate + seedCounter * seedWeight));

            // The truncated rate kept in calculatedRate is reused by the over-23999 block.
            // Example: weight 18000 gives getBaseWeight 18250, reduced to 2500, so seedWeight
            // becomes 25.0 in place of 37.5.
            if(weight>=16000)
            {
                calculatedRate = (int) adjustedRate;
                getBaseWeight -= 15750;
                seedWeight = getBaseWeight / 100.0f;
                seedCounter = Double.parseDouble(df.format((calculatedRate - (lowerRate + seedCounter * 7.5)) / 30.0));
                adjustedRate = Double.parseDouble(df.format(weightedRate + seedCounter * seedWeight * 0.9));
            }

            // This implies weight of at least 16000, so the block above has already set
            // calculatedRate, seedCounter and seedWeight. Weights from 24000 use roundedWeight
            // 23500, so getBaseWeight 23750, less 15750, gives seedWeight 80.0.
            if(weight>23999)
            {
                double truncatedRate = (int) adjustedRate;
                // This counts started hundreds above 23999 pounds: 24500 gives ceil(5.01) = 6, and
                // 24000 gives 1.
                double extraHundreds = Math.ceil((weight - 23999) / 100.0f);
                seedCounter = Double.parseDouble(df.format(1.2f * ((truncatedRate - (calculatedRate + seedCounter * (seedWeight - 5.0) * 0.9)) / 5.0)));
                adjustedRate = Double.parseDouble(df.format(truncatedRate + extraHundreds * seedCounter));
            }

            int extraRate;

            // If the Total miles is greater than 3800 then need to add extra rate per started 100 miles
            if(totalMiles>3800)
            {
                // This counts started hundreds beyond 3800 miles: 3950 gives ceil(1.5) = 2.
                int numberOfExtras = (int) Math.ceil((totalMiles - 3800) / (float)100);

                //use the value of 166 to get the seedrate for the first 3800 miles
                double secondCheck = Double.parseDouble(df.format(lowerRate - tSeedItem.getBaseRate() + tSeedItem.getSeedRate() * 166.0));

                // By Java precedence, only seedRate is multiplied by 166; the base rate is
                // subtracted unscaled. This replaces seedCounter with a per-step value derived
                // from both brackets.
                seedCounter = Double.parseDouble(df.format((upperRate - tSeedItem2.getBaseRate() + tSeedItem2.getSeedRate() * 166.0 - secondCheck) / divider));

                // The inner int cast truncates before formatting, so extraRate is a whole number.
                extraRate = (int) Double.parseDouble(df.format((int) (secondCheck + seedWeight * seedCounter)));

                // The total for long moves is truncated to a whole number.
                calculatedRate = (int) Double.parseDouble(df.format(adjustedRate + numberOfExtras * extraRate));
            }else
            {
                calculatedRate = adjustedRate;
                extraRate = 0;
            }

            // When both surcharges apply, extraRate is added once more, along with the seedCounter
            // computed for long distances.
            if(weight>23999 && totalMiles>3800)
            {
                calculatedRate += extraRate + seedCounter;
            }
        }

        // Rounds to a whole number with half-even rounding, so 165.50 becomes 166. The two-decimal
        // pattern is then restored, because df is shared with later calls.
        df.applyPattern(pattern2);
        calculatedRate = Double.parseDouble(df.format(calculatedRate));
        df.applyPattern(pattern);

        return calculatedRate;
    }

    /**
     * Route legs: with both stops, from→stop1, stop1→stop2 and stop2→to. With only stop1, just
     * from→stop1. With only stop2, from→stop2 and stop2→to. A pair with no row adds nothing. A
     * null miles value makes Integer.parseInt throw, and that exception is not caught. On
     * SQLiteException the trace is printed and the partial sum is returned.
     */
    public int getAdditionalMiles(String fromZip, String toZip, String stop1, String stop2)
    {
        int additionalMiles = 0;
        Cursor miles = null;

        try
        {
        // Only the first three characters of each zip are used. Every zip, and each stop that is
        // not empty, must be non-null and at least three characters long.
        if(!stop1.equals("") && !stop2.equals(""))// Both stop 1 & 2 are not empty
        {
            miles = dbHelper.getZipMiles(fromZip.substring(0,3), stop1.substring(0,3)); //Get additional miles from start to stop 1
            if(miles!=null&&miles.moveToNext()) {
                additionalMiles += Integer.parseInt(miles.getString(miles.getColumnIndex("miles")));
            }
            // Each cursor is closed before the variable is reassigned, because finally closes only
            // the last one.
            if(miles!=null) {
                miles.close();
            }
            miles = dbHelper.getZipMiles(stop1.substring(0,3), stop2.substring(0,3)); //Get additional miles from stop 1 to stop 2
            if(miles!=null&&miles.moveToNext()) {
                additionalMiles += Integer.parseInt(miles.getString(miles.getColumnIndex("miles")));
            }
            if(miles!=null) {
                miles.close();
            }
            miles = dbHelper.getZipMiles(stop2.substring(0,3), toZip.substring(0,3)); //Get additional miles from stop 2 to end
            if(miles!=null&&miles.moveToNext()) {
                additionalMiles += Integer.parseInt(miles.getString(miles.getColumnIndex("miles")));
            }
        }
        else if(!stop1.equals("") && stop2.equals(""))// Stop 1 has data
        {
            if(!stop1.equals("") || stop2.equals("")) {
                miles = dbHelper.getZipMiles(fromZip.substring(0, 3), stop1.substring(0, 3)); //Get additional miles from start to stop 1
                if (miles != null && miles.moveToNext()) {
                    additionalMiles += Integer.parseInt(miles.getString(miles.getColumnIndex("miles")));
                }
            }
        }
        else if(!stop2.equals(""))// Only stop 2 has data
        {
            // With neither stop set no branch runs and no additional miles are added.
            miles = dbHelper.getZipMiles(fromZip.substring(0,3), stop2.substring(0,3)); //Get additional miles from start to stop 2
            if(miles!=null&&miles.moveToNext()) {
                additionalMiles += Integer.parseInt(miles.getString(miles.getColumnIndex("miles")));
            }
            if(miles!=null) {
                miles.close();
            }
            miles = dbHelper.getZipMiles(stop2.substring(0,3), toZip.substring(0,3)); //Get additional miles from stop 2 to end
            if(miles!=null&&miles.moveToNext()) {
                additionalMiles += Integer.parseInt(miles.getString(miles.getColumnIndex("miles")));
            }
        }
        }catch (SQLiteException e)
        {
            e.printStackTrace();
        }finally
        {
            // This closes the last cursor of whichever branch ran, including when an exception
            // escapes.
            if(miles!=null)
        {
            miles.close();
        }
        }

        return additionalMiles;
    }

    /**
     * Holds one seed row: a weight range, base weight, base rate and per-step seed rate. The
     * no-argument constructor leaves the numbers at 0 and the strings null, which the rate code
     * treats as "no bracket found".
     */
    private class TariffsSeedItem
    {
        private String id, seedType;
        private int fromWeight, toWeight, baseWeight;
        private double baseRate, seedRate;

        public TariffsSeedItem()
        {
        }

        public TariffsSeedItem(String id, String seedType, int fromWeight, int toWeight, int baseWeight,
                               double baseRate, double seedRate)
        {
            this.id = id;
            this.seedType = seedType;
            this.fromWeight = fromWeight;
            this.toWeight = toWeight;
            this.baseWeight = baseWeight;
            this.baseRate = baseRate;
            this.seedRate = seedRate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSeedType() {
            return seedType;
        }

        public void setSeedType(String seedType) {
            this.seedType = seedType;
        }

        public int getFromWeight() {
            return fromWeight;
        }

        public void setFromWeight(int fromWeight) {
            this.fromWeight = fromWeight;
        }

        public int getToWeight() {
            return toWeight;
        }

        public void setToWeight(int toWeight) {
            this.toWeight = toWeight;
        }

        public int getBaseWeight() {
            return baseWeight;
        }

        public void setBaseWeight(int baseWeight) {
            this.baseWeight = baseWeight;
        }

        public double getBaseRate() {
            return baseRate;
        }

        public void setBaseRate(double baseRate) {
            this.baseRate = baseRate;
        }

        public double getSeedRate() {
            return seedRate;
        }

        public void setSeedRate(double seedRate) {
            this.seedRate = seedRate;
        }
    }
}
