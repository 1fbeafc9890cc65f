/*
 * Holds the UUIDs of the earphone link, all parsed once when the class loads. They cover a GATT
 * service with write and notification characteristics, a second pair named ANBEI, a configuration
 * descriptor, and the SPP, HFP and A2DP identifiers.
 */
package com.xiaomi.aivsbluetoothsdk.constant;

import java.util.UUID;

/** The GATT and SPP UUIDs of the earphone link. */
public class BluetoothConstant {
    /**
     * Every value ends in the same -0000-1000-8000-00805f9b34fb and differs only in its first
     * eight hex digits. A malformed string would throw during class initialization and make every
     * use of this class fail.
     */
    public static final UUID UUID_SERVICE = UUID.fromString("0000fd2d-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_WRITE = UUID.fromString("00000001-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_NOTIFICATION = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_WRITE_ANBEI = UUID.fromString("00000003-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_NOTIFICATION_ANBEI = UUID.fromString("00000004-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_SPP = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_SPP_MIUI = UUID.fromString("00001102-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_SPP_XIAOAI = UUID.fromString("00001103-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_HFP = UUID.fromString("0000111e-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_A2DP = UUID.fromString("0000110b-0000-1000-8000-00805f9b34fb");
}
