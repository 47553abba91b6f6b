/*
 * Holds one carton's pricing for a login, job and branch: six string identifiers and four double
 * amounts, each reached through a plain getter and setter with no validation and no derived
 * values.
 */
package com.zalvevel.movecoordinator.utilities.estimate_functions;

public class CartonPricesItem {
    /**
     * No constructor assigns these identifiers, so each one stays null until its setter is called.
     */
    private String edcidLogin, edcid, cartonId, branchId, branchName, tariffTypeId;
    /**
     * These amounts default to 0.0 when never set, so an unset price reads as zero, not as
     * missing.
     */
    private double unitPrice, laborPrice, unpackingLaborPrice, salesTax;

    public String getEdcidLogin() {
        return edcidLogin;
    }

    public void setEdcidLogin(String edcidLogin) {
        this.edcidLogin = edcidLogin;
    }

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
    }

    public String getCartonId() {
        return cartonId;
    }

    public void setCartonId(String cartonId) {
        this.cartonId = cartonId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getTariffTypeId() {
        return tariffTypeId;
    }

    public void setTariffTypeId(String tariffTypeId) {
        this.tariffTypeId = tariffTypeId;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getLaborPrice() {
        return laborPrice;
    }

    public void setLaborPrice(double laborPrice) {
        this.laborPrice = laborPrice;
    }

    public double getUnpackingLaborPrice() {
        return unpackingLaborPrice;
    }

    public void setUnpackingLaborPrice(double unpackingLaborPrice) {
        this.unpackingLaborPrice = unpackingLaborPrice;
    }

    public double getSalesTax() {
        return salesTax;
    }

    public void setSalesTax(double salesTax) {
        this.salesTax = salesTax;
    }
}
