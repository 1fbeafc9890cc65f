package com.xiaomi.aivsbluetoothsdk.constant;

import java.util.Arrays;
import java.util.List;

/** The ZiMi NZBT01 custom opcodes the engine takes from the earphone (those ParseZiMiCmd converts). */
public class VendorZiMiCmd {
    private static final List<Integer> CMDS = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 64, 65, 66, 81, 82, 83, 84, 85, 86);

    public static List<Integer> getZiMiNZBT01CmdList() {
        return CMDS;
    }
}
