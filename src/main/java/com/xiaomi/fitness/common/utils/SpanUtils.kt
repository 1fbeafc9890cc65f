package com.xiaomi.fitness.common.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

object SpanUtils {
    /**
     * Gives every occurrence of each changeTxt in mainTxt the typeface and the text size (in px),
     * and the colour when one is given.
     */
    @JvmStatic
    fun applyTypefaceSpans(
        typeface: Typeface, context: Context, textSize: Float, color: Int?,
        mainTxt: String, vararg changeTxt: String
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(mainTxt)
        for (txt in changeTxt) {
            if (txt.isEmpty()) continue
            var start = mainTxt.indexOf(txt)
            while (start >= 0) {
                val end = start + txt.length
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    builder.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                builder.setSpan(AbsoluteSizeSpan(textSize.toInt()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (color != null) {
                    builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                start = mainTxt.indexOf(txt, end)
            }
        }
        return builder
    }

    /** Sets the paint's typeface from a font resource; 0 or a font that cannot be loaded leaves it as it is. */
    @JvmStatic
    fun setFontResource(paint: Paint, @FontRes fontRes: Int) {
        if (fontRes == 0) return
        val typeface = try {
            ResourcesCompat.getFont(AppUtil.getApp(), fontRes)
        } catch (e: Exception) {
            null
        }
        if (typeface != null) {
            paint.typeface = typeface
        }
    }
}
