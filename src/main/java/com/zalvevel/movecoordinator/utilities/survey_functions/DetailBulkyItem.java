/*
 * Holds one surveyed bulky item as a mutable bean: it has the implicit no-argument constructor
 * plus a getter and setter for each field, and does nothing beyond storing and returning what
 * callers set. Its fields match DetailItem_Item's field for field, and it adds integer width,
 * length and height.
 */
package com.zalvevel.movecoordinator.utilities.survey_functions;

public class DetailBulkyItem {
    /**
     * Every String field starts null and each setter accepts null, so readers should expect null
     * for anything not yet set.
     */
    private String edcidLogin;
    private String edcid;
    private String roomId;
    private String itemId;
    private int detailItemId;
    /**
     * cubicFeet is stored on its own; nothing here computes it from width, length and height, so a
     * caller that changes the dimensions must also update it if the two are to agree.
     */
    private double cubicFeet;
    private String noGo;
    private String noteList;
    private String editEachItem;
    private String status;
    private double weightDefault;
    /**
     * The dimensions are ints that default to 0 until set, as does an unset detailItemId, so a
     * stored 0 cannot be told apart from a value never assigned.
     */
    private int width;
    private int length;
    private int height;

    public String getEdcidLogin() {
        return edcidLogin;
    }

    public void setEdcidLogin(String edcidLogin) {
        this.edcidLogin = edcidLogin;
    }

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getDetailItemId() {
        return detailItemId;
    }

    public void setDetailItemId(int detailItemId) {
        this.detailItemId = detailItemId;
    }

    public double getCubicFeet() {
        return cubicFeet;
    }

    public void setCubicFeet(double cubicFeet) {
        this.cubicFeet = cubicFeet;
    }

    public String getNoGo() {
        return noGo;
    }

    public void setNoGo(String noGo) {
        this.noGo = noGo;
    }

    public String getNoteList() {
        return noteList;
    }

    public void setNoteList(String noteList) {
        this.noteList = noteList;
    }

    public String getEditEachItem() {
        return editEachItem;
    }

    public void setEditEachItem(String editEachItem) {
        this.editEachItem = editEachItem;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getWeightDefault() {
        return weightDefault;
    }

    public void setWeightDefault(double weightDefault) {
        this.weightDefault = weightDefault;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
