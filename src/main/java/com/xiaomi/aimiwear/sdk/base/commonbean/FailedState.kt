/*
 * Lists the reasons a fetch can fail; only FailedData carries a message, which may be null.
 */
package com.xiaomi.aimiwear.sdk.base.commonbean

sealed class FailedState {
    object NoNet : FailedState()
    object ServiceBasy : FailedState()
    object EmptyData : FailedState()
    data class FailedData(val msg: String?) : FailedState()
}
