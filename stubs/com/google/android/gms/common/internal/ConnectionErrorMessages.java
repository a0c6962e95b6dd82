// Stand-in for Play services' internal ConnectionErrorMessages (com.google.android.gms.common.internal),
// which the served play-services-basement 18.1.0 no longer holds: the text that tells the user what
// is wrong with the Google Play services app for a ConnectionResult code, naming the app by its
// label. Codes without a text of their own get the basement's "unknown issue" string.
package com.google.android.gms.common.internal;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.R;

public final class ConnectionErrorMessages {

    private ConnectionErrorMessages() {
    }

    public static String getErrorMessage(Context context, int errorCode) {
        String app = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
                return app + " won't run without Google Play services, which are missing from your device.";
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return app + " won't run unless you update Google Play services.";
            case ConnectionResult.SERVICE_DISABLED:
                return app + " won't work unless you enable Google Play services.";
            case ConnectionResult.SERVICE_INVALID:
                return app + " won't run without Google Play services, which are not supported by your device.";
            case ConnectionResult.SERVICE_UPDATING:
                return "Google Play services is updating.";
            default:
                return context.getResources().getString(R.string.common_google_play_services_unknown_issue, app);
        }
    }
}
