/*
 * Turns inflated views of this module's six layouts into their binding classes. A layout resource
 * id is first turned into a local index 1–6 through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must
 * then equal that layout's "layout/<name>_0" string before the matching binding is built.
 * getLayoutId goes the other way, from tag string to resource id. convertBrIdToString names the
 * four variable ids, and collectDependencies lists the other mappers to consult for layouts
 * outside this module.
 */
package com.xiaomi.fitness.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.login.databinding.LoginActivityGuideBindingImpl;
import com.xiaomi.fitness.login.databinding.LoginActivityPrivacyBindingImpl;
import com.xiaomi.fitness.login.databinding.LoginLayoutGuideItemBindingImpl;
import com.xiaomi.fitness.login.databinding.LoginRegionActivitySelectListBindingImpl;
import com.xiaomi.fitness.login.databinding.LoginRegionFragmentSelectBindingImpl;
import com.xiaomi.fitness.login.databinding.LoginRegionLayoutListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because the layout table returns 0 for an unknown id, and 0 is read
   * as "not this module's layout".
   */
  public static final int LAYOUT_ACTIVITY_GUIDE = 1;

  public static final int LAYOUT_ACTIVITY_PRIVACY = 2;

  public static final int LAYOUT_LAYOUT_GUIDE_ITEM = 3;

  public static final int LAYOUT_REGION_ACTIVITY_SELECT_LIST = 4;

  public static final int LAYOUT_REGION_FRAGMENT_SELECT = 5;

  public static final int LAYOUT_REGION_LAYOUT_LIST_ITEM = 6;

  // Maps layout resource ids to the binding indices used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Each resource id maps to one local index; the switch in getDataBinder must have a case for
    // every index stored here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xiaomi.fitness.login.R.layout.login_activity_guide, LAYOUT_ACTIVITY_GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xiaomi.fitness.login.R.layout.login_activity_privacy, LAYOUT_ACTIVITY_PRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xiaomi.fitness.login.R.layout.login_layout_guide_item, LAYOUT_LAYOUT_GUIDE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xiaomi.fitness.login.R.layout.login_region_activity_select_list, LAYOUT_REGION_ACTIVITY_SELECT_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xiaomi.fitness.login.R.layout.login_region_fragment_select, LAYOUT_REGION_FRAGMENT_SELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xiaomi.fitness.login.R.layout.login_region_layout_list_item, LAYOUT_REGION_LAYOUT_LIST_ITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.login_region_fragment_select gives 5, while a layout from another module
    // gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout inflated without its tag is treated as an error rather than as a layout
      // that is not handled.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_GUIDE: {
          // Only the exact "_0" tag is accepted; any other tag on a known layout throws
          // IllegalArgumentException naming the layout and the tag it received.
          if("layout/login_activity_guide_0".equals(tag)) {
            return new LoginActivityGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PRIVACY: {
          if("layout/login_activity_privacy_0".equals(tag)) {
            return new LoginActivityPrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_GUIDE_ITEM: {
          if("layout/login_layout_guide_item_0".equals(tag)) {
            return new LoginLayoutGuideItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_layout_guide_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REGION_ACTIVITY_SELECT_LIST: {
          if("layout/login_region_activity_select_list_0".equals(tag)) {
            return new LoginRegionActivitySelectListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_region_activity_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REGION_FRAGMENT_SELECT: {
          if("layout/login_region_fragment_select_0".equals(tag)) {
            return new LoginRegionFragmentSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_region_fragment_select is invalid. Received: " + tag);
        }
        case  LAYOUT_REGION_LAYOUT_LIST_ITEM: {
          if("layout/login_region_layout_list_item_0".equals(tag)) {
            return new LoginRegionLayoutListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_region_layout_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table; null means this mapper has no binding for the
    // id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards views[0] below from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For this module's layouts the multi-view path only checks that the first view has a tag; it
    // builds no binding and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0–3 give "_all", "info", "regionViewModel" and "viewModel"; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 15 matches the fifteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mi.earphone.bluetoothsdk.DataBinderMapperImpl());
    result.add(new com.mi.earphone.device.manager.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.login.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.main.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.statistics.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.account.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.net.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.webview.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/login_activity_guide_0" gives R.layout.login_activity_guide, the resource
    // id and not the local index 1. An unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Keys must match the tag strings that getDataBinder compares, or getLayoutId and
      // getDataBinder will disagree about a layout.
      sKeys.put("layout/login_activity_guide_0", com.xiaomi.fitness.login.R.layout.login_activity_guide);
      sKeys.put("layout/login_activity_privacy_0", com.xiaomi.fitness.login.R.layout.login_activity_privacy);
      sKeys.put("layout/login_layout_guide_item_0", com.xiaomi.fitness.login.R.layout.login_layout_guide_item);
      sKeys.put("layout/login_region_activity_select_list_0", com.xiaomi.fitness.login.R.layout.login_region_activity_select_list);
      sKeys.put("layout/login_region_fragment_select_0", com.xiaomi.fitness.login.R.layout.login_region_fragment_select);
      sKeys.put("layout/login_region_layout_list_item_0", com.xiaomi.fitness.login.R.layout.login_region_layout_list_item);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Index 0 is "_all"; the other entries name the variables in this module's layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "regionViewModel");
      sKeys.put(3, "viewModel");
    }
  }
}
