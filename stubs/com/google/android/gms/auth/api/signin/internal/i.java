// Stand-in for Google sign-in's client (com.google.android.gms.auth.api.signin.internal.i), used only by d/b/a/a/a/a:
// sign-in is not rebuilt, so the client holds the options it is built from and never connects.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class i extends GmsClient<IInterface> {
    public final com.google.android.gms.auth.api.signin.GoogleSignInOptions options;

    public i(Context context, Looper looper, ClientSettings settings, com.google.android.gms.auth.api.signin.GoogleSignInOptions options,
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
