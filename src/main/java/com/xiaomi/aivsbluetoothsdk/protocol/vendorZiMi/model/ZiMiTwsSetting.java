/*
 * Command type 85 of vendor 1, carrying one int parameter.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.model;

import command.CommandParam;
import command.CommandType;

@CommandType(value = 85, vendor = 1)
public class ZiMiTwsSetting {
    @CommandParam
    public int value;
}
