/*
 * Holds one shipment status entry as a mutable bean: the status type as both an id and a name, its
 * order number, the status date and record timestamps. Getters return exactly what the setters
 * stored.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

/**
 * One status entry of a shipment (Statuses table).
 */
public class ShipmentStatusesItem {
    private String id;
    private String timestamp;
    private String modifiedOn;
    /**
     * statusTypeId and statusType are set separately and never cross-checked, so a caller that
     * replaces the type has to set both.
     */
    private String statusTypeId;
    private String statusType;
    /**
     * An int order; it reads 0 until setStatusTypeOrder is called.
     */
    private int statusTypeOrder;
    /**
     * date is an unparsed string, distinct from timestamp and modifiedOn.
     */
    private String date;
    /**
     * Like the other int fields, deleted takes any value without a range check.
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

    public String getStatusTypeId() {
        return statusTypeId;
    }

    public void setStatusTypeId(String statusTypeId) {
        this.statusTypeId = statusTypeId;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public int getStatusTypeOrder() {
        return statusTypeOrder;
    }

    public void setStatusTypeOrder(int statusTypeOrder) {
        this.statusTypeOrder = statusTypeOrder;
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
