/*
 * Top-level data binding mapper for the app module that resolves no layouts of its own, because
 * both its layout tables start empty. Instead it hands back the mappers of 36 other modules, so
 * that their layouts can be resolved through them. It also maps binding property ids 0 to 9 back
 * to their names through BrNames, and turns view tags into layout ids through LayoutIds.
 */
package com.mi.earphone;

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
     * Holds the layout ids whose root view must carry a tag. It is created empty in the static
     * block, so until entries are added every lookup gives SparseIntArray's default of 0.
     */
    public static final SparseIntArray tagRequiredIds;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Returns null when the layout is absent from tagRequiredIds (get gives 0) or when the
        // view already has a tag. It throws only when the layout has a positive entry and the
        // view's tag is null.
        if (tagRequiredIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and zero-length checks run first, so views[0] is never read from a missing or
        // empty array. Past those checks, the first view follows the same rule as the single-view
        // overload.
        if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 36 equals the number of mappers added below, so the list never grows. Each
        // entry handles the layouts of its own module.
        List<DataBinderMapper> result = new ArrayList<>(36);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.example.appupgrade.export.DataBinderMapperImpl());
        result.add(new com.mi.earphone.appupgrade.DataBinderMapperImpl());
        result.add(new com.mi.earphone.bluetoothsdk.DataBinderMapperImpl());
        result.add(new com.mi.earphone.device.manager.DataBinderMapperImpl());
        result.add(new com.mi.earphone.device.manager.export.DataBinderMapperImpl());
        result.add(new com.mi.earphone.login.export.DataBinderMapperImpl());
        result.add(new com.mi.earphone.main.DataBinderMapperImpl());
        result.add(new com.mi.earphone.main.export.DataBinderMapperImpl());
        result.add(new com.mi.earphone.mine.DataBinderMapperImpl());
        result.add(new com.mi.earphone.mine.export.DataBinderMapperImpl());
        result.add(new com.mi.earphone.schema.DataBinderMapperImpl());
        result.add(new com.mi.earphone.schema.export.DataBinderMapperImpl());
        result.add(new com.mi.earphone.settings.DataBinderMapperImpl());
        result.add(new com.mi.earphone.settings.export.DataBinderMapperImpl());
        result.add(new com.mi.earphone.statistics.DataBinderMapperImpl());
        result.add(new com.mi.earphone.statistics.export.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.account.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.app.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.crypt.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.database.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.debug.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.feedback.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.feedback.export.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.instance.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.login.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.net.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.privacy.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.privacy.export.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.webview.DataBinderMapperImpl());
        result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id it lacks, so 5 gives "mViewModel" and 10 gives
        // null.
        return BrNames.names.get(id);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment inside the condition looks the tag up only once. A null tag, or a tag
        // absent from layoutIdMap, yields 0, and while the map is empty every tag does.
        if (tag == null || (tmpVal = LayoutIds.layoutIdMap.get(tag)) == null) {
            return 0;
        }
        return tmpVal;
    }

    static {
        tagRequiredIds = new SparseIntArray(0);
    }

    public static class LayoutIds {
        /**
         * Tag-to-layout-id table read by getLayoutId. It is created with capacity 0, and no
         * entries are added to it in this class.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
    }

    public static class BrNames {
        /**
         * Binding property names keyed by id. Id 0 is "_all", the data binding library's id for a
         * change to all properties, and ids 1 to 9 follow their names in sorted order.
         */
        public static final SparseArray<String> names = new SparseArray<>(10);

        static {
            names.put(0, "_all");
            names.put(1, "device");
            names.put(2, "entry");
            names.put(3, "info");
            names.put(4, "item");
            names.put(5, "mViewModel");
            names.put(6, "model");
            names.put(7, "noiseDevice");
            names.put(8, "regionViewModel");
            names.put(9, "viewModel");
        }
    }
}
