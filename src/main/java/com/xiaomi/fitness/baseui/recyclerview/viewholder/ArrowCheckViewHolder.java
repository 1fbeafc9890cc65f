/*
 * Base binder for a list row whose trailing indicator switches between an arrow, no arrow and a
 * checkbox, with optional tip and description text. bindView stores the context and root view,
 * then builds controllers from ya.b for the checkbox, the arrow and the arrow container.
 * Subclasses must assign those views, and the text views, before it runs; otherwise the
 * controllers stay null and every transition returns without effect. Each controller is given a
 * target for four named states. The transition methods either jump (Y) or animate (U0) all three
 * controllers to the same name. setStateAnimated and setStateImmediately map ViewType values onto
 * these transitions and record the result in state.
 */
package com.xiaomi.fitness.baseui.recyclerview.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.xiaomi.fitness.ui.R;

import fb.j_2;

import app.animstate.f_2;

import za.a_2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public abstract class ArrowCheckViewHolder<T> implements ItemBinder<T> {

    /**
     * State names shared by all three controllers. setupAnimators gives each controller a value
     * for every name.
     */
    public static final String START_STATE = "start";
    public static final String NO_ARROW_STATE = "no_arrow";
    public static final String CHECKBOX_STATE = "checkbox";
    public static final String ARROW_STATE   = "arrow";

    public Context context;
    /**
     * The last ViewType applied. setStateAnimated reads it to decide whether a checkbox change
     * needs the indicator transition.
     */
    public int     state;
    public View    itemView;
    public View    arrowContainerView;
    public View    contentView;
    public View    noContentView;
    public f_2 arrowController;
    public f_2 noArrowController;
    public f_2 checkboxController;

    public AppCompatImageView iconView;
    public TextView           titleView;
    public TextView           descriptionView;
    public TextView           tipView;
    public TextView           valueView;
    public AppCompatCheckBox  checkBox;
    public AppCompatImageView arrowView;
    public boolean            hasTip;
    public boolean            hasDescription;
    /**
     * When false, the NORMAL state hides the indicator instead of showing the arrow.
     */
    public boolean            arrowEnabled    = true;

    @Override
    public void bindView(@NotNull View view) {
        context = view.getContext();

        itemView = view;

        // Passing false keeps the container offsets positive; see the sign flip in setupAnimators.
        setupAnimators(false);
    }

    @Override
    public void reset() {
        // Clearing the tip also refreshes which of the content views is shown. Description text is
        // left as it is.
        setTitleText(null);
        setValueText(null);
        setTipText(null);
    }

    public final void showCheckedCheckbox(boolean animated) {
        // Clears any delete foreground left by DENY_DELETE.
        itemView.setForeground(null);
        transitionCheckbox(animated, true);
    }

    public final void showDeleteForeground() {
        itemView.setForeground(new ColorDrawable(context.getColor(R.color.list_item_deny_delete_bg)));
    }

    public final void cancelAnimations() {
        // Returns quietly until bindView has built all three controllers.
        if (checkBox == null || arrowView == null || arrowContainerView == null
                || checkboxController == null || arrowController == null || noArrowController == null) {
            return;
        }
        checkboxController.w0();
        arrowController.w0();
        noArrowController.w0();
    }

    @NonNull
    public Context getContext() {
        // Throws NullPointerException if called before bindView.
        return Objects.requireNonNull(context);
    }

    public final void toArrowState(boolean animated) {
        // Unchecks first so a row leaving selection mode does not keep its checked value.
        setCheckboxChecked(false);
        itemView.setForeground(null);//update foreground
        if (arrowEnabled) {
            showArrow(animated);
        } else {
            transitionNoArrow(animated);
        }
    }

    public final void setupAnimators(boolean animated) {
        if (checkBox == null || arrowView == null || arrowContainerView == null) {
            return;
        }

        // The fields are reassigned on every call of this method.
        checkboxController = ya.b.M(checkBox).a();
        arrowController = ya.b.M(arrowView).a();
        noArrowController = ya.b.M(arrowContainerView).a();

        Resources resources = context.getResources();
        float    checkSize  = resources.getDimensionPixelSize(R.dimen.size_21_3);
        float    arrowSize    = resources.getDimensionPixelSize(R.dimen.size_16_7);
        // Offset used for the start and arrow states: two spacing dimensions summed. The checkbox
        // state uses the checkbox size plus the arrow size instead.
        float    contentPadding = resources.getDimensionPixelSize(R.dimen.size_12) + resources.getDimensionPixelSize(R.dimen.size_8);
        float    totalWidth   = checkSize + arrowSize;

        // The animated flag only flips the sign of both offsets. For example, a totalWidth of 100
        // is stored as -100 when true is passed.
        contentPadding    *= animated ? - 1 : 1;
        totalWidth *= animated ? - 1 : 1;
        // On the j_2.q key, the container gets 0 for no-arrow, contentPadding for start and arrow,
        // and totalWidth for checkbox.
        noArrowController.set(START_STATE).h0(j_2.q, contentPadding)
                .set(NO_ARROW_STATE).I0(j_2.q, 0)
                .set(ARROW_STATE).L0(j_2.q, contentPadding)
                .set(CHECKBOX_STATE).L0(j_2.q, totalWidth)
                .Y(START_STATE);

        // On j_2.p the checkbox is 1 only in the checkbox state, and the arrow is 1 in the start
        // and arrow states. So exactly one of the two is 1, except in no-arrow, where both are 0.
        checkboxController.set(START_STATE).h0(j_2.p, (float) (0))
                .set(NO_ARROW_STATE).L0(j_2.p, (float) (0))
                .set(ARROW_STATE).L0(j_2.p, (float) (0))
                .set(CHECKBOX_STATE).L0(j_2.p, (float) (1))
                .Y(START_STATE);
        arrowController.set(START_STATE).h0(j_2.p, (float) (1))
                .set(NO_ARROW_STATE).L0(j_2.p, (float) (0))
                .set(ARROW_STATE).L0(j_2.p, (float) (1))
                .set(CHECKBOX_STATE).L0(j_2.p, (float) (0))
                .Y(START_STATE);

        // A row bound with the arrow disabled is placed in the no-arrow state instead of start.
        if (!arrowEnabled) {
            noArrowController.Y(NO_ARROW_STATE);
            checkboxController.Y(NO_ARROW_STATE);
            arrowController.Y(NO_ARROW_STATE);
        }
    }

    public void clearTextPadding() {
        valueView.setPadding(0, 0, 0, 0);
        tipView.setPadding(0, 0, 0, 0);
    }

    public void setCheckboxChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setIconRes(@DrawableRes int res) {
        iconView.setImageResource(res);
        // Resource 0 hides the icon instead of leaving an empty slot.
        iconView.setVisibility(res != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Jumps without animation. toArrowState later honours the same flag.
     */
    public void setArrowEnabled(boolean arrowEnabled) {
        this.arrowEnabled = arrowEnabled;
        if (arrowEnabled) {
            showArrow(false);
        } else {
            transitionNoArrow(false);
        }
    }

    public final void showArrow(boolean animated) {
        if (checkBox == null || arrowView == null || arrowContainerView == null
                || checkboxController == null || arrowController == null || noArrowController == null) {
            return;
        }

        cancelAnimations();
        if (!animated) {
            checkboxController.Y(ARROW_STATE);
            arrowController.Y(ARROW_STATE);
            noArrowController.Y(ARROW_STATE);
        } else {
            // The checkbox moves with the controller's default settings, while the arrow and
            // container get a config with l(200L).
            checkboxController.U0(ARROW_STATE);
            arrowController.U0(ARROW_STATE, new a_2().l(200L));
            noArrowController.U0(ARROW_STATE, new a_2().l(200L));
        }
    }

    public final void transitionCheckbox(boolean animated, final boolean checked) {
        if (checkBox == null || arrowView == null || arrowContainerView == null
                || checkboxController == null || arrowController == null || noArrowController == null) {
            return;
        }

        cancelAnimations();
        if (!animated) {
            checkboxController.Y(CHECKBOX_STATE);
            arrowController.Y(CHECKBOX_STATE);
            noArrowController.Y(CHECKBOX_STATE);
            // In the jump path the check value is set right away.
            setCheckboxChecked(checked);
        } else {
            noArrowController.U0(CHECKBOX_STATE);
            arrowController.U0(CHECKBOX_STATE);
            // In the animated path the check value is set inside the db.b callback attached to the
            // checkbox transition, not immediately.
            checkboxController.U0(CHECKBOX_STATE, new a_2().l(200L).a(new db.b() {
                @Override
                public void a(Object obj) {
                    setCheckboxChecked(checked);
                }
            }));
        }
    }

    public void setTipText(@Nullable String text) {
        tipView.setText(text);
        boolean empty = TextUtils.isEmpty(text);
        tipView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // hasTip and hasDescription together decide whether contentView or noContentView is
        // visible.
        hasTip = !empty;
        updateIndicatorVisibility();
    }

    public void setValueText(@Nullable String text) {
        valueView.setText(text);
    }

    public final void updateIndicatorVisibility() {
        // Either a tip or a description shows contentView; with neither, noContentView shows
        // instead.
        boolean visible = hasTip || hasDescription;
        contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        noContentView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setDescriptionText(String text) {
        descriptionView.setText(text);
        boolean empty = TextUtils.isEmpty(text);
        descriptionView.setVisibility(empty ? View.GONE : View.VISIBLE);
        hasDescription = !empty;
        updateIndicatorVisibility();
    }

    public final void showUncheckedCheckbox(boolean animated) {
        itemView.setForeground(null);
        transitionCheckbox(animated, false);
    }

    public final void transitionNoArrow(boolean animated) {
        if (checkBox == null || arrowView == null || arrowContainerView == null
                || checkboxController == null || arrowController == null || noArrowController == null) {
            return;
        }

        cancelAnimations();
        if (!animated) {
            checkboxController.Y(NO_ARROW_STATE);
            arrowController.Y(NO_ARROW_STATE);
            noArrowController.Y(NO_ARROW_STATE);
        } else {
            checkboxController.U0(NO_ARROW_STATE);
            noArrowController.U0(NO_ARROW_STATE, new a_2().l(200L));
            arrowController.U0(NO_ARROW_STATE);
        }
    }

    public void setTitleText(@Nullable String text) {
        titleView.setText(text);
    }

    /**
     * Checkbox moves animate only when leaving NORMAL. DENY_DELETE moves to the indicator state,
     * then overlays the delete colour.
     */
    public void setStateAnimated(@ViewType int state) {
        switch (state) {
            case ViewType.NORMAL:
                toArrowState(true);
                break;
            case ViewType.UNCHECKED:
                // Already out of NORMAL: only the box and foreground change, with no indicator
                // transition. For example, CHECKED to UNCHECKED just unchecks, and coming from
                // DENY_DELETE keeps the indicator toArrowState left.
                if (this.state == ViewType.NORMAL) {
                    showUncheckedCheckbox(true);
                } else {
                    setCheckboxChecked(false);
                    itemView.setForeground(null);//update foreground
                }
                break;
            case ViewType.CHECKED:
                if (this.state == ViewType.NORMAL) {
                    showCheckedCheckbox(true);
                } else {
                    setCheckboxChecked(true);
                    itemView.setForeground(null);//update foreground
                }
                break;
            case ViewType.DENY_DELETE:
                toArrowState(true);
                showDeleteForeground();
                break;
        }

        // Stored after the switch so the cases compare against the previous value. Values outside
        // ViewType are stored without changing the view.
        this.state = state;
    }

    /**
     * Always runs the full transition, without the previous-state check used in setStateAnimated.
     */
    public void setStateImmediately(@ViewType int state) {
        switch (state) {
            case ViewType.NORMAL:
                toArrowState(false);
                break;
            case ViewType.UNCHECKED:
                showUncheckedCheckbox(false);
                break;
            case ViewType.CHECKED:
                showCheckedCheckbox(false);
                break;
            case ViewType.DENY_DELETE:
                toArrowState(false);
                showDeleteForeground();
                break;
        }

        this.state = state;
    }
}
