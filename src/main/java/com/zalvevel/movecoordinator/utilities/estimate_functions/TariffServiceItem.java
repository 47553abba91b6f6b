/*
 * Holds one tariff service with the values entered for it, as a mutable bean filled through
 * setters; it has the same fields as SaveServiceItem except that it lacks serviceId, action and
 * value_of_item and adds showReference.
 */
package com.zalvevel.movecoordinator.utilities.estimate_functions;

/**
 * One Automatic_TariffsServices row with the values the service dialog asks for.
 */
public class TariffServiceItem {
    /**
     * Identifiers are plain strings with no format check; an empty string and null are both
     * accepted.
     */
    private String edcid;
    private String tariffId;
    private String id;
    private String serviceName;
    private int serviceType;
    private String spname;
    /**
     * Price as a double with no lower bound; a negative value is stored as given.
     */
    private double price;
    private String locationType;
    private String location;
    /**
     * day, miles, weight and hours take whole numbers only and read back 0 until set; no range or
     * sign is checked.
     */
    private int day;
    private int miles;
    private int weight;
    private int hours;
    /**
     * An int, unlike the double discount of SaveServiceItem: a fractional discount cannot be held
     * here, and casting 7.9 for setDiscount stores 7.
     */
    private int discount;
    private String zipcode;
    private int overtime;
    /**
     * A double stored independently of the int overtime count; the class never combines them.
     */
    private double overtime_factor;
    private int showReference;

    /**
     * Only constructor; text fields start as null and numbers at 0 or 0.0 until their setters run.
     */
    public TariffServiceItem() {}

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
    }

    public String getTariffId() {
        return tariffId;
    }

    public void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMiles() {
        return miles;
    }

    public void setMiles(int miles) {
        this.miles = miles;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public int getOvertime() {
        return overtime;
    }

    public void setOvertime(int overtime) {
        this.overtime = overtime;
    }

    public double getOvertime_factor() {
        return overtime_factor;
    }

    public void setOvertime_factor(double overtime_factor) {
        this.overtime_factor = overtime_factor;
    }

    public void setShowReference(int showReference) {
        this.showReference = showReference;
    }

}
