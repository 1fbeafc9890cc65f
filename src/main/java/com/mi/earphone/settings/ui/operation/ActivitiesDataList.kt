/*
 * Wrapper holding a nullable list of popup entries, kept by @Keep.
 */
package com.mi.earphone.settings.ui.operation

import androidx.annotation.Keep

@Keep
data class ActivitiesDataList(
    val popup_list: List<ActivitiesData>?
)
