/*
 * Private byte codes naming press gestures for click settings.
 */
package com.mi.earphone.bluetoothsdk.setting.gesture;

public final class DeviceConfigClickSetKt {

    /**
     * Codes start at 1, so zero matches none.
     */
    private static final byte DOUBLE_CLICK = (byte) 1;

    private static final byte TRIPLE_CLICK = (byte) 2;

    private static final byte LONG_PRESS = (byte) 3;

    private static final byte ONCE_PRESS = (byte) 4;
}
