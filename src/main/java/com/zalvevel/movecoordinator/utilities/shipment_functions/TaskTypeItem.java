/*
 * Holds one task type as a mutable bean: a name, an order number, record timestamps and a deleted
 * marker. Each value is stored as given by its setter.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

/**
 * One task type (TaskType table).
 */
public class TaskTypeItem {
    private String id;
    private String timestamp;
    private String modifiedOn;
    private String name;
    /**
     * order is an int that defaults to 0, so types never given an order all share 0 when compared
     * by it.
     */
    private int order;
    /**
     * setDeleted accepts any int here without a range check.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
