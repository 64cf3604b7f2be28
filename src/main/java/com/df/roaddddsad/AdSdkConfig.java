/*
 * A singleton that holds the ad module's app ids, activity classes and one key/value setting,
 * filled in by init, configure and bind. Static helpers read and write the agreement flag. The
 * flag lives in a private preferences file, so isAdEnabled gives the same answer after a restart;
 * it reads false until setAgreed runs.
 */
package com.df.roaddddsad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * The ad module's settings and the user's agreement, which is kept in SharedPreferences so that
 * it lasts across starts.
 */
public class AdSdkConfig {
    private static final String PREFS = "ad_sdk_config";
    private static final String KEY_AGREED = "user_agreed";

    private static volatile AdSdkConfig instance;

    public static AdSdkConfig getInstance() {
        if (instance == null) {
            synchronized (AdSdkConfig.class) {
                if (instance == null) {
                    instance = new AdSdkConfig();
                }
            }
        }
        return instance;
    }

    Application application;
    String appId;
    String appKey;
    String appToken;
    /**
     * MiUserAgreement opens this class after agreement, so init must run before that happens.
     */
    Class<?> mainActivity;
    Class<?> launcherActivity;
    String configKey;
    String configValue;
    Activity activity;

    public void init(Application application, String appId, String appKey, String appToken,
                     Class<?> mainActivity, Class<?> launcherActivity) {
        this.application = application;
        this.appId = appId;
        this.appKey = appKey;
        this.appToken = appToken;
        this.mainActivity = mainActivity;
        this.launcherActivity = launcherActivity;
    }

    public void configure(String configKey, String configValue) {
        this.configKey = configKey;
        this.configValue = configValue;
    }

    public void bind(Activity activity) {
        this.activity = activity;
    }

    /** True once the user agreed to the user agreement; no ad shows before that. */
    public static boolean isAdEnabled(Activity activity) {
        // Every activity of the app reads the same file, because the file name and mode are fixed.
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    /** Records the user's agreement. */
    public static void setAgreed(Context context) {
        // apply writes to disk in the background, but the in-memory preferences already return
        // true to an isAdEnabled call made right after.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply();
    }
}
