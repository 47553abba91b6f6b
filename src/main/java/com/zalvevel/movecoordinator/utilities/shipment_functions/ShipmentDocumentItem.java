/*
 * Mutable holder for one shipment document's metadata and content, with no logic of its own;
 * ShipmentFunctions.crudShipmentDocuments copies every field into a Documents row, keyed by id
 * together with the shipment id passed beside it.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

/**
 * One document of a shipment (Documents table).
 */
public class ShipmentDocumentItem {
    private String id;
    private String timestamp;
    private String modifiedOn;
    private String date;
    /**
     * Stored in the filename column; the class does not check it for emptiness or duplicates.
     */
    private String filename;
    private String description;
    /**
     * Written to the Document column unchanged; the class keeps it as a single string however
     * large it is.
     */
    private String document;
    private String modifiedBy;
    /**
     * Int flag written as it is to the deleted column; 0 until set.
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
