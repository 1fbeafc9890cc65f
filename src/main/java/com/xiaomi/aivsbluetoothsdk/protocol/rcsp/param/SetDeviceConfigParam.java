/*
 * Carries a CommonConfig array for setting device configs and converts it to and from bytes with
 * CommonConfig.PARSER. getParamData encodes the array held at call time, and parsePacket decodes
 * bytes and replaces the array.
 */
package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param;

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig;

public class SetDeviceConfigParam extends BaseParam {
    private CommonConfig[] configs;

    public SetDeviceConfigParam() {
    }

    public SetDeviceConfigParam(CommonConfig[] configs) {
        this.configs = configs;
    }

    public CommonConfig[] getConfigs() {
        return this.configs;
    }

    @Override
    public byte[] getParamData() {
        // The encoded bytes are copied into a new array, so changes to the returned array do not
        // reach the array the parser produced.
        byte[] encoded = CommonConfig.PARSER.encode(this.configs);
        byte[] copy = new byte[encoded.length];
        System.arraycopy(encoded, 0, copy, 0, encoded.length);
        return copy;
    }

    @Override
    public void parsePacket(byte[] data) {
        // Copies data before decoding; a null data throws NullPointerException at data.length.
        byte[] copy = new byte[data.length];
        System.arraycopy(data, 0, copy, 0, data.length);
        this.configs = CommonConfig.PARSER.decode(copy);
    }

    public void setConfigs(CommonConfig[] configs) {
        this.configs = configs;
    }
}
