/*
 * Builds RCSP command objects, sends commands and responses to a device's packet queue, and routes
 * incoming packets to the engine's managers or to the upper app. Incoming traffic enters at
 * processCommandInSdk, which splits by opcode into the base, JLS18 and vendor paths. The vendor
 * path picks a per-vendor and per-product dispatcher; each checks a list of allowed custom opcodes
 * and answers unknown ones with status 2. Outgoing commands get a sequence number and target app,
 * are packed by ProtocolHelper and are queued on a DataHandler that each device keeps, created on
 * first use. A parallel V2 path does the same for OtherDeviceInfo peers through DataHandlerV2,
 * without the certification check. Shared state lives in the BluetoothEngineImpl given to the
 * constructor and in the device objects, whose upgrading, dual-backup and EDR flags these handlers
 * read and change.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import androidx.annotation.NonNull;

import bluetooth.device.BluetoothDeviceInfo;
import app.protocol.DataHandler;
import app.protocol.DataHandlerV2;
import app.protocol.DataPacket;
import app.protocol.ProtocolHelper;
import app.protocol.VendorCmdFactory;

import com.xiaomi.aivsbluetoothsdk.constant.Command;
import com.xiaomi.aivsbluetoothsdk.constant.ThirdPartyVendor;
import com.xiaomi.aivsbluetoothsdk.constant.VendorJLS18Cmd;
import com.xiaomi.aivsbluetoothsdk.constant.VendorJieLiCmd;
import com.xiaomi.aivsbluetoothsdk.constant.VendorJieliAnbeiCmd;
import com.xiaomi.aivsbluetoothsdk.constant.VendorOneMoreCmd;
import com.xiaomi.aivsbluetoothsdk.constant.VendorZiMiCmd;
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo;
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback;
import com.xiaomi.aivsbluetoothsdk.interfaces.OtherChannelCommandCallback;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.AsrResultCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.AuthCheckCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.AuthSendCalcResultCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.CancelSpeechCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.DataCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.DeviceNotifyOpCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.DisconnectClassicBluetoothCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.EnterLogReadingModeCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.EnterUpdateModeCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ExitLogReadingModeCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ExitUpdateModeCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.FirmwareUpdateBlockCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.FirmwareUpdateStatusCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetDeviceConfigCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetDeviceRunInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetTargetInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetUpdateFileOffsetCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.InquireUpdateCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.LaunchBulkDataTransmissionCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.LogReadingModeToSwitchRoleCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NlpResultCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyA2fStatusCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyAppInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyDeviceConfigCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyUbootUpdateModeCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyUnboundCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ReadLogUploadBlockCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.RebootDeviceCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ReportEdrStatusCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SetCommunicationWayCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SetDeviceConfigCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SetPhoneVirtualAddrCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SetTargetInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.StartSpeechCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.StopSpeechCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.TtsResultCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.WakeUpClassicBluetoothCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AsrResultParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AuthCheckParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AuthSendCalcResultParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.DataParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.FirmwareUpdateBlockParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceConfigParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceRunInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetTargetInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.InquireUpdateParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.LaunchBulkDataTransmissionParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NlpResultParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NotifyA2fStatusParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NotifyAppInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NotifyDeviceConfigParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.ReadLogUploadBlockParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.RebootDeviceParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.ReportEdrStatusParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetCommunicationWayParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetDeviceConfigParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetPhoneVirtualAddrParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetTargetInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.StartSpeechParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.TtsResultParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.DeviceNotifyOpResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.FirmwareUpdateStatusResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.InquireUpdateResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.DeviceBluetoothNotifyCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.DevicePrivateDataCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.JLS18CmdBase;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.NotifyClassicBluetoothWakeUpCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.NotifyCommunicationWayCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.NotifyDeviceEnterUpdateModeCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.NotifyPhoneVirtualAddrCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.CustomCommonParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.DevicePrivateDataParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.NotifyCommunicationWayParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.param.NotifyPhoneVirtualAddrParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.response.CustomCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.response.DeviceBluetoothNotifyResponse;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

/**
 * RCSP命令处理与分发：其它通道命令 V2、设备命令创建/发送及接收侧 RCSP 数据包分发。
 */
public final class RcspCommandHandler {

    /**
     * Compile-time switch for the device-path debug logs; because it is a constant true, every log
     * guarded by it runs. Logs outside an if (DEBUG) block, such as the unauthenticated-command
     * message in processCommandInSdk, are printed regardless.
     */
    public static final boolean DEBUG = true;
    public static final String TAG = "BluetoothRcspCmds";
    /**
     * LOG_TAG adds the SDK-wide prefix and is used by the V2 peer path and logXmOpCode, while
     * device-path methods log under the bare TAG; a few lines in handleBaseCmdV2 pass the same
     * string as TAG literally.
     */
    public static final String LOG_TAG = XLog.UDSDK_TAG + TAG;

    /**
     * Engine whose managers (connect, EDR, SPP, voice, update, auth, other-channel) every handler
     * here calls into; it also supplies the package name for target-app selection. Almost every
     * method dereferences it, so it must stay non-null.
     */
    public BluetoothEngineImpl sdk;

    /**
     * Only the engine reference is stored; sequence numbers and packet queues live on each
     * BluetoothDeviceInfo or OtherDeviceInfo, so one handler can serve many devices.
     */
    public RcspCommandHandler(@NonNull BluetoothEngineImpl sdk) {
        this.sdk = sdk;
    }

    /** ZiMi NZBT01 厂商命令分发 */
    public final void dispatchZiMiNzbt01Cmd(BluetoothDeviceInfo device, CommandBase command, BasePacket packet, int customOpCode) {
        // The custom opcode is read by handleVendorCmd from the vendor command's parameter; only
        // opcodes in the NZBT01 list reach handleCustomCmd, all others are treated as unsupported.
        if (VendorZiMiCmd.getZiMiNZBT01CmdList().contains(customOpCode)) {
            handleCustomCmd(device, command, packet, customOpCode);
        } else {
            if (DEBUG) {
                XLog.w(TAG, "=====ZiMi_NZBT01 parseReceiveUnSupportCmd======::customOpCode:" + Integer.toHexString(customOpCode));
            }
            // An unsupported command is answered only when the device asked for a response
            // (hasResponse == 1); notifications are dropped after the log. The reply reuses the
            // request's sequence number so the device can match it, and status 2 is the value this
            // class uses for every unsupported-command reply.
            if (packet.getHasResponse() == 1) {
                // Unlike handleBaseCmd, the reply opcode here is the outer packet opcode (241 on
                // the path from processCommandInSdk); the unknown custom opcode appears only in
                // the command name.
                CommandBase unSupportCmd = new CommandBase(packet.getOpCode(), "unknownCommand " + Integer.toHexString(customOpCode));
                unSupportCmd.setOpCodeSn(packet.getOpCodeSn());
                unSupportCmd.setStatus(2);
                sendCmdResponse(device, unSupportCmd);
            }
        }
    }

    /** JieLi 设备命令创建 */
    public final CommandBase createJlCommand(BluetoothDeviceInfo device, int opCode, BaseParam param) {
        // Only product 13500 gets a command from RcspCommandFactory; any other product returns
        // null, which createVendorCommand then treats as a cue to try VendorCmdFactory.
        if (device.getProductID() == 13500) {
            return RcspCommandFactory.createCommand(opCode, param);
        }
        if (DEBUG) {
            XLog.w(TAG, "JL invalid productID" + Integer.toHexString(device.getProductID()) + ".create command failed");
        }
        return null;
    }

    /** 按 productId 分发厂商命令 */
    public final void dispatchByProductId(BluetoothDeviceInfo device, CommandBase command, BasePacket packet, int customOpCode) {
        // Receive-side split for vendor 10007: products 20506, 20508 and 20512 share the
        // VendorOneMoreCmd list, 13503 uses the VendorJieliAnbeiCmd list and 8452 the AI2000 list.
        // Any other product is only logged, so a request expecting a response gets no reply. For
        // example, product 13500 lands in default here even though createJlCommand accepts it for
        // sending.
        switch (device.getProductID()) {
            case 20506:
            case 20508:
            case 20512:
                dispatchOneMoreCmd(device, command, packet, customOpCode);
                break;
            case 13503:
                dispatchJieliAnbeiCmd(device, command, packet, customOpCode);
                break;
            case 8452:
                dispatchAi2000Cmd(device, command, packet, customOpCode);
                break;
            default:
                if (DEBUG) {
                    XLog.w(TAG, "OneMore invalid product ID ");
                }
                break;
        }
    }

    /** ZiMi 命令创建 */
    public final CommandBase createZiMiCommand(BluetoothDeviceInfo device, int opCode, BaseParam param) {
        // Six product IDs are accepted for building; the receive-side handleZiMiVendor lists only
        // four of them (not 47618 or 47619), so packets from those two products are logged and not
        // dispatched.
        switch (device.getProductID()) {
            case 44033:
            case 47618:
            case 47619:
            case 47620:
            case 59905:
            case 59906:
                return VendorCmdFactory.createZiMiCommand(device.getVendorID(), device.getProductID(), opCode, param);
            default:
                if (DEBUG) {
                    XLog.w(TAG, "ZiMi invalid productID" + Integer.toHexString(device.getProductID()) + ".create command failed");
                }
                return null;
        }
    }

    /** OneMore 命令分发 */
    public final void dispatchOneMoreCmd(BluetoothDeviceInfo device, CommandBase command, BasePacket packet, int customOpCode) {
        // Same check-then-reply pattern as dispatchZiMiNzbt01Cmd, using the OneMore list; in this
        // class only dispatchByProductId routes here.
        if (VendorOneMoreCmd.getOneMoreCmdList().contains(customOpCode)) {
            handleCustomCmd(device, command, packet, customOpCode);
        } else {
            if (DEBUG) {
                XLog.w(TAG, "=====OneMore_Air2s parseReceiveUnSupportCmd======::customOpCode:" + Integer.toHexString(customOpCode));
            }
            if (packet.getHasResponse() == 1) {
                CommandBase unSupportCmd = new CommandBase(packet.getOpCode(), "unknownCommand " + Integer.toHexString(customOpCode));
                unSupportCmd.setOpCodeSn(packet.getOpCodeSn());
                unSupportCmd.setStatus(2);
                sendCmdResponse(device, unSupportCmd);
            }
        }
    }

