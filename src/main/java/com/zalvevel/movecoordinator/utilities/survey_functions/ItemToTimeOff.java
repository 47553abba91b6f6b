package com.zalvevel.movecoordinator.utilities.survey_functions;

/**
 * One choice of the estimator time-off option lists (schedule type, colour, recurrence, monthly
 * occurrence): its id, its name and, for colours, the background colour.
 */
public class ItemToTimeOff {
    private String id;
    private String name;
    private String color;

    public ItemToTimeOff(String id, String name, String color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
