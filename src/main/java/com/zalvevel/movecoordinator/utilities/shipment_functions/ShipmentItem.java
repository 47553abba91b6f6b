/*
 * Holds a shipment record's fields: ids, branch, code, first and last names, the isMilitary string
 * and rank, a reference, scac values, two boolean markers and a coordinator name. Three
 * constructors take different amounts of data: the eleven-argument one leaves messages and
 * taskBeforeDay false and coordinatorName null, the thirteen-argument one adds the two booleans
 * but leaves coordinatorName null, and the fourteen-argument one sets everything. There is no
 * no-argument constructor, so every instance starts from at least the eleven shared values, and
 * the setters can change any field later.
 */
package com.zalvevel.movecoordinator.utilities.shipment_functions;

public class ShipmentItem {
    /**
     * getId and setId map to this capitalized field, and the constructors assign it without this.
     * because the parameter id differs in case and so does not shadow it.
     */
    private String Id;
    private String branchId;
    private String branch;
    private String code;
    private String firstName;
    private String lastName;
    /**
     * A String, not a boolean, so the value is kept exactly as supplied and any test on it is a
     * string comparison made by the caller.
     */
    private String isMilitary;
    private String reference;
    private String scacId;
    private String scac;
    private String militaryRank;
    /**
     * Primitive booleans, so after the eleven-argument constructor both read back as false rather
     * than as unknown.
     */
    private boolean messages;
    private boolean taskBeforeDay;
    /**
     * Only the fourteen-argument constructor and setCoordinatorName assign this; otherwise
     * getCoordinatorName returns null.
     */
    private String coordinatorName;

    public ShipmentItem(String id, String branchId, String branch, String code, String firstName, String lastName, String isMilitary, String reference, String scacId, String scac, String militaryRank, boolean messages, boolean taskBeforeDay, String coordinatorName) {
        Id = id;
        this.branchId = branchId;
        this.branch = branch;
        this.code = code;
        this.firstName = firstName;
        this.lastName = lastName;
        this.isMilitary = isMilitary;
        this.reference = reference;
        this.scacId = scacId;
        this.scac = scac;
        this.militaryRank = militaryRank;
        this.messages = messages;
        this.taskBeforeDay = taskBeforeDay;
        this.coordinatorName = coordinatorName;
    }

    public ShipmentItem(String id, String branchId, String branch, String code, String firstName, String lastName, String isMilitary, String reference, String scacId, String scac, String militaryRank) {
        Id = id;
        this.branchId = branchId;
        this.branch = branch;
        this.code = code;
        this.firstName = firstName;
        this.lastName = lastName;
        this.isMilitary = isMilitary;
        this.reference = reference;
        this.scacId = scacId;
        this.scac = scac;
        this.militaryRank = militaryRank;
    }

    public ShipmentItem(String id, String branchId, String branch, String code, String firstName, String lastName, String isMilitary, String reference, String scacId, String scac, String militaryRank,
                        boolean messages, boolean taskBeforeDay) {
        Id = id;
        this.branchId = branchId;
        this.branch = branch;
        this.code = code;
        this.firstName = firstName;
        this.lastName = lastName;
        this.isMilitary = isMilitary;
        this.reference = reference;
        this.scacId = scacId;
        this.scac = scac;
        this.militaryRank = militaryRank;
        this.messages = messages;
        this.taskBeforeDay = taskBeforeDay;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getIsMilitary() {
        return isMilitary;
    }

    public void setIsMilitary(String isMilitary) {
        this.isMilitary = isMilitary;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getScacId() {
        return scacId;
    }

    public void setScacId(String scacId) {
        this.scacId = scacId;
    }

    public String getScac() {
        return scac;
    }

    public void setScac(String scac) {
        this.scac = scac;
    }

    public String getMilitaryRank() {
        return militaryRank;
    }

    public void setMilitaryRank(String militaryRank) {
        this.militaryRank = militaryRank;
    }

    /**
     * Boolean getters use the is prefix, giving isMessages and isTaskBeforeDay instead of
     * getMessages and getTaskBeforeDay.
     */
    public boolean isMessages() {
        return messages;
    }

    public void setMessages(boolean messages) {
        this.messages = messages;
    }

    public boolean isTaskBeforeDay() {
        return taskBeforeDay;
    }

    public void setTaskBeforeDay(boolean taskBeforeDay) {
        this.taskBeforeDay = taskBeforeDay;
    }

    public String getCoordinatorName() {
        return coordinatorName;
    }

    public void setCoordinatorName(String coordinatorName) {
        this.coordinatorName = coordinatorName;
    }
}
