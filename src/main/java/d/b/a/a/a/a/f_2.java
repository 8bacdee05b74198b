/*
 * Client builder registered by b_2. buildClient casts the untyped options object to c_2 and passes
 * it, together with the context, looper, settings and both callbacks, to a new d.b.a.a.f.d.c_2.
 */
package d.b.a.a.a.a;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class f_2 extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings options, Object object, GoogleApiClient.ConnectionCallbacks listener, GoogleApiClient.OnConnectionFailedListener onFailedListener) {
    // An options object of any other type throws ClassCastException here, while null passes
    // through the cast.
    c_2 apiOptions = (c_2)object;
    return new d.b.a.a.f.d.c_2(context, looper, options, apiOptions, listener, onFailedListener);
  }
}
