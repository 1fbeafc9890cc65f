/*
 * Holds a private constant setting the connect retry total to one.
 */
package com.mi.earphone.bluetoothsdk;

public final class BluetoothEventListenerImplKt {
    private static final int RETRY_CONNECT_TOTAL_COUNT = 1;


}
