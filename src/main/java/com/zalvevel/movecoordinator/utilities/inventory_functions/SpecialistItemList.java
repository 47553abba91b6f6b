/*
 * Mutable holder with no behaviour of its own: each getter returns exactly what the matching
 * setter last stored, and every field is null until it is set.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

import java.util.List;

/**
 * A specialist working on a shipment: job, name, status, first sticker number and the rooms taken.
 */
public class SpecialistItemList {

    private String id;
    private String jobId;
    private String firstname;
    private String lastname;
    private String status;
    /**
     * Held as a string, so no numeric range or format is enforced here.
     */
    private String sticker_number;
    /**
     * Null until setRooms runs; a reader sees a null list and an empty list as different states.
     */
    private List<String> rooms;

    public SpecialistItemList() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSticker_number() {
        return sticker_number;
    }

    public void setSticker_number(String sticker_number) {
        this.sticker_number = sticker_number;
    }

    public List<String> getRooms() {
        return rooms;
    }

    public void setRooms(List<String> rooms) {
        // Stores the caller's list reference without copying it, so later changes the caller makes
        // to that list show through getRooms.
        this.rooms = rooms;
    }
}
