// Stand-in for the vendor account SDK's passport addresses (placeholder hosts).
package com.xiaomi.accountsdk.account;

public class URLs {
    public static final String ACCOUNT_DOMAIN = "https://account.example";
    public static final String URL_LOGOUT_SYS_ACCOUNT = ACCOUNT_DOMAIN + "/pass/serviceLogout/system";
    public static final String URL_LOGOUT_LOCAL_ACCOUNT = ACCOUNT_DOMAIN + "/pass/serviceLogout/local";
    public static final String URL_DEVICE_SETTING_LIST = ACCOUNT_DOMAIN + "/pass/device/list";
    public static final String URL_LOGIN_SUCCEED = ACCOUNT_DOMAIN + "/pass/device/loginSucceed";
    public static final String URL_RSA_PUBLIC_KEY = ACCOUNT_DOMAIN + "/pass/publicKey";
    public static final String URL_SMS_GATEWAY = ACCOUNT_DOMAIN + "/pass/uplink/gateway";
    public static final String URL_NOTIFICATION_CONTENT = ACCOUNT_DOMAIN + "/pass/notification/content";
    public static final String URL_PHONE_INFO = ACCOUNT_DOMAIN + "/pass/phone/userInfo";
    public static final String URL_PHONE_LOGIN = ACCOUNT_DOMAIN + "/pass/phone/login";
    public static final String URL_PHONE_REGISTER = ACCOUNT_DOMAIN + "/pass/phone/register";
    public static final String URL_VERIFY_UPLINK = ACCOUNT_DOMAIN + "/pass/uplink/verify";
}
