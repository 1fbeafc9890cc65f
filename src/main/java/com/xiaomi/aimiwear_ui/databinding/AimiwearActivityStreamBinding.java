/*
 * Holds the views of the aimiwear_activity_stream layout: a ConstraintLayout root and its navHost
 * FragmentContainerView. bind is the only place views are resolved. Both inflate overloads end
 * there, and the constructor only stores what bind found.
 */
package com.xiaomi.aimiwear_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaomi.aimiwear_ui.R;

/**
 * aimiwear_activity_stream 布局的 ViewBinding 类
 */
public final class AimiwearActivityStreamBinding implements ViewBinding {
    /**
     * Same instance as the root passed to bind and returned by getRoot.
     */
    public final ConstraintLayout rootLayout;

    /**
     * 导航主机，用于管理 Fragment 导航
     */
    @NonNull
    public final FragmentContainerView navHost;

    public AimiwearActivityStreamBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView navHost) {
        this.rootLayout = rootView;
        this.navHost = navHost;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AimiwearActivityStreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AimiwearActivityStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root its XML layout params, while attachToParent is handled by
        // hand below; a true flag with a null parent ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.aimiwear_activity_stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AimiwearActivityStreamBinding bind(@NonNull View rootView) {
        // ID 注释: @id/navHost
        int id = R.id.navHost;
        // If the id is absent from the layout, this yields null and bind stops with an exception
        // naming the id.
        FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
        if (navHost == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast, not looked up; a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new AimiwearActivityStreamBinding((ConstraintLayout) rootView, navHost);
    }
}
