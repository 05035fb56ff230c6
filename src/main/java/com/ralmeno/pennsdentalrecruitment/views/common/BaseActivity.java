/*
 * Gives each screen the helpers it builds in onCreate: Common, Utils, a SharedPrefsHelper and the
 * shared ImageLoader, along with display options, a permission check and a logout dialog.
 * Subclasses must call super.onCreate before using these fields, which are null until then.
 */
package com.ralmeno.pennsdentalrecruitment.views.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmeno.pennsdentalrecruitment.data.SharedPrefsHelper;
import com.ralmeno.pennsdentalrecruitment.views.activity.MainActivity;
import com.ralmeno.pennsdentalrecruitment.views.utils.Utils;

/**
 * Base of every screen: the shared helpers, the picture last chosen, permissions and logout.
 */
public class BaseActivity extends AppCompatActivity {

    public Common common;
    public Utils _utils;
    public SharedPrefsHelper sharedPrefsHelper;
    public ImageLoader imageLoader;
    /**
     * Path of the picture last taken or picked on this screen.
     */
    public String picturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        common = new Common();
        _utils = new Utils(this);
        sharedPrefsHelper = new SharedPrefsHelper(this);
        // getInstance returns the loader that AppController initialised at startup, so no
        // configuration is done here.
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Display options for profile photos and receipts.
     */
    public DisplayImageOptions profilePic() {
        // Both caches are turned on, so a picture shown once loads again from memory or disk
        // without another download.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Returns true when every permission is granted, and also when none are passed; the first
     * missing permission returns false without checking the rest.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer comes back to the activity's onRequestPermissionsResult under requestCode.
     */
    public void requestPermissionsSafely(String[] permissions, int requestCode, Activity activity) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Asks first. On yes the login is cleared and a logged-out MainActivity starts a new task.
     */
    public void logout(final Context context, AlertDialog.Builder builder) {
        builder.setTitle("Logout")
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The keys are reset before MainActivity starts, so it sees isLogin as
                        // false; user_id is set to "" rather than removed.
                        sharedPrefsHelper.put("isLogin", false);
                        sharedPrefsHelper.put("user_id", "");
                        Intent intent = new Intent(context, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // Back after logout cannot return to a logged-in screen; finish() also
                        // ends this one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
}
