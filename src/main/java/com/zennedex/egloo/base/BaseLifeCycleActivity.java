/*
 * Logs every lifecycle callback, and stops both floating live services each time a subclass comes
 * to the foreground. Between onResume and onPause the activity listens on NeedLoginBus and opens
 * the login screen on each event. checkPermissions sorts ungranted permissions by whether the
 * system advises a rationale. If any need one, a notice dialog explains them and closing it
 * requests every ungranted permission; otherwise they are requested at once. The caller's callback
 * is kept in one shared slot until onRequestPermissionsResult delivers the matching result, so a
 * second check before that result replaces the first callback.
 */
package com.zennedex.egloo.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zennedex.egloo.R;
import com.zennedex.egloo.core.bus.NeedLoginBus;
import com.zennedex.egloo.dialog.CustomOKDialog;
import com.zennedex.egloo.page.login.LoginActivity;
import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveService;
import com.zennedex.egloo.revision.tuya.device.viewer.floating.TuyaFloatingLiveService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import timber.log.Timber;

public class BaseLifeCycleActivity extends FragmentActivity {

    /**
     * Every request made by checkPermissions uses this code, and only results carrying it are
     * passed to the stored callback.
     */
    private static final int CHECK_PERMISSION_REQUEST_CODE = 0x2714;

    /**
     * Holds a subscription only between onResume and onPause, so only the resumed activity reacts
     * to login events.
     */
    private Disposable needLoginTask = null;
    /**
     * Set just before a request is sent, and cleared after one delivery.
     */
    private CheckPermissionCallback mCheckPermissionCallback = null;

    /**
     * Receives the system's raw result arrays unchanged, along with the request code.
     */
    public interface CheckPermissionCallback {
        void resultCheckPermission(int requestCode, String permissions[], int[] grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.tag("ActivityLifecycle").i("onCreate() %s", getClass().getSimpleName());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        Timber.tag("ActivityLifecycle").i("onResume() %s", getClass().getSimpleName());

        // Any activity in this hierarchy closes both floating live views when it resumes.
        FloatingLiveService.Companion.stop(this);
        TuyaFloatingLiveService.Companion.stop(this);

        super.onResume();

        Timber.tag("needLoginCheck").i(NeedLoginBus.INSTANCE.getNeedLoginType().toString());


        // Disposing an earlier subscription first keeps at most one listener, so one bus event
        // opens the login screen only once.
        if (needLoginTask != null) {
            needLoginTask.dispose();
        }

        // The login type passed on is read from the bus's current value, not from the emitted
        // item.
        needLoginTask = NeedLoginBus.INSTANCE.toObservable().subscribe(needLoginType -> {
            Timber.tag("needLoginCheck").i("onNext(), needLoginType: %s", NeedLoginBus.INSTANCE.getNeedLoginType());
            LoginActivity.Companion.start(BaseLifeCycleActivity.this, NeedLoginBus.INSTANCE.getNeedLoginType());
        });
    }

