// Stand-in for Google sign-in's client (com.google.android.gms.auth.api.signin.internal.i), used only by d/b/a/a/a/a:
// sign-in is not rebuilt, so the client holds what it is built from.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.internal.e_2;

public final class i extends a.f_2 {
    public i(Context context, Looper looper, e_2 settings, com.google.android.gms.auth.api.signin.GoogleSignInOptions options,
            f_2.b_2 connectionCallbacks, f_2.c_2 connectionFailedListener) {
        super(context, looper, settings, options, connectionCallbacks, connectionFailedListener);
    }
}
