/*
 * Pairs a login id and a job id with an iText Image of a signature. The accessors store and return
 * the same Image reference, so the caller and this object share one mutable object.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

import com.itextpdf.text.Image;

public class SignatureByLogin {

    private String loginId;

    private String jobId;

    private Image signature;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public Image getSignature() {
        return signature;
    }

    public void setSignature(Image signature) {
        this.signature = signature;
    }
}
