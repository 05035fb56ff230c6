/*
 * Lists the signed-in user's notifications. onCreate binds the views, creates a presenter with
 * this activity as its callback, and requests notifications for the user id stored in shared
 * preferences. The presenter answers through updateViews or error. On status 1, updateViews fills
 * the list and attaches a new adapter. On status -1, it clears the login flag and restarts
 * MainActivity in a fresh task.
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
import com.ralmeno.pennsdentalrecruitment.data.model.notificationModel.NotificationBean;
import com.ralmeno.pennsdentalrecruitment.data.model.notificationModel.NotificationData;
import com.ralmeno.pennsdentalrecruitment.presenter.NotificationPresenter;
import com.ralmeno.pennsdentalrecruitment.views.adapters.RecyclerNotifyAdapter;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

import java.util.ArrayList;

public class NotificationActivity extends BaseActivity implements UpdateUiViews {

    @BindView(R.id.toolbar_title) TextView titleTxt;
    @BindView(R.id.recyclerNotification) RecyclerView notificationRecycle;

    /**
     * Reused across responses: it is cleared and refilled, so the adapter always sees only the
     * latest data.
     */
    ArrayList<NotificationData> notificationList = new ArrayList<>();
    NotificationPresenter presenter;
    RecyclerNotifyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        titleTxt.setText("Notifications");

        presenter = new NotificationPresenter(this);

        showNotification();
    }

    @OnClick({R.id.backImage})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backImage:
               // Only finishes, so the user returns to whichever screen opened this one.
               finish();
                break;
        }
    }

    private void showNotification(){
        // An empty string is sent when no user id is stored.
        String userId = sharedPrefsHelper.get("user_id","");
        presenter.showNotification(userId);
    }
    @Override
    public void error(String msgString) {
        common.showMsgOnUI(msgString,NotificationActivity.this);
    }

    @Override
    public void setFooterName(String merchantFooterName) {

    }

    @Override
    public void setActionBarData(String accountName) {

    }

    @Override
    public <T> void updateViews(T response) {
        NotificationBean bean = (NotificationBean)response;
        if(bean.status == 1){
            // The dialog is dismissed only on success; on -1 or any other status this method does
            // not close it.
            common.dismissDialog();
            // Clearing before addAll keeps a second response from appending duplicates to the
            // first.
            notificationList.clear();
            notificationList.addAll(bean.data);
            // A new adapter is created and set on every successful response rather than notifying
            // the existing one.
            adapter = new RecyclerNotifyAdapter(NotificationActivity.this, notificationList );
            notificationRecycle.setAdapter(adapter);
        }else if(bean.status == -1){
            // Any status other than 1 or -1 leaves the list untouched.
            presenter.setErrorMessage(bean.message);
            sharedPrefsHelper.put("isLogin", false);
            Intent intent = new Intent(this,MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public <T> void onFalseViews(T response) {

    }
}
