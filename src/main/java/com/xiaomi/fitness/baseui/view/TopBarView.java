/*
 * A reusable top bar that inflates a fixed layout containing a title, subtitle, left icon and
 * button, two right icons, a right button and a divider. The constructors run initViews, which
 * binds those child views into public fields and applies the TopBar XML attributes over built-in
 * defaults. Afterwards callers change the bar through setters that mostly return this, so calls
 * can be chained. The click-handler setters forward each child's clicks to one small callback
 * interface, and the left and right sides each share one handler between their icon and button.
 */
package com.xiaomi.fitness.baseui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.xiaomi.fitness.ui.R;
import com.xiaomi.fitness.ui.databinding.WidgetTopBarBinding;

public class TopBarView extends FrameLayout {
    /**
     * Assigned from the view binding in initViews, which every constructor runs, so the setters
     * below can use these fields directly.
     */
    public TextView titleText;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView rightIcon2;
    public TextView leftButton;
    /**
     * Overwritten from tob_has_back (default true) only when attributes are present; a bar created
     * in code with no attributes keeps true and so gets the back icon.
     */
    public boolean hasBackIcon = true;
    public TextView rightButton;
    public View divider;
    public TextView subTitle;
    public WidgetTopBarBinding binding;

    public TopBarView(Context context) {
        // Chains to the two-argument constructor with null attributes, so only the defaults in
        // initViews apply.
        this(context, null);
    }

    public interface LeftClickHandler {
        void onLeftClick();
    }

    public interface RightClickHandler {
        void onRightClick();
    }

    public interface TitleClickHandler {
        void onTitleClick();
    }

    public interface RightIcon2ClickHandler {
        void onRightIcon2Click();
    }

    public TopBarView setRightButtonEnabled(boolean enable) {
        rightButton.setEnabled(enable);
        return this;
    }

    public final void initViews(Context context, AttributeSet attrs) {
        // Inflating with this view as the root attaches the layout's children directly to this
        // FrameLayout, and the binding is then made on that same root.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_top_bar, this);
        binding = WidgetTopBarBinding.bind(rootView);
        titleText = binding.title;
        leftIcon = binding.leftIcon;
        rightIcon = binding.rightIcon;
        rightIcon2 = binding.rightIcon2;
        leftButton = binding.leftButton;
        rightButton = binding.rightButton;
        divider = binding.divider;
        subTitle = binding.subTitle;

        String title = null;
        String subTitleText = null;
        String rightButtonIconText = null;
        // Used when there are no attributes or an attribute is absent: a transparent background, a
        // black title, and -1 as the no-icon marker for both side icons.
        int backgroundResId = R.color.transparent;
        int titleColor = getResources().getColor(R.color.black);
        int leftIconId = -1;
        int rightIconId = -1;
        boolean hasDivider = false;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
            backgroundResId = typedArray.getResourceId(R.styleable.TopBar_tob_bg, backgroundResId);
            title = typedArray.getString(R.styleable.TopBar_tob_title);
            subTitleText = typedArray.getString(R.styleable.TopBar_tob_sub_title);
            titleColor = typedArray.getColor(R.styleable.TopBar_tob_title_color, titleColor);
            hasBackIcon = typedArray.getBoolean(R.styleable.TopBar_tob_has_back, true);
            leftIconId = typedArray.getResourceId(R.styleable.TopBar_tob_left_icon, -1);
            rightIconId = typedArray.getResourceId(R.styleable.TopBar_tob_right_icon, -1);
            rightButtonIconText = typedArray.getString(R.styleable.TopBar_tob_right_button_text);
            hasDivider = typedArray.getBoolean(R.styleable.TopBar_tob_has_divider, false);
            // Recycled once every value is read; the array must not be used after this call.
            typedArray.recycle();
        }

        setBackgroundResource(backgroundResId);
        setTitle(title);

        // A subtitle is applied only when one is supplied; otherwise the subtitle view keeps the
        // visibility the layout gives it.
        if (subTitleText != null) {
            setSubTitle(subTitleText);
        }
        titleText.setTextColor(titleColor);
        // If the back icon is enabled and no left icon is given, the back selector is used, and an
        // explicit tob_left_icon takes priority. If tob_has_back is false and there is no left
        // icon, the id stays -1 and the icon is hidden.
        if (hasBackIcon && leftIconId == -1) {
            leftIconId = R.drawable.selector_back_icon;
        }
        if (leftIconId != -1) {
            setLeftIcon(leftIconId);
        } else {
            setLeftIconVisible(false);
        }

        if (rightIconId != -1) {
            setRightIcon(rightIconId);
        } else {
            setRightIconVisible(false);
        }

        // Null or empty text hides the right button.
        if (!TextUtils.isEmpty(rightButtonIconText)) {
            setRightButtonText(rightButtonIconText);
        } else {
            setRightButtonVisible(false);
        }

        // This method can only show the divider, never hide it, so without tob_has_divider its
        // visibility comes from the layout.
        if (hasDivider) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    public boolean isHasBackIcon() {
        return hasBackIcon;
    }

