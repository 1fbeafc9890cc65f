/*
 * Registers the data-binding mapper for this package and links it to the mappers of the packages
 * it depends on. Its own tables are nearly empty: LAYOUT_IDS and LayoutIdLookup hold no entries,
 * and BrLookup holds only id 0. As a result, layout lookups here return null or 0, and only a
 * mapper listed in collectDependencies can produce a binding.
 */
package com.mi.earphone.mine.export;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // LAYOUT_IDS.get returns 0 for a missing key. With the empty table this check does not fire,
    // and the method falls through to null.
    if (LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added: the base adapters mapper and those of the login
    // export, account, cache, common, component, resource, ui and widget packages.
    ArrayList<DataBinderMapper> result = new ArrayList<>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mi.earphone.login.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.account.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Id 0 yields "_all". Any other id is absent, so SparseArray.get returns null.
    return BrLookup.KEYS.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    int fallback = 0;
    if (tag == null) {
      return 0;
    }
    // A null tag has already returned 0 above. A non-null tag that is missing from the empty map
    // also ends at the fallback 0.
    Integer layoutId = LayoutIdLookup.KEYS.get(tag);
    return layoutId != null ? layoutId.intValue() : fallback;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> KEYS = new HashMap<>(0);
  }

  public static class BrLookup {
    public static final SparseArray<String> KEYS = new SparseArray<>(1);

    static {
      KEYS.put(0, "_all");
    }
  }
}
