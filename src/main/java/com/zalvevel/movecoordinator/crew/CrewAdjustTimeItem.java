/*
 * Holds one crew member's work-log time entry: the log id, its timestamps, the login, move,
 * service and personnel ids, start and end dates, total hours, a schedule type and a deleted flag.
 * Every value is a string except the boolean deleted flag. It stores and returns values as given,
 * with no checks.
 */
package com.zalvevel.movecoordinator.crew;

public class CrewAdjustTimeItem {

    private String id;
    private String timestamps;
    private String modifiedOn;
    private String edcid;
    private String moveId;
    private String serviceId;
    private String personnelId;
    /**
     * Start and end are kept as text; nothing here checks their format or that the end follows the
     * start.
     */
    private String startDate;
    private String endDate;
    /**
     * Kept as text rather than a number, in whatever format the caller supplies.
     */
    private String totalHours;
    private String scheduleType;
    /**
     * A boolean here, unlike the int deleted flag in ContractFileItem.
     */
    private boolean deleted;

    /**
     * Leaves every string null and deleted false; the fields are then filled through the setters.
     */
    public CrewAdjustTimeItem(){

    }

    /**
     * Takes all twelve fields in declaration order. Most are Strings, so swapped arguments still
     * compile and the error only shows up in the stored values.
     */
    public CrewAdjustTimeItem(String id, String timestamps, String modifiedOn, String edcid, String moveId, String serviceId, String personnelId, String startDate, String endDate, String totalHours, String scheduleType, boolean deleted) {
        this.id = id;
        this.timestamps = timestamps;
        this.modifiedOn = modifiedOn;
        this.edcid = edcid;
        this.moveId = moveId;
        this.serviceId = serviceId;
        this.personnelId = personnelId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.totalHours = totalHours;
        this.scheduleType = scheduleType;
        this.deleted = deleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(String timestamps) {
        this.timestamps = timestamps;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
    }

    public String getMoveId() {
        return moveId;
    }

    public void setMoveId(String moveId) {
        this.moveId = moveId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

}
