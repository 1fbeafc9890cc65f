// Stand-in for the Ximalaya control API (not served): the result callback of an asynchronous action.
package com.ximalaya.ting.android.host.service.xmcontrolapi;

import android.os.Bundle;

public interface ResultCallback {
    void onReturn(Bundle ret);

    abstract class Stub implements ResultCallback {
    }
}
