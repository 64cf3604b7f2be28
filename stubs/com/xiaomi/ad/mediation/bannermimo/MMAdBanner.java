// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: a banner loader. A load
// answers on the main thread with one banner, or with an error when no container is set.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }

    public MMAdBanner(Context context, String unitId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final BannerAdListener listener) {
        final ViewGroup container = config.getBannerContainer();
        StandInAd.answer(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    listener.onBannerAdLoadError(new MMAdError("no banner container"));
                } else {
                    listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(container)));
                }
            }
        });
    }
}
