/*
 * Returns the given string unchanged, or the empty string when the input is null.
 */
package com.fenrifen.trackit;

public class NullSafeStrings {
    public static String orEmpty(String input) {
        return input == null ? "" : input;
    }
}
