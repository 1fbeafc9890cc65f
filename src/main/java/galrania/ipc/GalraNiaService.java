/*
 * Defines a Binder interface with two calls, each taking a string and a Bundle: queryStatus
 * returns an int and callMethod returns a Bundle. A client wraps an IBinder with
 * ServiceStub.asInterface and gets the local object in-process or a ServiceProxy otherwise. The
 * proxy writes the descriptor token, the string and a nullable Bundle into a Parcel, transacts
 * with a fixed code, then reads the exception header and the result. ServiceStub.onTransact checks
 * the token, reads the same fields in the same order, calls the subclass's implementation and
 * writes the reply. ParcelUtils frames each Bundle with a presence int so that null can cross the
 * boundary.
 */
package galrania.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface GalraNiaService extends android.os.IInterface {
    String DESCRIPTOR = "com.xiaomi.galrania.IGalraNiaService";

    int queryStatus(String param, Bundle bundle) throws RemoteException;

    Bundle callMethod(String method, Bundle bundle) throws RemoteException;

    /**
     * Implements both calls as no-ops: queryStatus gives 0, callMethod gives null, and asBinder
     * gives null, so this object is tied to no Binder.
     */
    class DefaultServiceImpl implements GalraNiaService {

        @Override
        public int queryStatus(String param, Bundle bundle) throws RemoteException {
            return 0;
        }


        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public Bundle callMethod(String method, Bundle args) throws RemoteException {
            return null;
        }
    }

    abstract class ServiceStub extends Binder implements GalraNiaService {
        /**
         * Proxy and stub must agree on these codes; reordering them breaks calls between peers
         * built with different orders.
         */
        public static final int TRANSACTION_queryStatus = (FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_callMethod = (FIRST_CALL_TRANSACTION + 1);

        public ServiceStub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on this binder
            // returns it and asInterface can skip the proxy in-process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static GalraNiaService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                // Returns a non-null local match only within the same process; otherwise it wraps
                // the remote binder in a proxy.
                return localInterface != null && localInterface instanceof GalraNiaService ? (GalraNiaService) localInterface : new ServiceProxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel param, Parcel reply, int flag) throws RemoteException {
            // Only user call codes carry the token. enforceInterface throws a SecurityException if
            // the token differs from DESCRIPTOR.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                param.enforceInterface(DESCRIPTOR);
            }

            String method;
            Bundle args;
            switch (code) {
                case TRANSACTION_queryStatus:
                    method = param.readString();
                    // Reads must mirror the proxy's write order: the string first, then the
                    // presence int and the Bundle.
                    args = (Bundle) ParcelUtils.readParcelable(param, Bundle.CREATOR);
                    int status = queryStatus(method, args);
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                case TRANSACTION_callMethod:
                    method = param.readString();
                    args = (Bundle) ParcelUtils.readParcelable(param, Bundle.CREATOR);
                    Bundle result = callMethod(method, args);
                    reply.writeNoException();
                    // The PARCELABLE_WRITE_RETURN_VALUE flag marks the Bundle as written as a
                    // return value.
                    ParcelUtils.writeParcelable(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                // Answers the system's descriptor query, which is sent without an interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }

            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, param, reply, flag);
        }

        public static class ServiceProxy implements GalraNiaService {
            public IBinder remote;

            public ServiceProxy(IBinder param) {
                this.remote = param;
            }

            @Override
            public int queryStatus(String param, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int status;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(param);
                    ParcelUtils.writeParcelable(data, bundle, 0);
                    this.remote.transact(TRANSACTION_queryStatus, data, reply, 0);
                    // Rethrows an exception the service side wrote; otherwise it consumes the
                    // header written by writeNoException.
                    reply.readException();
                    status = reply.readInt();
                } finally {
                    // The finally block recycles both parcels even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }

                return status;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public Bundle callMethod(String method, Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(method);
                    ParcelUtils.writeParcelable(data, args, 0);
                    this.remote.transact(ServiceStub.TRANSACTION_callMethod, data, reply, 0);
                    reply.readException();
                    // Returns null when the service returned null, because the presence int is
                    // then 0.
                    return (Bundle) ParcelUtils.readParcelable(reply, Bundle.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    class ParcelUtils {

        public static Object readParcelable(Parcel in, Parcelable.Creator creator) {
            return readNullableParcelable(in, creator);
        }

        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            writeNullableParcelable(parcel, parcelable, flags);
        }

        public static <T> T readNullableParcelable(Parcel in, Parcelable.Creator<T> creator) {
            // A 0 presence int yields null without touching the creator. For example, a null
            // Bundle is written as the single int 0 and read back as null.
            return in.readInt() != 0 ? creator.createFromParcel(in) : null;
        }

        public static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                // Writes 1 before the object's own data, which tells the reader to call the
                // creator.
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }

        }
    }
}
