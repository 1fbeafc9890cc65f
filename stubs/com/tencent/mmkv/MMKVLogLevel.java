// Stand-in for MMKV's log level on this host; the SharedPreferences-backed MMKV stand-in does not log.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelError
}
