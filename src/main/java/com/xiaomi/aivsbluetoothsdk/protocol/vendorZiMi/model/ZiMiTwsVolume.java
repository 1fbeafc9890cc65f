/*
 * Command type 83 of vendor 1, carrying one int parameter.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.model;

import command.CommandParam;
import command.CommandType;

@CommandType(value = 83, vendor = 1)
public class ZiMiTwsVolume {
    @CommandParam
    public int value;
}
