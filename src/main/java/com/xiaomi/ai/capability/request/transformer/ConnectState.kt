/*
 * Integer codes for connection states; SOURCE retention discards the annotation after compilation,
 * leaving only the constants.
 */
package com.xiaomi.ai.capability.request.transformer

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ConnectState {
    companion object {
        const val CONNECTING = 0
        const val CONNECTED = 1
        const val CONNECTION_FAILED = 2
    }
}
