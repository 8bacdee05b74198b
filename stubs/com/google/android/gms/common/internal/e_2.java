// Stand-in for the sign-in API's client settings com.google.android.gms.common.internal.e_2,
// used only by d/b/a/a/a/a.
package com.google.android.gms.common.internal;

public final class e_2 {
}
