/*
 * Reports a successful account login for a user and service id to the server. It skips the report
 * when a success was already recorded for the same user, service id, device id, user space id and
 * SDK version string, unless the call forces it. Each request becomes a task on a three-thread
 * pool, which removes duplicates by a SHA-256 hash of those values. It checks the hash against a
 * persisted success flag and an in-memory set of hashes in flight, then fetches a fresh
 * "deviceinfo" service token and calls the server on the same thread. A failed upload schedules a
 * retry on the main thread ten minutes later and persists the time it did so, which lets
 * retryLocalUpload reschedule it later. clearAccountLoginUploadData cancels tasks and retries and
 * wipes all three preference files.
 */
package com.xiaomi.passport.utils;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.accountsdk.account.XMPassport;
import com.xiaomi.accountsdk.account.XMPassportSettings;
import com.xiaomi.accountsdk.hasheddeviceidlib.AccountDeviceIdManager;
import com.xiaomi.accountsdk.service.PassportCommonServiceClient;
import com.xiaomi.accountsdk.utils.AccountLogger;
import com.xiaomi.accountsdk.utils.UserSpaceIdUtil;
import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.encrypt.SHA256;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;
import com.xiaomi.passport.uicontroller.SimpleFutureTask;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AccountLoginUploader {
    private static final String TAG = "AccountLoginUploader";
    private static final String SP_NAME_UPLOAD_STATUS = "sp_name_login_success_upload_status";
    private static final String SP_NAME_UPLOAD_RETRY = "sp_name_login_success_upload_retry";
    private static final String SP_NAME_UPLOAD_SID_ADN_DEV_ID = "sp_name_login_success_sid_adn_dev_id";
    /**
     * 10 × 60 × 1000 = 600000 ms, the delay before a failed upload is retried and the window
     * retryLocalUpload measures against.
     */
    private static final int RETRY_INTERVAL_TIME = 10 * 60 * 1000;

    /**
     * Retry runnables are posted here, so they run on the main thread and only submit a new task
     * to the executor.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final Executor syncExecutor = Executors.newFixedThreadPool(3);
    /**
     * A hash is added before its upload starts. It is removed either when the user check fails or
     * after the server call, so a second request for the same parameters made meanwhile is
     * dropped.
     */
    private static final Set<String> sUploadingHashSet = Collections.synchronizedSet(new HashSet<>());

    /**
     * Submitted tasks are kept so clearAccountLoginUploadData can cancel them; nothing else
     * removes entries.
     */
    private static final List<SimpleFutureTask<Boolean>> sUploadingTaskList = new CopyOnWriteArrayList<>();
    /**
     * Keyed by "userId|sid", holding the runnable currently posted for that pair, so a new request
     * or a clear can remove the delayed post.
     */
    private static final Map<String, Runnable> sDelayRetryRunnableMap = new ConcurrentHashMap<>();

    /**
     * 上传账号登录成功广播结果
     *
     * @param userId mi user id
     * @param sid    service id
     */
    public static void uploadAccountLogin(String userId, String sid) {
        // Neither notify nor force is set, so a parameter set already recorded as uploaded is
        // skipped.
        uploadAccountLogin(userId, sid, false, false);
    }

    /**
     * 上传账号登录成功广播结果
     *
     * @param userId mi user id
     * @param sid    service id
     * @param notify true：服务端发广播通知客户端账号登录；false：无动作
     * @param force  true：强制执行上传操作；false：用于未上传过服务端的情况，若上传过则不执行上传操作
     */
    private static void uploadAccountLogin(String userId,
                                           String sid,
                                           boolean notify,
                                           boolean force) {
        AccountLogger.log(TAG, "uploadAccountLogin>>>userId=" + userId + "  sid=" + sid
                + "  notify=" + notify + "  force=" + force);

        SimpleFutureTask<Boolean> task;
        task = new SimpleFutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any scheduled retry for this pair, both the persisted time and the posted
                // runnable, is dropped first because this run replaces it. This happens even when
                // the inputs are empty and the task returns false.
                removeRetryInfo(userId, sid);
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sid)) {
                    return false;
                }

                String deviceId = AccountDeviceIdManager.getInstance().getDeviceId();
                int devIdSource = AccountDeviceIdManager.getInstance().getDeviceIdSource().value;
                String spaceId = UserSpaceIdUtil.getNullableUserSpaceIdCookie();
                // A null space id becomes an empty string, so the hash and the request both get a
                // non-null value.
                if (spaceId == null) {
                    spaceId = "";
                }
                String paramHash = getAccountLoginUploadParamHash(userId, sid, deviceId, spaceId);
                // force bypasses only the persisted success flag; the in-flight check below still
                // drops a forced request whose hash is already uploading.
                if (!force && isUploaded(paramHash)) {
                    AccountLogger.log(TAG, "uploadAccountLogin>>>has uploaded, userId=" + userId
                            + "  sid=" + sid + "  paramHash=" + paramHash);
                    return false;
                }

                if (sUploadingHashSet.contains(paramHash)) {
                    AccountLogger.log(TAG, "uploadAccountLogin>>>is uploading, userId=" + userId
                            + "  sid=" + sid + "  paramHash=" + paramHash);
                    return false;
                }
                sUploadingHashSet.add(paramHash);
                // The upload runs synchronously on this executor thread. true means an upload was
                // attempted, not that the server accepted it.
                asyncUploadAccountLogin(paramHash, userId, sid, deviceId, spaceId, notify, devIdSource);
                return true;
            }
        }, null);
        syncExecutor.execute(task);
        sUploadingTaskList.add(task);
    }

    private static void asyncUploadAccountLogin(String paramHash,
                                                String userId,
                                                String sid,
                                                String deviceId,
                                                String spaceId,
                                                boolean notify,
                                                int devIdSource) {
        Application application = XMPassportSettings.getApplicationContext();
        XiaomiAccountManager xiaomiAccountManager = XiaomiAccountManager.get(application);
        Account account = xiaomiAccountManager.getXiaomiAccount();
        // Uploads only for the signed-in account whose name equals userId. Otherwise the in-flight
        // mark is cleared so a later request can try again, and no retry is scheduled.
        if (account == null || !account.name.equals(userId)) {
            AccountLogger.log(TAG, "asyncUploadAccountLogin>>>bad userId, userId=" + userId
                    + "  sid=" + sid);
            sUploadingHashSet.remove(paramHash);
            return;
        }
        ServiceTokenResult serviceTokenResult = xiaomiAccountManager
                .peekServiceToken(account, "deviceinfo", null);
        // A cached "deviceinfo" token is invalidated before a new one is requested, so the server
        // call uses a newly issued token. Both futures are waited on with get(), which blocks this
        // executor thread.
        if (serviceTokenResult != null) {
            xiaomiAccountManager.invalidateServiceToken(serviceTokenResult).get();
        }
        serviceTokenResult = xiaomiAccountManager
                .getServiceToken(account, "deviceinfo", null).get();
        // Sends the device id last recorded for this sid (empty if none) alongside the current
        // one; the current id is then stored whatever the result.
        String uploadedDeviceIdFromLocal = getUploadedDeviceIdFromLocal(sid);
        boolean deviceInfoSupported = PassportCommonServiceClient.isDeviceInfoSupported(application);
        boolean success = XMPassport.uploadLoginSucceed(userId, serviceTokenResult.serviceToken,
                deviceId, spaceId, sid, notify, uploadedDeviceIdFromLocal, devIdSource, deviceInfoSupported);
        AccountLogger.log(TAG, "asyncUploadAccountLogin>>>userId=" + userId + "  sid=" + sid
                + "  success=" + success);
        // The status flag is written on failure too, as false, so isUploaded stays false and a
        // later unforced request uploads again.
        saveUploadStatusToLocal(paramHash, success);
        saveUploadDeviceIdToLocal(sid, deviceId);
        sUploadingHashSet.remove(paramHash);
        // The retry goes through uploadAccountLogin(userId, sid), so it runs with notify and force
        // both false, whatever the original call passed.
        if (!success) {
            retryAccountLoginUpload(userId, sid, RETRY_INTERVAL_TIME);
        }
    }

    public static void clearAccountLoginUploadData() {
        AccountLogger.log(TAG, "clearAccountLoginUploadData>>>");
        // Cancels every submitted task and removes every posted retry before emptying the
        // collections and preferences, so a retry waiting in the handler cannot run against the
        // wiped data.
        for (SimpleFutureTask<Boolean> task : sUploadingTaskList) {
            task.cancel(true);
        }
        for (Runnable retryRunnable : sDelayRetryRunnableMap.values()) {
            sMainHandler.removeCallbacks(retryRunnable);
        }
        sUploadingHashSet.clear();
        sUploadingTaskList.clear();
        sDelayRetryRunnableMap.clear();
        clearSpData();
    }

    private static void clearSpData() {
        getSp(SP_NAME_UPLOAD_STATUS).edit().clear().apply();
        getSp(SP_NAME_UPLOAD_RETRY).edit().clear().apply();
        getSp(SP_NAME_UPLOAD_SID_ADN_DEV_ID).edit().clear().apply();

    }

    /**
     * For example, user "123" and sid "abc" give "123|abc". A userId or sid containing "|" splits
     * into more than two parts, and retryLocalUpload then skips that key.
     */
    private static String createRetryKey(String userId, String sid) {
        return userId + "|" + sid;
    }

    private static String getAccountLoginUploadParamHash(String userId,
                                                         String sid,
                                                         String deviceId,
                                                         String spaceId) {
        // The version string is hashed in, so changing it makes every earlier success record miss
        // and all pairs upload again.
        String sdkVersion = "5.3.0.release.94";
        // The parts are concatenated with no separator between them.
        String params = String.format("%s%s%s%s%s", userId, sid, deviceId, spaceId, sdkVersion);
        String hash = SHA256.getAsHexString(params);
        AccountLogger.log(TAG, "getAccountLoginUploadParamHash>>>userId:" + userId
                + ",sid:" + sid
                + ",deviceId:" + deviceId
                + ",spaceId:" + spaceId
                + ",sdkVersion:" + sdkVersion
                + ",paramHash:" + hash);
        return hash;
    }

    private static SharedPreferences getSp(String name) {
        Application applicationContext = XMPassportSettings.getApplicationContext();
        return applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String getUploadedDeviceIdFromLocal(String sid) {
        return getSp(SP_NAME_UPLOAD_SID_ADN_DEV_ID).getString(sid, "");
    }

    private static boolean isUploaded(String paramHash) {
        return getSp(SP_NAME_UPLOAD_STATUS).getBoolean(paramHash, false);
    }

    private static String[] parseRetryKey(String key) {
        // The bar is escaped because split takes a regular expression.
        return key.split("\\|");
    }

    private static void removeLocalRetryInfo(String key) {
        getSp(SP_NAME_UPLOAD_RETRY).edit().remove(key).apply();
    }

    private static void removeRetryInfo(String userId, String sid) {
        String retryKey = createRetryKey(userId, sid);

        AccountLogger.log(TAG, "removeRetryInfo>>>key=" + retryKey);
        removeLocalRetryInfo(retryKey);
        sMainHandler.removeCallbacks(sDelayRetryRunnableMap.remove(retryKey));
    }

    private static void retryAccountLoginUpload(String userId, String sid, long delayTime) {
        String retryKey = createRetryKey(userId, sid);
        AccountLogger.log(TAG, "retryAccountLoginUpload>>>key=" + retryKey);
        saveRetryInfoToLocal(retryKey);

        Runnable retryRunnable = new Runnable() {
            @Override
            public void run() {
                uploadAccountLogin(userId, sid);
            }
        };
        sMainHandler.postDelayed(retryRunnable, delayTime);
        sDelayRetryRunnableMap.put(retryKey, retryRunnable);
    }

    /**
     * Reschedules persisted retries so they are not lost when their in-memory runnables are gone.
     * If the saved time is 4 minutes old, the remaining delay is 600000 − 240000 = 360000 ms. If
     * more than ten minutes have passed, the delay is negative and the handler runs the retry as
     * soon as possible.
     */
    public static void retryLocalUpload() {
        Map<String, ?> map = getSp(SP_NAME_UPLOAD_RETRY).getAll();
        Set<String> keySet = map.keySet();
        AccountLogger.log(TAG, "retryLocalUpload>>>keySet=" + keySet);
        for (String key : keySet) {
            String[] strings = parseRetryKey(key);
            if (strings.length != 2) {
                continue;
            }
            Object value = map.get(key);
            // Only long values are used, which is the type saveRetryInfoToLocal writes.
            if (!(value instanceof Long)) {
                continue;
            }
            long lastRetryMillis = (long) value;
            long currentMillis = System.currentTimeMillis();
            long remainingTime = RETRY_INTERVAL_TIME - (currentMillis - lastRetryMillis);
            // retryAccountLoginUpload stores the current time again, so the persisted time is
            // reset each time this method reschedules a key.
            retryAccountLoginUpload(strings[0], strings[1], remainingTime);
        }
    }

    private static void saveRetryInfoToLocal(String key) {
        getSp(SP_NAME_UPLOAD_RETRY).edit().putLong(key, System.currentTimeMillis()).apply();
    }

    private static void saveUploadDeviceIdToLocal(String sid, String deviceId) {
        getSp(SP_NAME_UPLOAD_SID_ADN_DEV_ID).edit().putString(sid, deviceId).apply();
    }

    private static void saveUploadStatusToLocal(String paramHash, boolean isUploaded) {
        getSp(SP_NAME_UPLOAD_STATUS).edit().putBoolean(paramHash, isUploaded).apply();
    }


    /**
     * 强制执行上传操作，不检查是否已上传过
     *
     * @param userId mi user id
     * @param sid    service id
     * @param notify true：服务端发广播通知客户端账号登录；false：无动作
     */
    public static void forceUploadAccountLogin(String userId, String sid, boolean notify) {
        // force skips only the persisted success check; a request whose hash is already in flight
        // is still dropped.
        uploadAccountLogin(userId, sid, notify, true);
    }
}
