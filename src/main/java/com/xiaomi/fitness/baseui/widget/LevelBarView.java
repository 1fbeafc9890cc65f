/*
 * Draws a row of coloured bars, one per level item, with a down arrow above the bar of the current
 * level. setLevels fills the item list (reversed under RTL) and computes the bar width, and
 * setLevel picks the current index. onSizeChanged creates the paints and recomputes the bar width
 * from the new view width. onDraw resets the shared rects and then runs the bar, arrow and label
 * steps in that order, returning early while the list is empty.
 */
package com.xiaomi.fitness.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.xiaomi.fitness.common.utils.AppUtil;
import com.xiaomi.fitness.common.utils.DisplayUtil;
import com.xiaomi.fitness.common.utils.SpanUtils;
import com.xiaomi.fitness.ui.R;

import java.util.ArrayList;
import java.util.List;


public class LevelBarView extends View {
    public static final String TAG = "LevelBarView";
    public Paint barPaint;
    public Paint textPaint;
    /**
     * Filled by setLevels; the list order is the drawn order from left to right.
     */
    public List<LevelItem> levels = new ArrayList<>();

    /**
     * Width of one bar in pixels, not counting the divider after it.
     */
    public int barWidth;
    public int barHeight;
    public int iconSize;
    public int textGap;
    public int fontFamilyRes;

    /**
     * Gap in pixels between bars; setItemDividerWidth keeps it between 1 and 99.
     */
    public int dividerWidth = 4;
    public int currentLevel = 0;
    public int maxLevels = 10;
    public int minHeight;
    public boolean useTintedArrow = false;

    /**
     * Reused across draws. barRect.left builds up inside drawBars, so resetRects must zero it
     * before each draw.
     */
    public final Rect barRect = new Rect(0, 0, 0, 0);
    public final Rect textRect = new Rect(0, 0, 0, 0);
    public final Rect arrowRect = new Rect(0, 0, 0, 0);

    public static class LevelItem implements Parcelable {
        /**
         * 质量颜色值
         */
        public @ColorRes
        int colorRes;

        /**
         * 质量文本，例如 较差、一般、优秀
         */
        public @StringRes
        int labelRes;

        public @ColorRes
        int labelColorRes;

        public LevelItem(@ColorRes int colorRes, @ColorRes int labelColorRes,
                         @StringRes int text) {
            this.colorRes = colorRes;
            this.labelColorRes = labelColorRes;
            this.labelRes = text;
        }

        public LevelItem(@ColorRes int colorRes, @StringRes int text) {
            this.colorRes = colorRes;
            this.labelRes = text;
            // When only a bar colour and a label are given, the label colour defaults to
            // text_color_40.
            this.labelColorRes = R.color.text_color_40;
        }

        public LevelItem(Parcel in) {
            // Reads fields in the order writeToParcel writes them (colour, label, label colour),
            // so the two methods must change together.
            this.colorRes = in.readInt();
            this.labelRes = in.readInt();
            this.labelColorRes = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.colorRes);
            dest.writeInt(this.labelRes);
            dest.writeInt(this.labelColorRes);
        }

