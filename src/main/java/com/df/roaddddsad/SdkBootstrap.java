/*
 * Singleton that stores the Application in init and finishes Umeng's set-up in start, so init must
 * run first.
 */
package com.df.roaddddsad;

import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Finishes Umeng's start-up once the user agreed; the key and channel are those given to
 * UMConfigure.preInit.
 */
public class SdkBootstrap {
    private static volatile SdkBootstrap instance;

    public static SdkBootstrap getInstance() {
        if (instance == null) {
            synchronized (SdkBootstrap.class) {
                if (instance == null) {
                    instance = new SdkBootstrap();
                }
            }
        }
        return instance;
    }

    private Application application;

    public void init(Application application, String channel, Context context) {
        this.application = application;
    }

    public void start() {
        // Runs the full UMConfigure.init as a phone device, using the application stored by init.
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
