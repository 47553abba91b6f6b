/*
 * Holds one document template record as plain mutable state: text ids and timestamps, an int
 * order, an int deleted marker, four int Available fields and two text descriptors. Callers either
 * pass all twelve values to the full constructor or start from the empty constructor and fill
 * fields through the setters, and both paths reach the same fields. No accessor checks or converts
 * anything, so a value read back is exactly the one last stored, including null for any string
 * never set.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

public class DocumentTemplateItem {

    private String id;
    /**
     * Timestamps are kept as raw strings with no parsing, so any ordering or comparison of them is
     * left to callers.
     */
    private String timestamp;
    private String modifiedOn;
    private String name;
    /**
     * Stays 0 when built with the empty constructor and never set, and nothing here sorts by it.
     */
    private int order;
    /**
     * Deleted state is an int rather than a boolean, so any value, not only 0 and 1, is accepted
     * and returned unchanged.
     */
    private int deleted;
    /**
     * These four fields and the two after them start with a capital letter, yet their accessors
     * keep the usual get and set names.
     */
    private int AvailableMovestarMobile;
    private int AvailableSurvey;
    private int AvailableInventory;
    private int AvailableMovestarWarehouse;
    private String ShipmentType;
    private String FileFormat;

    public DocumentTemplateItem(){}

    public DocumentTemplateItem(String id, String timestamp, String modifiedOn, String name, int order, int deleted, int availableMovestarMobile, int availableSurvey, int availableInventory, int availableMovestarWarehouse, String shipmentType, String fileFormat) {
        this.id = id;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.name = name;
        this.order = order;
        this.deleted = deleted;
        // No this. prefix is needed because Java is case-sensitive: the parameter
        // availableMovestarMobile and the field AvailableMovestarMobile are different names, so
        // the parameter does not shadow the field.
        AvailableMovestarMobile = availableMovestarMobile;
        AvailableSurvey = availableSurvey;
        AvailableInventory = availableInventory;
        AvailableMovestarWarehouse = availableMovestarWarehouse;
        ShipmentType = shipmentType;
        FileFormat = fileFormat;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getAvailableMovestarMobile() {
        return AvailableMovestarMobile;
    }

    public void setAvailableMovestarMobile(int availableMovestarMobile) {
        AvailableMovestarMobile = availableMovestarMobile;
    }

    public int getAvailableSurvey() {
        return AvailableSurvey;
    }

    public void setAvailableSurvey(int availableSurvey) {
        AvailableSurvey = availableSurvey;
    }

    public int getAvailableInventory() {
        return AvailableInventory;
    }

    public void setAvailableInventory(int availableInventory) {
        AvailableInventory = availableInventory;
    }

    public int getAvailableMovestarWarehouse() {
        return AvailableMovestarWarehouse;
    }

    public void setAvailableMovestarWarehouse(int availableMovestarWarehouse) {
        AvailableMovestarWarehouse = availableMovestarWarehouse;
    }

    public String getShipmentType() {
        return ShipmentType;
    }

    public void setShipmentType(String shipmentType) {
        ShipmentType = shipmentType;
    }

    public String getFileFormat() {
        return FileFormat;
    }

    public void setFileFormat(String fileFormat) {
        FileFormat = fileFormat;
    }
}
