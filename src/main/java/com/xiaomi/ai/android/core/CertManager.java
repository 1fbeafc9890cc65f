/*
 * Keeps a local directory of certificate files in step with a certificate service, using one
 * background handler thread. start() sets up the thread and loads persisted timing state, then
 * posts a self-repeating check every 24 hours. When the stored next-refresh time has passed, the
 * check posts a request that sends the name and MD5 of each local file. It then writes the files
 * the service lists as updated, deletes the ones it lists as invalid, and persists the next
 * refresh time. Each status change is queued on the same thread for every registered listener.
 */
package com.xiaomi.ai.android.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.android.utils.HashUtils;
import com.xiaomi.ai.android.utils.SharedPreferencesUtils;
import com.xiaomi.ai.android.utils.VersionUtils;
import com.xiaomi.ai.core.CertServerConfig;
import com.xiaomi.ai.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 证书管理模块，管理证书的更新逻辑。包括下载更新证书、以及上传证书校验值
 */
public class CertManager {
//  CheckDoneNoRequest表示完成证书管理流程，无需进行证书更新请求
//  CheckDoneNeedRequest表示完成证书管理流程，需要进行证书更新请求，后续步骤还在进行中
//  RequestDoneNoUpdate表示完成证书管理流程，并收到服务端响应通知无需证书更新，流程结束
//  RequestDoneNeedUpdate表示完成证书管理流程，并收到服务端响应通知需要证书更新，后续步骤还在进行中
//  RequestFail表示证书请求尝试后失败

  /**
   * 移除指定的证书状态监听
   * @param listener 监听
   */
  public void cancelCertListener(CertMngListener listener) {
    listeners.remove(listener);
  }

