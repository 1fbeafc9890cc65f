/*
 * Looks up a run of numbered mipmap resources by prefix and returns their ids in index order, with
 * 0 for any name not found.
 */
package com.xiaomi.aimiwear_ui.utils

import android.content.Context

import com.xiaomi.aimiwear.sdk.base.log.aiLogE

object ResourceHelper {

    fun loadImageResourceIds(context: Context, prefix: String, count: Int): IntArray {
        val resourceIds = IntArray(count)
        val packageName = context.packageName
        for (i in 0 until count) {
            // The index is zero-padded to three digits: prefix "f" and i = 7 give "f007".
            val resourceName = String.format("$prefix%03d", i)
            val resourceId = context.resources.getIdentifier(resourceName, "mipmap", packageName)
            if (resourceId != 0) {
                resourceIds[i] = resourceId
            } else {
                aiLogE("Resource not found for name: $resourceName")
            }
        }
        return resourceIds
    }
}
