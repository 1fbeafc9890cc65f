/*
 * Wraps the proposed MTU, two bytes from SettingsMtuParam, in a command with opcode 5 whose reply
 * is a SettingsMtuResponse.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SettingsMtuParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.SettingsMtuResponse;


/** Command 5 (0x05) with a SettingsMtuParam and a SettingsMtuResponse reply. */
public class SettingsMtuCmd extends CommandWithParamAndResponse<SettingsMtuParam, SettingsMtuResponse> {

    /**
     * Passes opcode 5, the name and the param to the base class.
     */
    public SettingsMtuCmd(SettingsMtuParam param) {
        super(5, "SettingsMtuCmd", param);
    }
}
