/*
 * Holds one warehouse entry as a mutable bean: an id, a storageId, a name, a parent value, record
 * timestamps and a deleted marker. All of them are filled through setters after the empty
 * constructor, and until then Strings read null and deleted reads 0.
 */
package com.zalvevel.movecoordinator.utilities.warehouse_functions;

public class StorageWarehouseItem {
    private String id;
    private String storageId;
    private String timestamp;
    private String modifiedOn;
    private String name;
    /**
     * parent is held as a plain string, not as a reference to another StorageWarehouseItem.
     * Resolving it to an entry happens outside this class, and nothing here checks which value it
     * holds.
     */
    private String parent;
    private int deleted;

    public StorageWarehouseItem() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
