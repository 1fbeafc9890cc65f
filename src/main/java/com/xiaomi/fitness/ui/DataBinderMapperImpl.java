/*
 * Binds this module's three layouts: activity_common, layout_rename_dialog and widget_top_bar.
 * LAYOUT_ID_LOOKUP turns a layout resource id into a local id from 1 to 3. getDataBinder then
 * checks that the root view's tag equals "layout/<name>_0" and constructs the matching
 * *BindingImpl. LayoutIdLookup runs the other way, from that same tag string back to the resource
 * id for getLayoutId. The multi-view overload never builds a binding, and collectDependencies
 * lists the five mappers of the modules this one draws on.
 */
package com.xiaomi.fitness.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.ui.databinding.ActivityCommonBindingImpl;
import com.xiaomi.fitness.ui.databinding.LayoutRenameDialogBindingImpl;
import com.xiaomi.fitness.ui.databinding.WidgetTopBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means the
   * layout does not belong to this module.
   */
  public static final int LAYOUT_ACTIVITY_COMMON = 1;
  public static final int LAYOUT_RENAME_DIALOG = 2;
  public static final int LAYOUT_WIDGET_TOP_BAR = 3;

  // Maps layout resource ids to the local ids above
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    LAYOUT_ID_LOOKUP.put(R.layout.activity_common, LAYOUT_ACTIVITY_COMMON);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_rename_dialog, LAYOUT_RENAME_DIALOG);
    LAYOUT_ID_LOOKUP.put(R.layout.widget_top_bar, LAYOUT_WIDGET_TOP_BAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.widget_top_bar reads as 3, so the tag must be "layout/widget_top_bar_0"
    // and a WidgetTopBarBindingImpl is returned. A layout id from another module reads as 0 and
    // falls through to null.
    int localLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if (localLayoutId > 0) {
      Object tag = view.getTag();
      // A missing tag fails with RuntimeException before any comparison, so a view that lacks the
      // data-binding tag is rejected for all three layouts.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localLayoutId == LAYOUT_ACTIVITY_COMMON) {
        // Calling equals on the constant means a tag that is not this exact String simply fails
        // the test and raises IllegalArgumentException, with the received tag shown in the
        // message.
        if (!"layout/activity_common_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_common is invalid. Received: " + tag);
        }
        return new ActivityCommonBindingImpl(component, view);
      }
      if (localLayoutId == LAYOUT_RENAME_DIALOG) {
        if (!"layout/layout_rename_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_rename_dialog is invalid. Received: " + tag);
        }
        return new LayoutRenameDialogBindingImpl(component, view);
      }
      if (localLayoutId == LAYOUT_WIDGET_TOP_BAR) {
        if (!"layout/widget_top_bar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for widget_top_bar is invalid. Received: " + tag);
        }
        return new WidgetTopBarBindingImpl(component, view);
      }
    }
    // Reached only when the layout id has no local id here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Any layout id, known or not, ends in null here once the tag check passes.
    if (views != null && views.length != 0 && LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only id 0, "_all", is named, and every other id yields null.
    return BrLookup.BR_NAMES.get(brId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag must match exactly: "layout/activity_common_0" gives R.layout.activity_common, while
    // any other string gives 0.
    Integer layoutId = LayoutIdLookup.LAYOUT_IDS.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  public static class LayoutIdLookup {
    /**
     * These keys are the same strings getDataBinder compares against, so a new layout needs an
     * entry in both tables and a new local id.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(3);

    static {
      LAYOUT_IDS.put("layout/activity_common_0", R.layout.activity_common);
      LAYOUT_IDS.put("layout/layout_rename_dialog_0", R.layout.layout_rename_dialog);
      LAYOUT_IDS.put("layout/widget_top_bar_0", R.layout.widget_top_bar);
    }
  }

  public static class BrLookup {
    public static final SparseArray<String> BR_NAMES = new SparseArray<>(1);

    static {
      BR_NAMES.put(0, "_all");
    }
  }
}
