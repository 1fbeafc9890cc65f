/*
 * Authenticates a connected Bluetooth device by challenge and response before its data is handed
 * to the BLE or SPP manager. Devices for which isUseAnbei is true use RCSP commands:
 * startAuthCheck sends a native random challenge, then handleAuthCheck answers the device's own
 * challenge and handleCalcResult accepts its verdict. Other devices use raw bytes: an AuthTask on
 * the main handler sends the challenge and retries, while exchangeAuthData checks each reply. Both
 * paths move the device's auth stage 0, 1, 2, 3 and call startProcess on reaching 3. Challenge
 * data, tasks and transport are instance fields shared by all devices.
 */
package com.xiaomi.aivsbluetoothsdk.impl;

import androidx.annotation.NonNull;

import com.xiaomi.aivsbluetoothsdk.constant.BluetoothConstant;
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt;
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.AuthCheckCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.AuthSendCalcResultCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AuthCheckParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AuthSendCalcResultParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.AuthCheckResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.AuthSendCalcResultResponse;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.CommonUtil;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import app.bluetooth.BluetoothEngineImpl;
import bluetooth.device.BluetoothDeviceInfo;
import app.protocol.ProtocolHelper;

public final class BluetoothAuth {

    public static final String TAG = "BluetoothAuth";
    public static final int TRANSPORT_BLE = 0;
    public static final int TRANSPORT_SPP = 1;

    public BluetoothEngineImpl manager;

    public static final long DELAY_START_MS = 500L;
    public static final long TIMEOUT_RETRY_MS = 3000L;

    /**
     * Fixed 5-byte token: written to the device once it returns expectedData at stage 0, and
     * expected back from it at stage 2, optionally followed by extra bytes.
     */
    public byte[] authPayload = new byte[]{2, 'p', 'a', 's', 's',};
    /**
     * Passed with each incoming chunk to ProtocolHelper.extractPackets; as a field, the same
     * 4096-byte buffer serves every call and every device.
     */
    public ByteBuffer packetBuffer = ByteBuffer.allocate(4096);

    /**
     * Current challenge and its native encryption that the device must return; generated only
     * while randomData is null, so retries resend the same pair, and the stop methods clear
     * randomData to force a fresh one.
     */
    public byte[] randomData;
    public byte[] expectedData;

    /**
     * Pending raw-byte retry tasks, one per transport; non-null means a task is scheduled on the
     * main handler.
     */
    public AuthTask bleTask;
    public AuthTask sppTask;
    /**
     * Set by the most recent startAuthBleDevice or startAuthSppDevice call; picks the failure
     * reason in onAuthFailed and the manager in startProcess.
     */
    public int transport;

    static {
        // Loaded when the class initializes, before nativeInit or any other native method can be
        // called.
        System.loadLibrary("xm_bluetooth");
    }
    public BluetoothAuth(@NonNull BluetoothEngineImpl manager) {
        // Native state is set up before any challenge can be generated; its boolean result is
        // ignored.
        nativeInit();
        this.manager = manager;
    }

    /**
     * A device whose SPP link is up (status 2 or 4) is written over SPP; any other is written to the BLE write
     * characteristic. Returns 0 when the write throws, because the exception is only logged.
     */
    public int writeAuthData(BluetoothDeviceInfo device,byte[] data) {
        int ret = 0;
        try {
            if (device.getSppStatus() == 4 || device.getSppStatus() == 2) {
                ret = manager.getSppManager().writeData(device, data);
            } else {
                UUID writeUUID = BluetoothConstant.UUID_WRITE;
                if (device.isUseAnbei()) {
                    writeUUID = BluetoothConstant.UUID_WRITE_ANBEI;
                }
                ret = manager.getBleManager().writeDataToBleDevice(device, BluetoothConstant.UUID_SERVICE, writeUUID, data);
            }
        } catch (Exception e) {
            XLog.e(TAG, "Write data exception " + e.toString());
        }
        return ret;
    }

    /**
     * Hands the key to native setLinkKey and returns its int result unchanged.
     */
    public int applyLinkKey(byte[] linkKey){return setLinkKey(linkKey);}

    /**
     * 鉴权失败
     */
    public void onAuthFailed(BluetoothDeviceExt device) {
        // Reason is 769 after a BLE start and 770 after an SPP start, taken from the shared
        // transport field; the device state is updated before the error is notified.
        device.setFailedReason(transport == 0 ? 769 : 770);
        manager.updateDeviceState(device);
        manager.getConnectManager().notifyError(device,
                new BaseError(5,
                        20481,
                        "auth device failed."));
    }

