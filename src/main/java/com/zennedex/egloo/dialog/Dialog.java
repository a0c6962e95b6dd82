/*
 * Static entry points that build and show the app's custom dialogs from an Activity. There are
 * plain OK messages, error messages derived from a Throwable, OK/Cancel prompts and item pickers.
 * Most overloads only resolve resource ids to strings or turn a finishActivity flag into a dismiss
 * listener. They then pass through to one of four builders. Every path returns at once for a null
 * activity. Every builder also skips show() when the activity is finishing or destroyed. All the
 * dialogs built here are non-cancelable, so they close only through their buttons.
 */
package com.zennedex.egloo.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.zennedex.egloo.R;
import com.zennedex.egloo.core.util.ErrorUtils;
import com.zennedex.egloo.page.login.LoginActivity;

import java.util.List;

import retrofit2.HttpException;

public class Dialog {
	static public interface OnClickListener {
		void onClick();
	}

	/**
	 * The dismiss listener runs on any dismissal, which here can only come from the OK button
	 * since back and outside taps are disabled.
	 */
	static public void show(Activity activity, int title, String message, DialogInterface.OnDismissListener onDismissListener) {
		if (activity == null) return;

		CustomOKDialog dlg = new CustomOKDialog(activity);
		dlg.setCancelable(false);
		dlg.CustomSetTitle(title);
		dlg.CustomSetMessage(message);
		dlg.CustomSetOKButton(R.string.button_ok, v -> dlg.dismiss());
		dlg.setOnDismissListener(onDismissListener);

		if (!activity.isFinishing() && !activity.isDestroyed()) dlg.show();
	}

	static public void show(Activity activity, int title, int messageResId, DialogInterface.OnDismissListener onDismissListener) {
		if (activity == null) return;

		show(activity, title, activity.getString(messageResId), onDismissListener);
	}

	static public void show(Activity activity, int title, int messageResId, boolean finishActivity) {
		if (activity == null) return;

		show(activity, title, activity.getString(messageResId), finishActivity);
	}

	/**
	 * Wraps the flag in a dismiss listener, so the activity finishes only after the user closes
	 * the dialog.
	 */
	static public void show(Activity activity, int title, String message, boolean finishActivity) {
		if (activity == null) return;

		show(activity, title, message, (dialog) -> {
			if (finishActivity) activity.finish();
		});
	}

	static public void showGoLogin(Activity activity, int title, int messageResId) {
		if (activity == null) return;

		// Opens the login screen once the dialog is dismissed, so the caller's activity stays
		// underneath it.
		show(activity, title, activity.getString(messageResId), (dialog) -> {
			LoginActivity.Companion.start(activity, false);
		});
	}

	/**
	 * messageResId must be a format string taking one argument, filled with the text ErrorUtils
	 * derives from the error. HTTP 410 and 401 both send the user to login from the OK button.
	 * They do not attach onDismissListener, so callers' finish flags have no effect in those two
	 * cases.
	 */
	static public void show(Activity activity, String title, int messageResId, Throwable error, DialogInterface.OnDismissListener onDismissListener) {
		if (activity == null) return;

		String errorMessage = ErrorUtils.INSTANCE.convertThrowableToString(activity, error);

		CustomOKDialog dlg = new CustomOKDialog(activity);
		dlg.setCancelable(false);
		dlg.CustomSetTitle(title);
		// A 410 response ignores messageResId and the error text and shows a fixed
		// device-not-found message instead.
		if (error instanceof HttpException && ((HttpException) error).code() == 410) {
			dlg.CustomSetMessage(R.string.appsecurity_alert_msg_can_not_found_device);
			dlg.CustomSetOKButton(R.string.button_ok, v -> {
				dlg.dismiss();
				LoginActivity.Companion.start(activity, false);
			});
		} else if (error instanceof HttpException && ((HttpException) error).code() == 401) {
			dlg.CustomSetMessage(activity.getString(messageResId, errorMessage));
			dlg.CustomSetOKButton(R.string.button_ok, v -> {
				dlg.dismiss();
				LoginActivity.Companion.start(activity, false);
			});
		} else {
			dlg.CustomSetMessage(activity.getString(messageResId, errorMessage));
			dlg.CustomSetOKButton(R.string.button_ok, v -> dlg.dismiss());
			dlg.setOnDismissListener(onDismissListener);
		}

		if (!activity.isFinishing() && !activity.isDestroyed()) dlg.show();
	}

