/*
 * Exposes native calls to page script in a WebView. Each @JavascriptInterface method does one of
 * two things: it reads app state (region, brand, user id, active device) and returns it as a
 * string or boolean, or it opens a system settings screen through SettingsIntentUtils. Closing the
 * page and stepping back in history are handed to the WebViewCallback given at construction.
 * Android runs these methods on a WebView background thread, not the main thread.
 */
package com.xiaomi.fitness.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mi.earphone.device.manager.export.DeviceManager;
import com.mi.earphone.device.manager.export.DeviceManagerExtKt;
import com.mi.earphone.device.manager.export.DeviceModel;
import com.mi.earphone.login.export.RegionExtKt;
import com.mi.earphone.login.export.RegionManager;
import com.xiaomi.fitness.account.extensions.AccountManagerExtKt;
import com.xiaomi.fitness.account.manager.AccountManager;
import com.xiaomi.fitness.common.log.Logger;
import com.xiaomi.fitness.common.utils.AppUtil;
import com.xiaomi.fitness.common.utils.RomUtils;
import com.xiaomi.fitness.common.utils.SettingsIntentUtils;

public class WebJavascriptBridge {
    /**
     * Receives finishFromWeb and popHistory requests. The field is public and non-final, so it can
     * be replaced after construction, and popHistory checks it for null.
     */
    public WebViewCallback callback;
    public final Context context;
    public final static String SWITCH_DEVICE_ACTION = "wear.action.SWITCH_DEVICE";
    public final String logTag = "InnerJavaScriptImpl";
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The callback is marked required. The context is stored as given.
     */
    public WebJavascriptBridge(Context context, @NonNull WebViewCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    @JavascriptInterface
    public String getAppRegion() {
        // Returns the locally stored country from the region manager, so the page sees the same
        // country the app uses.
        return RegionExtKt.getInstance(RegionManager.Companion).getLocalCountry();
    }

    @JavascriptInterface
    public void finish() {
        callback.finishFromWeb();
    }

    @JavascriptInterface
    public boolean isConnected() {
        return false;
    }

    @JavascriptInterface
    public String getBrand() {
        // The brand is read twice: once for the log line and once for the return value.
        RomUtils romUtils = RomUtils.INSTANCE;
        Logger.i(logTag, "getBrandSpecial is " + romUtils.getBrandSpecial());
        return romUtils.getBrandSpecial();
    }

    @JavascriptInterface
    public void requestIgnoreBatteryOptimizations() {
        // All the settings helpers below are passed the application context from AppUtil, not the
        // stored context.
        SettingsIntentUtils.requestIgnoreBatteryOptimization(AppUtil.getApp());
    }

    @JavascriptInterface
    public void gotoRunBgPage() {
        SettingsIntentUtils.openBackgroundRestrictionSettings(AppUtil.getApp());
    }

    @JavascriptInterface
    public void gotoAutostartPage() {
        SettingsIntentUtils.openAutoStartSettings(AppUtil.getApp());
    }

    @JavascriptInterface
    public void gotoPowSavePage() {
        SettingsIntentUtils.openPowerManagerSettings(AppUtil.getApp());
    }

    @JavascriptInterface
    public void gotoBatteryOptimizePage() {
        SettingsIntentUtils.openHighPowerSettings(AppUtil.getApp());
    }

    @JavascriptInterface
    public boolean isIgnoringBatteryOptimizations() {
        // Reports the current exemption state, so the page can decide whether to call
        // requestIgnoreBatteryOptimizations.
        return SettingsIntentUtils.isIgnoringBatteryOptimizations(AppUtil.getApp());
    }

    @JavascriptInterface
    public String getCurrentDeviceModelSN() {
        // The serial is looked up by the active device's address rather than read from the model
        // object. The result is always a JSON string built from a ModelSnWrapper.
        DeviceManager deviceManager = DeviceManagerExtKt.getInstance(DeviceManager.Companion);
        DeviceModel deviceModel = deviceManager.getCurrentActiveDeviceModel();
        Gson gson = new Gson();
        if (deviceModel != null) {
            String model = deviceModel.getModel();
            String sn = deviceManager.getDeviceSN(deviceModel.getAddress());
            Logger.i(logTag, "getCurrentDeviceModelSN model=" + model + "sn=" + sn);
            return gson.toJson(new ModelSnWrapper(model, sn));
        } else {
            // With no active device both values are null. A default Gson omits null fields, so the
            // page receives an empty object {}.
            return gson.toJson(new ModelSnWrapper(null, null));
        }
    }

    @JavascriptInterface
    public String getUserId() {
        return AccountManagerExtKt.getInstance(AccountManager.Companion).getUserId();
    }

    @JavascriptInterface
    public void onDeviceGuidFinish() {

    }

    @JavascriptInterface
    public void popHistory() {
        Logger.d("|WEBVIEW|JavascriptInterface，popHistory");
        if (callback == null) {
            return;
        }
        callback.popHistory();
    }
}
