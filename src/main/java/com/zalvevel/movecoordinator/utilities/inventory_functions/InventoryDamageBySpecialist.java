/*
 * Mutable record of one damage entry that pairs a damageLocationId with a conditionId, plus edcid,
 * timestamp and modifiedOn. Both ids are plain Strings rather than references to other objects, so
 * nothing here confirms they match an existing entry, and the time fields are text that is neither
 * parsed nor compared.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

public class InventoryDamageBySpecialist {

    private String edcid;
    private String timestamp;
    private String modifiedOn;
    private String damageLocationId;
    private String conditionId;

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

    public String getDamageLocationId() {
        return damageLocationId;
    }

    public void setDamageLocationId(String damageLocationId) {
        this.damageLocationId = damageLocationId;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }
}
