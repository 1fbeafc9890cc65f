/*
 * Fans out side-channel events to registered IOtherChannelEventListener objects on CommonUtil's
 * main handler, and runs a 60-second connect timeout. Each notify method posts a Runnable that
 * copies the listener list and calls one callback on every listener in the copy. This means a
 * listener added or removed during a callback does not disturb that round. A posted timeout
 * reports status 5 for its device unless notifyConnection for the same device cancels it first.
 */
package app.bluetooth;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo;
import com.xiaomi.aivsbluetoothsdk.interfaces.IOtherChannelEventListener;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError;
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase;
import com.xiaomi.aivsbluetoothsdk.utils.CommonUtil;
import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OtherChannelNotifier {
    static {
        System.loadLibrary("xm_bluetooth");
    }

    private static final String TAG=XLog.UDSDK_TAG+"OtherChannelBase";
    /**
     * Null until the first addListener call; every notify Runnable treats null as having no
     * listeners.
     */
    private ArrayList<IOtherChannelEventListener> listeners;
    /**
     * At most one timeout is pending at any time.
     */
    private ConnectTimeoutTask connectTimeoutTask;
    private BluetoothEngineImpl channelHost;//外面传进来的真实对象

    public OtherChannelNotifier(@NonNull Context context, @NonNull BluetoothEngineImpl channelHost) {
        CommonUtil.setMainContext(context);
        this.channelHost = channelHost;
    }
    /**
     * Cancels any earlier timeout first, so only the most recent device is timed; after 60000 ms
     * it reports status 5 for that device.
     */
    @SuppressLint("HardwareIds")
    public void startConnectTimeout(OtherDeviceInfo deviceExt) {
        
        cancelConnectTimeout();
        connectTimeoutTask = new ConnectTimeoutTask(deviceExt);
        CommonUtil.getMainHandler().postDelayed(connectTimeoutTask, 60000L);
    }
    
    /**
     * The timeout is cancelled only when the device equals the timed one. Status 0 on a device
     * whose vid is 0 is stored on the device but reaches no listener; status 0 with vid 5, or
     * status 4 with vid 0, is delivered.
     */
    public void notifyConnection(OtherDeviceInfo device,int status){
        XLog.e(TAG, "onConnection Find device :"+device+"status:"+status);
        if (connectTimeoutTask != null && device != null && device.equals(connectTimeoutTask.getDevice())) {
            cancelConnectTimeout();
        }
        if(CommonUtil.getMainHandler()==null) {
            XLog.e(TAG, "onConnection getMainHandler null !!!!");
        }
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                XLog.i(TAG, "onConnection status:"+status);
                boolean mIsDisconnected = (status == 0 && device.getVid() == 0);
                // Stored before the skip check, so the device reflects the status even when
                // callbacks are skipped.
                device.setChannelStatus(status);

                if(mIsDisconnected){
                    XLog.w(TAG, "onConnection: already disconnected, not handle callback.");
                    return;
                }
                if (listeners != null) {
                    XLog.i(TAG, "onConnection: start to callback.");
                    // The snapshot keeps iteration valid if a callback adds or removes listeners.
                    List<IOtherChannelEventListener> temp = new ArrayList<IOtherChannelEventListener>(listeners);
                    Iterator iterator = temp.iterator();
                    while(iterator.hasNext()) {
                        IOtherChannelEventListener listener = (IOtherChannelEventListener)iterator.next();
                        XLog.i(TAG, "onConnection:"+listener.getClass().getName());
                        listener.onConnection(device,status);
                    }
                } else {
                    XLog.i(TAG, "onConnection: mOtherEventListenerSet is null");
                }
            }
        });
    }
    
    /**
     * Same snapshot-and-post pattern as notifyConnection, without its null checks or timeout
     * handling.
     */
    public void notifyError(OtherDeviceInfo _device, BaseError _err) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listeners != null) {
                    List<IOtherChannelEventListener> temp = new ArrayList<IOtherChannelEventListener>(listeners);
                    Iterator iterator = temp.iterator();

                    while(iterator.hasNext()) {
                        IOtherChannelEventListener listener = (IOtherChannelEventListener)iterator.next();
                        listener.onError(_device,_err);
                    }

                }
            }
        });
    }
    public void notifyDeviceCommand(OtherDeviceInfo _device,CommandBase _cmd) {
        CommonUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {                
                
                if (listeners != null) {
                    List<IOtherChannelEventListener> temp = new ArrayList<IOtherChannelEventListener>(listeners);
                    Iterator iterator = temp.iterator();

                    while(iterator.hasNext()) {
                        IOtherChannelEventListener listener = (IOtherChannelEventListener)iterator.next();
                        listener.onDeviceCommand(_device,_cmd);
                    }
                }
            }
        });
    }
    
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public void notifyDeviceData(OtherDeviceInfo _device, byte[] _data) {
        CommonUtil.getMainHandler().post(new Runnable() {

            @Override
            public void run() {                
                
                if (listeners != null) {
                    List<IOtherChannelEventListener> temp = new ArrayList<IOtherChannelEventListener>(listeners);
                    Iterator iterator = temp.iterator();

                    while(iterator.hasNext()) {
                        IOtherChannelEventListener listener = (IOtherChannelEventListener)iterator.next();
                        listener.onDeviceData(_device, _data);
                    }

                }
            }
        });
    }

    /**
     * ArrayList allows duplicates, so a listener added twice receives each event twice; the list
     * is created on first use. A null listener throws NullPointerException in the log line.
     */
    public boolean addListener(IOtherChannelEventListener listener) {
        XLog.i(TAG,"addBluetoothEventLister:"+listener.getClass().getName());
        if(listeners == null) {
            listeners = new ArrayList();
        }

        return listeners.add(listener);
    }

    /**
     * removeCallbacks drops a task that is posted but has not run yet.
     */
    private void cancelConnectTimeout() {
        if(connectTimeoutTask != null) {
            CommonUtil.getMainHandler().removeCallbacks(connectTimeoutTask);
            connectTimeoutTask = null;
            XLog.d(TAG, "stop connect timeout task.");
        }
    }

    /**
     * Keeps its device so that notifyConnection can match and cancel it. When it fires,
     * notifyConnection with status 5 matches the same device and clears connectTimeoutTask.
     */
    class ConnectTimeoutTask implements Runnable {
        private OtherDeviceInfo device;
        ConnectTimeoutTask(OtherDeviceInfo deviceExt) {
            this.device=deviceExt;
        }
        public OtherDeviceInfo getDevice() {
            return device;
        }

        @Override
        public void run() {
            if(this.device!=null) {
                XLog.w(TAG, "-ConnectTaskTimeout- connect timeout, deviceExt : " + this.device.getDeviceName());
                notifyConnection(this.device, 5);
            }
        }
    }
    
    public void notifyDeviceVoiceData(OtherDeviceInfo mDevice, byte[] voiceData) {
        CommonUtil.getMainHandler().post(new Runnable() {

            @Override
            public void run() {                
                
                if (listeners != null) {
                    List<IOtherChannelEventListener> temp = new ArrayList<IOtherChannelEventListener>(listeners);
                    Iterator iterator = temp.iterator();

                    while(iterator.hasNext()) {
                        IOtherChannelEventListener listener = (IOtherChannelEventListener)iterator.next();
                        listener.onDeviceVoiceData(mDevice, voiceData);
                    }

                }
            }
        });
    }
    /**
     * Returns false when the listener or the list is null; otherwise ArrayList.remove removes only
     * the first equal entry.
     */
    public boolean removeListener(IOtherChannelEventListener listener) {
        return listener != null && listeners != null && listener != null && listeners != null?listeners.remove(listener):false;
    }

}
