package d.b.a.a.a.a;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.i;
import com.google.android.gms.common.internal.e_2;

import java.util.Collections;
import java.util.List;

final class h_2 extends com.google.android.gms.common.api.a.a_2 {

  /**
   * Null options yield an empty list instead of failing. Otherwise the list comes from getScopes().
   */
  @Override
  public final List a(Object object) {
    GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) object;
    if (googleSignInOptions == null) {
      return Collections.emptyList();
    }
    return googleSignInOptions.getScopes();
  }

  @Override
  public final com.google.android.gms.common.api.a.f_2 c(Context context, Looper looper, e_2 options, Object object, com.google.android.gms.common.api.f_2.b_2 listener, com.google.android.gms.common.api.f_2.c_2 onFailedListener) {
    // Null options are passed to the client as null. Any object that is not GoogleSignInOptions
    // throws ClassCastException.
    GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) object;
    com.google.android.gms.auth.api.signin.internal.i client = new i(context, looper, options, googleSignInOptions, listener, onFailedListener);

    return client;
  }
}
