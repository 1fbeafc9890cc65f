/*
 * Runs a single config update of the agent fragment's title, icon URL and loaded flag, with none
 * of the retries that updateConfigPolling adds.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateConfigOnce(
    fragment: AgentFragment,
    titleStr: MutableState<String>,
    iconUrl: MutableState<String>,
    hasLoadedRecords: MutableState<Boolean>
) {
    updateConfig(fragment, titleStr, iconUrl, hasLoadedRecords)
}
