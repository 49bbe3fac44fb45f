/*
 * Binder client for a remote identifier service, written in the style of generated AIDL code.
 * asInterface turns a service IBinder into an OpenIdService, returning the local object when the
 * binder lives in this process and otherwise wrapping it in OpenIdProxy. The proxy's
 * queryIdentifier marshals three strings into transaction 1 and reads back one string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    abstract class OpenIdStub extends Binder implements OpenIdService {

        /**
         * A null binder yields null. The descriptor passed to queryLocalInterface must equal the
         * interface token written in queryIdentifier.
         */
        public static OpenIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                return (iInterface != null && iInterface instanceof OpenIdService) ? (OpenIdService) iInterface
                        : new OpenIdProxy(iBinder);
            }
        }

        public static class OpenIdProxy implements OpenIdService {

            /**
             * Binder of the remote service; every call goes through it.
             */
            public IBinder remote;

            public OpenIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Blocking call: the argument order and transaction code 1 must match what the service
             * reads. readException rethrows any exception the service wrote, and the finally block
             * recycles both parcels even then.
             */
            public String queryIdentifier(String packageName, String signature, String idType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String returnValue;
                try {
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(packageName);
                    _data.writeString(signature);
                    _data.writeString(idType);
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    returnValue = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return returnValue;
            }
        }
    }
}
