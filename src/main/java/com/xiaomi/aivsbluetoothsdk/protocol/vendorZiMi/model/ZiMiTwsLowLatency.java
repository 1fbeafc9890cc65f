/*
 * Command type 82 of vendor 1, carrying a single int parameter.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.model;

import command.CommandParam;
import command.CommandType;

@CommandType(value = 82, vendor = 1)
public class ZiMiTwsLowLatency {
    @CommandParam
    public int value;
}
