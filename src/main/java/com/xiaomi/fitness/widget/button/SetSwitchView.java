/*
 * Builds a settings row by inflating a fixed layout into this ConstraintLayout, caching its title,
 * description, divider, icon and switch views, then applying XML attributes to their text and
 * visibility. In indicator mode an arrow replaces the switch. Public setters later change the same
 * child views, and checked state is read and written through the switch child.
 */
package com.xiaomi.fitness.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.xiaomi.fitness.widget.R;

import org.jetbrains.annotations.NotNull;

/**
 * 一个左侧带文字，图标，右侧带有一个开关的ConstraintLayout
 */
public class SetSwitchView extends ConstraintLayout {

    public SwitchButton mSwitchBtn;
    public TextView nameTv, desTv;
    public View lineV;
    public ImageView iconView;

    public SetSwitchView(Context context) {
        this(context, null);
    }

    public boolean isChecked() {
        if (mSwitchBtn != null) {
            return mSwitchBtn.isChecked();
        }
        // Reports unchecked when the layout had no switch view to find.
        return false;
    }

    public SetSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetSwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        // Inflation must come before initView, because the findViewById lookups only find children
        // added here.
        LayoutInflater.from(context).inflate(R.layout.layout_switch_item, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SetSwitchView);
        initView();
        // setValue needs the fields set by initView; the TypedArray is recycled only after it has
        // been fully read.
        setValue(typedArray);
        typedArray.recycle();
    }

    private void initView() {
        mSwitchBtn = findViewById(R.id.switch_item_checkbox);
        nameTv = findViewById(R.id.switch_name_tv);
        desTv = findViewById(R.id.switch_des_tv);
        lineV = findViewById(R.id.switch_item_lineview);
        iconView = findViewById(R.id.switch_icon);
    }

    private void setValue(TypedArray typedArray) {
        if (typedArray == null) return;
        String nameStr = typedArray.getString(R.styleable.SetSwitchView_switch_name);
        String des = typedArray.getString(R.styleable.SetSwitchView_switch_des);
        // Both the description and the divider default to shown when their attributes are absent.
        boolean desLayoutShow = typedArray.getBoolean(R.styleable.SetSwitchView_switch_desShow, true);
        boolean desLineShow = typedArray.getBoolean(R.styleable.SetSwitchView_switch_lineShow, true);
        nameTv.setText(nameStr);
        // The description needs both the flag and non-empty text; for example, desShow true with
        // no switch_des text still leaves it GONE.
        if (desLayoutShow && !TextUtils.isEmpty(des)) {
            desTv.setVisibility(View.VISIBLE);
            desTv.setText(des);
        } else {
            desTv.setVisibility(View.GONE);
        }
        if (desLineShow) {
            lineV.setVisibility(View.VISIBLE);
        } else {
            lineV.setVisibility(View.GONE);
        }
        Drawable iconDrawable = typedArray.getDrawable(R.styleable.SetSwitchView_switchIcon);
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
        } else {
            // With no icon attribute, GONE collapses the icon's space in the row.
            iconView.setVisibility(GONE);
        }
        // Indicator mode hides the switch and shows the arrow view; the arrow is looked up by id
        // and not cached.
        final boolean isIndicatorMode = typedArray.getBoolean(R.styleable.SetSwitchView_indicatorMode, false);
        if (isIndicatorMode) {
            findViewById(R.id.arrow).setVisibility(VISIBLE);
            mSwitchBtn.setVisibility(GONE);
        } else {
            findViewById(R.id.arrow).setVisibility(GONE);
            mSwitchBtn.setVisibility(VISIBLE);
        }
    }

    public SwitchButton getSwitch() {
        return mSwitchBtn;
    }

    public void setChecked(boolean checked) {
        if (mSwitchBtn != null) {
            mSwitchBtn.setChecked(checked, false, false);
        }
    }

    public void setDes_(@NotNull String desText) {
        desTv.setText(desText);
        // Empty text hides the description here, and the XML desShow flag plays no part.
        desTv.setVisibility(TextUtils.isEmpty(desText) ? GONE : VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        nameTv.setEnabled(enabled);
        desTv.setEnabled(enabled);
        // The switch is enabled or disabled even while it is hidden in indicator mode.
        mSwitchBtn.setEnabled(enabled);
        iconView.setEnabled(enabled);
        lineV.setEnabled(enabled);
    }

    public void setIcon_(Drawable drawable) {
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
            // Shows the icon again if XML setup or an earlier null call hid it.
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    public void setLineShow(boolean isShow) {
        // INVISIBLE keeps the divider's space, while a false lineShow attribute uses GONE.
        lineV.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public void setTitle_(String title) {
        nameTv.setText(title);
    }
}
