/*
 * Building blocks for a dark settings-style Compose UI: title bars, list rows ending in arrows,
 * radio rows, gradient buttons, dividers and fixed text styles. Most row composables wrap a
 * ConstraintLayout in constrainStyle, which sets the card shape, background, width fraction and
 * disabled alpha, and can also attach the row's click handler. Inside the row, verticalAnchor
 * places a guideline measured from the end edge, and marginPair supplies the start and end insets.
 * Text sits on one side of the guideline and the arrow text and icon sit on the other. Buttons
 * pick a horizontal gradient from their enable flag, and SubmitButton passes taps through
 * rememberThrottledClick, which keeps its last-click time across recompositions.
 */
package com.xiaomi.aimiwear_ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.xiaomi.aimiwear_ui.theme.color18191A
import com.xiaomi.aimiwear_ui.theme.colorWhite
import com.xiaomi.aimiwear_ui.theme.colorWhite40
import com.xiaomi.aimiwear_ui.theme.colorWhite50
import com.xiaomi.aimiwear_ui.theme.colorWhite60
import com.xiaomi.aimiwear_ui.theme.dp_0
import com.xiaomi.aimiwear_ui.theme.dp_16
import com.xiaomi.aimiwear_ui.theme.sp_13
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.theme.color3FD4FF
import com.xiaomi.aimiwear_ui.theme.dp_14
import com.xiaomi.aimiwear_ui.theme.dp_56
import com.xiaomi.aimiwear_ui.theme.sp_16
import com.xiaomi.aimiwear_ui.theme.dp_28
import com.xiaomi.aimiwear_ui.theme.sp_28
import androidx.annotation.DrawableRes
import com.xiaomi.aimiwear_ui.extension.isNotNullOrEmpty
import com.xiaomi.aimiwear_ui.theme.dp_32
import com.xiaomi.aimiwear_ui.theme.sp_17
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Divider
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import com.xiaomi.aimiwear_ui.theme.color3AE1D2
import com.xiaomi.aimiwear_ui.theme.color3AE1D2_30
import com.xiaomi.aimiwear_ui.theme.color3FD4FF_30
import com.xiaomi.aimiwear_ui.theme.colorWhite10
import com.xiaomi.aimiwear_ui.theme.dp_0_5
import com.xiaomi.aimiwear_ui.theme.dp_1
import com.xiaomi.aimiwear_ui.theme.dp_20
import com.xiaomi.aimiwear_ui.theme.dp_34
import com.xiaomi.aimiwear_ui.theme.dp_40
import com.xiaomi.aimiwear_ui.theme.dp_41
import com.xiaomi.aimiwear_ui.theme.dp_42
import com.xiaomi.aimiwear_ui.theme.dp_48
import com.xiaomi.aimiwear_ui.theme.sp_14
import androidx.compose.foundation.shape.CircleShape
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.colorFF0050
import com.xiaomi.aimiwear_ui.theme.dp_12
import com.xiaomi.aimiwear_ui.theme.dp_3
import com.xiaomi.aimiwear_ui.theme.dp_50
import androidx.compose.foundation.layout.width
import com.xiaomi.aimiwear_ui.theme.colorFF0050_30
import com.xiaomi.aimiwear_ui.theme.dp_80
import androidx.constraintlayout.compose.ConstrainScope
import com.xiaomi.aimiwear_ui.theme.dp_4
import com.xiaomi.aimiwear_ui.theme.dp_8
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.xiaomi.aimiwear_ui.theme.dp_10
import com.xiaomi.aimiwear_ui.theme.dp_2
import com.xiaomi.aimiwear_ui.theme.dp_4_5
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import com.xiaomi.aimiwear_ui.common.debounceClickable
import com.xiaomi.aimiwear_ui.theme.colorPageBg
import com.xiaomi.aimiwear_ui.theme.dp_22
import com.xiaomi.aimiwear_ui.common.ButtonConfig
import com.xiaomi.aimiwear_ui.theme.color222425
import com.xiaomi.aimiwear_ui.theme.color222425_30
import com.xiaomi.aimiwear_ui.theme.sp_15
import com.xiaomi.aimiwear_ui.theme.sp_21
import com.xiaomi.aimiwear_ui.theme.sp_24
import com.xiaomi.aimiwear_ui.theme.dp_5
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.xiaomi.aimiwear_ui.theme.dp_18

