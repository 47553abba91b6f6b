/*
 * Links one task to one coordinator by their two ids, along with timestamps, the coordinator's
 * full name and an int deleted marker; it is built by the six-argument constructor or by the empty
 * constructor plus setters, and stores every value as given.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

public class ShipmentTaskByCoordinatorItem {
    private String taskId;
    private String coordinatorId;
    private String timestamp;
    private String modifiedOn;
    /**
     * A name held next to coordinatorId; nothing here keeps the two in step, so changing one does
     * not update the other.
     */
    private String fullname;
    /**
     * Int marker; 0 after the empty constructor.
     */
    private int deleted;

    public ShipmentTaskByCoordinatorItem(){}

    public ShipmentTaskByCoordinatorItem(String taskId, String coordinatorId, String timestamp, String modifiedOn, String fullname, int deleted) {
        this.taskId = taskId;
        this.coordinatorId = coordinatorId;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.fullname = fullname;
        this.deleted = deleted;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCoordinatorId() {
        return coordinatorId;
    }

    public void setCoordinatorId(String coordinatorId) {
        this.coordinatorId = coordinatorId;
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

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
