package com.ralmeno.pennsdentalrecruitment.views.view_interface;

public interface NotificationInterface {
    /**
     * Receives only the user id; no filter or page is passed.
     */
    void showNotification(String userId);
}
