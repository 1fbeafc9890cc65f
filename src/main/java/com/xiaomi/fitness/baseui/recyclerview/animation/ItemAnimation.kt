package com.xiaomi.fitness.baseui.recyclerview.animation

import android.animation.Animator
import android.view.View

/** The animators run on an item view when it first shows. */
interface ItemAnimation {
    fun animators(view: View): Array<Animator>
}
