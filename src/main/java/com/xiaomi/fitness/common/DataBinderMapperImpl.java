/*
 * Data-binding mapper for the common module that creates no bindings: both getDataBinder overloads
 * only check the view tag and return null. Layout and BR-name lookups read the nested tables, and
 * base adapters is its only dependency.
 */
package com.xiaomi.fitness.common;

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
  /**
   * Empty at start, so get gives 0 for any layout id and the tag checks pass without throwing.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) 
  {
    if(tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) 
  {
    // Checking length before views[0] means an empty array returns null instead of indexing out of
    // bounds.
    if(views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public  List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public  String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }

  @Override
  public  int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  public static class LayoutIds{
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
  }
  public static class BrIdNames{
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      // Id 0, named "_all", is the only entry; any other id makes convertBrIdToString return null,
      // SparseArray's default.
      names.put(0, "_all");
    }
  }
}
