/*
 * Exposes the views of the mine_activity_mine layout as a typed binding that holds its one
 * fragment container, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.mine_activity_mine, and both bind overloads go through the base bind lookup. The
 * data binding library, not this class, decides which concrete subclass is returned.
 */
package com.mi.earphone.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mi.earphone.mine.R;

public abstract class MineActivityMineBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass supplies, and never reassigned
   * afterwards.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  public MineActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static MineActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which stays null unless the app installs one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityMineBinding>inflateInternal(inflater, R.layout.mine_activity_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated detached, as in the single-argument
    // overload.
    return ViewDataBinding.<MineActivityMineBinding>inflateInternal(inflater, R.layout.mine_activity_mine, null, false, component);
  }

  public static MineActivityMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup returned a binding for this layout id.
    return (MineActivityMineBinding)bind(component, view, R.layout.mine_activity_mine);
  }
}
