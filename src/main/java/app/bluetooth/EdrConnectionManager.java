/*
 * Manages classic Bluetooth (EDR) audio links for the devices the engine tracks, driving A2DP and
 * HFP through the platform profile proxies. The constructor registers an event listener with the
 * engine and requests both proxies; the ServiceListener stores each proxy as it arrives, and the
 * status queries request them again whenever one is missing. A connection starts in connectEdr,
 * which records connectingDevice and then bonds, fetches UUIDs over SDP or connects A2DP directly;
 * bond, UUID and profile-status events then feed back into notifyEdrConnectStatus. One delayed
 * RetryTask on the main handler reports a disconnect if no profile status arrives within five
 * seconds, and an A2DP or HFP status for that device cancels it. Proxy methods such as connect,
 * disconnect and setActiveDevice are called through reflection.
 */
package app.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;

import com.xiaomi.aivsbluetoothsdk.constant.BluetoothConstant;
import com.xiaomi.aivsbluetoothsdk.constant.ErrorCode;
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.interfaces.IBluetoothEventListener;
import com.xiaomi.aivsbluetoothsdk.interfaces.ICustomizeCommWay;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.utils.CommonUtil;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import bluetooth.device.BluetoothDeviceInfo;

/**
 * State is shared through public fields that platform callbacks and main-handler tasks read and
 * write without locking; connectingDevice, uuidRequested and retryTask each concern at most one
 * device at a time.
 */
public class EdrConnectionManager {
    public static final String TAG = "BluetoothEdr";
    /**
     * Delay before a scheduled RetryTask fires: a device whose connect call failed is reported
     * disconnected 5000 ms later unless an A2DP or HFP status for it arrives first.
     */
    public static final long RETRY_DELAY_MS = 5000L;

    public BluetoothEngineImpl controller;
    /**
     * Set by profileListener when the platform binds the A2DP service and reset to null when it
     * unbinds; every A2DP operation below checks it first.
     */
    public BluetoothA2dp a2dpProxy;
    /**
     * HFP counterpart of a2dpProxy, filled and cleared by the same listener.
     */
    public BluetoothHeadset hfpProxy;
    /**
     * True while a bond or SDP UUID fetch is outstanding for the connecting device;
     * onDeviceUuidsDiscovery consumes it to continue the connection, and a confirmed A2DP connect
     * or a failure of the connecting device clears it.
     */
    public boolean uuidRequested;
    /**
     * The single pending retry; scheduleRetry replaces it, cancelRetry removes it when addresses
     * match, and the task clears it after running.
     */
    public RetryTask retryTask;
    /**
     * Device whose classic connection is in progress, set by connectEdr and released through
     * clearConnectingDevice only when the EDR address matches.
     */
    public BluetoothDeviceInfo connectingDevice;

    /**
     * The controller is null-checked before the listener is registered; the proxy request at the
     * end is asynchronous, so a2dpProxy and hfpProxy stay null until profileListener runs.
     */
    public EdrConnectionManager(@NonNull BluetoothEngineImpl controller) {
        this.controller = CommonUtil.checkNotNull(controller);
        this.controller.registerEventListener(eventListener);
        connectProfileProxies();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Receives the proxies requested in connectProfileProxies. Every service connection is
     * reported to the connect manager with status 1, whatever the profile, including profiles this
     * class does not store.
     */
    public BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            XLog.i(TAG, "------------onServiceConnected--------profile=" + profile);
            if (BluetoothProfile.A2DP == profile) {
                a2dpProxy = (BluetoothA2dp) proxy;
            } else if (BluetoothProfile.HEADSET == profile) {
                hfpProxy = (BluetoothHeadset) proxy;
            }
            controller.getConnectManager().notifyServiceConnectionStatus(profile, 1);
        }

