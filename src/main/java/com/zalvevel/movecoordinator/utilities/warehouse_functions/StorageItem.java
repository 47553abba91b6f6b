/*
 * Represents one storage record as a mutable bean that can be created empty or with every field at
 * once, then read and changed through a getter and setter per field. Weights, piece count and day
 * count are ints, while timestamps and dates stay unparsed Strings; no value is checked or derived
 * here.
 */
package com.zalvevel.movecoordinator.utilities.warehouse_functions;

public class StorageItem {

    private String Id;
    private String timestamp;
    private String modifiedOn;
    private int numDay;
    private int piecesQty;
    private int grossWt;
    private int tareWt;
    /**
     * netWt is stored as given, and the class never computes it as grossWt minus tareWt; a gross
     * of 500 and a tare of 40 yield 460 only if the caller sets it.
     */
    private int netWt;
    private String notes;
    /**
     * deleted is an int that defaults to 0; the class just stores it.
     */
    private int deleted;
    private String date;
    private String transactionType;

    public StorageItem() {
    }

    /**
     * Arguments are positional, and numDay, piecesQty, grossWt, tareWt and netWt are five
     * consecutive ints, so swapping any two compiles and stores values in the wrong fields.
     */
    public StorageItem(String id, String timestamp, String modifiedOn, int numDay, int piecesQty, int grossWt, int tareWt, int netWt, String notes, int deleted, String date, String transactionType) {
        Id = id;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.numDay = numDay;
        this.piecesQty = piecesQty;
        this.grossWt = grossWt;
        this.tareWt = tareWt;
        this.netWt = netWt;
        this.notes = notes;
        this.deleted = deleted;
        this.date = date;
        this.transactionType = transactionType;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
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

    public int getNumDay() {
        return numDay;
    }

    public void setNumDay(int numDay) {
        this.numDay = numDay;
    }

    public int getPiecesQty() {
        return piecesQty;
    }

    public void setPiecesQty(int piecesQty) {
        this.piecesQty = piecesQty;
    }

    public int getGrossWt() {
        return grossWt;
    }

    public void setGrossWt(int grossWt) {
        this.grossWt = grossWt;
    }

    public int getTareWt() {
        return tareWt;
    }

    public void setTareWt(int tareWt) {
        this.tareWt = tareWt;
    }

    public int getNetWt() {
        return netWt;
    }

    public void setNetWt(int netWt) {
        this.netWt = netWt;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
