/*
 * Host-side operations that the web clients call into: CustomWebChromeClient forwards progress,
 * title, full-screen and file-picking events, and CustomWebViewClient drives the error views, URL
 * loads and closing the page. isInValid lets the chrome client drop late progress and title
 * updates.
 */
package com.xiaomi.fitness.webview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;

public interface WebViewCallback {

    public void openFileChooser(ValueCallback<Uri[]> filePathCallback);

    public void openCamera(ValueCallback<Uri[]> filePathCallback);

    public void finishFromWeb();


    public void finishForResult(Intent data);

    public void  popHistory();

    public void setWebTitle(String  title);

    public void hideNoNetView();

    public void showNoNetView();

    public void onVideoScreenModeChanged(boolean in, View view);

    public void onProgressChanged(int newProgress);

    public boolean isInValid();

    public void showServerErrorView();

    public void loadUrl(String url);
}
