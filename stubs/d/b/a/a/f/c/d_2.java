// Stand-in for the Auth credentials API's client (d.b.a.a.f.c.d_2), used only by d/b/a/a/a/a:
// sign-in is not rebuilt, so the client holds what it is built from.
package d.b.a.a.f.c;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.internal.e_2;

public final class d_2 extends a.f_2 {
    public d_2(Context context, Looper looper, e_2 settings, d.b.a.a.a.a.a.a_2 options,
            f_2.b_2 connectionCallbacks, f_2.c_2 connectionFailedListener) {
        super(context, looper, settings, options, connectionCallbacks, connectionFailedListener);
    }
}
