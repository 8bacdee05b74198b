// Stand-in for the sign-in API's client type com.google.android.gms.common.api.f_2
// (GoogleApiClient), used only by d/b/a/a/a/a: its two listener types.
package com.google.android.gms.common.api;

public abstract class f_2 {
    public interface b_2 {
    }

    public interface c_2 {
    }
}
