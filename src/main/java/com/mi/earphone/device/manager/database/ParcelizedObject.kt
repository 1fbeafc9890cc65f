/*
 * Converts a Parcelable to marshalled bytes and back through one pooled Parcel; call recycle when
 * done and do not use the object after.
 */
package com.mi.earphone.device.manager.database

import android.os.Parcel
import android.os.Parcelable

class ParcelizedObject {

    private val parcel: Parcel

    constructor(parcelable: Parcelable) {
        parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
    }

    constructor(data: ByteArray) {
        parcel = Parcel.obtain()
        parcel.unmarshall(data, 0, data.size)
        parcel.setDataPosition(0)
    }

    /**
     * Rewinds on each call so reads start at the first field.
     */
    fun getParcel() = parcel.apply {
        setDataPosition(0)
    }

    fun recycle() {
        parcel.recycle()
    }

    internal fun toBytes(): ByteArray {
        return parcel.marshall()
    }
}
