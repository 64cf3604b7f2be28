/*
 * A singleton front for banner work. load reports the configured ad mode and loads nothing; show
 * hands the default slot to XiaomiAdManager.showBanner. The four-argument show fixes the edge at
 * the bottom.
 */
package com.df.roaddddsad;

import android.app.Activity;
import android.view.Gravity;

import com.xiaomi.R;

public class BannerAdManager {
    private static volatile BannerAdManager instance;

    public static BannerAdManager getInstance() {
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager();
                }
            }
        }
        return instance;
    }

    /** Reports the ad mode set in the app's settings (R.integer.ad_mode). */
    public void load(Activity activity, StatusCallback callback) {
        // The mode is read synchronously, so the callback runs before load returns.
        callback.onStatus(activity.getResources().getInteger(R.integer.ad_mode));
    }

    /** Shows the Xiaomi banner at the given edge. */
    public void show(Activity activity, long clickCount, int gravity, int width, int height) {
        // The empty callback drops every event, so callers of show never learn whether the banner
        // appeared.
        XiaomiAdManager.getInstance().showBanner(activity, AdSlotConfig.DEFAULT_SLOT, gravity, new AdCallback() {
            @Override
            public void onAdEvent(int event) {
            }
        });
    }

    public void show(Activity activity, long clickCount, int width, int height) {
        show(activity, clickCount, Gravity.BOTTOM, width, height);
    }
}
