/*
 * Fetches an SMS gateway configuration from a remote account service, caches it as JSON in shared
 * preferences, and verifies a phone number ticket with retries. In queryGateway only one caller
 * fetches at a time. Other callers wait on QUERY_LOCK until the querying flag clears and then read
 * the cached JSON instead of fetching. verifyTicket calls the verify service again after each
 * InvalidCredentialException, sleeping the next RETRY_DELAYS_MS entry between attempts.
 */
package com.xiaomi.uplink;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.accountsdk.account.XMPassport;
import com.xiaomi.accountsdk.account.exception.InvalidCredentialException;
import com.xiaomi.accountsdk.account.exception.InvalidParameterException;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.accountsdk.utils.AccountLogger;
import com.xiaomi.accountsdk.utils.SharedPreferencesUtil;
import com.xiaomi.uplink.data.UpLinkVerifyResult;
import com.xiaomi.uplink.data.UplinkRemoteConfigInfo;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 查询上行短信网关，并向小米帐号服务器发送验证请求来验证手机号
 */
public class UplinkSmsHelper {

    public static final String LOG_TAG = "PassportUplink";
    public static final String GATEWAY_SP_NAME = "gateway_sp_name";
    /**
     * Seven delays allow up to eight attempts. The total sleep is at most 2000+5000+10000+4*20000
     * = 97000 ms.
     */
    public static final int[] RETRY_DELAYS_MS = {2000, 5000, 10000, 20000, 20000, 20000, 20000};
    public static final String SMS_SENT_ACTION = "com.xiaomi.account.service.SMS_SENT";
    /**
     * QUERY_LOCK guards waiting and notification, and querying marks a fetch in progress.
     */
    public static final Object QUERY_LOCK = new Object();
    public static AtomicBoolean querying = new AtomicBoolean(false);

    public static String randomShortId() {
        // Takes the first six characters of a random UUID string, which are hex digits.
        return UUID.randomUUID().toString().substring(0, 6);
    }

    /**
     * 拼接key，一般格式为：   MO#shortId#randomSort
     */
    public static String buildKey(String shortId, String randomSort) {
        // For example, buildKey("a1b2c3", "7") gives "MO#a1b2c3#7".
        return String.format("%s#%s#%s", "MO", shortId, randomSort);
    }

    /**
     * 获取网关信息，并保存至sp中
     */
    public static UplinkRemoteConfigInfo queryGateway(Context ctx, String userId,
            String serviceId,
            String sid)
            throws IllegalArgumentException, InvalidResponseException, AccessDeniedException,
            AuthenticationFailureException, IOException, InterruptedException {

        if (ctx == null || TextUtils.isEmpty(userId) || TextUtils.isEmpty(serviceId) || TextUtils
                .isEmpty(sid)) {
            throw new IllegalArgumentException(" query gateways invalid params ");
        }

        // The fetching caller writes "sms_gw_config_v2" and waiting callers read it.
        SharedPreferencesUtil smsSp = new SharedPreferencesUtil(ctx, GATEWAY_SP_NAME);


        // getAndSet claims the fetch atomically. The first caller sees false and fetches, and any
        // caller arriving while the flag is true waits instead.
        if (querying.getAndSet(true)) {
            synchronized (QUERY_LOCK) {
                AccountLogger.log(LOG_TAG, "Waiting for an existing querySmsGateway to finish");
                // querying is cleared under QUERY_LOCK, so a query that already finished is seen
                // here and no wait is needed.
                while (querying.get()) {
                    // wait releases QUERY_LOCK, which lets the fetching thread enter its finally
                    // block to clear the flag and notify.
                    QUERY_LOCK.wait();
                }
                AccountLogger.log(LOG_TAG, "The existing querySmsGateway finished");
                // If the fetch failed and nothing was cached earlier, waiters get null. Otherwise
                // they get the last saved JSON, which may come from an earlier fetch.
                if (TextUtils.isEmpty(smsSp.getString("sms_gw_config_v2"))) {
                    return null;
                } else {
                    return UplinkRemoteConfigInfo
                            .fromJson(smsSp.getString("sms_gw_config_v2"));
                }

            }
        }
        try {
            // Always queries with region "PH" and the login scene.
            UplinkRemoteConfigInfo gatewayConfig = XMPassport
                    .querySmsGateway(userId, "PH",
                            SmsUplinkConfig.UplinkScene.LOGIN.getSceneId(), sid, serviceId);
            String value = gatewayConfig.toJson();
            AccountLogger
                    .log(LOG_TAG, "QuerySmsGwTask: Fetched sms gateways, writing into system settings.");
            smsSp.saveString("sms_gw_config_v2", value);
            return gatewayConfig;
        } finally {
            // Runs on success and on any exception, so waiters are released either way.
            synchronized (QUERY_LOCK) {
                querying.set(false);
                QUERY_LOCK.notifyAll();
            }
        }
    }

    /**
     * 发送验证请求，凭证无效时按间隔重试
     */
    public UpLinkVerifyResult verifyTicket(String accessToken,
            String realSmsPeer, String realSmsCode, String realSmsKey, String sid)
            throws AccessDeniedException, InvalidResponseException, AuthenticationFailureException,
            IllegalArgumentException, InvalidParameterException, IOException, InterruptedException {
        if (TextUtils.isEmpty(sid)) {
            throw new IllegalArgumentException("verify param ticket is null ");
        }
        // Stays null if every attempt throws InvalidCredentialException, so the method returns
        // null once retries run out. Any other exception propagates at once with no retry.
        UpLinkVerifyResult result = null;

        for (int i = 0; ; i++) {
            try {
                result = XMPassport.verifyMobileOrignal(accessToken, realSmsPeer, realSmsCode,
                        realSmsKey, sid);
                break;
            } catch (InvalidCredentialException e) {
                AccountLogger.log(LOG_TAG, " verify ticket faild and retry again !");
            }
            // i counts failed attempts. After failure i the delay is RETRY_DELAYS_MS[i], and once
            // i reaches the array length the loop gives up.
            if (i < RETRY_DELAYS_MS.length) {
                int delay = RETRY_DELAYS_MS[i];
                AccountLogger
                        .log(LOG_TAG, "Wait " + delay + " ms for retry[#" + i + "]");
                // An interrupt during the sleep throws InterruptedException and ends the retries.
                Thread.sleep(delay);
            } else {
                break;
            }
        }
        return result;
    }
}
