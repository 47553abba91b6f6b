// Stand-in for Firebase's FirebaseMessaging (com.google.firebase:firebase-messaging), a push service
// that can't run here: getToken() gives the same token as the FirebaseInstanceId stand-in.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return new Task<>(FirebaseInstanceId.getInstance().getToken());
    }
}