/**
 * Card styling without a click handler. The lint suppression is there because the composed block
 * only chains plain modifiers and calls no composables.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.constrainStyle(rounded: Boolean=true, enabled: Boolean): Modifier {
    return composed {
        // Clip comes before background so the fill follows the 16dp corners. When rounded is
        // false, the radius is 0 and the background is transparent, so the row blends into the
        // page. A rounded row takes 94.67% of the available width, so a 360dp parent gives about
        // 340.8dp. A disabled row is drawn at half opacity.
        this@constrainStyle.clip(RoundedCornerShape(if (rounded) dp_16 else dp_0))
            .background(if (rounded) color18191A else Color.Transparent)
            .fillMaxWidth(if (rounded) 0.946666f else 1.0f)
            .wrapContentHeight()
            .alpha(if (!enabled) 0.5f else 1f)
    }
}

/**
 * Same chain as the overload above, plus clickable as the last step. The click is therefore
 * clipped to the rounded shape. Taps are ignored when enabled is false. A null clickAction still
 * leaves the row clickable, and a tap then does nothing.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.constrainStyle(rounded: Boolean=true,enabled: Boolean, clickAction: (() -> Unit)?): Modifier {
    return composed {
        this@constrainStyle.clip(RoundedCornerShape(if (rounded) dp_16 else dp_0))
            .background(if (rounded) color18191A else Color.Transparent)
            .fillMaxWidth(if (rounded) 0.946666f else 1.0f)
            .wrapContentHeight()
            .alpha(if (!enabled) 0.5f else 1f)
            .clickable(
                enabled = enabled,
                onClick = {
                    clickAction?.invoke()
                }
            )
    }
}

/**
 * Single-line, end-aligned value text that is cut with an ellipsis. Rows use it for the value
 * shown beside an arrow.
 */
@Composable
fun ArrowText(text: String, modifier: Modifier = Modifier, color: Color = colorWhite60) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            textAlign = TextAlign.End,
            color = color,
            fontSize = sp_13
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Full-width 50dp button whose gradient runs from white40 to white50 when enabled and is flat
 * white50 when disabled. Because enable defaults to false, callers must pass true for onClick to
 * fire.
 */
@Composable
fun CancelButton(subTitle: String, modifier: Modifier = Modifier, enable: Boolean = false, onClick: () -> Unit) {
    Box(
        modifier = modifier.fillMaxWidth()
            .clickable(
                enabled = enable,
                onClick = onClick
            )
            .background(
                brush = Brush.horizontalGradient(colors = if (enable) listOf(colorWhite40, colorWhite50) else listOf(
                    colorWhite50, colorWhite50)),
                shape = RoundedCornerShape(dp_16)
            )
            .height(50.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label dims from white to white40 when the button is disabled.
        Text(
            text = subTitle,
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = if (enable) colorWhite else colorWhite40,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center
            )
        )
    }
}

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
    // The Row itself aligns to Top, but each child overrides this with CenterVertically, so the
    // box and label are centered in the 40dp height.
    Row(
        modifier = modifier.fillMaxWidth().height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The new value is written into the caller-owned boxState before onCheckedChange runs, so
        // the callback already sees the updated state.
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
    // A 56dp row where the whole surface is the click target, not only the arrow.
    ConstraintLayout(modifier = modifier.fillMaxWidth()
        .height(dp_56)
        .clickable { onClick.invoke() }) {
        val (titleRef, arrowRef) = createRefs()
        Text(
            modifier = Modifier.constrainAs(titleRef) {
                // The title is centered on the arrow, which is itself centered in the parent, so
                // both share one vertical center.
                centerVerticallyTo(arrowRef)
                start.linkTo(parent.start)
            },
            text = title,
            style = TextStyle(color = colorWhite, fontSize = sp_16)
        )

        // The title doubles as the arrow's content description.
        Image(
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = title,
            modifier = Modifier.constrainAs(arrowRef) {
                centerVerticallyTo(parent)
                end.linkTo(parent.end)
            }.size(
                dp_14
            )
        )
    }
}

/**
 * rightIcRes of 0 (the default) means no right icon. The back icon is hidden with alpha 0 and
 * disabled instead of being removed, so it keeps its 28dp slot and the title does not shift.
 */
