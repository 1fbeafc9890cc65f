/*
 * Callback for an item click, carrying the view and an untyped value, both nullable.
 */
package com.xiaomi.fitness.feedback.bugreport

import android.view.View

interface OnItemClickCallBack {
    fun onItemClick(view: View?, any: Any?)
}
