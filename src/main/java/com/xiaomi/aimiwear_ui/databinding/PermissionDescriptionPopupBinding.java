/*
 * Binds the permission_description_popup layout, whose root is a FrameLayout holding one TextView.
 * The inflate overloads build the tree and pass it to bind. bind resolves the text view, throws
 * with the resource name when it is absent, and wraps both views.
 */
package com.xiaomi.aimiwear_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaomi.aimiwear_ui.R;

/**
 * permission_description_popup 布局的 ViewBinding 类
 */
public final class PermissionDescriptionPopupBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    /**
     * 权限说明消息
     */
    @NonNull
    public final TextView message;

    /**
     * The root type here is FrameLayout, so getRoot narrows its return type to FrameLayout rather
     * than the ConstraintLayout used by the activity bindings.
     */
    public PermissionDescriptionPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView message) {
        this.rootLayout = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.permission_description_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding bind(@NonNull View rootView) {
        // ID 注释: @id/tv_permission_description_message
        int id = R.id.tv_permission_description_message;
        // The field name differs from the id: the field is message, while the layout id is
        // tv_permission_description_message.
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new PermissionDescriptionPopupBinding((FrameLayout) rootView, message);
    }
}
