package com.xiaomi.fitness.common.utils;

/**
 * 空工具类
 */
final public class EmptyUtils {
}
