/*
 * Holds the offset and length from an UpdateFileOffset reply, both supplied through setters after
 * the no-argument constructor.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;


/** Reply to the UpdateFileOffset command. */
public class UpdateFileOffsetResponse extends CommonResponse {


    public UpdateFileOffsetResponse() {
    }

    /**
     * Both values are 0 until set and are plain ints with no range check.
     */
    private int updateFileFlagOffset;

    public int getUpdateFileFlagOffset() { return updateFileFlagOffset; }

    public void setUpdateFileFlagOffset(int updateFileFlagOffset) { this.updateFileFlagOffset = updateFileFlagOffset; }

    private int updateFileFlagLen;

    public int getUpdateFileFlagLen() { return updateFileFlagLen; }

    public void setUpdateFileFlagLen(int updateFileFlagLen) { this.updateFileFlagLen = updateFileFlagLen; }
}
