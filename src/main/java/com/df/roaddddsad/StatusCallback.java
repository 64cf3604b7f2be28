/*
 * Callback for a single integer status, such as BannerAdManager's ad mode.
 */
package com.df.roaddddsad;

public interface StatusCallback {
    void onStatus(int status);
}
