/*
 * Mutable room entry with a code, a display name, three name and code levels and a countItem
 * total. Its String fields match those of ISOItem, but the two are unrelated types, so a value
 * moves between them only by copying field by field.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

public class ISORoomItem {

    private String code;
    private String lvl1Name;
    private String lvl1Code;
    private String lvl2Name;
    private String lvl2Code;
    private String lvl3Name;
    private String lvl3Code;
    private String displayName;
    /**
     * countItem is an int that starts at 0 and is replaced, not incremented, by setCountItem; any
     * adding up must happen before the value is set, and a negative number is accepted as is.
     */
    private int countItem;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLvl1Name() {
        return lvl1Name;
    }

    public void setLvl1Name(String lvl1Name) {
        this.lvl1Name = lvl1Name;
    }

    public String getLvl1Code() {
        return lvl1Code;
    }

    public void setLvl1Code(String lvl1Code) {
        this.lvl1Code = lvl1Code;
    }

    public String getLvl2Name() {
        return lvl2Name;
    }

    public void setLvl2Name(String lvl2Name) {
        this.lvl2Name = lvl2Name;
    }

    public String getLvl2Code() {
        return lvl2Code;
    }

    public void setLvl2Code(String lvl2Code) {
        this.lvl2Code = lvl2Code;
    }

    public String getLvl3Name() {
        return lvl3Name;
    }

    public void setLvl3Name(String lvl3Name) {
        this.lvl3Name = lvl3Name;
    }

    public String getLvl3Code() {
        return lvl3Code;
    }

    public void setLvl3Code(String lvl3Code) {
        this.lvl3Code = lvl3Code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getCountItem() {
        return countItem;
    }

    public void setCountItem(int countItem) {
        this.countItem = countItem;
    }
}