    /** OneMore 命令创建 */
    public final CommandBase createOneMoreCommand(BluetoothDeviceInfo device, int opCode, BaseParam param) {
        // Build-side product filter matching the receive-side one in dispatchByProductId; a null
        // from OneMoreCommandFactory, or from this default branch, reaches createVendorCommand's
        // fallback.
        switch (device.getProductID()) {
            case 20506:
            case 20508:
            case 20512:
                return OneMoreCommandFactory.createCommand(device, opCode, param);
            default:
                if (DEBUG) {
                    XLog.w(TAG, "OneMore invalid productID:" + Integer.toHexString(device.getProductID()) + ".create command failed");
                }
                return null;
        }
    }

    /** JieLi 安贝 命令分发 */
    public final void dispatchJieliAnbeiCmd(BluetoothDeviceInfo device, CommandBase command, BasePacket packet, int customOpCode) {
        // Dispatcher for product 13503 using the VendorJieliAnbeiCmd list; on the build side
        // createVendorCommand creates nothing for this product itself and relies on
        // VendorCmdFactory with vendor type 3.
        if (VendorJieliAnbeiCmd.getCmdList().contains(customOpCode)) {
            handleCustomCmd(device, command, packet, customOpCode);
        } else {
            if (DEBUG) {
                XLog.w(TAG, "=====JieLi Anbei parseReceiveUnSupportCmd======::customOpCode:" + Integer.toHexString(customOpCode));
            }
            if (packet.getHasResponse() == 1) {
                CommandBase unSupportCmd = new CommandBase(packet.getOpCode(), "unknownCommand " + Integer.toHexString(customOpCode));
                unSupportCmd.setOpCodeSn(packet.getOpCodeSn());
                unSupportCmd.setStatus(2);
                sendCmdResponse(device, unSupportCmd);
            }
        }
    }

    /** AI2000 命令创建 */
    public final CommandBase createAi2000Command(BluetoothDeviceInfo device, int opCode, BaseParam param) {
        // Only product 8452 is built here, through VendorCmdFactory.createJieliCommand with the
        // device's own vendor and product IDs. createVendorCommand calls this for vendor 1494
        // whatever the product, so other products return null and go to the fallback.
        if (device.getProductID() == 8452) {
            return VendorCmdFactory.createJieliCommand(device.getVendorID(), device.getProductID(), opCode, param);
        }
        if (DEBUG) {
            XLog.w(TAG, "AI2000 invalid productID:" + Integer.toHexString(device.getProductID()) + ".create command failed");
        }
        return null;
    }

    /** AI2000 命令分发 */
    public final void dispatchAi2000Cmd(BluetoothDeviceInfo device, CommandBase command, BasePacket packet, int customOpCode) {
        // Checked against the AI2000 list; reached both from dispatchByProductId (vendor 10007,
        // product 8452) and from dispatchAi2000Vendor (vendor 1494, product 8452).
        if (VendorJieLiCmd.getAI2000CmdList().contains(customOpCode)) {
            handleCustomCmd(device, command, packet, customOpCode);
        } else {
            if (DEBUG) {
                XLog.w(TAG, "=====JieLi AI2000 parseReceiveUnSupportCmd======::customOpCode:" + Integer.toHexString(customOpCode));
            }
            if (packet.getHasResponse() == 1) {
                CommandBase unSupportCmd = new CommandBase(packet.getOpCode(), "unknownCommand " + Integer.toHexString(customOpCode));
                unSupportCmd.setOpCodeSn(packet.getOpCodeSn());
                unSupportCmd.setStatus(2);
                sendCmdResponse(device, unSupportCmd);
            }
        }
    }

    /** AI2000 厂商命令分发 */
    public final void dispatchAi2000Vendor(BluetoothDeviceInfo device, CommandBase command, BasePacket packet, int customOpCode) {
        // Receive path for vendor 1494: only product 8452 is dispatched, any other product is
        // logged and gets no reply.
        switch (device.getProductID()) {
            case 8452:
                dispatchAi2000Cmd(device, command, packet, customOpCode);
                break;
            default:
                if (DEBUG) {
                    XLog.w(TAG, "OneMore invalid product ID ");
                }
                break;
        }
    }

    /** 低功耗模式进入/退出处理 */
    public final int handleLowPowerMode(BluetoothDeviceInfo device, int btOp) {
        // Per the log lines, btOp 0 reports entering low power and btOp 1 leaving it; the mode
        // passed to the connect manager is the inverse, 1 on enter and 0 on exit. Any other btOp
        // value changes nothing.
        if (btOp == 0) {
            XLog.i(TAG, "Device enter Low Power Mode.disconnect edr:" + device.getState());
            sdk.getConnectManager().notifyPowerMode(device.getDeviceExt(), 1);
        } else if (btOp == 1) {
            XLog.i(TAG, "Device exit Low Power Mode:" + device.getState());
            sdk.getConnectManager().notifyPowerMode(device.getDeviceExt(), 0);
            // On exit the EDR state is reset before deciding on reconnection: if the device has a
            // classic device and either its EDR or its SPP status is 0, the device is handed back
            // to the engine with addDevice. Example: EDR status 1 and SPP status 0 run addDevice;
            // both 1 stop here.
            sdk.getEdrManager().setDefaultEdrState(device);
            if (device.getEdrDevice() != null && (device.getEdrStatus() == 0 || device.getSppStatus() == 0)) {
                sdk.addDevice(device.getDeviceExt());
            }
        }
        // The result is always 0, and callers in this class ignore it.
        return 0;
    }

    /**
     * V2 创建外设之间的Command
     * @param otherDeviceInfo 用于命令响应的设备
     * @param opCode   命令ID
     * @param param    命令参数
     * @return CommandBase     命令对象
     */
    public CommandBase createOtherDeviceCommand(OtherDeviceInfo otherDeviceInfo, int opCode, BaseParam param) {
        // Delegates unchanged to createProtocolCommand, where the V2 opcode table lives.
        return createProtocolCommand(otherDeviceInfo, opCode, param);
    }

    public CommandBase createCommand(BluetoothDeviceInfo device, int opCode, BaseParam param) {
        // Devices that pass isS18Compatible get the JLS18-style command for opcodes 9, 10, 11, 12,
        // 13 and 231; if createJieliCommand returns null there is no retry with
        // createStandardCommand. Every other opcode, or any device without that compatibility,
        // uses the standard table.
        if (isS18Compatible(device, opCode)) {
            return createJieliCommand(device, opCode, param);
        }
        return createStandardCommand(device, opCode, param);
    }

    /**
     * 创建标准 RCSP 基础命令或厂商命令
     *
     * @param device 需要与命令通信的设备
     * @param opCode 命令ID
     * @param isVendor 是否为厂商命令
     * @param param  命令参数
     * @return CommandBase 创建好的命令对象，如果创建失败返回null
     */
    public CommandBase createCommandOrVendor(BluetoothDeviceInfo device, int opCode, boolean isVendor, BaseParam param) {
        // The flag picks the table: true sends the opcode through the vendor and product
        // factories, false through createCommand, so the same opcode number is looked up in
        // different tables depending on it.
        if (isVendor) {
            return createVendorCommand(device, opCode, param);
        }
        return this.createCommand(device, opCode, param);
    }

    /**
     * 日志输出 XmOpCode
     *
     * @param otherDeviceInfo 设备信息
     * @param packet  数据包
     */
    public final void logXmOpCode(OtherDeviceInfo otherDeviceInfo, BasePacket packet) {
        // Only logs the Xm opcode of a V2 opcode-1 packet; unlike handleXmPacket on the device
        // path, nothing is passed to the voice or connect managers.
        XLog.i(LOG_TAG, "packet.getXmOpCode() : " + Integer.toHexString(packet.getXmOpCode()));
    }

    /**
     * V2 向指定外设发送Command命令响应
     *
     * @param otherDeviceInfo     用于命令响应的设备
     * @param resultCommand 数据通信返回的命令结果
     */
    public void sendCmdResponseV2(OtherDeviceInfo otherDeviceInfo, CommandBase resultCommand) {
        // 发送数据
        setCommandTargetApp(resultCommand);
        // This class packs responses with flag 0 and outgoing requests with flag 1. No
        // nextSequence call is made, so the response keeps whatever sequence number the caller
        // set, in this class always copied from the incoming packet.
        BasePacket sendPacket = ProtocolHelper.buildPacket(resultCommand, 0);
        if (sendPacket != null) {
            XLog.i(LOG_TAG, "-sendCmdResponse_v2- type " + resultCommand.getType() + " opCode:" + Integer.toHexString(resultCommand.getOpCode()) + " status " + resultCommand.getStatus());
            DataPacket reqPacket = new DataPacket();
            reqPacket.setPacket(sendPacket);
            // The peer's DataHandlerV2 is created on first use and stored on the OtherDeviceInfo,
            // so later requests and replies for that peer share one queue. There is no
            // certification check on this V2 path, unlike sendCmdResponse.
            DataHandlerV2 handler = otherDeviceInfo.getListener();
            if (handler == null) {
                XLog.i(LOG_TAG, "-sendCommandResponse_v2: new DataHandler_v2");
                handler = new DataHandlerV2(sdk, otherDeviceInfo);
                otherDeviceInfo.setListener(handler);
            }
            // No timeout or callback is attached to a response packet, so nothing here reports
            // completion back to the caller.
            handler.enqueueReply(reqPacket);
        } else {
            XLog.e(LOG_TAG, "-sendCommandResponse_v2- ConvertCommand " + resultCommand.toString() + "to sendPacket error.Param error...");
            BaseError error = new BaseError(3, 12293, "command format is error..");
            error.setOpCode(resultCommand.getOpCode());
        }
    }

