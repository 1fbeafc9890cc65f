/*
 * Builds vendor command objects for a device. Opcode 1 gives a get-device-info command and opcode
 * 2 gives an auto-play configuration command. Both are addressed with the vendor and product ids
 * of the given device.
 */
package app.bluetooth;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.command.OneMoreConfigAutoPlayCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.command.OneMoreGetDeviceInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.param.OneMoreConfigAutoPlayParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorOneMore.param.OneMoreGetDeviceInfoParam;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;
import bluetooth.device.BluetoothDeviceInfo;

public class OneMoreCommandFactory {

    public static final String TAG = "OneMoreRcspCmds";

    /**
     * Vendor and product ids are read from deviceInfo for every supported opcode, so it must be
     * non-null there; unknown opcodes log and return null.
     */
    public static CommandBase createCommand(BluetoothDeviceInfo deviceInfo, int opCode, BaseParam param) {
        CommandBase cmd = null;
        switch (opCode) {
            case 1: {
                // A null param falls back to a param built with -1. A non-null param must be a
                // OneMoreGetDeviceInfoParam, or the cast throws ClassCastException.
                if (param == null) {
                    cmd = new OneMoreGetDeviceInfoCmd(deviceInfo.getVendorID(), deviceInfo.getProductID(), new OneMoreGetDeviceInfoParam(-1));
                } else {
                    cmd = new OneMoreGetDeviceInfoCmd(deviceInfo.getVendorID(), deviceInfo.getProductID(), (OneMoreGetDeviceInfoParam) param);
                }
                break;
            }
            case 2:{
                // Without a param the auto-play command is built with 1. A param of any other type
                // makes the cast throw.
                if (param == null) {
                    cmd = new OneMoreConfigAutoPlayCmd(deviceInfo.getVendorID(), deviceInfo.getProductID(), new OneMoreConfigAutoPlayParam(1));
                } else {
                    cmd = new OneMoreConfigAutoPlayCmd(deviceInfo.getVendorID(), deviceInfo.getProductID(), (OneMoreConfigAutoPlayParam) param);
                }
                break;
            }
            default:
                // The opcode is logged in hex, so opcode 10 prints as "a".
                XLog.e(TAG, "Current not Support create this  Command:" + Integer.toHexString(opCode));
                break;
        }
        return cmd;
    }

}
