/*
 * Maps a padding level to a horizontal window padding in pixels, read from miuix dimension
 * resources. It also checks that a level lies between LEVEL_NONE and LEVEL_HUGE.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import miuix.appcompat.R;

/**
 * 尺寸计算工具
 * - 计算窗口额外水平内边距，依据级别（small/large/huge）返回像素值
 * - 判断级别是否在有效范围内
 */
public class DimensionUtils {
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_SMALL = 1;
    public static final int LEVEL_LARGE = 2;
    public static final int LEVEL_HUGE = 3;

    public static int getWindowPaddingPx(Context context, int level) {
        switch (level) {
            case LEVEL_SMALL:
                return context.getResources().getDimensionPixelSize(R.dimen.miuix_appcompat_window_extra_padding_horizontal_small);
            case LEVEL_LARGE:
                return context.getResources().getDimensionPixelSize(R.dimen.miuix_appcompat_window_extra_padding_horizontal_large);
            case LEVEL_HUGE:
                return context.getResources().getDimensionPixelSize(R.dimen.miuix_appcompat_window_extra_padding_horizontal_huge);
            default:
                // LEVEL_NONE and any unknown level give 0 pixels. The constant is reused here as a
                // pixel count.
                return LEVEL_NONE;
        }
    }

    public static boolean isValidLevel(int level) {
        // Bounds are inclusive: 0 and 3 pass, while -1 and 4 fail.
        return level >= LEVEL_NONE && level <= LEVEL_HUGE;
    }
}
