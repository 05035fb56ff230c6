/*
 * Shows worksheet report entries in a RecyclerView, one row per WorksheetReportData.
 * onCreateViewHolder inflates report_recycler_layout and ButterKnife binds its eight TextViews.
 * onBindViewHolder copies practice title, date, times, lunch break and comments into those views.
 * It also turns the numeric booking code into a readable label. The list comes from
 * WorksheetReportActivity, which refills it for each response.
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
import com.ralmeno.pennsdentalrecruitment.data.model.worksheetReportModel.WorksheetReportData;
import com.ralmeno.pennsdentalrecruitment.presenter.WorksheetReportPresenter;

import java.util.ArrayList;

public class WorksheetReportAdapter extends RecyclerView.Adapter<WorksheetReportAdapter.ViewHolder> {

    /**
     * The list is shared with the activity by reference, so the rows reflect its contents at the
     * time each row is bound.
     */
    private ArrayList<WorksheetReportData> worksheetReportList;
    private Context mContext;
    WorksheetReportPresenter presenter;

    public WorksheetReportAdapter(Context mContext, ArrayList<WorksheetReportData> worksheetReportList) {
        this.worksheetReportList = worksheetReportList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return worksheetReportList.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, int position) {
        final WorksheetReportData data = worksheetReportList.get(position);
        final String title = data.title;
        final String date = data.date;
        final String totalTime = data.totalTime;
        final String lunchBreak = data.lunchBreak;
        final String startTime = data.startTime;
        final String endTime = data.endTime;
        final String bookingType = data.bookingType;
        final String comment = data.comments;

        // The entry's title is shown in the practice field.
        holder.txtPractice.setText(title);
        holder.txtDate.setText(date);
        holder.txtTotalTime.setText(totalTime);
        holder.txtStartTime.setText(startTime);
        holder.txtEndTime.setText(endTime);
        // Each value is shown as stored. A null value appears as empty text, because
        // TextView.setText treats null as empty.
        holder.txtLunchTime.setText(lunchBreak);

        // Booking codes are strings: "1" is Pre booked, "2" Short notice, "3" Weekend booking. Any
        // other value, such as "4" or "", gets the half-day label. A null code throws
        // NullPointerException at equals.
        String bookingvalue = "";
        if (bookingType.equals("1")) {
            bookingvalue = "Pre booked";
        } else if (bookingType.equals("2")) {
            bookingvalue = "Short notice";
        } else if (bookingType.equals("3")) {
            bookingvalue = "Weekend booking";
        } else {
            bookingvalue = "Half day(Less than 5 hours)";
        }

        holder.txtBooking.setText(bookingvalue);
        holder.txtComment.setText(comment);
    }

    @androidx.annotation.NonNull
    @Override
    public ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_recycler_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The holder is set as the row's click listener, but its onClick is empty, so rows do not
     * respond to taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.dateTxt)
        TextView txtDate;

        @BindView(R.id.startTimeTxt)
        TextView txtStartTime;

        @BindView(R.id.endTimeTxt)
        TextView txtEndTime;

        @BindView(R.id.totalTimeTxt)
        TextView txtTotalTime;

        @BindView(R.id.commentTxt)
        TextView txtComment;

        @BindView(R.id.practiceTxt)
        TextView txtPractice;

        @BindView(R.id.lunchTimeTxt)
        TextView txtLunchTime;

        @BindView(R.id.txtBookingType)
        TextView txtBooking;

        ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            // Binding fills all eight TextViews before onBindViewHolder writes to them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
