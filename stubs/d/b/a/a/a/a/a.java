// Stand-in for the Auth credentials API (d.b.a.a.a.a.a), used only by g_2: its options (a_2).
package d.b.a.a.a.a;

import com.google.android.gms.common.api.Api;

public final class a {
    public static final class a_2 implements Api.ApiOptions.Optional {
    }
}