    /**
     * V2 用于外设之间异步向设备发送命令
     *
     * @param otherDeviceInfo  目标设备
     * @param command  命令对象
     * @param timeout  命令超时时间
     * @param callback 命令回调
     */
    public void sendCmdAsyncV2(OtherDeviceInfo otherDeviceInfo, CommandBase command, int timeout, OtherChannelCommandCallback callback) {
        // The sequence number comes from the peer object, so V2 numbering is separate from the
        // numbering kept on BluetoothDeviceInfo; it is consumed even when buildPacket then fails.
        int opCodeSn = otherDeviceInfo.nextSequence();
        command.setOpCodeSn(opCodeSn);
        setCommandTargetApp(command);
        // Sequence number and target app are both set before buildPacket so that they are in place
        // when the command is packed as a request (flag 1).
        BasePacket sendPacket = ProtocolHelper.buildPacket(command, 1);

        if (sendPacket != null) {
            DataPacket dataPacket = new DataPacket();
            dataPacket.setSendMode(0);
            dataPacket.setPacket(sendPacket);
            // Timeout and OtherChannelCommandCallback go into the queue with the packet; this
            // method returns right after enqueueing and does not wait for the reply.
            dataPacket.setTimeout(timeout);
            dataPacket.setOtherCallback(callback);
            DataHandlerV2 dataHandler = otherDeviceInfo.getListener();
            if (dataHandler == null) {
                XLog.i(LOG_TAG, "-sendCmdAsync_v2: new DataHandler_v2");
                dataHandler = new DataHandlerV2(sdk, otherDeviceInfo);
                otherDeviceInfo.setListener(dataHandler);
            }
            dataHandler.enqueueReply(dataPacket);
        } else {
            XLog.e(LOG_TAG, "-sendCmdAsync_v2- ConvertCommand " + command.toString() + "to sendPacket error.Param error...");
            BaseError error = new BaseError(3, 4097, "parameter error..");
            error.setOpCode(command.getOpCode());
        }
    }

    /**
     * V2 接收外设发来的命令，包括命令请求和响应两部分
     *
     * @param otherDeviceInfo 设备信息
     * @param command 命令对象
     * @param cmdPacket       命令包
     */
    public void processCommandInSdkV2(OtherDeviceInfo otherDeviceInfo, CommandBase command, BasePacket cmdPacket) {
        // A null packet is the only input rejected up front; command and otherDeviceInfo are used
        // later without null checks.
        if (cmdPacket == null) {
            XLog.e(LOG_TAG, "proccessCommandInSdk Wrong param");
            return;
        }
        int opCode = cmdPacket.getOpCode();
        // Packets with opcode 240 or 241, which the device path routes to handleJls18Cmd and
        // handleVendorCmd, are not processed on the V2 path, and no reply is sent for them. Every
        // other opcode goes to handleBaseCmdV2.
        if (opCode != 240 && opCode != 241) {
            handleBaseCmdV2(otherDeviceInfo, command, cmdPacket, opCode);
        }
    }

    /**
     * V2 处理Base命令及其响应
     *
     * @param otherDeviceInfo 设备信息
     * @param command 命令对象
     * @param cmdPacket       命令包(响应包，通知包，发送包)
     * @param opCode          命令id
     */
    public final void handleBaseCmdV2(OtherDeviceInfo otherDeviceInfo, CommandBase command, BasePacket cmdPacket, int opCode) {
        // Opcodes outside Command.getValidCommandList get the same treatment as on the device
        // path: a log, plus a status-2 reply through sendCmdResponseV2 only when the peer expects
        // a response.
        if (!Command.getValidCommandList().contains(opCode)) {
            if (DEBUG) {
                XLog.w(LOG_TAG, "handleBaseCmdReqOrResponse_v2 =====parseReceiveUnSupportCmd======::opCode:" + Integer.toHexString(opCode));
            }
            if (cmdPacket.getHasResponse() == 1) {
                CommandBase unSupportCmd = new CommandBase(opCode, "unknownCommand " + Integer.toHexString(opCode));
                unSupportCmd.setOpCodeSn(cmdPacket.getOpCodeSn());
                unSupportCmd.setStatus(2);
                sendCmdResponseV2(otherDeviceInfo, unSupportCmd);
            }
            return;
        }
        // Opcode 1 is checked before the type switch, so both requests and responses with opcode 1
        // stop at the log and never reach the upper app.
        if (opCode == 1) {
            logXmOpCode(otherDeviceInfo, cmdPacket);
            return;
        }
        // Per the log text, type 0 is a response and type 1 a request; any other type value falls
        // to default and is ignored.
        switch (cmdPacket.getType()) {
            case 0: {
                XLog.i(LOG_TAG, "=====parseReceiveCmdResponse_v2 ======::opCode:" + Integer.toHexString(opCode));
                // Responses on the V2 path change no state: the listed opcodes are accepted
                // silently, and any other valid opcode is only logged as unprocessed.
                switch (opCode) {
                    case 3:
                        cmdPacket.getStatus();
                        break;
                    case 5:
                        XLog.d(LOG_TAG, "setMaxCommunicationMtu is Deprecated. ");
                        break;
                    case 15:
                    case 208:
                    case 209:
                    case 210:
                    case 226:
                    case 227:
                    case 228:
                    case 229:
                    case 230:
                    case 231:
                        break;
                    default:
                        XLog.w(LOG_TAG, "Receive Command " + Integer.toHexString(opCode) + " response with no process");
                        break;
                }
            }
            break;
            case 1: {
                XLog.i(LOG_TAG, "handleBaseCmdReqOrResponse_v2 =====parseReceiveCmd======::opCode:" + Integer.toHexString(opCode));
                // Requests 7, 13, 80 and 81, which change EDR, power and authentication state on
                // the device path, are neither answered nor forwarded here; every other valid
                // request goes to the other-channel manager.
                switch (opCode) {
                    case 7:
                    case 13:
                    case 80:
                    case 81:
                        break;

                    default:
                        XLog.w(LOG_TAG, "handleBaseCmdReqOrResponse_v2::opCode:" + Integer.toHexString(opCode) + " to Upper App Process");

                        // For opcode 244 the command object is cast to NotifyDeviceConfigCmd; the
                        // cast, getParam and the log building sit inside the try, so a
                        // NullPointerException there is only logged and forwarding still happens.
                        if (opCode == 244) {
                            try {
                                NotifyDeviceConfigCmd tempCom = (NotifyDeviceConfigCmd) command;
                                NotifyDeviceConfigParam tempParam = tempCom.getParam();
                                String commandInfo = "{opCode=" + tempCom.getOpCode() +
                                        ", opCodeSn=" + tempCom.getOpCodeSn() +
                                        ", name='" + tempCom.getName() +
                                        ", targetAPP ='" + tempCom.getTargetApp() +
                                        ", type=" + tempCom.getType() +
                                        ", status=" + tempCom.getStatus() +
                                        '}';
                                // 仅打印前 50 字节
                                if (tempParam.getParamData() != null) {
                                    // Log output is capped at the first 50 bytes, and printLen
                                    // doubles as the length check for the parsing below. Example:
                                    // a 60-byte payload logs 50 bytes and is parsed; a 6-byte
                                    // payload logs all 6 and skips the parsing.
                                    int printLen = Math.min(tempParam.getParamData().length, 50);
                                    XLog.i(LOG_TAG, "NfyDevCfgCmd Info:" + commandInfo
                                            + ", param:[" + CHexConver.byte2HexStr(tempParam.getParamData(), printLen) + "]");
                                    // At least 8 bytes are needed because index 7 is read: bytes 1
                                    // and 2 combine into the config type and byte 7 gives the
                                    // sub-info value. Since printLen is the smaller of the length
                                    // and 50, any payload of 8 bytes or more passes.
                                    if (printLen >= 8) {
                                        byte[] temp1 = new byte[2];
                                        System.arraycopy(tempParam.getParamData(), 1, temp1, 0, 2);
                                        int cfgtype = CHexConver.bytesToInt(temp1[0], temp1[1]);
                                        temp1 = new byte[1];
                                        System.arraycopy(tempParam.getParamData(), 7, temp1, 0, 1);
                                        int subinfo = CHexConver.byteToInt(temp1[0]);
                                        XLog.w("BluetoothRcspCmds", "//ConfigTypeInt:" + cfgtype + ", subCmdInt:" + subinfo);
                                        // The one filtered case: when the command's own type is 2,
                                        // the config type is 0x34 and the sub-info is 0x02, the
                                        // method returns before notifyDeviceCommand, so the upper
                                        // app never sees that notification. Every other 244
                                        // request is forwarded.
                                        if (tempCom.getType() == 2
                                                && cfgtype == 0x34 && subinfo == 0x02) {
                                            XLog.w("BluetoothRcspCmds", "//swl invalid data");
                                            return;
                                        }
                                    }
                                } else {
                                    XLog.w(LOG_TAG, "NfyDevCfgParam param len is NULL!");
                                }
                            } catch (NullPointerException e) {
                                XLog.e(LOG_TAG, "handleBaseCmdReqOrResponse: NullPointerException");
                                e.printStackTrace();
                            }
                        }
                        // The parsed command object, not the raw packet, is handed to the
                        // other-channel manager together with the peer info.
                        sdk.getOtherChannelManager().notifyDeviceCommand(otherDeviceInfo, command);
                        break;
                }
            }
            break;
            default: {
                break;
            }
        }
    }

