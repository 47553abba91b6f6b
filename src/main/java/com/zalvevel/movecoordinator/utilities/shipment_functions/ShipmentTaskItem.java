/*
 * Holds one shipment task beside a flattened set of task type fields: the task's own id,
 * timestamps, text, completion fields, explanation and deleted marker sit next to the type's id,
 * timestamps, name, order and deleted marker. The fifteen-argument constructor fills every field
 * except shipmentId, which stays null until setShipmentId is called, and the empty constructor
 * leaves all fields at their defaults. The remaining members store and return values unchanged.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

public class ShipmentTaskItem {
    /**
     * Not a constructor parameter, so callers that need the task tied to a shipment set it
     * separately after construction.
     */
    private String shipmentId;
    private String id;
    private String timestamp;
    private String modifiedOn;
    private String taskTypeId;
    /**
     * Task type data is repeated inside each task, so two tasks of the same type each hold their
     * own values and updating one leaves the other as it was.
     */
    private String taskTypeTimestamp;
    private String taskTypeModifiedOn;
    private String taskType;
    private int taskTypeOrder;
    /**
     * Kept apart from the task's own deleted field, so a task carries one marker for itself and
     * one for its type.
     */
    private int taskTypeDeleted;
    /**
     * Int rather than boolean; any int is stored and returned as given, and the empty constructor
     * leaves it 0.
     */
    private int isCoordinatorTask;
    private String task;
    /**
     * Completion is an int while completedOn is a separate string; nothing here keeps them
     * consistent, so setting one does not change the other.
     */
    private int completed;
    private String completedOn;
    private String explanation;
    private int deleted;

    public ShipmentTaskItem(){
    }

    /**
     * Parameter order follows field order minus shipmentId, so the first argument is the task id.
     */
    public ShipmentTaskItem(String id, String timestamp, String modifiedOn, String taskTypeId, String taskTypeTimestamp, String taskTypeModifiedOn, String taskType, int taskTypeOrder, int taskTypeDeleted, int isCoordinatorTask, String task, int completed, String completedOn, String explanation, int deleted) {
        this.id = id;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.taskTypeId = taskTypeId;
        this.taskTypeTimestamp = taskTypeTimestamp;
        this.taskTypeModifiedOn = taskTypeModifiedOn;
        this.taskType = taskType;
        this.taskTypeOrder = taskTypeOrder;
        this.taskTypeDeleted = taskTypeDeleted;
        this.isCoordinatorTask = isCoordinatorTask;
        this.task = task;
        this.completed = completed;
        this.completedOn = completedOn;
        this.explanation = explanation;
        this.deleted = deleted;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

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

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public String getTaskTypeTimestamp() {
        return taskTypeTimestamp;
    }

    public void setTaskTypeTimestamp(String taskTypeTimestamp) {
        this.taskTypeTimestamp = taskTypeTimestamp;
    }

    public String getTaskTypeModifiedOn() {
        return taskTypeModifiedOn;
    }

    public void setTaskTypeModifiedOn(String taskTypeModifiedOn) {
        this.taskTypeModifiedOn = taskTypeModifiedOn;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getTaskTypeOrder() {
        return taskTypeOrder;
    }

    public void setTaskTypeOrder(int taskTypeOrder) {
        this.taskTypeOrder = taskTypeOrder;
    }

    public int getTaskTypeDeleted() {
        return taskTypeDeleted;
    }

    public void setTaskTypeDeleted(int taskTypeDeleted) {
        this.taskTypeDeleted = taskTypeDeleted;
    }

    public int getIsCoordinatorTask() {
        return isCoordinatorTask;
    }

    public void setIsCoordinatorTask(int isCoordinatorTask) {
        this.isCoordinatorTask = isCoordinatorTask;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public String getCompletedOn() {
        return completedOn;
    }

    public void setCompletedOn(String completedOn) {
        this.completedOn = completedOn;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
