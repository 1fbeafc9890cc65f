/*
 * Renders one chat record as Compose UI: an optional centred timestamp, a right-aligned query
 * bubble, then a text response or a card, chosen by the record's messageType. ItemContentChat is
 * the entry point and hands off to TimeView, TextQuery, TextResponse and StreamCardView.
 * TextResponse owns the collapse state. It clips text to four lines and uses the text layout
 * result to learn whether the text overflowed. It then passes that to BottomView, which draws the
 * explanation and the expand/collapse row, and to ShadeView for the fade. The query, response and
 * image composables record their window Y offset and height on each layout pass and pass them,
 * with the press position, to imageLongPressHandler.
 */
package com.xiaomi.aimiwear_ui.chat

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.ai.internal.utils.Base58Encoder
import com.xiaomi.ai.internal.utils.TimeUtils
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.common.TextCommon
import com.xiaomi.aimiwear_ui.common.WatermarkedContent
import com.xiaomi.aimiwear_ui.theme.color18191A
import com.xiaomi.aimiwear_ui.theme.colorBlack
import com.xiaomi.aimiwear_ui.theme.colorChatQueryBg
import com.xiaomi.aimiwear_ui.theme.colorChatResponseBg
import com.xiaomi.aimiwear_ui.theme.colorWhite
import com.xiaomi.aimiwear_ui.theme.dp_0
import com.xiaomi.aimiwear_ui.theme.dp_10
import com.xiaomi.aimiwear_ui.theme.dp_12
import com.xiaomi.aimiwear_ui.theme.dp_14
import com.xiaomi.aimiwear_ui.theme.dp_15
import com.xiaomi.aimiwear_ui.theme.dp_18
import com.xiaomi.aimiwear_ui.theme.dp_20
import com.xiaomi.aimiwear_ui.theme.dp_215
import com.xiaomi.aimiwear_ui.theme.dp_4
import com.xiaomi.aimiwear_ui.theme.dp_78
import com.xiaomi.aimiwear_ui.theme.dp_8
import com.xiaomi.aimiwear_ui.theme.sp_13
import com.xiaomi.aimiwear_ui.theme.sp_14
import com.xiaomi.aimiwear_ui.theme.sp_15
import com.xiaomi.aimiwear_ui.theme.sp_16
import com.xiaomi.aimiwear_ui.theme.sp_20
import com.xiaomi.aimiwear_ui.theme.sp_25
import java.io.File

/**
 * Expand/collapse row at 60% opacity. The label and the arrow flip with isExpanded, and each is
 * its own click target calling onClick. The Row itself is not clickable, so taps between or around
 * them do nothing.
 */
@Composable
fun BottomAction(modifier: Modifier = Modifier, isExpanded: Boolean, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = dp_14)
            .alpha(0.6f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextCommon(
            modifier = Modifier
                .clickable {
                    onClick()
                },
            if (isExpanded) R.string.action_collapse else R.string.action_expanded,
            style = TextStyle(
                color = colorWhite,
                fontSize = sp_14,
                fontWeight = FontWeight.W400
            ),
        )
        Image(
            painter = painterResource(if (isExpanded) R.drawable.icon_arrow_top else R.drawable.icon_arrow_down),
            contentDescription = "",
            modifier = Modifier
                .clickable {
                    onClick()
                }
                .padding(start = dp_4)
                .size(dp_15)
        )
    }
}

/**
 * Bottom padding is 0 when supportAction is true because BottomAction follows with its own 14dp
 * vertical padding; otherwise 20dp closes the bubble. Black text is used for stream items because
 * their bubble is white.
 */
@Composable
fun BottomExplain(text: String, supportAction: Boolean, isStreamItem: Boolean = false) {
    TextCommon(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dp_8, bottom = if (supportAction) dp_0 else dp_20)
            .alpha(0.3f),
        text = text,
        style = TextStyle(
            color = if (isStreamItem) colorBlack else colorWhite,
            fontSize = sp_13,
            fontWeight = FontWeight.W400,
            lineHeight = sp_25
        )
    )
}

