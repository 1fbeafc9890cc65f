/*
 * Declares the typed view handles for the mine_fragment_security_code layout and the static entry
 * points that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal, and
 * each bind overload ends in ViewDataBinding.bind, with the same layout id. Whichever entry point
 * is used, the result is a subclass instance whose fields point at the inflated views. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the ones that take a component.
 */
package com.mi.earphone.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.mine.R;

public abstract class MineFragmentSecurityCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView immediatelyBtn;

  @NonNull
  public final TextView queryTimes;

  @NonNull
  public final EditText securityCodeEdit;

  @NonNull
  public final TextView securityCodeFeedback;

  @NonNull
  public final ConstraintLayout securityLayout;

  @NonNull
  public final LinearLayoutCompat securityResultLayout;

  @NonNull
  public final TextView tips;

  /**
   * Assigns the seven view handles after the base class has stored the component, root and local
   * field count. The concrete subclass supplies the views already cast from its mapped bindings
   * array.
   */
  public MineFragmentSecurityCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView immediatelyBtn, TextView queryTimes, EditText securityCodeEdit,
      TextView securityCodeFeedback, ConstraintLayout securityLayout,
      LinearLayoutCompat securityResultLayout, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immediatelyBtn = immediatelyBtn;
    this.queryTimes = queryTimes;
    this.securityCodeEdit = securityCodeEdit;
    this.securityCodeFeedback = securityCodeFeedback;
    this.securityLayout = securityLayout;
    this.securityResultLayout = securityResultLayout;
    this.tips = tips;
  }

  public static MineFragmentSecurityCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentSecurityCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to look up for a view that already
    // holds this layout's hierarchy, instead of inflating a new one.
    return (MineFragmentSecurityCodeBinding)bind(component, view, R.layout.mine_fragment_security_code);
  }

  @NonNull
  public static MineFragmentSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MineFragmentSecurityCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment_security_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineFragmentSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy itself.
    return (MineFragmentSecurityCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment_security_code, null, false, component);
  }
}
