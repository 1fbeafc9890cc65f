/*
 * Registers an app component under the onetrack namespace. Its only start-up task looks up
 * IOnetrack and runs its init, and the task may run in multiple processes.
 */
package com.mi.earphone.statistics

import android.app.Application
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.fitness.component.AppComponent
import com.xiaomi.fitness.component.ComponentTask

@AppComponent(
    namespace = "onetrack"
)
internal class StatisticsComponent {
    @ComponentTask(
        multiProcess = true,
        notEarlierThan = 4,
        notLaterThan = 4
    )
    fun initOnetrack(app: Application) {
        IOnetrack.getInstance().init()
    }
}
