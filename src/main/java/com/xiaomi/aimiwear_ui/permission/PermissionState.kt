/*
 * Models a permission outcome as a sealed Parcelable type, so it can travel in a Bundle; @Keep
 * stops shrinking from renaming or removing it.
 */
package com.xiaomi.aimiwear_ui.permission

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
sealed class PermissionState : Parcelable {
    object AllGrant : PermissionState()

    /**
     * Refuse keeps two separate nullable lists, refusedPermissions and neverPermissions.
     */
    data class Refuse(
        var msg: String = "",
        var refusedPermissions: MutableList<String>? = null,
        var neverPermissions: MutableList<String>? = null,
    ) : PermissionState()

    data class Never(
        var msg: String = "",
        var permissions: MutableList<String>? = null
    ) : PermissionState()
}
