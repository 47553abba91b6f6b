/*
 * Holds one shipment note as a mutable bean: a date, subject, note text and modifiedBy value, plus
 * timestamps and a deleted marker. Each value is set and read back without any transformation.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

/**
 * One note of a shipment (Notes table).
 */
public class ShipmentNoteItem {
    private String id;
    private String timestamp;
    private String modifiedOn;
    /**
     * date is a separate string from timestamp and modifiedOn; none of the three is parsed or
     * compared here.
     */
    private String date;
    private String subject;
    private String note;
    /**
     * modifiedBy is stored only as a string and has no link to modifiedOn; updating one leaves the
     * other as it was.
     */
    private String modifiedBy;
    /**
     * A newly built note reads 0 here until setDeleted is called.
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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
