/*
 * Resolves the debug module's three layouts to their generated binding classes. getDataBinder
 * translates a resource layout id through INTERNAL_LAYOUT_ID_LOOKUP into a local constant 1 to 3.
 * It then requires the root view's tag to match that layout's tag string and builds the matching
 * binding. getLayoutId goes the other way, from tag string to resource id, via
 * InnerLayoutIdLookup. Ids and tags not listed here give null or 0, so the mappers from
 * collectDependencies can handle them. convertBrIdToString names binding variables 0 to 2.
 */
package com.xiaomi.fitness.debug;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.debug.databinding.DebugActivityDebugBindingImpl;
import com.xiaomi.fitness.debug.databinding.DebugDialogOtaManualItemsBindingImpl;
import com.xiaomi.fitness.debug.databinding.DebugItemFuntionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean the
   * layout is not from this module.
   */
  public static final int LAYOUT_DEBUGACTIVITYDEBUG = 1;

  public static final int LAYOUT_DEBUGDIALOGOTAMANUALITEMS = 2;

  public static final int LAYOUT_DEBUGITEMFUNTION = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_activity_debug, LAYOUT_DEBUGACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_dialog_ota_manual_items, LAYOUT_DEBUGDIALOGOTAMANUALITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_item_funtion, LAYOUT_DEBUGITEMFUNTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. R.layout.debug_item_funtion gives 3; any other id gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default case is needed: only the three constants are ever stored as values.
      switch(localizedLayoutId) {
        case  LAYOUT_DEBUGACTIVITYDEBUG: {
          // The tag is compared as a literal, so a non-String tag simply fails to match and
          // reaches the throw below.
          if ("layout/debug_activity_debug_0".equals(tag)) {
            return new DebugActivityDebugBindingImpl(component, view);
          }
          // A listed layout whose view carries the wrong tag fails loudly instead of returning
          // null.
          throw new IllegalArgumentException("The tag for debug_activity_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGDIALOGOTAMANUALITEMS: {
          if ("layout/debug_dialog_ota_manual_items_0".equals(tag)) {
            return new DebugDialogOtaManualItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_dialog_ota_manual_items is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGITEMFUNTION: {
          if ("layout/debug_item_funtion_0".equals(tag)) {
            return new DebugItemFuntionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_item_funtion is invalid. Received: " + tag);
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
    // Here tag holds the local layout id, not a view tag. No layout is mapped for multiple roots,
    // so after the check this overload always returns null.
    int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(tag>0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 matches the thirteen mappers added, which include the component and common
    // mappers shown elsewhere.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mi.earphone.bluetoothsdk.DataBinderMapperImpl());
    result.add(new com.mi.earphone.device.manager.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.login.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.settings.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.account.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.net.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localVal = InnerBrLookup.sKeys.get(localId);
    return localVal;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Ids index the variable names used in the debug layouts; e.g. convertBrIdToString(2) returns
     * "viewModel", and ids outside 0 to 2 give null.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "entry");
      sKeys.put(2, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // The keys must equal the strings the switch above checks, and the values must be the ids
      // stored in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables change together.
      sKeys.put("layout/debug_activity_debug_0", R.layout.debug_activity_debug);
      sKeys.put("layout/debug_dialog_ota_manual_items_0", R.layout.debug_dialog_ota_manual_items);
      sKeys.put("layout/debug_item_funtion_0", R.layout.debug_item_funtion);
    }
  }
}
