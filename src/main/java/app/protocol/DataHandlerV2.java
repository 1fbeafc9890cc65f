package app.protocol;

import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The send queue of a device on the other (USB/MMA) channel: packets wait here, in order, until
 * the channel's writer takes them.
 */
public class DataHandlerV2 {
    private final Object host;
    private final OtherDeviceInfo device;
    private final LinkedBlockingQueue<DataPacket> queue = new LinkedBlockingQueue<>();

    public DataHandlerV2(Object host, OtherDeviceInfo device) {
        this.host = host;
        this.device = device;
    }

    public void enqueueReply(DataPacket packet) {
        if (packet != null) queue.offer(packet);
    }

    /** The next packet to send, or null when none waits. */
    public DataPacket poll() {
        return queue.poll();
    }

    public OtherDeviceInfo getDevice() { return device; }
}
