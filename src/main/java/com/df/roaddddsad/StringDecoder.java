/*
 * Keeps the call sites of string constants unchanged; decode is an identity function.
 */
package com.df.roaddddsad;

/**
 * The code keeps some of its strings hidden, and they stay hidden: decode returns its argument as
 * given, with no decoding and no plain text in its place.
 */
public class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
