// Stand-in for the sign-in API registration type com.google.android.gms.common.api.a (Api), used
// only by d/b/a/a/a/a: it holds its name, client builder (a_2) and client key (g_2).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.e_2;

import java.util.Collections;
import java.util.List;

public final class a<O> {
    public final String name;
    public final a_2<?, O> builder;
    public final g_2<?> key;

    public <C extends f_2> a(String name, a_2<C, O> builder, g_2<C> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    /** Builds an API's client from its options. */
    public abstract static class a_2<T extends f_2, O> {
        public abstract T c(Context context, Looper looper, e_2 settings, O options,
                            com.google.android.gms.common.api.f_2.b_2 connectionCallbacks,
                            com.google.android.gms.common.api.f_2.c_2 connectionFailedListener);

        /** The scopes the options ask for. */
        public List<Scope> a(O options) {
            return Collections.emptyList();
        }
    }

    /** A client; the sign-in stand-ins hold what they are built from. */
    public abstract static class f_2 {
        public final Context context;
        public final Looper looper;
        public final e_2 settings;
        public final Object options;
        public final com.google.android.gms.common.api.f_2.b_2 connectionCallbacks;
        public final com.google.android.gms.common.api.f_2.c_2 connectionFailedListener;

        protected f_2(Context context, Looper looper, e_2 settings, Object options,
                      com.google.android.gms.common.api.f_2.b_2 connectionCallbacks,
                      com.google.android.gms.common.api.f_2.c_2 connectionFailedListener) {
            this.context = context;
            this.looper = looper;
            this.settings = settings;
            this.options = options;
            this.connectionCallbacks = connectionCallbacks;
            this.connectionFailedListener = connectionFailedListener;
        }
    }

    public static final class g_2<C extends f_2> {
    }
}
