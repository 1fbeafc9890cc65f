/*
 * Binds the dialog_loading layout, exposing a Lottie animation view and a tips text view under a
 * ConstraintLayout root. bind resolves the two children in a fixed order, reusing one id variable,
 * and stops at the first one missing, so the exception names only that view. Inflation also goes
 * through bind, so every binding returned has both views present.
 */
package com.xiaomi.aimiwear_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.xiaomi.aimiwear_ui.R;

/**
 * dialog_loading 布局的 ViewBinding 类
 */
public final class DialogLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * 加载动画视图
     */
    @NonNull
    public final LottieAnimationView loadingView;

    /**
     * 加载提示文本
     */
    @NonNull
    public final AppCompatTextView tvTips;

    /**
     * Takes views that are already resolved and stores them unchanged.
     */
    public DialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView loadingView, @NonNull AppCompatTextView tvTips) {
        this.rootLayout = rootView;
        this.loadingView = loadingView;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // ID 注释: @id/loadingView
        int id = R.id.loadingView;
        // Checked first: if both views are missing, the error names loadingView, not tvTips.
        LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // ID 注释: @id/tvTips
        id = R.id.tvTips;
        AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
        if (tvTips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // All three references come from the same inflated tree; the root cast throws
        // ClassCastException if the root is not a ConstraintLayout.
        return new DialogLoadingBinding((ConstraintLayout) rootView, loadingView, tvTips);
    }
}
