// Stand-in for Google sign-in's client (com.google.android.gms.auth.api.signin.internal.i), used only by d/b/a/a/a/a: see UnconnectedClient.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import d.b.a.a.f.UnconnectedClient;

/**
 * Every argument goes unchanged to UnconnectedClient, whose service methods throw, so in this stub
 * the client cannot connect to the sign-in service, unlike Google's real client, which binds to
 * Play services.
 */
public final class i extends UnconnectedClient<com.google.android.gms.auth.api.signin.GoogleSignInOptions> {
    public i(Context context, Looper looper, ClientSettings settings, com.google.android.gms.auth.api.signin.GoogleSignInOptions options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, settings, options, connectionCallbacks, connectionFailedListener);
    }
}
