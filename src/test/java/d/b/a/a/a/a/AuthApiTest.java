/*
 * Robolectric tests for the client builders in this package. Each builder's buildClient must cast
 * the options object it is handed to its own options type, and store that same instance in the
 * client it returns. The ClientSettings account and the application context must also be reachable
 * from those clients. The fields are shared fixtures: the application context, the main looper,
 * settings carrying one account, listeners that do nothing, and sign-in options requesting two
 * scopes.
 */
package d.b.a.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AuthApiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Looper looper = Looper.getMainLooper();
    private final Account account = new Account("rahim@example.com", "com.google");
    /**
     * Apart from the account, the settings are empty or null, because the tests only check what
     * the built clients keep.
     */
    private final ClientSettings settings = new ClientSettings(account, Collections.emptySet(), Collections.emptyMap(),
            0, null, context.getPackageName(), "", null);
    /**
     * The listeners are empty because the clients are only built and never connected in these
     * tests.
     */
    private final GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle connectionHint) {
        }

        @Override
        public void onConnectionSuspended(int cause) {
        }
    };
    private final GoogleApiClient.OnConnectionFailedListener failed = result -> { };
    /**
     * The two scopes give getImpliedScopes something to return, so its result can be compared with
     * the options' own scope list.
     */
    private final GoogleSignInOptions signIn = new GoogleSignInOptions.Builder()
            .requestScopes(new Scope("email"), new Scope("profile")).build();

    @Test
    public void eachBuilderBuildsItsClientFromTheOptionsItWasHanded() {
        assertEquals("Auth.PROXY_API", b_2.c.getName());
        c_2 proxyOptions = new c_2();
        // zai() gives the Api's client builder, the same kind of builder the other checks
        // construct directly.
        d.b.a.a.f.d.c_2 proxy = (d.b.a.a.f.d.c_2) b_2.c.zai().buildClient(context, looper, settings, proxyOptions, callbacks, failed);
        // assertSame checks identity: the client must keep the very options object, not a copy.
        assertSame(proxyOptions, proxy.options);
        assertSame(account, proxy.getAccount());

        a.a_2 credentialsOptions = new a.a_2();
        d.b.a.a.f.c.d_2 credentials = (d.b.a.a.f.c.d_2) new g_2().buildClient(context, looper, settings, credentialsOptions, callbacks, failed);
        assertSame(credentialsOptions, credentials.options);

        com.google.android.gms.auth.api.signin.internal.i client =
                (com.google.android.gms.auth.api.signin.internal.i) new h_2().buildClient(context, looper, settings, signIn, callbacks, failed);
        assertSame(signIn, client.options);
        assertSame(context, client.getContext());
    }

    @Test
    public void theSignInScopesAreThoseOfTheOptionsAndNoneForNull() {
        // Null options give an empty scope list, not an exception.
        assertEquals(Collections.emptyList(), new h_2().getImpliedScopes(null));
        assertTrue(new h_2().getImpliedScopes(signIn).contains(new Scope("email")));
        // The whole list must equal the options' scopes, not just contain one of them.
        assertEquals(signIn.getScopes(), new h_2().getImpliedScopes(signIn));
    }

    @Test
    public void optionsOfTheWrongTypeThrowClassCastException() {
        Object wrong = new Object();
        // null listeners are passed deliberately. The test expects the cast failure, not anything
        // caused by using those listeners.
        assertThrows(ClassCastException.class, () -> new f_2().buildClient(context, looper, settings, wrong, null, null));
        assertThrows(ClassCastException.class, () -> new g_2().buildClient(context, looper, settings, wrong, null, null));
        assertThrows(ClassCastException.class, () -> new h_2().buildClient(context, looper, settings, wrong, null, null));
        // getImpliedScopes casts as well, so wrong options fail there too.
        assertThrows(ClassCastException.class, () -> new h_2().getImpliedScopes(wrong));
    }
}
