// Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid), a push service that
// can't run here: it gives this app process one registration token of its own ("local-" + random),
// the same on every call, without any network.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null)
            token = "local-" + UUID.randomUUID();
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(new InstanceIdResult(getToken()));
    }
}
