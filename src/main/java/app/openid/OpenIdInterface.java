/*
 * Binder IPC contract for fetching an open ID string from a remote service. asInterface returns
 * the same-process implementation when the binder has one, and otherwise wraps the binder in
 * OpenIdProxy. The proxy marshals the three string arguments into a Parcel and sends transaction
 * code 1.
 */
package app.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdInterface extends IInterface {
  String getOpenId(String packageName, String appId, String signature) throws RemoteException;

  public static abstract class OpenIdStub extends Binder implements OpenIdInterface {
    public static OpenIdInterface asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // This descriptor must equal the interface token written in getOpenId, or the remote side
      // will reject the call.
      IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
      if (iin != null && iin instanceof OpenIdInterface) {
        return (OpenIdInterface) iin;
      }
      return new OpenIdProxy(obj);
    }

    public static OpenIdInterface getDefaultImpl() {
      return OpenIdProxy.defaultImpl;
    }

    public static class OpenIdProxy implements OpenIdInterface {
      private IBinder remote;

      /**
       * Static and shared by every proxy; it is used only when transact returns false.
       */
      public static OpenIdInterface defaultImpl;

      public OpenIdProxy(IBinder binder) {
        remote = binder;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public String getOpenId(String packageName, String appId, String selfAk) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.heytap.openid.IOpenID");
          data.writeString(packageName);
          data.writeString(appId);
          data.writeString(selfAk);
          // transact returns false when the remote side did not handle code 1, which triggers the
          // defaultImpl fallback if one is set.
          boolean response = remote.transact(1, data, reply, 0);
          if (!response && OpenIdInterface.OpenIdStub.getDefaultImpl() != null) {
            return OpenIdInterface.OpenIdStub.getDefaultImpl().getOpenId(packageName, appId, selfAk);
          }
          // Rethrows any exception the service wrote into the reply before the result string is
          // read.
          reply.readException();
          return reply.readString();
        } finally {
          // Runs in finally so both pooled parcels go back even when transact or readException
          // throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
