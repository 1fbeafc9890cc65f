/*
 * Decodes vendor command replies for another device family using the same byte layout as the JieLi
 * parser. convert2Air2sCommand picks a decoder from the parameter's custom op code and replaces
 * the command's response in place. Op code 1 yields a device-info response, walked as
 * length-prefixed attributes after a five-byte header. Op code 2 yields a header-only response,
 * and any other code leaves the command untouched.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.response.OneMoreGetDeviceInfoResponse;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

public class ParseOneMoreCmd {
    private static String TAG = "ParseOneMoreCmd";

    /**
     * The command must be a VendorCmdWithResponse. A null returned by a decoder for short or
     * missing data is still stored as the response.
     */
    public static CommandBase convert2Air2sCommand(CommandBase command, BasePacket packet){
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
            default:
                XLog.e(TAG, "-parseVendorCmdResponse-  Invalid vendor command");
                return vendorCmdWithResponse;
        }
        vendorCmdWithResponse.setResponse(result);
        return vendorCmdWithResponse;
    }

    private static OneMoreGetDeviceInfoResponse covertToDeviceInfoResponse(CommonResponse response) {
        if (response == null) return null;
        byte[] data = response.getRawData();
        // More than five bytes are required: the product, vendor and op code header plus at least
        // one attribute byte.
        if (data == null || data.length <= 5) return null;

        int position = 0;
        int length = 0;
        byte[] validData = new byte[data.length-5];
        // The attribute walk sees only the bytes after the header, while setBaseResponse reads the
        // header from the full array.
        System.arraycopy(data, 5, validData, 0, data.length-5);

        OneMoreGetDeviceInfoResponse deviceInfo = new OneMoreGetDeviceInfoResponse();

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
            // A record with len 1 or one overrunning the data stops parsing; values already read
            // remain set.
            if (valueLen > 0 && (position+2+valueLen <= length)){
                System.arraycopy(validData, position+2, value, 0, valueLen);
                position += len + 1;
                XLog.d(TAG, "-covertToDeviceInfoResponse-  type : " +type + ",value :" + CHexConver.byte2HexStr(value, valueLen));
                switch (type) {
                    case 0: // auto play
                        if (valueLen == 1) {
                            int autoPlay = CHexConver.byteToInt(value[0]);
                            deviceInfo.setbAutoPlay(autoPlay);
                        } else {
                            // -1 marks an auto-play value that is not exactly one byte long.
                            deviceInfo.setbAutoPlay(-1);
                            XLog.e(TAG, "-covertToDeviceInfoResponse-  Invalid autoplay format");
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
        // Control replies need only the five header bytes.
        if (data == null || data.length < 5) return null;

        VendorCommonResponse vendorResponse = new VendorCommonResponse();
        setBaseResponse(vendorResponse, data);
        return vendorResponse;
    }

    /**
     * Product ID comes from bytes 0 and 1, vendor ID from bytes 2 and 3, and custom op code from
     * byte 4; callers must supply at least five bytes.
     */
    private static void setBaseResponse(VendorCommonResponse vendorResponse, byte[] data) {
        vendorResponse.setProductID(CHexConver.bytesToInt(data[0], data[1]));
        vendorResponse.setVendorID(CHexConver.bytesToInt(data[2], data[3]));
        vendorResponse.setCustomOpCode( CHexConver.byteToInt(data[4]) );
    }
}
