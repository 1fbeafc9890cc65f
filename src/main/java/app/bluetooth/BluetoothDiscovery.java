/*
 * Runs Bluetooth device discovery on two paths. One is a BLE scan whose advertisements are parsed,
 * filtered and turned into BluetoothDeviceExt entries. The other is a classic (EDR) discovery
 * driven by system broadcasts through DiscoveryReceiver. startScan picks the path from ScanConfig,
 * and BLE results flow from the ScanCallback into handleLeScanResult, which drops unreportable
 * devices, smooths RSSI with a Kalman filter and reports through the engine's connect manager.
 * Timers posted to the main handler end each scan after its timeout and, for BLE, periodically age
 * out devices no longer heard. The scan flags, device lists and scan history are shared by all
 * these paths and emptied when the adapter turns off.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.aivsbluetoothsdk.constant.ThirdPartyVendor;
import com.xiaomi.aivsbluetoothsdk.db.BleScanMessage;
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.db.ScanConfig;
import com.xiaomi.aivsbluetoothsdk.interfaces.IBluetoothEventListener;
import com.xiaomi.aivsbluetoothsdk.interfaces.ICustomizeCommWay;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.CommonUtil;
import com.xiaomi.aivsbluetoothsdk.utils.ParseScanData;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * 处理蓝牙扫描相关操作
 */
public class BluetoothDiscovery {

    public final static String TAG = "BluetoothDiscovery";

    /**
     * Number of finished BLE scans kept in scanHistory; isScanningTooFrequently only judges once
     * this many are recorded.
     */
    public final static int MAX_SCAN_HISTORY = 5;
    /**
     * 判断蓝牙SCAN使用频繁度的时间窗口
     */
    public final static long SCAN_FREQUENCY_WINDOW_MS = 30 * 1000;

    /**
     * One BLE scan session: timestamp is the elapsedRealtime at start, and duration stays 0 until
     * recordScanEnd fills it in.
     */
    public static class LastScan {
        public long duration = 0;
        public long timestamp;

        public LastScan(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "LastScan{" +
                    "duration=" + duration +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }

    /**
     * Finished scans, oldest first; recordScanEnd drops index 0 when the list is full and appends
     * at the end, so get(0) is the oldest kept entry.
     */
    public List<LastScan> scanHistory = new ArrayList<>(MAX_SCAN_HISTORY);
    /**
     * Session opened by the latest recordScanStart; it joins scanHistory only when recordScanEnd
     * runs.
     */
    public LastScan lastScan;
    /**
     * Every BLE device reported in this scan, in first-seen order. Entries hold the filtered RSSI
     * state and are removed by bleRefreshTask when not heard for a refresh window. Vector makes
     * each single add, remove or contains call synchronized.
     */
    public List<BluetoothDeviceExt> scannedDevices = new Vector<>();
    /**
     * Devices heard during the previous refresh window; bleRefreshTask compares it with
     * currentScanDevices to decide what to drop.
     */
    public List<BluetoothDeviceExt> bleDevices = new Vector<>();
    /**
     * Devices heard since the last refresh tick; handleLeScanResult adds to it, and bleRefreshTask
     * moves its contents into bleDevices and empties it.
     */
    public List<BluetoothDeviceExt> currentScanDevices = new Vector<>();
    /**
     * Classic discovery results, kept without repeats by handleEdrFound and cleared when a classic
     * discovery starts; getScanResults prefers this list whenever it is non-empty.
     */
    public List<BluetoothDeviceExt> edrDevices = new Vector<>();
    
    /**
     * True from startBleScan until stopBleScan, the timeout task or onScanFailed; the refresh and
     * timeout tasks check it so they do nothing once the scan has ended.
     */
    public boolean bleScanning = false;
    /**
     * Set by startEdrDiscovery and the DISCOVERY_STARTED broadcast, cleared by cancelEdrDiscovery,
     * the timeout task and the DISCOVERY_FINISHED broadcast.
     */
    public boolean edrScanning = false;

    public BluetoothEngineImpl rcspCore;
    /**
     * Configuration of the running scan; stopBleScan sets it to null, after which
     * handleLeScanResult attaches no map and treats realtime reporting as off.
     */
    public ScanConfig scanConfig;

    /**
     * Period of bleRefreshTask in milliseconds; startBleScan sets 11000 for low-power scans and
     * 3000 otherwise.
     */
    public int bleRefreshInterval = 1000 * 11;
    public DiscoveryReceiver discoveryReceiver;
    /**
     * Readings below this RSSI are ignored; the initial -1000 lets readings through until
     * startBleScan copies the threshold from the config.
     */
    public int rssiThreshold = -1000;
    /**
     * Process noise q and measurement noise r of the RSSI Kalman filter, static and so shared by
     * every instance; a larger r makes new readings count less. With p starting at kalmanInitialP
     * 1.0, the first update gives a gain of 1.02 / (1.02 + 7), about 0.127.
     */
    public static double kalmanProcessNoise = 0.02;
    public static double kalmanMeasureNoise = 7;
    /**
     * Starting error covariance given to a device the first time it is seen.
     */
    public double kalmanInitialP = 1.0;
    /**
     * Created lazily by getScanCallback and reused, so stopScan receives the same object that
     * startScan registered.
     */
    public ScanCallback scanCallback = null;
    /**
     * Ends the BLE scan after the config timeout. stopBleScan already clears bleScanning and both
     * timers, and an error is reported only when nothing at all was found.
     */
    public Runnable bleTimeoutTask = () -> {
        if (bleScanning) {
            stopBleScan();
            bleScanning = false;
            if (scannedDevices.size() == 0) {
                this.rcspCore.getConnectManager().notifyError(null,
                        new BaseError(2, 8195, "scan ble device timeout.nothing found"));
            }
        }
    };

