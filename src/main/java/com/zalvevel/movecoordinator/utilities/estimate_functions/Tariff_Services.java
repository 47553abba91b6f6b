/*
 * Mutable description of one service offered under a tariff, tying a service Id to its tariffId
 * and carrying its name, type, price, location type and a run of int ask_ and show_ settings. All
 * values are supplied at once through the eighteen-argument constructor, the only constructor, so
 * an instance cannot be created empty; afterwards each field can be read or replaced through its
 * getter and setter. Neither the constructor nor any setter checks or converts a value.
 */
package com.zalvevel.movecoordinator.utilities.estimate_functions;

public class Tariff_Services {

    private String edcidLogin;
    /**
     * Id is capitalized, so the constructor and setId assign it without this. because the
     * parameter id differs only in case; renaming the field to id would turn those bare
     * assignments into the parameter assigning itself, leaving the field null.
     */
    private String Id;
    private String tariffId;
    private String serviceName;
    private int serviceType;

    private String spname;
    /**
     * price is a double, so an amount such as 0.1 is held in binary floating point and may not be
     * exact.
     */
    private double price;
    private int locationType;
    /**
     * The ask_ fields are separate ints with no link to one another or to price; nothing ties
     * ask_overtime_factor to a value in ask_overtime.
     */
    private int ask_location;
    private int ask_day;
    private int ask_miles;
    private int ask_weight;
    private int ask_hours;
    private int ask_discount;
    private int ask_zipcode;
    private int ask_overtime;
    private int ask_overtime_factor;
    private int show_reference;

    /**
     * Arguments bind by position: the four leading Strings and the eleven trailing ints from
     * locationType through show_reference each share one type, so a swapped pair compiles and
     * lands silently in the wrong field.
     */
    public Tariff_Services(String edcidLogin, String id, String tariffId, String serviceName, int serviceType, String spname, double price, int locationType, int ask_location, int ask_day, int ask_miles, int ask_weight, int ask_hours, int ask_discount, int ask_zipcode, int ask_overtime, int ask_overtime_factor, int show_reference) {
        this.edcidLogin = edcidLogin;
        Id = id;
        this.tariffId = tariffId;
        this.serviceName = serviceName;
        this.serviceType = serviceType;
        this.spname = spname;
        this.price = price;
        this.locationType = locationType;
        this.ask_location = ask_location;
        this.ask_day = ask_day;
        this.ask_miles = ask_miles;
        this.ask_weight = ask_weight;
        this.ask_hours = ask_hours;
        this.ask_discount = ask_discount;
        this.ask_zipcode = ask_zipcode;
        this.ask_overtime = ask_overtime;
        this.ask_overtime_factor = ask_overtime_factor;
        this.show_reference = show_reference;
    }

    public String getEdcidLogin() {
        return edcidLogin;
    }

    public void setEdcidLogin(String edcidLogin) {
        this.edcidLogin = edcidLogin;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTariffId() {
        return tariffId;
    }

    public void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getSpname() {
        return spname;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public int getAsk_location() {
        return ask_location;
    }

    public void setAsk_location(int ask_location) {
        this.ask_location = ask_location;
    }

    public int getAsk_day() {
        return ask_day;
    }

    public void setAsk_day(int ask_day) {
        this.ask_day = ask_day;
    }

    public int getAsk_miles() {
        return ask_miles;
    }

    public void setAsk_miles(int ask_miles) {
        this.ask_miles = ask_miles;
    }

    public int getAsk_weight() {
        return ask_weight;
    }

    public void setAsk_weight(int ask_weight) {
        this.ask_weight = ask_weight;
    }

    public int getAsk_hours() {
        return ask_hours;
    }

    public void setAsk_hours(int ask_hours) {
        this.ask_hours = ask_hours;
    }

    public int getAsk_discount() {
        return ask_discount;
    }

    public void setAsk_discount(int ask_discount) {
        this.ask_discount = ask_discount;
    }

    public int getAsk_zipcode() {
        return ask_zipcode;
    }

    public void setAsk_zipcode(int ask_zipcode) {
        this.ask_zipcode = ask_zipcode;
    }

    public int getAsk_overtime() {
        return ask_overtime;
    }

    public void setAsk_overtime(int ask_overtime) {
        this.ask_overtime = ask_overtime;
    }

    public int getAsk_overtime_factor() {
        return ask_overtime_factor;
    }

    public void setAsk_overtime_factor(int ask_overtime_factor) {
        this.ask_overtime_factor = ask_overtime_factor;
    }

    public int getShow_reference() {
        return show_reference;
    }

    public void setShow_reference(int show_reference) {
        this.show_reference = show_reference;
    }
}
