/*
 * Lists compliance documents in a RecyclerView as one button per ComplianceData entry.
 * onCreateViewHolder inflates compliance_recycler and ButterKnife binds its button.
 * onBindViewHolder labels the button with the file name and sets a listener that starts
 * DocumentViewer for that document. Context, list and presenter are all supplied by the caller.
 */
package com.ralmeno.pennsdentalrecruitment.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.complianceModel.ComplianceData;
import com.ralmeno.pennsdentalrecruitment.presenter.ComplianceDocPresenter;
import com.ralmeno.pennsdentalrecruitment.views.activity.DocumentViewer;

import java.util.ArrayList;

public class ComplianceRecycAdapter extends RecyclerView.Adapter<ComplianceRecycAdapter.ViewHolder> {


    /**
     * The caller's list is used by reference: changes to it are shown only after the adapter is
     * notified.
     */
    private ArrayList<ComplianceData> complianceDataList;
    private Context mContext;
    ComplianceDocPresenter presenter;

    public ComplianceRecycAdapter(Context mContext, ArrayList<ComplianceData> complianceDataList, ComplianceDocPresenter presenter) {
        this.complianceDataList = complianceDataList;
        this.mContext = mContext;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return complianceDataList.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, int position) {

        // The file name is shown and fileUrl holds the address. They reach DocumentViewer as
        // "attach_name" and "url".
        final ComplianceData complianceData = complianceDataList.get(position);
        final String fileName = complianceData.fileName;
        final String fileUrl = complianceData.urlName;

        holder.btnViewPdf.setText(fileName);
        // A new listener is set on every bind. A recycled button therefore opens the file of the
        // row it now shows, using the values captured for that row.
        holder.btnViewPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DocumentViewer.class);
                intent.putExtra("url", fileUrl);
                intent.putExtra("attach_name", fileName);
                mContext.startActivity(intent);
            }
        });

    }

    @androidx.annotation.NonNull
    @Override
    public ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.compliance_recycler, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The holder registers itself as the click listener for the whole row, but its onClick is
     * empty. Taps on the button are handled by the listener set in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.viewPdfBtn)
        Button btnViewPdf;

        ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            // Binding fills btnViewPdf before onBindViewHolder can read it.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
