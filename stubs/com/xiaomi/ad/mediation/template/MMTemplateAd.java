// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: a loaded template ad, shown
// as a plain view with the word "Ad" in its container.
package com.xiaomi.ad.mediation.template;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMTemplateAd extends StandInAd.ContainerAd {

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdRenderFailed();

        void onAdDismissed();

        void onAdLoaded();

        void onError(MMAdError error);
    }

    MMTemplateAd(ViewGroup container) {
        super(container);
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        place(new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        });
        listener.onAdShow();
    }
}
