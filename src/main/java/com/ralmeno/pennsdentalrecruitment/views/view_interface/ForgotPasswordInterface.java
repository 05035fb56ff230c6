package com.ralmeno.pennsdentalrecruitment.views.view_interface;

public interface ForgotPasswordInterface {
    /**
     * Takes only an email, with no user id.
     */
    void forgotPass(String email);
}
