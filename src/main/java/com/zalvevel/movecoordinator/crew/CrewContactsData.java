/*
 * Holds one contact entry tied to a move as a mutable bean. The constructor fills all seven fields
 * at once, and a getter/setter pair then reads or replaces each one. Times are kept as plain
 * strings, so nothing here parses or checks their format. The deleted value is a flag carried with
 * the data, not removal from any collection.
 */
package com.zalvevel.movecoordinator.crew;

public class CrewContactsData {
    private String id;
    private String moveId;
    private String timestamp;
    private String modifiedOn;
    private String contact_type;
    private String contact_information;
    /**
     * Marks the record as deleted while the object stays in memory; nothing in this class reads or
     * acts on the flag.
     */
    private boolean deleted;

    /**
     * Arguments are stored exactly as passed, with no null, empty or format checks.
     */
    public CrewContactsData(String id, String moveId, String timestamp, String modifiedOn, String contact_type, String contact_information, boolean deleted) {
        this.id = id;
        this.moveId = moveId;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.contact_type = contact_type;
        this.contact_information = contact_information;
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

    public String getContact_type() {
        return contact_type;
    }

    public void setContact_type(String contact_type) {
        this.contact_type = contact_type;
    }

    public String getContact_information() {
        return contact_information;
    }

    public void setContact_information(String contact_information) {
        this.contact_information = contact_information;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
