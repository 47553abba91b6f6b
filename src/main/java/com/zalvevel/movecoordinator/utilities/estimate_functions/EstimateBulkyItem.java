/*
 * Plain mutable holder created empty and filled through setters, with no checks on any value.
 */
package com.zalvevel.movecoordinator.utilities.estimate_functions;

/**
 * A bulky item of a job (DetailsItemBulky joined to CatalogItem).
 */
public class EstimateBulkyItem {
    private String edcid;
    private String itemId;
    private String roomId;
    private String itemName;
    /**
     * Stored as given; nothing here derives it from height, length and width.
     */
    private double cubic_feet;
    private int height;
    private int length;
    private int width;

    public EstimateBulkyItem() {}

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getCubic_feet() {
        return cubic_feet;
    }

    public void setCubic_feet(double cubic_feet) {
        this.cubic_feet = cubic_feet;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Length can be set but has no getter, so the value cannot be read back from outside.
     */
    public void setLength(int length) {
        this.length = length;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
