/*
 * Holds one row of the crew's day list: the move's id, the customer's name and the reference, one
 * service with its id, date and flags, and one location's address and coordinates.
 * CrewHomeActivity builds the row text and the screen extras from these fields, picks the next
 * screen by startService, and shows the map icon when coordinate_x is not empty. The no-argument
 * constructor leaves every string null and every flag false.
 */
package com.zalvevel.movecoordinator.crew;

/**
 * One service of a move in the day's job list, with the address of its location.
 */
public class CrewJobItemList {

    /**
     * Move id, sent as the "moveId" extra and used to look up the phone number.
     */
    private String id;
    private String firstname;
    private String lastname;
    private String reference;
    /**
     * Shown through Util.getDateConvertToCrewDetail.
     */
    private String serviceDate;
    private String serviceId;
    private String service;
    private String address1;
    private String address2;
    private String city;
    private String region;
    private String zipcode;
    /**
     * Used first in the geo URI and as the only test for showing the map icon; coordinate_y is
     * only joined in after it.
     */
    private String coordinate_x;
    private String coordinate_y;
    /**
     * Has a getter but no setter, so it can only be set through the full constructor; it decides
     * between the detail screen and the initial screen.
     */
    private boolean startService;
    private boolean completed;
    private boolean deleted;

    public CrewJobItemList() {
    }

    /**
     * Arguments follow the field order, fourteen strings and then three flags, so two swapped
     * strings still compile.
     */
    public CrewJobItemList(String id, String firstname, String lastname, String reference, String serviceDate, String serviceId, String service, String address1, String address2, String city, String region, String zipcode, String coordinate_x, String coordinate_y, boolean startService, boolean completed, boolean deleted) {
        this.id = id;
        this.firstname = firstname;
        this.lastname = lastname;
        this.reference = reference;
        this.serviceDate = serviceDate;
        this.serviceId = serviceId;
        this.service = service;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.region = region;
        this.zipcode = zipcode;
        this.coordinate_x = coordinate_x;
        this.coordinate_y = coordinate_y;
        this.startService = startService;
        this.completed = completed;
        this.deleted = deleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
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

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCoordinate_x() {
        return coordinate_x;
    }

    public void setCoordinate_x(String coordinate_x) {
        this.coordinate_x = coordinate_x;
    }

    public String getCoordinate_y() {
        return coordinate_y;
    }

    public void setCoordinate_y(String coordinate_y) {
        this.coordinate_y = coordinate_y;
    }

    public boolean isStartService() {
        return startService;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
