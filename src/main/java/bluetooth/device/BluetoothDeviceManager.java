/*
 * Keeps two in-memory registries, one of Bluetooth device records and one of other-device records,
 * and answers lookups, adds, removals and status summaries over them. One read-write lock guards
 * both lists: lookups and logging take the read lock, changes take the write lock. Adds and
 * removes skip duplicates and missing entries with a log line instead of failing and return 0 in
 * every case. A device record is found by either its BLE or its EDR address, an other-device
 * record by its vendor and product ids.
 */
package bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.google.gson.GsonBuilder;
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo;
import com.xiaomi.aivsbluetoothsdk.utils.CommonUtil;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BluetoothDeviceManager {
    public static final String TAG = "BluetoothDeviceManager";
    /**
     * Shared by both lists; its write lock is reentrant for the holding thread, which
     * removeDisconnectedByAddress relies on.
     */
    public ReadWriteLock lock = new ReentrantReadWriteLock();
    public List<BluetoothDeviceInfo> devices = new ArrayList();
    public List<OtherDeviceInfo> otherDevices = new ArrayList();

    /**
     * Returns the first record whose vendor and product ids both match, or null when none does.
     */
    public final OtherDeviceInfo findOtherDeviceByIds(int vid, int pid) {
        this.lock.readLock().lock();
        try {
            Iterator it = this.otherDevices.iterator();
            while (it.hasNext()) {
                OtherDeviceInfo otherDeviceInfo = (OtherDeviceInfo) it.next();
                if (otherDeviceInfo.getVid() == vid && otherDeviceInfo.getPid() == pid) {
                    return otherDeviceInfo;
                }
            }
            return null;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * A record matches when either its BLE or its EDR address equals the argument, and the first
     * match in list order is returned. A null argument never matches, since equals with null is
     * false, so the result is null.
     */
    public final BluetoothDeviceInfo findDeviceByAddress(String address) {
        this.lock.readLock().lock();
        try {
            Iterator it = this.devices.iterator();
            while (it.hasNext()) {
                BluetoothDeviceInfo deviceInfo = (BluetoothDeviceInfo) it.next();
                if ((deviceInfo.getBleAddress() != null && deviceInfo.getBleAddress().equals(address)) || (deviceInfo.getEdrAddress() != null && deviceInfo.getEdrAddress().equals(address))) {
                    return deviceInfo;
                }
            }
            return null;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Returns the list field itself rather than a copy.
     */
    public List<BluetoothDeviceInfo> getDevices() {
        return this.devices;
    }

    public List<OtherDeviceInfo> getOtherDevices() {
        return this.otherDevices;
    }

    /**
     * Duplicates are judged by BluetoothDeviceInfo.equals (vendor, product and both addresses) and are
     * only logged. Always returns 0.
     */
    public int addDevice(BluetoothDeviceInfo info) {
        this.lock.writeLock().lock();
        try {
            if (this.devices.contains(info)) {
                XLog.e(TAG, "DeviceInfo:" + info + " already on the list");
            } else {
                XLog.i(TAG, "addBluetoothDeviceInfo:" + info);
                this.devices.add(info);
            }
        } finally {
            this.lock.writeLock().unlock();
        }
        return 0;
    }

    /**
     * Removes the first entry equal under BluetoothDeviceInfo.equals. Always returns 0.
     */
    public int removeDevice(BluetoothDeviceInfo info) {
        this.lock.writeLock().lock();
        try {
            if (this.devices.contains(info)) {
                XLog.i(TAG, "removeBluetoothDeviceInfo:" + info);
                this.devices.remove(info);
            } else {
                XLog.e(TAG, "DeviceInfo:" + info + " not on the list");
            }
        } finally {
            this.lock.writeLock().unlock();
        }
        return 0;
    }

    /**
     * Removes every record that has the given address, has known vendor and product ids, passes
     * CommonUtil.isDevUsingAdvV1V2 and has channel status 0. The loop runs over a copy because
     * removeDevice changes the list; removeDevice takes the write lock again, which works because
     * this thread already holds it. The count is only logged; the return value is 0 even when
     * records were removed.
     */
    public int removeDisconnectedByAddress(String address) {
        int removeCount = 0;
        this.lock.writeLock().lock();
        Iterator it;
        try {
            // Iterate over a snapshot, since removeDevice modifies the list
            it = new ArrayList(this.devices).iterator();
            while (it.hasNext()) {
                BluetoothDeviceInfo bluetoothDeviceInfo = (BluetoothDeviceInfo) it.next();
                if (bluetoothDeviceInfo != null && bluetoothDeviceInfo.hasAddress(address) && !CommonUtil.isUnknownVidPid(bluetoothDeviceInfo.getVendorID(), bluetoothDeviceInfo.getProductID()) && CommonUtil.isDevUsingAdvV1V2(bluetoothDeviceInfo.getVendorID(), bluetoothDeviceInfo.getProductID()) && bluetoothDeviceInfo.getChannelStatus() == 0) {
                    removeDevice(bluetoothDeviceInfo);
                    removeCount++;
                }
            }
        } finally {
            this.lock.writeLock().unlock();
        }
        XLog.i(TAG, "removeDisconnectedBluetoothDeviceInfoByAddr " + removeCount + " removed");
        return 0;
    }

    public BluetoothDeviceInfo findDevice(BluetoothDevice device) {
        if (device != null) {
            return findDeviceByAddress(device.getAddress());
        }
        return null;
    }

    /**
     * Looks up by the BLE address first and falls back to the EDR address only when that finds
     * nothing; a null argument gives null.
     */
    public BluetoothDeviceInfo findDeviceByExt(BluetoothDeviceExt device) {
        BluetoothDeviceInfo temp = null;
        if (device != null) {
            temp = findDeviceByAddress(device.getBleAddress());
            if (temp == null) {
                temp = findDeviceByAddress(device.getEdrAddress());
            }
        }
        return temp;
    }

    @Override
    public String toString() {
        // Serializes this object's fields, the two lists among them, to JSON with default Gson
        // settings.
        return new GsonBuilder().create().toJson(this);
    }

    /**
     * Duplicates are judged by the list's contains, that is by OtherDeviceInfo.equals, and only
     * logged; returns 0 either way.
     */
    public int addOtherDeviceInfo(OtherDeviceInfo otherDeviceInfo) {
        this.lock.writeLock().lock();
        try {
            if (this.otherDevices.contains(otherDeviceInfo)) {
                XLog.e(TAG, "DeviceInfo:" + otherDeviceInfo + " already on the list");
            } else {
                XLog.i(TAG, "addOtherDeviceInfo:" + otherDeviceInfo);
                this.otherDevices.add(otherDeviceInfo);
            }
        } finally {
            this.lock.writeLock().unlock();
        }
        return 0;
    }

    /**
     * List.remove(Object) drops only the first equal entry; a missing entry is logged, and 0 is
     * returned either way.
     */
    public int removeOtherDeviceInfo(OtherDeviceInfo info) {
        this.lock.writeLock().lock();
        try {
            if (this.otherDevices.contains(info)) {
                XLog.i(TAG, "removeOtherDeviceInfo:" + info);
                this.otherDevices.remove(info);
            } else {
                XLog.e(TAG, "removeOtherDeviceInfo DeviceInfo:" + info + " not on the list");
            }
        } finally {
            this.lock.writeLock().unlock();
        }
        return 0;
    }

    public OtherDeviceInfo findOtherDevice(OtherDeviceInfo otherDeviceInfo) {
        if (otherDeviceInfo != null) {
            return findOtherDeviceByIds(otherDeviceInfo.getVid(), otherDeviceInfo.getPid());
        }
        return null;
    }

    /**
     * True as soon as one record has channel status 1, the value the summary counts as connecting;
     * the finally block releases the read lock on either return.
     */
    public boolean isConnecting() {
        this.lock.readLock().lock();
        try {
            Iterator it = this.devices.iterator();
            while (it.hasNext()) {
                BluetoothDeviceInfo mConnectingDevice = (BluetoothDeviceInfo) it.next();
                if (mConnectingDevice.getChannelStatus() == 1) {
                    XLog.i(TAG, "-isConnecting- mConnectingDevice: " + mConnectingDevice);
                    return true;
                }
            }
            return false;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Logs each non-null record with its running index, then the totals; status 1 counts as
     * connecting and 2 as connected, and any other status counts only toward the total.
     */
    public void summarizeConnectedList() {
        this.lock.readLock().lock();
        try {
            int total = 0;
            int connecting = 0;
            int connected = 0;
            Iterator it = this.devices.iterator();
            while (it.hasNext()) {
                BluetoothDeviceInfo deviceInfo = (BluetoothDeviceInfo) it.next();
                if (deviceInfo != null) {
                    total++;
                    if (deviceInfo.getChannelStatus() == 1) {
                        connecting++;
                    }
                    if (deviceInfo.getChannelStatus() == 2) {
                        connected++;
                    }
                    XLog.i(TAG, "summarizeConnectedList[" + total + "]" + deviceInfo);
                }
            }
            XLog.i(TAG, "summarizeConnectedList, total:" + total + ", connecting:" + connecting + ", connected:" + connected);
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Empties only the device list; the other-device list is kept.
     */
    public void clear() {
        this.lock.writeLock().lock();
        try {
            this.devices.clear();
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * The header line is logged before the read lock is taken; null entries are skipped.
     */
    public void logOtherDevices() {
        XLog.i(TAG, "getOtherChannelDeviceInfoInList:");
        this.lock.readLock().lock();
        try {
            for (OtherDeviceInfo otherDeviceInfo : this.otherDevices) {
                if (otherDeviceInfo != null) {
                    XLog.i(TAG, "" + otherDeviceInfo);
                }
            }
        } finally {
            this.lock.readLock().unlock();
        }
    }
}
