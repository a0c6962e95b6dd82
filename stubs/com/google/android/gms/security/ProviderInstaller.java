// Stand-in for Play services' ProviderInstaller (the served play-services-basement holds one, which
// tools/android_prep.py leaves out): the real one installs the security provider that the Google
// Play services app ships, and that app is missing here. The JVM's own security providers are
// already in place, so there is nothing to install and the call succeeds.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class ProviderInstaller {

    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
    }
}
