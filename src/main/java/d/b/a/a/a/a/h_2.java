/*
 * Client builder keyed to GoogleSignInOptions. getImpliedScopes reports the scopes held in those
 * options. buildClient casts the same options object and hands it, together with the context,
 * looper, settings and callbacks, to a new i, which is returned as the Api.Client.
 */
package d.b.a.a.a.a;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.i;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

final class h_2 extends Api.AbstractClientBuilder {

  /**
   * Null options yield an empty list instead of failing. Otherwise the list comes from getScopes().
   */
  @Override
  public final List getImpliedScopes(Object object) {
    GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) object;
    if (googleSignInOptions == null) {
      return Collections.emptyList();
    }
    return googleSignInOptions.getScopes();
  }

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings options, Object object, GoogleApiClient.ConnectionCallbacks listener, GoogleApiClient.OnConnectionFailedListener onFailedListener) {
    // Unlike getImpliedScopes, nothing here replaces null options, so a null object is handed to i
    // as null; an object of another type throws ClassCastException.
    GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) object;
    return new i(context, looper, options, googleSignInOptions, listener, onFailedListener);
  }
}
