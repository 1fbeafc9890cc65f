/*
 * Sends a ReadLogUploadBlockParam, which asks for one log block by side, offset, length and CRC
 * flag, under opcode 194, with a ReadLogUploadBlockResponse reply.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandWithParamAndResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.ReadLogUploadBlockParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.ReadLogUploadBlockResponse;


/** Command 194 (0xC2) with a ReadLogUploadBlockParam and a ReadLogUploadBlockResponse reply. */
public class ReadLogUploadBlockCmd extends CommandWithParamAndResponse<ReadLogUploadBlockParam, ReadLogUploadBlockResponse> {

    /**
     * The param goes through unchanged, so the block offset and length must be set on it first.
     */
    public ReadLogUploadBlockCmd(ReadLogUploadBlockParam param) {
        super(194, "ReadLogUploadBlockCmd", param);
    }
}
