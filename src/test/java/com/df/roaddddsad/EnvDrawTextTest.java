/*
 * Tests EnvDrawText's typeface cache, which counts references per integer key.
 */
package com.df.roaddddsad;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vi.com.gdi.bgl.android.java.EnvDrawText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class EnvDrawTextTest {

    @Test
    public void typefacesAreCountedAndDroppedWithTheirLastRelease() {
        // Starts with no cache; after these acquires and the release of key 7, the cache is
        // expected to still be null.
        EnvDrawText.textCache = null;
        EnvDrawText.acquire(0, Typeface.DEFAULT);
        EnvDrawText.acquire(7, null);
        EnvDrawText.release(7);
        assertNull(EnvDrawText.textCache);

        // The second acquire keeps the first typeface and raises the count to 2; two releases take
        // it to 1 and then remove the entry.
        EnvDrawText.acquire(7, Typeface.DEFAULT);
        EnvDrawText.acquire(7, Typeface.MONOSPACE);
        assertSame(Typeface.DEFAULT, EnvDrawText.textCache.get(7).typeface);
        EnvDrawText.release(7);
        assertEquals(1, EnvDrawText.textCache.get(7).refCount);
        EnvDrawText.release(7);
        assertNull(EnvDrawText.textCache.get(7));
    }
}
