/*
 * Defines a Binder callback through which a service pushes three kinds of events to a listener: a
 * device state change, raw bytes from a device, and a report made of a type, an id and a text. The
 * proxy side turns each call into a one-way transaction by writing its arguments to a Parcel. The
 * stub side reads the same fields back in the same order and dispatches them to the abstract
 * methods. asInterface returns the local stub or a new proxy.
 */
package com.xiaomi.bluetooth.mma;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMMAServiceEventCallback extends IInterface {
    /**
     * Receiving side: a concrete subclass supplies the three callback methods, and Binder calls
     * onTransact for each incoming transaction.
     */
    abstract class IMMAServiceEventCallbackStub extends Binder implements IMMAServiceEventCallback {
        public static final String DESCRIPTOR = "com.xiaomi.bluetooth.mma.IMMAServiceEventCallback";
        /**
         * Transaction codes shared by proxy and stub; both sides must hold the same values, or
         * calls are routed to the wrong method.
         */
        public static final int TRANSACTION_notifyReport = 3;
        public static final int TRANSACTION_notifyState = 1;
        public static final int TRANSACTION_onData = 2;

        public IMMAServiceEventCallbackStub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // object itself, letting asInterface skip the proxy in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IMMAServiceEventCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A matching local interface means the binder is a stub living in this process, so
            // calls go to it directly without parceling; otherwise the binder is remote and gets
            // wrapped in a proxy.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && localInterface instanceof IMMAServiceEventCallback) {
                return (IMMAServiceEventCallback) localInterface;
            }
            return new IMMAServiceEventCallbackProxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the descriptor query so a caller can check which interface this binder
                // implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_notifyState: {
                    // Throws instead of calling notifyState when the parcel's interface token
                    // differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is a presence flag written by the proxy: 0 means a null
                    // device, and any other value means a BluetoothDevice follows; the state int
                    // comes after it, so the reads must stay in this order.
                    BluetoothDevice stateDevice = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    this.notifyState(stateDevice, data.readInt());
                    return true;
                }
                case TRANSACTION_onData: {
                    data.enforceInterface(DESCRIPTOR);
                    BluetoothDevice dataDevice = data.readInt() != 0 ? BluetoothDevice.CREATOR.createFromParcel(data) : null;
                    // createByteArray gives null when the proxy wrote a null array.
                    this.onData(dataDevice, data.createByteArray());
                    return true;
                }
                case TRANSACTION_notifyReport: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates the arguments left to right, so the ints are read as type
                    // then seseId, matching the proxy's write order.
                    this.notifyReport(data.readInt(), data.readInt(), data.readString());
                    return true;
                }
            }

            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Sending side: each method serializes its arguments and sends a one-way transaction to
         * remote, so no reply parcel is created and no remote exception comes back.
         */
        public static class IMMAServiceEventCallbackProxy implements IMMAServiceEventCallback {

            public IBinder remote;

            public IMMAServiceEventCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onData(BluetoothDevice bluetoothDevice, byte[] data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the device, or 0 alone for null, which is the flag the
                    // stub checks.
                    if (bluetoothDevice != null) {
                        parcel.writeInt(1);
                        bluetoothDevice.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeByteArray(data);
                    // One-way, the same as in the other two methods: the call is queued and
                    // returns at once.
                    this.remote.transact(TRANSACTION_onData, parcel, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Returns the parcel to the pool whether or not transact threw.
                    parcel.recycle();
                }
            }

            /**
             * Writes type, seseId and report in that order, the order in which the stub reads them
             * back.
             */
            public void notifyReport(int type, int seseId, String report) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    data.writeInt(seseId);
                    data.writeString(report);
                    this.remote.transact(TRANSACTION_notifyReport, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            /**
             * The state is written after the optional device, mirroring what the stub reads for
             * TRANSACTION_notifyState.
             */
            public void notifyState(BluetoothDevice bluetoothDevice, int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bluetoothDevice != null) {
                        data.writeInt(1);
                        bluetoothDevice.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(state);
                    this.remote.transact(TRANSACTION_notifyState, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    void notifyReport(int type, int seseId, String report) throws RemoteException;

    void notifyState(BluetoothDevice bluetoothDevice, int state) throws RemoteException;

    void onData(BluetoothDevice bluetoothDevice, byte[] data) throws RemoteException;
}
