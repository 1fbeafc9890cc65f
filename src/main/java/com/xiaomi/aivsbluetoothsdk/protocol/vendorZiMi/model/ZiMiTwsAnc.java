/*
 * Command type 84 of vendor 1, carrying one int parameter.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.model;

import command.CommandParam;
import command.CommandType;

@CommandType(value = 84, vendor = 1)
public class ZiMiTwsAnc {
    @CommandParam
    public int value;
}
