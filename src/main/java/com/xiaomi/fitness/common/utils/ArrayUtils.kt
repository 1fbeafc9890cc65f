package com.xiaomi.fitness.common.utils

object ArrayUtils {
    /** True for a null or empty array. */
    fun isEmpty(array: Array<*>?): Boolean = array == null || array.isEmpty()
}

/** Reads the first two bytes of [bytes] as a signed 16-bit value in the given byte order. */
fun bytesToShort(bytes: ByteArray, order: java.nio.ByteOrder): Int =
    java.nio.ByteBuffer.wrap(bytes, 0, 2).order(order).short.toInt()

/** True for a null or empty array. */
@OptIn(kotlin.contracts.ExperimentalContracts::class)
fun ByteArray?.isNullOrEmpty(): Boolean {
    kotlin.contracts.contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || isEmpty()
}

/** True for a null or empty array. */
@OptIn(kotlin.contracts.ExperimentalContracts::class)
fun IntArray?.isNullOrEmpty(): Boolean {
    kotlin.contracts.contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || isEmpty()
}
