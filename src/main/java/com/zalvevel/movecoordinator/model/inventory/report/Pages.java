package com.zalvevel.movecoordinator.model.inventory.report;

/**
 * One page of the inventory report to sign: the page file name and its number. jobId is the
 * specialist job the page belongs to, when there is one.
 */
public class Pages {

    private String name;
    private int page;
    private String jobId;

    public Pages(String name, int page) {
        this.name = name;
        this.page = page;
    }

    public Pages(String name, int page, String jobId) {
        this.name = name;
        this.page = page;
        this.jobId = jobId;
    }

    public String getName() {
        return name;
    }

    public int getPage() {
        return page;
    }

    public String getJobId() {
        return jobId;
    }
}
