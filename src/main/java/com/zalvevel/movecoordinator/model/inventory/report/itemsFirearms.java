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

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSticker() {
        return sticker;
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
