/*
 * Carries a CommonConfig array for device-config notifications and turns it into bytes and back
 * with CommonConfig.PARSER. getParamData encodes the array held at call time, and parsePacket
 * decodes incoming bytes and replaces the array.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig;

public class NotifyDeviceConfigParam extends BaseParam {
    private CommonConfig[] configs;

    public NotifyDeviceConfigParam(CommonConfig[] configs) {
        this.configs = configs;
    }

    public NotifyDeviceConfigParam() {
    }

    public CommonConfig[] getConfigs() {
        return this.configs;
    }

    @Override
    public byte[] getParamData() {
        // The encoded bytes are copied into a new array, so a caller can change the returned array
        // without touching the array the parser returned.
        byte[] encoded = CommonConfig.PARSER.encode(this.configs);
        byte[] copy = new byte[encoded.length];
        System.arraycopy(encoded, 0, copy, 0, encoded.length);
        return copy;
    }

    @Override
    public void parsePacket(byte[] data) {
        // Copies data before decoding, so the decoder gets its own array; a null data throws
        // NullPointerException at data.length.
        byte[] copy = new byte[data.length];
        System.arraycopy(data, 0, copy, 0, data.length);
        this.configs = CommonConfig.PARSER.decode(copy);
    }

    public void setConfigs(CommonConfig[] configs) {
        this.configs = configs;
    }
}
