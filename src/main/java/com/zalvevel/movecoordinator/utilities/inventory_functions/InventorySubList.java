package com.zalvevel.movecoordinator.utilities.inventory_functions;

import java.util.List;

/**
 * A group of report items shown together on a page of ReportSpecialistItems.
 */
public class InventorySubList {

    private List<InventoryItem> items;

    public List<InventoryItem> getItems() {
        return items;
    }

    public void setItems(List<InventoryItem> items) {
        this.items = items;
    }
}