    public boolean hasRightButton() {
        // Checks only that the view reference is set, not whether the view is visible.
        return rightButton != null;
    }

    public boolean hasRightIcon() {
        return rightIcon != null;
    }

    public TopBarView setLeftButtonText(CharSequence text) {
        setLeftButtonVisible(true);
        leftButton.setText(text);
        return this;
    }

    public TopBarView setLeftIcon(int resId) {
        // Always makes the icon visible first; unlike setRightIcon, there is no -1 check here.
        setLeftIconVisible(true);
        leftIcon.setImageResource(resId);
        return this;
    }

    /**
     * The handler is attached to the left icon and left button and runs each time either is
     * clicked.
     */
    public TopBarView setLeftClickHandler(LeftClickHandler handler) {
        leftIcon.setOnClickListener(v -> handler.onLeftClick());
        leftButton.setOnClickListener(v -> handler.onLeftClick());
        return this;
    }

    public interface ActionHandler {
        void onAction();
    }

    /**
     * Unlike the click handler setters, this calls the handler right away and keeps no reference
     * to it.
     */
    public TopBarView setActionHandler(ActionHandler actionHandler) {
        actionHandler.onAction();
        return this;
    }

    public TopBarView setRightClickHandler(RightClickHandler handler) {
        // One handler serves both the right icon and the right button, and each call replaces the
        // listeners set before it.
        rightIcon.setOnClickListener(v -> handler.onRightClick());
        rightButton.setOnClickListener(v -> handler.onRightClick());
        return this;
    }

    public TopBarView setRightIcon2ClickHandler(RightIcon2ClickHandler handler) {
        rightIcon2.setOnClickListener(v -> handler.onRightIcon2Click());
        return this;
    }

    public TopBarView setTitleClickHandler(TitleClickHandler handler) {
        titleText.setOnClickListener(v -> handler.onTitleClick());
        return this;
    }

    public TopBarView setRightButtonText(CharSequence text) {
        // The button is shown before its text is set, so setting text is enough to reveal it.
        setRightButtonVisible(true);
        rightButton.setText(text);
        return this;
    }

    public TopBarView setRightIcon(int resId) {
        // -1 is the same no-icon marker that initViews uses; it hides the icon instead of loading
        // a resource.
        if (resId == -1) {
            setRightIconVisible(false);
        } else {
            setRightIconVisible(true);
            rightIcon.setImageResource(resId);
        }
        return this;
    }

    public TopBarView setRightIcon2(int resId) {
        setRightIcon2Visible(true);
        rightIcon2.setImageResource(resId);
        return this;
    }

    public TopBarView setSubTitle(String text) {
        // Null or empty text hides the view, but the text is set either way, so an empty call also
        // clears any old subtitle.
        if (TextUtils.isEmpty(text)) {
            subTitle.setVisibility(View.GONE);
        } else{
            subTitle.setVisibility(View.VISIBLE);
        }
        subTitle.setText(text);
        return this;
    }

    public TopBarView setTitleRes(int resId) {
        titleText.setText(resId);
        return this;
    }

    public TopBarView setTitle(CharSequence title) {
        titleText.setText(title);
        return this;
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    public TopBarView setLeftButtonVisible(boolean visible) {
        leftButton.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TopBarView setLeftIconVisible(boolean visible) {
        leftIcon.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TopBarView setRightButtonVisible(boolean visible) {
        rightButton.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TopBarView setRightIconVisible(boolean visible) {
        rightIcon.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TopBarView setRightIcon2Visible(boolean visible) {
        rightIcon2.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TopBarView(Context context, AttributeSet attrs) {
        // Both other constructors end up here, and initViews runs right after the superclass, so
        // every child field is set before any setter can be called.
        super(context, attrs);
        initViews(context, attrs);
    }

    public View getDivider() {
        return divider;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public ImageView getRightIcon2() {
        return rightIcon2;
    }

    public TextView getTitleView() {
        return titleText;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
    }

    public void setButtonBackgoundResouce(@DrawableRes int resId) {
        // Gives the same background to the left button, left icon, right button and right icon;
        // the second right icon keeps its own background.
        leftButton.setBackgroundResource(resId);
        leftIcon.setBackgroundResource(resId);
        rightButton.setBackgroundResource(resId);
        rightIcon.setBackgroundResource(resId);
    }

    public void setTitleMarquee(){
        if(titleText != null) {
            // A TextView marquee needs a single line and the view to be selected or focused before
            // it scrolls, so all of these are set together.
            titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleText.setSingleLine(true);
            titleText.setSelected(true);
            titleText.setFocusable(true);
            titleText.setFocusableInTouchMode(true);
        }
    }

    public void setTitleViewMainStyle(){
        // setTextSize with a bare number uses scaled pixels, so this is 17sp; this style also
        // shows the divider.
        titleText.setTextSize(17);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        divider.setVisibility(VISIBLE);
    }
}
