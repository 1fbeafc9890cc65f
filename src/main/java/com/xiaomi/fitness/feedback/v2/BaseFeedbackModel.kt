/*
 * Extends BaseModel with a lifecycle owner that is held only weakly, so the model never keeps that
 * owner alive.
 */
package com.xiaomi.fitness.feedback.v2

import androidx.lifecycle.LifecycleOwner
import com.xiaomi.fitness.baseui.BaseModel
import java.lang.ref.WeakReference

open class BaseFeedbackModel() : BaseModel() {
    var lifecycleOwner: WeakReference<LifecycleOwner>? = null
}
