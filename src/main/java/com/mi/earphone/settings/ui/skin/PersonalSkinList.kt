/*
 * Holds the skins_list entries, which may be null.
 */
package com.mi.earphone.settings.ui.skin

import androidx.annotation.Keep

@Keep
data class PersonalSkinList(val skins_list:List<PersonalSkinData>?)
