/*
 * Defines a Binder interface for six identifier queries: five return strings and one returns a
 * limited flag. Stub.asInterface turns an IBinder into an IdentifierService. Calls on a Proxy are
 * written into Parcels, sent with a numeric transaction code and read back. A Stub subclass
 * receives those codes in onTransact and routes them to its own implementations. Both sides must
 * agree on the codes (1 udid, 2 aaid, 3 vaid, 4 oaid, 5 isLimited, 6 device token) and on the
 * descriptor token.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdentifierService extends IInterface {

    /**
     * Subclasses implement the six query methods, and Binder delivers incoming calls to onTransact
     * on this object.
     */
    public static abstract class Stub extends Binder implements IdentifierService {
        static {
            // Runs decodeString once when Stub is initialised and discards the result.
            decodeString("", 108);
        }

        /**
         * Client side for a service in another process, holding only the remote binder.
         */
        public static final class Proxy implements IdentifierService {
            private IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            // 解码十六进制编码并经异或链处理的字符串
            private static String decodeString(String des, int seed) {
                try {
                    // Two input characters form one byte, so an odd trailing character is ignored.
                    // Input shorter than two characters leaves the buffer empty, and buffer[0]
                    // below then throws; the catch turns that into an empty result.
                    int len = des.length() / 2;
                    char[] charArray = des.toCharArray();
                    byte[] buffer = new byte[len];
                    for (int i = 0; i < len; i++) {
                        // For byte i, the character at 2i supplies the high four bits and the
                        // character at 2i+1 the low four bits, each taken as its position in the
                        // lookup alphabet.
                        int j = i << 1;
                        int high = "".indexOf(charArray[j]) << 4;
                        buffer[i] = (byte) ("".indexOf(charArray[j + 1]) | high);
                    }
                    // The key comes from the seed: for seed 84 (0x54), 0x54 ^ 0x42 gives 0x16. The
                    // first byte is unmasked with a fixed constant. Each later byte is XORed with
                    // the key and with the decoded byte before it, so bytes must be decoded in
                    // order.
                    byte start = (byte) (seed ^ 0x42);
                    buffer[0] ^= 0x53;
                    byte last = buffer[0];
                    for (int i = 1; i < len; i++) {
                        buffer[i] = (byte) (last ^ buffer[i] ^ start);
                        last = buffer[i];
                    }
                    // An unknown charset name throws here, and the catch handles it as well.
                    return new String(buffer, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getAaid(String packageName) throws RemoteException {
                // Each proxy call follows the same steps. It obtains request and reply Parcels,
                // writes the interface token, writes the arguments in the order onTransact reads
                // them, and then transacts synchronously (flags 0) with the method's code, here 2.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 84));
                    data.writeString(packageName);
                    // A false from transact sends the call to the default implementation when one
                    // exists. getDefaultImpl in this class returns null.
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAaid(packageName);
                    }
                    // readException rethrows any exception the service recorded in the reply,
                    // before the result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both Parcels are recycled whatever the outcome, so neither may be used after
                    // return.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getDeviceToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // This query takes no argument, so only the token is written before code 6.
                    data.writeInterfaceToken(decodeString("", 45));
                    if (!this.remote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDeviceToken();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getOaid(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 21));
                    data.writeString(packageName);
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOaid(packageName);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getUdid(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 69));
                    data.writeString(packageName);
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUdid(packageName);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getVaid(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 22));
                    data.writeString(packageName);
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVaid(packageName);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isLimited() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 5));
                    if (!this.remote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isLimited();
                    }
                    reply.readException();
                    // The flag travels as an int: onTransact writes 1 or 0, and any nonzero value
                    // reads as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IdentifierService asInterface(IBinder binder) {
            // A null binder gives null. When the binder lives in this process, queryLocalInterface
            // yields the Stub itself and calls skip Parcel marshalling; otherwise a Proxy wraps
            // the binder.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(decodeString("", 76));
            return (localInterface == null || !(localInterface instanceof IdentifierService)) ? new Proxy(binder) : (IdentifierService) localInterface;
        }

        // 解码十六进制编码并经异或链处理的字符串
        private static String decodeString(String des, int seed) {
            try {
                // Uses the same scheme as the Proxy's copy but with different constants (seed XOR
                // 0x32, first-byte mask 0x71), so the two copies are not interchangeable. For seed
                // 82 (0x52), the key is 0x52 ^ 0x32 = 0x60.
                int len = des.length() / 2;
                char[] charArray = des.toCharArray();
                byte[] buffer = new byte[len];
                for (int i = 0; i < len; i++) {
                    int j = i << 1;
                    int high = "".indexOf(charArray[j]) << 4;
                    buffer[i] = (byte) ("".indexOf(charArray[j + 1]) | high);
                }
                byte start = (byte) (seed ^ 0x32);
                buffer[0] ^= 0x71;
                byte last = buffer[0];
                for (int i = 1; i < len; i++) {
                    buffer[i] = (byte) (last ^ buffer[i] ^ start);
                    last = buffer[i];
                }
                return new String(buffer, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static IdentifierService getDefaultImpl() {
            return null;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each request's token is checked against this descriptor, and it is also the reply to
            // an interface query.
            String descriptor = decodeString("", 82);
            String result;
            // INTERFACE_TRANSACTION is answered with the descriptor alone, while every other code
            // is matched against the six method codes.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        // enforceInterface throws SecurityException for a mismatched token before
                        // any argument is read.
                        data.enforceInterface(descriptor);
                        result = getUdid(data.readString());
                        break;
                    case 2:
                        data.enforceInterface(descriptor);
                        result = getAaid(data.readString());
                        break;
                    case 3:
                        data.enforceInterface(descriptor);
                        result = getVaid(data.readString());
                        break;
                    case 4:
                        data.enforceInterface(descriptor);
                        result = getOaid(data.readString());
                        break;
                    // Code 5 replies with an int rather than a string, so it writes its reply and
                    // returns here instead of reaching the shared string reply.
                    case 5:
                        data.enforceInterface(descriptor);
                        boolean isLimited = isLimited();
                        reply.writeNoException();
                        reply.writeInt(isLimited ? 1 : 0);
                        return true;
                    case 6:
                        data.enforceInterface(descriptor);
                        result = getDeviceToken();
                        break;
                    default:
                        // Unknown codes go to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
                // Shared reply for the string codes: the no-exception marker first, then the
                // value, in the order the proxy reads them.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            reply.writeString(descriptor);
            return true;
        }
    }

    String getAaid(String packageName) throws RemoteException;

    String getDeviceToken() throws RemoteException;

    String getOaid(String packageName) throws RemoteException;

    String getUdid(String packageName) throws RemoteException;

    String getVaid(String packageName) throws RemoteException;

    boolean isLimited() throws RemoteException;
}
