/*
 * Manages a side data channel to an external device over an Android LocalServerSocket. A status
 * sync call either starts a connect or tears the device down. ConnectionThread then waits for one
 * client on a named local socket. After that, ReceiveDataThread reads byte chunks and hands each
 * one to the device's DataHandlerV2 as a type-1 DataPacket, while writeData pushes outgoing bytes
 * straight into the device's output stream. The connectingDevice field is the single-device busy
 * marker: connect calls set it before the accept thread starts and only disconnectDevice clears
 * it. connectType, set by connectDeviceWithMode, picks the socket name suffix, and exitRequested
 * lets an unplug stop the receive loop.
 */
package app.bluetooth;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import androidx.annotation.NonNull;

import app.protocol.DataHandlerV2;
import app.protocol.DataPacket;

import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo;
import com.xiaomi.aivsbluetoothsdk.utils.CHexConver;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @Description 第三方通道灌包协议管理器
 */
public class OtherChannelManager{
    private static final String TAG = XLog.UDSDK_TAG + "Otherchannel";
    /**
     * Log texts for status2StatusStr: codes 0, 1, 2 and 3 map in order to the first four of these,
     * and any other code maps to STATUS_ERROR.
     */
    private static final String STATUS_PLUGIN_BT_NOTCONN = "plugged in,but bt not conn";
    private static final String STATUS_PLUGIN_BT_CONN = "plugged in,and bt(mma) conn";
    private static final String STATUS_PLUGOUT = "plugged out";
    private static final String STATUS_ERROR= "unknown...";
    private static final String STATUS_UNKOWN= "unknown";
    /**
     * Used for the device list, for reporting connection status, and as the host passed to each
     * new DataHandlerV2.
     */
    public BluetoothEngineImpl channelHost;
    /**
     * Non-null only while an accept is pending; startConnectThread refuses to start a second one,
     * and ConnectionThread.run clears this field itself once the accept succeeds or fails.
     */
    private ConnectionThread connectionThread;
    /**
     * Non-null means busy, covering both the wait for a client and the connected period; it is set
     * by the connect methods and the ConnectionThread constructor, and cleared only in
     * disconnectDevice.
     */
    private OtherDeviceInfo connectingDevice;//连接中的设备对象
    /**
     * Raised by requestExit and polled at the top of each receive loop pass; startReceiveThread
     * and the end of the receive loop both clear it.
     */
    private volatile boolean exitRequested=false;
    /**
     * 0 by default; values above 1 are appended to the socket name, and the receive loop resets it
     * to 0 when it ends.
     */
    private volatile int connectType=0;

    /**
     * 构造方法
     *
     * @param channelHost 核心类
     */
    public OtherChannelManager(@NonNull BluetoothEngineImpl channelHost) {
        this.channelHost = channelHost;
    }

    /**
     * Only raises the flag; a receive thread blocked in read sees it only after that read returns
     * or throws and the loop comes back to its top check.
     */
    private void requestExit(){
        exitRequested=true;
    }

    /**
     * Used only to build log text, for example 2 gives "plugged out" and 7 gives "unknown...".
     */
    private static String status2StatusStr(int status) {
        String statusStr = "";
        switch (status) {
            case 0: {
                statusStr = STATUS_PLUGIN_BT_NOTCONN;
                break;
            }
            case 1: {
                statusStr = STATUS_PLUGIN_BT_CONN;
                break;
            }
            case 2: {
                statusStr = STATUS_PLUGOUT;
                break;
            }
            case 3: {
                statusStr = STATUS_UNKOWN;
                break;
            }
            default: {
                statusStr = STATUS_ERROR;
                break;
            }
        }
        return statusStr;
    }

    /**
     * Returns 1 for a null device and 0 otherwise, whatever the outcome. Codes 0 and 1 both start
     * a connect and differ only in the log text. Code 2 tears the device down and drops it from
     * the device list. Code 3 only logs, and any other code does nothing beyond the first log
     * line.
     */
    public int syncConnectionStatus(OtherDeviceInfo _device, int status){
        if(_device ==null){
            XLog.e(TAG, "-syncUSBDongleConnectionStatus- Wrong param");
            return 1;
        }
        int ret=0;
        String statusStr = status2StatusStr(status);
        XLog.i(TAG, "-syncUSBDongleConnectionStatus: " + statusStr);
        switch (status) {
            case 3:
                XLog.e(TAG, "error!!!");
                break;
            case 0:
            case 1: {
                connectDevice(_device);
                break;
            }
            case 2: {//拔掉了
                disconnectDevice(_device);
                channelHost.getDeviceList().removeOtherDeviceInfo(_device);
                break;
            }
        }
        return ret;
    }

