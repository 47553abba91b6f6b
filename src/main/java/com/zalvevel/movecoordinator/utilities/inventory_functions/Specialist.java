/*
 * Links a specialist id to a job id through two plain string fields with unchecked getters and
 * setters.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

public class Specialist {

    private String specialistId;

    private String jobId;


    public String getSpecialistId() {
        return specialistId;
    }

    public void setSpecialistId(String specialistId) {
        this.specialistId = specialistId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
