/*
 * Gives typed access to the activity_standby layout. inflate builds the tree; bind checks that the
 * navHost container exists under the root and casts the root to ConstraintLayout; the constructor
 * just stores both references.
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
 * activity_standby 布局的 ViewBinding 类
 */
public final class ActivityStandbyBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * 导航主机，用于管理 Fragment 导航
     */
    @NonNull
    public final FragmentContainerView navHost;

    /**
     * Does no checks of its own; bind is the path that validates the views before calling it.
     */
    public ActivityStandbyBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView navHost) {
        this.rootLayout = rootView;
        this.navHost = navHost;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityStandbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStandbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_standby, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null here; the root
            // keeps the layout params inflated against parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStandbyBinding bind(@NonNull View rootView) {
        // ID 注释: @id/navHost
        int id = R.id.navHost;
        // Searches below rootView for the view with this id and yields null if none matches.
        FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
        if (navHost == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityStandbyBinding((ConstraintLayout) rootView, navHost);
    }
}
