/*
 * Abstract binding for privacy_fragment_system_permission that exposes its RecyclerView. The
 * inflate overloads without a component add DataBindingUtil's default component and forward to the
 * deprecated overloads, which inflate the layout through inflateInternal. bind does the same for a
 * view that is already inflated. Both paths resolve the concrete binding through the registered
 * mappers, and for this layout the privacy mapper builds
 * PrivacyFragmentSystemPermissionBindingImpl.
 */
package com.xiaomi.fitness.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PrivacyFragmentSystemPermissionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public PrivacyFragmentSystemPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Supplied by the subclass from the view found at the recycler_view id, and marked NonNull, so
    // the layout is expected to contain that id.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PrivacyFragmentSystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyFragmentSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyFragmentSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyFragmentSystemPermissionBinding>inflateInternal(inflater, com.xiaomi.fitness.privacy.R.layout.privacy_fragment_system_permission, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PrivacyFragmentSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.<PrivacyFragmentSystemPermissionBinding>inflateInternal(inflater, com.xiaomi.fitness.privacy.R.layout.privacy_fragment_system_permission, null, false, component);
  }

  public static PrivacyFragmentSystemPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyFragmentSystemPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails at runtime if the lookup yields a binding of another type; a view without the
    // expected tag is already rejected in the mapper.
    return (PrivacyFragmentSystemPermissionBinding)bind(component, view, com.xiaomi.fitness.privacy.R.layout.privacy_fragment_system_permission);
  }
}