@Composable
fun CommonTitleBar(title: String, modifier: Modifier, backIcVisible: Boolean = true, titleModifier: Modifier = Modifier, icRes: Int = R.drawable.ic_back_white, rightIcRes :Int=0, rightIcClick: (() -> Unit)? = {},onClick: (() -> Unit)? = {}) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
            // rightIcon is created even when no right image is drawn. An unused reference has no
            // effect on the layout.
            val (icon, titleRef, rightIcon) = createRefs()
            // 左侧返回图标
            Image(
            painter = painterResource(id = icRes),
            contentDescription = title,
            modifier = Modifier.constrainAs(icon) { CommonTitleBarBackIconConstraint(this) }
                .clickable(enabled = backIcVisible, onClick = { onClick?.invoke() })
                .size(dp_28)
                .alpha(if (backIcVisible) 1f else 0f),
        )
        // 标题
        Text(
            text = title, style = TextStyle(
                color = colorWhite,
                fontSize = sp_28,
                fontWeight = FontWeight.W500
            ), modifier = titleModifier.constrainAs(titleRef) {
                // CommonTitleBarTitleConstraint is called with the icon reference. The block it
                // returns is then applied to this ConstrainScope.
                CommonTitleBarTitleConstraint(icon)(this)
            }
        )
        // Only positive resource ids draw the right icon.
        if (rightIcRes>0) {
            // This icon uses clickDebounce with 500 instead of plain clickable, so its tap
            // handling differs from the back icon's.
            Image(
                painter = painterResource(id = rightIcRes),
                contentDescription = "icon",
                modifier = Modifier.constrainAs(rightIcon) { CommonTitleBarRightIconConstraint(this) }
                    .clickDebounce(500, true) { rightIcClick?.invoke() }.size(dp_28)
            )
        }
    }
}

/**
 * 通用标题栏
 */
@Composable
fun CommonTitleBarWithRightIcon(
    title: String? = null,
    modifier: Modifier = Modifier,
    @DrawableRes leftIcon: Int = R.drawable.ic_back_white,
    leftIcVisible: Boolean = true,
    leftIcOnClick: () -> Unit = {},
    @DrawableRes rightIcon: Int = R.drawable.ic_sure_white,
    rightIcEnabled: Boolean = true,
    rightIcOnClick: () -> Unit = {}
) {
    // A title bar with a left icon, an optional title and an optional right icon, each 32dp icon
    // inset 8dp from its edge.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        val (leftIc, tvTitle, rightIc) = createRefs()
        // Hiding the left icon uses alpha 0 plus a disabled click, so its space is kept and the
        // title still starts 8dp after it.
        Image(
            modifier = Modifier
                .constrainAs(leftIc) {
                    start.linkTo(parent.start, 8.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable(enabled = leftIcVisible) { leftIcOnClick() }
                .size(dp_32)
                .alpha(if (leftIcVisible) 1f else 0f),
            painter = painterResource(id = leftIcon),
            contentDescription = title,
        )
        // The title is only composed when the isNotNullOrEmpty check passes. The elvis on the next
        // lines just turns String? into String for Text.
        if (title.isNotNullOrEmpty()) {
            Text(
                text = title ?: "",
                modifier = Modifier.constrainAs(tvTitle) {
                    start.linkTo(leftIc.end, 8.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                style = TextStyle(
                    fontSize = sp_28,
                    fontWeight = FontWeight.W600,
                    color = colorWhite
                )
            )
        }

        // A right icon id of 0 removes the icon. A disabled right icon stays visible at 50% alpha,
        // unlike the left icon, which disappears.
        if (rightIcon != 0) {
            Image(
                modifier = Modifier
                    .constrainAs(rightIc) {
                        end.linkTo(parent.end, 8.dp)
                        // The right icon's top and bottom are linked to the left icon, so both
                        // icons share a vertical center.
                        top.linkTo(leftIc.top)
                        bottom.linkTo(leftIc.bottom)
                    }
                    .clickable(enabled = rightIcEnabled) { rightIcOnClick() }
                    .size(dp_32)
                    .alpha(if (rightIcEnabled) 1f else 0.5f),
                painter = painterResource(id = rightIcon),
                contentDescription = title,
            )
        }
    }
}

/**
 * Secondary text: white50, 13sp with a 17sp line height, and at most 12 lines before the ellipsis.
 */
@Composable
fun DescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 12,
        style = TextStyle(
            color = colorWhite50,
            fontSize = sp_13,
            lineHeight = sp_17,
        )
    )
}

/**
 * 对于小图标单独处理的按钮
 */
@Composable
fun ImageButton(
    painter: Painter, modifier: Modifier,
    height: Dp = dp_48, enable: Boolean = false,
    enableColors: List<Color> = listOf(
        color3AE1D2,
        color3FD4FF
    ),
    disableColors: List<Color> = listOf(
        color3FD4FF_30,
        color3AE1D2_30,
    ),

    onClick: () -> Unit
) {
    // The gradient comes from enableColors or disableColors depending on enable. Since enable
    // defaults to false, the disabled colours are used unless the caller opts in.
    val buttonBg = Brush.horizontalGradient(
        colors = if (enable) enableColors else disableColors
    )

    // The clip is placed before background and clickable, so both the fill and the ripple follow
    // the rounded shape. Compose limits a corner radius to half the shorter side, so at the
    // default 48dp height the 34dp radius acts as 24dp and gives pill-shaped ends.
    Box(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(dp_34))
            .background(buttonBg)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enable,
                onClick = { onClick() },
            ),
        contentAlignment = Alignment.Center
    ) {

        // The icon has a fixed 40dp size inside the button, whatever the button's height.
        Image(
            painter = painter,
            contentDescription = "Record",
            modifier = Modifier.size(dp_40)
        )
    }
}

