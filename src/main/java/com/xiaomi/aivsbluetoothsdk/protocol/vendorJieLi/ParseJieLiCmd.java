/*
 * Decodes vendor command replies and rewrites vendor commands for this vendor's devices.
 * convert2AI2000Command swaps the command's generic response for a decoded one, chosen by the
 * parameter's custom op code, and returns the same command object. convert2JieliAnbeiCommand
 * builds a new key-press command from the parameter bytes. Both decoders share a five-byte header
 * read by setBaseResponse: product ID from bytes 0 and 1, vendor ID from bytes 2 and 3, and custom
 * op code from byte 4.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi.command.JieliAnbeiPressKeyCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi.param.JieliAnbeiPressKeyParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi.response.AI2000GetDeviceInfoResponse;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.util.Arrays;

public class ParseJieLiCmd {
    private static String TAG = "ParseJieLiCmd";

    /**
     * The command must be a VendorCmdWithResponse. Its response is replaced in place, and a null
     * from a decoder is stored as the new response.
     */
    public static CommandBase convert2AI2000Command(CommandBase command, BasePacket packet){
        VendorCmdWithResponse vendorCmdWithResponse = (VendorCmdWithResponse) command;
        VendorCommonParam param = vendorCmdWithResponse.getParam();
        VendorCommonResponse result = vendorCmdWithResponse.getResponse();
        int customOpCode = param.getCustomOp();
        switch (customOpCode) {
            case 1: // get device info
                result = covertToDeviceInfoResponse(result);
                break;
            case 2: // control
                result = covertToVendorCommonResponse(result);
                break;
            // For op codes other than 1 and 2 the response is left untouched and only an error is
            // logged.
            default:
                XLog.e(TAG, "-parseVendorCmdResponse-  Invalid vendor command");
                return vendorCmdWithResponse;
        }
        vendorCmdWithResponse.setResponse(result);
        return vendorCmdWithResponse;
    }

    /**
     * Converts a vendor command carrying an Anbei key press into a JieliAnbeiPressKeyCmd;
     * otherwise returns the command unchanged.
     */
    public static CommandBase convert2JieliAnbeiCommand(CommandBase vendorCmdWithResponseCommand, BasePacket packet) {
        VendorCmdWithResponse vendorCmdWithResponse = (VendorCmdWithResponse) vendorCmdWithResponseCommand;
        VendorCommonParam param = vendorCmdWithResponse.getParam();
        if (param.getCustomOp() == 1) {
            byte[] paramData = param.getParamData();
            // The key event sits at index 5, so at least six bytes are needed. Shorter or null
            // data is logged and the original command is returned.
            if (paramData != null && paramData.length >= 6) {
                // paramData[5] carries the key event from the earphone
                JieliAnbeiPressKeyCmd cmd = new JieliAnbeiPressKeyCmd(new JieliAnbeiPressKeyParam(paramData[5]), vendorCmdWithResponse.getVendorID(), vendorCmdWithResponse.getProductID());
                // The new command keeps the received command's op code sequence number.
                cmd.setOpCodeSn(vendorCmdWithResponseCommand.getOpCodeSn());
                return cmd;
            } else {
                XLog.e(TAG, "convert2JieliAnbeiCommand: invalid data:" + Arrays.toString(paramData));
            }
        } else {
            XLog.e(TAG, "convert2JieliAnbeiCommand: invalid custom op code: cmd:" + vendorCmdWithResponseCommand + ", param:" + param);
        }
        return vendorCmdWithResponse;
    }

    private static AI2000GetDeviceInfoResponse covertToDeviceInfoResponse(CommonResponse response) {
        if (response == null) return null;
        byte[] data = response.getRawData();
        // Device info needs the five-byte header plus at least one attribute byte; five bytes or
        // fewer gives null.
        if (data == null || data.length <= 5) return null;

        int position = 0;
        int length = 0;
        // Attributes start after the header, at data[5]. The header itself is still read from the
        // full array by setBaseResponse.
        byte[] validData = new byte[data.length-5];
        System.arraycopy(data, 5, validData, 0, data.length-5);

        AI2000GetDeviceInfoResponse deviceInfo = new AI2000GetDeviceInfoResponse();

        setBaseResponse(deviceInfo, data);
        deviceInfo.setRawData(validData);

        length = validData.length;
        // each attribute: [len][type][value (len - 1 bytes)]
        while(position + 2 <= length) {
            int len = CHexConver.byteToInt(validData[position]);
            if (len <= 0) {
                break;
            }
            int type = CHexConver.byteToInt(validData[position+1]);

            int valueLen = len - 1;
            byte[] value = new byte[valueLen];
            // A record with len 1, or one that overruns the data, stops the walk and keeps the
            // attributes parsed so far.
            if (valueLen > 0 && (position+2+valueLen <= length)){
                System.arraycopy(validData, position+2, value, 0, valueLen);
                position += len + 1;
                XLog.d(TAG, "-covertToDeviceInfoResponse-  type : " +type + ",value :" + CHexConver.byte2HexStr(value, valueLen));
                switch (type) {
                    case 0: // fm frequency
                        if (valueLen == 2) {
                            int frequency = CHexConver.bytesToInt(value[0], value[1]);
                            deviceInfo.setFMFreq(frequency);
                        } else {
                            // -1 marks a frequency value that is not exactly two bytes long.
                            deviceInfo.setFMFreq(-1);
                            XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid fm format");
                        }
                        break;
                    default:
                        break;
                }
            } else {
                break;
            }
        }

        return deviceInfo;
    }

    private static VendorCommonResponse covertToVendorCommonResponse(CommonResponse response) {
        if (response == null) return null;
        byte[] data = response.getRawData();
        // Control replies carry only the header, so five bytes are enough here, unlike the
        // device-info decoder, which needs more.
        if (data == null || data.length < 5) return null;

        VendorCommonResponse vendorResponse = new VendorCommonResponse();
        setBaseResponse(vendorResponse, data);
        return vendorResponse;
    }

    /**
     * Needs at least five bytes; both decoders check the length before calling.
     */
    private static void setBaseResponse(VendorCommonResponse vendorResponse, byte[] data) {
        vendorResponse.setProductID(CHexConver.bytesToInt(data[0], data[1]));
        vendorResponse.setVendorID(CHexConver.bytesToInt(data[2], data[3]));
        vendorResponse.setCustomOpCode( CHexConver.byteToInt(data[4]) );
    }
}
