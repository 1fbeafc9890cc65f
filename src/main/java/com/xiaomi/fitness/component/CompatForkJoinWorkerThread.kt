/*
 * A fork-join worker thread that sets its own Android thread priority as it starts.
 */
package com.xiaomi.fitness.component

import android.os.Build
import androidx.annotation.RequiresApi
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.ForkJoinWorkerThread

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class CompatForkJoinWorkerThread(
    pool: ForkJoinPool?, private val mPriority: Int
) : ForkJoinWorkerThread(pool) {
    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, on the worker thread itself, so the priority applies to
        // that thread.
        android.os.Process.setThreadPriority(mPriority)
    }
}
