/*
 * Plain data holder for one fuel price record: login and job ids, a secid, creation and modified
 * timestamps, a from/to date range, a price and a surcharge. It is filled either through the full
 * constructor or through the empty constructor followed by setters, and it does no checking or
 * conversion of any field.
 */
package com.zalvevel.movecoordinator.survey;

public class BillingFuelItem {
    private String edcid_login;
    /**
     * Timestamps and dates are kept as the strings given; nothing parses them or checks that
     * from_date comes before to_date.
     */
    private String edcid, secid, timestamp, modifiedOn;
    private String from_date, to_date;
    /**
     * Both amounts are binary doubles, so a value like 0.1 is stored only approximately.
     */
    private double prices, surcharge;

    public BillingFuelItem(String edcid_login,String edcid, String secid, String timestamp, String modifiedOn, String from_date, String to_date, double prices, double surcharge) {
        this.edcid_login = edcid_login;
        this.edcid = edcid;
        this.secid = secid;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.from_date = from_date;
        this.to_date = to_date;
        this.prices = prices;
        this.surcharge = surcharge;
    }

    /**
     * Leaves every String null and both amounts 0.0 until the setters are called.
     */
    public BillingFuelItem(){

    }

    public String getEdcid_login() {
        return edcid_login;
    }

    public void setEdcid_login(String edcid_login) {
        this.edcid_login = edcid_login;
    }

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
    }

    public String getSecid() {
        return secid;
    }

    public void setSecid(String secid) {
        this.secid = secid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public double getPrices() {
        return prices;
    }

    public void setPrices(double prices) {
        this.prices = prices;
    }

    public double getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(double surcharge) {
        this.surcharge = surcharge;
    }
}
