/*
 * Holds the default ad unit id that BannerAdManager shows banners for.
 */
package com.df.roaddddsad;

public class AdSlotConfig {
    /** The default ad unit id, a hidden string. */
    public static final String DEFAULT_SLOT = StringDecoder.decode("");
}
