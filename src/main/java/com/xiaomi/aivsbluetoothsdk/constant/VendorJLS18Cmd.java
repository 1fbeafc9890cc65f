package com.xiaomi.aivsbluetoothsdk.constant;

import java.util.Arrays;
import java.util.List;

/** The JL S18 custom opcodes the engine takes from the earphone (those ParseJLS18Cmd converts). */
public class VendorJLS18Cmd {
    private static final List<Integer> CMDS = Arrays.asList(2, 7);

    public static List<Integer> getJLS18CmdList() {
        return CMDS;
    }
}
