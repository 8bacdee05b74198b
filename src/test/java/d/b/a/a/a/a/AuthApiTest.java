package d.b.a.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AuthApiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Looper looper = Looper.getMainLooper();
    private final e_2 settings = new e_2();
    private final GoogleSignInOptions signIn = new GoogleSignInOptions.Builder()
            .requestScopes(new Scope("email"), new Scope("profile")).build();

    @Test
    public void eachBuilderBuildsItsClientFromTheOptionsItWasHanded() {
        assertEquals("Auth.PROXY_API", b_2.c.name);
        c_2 proxyOptions = new c_2();
        d.b.a.a.f.d.c_2 proxy = (d.b.a.a.f.d.c_2) b_2.c.builder.c(context, looper, settings, proxyOptions, null, null);
        assertSame(proxyOptions, proxy.options);
        assertSame(settings, proxy.settings);

        a.a_2 credentialsOptions = new a.a_2();
        d.b.a.a.f.c.d_2 credentials = (d.b.a.a.f.c.d_2) new g_2().c(context, looper, settings, credentialsOptions, null, null);
        assertSame(credentialsOptions, credentials.options);

        com.google.android.gms.auth.api.signin.internal.i client =
                (com.google.android.gms.auth.api.signin.internal.i) new h_2().c(context, looper, settings, signIn, null, null);
        assertSame(signIn, client.options);
        assertSame(context, client.context);
    }

    @Test
    public void theSignInScopesAreThoseOfTheOptionsAndNoneForNull() {
        assertEquals(Collections.emptyList(), new h_2().a(null));
        assertTrue(new h_2().a(signIn).contains(new Scope("email")));
        assertEquals(signIn.getScopes(), new h_2().a(signIn));
    }

    @Test
    public void optionsOfTheWrongTypeThrowClassCastException() {
        Object wrong = new Object();
        assertThrows(ClassCastException.class, () -> new f_2().c(context, looper, settings, wrong, null, null));
        assertThrows(ClassCastException.class, () -> new g_2().c(context, looper, settings, wrong, null, null));
        assertThrows(ClassCastException.class, () -> new h_2().c(context, looper, settings, wrong, null, null));
        assertThrows(ClassCastException.class, () -> new h_2().a(wrong));
    }
}