    /**
     * Same mapping as syncConnectionStatus, except that a connect records connectType and an
     * unplug also raises exitRequested.
     */
    public int syncConnectionStatusWithMode(OtherDeviceInfo _device, int status, int connectType){
        if(_device ==null){
            XLog.e(TAG, "-syncUSBDongleConnectionStatus- Wrong param");
            return 1;
        }
        int ret=0;
        String statusStr = status2StatusStr(status);
        XLog.i(TAG, "-syncUSBDongleConnectionStatus: " + statusStr);
        switch (status) {
            case 3:
                XLog.e(TAG, "error!!!");
                break;
            case 0:
            case 1: {
                connectDeviceWithMode(_device, connectType);
                break;
            }
            case 2: {//拔掉了
                // The flag is raised before the streams are closed, so the receive loop exits at
                // its next top check, and the loop's own cleanup lowers it again.
                requestExit();
                disconnectDevice(_device);
                channelHost.getDeviceList().removeOtherDeviceInfo(_device);
                break;
            }
        }
        return ret;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Ignored while another device is in progress or connected. connectType is left as it is, so
     * the socket name follows the last value set by connectDeviceWithMode unless a finished
     * receive loop has already reset it to 0.
     */
    public synchronized void connectDevice(OtherDeviceInfo _deviceInfo) {
        if(isConnecting()){
            XLog.e(TAG, "Current Connecting Device"+connectingDevice+" compare to "+_deviceInfo);
            return;
        }
        _deviceInfo.setAuthStage(0);
        connectingDevice = _deviceInfo;
        startConnectThread(_deviceInfo);
    }

    /**
     * 最终收到第三方通道数据的出口
     *
     * @param device 设备
     * @param _data  数据
     */
    public void onOtherChannelData(OtherDeviceInfo device, byte[] _data) {
        // A null device or null data is only logged and dropped.
        if (device != null && _data != null) {
            int length=_data.length;
            XLog.i(TAG, "OC_RCV::data:["+CHexConver.byte2HexStr(_data,length)+"]");
            DataPacket packet = new DataPacket();
            packet.setType(1);
            packet.setData(_data);
            // The handler is created lazily and stored on the device, so every later chunk for the
            // same device goes into the same handler queue.
            DataHandlerV2 handler = device.getListener();
            if(handler==null){
                handler=new DataHandlerV2(channelHost,device);
                device.setListener(handler);
            }
            handler.enqueueReply(packet);
        } else {
            XLog.e(TAG, "-onOtherChannelDataNotification- Wrong param");
        }
    }
    
    /**
     * True from the moment a connect is requested until disconnectDevice runs.
     */
    public boolean isConnecting(){
        XLog.i(TAG, "-isOtherChannelDeviceConnecting- mConnectingOtherChannelDevice : " + connectingDevice);
        return connectingDevice !=null;
    }
    /**
     * Returns 0 when the write completes, 60929 when data or device is null or the device has no
     * output stream, and 3 when the write throws. It is synchronized on the manager, so concurrent
     * callers cannot interleave their bytes on one stream.
     */
    public synchronized int writeData(OtherDeviceInfo _deviceInfo,byte[] _data) {
        if (_data != null && _deviceInfo != null) {
            int ret=0;
            // Logs at most the first 50 bytes: a 120-byte payload logs 50 bytes, and a 20-byte
            // payload logs all 20.
            XLog.i(TAG,"OC_SEND::data(50Bytes) ["+ CHexConver.byte2HexStr(_data,_data.length<=50?_data.length:50) +"]");
            try {
                if (_deviceInfo.getOutputStream() != null) {
                    _deviceInfo.getOutputStream().write(_data);
                } else {
                    XLog.w(TAG, "otherChannelOutputStream is null.");
                    ret= 60929;
                }
            }catch(Exception e){
                XLog.w(TAG, "-writeDataToOtherChannelDevice- have an exception : "+e.toString());
                e.printStackTrace();
                ret=3;
            }
            return ret;
        } else {
            XLog.w(TAG, "data is null.");            
            return 60929;
        }
    }

    public OtherDeviceInfo getConnectingDevice(){
        return connectingDevice;
    }

    /**
     * Closes the input, output, socket and server socket in that order, each in its own try, so
     * one failure does not skip the rest; each one is then set to null on the device. A second
     * call, such as from the receive loop after an unplug, finds everything null and only clears
     * the busy marker again and re-reports status 0.
     */
    public synchronized void disconnectDevice(OtherDeviceInfo deviceInfo) {
        if(deviceInfo==null){
            XLog.e(TAG, "disconnectOtherChannelDevice. deviceInfo null");
            return;
        }
        XLog.i(TAG, "-disconnectOtherChannelDevice- device : " + (deviceInfo == null ? "null" : deviceInfo.getDeviceName()));
        if (deviceInfo.getInputStream() != null) {
            try {
                if(deviceInfo.getSocket()!=null) {
                    deviceInfo.getSocket().shutdownInput();
                }
                deviceInfo.getInputStream().close();
            } catch (Exception e) {
                XLog.e(TAG, "OtherChannelInputStream close", e);
                e.printStackTrace();
            }
            deviceInfo.setInputStream(null);
        }
        if (deviceInfo.getOutputStream() != null) {
            try {
                deviceInfo.getOutputStream().close();
            } catch (Exception e) {
                XLog.e(TAG, "OtherChannelOutputStream close", e);
                e.printStackTrace();
            }
            deviceInfo.setOutputStream(null);            
        }
        if (deviceInfo.getSocket() != null) {
            try {
                deviceInfo.getSocket().close();
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG, "OtherChannelSocket close", e);
            }
            deviceInfo.setSocket(null);
        }
        if (deviceInfo.getServerSocket() != null) {
            try {
                deviceInfo.getServerSocket().close();
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG, "OtherChannelServerSocket close", e);
            }
            deviceInfo.setServerSocket(null);
        }
        // Cleared whether or not anything was open, which lets the next connect call proceed.
        connectingDevice = null;
        channelHost.getOtherChannelManager().notifyConnection(deviceInfo,0);
    }
    
    /**
     * Only one accept thread can exist at a time; a request made while one is pending is logged
     * and dropped.
     */
    final private void startConnectThread(OtherDeviceInfo _device) {
        XLog.i(TAG, "-startConnectOtherChannel- device : " + _device.getDeviceName()
                + ", mConnectionThread : " + connectionThread + ", mConnectingOtherChannelDevice:" + connectingDevice);
        if (connectionThread == null) {
            connectionThread = new ConnectionThread(_device);
            connectionThread.start();
        } else {
            XLog.e(TAG, "-startConnectOtherChannel-  system busy task already exist.");
        }
    }

    /**
     * Starts a reader only if the device has none. exitRequested is cleared first so that an
     * earlier unplug request cannot stop the new loop at once. The thread is stored on the device
     * and detaches itself when it exits.
     */
    final private void startReceiveThread(OtherDeviceInfo _device) {
        if(_device.getThread()==null){
            exitRequested=false;
            OtherChannelManager.ReceiveDataThread receiveDataThread = new OtherChannelManager.ReceiveDataThread(_device);
            _device.setThread(receiveDataThread);
            receiveDataThread.start();
        }
    }

    /**
     * Waits on a LocalServerSocket for a single client; on success the socket and streams are
     * copied onto the device for the reader and for writeData.
     */
    class ConnectionThread extends Thread {

        /**
         * Base name used for connectType 0 and 1; connectType 3, for example, gives
         * "SDK_LocalSocketAddress3".
         */
        private String socketName="SDK_LocalSocketAddress";
        private static final String LOCAL_SOCKET_NAME = "SDK_LocalSocketAddress";
        private OtherDeviceInfo device;
        private LocalServerSocket serverSocket;
        private LocalSocket socket;
        private InputStream inputStream;
        private OutputStream outputStream;

        public ConnectionThread(OtherDeviceInfo _device) {
            super("ConnectionThread-" + _device.getDeviceName());
            this.device = _device;
            // Marks the device busy again, matching what the connect methods already set.
            connectingDevice = _device;
            if(connectType>1){
                socketName+=String.valueOf(connectType);
            }
        }

        /**
         * Blocks in accept until a client connects. It returns 0 with the socket and stream fields
         * filled, or 5 on any exception after closing a half-open client socket.
         */
        private int acceptConnection(String address){
            int ret;
            try {
                serverSocket = new LocalServerSocket(address);
                socket=serverSocket.accept();
                XLog.i(TAG, "===>LocalServerSocket accept ret");
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
                ret=0;
            } catch (Exception e) {
                try {
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException ex) {
                    XLog.e(TAG, "spp connect close exception : " + ex.getMessage());
                }
                XLog.e(TAG, "spp connect occurred exception : " + e.getMessage());
                ret=5;
            }
            return ret;
        }

        /**
         * Authorization is set to false before either branch. On failure, disconnectDevice reports
         * status 0, and connectionThread is cleared so a later connect can start a new accept.
         */
        public synchronized void run() {
            
            XLog.i(TAG, "connect start. mDevice : " + device);
            boolean isSuc = false;
            if (device != null) {
                int ret=acceptConnection(socketName);
                device.setAuthorized(isSuc);
                switch (ret) {
                    case 0:
                        XLog.i(TAG, "OtherConnect ok.");
                        // Everything is stored on the device before startReceiveThread, because
                        // the reader takes its stream from device.getInputStream(). Status 4 is
                        // reported only after the reader is running.
                        connectionThread = null;
                        device.setServerSocket(serverSocket);
                        device.setSocket(socket);
                        device.setInputStream(inputStream);
                        device.setOutputStream(outputStream);
                        startReceiveThread(device);
                        channelHost.getOtherChannelManager().notifyConnection(device, 4);
                        break;
                    default:
                        XLog.e(TAG, "OtherConnect failed.");
                        disconnectDevice(device);
                        connectionThread = null;
                        return;
                }
            }
            XLog.i(TAG, "ConnectionThread exit");
        }

    }

    /**
     * Reads up to 4096 bytes per call. The loop stops on end of stream, on a read exception, on a
     * stream set to null by disconnectDevice, or on exitRequested.
     */
    class ReceiveDataThread extends Thread{
        OtherDeviceInfo device;
        ReceiveDataThread(OtherDeviceInfo _device) {
            super("ReceiveOtherChannelDataThread-" + _device.getDeviceName());
            device=_device;
        }

        @Override
        public void run() {
            boolean running = true;
            XLog.i(TAG, "ReceiveOtherChannelDataThread-" +device.getDeviceName()+",ThreadID:["+ Thread.currentThread().getId() + "] started.");
            byte[] buf = new byte[4096];
            int nread;
            while (running) {
                if(exitRequested){
                    XLog.w(TAG, "ReceiveOtherChannelDataThread active exit");
                    break;
                }
                if(device!=null) {
                    // A missing stream is only logged here; the read below then throws, and the
                    // catch ends the loop.
                    if (device.getInputStream() == null) {
                        XLog.w(TAG, "ReceiveOtherChannelDataThread mOtherChannelInputStream null");
                    }
                    try {
                        nread = device.getInputStream().read(buf);
                        // End of stream ends the loop; a zero-length read is treated as idle and
                        // retried after 30 ms.
                        if (nread < 0) {
                            break;
                        } else if (nread == 0) {
                            Thread.sleep(30);
                        } else {
                            // Copied because buf is reused by the next read while the handler may
                            // still hold the packet; a 10-byte read becomes a 10-byte array.
                            byte[] out = new byte[nread];
                            System.arraycopy(buf, 0, out, 0, nread);
                            onOtherChannelData(device, out);
                        }
                    } catch (Exception e) {
                        if (device.getInputStream() == null) {
                            XLog.e(TAG, "mOtherChannelInputStream null");
                        }
                        XLog.e(TAG, "-ReceiveOtherChannelDataThread- have an exception : " + e.toString());
                        e.printStackTrace();
                        break;
                    }
                    // disconnectDevice on another thread sets the stream to null, and this check
                    // ends the loop after the current chunk.
                    if (device.getInputStream() == null) {
                        break;
                    }
                }else{
                    XLog.w(TAG, "ReceiveOtherChannelDataThread mDevice null");
                    break;
                }
            }
            // Cleanup lowers the flag, closes and reports status 0 through disconnectDevice, and
            // removes the device from the list. It also detaches this thread so startReceiveThread
            // can start a new one, and resets connectType so the next plain connect uses the base
            // socket name.
            if(exitRequested){
                exitRequested=false;
            }
            disconnectDevice(this.device);
            channelHost.getDeviceList().removeOtherDeviceInfo(this.device);
            device.setThread(null);
            device=null;
            if(connectType>1){
                connectType=0;//OK,resume to 0
            }
            XLog.i(TAG, "ReceiveOtherChannelDataThread,ThreadID:["+ Thread.currentThread().getId() + "] exited.");
        }
    }

    /**
     * When the manager is busy, connectType is left unchanged as well.
     */
    public synchronized void connectDeviceWithMode(OtherDeviceInfo otherDeviceInfo, int i) {
        if (isConnecting()) {
            XLog.e(TAG, "Current Connecting Device" + connectingDevice + " compare to " + otherDeviceInfo);
            return;
        }
        otherDeviceInfo.setAuthStage(0);
        connectingDevice = otherDeviceInfo;
        // connectType is set before startConnectThread, because the constructor reads it to
        // build the socket name; any change to this order must keep that in mind.
        connectType=i;
        startConnectThread(otherDeviceInfo);
    }

    /**
     * Drops the reference only; the thread is not stopped and its accept keeps waiting.
     */
    public void clearConnectionThread() {
        if(connectionThread!=null) {
            connectionThread = null;
        }
    }
}
