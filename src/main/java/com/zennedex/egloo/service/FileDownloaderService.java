/*
 * Runs a foreground service that downloads queued files one at a time into the app's root
 * directory and reports each file's progress and result by broadcast. onStartCommand either takes
 * a stop signal, which flags the worker, or takes a FileInfo extra, which it adds to a static
 * bounded queue. The first start also creates a single worker thread. The worker polls the queue
 * until it is empty or stopped, streams each response body to disk, and updates one ongoing
 * notification whose cancel action sends the stop signal back here. The static queue and task are
 * shared with getWaitDownloadList and cancelDownloadList, which callers reach without a service
 * instance.
 */
package com.zennedex.egloo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseService;
import com.zennedex.egloo.core.util.FileManager;
import com.zennedex.egloo.core.util.NotificationUtils;
import com.zennedex.egloo.util.RetrofitUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class FileDownloaderService extends BaseService {
    private static final String LOG_TAG = "FileDownloaderService";
    /**
     * Holds the files waiting to download. It is created on the first received FileInfo and is
     * static so the static query and cancel methods can read it.
     */
    private static ArrayBlockingQueue<FileInfo> sWaitingDownloadFileInfos;
    /**
     * Points to the worker last created. It is static so cancelDownloadList can reach the file
     * currently being written.
     */
    private static FileDownLoaderTask sFileDownloaderTask;
    /**
     * Non-null once this service instance has started a worker; onStartCommand uses it to decide
     * whether to spawn a thread.
     */
    private Thread mFileDownloaderThread = null;
    /**
     * Sets the queue's capacity. Once 500 entries are waiting, offer returns false and the new
     * request is not queued.
     */
    private static final int MAX_QUEUE_SIZE = 500;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.i("[SERVICE_LIFECYCLE] " + LOG_TAG + "::onStartCommand \ndata {\n" +
                "\t\t'intent':'" + intent + "'\n" +
                "\t\t'flags':" + flags + "\n" +
                "\t\t'startId':" + startId + "\n" +
                "}");
        // A restart of this sticky service may deliver a null intent; in that case nothing is
        // queued and no worker is started.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                boolean isStopSignal = extras.getBoolean("com.zennedex.egloo.ARG_SIGNAL_STOP", false);
                // The stop signal comes from the notification's cancel action and only sets flags.
                // The worker itself leaves its loop, removes the notification and stops the
                // service.
                if (isStopSignal) {
                    Timber.i("[SERVICE_LIFECYCLE] " + LOG_TAG + "::onStartCommand Receive stop signal");
                    if (sFileDownloaderTask != null) {
                        sFileDownloaderTask.stop();
                    }
                    return START_STICKY;
                }
                Serializable extra = extras.getSerializable("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_INFO");
                if (extra != null) {
                    FileInfo fileInfo = (FileInfo) extra;
                    Timber.i("[SERVICE_LIFECYCLE] " + LOG_TAG + "::onStartCommand Receive file info \n" + fileInfo);

                    if (sWaitingDownloadFileInfos == null) {
                        sWaitingDownloadFileInfos = new ArrayBlockingQueue<FileInfo>(MAX_QUEUE_SIZE);
                    }
                    // offer never blocks, and the running worker picks the entry up on a later
                    // poll.
                    sWaitingDownloadFileInfos.offer(fileInfo);
                }
            }

            // Create thread for download
            if (mFileDownloaderThread == null) {
                // Only one worker runs per service instance: later starts just enqueue, and
                // onDestroy clears the field.
                sFileDownloaderTask = new FileDownLoaderTask();
                mFileDownloaderThread = new Thread(sFileDownloaderTask);
                mFileDownloaderThread.start();
            }
        }
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Clearing the shared queue makes the worker's next poll return null, which also ends its
        // loop.
        if (sWaitingDownloadFileInfos != null) {
            sWaitingDownloadFileInfos.clear();
        }

        if (sFileDownloaderTask != null) {
            sFileDownloaderTask.stop();
        }

        mFileDownloaderThread = null;
        super.onDestroy();

    }

    private class FileDownLoaderTask implements Runnable {
        /**
         * Ends the whole queue loop. It is volatile because other threads write it while the
         * worker thread reads it.
         */
        private volatile boolean mIsStop = false;
        /**
         * Aborts only the file being written; it is reset to false before each new file.
         */
        private volatile boolean mIsStopCurWrite;
        /**
         * Marks a stop as user-requested, so the failure is reported as status NONE instead of
         * ERROR.
         */
        private volatile boolean mIsUserAction;
        private FileInfo mCurFileInfo = null;
        private Call mCurCall = null;
        /**
         * Holds the last progress percentage shown for the current file; -1 means nothing has been
         * shown yet.
         */
        private int mPreProgress = -1;
        private OkHttpClient okHttpClient = null;

        /**
         * Sets all three flags, so the current file aborts, is reported as NONE, and no further
         * file is taken.
         */
        public void stop() {
            mIsStopCurWrite = true;
            mIsStop = true;
            mIsUserAction = true;
        }

        /**
         * Aborts only the current file. mIsStop is left unchanged, so the loop goes on to the next
         * queued entry.
         */
        void stopCurWrite() {
            mIsStopCurWrite = true;
            mIsStopCurWrite = true;
            mIsUserAction = true;
        }

        @Override
        public void run() {
            // Builds the cancel action: a service PendingIntent carrying the stop signal, which
            // comes back to onStartCommand.
            Intent i = new Intent(FileDownloaderService.this, FileDownloaderService.class);
            i.putExtra("com.zennedex.egloo.ARG_SIGNAL_STOP", true);
            PendingIntent serviceAction = PendingIntent.getService(FileDownloaderService.this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
            final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            final Notification.Builder notification = new Notification.Builder(FileDownloaderService.this);
            // From Android O on, a notification must name a channel before it can be shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification.setChannelId(NotificationUtils.getChannelForFileDownloader(getApplicationContext()));
            }
            notification.setOngoing(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notification.setCategory(Notification.CATEGORY_SERVICE);
            }
            notification.setSmallIcon(R.drawable.icon_notification);
            notification.setContentTitle("0%");
            notification.setContentText(getString(R.string.app_name));
            notification.setProgress(100, 0, false);
            notification.addAction(R.drawable.ic_schedule_delete, getString(R.string.button_cancel), serviceAction);

            // Every notify call below reuses id 1001, so each update replaces this same foreground
            // notification.
            FileDownloaderService.this.startForeground(1001, notification.build());
        
            if (okHttpClient == null) {
                // This listener runs as the body is read. It cancels the in-flight call when the
                // current file is being stopped, and it limits how often the notification is
                // updated.
                okHttpClient = RetrofitUtils.createSimpleOkHttpClient(10, 20, new RetrofitUtils.ProgressListener() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        int progress;

                        if (mIsStopCurWrite || mCurFileInfo == null) {
                            if (mCurCall != null) {
                                mCurCall.cancel();
                            }
                        }

                        // Multiplying before dividing keeps precision in long arithmetic; for
                        // example, 512 of 1024 bytes gives 51200 / 1024 = 50.
                        progress = (int) (100 * bytesRead / contentLength);

                        // The notification updates on a file's first report, or after a gain of at
                        // least two points; with 10 shown, 11 is skipped and 12 is shown.
                        if (mPreProgress == -1 || (mPreProgress + 2) <= progress) {
                            mPreProgress = progress;

                            notification.setContentTitle(String.format("%3d", progress) + "%");
                            notification.setContentText(mCurFileInfo.getFileName());
                            notification.setProgress(100, progress, false);
                            if (notificationManager != null) {
                                notificationManager.notify(1001, notification.build());
                            }
                            sendClipActivityBroadCast(mCurFileInfo, "CLIP_DOWNLOAD_STATUS_DOWNLOADING", progress);
                        }
                    }
                });
            }

            // Every download is written to this directory, which is created along with any missing
            // parents before the loop starts.
            String rootDirPath = FileManager.INSTANCE.getRootDirPath(true);
            File dir = new File(rootDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The loop ends when stopped or when poll finds the queue empty.
            while (!mIsStop
                    && sWaitingDownloadFileInfos != null) {

                FileInfo fileInfo = sWaitingDownloadFileInfos.poll();
                if (fileInfo == null) {
                    break;
                }

                // Per-file state is reset here so flags and progress from the previous file do not
                // carry over.
                mCurFileInfo = fileInfo;
                mIsStopCurWrite = false;
                mIsUserAction = false;
                mPreProgress = -1;
                Request request = new Request.Builder()
                        .url(fileInfo.getUrl())
                        .get()
                        .build();

                File output = null;
                Response response = null;
                OutputStream outputStream = null;

                try {
                    // The call is kept in mCurCall so the progress listener can cancel it.
                    mCurCall = okHttpClient.newCall(request);
                    response = mCurCall.execute();

                    // A non-200 status goes to the catch block, which reports ERROR, or NONE after
                    // a user stop.
                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        throw new Throwable("Response code is not 200");
                    }

                    // A missing or non-numeric header makes parseLong throw, which ends up in the
                    // same catch block as the other failures.
                    long contentLength = Long.parseLong(response.header("Content-Length"));
                    if (contentLength <= 0) {
                        throw new Throwable("Content length is zero");
                    }

                    // The file name comes from the request, so the resolved path must stay inside
                    // the root directory before anything is written.
                    File target = new File(rootDirPath + "/" + fileInfo.getFileName());
                    if (!isInsideDir(dir, target)) {
                        throw new Throwable("Invalid file name");
                    }
                    output = target;
                    // An existing file with the same name is deleted and recreated empty.
                    if (output.exists()) {
                        output.delete();
                    }
                    try {
                        output.createNewFile();
                    } catch (IOException e) {
                        throw new Throwable("Failed create file");
                    }

                    InputStream inputStream = response.body().byteStream();
                    outputStream = new FileOutputStream(output);
                    // Reads the body in chunks of up to 4 MiB.
                    byte[] buffer = new byte[4 * 1024 * 1024];

                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }

                        // The flag is checked after each read, so a cancel takes effect between
                        // chunks. The throw leads to the catch block, which deletes the partial
                        // file.
                        if (mIsStopCurWrite) {
                            outputStream.flush();
                            outputStream.close();
                            inputStream.close();
                            throw new Throwable("Recv stop signal");
                        }

                        outputStream.write(buffer, 0, read);

                    }

                    // Asks the media scanner to index the finished file.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(output));
                    sendBroadcast(intent);

                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();

                    mPreProgress = -1;
                    sendClipActivityBroadCast(fileInfo, "CLIP_DOWNLOAD_STATUS_COMPLETE", 0);
                } catch (Throwable e) {
                    Timber.e("[FILE_DOWNLOAD_SERVICE][ERROR] FileDownLoaderTask::run " + e.getMessage() + "\n" + fileInfo);
                    // output is assigned only after the path check, so a rejected name never
                    // deletes a file.
                    if (output != null) {
                        output.delete();
                    }

                    // A user-requested stop is reported as NONE rather than ERROR, so a cancelled
                    // download is not shown as failed.
                    if (mIsUserAction) {
                        sendClipActivityBroadCast(fileInfo, "CLIP_DOWNLOAD_STATUS_NONE", 0);
                    } else {
                        sendClipActivityBroadCast(fileInfo, "CLIP_DOWNLOAD_STATUS_ERROR", 0);
                    }
                } finally {
                    // Closing a FileOutputStream that is already closed has no effect. This block
                    // covers failures thrown before the explicit close.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (response != null) {
                        response.close();
                    }
                }

                // Clearing the current file tells the progress listener and the list methods that
                // nothing is downloading.
                mCurFileInfo = null;
            }

            // After the loop, the notification is removed and the service stops itself, which
            // leads to onDestroy clearing the thread field.
            FileDownloaderService.this.stopForeground(true);
            FileDownloaderService.this.stopSelf();
        }
    }

    /**
     * FileInfo is Serializable so it can travel as an intent extra into onStartCommand and out
     * again in status broadcasts. Each broadcast overwrites its status and progress.
     */
    public static class FileInfo implements Serializable {
        private String id;
        private String url;
        private String fileName;
        private String status;
        private int progress;

        public FileInfo(String id, String url, String fileName, String status) {
            this.id = id;
            this.url = url;
            this.fileName = fileName;
            this.status = status;
            this.progress = 0;
        }

        public String getId() {
            return this.id;
        }

        public String getUrl() {
            return this.url;
        }

        public String getFileName() {
            return this.fileName;
        }

        public String getStatus() {
            return this.status;
        }

        public int getProgress() {
            return this.progress;
        }

        @Override
        public String toString() {
            return "{\n" +
                    "\t\t\"id\":" + this.id + ",\n" +
                    "\t\t\"url\":\"" + this.url + "\",\n" +
                    "\t\t\"fileName\":\"" + this.fileName + "\"\n" +
                    "\t\t\"status\":\"" + this.status + "\"\n" +
                    "\t\t\"progress\":" + this.progress + "\n" +
                    "}";
        }
    }

    /**
     * Returns the waiting ids in queue order, followed by the id of the file being downloaded. If
     * the queue is missing or empty, the result is an empty list.
     */
    public static ArrayList<String> getWaitDownloadList() {
        ArrayList<String> result = new ArrayList<String>();

        if (sWaitingDownloadFileInfos == null
            || sWaitingDownloadFileInfos.isEmpty()) {
            return result;
        }

        // Iteration over an ArrayBlockingQueue is weakly consistent, so entries added or removed
        // concurrently may or may not appear.
        for(FileInfo fileInfo : sWaitingDownloadFileInfos) {
            result.add(fileInfo.id);
        }

        if (sFileDownloaderTask != null
            && sFileDownloaderTask.mCurFileInfo != null) {
            result.add(sFileDownloaderTask.mCurFileInfo.id);
        }

        Timber.i("[FILE_DOWNLOAD_SERVICE] " + LOG_TAG + "::getWaitDownloadList \n" + sWaitingDownloadFileInfos);

        return result;
    }

    /**
     * Cancels by id in both places: the file being downloaded is aborted through stopCurWrite, and
     * every queued entry with that id is removed.
     */
    public static void cancelDownloadList(String id) {
        if (sFileDownloaderTask != null
                && sFileDownloaderTask.mCurFileInfo != null
                && sFileDownloaderTask.mCurFileInfo.getId().equals(id)) {
            sFileDownloaderTask.stopCurWrite();
        }

        if (sWaitingDownloadFileInfos != null) {
            for(FileInfo fileInfo : sWaitingDownloadFileInfos) {
                if (fileInfo.id.equals(id)) {
                    sWaitingDownloadFileInfos.remove(fileInfo);
                }
            }
        }

        Timber.i("[FILE_DOWNLOAD_SERVICE] " + LOG_TAG + "::cancelDownloadList Cancel file id is " + id + "\n" + sWaitingDownloadFileInfos);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. For example, with root /r,
     * a file name of "../x" resolves to /x, which does not start with "/r/", so this returns
     * false.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        // The added separator keeps a sibling such as /r2/f from matching the prefix /r.
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Changes the given FileInfo before sending it, so the broadcast carries the new status and
     * progress.
     */
    private void sendClipActivityBroadCast(FileInfo fileInfo, String status, int progress) {
        fileInfo.status = status;
        fileInfo.progress = progress;

        Intent intent = new Intent("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_STATUS");
        intent.putExtra("com.zennedex.egloo.ARG_DOWNLOAD_CLIP_INFO", fileInfo);
        sendBroadcast(intent);
    }
}
