/*
 * Declares the typed handles for the mine_layout_revoke_tip layout, which are two text views and
 * the root LinearLayout, along with the static inflate and bind entry points. Every overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent(). The concrete
 * subclass passes in the views it found, so the fields are set once here and not reassigned.
 */
package com.mi.earphone.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.mine.R;

public abstract class MineLayoutRevokeTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Stores the handles after the base constructor runs. rootLayout is the layout's root view
   * itself rather than one of its children.
   */
  public MineLayoutRevokeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView, TextView confirmView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.rootLayout = rootLayout;
  }

  public static MineLayoutRevokeTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineLayoutRevokeTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that already holds this layout's hierarchy instead of
    // inflating a new one.
    return (MineLayoutRevokeTipBinding)bind(component, view, R.layout.mine_layout_revoke_tip);
  }

  @NonNull
  public static MineLayoutRevokeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineLayoutRevokeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineLayoutRevokeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MineLayoutRevokeTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_layout_revoke_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineLayoutRevokeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument inflate with a null parent and attachToRoot false, which
    // leaves the caller to attach the returned root.
    return (MineLayoutRevokeTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_layout_revoke_tip, null, false, component);
  }
}
