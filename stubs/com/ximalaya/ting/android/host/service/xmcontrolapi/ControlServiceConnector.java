// Stand-in for the Ximalaya control API (not served): connects to the app's control service; with no such service the callback hears a disconnection.
package com.ximalaya.ting.android.host.service.xmcontrolapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ControlServiceConnector {
    private static final ControlServiceConnector INSTANCE = new ControlServiceConnector();

    private ControlServiceConnector() {
    }

    public static ControlServiceConnector getInstance() {
        return INSTANCE;
    }

    public void connect(Context context, ConnectCallback callback) {
        Intent intent = new Intent("com.ximalaya.ting.android.host.service.xmcontrolapi.XmControlService")
                .setPackage("com.ximalaya.ting.android");
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                android.os.IInterface local = service == null ? null
                        : service.queryLocalInterface("com.ximalaya.ting.android.host.service.xmcontrolapi.IXmControlApi");
                if (local instanceof IXmControlApi) {
                    callback.onControlConnected((IXmControlApi) local, new android.os.Bundle());
                } else {
                    callback.onControlDisConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                callback.onControlDisConnected();
            }
        };
        boolean bound;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) callback.onControlDisConnected();
    }
}
