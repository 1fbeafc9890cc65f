/*
 * Adds a fixed-height empty gap as one item of a lazy list.
 */
package com.xiaomi.aimiwear_ui.streamDialog.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.xiaomi.aimiwear_ui.theme.dp_40

@Composable
internal fun LazyItemScope.AgentListSpacerItem() {
    // Only the height is set, so the box spaces items vertically and draws nothing.
    Box(modifier = Modifier.height(dp_40))
}
