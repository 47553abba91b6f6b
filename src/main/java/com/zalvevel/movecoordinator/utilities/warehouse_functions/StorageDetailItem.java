/*
 * Holds one storage detail record as a mutable bean: an id, a storageId, a transaction type,
 * record timestamps and a deleted marker. The explicit empty constructor sets nothing, so every
 * String reads null and deleted reads 0 until the setters run.
 */
package com.zalvevel.movecoordinator.utilities.warehouse_functions;

public class StorageDetailItem {
    private String id;
    /**
     * storageId is a plain string with no object link, so nothing here checks that it matches an
     * existing record.
     */
    private String storageId;
    private String timestamp;
    private String modifiedOn;
    private int deleted;
    /**
     * transactionType is a free string; setTransactionType accepts any value, including null,
     * without checking it against a list.
     */
    private String transactionType;

    public StorageDetailItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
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

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
