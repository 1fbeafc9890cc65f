/*
 * Defines a six-method Binder interface for driving a Bluetooth device through a remote service,
 * plus a server-side stub and a client-side proxy that marshal the same calls. A caller gets an
 * IMMAService from asInterface. A binder whose local interface is attached in the caller's process
 * yields that object directly, and any other binder is wrapped in a proxy. Each proxy method
 * writes the interface token, a presence flag with the device, then its arguments; it transacts
 * under the method's code and reads the reply. onTransact checks the token, reads the arguments in
 * the same order, calls the implementation and writes the result.
 */
package com.xiaomi.bluetooth.mma;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for the service itself; peers match it by its descriptor string.
 */
public interface IMMAService extends IInterface {

    /**
     * The reply carries no value, so any status for the named function has to come back through
     * the callback passed here.
     */
    void executeFunction(BluetoothDevice bluetoothDevice, String functionName, String param, IMMAServiceFunctionStatusCallback callback) throws RemoteException;

    boolean enableFeature(BluetoothDevice device, int feature) throws RemoteException;

    boolean setOption(BluetoothDevice device, int feature, boolean onoff) throws RemoteException;

    String getDeviceInfo(BluetoothDevice bluetoothDevice, String code) throws RemoteException;

    /**
     * The int after the array is passed through under the name seseId; nothing in this interface
     * interprets it.
     */
    boolean sendData(BluetoothDevice bluetoothDevice, byte[] data, int seseId) throws RemoteException;

    /**
     * The three ints travel as plain values in this order and reach the implementation as event0,
     * event1 and event2.
     */
    void registerEventCallback(BluetoothDevice bluetoothDevice, int event0, int event1, int event2, IMMAServiceEventCallback callback) throws RemoteException;

     /**
      * An implementation subclasses this and supplies the six methods. Remote calls reach them
      * through onTransact, and same-process callers call them directly.
      */
     abstract class IMMAServiceStub extends Binder implements IMMAService {
         /**
          * Every proxy call writes this as its interface token and every stub case checks it, so
          * both sides must carry the identical string.
          */
         public static final String DESCRIPTOR = "com.xiaomi.bluetooth.mma.IMMAService";
        /**
         * Codes 1 to 6 are fixed by the wire contract; the switch in onTransact and each proxy
         * method must use the same value.
         */
        public static final int TRANSACTION_enableFeature = 3;
        public static final int TRANSACTION_executeFunction = 6;
        public static final int TRANSACTION_getDeviceInfo = 5;
        public static final int TRANSACTION_registerEventCallback = 1;
        public static final int TRANSACTION_sendData = 2;
        public static final int TRANSACTION_setOption = 4;

        public IMMAServiceStub() {
            // Attaching this object under DESCRIPTOR lets queryLocalInterface return it to
            // same-process callers, which then skip parceling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives a null interface rather than a proxy around nothing.
         */
        public static IMMAService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test sends an object registered under the same descriptor but not
            // implementing IMMAService to the proxy path instead of a failing cast.
            if (localInterface != null && localInterface instanceof IMMAService) {
                return (IMMAService) localInterface;
            }
            // Any other binder is treated as remote, and calls on the result are marshalled
            // through the proxy.
            return new IMMAServiceProxy(binder);
        }

