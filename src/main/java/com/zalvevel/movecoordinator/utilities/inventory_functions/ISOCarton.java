/*
 * Mutable carton entry holding a code, a display name, three level name and code pairs and a
 * cubic_feet volume. Every field is plain storage behind a getter and setter, with no check that
 * the level codes agree with their names or with code, and no derived value: getDisplayName
 * returns only what setDisplayName stored, not a join of the level names.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

public class ISOCarton {

    private String code;
    private String lvl1Name;
    private String lvl1Code;
    private String lvl2Name;
    private String lvl2Code;
    private String lvl3Name;
    private String lvl3Code;
    private String displayName;

    /**
     * cubic_feet is the only numeric field and reads 0.0 until setCubic_feet is called.
     */
    private double cubic_feet;

    public double getCubic_feet() {
        return cubic_feet;
    }

    public void setCubic_feet(double cubic_feet) {
        this.cubic_feet = cubic_feet;
    }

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
}
