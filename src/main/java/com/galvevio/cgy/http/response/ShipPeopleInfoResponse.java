/*
 * Holds one crew member's record: personal and contact text, sign-on and sign-off dates, size
 * measures, a photo entry and two status objects. Nothing in the class assigns a field, so each
 * getter returns the stored value, or null when it is absent.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.StatusBean;

public class ShipPeopleInfoResponse {
    private String crewName;
    private String rankName;
    private String contactNumber;
    private String email;
    private String familyAddress;
    private String idNumber;
    private String qq;
    private String school;
    /**
     * All dates, birthday included, are unparsed text. Nothing here checks their format or works
     * out an age from them.
     */
    private String signOnDate;
    private String signOffDate;
    private String urgentContacts;
    private String urgentNumber;
    private String birthday;
    private String degree;
    private String major;
    /**
     * age and shoeSize are boxed Integer, and height and weight are boxed Double, so each may be
     * null. Unboxing a null throws NullPointerException.
     */
    private Integer age;
    private Integer shoeSize;
    private Double height;
    private Double weight;
    /**
     * A single file entry, not a list, and null when absent.
     */
    private FileDetailsBean crewPhoto;
    private StatusBean crewType;
    private StatusBean healthState;

    public String getCrewName() {
        return crewName;
    }
    public String getRankName() {
        return rankName;
    }
    public String getContactNumber() {
        return contactNumber;
    }
    public String getEmail() {
        return email;
    }
    public String getFamilyAddress() {
        return familyAddress;
    }
    public String getIdNumber() {
        return idNumber;
    }
    public String getQq() {
        return qq;
    }
    public String getSchool() {
        return school;
    }
    public String getSignOnDate() {
        return signOnDate;
    }
    public String getSignOffDate() {
        return signOffDate;
    }
    public String getUrgentContacts() {
        return urgentContacts;
    }
    public String getUrgentNumber() {
        return urgentNumber;
    }
    public String getBirthday() {
        return birthday;
    }
    public String getDegree() {
        return degree;
    }
    public String getMajor() {
        return major;
    }
    public Integer getAge() {
        return age;
    }
    public Integer getShoeSize() {
        return shoeSize;
    }
    public Double getHeight() {
        return height;
    }
    public Double getWeight() {
        return weight;
    }
    public FileDetailsBean getCrewPhoto() {
        return crewPhoto;
    }
    public StatusBean getCrewType() {
        return crewType;
    }
    public StatusBean getHealthState() {
        return healthState;
    }
}
