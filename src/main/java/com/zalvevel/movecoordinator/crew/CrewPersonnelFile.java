package com.zalvevel.movecoordinator.crew;

/**
 * A photo or video of a crew member on a service (table CrewPersonnelFiles). send, deleted and downloaded are 0/1 flags.
 */
public class CrewPersonnelFile {

    private String id;
    private String moveId;
    private String serviceId;
    private String personnelId;
    private String edcid;
    private String timestamp;
    private String modifiedOn;
    private String filename;
    private String file;
    private String description;
    private String filePath;
    private String extension;
    private int correlative;
    private int send;
    private int deleted;
    private int downloaded;

    public CrewPersonnelFile(String id, String moveId, String serviceId, String personnelId, String edcid, String timestamp, String modifiedOn, String filename, String file, String description, String filePath, String extension, int correlative, int send, int deleted, int downloaded) {
        this.id = id;
        this.moveId = moveId;
        this.serviceId = serviceId;
        this.personnelId = personnelId;
        this.edcid = edcid;
        this.timestamp = timestamp;
        this.modifiedOn = modifiedOn;
        this.filename = filename;
        this.file = file;
        this.description = description;
        this.filePath = filePath;
        this.extension = extension;
        this.correlative = correlative;
        this.send = send;
        this.deleted = deleted;
        this.downloaded = downloaded;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoveId() {
        return moveId;
    }

    public void setMoveId(String moveId) {
        this.moveId = moveId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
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

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getCorrelative() {
        return correlative;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }
}