@Composable
fun BottomView(
    modifier: Modifier = Modifier,
    bottomExplain: String?,
    supportAction: Boolean,
    isExpanded: Boolean,
    isStreamItem: Boolean = false,
    onExpandedClick: () -> Unit
) {
    // Treats an empty string like null so no blank padded line is drawn. A whitespace-only value
    // still passes, and after trim it renders as an empty line with its padding.
    val trueBottomExplain =
        if (bottomExplain?.isNotEmpty() == true) bottomExplain else null
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        trueBottomExplain?.let {
            BottomExplain(it.trim(), supportAction, isStreamItem)
        }
        // The action row appears only when TextResponse found that the collapsed text overflowed,
        // so short answers show no expand control.
        if (supportAction) {
            BottomAction(
                modifier = Modifier,
                isExpanded = isExpanded,
                onClick = { onExpandedClick() }
            )
        }
    }
}

/**
 * Image bubble with a fixed 215dp height and ContentScale.FillHeight, so the width follows the
 * image's aspect ratio. A tap goes to imageTapHandler with the record, and a long press goes to
 * imageLongPressHandler with the last measured position.
 */
@Composable
fun ImageResponse(
    modifier: Modifier = Modifier,
    iconFile: File,
    record: ChatRecord,
    onImageClick: ((String, String) -> Unit)? = null,
    onLongPress: ((Boolean, Int, Int, Boolean) -> Unit)? = null
) {
    // These are written in onGloballyPositioned and read inside the gesture lambdas. Because the
    // delegated state is read when the gesture fires, the pointerInput(Unit) block sees current
    // values without restarting.
    var itemOffsetY by remember { mutableStateOf(0f) }
    var itemHeight by remember { mutableStateOf(0) }
    Image(
        painter = rememberAsyncImagePainter(iconFile),
        contentDescription = "",
        modifier = modifier
            .height(dp_215)
            .clip(RoundedCornerShape(dp_12))
            .onGloballyPositioned { coordinates ->
                itemOffsetY = coordinates.localToWindow(Offset.Zero).y
                itemHeight = coordinates.size.height

            }
            .pointerInput(Unit) {
                detectTapGestures(
                    onLongPress = {
                        imageLongPressHandler(onLongPress, it, itemOffsetY, itemHeight)
                    },
                    onTap = {
                        imageTapHandler(onImageClick, record, it)
                    }
                )
            },
        contentScale = ContentScale.FillHeight
    )
}

/**
 * @param record Chat data for the chat item
 * @param showTime Whether show timestamp as a chat item separator
 */
@Composable
fun ItemContentChat(
    context: Context,
    modifier: Modifier = Modifier,
    record: ChatRecord,
    showTime: Boolean,
    isStreamItem: Boolean = false,
    onLongPress: ((Boolean, Int, Int, Boolean) -> Unit)? = null,
    onCardClick: (() -> Unit)? = null,
    onImageClick: ((String, String) -> Unit)? = null
) {
    // Vertical stack for one record. Children are start-aligned unless they override it, as the
    // query bubble does with End.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showTime) {
            TimeView(
                Modifier,
                record.timestamp,
                isStreamItem
            )
        }
        // A whitespace-only query hides the bubble and its spacer, but a non-blank query is shown
        // untrimmed, with its original leading and trailing spaces.
        val trueQuery = record.query.trim().isNotEmpty()
        if (trueQuery) {
            TextQuery(
                modifier = Modifier
                    .align(alignment = Alignment.End),
                text = record.query,
                bgColor = colorChatQueryBg,
                onLongPress = onLongPress
            )
            // 20dp gap between the query bubble and whatever follows it. It is only added when a
            // query is shown.
            Spacer(modifier = modifier
                .fillMaxWidth()
                .height(dp_20))
        }
        // Type 1 renders a text response and type 3 renders a card. Any other value renders
        // nothing after the query.
        when (record.messageType) {
            1 -> {
                // A blank response hides the whole bubble, including its bottom explanation and
                // watermark.
                if (record.responseContent.value.trim().isNotEmpty()) {
                    TextResponse(
                        modifier = Modifier.align(alignment = Alignment.Start),
                        text = record.responseContent.value,
                        isStreamItem = isStreamItem,
                        bottomExplain = record.bottomExplain,
                        onLongPress = onLongPress
                    )
                }
            }
            3 -> {
                // Only null falls back to the standby string resources. An empty title or
                // description is shown as empty.
                val title =
                    record.title ?: context.getString(R.string.title_message_standby)
                val description =
                    record.description ?: context.getString(R.string.tip_standby)
                StreamCardView(
                    titleStr = title,
                    descriptionStr = description,
                    iconUrl = record.iconUrl,
                    onClick = onCardClick
                )
            }
        }
    }
}

/**
 * Gradient overlay from color 18191A at alpha 0x4D (about 30%) to the same color fully opaque,
 * used to fade the last visible lines of collapsed text. It has no children, so its size comes
 * only from the modifier passed in.
 */
