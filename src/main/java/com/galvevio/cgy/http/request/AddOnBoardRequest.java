/*
 * Holds an onboard plan request: a plan status code, an optional plan id, a cancel reason, and a
 * nested SignOn. SignOn holds the crew, rank and ship, a list of UpFileIdBean entries, and the
 * sign-on and sign-off dates and ports. Both the outer object and SignOn are filled through their
 * constructors and then read or changed one field at a time through getters and setters. Nothing
 * here checks or derives a value. SignOn is also used directly by AddNewPositionRequest, so
 * changing its fields changes both requests.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.UpFileIdBean;

import java.util.List;

public class AddOnBoardRequest {
    private String cancelReason;
    /**
     * Boxed, so null is possible here, while planStatus is a primitive and falls back to 0.
     */
    private Long crewShipPlanId;
    private int planStatus;
    private SignOn signOn;

    public AddOnBoardRequest(String cancelReason, Long crewShipPlanId, int planStatus, SignOn signOn) {
        this.cancelReason = cancelReason;
        this.crewShipPlanId = crewShipPlanId;
        this.planStatus = planStatus;
        this.signOn = signOn;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public Long getCrewShipPlanId() {
        return crewShipPlanId;
    }

    public void setCrewShipPlanId(Long crewShipPlanId) {
        this.crewShipPlanId = crewShipPlanId;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public SignOn getSignOn() {
        return signOn;
    }

    public void setSignOn(SignOn signOn) {
        this.signOn = signOn;
    }

    /**
     * Static nested type, so it can be built on its own without an AddOnBoardRequest instance, as
     * AddNewPositionRequest does.
     */
    public static class SignOn{
        /**
         * crewId and rankId are boxed and may be null, while shipId below is a primitive long and
         * can never be null.
         */
        private Long crewId;
        private List<UpFileIdBean> fileDataList;
        /**
         * rankDesc is stored beside rankId with no check that the two agree, so a caller changing
         * one must update the other itself.
         */
        private String rankDesc;
        private Long rankId;
        private String remark;
        private long shipId;
        private String signOffDate;
        private String signOffPort;
        private String signOnDate;
        private String signOnPort;

        /**
         * The caller's list reference is kept rather than copied, so later additions or removals
         * on that list show up in this object. A null list is accepted.
         */
        public SignOn(Long crewId, List<UpFileIdBean> fileDataList, String rankDesc, Long rankId, String remark, long shipId, String signOffDate, String signOffPort, String signOnDate, String signOnPort) {
            this.crewId = crewId;
            this.fileDataList = fileDataList;
            this.rankDesc = rankDesc;
            this.rankId = rankId;
            this.remark = remark;
            this.shipId = shipId;
            this.signOffDate = signOffDate;
            this.signOffPort = signOffPort;
            this.signOnDate = signOnDate;
            this.signOnPort = signOnPort;
        }

        public Long getCrewId() {
            return crewId;
        }

        public void setCrewId(Long crewId) {
            this.crewId = crewId;
        }

        public List<UpFileIdBean> getFileDataList() {
            return fileDataList;
        }

        /**
         * Same sharing rule as the constructor: the given list is stored as is, so the caller and
         * this object hold the same list afterwards.
         */
        public void setFileDataList(List<UpFileIdBean> fileDataList) {
            this.fileDataList = fileDataList;
        }

        public String getRankDesc() {
            return rankDesc;
        }

        public void setRankDesc(String rankDesc) {
            this.rankDesc = rankDesc;
        }

        public Long getRankId() {
            return rankId;
        }

        public void setRankId(Long rankId) {
            this.rankId = rankId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
    }
}
