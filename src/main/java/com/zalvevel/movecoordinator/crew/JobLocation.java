/*
 * Mutable holder that links a location to a move by their ids. It keeps the location's two
 * coordinates as strings exactly as passed in, with no parsing or validation.
 */
package com.zalvevel.movecoordinator.crew;

public class JobLocation {
    private String moveId;
    private String locationId;
    private String coordinateX;
    private String coordinateY;

    /**
     * Arguments are stored as given; nulls are accepted and handed back unchanged by the getters.
     */
    public JobLocation(String loc_moveId, String loc_locationId, String x, String y){
        moveId = loc_moveId;
        locationId = loc_locationId;

        coordinateX = x;
        coordinateY = y;

    }

    public String getMoveId() {
        return moveId;
    }

    public void setMoveId(String moveId) {
        this.moveId = moveId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(String coordinateX) {
        this.coordinateX = coordinateX;
    }

    public String getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(String coordinateY) {
        this.coordinateY = coordinateY;
    }


}
