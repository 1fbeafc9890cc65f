package com.xiaomi.aivsbluetoothsdk.interfaces;

/** Receives the engine's log lines. */
public interface ILogHook {
    void onLog(int level, String msg);
}
