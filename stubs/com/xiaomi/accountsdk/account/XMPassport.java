// Stand-in for the vendor passport server client: each call is a request to the passport host (URLs) answering {"code":0,"result":...}.
package com.xiaomi.accountsdk.account;

import com.xiaomi.accountsdk.account.exception.InvalidCredentialException;
import com.xiaomi.accountsdk.account.exception.InvalidParameterException;
import com.xiaomi.accountsdk.request.AccessDeniedException;
import com.xiaomi.accountsdk.request.AuthenticationFailureException;
import com.xiaomi.accountsdk.request.InvalidResponseException;
import com.xiaomi.accountsdk.request.SimpleRequest;
import com.xiaomi.uplink.data.UpLinkVerifyResult;
import com.xiaomi.uplink.data.UplinkRemoteConfigInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class XMPassport {
    /** Reply code of a verification whose uplink SMS has not reached the server yet. */
    public static final int CODE_TICKET_NOT_READY = 70016;
    /** Reply code of a verification with wrong values. */
    public static final int CODE_INVALID_PARAMS = 70017;

    public static String getRsaPublicKey()
            throws IOException, AccessDeniedException, AuthenticationFailureException, InvalidResponseException {
        try {
            return result(SimpleRequest.getAsString(URLs.URL_RSA_PUBLIC_KEY, null, null, null, true, null, null))
                    .getString("publicKey");
        } catch (JSONException e) {
            throw new InvalidResponseException("no public key", e);
        }
    }

    public static UplinkRemoteConfigInfo querySmsGateway(String userId, String type, String sceneId, String sid,
            String serviceId) throws IOException, AccessDeniedException, AuthenticationFailureException, InvalidResponseException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", type);
        params.put("scene", sceneId);
        params.put("sid", sid);
        params.put("serviceId", serviceId);
        return UplinkRemoteConfigInfo.fromJson(result(SimpleRequest.getAsString(URLs.URL_SMS_GATEWAY, params, null, null, true, null, null)).toString());
    }

    public static UpLinkVerifyResult verifyMobileOrignal(String accessToken, String smsPeer, String smsCode,
            String smsKey, String sid) throws IOException, AccessDeniedException, AuthenticationFailureException,
            InvalidResponseException, InvalidCredentialException, InvalidParameterException {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("peer", smsPeer);
        params.put("code", smsCode);
        params.put("key", smsKey);
        params.put("sid", sid);
        SimpleRequest.StringContent reply = SimpleRequest.postAsString(URLs.URL_VERIFY_UPLINK, params, null, null, null, true, null, null);
        try {
            JSONObject json = new JSONObject(reply.getBody());
            int code = json.optInt("code", -1);
            if (code == CODE_TICKET_NOT_READY) throw new InvalidCredentialException("ticket not verified yet");
            if (code == CODE_INVALID_PARAMS) throw new InvalidParameterException(json.optString("msg"));
            if (code != 0) throw new InvalidResponseException("code " + code);
            JSONObject result = json.getJSONObject("result");
            return new UpLinkVerifyResult(result.optString("phone"), result.optString("ticket"));
        } catch (JSONException e) {
            throw new InvalidResponseException("bad reply", e);
        }
    }

    /** Records a sign-in of this device with the passport; false when the server does not take it. */
    public static boolean uploadLoginSucceed(String userId, String serviceToken, String deviceId, String spaceId,
            String sid, boolean notify, String uploadedDeviceId, int devIdSource, boolean deviceInfoSupported) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("deviceId", deviceId);
        params.put("userSpaceId", spaceId);
        params.put("sid", sid);
        params.put("notify", String.valueOf(notify));
        params.put("lastDeviceId", uploadedDeviceId);
        params.put("devIdSource", String.valueOf(devIdSource));
        params.put("deviceInfoSupported", String.valueOf(deviceInfoSupported));
        Map<String, String> cookies = new HashMap<>();
        cookies.put("userId", userId);
        cookies.put("serviceToken", serviceToken);
        try {
            result(SimpleRequest.postAsString(URLs.URL_LOGIN_SUCCEED, params, cookies, null, null, true, null, null));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The abnormal-sign-in notice in the given language, or null when the passport has none. */
    public static JSONObject getNotificationContentByLocale(String userId, String loginDevice, String locale, String devId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("loginDevice", loginDevice);
        params.put("_locale", locale);
        params.put("devId", devId);
        try {
            return result(SimpleRequest.getAsString(URLs.URL_NOTIFICATION_CONTENT, params, null, null, true, null, null));
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject result(SimpleRequest.StringContent reply) throws InvalidResponseException {
        try {
            JSONObject json = new JSONObject(reply.getBody());
            if (json.optInt("code", -1) != 0) throw new InvalidResponseException("code " + json.optInt("code", -1));
            return json.getJSONObject("result");
        } catch (JSONException e) {
            throw new InvalidResponseException("bad reply", e);
        }
    }
}
