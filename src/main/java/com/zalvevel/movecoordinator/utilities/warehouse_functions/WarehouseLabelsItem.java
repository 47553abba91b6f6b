/*
 * Pairs an Id String with an alias String in a mutable bean that can be built empty or from both
 * values, with no checks on either.
 */
package com.zalvevel.movecoordinator.utilities.warehouse_functions;

public class WarehouseLabelsItem {
    private String Id;
    private String alias;

    public WarehouseLabelsItem(String id, String alias) {
        Id = id;
        this.alias = alias;
    }

    public WarehouseLabelsItem() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
