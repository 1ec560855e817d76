/*
 * Server-side binder base for the same interface. It checks each call's interface token, then
 * hands the call to handleTransaction, which subclasses override.
 */
package app.referrer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerStub extends Binder implements IInterface {

    protected InstallReferrerStub() {
        // Attaching the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        // Codes above the last call code are system transactions handled by Binder first
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // A system code that Binder does not handle falls through to handleTransaction without
            // any token check.
            return super.onTransact(code, data, reply, flags) || handleTransaction(code, data, reply);
        } else {
            // Throws SecurityException when the caller's token does not match the attached
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }


        return handleTransaction(code, data, reply);
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        throw null;
    }
}
