/*
 * Defines a Binder callback that reports for a device whether a function succeeded, with a name
 * and a message, or failed, with a message and an error code. Each proxy call is synchronous: it
 * waits for the stub's reply, and the stub writes a no-exception marker that the proxy checks with
 * readException. The stub decodes fields in the same order the proxy writes them, and asInterface
 * returns either the local stub or a proxy around a remote binder.
 */
package com.xiaomi.bluetooth.mma;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMMAServiceFunctionStatusCallback extends IInterface {
    abstract class Stub extends Binder implements IMMAServiceFunctionStatusCallback {
        /**
         * Codes used by both proxy and stub for the two methods; the values must be equal on both
         * sides.
         */
        static final int TRANSACTION_functionError = 2;
        static final int TRANSACTION_functionSuccess = 1;
        /**
         * Private, yet the nested proxy can still read it because it is declared inside this
         * class.
         */
        private static final String DESCRIPTOR = "com.xiaomi.bluetooth.mma.IMMAServiceFunctionStatusCallback";

        public Stub() {
            // Lets queryLocalInterface find this object, so callers in the same process get it
            // directly from asInterface.
            attachInterface(this, DESCRIPTOR);
        }

        public static IMMAServiceFunctionStatusCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && localInterface instanceof IMMAServiceFunctionStatusCallback) {
                return (IMMAServiceFunctionStatusCallback) localInterface;
            }
            return new FunctionStatusCallbackProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            BluetoothDevice device;
            switch (code) {
                case TRANSACTION_functionSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // A nonzero flag int means a device was written after it; 0 gives null.
                    device = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    // The two strings are read left to right as functionName then msg, the order
                    // functionSuccess writes them.
                    this.functionSuccess(device, data.readString(), data.readString());
                    // Written only after the callback returns normally; the proxy's readException
                    // consumes this marker.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_functionError: {
                    data.enforceInterface(DESCRIPTOR);
                    device = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    // The message is read before the code, matching functionError's write order of
                    // string then int.
                    this.functionError(device, data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }

            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Caller side: each method blocks in transact with flags 0 until the stub has run the
         * callback and replied.
         */
        public static class FunctionStatusCallbackProxy implements IMMAServiceFunctionStatusCallback {

            public IBinder remote;

            public FunctionStatusCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void functionError(BluetoothDevice bluetoothDevice, String errorMsg, int errorCode) throws RemoteException {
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
                    data.writeString(errorMsg);
                    data.writeInt(errorCode);
                    this.remote.transact(TRANSACTION_functionError, data, reply, 0);
                    // Rethrows an exception recorded in the reply by the remote side, or returns
                    // quietly after the stub's writeNoException.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even if transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void functionSuccess(BluetoothDevice bluetoothDevice, String functionName, String msg) throws RemoteException {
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
                    data.writeString(functionName);
                    data.writeString(msg);
                    this.remote.transact(TRANSACTION_functionSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void functionError(BluetoothDevice bluetoothDevice, String errorMsg, int errorCode) throws RemoteException;

    void functionSuccess(BluetoothDevice bluetoothDevice, String functionName, String msg) throws RemoteException;
}
