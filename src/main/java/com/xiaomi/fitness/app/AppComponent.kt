/*
 * Sets AppUtil's play-channel flag to true as a component startup task.
 */
package com.xiaomi.fitness.app

import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.component.ComponentTask

@com.xiaomi.fitness.component.AppComponent(namespace = "App")
class AppComponent {
    /**
     * Marked to run on the main thread, with multiProcess enabled.
     */
    @ComponentTask(multiProcess = true, notLaterThan = 1, onMainThread = true)
    fun initFlavor() {
        AppUtil.setPlayChannel(true)
    }

}
