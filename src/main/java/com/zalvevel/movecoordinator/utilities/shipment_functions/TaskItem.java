/*
 * Holds one task-list row whose values are all fixed by the constructor, since the class exposes
 * only getters.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

/**
 * One row of a task list. color is "n" (overdue), "g" (active) or "c" (completed).
 */
public class TaskItem {
    private String id;
    private String shipmentId;
    private String shipper;
    private String taskName;
    private String taskDate;
    private String taskType;
    private boolean completed;
    private String color;

    /**
     * The first six parameters are all Strings, so passing them in the wrong order still compiles.
     * Their order is id, shipmentId, shipper, taskName, taskDate, taskType. completed and color
     * are supplied separately, and neither is derived from the other or from taskDate.
     */
    public TaskItem(String id, String shipmentId, String shipper, String taskName, String taskDate, String taskType, boolean completed, String color) {
        this.id = id;
        this.shipmentId = shipmentId;
        this.shipper = shipper;
        this.taskName = taskName;
        this.taskDate = taskDate;
        this.taskType = taskType;
        this.completed = completed;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getShipper() {
        return shipper;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskDate() {
        return taskDate;
    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * Returns only the stored flag; it does not look at color.
     */
    public boolean isCompleted() {
        return completed;
    }

    public String getColor() {
        return color;
    }
}
