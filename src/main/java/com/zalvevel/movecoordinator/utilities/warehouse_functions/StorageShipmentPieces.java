/*
 * Holds one piece of a warehouse shipment as a mutable bean that can be built empty or from all
 * fields, with a getter and setter for each. wshipmentId is the only field that refers to another
 * record; the rest describe the piece itself, with identifiers and descriptive values as Strings
 * and the weights, cube and deleted flag as ints. No value is validated, parsed or derived.
 */
package com.zalvevel.movecoordinator.utilities.warehouse_functions;

public class StorageShipmentPieces {

    private String id;
    private String wshipmentId;
    private String timestamp;
    private String modifiedOn;
    private String itemNum;
    private String itemDescription;
    private String itemCondition;
    private String sealNum;
    private String vaultNum;
    /**
     * grossWt, tareWt and netWt are kept separately; nothing here subtracts tare from gross, so
     * all three must be set for them to agree.
     */
    private int grossWt;
    private int tareWt;
    private int netWt;
    /**
     * dimensions is one free-form String and cube is a separate int; the class neither parses the
     * String nor computes cube from it.
     */
    private String dimensions;
    private int cube;
    /**
     * deleted defaults to 0 and is only stored; nothing here excludes a piece based on it.
     */
    private int deleted;

    /**
     * Leaves Strings null and ints 0 until setters fill them.
     */
    public StorageShipmentPieces() {
    }

    /**
     * Parameters are positional: the first nine are all Strings, and grossWt, tareWt and netWt are
     * three ints in a row, so a swapped pair of neighbours still compiles and lands in the wrong
     * fields.
     */
    public StorageShipmentPieces(String id, String wshipmentId, String timestamp, String modifiedOn, String itemNum, String itemDescription, String itemCondition, String sealNum, String vaultNum, int grossWt, int tareWt, int netWt, String dimensions, int cube, int deleted) {
        this.id = id;
        this.wshipmentId = wshipmentId;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.itemNum = itemNum;
        this.itemDescription = itemDescription;
        this.itemCondition = itemCondition;
        this.sealNum = sealNum;
        this.vaultNum = vaultNum;
        this.grossWt = grossWt;
        this.tareWt = tareWt;
        this.netWt = netWt;
        this.dimensions = dimensions;
        this.cube = cube;
        this.deleted = deleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWshipmentId() {
        return wshipmentId;
    }

    public void setWshipmentId(String wshipmentId) {
        this.wshipmentId = wshipmentId;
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

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getItemCondition() {
        return itemCondition;
    }

    public void setItemCondition(String itemCondition) {
        this.itemCondition = itemCondition;
    }

    public String getSealNum() {
        return sealNum;
    }

    public void setSealNum(String sealNum) {
        this.sealNum = sealNum;
    }

    public String getVaultNum() {
        return vaultNum;
    }

    public void setVaultNum(String vaultNum) {
        this.vaultNum = vaultNum;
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

    public String getDimensions() {
        return dimensions;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public int getCube() {
        return cube;
    }

    public void setCube(int cube) {
        this.cube = cube;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