    /**
     * 设置命令的TargetApp，根据当前SDK角色和使用包名
     * @param command 待设置TargetApp的命令，不能为null
     */
    public final void setCommandTargetApp(CommandBase command) {
        // Starts from the target app that BasePacket maps to the host package name.
        String pkgName = sdk.getPackageName();
        int targetApp = BasePacket.findTargetAppByPackageName(pkgName);
        // Two specific package names are overridden when their lookup gives one particular value
        // (0 for the first, 4 for the second); the engine's current role type then replaces the
        // looked-up value. Example: the first package with a lookup of 0 and a role type of 3 ends
        // with target app 3. Any other package keeps its lookup result.
        boolean condition0 = (pkgName.equals("com.mi.earphone") && targetApp == 0);
        boolean condition1 = (pkgName.equals("com.miui.voiceassist") && targetApp == 4);
        if (condition0 || condition1) {
            XLog.w(TAG, "setCommandTargetApp pkgName: " + pkgName + ", targetApp: " + targetApp + ", mRoleType: " + BluetoothEngineImpl.getRoleType());
            targetApp = BluetoothEngineImpl.getRoleType();
        }
        command.setTargetApp(targetApp);
    }

    /**
     * 解析小米协议数据包
     *
     * @param deviceInfo 设备信息
     * @param packet  数据包
     */
    public final void handleXmPacket(BluetoothDeviceInfo deviceInfo, BasePacket packet) {
        if (DEBUG) {
            XLog.d(TAG, "packet.getXmOpCode() : " + Integer.toHexString(packet.getXmOpCode()));
        }
        // Xm opcode 208 hands the payload to the voice manager's onVoiceDataReceive; every other
        // Xm opcode passes its raw parameter bytes to the connect manager. In both cases only the
        // parameter bytes are forwarded, not the packet header.
        if (packet.getXmOpCode() == 208) {
            sdk.getVoiceManager().onVoiceDataReceive(packet.getParamData());
        } else {
            sdk.getConnectManager().notifyDeviceData(deviceInfo.getDeviceExt(), packet.getParamData());
        }
    }

    /**
     * 向指定设备发送Command命令
     *
     * @param device     设备信息
     * @param resultCommand 数据通信返回的命令结果
     */
    public void sendData(BluetoothDeviceInfo device, CommandBase resultCommand) {
        // Rejected before any sequence number is used: a null command, a null device, or a device
        // the auth module does not report as certified. Each case notifies the connect manager
        // with error 12290, carrying the command's opcode when there is a command.
        if (resultCommand == null ||
                device == null ||
                !sdk.getAuth().checkDeviceCertified(device)) {
            BaseError error = new BaseError(3, 12290, "send command failed.");
            if (resultCommand != null) {
                error.setOpCode(resultCommand.getOpCode());
            }
            // The guard above also admits a null device, so the error then carries a null device
            // extension.
            sdk.getConnectManager().notifyError(device == null ? null : device.getDeviceExt(), error);
            return;
        }
        // A fresh sequence number from the device marks this as a new request; sendCmdResponse, in
        // contrast, keeps the caller's number.
        int opCodeSn = device.nextSequence();
        resultCommand.setOpCodeSn(opCodeSn);
        // 发送数据
        setCommandTargetApp(resultCommand);
        // Unlike sendCmdAsync, no timeout or callback is attached, and opcode 227 gets no
        // update-mode handling here.
        BasePacket sendPacket = ProtocolHelper.buildPacket(resultCommand, 1);
        if (sendPacket != null) {
            DataPacket dataPacket = new DataPacket();
            dataPacket.setSendMode(0);
            dataPacket.setPacket(sendPacket);
            // The device's DataHandler is created lazily and stored on the device, so from then on
            // every send and response for that device goes through the same queue.
            DataHandler dataHandler = device.getStateListener();
            if (dataHandler == null) {
                dataHandler = new DataHandler(sdk, device);
                device.setStateListener(dataHandler);
            }
            dataHandler.enqueueReply(dataPacket);
        } else {
            if (DEBUG) {
                XLog.e(TAG, "-sendData- ConvertCommand " + resultCommand.toString() + "to sendPacket error.Param error...");
            }
            BaseError error = new BaseError(3, 12293, "command format is error..");
            error.setOpCode(resultCommand.getOpCode());
            sdk.getConnectManager().notifyError(device.getDeviceExt(), error);
        }
    }

    /**
     * 异步向设备发送命令
     *
     * @param device  目标设备
     * @param command  命令对象
     * @param timeout  命令超时时间
     * @param callback 命令回调
     */
    public void sendCmdAsync(BluetoothDeviceInfo device, CommandBase command, int timeout, CommandCallback callback) {

        // Same gate as sendData, but a failure is reported only through the callback; with a null
        // callback it is just logged and dropped.
        if (command == null
                || device == null
                || !sdk.getAuth().checkDeviceCertified(device)) {
            if (DEBUG) {
                XLog.e(TAG, "-sendCmdAsync- send command failed");
            }
            if (callback != null) {
                BaseError error = new BaseError(3, 12290, "send command failed.");
                if (command != null) {
                    error.setOpCode(command.getOpCode());
                }
                // As in sendData, a null device is tolerated here: the callback receives a null
                // device extension.
                callback.onErrCode(device == null ? null : device.getDeviceExt(), error);
            }
            return;
        }

        // 检查是否为进入升级模式命令 enterUpdate.
        if (command.getOpCode() == 227) {
            // For enter-update-mode (227) the first call marks the device as upgrading. If the
            // dual-backup flag is 0, the whole command with its timeout and callback goes to the
            // update manager's beginReconnectWait; nothing is sent here and no sequence number is
            // used.
            XLog.w(TAG, "isEnterUpdateMode : " + device.isUpgrading() +
                    ", dualBackupFlag : " + device.getDualBackupFlag());
            // Worked cases: not upgrading with flag 0 → handed to the update manager; not
            // upgrading with flag 1 → upgrading set and the command is sent below; already
            // upgrading → sent below with no flag change. The upgrading flag is cleared later by
            // the 227, 228 or 230 responses or by a successful opcode-3 response in handleBaseCmd.
            if (!device.isUpgrading()) {
                device.setUpgrading(true);
                if (device.getDualBackupFlag() == 0) {
                    device.setDualBackup(true);   // 进入升级模式前先置位双备份中.
                    sdk.getUpdateManager().beginReconnectWait(device, command, timeout, callback);
                    return;
                }
            }
        }

        // Sequence number and target app are set only after the 227 branch, so a command handed to
        // the update manager is passed on without them.
        int opCodeSn = device.nextSequence();
        command.setOpCodeSn(opCodeSn);
        setCommandTargetApp(command);
        // 发送数据
        BasePacket sendPacket = ProtocolHelper.buildPacket(command, 1);

        if (sendPacket != null) {
            DataPacket dataPacket = new DataPacket();
            dataPacket.setSendMode(0);
            dataPacket.setPacket(sendPacket);
            // Timeout and callback go into the device queue with the packet; this method does not
            // wait for the reply.
            dataPacket.setTimeout(timeout);
            dataPacket.setCallback(callback);
            DataHandler dataHandler = device.getStateListener();

            if (dataHandler == null) {
                dataHandler = new DataHandler(sdk, device);
                device.setStateListener(dataHandler);
            }
            dataHandler.enqueueReply(dataPacket);
        } else {
            if (DEBUG) {
                XLog.e(TAG, "-sendCmdAsync- ConvertCommand " + command.toString() + "to sendPacket error.Param error...");
            }
            // A packing failure is reported to the connect manager as a parameter error (4097),
            // not through the callback.
            BaseError error = new BaseError(3, 4097, "parameter error..");
            error.setOpCode(command.getOpCode());
            sdk.getConnectManager().notifyError(device.getDeviceExt(), error);
        }
    }

    /**
     * 处理设备发来的命令包
     * @param deviceInfo 设备信息
     * @param command 命令对象
     * @param cmdPacket       命令包
     */
    public void processCommandInSdk(BluetoothDeviceInfo deviceInfo, CommandBase command, BasePacket cmdPacket) {
        // Only a null packet is rejected here; deviceInfo and command are passed on unchecked.
        if (cmdPacket == null) {
            if (DEBUG) {
                XLog.e(TAG, "proccessCommandInSdk Wrong param");
            }
            return;
        }
        // The auth module decides per device and opcode whether a packet is processed; when
        // shouldSkipAuth returns false the packet is logged and dropped with no reply, even if a
        // response was requested.
        if (sdk.getAuth().shouldSkipAuth(deviceInfo, cmdPacket.getOpCode())) {
            int opcode = cmdPacket.getOpCode();
            // Opcode 240 is parsed further from its payload's first byte, 241 from the custom
            // opcode in the command's parameter; all other opcodes take the base RCSP path.
            switch (opcode) {
                case 240: {
                    handleJls18Cmd(deviceInfo, command, cmdPacket);
                    break;
                }
                case 241: {
                    handleVendorCmd(deviceInfo, command, cmdPacket);
                    break;
                }
                default:
                    handleBaseCmd(deviceInfo, command, cmdPacket, opcode);
                    break;
            }
        } else {
            XLog.e(TAG, "device not auth, skip command process.");
        }
    }

