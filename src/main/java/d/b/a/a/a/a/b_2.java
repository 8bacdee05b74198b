/*
 * Static registry that joins a client key and the builder f_2 into an Api named "Auth.PROXY_API",
 * and holds an instance of i as d.
 */
package d.b.a.a.a.a;

import com.google.android.gms.common.api.Api;

import d.b.a.a.f.d.i;

public final class b_2 {
  private static final Api.ClientKey<d.b.a.a.f.d.c_2> a = new Api.ClientKey<>();
  private static final Api.AbstractClientBuilder<d.b.a.a.f.d.c_2, c_2> b = new f_2();
  public static final Api<c_2> c = new Api<>("Auth.PROXY_API", b, a);
  public static final d.b.a.a.a.a.e.a d = new i();
}
