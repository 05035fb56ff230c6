/*
 * Three-way result callback: a success, a false response, or a thrown failure.
 */
package com.ralmeno.pennsdentalrecruitment.views.view_interface;

public interface ResponseCallback {

     <T> void success(T response);

     <T> void onFalse(T response);

     void failure(Throwable t);
}
