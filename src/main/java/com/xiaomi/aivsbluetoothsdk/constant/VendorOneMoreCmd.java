package com.xiaomi.aivsbluetoothsdk.constant;

import java.util.Arrays;
import java.util.List;

/** The OneMore custom opcodes the engine takes from the earphone (those ParseOneMoreCmd converts). */
public class VendorOneMoreCmd {
    private static final List<Integer> CMDS = Arrays.asList(1, 2);

    public static List<Integer> getOneMoreCmdList() {
        return CMDS;
    }
}
