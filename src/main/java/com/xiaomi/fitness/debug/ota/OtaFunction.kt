/*
 * Debug menu entry that opens the manual OTA dialog on the activity's support fragment manager.
 */
package com.xiaomi.fitness.debug.ota

import com.xiaomi.fitness.baseui.view.BaseActivity
import com.xiaomi.fitness.debug.function.FunctionEntry

class OtaFunction : FunctionEntry("OTA本地更新") {
    override fun opt(activity: BaseActivity) {
        OtaManualDialog.create().showIfNeed(activity.supportFragmentManager)
    }
}
