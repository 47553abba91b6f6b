/*
 * Mutable holder that pairs an ISO damage code with its conditions text under an id. The
 * constructor sets all three fields, and each has a plain getter and setter with no checks, so any
 * of them may be null.
 */
package com.zalvevel.movecoordinator.inventory.iso;

/**
 * An ISO damage of an item: damage code and its conditions (locations).
 */
public class ItemConditionsISO {

    private String id;
    private String damage;
    private String conditions;

    public ItemConditionsISO(String id, String damage, String conditions) {
        this.id = id;
        this.damage = damage;
        this.conditions = conditions;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDamage() {
        return damage;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }
}
