package indicator;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

/**
 * MeasureHelper 测量指示器的宽度和高度
 */

public class MeasureHelper {
    /**
     * 根据指示器的属性和条目数量重新计算测量指示器的宽度和高度
     *
     * @param indicator       指示器属性
     * @param widthMeasureSpec  宽度测量规则指令
     * @param heightMeasureSpec 高度测量规则指令
     */
    @NonNull
    public Pair<Integer, Integer> measure(@NonNull IndicatorConfig indicator, int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int heightSize;

        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int widthVal = View.MeasureSpec.getSize(widthMeasureSpec);

        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int heightVal = View.MeasureSpec.getSize(heightMeasureSpec);

        final int count = indicator.getCount();
        final int radius = indicator.getRadius();
        final int padding = indicator.getPadding();
        final int stroke = indicator.getStroke();
        final int paddingLeft = indicator.getPaddingLeft();
        final int paddingTop = indicator.getPaddingTop();
        final int paddingRight = indicator.getPaddingRight();
        final int paddingBottom = indicator.getPaddingBottom();

        final int diameter = radius * 2;


        Orientation orientation = indicator.getOrientation();

        int measureWidth = 0;
        int measureHeight = 0;

        int width = 0;
        int height = 0;

        //计算测量宽高
        if (count != 0) {
            // Each dot takes its diameter plus stroke on both sides, and a padding width sits
            // between dots: radius 6, padding 8, stroke 2 and count 3 give 36 + 12 + 16 = 64 along
            // the axis and 12 + 2 = 14 across it.
            measureWidth = (diameter * count) + ((stroke * 2) * count) + (padding * (count - 1));
            measureHeight = diameter + stroke;

            if (orientation == Orientation.HORIZONTAL) {
                width = measureWidth;
                height = measureHeight;
            } else {
                width = measureHeight;
                height = measureWidth;
            }
        }

        // 如果是 DROP 模式
        if (indicator.getAnimationType() == AnimationType.DROP) {
            if (orientation == Orientation.HORIZONTAL) {
                height = height * 2;
            } else {
                width = width * 2;
            }
        }


        int paddingHorizontal = paddingLeft + paddingRight;
        int paddingVertical = paddingTop + paddingBottom;
        // View padding is added after the DROP doubling, so it is never doubled.
        width += paddingHorizontal;
        height += paddingVertical;

        // Measure Width
        if (widthMode == View.MeasureSpec.EXACTLY) {
            //Must be this size
            widthSize = widthVal;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            widthSize = Math.min(width, widthVal);
        } else {
            //Be whatever you want
            widthSize = width;
        }

        // Measure Height
        if (heightMode == View.MeasureSpec.EXACTLY) {
            //Must be this size
            heightSize = heightVal;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            heightSize = Math.min(height, heightVal);
        } else {
            //Be whatever you want
            heightSize = height;
        }

        // Sizes are floored at zero before they are stored in the config and returned.
        if (widthSize < 0) {
            widthSize = 0;
        }
        if (heightSize < 0) {
            heightSize = 0;
        }

        indicator.setWidth(widthSize);
        indicator.setHeight(heightSize);

        return new Pair<>(widthSize, heightSize);
    }
}
