/*
 * Checks whether the app holds a given runtime permission and, when one is missing, shows a dialog
 * the user cannot cancel that either closes or opens the app's page in system settings. Each check
 * method passes one fixed permission to PermissionChecker and returns true only for
 * PERMISSION_GRANTED. Each public dialog method returns early on a null activity, fills the app
 * name into a permission-specific message, and passes it to one shared private builder. The
 * isFinish flag travels through so the calling activity closes itself once the user has pressed a
 * button.
 */
package com.zennedex.egloo.permission;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.PermissionChecker;

import com.zennedex.egloo.R;
import com.zennedex.egloo.dialog.CustomOKDialog;
import com.zennedex.egloo.dialog.CustomOkCancelDialog;

public class PermissionUtils {

    // 위치 권한 체크
    public static boolean checkAccessFindLocationPermission(Activity activity) {
        // Any result other than PERMISSION_GRANTED, a denial included, yields false; every check
        // method below follows this same pattern.
        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    // 저장소 권한 체크
    public static boolean checkWriteExternalStoragePermission(Context context) {
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * An Activity argument selects this overload instead of the Context one, but both make the
     * same permission query.
     */
    public static boolean checkWriteExternalStoragePermission(Activity activity) {
        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }


    // 주소록 권한 체크
    public static boolean checkReadContactsPermission(Activity activity) {
        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }


    // 마이크 권한 체크
    public static boolean checkRecordAudioPermission(Context context) {
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public static boolean checkRecordAudioPermission(Activity context) {
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    // 카메라 권한 체크
    public static boolean checkCameraPermission(Activity activity) {
        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public static void showDialogNonGrantedStorage(final Activity activity, final boolean isFinish) {
        if (activity == null) {
            return;
        }

        // getString with an argument formats the resource, so the app name fills the message's
        // placeholder.
        showDialogNonGrantedPermission(
                activity,
                activity.getString(R.string.permission_alert_msg_no_permission_storage, activity.getString(R.string.app_name)),
                isFinish);
    }

    public static void showDialogNonGrantedContacts(final Activity activity, final boolean isFinish) {
        if (activity == null) {
            return;
        }

        showDialogNonGrantedPermission(
                activity,
                activity.getString(R.string.permission_alert_msg_no_permission_contacts, activity.getString(R.string.app_name)),
                isFinish);
    }

    public static void showDialogNonGrantedRecordAudio(final Activity activity, final boolean isFinish) {
        if (activity == null) {
            return;
        }

        showDialogNonGrantedPermission(
                activity,
                activity.getString(R.string.permission_alert_msg_no_permission_microphone, activity.getString(R.string.app_name)),
                isFinish);
    }

    public static void showDialogNonGrantedCamera(final Activity activity, final boolean isFinish) {
        if (activity == null) {
            return;
        }

        showDialogNonGrantedPermission(
                activity,
                activity.getString(R.string.permission_alert_msg_no_permission_camera, activity.getString(R.string.app_name)),
                isFinish);
    }

    public static void showDialogNonGrantedLocation(final Activity activity, final boolean isFinish) {
        if (activity == null) {
            return;
        }

        showDialogNonGrantedPermission(
                activity,
                activity.getString(R.string.permission_alert_msg_no_permission_location, activity.getString(R.string.app_name)),
                isFinish);
    }

    /**
     * 미동의 항목이 있는 경우 노출되는 다이얼로그 노출
     */
    private static void showDialogNoticeWhyGrantedPermission(final Activity activity, final int msgResId, final boolean isFinish) {
        // Returns without a dialog when the activity is finishing or destroyed, because a dialog
        // cannot attach to a window that is being torn down. Unlike the public helpers, this
        // method has no null check, so callers must pass a non-null activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Posting to the UI thread lets callers invoke this from any thread, so the dialog is
        // built and shown inside the runnable.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                final CustomOKDialog dlg = new CustomOKDialog(activity);

                // The dialog cannot be cancelled, so back press or an outside touch does not close
                // it; pressing OK is the only way out.
                dlg.setCancelable(false);
                dlg.CustomSetTitle(R.string.app_name);
                dlg.CustomSetMessage(msgResId);
                dlg.CustomSetOKButton(R.string.button_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();

                        // The activity is closed only when the caller asked for it, and only after
                        // the dialog has been dismissed.
                        if (isFinish) {
                            activity.finish();
                        }
                    }
                });
                dlg.show();
            }
        });
    }

    private static void showDialogNonGrantedPermission(final Activity activity, final String msg, final boolean isFinish) {
        // Uses the same teardown guard as above: no dialog is shown for an activity that is
        // finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                final CustomOkCancelDialog dlg = new CustomOkCancelDialog(activity);

                // The dialog cannot be cancelled, so it closes only through one of its two
                // buttons, and each button dismisses it before acting.
                dlg.setCancelable(false);
                dlg.CustomSetTitle(R.string.app_name);
                dlg.CustomSetMessage(msg);
                // OK only closes the dialog, and also finishes the activity when isFinish is set.
                dlg.CustomSetOKButton(R.string.button_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();

                        if (isFinish) {
                            activity.finish();
                        }
                    }
                });
                // The cancel slot carries the settings label. It opens this app's details screen
                // in system settings, where the user can grant the permission.
                dlg.CustomSetCancelButton(R.string.button_setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();

                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package:" scheme followed by this app's package name limits the
                            // settings screen to this app.
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                            // FLAG_ACTIVITY_NO_USER_ACTION keeps onUserLeaveHint from being called
                            // on the activity that launches settings.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                            activity.startActivity(intent);

                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();

                            // If no activity handles the per-app details action, this falls back
                            // to the general list of installed applications.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                            activity.startActivity(intent);
                        } finally {
                            // This runs whether or not a settings launch succeeded, so with
                            // isFinish the activity closes right after handing off to settings.
                            if (isFinish) {
                                activity.finish();
                            }
                        }
                    }
                });
                dlg.show();
            }
        });
    }
}