    /**
     * 系统客户化相关的接口
     */
    public ICustomizeCommWay customizeCommWay;

    /**
     * Only the adapter turning off has an effect: all scans are stopped and the four device lists
     * emptied so results from before the outage are not kept. Every other callback does nothing.
     */
    public IBluetoothEventListener eventListener = new IBluetoothEventListener() {
        @Override
        public void onAdapterStatus(boolean bEnabled, boolean bLeEnabled) {
            if (!bEnabled) {
                /* BT disabled, also stop discovery */
                stopAllScans();
                if (scannedDevices != null) {
                    scannedDevices.clear();
                }
                if (bleDevices != null) {
                    bleDevices.clear();
                }
                if (currentScanDevices != null) {
                    currentScanDevices.clear();
                }
                if (edrDevices != null) {
                    edrDevices.clear();
                }
            }
        }

        @Override
        public void onDiscoveryStatus(boolean ble, boolean start) {

        }

        @Override
        public void onBondStatus(BluetoothDeviceExt device, int state) {

        }

        @Override
        public void onActiveDeviceChanged(BluetoothDevice device) {

        }

        @Override
        public void onConnection(BluetoothDeviceExt device, int state) {

        }

        @Override
        public void onDeviceData(BluetoothDeviceExt device, byte[] data) {

        }

        @Override
        public void onDeviceVoiceData(BluetoothDeviceExt device, byte[] data) {

        }

        @Override
        public void onDeviceCommand(BluetoothDeviceExt device, CommandBase cmd) {

        }

        @Override
        public void onDiscovery(BluetoothDeviceExt device) {

        }

        @Override
        public void onError(BluetoothDeviceExt device, BaseError error) {

        }

        @Override
        public void onBleStatus(BluetoothDeviceExt device, int state) {

        }

        @Override
        public void onPowerMode(BluetoothDeviceExt device, int powerMode) {

        }

        @Override
        public void onSppStatus(BluetoothDeviceExt device, int state) {

        }

        @Override
        public void onHfpStatus(BluetoothDeviceExt device, int state) {

        }

        @Override
        public void onA2dpStatus(BluetoothDeviceExt device, int state) {

        }

        @Override
        public void onSystemA2dpStatus(BluetoothDevice device, int state) {

        }

        @Override
        public void onServiceConnectionStatus(int profile, int status) {

        }

        @Override
        public void onSystemHfpStatus(BluetoothDevice device, int state) {

        }
    };

