/*
 * Callback passed to SearchDialogAdapter for reporting a chosen item with its position.
 */
package com.ralmeno.pennsdentalrecruitment.views.search_dialog;

public interface OnSearchItemSelected {

    void onClick(int position, SearchListItem searchListItem);

}
