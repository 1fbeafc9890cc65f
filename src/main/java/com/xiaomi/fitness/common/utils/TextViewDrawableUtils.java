/*
 * Builds text with a chosen font on given substrings and places one compound drawable on a
 * TextView. createFontSpannable picks a Typeface by API level and hands it to createSpannable,
 * which delegates to SpanUtils.applyTypefaceSpans. setDrawable is setDrawableAt fixed to the left
 * slot.
 */
package com.xiaomi.fitness.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.FontRes;

/**
 * TextView 字体和drawable工具类
 */
public class TextViewDrawableUtils {
    public static final int POSITION_LEFT = 0;
    public static final int POSITION_TOP = 1;
    public static final int POSITION_END = 2;
    public static final int POSITION_BOTTOM = 3;

    /**
     * 在TextView的字符串的指定n个字符设置改变字体
     *
     * @param context   上下文
     * @param textSize  文本大小
     * @param mainTxt   整体的text
     * @param fontRes   改变字体的Res
     * @param changeTxt 要改变字体的文本数组
     * @return 处理完成的SpannableStringBuilder
     */
    public static SpannableStringBuilder createFontSpannable(Context context, float textSize,
                                                             String mainTxt, @FontRes int fontRes, String... changeTxt) {
        Typeface typeface;
        // Font resources can only be loaded through Resources.getFont on API 26 (O) and above.
        // Older devices get the default typeface, so the spans there do not change the font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = context.getResources().getFont(fontRes);
        } else {
            typeface = android.graphics.Typeface.DEFAULT;
        }

        return createSpannable(typeface, context, textSize, mainTxt, changeTxt);
    }

    /**
     * create  Typeface Span
     */
    public static SpannableStringBuilder createSpannable(Typeface typeface, Context context, float textSize,
                                                         String mainTxt, String... changeTxt) {
        // Passes null as the fourth argument of applyTypefaceSpans.
        return SpanUtils.applyTypefaceSpans(typeface, context, textSize, null, mainTxt, changeTxt);
    }

    /**
     * 设置左边drawable
     */
    public static void setDrawable(Context context, TextView textView, int resId) {
        setDrawableAt(context, textView, resId, POSITION_LEFT);
    }

    public static void setDrawableAt(Context context, TextView textView, int resId, int position) {
        // Each call sets all four compound slots, so a drawable already on another side is
        // cleared. Bounds come from the drawable's intrinsic size.
        Drawable drawable = context.getDrawable(resId);
        switch (position) {
            case POSITION_LEFT:
            // Any unlisted position, such as 7, falls into this branch and places the drawable on
            // the left.
            default:
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case POSITION_TOP:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            // POSITION_END fills the third argument of setCompoundDrawablesWithIntrinsicBounds,
            // which is the right slot, not a layout-direction-aware end.
            case POSITION_END:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case POSITION_BOTTOM:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                break;
        }
    }
}
