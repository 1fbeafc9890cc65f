/*
 * Maps this module's six data-binding layouts to their binding classes for the Android data
 * binding library. A layout resource id is first turned into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding is built. getLayoutId does the reverse
 * lookup from tag to resource id through InnerLayoutIdLookup. collectDependencies lists the
 * mappers of other modules so the library can try them as well. Layouts not in this module give
 * null or 0, which leaves them to the other mappers.
 */
package com.mi.earphone.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mi.earphone.mine.databinding.MineActivityMineBindingImpl;
import com.mi.earphone.mine.databinding.MineActivityRevokeDescBindingImpl;
import com.mi.earphone.mine.databinding.MineActivityRevokeWarnBindingImpl;
import com.mi.earphone.mine.databinding.MineFragmentMineBindingImpl;
import com.mi.earphone.mine.databinding.MineFragmentSecurityCodeBindingImpl;
import com.mi.earphone.mine.databinding.MineLayoutRevokeTipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_MINEACTIVITYMINE = 1;

  public static final int LAYOUT_MINEACTIVITYREVOKEDESC = 2;

  public static final int LAYOUT_MINEACTIVITYREVOKEWARN = 3;

  public static final int LAYOUT_MINEFRAGMENTMINE = 4;

  public static final int LAYOUT_MINEFRAGMENTSECURITYCODE = 5;

  public static final int LAYOUT_MINELAYOUTREVOKETIP = 6;

  /**
   * Keyed by R.layout id and valued by a local index from 1 to 6. SparseIntArray.get returns 0 for
   * a missing key, so the indices start at 1 and both getDataBinder methods test for a value above
   * 0 to mean "one of this module's layouts".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mi.earphone.mine.R.layout.mine_activity_mine, LAYOUT_MINEACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mi.earphone.mine.R.layout.mine_activity_revoke_desc, LAYOUT_MINEACTIVITYREVOKEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mi.earphone.mine.R.layout.mine_activity_revoke_warn, LAYOUT_MINEACTIVITYREVOKEWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mi.earphone.mine.R.layout.mine_fragment_mine, LAYOUT_MINEFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mi.earphone.mine.R.layout.mine_fragment_security_code, LAYOUT_MINEFRAGMENTSECURITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mi.earphone.mine.R.layout.mine_layout_revoke_tip, LAYOUT_MINELAYOUTREVOKETIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup gives 0, the branch is skipped and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here must carry a tag on its root view, so an untagged view fails at
      // once instead of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag. For example, mine_fragment_mine maps to index
      // 4, and the tag must equal "layout/mine_fragment_mine_0". Any other tag throws an
      // IllegalArgumentException that reports the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACTIVITYMINE: {
          if ("layout/mine_activity_mine_0".equals(tag)) {
            return new MineActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYREVOKEDESC: {
          if ("layout/mine_activity_revoke_desc_0".equals(tag)) {
            return new MineActivityRevokeDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_revoke_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYREVOKEWARN: {
          if ("layout/mine_activity_revoke_warn_0".equals(tag)) {
            return new MineActivityRevokeWarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_revoke_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMINE: {
          if ("layout/mine_fragment_mine_0".equals(tag)) {
            return new MineFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTSECURITYCODE: {
          if ("layout/mine_fragment_security_code_0".equals(tag)) {
            return new MineFragmentSecurityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_security_code is invalid. Received: " + tag);
        }
        case  LAYOUT_MINELAYOUTREVOKETIP: {
          if ("layout/mine_layout_revoke_tip_0".equals(tag)) {
            return new MineLayoutRevokeTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_layout_revoke_tip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module, because a known id either returns a binding
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and only for presence. No binding
    // is built on this path, so the method returns null or throws when that tag is missing.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing tag, and the conditional turns that into 0 instead of
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only index 0 ("_all") is registered, so any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library consults these mappers when this one returns null. The initial capacity of 16
    // equals the sixteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.appupgrade.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.login.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.mine.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.statistics.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.account.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.feedback.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.net.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.privacy.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.webview.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-resource id table that holds only the catch-all entry at index 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag maps back to its R.layout id. The keys
   * must stay identical to the strings compared there, or getLayoutId and getDataBinder would
   * disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/mine_activity_mine_0", com.mi.earphone.mine.R.layout.mine_activity_mine);
      sKeys.put("layout/mine_activity_revoke_desc_0", com.mi.earphone.mine.R.layout.mine_activity_revoke_desc);
      sKeys.put("layout/mine_activity_revoke_warn_0", com.mi.earphone.mine.R.layout.mine_activity_revoke_warn);
      sKeys.put("layout/mine_fragment_mine_0", com.mi.earphone.mine.R.layout.mine_fragment_mine);
      sKeys.put("layout/mine_fragment_security_code_0", com.mi.earphone.mine.R.layout.mine_fragment_security_code);
      sKeys.put("layout/mine_layout_revoke_tip_0", com.mi.earphone.mine.R.layout.mine_layout_revoke_tip);
    }
  }
}
