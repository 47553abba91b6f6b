/*
 * Plain mutable holder for one coordinator row, with getters and setters and no other logic;
 * string fields start as null and deleted starts at 0.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

/**
 * One coordinator of the company (Coordinators table).
 */
public class CoordinatorItem {
    private String id;
    private String timestamp;
    private String modifiedOn;
    /**
     * Written to the fullname column by crudCoordinatorItem; no trimming or null check happens on
     * the way.
     */
    private String fullname;
    private String username;
    /**
     * Stored unchanged in the deleted column by ShipmentFunctions.crudCoordinatorItem; as an int
     * it reads 0 until set.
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

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
