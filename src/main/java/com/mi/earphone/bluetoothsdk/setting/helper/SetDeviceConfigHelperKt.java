/*
 * Holds one public command timeout constant that other classes can read.
 */
package com.mi.earphone.bluetoothsdk.setting.helper;

public final class SetDeviceConfigHelperKt {
    public static final int CMD_TIMEOUT = 1000;


}
