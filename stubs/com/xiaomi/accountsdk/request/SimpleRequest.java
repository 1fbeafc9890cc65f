// Stand-in for the vendor account SDK's HTTP client: form GET/POST over HttpURLConnection, with cookies and headers.
package com.xiaomi.accountsdk.request;

import android.net.Uri;

import com.xiaomi.accountsdk.request.RequestWithVersionCodeControl.VersionTagInfo;
import com.xiaomi.accountsdk.request.intercept.NetworkInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SimpleRequest {
    /** A reply body with its headers and HTTP code. */
    public static class StringContent {
        private final String body;
        private final Map<String, String> headers = new HashMap<>();
        private int httpCode;

        public StringContent(String body) {
            this.body = body;
        }

        public String getBody() { return body; }

        public Map<String, String> getHeaders() { return headers; }

        public void putHeaders(Map<String, String> more) {
            if (more != null) headers.putAll(more);
        }

        public int getHttpCode() { return httpCode; }

        public void setHttpCode(int httpCode) { this.httpCode = httpCode; }
    }

    /** A JSON reply as a map. */
    public static class MapContent {
        private final Map<String, Object> body;

        public MapContent(Map<String, Object> body) {
            this.body = body;
        }

        public Object getFromBody(String key) { return body.get(key); }
    }

    public static MapContent convertStringToMap(StringContent content) throws InvalidResponseException {
        if (content == null) return null;
        try {
            JSONObject json = new JSONObject(content.getBody());
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, json.get(key));
            }
            return new MapContent(map);
        } catch (JSONException e) {
            throw new InvalidResponseException("not a JSON object", e);
        }
    }

    public static StringContent getAsString(String url, Map<String, String> params, Map<String, String> headers,
            Map<String, String> cookies, boolean skipDefaultParams, Integer tag, VersionTagInfo info)
            throws IOException, AccessDeniedException, AuthenticationFailureException {
        String query = encode(params);
        return request("GET", query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null, headers, cookies);
    }

    public static StringContent postAsString(String url, Map<String, String> params, Map<String, String> cookies,
            Map<String, String> headers, Map<String, String> urlParams, boolean skipDefaultParams, Integer tag,
            VersionTagInfo info) throws IOException, AccessDeniedException, AuthenticationFailureException {
        String query = encode(urlParams);
        return request("POST", query.isEmpty() ? url : url + "?" + query, encode(params), headers, cookies);
    }

    /** The host is replaced by the setting "app.api.host" when set, as the app's own services do. */
    static String resolve(String url) {
        String host = System.getProperty("app.api.host");
        if (host == null) return url;
        Uri u = Uri.parse(url);
        String rest = url.substring(url.indexOf(u.getHost()) + u.getHost().length());
        if (u.getPort() != -1) rest = rest.substring((":" + u.getPort()).length());
        return host.replaceAll("/+$", "") + rest;
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) continue;
                if (sb.length() > 0) sb.append('&');
                sb.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
            }
        }
        return sb.toString();
    }

    /** Tells the NetworkInterceptor, when one is set, how each request ended. */
    private static StringContent request(String method, String url, String form, Map<String, String> headers,
            Map<String, String> cookies) throws IOException, AccessDeniedException, AuthenticationFailureException {
        NetworkInterceptor interceptor = NetworkInterceptor.get();
        long start = System.currentTimeMillis();
        try {
            StringContent content = send(method, url, form, headers, cookies);
            if (interceptor != null) interceptor.onRequestFinished(url, System.currentTimeMillis() - start);
            return content;
        } catch (IOException | AccessDeniedException | AuthenticationFailureException e) {
            if (interceptor != null) interceptor.onRequestFailed(url, e);
            throw e;
        }
    }

    private static StringContent send(String method, String url, String form, Map<String, String> headers,
            Map<String, String> cookies) throws IOException, AccessDeniedException, AuthenticationFailureException {
        HttpURLConnection conn = (HttpURLConnection) new URL(resolve(url)).openConnection();
        try {
            conn.setRequestMethod(method);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) conn.setRequestProperty(e.getKey(), e.getValue());
            }
            if (cookies != null && !cookies.isEmpty()) {
                StringBuilder c = new StringBuilder();
                for (Map.Entry<String, String> e : cookies.entrySet()) {
                    if (c.length() > 0) c.append("; ");
                    c.append(e.getKey()).append('=').append(e.getValue());
                }
                conn.setRequestProperty("Cookie", c.toString());
            }
            if (form != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_FORBIDDEN) throw new AccessDeniedException(code, "access denied");
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) throw new AuthenticationFailureException("authentication failed");
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("unexpected http code " + code);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            StringContent content = new StringContent(buf.toString("UTF-8"));
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                if (e.getKey() != null && !e.getValue().isEmpty()) content.getHeaders().put(e.getKey(), e.getValue().get(0));
            }
            content.setHttpCode(code);
            return content;
        } finally {
            conn.disconnect();
        }
    }
}
