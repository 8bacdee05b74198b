// Stand-in base for the sign-in API's clients used only by d/b/a/a/a/a (d.b.a.a.f.d.c_2,
// d.b.a.a.f.c.d_2, com.google.android.gms.auth.api.signin.internal.i): sign-in is not rebuilt, so
// a client holds the options it is built from and never connects.
package d.b.a.a.f;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public abstract class UnconnectedClient<O> extends GmsClient<IInterface> {
    public final O options;

    protected UnconnectedClient(Context context, Looper looper, ClientSettings settings, O options,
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
