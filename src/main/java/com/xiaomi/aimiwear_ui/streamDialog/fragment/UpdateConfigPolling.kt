package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Retries the config update up to 10 times, 100 ms apart, until records are loaded
suspend fun CoroutineScope.updateConfigPolling(
    fragment: AgentFragment,
    titleStr: MutableState<String>,
    iconUrl: MutableState<String>,
    hasLoadedRecords: MutableState<Boolean>
) {
    repeat(10) {
        // Checked before each wait, so a state already loaded returns at once without any update;
        // at most ten updates, about one second in all.
        if (hasLoadedRecords.value) {
            return
        }
        delay(100L)
        updateConfig(fragment, titleStr, iconUrl, hasLoadedRecords)
    }
}
