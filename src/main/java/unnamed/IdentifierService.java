package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdentifierService extends IInterface {

    public static abstract class Stub extends Binder implements IdentifierService {
        static {
            decodeString("", 108);
        }

        public static final class Proxy implements IdentifierService {
            private IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            // 解码十六进制编码并经异或链处理的字符串
            private static String decodeString(String des, int seed) {
                try {
                    int len = des.length() / 2;
                    char[] charArray = des.toCharArray();
                    byte[] buffer = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int j = i << 1;
                        int high = "".indexOf(charArray[j]) << 4;
                        buffer[i] = (byte) ("".indexOf(charArray[j + 1]) | high);
                    }
                    byte start = (byte) (seed ^ 0x42);
                    buffer[0] ^= 0x53;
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

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getAaid(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 84));
                    obtain.writeString(str);
                    if (!this.remote.transact(2, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAaid(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getDeviceToken() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 45));
                    if (!this.remote.transact(6, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDeviceToken();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getOaid(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 21));
                    obtain.writeString(str);
                    if (!this.remote.transact(4, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOaid(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getUdid(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 69));
                    obtain.writeString(str);
                    if (!this.remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUdid(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getVaid(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 22));
                    obtain.writeString(str);
                    if (!this.remote.transact(3, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVaid(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean isLimited() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 5));
                    if (!this.remote.transact(5, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isLimited();
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static IdentifierService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 76));
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IdentifierService)) ? new Proxy(iBinder) : (IdentifierService) queryLocalInterface;
        }

        // 解码十六进制编码并经异或链处理的字符串
        private static String decodeString(String des, int seed) {
            try {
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
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String descriptor = decodeString("", 82);
            String str;
            if (i != 1598968902) {
                switch (i) {
                    case 1:
                        parcel.enforceInterface(descriptor);
                        str = getUdid(parcel.readString());
                        break;
                    case 2:
                        parcel.enforceInterface(descriptor);
                        str = getAaid(parcel.readString());
                        break;
                    case 3:
                        parcel.enforceInterface(descriptor);
                        str = getVaid(parcel.readString());
                        break;
                    case 4:
                        parcel.enforceInterface(descriptor);
                        str = getOaid(parcel.readString());
                        break;
                    case 5:
                        parcel.enforceInterface(descriptor);
                        boolean isLimited = isLimited();
                        parcel2.writeNoException();
                        parcel2.writeInt(isLimited ? 1 : 0);
                        return true;
                    case 6:
                        parcel.enforceInterface(descriptor);
                        str = getDeviceToken();
                        break;
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            }
            parcel2.writeString(descriptor);
            return true;
        }
    }

    String getAaid(String str) throws RemoteException;

    String getDeviceToken() throws RemoteException;

    String getOaid(String str) throws RemoteException;

    String getUdid(String str) throws RemoteException;

    String getVaid(String str) throws RemoteException;

    boolean isLimited() throws RemoteException;
}
