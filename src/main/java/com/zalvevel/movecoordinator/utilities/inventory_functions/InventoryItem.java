/*
 * Holds one inventory item as a mutable bean of mostly string fields. The two long constructors
 * fill the sticker data, flag fields and free text in one call, while setters fill the rest, such
 * as edcid, itemName, colorCode, co, cw, the specialist fields and the selected state. Flags are
 * kept as strings rather than booleans, so their text passes through unchanged, and nothing in the
 * class parses, validates or copies a value.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

/**
 * An inventory item row. The long constructors, used by the reports, take the room and the item
 * as the report shows them (names) in roomId and itemId; the 26-argument one adds typeItem (pack,
 * item or progear).
 */
public class InventoryItem {

    /**
     * id and itemId are set separately by the constructors and setters; neither is derived from
     * the other.
     */
    private String id;
    private String itemId;
    private String edcid;
    private String roomId;
    private String itemName;
    private String color;
    private String colorCode;
    private String lot;
    private String sticker;
    /**
     * Flag fields from hv through pp, and co, cw, od, ptp, locked and other, are plain strings;
     * null, an empty string and any other text are all stored as given, so callers decide what
     * counts as set.
     */
    private String hv;
    private String fa;
    private String ngo;
    private String cp;
    private String pbo;
    private String sp;
    private String bw;
    private String c;
    private String cd;
    private String dbo;
    private String mcu;
    private String pb;
    private String pe;
    private String pp;
    private String co;
    private String cw;
    private String od;
    private String ptp;
    private String locked;
    private String other;
    private String conditions;
    private String contents;
    private String seal;
    /**
     * weight is text, not a number; a blank or non-numeric value is stored as given, and any
     * arithmetic on it needs a parse first.
     */
    private String weight;
    private String notes;
    private String typeItem;
    private String selectedItemType;
    private String parentItemId;
    private String specialistId;
    private String specialistName;
    /**
     * Starts false; it is the only boolean field and no constructor sets it.
     */
    private boolean selected;

    /**
     * Leaves every field null, and selected false, for filling through setters.
     */
    public InventoryItem() {
    }

    /**
     * Parameter order differs from the field order: roomId comes before itemId, so new
     * InventoryItem("7", "Kitchen", "Chair", ...) sets roomId to "Kitchen" and itemId to "Chair";
     * swapping the two compiles silently since both are strings. typeItem, edcid, itemName and the
     * specialist fields stay null.
     */
    public InventoryItem(String id, String roomId, String itemId, String color, String lot, String sticker, String hv, String fa, String ngo, String cp, String pbo, String sp, String bw, String c, String cd, String dbo, String mcu, String pb, String pe, String pp, String conditions, String contents, String seal, String weight, String notes) {
        this.id = id;
        this.roomId = roomId;
        this.itemId = itemId;
        this.color = color;
        this.lot = lot;
        this.sticker = sticker;
        this.hv = hv;
        this.fa = fa;
        this.ngo = ngo;
        this.cp = cp;
        this.pbo = pbo;
        this.sp = sp;
        this.bw = bw;
        this.c = c;
        this.cd = cd;
        this.dbo = dbo;
        this.mcu = mcu;
        this.pb = pb;
        this.pe = pe;
        this.pp = pp;
        this.conditions = conditions;
        this.contents = contents;
        this.seal = seal;
        this.weight = weight;
        this.notes = notes;
    }

    /**
     * Same assignments as the 25-argument constructor plus typeItem as the last argument; the two
     * repeat their assignments rather than chaining, so a field added to one must be added to the
     * other.
     */
    public InventoryItem(String id, String roomId, String itemId, String color, String lot, String sticker, String hv, String fa, String ngo, String cp, String pbo, String sp, String bw, String c, String cd, String dbo, String mcu, String pb, String pe, String pp, String conditions, String contents, String seal, String weight, String notes, String typeItem) {
        this.id = id;
        this.roomId = roomId;
        this.itemId = itemId;
        this.color = color;
        this.lot = lot;
        this.sticker = sticker;
        this.hv = hv;
        this.fa = fa;
        this.ngo = ngo;
        this.cp = cp;
        this.pbo = pbo;
        this.sp = sp;
        this.bw = bw;
        this.c = c;
        this.cd = cd;
        this.dbo = dbo;
        this.mcu = mcu;
        this.pb = pb;
        this.pe = pe;
        this.pp = pp;
        this.conditions = conditions;
        this.contents = contents;
        this.seal = seal;
        this.weight = weight;
        this.notes = notes;
        this.typeItem = typeItem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    /**
     * itemName is set only through setItemName; neither long constructor assigns it.
     */
    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * colorCode sits beside color but is set separately; the constructors fill color only, so
     * colorCode stays null unless setColorCode is called.
     */
    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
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

    public String getHv() {
        return hv;
    }

    public void setHv(String hv) {
        this.hv = hv;
    }

    public String getFa() {
        return fa;
    }

    public void setFa(String fa) {
        this.fa = fa;
    }

    public String getNgo() {
        return ngo;
    }

    public void setNgo(String ngo) {
        this.ngo = ngo;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getPbo() {
        return pbo;
    }

    public void setPbo(String pbo) {
        this.pbo = pbo;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getBw() {
        return bw;
    }

    public void setBw(String bw) {
        this.bw = bw;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getCd() {
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getDbo() {
        return dbo;
    }

    public void setDbo(String dbo) {
        this.dbo = dbo;
    }

    public String getMcu() {
        return mcu;
    }

    public void setMcu(String mcu) {
        this.mcu = mcu;
    }

    public String getPb() {
        return pb;
    }

    public void setPb(String pb) {
        this.pb = pb;
    }

    public String getPe() {
        return pe;
    }

    public void setPe(String pe) {
        this.pe = pe;
    }

    public String getPp() {
        return pp;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

    /**
     * co and cw have getters and setters but no constructor parameters, so items built by the long
     * constructors leave them null.
     */
    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getCw() {
        return cw;
    }

    public void setCw(String cw) {
        this.cw = cw;
    }

    public void setOd(String od) {
        this.od = od;
    }

    public void setPtp(String ptp) {
        this.ptp = ptp;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * conditions is a single string filled by the constructors or setConditions; this class does
     * not split or parse it.
     */
    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getSeal() {
        return seal;
    }

    public void setSeal(String seal) {
        this.seal = seal;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Null for items built with the 25-argument constructor until setTypeItem is called.
     */
    public String getTypeItem() {
        return typeItem;
    }

    public void setTypeItem(String typeItem) {
        this.typeItem = typeItem;
    }

    public void setSelectedItemType(String selectedItemType) {
        this.selectedItemType = selectedItemType;
    }

    public void setParentItemId(String parentItemId) {
        this.parentItemId = parentItemId;
    }

    /**
     * specialistId has no constructor parameter; it is null until setSpecialistId runs.
     */
    public String getSpecialistId() {
        return specialistId;
    }

    public void setSpecialistId(String specialistId) {
        this.specialistId = specialistId;
    }

    public void setSpecialistName(String specialistName) {
        this.specialistName = specialistName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
