// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: a loaded full-screen ad,
// shown as a plain dialog.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.StandInAd;

public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);
    }

    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd() {
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final MMFullScreenInterstitialAd ad = this;
        StandInAd.showDialog(activity, new StandInAd.FullScreenEvents() {
            @Override
            public void shown() {
                listener.onAdShown(ad);
            }

            @Override
            public void clicked() {
                listener.onAdClicked(ad);
            }

            @Override
            public void videoComplete() {
                listener.onAdVideoComplete(ad);
            }

            @Override
            public void skipped() {
                listener.onAdVideoSkipped(ad);
            }

            @Override
            public void closed() {
                listener.onAdClosed(ad);
            }
        });
    }
}
