/*
 * Carries one specialist's identifiers, contact details and job id as plain string fields, with no
 * logic, validation or defaults; values go in through setters and come out through getters, and
 * any field not set stays null.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

/**
 * A specialist assigned to an inventory shipment (table InventorySpecialist).
 */
public class SpecialistInventory {

    private String edcid;
    private String edcid_login;
    private String shipment_edcid;
    private String first_name;
    private String last_name;
    private String email;
    private String phone;
    /**
     * Kept as text like the other fields; nothing in this class checks it against a job.
     */
    private String jobId;

    /**
     * Takes no arguments, so an instance starts with every field null and is filled one setter at
     * a time.
     */
    public SpecialistInventory() {
    }

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
    }

    public String getEdcid_login() {
        return edcid_login;
    }

    public void setEdcid_login(String edcid_login) {
        this.edcid_login = edcid_login;
    }

    public void setShipment_edcid(String shipment_edcid) {
        this.shipment_edcid = shipment_edcid;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
