/*
 * Parcelable list item that pairs a skin's properties with whether that skin is currently
 * selected.
 */
package com.mi.earphone.settings.ui.skin

import android.os.Parcelable
import androidx.annotation.Keep
import com.mi.earphone.settings.model.SkinProperty
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PersonalSKinItemData(
    var isSelected:Boolean,//是否选中
    val skinInfo:SkinProperty //皮肤信息
):Parcelable
