package d.b.a.a.a.a;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.e_2;

import d.b.a.a.f.c.d_2;

final class g_2 extends com.google.android.gms.common.api.a.a_2 {
  
  @Override
  public final com.google.android.gms.common.api.a.f_2 c(Context context, Looper looper, e_2 options, Object object, com.google.android.gms.common.api.f_2.b_2 listener, com.google.android.gms.common.api.f_2.c_2 onFailedListener) {

    // The object must be an a.a_2. Any other type throws ClassCastException here.
    d_2 client = new d_2(context, looper, options,
        (a.a_2)object, listener, onFailedListener);

    return client;
  }
}
