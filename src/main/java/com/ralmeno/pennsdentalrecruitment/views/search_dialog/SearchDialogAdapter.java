/*
 * Keeps a reference to the list it is given and draws one row per entry; updateList swaps that
 * reference and redraws every row. Each bind sets a fresh click listener that carries that row's
 * item to the callback fixed at construction.
 */
package com.ralmeno.pennsdentalrecruitment.views.search_dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeno.pennsdentalrecruitment.R;

import java.util.List;

/**
 * Rows of SearchableDialog: one title each. A tap reports the row's position and item.
 */
public class SearchDialogAdapter extends RecyclerView.Adapter<SearchDialogAdapter.ViewHolder> {

    /**
     * Not final, because updateList replaces it; getItemCount and onBindViewHolder always read the
     * current list.
     */
    private List<SearchListItem> items;
    private final OnSearchItemSelected onSearchItemSelected;

    public SearchDialogAdapter(List<SearchListItem> items, OnSearchItemSelected onSearchItemSelected) {
        this.items = items;
        this.onSearchItemSelected = onSearchItemSelected;
    }

    /**
     * Shows the filtered list in place of the current one.
     */
    public void updateList(List<SearchListItem> items) {
        this.items = items;
        // With no per-item change events, this makes RecyclerView rebind every visible row against
        // the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params resolve.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final SearchListItem item = items.get(position);
        holder.title.setText(item.title);
        // The listener is replaced on every bind, so a recycled holder never reports the item it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time and may be RecyclerView.NO_POSITION while a
                // relayout is pending; the item is the one captured at bind.
                onSearchItemSelected.onClick(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused on each bind.
            title = itemView.findViewById(R.id.searchItemTitle);
        }
    }
}
