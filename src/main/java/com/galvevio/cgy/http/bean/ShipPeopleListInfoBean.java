/*
 * Adds no members, so it carries exactly the fields of CrewListBean under another name.
 */
package com.galvevio.cgy.http.bean;

public class ShipPeopleListInfoBean extends CrewListBean {
}
