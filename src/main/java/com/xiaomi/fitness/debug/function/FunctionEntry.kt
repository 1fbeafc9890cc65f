/*
 * Base for a debug row: an editable title plus an action run against the hosting activity.
 */
package com.xiaomi.fitness.debug.function

import com.xiaomi.fitness.baseui.view.BaseActivity

abstract class FunctionEntry(var title: String) {
    abstract fun opt(activity: BaseActivity)
}
