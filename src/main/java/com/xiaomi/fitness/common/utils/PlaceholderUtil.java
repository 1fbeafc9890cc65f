/*
 * Declares an empty final class with no members or behavior.
 */
package com.xiaomi.fitness.common.utils;

public final class PlaceholderUtil {
}
