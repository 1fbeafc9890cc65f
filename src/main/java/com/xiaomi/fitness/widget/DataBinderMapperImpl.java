/*
 * Turns the widget module's three bound layouts into their binding classes. getDataBinder
 * translates a layout id into a local number through LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected "layout/<name>_0" and builds the matching Impl. getLayoutId goes the other
 * way, from tag to layout id. collectDependencies adds the base adapters mapper, and
 * convertBrIdToString knows only id 0.
 */
package com.xiaomi.fitness.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.widget.databinding.LayoutCommonPopupWindowBindingImpl;
import com.xiaomi.fitness.widget.databinding.LayoutItemSingleChoicePopupBindingImpl;
import com.xiaomi.fitness.widget.databinding.LayoutItemSingleTextPopupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the widget module's bound layouts, the popup menus' window and rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_LAYOUT_COMMON_POPUP_WINDOW = 1;
  public static final int LAYOUT_LAYOUT_ITEM_SINGLE_CHOICE_POPUP = 2;
  public static final int LAYOUT_LAYOUT_ITEM_SINGLE_TEXT_POPUP = 3;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not one of this module's.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    LAYOUT_ID_LOOKUP.put(R.layout.layout_common_popup_window, LAYOUT_LAYOUT_COMMON_POPUP_WINDOW);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_item_single_choice_popup, LAYOUT_LAYOUT_ITEM_SINGLE_CHOICE_POPUP);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_item_single_text_popup, LAYOUT_LAYOUT_ITEM_SINGLE_TEXT_POPUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if (localLayoutId > 0) {
      Object tag = view.getTag();
      // A bound root must still carry its layout tag: a missing tag throws RuntimeException, and a
      // wrong one throws IllegalArgumentException naming the tag received.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localLayoutId == LAYOUT_LAYOUT_COMMON_POPUP_WINDOW) {
        if (!"layout/layout_common_popup_window_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_common_popup_window is invalid. Received: " + tag);
        }
        return new LayoutCommonPopupWindowBindingImpl(component, view);
      }
      if (localLayoutId == LAYOUT_LAYOUT_ITEM_SINGLE_CHOICE_POPUP) {
        if (!"layout/layout_item_single_choice_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_item_single_choice_popup is invalid. Received: " + tag);
        }
        return new LayoutItemSingleChoicePopupBindingImpl(component, view);
      }
      if (localLayoutId == LAYOUT_LAYOUT_ITEM_SINGLE_TEXT_POPUP) {
        if (!"layout/layout_item_single_text_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_item_single_text_popup is invalid. Received: " + tag);
        }
        return new LayoutItemSingleTextPopupBindingImpl(component, view);
      }
    }
    // Reached for layouts outside the lookup, so the caller gets null rather than an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only checks that the first view of a known layout has a tag; no binding is built for a views
    // array, and the result is null in every case.
    if (views != null && views.length != 0 && LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds a single entry, the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Any id other than 0 is absent from BR_NAMES and gives null.
    return BrLookup.BR_NAMES.get(brId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of LAYOUT_IDS: "layout/layout_item_single_text_popup_0" gives
    // R.layout.layout_item_single_text_popup, while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.LAYOUT_IDS.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(3);

    static {
      LAYOUT_IDS.put("layout/layout_common_popup_window_0", R.layout.layout_common_popup_window);
      LAYOUT_IDS.put("layout/layout_item_single_choice_popup_0", R.layout.layout_item_single_choice_popup);
      LAYOUT_IDS.put("layout/layout_item_single_text_popup_0", R.layout.layout_item_single_text_popup);
    }
  }

  public static class BrLookup {
    public static final SparseArray<String> BR_NAMES = new SparseArray<>(1);

    static {
      BR_NAMES.put(0, "_all");
    }
  }
}
