/*
 * Callback through which the ad code reports every ad event as one integer code.
 */
package com.df.roaddddsad;

/**
 * Ad events: 1 shown, 2 closed or skipped, 3 error, 4 clicked, 5 video complete, 6 rewarded,
 * 10 loaded.
 */
public interface AdCallback {
    void onAdEvent(int event);
}
