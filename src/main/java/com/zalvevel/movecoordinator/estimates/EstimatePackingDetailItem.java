/*
 * Holds one packing row of an estimate as plain mutable fields with getters and setters; it
 * computes nothing, so the subtotals, tax and total are stored exactly as callers set them and are
 * not kept in step with the quantities or prices.
 */
package com.zalvevel.movecoordinator.estimates;

/**
 * One EstimatePackingDetail row (a carton of an estimate).
 */
public class EstimatePackingDetailItem {
    /**
     * Stays null until setItemId is called, because the no-argument constructor leaves every field
     * at its default.
     */
    private String itemId;
    /**
     * Packing and unpacking counts are kept apart, and neither setter rejects a negative value.
     */
    private int quantity;
    private int unpackQuantity;
    private double price;
    private double laborPrice;
    private double unpackLaborPrice;
    /**
     * The subtotals, tax and total are unrounded doubles, so sums built from them can carry binary
     * fraction error.
     */
    private double subtotalPacking;
    private double subtotalUnpacking;
    private double subtotal;
    private double tax;
    private double total;

    /**
     * Numbers start at zero and itemId at null; callers fill the row through the setters
     * afterwards.
     */
    public EstimatePackingDetailItem() {}

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getUnpackQuantity() {
        return unpackQuantity;
    }

    public void setUnpackQuantity(int unpackQuantity) {
        this.unpackQuantity = unpackQuantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getLaborPrice() {
        return laborPrice;
    }

    public void setLaborPrice(double laborPrice) {
        this.laborPrice = laborPrice;
    }

    public double getUnpackLaborPrice() {
        return unpackLaborPrice;
    }

    public void setUnpackLaborPrice(double unpackLaborPrice) {
        this.unpackLaborPrice = unpackLaborPrice;
    }

    public double getSubtotalPacking() {
        return subtotalPacking;
    }

    public void setSubtotalPacking(double subtotalPacking) {
        this.subtotalPacking = subtotalPacking;
    }

    public double getSubtotalUnpacking() {
        return subtotalUnpacking;
    }

    public void setSubtotalUnpacking(double subtotalUnpacking) {
        this.subtotalUnpacking = subtotalUnpacking;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

}
