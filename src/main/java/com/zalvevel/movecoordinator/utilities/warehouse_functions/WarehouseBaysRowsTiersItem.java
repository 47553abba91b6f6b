/*
 * Describes one named entry as a mutable bean built empty or from all fields, carrying its own
 * edcid, a parent value, and warehouseId, bayId and rowId. All identifiers are Strings, and
 * nothing checks that parent agrees with the three specific ids.
 */
package com.zalvevel.movecoordinator.utilities.warehouse_functions;

public class WarehouseBaysRowsTiersItem {
    private String edcid;
    private String timestamp;
    private String modifiedOn;
    private String name;
    /**
     * deleted is an int that is stored as given and defaults to 0.
     */
    private int deleted;
    private String parent;
    private String warehouseId;
    private String bayId;
    private String rowId;

    /**
     * Arguments are positional and all but deleted are Strings, so passing parent, warehouseId,
     * bayId and rowId in another order still compiles and stores them in the wrong fields.
     */
    public WarehouseBaysRowsTiersItem(String edcid, String timestamp, String modifiedOn, String name, int deleted, String parent, String warehouseId, String bayId, String rowId) {
        this.edcid = edcid;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.name = name;
        this.deleted = deleted;
        this.parent = parent;
        this.warehouseId = warehouseId;
        this.bayId = bayId;
        this.rowId = rowId;
    }

    /**
     * Leaves every String null and deleted at 0.
     */
    public WarehouseBaysRowsTiersItem() {
    }

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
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

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getBayId() {
        return bayId;
    }

    public void setBayId(String bayId) {
        this.bayId = bayId;
    }

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }
}
