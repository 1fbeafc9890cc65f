// Stand-in for the Ximalaya control API (not served): the control interface the connected app hands out.
package com.ximalaya.ting.android.host.service.xmcontrolapi;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface IXmControlApi {
    Bundle execute(String action, Bundle params) throws RemoteException;

    /** Runs an action asynchronously; the result arrives at the callback. */
    void executeAsync(String action, Bundle params, ResultCallback callback) throws RemoteException;

    /** Delivers the player's state to the listener. */
    void registerPlayerStatusListener(PlayerStatusListener listener) throws RemoteException;

    /** Delivers these events to the listener. */
    void registerEventListener(List<String> events, EventListener listener) throws RemoteException;
}
