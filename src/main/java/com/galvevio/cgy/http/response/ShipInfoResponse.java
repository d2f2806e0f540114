/*
 * Holds one ship's particulars, grouped by type: text fields, decimal measurements as Double,
 * counts as Integer, and a list of photo file entries. No code in the class sets a field, and each
 * getter returns the stored value as it is. Every field is a reference type, so any of them can be
 * null when absent. Callers must check for null before unboxing the numbers.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.FileDetailsBean;

import java.util.List;

public class ShipInfoResponse {
    private String builtShipYard;
    private String callSign;
    private String classId;
    private String classSociety;
    private String commercialOwner;
    private String companyName;
    private String deckCraneType;
    private String deliveryDate;
    /**
     * dwt is held as a String, unlike the tonnage fields below. Numeric use needs parsing, and the
     * caller must handle text that is not a number.
     */
    private String dwt;
    private String email;
    private String flag;
    private String identificationNumber;
    private String imoNo;
    private String mainEngineModel;
    /**
     * Identifiers such as imoNo, mmsi and callSign are text, so leading zeros and any non-digit
     * characters are kept as given.
     */
    private String mmsi;
    private String nationality;
    private String navigationArea;
    private String phone;
    private String registeredOwner;
    private String registryPort;
    private String satC;
    private String satMiniC;
    private String shipCaptain;
    private String shipTypeName;
    /**
     * The getter for vSat is named getvSat, with a lower-case v, so callers must use that exact
     * spelling.
     */
    private String vSat;
    /**
     * Boxed Double values are null when absent. Unboxing a null, as in double d = getLengthOA(),
     * throws NullPointerException, so test for null or turn the value into text first. For
     * example, ADIWebUtils.nvl(Object) gives "" for null and String.valueOf otherwise, so 12.5
     * becomes "12.5".
     */
    private Double breadthMLD;
    private Double depthMLD;
    private Double fullLoadAirDraft;
    private Double fullLoadDraft;
    private Double grossTonnage;
    private Double lengthBP;
    private Double lengthOA;
    private Double lightAirDraft;
    private Double lightDraft;
    private Double mainEnginePower;
    private Double mainEngineRpm;
    private Double netTonnage;
    private Double shipSpeed;
    /**
     * Boxed Integer counts are also null when absent. Here a null is not the same as 0, unlike the
     * primitive ints in the other replies.
     */
    private Integer cargoHoldQty;
    private Integer deckCraneQty;
    /**
     * Returned as the stored list, not a copy; null when absent.
     */
    private List<FileDetailsBean> shipPhotoList;

    public String getBuiltShipYard() {
        return builtShipYard;
    }
    public String getCallSign() {
        return callSign;
    }
    public String getClassId() {
        return classId;
    }
    public String getClassSociety() {
        return classSociety;
    }
    public String getCommercialOwner() {
        return commercialOwner;
    }
    public String getCompanyName() {
        return companyName;
    }
    public String getDeckCraneType() {
        return deckCraneType;
    }
    public String getDeliveryDate() {
        return deliveryDate;
    }
    public String getDwt() {
        return dwt;
    }
    public String getEmail() {
        return email;
    }
    public String getFlag() {
        return flag;
    }
    public String getIdentificationNumber() {
        return identificationNumber;
    }
    public String getImoNo() {
        return imoNo;
    }
    public String getMainEngineModel() {
        return mainEngineModel;
    }
    public String getMmsi() {
        return mmsi;
    }
    public String getNationality() {
        return nationality;
    }
    public String getNavigationArea() {
        return navigationArea;
    }
    public String getPhone() {
        return phone;
    }
    public String getRegisteredOwner() {
        return registeredOwner;
    }
    public String getRegistryPort() {
        return registryPort;
    }
    public String getSatC() {
        return satC;
    }
    public String getSatMiniC() {
        return satMiniC;
    }
    public String getShipCaptain() {
        return shipCaptain;
    }
    public String getShipTypeName() {
        return shipTypeName;
    }
    public String getvSat() {
        return vSat;
    }
    public Double getBreadthMLD() {
        return breadthMLD;
    }
    public Double getDepthMLD() {
        return depthMLD;
    }
    public Double getFullLoadAirDraft() {
        return fullLoadAirDraft;
    }
    public Double getFullLoadDraft() {
        return fullLoadDraft;
    }
    public Double getGrossTonnage() {
        return grossTonnage;
    }
    public Double getLengthBP() {
        return lengthBP;
    }
    public Double getLengthOA() {
        return lengthOA;
    }
    public Double getLightAirDraft() {
        return lightAirDraft;
    }
    public Double getLightDraft() {
        return lightDraft;
    }
    public Double getMainEnginePower() {
        return mainEnginePower;
    }
    public Double getMainEngineRpm() {
        return mainEngineRpm;
    }
    public Double getNetTonnage() {
        return netTonnage;
    }
    public Double getShipSpeed() {
        return shipSpeed;
    }
    public Integer getCargoHoldQty() {
        return cargoHoldQty;
    }
    public Integer getDeckCraneQty() {
        return deckCraneQty;
    }
    public List<FileDetailsBean> getShipPhotoList() {
        return shipPhotoList;
    }
}
