/*
 * Handles pushed notices about a login of the account on another device and opens the account's
 * web pages in PassportJsbWebViewActivity. messageNotification parses the push JSON and acts only
 * for a non-system account when the pushed devId differs from this device's id. In that case it
 * may swap in text fetched for the current locale, then posts a high-priority notification whose
 * tap opens the push's "uri". The two jump methods open a page right away: either the "uri" from a
 * push or the device settings list for the signed-in user, with account-domain cookies filled for
 * "passportapi".
 */
package com.xiaomi.passport.utils;

import android.accounts.Account;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.xiaomi.accountsdk.account.URLs;
import com.xiaomi.accountsdk.account.XMPassport;
import com.xiaomi.accountsdk.account.XMPassportSettings;
import com.xiaomi.accountsdk.hasheddeviceidlib.AccountDeviceIdManager;
import com.xiaomi.accountsdk.utils.AccountLogger;
import com.xiaomi.accountsdk.utils.XMPassportUtil;
import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.jsb.PassportJsbWebViewPageConfig;
import com.xiaomi.passport.ui.internal.PassportJsbWebViewActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vc.d_2;

public class NotifyAccountLoginAbnormal {
    private static final String TAG = "NotifyAccountLoginAbnormal";

    /**
     * A fixed id means each new notification replaces the one shown before.
     */
    private static final int ACCOUNT_LOGIN_NOTIFICATION_ID = 1002;
    /**
     * The same string serves as both the channel id and the channel's visible name.
     */
    private static final String NOTIFY_CHANNEL_NAME = "account_login_notify_channel_name";

