/*
 * Fills a compound view whose layout is inflated in the constructor, with this view as parent. The
 * constructor only reads styled attributes into fields. onFinishInflate then finds the two text
 * views and applies colours, pixel sizes, the optional font and gravity, so setData and the
 * gravity setters work only after that step has set the view fields. setData and
 * setDataWithGravity fill or hide the texts, and setItemGravity re-applies alignment at runtime
 * through applyGravity.
 */
package com.xiaomi.fitness.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.fitness.common.utils.ColorUtil;
import com.xiaomi.fitness.common.utils.DeviceUtils;
import com.xiaomi.fitness.common.utils.DisplayUtil;
import com.xiaomi.fitness.ui.R;

import model.SportDetailData;

/**
 * Displays a data value and its name.
 */
public class SportDetailItemView extends LinearLayout {
    public TextView valueView;
    public TextView nameView;

    public Context context;
    public View rootView;

    public int valueColor;
    public int nameColor;

    public float valueSize;
    public float nameSize;

    public float itemHeight;

    public int itemGravity;

    public int valueFontResId;

    public void setData(SportDetailData data) {
        // Empty data hides both texts but keeps their space; later non-empty data shows them again.
        if(data.isEmpty()){
            nameView.setVisibility(INVISIBLE);
            valueView.setVisibility(INVISIBLE);
        }else {
            nameView.setVisibility(VISIBLE);
            valueView.setVisibility(VISIBLE);
            nameView.setText(data.name);
            valueView.setText(data.value);
        }
    }

    public void setDataWithGravity(SportDetailData data, int gravity) {
        setItemGravity(gravity);
        // Empty data is handled the same way as in setData, and gravity is applied first even when
        // the data is empty.
        if(data.isEmpty()){
            nameView.setVisibility(INVISIBLE);
            valueView.setVisibility(INVISIBLE);
        }else {
            nameView.setVisibility(VISIBLE);
            valueView.setVisibility(VISIBLE);
            nameView.setText(data.name);
            // LTR direction and the bold style are exclusive, and LTR wins. Neither is reset by
            // later calls, so a view once made bold keeps the 18sp size and the font.
            if (data.isLtrText()) {
                valueView.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (data.isBoldValue()) {
                valueView.setTextSize(18);
                // Resources.getFont exists only from API 26, so older devices get the larger size
                // without the bold font.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Typeface typeface = context.getResources().getFont(R.font.misanslatin_bold);
                    valueView.setTypeface(typeface);
                }
            }
            valueView.setText(data.value);
        }
    }

    public final void applyGravity() {
        // Edits the existing LayoutParams in place; gravity codes other than 0, 1 and 2 leave them
        // unchanged.
        LayoutParams valueParams = (LayoutParams) valueView.getLayoutParams();
        LayoutParams nameParams = (LayoutParams) nameView.getLayoutParams();
        // Margin widths in pixels, converted from 3dp and 1dp; only the name view gets them, in
        // the start and end cases.
        int leftMar = DisplayUtil.dip2px(3);
        int rightMar = DisplayUtil.dip2px(1);
        if (itemGravity == 0) {
            valueParams.gravity = Gravity.CENTER;
            nameParams.gravity = Gravity.CENTER;
        } else if (itemGravity == 1) {
            valueParams.gravity = Gravity.START | Gravity.CENTER;
            nameParams.gravity = Gravity.START | Gravity.CENTER;
            DeviceUtils.setMargins(nameView, leftMar, 0, 0, 0);
        } else if (itemGravity == 2) {
            valueParams.gravity = Gravity.END | Gravity.CENTER;
            nameParams.gravity = Gravity.END | Gravity.CENTER;
            DeviceUtils.setMargins(nameView, 0, 0, rightMar, 0);
        }
    }

    public SportDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_data_detail_item_view, this);

        this.context = context;
        // Without attributes every field keeps its Java default, so colours and sizes are 0 and
        // gravity code 0 means centre.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SportDetailItemView);
            valueColor = ta.getColor(R.styleable.SportDetailItemView_txtValueColor, ColorUtil.getColorSafely(R.color.text_color));
            nameColor = ta.getColor(R.styleable.SportDetailItemView_txtNameColor, ColorUtil.getColorSafely(R.color.text_color_60));
            // Sizes are kept in pixels, converted from 24sp and 12sp by default, and applied later
            // with COMPLEX_UNIT_PX.
            valueSize = ta.getDimension(R.styleable.SportDetailItemView_txtValueSize, DisplayUtil.sp2px(24));
            nameSize = ta.getDimension(R.styleable.SportDetailItemView_txtNameSize, DisplayUtil.sp2px(12));
            itemHeight = ta.getDimension(R.styleable.SportDetailItemView_itemHeight, DisplayUtil.dip2px(90));
            itemGravity = ta.getInt(R.styleable.SportDetailItemView_itemGravity, 0);
            // 0 means no font attribute was given; onFinishInflate checks this before loading a
            // typeface.
            valueFontResId = ta.getResourceId(R.styleable.SportDetailItemView_txtValueFont, 0);
            ta.recycle();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        valueView = findViewById(R.id.txt_detail_value);
        nameView = findViewById(R.id.txt_detail_name);
        rootView = findViewById(R.id.rootView);

        valueView.setTextColor(valueColor);
        nameView.setTextColor(nameColor);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);

        if (valueFontResId > 0) {
            Typeface font = DisplayUtil.getTypefaceAsResourceId(context, valueFontResId);
            valueView.setTypeface(font);
        }

        // Same mapping as applyGravity, except that start and end are set alone here, while
        // applyGravity also ORs in CENTER.
        LayoutParams valueParams = (LayoutParams) valueView.getLayoutParams();
        LayoutParams nameParams = (LayoutParams) nameView.getLayoutParams();
        int leftMar = DisplayUtil.dip2px(3);
        int rightMar = DisplayUtil.dip2px(1);
        if (itemGravity == 0) {
            valueParams.gravity = Gravity.CENTER;
            nameParams.gravity = Gravity.CENTER;
        } else if (itemGravity == 1) {
            valueParams.gravity = Gravity.START;
            nameParams.gravity = Gravity.START;
            DeviceUtils.setMargins(nameView, leftMar, 0, 0, 0);
        } else if (itemGravity == 2) {
            valueParams.gravity = Gravity.END;
            nameParams.gravity = Gravity.END;
            DeviceUtils.setMargins(nameView, 0, 0, rightMar, 0);
        }
    }

    /**
     *
     * @param gravity 0 center, 1 start, 2 end
     */
    public void setItemGravity(int gravity) {
        itemGravity = gravity;
        applyGravity();
        invalidate();
    }
}
