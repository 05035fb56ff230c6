/*
 * Contract for logging in with email, password, a token and device type.
 */
package com.ralmeno.pennsdentalrecruitment.views.view_interface;

public interface LoginInterface {
    void loginUser(String email, String pass, String token,String deviceType);
}
