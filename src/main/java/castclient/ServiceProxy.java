package castclient;

import android.os.IBinder;

import binder.BaseProxy;

/** The Binder proxy of the cast service. */
public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
