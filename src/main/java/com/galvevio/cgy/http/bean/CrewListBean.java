/*
 * Holds one crew list row: ids, names, rank, ship, sign-on and sign-off dates, contact number, age
 * and a photo file, with getters only.
 */
package com.galvevio.cgy.http.bean;

/** A crew member of GET app/crew; ShipPeopleListInfoBean is the same record. */
public class CrewListBean {
    /**
     * All ids and the age are boxed, so each may be null. A caller that unboxes one, for example
     * into a long for a lookup, must check it first or get a NullPointerException.
     */
    private Long crewId;
    private Long shipId;
    private String crewName;
    private String rankName;
    private String expectWork;
    private String shipName;
    private String signOnDate;
    private String signOffDate;
    private String contactNumber;
    private Integer age;
    private FileDetailsBean crewPhoto;

    public Long getCrewId() {
        return crewId;
    }
    public Long getShipId() {
        return shipId;
    }
    public String getCrewName() {
        return crewName;
    }
    public String getRankName() {
        return rankName;
    }
    public String getExpectWork() {
        return expectWork;
    }
    public String getShipName() {
        return shipName;
    }
    public String getSignOnDate() {
        return signOnDate;
    }
    public String getSignOffDate() {
        return signOffDate;
    }
    public String getContactNumber() {
        return contactNumber;
    }
    public Integer getAge() {
        return age;
    }
    public FileDetailsBean getCrewPhoto() {
        return crewPhoto;
    }
}