    /**
     * 处理设备发来的Base命令与响应
     *
     * @param deviceInfo 设备信息
     * @param command 命令对象
     * @param cmdPacket       命令包
     * @param opCode          命令id
     */
    public final void handleBaseCmd(BluetoothDeviceInfo deviceInfo, CommandBase command, BasePacket cmdPacket, int opCode) {
        // The opcode is checked against Command.getValidCommandList before anything else, so an
        // opcode missing from that list never reaches the cases below, even if one exists for it.
        if (!Command.getValidCommandList().contains(opCode)) {
            if (DEBUG) {
                XLog.w(TAG, "=====parseReceiveUnSupportCmd======::opCode:" + Integer.toHexString(opCode));
            }
            if (cmdPacket.getHasResponse() == 1) {
                CommandBase unSupportCmd = new CommandBase(opCode, "unknownCommand " + Integer.toHexString(opCode));
                unSupportCmd.setOpCodeSn(cmdPacket.getOpCodeSn());
                unSupportCmd.setStatus(2);
                sendCmdResponse(deviceInfo, unSupportCmd);
            }
            return;
        }

        // Opcode 1 skips the type switch, so an opcode-1 packet goes to handleXmPacket whether it
        // is a request or a response.
        if (opCode == 1) {
            handleXmPacket(deviceInfo, cmdPacket);
            return;
        }

        switch (cmdPacket.getType()) {
            case 0: {
                if (DEBUG) {
                    XLog.d(TAG, "=====parseReceiveCmdResponse======::opCode:" + Integer.toHexString(opCode));
                }
                switch (opCode) {
                    case 3: {
                        // A successful response to opcode 3, which the factories build as
                        // RebootDeviceCmd, disconnects the device and clears any upgrade in
                        // progress; a failed response changes nothing.
                        if (cmdPacket.getStatus() == 0) {
                            sdk.disconnectDevice(deviceInfo.getDeviceExt());
                            if (deviceInfo.isUpgrading()) {
                                // 清空升级状态
                                deviceInfo.setUpgrading(false);
                            }
                        }
                        break;
                    }

                    case 5:
                        XLog.d(TAG, "setMaxCommunicationMtu is Deprecated. ");
                        break;

                    case 15:
                        // Any response to opcode 15, which the factories build as
                        // NotifyUnboundCmd, removes the device's virtual address by its address,
                        // whatever the response status.
                        sdk.getConnectManager().removeDeviceVirtualAddress(deviceInfo.getAddress());
                        break;

                    case 208:
                    case 209:
                    case 210:
                        // Speech responses 208 to 210 go to the voice manager with the raw packet;
                        // sendCmdResponse feeds every outgoing response to the same parser.
                        sdk.getVoiceManager().parseVoiceCmd(deviceInfo, cmdPacket);
                        break;

                    case 226: {
                        // The command for 226 is cast to InquireUpdateCmd. With status 0 and a
                        // response present, can-update flag 0 sets can-update state 0 and releases
                        // the update manager's waiting lock, while flag 3 sets state 1 but leaves
                        // the lock held. Any other flag changes neither.
                        InquireUpdateCmd inquireCmd = (InquireUpdateCmd) command;
                        if (inquireCmd.getStatus() == 0) {
                            InquireUpdateResponse response = inquireCmd.getResponse();
                            if (response != null) {
                                if (response.getCanUpdateFlag() == 0) {
                                    deviceInfo.setCanUpdateState(0);
                                    XLog.d(TAG, "-releaseWaitingForUpdateLock- >>>> ");
                                    sdk.getUpdateManager().releaseWaitingForUpdateLock();
                                }
                                if (response.getCanUpdateFlag() == 3) {
                                    deviceInfo.setCanUpdateState(1);
                                }
                            }
                        }
                        break;
                    }

                    case 227: {
                        // A failed enter-update-mode response clears the upgrading flag that
                        // sendCmdAsync set; on success the flag stays set.
                        if (((EnterUpdateModeCmd) command).getStatus() != 0 && deviceInfo.isUpgrading()) {
                            deviceInfo.setUpgrading(false);
                        }
                        XLog.d(TAG, "Enter Update Mode Response.");
                        break;
                    }

                    case 228: {
                        // Any response to opcode 228, which the factories build as
                        // ExitUpdateModeCmd, clears upgrading whatever its status.
                        if (deviceInfo.isUpgrading()) {
                            deviceInfo.setUpgrading(false);
                        }
                        break;
                    }

                    case 229:
                        break;

                    case 230: {
                        // Update status 1031 is recorded only when both the command status and the
                        // response result are 0; upgrading is cleared in every case, so a failed
                        // status response also ends the upgrading state.
                        FirmwareUpdateStatusCmd statusCmd = (FirmwareUpdateStatusCmd) command;
                        if (statusCmd.getStatus() == 0) {
                            FirmwareUpdateStatusResponse response = statusCmd.getResponse();
                            if (response != null && response.getResult() == 0) {
                                deviceInfo.setUpdateStatus(1031);
                            }
                        }
                        if (deviceInfo.isUpgrading()) {
                            deviceInfo.setUpgrading(false);
                        }
                        break;
                    }

                    case 231:
                        // Opcode 231 responses share their handling with JLS18 custom opcode 6
                        // responses in handleJls18Cmd.
                        handleUbootUpdateMode(deviceInfo, cmdPacket);
                        break;

                    default:
                        if (DEBUG) {
                            XLog.w(TAG, "Receive Command " + Integer.toHexString(opCode) + " response with no process");
                        }
                        break;
                }
            }
            break;
            case 1: {
                if (DEBUG) {
                    XLog.d(TAG, "=====parseReceiveCmd======::opCode:" + Integer.toHexString(opCode));
                }
                switch (opCode) {
                    // The reply goes out before the power-mode handling, reusing the request's
                    // sequence number and echoing btOp in a DeviceNotifyOpResponse with status 0.
                    // handleLowPowerMode runs whether or not a response was requested.
                    case 13: {
                        DeviceNotifyOpCmd deviceOpCmd = (DeviceNotifyOpCmd) command;
                        deviceOpCmd.setOpCodeSn(cmdPacket.getOpCodeSn());
                        if (cmdPacket.getHasResponse() == 1) {
                            deviceOpCmd.setStatus(0);
                            int status = deviceOpCmd.getParam().getBtOp();
                            deviceOpCmd.setResponse(new DeviceNotifyOpResponse(status));
                            sendCmdResponse(deviceInfo, deviceOpCmd);
                        }
                        int status = deviceOpCmd.getParam().getBtOp();
                        handleLowPowerMode(deviceInfo, status);
                        break;
                    }

                    case 7: {
                        ReportEdrStatusCmd statusParam = (ReportEdrStatusCmd) command;
                        statusParam.setOpCodeSn(cmdPacket.getOpCodeSn());
                        if (cmdPacket.getHasResponse() == 1) {
                            statusParam.setStatus(0);
                            sendCmdResponse(deviceInfo, statusParam);
                        }
                        // The EDR report acts only while the pending flag is set: the flag is
                        // cleared on first use, so a second report before something sets it again
                        // is acknowledged but otherwise ignored. The acknowledgement itself does
                        // not depend on the pending flag.
                        boolean edrPending = deviceInfo.isEdrStatusPending();
                        if (edrPending) {
                            deviceInfo.setEdrStatusPending(!edrPending);
                            BluetoothDevice edrDev = deviceInfo.getEdrDevice();
                            ReportEdrStatusParam param = statusParam.getParam();
                            // Status 0 is passed to the EDR manager as a disconnect; status 1 is
                            // checked against the platform profile state of the classic device.
                            // Any other status does nothing beyond clearing the pending flag.
                            if (param.getEdrStatus() == 0) {
                                XLog.w(TAG, "CMD_F2A_EDR_STATUS --> DISCONNECTED.");
                                sdk.getEdrManager().notifyEdrConnectStatus(deviceInfo, 0);
                            } else if (param.getEdrStatus() == 1) {
                                XLog.w(TAG, "CMD_F2A_EDR_STATUS --> CONNECTED.");
                                // If the device reports EDR connected but the phone's profile
                                // state for that device is not STATE_CONNECTED, the device is
                                // disconnected and error 8200 asks for a device reset. If both
                                // agree and the device does not use BLE as its communication way,
                                // SPP is connected.
                                if (BluetoothProfile.STATE_CONNECTED != sdk.getEdrManager().isConnectedByProfile(edrDev)) {
                                    sdk.disconnectDevice(deviceInfo.getDeviceExt());
                                    sdk.getConnectManager().notifyError(deviceInfo.getDeviceExt(),
                                            new BaseError(2, 8200, "Cannot connect Edr, need to reset device"));
                                } else if (deviceInfo.isBleCommWay() == false) {
                                    sdk.getSppManager().connectDevice(deviceInfo);
                                }
                            }
                        }
                        break;
                    }

                    // Authentication requests 80 and 81 are passed to the auth module with the
                    // parsed command; nothing else happens here.
                    case 80: {
                        sdk.getAuth().handleAuthCheck(deviceInfo, command);
                        break;
                    }

                    case 81: {
                        sdk.getAuth().handleCalcResult(deviceInfo, command);
                        break;
                    }

                    default:
                        XLog.w(TAG, "Handler::opCode:" + Integer.toHexString(opCode) + " to Upper App Process");
                        // Opcode 244 requests get extra logging of at most 50 parameter bytes;
                        // unlike the V2 path none are filtered out, and every request reaching
                        // default is forwarded to the upper app.
                        if (opCode == 244) {
                            try {
                                NotifyDeviceConfigCmd tempCom = (NotifyDeviceConfigCmd) command;
                                NotifyDeviceConfigParam tempParam = tempCom.getParam();
                                String commandInfo = "{opCode=" + tempCom.getOpCode() +
                                        ", opCodeSn=" + tempCom.getOpCodeSn() +
                                        ", name='" + tempCom.getName() +
                                        ", targetAPP ='" + tempCom.getTargetApp() +
                                        ", type=" + tempCom.getType() +
                                        ", status=" + tempCom.getStatus() +
                                        '}';
                                // Example: a 70-byte payload logs its first 50 bytes followed by
                                // "(partial)"; a 30-byte payload logs all 30 with no suffix.
                                if (tempParam.getParamData() != null) {
                                    XLog.i(TAG, "NfyDevCfgCmd Info:" + commandInfo +
                                            ", param:[" + CHexConver.byte2HexStr(tempParam.getParamData(), tempParam.getParamData().length > 50 ? 50 : tempParam.getParamData().length ) + "]" +
                                            (tempParam.getParamData().length > 50 ? "(partial)" : ""));

                                } else {
                                    XLog.w(TAG, "NfyDevCfgParam param len is NULL!");
                                }
                            }catch (NullPointerException e) {
                                XLog.e(TAG, "handleBaseCmdReqOrResponse: NullPointerException");
                                e.printStackTrace();
                            }
                        }
                        // The connect manager receives the device extension and the parsed
                        // command; no reply is sent from here even if the request expects one.
                        sdk.getConnectManager().notifyDeviceCommand(deviceInfo.getDeviceExt(), command);
                        break;
                }
            }
            break;
            default: {
                break;
            }
        }
    }

