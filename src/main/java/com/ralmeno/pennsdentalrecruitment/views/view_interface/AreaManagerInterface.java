package com.ralmeno.pennsdentalrecruitment.views.view_interface;

/**
 * Takes no token, unlike the other fetch interfaces here.
 */
public interface AreaManagerInterface {
    void getAreaManager();
}
