/*
 * Mutable pair of an EDCID string and a name, set together by the constructor and read or replaced
 * through getters and setters.
 */
package com.zalvevel.movecoordinator.survey.newmodel;

public class ReferralItem {

    private String EDCID;
    private String Name;

    public ReferralItem(String edcid, String name)
    {
        EDCID = edcid;
        Name = name;
    }

    public String getEDCID() {
        return EDCID;
    }

    public void setEDCID(String EDCID) {
        this.EDCID = EDCID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
