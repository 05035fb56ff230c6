package com.ralmeno.pennsdentalrecruitment.views.view_interface;

public interface MyProfileInterface {
    /**
     * Receives only the user id.
     */
    void showProfile(String userId);
}
