package com.xiaomi.aivsbluetoothsdk.constant;

import java.util.Arrays;
import java.util.List;

/** The JieLi Anbei custom opcodes the engine takes from the earphone: the key press (ParseJieLiCmd). */
public class VendorJieliAnbeiCmd {
    private static final List<Integer> CMDS = Arrays.asList(1);

    public static List<Integer> getCmdList() {
        return CMDS;
    }
}