    /**
     * 跳转到账号异常地页面
     *
     * @param pushInfo 推送信息相关
     */
    public static void jumpToAccountLoginAbnormalPage(Context context, String pushInfo) {
        AccountLogger.log(TAG, "jumpToAccountLoginAbnormalPage>>>pushInfo=" + pushInfo);
        if (TextUtils.isEmpty(pushInfo)) {
            return;
        }
        String url = null;
        try {
            JSONObject jsonObject = new JSONObject(pushInfo);
            // getString throws when "uri" is absent; the catch then leaves url null and the method
            // returns below.
            url = jsonObject.getString("uri");
        } catch (JSONException e) {
            AccountLogger.log(TAG, "jumpToAccountLoginAbnormalPage>>>Failed to parse pushInfo", e);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Cookie filling for the account domain and "passportapi" is configured with true here,
        // while showNotification passes false for the same argument.
        Intent openWebViewIntent = PassportJsbWebViewActivity.makeIntent(context, new PassportJsbWebViewPageConfig.Builder()
                .cookieFillConfig(PassportJsbWebViewPageConfig.CookieFillConfig.create(
                        HttpCookies.COOKIE_URL_ACCOUNT_DOMAIN, true, "passportapi"
                )).url(url)
                .build());
        // NEW_TASK is required when the context is not an Activity, such as the application
        // context.
        openWebViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(openWebViewIntent);
    }

    /**
     * 跳转到设备设置列表页面
     *
     * @param context context
     */
    public static void jumpToDeviceSettingListPage(Context context) {
        XiaomiAccountManager xiaomiAccountManager = XiaomiAccountManager.get(context);
        Account account = xiaomiAccountManager.getXiaomiAccount();
        if (account == null) {
            AccountLogger.log(TAG, "jumpToDeviceSettingListPage>> no xiaomi account");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", account.name);
        // The URL carries the account name and the default locale as query values.
        params.put("_locale", XMPassportUtil.getISOLocaleString(Locale.getDefault()));

        Intent openWebViewIntent = PassportJsbWebViewActivity.makeIntent(context, new PassportJsbWebViewPageConfig.Builder()
                .cookieFillConfig(PassportJsbWebViewPageConfig.CookieFillConfig.create(
                        HttpCookies.COOKIE_URL_ACCOUNT_DOMAIN, true, "passportapi"
                ))
                .url(AnyUrl.make(URLs.URL_DEVICE_SETTING_LIST, params))
                .build());
        openWebViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(openWebViewIntent);
    }

    /**
     * 消息通知
     *
     * @param pushInfo 推送消息
     */
    public static void messageNotification(String pushInfo) {
        AccountLogger.log(TAG, "messageNotification>>>pushInfo: " + pushInfo);
        d_2.a();
        if (TextUtils.isEmpty(pushInfo)) {
            return;
        }
        Application applicationContext = XMPassportSettings.getApplicationContext();
        String currentDevId = AccountDeviceIdManager.getInstance().getDeviceId();
        // The device id and account type are read before the push is parsed.
        boolean isSystemAccount = XiaomiAccountManager.get(applicationContext).isSystemAccount();
        try {
            JSONObject jsonObject = new JSONObject(pushInfo);
            String devId = jsonObject.optString("devId");
            // optString gives an empty string when "devId" is absent, so a push without it only
            // matches a current id that is also empty.
            boolean isCurrentDevice = TextUtils.equals(currentDevId, devId);
            AccountLogger.log(TAG, "messageNotification>>>isSystemAccount=" + isSystemAccount
                    + "  isCurDevice=" + isCurrentDevice);
            // A system account, or a push about this device, is only logged and shows nothing.
            if (!isSystemAccount && !isCurrentDevice) {
                jsonObject = tryRequestNotifyMsgByLocal(jsonObject);
                showNotification(applicationContext, jsonObject);
            }
        } catch (JSONException e) {
            // This also catches a missing "title", "body" or "uri" thrown from showNotification,
            // so such a push is logged and not shown.
            AccountLogger.log(TAG, "messageNotification>>>Failed to parse pushInfo", e);
        }
    }

    public static void showNotification(Context context, JSONObject jsonObject)
            throws JSONException {
        if (jsonObject == null) {
            return;
        }
        // All three fields are required; getString throws JSONException when any is missing.
        String title = jsonObject.getString("title");
        String body = jsonObject.getString("body");
        String uri = jsonObject.getString("uri");
        // Stays 0 when the package info cannot be found.
        int iconId = 0;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            iconId = applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            AccountLogger.log(TAG, "showNotification>>>No application icon found");
        }

        Intent openWebViewIntent = PassportJsbWebViewActivity.makeIntent(context, new PassportJsbWebViewPageConfig.Builder()
                .cookieFillConfig(PassportJsbWebViewPageConfig.CookieFillConfig.create(
                        HttpCookies.COOKIE_URL_ACCOUNT_DOMAIN, false, "passportapi"
                ))
                .url(uri)
                .build());
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT means each new notification updates the same
        // PendingIntent. FLAG_IMMUTABLE is required from API 31.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, openWebViewIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Channels exist only from API 26; creating a channel that already exists with the same
        // values does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFY_CHANNEL_NAME,
                    NOTIFY_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // setAutoCancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFY_CHANNEL_NAME)
                .setSmallIcon(iconId)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        notificationManager.notify(ACCOUNT_LOGIN_NOTIFICATION_ID, builder.build());
    }

    public static JSONObject tryRequestNotifyMsgByLocal(JSONObject jsonObject) throws JSONException {
        String isoLocaleString = XMPassportUtil.getISOLocaleString(Locale.getDefault());
        // A push already in the device's locale is used unchanged, with no network call.
        if (TextUtils.equals(jsonObject.optString("locale"), isoLocaleString)) {
            return jsonObject;
        }
        // "userId" is required and throws when absent; the other fields fall back to empty
        // strings.
        JSONObject notificationContent = XMPassport.getNotificationContentByLocale(
                jsonObject.getString("userId"),
                jsonObject.optString("loginDevice"),
                isoLocaleString,
                jsonObject.optString("devId"));

        // The fetched content does not carry the push's "uri", so it is copied over. When the
        // fetch returns null, the original push is used.
        if (notificationContent != null) {
            AccountLogger.log(TAG, "tryRequestNotifyMsgByLocal>>>get notification content by locale");
            notificationContent.put("uri", jsonObject.getString("uri"));
        }
        return notificationContent != null ? notificationContent : jsonObject;
    }
}
