/*
 * Describes the fragment to show, its argument Bundle and two behaviour flags, built through
 * Builder and passed between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: class name, bundle, back flag, resize
 * flag.
 */
package com.xiaomi.fitness.baseui.common

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** Which fragment the common host activity shows, with its arguments and how it behaves. */
class FragmentParams private constructor(
    val className: String?,
    val bundle: Bundle?,
    val isBackAble: Boolean,
    val isResizeMode: Boolean
) : Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(className)
        dest.writeBundle(bundle)
        // Each flag is written as 1 or 0. createFromParcel treats only 1 as true.
        dest.writeInt(if (isBackAble) 1 else 0)
        dest.writeInt(if (isResizeMode) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Builder {
        private var className: String? = null
        private var bundle: Bundle? = null
        private var canBack = false
        private var resizeMode = false

        /**
         * Only the class name is stored, and className stays null until one of the three class
         * setters is called.
         */
        fun setTargetClazz(clazz: Class<*>): Builder = apply { className = clazz.name }
        fun setFragment(clazz: Class<*>): Builder = setTargetClazz(clazz)
        fun setBundle(bundle: Bundle?): Builder = apply { this.bundle = bundle }
        fun setArgs(bundle: Bundle?): Builder = setBundle(bundle)
        fun setFragmentClass(clazz: Class<*>): Builder = setTargetClazz(clazz)
        fun setCanBack(canBack: Boolean): Builder = apply { this.canBack = canBack }
        fun setResizeMode(resizeMode: Boolean): Builder = apply { this.resizeMode = resizeMode }
        fun build() = FragmentParams(className, bundle, canBack, resizeMode)
    }

    companion object CREATOR : Parcelable.Creator<FragmentParams> {
        /**
         * The bundle is read with this class's loader, so Parcelable values inside it can be
         * rebuilt. The two readInt calls run left to right, matching the write order.
         */
        override fun createFromParcel(source: Parcel) = FragmentParams(
            source.readString(), source.readBundle(FragmentParams::class.java.classLoader),
            source.readInt() == 1, source.readInt() == 1
        )

        /**
         * The platform uses this when unparcelling arrays; every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<FragmentParams>(size)
    }
}
