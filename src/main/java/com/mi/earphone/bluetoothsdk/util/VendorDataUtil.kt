/*
 * Parses a byte sequence of length-type-payload records into VendorData objects, finds a record's
 * payload by type, and writes a record back into the same byte layout. parseVendorData and toParam
 * are inverses for well-formed records, and getVendorDate works on the list parseVendorData
 * returns. The file also holds a generic emptiness check used across many container types.
 */
package com.mi.earphone.bluetoothsdk.util

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.SparseLongArray

import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap

import com.mi.earphone.bluetoothsdk.setting.bean.VendorData

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays

fun formatType(type: Byte, vid: Int, pid: Int): Byte {
    return type
}

/**
 * Scans the list in order and returns the payload of the first record whose type matches; an empty
 * list or no match gives null.
 */
fun getVendorDate(type: Byte, vendorDatas: List<VendorData>): ByteArray? {
    for (data in vendorDatas) {
        if (data.type == type) {
            return data.datas
        }
    }
    return null
}

/**
 * 空判断逻辑：
 * 1. 判断是否为 null
 * 2. 如果是数组，判断长度是否为 0
 * 3. 如果是字符序列，判断长度是否为 0
 * 4. 如果是集合或映射，判断是否为空
 * 5. 如果是 SparseArray 等稀疏数组，判断大小是否为 0
 */
fun isDataEmpty(data: Any?): Boolean {
    return when {
        // 判断是否为 null
        data == null -> true
        // 判断数组是否为空（包括基本类型数组）
        data.javaClass.isArray -> java.lang.reflect.Array.getLength(data) == 0
        data is CharSequence -> data.isEmpty()
        data is Collection<*> -> data.isEmpty()
        // 判断 Map 是否为空
        data is Map<*, *> -> data.isEmpty()
        data is SimpleArrayMap<*, *> -> data.isEmpty()
        data is SparseArray<*> -> data.size() == 0
        data is SparseBooleanArray -> data.size() == 0
        data is SparseIntArray -> data.size() == 0
        data is SparseLongArray -> data.size() == 0
        data is LongSparseArray<*> -> data.size() == 0
        // Both the androidx and the platform LongSparseArray classes are matched, since they are
        // unrelated types.
        data is android.util.LongSparseArray<*> -> data.size() == 0
        // 默认为非空
        else -> false
    }
}

/**
 * Each record is one length byte, one type byte, then length minus one payload bytes, read back to
 * back until the input runs out or a bad length appears.
 */
fun parseVendorData(scanData: ByteArray?): List<VendorData>? {
    val scanDataString = Arrays.toString(scanData)
    logd("parseVendorData : scanData =$scanDataString")
    val vendorDatas: MutableList<VendorData> = ArrayList<VendorData>()
    // Null or empty input yields an empty list, and every return in this function gives the list,
    // never null.
    if (scanData == null || scanData.size == 0) {
        return vendorDatas
    }
    val byteBuffer: ByteBuffer = ByteBuffer.wrap(scanData).order(ByteOrder.LITTLE_ENDIAN)
    // A record is attempted only while at least three bytes remain, so a length byte must be
    // followed by at least two more.
    while (byteBuffer.remaining() > 2) {
        val temp: Int = byteBuffer.get().toInt()
        if (temp == 0) { // 异常容错
            break
        }
        // The length byte is read as signed, so values 0x80 and above come out negative and stop
        // parsing; a length that runs past the end also stops it, keeping the records already
        // read.
        if (temp < 0 || temp > byteBuffer.remaining()) { // 长度超出了读取范围
            break
        }
        val vendorData: VendorData = VendorData()

        val type: Byte = byteBuffer.get()
        //外面的长度
        vendorData.length = (temp.toByte())
        //不包括类型字节的长度
        val dataLength = (temp - 1).toByte()
        //具体的实体数据
        val vendorDataBytes = ByteArray(dataLength.toInt())
        byteBuffer.get(vendorDataBytes, 0, dataLength.toInt())

        vendorData.type = type
        vendorData.datas = vendorDataBytes
        vendorDatas.add(vendorData)
    }
    return vendorDatas
}

/**
 * Writes length, type and payload back in that order, so the record parsed from [3, 0xFF, 0x01,
 * 0x02] becomes those same four bytes. A null receiver gives an empty array, and a record with
 * null datas throws at the !!.
 */
fun VendorData?.toParam(): ByteArray {
    if (this == null) {
        return ByteArray(0)
    }
    val datas: ByteArray = this.datas!!
    val bytes = ByteArray(datas.size + 2)
    bytes[0] = this.length
    bytes[1] = this.type
    System.arraycopy(datas, 0, bytes, 2, datas.size)
    return bytes
}
