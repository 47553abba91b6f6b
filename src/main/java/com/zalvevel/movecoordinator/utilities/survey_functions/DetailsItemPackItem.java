/*
 * Stores one packed survey item as a mutable bean: it is built with no arguments, then a getter
 * and setter for each field pass values through unchanged. It has the same fields as
 * DetailItem_Item plus typePackage and contentList, both free-form Strings whose format is not
 * enforced here.
 */
package com.zalvevel.movecoordinator.utilities.survey_functions;

public class DetailsItemPackItem {
    private String edcidLogin;
    private String edcid;
    /**
     * The room field is roomI, with accessors getRoomI and setRoomI, unlike the getRoomId and
     * setRoomId of DetailItem_Item and DetailBulkyItem, so code copying values between these
     * classes has to map it explicitly.
     */
    private String roomI;
    private String itemId;
    private int detailItemId;
    private String typePackage;
    private double cubicFeet;
    private String noGo;
    /**
     * contentList and noteList are single Strings; any list structure inside them is up to the
     * code that writes and reads them, since nothing here splits or joins entries.
     */
    private String contentList;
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

    public String getRoomI() {
        return roomI;
    }

    public void setRoomI(String roomI) {
        this.roomI = roomI;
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

    public String getTypePackage() {
        return typePackage;
    }

    public void setTypePackage(String typePackage) {
        this.typePackage = typePackage;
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

    public String getContentList() {
        return contentList;
    }

    public void setContentList(String contentList) {
        this.contentList = contentList;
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
