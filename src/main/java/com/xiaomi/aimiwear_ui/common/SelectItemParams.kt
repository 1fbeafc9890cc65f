/*
 * Serializable settings for a selectable list (title, button, items, an item height defaulting to
 * dp_56 and an optional description), plus integer notification type codes.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.annotation.Keep
import androidx.compose.ui.unit.Dp
import com.xiaomi.aimiwear_ui.theme.dp_56
import java.io.Serializable

@Keep
data class SelectItemParams(
    val title: String = "",
    val button: ButtonParams = ButtonParams(""),
    val items: List<SelectItem> = listOf(),
    val itemHeight: Dp = dp_56,
    val description: String? = null
) : Serializable

//通知类型
const val NOTIFY_TYPE_CLOSE = 0//关闭
const val NOTIFY_TYPE_ALL = 10//全部推送
const val NOTIFY_TYPE_PHONE = 20//来电推送
