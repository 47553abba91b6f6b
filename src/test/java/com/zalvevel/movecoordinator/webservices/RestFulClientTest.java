/*
 * Runs the app's web client against a freshly started replacement server. A wrong password comes
 * back as a 401 body rather than an exception, and a refused route's body still reaches the raw
 * request. The encrypted sync login returns null until the login's token is stored in the app
 * preferences. After that it succeeds, and a second call with the same login and device gives the
 * same sync id.
 */
package com.zalvevel.movecoordinator.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.testsupport.TestServer;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/** The app's web client against the replacement server: the login and an encrypted call. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RestFulClientTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test gets the server restarted with a newly seeded store.
        TestServer.start();
    }

    @Test
    public void loginIsCheckedAndTheTokenOpensTheEncryptedSyncLogin() throws Exception {
        JSONObject refused = RestFulClient.loginByLicense(context, "admin", "wrong", "android-test");
        // A refusal is read from the returned JSON's response_code and msg keys, just like a
        // success.
        assertEquals("401", refused.getString("response_code"));
        assertEquals("Invalid username or password", refused.getString("msg"));
        // the body of a refused request (here a 404) reaches the login calls too
        assertEquals("no route for POST /api/loginmerge/none", IOUtils.toString(
                RestFulClient.serverRequest2(context, "api/loginmerge/none", RestFulClient.METHOD_POST, "a=b", false), "UTF-8"));

        // without a session the server refuses the encrypted call
        assertNull(RestFulClient.syncLogin(context, "EST-0001", "android-test"));

        JSONObject login = RestFulClient.loginByLicense(context, "admin", "admin123", "android-test");
        // A successful login carries no response_code key, which is how it differs from the
        // refusal above.
        assertFalse(login.has("response_code"));
        assertEquals("EST-0001", login.getString("IACSMobileID"));
        // Storing the Token under "token" in the app preferences is the step that makes the same
        // syncLogin call succeed where it returned null above.
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
                .edit().putString("token", login.getString("Token")).commit();

        JSONObject sync = RestFulClient.syncLogin(context, "EST-0001", "android-test");
        assertEquals("ok", sync.getString("status"));
        String id = sync.getJSONObject("data").getString("Id");
        // the same login and device keep their sync id
        assertEquals(id, RestFulClient.syncLogin(context, "EST-0001", "android-test").getJSONObject("data").getString("Id"));
    }
}
