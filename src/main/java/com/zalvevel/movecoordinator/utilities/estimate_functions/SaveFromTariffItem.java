/*
 * Holds a rate and detail text saved against a job and tariff, plus two integer ids, filled either
 * by the full constructor or by the setters after the empty constructor.
 */
package com.zalvevel.movecoordinator.utilities.estimate_functions;

public class SaveFromTariffItem {
    private String edcid, tariffId, detail;
    private double rate;
    private int portAkId, porAwId;

    /**
     * The argument order differs from the field order: rate comes before detail. A call like
     * (edcid, tariffId, 12.5, "note", 1, 2) sets rate to 12.5 and detail to "note".
     */
    public SaveFromTariffItem(String edcid, String tariffId, double rate, String detail, int portAkId, int porAwId){
        this.edcid = edcid;
        this.tariffId = tariffId;
        this.rate = rate;
        this.detail = detail;
        this.portAkId = portAkId;
        this.porAwId = porAwId;
    }

    /**
     * Leaves strings null and numbers zero until the setters assign them.
     */
    public SaveFromTariffItem(){}

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
    }

    public String getTariffId() {
        return tariffId;
    }

    public void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getPortAkId() {
        return portAkId;
    }

    public void setPortAkId(int portAkId) {
        this.portAkId = portAkId;
    }

    public int getPorAwId() {
        return porAwId;
    }

    public void setPorAwId(int porAwId) {
        this.porAwId = porAwId;
    }
}