@Composable
fun ShadeView(modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(listOf(Color(0x4D18191A), Color(0xFF18191A)))
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
    }
}

/**
 * Card with an icon, a title, a description and an arrow, clipped and filled in the same 12dp
 * rounded shape. The whole inner area calls onClick, and a null onClick makes taps do nothing.
 */
@Composable
fun StreamCardView(
    modifier: Modifier = Modifier,
    titleStr: String,
    descriptionStr: String,
    iconUrl: String?,
    onClick: (() -> Unit)? = null
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dp_12))
            .background(color = color18191A, shape = RoundedCornerShape(dp_12))
    ) {
        // clickable comes after padding, so the 20dp/18dp padding band does not respond to taps;
        // only the inner 78dp-high content area does.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .height(dp_78)
                .padding(horizontal = dp_20, vertical = dp_18)
                .clickable {
                    onClick?.invoke()
                }) {
            // The image and arrow have empty constraint blocks. Only title and description are
            // linked, horizontally between the image's end and the arrow's start.
            val (image, title, description, arrow) = createRefs()
            // A non-empty iconUrl is loaded asynchronously by Coil. A null or empty one falls back
            // to the bundled mipmap icon.
            if (iconUrl?.isNotEmpty() == true) {
                AsyncImage(
                    model = iconUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(dp_12))
                        .constrainAs(image) {}
                )
            } else {
                Image(
                    painter = painterResource(id = R.mipmap.ic_standby_notification),
                    contentDescription = "",
                    modifier = Modifier.constrainAs(image) {}
                )
            }
            TextCommon(
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(image.end)
                    end.linkTo(arrow.start)
                },
                text = titleStr,
                style = TextStyle(
                    color = colorWhite,
                    fontSize = sp_16,
                    fontWeight = FontWeight.W500,
                    lineHeight = sp_20
                )
            )
            TextCommon(
                modifier = Modifier
                    .alpha(0.4f)
                    .constrainAs(description) {
                        start.linkTo(image.end)
                        end.linkTo(arrow.start)
                        // The description sits directly under the title at 40% opacity.
                        top.linkTo(title.bottom)
                    },
                text = descriptionStr,
                style = TextStyle(
                    color = colorWhite,
                    fontSize = sp_13,
                    fontWeight = FontWeight.W400,
                    lineHeight = sp_15
                )
            )

            Image(
                painter = painterResource(id = R.drawable.ic_standby_arrow_right),
                contentDescription = "",
                modifier = Modifier.constrainAs(arrow) {}
            )
        }
    }
}

/**
 * User query bubble that wraps its width and never truncates (maxLines is Int.MAX_VALUE). It
 * reacts only to long press, passing the text's measured window offset and height.
 */
@Composable
fun TextQuery(
    modifier: Modifier = Modifier,
    text: String,
    bgColor: Color,
    onLongPress: ((Boolean, Int, Int, Boolean) -> Unit)? = null
) {
    var itemOffsetY by remember { mutableStateOf(0f) }
    var itemHeight by remember { mutableStateOf(0) }
    Column(
        modifier = modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(dp_12))
            .background(color = bgColor, shape = RoundedCornerShape(dp_12))
    ) {
        TextCommon(
            modifier = Modifier
                .padding(vertical = dp_10, horizontal = dp_14)
                .onGloballyPositioned { coordinates ->
                    itemOffsetY = coordinates.localToWindow(Offset.Zero).y
                    // The measured box is the padded text, so the height includes the 10dp
                    // vertical padding, in pixels.
                    itemHeight = coordinates.size.height
                }
                .pointerInput(Unit) {
                    detectTapGestures(
                        onLongPress = {
                            imageLongPressHandler(onLongPress, it, itemOffsetY, itemHeight)
                        }
                    )
                },
            text = text,
            maxLines = Int.MAX_VALUE,
            style = TextStyle(
                color = colorWhite,
                fontSize = sp_16,
                fontWeight = FontWeight.W400,
                lineHeight = sp_25
            )
        )
    }
}

/**
 * Response bubble. White with black text for stream items, otherwise colorChatResponseBg with
 * white text. Non-stream text starts clipped to four lines with an ellipsis and can be toggled
 * open.
 */
