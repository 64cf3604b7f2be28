package com.df.roaddddsad;

/**
 * The same events as {@link AdCallback}, under the name the loaders use, so a listener can be
 * handed on where a callback is asked.
 */
public interface AdLoadListener extends AdCallback {
}
