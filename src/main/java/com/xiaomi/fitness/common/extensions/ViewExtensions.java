package com.xiaomi.fitness.common.extensions;

/**
 * Empty holder for view helper methods.
 */
public final class ViewExtensions {

}
