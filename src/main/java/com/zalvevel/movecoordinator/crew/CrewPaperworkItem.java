package com.zalvevel.movecoordinator.crew;

/**
 * A paperwork template of a move (table CrewPaperwork), or a signed contract file when read from CrewContractFiles.
 */
public class CrewPaperworkItem {

    private String id;
    private String reportId;
    private String edcid_login;
    private String moveId;
    private String timestamp;
    private String modifiedOn;
    private String name;
    private String report;
    private boolean deleted;
    private boolean downloaded;

    public CrewPaperworkItem() {
    }

    public CrewPaperworkItem(String id, String edcid_login, String moveId, String timestamp, String modifiedOn, String name, String report, boolean deleted, boolean downloaded) {
        this.id = id;
        this.edcid_login = edcid_login;
        this.moveId = moveId;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.name = name;
        this.report = report;
        this.deleted = deleted;
        this.downloaded = downloaded;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getEdcid_login() {
        return edcid_login;
    }

    public void setEdcid_login(String edcid_login) {
        this.edcid_login = edcid_login;
    }

    public String getMoveId() {
        return moveId;
    }

    public void setMoveId(String moveId) {
        this.moveId = moveId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
