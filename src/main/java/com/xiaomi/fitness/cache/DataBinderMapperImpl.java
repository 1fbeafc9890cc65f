/*
 * Data-binding mapper for this module that produces no bindings itself: both getDataBinder
 * overloads only check the view tag and return null. getLayoutId reads LayoutIds,
 * convertBrIdToString reads BrIdNames, and collectDependencies passes lookups on to the
 * base-adapters and common mappers.
 */
package com.xiaomi.fitness.cache;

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
   * Starts empty, so get returns its default 0 for any id and neither tag check throws unless an
   * entry is added.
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
    // Null or empty arrays, and layouts needing no tag, return null before views[0] is read, so an
    // empty array cannot index out of bounds.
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
    // A new list is built on each call, with base adapters first and the common module second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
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
      names.put(0, "_all");
    }
  }
}
