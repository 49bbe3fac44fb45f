/*
 * A Binder interface with three calls that each return one String: fetchDefault takes no argument,
 * and fetchUrl and fetchConfig each take one string. On the serving side, Stub.onTransact checks
 * the caller's interface token, reads the argument, calls the matching method and writes an
 * exception header followed by the result. On the calling side, asInterface returns the local
 * object when the binder lives in the same process, and otherwise wraps it in Proxy2, which writes
 * the same token and argument, sends the transaction code and reads the reply. Stub and Proxy2
 * must agree on the transaction codes and on the order of Parcel reads and writes. Descriptor
 * strings come from the private decode helpers.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ConfigService extends IInterface {

    String fetchDefault() throws RemoteException;

    String fetchUrl(String url) throws RemoteException;

    String fetchConfig(String key) throws RemoteException;

    abstract class Stub extends Binder implements ConfigService {

        static {
            // Runs the stub's decode once when the class loads and discards the result.
            decode("", 116);
        }

        public static ConfigService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // queryLocalInterface finds an object only when the binder was created in this
            // process; otherwise a proxy is built for the remote binder.
            IInterface iin = binder.queryLocalInterface(decode("", 104));
            if (iin != null && iin instanceof ConfigService) {
                return (ConfigService) iin;
            }
            return new Proxy2(binder);
        }

        /**
         * Always returns null; the proxies consult it only when transact returns false.
         */
        public static ConfigService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decode("", 30);
            String result;
            switch (code) {
                case TRANSACTION_fetchDefault:
                    // The token check runs before any argument is read, so a parcel written for
                    // another interface is rejected before its data is used.
                    data.enforceInterface(descriptor);
                    result = fetchDefault();
                     break;
                case TRANSACTION_fetchConfig:
                    data.enforceInterface(descriptor);
                    result = fetchConfig(data.readString());
                    break;
                case TRANSACTION_fetchUrl:
                    data.enforceInterface(descriptor);
                    result = fetchUrl(data.readString());
                    break;
                // The standard descriptor query replies with the descriptor alone, with no
                // exception header in front of it.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }

            // The exception header must come before the result, because Proxy2 calls readException
            // before readString.
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION; Proxy2 sends these same constants, so
         * renumbering one side without the other would route calls to the wrong method.
         */
        static final int TRANSACTION_fetchDefault = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_fetchConfig = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_fetchUrl = FIRST_CALL_TRANSACTION + 2;

        /**
         * Client-side proxy that turns each call into a blocking transaction on the remote binder.
         */
        public static final class Proxy2 implements ConfigService {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String fetchUrl(String url) throws RemoteException {
                // Both parcels come from the platform pool and are recycled in the finally block
                // on every path, including when transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 45));
                    data.writeString(url);
                    // Flags 0 makes this a two-way call that waits for the reply; a false result
                    // sends the call to getDefaultImpl when that is non-null.
                    boolean hasDefaultImpl = remote.transact(Stub.TRANSACTION_fetchUrl, data, reply, 0);
                    if (!hasDefaultImpl && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fetchUrl(url);
                    }
                    // readException rethrows, in this process, any exception the stub wrote; only
                    // after that is the result string read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchConfig(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 54));
                    data.writeString(key);
                    boolean hasDefaultImpl = remote.transact(Stub.TRANSACTION_fetchConfig, data, reply, 0);
                    if (!hasDefaultImpl && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fetchConfig(key);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchDefault() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // fetchDefault sends only the interface token, matching the stub's case, which
                    // reads no argument.
                    data.writeInterfaceToken(decode("", 100));
                    boolean hasDefaultImpl = remote.transact(Stub.TRANSACTION_fetchDefault, data, reply, 0);
                    if (!hasDefaultImpl && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fetchDefault();
                    }

                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Turns each pair of characters into one byte, high nibble first, by their positions
             * in a lookup alphabet. The first byte is XORed with a constant, and each later byte
             * with the previous decoded byte and a mask derived from key. Any exception is printed
             * and an empty string is returned.
             */
            private static String decode(String encoded, int key) {
                try {
                    // An odd trailing character is dropped by the integer division.
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    int index = 0;
                    while (index < length) {
                        int pos = index * 2;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | ("".indexOf(chars[pos]) << 4));
                        index++;
                    }
                    byte mask = (byte) (key ^ 38);
                    byte first = (byte) (17 ^ bytes[0]);
                    bytes[0] = first;
                    byte previous = first;
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }

        /**
         * Same algorithm as the proxy's decode, with its own constants for the mask and the first
         * byte.
         */
        private static String decode(String encoded, int key) {
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                int index = 0;
                while (index < length) {
                    int pos = index * 2;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | ("".indexOf(chars[pos]) << 4));
                    index++;
                }
                byte mask = (byte) (key ^ 113);
                byte first = (byte) (0x7a ^ bytes[0]);
                bytes[0] = first;
                byte previous = first;
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                    previous = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }
}
