/*
 * Holds one company parameter row: a name and value pair with its id, timestamp, modification
 * time, owning login and deleted flag. Each field is read and written only through its own getter
 * and setter, and the no-argument constructor leaves the strings null and the flag false until the
 * setters fill them.
 */
package com.zalvevel.movecoordinator.survey;

/**
 * A company parameter as the server sends it (CompanyParameters rows): name, value and the
 * deleted flag, kept per login.
 */
public class CompanyParameterItem {
    /**
     * The login the row belongs to, so rows of different logins can be kept apart.
     */
    private String edcid_login;
    private String id;
    private String timestamp;
    private String modifiedOn;
    private String parameterName;
    private String parameterValue;
    /**
     * A primitive, so a row built without calling setDeleted counts as not deleted.
     */
    private boolean deleted;

    public CompanyParameterItem() {

    }

    public String getEdcid_login() {
        return edcid_login;
    }

    public void setEdcid_login(String edcid_login) {
        this.edcid_login = edcid_login;
    }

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

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