    /**
     * Called for both a base 231 response and a JLS18 custom opcode 6 response. On success it
     * marks dual backup and registers the device for reconnection, then drops the classic link in
     * a way that depends on the communication way; on failure it reports the update as failed. It
     * always returns 0.
     */
    public final int handleUbootUpdateMode(BluetoothDeviceInfo deviceInfo, BasePacket cmdPacket) {
        if (cmdPacket.getStatus() == 0) {
            deviceInfo.setDualBackup(true);
            sdk.getUpdateManager().setReconnectDevice(deviceInfo);
            BluetoothDevice edrDevice = deviceInfo.getEdrDevice();
            XLog.d(TAG, "-disconnect- mEdrDevice : "
                    + deviceInfo.getEdrDevice() + ", CommWay : " +
                    (deviceInfo.isBleCommWay() ? "ble" : "spp"));
            // With the SPP communication way the classic side is handled below; with the BLE way
            // the update manager only schedules a reconnect through postReconnect(5000).
            if (!deviceInfo.isBleCommWay()) {
                if (edrDevice != null) {
                    // When the EDR profile is connected, EDR is disconnected first, and SPP is
                    // disconnected directly only if that call returns false and the connect type
                    // is 2 or 4. Example: EDR connected, disconnect fails, connect type 3 →
                    // nothing further happens.
                    boolean isConnectEdr = sdk.getEdrManager().isConnectedByProfile(edrDevice) == BluetoothProfile.STATE_CONNECTED;
                    XLog.i(TAG, "-handle CMD_OTA_NOTIFY_UBOOT_UPDATE_MODE- isConnectEdr : " + isConnectEdr);
                    if (isConnectEdr) {
                        boolean disconnectEdrRet = sdk.getEdrManager().disconnectEdrDevice(edrDevice);
                        XLog.i(TAG, "-handle CMD_OTA_NOTIFY_UBOOT_UPDATE_MODE- disconnectEdrRet : " + disconnectEdrRet);
                        if (!disconnectEdrRet) {
                            if (deviceInfo.getConnectType() == 2 ||
                                    deviceInfo.getConnectType() == 4) {
                                XLog.i(TAG, "-handle CMD_OTA_NOTIFY_UBOOT_UPDATE_MODE- disconnectSppDevice due to disconnectEdrRet failed..");
                                sdk.getSppManager().disconnectDevice(deviceInfo);
                            }
                        }
                    } else {
                        // EDR not connected: if either the SPP or the EDR status is 0, the update
                        // manager checks whether it needs to reconnect, with both extra arguments
                        // 0.
                        if (deviceInfo.getSppStatus() == 0 || deviceInfo.getEdrStatus() == 0) {
                            sdk.getUpdateManager().checkNeedReConnect(deviceInfo, 0, 0);
                        }
                    }
                } else {
                    // Without a classic device object, only connect types 2 and 4 lead to an SPP
                    // disconnect; other types leave the link as it is.
                    if (deviceInfo.getConnectType() == 2 ||
                            deviceInfo.getConnectType() == 4) {
                        XLog.i(TAG, "-handle CMD_OTA_NOTIFY_UBOOT_UPDATE_MODE- disconnectSppDevice due to mEdrDevice null ");
                        sdk.getSppManager().disconnectDevice(deviceInfo);
                    }
                }
            } else {
                sdk.getUpdateManager().postReconnect(5000);
            }
        } else {
            XLog.w(TAG, "CMD_OTA_NOTIFY_UBOOT_UPDATE_MODE -Error- ");
            // A non-zero status ends the update through the update manager, and no reconnect is
            // scheduled.
            sdk.getUpdateManager().failedToUpdate();
        }
        return 0;
    }

    /**
     * V2 标准蓝牙命令创建，创建外设命令
     *
     * @param otherDeviceInfo 需要与命令通信的外设
     * @param opCode   命令ID
     * @param param    命令参数
     * @return CommandBase 创建好的命令对象，如果创建失败返回null
     */
    public final CommandBase createProtocolCommand(OtherDeviceInfo otherDeviceInfo, int opCode, BaseParam param) {
        // The result stays null for opcodes that need a parameter but got none, for an invalid
        // phone virtual address, and for unknown opcodes, so callers must check it. Each param is
        // cast to the exact class its command takes, so a param of another class throws
        // ClassCastException.
        CommandBase command = null;
        switch (opCode) {
            /*基础设备协议*/
            case 8: {
                if (param != null) {
                    command = new SetTargetInfoCmd((SetTargetInfoParam) param);
                }
                break;
            }

            // Opcodes 2 and 9 fall back to a parameter built with -1 when none is given, 3 to a
            // RebootDeviceParam of 0, and 232 to an empty LaunchBulkDataTransmissionParam. Opcodes
            // 6, 11, 15, 193, 195, 196, 209, 210, 225, 227, 228, 230 and 231 ignore param, and 208
            // always uses a new StartSpeechParam.
            case 2: {
                command = (param == null)
                        ? (new GetTargetInfoCmd(new GetTargetInfoParam(-1)))
                        : (new GetTargetInfoCmd((GetTargetInfoParam) param));
                break;
            }

            case 9: {
                command = (param == null)
                        ? (new GetDeviceRunInfoCmd(new GetDeviceRunInfoParam(-1)))
                        : (new GetDeviceRunInfoCmd((GetDeviceRunInfoParam) param));
                break;
            }

            case 3: {
                command = (param == null)
                        ? (new RebootDeviceCmd(new RebootDeviceParam(0)))
                        : (new RebootDeviceCmd((RebootDeviceParam) param));
                break;
            }

            case 1:
                if (param != null) {
                    command = new DataCmd((DataParam) param);
                }
                break;

            case 4: {
                if (param != null) {
                    command = new NotifyAppInfoCmd((NotifyAppInfoParam) param);
                }
                break;
            }

            case 6:
                command = new DisconnectClassicBluetoothCmd();
                break;

            case 49:
                if (param != null) {
                    command = new AsrResultCmd((AsrResultParam) param);
                }
                break;

            case 51: {
                if (param != null) {
                    command = new TtsResultCmd((TtsResultParam) param);
                }
                break;
            }
            case 53: {
                if (param != null) {
                    command = new NlpResultCmd((NlpResultParam) param);
                }
                break;
            }

            case 15:
                command = new NotifyUnboundCmd();
                break;

            case 16:
                if (param != null) {
                    command = new NotifyA2fStatusCmd((NotifyA2fStatusParam) param);
                }
                break;

            case 80: {
                if (param != null) {
                    command = new AuthCheckCmd((AuthCheckParam) param);
                }
                break;
            }

            case 81:
                if (param != null) {
                    command = new AuthSendCalcResultCmd((AuthSendCalcResultParam) param);
                }
                break;

            //log logRead
            case 193: {
                command = new EnterLogReadingModeCmd();
                break;
            }
            case 194:
                if (param != null) {
                    command = new ReadLogUploadBlockCmd((ReadLogUploadBlockParam) param);
                }
                break;
            case 195: {
                command = new ExitLogReadingModeCmd();
                break;
            }
            case 196: {
                command = new LogReadingModeToSwitchRoleCmd();
                break;
            }

            /*speech 命令协议*/
            case 208:
                command = new StartSpeechCmd(new StartSpeechParam());
                break;

            case 209:
                command = new StopSpeechCmd();
                break;

            case 210:
                command = new CancelSpeechCmd();
                break;

            case 12: {
                if (param != null) {
                    command = (new SetPhoneVirtualAddrCmd((SetPhoneVirtualAddrParam) param));
                } else {
                    byte[] mPhoneVirtualAddr = sdk.getConnectManager().getPhoneVirtualAddress();
                    // With no param, the phone virtual address is read from the connect manager
                    // and must be exactly 4 bytes; null or any other length logs and leaves the
                    // result null.
                    if (mPhoneVirtualAddr == null || mPhoneVirtualAddr.length != 4) {
                        XLog.e(LOG_TAG, "-notifyPhoneVirtualAddr- error: invalid mPhoneVirtualAddr");
                        break;
                    }
                    command = new SetPhoneVirtualAddrCmd(new SetPhoneVirtualAddrParam(mPhoneVirtualAddr));
                }
                break;
            }

            case 11: {
                command = new WakeUpClassicBluetoothCmd();
                break;
            }

            /*升级协议*/
            case 225: {
                command = new GetUpdateFileOffsetCmd();
                break;
            }

            case 226: {
                if (param != null) {
                    command = new InquireUpdateCmd((InquireUpdateParam) param);
                }
                break;
            }

            case 227: {
                command = new EnterUpdateModeCmd();
                break;
            }

            case 228: {
                command = new ExitUpdateModeCmd();
                break;
            }

            case 229: {
                if (param != null) {
                    command = new FirmwareUpdateBlockCmd((FirmwareUpdateBlockParam) param);
                }
                break;
            }

            case 230: {
                command = new FirmwareUpdateStatusCmd();
                break;
            }

            case 231: {
                command = new NotifyUbootUpdateModeCmd();
                break;
            }

            case 232: {
                if (param == null) {
                    command = new LaunchBulkDataTransmissionCmd(new LaunchBulkDataTransmissionParam());
                } else {
                    command = new LaunchBulkDataTransmissionCmd((LaunchBulkDataTransmissionParam) param);
                }
                break;
            }

            case 242: {
                if (param != null) {
                    command = new SetDeviceConfigCmd((SetDeviceConfigParam) param);
                }
                break;
            }

            case 243: {
                if (param != null) {
                    command = new GetDeviceConfigCmd((GetDeviceConfigParam) param);
                }
                break;
            }

            // The error log says the app can't send this notify command, yet a command is still
            // built whenever a param is given.
            case 244: {
                XLog.e(LOG_TAG, "createBaseProtocolCmd_v2: app can't send notify command:" + opCode);
                if (param != null) {
                    command = new NotifyDeviceConfigCmd((NotifyDeviceConfigParam) param);
                }
                break;
            }

            // Opcode 10 has no case in this V2 table, so it returns null here, while
            // createStandardCommand builds a SetCommunicationWayCmd for it.
            default: {
                XLog.e(LOG_TAG, "Current not Support create this  Command:" + Integer.toHexString(opCode));
                break;
            }
        }
        return command;
    }

