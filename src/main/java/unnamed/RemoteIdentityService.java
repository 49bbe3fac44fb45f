/*
 * Defines a binder interface for five remote queries, one flag and four strings, plus the stub and
 * proxy that carry them across processes. The proxy packs each call into a Parcel under an
 * interface token and sends it with a fixed transaction code: 1 for the flag, and 2 to 5 for tag,
 * version name, id and name. The stub's onTransact checks the token, runs the matching method of
 * the implementing service and writes the result back. asInterface picks between the local object
 * and a new proxy. Proxy and stub must keep the same codes and the same write/read order for every
 * reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteIdentityService extends IInterface {
    boolean isRemoteEnabled() throws RemoteException;

    String getRemoteTag() throws RemoteException;

    String getVersionName() throws RemoteException;

    String getRemoteId() throws RemoteException;

    String getRemoteName() throws RemoteException;

    abstract class RemoteIdentityStub extends Binder implements RemoteIdentityService {
        /**
         * Turns each pair of characters into one byte, using their positions in a lookup alphabet
         * as the high and low four bits. A trailing odd character is ignored. It then undoes a
         * chained XOR over the bytes. Any exception is printed and an empty string is returned.
         */
        private static String decodeText(String text, int key) {
            try {
                int length = text.length() / 2;
                char[] chars = text.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < bytes.length; i++) {
                    int index = 2 * i;
                    bytes[i] = (byte) (("".indexOf(chars[index]) << 4) | "".indexOf(chars[index + 1]));
                }
                // keyByte mixes the caller's key with a fixed value. The first byte is unmasked
                // with its own fixed value, since it has no predecessor.
                byte keyByte = (byte) (key ^ 0x3d);
                bytes[0] ^= 0xa;
                // Runs forward, so bytes[i - 1] is already decoded when byte i is combined with it
                // and keyByte.
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (bytes[i - 1] ^ (bytes[i] ^ keyByte));
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static RemoteIdentityService getDefaultImpl() {
            return null;
        }

        static {
            decodeText("", 39);
        }

        /**
         * A null binder gives null rather than a proxy.
         */
        public static RemoteIdentityService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder living in this process returns its own object for the descriptor, so calls
            // skip marshalling. The instanceof check rejects an object of another type.
            IInterface localInterface = binder.queryLocalInterface(decodeText("", 100));
            if (localInterface != null && (localInterface instanceof RemoteIdentityService)) {
                return (RemoteIdentityService) localInterface;
            }
            // Otherwise every call is marshalled through a new proxy over the binder.
            return new RemoteIdentityProxy(binder);
        }

        public static final class RemoteIdentityProxy implements RemoteIdentityService {
            /**
             * Uses the same decoding as the stub, with different fixed masks. The token it yields
             * must equal the stub's descriptor, or enforceInterface rejects the call.
             */
            private static String decodeText(String text, int key) {
                try {
                    int length = text.length() / 2;
                    char[] chars = text.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < bytes.length; i++) {
                        int index = 2 * i;
                        bytes[i] = (byte) (("".indexOf(chars[index]) << 4) | "".indexOf(chars[index + 1]));
                    }
                    byte keyByte = (byte) (key ^ 0x2c);
                    bytes[0] ^= 0x75;
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (bytes[i - 1] ^ (bytes[i] ^ keyByte));
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            /**
             * The binder that every transaction is sent to, also returned by asBinder.
             */
            private IBinder remote;

            public RemoteIdentityProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getRemoteName() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally on every path,
                // including early returns and exceptions.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeText("", 45));
                    // Code 5 must match the stub's getRemoteName branch. Flags 0 makes the call
                    // wait for the reply.
                    if (!this.remote.transact(5, data, reply, 0) && RemoteIdentityStub.getDefaultImpl() != null) {
                        return RemoteIdentityStub.getDefaultImpl().getRemoteName();
                    }
                    // Rethrows any exception the remote side reported before the string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getVersionName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeText("", 119));
                    // Code 3 pairs with the getVersionName branch in onTransact.
                    if (!this.remote.transact(3, data, reply, 0) && RemoteIdentityStub.getDefaultImpl() != null) {
                        return RemoteIdentityStub.getDefaultImpl().getVersionName();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getRemoteTag() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeText("", 81));
                    // Code 2 pairs with the getRemoteTag branch in onTransact.
                    if (!this.remote.transact(2, data, reply, 0) && RemoteIdentityStub.getDefaultImpl() != null) {
                        return RemoteIdentityStub.getDefaultImpl().getRemoteTag();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getRemoteId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeText("", 64));
                    // Code 4 pairs with the getRemoteId branch in onTransact.
                    if (!this.remote.transact(4, data, reply, 0) && RemoteIdentityStub.getDefaultImpl() != null) {
                        return RemoteIdentityStub.getDefaultImpl().getRemoteId();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isRemoteEnabled() throws RemoteException {
                boolean enabled;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeText("", 24));
                    enabled = false;
                    if (!this.remote.transact(1, data, reply, 0) && RemoteIdentityStub.getDefaultImpl() != null) {
                        return RemoteIdentityStub.getDefaultImpl().isRemoteEnabled();
                    }
                    reply.readException();
                    // The stub writes the flag as 1 or 0, and any nonzero int is read as true.
                    if (reply.readInt() != 0) {
                        enabled = true;
                    }
                    return enabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded on every call, and each method branch checks the caller's
            // token against it with enforceInterface.
            String descriptor = decodeText("", 62);
            // Code 1 is handled in the final else branch. Codes 2 to 5 are tested in turn here.
            if (code != 1) {
                if (code == 2) {
                    data.enforceInterface(descriptor);
                    String remoteTag = getRemoteTag();
                    // writeNoException has to come before the value, matching the proxy's
                    // readException followed by readString.
                    reply.writeNoException();
                    reply.writeString(remoteTag);
                    return true;
                } else if (code == 3) {
                    data.enforceInterface(descriptor);
                    String versionName = getVersionName();
                    reply.writeNoException();
                    reply.writeString(versionName);
                    return true;
                } else if (code == 4) {
                    data.enforceInterface(descriptor);
                    String remoteId = getRemoteId();
                    reply.writeNoException();
                    reply.writeString(remoteId);
                    return true;
                } else if (code == 5) {
                    data.enforceInterface(descriptor);
                    String remoteName = getRemoteName();
                    reply.writeNoException();
                    reply.writeString(remoteName);
                    return true;
                } else if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(descriptor);
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                boolean isRemoteEnabled = isRemoteEnabled();
                reply.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false.
                reply.writeInt(isRemoteEnabled ? 1 : 0);
                return true;
            }
        }
    }
}
