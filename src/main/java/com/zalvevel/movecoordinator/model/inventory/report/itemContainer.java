/*
 * A plain mutable holder for one report line: an item's id and name, three counts (countCP,
 * countPBO, countItems) and an optional specialist id. Each field has a getter and setter, and
 * nothing is computed or checked.
 */
package com.zalvevel.movecoordinator.model.inventory.report;

public class itemContainer {
    /**
     * The counts are set only through the constructors or setters and are never checked against
     * each other.
     */
    private int countCP, countPBO, countItems;
    private String itemId, itemName;
    private String specialistId;

    /**
     * This constructor leaves specialistId null, so callers reading it must allow for a null.
     */
    public itemContainer(String itemId, String itemName, int countCP, int countPBO, int countItems) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.countCP = countCP;
        this.countPBO = countPBO;
        this.countItems = countItems;
    }

    /**
     * Same as the five-argument constructor, plus the specialist id.
     */
    public itemContainer(String itemId, String itemName, int countCP, int countPBO, int countItems, String specialistId) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.countCP = countCP;
        this.countPBO = countPBO;
        this.countItems = countItems;
        this.specialistId = specialistId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getCountCP() {
        return countCP;
    }

    public void setCountCP(int countCP) {
        this.countCP = countCP;
    }

    public int getCountPBO() {
        return countPBO;
    }

    public void setCountPBO(int countPBO) {
        this.countPBO = countPBO;
    }

    public int getCountItems() {
        return countItems;
    }

    public void setCountItems(int countItems) {
        this.countItems = countItems;
    }

    public String getSpecialistId() {
        return specialistId;
    }

    public void setSpecialistId(String specialistId) {
        this.specialistId = specialistId;
    }

}
