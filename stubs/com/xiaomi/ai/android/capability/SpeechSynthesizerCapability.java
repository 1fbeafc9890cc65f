// Stand-in for the speech SDK's synthesis capability: the Engine hands the TTS audio of a dialog here, in each of the callback forms its users override.
package com.xiaomi.ai.android.capability;

public abstract class SpeechSynthesizerCapability extends Capability {
    public void onPlayStart(String dialogId, int sampleRate) {}

    public void onPlayStart(int sampleRate) {}

    public void onPlayStart(int sampleRate, String dialogId) {}

    public void onBuffer(String dialogId, byte[] data) {}

    public void onPcmData(byte[] data) {}

    public void onPlayFinish(String dialogId) {}

    public void onPlayFinish() {}
}
