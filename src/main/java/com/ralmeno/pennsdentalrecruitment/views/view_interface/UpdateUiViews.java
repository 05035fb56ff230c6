/*
 * View hooks for false, successful or error results, plus action bar title and footer text.
 */
package com.ralmeno.pennsdentalrecruitment.views.view_interface;

public interface UpdateUiViews {

    <T> void onFalseViews(T t);

    <T> void updateViews(T responseModel);

    void error(String errorMessage);

    void setActionBarData(String title);

    void setFooterName(String title);

}
