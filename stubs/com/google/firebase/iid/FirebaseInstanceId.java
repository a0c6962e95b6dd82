// Stand-in for firebase-iid's FirebaseInstanceId (the served firebase-iid 20.1.5 is in the build for
// firebase-messaging, but tools/android_prep.py leaves its copy of this class out): the real one
// gets the push token from the Google Play services app, which these machines lack. This one
// answers getInstanceId() at once, through the real play-services Tasks, with a plain local id
// and token that stay the same for the process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
    private final String token = id + ":local-push-token-" + UUID.randomUUID();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
