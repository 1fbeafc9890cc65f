package com.xiaomi.fitness.common.utils

/** Bitwise and of a byte's signed value with an int mask, e.g. (-1).toByte() and 0xFF == 255. */
infix fun Byte.and(other: Int): Int = this.toInt() and other
