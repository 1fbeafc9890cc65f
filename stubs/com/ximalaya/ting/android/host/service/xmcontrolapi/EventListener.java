// Stand-in for the Ximalaya control API (not served): the listener of the app's events.
package com.ximalaya.ting.android.host.service.xmcontrolapi;

import android.os.Bundle;

public interface EventListener {
    void onEvnet(String eventName, Bundle bundle);

    abstract class Stub implements EventListener {
    }
}
