package d.b.a.a.a.a;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.e_2;

final class f_2 extends com.google.android.gms.common.api.a.a_2 {

  @Override
  public final com.google.android.gms.common.api.a.f_2 c(Context context, Looper looper, e_2 options, Object object, com.google.android.gms.common.api.f_2.b_2 listener, com.google.android.gms.common.api.f_2.c_2 onFailedListener) {
    // The options object is cast to c_2 without a check, so any other type throws
    // ClassCastException.
    c_2 apiOptions = (c_2)object;
    return new d.b.a.a.f.d.c_2(context, looper, options, apiOptions, listener, onFailedListener);
  }
}
