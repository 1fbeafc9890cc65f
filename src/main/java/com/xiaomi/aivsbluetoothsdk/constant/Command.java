package com.xiaomi.aivsbluetoothsdk.constant;

import java.util.Arrays;
import java.util.List;

/** The RCSP opcodes the engine handles: those ProtocolHelper converts into commands. */
public class Command {
    private static final List<Integer> CMDS = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 48, 49, 50, 51, 52, 53, 80, 81, 193, 194, 195, 196, 208, 209, 210, 211, 225, 226, 227, 228, 229, 230, 231, 232, 240, 241, 242, 243, 244);

    public static List<Integer> getValidCommandList() {
        return CMDS;
    }
}
