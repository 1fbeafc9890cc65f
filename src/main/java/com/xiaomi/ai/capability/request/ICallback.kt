/*
 * Generic single-method callback that delivers one response of type T.
 */
package com.xiaomi.ai.capability.request

interface ICallback<T> {
    fun onResponse(res: T)
}
