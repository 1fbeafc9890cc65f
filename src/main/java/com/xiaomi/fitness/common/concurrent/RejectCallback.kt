package com.xiaomi.fitness.common.concurrent

import java.util.concurrent.ThreadPoolExecutor

/**
 * A task that wants to know when its pool rejects it; the pool's policy still applies afterwards.
 */
interface RejectCallback {
    fun onReject(executor: ThreadPoolExecutor)
}
