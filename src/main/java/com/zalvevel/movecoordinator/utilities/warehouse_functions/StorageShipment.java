/*
 * Holds one stored shipment as a mutable bean: reference and full name, booked weight, a pickup
 * address block, a delivery address block, type, isDomestic and codeOfService, plus storageId and
 * record timestamps. The explicit no-argument constructor sets nothing, so callers fill the fields
 * through setters; until then String fields read null and int fields read 0. Each setter stores
 * its argument unchanged and each getter returns it, so no formatting or validation happens here.
 */
package com.zalvevel.movecoordinator.utilities.warehouse_functions;

public class StorageShipment {
    private String id;
    /**
     * storageId is an unchecked string. The same field name appears on StorageDetailItem,
     * StorageTypeItem and StorageWarehouseItem, but none of these classes holds a reference to
     * another.
     */
    private String storageId;
    private String timestamp;
    private String modifiedOn;
    private String reference;
    /**
     * fullname is a single string, unlike the separate firstName and lastName of
     * ShipmentManagementItem. Moving data between the two therefore means splitting or joining the
     * name outside these classes.
     */
    private String fullname;
    /**
     * bookedWeight is an int, so it cannot keep a fraction. A caller converting 1234.6 stores 1234
     * with a plain cast or 1235 with rounding.
     */
    private int bookedWeight;
    /**
     * The seven pickup fields and the seven delivery fields below match one for one: address1,
     * address2, city, county, country, zip and state. A change to the shape of one block has to be
     * repeated in the other, including its getters and setters.
     */
    private String pickupAddress1;
    private String pickupAddress2;
    private String pickupCity;
    private String pickupCounty;
    private String pickupCountry;
    /**
     * The zip is kept as a String, which preserves leading zeros; an int would turn "01234" into
     * 1234.
     */
    private String pickupZip;
    private String pickupState;
    private String deliveryAddress1;
    private String deliveryAddress2;
    private String deliveryCity;
    private String deliveryCounty;
    private String deliveryCountry;
    private String deliveryZip;
    private String deliveryState;
    private String type;
    /**
     * isDomestic is an int flag that setIsDomestic accepts without a range check, so values other
     * than 0 and 1 pass through unchanged.
     */
    private int isDomestic;
    /**
     * codeOfService and type are independent strings, and nothing here validates one against the
     * other.
     */
    private String codeOfService;

    public StorageShipment() {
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

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public int getBookedWeight() {
        return bookedWeight;
    }

    public void setBookedWeight(int bookedWeight) {
        this.bookedWeight = bookedWeight;
    }

    public String getPickupAddress1() {
        return pickupAddress1;
    }

    public void setPickupAddress1(String pickupAddress1) {
        this.pickupAddress1 = pickupAddress1;
    }

    public String getPickupAddress2() {
        return pickupAddress2;
    }

    public void setPickupAddress2(String pickupAddress2) {
        this.pickupAddress2 = pickupAddress2;
    }

    public String getPickupCity() {
        return pickupCity;
    }

    public void setPickupCity(String pickupCity) {
        this.pickupCity = pickupCity;
    }

    public String getPickupCounty() {
        return pickupCounty;
    }

    public void setPickupCounty(String pickupCounty) {
        this.pickupCounty = pickupCounty;
    }

    public String getPickupCountry() {
        return pickupCountry;
    }

    public void setPickupCountry(String pickupCountry) {
        this.pickupCountry = pickupCountry;
    }

    public String getPickupZip() {
        return pickupZip;
    }

    public void setPickupZip(String pickupZip) {
        this.pickupZip = pickupZip;
    }

    public String getPickupState() {
        return pickupState;
    }

    public void setPickupState(String pickupState) {
        this.pickupState = pickupState;
    }

    public String getDeliveryAddress1() {
        return deliveryAddress1;
    }

    public void setDeliveryAddress1(String deliveryAddress1) {
        this.deliveryAddress1 = deliveryAddress1;
    }

    public String getDeliveryAddress2() {
        return deliveryAddress2;
    }

    public void setDeliveryAddress2(String deliveryAddress2) {
        this.deliveryAddress2 = deliveryAddress2;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public String getDeliveryCounty() {
        return deliveryCounty;
    }

    public void setDeliveryCounty(String deliveryCounty) {
        this.deliveryCounty = deliveryCounty;
    }

    public String getDeliveryCountry() {
        return deliveryCountry;
    }

    public void setDeliveryCountry(String deliveryCountry) {
        this.deliveryCountry = deliveryCountry;
    }

    public String getDeliveryZip() {
        return deliveryZip;
    }

    public void setDeliveryZip(String deliveryZip) {
        this.deliveryZip = deliveryZip;
    }

    public String getDeliveryState() {
        return deliveryState;
    }

    public void setDeliveryState(String deliveryState) {
        this.deliveryState = deliveryState;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsDomestic() {
        return isDomestic;
    }

    public void setIsDomestic(int isDomestic) {
        this.isDomestic = isDomestic;
    }

    public String getCodeOfService() {
        return codeOfService;
    }

    public void setCodeOfService(String codeOfService) {
        this.codeOfService = codeOfService;
    }
}
