// Stand-in for the Ximalaya control API (not served): the callback of a connection to the Ximalaya app's control service.
package com.ximalaya.ting.android.host.service.xmcontrolapi;

import android.os.Bundle;

public interface c_2 {
    void onControlConnected(e_2 controlApi, Bundle initResult);

    void onControlDisConnected();
}
