// Stand-in for the Auth proxy API's options (d.b.a.a.a.a.c_2), used only by b_2 and f_2.
package d.b.a.a.a.a;

import com.google.android.gms.common.api.Api;

public final class c_2 implements Api.ApiOptions.Optional {
}
