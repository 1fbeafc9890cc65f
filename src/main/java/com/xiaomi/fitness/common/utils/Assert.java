/*
 * Provides precondition checks that throw unchecked exceptions. The boolean checks throw a
 * message-less AssertException, and checkNotEmpty throws IllegalStateException for null or empty
 * strings and returns any other string unchanged.
 */
package com.xiaomi.fitness.common.utils;

import android.text.TextUtils;

public final class Assert {

    public static void assertTrue(boolean b) {
        if (!b) {
            throw new AssertException();
        }
    }

    public static void assertNotTrue(boolean b) {
        if (b) {
            throw new AssertException();
        }
    }

    public static String checkNotEmpty(String constructHost) {
        if (TextUtils.isEmpty(constructHost)) {
            throw new IllegalStateException("string is empty");
        }
        return constructHost;
    }

    public static final class AssertException extends RuntimeException {
    }
}
