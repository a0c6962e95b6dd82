/*
 * Reports whether the current version is older than the server's by parsing both strings into
 * Version and comparing major, then minor, then patch. It returns false for equal or newer
 * versions, and for any pair where either version is not valid.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.domain.data.Version
import org.koin.dsl.module
import timber.log.Timber

class CheckNeedUpdateUseCase {

    operator fun invoke(curFullVersion: String, serverSavedFullVersion: String): Boolean {
        val curVersion = Version.convertStringToObject(curFullVersion)
        val serverVersion = Version.convertStringToObject(serverSavedFullVersion)
        Timber.i("Check need update, ($curVersion, $serverVersion)")

        if(curVersion.isValid && serverVersion.isValid) {

            // Example: 1.9.9 against 2.0.0 returns true here, without looking at minor or patch.
            if(curVersion.major < serverVersion.major) { // major version
                return true
            } else if (curVersion.major == serverVersion.major) { // same major
                // A higher current minor, as in 1.5.0 against 1.3.9, falls through to false.
                if (curVersion.minor < serverVersion.minor) { // minor version
                    return true
                } else if (curVersion.minor == serverVersion.minor && // same minor
                    curVersion.patch < serverVersion.patch) { // patch version
                    return true
                }
            }
            return false
        }
        Timber.i("Not valid version")
        return false
    }

    companion object {
        const val TAG = "CheckNeedUpdateUseCase"
        val modules = module {
            factory { CheckNeedUpdateUseCase() }
        }
    }
}
