/*
 * Typed data-binding handle for the layout_rename_dialog layout, exposing its EditText as
 * editText. The inflate overloads supply the default component when none is given and inflate
 * R.layout.layout_rename_dialog through inflateInternal. The bind overloads attach to an existing
 * view with that layout id. The ui mapper supplies LayoutRenameDialogBindingImpl after matching
 * the tag "layout/layout_rename_dialog_0".
 */
package com.xiaomi.fitness.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.R;

import miuix.androidbasewidget.widget.EditText;

public abstract class LayoutRenameDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * editText arrives from the subclass as the view mapped to R.id.edit_text, and it is final once
   * assigned.
   */
  public LayoutRenameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  @NonNull
  public static LayoutRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which mapper branch builds the binding, so it must stay
    // R.layout.layout_rename_dialog.
    return ViewDataBinding.<LayoutRenameDialogBinding>inflateInternal(inflater, R.layout.layout_rename_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built with no parent and is not attached, so the caller places the returned
    // root.
    return ViewDataBinding.<LayoutRenameDialogBinding>inflateInternal(inflater, R.layout.layout_rename_dialog, null, false, component);
  }

  public static LayoutRenameDialogBinding bind(@NonNull View view) {
    // The default-component form of bind, delegating to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRenameDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the ui mapper returning LayoutRenameDialogBindingImpl for this layout. A
    // mismatched tag throws IllegalArgumentException there before any cast happens.
    return (LayoutRenameDialogBinding)bind(component, view, R.layout.layout_rename_dialog);
  }
}