  /**
   * 移除持有指定token的证书状态监听
   * @param token 证书token
   */
  public void cancelCertListener(String token) {
    // The list is a CopyOnWriteArrayList, so this iterator walks a snapshot and removing from the
    // list inside the loop cannot disturb it. Every listener whose token matches is removed, not
    // only the first.
    Iterator<CertMngListener> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      CertMngListener certMngListener = iterator.next();
      if (certMngListener.getToken().equals(token)) {
        Logger.info(TAG, "cancel certlistener: " + certMngListener + ",token: " + certMngListener.getToken());
        listeners.remove(certMngListener);
      }
    }
  }

  /**
   * 证书管理模块状态改变监听
   */
  public interface CertMngListener {
    /**
     * The key used for de-duplication and bulk removal; register rejects null or empty tokens, and
     * the lookups call equals() on it.
     */
    String getToken();
    // 状态改变的通知接口
    void onStatusNotified(CertStatus status);

    /**
     * Values reach listeners in order within one check: one CHECK_DONE_* first, then, only if a
     * request ran, one REQUEST_* result.
     */
    enum CertStatus {
      CHECK_DONE_NO_REQUEST,  CHECK_DONE_NEED_REQUEST,
      REQUEST_FAIL,
      REQUEST_DONE_NEED_UPDATE, REQUEST_DONE_NO_UPDATE
    }
  }

  /**
   * Modes for registerCertListener when a listener with the same token is already registered.
   */
  public static final int UPDATE_IF_TOKEN_EXISTS = 0;    // 若已存在则更新
  public static final int IGNORE_IF_TOKEN_EXISTS = 1;    // 若已存在则忽略

  /**
   * Keys for values persisted through SharedPreferencesUtils, so the schedule and failure count
   * survive an app restart.
   */
  private static final String CERT_REFRESH_INTERVAL = "cert_refresh_interval";
  private static final String CERT_LAST_REFRESH_TIME = "cert_last_refresh_time";
  private static final String CERT_NEXT_REFRESH_TIME = "cert_next_refresh_time";

  private static final String CERT_FAILURE_TIME = "cert_failure_time";
  public static final String TAG = "certManager";
  // 启动认证定时任务的间隔，一天
  private static final long PERIODIC_CHECK_INTERVAL_24H = 24 * 60 * 60 * 1000L;

  // 启动认证定时任务的间隔，30分钟
  private static final long PERIODIC_CHECK_INTERVAL_0_5H = 30 * 60 * 1000L;

  // 请求证书更新后失败重试的最大次数
  private static final int MAX_FAILURES = 3;

  /**
   * Each scheduled task and each status dispatch runs on this single thread, so the fields below
   * are read and written from it after start().
   */
  private HandlerThread handlerThread;
  private Handler handler;

  private boolean started = false;

  private String certDir;
  private String appId;
  private String deviceId;
  private int env;
  /**
   * Copy-on-write, so listeners can be added or removed from other threads while dispatchStatus
   * iterates.
   */
  private List<CertMngListener> listeners = new CopyOnWriteArrayList<>();

  /**
   * Defaults to 30 on first run; the service can replace it through the "interval" field of a
   * response.
   */
  private int refreshIntervalDays;     // 证书刷新间隔（天）
  private long lastRefreshTime;        // 上次请求证书更新的时刻
  private long nextRefreshTime;        // 下一次请求证书更新的时刻

  /**
   * Counts consecutive failed requests and is persisted; any parsed successful response resets it
   * to 0.
   */
  private int failureCount = 0;        // 请求证书更新失败的次数

  /**
   * Built in updateParams to trust the embedded root certificate, or as a plain client if that
   * setup throws.
   */
  private OkHttpClient httpClient;  //用于向证书服务请求证书更新
  private final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
  private Context context;
  private int sdkVersion;

  private CertManager() {
  }

  private static volatile CertManager instance=null;
  /**
   * Lazy singleton with double-checked locking; the volatile field ensures other threads see a
   * fully constructed instance.
   */
  public static CertManager getInstance() {
    if (instance == null) {
      synchronized(CertManager.class) {
        if (instance == null) {
          instance = new CertManager();
        }
      }
    }
    return instance;
  }

  /**
   * With UPDATE_IF_TOKEN_EXISTS, any listener holding the same token is removed and the new one
   * added, so the newest wins. With IGNORE_IF_TOKEN_EXISTS, the first registered one is kept and
   * the call does nothing. Any other type is logged and ignored.
   */
  public void registerCertListener(CertMngListener listener, int type) {
    if (listener.getToken() == null || listener.getToken().isEmpty()) {
      Logger.error(TAG, "listener token invalid, ignore.");
      return;
    }

    switch (type) {
      case UPDATE_IF_TOKEN_EXISTS: {
        cancelCertListener(listener.getToken());
        Logger.debug(TAG, "register certlistener:" + listener + ",token:" + listener.getToken());
        listeners.add(listener);
        break;
      }
      case IGNORE_IF_TOKEN_EXISTS: {
        if (hasListenerWithToken(listener.getToken())) {
          return;
        }
        Logger.debug(TAG, "register certlistener:" + listener + ",token:" + listener.getToken());
        listeners.add(listener);
        break;
      }
      default: {
        Logger.warn(TAG, "undefined type, ignore.");
        break;
      }
    }
  }

  private boolean hasListenerWithToken(String token) {
    for (CertMngListener certMngListener : listeners) {
      if (certMngListener.getToken().equals(token)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Synchronized so concurrent calls cannot create two handler threads. After stop() clears the
   * started flag, a later call builds a fresh thread and reloads all parameters.
   */
  public synchronized void start(Context context, String appId, String deviceId, int env, String certDir) {
    Logger.warn(TAG, "start: start called!");
    // 已经启动那么不做后续处理
    if (started) {
      Logger.info(TAG, "already started, ignore.");
      return;
    }

    this.handlerThread = new HandlerThread("CertMngThread");

    this.handlerThread.start();
    // The handler is bound to the new thread's looper, so everything posted to it runs off the
    // caller's thread.
    this.handler = new Handler(handlerThread.getLooper());

    updateParams(context, appId, deviceId, env, certDir);

    // 30秒后启动检查任务
    this.handler.postDelayed(periodicCheckTask, 30 * 1000L);
    // The flag is set only after the first check is posted, so stop() called before this point
    // sees the manager as not started.
    this.started = true;
  }

  public void stop() {
    Logger.warn(TAG, "stop CertMng called.");
    if (!started) {
      Logger.warn(TAG, "not started yet.");
      return;
    }

    Logger.info(TAG, "stop CertMng.");
    if (handler != null) {
      // Passing null removes every pending callback and message, including the periodic check,
      // retries and queued status dispatches. After that the thread can quit.
      handler.removeCallbacksAndMessages(null);
    }
    if (handlerThread != null) {
      handlerThread.quit();
    }
    started = false;
  }

  /**
   * 更新证书管理模块参数
   * @param appId appId
   * @param deviceId deviceId
   * @param env env
   * @param certDirPath 证书的缓存目录
   */
  private void updateParams(Context context, String appId, String deviceId, int env, String certDirPath) {
    // Must run before any check, because the check, request and file helpers all read the context,
    // ids, env, directory and client set here.
    Logger.info(TAG, "updateParams....");
    Logger.info(TAG, "appid=" + appId + ",\n deviceid=" + deviceId + ",\n env=" + env + ",\n path=" + certDirPath);
    this.context = context;
    this.sdkVersion = VersionUtils.getSdkVersion();

    this.appId = appId;
    this.deviceId = deviceId;
    this.env = env;
    this.refreshIntervalDays = loadIntPref(CERT_REFRESH_INTERVAL, 30);
    this.lastRefreshTime = loadLongPref(CERT_LAST_REFRESH_TIME, 0);
    this.nextRefreshTime = loadLongPref(CERT_NEXT_REFRESH_TIME, 0);

    this.failureCount = loadIntPref(CERT_FAILURE_TIME, 0);
    Logger.debug(TAG, "interval=" + this.refreshIntervalDays + ", lastrefresh="+ this.lastRefreshTime + ", nextrefresh=" + this.nextRefreshTime);
    // A stored schedule is kept only if last and next are both set and between one day and 365
    // days apart. Otherwise both are reset to 0. Since the current time is then always greater
    // than nextRefreshTime, the first check requests a refresh at once.
    if ((this.lastRefreshTime != 0) && (this.nextRefreshTime != 0)) {
      long duration = this.nextRefreshTime - this.lastRefreshTime;
      if (duration > 365 * 24 * 60 * 60 * 1000L || duration < 24 * 60 * 60 * 1000L) {
        SharedPreferencesUtils.writeKeyValue(this.context, "aivs_user_data.xml", CERT_LAST_REFRESH_TIME, String.valueOf(0));
        SharedPreferencesUtils.writeKeyValue(this.context, "aivs_user_data.xml", CERT_NEXT_REFRESH_TIME, String.valueOf(0));
        lastRefreshTime = 0;
        nextRefreshTime = 0;
        Logger.info(TAG, "Abnormal refresh time, reset last to" + lastRefreshTime + ", reset next to " + nextRefreshTime);
      }
    }

    // The client is restricted to the single embedded root certificate in this PEM text, so
    // service connections must chain to it.
    httpClient = createCustomRootCertificateClient("-----BEGIN CERTIFICATE-----\nMIIEOzCCAyOgAwIBAgIUDpzWS1+Eon+FkScClA5JTNeklBgwDQYJKoZIhvcNAQEL\nBQAwdDELMAkGA1UEBhMCQ04xEDAOBgNVBAgTB0JlaWppbmcxEDAOBgNVBAcTB0Jl\naWppbmcxFDASBgNVBAoTC1hpYW9taSBJbmMuMRIwEAYDVQQLEwlYaWFvbWkgQ0Ex\nFzAVBgNVBAMTDlhpYW9taSBSb290IENBMCAXDTIzMTIwNDA0MjIwMFoYDzIxMjMx\nMjA0MTAyMjAwWjB0MQswCQYDVQQGEwJDTjEQMA4GA1UECBMHQmVpamluZzEQMA4G\nA1UEBxMHQmVpamluZzEUMBIGA1UEChMLWGlhb21pIEluYy4xEjAQBgNVBAsTCVhp\nYW9taSBDQTEXMBUGA1UEAxMOWGlhb21pIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEB\nAQUAA4IBDwAwggEKAoIBAQCn+Fi8SAEZGqNOVfCipWP37lwgypHizyUWOQlLyCjz\nkAzP1bGmSokoozLhTqC96Yc2fzHRAuZG0Mn0bTA9kubH2hRRmcsCVnCCjyD393P1\n+XPigc3CRohxN3ZdwgnCPBEbvAHvAbdADT+9Cj3NB6Zj8PCJOUNStP6qcJUefpcK\nHbNP5/xmQr5jMAuuRbmR4Xwz5ltKmBtvNHSvBv0DtqVtKK5PUOGt/edoaK/6OY1E\nx6ibita7rLZcKxyXZTixPcVKFcQCVp1cvjro72b5RUwxdlFUTv22K82pNHrBne+l\nXhA8qSSmWspCxugrMaHfATuBOxyvGFvz3pKFgoxcg9J5AgMBAAGjgcIwgb8wDgYD\nVR0PAQH/BAQDAgGmMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFJYWOOzp2HMH\ncMTzNzSQt6YIf2aBMEMGCCsGAQUFBwEBBDcwNTAzBggrBgEFBQcwAoYnaHR0cDov\nL2NhLm1pb2ZmaWNlLmNuL2NhZGF0YS9yb290LXAucGVtMDgGA1UdHwQxMC8wLaAr\noCmGJ2h0dHA6Ly9jYS5taW9mZmljZS5jbi9jYWRhdGEvcm9vdC1wLmNybDANBgkq\nhkiG9w0BAQsFAAOCAQEAIjAUT6S6mtw+aoK0J6OO6TUnmfvcE3k6j7VuwSFBZI9f\npz2C38V11Eb1oaFjR1y7XABP3ORLvvUKaupf25EpW1gO1lcWotl0VCcpk0GyRtd9\nMsIWFVDlkjA+Y85Yk/0B9OokVjfVShkTL5CywMMkjt7HProBMYTXYUY55REe8duG\ntPpnTKyn4F6rN3Zzu7spxkppTOX8/XLZxCqONGSuAUIw8jbSPAx0Ff6ppkqhFm0q\nta3dcyInS3nlu6jdMoqzDuIYrKbfY1vQj8M090EoGNNC2ktyNTGaB36WXzj9wyp9\nhPiasykgfmee29EhlOgYJiGJpulWv0Fkd3AgUht4OQ==\n-----END CERTIFICATE-----");
    this.certDir = certDirPath;
    Logger.debug(TAG, "mcertdir: " + this.certDir);
  }

  /**
   * 创建包含自定义根证书的OkHttpClient
   * @param rootCertificatePEM 自定义根证书内容
   * @return OkHttpClient
   */
  private static OkHttpClient createCustomRootCertificateClient (String rootCertificatePEM) {
    // Any failure while parsing or setting up TLS falls through to the catch, so this method
    // always returns a usable client.
    try {
      // 解析根证书
      X509Certificate rootCertificate = parseCertificate(rootCertificatePEM);

      // 创建 KeyStore 并加载根证书
      KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // Loading with null creates an empty keystore; the only trust anchor added is the parsed
      // root under the alias "miroot".
      keyStore.load(null, null);
      keyStore.setCertificateEntry("miroot", rootCertificate);

      // 利用 KeyStore 创建一个 TrustManager[]
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init(keyStore);
      SSLContext sslContext = SSLContext.getInstance("TLS");
      // The factory was initialised from that one-entry keystore, so the resulting trust managers
      // accept only chains ending at this root, not the platform's default CAs.
      sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

      // 基于 SSLContext 创建 OkHttpClient
      return new OkHttpClient.Builder()
          .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0])
          .build();
    } catch (Exception ex) {
      // The fallback client uses the platform's default trust store instead of the custom root.
      Logger.warn(TAG, "createCustomRootCertificateClient: Failed to create OkHttpClient with custom root certificate, use default." + Logger.throwableToString(ex));
      return new OkHttpClient.Builder()
          .build();
    }
  }

  /**
   * 解析证书文件
   * @param certContent 证书内容
   * @return X509Certificate证书
   */
  private static X509Certificate parseCertificate (String certContent) throws CertificateException {
    // generateCertificate reads one certificate from the stream; it accepts the PEM text with
    // BEGIN/END markers as well as DER bytes.
    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
    ByteArrayInputStream inputStream = new ByteArrayInputStream(certContent.getBytes());
    return (X509Certificate) certificateFactory.generateCertificate(inputStream);
  }

  /**
   * Runs on the handler thread. The first run is posted 30 seconds after start(), and each run
   * re-posts itself 24 hours later.
   */
  private Runnable periodicCheckTask = new Runnable() {
    @Override
    public void run() {
      runCertCheck(CertManager.this);
      Logger.info(TAG, "periodicCheck done, next check time:" + nextRefreshTime);
      // This re-post happens before the requestCertRefresh queued by the check runs. As a result,
      // handleRequestFailure can still remove it and replace it with a 30-minute retry.
      handler.postDelayed(periodicCheckTask, PERIODIC_CHECK_INTERVAL_24H);
    }
  };

  public static void runCertCheck(CertManager certManager) {
    certManager.checkCertRefresh();
  }

  /**
   * 执行初始证书更新条件判断，若需要更新则请求更新，到达一定时间则做周期性的检查
   */
  private void checkCertRefresh() {
    // Example: on a first run nextRefreshTime is 0, so any current time is greater and a request
    // is queued.
    if (System.currentTimeMillis() > nextRefreshTime) {
      Logger.info(TAG, "checkCertRefresh: need refresh. ts: " + System.currentTimeMillis());
      notifyStatus(CertMngListener.CertStatus.CHECK_DONE_NEED_REQUEST);
      // 请求认证更新
      handler.post(this::requestCertRefresh);
    } else {
      notifyStatus(CertMngListener.CertStatus.CHECK_DONE_NO_REQUEST);
      Logger.info(TAG, "checkCertRefresh: not time to refresh, skip. ts: " + System.currentTimeMillis());
    }
  }

  /**
   * 请求证书更新，用于通知证书服务更新校验值，以及获取证书内容
   */
  private void requestCertRefresh() {
    Logger.info(TAG, "requestCertRefresh: start to request.");

    // The request sends the User-Agent, Expires and Authorization headers together. Authorization
    // is an MD5 digest, via HashUtils, of a string built from the SDK version, appId, deviceId and
    // the same Expires timestamp.
    String userAgent = "aivs/" + sdkVersion + "(aid:" + this.appId + "; did:" + this.deviceId + ")";
    String expires = String.valueOf(System.currentTimeMillis());
    String data = "sdk=" + "aivs" + sdkVersion + appId + deviceId + ":" + "expires=" + expires;
    String authorization = HashUtils.digest("MD5", data.getBytes());
    RequestBody requestBody;
    try {
      // The body is the JSON array of local file names and MD5 values. If it cannot be serialised,
      // the method returns without a status notice or any retry.
      requestBody = RequestBody.create(jsonMediaType, buildLocalCertListJson());
    } catch (JsonProcessingException e) {
      Logger.error(TAG, Logger.throwableToString(e));
      return;
    }

    Logger.debug(TAG, "User-Agent:" + userAgent);
    Logger.debug(TAG, "Expires:" + expires);
    Logger.debug(TAG, "Authorization:" + authorization);
    Logger.debug(TAG, "env:" + this.env);
    Logger.debug(TAG, "url:" + CertServerConfig.getCertUrl(this.env));
    Request request = new Request.Builder()
        .url(CertServerConfig.getCertUrl(this.env))
        .addHeader("User-Agent", userAgent)
        .addHeader("Expires", expires)
        .addHeader("Authorization", authorization)
        .post(requestBody)
        .build();

    // execute() blocks the handler thread until the call finishes; try-with-resources closes the
    // response.
    try (Response response = httpClient.newCall(request).execute()) {
      if (response == null) {
        Logger.warn(TAG, "requestCertRefresh: response is null.");
      } else if (response.isSuccessful()) {
        Logger.info(TAG, "requestCertRefresh: get response.");
        parseResponse(response);
      } else {
        Logger.warn(TAG, "requestCertRefresh: Unsuccessful response: " + response.code());
        // Both non-2xx responses and IOExceptions count as failures and feed the retry logic.
        handleRequestFailure();
      }
    } catch (IOException e) {
      Logger.error(TAG, "requestCertRefresh: network connect failed.\n" + Logger.throwableToString(e));
      handleRequestFailure();
    }
  }

  /**
   * 解析证书更新请求的响应，若无需更新则直接结束流程。若需要更新则解析响应并更新证书
   * @param response 响应
   */
  private void parseResponse(Response response) throws IOException {
    // The body is read fully as a string; a body that is not valid JSON makes readTree throw
    // IOException, which requestCertRefresh treats as a failure.
    String responseBodyStr = response.body().string();
    Logger.debug(TAG, "parseResponse: Response: " + responseBodyStr);
    ObjectMapper objectMapper = new ObjectMapper();
    JsonNode jsonResponse = objectMapper.readTree(responseBodyStr);
    // A response counts as successful only if it has no "code" field and has both "updated" and
    // "invalid". For example, {"code":500} or {"updated":[]} with no "invalid" both go to the
    // failure path.
    if (jsonResponse.has("code") || !jsonResponse.has("updated") || !jsonResponse.has("invalid")) {
      Logger.warn(TAG, "parseResponse: unsuccessful. code: " + jsonResponse.path("code").asText() + ", has updated: " + jsonResponse.has("updated") + ", has invalid: " + jsonResponse.has("invalid"));
      handleRequestFailure();
      return;
    }

    // The failure count is reset once the response shape is accepted, before any entry is checked.
    // This holds even if every entry later fails verification.
    this.failureCount = 0;
    SharedPreferencesUtils.writeKeyValue(this.context, "aivs_user_data.xml", CERT_FAILURE_TIME, Integer.toString(0));

    if (jsonResponse.has("interval")) {
      updateInterval(jsonResponse.get("interval").asInt());
    }

    List<CertDownload> certDownloadList = new ArrayList<>();
    JsonNode updated = jsonResponse.get("updated");
    // An entry is saved only if its name is non-empty and its summary equals the MD5 of its
    // content. Entries that fail are logged and skipped, and the rest still go ahead.
    for (JsonNode updateCert : updated) {
      if (verifyUpdatedCert(updateCert)) {
        certDownloadList.add(new CertDownload(
            updateCert.get("name").asText(),
            updateCert.get("summary").asText(),
            updateCert.get("content").asText()));
      } else {
        Logger.warn(TAG, "parseResponse: update cert verification failed:" + updateCert.get("name").asText());
      }
    }
    // All verified updates are written before any deletions are processed.
    saveCerts(certDownloadList);

    List<CertSummary> invalidsList = new ArrayList<>();
    JsonNode invalids = jsonResponse.get("invalid");
    // An invalid entry is deleted only if it names a path inside the cert directory and the MD5 of
    // the current local file matches the summary sent by the service.
    for (JsonNode invalidCert : invalids) {
      if (verifyInvalidCert(invalidCert)) {
        invalidsList.add(new CertSummary(invalidCert.get("name").asText(),
                invalidCert.get("summary").asText()));
      } else {
        Logger.warn(TAG, "parseResponse: invalid cert verification failed:" + invalidCert.get("name").asText());
      }
    }
    deleteInvalidCerts(invalidsList);
    // After a successful response the next refresh is set relative to now, whether or not any file
    // changed.
    scheduleNextRefresh();

    // NO_UPDATE only when no entry passed verification in either list, even if the service sent
    // entries that were rejected.
    notifyStatus(certDownloadList.isEmpty() && invalidsList.isEmpty() ? CertMngListener.CertStatus.REQUEST_DONE_NO_UPDATE:CertMngListener.CertStatus.REQUEST_DONE_NEED_UPDATE);
  }

  private void handleRequestFailure() {
    // Trace: failures with the count at 0, 1 and 2 raise it to 1, 2 and 3, and each retries in 30
    // minutes. The next failure, with the count at 3, schedules a normal refresh one interval away
    // and resets the count to 0.
    notifyStatus(CertMngListener.CertStatus.REQUEST_FAIL);
    // 失败小于3次时，30分钟后重新检查（请求更新）
    if (failureCount < MAX_FAILURES) {
      failureCount++;
      SharedPreferencesUtils.writeKeyValue(this.context, "aivs_user_data.xml", CERT_FAILURE_TIME, Integer.toString(failureCount));
      // Removing first drops the pending 24-hour re-post, so only the 30-minute retry is queued.
      handler.removeCallbacks(periodicCheckTask);
      handler.postDelayed(periodicCheckTask, PERIODIC_CHECK_INTERVAL_0_5H); // Retry after 30 minutes
    } else {
      Logger.warn(TAG, "has failed too many times, check " + refreshIntervalDays + " days later.");
      // Moves nextRefreshTime forward, so daily checks report CHECK_DONE_NO_REQUEST until roughly
      // refreshIntervalDays have passed.
      scheduleNextRefresh();
      failureCount = 0; // Reset failure count after scheduling next refresh
      SharedPreferencesUtils.writeKeyValue(this.context, "aivs_user_data.xml", CERT_FAILURE_TIME, Integer.toString(0));
    }
  }

  /**
   * 用于计算证书文件列表Json，Json包括了证书文件名以及证书文件MD5值
   * @return JSON字符串
   */
  private String buildLocalCertListJson() throws JsonProcessingException {
    // Result looks like [{"name":"a.pem","summary":"<md5 hex>"}] with one object per directory
    // entry.
    File certDirectory = new File(certDir);

    ObjectMapper objectMapper = new ObjectMapper();
    JsonNodeFactory jsonNodeFactory = objectMapper.getNodeFactory();
    ArrayNode arrayNode = jsonNodeFactory.arrayNode();
    if (certDirectory.exists() && certDirectory.isDirectory()) {
      String[] files = certDirectory.list();
      if (files == null) {
        Logger.info(TAG, "no local cert file.");
      } else {
        // Every entry returned by list() is included, subdirectories too. An entry that cannot be
        // read gets the empty string as its summary.
        for (String fileName : files) {
          Logger.debug(TAG, "file:" + fileName + ", md5:" + computeFileMd5(certDirectory.getAbsolutePath() + File.separator + fileName));
          CertSummary certSummary = new CertSummary(fileName, computeFileMd5(certDirectory.getAbsolutePath() + File.separator + fileName));
          ObjectNode objectNode = jsonNodeFactory.objectNode();
          objectNode.put("name", certSummary.getName());
          objectNode.put("summary", certSummary.getSummary());
          arrayNode.add(objectNode);
        }

        return objectMapper.writeValueAsString(arrayNode);
      }
    }

    // A missing directory, a path that is not a directory, or a null listing all send an empty
    // array.
    return "[]";
  }

  /**
   * 更新证书更新间隔
   * @param refreshIntervalDays 证书刷新间隔
   */
  private void updateInterval(int refreshIntervalDays) {
    Logger.info(TAG, "updateInterval: get interval:" + refreshIntervalDays);
    // The value is logged as a warning when outside 1 to 365 but is still stored and used.
    if (refreshIntervalDays > 365 || refreshIntervalDays < 1) {
      Logger.warn(TAG, "invalid interval value:" + refreshIntervalDays);
    }
    this.refreshIntervalDays = refreshIntervalDays;
    SharedPreferencesUtils.writeKeyValue(this.context, "aivs_user_data.xml", CERT_REFRESH_INTERVAL, Integer.toString(refreshIntervalDays));
  }

  /**
   * 保存证书到证书目录中
   * @param certDownloadList 服务端响应列表中需要更新的证书列表
   */
  private void saveCerts(List<CertDownload> certDownloadList) {
    Logger.info(TAG, "save certs.");
    // The directory is created on demand. If creation fails, none of the updates are written.
    File directory = new File(certDir);

    // Check if the directory exists and create it if it doesn't
    if (!directory.exists()) {
      boolean directoryCreated = directory.mkdirs();
      if (!directoryCreated) {
        // Handle error: Directory creation failed
        Logger.info(TAG, "saveCerts: Failed to create directory: " + directory);
        return;
      }

      Logger.info(TAG, "saveCerts: Directory created: " + directory);
    }

    for (CertDownload certDownload : certDownloadList) {
      String fileName = certDownload.getName();
      String fileContent = certDownload.getContent();
      // Each name is checked so that it resolves inside the cert directory; names that would
      // escape it are skipped.
      if (!isWithinCertDir(fileName)) {
        Logger.warn(TAG, "saveCerts: cert name outside cert directory, ignore: " + fileName);
        continue;
      }
      writeFile(directory + File.separator + fileName, fileContent);
    }
  }

  /**
   * 判断文件名对应的路径是否位于证书目录内
   * @param fileName 文件名
   * @return 是否位于证书目录内
   */
  private boolean isWithinCertDir(String fileName) {
    try {
      // Canonical paths resolve "..", "." and symbolic links, so the comparison is on real
      // locations.
      File base = new File(certDir).getCanonicalFile();
      File target = new File(base, fileName).getCanonicalFile();
      // The trailing separator makes a sibling such as "certs2" next to "certs" fail the prefix
      // test, and it also rejects names that resolve to the directory itself.
      return target.getPath().startsWith(base.getPath() + File.separator);
    } catch (IOException e) {
      Logger.error(TAG, Logger.throwableToString(e));
      return false;
    }
  }

  /**
   * 保存内容到指定文件路径上
   * @param filePath 文件路径
   * @param content 需要保存的文件内容
   */
  private static void writeFile(String filePath, String content) {
    // FileWriter replaces any existing file with the same name and encodes the text with the
    // platform default charset.
    try (FileWriter writer = new FileWriter(filePath)) {
      writer.write(content);
      Logger.info(TAG, "File saved successfully: " + filePath);
    } catch (IOException e) {
      Logger.info(TAG, "Error saving file: " + filePath);
      e.printStackTrace();
    }
  }

  /**
   * 删除失效的证书文件
   * @param invalids 删除列表
   */
  private void deleteInvalidCerts(List<CertSummary> invalids) {
    Logger.info(TAG, "delete invalid certs.");
    // A missing directory is only logged; the loop still runs, and each deletion simply finds no
    // file.
    File certDirectory = new File(certDir);
    if (!certDirectory.exists()) {
      Logger.warn(TAG, "no such directory: " + certDirectory + ", ignore.");
    }

    for (CertSummary certSummary : invalids) {
      if (!isWithinCertDir(certSummary.getName())) {
        Logger.warn(TAG, "deleteInvalidCerts: cert name outside cert directory, ignore: " + certSummary.getName());
        continue;
      }
      deleteFile(certDir + File.separator + certSummary.getName());
    }
  }

  /**
   * 安静删除掉指定文件
   * @param filePath 文件位置
   */
  private void deleteFile(String filePath) {
    Logger.debug(TAG, "delete file: " + filePath);
    File file = new File(filePath);
    // The return value is ignored, so a file that cannot be deleted is not reported.
    file.delete();
  }

  /**
   * 记录本次刷新时刻，并计算下一次刷新的时刻（毫秒）
   */
  private void scheduleNextRefresh() {
    long currentTimeMillis = System.currentTimeMillis();
    SharedPreferencesUtils.writeKeyValue(this.context, "aivs_user_data.xml", CERT_LAST_REFRESH_TIME, String.valueOf(currentTimeMillis));
    this.lastRefreshTime = currentTimeMillis;
    Logger.debug(TAG, "last refresh time updated to " + this.lastRefreshTime);
    // Spreads the next refresh uniformly between 5/6 and 7/6 of the interval. For example, with 30
    // days, D = 2,592,000,000 ms, D/6 is 5 days and D/3 is 10 days. The next refresh therefore
    // falls between 25 and 35 days after now.
    Random random = new Random();

    // 在刷新周期的5/6到7/6之间随机选取下一次刷新时刻
    this.nextRefreshTime = (long) (lastRefreshTime + (refreshIntervalDays * (24 * 60 * 60 * 1000L)) - (refreshIntervalDays * (24 * 60 * 60 * 1000L)) / 6 + random.nextFloat() * refreshIntervalDays * (24 * 60 * 60 * 1000F) / 3);
    SharedPreferencesUtils.writeKeyValue(this.context, "aivs_user_data.xml", CERT_NEXT_REFRESH_TIME, String.valueOf(this.nextRefreshTime));
    Logger.debug(TAG, "next refresh time updated to " + this.nextRefreshTime);
  }

  private void notifyStatus(CertMngListener.CertStatus status) {
    Logger.info(TAG, "notifyStatus:" + statusToString(status));
    // Dispatch is posted rather than run directly. Listeners are therefore always called on the
    // handler thread, after the task that raised the status finishes. For example,
    // CHECK_DONE_NEED_REQUEST is delivered before the queued request starts.
    handler.post(() -> dispatchStatus(status));
  }

  private void dispatchStatus(CertMngListener.CertStatus status) {
    Logger.info(TAG, "send certmng status: " + statusToString(status));
    // Iterates a snapshot of the listener list, so listeners may cancel themselves inside
    // onStatusNotified.
    for (CertMngListener certMngListener : listeners) {
      certMngListener.onStatusNotified(status);
    }
  }

  /**
   * Returns the constant's name for logging; "INVALID" is the fallback branch.
   */
  public String statusToString(CertMngListener.CertStatus status) {
    switch (status) {
      case CHECK_DONE_NO_REQUEST:
        return "CHECK_DONE_NO_REQUEST";
      case CHECK_DONE_NEED_REQUEST:
        return "CHECK_DONE_NEED_REQUEST";
      case REQUEST_DONE_NO_UPDATE:
        return "REQUEST_DONE_NO_UPDATE";
      case REQUEST_DONE_NEED_UPDATE:
        return "REQUEST_DONE_NEED_UPDATE";
      case REQUEST_FAIL:
        return "REQUEST_FAIL";
      default:
        return "INVALID";
    }
  }

  /**
   * 读取文件本身的二进制并转化为字节数组
   * @param filePath 文件位置
   * @return 字节数组
   * @throws IOException 文件读取出现异常
   */
  private static byte[] readFileBytes(String filePath) throws IOException {
    try (FileInputStream fileInputStream = new FileInputStream(filePath);
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {

      // Reads the whole file into memory in 1 KB chunks; cert files are hashed in one piece.
      byte[] buffer = new byte[1024];
      int bytesRead;

      while ((bytesRead = fileInputStream.read(buffer)) != -1) {
        byteArrayOutputStream.write(buffer, 0, bytesRead);
      }

      return byteArrayOutputStream.toByteArray();
    }
  }

  /**
   * 返回指定文件的MD5值
   * @param filePath 文件位置
   * @return 文件的MD5值（字符串）
   */
  private String computeFileMd5(String filePath) {
    // Returns the empty string when the file cannot be read, such as a missing file or a
    // directory, instead of throwing.
    String md5OfFile = "";
    try {
      byte[] fileBytes = readFileBytes(filePath);
      md5OfFile = HashUtils.digest("MD5", fileBytes);
    } catch (IOException e) {
      Logger.error(TAG, Logger.throwableToString(e));
      return md5OfFile;
    }
    return md5OfFile;
  }

  /**
   * 校验下载证书是否合法
   * @param cert 证书信息
   * @return 校验成功或者失败
   */
  private boolean verifyUpdatedCert(JsonNode cert) {
    // The MD5 is computed over the content text's bytes in the default charset, the same bytes
    // writeFile stores.
    boolean name = !cert.get("name").asText().isEmpty();
    String isSuccess = cert.get("summary").asText();
    String content = HashUtils.digest("MD5", cert.get("content").asText().getBytes());

    return name && isSuccess.equals(content);
  }

  /**
   * 校验需要删除证书是否合法
   * @param cert 证书信息
   * @return 校验成功或者失败
   */
  private boolean verifyInvalidCert(JsonNode cert) {
    boolean name = !cert.get("name").asText().isEmpty();
    // The path check comes before hashing, so no file outside the cert directory is read or later
    // deleted.
    if (!name || !isWithinCertDir(cert.get("name").asText())) {
      return false;
    }
    String local  = cert.get("summary").asText();
    // The hash is of the file currently on disk, so a local file that no longer matches what the
    // service called invalid is kept.
    String certFile = computeFileMd5(certDir + File.separator + cert.get("name").asText());

    return name && local.equals(certFile);
  }

  /**
   * 安静地读取int类型的参数，用于APP启动阶段
   * @param key SharedPreference上关联的键值
   * @param defaultValue 若未读取到参数，则写入SharedPreference并返回的值
   * @return 读取到的参数值，解析失败时为-1
   */
  private int loadIntPref(String key, int defaultValue) {
    // An absent or empty stored value writes the default back, so the key exists from the first
    // run on.
    String value = SharedPreferencesUtils.readKeyValue(this.context, "aivs_user_data.xml", key);
    if (!TextUtils.isEmpty(value)) {
      try {
        defaultValue = Integer.parseInt(value);
      } catch (Exception e) {
        // An unparsable stored value yields -1 and is left in storage unchanged.
        defaultValue = -1;
        Logger.error(TAG, Logger.throwableToString(e));
      }
    } else {
      SharedPreferencesUtils.writeKeyValue(this.context, "aivs_user_data.xml", key, Integer.toString(defaultValue));
    }
    return defaultValue;
  }

  /**
   * 安静地读取long类型的参数，用于APP启动阶段
   * @param key SharedPreference上关联的键值
   * @param defaultValue 若未读取到参数，则写入SharedPreference并返回的值
   * @return 读取到的参数值，解析失败时为-1
   */
  private long loadLongPref(String key, long defaultValue) {
    // Same rules as loadIntPref: missing values are written with the default, and unparsable
    // values give -1.
    String value =  SharedPreferencesUtils.readKeyValue(this.context, "aivs_user_data.xml", key);
    if (!TextUtils.isEmpty(value)) {
      try {
        defaultValue = Long.parseLong(value);
      } catch (Exception e) {
        defaultValue = -1;
        Logger.error(TAG, Logger.throwableToString(e));
      }
    } else {
      SharedPreferencesUtils.writeKeyValue(this.context, "aivs_user_data.xml", key, String.valueOf(defaultValue));
    }
    return defaultValue;
  }

  /**
   * 接受到的证书更新信息
   * name表示需要更新的证书名，summary为证书内容的MD5值，content为证书内容
   */
  public static class CertDownload {
    private String name;
    private String content;

    /**
     * The summary parameter allows JSON binding but is not stored; verification reads it from the
     * JSON node instead.
     */
    @JsonCreator
    public CertDownload(@JsonProperty("name") String name, @JsonProperty("summary") String summary, @JsonProperty("content") String content) {
      this.name = name;
      this.content = content;
    }

    public String getContent() {
      return content;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * summary信息
   * name表示证书名，summary为证书内容的MD5值
   */
  public static class CertSummary {
    private String name;
    private String summary;

    /**
     * No-argument constructor, so the class can also be built before its fields are set.
     */
    public CertSummary() {
    }

    @JsonCreator
    public CertSummary(@JsonProperty("name") String name, @JsonProperty("summary") String summary) {
      this.name = name;
      this.summary = summary;
    }

    public String getName() {
      return name;
    }

    public String getSummary() {
      return summary;
    }
  }
}
