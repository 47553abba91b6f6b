/*
 * Mutable holder for one tariff's settings: id, name and rate cycle as text, surcharge,
 * percentage, weight, shuttle and fee amounts as doubles, and option codes as ints. Each field is
 * reached only through its own getter and setter, with no checks, conversions or links between
 * fields, so a value comes back exactly as it was stored. There is only the implicit no-argument
 * constructor, so until a setter runs a String reads null and a number reads 0 or 0.0.
 */
package com.zalvevel.movecoordinator.utilities.estimate_functions;

public class TariffItem {

    /**
     * No format or uniqueness rule applies to id, and equals and hashCode are not overridden, so
     * two instances with the same id still compare as different objects.
     */
    private String id;
    private String name;
    private String rateCycle;
    private double fuelSurcharge;
    private double insuranceSurcharge;
    private double unpackPercentage;
    /**
     * The four frvp amounts are independent doubles; nothing requires frvpMinimun to be at most
     * frvpMaximun or frvpBase to fall between them, so any such order must be kept by whoever
     * fills the object.
     */
    private double frvpBase;
    private double frvpMinimun;
    private double frvpMaximun;
    private double frvpStorage;
    private int tariffType;
    private int lineHaulType;
    /**
     * isFullPack is an int, not a boolean, so any integer is stored unchanged and callers test it
     * against numbers rather than true or false.
     */
    private int isFullPack;
    /**
     * Unlike fuelSurcharge and fuelSurchargeValue, basicFuelSurcharge is an int and cannot hold a
     * fraction; a caller holding a double must cast it, which truncates toward zero, so 2.9 is
     * stored as 2.
     */
    private int basicFuelSurcharge;
    private double minWeight;
    private double fuelSurchargeValue;
    /**
     * milesShuttleFactor is an int while destinationShuttleFactor is a double, so only the
     * destination factor can carry a fraction such as 1.5.
     */
    private int milesShuttleFactor;
    private double destinationShuttleFactor;
    private int intrastateDescription;
    private int declareValueCalculated;
    private double fuelBunkerFee;
    private int showFuelSurchargePercentage;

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

    public String getRateCycle() {
        return rateCycle;
    }

    public void setRateCycle(String rateCycle) {
        this.rateCycle = rateCycle;
    }

    public double getFuelSurcharge() {
        return fuelSurcharge;
    }

    public void setFuelSurcharge(double fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    public double getInsuranceSurcharge() {
        return insuranceSurcharge;
    }

    public void setInsuranceSurcharge(double insuranceSurcharge) {
        this.insuranceSurcharge = insuranceSurcharge;
    }

    public double getUnpackPercentage() {
        return unpackPercentage;
    }

    public void setUnpackPercentage(double unpackPercentage) {
        this.unpackPercentage = unpackPercentage;
    }

    public double getFrvpBase() {
        return frvpBase;
    }

    public void setFrvpBase(double frvpBase) {
        this.frvpBase = frvpBase;
    }

    public double getFrvpMinimun() {
        return frvpMinimun;
    }

    public void setFrvpMinimun(double frvpMinimun) {
        this.frvpMinimun = frvpMinimun;
    }

    public double getFrvpMaximun() {
        return frvpMaximun;
    }

    public void setFrvpMaximun(double frvpMaximun) {
        this.frvpMaximun = frvpMaximun;
    }

    public double getFrvpStorage() {
        return frvpStorage;
    }

    public void setFrvpStorage(double frvpStorage) {
        this.frvpStorage = frvpStorage;
    }

    public int getTariffType() {
        return tariffType;
    }

    public void setTariffType(int tariffType) {
        this.tariffType = tariffType;
    }

    public int getLineHaulType() {
        return lineHaulType;
    }

    public void setLineHaulType(int lineHaulType) {
        this.lineHaulType = lineHaulType;
    }

    public int getIsFullPack() {
        return isFullPack;
    }

    public void setIsFullPack(int isFullPack) {
        this.isFullPack = isFullPack;
    }

    public int getBasicFuelSurcharge() {
        return basicFuelSurcharge;
    }

    public void setBasicFuelSurcharge(int basicFuelSurcharge) {
        this.basicFuelSurcharge = basicFuelSurcharge;
    }

    public double getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(double minWeight) {
        this.minWeight = minWeight;
    }

    public double getFuelSurchargeValue() {
        return fuelSurchargeValue;
    }

    public void setFuelSurchargeValue(double fuelSurchargeValue) {
        this.fuelSurchargeValue = fuelSurchargeValue;
    }

    public int getMilesShuttleFactor() {
        return milesShuttleFactor;
    }

    public void setMilesShuttleFactor(int milesShuttleFactor) {
        this.milesShuttleFactor = milesShuttleFactor;
    }

    public double getDestinationShuttleFactor() {
        return destinationShuttleFactor;
    }

    public void setDestinationShuttleFactor(double destinationShuttleFactor) {
        this.destinationShuttleFactor = destinationShuttleFactor;
    }

    public int getIntrastateDescription() {
        return intrastateDescription;
    }

    public void setIntrastateDescription(int intrastateDescription) {
        this.intrastateDescription = intrastateDescription;
    }

    public int getDeclareValueCalculated() {
        return declareValueCalculated;
    }

    public void setDeclareValueCalculated(int declareValueCalculated) {
        this.declareValueCalculated = declareValueCalculated;
    }

    public double getFuelBunkerFee() {
        return fuelBunkerFee;
    }

    public void setFuelBunkerFee(double fuelBunkerFee) {
        this.fuelBunkerFee = fuelBunkerFee;
    }

    public int getShowFuelSurchargePercentage() {
        return showFuelSurchargePercentage;
    }

    public void setShowFuelSurchargePercentage(int showFuelSurchargePercentage) {
        this.showFuelSurchargePercentage = showFuelSurchargePercentage;
    }
}
