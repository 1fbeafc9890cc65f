/*
 * Turns a received BasePacket into a command object, either by filling a reply into a command
 * already sent or by building a new command for a packet that arrives on its own. Both methods
 * first pick a command kind, taken from the existing command when one is given or else derived
 * from the packet's type, response flag and parameter presence. The kind selects which command
 * class to build or update, and the result is stamped with the kind, the packet's opcode sequence
 * number and its status. parseCommand builds the generic RCSP classes, while parseVendorCommand
 * builds VendorCmdWithResponse objects that also carry vendor and product IDs.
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
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.baseExt.VendorCommonResponse;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

public class VendorCmdParser {
    /**
     * Log tag for both parse methods; it is public and not final, so any code can replace it.
     */
    public static String  logTag = "ParseVendorExtendCmd";

    /**
     * The kinds used here are 0 for no parameter and no reply, 1 for a parameter without reply, 2
     * for a parameter with reply, and 3 for a reply without parameter. For example, a type 1
     * packet with hasResponse 1, null parameter data and no existing command becomes kind 3: a new
     * CommandWithResponse whose response holds the packet's xmOpCode.
     */
    public static CommandBase parseCommand(final CommandBase command,final BasePacket packet){
        // Every branch below either overwrites this value or returns. Any kind outside 0 to 3
        // reported by an existing command hits no case and yields null.
        int commandType = 0xFFFF;
        if(command == null){
            final int type = packet.getType();
            // Type 1 marks a command packet; the response flag and the presence of parameter data
            // then choose among the four kinds.
            if(type == 1) {
                if(packet.getHasResponse() == 1) {
                    if (packet.getParamData() != null) {
                        commandType = 2;
                    } else {
                        commandType = 3;
                    }
                }else {
                    if (packet.getParamData() != null) {
                        commandType = 1;
                    } else {
                        commandType = 0;
                    }
                }
            }else {
                //非命令包：带参数数据时记录为未知数据并丢弃，否则按无参数无回复命令来提取
                if(packet.getParamData() != null){
                    final byte[] data = ProtocolHelper.buildPacketBytes(packet);
                    if(data != null){
                        XLog.w(logTag," unknown data ::::::: "+ CHexConver.byte2HexStr(data,data.length));
                    }
                    // Returning null here also skips the stamping at the end.
                    return null;
                }else{
                    commandType = 0;
                }
            }

        }else{
            // An existing command's own type decides the kind, and the packet's type and flags are
            // then ignored.
            commandType = command.getType();
        }
        CommandBase extendCommand = null;
        switch (commandType){
            case 0:
                // Only the opcode is kept; any xmOpCode or parameter bytes on the packet are not
                // copied.
                extendCommand = new CommandBase(packet.getOpCode(),CommandBase.class.getSimpleName());
                break;
            case 1:
                BaseParam param = new BaseParam();
                param.setXmOpCode(packet.getXmOpCode());
                param.setParamData(packet.getParamData());
                extendCommand = new CommandWithParam(packet.getOpCode(),CommandWithParam.class.getSimpleName(),param);
                break;
            case 2:
                // Casts to CommandWithParamAndResponse, so an existing command of kind 2 must be
                // that class or a subclass. Its reply carries only the raw bytes.
                if(command != null){
                    CommandWithParamAndResponse commandWithParamAndResponse = (CommandWithParamAndResponse) command;
                    CommonResponse responseTemp = new CommonResponse();
                    responseTemp.setRawData(packet.getParamData());
                    commandWithParamAndResponse.setResponse(responseTemp);
                    // This early return skips the stamping below, so the existing command keeps
                    // its own sequence number and status.
                    return command;
                }else{
                    BaseParam paramTmp2 = new BaseParam();
                    extendCommand = new CommandWithParamAndResponse(packet.getOpCode(),CommandWithParamAndResponse.class.getSimpleName(),paramTmp2);
                    if(packet.getType() == 1){
                        paramTmp2.setXmOpCode(packet.getXmOpCode());
                        paramTmp2.setParamData(packet.getParamData());
                    }else{
                        CommonResponse responseTmp = new CommonResponse();
                        responseTmp.setRawData(packet.getParamData());
                        responseTmp.setXmOpCode(packet.getXmOpCode());
                        ((CommandWithParamAndResponse) extendCommand).setResponse(responseTmp);
                    }
                }
                break;
            case 3:
                // Unlike kind 2, the existing command here also gets the xmOpCode and continues to
                // the stamping, so its sequence number and status are overwritten from the packet.
                if(command != null){
                    CommandWithResponse commandWithResponse = (CommandWithResponse) command;
                    CommonResponse response = new CommonResponse();
                    response.setRawData(packet.getParamData());
                    response.setXmOpCode(packet.getXmOpCode());
                    commandWithResponse.setResponse(response);
                    extendCommand = command;
                }else{
                    CommonResponse response = new CommonResponse();
                    response.setRawData(packet.getParamData());
                    response.setXmOpCode(packet.getXmOpCode());
                    extendCommand = new CommandWithResponse(packet.getOpCode(),CommandWithResponse.class.getSimpleName());
                    ((CommandWithResponse) extendCommand).setResponse(response);
                }
                break;
        }
        // Copies the kind, the packet's opcode sequence number and its status onto the built or
        // updated command. A null result from an unmatched kind skips this step.
        if(extendCommand != null){
            extendCommand.setType(commandType);
            extendCommand.setOpCodeSn(packet.getOpCodeSn());
            extendCommand.setStatus(packet.getStatus());
        }
        return extendCommand;
    }

    /**
     * Uses the same kind selection as parseCommand, but kinds 2 and 3 produce
     * VendorCmdWithResponse objects built from the packet's custom opcode, vendor ID and product
     * ID, and each kind logs a warning.
     */
    public static CommandBase parseVendorCommand(final CommandBase command,final BasePacket packet){
        int commandType = 0xFFFF;
        if(command == null){
            final int type = packet.getType();
            if(type == 1) {
                if(packet.getHasResponse() == 1) {
                    if (packet.getParamData() != null) {
                        commandType = 2;
                    } else {
                        commandType = 3;
                    }
                }else {
                    if (packet.getParamData() != null) {
                        commandType = 1;
                    } else {
                        commandType = 0;
                    }
                }
            }else {
                //非命令包：带参数数据时记录为未知数据并丢弃，否则按无参数无回复命令来提取
                if(packet.getParamData() != null){
                    final byte[] data = ProtocolHelper.buildPacketBytes(packet);
                    if(data != null){
                        XLog.w(logTag," unknown data ::::::: "+ CHexConver.byte2HexStr(data,data.length));
                    }
                    return null;
                }else{
                    commandType = 0;
                }
            }

        }else{
            commandType = command.getType();
        }
        CommandBase extendCommand = null;
        switch (commandType){
            case 0:
                XLog.w(logTag," No Param and response extend Cmd Found");
                extendCommand = new CommandBase(packet.getOpCode(),CommandBase.class.getSimpleName());
                break;
            case 1:
                XLog.w(logTag," Param with no response extend Cmd Found");
                BaseParam param = new BaseParam();
                param.setXmOpCode(packet.getXmOpCode());
                param.setParamData(packet.getParamData());
                extendCommand = new CommandWithParam(packet.getOpCode(),CommandWithParam.class.getSimpleName(),param);
                break;
            case 2:
                XLog.w(logTag,"convertToVendorExtendCmd: vendor cmd have param response Found");
                if(command != null){
                    // The existing command must be a VendorCmdWithResponse. Its reply gets only
                    // the raw bytes, without xmOpCode or IDs, and the early return skips the
                    // stamping.
                    VendorCmdWithResponse<VendorCommonParam,VendorCommonResponse> commandWithParamAndResponse = (VendorCmdWithResponse)command;
                    VendorCommonResponse responseTemp = new VendorCommonResponse();
                    responseTemp.setRawData(packet.getParamData());
                    commandWithParamAndResponse.setResponse(responseTemp);
                    return command;
                }else{
                    // The anonymous subclass makes getParamData always return the packet's current
                    // parameter bytes, whatever setParamData stores on the object.
                    final VendorCommonParam vendorParam = new VendorCommonParam(packet.getCustomOpCode(),packet.getVendorID(),packet.getProductID()){
                        @Override
                        public byte[] getParamData() {
                            return packet.getParamData();
                        }
                    };
                    VendorCmdWithResponse<VendorCommonParam,VendorCommonResponse> commandWithParamAndResponse = new VendorCmdWithResponse(VendorCmdWithResponse.class.getSimpleName(),vendorParam,packet.getVendorID(),packet.getProductID());
                    if(packet.getType() == 1){
                        vendorParam.setXmOpCode(packet.getXmOpCode());
                        vendorParam.setParamData(packet.getParamData());
                    }else{
                        VendorCommonResponse responseTmp = new VendorCommonResponse();
                        responseTmp.setRawData(packet.getParamData());
                        responseTmp.setXmOpCode(packet.getXmOpCode());
                        responseTmp.setVendorID(packet.getVendorID());
                        responseTmp.setProductID(packet.getProductID());
                        commandWithParamAndResponse.setResponse(responseTmp);
                    }
                    extendCommand = commandWithParamAndResponse;
                }
                break;
            case 3:
                XLog.w(logTag," No Param with response extend Cmd Found");
                if(command != null){
                    // Here the reply also gets the xmOpCode and the vendor and product IDs, and
                    // the command goes on to be stamped from the packet.
                    VendorCmdWithResponse<VendorCommonParam,VendorCommonResponse> commandWithResponse = (VendorCmdWithResponse)command;
                    VendorCommonResponse response = new VendorCommonResponse();
                    response.setRawData(packet.getParamData());
                    response.setXmOpCode(packet.getXmOpCode());
                    response.setVendorID(packet.getVendorID());
                    response.setProductID(packet.getProductID());
                    commandWithResponse.setResponse(response);
                    extendCommand = commandWithResponse;
                }else{
                    VendorCommonResponse response = new VendorCommonResponse();
                    response.setRawData(packet.getParamData());
                    response.setXmOpCode(packet.getXmOpCode());
                    response.setVendorID(packet.getVendorID());
                    response.setProductID(packet.getProductID());
                    // This is a plain VendorCommonParam with no parameter bytes set, unlike the
                    // overriding one built for kind 2.
                    VendorCommonParam vendorParam = new VendorCommonParam(packet.getCustomOpCode(),packet.getVendorID(),packet.getProductID());
                    VendorCmdWithResponse<VendorCommonParam,VendorCommonResponse> commandWithResponse = new VendorCmdWithResponse<VendorCommonParam,VendorCommonResponse>(VendorCmdWithResponse.class.getSimpleName(),vendorParam,packet.getVendorID(),packet.getProductID());
                    commandWithResponse.setResponse(response);
                    extendCommand = commandWithResponse;
                }
            break;
        }
        if(extendCommand != null){
            extendCommand.setType(commandType);
            extendCommand.setOpCodeSn(packet.getOpCodeSn());
            extendCommand.setStatus(packet.getStatus());
        }
        return extendCommand;
    }
}
