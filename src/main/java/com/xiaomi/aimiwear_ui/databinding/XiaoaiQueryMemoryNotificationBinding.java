/*
 * Binds the xiaoai_query_memory_notification layout: a RelativeLayout root holding title and
 * content text, an icon and a delete button. bind resolves the four children in the order content,
 * delete_button, icon, title, throwing at the first one missing. It uses the root itself as the
 * container. Both inflate overloads end in bind, so every returned binding has all views set.
 */
package com.xiaomi.aimiwear_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaomi.aimiwear_ui.R;

/**
 * xiaoai_query_memory_notification 布局的 ViewBinding 类
 */
public final class XiaoaiQueryMemoryNotificationBinding implements ViewBinding {
    /**
     * Refers to the same RelativeLayout as container; bind sets both from the root view.
     */
    public final RelativeLayout rootLayout;

    /**
     * 通知内容文本
     */
    @NonNull
    public final TextView content;

    /**
     * 删除按钮
     */
    @NonNull
    public final ImageView deleteButton;

    /**
     * 通知图标
     */
    @NonNull
    public final ImageView icon;

    /**
     * 通知容器
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * 通知标题
     */
    @NonNull
    public final TextView title;

    /**
     * Stores the references as given; it does not check that container and rootView are the same
     * object, which bind arranges.
     */
    public XiaoaiQueryMemoryNotificationBinding(@NonNull RelativeLayout rootView,
                                                @NonNull TextView content,
                                                @NonNull ImageView deleteButton,
                                                @NonNull ImageView icon,
                                                @NonNull RelativeLayout container,
                                                @NonNull TextView title) {
        this.rootLayout = rootView;
        this.content = content;
        this.deleteButton = deleteButton;
        this.icon = icon;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static XiaoaiQueryMemoryNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params; the caller attaches getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XiaoaiQueryMemoryNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The root is inflated with parent for its layout params but attached only in the next
        // step, and only if asked; parent must then be non-null.
        View root = inflater.inflate(R.layout.xiaoai_query_memory_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XiaoaiQueryMemoryNotificationBinding bind(@NonNull View rootView) {
        // One id variable is reused for each lookup, so the error message always names the view
        // whose lookup just failed.
        int id;
        // ID 注释: @id/content
        id = R.id.content;
        TextView content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // ID 注释: @id/delete_button
        id = R.id.delete_button;
        ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
        if (deleteButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // ID 注释: @id/icon
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // 根视图同时作为通知容器
        RelativeLayout container = (RelativeLayout) rootView;

        // ID 注释: @id/title
        id = R.id.title;
        // Last lookup: if only title is missing, content, the delete button and the icon were
        // found, but the binding is still not built.
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // rootView is cast to RelativeLayout again here; for a root of another type, the earlier
        // cast for container already throws ClassCastException.
        return new XiaoaiQueryMemoryNotificationBinding((RelativeLayout) rootView, content, deleteButton, icon, container, title);
    }
}
