/*
 * Reports account SDK analytics through one OneTrack instance built in the constructor: named
 * custom events go through track, and network request outcomes are sent as service-quality events.
 * The constructor also attaches default common properties and installs a MiStatsNetworkReporter in
 * NetworkInterceptor. Uploading stays off until enableNetworkAccess is called. All three
 * network-stat methods start from one helper that splits the URL into scheme, host, path and query
 * parameters.
 */
package com.xiaomi.accountsdk.account.stat;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.xiaomi.accountsdk.request.intercept.NetworkInterceptor;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.ServiceQualityEvent;

import java.util.HashMap;
import java.util.Map;

public class OneTrackStatImpl extends AccountStatInterface {
    private final OneTrack mOneTrack;
    private static final String APP_ID = "YOUR_ONETRACK_APP_ID";
    private static final String CHANNEL = "default";

    public OneTrackStatImpl(Context context, boolean isInternational) {
        // Only isInternational comes from the caller; the mode, channel, automatic activity
        // tracking and exception catching are fixed here.
        mOneTrack = OneTrack.createInstance(context,
                new Configuration.Builder()
                        .setAppId(APP_ID)
                        .setMode(OneTrack.Mode.APP)
                        .setChannel(CHANNEL)
                        .setAutoTrackActivityAction(true)
                        .setExceptionCatcherEnable(true)
                        .setInternational(isInternational)
                        .build());
        OneTrack.setAccessNetworkEnable(context, false);// 先关闭，调用 enableNetworkAccess 时再开启
        OneTrack.setDebugMode(false);
        // This must run after mOneTrack is assigned, because setCommonProperty delegates to it.
        setCommonProperty(getDefaultCommonProperty(context));
        NetworkInterceptor.set(new MiStatsNetworkReporter());
    }

    @Override
    public void enableNetworkAccess(Context context) {
        OneTrack.setAccessNetworkEnable(context, true);
    }

    @Override
    public void setCommonProperty(Map<String, Object> commonProperty) {
        mOneTrack.setCommonProperty(commonProperty);
    }

    @Override
    public void track(String eventName, Map<String, Object> properties) {
        Map<String, Object> finalProperties = properties;
        // A null map becomes an empty one, so OneTrack always receives a map.
        if (finalProperties == null) {
            finalProperties = new HashMap<>();
        }
        mOneTrack.track(eventName, finalProperties);
    }

    private ServiceQualityEvent.Builder getGeneralOneTrackNetEventBuilder(String urlString) {
        Map<String, Object> extraParams = new HashMap<>();
        Uri uri = Uri.parse(urlString);
        final String scheme = uri.getScheme();
        final String host = uri.getHost();
        final String path = uri.getPath();
        // Android's getQueryParameterNames throws on opaque URIs such as "tel:123", so their extra
        // params stay empty.
        if (!uri.isOpaque()) {
            for (String paramName : uri.getQueryParameterNames()) {
                // Each name is visited once and getQueryParameter returns its first value, so
                // "?a=1&a=2" records only a=1.
                extraParams.put(paramName, uri.getQueryParameter(paramName));
            }
        }
        return new ServiceQualityEvent.Builder().setScheme(scheme)
                .setHost(host)
                .setPath(path)
                .setExtraParams(extraParams);
    }

    @Override
    public void trackNetAvailable(NetStatParam netStatParam) {
        ServiceQualityEvent.ResultType networkResult = ServiceQualityEvent.ResultType.SUCCESS;
        // resultType: 1 = failed, 2 = timeout, otherwise success
        if (netStatParam.resultType == 1) {
            networkResult = ServiceQualityEvent.ResultType.FAILED;
        } else if (netStatParam.resultType == 2) {
            networkResult = ServiceQualityEvent.ResultType.TIMEOUT;
        }
        // Unlike the statHttpEvent overloads, this method does not check netStatParam.url for null
        // or empty before parsing it.
        ServiceQualityEvent event = getGeneralOneTrackNetEventBuilder(netStatParam.url).setResponseCode(netStatParam.responseCode)
                .setResultType(networkResult)
                .setRequestTimestamp(netStatParam.requestStartTime)
                .setRetryCount(netStatParam.retryCount)
                .setDuration(netStatParam.timeCost)
                .setExceptionTag(netStatParam.exception).build();
        mOneTrack.trackServiceQualityEvent(event);
    }

    @Override
    public void statHttpEvent(String url, long timeCost) {
        // A null or empty URL records nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ServiceQualityEvent event = getGeneralOneTrackNetEventBuilder(url)
                .setDuration(timeCost)
                .build();
        mOneTrack.trackServiceQualityEvent(event);
    }

    @Override
    public void statHttpEvent(String url, Exception e) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only the exception's simple class name is sent, for example "SocketTimeoutException",
        // and e must not be null.
        String tag = e.getClass().getSimpleName();
        ServiceQualityEvent event = getGeneralOneTrackNetEventBuilder(url)
                .setExceptionTag(tag).build();
        mOneTrack.trackServiceQualityEvent(event);
    }
}
