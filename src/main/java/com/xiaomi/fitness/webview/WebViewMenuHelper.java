/*
 * Builds and shows the title-bar popup menu for a WebView page and relays user actions back into
 * the page by evaluating window.miWear script. The activity and WebView are held through weak
 * references, so each entry point first resolves them and returns quietly when one is gone.
 * showPopupMenu creates one PopupWindow lazily and fills it through addMenuItems and
 * createMenuItemView. A click on an item lands in onMenuItemClicked, which dispatches popMenuClick
 * with the item's index. checkThirdPartyPage probes the page for miWear share support; depending
 * on the answer it either reads page info or shares the page and dispatches optionButtonClick.
 */
package com.xiaomi.fitness.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import com.mi.earphone.login.export.RegionExtKt;
import com.mi.earphone.login.export.RegionManager;
import com.xiaomi.fitness.common.log.Logger;
import com.xiaomi.fitness.common.unit.Base64BitmapUtils;
import com.xiaomi.fitness.common.utils.AppUtil;
import com.xiaomi.fitness.common.utils.DisplayUtil;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

public class WebViewMenuHelper {

    public static final String TAG = "WebViewHelper";

    /**
     * Weak references keep the helper from holding a finished activity or its WebView alive.
     * getActivityContext and getWebView return null once these are collected.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<WebView> webViewRef;
    /**
     * Created on the first showPopupMenu call and reused after that. onMenuItemClicked dismisses
     * it.
     */
    public PopupWindow popupWindow;

    public Context appContext;
    /**
     * The menu's natural width. It is measured once and cached for every later menu, and it sizes
     * the divider lines and the horizontal popup offset. Zero means it has not been measured yet.
     */
    public int menuWidth = 0;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * These are format strings whose result goes to evaluateJavascript: %d takes an item or button
     * index and %s a step name. For example, index 2 gives dispatchEvent('popMenuClick',{index:
     * 2}).
     */
    public final String POP_MENU_CLICK_SCRIPT = "window.miWear.dispatchEvent('popMenuClick',{index: %d})";
    public final String OPTION_BUTTON_CLICK_SCRIPT = "window.miWear.dispatchEvent('optionButtonClick',{index: %d})";
    public final String SHARE_DATA_SCRIPT = "window.miWear.getShareData()";
    /**
     * The script returns true when window.miWear or its getShareData is missing.
     * evaluateJavascript reports this as the JSON text true or false.
     */
    public final String THIRD_PARTY_CHECK_SCRIPT = "javascript:(function isThirdPartyUrl(){if(typeof(window.miWear)!='undefined' && typeof(window.miWear.getShareData)!='undefined' ){ return false; }else{ return true;}})()";
    public final String MACHINE_GUIDE_STEP_SCRIPT = "window.miWear.dispatchEvent('machine_guide_stepReady',{stepName: '%s'})";


    public WebViewMenuHelper(WeakReference<Activity> activityRef, WeakReference<WebView> webViewRef) {
        appContext = AppUtil.getApp();
        this.webViewRef = webViewRef;
        this.activityRef = activityRef;
    }


    /**
     * 检查是不是白名单域名的网址
     */
    public static boolean isAllowedDomain(String url) throws URISyntaxException {
        // Only http and https URLs can pass. Any other scheme is rejected before the region is
        // looked up.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            Logger.i(TAG, "checkDomain: schema error, url = " + url);
            return false;
        }