    /**
     * True only when the vendor and product pass ThirdPartyVendor.checkS18Compatibility and the
     * opcode is one of 9, 10, 11, 12, 13 or 231. Example: a compatible device asking for opcode 2
     * still uses the standard table.
     */
    public final boolean isS18Compatible(BluetoothDeviceInfo device, int opCode) {
        return ThirdPartyVendor.checkS18Compatibility(device.getVendorID(), device.getProductID())
                && (opCode == 9 || opCode == 10 || opCode == 11 || opCode == 12 || opCode == 13 || opCode == 231);
    }

    public final CommandBase createJieliCommand(BluetoothDeviceInfo device, int opCode, BaseParam param) {
        CommandBase command;
        // JLS18 equivalents for the opcodes isS18Compatible admits; five of them have a case, and
        // any other opcode, 13 included, logs and returns null.
        switch (opCode) {
            case 9:
                command = (param == null)
                        ? new DevicePrivateDataCmd(new DevicePrivateDataParam(-1))
                        : new DevicePrivateDataCmd((DevicePrivateDataParam) param);
                break;
            case 10:
                // Communication way 0 is sent for BLE and 1 otherwise, the same mapping as opcode
                // 10 in createStandardCommand; param is ignored.
                command = new NotifyCommunicationWayCmd(new NotifyCommunicationWayParam(device.isBleCommWay() ? 0 : 1));
                break;
            case 11:
                command = new NotifyClassicBluetoothWakeUpCmd();
                break;
            case 12:
                // Same 4-byte address rule as the standard table, but here an invalid address
                // returns null at once.
                if (param == null) {
                    byte[] temp = sdk.getConnectManager().getPhoneVirtualAddress();
                    if (temp == null || temp.length != 4) {
                        XLog.e(TAG, "-notifyPhoneVirtualAddr- error: invalid mPhoneVirtualAddr");
                        return null;
                    }
                    command = new NotifyPhoneVirtualAddrCmd(
                            new NotifyPhoneVirtualAddrParam(temp));
                } else {
                    command = new NotifyPhoneVirtualAddrCmd((NotifyPhoneVirtualAddrParam) param);
                }
                break;
            case 231:
                command = new NotifyDeviceEnterUpdateModeCmd();
                break;
            default:
                command = null;
                XLog.e(TAG, "Current not Support create this Jieli Command:" + Integer.toHexString(opCode));
                break;
        }
        return command;
    }

    /**
     * 向指定设备发送Command命令响应
     *
     * @param device     设备信息
     * @param resultCommand 命令响应
     */
    public void sendCmdResponse(BluetoothDeviceInfo device, CommandBase resultCommand) {
        // Responses pass the same null and certification checks as sendData; when they fail the
        // device never gets its reply and the connect manager gets error 12290.
        if (resultCommand == null ||
                device == null ||
                !sdk.getAuth().checkDeviceCertified(device)) {
            XLog.e(TAG, "-sendCmdResponse- Current DeviceStatus not support sendData or Invalid Command");
            BaseError error = new BaseError(3, 12290, "send command failed.");
            if (resultCommand != null) {
                error.setOpCode(resultCommand.getOpCode());
            }
            // As in sendData, a null device is reported with a null device extension.
            sdk.getConnectManager().notifyError(device == null ? null : device.getDeviceExt(), error);
            return;
        }
        setCommandTargetApp(resultCommand);
        // Packed as a response (flag 0); the sequence number is whatever the caller copied from
        // the request, since none is drawn here.
        BasePacket sendPacket = ProtocolHelper.buildPacket(resultCommand, 0);
        if (sendPacket != null) {
            XLog.d(TAG, "-sendCmdResponse- type " + resultCommand.getType() + " opCode:" + Integer.toHexString(resultCommand.getOpCode()) + " status " + resultCommand.getStatus());
            // Each outgoing response is shown to the voice manager before queueing, the same
            // parser that handles incoming speech responses in handleBaseCmd.
            sdk.getVoiceManager().parseVoiceCmd(device, sendPacket);
            DataPacket dataPacket = new DataPacket();
            dataPacket.setPacket(sendPacket);
            DataHandler dataHandler = device.getStateListener();
            if (dataHandler == null) {
                dataHandler = new DataHandler(sdk, device);
                device.setStateListener(dataHandler);
            }
            dataHandler.enqueueReply(dataPacket);
        } else {
            XLog.e(TAG, "-sendCmdResponse- ConvertCommand " + resultCommand.toString() + "to sendPacket error.Param error...");
            BaseError error = new BaseError(3, 12293, "command format is error..");
            error.setOpCode(resultCommand.getOpCode());
            sdk.getConnectManager().notifyError(device.getDeviceExt(), error);
        }
    }

    /**
     * Device-path counterpart of createProtocolCommand with the same defaults and null cases, plus
     * opcode 10, which needs the device to choose the communication way. A null result means a
     * missing param, an invalid virtual address or an unsupported opcode.
     */
    public final CommandBase createStandardCommand(BluetoothDeviceInfo device, int opCode, BaseParam param) {
        CommandBase command;
        switch (opCode) {
            // 基础设备协议
            case 8:
                command = param != null ? (new SetTargetInfoCmd((SetTargetInfoParam) param)) : null;
                break;
            case 2:
                command = param == null ? (new GetTargetInfoCmd(new GetTargetInfoParam(-1)))
                        : (new GetTargetInfoCmd((GetTargetInfoParam) param));
                break;
            case 9:
                command = param == null ? (new GetDeviceRunInfoCmd(new GetDeviceRunInfoParam(-1)))
                        : (new GetDeviceRunInfoCmd((GetDeviceRunInfoParam) param));
                break;
            // 1 is sent when the device does not use BLE as its communication way and 0 when it
            // does; param is ignored.
            case 10: {
                command = new SetCommunicationWayCmd(new SetCommunicationWayParam(!device.isBleCommWay() ? 1 : 0));
                break;
            }

            case 3:
                command = param == null ? (new RebootDeviceCmd(new RebootDeviceParam(0)))
                        : (new RebootDeviceCmd((RebootDeviceParam) param));
                break;
            case 1:
                command = param != null ? new DataCmd((DataParam) param) : null;
                break;
            case 4:
                command = param != null ? new NotifyAppInfoCmd((NotifyAppInfoParam) param) : null;
                break;
            case 6:
                command = new DisconnectClassicBluetoothCmd();
                break;
            case 49:
                command = param != null ? new AsrResultCmd((AsrResultParam) param) : null;
                break;
            case 51:
                command = param != null ? new TtsResultCmd((TtsResultParam) param) : null;
                break;
            case 53:
                command = param != null ? new NlpResultCmd((NlpResultParam) param) : null;
                break;
            case 15:
                command = new NotifyUnboundCmd();
                break;
            case 16:
                command = param != null ? new NotifyA2fStatusCmd((NotifyA2fStatusParam) param) : null;
                break;
            case 80:
                command = param != null ? new AuthCheckCmd((AuthCheckParam) param) : null;
                break;
            case 81:
                command = param != null ? new AuthSendCalcResultCmd((AuthSendCalcResultParam) param) : null;
                break;
            //log logRead
            case 193:
                command = new EnterLogReadingModeCmd();
                break;
            case 194:
                command = param != null ? new ReadLogUploadBlockCmd((ReadLogUploadBlockParam) param) : null;
                break;
            case 195:
                command = new ExitLogReadingModeCmd();
                break;
            case 196:
                command = new LogReadingModeToSwitchRoleCmd();
                break;
            /*speech 命令协议*/
            case 208:
                command = new StartSpeechCmd(new StartSpeechParam());
                break;
            case 209:
                command = new StopSpeechCmd();
                break;
            case 210:
                command = new CancelSpeechCmd();
                break;
            // With no param the address is read from the connect manager and must be exactly 4
            // bytes long, otherwise the result is null.
            case 12: {
                if (param != null) {
                    command = (new SetPhoneVirtualAddrCmd((SetPhoneVirtualAddrParam) param));
                } else {
                    byte[] mPhoneVirtualAddr = sdk.getConnectManager().getPhoneVirtualAddress();
                    if (mPhoneVirtualAddr == null || mPhoneVirtualAddr.length != 4) {
                        XLog.e(TAG, "-notifyPhoneVirtualAddr- error: invalid mPhoneVirtualAddr");
                        command = null;
                    } else {
                        command = new SetPhoneVirtualAddrCmd(new SetPhoneVirtualAddrParam(mPhoneVirtualAddr));
                    }
                }
                break;
            }
            case 11: {
                command = new WakeUpClassicBluetoothCmd();
                break;
            }
            // 以下为升级OTA命令
            case 225: {
                command = new GetUpdateFileOffsetCmd();
                break;
            }
            case 226: {
                command = param != null ? new InquireUpdateCmd((InquireUpdateParam) param) : null;
                break;
            }

            case 227: {
                command = new EnterUpdateModeCmd();
                break;
            }

            case 228: {
                command = new ExitUpdateModeCmd();
                break;
            }

            case 229: {
                command = param != null ? new FirmwareUpdateBlockCmd((FirmwareUpdateBlockParam) param) : null;
                break;
            }

            case 230: {
                command = new FirmwareUpdateStatusCmd();
                break;
            }

            case 231: {
                command = new NotifyUbootUpdateModeCmd();
                break;
            }

            // Among the upgrade commands, 232 is the only one that takes a missing param and
            // builds an empty LaunchBulkDataTransmissionParam instead of returning null.
            case 232: {
                command = param != null ? new LaunchBulkDataTransmissionCmd((LaunchBulkDataTransmissionParam) param) :
                        new LaunchBulkDataTransmissionCmd(new LaunchBulkDataTransmissionParam());
                break;
            }
            case 242: {
                command = param != null ? new SetDeviceConfigCmd((SetDeviceConfigParam) param) : null;
                break;
            }
            case 243: {
                command = param != null ? new GetDeviceConfigCmd((GetDeviceConfigParam) param) : null;
                break;
            }
            // As in the V2 table, 244 is logged as not sendable by the app but is still built when
            // a param is present.
            case 244: {
                XLog.e(TAG, "createBaseProtocolCmd: app can't send notify command:" + opCode);
                command = param != null ? new NotifyDeviceConfigCmd((NotifyDeviceConfigParam) param) : null;
                break;
            }
            default:
                command = null;
                XLog.e(TAG, "Current not Support create this  Command:" + Integer.toHexString(opCode));
                break;
        }
        return command;
    }

