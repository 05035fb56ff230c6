package com.ralmeno.pennsdentalrecruitment.views.view_interface;

public interface MyProfileInterface {
    /**
     * Receives only the token; no user id is passed.
     */
    void showProfile(String token);
}