        /**
         * The stub is itself the binder, so it hands out this object when passed to other
         * processes.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads arguments in the order the matching proxy writes them, then writes the
         * reply; a reordering on either side silently misreads data.
         */
        @Override
        public boolean onTransact(int code0, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Shared by all cases; each one decodes the device first because every proxy writes it
            // straight after the token.
            BluetoothDevice device;
            switch (code0) {
                case TRANSACTION_registerEventCallback: {
                    // enforceInterface throws a SecurityException when the caller's token differs
                    // from DESCRIPTOR, so a mismatched client never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    // The presence flag comes first: 0 means the proxy was given null, and nonzero
                    // means a parcelled device follows. For example, sendData(null, …) writes 0
                    // and the stub passes a null device on.
                    device = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    // Argument evaluation is left to right, so the three ints are read before the
                    // callback binder, matching the proxy's write order.
                    this.registerEventCallback(device, data.readInt(), data.readInt(), data.readInt(), IMMAServiceEventCallback.IMMAServiceEventCallbackStub.asInterface(data.readStrongBinder()));
                    // The no-exception header must precede any result, because the proxy's
                    // readException consumes it before reading the value.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendData: {
                    data.enforceInterface(DESCRIPTOR);
                    device = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    // The byte array is read before the trailing int; a null array written by the
                    // proxy comes back as null.
                    boolean sent = this.sendData(device, data.createByteArray(), data.readInt());
                    reply.writeNoException();
                    // Booleans travel as ints: 1 for true, 0 for false, after the no-exception
                    // marker.
                    reply.writeInt(sent ? 1 : 0);
                    return true;
                }
                case TRANSACTION_enableFeature: {
                    data.enforceInterface(DESCRIPTOR);
                    device = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    boolean enabled = this.enableFeature(device, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(enabled ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setOption: {
                    data.enforceInterface(DESCRIPTOR);
                    device = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    // Feature is read before the flag because the proxy writes its second
                    // parameter first and the boolean second.
                    int feature = data.readInt();
                    // Any nonzero int is taken as true, so 1 and -1 both turn the option on.
                    boolean onoff = data.readInt() != 0;
                    boolean result = this.setOption(device, feature, onoff);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getDeviceInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    device = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    String deviceInfo = this.getDeviceInfo(device, data.readString());
                    reply.writeNoException();
                    // A null result is written as a null string and reads back as null in the
                    // proxy.
                    reply.writeString(deviceInfo);
                    return true;
                }
                case TRANSACTION_executeFunction: {
                    data.enforceInterface(DESCRIPTOR);
                    device = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    // The callback binder is wrapped as a proxy unless it belongs to this process.
                    this.executeFunction(device, data.readString(), data.readString(), IMMAServiceFunctionStatusCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // This answers the framework's descriptor query and needs no interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }

            // Codes outside the six and the descriptor query are left to Binder's default
            // handling.
            return super.onTransact(code0, data, reply, flags);
        }

        /**
         * Client-side proxy; every call is synchronous (flags 0) and waits for the service's
         * reply.
         */
        public static class IMMAServiceProxy implements IMMAService {

            /**
             * The service's binder; every proxy method transacts on it.
             */
            public IBinder remote;

            public IMMAServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returning the remote binder means passing this proxy on to another call sends
                // the service's own binder, not a new one.
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void executeFunction(BluetoothDevice bluetoothDevice, String functionName,
                                        String param, IMMAServiceFunctionStatusCallback callback) throws RemoteException {
                // Both parcels come from the platform pool and are returned in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be the first thing written, because the stub's
                    // enforceInterface reads it before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bluetoothDevice != null) {
                        data.writeInt(1);
                        bluetoothDevice.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(functionName);
                    data.writeString(param);
                    // A null callback is sent as a null binder, which the stub turns back into
                    // null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(TRANSACTION_executeFunction, data, reply, 0);
                    // readException rethrows an exception the service wrote into the reply, so a
                    // failure in the implementation surfaces here as that exception.
                    reply.readException();
                } finally {
                    // After recycling, neither parcel may be touched again.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The second parameter is written as the feature int the stub reads.
             */
            public boolean setOption(BluetoothDevice bluetoothDevice, int addr, boolean onoff) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Assigned only inside the try. If transact or readException throws, the exception
                // propagates and this variable is never returned.
                boolean res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bluetoothDevice != null) {
                        data.writeInt(1);
                        bluetoothDevice.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // This value lands in the stub's feature slot.
                    data.writeInt(addr);
                    data.writeInt(onoff ? 1 : 0);
                    this.remote.transact(TRANSACTION_setOption, data, reply, 0);
                    reply.readException();
                    // Read only after readException, because the reply begins with the exception
                    // header.
                    res = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * The second parameter is written as the single int that the stub passes to
             * enableFeature as feature.
             */
            public boolean enableFeature(BluetoothDevice bluetoothDevice, int addr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bluetoothDevice != null) {
                        data.writeInt(1);
                        bluetoothDevice.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(addr);
                    this.remote.transact(TRANSACTION_enableFeature, data, reply, 0);
                    reply.readException();
                    // Any nonzero int reads as true. The stub writes 1 or 0, so the result mirrors
                    // the service's boolean.
                    res = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            public String getDeviceInfo(BluetoothDevice bluetoothDevice, String code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String res;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bluetoothDevice != null) {
                        data.writeInt(1);
                        bluetoothDevice.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(code);
                    this.remote.transact(TRANSACTION_getDeviceInfo, data, reply, 0);
                    reply.readException();
                    // May be null if the service returned null.
                    res = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            /**
             * data0 and data1 become the stub's byte array and trailing int, in that order.
             */
            public boolean sendData(BluetoothDevice bluetoothDevice, byte[] data0, int data1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Starts true and is cleared only when the reply int is 0; any nonzero reply keeps
                // true.
                boolean res = true;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bluetoothDevice != null) {
                        data.writeInt(1);
                        bluetoothDevice.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Array before the int, matching the stub's createByteArray then readInt.
                    data.writeByteArray(data0);
                    data.writeInt(data1);
                    this.remote.transact(TRANSACTION_sendData, data, reply, 0);
                    reply.readException();
                    // A reply int of 0 gives false, and 1 leaves the initial true, so the result
                    // matches the stub's encoding.
                    if (reply.readInt() == 0) {
                        res = false;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return res;
            }

            public void registerEventCallback(BluetoothDevice bluetoothDevice, int proxyFun1, int proxyFun2,
                                              int proxyFun3, IMMAServiceEventCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bluetoothDevice != null) {
                        data.writeInt(1);
                        bluetoothDevice.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Written in the order the stub reads them, so proxyFun1 arrives as event0 and
                    // proxyFun3 as event2.
                    data.writeInt(proxyFun1);
                    data.writeInt(proxyFun2);
                    data.writeInt(proxyFun3);
                    // Passing the callback's binder lets the service call back into this process
                    // later.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(TRANSACTION_registerEventCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