    /**
     * Older-style BLE callback that feeds the same handleLeScanResult path as the ScanCallback.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            handleLeScanResult(device, rssi, scanRecord);
        }
    };

    /**
     * Ages out BLE devices. A device heard in the previous window but not in the current one is
     * removed from scannedDevices, and listeners are told with a null device. Because bleDevices
     * starts empty, the first tick removes nothing. With a 3000 ms interval, a device last heard
     * at 2 s is kept at the 3 s tick and dropped at the 6 s tick.
     */
    public Runnable bleRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (bleScanning) {
                XLog.d(TAG, "-startDiscovery- >>>>>> refresh scan result");
                boolean notify = false;
                for (BluetoothDeviceExt device : bleDevices) {
                    if (!currentScanDevices.contains(device)) {
                        scannedDevices.remove(device);
                        notify = true;
                    }
                }
                // The window that just closed becomes the previous one, and the current window
                // starts empty.
                bleDevices.clear();
                bleDevices.addAll(currentScanDevices);
                currentScanDevices.clear();
                if (notify) {
                    rcspCore.getConnectManager().notifyDiscovery(null);
                }
                // Reschedules itself only while scanning; stopBleScan and onScanFailed remove it
                // from the handler.
                CommonUtil.getMainHandler().postDelayed(bleRefreshTask, bleRefreshInterval);
            }
        }
    };
    /**
     * @brief EDR设备扫描超时
     */
    public Runnable edrTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Acts only if classic discovery is still running, and reports an error when the
            // timeout passed with no classic device found.
            if (edrScanning) {
                cancelEdrDiscovery();
                edrScanning = false;
                if (edrDevices.size() == 0) {
                    rcspCore.getConnectManager().notifyError(null,
                            new BaseError(2, 8195, "scan edr device timeout.nothing found"));
                }
            }
        }
    };
    /**
     * Read once in the constructor; when set, isMiuiAccountDeviceConnectible accepts a bonded
     * device before checking the advertised flags.
     */
    public boolean isMiui;

    /**
     * Registers eventListener with the engine so adapter-off events reach this object, and reads
     * the customization object from the engine config under the key "rcsp.customized.comm.way".
     */
    public BluetoothDiscovery(@NonNull BluetoothEngineImpl core) {
        rcspCore = core;
        rcspCore.registerEventListener(eventListener);
        isMiui = CommonUtil.isMiui();
        customizeCommWay = (ICustomizeCommWay) rcspCore.getConfig().getObject("rcsp.customized.comm.way");
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        unregisterDiscoveryReceiver();
        rcspCore.unregisterEventListener(eventListener);
    }

    /**
     * Also counts discovery that the connect manager reports, which need not have been started by
     * this class.
     */
    public boolean isDiscovering() {
        return edrScanning || bleScanning || this.rcspCore.getConnectManager().isDiscovering();
    }
    /**
     * 检测v3设备是否可连接。
     *
     * @param bluetoothDevice 扫描到的设备
     * @param message         解析到的扫描数据
     */
    public final boolean isMiuiAccountDeviceConnectible(BluetoothDevice bluetoothDevice, BleScanMessage message) {
        // Decision order: a broken master-to-slave link rejects first. Then, when isMiui is set, a
        // bonded device is accepted. Otherwise the device must be connectible and also
        // discoverable, bonded or EDR-connected. For example, connectible 1, discoverable 0, not
        // bonded and EDR connected gives true, while connectible 0 gives false even when bonded
        // unless isMiui is set.
        String name = message.getDeviceName();
        String address = bluetoothDevice.getAddress();
        if (message.getTwsMaster2SlaveConnected() == 0) {
            XLog.w(TAG, "isMiuiAccountDeviceConnectible: tws master 2 slave disconnected:" + name + ", " + address);
            return false;
        } else {
            boolean connectable = message.getTwsConnectible() == 1;
            boolean discoverable = message.getTwsDiscoverable() == 1;
            boolean bonded = bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED;
            boolean isEdrConnected = message.isEdrConnected();
            XLog.d(TAG, "isMiuiAccountDeviceConnectible: v3 device:" + name + ", " + address
                    + ", type:" + bluetoothDevice.getType()
                    + ", connectible:" + connectable
                    + ", discoverable:" + discoverable
                    + ", bonded:" + bonded
                    + ", edr:" + isEdrConnected);
            if (isMiui && bonded) {
                XLog.d(TAG, "isMiuiAccountDeviceConnectible: bonded in miui:" + name + ", " + address);
                return true;
            }
            if (!connectable) {
                XLog.w(TAG, "isMiuiAccountDeviceConnectible: " + name + ", " + address + " not connectible.");
                return false;
            } else if (discoverable || bonded || isEdrConnected) {
                return true;
            } else {
                XLog.w(TAG, "isMiuiAccountDeviceConnectible: " + name + ", " + address + " not discoverable, not bonded. edr not connected.");
                return false;
            }
        }
    }

    /**
     * True when the advertisement says the classic link is up but this phone's profile state for
     * the EDR device is not STATE_CONNECTED, so the link is not this phone's; handleLeScanResult
     * repeats the same test inline.
     */
    public final boolean isEdrConnectedByOtherDevice(BluetoothDeviceExt device, BleScanMessage message) {
        boolean isEdrConnected = message.isEdrConnected();
        int state = this.rcspCore.getEdrManager().isConnectedByProfile(device.getEdrDevice());
        return isEdrConnected && state != BluetoothProfile.STATE_CONNECTED;
    }


    /**
     * DEVICE_TYPE_CLASSIC starts classic discovery and type 0 (the value of DEVICE_TYPE_UNKNOWN)
     * starts a BLE scan. Any other type, including DEVICE_TYPE_LE and DEVICE_TYPE_DUAL, returns
     * 8194 without scanning. The config is stored even when the type is rejected.
     */
    public int startScan(ScanConfig config) {
        this.scanConfig = config;
        if (config.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
            return startEdrDiscovery(config.getTimeout());
        } else if (config.getType() == 0) {
            return startBleScan(config);
        }
        return 8194;
    }

    public final int startBleScan(ScanConfig config) {
        // A second start while scanning returns 8196 and leaves the running scan's timers and
        // lists untouched.
        if (isBleScanActive()) {
            XLog.w(TAG, "startBleScan: is already scanning. config:" + config);
            return 8196;
        }
        // Removing before posting keeps at most one pending instance of each task on the handler.
        CommonUtil.getMainHandler().removeCallbacks(bleTimeoutTask);
        CommonUtil.getMainHandler().postDelayed(bleTimeoutTask, config.getTimeout());
        CommonUtil.getMainHandler().removeCallbacks(bleRefreshTask);
        if (config.isBleLowPowerScan()) {
            bleRefreshInterval = 1000 * 11;
        } else {
            bleRefreshInterval = 1000 * 3;
        }
        CommonUtil.getMainHandler().postDelayed(bleRefreshTask, bleRefreshInterval);
        // Checks how often earlier scans ran and opens a new LastScan; stopBleScan later closes it
        // into scanHistory.
        recordScanStart();
        bleScanning = true;
        boolean bRet;

        // Listeners hear that BLE discovery started before the scanner is called; the assignment
        // inside the call also seeds bRet with true.
        rcspCore.getConnectManager().notifyDiscoveryStatus(true, bRet = true);
        // Results from any earlier scan are discarded so this scan starts with empty lists.
        scannedDevices.clear();
        currentScanDevices.clear();
        bleDevices.clear();
        rssiThreshold = config.getRssiThreshold();
        try {
            //Android12后添加新权限判断
            if(!CommonUtil.isBluetoothPermissionGrantedForS()) {
                XLog.e(TAG, "startBleScan: permission is not granted.");
                // stopBleScan undoes the start: it closes the LastScan, cancels both timers and
                // reports the stop, and then 5 is returned.
                stopBleScan();
                return 5;
            }
            ScanSettings.Builder scanBuilder = new ScanSettings.Builder();
            scanBuilder.setScanMode(config.isBleLowPowerScan() ? ScanSettings.SCAN_MODE_LOW_POWER : ScanSettings.SCAN_MODE_LOW_LATENCY);
            scanBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
            // Every matching advertisement is delivered, so repeated sightings keep refreshing
            // currentScanDevices and the RSSI filter.
            scanBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            long reportDelayMillis = config.getReportDelayMillis();
            // A positive delay makes the platform queue results and deliver them through
            // onBatchScanResults; 0 or less keeps per-result onScanResult delivery.
            if (reportDelayMillis > 0) {
                scanBuilder.setReportDelay(reportDelayMillis);
            }
            ScanSettings scanSettings = scanBuilder.build();
            BluetoothLeScanner scanner = this.rcspCore.getConnectManager().getBluetoothLeScanner();
            if (scanner != null) {
                // A null filter list applies no platform-side filtering; handleLeScanResult
                // rejects advertisements it cannot parse.
                scanner.startScan(null, scanSettings, getScanCallback());
                bRet = true;
            } else {
                XLog.e(TAG, "-startBleScan- cannot get BluetoothLeScanner");
                bRet = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.w(TAG, "-startBleScan- failed : " + e.getMessage(), e);
            bRet = false;
        }
        XLog.w(TAG, "-startBleScan- >>>>>> bRet : " + bRet);
        // A failed start is reported as a stopped BLE discovery and returns 8194; 0 means the
        // scanner accepted the request.
        if (!bRet) {
            this.rcspCore.getConnectManager().notifyDiscoveryStatus(true, false);
            return 8194;
        }
        return 0;
    }

    public boolean isBleScanActive() {
        return bleScanning;
    }

    /**
     * 停止所有扫描。
     */
    public void stopAllScans() {
        // Stops both scans this class started, then any classic discovery the connect manager
        // still reports.
        stopBleScan();
        cancelEdrDiscovery();
        //如果蓝牙正在扫描则取消。
        if (this.rcspCore.getConnectManager().isDiscovering()) {
            this.rcspCore.getConnectManager().cancelDiscovery();
            XLog.i(TAG, "==>Stop System or other app trigger device scan");
        }
    }

    public int getScanState() {
        // BLE wins when both flags are set: 0 for BLE, 1 for classic, 2 for idle.
        if (bleScanning) {
            return 0;
        }
        if (edrScanning) {
            return 1;
        }
        return 2;
    }

    public ArrayList<BluetoothDeviceExt> getScanResults() {
        // Returns a copy so callers can iterate without touching the live Vector; classic results
        // take precedence over BLE results whenever any exist.
        if (edrDevices.size() != 0) {
            return new ArrayList<>(edrDevices);
        } else {
            return new ArrayList<>(scannedDevices);
        }
    }

    public final int stopBleScan() {
        // Returns 0 whether or not a scan was running, so repeated calls have no further effect.
        if (!isBleScanActive()) {
            XLog.w(TAG, "stopBleScan: is NOT scanning now.");
            return 0;
        }
        XLog.w(TAG, "-stopBleScan- >>>>>> ");
        // Only reached for an active scan, so the open session is closed into scanHistory at most
        // once per stop.
        recordScanEnd();
        bleScanning = false;
        BluetoothLeScanner scanner = this.rcspCore.getConnectManager().getBluetoothLeScanner();
        if (scanner != null) {
            try {
                // The cached callback is passed so the platform can match it to the registration;
                // any exception is only logged and the stop continues.
                scanner.stopScan(getScanCallback());
            } catch (Exception e) {
                XLog.e(TAG, "stopScan: " + e.toString());
            }
        } else {
            XLog.e(TAG, "-stopBleScan- cannot get BluetoothLeScanner");
        }
        CommonUtil.getMainHandler().removeCallbacks(bleTimeoutTask);
        CommonUtil.getMainHandler().removeCallbacks(bleRefreshTask);
        this.rcspCore.getConnectManager().notifyDiscoveryStatus(true, false);
        // Clearing the config makes later results attach no map and skip realtime reporting.
        scanConfig = null;
        return 0;
    }

    /**
     * Turns one advertisement into a BluetoothDeviceExt and decides whether to report it. Filters
     * run in this order: RSSI threshold, parse success, name match, version-specific construction,
     * adapter on, dual-mode address match, TWS handover, charging box and v3 connectibility.
     * Surviving devices get bound-by-other flags, then either enter the lists as new or update the
     * stored entry's filtered RSSI. Repeats are reported again only with realtime reporting.
     */
    public final void handleLeScanResult(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        if (bluetoothDevice != null) {
            // With a threshold of -80, a reading of -85 is dropped and -80 passes.
            if (rssi < rssiThreshold) {
                return;
            }
            BleScanMessage scanMessage = new BleScanMessage();
            try {
                // The parser fills scanMessage and returns false for advertisements it does not
                // recognise; an exception while parsing also drops the result.
                boolean isRcspDevice = ParseScanData.parseBleScanMsg(scanRecord, scanMessage);
                if (!isRcspDevice) return;
                XLog.i(TAG, "Discover Data: " + CHexConver.byte2HexStr(scanRecord, scanRecord.length)
                        + ", DevName: " + bluetoothDevice.getName()
                        + ", DevAddr:" + bluetoothDevice.getAddress()
                        + ", Type:" + bluetoothDevice.getType());
            } catch (Exception e) {
                XLog.e(TAG, "parseBleScanMessage exception:" + e.toString());
                return;
            }
            XLog.i(TAG, "Parse ble scan message" + scanMessage);
            String scanRecordDeviceName = scanMessage.getDeviceName();
            String bluetoothDeviceName = bluetoothDevice.getName();
            // Rejects an advertisement whose embedded name is not part of the platform's name for
            // the device. Platform name "Headset-X" with advertised "Headset" passes, while
            // advertised "Speaker" is dropped. If either name is empty, the check is skipped.
            if (!TextUtils.isEmpty(scanRecordDeviceName) && !TextUtils.isEmpty(bluetoothDeviceName)) {
                if (!bluetoothDeviceName.contains(scanRecordDeviceName)) {
                    XLog.w(TAG, "scanRecord device Name not Match Current Device:" + bluetoothDeviceName);
                    return;
                }
            }
            int twsInfoFlag = scanMessage.getFlags();
            BluetoothDeviceExt device;
            // Version 2 stores the advertised device virtual address, links the EDR device from
            // the advertised EDR address and marks fast pair for the vendor/product pairs checked
            // below.
            if (scanMessage.getVersionNum() == 2) {
                byte[] hostDevHash = scanMessage.getDeviceVirtualAddress();
                device = new BluetoothDeviceExt(bluetoothDevice, scanMessage.getVendorID(), scanMessage.getProductID(),
                        scanMessage.getDeviceEdrAddress(), rssi, twsInfoFlag);
                device.setDeviceVirtualAddress(hostDevHash);
                resolveEdrDevice(device, scanMessage.getDeviceEdrAddress());
                // The advertised EDR link is up but this phone's profile is not connected, so the
                // link is held elsewhere.
                if (scanMessage.isEdrConnected() && BluetoothProfile.STATE_CONNECTED != this.rcspCore.getEdrManager().isConnectedByProfile(device.getEdrDevice())) {
                    device.setIsEdrConnectedByOtherDevice(true);
                } else {
                    device.setIsEdrConnectedByOtherDevice(false);
                }
                if (CommonUtil.isN76(device.getVendorID(), device.getProductID())
                        || CommonUtil.isN74(device.getVendorID(), device.getProductID())
                        || CommonUtil.isN77S(device.getVendorID(), device.getProductID())
                        || CommonUtil.isN79(device.getVendorID(), device.getProductID())
                        || CommonUtil.isN75(device.getVendorID(), device.getProductID())
                        || CommonUtil.isO71(device.getVendorID(), device.getProductID())

                        || CommonUtil.isO76((device.getVendorID()), device.getProductID())
                        || CommonUtil.isO77((device.getVendorID()), device.getProductID())) {
                    device.setFastPair(true);
                }
            } else if (scanMessage.getVersionNum() == 1) {
                // Version 1 works like version 2 but sets no virtual address and no fast-pair
                // mark.
                device = new BluetoothDeviceExt(bluetoothDevice, scanMessage.getVendorID(), scanMessage.getProductID(),
                        scanMessage.getDeviceEdrAddress(), rssi, twsInfoFlag);
                resolveEdrDevice(device, scanMessage.getDeviceEdrAddress());
                if (scanMessage.isEdrConnected() && BluetoothProfile.STATE_CONNECTED != this.rcspCore.getEdrManager().isConnectedByProfile(device.getEdrDevice())) {
                    device.setIsEdrConnectedByOtherDevice(true);
                } else {
                    device.setIsEdrConnectedByOtherDevice(false);
                }
            } else if (scanMessage.getVersionNum() == 3) {
                // Version 3 advertises no EDR address, so no EDR device is linked. Every v3 device
                // is fast pair, and for the listed vendor/product pairs a paired flag of 1 marks
                // it as bound by another device.
                int vid = scanMessage.getVendorID();
                int pid = scanMessage.getProductID();
                device = new BluetoothDeviceExt(bluetoothDevice, vid, pid, null, rssi, twsInfoFlag);
                device.setFastPair(true);
                if (((CommonUtil.isN77(device.getVendorID(), device.getProductID()))
                        || (CommonUtil.isN77S(device.getVendorID(), device.getProductID()))
                        || (CommonUtil.isN76(device.getVendorID(), device.getProductID()))
                        || (CommonUtil.isN74(device.getVendorID(), device.getProductID()))
                        || (CommonUtil.isN79(device.getVendorID(), device.getProductID()))
                        || (CommonUtil.isN75(device.getVendorID(), device.getProductID()))
                        || (CommonUtil.isO71(device.getVendorID(), device.getProductID())))

                        || ((CommonUtil.isO76(device.getVendorID(), device.getProductID()))
                        || (CommonUtil.isO77(device.getVendorID(), device.getProductID())))) {

                    if (scanMessage.getPairedFlag() == 1) {
                        device.setIsBoundByOtherDevice(true);
                    }
                }
            } else {
                // For any other version, when the paired flag is 0 and a phone virtual address is
                // present, a six-byte EDR address is built and used to look up the EDR device;
                // otherwise no EDR address is set. If the converted scanned address is AA BB CC DD
                // EE FF and the value is 11 22 33 44, the result is AA BB 11 22 33 44.
                byte[] hostDevHash = scanMessage.getPhoneVirtualAddress();
                if (scanMessage.getPairedFlag() == 0 && hostDevHash != null) {
                    byte[] devAddr = CHexConver.addressCovertToByteArray(bluetoothDevice.getAddress());
                    byte[] btAddress = new byte[6];
                    System.arraycopy(devAddr, 0, btAddress, 0, 2);
                    System.arraycopy(hostDevHash, 0, btAddress, 2, 4);
                    device = new BluetoothDeviceExt(bluetoothDevice, scanMessage.getVendorID(), scanMessage.getProductID(), btAddress, rssi, twsInfoFlag);
                    resolveEdrDevice(device, btAddress);
                } else {
                    device = new BluetoothDeviceExt(bluetoothDevice, scanMessage.getVendorID(), scanMessage.getProductID(), null, rssi, twsInfoFlag);
                }
            }
            // Checked after construction, so an advertisement arriving after the adapter turned
            // off is not added to the lists the adapter-off handler just cleared.
            if (!this.rcspCore.getConnectManager().isBluetoothEnabled()) {
                return;
            }
            String bleAddress = device.getBleAddress();
            String edrAddress = device.getEdrAddress();
            // A dual-mode device whose BLE and EDR addresses differ is dropped unless its
            // vendor/product pair is allowed to differ; an empty BLE address skips this check.
            if (device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL && !TextUtils.isEmpty(bleAddress) && !bleAddress.equals(edrAddress)) {
                if (!CommonUtil.isConsiderAddrDiff(device.getVendorID(), device.getProductID())) {
                    XLog.w(TAG, "Dual mode device report wrong address. ble:" + bleAddress + ", edr:" + edrAddress + ", not report:" + bluetoothDeviceName + " to app. vid:" + Integer.toHexString(device.getVendorID()) + ", pid:" + Integer.toHexString(device.getProductID()));
                    return;
                }else {
                    XLog.w(TAG, "Dual mode device with different address. ble:" + bleAddress + ", edr:" + edrAddress + ", still report:" + bluetoothDeviceName + " to app. vid:" + Integer.toHexString(device.getVendorID()) + ", pid:" + Integer.toHexString(device.getProductID()));
                }
            }
            // A flag of 1 hides the device while it is switching master and slave.
            if (scanMessage.getTwsMaster2Slave() == 1) {
                XLog.w(TAG, "tws master 2 slave connecting.not report : "
                        + bluetoothDevice.getName() + " to app");
                return;
            }

            // Box status 0 counts as in the box, except that a version 3 device with out-of-box
            // flag 1 counts as out. For example, status 0 with out-of-box 1 is reported on v3 but
            // dropped on v2.
            boolean isTwsInBox = false;
            if (scanMessage.getTwsBoxStatus() == 0) {
                isTwsInBox = true;
            }
            if (isTwsInBox) {
                if (scanMessage.getVersionNum() == 3) {
                    boolean isTwsOutOfBox = scanMessage.getTwsOutOfBox() == 1;
                    XLog.d(TAG, "is out of box: " + isTwsOutOfBox);
                    isTwsInBox = !isTwsOutOfBox;
                }
            }
            if (isTwsInBox) {
                XLog.w(TAG, "tws box closed. not report : "
                        + bluetoothDevice.getName() + " to app");
                return;
            }

            // Version 3 fast-pair devices must also pass isMiuiAccountDeviceConnectible.
            if (scanMessage.getVersionNum() == 3) {
                if (customizeCommWay.isFastPairDevice(scanMessage.getVendorID(), scanMessage.getProductID())
                        && !isMiuiAccountDeviceConnectible(bluetoothDevice, scanMessage)) {
                    XLog.d(TAG, "not connectible. device:" + bluetoothDeviceName);
                    return;
                }
            }
            // The extra advertised fields are copied only for devices that passed every filter.
            device.setCount(scanMessage.getCount());
            device.setColorType(scanMessage.getColor());
            device.setMajorId(scanMessage.getMajorId());
            device.setMinorId(scanMessage.getMinorId());
            
            int vid = scanMessage.getVendorID();
            int pid = scanMessage.getProductID();
            // Bound-by-other checks run only when the paired flag is 1 and ThirdPartyVendor does
            // not class the vendor/product pair as K76.
            boolean bCheckBound = false;
            if (scanMessage.getPairedFlag() == 1) {
                //If it is K76 ignore the scan message
                if (!ThirdPartyVendor.isK76(vid, pid)){
                    bCheckBound = true;
                }
            }
            // Version 2 compares per-device values: the virtual address the connect manager holds
            // for this BLE address against the one advertised. With none stored, a paired device
            // is marked bound elsewhere, and the same happens when both are present and differ.
            if (scanMessage.getVersionNum() == 2) {
                byte[] phoneHash = this.rcspCore.getConnectManager().getDeviceVirtualAddress(bluetoothDevice.getAddress());
                byte[] deviceHash = scanMessage.getDeviceVirtualAddress();
                if (phoneHash == null) {
                    if (bCheckBound) {
                        device.setIsBoundByOtherDevice(true);
                    }
                } else {
                    if (bCheckBound && deviceHash != null) {
                        if (!Arrays.equals(deviceHash, phoneHash)) {
                            XLog.i(TAG, "onDiscovery paired ble device : " + bluetoothDevice.getName()
                                    + ", is bound by other devices");
                            device.setIsBoundByOtherDevice(true);
                        }
                    }
                }
            } else {
                // Other versions compare the phone's own virtual address with the advertised host
                // address; a missing value on either side leaves the flag unset.
                byte[] phoneHash = this.rcspCore.getConnectManager().getPhoneVirtualAddress();
                byte[] hostHash = scanMessage.getPhoneVirtualAddress();
                if (bCheckBound && hostHash != null && phoneHash != null) {
                    if (!Arrays.equals(hostHash, phoneHash)) {
                        XLog.i(TAG, "onDiscovery paired ble device : " + bluetoothDevice.getName()
                                + ", is bound by other device");
                        device.setIsBoundByOtherDevice(true);
                    }
                }
            }
            // Attaches the map from the current config to the device.
            if (scanConfig != null)
                device.setMap(scanConfig.getMap());

            XLog.i(TAG, "isEdrConnectedByOtherDevice: " + device.isEdrConnectedByOtherDevice() + ", isBoundByOtherDevice: " + device.isBoundByOtherDevice());
            // For a known device, marks it as heard in this window and updates the stored entry
            // rather than the new object, so the filter state carries across sightings.
            if (scannedDevices.contains(device)) {
                if (!currentScanDevices.contains(device)) {
                    currentScanDevices.add(device);
                }
                //更新该条信息
                for (BluetoothDeviceExt dev : scannedDevices) {
                    if (!dev.equals(device)) {
                        continue;
                    }

                    // One-dimensional Kalman step: predict p = pLast + q, compute the gain k = p /
                    // (p + r), move x toward the reading by k, and shrink p by (1 - k). From x =
                    // -60, pLast = 1.0 and a reading of -70: p = 1.02, k is about 0.127, x is
                    // about -61.27 and the new p is about 0.890.
                    double r = kalmanMeasureNoise;
                    double q = kalmanProcessNoise;

                    double x = dev.getLastKalmanRssi();
                    double p = dev.getKalmanPLast() + q;
                    double k = p / (p + r);
                    x = x + k * (rssi - x);
                    p = (1 - k) * p;
                    dev.setKalmanPLast(p);
                    dev.setLastKalmanRssi(x);
                    // The raw RSSI is a plain integer mean of the stored and new values, kept
                    // apart from the filtered one: (-60 + -70) / 2 = -65.
                    dev.setRssi((dev.getRssi() + rssi) / 2);
                    dev.setIsEdrConnectedByOtherDevice(device.isEdrConnectedByOtherDevice());
                    break;
                }
                // Without realtime reporting, repeats update silently and only first sightings
                // reach the listeners.
                if (scanConfig == null || !scanConfig.isRealtimeScanReport()) {
                    return;
                }
            } else { //first scan this device
                // A new device seeds the filter with its first reading and kalmanInitialP, then
                // enters both lists.
                device.setLastKalmanRssi(rssi);
                device.setKalmanPLast(kalmanInitialP);
                scannedDevices.add(device);
                currentScanDevices.add(device);
            }
            
            // In realtime mode, repeats are reported with the freshly built object, which carries
            // the latest raw reading but not the stored filter state.
            this.rcspCore.getConnectManager().notifyDiscovery(device);
        } else {
            XLog.e(TAG, "Scan Found device Null or Wrong Type");
        }
    }

    /**
     * Returns 0 when no classic discovery is running, and 8194 when the connect manager's cancel
     * fails. The receiver is not unregistered here; handleEdrDiscoveryFinished does that.
     */
    public final int cancelEdrDiscovery() {
        if (!edrScanning) {
            return 0;
        }
        int iRet = 0;
        XLog.w(TAG, "-cancelDiscovery- >>>>>> ");
        edrScanning = false;
        CommonUtil.getMainHandler().removeCallbacks(edrTimeoutTask);
        if(!this.rcspCore.getConnectManager().cancelDiscovery()){
            iRet = 8194;
        }
        return iRet;
    }

    /**
     * Driven by the system DISCOVERY_STARTED broadcast; clears the previous classic results.
     */
    public final void handleEdrDiscoveryStarted() {
        edrScanning = true;
        edrDevices.clear();
        this.rcspCore.getConnectManager().notifyDiscoveryStatus(false, true);
    }

    /**
     * Ends the classic session: reports the stop, cancels the timeout, unregisters the receiver
     * and reports an error when nothing was found.
     */
    public final void handleEdrDiscoveryFinished() {
        edrScanning = false;
        this.rcspCore.getConnectManager().notifyDiscoveryStatus(false, false);
        CommonUtil.getMainHandler().removeCallbacks(edrTimeoutTask);
        unregisterDiscoveryReceiver();
        if (edrDevices.size() == 0) {
            this.rcspCore.getConnectManager().notifyError(null,
                    new BaseError(2, 8195, "scan device found nothing."));
        }
    }

    /**
     * Skips null devices, unnamed devices and LE-only devices, then adds each new device once,
     * with vendor and product IDs of 0xffff, and reports it.
     */
    public final void handleEdrFound(BluetoothDevice bluetoothDevice, String name, int rssi) {
        if (bluetoothDevice == null) return;
        if (TextUtils.isEmpty(name)) return;
        if (bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
            return;
        }
        if (!this.rcspCore.getConnectManager().isBluetoothEnabled()) {
            return;
        }
        BluetoothDeviceExt device = new BluetoothDeviceExt(bluetoothDevice, (char) 0xffff, (char) 0xffff, null, rssi);
        /* 蓝牙设备 */
        if (!edrDevices.contains(device)) {
            edrDevices.add(device);
            this.rcspCore.getConnectManager().notifyDiscovery(device);
        }
    }

    /**
     * Registers the receiver before starting so the started and found broadcasts are not missed.
     * On failure the receiver is removed again, a stop is reported and 8194 returned; on success
     * the timeout bounds the discovery.
     */
    public final int startEdrDiscovery(long timeout) {
        registerDiscoveryReceiver();
        boolean bRet = this.rcspCore.getConnectManager().startDiscovery();
        XLog.w(TAG, "-startDiscovery- >>>>>> bRet : " + bRet);
        if (!bRet) {
            unregisterDiscoveryReceiver();
            this.rcspCore.getConnectManager().notifyDiscoveryStatus(false, false);
            return 8194;
        }

        edrScanning = true;
        CommonUtil.getMainHandler().removeCallbacks(edrTimeoutTask);
        CommonUtil.getMainHandler().postDelayed(edrTimeoutTask, timeout);
        return 0;
    }

    /**
     * Converts the advertised bytes to an address string and links the EDR device only when the
     * connect manager returns one; otherwise both fields stay unset.
     */
    public final void resolveEdrDevice(BluetoothDeviceExt device, byte[] edrHash) {
        String strEdr = CHexConver.hexDataCovetToAddress(edrHash);
        BluetoothDevice edrDevice = this.rcspCore.getConnectManager().getRemoteDevice(strEdr);
        if (edrDevice != null) {
            device.setEdrDevice(edrDevice);
            device.setEdrAddress(strEdr);
        }
    }

    /**
     * Registers at most once, with the non-null field marking that a receiver is registered.
     * Android 13 (TIRAMISU) and later take an export flag, and RECEIVER_NOT_EXPORTED keeps other
     * apps from sending to it.
     */
    public final void registerDiscoveryReceiver() {
        if (discoveryReceiver == null) {
            discoveryReceiver = new DiscoveryReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CommonUtil.getMainContext().registerReceiver(discoveryReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                CommonUtil.getMainContext().registerReceiver(discoveryReceiver, intentFilter);
            }
        }
    }

    /**
     * Does nothing when no receiver is registered, so the finished handler, the failed-start path
     * and finalize can all call it.
     */
    public final void unregisterDiscoveryReceiver() {
        if (discoveryReceiver != null) {
            CommonUtil.getMainContext().unregisterReceiver(discoveryReceiver);
            discoveryReceiver = null;
        }
    }

    /**
     * A scan counts as too frequent when MAX_SCAN_HISTORY finished scans exist and the oldest of
     * them started less than SCAN_FREQUENCY_WINDOW_MS ago. Example: with finished scans started at
     * 0, 4, 8, 12 and 16 s, a check at 25 s sees 25000 < 30000 and returns true, while at 31 s it
     * returns false.
     */
    public final boolean isScanningTooFrequently() {
        if (scanHistory.size() < MAX_SCAN_HISTORY) {
            return false;
        }
        int totalTimes = scanHistory.size();
        long duration = SystemClock.elapsedRealtime() - scanHistory.get(0).timestamp;
        boolean isTooFrequent = duration < SCAN_FREQUENCY_WINDOW_MS;
        if (isTooFrequent) {
            XLog.e(TAG, "isScanningTooFrequently: time elapsed:" + duration
                    + ", total scan times:" + totalTimes);
        }
        return isTooFrequent;
    }

    /**
     * Only reports error 8214; the scan still starts. The new session is not yet in the history,
     * so the check counts finished scans only.
     */
    public final void recordScanStart() {
        long nowTimestamp = SystemClock.elapsedRealtime();
        this.lastScan = new LastScan(nowTimestamp);
        if (isScanningTooFrequently()) {
            this.rcspCore.getConnectManager().notifyError(null, new BaseError(2, 8214, ""));
        }
    }

    /**
     * Without an open session nothing is recorded; the history is trimmed from the front so it
     * never exceeds MAX_SCAN_HISTORY.
     */
    public final void recordScanEnd() {
        if (lastScan == null) {
            return;
        }
        long nowTimestamp = SystemClock.elapsedRealtime();
        lastScan.duration = nowTimestamp - lastScan.timestamp;
        if (scanHistory.size() >= MAX_SCAN_HISTORY) {
            scanHistory.remove(0);
        }
        scanHistory.add(lastScan);
    }

    /**
     * Caches one callback. onBatchScanResults and onScanResult both pass each result to
     * handleLeScanResult. onScanFailed clears the scan state and reports error errorCode + 8207,
     * so platform code 1 gives 8208.
     */
    public final ScanCallback getScanCallback() {
        if (this.scanCallback != null){
            return this.scanCallback;
        }
        this.scanCallback = new ScanCallback() {
            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult scanResult: results) {
                    BluetoothDevice bluetoothDevice = scanResult.getDevice();
                    int rssi = scanResult.getRssi();
                    ScanRecord scanRecord = scanResult.getScanRecord();
                    if (scanRecord == null)
                        return;
                    byte[] rawScanData = scanRecord.getBytes();
                    handleLeScanResult(bluetoothDevice, rssi, rawScanData);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                // The failure callback means the platform did not start the scan, so the flag,
                // timers and status are reset here directly rather than through stopBleScan.
                XLog.w(TAG, "--SCAN_MODE_LOW_POWER failed errorCode:" + errorCode);
                bleScanning = false;
                CommonUtil.getMainHandler().removeCallbacks(bleTimeoutTask);
                CommonUtil.getMainHandler().removeCallbacks(bleRefreshTask);
                BluetoothDiscovery.this.rcspCore.getConnectManager().notifyDiscoveryStatus(true, false);
                BluetoothDiscovery.this.rcspCore.getConnectManager().notifyError(null,
                        new BaseError(2, errorCode + 8207, ""));

            }

            @Override
            public void onScanResult(int callbackType, ScanResult scanResult) {
                 BluetoothDevice bluetoothDevice = scanResult.getDevice();
                 byte[] rawScanData = scanResult.getScanRecord().getBytes();
                 int rssi = scanResult.getRssi();
                 handleLeScanResult(bluetoothDevice, rssi, rawScanData);
            }
        };
        return this.scanCallback;
    }

    /**
     * Routes the three registered broadcasts to handleEdrFound, handleEdrDiscoveryStarted and
     * handleEdrDiscoveryFinished; a missing RSSI extra becomes Short.MIN_VALUE.
     */
    public class DiscoveryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    BluetoothDevice bluetoothDevice;
                    int rssi;
                    String name;
                    switch (action) {
                        case BluetoothDevice.ACTION_FOUND:
                            bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                            rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                            name = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
                            handleEdrFound(bluetoothDevice, name, rssi);
                            break;
                        case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                            handleEdrDiscoveryStarted();
                            break;
                        case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                            handleEdrDiscoveryFinished();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
