// Stand-in (stubs/): callback of a login. It stands in for the Tuya SDK's ILoginCallback, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface ILoginCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
