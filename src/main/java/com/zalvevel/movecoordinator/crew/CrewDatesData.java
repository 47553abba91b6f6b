/*
 * Holds one dated entry tied to a move as a mutable bean with one all-field constructor and a
 * getter/setter per field. Each entry has a type label, an integer order_ and the date itself as a
 * string. No validation or parsing takes place, so any string is accepted for the times and for
 * date_. The deleted flag is only carried and is never acted on here.
 */
package com.zalvevel.movecoordinator.crew;

public class CrewDatesData {
    private String id;
    private String moveId;
    private String timestamp;
    private String modifiedOn;
    private String dateType;
    /**
     * Plain int with no range check, so negative or duplicate values are accepted as given.
     */
    private int order_;
    private String date_;
    private boolean deleted;

    /**
     * Stores each argument as passed; date_ is not parsed and order_ is not checked against other
     * entries.
     */
    public CrewDatesData(String id, String moveId, String timestamp, String modifiedOn, String dateType, int order_, String date_, boolean deleted) {
        this.id = id;
        this.moveId = moveId;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.dateType = dateType;
        this.order_ = order_;
        this.date_ = date_;
        this.deleted = deleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoveId() {
        return moveId;
    }

    public void setMoveId(String moveId) {
        this.moveId = moveId;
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

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public int getOrder_() {
        return order_;
    }

    public void setOrder_(int order_) {
        this.order_ = order_;
    }

    public String getDate_() {
        return date_;
    }

    public void setDate_(String date_) {
        this.date_ = date_;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
