/*
 * Maps opcode 0x09 to a device run-info command and 0x0B to a classic Bluetooth wake-up
 * notification. Any other opcode is logged in hex and yields null.
 */
package app.bluetooth;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetDeviceRunInfoCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceRunInfoParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJLS18.command.NotifyClassicBluetoothWakeUpCmd;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

public class RcspCommandFactory {

    public static final String TAG = "JieLiRcspCmds";

    public static CommandBase createCommand(int opCode, BaseParam param) {
        CommandBase cmd = null;
        switch (opCode) {
            case 0x09: {
                // A null param falls back to a run-info param built with -1. Otherwise param must
                // be a GetDeviceRunInfoParam, or the cast throws.
                if (param == null) {
                    cmd = new GetDeviceRunInfoCmd(new GetDeviceRunInfoParam(-1));
                } else {
                    cmd = new GetDeviceRunInfoCmd((GetDeviceRunInfoParam) param);
                }
                break;
            }
            case 0x0B: {
                // param is ignored for this command.
                cmd = new NotifyClassicBluetoothWakeUpCmd();
                break;
            }
            default:
                XLog.e(TAG, "Current not Support create this  Command:" + Integer.toHexString(opCode));
                break;
        }
        return cmd;
    }

}
