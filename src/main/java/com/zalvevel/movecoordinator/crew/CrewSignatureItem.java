package com.zalvevel.movecoordinator.crew;

/**
 * A signature slot of a report on a move (table CrewPaperworkSignatures); signatureImg is the image path.
 */
public class CrewSignatureItem {

    private String edcid_login;
    private String moveId;
    private String reportId;
    private String signatureId;
    private String signatureImg;
    private String signatureDate;

    public CrewSignatureItem() {
    }

    public CrewSignatureItem(String edcid_login, String moveId, String reportId, String signatureId, String signatureImg, String signatureDate) {
        this.edcid_login = edcid_login;
        this.moveId = moveId;
        this.reportId = reportId;
        this.signatureId = signatureId;
        this.signatureImg = signatureImg;
        this.signatureDate = signatureDate;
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

    public String getSignatureId() {
        return signatureId;
    }

    public void setSignatureId(String signatureId) {
        this.signatureId = signatureId;
    }

    public String getSignatureImg() {
        return signatureImg;
    }

    public void setSignatureImg(String signatureImg) {
        this.signatureImg = signatureImg;
    }

    public String getSignatureDate() {
        return signatureDate;
    }

    public void setSignatureDate(String signatureDate) {
        this.signatureDate = signatureDate;
    }
}
