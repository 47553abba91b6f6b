/*
 * Holds one record in mutable fields: the same text fields and deleted int as WarehouseBayItem,
 * plus capacity and bayId. It is created empty by the no-argument constructor and filled setter by
 * setter. No method checks or converts a value, so every getter returns what was last set, or null
 * or 0 for an unset field.
 */
package com.zalvevel.movecoordinator.utilities.warehouse_functions;

public class WarehouseBaysRowsItem {
    private String EDCID;
    private String timestamp;
    private String modifiedOn;
    private String name;
    private String parent;
    private int deleted;
    /**
     * Capacity has no bounds check, so zero or negative counts are kept as given. It reads 0 until
     * setCapacity runs.
     */
    private int capacity;
    private String warehouseId;
    private String bayId;

    public WarehouseBaysRowsItem() {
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

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * The value is stored as given. Nothing here checks that it matches parent or any existing bay
     * record.
     */
    public void setBayId(String bayId) {
        this.bayId = bayId;
    }
}