    @Override
    protected void onStart() {
        Timber.tag("ActivityLifecycle").i("onStart() %s", getClass().getSimpleName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        Timber.tag("ActivityLifecycle").i("onStop() %s", getClass().getSimpleName());
        super.onStop();
    }

    @Override
    protected void onPause() {
        Timber.tag("ActivityLifecycle").i("onPause() %s", getClass().getSimpleName());
        super.onPause();

        // After this point, bus events are no longer handled by this activity until it resumes
        // again.
        if (needLoginTask != null)
            needLoginTask.dispose();
    }

    @Override
    protected void onDestroy() {
        Timber.tag("ActivityLifecycle").i("onDestroy() %s", getClass().getSimpleName());
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Timber.tag("ActivityLifecycle").i("onNewIntent() %s, intent: %s", getClass().getSimpleName(), intent);
        super.onNewIntent(intent);
    }

    /**
     * Returns false when a system request follows, after a notice dialog if any permission needs a
     * rationale; the result then arrives through the callback. Every other path returns true,
     * including below M and when every permission is already granted.
     */
    public boolean checkPermissions(String[] permissions, CheckPermissionCallback callback) {
        // Below M, permissions are granted at install time, so there is nothing to ask and the
        // method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> askPermissionList = new ArrayList<>();
            ArrayList<String> deniedPermissionList = new ArrayList<>();
            for (String permission : permissions) {
                int result = checkSelfPermission(permission);
                // For example, with {CAMERA, RECORD_AUDIO}, where CAMERA is granted and
                // RECORD_AUDIO was denied before with a rationale advised, only RECORD_AUDIO goes
                // into askPermissionList.
                if (!isPermissionGranted(result)) {
                    // Only permissions for which the system advises a rationale are explained; the
                    // others are requested without explanation.
                    if (shouldShowRequestPermissionRationale(permission)) {
                        askPermissionList.add(permission);
                    } else {
                        deniedPermissionList.add(permission);
                    }
                }
            }
            // When any permission needs a rationale, this branch handles both lists together and
            // returns, so the direct request below is skipped.
            if (askPermissionList.size() != 0) {
                // The callback is stored before the dialog appears so that the later result can
                // reach it.
                mCheckPermissionCallback = callback;

                CustomOKDialog noticeDialog = new CustomOKDialog(this);
                noticeDialog.CustomSetTitle(R.string.app_name);

                StringBuilder alertString = new StringBuilder();
                alertString.append(getString(R.string.permission_alert_msg_notice_permission));
                alertString.append("\n\n");
                for (String permissionStr : askPermissionList) {
                    // A permission outside these five cases adds no text, so the dialog may show
                    // only the heading.
                    switch (permissionStr) {
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            alertString.append(getString(R.string.permission_alert_msg_notice_permission_location));
                            alertString.append("\n\n");
                            break;
                        case Manifest.permission.CAMERA:
                            alertString.append(getString(R.string.permission_alert_msg_notice_permission_camera));
                            alertString.append("\n\n");
                            break;
                        case Manifest.permission.READ_CONTACTS:
                            alertString.append(getString(R.string.permission_alert_msg_notice_permission_contacts));
                            alertString.append("\n\n");
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            alertString.append(getString(R.string.permission_alert_msg_notice_permission_microphone));
                            alertString.append("\n\n");
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            alertString.append(getString(R.string.permission_alert_msg_notice_permission_storage));
                            alertString.append("\n\n");
                            break;
                    }
                }
                // Drop the trailing line break pair
                if (alertString.toString().contains("\n\n")) {
                    alertString.deleteCharAt(alertString.length() - 1);
                    alertString.deleteCharAt(alertString.length() - 1);
                }

                noticeDialog.CustomSetMessage(alertString.toString());
                noticeDialog.setCancelable(true);
                // The request is sent on dismissal rather than on the OK click, so closing the
                // cancelable dialog with back or an outside touch still triggers it.
                noticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Rationale permissions come first and the others after, all in one
                            // request, so the callback receives a single combined result.
                            ArrayList<String> requestList = new ArrayList<>(askPermissionList);
                            requestList.addAll(deniedPermissionList);
                            requestPermissions(requestList.toArray(new String[requestList.size()]), CHECK_PERMISSION_REQUEST_CODE);
                        }
                    }
                });

                noticeDialog.CustomSetOKButton(R.string.button_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                    }
                });

                // A dialog cannot be shown on a finishing or destroyed activity; in that case true
                // is returned and no request is sent.
                if (!isFinishing() && !isDestroyed()) {
                    noticeDialog.show();
                } else {
                    return true;
                }

                return false;

            }
            // Reached only when no ungranted permission needs a rationale.
            if (deniedPermissionList.size() != 0) {
                mCheckPermissionCallback = callback;
                requestPermissions(deniedPermissionList.toArray(new String[deniedPermissionList.size()]), CHECK_PERMISSION_REQUEST_CODE);
                return false;
            }
            return true;
        } else {
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with other codes go only to super. Clearing the slot after delivery stops a
        // later result from calling the same callback again.
        if (requestCode == CHECK_PERMISSION_REQUEST_CODE) {
            if (mCheckPermissionCallback != null) {
                mCheckPermissionCallback.resultCheckPermission(requestCode, permissions, grantResults);
                mCheckPermissionCallback = null;
            }
        }
    }

    /**
     * Turns a checkSelfPermission result into a boolean.
     */
    public boolean isPermissionGranted(int result) {
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
