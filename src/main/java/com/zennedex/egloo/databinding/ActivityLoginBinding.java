/*
 * Holds typed references to the views of the activity_login layout so callers can reach them
 * without repeated lookups. inflate builds the view tree and hands it to bind. bind looks up each
 * required id in turn and, if all are present, passes them to the private constructor. The first
 * missing id aborts with a NullPointerException that names that resource. The ac_main entry is
 * wrapped in its own ViewTitleBarBinding rather than stored as a plain view.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.view.LoginEditTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by ViewTitleBarBinding.bind from the view with id ac_main.
   */
  @NonNull
  public final ViewTitleBarBinding acMain;

  @NonNull
  public final ImageView btnNoticeExit;

  @NonNull
  public final Button btnNoticeOk;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final CheckBox checkboxAutoLogin;

  @NonNull
  public final CheckBox checkboxSaveEmail;

  @NonNull
  public final CheckBox chkNoticeDoNotShowAgain;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final LinearLayoutCompat llLogin;

  @NonNull
  public final ProgressBar pbNotice;

  @NonNull
  public final Spinner spinnerVenderCode;

  @NonNull
  public final LoginEditTextView textviewLoginEmail;

  @NonNull
  public final LoginEditTextView textviewLoginPassword;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvRegisterMember;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final WebView wbNotice;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ViewTitleBarBinding acMain,
      @NonNull ImageView btnNoticeExit, @NonNull Button btnNoticeOk, @NonNull Button buttonLogin,
      @NonNull CheckBox checkboxAutoLogin, @NonNull CheckBox checkboxSaveEmail,
      @NonNull CheckBox chkNoticeDoNotShowAgain, @NonNull ConstraintLayout clNotice,
      @NonNull LinearLayoutCompat llLogin, @NonNull ProgressBar pbNotice,
      @NonNull Spinner spinnerVenderCode, @NonNull LoginEditTextView textviewLoginEmail,
      @NonNull LoginEditTextView textviewLoginPassword, @NonNull TextView tvFindPassword,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvRegisterMember,
      @NonNull TextView tvVersion, @NonNull WebView wbNotice) {
    this.rootView = rootView;
    this.acMain = acMain;
    this.btnNoticeExit = btnNoticeExit;
    this.btnNoticeOk = btnNoticeOk;
    this.buttonLogin = buttonLogin;
    this.checkboxAutoLogin = checkboxAutoLogin;
    this.checkboxSaveEmail = checkboxSaveEmail;
    this.chkNoticeDoNotShowAgain = chkNoticeDoNotShowAgain;
    this.clNotice = clNotice;
    this.llLogin = llLogin;
    this.pbNotice = pbNotice;
    this.spinnerVenderCode = spinnerVenderCode;
    this.textviewLoginEmail = textviewLoginEmail;
    this.textviewLoginPassword = textviewLoginPassword;
    this.tvFindPassword = tvFindPassword;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvRegisterMember = tvRegisterMember;
    this.tvVersion = tvVersion;
    this.wbNotice = wbNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // done separately below, and only on request.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below and skips the
    // constructor call.
    missingId: {
      id = R.id.ac_main;
      View acMain = rootView.findViewById(id);
      if (acMain == null) {
        break missingId;
      }
      // The found view is passed to ViewTitleBarBinding.bind, and the constructor receives the
      // resulting nested binding rather than the raw view.
      ViewTitleBarBinding binding_acMain = ViewTitleBarBinding.bind(acMain);

      id = R.id.btnNoticeExit;
      ImageView btnNoticeExit = rootView.findViewById(id);
      if (btnNoticeExit == null) {
        break missingId;
      }

      id = R.id.btnNoticeOk;
      Button btnNoticeOk = rootView.findViewById(id);
      if (btnNoticeOk == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing. If both
      // button_login and wbNotice are absent, the error names button_login because it is checked
      // first.
      id = R.id.button_login;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_auto_login;
      CheckBox checkboxAutoLogin = rootView.findViewById(id);
      if (checkboxAutoLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_save_email;
      CheckBox checkboxSaveEmail = rootView.findViewById(id);
      if (checkboxSaveEmail == null) {
        break missingId;
      }

      id = R.id.chkNoticeDoNotShowAgain;
      CheckBox chkNoticeDoNotShowAgain = rootView.findViewById(id);
      if (chkNoticeDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.clNotice;
      ConstraintLayout clNotice = rootView.findViewById(id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayoutCompat llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.pbNotice;
      ProgressBar pbNotice = rootView.findViewById(id);
      if (pbNotice == null) {
        break missingId;
      }

      id = R.id.spinner_vender_code;
      Spinner spinnerVenderCode = rootView.findViewById(id);
      if (spinnerVenderCode == null) {
        break missingId;
      }

      id = R.id.textview_login_email;
      // findViewById is generic, so the result is assigned straight to LoginEditTextView. A view
      // of another type with this id fails with ClassCastException.
      LoginEditTextView textviewLoginEmail = rootView.findViewById(id);
      if (textviewLoginEmail == null) {
        break missingId;
      }

      id = R.id.textview_login_password;
      LoginEditTextView textviewLoginPassword = rootView.findViewById(id);
      if (textviewLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = rootView.findViewById(id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_register_member;
      TextView tvRegisterMember = rootView.findViewById(id);
      if (tvRegisterMember == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.wbNotice;
      WebView wbNotice = rootView.findViewById(id);
      if (wbNotice == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, binding_acMain, btnNoticeExit,
          btnNoticeOk, buttonLogin, checkboxAutoLogin, checkboxSaveEmail, chkNoticeDoNotShowAgain,
          clNotice, llLogin, pbNotice, spinnerVenderCode, textviewLoginEmail, textviewLoginPassword,
          tvFindPassword, tvNoticeTitle, tvRegisterMember, tvVersion, wbNotice);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
