/*
 * Turns inflated views into binding objects for this module's one data-bound layout,
 * privacy_fragment_system_permission. A resource layout id is first mapped through layoutIds to a
 * local constant. The root view's tag is then checked against the expected string before
 * PrivacyFragmentSystemPermissionBindingImpl is built. getLayoutId does the reverse lookup from
 * tag text to resource id, and collectDependencies returns ten further mappers.
 */
package com.xiaomi.fitness.privacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.privacy.databinding.PrivacyFragmentSystemPermissionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because layoutIds returns 0 for unknown keys, and 0 is what the
   * getDataBinder methods treat as not belonging to this mapper.
   */
  public static final int LAYOUT_PRIVACYFRAGMENTSYSTEMPERMISSION = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(com.xiaomi.fitness.privacy.R.layout.privacy_fragment_system_permission, LAYOUT_PRIVACYFRAGMENTSYSTEMPERMISSION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mi.earphone.login.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.account.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.privacy.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the privacy layout's resource id reads 1 here and enters the switch; any other
    // id reads 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PRIVACYFRAGMENTSYSTEMPERMISSION: {
          // A tagged view whose tag differs from this exact string throws rather than returning
          // null, so a mismatched layout is reported at once.
          if ("layout/privacy_fragment_system_permission_0".equals(tag)) {
            return new PrivacyFragmentSystemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_fragment_system_permission is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Even for the known layout, this overload checks only the first view's tag and then returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/privacy_fragment_system_permission_0" yields the layout's resource id,
    // and any other tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/privacy_fragment_system_permission_0", com.xiaomi.fitness.privacy.R.layout.privacy_fragment_system_permission);
    }
  }
}