	static public void show(Activity activity, int titleResId, int messageResId, Throwable error, DialogInterface.OnDismissListener onDismissListener) {
		if (activity == null) return;

		// Resolves the title resource here because the builder above takes the title as a String.
		show(activity, activity.getString(titleResId), messageResId, error, onDismissListener);
	}

	static public void show(Activity activity, int titleResId, int messageResId, Throwable error, boolean finishActivity) {
		if (activity == null) return;

		show(activity, activity.getString(titleResId), messageResId, error, (dialog) -> {
			if (finishActivity) activity.finish();
		});
	}

	static public void show(Activity activity, String title, int messageResId, Throwable error, boolean finishActivity) {
		if (activity == null) return;

		show(activity, title, messageResId, error, (dialog) -> {
			if (finishActivity) activity.finish();
		});
	}

	static public void show(Activity activity, int titleResId, String message, int okTextResId, int cancelTextResId, final OnClickListener onOKClickListener, final OnClickListener onCancelClickListener) {
		if (activity == null) return;

		show(activity, activity.getString(titleResId), message, okTextResId, cancelTextResId, onOKClickListener, onCancelClickListener);
	}

	static public void show(Activity activity, int titleResId, int messageResId, int okTextResId, int cancelTextResId, final OnClickListener onOKClickListener, final OnClickListener onCancelClickListener) {
		if (activity == null) return;

		show(activity, titleResId, activity.getString(messageResId), okTextResId, cancelTextResId, onOKClickListener, onCancelClickListener);
	}

	static public void show(Activity activity, String title, String message, int okTextResId, int cancelTextResId, final OnClickListener onOKClickListener, final OnClickListener onCancelClickListener) {
		if (activity == null) return;

		CustomOkCancelDialog dlg = new CustomOkCancelDialog(activity);
		dlg.CustomSetTitle(title);
		dlg.CustomSetMessage(message);
		// Each button dismisses before calling back, so the callback can open another dialog or
		// finish the activity without the old one still showing.
		dlg.CustomSetOKButton(okTextResId, (view) -> {
			dlg.dismiss();
			if (onOKClickListener != null) onOKClickListener.onClick();
		});
		dlg.CustomSetCancelButton(cancelTextResId, (view) -> {
			dlg.dismiss();
			if (onCancelClickListener != null) onCancelClickListener.onClick();
		});
		dlg.setCancelable(false);

		if (!activity.isFinishing() && !activity.isDestroyed()) dlg.show();
	}

	/**
	 * Item pickers always start with the first row selected. labelList and itemList must be
	 * parallel, since CustomSelectItemDialog reads both at the selected position.
	 */
	static public void show(Activity activity, int titleResId, List<String> labelList, List<Object> itemList, int okTextResId, int cancelTextResId, final CustomSelectItemDialog.OnSelectItemListener onSelectItemListener, final CustomSelectItemDialog.OnCancelListener onCancelListener) {
		if (activity == null) return;

		CustomSelectItemDialog dlg = new CustomSelectItemDialog(activity);
		dlg.setTitleStrId(titleResId);
		dlg.setOkStrId(okTextResId);
		dlg.setCancelStrId(cancelTextResId);
		dlg.setList(labelList, itemList);
		dlg.setOnSelectItemListener(onSelectItemListener);
		dlg.setOnCancelListener(onCancelListener);
		dlg.setCancelable(false);
		dlg.setDefaultSelectedPosition(0);

		if (!activity.isFinishing() && !activity.isDestroyed()) dlg.show();
	}
}
