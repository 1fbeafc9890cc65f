/*
 * Replaces the generic response on a received vendor command with a decoded VendorCommonResponse
 * built from the same raw bytes.
 */
package app.protocol;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCmdWithResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;

public class VendorResponseFiller {

    public static CommandBase fillVendorResponse(final CommandBase baseExtendCommand,final BasePacket packet){
        // The cast throws ClassCastException unless the command is a VendorCmdWithResponse.
        VendorCmdWithResponse<VendorCommonParam,VendorCommonResponse> extendCommandWithResponse = (VendorCmdWithResponse)baseExtendCommand;
        BaseResponse baseResponse = extendCommandWithResponse.getResponse();
        // A command without a response is returned unchanged. Otherwise data2Response decodes the
        // stored raw bytes into a fresh object, which replaces the old response on the same
        // command.
        if(baseResponse != null){
            final byte[] rawData = baseResponse.getRawData();
            VendorCommonResponse vendorCommonResponse = new VendorCommonResponse();
            vendorCommonResponse.data2Response(rawData);
            extendCommandWithResponse.setResponse(vendorCommonResponse);
        }
        return extendCommandWithResponse;
    }
}
