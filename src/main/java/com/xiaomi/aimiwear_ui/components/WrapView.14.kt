package com.xiaomi.aimiwear_ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.xiaomi.aimiwear_ui.theme.dp_12
import com.xiaomi.aimiwear_ui.theme.dp_16
import com.xiaomi.aimiwear_ui.theme.dp_18
import com.xiaomi.aimiwear_ui.theme.dp_20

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
    return when {
        // Condensed layouts give (18, 16) with tightEnd, else (18, 18); tightEnd is ignored
        // otherwise.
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
    // Kept in remember so the last accepted click time survives recomposition; starting at 0 lets
    // the first click through.
    val lastClickTime = remember { mutableStateOf(0L) }
    // Rebuilt only when onClick changes, yet lastClickTime is shared, so throttling carries across
    // new lambdas.
    return remember(onClick) {
        {
            val currentTime = System.currentTimeMillis()
            // Strictly greater than: with 500 ms, a click at 1500 after one at 1000 is dropped,
            // one at 1501 passes.
            if (currentTime - lastClickTime.value > intervalMs) {
                lastClickTime.value = currentTime
                onClick()
            }
        }
    }
}

@Composable
fun ConstraintLayoutScope.verticalAnchor(type: GuidelineType): ConstraintLayoutBaseScope.VerticalAnchor {
    return createGuidelineFromEnd(type.value)
}
