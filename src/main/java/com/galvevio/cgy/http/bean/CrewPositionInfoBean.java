/*
 * Pairs a rank id, which is null when absent, with its name.
 */
package com.galvevio.cgy.http.bean;

public class CrewPositionInfoBean {
    private Long rankId;
    private String name;

    public Long getRankId() {
        return rankId;
    }
    public String getName() {
        return name;
    }
}
