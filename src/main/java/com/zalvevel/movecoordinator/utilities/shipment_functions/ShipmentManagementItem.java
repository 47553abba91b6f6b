/*
 * Carries one shipment header as a mutable bean: a reference, first and last name, type and code,
 * company and branch, scac, military details, record timestamps and a deleted marker. Each setter
 * assigns its argument unchanged and each getter returns the stored value, so the class does no
 * validation or derivation. Until a setter runs, String fields read null and int fields read 0.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

/**
 * One shipment header (Shipments table).
 */
public class ShipmentManagementItem {
    private String id;
    private String timestamp;
    private String modifiedOn;
    /**
     * reference is an unchecked string; nothing here enforces a format or uniqueness.
     */
    private String reference;
    private String firstName;
    private String lastName;
    private String type;
    private String code;
    private String company;
    /**
     * branch and branchId, like scac and scacId below, are two independent strings. Setting one
     * does not update the other, so a caller that changes one must keep its pair consistent.
     */
    private String branch;
    private String branchId;
    private String scac;
    private String scacId;
    /**
     * militaryRank and isMilitary are likewise not linked; a rank can be stored while isMilitary
     * is 0, and nothing in this class ties them together.
     */
    private String militaryRank;
    /**
     * isMilitary is an int flag, not a boolean; any int is accepted and returned as is.
     */
    private int isMilitary;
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

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getScac() {
        return scac;
    }

    public void setScac(String scac) {
        this.scac = scac;
    }

    public String getScacId() {
        return scacId;
    }

    public void setScacId(String scacId) {
        this.scacId = scacId;
    }

    public String getMilitaryRank() {
        return militaryRank;
    }

    public void setMilitaryRank(String militaryRank) {
        this.militaryRank = militaryRank;
    }

    public int getIsMilitary() {
        return isMilitary;
    }

    public void setIsMilitary(int isMilitary) {
        this.isMilitary = isMilitary;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
