/*
 * Holds one contract document's record: its id, owning login, move, file name and description,
 * dates, template id, an int deleted flag, an int download flag and a file URL. It is a plain
 * container. The constructors and setters store values as given, and the getters return them with
 * no checks.
 */
package com.zalvevel.movecoordinator.crew;

public class ContractFileItem {

    private String id;
    private String edcid_login;
    private String fileName;
    private String moveId;
    private String timestamp;
    private String modifiedOn;
    private String date;
    private String fileDescription;
    /**
     * Stored as an int, not a boolean; isDeleted and getDeleted both return this raw value.
     */
    private int deleted;
    private String contractTemplateId;
    /**
     * Not set by the full constructor, so it stays 0 until setDownload is called.
     */
    private int download;
    /**
     * Also left out of the full constructor; it stays null until setFileUrl is called.
     */
    private String fileUrl;

    /**
     * Leaves every field at its default: null strings and 0 ints.
     */
    public ContractFileItem() {
    }

    public ContractFileItem(String id,
                            String edcid_login,
                            String fileName,
                            String moveId,
                            String timestamp,
                            String modifiedOn,
                            String date,
                            String fileDescription,
                            int deleted,
                            String contractTemplateId) {
        this.id = id;
        this.edcid_login = edcid_login;
        this.fileName = fileName;
        this.moveId = moveId;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.date = date;
        this.fileDescription = fileDescription;
        this.deleted = deleted;
        this.contractTemplateId = contractTemplateId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the int flag, the same value as getDeleted, so callers must compare it as a number.
     */
    public int isDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFileDescription() {
        return fileDescription;
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getContractTemplateId() {
        return contractTemplateId;
    }

    public void setContractTemplateId(String contractTemplateId) {
        this.contractTemplateId = contractTemplateId;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }
}
