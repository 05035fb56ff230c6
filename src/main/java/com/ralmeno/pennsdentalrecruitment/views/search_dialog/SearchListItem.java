/*
 * Holds an id and a title; the dialog's search filter matches title only.
 */
package com.ralmeno.pennsdentalrecruitment.views.search_dialog;

public class SearchListItem {

    public String id;
    public String title;

    public SearchListItem(String id, String title){
        this.id = id;
        this.title = title;
    }
}