        // When either profile service unbinds, both the A2DP and the HFP status of every saved
        // device are set to disconnected, regardless of which profile went away.
        public void onServiceDisconnected(int profile) {
            XLog.i(TAG, "------------onServiceDisconnected--------");
            if (BluetoothProfile.A2DP == profile) {
                a2dpProxy = null;
            } else if (BluetoothProfile.HEADSET == profile) {
                hfpProxy = null;
            }
            List<BluetoothDeviceInfo> savedList = controller.getDeviceList().getDevices();
            for (BluetoothDeviceInfo device : savedList) {
                if (device != null) {
                    device.setA2dpStatus(BluetoothProfile.STATE_DISCONNECTED);
                    device.setHfpStatus(BluetoothProfile.STATE_DISCONNECTED);
                }
            }
        }
    };

    /**
     * Only the A2DP, HFP, bond and service-status callbacks do anything here; the remaining
     * callbacks are left empty.
     */
    public IBluetoothEventListener eventListener = new IBluetoothEventListener() {
        @Override
        public void onAdapterStatus(boolean enabled, boolean triggeredByLeScan) {

        }

        @Override
        public void onDiscoveryStatus(boolean started, boolean isBle) {

        }

        @Override
        public void onSystemA2dpStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onActiveDeviceChanged(BluetoothDevice device) {

        }

        @Override
        public void onSystemHfpStatus(BluetoothDevice device, int status) {

        }

        @Override
        public void onDiscovery(BluetoothDeviceExt device) {
        }

        public void onServiceConnectionStatus(int profile, int status) {
            XLog.i(TAG, "BluetoothEdr onServiceConnectionStatus profile:" + profile + ", status:" + status);
        }

        public void onConnection(BluetoothDeviceExt device, int status) {
        }

        // Maps the SDK device to the engine's saved entry; an event for a device not in the list
        // is logged and dropped, so only tracked devices reach onA2dpStatus2.
        public void onA2dpStatus(BluetoothDeviceExt deviceExt, int status) {
            BluetoothDeviceInfo deviceInfo = controller.getDeviceList().findDeviceByExt(deviceExt);
            if (deviceInfo == null) {
                XLog.e(TAG, "device:" + deviceExt.getEdrAddress() + " not found on connected list");
                return;
            }
            onA2dpStatus2(deviceInfo, status);
        }

        public void onError(BluetoothDeviceExt device, BaseError error) {
        }

        public void onDeviceCommand(BluetoothDeviceExt device, CommandBase command) {
        }

        public void onDeviceData(BluetoothDeviceExt device, byte[] data) {
        }

        public void onDeviceVoiceData(BluetoothDeviceExt device, byte[] data) {
        }

        public void onPowerMode(BluetoothDeviceExt device, int mode) {
        }

        public void onSppStatus(BluetoothDeviceExt device, int status) {

        }

        // Same lookup as onA2dpStatus; a found device goes to onHfpStatus2, which stores the HFP
        // state and cancels the retry but sends no connection notification.
        public void onHfpStatus(BluetoothDeviceExt deviceExt, int status) {
            BluetoothDeviceInfo deviceInfo = controller.getDeviceList().findDeviceByExt(deviceExt);
            if (deviceInfo == null) {
                XLog.e(TAG, "device:" + deviceExt.getEdrAddress() + " not found on connected list");
                return;
            }
            onHfpStatus2(deviceInfo, status);

        }

        public void onBleStatus(BluetoothDeviceExt device, int status) {
        }

        // Bond results drive the connection flow: losing a bond can tear down or fail a
        // connection, while completing one resumes the EDR connect for mode-1 devices.
        public void onBondStatus(BluetoothDeviceExt ext, int state) {
            if (ext == null) {
                XLog.e(TAG, "onBondStatus: deviceExt null.");
                return;
            }

            if (BluetoothDevice.BOND_NONE == state) {
                // For a BLE-based device of type 2 that loses its bond, the classic link is
                // dropped if isConnectedByProfile reports it connected; that check looks at A2DP
                // only.
                if (ext.isUseBleType() && ext.getType() == 2) {
                    if (null != ext.getEdrDevice()) {
                        if (BluetoothProfile.STATE_CONNECTED == isConnectedByProfile(ext.getEdrDevice())) {
                            XLog.w(TAG, "-onBondStatus- disconnectEdrDevice");
                            disconnectEdrDevice(ext.getEdrDevice());
                        }
                    }
                } else {
                    // Otherwise a lost bond matters only for the device currently connecting;
                    // clearConnectingDevice both checks that and releases the slot.
                    if (clearConnectingDevice(ext)) {
                        if (ext.getType() == 3 || ext.getType() == 1) {
                            // Bit 0x200 is ORed into the bond reason to form the failure reason,
                            // e.g. a bond reason of 0x05 gives 0x205, before connection result 0
                            // is handed to the connect manager.
                            ext.setFailedReason(ext.getBondReason() | 0x200);
                            XLog.i(TAG, "onBondStatus: to distribute connection Status");
                            controller.getConnectManager().handleConnection(ext, 0);
                        }
                    }
                }
            } else if (BluetoothDevice.BOND_BONDED == state) {
                // A finished bond continues the connection that connectEdrProfile started with
                // createBond; connectEdr runs the profile connect again now that pairing exists.
                BluetoothDeviceInfo deviceInfo = controller.getDeviceList().findDeviceByExt(ext);
                if (deviceInfo != null) {
                    if (deviceInfo.getMode() == 1) {
                        XLog.d(TAG, "onBondStatus:device bonded:" + ext.getName() + ", start connect edr.");
                        connectEdr(deviceInfo);
                    }
                } else {
                    XLog.e(TAG, "onBondStatus: device:" + ext.getEdrAddress() + " not found on connected list");
                }
            }
        }
    };

    /**
     * Returns true only when Bluetooth is on and the device's cached UUIDs include the HFP UUID,
     * compared as strings. A device whose UUIDs were never fetched returns false, which
     * connectEdrProfile and onClassicStatus both depend on.
     */
    public final boolean deviceHasHfp(BluetoothDevice device) {
        if (device == null) {
            XLog.e(TAG, "deviceHasHfp: no device");
            return false;
        }

        if (!controller.getConnectManager().isBluetoothEnabled()) {
            return false;
        }

        ParcelUuid[] deviceUuids = device.getUuids();
        if (deviceUuids == null) {
            return false;
        }

        for (ParcelUuid uuid : deviceUuids) {
            if (uuid.toString().equals(BluetoothConstant.UUID_HFP.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same check as deviceHasHfp against the A2DP UUID; connectByProfiles only tries A2DP when
     * this returns true.
     */
    public final boolean deviceHasA2dp(BluetoothDevice device) {
        if (device == null) {
            XLog.e(TAG, "deviceHasA2dp: no device");
            return false;
        }

        if (!controller.getConnectManager().isBluetoothEnabled()) {
            return false;
        }

        ParcelUuid[] deviceUuids = device.getUuids();
        if (deviceUuids == null) {
            return false;
        }

        for (ParcelUuid uuid : deviceUuids) {
            if (uuid.toString().equals(BluetoothConstant.UUID_A2DP.toString())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Connects only A2DP, returning 0 on success or when a connect is already in progress, 1 on
     * failure and 60929 for a null device. HFP is not connected here. A device without the A2DP
     * UUID, or an A2DP status other than disconnected, connecting or connected (such as 4103 when
     * no proxy exists), yields 1.
     */
    public final int connectByProfiles(BluetoothDevice device) {
        if (device == null) {
            XLog.e(TAG, "-connectByProfiles- param error");
            return 60929;
        }

        boolean ret = false;
        XLog.d(TAG, "connectByProfiles : " + device.getName());
        if (deviceHasA2dp(device)) {
            int status = isConnectedByA2dp(device);
            if (status == BluetoothProfile.STATE_DISCONNECTED) {
                // An optional ICustomizeCommWay taken from the config can name a device to make
                // active and, after a failed connect, a device to disconnect.
                ICustomizeCommWay customizeCommWay = (ICustomizeCommWay) controller.getConfig().getObject(
                        "rcsp.customized.comm.way");
                if (null != customizeCommWay) {
                    BluetoothDevice dev = customizeCommWay.getDeviceToActive();
                    if (null != dev) {
                        // The named device becomes active for both A2DP and HFP before the new
                        // connect; each call returns false without effect below Android P.
                        setActiveDeviceA2dp(dev);
                        setActiveDeviceHfp(dev);
                    }
                }

                ret = connectByA2dp(device);
                XLog.d(TAG, "-connectByProfiles- connectByA2dp  ret : " + ret);
                // On a failed connect with a customizer present, the device it names is
                // disconnected and A2DP is tried exactly once more; without a customizer the
                // failure returns 1 directly. disconnectEdrDevice returns false for a null device,
                // so the second attempt runs either way.
                if (!ret) {
                    if (null != customizeCommWay) {
                        BluetoothDevice dev = customizeCommWay.getDeviceToDisconnect(device);
                        XLog.i(TAG, "" +
                                "Maybe Classic bluetooth device get maxed number, " +
                                "try to disconnect device:" + (dev == null ? "null" : dev.getAddress()));

                        disconnectEdrDevice(dev);
                        if (connectByA2dp(device)) {
                            return 0;
                        }
                    }
                    return 1;
                }
                return 0;
            } else if (status == BluetoothProfile.STATE_CONNECTING) {
                return 0;
            } else if (status == BluetoothProfile.STATE_CONNECTED) {
                // Already connected counts as success and falls through to return 0.
                ret = true;
            }
        }
        XLog.d(TAG, "-connectByProfiles- ret : " + ret);
        return ret ? 0 : 1;
    }

    /**
     * Status is read before the proxy check, so with no proxy isConnectedByA2dp also requests the
     * proxies again. Already connected returns true; otherwise the result is the boolean from the
     * proxy's connect, or false if reflection throws.
     */
    public final boolean connectByA2dp(BluetoothDevice device) {
        int status = isConnectedByA2dp(device);
        XLog.d(TAG, "-connectByA2dp- isConnectedByA2dp : " + status);
        boolean ret = false;
        if (a2dpProxy == null) {
            XLog.e(TAG, "-connectByA2dp- ad2dp getProfileProxy error");
            return false;
        }

        if (status == BluetoothProfile.STATE_CONNECTED) {
            XLog.d(TAG, "-connectByA2dp- device already connect a2dp.");
            return true;
        }

        try {
            // connect is looked up on the proxy's runtime class and invoked with the device; the
            // returned Boolean is unboxed into ret.
            ret = (Boolean) a2dpProxy.getClass().getMethod("connect", BluetoothDevice.class)
                    .invoke(a2dpProxy, device);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.w(TAG, "-connectByA2dp- connect failed" + e.getMessage(), e);
        }
        XLog.i(TAG, "-connectByA2dp- ret : " + ret);
        return ret;
    }

    /**
     * Unlike connectByA2dp, the connect call runs only when the status is disconnected, so a
     * connecting HFP link returns false.
     */
    public final boolean connectByHfp(BluetoothDevice device) {
        int status = isConnectedByHfp(device);
        XLog.d(TAG, "connectByHfp  ------------ isConnectedByHfp : " + status);
        boolean ret = false;
        if (hfpProxy == null) {
            XLog.e(TAG, "-connectByHfp- mBluetoothHfp is null");
            return false;
        }

        if (status == BluetoothProfile.STATE_CONNECTED) {
            XLog.d(TAG, "-connectByHfp- device already connect hfp.");
            return true;
        }

        if (status == BluetoothProfile.STATE_DISCONNECTED) {
            try {
                Method method = hfpProxy.getClass().getMethod("connect", BluetoothDevice.class);
                method.setAccessible(true);
                ret = (Boolean) method.invoke(hfpProxy, device);
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG, "connectByHfp  invoke connect failed." + e);
            }
        }
        XLog.i(TAG, "connectByHfp  ------------ ret " + ret);
        return ret;
    }

    /**
     * Entry point of a classic connection: stops discovery, then picks a path by A2DP and pairing
     * state. Unpaired devices are bonded and onBondStatus resumes later; paired devices without
     * cached UUIDs get an SDP fetch and onDeviceUuidsDiscovery resumes; paired devices with UUIDs
     * connect at once.
     */
    public final void connectEdrProfile(BluetoothDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            XLog.e(TAG, "-connectEdrProfile- device is null");
            return;
        }

        if (controller.getScanManager().isDiscovering()) {
            controller.getScanManager().stopAllScans();
        }

        BluetoothDevice device = deviceInfo.getEdrDevice();
        if (device != null) {
            int status = isConnectedByProfile(device);
            XLog.i(TAG, "-connectEdrProfile- isConnectedByProfile ret : " + status);
            if (status == BluetoothProfile.STATE_DISCONNECTED) {
                boolean paired = controller.getPairManager().isPaired(device);
                XLog.d(TAG, "-connectEdrProfile- isPaired  : " + paired);
                if (!paired) {
                    // The bond result is stored in uuidRequested, so a started bond marks the
                    // device as waiting; if createBond fails the device is reported disconnected
                    // at once through onClassicStatus.
                    uuidRequested = controller.getPairManager().createBond(
                            device,
                            1
                    );
                    XLog.i(TAG, "-connectEdrProfile- createBound  : " + uuidRequested);
                    if (!uuidRequested) {
                        onClassicStatus(deviceInfo, BluetoothProfile.STATE_DISCONNECTED);
                    }
                } else {
                    // With no cached UUIDs the profiles are unknown, so an SDP fetch is started
                    // and the connection continues in onDeviceUuidsDiscovery when the results
                    // arrive.
                    if (device.getUuids() == null) {
                        XLog.i(TAG, "-connectEdrProfile- uuid is null.");
                        uuidRequested = true;
                        device.fetchUuidsWithSdp();
                    } else {
                        uuidRequested = false;
                        // A failed connect schedules a RetryTask, which reports a disconnect after
                        // RETRY_DELAY_MS unless a profile status arrives first.
                        if (0 != connectByProfiles(device)) {
                            XLog.w(TAG, "-connectEdrProfile- connectByProfiles is failed.");
                            scheduleRetry(deviceInfo);
                        }
                        // Without HFP or A2DP in the cached UUIDs, query the device again
                        if (!deviceHasHfp(device) && !deviceHasA2dp(device)) {
                            uuidRequested = true;
                            device.fetchUuidsWithSdp();
                        }
                    }
                }
            } else if (status == BluetoothProfile.STATE_CONNECTED) {
                onClassicStatus(deviceInfo, BluetoothProfile.STATE_CONNECTED);
            } else {
                // Any other status, including 4103 returned when the A2DP proxy is missing, is
                // only logged; connectingDevice stays set.
                XLog.w(TAG, "-connectEdrProfile- this case not handler.");
            }
        } else {
            // Without an EDR device there is nothing to connect: the connecting slot is released
            // and an error with codes 2 and 8198 is reported through the connect manager.
            XLog.e(TAG, "-connectEdrProfile- no cache classic bluetooth");
            clearConnectingDevice(deviceInfo.getDeviceExt());
            controller.getConnectManager().notifyError(deviceInfo.getDeviceExt(),
                    new BaseError(2,
                            8198,
                            ErrorCode.code2Msg(2,
                                    8198)));
        }
    }

    /**
     * Makes the device the active A2DP device by invoking setActiveDevice reflectively; returns
     * false without a proxy, below Android P, or if the call throws.
     */
    public boolean setActiveDeviceA2dp(BluetoothDevice device) {
        boolean ret = false;
        if (a2dpProxy == null) {
            XLog.e(TAG, "-setActiveDeviceA2dp- mBluetoothA2dp is null");
            return false;
        }

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            XLog.e(TAG, "setActiveDeviceA2dp: setActiveDevice not supported before Android P");
            return false;
        }

        try {
            Method method = BluetoothA2dp.class.getMethod("setActiveDevice", BluetoothDevice.class);
            method.setAccessible(true);
            ret = (Boolean) method.invoke(a2dpProxy, device);
        } catch (Exception e) {
            XLog.e(TAG, "-setActiveDeviceA2dp- have an exception : " + e.toString());
            e.printStackTrace();
        }
        XLog.i(TAG, "-setActiveDeviceA2dp- ret : " + ret);
        return ret;
    }

    /**
     * HFP counterpart of setActiveDeviceA2dp with the same failure cases.
     */
    public boolean setActiveDeviceHfp(BluetoothDevice device) {
        boolean ret = false;
        if (hfpProxy == null) {
            XLog.e(TAG, "setActiveDeviceHfp BluetoothHfp is null");
            return ret;
        }

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            XLog.e(TAG, "setActiveDeviceHfp: setActiveDevice not supported before Android P");
            return false;
        }

        try {
            Method method = BluetoothHeadset.class.getMethod("setActiveDevice", BluetoothDevice.class);
            method.setAccessible(true);
            ret = (Boolean) method.invoke(hfpProxy, device);
        } catch (Exception e) {
            XLog.e(TAG, "setActiveDeviceHfp have an exception : " + e.toString());
            e.printStackTrace();
        }
        XLog.i(TAG, "setActiveDeviceHfp ret : " + ret);
        return ret;
    }

    /**
     * Returns the active A2DP device, or null without a proxy, below Android P, or when the
     * reflective call throws.
     */
    public BluetoothDevice getActiveDeviceA2dp() {
        BluetoothDevice activeDevice = null;
        if (a2dpProxy == null) {
            XLog.e(TAG, "getActiveDeviceA2dp mBluetoothA2dp is null");
            return activeDevice;
        }

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            XLog.e(TAG, "getActiveDeviceA2dp: getActiveDevice not supported before Android P");
            return null;
        }

        try {
            Method method = BluetoothA2dp.class.getMethod("getActiveDevice");
            method.setAccessible(true);
            activeDevice = (BluetoothDevice) method.invoke(a2dpProxy);
        } catch (Exception e) {
            XLog.e(TAG, "getActiveDeviceA2dp have an exception : " + e.toString());
            e.printStackTrace();
        }
        XLog.i(TAG, "getActiveDeviceA2dp activeDevice : " + activeDevice);
        return activeDevice;
    }

    /**
     * HFP counterpart of getActiveDeviceA2dp with the same null cases.
     */
    public BluetoothDevice getActiveDeviceHfp() {
        BluetoothDevice activeDevice = null;
        if (hfpProxy == null) {
            XLog.e(TAG, "getActiveDeviceHfp BluetoothHfp is null");
            return activeDevice;
        }

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            XLog.e(TAG, "getActiveDeviceHfp: getActiveDevice not supported before Android P");
            return null;
        }

        try {
            Method method = BluetoothHeadset.class.getMethod("getActiveDevice");
            method.setAccessible(true);
            activeDevice = (BluetoothDevice) method.invoke(hfpProxy);
        } catch (Exception e) {
            XLog.e(TAG, "getActiveDeviceHfp have an exception : " + e.toString());
            e.printStackTrace();
        }
        XLog.i(TAG, "getActiveDeviceHfp activeDevice : " + activeDevice);
        return activeDevice;
    }

    /**
     * Asks the connect manager to bind each missing proxy with profileListener; the proxies arrive
     * later in onServiceConnected. Called from the constructor and again by every status query
     * that finds a proxy missing, so it can repeat while binding is pending, but a proxy already
     * held is not requested again.
     */
    public final boolean connectProfileProxies() {
        boolean ret = false;

        if (a2dpProxy == null) {
            try {
                ret = controller.getConnectManager().getProfileProxy(profileListener, BluetoothProfile.A2DP);
                if (!ret) {
                    XLog.e(TAG, "BluetoothEdr: a2dp error.");
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG, "BluetoothEdr: a2dp error.", e);
            }
        }

        // Only the HFP request decides the result; an existing HFP proxy counts as success
        boolean hfpRet = true;
        if (hfpProxy == null) {
            try {
                ret = controller.getConnectManager().getProfileProxy(profileListener, BluetoothProfile.HEADSET);
                if (!ret) {
                    XLog.e(TAG, "BluetoothEdr: hfp error");
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG, "BluetoothEdr: hfp error", e);
            }
            hfpRet = ret;
        }
        return hfpRet;
    }

    /**
     * Returns an empty list rather than null when the proxy is missing, so callers can iterate
     * without a null check.
     */
    public List<BluetoothDevice> getConnectedDevicesHfp() {
        if (hfpProxy == null) {
            XLog.e(TAG, "getConnectedDevicesHfp BluetoothHfp is null");
            return new ArrayList<>();
        }
        return hfpProxy.getConnectedDevices();
    }

    /**
     * A2DP counterpart of getConnectedDevicesHfp, also empty without a proxy.
     */
    public List<BluetoothDevice> getConnectedDevicesA2dp() {
        if (a2dpProxy == null) {
            XLog.e(TAG, "getConnectedDevicesA2dp BluetoothA2dp is null");
            return new ArrayList<>();
        }
        return a2dpProxy.getConnectedDevices();
    }

    /**
     * True from connectEdr until clearConnectingDevice releases the device.
     */
    public boolean isConnectingEdr() {
        XLog.i(TAG, "Current connecting edr device:" + connectingDevice);
        return connectingDevice != null;
    }

    /**
     * A device already A2DP-connected skips the connect and is reported connected at once;
     * otherwise it becomes connectingDevice before connectEdrProfile runs, which the later bond,
     * UUID and status events rely on to match the device.
     */
    public void connectEdr(BluetoothDeviceInfo deviceInfo) {
        if (deviceInfo.getA2dpStatus() == BluetoothProfile.STATE_CONNECTED) {

            XLog.w(TAG, "device:" + deviceInfo + "edr already connected!");
            notifyEdrConnectStatus(deviceInfo, BluetoothProfile.STATE_CONNECTED);
            return;
        }
        connectingDevice = deviceInfo;
        connectEdrProfile(deviceInfo);
    }

    /**
     * Re-reads both profile states from the proxies unless both are already connected. HFP is
     * queried before A2DP; a missing proxy stores its placeholder code (4105 or 4103) and requests
     * the proxies again.
     */
    public void refreshDeviceStatus(BluetoothDeviceInfo deviceInfo) {

        if (deviceInfo != null
                && (deviceInfo.getA2dpStatus() != BluetoothProfile.STATE_CONNECTED
                || deviceInfo.getHfpStatus() != BluetoothProfile.STATE_CONNECTED)) {

            deviceInfo.setHfpStatus(isConnectedByHfp(deviceInfo.getEdrDevice()));
            deviceInfo.setA2dpStatus(isConnectedByA2dp(deviceInfo.getEdrDevice()));
        }
    }


    /**
     * Decides success or failure from A2DP results. For connected, it finishes the connection once
     * A2DP is up and hands out result 4 only when the BLE or SPP status, by device type, is 4 and
     * run info is updated. For disconnected, it fails mode-1 devices being connected and idle
     * mode-2 devices, and asks the update manager about reconnecting an upgrading device that lost
     * both profiles.
     */
    public final void notifyEdrConnectStatus(BluetoothDeviceInfo deviceInfo, int linkStatus) {
        int deviceA2dpStatus = deviceInfo.getA2dpStatus();
        int deviceHfpStatus = deviceInfo.getHfpStatus();
        XLog.d(TAG, "-notifyEdrConnectStatus-"
                + " deviceInfo : " + deviceInfo
                + "\n, status : " + linkStatus
                + ", isConnecting : " + controller.isConnecting()
                + ", mCurrentConnectingEdrDevice : " + connectingDevice
                + ", isRequestUuid : " + uuidRequested
                + ", deviceA2dpStatus : " + deviceA2dpStatus
                + " ,deviceHfpStatus : " + deviceHfpStatus);
        BluetoothDevice dev = deviceInfo.getEdrDevice();
        if (BluetoothProfile.STATE_CONNECTED == linkStatus) {
            // uuidRequested is cleared only when the connected device is the one being connected,
            // so a pending request for another device is kept.
            if (connectingDevice != null &&
                    controller.getConnectManager().isSameAddress(connectingDevice.getEdrDevice(), dev)) {
                uuidRequested = false;
            }
            // The A2DP status stored on the device gates this block; edr status 0 is set and both
            // the connecting flag and the connecting slot are cleared.
            if (deviceA2dpStatus == BluetoothProfile.STATE_CONNECTED) {
                deviceInfo.setEdrStatus(0);
                deviceInfo.setConnecting(false);
                clearConnectingDevice(deviceInfo.getDeviceExt());
                // Which status must equal 4 depends on isUseBleType: the BLE status for BLE
                // devices, the SPP status otherwise. Only then is the retry cancelled and
                // connection result 4 handed out.
                if ((deviceInfo.isUseBleType() && deviceInfo.getBleStatus() == 4)
                        || (!deviceInfo.isUseBleType() && deviceInfo.getSppStatus() == 4)) {
                    controller.getEdrManager().cancelRetry(deviceInfo);
                    if (deviceInfo.isRunInfoUpdated()) {
                        XLog.i(TAG, "notifyEdrConnectStatus: to distribute connection Status");
                        controller.getConnectManager().handleConnection(deviceInfo.getDeviceExt(),
                                4);
                    } else {
                        XLog.w(TAG, "notifyEdrConnectStatus: device info not updated,"
                                + " cannot callback connection ok");
                    }
                    // Devices at auth stage 1 also get SPP status 0 reported; mode-2 devices get
                    // this even when their BLE or SPP status is not 4.
                    if (deviceInfo.getAuthStage() == 1) {
                        controller.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(),
                                0);
                    }
                } else if (deviceInfo.getMode() == 2) {
                    if (deviceInfo.getAuthStage() == 1) {
                        controller.getConnectManager().notifySppStatus(deviceInfo.getDeviceExt(),
                                0);
                    }
                }
            }
        } else if (BluetoothProfile.STATE_DISCONNECTED == linkStatus) {

            // The failure branch needs a mode-1 device with A2DP disconnected and either no
            // connect in progress or this device being the connecting one; a disconnect of another
            // device while one is connecting is ignored here.
            boolean edrConnectMode = deviceInfo.getMode() == 1;
            boolean connectingRequested = connectingDevice != null;
            boolean isConnectingDevice = false;
            if (connectingRequested) {
                isConnectingDevice = controller.getConnectManager()
                        .isSameAddress(connectingDevice.getEdrDevice(), dev);
            }

            if (edrConnectMode && (!connectingRequested || isConnectingDevice)
                    && deviceA2dpStatus == BluetoothProfile.STATE_DISCONNECTED) {

                setDefaultEdrState(deviceInfo);
                onConnectFailed(deviceInfo);
            } else if (deviceInfo.getMode() == 2
                    && deviceInfo.getAuthStage() == 0
                    && !deviceInfo.isReconnecting() && !deviceInfo.isDisconnecting()
                    && deviceA2dpStatus == BluetoothProfile.STATE_DISCONNECTED) {
                onConnectFailed(deviceInfo);
            }

            // Independent of the branches above: an upgrading device with both A2DP and HFP
            // disconnected is passed to checkNeedReConnect with two zero arguments.
            if (deviceInfo.isUpgrading()
                    && deviceA2dpStatus == BluetoothProfile.STATE_DISCONNECTED
                    && deviceHfpStatus == BluetoothProfile.STATE_DISCONNECTED) {
                controller.getUpdateManager().checkNeedReConnect(
                        deviceInfo, 0,
                        0);
            }
        }
    }

    /**
     * Sets failure reason 525 only while A2DP is still disconnected; otherwise the existing reason
     * stays.
     */
    public final void setDefaultEdrState(BluetoothDeviceInfo deviceInfo) {
        if (deviceInfo.getA2dpStatus() == BluetoothProfile.STATE_DISCONNECTED) {
            deviceInfo.setFailedReason(525);
        }
    }

    /**
     * uuidRequested is reset only when this device held the connecting slot; edr status 0 is set
     * and updateDeviceState is called with the device in every case.
     */
    public final void onConnectFailed(BluetoothDeviceInfo deviceInfo) {
        XLog.d(TAG, "-notifyEdrConnectStatus- onConnectFailed ....");
        if (clearConnectingDevice(deviceInfo.getDeviceExt())) {
            uuidRequested = false;
        }
        deviceInfo.setEdrStatus(0);
        controller.updateDeviceState(deviceInfo.getDeviceExt());
    }


    /**
     * Only A2DP's connected list is consulted: returns connected when the address appears there,
     * disconnected when it does not or for null and LE-only devices, and 4103 after re-requesting
     * the proxies when the A2DP proxy is missing.
     */
    public int isConnectedByProfile(BluetoothDevice device) {
        int status = BluetoothProfile.STATE_DISCONNECTED;
        if (device == null) {
            XLog.e(TAG, "-isConnectedByProfile- device is null.");
            return status;
        }
        if (a2dpProxy == null) {
            XLog.e(TAG, "mBluetoothA2dp is null.");
            connectProfileProxies();
            return 4103;
        }

        if (device.getType() != BluetoothDevice.DEVICE_TYPE_LE) {
            List<BluetoothDevice> devices = a2dpProxy.getConnectedDevices();
            if (null != devices && !devices.isEmpty()) {
                for (BluetoothDevice dev : devices) {
                    if (dev.getAddress().equals(device.getAddress())) {
                        XLog.w(TAG, "device connect a2dp.");
                        return BluetoothProfile.STATE_CONNECTED;
                    }
                }
            }
        } else {
            XLog.e(TAG, "device is Invalid.");
        }
        return status;
    }

    /**
     * Disconnects whichever of A2DP and HFP is connected; res ends as the last disconnect result,
     * true when both were already disconnected, and false for null or LE-only devices. A profile
     * that is connecting, with nothing else to disconnect, gives false.
     */
    public boolean disconnectEdrDevice(BluetoothDevice device) {
        if (device == null) {
            XLog.e(TAG, "-disconnectEdrDevice- param error");
            return false;
        }
        XLog.d(TAG, "-disconnectEdrDevice- device : " + device.getAddress());
        boolean res = false;

        if (device.getType() != BluetoothDevice.DEVICE_TYPE_LE) {
            int status = isConnectedByA2dp(device);
            if (status == BluetoothProfile.STATE_CONNECTED) {
                res = disconnectFromA2dp(device);
                XLog.d(TAG, "-disconnectEdrDevice- disconnectFromA2dp ret : " + res);
            }

            int status2 = isConnectedByHfp(device);
            if (status2 == BluetoothProfile.STATE_CONNECTED) {
                res = disconnectFromHfp(device);
                XLog.d(TAG, "-disconnectEdrDevice- disconnectFromHfp ret : " + res);
            }

            if (status == BluetoothProfile.STATE_DISCONNECTED
                    && status2 == BluetoothProfile.STATE_DISCONNECTED) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Already disconnected counts as success; only a connected device is disconnected through the
     * reflected disconnect, so any other state, such as connecting, returns false.
     */
    public final boolean disconnectFromA2dp(BluetoothDevice device) {
        boolean ret = false;
        if (a2dpProxy == null) {
            XLog.e(TAG, "-disconnectFromA2dp- mBluetoothA2dp is null");
            return false;
        }

        int status = isConnectedByA2dp(device);
        if (status == BluetoothProfile.STATE_DISCONNECTED) {
            XLog.i(TAG, "-disconnectFromA2dp- A2dp is disconnected");
            return true;
        }

        if (status == BluetoothProfile.STATE_CONNECTED) {
            try {
                Method method = BluetoothA2dp.class.getMethod("disconnect", BluetoothDevice.class);
                method.setAccessible(true);
                ret = (Boolean) method.invoke(a2dpProxy, device);
            } catch (Exception e) {
                XLog.e(TAG, "-disconnectFromA2dp- have an exception : " + e.toString());
                e.printStackTrace();
            }
        }

        XLog.i(TAG, "-disconnectFromA2dp- ret : " + ret);
        return ret;
    }

    /**
     * HFP counterpart of disconnectFromA2dp with the same outcomes.
     */
    public final boolean disconnectFromHfp(BluetoothDevice device) {
        boolean ret = false;
        if (hfpProxy == null) {
            XLog.e(TAG, "-disconnectFromHfp- mBluetoothHfp is null");
            return false;
        }

        int status = isConnectedByHfp(device);
        if (status == BluetoothProfile.STATE_DISCONNECTED) {
            XLog.d(TAG, "-disconnectFromHfp- hfp is disconnected");
            return true;
        }

        if (status == BluetoothProfile.STATE_CONNECTED) {
            try {
                Method method = BluetoothHeadset.class.getMethod("disconnect", BluetoothDevice.class);
                method.setAccessible(true);
                ret = (Boolean) method.invoke(hfpProxy, device);
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG, "-disconnectFromHfp- have an exception : " + e.toString(), e);
            }
        }

        XLog.i(TAG, "-disconnectFromHfp- ret : " + ret);
        return ret;
    }

    /**
     * Checks the proxy's connected list first and falls back to getConnectionState, so
     * intermediate states such as connecting come from the platform. A missing proxy triggers
     * connectProfileProxies and returns 4105, which matches neither the connected nor the
     * disconnected constant in callers' checks.
     */
    public int isConnectedByHfp(BluetoothDevice device) {
        int status = BluetoothProfile.STATE_DISCONNECTED;
        if (device == null) {
            XLog.e(TAG, "-isConnectedByHfp- device is null");
            return status;
        }
        if (hfpProxy == null) {
            XLog.e(TAG, "-isConnectedByHfp- mBluetoothHfp is null");
            connectProfileProxies();
            return 4105;
        }

        List<BluetoothDevice> connectedDevices = hfpProxy.getConnectedDevices();
        if (connectedDevices != null) {
            for (BluetoothDevice dev : connectedDevices) {
                if (dev.getAddress().equals(device.getAddress())) {
                    XLog.i(TAG, "-isConnectedByHfp- ret : true.");
                    return BluetoothProfile.STATE_CONNECTED;
                }
            }
        } else {
            XLog.i(TAG, "-isConnectedByHfp- no connect list");
        }

        status = hfpProxy.getConnectionState(device);
        XLog.i(TAG, "-isConnectedByHfp- status :" + status);
        return status;
    }

    /**
     * Same lookup as isConnectedByHfp for A2DP, returning 4103 when the proxy is missing.
     */
    public int isConnectedByA2dp(BluetoothDevice device) {
        int status = BluetoothProfile.STATE_DISCONNECTED;
        if (device == null) {
            XLog.e(TAG, "-isConnectedByA2dp- device is null");
            return status;
        }
        if (a2dpProxy == null) {
            XLog.e(TAG, "-isConnectedByA2dp- mBluetoothA2dp is null");
            connectProfileProxies();
            return 4103;
        }

        List<BluetoothDevice> connectedDevices = a2dpProxy.getConnectedDevices();
        if (connectedDevices != null) {
            for (BluetoothDevice dev : connectedDevices) {
                if (dev.getAddress().equals(device.getAddress())) {
                    XLog.i(TAG, "-isConnectedByA2dp- ret : true");
                    return BluetoothProfile.STATE_CONNECTED;
                }
            }
        } else {
            XLog.i(TAG, "-isConnectedByA2dp- connect list is null");
        }

        status = a2dpProxy.getConnectionState(device);
        XLog.i(TAG, "-isConnectedByA2dp- status :" + status);
        return status;
    }

    /**
     * Continues a connection once UUIDs arrive. If this device was waiting on a UUID request, the
     * flag is consumed and A2DP is connected, or SPP is connected when A2DP already is and the
     * device neither uses BLE nor has SPP up. Otherwise only mode-1 type-3 devices act: BLE
     * devices get a BLE connect and others an SPP connect, unless that link is already connecting
     * or connected.
     */
    public void onDeviceUuidsDiscovery(BluetoothDeviceInfo deviceInfo, ParcelUuid[] uuids) {
        BluetoothDevice device = deviceInfo.getEdrDevice();
        if (device == null) {
            XLog.e(TAG, "-onDeviceUuidsDiscovery- edr device is null.");
            return;
        }

        XLog.d(TAG, "-onDeviceUuidsDiscovery- isRequestUuid : " + uuidRequested +
                ", device : [" + device.getName() + "]");
        if (uuidRequested && connectingDevice != null &&
                controller.getConnectManager().isSameAddress(connectingDevice.getEdrDevice(), device)) {
            // Cleared before connecting so a second UUID event for the same device does not start
            // another attempt.
            uuidRequested = false;
            int status = isConnectedByProfile(device);
            XLog.d(TAG, "check device is connected byProfile result: " + status);
            if (status == BluetoothProfile.STATE_DISCONNECTED) {
                if (0 != connectByProfiles(device)) {
                    XLog.i(TAG, "-onDeviceUuidsDiscovery- connectByProfiles failed");
                    scheduleRetry(deviceInfo);
                }
                return;
            } else if (status == BluetoothProfile.STATE_CONNECTED) {
                boolean isSppConnected = deviceInfo.getSppStatus()
                        == BluetoothProfile.STATE_CONNECTED;
                boolean useBle = deviceInfo.isUseBleType();
                // With A2DP up, a BLE device or one with SPP connected needs nothing more;
                // otherwise control falls through to the SPP connect at the end.
                if (useBle || isSppConnected) {
                    return;
                }
                XLog.i(TAG, "-onDeviceUuidsDiscovery-  connectSppDevice");
            } else {
                XLog.w(TAG, "-onDeviceUuidsDiscovery- don't handler.");
                return;
            }
        } else {
            if (deviceInfo.getType() != 3 ||
                    deviceInfo.getMode() != 1) {
                return;
            }
            if (deviceInfo.isUseBleType()) {
                if (deviceInfo.getBleStatus() != BluetoothProfile.STATE_CONNECTING
                        && deviceInfo.getBleStatus() != BluetoothProfile.STATE_CONNECTED) {
                    XLog.d(TAG, "onDeviceUuidsDiscovery: connect ble, ble status:"
                            + deviceInfo.getBleStatus());
                    controller.getBleManager().connectBleDevice(deviceInfo);
                }
                return;
            }
            if (deviceInfo.getSppStatus() == BluetoothProfile.STATE_CONNECTING
                    || deviceInfo.getSppStatus() == BluetoothProfile.STATE_CONNECTED) {
                return;
            }
            XLog.d(TAG, "onDeviceUuidsDiscovery: connect spp, spp status:"
                    + deviceInfo.getSppStatus());
        }
        controller.getSppManager().connectDevice(deviceInfo);
    }

    /**
     * Cancels only when the pending task belongs to the same EDR address, so a status event for
     * one device leaves another device's retry in place.
     */
    public final void cancelRetry(BluetoothDeviceInfo deviceInfo) {
        if (retryTask != null) {
            if (controller.getConnectManager().isSameAddress(deviceInfo.getEdrDevice(), retryTask.getDevice())) {
                CommonUtil.getMainHandler().removeCallbacks(retryTask);
                retryTask = null;
            }
        }
    }

    /**
     * Posts the attempt to the main handler instead of running it on the caller's thread; a failed
     * attempt schedules a RetryTask just as connectEdrProfile does.
     */
    public final void reconnectEdr(final BluetoothDeviceInfo deviceInfo) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                int ret = connectByProfiles(deviceInfo.getEdrDevice());
                if (ret != 0) {
                    XLog.d(TAG, "reconnectEdr: failed:" + ret);
                    scheduleRetry(deviceInfo);
                }
            }
        });
    }

    // Reports the device as disconnected if no profile status arrives in time
    public class RetryTask implements Runnable {
        /**
         * The device reported disconnected when the task fires; null makes run only clear
         * retryTask.
         */
        public BluetoothDeviceInfo device;

        public RetryTask(BluetoothDeviceInfo deviceInfo) {
            device = deviceInfo;
        }

        public BluetoothDevice getDevice() {
            return (device != null) ? device.getEdrDevice() : null;
        }

        /**
         * Runs on the main handler after RETRY_DELAY_MS; onClassicStatus releases the connecting
         * slot and pushes disconnected to the profiles the device advertises, then the shared
         * retryTask reference is cleared.
         */
        @Override
        public void run() {
            if (device != null) {
                onClassicStatus(device, BluetoothProfile.STATE_DISCONNECTED);
            }
            retryTask = null;
        }
    }

    /**
     * Replaces any pending retry, whichever device it was for, so one retry at most is pending;
     * e.g. scheduling for device B while A's task waits cancels A's task.
     */
    public final void scheduleRetry(BluetoothDeviceInfo deviceInfo) {
        if (retryTask != null) {
            CommonUtil.getMainHandler().removeCallbacks(retryTask);
            retryTask = null;
        }

        retryTask = new RetryTask(deviceInfo);
        CommonUtil.getMainHandler().postDelayed(retryTask, RETRY_DELAY_MS);
    }

    /**
     * Any HFP status for the device cancels its retry; the status is then stored without further
     * notification.
     */
    public final void onHfpStatus2(BluetoothDeviceInfo deviceInfo, int status) {
        cancelRetry(deviceInfo);
        XLog.d(TAG, "==========onHfpStatus========= device : " + deviceInfo + " ,status : " + status);
        deviceInfo.setHfpStatus(status);
    }

    /**
     * Cancels the retry, stores the A2DP status and forwards it to notifyEdrConnectStatus, where
     * success or failure of the connection is decided.
     */
    public final void onA2dpStatus2(BluetoothDeviceInfo deviceInfo, int status) {
        cancelRetry(deviceInfo);
        XLog.i(TAG, "==========onA2dpStatus========= device : " + deviceInfo + " ,status : " + status);
        deviceInfo.setA2dpStatus(status);
        notifyEdrConnectStatus(deviceInfo, status);
    }

    /**
     * Reports one status to both profiles at once, used for failures and for an already connected
     * link. The connecting slot is released first; each profile handler runs only if the cached
     * UUIDs advertise that profile, so with no UUIDs or Bluetooth off nothing beyond the release
     * happens.
     */
    public final void onClassicStatus(BluetoothDeviceInfo deviceInfo, int status) {
        XLog.d(TAG, "-onClassicBluetoothStatusCallBack- device : " + deviceInfo.getDeviceName() + ", status : " + status);
        clearConnectingDevice(deviceInfo.getDeviceExt());

        if (deviceHasHfp(deviceInfo.getEdrDevice())) {
            onHfpStatus2(deviceInfo, status);
        }

        if (deviceHasA2dp(deviceInfo.getEdrDevice())) {
            onA2dpStatus2(deviceInfo, status);
        }
    }

    /**
     * Returns true only when deviceExt names the device in the connecting slot, clearing the slot;
     * callers use the result to act only for the device that was connecting.
     */
    public boolean clearConnectingDevice(BluetoothDeviceExt deviceExt) {
        if (connectingDevice != null && deviceExt != null &&
                controller.getConnectManager().isSameAddress(connectingDevice.getEdrDevice(), deviceExt.getEdrDevice())) {
            connectingDevice = null;
            return true;
        }

        return false;
    }

    /**
     * Queries headset audio state through reflection; false without a proxy or when the call
     * throws.
     */
    public boolean isAudioOn() {
        boolean ret = false;
        if (hfpProxy == null) {
            XLog.e(TAG, "isAudioOn: no HFP proxy.");
            return ret;
        }

        try {
            Method method = BluetoothHeadset.class.getMethod("isAudioOn");
            method.setAccessible(true);
            ret = (Boolean) method.invoke(hfpProxy);
        } catch (Exception ex) {
            XLog.e(TAG, "isAudioOn: exception:" + ex.getMessage());
        }
        return ret;
    }

    /**
     * Returns null when there is no A2DP proxy, false when reflection throws, otherwise the
     * platform answer, so callers must tell null apart from false.
     */
    public Boolean isA2dpPlaying(BluetoothDevice device) {
        boolean ret = false;
        if (a2dpProxy == null) {
            XLog.e(TAG, "-isA2dpPlaying- mBluetoothA2dp is null");
            return null;
        }
        try {
            Method method = BluetoothA2dp.class.getMethod("isA2dpPlaying", BluetoothDevice.class);
            method.setAccessible(true);
            ret = (Boolean) method.invoke(a2dpProxy, device);
        } catch (Exception e) {
            XLog.e(TAG, "-isA2dpPlaying- have an exception : " + e.toString());
            e.printStackTrace();
        }
        XLog.i(TAG, "-isA2dpPlaying- ret : " + ret);
        return ret;
    }
}
