/*
 * Pairs an ISO preparation code with its display and level-one names and a selected flag that a
 * list can toggle through setSelected.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

/**
 * An ISO preparation code with its names, and whether the item has it.
 */
public class ISOPreparationItem {

    private String code;
    private String displayName;
    private String lvl1Name;
    /**
     * Starts false with the only constructor, so each new entry reads as not chosen until set.
     */
    private boolean selected;

    public ISOPreparationItem() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLvl1Name() {
        return lvl1Name;
    }

    public void setLvl1Name(String lvl1Name) {
        this.lvl1Name = lvl1Name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
