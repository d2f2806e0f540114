/*
 * Holds one row of fuel consumption data: an oil name, a total, four consumption values split into
 * main, assist, boiler and other, and a matching Num value for each of those four. Every value
 * except itemType is a String, so nothing here parses, checks or adds them. The total is stored as
 * given rather than computed from the four parts.
 */
package com.galvevio.cgy.http.bean;

public class OilInfoBean {
    /**
     * A plain int set by the constructor; this class never branches on it, so the meaning of each
     * value lies with the code that reads it.
     */
    private int itemType;
    private String oilName;
    private String totalConsume;
    private String mainConsume;
    private String assistConsume;
    private String boilerConsume;
    private String otherConsume;
    private String mainConsumeNum;
    private String assistConsumeNum;
    private String boilerConsumeNum;
    private String otherConsumeNum;

    /**
     * Arguments are positional and ten of the eleven are Strings, so passing, say, boilerConsume
     * where assistConsume belongs still compiles. Keep the order: oilName, totalConsume, the four
     * consumptions, then the four Num values in the same main, assist, boiler, other order.
     */
    public OilInfoBean(int itemType, String oilName, String totalConsume, String mainConsume, String assistConsume, String boilerConsume, String otherConsume, String mainConsumeNum, String assistConsumeNum, String boilerConsumeNum, String otherConsumeNum) {
        this.itemType = itemType;
        this.oilName = oilName;
        this.totalConsume = totalConsume;
        this.mainConsume = mainConsume;
        this.assistConsume = assistConsume;
        this.boilerConsume = boilerConsume;
        this.otherConsume = otherConsume;
        this.mainConsumeNum = mainConsumeNum;
        this.assistConsumeNum = assistConsumeNum;
        this.boilerConsumeNum = boilerConsumeNum;
        this.otherConsumeNum = otherConsumeNum;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public String getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(String totalConsume) {
        this.totalConsume = totalConsume;
    }

    public String getMainConsume() {
        return mainConsume;
    }

    public void setMainConsume(String mainConsume) {
        this.mainConsume = mainConsume;
    }

    public String getAssistConsume() {
        return assistConsume;
    }

    public void setAssistConsume(String assistConsume) {
        this.assistConsume = assistConsume;
    }

    public String getBoilerConsume() {
        return boilerConsume;
    }

    public void setBoilerConsume(String boilerConsume) {
        this.boilerConsume = boilerConsume;
    }

    public String getOtherConsume() {
        return otherConsume;
    }

    public void setOtherConsume(String otherConsume) {
        this.otherConsume = otherConsume;
    }

    public String getMainConsumeNum() {
        return mainConsumeNum;
    }

    public void setMainConsumeNum(String mainConsumeNum) {
        this.mainConsumeNum = mainConsumeNum;
    }

    public String getAssistConsumeNum() {
        return assistConsumeNum;
    }

    public void setAssistConsumeNum(String assistConsumeNum) {
        this.assistConsumeNum = assistConsumeNum;
    }

    public String getBoilerConsumeNum() {
        return boilerConsumeNum;
    }

    public void setBoilerConsumeNum(String boilerConsumeNum) {
        this.boilerConsumeNum = boilerConsumeNum;
    }

    public String getOtherConsumeNum() {
        return otherConsumeNum;
    }

    public void setOtherConsumeNum(String otherConsumeNum) {
        this.otherConsumeNum = otherConsumeNum;
    }
}
