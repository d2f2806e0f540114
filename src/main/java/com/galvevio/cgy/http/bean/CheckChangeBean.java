/*
 * Holds one correction record as read-only data: scalar details, four StatusBean codes, the
 * uploader, two user lists and a list of correction items, each with its own status, handler and
 * two file lists. No field has a setter or constructor, so values can only be put in by something
 * that writes private fields directly, such as a reflection-based JSON parser. Everything else
 * only reads them through the getters.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;
import java.util.List;

public class CheckChangeBean {
    /**
     * Primitive, so a record with no id assigned reads as 0 rather than null.
     */
    private long correctionId;
    private int version;
    private String title;
    private String shipName;
    /**
     * Dates are kept as the strings received, and nothing here parses or checks their format.
     */
    private String checkDate;
    private String checkOrganization;
    private String createDate;
    private String finishDate;
    private String handleDate;
    private String finishRemark;
    private String returnReason;
    private StatusBean checkType;
    private StatusBean issueLevel;
    private StatusBean correctionStatus;
    private StatusBean correctionType;
    private UserInfoBean uploaderInfo;
    /**
     * Both user lists hold UserItem wrappers, so user data is reached through item.getUserInfo().
     * Either list is null if it was never assigned.
     */
    private List<UserItem> responsibleList;
    private List<UserItem> ccList;
    private List<CorrectionItemList> correctionItemList;

    public long getCorrectionId() {
        return correctionId;
    }
    public int getVersion() {
        return version;
    }
    public String getTitle() {
        return title;
    }
    public String getShipName() {
        return shipName;
    }
    public String getCheckDate() {
        return checkDate;
    }
    public String getCheckOrganization() {
        return checkOrganization;
    }
    public String getCreateDate() {
        return createDate;
    }
    public String getFinishDate() {
        return finishDate;
    }
    public String getHandleDate() {
        return handleDate;
    }
    public String getFinishRemark() {
        return finishRemark;
    }
    public String getReturnReason() {
        return returnReason;
    }
    public StatusBean getCheckType() {
        return checkType;
    }
    public StatusBean getIssueLevel() {
        return issueLevel;
    }
    public StatusBean getCorrectionStatus() {
        return correctionStatus;
    }
    public StatusBean getCorrectionType() {
        return correctionType;
    }
    public UserInfoBean getUploaderInfo() {
        return uploaderInfo;
    }
    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this bean.
     */
    public List<UserItem> getResponsibleList() {
        return responsibleList;
    }
    public List<UserItem> getCcList() {
        return ccList;
    }
    public List<CorrectionItemList> getCorrectionItemList() {
        return correctionItemList;
    }

    /**
     * Wraps a single UserInfoBean. It is static, so it needs no enclosing CheckChangeBean to
     * exist.
     */
    public static class UserItem {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }
    }

    /**
     * Static, so an item can be created without a CheckChangeBean. It is declared Serializable,
     * which the enclosing class is not.
     */
    public static class CorrectionItemList implements Serializable {
        private long correctionItemId;
        private int version;
        private String content;
        private String deadline;
        private String finishDate;
        private String completeRemark;
        private StatusBean correctionItemStatus;
        private UserInfoBean handlerInfo;
        private List<FileDetailsBean> fileDataList;
        /**
         * Kept apart from fileDataList even though both hold FileDetailsBean, so callers must pick
         * the right list.
         */
        private List<FileDetailsBean> correctionFileDataList;

        public long getCorrectionItemId() {
            return correctionItemId;
        }
        public int getVersion() {
            return version;
        }
        public String getContent() {
            return content;
        }
        public String getDeadline() {
            return deadline;
        }
        public String getFinishDate() {
            return finishDate;
        }
        public String getCompleteRemark() {
            return completeRemark;
        }
        public StatusBean getCorrectionItemStatus() {
            return correctionItemStatus;
        }
        public UserInfoBean getHandlerInfo() {
            return handlerInfo;
        }
        public List<FileDetailsBean> getFileDataList() {
            return fileDataList;
        }
        public List<FileDetailsBean> getCorrectionFileDataList() {
            return correctionFileDataList;
        }
    }
}
