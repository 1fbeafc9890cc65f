/*
 * Annotated as command type 81 of vendor 1, with functionKey as its one command parameter.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.model;

import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.data.ZimiFunctionKey;

import command.CommandParam;
import command.CommandType;

@CommandType(value = 81, vendor = 1)
public class ZiMiFunctionKeyMapping {
    @CommandParam
    public ZimiFunctionKey functionKey;
}
