/*
 * Holds the packing and unpacking quantities, prices, subtotals, tax and total for one carton. All
 * values are fixed at construction, with getters only and no setters.
 */
package com.zalvevel.movecoordinator.utilities.estimate_functions;

/**
 * One carton row of an estimate's packing (EstimatePackingDetail joined to CatalogCartons).
 */
public class ItemPacking {
    private String name;
    private String itemId;
    /**
     * name2 and subTotalPacking are stored but have no getter.
     */
    private String name2;
    private int quantity;
    private double price;
    private double laborPrice;
    private double subTotalPacking;
    private int unpackQuantity;
    private double unpackLaborPrice;
    private double subtotalUnpacking;
    private double subtotal;
    private double tax;
    private double total;

    /**
     * The thirteen arguments are positional, and name comes before itemId here, the reverse of
     * CreateEstimateReport.Cartons. The two quantities are ints and the money values are doubles,
     * stored unrounded.
     */
    public ItemPacking(String name, String itemId, String name2, int quantity, double price, double laborPrice, double subTotalPacking, int unpackQuantity, double unpackLaborPrice, double subtotalUnpacking, double subtotal, double tax, double total) {
        this.name = name;
        this.itemId = itemId;
        this.name2 = name2;
        this.quantity = quantity;
        this.price = price;
        this.laborPrice = laborPrice;
        this.subTotalPacking = subTotalPacking;
        this.unpackQuantity = unpackQuantity;
        this.unpackLaborPrice = unpackLaborPrice;
        this.subtotalUnpacking = subtotalUnpacking;
        this.subtotal = subtotal;
        this.tax = tax;
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public String getItemId() {
        return itemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public double getLaborPrice() {
        return laborPrice;
    }

    public int getUnpackQuantity() {
        return unpackQuantity;
    }

    public double getUnpackLaborPrice() {
        return unpackLaborPrice;
    }

    public double getSubtotalUnpacking() {
        return subtotalUnpacking;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTax() {
        return tax;
    }

    public double getTotal() {
        return total;
    }

}
