// Stand-in for the passport UI SDK's phone sign-in controller: signs in or registers a phone number at the passport host (URLs).
package com.xiaomi.passport.uicontroller;

import android.os.Handler;
import android.os.Looper;

import com.xiaomi.accountsdk.account.URLs;
import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.PhoneTokenRegisterParams;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;
import com.xiaomi.accountsdk.request.SimpleRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class PhoneLoginController {
    /** Reply code of a phone ticket or token the passport no longer takes. */
    public static final int CODE_INVALID_TOKEN = 70008;

    public enum ErrorCode { NONE, ERROR_NETWORK, ERROR_SERVER, ERROR_INVALID_TOKEN, ERROR_NEED_NOTIFICATION }

    public static class Failure extends Exception {
        public final ErrorCode code;
        public final PassThroughErrorInfo info;
        public final String notificationUrl;

        Failure(ErrorCode code, String message, PassThroughErrorInfo info, String notificationUrl) {
            super(message);
            this.code = code;
            this.info = info;
            this.notificationUrl = notificationUrl;
        }
    }

    /** Gets the outcome of a request on the main thread, unless the task was cancelled. */
    public interface Outcome {
        void onSuccess(AccountInfo accountInfo);

        void onFailure(Failure failure);
    }

    public SimpleFutureTask<AccountInfo> loginByPhone(String sid, String phone, String ticket, Outcome outcome) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("ticket", ticket);
        params.put("sid", sid);
        return run(URLs.URL_PHONE_LOGIN, params, sid, outcome);
    }

    public SimpleFutureTask<AccountInfo> register(PhoneTokenRegisterParams p, Outcome outcome) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", p.phone);
        params.put("ticket", p.ticket);
        params.put("sid", p.sid);
        if (p.password != null) params.put("password", p.password);
        return run(URLs.URL_PHONE_REGISTER, params, p.sid, outcome);
    }

    private static SimpleFutureTask<AccountInfo> run(String url, Map<String, String> params, String sid, Outcome outcome) {
        Handler main = new Handler(Looper.getMainLooper());
        SimpleFutureTask<AccountInfo> task = new SimpleFutureTask<>(() -> request(url, params, sid), t -> main.post(() -> {
            if (t.isCancelled()) return;
            try {
                outcome.onSuccess(t.get());
            } catch (ExecutionException e) {
                outcome.onFailure(e.getCause() instanceof Failure ? (Failure) e.getCause()
                        : new Failure(ErrorCode.ERROR_NETWORK, String.valueOf(e.getCause().getMessage()), null, null));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }));
        new Thread(task).start();
        return task;
    }

    private static AccountInfo request(String url, Map<String, String> params, String sid) throws Exception {
        JSONObject json;
        try {
            json = new JSONObject(SimpleRequest.postAsString(url, params, null, null, null, true, null, null).getBody());
        } catch (JSONException e) {
            throw new Failure(ErrorCode.ERROR_SERVER, "bad reply", new PassThroughErrorInfo(null, null), null);
        }
        int code = json.optInt("code", -1);
        if (code == CODE_INVALID_TOKEN) throw new Failure(ErrorCode.ERROR_INVALID_TOKEN, json.optString("msg"), null, null);
        if (code != 0) {
            throw new Failure(ErrorCode.ERROR_SERVER, json.optString("msg"),
                    new PassThroughErrorInfo(json.optString("title", null), json.optString("msg", null)), null);
        }
        JSONObject result = json.getJSONObject("result");
        if (result.has("notificationUrl")) {
            throw new Failure(ErrorCode.ERROR_NEED_NOTIFICATION, result.optString("description"), null, result.getString("notificationUrl"));
        }
        return new AccountInfo.Builder().userId(result.getString("userId")).passToken(result.getString("passToken"))
                .serviceId(sid).build();
    }
}
