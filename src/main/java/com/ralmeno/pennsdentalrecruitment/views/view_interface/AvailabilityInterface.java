package com.ralmeno.pennsdentalrecruitment.views.view_interface;

import java.util.HashMap;

public interface AvailabilityInterface {

    void getMyAvailability(String token);

    /**
     * Removal identifies the entry by availabilityId; submitting passes every field in one map.
     */
    void removeAvailability(String availabilityId, String token);

    void submitMyAvailability(HashMap<String, Object> options);

    void addAvailability();

}
