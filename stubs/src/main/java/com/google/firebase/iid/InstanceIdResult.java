// Stand-in for Firebase Instance ID's result (com.google.firebase:firebase-iid), which is not served here; its token
// field keeps the name the app reads.
package com.google.firebase.iid;

public class InstanceIdResult {
    public final String a;

    public InstanceIdResult(String token) {
        this.a = token;
    }
}
