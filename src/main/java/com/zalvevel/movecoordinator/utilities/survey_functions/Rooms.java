package com.zalvevel.movecoordinator.utilities.survey_functions;

/**
 * A room of the catalog (CatalogAreas) as the survey shows it: id, name (or alias) and the count
 * of the selected type of unit in it.
 */
public class Rooms {
    private String roomId;
    private String roomName;
    private int count;

    public Rooms(String roomId, String roomName) {
        this.roomId = roomId;
        this.roomName = roomName;
    }

    public Rooms(String roomName, String roomId, int count) {
        this.roomName = roomName;
        this.roomId = roomId;
        this.count = count;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
