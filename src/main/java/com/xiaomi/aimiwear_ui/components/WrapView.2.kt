package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.color3FD4FF
import com.xiaomi.aimiwear_ui.theme.colorWhite
import com.xiaomi.aimiwear_ui.theme.colorWhite40
import com.xiaomi.aimiwear_ui.theme.dp_14
import com.xiaomi.aimiwear_ui.theme.dp_56
import com.xiaomi.aimiwear_ui.theme.sp_16

/**
 * 带文字的复选框
 */
@Composable
fun CheckboxWithText(
    boxState: MutableState<Boolean>,
    text: String,
    modifier: Modifier,
    onCheckedChange: ((Boolean) -> Unit)
) {
    // The fixed 40dp height may clip wrapped text. Each child overrides the Top alignment with
    // CenterVertically.
    Row(
        modifier = modifier.fillMaxWidth().height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Checkbox(
            checked = boxState.value,
            onCheckedChange = {
                boxState.value = it
                onCheckedChange.invoke(it)
            },
            modifier = Modifier.align(Alignment.CenterVertically),
            colors = CheckboxDefaults.colors(color3FD4FF, uncheckedColor = colorWhite40)
        )
        Text(
            text = text,
            modifier = Modifier.padding(5.dp).align(Alignment.CenterVertically),
            style = TextStyle(color = colorWhite, fontSize = 13.sp)
        )
    }
}

/**
 * 常用按钮点击item
 */
@Composable
fun CommonItem(title: String, modifier: Modifier, onClick: () -> Unit) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()
        .height(dp_56)
        .clickable { onClick.invoke() }) {
        val (titleRef, arrowRef) = createRefs()
        Text(
            modifier = Modifier.constrainAs(titleRef) {
                // The title centers on the arrow rather than the parent. Because the arrow centers
                // on the parent, both end up on the row's midline.
                centerVerticallyTo(arrowRef)
                start.linkTo(parent.start)
            },
            text = title,
            style = TextStyle(color = colorWhite, fontSize = sp_16)
        )

        Image(
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = title,
            modifier = Modifier.constrainAs(arrowRef) {
                // The arrow is the vertical anchor for the title, so removing this centering also
                // shifts the title.
                centerVerticallyTo(parent)
                end.linkTo(parent.end)
            }.size(
                dp_14
            )
        )
    }
}
