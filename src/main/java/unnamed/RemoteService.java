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

        public static RemoteService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 15));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteService)) {
                return new Proxy(iBinder);
            }
            return (RemoteService) queryLocalInterface;
        }

        static {
            decodeString("", 88);
        }

        // Decodes an obfuscated hex string; the interface descriptor is obtained this way
        private static String decodeString(String str, int encryptionFactor) {
            try {
                int length = str.length() / 2;
                char[] cs = str.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int i_2 = i << 1;
                    int value = ("".indexOf(cs[i_2]) << 4) | "".indexOf(cs[i_2 + 1]);
                    bytes[i] = (byte) value;
                }
                byte key = (byte) (encryptionFactor ^ 101);
                bytes[0] ^= 0x5c;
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
        public static RemoteService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String descriptor = decodeString("", 87);
            switch (i) {
                case TRANSACTION_isReady:
                    parcel.enforceInterface(descriptor);
                    boolean ready = isReady();
                    parcel2.writeNoException();
                    parcel2.writeInt(ready ? 1 : 0);
                    return true;
                case TRANSACTION_lookupToken:
                    parcel.enforceInterface(descriptor);
                    String lookupToken = lookupToken(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(lookupToken);
                    return true;
                case TRANSACTION_getVersion:
                    parcel.enforceInterface(descriptor);
                    String version = getVersion();
                    parcel2.writeNoException();
                    parcel2.writeString(version);
                    return true;
                case TRANSACTION_getName:
                    parcel.enforceInterface(descriptor);
                    String name = getName();
                    parcel2.writeNoException();
                    parcel2.writeString(name);
                    return true;
                case TRANSACTION_fetchConfig:
                    parcel.enforceInterface(descriptor);
                    String key = parcel.readString();
                    String config = fetchConfig(key);
                    parcel2.writeNoException();
                    parcel2.writeString(config);
                    return true;
                case 1598968902:
                    parcel2.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public static final class Proxy implements RemoteService {
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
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
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString2("", 91));
                    if (!this.remote.transact(3, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public final String getName() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString2("", 112));
                    if (!this.remote.transact(4, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getName();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public final String lookupToken(String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString2("", 90));
                    obtain.writeString(key);
                    if (!this.remote.transact(2, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().lookupToken(key);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public final String fetchConfig(String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString2("", 0));
                    obtain.writeString(key);
                    if (!remote.transact(TRANSACTION_fetchConfig, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchConfig(key);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            @Override
            public final boolean isReady() throws RemoteException {
                boolean isReady = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(decodeString2("", 69));
                    if (!this.remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        isReady = true;
                    }
                    return isReady;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        static final int TRANSACTION_fetchConfig = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getName = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isReady = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_lookupToken = IBinder.FIRST_CALL_TRANSACTION + 1;

    }
}
