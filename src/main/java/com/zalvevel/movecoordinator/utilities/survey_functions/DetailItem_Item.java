/*
 * Carries the fields of one surveyed detail item as a plain mutable bean with the implicit
 * no-argument constructor and one getter and setter per field; setters store their argument
 * unchanged and getters return it, so any checking or conversion happens in the calling code.
 */
package com.zalvevel.movecoordinator.utilities.survey_functions;

public class DetailItem_Item {
    private String edcidLogin;
    private String edcid;
    private String roomId;
    private String itemId;
    /**
     * detailItemId is the only int field and defaults to 0, while the other identifiers are
     * Strings that default to null.
     */
    private int detailItemId;
    /**
     * cubicFeet and weightDefault are doubles that start at 0.0; the class keeps no link between
     * them and derives neither, so each must be set explicitly.
     */
    private double cubicFeet;
    private String noGo;
    private String noteList;
    private String editEachItem;
    private String status;
    private double weightDefault;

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
}
