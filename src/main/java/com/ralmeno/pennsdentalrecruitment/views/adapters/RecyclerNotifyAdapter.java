/*
 * Shows notifications in a RecyclerView, one row per NotificationData entry. onCreateViewHolder
 * inflates notification_recycler_layout and ButterKnife binds its four text fields.
 * onBindViewHolder copies title, message, time and date from the entry at that position into those
 * fields, with no formatting.
 */
package com.ralmeno.pennsdentalrecruitment.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.notificationModel.NotificationData;

import java.util.ArrayList;

public class RecyclerNotifyAdapter extends RecyclerView.Adapter<RecyclerNotifyAdapter.ViewHolder> {


    /**
     * The caller's list, held by reference; the adapter must be notified before its changes
     * appear.
     */
    private ArrayList<NotificationData> notificationDataList;
    private Context mContext;


    public RecyclerNotifyAdapter(Context mContext, ArrayList<NotificationData> notificationDataList) {
        this.notificationDataList = notificationDataList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing; a null list throws here.
        return notificationDataList.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, int position) {
        // A null field shows as empty text, because TextView.setText treats null as an empty
        // string.
        NotificationData notificationData = notificationDataList.get(position);
        String title = notificationData.title;
        String msg = notificationData.message;
        String time = notificationData.time;
        String date = notificationData.date;

        holder.titleTxt.setText(title);
        holder.messageTxt.setText(msg);
        holder.timeTxt.setText(time);
        // All four fields are written on every bind, so a recycled holder never keeps the previous
        // row's text.
        holder.dateTxt.setText(date);

    }

    @androidx.annotation.NonNull
    @Override
    public ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_recycler_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The holder is set as the row's click listener, but its onClick is empty, so tapping a row
     * has no effect.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txtnotification)
        TextView messageTxt;

        @BindView(R.id.ttime)
        TextView timeTxt;

        @BindView(R.id.tdate)
        TextView dateTxt;

        @BindView(R.id.txtTitle)
        TextView titleTxt;

        ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            // Binding must happen before onBindViewHolder uses the four TextView fields.
            ButterKnife.bind(this, itemView);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
