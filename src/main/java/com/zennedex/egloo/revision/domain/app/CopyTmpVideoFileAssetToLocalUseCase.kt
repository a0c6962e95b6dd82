/*
 * Makes sure the bundled tmp_video.flv asset exists as a file in the app's files directory,
 * copying it in 1024-byte chunks only when absent, then saves that file's path in preferences.
 * Caught failures go to Crashlytics, not to the returned Completable.
 */
package com.zennedex.egloo.revision.domain.app

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennedex.egloo.domain.repository.PreferencesRepository
import io.reactivex.Completable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import org.koin.dsl.module

class CopyTmpVideoFileAssetToLocalUseCase(
    private val context: Context,
    private val pref: PreferencesRepository
) {

    operator fun invoke(): Completable {
        // The work runs on subscription; an exception caught below still ends in onComplete rather
        // than onError.
        return Completable.create { emitter ->
            var input: InputStream? = null
            var output: FileOutputStream? = null

            try {
                val file = File("${context.filesDir.path}/tmp_video.flv")
                if (!file.exists()) {
                    input = context.assets.open("tmp_video.flv")
                    output = FileOutputStream(file)
                    input.run {
                        val buff = ByteArray(1024)
                        do {
                            val read = input?.read(buff)
                            // read returns -1 at end of stream, which ends the loop.
                            if (read?.toLong() == -1L) break
                            output.write(buff, 0, read!!)
                        } while (true)
                    }
                }
                // Reached only without an exception, so the stored path points to an existing or
                // fully copied file.
                pref.tmpVideoPath = file.path
            } catch (e: Exception) {
                // A copy that stopped partway is removed so the next run copies it again.
                if (output != null) File("${context.filesDir.path}/tmp_video.flv").delete()
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                output?.close()
                input?.close()
            }
            emitter.onComplete()
        }
    }

    companion object {
        val modules = module {
            // A new instance is built per injection from the Context and PreferencesRepository
            // bindings.
            factory { CopyTmpVideoFileAssetToLocalUseCase(get(), get()) }
        }
    }
}