        // The region is lowercased with Locale.US, so the result does not depend on the device
        // locale.
        final String region = RegionExtKt.getInstance(RegionManager.Companion).getCurrentRegion().toLowerCase(Locale.US);
        // Region cn uses the bare hosts. Any other region adds itself as a prefix: region DE
        // becomes "de.", placed in front of each prefixed entry. Entries without subDomain are
        // allowed in every region.
        String subDomain = region.equals("cn") ? "" : region + ".";
        Logger.i(TAG, "checkDomain: region = " + subDomain + "; url = " + url);
        final String[] ALLOWED_HOSTS = {subDomain + "tws.wear.fitvendor.example",
                "staging.tws.wear.fitvendor.example", subDomain + "watch.fitvendor.example",
                subDomain + "watch.iot.iotvendor.example", "region.watch.fitvendor.example",
                "10.235.245.48", "pv.tws.wear.fitvendor.example"
        };
        // new URI throws URISyntaxException for a malformed URL, and the exception reaches the
        // caller. A URL without a host returns false.
        String host = new URI(url).getHost();
        if (host == null)
            return false;
        // A host must equal an entry exactly, so a deeper subdomain of an allowed host does not
        // match.
        for (String host_allowed : ALLOWED_HOSTS) {
            if (host.equals(host_allowed))
                return true;
        }
        return false;
    }


    @Nullable
    public static String getUrlQueryParam(String url, String key) {
        // A non-http(s) URL yields an empty string. An http(s) URL without the key yields null
        // from Uri.getQueryParameter, so callers can tell the two cases apart.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return "";
        }
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter(key);
    }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    public void showPopupMenu(View anchorView, List<OptionMenu.MenuItem> menuItemList) {
        // Nothing is shown once the activity has been collected.
        Context context = getActivityContext();
        if (context == null)
            return;

        LinearLayout rootMenu;
        // The window is built only once, focusable and touchable, with the transparent bordered
        // background. Later calls reuse it.
        if (popupWindow == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            rootMenu = (LinearLayout) layoutInflater.inflate(R.layout.titlebar_popup_menus, null);
            popupWindow = new PopupWindow(rootMenu, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setTouchInterceptor((v, event) -> shouldInterceptPopupTouch(v, event));
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(AppUtil.getApp(), R.drawable.menu_bg_transparent_border_round));
        } else {
            // On reuse, the previous items and dividers are removed before the new list is added.
            rootMenu = (LinearLayout) popupWindow.getContentView();
            rootMenu.removeAllViews();
        }

        addMenuItems(context, rootMenu, menuItemList);

        int elevation = context.getResources().getDimensionPixelSize(R.dimen.common_top_menu_top_offset);
        // Both offsets are negated. The popup therefore shifts left by the menu width plus the
        // right margin and up by the top offset, relative to an END and BOTTOM alignment with the
        // anchor.
        int xOffset = menuWidth + context.getResources().getDimensionPixelSize(R.dimen.common_top_menu_right_offset);

        PopupWindowCompat.showAsDropDown(popupWindow, anchorView, -xOffset, -elevation, Gravity.END | Gravity.BOTTOM);
    }

    public static boolean shouldInterceptPopupTouch(View view, MotionEvent motionEvent) {
        // Returning false lets every touch reach the popup's own handling.
        return false;
    }

    /**
     * Adds n item views with a divider after each one except the last; three items give item,
     * divider, item, divider, item.
     */
    public final void addMenuItems(Context context, LinearLayout rootMenu, List<OptionMenu.MenuItem> menuItemList) {
        int itemCount = menuItemList.size();

        for (int i = 0; i < itemCount; i++) {
            OptionMenu.MenuItem menuItem = menuItemList.get(i);
            View itemView = createMenuItemView(context, i, itemCount, menuItem);
            rootMenu.addView(itemView);

            // measure(0, 0) passes UNSPECIFIED specs, which gives the natural width. It runs after
            // the first item is added, so that item alone sets menuWidth for this menu and all
            // later menus.
            if (menuWidth == 0) {
                rootMenu.measure(0, 0);
                menuWidth = rootMenu.getMeasuredWidth();
            }

            // add divider line
            if (i < itemCount - 1) {
                View divider = new View(context);
                divider.setBackgroundResource(R.drawable.layer_divider_line);
                // Dividers span menuWidth, so they match the cached width. Their height comes from
                // common_divider_height.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(menuWidth, context.getResources().getDimensionPixelSize(R.dimen.common_divider_height));
                divider.setLayoutParams(params);
                rootMenu.addView(divider);
            }
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams", "DefaultLocale"})
    public final View createMenuItemView(Context context, int position, int totalCount, OptionMenu.MenuItem menuItem) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.titlebar_popup_menu_item, null);
        TextView textTv = rootView.findViewById(R.id.popup_menu_item_tv);
        textTv.setText(menuItem.getTitle());

        /** set item background resource */
        int backgroundResId = R.drawable.menu_bg_white_round;
        // A single item gets all corners rounded. The first of several items gets rounded top
        // corners and the last rounded bottom corners. Middle items keep the initial value.
        if (totalCount == 1) {
            backgroundResId = R.drawable.menu_bg_white_round;
        } else if (position == 0) {
            backgroundResId = R.drawable.menu_bg_white_top_round;
        } else if (position == totalCount - 1) {
            backgroundResId = R.drawable.menu_bg_white_bottom_round;
        }
        rootView.setBackgroundResource(backgroundResId);

        // The icon scale is the screen density divided by 3; density 3.0 gives 1.0 and density 2.0
        // gives about 0.67.
        float dens = DisplayUtil.getScreenDensity() / 3;
        Bitmap bitmap = Base64BitmapUtils.toBitmap(menuItem.getIcon(), dens);
        Drawable leftIconDrawable = bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
        // When no bitmap results, share items fall back to the bundled share icon and other types
        // get no icon.
        if (leftIconDrawable == null) {
            if ("share".equals(menuItem.getType())) {
                leftIconDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_popmenu_share));
            }
        }
        if (leftIconDrawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so these are set to a 25 dp
            // square first.
            int iconSize = DisplayUtil.dip2px(25);
            leftIconDrawable.setBounds(0, 0, iconSize, iconSize);
            textTv.setCompoundDrawables(leftIconDrawable, null, null, null);
        }

        /** save clicked menu item data */
        menuItem.setIndex(position);
        rootView.setTag(menuItem);
        rootView.setOnClickListener(v -> onMenuItemClicked(rootView, v));

        return rootView;
    }

    public final Context getActivityContext() {
        // Returns null when no reference was given or the activity has been collected. Callers
        // must check for null.
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    public final WebView getWebView() {
        if (webViewRef != null) {
            return webViewRef.get();
        }
        return null;
    }

    public final void onMenuItemClicked(View rootView, View actionView) {
        // The cast requires the WebView given to the helper to be a CustomWebView.
        CustomWebView webView = (CustomWebView) getWebView();
        if (webView == null) {
            return;
        }
        OptionMenu.MenuItem menuItem = (OptionMenu.MenuItem) rootView.getTag();
        String menuType = menuItem.getType();
        // A share item starts a share with the item's screenshot flag, cut ratio 0, resize ratio
        // 100 and PNG output. Any other type sets the WebView's touch flag instead. Both paths
        // then notify the page.
        if ("share".equals(menuType)) {
            shareWebPage(getWebView(), menuItem.isShareTypeScreenShot(), 0, 100, true);
        } else {
            webView.setTouchFlag(true);
        }

        String js = String.format(POP_MENU_CLICK_SCRIPT, menuItem.getIndex());
        webView.evaluateJavascript(js, s -> logMenuResult(menuItem, s));
        // popupWindow is non-null here because item views only exist inside it.
        popupWindow.dismiss();
    }

    public static void logMenuResult(OptionMenu.MenuItem menuItem, String jsResult) {
        // For example, index 1 with result null logs "|WEBVIEW| menuEvent,index:1 result:null".
        Logger.d(String.format("%s menuEvent,index:%d result:%s", "|WEBVIEW|", menuItem.getIndex(), jsResult));
    }

    public static void logOptionButtonResult(int buttonIndex, String jsResult) {
        Logger.d(String.format("%s menuEvent,index:%d result:%s", "|WEBVIEW|", buttonIndex, jsResult));
    }

    public final void onViewportChanged(float viewportLeft, float viewportWidth, boolean saveAsPng) {

    }

    public void onWebViewReady() {

    }

    public void shareWebPage(WebView webView, boolean useScreenShotAsPoster, float posterCutRatio, float posterResizeRatio, boolean saveAsPng) {

    }

    public void checkThirdPartyPage(int btnIdx, boolean useScreenShotAsPoster, boolean saveAsPng) {
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }

        // The answer arrives later in the evaluateJavascript callback. btnIdx and both flags are
        // carried through to handleThirdPartyResult.
        webView.evaluateJavascript(THIRD_PARTY_CHECK_SCRIPT, s -> {
            handleThirdPartyResult(webView, useScreenShotAsPoster, saveAsPng, btnIdx, s);
        });
    }

    public final void handleThirdPartyResult(WebView webView, boolean useScreenShotAsPoster, boolean saveAsPng, int btnIdx, String jsReturn) {
        Logger.d("|WEBVIEW|" + jsReturn);
        // Only the exact text true marks a page without miWear share support, and page info is
        // then read on the main thread. false, null or any other reply is treated as a page that
        // supports sharing: it shares with cut ratio 0 and resize ratio 100, then dispatches
        // optionButtonClick with btnIdx.
        if (jsReturn != null && jsReturn.equals("true")) {
            mainHandler.post(this::logPageInfo);
        } else {
            shareWebPage(webView, useScreenShotAsPoster, 0, 100, saveAsPng);
            notifyOptionButtonClick(btnIdx);
        }
    }


    public void notifyMachineGuideStep(String stepName) {
        WebView webView = getWebView();
        if (webView == null)
            return;

        // stepName is inserted between single quotes in the dispatched script.
        String js = String.format(MACHINE_GUIDE_STEP_SCRIPT, stepName);
        webView.evaluateJavascript(js, WebViewMenuHelper::onStepReadResult);
    }

    public static void onStepReadResult(String res) {

    }

    public void notifyOptionButtonClick(int buttonIndex) {
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }

        // For example, button index 0 dispatches optionButtonClick with {index: 0}, and the page's
        // reply is logged in the same format as menu clicks.
        String js = String.format(OPTION_BUTTON_CLICK_SCRIPT, buttonIndex);
        webView.evaluateJavascript(js, s -> logOptionButtonResult(buttonIndex, s));
    }


    public final void logPageInfo() {
        // Returns early once the WebView has been collected, so the reads below only run on a live
        // view.
        WebView webView = getWebView();
        if (webView == null)
            return;
        webView.getTitle();
        webView.getUrl();
    }

    public final void logShareParams(String itemTitle, String posterUrl, String shareTitle, String shareLink) {
    }
}
