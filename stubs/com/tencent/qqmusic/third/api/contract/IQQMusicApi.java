// Stand-in for the QQ Music third-party API contract (not served): the music service interface a bound QQ Music app hands out.
package com.tencent.qqmusic.third.api.contract;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public interface IQQMusicApi {
    /** Runs an action synchronously; null when the service cannot answer. */
    Bundle execute(String action, Bundle params) throws RemoteException;

    /** Runs an action asynchronously; the result arrives at the callback. */
    void executeAsync(String action, Bundle params, Callback callback) throws RemoteException;

    /** Stops delivering these events to the listener. */
    Bundle unregisterEventListener(List<String> events, IQQMusicApiEventListener listener) throws RemoteException;

    /** Delivers these events to the listener. */
    Bundle registerEventListener(List<String> events, IQQMusicApiEventListener listener) throws RemoteException;

    /** The result callback of an asynchronous action. */
    abstract class Callback {
        public abstract void onReturn(Bundle ret);
    }

    /** Makes the interface from the binder a bound service returned; null when it is not this service. */
    final class Stub {
        private Stub() {
        }

        public static IQQMusicApi asInterface(IBinder binder) {
            if (binder == null) return null;
            android.os.IInterface local = binder.queryLocalInterface("com.tencent.qqmusic.third.api.contract.IQQMusicApi");
            return local instanceof IQQMusicApi ? (IQQMusicApi) local : null;
        }
    }
}
