// Stand-in (stubs/): the logged-in user. It stands in for the Tuya SDK's User, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.android.user.bean;

public class User {
    private final String uid;
    private final String username;

    public User(String uid, String username) {
        this.uid = uid;
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }
}
