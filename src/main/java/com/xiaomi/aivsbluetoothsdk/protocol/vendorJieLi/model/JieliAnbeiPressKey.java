package com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi.model;

import x5.PacketField;
import x5.PacketType;

/**
 * Packet struct for the Anbei key press event.
 */
@PacketType(direction = 1, vendor = 3, value = 1)
public class JieliAnbeiPressKey {
    /**
     * The single field of the struct: the key event type that the earphone reports.
     */
    @PacketField
    int eventType;
}
