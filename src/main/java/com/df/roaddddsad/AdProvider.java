/*
 * Wraps the Xiaomi mediation SDK for banner and full-screen ads, and keeps at most one preloaded
 * full-screen ad and one live banner in singleton state. preload fills keptAd and keptUnitId
 * asynchronously. A full-screen AdLoader made by createLoader later takes that ad when the unit
 * ids match, or else loads a new one, and hands either to XiaomiAdManager to show. A banner load
 * destroys the previous banner before replacing it, and release clears both. Every outcome reaches
 * the caller's AdLoadListener as one of AdCallback's numeric codes.
 */
package com.df.roaddddsad;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.util.List;

/**
 * Banner and full-screen ads loaded for a unit id; one full-screen ad of the default slot is
 * loaded ahead and kept.
 */
public class AdProvider {
    private static final String TAG = "AdProvider";
    /**
     * Created lazily and volatile, so the double-checked locking in getInstance publishes a fully
     * built instance.
     */
    private static volatile AdProvider instance;

    public static AdProvider getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (AdProvider.class) {
                if (instance == null) {
                    instance = new AdProvider();
                }
            }
        }
        return instance;
    }

    /**
     * A deferred ad action: building a loader does nothing until loadAD is called, and each call
     * starts a new load.
     */
    public interface AdLoader {
        void loadAD();
    }

    private Application application;
    private String defaultSlot;
    /**
     * Set by preload and not yet shown; showFullScreen takes it once and sets it back to null.
     */
    private MMFullScreenInterstitialAd keptAd;
    /**
     * The unit id keptAd was loaded for; showFullScreen compares the requested unit with it.
     */
    private String keptUnitId;
    /**
     * The banner on screen; a newer banner load destroys it before replacing it, and release
     * destroys it too.
     */
    private MMBannerAd bannerAd;

    public void init(Application application, String slot, String appKey) {
        this.application = application;
        this.defaultSlot = slot;
    }

    /** Loads one full-screen ad for the slot and keeps it for the next show of that unit. */
    public void preload(Application application, String slot, String appKey) {
        MMAdFullScreenInterstitial interstitial = new MMAdFullScreenInterstitial(application, slot);
        // onCreate comes before load here, the same order loadBanner and showFullScreen use.
        interstitial.onCreate();
        interstitial.load(new MMAdConfig(), new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A later successful preload overwrites any ad still kept, so only the most recent
                // slot's ad is held.
                keptAd = ad;
                keptUnitId = slot;
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                // A failed preload leaves the previous kept ad untouched and notifies no listener;
                // showFullScreen then falls back to a fresh load.
                Log.d(TAG, "preload error: " + error);
            }
        });
    }

    /** A loader that loads a banner into the container. */
    public AdLoader createLoader(Activity activity, String unitId, ViewGroup container, AdLoadListener listener) {
        // The captured arguments are reused on every loadAD call, so one loader can load again and
        // again into the same container.
        return new AdLoader() {
            @Override
            public void loadAD() {
                loadBanner(activity, unitId, container, listener);
            }
        };
    }

    /** A loader that shows a full-screen ad: the kept one for the unit, else a fresh load. */
    public AdLoader createLoader(Activity activity, String unitId, AdLoadListener listener) {
        return new AdLoader() {
            @Override
            public void loadAD() {
                showFullScreen(activity, unitId, listener);
            }
        };
    }

    private void loadBanner(Activity activity, String unitId, ViewGroup container, AdLoadListener listener) {
        // Each call creates a new MMAdBanner; the container and activity reach it through
        // MMAdConfig.
        MMAdBanner banner = new MMAdBanner(activity, unitId);
        banner.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.setBannerContainer(container);
        adConfig.setBannerActivity(activity);
        banner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError adError) {
                Log.d(TAG, "banner load error: " + adError);
                // Load failures report code 3, the error event.
                listener.onAdEvent(3);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> adList) {
                // Only one banner is kept: the old one is destroyed before the field changes, so
                // two quick loads leave only the later banner.
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                // Only the first ad in the list is shown.
                bannerAd = adList.get(0);
                // Banner callbacks map to AdCallback codes: show 1, dismiss 2, render failure 3,
                // click 4.
                bannerAd.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onAdEvent(4);
                    }

                    @Override
                    public void onAdDismissed() {
                        listener.onAdEvent(2);
                    }

                    @Override
                    public void onAdRenderFail(int code, String message) {
                        listener.onAdEvent(3);
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdEvent(1);
                    }
                });
            }
        });
    }

    private void showFullScreen(Activity activity, String unitId, AdLoadListener listener) {
        // The kept ad is used only if it exists and was loaded for this exact unit id. For
        // example, after a preload for slot A, a request for B loads fresh and A's ad stays kept.
        if (keptAd != null && unitId.equals(keptUnitId)) {
            MMFullScreenInterstitialAd ad = keptAd;
            // Cleared before showing, so the same ad object is never handed out twice.
            keptAd = null;
            XiaomiAdManager.getInstance().showInterstitialAd(ad, activity, listener);
            return;
        }
        // A fresh load gets the application context for the loader and the activity through
        // setInsertActivity.
        MMAdFullScreenInterstitial interstitial = new MMAdFullScreenInterstitial(activity.getApplication(), unitId);
        interstitial.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.setInsertActivity(activity);
        interstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                XiaomiAdManager.getInstance().showInterstitialAd(ad, activity, listener);
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Log.d(TAG, "full-screen load error: " + error);
                // Code 3 tells the caller the show failed, and no retry is made.
                listener.onAdEvent(3);
            }
        });
    }

    /** Shows a reward video for the unit. */
    public void showAd(Activity activity, String unitId, AdLoadListener listener) {
        // Reward videos skip the kept ad and go straight to XiaomiAdManager.
        XiaomiAdManager.getInstance().showRewardVideo(activity, unitId, listener);
    }

    /** Destroys the banner and drops the kept ad. */
    public void release(Activity activity) {
        if (bannerAd != null) {
            bannerAd.destroy();
            // Set to null after destroy, so a later banner load does not destroy the same object
            // again.
            bannerAd = null;
        }
        // The kept ad is dropped, not destroyed, and the next full-screen request loads fresh.
        keptAd = null;
    }
}
