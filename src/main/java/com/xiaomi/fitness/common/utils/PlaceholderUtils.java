/*
 * Declares an empty final utility class with no members.
 */
package com.xiaomi.fitness.common.utils;

final public class PlaceholderUtils {

}
