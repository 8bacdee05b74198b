// Stand-in for the Auth credentials API's client (d.b.a.a.f.c.d_2), used only by d/b/a/a/a/a: see UnconnectedClient.
package d.b.a.a.f.c;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import d.b.a.a.f.UnconnectedClient;

public final class d_2 extends UnconnectedClient<d.b.a.a.a.a.a.a_2> {
    public d_2(Context context, Looper looper, ClientSettings settings, d.b.a.a.a.a.a.a_2 options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, settings, options, connectionCallbacks, connectionFailedListener);
    }
}
