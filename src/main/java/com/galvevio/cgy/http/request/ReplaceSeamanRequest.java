/*
 * Holds the data for replacing one crew member on a ship plan: a sign-on part, a sign-off part,
 * the plan id, a plan status code and a cancel reason. The two nested types are plain holders that
 * are filled through their constructors and read back through getters. Nothing here checks,
 * converts or links their values. Lists passed in are stored by reference, so later changes the
 * caller makes to a list show through the getter. Dates and ports stay as strings, so their format
 * is whatever the caller supplies.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.UpFileIdBean;

import java.io.Serializable;
import java.util.List;

/**
 * The nested parts, plan id, status and reason are all object types. Any of them may be null, and
 * an omitted side of the swap stays null rather than getting a default.
 */
public class ReplaceSeamanRequest {
    private SignOn signOn;
    private SignOff signOff;
    private Long crewShipPlanId;
    /**
     * The status is an Integer code whose meaning is not defined here. A null status stays null
     * rather than becoming zero.
     */
    private Integer planStatus;
    private String cancelReason;

    /**
     * Takes every field at once in declaration order. The two nested parts are assigned as given,
     * not copied, so one SignOn or SignOff instance can end up shared by several requests.
     */
    public ReplaceSeamanRequest(SignOn signOn, SignOff signOff, Long crewShipPlanId, Integer planStatus, String cancelReason) {
        this.signOn = signOn;
        this.signOff = signOff;
        this.crewShipPlanId = crewShipPlanId;
        this.planStatus = planStatus;
        this.cancelReason = cancelReason;
    }

    public SignOn getSignOn() {
        return signOn;
    }

    public void setSignOn(SignOn signOn) {
        this.signOn = signOn;
    }

    public SignOff getSignOff() {
        return signOff;
    }

    public void setSignOff(SignOff signOff) {
        this.signOff = signOff;
    }

    public Long getCrewShipPlanId() {
        return crewShipPlanId;
    }

    public void setCrewShipPlanId(Long crewShipPlanId) {
        this.crewShipPlanId = crewShipPlanId;
    }

    public Integer getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(Integer planStatus) {
        this.planStatus = planStatus;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Uses boxed Long ids, so crewId, shipId and rankId can be null, unlike SignOff. It carries
     * its own sign-off date and port, separate from the SignOff part. Java serialization of an
     * instance also needs the list and its UpFileIdBean elements to be serializable.
     */
    public static class SignOn implements Serializable{
        private Long crewId;
        private Long shipId;
        private String signOnDate;
        private String signOnPort;
        private String signOffDate;
        private String signOffPort;
        private Long rankId;
        /**
         * The rank text is stored independently of rankId. Nothing keeps the two consistent.
         */
        private String rankDesc;
        private String remark;
        /**
         * Attached file references, kept by reference. The list may be null or empty.
         */
        private List<UpFileIdBean> fileDataList;

        public SignOn(Long crewId, Long shipId, String signOnDate, String signOnPort, String signOffDate, String signOffPort,
                      Long rankId, String rankDesc, String remark, List<UpFileIdBean> fileDataList) {
            this.crewId = crewId;
            this.shipId = shipId;
            this.signOnDate = signOnDate;
            this.signOnPort = signOnPort;
            this.signOffDate = signOffDate;
            this.signOffPort = signOffPort;
            this.rankId = rankId;
            this.rankDesc = rankDesc;
            this.remark = remark;
            this.fileDataList = fileDataList;
        }

        public Long getCrewId() {
            return crewId;
        }

        public void setCrewId(Long crewId) {
            this.crewId = crewId;
        }

        public Long getShipId() {
            return shipId;
        }

        public void setShipId(Long shipId) {
            this.shipId = shipId;
        }

        public String getSignOnDate() {
            return signOnDate;
        }

        public void setSignOnDate(String signOnDate) {
            this.signOnDate = signOnDate;
        }

        public String getSignOnPort() {
            return signOnPort;
        }

        public void setSignOnPort(String signOnPort) {
            this.signOnPort = signOnPort;
        }

        public String getSignOffDate() {
            return signOffDate;
        }

        public void setSignOffDate(String signOffDate) {
            this.signOffDate = signOffDate;
        }

        public String getSignOffPort() {
            return signOffPort;
        }

        public void setSignOffPort(String signOffPort) {
            this.signOffPort = signOffPort;
        }

        public Long getRankId() {
            return rankId;
        }

        public void setRankId(Long rankId) {
            this.rankId = rankId;
        }

        public String getRankDesc() {
            return rankDesc;
        }

        public void setRankDesc(String rankDesc) {
            this.rankDesc = rankDesc;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<UpFileIdBean> getFileDataList() {
            return fileDataList;
        }

        public void setFileDataList(List<UpFileIdBean> fileDataList) {
            this.fileDataList = fileDataList;
        }
    }

    /**
     * The crewId and shipId here are primitive longs, so they can never be null. Passing a null
     * Long, for example from SignOn.getCrewId(), into this constructor throws NullPointerException
     * on unboxing.
     */
    public static class SignOff implements Serializable {
        private long crewId;
        private long shipId;
        private String signOffDate;
        private String signOffPort;
        private String remark;
        /**
         * The same list rules apply as for SignOn: the list is stored as passed and may be null or
         * empty.
         */
        private List<UpFileIdBean> fileDataList;

        public SignOff(long crewId, long shipId, String signOffDate, String signOffPort, String remark, List<UpFileIdBean> fileDataList) {
            this.crewId = crewId;
            this.shipId = shipId;
            this.signOffDate = signOffDate;
            this.signOffPort = signOffPort;
            this.remark = remark;
            this.fileDataList = fileDataList;
        }

        public long getCrewId() {
            return crewId;
        }

        public void setCrewId(long crewId) {
            this.crewId = crewId;
        }

        public long getShipId() {
            return shipId;
        }

        public void setShipId(long shipId) {
            this.shipId = shipId;
        }

        public String getSignOffDate() {
            return signOffDate;
        }

        public void setSignOffDate(String signOffDate) {
            this.signOffDate = signOffDate;
        }

        public String getSignOffPort() {
            return signOffPort;
        }

        public void setSignOffPort(String signOffPort) {
            this.signOffPort = signOffPort;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<UpFileIdBean> getFileDataList() {
            return fileDataList;
        }

        public void setFileDataList(List<UpFileIdBean> fileDataList) {
            this.fileDataList = fileDataList;
        }
    }
}
