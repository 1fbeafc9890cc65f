/*
 * Declares the six views of the web view layout that the web screen reads: bottom container, root
 * LinearLayout, progress bar, spring-back frame, video container and web view.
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
 * Binding for web_activity_webview; it exposes the views the web screen looks up as non-null fields.
 */
public abstract class WebActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LinearLayout commonWebviewRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout springBack;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final CustomWebView webView;

  /**
   * Each view arrives as an argument and is kept in a final field; the subclass supplies them in
   * the order of the bindings array, from slot 1 to slot 6.
   */
  public WebActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContainer,
      LinearLayout commonWebviewRoot,
      ProgressBar progressBar,
      FrameLayout springBack,
      FrameLayout videoContainer,
      CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.commonWebviewRoot = commonWebviewRoot;
    this.progressBar = progressBar;
    this.springBack = springBack;
    this.videoContainer = videoContainer;
    this.webView = webView;
  }
}
