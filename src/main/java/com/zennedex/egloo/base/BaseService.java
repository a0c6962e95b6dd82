/*
 * Base service that logs each lifecycle callback with its arguments. Through EglooServiceBinder,
 * it marks the floating service as running from onCreate until onDestroy. Binding returns no
 * binder. getGlobalApp gives subclasses the application cast to EglooApp.
 */
package com.zennedex.egloo.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zennedex.egloo.flutter.service.EglooServiceBinder;
import com.zennedex.egloo.revision.EglooApp;

import timber.log.Timber;

public class BaseService extends Service {

    private static final String LOG_TAG = "BaseService";

    @Override
    public void onCreate() {
        Timber.i( "[SERVICE_LIFECYCLE] BaseService::onCreate ");

        super.onCreate();

        // The flag is raised only after super.onCreate has finished, and it is lowered again in
        // onDestroy.
        EglooServiceBinder.setFloatingService(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.i( "[SERVICE_LIFECYCLE] BaseService::onStartCommand \n" +
                        "data {\n" +
                        "\t\t'intent':'" + intent + "'\n" +
                        "\t\t'flags':" + flags + "\n" +
                        "\t\t'startId':" + startId + "\n" +
                        "}"
        );
        // Keeps the platform's default restart mode for started services.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onLowMemory() {
        Timber.i( "[SERVICE_LIFECYCLE] BaseService::onLowMemory ");

        super.onLowMemory();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Timber.i( "[SERVICE_LIFECYCLE] BaseService::onTaskRemoved \n" +
                        "data {\n" +
                        "\t\t'rootIntent':'" + rootIntent + "'\n" +
                        "}"
        );

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        Timber.i( "[SERVICE_LIFECYCLE] BaseService::onTrimMemory \n" +
                        "data {\n" +
                        "\t\t'level':" + level + "\n" +
                        "}"
        );

        super.onTrimMemory(level);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Timber.i( "[SERVICE_LIFECYCLE] BaseService::onBind \n" +
                        "data {\n" +
                        "\t\t'intent':'" + intent + "'\n" +
                        "}"
        );

        // Returning null means a client that binds receives no interface to call.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Timber.i( "[SERVICE_LIFECYCLE] BaseService::onUnbind \n" +
                        "data {\n" +
                        "\t\t'intent':'" + intent + "'\n" +
                        "}"
        );

        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        Timber.i( "[SERVICE_LIFECYCLE] BaseService::onRebind \n" +
                        "data {\n" +
                        "\t\t'intent':'" + intent + "'\n" +
                        "}"
        );

        super.onRebind(intent);
    }


    @Override
    public void onDestroy() {
        // The flag is cleared first, before the log call and super.onDestroy, so it is already
        // false while teardown runs.
        EglooServiceBinder.setFloatingService(false);
        Timber.i( "[SERVICE_LIFECYCLE] BaseService::onDestroy ");

        super.onDestroy();
    }



    /**
     * The cast throws ClassCastException if the application object is not an EglooApp.
     */
    public EglooApp getGlobalApp() {
        return (EglooApp) getApplication();
    }
}
