package com.ralmeno.pennsdentalrecruitment.views.view_interface;

import java.util.HashMap;

public interface AvailabilityInterface {

    void getMyAvailability(String userId);

    /**
     * Removal identifies the entry by the user and its date; submitting passes every field in one
     * map.
     */
    void removeAvailability(String userId, String date);

    void submitMyAvailability(HashMap<String, Object> options);

    void addAvailability();

}
