/*
 * Provides ready-made composable slots that draw white-tinted close and save icons from drawables,
 * each with a content description that accessibility services read.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.xiaomi.aimiwear_ui.R

val cancelIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.icon_cancel),
        contentDescription = "关闭",
        tint = Color.White
    )
}

val saveIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.icon_save),
        contentDescription = "保存",
        tint = Color.White
    )
}
