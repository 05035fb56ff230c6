/*
 * Lists compliance documents for the logged-in user. On creation it binds views, creates the
 * presenter and requests documents for the user id kept in shared preferences. The presenter calls
 * back updateViews. A status of 1 fills the RecyclerView; any other status sends the server
 * message back through the presenter to error, which shows it on screen.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.complianceModel.ComplianceBean;
import com.ralmeno.pennsdentalrecruitment.data.model.complianceModel.ComplianceData;
import com.ralmeno.pennsdentalrecruitment.presenter.ComplianceDocPresenter;
import com.ralmeno.pennsdentalrecruitment.views.adapters.ComplianceRecycAdapter;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

import java.util.ArrayList;

public class ComplianceDocActivity extends BaseActivity implements UpdateUiViews {
    @BindView(R.id.toolbar_title)
    TextView titleTxt;
    @BindView(R.id.compliaceRecycler)
    RecyclerView recyclerCompliance;
    ComplianceDocPresenter presenter;
    /**
     * Cleared and refilled on each successful response, so entries from an earlier response never
     * stay alongside new ones.
     */
    ArrayList<ComplianceData> complianceList = new ArrayList<>();
    ComplianceRecycAdapter adapter;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compliance_doc);
        ButterKnife.bind(this);
        titleTxt.setText("Compliance Documents");
        // Must come after ButterKnife.bind and before showDocs, because the request's callback
        // needs the presenter and the bound views.
        presenter = new ComplianceDocPresenter(this);
        showDocs();
    }

    @OnClick({R.id.backImage})
    public void onClick(View view) {
        if (view.getId() == R.id.backImage) {
            finish();
        }
    }

    private void showDocs() {
        // With no stored id the default empty string is still sent as the user id.
        userid = sharedPrefsHelper.get("user_id", "");
        presenter.showComplianceDocs(userid);
    }

    @Override
    public void error(String message) {
        common.showMsgOnUI(message, this);
    }

    @Override
    public <T> void updateViews(T response) {
        // Assumes the response is a ComplianceBean; any other type throws ClassCastException.
        ComplianceBean complianceBean = (ComplianceBean) response;
        if (complianceBean.status == 1) {
            // Both branches dismiss the dialog before changing the screen.
            common.dismissDialog();
            complianceList.clear();
            complianceList.addAll(complianceBean.data);
            // A fresh adapter is built and attached for each response and given the presenter.
            adapter = new ComplianceRecycAdapter(this, complianceList,presenter);
            recyclerCompliance.setAdapter(adapter);
        } else {
            common.dismissDialog();
            // Routes back into this Activity's error method, which shows the message through
            // common.
            presenter.setErrorMessage(complianceBean.message);
        }
    }

    @Override
    public <T> void onFalseViews(T responseOnFalse) {

    }

    @Override
    public void setActionBarData(String title) {

    }

    @Override
    public void setFooterName(String value) {

    }
}
