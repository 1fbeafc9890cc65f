/*
 * Typed holder for the nine views of the revoke description screen: icon, titles, descriptions,
 * divider, account view and action view. Static factories either inflate mine_activity_revoke_desc
 * or bind to an existing view of it. The subclass supplies each view through the constructor,
 * which only stores them. Every factory routes through ViewDataBinding.inflateInternal or the base
 * bind method with that one layout id.
 */
package com.mi.earphone.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mi.earphone.mine.R;
import com.mi.earphone.mine.revoke.SpecialTextView;
import com.xiaomi.fitness.widget.view.DividerView;

public abstract class MineActivityRevokeDescBinding extends ViewDataBinding {
  /**
   * Typed as SpecialTextView rather than TextView, so that class's own methods can be reached
   * without a cast.
   */
  @NonNull
  public final SpecialTextView accountView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView desc1View;

  @NonNull
  public final TextView desc2View;

  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView title1View;

  @NonNull
  public final TextView title2View;

  /**
   * Six of the nine parameters are TextView, so swapping two of them still compiles but wires the
   * wrong view to a field. Each position must match the array slot the subclass casts into it.
   */
  public MineActivityRevokeDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpecialTextView accountView, TextView actionView, TextView desc1View,
      TextView desc2View, DividerView dividerView, ShapeableImageView iconView, TextView titleView,
      TextView title1View, TextView title2View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountView = accountView;
    this.actionView = actionView;
    this.desc1View = desc1View;
    this.desc2View = desc2View;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.title1View = title1View;
    this.title2View = title2View;
  }

  @NonNull
  public static MineActivityRevokeDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityRevokeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which stays null unless the app installs one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityRevokeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params apply to the inflated root, and attachToRoot
    // decides whether the tree is also added to root.
    return ViewDataBinding.<MineActivityRevokeDescBinding>inflateInternal(inflater, R.layout.mine_activity_revoke_desc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityRevokeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, matching the single-argument inflate.
    return ViewDataBinding.<MineActivityRevokeDescBinding>inflateInternal(inflater, R.layout.mine_activity_revoke_desc, null, false, component);
  }

  public static MineActivityRevokeDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityRevokeDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup produced a binding for this layout id.
    return (MineActivityRevokeDescBinding)bind(component, view, R.layout.mine_activity_revoke_desc);
  }
}
