package com.galvevio.cgy.http.request;

/**
 * Builds a body carrying sign-on and sign-off dates and ports, a remark, the primitive id and a
 * crewId that, being a boxed Long, may be null.
 */
public class ModifyDeploymentRequest {
    private Long crewId;
    private long id;
    private String remark;
    private String signOffDate;
    private String signOffPort;
    private String signOnDate;
    private String signOnPort;

    /**
     * Parameters run sign-off before sign-on, all strings, so mixing up the two pairs compiles
     * silently.
     */
    public ModifyDeploymentRequest(Long crewId, long id, String remark, String signOffDate, String signOffPort, String signOnDate, String signOnPort) {
        this.crewId = crewId;
        this.id = id;
        this.remark = remark;
        this.signOffDate = signOffDate;
        this.signOffPort = signOffPort;
        this.signOnDate = signOnDate;
        this.signOnPort = signOnPort;
    }
}