    /**
     * 处理CMD_AUTH_SEND_CALC的响应
     */
    public void handleCalcResult(BluetoothDeviceInfo device,CommandBase command) {
        // Only valid after handleAuthCheck moved the device to stage 2; out-of-order commands are
        // logged and dropped without a reply.
        if (device.getAuthStage() != 2) {
            XLog.e(TAG, "handleReceiveAuthSendCalcResult: unknown auth stage:" + device.getAuthStage());
            return;
        }

        AuthSendCalcResultCmd cmd = (AuthSendCalcResultCmd) command;
        AuthSendCalcResultParam param = cmd.getParam();
        int result = param.getPairResult();

        AuthSendCalcResultResponse response = cmd.getResponse();
        if (response == null) {
            response = new AuthSendCalcResultResponse();
            cmd.setResponse(response);
        }
        // The device is always answered with error code 1 before its pair result is examined, so a
        // reply goes out even when authentication then fails.
        response.setErrorCode(1);
        manager.sendCommandResponse(device.getDeviceExt(), command);

        // Pair result 0 means the device accepted our answer: stage 3 ends the command path and
        // releases data processing.
        if (result == 0) {
            XLog.d(TAG, "handleReceiveAuthSendCalcResult: ---AUTH_STAGE_OK-- >>> auth ok");
            device.setAuthStage(3);
            startProcess(device);
        } else {
            XLog.e(TAG, "handleReceiveAuthSendCalcResult: result:" + result);
            onAuthFailed(device.getDeviceExt());
        }
    }

