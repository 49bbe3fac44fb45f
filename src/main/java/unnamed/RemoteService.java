/*
 * Defines a Binder IPC contract with five calls: version, name, token lookup by key, readiness and
 * config fetch by key. Stub dispatches incoming transaction codes to the local implementation and
 * writes each result into the reply parcel. Proxy marshals each call into a parcel, sends it
 * through the remote IBinder and reads the answer back. Both sides must agree on the transaction
 * codes at the bottom of Stub and on the interface token written first in every request, which the
 * receiving side checks with enforceInterface before reading any argument.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

    String getVersion() throws RemoteException;
    String getName() throws RemoteException;
    String lookupToken(String key) throws RemoteException;
    boolean isReady() throws RemoteException;

    String fetchConfig(String key) throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {

        /**
         * Returns null for a null binder; a binder whose local interface already implements
         * RemoteService is returned directly, and any other binder is wrapped in a Proxy so calls
         * go through transact.
         */
        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(decodeString("", 15));
            if (localInterface == null || !(localInterface instanceof RemoteService)) {
                return new Proxy(binder);
            }
            return (RemoteService) localInterface;
        }

        static {
            decodeString("", 88);
        }

        // Decodes an obfuscated hex string; the interface descriptor is obtained this way
        private static String decodeString(String str, int encryptionFactor) {
            try {
                // Every two input characters become one byte: the first character's index in the
                // lookup string gives the high four bits and the second's the low four bits; an
                // odd trailing character is ignored.
                int length = str.length() / 2;
                char[] cs = str.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int i_2 = i << 1;
                    int value = ("".indexOf(cs[i_2]) << 4) | "".indexOf(cs[i_2 + 1]);
                    bytes[i] = (byte) value;
                }
                // The key depends only on encryptionFactor, so call sites passing different
                // factors derive different keys from the same input.
                byte key = (byte) (encryptionFactor ^ 101);
                bytes[0] ^= 0x5c;
                byte temp = bytes[0];
                // Each output byte is XORed with the previously decoded byte, so the bytes must be
                // processed strictly in order from index 1 upward.
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (temp ^ bytes[i] ^ key);
                    temp = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        /**
         * Returns null here, so the Proxy fallbacks guarded by a non-null check on this call do
         * not run when transact returns false, and the reply parcel is read instead.
         */
        public static RemoteService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Computed on every transaction and used both to check each caller's interface token
            // and to answer the descriptor query.
            String descriptor = decodeString("", 87);
            switch (code) {
                case TRANSACTION_isReady:
                    // A token mismatch makes enforceInterface throw SecurityException before the
                    // implementation is called.
                    data.enforceInterface(descriptor);
                    boolean ready = isReady();
                    // The no-exception status is written before the result so the Proxy's
                    // readException consumes it first and the next read lands on the value.
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false; the Proxy treats any
                    // nonzero value as true.
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                case TRANSACTION_lookupToken:
                    data.enforceInterface(descriptor);
                    String lookupToken = lookupToken(data.readString());
                    reply.writeNoException();
                    reply.writeString(lookupToken);
                    return true;
                case TRANSACTION_getVersion:
                    data.enforceInterface(descriptor);
                    String version = getVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                case TRANSACTION_getName:
                    data.enforceInterface(descriptor);
                    String name = getName();
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
                case TRANSACTION_fetchConfig:
                    data.enforceInterface(descriptor);
                    // The key is read in the position where the Proxy writes it, directly after
                    // the interface token.
                    String key = data.readString();
                    String config = fetchConfig(key);
                    reply.writeNoException();
                    reply.writeString(config);
                    return true;
                // Answers the framework's descriptor query without enforcing the token or calling
                // the implementation.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                // Unrecognized codes are left to Binder's own handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side holding the remote IBinder. Each method obtains two pooled parcels, writes
         * the token and any argument, transacts synchronously with flags 0, and recycles both
         * parcels in finally even when an exception escapes.
         */
        public static final class Proxy implements RemoteService {
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
            /**
             * Same structure as decodeString but with its own first-byte mask and key offset, so
             * the two decoders give different results for the same input.
             */
            private static String decodeString2(String str, int encryptionFactor) {
                try {
                    int length = str.length() / 2;
                    char[] cs = str.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int i_2 = i << 1;
                        int value = ("".indexOf(cs[i_2]) << 4) | "".indexOf(cs[i_2 + 1]);
                        bytes[i] = (byte) value;
                    }
                    byte key = (byte) (encryptionFactor ^ 67);
                    bytes[0] ^= 0x7e;
                    byte temp = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (temp ^ bytes[i] ^ key);
                        temp = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            @Override
            public final String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token is written first and must equal the descriptor the Stub computes,
                    // or the receiving side rejects the call.
                    data.writeInterfaceToken(decodeString2("", 91));
                    if (!this.remote.transact(TRANSACTION_getVersion, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    // Rethrows any exception the remote side recorded before the result string is
                    // read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public final String getName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString2("", 112));
                    if (!this.remote.transact(TRANSACTION_getName, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getName();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public final String lookupToken(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString2("", 90));
                    // The argument follows the token, matching the read order in onTransact.
                    data.writeString(key);
                    if (!this.remote.transact(TRANSACTION_lookupToken, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().lookupToken(key);
                    }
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
                    data.writeInterfaceToken(decodeString2("", 0));
                    data.writeString(key);
                    if (!remote.transact(TRANSACTION_fetchConfig, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchConfig(key);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public final boolean isReady() throws RemoteException {
                boolean isReady = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(decodeString2("", 69));
                    if (!this.remote.transact(TRANSACTION_isReady, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
                    }
                    reply.readException();
                    // Mirrors the Stub's 1/0 encoding; the result stays false only when the reply
                    // int is 0.
                    if (reply.readInt() != 0) {
                        isReady = true;
                    }
                    return isReady;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, e.g. isReady is +0 and fetchConfig +4;
         * the calling and serving processes must use identical numbers, so renumbering one side
         * breaks calls from the other.
         */
        static final int TRANSACTION_fetchConfig = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getName = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isReady = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_lookupToken = IBinder.FIRST_CALL_TRANSACTION + 1;

    }
}
