/*
 * A plain mutable pair; the cache test expects an entry to be removed once its refCount reaches
 * zero.
 */
package com.df.roaddddsad;

import android.graphics.Typeface;

/**
 * One typeface of EnvDrawText's cache and the number of acquires not yet released.
 */
public class FontCacheEntry {
    public Typeface typeface;
    public int refCount;
}
