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
        private static String decodeText(String text, int key) {
            try {
                int length = text.length() / 2;
                char[] chars = text.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < bytes.length; i++) {
                    int index = 2 * i;
                    bytes[i] = (byte) (("".indexOf(chars[index]) << 4) | "".indexOf(chars[index + 1]));
                }
                byte keyByte = (byte) (key ^ 0x3d);
                bytes[0] ^= 0xa;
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

        public static RemoteIdentityService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeText("", 100));
            if (queryLocalInterface != null && (queryLocalInterface instanceof RemoteIdentityService)) {
                return (RemoteIdentityService) queryLocalInterface;
            }
            return new RemoteIdentityProxy(iBinder);
        }

        public static final class RemoteIdentityProxy implements RemoteIdentityService {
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
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeText("", 45));
                    if (!this.remote.transact(5, obtain, obtain2, 0) && RemoteIdentityStub.getDefaultImpl() != null) {
                        return RemoteIdentityStub.getDefaultImpl().getRemoteName();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getVersionName() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeText("", 119));
                    if (!this.remote.transact(3, obtain, obtain2, 0) && RemoteIdentityStub.getDefaultImpl() != null) {
                        return RemoteIdentityStub.getDefaultImpl().getVersionName();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getRemoteTag() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeText("", 81));
                    if (!this.remote.transact(2, obtain, obtain2, 0) && RemoteIdentityStub.getDefaultImpl() != null) {
                        return RemoteIdentityStub.getDefaultImpl().getRemoteTag();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getRemoteId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeText("", 64));
                    if (!this.remote.transact(4, obtain, obtain2, 0) && RemoteIdentityStub.getDefaultImpl() != null) {
                        return RemoteIdentityStub.getDefaultImpl().getRemoteId();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean isRemoteEnabled() throws RemoteException {
                boolean z;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeText("", 24));
                    z = false;
                    if (!this.remote.transact(1, obtain, obtain2, 0) && RemoteIdentityStub.getDefaultImpl() != null) {
                        return RemoteIdentityStub.getDefaultImpl().isRemoteEnabled();
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String decodeText = decodeText("", 62);
            if (i != 1) {
                if (i == 2) {
                    parcel.enforceInterface(decodeText);
                    String remoteTag = getRemoteTag();
                    parcel2.writeNoException();
                    parcel2.writeString(remoteTag);
                    return true;
                } else if (i == 3) {
                    parcel.enforceInterface(decodeText);
                    String versionName = getVersionName();
                    parcel2.writeNoException();
                    parcel2.writeString(versionName);
                    return true;
                } else if (i == 4) {
                    parcel.enforceInterface(decodeText);
                    String remoteId = getRemoteId();
                    parcel2.writeNoException();
                    parcel2.writeString(remoteId);
                    return true;
                } else if (i == 5) {
                    parcel.enforceInterface(decodeText);
                    String remoteName = getRemoteName();
                    parcel2.writeNoException();
                    parcel2.writeString(remoteName);
                    return true;
                } else if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                } else {
                    parcel2.writeString(decodeText);
                    return true;
                }
            } else {
                parcel.enforceInterface(decodeText);
                boolean isRemoteEnabled = isRemoteEnabled();
                parcel2.writeNoException();
                parcel2.writeInt(isRemoteEnabled ? 1 : 0);
                return true;
            }
        }
    }
}
