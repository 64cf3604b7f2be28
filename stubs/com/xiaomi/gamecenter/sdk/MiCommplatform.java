// Stand-in for the Xiaomi game SDK, which can't be had here: its exit and sign-in dialogs, as
// plain dialogs. No account service stands behind the sign-in; the player's answer is passed on.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class MiCommplatform {
    /** The exit dialog's codes: the player chose to leave, or stayed. */
    public static final int EXIT = 10001;
    public static final int STAY = 10002;

    public interface LoginListener {
        void onLogin(boolean signedIn);
    }

    private static volatile MiCommplatform instance;

    public static MiCommplatform getInstance() {
        if (instance == null) {
            synchronized (MiCommplatform.class) {
                if (instance == null) {
                    instance = new MiCommplatform();
                }
            }
        }
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        Log.d("MiCommplatform", "user agreed");
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        ask(activity, "Exit the game?", "Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onExit(which == DialogInterface.BUTTON_POSITIVE ? EXIT : STAY);
            }
        });
    }

    public void miLogin(Activity activity, final LoginListener listener) {
        ask(activity, "Sign in with your Xiaomi account?", "Sign in", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onLogin(which == DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    private static void ask(Activity activity, String message, String yes, DialogInterface.OnClickListener answer) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(yes, answer)
                .setNegativeButton("Cancel", answer)
                .show();
    }
}
