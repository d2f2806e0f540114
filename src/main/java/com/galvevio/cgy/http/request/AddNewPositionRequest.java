/*
 * Wraps a single AddOnBoardRequest.SignOn, so a new position carries exactly the same sign-on
 * fields as an onboard request.
 */
package com.galvevio.cgy.http.request;

public class AddNewPositionRequest {
    private AddOnBoardRequest.SignOn signOn;

    public AddNewPositionRequest(AddOnBoardRequest.SignOn signOn) {
        this.signOn = signOn;
    }

    public AddOnBoardRequest.SignOn getSignOn() {
        return signOn;
    }

    public void setSignOn(AddOnBoardRequest.SignOn signOn) {
        this.signOn = signOn;
    }
}
