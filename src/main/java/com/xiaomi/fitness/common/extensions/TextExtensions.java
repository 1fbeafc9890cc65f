package com.xiaomi.fitness.common.extensions;

/**
 * Empty holder for text helper methods.
 */
public final class TextExtensions {

}
