/*
 * Shows the signed-in user's worksheet reports in a list. On creation it binds views, creates a
 * WorksheetReportPresenter with this activity as its UpdateUiViews callback, and asks it for
 * reports keyed by the stored user_id. A WorksheetReportBean that arrives in updateViews either
 * fills reportList and attaches a new WorksheetReportAdapter (status 1) or signs the user out and
 * restarts at MainActivity (status -1).
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.worksheetReportModel.WorksheetReportBean;
import com.ralmeno.pennsdentalrecruitment.data.model.worksheetReportModel.WorksheetReportData;
import com.ralmeno.pennsdentalrecruitment.presenter.WorksheetReportPresenter;
import com.ralmeno.pennsdentalrecruitment.views.adapters.WorksheetReportAdapter;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

import java.util.ArrayList;

public class WorksheetReportActivity extends BaseActivity implements UpdateUiViews {

    @BindView(R.id.toolbar_title)
    TextView titleTxt;

    /**
     * Read from shared preferences in showReports; it is the empty string when no user_id is
     * stored, and that empty value is still sent to the presenter.
     */
    String userid;
    @BindView(R.id.reportRecycler)
    RecyclerView recyclerReport;

    WorksheetReportAdapter adapter;
    /**
     * One list instance for the screen's lifetime: each successful response clears and refills it
     * before a new adapter wraps it.
     */
    ArrayList<WorksheetReportData> reportList = new ArrayList<>();
    WorksheetReportPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worksheet_report);
        // Binding must happen before titleTxt is used on the next line, or the field is still
        // null.
        ButterKnife.bind(this);
        titleTxt.setText("WorksheetReports");
        presenter = new WorksheetReportPresenter(this);
        // The presenter must already exist here, because showReports calls it straight away.
        showReports();
    }

    @OnClick(R.id.backImage)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                finish();
                break;
        }
    }

    private void showReports() {
        userid = sharedPrefsHelper.get("user_id", "");
        presenter.showWorkSheet(userid);
    }

    @Override
    public void error(String err) {
        // The err text is not shown; the same fixed message appears for every error.
        common.showMsgOnUI("No reports found", this);
    }

    @Override
    public <T> void updateViews(T t) {
        // The cast assumes the argument is always a WorksheetReportBean; any other type throws
        // ClassCastException here.
        WorksheetReportBean modal = (WorksheetReportBean) t;

        // A status other than 1 or -1 matches neither branch and leaves the screen unchanged.
        if (modal.status == 1) {
            common.dismissDialog();
            reportList.clear();
            reportList.addAll(modal.data);
            // A fresh adapter is attached for each response rather than notifying the old one, so
            // the list is redrawn from the new data.
            adapter = new WorksheetReportAdapter(this, reportList);
            recyclerReport.setAdapter(adapter);
        } else if (modal.status == -1) {
            // Session no longer valid: log out and return to the start screen
            presenter.setErrorMessage(modal.message);
            // isLogin is set to false before leaving this screen.
            sharedPrefsHelper.put("isLogin", false);
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK together with CLEAR_TASK empties the current task, so MainActivity becomes
            // the only screen and Back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Empty: this screen takes no action on this callback.
     */
    @Override
    public <T> void onFalseViews(T t) {

    }

    @Override
    public void setActionBarData(String s) {

    }

    @Override
    public void setFooterName(String s) {

    }
}
