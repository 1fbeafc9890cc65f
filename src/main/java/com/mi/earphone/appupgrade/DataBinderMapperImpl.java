/*
 * Data-binding mapper for a module that maps no layouts of its own. Both getDataBinder overloads
 * only run a tag check and return null, and the real layouts come from the mappers returned by
 * collectDependencies.
 */
package com.mi.earphone.appupgrade;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table, so the lookups below always get the SparseIntArray default of 0.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // Because get yields 0 for a missing key, this check never throws while the table is empty,
      // and the method falls through to null.
      if(tagRequiredIds.get(layoutId) > 0) {
         if(view.getTag() == null) {
             throw new RuntimeException("view must have a tag");    
         } 
      }
      return null ;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
      // Returns early on a null or empty array, so view[0] is never read out of bounds.
      if(view == null || view.length == 0) return null;
      if(tagRequiredIds.get(layoutId) > 0) {
         if(view[0].getTag() == null) {
             throw new RuntimeException("view must have a tag");    
         } 
      }
      return null ;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 equals the number of mappers added below.
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.appupgrade.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.statistics.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.net.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
    return result;
  }
  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames;
    static {
        brIdNames = new SparseArray<>(1);
     
 // Only id 0 is known and maps to "_all"; convertBrIdToString returns null for every other id.
 brIdNames.put(0, "_all");
    }

  } 
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds;
    static {
        layoutIds = new HashMap<String, Integer>(0);
    }
  }
  @Override
  public String convertBrIdToString(int id) {
    return BrIdLookup.brIdNames.get(id);
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup. Because layoutIds is empty, any other tag also
    // ends at 0.
    if(tag == null) return 0;
    Integer result = LayoutIdLookup.layoutIds.get(tag);
    return result != null ? result : 0;
  }
}
