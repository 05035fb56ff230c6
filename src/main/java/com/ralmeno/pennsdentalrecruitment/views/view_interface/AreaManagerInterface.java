package com.ralmeno.pennsdentalrecruitment.views.view_interface;

/**
 * Takes no user id, unlike the other fetch interfaces here.
 */
public interface AreaManagerInterface {
    void getAreaManager();
}
