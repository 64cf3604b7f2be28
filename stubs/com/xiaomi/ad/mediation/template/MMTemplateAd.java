// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: a loaded template ad, shown
// as a plain view with the word "Ad" in its container.
package com.xiaomi.ad.mediation.template;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMTemplateAd {

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdRenderFailed();

        void onAdDismissed();

        void onAdLoaded();

        void onError(MMAdError error);
    }

    private final ViewGroup container;
    private View view;

    MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        view = StandInAd.addAdView(container, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        });
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(view);
    }
}
