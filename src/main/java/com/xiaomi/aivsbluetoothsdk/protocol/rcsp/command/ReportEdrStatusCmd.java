/*
 * Wraps an EDR status value in a command with opcode 7 and a ReportEdrStatusResponse reply.
 * Callers can pass a ready param or just the int.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.ReportEdrStatusParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.ReportEdrStatusResponse;


/** Command 7 (0x07) with a ReportEdrStatusParam and a ReportEdrStatusResponse reply. */
public class ReportEdrStatusCmd extends CommandWithParamAndResponse<ReportEdrStatusParam, ReportEdrStatusResponse> {

    public ReportEdrStatusCmd(ReportEdrStatusParam param) {
        super(7, "ReportEdrStatusCmd", param);
    }

    /**
     * This convenience form builds the param from the int. The value is sent as one byte, so only
     * its low 8 bits reach the wire.
     */
    public ReportEdrStatusCmd(int value) {
        this(new ReportEdrStatusParam(value));
    }
}
