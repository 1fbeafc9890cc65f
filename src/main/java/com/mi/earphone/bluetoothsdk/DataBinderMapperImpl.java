/*
 * Supplies the data binding lookup tables for a module that registers no binding layouts of its
 * own: both layout tables are empty, and only the BR id 0 has a name. Because layoutIdLookup holds
 * nothing, each getDataBinder call returns null before it builds anything, and getLayoutId answers
 * 0 for every tag. The useful part is collectDependencies, which hands back the mappers of three
 * other modules so a merged lookup can search them too.
 */
package com.mi.earphone.bluetoothsdk;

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
     * Empty, so get returns 0 for any layout id and both getDataBinder overloads stop at their
     * layout check.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    public static class BrIdStrings {
        public static final SparseArray<String> brIdStrings = new SparseArray<String>(1);

        static {
            // Id 0 is the only BR id this module names; convertBrIdToString(1) returns null.
            brIdStrings.put(0, "_all");
        }
    }


    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutKeys = new HashMap<String, Integer>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, so an unregistered layout returns null
        // here without reading the view's tag.
        if (layoutIdLookup.get(layoutId) <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        if (layoutIdLookup.get(layoutId) <= 0) {
            return null;
        }
        final Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIdStrings.brIdStrings.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
        return result;
    }
}