/**
 * 分割线，居中于固定高度的容器内
 */
@Composable
fun Line(modifier: Modifier = Modifier, height: Dp = dp_1) {
    // The divider sits in the middle of a fixed 42dp box, so each Line adds 42dp of vertical
    // space.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(dp_42)
    , contentAlignment = Alignment.Center) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(start = dp_20, top = dp_0, end = dp_20, bottom = dp_0),
            color = colorWhite10
        )
    }
}

/**
 * 分割线，两个item之间
 */
@Composable
fun LineSpace() {
    // The 41dp height minus 20dp of padding at top and bottom leaves a 1dp box. The 0.5dp line is
    // drawn inside it, so the item gap is 41dp in total.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(dp_41)
            .padding(horizontal = dp_20, vertical = dp_20),
        color = colorWhite10, thickness = dp_0_5
    )
}


/**
 * 右对齐的单行文本，超出部分省略
 */
@Composable
fun LiveArrowText(text: String, modifier: Modifier, color: Color = colorWhite60) {

    // Same behaviour as ArrowText but at 14sp, and the modifier must be passed.
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = color,
            fontSize = sp_14,
            textAlign = TextAlign.End
        )
    )
}

@Composable
fun LiveTitleArrowDes(
    modifier: Modifier = Modifier,
    title: String = "",
    arrowDescription: String = "",
    enabled: Boolean = true,
    rounded: Boolean = false,
    guidelineType: GuidelineType? = null,
    clickAction: (() -> Unit)? = null
) {
    // The row's card styling, disabled alpha and click all come from constrainStyle.
    ConstraintLayout(
        modifier.constrainStyle(
            rounded = rounded,
            enabled = enabled,
            clickAction = clickAction
        )
    ) {
        val (titleRef, desRef, icRef) = createRefs()
        // A null guidelineType falls back to GuidelineType.Normal.
        val startV = verticalAnchor(
            this,
            guidelineType ?: GuidelineType.Normal
        )
        // The title is pinned to the top and the arrow text to the bottom, and both start at the
        // guideline instead of the parent's start.
        TitleTextSp16(
            title,
            Modifier.constrainAs(titleRef) {
                start.linkTo(startV)
                top.linkTo(parent.top)
            }
        )
        // The arrow text is bounded between the guideline and the arrow icon, so a long value is
        // ellipsized before it reaches the icon.
        LiveArrowText(
            arrowDescription,
            Modifier.constrainAs(desRef) {
                start.linkTo(startV)
                end.linkTo(icRef.start)
                bottom.linkTo(parent.bottom)
            },
            colorWhite50
        )
        // The 14dp arrow sits at the parent end, centered vertically, with no end margin.
        Image(
            modifier = Modifier
                .size(dp_14).constrainAs(icRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            painter = painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = title,
        )
    }
}

/**
 * 以双箭头结尾的直播样式标题和描述组件
 */
@Composable
fun LiveTitleDoubleArrowDes(
    modifier: Modifier = Modifier,
    title: String = "",
    description: String? = null,
    arrowDescription: String = "",
    enabled: Boolean = true,
    rounded: Boolean = false,
    guidelineType: GuidelineType? = null,
    clickAction: (() -> Unit)? = null
) {
    // The positional arguments match constrainStyle's order (rounded, enabled, clickAction).
    ConstraintLayout(modifier.constrainStyle(rounded, enabled, clickAction)) {
        val (titleTextView, statusView, rightIcon) = createRefs()
        val guideline = verticalAnchor(this, guidelineType ?: GuidelineType.Normal)
        TitleTextSp16(
            title,
            modifier = Modifier.constrainAs(titleTextView) {
                // description is never drawn. It only chooses the title's constraints. When it is
                // present, the title runs from the start to 8dp before the guideline with
                // wrapContent width and chain weight 1. When it is null, the title spans the whole
                // row with fillToConstraints.
                description?.let {
                    start.linkTo(parent.start)
                    end.linkTo(guideline, margin = 8.dp)
                    width = Dimension.wrapContent
                    horizontalChainWeight = 1f
                } ?: run {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        )
        // The status text starts at the guideline and ends 3dp before the double-arrow icon, using
        // its natural width.
        LiveArrowText(
            modifier = Modifier.constrainAs(statusView) {
                start.linkTo(guideline)
                end.linkTo(rightIcon.start,margin = dp_3)
                width = Dimension.wrapContent
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            text = arrowDescription,
            color = colorWhite50
        )
        // Unlike LiveTitleArrowDes, the icon here is inset 8dp from the end.
        Image(
            painter = painterResource(R.drawable.ic_right_double_arrow),
            contentDescription = title,
            modifier = Modifier
                .size(dp_14)
                .constrainAs(rightIcon) {
                    end.linkTo(parent.end, margin = 8.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}


/**
 * 红点
 */
@Composable
fun RedDot(modifier: Modifier) {
    // Padding comes before background, so the 12dp box minus 3dp on each side leaves a 6dp red
    // circle, with transparent space around it.
    Box(
        modifier = modifier
            .size(dp_12)
            .padding(dp_3)
            .background(color = colorFF0050, shape = CircleShape)
    )
}

/**
 * 提交按钮
 */
@Composable
fun SubmitButton(
    // 按钮文案
    subTitle: String,
    modifier: Modifier,
    // 按钮高度
    height: Dp = dp_50,
    // 按钮使能状态
    enable: Boolean = false,
    // 使能后文本颜色
    textColor: Color = colorWhite,
    // 背景颜色透明度
    backGroundAlpha: Float = 1f,
    // 使能背景渐变
    enableColors: List<Color> = listOf(
        color3AE1D2.copy(alpha = backGroundAlpha),
        color3FD4FF.copy(alpha = backGroundAlpha)
    ),
    // 禁用背景渐变
    disableColors: List<Color> = listOf(
        color3FD4FF.copy(alpha = 0.3f),
        color3AE1D2.copy(alpha = 0.3f)
    ),
    // 点击回调
    onClick: () -> Unit
) {
    // 背景颜色
    val backgroundBrush = Brush.horizontalGradient(
        colors = if (enable) {
            // The default enableColors is built from backGroundAlpha. A caller who passes their
            // own enableColors therefore gets no effect from backGroundAlpha.
            enableColors
        } else {
            disableColors
        },
    )
    // 防抖点击
    val throttledClick = rememberThrottledClick { onClick() }
    // The click goes through throttledClick, so a second tap within 500ms is dropped, although the
    // ripple is still shown for it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(dp_16))
            .background(backgroundBrush)
            .clickable(
                interactionSource = remember {
                    // The interaction source is remembered so that press state survives
                    // recomposition.
                    MutableInteractionSource()
                },
                indication = ripple(),
                enabled = enable,
                onClick = throttledClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Both the fontWeight argument and the style set weight 500. When disabled, the label uses
        // the same textColor at 40% alpha.
        Text(
            subTitle,
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight.Medium,
            style = TextStyle(
                color = if (enable) textColor else textColor.copy(alpha = 0.4f),
                fontSize = sp_16,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center
            ),
        )
    }
}

/**
 * 提交按钮
 */
@Composable
fun SubmitRedButton(
    subTitle: String,
    modifier: Modifier,
    height: Dp = dp_50,
    enable: Boolean = false,
    enableColors: List<Color> = listOf(color3AE1D2, color3FD4FF),
    disableColors: List<Color> = listOf(color3FD4FF_30, color3AE1D2_30),
    onClick: () -> Unit,
) {
    // Same gradient selection as SubmitButton, but the label is red (colorFF0050, or its 30%
    // variant when disabled).
    val buttonBrush =
        Brush.horizontalGradient(if (enable) enableColors else disableColors)
    // The interaction source is remembered so the ripple keeps its state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    // The width is fixed at 80dp, but a width already set in the caller's modifier comes earlier
    // in the chain and takes precedence.
    Box(modifier = modifier
        .width(dp_80)
        .height(height)
        .clip(RoundedCornerShape(dp_16))
        .background(buttonBrush)
        .clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enable
        ) {
            onClick()
        }) {
        Text(
            text = subTitle,
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight.Medium,
            style = TextStyle(
                color = if (enable) colorFF0050 else colorFF0050_30,
                fontSize = sp_16,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.W500
            )
        )
    }
}

/**
 * 字体60颜色
 * 13sp
 */
@Composable
fun TextWhite60Sp13(text: String, modifier: Modifier) {
    // White60 13sp text, wrapping up to 12 lines before it is ellipsized.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(color = colorWhite60, fontSize = sp_13),
        overflow = TextOverflow.Ellipsis,
        maxLines = 12,
    )
}

/**
 * 字体白色
 * 14sp
 */
@Composable
fun TextWhiteSp14(text: String, modifier: Modifier) {
    // White 14sp text, with the same 12-line limit as TextWhite60Sp13.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(color = colorWhite, fontSize = sp_14),
        overflow = TextOverflow.Ellipsis,
        maxLines = 12,
    )
}

/**
 * 字体白色
 * 16sp
 */
@Composable
fun TextWhiteSp16(text: String, modifier: Modifier) {
    // No maxLines is set, so the ellipsis only appears when the layout limits the text's height.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(color = colorWhite, fontSize = sp_16),
        overflow = TextOverflow.Ellipsis,
    )
}

// Builds a row with a title, an optional description below it, an arrow text and an arrow icon.
@Composable
fun TitleArrowDes(
    modifier: Modifier = Modifier,
    title: String = "",
    description: String? = null,
    arrowDescription: String = "",
    enabled: Boolean = true,
    rounded: Boolean = false,
    margin: Dp? = null,
    guidelineType: GuidelineType? = null,
    clickAction: (() -> Unit)? = null
) {
    // Unlike TitleArrowRedDot, an absent description changes whether the title is vertically
    // centered or pinned to the top.
    val constraintModifier = modifier.constrainStyle(rounded, enabled, clickAction)
    ConstraintLayout(modifier = constraintModifier) {
        // 创建约束引用
        val (titleRef, descriptionRef, arrowDescriptionRef, arrowRef) = createRefs()

        // The guideline splits the row: the title and description stay left of it, and the arrow
        // text sits right of it.
        val guideline = verticalAnchor(this, guidelineType ?: GuidelineType.Normal)
        // Despite its name, the first value is used as the title's start margin and the second as
        // the arrow's end margin. A rounded row gives (18dp, 16dp) and a flat row gives (20dp,
        // 20dp).
        val (textLayoutEndMarginDp, textLayoutEndMarginDp1) = marginPair(rounded, true)
        // An explicit margin wins. Otherwise the gap between title and description is 8dp for
        // rounded rows and 4dp for flat ones.
        val topMarginDp = margin ?: if (rounded) dp_8 else dp_4
        // The block is remembered against its inputs, so it is rebuilt only when the margin,
        // guideline or description changes.
        val titleStyle = remember<ConstrainScope.() -> Unit>(textLayoutEndMarginDp, guideline, description) {
            {
                start.linkTo(parent.start, textLayoutEndMarginDp)
                end.linkTo(guideline)
                top.linkTo(parent.top)
                // Without a description, the title is linked to both the top and bottom and is
                // centered. With one, the title stays at the top and the description ties the
                // chain to the bottom.
                if (description == null) {
                    bottom.linkTo(parent.bottom)
                }
                width = Dimension.fillToConstraints
            }
        }

        TitleTextSp16(title, Modifier.constrainAs(titleRef, titleStyle))

        if (description != null) {
            // The description lines up under the title's start, separated from it by topMarginDp,
            // and may wrap up to DescriptionText's 12 lines.
            val descriptionStyle = remember<ConstrainScope.() -> Unit>(titleRef, topMarginDp, guideline) {
                {
                    start.linkTo(titleRef.start)
                    end.linkTo(guideline)
                    top.linkTo(titleRef.bottom, topMarginDp)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            }

            DescriptionText(description, Modifier.constrainAs(descriptionRef, descriptionStyle))
        }

        // The arrow text fills the gap from the guideline to the arrow and is centered on the
        // whole row, not on the title.
        val arrowDescriptionStyle = remember<ConstrainScope.() -> Unit>(guideline, arrowRef) {
            {
                start.linkTo(guideline)
                end.linkTo(arrowRef.start)
                centerVerticallyTo(parent)
                width = Dimension.fillToConstraints
            }
        }

        ArrowText(arrowDescription, Modifier.constrainAs(arrowDescriptionRef, arrowDescriptionStyle))

        val arrowImage = painterResource(R.drawable.ic_right_arrow)

        // The arrow's end inset is 16dp for rounded rows and 20dp for flat ones, as returned by
        // marginPair.
        val arrowStyle = remember<ConstrainScope.() -> Unit>(textLayoutEndMarginDp1) {
            {
                end.linkTo(parent.end, textLayoutEndMarginDp1)
                centerVerticallyTo(parent)
            }
        }

        Image(
            painter = arrowImage,
            contentDescription = title,
            modifier = Modifier.size(dp_14).constrainAs(arrowRef, arrowStyle)
        )
    }
}

/**
 * Constraint blocks are built by these helpers so that the callers can cache each one with
 * remember, keyed on its arguments.
 */
private fun titleTextConstraint(startMargin: Dp): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, startMargin)
    centerVerticallyTo(parent)
}

/**
 * The value text starts 10dp after the title. With an arrow it ends 4.5dp before the arrow.
 * Without an arrow but with a dot, it ends 4.5dp before the parent end. When neither is set, only
 * its start is linked.
 */
private fun arrowTextConstraint(title: ConstrainedLayoutReference, needArrow: Boolean, arrow: ConstrainedLayoutReference, showDot: Boolean): ConstrainScope.() -> Unit = {
    start.linkTo(title.end, dp_10)
    if (needArrow) {
        end.linkTo(arrow.start, dp_4_5)
    } else if (showDot) {
        end.linkTo(parent.end, dp_4_5)
    }
    width = Dimension.fillToConstraints
    centerVerticallyTo(parent)
}

/**
 * The arrow is pinned to the end with the given margin and centered vertically.
 */
private fun arrowIconConstraint(endMargin: Dp): ConstrainScope.() -> Unit = {
    end.linkTo(parent.end, endMargin)
    centerVerticallyTo(parent)
}

/**
 * The dot follows the value text by 2dp, so it moves with the text's end.
 */
private fun dotConstraint(arrow: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(arrow.end, dp_2)
    centerVerticallyTo(parent)
}

// Lays out a title, an arrow text, an optional red dot and an optional arrow icon in a ConstraintLayout.
@Composable
fun TitleArrowRedDot(
    modifier: Modifier = Modifier,
    title: String = "",
    arrowDescription: String = "",
    showRed: Boolean = true,
    showDot: Boolean = false,
    enabled: Boolean = true,
    rounded: Boolean = false,
    needArrow: Boolean = true,
    clickAction: (() -> Unit)? = null
) {
    // Card styling, disabled alpha and the click come from constrainStyle, passed by position.
    val newModifier =
        modifier.constrainStyle(rounded = rounded, enabled = enabled, clickAction)
    ConstraintLayout(modifier = newModifier) {
        val (titleR, arrowTextR, dotR, arrowIconR) = createRefs()
        // A rounded row with an arrow gives (18dp, 16dp). A rounded row without an arrow gives
        // (18dp, 18dp). A flat row gives (20dp, 20dp).
        val (startMargin, endMargin) = marginPair(rounded, needArrow)
        TitleTextSp15(
            title,
            modifier = Modifier.constrainAs(
                ref = titleR,
                constrainBlock = remember(startMargin) {
                    titleTextConstraint(startMargin)
                }
            )
        )
        // The dot is placed relative to arrowTextR, so it follows wherever arrowTextConstraint
        // ends the value text.
        if (showDot) {
            RedDot(
                modifier = Modifier.constrainAs(
                    ref = dotR,
                    constrainBlock = remember(arrowTextR) { dotConstraint(arrowTextR) }
                )
            )
        }
        // showRed defaults to true, so the value text is red unless the caller turns it off.
        val color = if (showRed) {
            colorFF0050
        } else {
            colorWhite50
        }
        ArrowText(
            arrowDescription, Modifier
                .constrainAs(
                    ref = arrowTextR,
                    constrainBlock = remember(titleR, needArrow, arrowIconR, showDot) {
                        arrowTextConstraint(titleR, needArrow, arrowIconR, showDot)
                    }
                ), color
        )
        // The icon is only added when needArrow is true. This is the same condition under which
        // arrowTextConstraint links to arrowIconR.
        if (needArrow) {
            Image(
                painter = painterResource(id = R.drawable.ic_right_arrow),
                contentDescription = title,
                modifier = Modifier
                    .size(dp_14)
                    .constrainAs(
                        ref = arrowIconR,
                        constrainBlock = remember(endMargin) { arrowIconConstraint(endMargin) }
                    )
            )
        }
    }
}

/**
 * 通用便捷标题和描述
 */
/**
 * 标题和内容描述
 */
@Composable
fun TitleDes(
    modifier: Modifier=Modifier,
    title:String?=null,
    des:String?=null){
    // Both lines are inset 28dp on each side and centered horizontally.
    Column(
        modifier=modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        val desModifier = Modifier.padding(start = dp_28, end = dp_28)
        val titleModifier = Modifier.padding(start = dp_28, end = dp_28, bottom = dp_20)
        // A missing title is replaced by a 10dp spacer, so the description does not touch the top
        // edge. A present title gets 20dp of space below it.
        if(title==null){
            Spacer(modifier = Modifier.height(dp_10))
        }else{
            TitleTextSp16W500(text = title, modifier = titleModifier)
        }
        if(des!=null){
            TitleTextSp14W400(text = des, modifier = desModifier)
        }
    }
}
@Composable
fun TitleSelect(modifier: Modifier= Modifier,
                title:String="",
                selected: Boolean = false,
                enabled:Boolean=true,
                rounded:Boolean=false,
                clickAction: (() -> Unit)? = null){
    // The background is darker when selected and uses the page colour otherwise.
    val bgColor = if(selected) color18191A else colorPageBg
    val selectedImage = if(selected) R.drawable.ic_radio_selected else R.drawable.ic_radio_default
    // constrainStyle gets a null click here, so taps are handled only by debounceClickable. That
    // handler is also disabled when enabled is false.
    ConstraintLayout(
        modifier = modifier
            .background(bgColor)
            .constrainStyle(rounded, enabled, null)
            .debounceClickable(enabled = enabled, onClick = { clickAction?.invoke() })
    ) {
        val (refText,refImage)=createRefs()
        // With no arrow, the margins are 18dp on both sides for rounded rows and 20dp for flat
        // ones.
        val (startMargin,endMargin) = marginPair(rounded, false)
        TitleTextSp15(
            text = title, modifier = Modifier
                .constrainAs(refText) {
                    start.linkTo(parent.start, startMargin)
                    centerVerticallyTo(parent)
                })
        // The radio image is chosen from the selected flag above and sits at the end margin.
        Image(painter = painterResource(selectedImage), contentDescription ="selectedImage",
            modifier = Modifier.size(dp_22).constrainAs(refImage){
                end.linkTo(parent.end, endMargin)
                centerVerticallyTo(parent)
            })
    }
}

/**
 * Title text component with 14sp and W400 font weight
 *
 */
@Composable
fun TitleTextSp14W400(
    text: String,
    modifier: Modifier,
) {
    // Unlike the other title styles, this text has no line limit and uses a 24sp line height, so
    // long descriptions wrap.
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
    // Matches TitleTextSp16W500 except for the 21sp line height.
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
    // Single line with an ellipsis, and no line height set.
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
    // Same single-line rule as the other title styles, at 17sp.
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

    // Both buttons use the same flat colour pair, so the horizontal gradient shows a single
    // colour.
    val gradientColors = listOf(
        color222425,
        color222425,
    )
    val pressedColors = listOf(
        color222425_30,
        color222425_30,
    )
    // Each button has weight 1, so they split the row equally. The outer padding is 28dp, and 5dp
    // plus 5dp gives a 10dp gap between them.
    Row(
        modifier = modifier
    ) {
        // Both buttons are always enabled, and each taps through SubmitButton's 500ms throttle
        // before the optional onClick runs.
        SubmitButton(
            subTitle = buttonConfig.button1.text,
            modifier = Modifier
                .weight(1f)
                .padding(start = dp_28, end = dp_5),
            enable = true,
            textColor = buttonConfig.button1.textColor,
            enableColors = gradientColors,
            disableColors = pressedColors,
            onClick = {
                buttonConfig.button1.onClick?.invoke()
            }
        )

        SubmitButton(
            subTitle = buttonConfig.button2.text,
            modifier = Modifier
                .weight(1f)
                .padding(start = dp_5, end = dp_28),
            enable = true,
            textColor = buttonConfig.button2.textColor,
            enableColors = gradientColors,
            disableColors = pressedColors,
            onClick = {
                buttonConfig.button2.onClick?.invoke()
            }
        )
    }
}

/**
 * A full-width vertical gap, 12dp by default.
 */
@Composable
fun VerticalSpaced(height: Dp = dp_12) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
    )
}

// Returns the (start, end) margins for the given layout flags.
@Composable
fun marginPair(condensed: Boolean, tightEnd: Boolean): Pair<Dp, Dp> {
    // condensed decides the pair and tightEnd only narrows the end margin. (true, true) gives 18dp
    // and 16dp, (true, false) gives 18dp and 18dp, and a false condensed gives 20dp and 20dp
    // whatever tightEnd is.
    return when {
        condensed -> dp_18 to if (tightEnd) dp_16 else dp_18

        else -> dp_20 to dp_20
    }
}

// Wraps onClick so that calls closer together than intervalMs are ignored.
@Composable
fun rememberThrottledClick(
    intervalMs: Long = 500,
    onClick: () -> Unit
): () -> Unit {
    // The last click time is remembered apart from onClick. A new onClick lambda rebuilds the
    // wrapper below but keeps the time, so the throttle window carries over.
    val lastClickTime = remember { mutableStateOf(0L) }
    return remember(onClick) {
        {
            val currentTime = System.currentTimeMillis()
            // The check uses strict greater-than on wall-clock time. The first click always passes
            // because the stored time starts at 0. With the 500ms default, clicks at 1000 and 1400
            // leave only the first accepted (400 is not more than 500), and a click at 1501 is
            // accepted (501).
            if (currentTime - lastClickTime.value > intervalMs) {
                lastClickTime.value = currentTime
                onClick()
            }
        }
    }
}

@Composable
fun verticalAnchor(scope: ConstraintLayoutScope, type: GuidelineType): ConstraintLayoutBaseScope.VerticalAnchor {
    // The guideline is measured from the layout's end edge by type.value, so the right-hand column
    // keeps its size while the left side takes the rest.
    return scope.createGuidelineFromEnd(type.value)
}
