package com.zalvevel.movecoordinator.utilities.inventory_functions;

/**
 * A group of report items shown together on a page of ReportSpecialistItems.
 */
public class InventorySubList {
}
