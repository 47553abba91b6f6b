/*
 * Holds one carton catalog entry, an id, a display name and its volume, as a mutable bean filled
 * through setters.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

/**
 * Carton catalog entry; counterpart of CatalogItem_I.
 */
public class CatalogCartonItem {

    private String id;
    private String name;
    /**
     * A double that stays 0.0 until setCubic_feet runs; no unit conversion or sign check happens
     * here.
     */
    private double cubic_feet;

    public CatalogCartonItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCubic_feet() {
        return cubic_feet;
    }

    public void setCubic_feet(double cubic_feet) {
        this.cubic_feet = cubic_feet;
    }
}