    /**
     * 手机发送计算认证的结果
     */
    public final void sendAuthCalcResult(BluetoothDeviceInfo device,boolean isValid) {
        // Maps true to 0 and false to 1, the same pair result convention handleCalcResult treats
        // as success.
        int result = isValid ? 0 : 1;
        AuthSendCalcResultParam param = new AuthSendCalcResultParam(1, result);
        AuthSendCalcResultCmd cmd = new AuthSendCalcResultCmd(param);
        // Waits up to 12 seconds; only an error or timeout fails authentication, a response is
        // just logged.
        manager.sendCommandWithCallback(device.getDeviceExt(), cmd, 1000 * 12, new CommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDeviceExt device, CommandBase baseCmd) {
                XLog.d(TAG, "sendAuthCalcResult: get response:" + baseCmd);
            }

            @Override
            public void onErrCode(BluetoothDeviceExt device, BaseError error) {
                XLog.e(TAG, "sendAuthCalcResult: onErrCode:" + error);
                onAuthFailed(device);
            }
        });
    }

    /**
     * 向设备发送鉴权信息
     */
    public final void sendAuthCheck(BluetoothDeviceInfo device,byte[] randomFactor,byte[] resource) {
        // resource is the expected encryption of randomFactor; the device must return the same
        // bytes within 2000 ms.
        AuthCheckParam param = new AuthCheckParam(1, randomFactor);
        AuthCheckCmd cmd = new AuthCheckCmd(param);

        manager.sendCommandWithCallback(device.getDeviceExt(), cmd, 2000, new CommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDeviceExt deviceExt, CommandBase baseCmd) {
                // Only a device still at stage 0 is judged; a reply at any other stage is ignored
                // and no result is sent.
                if (device.getAuthStage() != 0) {
                    XLog.e(TAG, "startAuth: unknown auth stage:" + device.getAuthStage());
                    return;
                }

                boolean auth_success = false;
                // Any other command type leaves auth_success false, so the device is told 1 and
                // authentication fails.
                if (baseCmd instanceof AuthCheckCmd) {
                    byte[] result = ((AuthCheckCmd) baseCmd).getResponse().getCalculateData();
                    auth_success = Arrays.equals(resource, result);
                    if (auth_success) {
                        XLog.d(TAG, "startAuth: ---AUTH_STAGE_TARGET--- >>> authSuccess");
                        device.setAuthStage(1);
                    } else {
                        XLog.d(TAG, "startAuth: ---AUTH_STAGE_TARGET--- >>> result:"
                                + CHexConver.byte2HexStr(result, result.length));
                    }
                }
                // 把自己计算的鉴权结果发送给设备
                sendAuthCalcResult(device, auth_success);
                // The verdict is sent to the device first, then the failure is reported locally.
                if (!auth_success) {
                    XLog.e(TAG, "startAuth:is not auth valid");
                    onAuthFailed(deviceExt);
                }
            }

            @Override
            public void onErrCode(BluetoothDeviceExt deviceExt, BaseError error) {
                XLog.e(TAG, "startAuth:onErrCode:" + error);
                onAuthFailed(deviceExt);
            }
        });
    }
    /**
     * 检查设备 是否进行鉴定过
     **/
    public boolean checkDeviceCertified(BluetoothDeviceInfo device) {
        // Certified at stage 3, or whenever isUseAnbei is true regardless of stage.
        boolean isCertified = (device.getAuthStage() == 3)
                || device.isUseAnbei();
        if (CommonUtil.isM75A(device.getVendorID(), device.getProductID())) {
            // For devices matched by CommonUtil.isM75A, an LE audio device counts as certified
            // even when the check above failed.
            if (!isCertified && device.getDeviceExt().isLeAudioDevice()) {
                return true;
            }
            XLog.i(TAG, "checkDeviceIsCertify.ret:" + isCertified);
        }

        return isCertified;
    }

    /**
     * 已鉴定完成、非安贝设备或操作码为 80/81 时不请求鉴定
     */
    public boolean shouldSkipAuth(BluetoothDeviceInfo device,int opCode) {
        // Opcode 80 or 81 always skips; otherwise only devices with isUseAnbei that have not
        // reached stage 3 need authentication.
        boolean startUpgradeMode = opCode == 80 || opCode == 81;
        return device.getAuthStage() == 3 || !device.isUseAnbei() || startUpgradeMode;
    }

    /**
     * 鉴定通过后开始数据处理
     */
    public void startProcess(BluetoothDeviceInfo device) {
        // The pending retry task of the current transport is stopped first so it cannot fire and
        // report failure after success.
        if(transport == TRANSPORT_BLE){
            stopAuthBleDevice(device);
            XLog.d(TAG, "---startProcess ble data process ");
            manager.getBleManager().handleBleConnectedEvent(device);
        }else{
            stopAuthSppDevice(device);
            XLog.d(TAG, "---startProcess spp data process ");
            manager.getSppManager().handleConnected(device);
        }
    }

    /**
     * 处理蓝牙接收安贝光鉴权
     */
    public void handleAuthCheck(BluetoothDeviceInfo device,CommandBase command) {
        // The device's challenge is accepted only after our own challenge succeeded at stage 1.
        if (device.getAuthStage() != 1) {
            XLog.e(TAG, "handleReceiveAuthCheck: unknown auth stage:" + device.getAuthStage());
            return;
        }
        AuthCheckCmd cmd = (AuthCheckCmd) command;
        AuthCheckParam param = cmd.getParam();
        byte[] ret = getEncryptedAuthCheckData(param.getRandomFactor());

        XLog.d(TAG, "---AUTH_STAGE_SELF-- >>>  authResource "
                + CHexConver.byte2HexStr(ret, ret.length));

        // Stage 2 is set before the reply is sent, so an AuthSendCalcResultCmd arriving right
        // after is accepted by handleCalcResult.
        device.setAuthStage(2);

        // 给设备回复响应
        AuthCheckResponse response = cmd.getResponse();
        if (response == null) {
            response = new AuthCheckResponse();
            cmd.setResponse(response);
        }
        response.setIsSupport(1);
        response.setCalculateData(ret);
        manager.sendCommandResponse(device.getDeviceExt(), command);
    }

    public boolean isAuthPacketComplete(BluetoothDeviceInfo device, byte[] value) {
        // Authenticated devices and devices without isUseAnbei pass straight through.
        if (device.getAuthStage() == 3 || !device.isUseAnbei()) {
            return true;
        }

        ArrayList<BasePacket> packets = ProtocolHelper.extractPackets(packetBuffer, value);
        if (packets == null) {
            return false;
        }

        // Only the first extracted packet decides: true when its opcode is 80 or 81, false for
        // other opcodes or an empty list.
        for (BasePacket packet : packets) {
            int opCode = packet.getOpCode();
            return (opCode == 80 || opCode == 81);
        }

        return false;
    }

    public final boolean isValidAuthData(byte[] value) {
        // Frames starting FE DC BA and ending EF are refused before the length rules are tried.
        if (value[0] == (byte) 0xfe && value[1] == (byte) 0xdc && value[2] == (byte) 0xba && value[value.length - 1] == (byte) 0xef) {
            return false;
        }

        // Accepts 17-byte blocks tagged 0 or 1, or blocks of at least 5 bytes tagged 2;
        // authPayload, 5 bytes with first byte 2, passes the second rule.
        return (value.length == 17 && (value[0] == 0 || value[0] == 1))
                || (value.length >= 5 && value[0] == 2);
    }

    public int exchangeAuthData(BluetoothDeviceInfo device,byte[] data) {
        int error = 0;

        boolean isAuthValid = isValidAuthData(data);
        if (!isAuthValid) {
            XLog.e(TAG, "---AUTH_STAGE-- >>>receive invalid auth data.drop it");
            // Invalid data returns 0, so the caller sees no error and the stage stays unchanged.
            return 0;
        }

        // expectedData stays null until a first challenge is generated, leaving nothing to compare
        // against.
        if (expectedData == null) {
            XLog.w(TAG, "---startAuthDataExchange-- >>> auth failed, device : " + device.toString());
            return 4100;
        }
        XLog.d(TAG, "authData : " + CHexConver.byte2HexStr(expectedData, expectedData.length)
                + "\ndata : " + CHexConver.byte2HexStr(data, data.length));

        // Stage 0 to 1: the device returned exactly our encrypted challenge, so it is answered
        // with authPayload.
        if (device.getAuthStage() == 0
                && Arrays.equals(expectedData, data)) {
            device.setAuthStage(1);
            XLog.d(TAG, "---AUTH_STAGE_TARGET-- >>>  authSuccess "
                    + CHexConver.byte2HexStr(authPayload, authPayload.length));
            error = writeAuthData(device,authPayload);

        } else if (device.getAuthStage() == 1
                && data.length == 17
                && data[0] == 0) {
            // Stage 1 to 2: a 17-byte block tagged 0 is the device's challenge; its native
            // encryption is written back.
            byte[] authResource = getEncryptedAuthData(data);
            XLog.d(TAG, "---AUTH_STAGE_SELF-- >>>  authResource "
                    + CHexConver.byte2HexStr(authResource, authResource.length));

            device.setAuthStage(2);
            error = writeAuthData(device,authResource);
        } else if (device.getAuthStage() == 2) {
            // Stage 2 to 3: the reply must equal authPayload, or start with it when longer; for a
            // 7-byte reply only bytes 0 to 4 are compared and the rest is ignored.
            if (data.length > authPayload.length) {
                byte[] authenticationResponseWithoutId = new byte[authPayload.length];
                System.arraycopy(data, 0, authenticationResponseWithoutId, 0, authenticationResponseWithoutId.length);
                if (Arrays.equals(authPayload, authenticationResponseWithoutId)) {
                    device.setAuthStage(3);
                    XLog.d(TAG, "---AUTH_STAGE_OK-- >>> auth ok ");
                    startProcess(device);
                } else {
                    error = 4100;
                }
            } else if (Arrays.equals(authPayload, data)) {
                device.setAuthStage(3);
                XLog.d(TAG, "---AUTH_STAGE_OK-- >>> auth ok ");
                startProcess(device);
            } else {
                error = 4100;
            }
        } else {
            // Any other stage and data combination returns 4100 without changing the stage.
            error = 4100;
        }

        if (error != 0) {
            XLog.w(TAG, "---startAuthDataExchange-- >>> auth failed, device : " + device.toString());
        }
        return error;
    }

    /**
     * 开始启动 rcsp 服务时 鉴定设备
     */
    public void startAuthBleDevice(BluetoothDeviceInfo device) {
        XLog.d(TAG, "-startAuthBleDevice- device : " + device);
        stopAuthBleDevice(device);
        // Stage 0 is set after the previous task is cancelled, so an earlier session's progress
        // cannot carry over.
        device.setAuthStage(0);
        transport = TRANSPORT_BLE;
        if (device.isUseAnbei()) {
            startAuthCheck(device);
        } else {
            bleTask = new AuthTask(device);
            // The first challenge goes out 500 ms after start; AuthTask then handles retries.
            CommonUtil.getMainHandler().postDelayed(bleTask, DELAY_START_MS);
        }
    }

    /**
     * 停止ble鉴定定时任务
     */
    public void stopAuthBleDevice(BluetoothDeviceInfo device) {
        // Devices with isUseAnbei have no task, so only the challenge is dropped; for others the
        // challenge is dropped only when a BLE task was pending.
        if (device.isUseAnbei()) {
            randomData = null;
        } else if (bleTask != null) {
            XLog.d(TAG, "-stopAuthBleDevice- 》》》》");
            CommonUtil.getMainHandler().removeCallbacks(bleTask);
            randomData = null;
            bleTask = null;
        }
    }

    /**
     * 启动服务 鉴定 spp 设备
     */
    public void startAuthSppDevice(BluetoothDeviceInfo device) {
        XLog.d(TAG, "-startAuthSppDevice- device : " + (device == null ? "null" : device.toString()));
        stopAuthSppDevice(device);
        device.setAuthStage(0);
        transport = TRANSPORT_SPP;
        if (device.isUseAnbei()) {
            startAuthCheck(device);
        } else {
            sppTask = new AuthTask(device);
            CommonUtil.getMainHandler().postDelayed(sppTask, DELAY_START_MS);
        }
    }

    public void stopAuthSppDevice(BluetoothDeviceInfo device) {
        if (device.isUseAnbei()) {
            randomData = null;
        } else if (sppTask != null) {
            XLog.d(TAG, "-stopAuthSppDevice- 》》》》");
            CommonUtil.getMainHandler().removeCallbacks(sppTask);
            randomData = null;
            sppTask = null;
        }
    }

    /**
     * Raw-byte challenge sender for devices without isUseAnbei, posted on the main handler by the
     * start methods.
     */
    public class AuthTask implements Runnable {
        public BluetoothDeviceInfo device;
        /**
         * Counts runs; each run sends at most once.
         */
        public int retryCount;

        public AuthTask(BluetoothDeviceInfo device) {
            this.device = device;
            retryCount = 0;
        }

        /**
         * Cancels both transports' tasks, not only this one, and clears the challenge before
         * reporting failure.
         */
        public final void fail() {
            retryCount = 0;
            randomData = null;
            if (bleTask != null) {
                CommonUtil.getMainHandler().removeCallbacks(bleTask);
                bleTask = null;
            }
            if (sppTask != null) {
                CommonUtil.getMainHandler().removeCallbacks(sppTask);
                sppTask = null;
            }
            XLog.w(TAG, "-AuthDeviceTask- auth device failed.");
            onAuthFailed(device.getDeviceExt());
        }

        @Override
        public void run() {
            if (device == null) {
                return;
            }

            String log = null;
            // Runs 1 to 3 each send randomData and reschedule 3000 ms later; run 4 exceeds 3 and
            // fails, about 9.5 s after start (500 ms plus three 3000 ms waits) unless success
            // stopped the task first.
            if (++retryCount > 3) {
                log = "-AuthBtDeviceTask- mAuthCount over limit......";
            } else {
                int error = sendRandomAuthData(device);
                if (error == 0) {
                    // Removing before re-posting keeps a single pending instance; re-posting goes
                    // through the fields, so a task whose field was cleared is not rescheduled.
                    if(bleTask != null){
                        CommonUtil.getMainHandler().removeCallbacks(bleTask);
                        CommonUtil.getMainHandler().postDelayed(bleTask, TIMEOUT_RETRY_MS);
                    }

                    if(sppTask != null){
                        CommonUtil.getMainHandler().removeCallbacks(sppTask);
                        CommonUtil.getMainHandler().postDelayed(sppTask, TIMEOUT_RETRY_MS);
                    }

                    return;
                } else {
                    log = "-AuthBtDeviceTask- send data failed......";
                }
            }
            XLog.w(TAG, log);
            fail();
        }
    }

    /**
     * 生成随机数据，并依据随机数据得出期望数据，发送给设备鉴权
     *
     * @param device 待鉴权设备
     * @return 数据发送结果，0 表示成功
     */
    public int sendRandomAuthData(BluetoothDeviceInfo device) {
        // Generated once and reused on retries so the device's reply to any resend still matches
        // expectedData.
        if (randomData == null) {
            randomData = getRandomAuthData();
            expectedData = getEncryptedAuthData(randomData);
        }
        // A null result from native generation returns -1, which makes AuthTask fail.
        if (randomData == null) {
            XLog.e(TAG, "getRandomAuthData Failed.");
            return -1;
        }
        return writeAuthData(device,randomData);
    }

    public final void startAuthCheck(BluetoothDeviceInfo device) {
        // Same reuse rule as sendRandomAuthData, but with the check variant of the native
        // challenge and encryption.
        if (randomData == null) {
            randomData = getRandomAuthCheckData();
            expectedData = getEncryptedAuthCheckData(randomData);
        }

        sendAuthCheck(device, randomData, expectedData);
    }

    /**
     * Implemented in the xm_bluetooth library loaded in the static block.
     */
    private native boolean nativeInit();
    private native int setLinkKey(byte[] linkKey);
    private native byte[] getRandomAuthData();
    private native byte[] getEncryptedAuthCheckData(byte[] randomFactor);
    private native byte[] getEncryptedAuthData(byte[] randomFactor);
    private native byte[] getRandomAuthCheckData();
}
