package com.xiaomi.aivsbluetoothsdk.constant;

import java.util.Arrays;
import java.util.List;

/** The JieLi AI2000 custom opcodes the engine takes from the earphone (those ParseJieLiCmd converts). */
public class VendorJieLiCmd {
    private static final List<Integer> CMDS = Arrays.asList(1, 2);

    public static List<Integer> getAI2000CmdList() {
        return CMDS;
    }
}
