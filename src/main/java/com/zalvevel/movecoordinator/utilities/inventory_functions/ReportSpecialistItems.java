/*
 * Holds one page of a report: a page number and a list of InventorySubList entries. Both are set
 * and read through plain accessors with no bounds or null checks.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

import java.util.List;

public class ReportSpecialistItems {

    private int currentPage;

    private List<InventorySubList> lists;


    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<InventorySubList> getLists() {
        return lists;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * also show up here.
     */
    public void setLists(List<InventorySubList> lists) {
        this.lists = lists;
    }

}
