// Stand-in for the Ximalaya control API (not served): the control interface the connected app hands out.
package com.ximalaya.ting.android.host.service.xmcontrolapi;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface e_2 {
    Bundle execute(String action, Bundle params) throws RemoteException;

    /** Runs an action asynchronously; the result arrives at the callback. */
    void r(String action, Bundle params, d_2 callback) throws RemoteException;

    /** Delivers the player's state to the listener. */
    void G(g_2 listener) throws RemoteException;

    /** Delivers these events to the listener. */
    void p(List<String> events, f listener) throws RemoteException;
}
