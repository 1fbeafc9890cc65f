/*
 * Declares an empty final class with no members of its own.
 */
package com.xiaomi.fitness.cache.sp;

public final class SpValues {
}
