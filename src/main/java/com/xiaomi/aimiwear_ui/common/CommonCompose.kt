/*
 * Shows a modal dialog that lists five fixed environment options and reports the integer value of
 * the one the user taps through onEnvSelected. Tapping outside the dialog and pressing its only
 * button both call onDismiss. The highlighted row comes from the currentEnv parameter. The header
 * line is read separately from ConfigCache.envDomainStr() on each recomposition.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache

/**
 * Tapping an option does not close the dialog. The caller chooses whether to dismiss, and it must
 * pass the new value back as currentEnv for the highlight to move.
 */
@Composable
fun EnvSelectionDialog(
    currentEnv: Int,
    onDismiss: () -> Unit,
    onEnvSelected: (Int) -> Unit
) {
    // The values are not contiguous, since 11 follows 3. A currentEnv that matches none of them,
    // such as 4, leaves every row unhighlighted. The list is rebuilt on every recomposition.
    val envOptions = listOf(
        EnvOption(0, "生产环境", "ENV_PRODUCTION"),
        EnvOption(1, "预览环境", "ENV_PREVIEW"),
        EnvOption(2, "测试环境", "ENV_STAGING"),
        EnvOption(3, "预览测试环境", "ENV_PREVIEW4TEST"),
        EnvOption(11, "预览发布环境", "ENV_PREVIEW_TO_RELEASE")
    )

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("关闭")
            }
        },
        title = {
            Text(text = "选择环境配置")
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // This header uses ConfigCache rather than currentEnv, so it shows whatever the
                // cache holds when the dialog recomposes.
                Text(
                    text = "当前环境: ${ConfigCache.envDomainStr()}",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 14.sp
                )

                envOptions.forEach { option ->
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Only the integer value reaches the caller; the name and
                                // description are for display only.
                                onEnvSelected(option.value)
                            },
                        shape = MaterialTheme.shapes.medium,
                        color = if (currentEnv == option.value) {
                            MaterialTheme.colors.primary
                        } else {
                            MaterialTheme.colors.surface
                        }
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp)
                        ) {
                            Text(
                                text = option.name,
                                color = if (currentEnv == option.value) {
                                    MaterialTheme.colors.onPrimary
                                } else {
                                    MaterialTheme.colors.onSurface
                                },
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Text(
                                text = option.description,
                                color = if (currentEnv == option.value) {
                                    // The lower alpha dims the description relative to the option
                                    // name in both the selected and unselected states.
                                    MaterialTheme.colors.onPrimary.copy(alpha = 0.7f)
                                } else {
                                    MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
                                },
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }
        }
    )
}
