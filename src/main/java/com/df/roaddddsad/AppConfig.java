/*
 * Keeps the channel name as a single constant for the analytics set-up code.
 */
package com.df.roaddddsad;

public class AppConfig {
    /** The store channel given to Umeng. */
    public static final String CHANNEL = "xiaomi";
}
