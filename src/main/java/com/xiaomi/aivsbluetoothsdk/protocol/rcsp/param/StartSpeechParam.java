/*
 * Holds the speech type for the StartSpeech command and turns it into the command's param bytes.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;


/** Param of the StartSpeech command. */
public class StartSpeechParam extends BaseParam {
    private int speechType;

    public int getSpeechType() { return speechType; }
    public void setSpeechType(int speechType) { this.speechType = speechType; }

    public StartSpeechParam() {
    }

    @Override
    public byte[] getParamData() {
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so the payload is always one
        // byte; a speechType of 300 goes out as 44.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(speechType);
        return out.toByteArray();
    }
}
