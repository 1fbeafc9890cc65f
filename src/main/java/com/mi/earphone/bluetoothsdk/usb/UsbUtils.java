/*
 * An empty final class in the usb package with no members.
 */
package com.mi.earphone.bluetoothsdk.usb;

public final class UsbUtils {
}
