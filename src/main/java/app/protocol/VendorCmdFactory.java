/*
 * Builds vendor-specific command objects from a vendor family code, a custom opcode and a
 * parameter object. createCommand picks the family, sending code 1 to createZiMiCommand and code 3
 * to createJieliCommand. Each family method then maps the opcode to one concrete command class and
 * passes the vendor and product IDs through. An unmatched family, an unmatched opcode or a null
 * parameter yields null, so callers must check the result.
 */
package app.protocol;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi.command.JieliAnbeiPressKeyCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorJieLi.param.JieliAnbeiPressKeyParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command.ZiMiTwsFindPhoneCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command.ZiMiTwsSetAncTurboCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command.ZiMiTwsSetEqModeCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command.ZiMiTwsSetGameModeCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command.ZiMiTwsSetKeyFunctionCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.command.ZiMiTwsSetVolumeAutoControlCmd;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsFindPhoneParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsSetAncTurboParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsSetEqModeParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsSetGameModeParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsSetKeyFunctionParam;
import com.xiaomi.aivsbluetoothsdk.protocol.vendorZiMi.param.ZiMiTwsSetVolumeAutoControlParam;

public class VendorCmdFactory {

    /**
     * Returns null for every commandType other than 1 and 3; for example, commandType 2 hits
     * default and the initial null is returned untouched.
     */
    public static CommandBase createCommand(final int commandType,final int vendorId,final int productId,final int customOpCode,final BaseParam baseParam){
        CommandBase extendCommand = null;
        // dispatch on vendor type
        switch (commandType){
            default:
                break;
            case 1:
                extendCommand = VendorCmdFactory.createZiMiCommand(vendorId,productId,customOpCode,baseParam);
                break;
            case 3:
                extendCommand = VendorCmdFactory.createJieliCommand(vendorId,productId,customOpCode,baseParam);
                break;
        }
        // A null result from the chosen family method passes straight through.
        return extendCommand;
    }

    /**
     * Maps opcodes 0x51 to 0x56 to the six command classes. The cast on baseParam must match the
     * opcode's parameter type, or a ClassCastException is thrown, for example when a
     * ZiMiTwsSetEqModeParam is passed with 0x51.
     */
    public static CommandBase createZiMiCommand(final int vendorId,final int productId,final int customOpCode,final BaseParam baseParam){
        CommandBase extendCommand = null;
        switch (customOpCode){
            default:
                break;
            case 0x51:
                // The break sits inside the null check, so a null baseParam falls through every
                // later case. Each of those checks fails as well, and the method ends returning
                // null.
                if(baseParam != null){
                    extendCommand = new ZiMiTwsSetKeyFunctionCmd((ZiMiTwsSetKeyFunctionParam)baseParam,vendorId,productId);
                    break;
                }
            case 0x52:
                if(baseParam != null){
                    extendCommand = new ZiMiTwsSetVolumeAutoControlCmd((ZiMiTwsSetVolumeAutoControlParam)baseParam,vendorId,productId);
                    break;
                }
            case 0x53:
                if(baseParam != null){
                    extendCommand = new ZiMiTwsSetEqModeCmd((ZiMiTwsSetEqModeParam)baseParam,vendorId,productId);
                    break;
                }
            case 0x54:
                if(baseParam != null){
                    extendCommand = new ZiMiTwsSetGameModeCmd((ZiMiTwsSetGameModeParam)baseParam,vendorId,productId);
                    break;
                }
            case 0x55:
                if(baseParam != null){
                    extendCommand = new ZiMiTwsSetAncTurboCmd((ZiMiTwsSetAncTurboParam)baseParam,vendorId,productId);
                    break;
                }
            case 0x56:
                if(baseParam != null){
                    extendCommand = new ZiMiTwsFindPhoneCmd((ZiMiTwsFindPhoneParam)baseParam,vendorId,productId);
                    break;
                }
        }
        return extendCommand;
    }

    /**
     * Only opcode 0x01 is recognised; any other opcode, or a null baseParam, leaves the result
     * null.
     */
    public static CommandBase createJieliCommand(final int vendorId,final int productId,final int customOpCode,final BaseParam baseParam){
        CommandBase extendCommand = null;
        switch (customOpCode){
            case 0x01:
                if(baseParam != null){
                    // baseParam must be a JieliAnbeiPressKeyParam, otherwise the cast throws
                    // ClassCastException.
                    extendCommand = new JieliAnbeiPressKeyCmd((JieliAnbeiPressKeyParam)baseParam,vendorId,productId);
                    break;
                }
        }
        return extendCommand;
    }
}
