/*
 * Downloads one file per intent on the IntentService worker thread, showing percent progress in a
 * foreground notification and then a success or failure notification. onHandleIntent reads the
 * name, URL, directory and overwrite flag from extras and checks FileDownloadService.startWork. It
 * then fetches the URL with a client whose network interceptor wraps the body in
 * ProgressResponseBody, so each read reports progress. The body is copied to disk in 10 KB chunks.
 * FileDownloadService.stop is polled in both the progress callback and the copy loop to abort. One
 * status builder is reused under id 1001 for every download handled by this service instance.
 */
package com.zennedex.egloo.libnetwork.filedownloader

import android.app.IntentService
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.zennedex.egloo.core.GlobalConfig
import com.zennedex.egloo.core.util.NotificationUtils
import com.zennedex.egloo.libnetwork.R
import com.zennedex.egloo.libnetwork.utils.HttpLoggingInterceptor
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class FileDownloadServiceImpl : IntentService("FileDownloadService"), FileDownloadService {

    private val nm by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    /**
     * Created once per service instance; updateStatusNotificationInit resets its title, progress
     * and text for each new file.
     */
    private val statusNotiBuilder by lazy { generateStatusNotificationBuilder() }

    override fun onHandleIntent(intent: Intent?) {
        intent?.let { intent ->
            val fileName = intent.getStringExtra("ARG_FILE_NAME")!!
            val url = intent.getStringExtra("ARG_URL")!!
            val dirPath = intent.getStringExtra("ARG_DIR_PATH")!!
            val overwrite = intent.getBooleanExtra("ARG_OVERWRITE", true)

            // When startWork returns false, the intent is dropped without starting the foreground
            // notification.
            if (FileDownloadService.startWork(fileName).not()) return

            // Uses the same id 1001 that the update methods notify, so their later updates replace
            // this foreground notification in place.
            startForeground(1001, statusNotiBuilder.build())

            createDir(dirPath)
            updateStatusNotificationInit(fileName)

            val request = Request.Builder().url(url).get().build()

            var file: File? = null
            var input: InputStream? = null
            var output: FileOutputStream? = null
            try {
                val okHttpClient = generateOkHttpClient(object : ProgressResponseBody.OnProgressCallback {
                    // -1 means nothing has been shown yet, so the first callback always updates
                    // the notification.
                    var progress = -1
                    override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                        // Throwing here aborts the body read; the catch block matches this exact
                        // message to skip the failure notification.
                        if (FileDownloadService.stop) throw RuntimeException("Catch stop signal")
                        // Integer percent; for example, 5120 of 10240 bytes gives 50.
                        val cProgress = (bytesRead * 100 / contentLength).toInt()
                        // Redraws only when progress rose by at least 2 points: after 10, a value
                        // of 11 is skipped and 12 is shown, which limits notify calls.
                        if (progress == -1 || progress + 2 <= cProgress) {
                            progress = cProgress
                            updateStatusNotification(progress)
                        }
                    }
                })

                // Call
                val response = okHttpClient.newCall(request).execute()

                // Check HTTP Response Code
                if (response.code != HttpURLConnection.HTTP_OK) {
                    response.close()
                    throw Throwable("Response code is not 200")
                }

                // Get Response Body Size
                val responseBodySize = response.header("Content-Length")?.toLong()
                if ((responseBodySize ?: 0) <= 0) {
                    response.close()
                    throw Throwable("Content length is zero")
                }

                // The file is created only after both checks pass, so an early failure leaves no
                // file to delete or scan.
                file = createFile(dirPath, fileName, overwrite)
                input = response.body!!.byteStream()
                output = FileOutputStream(file)
                val buffer = ByteArray(1024 * 10)
                var byteCount = input.read(buffer)
                while (byteCount != -1) {
                    // Checked once per chunk, in addition to the progress callback, so a stop also
                    // takes effect between reads.
                    if (FileDownloadService.stop) throw RuntimeException("Catch stop signal")
                    output.write(buffer, 0, byteCount)
                    byteCount = input.read(buffer)
                }
                showSucceedNotification(fileName)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                // Removes the partial file. file is still non-null, so the finally block still
                // broadcasts a scan for the deleted path.
                file?.delete()
                // A stop requested through FileDownloadService is recognised only by its exact
                // message; any other error shows the failure notification.
                if (throwable.message != "Catch stop signal") showFailedNotification(fileName)
            } finally {
                output?.flush()
                output?.close()
                input?.close()
                file?.let { updateMedia(it) }
            }
        }
    }

    private fun createDir(filePath: String) {
        // Creates the directory, together with any missing parents, only when it is absent.
        File(filePath).apply { if (exists().not()) mkdirs() }
    }

    /**
     * With overwrite, any existing file at dirPath/fileName is deleted and recreated empty.
     * Otherwise the first free name is returned, appending (n) after the full name including its
     * extension. For example, with a.pdf and a.pdf(1) present, this returns a.pdf(2), uncreated,
     * and FileOutputStream creates it.
     */
    private fun createFile(dirPath: String, fileName: String, overwrite: Boolean): File {
        val filePath = "$dirPath/$fileName"
        if (overwrite) {
            return File(filePath).apply {
                if (this.exists()) this.delete()
                this.createNewFile()
            }
        } else {
            var index = 0
            do {
                val file = if (index == 0) File(filePath) else File("$filePath($index)")
                if (file.exists().not()) return file
                index++
            } while (true)
        }
    }

    private fun updateMedia(file: File) {
        // Broadcasts a media-scanner request for the file's URI so the system indexes the new or
        // removed path.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
        sendBroadcast(intent)
    }

    /**
     * Builds a new client for each download so that this file's progress callback is bound into
     * its network interceptor. Logging runs as an application interceptor, with header and body
     * visibility taken from GlobalConfig. The network interceptor replaces each response body with
     * a ProgressResponseBody that reports reads to progressCallback.
     */
    private fun generateOkHttpClient(progressCallback: ProgressResponseBody.OnProgressCallback): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor(
            GlobalConfig.RETROFIT_LOG_VISIBLE_HEADER,
            GlobalConfig.RETROFIT_LOG_VISIBLE_BODY,
            object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Timber.tag("FileDownloadService").v(message)
                }

                override fun logW(message: String) {
                    Timber.tag("FileDownloadService").w(message)
                }
            })
        val builder = OkHttpClient().newBuilder()
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                response.body?.let {
                    val newResponse = response.newBuilder()
                        .body(ProgressResponseBody(it, progressCallback))
                        .build()
                    return@addNetworkInterceptor newResponse ?: response
                }
                response
            }

        return builder.build()
    }

    /**
     * Base builder shared by the status and result notifications. It uses the file-download
     * channel from NotificationUtils on Android O and later, the service category on Lollipop and
     * later, and the download icon on all versions.
     */
    private fun generateNotificationBuilder(): Notification.Builder {
        val channelId = NotificationUtils.getChannelForFileDownloader(applicationContext)

        val notiBuilder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Notification.Builder(this, channelId)
        } else {
            Notification.Builder(this)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notiBuilder.setCategory(Notification.CATEGORY_SERVICE)
        }

        return notiBuilder.also { it.setSmallIcon(R.drawable.ic_notification_icon_file_download) }
    }

    private fun generateStatusNotificationBuilder() = generateNotificationBuilder().also {
        // Marked ongoing while the download runs. It starts at 0% with the app name as its text
        // until updateStatusNotificationInit sets the file name.
        it.setOngoing(true)
        it.setContentTitle(String.format("%3d", 0) + "%")
        it.setContentText(getString(R.string.app_name))
        it.setProgress(100, 0, false)
    }

    private fun updateStatusNotification(progress: Int) {
        // %3d pads the number to width three, so 5 becomes "  5%" and the title keeps a steady
        // width.
        statusNotiBuilder.setContentTitle(String.format("%3d", progress) + "%")
        statusNotiBuilder.setProgress(100, progress, false)
        nm.notify(1001, statusNotiBuilder.build())
    }

    private fun updateStatusNotificationInit(fileName: String) {
        statusNotiBuilder.setContentTitle(String.format("%3d", 0) + "%")
        statusNotiBuilder.setProgress(100, 0, false)
        statusNotiBuilder.setContentText(fileName)
        nm.notify(1001, statusNotiBuilder.build())
    }

    private fun showSucceedNotification(fileName: String) {
        val notification = generateNotificationBuilder().apply {
            setSmallIcon(R.drawable.ic_notification_icon_file_download)
            setContentTitle(resources.getString(R.string.notification_filedownloader_title_succeed))
            setContentText(fileName)
        }.build()
        // The id comes from the current time truncated to Int, so each result gets its own id
        // apart from 1001 and does not replace the status notification.
        nm.notify(System.currentTimeMillis().toInt(), notification)
    }

    private fun showFailedNotification(fileName: String) {
        val notification = generateNotificationBuilder().apply {
            setSmallIcon(R.drawable.ic_notification_icon_file_download)
            setContentTitle(resources.getString(R.string.notification_filedownloader_title_failed))
            setContentText(fileName)
        }.build()
        nm.notify(System.currentTimeMillis().toInt(), notification)
    }
}
