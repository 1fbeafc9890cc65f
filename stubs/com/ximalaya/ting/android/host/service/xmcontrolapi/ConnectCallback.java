// Stand-in for the Ximalaya control API (not served): the callback of a connection to the Ximalaya app's control service.
package com.ximalaya.ting.android.host.service.xmcontrolapi;

import android.os.Bundle;

public interface ConnectCallback {
    void onControlConnected(IXmControlApi controlApi, Bundle initResult);

    void onControlDisConnected();
}
