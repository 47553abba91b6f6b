/*
 * Holds one offer as plain strings: its id, customer name, SCAC, code of service, market, pickup
 * date and offer type. Each field has a getter and a setter, and sendNotification reads the
 * getters to fill the notification text.
 */
package com.zalvevel.movecoordinator.shortfuse;

public class ShipmentData {

    private String Id;
    private String name;
    private String scac;
    private String codeService;
    private String market;
    /**
     * Kept exactly as the server sent it; it is formatted only when shown, through
     * Util.getDateFormatShortfuse.
     */
    private String pickupDate;
    /**
     * "standard" for refusal offers or "shortfuse" for short-fuse offers. It appears in the title
     * as "New <type> offers for <scac>".
     */
    private String type;

    public ShipmentData(String id, String name, String scac, String codeService, String market, String pickupDate, String type) {
        this.Id = id;
        this.name = name;
        this.scac = scac;
        this.codeService = codeService;
        this.market = market;
        this.pickupDate = pickupDate;
        this.type = type;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScac() {
        return scac;
    }

    public void setScac(String scac) {
        this.scac = scac;
    }

    public String getCodeService() {
        return codeService;
    }

    public void setCodeService(String codeService) {
        this.codeService = codeService;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
