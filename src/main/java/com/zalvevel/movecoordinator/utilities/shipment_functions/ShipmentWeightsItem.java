/*
 * Carries one weight entry for a shipment: ids, timestamps, the shipment id, a weight type with
 * its id and int order, the weight value and an int deleted marker. It is built by the
 * nine-argument constructor or by the empty constructor plus setters, and each value is returned
 * exactly as stored.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

public class ShipmentWeightsItem {
    private String id;
    private String timestamp;
    private String modifiedOn;
    /**
     * Refers to the shipment by id only, with no shipment object held.
     */
    private String shipmentId;
    private String weightTypeId;
    private String weightType;
    /**
     * Int sort key for the weight type; 0 when never set.
     */
    private int weightTypeOrder;
    /**
     * The weight is a String, so it is stored without numeric parsing or unit handling, and any
     * arithmetic on it needs a conversion by the caller.
     */
    private String weight;
    /**
     * Int marker kept as given with no range check.
     */
    private int deleted;

    public ShipmentWeightsItem(){
    }

    public ShipmentWeightsItem(String id, String timestamp, String modifiedOn, String shipmentId, String weightTypeId, String weightType, int weightTypeOrder, String weight, int deleted) {
        this.id = id;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.shipmentId = shipmentId;
        this.weightTypeId = weightTypeId;
        this.weightType = weightType;
        this.weightTypeOrder = weightTypeOrder;
        this.weight = weight;
        this.deleted = deleted;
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

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getWeightTypeId() {
        return weightTypeId;
    }

    public void setWeightTypeId(String weightTypeId) {
        this.weightTypeId = weightTypeId;
    }

    public String getWeightType() {
        return weightType;
    }

    public void setWeightType(String weightType) {
        this.weightType = weightType;
    }

    public int getWeightTypeOrder() {
        return weightTypeOrder;
    }

    public void setWeightTypeOrder(int weightTypeOrder) {
        this.weightTypeOrder = weightTypeOrder;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
