/*
 * Gets the current instance ID token whenever it is refreshed and passes it to
 * sendRegistrationToServer, which only writes it to the debug log.
 */
package com.zalvevel.movecoordinator.notifications_services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "FirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        //Get hold of the registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Despite the name, it sends nothing; the token is only logged at debug level.
     */
    private void sendRegistrationToServer(String token) {
        Log.d(TAG, "sendRegistrationToServer token: " + token);
    }
}
