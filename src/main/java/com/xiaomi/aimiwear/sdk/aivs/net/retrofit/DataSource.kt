/*
 * Turns a suspending call into a cold flow that emits loading first, then one success or one
 * error.
 */
package com.xiaomi.aimiwear.sdk.aivs.net.retrofit

import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object DataSource {

    fun <T> getDataResultString(call: suspend () -> T): Flow<DataResult<T>> = flow {
        try {
            emit(DataResult.loading())
            val response = call()
            // The code is fixed at 200 whatever the call returned.
            emit(DataResult.success(response, 200))
        } catch (e: Throwable) {
            e.printStackTrace()
            aiLogE("----http---" + Unit)
            // The error carries the exception's message and cause, with data and code left null.
            emit(DataResult.error(e.message, e = e))
        }
    }
}
