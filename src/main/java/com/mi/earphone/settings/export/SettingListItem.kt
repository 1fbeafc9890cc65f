/*
 * Describes one row of a settings list: an icon, observable title, subtitle, remind flag and
 * remind text, plus an optional click handler. The primary constructor takes the observable
 * holders directly. The resource-id constructor turns ids into strings and forwards them to the
 * string constructor, which wraps each value for the primary one. A click goes to the handler, and
 * its Boolean result is returned.
 */
package com.mi.earphone.settings.export

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.toLiveData

open class SettingListItem(
    val type: Int,
    @DrawableRes val icon: Int?,
    val title: MutableLiveData<String>? = MutableLiveData(),
    val subTitle: MutableLiveData<String>? = MutableLiveData(),
    val remind: ObservableBoolean = ObservableBoolean(false),
    var remindText: MutableLiveData<String>? = MutableLiveData(),
    private val clickListener: ((Context) -> Boolean)? = null
) {

    var isEnabled = false


    /**
     * Null resource ids become empty strings, so this call resolves to the String constructor
     * below.
     */
    constructor(
        type: Int,
        @DrawableRes icon: Int? = null,
        titleRes: Int? = null,
        subTitleRes: Int? = null,
        remind: Boolean = false,
        remindText: String? = null,
        clickListener: ((Context) -> Boolean)? = null
    ) : this(
        type,
        icon,
        getStringOrDefault(titleRes),
        getStringOrDefault(subTitleRes),
        remind,
        remindText,
        clickListener
    )

    /**
     * A null remindText gives a null holder, unlike the primary constructor's default of an empty
     * MutableLiveData.
     */
    constructor(
        type: Int,
        @DrawableRes icon: Int?,
        title: String,
        subTitle: String,
        remind: Boolean = false,
        remindText: String? = null,
        clickListener: ((Context) -> Boolean)? = null
    ) : this(
        type,
        icon,
        title.toLiveData(),
        subTitle.toLiveData(),
        ObservableBoolean(remind),
        if (remindText != null) remindText.toLiveData() else null,
        clickListener
    )

    companion object {

        const val ITEM_UNKNOWN = 0
        const val ITEM_DEVICE_INFO = 1
        const val ITEM_NOISE_REDUCTION = 2
        const val ITEM_GESTURE_OPERATION = 3
        const val ITEM_DEVICE_SOUND_SETTING = 4
        const val ITEM_DEVICE_MORE_SETTING = 5
        const val ITEM_DEVICE_FIND_DEVICE = 6
        const val ITEM_DEVICE_FIRMWARE_UPDATE = 7
        const val ITEM_DEVICE_EQUIPMENT_MANUAL = 8
        const val ITEM_DEVICE_QUESTIONS_ANSWERS = 9
        const val ITEM_ABOUT_DEVICE = 10
        const val ITEM_DEVICE_FIT_DETECTION = 11
        const val ITEM_VIRTUAL_SURROUND = 12
        const val ITEM_SOUND_EFFECT = 13
        const val ITEM_MULTY_CONNECTION = 14
        const val ITEM_LOCAL_OTA = 15

        // A null strRes returns default without calling getString.
        private fun getStringOrDefault(strRes: Int?, default: String = ""): String =
            strRes?.let { getString(it) } ?: default
    }

    /**
     * Returns false when no handler was given; subclasses may override it.
     */
    open fun onItemClicked(context: Context): Boolean {
        return clickListener?.invoke(context) ?: false
    }
}
