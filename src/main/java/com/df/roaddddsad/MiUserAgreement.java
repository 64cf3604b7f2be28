/*
 * Launcher activity that starts the SDKs on every launch. If agreement was already recorded it
 * goes straight to the main activity; otherwise it shows a PrivacyDialog that cannot be cancelled.
 * Agree stores the flag and opens the game. Disagree only finishes, so the next launch asks again.
 */
package com.df.roaddddsad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.xiaomi.R;

/**
 * The launcher: starts the SDKs and asks once for the user's agreement before the game opens.
 */
public class MiUserAgreement extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSdk runs before the agreement check, so it runs even if the user then disagrees.
        AdController.getInstance().initSdk(getApplication(), this);
        if (AdSdkConfig.isAdEnabled(this)) {
            openMain();
            return;
        }
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.privacy_dialog_style);
        dialog.setTitle(getString(R.string.agreement_message));
        dialog.setPositiveButton(getString(R.string.agreement_agree), new PrivacyDialog.ActionListener() {
            @Override
            public void onClick(PrivacyDialog dialog) {
                AdSdkConfig.setAgreed(MiUserAgreement.this);
                openMain();
            }
        });
        dialog.setNegativeButton(getString(R.string.agreement_disagree), new PrivacyDialog.CloseListener() {
            @Override
            public void onClose(PrivacyDialog dialog) {
                finish();
            }
        });
        // Back presses and outside taps cannot close the dialog; the user must pick a button.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void openMain() {
        // The target class comes from AdSdkConfig, so its init must already have set mainActivity.
        startActivity(new Intent(this, AdSdkConfig.getInstance().mainActivity));
        finish();
    }
}
