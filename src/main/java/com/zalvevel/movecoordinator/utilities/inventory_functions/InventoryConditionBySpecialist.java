/*
 * Mutable record of one item condition entry, linking itemId to an itemCondition value along with
 * edcid, timestamp and modifiedOn. All five fields are Strings, so the two time fields are kept as
 * text with no parsing or format check, and any order between timestamp and modifiedOn must be
 * kept by the caller.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

public class InventoryConditionBySpecialist {

    private String edcid;
    private String timestamp;
    private String modifiedOn;
    private String itemCondition;
    private String itemId;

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

    public String getItemCondition() {
        return itemCondition;
    }

    public void setItemCondition(String itemCondition) {
        this.itemCondition = itemCondition;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
