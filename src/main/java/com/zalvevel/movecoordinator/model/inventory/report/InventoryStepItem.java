/*
 * Plain mutable pair of a step name and its status. The no-argument constructor leaves both null
 * so setters can fill them; the other constructor sets both at once.
 */
package com.zalvevel.movecoordinator.model.inventory.report;

/**
 * One step of sending a finished inventory and its status (table InventorySteps).
 */
public class InventoryStepItem {

    private String step;
    private String status;

    public InventoryStepItem() {
    }

    public InventoryStepItem(String step, String status) {
        this.step = step;
        this.status = status;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
