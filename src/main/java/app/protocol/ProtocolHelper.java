/*
 * Converts between the framed byte protocol used with the connected device and the SDK's command
 * objects, in both directions. Outgoing, buildPacket turns a CommandBase into a BasePacket, and
 * buildPacketBytes frames it between the three header bytes and the tail byte. Incoming,
 * extractPackets cuts frames out of a byte stream and keeps a partial frame in the caller's
 * ByteBuffer until the next read; parsePacket decodes each frame body. convertToCommand then picks
 * a per-opcode convert method, which either fills the given cmdBase with the packet's status and
 * response or, when cmdBase is null, builds a new command from the packet. The parse helpers at
 * the end walk the length-type-value lists carried by status, run-info and target-info payloads.
 * All members are static, and the class holds no state beyond its log tag.
 */
package app.protocol;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.AsrRequestCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.AsrResultCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.AuthCheckCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.AuthSendCalcResultCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.CancelSpeechCmd;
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
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NlpRequestCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NlpResultCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyA2fStatusCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyAppInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyDeviceConfigCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyUbootUpdateModeCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyUnboundCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ReadLogUploadBlockCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.RebootDeviceCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ReportDeviceStatusCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ReportEdrStatusCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SetCommunicationWayCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SetDeviceConfigCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SetPhoneVirtualAddrCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SetTargetInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SettingsMtuCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.SpeechLongHoldCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.StartSpeechCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.StopSpeechCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.TtsRequestCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.TtsResultCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.WakeUpClassicBluetoothCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AsrRequestParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AuthCheckParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.AuthSendCalcResultParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.FirmwareUpdateBlockParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceRunInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetTargetInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.InquireUpdateParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NlpRequestParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NotifyAppInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NotifyDeviceConfigParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.ReadLogUploadBlockParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.RebootDeviceParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.ReportDeviceStatusParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetCommunicationWayParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetPhoneVirtualAddrParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetTargetInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SettingsMtuParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.StartSpeechParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.TtsRequestParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.AsrRequestResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.AsrResultResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.AuthCheckResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.AuthSendCalcResultResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.DeviceNotifyOpResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.EnterLogReadingModeResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.EnterUpdateModeResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.ExitLogReadingModeResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.ExitUpdateModeResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.FirmwareUpdateBlockResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.FirmwareUpdateStatusResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetDeviceConfigResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetDeviceRunInfoResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetTargetInfoResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.InquireUpdateResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.LaunchBulkDataTransmissionResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.LogReadingModeToSwitchRoleResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.NlpRequestResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.NlpResultResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.ReadLogUploadBlockResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.RebootDeviceResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.ReportEdrStatusResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.SettingsMtuResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.TtsRequestResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.TtsResultResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.UpdateFileOffsetResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.ParseJLS18Cmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.JLS18CmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.response.CustomCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi.ParseJieLiCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.ParseOneMoreCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.ParseZiMiCmd;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class ProtocolHelper {
    /**
     * Log tag passed to every XLog call in this class. It is public, static and not final, so
     * other code can reassign it.
     */
    public static String TAG = "ProtocolHelper";
    /**
     * Each frame on the wire starts with these three bytes in this order and ends with TAIL_BYTE.
     * buildPacketBytes writes them and extractPackets searches for them, so the two must change
     * together.
     */
    public static final byte HEADER_BYTE_1 = (byte) 0xFE;
    public static final byte HEADER_BYTE_2 = (byte) 0xDC;
    public static final byte HEADER_BYTE_3 = (byte) 0xBA;
    public static final byte TAIL_BYTE = (byte) 0xEF;

    /**
     * Serializes a packet from buildPacket into one frame: three header bytes, a flag byte, the
     * opcode, a two-byte parameter length, paramLen parameter bytes and the tail byte, 8 +
     * paramLen bytes in all. Example: a command packet with opcode 2 and a 4-byte payload has
     * paramLen 5 (sequence number plus payload) and becomes a 13-byte frame. A null packet returns
     * null, and so does a packet whose written parameter bytes do not add up to getParamLen().
     */
    public static byte[] buildPacketBytes(BasePacket bp) {
        byte[] retData = null;
        if (bp != null) {
            int index;
            // paramLen must already count the status, sequence-number and extension-opcode bytes
            // as well as the payload; buildPacket computes it that way.
            int paramLen = bp.getParamLen();
            // data is the whole frame: 3 header bytes, then 4 bytes of flags, opcode and length,
            // then paramLen bytes, then 1 tail byte. packetData is the same frame without the
            // header and tail, which is the part that parsePacket reads back.
            byte[] data = new byte[8 + paramLen];
            byte[] packetData = new byte[4 + paramLen];

            byte[] postHead = new byte[2];
            postHead[0] = 0;
            // Flag byte: bit 7 marks a command packet, bit 6 asks for a response, and the target
            // app id is ORed into the low bits. parsePacket reads the target app back from the low
            // three bits only.
            if (bp.getType() == 1) {
                postHead[0] |= (0x01 << 7);
            }
            if (bp.getHasResponse() == 1) {
                postHead[0] |= (0x01 << 6);
            }
            if (bp.getTargetApp() != 0) {
                postHead[0] |= bp.getTargetApp();
            }
            // The opcode is cut to one byte. parsePacket reads it back in the range 0 to 255, so
            // opcodes such as 240 or 244 fit.
            postHead[1] = (byte) bp.getOpCode();

            // Two-byte length field. parsePacket and extractPackets decode the same two bytes with
            // CHexConver.bytesToInt, so encoding and decoding must agree on byte order.
            byte[] readyParamLenData = CHexConver.int2byte2(paramLen);
            byte[] readyParamData = new byte[paramLen];

            // The status byte is written only into response packets. The sequence number goes into
            // every command packet and into response packets whose opcode is not 1. Both values
            // are cut to one byte.
            byte[] readyErrorCode = new byte[1];
            readyErrorCode[0] = (byte) bp.getStatus();

            byte[] readyCMDSN = new byte[1];
            readyCMDSN[0] = (byte) bp.getOpCodeSn();

            // Command layout: the sequence number at offset 0, then the extension opcode when the
            // opcode is 1, then the payload. index counts the bytes written so far and is checked
            // against paramLen at the end.
            if (bp.getType() == 1) {
                // 命令包
                System.arraycopy(readyCMDSN, 0, readyParamData, 0, 1);
                index = 1;
                // 扩展字段 opCodeXM
                if (bp.getOpCode() == 1) {
                    byte[] xmOpCode = new byte[1];
                    xmOpCode[0] = (byte) bp.getXmOpCode();

                    System.arraycopy(xmOpCode, 0, readyParamData, 1, 1);
                    index += 1;
                }
                if (bp.getParamData() != null) {
                    XLog.w(TAG, "data len : " + bp.getParamData().length
                            + " ,index : " + index
                            + ", paramLen : " + paramLen);
                    // Only paramLen - index payload bytes are copied, so a longer payload is cut
                    // to fit. A shorter one skips the copy, leaves index short, and makes the
                    // check below return null. Example: paramLen 5, index 1 and a 3-byte payload
                    // leave index at 1, which is not 5, so the result is null.
                    if (bp.getParamData().length >= paramLen - index) {
                        System.arraycopy(bp.getParamData(), 0, readyParamData, index, paramLen - index);
                        index = index + (paramLen - index);
                    }
                }
            } else {
                // 响应包
                System.arraycopy(readyErrorCode, 0, readyParamData, 0, 1);
                // 扩展字段 opCodeXM
                if (bp.getOpCode() == 1) {
                    // In a response the second byte is the extension opcode when the opcode is 1
                    // and the sequence number otherwise, so an opcode-1 response carries no
                    // sequence number. parsePacket mirrors this by reading byte 5 of such a
                    // response as the extension opcode.
                    byte[] xmOpCode = new byte[1];
                    xmOpCode[0] = (byte) bp.getXmOpCode();

                    System.arraycopy(xmOpCode, 0, readyParamData, 1, 1);
                } else {
                    System.arraycopy(readyCMDSN, 0, readyParamData, 1, 1);
                }
                if (bp.getParamData() != null) {
                    // This assumes the payload holds at least paramLen - 2 bytes. For opcode 1,
                    // buildPacket sizes paramLen as 2 plus the payload length, the extension
                    // opcode taking the place of the sequence number.
                    System.arraycopy(bp.getParamData(), 0, readyParamData, 2, paramLen - 2);
                    index = paramLen;
                } else {
                    // With no payload, a response holds exactly the status and the second byte, so
                    // paramLen must be 2 here or the packet is rejected below.
                    index = 2;
                }
            }

            // Final check that the length announced in the header matches the bytes actually
            // filled. On a mismatch the method returns null and no frame is produced.
            if (index != paramLen) {
                XLog.e(TAG, "param data is error. index : " + index + ", paramLen : " + paramLen);
                return null;
            }
            System.arraycopy(postHead, 0, packetData, 0, 2);
            System.arraycopy(readyParamLenData, 0, packetData, 2, 2);
            System.arraycopy(readyParamData, 0, packetData, 4, paramLen);

            System.arraycopy(new byte[]{HEADER_BYTE_1, HEADER_BYTE_2, HEADER_BYTE_3}, 0, data, 0, 3);
            System.arraycopy(packetData, 0, data, 3, 4 + paramLen);
            System.arraycopy(new byte[]{TAIL_BYTE}, 0, data, 7 + paramLen, 1);

            // ByteBuffer.wrap shares the array and array() returns that same array, so the
            // returned bytes are exactly the frame assembled above.
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(ByteOrder.BIG_ENDIAN);
            retData = buffer.array();
        }
        return retData;
    }

    /**
     * Chooses the payload of a command that carries both a param and a response. For a response
     * packet (type 0) it uses the response's convertPacket() bytes; for a command packet (type 1)
     * it uses the param's data. bp's type must be set before the call, as buildPacket does. The
     * extension opcode of the chosen object is copied into bp. If that object is null, or the type
     * is neither 0 nor 1, the method returns null and leaves bp unchanged.
     */
    public static byte[] extractResponseData(BasePacket bp, CommandWithParamAndResponse cmdResponse) {
        byte[] retData = null;
        int deviceOpXM = -1;
        switch (bp.getType()) {
            case 0:
                CommonResponse response = cmdResponse.getResponse();
                if (response == null) {
                    return null;
                }
                retData = response.convertPacket();
                deviceOpXM = response.getXmOpCode();
                break;
            case 1:
                BaseParam param = cmdResponse.getParam();
                if (param == null) {
                    return null;
                }
                retData = param.getParamData();
                deviceOpXM = param.getXmOpCode();
                break;
            default:
                return null;
        }
        bp.setXmOpCode(deviceOpXM);
        return retData;
    }

    /**
     * bit数组转int
     */
    public static int bitsToInt(byte[] bits) {
        // Expects exactly eight elements, each 0 or 1, most significant first. Each element is
        // appended as its decimal digit and the string is parsed in base 2. Example:
        // {0,0,0,0,0,1,1,0} gives "00000110", which is 6. Any other length yields 0, and a parse
        // failure is caught and also yields 0.
        int ivalue = 0;
        if ((bits != null) && (bits.length == 8)) {
            StringBuilder builder = new StringBuilder();
            for (byte bit : bits) {
                builder.append(bit & 0xFF);
            }
            try {
                ivalue = Integer.valueOf(builder.toString(), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ivalue;
    }

    /**
     * Second stage of opcode-241 decoding for one vendor ID: the product ID selects the converter.
     * An unlisted product ID logs a warning and returns null, so the packet produces no command at
     * all.
     */
    public static CommandBase convertVendor5A4DCommand(CommandBase cmdBase, BasePacket bp) {
        CommandBase retCMD = null;
        switch (cmdBase.getProductID()) {
            case 44033:
            case 47618:
            case 47619:
            case 47620:
            case 59905:
            case 59906:
                retCMD = ParseZiMiCmd.convert2ZiMiNZBT01Command(cmdBase, bp);
                break;
            default:
                XLog.w(TAG, "-convert2AcmeCommand- invalid productID:" + Integer.toHexString(cmdBase.getProductID()));
                break;
        }

        return retCMD;
    }

    /**
     * Same scheme for another vendor ID: three product IDs share one converter and a fourth has
     * its own. Any other product ID logs a warning and returns null.
     */
    public static CommandBase convertVendor2717Command(CommandBase cmdBase, BasePacket bp) {
        CommandBase retCMD = null;
        switch (cmdBase.getProductID()) {
            case 20506:
            case 20508:
            case 20512:
                retCMD = ParseOneMoreCmd.convert2Air2sCommand(cmdBase, bp);
                break;
            case 13503:
                retCMD = ParseJieLiCmd.convert2JieliAnbeiCommand(cmdBase, bp);
                break;
            default:
                XLog.w(TAG, "-convert2Vendor2717Command- invalid productID:" + Integer.toHexString(cmdBase.getProductID()));
                break;
        }
        return retCMD;
    }

    /**
     * Same scheme with a single accepted product ID; anything else logs a warning and returns
     * null.
     */
    public static CommandBase convertAI2000Command(CommandBase cmdBase, BasePacket bp) {
        CommandBase retCMD = null;
        switch (cmdBase.getProductID()) {
            case 8452:
                retCMD = ParseJieLiCmd.convert2AI2000Command(cmdBase, bp);
                break;
            default:
                XLog.w(TAG, "-convert2Vendor05D6Command- invalid productID:" + Integer.toHexString(cmdBase.getProductID()));
                break;
        }

        return retCMD;
    }

    /**
     * Opcode-241 packets. VendorCmdParser.parseVendorCommand first turns the packet into a
     * command. Only results of type 0 or 2 are converted further by vendor ID; other types, and a
     * null result, are returned as parsed. An unlisted vendor ID falls back to
     * VendorResponseFiller, which fills the command from the packet itself. A listed vendor with
     * an unlisted product still ends in null.
     */
    public static CommandBase convertExtendCommand(CommandBase cmdBase, BasePacket bp) {
        CommandBase retCMD = VendorCmdParser.parseVendorCommand(cmdBase, bp);
        if (retCMD != null) {
            if (retCMD.getType() == 2
                    || retCMD.getType() == 0) {
                switch (retCMD.getVendorID()) {
                    case 23117:
                        retCMD = convertVendor5A4DCommand(retCMD, bp);
                        break;
                    case 10007:
                        retCMD = convertVendor2717Command(retCMD, bp);
                        break;
                    case 1494:
                        retCMD = convertAI2000Command(retCMD, bp);
                        break;
                    default:
                        XLog.w(TAG, "-convert2ExtendCommand- invalid vendorID:" + Integer.toHexString(retCMD.getVendorID()));
                        XLog.d(TAG, "convert2ExtendCommand: convert by packet");
                        retCMD = VendorResponseFiller.fillVendorResponse(retCMD, bp); //兼容解析第三方协议
                        break;
                }
            }
        }

        return retCMD;
    }

    /**
     * Most convert methods below follow this pattern. A given cmdBase is cast to the expected
     * class, so a command of another class throws ClassCastException. With no cmdBase, a default
     * command is created with the packet's opcode. Status and sequence number are then copied from
     * the packet. A typed response is attached only when the payload has the expected size, here
     * exactly one byte; otherwise the command is returned with no new response set.
     */
    public static CommandBase convertRebootDevice(CommandBase cmdBase, BasePacket bp) {
        RebootDeviceCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (RebootDeviceCmd) cmdBase;
        } else {
            RebootDeviceParam param = new RebootDeviceParam(0);
            retCMD = new RebootDeviceCmd(param);
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && (data.length == 1)) {
            RebootDeviceResponse response = new RebootDeviceResponse(data[0]);
            response.setRawData(data);
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * Same pattern as convertRebootDevice, except that any non-empty payload is kept as raw bytes
     * in a CommonResponse without further decoding.
     */
    public static CommandBase convertUbootUpdateMode(CommandBase cmdBase, BasePacket bp) {
        NotifyUbootUpdateModeCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (NotifyUbootUpdateModeCmd) cmdBase;
        } else {
            retCMD = new NotifyUbootUpdateModeCmd();
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && (data.length > 0)) {
            CommonResponse response = new CommonResponse();
            response.setRawData(data);
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * Handles both directions. A command packet with no cmdBase is an incoming request: its
     * payload needs at least two bytes, the request ID and the partial-result flag, or the method
     * returns null. A response packet with no cmdBase gets a blank command to carry the status.
     * With a cmdBase, the status and opcode are updated but its sequence number is kept. In both
     * response paths, the first payload byte becomes the response code and the whole payload its
     * raw data.
     */
    public static CommandBase convertAsrRequest(CommandBase cmdBase, BasePacket bp) {
        CommandBase retCMD;
        byte[] data = bp.getParamData();
        AsrRequestCmd cmd;
        AsrRequestResponse asrResponse;
        if (cmdBase == null) {
            if (bp.getType() == 1) {
                // CMD
                AsrRequestParam asrParam = new AsrRequestParam();
                if ((data != null) && (data.length >= 2)) {
                    asrParam.setAsrRequestID(data[0]);
                    asrParam.setIsNeedAsrPartial(data[1]);
                    retCMD = new AsrRequestCmd(asrParam);
                    retCMD.setOpCode(bp.getOpCode());
                    retCMD.setOpCodeSn(bp.getOpCodeSn());
                } else {
                    return null;
                }
            } else {
                // RESPONSE
                cmd = new AsrRequestCmd(new AsrRequestParam());
                cmd.setStatus(bp.getStatus());
                cmd.setOpCode(bp.getOpCode());
                retCMD = cmd;
                cmd.setOpCodeSn(bp.getOpCodeSn());
                if ((data != null) && (data.length >= 1)) {
                    asrResponse = new AsrRequestResponse(data[0]);
                    asrResponse.setRawData(bp.getParamData());
                    cmd.setResponse(asrResponse);
                }
            }
        } else {
            // RESPONSE
            cmd = (AsrRequestCmd) cmdBase;
            cmd.setStatus(bp.getStatus());
            cmd.setOpCode(bp.getOpCode());
            retCMD = cmd;
            if ((data != null) && (data.length >= 1)) {
                asrResponse = new AsrRequestResponse(data[0]);
                asrResponse.setRawData(bp.getParamData());
                cmd.setResponse(asrResponse);
            }
        }
        return retCMD;
    }

    /**
     * A new command gets a null param. A response is attached only for a payload of exactly one
     * byte; a longer payload leaves the command without a new response.
     */
    public static CommandBase convertAsrResult(CommandBase cmdBase, BasePacket bp) {
        AsrResultCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (AsrResultCmd) cmdBase;
        } else {
            retCMD = new AsrResultCmd(null);
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && (data.length == 1)) {
            AsrResultResponse response = new AsrResultResponse(data[0]);
            response.setRawData(data);
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * Layout of an incoming request payload: byte 0 is the request ID, byte 1 the output way, byte
     * 2 the compress way, bytes 3-4 the package size, and bytes 5 onward the text. Fewer than five
     * bytes returns null, and exactly five leaves the text unset. Example: a 9-byte payload gives
     * a 4-byte text. The response paths work as in convertAsrRequest.
     */
    public static CommandBase convertTtsRequest(CommandBase cmdBase, BasePacket bp) {
        CommandBase retCMD;
        byte[] data = bp.getParamData();
        TtsRequestCmd cmd;
        TtsRequestResponse ttsResponse;
        if (cmdBase == null) {
            if (bp.getType() == 1) {
                // CMD
                TtsRequestParam ttsParam = new TtsRequestParam();
                if ((data != null) && (data.length >= 5)) {
                    ttsParam.setTtsRequestID(data[0]);
                    ttsParam.setOutputWay(data[1]);
                    ttsParam.setCompressWay(data[2]);
                    // The package size combines two bytes with CHexConver.bytesToInt, the helper
                    // this class uses for every two-byte field.
                    ttsParam.setTtsPackageSize(CHexConver.bytesToInt(data[3], data[4]));
                    if (data.length > 5) {
                        byte[] subData = new byte[data.length - 5];
                        System.arraycopy(data, 5, subData, 0, data.length - 5);
                        ttsParam.setTtsText(subData);
                    }
                    retCMD = new TtsRequestCmd(ttsParam);
                    retCMD.setOpCode(bp.getOpCode());
                    retCMD.setOpCodeSn(bp.getOpCodeSn());
                } else {
                    return null;
                }
            } else {
                // RESPONSE
                cmd = new TtsRequestCmd(new TtsRequestParam());
                cmd.setStatus(bp.getStatus());
                cmd.setOpCode(bp.getOpCode());
                retCMD = cmd;
                cmd.setOpCodeSn(bp.getOpCodeSn());
                if ((data != null) && (data.length >= 1)) {
                    ttsResponse = new TtsRequestResponse(data[0]);
                    ttsResponse.setRawData(bp.getParamData());
                    cmd.setResponse(ttsResponse);
                }
            }
        } else {
            // RESPONSE
            cmd = (TtsRequestCmd) cmdBase;
            cmd.setStatus(bp.getStatus());
            cmd.setOpCode(bp.getOpCode());
            retCMD = cmd;
            if ((data != null) && (data.length >= 1)) {
                ttsResponse = new TtsRequestResponse(data[0]);
                ttsResponse.setRawData(bp.getParamData());
                cmd.setResponse(ttsResponse);
            }
        }
        return retCMD;
    }

    /**
     * Same shape as convertAsrResult: a response is attached only when the payload is exactly one
     * byte.
     */
    public static CommandBase convertTtsResult(CommandBase cmdBase, BasePacket bp) {
        TtsResultCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (TtsResultCmd) cmdBase;
        } else {
            retCMD = new TtsResultCmd(null);
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && (data.length == 1)) {
            TtsResultResponse response = new TtsResultResponse(data[0]);
            response.setRawData(data);
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * Incoming request: byte 0 is the request ID and any remaining bytes are the text. A one-byte
     * payload gives an ID with no text, and an empty or null payload returns null. The response
     * paths follow convertAsrRequest, keeping a given cmdBase's sequence number.
     */
    public static CommandBase convertNlpRequest(CommandBase cmdBase, BasePacket bp) {
        CommandBase retCMD;
        byte[] data = bp.getParamData();
        NlpRequestCmd cmd;
        NlpRequestResponse nlpResponse;
        if (cmdBase == null) {
            if (bp.getType() == 1) {
                // CMD
                NlpRequestParam nlpParam = new NlpRequestParam();
                if ((data != null) && (data.length >= 1)) {
                    nlpParam.setNlpRequestID(data[0]);
                    if (data.length > 1) {
                        byte[] subData = new byte[data.length - 1];
                        System.arraycopy(data, 1, subData, 0, data.length - 1);
                        nlpParam.setNlpText(subData);
                    }
                    retCMD = new NlpRequestCmd(nlpParam);
                    retCMD.setOpCode(bp.getOpCode());
                    retCMD.setOpCodeSn(bp.getOpCodeSn());
                } else {
                    return null;
                }
            } else {
                // RESPONSE
                cmd = new NlpRequestCmd(new NlpRequestParam());
                cmd.setStatus(bp.getStatus());
                cmd.setOpCode(bp.getOpCode());
                retCMD = cmd;
                cmd.setOpCodeSn(bp.getOpCodeSn());
                if ((data != null) && (data.length >= 1)) {
                    nlpResponse = new NlpRequestResponse(data[0]);
                    nlpResponse.setRawData(bp.getParamData());
                    cmd.setResponse(nlpResponse);
                }
            }
        } else {
            // RESPONSE
            cmd = (NlpRequestCmd) cmdBase;
            cmd.setStatus(bp.getStatus());
            cmd.setOpCode(bp.getOpCode());
            retCMD = cmd;
            if ((data != null) && (data.length >= 1)) {
                nlpResponse = new NlpRequestResponse(data[0]);
                nlpResponse.setRawData(bp.getParamData());
                cmd.setResponse(nlpResponse);
            }
        }
        return retCMD;
    }

    /**
     * Same shape as convertAsrResult: a response is attached only when the payload is exactly one
     * byte.
     */
    public static CommandBase convertNlpResult(CommandBase cmdBase, BasePacket bp) {
        NlpResultCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (NlpResultCmd) cmdBase;
        } else {
            retCMD = new NlpResultCmd(null);
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && (data.length == 1)) {
            NlpResultResponse response = new NlpResultResponse(data[0]);
            response.setRawData(data);
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /*Authentication*/
    public static CommandBase convertAuthCheck(CommandBase cmdBase, BasePacket bp) {
        // Both directions split the payload the same way: byte 0 is the support flag and the rest
        // is the calculation data, which may be empty. Example: the payload {1, a, b, c} gives
        // flag 1 and three bytes of data. A null or empty payload returns null in either
        // direction. A new command takes only the sequence number from the packet, not the opcode.
        CommandBase retCMD;
        AuthCheckCmd cmd;
        byte[] data = bp.getParamData();
        if (cmdBase == null) {
            if (data == null || data.length <= 0) {
                return null;
            }
            byte isSupport = data[0];
            byte[] calculateData = new byte[data.length - 1];
            System.arraycopy(data, 1, calculateData, 0, data.length - 1);
            AuthCheckParam param = new AuthCheckParam(isSupport, calculateData);
            cmd = new AuthCheckCmd(param);
            cmd.setOpCodeSn(bp.getOpCodeSn());
        } else {
            if (data == null || data.length <= 0) {
                return null;
            }
            // RESPONSE
            cmd = (AuthCheckCmd) cmdBase;
            cmd.setStatus(bp.getStatus());
            byte isSupport = data[0];
            byte[] calculateData = new byte[data.length - 1];
            System.arraycopy(data, 1, calculateData, 0, data.length - 1);
            AuthCheckResponse response = new AuthCheckResponse(isSupport, calculateData);
            response.setRawData(data);
            cmd.setResponse(response);
        }
        retCMD = cmd;
        return retCMD;
    }

    public static CommandBase convertAuthSendCalcResult(CommandBase cmdBase, BasePacket bp) {
        // An incoming command needs two bytes, encryption then compression; a response needs one
        // byte, the error code. A shorter payload returns null. In the response path the whole
        // payload is also kept as raw data.
        CommandBase retCMD;
        AuthSendCalcResultCmd cmd;
        byte[] data = bp.getParamData();
        if (cmdBase == null) {
            if (data == null || data.length < 2) {
                return null;
            }
            byte Encryption = data[0];
            byte Compression = data[1];
            AuthSendCalcResultParam param = new AuthSendCalcResultParam(Encryption, Compression);
            cmd = new AuthSendCalcResultCmd(param);
            cmd.setOpCodeSn(bp.getOpCodeSn());
        } else {
            // RESPONSE
            if (data == null || data.length < 1) {
                return null;
            }
            byte ErrorCode = data[0];
            cmd = (AuthSendCalcResultCmd) cmdBase;
            cmd.setStatus(bp.getStatus());
            AuthSendCalcResultResponse response = new AuthSendCalcResultResponse(ErrorCode);
            response.setRawData(data);
            cmd.setResponse(response);
        }
        retCMD = cmd;

        return retCMD;
    }

    /**
     * Handles only a given cmdBase; a null one is logged and returns null. The response is
     * attached even when the payload is null or empty, so the command always ends up with a
     * CommonResponse whose raw data is the payload as received.
     */
    public static CommandBase convertSetDeviceConfig(CommandBase cmdBase, BasePacket bp) {
        SetDeviceConfigCmd setDeviceConfigCmd;

        if (cmdBase == null) {
            XLog.e(TAG, "convertToSetDeviceConfig: null command.");
            return null;
        }

        setDeviceConfigCmd = (SetDeviceConfigCmd) cmdBase;
        setDeviceConfigCmd.setStatus(bp.getStatus());

        CommonResponse response = new CommonResponse();
        byte[] payload = bp.getParamData();
        response.setRawData(payload);
        if (payload != null && payload.length > 0) {
            XLog.i(TAG, "//jdoe convertToSetDeviceConfig paramData:[" + CHexConver.byte2HexStr(payload, payload.length) + "]");
        }
        setDeviceConfigCmd.setResponse(response);

        return setDeviceConfigCmd;
    }

    /**
     * Status is written to the command before the payload check, so a response with an empty
     * payload still updates the given command even though the method returns null.
     * GetDeviceConfigResponse.parsePacket decodes the payload, and the raw bytes are kept
     * alongside.
     */
    public static CommandBase convertGetDeviceConfig(CommandBase cmdBase, BasePacket bp) {
        GetDeviceConfigCmd getDeviceConfigCmd;
        byte[] data = bp.getParamData();
        if (cmdBase == null) {
            XLog.e(TAG, "convertToGetDeviceConfig: null command.");
            return null;
        }

        // RESPONSE
        getDeviceConfigCmd = (GetDeviceConfigCmd) cmdBase;
        getDeviceConfigCmd.setStatus(bp.getStatus());

        if (data == null || data.length < 1) {
            XLog.e(TAG, "convertToGetDeviceConfig: no response params.");
            return null;
        }

        GetDeviceConfigResponse response = new GetDeviceConfigResponse();
        response.parsePacket(data);
        response.setRawData(data);
        getDeviceConfigCmd.setResponse(response);

        return getDeviceConfigCmd;
    }

    /**
     * Accepts only packets with no cmdBase; a given cmdBase is logged and returns null. The
     * command's type follows the numbering of buildPacket. For a command packet that asks for a
     * response, it is 2 with non-null parameter data and 3 without. For a command packet that does
     * not ask for one, it is 1 with data and 0 without. A response packet always gets 0.
     * parsePacket leaves the data null only when the parameter length is 0.
     */
    public static CommandBase convertNotifyDeviceConfig(CommandBase cmdBase, BasePacket bp) {
        NotifyDeviceConfigCmd resultCMD;
        byte[] data = bp.getParamData();
        if (cmdBase == null) {
            NotifyDeviceConfigParam param = new NotifyDeviceConfigParam();
            param.parsePacket(data);
            resultCMD = new NotifyDeviceConfigCmd(param);
            resultCMD.setOpCodeSn(bp.getOpCodeSn());
        } else {
            XLog.e(TAG, "convertToNotifyDeviceConfig: cannot send notify:" + cmdBase);
            return null;
        }
        int type = 0;
        if (bp.getType() == 1) {
            if (bp.getHasResponse() == 1) {
                if (bp.getParamData() != null) {
                    type = 2;
                } else {
                    type = 3;
                }
            } else {
                if (bp.getParamData() != null) {
                    type = 1;
                } else {
                    type = 0;
                }
            }
        }
        resultCMD.setType(type);
        return resultCMD;
    }

    /**
     * Same pattern as convertRebootDevice, with a one-byte firmware update status response.
     */
    public static CommandBase convertFirmwareUpdateStatus(CommandBase cmdBase, BasePacket bp) {
        FirmwareUpdateStatusCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (FirmwareUpdateStatusCmd) cmdBase;
        } else {
            retCMD = new FirmwareUpdateStatusCmd();
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && (data.length == 1)) {
            FirmwareUpdateStatusResponse response = new FirmwareUpdateStatusResponse(data[0]);
            response.setRawData(data);
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * A response is decoded only from a 7- or 9-byte payload: byte 0 is the status code, bytes 1-4
     * the offset of the next block, and bytes 5-6 its length. In the 9-byte form, bytes 7-8 add a
     * send delay in milliseconds; otherwise the delay is 0. Any other length leaves the command
     * without a new response.
     */
    public static CommandBase convertFirmwareUpdateBlock(CommandBase cmdBase, BasePacket bp) {
        FirmwareUpdateBlockCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (FirmwareUpdateBlockCmd) cmdBase;
        } else {
            FirmwareUpdateBlockParam param = new FirmwareUpdateBlockParam();
            retCMD = new FirmwareUpdateBlockCmd(param);
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && ((data.length == 7) || (data.length == 9))) {
            FirmwareUpdateBlockResponse response = new FirmwareUpdateBlockResponse(data[0]);
            response.setRawData(data);

            byte[] subDataType = new byte[4];
            System.arraycopy(data, 1, subDataType, 0, 4);
            int offset = CHexConver.bytesToInt(subDataType);

            int updateBlockLen = CHexConver.bytesToInt(data[5], data[6]);
            XLog.i(TAG, "updataBlockValue=" + CHexConver.byte2HexStr(data, data.length) + "\toffset=" + offset + "\tlen=" + updateBlockLen);

            response.setNextUpdateBlockOffsetAddr(offset);
            response.setNextUpdateBlockLen(updateBlockLen);
            if (data.length == 9) {
                int delay = CHexConver.bytesToInt(data[7], data[8]);
                response.setSendDelayMs(delay);
            } else {
                response.setSendDelayMs(0);
            }
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    public static CommandBase convertExitUpdateMode(CommandBase cmdBase, BasePacket bp) {
        ExitUpdateModeCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (ExitUpdateModeCmd) cmdBase;
        } else {
            retCMD = new ExitUpdateModeCmd();
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && (data.length == 1)) {
            ExitUpdateModeResponse response = new ExitUpdateModeResponse(data[0]);
            response.setRawData(data);
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * A response needs 7 or 8 bytes: the status, a 4-byte offset of the first data block, and its
     * 2-byte length. The 8-byte form adds a CRC32 flag byte, and the flag is 0 when absent. Any
     * other length attaches nothing.
     */
    public static CommandBase convertEnterUpdateMode(CommandBase cmdBase, BasePacket bp) {
        EnterUpdateModeCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (EnterUpdateModeCmd) cmdBase;
        } else {
            retCMD = new EnterUpdateModeCmd();
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && ((data.length == 7) || (data.length == 8))) {
            EnterUpdateModeResponse response = new EnterUpdateModeResponse(data[0]);
            response.setRawData(data);

            byte[] subDataType = new byte[4];
            System.arraycopy(data, 1, subDataType, 0, 4);

            response.setFirstDataOffsetAddr(CHexConver.bytesToInt(subDataType));

            response.setFirstDataLen(CHexConver.bytesToInt(data[5], data[6]));
            if (data.length == 8) {
                response.setCRC32Flag(CHexConver.byteToInt(data[7]));
            } else {
                response.setCRC32Flag(0);
            }
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * Same pattern as convertRebootDevice. A new command has a null param, and only a one-byte
     * payload yields a response.
     */
    public static CommandBase convertLaunchBulkDataTransmission(CommandBase cmdBase, BasePacket bp) {
        LaunchBulkDataTransmissionCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (LaunchBulkDataTransmissionCmd) cmdBase;
        } else {
            retCMD = new LaunchBulkDataTransmissionCmd(null);
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && ((data.length == 1))) {
            LaunchBulkDataTransmissionResponse response = new LaunchBulkDataTransmissionResponse(data[0]);
            response.setRawData(data);
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * A one-byte response; the packet's extension opcode is also copied onto the response.
     */
    public static CommandBase convertInquireUpdate(CommandBase cmdBase, BasePacket bp) {
        InquireUpdateCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (InquireUpdateCmd) cmdBase;
        } else {
            InquireUpdateParam param = new InquireUpdateParam();
            retCMD = new InquireUpdateCmd(param);
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && ((data.length == 1))) {
            InquireUpdateResponse response = new InquireUpdateResponse(data[0]);
            response.setRawData(data);
            response.setXmOpCode(bp.getXmOpCode());
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * The payload needs at least three bytes, the status code, device status and CRC32 flag;
     * anything shorter leaves no response. The bytes after those three are the log block. When the
     * flag is 1, the final four bytes are a CRC32 value rather than data.
     */
    public static CommandBase convertReadLogUploadBlock(CommandBase cmdBase, BasePacket bp) {
        ReadLogUploadBlockCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (ReadLogUploadBlockCmd) cmdBase;
        } else {
            ReadLogUploadBlockParam param = new ReadLogUploadBlockParam();
            retCMD = new ReadLogUploadBlockCmd(param);
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && ((data.length >= 3))) {
            ReadLogUploadBlockResponse response = new ReadLogUploadBlockResponse(data[0]);
            response.setRawData(data);
            response.setDeviceStatus(CHexConver.byteToInt(data[1]));
            response.setCRC32Flag(CHexConver.byteToInt(data[2]));

            if (data.length > 3) {
                int startIndex = 3;
                int dataLen = 0;

                // Example with the flag at 1 and a 10-byte payload: dataLen = 10 - 3 - 4 = 3, so
                // the block is bytes 3-5 and the CRC comes from bytes 6-9. With the flag at 0 and
                // 10 bytes, all seven bytes from index 3 are data and the CRC result is 0.
                if (response.getCRC32Flag() == 1) {
                    dataLen = data.length - startIndex - 4;
                    byte[] crc32Data = new byte[4];
                    if (data.length >= 5) {
                        // The CRC value is copied from the last 4 bytes, the same window
                        // excluded from the data length above.
                        System.arraycopy(data, data.length - 4, crc32Data, 0, 4);
                    }
                    response.setCRC32Result(CHexConver.bytesToInt(crc32Data));
                } else {
                    response.setCRC32Result(0);
                    dataLen = data.length - startIndex;
                }

                // dataLen is zero or negative when the flag is 1 and the payload is seven bytes or
                // fewer; no block data is stored then.
                if (dataLen > 0) {
                    byte[] dataAdd = new byte[dataLen];
                    System.arraycopy(data, startIndex, dataAdd, 0, dataLen);
                    response.setlogUploadBlockData(dataAdd, dataLen);
                }
            }
            XLog.d(TAG, response.toString());
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * A response needs exactly six bytes, with no leading status byte: bytes 0-3 are the offset of
     * the update file flag and bytes 4-5 its length. The response is attached before its fields
     * are filled, and since it is the same object the command sees the final values.
     */
    public static CommandBase convertGetUpdateFileOffset(CommandBase cmdBase, BasePacket bp) {
        GetUpdateFileOffsetCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (GetUpdateFileOffsetCmd) cmdBase;
        } else {
            retCMD = new GetUpdateFileOffsetCmd();
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && (data.length == 6)) {
            UpdateFileOffsetResponse response = new UpdateFileOffsetResponse();
            response.setXmOpCode(bp.getXmOpCode());
            response.setRawData(data);
            retCMD.setResponse(response);

            byte[] subDataType = new byte[4];
            System.arraycopy(data, 0, subDataType, 0, 4);
            int updateFileFlagOffset = CHexConver.bytesToInt(subDataType);
            response.setUpdateFileFlagOffset(updateFileFlagOffset);
            response.setUpdateFileFlagLen(CHexConver.bytesToInt(data[4], data[5]));
        }
        return retCMD;
    }

    /**
     * Same pattern as convertRebootDevice, with a one-byte response that is also logged.
     */
    public static CommandBase convertExitLogReadingMode(CommandBase cmdBase, BasePacket bp) {
        ExitLogReadingModeCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (ExitLogReadingModeCmd) cmdBase;
        } else {
            retCMD = new ExitLogReadingModeCmd();
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && (data.length == 1)) {
            ExitLogReadingModeResponse response = new ExitLogReadingModeResponse(data[0]);
            response.setRawData(data);
            retCMD.setResponse(response);
            XLog.d(TAG, response.toString());
        }
        return retCMD;
    }

    /**
     * A response needs exactly twelve bytes: the status, device status, master left/right flag, a
     * 4-byte first data offset, a 4-byte total data length, and the CRC32 flag in byte 11.
     */
    public static CommandBase convertEnterLogReadingMode(CommandBase cmdBase, BasePacket bp) {
        EnterLogReadingModeCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (EnterLogReadingModeCmd) cmdBase;
        } else {
            retCMD = new EnterLogReadingModeCmd();
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && ((data.length == 12))) {
            EnterLogReadingModeResponse response = new EnterLogReadingModeResponse(data[0]);
            response.setRawData(data);
            response.setDeviceStatus(CHexConver.byteToInt(data[1]));
            response.setmasterIsLeftOrRightFlag(CHexConver.byteToInt(data[2]));

            byte[] subDataType = new byte[4];
            byte[] subDataType1 = new byte[4];
            System.arraycopy(data, 3, subDataType, 0, 4);
            System.arraycopy(data, 7, subDataType1, 0, 4);

            response.setFirstDataOffsetAddr(CHexConver.bytesToInt(subDataType));
            response.setTotaltDataLen(CHexConver.bytesToInt(subDataType1));

            if (data.length == 12) {
                response.setCRC32Flag(CHexConver.byteToInt(data[11]));
            } else {
                response.setCRC32Flag(0);
            }
            XLog.d(TAG, response.toString());

            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * Same pattern as convertRebootDevice, with a one-byte response that is also logged.
     */
    public static CommandBase convertLogReadingModeToSwitchRole(CommandBase cmdBase, BasePacket bp) {
        LogReadingModeToSwitchRoleCmd retCMD;
        byte[] data = bp.getParamData();
        if (cmdBase != null) {
            retCMD = (LogReadingModeToSwitchRoleCmd) cmdBase;
        } else {
            retCMD = new LogReadingModeToSwitchRoleCmd();
            retCMD.setOpCode(bp.getOpCode());
        }
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());
        if ((data != null) && (data.length == 1)) {
            LogReadingModeToSwitchRoleResponse response = new LogReadingModeToSwitchRoleResponse(data[0]);
            response.setRawData(data);
            retCMD.setResponse(response);
            XLog.d(TAG, response.toString());
        }
        return retCMD;
    }

    /**
     * A command packet with no cmdBase carries a single integer parameter, built from the whole
     * payload with CHexConver.bytesToInt. A response, with or without cmdBase, is decoded by
     * parseTargetInfo into a GetTargetInfoResponse that also keeps the raw payload. Only the
     * no-cmdBase paths take opcode and sequence number from the packet.
     */
    public static CommandBase convertGetTargetInfo(CommandBase cmdBase, BasePacket bp) {
        GetTargetInfoCmd retCMD;
        GetTargetInfoResponse response;
        if (cmdBase == null) {
            XLog.w(TAG, "//jdoe convertToGetTargetInfoCmd 1");
            if (bp.getType() == 1) {
                GetTargetInfoParam param = new GetTargetInfoParam(CHexConver.bytesToInt(bp.getParamData()));
                retCMD = new GetTargetInfoCmd(param);
            } else {
                retCMD = new GetTargetInfoCmd(new GetTargetInfoParam(0));
                retCMD.setStatus(bp.getStatus());
                response = new GetTargetInfoResponse();
                response.setRawData(bp.getParamData());
                parseTargetInfo(response, bp);
                retCMD.setResponse(response);
            }
            retCMD.setOpCode(bp.getOpCode());
            retCMD.setOpCodeSn(bp.getOpCodeSn());
        } else {
            XLog.w(TAG, "//jdoe convertToGetTargetInfoCmd 2");
            retCMD = (GetTargetInfoCmd) cmdBase;
            retCMD.setStatus(bp.getStatus());
            response = new GetTargetInfoResponse();
            response.setRawData(bp.getParamData());
            parseTargetInfo(response, bp);
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * Used for commands named "sendDataToDevice". The instanceof tests run from the
     * private-protocol class through the vendor class to the general CommandWithResponse, and the
     * first match decides the response class. The response holds the raw payload. A command
     * matching none of them, or a null cmdBase, is returned unchanged with no status copied.
     */
    public static CommandBase convertVendorResponse(CommandBase cmdBase, BasePacket bp) {
        CommandBase retCMD = cmdBase;

        if (retCMD instanceof JLS18CmdWithResponse) {
            // 私有协议命令
            JLS18CmdWithResponse cmd = (JLS18CmdWithResponse) retCMD;
            cmd.setStatus(bp.getStatus());
            CustomCommonResponse response = new CustomCommonResponse();
            response.setRawData(bp.getParamData());
            cmd.setResponse(response);
        } else if (retCMD instanceof VendorCmdWithResponse) {
            VendorCmdWithResponse cmd = (VendorCmdWithResponse) retCMD;
            cmd.setStatus(bp.getStatus());
            VendorCommonResponse response = new VendorCommonResponse();
            response.setRawData(bp.getParamData());
            cmd.setResponse(response);
        } else if (retCMD instanceof CommandWithResponse) {
            CommandWithResponse cmd = (CommandWithResponse) cmdBase;
            cmd.setStatus(bp.getStatus());
            CommonResponse response = new CommonResponse();
            response.setRawData(bp.getParamData());
            cmd.setResponse(response);
        }

        return retCMD;
    }

    /**
     * Opcodes 208 to 211 map to start, stop, cancel and long-hold speech commands. Any other
     * opcode returns null, and so does a null packet. Status is copied only from response packets
     * (type 0). Only a new start command decodes the payload, through
     * StartSpeechParam.parsePacket. A given cmdBase keeps its opcode and sequence number, and one
     * whose class does not fit the opcode throws ClassCastException.
     */
    public static CommandBase convertSpeechCommand(CommandBase cmdBase, BasePacket bp) {
        CommandBase retCMD;

        if (bp == null) {
            return null;
        }

        int bpOpCode = bp.getOpCode();
        int bpOpCodeSn = bp.getOpCodeSn();
        if (cmdBase == null) {
            if (bpOpCode == 208) {
                StartSpeechParam param = new StartSpeechParam();
                param.parsePacket(bp.getParamData());

                StartSpeechCmd command = new StartSpeechCmd(param);
                command.setOpCode(bpOpCode);
                command.setOpCodeSn(bpOpCodeSn);
                if (bp.getType() == 0) {
                    command.setStatus(bp.getStatus());
                }

                retCMD = command;
            } else if (bpOpCode == 209) {
                StopSpeechCmd command = new StopSpeechCmd();
                command.setOpCode(bpOpCode);
                command.setOpCodeSn(bpOpCodeSn);
                if (bp.getType() == 0) {
                    command.setStatus(bp.getStatus());
                }

                retCMD = command;
            } else if (bpOpCode == 210) {
                CancelSpeechCmd command = new CancelSpeechCmd();
                command.setOpCode(bpOpCode);
                command.setOpCodeSn(bpOpCodeSn);
                if (bp.getType() == 0) {
                    command.setStatus(bp.getStatus());
                }

                retCMD = command;
            } else if (bpOpCode == 211) {
                SpeechLongHoldCmd command = new SpeechLongHoldCmd();
                command.setOpCode(bpOpCode);
                command.setOpCodeSn(bpOpCodeSn);
                if (bp.getType() == 0) {
                    command.setStatus(bp.getStatus());
                }

                retCMD = command;
            } else {
                return null;
            }
        } else {
            if (bpOpCode == 208) {
                StartSpeechCmd command = (StartSpeechCmd) cmdBase;
                if (bp.getType() == 0) {
                    command.setStatus(bp.getStatus());
                }

                retCMD = command;
            } else if (bpOpCode == 209) {
                StopSpeechCmd command = (StopSpeechCmd) cmdBase;
                if (bp.getType() == 0) {
                    command.setStatus(bp.getStatus());
                }

                retCMD = command;
            } else if (bpOpCode == 210) {
                CancelSpeechCmd command = (CancelSpeechCmd) cmdBase;
                if (bp.getType() == 0) {
                    command.setStatus(bp.getStatus());
                }

                retCMD = command;
            } else if (bpOpCode == 211) {
                SpeechLongHoldCmd command = (SpeechLongHoldCmd) cmdBase;
                if (bp.getType() == 0) {
                    command.setStatus(bp.getStatus());
                }

                retCMD = command;
            } else {
                return null;
            }
        }

        return retCMD;
    }

    /**
     * A new command gets param 0. Status and sequence number come from the packet, and any
     * non-empty payload is kept raw in a CommonResponse.
     */
    public static CommandBase convertNotifyAppInfo(CommandBase cmdBase, BasePacket bp) {
        NotifyAppInfoCmd retCMD;
        byte[] data = bp.getParamData();

        if (cmdBase != null) {
            retCMD = (NotifyAppInfoCmd) cmdBase;
        } else {
            NotifyAppInfoParam param = new NotifyAppInfoParam(0);
            retCMD = new NotifyAppInfoCmd(param);
            retCMD.setOpCode(bp.getOpCode());
        }

        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());

        if (data != null && data.length > 0) {
            CommonResponse response = new CommonResponse();
            response.setRawData(data);
            retCMD.setResponse(response);
        }

        return retCMD;
    }

    @Deprecated
    public static CommandBase convertSettingsMtu(CommandBase cmdBase, BasePacket bp) {
        // A new command gets a default param of 512. A two-byte payload is combined into the MTU
        // value of the response; any other size attaches nothing.
        SettingsMtuCmd retCMD;
        byte[] data = bp.getParamData();

        if (cmdBase != null) {
            retCMD = (SettingsMtuCmd) cmdBase;
        } else {
            SettingsMtuParam param = new SettingsMtuParam(512);
            retCMD = new SettingsMtuCmd(param);
            retCMD.setOpCode(bp.getOpCode());
        }

        retCMD.setOpCodeSn(bp.getOpCodeSn());
        retCMD.setStatus(bp.getStatus());

        if ((data != null) && (data.length == 2)) {
            SettingsMtuResponse response = new SettingsMtuResponse(CHexConver.bytesToInt(data[0], data[1]));
            response.setRawData(data);
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * Same pattern as convertNotifyAppInfo: any non-empty payload is kept raw in a CommonResponse.
     */
    public static CommandBase convertDisconnectClassicBluetooth(CommandBase cmdBase, BasePacket bp) {
        DisconnectClassicBluetoothCmd retCMD;
        byte[] data = bp.getParamData();

        if (cmdBase != null) {
            retCMD = (DisconnectClassicBluetoothCmd) cmdBase;
        } else {
            retCMD = new DisconnectClassicBluetoothCmd();
            retCMD.setOpCode(bp.getOpCode());
        }

        retCMD.setOpCodeSn(bp.getOpCodeSn());
        retCMD.setStatus(bp.getStatus());

        if (data != null && data.length > 0) {
            CommonResponse response = new CommonResponse();
            response.setRawData(data);
            retCMD.setResponse(response);
        }

        return retCMD;
    }

    /**
     * A new command gets a one-byte zero param. A non-empty payload is kept raw in a
     * CommonResponse.
     */
    public static CommandBase convertSetTargetInfo(CommandBase cmdBase, BasePacket bp) {
        SetTargetInfoCmd retCMD;
        byte[] data = bp.getParamData();

        if (cmdBase != null) {
            retCMD = (SetTargetInfoCmd) cmdBase;
        } else {
            SetTargetInfoParam param = new SetTargetInfoParam(new byte[]{0});
            retCMD = new SetTargetInfoCmd(param);
            retCMD.setOpCode(bp.getOpCode());
        }

        retCMD.setOpCodeSn(bp.getOpCodeSn());
        retCMD.setStatus(bp.getStatus());

        if (data != null && data.length > 0) {
            CommonResponse response = new CommonResponse();
            response.setRawData(data);
            retCMD.setResponse(response);
        }

        return retCMD;
    }

    /**
     * A new command gets param 1. A non-empty payload is kept raw in a CommonResponse.
     */
    public static CommandBase convertSetCommunicationWay(CommandBase cmdBase, BasePacket bp) {
        SetCommunicationWayCmd retCMD;
        byte[] data = bp.getParamData();

        if (cmdBase != null) {
            retCMD = (SetCommunicationWayCmd) cmdBase;
        } else {
            SetCommunicationWayParam param = new SetCommunicationWayParam(1);
            retCMD = new SetCommunicationWayCmd(param);
            retCMD.setOpCode(bp.getOpCode());
        }

        retCMD.setOpCodeSn(bp.getOpCodeSn());
        retCMD.setStatus(bp.getStatus());

        if (data != null && data.length > 0) {
            CommonResponse response = new CommonResponse();
            response.setRawData(data);
            retCMD.setResponse(response);
        }

        return retCMD;
    }

    /**
     * A new command gets param 0. A non-empty payload is parsed by parseDeviceRunInfo, which
     * ignores payloads of two bytes or fewer, so a 1- or 2-byte payload gives a response holding
     * only raw data.
     */
    public static CommandBase convertGetDeviceRunInfo(CommandBase cmdBase, BasePacket bp) {
        GetDeviceRunInfoCmd retCMD;
        byte[] data = bp.getParamData();

        if (cmdBase != null) {
            retCMD = (GetDeviceRunInfoCmd) cmdBase;
        } else {
            GetDeviceRunInfoParam param = new GetDeviceRunInfoParam(0);
            retCMD = new GetDeviceRunInfoCmd(param);
            retCMD.setOpCode(bp.getOpCode());
        }

        retCMD.setOpCodeSn(bp.getOpCodeSn());
        retCMD.setStatus(bp.getStatus());

        if (data != null && data.length > 0) {
            GetDeviceRunInfoResponse response = new GetDeviceRunInfoResponse();
            response.setRawData(bp.getParamData());
            parseDeviceRunInfo(response, bp);
            retCMD.setResponse(response);
        }

        return retCMD;
    }

    /**
     * Same pattern as convertNotifyAppInfo: a non-empty payload is kept raw in a CommonResponse.
     */
    public static CommandBase convertWakeUpClassicBluetooth(CommandBase cmdBase, BasePacket bp) {
        WakeUpClassicBluetoothCmd retCMD;
        byte[] data = bp.getParamData();

        if (cmdBase != null) {
            retCMD = (WakeUpClassicBluetoothCmd) cmdBase;
        } else {
            retCMD = new WakeUpClassicBluetoothCmd();
            retCMD.setOpCode(bp.getOpCode());
        }

        retCMD.setOpCodeSn(bp.getOpCodeSn());
        retCMD.setStatus(bp.getStatus());

        if (data != null && data.length > 0) {
            CommonResponse response = new CommonResponse();
            response.setRawData(data);
            retCMD.setResponse(response);
        }

        return retCMD;
    }

    /**
     * A new command takes the payload itself as its param. A non-empty payload is also attached as
     * the response's raw data, so the one payload serves both roles.
     */
    public static CommandBase convertSetPhoneVirtualAddr(CommandBase cmdBase, BasePacket bp) {
        SetPhoneVirtualAddrCmd retCMD;
        byte[] data = bp.getParamData();

        if (cmdBase != null) {
            retCMD = (SetPhoneVirtualAddrCmd) cmdBase;
        } else {
            SetPhoneVirtualAddrParam param = new SetPhoneVirtualAddrParam(data);
            retCMD = new SetPhoneVirtualAddrCmd(param);
            retCMD.setOpCode(bp.getOpCode());
        }

        retCMD.setOpCodeSn(bp.getOpCodeSn());
        retCMD.setStatus(bp.getStatus());

        if (data != null && data.length > 0) {
            CommonResponse response = new CommonResponse();
            response.setRawData(data);
            retCMD.setResponse(response);
        }

        return retCMD;
    }

    /**
     * Without cmdBase, an empty payload returns null. A command packet makes a new command whose
     * op is the first byte. A response packet makes a command with op 0 that carries the status
     * and a response built from the first byte. With a cmdBase only the response is attached, and
     * its status and sequence number stay as they were.
     */
    public static CommandBase convertDeviceNotifyOp(CommandBase cmdBase, BasePacket bp) {
        DeviceNotifyOpCmd retCMD = null;
        byte[] data = bp.getParamData();
        if (cmdBase == null) {
            if (data == null || data.length < 1) {
                return null;
            }
            if (bp.getType() == 1) {
                retCMD = new DeviceNotifyOpCmd(CHexConver.byteToInt(bp.getParamData()[0]));
            } else {
                retCMD = new DeviceNotifyOpCmd(0);
                retCMD.setStatus(bp.getStatus());
                DeviceNotifyOpResponse response = new DeviceNotifyOpResponse(CHexConver.byteToInt(bp.getParamData()[0]));
                response.setRawData(bp.getParamData());
                retCMD.setResponse(response);
            }
            retCMD.setOpCode(bp.getOpCode());
            retCMD.setOpCodeSn(bp.getOpCodeSn());
        } else {
            retCMD = (DeviceNotifyOpCmd) cmdBase;
            if (data != null && data.length > 0) {
                DeviceNotifyOpResponse response = new DeviceNotifyOpResponse(CHexConver.byteToInt(bp.getParamData()[0]));
                response.setRawData(bp.getParamData());
                retCMD.setResponse(response);
            }
        }
        return retCMD;
    }

    /**
     * A command packet without cmdBase has its payload decoded by parseDeviceStatus into a new
     * param. In the response paths an empty CommonResponse with no raw data is attached and the
     * payload is ignored; with a cmdBase the status is not copied either.
     */
    public static CommandBase convertReportDeviceStatus(CommandBase cmdBase, BasePacket bp) {
        ReportDeviceStatusCmd retCMD = null;
        if (cmdBase == null) {
            if (bp.getType() == 1) {
                ReportDeviceStatusParam param = new ReportDeviceStatusParam();
                parseDeviceStatus(param, bp);
                retCMD = new ReportDeviceStatusCmd(param);
            } else {
                retCMD = new ReportDeviceStatusCmd(null);
                retCMD.setStatus(bp.getStatus());
                CommonResponse response = new CommonResponse();
                retCMD.setResponse(response);
            }
            retCMD.setOpCode(bp.getOpCode());
            retCMD.setOpCodeSn(bp.getOpCodeSn());
        } else {
            retCMD = (ReportDeviceStatusCmd) cmdBase;
            CommonResponse response = new CommonResponse();
            retCMD.setResponse(response);
        }
        return retCMD;
    }

    /**
     * Same pattern as convertNotifyAppInfo with no param: a non-empty payload is kept raw in a
     * CommonResponse.
     */
    public static CommandBase convertNotifyUnbound(CommandBase cmdBase, BasePacket bp) {
        NotifyUnboundCmd retCMD;
        byte[] data = bp.getParamData();

        if (cmdBase != null) {
            retCMD = (NotifyUnboundCmd) cmdBase;
        } else {
            retCMD = new NotifyUnboundCmd();
            retCMD.setOpCode(bp.getOpCode());
        }

        retCMD.setOpCodeSn(bp.getOpCodeSn());
        retCMD.setStatus(bp.getStatus());

        if (data != null && data.length > 0) {
            CommonResponse response = new CommonResponse();
            response.setRawData(data);
            retCMD.setResponse(response);
        }

        return retCMD;
    }

    public static CommandBase convertNotifyA2fStatus(CommandBase cmdBase, BasePacket bp) {
        // Handles only a given cmdBase; a null one returns null. The command keeps its opcode, and
        // a non-empty payload is kept raw.
        if (cmdBase == null) {
            return null;
        }

        NotifyA2fStatusCmd retCMD = (NotifyA2fStatusCmd) cmdBase;
        retCMD.setStatus(bp.getStatus());
        retCMD.setOpCodeSn(bp.getOpCodeSn());

        byte[] data = bp.getParamData();
        if (data != null && data.length > 0) {
            CommonResponse response = new CommonResponse();
            response.setRawData(data);
            retCMD.setResponse(response);
        }

        return retCMD;
    }

    /**
     * Same shape as convertDeviceNotifyOp, with the first payload byte read as the reported
     * status.
     */
    public static CommandBase convertReportEdrStatus(CommandBase cmdBase, BasePacket bp) {
        ReportEdrStatusCmd retCMD = null;
        byte[] data = bp.getParamData();
        if (cmdBase == null) {
            if (data == null || data.length < 1) {
                return null;
            }
            if (bp.getType() == 1) {
                retCMD = new ReportEdrStatusCmd(CHexConver.byteToInt(bp.getParamData()[0]));
            } else {
                retCMD = new ReportEdrStatusCmd(0);
                retCMD.setStatus(bp.getStatus());
                ReportEdrStatusResponse response = new ReportEdrStatusResponse(CHexConver.byteToInt(bp.getParamData()[0]));
                response.setRawData(bp.getParamData());
                retCMD.setResponse(response);
            }
            retCMD.setOpCode(bp.getOpCode());
            retCMD.setOpCodeSn(bp.getOpCodeSn());
        } else {
            retCMD = (ReportEdrStatusCmd) cmdBase;
            if (data != null && data.length > 0) {
                ReportEdrStatusResponse response = new ReportEdrStatusResponse(CHexConver.byteToInt(bp.getParamData()[0]));
                response.setRawData(bp.getParamData());
                retCMD.setResponse(response);
            }
        }
        return retCMD;
    }

    /**
     * Builds the packet description from a command, switching on the command's type: 0 for neither
     * param nor response, 1 for param, 2 for param and response, 3 for response only. payloadType
     * decides between a command packet (1) and a response packet (0). paramLen counts the leading
     * fields plus the payload: a command packet starts at 1 (sequence number), a response packet
     * at 2 (status and sequence number), and opcode 1 adds the extension byte to a command packet. For example, a
     * command packet with opcode 1 and a 4-byte payload gets 1 + 1 + 4 = 6. An unknown type
     * returns null.
     */
    public static BasePacket buildPacket(CommandBase cmdBase, int payloadType) {
        BasePacket retPacket = null;
        if (cmdBase != null) {
            switch (cmdBase.getType()) {
                case 0: {
                    // 响应包含状态码和序号，命令包只含序号
                    int paramLen = 2;
                    retPacket = new BasePacket();
                    retPacket.setType(payloadType).setHasResponse(0)
                            .setOpCode(cmdBase.getOpCode()).setOpCodeSn(cmdBase.getOpCodeSn());

                    if (retPacket.getType() == 0) {
                        retPacket.setStatus(cmdBase.getStatus());
                    } else {
                        paramLen = 1;
                    }
                    // This keeps buildPacketBytes in step: for a command with opcode 1 it writes one more byte.
                    if (retPacket.getType() == 1 && retPacket.getOpCode() == 1) {
                        paramLen += 1;
                    }
                    retPacket.setParamLen(paramLen);
                    break;
                }

                case 1: {
                    CommandWithParam cmdWithParam = (CommandWithParam) cmdBase;
                    int paramLen = 2;
                    retPacket = new BasePacket();
                    retPacket.setType(payloadType).setHasResponse(0)
                            .setOpCode(cmdWithParam.getOpCode()).setOpCodeSn(cmdWithParam.getOpCodeSn());

                    if (retPacket.getType() == 0) {
                        retPacket.setStatus(cmdWithParam.getStatus());
                    } else {
                        paramLen = 1;
                    }
                    if (retPacket.getType() == 1 && retPacket.getOpCode() == 1) {
                        paramLen += 1;
                    }
                    // The extension opcode is taken from the param even when the param has no
                    // data. A null param leaves both the extension opcode and the payload unset,
                    // and paramLen stays at the header count.
                    if (cmdWithParam.getParam() != null) {
                        byte[] paramData = cmdWithParam.getParam().getParamData();
                        retPacket.setXmOpCode(cmdWithParam.getParam().getXmOpCode());
                        if (paramData != null) {
                            paramLen += paramData.length;
                            retPacket.setParamData(paramData);
                        }
                    }

                    retPacket.setParamLen(paramLen);
                    break;
                }

                case 2: {
                    CommandWithParamAndResponse cmdWithParamResponse = (CommandWithParamAndResponse) cmdBase;
                    int paramLen = 2;
                    retPacket = new BasePacket();
                    // Commands of types 2 and 3 ask for a response only when built as a command
                    // packet; as a response packet the flag is cleared again just below.
                    retPacket.setType(payloadType).setHasResponse(1)
                            .setOpCode(cmdWithParamResponse.getOpCode()).setOpCodeSn(cmdWithParamResponse.getOpCodeSn());

                    if (retPacket.getType() == 0) {
                        retPacket.setHasResponse(0);
                        retPacket.setStatus(cmdWithParamResponse.getStatus());
                    } else {
                        paramLen = 1;
                    }
                    if (retPacket.getType() == 1 && retPacket.getOpCode() == 1) {
                        paramLen += 1;
                    }

                    // extractResponseData picks the payload by packet type and also sets the
                    // packet's extension opcode. With no matching param or response, the packet
                    // has no payload and paramLen stays at the header count.
                    byte[] paramData = extractResponseData(retPacket, cmdWithParamResponse);
                    if (paramData != null) {
                        paramLen += paramData.length;
                        retPacket.setParamData(paramData);
                    }

                    retPacket.setParamLen(paramLen);
                    break;
                }

                // No payload is ever attached here, so paramLen is only the header count: 2 for a
                // response, 1 for a command, and 2 for an opcode-1 command.
                case 3: {
                    CommandWithResponse cmdWithResponse = (CommandWithResponse) cmdBase;
                    int paramLen = 2;
                    retPacket = new BasePacket();
                    retPacket.setType(payloadType).setHasResponse(1)
                            .setOpCode(cmdWithResponse.getOpCode()).setOpCodeSn(cmdWithResponse.getOpCodeSn());

                    if (retPacket.getType() == 0) {
                        retPacket.setHasResponse(0);
                        retPacket.setStatus(cmdWithResponse.getStatus());
                    } else {
                        paramLen = 1;
                    }
                    if (retPacket.getType() == 1 && retPacket.getOpCode() == 1) {
                        paramLen += 1;
                    }

                    retPacket.setParamLen(paramLen);
                    break;
                }
            }
        }
        // Only a built packet gets the back reference to its command and the command's target app,
        // which buildPacketBytes ORs into the flag byte. An unknown command type leaves retPacket
        // null, and the method returns null.
        if (retPacket != null) {
            retPacket.setCommandBase(cmdBase);

            //设置目标app标识
            retPacket.setTargetApp(cmdBase.getTargetApp());
        }

        return retPacket;
    }

    /**
     * Decodes one frame body, the bytes between the header and the tail: byte 0 holds the flags,
     * byte 1 the opcode, bytes 2-3 the parameter length, and the parameters follow. Fewer than
     * four bytes returns null. When the length is zero, the packet keeps only flags, opcode and
     * length, and its status, sequence number and payload are never set.
     */
    public static BasePacket parsePacket(byte[] dataBuf) {
        BasePacket retPacket = null;
        if ((dataBuf != null) && (dataBuf.length >= 4)) {
            byte[] postHead = CHexConver.getBooleanArrayBig(dataBuf[0]);
            int type = CHexConver.byteToInt(dataBuf[1]);
            byte[] readyParamLen = new byte[2];
            System.arraycopy(dataBuf, 2, readyParamLen, 0, 2);
            int paramLen = CHexConver.bytesToInt(readyParamLen[0], readyParamLen[1]);

            retPacket = new BasePacket();
            // Indexes 7 and 6 of the flag array give the packet type (1 command, 0 response) and
            // the response-request flag.
            int packetType = CHexConver.byteToInt(postHead[7]);
            int isNeedRevert = CHexConver.byteToInt(postHead[6]);
            // The target app id is the low three bits of the flag byte, where buildPacketBytes ORs
            // it in.
            int targetApp = CHexConver.byteToInt(dataBuf[0]) & 0x07;
            retPacket.setType(packetType);
            retPacket.setHasResponse(isNeedRevert);
            retPacket.setTargetApp(targetApp);
            retPacket.setOpCode(type);
            retPacket.setParamLen(paramLen);
            if (paramLen > 0) {
                // headerLen is the smallest parameter length the fixed fields need. It is 2 for a
                // response (status plus sequence number or extension opcode) or any opcode-1
                // packet, and 1 for other commands. An opcode-241 command adds 5 for its 2-byte
                // vendor ID, 2-byte product ID and custom opcode. Example: such a command needs a
                // paramLen of at least 6.
                int headerLen = (packetType == 0 || type == 1) ? 2 : 1;
                if (packetType != 0 && type == 241) {
                    headerLen += 5;
                }
                // Rejects a frame whose announced length runs past the buffer or is too short for
                // its fixed fields, so that every fixed-position read below has its bytes.
                if (dataBuf.length < 4 + paramLen || paramLen < headerLen) {
                    XLog.e(TAG, "-parsePacketData- invalid param length : " + paramLen + ", data length : " + dataBuf.length);
                    return null;
                }
                // copyIndex is where the payload starts in dataBuf. It is 6 when two fixed bytes
                // precede it, as in responses and opcode-1 commands, and 5 when only the sequence
                // number does.
                int copyIndex = 6;
                if (packetType == 0) {
                    byte[] readyErrorCode = new byte[1];
                    System.arraycopy(dataBuf, 4, readyErrorCode, 0, 1);
                    retPacket.setStatus(CHexConver.byteToInt(readyErrorCode[0]));
                    byte[] xmOpCode = new byte[1];
                    // In an opcode-1 response, byte 5 is the extension opcode and the frame
                    // carries no sequence number, mirroring buildPacketBytes.
                    if (type == 1) {
                        System.arraycopy(dataBuf, 5, xmOpCode, 0, 1);
                        retPacket.setXmOpCode(CHexConver.byteToInt(xmOpCode[0]));
                    } else {
                        System.arraycopy(dataBuf, 5, xmOpCode, 0, 1);
                        retPacket.setOpCodeSn(CHexConver.byteToInt(xmOpCode[0]));
                    }
                } else {
                    byte[] readyCMDSN = new byte[1];
                    System.arraycopy(dataBuf, 4, readyCMDSN, 0, 1);
                    retPacket.setOpCodeSn(CHexConver.byteToInt(readyCMDSN[0]));
                    if (type == 1) {
                        byte[] xmOpCode = new byte[1];
                        System.arraycopy(dataBuf, 5, xmOpCode, 0, 1);
                        retPacket.setXmOpCode(CHexConver.byteToInt(xmOpCode[0]));
                    } else {
                        copyIndex = 5;
                    }

                    // For opcode 241 the vendor ID, product ID and custom opcode are read in
                    // place. copyIndex is not moved past them, so these five bytes are also the
                    // first five bytes of the payload passed on.
                    if (type == 241) {
                        byte[] readyVendorId = new byte[2];
                        byte[] readyProductId = new byte[2];

                        System.arraycopy(dataBuf, copyIndex, readyVendorId, 0, 2);
                        retPacket.setVendorID(CHexConver.bytesToInt(readyVendorId[0], readyVendorId[1]));
                        System.arraycopy(dataBuf, copyIndex + 2, readyProductId, 0, 2);
                        retPacket.setProductID(CHexConver.bytesToInt(readyProductId[0], readyProductId[1]));
                        retPacket.setCustomOpCode(dataBuf[copyIndex + 4]);
                    }
                }

                // The payload length is the parameter length minus the fixed bytes already
                // consumed. Example: a command with opcode 2 and paramLen 5 has copyIndex 5, so 5
                // - 1 = 4 payload bytes. A bare response with paramLen 2 gives an empty but
                // non-null payload.
                int paramDataLen = paramLen - (copyIndex - 4);

                if (paramDataLen < 0) {
                    XLog.e(TAG, "-parsePacketData- //jdoe fatal error");
                    return null;
                }
                byte[] readyParamData = new byte[paramDataLen];
                System.arraycopy(dataBuf, copyIndex, readyParamData, 0, paramDataLen);
                retPacket.setParamData(readyParamData);

                if (type == 242
                        && packetType == 0
                        && paramDataLen > 0) {
                    XLog.i(TAG, "-parsePacketData- //jdoe ParamDataLen:" + CHexConver.byte2HexStr(readyParamData, paramDataLen));
                }

                XLog.w(TAG, "-parsePacketData- packet type : " + retPacket.getType()
                        + ",opCode: " + Integer.toHexString(retPacket.getOpCode())
                        + ",opCodeSn : " + retPacket.getOpCodeSn());
            }
        }
        return retPacket;
    }

    /**
     * Entry point after parsePacket: routes one packet by opcode to its convert method and passes
     * cmdBase through unchanged. Opcode 1 and unlisted opcodes produce null. Whatever command
     * comes back receives the packet's target app id.
     */
    public static CommandBase convertToCommand(CommandBase cmdBase, BasePacket bp) {
        CommandBase retCMD = null;
        if (bp == null) {
            XLog.w(TAG, "//jdoe convert2Command 1");
            return null;
        }

        if (cmdBase != null) {
            // This check runs before the opcode switch, so such commands never reach the
            // per-opcode converters, whatever opcode the packet carries.
            if ("sendDataToDevice".equals(cmdBase.getName())) {
                XLog.w(TAG, "//jdoe convert2Command 2");
                return convertVendorResponse(cmdBase, bp);
            }
        }

        int opCode = bp.getOpCode();
        switch (opCode) {
            case 2:
                retCMD = convertGetTargetInfo(cmdBase, bp);
                break;

            case 5:
                retCMD = convertSettingsMtu(cmdBase, bp);
                break;

            case 3:
                retCMD = convertRebootDevice(cmdBase, bp);
                break;

            case 6:
                retCMD = convertDisconnectClassicBluetooth(cmdBase, bp);
                break;

            case 8:
                retCMD = convertSetTargetInfo(cmdBase, bp);
                break;

            case 9:
                retCMD = convertGetDeviceRunInfo(cmdBase, bp);
                break;

            case 7:
                retCMD = convertReportEdrStatus(cmdBase, bp);
                break;

            case 10:
                retCMD = convertSetCommunicationWay(cmdBase, bp);
                break;

            case 4:
                retCMD = convertNotifyAppInfo(cmdBase, bp);
                break;

            case 11:
                retCMD = convertWakeUpClassicBluetooth(cmdBase, bp);
                break;

            case 12:
                retCMD = convertSetPhoneVirtualAddr(cmdBase, bp);
                break;

            case 13:
                retCMD = convertDeviceNotifyOp(cmdBase, bp);
                break;

            case 14:
                retCMD = convertReportDeviceStatus(cmdBase, bp);
                break;

            case 15:
                retCMD = convertNotifyUnbound(cmdBase, bp);
                break;

            case 16:
                retCMD = convertNotifyA2fStatus(cmdBase, bp);
                break;

            // Opcode 240: VendorCmdParser builds the command. When there is a given cmdBase and
            // the result has type 2, its response is replaced by one that the vendor response
            // parser derives from the command itself.
            case 240:
                retCMD = VendorCmdParser.parseCommand(cmdBase, bp);
                if (retCMD != null && (retCMD.getType() == 2 && cmdBase != null)) {
                    CommandWithParamAndResponse cmdWithParamAndResponse = (CommandWithParamAndResponse) retCMD;
                    cmdWithParamAndResponse.setResponse(ParseJLS18Cmd.parseJLS18CmdResponse(retCMD));
                    retCMD = cmdWithParamAndResponse;
                }
                break;

            case 241:
                retCMD = convertExtendCommand(cmdBase, bp);
                break;

            case 208:
            case 209:
            case 210:
            case 211:
                retCMD = convertSpeechCommand(cmdBase, bp);
                break;

            case 48:
                retCMD = convertAsrRequest(cmdBase, bp);
                break;
            case 49:
                retCMD = convertAsrResult(cmdBase, bp);
                break;

            case 50:
                retCMD = convertTtsRequest(cmdBase, bp);
                break;
            case 51:
                retCMD = convertTtsResult(cmdBase, bp);
                break;

            case 52:
                retCMD = convertNlpRequest(cmdBase, bp);
                break;
            case 53:
                retCMD = convertNlpResult(cmdBase, bp);
                break;

            case 1:
                // 不做转换
                break;

            case 80:
                retCMD = convertAuthCheck(cmdBase, bp);
                break;
            case 81:
                retCMD = convertAuthSendCalcResult(cmdBase, bp);
                break;

            case 227:
                retCMD = convertEnterUpdateMode(cmdBase, bp);
                break;
            case 228:
                retCMD = convertExitUpdateMode(cmdBase, bp);
                break;
            case 229:
                retCMD = convertFirmwareUpdateBlock(cmdBase, bp);
                break;
            case 230:
                retCMD = convertFirmwareUpdateStatus(cmdBase, bp);
                break;
            case 231:
                retCMD = convertUbootUpdateMode(cmdBase, bp);
                break;

            case 232:
                retCMD = convertLaunchBulkDataTransmission(cmdBase, bp);
                break;
            case 226:
                retCMD = convertInquireUpdate(cmdBase, bp);
                break;

            case 225:
                retCMD = convertGetUpdateFileOffset(cmdBase, bp);
                break;

            case 194:
                retCMD = convertReadLogUploadBlock(cmdBase, bp);
                break;

            case 196:
                retCMD = convertLogReadingModeToSwitchRole(cmdBase, bp);
                break;

            case 193:
                retCMD = convertEnterLogReadingMode(cmdBase, bp);
                break;

            case 195:
                retCMD = convertExitLogReadingMode(cmdBase, bp);
                break;

            case 242:
                retCMD = convertSetDeviceConfig(cmdBase, bp);
                break;

            case 243:
                retCMD = convertGetDeviceConfig(cmdBase, bp);
                break;

            case 244:
                retCMD = convertNotifyDeviceConfig(cmdBase, bp);
                break;

            default: {
                XLog.w(TAG, "packCommandObj not support cmd type : " + opCode);
                break;
            }
        }

        if (retCMD != null) {
            retCMD.setTargetApp(bp.getTargetApp());
        }
        return retCMD;
    }

    /**
     * Splits received bytes into packets. Between calls, cacheBuf holds the start of a frame that
     * was cut off; its position is the count of cached bytes, so it must be left in write mode
     * between calls, as put leaves it. The cached bytes are placed before dataBuf, frames are cut
     * out one after another, and each body goes to parsePacket. A trailing incomplete frame is
     * written back to cacheBuf. Returns null when no packet was decoded.
     */
    public static ArrayList<BasePacket> extractPackets(ByteBuffer cacheBuf, byte[] dataBuf) {
        int cacheLen = cacheBuf.position();
        byte[] cacheData = null;
        if (cacheLen != 0) {
            cacheData = new byte[cacheLen];
            // flip, get and clear empty the cache first. If the leftover is not cached again at
            // the end, it is gone.
            cacheBuf.flip();
            cacheBuf.get(cacheData, 0, cacheLen);
            XLog.w(TAG, "【】cacheBuf: " + CHexConver.byte2HexStr(cacheData, cacheLen));
            cacheBuf.clear();
        }

        ArrayList<BasePacket> packetList = null;
        if ((dataBuf != null) && (dataBuf.length > 0)) {
            byte[] extractData;
            int i = 0;
            int bodyBeginIndex = 0;
            int bodyEndIndex = 0;
            int extractDataLen = dataBuf.length;
            if (cacheLen != 0) {
                int newDataLen = extractDataLen + cacheLen;
                byte[] newData = new byte[newDataLen];
                System.arraycopy(cacheData, 0, newData, 0, cacheLen);
                System.arraycopy(dataBuf, 0, newData, cacheLen, extractDataLen);

                extractData = newData;
                extractDataLen = newDataLen;
                cacheLen = 0;
            } else {
                extractData = dataBuf.clone();
            }

            packetList = new ArrayList<>();
            while (i < extractDataLen) {
                // Looks for the three header bytes at or after i, followed by at least one more
                // byte; bodyBeginIndex then points just past the header, at the flag byte.
                for (int searchIndex = i; searchIndex < extractDataLen; searchIndex++) {
                    if (extractData[searchIndex] == HEADER_BYTE_1
                            && searchIndex + 1 < extractDataLen
                            && extractData[searchIndex + 1] == HEADER_BYTE_2
                            && searchIndex + 2 < extractDataLen
                            && extractData[searchIndex + 2] == HEADER_BYTE_3
                            && searchIndex + 3 < extractDataLen) {
                        bodyBeginIndex = searchIndex + 3;
                        break;
                    }
                }

                if (bodyBeginIndex > 0) {
                    // Four bytes, the flags, opcode and two length bytes, must be present before
                    // the length can be read. Otherwise the frame from its header onward is cached
                    // for the next call.
                    if (bodyBeginIndex + 4 <= extractDataLen) {
                        byte[] readyLenData = new byte[2];
                        System.arraycopy(extractData, bodyBeginIndex + 2, readyLenData, 0, 2);
                        int dataLen = CHexConver.bytesToInt(readyLenData[0], readyLenData[1]);
                        // bodyEndIndex is where the tail byte must be. Example: a header at 0 and
                        // a length of 3 put the body at indexes 3 to 9 and the tail at 10, an
                        // 11-byte frame.
                        bodyEndIndex = bodyBeginIndex + 4 + dataLen;

                        if (bodyEndIndex + 1 <= extractDataLen) {
                            // Without the tail byte at the expected place, this header is not
                            // accepted and the scan start i moves forward by one.
                            if (extractData[bodyEndIndex] == TAIL_BYTE) {
                                byte[] readyPacketData = new byte[4 + dataLen];
                                System.arraycopy(extractData, bodyBeginIndex, readyPacketData, 0, 4 + dataLen);

                                BasePacket packet = parsePacket(readyPacketData);
                                if (packet != null) {
                                    packetList.add(packet);
                                }

                                // Stops when the frame ends exactly at the end of the data;
                                // otherwise scanning resumes right after the tail byte.
                                if (bodyEndIndex + 1 == extractDataLen) {
                                    break;
                                }
                                bodyBeginIndex = 0;
                                i = bodyEndIndex + 1;
                            } else {
                                i++;
                            }
                        } else {
                            // 数据不充分，等待下次读取
                            XLog.w(TAG, "【】data insufficient");
                            // Caches from the first header byte, bodyBeginIndex - 3, to the end,
                            // so the next call sees the whole partial frame again with its header.
                            cacheLen = extractDataLen - (bodyBeginIndex - 3);
                            cacheData = new byte[cacheLen];
                            System.arraycopy(extractData, bodyBeginIndex - 3, cacheData, 0, cacheLen);
                            break;
                        }
                    } else {
                        XLog.w(TAG, "【】header info insufficient");
                        cacheLen = extractDataLen - (bodyBeginIndex - 3);
                        cacheData = new byte[cacheLen];
                        System.arraycopy(extractData, bodyBeginIndex - 3, cacheData, 0, cacheLen);
                        break;
                    }
                } else {
                    // Bytes after the last frame that hold no header are dropped, not cached.
                    XLog.w(TAG, " not find head data");
                    break;
                }
            }
        }

        // The leftover is cached only when it is shorter than the remaining space in cacheBuf;
        // otherwise it is dropped. A null or empty dataBuf caches the old leftover again
        // unchanged, because cacheLen and cacheData still hold it.
        if (cacheLen > 0) {
            if (cacheBuf.remaining() > cacheData.length) {
                cacheBuf.put(cacheData);
            }
        }

        if ((packetList == null) || (packetList.size() <= 0)) {
            return null;
        } else {
            return packetList;
        }
    }

    /**
     * Walks the payload as a list of entries, each a length byte, a type byte and length - 1 value
     * bytes, so the next entry starts length + 1 bytes further on. Example: {2, 1, 5} is one entry
     * of type 1 with value 5, and a next entry would start at index 3. The raw payload is stored
     * on the param before the walk.
     */
    public static void parseDeviceStatus(ReportDeviceStatusParam param, BasePacket bp) {
        byte[] data = bp.getParamData();
        if (data != null && data.length > 0) {
            int dataLen = data.length;
            param.setParamData(data);
            int beginIndex = 0;
            int len = 0;
            int module_len = 0;
            int type = 0;
            while (true) {
                len = beginIndex + 2;
                if (len <= dataLen) {
                    module_len = CHexConver.byteToInt(data[beginIndex]);
                    // The walk stops at a zero length, at an entry with no value byte (length 1),
                    // or at an entry running past the end. Entries already decoded are kept.
                    if (module_len <= 0) {
                        break;
                    }
                    type = CHexConver.byteToInt(data[beginIndex + 1]);
                    int val_length = module_len - 1;
                    byte[] val_info = new byte[val_length];
                    if (val_length <= 0 || (val_length + (beginIndex + 2)) > dataLen) {
                        break;
                    }
                    System.arraycopy(data, len, val_info, 0, val_length);

                    beginIndex += module_len + 1;
                    XLog.w(TAG, "-parseDeviceStatus- type :" + type +
                            ",value: " + CHexConver.byte2HexStr(val_info, val_length));
                    // Type 0 stores every value byte as an int through CHexConver.byteToInt. Types
                    // 1, 2 and 4 each use the first value byte. An unlisted type returns at once,
                    // so any entries after it are not read.
                    switch (type) {
                        case 0:
                            int[] register = new int[val_length];
                            for (int i = 0; i < val_length; i++) {
                                register[i] = CHexConver.byteToInt(val_info[i]);
                            }
                            param.setMulQuantity(register);
                            break;
                        case 1:
                            if (val_length > 0) {
                                param.setTwsStatus(CHexConver.byteToInt(val_info[0]));
                            }
                            break;
                        case 2:
                            if (val_length > 0) {
                                param.setLocalRecord(CHexConver.byteToInt(val_info[0]));
                            }
                            break;
                        case 4:
                            param.setAncStatus(CHexConver.byteToInt(val_info[0]));
                            break;
                        default:
                            XLog.w(TAG, "-parseDeviceStatus- >> Get Not Support ATTR type ");
                            return;
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Uses the same entry format as parseDeviceStatus, read from a copy of the payload. A null
     * packet, or a payload of two bytes or fewer, is ignored. Unlike the other two parsers, this
     * one skips an unlisted type and continues the walk.
     */
    public static void parseDeviceRunInfo(GetDeviceRunInfoResponse deviceRunInfoResponse, BasePacket bp) {
        if (bp == null) {
            return;
        }

        byte[] data = bp.getParamData();
        if (data == null || data.length <= 2) {
            return;
        }

        int dataLen = data.length;
        byte[] valTuples = new byte[dataLen];
        System.arraycopy(data, 0, valTuples, 0, dataLen);
        int beginIndex = 0;
        int len = 0;
        int module_len = 0;
        int type = 0;
        while (true) {
            len = beginIndex + 2;
            if (len <= dataLen) {
                module_len = CHexConver.byteToInt(valTuples[beginIndex]);
                if (module_len <= 0) {
                    break;
                }
                type = CHexConver.byteToInt(valTuples[beginIndex + 1]);
                int val_length = module_len - 1;
                byte[] val_info = new byte[val_length];
                if (val_length <= 0 || (val_length + (beginIndex + 2)) > dataLen) {
                    break;
                }
                System.arraycopy(valTuples, len, val_info, 0, val_length);

                beginIndex += module_len + 1;
                XLog.w(TAG, "-parseDeviceRunInfo-"
                        + "  type : " + type + ",data :" + CHexConver.byte2HexStr(val_info, val_length));
                switch (type) {
                    case 0:
                        if (val_length > 0) {
                            // Types 0 and 1 need a six-byte address. Any other length sets the
                            // stored address to null and logs an error.
                            if (val_length == 6) {
                                deviceRunInfoResponse.setEdrAddr(CHexConver.hexDataCovetToAddress(val_info));
                            } else {
                                deviceRunInfoResponse.setEdrAddr(null);
                                XLog.e(TAG, "-parseDeviceRunInfo-  Invalid edr address");
                            }
                        }
                        break;
                    case 1:
                        if (val_length > 0) {
                            if (val_length == 6) {
                                deviceRunInfoResponse.setBleAddr(CHexConver.hexDataCovetToAddress(val_info));
                            } else {
                                deviceRunInfoResponse.setBleAddr(null);
                                XLog.e(TAG, "-parseDeviceRunInfo-  Invalid ble address");
                            }
                        }
                        break;
                    case 2:
                        // Type 2 is only logged. Types 3, 4, 6, 9 and 10 need exactly one byte and
                        // type 7 exactly four; other sizes are ignored. Type 5 stores the value as
                        // vendor data whatever its length.
                        XLog.d(TAG, "ATTR_PROTOCOL_MTU is Deprecated. ");
                        break;
                    case 3:
                        if (val_length == 1) {
                            deviceRunInfoResponse.setEdrStatus(CHexConver.byteToInt(val_info[0]));
                        }
                        break;
                    case 4:
                        if (val_length == 1) {
                            deviceRunInfoResponse.setPowerMode(CHexConver.byteToInt(val_info[0]));
                        }
                        break;
                    case 6:
                        if (val_length == 1) {
                            deviceRunInfoResponse.setTwsMaster2slave(CHexConver.byteToInt(val_info[0]));
                        }
                        break;
                    case 7:
                        if (val_length == 4) {
                            deviceRunInfoResponse.setDeviceVirtualAddress(val_info);
                        }
                        break;
                    case 5:
                        deviceRunInfoResponse.setVendorData(val_info);
                        break;

                    case 10:
                        if (val_length == 1) {
                            deviceRunInfoResponse.setAutoPlay(CHexConver.byteToInt(val_info[0]));
                        }
                        break;
                    case 9:
                        if (val_length == 1) {
                            deviceRunInfoResponse.setAncStatus(CHexConver.byteToInt(val_info[0]));
                        }
                        break;
                    default:
                        break;
                }
            } else {
                break;
            }
        }
    }

    /**
     * Uses the same entry format as parseDeviceStatus. An empty payload only logs an error. An
     * unlisted type ends the walk, so later entries are not read.
     */
    public static void parseTargetInfo(GetTargetInfoResponse targetInfoResponse, BasePacket bp) {
        byte[] data = bp.getParamData();
        if (data == null || data.length <= 0) {
            XLog.e(TAG, "parseTargetInfo: param data is empty.");
            return;
        }

        int dataLen = data.length;
        int beginIndex = 0;
        int len = 0;
        int module_len = 0;
        int type = 0;
        while (true) {
            len = beginIndex + 2;
            if (len <= dataLen) {
                module_len = CHexConver.byteToInt(data[beginIndex]);
                if (module_len <= 0) {
                    XLog.e(TAG, "parseTargetInfo: len:" + module_len + ", offset:" + beginIndex + ", data:" + CHexConver.byte2HexStr(data, data.length));
                    break;
                }
                type = CHexConver.byteToInt(data[beginIndex + 1]);
                int val_length = module_len - 1;
                byte[] val_info = new byte[val_length];
                if (val_length <= 0 || (val_length + (beginIndex + 2)) > dataLen) {
                    break;
                }
                System.arraycopy(data, len, val_info, 0, val_length);

                beginIndex += module_len + 1;
                XLog.w(TAG, "-parseTargetInfo- type :" + type +
                        ",value: " + CHexConver.byte2HexStr(val_info, val_length));
                switch (type) {
                    case 0:
                        if (val_length > 0) {
                            // Type 0 is the device name, decoded by new String(byte[]) with the
                            // platform's default charset.
                            targetInfoResponse.setName(new String(val_info));
                        }
                        break;

                    case 1:
                        if (val_length > 0) {
                            if (val_length >= 2) {
                                byte[] hexData = CHexConver.getBooleanArray(val_info[0]);
                                byte[] lowData = CHexConver.getBooleanArray(val_info[1]);
                                XLog.w(TAG, "-parseTargetInfo- >> hBuf : " + CHexConver.byte2HexStr(hexData, hexData.length)
                                        + ", lBuf : " + CHexConver.byte2HexStr(lowData, lowData.length));

                                byte[] bitsTemp = new byte[8];
                                System.arraycopy(hexData, 0, bitsTemp, 4, 4);
                                int hV1 = bitsToInt(bitsTemp);
                                System.arraycopy(hexData, 4, bitsTemp, 4, 4);
                                int hV2 = bitsToInt(bitsTemp);
                                System.arraycopy(lowData, 0, bitsTemp, 4, 4);
                                int lV1 = bitsToInt(bitsTemp);
                                System.arraycopy(lowData, 4, bitsTemp, 4, 4);
                                int lV2 = bitsToInt(bitsTemp);
                                targetInfoResponse.setVersionName(hV1 + "." + hV2 + "." + lV1 + "." + lV2);
                                targetInfoResponse.setVersionCode(CHexConver.bytesToInt(val_info[0], val_info[1]));
                                XLog.w(TAG, "-parseTargetInfo- >> version : " + targetInfoResponse.getVersionCode() + ", name : " + targetInfoResponse.getVersionName());
                            }
                            if (val_length == 4) {
                                byte[] hexData = CHexConver.getBooleanArray(val_info[2]);
                                byte[] lowData = CHexConver.getBooleanArray(val_info[3]);
                                XLog.w(TAG, "-parseTargetInfo- >> hBuf : " + CHexConver.byte2HexStr(hexData, hexData.length)
                                        + ", lBuf : " + CHexConver.byte2HexStr(lowData, lowData.length));

                                byte[] bitsTemp = new byte[8];
                                System.arraycopy(hexData, 0, bitsTemp, 4, 4);
                                int hV1 = bitsToInt(bitsTemp);
                                System.arraycopy(hexData, 4, bitsTemp, 4, 4);
                                int hV2 = bitsToInt(bitsTemp);
                                System.arraycopy(lowData, 0, bitsTemp, 4, 4);
                                int lV1 = bitsToInt(bitsTemp);
                                System.arraycopy(lowData, 4, bitsTemp, 4, 4);
                                int lV2 = bitsToInt(bitsTemp);
                                targetInfoResponse.setSubVersionName(hV1 + "." + hV2 + "." + lV1 + "." + lV2);
                                targetInfoResponse.setSubVersionCode(CHexConver.bytesToInt(val_info[2], val_info[3]));
                                XLog.w(TAG, "-parseTargetInfo- >> subversion : " + targetInfoResponse.getSubVersionCode() + ", subname : " + targetInfoResponse.getSubVersionName());
                            }
                            // A length of 3 sets only the main version. Lengths outside 2 to 4 are
                            // logged as wrong; below 2 nothing is stored.
                            if (val_length > 4 || val_length < 2) {
                                XLog.w(TAG, "-parseTargetInfo- >> wrong Data length:" + val_length);
                            }
                        }
                        break;

                    case 3:
                        // Type 3 must be exactly four bytes: the vendor ID in the first two, then
                        // the product ID.
                        if (val_length == 4) {
                            int vendor_id = CHexConver.bytesToInt(val_info[0], val_info[1]);
                            int product_id = CHexConver.bytesToInt(val_info[2], val_info[3]);

                            targetInfoResponse.setVendorID(vendor_id);
                            targetInfoResponse.setProductID(product_id);
                        }
                        break;

                    case 4:
                        break;

                    case 2:
                        if (val_length == 1) {
                            targetInfoResponse.setQuantity(CHexConver.byteToInt(val_info[0]));
                        }
                        break;

                    case 5:
                        if (val_length == 1) {
                            targetInfoResponse.setMandatoryUpgradeFlag(CHexConver.byteToInt(val_info[0]));
                        }
                        break;

                    case 6:
                        if (val_length > 0) {
                            if (val_length == 2) {
                                byte[] hexData = CHexConver.getBooleanArray(val_info[0]);
                                byte[] lowData = CHexConver.getBooleanArray(val_info[1]);

                                byte[] bitsTemp = new byte[8];
                                System.arraycopy(hexData, 0, bitsTemp, 4, 4);
                                int hV1 = bitsToInt(bitsTemp);
                                System.arraycopy(hexData, 4, bitsTemp, 4, 4);
                                int hV2 = bitsToInt(bitsTemp);
                                System.arraycopy(lowData, 0, bitsTemp, 4, 4);
                                int lV1 = bitsToInt(bitsTemp);
                                System.arraycopy(lowData, 4, bitsTemp, 4, 4);
                                int lV2 = bitsToInt(bitsTemp);
                                targetInfoResponse.setUbootVersionName(hV1 + "." + hV2 + "." + lV1 + "." + lV2);
                                int version_code = CHexConver.bytesToInt(val_info[0], val_info[1]);
                                targetInfoResponse.setUbootVersionCode(version_code);
                            } else { // 字符串形式的版本号
                                String ubootName = new String(val_info);
                                ubootName = ubootName.replace("V", "").replace("v", "");
                                targetInfoResponse.setUbootVersionName(ubootName);

                                char[] chars = ubootName.replace(".", "").toCharArray();
                                if (chars.length == 4) {
                                    char h1 = chars[0];
                                    char h2 = chars[1];
                                    char l1 = chars[2];
                                    char l2 = chars[3];
                                    int version_code = CHexConver.bytesToInt(CHexConver.decodeHexChar(h1, h2), CHexConver.decodeHexChar(l1, l2));
                                    targetInfoResponse.setUbootVersionCode(version_code);
                                }
                            }
                            XLog.w(TAG, "-parseTargetInfo- >> uboot version : " + targetInfoResponse.getUbootVersionCode() +
                                    ", name : " + targetInfoResponse.getUbootVersionName());
                        }
                        break;

                    case 7:
                        // Type 7 keeps every value byte as a separate int, like type 0 in
                        // parseDeviceStatus.
                        int[] register = new int[val_length];
                        for (int i = 0; i < val_length; i++) {
                            register[i] = CHexConver.byteToInt(val_info[i]);
                        }
                        targetInfoResponse.setMulQuantity(register);
                        break;

                    case 8:
                        if (val_length == 1) {
                            targetInfoResponse.setCodecType(CHexConver.byteToInt(val_info[0]));
                        }
                        break;

                    case 9:
                        if (val_length == 1) {
                            targetInfoResponse.setSupportPowerMode(CHexConver.byteToInt(val_info[0]));
                        }
                        break;

                    case 10:
                        if (val_length == 1) {
                            targetInfoResponse.setSupportFunctionKey(CHexConver.byteToInt(val_info[0]));
                        }
                        break;

                    case 11:
                        if (val_length == 1) {
                            targetInfoResponse.setSupportHotWord(CHexConver.byteToInt(val_info[0]));
                        }
                        break;

                    case 12:
                        if (val_length == 1) {
                            targetInfoResponse.setCharsetType(CHexConver.byteToInt(val_info[0]));
                        }
                        break;

                    case 13:
                        if (val_length == 1) {
                            targetInfoResponse.setColorType(CHexConver.byteToInt(val_info[0]));
                        }
                        break;

                    case 14:
                        if (val_length == 1) {
                            targetInfoResponse.setSpatialAudioType(CHexConver.byteToInt(val_info[0]));
                        }
                        XLog.w(TAG, "-parseTargetInfo- >> ATTR_TYPE_SPATIAL_AUDIO_TYPE : " + targetInfoResponse.getSpatialAudioType());
                        break;

                    case 15:
                        if (val_length == 1) {
                            targetInfoResponse.setVirtualSurroundType(CHexConver.byteToInt(val_info[0]));
                        }
                        XLog.w(TAG, "-parseTargetInfo- >> ATTR_TYPE_VIRTUAL_SURROUND_TYPE : " + targetInfoResponse.getVirtualSurroundType());
                        break;

                    case 16:
                        // Type 16 needs exactly two bytes: the supported bulk-transmission case
                        // and the response packet interval. When it is present, the host
                        // continue-push flag is also set to 1. Either way, the current values are
                        // logged.
                        if (val_length == 2) {
                            targetInfoResponse.setBulkDataTransmissionSupportedCase(CHexConver.byteToInt(val_info[0]));
                            targetInfoResponse.setOtaDeviceReqResponsePacketInterval(CHexConver.byteToInt(val_info[1]));
                            targetInfoResponse.setHostBulkDataContinuePush(1);//通过连续收数据包方式升级
                        }
                        XLog.w(TAG, "-parseTargetInfo- >> ATTR_TYPE_BULK_DATA_RECV supportedCase:" + targetInfoResponse.getBulkDataTransmissionSupportedCase()
                                + ", DeviceReqResponsePacketInterval:" + targetInfoResponse.getOtaDeviceReqResponsePacketInterval());
                        break;

                    default:
                        XLog.w(TAG, "-parseTargetInfo- >> Get Not Support ATTR type ");
                        return;
                }
            } else {
                break;
            }
        }
    }
}
