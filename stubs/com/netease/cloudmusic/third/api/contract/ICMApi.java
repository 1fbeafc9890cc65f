// Stand-in for the NetEase Cloud Music third-party API contract (not served): the music service interface and its callback.
package com.netease.cloudmusic.third.api.contract;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface ICMApi {
    /** Runs an action synchronously; null when the service cannot answer. */
    Bundle execute(String action, Bundle params) throws RemoteException;

    /** Runs an action with a token asynchronously; the result arrives at the callback. */
    void executeAsync(String action, String token, Bundle params, Callback callback) throws RemoteException;

    /** The result callback of an asynchronous action. */
    abstract class Callback {
        public abstract void onReturn(Bundle ret);
    }

    /** Makes the interface from the binder a bound service returned; null when it is not this service. */
    final class Stub {
        private Stub() {
        }

        public static ICMApi asInterface(IBinder binder) {
            if (binder == null) return null;
            android.os.IInterface local = binder.queryLocalInterface("com.netease.cloudmusic.third.api.contract.ICMApi");
            return local instanceof ICMApi ? (ICMApi) local : null;
        }
    }
}
