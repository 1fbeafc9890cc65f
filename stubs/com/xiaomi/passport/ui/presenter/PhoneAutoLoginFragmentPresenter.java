// Stand-in for the passport UI SDK's phone account finder: the numbers of the active SIMs, each looked up at the passport host (URLs).
package com.xiaomi.passport.ui.presenter;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import com.xiaomi.accountsdk.account.URLs;
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.accountsdk.request.SimpleRequest;
import com.xiaomi.accountsdk.utils.AccountLogger;
import com.xiaomi.passport.ui.data.PhoneAccount;
import com.xiaomi.phonenum.procedure.AccountPhoneNumberSourceFlag;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneAutoLoginFragmentPresenter {
    /** The SIMs' accounts; empty when no SIM has a number, null when the passport could not be asked. */
    @SuppressWarnings("MissingPermission")
    public static List<PhoneAccount> getPhoneAccount(Context context, String sid, AccountPhoneNumberSourceFlag flag) {
        SubscriptionManager sm = context.getSystemService(SubscriptionManager.class);
        List<SubscriptionInfo> subs = sm == null ? null : sm.getActiveSubscriptionInfoList();
        List<PhoneAccount> accounts = new ArrayList<>();
        if (subs == null) return accounts;
        try {
            for (SubscriptionInfo sub : subs) {
                String phone = sub.getNumber();
                if (TextUtils.isEmpty(phone)) continue;
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("sid", sid);
                params.put("source", String.valueOf(flag.flags));
                JSONObject json = new JSONObject(SimpleRequest.postAsString(URLs.URL_PHONE_INFO, params, null, null, null, true, null, null).getBody());
                if (json.optInt("code", -1) != 0) return null;
                JSONObject r = json.getJSONObject("result");
                accounts.add(new PhoneAccount(r.optString("ticket"), new RegisterUserInfo(r.optBoolean("registered"), phone,
                        r.optString("userName", null), r.optString("maskedUserId", null), r.optString("avatarAddress", null))));
            }
        } catch (Exception e) {
            AccountLogger.log("PhoneAutoLoginFragmentPresenter", "phone account query failed", e);
            return null;
        }
        return accounts;
    }
}
