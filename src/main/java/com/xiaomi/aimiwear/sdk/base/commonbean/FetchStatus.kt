/*
 * Tracks a fetch as in progress, succeeded, or failed with a cause.
 */
package com.xiaomi.aimiwear.sdk.base.commonbean

sealed class FetchStatus {
    object Fetching : FetchStatus()
    object FetchSuccess : FetchStatus()
    /**
     * Falls back to EmptyData when no cause is given.
     */
    data class FetchFailed(val state: FailedState = FailedState.EmptyData) : FetchStatus()
}
