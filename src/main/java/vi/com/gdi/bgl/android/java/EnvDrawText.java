/*
 * Counts references to cached typefaces per id: each acquire should be paired with a release, and
 * the entry is dropped once releases match acquires. Both methods lock the class.
 */
package vi.com.gdi.bgl.android.java;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.SparseArray;

import com.df.roaddddsad.FontCacheEntry;

public class EnvDrawText {
    private static Bitmap compareBitmap;
    public static int[] ids;
    // Reference-counted typefaces keyed by font id
    public static SparseArray<FontCacheEntry> textCache;

    private static native boolean nativeIsBitmapSame(Bitmap bitmap, Bitmap bitmap2);

    /**
     * Ids never acquired, or a cache not yet created, are ignored, so an extra release after
     * removal does nothing.
     */
    public static synchronized void release(int index) {
        FontCacheEntry cacheItem = textCache == null ? null : textCache.get(index);
        if (cacheItem != null) {
            cacheItem.refCount--;
            if (cacheItem.refCount == 0) {
                textCache.remove(index);
            }
        }
    }

    public static synchronized void acquire(int index, Typeface fontTypeFace) {
        // Id zero and a null typeface are never cached; a later acquire with a different typeface
        // keeps the first one and only raises the count.
        if (!(index == 0 || fontTypeFace == null)) {
            if (textCache == null) {
                textCache = new SparseArray<>();
            }
            FontCacheEntry cacheItem = textCache.get(index);
            if (cacheItem == null) {
                cacheItem = new FontCacheEntry();
                cacheItem.typeface = fontTypeFace;
                cacheItem.refCount++;
                textCache.put(index, cacheItem);
            } else {
                cacheItem.refCount++;
            }
        }
    }
}
