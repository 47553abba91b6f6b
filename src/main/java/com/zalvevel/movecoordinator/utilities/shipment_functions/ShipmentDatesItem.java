/*
 * Mutable holder for one dated entry of a shipment, filled field by field and turned into a Dates
 * row by ShipmentFunctions.crudShipmentDate; it carries no logic, its ints default to 0 and its
 * strings default to null.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

/**
 * One date entry of a shipment (Dates table).
 */
public class ShipmentDatesItem {
    private String id;
    private String timestamp;
    private String modifiedOn;
    private String dateTypeId;
    private String dateType;
    /**
     * Saved in DateTypeOrder as given; nothing here keeps the values unique or within a range.
     */
    private int dateTypeOrder;
    /**
     * Kept as text and written unchanged, so its format is whatever the setter received.
     */
    private String date;
    /**
     * Written into Deleted as the number itself by crudShipmentDate; it is 0 until set.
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

    public String getDateTypeId() {
        return dateTypeId;
    }

    public void setDateTypeId(String dateTypeId) {
        this.dateTypeId = dateTypeId;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public int getDateTypeOrder() {
        return dateTypeOrder;
    }

    public void setDateTypeOrder(int dateTypeOrder) {
        this.dateTypeOrder = dateTypeOrder;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
