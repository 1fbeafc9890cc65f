/*
 * Command type 86 of vendor 1 with two int parameters, earbudId and findEnable.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.model;

import command.CommandParam;
import command.CommandType;

@CommandType(value = 86, vendor = 1)
public class ZiMiTwsFindPhone {
    @CommandParam
    int earbudId;

    @CommandParam
    int findEnable;
}
