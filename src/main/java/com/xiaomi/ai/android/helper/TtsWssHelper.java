/*
 * Streams text-to-speech data over a WebSocket through an OkHttp client and hands each event to a
 * caller's listener. The ping interval and the connect, write and read timeouts all share one
 * value in seconds. Text frames are parsed from JSON into AudioStreamControlMsg, while binary
 * frames are passed on as byte arrays. mWebSocket holds the one current connection: request
 * replaces it, and cancel or an END control message clears it. init must build the client before
 * request is called, and both constructors do this.
 */
package com.xiaomi.ai.android.helper;

import com.xiaomi.ai.android.utils.HttpClientProvider;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.log.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class TtsWssHelper {

    /**
     * Null before the first request and after cancel or an END message; onFailure compares against
     * it to tell the current connection from older ones.
     */
    private WebSocket mWebSocket;

    private OkHttpClient mHttpClient;
    /**
     * Uses 5 seconds for the ping interval and every timeout.
     */
    public TtsWssHelper() {
        init(5);
    }
    public TtsWssHelper(int timeoutSec) {
        init(timeoutSec);
    }
    /**
     * Any exception from cancelling is logged instead of thrown, and a call with no open
     * connection does nothing.
     */
    public void cancel() {
        try {
            if (mWebSocket != null) {
                mWebSocket.cancel();
                mWebSocket = null;
            }
        } catch (Exception e) {
            Logger.error("TtsWssHelper", Logger.throwableToString(e));
        }
    }

    /**
     * With timeoutSec 5 the client pings every 5 s and allows 5 s for each connect, write and
     * read; calling it again affects only later requests.
     */
    public void init(int timeoutSec) {
        mHttpClient = HttpClientProvider.getInstance().newClientBuilder().pingInterval(timeoutSec, TimeUnit.SECONDS).connectTimeout(timeoutSec, TimeUnit.SECONDS).writeTimeout(timeoutSec, TimeUnit.SECONDS).readTimeout(timeoutSec, TimeUnit.SECONDS).build();
    }

    /**
     * Any previous connection is cancelled before the new one is opened, so at most one is
     * tracked.
     */
    public void request(String url, TtsWssListener ttsListener) {
        if (mWebSocket != null) {
            mWebSocket.cancel();
            mWebSocket = null;
        }
        Request request = new Request.Builder().url(url).build();
        WebSocketListener webSocketListener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Logger.info("TtsWssHelper", "onOpen webSocket:" + webSocket + ",mWebSocket:"+mWebSocket);
                if (ttsListener != null) {
                    ttsListener.onOpen();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Logger.info("TtsWssHelper", "onMessage webSocket:" + text);
                try {
                    if (ttsListener != null) {
                        // A text frame that fails to parse is logged and not forwarded to the
                        // listener.
                        AudioStreamControlMsg msg = APIUtils.getObjectMapper().readValue(text, AudioStreamControlMsg.class);
                        // The server signals the end of the stream; drop the current connection
                        if (msg.getType() == AudioStreamControlMsg.AudioStreamControlType.END) {
                            if (mWebSocket != null) {
                                mWebSocket.cancel();
                                mWebSocket = null;
                            }
                        }
                        // The END message is still forwarded after the connection has been
                        // dropped.
                        ttsListener.onMessage(msg);
                    }
                } catch (IOException e) {
                    Logger.error("TtsWssHelper", "onMessage webSocket:" + Logger.throwableToString(e));
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                if (ttsListener != null) {
                    // Binary frames are forwarded as raw bytes without any parsing.
                    ttsListener.onBinary(bytes.toByteArray());
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                Logger.warn("TtsWssHelper", "onClosing: code=" + code + ", reason=" + reason + ", webSocket:" + webSocket+",mWebSocket:"+mWebSocket);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                Logger.error("TtsWssHelper","onClosed: code=" + code + "reason=" + reason + ", webSocket:" + webSocket+",mWebSocket:"+mWebSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Logger.error("TtsWssHelper","onFailure: " + t + ", " + response + " , webSocket:" + webSocket+",mWebSocket:"+mWebSocket);
                // Only failures of the current connection are reported
                if (ttsListener != null && mWebSocket == webSocket) {
                    ttsListener.onFailure(Logger.throwableToString(t));
                }
            }
        };
        mWebSocket = mHttpClient.newWebSocket(request, webSocketListener);
    }



    /**
     * onOpen has an empty default, so implementers must supply only the other three; onFailure
     * receives the throwable already turned into a string.
     */
    public interface TtsWssListener {

        default void onOpen() {

        }

        void onMessage(AudioStreamControlMsg message);

        void onBinary(byte[] data);

        void onFailure(String e);

    }
}
