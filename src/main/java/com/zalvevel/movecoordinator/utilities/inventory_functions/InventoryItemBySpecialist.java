/*
 * Holds one inventory item record tied to a specialist and a job as a mutable bean. It carries
 * string identifiers, timestamps, packing and carton details, integer counts, a group of boolean
 * flags and free-text fields. Every field is read and written through a plain getter and setter
 * that does no validation or conversion, so null strings and any int value pass through unchanged.
 * Until a setter is called, strings stay null, ints stay 0 and flags stay false.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

public class InventoryItemBySpecialist {

    private String edcid;

    private String specialistId;

    private String jobId;

    /**
     * timestamp and modifiedOn are kept as raw strings; nothing in this class parses them or
     * checks their format.
     */
    private String timestamp;

    private String modifiedOn;

    private String areaId;

    private String itemId;

    private String packingType;

    private boolean isHV;

    private String sealNumber;

    private String note;

    /**
     * quantity, cartonQuantity and weight all start at 0, and their setters accept any int,
     * including negatives.
     */
    private int quantity;

    private String stickerNo;

    private String cartonId;

    private int cartonQuantity;

    private boolean isPgrear;

    private boolean isFA;

    private boolean isSPG;

    /**
     * Like isHV, isPgrear, isFA and isSPG, these flags start false. Each is read through a getter
     * with the field's own name, such as isNGO(), and written through a setter that drops the is
     * prefix, such as setNGO.
     */
    private boolean isNGO;
    private boolean isBW;
    private boolean isC;
    private boolean isCD;
    private boolean isDBO;
    private boolean isMCU;
    private boolean isPB;
    private boolean isPE;
    private boolean isPP;

    private String contents;

    private int weight;

    private String lot;

    private String sticker;

    private String color;

    /**
     * generalNotes is separate from note; setting one never changes the other.
     */
    private String generalNotes;

    public String getEdcid() {
        return edcid;
    }

    public void setEdcid(String edcid) {
        this.edcid = edcid;
    }

    public String getSpecialistId() {
        return specialistId;
    }

    public void setSpecialistId(String specialistId) {
        this.specialistId = specialistId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPackingType() {
        return packingType;
    }

    public void setPackingType(String packingType) {
        this.packingType = packingType;
    }

    /**
     * The getter has the same name as the field, which Java allows, so the return reads the field
     * directly.
     */
    public boolean isHV() {
        return isHV;
    }

    /**
     * The parameter is named HV, not isHV, so it does not shadow the field and the assignment
     * needs no this.
     */
    public void setHV(boolean HV) {
        isHV = HV;
    }

    public String getSealNumber() {
        return sealNumber;
    }

    public void setSealNumber(String sealNumber) {
        this.sealNumber = sealNumber;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStickerNo() {
        return stickerNo;
    }

    public void setStickerNo(String stickerNo) {
        this.stickerNo = stickerNo;
    }

    public String getCartonId() {
        return cartonId;
    }

    public void setCartonId(String cartonId) {
        this.cartonId = cartonId;
    }

    public int getCartonQuantity() {
        return cartonQuantity;
    }

    public void setCartonQuantity(int cartonQuantity) {
        this.cartonQuantity = cartonQuantity;
    }

    public boolean isPgrear() {
        return isPgrear;
    }

    public void setPgrear(boolean pgrear) {
        isPgrear = pgrear;
    }

    public boolean isFA() {
        return isFA;
    }

    public void setFA(boolean FA) {
        isFA = FA;
    }

    public boolean isNGO() {
        return isNGO;
    }

    public void setNGO(boolean NGO) {
        isNGO = NGO;
    }

    public boolean isBW() {
        return isBW;
    }

    public void setBW(boolean BW) {
        isBW = BW;
    }

    public boolean isC() {
        return isC;
    }

    public void setC(boolean c) {
        isC = c;
    }

    public boolean isCD() {
        return isCD;
    }

    public void setCD(boolean CD) {
        isCD = CD;
    }

    public boolean isDBO() {
        return isDBO;
    }

    public void setDBO(boolean DBO) {
        isDBO = DBO;
    }

    public boolean isMCU() {
        return isMCU;
    }

    public void setMCU(boolean MCU) {
        isMCU = MCU;
    }

    public boolean isPB() {
        return isPB;
    }

    public void setPB(boolean PB) {
        isPB = PB;
    }

    public boolean isPE() {
        return isPE;
    }

    public void setPE(boolean PE) {
        isPE = PE;
    }

    public boolean isPP() {
        return isPP;
    }

    public void setPP(boolean PP) {
        isPP = PP;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getSticker() {
        return sticker;
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isSPG() {
        return isSPG;
    }

    public void setSPG(boolean SPG) {
        isSPG = SPG;
    }

    public String getGeneralNotes() {
        return generalNotes;
    }

    public void setGeneralNotes(String generalNotes) {
        this.generalNotes = generalNotes;
    }
}
