/*
 * Holds one logo record for a move and report as a mutable bean of five strings. It is created
 * either empty and filled through setters, or all at once through the full constructor. No values
 * are checked or converted.
 */
package com.zalvevel.movecoordinator.crew;

public class CrewLogoItem {
    /**
     * logoImg is kept as an opaque string that this class never decodes or inspects.
     */
    private String edcid_login, moveId, reportId, logoId, logoImg;

    /**
     * Leaves every field null until its setter is called.
     */
    public CrewLogoItem() {

    }

    public CrewLogoItem(String edcid_login, String moveId, String reportId, String logoId, String logoImg) {
        this.edcid_login = edcid_login;
        this.moveId = moveId;
        this.reportId = reportId;
        this.logoId = logoId;
        this.logoImg = logoImg;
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

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }
}
