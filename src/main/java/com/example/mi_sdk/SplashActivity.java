/*
 * A launch screen that only schedules its own finish.
 */
package com.example.mi_sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * A plain launch screen that closes itself after 2 s.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted on the main looper, so finish runs on the UI thread 2000 ms after creation and
        // nothing opens in its place.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
