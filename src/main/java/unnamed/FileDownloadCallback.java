/*
 * Carries download progress snapshots between processes as a one-way Binder callback. asInterface
 * returns the local stub when the binder lives in the same process. Otherwise it wraps the binder
 * in a proxy that parcels each snapshot and sends it without waiting. On the receiving side,
 * onTransact reads the same layout back, a presence flag followed by the parcelled snapshot, and
 * then calls onSnapshot.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadCallback extends IInterface {
    void onSnapshot(MessageSnapshot snapshot) throws RemoteException;

    abstract class FileDownloadCallbackStub extends Binder implements FileDownloadCallback {
        /**
         * Both ends must share this string: the proxy writes it as the interface token, and
         * onTransact enforces it before reading anything.
         */
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        public static final int TRANSACTION_CALLBACK = 1;

        public FileDownloadCallbackStub() {
            // Registering the descriptor lets queryLocalInterface hand this object straight to
            // same-process callers, so they skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static FileDownloadCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof FileDownloadCallback) {
                    return (FileDownloadCallback)iin;
                } else {
                    return new FileDownloadCallbackProxy(binder);
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_CALLBACK:
                    data.enforceInterface(DESCRIPTOR);
                    MessageSnapshot snapshot;
                    // A flag of 0 means a null snapshot, matching the proxy's writeInt(0). Any
                    // other value means a parcelled snapshot follows.
                    if (data.readInt() != 0) {
                        snapshot = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        snapshot = null;
                    }

                    this.onSnapshot(snapshot);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class FileDownloadCallbackProxy implements FileDownloadCallback {
            private IBinder remote;

            public FileDownloadCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onSnapshot(MessageSnapshot snapshot) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (snapshot != null) {
                        data.writeInt(1);
                        snapshot.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // With FLAG_ONEWAY, transact returns without waiting for the receiver, so no
                    // reply Parcel is passed and the receiver's outcome is not returned here.
                    this.remote.transact(TRANSACTION_CALLBACK, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
