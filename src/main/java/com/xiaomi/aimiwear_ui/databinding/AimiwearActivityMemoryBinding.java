/*
 * Binds the aimiwear_activity_memory layout, whose root is a ConstraintLayout holding the
 * memory_nav_host container. Control runs from either inflate overload through bind, which
 * resolves and null-checks the container before the constructor records it alongside the root.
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
 * aimiwear_activity_memory 布局的 ViewBinding 类
 */
public final class AimiwearActivityMemoryBinding implements ViewBinding {
    /**
     * Set once in the constructor; getRoot hands back this same ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * 导航主机，用于管理 Fragment 导航
     */
    @NonNull
    public final FragmentContainerView memoryNavHost;

    public AimiwearActivityMemoryBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView memoryNavHost) {
        this.rootLayout = rootView;
        this.memoryNavHost = memoryNavHost;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AimiwearActivityMemoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so the caller must add getRoot
        // to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AimiwearActivityMemoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.aimiwear_activity_memory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AimiwearActivityMemoryBinding bind(@NonNull View rootView) {
        // ID 注释: @id/memory_nav_host
        int id = R.id.memory_nav_host;
        // Resolved once here; the id must exist in the layout or bind throws below.
        FragmentContainerView memoryNavHost = ViewBindings.findChildViewById(rootView, id);
        if (memoryNavHost == null) {
            // A missing view is reported as a NullPointerException carrying the resource name, for
            // example package:id/memory_nav_host, rather than returning a partial binding.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new AimiwearActivityMemoryBinding((ConstraintLayout) rootView, memoryNavHost);
    }
}
