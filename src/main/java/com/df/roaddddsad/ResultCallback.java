/*
 * Callback that delivers one reward outcome as an integer.
 */
package com.df.roaddddsad;

/**
 * 1 when the reward was earned, 0 when the ad was closed or failed.
 */
public interface ResultCallback {
    void onResult(int result);
}
