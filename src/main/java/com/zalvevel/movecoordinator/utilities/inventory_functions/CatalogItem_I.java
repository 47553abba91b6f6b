/*
 * Mutable catalog entry with an Id, a name and a cubicfeet volume as a double; the volume reads
 * 0.0 and the strings null until their setters run, and no value is checked.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

public class CatalogItem_I {

    private String Id;
    private String name;
    private double cubicfeet;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCubicfeet() {
        return cubicfeet;
    }

    public void setCubicfeet(double cubicfeet) {
        this.cubicfeet = cubicfeet;
    }
}
