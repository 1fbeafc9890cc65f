/*
 * Maps the feedback module's layout resource IDs and layout tags to their data binding classes for
 * the androidx data binding runtime. layoutIdByKey turns a layout resource ID into a small index
 * from 1 to 15, and getDataBinder switches on that index, checks the root view's tag, and
 * constructs the matching binding. LayoutTagMap gives the route from a tag string to its layout
 * ID, BrIdMap names the binding variable IDs, and collectDependencies lists the mappers of other
 * modules. All lookup tables are static and filled once when their classes load.
 */
package com.xiaomi.fitness.feedback;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.feedback.databinding.FeedbackActivityBindingImpl;
import com.xiaomi.fitness.feedback.databinding.FeedbackActivitySwitchDeviceBindingImpl;
import com.xiaomi.fitness.feedback.databinding.FeedbackAddAppLayoutItemBindingBindingImpl;
import com.xiaomi.fitness.feedback.databinding.FeedbackAddDeviceLayoutItemBindingImpl;
import com.xiaomi.fitness.feedback.databinding.FeedbackCommonLayoutRecycleviewBindingImpl;
import com.xiaomi.fitness.feedback.databinding.FeedbackLayoutDeviceTypeLabelBindingImpl;
import com.xiaomi.fitness.feedback.databinding.FeedbackSubCategoryLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Named indices exist only for 1 through 7, and each equals the index its layout is given in
     * layoutIdByKey; indices 8 to 15 appear only as bare literals in the static block and the
     * switch.
     */
    public static final int LAYOUT_ADDAPPLAYOUTITEMBINDING = 3;
    public static final int LAYOUT_ADDDEVICELAYOUTITEM = 4;
    public static final int LAYOUT_COMMONLAYOUTRECYCLEVIEW = 5;
    public static final int LAYOUT_FEEDBACKACTIVITY = 1;
    public static final int LAYOUT_FEEDBACKACTIVITYSWITCHDEVICE = 2;
    public static final int LAYOUT_LAYOUTDEVICETYPELABEL = 6;
    public static final int LAYOUT_SUBCATEGORYLAYOUT = 7;
    /**
     * Keys are R.layout IDs and values are switch indices; capacity 15 matches the 15 entries.
     * SparseIntArray.get returns 0 for an absent key, and 0 is never stored, so 0 means not a
     * feedback layout.
     */
    public static final SparseIntArray layoutIdByKey = new SparseIntArray(15);

    static {
        // Each index must agree with its case in getDataBinder; for example feedback_item_history
        // is stored as 11, and case 11 builds FeedbackItemHistoryBindingImpl. Adding a layout
        // means a new entry here, a new case with its tag literal, and the same tag in
        // LayoutTagMap.
        layoutIdByKey.put(R.layout.feedback_activity, 1);
        layoutIdByKey.put(R.layout.feedback_activity_switch_device, 2);
        layoutIdByKey.put(R.layout.feedback_add_app_layout_item_binding, 3);
        layoutIdByKey.put(R.layout.feedback_add_device_layout_item, 4);
        layoutIdByKey.put(R.layout.feedback_common_layout_recycleview, 5);
        layoutIdByKey.put(R.layout.feedback_layout_device_type_label, 6);
        layoutIdByKey.put(R.layout.feedback_sub_category_layout, 7);
        layoutIdByKey.put(R.layout.feedback_activity_question, 8);
        layoutIdByKey.put(R.layout.feedback_activity_history, 9);
        layoutIdByKey.put(R.layout.feedback_activity_history_detail, 10);
        layoutIdByKey.put(R.layout.feedback_item_history, 11);
        layoutIdByKey.put(R.layout.feedback_item_dialogue, 12);
        layoutIdByKey.put(R.layout.feedback_item_question, 13);
        layoutIdByKey.put(R.layout.feedback_add_device_layout_item_v2, 14);
        layoutIdByKey.put(R.layout.feedback_layout_device_type_title, 15);
    }

    /**
     * Holds no instance state; every lookup reads the static tables.
     */
    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown layout IDs come back as 0 and yield null rather than an exception.
        int localizedLayoutId = layoutIdByKey.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        } else {
            // For a recognised layout the root view's tag must be set; a null tag throws
            // RuntimeException instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case accepts only the exact tag string for its layout, e.g. index 11 needs
                // "layout/feedback_item_history_0"; any other tag throws IllegalArgumentException
                // naming the layout and the received tag.
                switch(localizedLayoutId) {
                case 1:
                    // equals is called on the literal, so a tag of any type compares without a
                    // cast; only a String with identical text matches.
                    if ("layout/feedback_activity_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackActivityBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_activity is invalid. Received: ")).append(tag).toString());
                case 2:
                    if ("layout/feedback_activity_switch_device_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackActivitySwitchDeviceBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_activity_switch_device is invalid. Received: ")).append(tag).toString());
                case 3:
                    if ("layout/feedback_add_app_layout_item_binding_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackAddAppLayoutItemBindingBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_add_app_layout_item_binding is invalid. Received: ")).append(tag).toString());
                case 4:
                    if ("layout/feedback_add_device_layout_item_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackAddDeviceLayoutItemBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_add_device_layout_item is invalid. Received: ")).append(tag).toString());
                case 5:
                    if ("layout/feedback_common_layout_recycleview_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackCommonLayoutRecycleviewBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_common_layout_recycleview is invalid. Received: ")).append(tag).toString());
                case 6:
                    if ("layout/feedback_layout_device_type_label_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackLayoutDeviceTypeLabelBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_layout_device_type_label is invalid. Received: ")).append(tag).toString());
                case 7:
                    if ("layout/feedback_sub_category_layout_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackSubCategoryLayoutBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_sub_category_layout is invalid. Received: ")).append(tag).toString());
                // Cases 8 to 15 name their binding classes in full, since only the first seven
                // binding classes are imported.
                case 8:
                    if ("layout/feedback_activity_question_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackActivityQuestionBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_activity_question is invalid. Received: ")).append(tag).toString());
                case 9:
                    if ("layout/feedback_activity_history_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackActivityHistoryBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_activity_history is invalid. Received: ")).append(tag).toString());
                case 10:
                    if ("layout/feedback_activity_history_detail_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackActivityHistoryDetailBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_activity_history_detail is invalid. Received: ")).append(tag).toString());
                case 11:
                    if ("layout/feedback_item_history_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackItemHistoryBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_item_history is invalid. Received: ")).append(tag).toString());
                case 12:
                    if ("layout/feedback_item_dialogue_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackItemDialogueBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_item_dialogue is invalid. Received: ")).append(tag).toString());
                case 13:
                    if ("layout/feedback_item_question_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackItemQuestionBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_item_question is invalid. Received: ")).append(tag).toString());
                // Index 14's tag keeps the _v2 of the layout name before the _0 ending.
                case 14:
                    if ("layout/feedback_add_device_layout_item_v2_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackAddDeviceLayoutItemV2BindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_add_device_layout_item_v2 is invalid. Received: ")).append(tag).toString());
                // Index 15 is the highest; a new layout would take 16 in layoutIdByKey and need a
                // case 16 here.
                case 15:
                    if ("layout/feedback_layout_device_type_title_0".equals(tag)) {
                        return new com.xiaomi.fitness.feedback.databinding.FeedbackLayoutDeviceTypeTitleBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException((new StringBuilder("The tag for feedback_layout_device_type_title is invalid. Received: ")).append(tag).toString());
                // Reached only by an index outside 1 to 15, which layoutIdByKey never stores.
                default:
                    return null;
                }
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null without touching the map.
        if (views != null && views.length != 0) {
            // Unknown layout IDs and recognised ones with a tagged first view both return null;
            // only an untagged first view throws.
            if (layoutIdByKey.get(layoutId) <= 0) {
                return null;
            } else if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            // Lookup is by exact string, so the tag must include the layout/ prefix and the _0
            // ending, e.g. "layout/feedback_item_question_0".
            Integer layoutId = DataBinderMapperImpl.LayoutTagMap.tagToLayoutId.get(tag);
            // The null check avoids unboxing a missing entry, which would throw
            // NullPointerException; null and unknown tags both yield 0.
            return layoutId != null ? layoutId : 0;
        }
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Returns the name for IDs 0 to 2, such as 2 giving "viewModel", and null for any other
        // ID, as SparseArray.get does for absent keys.
        return DataBinderMapperImpl.BrIdMap.brIdToName.get(brId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 17 matches the seventeen mappers added below; each call builds new mapper
        // objects.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(17);
        // The androidx base adapters mapper comes first, followed by the other modules' mappers in
        // alphabetical package order.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.mi.earphone.bluetoothsdk.DataBinderMapperImpl());
        dependencies.add(new com.mi.earphone.device.manager.export.DataBinderMapperImpl());
        dependencies.add(new com.mi.earphone.login.export.DataBinderMapperImpl());
        dependencies.add(new com.mi.earphone.main.export.DataBinderMapperImpl());
        dependencies.add(new com.xiaomi.fitness.account.DataBinderMapperImpl());
        dependencies.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
        dependencies.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
        dependencies.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
        dependencies.add(new com.xiaomi.fitness.crypt.DataBinderMapperImpl());
        dependencies.add(new com.xiaomi.fitness.database.DataBinderMapperImpl());
        // The feedback export module's mapper is a separate class from this one, sharing only the
        // simple name DataBinderMapperImpl.
        dependencies.add(new com.xiaomi.fitness.feedback.export.DataBinderMapperImpl());
        dependencies.add(new com.xiaomi.fitness.net.DataBinderMapperImpl());
        dependencies.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
        dependencies.add(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
        dependencies.add(new com.xiaomi.fitness.webview.DataBinderMapperImpl());
        dependencies.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * Maps binding variable IDs to the names convertBrIdToString returns; capacity 3 matches its
     * three entries.
     */
    public static class BrIdMap {
        public static final SparseArray<String> brIdToName = new SparseArray<>(3);

        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "info");
            brIdToName.put(2, "viewModel");
        }
    }

    /**
     * Each tag string maps to its R.layout ID, and the tag text must match the literal checked in
     * the corresponding getDataBinder case.
     */
    public static class LayoutTagMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(15);

        static {
            // For example "layout/feedback_activity_0" gives R.layout.feedback_activity, which
            // layoutIdByKey turns into 1, whose case expects this same tag.
            tagToLayoutId.put("layout/feedback_activity_0", R.layout.feedback_activity);
            tagToLayoutId.put("layout/feedback_activity_switch_device_0", R.layout.feedback_activity_switch_device);
            tagToLayoutId.put("layout/feedback_add_app_layout_item_binding_0", R.layout.feedback_add_app_layout_item_binding);
            tagToLayoutId.put("layout/feedback_add_device_layout_item_0", R.layout.feedback_add_device_layout_item);
            tagToLayoutId.put("layout/feedback_common_layout_recycleview_0", R.layout.feedback_common_layout_recycleview);
            tagToLayoutId.put("layout/feedback_layout_device_type_label_0", R.layout.feedback_layout_device_type_label);
            tagToLayoutId.put("layout/feedback_sub_category_layout_0", R.layout.feedback_sub_category_layout);
            tagToLayoutId.put("layout/feedback_activity_question_0", R.layout.feedback_activity_question);
            tagToLayoutId.put("layout/feedback_activity_history_0", R.layout.feedback_activity_history);
            tagToLayoutId.put("layout/feedback_activity_history_detail_0", R.layout.feedback_activity_history_detail);
            tagToLayoutId.put("layout/feedback_item_history_0", R.layout.feedback_item_history);
            tagToLayoutId.put("layout/feedback_item_dialogue_0", R.layout.feedback_item_dialogue);
            tagToLayoutId.put("layout/feedback_item_question_0", R.layout.feedback_item_question);
            tagToLayoutId.put("layout/feedback_add_device_layout_item_v2_0", R.layout.feedback_add_device_layout_item_v2);
            tagToLayoutId.put("layout/feedback_layout_device_type_title_0", R.layout.feedback_layout_device_type_title);
        }
    }
}
