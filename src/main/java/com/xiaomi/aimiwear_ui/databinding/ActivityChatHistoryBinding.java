/*
 * Wraps the views of the activity_chat_history layout so callers reach them as typed fields rather
 * than repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds the one required child, stops if it is absent, and builds the binding around the root.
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
 * activity_chat_history 布局的 ViewBinding 类
 */
public final class ActivityChatHistoryBinding implements ViewBinding {
    /**
     * Same object as the root view given to bind; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * 导航主机，用于管理 Fragment 导航
     */
    @NonNull
    public final FragmentContainerView chatNavHost;

    public ActivityChatHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView chatNavHost) {
        this.rootLayout = rootView;
        this.chatNavHost = chatNavHost;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the XML layout params apply; attaching
        // happens separately below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_chat_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatHistoryBinding bind(@NonNull View rootView) {
        // ID 注释: @id/chat_nav_host
        int id = R.id.chat_nav_host;
        FragmentContainerView chatNavHost = ViewBindings.findChildViewById(rootView, id);
        if (chatNavHost == null) {
            // The message names the full resource, such as package:id/chat_nav_host, so a layout
            // lacking the view is easy to trace.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityChatHistoryBinding((ConstraintLayout) rootView, chatNavHost);
    }
}
