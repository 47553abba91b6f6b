/*
 * Mutable damage entry holding a code, a lvl1Name and a displayName as plain strings; each is null
 * until set, and displayName is stored on its own rather than built from the other two.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

public class ISODamageItem {

    private String code;
    private String lvl1Name;
    private String displayName;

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

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
