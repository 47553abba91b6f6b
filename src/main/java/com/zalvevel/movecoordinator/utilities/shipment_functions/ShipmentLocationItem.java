/*
 * Holds one shipment location as a mutable bean, with a getter and a setter for each field.
 * Callers build it with the implicit no-argument constructor and then fill it field by field. Each
 * setter stores its argument exactly as given, with no parsing, trimming or checking. Until a
 * setter runs, every String field reads null and every int field reads 0.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

/**
 * One location entry of a shipment (Locations table).
 */
public class ShipmentLocationItem {
    private String id;
    /**
     * timestamp and modifiedOn are kept as raw strings; comparing or sorting them by time needs
     * parsing elsewhere, because this class does no conversion.
     */
    private String timestamp;
    private String modifiedOn;
    private String locationTypeId;
    /**
     * locationType and locationTypeId are set separately and never cross-checked, so a caller that
     * changes the type must set both.
     */
    private String locationType;
    /**
     * An int, so an order that was never set reads 0 and cannot be told apart from an explicit 0.
     */
    private int locationTypeOrder;
    private String address1;
    private String address2;
    private String zipcode;
    private String city;
    private String region;
    private String country;
    /**
     * deleted is a plain int rather than a boolean; any value passes through setDeleted unchanged,
     * so code that reads it decides which values count as deleted.
     */
    private int deleted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLocationTypeId() {
        return locationTypeId;
    }

    public void setLocationTypeId(String locationTypeId) {
        this.locationTypeId = locationTypeId;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public int getLocationTypeOrder() {
        return locationTypeOrder;
    }

    public void setLocationTypeOrder(int locationTypeOrder) {
        this.locationTypeOrder = locationTypeOrder;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