        public static final Creator<LevelItem> CREATOR = new Creator<LevelItem>() {
            @Override
            public LevelItem createFromParcel(Parcel in) {
                return new LevelItem(in);
            }

            @Override
            public LevelItem[] newArray(int size) {
                return new LevelItem[size];
            }
        };
    }

    public LevelBarView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public LevelBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public LevelBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Must run before drawBars, which adds the start padding to barRect.left for the first
        // bar.
        resetRects();
        if (levels == null || levels.isEmpty()) {
            return;
        }

        drawBars(canvas);
        if (useTintedArrow) {
            drawTintedArrow(canvas);
        } else {
            drawDefaultArrow(canvas);
        }

        drawLevelText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        // This only ever increases the height. With no padding the minimum is 20 + 8 + 11 + 12 =
        // 51dp, and resolveSize still lets an EXACTLY spec, or a smaller AT_MOST spec, take
        // priority.
        if (height < minHeight) {
            int desired = minHeight;
            setMeasuredDimension(width, View.resolveSize(desired, heightMeasureSpec));
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The paints are rebuilt on every size change, with 11dp label text in the text colour and
        // the font from levelTextFontFamily.
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayUtil.dip2px(11));
        textPaint.setColor(getContext().getResources().getColor(R.color.text_color));

        SpanUtils.setFontResource(textPaint, fontFamilyRes);

        if (levels != null && !levels.isEmpty()) {
            // Example: width 400 with 4 levels and a divider of 4 gives 400 / 4 - 4 = 96 px per
            // bar. Levels set after sizing are handled by setLevels.
            barWidth = getWidth() / levels.size() - dividerWidth;
        }
    }

    public void setDownArrowTintItemColor(boolean downArrowTintItemColor) {
        useTintedArrow = downArrowTintItemColor;
    }

    public void setItemDividerWidth(int dividerWidth) {
        // Accepts 1 to 99 only. barWidth is not recomputed here, so a new value reaches it at the
        // next setLevels call or size change.
        if (dividerWidth <= 0 || dividerWidth >= 100) {
            throw new IllegalArgumentException("divider is too large");
        }
        this.dividerWidth = dividerWidth;
    }

    /**
     * In RTL the level is mirrored because setLevels stored the list reversed. For example, with 5
     * levels, level 1 maps to index 3. In LTR the level is capped at the last index once levels are set.
     */
    public void setLevel(int level) {
        if (level < 0) {
            level = 0;
        }
        // Index of the last item, or -1 when the list is empty.
        int arrayIndex = levels.size() - 1;
        if (AppUtil.isRTLDirection()) {
            // 当前需要展示的index，从0开始
            int showIndex = arrayIndex - level;
            currentLevel = Math.max(showIndex, 0);
            currentLevel = Math.min(arrayIndex, currentLevel);
        } else {
            // With no items, the raw level is kept without a cap because there is no last index to
            // cap it at.
            currentLevel = levels.isEmpty() ? level : Math.min(level, arrayIndex);
        }
        invalidate();
    }

    public Drawable loadTintedDrawable(int drawableId, int tintColorId) {
        try {
            VectorDrawableCompat d = VectorDrawableCompat.create(getResources(), drawableId, null);
            Drawable.ConstantState state = d.getConstantState();
            // A copy made from the constant state is wrapped and mutated, so the tint stays on
            // this drawable and does not spread to others sharing that state.
            Drawable dd = DrawableCompat.wrap(state == null ? d : state.newDrawable()).mutate();
            dd.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            DrawableCompat.setTint(dd, ContextCompat.getColor(getContext(), tintColorId));
            return dd;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public final void drawTintedArrow(Canvas canvas) {
        LevelItem item = levels.get(currentLevel);
        Drawable arrowDrawable = loadTintedDrawable(R.drawable.ic_arrow_down, item.colorRes);
        if (arrowDrawable == null) {
            arrowDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_down_00b4ed, null);
        }

        if (arrowDrawable != null) {
            // Tinted again with the item colour, which also covers the fallback drawable.
            DrawableCompat.setTint(arrowDrawable, getContext().getResources().getColor(item.colorRes));
        }
        // Centres the arrow over the current bar. With barWidth 96, divider 4, iconSize 24 and
        // level 1: left = 2 * 100 - 48 - 4 - 12 = 136, so the arrow's centre is 148, the centre of
        // bar 1, which spans 100 to 196.
        arrowRect.left = (currentLevel + 1) * (barWidth + dividerWidth) - barWidth / 2 - dividerWidth - iconSize / 2 + getPaddingStart();
        // The arrow takes the iconSize band at the top, and the bars start just below it.
        arrowRect.top = getPaddingTop();
        arrowRect.right = arrowRect.left + iconSize;
        arrowRect.bottom = getPaddingTop() + iconSize;
        arrowDrawable.setBounds(arrowRect);
        arrowDrawable.draw(canvas);
    }

    public final void drawDefaultArrow(Canvas canvas) {
        Drawable arrowDrawable = getResources().getDrawable(R.drawable.arrow_down_barlevel);
        if (arrowDrawable == null) {
            arrowDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_down_00b4ed, null);
        }

        arrowRect.left = (currentLevel + 1) * (barWidth + dividerWidth) - barWidth / 2 - dividerWidth - iconSize / 2 + getPaddingStart();
        // The default arrow sits 4dp lower than the tinted one.
        arrowRect.top = getPaddingTop() + DisplayUtil.dip2px(4);
        arrowRect.right = arrowRect.left + iconSize;
        arrowRect.bottom = getPaddingTop() + DisplayUtil.dip2px(4) + iconSize;
        arrowDrawable.setBounds(arrowRect);
        arrowDrawable.draw(canvas);
    }

    public final void drawBars(Canvas canvas) {
        for (int i = 0; i < levels.size(); i++) {
            LevelItem item = levels.get(i);
            // The first bar starts at the start padding, and each later bar moves right by one bar
            // plus one divider, for example 0, 100, 200 and 300 for barWidth 96 and divider 4.
            barRect.left += (i == 0 ? getPaddingStart() : barWidth + dividerWidth);
            barRect.top = getPaddingTop() + iconSize;
            barRect.right = barRect.left + barWidth;
            barRect.bottom = getPaddingTop() + barHeight + iconSize;

            int color = getContext().getResources().getColor(item.colorRes);
            // The first and last bars are drawn with their own tinted drawable shapes, while the
            // middle bars are plain rectangles.
            if (i == 0) {
                Drawable background = getResources().getDrawable(R.drawable.shape_level_bar_very_poor);
                DrawableCompat.setTint(background, color);
                background.setBounds(barRect);
                background.draw(canvas);
                continue;
            }

            if (i == levels.size() - 1) {
                Drawable background = getResources().getDrawable(R.drawable.shape_level_bar_perfect);
                DrawableCompat.setTint(background, color);
                background.setBounds(barRect);
                background.draw(canvas);
                continue;
            }

            barPaint.setColor(color);
            canvas.drawRect(barRect, barPaint);
        }
    }

    public final void drawLevelText(Canvas canvas) {
        LevelItem item = levels.get(currentLevel);
        String text = getContext().getString(item.labelRes);
        textPaint.getTextBounds(text, 0, text.length(), textRect);

        float textWidth = textRect.width();
        // Centres the label on the current bar. With barWidth 96, divider 4, level 0 and text 60
        // wide: left = 100 - 30 - 48 - 4 = 18. Text 120 wide gives -12, which is clamped to 0
        // below.
        int left = (currentLevel + 1) * (barWidth + dividerWidth) - (int) (textWidth / 2.0f) - barWidth / 2 - dividerWidth;

        textPaint.setColor(Color.BLACK);
        if (left < 0) { // 左边到边了
            left = 0;
        } else if (left + textWidth > getWidth() - getPaddingEnd()) { // 右边到边了
            left = getWidth() - getPaddingEnd();
        }
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LevelBarView);
            // 0 when the attribute is absent.
            fontFamilyRes = typedArray.getResourceId(R.styleable.LevelBarView_levelTextFontFamily, 0);
            typedArray.recycle();
        }

        barHeight = DisplayUtil.dip2px(20);
        iconSize = DisplayUtil.dip2px(8);
        textGap = DisplayUtil.dip2px(6);
        // Room for the bar, the arrow, 11dp of text and a gap above and below the text, plus the
        // padding known at construction.
        minHeight = barHeight + iconSize + DisplayUtil.dip2px(11)
                + textGap * 2 + getPaddingTop() + getPaddingBottom();
    }

    public final void resetRects() {
        barRect.left = 0;
        arrowRect.left = 0;
    }

    public void setLevels(List<LevelItem> levels) {
        if (levels == null) {
            throw new IllegalArgumentException("error params");
        }
        // Items are appended to the held list, reversed under RTL so the first given level is
        // drawn at the right; setLevel mirrors the index to match.
        if (AppUtil.isRTLDirection()) {
            for (int i = levels.size() - 1; i >= 0; i--) {
                this.levels.add(levels.get(i));
            }
        } else {
            this.levels.addAll(levels);
        }
        if (!this.levels.isEmpty()) {
            // Uses the current width, which is 0 before layout; onSizeChanged recomputes the bar
            // width once the view has been sized.
            barWidth = getWidth() / this.levels.size() - dividerWidth;
        }
        invalidate();
    }

    public void setTextVisible(boolean visible) {
        // Same as the minimum in readAttributes, except the two text gaps are added only when the
        // label is visible; the 11dp text height is kept either way.
        minHeight = barHeight + iconSize + DisplayUtil.dip2px(11) + getPaddingTop() + getPaddingBottom();
        if (visible) {
            minHeight += textGap * 2;
        }
    }
}
