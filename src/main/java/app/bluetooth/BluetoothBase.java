/*
 * Wraps the platform BluetoothAdapter for the rest of the engine and passes Bluetooth events on to
 * registered IBluetoothEventListener objects. StateReceiver turns system broadcasts into lookups
 * in the environment's device list, then calls the notify methods; each notify method posts to the
 * main handler and walks a snapshot of the listener list. handleConnection is the central path for
 * connection status: it updates the stored BluetoothDeviceInfo, cancels the matching connect
 * timeout, calls onConnection and prunes the device list on status 5 or 0. No broadcast-driven
 * callback arrives until registerStateReceiver has run. The adapter field may be null, so most
 * methods check it first.
 */
package app.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.aivsbluetoothsdk.constant.TrackEvent;
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.interfaces.IBluetoothEventListener;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.CommonUtil;
import com.xiaomi.aivsbluetoothsdk.utils.PreferencesHelper;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import bluetooth.device.BluetoothDeviceInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothBase {
    public static final String TAG = "BluetoothBase";
    /**
     * Set once in the constructor from the package manager's LE feature flag, then passed
     * unchanged as the second argument of every notifyAdapterStatus call in this class.
     */
    public boolean bleSupported = false;
    /**
     * May be null when the platform reports no default adapter; isBluetoothEnabled and
     * getRemoteDevice retry getDefaultAdapter, while the other methods log and return null, false
     * or nothing.
     */
    public BluetoothAdapter adapter;
    /**
     * Cache filled by getPhoneVirtualAddress; only a length of exactly 4 counts as valid, so a
     * null or wrongly sized array is rebuilt on the next call.
     */
    public byte[] phoneVirtualAddress = null;
    /**
     * Shared engine state: the device list read by handleConnection and StateReceiver, the EDR
     * manager, and the config that supplies the fallback virtual address.
     */
    public BluetoothEngineImpl environment;

    static {
        // Runs once, when the class is first initialised, so the native library is loaded before
        // any instance exists; a missing library fails class loading with UnsatisfiedLinkError.
        System.loadLibrary("xm_bluetooth");
    }

    /**
     * Stores the context through CommonUtil first, because the receiver registration, preference
     * access and profile proxy code in this class read it back through getMainContext rather than
     * keeping their own copy.
     */
    public BluetoothBase(@NonNull Context context, @NonNull BluetoothEngineImpl env) {
        CommonUtil.setMainContext(context);
        adapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter is only logged here and does not stop construction; callers find out
        // through the null checks in each adapter method.
        if (adapter == null) {
            XLog.e(TAG, "this device is not supported bluetooth.");
        }
        this.environment = env;
        bleSupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }


    /**
     * Holds at most one pending timeout, because startConnectTimeout cancels any existing task
     * before it stores a new one; handleConnection reads it to decide whether a status update ends
     * the wait.
     */
    public ConnectTimeoutTask connectTimeoutTask;
    /**
     * Created lazily by addBluetoothEventListener, so every notify method must handle null; it is
     * mutated directly, and the dispatch code copies it before iterating.
     */
    public ArrayList<IBluetoothEventListener> listeners;

    /**
     * Non-null exactly while registered; registerStateReceiver and unregisterStateReceiver use
     * this to make repeated calls harmless.
     */
    public StateReceiver stateReceiver;

    /**
     * Registers once; a second call while stateReceiver is set does nothing, so the receiver is
     * never registered twice.
     */
    public void registerStateReceiver() {

        if (stateReceiver == null) {
            stateReceiver = new StateReceiver();

            IntentFilter filter = new IntentFilter();
            // Each action added here has a matching case in StateReceiver.onReceive; an action
            // left out of the filter never reaches that switch.
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            //服务或连接状态改变监听

            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

            filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);

            filter.addAction(BluetoothDevice.ACTION_UUID);


            filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED);
            // Given as a string literal rather than an SDK constant, so the same literal must
            // appear as the case label in onReceive for the match to work.
            filter.addAction("android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED");

            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

            filter.addAction("android.bluetooth.hfp.profile.action.ACTIVE_DEVICE_CHANGED");

            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

            // The RECEIVER_EXPORTED constant exists only from API 33, so older releases use the
            // two-argument overload; the flag lets broadcasts sent from outside the app, such as
            // the system's Bluetooth ones, reach the receiver.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                CommonUtil.getMainContext().registerReceiver(stateReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                CommonUtil.getMainContext().registerReceiver(stateReceiver, filter);
            }

        }
    }

    /**
     * Clearing the field after unregistering matters: unregistering an unknown receiver throws
     * IllegalArgumentException, and the null check stops a second call from doing that.
     */
    public final void unregisterStateReceiver() {
        if (this.stateReceiver != null) {
            CommonUtil.getMainContext().unregisterReceiver(this.stateReceiver);
            this.stateReceiver = null;
        }
    }

    /**
     * Removes the posted Runnable from the main handler before dropping the reference, so a
     * cancelled timeout can no longer fire; it is a no-op when no task is pending.
     */
    public final void cancelConnectTimeout() {
        if (connectTimeoutTask != null) {
            CommonUtil.getMainHandler().removeCallbacks(connectTimeoutTask);
            connectTimeoutTask = null;
            XLog.d(TAG, "stop connect timeout task.");
        }
    }

    /**
     * Cancelling first keeps a single live timer: starting a new connection discards the old
     * device's timer instead of letting both fire.
     */
    public void startConnectTimeout(BluetoothDeviceExt device) {
        cancelConnectTimeout();
        this.connectTimeoutTask = new ConnectTimeoutTask(device);
        // The delay is in milliseconds, so the task fires 60 seconds after the call unless
        // handleConnection or cancelConnectTimeout removes it first.
        CommonUtil.getMainHandler().postDelayed(this.connectTimeoutTask, 60000L);
    }

    /**
     * Inner class so run can reach handleConnection and environment on the owning BluetoothBase;
     * it keeps the device so handleConnection can compare addresses against incoming status
     * updates.
     */
    public class ConnectTimeoutTask implements Runnable {

        public BluetoothDeviceExt mDeviceExt;


        public ConnectTimeoutTask(BluetoothDeviceExt deviceExt) {
            mDeviceExt = deviceExt;
        }


        public BluetoothDeviceExt getDevice() {
            return mDeviceExt;
        }

        /**
         * Runs on the main handler. handleConnection only posts its work, so updateDeviceState and
         * clearConnectingDevice below run before the posted onConnection dispatch. That dispatch
         * then finds this same task still stored, with status 5 and a matching address, and clears
         * it through cancelConnectTimeout.
         */
        @Override
        public void run() {
            if (mDeviceExt != null) {
                XLog.w(TAG, "-ConnectTaskTimeout- connect timeout, deviceExt : " + mDeviceExt.getName());
                // The failure reason is set before handleConnection so that its status-5 branch
                // logs this reason through TrackEvent.getConnectFailReasonString.
                mDeviceExt.setFailedReason(772);
                handleConnection(mDeviceExt, 5);
                BluetoothBase.this.environment.updateDeviceState(mDeviceExt);
                BluetoothBase.this.environment.getEdrManager().clearConnectingDevice(mDeviceExt);
            }
        }
    }

    // BLE 配置相关

    public void removeDeviceVirtualAddress(String bleAddress) {
        // A null address is ignored. Otherwise the preference entry keyed by the BLE address is
        // removed, which undoes saveDeviceVirtualAddress for that device.
        if (bleAddress != null) {
            XLog.i(TAG, "Remove DeviceVirtualAddress" + bleAddress);
            PreferencesHelper.remove(CommonUtil.getMainContext(), bleAddress);
        }
    }

    /**
     * Reads the hex string that saveDeviceVirtualAddress stored under the BLE address and converts
     * it back to bytes; returns null when nothing has been stored for that address.
     */
    public byte[] getDeviceVirtualAddress(String bleAddress) {
        SharedPreferences sharedPreferences = PreferencesHelper.getSharedPreferences(CommonUtil.getMainContext());
        byte[] virtualAddress = null;
        String sVirtualAddress = sharedPreferences.getString(bleAddress, null);
        if (sVirtualAddress != null) {
            XLog.i(TAG, "Get Device bleAddress:" + bleAddress + " sVirtualAddress:" + sVirtualAddress);
            virtualAddress = CHexConver.hexStringToByteArray(sVirtualAddress);
        }
        return virtualAddress;
    }

    /**
     * Stores the virtual address as a hex string keyed by the BLE address and returns that string,
     * or null without writing anything when the array is null; handleConnection calls it after a
     * status 4 or 2 connection.
     */
    public String saveDeviceVirtualAddress(String bleAddress, byte[] deviceVirtualAddress) {
        String sVirtualAddress = null;
        if (deviceVirtualAddress != null) {

            sVirtualAddress = CHexConver.byte2HexStr(deviceVirtualAddress, deviceVirtualAddress.length);

            XLog.i(TAG, "Set Device bleAddress:" + bleAddress + " sVirtualAddress:" + sVirtualAddress);
            PreferencesHelper.putStringValue(CommonUtil.getMainContext(), bleAddress, sVirtualAddress);
        }
        return sVirtualAddress;
    }


    /**
     * Unregisters the broadcast receiver if the instance is collected while still registered; the
     * work happens only when the garbage collector finalises the object.
     */
    @Override
    public void finalize() throws Throwable {
        unregisterStateReceiver();
        super.finalize();
    }

    /**
     * Retries getDefaultAdapter, so a missing adapter at construction is looked up again; the
     * result is true only when a main context exists, an adapter exists and it is enabled.
     */
    public boolean isBluetoothEnabled() {
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (adapter == null) {
            XLog.e(TAG, "this device is not supported bluetooth.");
        }

        return CommonUtil.getMainContext() != null
                && adapter != null && adapter.isEnabled();
    }

    /**
     * The listener must not be null, because getClass is called on it for logging. Duplicates are
     * not rejected, so a listener added twice receives each callback twice and needs two removals.
     */
    public boolean addBluetoothEventListener(IBluetoothEventListener listener) {
        XLog.i(TAG, "addBluetoothEventLister:" + listener.getClass().getName());
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        return listeners.add(listener);
    }

    /**
     * Returns false for a null listener or before any listener was added; otherwise List.remove
     * drops only the first matching entry.
     */
    public boolean removeBluetoothEventListener(IBluetoothEventListener listener) {
        if (listener != null && listeners != null) {
            return listeners.remove(listener);
        }
        return false;
    }

    /**
     * Returns null when there is no adapter, but otherwise a fresh list that is empty when the
     * adapter reports nothing; callers need to tell those two cases apart.
     */
    @SuppressLint("MissingPermission")
    public List<BluetoothDevice> getBondedDevices() {

        List<BluetoothDevice> bondedDevices = new ArrayList<>();

        if (adapter == null) {
            XLog.e(TAG, "this device is not supported bluetooth.");
            return null;
        }

        if (adapter.getBondedDevices() != null) {
            bondedDevices.addAll(adapter.getBondedDevices());
        }

        return bondedDevices;

    }

    /**
     * Keeps bonded devices whose type is LE or DUAL, so a dual-mode device is included and a
     * purely classic one is dropped.
     */
    public List<BluetoothDevice> getLeBondedDevices() {
        if (adapter == null) {
            XLog.e(TAG, "this device is not supported bluetooth.");
            return null;
        }
        List<BluetoothDevice> bondedDevices = new ArrayList<>();

        for (BluetoothDevice device : adapter.getBondedDevices()) {
            int deviceType = device.getType();
            if (deviceType == BluetoothDevice.DEVICE_TYPE_LE
                    || deviceType == BluetoothDevice.DEVICE_TYPE_DUAL) {
                bondedDevices.add(device);
            }
        }

        return bondedDevices;
    }


    /**
     * Returns null for an empty or null address or when no adapter can be found; an address the
     * adapter rejects (getRemoteDevice throws IllegalArgumentException on a malformed one) is
     * caught, logged and also gives null.
     */
    @SuppressLint("MissingPermission")
    public BluetoothDevice getRemoteDevice(String address) {
        if (TextUtils.isEmpty(address)) return null;
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (adapter == null) {
            return null;
        }

        try {
            return adapter.getRemoteDevice(address);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG, "getRemoteDevice Exception " + e.getMessage() + "\n targetAddress:" + address, e);
        }
        return null;
    }

    /**
     * Returns null without an adapter; the adapter itself may also return null for the scanner,
     * for example while Bluetooth is off.
     */
    public BluetoothLeScanner getBluetoothLeScanner() {
        if (adapter == null) {
            XLog.e(TAG, "this device is not supported bluetooth.");
            return null;
        }

        return adapter.getBluetoothLeScanner();
    }

    /**
     * Listeners hear the outcome here only when there is no adapter, when it is already enabled,
     * or when enable is refused. When enable is accepted, the true status comes later from
     * StateReceiver on STATE_ON. An exception returns false without any notification.
     */
    @SuppressLint({"MissingPermission", "DiscouragedPrivateApi", "SoonBlockedPrivateApi"})
    public boolean enableBluetooth() {

        if (adapter == null) {
            XLog.i(TAG, "-enableSystemBluetooth- mBluetoothAdapter is null.");
            notifyAdapterStatus(false, bleSupported);
            return false;
        }

        try {
            if (adapter.isEnabled()) {
                notifyAdapterStatus(true, bleSupported);
                return true;
            }

            if (!adapter.enable()) {
                notifyAdapterStatus(false, bleSupported);
                return false;
            }
        } catch (Exception e) {
            XLog.e(TAG, "SaveFile IOException", e);
            return false;
        }


        return true;
    }

    /**
     * Returns false only with no adapter or when disable is refused; an adapter that is already
     * off still returns true and sends a closed adapter status to the listeners.
     */
    @SuppressLint("MissingPermission")
    public boolean disableBluetooth() {
        if (adapter == null) {
            return false;
        }
        if (adapter.isEnabled()) {
            if (!adapter.disable()) {
                return false;
            }
        }

        notifyAdapterStatus(false, bleSupported);
        return true;
    }

    /**
     * Besides the adapter check, the call is skipped with false when the runtime Bluetooth
     * permission checked by CommonUtil is missing, so false can mean "not allowed to ask" as well
     * as "not discovering".
     */
    @SuppressLint("MissingPermission")
    public boolean isDiscovering() {
        if (adapter == null) {
            XLog.e(TAG, "this device is not supported bluetooth.");
            return false;
        }

        if (!CommonUtil.isBluetoothPermissionGrantedForS()) {
            XLog.e(TAG, "isDiscovering: permission is not granted.");
            return false;
        }

        return adapter.isDiscovering();
    }

    /**
     * Returns the adapter's own result; discovery results and progress arrive through broadcasts,
     * none of which are in StateReceiver's filter.
     */
    @SuppressLint("MissingPermission")
    public boolean startDiscovery() {
        if (adapter == null) {
            XLog.e(TAG, "this device is not supported bluetooth.");
            return false;
        }

        return adapter.startDiscovery();

    }

    @SuppressLint("MissingPermission")
    public boolean cancelDiscovery() {
        if (adapter == null) {
            XLog.e(TAG, "this device is not supported bluetooth.");
            return false;
        }

        return adapter.cancelDiscovery();
    }

    /**
     * Uses the callback-based LE scan on the adapter; the same callback object must be passed to
     * stopLeScan to stop this scan.
     */
    @SuppressLint("MissingPermission")
    public boolean startLeScan(BluetoothAdapter.LeScanCallback cb) {
        if (adapter == null) {
            XLog.e(TAG, "this device is not supported bluetooth.");
            return false;
        }

        return adapter.startLeScan(cb);
    }


    @SuppressLint("MissingPermission")
    public void stopLeScan(BluetoothAdapter.LeScanCallback cb) {
        if (adapter == null) {
            XLog.e(TAG, "this device is not supported bluetooth.");
            return;
        }
        adapter.stopLeScan(cb);
    }


    /**
     * Returns null instead of an empty list when no bonded device is connected or the lookup
     * fails. Uses a fresh default adapter rather than the field. Bonded devices are checked only
     * when the reflected adapter state is STATE_CONNECTED or STATE_DISCONNECTED, so the -1 failure
     * value yields null. Each device is then tested through isDeviceConnected.
     */
    @SuppressLint("MissingPermission")
    public List<BluetoothDevice> getSystemConnectedDevices() {
        List<BluetoothDevice> devices = new ArrayList<>();
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        try {
            int state = getAdapterConnectionState(mBluetoothAdapter);
            if (state == BluetoothAdapter.STATE_CONNECTED || state == BluetoothAdapter.STATE_DISCONNECTED) {
                Set<BluetoothDevice> connectedDevices = mBluetoothAdapter.getBondedDevices();
                XLog.i(TAG, "-getSystemConnectedBtDeviceList- devices:" + connectedDevices.size());
                for (BluetoothDevice device : connectedDevices) {
                    boolean isConnected = isDeviceConnected(device);
                    XLog.i(TAG, "-getSystemConnectedBtDeviceList- bonded device:" + (device == null ? "null" : device.getName()) + ", Addr : " + device.getAddress() + ", isConnected : " + isConnected);
                    if (isConnected) {
                        devices.add(device);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG, "getSystemConnectedBtDeviceList", e);
        }
        return devices.size() > 0 ? devices : null;
    }

    /**
     * Calls the non-public BluetoothDevice.isConnected method by reflection; any failure,
     * including the method being absent or blocked, is logged and reported as not connected, as is
     * a null device.
     */
    public static boolean isDeviceConnected(BluetoothDevice device) {
        if (device != null) {
            Method isConnectedMethod = null;
            try {
                isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                isConnectedMethod.setAccessible(true);
                return (boolean) isConnectedMethod.invoke(device);
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG, "invoke isConnected exception", e);
            }
        }
        return false;
    }

    /**
     * Reads the adapter's connection state through reflection on a non-public method; -1 is
     * returned for a null adapter or any reflection failure, and callers treat -1 as no usable
     * state.
     */
    public static int getAdapterConnectionState(BluetoothAdapter adapter) {
        int state = -1;
        if (adapter != null) {
            Method method = null;
            try {
                method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
                method.setAccessible(true);
                state = (int) method.invoke(adapter);
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG, "invoke getConnectionState exception", e);
            }
        }

        XLog.i(TAG, "BluetoothAdapter state : " + state);
        return state;
    }


    /**
     * Builds a 4-byte address in three steps: the cached value if valid, then bytes from the
     * phone's Bluetooth MAC, then the config value. For a converted six-byte array b the result is
     * b[2], b[3], b[4], b[5]. The result is cached, so later calls return the same array. Returns
     * null only when no main context is set.
     */
    public byte[] getPhoneVirtualAddress() {

        if (CommonUtil.getMainContext() == null) {
            XLog.w(TAG, "main context is null. error");
            return null;
        }

        if (phoneVirtualAddress != null && phoneVirtualAddress.length == 4) {
            XLog.i(TAG, "-getPhoneVirtualAddress- mVirtualAddr : " + CHexConver.byte2HexStr(phoneVirtualAddress, phoneVirtualAddress.length));
            return phoneVirtualAddress;
        }

        String mac = getBluetoothMacAddress();
        // An empty address and the fixed string compared here are both treated as no usable MAC,
        // which leaves the cache unset so the config fallback below applies.
        if (!TextUtils.isEmpty(mac) && !mac.equals("02:00:00:00:00:00")) {    // 如果通过反射可以获取到蓝牙地址，则根据蓝牙地址生成虚拟地址

            byte[] byteMac = CHexConver.addressCovertToByteArray(mac);
            // At least six bytes are needed, because the copy reads indices 2 to 5; a shorter or
            // null result leaves the cache unset.
            if (byteMac != null && byteMac.length >= 6) {
                phoneVirtualAddress = new byte[4];
                System.arraycopy(byteMac, 2, phoneVirtualAddress, 0, 4);
                XLog.i(TAG, "-getPhoneVirtualAddress- get edr mac addr : " + mac + "virtual Addr: " + CHexConver.byte2HexStr(phoneVirtualAddress, phoneVirtualAddress.length));
            }
        }

        // Falls back to the configured key; this copy needs the config to return at least four
        // bytes, since arraycopy throws when the source array is shorter.
        if (phoneVirtualAddress == null || phoneVirtualAddress.length != 4) {
            phoneVirtualAddress = new byte[4];
            System.arraycopy(environment.getConfig().getBytes("rcsp.ble.virtualAddress"), 0, phoneVirtualAddress, 0, 4);
        }
        XLog.i(TAG, "-getCachePhoneVirtualAddress- mVirtualAddr : " + CHexConver.byte2HexStr(phoneVirtualAddress, phoneVirtualAddress.length));
        return phoneVirtualAddress;

    }

    /**
     * Reads the address through the adapter's private mService field and its getAddress method by
     * reflection; any failure is caught, logged and leaves the empty string, which
     * getPhoneVirtualAddress treats as unavailable.
     */
    @SuppressLint("HardwareIds")
    public static String getBluetoothMacAddress() {
        String bluetoothMacAddress = "";
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            try {
                Field mServiceField = mBluetoothAdapter.getClass().getDeclaredField("mService");
                mServiceField.setAccessible(true);
                Object mBluetoothManagerService = mServiceField.get(mBluetoothAdapter);
                if (mBluetoothManagerService != null) {
                    bluetoothMacAddress = (String) mBluetoothManagerService.getClass().getMethod("getAddress").invoke(mBluetoothManagerService);
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG, "getAddress", e);
            }
        }
        XLog.i(TAG, "-getBluetoothMacAddress- bluetoothMacAddress : " + bluetoothMacAddress);
        return bluetoothMacAddress;
    }

    /**
     * Only DEVICE_TYPE_CLASSIC counts, so a connected dual-mode device alone gives false; a null
     * list from getSystemConnectedDevices also gives false.
     */
    public boolean hasConnectedClassicDevice() {
        List<BluetoothDevice> devices = getSystemConnectedDevices();
        if (devices == null || devices.size() == 0) {
            return false;
        } else {
            for (BluetoothDevice device : devices) {
                if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Splits on Android P (API 28): for example SDK 27 gives 1 and SDK 28 or later gives 2.
     */
    public int getBluetoothStackVersion() {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) ? 1 : 2;
    }


    /**
     * Repeats the full reflective scan in getSystemConnectedDevices on each call; contains works
     * because BluetoothDevice equality compares hardware addresses.
     */
    public boolean isSystemConnected(BluetoothDevice device) {
        List<BluetoothDevice> devices = getSystemConnectedDevices();
        if (devices == null || devices.size() == 0) {
            return false;
        }
        return devices.contains(device);
    }

    /**
     * False when either device is null; handleConnection relies on this to compare EDR and BLE
     * devices that may be absent on one side.
     */
    public boolean isSameAddress(BluetoothDevice device1, BluetoothDevice device2) {
        return (device1 != null && device2 != null) && device1.getAddress().equals(device2.getAddress());
    }


    /**
     * The profile proxy is delivered later through the listener's onServiceConnected; the return
     * value only says whether the request was accepted.
     */
    public boolean getProfileProxy(BluetoothProfile.ServiceListener listener, int profile) {
        if (adapter == null || CommonUtil.getMainContext() == null) {
            XLog.e(TAG, "this device is not supported bluetooth.");
            return false;
        }

        return adapter.getProfileProxy(CommonUtil.getMainContext(), listener, profile);
    }


    /**
     * Same dispatch pattern as the other notify methods: the work is posted to the main handler,
     * and the list is copied inside the Runnable so a listener that adds or removes listeners
     * during its callback cannot cause a ConcurrentModificationException.
     */
    public void notifyServiceConnectionStatus(int profile, int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onServiceConnectionStatus(profile, status);
                    }
                }
            }
        });
    }


    /**
     * Takes the raw platform device, so it reaches listeners even for devices missing from the
     * engine's device list; StateReceiver calls it for every A2DP state change.
     */
    public void notifySystemA2dpStatus(BluetoothDevice device, int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onSystemA2dpStatus(device, status);
                    }
                }
            }
        });
    }

    /**
     * The HFP counterpart of notifySystemA2dpStatus, sent for every headset state change whether
     * or not the device is in the device list.
     */
    public void notifySystemHfpStatus(BluetoothDevice device, int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onSystemHfpStatus(device, status);
                    }
                }
            }
        });
    }


    /**
     * Both values are final, so the posted Runnable can capture them; the opened value reaches
     * listeners only after the main handler runs the posted task.
     */
    public void notifyAdapterStatus(final boolean opened, final boolean isle) {

        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onAdapterStatus(opened, isle);
                    }
                }
            }
        });
    }


    /**
     * Delivers one discovered device per call; order relative to notifyDiscoveryStatus depends
     * only on the order in which callers post to the main handler.
     */
    public void notifyDiscovery(final BluetoothDeviceExt deviceExt) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onDiscovery(deviceExt);
                    }
                }
            }
        });
    }


    /**
     * Passes the started flag with isSpp so listeners can tell which kind of discovery changed
     * state.
     */
    public void notifyDiscoveryStatus(final boolean started, boolean isSpp) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onDiscoveryStatus(started, isSpp);
                    }
                }
            }
        });
    }


    /**
     * Posts the SPP status to each listener on the main thread with the device and status as
     * given.
     */
    public void notifySppStatus(final BluetoothDeviceExt device, final int status) {

        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onSppStatus(device, status);
                    }
                }
            }
        });
    }


    /**
     * Reached from StateReceiver only for devices found in the device list, carrying the raw
     * BluetoothProfile.EXTRA_STATE value, or -1 when the extra is absent.
     */
    public void notifyA2dpStatus(final BluetoothDeviceExt device, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onA2dpStatus(device, status);
                    }
                }
            }
        });
    }


    /**
     * The byte array is passed by reference to every listener, so one listener changing it changes
     * what the listeners after it see.
     */
    public void notifyDeviceData(final BluetoothDeviceExt device, final byte[] data) {

        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onDeviceData(device, data);
                    }
                }
            }
        });
    }

    /**
     * Voice data goes to onDeviceVoiceData rather than onDeviceData, so listeners can handle the
     * two streams apart; the same shared-array rule applies.
     */
    public void notifyDeviceVoiceData(final BluetoothDeviceExt device, final byte[] data) {

        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onDeviceVoiceData(device, data);
                    }
                }
            }
        });
    }

    /**
     * Delivers a parsed command to each listener on the main thread with the device that sent it.
     */
    public void notifyDeviceCommand(final BluetoothDeviceExt device, final CommandBase command) {

        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onDeviceCommand(device, command);
                    }
                }
            }
        });
    }


    /**
     * Unlike the notify methods, this goes to the EDR manager and not to listeners; posting keeps
     * the UUID handling on the main thread with the other callbacks. A null uuids array is passed
     * through unchanged.
     */
    public void updateDeviceUuids(final BluetoothDeviceInfo device, final ParcelUuid[] uuids) {

        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                environment.getEdrManager().onDeviceUuidsDiscovery(device, uuids);
            }
        });
    }

    /**
     * Reports an error to listeners on the main thread together with the device it belongs to.
     */
    public void notifyError(final BluetoothDeviceExt device, final BaseError error) {

        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onError(device, error);
                    }
                }
            }
        });
    }

    public void notifyDeviceStatus(final BluetoothDeviceExt device, int type, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    // listeners receive no device status callback
                    for (IBluetoothEventListener listener : copy) {
                    }
                }
            }
        });
    }

    /**
     * @noinspection DuplicateExpressions
     */
    @SuppressLint("DefaultLocale")
    public void notifyBleStatus(final BluetoothDeviceExt device, final int status) {

        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {


                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onBleStatus(device, status);
                    }
                }
            }
        });
    }

    /**
     * Sent for the A2DP active-device broadcast only; the HFP active-device broadcast is logged
     * and not passed on.
     */
    public void notifyActiveDeviceChanged(BluetoothDevice device) {

        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onActiveDeviceChanged(device);
                    }
                }
            }
        });
    }


    /**
     * Must be called for every connection status change, including the timeout path. It logs at
     * once but does the rest on the main handler. Status 4 and 2 fill missing names and save the
     * virtual address. Status 5 and 0 reset the auth stage and prune the device list after
     * listeners run. A status 4 arriving while the stored channel status is already 2 is
     * swallowed.
     */
    public void handleConnection(final BluetoothDeviceExt device, final int status) {

        XLog.e(TAG, "onConnection status :" + status + ", device:" + device);
        if (CommonUtil.getMainHandler() == null) {
            XLog.e(TAG, "onConnection getMainHandler null !!!!");
        }

        CommonUtil.getMainHandler().post(new Runnable() {
            @SuppressLint("MissingPermission")
            @Override
            public void run() {
                if (status == 4 || status == 2) {

                    // An empty EDR name is filled from the system device, so listeners called
                    // below see a name even when the connection path left it blank.
                    if (device != null && TextUtils.isEmpty(device.getEdrName()) && device.getEdrDevice() != null) {
                        device.setEdrName(device.getEdrDevice().getName());
                    }
                }

                //连接成功,保存结果.
                if (status == 4 || status == 2) {
                    // Saving needs both the BLE address and the virtual address, since the BLE
                    // address is the preference key; getDeviceVirtualAddress can then restore the
                    // value on a later connection.
                    if (device != null && device.getBleAddress() != null && device.getDeviceVirtualAddress() != null) {
                        saveDeviceVirtualAddress(device.getBleAddress(), device.getDeviceVirtualAddress());
                    }
                }

                BluetoothDeviceInfo findDeviceInfo = environment.getDeviceList().findDeviceByExt(device);
                boolean isAlreadyConnected = false;
                boolean isAlreadyDisConnected = false;
                if (findDeviceInfo != null) {
                    XLog.i(TAG, "onConnection Find:" + findDeviceInfo);
                    // The old channel status has to be read before setChannelStatus overwrites it;
                    // for example, stored 2 and incoming 4 sets isAlreadyConnected, then the
                    // status becomes 4.
                    if (status == 4 && findDeviceInfo.getChannelStatus() == 2) {
                        isAlreadyConnected = true;
                    }

                    if (status == 0 && findDeviceInfo.getChannelStatus() == 0) {
                        isAlreadyDisConnected = true;
                    }
                    // Stored before the early return below, so even a swallowed status-4 update
                    // leaves the device's channel status current.
                    findDeviceInfo.setChannelStatus(status);

                    if (status == 5 || status == 0) {
                        findDeviceInfo.setAuthStage(0);
                    }
                } else {
                    XLog.e(TAG, "onConnection Find device :" + device + " failed.");
                }

                // 重置定时器, remove timer
                if (connectTimeoutTask != null && device != null && status != 1
                        && (isSameAddress(device.getEdrDevice(), connectTimeoutTask.getDevice().getEdrDevice()) ||
                        isSameAddress(device.getBleDevice(), connectTimeoutTask.getDevice().getBleDevice()))) {
                    cancelConnectTimeout();
                }

                // This early return also skips the device-list cleanup, which only runs for status
                // 5 or 0 and so never applies here.
                if (isAlreadyConnected) {
                    XLog.w(TAG, "onConnection: already connected, not handle callback.");
                    return;
                }

                if (isAlreadyDisConnected) {
                    XLog.w(TAG, "onConnection: already disconnected, but still callback.");
                }

                if (status == 5 || status == 0) {
                    XLog.e(TAG, "onConnection.reason:" + TrackEvent.getConnectFailReasonString(device.getFailedReason()));
                }


                // Only for the model matched by CommonUtil.isM75A: a status 4 connection of an LE
                // audio device sets auth stage 3 before listeners run, so they see it already set.
                if (CommonUtil.isM75A(device.getVendorID(), device.getProductID())) {
                    if (status == 4 && device.isLeAudioDevice() && findDeviceInfo != null) {
                        if (findDeviceInfo.getAuthStage() != 3) {
                            XLog.i(TAG, "onConnection: connection ok ,but Auth Stage not ok.");
                            findDeviceInfo.setAuthStage(3);
                        }
                    }
                }

                // Listeners receive the update only after the device info, timer and auth stage
                // above have been changed, so they read the new state.
                if (listeners != null) {
                    XLog.i(TAG, "onConnection: start to callback.");
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onConnection(device, status);
                    }
                } else {
                    XLog.i(TAG, "onConnection: mBluetoothEventListenerSet is null");
                }

                //清空列表
                if (status == 5 || status == 0) {
                    environment.getDeviceList().clear();

                    if (findDeviceInfo != null) {
                        // The stored device is removed when its vendor and product IDs are known
                        // and match one of the CommonUtil model checks listed, or when they are
                        // unknown; any other known model is not removed here.
                        if (!CommonUtil.isUnknownVidPid(findDeviceInfo.getVendorID(), findDeviceInfo.getProductID())
                                && (CommonUtil.isN75(findDeviceInfo.getVendorID(), findDeviceInfo.getProductID())
                                || CommonUtil.isN74(findDeviceInfo.getVendorID(), findDeviceInfo.getProductID())
                                || CommonUtil.isN79(findDeviceInfo.getVendorID(), findDeviceInfo.getProductID())
                                || CommonUtil.isN77S(findDeviceInfo.getVendorID(), findDeviceInfo.getProductID())
                                || CommonUtil.isN76(findDeviceInfo.getVendorID(), findDeviceInfo.getProductID())
                                || CommonUtil.isO71(findDeviceInfo.getVendorID(), findDeviceInfo.getProductID())
                                || CommonUtil.isO76(findDeviceInfo.getVendorID(), findDeviceInfo.getProductID())
                                || CommonUtil.isO77(findDeviceInfo.getVendorID(), findDeviceInfo.getProductID()))) {
                            XLog.i(TAG, "onConnection: (1)remove the current devinfo" + findDeviceInfo);
                            environment.getDeviceList().removeDevice(findDeviceInfo);
                        } else if (CommonUtil.isUnknownVidPid(findDeviceInfo.getVendorID(), findDeviceInfo.getProductID())) {
                            XLog.i(TAG, "onConnection: (2)remove the current devinfo" + findDeviceInfo);
                            environment.getDeviceList().removeDevice(findDeviceInfo);
                        }
                    }

                    // Also removes entries by the callback device's EDR address, which covers a
                    // list entry that findDeviceByExt did not return.
                    environment.getDeviceList().removeDisconnectedByAddress(device.getEdrAddress());

                }
            }
        });
    }

    /**
     * The power mode is written to the device at once, before the post, so a getter read right
     * after this call already returns the new mode.
     */
    public void notifyPowerMode(final BluetoothDeviceExt device, final int mode) {
        device.setPowerMode(mode);
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onPowerMode(device, mode);
                    }
                }
            }
        });

    }


    /**
     * StateReceiver may withhold this for BOND_NONE; see its ACTION_BOND_STATE_CHANGED case.
     */
    public void notifyBondStatus(final BluetoothDeviceExt device, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onBondStatus(device, status);
                    }
                }
            }
        });
    }


    /**
     * Runs on the thread the receiver was registered for, by default the main thread. Each case
     * looks the device up in the environment's device list and turns the broadcast into notify
     * calls, which post to the main handler.
     */
    public class StateReceiver extends BroadcastReceiver {
        public StateReceiver() {
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and empty actions are ignored, since the switch on a null string would
            // throw NullPointerException.
            if (intent == null) return;

            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) return;

            switch (action) {

                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Reads the state from the adapter instead of the intent's extras, and only
                    // STATE_OFF and STATE_ON are passed on; the turning-on and turning-off states
                    // are ignored.
                    if (adapter != null) {
                        int state;
                        try {
                            state = adapter.getState();
                            XLog.i(TAG, "recv action : ACTION_STATE_CHANGED, state : " + state);
                            switch (state) {
                                case BluetoothAdapter.STATE_OFF:
                                    notifyAdapterStatus(false, bleSupported);
                                    break;
                                case BluetoothAdapter.STATE_ON:
                                    notifyAdapterStatus(true, bleSupported);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            XLog.e(TAG, "state changed exception:" + e);
                        }
                    }
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED: {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        int state = device.getBondState();
                        BluetoothDeviceInfo deviceInfo = environment.getDeviceList().findDevice(device);
                        if (deviceInfo != null) {
                            deviceInfo.setType(device.getType());
                            // The reason extra is read by its string key, with 0 when it is
                            // absent, and stored on the device info before any notification.
                            deviceInfo.setBondReason(intent.getIntExtra("android.bluetooth.device.extra.REASON", 0));

                            XLog.i(TAG, "name: " + device.getName() + " type: " + device.getType() + " address: " + device.getAddress() + " bond state: " + state + " bond reason: " + deviceInfo.getBondReason());
                            XLog.i(TAG, "[deviceInfo]isAclConnected: " + deviceInfo.isAclConnected() + " mChannelStatus: " + deviceInfo.getChannelStatus());

                            // A BOND_NONE change is swallowed while there is no ACL link and the
                            // channel status is 1; the break leaves the whole switch, so
                            // notifyBondStatus is skipped for that case only.
                            if (!deviceInfo.isAclConnected() && deviceInfo.getChannelStatus() == 1) {
                                if (state == BluetoothDevice.BOND_NONE) {
                                    XLog.i(TAG, "onReceive: ACTION_BOND_STATE_CHANGED not callback to the listeners");
                                    break;
                                }
                            }
                            notifyBondStatus(deviceInfo.getDeviceExt(), state);
                        }

                    }
                }
                break;
                case BluetoothDevice.ACTION_UUID: {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        Parcelable[] uuids = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID);
                        BluetoothDeviceInfo device2 = environment.getDeviceList().findDevice(device);
                        // UUIDs for devices not in the list are dropped, because updateDeviceUuids
                        // needs a BluetoothDeviceInfo to pass on.
                        if (device2 == null) {
                            XLog.w(TAG, "onReceive: ACTION_UUID no device :" + device.getAddress() + "on list");
                            break;
                        }
                        device2.setType(device.getType());
                        // A missing UUID extra is still forwarded, as null, so the EDR manager
                        // learns the query finished with no result.
                        if (uuids == null) {
                            updateDeviceUuids(device2, null);
                            XLog.d(TAG, "onReceive: ACTION_UUID no uuids");
                            break;
                        }

                        // The extra arrives as Parcelable[], so each entry is turned back into a
                        // ParcelUuid by parsing its string form; for n entries the array keeps the
                        // same order and length n.
                        ParcelUuid[] parcelUuids = new ParcelUuid[uuids.length];
                        for (int i = 0; i < uuids.length; i++) {
                            parcelUuids[i] = ParcelUuid.fromString(uuids[i].toString());
                            XLog.d(TAG, "onReceive: ACTION_UUID " + parcelUuids[i].toString());
                        }
                        updateDeviceUuids(device2, parcelUuids);
                    }
                }
                break;


                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED: {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        try {

                            // The state defaults to -1 when the extra is missing, and that -1 is
                            // forwarded as-is to both notify calls.
                            int status = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                            BluetoothDeviceInfo deviceInfo = environment.getDeviceList().findDevice(device);
                            if (deviceInfo != null) {
                                XLog.i(TAG, "onReceive: a2dp ACTION_CONNECTION_STATE_CHANGED device : " + deviceInfo.getDeviceName() + ", state : " + status);
                                notifyA2dpStatus(deviceInfo.getDeviceExt(), status);
                            }
                            // Called outside the null check, so the system-level status is sent
                            // even for devices the engine does not track.
                            notifySystemA2dpStatus(device, status);

                        } catch (Exception e) {
                            e.printStackTrace();
                            XLog.e(TAG, "onReceive: a2dp ACTION_CONNECTION_STATE_CHANGED " + e.getMessage(), e);
                        }
                    }
                }
                break;

                case "android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED": {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    // Only a non-null device is forwarded; a change that clears the active device
                    // is not passed on here.
                    if (device != null) {
                        XLog.w(TAG, "onReceive: A2DP_ACTION_ACTIVE_DEVICE_CHANGED, device:" + device.getName() + " type:" + device.getType());

                        notifyActiveDeviceChanged(device);
                    }
                }
                break;

                case "android.bluetooth.hfp.profile.action.ACTIVE_DEVICE_CHANGED": {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        XLog.w(TAG, "onReceive: HFP_ACTION_ACTIVE_DEVICE_CHANGED, device:" + (device.getName()) + " type:" + device.getType());
                    }
                }

                break;

                case BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED: {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                        XLog.w(TAG, "onReceive: ACTION_PLAYING_STATE_CHANGED, device:" + (device.getName()) + " state:" + state);

                    }
                }
                break;

                case BluetoothDevice.ACTION_ACL_CONNECTED: {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        BluetoothDeviceInfo deviceInfo = environment.getDeviceList().findDevice(device);
                        if (deviceInfo == null) {
                            XLog.i(TAG, "onConnection Find device :" + device + " not exist.");
                            // An untracked device gets a new BluetoothDeviceInfo so that a device
                            // ext exists for the BLE notification; this code does not add it to
                            // the device list.
                            deviceInfo = new BluetoothDeviceInfo(device);
                        }
                        deviceInfo.setBleAclConnected(true);
                        XLog.i(TAG, "onReceive: ACTION_ACL_CONNECTED,  device : " + deviceInfo);

                        // The BLE status goes out only for LE and dual-mode devices; a
                        // classic-only ACL link updates the flag without notifying.
                        if (device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL || device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                            notifyBleStatus(deviceInfo.getDeviceExt(), 4);
                        }
                    }
                }
                break;

                case BluetoothDevice.ACTION_ACL_DISCONNECTED: {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        XLog.w(TAG, "onReceive: ACTION_ACL_DISCONNECTED, device:" + (device.getName()) + " type:" + device.getType());
                        BluetoothDeviceInfo deviceInfo = environment.getDeviceList().findDevice(device);
                        if (deviceInfo != null) {
                            deviceInfo.setBleAclConnected(false);
                            // A dual-mode device takes both branches: it gets a BLE status of 0
                            // and is also cleared from the EDR manager's connecting state.
                            if (device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL || device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                                notifyBleStatus(deviceInfo.getDeviceExt(), 0);
                            }

                            if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL)
                                environment.getEdrManager().clearConnectingDevice(deviceInfo.getDeviceExt());
                        } else {
                            XLog.w(TAG, "onReceive: ACTION_ACL_DISCONNECTED deviceInfo null");
                        }
                    }
                }
                break;


                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED: {

                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        try {
                            // Mirrors the A2DP case: tracked devices get notifyHfpStatus, and
                            // every device gets notifySystemHfpStatus with the raw state or -1.
                            int status = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                            BluetoothDeviceInfo deviceInfo = environment.getDeviceList().findDevice(device);
                            if (deviceInfo != null) {
                                XLog.i(TAG, "onReceive: hfp ACTION_CONNECTION_STATE_CHANGED device : " + deviceInfo.getDeviceName() + ", state : " + status);
                                notifyHfpStatus(deviceInfo.getDeviceExt(), status);
                            }
                            notifySystemHfpStatus(device, status);
                        } catch (Exception e) {
                            e.printStackTrace();
                            XLog.e(TAG, "onReceive: hfp ACTION_CONNECTION_STATE_CHANGED " + e.getMessage(), e);
                        }
                    }

                }
                break;


                default:
                    break;
            }
        }
    }


    /**
     * Called from StateReceiver for tracked devices only, carrying the raw
     * BluetoothProfile.EXTRA_STATE value of the headset broadcast.
     */
    public void notifyHfpStatus(final BluetoothDeviceExt device, final int status) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IBluetoothEventListener> copy = new ArrayList<>(listeners);
                    for (IBluetoothEventListener listener : copy) {
                        listener.onHfpStatus(device, status);
                    }
                }
            }
        });
    }
}
