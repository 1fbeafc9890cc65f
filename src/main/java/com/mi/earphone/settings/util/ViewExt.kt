/*
 * Extension that grows a view's tappable area by expendSize pixels on each side, through a
 * TouchDelegate set on its parent.
 */
package com.mi.earphone.settings.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

fun View.expendTouchArea(expendSize: Int = 50) {
    val parent = parent as View
    // Posted so that the hit rect is read after layout has run.
    this.post {
        val hitRect = Rect()
        getHitRect(hitRect)
        hitRect.left -= expendSize
        hitRect.top -= expendSize
        hitRect.right += expendSize
        hitRect.bottom += expendSize
        val touchDelegate = TouchDelegate(hitRect, this)
        parent.touchDelegate = touchDelegate
    }
}
