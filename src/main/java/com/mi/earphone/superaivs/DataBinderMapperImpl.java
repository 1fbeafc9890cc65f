/*
 * Maps data-binding layout ids and binding-resource ids for this module. As declared, both layout
 * tables start empty, so getDataBinder returns null after an optional tag check and getLayoutId
 * returns 0. convertBrIdToString resolves only id 0. collectDependencies gives the binding
 * framework two further mappers to consult.
 */
package com.mi.earphone.superaivs;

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
     * Empty at construction; SparseIntArray.get returns 0 for an absent key, so the tag checks
     * below fire only for a layout id mapped to a positive value.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = tagRequiredIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    /**
     * Same check as the single-view form but only against the first view; a null or empty array
     * skips it and returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int localizedLayoutId = tagRequiredIds.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * A null tag and a tag absent from LayoutIdMap.ids both give 0, which is every tag while that
     * map stays empty.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIdMap.ids.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    /**
     * SparseArray.get returns null for an absent id, so only id 0 yields a name here.
     */
    public String convertBrIdToString(int id) {
        String tmpVal = BrNames.names.get(id);
        return tmpVal;
    }

    /**
     * A fresh list and fresh mapper instances are built on each call, in the order they are added.
     */
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
        return result;
    }

    public static class BrNames {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> ids = new HashMap<>(0);
    }
}
