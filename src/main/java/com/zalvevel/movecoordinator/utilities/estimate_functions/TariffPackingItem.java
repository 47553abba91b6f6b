/*
 * Mutable record of one packing carton entry: id, carton name and schedule as text, with unit
 * price and pack and unpack labor amounts as doubles. It can be built empty and filled through
 * setters, or built in one step with the six-argument constructor, whose arguments bind by
 * position; the three doubles sit side by side, so swapping unitPrice, packLabor and unpackLabor
 * still compiles.
 */
package com.zalvevel.movecoordinator.utilities.estimate_functions;

public class TariffPackingItem {

    private String id;
    private String cartonName;
    private String schedule;
    private double unitPrice;
    private double packLabor;
    private double unpackLabor;

    /**
     * Leaves the Strings null and the amounts at 0.0 until the setters are called.
     */
    public TariffPackingItem() {
    }

    public TariffPackingItem(String id, String cartonName, String schedule, double unitPrice, double packLabor, double unpackLabor) {
        this.id = id;
        this.cartonName = cartonName;
        this.schedule = schedule;
        this.unitPrice = unitPrice;
        this.packLabor = packLabor;
        this.unpackLabor = unpackLabor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCartonName() {
        return cartonName;
    }

    public void setCartonName(String cartonName) {
        this.cartonName = cartonName;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getPackLabor() {
        return packLabor;
    }

    public void setPackLabor(double packLabor) {
        this.packLabor = packLabor;
    }

    public double getUnpackLabor() {
        return unpackLabor;
    }

    public void setUnpackLabor(double unpackLabor) {
        this.unpackLabor = unpackLabor;
    }
}
