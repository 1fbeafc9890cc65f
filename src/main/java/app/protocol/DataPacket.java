package app.protocol;

import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback;
import com.xiaomi.aivsbluetoothsdk.interfaces.OtherChannelCommandCallback;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BasePacket;

/**
 * One unit of work for a device's data queue: received bytes (type 1), or a packet to send with
 * its send mode, timeout and callback.
 */
public class DataPacket {
    private int type;
    private byte[] data;
    private BasePacket packet;
    private int sendMode;
    private int timeout;
    private CommandCallback callback;
    private OtherChannelCommandCallback otherCallback;
    /** Whether it went out and awaits its reply, when, and how often it was sent again. */
    private boolean sent;
    private long sendTime;
    private int reSendCount;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
    public BasePacket getPacket() { return packet; }
    public void setPacket(BasePacket packet) { this.packet = packet; }
    public int getSendMode() { return sendMode; }
    public void setSendMode(int sendMode) { this.sendMode = sendMode; }
    public int getTimeout() { return timeout; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public CommandCallback getCallback() { return callback; }
    public void setCallback(CommandCallback callback) { this.callback = callback; }
    public OtherChannelCommandCallback getOtherCallback() { return otherCallback; }
    public void setOtherCallback(OtherChannelCommandCallback otherCallback) { this.otherCallback = otherCallback; }
    public boolean isSent() { return sent; }
    public void setSent(boolean sent) { this.sent = sent; }
    public long getSendTime() { return sendTime; }
    public void setSendTime(long sendTime) { this.sendTime = sendTime; }
    public int getReSendCount() { return reSendCount; }
    public void setReSendCount(int reSendCount) { this.reSendCount = reSendCount; }
}
