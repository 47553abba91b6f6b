/*
 * Holds one record in plain mutable fields. It is built empty, then filled through its setters,
 * and nothing is validated or derived. Each getter returns the last value its setter stored, or
 * null and 0 before any set.
 */
package com.zalvevel.movecoordinator.utilities.warehouse_functions;

public class WarehouseBayItem {
    private String EDCID;
    /**
     * Both time values are kept as text exactly as given, and nothing in this class parses or
     * compares them.
     */
    private String timestamp;
    private String modifiedOn;
    private String name;
    private String parent;
    /**
     * This is an int with no range check, so any value is stored as passed. It reads 0 until
     * setDeleted runs.
     */
    private int deleted;
    private String warehouseId;

    public WarehouseBayItem() {
    }

    public String getEDCID() {
        return EDCID;
    }

    public void setEDCID(String EDCID) {
        this.EDCID = EDCID;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }
}
