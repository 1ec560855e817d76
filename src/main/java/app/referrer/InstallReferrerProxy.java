/*
 * Client-side binder proxy for the install referrer service interface. Callers get a request from
 * newRequestParcel, write their arguments into it, then pass it to transactAndRead and read the
 * reply.
 */
package app.referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected InstallReferrerProxy(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected final Parcel transactAndRead(Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            // Every call uses the first call code with flags 0, so it blocks until the reply
            // arrives; readException rethrows an exception that the remote side wrote.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not touch it afterwards. On
            // success the caller owns the reply and must recycle it.
            request.recycle();
        }
    }
}
