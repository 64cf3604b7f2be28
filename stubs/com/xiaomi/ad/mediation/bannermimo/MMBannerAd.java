// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: a loaded banner, shown as a
// plain view with the word "Ad" in its container.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandInAd;

public class MMBannerAd extends StandInAd.ContainerAd {

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);

        void onAdShow();
    }

    MMBannerAd(ViewGroup container) {
        super(container);
    }

    public void show(final AdBannerActionListener listener) {
        place(new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        });
        listener.onAdShow();
    }
}
