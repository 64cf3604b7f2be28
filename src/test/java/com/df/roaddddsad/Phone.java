/*
 * Test helpers that drive the app through Robolectric as a user would. A test calls freshProcess
 * first, then play, which chains launch (the agreement screen) and agree (tap "Agree" and open the
 * MainActivity the launcher started). After that it uses idle to advance the main looper's clock,
 * tap to press dialog buttons, and views, adViews and adDialogs to look at what is on screen. tap
 * and adViews both rest on views, a depth-first search for TextViews by their exact text.
 */
package com.df.roaddddsad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do as the phone and its user: start the app, agree, look and tap. */
final class Phone {

    /** Sets the singletons back to null, as a fresh process starts. */
    static void freshProcess() throws Exception {
        // Every listed class must declare a static field named exactly "instance", or
        // getDeclaredField throws NoSuchFieldException; set(null, …) works only because the field
        // is static. After this, MiCommplatform.getInstance builds a new object on its next call.
        for (Class<?> c : new Class<?>[]{AdController.class, XiaomiAdManager.class, AdSdkConfig.class,
                AdProvider.class, BannerAdManager.class, SdkBootstrap.class, MiCommplatform.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    static MiUserAgreement launch() {
        // setup() takes the activity through create, start, resume and visible, so whatever it
        // shows while starting is already up when this returns.
        return Robolectric.buildActivity(MiUserAgreement.class).setup().get();
    }

    /** Agrees in the launcher's dialog and opens the game screen that the launcher starts. */
    static MainActivity agree(MiUserAgreement launcher) {
        tap(ShadowDialog.getLatestDialog(), "Agree");
        // getNextStartedActivity takes the intent the launcher started after the tap; passing that
        // intent on gives MainActivity the same intent the app built.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    static MainActivity play() {
        return agree(launch());
    }

    static void idle(long millis) {
        // Runs every task posted to the paused main looper that falls due within the next millis.
        // idle(0) runs only what is due now; idle(5000) also reaches a task posted 5000 ms ahead,
        // such as StandInAd's video end.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Taps the dialog's first button with the text. */
    static void tap(Dialog dialog, String text) {
        // Button extends TextView, so views finds buttons by their label; the first Button in tree
        // order is clicked. idle(0) then runs whatever the click posted before the caller looks
        // again.
        for (View view : views(dialog.getWindow().getDecorView(), text)) {
            if (view instanceof Button) {
                view.performClick();
                idle(0);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The ad dialogs shown so far (the stand-ins show ads and the SDK's dialogs as AlertDialogs). */
    static int adDialogs() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                count++;
            }
        }
        return count;
    }

    /** The ad views on the activity's screen. */
    static int adViews(Activity activity) {
        return views(activity.getWindow().getDecorView(), "Ad").size();
    }

    static List<View> views(View view, String text) {
        List<View> found = new ArrayList<>();
        // contentEquals compares characters, so styled or spanned text still matches a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }
}
