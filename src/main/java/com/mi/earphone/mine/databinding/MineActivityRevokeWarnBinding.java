/*
 * Typed holder for the twelve views of the revoke warning screen: warning icon, labels, titles,
 * descriptions, divider, check box, and the account, cancel and confirm views. The constructor
 * only stores its arguments into final fields. Static factories either inflate
 * mine_activity_revoke_warn through ViewDataBinding.inflateInternal or attach to an existing view
 * through the base bind lookup. The default-component overloads forward to the deprecated ones, so
 * every path ends in one of those two base calls.
 */
package com.mi.earphone.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.mine.R;
import com.xiaomi.fitness.widget.view.DividerView;

public abstract class MineActivityRevokeWarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountView;

  @NonNull
  public final TextView cancelView;

  /**
   * The only CheckBox among the views, so it is the one field that takes a checkable widget.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView desc1View;

  @NonNull
  public final TextView desc2View;

  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final ImageView iconWarnView;

  @NonNull
  public final TextView label1View;

  @NonNull
  public final TextView label2View;

  @NonNull
  public final TextView title1View;

  @NonNull
  public final TextView title2View;

  /**
   * Nine of the twelve parameters are TextView, so a misordered pair still compiles. Each position
   * must line up with the slot the subclass casts into it.
   */
  public MineActivityRevokeWarnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountView, TextView cancelView, CheckBox checkBox,
      TextView confirmView, TextView desc1View, TextView desc2View, DividerView dividerView,
      ImageView iconWarnView, TextView label1View, TextView label2View, TextView title1View,
      TextView title2View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountView = accountView;
    this.cancelView = cancelView;
    this.checkBox = checkBox;
    this.confirmView = confirmView;
    this.desc1View = desc1View;
    this.desc2View = desc2View;
    this.dividerView = dividerView;
    this.iconWarnView = iconWarnView;
    this.label1View = label1View;
    this.label2View = label2View;
    this.title1View = title1View;
    this.title2View = title2View;
  }

  @NonNull
  public static MineActivityRevokeWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates the tree unattached under the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityRevokeWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityRevokeWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params apply to the inflated root, and attachToRoot
    // decides whether the tree is also added to root.
    return ViewDataBinding.<MineActivityRevokeWarnBinding>inflateInternal(inflater, R.layout.mine_activity_revoke_warn, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityRevokeWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached tree, matching the single-argument overload.
    return ViewDataBinding.<MineActivityRevokeWarnBinding>inflateInternal(inflater, R.layout.mine_activity_revoke_warn, null, false, component);
  }

  public static MineActivityRevokeWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityRevokeWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type; the base lookup picks the binding class from the layout
    // id.
    return (MineActivityRevokeWarnBinding)bind(component, view, R.layout.mine_activity_revoke_warn);
  }
}
