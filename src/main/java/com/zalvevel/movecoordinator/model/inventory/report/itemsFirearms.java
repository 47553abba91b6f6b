/*
 * Immutable row of five strings describing a firearm in the report: lot, colour, sticker, item and
 * details. They are set once by the constructor and read through getters. Nothing is validated, so
 * any value may be null.
 */
package com.zalvevel.movecoordinator.model.inventory.report;

/**
 * A firearm line of the inventory report.
 */
public class itemsFirearms {

    private String lot;
    private String color;
    private String sticker;
    private String item;
    private String details;

    public itemsFirearms(String lot, String color, String sticker, String item, String details) {
        this.lot = lot;
        this.color = color;
        this.sticker = sticker;
        this.item = item;
        this.details = details;
    }

    public String getLot() {
        return lot;
    }

    public String getColor() {
        return color;
    }

    public String getSticker() {
        return sticker;
    }

    public String getItem() {
        return item;
    }

    public String getDetails() {
        return details;
    }

}
