package com.ralmeno.pennsdentalrecruitment;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralmeno.pennsdentalrecruitment.data.DataManager;
import com.ralmeno.pennsdentalrecruitment.data.SharedPrefsHelper;
import com.ralmeno.pennsdentalrecruitment.data.retrofitRequest.ApiClient;
import com.ralmeno.pennsdentalrecruitment.data.retrofitRequest.ServiceHandler;
import com.ralmeno.pennsdentalrecruitment.views.common.Common;

/**
 * Application class. It holds the single data manager that every presenter calls, and sets up the
 * image loader the screens share.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private DataManager dataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static AppController getInstance() {
        return mInstance;
    }

    /**
     * Built on first use, so the base URL in Constants may still be set after the application starts.
     */
    public synchronized DataManager getDataManager() {
        if (dataManager == null) {
            SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(this);
            dataManager = new DataManager(new ServiceHandler(new ApiClient(), new Common(), sharedPrefsHelper));
        }
        return dataManager;
    }
}
