/*
 * Client builder that casts the options object to a.a_2 and builds a d_2 client from it and the
 * remaining arguments, all passed on unchanged.
 */
package d.b.a.a.a.a;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import d.b.a.a.f.c.d_2;

final class g_2 extends Api.AbstractClientBuilder {
  
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings options, Object object, GoogleApiClient.ConnectionCallbacks listener, GoogleApiClient.OnConnectionFailedListener onFailedListener) {

    // A wrong options type fails here with ClassCastException, while a null options object is
    // passed on as null.
    return new d_2(context, looper, options,
        (a.a_2)object, listener, onFailedListener);
  }
}