@Composable
fun TextResponse(
    modifier: Modifier = Modifier,
    text: String,
    isStreamItem: Boolean = false,
    bottomExplain: String? = null,
    onLongPress: ((Boolean, Int, Int, Boolean) -> Unit)? = null
) {
    // Stream items start expanded, so they are never clipped. supportAction starts false and is
    // only set from the layout result below, so the first frame never shows the action.
    var isExpanded by remember { mutableStateOf(isStreamItem) }
    var supportAction by remember { mutableStateOf(false) }
    ConstraintLayout(
        modifier = modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(dp_12))
            .background(
                color = if (isStreamItem) colorWhite else colorChatResponseBg,
                shape = RoundedCornerShape(dp_12)
            )
    ) {
        // water, spacer and pad are only composed conditionally, but their refs are always
        // created.
        val (water, content, spacer, shade, pad) = createRefs()
        var itemOffsetY by remember { mutableStateOf(0f) }
        var itemHeight by remember { mutableStateOf(0) }
        // The watermark only appears when there is a bottom explanation. Its text is a string
        // resource followed by the Base58 encoding of MiAccountManager's user ID.
        if (!bottomExplain.isNullOrEmpty()) {
            WatermarkedContent(
                stringResource(R.string.libs_ai_speech_water_mask) + Base58Encoder.encodeToBase58(
                    MiAccountManager.getUserID()
                ), Modifier
                    .constrainAs(water) {}
            )
        }
        // In onTextLayout, stream items return early, so supportAction stays false. While
        // collapsed, supportAction copies didOverflowHeight. For example, a six-line answer
        // clipped to four lines overflows, so supportAction becomes true and the shade and
        // "expand" appear. After the tap, isExpanded is true and supportAction is no longer
        // updated, so it stays true and the collapse label shows.
        BasicText(
            text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dp_14)
                .constrainAs(content) {}
                .onGloballyPositioned { coordinates ->
                    itemOffsetY = coordinates.localToWindow(Offset.Zero).y
                    itemHeight = coordinates.size.height
                }
                .pointerInput(Unit) {
                    detectTapGestures(onLongPress = {
                        imageLongPressHandler(onLongPress, it, itemOffsetY, itemHeight)
                    })
                },
            style = TextStyle(
                color = if (isStreamItem) colorBlack else colorWhite,
                fontSize = sp_16,
                fontWeight = FontWeight.W400,
                lineHeight = sp_25
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else 4,
            onTextLayout = {
                if (isStreamItem) return@BasicText
                if (!isExpanded) supportAction = it.didOverflowHeight
            }
        )
        // The shade is bottom-aligned to the text, and only while the text is both clipped and
        // collapsed.
        if (supportAction && !isExpanded) {
            ShadeView(
                Modifier
                    .constrainAs(shade) {
                        bottom.linkTo(content.bottom)
                    }
                    .padding(horizontal = dp_14))
        }
        // The spacer is linked under the text only when there is neither an action row nor an
        // explanation.
        if (!supportAction) {
            if (bottomExplain.isNullOrEmpty()) {
                Spacer(modifier = Modifier
                    .constrainAs(spacer) {
                        top.linkTo(content.bottom)
                    })
            }
        }
        // BottomView always sits under the text. With no explanation and no action, it composes an
        // empty Column. The toggle simply flips isExpanded, which changes maxLines on the next
        // recomposition.
        BottomView(
            modifier = Modifier
                .padding(horizontal = dp_14)
                .constrainAs(pad) {
                    top.linkTo(content.bottom)
                },
            bottomExplain = bottomExplain,
            supportAction = supportAction,
            isExpanded = isExpanded,
            isStreamItem = isStreamItem,
            onExpandedClick = {
                isExpanded = !isExpanded
            })
    }
}

/**
 * Centred timestamp separator formatted by TimeUtils.formatTimestamp. Stream items use black text
 * at 60% opacity, others white at 40%.
 */
@Composable
fun TimeView(
    modifier: Modifier,
    timestamp: Long,
    isStreamItem: Boolean = false
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dp_8, bottom = dp_8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Together with the Row's 8dp bottom padding, the text's 20dp bottom padding leaves 28dp
        // between the label and the query bubble.
        TextCommon(
            modifier = Modifier
                .padding(bottom = dp_20)
                .alpha(if (isStreamItem) 0.6f else 0.4f),
            text = TimeUtils.formatTimestamp(timestamp),
            style = TextStyle(
                color = if (isStreamItem) colorBlack else colorWhite,
                fontSize = sp_13,
                fontWeight = FontWeight.W400,
                lineHeight = sp_20
            )
        )
    }
}
