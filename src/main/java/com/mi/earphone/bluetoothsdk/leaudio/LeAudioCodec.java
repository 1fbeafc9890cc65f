/*
 * Declares an empty final class with no fields or methods.
 */
package com.mi.earphone.bluetoothsdk.leaudio;

public final class LeAudioCodec {
}
