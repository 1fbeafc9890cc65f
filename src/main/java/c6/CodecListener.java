package c6;

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;

/** What the engine's voice manager does with the earphone's decoded voice: its output, state and errors. */
public interface CodecListener {
    void onDecodeFileOutput(BluetoothDeviceExt device, String path);

    void onDecodeStatusChange(BluetoothDeviceExt device, int decodeStatus);

    void onDecodeError(BluetoothDeviceExt device, BaseError error);

    void onDecodeStreamOutput(BluetoothDeviceExt device, byte[] data);
}
