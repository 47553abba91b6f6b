package com.zalvevel.movecoordinator.utilities.inventory_functions;

/**
 * A document of a completed inventory: id and name.
 */
public class DocumentItem {

    private String id;
    private String name;

    public DocumentItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
