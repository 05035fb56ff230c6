package com.ralmeno.pennsdentalrecruitment.views.view_interface;

public interface ComplianceDocInterface {
    /**
     * Receives only the user id; no other filter is passed.
     */
    void showComplianceDocs(String userId);
}
