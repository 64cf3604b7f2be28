/*
 * A harness that starts the launcher under Robolectric with logs sent to stdout, then prints the
 * text of every visible text view in the latest dialog.
 */
package com.df.roaddddsad;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, which stands in for the phone: launches the launcher
 * activity and prints what is on screen and the log. Not named like a test, so `mvn test` leaves
 * it out; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        // Set before setup, so start-up logs print as they happen.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MiUserAgreement.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("On screen:");
        // Prints only a dialog that is showing; when agreement is already stored the launcher
        // opens no dialog and nothing is listed.
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Walks the view tree depth-first; buttons are printed too, because Button extends TextView.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
