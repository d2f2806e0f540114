/*
 * Request body for changing a password; field names matter to any reflective serializer that reads
 * them.
 */
package com.alretra.basemodule.basicapi.request;

public class UpdatePasswordRequest {
    private String oldPassword;
    private String newPassword;

    public UpdatePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
