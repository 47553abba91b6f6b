/*
 * Carries one contact entry tied to a shipment: record and shipment ids, timestamps, a contact
 * type with its id and int order, the contact text, a jid string and an int deleted marker. It is
 * filled either by the ten-argument constructor or by the empty constructor followed by setters,
 * and every getter returns the stored value untouched.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

public class MyInfoItem {
    private String id;
    private String timestamp;
    private String modifiedOn;
    /**
     * Links this entry to a shipment only by id and holds no shipment object, so matching entries
     * to a shipment means comparing this string.
     */
    private String shipmentId;
    private String contactTypeId;
    private String contactType;
    /**
     * An int sort key for the contact type; it defaults to 0 when not set, which then ties with
     * any type whose order really is 0.
     */
    private int contactTypeOrder;
    private String contactInformation;
    private String jid;
    /**
     * Int marker stored as given; 0 is also its value after the empty constructor.
     */
    private int deleted;

    public MyInfoItem(){
    }

    public MyInfoItem(String id, String timestamp, String modifiedOn, String shipmentId, String contactTypeId, String contactType, int contactTypeOrder, String contactInformation, String jid, int deleted) {
        this.id = id;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.shipmentId = shipmentId;
        this.contactTypeId = contactTypeId;
        this.contactType = contactType;
        this.contactTypeOrder = contactTypeOrder;
        this.contactInformation = contactInformation;
        this.jid = jid;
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

    public String getContactTypeId() {
        return contactTypeId;
    }

    public void setContactTypeId(String contactTypeId) {
        this.contactTypeId = contactTypeId;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public int getContactTypeOrder() {
        return contactTypeOrder;
    }

    public void setContactTypeOrder(int contactTypeOrder) {
        this.contactTypeOrder = contactTypeOrder;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
