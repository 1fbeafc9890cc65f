/*
 * Holds the CommonConfig array returned for a config query and converts it with
 * CommonConfig.PARSER. convertPacket encodes the array held at call time into bytes, and
 * parsePacket decodes received bytes and replaces the array.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommonResponse;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig;

public class GetDeviceConfigResponse extends CommonResponse {
    private CommonConfig[] configs;

    public GetDeviceConfigResponse() {
    }

    public GetDeviceConfigResponse(CommonConfig[] configs) {
        this.configs = configs;
    }

    @Override
    public byte[] convertPacket() {
        // The encoded bytes are copied into a new array, so callers get an array that is not the
        // one the parser returned.
        byte[] encoded = CommonConfig.PARSER.encode(this.configs);
        byte[] copy = new byte[encoded.length];
        System.arraycopy(encoded, 0, copy, 0, encoded.length);
        return copy;
    }

    public CommonConfig[] getConfigs() {
        return this.configs;
    }

    @Override
    public void parsePacket(byte[] data) {
        // Copies data before decoding, so the decoder works on its own array; a null data throws
        // NullPointerException at data.length.
        byte[] copy = new byte[data.length];
        System.arraycopy(data, 0, copy, 0, data.length);
        this.configs = CommonConfig.PARSER.decode(copy);
    }

    public void setConfigs(CommonConfig[] configs) {
        this.configs = configs;
    }
}
