/*
 * Binding for the layout layout_test_end, whose only exposed view is the TextView
 * switchAudioRouteView. The static inflate overloads go to ViewDataBinding.inflateInternal and the
 * bind overloads to ViewDataBinding.bind with R.layout.layout_test_end.
 * DataBindingUtil.getDefaultComponent() is supplied when no component is given.
 */
package com.mi.earphone.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.settings.R;

public abstract class LayoutTestEndBinding extends ViewDataBinding {
  @NonNull
  public final TextView switchAudioRouteView;

  /**
   * Keeps the TextView found by the subclass; for this layout it is the root view itself.
   */
  public LayoutTestEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView switchAudioRouteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchAudioRouteView = switchAudioRouteView;
  }

  @NonNull
  public static LayoutTestEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the TextView is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTestEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTestEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here with this layout id.
    return ViewDataBinding.<LayoutTestEndBinding>inflateInternal(inflater, R.layout.layout_test_end, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTestEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTestEndBinding>inflateInternal(inflater, R.layout.layout_test_end, null, false, component);
  }

  public static LayoutTestEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTestEndBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id picks the binding to create.
    return (LayoutTestEndBinding)bind(component, view, R.layout.layout_test_end);
  }
}
