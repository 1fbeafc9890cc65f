/*
 * Keep-annotated record of a skin's id, name and description, each of which may be null.
 */
package com.mi.earphone.settings.ui.skin

import androidx.annotation.Keep

@Keep
data class PersonalSkinData(
    val id:Int?,
    val name:String?,//皮肤名字逗号分开，中英
    val detail:String? //皮肤描述
)
