/*
 * Turns an engine error into log text. It uses a table keyed by sub-code, filled once in the
 * static initializer and read-only afterwards, with a fallback built from both numbers.
 */
package com.xiaomi.aivsbluetoothsdk.constant;

import android.util.SparseArray;

/** Text for the engine's error sub-codes, as the engine words them where it raises them. */
public class ErrorCode {
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(4097, "parameter error.");
        MESSAGES.put(4103, "A2DP not init.");
        MESSAGES.put(8195, "scan device found nothing.");
        MESSAGES.put(8199, "classic bluetooth is connected.");
        MESSAGES.put(8200, "Cannot connect Edr, need to reset device");
        MESSAGES.put(12289, "command timeout.");
        MESSAGES.put(12290, "send command failed.");
        MESSAGES.put(12292, "response is error.");
        MESSAGES.put(12293, "command format is error.");
        MESSAGES.put(12295, "waiting for response timeout.");
        MESSAGES.put(16385, "OTA update failed");
        MESSAGES.put(20481, "auth device failed.");
        MESSAGES.put(60929, "Device is disconnect.");
    }

    /**
     * Only subCode selects the message; code appears only in the fallback. code2Msg(3, 12289)
     * gives "command timeout.", code2Msg(3, 255) gives "error 3, 0xff", and -1 prints as
     * 0xffffffff.
     */
    public static String code2Msg(int code, int subCode) {
        String message = MESSAGES.get(subCode);
        return message != null ? message : "error " + code + ", 0x" + Integer.toHexString(subCode);
    }
}
