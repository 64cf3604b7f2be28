/*
 * Game activity that hands ad start-up and exit handling to the AdController singleton.
 */
package com.df.roaddddsad;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;

/**
 * The game's screen: starts the ads, and a back press goes through AdController's exit.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for ads at the bottom edge once the activity is created.
        AdController.getInstance().start(this, Gravity.BOTTOM);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so a back press alone never finishes the activity.
        AdController.getInstance().exitApp(this);
    }
}
