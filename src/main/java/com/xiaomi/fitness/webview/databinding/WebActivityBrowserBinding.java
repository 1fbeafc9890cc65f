/*
 * Declares the two views of the browser layout that the web screen uses, the video container and
 * the web view.
 */
package com.xiaomi.fitness.webview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.webview.CustomWebView;

/**
 * Binding for web_activity_browser; it exposes the views the web screen looks up as non-null fields.
 */
public abstract class WebActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final CustomWebView webView;

  /**
   * Keeps both views in final fields; the subclass passes them in from the bindings array after
   * mapping the layout.
   */
  public WebActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout videoContainer,
      CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoContainer = videoContainer;
    this.webView = webView;
  }
}
