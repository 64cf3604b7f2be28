// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: the plain views and dialogs
// that its ads show in place of real ads. No touch or click is ever made by the stand-in itself.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StandInAd {
    private static final long VIDEO_MILLIS = 5000;

    /** What a full-screen ad tells while its dialog is up. */
    public interface FullScreenEvents {
        void shown();

        void clicked();

        void videoComplete();

        void skipped();

        void closed();
    }

    /** Posts a load's answer to the main thread. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** A plain solid view with the word "Ad"; a click on it runs onClick. */
    public static TextView adView(Context context, final Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFC107);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        return view;
    }

    /** An ad shown as a plain view in its container, until it is destroyed. */
    public static class ContainerAd {
        private final ViewGroup container;
        private View view;

        protected ContainerAd(ViewGroup container) {
            this.container = container;
        }

        protected void place(Runnable onClick) {
            view = adView(container.getContext(), onClick);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void destroy() {
            container.removeView(view);
        }
    }

    /**
     * Shows a full-screen ad as a plain dialog: shown at once, its video ends after 5 s, and
     * closing it before then skips the video.
     */
    public static void showDialog(Activity activity, final FullScreenEvents events) {
        final boolean[] complete = {false};
        TextView ad = adView(activity, new Runnable() {
            @Override
            public void run() {
                events.clicked();
            }
        });
        ad.setMinHeight((int) (300 * activity.getResources().getDisplayMetrics().density));
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(ad)
                .setCancelable(false)
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (!complete[0]) {
                            events.skipped();
                        }
                        events.closed();
                    }
                })
                .show();
        events.shown();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    complete[0] = true;
                    events.videoComplete();
                }
            }
        }, VIDEO_MILLIS);
    }
}
