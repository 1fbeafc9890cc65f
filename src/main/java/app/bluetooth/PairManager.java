package app.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.xiaomi.aivsbluetoothsdk.utils.XLog;

/**
 * The engine's pair manager: the phone's bond with a device, read from
 * the adapter and changed through the device's bond calls. The bond result comes to the engine's
 * state receiver as a bond state broadcast.
 */
@SuppressLint("MissingPermission")
public class PairManager {
    public static final String TAG = "BluetoothPair";
    public BluetoothEngineImpl engine;

    public PairManager(BluetoothEngineImpl engine) {
        this.engine = engine;
    }

    /** Whether the device is in the adapter's bonded device list. */
    public boolean isPaired(BluetoothDevice device) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return device != null && adapter != null && adapter.getBondedDevices().contains(device);
    }

    public boolean isBonded(BluetoothDevice device) {
        return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    public boolean isBonding(BluetoothDevice device) {
        return device != null && device.getBondState() == BluetoothDevice.BOND_BONDING;
    }

    /** Starts bonding; the transport the callers pass (1, classic) is the device's default one. */
    public boolean createBond(BluetoothDevice device, int transport) {
        return startBond(device);
    }

    public boolean pair(BluetoothDevice device, int transport) {
        return startBond(device);
    }

    public boolean startBond(BluetoothDevice device) {
        return device != null && device.createBond();
    }

    public boolean cancelPair(BluetoothDevice device) {
        return isBonding(device) && callHidden(device, "cancelBondProcess");
    }

    public boolean unpair(BluetoothDevice device) {
        return device != null && device.getBondState() != BluetoothDevice.BOND_NONE && callHidden(device, "removeBond");
    }

    public boolean unPair(BluetoothDevice device) {
        return unpair(device);
    }

    public boolean tryToUnPair(BluetoothDevice device) {
        return unpair(device);
    }

    private boolean callHidden(BluetoothDevice device, String method) {
        try {
            Object result = BluetoothDevice.class.getMethod(method).invoke(device);
            return Boolean.TRUE.equals(result);
        } catch (ReflectiveOperationException | RuntimeException e) {
            XLog.e(TAG, method + " failed: " + e);
            return false;
        }
    }
}
