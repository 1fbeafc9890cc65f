/*
 * Relays connection-state events from a ConnectionStateInterceptor to a callback while a stream is
 * subscribed, translating each event into a ConnectState code.
 */
package com.xiaomi.ai.capability.request.transformer

import com.xiaomi.ai.capability.request.interceptor.ConnectionStateInterceptor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

internal class NetworkTransformer<T : Any>(
    private val connectionInterceptor: ConnectionStateInterceptor,
    private val onConnectStateChanged: (Int) -> Unit
) : ObservableTransformer<T, T> {

    private val listener = object : ConnectionStateInterceptor.ConnectionListener {
        override fun onConnected() {
            onConnectStateChanged(ConnectState.CONNECTED)
        }

        override fun onConnecting() {
            onConnectStateChanged(ConnectState.CONNECTING)
        }

        // The Throwable is dropped; the callback receives only the CONNECTION_FAILED code.
        override fun onConnectionFailed(e: Throwable) {
            onConnectStateChanged(ConnectState.CONNECTION_FAILED)
        }

    }

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // The listener is registered only once a subscriber arrives, so no events reach the
        // callback before subscription.
        return upstream.doOnSubscribe {
            connectionInterceptor.addListener(listener)
        }.doFinally {
            connectionInterceptor.removeListener(listener)
        }
    }


}
