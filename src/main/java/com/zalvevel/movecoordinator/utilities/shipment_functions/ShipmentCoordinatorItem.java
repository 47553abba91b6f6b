/*
 * Plain holder for one coordinator assignment, read by ShipmentFunctions when it writes
 * ShipmentsCoordinators and TaskCoordinator rows; it has no logic of its own.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

/**
 * The coordinator assigned to a shipment or a task (ShipmentsCoordinators, TaskCoordinator).
 */
public class ShipmentCoordinatorItem {
    /**
     * Stored as coordinatorId, not as a row id, in both tables, where it forms the key together
     * with shipmentId or TaskId.
     */
    private String id;
    private String timestamp;
    private String modifiedOn;
    private String fullName;
    private String username;
    /**
     * ShipmentsCoordinators gets it as a number, while TaskCoordinator gets "true" only for 1, so
     * both 0 and 2 become "false".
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

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
