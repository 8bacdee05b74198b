package d.b.a.a.a.a;

import d.b.a.a.f.d.i;

public final class b_2 {
  private static final com.google.android.gms.common.api.a.g_2<d.b.a.a.f.d.c_2> a = new com.google.android.gms.common.api.a.g_2();
  private static final com.google.android.gms.common.api.a.a_2<d.b.a.a.f.d.c_2, c_2> b = new f_2();
  /**
   * Registered under "Auth.PROXY_API", with f_2 building the client and a as its key.
   */
  public static final com.google.android.gms.common.api.a<c_2> c = new com.google.android.gms.common.api.a("Auth.PROXY_API", b, a);
  public static final d.b.a.a.a.a.e.a d = new i();
}
