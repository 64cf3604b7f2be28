// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: a loaded reward video, shown
// as a plain dialog. The video ends after 5 s and grants the reward; closing earlier skips it.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);
    }

    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd() {
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final MMRewardVideoAd ad = this;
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
                listener.onAdReward(ad, new MMAdReward());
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
