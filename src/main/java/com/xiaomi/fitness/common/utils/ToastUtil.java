/*
 * Shows toast messages through one shared Toast built on AppUtil.getApp(). The many public entry
 * points only resolve string resources, optionally join a prefix with resource text, and pick a
 * short or long duration. They then reach showToast(String, int), which changes the text and
 * duration of currentToast before showing it. The runOnUiThread variants post a short toast
 * through a live activity.
 */
package com.xiaomi.fitness.common.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast 工具类
 * 多次调用复用同一个 Toast，不会堆积
 */
public class ToastUtil {
    /**
     * Null until the first non-empty message arrives; after that every call updates and re-shows
     * this same instance, so only the latest text is visible.
     */
    public static Toast currentToast;

    public static void showShortResId(int resId) {
        ToastUtil.showShortResCompat(resId);
    }

    public static void showShortMessage(String message) {
        ToastUtil.showShortMessageCompat(message);
    }

    public static void showLongResWithText(int resId, String prefixMessage) {
        // Resource text comes first and the argument second; e.g. "Saved" plus " 3 items" gives
        // "Saved 3 items".
        ToastUtil.showLongText(String.format("%s%s", AppUtil.getApp().getString(resId), prefixMessage));
    }

    public static void showLongTextWithRes(String prefixMessage, int resId) {
        // Order is reversed from showLongResWithText: the given text precedes the resource string.
        ToastUtil.showLongText(String.format("%s%s", prefixMessage, AppUtil.getApp().getString(resId)));
    }

    public static void showLongRes(@StringRes int resId) {
        ToastUtil.showLongText(AppUtil.getApp().getString(resId));
    }

    public static void showLongText(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    public static void showShortResWithText(int resId, String prefixMessage) {
        ToastUtil.showShortText(String.format("%s%s", AppUtil.getApp().getString(resId), prefixMessage));
    }

    public static void showShortTextWithRes(String prefixMessage, int resId) {
        ToastUtil.showShortText(String.format("%s%s", prefixMessage, AppUtil.getApp().getString(resId)));
    }

    public static void show(@StringRes int resId) {
        showShortRes(resId);
    }

    public static void showShortRes(@StringRes int resId) {
        ToastUtil.showShortText(AppUtil.getApp().getString(resId));
    }

    public static void showShortText(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void showShortResCompat(@StringRes int resId) {
        ToastUtil.showShortRes(resId);
    }

    public static void showShortMessageCompat(String message) {
        ToastUtil.showShortText(message);
    }

    public static void showToast(@StringRes int resId) {
        showToast(AppUtil.getApp().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message, int duration) {
        // Null or empty messages show nothing and never create the toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (currentToast == null) {
            // Created once with the first message and duration; later calls set both on this
            // instance.
            currentToast = Toast.makeText(AppUtil.getApp(), message, duration);
        } else {
            currentToast.setText(message);
            currentToast.setDuration(duration);
        }
        currentToast.show();
    }

    public static void showOnUiThreadRes(Activity activity, @StringRes int resId) {
        // Skips null or finishing activities; the activity only supplies the UI thread, while the
        // toast itself is still the shared instance.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> ToastUtil.showShortResId(resId));
    }

    public static void showOnUiThreadText(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> ToastUtil.showShortMessage(message));
    }
    public static void show(String message) {
        showToast(message);
    }

    public static void toast(@StringRes int resId) {
        ToastUtil.showShortRes(resId);
    }

    public static void showTextToast(String message) {
        showToast(message);
    }

    public static void showToastText(String message) {
        showToast(message);
    }

    public static void showErrorToast(String message) {
        showToast(message);
    }
}
