/*
 * Marks the app as running on the development channel, as a start-up task flagged for multiple
 * processes and the main thread.
 */
package com.xiaomi.fitness.app

import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.component.AppComponent
import com.xiaomi.fitness.component.ComponentTask

@AppComponent(namespace = "Development")
class DevelopmentComponent {

    @ComponentTask(multiProcess = true, notLaterThan = 1, onMainThread = true)
    fun initFlavor() {
        AppUtil.setDevChannel(true)
    }
}