    /**
     * 处理厂商命令包，按 vendorId 分发
     *
     * @param deviceInfo 设备信息
     * @param command    命令对象
     * @param packet     命令包
     */
    public final void handleVendorCmd(BluetoothDeviceInfo deviceInfo, CommandBase command, BasePacket packet) {
        // The command must be a VendorCmdWithResponse, because the custom opcode is read from its
        // parameter before the vendor is checked; another command class throws ClassCastException
        // here.
        int customOpCode = ((VendorCmdWithResponse) command).getParam().getCustomOp();
        // Vendor 10007 is split further by product, 1494 goes to the AI2000 rule and 23117 to
        // handleZiMiVendor. Any other vendor is only logged, and no unsupported reply is sent even
        // when the device expects one.
        switch (deviceInfo.getVendorID()) {
            case 10007: {
                dispatchByProductId(deviceInfo, command, packet, customOpCode);
                break;
            }
            case 1494: {
                dispatchAi2000Vendor(deviceInfo, command, packet, customOpCode);
                break;
            }
            case 23117: {
                handleZiMiVendor(deviceInfo, command, packet, customOpCode);
                break;
            }
            default:
                if (DEBUG) {
                    XLog.w(TAG, "invalid vendor ID " + Integer.toHexString(deviceInfo.getVendorID()));
                }
                break;
        }
    }

    /**
     * ZiMi 厂商命令按 productId 分发
     *
     * @param deviceInfo   设备信息
     * @param command      命令对象
     * @param packet       命令包
     * @param customOpCode 厂商命令ID
     */
    public final void handleZiMiVendor(BluetoothDeviceInfo deviceInfo, CommandBase command, BasePacket packet, int customOpCode) {
        // The four listed products share the NZBT01 list; any other product is only logged and
        // gets no reply.
        switch (deviceInfo.getProductID()) {
            case 44033:
            case 47620:
            case 59905:
            case 59906:
                dispatchZiMiNzbt01Cmd(deviceInfo, command, packet, customOpCode);
                break;

            default:
                if (DEBUG) {
                    XLog.w(TAG, "ZiMi invalid vendor ID");
                }
                break;
        }
    }

    /**
     * JieLi Vendor cmd
     *
     * @param deviceInfo device
     * @param command    cmd
     * @param cmdPacket  packet
     */
    public final void handleJls18Cmd(BluetoothDeviceInfo deviceInfo, CommandBase command, BasePacket cmdPacket) {
        // Unlike handleVendorCmd, the custom opcode comes from the raw payload, not from the
        // command object, which this method does not use.
        int type = cmdPacket.getType();
        int hasResponse = cmdPacket.getHasResponse();
        byte[] paramData = cmdPacket.getParamData();
        // A null or empty payload is logged and dropped with no reply.
        if (paramData != null && paramData.length > 0) {
            if (DEBUG) {
                XLog.d(TAG, "-handleJLS18Cmd- pack : " + cmdPacket.toString());
            }
            int starFlag = 0;
            int paramLen = paramData.length;
            // The first payload byte is the custom opcode; starFlag stays 0, so later fields are
            // read at fixed offsets from the start.
            int customOpCode = CHexConver.byteToInt(paramData[starFlag]);
            if (!VendorJLS18Cmd.getJLS18CmdList().contains(customOpCode)) {
                if (DEBUG) {
                    XLog.e(TAG, "-handleJLS18Cmd- receive invalid customOpCode : " + Integer.toHexString(customOpCode));
                }
                // An unknown custom opcode gets a JLS18 reply whose parameter carries the rejected
                // opcode, with the request's sequence number and status 2, but only when a
                // response is requested.
                if (hasResponse == 1) {
                    CommandBase unSupportCmd = new JLS18CmdBase<>("unknownCommand", new CustomCommonParam(customOpCode));
                    unSupportCmd.setOpCodeSn(cmdPacket.getOpCodeSn());
                    unSupportCmd.setStatus(2);
                    sendCmdResponse(deviceInfo, unSupportCmd);
                }
                return;
            }
            // Type 0 (response) and type 1 (request) are handled; any other type passes the list
            // check and is then ignored.
            switch (type) {
                case 0: {
                    if (DEBUG) {
                        XLog.d(TAG, "=====parseJieliReceiveCmdResponse======::opCode:" + Integer.toHexString(customOpCode));
                    }
                    switch (customOpCode) {
                        // Custom opcode 6 responses share the base opcode 231 handling in
                        // handleUbootUpdateMode.
                        case 6: {
                            handleUbootUpdateMode(deviceInfo, cmdPacket);
                            break;
                        }
                        default:
                            XLog.w(TAG, "Receive jieli Command response With No process");
                            break;
                    }
                }
                break;
                case 1: {
                    if (DEBUG) {
                        XLog.d(TAG, "=====parseJieliReceiveCmd======::opCode:" + Integer.toHexString(customOpCode));
                    }
                    // 设备蓝牙通知
                    switch (customOpCode) {
                        case 5: {
                            // At least two bytes are needed because btOp is the second byte; a
                            // one-byte opcode-5 payload is ignored with no reply. Example: payload
                            // 05 01 gives btOp 1, which handleLowPowerMode takes as leaving low
                            // power.
                            if (paramLen > 1) {
                                int btOp = CHexConver.byteToInt(paramData[starFlag + 1]);
                                DeviceBluetoothNotifyCmd temp = new DeviceBluetoothNotifyCmd(btOp);
                                temp.setOpCodeSn(cmdPacket.getOpCodeSn());
                                // The reply echoes btOp in a DeviceBluetoothNotifyResponse tagged
                                // with custom opcode 5 and goes out before the power-mode change,
                                // as in the base opcode 13 path.
                                if (hasResponse == 1) {
                                    temp.setStatus(0);
                                    CustomCommonResponse response = new DeviceBluetoothNotifyResponse(btOp);
                                    response.setCustomOpCode(customOpCode);
                                    temp.setResponse(response);
                                    sendCmdResponse(deviceInfo, temp);
                                }
                                handleLowPowerMode(deviceInfo, btOp);
                            }
                            break;
                        }
                        default:
                            XLog.w(TAG, "Receive jieli Command With No process");
                            break;
                    }
                }
                break;
                default: {
                    break;
                }
            }
        } else {
            XLog.e(TAG, "Invalid paramData:" + cmdPacket.toString());
        }
    }

    /**
     * Only type 1 requests are forwarded to the upper app through the connect manager; type 0
     * responses are logged and go nowhere. No reply is sent from here even when the packet expects
     * one.
     */
    public final void handleCustomCmd(BluetoothDeviceInfo deviceInfo, CommandBase command, BasePacket packet, int customOpCode) {
        switch (packet.getType()) {
            case 0: {
                if (DEBUG) {
                    XLog.d(TAG, "=====parseReceiveCmdResponse======::customOpCode:" + Integer.toHexString(customOpCode));
                }
            }
            break;
            case 1: {
                if (DEBUG) {
                    XLog.d(TAG, "=====parseReceiveCmd======::customOpCode:" + Integer.toHexString(customOpCode));
                }
                if (DEBUG) {
                    XLog.d(TAG, "Handler::customOpCode:" + Integer.toHexString(customOpCode) + " to Upper App Process");
                }
                sdk.getConnectManager().notifyDeviceCommand(deviceInfo.getDeviceExt(), command);
            }
            break;
            default: {
                break;
            }
        }
    }

    /**
     * 厂商命令创建：先按 vendorId/productId 创建，失败时交由厂商命令工厂创建
     *
     * @param device 需要与命令通信的设备
     * @param opCode 命令ID
     * @param param  命令参数
     * @return CommandBase 创建好的命令对象，如果创建失败返回null
     */
    public final CommandBase createVendorCommand(BluetoothDeviceInfo device, int opCode, BaseParam param) {
        // command stays null and vendorType stays 0 unless a branch sets them; vendorType is
        // passed to VendorCmdFactory.createCommand only in the fallback.
        CommandBase command = null;
        int vendorType = 0;
        // Examples: vendor 1494 tries createAi2000Command with type 2, and vendor 23117 tries
        // createZiMiCommand with type 1. Vendor 10007 with product 13500 tries createJlCommand,
        // and with 20506, 20508 or 20512 tries createOneMoreCommand, both keeping type 0; product
        // 13503 builds nothing and only sets type 3.
        switch (device.getVendorID()) {
            case 1494:
                command = createAi2000Command(device, opCode, param);
                vendorType = 2;
                break;
            case 10007:
                switch (device.getProductID()) {
                    case 13500:
                        command = createJlCommand(device, opCode, param);
                        break;
                    case 13503:
                        vendorType = 3;
                        break;
                    case 20506:
                    case 20508:
                    case 20512:
                        command = createOneMoreCommand(device, opCode, param);
                        break;
                    default:
                        XLog.w(TAG, "invalid productID:" + Integer.toHexString(device.getProductID()) + ".create command failed");
                        break;
                }
                break;
            case 23117:
                command = createZiMiCommand(device, opCode, param);
                vendorType = 1;
                break;
            default:
                break;
        }
        // Any null so far, including for unknown vendors with type 0, falls back to
        // VendorCmdFactory with the device's vendor and product IDs; only if that also fails is
        // null returned, after a warning.
        if (command == null) {
            XLog.d(TAG, "not find command, try to create by vendor.");
            command = VendorCmdFactory.createCommand(vendorType, device.getVendorID(), device.getProductID(), opCode, param);
            if (command == null) {
                XLog.w(TAG, "invalid vendorID:" + Integer.toHexString(device.getVendorID()) + ".create command failed");
            }
        }
        return command;
    }

}
