/*
 * Activity that only runs the Xiaomi game-centre login and closes once the SDK answers.
 */
package com.example.mi_sdk.xiaomiad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

/**
 * Signs the player in through the Xiaomi game SDK and closes on its answer.
 */
public class MiLogin extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiCommplatform.getInstance().miLogin(this, new MiCommplatform.LoginListener() {
            @Override
            public void onLogin(boolean signedIn) {
                // The result is only logged, and finish runs on both success and failure, so no
                // caller gets the outcome.
                Log.d("MiLogin", "signed in: " + signedIn);
                finish();
            }
        });
    }
}
