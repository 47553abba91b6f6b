/*
 * Holds id, two time strings, name and a deleted int, with no parent field. Every field is set
 * after the empty constructor and returned unchanged.
 */
package com.zalvevel.movecoordinator.utilities.warehouse_functions;

public class WarehouseRowTypeItem {
    private String edcid;
    private String timestamp;
    private String modifiedOn;
    private String name;
    /**
     * This is an int with no range check. It reads 0 until setDeleted is called.
     */
    private int deleted;

    public WarehouseRowTypeItem() {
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
}
