/*
 * Describes one rank slot of a ship's crewing plan, pairing the rank with up to three crew
 * postings. The previous and current postings share the CurrCrewShip shape, while the upcoming one
 * uses the wider NextCrewShip shape with ports, rank text and a remark. Nothing here assigns a
 * field, so all values come from a mapper that writes fields directly, and each getter returns the
 * stored reference unchanged. Any of the three postings is null when the payload omits it.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;

public class ShipPlanSeamanBean implements Serializable {
    private long rankId;
    private String rankName;
    private String rankNameEn;
    /**
     * Typed as CurrCrewShip, so a previous posting exposes only the current-posting fields,
     * without ports or remark.
     */
    private CurrCrewShip prevCrewShip;
    private CurrCrewShip currCrewShip;
    private NextCrewShip nextCrewShip;

    public long getRankId() {
        return rankId;
    }
    public String getRankName() {
        return rankName;
    }
    public String getRankNameEn() {
        return rankNameEn;
    }
    public CurrCrewShip getPrevCrewShip() {
        return prevCrewShip;
    }
    public CurrCrewShip getCurrCrewShip() {
        return currCrewShip;
    }
    public NextCrewShip getNextCrewShip() {
        return nextCrewShip;
    }

    /**
     * id is a boxed Long and may be null, while crewId and shipId are primitives that read 0 when
     * the payload leaves them out.
     */
    public static class CurrCrewShip implements Serializable {
        private Long id;
        private long crewId;
        private long shipId;
        private String crewName;
        private String signOnDate;
        private String signOffDate;
        private String signOffReason;
        /**
         * Boxed status code; its numeric meanings are not defined in this class, and null means it
         * was not sent.
         */
        private Integer onBoardStatus;
        private FileDetailsBean crewPhoto;

        public Long getId() {
            return id;
        }
        public long getCrewId() {
            return crewId;
        }
        public long getShipId() {
            return shipId;
        }
        public String getCrewName() {
            return crewName;
        }
        public String getSignOnDate() {
            return signOnDate;
        }
        public String getSignOffDate() {
            return signOffDate;
        }
        public String getSignOffReason() {
            return signOffReason;
        }
        public Integer getOnBoardStatus() {
            return onBoardStatus;
        }
        public FileDetailsBean getCrewPhoto() {
            return crewPhoto;
        }
    }

    /**
     * Every id here is boxed, so unlike CurrCrewShip.crewId an absent crewId or rankId reads null
     * rather than 0.
     */
    public static class NextCrewShip implements Serializable {
        private Long id;
        private Long crewId;
        private Long rankId;
        private String crewName;
        private String rankName;
        private String rankDesc;
        private String remark;
        private String shipName;
        private String signOnDate;
        private String signOnPort;
        private String signOffDate;
        private String signOffPort;
        private Integer onBoardStatus;
        private FileDetailsBean crewPhoto;

        public Long getId() {
            return id;
        }
        public Long getCrewId() {
            return crewId;
        }
        public Long getRankId() {
            return rankId;
        }
        public String getCrewName() {
            return crewName;
        }
        public String getRankName() {
            return rankName;
        }
        public String getRankDesc() {
            return rankDesc;
        }
        public String getRemark() {
            return remark;
        }
        public String getShipName() {
            return shipName;
        }
        public String getSignOnDate() {
            return signOnDate;
        }
        public String getSignOnPort() {
            return signOnPort;
        }
        public String getSignOffDate() {
            return signOffDate;
        }
        public String getSignOffPort() {
            return signOffPort;
        }
        public Integer getOnBoardStatus() {
            return onBoardStatus;
        }
        public FileDetailsBean getCrewPhoto() {
            return crewPhoto;
        }
    }
}
