/*
 * Holds the five values shown for one crew member: id, name, rank name, expected work and photo
 * URL, all set together through the constructor and changeable through setters.
 */
package com.galvevio.cgy.http.bean;

public class CrewShowListBean {
    private Long crewId;
    private String crewName;
    private String rankName;
    private String expectWork;
    private String photoUrl;

    /**
     * As the only constructor, it removes the implicit no-argument one, so each instance needs all
     * five values; crewId is a boxed Long and may be passed as null.
     */
    public CrewShowListBean(Long crewId, String crewName, String rankName, String expectWork, String photoUrl) {
        this.crewId = crewId;
        this.crewName = crewName;
        this.rankName = rankName;
        this.expectWork = expectWork;
        this.photoUrl = photoUrl;
    }

    public Long getCrewId() {
        return crewId;
    }

    public void setCrewId(Long crewId) {
        this.crewId = crewId;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getExpectWork() {
        return expectWork;
    }

    public void setExpectWork(String expectWork) {
        this.expectWork = expectWork;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
