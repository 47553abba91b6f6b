package com.zalvevel.movecoordinator.crew;

/**
 * A crew member of a service as the clock-in, adjust-time and crew lists show it: the latest work log and the summed hours.
 */
public class Crew_Contract_Item {

    private String id;
    private String name;
    private String type;
    private String description;
    private boolean clockIn;
    private String workLogId;
    private String current_startTime;
    private String current_endTime;
    private String totalHours;
    private String totalHoursAdjustTime;
    private boolean checked;

    public Crew_Contract_Item(String id, String name, String type, String description, boolean clockIn, String workLogId, String current_startTime, String current_endTime, String totalHours, String totalHoursAdjustTime) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.description = description;
        this.clockIn = clockIn;
        this.workLogId = workLogId;
        this.current_startTime = current_startTime;
        this.current_endTime = current_endTime;
        this.totalHours = totalHours;
        this.totalHoursAdjustTime = totalHoursAdjustTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isClockIn() {
        return clockIn;
    }

    public void setClockIn(boolean clockIn) {
        this.clockIn = clockIn;
    }

    public String getWorkLogId() {
        return workLogId;
    }

    public void setWorkLogId(String workLogId) {
        this.workLogId = workLogId;
    }

    public String getCurrent_startTime() {
        return current_startTime;
    }

    public void setCurrent_startTime(String current_startTime) {
        this.current_startTime = current_startTime;
    }

    public String getCurrent_endTime() {
        return current_endTime;
    }

    public void setCurrent_endTime(String current_endTime) {
        this.current_endTime = current_endTime;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getTotalHoursAdjustTime() {
        return totalHoursAdjustTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
