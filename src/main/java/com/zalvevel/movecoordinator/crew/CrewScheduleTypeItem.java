package com.zalvevel.movecoordinator.crew;

/**
 * A schedule type for adjusted time (table CrewMoveScheduleTypes); the spinner shows its name.
 */
public class CrewScheduleTypeItem {

    private String id;
    private String edcid_login;
    private String timeStamp;
    private String modifiedOn;
    private String name;
    private boolean paidTime;
    private boolean deleted;

    public CrewScheduleTypeItem(String id, String edcid_login, String timeStamp, String modifiedOn, String name, boolean paidTime, boolean deleted) {
        this.id = id;
        this.edcid_login = edcid_login;
        this.timeStamp = timeStamp;
        this.modifiedOn = modifiedOn;
        this.name = name;
        this.paidTime = paidTime;
        this.deleted = deleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEdcid_login() {
        return edcid_login;
    }

    public void setEdcid_login(String edcid_login) {
        this.edcid_login = edcid_login;
    }

    public String getTimeStamp() {
        return timeStamp;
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

    public boolean isPaidTime() {
        return paidTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
