package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.xiaomi.aimiwear_ui.common.ButtonConfig
import com.xiaomi.aimiwear_ui.theme.colorWhite
import com.xiaomi.aimiwear_ui.theme.color222425
import com.xiaomi.aimiwear_ui.theme.color222425_30
import com.xiaomi.aimiwear_ui.theme.sp_14
import com.xiaomi.aimiwear_ui.theme.sp_15
import com.xiaomi.aimiwear_ui.theme.sp_16
import com.xiaomi.aimiwear_ui.theme.sp_17
import com.xiaomi.aimiwear_ui.theme.sp_21
import com.xiaomi.aimiwear_ui.theme.sp_24
import com.xiaomi.aimiwear_ui.theme.dp_5
import com.xiaomi.aimiwear_ui.theme.dp_28

/**
 * Title text component with 14sp and W400 font weight
 *
 */
@Composable
fun TitleTextSp14W400(
    text: String,
    modifier: Modifier,
) {
    // Unlike the other title styles, this one may wrap onto several lines, each sp_24 tall.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorWhite,
            fontSize = sp_14,
            fontWeight = FontWeight.W400,
            lineHeight = sp_24
        )
    )
}

/**
 * Title text component with 15sp and W400 font weight
 *
 */
@Composable
fun TitleTextSp15(
    text: String,
    modifier: Modifier,
) {
    // Long titles are cut to one line with an ellipsis rather than wrapping.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorWhite,
            fontSize = sp_15,
            fontWeight = FontWeight.W400,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Title text component with 16sp and W500 font weight
 *
 */
@Composable
fun TitleTextSp16(
    text: String,
    modifier: Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorWhite,
            fontSize = sp_16,
            fontWeight = FontWeight.W500,
            lineHeight = sp_21,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Title text component with 16sp and W500 font weight (no line height)
 *
 */
@Composable
fun TitleTextSp16W500(
    text: String,
    modifier: Modifier,
) {
    // Same as TitleTextSp16 but without lineHeight, so the line height comes from the font's
    // default metrics.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorWhite,
            fontSize = sp_16,
            fontWeight = FontWeight.W500,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Title text component with 17sp and W500 font weight
 */
@Composable
fun TitleTextSp17W500(
    text: String,
    modifier: Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = colorWhite,
            fontSize = sp_17,
            fontWeight = FontWeight.W500,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Two button layout with left and right buttons
 */
@Composable
fun TwoButton(
    modifier: Modifier = Modifier,
    buttonConfig: ButtonConfig.TwoButton,
) {

    // Both stops are the same color, so the button fill looks flat even though SubmitButton takes
    // a gradient list.
    val gradientColors = listOf(
        color222425,
        color222425,
    )
    // The pressed state uses the same flat color at the _30 variant, so a press shows as a change
    // in tone, not a change in shape.
    val pressedColors = listOf(
        color222425_30,
        color222425_30,
    )
    Row(
        modifier = modifier
    ) {
        // Padding goes after weight, so each button gets exactly half the row width and the insets
        // come out of that half. With dp_28 on the outside and dp_5 on the inside, the gap between
        // the buttons is 10dp.
        SubmitButton(
            text = buttonConfig.button1.text,
            modifier = Modifier
                .weight(1f)
                .padding(start = dp_28, end = dp_5),
            enabled = true,
            textColor = buttonConfig.button1.textColor,
            gradientColors = gradientColors,
            pressedColors = pressedColors,
            onClick = {
                buttonConfig.button1.onClick?.invoke()
            }
        )

        // This button mirrors the left one's padding, so the two halves stay the same width and
        // the layout is symmetric.
        SubmitButton(
            text = buttonConfig.button2.text,
            modifier = Modifier
                .weight(1f)
                .padding(start = dp_5, end = dp_28),
            enabled = true,
            textColor = buttonConfig.button2.textColor,
            gradientColors = gradientColors,
            pressedColors = pressedColors,
            onClick = {
                buttonConfig.button2.onClick?.invoke()
            }
        )
    }
}
