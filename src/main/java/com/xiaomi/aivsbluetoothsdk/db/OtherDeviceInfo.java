/*
 * Tracks one peer device reached over a local socket: its vid, pid and name, the server socket,
 * socket, streams and thread serving it, a DataHandlerV2 listener, and its pairing, auth and
 * channel state. Identity is vid plus pid: equals and hashCode use only those two, so instances
 * with different names or sockets still compare equal. Only vid, pid, authStage, channelStatus,
 * type, name and connected cross a Parcel; the socket objects, thread, listener, paired and
 * authorized take their defaults (null or false) on the receiving side.
 */
package com.xiaomi.aivsbluetoothsdk.db;

import app.protocol.DataHandlerV2;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.Parcel;
import android.os.Parcelable;

import com.xiaomi.aivsbluetoothsdk.utils.XLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class OtherDeviceInfo implements Parcelable {
	public static String logTag = XLog.UDSDK_TAG + "OtherDeviceInfo";

	public static final int FLAG_UNUSED_ONE = 0x01;

	public static final int FLAG_ONE = 0X01;

	public int vid = 0x1234;
	public int pid = 0x5678;


	public LocalServerSocket serverSocket;
	public LocalSocket socket;
	public InputStream inputStream;
	public OutputStream outputStream;
	public String deviceName;
	public Thread thread;
	public DataHandlerV2 listener;
	public int authStage = 0;
	public int channelStatus = 0;
	public boolean connected = true;
	public boolean paired = false;
	public boolean authorized = false;
	public int type;

	/**
	 * Static, so every instance draws from one shared counter; it is created on the first
	 * nextSequence call.
	 */
	public static AtomicInteger sequenceCounter;

	/**
	 * The vid and pid initializers are overwritten here; authStage and channelStatus start at 0
	 * and connected at true.
	 */
	public OtherDeviceInfo(int vid, int pid, String name) {
		this.pid = pid;
		this.vid = vid;
		this.deviceName = name;
	}

	public LocalSocket getSocket() {
		return socket;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}

	public Thread getThread() {
		return thread;
	}

	public DataHandlerV2 getListener() {
		return listener;
	}

	// Sequence number wraps around after 255
	public int nextSequence(){
		if(sequenceCounter == null){
			sequenceCounter = new AtomicInteger(0);
		}
		// getAndIncrement hands out the current value; once it reaches 256 the counter is reset
		// and 0 is taken, leaving it at 1. For example the call after 255 reads 256, resets, and
		// returns 0, and the next call returns 1.
		int id = sequenceCounter.getAndIncrement();
		if (id >= 256) {
			sequenceCounter.set(0);
			id = sequenceCounter.getAndIncrement();
		}
		return id;
	}

	public boolean isPaired() {
		return paired;
	}

	public boolean isAuthorized() {
		return authorized;
	}

	public int getVid() {
		return vid;
	}

    public void setVid(int vid) {
        this.vid = vid;
    }

	public void setListener(DataHandlerV2 listener) {
		this.listener = listener;
	}

	public void setServerSocket(LocalServerSocket serverSocket) {
		this.serverSocket = serverSocket;
	}

	public void setSocket(LocalSocket socket) {
		this.socket = socket;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public void setOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setThread(Thread thread) {
		this.thread = thread;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

	public void setPaired(boolean paired) {
		this.paired = paired;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setAuthorized(boolean authorized) {
		this.authorized = authorized;
	}

	public int getAuthStage() {
		return authStage;
	}

	public void setAuthStage(int authStage) {
		this.authStage = authStage;
	}

	public int getChannelStatus() {
		return this.channelStatus;
	}

	// Maps the reported status (0..5) onto the local channel status 0, 1 or 2
	public void setChannelStatus(int channelStatus) {
		XLog.i(logTag, "setChannelStatus:" + channelStatus);
		// Status 3 and anything outside 0 to 5 fall to default and leave both channelStatus and
		// connected as they were.
		switch (channelStatus) {
			case 0:
			case 5:
				this.channelStatus = 0;
				// Only statuses 0 and 5 touch connected, and they set it to true; nothing in this
				// method sets it false.
				this.setConnected(true);
				break;
			case 1:
				this.channelStatus = 1;
				break;
			case 2:
			case 4:
				this.channelStatus = 2;
				break;
			default:
				break;
		}
	}

	public boolean isConnected() {
		return connected;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public LocalServerSocket getServerSocket() {
		return serverSocket;
	}

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public OtherDeviceInfo(Parcel in) {
        vid = in.readInt();
        pid = in.readInt();
        authStage = in.readInt();
        channelStatus = in.readInt();
        type = in.readInt();
        deviceName = in.readString();
        connected = in.readByte() != 0;
    }

    /**
     * Copies only vid, pid and name; authStage and channelStatus restart at 0 and connected at
     * true. The copy equals the source, since equals compares vid and pid only.
     */
    public OtherDeviceInfo(OtherDeviceInfo deviceInfo) {
        vid = deviceInfo.getVid();
        pid = deviceInfo.getPid();
        deviceName = deviceInfo.getDeviceName();
    }

	public static final Parcelable.Creator<OtherDeviceInfo> CREATOR = new Parcelable.Creator<OtherDeviceInfo>() {
		@Override
		public OtherDeviceInfo createFromParcel(Parcel in) {
			return new OtherDeviceInfo(in);
		}

		@Override
		public OtherDeviceInfo[] newArray(int size) {
			return new OtherDeviceInfo[size];
		}
	};

	@Override
	public int describeContents() {
		// 0 declares that the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public boolean equals(Object otherObj) {
		if (this == otherObj) {
			return true;
		}
		if (otherObj instanceof OtherDeviceInfo) {
			return (((OtherDeviceInfo) otherObj).getVid() == getVid())
					&& (((OtherDeviceInfo) otherObj).getPid() == getPid());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: with the default vid 0x1234 (4660) and pid 0x5678 (22136) this
		// gives 31 * 4660 + 22136 = 166596.
		return 31 * getVid() + getPid();
	}

	@Override
	public String toString() {
		return " vid:0x" + Integer.toHexString(getVid())
				+ ", pid:0x" + Integer.toHexString(getPid())
				+ ", Name:" + deviceName
				+ ", channelStatus:" + channelStatus
				+ ", authStage:" + authStage + "}";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order must match the Parcel constructor; connected is sent as one byte, 1 for true and 0
		// for false.
		dest.writeInt(vid);
		dest.writeInt(pid);
		dest.writeInt(authStage);
		dest.writeInt(channelStatus);
		dest.writeInt(type);
		dest.writeString(deviceName);
		dest.writeByte((byte) (connected ? 1 : 0));
	}

}
