// Stand-in for the QQ Music third-party API contract (not served): the event listener of the music service.
package com.tencent.qqmusic.third.api.contract;

import android.os.Bundle;

public interface IQQMusicApiEventListener {
    void onEvent(String event, Bundle extra);

    abstract class Stub implements IQQMusicApiEventListener {
    }
}
