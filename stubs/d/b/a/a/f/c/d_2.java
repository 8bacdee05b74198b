// Stand-in for the Auth credentials API's client (d.b.a.a.f.c.d_2), used only by d/b/a/a/a/a:
// sign-in is not rebuilt, so the client holds the options it is built from and never connects.
package d.b.a.a.f.c;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class d_2 extends GmsClient<IInterface> {
    public final d.b.a.a.a.a.a.a_2 options;

    public d_2(Context context, Looper looper, ClientSettings settings, d.b.a.a.a.a.a.a_2 options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 0, settings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    protected String getStartServiceAction() {
        throw new UnsupportedOperationException("Sign-in is not rebuilt");
    }

    @Override
    protected String getServiceDescriptor() {
        throw new UnsupportedOperationException("Sign-in is not rebuilt");
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        throw new UnsupportedOperationException("Sign-in is not rebuilt");
    }
}
