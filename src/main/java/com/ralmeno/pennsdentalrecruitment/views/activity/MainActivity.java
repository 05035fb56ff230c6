/*
 * Home screen with bottom navigation. Selecting a tab puts a new fragment into frame_layout and
 * sets the toolbar title and buttons for that tab. The login flag from sharedPrefsHelper decides
 * what saveState shows for the Home tab: the profile image when logged in, the login button
 * otherwise. Toolbar buttons open LoginActivity, open MyProfileActivity, or call logout with the
 * dialog builder made in onCreate.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.fragments.Contact;
import com.ralmeno.pennsdentalrecruitment.views.fragments.Home;
import com.ralmeno.pennsdentalrecruitment.views.fragments.JoinTeam;
import com.ralmeno.pennsdentalrecruitment.views.fragments.More;
import com.ralmeno.pennsdentalrecruitment.views.fragments.Training;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView titleText;
    @BindView(R.id.loginButton)
    Button loginBtn;
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.myProfileImage)
    ImageView profileImage;
    @BindView(R.id.logoutBtn)
    ImageView logoutBtn;

    AlertDialog.Builder builder;
    /**
     * A boxed Boolean that is unboxed in saveState and in the More case, so it must be set before
     * either runs; onCreate assigns it before the first saveState.
     */
    Boolean login;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // False when the key is absent. Read again in onRestart, so a login made in another
        // activity is seen on return.
        login = sharedPrefsHelper.get("isLogin", false);

        // API 21 and above use the Material alert theme; older devices get the default dialog
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Shows Home at start with the same title and toolbar state the Home tab sets when
        // selected.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        titleText.setText("Home");
        saveState();
        Home home = Home.newInstance();
        transaction.replace(R.id.frame_layout, home);
        transaction.commit();

    }

    /**
     * Back from another activity the login flag is read again, and the Home tab's toolbar buttons
     * follow it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        login = sharedPrefsHelper.get("isLogin", false);
        // Only the Home tab shows the login-dependent buttons, so the toolbar is refreshed only
        // when Home is the selected tab.
        if (((BottomNavigationView) findViewById(R.id.navigation)).getSelectedItemId() == R.id.home) {
            saveState();
        }
    }

    BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each case builds a new fragment instance, so a tab's fragment state is not kept
            // across switches. Training, Contact and Join Team hide the login button and profile
            // image. More also shows the logout button when logged in and hides it otherwise.
            switch (item.getItemId()) {
                case R.id.home:
                    saveState();
                    titleText.setText("Home");
                    Home home = Home.newInstance();
                    fragmentTransaction(home);
                    return true;

                case R.id.team:
                    loginBtn.setVisibility(View.GONE);
                    titleText.setText("Training");
                    profileImage.setVisibility(View.GONE);
                    Training training = Training.newInstance();
                    fragmentTransaction(training);
                    return true;

                case R.id.uploadCv:
                    loginBtn.setVisibility(View.GONE);
                    titleText.setText("Contact");
                    profileImage.setVisibility(View.GONE);
                    Contact contact = Contact.newInstance();
                    fragmentTransaction(contact);
                    return true;

                case R.id.joinTeam:
                    loginBtn.setVisibility(View.GONE);
                    titleText.setText("Join Team");
                    profileImage.setVisibility(View.GONE);
                    JoinTeam joinTeam = JoinTeam.newInstance();
                    fragmentTransaction(joinTeam);
                    return true;
                case R.id.more:
                    if (login) {
                        logoutBtn.setVisibility(View.VISIBLE);
                        profileImage.setVisibility(View.GONE);
                    } else {
                        logoutBtn.setVisibility(View.GONE);
                    }
                    loginBtn.setVisibility(View.GONE);
                    titleText.setText("More");
                    More more = More.newInstance();
                    fragmentTransaction(more);
                    return true;
            }
            // Ids not matched above are still reported as handled, so the item is shown as
            // selected.
            return true;
        }
    };

    /**
     * replace removes whatever fragment is in frame_layout; commit schedules the change rather
     * than running it at once.
     */
    private void fragmentTransaction(Fragment fragmentToDisplay) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragmentToDisplay);
        transaction.commit();
    }

    @OnClick({R.id.loginButton, R.id.myProfileImage, R.id.logoutBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginButton:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.myProfileImage:
                // The progress dialog is shown before MyProfileActivity starts.
                common.showProgressDialog(MainActivity.this);
                startActivity(new Intent(this, MyProfileActivity.class));
                break;

            case R.id.logoutBtn:
                // Passes the theme-dependent builder created in onCreate, so the logout dialog
                // matches the platform style.
                logout(MainActivity.this, builder);
                break;
        }
    }

    /**
     * Sets the toolbar for the Home tab. The back image and logout button are always hidden. With
     * login true the profile image shows and the login button hides; with false it is the reverse.
     */
    private void saveState() {
        if (login) {
            backImage.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            logoutBtn.setVisibility(View.GONE);
            loginBtn.setVisibility(View.GONE);
        } else {
            backImage.setVisibility(View.GONE);
            profileImage.setVisibility(View.GONE);
            logoutBtn.setVisibility(View.GONE);
            loginBtn.setVisibility(View.VISIBLE);
        }
    }
}
