/*
 * Maps this module's two data-binding layouts to their generated binding classes and lists the
 * binding mappers of the modules it depends on. A layout resource id is first translated to a
 * local constant through LAYOUT_IDS. The root view's tag is then checked against the expected tag
 * string before the binding is built. The lookup tables at the end serve the reverse direction,
 * from tag to layout id and from binding id to name.
 */
package com.xiaomi.fitness.webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.webview.databinding.WebActivityBrowserBindingImpl;
import com.xiaomi.fitness.webview.databinding.WebActivityWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_WEB_ACTIVITY_BROWSER = 1;

  public static final int LAYOUT_WEB_ACTIVITY_WEBVIEW = 2;

  /**
   * SparseIntArray returns 0 for an unknown layout id, which is why the callers test for a value
   * above 0.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.web_activity_browser, LAYOUT_WEB_ACTIVITY_BROWSER);
    LAYOUT_IDS.put(R.layout.web_activity_webview, LAYOUT_WEB_ACTIVITY_WEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout needs a tagged root; an untagged view throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_WEB_ACTIVITY_BROWSER: {
          // Only this exact tag is accepted; any other tag for this layout throws
          // IllegalArgumentException.
          if("layout/web_activity_browser_0".equals(tag)) {
            return new WebActivityBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_activity_browser is invalid. Received: " + tag);
        }
        case LAYOUT_WEB_ACTIVITY_WEBVIEW: {
          if("layout/web_activity_webview_0".equals(tag)) {
            return new WebActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_activity_webview is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper does not build a binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For a known layout this form still returns null, after checking only that the first view
    // carries a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mi.earphone.device.manager.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.login.export.DataBinderMapperImpl());
    result.add(new com.mi.earphone.main.export.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.account.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.cache.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.common.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.component.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.net.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.resource.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.ui.DataBinderMapperImpl());
    result.add(new com.xiaomi.fitness.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0 rather than null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Binding id 0 is the only entry; any other id returns null.
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/web_activity_browser_0", com.xiaomi.fitness.webview.R.layout.web_activity_browser);
      sKeys.put("layout/web_activity_webview_0", com.xiaomi.fitness.webview.R.layout.web_activity_webview);
    }
  }
}
