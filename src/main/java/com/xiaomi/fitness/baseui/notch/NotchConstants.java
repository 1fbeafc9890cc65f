/*
 * Declares an empty final class with no fields, constants or methods.
 */
package com.xiaomi.fitness.baseui.notch;

public final class NotchConstants {
}
