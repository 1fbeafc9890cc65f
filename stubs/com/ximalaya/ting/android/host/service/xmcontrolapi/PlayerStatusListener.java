// Stand-in for the Ximalaya control API (not served): the listener of the player's state.
package com.ximalaya.ting.android.host.service.xmcontrolapi;

public interface PlayerStatusListener {
    void onPlayStart();

    void onPlayPause();

    void onPlayStop();

    void onSoundPlayComplete();

    void onSoundPrepared();

    void onSoundSwitch(Song oldSound, Song newSound);

    void onBufferingStart();

    void onBufferingStop();

    void onBufferProgress(int progress);

    void onPlayProgress(int current, int total);

    void onError();

    abstract class Stub implements PlayerStatusListener {
    }
}
