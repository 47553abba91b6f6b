// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid): the token that the
// FirebaseInstanceId stand-in gives.
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
